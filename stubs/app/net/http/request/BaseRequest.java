package app.net.http.request;

import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpLogInterceptor;
import app.net.http.model.HttpParams;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

/** Stand-in for the HTTP library's request: URL, headers, parameters and the callbacks, turned into an OkHttp request. */
public abstract class BaseRequest {
    public final String url;
    public Object tag;
    public final HttpLogInterceptor headers = new HttpLogInterceptor();
    public final HttpParams params = new HttpParams();
    public ResponseCallback callback;
    public ResponseCallback converter;
    public boolean isMultipart;

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** The OkHttp request, sent to target (this request's URL, possibly pointed at another server). */
    public abstract Request build(HttpUrl target);

    protected Request.Builder newBuilder(HttpUrl target) {
        Headers.Builder h = new Headers.Builder();
        headers.forEach((name, value) -> {
            if (value != null) {
                h.addUnsafeNonAscii(name, value);
            }
        });
        return new Request.Builder().url(target).headers(h.build()).tag(tag);
    }
}
