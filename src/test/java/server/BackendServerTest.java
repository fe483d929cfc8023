package server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;

public class BackendServerTest {
    final BackendServer server;
    final OkHttpClient client = new OkHttpClient();

    public BackendServerTest() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    JsonObject post(String path, String token, String sign) throws Exception {
        Request.Builder b = new Request.Builder().url(server.url() + path).post(new FormBody.Builder().build());
        if (token != null) b.header("Authorization", token);
        if (sign != null) b.header("sign", sign);
        return JsonParser.parseString(client.newCall(b.build()).execute().body().string()).getAsJsonObject();
    }

    @Test
    public void lotteryNeedsAKnownTokenAndTheSignOfPathAndUserId() throws Exception {
        BackendServer.User u = server.newUser("wx-code");
        assertEquals(401, post("/tixian/lottery", "unknown", null).get("code").getAsInt());
        assertEquals(403, post("/tixian/lottery", u.token, Signature.of("/tixian/apply", "" + u.id)).get("code").getAsInt());
        JsonObject ok = post("/tixian/lottery", "Bearer " + u.token, Signature.of("/tixian/lottery", "" + u.id));
        assertEquals(100, ok.get("code").getAsInt());
        assertEquals(server.dailyLTimes - 1, ok.getAsJsonObject("data").get("allowLTimes").getAsInt());
        assertEquals(server.dailyLTimes - 1, u.allowLTimes);
    }
}
