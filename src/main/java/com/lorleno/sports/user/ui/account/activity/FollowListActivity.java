/*
 * Edits the user's nickname. On start it shows the current nickname from the launch intent and
 * silently asks the server whether the nickname may be changed. If the answer is that no change is
 * allowed and a prompt is given, the input, hint and save button are hidden and the prompt is
 * shown. Saving validates the text locally, then updates directly when nicknameLocked is set;
 * otherwise it repeats the status check with evenUpdate true, which calls updateNickname unless
 * the lock prompt comes back. A successful update stores the name in UserManager, posts event type
 * 1 on KEY_UpdateUserInfo and closes the screen.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.CommonEditText;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.common.widget.SuperTextView;
import com.lorleno.sports.user.data.UpdateUserInfo;
import com.lorleno.sports.user.data.UserHttpApi;
import com.lorleno.sports.user.data.UserNameAlterData;

import app.res.AppColors;
import app.res.AppIds;
import app.res.AppLayouts;
import app.res.AppStrings;

import callback.HttpCallback;

import app.core.prefs.PasswordValidator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import app.common.HapticFeedback;

import span.SpanUtils;

public class FollowListActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private TextView tipText;
    private CommonEditText nicknameInput;
    private View hintLayout;
    private SuperTextView nicknameItem;
    private Button saveButton;

    private UserHttpApi userApi = new UserHttpApi();
    /**
     * newNickname is captured on each save tap and used by both updateNickname and
     * onNicknameUpdated. currentNickname is compared against it to reject saves that change
     * nothing.
     */
    private String newNickname = "", currentNickname = "";
    /**
     * Set true only when the status check returns a change prompt, and reset by any failed check.
     */
    private boolean nicknameLocked = false;
    /**
     * Suppresses the failure tip for the silent check started in readIntentExtras. The first
     * response of either kind clears it.
     */
    private boolean firstCheck = true;

    private TextWatcher nicknameWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit clears the previous tip and enables save only for non-empty text, dimming
            // the button to half alpha otherwise.
            tipText.setText("");
            saveButton.setEnabled(!TextUtils.isEmpty(s));
            saveButton.setAlpha(TextUtils.isEmpty(s) ? 0.5f : 1f);

            editStart = nicknameInput.getSelectionStart();
            editEnd = nicknameInput.getSelectionEnd();

            // 先去掉监听器，否则会出现栈溢出
            nicknameInput.removeTextChangedListener(this);
            // Each pass deletes from editStart-1 up to editEnd, one character just before the
            // cursor when nothing is selected, until PasswordValidator.getLength reports 24 or
            // less. With the cursor at the end, this trims the tail.
            while (PasswordValidator.getLength(s.toString()) > 24) { // 当输入字符个数超过限制的大小时，进行截断操作
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            nicknameInput.addTextChangedListener(this);
        }
    };

    /**
     * With evenUpdate false the method only reports status. With true it also submits newNickname
     * whenever no lock prompt arrives, including when the result is null or isUpdatedNickname is
     * true.
     */
    private void checkNicknameStatus(boolean evenUpdate) {
        userApi.getUserNameStatus(new HttpCallback<UserNameAlterData>(this) {
            @Override
            public void onSuccess(UserNameAlterData result) {
                firstCheck = false;
                if (result != null) {
                    // The lock applies only when isUpdatedNickname is false and a non-empty prompt
                    // is given. A false flag with an empty prompt proceeds like an allowed change.
                    if (!result.isUpdatedNickname()) {
                        if (!TextUtils.isEmpty(result.getUpdateNicknamePrompt())) {
                            saveButton.setVisibility(View.GONE);
                            hintLayout.setVisibility(View.GONE);
                            nicknameInput.setVisibility(View.GONE);
                            showTip(result.getUpdateNicknamePrompt());
                            nicknameLocked = true;
                        } else {
                            if (evenUpdate) {
                                updateNickname(newNickname);
                            }
                        }
                    } else {
                        if (evenUpdate) {
                            updateNickname(newNickname);
                        }
                    }
                } else if (evenUpdate) {
                    updateNickname(newNickname);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed check always unlocks. The network tip shows only when msg is empty and
                // this is not the first check. A non-empty msg is shown under the same condition.
                nicknameLocked = false;
                if (!isFinishing()) {
                    if (TextUtils.isEmpty(msg)) {
                        if (!firstCheck) {
                            String nicknameStatusNetError =
                                    ResourceUtils.getString(AppStrings.network_error);
                            showTip("*" + nicknameStatusNetError);
                        }
                    } else if (!firstCheck) {
                        showTip("*" + msg);
                    }
                }
                firstCheck = false;
            }
        });
    }

    /**
     * Colours the text in two parts when a split point is found. With a full-width colon,
     * everything up to and including the colon uses color_a5a5a5 and the rest uses color_6969f1.
     * Otherwise, for text over 10 characters, the last 10 are parsed as yyyy/MM/dd. If they parse,
     * the prefix and the date get those same two colours. If they do not, or the text has 10
     * characters or fewer, the whole text uses color_ff5d5d. Example: a 30-character message
     * splits into characters 0 to 19 and 20 to 29.
     */
    public void showTip(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (text.contains("：")) {
            int index = text.indexOf("：") + 1;
            builder.append(SpanUtils.colorText(text.substring(0, index),
                    ContextCompat.getColor(mContext, AppColors.color_a5a5a5)));
            builder.append(SpanUtils.colorText(text.substring(index),
                    ContextCompat.getColor(mContext, AppColors.color_6969f1)));
        } else {
            if (text.length() > 10) {
                String dateStr = text.substring(text.length() - 10);
                DateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                try {
                    // Non-lenient parsing rejects out-of-range fields such as month 13, so only a
                    // real calendar date switches to the two-colour form.
                    format.setLenient(false);
                    format.parse(dateStr);
                    builder.append(SpanUtils.colorText(text.substring(0, text.length() - 10),
                            ContextCompat.getColor(mContext, AppColors.color_a5a5a5)));
                    builder.append(SpanUtils.colorText(dateStr,
                            ContextCompat.getColor(mContext, AppColors.color_6969f1)));
                } catch (Exception e) {
                    builder.append(SpanUtils.colorText(text,
                            ContextCompat.getColor(mContext, AppColors.color_ff5d5d)));
                    e.printStackTrace();
                }
            } else {
                builder.append(SpanUtils.colorText(text,
                        ContextCompat.getColor(mContext, AppColors.color_ff5d5d)));
            }
        }

        tipText.setText(builder);
    }

    public static void launch(Activity act, UserInfo userInfo) {
        Intent it = new Intent(act, FollowListActivity.class);
        it.putExtra("info", userInfo);
        act.startActivity(it);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void setupListeners() {
        saveButton.setOnClickListener(this);

        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String titleMessage) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        nicknameInput.addTextChangedListener(nicknameWatcher);
    }

    @Override
    public int getLayoutId() {
        return AppLayouts.activity_edit_nickname;
    }

    /**
     * Sends only the nickName key. On success, while the activity is not finishing, it runs
     * onNicknameUpdated. On failure it shows the message, or the network error text when msg is
     * empty, as a tip prefixed with an asterisk.
     */
    public void updateNickname(String newNickname) {
        showLoading(ResourceUtils.getString(AppStrings.updating));

        Map<String, String> updateMap = new HashMap<>();

        updateMap.put("nickName", newNickname);

        userApi.updateUserData(updateMap, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    hideLoading();
                    onNicknameUpdated();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                msg = TextUtils.isEmpty(msg) ? ResourceUtils.getString(AppStrings.network_error)
                        : msg;
                if (!isFinishing()) {
                    hideLoading();
                    showTip("*" + msg);
                }
            }
        });
    }

    @Override
    protected void readIntentExtras() {
        // Errors while reading the nickname or setting the row text are printed and skipped, and
        // the silent status check below still runs.
        UserInfo infoIn = (UserInfo) getIntent().getSerializableExtra("info");
        if (infoIn != null) {
            try {
                currentNickname = infoIn.getNickName();
                nicknameItem.setRightText(currentNickname);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        checkNicknameStatus(false);
    }

    /**
     * Relies on newNickname having been set by a save tap. The new name becomes currentNickname,
     * so saving the same text again is rejected as unchanged. The stored copy is updated only when
     * UserManager already holds a UserInfo.
     */
    public void onNicknameUpdated() {
        showToast(getString(AppStrings.nickname_updated));
        currentNickname = newNickname;

        UserInfo localInfo = UserManager.getUserInfo();
        if (localInfo != null) {
            localInfo.setNickName(newNickname);
            UserManager.saveUserInfo(localInfo);
        }

        LiveEventBus.get("KEY_UpdateUserInfo")
                .post(new UpdateUserInfo(1, "", "", newNickname, "", ""));
        finish();
    }

    @Override
    protected void findViews() {
        saveButton = findViewById(AppIds.confirm_button);
        nicknameInput = findViewById(AppIds.nickname_input);
        hintLayout = findViewById(AppIds.hint_layout);
        tipText = findViewById(AppIds.tip_text);
        nicknameItem = findViewById(AppIds.nickname_item);
        // Long nicknames in the row stay on one line and are cut with an ellipsis at the end.
        nicknameItem.getRightTextView().setSingleLine(true);
        nicknameItem.getRightTextView()
                .setEllipsize(TextUtils.TruncateAt.END);

        titleBar = findViewById(AppIds.title_bar);
    }

    @Override
    protected void handleClick(View button) {
        // 保存
        if (button.getId() == AppIds.confirm_button) {
            HapticFeedback.INSTANCE.vibrate();
            newNickname = nicknameInput.getText().toString();
            // The checks run in order: PasswordValidator.isValid, then a length of 2 to 24 as
            // counted by PasswordValidator.getLength, then a difference from currentNickname. Each
            // failure reports and stops. A length of 1 or 25 gets the length toast, while an
            // invalid nickname gets a tip instead.
            if (!PasswordValidator.isValid(newNickname)) {
                showTip(getString(AppStrings.nickname_invalid));
                return;
            }
            int length = PasswordValidator.getLength(newNickname);
            if (length > 24 || length < 2) {
                showToast(getString(AppStrings.nickname_length_invalid));
                return;
            }

            if (currentNickname.equals(newNickname)) {
                showTip(ResourceUtils.getString(AppStrings.nickname_unchanged));
                return;
            }

            // A locked state skips the status check and updates directly. Otherwise the check runs
            // first and submits on its success path.
            if (nicknameLocked) {
                updateNickname(newNickname);
            } else {
                checkNicknameStatus(true);
            }
        }
    }

}
