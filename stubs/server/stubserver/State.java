// Stand-in for the app's server: its stored state (accounts, tokens, SMS codes, balances and their
// records, teams, held tasks, vouchers, ad and check-in progress) and the rules computed from it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    /** A refusal: the reply carries this code, status false and the message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Fail fail(String message) {
        return new Fail(422, message);
    }

    static final class User {
        int id;
        String username, mobile, password, payPassword, referee = "", nickname = "", gender = "0", headPortrait = "";
        int userLevel, identityLevel, integral, rewardIntegral, activation;
        long createdAt;
        final List<JsonObject> records = new ArrayList<>();   // balance changes, newest last
        final List<JsonObject> tickets = new ArrayList<>();   // vouchers
        final List<Hold> holds = new ArrayList<>();           // claimed tasks
        final List<JsonObject> releases = new ArrayList<>();  // release records of held tasks
        final JsonObject payment = new JsonObject();
    }

    /** A claimed task releasing totalAmount over day days, one share per day from the claim on. */
    static final class Hold {
        JsonObject task;
        long at;
        int days, amount;
    }

    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();     // mobile|usage -> {code, issued second}
    final Map<String, String> lastCodes = new HashMap<>();   // mobile -> latest code of any usage
    final Map<String, Integer> ads = new HashMap<>();        // user|day|ad -> 1 started, 2 done
    final Set<String> checkins = new HashSet<>();            // user|day|window
    volatile Clock clock = Clock.systemDefaultZone();

    long now() {
        return clock.millis() / 1000;
    }

    String today() {
        return LocalDate.now(clock).toString();
    }

    int secondOfDay() {
        return LocalTime.now(clock).toSecondOfDay();
    }

    synchronized String lastCode(String mobile, String usage) {
        if (usage == null) return lastCodes.get(mobile);
        String[] c = codes.get(mobile + "|" + usage);
        return c == null ? null : c[0];
    }

    /** The account whose username or mobile is {@code login}, or null. */
    User byLogin(String login) {
        for (User u : users) if (u.username.equals(login) || u.mobile.equals(login)) return u;
        return null;
    }

    /** Changes a balance (1 available, 2 reward, 3 activation) and records it. */
    void change(User u, int type, int amount, String what) {
        if (type == 1) u.integral += amount;
        else if (type == 2) u.rewardIntegral += amount;
        else u.activation += amount;
        JsonObject r = new JsonObject();
        r.addProperty("type", type);
        r.addProperty("changeMold", what);
        r.addProperty("changeMoney", (amount > 0 ? "+" : "") + amount);
        r.addProperty("created_at", now());
        u.records.add(r);
    }

    void checkPayPassword(User u, String password) {
        if (!u.payPassword.equals(password)) throw fail("支付密码错误");
    }

    /** Releases the shares of the user's held tasks that have come due. */
    void settle(User u) {
        for (Hold h : u.holds) {
            int day = h.task.get("day").getAsInt(), total = h.task.get("totalAmount").getAsInt();
            long due = Math.min(day, (now() - h.at) / 86400 + 1);
            while (h.days < due) {
                int share = total / day + (h.days == day - 1 ? total % day : 0);
                h.days++;
                h.amount += share;
                String title = h.task.get("appShowTitle").getAsString();
                change(u, 1, share, "任务释放:" + title);
                JsonObject r = new JsonObject();
                r.addProperty("appShowTitle", title + " 第" + h.days + "天释放" + share + "椰壳");
                r.add("imgUrl", h.task.get("imgUrl"));
                r.addProperty("created_at", h.at + (h.days - 1) * 86400L);
                u.releases.add(r);
            }
        }
    }

    List<User> children(User u) {
        List<User> list = new ArrayList<>();
        for (User c : users) if (c.referee.equals(u.mobile)) list.add(c);
        return list;
    }

    /** Everyone below the user through referrer links. */
    List<User> team(User u) {
        List<User> list = new ArrayList<>();
        Deque<User> todo = new ArrayDeque<>(children(u));
        while (!todo.isEmpty()) {
            User c = todo.poll();
            list.add(c);
            todo.addAll(children(c));
        }
        return list;
    }

    int teamActivation(User u) {
        int sum = 0;
        for (User c : team(u)) sum += c.activation;
        return sum;
    }

    /** The user as member/view, teamlist and orderbylist send it; team figures computed from the links. */
    JsonObject view(User u) {
        List<User> team = team(u);
        int verified = 0, biggest = 0, teamActivation = 0;
        for (User c : team) {
            verified += c.identityLevel == 1 ? 1 : 0;
            teamActivation += c.activation;
        }
        for (User c : children(u)) biggest = Math.max(biggest, c.activation + teamActivation(c));
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(u.id));
        o.addProperty("username", u.username);
        o.addProperty("mobile", u.mobile);
        o.addProperty("nickname", u.nickname);
        o.addProperty("gender", u.gender);
        o.addProperty("head_portrait", u.headPortrait);
        o.addProperty("refereeUser", u.referee);
        o.addProperty("userLevel", u.userLevel);
        o.addProperty("identityLevel", u.identityLevel);
        o.addProperty("password2", u.payPassword.isEmpty() ? 0 : 1);
        o.addProperty("integral", u.integral);
        o.addProperty("rewardIntegral", u.rewardIntegral);
        o.addProperty("activation", u.activation);
        o.addProperty("enrollPeopleNum", children(u).size());
        o.addProperty("teamPeopleNum", team.size());
        o.addProperty("teamActivePeopleNum", verified);
        o.addProperty("teamActivation", teamActivation);
        o.addProperty("partofActivation", teamActivation - biggest);
        o.addProperty("sharelink", sharelink(u));
        o.addProperty("created_at", u.createdAt);
        return o;
    }

    String base = "";

    String sharelink(User u) {
        return base + "share?RefereeUser=" + u.mobile;
    }

    /** One page (1-based) of a list, newest first when {@code reverse}. */
    static JsonArray page(List<JsonObject> list, String page, String size, int defaultSize, boolean reverse) {
        int p = Math.max(1, toInt(page, 1)), s = Math.max(1, toInt(size, defaultSize));
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * s; i < Math.min(list.size(), p * s); i++)
            out.add(list.get(reverse ? list.size() - 1 - i : i));
        return out;
    }

    static int toInt(String s, int dflt) {
        try {
            return s.isEmpty() ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
