/*
 * Keeps the signed-in user's BAS token, account data and an init-device flag in a private
 * SharedPreferences file, behind one process-wide instance. Each object is stored as a Gson JSON
 * string under its own key. Loading returns null when a key is absent or its JSON no longer
 * parses, and clearUserData removes all three keys together. The nested CryptProvider derives an
 * AES key from the device identifier and Build fields and encrypts or decrypts strings, falling
 * back to the input text on failure, and HashProvider supplies the MD5 hex digest that key
 * derivation starts from.
 */
package com.selsatia.golive.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import com.selsatia.golive.data.service.AccountIdMessage;
import com.selsatia.golive.model.BasToken;
import com.selsatia.golive.player.AndroidDeviceIdentifier;
import com.selsatia.golive.utils.Log;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureStorage {
    private static final String TAG = SecureStorage.class.getName();
    private static final String PREF_BAS_TOKEN = "bas_token";
    private static final String PREF_ACCOUNT_ID = "account_id";
    private static final String PREF_INIT_DEVICE = "init_device";
    private static final String SECURE_PREFERENCES_FILE_NAME = "settings";

    private static volatile SecureStorage instance;

    private final SharedPreferences preferences;

    private final Gson gson;

    public static SecureStorage getInstance(Context context) {
        // Double-checked creation on the volatile field means only the first caller's context is
        // used, and later contexts are ignored.
        if (instance == null) {
            synchronized (Cache.class) {
                if (instance == null)
                    instance = new SecureStorage(context);
            }
        }
        return instance;
    }

    private SecureStorage(Context context) {
        preferences = context.getSharedPreferences(SECURE_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    // BasToken
    public void save(BasToken basToken) {
        // A null token is ignored, leaving any stored token in place, and commit writes
        // synchronously with its result unchecked.
        if (basToken != null) {
            String basTokenJson = gson.toJson(basToken);
            preferences.edit().putString(PREF_BAS_TOKEN, basTokenJson).commit();
        }
    }

    /**
     * Writes only when a token is already stored, so after clearUserData a refreshed token is not
     * stored again here, and only save can create the entry.
     */
    public void updateIfExist(BasToken data) {
        if (data != null && preferences.contains(PREF_BAS_TOKEN))
            preferences.edit().putString(PREF_BAS_TOKEN, gson.toJson(data)).commit();
    }

    public BasToken loadBasToken() {
        // Returns null when nothing is stored or the JSON fails to parse, and
        // DataManager.isAuthorized treats that null as signed out.
        String basTokenJson = preferences.getString(PREF_BAS_TOKEN, null);
        if (basTokenJson != null) {
            try {
                return gson.fromJson(basTokenJson, BasToken.class);
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "loadBasToken() failed; e = ", e);
            }
        }
        return null;
    }

    // AccountIdMessage

    public void save(AccountIdMessage accountData) {
        if (accountData != null) {
            String accountDataJson = gson.toJson(accountData);
            preferences.edit().putString(PREF_ACCOUNT_ID, accountDataJson).commit();
        }
    }

    public void setInitDevice(boolean flag) {
        // Unlike the other writes this uses apply, which queues the disk write instead of
        // blocking.
        preferences.edit().putBoolean(PREF_INIT_DEVICE, flag).apply();
    }

    public boolean isInitDevice() {
        // Reads true when the flag was never written or was removed by clearUserData.
        return preferences.getBoolean(PREF_INIT_DEVICE, true);
    }

    public AccountIdMessage loadAccountIdData() {
        String accountDataJson = preferences.getString(PREF_ACCOUNT_ID, null);
        if (accountDataJson != null) {
            try {
                return gson.fromJson(accountDataJson, AccountIdMessage.class);
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "loadAccountIdData() failed; e = ", e);
            }
        }

        return null;
    }

    // Clear
    public void clearUserData() {
        // All three keys go in one edit, so afterwards loadBasToken returns null and isInitDevice
        // returns true again.
        preferences.edit().remove(PREF_BAS_TOKEN).remove(PREF_ACCOUNT_ID).remove(PREF_INIT_DEVICE).commit();
    }

    // !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
    // Provider
    // !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!

    public static class CryptProvider {
        private static final String TAG = CryptProvider.class.getName();

        private static final String ALGORITHM = "AES/CBC/PKCS5Padding";
        private static final String TEXT_ENCODING = "UTF-8";
        /**
         * Length in bytes of the random IV (one AES block) that encrypt puts in front of the
         * ciphertext and decrypt reads back.
         */
        private static final int IV_LENGTH = 16;

        /**
         * Stays null when key derivation throws NoSuchAlgorithmException, and encode and decode
         * then return their input unchanged.
         */
        private byte[] key;

        public CryptProvider(Context context) {
            try {
                final String keyBase = buildKey(context);
                key = generateKey(keyBase).getEncoded();
            } catch (NoSuchAlgorithmException e) {
                Log.e(TAG, "CryptProvider() failed; e = ", e);
            }
        }

        /**
         * The key base is the device identifier followed by a digit string, where each of the
         * thirteen Build fields contributes its length modulo 10, so a 12-character MODEL adds 2.
         * The MD5 hex of that text, 32 characters, is the same on every run of the same device and
         * build, so values encoded earlier still decode. A change in the length of any listed
         * Build field gives a different key.
         */
        public static String buildKey(Context context) {
            final String androidDeviceId = AndroidDeviceIdentifier.getUniqueDeviceIdentifier(context);
            // Compute build-info
            final String buildInfo = "35" +
                    (Build.BOARD.length() % 10) +
                    (Build.BRAND.length() % 10) +
                    (Build.CPU_ABI.length() % 10) +
                    (Build.DEVICE.length() % 10) +
                    (Build.DISPLAY.length() % 10) +
                    (Build.HOST.length() % 10) +
                    (Build.ID.length() % 10) +
                    (Build.MANUFACTURER.length() % 10) +
                    (Build.MODEL.length() % 10) +
                    (Build.PRODUCT.length() % 10) +
                    (Build.TAGS.length() % 10) +
                    (Build.TYPE.length() % 10) +
                    (Build.USER.length() % 10); // 13 digits
            return HashProvider.md5(androidDeviceId + buildInfo);
        }

        private SecretKey generateKey(String keyBase) throws NoSuchAlgorithmException {
            // The 32-byte SHA-256 digest of keyBase, so every run on the device gets the same key.
            return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(keyBase.getBytes()), "AES");
        }

        /**
         * Encrypts plain text.
         * If this cannot be done or if another problem is encountered, it will return unencrypted text.
         *
         * @param toEncode The plain text.
         * @return Encrypted text
         */
        public final String encode(String toEncode) {
            // Null input or a missing key returns the input as is.
            if (toEncode == null || key == null) {
                return toEncode;
            }
            try {
                byte[] utf8Bytes;
                try {
                    utf8Bytes = toEncode.getBytes(CryptProvider.TEXT_ENCODING);
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, "encode() failed; e = ", e);
                    // Falls back to the platform default charset, which decode mirrors.
                    utf8Bytes = toEncode.getBytes();
                }

                utf8Bytes = encrypt(key, utf8Bytes);
                // Output is Base64 without padding or line breaks over IV plus ciphertext. For a
                // 5-byte text PKCS5 padding makes one 16-byte block, so 16 + 16 = 32 bytes become
                // 43 characters.
                return Base64.encodeToString(utf8Bytes, Base64.NO_PADDING | Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                Log.e(TAG, "encode() failed; e = ", e);
                // Just ignore
                return toEncode;
            }
        }

        /**
         * Decrypts the encrypted <code>cipher</code> string.
         * If this cannot be done or if another problem is encountered, it will return the same text.
         * This may be because the value is actually not encrypted.
         *
         * @param cipher The encrypted (base64 encoded) text.
         * @return Plain-text cipher
         */
        public final String decode(final String cipher) {
            if (cipher != null && key != null) {
                try {
                    // Must use the same Base64 flags as encode. Malformed Base64 or a padding
                    // failure is caught below and the input is returned unchanged, so values that
                    // were never encrypted pass through.
                    byte[] bytes = Base64.decode(cipher, Base64.NO_PADDING | Base64.NO_WRAP);
                    bytes = decrypt(key, bytes);

                    try {
                        return new String(bytes, CryptProvider.TEXT_ENCODING);
                    } catch (UnsupportedEncodingException e) {
                        Log.e(TAG, "decode() failed; e = ", e);
                        // UTF-8 does not exist?
                        // Use default platform charset.
                        return new String(bytes);
                    }
                } catch (GeneralSecurityException | IllegalArgumentException e) {
                    Log.e(TAG, "decode() failed; e = ", e);
                    // Just ignore
                    return cipher;
                }
            }
            return cipher;
        }

        // !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
        // Private methods
        // !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!

        private Cipher initCipher(byte[] key, int mode, IvParameterSpec iv) throws GeneralSecurityException {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, CryptProvider.ALGORITHM);

            // A new Cipher is created per call, so no cipher state is shared between encode and
            // decode calls.
            Cipher cipher = Cipher.getInstance(CryptProvider.ALGORITHM);
            // A null iv makes encryption pick a random one.
            cipher.init(mode, secretKeySpec, iv);

            return cipher;
        }

        private byte[] encrypt(byte[] key, byte[] cleartext) throws GeneralSecurityException {
            Cipher cipher = initCipher(key, Cipher.ENCRYPT_MODE, null);
            byte[] ciphertext = cipher.doFinal(cleartext);
            // The cipher's random 16-byte IV is stored in front of the ciphertext, so each
            // encryption of the same text differs and decrypt can recover the IV.
            return ByteBuffer.allocate(IV_LENGTH + ciphertext.length).put(cipher.getIV()).put(ciphertext).array();
        }

        private byte[] decrypt(byte[] key, byte[] ciphertext) throws GeneralSecurityException {
            // Reverses encrypt: the first IV_LENGTH bytes are the IV and the rest is decrypted.
            return initCipher(key, Cipher.DECRYPT_MODE, new IvParameterSpec(ciphertext, 0, IV_LENGTH))
                    .doFinal(ciphertext, IV_LENGTH, ciphertext.length - IV_LENGTH);
        }
    }

    public static final class HashProvider {
        private static final String TAG = HashProvider.class.getName();

        private HashProvider() {
            throw new IllegalAccessError("Utility class");
        }

        public static String md5(String input) {
            // Returns 32 lowercase hex characters, or null if the digest is unavailable, and the
            // input is encoded with the platform default charset.
            return calculateHash(input, "md5");
        }

        private static String calculateHash(String input, String algorithm) {
            try {
                MessageDigest md = MessageDigest.getInstance(algorithm);
                md.reset();
                md.update(input.getBytes());
                byte[] digest = md.digest();
                return convertToHex(digest);
            } catch (NoSuchAlgorithmException e) {
                Log.e(TAG, "calculateHash() failed; e = ", e);
                return null;
            }
        }

        private static String convertToHex(byte[] data) {
            int len = data.length;
            // Writes two hex digits per byte, high nibble first, and masking keeps negative bytes
            // positive, so byte -1 (0xFF) becomes ff and 0x3A becomes 3a.
            StringBuilder sb = new StringBuilder(len << 1);
            for (int i = 0; i < len; i++) {
                sb.append(Character.forDigit((data[i] & 0xF0) >> 4, 16));
                sb.append(Character.forDigit((data[i] & 0x0F), 16));
            }

            return sb.toString();
        }
    }
}
