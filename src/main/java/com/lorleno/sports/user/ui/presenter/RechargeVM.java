/*
 * Loads two paged record lists: wallet recharge records and withdrawal records, the latter
 * optionally limited to one month. Both loaders share one params map and one pageNum and isRefresh
 * state. preparePage writes the page fields and fillTimeRange adds the date range. Each callback
 * wraps the page in a Resource, advances pageNum on a non-empty page, and posts the Resource to
 * walletRecords or wdRecords. Mixing the two loaders moves one shared page counter, so pageNum
 * carries over from one list to the other.
 */
package com.lorleno.sports.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.WallRechargeData;
import com.lorleno.sports.user.data.WdListBean;

import callback.ResultCallback;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.Resource;

public class RechargeVM extends BaseViewModel {

    public LiveDataWrap<List<WallRechargeData.RecordsBean>> walletRecords = new LiveDataWrap<>();
    public LiveDataWrap<List<WdListBean.QzRecordsBean>> wdRecords = new LiveDataWrap<>();
    /**
     * Shared by both loaders and written by preparePage and fillTimeRange.
     */
    private Map<String, String> params = new HashMap<>();
    private UserHttpApi api = new UserHttpApi();
    /**
     * The next page to request: reset to 1 on refresh and incremented after each non-empty page.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    private boolean hasMore = false;
    /**
     * Set by preparePage on refresh and read in the callbacks. It gives status 100 on success and
     * error 101 instead of 102 when empty. Each response resets it to false.
     */
    private boolean isRefresh = false;

    public RechargeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Writes into the params field and pads nothing: year Y, month 3 gives startTime "Y-3-1". The
     * month and year are compared with the current ones. The current month therefore ends at
     * today's day of the month, otherwise at getMonthEndDate.
     */
    private void fillTimeRange(Map<String, String> params, int year, int month) {
        int myMonth = DateUtils3.INSTANCE.getMonth(new Date());//获取当前月
        String startTime = year + "-" + month + "-" + "1";
        this.params.put("startTime", startTime);
        String endTime;
        if (myMonth == month && year == Calendar.getInstance().get(Calendar.YEAR)) {
            endTime = year + "-" + month + "-" + DateUtils3.INSTANCE.getDayOfMonth(new Date());
            this.params.put("endTime", endTime);
        } else {
            endTime = DateUtils3.INSTANCE.getMonthEndDate(year, month);
            this.params.put("endTime", endTime);
        }
    }

    /**
     * params is not cleared here, so a startTime and endTime left by loadWdList are sent with this
     * request too.
     */
    public void loadWallRecharge(boolean isRefresh) {
        preparePage(isRefresh);
        Disposable disposable = api.getWallRecharge(params, new ResultCallback<WallRechargeData>() {
            @Override
            public void onSuccess(WallRechargeData data) {
                Resource<List<WallRechargeData.RecordsBean>> resource = new Resource<>();
                if (data != null) {
                    WallRechargeData.WalletFlowVOIPageBean walletflowVOIPage = data.getWalletFlowVOIPage();
                    if (walletflowVOIPage != null && walletflowVOIPage.getRecords() != null && !walletflowVOIPage.getRecords().isEmpty()) {
                        // Example: requesting page 2 with a total of 3 sets hasMore to true, and
                        // the next request asks for page 3.
                        hasMore = pageNum < walletflowVOIPage.getTotal();
                        pageNum++;
                        resource.setData(walletflowVOIPage.getRecords());
                        if (RechargeVM.this.isRefresh) {
                            resource.setStatus(100);
                        }
                    } else {
                        // A null page, null records or an empty record list all mark the resource
                        // empty. Code 101 is used on refresh and 102 when loading more.
                        resource.setEmpty(true);
                        if (!RechargeVM.this.isRefresh) {
                            resource.setError(102, "暂无更多数据");
                        } else {
                            resource.setError(101, "暂无数据");
                        }
                    }
                } else {
                    resource.setEmpty(true);
                    if (!RechargeVM.this.isRefresh) {
                        resource.setError(102, "暂无更多数据");
                    } else {
                        resource.setError(101, "暂无数据");
                    }
                }
                walletRecords.setValue(resource);
                // Reset after posting, so a following load without refresh reports 102 when empty.
                RechargeVM.this.isRefresh = false;

            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<WallRechargeData.RecordsBean>> resourceFailed = new Resource<>();
                // A failure keeps pageNum as it was, so the next load without refresh asks for the
                // same page again.
                resourceFailed.setError(code, TextUtils.isEmpty(message) ? "网络异常" : message);
                walletRecords.setValue(resourceFailed);
                RechargeVM.this.isRefresh = false;

            }
        });
        addDisposable(disposable);
    }

    public void loadWdList(boolean isRefresh, int year, int month) {
        // Clearing first drops the time range from a previous call when year or month is 0 or
        // less.
        params.clear();
        preparePage(isRefresh);
        if (year > 0 && month > 0) {
            fillTimeRange(params, year, month);
        }
        Disposable disposable = api.getWdList(params, new ResultCallback<WdListBean>() {
            @Override
            public void onSuccess(WdListBean data) {
                Resource<List<WdListBean.QzRecordsBean>> resource = new Resource<>();
                if (data != null) {
                    if (data.getRecords() != null && !data.getRecords().isEmpty()) {
                        // The page number in the response overrides the local count. Example:
                        // pageNum 2 and totalPage 3 give hasMore true and a next request for page
                        // 3.
                        int pageNum = data.getPageNum();
                        RechargeVM.this.pageNum = pageNum;
                        hasMore = RechargeVM.this.pageNum < data.getTotalPage();
                        RechargeVM.this.pageNum++;
                        resource.setData(data.getRecords());
                        if (RechargeVM.this.isRefresh) {
                            resource.setStatus(100);
                        }
                    } else {
                        resource.setEmpty(true);
                        if (!RechargeVM.this.isRefresh) {
                            resource.setError(102, "暂无更多数据");
                        } else {
                            resource.setError(101, "暂无数据");
                        }
                    }
                } else {
                    resource.setEmpty(true);
                    if (!RechargeVM.this.isRefresh) {
                        resource.setError(102, "暂无更多数据");
                    } else {
                        resource.setError(101, "暂无数据");
                    }
                }
                wdRecords.setValue(resource);
                RechargeVM.this.isRefresh = false;

            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<WdListBean.QzRecordsBean>> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(message) ? "网络异常" : message);
                wdRecords.setValue(resource);
                RechargeVM.this.isRefresh = false;

            }
        });
        addDisposable(disposable);
    }

    /**
     * Without refresh, pageNum is left as the last success advanced it. The page fields are
     * written in both cases, after any clear by loadWdList.
     */
    public void preparePage(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            this.isRefresh = true;
        }
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
    }
}
