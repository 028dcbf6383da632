/*
 * Works out a sender identifier from the Firebase options at construction and reads identity
 * values from the private preferences file "com.google.android.gms.appid". getStoredId returns a
 * stored string as is. getFingerprint rebuilds a stored RSA public key and turns its SHA1 digest
 * into a short Base64 string. Both readers lock on the same preferences object.
 */
package app.appid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

public final class AppIdStore {

    public final SharedPreferences prefs;
    // message sender ID
    public final String senderId;

    public static final String[] SCOPE_SUFFIXES = {"*", "FCM", "GCM", ""};

    /**
     * The sender ID is gcmSenderId when that is set, otherwise it is taken from appId. For
     * example, "1:123:android:abc" splits into four parts and gives "123", while "1:123:x" has
     * three parts and gives null. An appId without a "1:" or "2:" prefix is used whole.
     */
    public AppIdStore(@NonNull FirebaseApp firebaseApp) {
        firebaseApp.ensureInitialized();
        prefs =
                firebaseApp.context.getSharedPreferences("com.google.android.gms.appid",
                        Context.MODE_PRIVATE);
        firebaseApp.ensureInitialized();

        FirebaseOptions options = firebaseApp.options;
        String senderId = options.gcmSenderId;
        if (senderId == null) {
            firebaseApp.ensureInitialized();
            String appId = options.appId;
            if (appId.startsWith("1:") || appId.startsWith("2:")) {
                String[] parts = appId.split(":");
                if (parts.length != 4) {
                    senderId = null;
                } else {
                    senderId = parts[1].isEmpty() ? null : parts[1];
                }
            } else {
                senderId = appId;
            }

        }
        this.senderId = senderId;
    }

    @Nullable
    public final String getStoredId() {
        // Returns null when the key is absent.
        synchronized (prefs) {
            return prefs.getString("|S|id", null);
        }
    }

    @Nullable
    public final String getFingerprint() {
        synchronized (prefs) {

            String senderId = null;
            String firebaseProjectNumber = prefs.getString("|S||P|", null);
            if (firebaseProjectNumber == null) {
                return null;
            }
            Key key = null;
            try {
                // Flag 8 is Base64.URL_SAFE. A decode or key-spec failure leaves key null, so the
                // method returns null instead of throwing.
                byte[] firebaseProjectNumberBytes = Base64.decode(firebaseProjectNumber, 8);
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(firebaseProjectNumberBytes);
                Key generatedKey = keyFactory.generatePublic(keySpec);

                key = generatedKey;
            } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException e) {
                e.toString();
            }
            if (key == null) {
                return null;
            }

            // short id derived from the SHA1 hash of the stored public key
            byte[] keyEncoded = key.getEncoded();
            try {
                MessageDigest digester = MessageDigest.getInstance("SHA1");
                byte[] digest = digester.digest(keyEncoded);
                // The first byte becomes 112 plus its low four bits, so it always falls in
                // 112..127.
                digest[0] = (byte) (0xFF & (112 + (digest[0] & 0xF)));
                // Only the first 8 digest bytes are encoded. Flag 11 is URL_SAFE, NO_WRAP and
                // NO_PADDING, so the 64 bits give an 11-character string.
                String truncatedIDBase64 = Base64.encodeToString(digest, 0, 8, 11);
                senderId = truncatedIDBase64;
            } catch (NoSuchAlgorithmException ignored) {
            }
            // Stays null if SHA1 is unavailable.
            return senderId;
        }
    }
}
