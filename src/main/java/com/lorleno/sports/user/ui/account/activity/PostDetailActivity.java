/*
 * Shows a page for the signed-in user: it sends that user's uid to the server and, when the reply
 * carries code 200, shows one content view and hides another; otherwise the placeholder shows an
 * empty state with a message. The same load also fetches a contact value, caches it under
 * LIVE_CONTRACT_QQ and writes the cached value into contractText. loadData fills contractText from
 * that cache when the page opens. A footer TextView holds two tappable labels that each open a web
 * page. placeholderView and contractText are assigned in bindViews, and every later step that
 * touches them depends on that.
 */
package com.lorleno.sports.user.ui.account.activity;

import app.network.WebPageUrls;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.data.ConfigData;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.UserHttpApi;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import app.core.prefs.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import callback.HttpCallback;

public class PostDetailActivity extends SystemBarActivity {
    /**
     * One API instance serves both requests issued from loadAnchorDetail.
     */
    private UserHttpApi userApi = new UserHttpApi();
    private TextView contractText;
    /**
     * Filled in setupData with the current user's uid only; retries resend this same list.
     */
    List<String> uidList = new ArrayList<>();

    private TextView protocolText;

    @Override
    public int getLayoutId() {
        return LayoutRes2.rs5;
    }
    private SpannableStringBuilder buildAgreementText(String userAgreement, String privacyPolicy) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // 直播协议
        SpannableString text1 = new SpannableString("直播协议");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when the separator is appended
        // right after it, so only the label itself reacts to taps.
        text1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebActivity.startWebActivity(PostDetailActivity.this,
                        WebPageUrls.getLiveBroadcastProtocolUrl(), ResourceUtils.getString(StringRes.rg9), true,1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link styling, which is the link color plus an
                // underline; setting the color afterwards replaces only the color and keeps the
                // underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6969f1"));
            }
        }, 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second label comes from a string resource, so its span length follows whatever text
        // that resource holds.
        SpannableString text2 = new SpannableString(ResourceUtils.getString(StringRes.rg1));
        text2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebActivity.startWebActivity(PostDetailActivity.this,
                        WebPageUrls.getUserAgreementUrl(), ResourceUtils.getString(StringRes.rg2) , true,1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6969f1"));
            }
        }, 0, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Offsets in the result: the 4-character first label occupies 0 to 4, the 5-character
        // separator 4 to 9, and the second label starts at 9.
        builder.append(text1);
        builder.append("  |  ");
        builder.append(text2);

        return builder;
    }
    @Override
    protected void setupData() {
        // Precondition: UserManager must return user info here, since getUid is called on the
        // result directly.
        UserInfo data = UserManager.getUserInfo();
        String memberId = String.valueOf(data.getUid());
        // The uid becomes its decimal string, so 12345 is sent as "12345".
        uidList.add(memberId);
        loadAnchorDetail(uidList);
    }

    PlaceholderView placeholderView;

    /**
     * Retry from the placeholder's error state reissues both requests with the list built in
     * setupData.
     */
    private void onRetryClick(View view) {
        loadAnchorDetail(uidList);
    }



    /**
     * Two requests are issued back to back and complete independently; only the first one drives
     * the placeholder, and the second only updates the cache and contractText.
     */
    public void loadAnchorDetail(List<String> uidList) {
        // The loading state stays until one of the first request's callbacks replaces it.
        placeholderView.showLoading();
        userApi.getAnchorDetaiLlist(uidList, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                try {
                    String tempMsg;
                    if (!TextUtils.isEmpty(data)) {
                        // Any JSON parse failure lands in the catch below and shows the generic
                        // resource message.
                        JSONObject jsonObject = new JSONObject(data);
                        // optInt yields 0 when "code" is missing, so a body without it takes the
                        // error path.
                        if (200 == jsonObject.optInt("code")) {
                            tempMsg = jsonObject.optString("data");
                            // both branches currently show the same views
                            if (!TextUtils.isEmpty(tempMsg) && tempMsg.length() > 2) {
                                findViewById(IdRes2.b8j).setVisibility(View.VISIBLE);
                                findViewById(IdRes2.b8k).setVisibility(View.GONE);
                            } else {
                                findViewById(IdRes2.b8j).setVisibility(View.VISIBLE);
                                findViewById(IdRes2.b8k).setVisibility(View.GONE);
                            }
                            // Hiding the placeholder on success exposes the content views set just
                            // above; the return skips the message handling below.
                            placeholderView.setVisibility(View.GONE);
                            return;
                        }
                        // optString returns an empty string when "msg" is absent, so showEmpty may
                        // receive "".
                        tempMsg = jsonObject.optString("msg");
                        placeholderView.showEmpty(tempMsg);
                    } else {
                        tempMsg = ResourceUtils.getString(StringRes.rzx);
                        placeholderView.showEmpty(tempMsg);
                    }
                } catch (Exception e) {
                    String  tempMsg = ResourceUtils.getString(StringRes.rzx);
                    placeholderView.showEmpty(tempMsg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A blank failure message falls back to the same resource string used for empty or
                // unparsable bodies.
                if (TextUtils.isEmpty(msg)) msg = ResourceUtils.getString(StringRes.rzx);
                placeholderView.showEmpty(msg);
            }
        });
        userApi.getContractQq(1, new HttpCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> data) {
                // A null or empty list leaves both the cache and contractText untouched.
                if (data == null || data.size() == 0)
                    return;
                ConfigData qConfig = data.get(0);
                if (null != qConfig) {
                    String value = qConfig.value;
                    if (!TextUtils.isEmpty(value)) {
                        // A blank value is not cached, so the previously cached value is kept.
                        MmkvUtils.putString("LIVE_CONTRACT_QQ", value);
                    }
                }
                // The cache write above still happens when the activity is finishing; only the
                // view update is skipped.
                if (isFinishing()) {
                    return;
                }
                // The text is read back from the cache rather than taken from value, so a blank
                // server value leaves the earlier cached text on screen.
                String qq = MmkvUtils.getString("LIVE_CONTRACT_QQ");
                contractText.setText(qq);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        // loadData only wires retry and shows the cached contact; the network load starts from
        // setupData.
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        String qq = MmkvUtils.getString("LIVE_CONTRACT_QQ");
        contractText.setText(qq);
    }



    @Override
    protected void onEmptyClick(View view) {

    }

    @Override
    protected void bindViews() {
        CommonTitleBar commonTitleBar = findViewById(IdRes2.mw);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String extra) {
                if (CommonTitleBar.ACTION_LEFT_BUTTON == action) {
                    finish();
                }
            }
        });

        contractText = findViewByIdTyped(IdRes2.b8h);
        // setupData, loadData and getPlaceholderView all use placeholderView and contractText,
        // which are only assigned here.
        placeholderView = findViewById(IdRes2.mf);
        protocolText = findViewById(IdRes2.b8d);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the labels are drawn as
        // links but taps do nothing.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight color hides the background that would appear while a label is
        // pressed.
        protocolText.setHighlightColor(getResources().getColor(android.R.color.transparent));

        protocolText.setText(buildAgreementText("",""));
    }
}
