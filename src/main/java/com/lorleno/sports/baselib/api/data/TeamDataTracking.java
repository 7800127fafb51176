package com.lorleno.sports.baselib.api.data;

import java.io.Serializable;
import java.util.List;

/** The football trend board: one line of text per trend the server found in the matches asked for. */
public class TeamDataTracking implements Serializable {
    public List<TeamDataTrackingV3> list;

    /** One trend, as its descriptive text. */
    public static class TeamDataTrackingV3 implements Serializable {
        public String typeDes;

        public String getTypeDes() {
            return typeDes;
        }
    }
}
