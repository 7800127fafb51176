/*
 * Edits the user's personal description, with a live character counter capped at 100. The current
 * text arrives as a UserInfo extra. On save the text is cleaned, checked and compared with the
 * loaded value, and only a changed, non-empty value is sent to the server. A successful save
 * updates the cached UserInfo, posts an UpdateUserInfo event on the "KEY_UpdateUserInfo" bus and
 * closes the screen. setupData, the listeners and the text watcher all use the views assigned in
 * bindViews.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.UpdateUserInfo;
import com.lorleno.sports.user.data.UserHttpApi;

import app.common.HapticFeedback;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class AboutAppActivity extends SystemBarActivity {

    static Pattern CHINESE_PATTERN = Pattern.compile("[\\u4e00-\\u9fa5]");
    private Button saveButton;
    private EditText descInput;
    private TextView countText;
    private TextView errorText;
    private CommonTitleBar titleBar;

    /**
     * originalDesc holds the loaded value and is used to spot an unchanged save; inputDesc holds
     * the cleaned text from the last save click.
     */
    private String originalDesc = "";
    private String inputDesc = "";

    /**
     * Counts characters in the field, and returns 0 when the view or its text is missing.
     */
    private long getInputLength() {
        return descInput != null && descInput.getText() != null ? descInput.getText().length() : 0;
    }

    private void updateCounter() {
        long length = getInputLength();
        // 100 - diff gives back the length. For example, 37 characters give diff 63, and the
        // counter shows "37/100".
        long diff = 100 - length;
        countText.setText(100 - diff + "/100");
    }

    /**
     * The UserInfo goes in as the "info" extra and is read back in setupData with
     * getSerializableExtra.
     */
    public static void start(Activity context, UserInfo info) {
        Intent intent = new Intent(context, AboutAppActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return this.titleBar;
    }

    /**
     * 绑定监听器
     */
    @Override
    protected void bindListeners() {
        this.saveButton.setOnClickListener(this);
        this.titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View view, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    AboutAppActivity.this.finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_about_app;
    }

    /**
     * 绑定View
     */
    @Override
    protected void bindViews() {
        this.saveButton = (Button) findViewById(IdRes2.save_button);
        this.descInput = (EditText) findViewById(IdRes2.desc_input);
        this.countText = (TextView) findViewById(IdRes2.count_text);
        this.errorText = (TextView) findViewById(IdRes2.error_text);
        this.titleBar = (CommonTitleBar) findViewById(IdRes2.title_bar);

        this.descInput.addTextChangedListener(this.textWatcher);
    }

    private UserHttpApi userApi = new UserHttpApi();

    public void saveDesc(String desc) {
        showLoading("保存中…");
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("personalDesc", desc);
        this.userApi.updateUserData(dataMap, new HttpCallback<String>(this) {

            @Override
            public void onSuccess(String data) {
                // If the activity is finishing, the reply is ignored, so no loading or error state
                // is touched on a closing screen.
                if (AboutAppActivity.this.isFinishing()) {
                    return;
                }
                AboutAppActivity.this.hideLoading();
                AboutAppActivity.this.onSaveSuccess();
            }

            @Override
            public void onFailed(int code, String message) {
                if (AboutAppActivity.this.isFinishing()) {
                    return;
                }
                AboutAppActivity.this.hideLoading();
                AboutAppActivity.this.showError(message);
            }
        });
    }

    public void showError(String message) {
        // A non-empty error text is shown with a leading "*"; the watcher clears it on every edit.
        this.errorText.setText("*" + message);
    }

    public void onSaveSuccess() {
        showToast(getString(StringRes.save_success));
        this.originalDesc = this.inputDesc;
        UserInfo info = UserManager.getUserInfo();
        if (info != null) {
            info.setPersonalDesc(this.originalDesc);
            UserManager.saveUserInfo(info);
        }
        // Type 7 with only the last field filled carries the new description; listeners for this
        // key are registered elsewhere.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(7, "", "", "", "", this.inputDesc));
        finish();
    }

    /**
     * 初始化
     */
    @Override
    protected void setupData() {
        // The description may be null or empty. In that case the field stays blank, and
        // originalDesc may become null until onViewClick turns it into "".
        UserInfo info = (UserInfo) getIntent().getSerializableExtra("info");
        if (info != null) {
            String desc = info.getPersonalDesc();
            if (!TextUtils.isEmpty(desc)) {
                this.descInput.setText(desc);
                // Moves the cursor to the end of the loaded text.
                this.descInput.setSelection(this.descInput.getText().length());
            }
            this.originalDesc = desc;
        }
        this.countText.setText(getInputLength() + "/100");
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == IdRes2.save_button) {
            HapticFeedback.INSTANCE.vibrate();
            this.inputDesc = descInput.getText().toString();
            // The checks below run on the cleaned text, so the 100-character limit applies after
            // cleaning.
            this.inputDesc = StringUtils.cleanText(this.inputDesc);
            String errorMsg = null;
            // Text that is only whitespace counts as empty.
            if (this.inputDesc.trim().length() == 0) {
                errorMsg = "简介不能为空";
            } else if (this.inputDesc.length() > 100) {
                errorMsg = "简介不能超过100字";
            } else {
                // Normalising null to "" lets the equals check below run without a null receiver.
                if (TextUtils.isEmpty(this.originalDesc)) {
                    this.originalDesc = "";
                }
                // Example: loaded "abc" and saved "abc" shows the "please modify" error, while any
                // difference starts the request and skips showError.
                if (!this.originalDesc.equals(this.inputDesc)) {
                    saveDesc(this.inputDesc);
                    return;
                }
                errorMsg = "请修改个人简介，再保存";
            }
            showError(errorMsg);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        private int selStart;
        private int selEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            AboutAppActivity.this.errorText.setText("");
            // The button is disabled and drawn at half opacity while the field is empty.
            AboutAppActivity.this.saveButton.setEnabled(!TextUtils.isEmpty(editable));
            AboutAppActivity.this.saveButton.setAlpha(TextUtils.isEmpty(editable) ? 0.5f : 1);
            selStart = AboutAppActivity.this.descInput.getSelectionStart();
            selEnd = AboutAppActivity.this.descInput.getSelectionEnd();

            // The watcher is detached so that the deletions below do not call afterTextChanged
            // again inside itself.
            AboutAppActivity.this.descInput.removeTextChangedListener(AboutAppActivity.this.textWatcher);
            //防止粘贴的文字超出，在这里进行截取
            while (editable.length() > 100) {
                // Each pass removes the character before the cursor. Example: pasting to 103
                // characters with the cursor at 103 deletes at 102, then 101, then 100, leaving
                // 100 characters.
                editable.delete(selStart - 1, selEnd);
                selStart--;
                selEnd--;
            }

            AboutAppActivity.this.descInput.addTextChangedListener(AboutAppActivity.this.textWatcher);

            // The counter is refreshed after trimming, so it never reports more than the kept
            // text.
            updateCounter();
        }
    };
}
