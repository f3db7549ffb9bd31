// Stand-in for the app's server: the endpoints the app's jobs call, each reading the request
// fields the app sends and answering from the state and the seed data in stubs/server/data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import stubserver.State.Hold;
import stubserver.State.User;
import stubserver.StubServer.Req;

import static stubserver.State.fail;
import static stubserver.State.toInt;

final class Handlers {
    final State state = new State();
    private final StubServer server;
    private final JsonObject config, version, news, weather;
    private final JsonArray ads, tasks, windows;
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Handlers(StubServer server) {
        this.server = server;
        state.base = server.url();
        config = server.data("config.json").getAsJsonObject();
        version = server.data("version.json").getAsJsonObject();
        news = server.data("news.json").getAsJsonObject();
        weather = server.data("weather.json").getAsJsonObject();
        ads = server.data("ads.json").getAsJsonObject().getAsJsonArray("ads");
        tasks = server.data("tasks.json").getAsJsonObject().getAsJsonArray("tasks");
        windows = server.data("clockin.json").getAsJsonObject().getAsJsonArray("windows");

        routes.put("POST api/v1/site/sms-code", this::smsCode);
        routes.put("POST api/coco/v1/site/signup", this::signup);
        routes.put("POST api/v1/site/login", this::login);
        routes.put("POST userApp/login", this::userAppLogin);
        routes.put("POST api/coco/v1/site/reset-password", this::resetPassword);
        routes.put("POST api/coco/v1/site/new-password", this::newPassword);
        routes.put("POST api/coco/v1/member/member/reset-paypassword", this::resetPayPassword);
        routes.put("GET api/coco/v1/member/member/view", r -> {
            User u = auth(r);
            state.settle(u);
            return ok(state.view(u), "");
        });
        routes.put("POST api/coco/v1/member/member/update-user", this::updateUser);
        routes.put("POST api/coco/v1/member/memberlevel/update-level", this::updateLevel);
        routes.put("POST api/coco/v1/member/authenticate/faceidentity", this::faceIdentity);
        routes.put("GET api/coco/v1/member/member/teamlist", this::teamList);
        routes.put("GET api/coco/v1/member/member/orderbylist", this::rankList);
        routes.put("GET api/coco/v1/accountlist/accountlist", this::accountList);
        routes.put("POST api/coco/v1/ctoc/ctoctrade/transformother", this::transfer);
        routes.put("GET api/coco/v1/assignments/index", this::taskList);
        routes.put("POST api/coco/v1/assignments/get", this::claimTask);
        routes.put("GET api/coco/v1/assignments/mytasklist", this::myTasks);
        routes.put("GET api/coco/v1/assignments/depositry", this::depositry);
        routes.put("GET api/coco/v1/assignments/getlist", r -> {
            User u = auth(r);
            state.settle(u);
            return ok(State.page(u.releases, r.str("page"), r.str("pageSize"), 20, true), "");
        });
        routes.put("GET api/coco/v1/ticket/ticketlist", r -> ok(State.page(auth(r).tickets, r.str("page"), r.str("pagesize"), 20, true), ""));
        routes.put("GET api/coco/v1/adv/clockinall", r -> ok(windows, ""));
        routes.put("POST api/coco/v1/indextask/clockin", this::clockIn);
        routes.put("GET api/v1/site/startindex", this::startAd);
        routes.put("GET api/coco/v1/adv/advall", this::advAll);
        routes.put("POST api/coco/v1/indextask/click", this::adClick);
        routes.put("POST api/coco/v1/indextask/clickend", this::adClickEnd);
        routes.put("GET api/coco/v1/member/memberpay/index", r -> ok(auth(r).payment, ""));
        routes.put("POST api/coco/v1/member/memberpay/updatepay", this::updatePay);
        routes.put("GET api/tools-module/news/newstype", r -> ok(news.get("types"), ""));
        routes.put("GET api/tools-module/news/index", this::newsIndex);
        routes.put("GET api/tools-module/default/address", this::weather);
        routes.put("GET api/v1/site/updateversion", this::updateVersion);
    }

    /** The reply for "METHOD path", or null for an unknown endpoint. */
    JsonObject handle(String route, Req r) {
        Function<Req, JsonObject> h = routes.get(route);
        if (h == null) return null;
        try {
            synchronized (state) {
                return h.apply(r);
            }
        } catch (State.Fail f) {
            return reply(f.code, false, f.getMessage(), null);
        }
    }

    static JsonObject reply(int code, boolean status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    static JsonObject ok(JsonElement data, String message) {
        return reply(200, true, message, data);
    }

    /** The x-api-key holder; a member id sent with the request must be that user's. */
    private User auth(Req r) {
        User u = state.tokens.get(r.header("x-api-key"));
        if (u == null) throw new State.Fail(401, "登录已失效,请重新登录");
        String id = r.str("id");
        if (!id.isEmpty() && !id.equals("0") && !id.equals(String.valueOf(u.id))) throw new State.Fail(403, "账号不匹配");
        return u;
    }

    private static String need(Req r, String key, String message) {
        String v = r.str(key);
        if (v.trim().isEmpty()) throw fail(message);
        return v;
    }

    private static String mobile(Req r) {
        String m = r.str("mobile");
        if (!m.matches("1\\d{10}")) throw fail("手机号格式错误");
        return m;
    }

    private JsonObject loginInfo(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(token, u);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("member_id", u.id);
        return o;
    }

    // ---- accounts

    private JsonObject smsCode(Req r) {
        String mobile = mobile(r), usage = r.str("usage");
        boolean known = state.byLogin(mobile) != null;
        if (usage.equals("register")) {
            if (known) throw fail("该手机号已注册");
        } else if (usage.equals("up-pwd")) {
            if (!known) throw fail("该手机号未注册");
        } else throw fail("验证码用途错误");
        // No SMS is sent here. The code is only stored in state, under mobile|usage together with
        // its issue time for checkCode, and lastCodes keeps the latest code per mobile.
        String code = String.format("%06d", random.nextInt(1000000));
        state.codes.put(mobile + "|" + usage, new String[]{code, String.valueOf(state.now())});
        state.lastCodes.put(mobile, code);
        return ok(null, "验证码已发送");
    }

    /** Checks and uses up the code issued for this mobile and usage. */
    private void checkCode(String mobile, String usage, String code) {
        String[] c = state.codes.get(mobile + "|" + usage);
        if (c == null || !c[0].equals(code) || state.now() - Long.parseLong(c[1]) > config.get("smsCodeSeconds").getAsLong())
            throw fail("验证码错误或已过期");
        state.codes.remove(mobile + "|" + usage);
    }

    private JsonObject signup(Req r) {
        String mobile = mobile(r), username = r.str("username").isEmpty() ? mobile : r.str("username");
        String password = need(r, "password", "请输入登录密码"), pay = need(r, "paypassword", "请输入支付密码");
        if (state.byLogin(mobile) != null || state.byLogin(username) != null) throw fail("该手机号已注册");
        User referee = null;
        if (!r.str("RefereeUser").isEmpty() && (referee = state.byLogin(r.str("RefereeUser"))) == null) throw fail("推荐人不存在");
        checkCode(mobile, "register", r.str("code"));
        User u = new User();
        u.id = state.users.size() + 1;
        u.username = username;
        u.mobile = mobile;
        u.password = password;
        u.payPassword = pay;
        u.referee = referee == null ? "" : referee.mobile;
        u.createdAt = state.now();
        for (JsonElement t : config.getAsJsonArray("signupTickets")) {
            JsonObject ticket = t.getAsJsonObject().deepCopy();
            ticket.addProperty("created_at", u.createdAt);
            ticket.addProperty("used", "1");
            u.tickets.add(ticket);
        }
        state.users.add(u);
        JsonObject data = new JsonObject();
        data.addProperty("member_id", u.id);
        return ok(data, "注册成功");
    }

    private JsonObject login(Req r) {
        User u = state.byLogin(r.str("username"));
        if (u == null || !u.password.equals(r.str("password"))) throw fail("用户名或密码错误");
        return ok(loginInfo(u), "登录成功");
    }

    /** The user login service (JiluApiService): form fields loginname and userpwd; replies with the user. */
    private JsonObject userAppLogin(Req r) {
        User u = state.byLogin(r.str("loginname"));
        if (u == null || !u.password.equals(r.str("userpwd"))) throw fail("用户名或密码错误");
        return ok(state.view(u), "登录成功");
    }

    private JsonObject resetPassword(Req r) {
        User u = state.byLogin(mobile(r));
        if (u == null) throw fail("该手机号未注册");
        String password = need(r, "password", "请输入新密码");
        checkCode(u.mobile, "up-pwd", r.str("code"));
        u.password = password;
        return ok(loginInfo(u), "重置成功");
    }

    private JsonObject newPassword(Req r) {
        User u = auth(r);
        if (!u.password.equals(r.str("password"))) throw fail("原密码错误");
        u.password = need(r, "newpassword", "请输入新密码");
        return ok(null, "修改成功");
    }

    private JsonObject resetPayPassword(Req r) {
        User u = auth(r);
        if (!mobile(r).equals(u.mobile)) throw fail("手机号与账号不符");
        String pay = need(r, "paypassword", "请输入支付密码");
        if (!pay.equals(r.str("repaypassword"))) throw fail("两次支付密码不一致");
        checkCode(u.mobile, "up-pwd", r.str("code"));
        u.payPassword = pay;
        return ok(null, "支付密码设置成功");
    }

    private JsonObject updateUser(Req r) {
        User u = auth(r);
        String gender = r.str("gender");
        if (!gender.isEmpty() && !gender.matches("[012]")) throw fail("性别错误");
        if (!r.str("nickname").isEmpty()) u.nickname = r.str("nickname");
        if (!gender.isEmpty()) u.gender = gender;
        if (r.files.containsKey("head_portrait")) u.headPortrait = server.save(r.files.get("head_portrait"));
        return ok(state.view(u), "修改成功");
    }

    private JsonObject updateLevel(Req r) {
        User u = auth(r);
        state.checkPayPassword(u, r.str("password"));
        if (toInt(r.str("level"), -1) != u.userLevel) throw fail("等级信息已变化,请刷新后重试");
        JsonArray levels = config.getAsJsonArray("levelActivation");
        if (u.userLevel >= levels.size()) throw fail("已是最高等级");
        int need = levels.get(u.userLevel).getAsInt();
        if (u.activation < need) throw fail("活跃度不足,升级到LV." + (u.userLevel + 1) + "需要活跃度" + need);
        u.userLevel++;
        return ok(null, "升级成功,当前等级LV." + u.userLevel);
    }

    private JsonObject faceIdentity(Req r) {
        User u = auth(r);
        if (u.identityLevel == 1) throw fail("已完成实名认证");
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(r.str("Base64Image").replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) throw fail("未检测到人脸图片");
        u.identityLevel = 1;
        User referee = u.referee.isEmpty() ? null : state.byLogin(u.referee);
        if (referee != null) state.change(referee, 2, config.get("referralReward").getAsInt(), "邀请奖励:" + u.username + "实名认证");
        return ok(null, "认证成功");
    }

    // ---- team and rankings

    private JsonObject teamList(Req r) {
        User u = auth(r);
        String kind = r.str("kind");
        if (!kind.matches("enroll(true|false)?")) throw fail("类型错误");
        List<JsonObject> list = new ArrayList<>();
        for (User c : state.team(u))
            if (kind.equals("enroll") || (c.identityLevel == 1) == kind.equals("enrolltrue")) list.add(state.view(c));
        return ok(State.page(list, r.str("page"), r.str("pagesize"), 20, false), "");
    }

    private JsonObject rankList(Req r) {
        auth(r);
        String field = null;
        for (String f : new String[]{"activation", "teamActivation", "partofActivation", "enrollPeopleNum", "teamPeopleNum", "userLevel"})
            if (f.equalsIgnoreCase(r.str("orderbykind"))) field = f;
        if (field == null) throw fail("排序类型错误");
        String key = field;
        List<JsonObject> list = new ArrayList<>();
        for (User c : state.users) list.add(state.view(c));
        list.sort(Comparator.comparingInt((JsonObject o) -> -o.get(key).getAsInt()).thenComparingInt(o -> o.get("id").getAsInt()));
        return ok(State.page(list, r.str("page"), "", 20, false), "");
    }

    // ---- balances

    private JsonObject accountList(Req r) {
        User u = auth(r);
        String type = r.str("type");
        if (!type.matches("[123]")) throw fail("类型错误");
        state.settle(u);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : u.records) if (rec.get("type").getAsString().equals(type)) list.add(rec);
        return ok(State.page(list, r.str("page"), r.str("pagesize"), 20, true), "");
    }

    private JsonObject transfer(Req r) {
        User u = auth(r);
        state.checkPayPassword(u, r.str("password"));
        int n = toInt(r.str("number"), 0);
        if (n <= 0 || !r.str("number").matches("\\d+")) throw fail("转账数量错误");
        User to = state.byLogin(r.str("tousername"));
        if (to == null) throw fail("对方账号不存在");
        if (to == u) throw fail("不能转给自己");
        state.settle(u);
        if (u.integral < n) throw fail("可用椰壳不足");
        String remark = r.str("Remark").isEmpty() ? "" : " (" + r.str("Remark") + ")";
        state.change(u, 1, -n, "转出给" + to.username + remark);
        state.change(to, 1, n, "转入自" + u.username + remark);
        return ok(null, "转账成功");
    }

    // ---- tasks and vouchers

    private JsonObject task(int id) {
        for (JsonElement t : tasks) if (t.getAsJsonObject().get("id").getAsInt() == id) return t.getAsJsonObject();
        throw fail("任务不存在");
    }

    private static int active(User u, JsonObject task) {
        int n = 0;
        for (Hold h : u.holds) if (h.task == task && h.days < task.get("day").getAsInt()) n++;
        return n;
    }

    /** The tasks on offer; maxNum is how many more this user may claim, releasedAll what they released to the user. */
    private JsonObject taskList(Req r) {
        User u = auth(r);
        state.settle(u);
        JsonArray out = new JsonArray();
        for (JsonElement t : tasks) {
            JsonObject o = t.getAsJsonObject().deepCopy();
            int released = 0;
            for (Hold h : u.holds) if (h.task == t) released += h.amount;
            o.addProperty("maxNum", o.get("maxNum").getAsInt() - active(u, t.getAsJsonObject()));
            o.addProperty("releasedAll", String.valueOf(released));
            out.add(o);
        }
        return ok(out, "");
    }

    private JsonObject claimTask(Req r) {
        User u = auth(r);
        state.checkPayPassword(u, r.str("password"));
        JsonObject task = task(toInt(r.str("assigmentid"), -1));
        String title = task.get("appShowTitle").getAsString();
        if (active(u, task) >= task.get("maxNum").getAsInt()) throw fail("最多持有" + task.get("maxNum").getAsInt() + "个" + title);
        state.settle(u);
        int price = (int) Double.parseDouble(task.get("priceIntegral").getAsString());
        JsonObject voucher = null;
        for (JsonObject t : u.tickets) if (voucher == null && price > 0 && "1".equals(t.get("used").getAsString())) voucher = t;
        int off = voucher == null ? 0 : Math.min(price, voucher.get("amount").getAsInt());
        if (u.integral < price - off) throw fail("可用椰壳不足,需要" + (price - off) + "椰壳");
        if (voucher != null) voucher.addProperty("used", "0");
        if (price - off > 0) state.change(u, 1, off - price, "兑换任务:" + title);
        state.change(u, 3, task.get("activation").getAsInt(), "领取任务:" + title);
        Hold h = new Hold();
        h.task = task;
        h.at = state.now();
        u.holds.add(h);
        state.settle(u);
        return ok(null, off > 0 ? "领取成功,兑换券抵扣" + off + "椰壳" : "领取成功");
    }

    private JsonObject depositry(Req r) {
        User u = auth(r);
        state.settle(u);
        JsonArray out = new JsonArray();
        for (Hold h : u.holds) {
            JsonObject o = h.task.deepCopy();
            o.addProperty("countAmount", h.amount);
            o.addProperty("countDay", h.days);
            o.addProperty("created_at", h.at);
            out.add(o);
        }
        return ok(out, "");
    }

    /** kind 1: today's ad tasks, kind 2: today's check-ins; status 1 = done. */
    private JsonObject myTasks(Req r) {
        User u = auth(r);
        String day = state.today();
        JsonArray out = new JsonArray();
        if (r.str("kind").equals("1")) {
            int done = doneAds(u);
            for (JsonElement a : ads) {
                JsonObject ad = a.getAsJsonObject();
                if (!ad.get("task").getAsBoolean()) continue;
                boolean finished = state.ads.getOrDefault(u.id + "|" + day + "|" + ad.get("id").getAsString(), 0) == 2;
                JsonObject o = new JsonObject();
                o.add("id", ad.get("id"));
                o.add("sort", ad.get("sort"));
                o.addProperty("status", finished ? 1 : 0);
                o.addProperty("ignoreState", !finished && done >= config.get("adDailyLimit").getAsInt() ? 1 : 0);
                out.add(o);
            }
        } else if (r.str("kind").equals("2")) {
            for (JsonElement w : windows) {
                JsonObject o = w.getAsJsonObject().deepCopy();
                o.addProperty("status", state.checkins.contains(u.id + "|" + day + "|" + o.get("id").getAsString()) ? 1 : 0);
                out.add(o);
            }
        } else throw fail("任务类型错误");
        return ok(out, "");
    }

    // ---- check-ins

    private JsonObject clockIn(Req r) {
        User u = auth(r);
        JsonObject w = null;
        for (JsonElement e : windows) if (e.getAsJsonObject().get("id").getAsString().equals(r.str("orderId"))) w = e.getAsJsonObject();
        if (w == null) throw fail("打卡项目不存在");
        int now = state.secondOfDay();
        if (now < w.get("fromTime").getAsInt() || now >= w.get("toTime").getAsInt()) throw fail("不在打卡时间内");
        String key = u.id + "|" + state.today() + "|" + w.get("id").getAsString();
        if (!state.checkins.add(key)) throw fail("您已打卡");
        state.change(u, 3, w.get("activation").getAsInt(), "打卡:" + w.get("name").getAsString());
        return ok(null, "打卡成功");
    }

    // ---- ads

    private JsonObject startAd(Req r) {
        for (JsonElement a : ads) if (a.getAsJsonObject().has("satrtAdv")) return ok(a, "");
        throw fail("暂无广告");
    }

    private JsonObject advAll(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement a : ads)
            if (r.str("description").isEmpty() || a.getAsJsonObject().get("description").getAsString().equals(r.str("description"))) out.add(a);
        return ok(out, "");
    }

    private int doneAds(User u) {
        int n = 0;
        String prefix = u.id + "|" + state.today() + "|";
        for (Map.Entry<String, Integer> e : state.ads.entrySet()) if (e.getKey().startsWith(prefix) && e.getValue() == 2) n++;
        return n;
    }

    /** The task ad the request names (orderId), or the first one not yet done today. */
    private JsonObject taskAd(User u, Req r) {
        for (JsonElement a : ads) {
            JsonObject ad = a.getAsJsonObject();
            if (!ad.get("task").getAsBoolean()) continue;
            String id = ad.get("id").getAsString();
            if (r.str("orderId").isEmpty() ? state.ads.getOrDefault(u.id + "|" + state.today() + "|" + id, 0) != 2 : id.equals(r.str("orderId")))
                return ad;
        }
        throw fail(r.str("orderId").isEmpty() ? "今日广告任务已完成" : "广告不存在");
    }

    private JsonObject adClick(Req r) {
        User u = auth(r);
        JsonObject ad = taskAd(u, r);
        String key = u.id + "|" + state.today() + "|" + ad.get("id").getAsString();
        if (state.ads.getOrDefault(key, 0) == 2) throw fail("你已完成该广告");
        if (doneAds(u) >= config.get("adDailyLimit").getAsInt()) throw fail("今日广告任务已完成");
        state.ads.put(key, 1);
        return ok(ad, "开始观看广告");
    }

    private JsonObject adClickEnd(Req r) {
        User u = auth(r);
        JsonObject ad = taskAd(u, r);
        String key = u.id + "|" + state.today() + "|" + ad.get("id").getAsString();
        int s = state.ads.getOrDefault(key, 0);
        if (s == 2) throw fail("你已完成该广告");
        if (s != 1) throw fail("请先开始观看广告");
        state.ads.put(key, 2);
        int reward = ad.get("reward").getAsInt();
        state.change(u, 1, reward, "观看广告:" + ad.get("title").getAsString());
        state.change(u, 3, ad.get("activation").getAsInt(), "观看广告:" + ad.get("title").getAsString());
        return ok(null, "广告任务完成,获得" + reward + "椰壳");
    }

    // ---- pay info

    private JsonObject updatePay(Req r) {
        User u = auth(r);
        state.checkPayPassword(u, r.str("paypassword"));
        need(r, "RealName", "请输入真实姓名");
        for (String k : new String[]{"RealName", "AliPay", "WXPay", "BanKCard", "BankName"})
            if (!r.str(k).isEmpty()) u.payment.addProperty(k, r.str(k));
        for (String k : new String[]{"ImgAliUrl", "ImgWxUrl"})
            if (r.files.containsKey(k)) u.payment.addProperty(k, server.save(r.files.get(k)));
        return ok(u.payment, "保存成功");
    }

    // ---- news, weather, version

    private JsonObject newsIndex(Req r) {
        boolean known = false;
        for (JsonElement t : news.getAsJsonArray("types")) known |= t.getAsJsonObject().get("ID").getAsString().equals(r.str("NewsID"));
        if (!known) throw fail("资讯类型不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement n : news.getAsJsonArray("items"))
            if (n.getAsJsonObject().get("NewsID").getAsString().equals(r.str("NewsID"))) list.add(n.getAsJsonObject());
        list.sort(Comparator.comparing((JsonObject o) -> o.get("lmodify").getAsString()).reversed());
        return ok(State.page(list, r.str("page"), r.str("pageSize"), 20, false), "");
    }

    /** The next needday hours (24 unless told) for the area, city or province, from its hour-of-day profile. */
    private JsonObject weather(Req r) {
        auth(r);
        JsonObject profile = null;
        for (String place : new String[]{r.str("area"), r.str("city"), r.str("prov")}) {
            String name = place.replaceAll("(市|区|县|省)$", "");
            if (profile == null && !name.isEmpty()) for (String k : weather.keySet()) if (!k.startsWith("_") && name.contains(k)) profile = weather.getAsJsonObject(k);
        }
        if (profile == null) profile = weather.getAsJsonObject("default");
        int hours = Math.min(168, Math.max(1, toInt(r.str("needday"), 24)));
        LocalDateTime t = LocalDateTime.now(state.clock).withMinute(0).withSecond(0).withNano(0);
        JsonArray list = new JsonArray();
        for (int i = 0; i < hours; i++, t = t.plusHours(1)) {
            JsonObject h = new JsonObject();
            h.addProperty("time", t.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm")));
            h.add("temperature", profile.getAsJsonArray("temperature").get(t.getHour()));
            h.add("weather_code", profile.getAsJsonArray("weather_code").get(t.getHour()));
            h.add("wind_direction", profile.get("wind_direction"));
            h.add("wind_power", profile.get("wind_power"));
            list.add(h);
        }
        JsonObject data = new JsonObject();
        data.addProperty("city", r.str("city"));
        data.add("hour", list);
        return ok(data, "");
    }

    /** 200 with the latest version when the sent one is older; 422 "already latest" (still with the info) otherwise. */
    private JsonObject updateVersion(Req r) {
        if (!version.get("appType").getAsString().equals(r.header("app-type"))) throw fail("不支持的应用类型");
        String[] a = r.header("version").split("\\."), b = version.get("version").getAsString().split("\\.");
        int cmp = 0;
        for (int i = 0; cmp == 0 && i < Math.max(a.length, b.length); i++)
            cmp = Integer.compare(i < a.length ? toInt(a[i], 0) : 0, i < b.length ? toInt(b[i], 0) : 0);
        JsonObject info = version.deepCopy();
        info.remove("_about");
        return cmp < 0 ? ok(info, "发现新版本") : reply(422, false, "已经是最新版本", info);
    }
}
