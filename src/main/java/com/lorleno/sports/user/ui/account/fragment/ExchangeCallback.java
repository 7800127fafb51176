/*
 * Takes the result of a channel-info request from the exchange tab. It either opens the returned
 * URL in a web page titled with the exchange title, or shows an error toast through the owning
 * fragment.
 */
package com.lorleno.sports.user.ui.account.fragment;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.web.WebActivity;

import app.res.StringRes;

import app.core.prefs.StringUtils;

import app.common.ChannelCallback;

class ExchangeCallback implements ChannelCallback {
    final WalletTabExchangeFragment fragment;

    @Override
    public void onError(@Nullable Integer errorCode, @Nullable String errorMsg) {
        fragment.showToast(TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringRes.wallet_channel_error) : errorMsg);
    }

    @Override
    public void onSuccess(@Nullable String url, @Nullable Integer type) {
        // The null check runs first because type != 1 unboxes the Integer. Any result other than a
        // non-empty url with type 1 goes to onError(null, null), which shows the default channel
        // error text.
        if (StringUtils.isEmpty(url) || type == null || type != 1) {
            onError(null, null);
        } else {
            WebActivity.launchWebActivity(fragment.getContext(), url, ResourceUtils.getString(StringRes.wallet_exchange_title), true, false, 1);
        }
    }

    ExchangeCallback(WalletTabExchangeFragment fragment) {
        this.fragment = fragment;
    }
}
