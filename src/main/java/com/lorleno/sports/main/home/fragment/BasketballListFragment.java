/*
 * Reuses the match list, sending sport type 2 with the request.
 */
package com.lorleno.sports.main.home.fragment;

public class BasketballListFragment extends FootballListFragment {

    @Override
    public int getSportType() {
        return 2;
    }
}
