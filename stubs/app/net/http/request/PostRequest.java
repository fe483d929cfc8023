package app.net.http.request;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;

/** Stand-in for the HTTP library's POST request: parameters as a form body, multipart when isMultipart. */
public class PostRequest extends BaseRequest {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public Request build(HttpUrl target) {
        Request.Builder b = newBuilder(target);
        if (isMultipart && !params.values.isEmpty()) {
            MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
            params.values.forEach((k, list) -> list.forEach(v -> m.addFormDataPart(k, v)));
            return b.post(m.build()).build();
        }
        FormBody.Builder f = new FormBody.Builder();
        params.values.forEach((k, list) -> list.forEach(v -> f.add(k, v)));
        return b.post(f.build()).build();
    }
}
