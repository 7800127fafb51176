package helper;

import android.app.Activity;
import android.app.DatePickerDialog;

import com.lorleno.sports.baselib.data.match.MatchFilterConfig;
import com.lorleno.sports.baselib.utils.DateUtils3;
import com.lorleno.sports.baselib.utils.Utils;
import com.lorleno.sports.common.widget.FilterHeaderView;
import com.lorleno.sports.qmty.ui.c.ui.BaseScoreListFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import qe.LoadType;

/**
 * The date strip and date picker of the schedule and result lists. A list's index: 2 schedule
 * (today and the days after), 3 results (the days before and today), any other (the followed
 * matches) the days around today.
 */
public class DateFilterHelper {
    /** How many days a strip shows. */
    public static final int dayCount = 7;

    public static List<FilterHeaderView.FilterItem> buildDateItems(int index, int count) {
        int first = index == 2 ? 0 : index == 3 ? 1 - count : -(count / 2);
        List<FilterHeaderView.FilterItem> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, first + i);
            days.add(new FilterHeaderView.FilterItem(day.getTime(), first + i == 0));
        }
        return days;
    }

    /** Picks a day from today on (future) or up to today; its day key goes to callback. */
    public static void showDatePicker(Activity activity, boolean future, Utils.Callback<String> callback) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            callback.onCall(DateUtils3.formatDate(picked.getTime()));
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (future) {
            dialog.getDatePicker().setMinDate(today.getTimeInMillis());
        } else {
            dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        }
        dialog.show();
    }

    /** After a day is picked: the strip selects it, and the list loads it when it changed. */
    public static void onDatePicked(int index, BaseScoreListFragment fragment, String date, String oldDate) {
        FilterHeaderView header = fragment.createFilterHeader();
        if (header != null) {
            header.setDates(buildDateItems(index, dayCount), date);
        }
        if (!Objects.equals(date, oldDate)) {
            fragment.refreshData(LoadType.FILTER_LOADING);
        }
    }

    /** The cached rows fit a list when the filter in force is the list's own (or neither has one). */
    public static boolean isFilterEnabled(MatchFilterConfig current, MatchFilterConfig own) {
        if (current == null || own == null) {
            return current == own;
        }
        return current.isAll == own.isAll && Objects.equals(current.getId(), own.getId())
                && Objects.equals(current.leagueIdList, own.leagueIdList);
    }
}
