/*
 * Turns a banner or link description into a screen change. A relate-type code selects the target,
 * and the link, media, sport and redirect values become route arguments or choose between
 * variants. handleBannerClick may first rewrite a banner's relate and redirect types, records the
 * banner in currentBanner, and then hands off to navigateWithTitle. navigate does the same without
 * a title. Routes go to ArouterHelper paths, a match popup, the web activity or the live-room
 * navigator, and codes that match no branch do nothing.
 */
package app.core.prefs;

import android.app.Activity;
import android.text.TextUtils;

import com.lorleno.sports.baselib.data.live.CommonBannerInfo;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.launcher.entity.LiveParams;
import com.lorleno.sports.qmty1.data.MaterialDetailParams;

import dialog.DialogHelper;
import navigation.LiveRoomNavigator;
import login.LoginChecker;
import router.ArouterHelper;

public class BannerRouter {

    /**
     * Holds the last banner passed to handleBannerClick, after any type rewrite. It is static, so
     * it is replaced on every non-null click.
     */
    private static CommonBannerInfo currentBanner;

    /**
     * Banner点击处理
     *
     * @param activity
     * @param bannerInfo
     */
    public static void handleBannerClick(Activity activity, CommonBannerInfo bannerInfo) {
        // A null banner is ignored, so no route is taken and currentBanner keeps its previous
        // value.
        if (bannerInfo == null) {
            return;
        }
        // A banner with relate type 9 and transit 3 becomes relate type 5 with redirect type 1, so
        // it opens in the in-app web page instead of the topic screen. The setters change the
        // caller's own object.
        if("9".equals(bannerInfo.getRelateType())){
            if("3".equals(bannerInfo.getTransit())){
                bannerInfo.setRelateType("5");
                bannerInfo.setRedirectType("1");
            }
        }
        currentBanner = bannerInfo;
        // The title is passed along, but only the web-page branch uses it.
        navigateWithTitle(activity, bannerInfo.getRelateType(), bannerInfo.getRedirectType(),bannerInfo.getLink(), bannerInfo.getSportType(), bannerInfo.getMediaType(),bannerInfo.getTitle());
    }

    /**
     * 路由跳转
     *
     * @param activity
     * @param relateType
     * @param redirectType
     * @param link
     * @param sportType
     * @param mediaType
     */
    public static void navigate(Activity activity, String relateType,String redirectType, String link, String sportType, String mediaType) {
        // Passing an empty title makes the web-page branch show an empty title, just as a null
        // title would.
        navigateWithTitle(activity, relateType,redirectType, link, sportType, mediaType,"");
    }


    /**
     * 路由跳转
     *
     * @param activity
     * @param relateType
     * @param redirectType
     * @param link
     * @param sportType
     * @param mediaType
     */
    public static void navigateWithTitle(Activity activity, String relateType, String redirectType,String link, String sportType, String mediaType,String title) {
        // Each branch calls equals on the string literal, so a null relateType falls through every
        // branch and nothing happens.
        if ("1".equals(relateType)) { // 跳转资讯
            // mediaType 1 opens the news detail page, and any other value, null included, opens
            // the contribution detail page. Both get link as the news id.
            String path = "1".equals(mediaType)
                    ? "/INFORMATION/InformationDetailActivity" //资讯详情页面
                    : "/INFORMATION/UMyPubActivity"; //我的投稿详情页面
            ArouterHelper.getInstance().build(path)
                    .withString("NEWS_ID", link) //资讯ID
                    .withBoolean("NEWS_TYPE", true)
                    .withString("IS_REVIEW", "2")
                    .navigation();
        } else if ("2".equals(relateType)) { //跳转用户
            // When checkLogin returns false the method stops here; anything shown to the user is
            // left to LoginChecker.
            if (!LoginChecker.checkLogin()) { //检查登录
                return;
            }
            ArouterHelper.getInstance().build("/USER/UMyMesActivity")
                    .withString("userId", link)
                    .withInt("type", 3)
                    .navigation();
        } else if ("3".equals(relateType)) {
            //跳转赛事浮层信息窗
            if (!TextUtils.isEmpty(sportType)) {
                // The popup shows only when sportType is non-empty. Both link and sportType go
                // through NumberUtils.parseNumber, so link is treated as a numeric id in this
                // branch.
                DialogHelper.showMatchPopup(activity, NumberUtils.parseNumber(link), NumberUtils.parseNumber(sportType), "有料");
            }
        } else if ("4".equals(relateType)) { //跳转短视频流
            // link becomes the id inside the params object, which is passed as a serializable
            // extra.
            MaterialDetailParams materialDetailParams = new MaterialDetailParams();
            materialDetailParams.setId(link);
            ArouterHelper.getInstance().build("/INFORMATION/ShortVideoFeedActivity")
                    .withSerializable("params", materialDetailParams)
                    .navigation();
        } else if ("5".equals(relateType)) { //跳转H5页面
            // redirectType 2 hands the link to ResourceUtils.openExternalLink. Any other redirect
            // type, null included, opens WebActivity with the title (empty when missing) and the
            // right-hand text 关闭.
            if("2".equals(redirectType)){
                ResourceUtils.openExternalLink(link);
            }else{
                WebActivity.startWebActivityWithRightText(activity,link, TextUtils.isEmpty(title) ? "" : title, true, 1,"关闭");
            }
        } else if ("8".equals(relateType)) { //直播间跳转
            //直播间ID
            if (!TextUtils.isEmpty(link)) {
                // The live room is opened only for a non-empty link.
                LiveParams liveParams = new LiveParams(link);
                LiveRoomNavigator.openLive(activity, liveParams);
            }
        } else if ("7".equals(relateType)) { //语音直播间跳转
            // Unlike branch 2, this branch checks login through UserManager and opens the login
            // screen itself before returning.
            if (!UserManager.isLoggedIn()) {
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity")
                        .navigation(activity);
                return;
            }
            // Only mediaType is passed on, and link is not read in this branch.
            ArouterHelper.getInstance().build("/BASE/AudioLiveRoomActivity")
                    .withString("mediatype", mediaType)
                    .withBoolean("isShowQRCode", true)
                    .navigation(activity);
        } else if("9".equals(relateType)){ //话题跳转
           // An empty topic id returns without navigating.
           if(TextUtils.isEmpty(link)){
               return;
           }
            ArouterHelper.getInstance().build("/INFORMATION/VersionInfoActivity")
                    .withString("topicId",link)
                    .withBoolean("isToFirst",true)
                    .navigation();
        }else if("10".equals(relateType)){ //无跳转
        }
    }
}
