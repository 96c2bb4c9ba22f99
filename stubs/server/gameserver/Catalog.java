/*
 * Stand-in for the game's server: the catalogue read from stubs/server/data/*.json and the
 * answers computed from it (game lists with paging and filters, the home page, ads, messages,
 * goods, config values, BIOS and version info). Images and files are URLs on the stand-in.
 */
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import gameserver.GameServer.Call;
import gameserver.GameServer.Fail;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Catalog {
    final JsonObject catalog, promo, shop;
    private final String base;
    private final Map<Integer, JsonObject> games = new LinkedHashMap<>();
    private final Map<String, byte[]> romZips = new HashMap<>(), profileZips = new HashMap<>();
    private final Downloads downloads;
    volatile String promotedApp;
    volatile boolean adsWithheld;
    final byte[] biosZip;

    Catalog(Path dir, String base) {
        this.base = base;
        catalog = read(dir.resolve("catalog.json"));
        promo = read(dir.resolve("promo.json"));
        shop = read(dir.resolve("shop.json"));
        downloads = new Downloads(dir.resolve("files/pz"));
        for (JsonElement e : read(dir.resolve("games.json")).getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            String rom = g.get("rom").getAsString();
            JsonObject sim = find(catalog.getAsJsonArray("simulators"), "simulatorName", g.get("simulatorName").getAsString());
            romZips.put(rom, downloads.romZip(rom, sim.has("cardExt") ? sim.get("cardExt").getAsString() : null));
            profileZips.put(rom, downloads.profileZip(rom));
            games.put(g.get("gameId").getAsInt(), gameInfos(g, sim));
        }
        JsonObject bios = shop.getAsJsonObject("bios");
        List<String> biosRoms = new ArrayList<>();
        bios.getAsJsonArray("roms").forEach(r -> biosRoms.add(r.getAsString()));
        biosZip = downloads.biosZip(biosRoms);
    }

    private static JsonObject read(Path file) {
        try {
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String img(String name) {
        return base + "img/" + name + ".png";
    }

    /** A copy of o with the named fields turned from image names into URLs. */
    JsonObject withImages(JsonObject o, String... fields) {
        JsonObject c = o.deepCopy();
        for (String f : fields) if (c.has(f)) c.addProperty(f, img(c.get(f).getAsString()));
        return c;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** Expands a games.json entry into the GameInfos shape (com.dranonor.common.model.GameInfos). */
    private JsonObject gameInfos(JsonObject g, JsonObject sim) {
        JsonObject o = g.deepCopy();
        String rom = o.remove("rom").getAsString();
        int id = o.get("gameId").getAsInt();
        o.addProperty("gameRoom", base + "files/roms/" + rom + ".zip");
        o.addProperty("gameXml", base + "files/xml/" + rom + ".zip");
        o.addProperty("gameSize", romZips.get(rom).length);
        o.addProperty("gameIcon", img("icon-" + rom));
        List<String> shots = new ArrayList<>();
        for (int i = 1, n = o.remove("screenshots").getAsInt(); i <= n; i++) shots.add(img(rom + "-shot" + i));
        if (!shots.isEmpty()) o.addProperty("gameScreenshot", String.join(",", shots));
        List<String> labels = new ArrayList<>();
        o.remove("labels").getAsJsonArray().forEach(l -> labels.add(l.getAsString()));
        o.addProperty("gameLabel", String.join(",", labels));
        JsonObject type = find(catalog.getAsJsonArray("gameTypes"), "id", o.get("typeId").getAsString());
        o.addProperty("typeName", type.get("typeName").getAsString());
        if (sim.has("simulatorType")) {
            o.addProperty("simulatorType", sim.get("simulatorType").getAsString());
            o.addProperty("command", sim.get("command").getAsString());
            o.addProperty("simulatorFileList", rom + sim.get("cardExt").getAsString());
        }
        for (JsonElement e : o.getAsJsonArray("gameCheckPoint")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("gameId", id);
            c.addProperty("checkpointPicture", img(rom + "-" + c.get("configName").getAsString()));
            c.add("createTime", o.get("createTime"));
        }
        for (JsonElement e : o.getAsJsonArray("gameSkill")) {
            JsonObject role = e.getAsJsonObject();
            role.addProperty("game_id", id);
            role.addProperty("role_icon", img(rom + "-role" + role.get("id").getAsString()));
            role.add("create_time", o.get("createTime"));
            for (JsonElement s : role.getAsJsonArray("gameSkill")) {
                s.getAsJsonObject().add("gameRoleId", role.get("id"));
                s.getAsJsonObject().addProperty("skillPicture", img(rom + "-skill" + s.getAsJsonObject().get("id").getAsString()));
            }
        }
        o.addProperty("isMyGame", 0);
        o.addProperty("status", 1);
        o.addProperty("isThirdPartyPackage", false);
        return o;
    }

    // ---- games

    JsonObject game(int id) throws Fail {
        JsonObject g = games.get(id);
        if (g == null) throw new Fail("游戏不存在: " + id);
        return g.deepCopy();
    }

    private List<JsonObject> games(Predicate<JsonObject> filter) {
        return games.values().stream().filter(filter)
                .sorted(Comparator.comparingInt((JsonObject g) -> g.get("sort").getAsInt()).thenComparingInt(g -> g.get("gameId").getAsInt()))
                .collect(Collectors.toList());
    }

    /** getGameList: optional gameName (contains, any case) and simulatorName (a known emulator). */
    List<JsonObject> search(String name, String simulator) throws Fail {
        if (!simulator.isEmpty() && find(catalog.getAsJsonArray("simulators"), "simulatorName", simulator) == null) {
            throw new Fail("模拟器不存在: " + simulator);
        }
        String needle = name.toLowerCase(Locale.ROOT);
        return games(g -> g.get("gameName").getAsString().toLowerCase(Locale.ROOT).contains(needle)
                && (simulator.isEmpty() || g.get("simulatorName").getAsString().equals(simulator)));
    }

    List<JsonObject> byType(int typeId) throws Fail {
        if (find(catalog.getAsJsonArray("gameTypes"), "id", String.valueOf(typeId)) == null) throw new Fail("分类不存在: " + typeId);
        return games(g -> g.get("typeId").getAsInt() == typeId);
    }

    List<JsonObject> recent() {
        List<JsonObject> list = games(g -> true);
        list.sort(Comparator.comparing((JsonObject g) -> g.get("createTime").getAsString()).reversed());
        return list;
    }

    List<JsonObject> byIds(JsonArray ids) throws Fail {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) list.add(game(id.getAsInt()));
        return list;
    }

    JsonObject module(int id) throws Fail {
        JsonObject m = find(catalog.getAsJsonArray("modules"), "modularId", String.valueOf(id));
        if (m == null) throw new Fail("模块不存在: " + id);
        return m;
    }

    List<JsonObject> moduleGames(JsonObject module) throws Fail {
        List<JsonObject> list = byIds(module.getAsJsonArray("gameIds"));
        list.forEach(g -> {
            g.add("modularId", module.get("modularId"));
            g.add("modularTitle", module.get("modularTitle"));
        });
        return list;
    }

    /** getGameDeatilList: the known games among the comma-separated ROM names. */
    List<JsonObject> byRoms(String roms) {
        List<JsonObject> list = new ArrayList<>();
        for (String rom : roms.split(",")) {
            games.values().stream().filter(g -> g.get("gameRoom").getAsString().endsWith("/" + rom.trim() + ".zip"))
                    .findFirst().ifPresent(g -> list.add(g.deepCopy()));
        }
        return list;
    }

    List<String> hotSearch() {
        return games(g -> true).stream().limit(catalog.getAsJsonObject("home").get("hotSearchCount").getAsInt())
                .map(g -> g.get("gameName").getAsString()).collect(Collectors.toList());
    }

    /** One page (page counts from 1) of list. */
    static <T> List<T> page(List<T> list, Call call) throws Fail {
        int page = call.intParam("page", 1), limit = call.intParam("limit", 10);
        if (page < 1 || limit < 1) throw new Fail("分页参数错误: page=" + page + " limit=" + limit);
        long from = (long) (page - 1) * limit;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + limit)));
    }

    // ---- home page, ads, messages, promotion

    JsonObject ad(JsonElement id) {
        JsonObject a = find(promo.getAsJsonArray("ads"), "id", id.getAsString());
        return withImages(a, "advImg");
    }

    /** getMobileShowAdv: the first ad of the type (and os, if given). */
    JsonObject showAd(int type, String os) throws Fail {
        if (adsWithheld) throw new Fail("暂无广告");
        for (JsonElement e : promo.getAsJsonArray("ads")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("advType").getAsInt() == type && (os.isEmpty() || a.get("os").getAsString().equals(os))) {
                return withImages(a, "advImg");
            }
        }
        throw new Fail("暂无广告");
    }

    JsonObject home() throws Fail {
        JsonObject conf = catalog.getAsJsonObject("home");
        JsonObject h = new JsonObject();
        JsonArray banners = new JsonArray();
        promo.getAsJsonArray("banners").forEach(b -> banners.add(withImages(b.getAsJsonObject(), "bannerUrl")));
        h.add("bannerList", banners);
        JsonArray sims = new JsonArray();
        sims.add(withImages(conf.getAsJsonObject("moreSimulator"), "simulatorIcon"));
        for (JsonElement e : catalog.getAsJsonArray("simulators")) {
            JsonObject s = withImages(e.getAsJsonObject(), "simulatorIcon");
            List.of("simulatorType", "command", "cardExt").forEach(s::remove);
            sims.add(s);
        }
        h.add("simulatorList", sims);
        h.add("recentUpdatesGameList", array(recent().subList(0, Math.min(games.size(), conf.get("recentCount").getAsInt()))));
        JsonArray modules = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("modules")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject out = withImages(m, "modularIcon");
            out.remove("gameIds");
            out.remove("advertisementId");
            out.remove("inModularAdvIds");
            out.add("lmGameList", array(moduleGames(m)));
            if (m.has("advertisementId")) out.add("advertisement", ad(m.get("advertisementId")));
            JsonArray tiles = new JsonArray();
            m.getAsJsonArray("inModularAdvIds").forEach(id -> tiles.add(ad(id)));
            out.add("inModularAdv", tiles);
            modules.add(out);
        }
        h.add("gameModularList", modules);
        JsonArray tabs = new JsonArray();
        tabs.add(conf.get("firstTab"));
        catalog.getAsJsonArray("gameTypes").forEach(tabs::add);
        h.add("gameTypeList", tabs);
        return h;
    }

    /** getMobileQuitGameManageList: the exit list for a known game, less the entry that leads back to it. */
    List<JsonObject> quitList(int gameId) throws Fail {
        game(gameId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : promo.getAsJsonArray("quitGame")) {
            JsonObject q = e.getAsJsonObject();
            if (!(q.get("advJumpType").getAsInt() == 2 && q.get("advJumpUrl").getAsString().equals(String.valueOf(gameId)))) {
                list.add(withImages(q, "advImg"));
            }
        }
        list.sort(Comparator.comparingInt(q -> q.get("advSort").getAsInt()));
        return list;
    }

    List<JsonObject> messages() {
        List<JsonObject> list = new ArrayList<>();
        promo.getAsJsonArray("messages").forEach(m -> list.add(withImages(m.getAsJsonObject(), "imgUrl")));
        list.sort(Comparator.comparing((JsonObject m) -> m.get("createTime").getAsString()).reversed());
        return list;
    }

    int lastMessageId() {
        int max = 0;
        for (JsonElement m : promo.getAsJsonArray("messages")) max = Math.max(max, m.getAsJsonObject().get("id").getAsInt());
        return max;
    }

    private JsonObject promotion(String appName) throws Fail {
        JsonArray all = promo.getAsJsonArray("promotions");
        JsonObject p = appName.equals(promotedApp) ? all.get(0).getAsJsonObject() : find(all, "appName", appName);
        if (p == null) throw new Fail("没有该应用的推广信息: " + appName);
        return p;
    }

    /** getGamePackageAndImgInfo: PromotionInfo {gameInfo, imgUrl (comma-separated)}. */
    JsonObject promotionInfo(String appName) throws Fail {
        JsonObject p = promotion(appName);
        JsonObject info = new JsonObject();
        info.add("gameInfo", game(p.get("gameId").getAsInt()));
        List<String> imgs = new ArrayList<>();
        p.getAsJsonArray("imgs").forEach(i -> imgs.add(img(i.getAsString())));
        info.addProperty("imgUrl", String.join(",", imgs));
        return info;
    }

    JsonObject packageGame(String appName) throws Fail {
        return game(promotion(appName).get("gameId").getAsInt());
    }

    // ---- shop, config, bios, version

    List<JsonObject> goods(int type) throws Fail {
        List<JsonObject> list = new ArrayList<>();
        shop.getAsJsonArray("goods").forEach(g -> {
            if (g.getAsJsonObject().get("type").getAsInt() == type) list.add(g.getAsJsonObject());
        });
        if (list.isEmpty()) throw new Fail("没有该类型的商品: " + type);
        return list;
    }

    JsonObject goodsById(String id) throws Fail {
        JsonObject g = find(shop.getAsJsonArray("goods"), "id", id);
        if (g == null) throw new Fail("商品不存在: " + id);
        return g;
    }

    JsonObject config(String key) throws Fail {
        JsonElement v = shop.getAsJsonObject("config").get(key);
        if (v == null) throw new Fail("配置不存在: " + key);
        JsonObject c = new JsonObject();
        c.addProperty("configKey", key);
        c.addProperty("configValue", v.getAsString().replace("{base}", base));
        return c;
    }

    JsonObject bios() {
        JsonObject b = shop.getAsJsonObject("bios");
        JsonObject out = new JsonObject();
        out.add("version", b.get("version"));
        out.addProperty("biosUrl", base + "files/bios/" + b.get("file").getAsString());
        return out;
    }

    synchronized void offerVersion(int updateCode) {
        find(shop.getAsJsonArray("versions"), "type", "1").addProperty("updateCode", String.valueOf(updateCode));
    }

    /** appinfo {updateCode, channelCode, updateContent, isUpdate, updatePath}. */
    synchronized JsonObject version(int type, String channelCode) throws Fail {
        JsonObject v = find(shop.getAsJsonArray("versions"), "type", String.valueOf(type));
        if (v == null) throw new Fail("没有版本信息: " + type);
        JsonObject out = v.deepCopy();
        out.remove("type");
        out.addProperty("channelCode", channelCode);
        out.addProperty("updatePath", base + "files/apk/" + out.remove("apk").getAsString());
        return out;
    }

    // ---- files

    byte[] romZip(String rom) {
        return romZips.get(rom);
    }

    byte[] profileZip(String rom) {
        return profileZips.get(rom);
    }

    byte[] png() {
        return downloads.png;
    }

    byte[] apk(String name) {
        return downloads.apk(name);
    }

    String biosFile() {
        return shop.getAsJsonObject("bios").get("file").getAsString();
    }

    boolean isApk(String name) {
        return find(shop.getAsJsonArray("versions"), "apk", name) != null;
    }

    static JsonArray array(List<?> list) {
        JsonArray a = new JsonArray();
        for (Object o : list) a.add(o instanceof JsonElement ? (JsonElement) o : GameServer.GSON.toJsonTree(o));
        return a;
    }
}
