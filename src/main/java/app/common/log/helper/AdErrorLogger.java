package app.common.log.helper;

/**
 * Temporary: only the two methods LoadCapManager and PacingManager call (the full class comes at merge).
 */
public class AdErrorLogger {
    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder logMessage(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
