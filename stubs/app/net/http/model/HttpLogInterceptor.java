package app.net.http.model;

import java.util.LinkedHashMap;

/** Stand-in for the HTTP library's header map: header name to value, sent with a request. */
public class HttpLogInterceptor extends LinkedHashMap<String, String> {
}
