package app.net.http.adapter;

import android.os.Handler;
import android.os.Looper;

import app.net.http.callback.ResponseCallback;
import app.net.http.request.BaseRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Stand-in for the HTTP library's call adapter: runs a request on OkHttp and answers on the main
 * thread. T is the converted result's type (the body text here). When the system property
 * app.server is set (e.g. "http://127.0.0.1:8123"), every request goes to that scheme, host and
 * port, keeping its path and query.
 */
public class RequestBuilder<T> {
    static final OkHttpClient CLIENT = new OkHttpClient();

    public final BaseRequest request;

    public RequestBuilder(BaseRequest request) {
        this.request = request;
    }

    public void execute(ResponseCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        ResponseCallback converter = request.converter != null ? request.converter : callback;
        Call call;
        try {
            call = CLIENT.newCall(request.build(target(request.url)));
        } catch (RuntimeException e) {
            main.post(() -> callback.onError(null, null, e));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> callback.onError(c, null, e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    Object result = converter.convertResponse(response);
                    main.post(() -> callback.onSuccess(result, c, response));
                } catch (Exception e) {
                    main.post(() -> callback.onError(c, response, e));
                }
            }
        });
    }

    static HttpUrl target(String url) {
        HttpUrl parsed = HttpUrl.get(url);
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty()) {
            return parsed;
        }
        HttpUrl s = HttpUrl.get(server);
        return parsed.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build();
    }
}
