/*
 * Shows an about/contact page: the app name with its build time, the version, a customer QQ number
 * and a contract QQ number, and links to the user agreement and privacy policy. Both numbers are
 * fetched through UserHttpApi.getContractQq with different type codes. Only the customer number is
 * cached in MMKV, so it can be shown at once on the next visit. While the customer field still
 * shows its placeholder text, tapping it fetches the number again. Once it holds a number, tapping
 * or long-pressing copies it. Tapping the logo repeatedly turns on RxHttp debug mode.
 */
package com.lorleno.sports.user.ui.account.activity;

import app.network.WebPageUrls;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorleno.sports.baselib.data.ConfigData;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.web.WebActivity;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.UserHttpApi;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import callback.HttpCallback;

import app.core.prefs.MmkvUtils;

import java.util.List;

import rxhttp.RxHttp;

public class WCoPActivity extends SystemBarActivity {
    private ImageView logoView;
    private TextView appInfoText, versionText, feedbackText, customerQqText, contractQqText;
    private View contactView, hotlineView, copyQqButton, onlineServiceView;
    private CommonTitleBar titleBar;
    private UserHttpApi httpApi = new UserHttpApi();
    /**
     * This text doubles as a marker that no customer number has loaded yet. The click handlers
     * compare the field against it to decide between fetching and copying.
     */
    private String defaultQqText = "点击获取QQ号";
    private Handler handler = new Handler();
    /**
     * Counts taps on the logo for the debug switch. It lives only as long as this activity
     * instance.
     */
    private int clickCount = 0;

    @Override
    public int getLayoutId() {
        return LayoutRes2.r7m;
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WCoPActivity.class);
        context.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initView() {
        appInfoText = findViewById(IdRes2.bwy);
        versionText = findViewById(IdRes2.bw7);
        feedbackText = findViewById(IdRes2.bw5);
        customerQqText = findViewById(IdRes2.bws);
        contractQqText = findViewByIdSafe(IdRes2.bw4);
        titleBar = findViewById(IdRes2.mw);
        copyQqButton = findViewById(IdRes2.bwp);
        contactView = findViewById(IdRes2.bw6);
        logoView = findViewById(IdRes2.bwd);
        hotlineView = findViewById(IdRes2.bwa);
        onlineServiceView = findViewById(IdRes2.bwl);
    }

    @Override
    protected void setupData() {
        String commonContractQq = MmkvUtils.getString("CUSTOMER_CONTRACT_QQ");
        // A number cached from an earlier visit is shown immediately. The loadCustomerQq call at
        // the end of setupData may then replace it.
        customerQqText.setText(!TextUtils.isEmpty(commonContractQq) ? commonContractQq : defaultQqText);
        StringBuilder builder = new StringBuilder(getString(StringRes.app_name));
        // The build time string, read from the manifest meta-data with underscores removed, is
        // appended straight after the app name.
        builder.append(ResourceUtils.formatBuildTime(false, getCurrentTime()));
        appInfoText.setText(builder.toString());
        versionText.setText("V " + ResourceUtils.getVersionName());
        customerQqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field or the placeholder means there is nothing to copy yet, so a tap
                // retries the fetch instead.
                if (TextUtils.isEmpty(customerQqText.getText()) || defaultQqText.equals(customerQqText.getText())) {
                    loadCustomerQq();
                } else {
                    ClipboardManager cmb = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cmb.setText(customerQqText.getText().toString().trim());
                    showToast("已经复制");
                }
            }
        });
        customerQqText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long-press handler does the same thing as a tap and returns true to consume
                // the event.
                if (TextUtils.isEmpty(customerQqText.getText()) || defaultQqText.equals(customerQqText.getText())) {
                    loadCustomerQq();
                } else {
                    ClipboardManager cmb = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cmb.setText(customerQqText.getText().toString().trim());
                    showToast("已经复制");
                }
                return true;
            }
        });
        // Both numbers are requested on every entry to the screen, even when a cached customer
        // number is already showing.
        loadCustomerQq();
        loadContractQq();
    }

    private String getCurrentTime() {
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String curr_time = applicationInfo.metaData.getString("CURRENT_TIME");
            // An empty or null CURRENT_TIME value is returned unchanged. If the app has no
            // meta-data bundle at all, the dereference throws and is caught, and an empty string
            // is returned.
            return !TextUtils.isEmpty(curr_time) ? curr_time.replace("_", "") : curr_time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void initListener() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int type, String data) {
                if (type == CommonTitleBar.ACTION_LEFT_BUTTON) finish();
            }
        });
        copyQqButton.setOnClickListener(v -> onCopyClick(v));
        ((TextView) findViewById(IdRes2.bwo)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) findViewById(IdRes2.bwo)).getPaint().setAntiAlias(true);
        ((TextView) findViewById(IdRes2.bwr)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) findViewById(IdRes2.bwr)).getPaint().setAntiAlias(true);
        findViewById(IdRes2.bwo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startWebActivity(context, WebPageUrls.getUserAgreementUrl(), "示例应用用户协议", true, 0);
            }
        });
        findViewById(IdRes2.bwr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startWebActivity(context, WebPageUrls.getPrivacyPolicyUrl(), "示例应用隐私政策", true, 0);
            }
        });
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs before the increment. Taps one to three see counts 0, 1 and 2 and
                // do nothing. The fourth tap sees 3 and turns debug on, and every later tap turns
                // it on again.
                if (clickCount > 2) RxHttp.setDebug(true);
                clickCount++;
            }
        });
        versionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        feedbackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private static void onCopyClick(View v) {
    }

    private void loadCustomerQq() {
        // Type code 3 selects the customer QQ entry. Only the first element's value is used, and
        // empty values are ignored.
        httpApi.getContractQq(3, new HttpCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> data) {
                if (data != null && data.size() != 0 && data.get(0) != null) {
                    if (!TextUtils.isEmpty(data.get(0).value)) {
                        MmkvUtils.putString("CUSTOMER_CONTRACT_QQ", data.get(0).value);
                        // The value is cached before this check, so a reply that arrives after the
                        // user leaves still updates the cache for the next visit.
                        if (isFinishing()) return;
                        customerQqText.setText(MmkvUtils.getString("CUSTOMER_CONTRACT_QQ"));
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    private void loadContractQq() {
        // Type code 17 selects the contract QQ entry. That value is shown directly and is not
        // cached.
        httpApi.getContractQq(17, new HttpCallback<List<ConfigData>>(this) {
            @Override
            public void onSuccess(List<ConfigData> data) {
                if (data != null && data.size() != 0 && data.get(0) != null) {
                    if (!TextUtils.isEmpty(data.get(0).value)) {
                        contractQqText.setText(data.get(0).value);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    @Override
    protected void onViewClick(View view) {

    }
}
