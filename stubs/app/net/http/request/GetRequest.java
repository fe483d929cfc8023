package app.net.http.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** Stand-in for the HTTP library's GET request: parameters go into the query. */
public class GetRequest extends BaseRequest {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public Request build(HttpUrl target) {
        HttpUrl.Builder u = target.newBuilder();
        params.values.forEach((k, list) -> list.forEach(v -> u.addQueryParameter(k, v)));
        return newBuilder(u.build()).get().build();
    }
}
