package matchlist;

import androidx.arch.core.util.Function;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.qmty.data.MatchScheduleScoreBean;
import com.lorleno.sports.qmty.ui.c.bean.MatchListExtendsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListOdsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListPeriodAndStatsResponse;
import com.lorleno.sports.qmty.ui.c.bean.MatchListStaticInfoResponse;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Merges the extra answers of a score list (extra info, odds, periods and stats, static info) into
 * its match rows: each answer item's values are written, by field name, onto the match of the
 * same id. Names the match has no field for are skipped.
 */
public class MatchListMerger {
    private static final Gson GSON = new Gson();

    public static void mergeExtends(List<MultiItemEntity> list, MatchListExtendsResponse data) {
        merge(list, data == null ? null : data.dataList, item -> item.matchId, item -> item.data);
    }

    public static void mergeOds(List<MultiItemEntity> list, MatchListOdsResponse data) {
        merge(list, data == null ? null : data.dataList, item -> item.matchId, item -> item.data);
    }

    public static void mergePeriodAndStats(List<MultiItemEntity> list, MatchListPeriodAndStatsResponse data) {
        merge(list, data == null ? null : data.dataList, item -> item.matchId, item -> item.data);
    }

    public static void mergeStaticInfo(List<MultiItemEntity> list, MatchListStaticInfoResponse data) {
        merge(list, data == null ? null : data.dataList, item -> item.matchId, item -> item.data);
    }

    private static <T> void merge(List<MultiItemEntity> list, List<T> items, Function<T, Integer> matchId,
                                  Function<T, Map<String, Object>> fields) {
        if (items == null) {
            return;
        }
        Map<Integer, Map<String, Object>> values = new HashMap<>();
        for (T item : items) {
            values.put(matchId.apply(item), fields.apply(item));
        }
        merge(list, values);
    }

    private static void merge(List<MultiItemEntity> list, Map<Integer, Map<String, Object>> values) {
        if (list == null || values.isEmpty()) {
            return;
        }
        for (MultiItemEntity row : list) {
            if (row instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) row).match != null) {
                MatchScheduleListItemBean match = ((MatchScheduleScoreBean) row).match;
                Map<String, Object> fields = values.get(match.matchId);
                if (fields != null) {
                    for (Map.Entry<String, Object> entry : fields.entrySet()) {
                        set(match, entry.getKey(), entry.getValue());
                    }
                }
            }
        }
    }

    private static void set(MatchScheduleListItemBean match, String name, Object value) {
        for (Class<?> type = match.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                if (Modifier.isStatic(field.getModifiers())) {
                    return;
                }
                field.setAccessible(true);
                field.set(match, GSON.fromJson(GSON.toJsonTree(value), field.getGenericType()));
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (ReflectiveOperationException | RuntimeException e) {
                return;
            }
        }
    }
}
