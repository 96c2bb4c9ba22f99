/*
 * Stand-in for the game's server: accounts, sign-in codes, tokens and orders, kept in memory.
 * No SMS is sent and nothing is ever paid: every user is non-VIP and every order unpaid unless a
 * test calls GameServer.makeVip / GameServer.markOrderPaid.
 */
package gameserver;

import com.google.gson.JsonObject;

import gameserver.GameServer.Fail;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Members {
    /** Code LoginManager reads as an expired login. */
    static final int LOGIN_EXPIRED = 40118;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final class User {
        final int id;
        final String account;
        String userCode, vipCloseTime, accessToken, refreshToken, userKey;
        int isVip;
        final String createTime = LocalDateTime.now().format(TIME);

        User(int id, String account, String userCode) {
            this.id = id;
            this.account = account;
            this.userCode = userCode;
        }
    }

    private static final class Order {
        final String account;
        final int vipDays;
        boolean paid;

        Order(String account, int vipDays) {
            this.account = account;
            this.vipDays = vipDays;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> accounts = new HashMap<>(), devices = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int lastId, lastOrder;

    /** getUserSMS: a fresh 6-digit code for the account, returned instead of being texted. */
    synchronized String smsCode(String account) throws Fail {
        if (account.isEmpty()) throw new Fail("请输入手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, code);
        return code;
    }

    synchronized String lastCode(String account) {
        return codes.get(account);
    }

    /** loginByPwd: the code issued for this account signs in (registering on first use) and is used up. */
    synchronized JsonObject loginByCode(String account, String code, String userCode) throws Fail {
        if (account.isEmpty() || code.isEmpty() || !code.equals(codes.get(account))) throw new Fail("验证码错误");
        codes.remove(account);
        User u = accounts.computeIfAbsent(account, a -> new User(++lastId, a, userCode));
        u.userCode = userCode;
        return userInfo(u);
    }

    /** loginByUserCode: the device's own user (no account), created on first call. */
    synchronized JsonObject loginByDevice(String userCode) throws Fail {
        if (userCode.isEmpty()) throw new Fail("缺少设备码");
        return userInfo(devices.computeIfAbsent(userCode, c -> new User(++lastId, null, c)));
    }

    /** member/info: the stored member by account, or the device user when no account is given. */
    synchronized JsonObject info(String account, String userCode) throws Fail {
        User u = account.isEmpty() ? devices.get(userCode) : accounts.get(account);
        if (u == null) throw new Fail(LOGIN_EXPIRED, "登录已过期，请重新登录");
        return memberInfo(u);
    }

    synchronized boolean checkToken(String accessToken) {
        String token = accessToken.startsWith("Bearer") ? accessToken.substring("Bearer".length()).trim() : accessToken;
        for (Map<String, User> users : List.of(accounts, devices)) {
            for (User u : users.values()) if (token.equals(u.accessToken)) return true;
        }
        return false;
    }

    /** updateUserStatus: cancels the account; a later sign-in registers it anew. */
    synchronized boolean cancel(String account) throws Fail {
        if (accounts.remove(account) == null) throw new Fail("账号不存在");
        return true;
    }

    synchronized boolean hasAccount(String account) {
        return accounts.containsKey(account);
    }

    synchronized String newOrder(String account, int vipDays) {
        String no = String.format("SO%d%04d", System.currentTimeMillis(), ++lastOrder);
        orders.put(no, new Order(account, vipDays));
        return no;
    }

    synchronized boolean orderPaid(String outTradeNo) throws Fail {
        Order o = orders.get(outTradeNo);
        if (o == null) throw new Fail("订单不存在: " + outTradeNo);
        return o.paid;
    }

    synchronized List<String> orderNumbers() {
        return new ArrayList<>(orders.keySet());
    }

    synchronized void makeVip(String account, int days) {
        User u = accounts.get(account);
        if (u == null) throw new IllegalArgumentException("no such account: " + account);
        u.isVip = 1;
        u.vipCloseTime = LocalDateTime.now().plusDays(days).format(TIME);
    }

    synchronized void markPaid(String outTradeNo) {
        Order o = orders.get(outTradeNo);
        if (o == null) throw new IllegalArgumentException("no such order: " + outTradeNo);
        o.paid = true;
        if (accounts.containsKey(o.account)) makeVip(o.account, o.vipDays);
    }

    private JsonObject userInfo(User u) {
        u.accessToken = UUID.randomUUID().toString().replace("-", "");
        u.refreshToken = UUID.randomUUID().toString().replace("-", "");
        u.userKey = UUID.randomUUID().toString().replace("-", "");
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", u.accessToken);
        o.addProperty("refreshToken", u.refreshToken);
        o.addProperty("userKey", u.userKey);
        o.add("memberInfo", memberInfo(u));
        return o;
    }

    private static JsonObject memberInfo(User u) {
        JsonObject m = new JsonObject();
        m.addProperty("id", u.id);
        m.addProperty("userAccount", u.account);
        m.addProperty("userCode", u.userCode);
        m.addProperty("isVip", u.isVip);
        m.addProperty("vipCloseTime", u.vipCloseTime);
        m.addProperty("createTime", u.createTime);
        return m;
    }
}
