/*
 * Edits a short notice text of at most 50 characters and saves it to the server. start packs the
 * current notice and the user data into the intent. setupData prefills the input from it and keeps
 * it in savedNotice, while the text watcher caps the input at 50 characters and refreshes the
 * counter and the save button. A save click checks the text against savedNotice before
 * updateNotice sends it; on success the new text is posted on the event bus and the screen closes.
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

import app.common.HapticFeedback;
import app.res.AppResourceIds;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.data.UserInfo;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;
import com.lorleno.sports.user.data.UserHttpApi;

import callback.HttpCallback;

import java.util.regex.Pattern;

import helper.ConfigHelper;

//维护公告

public class RankingListActivity extends SystemBarActivity {
    private EditText noticeInput;

    private CommonTitleBar titleBar;
    private TextView wordCountView;
    private Button saveButton;
    private UserHttpApi httpApi = new UserHttpApi();

    /**
     * noticeText holds the text of the latest save click. savedNotice holds the text the screen
     * opened with and is compared against it, so an unchanged notice is not sent again.
     */
    private String noticeText = "";
    private String savedNotice = "";

    /**
     * Both extras are read by setupData. "AnchorDesc" is the current notice text used to prefill
     * the input. "info" is the user data.
     */
    public static void start(Activity context, UserInfo data,String s){
        Intent intent = new Intent(context, RankingListActivity.class);
        intent.putExtra("info", data);
        intent.putExtra("AnchorDesc", s);
        context.startActivity(intent);
    }
    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initListeners() {
        saveButton.setOnClickListener(RankingListActivity.this);
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int type, String text) {
                if (type == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.rsu;
    }


    @Override
    protected void setupData() {
        UserInfo info= (UserInfo) getIntent().getSerializableExtra("info");
           String noticeStr= getIntent().getStringExtra("AnchorDesc");
        // Kept even when null; handleClick turns null into an empty string before comparing.
        savedNotice = noticeStr;
        if(!TextUtils.isEmpty(noticeStr)){
            noticeInput.setText(noticeStr);
            // Puts the cursor after the last character so typing continues at the end.
            noticeInput.setSelection(noticeInput.getText().length());
        }else {
            noticeInput.setHint("请填写公告信息");
        }
        // Shows the starting count, for example "12/50" for a 12-character notice or "0/50" when
        // the input is empty.
        wordCountView.setText(getTextLength() + "/" + 50);
    }

    @Override
    protected void initViews() {
        saveButton = findViewById(IdRes2.bej);
        noticeInput = findViewById(IdRes2.beh);
        wordCountView = findViewById(IdRes2.ji);
        titleBar = findViewById(IdRes2.mw);
        noticeInput.addTextChangedListener(textWatcher);
    }

    @Override
    protected void handleClick(View view) {
        if(view.getId() == IdRes2.bej){
            HapticFeedback.INSTANCE.vibrate();
            noticeText = noticeInput.getText().toString() ;
            if (noticeText == null) noticeText = "";
            int len = noticeText.length();
            // Checked before the length rule, so input made only of spaces gets the empty-text
            // message rather than the length one, even when it has two or more spaces.
            if (len == 0 || noticeText.trim().length() == 0) {
                showToast(getString(StringRes.rqs));
                return;
            }
            // Allowed lengths are 2 through 50 characters, so a single character is rejected here.
            if (len > 50 || len < 2) {
                showToast(getString(StringRes.rq7));
                return;
            }
            if (savedNotice == null) savedNotice = "";
            // Saving the unchanged text is refused with a prompt to edit it first.
            if (savedNotice.equals(noticeText)) {
                showToast("请修改公告信息，再保存");
                return;
            }
            updateNotice(noticeText);
        }
    }

    public void updateNotice(final String notice) {
          showLoading("保存中…");
          httpApi.updateAnthorNotice(notice, new HttpCallback<String>(this) {
              @Override
              public void onSuccess(String s) {
                  // If the screen is already closing when the reply arrives, no UI is touched; the
                  // failure branch does the same.
                  if (isFinishing()) {
                      return;
                  }
                  hideLoading();
                  // Listeners on this key receive the new notice text before this screen closes.
                  LiveEventBus.get("KEY_ANCHOR_NOTICE").post(notice);
                  finishWithSuccess();
              }

              @Override
              public void onFailed(int code, String reason) {
                  if (isFinishing()) {
                      return;
                  }
                  hideLoading();
                  showError(reason);
              }
          });
    }
    public void showError(String message) {
        ConfigHelper.Companion.getInstance().showMessage(getContext(), message, AppResourceIds.g);
    }

    public void finishWithSuccess() {
        showToast(getString(StringRes.rqr));
        finish();
    }
    private TextWatcher textWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            // An empty input disables the save button and dims it to half opacity.
            boolean isEnable = !TextUtils.isEmpty(editable);
            saveButton.setEnabled(isEnable);
            saveButton.setAlpha(TextUtils.isEmpty(editable) ? 0.5f : 1f);
            selectionStart = noticeInput.getSelectionStart();
            selectionEnd = noticeInput.getSelectionEnd();
            // The watcher is detached while text is deleted so the deletions do not re-enter this
            // method, and it is attached again afterwards.
            noticeInput.removeTextChangedListener(textWatcher);
            // Removes one character before the cursor on each pass until 50 remain. For example,
            // pasting to reach 53 characters with the cursor at the end deletes the last three
            // characters.
            while (editable.length() > 50) {
                try {
                    editable.delete(selectionStart - 1, selectionEnd);
                    selectionStart--;
                    selectionEnd--;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            noticeInput.addTextChangedListener(textWatcher);
            updateWordCount();
        }
    };

    private void updateWordCount() {
        long length = getTextLength();
        // Equals the length itself: for 12 characters, 50 - (50 - 12) = 12, shown as "12/50".
        long surplusTextLengthCount =  50 - (50 - length);

        wordCountView.setText((surplusTextLengthCount) + "/50");
    }

    private long getTextLength() {
        String strContent = noticeInput.getText().toString();
        int length = strContent.length();
        return length;
    }

    static Pattern chinesePattern = Pattern.compile("[\u4e00-\u9fa5]");


}
