/*
 * A chat input bar for a match page that inflates its own layout and wires an edit box, a send
 * button, an emoji panel, gift and report icons and a horizontal text-colour picker. A
 * global-layout listener compares the window's visible frame with the tallest frame seen to detect
 * the soft keyboard, saves the keyboard height with MmkvUtils and resizes the emoji panel to
 * match. While the keyboard is up, the panel stays invisible at the keyboard's height, and when
 * only emojis are open it takes a fixed height. The keyboardShown and emojiShown flags are shared
 * by that listener, the emoji toggle and the outside-touch handler. Hosts supply behaviour through
 * the setOn…Listener methods and detach detection with release.
 */
package com.lorleno.sports.baselib.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.baselib.base.adapter.LiveChatColorAdapter;
import com.lorleno.sports.baselib.data.EmojiDataProvider;
import com.lorleno.sports.baselib.data.match.ChatTxtColor;
import com.lorleno.sports.baselib.utils.KeyboardUtils;
import com.lorleno.sports.baselib.utils.SimpleTextWatcher;

import app.core.prefs.MmkvUtils;
import screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import display.DensityUtils;

import text.ChatInputFilter;
import span.SpanUtils;

import res.ChatDimens;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes2;

import toast.ToastUtils;

public class MatchChatLayout extends FrameLayout {
    protected EditText inputEditText;
    protected ViewGroup containerGroup;
    private TextView sendView;
    protected ViewGroup bottomGroup;
    protected ImageView giftView;
    protected ViewGroup panelGroup;
    private LinearLayout keyboardPanel;
    protected ImageView emojiToggle;
    private EmojiLayout emojiLayout;
    protected ImageView reportView;
    private String nickName;
    /**
     * Gate checked by showColorList and set only through setShowColor; the colour strip appears
     * only when this is true and colorList has items.
     */
    private boolean showColor = false;
    /* 背景颜色布局*/
    protected RelativeLayout bgColorView;
    protected RelativeLayout colorLayout;
    protected RecyclerView colorRecycler;
    protected LiveChatColorAdapter colorAdapter;
    protected List<ChatTxtColor.ColorList> colorList = new ArrayList<>();
    /**
     * Last tapped colour whose status is "1"; applySelectedColor reads it, and it stays null until
     * such a tap.
     */
    protected ChatTxtColor.ColorList selectedColor = null;
    protected boolean colorEnabled = false;

    /**
     * Mirrors whether emojiLayout is VISIBLE; each keyboard layout pass re-reads the view's
     * visibility and overwrites it.
     */
    private boolean emojiShown = false;
    private List<String> emojiList = EmojiDataProvider.providerEmoji();
    private boolean keyboardShown = false;
    /**
     * Seeded in initView from the stored "SP_KEYBOARD_HEIGHT" value and overwritten whenever the
     * layout listener detects the keyboard.
     */
    private int keyboardHeight = 0;
    /**
     * Last offset handled by updateEmojiPanel, used to skip repeated passes; it is forced to 0
     * when neither keyboard nor emojis are showing.
     */
    private int lastPanelOffset = 0;
    /**
     * Fixed height read from a dimension resource in initView, used when the emoji panel is open
     * without the keyboard.
     */
    private int emojiPanelHeight = 0;
    /**
     * Stays 0 and is passed as the mode when the nickname is empty; setNickNameMode acts only on
     * mode 4, so this mode changes nothing.
     */
    private int defaultNickHeight = 0;

    public MatchChatLayout(@NonNull Context context) {
        super(context);
        // initView must run first, because every listener set up next dereferences the views it
        // finds.
        initView();
        initListeners();
    }

    public MatchChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListeners();
    }

    public MatchChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListeners();
    }

    /**
     * When the panel is open, the keyboard is reopened first and the panel is hidden 200 ms later,
     * so the panel keeps its space while the keyboard comes up.
     */
    private void toggleEmojiPanel() {
        if (emojiShown) {
            KeyboardUtils.showKeyboard(inputEditText);
            postDelayed(() -> hideEmojiPanel(), 200);
        } else {
            KeyboardUtils.hideKeyboard(getContext());
            emojiLayout.setVisibility(VISIBLE);
            emojiToggle.setSelected(true);
            // Focus stays on the edit box so that taps in the emoji layout, bound to it in
            // initView, insert into it.
            inputEditText.setFocusable(true);
            inputEditText.requestFocus();
            emojiShown = true;
            setEmojiPanelHeight(emojiPanelHeight);
            onEmojiPanelToggled(true);
        }
    }

    /**
     * The cast needs emojiLayout to be a direct child of a LinearLayout in the inflated layout;
     * any other parent throws ClassCastException.
     */
    private void setEmojiPanelHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emojiLayout.getLayoutParams();
        params.height = height;
        emojiLayout.setLayoutParams(params);
    }

    /**
     * Only mode 4 does anything: it reopens the keyboard, resets the text colour, swaps the
     * ChatInputFilter for a plain 400-character limit that stays installed, and fills the box with
     * the reply prefix, cursor at the end.
     */
    private void setNickNameMode(int mode) {
        if ( 4==mode ) {
            KeyboardUtils.showKeyboard(inputEditText);
            setInputChatColor(defaultColorHex);
            InputFilter [] filters = {
                new InputFilter.LengthFilter(400)
            };
            inputEditText.setFilters(filters); // 设置输入长度为400
            SpannableStringBuilder ssb = buildNickNameSpan(4, nickName);
            inputEditText.setText(ssb);
            String inputTxt = getContentText();
            inputEditText.setSelection(inputEditText.getText().length());
        }
    }
    /**
     * Example: the keyboard rises with offset 800, so the panel goes INVISIBLE at height 800; it
     * then closes with emojis open, offset 0, so the panel takes emojiPanelHeight.
     */
    private void updateEmojiPanel(int panelOffset) {
        if (lastPanelOffset == panelOffset) {
            return;
        }
        if (keyboardShown) { // when keyboard is shown
            // Invisible, not gone, so the panel still reserves the keyboard's height beneath the
            // input.
            emojiLayout.setVisibility(INVISIBLE);
            setEmojiPanelHeight(keyboardHeight);
        } else {
            if (!emojiShown) { // when emoji panel is hidden
                emojiLayout.setVisibility(GONE);
                // Storing 0 here means the next non-zero offset is never mistaken for a repeat.
                panelOffset = 0;
                setEmojiPanelHeight(0);
            } else {
                setEmojiPanelHeight(emojiPanelHeight);
            }
        }
        lastPanelOffset = panelOffset;
    }

    /**
     * Returns the height of at most the last three lines plus compound padding: with five 40 px
     * lines, lineTop(5) 200 minus lineTop(2) 80 gives 120. Fewer than four lines give the full
     * text height; getLayout must already exist.
     */
    private int measureTextHeight(TextView editTxt) {
        int measuredHeight = 0;
        int lineCount = editTxt.getLineCount();
        if ( lineCount<4 ) {
            measuredHeight =  editTxt.getLayout().getLineTop(lineCount);
        } else {
            Layout layout = editTxt.getLayout();
             int top = layout.getLineTop(lineCount - 3);
             int bottom = layout.getLineTop(lineCount);
             measuredHeight = bottom - top;
        }
        int scrollPadding = editTxt.getCompoundPaddingTop() + editTxt.getCompoundPaddingBottom();
        return measuredHeight+scrollPadding;
    }

    /**
     * An unparsable colour string is printed and ignored, so the previous text colour stays.
     */
    private void setInputChatColor(String color) {
        try {
            inputEditText.setTextColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initListeners() {
        KeyboardUtils.attachPanel(keyboardPanel, emojiLayout);
        KeyboardUtils.setOnTouchOutsideListener(outsideTouchListener);
        inputEditText.addTextChangedListener(new SimpleTextWatcher() {
            private int extraHeight = DensityUtils.dp2px(getContext(), 6f);
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // TextUtils.isEmpty checks length only, so whitespace-only text still enables
                // sending.
                sendView.setEnabled(!TextUtils.isEmpty(inputEditText.getText()));
                int maxLine = 3;
                // Past three lines the box is capped at three lines' height plus 6 dp, so it
                // scrolls instead of growing; the cap is only rewritten when it differs, avoiding
                // extra relayouts.
                if ( inputEditText.getLineCount() > maxLine) {
                    int max = measureTextHeight(inputEditText) + extraHeight;
                    if ( inputEditText.getMaxHeight() != max ) {
                        inputEditText.setMaxHeight(max);
                    }
                }
            }
        });
        emojiToggle.setOnClickListener((view) -> onEmojiIconClick(view));
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*  由 setOnSendListener 替换 */
            }
        });
        // The listener is kept in keyboardListener so release can remove the same instance.
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener = new KeyboardHeightListener());
    }

    private void hideEmojiPanel() {
        // INVISIBLE keeps the panel's height; the next layout pass decides whether
        // updateEmojiPanel collapses it to GONE.
        emojiLayout.setVisibility(INVISIBLE);
        emojiToggle.setSelected(false);
        emojiShown = false;
        onEmojiPanelToggled(false);
    }

    private void onEmojiIconClick(View view) {
        toggleEmojiPanel();
    }

    /**
     * Subclass hook, empty here; called after emojiShown has already changed.
     */
    protected void onEmojiPanelToggled(boolean emojiPanelShown) {}

    /**
     * Subclass hook, called on every layout pass in which the visible frame changed, not only on
     * transitions.
     */
    protected void onKeyboardStateChanged(boolean keyboardShown) {}

    private class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Starts empty, so the first pass with a real frame always gets past the unchanged-frame
         * check.
         */
        private Rect lastRect = new Rect();
        private int threshold = 0;
        private int maxFrameHeight = 0;

        @Override
        public void onGlobalLayout() {
            Resources res = getResources();
            if (res == null) {
                return;
            }
            Configuration config = res.getConfiguration();
            if (config == null) {
                return;
            }
            // Only portrait is tracked; in landscape both flags keep whatever values they last
            // had.
            if (config.orientation != Configuration.ORIENTATION_PORTRAIT) {
                return;
            }
            Rect rect = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            if (rect.height() == lastRect.height() && rect.width() == lastRect.width()) {
                /* visible frame unchanged, nothing to update */
                return;
            }
            if (threshold == 0) {
                threshold = ScreenUtils.getScreenHeight(getContext()) / 5;
            }
            // The offset is measured from the tallest frame seen. Example: the frame goes from
            // 1900 to 1100 px, so the offset is 800. On a 2000 px screen the threshold is 400, so
            // the keyboard counts as shown with height 800. Growth raises the tallest frame and
            // gives 0. On the first pass the offset is 0.
            if (rect.height() > maxFrameHeight) {
                maxFrameHeight = rect.height();
            }
            int panelOffset = maxFrameHeight - rect.height();
            if (panelOffset < 0) {
                panelOffset = 0;
            }
            lastRect = rect;
            /* the keyboard counts as shown when the visible frame is shorter than the tallest
             * frame seen by more than a fifth of the screen height */
            if (panelOffset > threshold) {
                // store keyboard height when keyboard is shown
                keyboardHeight = panelOffset;
                // Writing only on change avoids a storage write on every layout pass while the
                // keyboard is up.
                if ( keyboardHeight !=  MmkvUtils.getInt("SP_KEYBOARD_HEIGHT")) {
                    MmkvUtils.putInt("SP_KEYBOARD_HEIGHT", keyboardHeight);
                }
                keyboardShown = true;
            } else {
                keyboardShown = false;
            }
            // emojiShown is re-synced from the panel's real visibility, whatever changed it since
            // the last pass.
            int visibility = emojiLayout.getVisibility();
            if (visibility == VISIBLE) {
                emojiToggle.setSelected(true);
                emojiShown = true;
            } else {
                emojiToggle.setSelected(false);
                emojiShown = false;
            }
            // The hook runs before updateEmojiPanel, so at that point the panel still has its
            // previous height.
            onKeyboardStateChanged(keyboardShown);
            updateEmojiPanel(panelOffset);
        }
    }

    /**
     * The keyboard takes priority: if it is up, only the keyboard is hidden and the next layout
     * pass updates the panel; the emoji panel is closed here only when the keyboard is already
     * down.
     */
    private View.OnClickListener outsideTouchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            inputEditText.clearFocus();
            if (keyboardShown) {
                KeyboardUtils.hideKeyboard(getContext());
            } else if (emojiShown) {
                emojiLayout.setVisibility(GONE);
                emojiToggle.setSelected(false);
                keyboardShown = false;
                emojiShown = false;
                onEmojiPanelToggled(false);
            }
        }
    };

    /**
     * Does nothing while no colour is selected; an unparsable value is printed and the current
     * colour kept.
     */
    public void applySelectedColor() {
        if ( null != selectedColor ) {
            try {
                int textColor = Color.parseColor(selectedColor.getValue());
                inputEditText.setTextColor(textColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void showColorList() {
        if ( showColor ) {
            if ( null!=colorList && colorList.size()>0) {
                colorLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Trims, cuts to 400 characters, then trims again: a 405-character message keeps its first 400
     * characters minus any trailing spaces there.
     */
    public String getContentText() {
        String content = inputEditText.getText().toString().trim();
        int contentLen = content.length();
        if ( contentLen>400 ) {
            content = content.substring(0, 400).trim();
        }
        return content;
    }

    public void hideInputPanel() {
        KeyboardUtils.hideKeyboard(getContext());
        KeyboardUtils.hidePanel(this);
    }

    /**
     * Unlike getContentText this applies no length cap; any exception yields an empty string.
     */
    public String getInputContent() {
        String inputTxt = "";
        try {
            inputTxt = inputEditText.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputTxt;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * One builder reused by buildNickNameSpan, which returns this same instance each call, so a
     * later call clears text a caller may still hold.
     */
    private SpannableStringBuilder contentBuilder;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The listener is notified after the base class has recorded the new size.
        super.onSizeChanged(w, h, oldw, oldh);
        if ( null != sizeChangeListener) {
            sizeChangeListener.onChange();
        }
    }

    /**
     * Empties the edit box and resets the stored nickname to an empty string, so a later
     * setNickName starts fresh.
     */
    public void clearInput() {
        if ( null!= inputEditText || !nickName.isEmpty()) {
            inputEditText.setText("");
        }
        if ( null!=nickName && !nickName.isEmpty()) {
            nickName = "";
        }
    }

    /**
     * Produces the nickname in its own colour followed by ":" and the nick_reply_suffix string, so
     * "Ann" becomes "Ann:" plus the suffix.
     */
    public SpannableStringBuilder buildNickNameSpan(int mode, String nickname) {
        int greenTxtColor = Color.parseColor("#4171e3");
        if ( null==contentBuilder ) {
            contentBuilder = new SpannableStringBuilder("");
        } else {
            contentBuilder.clear();
        }
        SpannableString nameSpan = SpanUtils.colorText(nickname, greenTxtColor);
        contentBuilder.append(nameSpan);
        contentBuilder.append(":"+getContext().getString(StringRes2.nick_reply_suffix));
        return contentBuilder;
    }

    /**
     * Stores the name even when null; a non-empty name selects mode 4, otherwise the mode is
     * defaultNickHeight and the input is left untouched.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
        int modeWap = defaultNickHeight;
        if ( null==nickName || TextUtils.isEmpty(nickName)) {
            modeWap = defaultNickHeight;
        } else {
            modeWap = 4;
        }
        setNickNameMode(modeWap);
    }

    private SizeChangeListener sizeChangeListener;
    public interface SizeChangeListener{
        void onChange();
    }

    /**
     * Unlike the gift and report setters, a null listener is passed through here and clears the
     * click handler.
     */
    public void setOnBgColorListener(View.OnClickListener onClickListener) {
        if(null!= bgColorView) {
            bgColorView.setOnClickListener(onClickListener);
        }
    }

    public void setOnGiftDialogListener(View.OnClickListener onClickListener) {
        if ( null!=onClickListener && null!=giftView) {
            giftView.setOnClickListener(onClickListener);
        }
    }

    public void setOnReportListener(View.OnClickListener onReportListener) {
        if ( null!=onReportListener && null!=reportView) {
            reportView.setOnClickListener(onReportListener);
        }
    }

    /**
     * Replaces the empty placeholder click listener set in initListeners; null clears it.
     */
    public void setOnSendListener(View.OnClickListener onSendListener) {
        if ( null!=sendView) {
            sendView.setOnClickListener(onSendListener);
        }
    }

    public void setOnSizeChangeListener(SizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    /**
     * Only records the flag; nothing is shown or hidden until showColorList runs.
     */
    public void setShowColor(boolean show) {
        showColor = show;
    }

    protected void hideColorList() {
        colorLayout.setVisibility(GONE);
    }

    protected void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.layout_match_chat, this, true);
        inputEditText = findViewById(IdRes2.et_chat_input);
        emojiToggle = findViewById(IdRes2.iv_emoji);
        containerGroup = findViewById(IdRes2.ll_chat_container);

        sendView = findViewById(IdRes2.tv_send);
        bottomGroup = findViewById(IdRes2.ll_chat_bottom);
        giftView = findViewById(IdRes2.iv_gift);

        panelGroup = findViewById(IdRes2.ll_chat_panel);
        emojiLayout = findViewById(IdRes2.emoji_layout);
        keyboardPanel = findViewById(IdRes2.ll_keyboard_panel);
        reportView= findViewById(IdRes2.iv_report);
        emojiLayout.bindEditText(inputEditText);
        // The filter replaces any default filters on the box; setNickNameMode later swaps it for a
        // plain length filter.
        InputFilter [] filters = {
            new ChatInputFilter(400, 200)
        };
        inputEditText.setFilters(filters);
        emojiPanelHeight = getContext().getResources().getDimensionPixelSize(ChatDimens.dp_246);
        // The stored height from an earlier session lets the panel be sized before the keyboard is
        // measured again.
        keyboardHeight = MmkvUtils.getInt("SP_KEYBOARD_HEIGHT");
        bgColorView = findViewById(IdRes2.rl_bg_color);
        colorLayout = findViewById(IdRes2.rl_color_list);
        colorRecycler = findViewById(IdRes2.rv_color);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorRecycler.setLayoutManager(layoutManager);
        // The adapter is built on the same colorList instance, so filling that list and notifying
        // the adapter updates the strip.
        colorAdapter = new LiveChatColorAdapter(colorList);
        colorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every in-range tap highlights the tapped item and clears the others, but only
                // status "1" changes the text colour: tapping a status "0" item highlights it
                // while the colour stays as it was.
                if ( position<colorList.size()) {
                    ChatTxtColor.ColorList color = colorList.get(position);
                    String noble = color.getNobility();
                    if ( !TextUtils.isEmpty(noble)) {
                        ToastUtils.show(noble+getContext().getString(StringRes2.nobility_color_tip));
                    }
                    String status = color.getStatus();
                    if ( "1".equals(status)) {
                        selectedColor = color;
                        applySelectedColor();
                    }
                    for ( int i=0; i<colorList.size(); i++) {
                        ChatTxtColor.ColorList tmpColor = colorList.get(i);
                        if ( position==i) {
                            tmpColor.setClick(true);
                        } else {
                            tmpColor.setClick(false);
                        }
                    }
                    colorAdapter.notifyDataSetChanged();
                }
            }
        });
        colorRecycler.setAdapter(colorAdapter);
    }

    /**
     * Set in initListeners and nulled by release, so a second release call does nothing.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    /** Stops the keyboard detection when the chat page goes away. */
    public void release() {
        if (keyboardListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            keyboardListener = null;
        }
    }

    /**
     * Reflects the state after the last toggle, outside touch or layout pass.
     */
    public boolean isEmojiShown() {
        return emojiShown;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }
    /**
     * Declared last but initialised before any constructor body runs, so setNickNameMode can
     * always read it.
     */
    private String defaultColorHex = "#32343a";
}
