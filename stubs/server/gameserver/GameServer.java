/*
 * Stand-in for the game's server: a plain HTTP server (JDK HttpServer) answering every endpoint
 * the app calls, in the envelope {code, msg, data} its caller parses, from stubs/server/data.
 * CustomApiResult callers need code 200; ApiResult and AppCustomApiResult callers need code 0;
 * a failure is code 500 with a msg (40118 = login expired).
 *
 * Shapes of the beans that are missing from src/main (field names as the callers read them):
 *   HomePageData {bannerList: [BannerListBean], simulatorList: [SimulatorListBean] (first entry "更多"),
 *     recentUpdatesGameList: [GameInfos], gameModularList: [GameModularListBean], gameTypeList: [GameTypeListBean]
 *     (first entry is the recommendation tab)}
 *   BannerListBean {id, bannerUrl, jumpType, param}   (IAdJumpProtocol fields under their own names)
 *   SimulatorListBean {simulatorName, simulatorIcon, remark}
 *   GameModularListBean {modularId, modularTitle, modularIcon, modularGridDisplayNum, modularVerticalNum,
 *     lmGameList: [GameInfos], advertisement: AdBean (may be absent), inModularAdv: [AdBean] (never null)}
 *   GameTypeListBean {id, typeName}
 *   UserInfo {accessToken, refreshToken, userKey, memberInfo: MemberInfoBean}
 *   UserInfo.MemberInfoBean {id, userAccount (absent for the device user), userCode, isVip (0 = not VIP),
 *     vipCloseTime ("yyyy-MM-dd HH:mm:ss", absent unless VIP), createTime}
 *   appinfo {updateCode (String), channelCode, updateContent, isUpdate (Int), updatePath}
 *   BiosBean {version, biosUrl}
 *   ConfigBean {configKey, configValue}
 *   VipGoods {id, type, goodsName, goodsAmount (Double), goodsOriginalPrice, goodsLabel (may be absent),
 *     goodsColor, sort, vipDays}
 *   H5GoodsOrderInfo {outTradeNo, response (HTML form for Alipay, page URL for WeChat)}
 *   TmpData {data}: vipPageSummary/save answers {code:200, data:"<vipPageId>"}, read whole as TmpData
 *   NotifyMessage {id, title, content (HTML), imgUrl, createTime, jumpType, param}
 *   PageInfo: paging counts pages from 1 (page < 1 is an error); a page shorter than limit is the last.
 *   getMobileQuitGameManageList answers a list of GameExitRecommendBean (the list
 *     DialogGameExitRecommend reads), not MameShareViewModel's GamePageData.
 */
package gameserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class GameServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int OK = 0, OK200 = 200;

    /** One request as it arrived: params hold the query, form fields and top-level JSON body fields. */
    public record Request(String method, String path, Map<String, String> params, String body, Map<String, String> headers) {}

    static final class Fail extends Exception {
        final int code;

        Fail(String msg) {
            this(500, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Call {
        final Request request;

        Call(Request request) {
            this.request = request;
        }

        String str(String name) {
            return request.params.getOrDefault(name, "");
        }

        String need(String name) throws Fail {
            String v = str(name);
            if (v.isEmpty()) throw new Fail("缺少参数: " + name);
            return v;
        }

        int intParam(String name, int absent) throws Fail {
            String v = str(name);
            try {
                return v.isEmpty() ? absent : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数错误: " + name + "=" + v);
            }
        }
    }

    private interface Handler {
        Object answer(Call call) throws Fail;
    }

    private record Route(int ok, Handler handler) {}

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Catalog catalog;
    private final Members members = new Members();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Request> received = new CopyOnWriteArrayList<>();
    private int vipPages;

    private GameServer(Path dataDir, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        catalog = new Catalog(dataDir, baseUrl);
        addRoutes();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "game-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Binds 127.0.0.1 on a free port with the data in stubs/server/data (relative to the working directory). */
    public static GameServer start() throws IOException {
        return start(Path.of("stubs", "server", "data"), 0);
    }

    public static GameServer start(Path dataDir, int port) throws IOException {
        return new GameServer(dataDir, port);
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Requests that reached path (e.g. "/mobile/gameStart/saveGameStart"), oldest first. */
    public List<Request> received(String path) {
        return received.stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    /** The last sign-in code issued for account by getUserSMS, or null. */
    public String smsCode(String account) {
        return members.lastCode(account);
    }

    public boolean hasAccount(String account) {
        return members.hasAccount(account);
    }

    /** Test hook: makes the signed-up account VIP for 31 days. */
    public void makeVip(String account) {
        members.makeVip(account, 31);
    }

    /** Test hook: the app version code the update check offers from now on (the data's own is 1). */
    public void offerVersion(int updateCode) {
        catalog.offerVersion(updateCode);
    }

    /** outTradeNo of every order placed, oldest first. */
    public List<String> orders() {
        return members.orderNumbers();
    }

    /** Test hook: marks the order paid and grants its account the goods' VIP days. */
    public void markOrderPaid(String outTradeNo) {
        members.markPaid(outTradeNo);
    }

    /** Test hook: the data's first promotion also answers for appName (null: only for its own app name). */
    public void promote(String appName) {
        catalog.promotedApp = appName;
    }

    /** Test hook: while on, getMobileShowAdv has no ad of any type. */
    public void withholdAds(boolean on) {
        catalog.adsWithheld = on;
    }

    public static void main(String[] args) throws Exception {
        GameServer server = start(Path.of(args.length > 1 ? args[1] : "stubs/server/data"), args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        new CountDownLatch(1).await();
    }

    private void route(String path, int ok, Handler handler) {
        routes.put(path, new Route(ok, handler));
    }

    private void addRoutes() {
        // games (ApiResult; getGameDetail and getGamePackage* as noted)
        route("/mobile/game/getMobileIndex", OK, c -> {
            if (c.intParam("type", 1) != 1) throw new Fail("首页类型不存在");
            return catalog.home();
        });
        route("/mobile/game/getGameList", OK, c -> Catalog.page(catalog.search(c.str("gameName"), c.str("simulatorName")), c));
        route("/mobile/gameType/getTypeGameList", OK, c -> Catalog.page(catalog.byType(c.intParam("gameTypeId", -1)), c));
        route("/mobile/game/getRecentUpdatesGames", OK, c -> Catalog.page(catalog.recent(), c));
        route("/mobile/lmGameModular/getIndexModularGameByModularId", OK,
                c -> Catalog.page(catalog.moduleGames(catalog.module(c.intParam("id", -1))), c));
        route("/mobile/game/getGameDetail", OK, c -> catalog.game(c.intParam("gameId", -1)));
        route("/mobile/game/getGameDeatilList", OK, c -> catalog.byRoms(c.str("gameRooms")));
        route("/mobile/game/getGameHotSearch", OK, c -> catalog.hotSearch());
        route("/mobile/game/getGamePackageAndImgInfo", OK200, c -> catalog.promotionInfo(c.need("appName")));
        route("/mobile/game/getGamePackageInfo", OK200, c -> catalog.packageGame(c.need("appName")));
        route("/mobile/gameRecommend/getMobileGameRecommendList", OK, c -> Catalog.page(catalog.byIds(catalog.promo.getAsJsonArray("recommend")), c));
        route("/mobile/quitGameManage/getMobileQuitGameManageList", OK, c -> Catalog.page(catalog.quitList(c.intParam("gameId", -1)), c));
        // ads (CustomApiResult), messages, config, bios, version
        route("/mobile/advertisement/getMobileShowAdv", OK200, c -> catalog.showAd(c.intParam("type", -1), c.str("os")));
        route("/mobile/message/getMobileMessageList", OK, c -> Catalog.page(catalog.messages(), c));
        route("/mobile/message/getMessageUpdateTime", OK, c -> catalog.lastMessageId());
        route("/mobile/lmconfig/getMobileConfigValue", OK, c -> catalog.config(c.need("configKey")));
        route("/mobile/bios/getBiosInfo", OK, c -> catalog.bios());
        route("/mobile/lmVersion/getUpdateVersionRegisterChannelCode", OK,
                c -> catalog.version(c.intParam("type", 1), c.request.headers.getOrDefault("registerchannelcode", "")));
        // members (CustomApiResult, getUserSMS ApiResult)
        route("/mobile/member/getUserSMS", OK, c -> members.smsCode(c.str("account")));
        route("/mobile/member/loginByPwd", OK200, c -> members.loginByCode(c.str("account"), c.str("userSMS"), c.str("userCode")));
        route("/mobile/member/loginByUserCode", OK200, c -> members.loginByDevice(c.str("userCode")));
        route("/mobile/member/info", OK200, c -> members.info(c.str("account"), c.str("userCode")));
        route("/mobile/member/checkToken", OK200, c -> members.checkToken(
                c.str("accessToken").isEmpty() ? c.request.headers.getOrDefault("accesstoken", "") : c.str("accessToken")));
        route("/mobile/memeber/addUserVip", OK200, c -> {
            throw new Fail("观看次数已达上限");
        });
        route("/mobile/memeber/updateUserStatus", OK200, c -> members.cancel(c.need("account")));
        // goods and pay
        route("/mobile/lmGoods/getMobileGoodsList", OK, c -> catalog.goods(c.intParam("type", 1)));
        route("/mobile/vipPageSummary/save", OK200, c -> {
            synchronized (this) {
                return String.valueOf(++vipPages);
            }
        });
        route("/mobile/pay/aliPay/v1", OK, c -> pay(c, true));
        route("/mobile/pay/weChatPay/v1", OK, c -> pay(c, false));
        route("/mobile/order/getUserOrderStatus", OK, c -> members.orderPaid(c.need("outTradeNo")));
        // posts kept for tests (see received)
        for (String path : List.of("/mobile/feedback/save", "/mobile/advertisement/saveAdvClickSummary", "/mobile/banner/saveBannerClick",
                "/mobile/appPackageSummary/save", "/mobile/gameDwonload/saveMyLocalGame", "/mobile/gameStart/saveGameStart",
                "/mobile/gameTimeSummary/saveGameTime")) {
            route(path, OK, c -> true);
        }
    }

    private JsonObject pay(Call c, boolean alipay) throws Fail {
        JsonObject goods = catalog.goodsById(c.need("goodsId"));
        String no = members.newOrder(c.str("userAccount"), goods.get("vipDays").getAsInt());
        String page = baseUrl + "h5pay/" + no;
        JsonObject order = new JsonObject();
        order.addProperty("outTradeNo", no);
        order.addProperty("response", alipay
                ? "<html><body><form action=\"" + page + "\" method=\"get\"></form><script>document.forms[0].submit();</script></body></html>"
                : page);
        return order;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request request = parse(ex);
            received.add(request);
            String path = request.path;
            if (path.startsWith("/img/")) {
                Downloads.send(ex, "image/png", catalog.png());
            } else if (path.startsWith("/files/")) {
                byte[] file = file(path.substring("/files/".length()));
                if (file == null) {
                    reply(ex, 404, "text/plain", ("no file " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    Downloads.send(ex, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/zip", file);
                }
            } else if (path.startsWith("/h5pay/")) {
                String no = path.substring("/h5pay/".length());
                String state;
                try {
                    state = members.orderPaid(no) ? "已支付" : "未支付";
                } catch (Fail f) {
                    state = f.getMessage();
                }
                reply(ex, 200, "text/html;charset=utf-8",
                        ("<html><body><p>订单 " + no + "：" + state + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                Route route = routes.get(path);
                JsonObject envelope = new JsonObject();
                int status = 200;
                if (route == null) {
                    status = 404;
                    envelope.addProperty("code", 404);
                    envelope.addProperty("msg", "没有这个接口: " + path);
                } else {
                    try {
                        Object data = route.handler.answer(new Call(request));
                        envelope.addProperty("code", route.ok);
                        envelope.addProperty("msg", "成功");
                        envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                    } catch (Fail f) {
                        envelope.addProperty("code", f.code);
                        envelope.addProperty("msg", f.getMessage());
                    }
                }
                reply(ex, status, "application/json;charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private byte[] file(String name) {
        if (name.startsWith("roms/") && name.endsWith(".zip")) return catalog.romZip(name.substring(5, name.length() - 4));
        if (name.startsWith("xml/") && name.endsWith(".zip")) return catalog.profileZip(name.substring(4, name.length() - 4));
        if (name.equals("bios/" + catalog.biosFile())) return catalog.biosZip;
        if (name.startsWith("apk/") && catalog.isApk(name.substring(4))) return catalog.apk(name.substring(4));
        return null;
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Request parse(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.trim().startsWith("{")) {
            try {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                json.entrySet().forEach(e -> {
                    if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                });
            } catch (RuntimeException ignored) {
                // not JSON after all: kept as the raw body only
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            form(body, params);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        return new Request(ex.getRequestMethod(), path, Collections.unmodifiableMap(params), body, Collections.unmodifiableMap(headers));
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
