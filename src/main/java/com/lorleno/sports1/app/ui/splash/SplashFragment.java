/*
 * Fragment that only inflates its layout; its data and view hooks are empty, so it adds no
 * behavior.
 */
package com.lorleno.sports1.app.ui.splash;

import com.lorleno.sports.R;
import com.lorleno.sports.common.base.BaseFragment;

public class SplashFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.rq;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

    }
}
