package scoredata;

import com.lorleno.sports.baselib.data.match.MatchScheduleListItemBean;
import com.lorleno.sports.baselib.entity.MatchExtendsEntity;

/** Puts a match's stored extension entity into its list row. */
public class MatchExtendsHelper {

    /** MatchExtendsEntity holds only its row id so far, so there is no value to copy into match. */
    public static void merge(MatchExtendsEntity entity, MatchScheduleListItemBean match) {
    }
}
