/*
 * Pages through a user's collected posts and provides date helpers for display. loadData sends the
 * parsed user id (0 when no params are set) and the page params. formatDateWithWeek cuts a
 * date-time string to its date, then labels it as today or with a localized weekday name obtained
 * from getWeekday.
 */
package com.lorleno.sports.qmty1.ui.personal.vm.community;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.data.ZoneParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import res.StringRes;

import app.news.api.ReportApi;

/**
 * 帖子收藏列表 Presenter
 */
public class PostPersonalCollectionPresenter extends LoadMoreVM<CommunityPost> {

    private ReportApi reportApi;
    private ZoneParams zoneParams;

    public PostPersonalCollectionPresenter(@NonNull Application application) {
        super(application);
        reportApi = new ReportApi();
    }

    /**
     * 星期几，周一为 1，周日为 7
     */
    public static int getWeekday(String paramString)
            throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        // parse reads a yyyy-MM-dd prefix and ignores any trailing time text, throwing
        // ParseException if no date can be read.
        cal.setTime(sdf.parse(paramString));
        // Calendar numbers Sunday as 1 through Saturday as 7, so Sunday is mapped to 7 and the
        // rest shift down by one, e.g. Monday 2 becomes 1 and Saturday 7 becomes 6.
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            return 7;
        }
        return (cal.get(Calendar.DAY_OF_WEEK) - 1);
    }

    public static String formatDateWithWeek(String dateTime) {
        try {
            if (TextUtils.isEmpty(dateTime)) {
                return "";
            }
            // Strings of ten characters or fewer, such as a bare date, are returned unchanged with
            // no weekday label.
            if (dateTime.length() <= 10) {
                return dateTime;
            }
            String dateStr = dateTime.substring(0, 10).trim();
            if (isToday(dateStr)) {
                return dateStr + ResourceUtils.getString(StringRes.today_suffix);
            }
            String week = "";
            try {
                // The full string is parsed here, not dateStr, and only its leading date matters.
                // If parsing fails, week stays empty and the result ends with " / ".
                switch (getWeekday(dateTime)) {
                    case 1:
                        week = ResourceUtils.getString(StringRes.monday);
                        break;
                    case 2:
                        week = ResourceUtils.getString(StringRes.tuesday);
                        break;
                    case 3:
                        week = ResourceUtils.getString(StringRes.wednesday);
                        break;
                    case 4:
                        week = ResourceUtils.getString(StringRes.thursday);
                        break;
                    case 5:
                        week = ResourceUtils.getString(StringRes.friday);
                        break;
                    case 6:
                        week = ResourceUtils.getString(StringRes.saturday);
                        break;
                    case 7:
                        week = ResourceUtils.getString(StringRes.sunday);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dateStr + " / " + week;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception escapes the steps above.
        return "";
    }

    private int parseUserId() {
        return zoneParams == null ? 0 : NumberUtils.toInt(zoneParams.getUserId());
    }

    private static boolean isToday(String dateStr) {
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(now);
        // Compares against the device's current date in the default time zone.
        return dateStr.equals(today);
    }

    @Override
    protected void loadData() {
        addDisposable(reportApi.getCollectedPosts(parseUserId(), buildParams(), createCallback()));
    }

    public void setParams(ZoneParams params) {
        this.zoneParams = params;
    }

}
