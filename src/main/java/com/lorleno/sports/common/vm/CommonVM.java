/*
 * A ViewModel that declares LiveDataWrap holders for ads, URLs, wallet and points balances, auth
 * checks, version info, tab config, marquee items and room checks, for observers to subscribe to.
 * None of these holders is written inside this class. Its one request, reportAppStart, sends a GET
 * through prepareRequest, runs it in the background and handles the result on the main thread,
 * where both success and failure are only logged.
 */
package com.lorleno.sports.common.vm;

import app.network.ApiHelper;
import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import android.app.Application;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.data.bean.CheckAuthRes;
import com.lorleno.sports.common.data.bean.CheckRoomInfo;
import com.lorleno.sports.common.data.bean.CommonAdv;
import com.lorleno.sports.common.data.bean.IntegralBalance;
import com.lorleno.sports.common.data.bean.Marquee;
import com.lorleno.sports.baselib.data.TabConfigRes;
import com.lorleno.sports.common.data.bean.ULResult;
import com.lorleno.sports.common.data.bean.VersionInfo;
import com.lorleno.sports.common.data.bean.WalletInfo;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import java.util.List;

import threads.ThreadSchedulers;

import rxhttp.RxHttp;

import logging.Logger;

import parser.ObjectParser;

import mainthread.MainScheduler;

public class CommonVM extends BaseViewModel {

    public LiveDataWrap<List<CommonAdv>> adsData = new LiveDataWrap<>();

    public LiveDataWrap<String> urlResult = new LiveDataWrap<>();
    //用户钱包信息
    public LiveDataWrap<WalletInfo> walletInfoData = new LiveDataWrap<>();
    //用户积分信息
    public LiveDataWrap<IntegralBalance> integralBalanceData = new LiveDataWrap<>();

    //校验结果
    public LiveDataWrap<CheckAuthRes> authResult = new LiveDataWrap<>();
    public LiveDataWrap<String> stringResult = new LiveDataWrap<>();
    public LiveDataWrap<ULResult> ulResult = new LiveDataWrap<>();

    public LiveDataWrap<VersionInfo> versionInfoData = new LiveDataWrap<>();

    public LiveDataWrap<TabConfigRes> tabConfigData = new LiveDataWrap<>();

    public LiveDataWrap<List<Marquee>> marqueeData = new LiveDataWrap<>();

    public LiveDataWrap<CheckRoomInfo> roomCheckData = new LiveDataWrap<>();

    public CommonVM(Application application) {
        super(application);
    }

    /**
     * Static because it touches no instance state; it is passed as a method reference to subscribe
     * and only logs the response under the "commitAppStart" tag.
     */
    private static void onAppStartReported(String content) throws Exception {
        Logger.log("commitAppStart", content);
    }

    /**
     * Failures only reach the log; no LiveDataWrap gets an error, so observers see nothing either
     * way.
     */
    private static void onAppStartReportError(ErrorInfo throwable) throws Exception {
        Logger.log("commitAppStart", throwable);
    }

    // 统计App启动
    public void reportAppStart() {
        // A fire-and-forget GET with no parameters. The disposable is registered so it can be
        // cleared along with the other subscriptions.
        addDisposable(prepareRequest(RxHttp.get(ApiHelper.getBaseUrl() + "/uc/api/finish/open/app"))
                .asResponse(new ObjectParser<String>() {
                })
                .subscribeOn(ThreadSchedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(CommonVM::onAppStartReported, (ErrorConsumer) error -> onAppStartReportError(error)));
    }


}
