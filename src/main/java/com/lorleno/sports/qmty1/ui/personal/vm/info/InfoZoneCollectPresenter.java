/*
 * Backs a paged favourites list of InfoNews from ReportApi, with a flag that asks for collected
 * items only, and lets the caller remove a favourite. loadData is called by the LoadMoreVM base.
 * It sends collectOnly, the base paging parameters and the callback to getCollectList, then hands
 * the result to request. The caller runs fillShowDates on each batch to label every item from its
 * creation date. That labelling goes through formatShowDate, which uses isToday and getWeekDay and
 * takes the today suffix and weekday names from string resources.
 */
package com.lorleno.sports.qmty1.ui.personal.vm.info;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.InfoNews;

import callback.ApiCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import res.StringRes;

import app.news.api.ReportApi;

/**
 * 资讯body 加载数据 收藏夹
 */
public class InfoZoneCollectPresenter extends LoadMoreVM<InfoNews> {

    private ReportApi repo = new ReportApi();
    /**
     * False by default. Each loadData call sends the value current at that moment, so call
     * setCollectOnly before the load it is meant for.
     */
    private boolean collectOnly = false;

    public InfoZoneCollectPresenter(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        request(
                repo.getCollectList(
                        collectOnly,
                        buildParams(),
                        createCallback()
                )
        );
    }

    /**
     * Maps Calendar's Sunday-first DAY_OF_WEEK to Monday 1 through Sunday 7. Saturday's 7 becomes
     * 6 and Sunday's 1 becomes 7.
     */
    private int getWeekDay(String sDate) throws Exception {
        // 转换成date
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = format.parse(sDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int w = calendar.get(Calendar.DAY_OF_WEEK);
        if (w != 1) {
            w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        } else {
            w = 7;
        }
        return w;
    }

    /**
     * Null or empty gives an empty label, and strings of at most ten characters pass through
     * unchanged. Otherwise the first ten characters form the day.
     */
    private String formatShowDate(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        } else if (dateStr.length() <= 10) {
            return dateStr;
        }

        String datetime = dateStr.substring(0, 10).trim();
        if (isToday(datetime)) {
            // The today suffix is appended directly. No " / " is inserted here, unlike the weekday
            // branch.
            return datetime + ResourceUtils.getString(StringRes.today_suffix);
        } else {
            String weekDay = "";
            try {
                // Parses the whole timestamp. A parse failure is caught below, leaving weekDay
                // empty so the label ends in " / ".
                int week = getWeekDay(dateStr);
                switch (week) {
                    case 1:
                        weekDay = ResourceUtils.getString(StringRes.monday);
                        break;
                    case 2:
                        weekDay = ResourceUtils.getString(StringRes.tuesday);
                        break;
                    case 3:
                        weekDay = ResourceUtils.getString(StringRes.wednesday);
                        break;
                    case 4:
                        weekDay = ResourceUtils.getString(StringRes.thursday);
                        break;
                    case 5:
                        weekDay = ResourceUtils.getString(StringRes.friday);
                        break;
                    case 6:
                        weekDay = ResourceUtils.getString(StringRes.saturday);
                        break;
                    case 7:
                        weekDay = ResourceUtils.getString(StringRes.sunday);
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return datetime + " / " + weekDay;
        }
    }

    /**
     * Today's date is formatted in the device's default time zone.
     */
    private boolean isToday(String datetime) {
        Date date = new Date();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(date);
        return datetime.equals(today);
    }

    /**
     * Passes the callback straight to ReportApi and wraps the returned value in the base class's
     * request.
     */
    public void removeCollect(String newsId, ApiCallback callback) {
        request(repo.removeCollect(newsId, callback));
    }

    /**
     * Mutates each item's show date in place from its creation date. Returns a new list of the
     * same objects in the same order.
     */
    public List<InfoNews> fillShowDates(List<InfoNews> data) {
        List<InfoNews> newslist = new ArrayList<>();
        List<String> showDates = new ArrayList<>();
        for (InfoNews news : data) {
            String date = formatShowDate(news.getCreatedDate());
            if (!showDates.contains(date) && !TextUtils.isEmpty(date)) {
                showDates.add(date);
            }
            news.setShowDate(date);
            newslist.add(news);
        }
        return newslist;
    }

    public void setCollectOnly(boolean collectOnly) {
        this.collectOnly = collectOnly;
    }
}
