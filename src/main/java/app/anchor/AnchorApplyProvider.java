/*
 * Routes a live-anchor application through a login check and hands out the chat admin controller
 * for a live room. It is registered with ARouter under a path so callers obtain it by lookup. init
 * must store the Context first, because both navigation helpers pass that field. applyForAnchor
 * opens a download web page when the login check passes; otherwise it queries the apply result and
 * picks a screen from it. checkAnchor only reports the login check's outcome, and create returns a
 * new ChatAdminPresenter as the AnchorApplyController.
 */
package app.anchor;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.live.api.LiveApi;
import app.network.ApiHelper;
import app.liveroom.admin.ChatAdminPresenter;
import app.skin.AppConfig;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleno.sports.baselib.utils.DeviceUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.launcher.entity.LiveRoomParams;

import callback.HttpCallback;

import router.ArouterHelper;
import sign.SignUtils;

import login.LoginGuard;

import toast.ToastUtils;
import chatroom.AnchorApplyController;
import chatroom.MessageRemoveCallback;

import anchorapi.AnchorApplyService;

@Route(path = "/LIVE/AnchorApplyProvider")
public class AnchorApplyProvider implements AnchorApplyService, provider.AnchorApplyService {
    /**
     * Used only by applyForAnchor to request the apply result.
     */
    private LiveApi applyModel = new LiveApi();
    /**
     * Null until init runs; both navigation helpers read it.
     */
    private Context context;

    /**
     * Every device branch (tablet, foldable, landscape, other) yields the same string: the
     * configured anchor-apply base URL followed by "livedownload.html".
     */
    private String liveDownloadUrl() {
        return DeviceUtils.isTablet() ? AppConfig.getInstance().getAnchorApplyUrl() + "livedownload.html" : (DeviceUtils.isFoldDevice() ? (AppConfig.getInstance().getAnchorApplyUrl() + "livedownload.html") : (DeviceUtils.isLandscape() ? (AppConfig.getInstance().getAnchorApplyUrl() + "livedownload.html") : (AppConfig.getInstance().getAnchorApplyUrl() + "livedownload.html")));
    }

    /**
     * The flag is passed as "isAnchor"; the only caller here passes false.
     */
    private void openStreamQuality(boolean auth) {
        ArouterHelper.getRouter().build("/LIVE/StreamQualityActivity")
                .withBoolean("isAnchor", auth).navigation(context);
    }

    /**
     * Opens the monthly rank screen as a web page whose URL is the H5 base URL with the signature
     * string appended, using a fixed title and JS type 204.
     */
    private void openMonthlyRank() {
        ArouterHelper.getRouter().build("/LIVE/MonthlyRankActivity")
                .withString("KEY_WEB_URL", ApiHelper.getH5url() + SignUtils.getSign())
                .withString("KEY_WEB_TITLE", "认证信息")
                .withInt("KEY_WEB_JS_TYPE", 204)
                .navigation(context);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void bindLiveState(LifecycleOwner owner) {
        LoginGuard.getInstance().observe(owner);
    }

    @Override
    public void applyForAnchor(LifecycleOwner owner) {
        // A passing check opens the download page directly; a failing one falls through to the
        // server query below.
        LoginGuard.getInstance().checkLogin(new LoginGuard.LoginCallback() {
            @Override
            public void onResult(boolean pass) {
                if (pass) {
                    ResourceUtils.openWebView(liveDownloadUrl());
                } else {
                    applyModel.getApplyResult(new HttpCallback<String>(owner) {

                        @Override
                        public void onSuccess(String data) {

                            // A null or empty result routes to the monthly rank page; any
                            // non-empty string opens stream quality with isAnchor false.
                            if (TextUtils.isEmpty(data)) {
                                openMonthlyRank();
                            } else {
                                openStreamQuality(false);
                            }

                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                            // Falls back to a fixed network-error message when the server sends
                            // none.
                            ToastUtils.show(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
                        }
                    });

                }
            }

            @Override
            public void onError(String err) {
                ToastUtils.show(err);
            }
        });
    }

    @Override
    public void checkAnchor(AnchorApplyService.CheckCallback callback) {
        // Forwards the login check result unchanged; on error the message is toasted and the
        // callback gets false, so the caller receives an answer on both paths.
        LoginGuard.getInstance().checkLogin(new LoginGuard.LoginCallback() {
            @Override
            public void onResult(boolean pass) {
                callback.onResult(pass);
            }

            @Override
            public void onError(String err) {
                ToastUtils.show(err);
                callback.onResult(false);
            }
        });
    }

    @Override
    public AnchorApplyController create(FragmentActivity activity,
                                     LifecycleOwner owner,
                                     LiveRoomParams params,
                                     MessageRemoveCallback callback) {
        // Each call builds a new presenter; this provider keeps no reference to it.
        return new ChatAdminPresenter(activity, owner, params, callback);
    }
}
