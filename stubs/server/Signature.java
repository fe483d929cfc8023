package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Stands in for the backend's request signature: lowercase hex SHA-256 of path + userId (header "sign"). */
public final class Signature {
    private Signature() {
    }

    public static String of(String path, String userId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((path + userId).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
