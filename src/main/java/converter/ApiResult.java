package converter;

import com.lorleno.sports.baselib.api.data.TeamDataTracking;

import java.util.ArrayList;

/** Turns the football trend board answer into the rows of its list and banner. */
public class ApiResult {
    public static final ApiResult INSTANCE = new ApiResult();

    /** The trends in order, without empty entries; an empty list for no answer. */
    public ArrayList<TeamDataTracking.TeamDataTrackingV3> toTrackingList(TeamDataTracking tracking) {
        ArrayList<TeamDataTracking.TeamDataTrackingV3> result = new ArrayList<>();
        if (tracking != null && tracking.list != null) {
            for (TeamDataTracking.TeamDataTrackingV3 item : tracking.list) {
                if (item != null) result.add(item);
            }
        }
        return result;
    }
}
