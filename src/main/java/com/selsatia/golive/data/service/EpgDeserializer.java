/*
 * Builds an EpgResponse by hand from an already parsed JsonObject. deserialize walks the
 * "channels" array, getChannel turns each entry and its "programs" array into an
 * EpgResponseChannel, and getProgram reads id, title, start and expiration. The only state is the
 * JSON given to the constructor. JSON-null entries, and entries without an id, become null list
 * elements rather than being dropped, so list positions match the source array.
 */
package com.selsatia.golive.data.service;

import com.selsatia.golive.data.model.EpgResponse;
import com.selsatia.golive.data.model.EpgResponse.EpgResponseChannel;
import com.selsatia.golive.data.model.EpgResponse.EpgResponseProgram;
import com.selsatia.golive.utils.Log;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Class for deserialization of {@link com.selsatia.golive.data.model.EpgResponse}.
 */
public class EpgDeserializer {
    private static final String TAG = "com.selsatia.golive.data.service.EpgDeserializer";
    private JsonObject json;

    public EpgDeserializer(JsonObject json) {
        this.json = json;
    }

    /**
     * A missing or JSON-null "channels" gives a null channel list, not an empty one, and a missing
     * cache time gives 0. For example, {"channels":[null,{"id":"7"}]} yields [null, channel 7 with
     * null programs] and a cache time of 0.
     */
    public EpgResponse deserialize() {
        List<EpgResponse.EpgResponseChannel> channels = null;

        JsonElement jsonChannelsElement = json.get("channels");
        if (jsonChannelsElement != null && !jsonChannelsElement.isJsonNull()) {
            // getAsJsonArray throws IllegalStateException if "channels" is present but is not an
            // array.
            JsonArray jsonChannels = jsonChannelsElement.getAsJsonArray();
            channels = new ArrayList<>(jsonChannels.size());

            for (JsonElement jsonChannel : jsonChannels) {
                if (jsonChannel != null && !jsonChannel.isJsonNull()) {
                    channels.add(getChannel(jsonChannel.getAsJsonObject()));
                } else {
                    // The null is kept so that indices line up with the JSON array.
                    channels.add(null);
                }
            }
        }

        int epgGridCacheTimeInMinutes = 0;
        // The value is read as whole minutes: 15 gives 15, and an absent or null key leaves 0.
        if (json.get("epgGridCacheTimeMins") != null
                && !json.get("epgGridCacheTimeMins").isJsonNull()) {
            epgGridCacheTimeInMinutes = json.get("epgGridCacheTimeMins").getAsInt();
        }


        return new EpgResponse(epgGridCacheTimeInMinutes, channels);
    }

    /**
     * Returns null when "id" is missing or null, which discards that channel's programs. The
     * caller adds that null to its list.
     */
    private EpgResponseChannel getChannel(JsonObject jsonChannel) {
        EpgResponseChannel channel = new EpgResponseChannel();

        JsonElement jsonChannelIdElement = jsonChannel.get("id");
        if (jsonChannelIdElement != null && !jsonChannelIdElement.isJsonNull()) {
            channel.setId(jsonChannelIdElement.getAsString());
        } else {
            return null;
        }

        // An absent "programs" key sets programs to null, while an empty array gives an empty
        // list. Null entries, and programs without an id, stay as null elements.
        JsonElement jsonEpgElement = jsonChannel.get("programs");
        if (jsonEpgElement != null && !jsonEpgElement.isJsonNull()) {
            JsonArray jsonPrograms = jsonEpgElement.getAsJsonArray();
            List<EpgResponseProgram> programs = new ArrayList<EpgResponseProgram>(jsonPrograms.size());

            for (JsonElement jsonProgram : jsonPrograms) {
                if (jsonProgram != null && !jsonProgram.isJsonNull()) {
                    programs.add(getProgram(jsonProgram.getAsJsonObject()));
                } else {
                    programs.add(null);
                }
            }

            channel.setPrograms(programs);
        } else {
            channel.setPrograms(null);
        }

        return channel;
    }

    /**
     * Only "id" is required. Title, start and expiration may each be absent and are then set to
     * null.
     */
    private EpgResponseProgram getProgram(JsonObject jsonProgram) {
        EpgResponseProgram program = new EpgResponseProgram();

        JsonElement jsonProgramIdElement = jsonProgram.get("id");
        if (jsonProgramIdElement != null && !jsonProgramIdElement.isJsonNull()) {
            program.setId(jsonProgramIdElement.getAsString());
        } else {
            return null;
        }

        JsonElement jsonProgramTitleElement = jsonProgram.get("title");
        if (jsonProgramTitleElement != null && !jsonProgramTitleElement.isJsonNull()) {
            program.setTitle(jsonProgramTitleElement.getAsString());
        } else {
            program.setTitle(null);
        }

        JsonElement jsonDateStartElement = jsonProgram.get("start");
        // Each date has its own try block, so a bad start date does not stop expiration from being
        // read. On ParseException the setter is skipped and only a warning is logged.
        try {
            Date startDate = null;
            if (jsonDateStartElement != null && !jsonDateStartElement.isJsonNull()) {
                // Both dates use ServiceConstants.INPUT_DATE_FORMATTER, not the Gson DATE_FORMAT
                // configured in DataService.
                startDate = ServiceConstants.INPUT_DATE_FORMATTER.get().parse(jsonDateStartElement.getAsString());
            }
            program.setStart(startDate);
        } catch (ParseException ex) {
            Log.w(TAG, "#getProgram ->", ex);
        }

        // "expiration" is the JSON key for the program's end time.
        JsonElement jsonDateEndElement = jsonProgram.get("expiration");
        try {
            Date endDate = null;
            if (jsonDateEndElement != null && !jsonDateEndElement.isJsonNull()) {
                endDate = ServiceConstants.INPUT_DATE_FORMATTER.get().parse(jsonDateEndElement.getAsString());
            }
            program.setExpiration(endDate);
        } catch (ParseException ex) {
            Log.w(TAG, "#getProgram ->", ex);
        }


        return program;
    }
}
