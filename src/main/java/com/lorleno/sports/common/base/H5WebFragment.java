package com.lorleno.sports.common.base;

import android.os.Bundle;

import com.lorleno.sports.baselib.web.WebNavFragment2;

/**
 * A web page shown as a tab (information tabs with lableType 1): the app's web page fragment with
 * the given URL and no header.
 */
public class H5WebFragment extends WebNavFragment2 {

    public static H5WebFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("KEY_WEB_URL", url);
        args.putBoolean("KEY_WEB_SHOW_BACK", false);
        H5WebFragment fragment = new H5WebFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
