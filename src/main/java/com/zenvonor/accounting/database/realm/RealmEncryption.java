/*
 * Derives a fixed 64-byte database key from an RSA key pair kept in the Android keystore. While a
 * stored boolean flag is unset, getEncryptionKey first generates the pair under a fixed alias and
 * then sets the flag, so later calls skip generation. Each call then loads the private key, signs
 * constant data with SHA256withRSA and returns the signature or its SHA-512 digest. Exceptions
 * raised while reading or signing are logged, and a null key is returned.
 */
package com.zenvonor.accounting.database.realm;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Log;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Calendar;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import app.settings.AppSettings;

public class RealmEncryption {
    private static final String ALGORITHM_SHA256 = "SHA256withRSA";
    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";
    private static final String KEY_ALGORITHM_RSA = "RSA";
    private static final String KEY_ALIAS = "ExpensesApp";
    private static final String KEY_DATA = "android_idSALUTFRENCHTOUCH";
    private static final int KEY_SIZE = 2048;
    private static final int KEY_VALIDITY = 100;
    private static final String PREFS_ENCRYPTION_KEY_GENERATED = "isEncryptionKeyGenerated";
    private static final String TAG = RealmEncryption.class.getSimpleName();
    private final Context context;

    public RealmEncryption(Context context) {
        this.context = context;
    }

    /**
     * Creates the RSA pair inside the Android keystore under KEY_ALIAS. Any exception is swallowed
     * and gives null, and getEncryptionKey ignores the return value, reading the key from the
     * keystore instead.
     */
    private KeyPair generateKeyPair() {
        KeyPair generateKeyPair = null;
        try {
            Calendar calendar = Calendar.getInstance();
            Date startDate = calendar.getTime();
            // Calendar field 1 is YEAR, so the self-signed certificate runs from now until 100
            // years ahead.
            calendar.add(1, 100);
            Date endDate = calendar.getTime();
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KEY_ALGORITHM_RSA, ANDROID_KEYSTORE);
            // The key size fixes the size of the signature that getEncryptionKey makes the key of.
            keyPairGenerator.initialize(new KeyPairGeneratorSpec.Builder(this.context).setAlias(KEY_ALIAS).setStartDate(startDate).setEndDate(endDate).setKeySize(KEY_SIZE).setSerialNumber(BigInteger.valueOf(1L)).setSubject(new X500Principal("CN=test1")).build());
            generateKeyPair = keyPairGenerator.generateKeyPair();
        } catch (Exception ignored) {
        }
        if (generateKeyPair != null) {
            return generateKeyPair;
        }
        return null;
    }

    public byte[] getEncryptionKey() {
        try {
            if (!AppSettings.getBoolean(this.context, PREFS_ENCRYPTION_KEY_GENERATED, false)) {
                generateKeyPair();
                AppSettings.putBoolean(this.context, PREFS_ENCRYPTION_KEY_GENERATED, true);
            }
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
            // An AndroidKeyStore instance must be loaded, here with no parameters, before getKey
            // can read its entries.
            keyStore.load(null);
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(KEY_ALIAS, null);
            if (privateKey != null) {
                // Signing fixed data with the stored RSA key yields the same key bytes on every call
                Signature signature = Signature.getInstance(ALGORITHM_SHA256);
                signature.initSign(privateKey);
                signature.update(KEY_DATA.getBytes());
                // With a 2048-bit key the signature is 256 bytes, so the branch below reduces it
                // to a 64-byte SHA-512 digest.
                byte[] key = signature.sign();
                // A 512-bit key made before signs the 64-byte key itself, so its database stays
                // readable; a 2048-bit key's signature is hashed to the 64 bytes that Realm needs.
                return key.length == 64 ? key : MessageDigest.getInstance("SHA-512").digest(key);
            }
            // No entry exists under the alias, so the caller gets null rather than a key.
            return null;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return null;
        }
    }
}
