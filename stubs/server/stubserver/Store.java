/*
 * Part of the stand-in for the app's server (see StubServer): the server's state, kept in memory,
 * and the answer of each path, computed from the request and that state. It starts from the seed
 * data in stubs/server/data.json (switches, channels, leagues with their match-library region,
 * country and e-sport game, matches with some odds and stats, anchors, news, posts, launch images,
 * missions and creator missions, member levels, short videos, feedback catalogs, contacts, odds books, world rankings, coaches, players); the writes (register, log in, profile edits, follows,
 * followed tournaments, score push settings, bets, likes, comments, posts, articles, appointments, uploads, watching a room,
 * match votes, gifts sent, tickets changed into diamonds, the message switch) change it, and the reads (articles and posts opened) leave footprints. UserHttpApi's paths are matched
 * by their Constants.get key against whatever Constants gives at run time. Payments and
 * withdrawals stay closed. Callers hold the Store's lock.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import constants.Constants;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Request;

final class Store {
    /** What answer() returns for a path this server does not serve (HTTP 404). */
    static final Object NOT_FOUND = new Object();

    /** The session code the app's response hook logs the user out on: a session that has expired. */
    static final int SESSION_EXPIRED = 9528;
    static final int BAD_REQUEST = 400;
    /** The code PtMatchVM's check fails with for a user who is not a member. */
    static final int MEMBERS_ONLY = 133000;
    /** A match lasts this long after its kick-off (minutes), half time included. */
    private static final int MATCH_MINUTES = 105;
    /** One game (map) of an e-sports series lasts this long (minutes). */
    private static final int ESPORT_GAME_MINUTES = 40;
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;
    /** Tickets to one diamond; the fewest tickets that may change; the diamonds a day's changes may give. */
    private static final int TICKETS_PER_DIAMOND = 10;
    private static final int EXCHANGE_MIN_TICKETS = 10;
    private static final double EXCHANGE_DIAMONDS_A_DAY = 100;
    /** The UserHttpApi paths served, by their Constants.get key. */
    private static final List<String> USER_KEYS = List.of("s3Z", "s3P", "s4d", "s3Q", "s4l", "s4n", "s3R", "s4c",
            "s3O", "s4e", "s4f", "s4q", "s4p", "s4s", "s4h", "s4o", "s5", "s3n", "s3u", "s3X", "s3W", "s3V", "s3T",
            "s3J", "s3E", "s3F", "s4j", "s3L", "s3K", "s3M", "s3I", "s3G", "s3H", "s46", "s4a", "s4b", "s49", "s3C", "s3B", "s3D",
            "s48", "s47", "s4k", "s4g", "s3Y", "s3r", "s3q", "s4i", "s3A", "s3p", "s3y", "s4r", "s3w", "s3s", "s3x", "s3t",
            "s3N", "s3S", "s3U", "s45", "s43", "s4m", "s6", "s42", "s44", "s3z", "messageSwitch");
    /** Keys whose callers append an id to the path (UserHttpApi.USER_IDENTITY + userId). */
    private static final Set<String> ID_TAIL_KEYS = Set.of("s3I");

    private static final class User {
        long uid;
        String mobile;
        String areaNo = "86";
        String password;
        String nickName;
        String img = "";
        String personalDesc = "";
        String roomDesc = ""; // an anchor's notice to the live room
        boolean nicknameChanged;
        boolean anchor;
        int integral;
        long balanceCents;
        int experience;
        String createdDate;
        final Set<Long> following = new LinkedHashSet<>();
        final Set<String> appointments = new LinkedHashSet<>();
        final Set<String> newsRead = new LinkedHashSet<>();
        /** The notices sent to the user (MesTypeListBeen), each with status 0 unread, 1 read. */
        final List<Map<String, Object>> notices = new ArrayList<>();
        long invitedBy;
        /** The tournaments (league ids) the user follows in the match library, in the saved order; null until saved. */
        List<String> followedLeagues;
        /** The bets placed (BtingInfo fields), newest last; settled once their match is over. */
        final List<Map<String, Object>> bets = new ArrayList<>();
        /** The e-sports matches the user follows (their ids). */
        final Set<String> esportFollows = new LinkedHashSet<>();
    }

    private static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> registerTokens = new HashMap<>();
    private final Map<String, Long> resetTokens = new HashMap<>();
    /** Codes that s4c has checked for a phone: the password reset (s3O) that follows sends the same code. */
    private final Map<String, String> checkedCodes = new HashMap<>();
    private final Map<String, Set<Long>> likes = new HashMap<>();
    private final Map<String, Set<Long>> favorites = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> comments = new HashMap<>();
    private final List<JsonObject> news = new ArrayList<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** The chunked uploads under way: their parts by number. */
    private final Map<String, Map<Integer, byte[]>> partUploads = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    /** The community bans of each user (by user id), newest first. */
    private final Map<String, List<Map<String, Object>>> bans = new HashMap<>();
    /** The articles and posts each user has opened, oldest first. */
    private final Map<Long, Set<String>> footprints = new HashMap<>();
    private final Map<Long, Set<String>> postHistory = new HashMap<>();
    /** The users who have watched each anchor's room (by anchor id, which is the room id). */
    private final Map<String, Set<Long>> watchers = new HashMap<>();
    /** Who (user id, or a visitor's own id) has joined each match's chat room. */
    private final Map<String, Set<String>> roomMembers = new HashMap<>();
    /** The votes on each match's winner (MatchSurvey): user id to 1 host, 2 guest. */
    private final Map<String, Map<Long, Integer>> surveyVotes = new HashMap<>();
    /** When each user's missions were first seen done (mission id to time), and each user's ticket changes, newest first. */
    private final Map<Long, Map<String, String>> taskDates = new HashMap<>();
    private final Map<Long, List<Map<String, Object>>> exchanges = new HashMap<>();
    /** The gifts each anchor was given in the live room (anchorId to sender's uid, price paid, day), oldest first. */
    private final Map<String, List<Object[]>> anchorGifts = new HashMap<>();
    /** Each user's message switch (MessageSwitchManager): 1 on, 0 off. */
    private final Map<Long, Integer> messageSwitches = new HashMap<>();
    /** The times each short video has been played here, and the short videos deleted. */
    private final Map<String, Integer> videoPlays = new HashMap<>();
    private final Set<String> deletedVideos = new HashSet<>();
    /** The anchors' shows each user has booked ("matchId:anchorId", AnchorThisVM). */
    private final Map<Long, Set<String>> anchorBookings = new HashMap<>();
    private final Map<String, Pattern> userPaths = new HashMap<>();
    /** The score push settings (event type to isSelect) by sport, of each user ("u" + id) or visitor's device ("d" + id). */
    private final Map<String, Map<Integer, Map<Integer, Integer>>> pushSettings = new HashMap<>();
    private final String appId;
    private final String publicKey;
    private final long startOfToday;
    /** When this server started: e-sports matches seeded as "startedMinutesAgo" count from it. */
    private final long startedAt = System.currentTimeMillis();
    private long nextUid = 10001;
    private long nextId = 1;
    private long nextPostId = 1000;

    Store(JsonObject seed) {
        this.seed = seed;
        appId = "app-" + UUID.randomUUID().toString().substring(0, 8);
        publicKey = newPublicKey();
        startOfToday = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (JsonElement a : seed.getAsJsonArray("anchors")) {
            JsonObject anchor = a.getAsJsonObject();
            User user = new User();
            user.uid = anchor.get("userId").getAsLong();
            user.nickName = anchor.get("nickName").getAsString();
            user.anchor = true;
            user.mobile = anchor.has("mobile") ? anchor.get("mobile").getAsString() : null; // an anchor who signs in by SMS code
            user.img = "avatar-" + user.uid;
            user.personalDesc = anchor.get("title").getAsString();
            user.createdDate = now();
            users.put(user.uid, user);
        }
        for (JsonElement n : seed.getAsJsonArray("news")) {
            news.add(n.getAsJsonObject().deepCopy());
        }
        for (JsonElement p : seed.getAsJsonArray("posts")) {
            posts.add(p.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("newsComments")) { // comments seeded under news, as saveComment keeps them
            JsonObject c = e.getAsJsonObject();
            comments.computeIfAbsent(c.get("newsId").getAsString(), k -> new ArrayList<>()).add(map("id", nextId++, "newsId", c.get("newsId").getAsString(),
                    "mainCommentId", "", "replyId", "", "userId", c.get("userId").getAsString(), "nickName", users.get(c.get("userId").getAsLong()).nickName,
                    "headImgUrl", "", "content", c.get("content").getAsString(), "createdDate", c.get("createdDate").getAsString(),
                    "createdTime", java.sql.Timestamp.valueOf(c.get("createdDate").getAsString()).getTime()));
        }
    }

    /** The seed data: the file named by -Dstub.server.data, else stubs/server/data.json in or above the working directory. */
    static JsonObject loadData() throws IOException {
        String configured = System.getProperty("stub.server.data");
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File file = configured != null ? new File(configured) : new File(dir, "stubs/server/data.json");
            if (file.isFile()) {
                return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        throw new IOException("stubs/server/data.json not found");
    }

    private static String newPublicKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String pendingCode(String phone) {
        Code code = codes.get(phone);
        return code == null ? null : code.code;
    }

    /** A recharge as a payment would make it (none can be made here): only a test's own call (StubServer.topUp) adds to a wallet. */
    synchronized void topUp(long uid, long cents) {
        users.get(uid).balanceCents += cents;
    }

    /** Tickets as reading articles earns them (lookNews): only a test's own call (StubServer.addTickets) adds them at once. */
    synchronized void addTickets(long uid, int tickets) {
        users.get(uid).integral += tickets;
    }

    /** Anchor applications by user (AnchorApplyResult), filed by the certification web form: only a test's own call (StubServer.fileAnchorApplication) files one here. */
    private final Map<Long, Map<String, Object>> anchorApplications = new HashMap<>();

    /** A filed application waits in review (type 3) until someone reviews it. */
    synchronized void fileAnchorApplication(long uid) {
        anchorApplications.put(uid, map("type", "3", "reason", "", "remark", ""));
    }

    Object answer(Request r) {
        String key = userPathKey(r);
        String p = key != null ? key : r.path;
        if (p.startsWith("/api-usercenter/v1/user/info/")) { // the bet slip's balances (GsVM.loadUserInfo): the signed-in user's own, in hundreds of diamonds (it multiplies them by 100)
            Map<String, Object> info = userInfo(session(r), r);
            String hundreds = java.math.BigDecimal.valueOf(session(r).balanceCents).movePointLeft(4).toPlainString();
            info.put("balance", hundreds);
            info.put("validBalance", hundreds);
            return info;
        }
        if (p.equals("/api-news/app/prophecy/auth/sms")) return sendCode(r); // the author form's phone: a code as for a log-in
        if (p.equals("/live-product/v1/apply/result") && anchorApplications.containsKey(session(r).uid)) return anchorApplications.get(session(r).uid); // the user's filed application
        if (p.startsWith("/api-news/app/prophecy/")) return MaterialRoutes.of(this, seed).answer(r, () -> session(r).uid, () -> session(r).following);
        switch (p) {
            // --- start: server time, sign key, domains, switches, launch images, channel
            case "/":
                return ""; // the domain ping (domainswitch.NetworkManager): any answer says the domain is up
            case "/api-support/current/time":
                return String.valueOf(System.currentTimeMillis());
            case "/api-support/get/sign/public/key":
                return map("appId", appId, "infoOpenFlag", false, "infoPublicKey", publicKey, "timeThreshold", 300000);
            case "/api-support/domain/config":
                return map("primaryDomain", r.baseUrl, "secondaryDomain", r.baseUrl, "defaultDomain", r.baseUrl,
                        "backupDomain", r.baseUrl, "shareAnchorRoomUrl", r.baseUrl + "/room", "videoLiveReferer", r.baseUrl);
            case "/api-support/app/switch/list":
                return seed.getAsJsonArray("switches");
            case "/api-support/cms/banner/app/open":
                return launchImages(r);
            case "/api-support/get/skin/list":
                return skins(r);
            case "/api-support/v1/app/getAppChannelAuthority":
                return channel(r).get("authority").getAsBoolean() ? "1" : "0";
            case "/live-product/anonymous/v1/get/channel/info":
                return map("riskFlag", channel(r).get("riskFlag").getAsBoolean(),
                        "showLiveCover", channel(r).get("showLiveCover").getAsBoolean(),
                        "showRecharge", true, // the wallet opens; its payments stay refused
                        "qqService", "800100200", "emailService", "service@sports.test"); // the customer service contacts
            case "/api-support/support/config/query":
                return seed.getAsJsonObject("flowConfig");
            case "/api-support/get/echat/url":
                return map("url", r.baseUrl + "/chat", "eChatUrl", r.baseUrl + "/chat", "h5Url", r.baseUrl.substring("http://".length()), // a host with its port: the app keeps only the host of a full url
                        "h5StaticDomain", r.baseUrl, "domains", r.baseUrl, "type", "1");
            case "/api-support/app/open":
            case "/api-support/v1/support/app/install":
            case "/api-support/v1/add/agent/access/log":
            case "/api-support/client/active/user/report":
            case "/api-support/v1/activation/agent/access/log":
            case "s46":
            case "s4a":
            case "s4b":
            case "s49":
            case "/api-news/app/report":
            case "/api-support/live/flow/report":
                return report(r);
            case "/api-news/app/report/reasons":
                return List.of(map("id", "1", "reason", "广告"), map("id", "2", "reason", "色情低俗"), map("id", "3", "reason", "人身攻击"));
            case "/api-usercenter/user/resources":
                return resources(r);
            // --- the member centre (MemberVM)
            case "/member/level": {
                Map<String, Object> rights = memberRights(session(r));
                return map("currentLevel", rights.get("currentLevel"), "currentLevelValue", rights.get("currentLevelValue"));
            }
            case "/member/quanyi":
                return memberRights(session(r));
            case "/member/quanyi/rule":
                return seed.getAsJsonArray("memberRules");
            case "/member/task/done":
                return memberTasks(session(r), true);
            case "/member/task/undone":
                return map("tasks", memberTasks(session(r), false));
            case "/member/exchange/quanyi":
                return exchangeRights(session(r));
            case "/member/exchange":
                return exchange(r);
            case "/api-integral/integral/exchange/privilege/detail/get": // the live room's bet slip (ExchangeLimit) names the diamond limits its own way
                Map<String, Object> limit = exchangeRights(session(r));
                limit.put("allowedAmount", limit.get("allowedWalletAmount"));
                limit.put("remainAmount", limit.get("remainWalletAmount"));
                return limit;
            case "/api-integral/integral/exchange":
                return exchange(r);
            case "/member/exchange/history":
                return page(exchanges.getOrDefault(session(r).uid, new ArrayList<>()), r);
            case "/api-usercenter/get/user/recharge/open":
                return true; // the wallet opens (balance, bills); a payment itself stays unpaid
            // --- accounts
            case "s3Z":
                return sendCode(r);
            case "s3P":
                return login(r);
            case "s4d":
                return registerToken(r);
            case "s3Q":
                return registerDone(r);
            case "s4l":
                return userInfo(session(r), r);
            case "s4n":
                return editProfile(r);
            case "s3R":
                sessions.remove(r.token);
                return null;
            case "s4c":
                return checkCode(r);
            case "s3O":
            case "s4e":
                return setPasswordByCode(r);
            case "s4f":
            case "s4q":
                return passwordToken(session(r), r);
            case "s4p":
                return setPasswordByToken(r);
            case "s4s":
                return changeMobile(r);
            case "s4h":
                return unregister(r);
            case "s4o":
            case "/api-usercenter/v1/wealth/level":
                return wealth(session(r));
            case "s5":
                if (r.token == null || r.token.isEmpty()) { // a guest is no anchor (AccountFragment asks on every start): no log-in error
                    throw new ApiError(BAD_REQUEST, "不是主播");
                }
                return anchorLevel(session(r));
            case "s3n":
                User u = session(r);
                return map("userId", u.uid, "balance", u.balanceCents, "integral", u.integral, "description", ""); // Amount holds fen
            case "s3u":
                User owner = session(r);
                String balance = String.valueOf(owner.balanceCents / 100.0);
                return map("id", String.valueOf(owner.uid), "userId", String.valueOf(owner.uid), "balance", balance, "walletBalance", balance);
            case "s3X": { // the pay channels (WalletTabList) a user picks from; the payment itself stays unpaid (pay.PayManager)
                session(r);
                List<Map<String, Object>> payChannels = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("payChannels")) {
                    Map<String, Object> payChannel = copy(e.getAsJsonObject());
                    payChannel.put("logoUrl", fileUrl(r, "pay-" + e.getAsJsonObject().get("channelId").getAsString()));
                    payChannels.add(payChannel);
                }
                return payChannels;
            }
            case "s3W":
                return order(r);
            case "s3V":
            case "s3T":
                Map<String, Object> order = orders.get(require(r, "payOrderId"));
                if (order == null || !order.get("userId").equals(session(r).uid)) {
                    throw new ApiError(BAD_REQUEST, "订单不存在");
                }
                if (p.equals("s3T")) {
                    order.put("status", "3"); // closed
                }
                if (p.equals("s3V")) {
                    return map("retCode", "SUCCESS", "result", order); // the order detail (OrderEntity) reads it under "result"
                }
                return order;
            case "s3J":
                session(r);
                return false;
            case "messageSwitch":
                messageSwitches.put(session(r).uid, r.getInt("status", 1));
                return true;
            case "s3E":
                return unread(session(r));
            case "s3F":
                session(r).notices.forEach(notice -> notice.put("status", 1));
                return null;
            case "s4j":
                List<String> icons = new ArrayList<>();
                for (JsonElement name : seed.getAsJsonArray("avatars")) {
                    icons.add(r.baseUrl + "/files/" + name.getAsString() + ".png");
                }
                return icons;
            case "s3L":
            case "/live-product/attentions/v2.0/list":
                return follows(r, p.equals("s3L"));
            case "s3K":
                return fans(r);
            case "/upload":
                return upload(r);
            case "/api-support/GetFileId": // a chunked upload (the composer's video): its id, its parts, then the end that joins them
                return partUploadId(r);
            case "/api-support/FilePart":
                return uploadPart(r);
            case "/api-support/FilePartEnd":
                return endPartUpload(r);
            // --- news and community
            case "/api-news/app/custom/lables":
                return map("customLables", infoTabs());
            case "/api-news/app/new/news/newLableList": { // the information tab's link tabs (NewLableBean): a name and the page it opens
                List<Map<String, Object>> links = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("linkLabels")) {
                    links.add(map("lableName", e.getAsJsonObject().get("lableName").getAsString(), "url", r.baseUrl + e.getAsJsonObject().get("url").getAsString()));
                }
                return links;
            }
            case "/api-news/app/index":
                return map("news", newsPage(r), "bulletBlocks", new ArrayList<>(), "newsTopBlocks", new ArrayList<>());
            case "/api-news/app/news/page":
                return newsPage(r);
            case "/api-news/app/news/savecomment":
                return saveComment(r);
            case "/api-news/app/news/comments":
                return commentPage(r);
            case "/api-news/app/news/soncomments":
                return sonComments(r);
            case "/api-news/app/post/reply":
                return postReplies(r, require(r, "postId"));
            case "/api-news/v1/app/banned":
                return ban(r);
            case "/api-news/v1/app/banned/popup":
                return banState(require(r, "userId"));
            case "/api-news/v1/app/banned/list":
                return page(bans.getOrDefault(require(r, "userId"), List.of()), r);
            case "/api-news/app/post/personal/released":
            case "/api-news/app/post/personal/favorites":
            case "/api-news/app/post/personal/reply":
            case "/api-news/app/post/personal/history":
            case "/api-news/app/post/personal/anchor":
                return personalPosts(r, r.tail());
            case "/api-news/app/post/index/favorites": // the signed-in user's collected posts (PostIndexCollectionVM)
                r.params.put("userId", String.valueOf(session(r).uid));
                return personalPosts(r, "favorites");
            case "/api-news/app/post/space/favorites": // my collections' and history's posts (CollectionVM)
            case "/api-news/app/post/space/record":
                r.params.put("userId", String.valueOf(session(r).uid));
                return personalPosts(r, p.endsWith("record") ? "history" : "favorites");
            case "/api-news/app/news/personal/comments":
            case "/api-news/app/news/personal/replies":
                return personalComments(r);
            case "/api-news/app/news/footprint/list":
            case "/api-news/app/news/favorites/list":
            case "/api-news/app/personal/footprint": // my collections and history (CollectionVM)
            case "/api-news/app/personal/favorites":
                return personalNews(r, p.contains("footprint"));
            case "/api-news/app/shortVideo/list":
                return shortVideos(r);
            case "/api-news/app/query/video/personal": // my collections' videos (CollectionVM): the user's favourites
                session(r);
                return shortVideos(r);
            case "/api-news/app/shortVideo/like":
                return markVideo(likes, r);
            case "/api-news/app/shortVideo/favorite":
                return markVideo(favorites, r);
            case "/api-news/app/shortVideo/play":
                return String.valueOf(videoPlays.merge(shortVideo(r), 1, Integer::sum));
            case "/api-news/app/shortVideo/delete":
                String video = shortVideo(r);
                for (JsonElement e : seed.getAsJsonArray("shortVideos")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(video) && e.getAsJsonObject().get("userId").getAsLong() != session(r).uid) {
                        throw new ApiError(BAD_REQUEST, "只能删除自己的视频");
                    }
                }
                deletedVideos.add(video);
                return "";
            case "/api-support/app/time":
                return report(r);
            case "/api-news/integral/app/look":
                return lookNews(r);
            case "/live-product/anonymous/v1/search":
                return search(r);
            case "/live-product/popular/search/list":
                return popularSearches();
            case "/live-product/anonymous/v2/app/appointment/page":
                return appointmentPage(r);
            case "/api-sms/api/notice/bells/v1/unread/count":
                return map("count", unread(session(r)));
            case "/api-support/app/mission/list":
                return missions(r);
            case "/api-support/app/mission/author/list":
                return authorMissions(session(r));
            case "/api-support/app/mission/add/friend":
                return map("url", r.baseUrl + "/invite?inviteCode=" + session(r).uid);
            case "/api-live/app/anchor/random":
                List<Map<String, Object>> live = anchors(r, "");
                if (live.isEmpty()) {
                    throw new ApiError(BAD_REQUEST, "暂无直播");
                }
                Map<String, Object> pick = live.get(random.nextInt(live.size()));
                return map("anchorId", pick.get("anchorId"), "userId", pick.get("userId"), "title", pick.get("title"),
                        "thumbUrl", pick.get("roomImg"), "leagueId", pick.get("leagueId"), "isLive", "1",
                        "playUrl", map("canPlayUrl", pick.get("playAddr")));
            case "/api-score/app/match/attention/push": // sent at every start, a visitor's too: the switch is the device's
                return report(r);
            case "/live-product/anonymous/rooms/selectInteractive":
                return null; // ad service: no interactive ad (the room hides it)
            case "/live-product/v1/user/watch":
                watchers.computeIfAbsent(require(r, "anchorId"), k -> new LinkedHashSet<>()).add(session(r).uid);
                return "";
            case "/live-product/v1/room/online/amount":
                return String.valueOf(watchers.getOrDefault(require(r, "roomId"), Set.of()).size());
            case "/live-product/anonymous/next/notice/match":
            case "/live-product/v1/anchor/order/list":
                List<Map<String, Object>> coming = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("anchors")) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("anchorId").getAsString().equals(require(r, "anchorId")) && a.has("matchId")
                            && status(match(a.get("matchId").getAsString())) != 3) {
                        Map<String, Object> info = matchInfo(match(a.get("matchId").getAsString()), optionalUser(r), r);
                        info.put("tournamentName", info.get("leagueName"));
                        info.put("sportId", info.get("sportType"));
                        coming.add(info);
                    }
                }
                return p.contains("order") ? coming : coming.isEmpty() ? null : coming.get(0);
            case "/live-product/v1/apply/result":
                session(r);
                return ""; // no anchor application is taken here
            case "/live-product/v2.0/live/recommend/list":
                require(r, "anchorId");
                return new ArrayList<>(); // no recorded videos
            case "/live-product/anonymous/day/rank":
            case "/live-product/anonymous/week/rank":
                return contributions(r, p.contains("/day/") ? 0 : 6);
            case "/live-product/v1/gift/giveGift":
                return giveGift(r);
            case "/live-product/anonymous/v1/room/online/user/rights":
                return chatRights(require(r, "userId"), require(r, "roomId"));
            case "/live-product/v3.0/chat/chatPopup":
                return chatUser(require(r, "userId"), require(r, "roomId"));
            case "/live-product/anonymous/v2/room/online/user/operator":
                return operateChatUser(r);
            case "/api-score/app/match/room/join":
                Set<String> inRoom = roomMembers.computeIfAbsent(require(r, "roomId"), k -> new LinkedHashSet<>());
                inRoom.add(require(r, "userId"));
                return String.valueOf(inRoom.size());
            case "/api-esports/app/match/list":
            case "/api-esports/app/match/list/all":
                return esportList(r);
            case "/api-esports/app/match/today":
                return esportFollowed(r);
            case "/api-esports/app/match/info":
                return esportInfo(r);
            case "/api-esports/app/match/survey":
                return survey(r);
            case "/api-esports/app/match/survey/vote":
                return vote(r);
            case "/api-esports/app/match/outs":
                return esportOuts(r);
            case "/api-esports/app/cs/log":
                return esportCsLog(r);
            case "/api-esports/app/cs/map":
                return esportCsMaps(r);
            case "/api-esports/app/cs/players":
                return esportCsPlayers(r);
            case "/api-esports/app/match/players":
            case "/api-esports/app/match/odds":
                require(r, "matchId");
                return new ArrayList<>(); // no heroes or odds are seeded for e-sports matches
            case "/api-esports/app/integral/stages":
                return esportStages(r);
            case "/api-esports/app/integral/data":
                return esportBracket(r);
            case "/api-esports/app/recent/battle":
            case "/api-esports/app/cs/recent/battle":
                return esportRecentBattles(r);
            case "/api-esports/app/recent/matches":
                return esportRecentMatches(r);
            case "/api-esports/app/dota/integral":
            case "/api-esports/app/lol/integral":
            case "/api-esports/app/cs/integral":
            case "/api-esports/app/kog/integral":
                return esportStandings(r);
            case "/api-esports/app/match/filters":
                return esportFilters(r);
            case "/api-esports/app/team/score/ranking/types":
            case "/api-esports/app/team/score/ranking/types/history":
                return esportRankingTypes(r, p.endsWith("history"));
            case "/api-esports/app/team/score/ranking/page":
            case "/api-esports/app/team/score/ranking/page/history":
                return esportTeamRanking(r);
            case "/api-esports/app/match/follow":
            case "/api-esports/app/match/unfollow":
                return esportFollow(r, p.endsWith("/follow"));
            case "/api-esports/app/team/data":
            case "/api-esports/app/cs/team/data":
            case "/api-esports/app/kog/team/data":
                return esportTeamData(r);
            case "/api-esports/app/team/recent/matches":
            case "/api-esports/app/team/recent/matches/coming":
                return esportTeamSeries(r, !p.endsWith("coming"));
            case "/api-esports/app/team/tournaments":
                return esportTeamTournaments(r);
            case "/api-esports/app/team/honor/statistics":
                return esportHonourCounts(r);
            case "/api-esports/app/team/info":
                return esportHonours(r);
            case "/api-esports/app/team/info/by/type":
                return esportRoster(r);
            case "/api-esports/app/player/info":
            case "/api-esports/app/cs/player/info":
                return esportPlayer(r);
            case "/api-esports/app/match/data":
                return esportLeagueData(r);
            case "/api-esports/app/tournament/matches":
                return esportLeagueSeries(r);
            case "/api-esports/app/team/members":
                return esportLeagueTeams(r);
            case "/api-esports/app/dota/team/ranking":
            case "/api-esports/app/cs/team/ranking":
                return esportLeagueTeamBoard(r);
            case "/api-esports/app/dota/ranking/player":
            case "/api-esports/app/cs/ranking/player":
                return esportLeaguePlayerBoard(r);
            case "/api-esports/app/ranking/map": // a CS tournament's map board (MapRankingBean): the series seed no map names, so it has no rows
                esportLeagueFinished(r);
                return List.of();
            case "/api-esports/app/dota/ranking/hero":
                return esportLeagueHeroBoard(r);
            case "/api-score/app/match/list":
            case "/api-score/app/match/list/default":
                return scoreList(r);
            case "/api-score/v10/getMatchNavigationCategory":
                return map("football", navigationTabs(1), "basketball", navigationTabs(2));
            case "/api-score/app/match/list/extends":
            case "/api-score/app/match/list/ods":
            case "/api-score/app/match/list/periodAndStats":
            case "/api-score/app/match/list/staticInfo":
                return listSideInfo(r, p.substring(p.lastIndexOf('/') + 1));
            case "/api-score/app/match/filter/events":
            case "/api-score/app/match/filter/country":
                return map("countryLetter", filterGroups(r, p.endsWith("country")));
            case "/api-score/app/match/filter/odds":
                return filterOdds(r);
            case "/api-score/app/league/match/events":
                return leagueEvents(r);
            case "/api-score/app/league/match/list":
                return leagueMatches(r);
            case "/api-score/app/match/analysis/pro/distribution":
            case "/api-score/app/match/analysis/pro/goal":
            case "/api-score/app/match/analysis/pro/trend":
            case "/api-score/app/match/analysis/pro/bdan":
            case "/api-score/app/match/analysis/pro/hotscore":
                return proAnalysis(r, p.substring(p.lastIndexOf('/') + 1));
            case "/api-score/app/match/video":
                return ""; // a recorded match's play address: no match is recorded here
            case "/api-score/app/match/follow":
                appointment(r, true);
                return map("matchId", r.get("matchId"), "sportType", match(r.get("matchId")).get("sportId").getAsInt());
            case "/api-score/app/match/unfollow":
                return appointment(r, false);
            case "/api-score/app/match/followed/list":
                User fan = session(r);
                List<Map<String, Object>> followedMatches = new ArrayList<>();
                for (String id : fan.appointments) {
                    JsonObject m = match(id);
                    if ((r.getInt("sportType", 0) == 0 || m.get("sportId").getAsInt() == r.getInt("sportType", 0))
                            && (r.get("leagueId").isEmpty() || m.get("leagueId").getAsString().equals(r.get("leagueId")))) {
                        followedMatches.add(matchItem(m, fan));
                    }
                }
                followedMatches.sort((a, b) -> Long.compare((Long) a.get("matchTime"), (Long) b.get("matchTime")));
                return followedMatches;
            case "/api-score/app/matchlib/followed/list":
                return followedLeagues(r);
            case "/api-score/app/matchlib/followed/save":
                return saveFollowedLeagues(r);
            case "/api-score/app/matchlib/near/list":
                return nearLeagues(r, !"2".equals(r.get("type")));
            case "/api-score/app/matchlib/group/list":
            case "/api-score/app/matchlib/esport/list":
                return leagueGroups(r, p.contains("esport"));
            case "/api-score/app/league/info":
                return leagueInfo(r);
            case "/api-score/app/league/seasons":
                return List.of(map("seasonId", String.valueOf(libLeague(r).get("id").getAsLong() * 10000 + libLeague(r).get("seasonId").getAsInt()),
                        "seasonName", libLeague(r).get("seasonId").getAsInt() + "/" + (libLeague(r).get("seasonId").getAsInt() + 1)));
            case "/api-score/app/league/follow":
            case "/api-score/app/league/unfollow":
                return followLeague(r, p.endsWith("/follow"));
            case "/api-score/app/league/rounds":
                return leagueRounds(r);
            case "/api-score/app/league/schedule":
                return leagueSchedule(r);
            case "/api-score/app/league/stat/tabs":
                return List.of(map("statName", "进球", "columnName", List.of("场次", "进球", "场均进球")),
                        map("statName", "失球", "columnName", List.of("场次", "失球", "场均失球")));
            case "/api-score/app/league/stat/data":
                return leagueStats(r);
            case "/api-score/app/league/season/info":
                return leagueSeasonInfo(r);
            case "/api-score/app/league/season/bar":
                return libLeague(r).get("sportId").getAsInt() == 2 ? basketBars(r) : footballBars(r);
            case "/api-score/app/league/season/team":
                return leagueTeamRanks(r);
            case "/api-score/app/league/standings":
                return leagueStandings(r);
            case "/api-score/app/league/basket/standings":
                return basketStandings(r);
            case "/api-score/app/matchlib/team/info":
                return teamInfo(r);
            case "/api-score/app/matchlib/team/seasons":
                return teamSeasons(r);
            case "/api-score/app/matchlib/team/data":
                return teamData(r);
            case "/api-score/app/matchlib/team/coach":
                return teamCoach(r);
            case "/api-score/app/matchlib/team/players":
                return teamPlayers(r);
            case "/api-score/team/info": // a club's profile head (AccSetBrActivity)
                return clubInfo(r);
            case "/api-score/player/info": // a player's profile head (ClearCacheActivity)
                return playerProfile(r);
            case "/api-score/team/datum": // the club profile's 资料 page (ClubDatumBean): asked with no id, and it shows the head's own data
                return new HashMap<>();
            case "/api-score/player/datum": // the player profile's 资料 page (PlayerDatumBean), by playerId
                return playerProfile(r);
            case "/api-score/team/players": // a club profile's squad (PlayerStat): the seeded players of the team
                return clubSquad(r);
            case "/api-score/team/season/agenda": // a club profile's 赛程 (ClubSeasonAgendaBean): its matches in its league
                return clubAgenda(r);
            case "/api-score/player/data": // a player profile's 数据 (DataSubTotalBean), by type 0 all, 1 league, 2 cup (no cups are seeded)
                return playerSeasons(r);
            case "/api-score/app/matchlib/player/info":
                return playerInfo(r);
            case "/api-score/app/matchlib/player/seasons":
                JsonObject playerLeague = teamLeague(player(r).get("team").getAsString());
                return List.of(map("seasonId", seasonKey(playerLeague), "year",
                        playerLeague.get("seasonId").getAsInt() + "-" + (playerLeague.get("seasonId").getAsInt() + 1)));
            case "/api-score/app/matchlib/player/matches":
                return playerMatches(r);
            case "/api-score/app/matchlib/rank/regions":
                return rankRegions(r);
            case "/api-score/app/matchlib/rank/list":
                return worldRanking(r);
            case "/api-score/app/league/player/rank":
            case "/api-score/app/league/best":
                libLeague(r);
                return new ArrayList<>();
            case "/api-score/app/setting/update":
                return updateSettings(r);
            case "/api-score/app/odds/books":
                return seed.getAsJsonArray("oddsBooks");
            case "/api-score/v8/queryOdd":
            case "/api-score/app/match/index":
                return bookOdds(r);
            case "/api-score/app/football/tracking":
                return tracking(r);
            case "/api-score/app/worldcup/list":
                return featuredLeagues(r);
            case "/api-score/app/match/pt":
            case "/api-score/app/match/pt/check":
                match(require(r, "matchId"));
                throw new ApiError(MEMBERS_ONLY, "开通会员后查看"); // membership is paid for, and payments stay closed
            case "/api-score/app/match/pt/ai/status":
                match(require(r, "matchId"));
                return "0"; // no AI analysis is made for a user who is not a member
            case "/api-score/v1/bting":
                return placeBet(r);
            case "/api-score/v1/bting/info":
                return bets(r);
            case "/api-score/v1/bting/delete":
                return cancelBet(r);
            case "/api-news/app/news/release":
                return release(r);
            case "/api-news/app/news/category":
                return publishCategories();
            case "/api-news/lable/list/group":
                return map("list", tagGroups(false, r.get("searchKey")));
            case "/api-score/lable/list/letter":
                return map("list", tagGroups(true, r.get("searchKey")));
            case "/api-news/app/news/audit/list":
            case "/api-news/app/news/publish/list":
                if (p.contains("publish") && !r.get("userId").isEmpty() && !r.get("userId").equals(String.valueOf(optionalUser(r) == null ? "" : optionalUser(r).uid))) {
                    return authorNews(r, r.get("userId"));
                }
                return ownNews(r, p.contains("publish"));
            case "/live-product/anonymous/v3/anchor/record":
                require(r, "anchorId");
                return page(records(r, r.get("anchorId")), r);
            case "/live-product/horn/my/page":
                return page(horns(session(r)), r);
            case "/api-news/banner/find/position":
                return banners(r, r.get("position"));
            case "/live-product/anonymous/v1/index/banner":
                return banners(r, "1");
            case "/api-news/app/post/index":
                return map("hotCircleList", seed.getAsJsonArray("circles"), "bestPosts", postList(r));
            case "/api-news/app/post/index/list/v2":
                return page(inCircle(postList(r), r), r);
            case "/api-news/app/post/getFollowContent":
                User reader = optionalUser(r); // a guest follows no one: an empty page, not a log-in error
                List<Map<String, Object>> followed = new ArrayList<>();
                for (Map<String, Object> post : postList(r)) {
                    if (reader != null && reader.following.contains(((JsonElement) post.get("userId")).getAsLong())) {
                        followed.add(post);
                    }
                }
                return page(followed, r);
            case "/api-news/app/post/posting":
            case "/api-news/app/post/posting/v2":
                return post(r);
            case "/api-news/app/post/freezeStatus":
                return false; // asked on every feed load, guests included; no one is frozen here
            // --- live rooms and matches
            case "/live-product/anonymous/new/app/live/list":
                return map("list", anchors(r, r.get("liveType")));
            case "/live-product/anonymous/v6/app/live/list":
                return anchors(r, r.get("liveType"));
            case "/live-product/anonymous/v1/room/basic/info":
                return roomBasic(r);
            case "/live-product/anonymous/v1/room/pull/info":
                JsonObject room = roomAnchor(r); // the address of the room's stream; this server sends no video
                return map("liveStatus", isLive(room.get("userId").getAsLong()) ? 1 : 0,
                        "playAddr", r.baseUrl + "/live/" + room.get("anchorId").getAsString() + ".flv", "vid", "", "hasHighVideo", "0");
            case "/live-product/anonymous/v2/room/recommend/info":
                List<Map<String, Object>> others = anchors(r, "");
                others.removeIf(a -> a.get("anchorId").equals(roomAnchor(r).get("anchorId").getAsString()));
                return others;
            case "/live-product/anonymous/v1/anchor/all/type/list":
                return anchorTypes(r);
            case "/live-product/anonymous/match/lives":
                return tournamentLives(r);
            case "s3M":
                return banners(r, "activity");
            case "/live-product/v1/anchors/anchorDetailById":
                return anchorDetail(r);
            case "/live-product/v1/gift/getGiftList":
            case "/api-live/app/gift/list":
                List<Map<String, Object>> gifts = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("gifts")) {
                    Map<String, Object> gift = copy(e.getAsJsonObject());
                    gift.put("imgUrl", fileUrl(r, "gift-" + e.getAsJsonObject().get("id").getAsString()));
                    gifts.add(gift);
                }
                return gifts;
            // --- a match's chat room (MatchLiveChatVM): packs and VIP are paid for, and payments stay closed
            case "/api-live/app/gift/packs":
                return new ArrayList<>();
            case "/api-usercenter/app/wallet/balance":
                User holder = optionalUser(r);
                return String.valueOf(holder == null ? 0.0 : holder.balanceCents / 100.0);
            case "/live-product/nobility/info": // the VIP levels on sale (VipConfig), priced in diamonds a month
                return map("list", List.of(map("id", "1", "sorted", "1", "name", "骑士", "firstPrice", "30", "renewalPrice", "20",
                        "mount", "骑士座驾", "discount", "礼物9.5折", "noble", "骑士勋章", "talk", "专属发言框", "seat", "前排席位",
                        "broadCast", "进场播报", "horn", false, "trumpetNum", 0, "colorList", List.of("#C8A060"))));
            case "/api-usercenter/app/vip/info":
                if (optionalUser(r) != null) { // the VIP centre checks a level's price against the diamonds (in hundredths)
                    String diamonds = String.valueOf(optionalUser(r).balanceCents);
                    return map("vip", false, "sorted", "0", "balance", diamonds, "topUpBalance", diamonds);
                }
                return map("vip", false, "sorted", "0");
            case "/api-news/app/chat/commonFilter": // a chat line passes as written, signed for the IM room
                User speaker = session(r);
                String said = r.get("content").trim(), at = now();
                return map("success", "true", "content", said, "user", map("nickname", speaker.nickName),
                        "sign", Integer.toHexString((speaker.uid + said + at).hashCode()), "pushTime", at);
            case "/api-usercenter/getRongCloud/token": // the IM token names its holder: the signed-in user, else the visitor's device
                return "1".equals(r.get("isLogin")) ? String.valueOf(session(r).uid) : require(r, "userId");
            case "/api-live/app/chat/config":
                return ""; // no room settings beyond the app's own
            case "/api-live/app/room/identity":
                session(r);
                return 0; // a viewer: this server names no room managers
            case "/api-live/app/gift/send":
                return sendGift(r);
            case "/live-product/anonymous/v1/rank/anchor/list":
            case "/live-product/anonymous/v1/price/rank/anchor/list":
                return anchorRank(r);
            case "/api-live/app/match/anchors":
                return matchAnchors(r);
            case "/api-live/app/match/appoint":
            case "/api-live/app/match/appoint/cancel":
                Set<String> booked = anchorBookings.computeIfAbsent(session(r).uid, k -> new LinkedHashSet<>());
                String booking = match(require(r, "matchId")).get("matchId").getAsString() + ":" + require(r, "anchorId");
                if (p.endsWith("/cancel")) {
                    booked.remove(booking);
                } else {
                    booked.add(booking);
                }
                return "";
            case "/live-product/anonymous/v3/Anchor/match/List":
                List<Map<String, Object>> scheduled = new ArrayList<>();
                for (JsonObject m : openMatches(0)) {
                    if (!anchorsOfMatch(r, m.get("matchId").getAsString()).isEmpty()) {
                        scheduled.add(matchInfo(m, optionalUser(r), r));
                    }
                }
                return scheduled;
            case "/live-product/v1/rooms/index":
                return hotRooms(r);
            case "/live-product/anonymous/v1/find/match/pool":
                return matchPool(r);
            case "/live-product/v1/rooms/getRoomMatchList":
                return roomMatches(r.getInt("matchType", 0));
            case "/api-score/score/match/detail/lite":
            case "/api-score/app/match/detail":
                Map<String, Object> detail = matchItem(match(r.get("matchId").isEmpty() ? r.get("id") : r.get("matchId")), optionalUser(r)); // the live room's odds tab (LiveApi.getMatchItem) sends "id"
                if (Integer.valueOf(2).equals(detail.get("matchStatus"))) { // a live match has its stream, on this server's address
                    String stream = r.baseUrl + "/live/match-" + detail.get("matchId") + ".flv";
                    detail.putAll(map("hasVideoLive", true, "videoSources", 1, "videoUrl", stream, "rtmpUrl", stream, "liveFlvUrl", stream));
                }
                return detail;
            case "/api-score/app/match/tennis/statistics": { // a tennis match's statistics: the whole match's, then each set's (none in its seed: none yet)
                List<Map<String, Object>> statistics = new ArrayList<>();
                JsonObject tennis = match(require(r, "matchId"));
                for (JsonElement e : tennis.has("statistics") ? tennis.getAsJsonArray("statistics") : new JsonArray()) {
                    statistics.add(copy(e.getAsJsonObject()));
                }
                return statistics;
            }
            case "/api-score/anonymous/v1/app/appointment/add":
                return appointment(r, true);
            case "/api-score/anonymous/v1/app/appointment/cancel":
                return appointment(r, false);
            case "s3C":
            case "s3B":
                return messages(r, session(r).uid, p.equals("s3C"), false);
            case "s3D":
                return messages(r, Long.parseLong(require(r, "userId")), false, true);
            case "s48":
                return map("records", seed.getAsJsonArray("feedbackCatalogs"));
            case "s47":
                JsonObject contacts = seed.getAsJsonObject("contacts");
                String type = r.get("type").isEmpty() ? "1" : r.get("type");
                return contacts.has(type) ? List.of(map("value", contacts.get(type).getAsString())) : List.of();
            case "s4k":
                return invites(r, false);
            case "s4g":
                return invites(r, true);
            case "s3Y":
                return rechargeRecords(r);
            case "s3r":
            case "s3q":
                session(r);
                return new ArrayList<>(); // withdrawals are closed: no bank offered, no account bound
            case "s4i":
            case "s3A":
            case "s3p":
                session(r);
                return page(new ArrayList<>(), r); // nothing is paid or withdrawn here, so no records
            case "s3z": // this month's withdrawals and what is left of them (the wallet's exchange tab): none, as withdrawals are closed
                return map("level", String.valueOf(level(session(r).experience)), "drawTimesMonth", "0", "drawQuotaMonth", "0",
                        "adWNum", 0, "adWAmount", "0", "drawRemainingQuotaMonth", "0");
            case "s3y":
            case "s4r":
            case "s3w":
            case "s3s":
            case "s3x":
            case "s3t":
                session(r);
                throw new ApiError(BAD_REQUEST, "提现暂未开通");
            case "s3N":
            case "s3S":
                throw new ApiError(BAD_REQUEST, "第三方登录暂未开通");
            case "s3U":
                Map<String, Object> paying = orders.get(require(r, "payOrderId"));
                if (paying == null || !paying.get("userId").equals(session(r).uid)) {
                    throw new ApiError(BAD_REQUEST, "订单不存在");
                }
                paying.put("status", "0");
                return paying;
            case "s45":
                List<Map<String, Object>> ofType = new ArrayList<>();
                for (Map<String, Object> notice : session(r).notices) {
                    if (String.valueOf(notice.get("type")).equals(r.get("type"))) {
                        ofType.add(0, notice);
                    }
                }
                return ofType;
            case "s4m": // the profile editor's avatar row: the user's avatar now
                return fileUrl(r, session(r).img);
            case "s43": // my messages' system tab: the system notices (type 1), newest first
                List<Map<String, Object>> system = new ArrayList<>();
                for (Map<String, Object> notice : session(r).notices) {
                    if (notice.get("type").equals(1)) {
                        system.add(0, notice);
                    }
                }
                return system;
            case "s42": // the message centre: a row a notice type, with its newest notice and its unread count
                Map<Object, Map<String, Object>> byType = new LinkedHashMap<>();
                List<Map<String, Object>> notices = session(r).notices;
                for (int i = notices.size() - 1; i >= 0; i--) {
                    Map<String, Object> notice = notices.get(i);
                    byType.computeIfAbsent(notice.get("type"), t -> new HashMap<>(notice))
                            .merge("unreadCount", notice.get("status").equals(0) ? 1 : 0, (a, b) -> (int) a + (int) b);
                }
                return new ArrayList<>(byType.values());
            case "s44": // a message centre row opened: its type's notices are read
                session(r).notices.stream().filter(n -> String.valueOf(n.get("type")).equals(r.get("messageType"))).forEach(n -> n.put("status", 1));
                return null;
            case "s6":
                List<Map<String, Object>> found = new ArrayList<>();
                for (JsonElement id : r.json != null && r.json.isJsonArray() ? r.json.getAsJsonArray() : new com.google.gson.JsonArray()) {
                    User anchor = id.getAsString().matches("\\d+") ? users.get(id.getAsLong()) : null;
                    if (anchor != null && anchor.anchor) {
                        found.add(map("userId", String.valueOf(anchor.uid), "nickName", anchor.nickName, "headImgUrl", fileUrl(r, anchor.img)));
                    }
                }
                return found;
            case "/live-product/sb": // the live room's detail (UserHttpApi.getLiveDetailV2): its notice
                return map("anchorId", r.get("anchorId"), "systemDesc", user(Long.parseLong(require(r, "anchorId"))).roomDesc);
            case "/live-product/sc": // an anchor saves the notice
                session(r).roomDesc = require(r, "roomDesc");
                return "";
            case "s3I":
                return personalInfo(user(r.args.get(0).matches("\\d+") ? Long.parseLong(r.args.get(0)) : 0), optionalUser(r), r);
            case "s3G":
            case "s3H":
                return follow(r, p.equals("s3G"));
            default:
                break;
        }
        if (p.matches("/api-news/app/post/attention/\\d+(/cancel)?")) {
            return follow(r, !p.endsWith("/cancel"));
        }
        if (p.matches("/api-news/app/(news|post)/like/\\w+")) {
            return toggle(likes, (p.contains("/post/") ? "post:" : "news:") + r.tail(), session(r));
        }
        if (p.matches("/api-news/app/(news|post)/favorites/(removeConcerns/)?\\w+")) {
            Set<Long> set = favorites.computeIfAbsent((p.contains("/post/") ? "post:" : "news:") + r.tail(), k -> new LinkedHashSet<>());
            return p.contains("removeConcerns") ? set.remove(session(r).uid) : set.add(session(r).uid);
        }
        if (p.matches("/api-news/app(/v1)?/post/delete/\\w+")) {
            JsonObject post = findPost(r.tail());
            if (!post.get("userId").getAsString().equals(String.valueOf(session(r).uid))) {
                throw new ApiError(BAD_REQUEST, "只能删除自己的帖子");
            }
            posts.removeIf(other -> other == post || isReply(other) && other.get("replyId").getAsString().equals(r.tail()));
            return "";
        }
        if (p.matches("/api-news/app/news/commentlike/\\d+")) {
            return toggle(likes, "comment:" + findComment(r.tail()).get("id"), session(r));
        }
        if (p.matches("/api-news/app/post/reply/\\d+")) {
            return postReplies(r, r.tail());
        }
        if (p.matches("/api-news/app/news/footprint/remove/\\w+")) {
            return footprints.getOrDefault(session(r).uid, new LinkedHashSet<>()).remove(r.tail());
        }
        if (p.matches("/api-score/openai/matches/matches/\\d+/read")) {
            match(p.split("/")[5]);
            return "false"; // no AI analysis is made here, so none has been read
        }
        if (p.startsWith("/api-score/v1/bting/detail/")) {
            return betItem(findBet(session(r), r.tail()));
        }
        if (p.matches("/api-news/app/news/\\w+") && findNews(r.tail()) != null) {
            return newsDetail(findNews(r.tail()), r);
        }
        return NOT_FOUND;
    }

    /**
     * The UserHttpApi path key (its Constants.get key) whose path, as Constants gives it now, this
     * request's path is, else null. A "%s", "%d" or "{name}" in that path matches one path segment, and the
     * keys in ID_TAIL_KEYS match the path with an id appended; the matched parts go to r.args.
     */
    private String userPathKey(Request r) {
        for (boolean tail : new boolean[]{false, true}) {
            for (String key : USER_KEYS) {
                if (ID_TAIL_KEYS.contains(key) != tail) {
                    continue;
                }
                String template = Constants.get(key) + (tail ? "%s" : "");
                Matcher m = userPaths.computeIfAbsent(template, Store::pathPattern).matcher(r.path);
                if (m.matches()) {
                    for (int i = 1; i <= m.groupCount(); i++) {
                        r.args.add(m.group(i));
                    }
                    return key;
                }
            }
        }
        return null;
    }

    private static Pattern pathPattern(String template) {
        StringBuilder regex = new StringBuilder();
        String[] parts = template.split("%[sd]|\\{\\w+\\}", -1);
        for (int i = 0; i < parts.length; i++) {
            regex.append(i > 0 ? "([^/]+)" : "").append(parts[i].isEmpty() ? "" : Pattern.quote(parts[i]));
        }
        return Pattern.compile(regex.toString());
    }

    // --- the pro analysis of a match's two teams (FBProAnaVM), from their finished football matches

    /**
     * One part of the analysis of the host and the guest team over their last count finished matches (only at the
     * side each plays now with sameSide, only this league with sameLeague). Goals fall evenly over the 90 minutes, as
     * score() lets them fall during a match: the k-th of n goals at minute 90 * k / n.
     */
    private Object proAnalysis(Request r, String part) {
        List<Object> teams = new ArrayList<>();
        Map<String, int[]> scores = new LinkedHashMap<>();
        Map<String, Object> goal = new LinkedHashMap<>();
        int[][] periods = new int[2][4];
        List<List<Map<String, Object>>> bdan = new ArrayList<>();
        for (int t = 0; t < 2; t++) {
            String id = require(r, t == 0 ? "hostTeamId" : "guestTeamId");
            String name = "";
            List<JsonObject> played = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("matches")) {
                JsonObject m = e.getAsJsonObject();
                boolean atHost = id.equals(teamIdOf(m, "host")), atGuest = id.equals(teamIdOf(m, "guest"));
                name = atHost ? m.get("host").getAsString() : atGuest ? m.get("guest").getAsString() : name;
                if (m.get("sportId").getAsInt() == 1 && status(m) == 3 && (atHost || atGuest)
                        && (r.getInt("sameSide", 0) == 0 || (t == 0 ? atHost : atGuest))
                        && (r.getInt("sameLeague", 0) == 0 || m.get("leagueId").getAsString().equals(r.get("leagueId")))) {
                    played.add(m);
                }
            }
            played.sort((a, b) -> Long.compare(kickOff(b), kickOff(a)));
            played = played.subList(0, Math.min(played.size(), r.getInt("count", 10)));
            int scored = 0, conceded = 0, odd = 0, big = 0;
            int[] wdl = new int[3], asia = new int[3], scoredIn = new int[6], concededIn = new int[6];
            for (JsonObject m : played) {
                boolean host = id.equals(teamIdOf(m, "host"));
                int goalsFor = m.get(host ? "hostScore" : "guestScore").getAsInt(), against = m.get(host ? "guestScore" : "hostScore").getAsInt();
                scored += goalsFor;
                conceded += against;
                for (int k = 1; k <= goalsFor; k++) {
                    scoredIn[Math.min(5, (90 * k / goalsFor - 1) / 15)]++;
                    periods[t][Math.min(3, (90 * k / goalsFor - 1) / 23)]++;
                }
                for (int k = 1; k <= against; k++) {
                    concededIn[Math.min(5, (90 * k / against - 1) / 15)]++;
                }
                wdl[goalsFor > against ? 0 : goalsFor == against ? 1 : 2]++;
                if (m.has("odds") && m.getAsJsonObject("odds").has("1")) { // the handicap line is added to the host's score
                    double line = m.getAsJsonObject("odds").getAsJsonArray("1").get(0).getAsDouble();
                    double margin = goalsFor - against + (host ? line : -line);
                    asia[margin > 0 ? 0 : margin == 0 ? 1 : 2]++;
                }
                odd += (goalsFor + against) % 2;
                big += goalsFor + against > 2.5 ? 1 : 0;
                String score = m.get("hostScore").getAsInt() + "-" + m.get("guestScore").getAsInt();
                scores.computeIfAbsent(score, k -> new int[2])[t]++;
            }
            Map<String, Object> row = map("teamLogo", "", "teamName", name, "winTotal", String.valueOf(scored), "lostTotal", String.valueOf(conceded));
            for (int i = 0; i < 6; i++) {
                row.put("hostRange" + (i + 1) * 15, String.valueOf(scoredIn[i]));
                row.put("guestRange" + (i + 1) * 15, String.valueOf(concededIn[i]));
            }
            teams.add(part.equals("trend") ? map("asiaAllWin", String.valueOf(asia[0]), "asiaAllDraw", String.valueOf(asia[1]),
                    "asiaAllLost", String.valueOf(asia[2]), "XDW", String.valueOf(wdl[0]), "XDD", String.valueOf(wdl[1]), "XDA", String.valueOf(wdl[2])) : row);
            goal.put(t == 0 ? "hostScoreTotal" : "guestScoreTotal", String.valueOf(scored));
            goal.put(t == 0 ? "hostLostScoreTotal" : "guestLostScoreTotal", String.valueOf(conceded));
            double n = Math.max(1, played.size());
            bdan.add(List.of(map("name", "单", "rate", String.valueOf(odd / n)), map("name", "双", "rate", String.valueOf(played.isEmpty() ? 0 : (played.size() - odd) / n)),
                    map("name", "大", "rate", String.valueOf(big / n)), map("name", "小", "rate", String.valueOf(played.isEmpty() ? 0 : (played.size() - big) / n))));
        }
        switch (part) {
            case "goal":
                List<Map<String, Object>> rates = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    rates.add(map("peroid", i * 23 + "-" + Math.min(90, i * 23 + 22), "hostPercent", String.valueOf(periods[0][i] / (double) Math.max(1, java.util.Arrays.stream(periods[0]).sum())),
                            "guestPercent", String.valueOf(periods[1][i] / (double) Math.max(1, java.util.Arrays.stream(periods[1]).sum()))));
                }
                goal.put("goalStatRateVOS", rates);
                return goal;
            case "bdan":
                return bdan;
            case "hotscore":
                List<Map<String, Object>> hot = new ArrayList<>();
                scores.forEach((score, count) -> hot.add(map("score", score, "hostCount", String.valueOf(count[0]), "guestCount", String.valueOf(count[1]))));
                hot.sort((a, b) -> Integer.parseInt((String) b.get("hostCount")) + Integer.parseInt((String) b.get("guestCount"))
                        - Integer.parseInt((String) a.get("hostCount")) - Integer.parseInt((String) a.get("guestCount")));
                return hot;
            default:
                return teams;
        }
    }

    /** A team's id, as matchItem names it. */
    private static String teamIdOf(JsonObject m, String side) {
        return String.valueOf(Math.abs(m.get(side).getAsString().hashCode()));
    }

    // --- helpers

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The seed object's fields, to which an answer adds its computed ones. */
    private static Map<String, Object> copy(JsonObject object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            map.put(e.getKey(), e.getValue());
        }
        return map;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String require(Request r, String key) {
        String value = r.get(key).trim();
        if (value.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "缺少参数 " + key);
        }
        return value;
    }

    /** The logged-in user of this request; a visitor is asked to sign in (9527 would be a forced log-out, closing the visitor's screen), else the session has expired. */
    private User session(Request r) {
        if (r.token == null || r.token.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "请先登录");
        }
        Long uid = sessions.get(r.token);
        if (uid == null || !users.containsKey(uid)) {
            throw new ApiError(SESSION_EXPIRED, "登录已过期，请重新登录");
        }
        return users.get(uid);
    }

    private User optionalUser(Request r) {
        Long uid = r.token == null ? null : sessions.get(r.token);
        return uid == null ? null : users.get(uid);
    }

    /** The ids that the user follows, none for an unknown id (the material lists of a subscriber's follows). */
    Set<Long> followingOf(String uid) {
        User user = uid.matches("\\d+") ? users.get(Long.parseLong(uid)) : null;
        return user == null ? Set.of() : user.following;
    }

    private User user(long uid) {
        User user = users.get(uid);
        if (user == null) {
            throw new ApiError(BAD_REQUEST, "用户不存在");
        }
        return user;
    }

    private User byMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    /** A leading "0" is not part of the number (the clients strip one too). */
    private static String phone(String value) {
        return value.startsWith("0") ? value.substring(1) : value;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private JsonObject channel(Request r) {
        JsonObject channels = seed.getAsJsonObject("channels");
        return channels.has(r.channel == null ? "" : r.channel) ? channels.getAsJsonObject(r.channel) : channels.getAsJsonObject("default");
    }

    private Object report(Request r) {
        Map<String, String> entry = new LinkedHashMap<>(r.params);
        entry.put("path", r.path);
        reports.add(entry);
        return String.valueOf(reports.size());
    }

    private String fileUrl(Request r, String name) {
        return name == null || name.isEmpty() ? "" : name.startsWith("http") ? name : r.baseUrl + "/files/" + name + ".png";
    }

    /** The colour of the placeholder picture of this name (a league's colour is its logo's). */
    private static Color placeholderColor(String key) {
        return Color.getHSBColor((key.hashCode() & 0xffff) / 65536f, 0.55f, 0.8f);
    }

    /** A seeded short video that is not deleted, as a bare MP4 file type header; else null. */
    synchronized byte[] shortVideoFile(String id) {
        for (JsonElement e : seed.getAsJsonArray("shortVideos")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id) && !deletedVideos.contains(id)) {
                return ByteBuffer.allocate(20).putInt(20).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                        .put("isom".getBytes(StandardCharsets.US_ASCII)).array();
            }
        }
        return null;
    }

    /** A stored upload, else a plain one-colour placeholder picture made for the name. */
    byte[] file(String name) {
        synchronized (this) {
            if (files.containsKey(name)) {
                return files.get(name);
            }
        }
        if (name.endsWith(".skin")) {
            return skinPackage(name);
        }
        if (!name.endsWith(".png")) {
            return null;
        }
        String key = name.substring(0, name.length() - 4);
        Color color = placeholderColor(key);
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 160, 160);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** A skin package: a zip (as the skin engine's packages are) naming its skin, padded past the app's 100 KB minimum. */
    private static byte[] skinPackage(String name) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                zip.setLevel(0);
                zip.putNextEntry(new java.util.zip.ZipEntry("skin.properties"));
                zip.write(("name=" + name.substring(0, name.length() - 5) + "\n").getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new java.util.zip.ZipEntry("res/raw/padding"));
                zip.write(new byte[120 * 1024]);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private Object upload(Request r) {
        if (r.fileBytes == null || r.fileBytes.length == 0) {
            throw new ApiError(BAD_REQUEST, "没有文件");
        }
        String name = "upload-" + (nextId++) + ".png";
        files.put(name, r.fileBytes);
        return map("imgUrl", r.baseUrl + "/files/" + name, "url", r.baseUrl + "/files/" + name);
    }

    private Object partUploadId(Request r) {
        String id = "part" + (nextId++);
        partUploads.put(id, new java.util.TreeMap<>());
        return id;
    }

    private Object uploadPart(Request r) {
        Map<Integer, byte[]> parts = partUploads.get(r.get("fileId"));
        if (parts == null || r.fileBytes == null) {
            throw new ApiError(BAD_REQUEST, "没有这个上传");
        }
        int number = r.getInt("partNumber", 0);
        parts.put(number, r.fileBytes);
        return map("partNumber", number, "etag", Integer.toHexString(java.util.Arrays.hashCode(r.fileBytes)));
    }

    /** The parts joined in their numbers' order into one stored file, whose link is the answer. */
    private Object endPartUpload(Request r) {
        Map<Integer, byte[]> parts = partUploads.remove(r.get("fileId"));
        if (parts == null || parts.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "没有这个上传");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts.values()) {
            out.write(part, 0, part.length);
        }
        String name = "video-" + (nextId++) + ".mp4";
        files.put(name, out.toByteArray());
        return r.baseUrl + "/files/" + name;
    }

    /** The skins (SkinService), each downloadable from /files/<skinName>.skin. */
    private List<JsonObject> skins(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("skins")) {
            JsonObject skin = e.getAsJsonObject().deepCopy();
            skin.addProperty("skinUrl", r.baseUrl + "/files/" + skin.get("skinName").getAsString() + ".skin");
            list.add(skin);
        }
        return list;
    }

    private List<Map<String, Object>> launchImages(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("launchImages")) {
            JsonObject img = e.getAsJsonObject();
            list.add(map("fileType", 1, "imageUrl", fileUrl(r, img.get("name").getAsString()),
                    "jumpType", img.get("jumpType").getAsInt(), "jumpUrl", img.get("jumpUrl").getAsString(), "sort", img.get("sort").getAsInt()));
        }
        return list;
    }

    private Map<String, Object> resources(Request r) {
        User user = optionalUser(r);
        List<Long> following = new ArrayList<>();
        List<Long> booked = new ArrayList<>();
        if (user != null) {
            following.addAll(user.following);
            for (String id : user.appointments) {
                booked.add(Long.parseLong(id));
            }
        }
        return map("ip", "127.0.0.1", "blockingByDeviceId", false, "blockingByIp", false, "blockingLeagueIds", new ArrayList<>(), "bookMatchIds", booked,
                "followingAnchors", following, "interestedMatchIds", booked, "managerOfRooms", new ArrayList<>(),
                "userRoles", user == null ? new ArrayList<>() : List.of(user.anchor ? "anchor" : "user"));
    }

    // --- accounts

    private Object sendCode(Request r) {
        String phone = phone(require(r, "phone"));
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        return "";
    }

    /** Checks and uses up the code sent to this phone. */
    private void useCode(String phone, String code) {
        Code sent = codes.get(phone);
        if (sent == null || sent.expires < System.currentTimeMillis() || !sent.code.equals(code.trim())) {
            throw new ApiError(BAD_REQUEST, "验证码错误或已过期");
        }
        codes.remove(phone);
    }

    private User newUser(String mobile, String areaNo, String password, String nickName) {
        User user = new User();
        user.uid = nextUid++;
        user.mobile = mobile;
        user.areaNo = areaNo.isEmpty() ? "86" : areaNo;
        user.password = password;
        user.nickName = nickName.isEmpty() ? "用户" + mobile.substring(Math.max(0, mobile.length() - 4)) : nickName;
        user.createdDate = now();
        user.notices.add(map("id", nextId++, "type", 1, "title", "欢迎", "content", "欢迎注册，祝您观赛愉快！", "createdDate", now(),
                "status", 0, "userId", user.uid, "senderUserId", "0", "headImage", "", "pushAccount", ""));
        users.put(user.uid, user);
        return user;
    }

    private Map<String, Object> signIn(User user, boolean registered, Request r) {
        String token = newToken();
        sessions.put(token, user.uid);
        Map<String, Object> info = userInfo(user, r);
        info.put("token", token);
        info.put("isRes", registered ? "1" : "0");
        return info;
    }

    private Map<String, Object> userInfo(User u, Request r) {
        return map("uid", u.uid, "nickName", u.nickName, "areaNo", u.areaNo, "img", fileUrl(r, u.img),
                "mobile", u.mobile, "personalDesc", u.personalDesc, "modifyPwd", u.password == null ? "0" : "1",
                "integralAmount", u.integral, "balance", String.valueOf(u.balanceCents / 100.0),
                "rawBalance", String.valueOf(u.balanceCents / 100.0), "validBalance", String.valueOf(u.balanceCents / 100.0), // diamonds, as the gift panels read them
                "experienceLevel", level(u.experience), "updatedNickname", u.nicknameChanged,
                "updateNicknamePrompt", u.nicknameChanged ? "昵称已修改过" : "");
    }

    /** Log in by password (userName + passWord) or by SMS code (userName + code; a new number is registered). */
    private Object login(Request r) {
        String mobile = phone(require(r, "userName"));
        User user = byMobile(mobile);
        if (!r.get("code").isEmpty()) {
            useCode(mobile, r.get("code"));
            boolean registered = user == null;
            if (registered) {
                user = newUser(mobile, r.get("areaNo"), null, "");
                user.invitedBy = r.get("inviteCode").matches("\\d+") && users.containsKey(Long.parseLong(r.get("inviteCode")))
                        ? Long.parseLong(r.get("inviteCode")) : 0;
            }
            return signIn(user, registered, r);
        }
        String password = require(r, "passWord");
        if (user == null || user.password == null || !user.password.equals(password)) {
            throw new ApiError(BAD_REQUEST, "账号或密码错误");
        }
        return signIn(user, false, r);
    }

    private Object registerToken(Request r) {
        String mobile = phone(require(r, "mobile"));
        if (byMobile(mobile) != null) {
            throw new ApiError(BAD_REQUEST, "该手机号已注册");
        }
        useCode(mobile, require(r, "verifyCode"));
        String tk = newToken();
        registerTokens.put(tk, mobile);
        return map("registTk", tk);
    }

    private Object registerDone(Request r) {
        String mobile = phone(require(r, "mobile"));
        if (!mobile.equals(registerTokens.get(r.get("registerToken")))) {
            throw new ApiError(BAD_REQUEST, "注册凭证无效");
        }
        if (byMobile(mobile) != null) {
            throw new ApiError(BAD_REQUEST, "该手机号已注册");
        }
        registerTokens.remove(r.get("registerToken"));
        return signIn(newUser(mobile, "", require(r, "password"), r.get("nickname").trim()), true, r);
    }

    /** One path for both: a password change (oldPwd/newPwd) or profile fields (nickName, personalDesc, headImg). */
    private Object editProfile(Request r) {
        User user = session(r);
        if (!r.get("newPwd").isEmpty()) {
            if (user.password != null && !user.password.equals(r.get("oldPwd"))) {
                throw new ApiError(BAD_REQUEST, "原密码错误");
            }
            user.password = r.get("newPwd");
            return "";
        }
        if (!r.get("nickName").trim().isEmpty()) {
            String nick = r.get("nickName").trim();
            for (User other : users.values()) {
                if (other != user && nick.equals(other.nickName)) {
                    throw new ApiError(BAD_REQUEST, "昵称已被使用");
                }
            }
            user.nicknameChanged |= !nick.equals(user.nickName);
            user.nickName = nick;
        }
        if (r.params.containsKey("personalDesc")) {
            user.personalDesc = r.get("personalDesc");
        }
        if (!r.get("headImg").isEmpty()) {
            user.img = r.get("headImg");
        }
        return "";
    }

    private Object checkCode(Request r) {
        String mobile = phone(require(r, "userName"));
        User user = byMobile(mobile);
        if (user == null) {
            throw new ApiError(BAD_REQUEST, "该手机号未注册");
        }
        useCode(mobile, require(r, "code"));
        checkedCodes.put(mobile, r.get("code").trim());
        return passwordToken(user, r);
    }

    private Map<String, Object> passwordToken(User user, Request r) {
        String tk = newToken();
        resetTokens.put(tk, user.uid);
        Map<String, Object> info = userInfo(user, r);
        info.put("tk", tk);
        return info;
    }

    private Object setPasswordByCode(Request r) {
        String mobile = phone(require(r, "userName"));
        User user = byMobile(mobile);
        if (user == null) {
            throw new ApiError(BAD_REQUEST, "该手机号未注册");
        }
        String authCode = require(r, "authCode");
        // s4e: the set-password screen sends the ticket it got from s4f in place of an SMS code.
        Long ticketUid = resetTokens.remove(authCode);
        boolean checked = authCode.trim().equals(checkedCodes.remove(mobile));
        if (!checked && (ticketUid == null || ticketUid != user.uid)) {
            useCode(mobile, authCode);
        }
        user.password = require(r, "passWord");
        // A reset by code signs the user in (the find-password screen ends logged in).
        return signIn(user, false, r);
    }

    private Object setPasswordByToken(Request r) {
        Long uid = resetTokens.remove(r.get("code"));
        if (uid == null && resetTokens.containsKey(r.get("authCode"))) {
            // the profile editor sends its s4q ticket as authCode and the SMS code as code
            useCode(users.get(resetTokens.get(r.get("authCode"))).mobile, require(r, "code"));
            uid = resetTokens.remove(r.get("authCode"));
        }
        if (uid == null || !users.containsKey(uid)) {
            throw new ApiError(BAD_REQUEST, "凭证无效");
        }
        users.get(uid).password = require(r, "passWord");
        return "";
    }

    private Object changeMobile(Request r) {
        User user = session(r);
        String mobile = phone(require(r, "mobile"));
        if (byMobile(mobile) != null) {
            throw new ApiError(BAD_REQUEST, "该手机号已注册");
        }
        useCode(mobile, require(r, "code"));
        user.mobile = mobile;
        return "";
    }

    private Object unregister(Request r) {
        User user = session(r);
        useCode(user.mobile, require(r, "code"));
        users.remove(user.uid);
        sessions.values().removeIf(uid -> uid == user.uid);
        for (User other : users.values()) {
            other.following.remove(user.uid);
        }
        return "";
    }

    /** A recharge order: it is kept, and stays unpaid (status "0"), since no payment can be made here. */
    private Object order(Request r) {
        User user = session(r);
        String id = "PO" + (nextId++);
        Map<String, Object> order = map("payOrderId", id, "userId", user.uid, "amount", require(r, "amount"),
                "channelId", r.get("channelId"), "subject", r.get("subject"), "currency", r.get("currency"),
                "status", "0", "createTime", System.currentTimeMillis()); // the order detail and the bills read milliseconds
        order.put("body", r.get("body"));
        orders.put(id, order);
        return map("payOrderId", id, "retCode", "FAIL", "retMsg", "支付暂未开通", "payUrl", "");
    }

    private Object anchorDetail(Request r) {
        long uid = Long.parseLong(require(r, "userId"));
        User user = user(uid);
        for (JsonElement e : seed.getAsJsonArray("anchors")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsLong() == uid) {
                return map("anchorId", a.get("anchorId").getAsLong(), "userId", uid, "nickname", user.nickName,
                        "headImageUrl", fileUrl(r, user.img), "profile", user.personalDesc, "liveTitle", a.get("title").getAsString(),
                        "liveType", a.get("liveType").getAsString(), "fans", fansOf(uid), "roomStatus", isLive(uid) ? "1" : "0",
                        "roomId", a.get("anchorId").getAsString());
            }
        }
        throw new ApiError(BAD_REQUEST, "不是主播");
    }

    /** The seeded anchor of the room asked for by anchorId. */
    private JsonObject roomAnchor(Request r) {
        String anchorId = require(r, "anchorId");
        for (JsonElement e : seed.getAsJsonArray("anchors")) {
            if (e.getAsJsonObject().get("anchorId").getAsString().equals(anchorId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(BAD_REQUEST, "没有这个直播间");
    }

    private Object roomBasic(Request r) {
        JsonObject a = roomAnchor(r);
        long uid = a.get("userId").getAsLong();
        User user = user(uid);
        User viewer = optionalUser(r);
        Map<String, Object> anchor = map("userId", String.valueOf(uid), "roomId", a.get("anchorId").getAsString(),
                "nickname", user.nickName, "headImageUrl", fileUrl(r, user.img), "fans", String.valueOf(fansOf(uid)),
                "fansType", viewer != null && viewer.following.contains(uid) ? "1" : "0", "isRobot", "0", "profile", user.personalDesc);
        return map("liveType", a.get("liveType").getAsInt(), "anchorDetail", anchor, "hotCount", String.valueOf(a.get("hot").getAsInt()),
                "chatId", a.get("anchorId").getAsString(), "roomId", a.get("anchorId").getAsString(), "roomDesc", "",
                "matchId", a.has("matchId") ? a.get("matchId").getAsString() : "", "liveTitle", a.get("title").getAsString(),
                "anchorId", a.get("anchorId").getAsString(), "stb", a.get("anchorId").getAsString(), "isHide", "0", "animUrl", "",
                "sportId", a.has("matchId") ? match(a.get("matchId").getAsString()).get("sportId").getAsString() : "");
    }

    private static int level(int experience) {
        return 1 + experience / 100;
    }

    private Object wealth(User u) {
        int lv = level(u.experience);
        return map("wealthLevel", lv, "wealthLevelImg", "", "nextWealthLevelImg", "",
                "nextWealthLevelDifferExperience", lv * 100 - u.experience, "experiencePercentage", u.experience % 100);
    }

    private Object anchorLevel(User u) {
        if (!u.anchor) {
            throw new ApiError(BAD_REQUEST, "不是主播");
        }
        return map("userId", String.valueOf(u.uid), "anchorLevel", level(fansOf(u.uid)), "anchorExperience", String.valueOf(fansOf(u.uid)));
    }

    // --- follows

    private int fansOf(long uid) {
        int count = 0;
        for (User user : users.values()) {
            count += user.following.contains(uid) ? 1 : 0;
        }
        return count;
    }

    private Object follow(Request r, boolean on) {
        User user = session(r);
        String id = r.path.replace("/cancel", "");
        id = !r.args.isEmpty() ? r.args.get(0) : id.matches(".*/\\d+") ? id.substring(id.lastIndexOf('/') + 1) : r.get("authorId");
        if (id.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "缺少关注对象");
        }
        long target = Long.parseLong(id);
        user(target);
        if (target == user.uid) {
            throw new ApiError(BAD_REQUEST, "不能关注自己");
        }
        if (on) {
            user.following.add(target);
        } else {
            user.following.remove(target);
        }
        return map("attention", on, "isAttention", on, "fansCount", fansOf(target));
    }

    private Object follows(Request r, boolean page) {
        User user = session(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (long uid : user.following) {
            User f = users.get(uid);
            if (f != null) {
                list.add(map("userId", String.valueOf(uid), "nickName", f.nickName, "headImageUrl", fileUrl(r, f.img),
                        "headImgUrl", fileUrl(r, f.img), "fansCount", String.valueOf(fansOf(uid)), "follow", true,
                        "isLive", isLive(uid) ? "1" : "0", "levelImg", "", "nickname", f.nickName, "isAttention", true));
            }
        }
        return page ? page(list, r) : list;
    }

    private Object fans(Request r) {
        long uid = Long.parseLong(require(r, "userId"));
        User viewer = optionalUser(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (User fan : users.values()) {
            if (fan.following.contains(uid)) {
                list.add(map("userId", String.valueOf(fan.uid), "nickName", fan.nickName, "headImgUrl", fileUrl(r, fan.img),
                        "follow", viewer != null && viewer.following.contains(fan.uid), "nickname", fan.nickName,
                        "isAttention", viewer != null && viewer.following.contains(fan.uid), "fansCount", fansOf(fan.uid)));
            }
        }
        return page(list, r);
    }

    private Object personalInfo(User u, User viewer, Request r) {
        int posts = 0;
        for (JsonObject post : this.posts) {
            posts += post.get("userId").getAsString().equals(String.valueOf(u.uid)) ? 1 : 0;
        }
        return map("id", String.valueOf(u.uid), "userId", String.valueOf(u.uid), "anchorId", u.anchor ? String.valueOf(u.uid) : "",
                "nickname", u.nickName, "headImgUrl", fileUrl(r, u.img), "personalDesc", u.personalDesc, "createTime", u.createdDate,
                "fansCount", fansOf(u.uid), "focusCount", u.following.size(), "postCount", posts, "anchor", u.anchor,
                "attention", viewer != null && viewer.following.contains(u.uid),
                "isProphecyAuthor", MaterialRoutes.of(this, seed).publishedBy(u.uid) < 0 ? 0 : 1,
                "isEditor", editor(u) ? 1 : 0,
                "informationCount", Math.max(0, MaterialRoutes.of(this, seed).publishedBy(u.uid)));
    }

    // --- pages, news, comments, posts

    /** One page of the list: pageNum/pageSize (or current/size), as {records (or list), pageNum, pageSize, total, totalPage}. */
    private static Map<String, Object> page(List<?> all, Request r) {
        int pageNum = Math.max(1, r.getInt("pageNum", r.getInt("current", 1)));
        int pageSize = Math.max(1, r.getInt("pageSize", r.getInt("size", 20)));
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        int totalPage = (all.size() + pageSize - 1) / pageSize;
        List<?> records = new ArrayList<>(all.subList(from, to));
        return map("records", records, "list", records, "pageNum", pageNum, "current", pageNum,
                "pageSize", pageSize, "total", all.size(), "totalCount", all.size(), "totalPage", totalPage, "pages", totalPage);
    }

    private JsonObject findNews(String id) {
        for (JsonObject item : news) {
            if (item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    private Map<String, Object> newsItem(JsonObject item, Request r, User viewer) {
        String id = item.get("id").getAsString();
        Set<Long> liked = likes.getOrDefault("news:" + id, Set.of());
        User author = users.get(item.get("userId").getAsLong());
        Map<String, Object> map = copy(item);
        map.put("imgUrl", fileUrl(r, item.get("image").getAsString()));
        if (item.get("mediaType").getAsInt() == 1) {
            map.put("playUrl", r.baseUrl + "/video/news-" + id + ".mp4"); // a video news item's stream
        }
        if (item.has("thumbnails")) { // a picture row's pictures, which its preview shows large
            List<Map<String, Object>> pictures = new ArrayList<>();
            for (JsonElement name : item.getAsJsonArray("thumbnails")) {
                pictures.add(map("imgUrl", fileUrl(r, name.getAsString())));
            }
            map.put("thumbnails", pictures);
            map.put("detailPictureHds", pictures);
        }
        map.put("likeCount", liked.size());
        map.put("isLike", viewer != null && liked.contains(viewer.uid));
        map.put("favorite", viewer != null && favorites.getOrDefault("news:" + id, Set.of()).contains(viewer.uid));
        map.put("favorites", map.get("favorite"));
        map.put("commentCount", comments.getOrDefault(id, List.of()).size());
        map.put("commentStatus", 1); // comments open (NewsDetailBottomLayout)
        map.put("user", author == null ? null : map("userId", String.valueOf(author.uid), "nickname", author.nickName,
                "headImgUrl", fileUrl(r, author.img)));
        map.put("nickName", author == null ? "" : author.nickName);
        map.put("headImgUrl", author == null ? "" : fileUrl(r, author.img));
        map.put("attention", viewer != null && author != null && viewer.following.contains(author.uid));
        map.put("labels", List.of(map("lable", label(item.get("categoryId").getAsString()))));
        return map;
    }

    /** The information page's tabs: the news tabs, then the short-video tab (id 29), which is no news category. */
    private JsonArray infoTabs() {
        JsonArray tabs = seed.getAsJsonArray("labels").deepCopy();
        tabs.add(seed.get("shortVideoTab"));
        return tabs;
    }

    private String label(String categoryId) {
        for (JsonElement e : seed.getAsJsonArray("labels")) {
            if (e.getAsJsonObject().get("categoryId").getAsString().equals(categoryId)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** An article as the detail screens read it ({news, currentNews}: it and the others of its category); the reader's footprint. */
    private Object newsDetail(JsonObject item, Request r) {
        User viewer = optionalUser(r);
        String id = item.get("id").getAsString();
        if (viewer != null) {
            footprints.computeIfAbsent(viewer.uid, k -> new LinkedHashSet<>()).remove(id);
            footprints.get(viewer.uid).add(id);
        }
        List<Map<String, Object>> related = new ArrayList<>();
        for (JsonObject other : news) {
            if (other != item && other.get("categoryId").equals(item.get("categoryId"))) {
                related.add(newsItem(other, r, viewer));
            }
        }
        return map("news", newsItem(item, r, viewer), "currentNews", related);
    }

    private Map<String, Object> newsPage(Request r) {
        String label = r.get("lableId").isEmpty() ? r.get("categoryId") : r.get("lableId");
        String mediaType = r.get("mediaType");
        User viewer = optionalUser(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = news.size() - 1; i >= 0; i--) {
            JsonObject item = news.get(i);
            if ((label.isEmpty() || label.equals("0") || label.equals(item.get("categoryId").getAsString()))
                    && (mediaType.isEmpty() || mediaType.equals(item.get("mediaType").getAsString()))) {
                list.add(newsItem(item, r, viewer));
            }
        }
        return page(list, r);
    }

    private Object toggle(Map<String, Set<Long>> index, String id, User user) {
        Set<Long> set = index.computeIfAbsent(id, k -> new LinkedHashSet<>());
        boolean on = set.add(user.uid) || !set.remove(user.uid);
        return map("isLike", on, "likeCount", set.size());
    }

    /** A comment on an article; a reply (replyId) joins the thread of the comment it answers (mainCommentId). */
    private Object saveComment(Request r) {
        User user = session(r);
        String newsId = require(r, "newsId");
        if (findNews(newsId) == null) {
            throw new ApiError(BAD_REQUEST, "文章不存在");
        }
        String content = require(r, "content");
        String main = r.get("mainCommentId");
        if (main.isEmpty() && !r.get("replyId").isEmpty()) {
            Map<String, Object> replied = findComment(r.get("replyId"));
            main = "".equals(replied.get("mainCommentId")) ? r.get("replyId") : (String) replied.get("mainCommentId");
        }
        Map<String, Object> comment = map("id", nextId++, "newsId", newsId, "mainCommentId", main,
                "replyId", r.get("replyId"), "userId", String.valueOf(user.uid), "nickName", user.nickName,
                "headImgUrl", fileUrl(r, user.img), "content", content, "createdDate", now(),
                "createdTime", System.currentTimeMillis());
        comments.computeIfAbsent(newsId, k -> new ArrayList<>()).add(comment);
        return commentItem(comment, user);
    }

    private Map<String, Object> findComment(String id) {
        for (List<Map<String, Object>> thread : comments.values()) {
            for (Map<String, Object> c : thread) {
                if (String.valueOf(c.get("id")).equals(id)) {
                    return c;
                }
            }
        }
        throw new ApiError(BAD_REQUEST, "评论不存在");
    }

    /** The stored comment with its likes and replies counted for this viewer. */
    private Map<String, Object> commentItem(Map<String, Object> c, User viewer) {
        String id = String.valueOf(c.get("id"));
        Set<Long> liked = likes.getOrDefault("comment:" + id, Set.of());
        int replies = 0;
        for (Map<String, Object> other : comments.get((String) c.get("newsId"))) {
            replies += id.equals(other.get("mainCommentId")) ? 1 : 0;
        }
        Map<String, Object> item = new LinkedHashMap<>(c);
        item.put("likeCount", liked.size());
        item.put("isLike", viewer != null && liked.contains(viewer.uid));
        item.put("sonNum", replies);
        return item;
    }

    /** One page of an article's comments (threads' first comments; orderField "heat" most liked first, else newest first). */
    private Object commentPage(Request r) {
        User viewer = optionalUser(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : comments.getOrDefault(require(r, "newsId"), List.of())) {
            if ("".equals(c.get("mainCommentId"))) {
                list.add(0, commentItem(c, viewer));
            }
        }
        if (r.get("orderField").equals("heat")) {
            list.sort((a, b) -> Integer.compare((Integer) b.get("likeCount"), (Integer) a.get("likeCount")));
        }
        return page(list, r);
    }

    /** A thread: its first comment (parent) and one page of the replies in it, oldest first. */
    private Object sonComments(Request r) {
        User viewer = optionalUser(r);
        Map<String, Object> parent = findComment(require(r, "commentId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : comments.get((String) parent.get("newsId"))) {
            if (String.valueOf(parent.get("id")).equals(c.get("mainCommentId"))) {
                list.add(commentItem(c, viewer));
            }
        }
        return map("parent", commentItem(parent, viewer), "sonComments", page(list, r));
    }

    private List<Map<String, Object>> postList(Request r) {
        User viewer = optionalUser(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (!isReply(posts.get(i))) {
                list.add(postItem(posts.get(i), r, viewer));
            }
        }
        return list;
    }

    /** The posts of the circle that the request names (a circle's page), else all of them. */
    private static List<Map<String, Object>> inCircle(List<Map<String, Object>> list, Request r) {
        if (!r.get("circleId").isEmpty()) {
            list.removeIf(post -> !r.get("circleId").equals(String.valueOf(post.get("circleId"))));
        }
        return list;
    }

    private static boolean isReply(JsonObject post) {
        return post.has("replyId") && !post.get("replyId").getAsString().isEmpty();
    }

    private Map<String, Object> postItem(JsonObject post, Request r, User viewer) {
        String id = post.get("id").getAsString();
        int replies = 0;
        for (JsonObject other : posts) {
            replies += isReply(other) && other.get("replyId").getAsString().equals(id) ? 1 : 0;
        }
        User author = users.get(post.get("userId").getAsLong());
        Map<String, Object> map = copy(post);
        map.put("nickname", author == null ? "" : author.nickName);
        map.put("headImgUrl", author == null ? "" : fileUrl(r, author.img));
        map.put("likeCount", likes.getOrDefault("post:" + id, Set.of()).size());
        map.put("sonNum", replies);
        map.put("isLike", viewer != null && likes.getOrDefault("post:" + id, Set.of()).contains(viewer.uid));
        map.put("favorites", viewer != null && favorites.getOrDefault("post:" + id, Set.of()).contains(viewer.uid));
        map.put("attention", viewer != null && author != null && viewer.following.contains(author.uid));
        map.put("webShareUrl", r.baseUrl + "/post/" + id);
        for (JsonElement e : seed.getAsJsonArray("circles")) { // the circle tag: the name and icon of the post's circle
            JsonObject circle = e.getAsJsonObject();
            if (post.has("circleId") && circle.get("id").getAsLong() == post.get("circleId").getAsLong()) {
                map.put("circleName", circle.get("circleName").getAsString());
                map.put("circleIcon", circle.get("icon").getAsString());
            }
        }
        map.putIfAbsent("reviewStatus", "1"); // the stand-in's review passes a post at once
        return map;
    }

    private JsonObject findPost(String id) {
        for (JsonObject post : posts) {
            if (post.get("id").getAsString().equals(id)) {
                return post;
            }
        }
        throw new ApiError(BAD_REQUEST, "帖子不存在");
    }

    /**
     * A user's posts in the personal space, newest first, as {list, pageNum, totalPage, totalCount}:
     * "released" (own posts), "reply" (own replies), "anchor" (all own), "favorites" and "history"
     * (those collected, and opened, oldest last).
     */
    private Object personalPosts(Request r, String kind) {
        long uid = Long.parseLong(require(r, "userId"));
        User viewer = optionalUser(r);
        List<JsonObject> chosen = new ArrayList<>();
        if (kind.equals("history")) {
            for (String id : postHistory.getOrDefault(uid, Set.of())) {
                chosen.add(0, findPost(id));
            }
        } else {
            for (int i = posts.size() - 1; i >= 0; i--) {
                JsonObject post = posts.get(i);
                boolean own = post.get("userId").getAsString().equals(String.valueOf(uid));
                if (kind.equals("favorites") ? favorites.getOrDefault("post:" + post.get("id").getAsString(), Set.of()).contains(uid)
                        : own && (kind.equals("anchor") || isReply(post) == kind.equals("reply"))) {
                    chosen.add(post);
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject post : chosen) {
            list.add(postItem(post, r, viewer));
        }
        return page(list, r);
    }

    /** An admin's ban of a community user for dayNum days (2147483647: for good). */
    private Object ban(Request r) {
        session(r);
        String userId = require(r, "userId");
        User banned = users.get(Long.parseLong(userId));
        bans.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, map("userId", userId, "nickName", banned == null ? "" : banned.nickName,
                "dayNum", require(r, "dayNum"), "bannedType", r.get("bannedType"), "bannedTime", now()));
        return true;
    }

    /** Whether the user's latest ban still runs, with its start, length and end. */
    private Object banState(String userId) {
        List<Map<String, Object>> list = bans.getOrDefault(userId, List.of());
        if (list.isEmpty()) {
            return map("isBanned", 0);
        }
        Map<String, Object> last = list.get(0);
        try {
            long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) last.get("bannedTime")).getTime();
            long end = start + Long.parseLong((String) last.get("dayNum")) * 86_400_000L;
            return map("isBanned", end > System.currentTimeMillis() ? 1 : 0, "nickname", last.get("nickName"), "bannedTime", last.get("bannedTime"),
                    "dayNum", last.get("dayNum"), "removeBannedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)));
        } catch (java.text.ParseException | NumberFormatException e) {
            throw new ApiError(BAD_REQUEST, "封禁时长无效");
        }
    }

    /** The replies to one post (oldest first, or newest for order "desc") with the post as topic; the reader's history records the post. */
    private Object postReplies(Request r, String postId) {
        User viewer = optionalUser(r);
        JsonObject topic = findPost(postId);
        if (viewer != null) {
            postHistory.computeIfAbsent(viewer.uid, k -> new LinkedHashSet<>()).remove(postId);
            postHistory.get(viewer.uid).add(postId);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject post : posts) {
            if (isReply(post) && post.get("replyId").getAsString().equals(postId)) {
                list.add(postItem(post, r, viewer));
            }
        }
        if (r.get("order").equals("desc")) {
            java.util.Collections.reverse(list);
        }
        Map<String, Object> page = page(list, r);
        page.put("topic", postItem(topic, r, viewer));
        return page;
    }

    /** The news a user opened (footprints) or collected, newest first, as a page of articles. */
    private Object personalNews(Request r, boolean footprint) {
        User user = session(r);
        List<Map<String, Object>> list = new ArrayList<>();
        if (footprint) {
            for (String id : footprints.getOrDefault(user.uid, Set.of())) {
                list.add(0, newsItem(findNews(id), r, user));
            }
        } else {
            boolean collectOnly = Boolean.parseBoolean(r.get("collectOnly"));
            for (int i = news.size() - 1; i >= 0; i--) {
                String id = news.get(i).get("id").getAsString();
                if (favorites.getOrDefault("news:" + id, Set.of()).contains(user.uid)
                        || !collectOnly && likes.getOrDefault("news:" + id, Set.of()).contains(user.uid)) {
                    list.add(newsItem(news.get(i), r, user));
                }
            }
        }
        return page(list, r);
    }

    /** An article the user writes; the stand-in's review passes it at once (reviewStatus "1"), so it is listed with the others. */
    private Object release(Request r) {
        User user = session(r);
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(nextPostId++));
        item.addProperty("categoryId", require(r, "categoryId"));
        item.addProperty("title", require(r, "title"));
        item.addProperty("content", require(r, "content"));
        item.addProperty("preview", r.get("preview"));
        item.addProperty("image", r.get("imgUrl"));
        item.addProperty("keywords", r.get("keywords"));
        item.addProperty("userId", user.uid);
        item.addProperty("mediaType", r.getInt("mediaType", 1));
        item.addProperty("createdDate", now());
        item.addProperty("showDate", now().substring(0, 10));
        item.addProperty("reviewStatus", "1");
        news.add(item);
        return item.get("id").getAsString();
    }

    /** The categories an article or video is published in: those of the news tabs. */
    private Object publishCategories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("labels")) {
            JsonObject label = e.getAsJsonObject();
            if (label.get("lableType").getAsInt() != 0) {
                continue; // the hot tab lists all categories
            }
            list.add(map("id", label.get("categoryId").getAsString(), "name", label.get("name").getAsString()));
        }
        return list;
    }

    /**
     * The tags that an article can carry (the leagues, type 1), grouped by sport or, byLetter, by
     * the first letter of their name (A-Z, "#" last); only those whose name holds searchKey.
     */
    private Object tagGroups(boolean byLetter, String searchKey) {
        String[] sports = {"电竞", "足球", "篮球", "棒球", "", "网球"};
        Map<String, List<Map<String, Object>>> groups = byLetter ? new java.util.TreeMap<>() : new java.util.LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("leagues")) {
            JsonObject league = e.getAsJsonObject();
            String name = league.get("name").getAsString();
            if (searchKey != null && !searchKey.isEmpty() && !name.contains(searchKey)) {
                continue;
            }
            String group = byLetter ? (league.has("letter") ? league.get("letter").getAsString() : "~")
                    : sports[league.has("sportId") ? league.get("sportId").getAsInt() : 0];
            groups.computeIfAbsent(group, k -> new ArrayList<>())
                    .add(map("lable", name, "picUrl", "", "referId", league.get("id").getAsString(), "type", 1));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        groups.forEach((title, tags) -> list.add(map("title", title.equals("~") ? "#" : title, "list", tags)));
        return list;
    }

    /** The user's own articles, newest first: published (passed review) only, or all with a title holding keyword. */
    /** Another author's published articles (an author's zone), newest first, with reviewStatus "2" (passed, as the app reads it). */
    private Object authorNews(Request r, String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = news.size() - 1; i >= 0; i--) {
            JsonObject item = news.get(i);
            if (item.get("userId").getAsString().equals(userId) && (!item.has("reviewStatus") || item.get("reviewStatus").getAsString().equals("1"))
                    && (r.get("mediaType").isEmpty() || r.get("mediaType").equals(item.get("mediaType").getAsString()))) {
                Map<String, Object> passed = newsItem(item, r, optionalUser(r));
                passed.put("reviewStatus", "2");
                list.add(passed);
            }
        }
        return page(list, r);
    }

    private Object ownNews(Request r, boolean published) {
        User user = session(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = news.size() - 1; i >= 0; i--) {
            JsonObject item = news.get(i);
            if (item.get("userId").getAsLong() == user.uid && item.has("reviewStatus")
                    && (published ? item.get("reviewStatus").getAsString().equals("1") : item.get("title").getAsString().contains(r.get("keyword")))
                    && (r.get("mediaType").isEmpty() || r.get("mediaType").equals(item.get("mediaType").getAsString()))) {
                list.add(newsItem(item, r, user));
            }
        }
        return page(list, r);
    }

    /**
     * The message centre's lists (MessageInfo) for user uid, newest first: the likes others gave the
     * user's articles, posts and comments (likes); or what others wrote on the user's articles and posts
     * (type 1 article, 2 post), with, unless direct, their replies to the user's comments.
     */
    private Object messages(Request r, long uid, boolean likesOnly, boolean direct) {
        String me = String.valueOf(uid);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject item : news) {
            String id = item.get("id").getAsString();
            boolean own = item.get("userId").getAsString().equals(me);
            for (Map<String, Object> c : comments.getOrDefault(id, List.of())) {
                boolean mine = me.equals(c.get("userId"));
                String replied = (String) c.get("replyId");
                Map<String, Object> target = replied.isEmpty() ? null : findComment(replied);
                if (likesOnly && mine) {
                    for (long liker : likes.getOrDefault("comment:" + c.get("id"), Set.of())) {
                        list.add(message(r, liker, 1, id, item, "", (String) c.get("content"), 2, ""));
                    }
                } else if (!likesOnly && !mine && (own && target == null
                        || !direct && target != null && me.equals(target.get("userId")))) {
                    list.add(message(r, Long.parseLong((String) c.get("userId")), 1, id, item, (String) c.get("content"),
                            target == null ? "" : (String) target.get("content"), target == null ? 1 : 2, (String) c.get("createdDate")));
                }
            }
            for (long liker : likesOnly && own ? likes.getOrDefault("news:" + id, Set.of()) : Set.<Long>of()) {
                list.add(message(r, liker, 1, id, item, "", "", 1, ""));
            }
        }
        for (JsonObject post : posts) {
            String id = post.get("id").getAsString();
            if (!post.get("userId").getAsString().equals(me)) {
                continue;
            }
            for (long liker : likesOnly ? likes.getOrDefault("post:" + id, Set.of()) : Set.<Long>of()) {
                list.add(message(r, liker, 2, id, post, "", post.get("content").getAsString(), 1, ""));
            }
            for (JsonObject reply : likesOnly ? List.<JsonObject>of() : posts) {
                if (isReply(reply) && reply.get("replyId").getAsString().equals(id) && !reply.get("userId").getAsString().equals(me)) {
                    list.add(message(r, reply.get("userId").getAsLong(), 2, id, post, reply.get("content").getAsString(),
                            post.get("content").getAsString(), 1, reply.get("createdDate").getAsString()));
                }
            }
        }
        list.removeIf(m -> m.get("userId").equals(me));
        list.sort((a, b) -> ((String) b.get("createTime")).compareTo((String) a.get("createTime")));
        return page(list, r);
    }

    private Map<String, Object> message(Request r, long from, int type, String id, JsonObject about, String replyMe, String meReply,
                                        int commentOrReply, String time) {
        User author = users.get(from);
        return map("id", id, "type", type, "mediaType", about.has("mediaType") ? about.get("mediaType").getAsInt() : 1,
                "title", about.get("title").getAsString().isEmpty() ? about.get("content").getAsString() : about.get("title").getAsString(),
                "userId", String.valueOf(from),
                "nickName", author == null ? "" : author.nickName, "headImgUrl", author == null ? "" : fileUrl(r, author.img),
                "replyMe", replyMe, "meReply", meReply, "isCommentOrReply", commentOrReply, "createTime", time);
    }

    /**
     * The mission centre (type 1 the newbie missions, 2 the daily ones), each flagged "1" once the
     * user's own state shows it done (see "check" in the seed's missions).
     */
    private Object missions(Request r) {
        User user = session(r);
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        groups.put("primary", new ArrayList<>());
        groups.put("secondary", new ArrayList<>());
        int earned = 0;
        for (JsonElement e : seed.getAsJsonArray("missions")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get(m.has("list") ? "list" : "type").getAsString().equals(r.get("type"))) { // list: 1 newbie, 2 daily; type: where 去完成 goes
                continue;
            }
            boolean done = missionDone(user, m);
            earned += done ? m.get("amount").getAsInt() : 0;
            Map<String, Object> item = copy(m);
            item.put("flag", done ? "1" : "0");
            groups.get(m.get("group").getAsString()).add(item);
        }
        return map("primary", groups.get("primary"), "secondary", groups.get("secondary"), "earnedAmount", String.valueOf(earned));
    }

    /**
     * The mission centre's creator missions (MissionAuthorBean): of each seeded goal (authorMissions), how many
     * articles (mediaType 0) or videos (1) the user has published, and whether the user is a creator (an editor).
     */
    private Object authorMissions(User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("authorMissions")) {
            JsonObject m = e.getAsJsonObject();
            long published = news.stream().filter(n -> n.get("userId").getAsLong() == user.uid
                    && n.get("mediaType").getAsInt() == m.get("mediaType").getAsInt()).count();
            list.add(map("name", m.get("name").getAsString(), "value", published,
                    "totalNumberOfGoals", m.get("goal").getAsInt(), "author", editor(user)));
        }
        return list;
    }

    /** Whether the user is one of the seed's editors, who publish articles and videos. */
    private boolean editor(User u) {
        return u.mobile != null && seed.getAsJsonArray("editors").contains(new com.google.gson.JsonPrimitive(u.mobile));
    }

    /** The seed's short videos not deleted, of one user if queryId names one, as a page of MicroVideo; no video file is served. */
    private Object shortVideos(Request r) {
        User viewer = optionalUser(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("shortVideos")) {
            JsonObject v = e.getAsJsonObject();
            String id = v.get("id").getAsString();
            User author = users.get(v.get("userId").getAsLong());
            if (author == null || deletedVideos.contains(id) || !r.get("queryId").isEmpty() && !r.get("queryId").equals(String.valueOf(author.uid))) {
                continue;
            }
            if (r.path.endsWith("/video/personal") && !favorites.getOrDefault("video:" + id, Set.of()).contains(viewer.uid)) {
                continue;
            }
            list.add(map("id", id, "title", v.get("title").getAsString(), "userId", String.valueOf(author.uid),
                    "playUrl", r.baseUrl + "/video/" + id + ".mp4", "coverPicture", fileUrl(r, "video-" + id),
                    "webShareUrl", r.baseUrl + "/video/" + id, "commentCount", "0", "sharesCount", "0",
                    "likeCount", String.valueOf(likes.getOrDefault("video:" + id, Set.of()).size()),
                    "pageViews", String.valueOf(v.get("views").getAsInt() + videoPlays.getOrDefault(id, 0)),
                    "width", v.get("width").getAsInt(), "high", v.get("high").getAsInt(), "deleted", false,
                    "isLike", viewer != null && likes.getOrDefault("video:" + id, Set.of()).contains(viewer.uid),
                    "isFavorite", viewer != null && favorites.getOrDefault("video:" + id, Set.of()).contains(viewer.uid),
                    "user", map("id", author.uid, "nickname", author.nickName, "headImgUrl", fileUrl(r, author.img),
                            "attentionStatus", viewer != null && viewer.following.contains(author.uid))));
        }
        return page(list, r);
    }

    /** A seeded short video's id, else a "no such video" error. */
    private String shortVideo(Request r) {
        String id = require(r, "id");
        for (JsonElement e : seed.getAsJsonArray("shortVideos")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id) && !deletedVideos.contains(id)) {
                return id;
            }
        }
        throw new ApiError(BAD_REQUEST, "视频不存在");
    }

    /** Likes (status 1) or takes back the like (0) of a short video, or makes it a favourite or takes it out. */
    private Object markVideo(Map<String, Set<Long>> index, Request r) {
        User user = session(r);
        Set<Long> set = index.computeIfAbsent("video:" + shortVideo(r), k -> new LinkedHashSet<>());
        if (r.getInt("status", 1) == 1) {
            set.add(user.uid);
        } else {
            set.remove(user.uid);
        }
        return String.valueOf(set.size());
    }

    /** Whether the user has done what the mission asks (its "check"): changed the nickname, followed someone, read an article, watched a live, invited a friend (never), posted. */
    private boolean missionDone(User user, JsonObject m) {
        switch (m.get("check").getAsString()) {
            case "nickname":
                return user.nicknameChanged;
            case "follow":
                return !user.following.isEmpty();
            case "read":
                return !user.newsRead.isEmpty();
            case "watch":
                return watchers.values().stream().anyMatch(viewers -> viewers.contains(user.uid));
            case "invite": // no one signs up through an invitation here
                return false;
            default:
                return posts.stream().anyMatch(post -> post.get("userId").getAsString().equals(String.valueOf(user.uid)));
        }
    }

    // --- the member centre (MemberVM): the growth value is the points of the missions done, the level is the
    // highest of the seed's memberLevels that it reaches; tickets (integral) change into diamonds (balance)

    /** The missions done (their MemberDoneTaskBean), or those not done; a mission's finishedDate is when it was first seen done. */
    private List<Map<String, Object>> memberTasks(User user, boolean done) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, String> dates = taskDates.computeIfAbsent(user.uid, k -> new HashMap<>());
        for (JsonElement e : seed.getAsJsonArray("missions")) {
            JsonObject m = e.getAsJsonObject();
            String id = m.get("id").getAsString();
            if (missionDone(user, m)) {
                dates.putIfAbsent(id, now());
            }
            if (dates.containsKey(id) == done) {
                list.add(map("taskId", Integer.parseInt(id), "taskName", m.get("name").getAsString(), "taskType", "",
                        "finishedDate", done ? dates.get(id) : "", "value", m.get("amount").getAsInt()));
            }
        }
        return list;
    }

    private int memberValue(User user) {
        int value = 0;
        for (Map<String, Object> task : memberTasks(user, true)) {
            value += (Integer) task.get("value");
        }
        return value;
    }

    private JsonObject memberLevel(int value) {
        JsonObject reached = null;
        for (JsonElement e : seed.getAsJsonArray("memberLevels")) {
            if (e.getAsJsonObject().get("minValue").getAsInt() <= value) {
                reached = e.getAsJsonObject();
            }
        }
        return reached;
    }

    /** The user's level and growth value, with every level's minimum and privileges (MemberQuanYiBean). */
    private Map<String, Object> memberRights(User user) {
        int value = memberValue(user);
        JsonObject level = memberLevel(value);
        int current = level.get("level").getAsInt();
        int next = level.get("minValue").getAsInt();
        List<Map<String, Object>> details = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("memberLevels")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("level").getAsInt() == current + 1) {
                next = l.get("minValue").getAsInt();
            }
            details.add(map("level", l.get("level").getAsInt(), "levelMinValue", l.get("minValue").getAsInt(),
                    "privilegeNameToValues", l.get("privileges")));
        }
        return map("currentLevel", current, "currentLevelValue", value, "currentLevelMinValue", level.get("minValue").getAsInt(),
                "nextLevelMinValue", next, "remainValue", Math.max(0, next - value), "privilegeDetails", details);
    }

    /** What the user may change today (MemberQiupiaoChangeQiuzuanQuanyiBean): as many changes a day as the level's privilege 2 says. */
    private Map<String, Object> exchangeRights(User user) {
        int allowed = 0;
        for (JsonElement p : memberLevel(memberValue(user)).getAsJsonArray("privileges")) {
            if (p.getAsJsonObject().get("privilegeId").getAsInt() == 2) {
                allowed = p.getAsJsonObject().get("privilegeValue").getAsInt();
            }
        }
        int times = 0;
        double gained = 0;
        for (Map<String, Object> change : exchanges.getOrDefault(user.uid, List.of())) {
            if (((String) change.get("createTime")).startsWith(now().substring(0, 10))) {
                times++;
                gained += (Double) change.get("gainAmount");
            }
        }
        return map("exchangeRate", TICKETS_PER_DIAMOND, "limitFlow", EXCHANGE_MIN_TICKETS, "effectFlow", user.integral,
                "allowedTimes", allowed, "remainTimes", Math.max(0, allowed - times),
                "allowedWalletAmount", EXCHANGE_DIAMONDS_A_DAY, "remainWalletAmount", Math.max(0, EXCHANGE_DIAMONDS_A_DAY - gained));
    }

    /** Changes exchangeAmount tickets (a multiple of 10) into diamonds at exchangeRate, within today's rights. */
    private Object exchange(Request r) {
        User user = session(r);
        int amount = r.getInt("exchangeAmount", 0);
        Map<String, Object> rights = exchangeRights(user);
        double gain = (double) amount / TICKETS_PER_DIAMOND;
        if (r.getInt("exchangeRate", 0) != TICKETS_PER_DIAMOND) {
            throw new ApiError(BAD_REQUEST, "兑换比例已变更，请刷新");
        }
        if (amount < EXCHANGE_MIN_TICKETS || amount % 10 != 0) {
            throw new ApiError(BAD_REQUEST, "兑换数量必须是10的倍数");
        }
        if (amount > user.integral || (Integer) rights.get("remainTimes") <= 0 || gain > (Double) rights.get("remainWalletAmount")) {
            throw new ApiError(BAD_REQUEST, "不满足兑换条件");
        }
        user.integral -= amount;
        user.balanceCents += Math.round(gain * 100);
        Map<String, Object> change = map("createTime", now(), "exchangeAmount", amount, "gainAmount", gain, "status", 1);
        exchanges.computeIfAbsent(user.uid, k -> new ArrayList<>()).add(0, change);
        return change;
    }

    private static int unread(User user) {
        return (int) user.notices.stream().filter(notice -> notice.get("status").equals(0)).count();
    }

    /**
     * A score list (MatchScheduleTodayResponse) of one sport (0 all) and league if given: its
     * sections hold the JSON text of the matches, "uncoming" those not over (soonest first),
     * "finished" the others (latest first).
     */
    private Object scoreList(Request r) {
        User viewer = optionalUser(r);
        List<Map<String, Object>> coming = new ArrayList<>();
        List<Map<String, Object>> finished = new ArrayList<>();
        for (JsonObject m : listMatches(r)) {
            (status(m) == 3 ? finished : coming).add(matchItem(m, viewer));
        }
        coming.sort((a, b) -> Long.compare((Long) a.get("matchTime"), (Long) b.get("matchTime")));
        finished.sort((a, b) -> Long.compare((Long) b.get("matchTime"), (Long) a.get("matchTime")));
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return map("uncoming", gson.toJson(coming), "unknown", "[]", "finished", gson.toJson(finished));
    }

    /** Reading an article the first time earns the reader one point. */
    private Object lookNews(Request r) {
        User user = session(r);
        if (findNews(require(r, "newsId")) == null) {
            throw new ApiError(BAD_REQUEST, "文章不存在");
        }
        if (user.newsRead.add(r.get("newsId"))) {
            user.integral++;
        }
        return user.integral;
    }

    /** The users who registered with this user's invite code (their uid): the count (InviteBean) or a page of them (VisitorRecord). */
    private Object invites(Request r, boolean records) {
        User user = session(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (User other : users.values()) {
            if (other.invitedBy == user.uid) {
                list.add(map("id", String.valueOf(other.uid), "nickname", other.nickName, "headImgUrl", fileUrl(r, other.img),
                        "mobile", other.mobile, "areaNo", other.areaNo, "createTime", other.createdDate));
            }
        }
        if (records) {
            return page(list, r);
        }
        return map("totalCount", list.size(), "inviteUrl", r.baseUrl + "/invite?inviteCode=" + user.uid, "totalMoney", 0, "alreadyMoney", 0);
    }

    /** The user's recharge orders, newest first (none is ever paid here). */
    private Object rechargeRecords(Request r) {
        User user = session(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            if (order.get("userId").equals(user.uid)) {
                list.add(0, map("createTime", order.get("createTime"), "flowType", "1", "businessName", order.get("subject"),
                        "amount", new java.math.BigDecimal((String) order.get("amount")).movePointLeft(2).toPlainString(), // sent in fen, listed in yuan
                        "payOrderId", order.get("payOrderId"), "channelId", order.get("channelId"),
                        "status", order.get("status")));
            }
        }
        return map("walletFlowVOIPage", page(list, r), "chargeMonthly", "0", "consumeMonthly", "0");
    }

    /** mine: the news comments the user wrote; else the replies others wrote to them. */
    /** The comments that the user of userId wrote (that user's page), newest first. */
    private Object personalComments(Request r) {
        User user = user(Long.parseLong(require(r, "userId")));
        Set<String> own = new LinkedHashSet<>();
        for (List<Map<String, Object>> thread : comments.values()) {
            for (Map<String, Object> c : thread) {
                if (c.get("userId").equals(String.valueOf(user.uid))) {
                    own.add(String.valueOf(c.get("id")));
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (List<Map<String, Object>> thread : comments.values()) {
            for (Map<String, Object> c : thread) {
                boolean written = own.contains(String.valueOf(c.get("id")));
                if (written) {
                    JsonObject item = findNews((String) c.get("newsId"));
                    Map<String, Object> counted = commentItem(c, optionalUser(r));
                    list.add(map("commenId", String.valueOf(c.get("id")), "newsId", c.get("newsId"),
                            "newsTitle", item == null ? "" : item.get("title").getAsString(), "content", c.get("content"),
                            "createdDate", c.get("createdDate"), "likeCount", counted.get("likeCount"), "isLike", counted.get("isLike"),
                            "nickName", c.get("nickName"), "headImgUrl", c.get("headImgUrl")));
                }
            }
        }
        list.sort((a, b) -> ((String) b.get("createdDate")).compareTo((String) a.get("createdDate")));
        return page(list, r);
    }

    private Object post(Request r) {
        User user = session(r);
        JsonObject post = new JsonObject();
        post.addProperty("id", String.valueOf(nextPostId++));
        post.addProperty("userId", String.valueOf(user.uid));
        post.addProperty("title", r.get("title"));
        post.addProperty("content", require(r, "content"));
        post.addProperty("createdDate", now());
        post.addProperty("postDate", now());
        post.addProperty("circleId", r.getInt("circleId", 0));
        post.addProperty("replyId", r.get("replyId"));
        post.addProperty("imgUrl", r.get("imgUrl"));
        post.addProperty("videoUrl", r.get("videoUrl"));
        if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().get("postImgLists") instanceof com.google.gson.JsonArray) {
            post.add("postImgLists", r.json.getAsJsonObject().get("postImgLists"));
        }
        posts.add(post);
        return copy(post);
    }

    /** The anchor's recorded shows (AnchorRecordGroup by day, newest first): the finished matches of the seed's "recorded" ids. */
    private List<Map<String, Object>> records(Request r, String anchorId) {
        Map<String, List<Map<String, Object>>> byDay = new TreeMap<>(Comparator.reverseOrder());
        for (JsonElement e : seed.getAsJsonArray("anchors")) {
            JsonObject a = e.getAsJsonObject();
            for (JsonElement id : a.has("recorded") && a.get("anchorId").getAsString().equals(anchorId) ? a.getAsJsonArray("recorded") : new JsonArray()) {
                JsonObject m = match(id.getAsString());
                if (status(m) != 3) {
                    continue;
                }
                String open = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(kickOff(m)));
                String title = m.get("host").getAsString() + " vs " + m.get("guest").getAsString();
                byDay.computeIfAbsent(open.substring(0, 10), k -> new ArrayList<>()).add(map("id", id.getAsString(),
                        "leagueId", m.get("leagueId").getAsString(), "title", title, "liveTitle", title,
                        "recordImg", fileUrl(r, "room-" + a.get("userId").getAsLong()), "openDate", open,
                        "recordAddr", map("canPlayUrl", r.baseUrl + "/record/" + anchorId + "-" + id.getAsString() + ".mp4"),
                        "totalTime", String.valueOf(MATCH_MINUTES * 60_000L), "browseNum", "0", "barrageCount", "0"));
            }
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        byDay.forEach((day, list) -> groups.add(map("date", day, "list", list)));
        return groups;
    }

    /** The horn (broadcast) messages that the user has sent, newest first, with their review state (HornData). */
    private List<Map<String, Object>> horns(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("horns")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("userId").getAsLong() == u.uid) {
                list.add(0, map("type", h.get("type").getAsString(), "content", h.get("content").getAsString(),
                        "createdDate", h.get("createdDate").getAsString()));
            }
        }
        return list;
    }

    /** The banners of one position ("1" the anchor home, "activity" the account's activities). */
    private List<Map<String, Object>> banners(Request r, String position) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.get("position").getAsString().equals(position)) {
                continue;
            }
            String link = b.get("link").getAsString(); // a page of this server ("/h5/...") is handed out on its address
            list.add(map("title", b.get("title").getAsString(), "imgUrl", fileUrl(r, b.get("image").getAsString()),
                    "link", link.startsWith("/") ? r.baseUrl + link : link, "redirectType", "1",
                    "relateType", b.has("relateType") ? b.get("relateType").getAsString() : "1", "sportType", 1, "mediaType", 1));
            if (link.matches("(news|match):\\d+")) { // the id of a news article (relate type 1) or of a match (3: its detail)
                list.get(list.size() - 1).putAll(map("link", link.substring(link.indexOf(':') + 1), "relateType", link.startsWith("news") ? "1" : "3"));
            }
        }
        return list;
    }

    /** The small web page at a path of the seed's pages (the H5 domain's agreements) or that a banner links to ("/h5/..."), under its title; null if none. */
    byte[] page(String path) {
        String title = seed.getAsJsonObject("pages").has(path) ? seed.getAsJsonObject("pages").get(path).getAsString() : null;
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            if (e.getAsJsonObject().get("link").getAsString().equals(path)) {
                title = e.getAsJsonObject().get("title").getAsString();
            }
        }
        if (title != null) {
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                    + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    // --- matches and live rooms

    private JsonObject match(String id) {
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            if (e.getAsJsonObject().get("matchId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(BAD_REQUEST, "比赛不存在");
    }

    private JsonObject league(String id) {
        for (JsonElement e : seed.getAsJsonArray("leagues")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    // --- e-sports matches (the seed's esportMatches): a series kicks off at its day and time (or
    // startedMinutesAgo), plays as many games as its final score adds up to, each ESPORT_GAME_MINUTES
    // long, and reaches its final score and each game's final kills in proportion to the time played

    private JsonObject esportMatch(String id) {
        for (JsonElement e : seed.getAsJsonArray("esportMatches")) {
            if (e.getAsJsonObject().get("matchId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(BAD_REQUEST, "比赛不存在");
    }

    private long esportKickOff(JsonObject m) {
        return kickOff(m);
    }

    private static int esportGames(JsonObject m) {
        return m.get("hostScore").getAsInt() + m.get("guestScore").getAsInt();
    }

    /** 1 not started, 2 going, 3 finished (MatchStatus). */
    private int esportStatus(JsonObject m) {
        long played = System.currentTimeMillis() - esportKickOff(m);
        return played < 0 ? 1 : played < esportGames(m) * ESPORT_GAME_MINUTES * 60_000L ? 2 : 3;
    }

    /** A match as the e-sports lists read it (MatchItem); matchTime in milliseconds. */
    private Map<String, Object> esportItem(JsonObject m, User viewer, Request r) {
        JsonObject league = league(m.get("leagueId").getAsString());
        int status = esportStatus(m);
        int games = esportGames(m);
        long gameSeconds = ESPORT_GAME_MINUTES * 60L;
        long played = Math.max(0, System.currentTimeMillis() - esportKickOff(m)) / 1000;
        int done = status == 3 ? games : status == 2 ? (int) (played / gameSeconds) : 0;
        int hostWins = games == 0 ? 0 : m.get("hostScore").getAsInt() * done / games;
        long inGame = status == 2 ? played % gameSeconds : 0;
        double fraction = status == 3 ? 1 : inGame / (double) gameSeconds;
        JsonElement kills = m.getAsJsonArray("kills");
        int hostKills = status == 1 ? 0 : (int) (kills.getAsJsonArray().get(0).getAsInt() * fraction);
        int guestKills = status == 1 ? 0 : (int) (kills.getAsJsonArray().get(1).getAsInt() * fraction);
        String id = m.get("matchId").getAsString();
        return map("matchId", id, "matchType", league.get("gameType").getAsInt(), "leagueId", m.get("leagueId").getAsString(),
                "leagueName", league.get("name").getAsString(), "tournamentLogo", fileUrl(r, "league-" + m.get("leagueId").getAsString()),
                "matchTime", esportKickOff(m), "status", status, "statusCode", status == 2 ? String.valueOf(done + 1) : "",
                "timePlayed", inGame, "bo", m.get("bo").getAsString(), "hot", m.get("hot").getAsInt(),
                "hostName", m.get("host").getAsString(), "awayName", m.get("guest").getAsString(),
                "hostLogo", fileUrl(r, "team-" + id + "-host"), "awayLogo", fileUrl(r, "team-" + id + "-away"),
                "hostScore", String.valueOf(hostWins), "awayScore", String.valueOf(done - hostWins),
                "hostBattleScore", String.valueOf(hostKills), "awayBattleScore", String.valueOf(guestKills),
                "hostGoldLead", Math.max(0, hostKills - guestKills) * 250, "awayGoldLead", Math.max(0, guestKills - hostKills) * 250,
                "hostAchieveList", new ArrayList<>(), "awayAchieveList", new ArrayList<>(),
                "hasFollow", viewer != null && viewer.esportFollows.contains(id) ? 1 : 0,
                "hasAnchor", 0, "headImgUrl", "", "hasLive", 0, "lmtMode", 0);
    }

    /** The seed's e-sports matches of one game, by kick-off. */
    private List<JsonObject> esportMatches(int game) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("esportMatches")) {
            JsonObject league = league(e.getAsJsonObject().get("leagueId").getAsString());
            if (league.has("gameType") && league.get("gameType").getAsInt() == game) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort((a, b) -> Long.compare(esportKickOff(a), esportKickOff(b)));
        return list;
    }

    /** Whether the match is on the day ("yyyy-MM-dd"); a going one is on today's lists too. */
    private boolean esportOnDay(JsonObject m, String date) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(esportKickOff(m))).equals(date)
                || (date.equals(today) && esportStatus(m) == 2);
    }

    /** MatchRes: the matches split into going, uncoming and finish. */
    private Map<String, Object> esportBuckets(List<JsonObject> matches, User viewer, Request r) {
        List<Map<String, Object>> going = new ArrayList<>();
        List<Map<String, Object>> uncoming = new ArrayList<>();
        List<Map<String, Object>> finish = new ArrayList<>();
        for (JsonObject m : matches) {
            int status = esportStatus(m);
            (status == 1 ? uncoming : status == 2 ? going : finish).add(esportItem(m, viewer, r));
        }
        return map("going", going, "uncoming", uncoming, "finish", finish);
    }

    /** A game's matches of a day, of one status (0 all) and of the given tournaments (none given: all). */
    private Object esportList(Request r) {
        int game = Integer.parseInt(require(r, "game"));
        int status = r.getInt("status", 0);
        String date = r.get("date").isEmpty() ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : r.get("date");
        Set<String> leagueIds = new LinkedHashSet<>();
        for (String id : r.get("leagueId").replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (!id.isEmpty()) {
                leagueIds.add(id);
            }
        }
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject m : esportMatches(game)) {
            if (esportOnDay(m, date) && (status == 0 || esportStatus(m) == status)
                    && (leagueIds.isEmpty() || leagueIds.contains(m.get("leagueId").getAsString()))) {
                picked.add(m);
            }
        }
        return esportBuckets(picked, optionalUser(r), r);
    }

    /** One match as its detail screen reads it (MatchInfo): matchTime in milliseconds, the ids of its games begun. */
    private Object esportInfo(Request r) {
        JsonObject m = esportMatch(require(r, "matchId"));
        Map<String, Object> info = esportItem(m, optionalUser(r), r);
        info.put("matchTime", esportKickOff(m));
        List<String> battleIds = new ArrayList<>();
        int status = esportStatus(m);
        long played = Math.max(0, System.currentTimeMillis() - esportKickOff(m)) / 60_000L;
        int begun = status == 1 ? 0 : status == 3 ? esportGames(m) : (int) (played / ESPORT_GAME_MINUTES) + 1;
        for (int i = 1; i <= begun; i++) {
            battleIds.add(m.get("matchId").getAsString() + "-" + i);
        }
        info.put("battleIds", battleIds);
        return info;
    }

    /** The two teams compared (OptionPercent): the kills so far, and the games won. */
    private Object esportOuts(Request r) {
        Map<String, Object> item = esportItem(esportMatch(require(r, "matchId")), null, r);
        return List.of(map("name", "击杀", "percentA", item.get("hostBattleScore"), "percentB", item.get("awayBattleScore")),
                map("name", "胜局", "percentA", item.get("hostScore"), "percentB", item.get("awayScore")));
    }

    /** The games of the series that have ended, in order: whether the host won each (the wins so far as esportItem counts them); the loser's wins come first, so the winner takes the last game. */
    private List<Boolean> esportGamesWon(JsonObject m) {
        int games = esportGames(m);
        int status = esportStatus(m);
        long played = Math.max(0, System.currentTimeMillis() - esportKickOff(m)) / 1000;
        int done = status == 3 ? games : status == 2 ? Math.min(games, (int) (played / (ESPORT_GAME_MINUTES * 60L))) : 0;
        int hostScore = m.get("hostScore").getAsInt();
        int guestScore = m.get("guestScore").getAsInt();
        List<Boolean> won = new ArrayList<>();
        for (int k = 1; k <= done; k++) {
            won.add(hostScore > guestScore ? k > guestScore : k <= hostScore);
        }
        return won;
    }

    /** CsLogData: what happened in the series so far, newest first: each game's start and end (with its winner), and the final score. */
    private Object esportCsLog(Request r) {
        JsonObject m = esportMatch(require(r, "matchId"));
        List<Boolean> won = esportGamesWon(m);
        int status = esportStatus(m);
        int begun = status == 1 ? 0 : Math.min(won.size() + 1, esportGames(m));
        long gameMillis = ESPORT_GAME_MINUTES * 60_000L;
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm");
        List<Map<String, Object>> log = new ArrayList<>();
        for (int i = 0; i < begun; i++) {
            long start = esportKickOff(m) + i * gameMillis;
            log.add(0, map("time", clock.format(new Date(start)), "content", "第" + (i + 1) + "局开始"));
            if (i < won.size()) {
                log.add(0, map("time", clock.format(new Date(start + gameMillis)),
                        "content", "第" + (i + 1) + "局结束，" + m.get(won.get(i) ? "host" : "guest").getAsString() + "获胜"));
            }
        }
        if (status == 3) {
            log.add(0, map("time", clock.format(new Date(esportKickOff(m) + begun * gameMillis)), "content", "比赛结束 " + m.get("host").getAsString()
                    + " " + m.get("hostScore").getAsInt() + ":" + m.get("guestScore").getAsInt() + " " + m.get("guest").getAsString()));
        }
        return log;
    }

    /** CsMap rows: each game begun, in order, with the game won (1 : 0) by its winner; the one being played stands 0 : 0. */
    private Object esportCsMaps(Request r) {
        JsonObject m = esportMatch(require(r, "matchId"));
        List<Boolean> won = esportGamesWon(m);
        int begun = esportStatus(m) == 1 ? 0 : Math.min(won.size() + 1, esportGames(m));
        List<Map<String, Object>> maps = new ArrayList<>();
        for (int i = 0; i < begun; i++) {
            boolean hostWon = i < won.size() && won.get(i);
            boolean guestWon = i < won.size() && !won.get(i);
            maps.add(map("mapName", "第" + (i + 1) + "局", "hostScore", hostWon ? "1" : "0", "awayScore", guestWon ? "1" : "0"));
        }
        return maps;
    }

    /**
     * CsOutsPlayer rows of a begun CS match: for each side, host first, a heading row (itemType 1)
     * and its players' seeded lines, each with its kill-death difference and picture.
     */
    private Object esportCsPlayers(Request r) {
        JsonObject m = esportMatch(require(r, "matchId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (esportStatus(m) == 1 || !m.has("players")) {
            return rows;
        }
        for (String side : new String[] {"host", "guest"}) {
            rows.add(map("itemType", 1));
            for (JsonElement e : list(m.getAsJsonObject("players"), side)) {
                JsonObject seedLine = e.getAsJsonObject();
                Map<String, Object> line = copy(seedLine);
                int diff = seedLine.get("kills").getAsInt() - seedLine.get("deaths").getAsInt();
                line.put("kdDiff", (diff > 0 ? "+" : "") + diff);
                line.put("playerPicUrl", fileUrl(r, "esport-player-" + seedLine.get("playerCnName").getAsString()));
                rows.add(line);
            }
        }
        return rows;
    }

    /** The finished matches of the same game as m, other than m, that the team played (host or guest), latest first. */
    private List<JsonObject> esportPlayed(JsonObject m, String team, String leagueId) {
        List<JsonObject> played = new ArrayList<>();
        for (JsonObject o : esportMatches(league(m.get("leagueId").getAsString()).get("gameType").getAsInt())) {
            if (o != m && esportStatus(o) == 3 && (o.get("host").getAsString().equals(team) || o.get("guest").getAsString().equals(team))
                    && (leagueId.isEmpty() || o.get("leagueId").getAsString().equals(leagueId))) {
                played.add(0, o);
            }
        }
        return played;
    }

    /**
     * DotaDataBattleRes (CsDataBattleRes for CS): each team's battles, the games (maps) of its recent finished series
     * (latest first), each won by the side that esportGamesWon says and ending at the series' kills (a CS map's rounds,
     * the more to its winner); the total lists head them with the team (itemType 1).
     */
    private Object esportRecentBattles(Request r) {
        JsonObject m = esportMatch(require(r, "matchId"));
        boolean cs = league(m.get("leagueId").getAsString()).get("gameType").getAsInt() == 101;
        Map<String, Object> res = new LinkedHashMap<>();
        for (String side : new String[] {"host", "guest"}) {
            String team = m.get(side).getAsString();
            String key = side.equals("host") ? "host" : "away";
            List<Map<String, Object>> battles = new ArrayList<>();
            int wins = 0;
            for (JsonObject o : esportPlayed(m, team, "")) {
                Map<String, Object> it = esportItem(o, null, r);
                boolean home = o.get("host").getAsString().equals(team);
                JsonArray kills = o.getAsJsonArray("kills");
                String own = kills.get(home ? 0 : 1).getAsString();
                String other = kills.get(home ? 1 : 0).getAsString();
                List<Boolean> hostWon = esportGamesWon(o);
                for (int k = hostWon.size() - 1; k >= 0; k--) {
                    boolean won = home == hostWon.get(k);
                    wins += won ? 1 : 0;
                    if (cs && won != Integer.parseInt(own) > Integer.parseInt(other)) {
                        String loser = own;
                        own = other;
                        other = loser;
                    }
                    battles.add(map("matchId", it.get("matchId"), "leagueName", it.get("leagueName"),
                            "matchTimeStr", new SimpleDateFormat("MM-dd HH:mm").format(new Date(esportKickOff(o) + k * ESPORT_GAME_MINUTES * 60_000L)),
                            "hostName", team, "hostLogo", it.get(home ? "hostLogo" : "awayLogo"), "hostScore", own, "leftScore", own,
                            "rightName", it.get(home ? "awayName" : "hostName"), "rightLogo", it.get(home ? "awayLogo" : "hostLogo"),
                            "awayScore", other, "rightScore", other, "isWinner", won ? 1 : 0,
                            "timePlayed", ESPORT_GAME_MINUTES * 60, "durationStr", ESPORT_GAME_MINUTES + ":00", "mapName", "第" + (k + 1) + "局"));
                }
            }
            List<Map<String, Object>> total = new ArrayList<>();
            total.add(map("itemType", 1, "hostName", team, "hostLogo", fileUrl(r, "team-" + m.get("matchId").getAsString() + "-" + key)));
            total.addAll(battles);
            res.put(key + "BattleList", battles);
            res.put("total" + Character.toUpperCase(key.charAt(0)) + key.substring(1) + "BattleList", total);
            res.put(key + "Total", map("winCount", String.valueOf(wins)));
        }
        return res;
    }

    /** DotaDataMatch rows: per team a record header (itemType 1), then its recent finished matches (of the league, if given). */
    private Object esportRecentMatches(Request r) {
        JsonObject m = esportMatch(require(r, "matchId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String side : new String[] {"host", "guest"}) {
            String team = m.get(side).getAsString();
            List<Map<String, Object>> played = new ArrayList<>();
            int wins = 0;
            for (JsonObject o : esportPlayed(m, team, r.get("leagueId"))) {
                Map<String, Object> it = esportItem(o, null, r);
                int hostWin = Integer.compare(o.get("hostScore").getAsInt(), o.get("guestScore").getAsInt());
                wins += hostWin == (o.get("host").getAsString().equals(team) ? 1 : -1) ? 1 : 0;
                played.add(map("itemType", 0, "matchId", it.get("matchId"), "leagueName", it.get("leagueName"), "leagueLogo", it.get("tournamentLogo"),
                        "matchTimeStr", new SimpleDateFormat("yyyy-MM-dd").format(new Date(esportKickOff(o))), "bo", it.get("bo"),
                        "homeTeamName", it.get("hostName"), "homeTeamLogo", it.get("hostLogo"), "homeTeamScore", o.get("hostScore").getAsInt(),
                        "awayTeamName", it.get("awayName"), "awayTeamLogo", it.get("awayLogo"), "awayTeamScore", o.get("guestScore").getAsInt(),
                        "hostWinFlag", hostWin));
            }
            rows.add(map("itemType", 1, "hostFlag", side.equals("host"), "titleTeamName", team,
                    "titleTeamLogo", fileUrl(r, "team-" + m.get("matchId").getAsString() + (side.equals("host") ? "-host" : "-away")),
                    "matchCount", String.valueOf(played.size()), "winCount", String.valueOf(wins),
                    "failCount", String.valueOf(played.size() - wins), "drawCount", "0", "showFilterLeague", true));
            rows.addAll(played);
        }
        return rows;
    }

    /**
     * MatchIntegral rows: the tournament's teams with the series they won, drew and lost in its finished matches, ranked by
     * the games they won less those they lost (小分, and the round difference that CS shows: a map is one round here); a
     * game won is a point.
     */
    private Object esportStandings(Request r) {
        String leagueId = require(r, "tournamentId");
        Map<String, int[]> table = new LinkedHashMap<>(); // games won, games lost, series won, drawn, lost
        for (JsonElement e : seed.getAsJsonArray("esportMatches")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("leagueId").getAsString().equals(leagueId) && esportStatus(o) == 3) {
                int h = o.get("hostScore").getAsInt(), g = o.get("guestScore").getAsInt();
                for (int side = 0; side < 2; side++) {
                    int[] team = table.computeIfAbsent(o.get(side == 0 ? "host" : "guest").getAsString(), k -> new int[5]);
                    int won = side == 0 ? h : g, lost = side == 0 ? g : h;
                    team[0] += won; team[1] += lost; team[won > lost ? 2 : won == lost ? 3 : 4]++;
                }
            }
        }
        List<Map.Entry<String, int[]>> ranked = new ArrayList<>(table.entrySet());
        ranked.sort((a, b) -> b.getValue()[0] - b.getValue()[1] - (a.getValue()[0] - a.getValue()[1]));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> t : ranked) {
            int[] v = t.getValue();
            rows.add(map("rank", String.valueOf(rows.size() + 1), "teamName", t.getKey(), "teamLogo", "",
                    "winCount", String.valueOf(v[2]), "avgCount", String.valueOf(v[3]), "loseCount", String.valueOf(v[4]),
                    "score", String.valueOf(v[0] - v[1]), "roundDif", String.valueOf(v[0] - v[1]), "totalScore", String.valueOf(v[0]),
                    "stageName", "", "groupName", ""));
        }
        return rows;
    }

    /** The seed's esportStages of the tournament, as MatchIntegralStage reads them (no parts). */
    private List<JsonObject> esportStageSeeds(String leagueId) {
        List<JsonObject> stages = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("esportStages")) {
            if (e.getAsJsonObject().get("leagueId").getAsString().equals(leagueId)) {
                stages.add(e.getAsJsonObject());
            }
        }
        return stages;
    }

    private Object esportStages(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject s : esportStageSeeds(require(r, "tournamentId"))) {
            rows.add(map("id", s.get("id").getAsInt(), "nameZh", s.get("nameZh").getAsString(), "nameEn", s.get("nameEn").getAsString(),
                    "partId", "", "partNameZh", "", "partNameEn", ""));
        }
        return rows;
    }

    /**
     * MatchIntegralData of a stage: its rounds of seeded series, a promotion each (num from 1), each slot fed by
     * slots 2i and 2i+1 of the round before (a line each); a slot with no series gets those two's winners once finished.
     */
    private Object esportBracket(Request r) {
        int stageId = Integer.parseInt(require(r, "stageId"));
        JsonObject stage = null;
        for (JsonObject s : esportStageSeeds(require(r, "tournamentId"))) {
            stage = s.get("id").getAsInt() == stageId ? s : stage;
        }
        if (stage == null) {
            throw new ApiError(BAD_REQUEST, "阶段不存在");
        }
        List<Map<String, Object>> pvps = new ArrayList<>();
        List<Object> lines = new ArrayList<>();
        List<Map<String, Object>> before = new ArrayList<>();
        JsonArray rounds = stage.getAsJsonArray("rounds");
        for (int c = 0; c < rounds.size(); c++) {
            JsonObject round = rounds.get(c).getAsJsonObject();
            List<Map<String, Object>> column = new ArrayList<>();
            JsonArray series = round.getAsJsonArray("series");
            for (int i = 0; i < series.size(); i++) {
                Map<String, Object> p = map("num", pvps.size() + 1, "columnNum", c + 1, "rowNum", i + 1, "sequenceType", 1,
                        "roundNameZh", round.get("name").getAsString(), "promotionName", "", "matchId", 0, "matchTime", "",
                        "homeTeamName", "", "awayTeamName", "", "homeTeamId", 0, "awayTeamId", 0, "homeTeamScore", 0, "awayTeamScore", 0);
                String id = series.get(i).getAsString();
                if (!id.isEmpty()) {
                    JsonObject m = esportMatch(id);
                    Map<String, Object> item = esportItem(m, null, r);
                    p.putAll(map("matchId", Integer.parseInt(id), "matchTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(esportKickOff(m))),
                            "homeTeamName", item.get("hostName"), "awayTeamName", item.get("awayName"),
                            "homeTeamLogo", item.get("hostLogo"), "awayTeamLogo", item.get("awayLogo"),
                            "homeTeamScore", Integer.parseInt((String) item.get("hostScore")), "awayTeamScore", Integer.parseInt((String) item.get("awayScore")),
                            "winner", esportStatus(m) != 3 ? "" : m.get(m.get("hostScore").getAsInt() > m.get("guestScore").getAsInt() ? "host" : "guest").getAsString()));
                } else if (2 * i + 1 < before.size()) {
                    p.put("homeTeamName", before.get(2 * i).getOrDefault("winner", ""));
                    p.put("awayTeamName", before.get(2 * i + 1).getOrDefault("winner", ""));
                }
                for (String side : new String[]{"home", "away"}) {
                    String team = (String) p.get(side + "TeamName");
                    p.put(side + "TeamId", team.isEmpty() ? 0 : esportTeamId(team));
                }
                for (int k = 2 * i; k <= 2 * i + 1 && k < before.size(); k++) {
                    lines.add(List.of(before.get(k).get("num"), List.of(p.get("num"))));
                }
                column.add(p);
                pvps.add(p);
            }
            before = column;
        }
        return map("pvpList", pvps, "pvpLineList", lines);
    }

    /** The followed list: the matches of the game that the user follows (none for a visitor). */
    private Object esportFollowed(Request r) {
        int game = Integer.parseInt(require(r, "game"));
        User viewer = optionalUser(r);
        List<JsonObject> followed = new ArrayList<>();
        for (JsonObject m : esportMatches(game)) {
            if (viewer != null && viewer.esportFollows.contains(m.get("matchId").getAsString())) {
                followed.add(m);
            }
        }
        return esportBuckets(followed, viewer, r);
    }

    /** The team ranking's choices of a game (CompetitionTeamWorldRankingType): its seasons (history) or its tournaments (current). */
    private Object esportRankingTypes(Request r, boolean seasons) {
        int game = Integer.parseInt(require(r, "sportId"));
        Map<Integer, Map<String, Object>> types = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("leagues")) {
            JsonObject l = e.getAsJsonObject();
            if (l.has("gameType") && l.get("gameType").getAsInt() == game) {
                int id = l.get(seasons ? "seasonId" : "id").getAsInt();
                types.putIfAbsent(id, map("id", id, "value", seasons ? id + "赛季" : l.get("name").getAsString()));
            }
        }
        return new ArrayList<>(types.values());
    }

    /** A page (page, limit) of a game's teams (CompetitionTeamWorldRanking) by the games they won in the finished matches of the tournament (regionId) or season (year). */
    private Object esportTeamRanking(Request r) {
        int game = Integer.parseInt(require(r, "sportId"));
        String region = r.get("regionId");
        String year = r.get("year");
        Map<String, int[]> wins = new LinkedHashMap<>();
        for (JsonObject m : esportMatches(game)) {
            JsonObject l = league(m.get("leagueId").getAsString());
            if (esportStatus(m) == 3 && (region.isEmpty() || region.equals(m.get("leagueId").getAsString()))
                    && (year.isEmpty() || year.equals(l.get("seasonId").getAsString()))) {
                wins.computeIfAbsent(m.get("host").getAsString(), k -> new int[1])[0] += m.get("hostScore").getAsInt();
                wins.computeIfAbsent(m.get("guest").getAsString(), k -> new int[1])[0] += m.get("guestScore").getAsInt();
            }
        }
        List<Map.Entry<String, int[]>> ranked = new ArrayList<>(wins.entrySet());
        ranked.sort((a, b) -> b.getValue()[0] - a.getValue()[0]);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> t : ranked) {
            rows.add(map("teamId", esportTeamId(t.getKey()), "teamName", t.getKey(), "teamLogo", "", "countryLogo", "", "score", String.valueOf(t.getValue()[0]), "rankChange", "0", "changeType", 0));
        }
        return esportPage(rows, r);
    }

    /** The game's tournaments that have matches on the day, with their number (MatchFilter). */
    private Object esportFilters(Request r) {
        int game = Integer.parseInt(require(r, "game"));
        String date = require(r, "date");
        Map<String, Map<String, Object>> filters = new LinkedHashMap<>();
        for (JsonObject m : esportMatches(game)) {
            if (esportOnDay(m, date)) {
                String id = m.get("leagueId").getAsString();
                Map<String, Object> filter = filters.computeIfAbsent(id, k -> map("leagueId", k,
                        "leagueName", league(k).get("name").getAsString(), "number", 0, "selected", false));
                filter.put("number", (Integer) filter.get("number") + 1);
            }
        }
        return new ArrayList<>(filters.values());
    }

    private Object esportFollow(Request r, boolean on) {
        User user = session(r);
        String id = require(r, "matchId");
        if (on && esportStatus(esportMatch(id)) == 3) {
            throw new ApiError(BAD_REQUEST, "比赛已结束");
        }
        if (on) {
            user.esportFollows.add(id);
        } else {
            user.esportFollows.remove(id);
        }
        return "";
    }

    // --- e-sports teams, players and tournaments: a team is each name in the seed's esportMatches,
    // numbered from 95001 in the order it first plays; its record and ranks come from its finished
    // matches of the game, its country, founding, earnings, honours and players from the seed's
    // esportTeams entry of that name (a team that the seed doesn't describe has none)

    private List<String> esportTeamNames() {
        List<String> names = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("esportMatches")) {
            for (String side : new String[] {"host", "guest"}) {
                String name = e.getAsJsonObject().get(side).getAsString();
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    private int esportTeamId(String name) {
        return 95001 + esportTeamNames().indexOf(name);
    }

    private String esportTeamName(String id) {
        List<String> names = esportTeamNames();
        int i = id.matches("\\d+") ? Integer.parseInt(id) - 95001 : -1;
        if (i < 0 || i >= names.size()) {
            throw new ApiError(BAD_REQUEST, "战队不存在");
        }
        return names.get(i);
    }

    /** The seed's description of the team, empty when it has none. */
    private JsonObject esportTeamSeed(String name) {
        for (JsonElement e : seed.getAsJsonArray("esportTeams")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static JsonArray list(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The game's teams ranked by the games they won in its finished matches (of the tournament, if given). */
    private List<String> esportRanked(int game, String leagueId) {
        Map<String, int[]> wins = new LinkedHashMap<>();
        for (JsonObject m : esportTeamMatches(null, game, leagueId)) {
            if (esportStatus(m) == 3) {
                wins.computeIfAbsent(m.get("host").getAsString(), k -> new int[1])[0] += m.get("hostScore").getAsInt();
                wins.computeIfAbsent(m.get("guest").getAsString(), k -> new int[1])[0] += m.get("guestScore").getAsInt();
            }
        }
        List<String> ranked = new ArrayList<>(wins.keySet());
        ranked.sort((a, b) -> wins.get(b)[0] - wins.get(a)[0]);
        return ranked;
    }

    /** The matches of the game that the team plays (any team, if null), of the tournament if given, by kick-off. */
    private List<JsonObject> esportTeamMatches(String team, int game, String leagueId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : esportMatches(game)) {
            if ((team == null || m.get("host").getAsString().equals(team) || m.get("guest").getAsString().equals(team))
                    && (leagueId.isEmpty() || leagueId.equals(m.get("leagueId").getAsString()))) {
                list.add(m);
            }
        }
        return list;
    }

    private static boolean esportWon(JsonObject m, String team) {
        return m.get("host").getAsString().equals(team) == m.get("hostScore").getAsInt() > m.get("guestScore").getAsInt();
    }

    /** CompetetionDataBean: the team's header (its ranks in the game and in its tournament), its record of series, its players and their heroes. */
    private Object esportTeamData(Request r) {
        int game = r.getInt("sportId", 0);
        String id = require(r, "teamId");
        String team = esportTeamName(id);
        JsonObject about = esportTeamSeed(team);
        String tournament = r.getInt("tournamentId", -1) > 0 ? r.get("tournamentId") : "";
        List<JsonObject> matches = esportTeamMatches(team, game, tournament);
        String league = !tournament.isEmpty() ? tournament : matches.isEmpty() ? "" : matches.get(matches.size() - 1).get("leagueId").getAsString();
        int played = 0;
        int won = 0;
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject m : matches) {
            if (esportStatus(m) == 3) {
                played++;
                won += esportWon(m, team) ? 1 : 0;
                done.add(m);
            }
        }
        int ages = 0;
        List<Map<String, Object>> players = new ArrayList<>();
        for (JsonElement e : list(about, "players")) {
            JsonObject p = e.getAsJsonObject();
            ages += p.get("age").getAsInt();
            players.add(map("playerId", text(p, "id"), "playerName", text(p, "name"), "logo", fileUrl(r, "player-" + text(p, "id")), "position", p.get("position").getAsInt()));
        }
        return map("id", id, "competetionTeamName", team, "logoUrl", fileUrl(r, "esport-team-" + id), "isFollow", 0,
                "worldRank", esportRanked(game, "").indexOf(team) + 1, "tournamentRank", league.isEmpty() ? 0 : esportRanked(game, league).indexOf(team) + 1,
                "countryName", text(about, "country"), "region", text(about, "region"), "establishDate", text(about, "established"),
                "playerAge", players.isEmpty() ? "" : String.valueOf(ages / players.size()), "totalEarnings", text(about, "earnings"),
                "statistics", List.of(map("title", "场次", "value", String.valueOf(played), "average", ""), map("title", "胜场", "value", String.valueOf(won), "average", ""),
                        map("title", "胜率", "value", played == 0 ? "0%" : won * 100 / played + "%", "average", "")),
                "heroList", esportHeroRows(List.of(team), done, r), "headViewData", map("itemType", 0, "teamName", team, "players", players));
    }

    /** A page of the team's series of the game (CompetetionRecentMatchBean): those over, latest first (the results page), or (coming) those to come or going, soonest first. */
    private Object esportTeamSeries(Request r, boolean over) {
        String team = esportTeamName(require(r, "teamId"));
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject m : esportTeamMatches(team, r.getInt("sportId", 0), "")) {
            if ((esportStatus(m) == 3) == over) {
                Map<String, Object> it = esportItem(m, optionalUser(r), r);
                String kickOff = time.format(new Date(esportKickOff(m)));
                rows.add(over ? 0 : rows.size(), map("matchTime", kickOff, "tournamentName", it.get("leagueName"),
                        "matchMainInfo", map("matchId", it.get("matchId"), "matchTime", kickOff, "hasFollow", it.get("hasFollow"),
                                "homeTeamName", it.get("hostName"), "homeTeamLogo", it.get("hostLogo"), "homeTeamScore", it.get("hostScore"),
                                "awayTeamName", it.get("awayName"), "awayTeamLogo", it.get("awayLogo"), "awayTeamScore", it.get("awayScore"), "battleList", new ArrayList<>())));
            }
        }
        return esportPage(rows, r);
    }

    /** TeamtournamentBean rows: the tournaments of the game that the team plays in. */
    private Object esportTeamTournaments(Request r) {
        String team = esportTeamName(require(r, "teamId"));
        Map<String, Map<String, Object>> leagues = new LinkedHashMap<>();
        for (JsonObject m : esportTeamMatches(team, r.getInt("sportId", 0), "")) {
            String id = m.get("leagueId").getAsString();
            leagues.putIfAbsent(id, map("tournamentId", Integer.parseInt(id), "tournamentName", league(id).get("name").getAsString()));
        }
        return new ArrayList<>(leagues.values());
    }

    /** CompetetionTeamHonorStatisticsBean: how many tournaments the team won, ended second in and third in. */
    private Object esportHonourCounts(Request r) {
        int[] places = new int[4];
        for (JsonElement e : list(esportTeamSeed(esportTeamName(require(r, "teamId"))), "honours")) {
            places[Math.min(3, Integer.parseInt(text(e.getAsJsonObject(), "ranking").replaceAll("\\D", "")) - 1)]++;
        }
        return map("firstCount", String.valueOf(places[0]), "secondCount", String.valueOf(places[1]), "thirdCount", String.valueOf(places[2]));
    }

    /** A page (page, limit) of the rows, as PageResponse reads it. */
    private static Map<String, Object> esportPage(List<Map<String, Object>> rows, Request r) {
        int limit = Math.max(1, r.getInt("limit", 10));
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * limit);
        return map("list", rows.subList(from, Math.min(rows.size(), from + limit)), "pageNum", page,
                "totalPage", (rows.size() + limit - 1) / limit, "totalCount", rows.size());
    }

    /** A page of the team's honours (CompetetionTeamInfoBean), latest first: place, tournament, prize and day. */
    private Object esportHonours(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : list(esportTeamSeed(esportTeamName(require(r, "teamId"))), "honours")) {
            JsonObject h = e.getAsJsonObject();
            rows.add(map("ranking", text(h, "ranking"), "middleText", text(h, "tournament"), "price", text(h, "prize"), "honorTime", text(h, "time")));
        }
        rows.sort((a, b) -> ((String) b.get("honorTime")).compareTo((String) a.get("honorTime")));
        return esportPage(rows, r);
    }

    /** A page of the team's players (type 0, with the team each came from) or of those who left it (type 1, with the team each went to). */
    private Object esportRoster(Request r) {
        boolean left = r.getInt("type", 0) == 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : list(esportTeamSeed(esportTeamName(require(r, "teamId"))), left ? "formerPlayers" : "players")) {
            JsonObject p = e.getAsJsonObject();
            rows.add(map("leftText", text(p, "name"), "postion", text(p, "position"), "playerLogo", fileUrl(r, "player-" + text(p, "id")),
                    "fromTeamName", text(p, "from"), "joinTime", text(p, "joined"), "toTeamName", text(p, "to"), "leaveTime", text(p, "left")));
        }
        return esportPage(rows, r);
    }

    /** PlayerDetailInfoData: a player of the team, and the team's finished series of the game (of the tournament, if given), latest first. */
    private Object esportPlayer(Request r) {
        String id = require(r, "playerId");
        String teamId = require(r, "teamId");
        String team = esportTeamName(teamId);
        JsonObject player = null;
        for (JsonElement e : list(esportTeamSeed(team), "players")) {
            if (text(e.getAsJsonObject(), "id").equals(id)) {
                player = e.getAsJsonObject();
            }
        }
        if (player == null) {
            throw new ApiError(BAD_REQUEST, "选手不存在");
        }
        List<Map<String, Object>> records = new ArrayList<>();
        int won = 0;
        for (JsonObject m : esportTeamMatches(team, r.getInt("sportId", 0), r.get("tournamentId"))) {
            if (esportStatus(m) == 3) {
                won += esportWon(m, team) ? 1 : 0;
                records.add(0, map("matchId", m.get("matchId").getAsString(), "matchTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(esportKickOff(m))),
                        "tournamentName", league(m.get("leagueId").getAsString()).get("name").getAsString(),
                        "homeTeamName", m.get("host").getAsString(), "awayTeamName", m.get("guest").getAsString(), "hostLogo", "", "awayLogo", "",
                        "hostScore", m.get("hostScore").getAsString(), "awayScore", m.get("guestScore").getAsString(), "matchBattleInfo", new ArrayList<>()));
            }
        }
        return map("playerName", text(player, "name"), "playerPicUrl", fileUrl(r, "player-" + id), "teamLogo", fileUrl(r, "esport-team-" + teamId),
                "countryLogo", "", "aliasTeam", team, "fullNameTeam", team, "position", text(player, "position"), "isFollow", 0, "kda", text(player, "kda"),
                "win", String.valueOf(won), "lose", String.valueOf(records.size() - won), "mapCount", String.valueOf(records.size()), "warRate", String.valueOf(records.isEmpty() ? 0 : won * 100 / records.size()),
                "matchRecord", records, "heroList", new ArrayList<>());
    }

    /** TournamentMatchListBean rows: the tournament's series by kick-off, with their scores so far. */
    private Object esportLeagueSeries(Request r) {
        String id = require(r, "id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject m : esportTeamMatches(null, r.getInt("sportId", 0), id)) {
            Map<String, Object> it = esportItem(m, optionalUser(r), r);
            rows.add(map("itemType", 0, "id", it.get("matchId"), "sportId", it.get("matchType"), "stageName", "", "status", it.get("status"),
                    "matchTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(esportKickOff(m))), "bo", it.get("bo"),
                    "hasFollow", it.get("hasFollow"), "hasLive", 0, "lmtMode", 0, "homeTeamName", it.get("hostName"), "homeTeamLogo", it.get("hostLogo"),
                    "homeTeamScore", it.get("hostScore"), "awayTeamName", it.get("awayName"), "awayTeamLogo", it.get("awayLogo"), "awayTeamScore", it.get("awayScore")));
        }
        return rows;
    }

    /** MatchDataItem: an e-sports tournament's name and logo, and the days of its first and last series. */
    private Object esportLeagueData(Request r) {
        String id = require(r, "id");
        JsonObject league = league(id);
        if (!league.has("gameType")) {
            throw new ApiError(BAD_REQUEST, "赛事不存在");
        }
        List<JsonObject> matches = esportTeamMatches(null, league.get("gameType").getAsInt(), id);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        return map("id", id, "cnName", text(league, "fullName"), "logoUrl", fileUrl(r, "league-" + id), "isFollow", 0, "pricePool", "", "cityName", "",
                "startTime", matches.isEmpty() ? "" : day.format(new Date(esportKickOff(matches.get(0)))),
                "endTime", matches.isEmpty() ? "" : day.format(new Date(esportKickOff(matches.get(matches.size() - 1)))));
    }

    /** The finished series of the e-sports tournament (request "id"), by kick-off. */
    private List<JsonObject> esportLeagueFinished(Request r) {
        JsonObject league = league(require(r, "id"));
        if (!league.has("gameType")) {
            throw new ApiError(BAD_REQUEST, "赛事不存在");
        }
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject m : esportTeamMatches(null, league.get("gameType").getAsInt(), r.get("id"))) {
            if (esportStatus(m) == 3) {
                done.add(m);
            }
        }
        return done;
    }

    /** The teams of the tournament (request "id") in the order they first play. */
    private List<String> esportLeagueTeamNames(Request r) {
        JsonObject league = league(require(r, "id"));
        List<String> names = new ArrayList<>();
        for (JsonObject m : esportTeamMatches(null, league.has("gameType") ? league.get("gameType").getAsInt() : 0, r.get("id"))) {
            for (String side : new String[] {"host", "guest"}) {
                if (!names.contains(m.get(side).getAsString())) {
                    names.add(m.get(side).getAsString());
                }
            }
        }
        return names;
    }

    /** CompetitionTeamMemberBean rows: the tournament's teams with their seeded players. */
    private Object esportLeagueTeams(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String team : esportLeagueTeamNames(r)) {
            List<Map<String, Object>> players = new ArrayList<>();
            for (JsonElement e : list(esportTeamSeed(team), "players")) {
                players.add(map("playerName", text(e.getAsJsonObject(), "name"), "logo", fileUrl(r, "player-" + text(e.getAsJsonObject(), "id"))));
            }
            int id = esportTeamId(team);
            rows.add(map("teamId", id, "competetionTeamName", team, "teamLogo", fileUrl(r, "esport-team-" + id), "players", players));
        }
        return rows;
    }

    /** CompetitionTeamRankingBean rows: the tournament's teams by their win rate in its finished series, then by series played. */
    private Object esportLeagueTeamBoard(Request r) {
        List<JsonObject> done = esportLeagueFinished(r);
        List<int[]> records = new ArrayList<>();
        List<String> teams = esportLeagueTeamNames(r);
        for (String team : teams) {
            int[] record = new int[2];
            for (JsonObject m : done) {
                if (m.get("host").getAsString().equals(team) || m.get("guest").getAsString().equals(team)) {
                    record[0]++;
                    record[1] += esportWon(m, team) ? 1 : 0;
                }
            }
            records.add(record);
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < teams.size(); i++) {
            order.add(i);
        }
        order.sort((a, b) -> {
            int[] x = records.get(a), y = records.get(b);
            int byRate = Integer.compare(y[0] == 0 ? -1 : y[1] * 100 / y[0], x[0] == 0 ? -1 : x[1] * 100 / x[0]);
            return byRate != 0 ? byRate : Integer.compare(y[0], x[0]);
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i : order) {
            int[] x = records.get(i);
            rows.add(map("teamName", teams.get(i), "matchCount", String.valueOf(x[0]), "winRate", (x[0] == 0 ? 0 : x[1] * 100 / x[0]) + "%"));
        }
        return rows;
    }

    /** CompetitionPlayerRankingBean rows: the seeded players of the tournament's teams, by KDA. */
    private Object esportLeaguePlayerBoard(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String team : esportLeagueTeamNames(r)) {
            for (JsonElement e : list(esportTeamSeed(team), "players")) {
                rows.add(map("playerName", text(e.getAsJsonObject(), "name"), "teamName", team, "kda", text(e.getAsJsonObject(), "kda")));
            }
        }
        rows.sort((a, b) -> Double.compare(Double.parseDouble((String) b.get("kda")), Double.parseDouble((String) a.get("kda"))));
        return rows;
    }

    /**
     * HeroRankingBean rows: each seeded hero (esportHeroes) whose player's team plays in the tournament, counted over the
     * games of the team's finished series there: games played, the share won, the share of all the tournament's games, and
     * the player's KDA; no bans, first bloods or towers are seeded.
     */
    private Object esportLeagueHeroBoard(Request r) {
        return esportHeroRows(esportLeagueTeamNames(r), esportLeagueFinished(r), r);
    }

    /** HeroRankingBean rows of the teams' players' seeded heroes over the given finished series, most played first. */
    private List<Map<String, Object>> esportHeroRows(List<String> teams, List<JsonObject> done, Request r) {
        int all = 0;
        for (JsonObject m : done) {
            all += esportGames(m);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String team : teams) {
            for (JsonElement p : list(esportTeamSeed(team), "players")) {
                for (JsonElement h : list(seed, "esportHeroes")) {
                    if (!text(h.getAsJsonObject(), "player").equals(text(p.getAsJsonObject(), "id"))) {
                        continue;
                    }
                    int games = 0;
                    int won = 0;
                    for (JsonObject m : done) {
                        boolean host = m.get("host").getAsString().equals(team);
                        if (host || m.get("guest").getAsString().equals(team)) {
                            games += esportGames(m);
                            won += m.get(host ? "hostScore" : "guestScore").getAsInt();
                        }
                    }
                    rows.add(map("heroName", text(h.getAsJsonObject(), "name"), "heroImg", fileUrl(r, "hero-" + text(h.getAsJsonObject(), "name")),
                            "matchCount", games, "adWR", games == 0 ? 0 : won / (float) games, "useRate", all == 0 ? 0 : games / (float) all,
                            "banCount", 0, "banRate", 0, "kda", Float.parseFloat(text(p.getAsJsonObject(), "kda")),
                            "firstBloodRate", 0, "firstTowerRate", 0, "fiveKillRate", 0, "tenKillRate", 0));
                }
            }
        }
        rows.sort((a, b) -> (Integer) b.get("matchCount") - (Integer) a.get("matchCount"));
        return rows;
    }

    // --- match library: tournaments (the seed's leagues) by region and country, or e-sport game

    /** A tournament as the match library lists it (MatchLib); e-sport ones take their game code as sport. */
    private Map<String, Object> libEntry(JsonObject league, Request r) {
        long id = league.get("id").getAsLong();
        int sport = league.has("gameType") ? league.get("gameType").getAsInt() : league.get("sportId").getAsInt();
        int season = league.get("seasonId").getAsInt();
        String logo = fileUrl(r, "league-" + id);
        return map("id", id, "tournamentId", id, "cnName", league.get(league.has("fullName") ? "fullName" : "name").getAsString(),
                "cnAlias", league.get("name").getAsString(), "logo", logo, "logoUrl", logo, "sportId", sport, "sportType", sport,
                "seasonId", season, "currentSeasonId", season,
                "type", league.has("gameType") ? sport : league.has("area") ? league.get("area").getAsInt() : 0,
                "isEdit", league.has("locked") && league.get("locked").getAsBoolean() ? 0 : 1);
    }

    /** The user's followed tournaments as saved, else (and for visitors) the seed's default ones. */
    private Object followedLeagues(Request r) {
        User user = optionalUser(r);
        List<Map<String, Object>> list = new ArrayList<>();
        if (user != null && user.followedLeagues != null) {
            for (String id : user.followedLeagues) {
                list.add(libEntry(league(id), r));
            }
            return list;
        }
        for (JsonElement e : seed.getAsJsonArray("leagues")) {
            if (e.getAsJsonObject().has("follow")) {
                list.add(libEntry(e.getAsJsonObject(), r));
            }
        }
        return list;
    }

    /** Keeps the sent list ({"list":[{tournamentId, sportType, seasonId}]}) as the user's followed tournaments. */
    private Object saveFollowedLeagues(Request r) {
        User user = session(r);
        if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("list")) {
            throw new ApiError(BAD_REQUEST, "缺少参数 list");
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("list")) {
            String id = e.getAsJsonObject().get("tournamentId").getAsString();
            if (!league(id).has("id")) {
                throw new ApiError(BAD_REQUEST, "赛事不存在");
            }
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        user.followedLeagues = ids;
        return String.valueOf(ids.size());
    }

    /**
     * The tournaments of the near days: those with a match not finished that starts within three
     * days (upcoming, soonest first), or with one finished in the last three days (latest first).
     */
    private Object nearLeagues(Request r, boolean upcoming) {
        List<JsonObject> matches = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            boolean over = status(m) == 3;
            if (upcoming ? !over && kickOff(m) - now < 3 * 86_400_000L : over && now - kickOff(m) < 3 * 86_400_000L) {
                matches.add(m);
            }
        }
        matches.sort((a, b) -> upcoming ? Long.compare(kickOff(a), kickOff(b)) : Long.compare(kickOff(b), kickOff(a)));
        Set<String> seen = new LinkedHashSet<>();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject m : matches) {
            JsonObject league = league(m.get("leagueId").getAsString());
            if (league.has("seasonId") && seen.add(league.get("id").getAsString())) {
                list.add(libEntry(league, r));
            }
        }
        return list;
    }

    // --- match library: a league's detail (SmallWindowPlayActivity and its tabs)

    /**
     * The league of the params' leagueId, else of its seasonId: a season's id in the league detail is
     * the league's id times 10000 plus the season's year (the seasons route gives it).
     */
    private JsonObject libLeague(Request r) {
        String id = r.get("leagueId").isEmpty() && r.get("seasonId").matches("\\d{5,}")
                ? String.valueOf(Long.parseLong(r.get("seasonId")) / 10000) : r.get("leagueId");
        for (JsonElement e : seed.getAsJsonArray("leagues")) {
            JsonObject league = e.getAsJsonObject();
            if (league.get("id").getAsString().equals(id)) {
                return league;
            }
        }
        throw new ApiError(BAD_REQUEST, "赛事不存在");
    }

    /** The ids of the tournaments the user follows: as saved, else the seed's default ones. */
    private List<String> followedLeagueIds(User user) {
        if (user != null && user.followedLeagues != null) {
            return user.followedLeagues;
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("leagues")) {
            if (e.getAsJsonObject().has("follow")) {
                ids.add(e.getAsJsonObject().get("id").getAsString());
            }
        }
        return ids;
    }

    /** A league's head (LeagueInfo): names, colour, counts of teams and players, and whether the user follows it. */
    private Object leagueInfo(Request r) {
        JsonObject league = libLeague(r);
        String id = league.get("id").getAsString();
        Set<String> teams = new LinkedHashSet<>();
        for (JsonObject m : leagueMatches(id)) {
            teams.add(m.get("host").getAsString());
            teams.add(m.get("guest").getAsString());
        }
        boolean followed = followedLeagueIds(optionalUser(r)).contains(id);
        return map("cnName", league.get(league.has("fullName") ? "fullName" : "name").getAsString(), "enName", "",
                "logoUrl", fileUrl(r, "league-" + id), "leagueColor", "#" + Integer.toHexString(0xFF000000 | league.get("name").getAsString().hashCode()).substring(2),
                "teamNum", String.valueOf(teams.size()), "playerNum", String.valueOf(teams.size() * 25),
                "playerValue", "", "foreignNum", "", "followFlag", followed ? 1 : 0);
    }

    /** Follows or unfollows a league (at most 30 followed): the count now and the most. */
    private Object followLeague(Request r, boolean on) {
        User user = session(r);
        String id = libLeague(r).get("id").getAsString();
        List<String> ids = new ArrayList<>(followedLeagueIds(user));
        if (on && !ids.contains(id)) {
            if (ids.size() >= 30) {
                throw new ApiError(BAD_REQUEST, "已达可添加上限（30）");
            }
            ids.add(id);
        } else if (!on) {
            ids.remove(id);
        }
        user.followedLeagues = ids;
        return map("num", ids.size(), "maxNum", 30);
    }

    /** The seed matches of a league, by kick-off. */
    private List<JsonObject> leagueMatches(String leagueId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            if (e.getAsJsonObject().get("leagueId").getAsString().equals(leagueId)) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(java.util.Comparator.comparingLong(this::kickOff));
        return list;
    }

    /** A league season's rounds: its match days in order ("1", "2", ...), the matches of each. */
    private List<List<JsonObject>> leagueRoundMatches(Request r) {
        Map<Integer, List<JsonObject>> days = new LinkedHashMap<>();
        for (JsonObject m : leagueMatches(libLeague(r).get("id").getAsString())) {
            days.computeIfAbsent(m.get("day").getAsInt(), d -> new ArrayList<>()).add(m);
        }
        return new ArrayList<>(days.values());
    }

    /** The season's one group and its rounds (RoundInfoResponse); the current round is the first not over. */
    private Object leagueRounds(Request r) {
        List<List<JsonObject>> rounds = leagueRoundMatches(r);
        List<Map<String, Object>> roundList = new ArrayList<>();
        String current = null;
        for (int i = 0; i < rounds.size(); i++) {
            roundList.add(map("round", String.valueOf(i + 1), "boList", new ArrayList<>()));
            for (JsonObject m : rounds.get(i)) {
                if (current == null && status(m) != 3) {
                    current = String.valueOf(i + 1);
                }
            }
        }
        if (current == null && !rounds.isEmpty()) {
            current = String.valueOf(rounds.size());
        }
        String name = libLeague(r).get("name").getAsString();
        return map("groupRoundBo", rounds.isEmpty() ? new ArrayList<>() : List.of(map("groupId", "1", "groupName", name, "roundList", roundList)),
                "groupId", "1", "groupName", name, "round", current == null ? "" : current, "selectLevel", 2);
    }

    /** The matches of one round (ScheduleMatchResponse): kick-off, teams, score so far, corners and odds. */
    private Object leagueSchedule(Request r) {
        List<List<JsonObject>> rounds = leagueRoundMatches(r);
        int round = r.getInt("roundName", 1);
        if (round < 1 || round > rounds.size()) {
            throw new ApiError(BAD_REQUEST, "轮次不存在");
        }
        List<Map<String, Object>> matches = new ArrayList<>();
        for (JsonObject m : rounds.get(round - 1)) {
            boolean started = status(m) != 1;
            JsonObject odds = m.has("odds") ? m.getAsJsonObject("odds") : null;
            com.google.gson.JsonArray corners = m.has("stats") ? m.getAsJsonObject("stats").getAsJsonArray("corners") : null;
            matches.add(map("matchId", m.get("matchId").getAsString(), "matchTime", kickOff(m),
                    "hostTeamName", m.get("host").getAsString(), "guestTeamName", m.get("guest").getAsString(),
                    "hostScore", started ? String.valueOf(score(m, "hostScore")) : "",
                    "guestScore", started ? String.valueOf(score(m, "guestScore")) : "",
                    "corner", started && corners != null ? corners.get(0).getAsInt() + "-" + corners.get(1).getAsInt() : "",
                    "first", odds != null && odds.has("1") ? odds.getAsJsonArray("1").get(0).getAsString() : "",
                    "second", odds != null && odds.has("3") ? odds.getAsJsonArray("3").get(0).getAsString() : ""));
        }
        return map("currGroupId", "1", "currRound", String.valueOf(round), "matches", matches);
    }

    /** Each team's finished matches of a league: played, won, drawn, lost, goals for and against. */
    private Map<String, int[]> leagueTable(Request r) {
        Map<String, int[]> teams = new LinkedHashMap<>();
        for (JsonObject m : leagueMatches(libLeague(r).get("id").getAsString())) {
            if (status(m) != 3) {
                continue;
            }
            int host = m.get("hostScore").getAsInt();
            int guest = m.get("guestScore").getAsInt();
            int[] h = teams.computeIfAbsent(m.get("host").getAsString(), t -> new int[6]);
            int[] g = teams.computeIfAbsent(m.get("guest").getAsString(), t -> new int[6]);
            h[0]++;
            g[0]++;
            h[host > guest ? 1 : host == guest ? 2 : 3]++;
            g[guest > host ? 1 : host == guest ? 2 : 3]++;
            h[4] += host;
            h[5] += guest;
            g[4] += guest;
            g[5] += host;
        }
        return teams;
    }

    /**
     * A league season's overview (MatchLibInfo): finished matches, goals, and the shares of home wins, draws and away wins;
     * then of those with a handicap line (odds "1", added to the host's score) and a total line ("3"), how many the host won
     * or lost on the handicap, went over or under the total, or landed on the line, with their shares.
     */
    private Object leagueSeasonInfo(Request r) {
        int total = 0, goals = 0, home = 0, draw = 0;
        int[][] lines = new int[2][3]; // [handicap, total][over, under, on the line]
        for (JsonObject m : leagueMatches(libLeague(r).get("id").getAsString())) {
            if (status(m) == 3) {
                int host = m.get("hostScore").getAsInt();
                int guest = m.get("guestScore").getAsInt();
                total++;
                goals += host + guest;
                home += host > guest ? 1 : 0;
                draw += host == guest ? 1 : 0;
                for (int k = 0; k < 2; k++) {
                    if (m.has("odds") && m.getAsJsonObject("odds").has(k == 0 ? "1" : "3")) {
                        double line = m.getAsJsonObject("odds").getAsJsonArray(k == 0 ? "1" : "3").get(0).getAsDouble();
                        double margin = k == 0 ? host - guest + line : host + guest - line;
                        lines[k][margin > 0 ? 0 : margin < 0 ? 1 : 2]++;
                    }
                }
            }
        }
        java.util.function.BiFunction<Integer, Integer, String> share = (n, of) -> of == 0 ? "0%" : Math.round(n * 100.0 / of) + "%";
        Map<String, Object> info = map("totalNum", String.valueOf(total), "goalNum", String.valueOf(goals),
                "avgGoal", total == 0 ? "0" : String.format("%.2f", goals / (double) total),
                "homeWinPercent", share.apply(home, total), "drawPercent", share.apply(draw, total), "guestWinPercent", share.apply(total - home - draw, total));
        String[] sides = {"over", "under", "draw"};
        for (int k = 0; k < 2; k++) {
            for (int i = 0; i < 3; i++) {
                info.put(sides[i] + (k == 0 ? "Asia" : "Dx") + "Num", String.valueOf(lines[k][i]));
                info.put(sides[i] + (k == 0 ? "Asia" : "Dx") + "Percent", share.apply(lines[k][i], lines[k][0] + lines[k][1] + lines[k][2]));
            }
        }
        return info;
    }

    /**
     * A basketball season's bar charts (MatchLibInfoBarStat) over its finished matches: the matches by
     * their final score's point gap and by the side that won; no quarters, as the seed holds final scores alone.
     */
    private Object basketBars(Request r) {
        int[] gaps = new int[4], wins = new int[2];
        for (JsonObject m : leagueMatches(libLeague(r).get("id").getAsString())) {
            if (status(m) == 3) {
                int margin = m.get("hostScore").getAsInt() - m.get("guestScore").getAsInt();
                gaps[Math.min((Math.abs(margin) - 1) / 5, 3)]++;
                wins[margin > 0 ? 0 : 1]++;
            }
        }
        String[] names = {"1-5分", "6-10分", "11-15分", "16分以上", "主胜", "客胜"};
        List<Map<String, Object>> bars = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            int n = i < 4 ? gaps[i] : wins[i - 4];
            bars.add(map("name", names[i], "value", String.valueOf(n), "desc", n + "场"));
        }
        return map("quarter", new ArrayList<>(), "gap", bars.subList(0, 4), "win", bars.subList(4, 6));
    }

    /**
     * A football season's bar charts (MatchLibInfoBarStat) over its finished matches: the goals by their time (each
     * side's k-th of n goals at minute 90 * k / n, as proAnalysis has them), the matches by their total goals (0 to 3,
     * then more) and, where counted, by their total corners (in a team's data table's bands, ≤7 to ≥12), and the seven
     * most frequent scores (buildBarStats colours them in three bands, the last from the seventh on).
     */
    private Object footballBars(Request r) {
        int[] counts = new int[17];
        Map<String, Integer> scores = new LinkedHashMap<>();
        for (JsonObject m : leagueMatches(libLeague(r).get("id").getAsString())) {
            if (status(m) == 3) {
                int host = m.get("hostScore").getAsInt(), guest = m.get("guestScore").getAsInt();
                for (int n : new int[]{host, guest}) {
                    for (int k = 1; k <= n; k++) {
                        counts[Math.min(5, (90 * k / n - 1) / 15)]++;
                    }
                }
                counts[6 + Math.min(host + guest, 4)]++;
                if (m.has("stats") && m.getAsJsonObject("stats").has("corners")) {
                    JsonArray c = m.getAsJsonObject("stats").getAsJsonArray("corners");
                    counts[11 + Math.max(0, Math.min(c.get(0).getAsInt() + c.get(1).getAsInt(), 12) - 7)]++;
                }
                scores.merge(host + "-" + guest, 1, Integer::sum);
            }
        }
        String[] names = {"00~15", "16~30", "31~45", "46~60", "61~75", "76~90", "0球", "1球", "2球", "3球", "≥4球", "≤7个", "8个", "9个", "10个", "11个", "≥12个"};
        List<Map<String, Object>> bars = new ArrayList<>(), hot = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            bars.add(map("name", names[i], "value", String.valueOf(counts[i]), "desc", counts[i] + (i < 6 ? "球" : "场")));
        }
        scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(7)
                .forEach(e -> hot.add(map("name", e.getKey(), "value", String.valueOf(e.getValue()), "desc", e.getValue() + "场")));
        return map("goalTime", bars.subList(0, 6), "goal", bars.subList(6, 11), "corner", bars.subList(11, 17), "hotPoint", hot);
    }

    /** The season's best team by win rate, by goals scored (attack) and by fewest conceded (defence). */
    private Object leagueTeamRanks(Request r) {
        Map<String, Object> ranks = new LinkedHashMap<>();
        Map<String, int[]> table = leagueTable(r);
        String[] keys = {"wRate", "attack", "defend"};
        for (String key : keys) {
            String best = null;
            double bestValue = 0;
            for (Map.Entry<String, int[]> e : table.entrySet()) {
                int[] t = e.getValue();
                double value = key.equals("wRate") ? t[1] / (double) t[0] : key.equals("attack") ? t[4] / (double) t[0] : -t[5] / (double) t[0];
                if (best == null || value > bestValue) {
                    best = e.getKey();
                    bestValue = value;
                }
            }
            if (best != null) {
                ranks.put(key, map("teamName", best, "value", key.equals("wRate") ? Math.round(bestValue * 100) + "%" : String.format("%.2f", Math.abs(bestValue))));
            }
        }
        return ranks;
    }

    /** The season's standings (ScoreData): the league's name, then its table by points, goal difference and goals. */
    /** A team of the seeded matches by its id (the hash of its name, as the standings give it): its name and its league's season. */
    private Object teamInfo(Request r) {
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            for (String side : List.of("host", "guest")) {
                if (String.valueOf(Math.abs(m.get(side).getAsString().hashCode())).equals(r.get("teamId"))) {
                    JsonObject league = league(m.get("leagueId").getAsString());
                    return map("cnName", m.get(side).getAsString(), "logoUrl", "", "honors", new ArrayList<>(), "seasonId",
                            league.has("seasonId") ? String.valueOf(league.get("id").getAsLong() * 10000 + league.get("seasonId").getAsInt()) : "");
                }
            }
        }
        throw new ApiError(BAD_REQUEST, "球队不存在");
    }

    /** The name of the seeded matches' team whose id (the hash of its name) the request gives. */
    private String teamName(Request r) {
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            for (String side : List.of("host", "guest")) {
                String name = e.getAsJsonObject().get(side).getAsString();
                if (String.valueOf(Math.abs(name.hashCode())).equals(r.get("teamId"))) {
                    return name;
                }
            }
        }
        throw new ApiError(BAD_REQUEST, "球队不存在");
    }

    /** The league a team plays in (that of its first seeded match). */
    private JsonObject teamLeague(String team) {
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("host").getAsString().equals(team) || m.get("guest").getAsString().equals(team)) {
                return league(m.get("leagueId").getAsString());
            }
        }
        throw new ApiError(BAD_REQUEST, "球队不存在");
    }

    /** A league's current season id, as the league's seasons give it. */
    private static String seasonKey(JsonObject league) {
        return String.valueOf(league.get("id").getAsLong() * 10000 + league.get("seasonId").getAsInt());
    }

    /** A team's finished matches of its league's season: all of them (1), at home (2) or away (3). */
    private List<JsonObject> teamResults(String team, int hostGuestType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : leagueMatches(teamLeague(team).get("id").getAsString())) {
            boolean home = m.get("host").getAsString().equals(team);
            if (status(m) == 3 && (home || m.get("guest").getAsString().equals(team))
                    && (hostGuestType == 1 || hostGuestType == 2 == home)) {
                list.add(m);
            }
        }
        return list;
    }

    /** The season choices of a team's data tab: its league's current season. */
    private Object teamSeasons(Request r) {
        JsonObject league = teamLeague(teamName(r));
        int season = league.get("seasonId").getAsInt();
        return List.of(map("selectName", season % 100 + "/" + (season + 1) % 100 + league.get("name").getAsString(), "seasonIdArray", seasonKey(league)));
    }

    /**
     * A football team's season tables (TeamData) over its finished matches, a row each for all,
     * home and away: the matches by their total goals, and by their total corners where counted.
     */
    private Object teamData(Request r) {
        String team = teamName(r);
        List<Map<String, Object>> goals = new ArrayList<>();
        List<Map<String, Object>> corners = new ArrayList<>();
        for (int type = 1; type <= 3; type++) {
            int[] byGoals = new int[8];
            int[] byCorners = new int[6];
            List<JsonObject> results = teamResults(team, type);
            for (JsonObject m : results) {
                byGoals[Math.min(m.get("hostScore").getAsInt() + m.get("guestScore").getAsInt(), 7)]++;
                if (m.has("stats") && m.getAsJsonObject("stats").has("corners")) {
                    com.google.gson.JsonArray c = m.getAsJsonObject("stats").getAsJsonArray("corners");
                    byCorners[Math.max(0, Math.min(c.get(0).getAsInt() + c.get(1).getAsInt(), 12) - 7)]++;
                }
            }
            goals.add(map("hostGuestType", type, "matchSize", results.size(), "goal0", byGoals[0], "goal1", byGoals[1], "goal2", byGoals[2],
                    "goal3", byGoals[3], "goal4", byGoals[4], "goal5", byGoals[5], "goal6", byGoals[6], "goalMoreOrEqual7", byGoals[7]));
            corners.add(map("hostGuestType", type, "matchSize", results.size(), "cornerLessOrEqual7", byCorners[0], "corner8", byCorners[1],
                    "corner9", byCorners[2], "corner10", byCorners[3], "corner11", byCorners[4], "cornerMoreOrEqual12", byCorners[5]));
        }
        return map("avgStat", map(), "goal", goals, "corner", corners);
    }

    /** A team's coach (Coach), with the share of the team's finished matches won; none for a team without one. */
    private Object teamCoach(Request r) {
        String team = teamName(r);
        for (JsonElement e : seed.getAsJsonArray("coaches")) {
            if (e.getAsJsonObject().get("team").getAsString().equals(team)) {
                List<JsonObject> results = teamResults(team, 1);
                int won = 0;
                for (JsonObject m : results) {
                    boolean home = m.get("host").getAsString().equals(team);
                    won += m.get(home ? "hostScore" : "guestScore").getAsInt() > m.get(home ? "guestScore" : "hostScore").getAsInt() ? 1 : 0;
                }
                Map<String, Object> coach = copy(e.getAsJsonObject());
                coach.put("wRate", results.isEmpty() ? "0" : String.valueOf(Math.round(won * 100.0 / results.size())));
                return coach;
            }
        }
        return map();
    }

    /** A team's players (TeamDataBasketPlayer rows): number, name, position, points a game. */
    private Object teamPlayers(Request r) {
        String team = teamName(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("players")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("team").getAsString().equals(team)) {
                list.add(map("playerId", p.get("playerId").getAsString(), "shirtNumber", p.get("shirtNumber").getAsString(),
                        "playerName", p.get("cnName").getAsString(), "position", p.get("position").getAsString(), "points", p.get("points").getAsString()));
            }
        }
        return list;
    }

    private JsonObject player(Request r) {
        for (JsonElement e : seed.getAsJsonArray("players")) {
            if (e.getAsJsonObject().get("playerId").getAsString().equals(r.get("playerId"))) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError(BAD_REQUEST, "球员不存在");
    }

    /** A player's head (BasketBallPlayerInfo): names, shirt number, position and team. */
    private Object playerInfo(Request r) {
        JsonObject p = player(r);
        return map("playerLogo", "", "cnPlayerName", p.get("cnName").getAsString(), "enPlayerName", p.get("enName").getAsString(),
                "shirtNumber", p.get("shirtNumber").getAsString(), "position", p.get("position").getAsString(),
                "teamId", Math.abs(p.get("team").getAsString().hashCode()));
    }

    /**
     * A club's profile head (the team profile page): its name, its place by points in its league's
     * table, its record there, and its results as 胜/平/负, the latest first.
     */
    private Object clubInfo(Request r) {
        String team = teamName(r);
        r.params.put("leagueId", teamLeague(team).get("id").getAsString());
        Map<String, int[]> table = leagueTable(r);
        int[] own = table.getOrDefault(team, new int[6]);
        int place = 1;
        for (int[] t : table.values()) {
            place += t[1] * 3 + t[2] > own[1] * 3 + own[2] ? 1 : 0;
        }
        StringBuilder recent = new StringBuilder();
        for (JsonObject m : teamResults(team, 1)) {
            boolean home = m.get("host").getAsString().equals(team);
            int diff = m.get(home ? "hostScore" : "guestScore").getAsInt() - m.get(home ? "guestScore" : "hostScore").getAsInt();
            recent.insert(0, diff > 0 ? '胜' : diff == 0 ? '平' : '负');
        }
        return map("team", map("cnName", team, "cnAlias", team), "teamRank", map("teamRank", place, "win", own[1], "draw", own[2], "lost", own[3], "logo", ""),
                "recentRecords", recent.toString());
    }

    private Object clubSquad(Request r) {
        String team = teamName(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("players")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("team").getAsString().equals(team)) {
                list.add(map("name", p.get("cnName").getAsString(), "picUrl", "", "position", p.get("position").getAsString(),
                        "shirtNumber", p.get("shirtNumber").getAsString(), "goal", "", "assist", "", "playerIn", "", "itemType", 0));
            }
        }
        return list;
    }

    /** The team's matches in its league, with the score once played. */
    private Object clubAgenda(Request r) {
        String team = teamName(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject m : leagueMatches(teamLeague(team).get("id").getAsString())) {
            if (m.get("host").getAsString().equals(team) || m.get("guest").getAsString().equals(team)) {
                list.add(map("matchTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(kickOff(m))),
                        "homeTeamName", m.get("host").getAsString(), "awayTeamName", m.get("guest").getAsString(),
                        "score", status(m) == 1 ? "" : score(m, "hostScore") + "-" + score(m, "guestScore")));
            }
        }
        return list;
    }

    /** The player's season in his team's league: the matches the team has played there (no personal figures are seeded). */
    private Object playerSeasons(Request r) {
        JsonObject p = player(r);
        JsonObject league = teamLeague(p.get("team").getAsString());
        int played = 0;
        for (JsonObject m : leagueMatches(league.get("id").getAsString())) {
            boolean own = m.get("host").getAsString().equals(p.get("team").getAsString()) || m.get("guest").getAsString().equals(p.get("team").getAsString());
            played += own && status(m) == 3 ? 1 : 0;
        }
        if ("2".equals(r.get("type"))) {
            return List.of();
        }
        return List.of(map("year", league.get("seasonId").getAsInt() + "-" + (league.get("seasonId").getAsInt() + 1),
                "leaugeName", league.get("name").getAsString(), "presence", played, "startingNum", 0, "playTime", 0,
                "goals", 0, "assist", 0, "yellow", 0, "red", 0));
    }

    /** A player's profile head (the player profile page): names, height, weight and nationality. */
    private Object playerProfile(Request r) {
        JsonObject p = player(r);
        return map("cnName", p.get("cnName").getAsString(), "cnAlias", p.get("cnName").getAsString(), "picUrl", "",
                "height", p.has("height") ? p.get("height").getAsString() : "", "weight", p.has("weight") ? p.get("weight").getAsString() : "",
                "nationality", p.has("nationality") ? p.get("nationality").getAsString() : "");
    }

    /** The matches of a player's team in the season asked for (its league's current one). */
    private Object playerMatches(Request r) {
        String team = player(r).get("team").getAsString();
        JsonObject league = teamLeague(team);
        List<Map<String, Object>> list = new ArrayList<>();
        if (r.get("seasonId").isEmpty() || r.get("seasonId").equals(seasonKey(league))) {
            for (JsonObject m : leagueMatches(league.get("id").getAsString())) {
                if (m.get("host").getAsString().equals(team) || m.get("guest").getAsString().equals(team)) {
                    list.add(matchItem(m, null));
                }
            }
        }
        return list;
    }

    /**
     * A world ranking (rankType 1 clubs, 2 FIFA, 3 FIBA; subCategory 0 men, 1 women...) by points:
     * each team's place, and how many places it rose since the last ranking (by its points then).
     */
    private List<Map<String, Object>> ranking(Request r) {
        List<JsonObject> teams = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("worldRankings")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("rankType").getAsInt() == r.getInt("rankType", 1) && t.get("subCategory").getAsInt() == r.getInt("subCategory", 0)) {
                teams.add(t);
            }
        }
        List<JsonObject> before = new ArrayList<>(teams);
        before.sort((a, b) -> Double.compare(b.get("prePoint").getAsDouble(), a.get("prePoint").getAsDouble()));
        teams.sort((a, b) -> Double.compare(b.get("point").getAsDouble(), a.get("point").getAsDouble()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject t : teams) {
            int rank = list.size() + 1;
            String name = t.get("team").getAsString();
            list.add(map("rank", rank, "teamId", Math.abs(name.hashCode()), "teamName", name, "teamLogo", "",
                    "point", t.get("point").getAsDouble(), "prePoint", t.get("prePoint").getAsDouble(),
                    "rankChange", before.indexOf(t) + 1 - rank, "region", t.get("region").getAsString()));
        }
        return list;
    }

    /** A page (pageNum, pageSize) of a world ranking, of one region (confederation) or of all. */
    private Object worldRanking(Request r) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> t : ranking(r)) {
            if (r.get("region").isEmpty() || r.get("region").equals(t.get("region"))) {
                shown.add(t);
            }
        }
        int size = Math.max(1, r.getInt("pageSize", 100));
        int from = Math.max(0, (r.getInt("pageNum", 1) - 1) * size);
        return shown.subList(Math.min(from, shown.size()), Math.min(from + size, shown.size()));
    }

    /** The regions of a world ranking with how many teams each ranks, all regions ("") first. */
    private Object rankRegions(Request r) {
        Map<String, Integer> sizes = new LinkedHashMap<>();
        List<Map<String, Object>> ranking = ranking(r);
        sizes.put("", ranking.size());
        for (Map<String, Object> t : ranking) {
            sizes.merge((String) t.get("region"), 1, Integer::sum);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        sizes.forEach((region, size) -> list.add(map("confederation", region, "size", size)));
        return list;
    }

    private Object leagueStandings(Request r) {
        List<Map.Entry<String, int[]>> rows = new ArrayList<>(leagueTable(r).entrySet());
        rows.sort((a, b) -> {
            int[] x = a.getValue();
            int[] y = b.getValue();
            int points = Integer.compare(y[1] * 3 + y[2], x[1] * 3 + x[2]);
            int difference = Integer.compare(y[4] - y[5], x[4] - x[5]);
            return points != 0 ? points : difference != 0 ? difference : Integer.compare(y[4], x[4]);
        });
        List<Map<String, Object>> stat = new ArrayList<>();
        for (Map.Entry<String, int[]> e : rows) {
            int[] t = e.getValue();
            stat.add(map("rank", stat.size() + 1, "promotionId", 0, "teamId", Math.abs(e.getKey().hashCode()), "teamName", e.getKey(),
                    "teamLogo", "", "totalNum", t[0], "winNum", t[1], "drawNum", t[2], "loseNum", t[3], "goals", t[4],
                    "loseGoals", t[5], "goalDifferential", t[4] - t[5], "score", t[1] * 3 + t[2]));
        }
        String name = libLeague(r).get("name").getAsString();
        return List.of(map("itemType", 1, "groupName", name), map("itemType", 2, "groupName", name, "stat", stat, "promotions", new ArrayList<>()));
    }

    /**
     * A basketball season's standings (IntegralBasketballUseData): the league, the column heads, then
     * its teams by win rate, with the games behind the first, the last ten and the current streak.
     */
    private Object basketStandings(Request r) {
        List<Map.Entry<String, int[]>> rows = new ArrayList<>(leagueTable(r).entrySet());
        rows.sort((a, b) -> Double.compare(b.getValue()[1] / (double) b.getValue()[0], a.getValue()[1] / (double) a.getValue()[0]));
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map("itemType", 1, "title", libLeague(r).get("name").getAsString()));
        list.add(map("itemType", 2, "rank", "排名", "teamName", "球队", "math", "场次", "wRateString", "胜率",
                "gameBehind", "胜差", "recentTen", "近10场", "winType", "连胜/败"));
        for (Map.Entry<String, int[]> e : rows) {
            int[] t = e.getValue();
            int[] first = rows.get(0).getValue();
            List<Boolean> won = new ArrayList<>();
            for (JsonObject m : teamResults(e.getKey(), 1)) {
                boolean home = m.get("host").getAsString().equals(e.getKey());
                won.add(m.get(home ? "hostScore" : "guestScore").getAsInt() > m.get(home ? "guestScore" : "hostScore").getAsInt());
            }
            List<Boolean> lastTen = won.subList(Math.max(0, won.size() - 10), won.size());
            int streak = 0;
            while (streak < won.size() && won.get(won.size() - 1 - streak).equals(won.get(won.size() - 1))) {
                streak++;
            }
            int behind = first[1] - t[1] + t[3] - first[3];
            list.add(map("itemType", 3, "rank", String.valueOf(list.size() - 1), "teamId", String.valueOf(Math.abs(e.getKey().hashCode())),
                    "teamName", e.getKey(), "teamLogo", "", "math", String.valueOf(t[0]), "wRate", String.format("%.3f", t[1] / (double) t[0]),
                    "gameBehind", behind == 0 ? "-" : String.format("%.1f", behind / 2.0),
                    "recentTen", java.util.Collections.frequency(lastTen, true) + "-" + java.util.Collections.frequency(lastTen, false),
                    "winType", streak + (won.get(won.size() - 1) ? "连胜" : "连败")));
        }
        return map("list", list);
    }

    /**
     * A league season's team table of one statistic (statType 3 goals scored, 4 conceded) over the
     * finished matches of a scope (1 all, 2 at home, 3 away): played, the total and per match.
     */
    private Object leagueStats(Request r) {
        boolean conceded = r.getInt("statType", 3) == 4;
        int scope = r.getInt("scope", 1);
        Map<String, int[]> teams = new LinkedHashMap<>();
        for (JsonObject m : leagueMatches(libLeague(r).get("id").getAsString())) {
            if (status(m) != 3) {
                continue;
            }
            for (String side : List.of("host", "guest")) {
                if (scope == 2 && side.equals("guest") || scope == 3 && side.equals("host")) {
                    continue;
                }
                String other = side.equals("host") ? "guest" : "host";
                int[] row = teams.computeIfAbsent(m.get(side).getAsString(), t -> new int[2]);
                row[0]++;
                row[1] += m.get((conceded ? other : side) + "Score").getAsInt();
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, int[]> e : teams.entrySet()) {
            int[] row = e.getValue();
            list.add(map("teamId", String.valueOf(Math.abs(e.getKey().hashCode())), "name", e.getKey(),
                    "total", List.of(String.valueOf(row[0]), String.valueOf(row[1]), String.format("%.2f", row[1] / (double) row[0]))));
        }
        return map("dataUpdateTime", System.currentTimeMillis(), "list", list);
    }

    /**
     * The groups of a sport's tournaments in one region (sportId, areaType), one a country, or the
     * tournaments of an e-sport game (gameType), each a group of its own (MatchLibGroup).
     */
    private Object leagueGroups(Request r, boolean eSport) {
        int sport = Integer.parseInt(require(r, eSport ? "gameType" : "sportId"));
        int area = eSport ? 0 : r.getInt("areaType", 0);
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("leagues")) {
            JsonObject league = e.getAsJsonObject();
            if (eSport ? league.has("gameType") && league.get("gameType").getAsInt() == sport
                    : league.has("area") && league.get("sportId").getAsInt() == sport && league.get("area").getAsInt() == area) {
                Map<String, Object> entry = libEntry(league, r);
                String key = eSport ? league.get("id").getAsString() : league.get("countryId").getAsString();
                String name = eSport ? (String) entry.get("cnName") : league.get("country").getAsString();
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> list = (List<Map<String, Object>>) groups.computeIfAbsent(key, k -> map("id", Long.parseLong(k),
                        "cnName", name, "cnAlias", eSport ? entry.get("cnAlias") : name,
                        "logoUrl", eSport ? entry.get("logo") : fileUrl(r, "country-" + k), "sportId", sport,
                        "type", eSport ? sport : area, "list", new ArrayList<>())).get("list");
                if (!eSport) {
                    list.add(entry);
                }
            }
        }
        return new ArrayList<>(groups.values());
    }

    /** The seed matches of a score list's params: one sport (sportType, 0 all), day (date) and status (1-3) if given, and league, or the filter's leagues (leagueIds), if given. */
    private List<JsonObject> listMatches(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : filterMatches(r)) { // the list's sport, day and status
            if ((r.get("leagueId").isEmpty() || r.get("leagueId").equals(m.get("leagueId").getAsString()))
                    && (r.get("leagueIds").isEmpty() || List.of(r.get("leagueIds").split(",")).contains(m.get("leagueId").getAsString()))) {
                list.add(m);
            }
        }
        return list;
    }

    /**
     * What a score list's side request adds to its rows ({"dataList":[{matchId, sportType, data}]},
     * data by the row's field names), for the matches of the same params: "extends" the anchors on
     * air and the interest, "ods" the seeded odds, "periodAndStats" the half-time score and the
     * seeded stats so far (started matches), "staticInfo" the league table ranks and colour.
     */
    private Object listSideInfo(Request r, String kind) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject m : listMatches(r)) {
            String id = m.get("matchId").getAsString();
            int status = status(m);
            Map<String, Object> data = new LinkedHashMap<>();
            switch (kind) {
                case "extends":
                    List<Map<String, Object>> onAir = anchorsOfMatch(r, id);
                    int hot = interest(id);
                    data.putAll(map("hasAnchor", onAir.size(), "anchorImg", onAir.isEmpty() ? "" : onAir.get(0).get("headImageUrl"),
                            "hasVideoLive", !onAir.isEmpty(), "hasLive", onAir.isEmpty() ? "0" : "1", "hasAnimLive", false, "animUrl", "",
                            "hasHot", hot > 0 ? "1" : "0", "hotValue", String.valueOf(hot)));
                    break;
                case "ods":
                    if (m.has("odds")) {
                        data.putAll(odds(m.getAsJsonObject("odds"), status));
                    }
                    break;
                case "periodAndStats":
                    if (status != 1) {
                        data.putAll(map("hostHalfScore", soFar(m, m.get("hostScore").getAsInt(), 45),
                                "guestHalfScore", soFar(m, m.get("guestScore").getAsInt(), 45),
                                "homeTeamNormalScore", score(m, "hostScore"), "awayTeamNormalScore", score(m, "guestScore")));
                    }
                    if (status != 1 && m.has("stats")) {
                        JsonObject stats = m.getAsJsonObject("stats");
                        int[] corners = {soFar(m, stats.getAsJsonArray("corners").get(0).getAsInt(), MATCH_MINUTES),
                                soFar(m, stats.getAsJsonArray("corners").get(1).getAsInt(), MATCH_MINUTES)};
                        data.putAll(map("hostCorner", String.valueOf(corners[0]), "guestCorner", String.valueOf(corners[1]),
                                "penalty", map("matchId", m.get("matchId").getAsInt(), "hostCorner", corners[0], "guestCorner", corners[1],
                                        "hostYellow", soFar(m, stats.getAsJsonArray("yellow").get(0).getAsInt(), MATCH_MINUTES),
                                        "guestYellow", soFar(m, stats.getAsJsonArray("yellow").get(1).getAsInt(), MATCH_MINUTES),
                                        "hostRed", 0, "guestRed", 0)));
                    }
                    break;
                default:
                    Map<String, Integer> ranks = ranks(m.get("leagueId").getAsString());
                    Color color = placeholderColor("league-" + m.get("leagueId").getAsString());
                    data.putAll(map("hostTeamRank", ranks.containsKey(m.get("host").getAsString()) ? String.valueOf(ranks.get(m.get("host").getAsString())) : "",
                            "guestTeamRank", ranks.containsKey(m.get("guest").getAsString()) ? String.valueOf(ranks.get(m.get("guest").getAsString())) : "",
                            "hostTeamFullName", m.get("host").getAsString(), "guestTeamFullName", m.get("guest").getAsString(),
                            "leagueColor", String.format("#%06X", color.getRGB() & 0xffffff)));
                    break;
            }
            if (!data.isEmpty()) {
                items.add(map("matchId", m.get("matchId").getAsInt(), "sportType", m.get("sportId").getAsInt(), "data", data));
            }
        }
        return map("dataList", items);
    }

    /**
     * A match's seeded odds as the row's "ods" (its markets: _1 handicap, _2 win-draw-lose,
     * _3 total, each [line or draw, host, guest]; a running match's live markets _121, _128, _122 too,
     * closed once it is over) and "searchOds" (the host's win odds).
     */
    private static Map<String, Object> odds(JsonObject seeded, int status) {
        Map<String, Object> markets = new LinkedHashMap<>();
        String[][] codes = {{"1", "121"}, {"2", "128"}, {"3", "122"}};
        for (String[] code : codes) {
            if (seeded.has(code[0])) {
                com.google.gson.JsonArray v = seeded.getAsJsonArray(code[0]);
                Map<String, Object> market = map("active", status == 3 ? "0" : "1", "ovalue", v.get(0).getAsString(),
                        "ovalue0", v.get(0).getAsString(), "ovalue0Slash", v.get(0).getAsString(),
                        "valueForType1", v.get(1).getAsString(), "valueForType2", v.get(2).getAsString(),
                        "value0ForType1", v.get(1).getAsString(), "value0ForType2", v.get(2).getAsString());
                markets.put("_" + code[0], market);
                if (status == 2) {
                    markets.put("_" + code[1], market);
                }
            }
        }
        return map("ods", markets,
                "searchOds", seeded.has("2") ? seeded.getAsJsonArray("2").get(1).getAsString() : "");
    }

    /** The league table of the finished seed matches (3 points a win, 1 a draw; then goal difference): rank by team that has played. */
    private Map<String, Integer> ranks(String leagueId) {
        Map<String, int[]> table = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get("leagueId").getAsString().equals(leagueId) || status(m) != 3) {
                continue;
            }
            int[] host = table.computeIfAbsent(m.get("host").getAsString(), k -> new int[2]);
            int[] guest = table.computeIfAbsent(m.get("guest").getAsString(), k -> new int[2]);
            int diff = m.get("hostScore").getAsInt() - m.get("guestScore").getAsInt();
            host[0] += diff > 0 ? 3 : diff == 0 ? 1 : 0;
            guest[0] += diff < 0 ? 3 : diff == 0 ? 1 : 0;
            host[1] += diff;
            guest[1] -= diff;
        }
        List<String> teams = new ArrayList<>(table.keySet());
        teams.sort((a, b) -> table.get(a)[0] != table.get(b)[0] ? table.get(b)[0] - table.get(a)[0] : table.get(b)[1] - table.get(a)[1]);
        Map<String, Integer> ranks = new HashMap<>();
        for (int i = 0; i < teams.size(); i++) {
            ranks.put(teams.get(i), i + 1);
        }
        return ranks;
    }

    /** A count that grows to full over the match in proportion to the time played, up to the given minute. */
    private int soFar(JsonObject m, int full, int untilMinute) {
        int status = status(m);
        if (status == 1) {
            return 0;
        }
        long played = status == 3 ? MATCH_MINUTES * 60_000L : System.currentTimeMillis() - kickOff(m);
        return (int) Math.floor(full * Math.min(played, untilMinute * 60_000L) / (MATCH_MINUTES * 60_000.0));
    }

    // --- match filter: the leagues of a day's matches, with their match counts

    /** The matches of the filter's params: sport (sportType), day (date, yyyy-MM-dd) and status (1-3, else all). */
    private List<JsonObject> filterMatches(Request r) {
        int sport = r.getInt("sportType", 0);
        int status = r.getInt("status", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            String day = LocalDate.now().plusDays(m.get("day").getAsInt()).toString();
            if ((sport == 0 || m.get("sportId").getAsInt() == sport) && (r.get("date").isEmpty() || r.get("date").equals(day))
                    && (status < 1 || status > 3 || status(m) == status)) {
                list.add(m);
            }
        }
        return list;
    }

    /** One filter row a league (MatchFilterDataTitleListBean.Item) of these matches, with its match count. */
    private Map<String, Map<String, Object>> filterItems(List<JsonObject> matches) {
        Map<String, Map<String, Object>> items = new LinkedHashMap<>();
        for (JsonObject m : matches) {
            String id = m.get("leagueId").getAsString();
            Map<String, Object> item = items.computeIfAbsent(id, k -> map("eventId", k, "name", league(k).get("name").getAsString(), "size", 0));
            item.put("size", (Integer) item.get("size") + 1);
        }
        return items;
    }

    /** The leagues of the filter's matches: by their country's first letter, else the hot ones (the default followed) and the others. */
    private Object filterGroups(Request r, boolean byCountry) {
        Map<String, List<Object>> groups = new java.util.TreeMap<>();
        for (Map.Entry<String, Map<String, Object>> e : filterItems(filterMatches(r)).entrySet()) {
            JsonObject league = league(e.getKey());
            String title = byCountry ? league.has("letter") ? league.get("letter").getAsString() : "#" : league.has("follow") ? "热门" : "其他";
            groups.computeIfAbsent(title, k -> new ArrayList<>()).add(e.getValue());
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
            list.add(map("title", e.getKey(), "list", e.getValue()));
        }
        if (!byCountry && list.size() > 1 && list.get(0).get("title").equals("其他")) {
            list.add(list.remove(0));
        }
        return list;
    }

    /** The leagues of the filter's matches that have seeded odds of the market (oddsType rq handicap, dx totals), the hot ones and by line. */
    private Object filterOdds(Request r) {
        String market = "dx".equals(r.get("oddsType")) ? "3" : "1";
        Map<String, List<JsonObject>> byLine = new java.util.TreeMap<>((a, b) -> Double.compare(Double.parseDouble(a), Double.parseDouble(b)));
        List<JsonObject> hot = new ArrayList<>();
        for (JsonObject m : filterMatches(r)) {
            if (m.has("odds") && m.getAsJsonObject("odds").has(market)) {
                byLine.computeIfAbsent(m.getAsJsonObject("odds").getAsJsonArray(market).get(0).getAsString(), k -> new ArrayList<>()).add(m);
                if (league(m.get("leagueId").getAsString()).has("follow")) {
                    hot.add(m);
                }
            }
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byLine.entrySet()) {
            lines.add(map("title", e.getKey(), "list", new ArrayList<>(filterItems(e.getValue()).values())));
        }
        return map("hot", new ArrayList<>(filterItems(hot).values()), "lines", lines);
    }

    /**
     * The matches of a league (leagueId, else the league of matchId) in the sport of the request, by kick-off, as the
     * rows of a score list (MatchScheduleScoreBean): item type 2 for a match not started, 1 for one started or over.
     */
    private Object leagueMatches(Request r) {
        String leagueId = r.get("leagueId").isEmpty() ? match(require(r, "matchId")).get("leagueId").getAsString() : r.get("leagueId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("leagueId").getAsString().equals(leagueId) && m.get("sportId").getAsInt() == r.getInt("sportType", 1)) {
                rows.add(map("itemType", status(m) == 1 ? 2 : 1, "dataType", 0, "match", matchItem(m, optionalUser(r))));
            }
        }
        rows.sort((a, b) -> Long.compare((Long) ((Map<?, ?>) a.get("match")).get("matchTime"), (Long) ((Map<?, ?>) b.get("match")).get("matchTime")));
        return rows;
    }

    /**
     * The goal and yellow-card events so far of the started football matches of a league (leagueId, else the
     * league of matchId), as MatchEventListResponse items whose data is the row's matchEventBean:
     * each goal and seeded card falls at the minute its count reaches in the score so far.
     */
    private Object leagueEvents(Request r) {
        String leagueId = r.get("leagueId").isEmpty() ? match(require(r, "matchId")).get("leagueId").getAsString() : r.get("leagueId");
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get("leagueId").getAsString().equals(leagueId) || status(m) == 1 || m.get("sportId").getAsInt() != 1) {
                continue;
            }
            Map<String, Object> events = new LinkedHashMap<>();
            for (String side : new String[]{"host", "guest"}) {
                List<Map<String, Object>> list = new ArrayList<>();
                int index = side.equals("host") ? 0 : 1;
                addEvents(list, m, m.get(side + "Score").getAsInt(), score(m, side + "Score"), 1, "进球");
                if (m.has("stats")) {
                    int cards = m.getAsJsonObject("stats").getAsJsonArray("yellow").get(index).getAsInt();
                    addEvents(list, m, cards, soFar(m, cards, MATCH_MINUTES), 2, "黄牌");
                }
                list.sort((a, b) -> Integer.compare((Integer) a.get("time"), (Integer) b.get("time")));
                events.put(side + "Events", list);
            }
            items.add(map("matchId", m.get("matchId").getAsInt(), "sportType", m.get("sportId").getAsInt(),
                    "data", map("matchEventBean", events)));
        }
        return map("dataList", items);
    }

    /** The first count of full events of one kind, each at the match minute (half time left out) where the count so far reaches it. */
    private static void addEvents(List<Map<String, Object>> list, JsonObject m, int full, int count, int type, String name) {
        for (int k = 1; k <= count; k++) {
            int played = (int) Math.ceil(k * (double) MATCH_MINUTES / full);
            list.add(map("type", type, "name", name, "time", played <= 45 ? played : Math.max(45, played - 15)));
        }
    }

    // --- score push settings, odds books and their odds, trends, featured events

    /**
     * Keeps the sent switches ({"sportType", "settings":[{eventType, isSelect}]}) over those kept for
     * that sport, for the user, or for a visitor's device (the deviceId header); answers how many are on.
     */
    private Object updateSettings(Request r) {
        User user = optionalUser(r);
        String owner = user != null ? "u" + user.uid : r.deviceId.isEmpty() ? null : "d" + r.deviceId;
        if (owner == null) {
            session(r);
        }
        int sport = Integer.parseInt(require(r, "sportType"));
        if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("settings")) {
            throw new ApiError(BAD_REQUEST, "缺少参数 settings");
        }
        Map<Integer, Integer> kept = pushSettings.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(sport, k -> new LinkedHashMap<>());
        for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("settings")) {
            JsonObject setting = e.getAsJsonObject();
            kept.put(setting.get("eventType").getAsInt(), setting.has("isSelect") ? setting.get("isSelect").getAsInt() : 0);
        }
        return String.valueOf(kept.values().stream().filter(v -> v == 1).count());
    }

    /**
     * One book's odds (MatchIndex rows: typeId 1 handicap, then on the match index 2 totals and 3 win-draw-lose, on the live
     * room's v8 odds 2 win-draw-lose and 3 totals, as each tab reads them) of a match (matchId), else of every match.
     * The seeded odds (market 2 win-draw-lose, 3 totals) are the seed's first book's; other books quote none.
     */
    private Object bookOdds(Request r) {
        String bookId = require(r, "bookId");
        com.google.gson.JsonArray books = seed.getAsJsonArray("oddsBooks");
        JsonObject book = null;
        for (JsonElement e : books) {
            book = e.getAsJsonObject().get("id").getAsString().equals(bookId) ? e.getAsJsonObject() : book;
        }
        if (book == null) {
            throw new ApiError(BAD_REQUEST, "指数公司不存在");
        }
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            matches.add(e.getAsJsonObject());
        }
        if (!r.get("matchId").isEmpty()) {
            matches = List.of(match(r.get("matchId")));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        boolean v8 = r.path.endsWith("/v8/queryOdd");
        String[][] types = v8 ? new String[][] {{"1", "1"}, {"2", "2"}, {"3", "3"}} : new String[][] {{"1", "1"}, {"2", "3"}, {"3", "2"}}; // the app's type id, the seed's market
        for (JsonObject m : matches) {
            JsonObject odds = m.has("odds") && book == books.get(0) ? m.getAsJsonObject("odds") : new JsonObject();
            for (String[] type : types) {
                if (odds.has(type[1])) {
                    com.google.gson.JsonArray v = odds.getAsJsonArray(type[1]);
                    String line = type[1].equals("2") ? "" : v.get(0).getAsString();
                    String draw = type[1].equals("2") ? v.get(0).getAsString() : "";
                    rows.add(map("matchId", m.get("matchId").getAsString(), "bookId", bookId, "bookName", book.get("name").getAsString(),
                            "typeId", type[0], "ovalue", line, "ovalue0", line, "valueForType1", v.get(1).getAsString(),
                            "valueForType2", v.get(2).getAsString(), "valueForTypeX", draw, "value0ForType1", v.get(1).getAsString(),
                            "value0ForType2", v.get(2).getAsString(), "value0ForTypeX", draw, "live", status(m) == 2));
                }
            }
        }
        return rows;
    }

    /**
     * The trend board (TeamDataTracking) of the football matches asked for (matchIds, else today's):
     * each side's wins, draws and losses in the finished matches it has played, one line a team.
     */
    private Object tracking(Request r) {
        List<String> ids = new ArrayList<>();
        for (Matcher id = Pattern.compile("\\d+").matcher(r.get("matchIds")); id.find(); ) {
            ids.add(id.group());
        }
        Set<String> teams = new LinkedHashSet<>();
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("sportId").getAsInt() == 1 && (ids.isEmpty() ? m.get("day").getAsInt() == 0 : ids.contains(m.get("matchId").getAsString()))) {
                teams.add(m.get("host").getAsString());
                teams.add(m.get("guest").getAsString());
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String team : teams) {
            int[] record = new int[3];
            for (JsonElement e : seed.getAsJsonArray("matches")) {
                JsonObject m = e.getAsJsonObject();
                boolean host = team.equals(m.get("host").getAsString());
                if (status(m) == 3 && (host || team.equals(m.get("guest").getAsString()))) {
                    int diff = (m.get("hostScore").getAsInt() - m.get("guestScore").getAsInt()) * (host ? 1 : -1);
                    record[diff > 0 ? 0 : diff == 0 ? 1 : 2]++;
                }
            }
            int played = record[0] + record[1] + record[2];
            if (played > 0) {
                list.add(map("typeDes", String.format("%s 近%d场 %d胜%d平%d负", team, played, record[0], record[1], record[2])));
            }
        }
        return map("list", list);
    }

    /** The seed's leagues featured on the home of this type (1 the match home, 2 the material home), as WorldCupBean. */
    private Object featuredLeagues(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("leagues")) {
            JsonObject league = e.getAsJsonObject();
            if (league.has("featured") && league.getAsJsonArray("featured").contains(new com.google.gson.JsonPrimitive(r.getInt("type", 1)))) {
                list.add(map("leagueId", league.get("id").getAsInt(), "leagueName", league.get("name").getAsString(),
                        "sportType", league.get("sportId").getAsInt()));
            }
        }
        return list;
    }

    // --- bets on matches: staked from the user's diamonds (balance, in cents) or tickets (integral), settled when the match is over

    /** Places a bet (BtingRequest) on a match not over; the stake (bttingAmount: cents for bttingType 1, else tickets) is taken at once. */
    private Object placeBet(Request r) {
        User user = session(r);
        JsonObject m = match(require(r, "matchId"));
        if (status(m) == 3) {
            throw new ApiError(BAD_REQUEST, "比赛已结束");
        }
        java.math.BigDecimal od = new java.math.BigDecimal(require(r, "od"));
        long stake = new java.math.BigDecimal(require(r, "bttingAmount")).longValue();
        boolean diamonds = r.getInt("bttingType", 0) == 1;
        if (od.compareTo(java.math.BigDecimal.ONE) <= 0 || stake <= 0) {
            throw new ApiError(BAD_REQUEST, "投注参数有误");
        }
        if (stake > (diamonds ? user.balanceCents : user.integral)) {
            throw new ApiError(BAD_REQUEST, "余额不足");
        }
        if (diamonds) {
            user.balanceCents -= stake;
        } else {
            user.integral -= (int) stake;
        }
        String no = "BT" + System.currentTimeMillis() + (nextId++);
        user.bets.add(map("bttingNo", no, "bttingTime", now(), "matchId", m.get("matchId").getAsString(), "typeId", r.get("typeId"),
                "odsIndex", r.get("odIndex"), "bttingItem", require(r, "bttingItem"), "od", od, "stake", stake,
                "bttingType", diamonds ? 1 : 0, "st", "1", "stAmount", 0L));
        return no;
    }

    /**
     * Settles the user's open bets whose match is over: the pick's margin on the final score (胜/负/平
     * the result, 主队/客队 with the handicap line added to the host, 大/小 the total against the line)
     * wins stake × odds, loses the stake, or returns it when level.
     */
    private void settle(User user) {
        for (Map<String, Object> bet : user.bets) {
            JsonObject m = match((String) bet.get("matchId"));
            if (!"1".equals(bet.get("st")) || status(m) != 3) {
                continue;
            }
            double host = m.get("hostScore").getAsInt();
            double guest = m.get("guestScore").getAsInt();
            double line;
            try {
                line = Double.parseDouble((String) bet.get("odsIndex"));
            } catch (NumberFormatException e) {
                line = 0;
            }
            double margin;
            switch ((String) bet.get("bttingItem")) {
                case "胜": margin = host - guest; break;
                case "负": margin = guest - host; break;
                case "平": margin = host == guest ? 1 : -1; break;
                case "主队": margin = host + line - guest; break;
                case "客队": margin = guest - line - host; break;
                case "大": margin = host + guest - line; break;
                case "小": margin = line - host - guest; break;
                default: margin = 0;
            }
            long stake = (Long) bet.get("stake");
            long back = margin > 0 ? ((java.math.BigDecimal) bet.get("od")).multiply(java.math.BigDecimal.valueOf(stake)).longValue() : margin == 0 ? stake : 0;
            if ((Integer) bet.get("bttingType") == 1) {
                user.balanceCents += back;
            } else {
                user.integral += (int) back;
            }
            bet.put("st", "2");
            bet.put("stAmount", back - stake);
        }
    }

    /** A bet as BtingInfo: its match, and amounts in the stake's unit (diamonds, or tickets). */
    private Map<String, Object> betItem(Map<String, Object> bet) {
        JsonObject m = match((String) bet.get("matchId"));
        long unit = (Integer) bet.get("bttingType") == 1 ? 100 : 1;
        java.math.BigDecimal amount = java.math.BigDecimal.valueOf((Long) bet.get("stake")).divide(java.math.BigDecimal.valueOf(unit));
        return map("bttingNo", bet.get("bttingNo"), "bttingTime", bet.get("bttingTime"), "sportId", m.get("sportId").getAsInt(),
                "match", map("homeTeamScore", score(m, "hostScore"), "awayTeamScore", String.valueOf(score(m, "guestScore")),
                        "homeTeamName", m.get("host").getAsString(), "awayTeamName", m.get("guest").getAsString(),
                        "homeTeamLogo", "", "awayTeamLogo", "",
                        "tournament", map("cnName", league(m.get("leagueId").getAsString()).get("name").getAsString()),
                        "matchTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(kickOff(m)))),
                "typeId", bet.get("typeId"), "odsIndex", bet.get("odsIndex"), "bttingItem", bet.get("bttingItem"), "od", bet.get("od"),
                "bttingAmount", amount, "bttingAmountString", amount.toPlainString(), "st", bet.get("st"),
                "stAmount", (Long) bet.get("stAmount") / unit, "bttingType", bet.get("bttingType"));
    }

    /** A page of the user's bets, newest first, placed between startTime and endTime (days), open (orderStatus 1) or settled (2). */
    private Object bets(Request r) {
        User user = session(r);
        settle(user);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> bet : user.bets) {
            String day = ((String) bet.get("bttingTime")).substring(0, 10);
            if ((r.get("orderStatus").isEmpty() || r.get("orderStatus").equals(bet.get("st")))
                    && (r.get("startTime").isEmpty() || day.compareTo(r.get("startTime")) >= 0)
                    && (r.get("endTime").isEmpty() || day.compareTo(r.get("endTime")) <= 0)) {
                list.add(0, betItem(bet));
            }
        }
        return page(list, r);
    }

    private Map<String, Object> findBet(User user, String no) {
        settle(user);
        for (Map<String, Object> bet : user.bets) {
            if (bet.get("bttingNo").equals(no)) {
                return bet;
            }
        }
        throw new ApiError(BAD_REQUEST, "投注记录不存在");
    }

    /** Withdraws a bet (bttingNo) before its match starts, and gives the stake back. */
    private Object cancelBet(Request r) {
        User user = session(r);
        Map<String, Object> bet = findBet(user, require(r, "bttingNo"));
        if (status(match((String) bet.get("matchId"))) != 1) {
            throw new ApiError(BAD_REQUEST, "比赛已开始，不能取消");
        }
        if ((Integer) bet.get("bttingType") == 1) {
            user.balanceCents += (Long) bet.get("stake");
        } else {
            user.integral += (int) (long) (Long) bet.get("stake");
        }
        user.bets.remove(bet);
        return bet.get("bttingNo");
    }

    /** Kick-off: so many minutes before the server started (a match live at any hour; after it, if negative: one that has not begun at any hour), or its day (days from today) at its time. */
    long kickOff(JsonObject m) {
        return m.has("startedMinutesAgo") ? startedAt - m.get("startedMinutesAgo").getAsLong() * 60_000L
                : startOfToday + m.get("day").getAsInt() * 86_400_000L + LocalTime.parse(m.get("time").getAsString()).toSecondOfDay() * 1000L;
    }

    /** 1 not started, 2 running, 3 finished (ConstantStatusCode), from the kick-off and the clock. */
    private int status(JsonObject m) {
        long played = System.currentTimeMillis() - kickOff(m);
        return played < 0 ? 1 : played < MATCH_MINUTES * 60_000L ? 2 : 3;
    }

    /** The score so far: the final score reached in proportion to the time played. */
    private int score(JsonObject m, String side) {
        int full = m.get(side).getAsInt();
        int status = status(m);
        if (status == 1) {
            return 0;
        }
        if (status == 3) {
            return full;
        }
        double fraction = (System.currentTimeMillis() - kickOff(m)) / (MATCH_MINUTES * 60_000.0);
        return (int) Math.floor(full * fraction);
    }

    private Map<String, Object> matchItem(JsonObject m, User viewer) {
        JsonObject league = league(m.get("leagueId").getAsString());
        long played = Math.max(0, System.currentTimeMillis() - kickOff(m)) / 1000;
        int status = status(m);
        return map("matchId", m.get("matchId").getAsInt(), "sportId", m.get("sportId").getAsInt(),
                "leagueId", m.get("leagueId").getAsString(), "leagueName", league.has("name") ? league.get("name").getAsString() : "",
                "matchTime", kickOff(m), "matchStatus", status, "status", status, "sportType", m.get("sportId").getAsInt(),
                "matchStatusCode", status == 2 && played >= 45 * 60 && played < 60 * 60 ? 3 : status,
                "statusCode", status == 2 && played >= 45 * 60 && played < 60 * 60 ? 3 : status,
                "timePlayed", status == 2 ? played : 0, "updateTimestamp", System.currentTimeMillis(),
                "focus", viewer != null && viewer.appointments.contains(m.get("matchId").getAsString()) ? 1 : 0,
                "hostTeamName", m.get("host").getAsString(), "guestTeamName", m.get("guest").getAsString(),
                "hostTeamFullName", m.get("host").getAsString(), "guestTeamFullName", m.get("guest").getAsString(),
                "hostTeamLogo", "", "guestTeamLogo", "",
                "hostTeamId", String.valueOf(Math.abs(m.get("host").getAsString().hashCode())),
                "guestTeamId", String.valueOf(Math.abs(m.get("guest").getAsString().hashCode())),
                "hostTeamScore", score(m, "hostScore"), "guestTeamScore", score(m, "guestScore"),
                "hostTeamNormalScore", score(m, "hostScore"), "guestTeamNormalScore", score(m, "guestScore"), // the detail header's score
                "leagueNick", league.has("name") ? league.get("name").getAsString() : "", "round", round(m), // and its league and round
                "hostHalfScore", halfScore(m, "hostScore"), "guestHalfScore", halfScore(m, "guestScore"),
                "hasHot", interest(m.get("matchId").getAsString()) > 0 ? "1" : "0");
    }

    /** A sport's league tabs on the score page (ScoreLeagueTabBean): first all of its matches, then each league that has matches. */
    private List<Map<String, Object>> navigationTabs(int sport) {
        List<Map<String, Object>> tabs = new ArrayList<>();
        tabs.add(map("cnAlias", "全部", "tournamentId", null, "category", List.of()));
        for (JsonElement e : seed.getAsJsonArray("leagues")) {
            JsonObject league = e.getAsJsonObject();
            if (league.has("sportId") && league.get("sportId").getAsInt() == sport && !leagueMatches(league.get("id").getAsString()).isEmpty()) {
                tabs.add(map("cnAlias", league.get("name").getAsString(), "tournamentId", league.get("id").getAsString(),
                        "category", List.of(map("name", league.get("name").getAsString(), "sportType", sport, "status", 1))));
            }
        }
        return tabs;
    }

    /** How many take an interest in a match: its chat room's members and the users who follow it (a hot match has some). */
    private int interest(String matchId) {
        int hot = roomMembers.getOrDefault(matchId, Set.of()).size();
        for (User user : users.values()) {
            hot += user.appointments.contains(matchId) ? 1 : 0;
        }
        return hot;
    }

    /** The match's round in its league: the number of its match day among the league's, as leagueRounds counts them. */
    private String round(JsonObject m) {
        List<Integer> days = new ArrayList<>();
        for (JsonObject other : leagueMatches(m.get("leagueId").getAsString())) {
            if (!days.contains(other.get("day").getAsInt())) {
                days.add(other.get("day").getAsInt());
            }
        }
        return String.valueOf(days.indexOf(m.get("day").getAsInt()) + 1);
    }

    /** The score at half time (so far, in the first half), in the same proportion to the time played as score(). */
    private int halfScore(JsonObject m, String side) {
        long played = Math.min(System.currentTimeMillis() - kickOff(m), 45 * 60_000L);
        return played <= 0 ? 0 : (int) Math.floor(m.get(side).getAsInt() * played / (MATCH_MINUTES * 60_000.0));
    }

    private boolean isLive(long uid) {
        for (JsonElement e : seed.getAsJsonArray("anchors")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsLong() == uid) {
                return !a.has("matchId") || status(match(a.get("matchId").getAsString())) != 3;
            }
        }
        return false;
    }

    /** The anchors on air now (their match, if any, not finished), hottest first, of one live type if given. */
    private List<Map<String, Object>> anchors(Request r, String liveType) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("anchors")) {
            JsonObject a = e.getAsJsonObject();
            long uid = a.get("userId").getAsLong();
            if (!users.containsKey(uid) || !isLive(uid)
                    || (!liveType.isEmpty() && !liveType.equals("0") && !liveType.equals(a.get("liveType").getAsString()))) {
                continue;
            }
            User user = users.get(uid);
            list.add(map("anchorId", a.get("anchorId").getAsString(), "userId", String.valueOf(uid),
                    "nickName", user.nickName, "headImageUrl", fileUrl(r, user.img), "title", a.get("title").getAsString(),
                    "roomImg", fileUrl(r, "room-" + uid), "screenShotUrl", fileUrl(r, "room-" + uid),
                    "anchorHot", String.valueOf(a.get("hot").getAsInt() + 100 * fansOf(uid)),
                    "leagueId", a.has("matchId") ? match(a.get("matchId").getAsString()).get("leagueId").getAsString() : "",
                    "liveType", a.get("liveType").getAsString(), "isGreenLive", 0, "isGsing", "0", "isEnvelope", "0",
                    "isRobot", 0, "playAddr", "", "animUrl", ""));
        }
        list.sort((x, y) -> Integer.compare(Integer.parseInt((String) y.get("anchorHot")), Integer.parseInt((String) x.get("anchorHot"))));
        return list;
    }

    private List<Map<String, Object>> anchorsOfMatch(Request r, String matchId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> anchor : anchors(r, "")) {
            for (JsonElement e : seed.getAsJsonArray("anchors")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("anchorId").getAsString().equals(anchor.get("anchorId")) && a.has("matchId")
                        && a.get("matchId").getAsString().equals(matchId)) {
                    list.add(anchor);
                }
            }
        }
        return list;
    }

    /** The anchors on air by kind: the hottest, those on a match, and by sport (live types 1-4; 5 the others). */
    private Object anchorTypes(Request r) {
        List<Map<String, Object>> all = anchors(r, "");
        List<Map<String, Object>> hot = new ArrayList<>();
        List<Map<String, Object>> onMatch = new ArrayList<>();
        for (Map<String, Object> anchor : all) {
            if (hot.size() < 3) {
                hot.add(map("anchorId", anchor.get("anchorId"), "nickName", anchor.get("nickName"), "headImageUrl", anchor.get("headImageUrl")));
            }
            if (!"".equals(anchor.get("leagueId"))) {
                onMatch.add(anchor);
            }
        }
        return map("hotAnchorList", hot, "matchLiveList", onMatch, "footballMatch", anchors(r, "1"),
                "basketballMatch", anchors(r, "2"), "tennisMatch", anchors(r, "3"), "baseballMatch", anchors(r, "4"),
                "rookieMatch", anchors(r, "5"));
    }

    /**
     * A match's anchors tab (MatchAnchorGroup): the anchors on air on it (MatchLiveAnchor, with the viewer's booking), the
     * others on air, and matchStatus "3" while the match is played (the tab plays the rooms), else "1" (it books them).
     */
    private Object matchAnchors(Request r) {
        String id = require(r, "matchId");
        boolean eSport = r.getInt("isEsport", 0) == 1;
        boolean playing = eSport ? esportStatus(esportMatch(id)) == 2 : status(match(id)) == 2;
        User viewer = optionalUser(r);
        List<Map<String, Object>> onMatch = new ArrayList<>();
        List<Map<String, Object>> others = anchors(r, "");
        for (Map<String, Object> anchor : eSport ? List.<Map<String, Object>>of() : anchorsOfMatch(r, id)) {
            others.remove(anchor);
            onMatch.add(map("anchorId", anchor.get("anchorId"), "userId", anchor.get("userId"), "liveTitle", anchor.get("title"),
                    "screenShotUrl", anchor.get("screenShotUrl"), "recordId", "",
                    "playAddr", map("canPlayUrl", r.baseUrl + "/live/" + anchor.get("anchorId") + ".flv"),
                    "userIsAppointment", viewer != null && anchorBookings.getOrDefault(viewer.uid, Set.of()).contains(id + ":" + anchor.get("anchorId"))));
        }
        return map("matchList", onMatch, "otherMatchList", others, "matchStatus", playing ? "3" : "1");
    }

    /** All anchors by popularity (heat and fans), hottest first, or (the price rank) by price, what the gifts given to them cost in yuan. */
    private Object anchorRank(Request r) {
        User viewer = optionalUser(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("anchors")) {
            JsonObject a = e.getAsJsonObject();
            User anchor = users.get(a.get("userId").getAsLong());
            if (anchor != null) {
                long paid = anchorGifts.getOrDefault(a.get("anchorId").getAsString(), List.of()).stream().mapToLong(gift -> (Long) gift[1]).sum();
                list.add(map("anchorId", a.get("anchorId").getAsString(), "nickname", anchor.nickName,
                        "headImageUrl", fileUrl(r, anchor.img), "experience", String.valueOf(a.get("hot").getAsInt() + 100 * fansOf(anchor.uid)),
                        "price", String.valueOf(paid / 100.0), "isShow", isLive(anchor.uid) ? "1" : "0", "levelLogo", "",
                        "fansType", viewer != null && viewer.following.contains(anchor.uid) ? "1" : "0"));
            }
        }
        String by = r.path.contains("/price/") ? "price" : "experience"; // the price rank: by what the anchors' gifts cost
        list.sort((x, y) -> Double.compare(Double.parseDouble((String) y.get(by)), Double.parseDouble((String) x.get(by))));
        return list;
    }

    /** Gives count gifts to a live room's anchor: their price comes off the sender's balance (as sendGift) and counts towards the anchor's ranks. */
    private Object giveGift(Request r) {
        User user = session(r);
        String anchorId = require(r, "anchorId");
        long before = user.balanceCents;
        sendGift(r);
        anchorGifts.computeIfAbsent(anchorId, k -> new ArrayList<>()).add(new Object[] {user.uid, before - user.balanceCents, LocalDate.now()});
        return map("anchorId", anchorId, "balance", String.valueOf(user.balanceCents / 100.0));
    }

    /** An anchor's contributors (AnchorContribution) of the last days + 1 days, by what their gifts cost, highest first. */
    private Object contributions(Request r, int days) {
        Map<Long, Long> paid = new LinkedHashMap<>();
        for (Object[] gift : anchorGifts.getOrDefault(require(r, "anchorId"), List.of())) {
            if (!((LocalDate) gift[2]).isBefore(LocalDate.now().minusDays(days))) {
                paid.merge((Long) gift[0], (Long) gift[1], Long::sum);
            }
        }
        User viewer = optionalUser(r);
        List<Map<String, Object>> list = new ArrayList<>();
        paid.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
            User sender = users.get(e.getKey());
            list.add(map("userId", String.valueOf(sender.uid), "nickname", sender.nickName, "headImgUrl", fileUrl(r, sender.img),
                    "anchorContribution", String.valueOf(e.getValue()), "fansCount", fansOf(sender.uid), "rankType", 0,
                    "focusStatus", viewer != null && viewer.following.contains(sender.uid) ? 1 : 0));
        });
        return list;
    }

    /** Sends count gifts in a match's chat room: their price (in diamonds, the balance's unit) comes off the sender's balance. */
    private Object sendGift(Request r) {
        User user = session(r);
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            if (gift.get("id").getAsString().equals(require(r, "giftId"))) {
                long cost = gift.get("price").getAsLong() * Math.max(1, r.getInt("count", 1));
                if (cost > user.balanceCents) {
                    throw new ApiError(BAD_REQUEST, "余额不足");
                }
                user.balanceCents -= cost;
                return String.valueOf(user.balanceCents / 100.0);
            }
        }
        throw new ApiError(BAD_REQUEST, "礼物不存在");
    }

    /** The fans' vote on who wins a match: each side's share (%), and the viewer's own vote (type 1 host, 2 guest; isHight 1 once voted). */
    private Object survey(Request r) {
        Map<Long, Integer> votes = surveyVotes.getOrDefault(require(r, "matchId"), Map.of());
        long host = votes.values().stream().filter(type -> type == 1).count();
        int hostShare = votes.isEmpty() ? 50 : (int) Math.round(100.0 * host / votes.size());
        User viewer = optionalUser(r);
        Integer own = viewer == null ? null : votes.get(viewer.uid);
        return map("homeTeam", hostShare, "awayTeam", 100 - hostShare, "type", own == null ? 0 : own, "isHight", own == null ? 0 : 1);
    }

    private Object vote(Request r) {
        User user = session(r);
        int type = r.getInt("type", 0);
        if (type != 1 && type != 2) {
            throw new ApiError(BAD_REQUEST, "投票参数有误");
        }
        Map<Long, Integer> votes = surveyVotes.computeIfAbsent(require(r, "matchId"), k -> new HashMap<>());
        if (votes.containsKey(user.uid)) {
            throw new ApiError(BAD_REQUEST, "已经投过票了");
        }
        votes.put(user.uid, type);
        return "";
    }

    /** The open matches of one league (the tournament) with their anchors. */
    private Object tournamentLives(Request r) {
        User viewer = optionalUser(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject m : openMatches(0)) {
            if (!r.get("tournamentId").isEmpty() && !m.get("leagueId").getAsString().equals(r.get("tournamentId"))) { // none: all leagues (全部)
                continue;
            }
            String id = m.get("matchId").getAsString();
            list.add(map("matchId", id, "leagueName", league(m.get("leagueId").getAsString()).get("name").getAsString(),
                    "hostTeamName", m.get("host").getAsString(), "guestTeamName", m.get("guest").getAsString(),
                    "userIsAppointment", viewer != null && viewer.appointments.contains(id), "anchorList", anchorsOfMatch(r, id)));
        }
        return map("list", list);
    }

    private Object hotRooms(Request r) {
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Map<String, Object>> lives = new ArrayList<>();
        for (Map<String, Object> anchor : anchors(r, "")) {
            lives.add(map("anchorId", anchor.get("anchorId")));
        }
        answer.put("recommendInfoList", new ArrayList<>());
        answer.put("matchLiveList", lives);
        String[] keys = {"footballMatch", "basketballMatch", "tennisMatch", "baseballMatch"};
        int[] sports = {1, 2, 5, 3}; // the seed's sportIds: tennis 5, baseball 3
        for (int i = 0; i < keys.length; i++) {
            answer.put(keys[i], roomMatches(sports[i]));
        }
        return answer;
    }

    /** Matches of a sport (0 = all) that are running or start today or later, soonest first. */
    private List<Map<String, Object>> roomMatches(int sportId) {
        List<JsonObject> open = openMatches(sportId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject m : open) {
            list.add(map("matchId", m.get("matchId").getAsString(), "sportId", m.get("sportId").getAsString(),
                    "hostTeamName", m.get("host").getAsString(), "guestTeamName", m.get("guest").getAsString(), "thumbVid", ""));
        }
        return list;
    }

    private List<JsonObject> openMatches(int sportId) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            if ((sportId == 0 || m.get("sportId").getAsInt() == sportId) && status(m) != 3) {
                open.add(m);
            }
        }
        open.sort((a, b) -> Long.compare(kickOff(a), kickOff(b)));
        return open;
    }

    private Object matchPool(Request r) {
        User viewer = optionalUser(r);
        int limit = r.getInt("limit", 30);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject m : openMatches(0)) {
            if (list.size() >= limit) {
                break;
            }
            list.add(matchInfo(m, viewer, r));
        }
        return list;
    }

    /** A match as the anchor and search lists show it (MatchInfo), with its anchors on air. */
    private Map<String, Object> matchInfo(JsonObject m, User viewer, Request r) {
        String id = m.get("matchId").getAsString();
        JsonObject league = league(m.get("leagueId").getAsString());
        List<Map<String, Object>> anchors = anchorsOfMatch(r, id);
        return map("matchId", id, "userIsAppointment", viewer != null && viewer.appointments.contains(id),
                "hostTeamScore", String.valueOf(score(m, "hostScore")), "guestTeamScore", String.valueOf(score(m, "guestScore")),
                "hostTeamName", m.get("host").getAsString(), "guestTeamName", m.get("guest").getAsString(),
                "hostTeamLogo", "", "guestTeamLogo", "", "leagueName", league.has("name") ? league.get("name").getAsString() : "",
                "list", anchors, "anchors", anchors, "status", String.valueOf(status(m)), "statusCode", String.valueOf(status(m)),
                "matchTime", String.valueOf(kickOff(m)), "sportType", m.get("sportId").getAsString());
    }

    /** The user's booked matches, soonest first, as a page of MatchInfo. */
    private Object appointmentPage(Request r) {
        User user = session(r);
        List<JsonObject> booked = new ArrayList<>();
        for (String id : user.appointments) {
            booked.add(match(id));
        }
        booked.sort((a, b) -> Long.compare(kickOff(a), kickOff(b)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject m : booked) {
            list.add(matchInfo(m, user, r));
        }
        return page(list, r);
    }

    /** The hot search words: the teams of the hot leagues' (marked "follow") matches, up to 8. */
    private Object popularSearches() {
        List<Map<String, Object>> words = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            for (String side : new String[]{"host", "guest"}) {
                if (words.size() < 8 && league(m.get("leagueId").getAsString()).has("follow")) {
                    words.add(map("content", m.get(side).getAsString()));
                }
            }
        }
        return words;
    }

    /** What holds the keyword: anchors (and their rooms if on air), matches and teams, posts and articles. */
    private Object search(Request r) {
        String word = require(r, "keyword");
        User viewer = optionalUser(r);
        List<Map<String, Object>> anchorList = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("anchors")) {
            JsonObject a = e.getAsJsonObject();
            User anchor = users.get(a.get("userId").getAsLong());
            if (anchor != null && (anchor.nickName.contains(word) || a.get("title").getAsString().contains(word))) {
                anchorList.add(map("anchorId", a.get("anchorId").getAsString(), "userId", String.valueOf(anchor.uid),
                        "nickname", anchor.nickName, "headImageUrl", fileUrl(r, anchor.img), "fans", String.valueOf(fansOf(anchor.uid)),
                        "isAttention", viewer != null && viewer.following.contains(anchor.uid) ? "1" : "0",
                        "isLive", isLive(anchor.uid) ? "1" : "0", "anchorLevelImg", ""));
            }
        }
        List<Map<String, Object>> liveList = new ArrayList<>();
        for (Map<String, Object> live : anchors(r, "")) {
            if (((String) live.get("nickName")).contains(word) || ((String) live.get("title")).contains(word)) {
                live.put("nickname", live.get("nickName"));
                liveList.add(live);
            }
        }
        List<Map<String, Object>> matchList = new ArrayList<>();
        Map<String, Map<String, Object>> teams = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject();
            for (String side : new String[]{"host", "guest"}) {
                String team = m.get(side).getAsString();
                if (team.contains(word)) {
                    teams.put(team, map("teamName", team, "enTeamName", "", "teamLogo", "", "sportId", m.get("sportId").getAsInt()));
                }
            }
            if (m.get("host").getAsString().contains(word) || m.get("guest").getAsString().contains(word)) {
                matchList.add(matchInfo(m, viewer, r));
            }
        }
        List<Map<String, Object>> postList = new ArrayList<>();
        for (Map<String, Object> post : postList(r)) {
            if (String.valueOf(post.get("content")).contains(word) || String.valueOf(post.get("title")).contains(word)) {
                postList.add(post);
            }
        }
        List<Map<String, Object>> newsList = new ArrayList<>();
        for (JsonObject item : news) {
            if (item.get("title").getAsString().contains(word)) {
                newsList.add(newsItem(item, r, viewer));
            }
        }
        return map("anchorList", anchorList, "liveList", liveList, "matchList", matchList, "teamList", new ArrayList<>(teams.values()),
                "postList", postList, "newsList", newsList);
    }

    private Object appointment(Request r, boolean add) {
        User user = session(r);
        String id = require(r, "matchId");
        JsonObject m = match(id);
        if (add && status(m) == 3) {
            throw new ApiError(BAD_REQUEST, "比赛已结束");
        }
        if (add) {
            user.appointments.add(id);
        } else {
            user.appointments.remove(id);
        }
        return "";
    }

    // --- a live chat's admins (ChatAdminPresenter): the roles that data.json's chatAdmins give by phone number, and what they set

    /** What admins set on each user in a room's chat ("roomId:userId" to ChatUserInfo flags; room "*" for every room). */
    private final Map<String, Map<String, Object>> chatStates = new HashMap<>();
    private static final String[] CHAT_OPERATIONS = {"", "mute", "mute", "kickOut", "roomAdmin", "roomAdmin", "banDevice", "banDevice",
            "banIP", "banIP", "muteForever"};
    private static final String[] CHAT_OPERATION_NAMES = {"", "禁言", "解除禁言", "踢出直播间", "设为房管", "取消房管", "禁止设备", "解禁设备",
            "禁止IP", "解禁IP", "永久禁言"};

    private Map<String, Object> chatState(String roomId, String userId) {
        return chatStates.computeIfAbsent(roomId + ":" + userId, k -> new HashMap<>());
    }

    /** The user's rights in the room's chat (ChatRoomIdentity): a seeded role, or room admin as a super admin made him. */
    private Map<String, Object> chatRights(String userId, String roomId) {
        User user = user(Long.parseLong(userId));
        String role = "";
        for (JsonElement e : seed.getAsJsonArray("chatAdmins")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(user.mobile)) {
                role = e.getAsJsonObject().get("role").getAsString();
            }
        }
        return map("superAdmin", role.equals("superAdmin"), "globalAdmin", role.equals("globalAdmin"),
                "roomAdmin", role.equals("roomAdmin") || Boolean.TRUE.equals(chatState(roomId, userId).get("roomAdmin")));
    }

    /** A user as the chat's admin menu shows him (ChatUserInfo): name, role and what admins set on him. */
    private Map<String, Object> chatUser(String userId, String roomId) {
        Map<String, Object> info = map("userId", userId, "nickname", user(Long.parseLong(userId)).nickName,
                "superAdmin", chatRights(userId, roomId).get("superAdmin"), "roomAdmin", chatRights(userId, roomId).get("roomAdmin"),
                "muteForever", Boolean.TRUE.equals(chatState("*", userId).get("muteForever")));
        chatState(roomId, userId).forEach(info::putIfAbsent);
        return info;
    }

    /** An admin's operation (1 mute ... 10 mute for ever, LiveChatMuteVM) on a user of the room: sets or clears its flag. */
    private Object operateChatUser(Request r) {
        String roomId = require(r, "roomId");
        if (!chatRights(require(r, "operatorUserId"), roomId).containsValue(true)) {
            throw new ApiError(BAD_REQUEST, "没有管理权限");
        }
        String userId = require(r, "setUserId");
        int type = r.getInt("operatorType", 0);
        if (type < 1 || type >= CHAT_OPERATIONS.length) {
            throw new ApiError(BAD_REQUEST, "未知操作");
        }
        boolean set = type != 2 && type != 5 && type != 7 && type != 9;
        chatState(type == 10 ? "*" : roomId, userId).put(CHAT_OPERATIONS[type], set);
        return "已将" + user(Long.parseLong(userId)).nickName + CHAT_OPERATION_NAMES[type];
    }

}
