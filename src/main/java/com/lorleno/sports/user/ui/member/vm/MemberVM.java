/*
 * Loads member data for the member screens: done and undone tasks, level, quanyi, rule list,
 * exchange quanyi and exchange history, and posts the exchange request. Each public method builds
 * an RxHttp request through prepareRequest and decodes the response with a parser. It runs the
 * request on the io scheduler and delivers the result on the main thread. The result goes to a
 * private setter or error handler, which writes it into one LiveDataWrap field. Each subscription
 * goes to addDisposable, so the base view model can dispose it. Loads are independent, so they may
 * run in any order or at the same time.
 */
package com.lorleno.sports.user.ui.member.vm;

import app.network.ErrorConsumer;
import app.network.ErrorInfo;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.ui.member.bean.MemberDoneTaskBean;
import com.lorleno.sports.user.ui.member.bean.MemberLevelBean;
import com.lorleno.sports.user.ui.member.bean.MemberQiupiaoChangeQiuzuanHistoryiBean;
import com.lorleno.sports.user.ui.member.bean.MemberQiupiaoChangeQiuzuanQuanyiBean;
import com.lorleno.sports.user.ui.member.bean.MemberQiupiaoChangeQiuzuanResultiBean;
import com.lorleno.sports.user.ui.member.bean.MemberQuanRuleAndShuomingBean;
import com.lorleno.sports.user.ui.member.bean.MemberQuanYiBean;
import com.lorleno.sports.user.ui.member.bean.MemberUnDoneTaskBean;

import java.util.List;

import mainthread.MainScheduler;

import urls.ApiUrls;

import rxhttp.RxHttp;

import threads.ThreadSchedulers;

import parser.ListParser;
import parser.ObjectParser;

public class MemberVM extends BaseViewModel {

    /**
     * One LiveDataWrap per request, each written only by its own setter and error handler; a newer
     * response replaces the older value.
     */
    public LiveDataWrap<List<MemberDoneTaskBean>> doneTasks = new LiveDataWrap<>();
    public LiveDataWrap<MemberUnDoneTaskBean> unDoneTasks = new LiveDataWrap<>();
    public LiveDataWrap<MemberLevelBean> level = new LiveDataWrap<>();
    public LiveDataWrap<MemberQuanYiBean> quanYi = new LiveDataWrap<>();
    public LiveDataWrap<List<MemberQuanRuleAndShuomingBean>> ruleList = new LiveDataWrap<>();
    public LiveDataWrap<MemberQiupiaoChangeQiuzuanQuanyiBean> qiupiaoChangeQuanyi = new LiveDataWrap<>();
    public LiveDataWrap<MemberQiupiaoChangeQiuzuanResultiBean> qiupiaoChangeResult = new LiveDataWrap<>();
    public LiveDataWrap<MemberQiupiaoChangeQiuzuanHistoryiBean> qiupiaoChangeHistory = new LiveDataWrap<>();

    public MemberVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The rule list is decoded with ListParser into a list, unlike the single-object loads that
     * use ObjectParser. The setter below must therefore take a List.
     */
    public void loadRuleList(){
        // The empty braces make an anonymous subclass, so the parser's type argument is kept at
        // runtime for decoding; removing them would lose the element type.
        addDisposable(prepareRequest(RxHttp.get(ApiUrls.getUrl(ApiUrls.QUANYI_RULE))).asResponse(new ListParser<MemberQuanRuleAndShuomingBean>() {
        }).subscribeOn(ThreadSchedulers.io()).observeOn(MainScheduler.mainThread()).subscribe(this::setRuleList, (ErrorConsumer) error -> {
            // The ErrorConsumer cast lets the lambda receive an ErrorInfo, whose code and message
            // are copied into the LiveDataWrap as an error.
            onRuleListError(error);
        }));
    }

    /**
     * Runs on the main thread because of observeOn, so setSuccess is called from the UI thread.
     */
    private void setRuleList(List<MemberQuanRuleAndShuomingBean> bean) throws Exception {
        ruleList.setSuccess(bean);
    }

    private void onRuleListError(ErrorInfo info) throws Exception {
        ruleList.setError(info.getErrorCode(),info.getErrorMsg());
    }

    /**
     * Same pipeline as loadRuleList, but it fills doneTasks with a list of MemberDoneTaskBean.
     */
    public void loadDoneTasks() {
        addDisposable(prepareRequest(RxHttp.get(ApiUrls.getUrl(ApiUrls.DONE_TASK)))
                .asResponse(new ListParser<MemberDoneTaskBean>() {
                })
                .subscribeOn(ThreadSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(this::setDoneTasks, (ErrorConsumer) error -> {
                    onDoneTasksError(error);
                }));
    }

    private void setDoneTasks(List<MemberDoneTaskBean> bean) throws Exception {
        doneTasks.setSuccess(bean);
    }

    private void onDoneTasksError(ErrorInfo info) throws Exception {
        doneTasks.setError(info.getErrorCode(), info.getErrorMsg());
    }

    public void loadLevel() {
        // With no logged-in user the method returns before any request, so level gets neither a
        // success nor an error value.
        if (!UserManager.isLogin()) {
            return;
        }
        addDisposable(prepareRequest(RxHttp.get(ApiUrls.getUrl(ApiUrls.MEMBER_LEVEL)))
                .asResponse(new ObjectParser<MemberLevelBean>() {
                })
                .subscribeOn(ThreadSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(this::setLevel, (ErrorConsumer) error -> {
                    onLevelError(error);
                }));
    }

    private void setLevel(MemberLevelBean bean) throws Exception {
        level.setSuccess(bean);
    }

    private void onLevelError(ErrorInfo info) throws Exception {
        level.setError(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Decodes a single MemberQuanYiBean into quanYi; its handlers are defined further down, after
     * the exchange quanyi ones.
     */
    public void loadQuanYi(){
        addDisposable(prepareRequest(RxHttp.get(ApiUrls.getUrl(ApiUrls.MEMBER_QUANYI)))
                .asResponse(new ObjectParser<MemberQuanYiBean>() {
                })
                .subscribeOn(ThreadSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(this::setQuanYi, (ErrorConsumer) error -> {
                    onQuanYiError(error);
                }));
    }

    /**
     * Fetches the exchange quanyi data as one object for qiupiaoChangeQuanyi.
     */
    public void loadQiupiaoChangeQuanyi(){
        addDisposable(prepareRequest(RxHttp.get(ApiUrls.getUrl(ApiUrls.EXCHANGE_QUANYI)))
                .asResponse(new ObjectParser<MemberQiupiaoChangeQiuzuanQuanyiBean>() {
                })
                .subscribeOn(ThreadSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(this::setQiupiaoChangeQuanyi, (ErrorConsumer) error -> {
                    onQiupiaoChangeQuanyiError(error);
                }));
    }

    private void setQiupiaoChangeQuanyi(MemberQiupiaoChangeQiuzuanQuanyiBean bean) throws Exception {
        qiupiaoChangeQuanyi.setSuccess(bean);
    }

    private void onQiupiaoChangeQuanyiError(ErrorInfo errorInfo) throws Exception {
        qiupiaoChangeQuanyi.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private void setQuanYi(MemberQuanYiBean bean) throws Exception {
        quanYi.setSuccess(bean);
    }

    private void onQuanYiError(ErrorInfo info) throws Exception {
        quanYi.setError(info.getErrorCode(), info.getErrorMsg());
    }

    /**
     * Decoded as one MemberUnDoneTaskBean through ObjectParser. This is not a list like doneTasks.
     */
    public void loadUnDoneTasks(){
        addDisposable(prepareRequest(RxHttp.get(ApiUrls.getUrl(ApiUrls.UNDONE_TASK)))
                .asResponse(new ObjectParser<MemberUnDoneTaskBean>() {
                })
                .subscribeOn(ThreadSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(this::setUnDoneTasks, (ErrorConsumer) error -> {
                    onUnDoneTasksError(error);
                }));
    }

    private void setUnDoneTasks(MemberUnDoneTaskBean bean) throws Exception {
        unDoneTasks.setSuccess(bean);
    }

    private void onUnDoneTasksError(ErrorInfo errorInfo) throws Exception {
        unDoneTasks.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public void exchangeQiuzuan(int value,int fromId){
        // A JSON POST whose body has exchangeAmount set to value and exchangeRate set to fromId.
        // The response is decoded by passing the bean class directly, so no anonymous parser
        // subclass is needed.
        addDisposable(prepareRequest(RxHttp.postJson(ApiUrls.getUrl(ApiUrls.EXCHANGE_QIUZUAN))).add("exchangeAmount", value).add("exchangeRate", fromId)
                .asResponse(MemberQiupiaoChangeQiuzuanResultiBean.class).subscribeOn(ThreadSchedulers.io()).observeOn(MainScheduler.mainThread()).subscribe(this::setQiupiaoChangeResult, (ErrorConsumer) error -> {
            onQiupiaoChangeResultError(error);
        }));
    }

    private void setQiupiaoChangeResult(MemberQiupiaoChangeQiuzuanResultiBean bean) throws Exception {
        qiupiaoChangeResult.setSuccess(bean);
    }

    private void onQiupiaoChangeResultError(ErrorInfo errorInfo) throws Exception {
        qiupiaoChangeResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public void loadQiupiaoChangeHistory(int page) {
        // The page number comes from the caller and the page size is fixed at 20. Each response
        // replaces qiupiaoChangeHistory, so earlier pages are not kept here.
        addDisposable(prepareRequest(RxHttp.get(ApiUrls.getUrl(ApiUrls.EXCHANGE_HISTORY)))
                .add("pageNum", page)
                .add("pageSize", 20)
                .asResponse(new ObjectParser<MemberQiupiaoChangeQiuzuanHistoryiBean>() {
                })
                .subscribeOn(ThreadSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(this::setQiupiaoChangeHistory, (ErrorConsumer) error -> {
                    onQiupiaoChangeHistoryError(error);
                }));
    }

    private void setQiupiaoChangeHistory(MemberQiupiaoChangeQiuzuanHistoryiBean bean) throws Exception {
        qiupiaoChangeHistory.setSuccess(bean);
    }

    private void onQiupiaoChangeHistoryError(ErrorInfo error) throws Exception {
        qiupiaoChangeHistory.setError(error.getErrorCode(), error.getErrorMsg());
    }
}
