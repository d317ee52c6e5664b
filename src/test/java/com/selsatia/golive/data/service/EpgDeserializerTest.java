/*
 * Feeds hand-written grid JSON to EpgDeserializer. A channel or program without an id becomes a
 * null slot at its position instead of being dropped, and an unparsable date becomes null.
 */
package com.selsatia.golive.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonParser;
import com.selsatia.golive.data.model.EpgResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EpgDeserializerTest {

    @Test
    public void readsGridKeepingNullSlots() {
        // Channel c1 holds program p1, whose expiration is "bad", and a program with no id. The
        // second channel has no id, and c3 has no programs key.
        String json = "{\"epgGridCacheTimeMins\":15,\"channels\":[{\"id\":\"c1\",\"programs\":["
                + "{\"id\":\"p1\",\"title\":\"News\",\"start\":\"2024-05-01T18:00:00+0000\",\"expiration\":\"bad\"},"
                + "{\"title\":\"no id\"}]},{\"name\":\"no id\"},{\"id\":\"c3\"}]}";
        EpgResponse epg = new EpgDeserializer(JsonParser.parseString(json).getAsJsonObject()).deserialize();

        assertEquals(15, epg.getEpgGridCacheTimeMins());
        assertEquals(3, epg.getChannels().size());
        EpgResponse.EpgResponseProgram program = epg.getChannels().get(0).getPrograms().get(0);
        assertEquals("News", program.getTitle());
        // The +0000 offset fixes the instant, so the expected epoch milliseconds do not depend on
        // the time zone of the test machine.
        assertEquals(1714586400000L, program.getStart().getTime());
        assertNull(program.getExpiration());
        assertNull(epg.getChannels().get(0).getPrograms().get(1));
        assertNull(epg.getChannels().get(1));
        // A missing programs array gives null, not an empty list.
        assertNull(epg.getChannels().get(2).getPrograms());
    }
}
