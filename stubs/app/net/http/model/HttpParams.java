package app.net.http.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Stand-in for the HTTP library's request parameters: name to values, as text. */
public class HttpParams {
    public final LinkedHashMap<String, List<String>> values = new LinkedHashMap<>();

    /** Stores value as text; replace (default true) drops earlier values of key, false adds one more. */
    public void put(String key, Object value, boolean... replace) {
        if (replace.length == 0 || replace[0]) {
            values.remove(key);
        }
        values.computeIfAbsent(key, k -> new ArrayList<>()).add(String.valueOf(value));
    }
}
