/*
 * Groups calls to the support service and the score navigation endpoint, each built with getApi on
 * getBaseUrl(). Some calls hand results to a ResultCallback; others write flags and settings into
 * MMKV, and the rest ignore their results. reportActiveUser and reportMoveStatus return their
 * Disposable so callers can cancel them. reportMoveStatus is also tied to a lifecycle owner
 * through RxLife.
 */
package support;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;

import android.annotation.SuppressLint;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.api.bean.MatchTabBean;
import com.lorleno.sports1.app.entity.FlowConfig;
import com.rxjava.rxlife.RxLife;

import callback.ResultCallback;
import callback.ResultCallback2;

import app.core.prefs.MmkvUtils;

import io.reactivex.disposables.Disposable;

import rxhttp.RxHttp;

/**
 * 支持服务的接口类
 *
 */
public class SupportApi extends ApiHelper {

    /**
     * Relative paths; each request puts getBaseUrl() in front of them.
     */
    private final static String installUrl = AppConfig.API_PREFIX + "-support/v1/support/app/install"; //v1版本
    private final static String appOpenUrl = AppConfig.API_PREFIX + "-support/app/open"; //app 启动
    private final static String accessLogUrl = AppConfig.API_PREFIX + "-support/v1/add/agent/access/log";//发送添加流量统计日志
    public static final String  activationLogUrl = AppConfig.API_PREFIX + "-support/v1/activation/agent/access/log";//激活日志上传
    public static final String configQueryUrl = AppConfig.API_PREFIX + "-support/support/config/query";
    public static final String  activeUserReportUrl = AppConfig.API_PREFIX + "-support/client/active/user/report";//活跃用户上报

    /**
     * 活跃用户上报
     */
    public Disposable reportActiveUser(ResultCallback<String> success) {
        // Failures are passed on as the error's code and message through onFailed, so the caller
        // gets exactly one of the two callbacks.
        return getApi(RxHttp.get(getBaseUrl() + activeUserReportUrl))
                .asString()
                .subscribe(success::onSuccess, (ErrorConsumer) error -> success.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * 加载流量配置
     */
    public void loadFlowConfig() {
        // A failed request is ignored, so previously stored flow settings stay in effect.
        getApi(RxHttp.get(getBaseUrl() + configQueryUrl))
                .asResponse(FlowConfig.class)
                .subscribe(
                        result -> {
                            if (result != null) {
                                MmkvUtils.putBoolean("flow_config_switch", result.clientLiveSourceBandwidthReportOpen);
                                // Stored in milliseconds: a configured value of 5 minutes becomes
                                // 5 × 60 × 1000 = 300000.
                                MmkvUtils.putInt("flow_config_up_Intervals", result.clientLiveSourceBandwidthReportNaturalMinutes * 60 * 1000);
                                // Only the exact value 1 turns the fans-count display on; any
                                // other number stores false.
                                MmkvUtils.putBoolean("anchor_fans_count_show", result.anchorFansCountShow == 1);
                            }
                        },
                        (ErrorConsumer) error -> {}
                );
    }


    @SuppressLint("CheckResult")
    public void loadMatchNavigation(ResultCallback<MatchTabBean> success){
        // This path belongs to the score service rather than the support service, and the callback
        // receives the parsed MatchTabBean.
        getApi(RxHttp.get(getBaseUrl() + AppConfig.API_PREFIX + "-score/v10/getMatchNavigationCategory"))
                .asResponse(MatchTabBean.class)
                .subscribe(success::onSuccess,(ErrorConsumer) error -> success.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }


    /**
     * 用户是否离开上报
     */
    public Disposable reportMoveStatus(int status, ResultCallback2<String> success) {
        // isMove carries the status as a query parameter.
        return getApi(RxHttp.get(getBaseUrl() + activationLogUrl))
                .add("isMove", status)
                .asString()
                .as(RxLife.asOnMain(success.getLifecycleOwner()))
                .subscribe(
                        success::onSuccess,
                        (ErrorConsumer) error -> success.onFailed(error.getErrorCode(), error.getErrorMsg())
                );
    }

    /**
     * 安装 上报
     */
    @SuppressLint("CheckResult")
    public void reportInstall(String channelNumber) {
        // The device ID comes from MMKV under SP_DEVICE_ID, and a success sets
        // SP_LAUNCH_POST_CHANNEL_SUCCESS. A failure leaves that flag untouched.
        getApi(RxHttp.postJson(getBaseUrl() + installUrl))
                .add("channelNumber", channelNumber)
                .add("deviceId", MmkvUtils.getString("SP_DEVICE_ID"))
                .add("channelType", "ANDROID")
                .asResponse(String.class)
                .subscribe(s -> MmkvUtils.putBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS", true), (ErrorConsumer) error -> {
                });
    }


    /**
     * app 启动 上报
     */
    @SuppressLint("CheckResult")
    public void reportAppOpen() {
        // Both success and failure are ignored; this is a one-way notification.
        getApi(RxHttp.postJson(getBaseUrl() + appOpenUrl))
                .add("deviceId", ResourceUtils.getDeviceId())
                .asResponse(String.class)
                .subscribe(s -> {
                }, (ErrorConsumer) error -> {
                });
    }

    @SuppressLint("CheckResult")
    public void reportAccessLog(String param) {
        // accessType is fixed at 3 and the caller's param is sent as the agent header, not in the
        // body. The result is ignored.
        getApi(RxHttp.postJson(getBaseUrl() + accessLogUrl))
                .add("accessType", 3)
                .add("deviceId", ResourceUtils.getDeviceId())
                .addHeader("agent", param)
                .asResponse(String.class)
                .subscribe(
                        s -> {

                        }, (ErrorConsumer) error -> {

                        });

    }




}
