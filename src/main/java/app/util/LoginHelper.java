package app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.manager.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import dialog.DialogHelper;
import router.ArouterHelper;
import share.ShareInfo;

/**
 * The signed-in state and the pages that depend on it: login, user pages, article, comment and
 * material detail pages, image preview, sharing, and the like animation.
 */
public class LoginHelper {

    private static final String LOGIN = "/USER/LoginRegisterActivity";
    private static final int LOGIN_REQUEST = 3000;

    // Signed-in state.

    public static boolean isLogin() {
        return UserManager.isLogin();
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /** True when the id is the signed-in user's. */
    public static boolean isCurrentUser(Object userId) {
        return isLogin() && userId != null && String.valueOf(UserManager.getUserId()).equals(String.valueOf(userId));
    }

    public static boolean isSelf(Object userId) {
        return isCurrentUser(userId);
    }

    // Login: from an Activity for a result (request 3000), as AppRouter.navigateToLogin does.

    public static void toLogin(Context context) {
        Postcard postcard = ArouterHelper.getInstance().build(LOGIN);
        if (context instanceof Activity) {
            postcard.navigation((Activity) context, LOGIN_REQUEST);
        } else {
            postcard.navigation(context);
        }
    }

    public static void startLogin(Context context) {
        toLogin(context);
    }

    public static void goLogin(Context context) {
        toLogin(context);
    }

    public static void gotoLogin(Context context) {
        toLogin(context);
    }

    public static void goToLogin(Context context) {
        toLogin(context);
    }

    public static void gotoLoginPage(Context context) {
        toLogin(context);
    }

    public static void openLogin(Context context) {
        toLogin(context);
    }

    public static void login(Context context) {
        toLogin(context);
    }

    /** Login from the given entry (0 information, 1 community). */
    public static void login(Context context, int entry) {
        toLogin(context);
    }

    public static void open(Context context, int entry) {
        toLogin(context);
    }

    // User pages.

    public static void openUserHome(Context context, Object userId) {
        openUserHome(context, userId, 3);
    }

    public static void openUserHome(Context context, Object userId, int type) {
        ArouterHelper.getInstance().build("/USER/UMyMesActivity")
                .withString("userId", String.valueOf(userId))
                .withInt("type", type)
                .navigation(context);
    }

    public static void openUserPage(Context context, Object userId, int type) {
        openUserHome(context, userId, type);
    }

    public static void toUserCenter(Context context, Object userId, int type) {
        openUserHome(context, userId, type);
    }

    public static void openProfile(Context context, Object userId) {
        openUserHome(context, userId);
    }

    // Articles: videos open the video detail page, the others the text detail page.

    public static void openNewsDetail(Context context, Object newsId, boolean video) {
        openDetailPage(context, newsId, video, 0, 0);
    }

    public static void openArticle(Context context, Object newsId, boolean video) {
        openDetailPage(context, newsId, video, 0, 0);
    }

    public static void openInfoDetail(Context context, Object newsId, boolean video) {
        openDetailPage(context, newsId, video, 0, 0);
    }

    /** Opens at the given video position, with a preload started for the page, if any. */
    public static void openDetailPage(Context context, Object newsId, boolean video, long videoPosition, int preloadId) {
        ArouterHelper.getInstance()
                .build(video ? "/INFORMATION/InformationDetailActivity" : "/INFORMATION/TenBMatchActivity")
                .withString("NEWS_ID", String.valueOf(newsId))
                .withString("IS_REVIEW", "2")
                .withLong("VIDEO_CUR_POS", videoPosition)
                .withInt("PRELOAD_ID", preloadId)
                .navigation(context);
    }

    /** The user's own contribution, with its review status. */
    public static void openAuditDetail(Context context, Object newsId, boolean video, Object reviewStatus) {
        ArouterHelper.getInstance().build("/INFORMATION/UMyPubActivity")
                .withString("NEWS_ID", String.valueOf(newsId))
                .withString("IS_REVIEW", String.valueOf(reviewStatus))
                .navigation(context);
    }

    public static void openInfoDetail(Context context, Object newsId, boolean video, Object reviewStatus) {
        openAuditDetail(context, newsId, video, reviewStatus);
    }

    // Comments.

    public static void openCommentDetail(Context context, Object newsId, Serializable comment) {
        ArouterHelper.getInstance().build("/INFORMATION/BeautyFilterActivity")
                .withString("NEWS_ID", String.valueOf(newsId))
                .withSerializable("COMMENT", comment)
                .navigation(context);
    }

    public static void openComment(Context context, Object newsId, Serializable comment) {
        openCommentDetail(context, newsId, comment);
    }

    // Matches and materials.

    public static void openMatch(Context context, int matchId, int sportId) {
        DialogHelper.openMatchDetail(context, matchId, sportId);
    }

    public static void openMatchDetail(Context context, int matchId, int sportId) {
        DialogHelper.openMatchDetail(context, matchId, sportId);
    }

    public static void openMaterialDetail(Activity activity, String materialId) {
        com.lorleno.sports.qmty1.data.MaterialDetailParams params = new com.lorleno.sports.qmty1.data.MaterialDetailParams();
        params.setId(materialId);
        Intent intent = new Intent().setClassName(activity, "com.lorleno.sports.qmty2.view.ui.activity.ShortVideoFeedActivity");
        intent.putExtra("params", params);
        activity.startActivity(intent);
    }

    public static void startMaterialDetail(Activity activity, String materialId) {
        openMaterialDetail(activity, materialId);
    }

    /** The experts' ranking, on the given tab. */
    public static void startExpertRanking(Activity activity, int tabIndex) {
        Intent intent = new Intent().setClassName(activity, "com.lorleno.sports.qmty2.view.ui.activity.MaterialExpertListActivity");
        intent.putExtra("tabIndex", tabIndex);
        activity.startActivity(intent);
    }

    public static void openRankList(Activity activity, int tabIndex) {
        startExpertRanking(activity, tabIndex);
    }

    /** The material section's intro page, whose title and paragraphs come from AppConfig. */
    public static void openInfo(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, "com.lorleno.sports.qmty2.view.ui.activity.MainNActivity"));
    }

    /** A home bullet's target, coded as banners are: 1 article, 2 user, 3 match, 5 web page. */
    public static void handleJump(Context context, int type, String id, String url, int leagueId, int sportId) {
        if (type == 1) {
            openNewsDetail(context, id, false);
        } else if (type == 2) {
            openUserHome(context, id);
        } else if (type == 3) {
            DialogHelper.openMatchDetail(context, NumberUtils.toInt(id), sportId);
        } else if (type == 5) {
            DialogHelper.openUrl(context, url, "");
        }
    }

    // Images, video and sharing.

    /** The images in a full-screen pager, from the given one; share details are not shown there. */
    public static void previewImages(Context context, List<String> images, int position, Object... share) {
        Intent intent = new Intent().setClassName(context, "com.lorleno.sports.common.ui.activity.ImageViewPagerActivity");
        intent.putStringArrayListExtra("IMAGE_URLS", new ArrayList<>(images));
        intent.putExtra("POSITION", position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openImagePreview(Context context, List<String> images, int position, Object... share) {
        previewImages(context, images, position);
    }

    public static void previewImagesWithShare(Context context, List<String> images, int position, Object... share) {
        previewImages(context, images, position);
    }

    public static void shareImages(Context context, List<String> images, int position, Object... share) {
        previewImages(context, images, position);
    }

    public static void sharePictures(Context context, List<String> images, int position, Object... share) {
        previewImages(context, images, position);
    }

    public static void playVideo(Context context, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(Intent.createChooser(intent, title));
    }

    /** A click on the view shares the title and link through the system's share sheet. */
    public static void bindShare(View view, Context context, ShareInfo info) {
        view.setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, info.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, info.getTitle() + " " + info.getUrl());
            Intent chooser = Intent.createChooser(send, info.getTitle());
            if (!(context instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        });
    }

    public static void bindShareClick(View view, Context context, ShareInfo info) {
        bindShare(view, context, info);
    }

    // Views.

    /** The view grows and returns, for a like. */
    public static void playLikeAnimation(Context context, View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.3f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.3f, 1f));
        set.setDuration(300);
        set.start();
    }

    public static void showLikeAnimation(Context context, View view) {
        playLikeAnimation(context, view);
    }

    /** Every view inside the given one, at any depth. */
    public static List<View> getAllChildViews(View view) {
        List<View> views = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                views.add(child);
                views.addAll(getAllChildViews(child));
            }
        }
        return views;
    }

    public static void setCursorDrawable(EditText editText, int drawableRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(drawableRes);
        }
    }
}
