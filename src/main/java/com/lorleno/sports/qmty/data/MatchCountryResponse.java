package com.lorleno.sports.qmty.data;

import java.util.List;

/** The leagues of the country filter, grouped by the first letter of the country. */
public class MatchCountryResponse {
    private List<MatchFilterDataTitleListBean> countryLetter;

    public List<MatchFilterDataTitleListBean> getCountryLetter() {
        return countryLetter;
    }
}
