/*
 * Backs a paged browsing-history list of InfoNews from ReportApi and lets the caller remove an
 * entry. loadData is called by the LoadMoreVM base. It sends the base paging parameters and
 * callback to getFootprintList and wraps the result in request. The caller runs fillShowDates on
 * each batch to label every item by the time it was viewed. That labelling goes through
 * formatShowDate, which uses isToday and getWeekDay and takes the today suffix and weekday names
 * from string resources.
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
 * 资讯body 加载数据 浏览记录
 */
public class InfoZoneFootprintPresenter extends LoadMoreVM<InfoNews> {

    private ReportApi repo = new ReportApi();

    public InfoZoneFootprintPresenter(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        request(
                repo.getFootprintList(buildParams(), createCallback())
        );
    }

    /**
     * Maps Calendar's Sunday-first DAY_OF_WEEK to Monday 1 through Sunday 7. A Monday's 2 becomes
     * 1 and Sunday's 1 becomes 7.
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
     * Null or empty gives an empty label, and strings of at most ten characters are returned as
     * they are. Longer strings are split into a day part and a suffix.
     */
    private String formatShowDate(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        } else if (dateStr.length() <= 10) {
            return dateStr;
        }

        String datetime = dateStr.substring(0, 10).trim();
        if (isToday(datetime)) {
            // The today suffix is appended directly, without the " / " used in the weekday branch.
            return datetime + ResourceUtils.getString(StringRes.today_suffix);
        } else {
            String weekDay = "";
            try {
                // Parses the full timestamp. A parse failure is caught below, leaving weekDay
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
    public void removeFootprint(String newsId, ApiCallback callback) {
        request(repo.removeFootprint(newsId, callback));
    }

    /**
     * Labels come from the footprint date, not the creation date. Each item is changed in place,
     * and the returned list holds the same objects in order.
     */
    public List<InfoNews> fillShowDates(List<InfoNews> data) {
        List<InfoNews> newslist = new ArrayList<>();
        List<String> showDates = new ArrayList<>();
        for (InfoNews news : data) {
            String date = formatShowDate(news.getFootprintDate());
            if (!showDates.contains(date) && !TextUtils.isEmpty(date)) {
                showDates.add(date);
            }
            news.setShowDate(date);
            newslist.add(news);
        }
        return newslist;
    }

}
