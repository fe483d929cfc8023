package app.net.http.callback;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Stand-in for the HTTP library's callback: converts the response to its body text, then gets the result. */
public abstract class ResponseCallback {

    public abstract void onSuccess(Object result, Call call, Response response);

    /** A failed call (no answer, or an HTTP error status): logged. */
    public void onError(Call call, Response response, Exception e) {
        Log.e("ResponseCallback", "request failed: " + (call == null ? "" : call.request().url()), e);
    }

    /** Runs off the main thread: the body as a String ("" when there is none). */
    public Object convertResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }
}
