/*
 * Loads a paged list of audit entries through ReportApi, filtered by a keyword, and turns raw
 * creation timestamps into display labels. loadData is the hook the LoadMoreVM base calls. It
 * passes the current keyword together with the base class's paging parameters and callback. The
 * caller runs fillShowDates on each batch of InfoNews it receives. For every item it calls
 * formatShowDate, which uses isToday and getWeekDay to choose either a today suffix or a Chinese
 * weekday name.
 */
package com.lorleno.sports.qmty1.ui.personal.vm.info;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.InfoNews;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.news.api.ReportApi;

public class InfoAuditVM extends LoadMoreVM<InfoNews> {

    private ReportApi repo = new ReportApi();
    private int page = 1;
    /**
     * Null until setKeyword runs. Each loadData call sends whatever value is set at that moment,
     * so set it before the load it should filter.
     */
    private String keyword;

    public InfoAuditVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void loadData() {
        repo.getAuditList(keyword, buildParams(), createCallback());
    }

    /**
     * Null or empty input gives an empty label, and input of ten characters or fewer comes back
     * unchanged. Longer input is read as a timestamp that starts with the day, and the first ten
     * characters are taken as that day.
     */
    private String formatShowDate(String dateStr) {
        if(TextUtils.isEmpty(dateStr)) {
            return "";
        } else if (dateStr.length() <= 10) {
            return dateStr;
        }

        // Keeps the day part, for example the yyyy-MM-dd prefix of a yyyy-MM-dd HH:mm:ss value.
        String datetime = dateStr.substring(0, 10).trim();
        if (isToday(datetime)) {
            return datetime + " / 今天";
        } else {
            String weekDay = "";
            try {
                // Parses the whole string rather than datetime. If its start does not match
                // yyyy-MM-dd, the exception is caught below and weekDay stays empty, so the label
                // ends in " / ".
                int week = getWeekDay(dateStr);
                switch (week) {
                    case 1:
                        weekDay = "星期一";
                        break;
                    case 2:
                        weekDay = "星期二";
                        break;
                    case 3:
                        weekDay = "星期三";
                        break;
                    case 4:
                        weekDay = "星期四";
                        break;
                    case 5:
                        weekDay = "星期五";
                        break;
                    case 6:
                        weekDay = "星期六";
                        break;
                    case 7:
                        weekDay = "星期日";
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return datetime + " / " + weekDay;
        }
    }

    /**
     * Compares against today's date formatted in the device's default time zone.
     */
    private boolean isToday(String datetime) {
        Date date = new Date();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(date);
        return datetime.equals(today);
    }

    /**
     * Converts Calendar's Sunday-first numbering (Sunday 1 to Saturday 7) into Monday-first
     * numbering. A Wednesday has DAY_OF_WEEK 4 and returns 3, and Sunday's 1 becomes 7. Throws if
     * the start of the string is not a yyyy-MM-dd date.
     */
    public int getWeekDay(String sDate) throws Exception {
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
     * Sets each item's show date in place from its creation date. Returns a new list that holds
     * the same objects in the same order.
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

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
