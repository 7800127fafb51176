/*
 * Part of the stand-in for the app's server (see StubServer): the material (prophecy) tab's paths,
 * /api-news/app/prophecy/*, answered the way the qmty2 material screens read them (MaterialHomeVM,
 * ApiRepo, DetailMaterialVM, MySubscribeVM). The materials are the seed's "prophecy" object in
 * stubs/server/data.json (the banners, the seed's of position "prophecy"); a material has an author (a
 * seeded anchor's user), one seeded match, a play type with the odds and the pick, a price. A material
 * is settled from its match's final score once the match is over, and the authors' records, the
 * rankings and the home lists are computed from the materials. Likes, views and what each user last
 * saw of the followed authors' materials are kept here, per Store; follows are the Store's own. Buying
 * stays closed (it answers unpaid), so a paid material's pick and reason stay hidden until its match
 * is settled. Store.answer hands every prophecy path here; callers hold the Store's lock.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Request;

final class MaterialRoutes {
    private static final String PREFIX = "/api-news/app/prophecy/";
    /** A match lasts this long after its kick-off (minutes), as in Store. */
    private static final int MATCH_MINUTES = 105;
    private static final long WEEK_MS = 7 * 86_400_000L;
    /** The picks and results as the material views compare them (res.StringRes.label_win/draw/lose). */
    private static final String WIN = "胜";
    private static final String DRAW = "平";
    private static final String LOSE = "负";
    private static final Map<Store, MaterialRoutes> ROUTES = new WeakHashMap<>();

    private final Store store;
    private final JsonObject seed;
    /** The seed's "prophecy" object: the materials. */
    private final JsonObject tab;
    private final List<JsonObject> materials = new ArrayList<>();
    /** Each material's publish time, by material id. */
    private final Map<String, Long> created = new HashMap<>();
    private final Map<String, Set<Long>> likes = new HashMap<>();
    private final Map<String, Integer> views = new HashMap<>();
    /** The material ids each user has bought; payments stay closed, so no answer adds to it. */
    private final Map<Long, Set<String>> bought = new HashMap<>();
    /** When each user last opened the followed authors' materials. */
    private final Map<Long, Long> lastSeen = new HashMap<>();
    /** The users whose special author form was sent (auth/submit); they may publish. */
    private final Set<Long> verified = new LinkedHashSet<>();
    /** Each user's verification applications by kind (type 1 information author, 2 material author): the form as sent (SpecialReviewBean). */
    private final Map<Long, Map<String, Map<String, Object>>> applications = new HashMap<>();

    private MaterialRoutes(Store store, JsonObject seed) {
        this.store = store;
        this.seed = seed;
        long now = System.currentTimeMillis();
        tab = seed.has("prophecy") ? seed.getAsJsonObject("prophecy") : new JsonObject();
        for (JsonElement e : tab.has("materials") ? tab.getAsJsonArray("materials") : new JsonArray()) {
            JsonObject m = e.getAsJsonObject();
            materials.add(m);
            created.put(id(m), now - m.get("hoursAgo").getAsLong() * 3_600_000L);
            views.put(id(m), m.get("views").getAsInt());
        }
        materials.sort(Comparator.comparing((JsonObject m) -> created.get(id(m))).reversed());
    }

    /** The material routes kept for this Store (a new Store starts them afresh from its seed). */
    static synchronized MaterialRoutes of(Store store, JsonObject seed) {
        return ROUTES.computeIfAbsent(store, s -> new MaterialRoutes(s, seed));
    }

    /**
     * The answer of a prophecy path, or Store.NOT_FOUND. uid gives the signed-in user's id and
     * following the ids that user follows; both throw the Store's session error when no one is signed in.
     */
    Object answer(Request r, Supplier<Long> uid, Supplier<Set<Long>> following) {
        Long viewer = optional(uid);
        Set<Long> follows = viewer == null ? Collections.emptySet() : following.get();
        switch (r.path.substring(PREFIX.length())) {
            case "banner":
                return banners(r);
            case "home/matches":
                return homeMatches(r);
            case "home/ranking":
                return ranking(r, r.getInt("type", 0), follows, 10);
            case "hot/experts":
                return ranking(r, 0, follows, 5);
            case "rank/list":
                // the ranking screen's tabs: WIN (or none) by the week's rate, STREAK by the longest run, RESPONSE by hits
                String rankType = r.get("rankType");
                return page(r, ranking(r, "STREAK".equals(rankType) ? 1 : "RESPONSE".equals(rankType) ? 2 : 0, follows, Integer.MAX_VALUE), row -> row);
            case "rank/rule": // the ranking screen's rule tip: every author is ranked, with no lowest publish count, rate or run
                String all = String.valueOf(authors().size());
                return map("wRateListLimit", all, "wRateListLowestHitrate", "0", "wRateListLowestWeeklyPublish", "0",
                        "hitrowListLimit", all, "hitrowListLowestHitrowTimes", "0", "hitrowListLowestWeeklyPublish", "0",
                        "responseListLimit", all, "responseListLowestResponserate", "0", "responseListLowestWeeklyPublish", "0");
            case "follow/count":
                return String.valueOf(viewer == null ? 0 : unseen(viewer, follows, null));
            case "filters":
                return Map.of("filters", filters(r.getInt("sportType", 0) == 2 ? 2 : 1));
            case "list":
                return list(r, viewer, follows);
            case "detail":
                return detail(r, find(r.get("id")), viewer, follows);
            case "recommend":
                return recommend(r);
            case "buy/records":
                find(r.get("id"));
                return new ArrayList<>();
            case "buy":
                find(r.get("id"));
                uid.get();
                throw new ApiError(Store.BAD_REQUEST, "支付暂未开通，余额不足");
            case "like":
                return like(r, uid.get());
            case "focus/list":
                return focusList(r, uid.get(), following.get());
            case "search":
                return search(r, follows);
            case "search/hot":
                return hotSearches();
            case "auth/status":
                return authors().contains(uid.get()) || verified.contains(uid.get()) ? 1 : 0;
            case "auth/submit":
                return verify(r, uid.get());
            case "auth/review":
                return application(r, uid.get());
            case "analysis":
                return analysis(author(r));
            case "summary":
                int[] summary = record(author(r));
                return "近7天 " + summary[0] + "中" + summary[1];
            case "publish/filters":
                return Map.of("filters", filters(r.getInt("sportType", 0) == 2 ? 2 : 1));
            case "publish/matches":
                return publishMatches(r);
            case "publish/odds":
                return publishOdds(r);
            case "publish":
                return publish(r, uid.get());
            case "publish/rule":
                return map("qzLimit", "0", "qpLimit", "0", "platformLabel", "", "levelLabel", "", "appProphecyRuleDTOList", new ArrayList<>());
            default:
                return Store.NOT_FOUND;
        }
    }

    // --- publishing

    /** The special author form: with a name, an ID number and a phone the user may publish (no reviewer here). */
    private Object verify(Request r, long viewer) {
        if (r.get("name").trim().isEmpty() || r.get("idCard").trim().isEmpty() || r.get("phoneNum").trim().isEmpty()) {
            throw new ApiError(Store.BAD_REQUEST, "请填写完整的认证资料");
        }
        verified.add(viewer);
        Map<String, Object> form = map("id", String.valueOf(viewer), "type", r.getInt("type", 2), "reviewStatus", 1, "name", r.get("name").trim(),
                "idCard", r.get("idCard").trim(), "idUrl", r.get("idUrl"), "imgUrl", r.get("imgUrl"), "bankCard", r.get("bankCard"),
                "bankName", r.get("bankName"), "phoneNum", r.get("phoneNum"));
        applications.computeIfAbsent(viewer, k -> new HashMap<>()).put(r.get("type"), form); // passed at once, as auth/status says
        return map("state", 1, "errCode", 0, "errMsg", "");
    }

    /** The user's application of the kind (type), as sent; none sent is no data, which the screens take for the empty form. */
    private Object application(Request r, long viewer) {
        return applications.getOrDefault(viewer, Map.of()).get(r.get("type"));
    }

    /** The matches of one sport not started yet, soonest first, that a material may be published for (MaterialMatch). */
    private Object publishMatches(Request r) {
        String sport = r.get("sportType");
        Set<String> leagues = new LinkedHashSet<>(List.of(r.get("leagueIds").split(",")));
        leagues.remove("");
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            JsonObject game = e.getAsJsonObject();
            if (status(game) == 1 && game.get("sportId").getAsString().equals(sport)
                    && (leagues.isEmpty() || leagues.contains(game.get("leagueId").getAsString()))) {
                games.add(game);
            }
        }
        games.sort(Comparator.comparingLong(this::kickOff));
        int size = Math.max(1, r.getInt("pageSize", 20));
        int from = Math.min(games.size(), (Math.max(1, r.getInt("pageNum", 1)) - 1) * size);
        List<Object> list = new ArrayList<>();
        for (JsonObject game : games.subList(from, Math.min(games.size(), from + size))) {
            list.add(map("matchId", game.get("matchId").getAsInt(), "sportType", game.get("sportId").getAsInt(),
                "hostTeamName", game.get("host").getAsString(), "guestTeamName", game.get("guest").getAsString(),
                "leagueName", league(game).get("name").getAsString(), "matchTime", kickOff(game),
                "informationCount", (int) materials.stream().filter(m -> m.get("matchId").getAsString().equals(game.get("matchId").getAsString())).count()));
        }
        return list;
    }

    /** The picked matches (matchIds) as the writing screen shows them: the match and the odds of its win/draw/lose play. */
    private Object publishOdds(Request r) {
        List<Object> list = new ArrayList<>();
        for (String id : r.get("matchIds").split(",")) {
            JsonObject game = match(id.trim());
            JsonArray o = game.has("odds") && game.getAsJsonObject("odds").has("2") ? game.getAsJsonObject("odds").getAsJsonArray("2") : null;
            list.add(map("playType", "2", "match", map("matchId", id.trim(), "sportType", game.get("sportId").getAsInt(),
                    "hostTeamName", game.get("host").getAsString(), "guestTeamName", game.get("guest").getAsString(),
                    "leagueId", game.get("leagueId").getAsString(), "leagueName", league(game).get("name").getAsString(),
                    "matchTime", time(kickOff(game)), "status", String.valueOf(status(game))),
                    "playOdd", o == null ? null : map("typeId", "2", "valueForType1", o.get(0).getAsString(),
                    "valueForTypeX", o.get(1).getAsString(), "valueForType2", o.get(2).getAsString())));
        }
        return list;
    }

    /** A verified author's new material on the first picked match (its pick, the match's odds of that play); answers its id. */
    private Object publish(Request r, long viewer) {
        if (!authors().contains(viewer) && !verified.contains(viewer)) {
            throw new ApiError(Store.BAD_REQUEST, "请先完成专家认证");
        }
        JsonObject body = r.json.getAsJsonObject();
        JsonObject pick = body.getAsJsonArray("matchList").get(0).getAsJsonObject();
        JsonObject game = match(pick.get("matchId").getAsString());
        String playType = pick.has("playType") ? pick.get("playType").getAsString() : "2";
        if (status(game) != 1 || !game.has("odds") || !game.getAsJsonObject("odds").has(playType)) {
            throw new ApiError(Store.BAD_REQUEST, "该比赛已不能发布");
        }
        JsonObject m = new JsonObject();
        String id = String.valueOf(materials.stream().mapToLong(x -> x.get("id").getAsLong()).max().orElse(7000) + 1);
        m.addProperty("id", id);
        m.addProperty("userId", viewer);
        m.addProperty("matchId", game.get("matchId").getAsLong());
        m.addProperty("playType", playType);
        m.add("odds", game.getAsJsonObject("odds").getAsJsonArray(playType));
        m.addProperty("pick", pick.get("ptResult").getAsString());
        m.addProperty("price", body.get("price").getAsString());
        m.addProperty("payType", body.get("payType").getAsString());
        m.addProperty("soldCount", "0");
        m.addProperty("likes", 0);
        m.addProperty("title", body.get("title").getAsString());
        m.addProperty("reason", body.get("reason").getAsString());
        materials.add(0, m);
        created.put(id, System.currentTimeMillis());
        views.put(id, 0);
        return id;
    }

    private static Long optional(Supplier<Long> uid) {
        try {
            return uid.get();
        } catch (ApiError e) {
            return null;
        }
    }

    // --- the lists

    private Object list(Request r, Long viewer, Set<Long> follows) {
        String sport = r.get("sportType");
        String play = r.get("playType");
        String pay = r.get("payType");
        String author = r.get("userId");
        String match = r.get("matchId");
        String buyer = r.get("buyUserId");
        Set<String> leagues = new LinkedHashSet<>();
        for (String id : r.get("leagueIds").split(",")) {
            if (!id.trim().isEmpty()) {
                leagues.add(id.trim());
            }
        }
        boolean followed = "1".equals(r.get("isAll")) || !r.get("focusUserId").isEmpty();
        if (followed && viewer == null) {
            throw new ApiError(Store.BAD_REQUEST, "请先登录");
        }
        if (!buyer.isEmpty() && viewer == null) {
            throw new ApiError(Store.BAD_REQUEST, "请先登录");
        }
        // focusUserId names the subscriber: the viewer on their own 关注 page, another user on their zone's subscribe tab
        Set<Long> subscribed = r.get("focusUserId").isEmpty() ? follows : store.followingOf(r.get("focusUserId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : materials) {
            JsonObject game = match(m);
            if (!sport.isEmpty() && !sport.equals(game.get("sportId").getAsString())
                    || !play.isEmpty() && !play.equals(m.get("playType").getAsString())
                    || !pay.isEmpty() && !pay.equals(m.get("payType").getAsString())
                    || !leagues.isEmpty() && !leagues.contains(game.get("leagueId").getAsString())
                    || !author.isEmpty() && !author.equals(m.get("userId").getAsString())
                    || !match.isEmpty() && !match.equals(game.get("matchId").getAsString())
                    || !buyer.isEmpty() && !bought.getOrDefault(viewer, Set.of()).contains(id(m))
                    || followed && !subscribed.contains(m.get("userId").getAsLong())) {
                continue;
            }
            rows.add(m);
        }
        if (r.getInt("orderBy", 1) == 2) {
            // the second order: the authors with the better week's record first, then the newest
            rows.sort(Comparator.comparingDouble((JsonObject m) -> -rate(m.get("userId").getAsLong())));
        }
        if (followed) {
            lastSeen.put(viewer, System.currentTimeMillis());
        }
        return page(r, rows, m -> item(r, m));
    }

    private Object recommend(Request r) {
        List<Object> list = new ArrayList<>();
        for (JsonObject m : materials) {
            if (m.get("userId").getAsString().equals(r.get("userId")) && !id(m).equals(r.get("id")) && list.size() < 5) {
                list.add(item(r, m));
            }
        }
        return list;
    }

    /** One page of rows as ResponseListBean: list, pageNum, totalPage, totalCount. */
    private static <T> Map<String, Object> page(Request r, List<T> rows, java.util.function.Function<T, Object> toItem) {
        int pageNum = Math.max(1, r.getInt("pageNum", 1));
        int pageSize = Math.max(1, r.getInt("pageSize", 15));
        List<Object> list = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            list.add(toItem.apply(rows.get(i)));
        }
        return map("list", list, "pageNum", pageNum, "totalPage", (rows.size() + pageSize - 1) / pageSize,
                "totalCount", rows.size());
    }

    /** A material as the lists show it (MaterialData). */
    private Map<String, Object> item(Request r, JsonObject m) {
        JsonObject game = match(m);
        boolean started = status(game) != 1;
        Map<String, Object> row = map("guestTeamName", game.get("guest").getAsString(),
                "guestTeamScore", started ? String.valueOf(score(game, "guestScore")) : "",
                "hostTeamName", game.get("host").getAsString(),
                "hostTeamScore", started ? String.valueOf(score(game, "hostScore")) : "",
                "leagueName", league(game).get("name").getAsString(), "matchId", game.get("matchId").getAsString(),
                "matchStatus", status(game), "matchTime", String.valueOf(kickOff(game)));
        long author = m.get("userId").getAsLong();
        return map("authorVo", author(r, author), "createdDate", time(created.get(id(m))), "id", id(m),
                "matchList", List.of(row), "payType", m.get("payType").getAsString(),
                "playType", m.get("playType").getAsString(), "price", m.get("price").getAsString(),
                "prophecyResult", result(m), "soldCount", m.get("soldCount").getAsString(),
                "sportId", game.get("sportId").getAsString(), "title", m.get("title").getAsString(),
                "userId", String.valueOf(author), "views", String.valueOf(views.get(id(m))));
    }

    // --- the detail

    private Object detail(Request r, JsonObject m, Long viewer, Set<Long> follows) {
        views.merge(id(m), 1, Integer::sum);
        long author = m.get("userId").getAsLong();
        boolean purchased = viewer != null && bought.getOrDefault(viewer, Set.of()).contains(id(m));
        boolean attention = follows.contains(author);
        boolean free = "0".equals(m.get("price").getAsString());
        boolean unlocked = viewer != null && viewer == author || !"0".equals(result(m)) || purchased || free && attention;
        JsonObject game = match(m);
        boolean started = status(game) != 1;
        String[] odds = odds(m);
        String playType = m.get("playType").getAsString();
        boolean line = !"2".equals(playType);
        Map<String, Object> matchOds = map("playType", playType, "hp", line ? odds[0] : "",
                "win", line ? odds[1] : odds[0], "draw", line ? "" : odds[1], "lose", line ? odds[2] : odds[2]);
        String pick = m.get("pick").getAsString();
        Map<String, Object> authorOds = !unlocked ? null : map("ptResult", pick,
                "ods", line ? odds[WIN.equals(pick) ? 1 : 2] : odds[WIN.equals(pick) ? 0 : DRAW.equals(pick) ? 1 : 2],
                "bothPtResult", "", "bothOds", "", "result", outcome(m), "prophecyResult", result(m));
        Map<String, Object> row = map("authorOds", authorOds, "guestTeamLogo", logo(r, game, "guest"),
                "guestTeamName", game.get("guest").getAsString(),
                "guestTeamScore", started ? String.valueOf(score(game, "guestScore")) : "",
                "hostTeamLogo", logo(r, game, "host"), "hostTeamName", game.get("host").getAsString(),
                "hostTeamScore", started ? String.valueOf(score(game, "hostScore")) : "", "jcRound", "",
                "leagueName", league(game).get("name").getAsString(), "matchId", game.get("matchId").getAsString(),
                "matchOds", matchOds, "matchStatus", String.valueOf(status(game)),
                "matchStatusDesc", status(game) == 1 ? "未开始" : status(game) == 2 ? "进行中" : "已结束",
                "matchTime", String.valueOf(kickOff(game)), "sportId", game.get("sportId").getAsString());
        Map<String, Object> wallet = map("actualPrice", m.get("price").getAsString(), "balance", 0.0, "integral", "0",
                "payType", m.get("payType").getAsString(), "topUpBalance", "0");
        Set<Long> liked = likes.getOrDefault(id(m), Set.of());
        return map("authorVo", author(r, author), "createdDate", time(created.get(id(m))), "id", id(m),
                "likeCount", String.valueOf(m.get("likes").getAsInt() + liked.size()), "matchList", List.of(row),
                "payType", m.get("payType").getAsString(), "playType", playType, "price", m.get("price").getAsString(),
                "prophecyResult", result(m), "reason", unlocked ? m.get("reason").getAsString() : "",
                "resultProphecyWalletVO", wallet, "soldCount", m.get("soldCount").getAsString(),
                "title", m.get("title").getAsString(), "views", String.valueOf(views.get(id(m))),
                "attention", attention, "like", viewer != null && liked.contains(viewer), "purchase", purchased);
    }

    private Object like(Request r, long viewer) {
        JsonObject m = find(r.get("id"));
        Set<Long> set = likes.computeIfAbsent(id(m), k -> new LinkedHashSet<>());
        set.add(viewer);
        return String.valueOf(m.get("likes").getAsInt() + set.size());
    }

    // --- authors, rankings, follows

    /** An author's header (AuthorVo / MaterialDetailAuthor) with the week's record. */
    private Map<String, Object> author(Request r, long uid) {
        int[] week = record(uid);
        return map("userId", String.valueOf(uid), "nickname", nickname(uid), "headUrl", avatar(r, uid),
                "levelLabel", "", "platformLabel", 0, "continuousRed", String.valueOf(week[2]),
                "weekNum", String.valueOf(week[0]), "weekWinCount", String.valueOf(week[1]),
                "weekWin", String.valueOf(week[1]), "weekResponseRate", percent(week));
    }

    /**
     * The author's settled materials of the last week: {count, hits, current run of hits, longest run
     * of hits, materials not settled yet}.
     */
    private int[] record(long uid) {
        int[] rec = new int[5];
        boolean running = true;
        int run = 0;
        long since = System.currentTimeMillis() - WEEK_MS;
        for (JsonObject m : materials) {
            if (m.get("userId").getAsLong() != uid) {
                continue;
            }
            String result = result(m);
            if ("0".equals(result)) {
                rec[4]++;
                continue;
            }
            boolean hit = "1".equals(result);
            if (created.get(id(m)) >= since) {
                rec[0]++;
                rec[1] += hit ? 1 : 0;
            }
            running &= hit;
            rec[2] += running ? 1 : 0;
            run = hit ? run + 1 : 0;
            rec[3] = Math.max(rec[3], run);
        }
        return rec;
    }

    private double rate(long uid) {
        int[] week = record(uid);
        return week[0] == 0 ? 0 : (double) week[1] / week[0];
    }

    private static String percent(int[] week) {
        return week[0] == 0 ? "" : String.valueOf(Math.round(100.0 * week[1] / week[0]));
    }

    /** The author a zone asks about (userId, URL-encoded by some screens). */
    private static long author(Request r) {
        return Long.parseLong(java.net.URLDecoder.decode(r.get("userId"), java.nio.charset.StandardCharsets.UTF_8));
    }

    /** SpaceAnalysisBean: the author's settled materials of the last week (hits won, misses lost), hit rate, run of hits, and places in the rankings. */
    private Object analysis(long uid) {
        int[] week = record(uid);
        return map("winCount", String.valueOf(week[1]), "lostCount", String.valueOf(week[0] - week[1]), "drawCount", "0",
                "wRate", percent(week), "continuousRed", String.valueOf(week[2]),
                "winRank", place(uid, Comparator.comparingDouble(this::rate)), "maxStreakRank", place(uid, Comparator.comparingInt(a -> record(a)[3])));
    }

    /** The author's place (from 1) among the authors in the order, best first; "" for one who is none. */
    private String place(long uid, Comparator<Long> order) {
        List<Long> ids = authors();
        ids.sort(order.reversed());
        return ids.contains(uid) ? String.valueOf(ids.indexOf(uid) + 1) : "";
    }

    /** How many materials the user has published; -1 for one who may not publish (no author, not verified). */
    int publishedBy(long uid) {
        if (!authors().contains(uid) && !verified.contains(uid)) {
            return -1;
        }
        return (int) materials.stream().filter(m -> m.get("userId").getAsLong() == uid).count();
    }

    private List<Long> authors() {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonObject m : materials) {
            ids.add(m.get("userId").getAsLong());
        }
        return new ArrayList<>(ids);
    }

    /** The authors by the home tab's ranking type: 0 the week's hit rate, 1 the longest run of hits, else hits. */
    private List<Map<String, Object>> ranking(Request r, int type, Set<Long> follows, int limit) {
        List<Long> ids = authors();
        Comparator<Long> order = type == 0 ? Comparator.comparingDouble(this::rate)
                : type == 1 ? Comparator.comparingInt(uid -> record(uid)[3]) : Comparator.comparingInt(uid -> record(uid)[1]);
        ids.sort(order.reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (long uid : ids.subList(0, Math.min(limit, ids.size()))) {
            int[] week = record(uid);
            boolean attention = follows.contains(uid);
            list.add(map("userId", String.valueOf(uid), "nickname", nickname(uid), "headImgUrl", avatar(r, uid),
                    "levelLabel", "", "platformLabel", 0, "personalDesc", "", "continuousRed", week[2],
                    "continuousRedStr", week[2] > 1 ? week[2] + "连红" : "", "sumCount", String.valueOf(week[0]),
                    "winCount", String.valueOf(week[1]), "adWR", percent(week), "wRate", percent(week),
                    "responseRate", percent(week), "maxStreakCount", String.valueOf(week[3]), "newCount", week[4],
                    "isAttention", attention, "attention", attention,
                    "type", type == 0 ? "WIN" : type == 1 ? "STREAK" : ""));
        }
        return list;
    }

    /** The followed authors' (or one of them's) materials published since the user last opened them. */
    private int unseen(long viewer, Set<Long> follows, Long author) {
        long seen = lastSeen.getOrDefault(viewer, 0L);
        int count = 0;
        for (JsonObject m : materials) {
            long uid = m.get("userId").getAsLong();
            if (follows.contains(uid) && (author == null || author == uid) && created.get(id(m)) > seen) {
                count++;
            }
        }
        return count;
    }

    private Map<String, Object> focus(Request r, long uid, Long viewer, Set<Long> follows) {
        int[] week = record(uid);
        return map("userId", (int) uid, "nickname", nickname(uid), "headImgUrl", avatar(r, uid), "levelLabel", "",
                "platformLabel", "0", "continuousRed", week[2], "weekNum", week[0], "weekWin", week[1],
                "newCount", viewer == null ? 0 : unseen(viewer, follows, uid), "isAttention", follows.contains(uid));
    }

    private Object focusList(Request r, long viewer, Set<Long> follows) {
        List<Long> ids = new ArrayList<>(follows);
        return page(r, ids, uid -> focus(r, uid, viewer, follows));
    }

    private Object search(Request r, Set<Long> follows) {
        String text = r.get("nickname").trim();
        List<Object> list = new ArrayList<>();
        for (long uid : authors()) {
            if (!text.isEmpty() && nickname(uid).contains(text)) {
                list.add(focus(r, uid, null, follows));
            }
        }
        return list;
    }

    /** The expert search's hot searches: the authors' nicknames (MaterialSpecialSearch). */
    private List<Object> hotSearches() {
        List<Object> list = new ArrayList<>();
        for (long uid : authors()) {
            list.add(map("nickname", nickname(uid)));
        }
        return list;
    }

    // --- home: banners, matches, filters

    private List<Map<String, Object>> banners(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!"prophecy".equals(b.get("position").getAsString())) {
                continue;
            }
            String link = b.get("link").getAsString(); // "match:<id>" opens that match (relate type 3), else a news id
            boolean match = link.startsWith("match:");
            list.add(map("title", b.get("title").getAsString(), "imgUrl", r.baseUrl + "/files/" + b.get("image").getAsString() + ".png",
                    "link", match ? link.substring(6) : link, "redirectType", "1", "relateType", match ? "3" : "1", "sportType", "1", "mediaType", "1"));
        }
        return list;
    }

    /** The matches not over yet that have materials, soonest first (MatchItemWholeBean). */
    private List<Map<String, Object>> homeMatches(Request r) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject m : materials) {
            counts.merge(m.get("matchId").getAsString(), 1, Integer::sum);
        }
        List<JsonObject> games = new ArrayList<>();
        for (String id : counts.keySet()) {
            JsonObject game = match(id);
            if (status(game) != 3) {
                games.add(game);
            }
        }
        games.sort(Comparator.comparingLong(this::kickOff));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject game : games) {
            List<Map<String, Object>> ods = new ArrayList<>();
            if (game.has("odds")) {
                for (Map.Entry<String, JsonElement> e : game.getAsJsonObject("odds").entrySet()) {
                    JsonArray o = e.getValue().getAsJsonArray();
                    boolean line = !"2".equals(e.getKey());
                    float ovalue = line ? Float.parseFloat(o.get(0).getAsString()) : 0;
                    String host = o.get(line ? 1 : 0).getAsString();
                    String draw = line ? "" : o.get(1).getAsString();
                    String guest = o.get(2).getAsString();
                    ods.add(map("typeId", Integer.parseInt(e.getKey()), "ovalueNum", ovalue, "ovalue0Num", ovalue,
                            "valueForType1", host, "valueForTypeX", draw, "valueForType2", guest,
                            "value0ForType1", host, "value0ForTypeX", draw, "value0ForType2", guest));
                }
            }
            list.add(map("matchId", game.get("matchId").getAsInt(), "hostTeamName", game.get("host").getAsString(),
                    "guestTeamName", game.get("guest").getAsString(), "hostTeamLogo", logo(r, game, "host"),
                    "guestTeamLogo", logo(r, game, "guest"), "leagueName", league(game).get("name").getAsString(),
                    "matchTime", String.valueOf(kickOff(game)), "informationCount", counts.get(game.get("matchId").getAsString()),
                    "ods", ods));
        }
        return list;
    }

    /** The seeded leagues of one sport (1 football, 2 basketball) as the filter's choices. */
    private List<Map<String, Object>> filters(int sportId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("leagues")) {
            JsonObject l = e.getAsJsonObject();
            if (l.has("sportId") && l.get("sportId").getAsInt() == sportId) {
                list.add(map("leagueId", l.get("id").getAsString(), "leagueName", l.get("name").getAsString()));
            }
        }
        return list;
    }

    // --- settling a material

    /** The odds the pick was made at: the material's own, else its match's of that play type. */
    private String[] odds(JsonObject m) {
        JsonArray o = m.has("odds") ? m.getAsJsonArray("odds")
                : match(m).getAsJsonObject("odds").getAsJsonArray(m.get("playType").getAsString());
        String[] odds = new String[3];
        for (int i = 0; i < 3; i++) {
            odds[i] = o.get(i).getAsString();
        }
        return odds;
    }

    /**
     * What the match gave for the material's play type once over, else "": "2" the final score's
     * 胜/平/负, "1" the same with the line added to the host's score, "3" the total against the line
     * (胜 over, 负 under, 平 on it).
     */
    private String outcome(JsonObject m) {
        JsonObject game = match(m);
        if (status(game) != 3) {
            return "";
        }
        double host = game.get("hostScore").getAsInt();
        double guest = game.get("guestScore").getAsInt();
        String playType = m.get("playType").getAsString();
        double line = "2".equals(playType) ? 0 : Double.parseDouble(odds(m)[0]);
        double diff = "3".equals(playType) ? host + guest - line : host + line - guest;
        return diff > 0 ? WIN : diff < 0 ? LOSE : DRAW;
    }

    /** The material's prophecyResult: "0" not settled, "1" hit, "3" missed. */
    private String result(JsonObject m) {
        String outcome = outcome(m);
        return outcome.isEmpty() ? "0" : outcome.equals(m.get("pick").getAsString()) ? "1" : "3";
    }

    // --- seed look-ups and helpers

    private JsonObject find(String id) {
        for (JsonObject m : materials) {
            if (id(m).equals(id)) {
                return m;
            }
        }
        throw new ApiError(Store.BAD_REQUEST, "素材不存在");
    }

    private static String id(JsonObject m) {
        return m.get("id").getAsString();
    }

    private JsonObject match(JsonObject m) {
        return match(m.get("matchId").getAsString());
    }

    private JsonObject match(String id) {
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            if (e.getAsJsonObject().get("matchId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(Store.BAD_REQUEST, "比赛不存在");
    }

    private JsonObject league(JsonObject game) {
        for (JsonElement e : seed.getAsJsonArray("leagues")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(game.get("leagueId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(Store.BAD_REQUEST, "联赛不存在");
    }

    private String nickname(long uid) {
        for (JsonElement e : seed.getAsJsonArray("anchors")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == uid) {
                return e.getAsJsonObject().get("nickName").getAsString();
            }
        }
        return String.valueOf(uid);
    }

    /** The author's avatar: the Store's placeholder image of that user (avatar-uid). */
    private static String avatar(Request r, long uid) {
        return r.baseUrl + "/files/avatar-" + uid + ".png";
    }

    private static String logo(Request r, JsonObject game, String side) {
        return r.baseUrl + "/files/team-" + game.get("matchId").getAsString() + "-" + side + ".png";
    }

    private long kickOff(JsonObject game) {
        return store.kickOff(game); // as the match lists time it (the live match by startedMinutesAgo)
    }

    /** 1 not started, 2 running, 3 finished, from the kick-off and the clock. */
    private int status(JsonObject game) {
        long played = System.currentTimeMillis() - kickOff(game);
        return played < 0 ? 1 : played < MATCH_MINUTES * 60_000L ? 2 : 3;
    }

    /** The score so far: the final score reached in proportion to the time played. */
    private int score(JsonObject game, String side) {
        int full = game.get(side).getAsInt();
        if (status(game) != 2) {
            return status(game) == 1 ? 0 : full;
        }
        return (int) Math.floor(full * (System.currentTimeMillis() - kickOff(game)) / (MATCH_MINUTES * 60_000.0));
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
