package com.lorleno.sports.baselib.data.match;

import java.io.Serializable;
import java.util.List;

/** Gson bean; holds only the members its callers use. */
public class LeagueListItem implements Serializable {
    public boolean isOpen;
    public List<Object> itemList;
    private String allLeagueName;
    private String leagueLogo;

    public String getAllLeagueName() {
        return allLeagueName;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }
}
