/*
 * A bottom-anchored comment input dialog whose constructor inflates the layout and wires all
 * listeners in initViews, then sizes the window in configureWindow. Typed text goes from the edit
 * field through the send button to OnTextSendListener.onTextSend, after which the field is cleared
 * and the dialog dismissed. Every dismiss, by any route, also calls the listener's dismiss. The
 * emoji panel and soft keyboard are switched against each other by setEmojiPanelVisible and
 * setKeyboardVisible, with the emoji button's selected state tracking the panel. A layout listener
 * tracks keyboard height and closes the dialog when the keyboard goes away.
 */
package com.lorleno.sports.qmty1.widget.comment.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.lorleno.sports.baselib.utils.KeyboardUtils;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.chat.EmojiLayout;
import com.lorleno.sports.common.utils.softkey.KPSwitchFSPanelLinearLayout;

import res.DialogStyleRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;
import toast.ToastUtils;

public class InputTextMsgDialog extends AppCompatDialog {
    private InputMethodManager imm;
    private EditText editText;
    private OnTextSendListener listener;
    private View decorView;
    private RelativeLayout rootLayout;
    /**
     * Last measured keyboard height in pixels from the content layout listener; 0 means no
     * keyboard was seen, and dismiss resets it to 0.
     */
    private int keyboardHeight = 0;
    private EmojiLayout emojiLayout;
    private ImageView emojiButton;
    private ImageView extraButton;
    private KPSwitchFSPanelLinearLayout panelLayout;
    private int emojiLayoutHeight;
    private TextView countText;
    /**
     * Used for the "n/300" counter and for the length check on the done action.
     */
    private int maxLength = 300;
    /**
     * Static, so it is shared by every instance; it is read only inside initViews during
     * construction, so it must be set before the constructor runs.
     */
    public static boolean openEmojiPanelOnShow = false;
    /**
     * Time of the last empty-input toast, used to show that toast at most once per 3000 ms.
     */
    long lastToastTime = 0;
    TextView sendButton;
    private Context context;

    /**
     * Opens the keyboard 200 ms after focusing the field, on the UI thread, and skips the request
     * if the activity is already finishing.
     */
    private void showInputDelayed() {
        // The field must hold focus before the delayed showSoftInput call, which targets the
        // focused view.
        editText.setFocusable(true);
        editText.requestFocus();
        editText.postDelayed(() -> {
            if (((Activity) context).isFinishing()) return;
            InputMethodManager inputManager = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }, 200);

    }
    /**
     * The context must be an Activity, because initViews and showInputDelayed cast it; views are
     * wired before the window is configured.
     */
    public InputTextMsgDialog(@NonNull Context context, int theme) {
        super(context,theme);
        this.context = context;
        getWindow().setWindowAnimations(DialogStyleRes.main_menu_animstyle);
        this.initViews();
        this.configureWindow();
    }

    private void initViews() {
        // The content must be set before any findViewById call below, or they would return null.
        setContentView(LayoutRes.uz);
        decorView = ((Activity) context).getWindow().getDecorView();
        emojiButton = findViewById(IdRes2.mhg);
        extraButton = findViewById(IdRes2.mh3);
        panelLayout = findViewById(IdRes2.rv3);
        emojiLayout = findViewById(IdRes2.rvj);

        // The height is 0 before the first layout pass, so it is read in a runnable posted to run
        // after layout.
        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                emojiLayoutHeight = emojiLayout.getHeight();
            }
        });
        editText = (EditText) findViewById(IdRes2.mhz);
        countText = findViewById(IdRes2.k);
        LinearLayout content = (LinearLayout) findViewById(IdRes2.mhn);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 typed characters show "12/300".
                countText.setText(s.length() + "/" + maxLength);
                if (s.length() > 0) {
                    sendButton.setTextColor(Color.parseColor("#cb9a66"));
                } else {
                    sendButton.setTextColor(Color.parseColor("#4cd8d8da"));
                }
            }
        });
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        sendButton = ((TextView) findViewById(IdRes2.mhq));
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty, so it takes the toast
                // branch instead of being sent.
                String msg = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(msg)) {
                    // The listener must be set through setmOnTextSendListener before the user can
                    // send, since this call has no null check.
                    listener.onTextSend(msg);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
                    editText.setText("");
                    dismiss();
                } else {
                    long curTime = System.currentTimeMillis();
                    // lastToastTime starts at 0, so the first empty tap always toasts; taps at 0
                    // and 2000 ms give one toast, and a third at 3500 ms gives another.
                    if (curTime - lastToastTime > 3000) {
                        Toast.makeText(context, ResourceUtils.getString(StringRes.f1), Toast.LENGTH_SHORT).show();
                        lastToastTime = curTime;
                    }
                }
                // Runs in both branches, so whitespace-only text is cleared too.
                editText.setText(null);

            }
        });
        //键盘监听回车
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // SEND reuses the send button path; DONE shows a toast and keeps the dialog when
                // over 300 characters, closes the keyboard and dismisses without calling
                // onTextSend when non-empty, and toasts when empty. Returning true consumes the
                // action.
                switch (i) {
                    case EditorInfo.IME_ACTION_SEND:
                        sendButton.performClick();
                        return true;
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        if (editText.getText().length() > maxLength) {
                            Toast.makeText(context, ResourceUtils.getString(StringRes.f2), Toast.LENGTH_LONG).show();
                        } else if (editText.getText().length() > 0) {
                            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                            dismiss();
                        } else {
                            Toast.makeText(context, ResourceUtils.getString(StringRes.f1), Toast.LENGTH_LONG).show();
                        }
                        return true;
                }
                // Other actions are not consumed, so the editor handles them itself.
                return false;
            }
        });
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the field switches from the emoji panel back to the keyboard; returning
                // false lets the EditText still handle the touch, such as placing the cursor.
                setKeyboardVisible(true);
                setEmojiPanelVisible(false);
                return false;
            }
        });
        rootLayout = ((RelativeLayout) findViewById(IdRes2.co));
        // Taps that reach the root layout close the dialog.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == IdRes2.mhn) {

                } else {
                    dismiss();
                }
            }
        });
        content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Dismiss once the keyboard goes from shown to hidden
                Rect baseRect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(baseRect);
                // Keyboard height is the root view height minus the bottom of the visible frame;
                // with a 2000 px root and a visible bottom of 1200, that is 800, and it drops to 0
                // once the keyboard closes.
                int curKeyboardHeight = getWindow().getDecorView().getRootView().getHeight() - baseRect.bottom;
                // Only a change from positive to zero dismisses, so a layout pass before the
                // keyboard first appears does not close the dialog.
                if (curKeyboardHeight <= 0 && keyboardHeight > 0) {
                    dismiss();
                }
                keyboardHeight = curKeyboardHeight;

            }
        });
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                dismiss();
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // The repeat-count check makes a held back key dismiss once; returning false
                // leaves the default back handling in place.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    //监听到返回按钮点击事件
                    dismiss();
                }
                return false;
            }
        });
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected flag mirrors the panel's visibility, so this works as a toggle
                // between panel and keyboard.
                if (view.isSelected()) {
                    setEmojiPanelVisible(false);
                    setKeyboardVisible(true);
                } else {
                    setEmojiPanelVisible(true);
                    setKeyboardVisible(false);
                }
            }
        });
        // Emoji picked in the layout are inserted into this field.
        emojiLayout.bindEditText(editText);
        extraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show(ResourceUtils.getString(StringRes.hv));
            }
        });
        KeyboardUtils.bind(emojiButton);
        // For the emoji case, focus is cleared so the keyboard is not raised automatically, the
        // panel opens, and 100 ms later focus returns with the keyboard kept hidden.
        if (openEmojiPanelOnShow) {
            // 当要展开表情的时候，不需要自动把键盘弹出
            editText.clearFocus();
            emojiButton.performClick();
            emojiButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editText.requestFocus();
                    setKeyboardVisible(false);
                }
            }, 100);
        } else {
            showInputDelayed();
        }
        // Reset so the next dialog opens with the keyboard unless the flag is set again.
        openEmojiPanelOnShow = false;

    }

    /**
     * Showing waits 200 ms while hiding is immediate; the button's selected flag changes together
     * with the visibility, so during that delay the button still reads as unselected.
     */
    private void setEmojiPanelVisible(boolean visible) {
        if (visible) {
            panelLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    panelLayout.setVisibility(View.VISIBLE);
                    emojiButton.setSelected(true);
                }
            }, 200);
        } else {
            panelLayout.setVisibility(View.GONE);
            emojiButton.setSelected(false);
        }
    }

    /**
     * Full width, content height, anchored at the bottom; SOFT_INPUT_STATE_VISIBLE asks the system
     * to show the keyboard when the window gains focus.
     */
    private void configureWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCancelable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Hiding uses the field's window token; showing forces the keyboard up and clears the extra
     * button's selected state.
     */
    private void setKeyboardVisible(boolean visible) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!visible) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            extraButton.setSelected(false);
        }
    }

    /**
     * keyboardHeight is reset so the next show starts tracking from no keyboard; the null check
     * lets the dialog close before any listener is set.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        keyboardHeight = 0;
        if (listener != null) {
            listener.dismiss();
        }
    }

    /**
     * Reapplies content height and bottom gravity once the window is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();
        // 设置窗口大小
        WindowManager.LayoutParams params = win.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        win.setGravity(Gravity.BOTTOM);
    }

    /**
     * Usable right after construction, since initViews has already found the field.
     */
    public void setInputHint(String inputHint) {
        editText.setHint(inputHint);
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * onTextSend receives trimmed, non-empty text; dismiss is called on every dismissal, including
     * right after a send.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }
}
