/*
 * Computes SHA-1 fingerprints of the app's signing certificates and caches the list in a static
 * map under the key "SHA1", so later calls reuse it. getSha1Signature returns the first
 * fingerprint, and computeDigest hashes each signature and formats it as colon-separated uppercase
 * hex.
 */
package app.sport.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

public class SignatureUtil {
    public static HashMap<String, ArrayList<String>> cache = new HashMap<>();

    public static String getSha1Signature(Context context) {
        String packageName;
        String fallback = "";
        ArrayList<String> result = null;
        if (context != null && (packageName = context.getPackageName()) != null) {
            // The list is cached even when it is empty, so a lookup that found no signatures is
            // not retried and keeps returning the fallback.
            if (cache.get("SHA1") != null) {
                result = cache.get("SHA1");
            } else {
                ArrayList<String> fingerprints = new ArrayList<>();
                Signature[] signatures = null;
                // A failed lookup leaves signatures null; the length access below then throws, the
                // exception is swallowed and fingerprints stays empty.
                try {
                    signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
                } catch (Exception e) {
                }
                try {
                    int length = signatures.length;
                    for (int i = 0; i < length; i++) {
                        fingerprints.add(computeDigest(signatures[i], "SHA1"));
                    }
                } catch (Exception e) {
                }
                cache.put("SHA1", fingerprints);
                result = fingerprints;
            }
        }
        // A null context, a null package name or no signatures all yield the empty fallback.
        return (result == null || result.size() == 0) ? fallback : result.get(0);
    }

    public static String computeDigest(Signature signature, String algorithm) {
        byte[] encodedSignature = signature.toByteArray();
        String digestSignature = "error!";
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            if (digest != null) {
                byte[] digestData = digest.digest(encodedSignature);
                StringBuilder digestHexSb = new StringBuilder();
                for (byte digestByte : digestData) {
                    // OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps a
                    // zero-padded pair: byte 0x0A becomes "10a", which gives "0A".
                    digestHexSb.append(Integer.toHexString((digestByte & 0xFF) | 0x100).substring(1, 3).toUpperCase()).append(":");
                }
                // Drops the trailing colon, so a 20-byte SHA-1 becomes 20 pairs joined by 19
                // colons; an unknown algorithm makes getInstance throw and "error!" is returned.
                digestSignature = digestHexSb.substring(0, digestHexSb.length() - 1);
            }
        } catch (Exception e) {
        }
        return digestSignature;
    }
}
