/*
 * Abstract base for these home-tab fragments. It supplies a custom footer, finds the placeholder
 * view in initViews, and sends that placeholder's error-retry click to the overridable onRetry.
 * Request subscriptions go into one composite, which is cleared when the view is destroyed.
 * Subclasses register their calls through addSubscription so the calls end with the view.
 */
package com.lorleno.sports.main.home.fragment;

import android.view.View;

import dialog.DialogHelper;

import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.smartrefresh.CustomClassicsFooter;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import uc.IdRes2;

public abstract class BaseLiveFragment extends BaseRefreshFragment {

    protected PlaceholderView placeholderView;
    /**
     * clear disposes the held subscriptions but leaves the composite reusable, so requests can
     * still be added after the view is recreated.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected RefreshFooter createFooter() {
        return new CustomClassicsFooter(getActivity());
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
    }

    @Override
    protected void bindListeners() {
        setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRetry();
            }
        });
    }

    @Override
    protected void onContentViewCreated(View view) {
    }

    public void openMatchDetail(long matchId, int sportId) {
        // The long id is narrowed to int for the dialog helper.
        DialogHelper.openMatchDetail(getContext(), (int) matchId, sportId);
    }

    public void onRetry() {
    }

    public void addSubscription(Disposable subscription) {
        disposables.add(subscription);
    }

    public void clearSubscriptions() {
        disposables.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearSubscriptions();
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        // placeholderView must already be set by initViews; otherwise this throws
        // NullPointerException.
        placeholderView.setPageErrorRetryListener(listener);
    }
}
