package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.lorleno.sports.baselib.entity.MatchLib;
import com.lorleno.sports.baselib.data.MatchEnum;
import com.lorleno.sports.common.data.bean.MatchInfo;
import com.lorleno.sports.qmty3.ui.fragment.MatchIntegralFragment;
import com.lorleno.sports.qmty3.ui.fragment.MatchOdsESportsFragment;
import com.lorleno.sports.qmty3.ui.fragment.dota.DotaDataRecentESportsFragment;

import java.util.ArrayList;

import app.AppContextHolder;
import app.core.prefs.AppRouter;
import config.ActivityConfig;
import router.ArouterHelper;

/**
 * Opens match detail pages (ball sports by sport, e-sports by game), news and web items of
 * the floating list, login, and the wallet for recharges.
 */
public class DialogHelper {

    private static final String FOOTBALL_DETAIL = "com.lorleno.sports.qmty.ui.detail.activity.RConActivity";
    private static final String[] E_SPORTS_DETAIL = {null, "/E_MATCH/CS_DETAIL_ACTIVITY",
            "/E_MATCH/LOL_DETAIL_ACTIVITY", "/E_MATCH/KOG_DETAIL_ACTIVITY", "/E_MATCH/DOTA_DETAIL_ACTIVITY"};

    // Ball-sport matches: football (1), basketball (2), baseball (3) and tennis (5) each have their
    // detail screen, named by the app's ActivityConfig; other sports open nothing.

    public static void openMatchDetail(Context context, int matchId, int sportType) {
        openMatchDetail(context, matchId, sportType, null);
    }

    /** Opens on the tab of the given name (e.g. "直播"), if the page has it. */
    public static void openMatchDetail(Context context, int matchId, int sportType, String tabName) {
        ActivityConfig screens = AppContextHolder.getInstance().getConfig();
        String detail = sportType == 1 ? FOOTBALL_DETAIL : sportType == 2 ? screens.getPhoLiActivityName()
                : sportType == 3 ? screens.getSFootBSVoiActivityName() : sportType == 5 ? screens.getOnboardingActivityName() : null;
        if (detail == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, detail);
        intent.putExtra("matchId", matchId);
        intent.putExtra("tabName", tabName);
        start(context, intent);
    }

    public static void showMatchDetail(Context context, int matchId, int sportType) {
        openMatchDetail(context, matchId, sportType);
    }

    public static void showMatchDetail(Context context, int matchId, int sportType, String tabName) {
        openMatchDetail(context, matchId, sportType, tabName);
    }

    public static void showMatchPopup(Context context, int matchId, int sportType, String tabName) {
        openMatchDetail(context, matchId, sportType, tabName);
    }

    public static void show(Context context, int matchId, int sportType, String tabName) {
        openMatchDetail(context, matchId, sportType, tabName);
    }

    // E-sports matches: game 101 CS, 102 LOL, 103 KOG, 104 DOTA2 (MatchEnum codes).

    public static void openMatchDetail(Context context, int game, String matchId, String battleId, boolean hasLive) {
        if (game - 100 < 1 || game - 100 >= E_SPORTS_DETAIL.length) {
            return;
        }
        ArouterHelper.getInstance().build(E_SPORTS_DETAIL[game - 100])
                .withString("matchId", matchId)
                .withString("battleId", battleId)
                .navigation(context);
    }

    public static void openMatch(Context context, int game, String matchId, String battleId, boolean hasLive) {
        openMatchDetail(context, game, matchId, battleId, hasLive);
    }

    public static void showMatchDetail(Context context, int game, String matchId, String battleId, boolean hasLive) {
        openMatchDetail(context, game, matchId, battleId, hasLive);
    }

    /**
     * The detail of an e-sport league of the match library (/E_MATCH/ROUTER_GAME_DETAIL), where it
     * can be followed; matchLibs is the followed list that the screen updates.
     */
    public static void showSportsDialog(Activity activity, long leagueId, int sportId, boolean isFollow,
                                        ArrayList<MatchLib> matchLibs) {
        ArouterHelper.getInstance().build("/E_MATCH/ROUTER_GAME_DETAIL")
                .withLong("leagueId", leagueId)
                .withInt("sportId", sportId)
                .withBoolean("isFollow", isFollow)
                .withParcelableArrayList("matchLibs", matchLibs)
                .navigation(activity);
    }

    /** Tells how to become a creator of the match library's content. */
    public static void showCreatorDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("创作者中心")
                .setMessage("成为创作者后，可在赛事库中发布赛事内容。")
                .setPositiveButton("知道了", null)
                .show();
    }

    // Tabs of the e-sports match detail screens that every game shares.

    /** The odds tab, which the CS screen titles AppConfig.EXTRA_TAB_TITLE. */
    public static Fragment createExtraTabFragment(MatchInfo matchInfo) {
        return MatchOdsESportsFragment.newInstance(matchInfo);
    }

    /** The odds tab, which the DOTA2 screen titles AppConfig.INFO_TAB_TITLE. */
    public static Fragment createInfoFragment(MatchInfo matchInfo) {
        return MatchOdsESportsFragment.newInstance(matchInfo);
    }

    public static Fragment createKogOddsFragment(MatchInfo matchInfo) {
        return MatchOdsESportsFragment.newInstance(matchInfo);
    }

    public static Fragment createKogDataFragment(MatchInfo matchInfo) {
        return DotaDataRecentESportsFragment.newInstance(matchInfo);
    }

    /** The standings and schedule of the match's league, in the detail screen. */
    public static Fragment createLeagueFragment(MatchInfo matchInfo) {
        return MatchIntegralFragment.newInstance(matchInfo.getMatchType(), matchInfo.getLeagueId(), true);
    }

    public static Fragment createLolLeagueFragment(MatchInfo matchInfo) {
        return MatchIntegralFragment.newInstance(MatchEnum.LOL.code, matchInfo.getLeagueId(), true);
    }

    public static Fragment createKogLeagueFragment(MatchInfo matchInfo) {
        return MatchIntegralFragment.newInstance(MatchEnum.KOG.code, matchInfo.getLeagueId(), true);
    }

    // Items of the floating list.

    /** A news item: type 1 (and below) video news, otherwise text news. */
    public static void openNews(Context context, int newsId, int type) {
        ArouterHelper.getInstance()
                .build(type <= 1 ? "/INFORMATION/InformationDetailActivity" : "/INFORMATION/TenBMatchActivity")
                .withString("NEWS_ID", String.valueOf(newsId))
                .withString("IS_REVIEW", "2")
                .navigation(context);
    }

    /** A web page item: its id is the address, extra its title. */
    public static void openUrl(Context context, String url, String title) {
        Intent intent = new Intent().setClassName(context, "com.lorleno.sports.baselib.web.WebActivity");
        intent.putExtra("KEY_WEB_URL", url);
        intent.putExtra("KEY_WEB_TITLE", title);
        intent.putExtra("KEY_WEB_SHOW_BACK", true);
        start(context, intent);
    }

    // Login and wallet.

    public static void showLogin(Activity activity) {
        AppRouter.navigateToLogin(activity);
    }

    public static void showLoginDialog(Context context) {
        Postcard postcard = ArouterHelper.getInstance().build("/USER/LoginRegisterActivity");
        if (context instanceof Activity) {
            postcard.navigation((Activity) context, 3000);
        } else {
            postcard.navigation(context);
        }
    }

    /** The wallet, where coins, diamonds and tickets are recharged. */
    public static void openRechargePage(Context context) {
        ArouterHelper.getInstance().build("/USER/WalletActivity").navigation(context);
    }

    public static void show(Activity activity) {
        openRechargePage(activity);
    }

    public static void showRecharge(Context context) {
        openRechargePage(context);
    }

    public static void openDiamondRecharge(Context context) {
        openRechargePage(context);
    }

    public static void openTicketRecharge(Context context) {
        openRechargePage(context);
    }

    public static void showGetTicket(Context context) {
        openRechargePage(context);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
