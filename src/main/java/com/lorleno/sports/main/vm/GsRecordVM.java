/*
 * Pages a user's records over a trailing date window, five per page, and deletes single records.
 * refreshRecords resets to page 1 and stores totalPages from its response; loadMoreRecords relies
 * on that value to decide whether another page exists, so it must follow a successful refresh.
 * Both tag each record whose match time parses with status "1" when the match is still ahead of
 * now and "2" otherwise, and publish into separate LiveDataWraps so a reload can be told from an
 * append.
 */
package com.lorleno.sports.main.vm;

import app.network.AppConfig;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import app.live.api.LiveApi;

import com.lorleno.sports.baselib.data.live.data.entity.BtingInfo;
import com.lorleno.sports.baselib.data.live.data.entity.Match;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;

import callback.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import paging.PageList;

public class GsRecordVM extends BaseViewModel {

    private final LiveApi api = new LiveApi();

    // First page and next page results
    public LiveDataWrap<PageList<BtingInfo>> records = new LiveDataWrap<>();
    public LiveDataWrap<PageList<BtingInfo>> moreRecords = new LiveDataWrap<>();

    // Delete record result
    public LiveDataWrap<String> deleteResult = new LiveDataWrap<>();

    /**
     * yyyy-MM-dd formats the startTime and endTime request parameters; dateTimeFormat parses each
     * match's time string.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Shared by both loaders; each call resets it to now with setTime before subtracting days.
     */
    private final Calendar calendar = Calendar.getInstance();

    /**
     * One-based number of the last page requested; totalPages is the count from the latest refresh
     * and stays 0 until one succeeds, which makes loadMoreRecords refuse.
     */
    private int pageNum = 1;
    private final String pageSize = "5";
    private int totalPages = 0;

    public GsRecordVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Load more records
     *
     * @param day Number of days to load data range
     */
    public boolean loadMoreRecords(int day, String status) {
        // Returns false without a request when the last known page has been reached, e.g.
        // totalPages 3 and pageNum 3, or when totalPages is still 0.
        if (totalPages <= pageNum) {
            return false;
        }
        // The page number advances before the request is sent, and onFailed does not move it back.
        pageNum++;
        String today = dayFormat.format(new Date());
        calendar.setTime(new Date());
        // For day = 5, startTime is the calendar date five days before today and endTime is today,
        // both without a time part.
        calendar.add(Calendar.DAY_OF_MONTH, -day);
        String day5Ago = dayFormat.format(calendar.getTime());
        Map<String, String> params = new HashMap<>();
        params.put("endTime", today);
        params.put("startTime", day5Ago);
        params.put(AppConfig.STATUS_PREFIX + "Status", status);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", pageSize);
        // This loader does not update totalPages, so the limit stays as the refresh reported it.
        api.getBtingInfo(params, new HttpCallback<PageList<BtingInfo>>(getCallbackOwner()) {
            @Override
            public void onSuccess(PageList<BtingInfo> tgBtingInfoApiResult) {
                Date now = new Date();
                for (BtingInfo record : tgBtingInfoApiResult.getList()) {
                    try {
                        if (record.getMatch() != null) {
                            Match match = record.getMatch();
                            // A match time that fails to parse lands in the catch below, which
                            // logs it and leaves that record's status untouched; the loop goes on
                            // with the next record.
                            Date matchTime = dateTimeFormat.parse(match.getMatchTime());
                            // Status "1" when the match time is still after now, "2" when it has
                            // passed or equals now.
                            if (now.before(matchTime)) {
                                record.setMatchStatus("1");
                            } else {
                                record.setMatchStatus("2");

                            }
                        }
                    } catch (Exception e) {
                        Log.e("GsRecordVM", "onSuccess: ", e);
                    }
                }

                moreRecords.setSuccess(tgBtingInfoApiResult);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                moreRecords.setError(code, errorMsg);
            }
        });
        return true;
    }

    /**
     * Load record
     *
     * @param day Number of days to load data range
     */
    public void refreshRecords(int day, String status) {
        // Restarts paging so a later loadMoreRecords asks for page 2.
        pageNum = 1;
        String today = dayFormat.format(new Date());
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, -day);
        String day5Ago = dayFormat.format(calendar.getTime());
        Map<String, String> params = new HashMap<>();
        params.put("endTime", today);
        params.put("startTime", day5Ago);
        params.put(AppConfig.STATUS_PREFIX + "Status", status);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", pageSize);
        api.getBtingInfo(params, new HttpCallback<PageList<BtingInfo>>(getCallbackOwner()) {
            @Override
            public void onSuccess(PageList<BtingInfo> result) {
                // Stored before tagging so loadMoreRecords can compare against it.
                totalPages = result.getTotalPages();
                Date now = new Date();
                for (BtingInfo record : result.getList()) {

                    try {

                        if (record.getMatch() != null) {
                            Match match = record.getMatch();
                            Date matchTime = dateTimeFormat.parse(match.getMatchTime());
                            if (now.before(matchTime)) {
                                record.setMatchStatus("1");
                            } else {
                                record.setMatchStatus("2");
                            }
                        }
                    } catch (Exception e) {
                        Log.e("GsRecordVM", "onSuccess: ", e);
                    }
                }

                records.setSuccess(result);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                records.setError(code, errorMsg);
            }
        });
    }

    /**
     * Delete a record
     *
     * @param id Record ID
     */
    public void deleteRecord(String id) {
        // Success publishes an empty string, so the success state itself is the signal.
        api.deleteRecord(id, new HttpCallback<Object>(getCallbackOwner()) {
            @Override
            public void onFailed(int code, String errorMsg) {
                deleteResult.setError(code, errorMsg);
            }

            @Override
            public void onSuccess(Object result) {
                deleteResult.setSuccess("");
            }
        });
    }
}
