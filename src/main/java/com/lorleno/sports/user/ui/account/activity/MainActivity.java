/*
 * Lets a user set a new password, then refreshes the cached user and closes with RESULT_OK. A
 * confirm click validates the two fields and fetches a token. It then submits the new password
 * with that token and the mobile number of the passed user. Success, or a failure with code 200,
 * leads to refreshUserAndFinish. Every exit, including back and a tap on avatarView, posts a
 * type-6 user update; IntroActivity's observer takes that as the password being set.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.PasswordEditText;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.user.data.UpdateUserInfo;
import com.lorleno.sports.user.data.UserHttpApi;

import app.res.LayoutRes2;
import app.res.AppResourceIds;
import app.res.StringRes;
import app.res.IdRes2;

import callback.HttpCallback;

import app.core.prefs.PasswordValidator;

import toast.ToastUtils;

import helper.ConfigHelper;

public class MainActivity extends SystemBarActivity {
    private ImageView avatarView;
    private PasswordEditText newPasswordField;
    private PasswordEditText confirmPasswordField;
    private Button confirmButton;
    private UserInfo userInfo;
    private String areaNo;
    private UserHttpApi userHttpApi = new UserHttpApi();
    /**
     * Created with the activity, so it posts to the main thread; it runs the delayed close in
     * refreshUserAndFinish.
     */
    Handler handler = new Handler();

    /**
     * Opens this screen for a result with request code 1100, passing the user and area number that
     * initData reads back.
     */
    public static void start(Activity activity, UserInfo userInfo, String areaNo) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("info", userInfo);
        intent.putExtra("areaNo", areaNo);
        activity.startActivityForResult(intent, 1100);
    }

    @Override
    protected void initListeners() {
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                refreshUserAndFinish();
            }
        });
        confirmButton.setOnClickListener(MainActivity.this);
    }

    /**
     * Fetches the current user, applies the areaNo from the intent, caches the user and announces
     * login and avatar. The screen closes one second later with RESULT_OK. On failure it shows a
     * toast and closes at once, still with RESULT_OK.
     */
    public void refreshUserAndFinish() {
        userHttpApi.getUserInfo(new HttpCallback<UserInfo>(MainActivity.this) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                userInfo.setAreaNo(areaNo);
                UserManager.setUserInfo(userInfo);
                LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);
                LiveEventBus.get("KEY_UserUpdateAvatar").post(userInfo.getImg());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is hidden only while the screen is alive, but the result and
                        // finish happen either way.
                        if (!isFinishing()) {
                            hideLoading();
                        }
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 1 * 1000);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                ToastUtils.showText(errorMsg);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_set_password;
    }

    @Override
    protected void initData() {
        userInfo = (UserInfo) getIntent().getSerializableExtra("info");
        areaNo = getIntent().getStringExtra("areaNo");
    }

    @Override
    protected void initViews() {
        avatarView = findViewById(IdRes2.avatar_view);
        newPasswordField = findViewById(IdRes2.new_password_field);
        confirmPasswordField = findViewById(IdRes2.confirm_password_field);
        confirmButton = findViewById(IdRes2.confirm_button);
    }


    @Override
    protected void onViewClick(View view) {
        if (view.getId() == IdRes2.confirm_button) {
            String newPassword = newPasswordField.getText().toString();
            String confirmPassword = confirmPasswordField.getText().toString();
            if (validatePassword(newPassword, confirmPassword)) {
                fetchTokenAndSetPassword(newPassword);
            }
        }
    }

    private boolean validatePassword(String newPassword, String confirmPassword) {
        // Accepts a non-empty password of at least 6 characters that PasswordValidator also
        // allows. For example, a 5-character entry fails here before the confirmation is compared.
        if (!TextUtils.isEmpty(newPassword) && newPassword.length() >= 6 && PasswordValidator.isValid(newPassword)) {
            // Only a valid password reaches the match check, so each failure shows its own
            // message.
            if (newPassword.equals(confirmPassword)) {
                return true;
            }
            ConfigHelper.Companion.getInstance().show(getInflater(), getString(StringRes.password_mismatch), AppResourceIds.toast_icon);
            return false;
        }
        ConfigHelper.Companion.getInstance().show(getInflater(), getString(StringRes.password_invalid), AppResourceIds.toast_icon);
        return false;
    }

    private void fetchTokenAndSetPassword(String newPassword) {
        showLoading("提交中…");
        // The mobile number comes from the user passed at start; with a null user nothing is sent.
        if (userInfo != null) {
            userHttpApi.getSetPasswordTk(new HttpCallback<UserInfo>(this) {
                @Override
                public void onSuccess(UserInfo data) {
                    // Passes the token from this response to the submit, which finishes the
                    // loading.
                    submitPassword(userInfo.getMobile(), newPassword, data.getTk());
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    if (!isFinishing()) {
                        hideLoading();
                    }
                    String displayMsg = TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringRes.password_set_failed) : errorMsg;
                    showToast(displayMsg);
                }
            });
        }
    }

    private void submitPassword(String mobile, String newPassword, String tk) {
        userHttpApi.appSetPassword(mobile, newPassword, tk, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                if (!isFinishing()) {
                    hideLoading();
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                showToast(ResourceUtils.getString(StringRes.password_set_success));
                refreshUserAndFinish();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (!isFinishing()) {
                    hideLoading();
                }
                // The type-6 update is posted whether or not the submit worked.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                // A failure callback with code 200 is handled like success.
                if (errorCode == 200) {
                    showToast(ResourceUtils.getString(StringRes.password_set_success));
                    refreshUserAndFinish();
                } else {
                    String displayMsg = TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringRes.password_set_failed) : errorMsg;
                    showToast(displayMsg);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving by back also reports RESULT_OK and posts the type-6 update.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
