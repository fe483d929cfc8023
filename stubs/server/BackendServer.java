/*
 * Serves JSON on the loopback address through the JDK HttpServer, sending solid-colour PNGs for
 * the head, logo and QR image paths and passing every other path to its Endpoint lambda, or
 * answering 404 when the path is unknown. Paths outside PUBLIC need an Authorization token, with
 * or without "Bearer ", that names an in-memory User. Before the endpoint runs, rollover shifts
 * that user's seven-day history and resets the daily counters, and paths in SIGNED also need a
 * "sign" header equal to Signature.of(path, id). Endpoint calls and newUser hold the same lock on
 * the server, so user state changes one request at a time.
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend: JSON answers by path (any host) on 127.0.0.1, computed from
 * in-memory users. Code 100 is success; a refusal has another code and a msg. 1 gold = 1 fen.
 */
public final class BackendServer {

    /** One account; the daily fields belong to {@link #day} and reset when a request comes on a later day. */
    public static final class User {
        public final long id;
        public final String openid;
        public final String token = UUID.randomUUID().toString().replace("-", "");
        public String nickname;
        public String headUrl;
        public String invitationCode;
        /** The invitation code this user entered, null while none. */
        public String invitedBy;
        public int goldNum;
        public boolean sign;
        public int allowGTimes;
        public int allowLTimes;
        public int continuousLoginDays = 1;
        public LocalDate day = LocalDate.now();
        public final String createTime = now();
        /** The last 7 days, oldest first; index 6 is today (steps[6] is today's step count). */
        public final int[] golds = new int[7];
        public final int[] steps = new int[7];
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        /** Agent income entries (one per user who entered this user's code). */
        public final List<Salary> salaries = new ArrayList<>();

        public User(long id, String openid) {
            this.id = id;
            this.openid = openid;
            nickname = "用户" + id;
            invitationCode = String.format("YQ%04d", id);
            headUrl = IMAGE_HOST + "/head/" + id + ".png";
        }

        void earn(int gold) {
            goldNum += gold;
            golds[6] += gold;
        }
    }

    public static final class Withdrawal {
        /** The tier's day; -1 for a cash tier of the withdraw screen. */
        public final int day;
        public final int amount;
        public final LocalDate date;

        public Withdrawal(int day, int amount, LocalDate date) {
            this.day = day;
            this.amount = amount;
            this.date = date;
        }
    }

    public static final class Salary {
        public final int amount;
        public final String createTime;
        public final String resume;

        public Salary(int amount, String createTime, String resume) {
            this.amount = amount;
            this.createTime = createTime;
            this.resume = resume;
        }
    }

    /** A withdraw tier: day 0 is daily, day N needs N continuous days (once a week); amount in fen, costs as much gold. */
    public static final class Tier {
        public final int day;
        public final int amount;

        public Tier(int day, int amount) {
            this.day = day;
            this.amount = amount;
        }
    }

    interface Endpoint {
        Object answer(User user, Map<String, String> params);
    }

    static final Set<String> PUBLIC = Set.of("/dazi/xiaomi_dazi.json", "/app", "/user/login");
    static final Set<String> SIGNED = Set.of("/tixian/lottery", "/tixian/apply");
    /** Images are served at these paths' hosts too; the app's app.server setting sends them here. */
    static final String IMAGE_HOST = "http://cdn.apps.sample-host.example";
    /** Placeholder colours: avatar orange, WeChat QR code dark grey, app logos blue. */
    static final int AVATAR = 0xFF9800, QR_CODE = 0x333333, LOGO = 0x2196F3;
    static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public boolean shangJia;
    public String notice = "";
    public String updateUrl = "";
    /** Sent as the ad config's message; /user/sign wants it back as param xy. */
    public String signKey = UUID.randomUUID().toString();
    public int dailyGTimes = 10;
    public int dailyLTimes = 5;
    public int inviteReward = 100;
    public Random random = new Random();
    public final List<Tier> tiers = new ArrayList<>(Arrays.asList(new Tier(0, 30), new Tier(3, 100),
            new Tier(7, 300), new Tier(15, 500), new Tier(30, 1000), new Tier(60, 2000)));
    /** Recommended apps: maps with name, content, logo, packageName. */
    public final List<Map<String, Object>> tuiJian = new ArrayList<>(Arrays.asList(
            map("name", "记账本", "content", "每天一笔，轻松记账", "logo", IMAGE_HOST + "/logo/jizhang.png", "packageName", "com.example.jizhang"),
            map("name", "天气通", "content", "今明两天天气早知道", "logo", IMAGE_HOST + "/logo/tianqi.png", "packageName", "com.example.tianqi"),
            map("name", "计步器", "content", "走路也能记录成绩", "logo", IMAGE_HOST + "/logo/jibu.png", "packageName", "com.example.jibu")));

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();
    private long nextId = 1;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        endpoints.put("/dazi/xiaomi_dazi.json", (u, p) -> ok(map("shangJia", shangJia, "notice", notice, "updateUrl", updateUrl)));
        endpoints.put("/app", (u, p) -> ok(map("notice", notice, "updateUrl", updateUrl)));
        endpoints.put("/user/login", (u, p) -> login(p.get("code")));
        endpoints.put("/ad/config", (u, p) -> adConfig());
        endpoints.put("/user/info", (u, p) -> ok(userJson(u)));
        endpoints.put("/user/sign", this::sign);
        endpoints.put("/gold/upload", this::uploadGold);
        endpoints.put("/yaoqing/code", this::invite);
        endpoints.put("/tixian/step", (u, p) -> withdrawList(u));
        endpoints.put("/tixian/lottery", (u, p) -> lottery(u));
        endpoints.put("/tixian/apply", this::withdraw);
        endpoints.put("/cancel", (u, p) -> {
            users.remove(u.token);
            return reply(100, "注销成功");
        });
        endpoints.put("/user/history", (u, p) -> ok(map("golds", nums(u.golds), "steps", nums(u.steps))));
        endpoints.put("/tuijian/list", (u, p) -> ok(map("list", tuiJian)));
        endpoints.put("/daili/info", (u, p) -> ok(map("salaryTotal", u.salaries.stream().mapToInt(s -> s.amount).sum(),
                "list", u.salaries)));
    }

    /** Starts on 127.0.0.1 at port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8123", the value for the app's system property app.server. */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Makes an account (what a first sign-in with a new code does); seeds a test user too. */
    public synchronized User newUser(String openid) {
        User u = new User(nextId++, openid);
        u.allowGTimes = dailyGTimes;
        u.allowLTimes = dailyLTimes;
        users.put(u.token, u);
        return u;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + server.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int colour = path.equals("/apk/weixin.jpg") ? QR_CODE : path.startsWith("/head/") ? AVATAR
                : path.startsWith("/logo/") ? LOGO : -1;
        if (colour >= 0) {
            sendImage(ex, colour);
            return;
        }
        Endpoint endpoint = endpoints.get(path);
        Object answer;
        if (endpoint == null) {
            answer = reply(404, "no such path: " + path);
        } else {
            Map<String, String> params = params(ex);
            synchronized (this) {
                answer = answer(path, endpoint, ex.getRequestHeaders(), params);
            }
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(endpoint == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 64x64 PNG of one solid colour. */
    private static void sendImage(HttpExchange ex, int colour) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(colour));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private Object answer(String path, Endpoint endpoint, Headers headers, Map<String, String> params) {
        User u = null;
        if (!PUBLIC.contains(path)) {
            String token = headers.getFirst("Authorization");
            u = token == null ? null : users.get(token.startsWith("Bearer ") ? token.substring(7) : token);
            if (u == null) {
                return reply(401, "登录已失效，请重新登录");
            }
            rollover(u);
            if (SIGNED.contains(path) && !Signature.of(path, String.valueOf(u.id)).equals(headers.getFirst("sign"))) {
                return reply(403, "签名错误");
            }
        }
        return endpoint.answer(u, params);
    }

    /** A request on a later day: history moves on, daily counters reset, the streak grows or restarts. */
    private void rollover(User u) {
        LocalDate today = LocalDate.now();
        long gap = ChronoUnit.DAYS.between(u.day, today);
        if (gap <= 0) {
            return;
        }
        int shift = (int) Math.min(gap, 7);
        for (int[] days : new int[][]{u.golds, u.steps}) {
            System.arraycopy(days, shift, days, 0, 7 - shift);
            Arrays.fill(days, 7 - shift, 7, 0);
        }
        u.continuousLoginDays = gap == 1 ? u.continuousLoginDays + 1 : 1;
        u.sign = false;
        u.allowGTimes = dailyGTimes;
        u.allowLTimes = dailyLTimes;
        u.day = today;
    }

    private Object login(String code) {
        if (code == null || code.trim().isEmpty()) {
            return reply(400, "code不能为空");
        }
        User u = users.values().stream().filter(x -> x.openid.equals(code)).findFirst().orElseGet(() -> newUser(code));
        rollover(u);
        return ok(map("access_token", u.token, "token_type", "bearer", "expires_in", 7 * 24 * 3600,
                "user_id", u.id, "user", userJson(u)));
    }

    private Object adConfig() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add(map("banner", "banner_" + i, "chaping", "chaping_" + i, "jili", "jili_" + i, "kaiping", "kaiping_" + i));
        }
        return ok(map("message", signKey, "list", list));
    }

    private Map<String, Object> userJson(User u) {
        return map("id", u.id, "nickname", u.nickname, "headUrl", u.headUrl, "invitationCode", u.invitationCode,
                "openid", u.openid, "sign", u.sign, "goldNum", u.goldNum, "continuousSignDays", u.continuousLoginDays,
                "createTime", u.createTime, "allowGTimes", u.allowGTimes, "allowLTimes", u.allowLTimes,
                "lastLoginDate", u.day.toString(), "notice", notice);
    }

    private Object sign(User u, Map<String, String> p) {
        if (!signKey.equals(p.get("xy"))) {
            return reply(400, "签到参数错误");
        }
        if (u.sign) {
            return reply(400, "今日已签到");
        }
        int gold = 10 * Math.min(u.continuousLoginDays, 7);
        u.sign = true;
        u.earn(gold);
        return ok(map("gold", gold));
    }

    private Object uploadGold(User u, Map<String, String> p) {
        int num = number(p.get("num"));
        if (num <= 0) {
            return reply(400, "金币数量错误");
        }
        if (u.allowGTimes <= 0) {
            return reply(400, "今日领取次数已用完");
        }
        u.allowGTimes--;
        u.earn(num);
        return reply(100, "领取成功");
    }

    private Object invite(User u, Map<String, String> p) {
        String code = p.get("code");
        User inviter = users.values().stream().filter(x -> x.invitationCode.equals(code)).findFirst().orElse(null);
        if (inviter == null || inviter == u) {
            return reply(400, "邀请码不存在");
        }
        if (u.invitedBy != null) {
            return reply(400, "您已填写过邀请码");
        }
        u.invitedBy = code;
        inviter.salaries.add(new Salary(inviteReward, now(), "邀请好友" + u.nickname));
        return reply(100, "邀请成功");
    }

    private boolean withdrawn(User u, Tier t) {
        return u.withdrawals.stream().anyMatch(w -> w.day == t.day && (t.day == 0 ? w.date.equals(u.day)
                : w.date.with(DayOfWeek.MONDAY).equals(u.day.with(DayOfWeek.MONDAY))));
    }

    private Object withdrawList(User u) {
        List<Object> list = new ArrayList<>();
        for (Tier t : tiers) {
            list.add(map("gold", t.amount, "amount", t.amount, "day", t.day, "already", withdrawn(u, t) ? 1 : 0));
        }
        boolean today = u.withdrawals.stream().anyMatch(w -> w.date.equals(u.day));
        return ok(map("allow", today ? 0 : 1, "total", u.withdrawals.stream().mapToInt(w -> w.amount).sum(),
                "signDay", u.continuousLoginDays, "list", list));
    }

    private Object lottery(User u) {
        if (u.allowLTimes <= 0) {
            return reply(400, "今日抽奖次数上限");
        }
        u.allowLTimes--;
        int amount = 10 + random.nextInt(91);
        u.earn(amount);
        return ok(map("amount", amount, "allowLTimes", u.allowLTimes));
    }

    private Object withdraw(User u, Map<String, String> p) {
        if (p.containsKey("money")) {
            return withdrawMoney(u, number(p.get("money")));
        }
        int day = number(p.get("day"));
        Tier t = tiers.stream().filter(x -> x.day == day).findFirst().orElse(null);
        if (t == null) {
            return reply(400, "没有这个提现档位");
        }
        if (withdrawn(u, t)) {
            return reply(400, "此金额已经提现过");
        }
        if (u.withdrawals.stream().anyMatch(w -> w.date.equals(u.day))) {
            return reply(400, "今日您已提现");
        }
        if (u.continuousLoginDays < t.day) {
            return reply(400, "连续签到" + t.day + "天才可提现");
        }
        if (u.goldNum < t.amount) {
            return reply(400, "金币不足");
        }
        u.goldNum -= t.amount;
        u.withdrawals.add(new Withdrawal(t.day, t.amount, u.day));
        return reply(100, "提现成功");
    }

    /** A cash tier of the withdraw screen (TiXianActivity), in yuan: costs the gold its list shows, once a day. */
    private Object withdrawMoney(User u, int money) {
        if (money < 1000) {
            return reply(400, "没有这个提现档位");
        }
        int gold = money == 1000 ? 100000 : money * 100 - 50000;
        if (u.withdrawals.stream().anyMatch(w -> w.date.equals(u.day))) {
            return reply(400, "今日您已提现");
        }
        if (u.goldNum < gold) {
            return reply(400, "金币不足");
        }
        u.goldNum -= gold;
        u.withdrawals.add(new Withdrawal(-1, money * 100, u.day));
        return reply(100, "提现成功");
    }

    /** Query and body parameters: url-encoded form or multipart form data (text parts). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher m = PART_NAME.matcher(part);
                if (split > 0 && m.find() && m.start() < split && part.endsWith("\r\n")) {
                    p.put(m.group(1), part.substring(split + 4, part.length() - 2));
                }
            }
        } else {
            decodeForm(body, p);
        }
        return p;
    }

    private static void decodeForm(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static List<Object> nums(int[] days) {
        List<Object> list = new ArrayList<>();
        for (int n : days) {
            list.add(map("num", n));
        }
        return list;
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return map("code", 100, "msg", "success", "data", data);
    }

    /** An answer without data: code 100 with a message, or a refusal. */
    static Map<String, Object> reply(int code, String msg) {
        return map("code", code, "msg", msg);
    }
}
