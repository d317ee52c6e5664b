/*
 * Checks that SecureStorage saves, reads and clears a BasToken. It also checks that its
 * CryptProvider turns text into a different string and back, including when a second provider
 * built from the same context does the decoding.
 */
package com.selsatia.golive.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.selsatia.golive.model.BasToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecureStorageTest {

    @Test
    public void savesAndClearsToken() {
        SecureStorage storage = SecureStorage.getInstance(RuntimeEnvironment.getApplication());
        // Gson fills BasToken from the snake_case keys, and the asserts read those values back
        // through the token and refreshToken fields.
        BasToken token = new Gson().fromJson("{\"access_token\":\"a1\",\"refresh_token\":\"r1\"}", BasToken.class);

        storage.save(token);
        assertEquals("a1", storage.loadBasToken().token);
        assertEquals("r1", storage.loadBasToken().refreshToken);

        // After clearing, updateIfExist must not create a token: it writes only when one is
        // already stored.
        storage.clearUserData();
        assertNull(storage.loadBasToken());
        storage.updateIfExist(token);
        assertNull(storage.loadBasToken());
    }

    @Test
    public void encodedTextDecodesBack() {
        SecureStorage.CryptProvider crypt = new SecureStorage.CryptProvider(RuntimeEnvironment.getApplication());
        String encoded = crypt.encode("account a1");
        assertNotEquals("account a1", encoded);
        assertEquals("account a1", crypt.decode(encoded));
    }

    @Test
    public void aNewProviderDecodesWhatAnEarlierOneEncoded() {
        // Decoding must not depend on the provider instance that encoded the text; a fresh
        // instance from the same application must read it.
        String encoded = new SecureStorage.CryptProvider(RuntimeEnvironment.getApplication()).encode("account a1");
        assertEquals("account a1", new SecureStorage.CryptProvider(RuntimeEnvironment.getApplication()).decode(encoded));
    }

    @Test
    public void plainTextThatIsNotBase64DecodesToItself() {
        // Input that is not Base64 comes back unchanged instead of causing a failure.
        assertEquals("plain text!", new SecureStorage.CryptProvider(RuntimeEnvironment.getApplication()).decode("plain text!"));
    }
}
