/*
 * Runs the post-composition screen: a text box with a 5000-character limit, a three-column media
 * grid whose adapter belongs to CommunityNewVM, an optional circle tag, an optional vote, and an
 * emoji panel that trades places with the soft keyboard. initViews reads viewModel.getAdapter(),
 * so viewModel must already be set by initViewModel, and initListeners and setupData need the
 * views that initViews finds. setupData restores a draft saved in MMKV and asks the view model
 * whether voting is available. KeyboardLayoutListener is attached in onResume and removed in
 * hideKeyboard; it shares the keyboard and emoji fields with onViewClick and requestInputFocus,
 * and these together set the panel's size and selected state.
 */
package com.lorleno.sports.qmty1.ui.community.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.VoteCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.baselib.data.EmojiDataProvider;
import com.lorleno.sports.baselib.utils.KeyboardUtils;
import com.lorleno.sports.baselib.utils.NumberUtils;
import com.lorleno.sports.baselib.widget.chat.EmojiLayout;
import com.lorleno.sports.circle.ui.activity.WReActivity;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.data.bean.Vote;
import com.lorleno.sports.common.widget.dialog.VoteEditDialog;
import com.lorleno.sports.qmty1.ui.community.CommunityNewAdapter;
import com.lorleno.sports.qmty1.ui.community.CommunityNewVM;
import com.lorleno.sports.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.lorleno.sports.qmty1.widget.CircleTag;
import com.lorleno.sports.qmty1.widget.GridSpacingItemDecoration;
import com.zhihu.matisse.internal.entity.Item;

import design.ChatDimens;
import design.ColorRes2;

import app.util.ClickGuard;
import screen.ScreenUtils;

import java.io.File;
import java.util.List;

import resource.Resource;

import picker.MatisseResult;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import app.skin.SkinManager;

import display.DensityUtils;
import app.core.prefs.MmkvUtils;
import com.lorleno.sports.baselib.utils.ImagePicker;

/**
 * Registered under this ARouter path, so it can be opened by route as well as through the static
 * start helpers below.
 */
@Route(path = "/INFORMATION/LMulGuestActivity")
public class LMulGuestActivity extends BaseRefreshActivity {
    private LinearLayout backgroundLayout;
    private View unusedView;
    private TextView textCountView;
    private EditText inputEditText;
    private ViewGroup dimLayout;
    private RecyclerView imageRecyclerView;
    private CommunityNewAdapter imageAdapter;
    /**
     * -1 means no circle. The value comes from the launching intent or from the circle picker
     * result, and it is passed to publish.
     */
    private long circleId;
    private View rootView;
    private ImageView emojiButton;
    private ImageView pictureButton;
    private ImageView videoButton;
    private LinearLayout circleEntry;
    private LinearLayout circleSelected;
    private CircleTag circleTag;
    private ImageView circleDeleteButton;
    private ImageView voteButton;
    private ViewGroup voteLayout;
    private TextView voteTitleView;
    private TextView voteCountView;
    private ViewGroup voteContainer;
    private ImageView voteCloseButton;
    private EmojiLayout emojiLayout;
    private TextView sendButton;
    private CommunityNewVM viewModel;

    private List<String> emojiList = EmojiDataProvider.providerEmoji();
    private VoteEditDialog voteDialog;
    /**
     * The vote currently attached to the post. setVoteLayoutVisible(false) resets it to null, so a
     * hidden vote layout never carries a vote.
     */
    private Vote vote;
    /**
     * Passed unchanged to publish.
     */
    private boolean anonymous = false;
    private KeyboardLayoutListener keyboardListener;
    /**
     * Set only by KeyboardLayoutListener. hideKeyboard reads it to decide whether to ask the input
     * method to close.
     */
    private boolean keyboardVisible = false;
    /**
     * Last keyboard height measured in pixels. It is also saved under SP_KEYBOARD_HEIGHT.
     */
    private int keyboardHeight = 0;
    private boolean emojiPanelShown = false;
    /**
     * Offset from the last call to adjustEmojiHeight. Later layout passes with the same offset
     * skip the resize.
     */
    private int currentEmojiHeight = 0;
    /**
     * Fixed pixel height of the opened emoji panel, resolved from dp_246 in initViews.
     */
    private int emojiPanelHeight = 0;

    /**
     * Registered in initViews and unregistered in onDestroy. A matching broadcast asks the view
     * model to open video capture.
     */
    private BroadcastReceiver captureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.openVideoCapture();
        }
    };

    /**
     * Stores and shows a non-null vote. For example, three options give a count label of "3个选项". A
     * null vote hides the layout, which also clears this.vote. Any exception is printed and
     * swallowed, and this.vote may already have been assigned by then.
     */
    private void showVote(Vote vote) {
        try {
            if (vote != null) {
                this.vote = vote;
                voteTitleView.setText(vote.getVoteTitle());
                voteCountView.setText(vote.getOptionList().size() + "个选项");
                setVoteLayoutVisible(true);
            } else {
                setVoteLayoutVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the keyboard is up by comparing the window's visible frame from one global
     * layout pass to the next.
     */
    private class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Starts as an empty 0x0 rect. On the first pass the offset comes out negative and is
         * clamped to 0, so that pass only records a baseline and reports the keyboard as hidden.
         */
        private Rect visibleFrame = new Rect();
        // 键盘高度阈值
        private int keyboardThreshold = 0;
        @Override
        public void onGlobalLayout() {
            Resources resources = getResources();
            if (resources == null || resources.getConfiguration() == null) {
                return;
            }

            // Only portrait is tracked. Landscape passes return early and leave the stored frame
            // untouched.
            if (resources.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                return;
            }

            // A fresh Rect is used on each pass so the previous frame in the field stays available
            // for the comparison.
            Rect visibleFrame = new Rect();
            ((Activity) getActivityContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
            // An unchanged frame size means nothing moved, so repeated layout passes do no work.
            if (visibleFrame.height() == this.visibleFrame.height() && visibleFrame.width() == this.visibleFrame.width()) {
                return;
            }

            if (this.keyboardThreshold == 0) {
                // Computed once, as one fifth of the screen height. For example, a 2400 px screen
                // gives 480.
                this.keyboardThreshold = DensityUtils.getScreenHeight(getActivityContext()) / 5;
            }

            // Positive only when the visible area shrank. For example, 2300 px before and 1500 px
            // now gives 800, which is above 480, so the keyboard counts as shown. When the area
            // grows the offset is negative, is clamped to 0, and the keyboard counts as hidden.
            int offset = this.visibleFrame.height() - visibleFrame.height();
            if (offset < 0) {
                offset = 0;
            }
            this.visibleFrame = visibleFrame;

            boolean visible = false;
            if (offset > this.keyboardThreshold) { // 键盘弹出
                keyboardHeight = offset;
                visible = true;

                // The saved height is written only when it changes, which avoids a write on every
                // keyboard opening.
                if (keyboardHeight != MmkvUtils.getInt("SP_KEYBOARD_HEIGHT")) {
                    MmkvUtils.putInt("SP_KEYBOARD_HEIGHT", keyboardHeight);
                }
            }

            // An open keyboard hides the emoji panel with INVISIBLE, which keeps its space.
            // Otherwise the button's selected state follows the panel's actual visibility.
            if (visible) {
                emojiLayout.setVisibility(View.INVISIBLE);
                emojiButton.setSelected(false);
                emojiPanelShown = false;
            } else {
                if (emojiLayout.getVisibility() == View.VISIBLE) {
                    emojiButton.setSelected(true);
                    emojiPanelShown = true;
                } else {
                    emojiButton.setSelected(false);
                    emojiPanelShown = false;
                }
            }
            keyboardVisible = visible;

            // Runs after keyboardVisible and emojiPanelShown are updated, because
            // adjustEmojiHeight picks its case from them.
            adjustEmojiHeight(offset);
        }
    }

    /**
     * Passing -1 makes setupData show the plain circle entry instead of a preselected tag.
     */
    public static void start(Context context) {
        startWithCircleId(context, -1);
    }

    public static void startWithCircleId(Context context, long circleId) {
        Intent intent = new Intent(context, LMulGuestActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    /**
     * setupData shows this circle with isToDefault false. The delete button is then hidden and the
     * tag is disabled.
     */
    public static void startWithCircle(Context context, long circleId, String circleName, String circleLogo) {
        Intent intent = new Intent(context, LMulGuestActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("circleName", circleName);
        intent.putExtra("circleLogo", circleLogo);
        context.startActivity(intent);
    }

    /**
     * Uses GONE, unlike hideEmojiPanel, so the panel gives up its layout space.
     */
    private void hideEmojiPanelIfShown(View view) {
        if (emojiLayout.getVisibility() == View.VISIBLE) {
            emojiLayout.setVisibility(View.GONE);
        }
    }

    private void bindAddImageListener() {
        // When the view model reports that images are being added, the emoji panel is closed.
        viewModel.setAddImageListener(view -> hideEmojiPanelIfShown(view));
    }

    /**
     * Casts the layout params, so emojiLayout must sit inside a LinearLayout.
     */
    private void setEmojiHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emojiLayout.getLayoutParams();
        params.height = height;
        emojiLayout.setLayoutParams(params);
    }

    /**
     * There are three cases. With the keyboard up, the panel is kept invisible at the keyboard's
     * height. With the keyboard down and the panel not chosen, it collapses to 0. With the panel
     * chosen, it uses the fixed emojiPanelHeight. For example, an offset of 800 with the keyboard
     * up gives a height of 800, and a later offset of 0 with the panel closed gives 0.
     */
    private void adjustEmojiHeight(int height) {
        // Skips the resize when the offset equals the one from the last call.
        if (currentEmojiHeight == height) {
            return;
        }

        if (keyboardVisible) {
            emojiLayout.setVisibility(View.INVISIBLE);
            setEmojiHeight(keyboardHeight);
            currentEmojiHeight = height;
        } else if (!emojiPanelShown) {
            emojiLayout.setVisibility(View.INVISIBLE);
            setEmojiHeight(0);
            currentEmojiHeight = 0;
        } else {
            setEmojiHeight(emojiPanelHeight);
            currentEmojiHeight = height;
        }
    }

    /**
     * Returns the text untrimmed, whereas updateSendButton checks the trimmed text.
     */
    public String getInputText() {
        return inputEditText.getText().toString();
    }

    public Vote getVote() {
        return vote;
    }

    /**
     * INVISIBLE keeps the panel's reserved height, unlike the GONE used by the touch and add-image
     * handlers.
     */
    public void hideEmojiPanel() {
        emojiLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Wires the views that initViews found, so it needs those fields to be non-null.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListeners() {
        backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmojiPanel();
            }
        });

        // A tap on the dim layout is routed through the input container's click handler, so both
        // close the emoji panel.
        dimLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundLayout.performClick();
            }
        });

        bindAddImageListener();

        // A touch on the media grid closes the emoji panel. onListTouch returns false, so the grid
        // still gets the event.
        imageRecyclerView.setOnTouchListener((v, event) -> onListTouch(v, event));
        findViewById(IdRes2.back_button).setOnClickListener(view -> onBackClick(view));
        sendButton.setOnClickListener(view -> onSendClick(view));

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter appears only above 5000 characters and shows the overflow as a
                // negative number. For example, 5003 characters show "-3".
                if (s.length() > 5000) {
                    textCountView.setVisibility(View.VISIBLE);
                    textCountView.setText((5000 - s.length()) + "");
                } else {
                    textCountView.setVisibility(View.INVISIBLE);
                }

                // Runs on every edit, so the send button follows the text as it changes.
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Registered only when initViews has already set the adapter. Every kind of data change
        // then recomputes the grid's visibility.
        if (imageRecyclerView.getAdapter() != null) {
            imageRecyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updateRecyclerVisibility();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    updateRecyclerVisibility();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    updateRecyclerVisibility();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    updateRecyclerVisibility();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    updateRecyclerVisibility();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateRecyclerVisibility();
                }
            });
        }

        voteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and its callback are created on the first tap and reused after that.
                if (voteDialog == null) {
                    voteDialog = new VoteEditDialog(LMulGuestActivity.this);
                    voteDialog.setCallback(new VoteCallback<Vote>() {
                        @Override
                        public void onVote(Vote result) {
                            if (voteDialog != null) {
                                voteDialog.dismiss();
                            }
                            // A confirmed vote replaces this.vote and shows the vote layout. A
                            // null result hides the layout and clears the vote.
                            showVote(result);
                        }

                        @Override
                        public void cancel() {
                            if (voteDialog != null) {
                                voteDialog.dismiss();
                            }
                        }
                    });
                }

                // Dismisses the dialog if it is open, before showWithVote is called again.
                if (voteDialog.isShowing()) {
                    voteDialog.dismiss();
                }

                // The Gson round trip gives the dialog a separate copy, so its edits reach
                // this.vote only through onVote. If serialization fails, the dialog opens empty.
                if (vote != null) {
                    try {
                        Gson gson = new Gson();
                        Vote voteData = gson.fromJson(gson.toJson(vote), Vote.class);
                        voteDialog.showWithVote(voteData);
                    } catch (Exception e) {
                        e.printStackTrace();
                        voteDialog.showWithVote(null);
                    }
                } else {
                    voteDialog.showWithVote(null);
                }
            }
        });

        voteContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the vote summary reopens the editor with the current vote.
                voteButton.performClick();
            }
        });

        voteCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the vote also sets vote to null, so nothing of it reaches publish.
                setVoteLayoutVisible(false);
            }
        });
    }

    /**
     * A non-default skin takes its bar colours and font shade from the skin hooks. The default
     * skin uses a transparent status bar with light font and the 181920 navigation colour.
     */
    @Override
    protected void initStatusBar() {
        ImmersionBar barBuilder;

        if (!SkinManager.getInstance().isDefaultSkin()) {
            barBuilder = ImmersionBar.with(this).statusBarColor(getStatusBarColor()).navigationBarColor(getNavigationBarColor()).statusBarDarkFont(isStatusBarDarkFont());
        } else {
            barBuilder = ImmersionBar.with(this).statusBarColor(ColorRes2.transparent).statusBarDarkFont(false).navigationBarColor(ColorRes2.color_181920);
        }

        barBuilder.init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_post;
    }

    @Override
    protected void setupData() {
        Intent intent = getIntent();
        if (intent != null) {
            // When the extra is absent, the value is -1, and the circle bar shows the entry
            // instead of a tag.
            circleId = intent.getLongExtra("circleId", -1);
            String circleName = intent.getStringExtra("circleName");
            String circleLogo = intent.getStringExtra("circleLogo");
            // isToDefault false hides the delete button and disables the tag, so a circle passed
            // in at launch is shown without a way to clear or change it here.
            updateCircleBar(false, circleId != -1, circleName, circleLogo);
        }

        // Runs before the draft is restored, so restoreDraft fills an adapter that has just been
        // reset.
        viewModel.resetAdapter();

        // 载入草稿箱信息
        if (MmkvUtils.getBoolean("draftBoxHasData")) {
            // 文字
            String content = MmkvUtils.getString("communityInputTextContent", "");
            // Restored text puts the cursor at its end.
            if (!TextUtils.isEmpty(content)) {
                inputEditText.setText(content);
                inputEditText.setSelection(content.length());
            }

            // 图片视频
            boolean isVideo = MmkvUtils.getBoolean("isVideo");
            String mediaItems = MmkvUtils.getString("communityImageVideoItemsJson", "");
            if (!TextUtils.isEmpty(mediaItems)) {
                // The media draft is a JSON list of path strings. isVideo tells restoreDraft which
                // kind of media they are.
                List<String> mediaList = new Gson().fromJson(mediaItems, new TypeToken<List<String>>(){}.getType());
                if (mediaList != null && !mediaList.isEmpty()) {
                    viewModel.restoreDraft(mediaList, isVideo);
                }
            }
        }

        // onResume registers this instance and hideKeyboard removes it.
        keyboardListener = new KeyboardLayoutListener();
        updateSendButton();
        // The vote button, hidden in initViews, appears only when the view model reports true. A
        // saved vote that is missing or fails to parse yields null, and showVote then hides the
        // layout.
        viewModel.checkEditor(new Resource<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                super.onResult(data);
                if (data) {
                    // 有投票功能, 显示并填充投票数据
                    voteButton.setVisibility(View.VISIBLE);
                    String voteJson = MmkvUtils.getString("communityVoteJson", "");
                    Vote vote = null;
                    if (!TextUtils.isEmpty(voteJson)) {
                        try {
                            vote = new Gson().fromJson(voteJson, Vote.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    showVote(vote);
                } else {
                    // 没有投票功能
                    voteButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel = obtainViewModel(CommunityNewVM.class);
        // Hands this activity to the view model, which later gets it again through publish.
        viewModel.bindActivity(this);
    }

    @Override
    protected void initViews() {
        // Video capture.
        IntentFilter filter = new IntentFilter("event_start_capture_video");
        // This is paired with unregisterReceiver in onDestroy. An "event_start_capture_video"
        // broadcast from this app opens video capture while this activity exists.
        ContextCompat.registerReceiver(this, captureReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Pads the header by the top inset so it sits below the status bar.
        ScreenUtils.applyTopPadding(findView(IdRes2.header_view), getTopInset());

        // 输入文本区域
        backgroundLayout = findViewById(IdRes2.input_container);
        unusedView = findViewById(IdRes2.input_bottom_view);
        textCountView = findViewById(IdRes2.text_count);
        inputEditText = findViewById(IdRes2.input_edit);
        // Focus and the keyboard request are posted 500 ms later by requestInputFocus.
        requestInputFocus(inputEditText); // 获取焦点并弹出键盘

        dimLayout = findViewById(IdRes2.dim_layout);

        // 图片和视频展示
        imageRecyclerView = findViewById(IdRes2.media_list);
        // Three columns with 6 spacing. The adapter comes from the view model, so the view model's
        // media list drives this grid.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 6, false));
        imageAdapter = viewModel.getAdapter();
        imageRecyclerView.setAdapter(imageAdapter);

        // 底部工具栏
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        emojiButton = findViewById(IdRes2.emoji_button);
        pictureButton = findViewById(IdRes2.picture_button);
        videoButton = findViewById(IdRes2.video_button);
        circleEntry = findViewById(IdRes2.circle_entry);
        circleSelected = findViewById(IdRes2.circle_selected);
        circleTag = findViewById(IdRes2.circle_tag);
        circleDeleteButton = findViewById(IdRes2.circle_delete);
        voteCloseButton = findViewById(IdRes2.vote_close);
        voteLayout = findViewById(IdRes2.vote_layout);
        voteButton = findViewById(IdRes2.vote_button);
        // Stays hidden until checkEditor reports that voting is available.
        voteButton.setVisibility(View.GONE);
        voteTitleView = findViewById(IdRes2.vote_title);
        voteCountView = findViewById(IdRes2.vote_count);
        voteContainer = findViewById(IdRes2.vote_container);
        // Starts with no vote shown and vote cleared.
        setVoteLayoutVisible(false);
        // These views use the activity as their listener, and onViewClick branches on their ids.
        emojiButton.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        circleEntry.setOnClickListener(this);
        circleDeleteButton.setOnClickListener(this);
        circleTag.setOnClickListener(this);

        // Emoji布局
        emojiLayout = findViewById(IdRes2.emoji_layout);
        // Starts GONE, so it takes no space until the emoji button opens it.
        emojiLayout.setVisibility(View.GONE);
        Context context = getActivityContext();
        // The fixed pixel height that adjustEmojiHeight and onViewClick give the opened panel.
        emojiPanelHeight = context.getResources().getDimensionPixelSize(ChatDimens.dp_246);

        // 标题栏和发送按钮
        TextView titleText = findViewById(IdRes2.title_text);
        titleText.setText("发帖");
        sendButton = findViewById(IdRes2.send_button);

        KeyboardUtils.attachViews(emojiButton, circleEntry, circleSelected);

        // 绑定monitor，处理Emoji键盘输入事件
        emojiLayout.bindEditText(inputEditText);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected boolean enableRefresh() {
        return false;
    }

    private void onBackClick(View view) {
        // Leaving asks for confirmation when the view model reports draft content or a vote is
        // showing. Otherwise the screen closes at once.
        if (viewModel.hasDraftContent() || voteLayout.getVisibility() == View.VISIBLE) {
            viewModel.showExitDialog();
        } else {
            finish();
        }
    }

    private void onSendClick(View view) {
        // Repeated taps within the guard's window are ignored, so one press cannot publish twice.
        if (ClickGuard.isFastClick()) {
            return;
        }

        // The checks run in order. Text over 5000 characters, such as 5001, is rejected first.
        // Next, a visible vote whose end time is at or before now is rejected. Only then does the
        // view model publish with circleId, which is -1 when no circle is chosen.
        if (inputEditText.getText().length() > 5000) {
            showToast(getString(StringRes.content_too_long));
        } else if (vote != null && voteLayout.getVisibility() == View.VISIBLE &&
                NumberUtils.toMillis(vote.getEndDate()) <= System.currentTimeMillis()) {
            showToast(getString(StringRes.vote_already_ended));
        } else {
            viewModel.publish(circleId, anonymous, getInputText(), inputEditText, this);
        }
    }

    private void focusInput() {
        requestInputFocus(inputEditText);
    }

    private boolean onListTouch(View view, MotionEvent event) {
        // Only a press on the grid closes the panel. Moves and releases are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN && emojiLayout.getVisibility() == View.VISIBLE) {
            emojiLayout.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The panel is hidden before the draft check, so it is closed whether or not the exit
        // dialog appears.
        hideEmojiPanel();
        if (viewModel.hasDraftContent() || voteLayout.getVisibility() == View.VISIBLE) {
            viewModel.showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();

        // Pairs with the registerReceiver call in initViews.
        unregisterReceiver(captureReceiver);

        // The dialog exists only if the vote button was tapped at least once.
        if (voteDialog != null) {
            voteDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaches the keyboard listener while paused. onResume attaches it again.
        hideKeyboard();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // One denied permission makes the whole request count as refused.
        boolean refused = false;
        // An empty result array does nothing and shows no toast.
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    refused = true;
                }
            }

            // 8738 is also the code that the picture button passes to dispatchPick. The follow-up
            // action runs only when every permission was granted.
            if (requestCode == 8738) {
                if (!refused) {
                    viewModel.pickImages();
                }
            } else if (requestCode == 4369) {
                if (!refused) {
                    viewModel.openCamera();
                }
            }
        }

        // The denial toast is shown for any request code, not only 8738 and 4369.
        if (refused) {
            showToast(getString(StringRes.permission_denied));
        }
    }

    private void hideKeyboard() {
        if (keyboardListener != null) {
            // The listener is removed first, so closing the keyboard here does not fire another
            // layout update.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        // The input method is asked to close only when the listener last saw the keyboard open.
        if (keyboardVisible) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 注册监听器
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == IdRes2.emoji_button) {
            // If the panel is open, the keyboard comes back and focus is requested 200 ms later.
            // requestInputFocus then waits another 500 ms and hides the panel.
            if (emojiPanelShown) {
                KeyboardUtils.showKeyboard(inputEditText);
                emojiButton.postDelayed(() -> focusInput(), 200);
            } else {
                // 开启表情面板
                KeyboardUtils.hideKeyboard(getActivityContext());
                // Opening the panel makes it VISIBLE at its fixed height and marks the button
                // selected. The keyboard listener then keeps the panel while the keyboard is down.
                emojiLayout.setVisibility(View.VISIBLE);
                inputEditText.setFocusable(true);
                inputEditText.requestFocus();
                emojiPanelShown = true;
                emojiButton.setSelected(true);
                setEmojiHeight(emojiPanelHeight);
            }
        } else if (view.getId() == IdRes2.picture_button) {
            // The picker kind is chosen by request code: 8738 for the picture button and 273 for
            // the video button.
            viewModel.dispatchPick(8738);
        } else if (view.getId() == IdRes2.video_button) {
            viewModel.dispatchPick(273);
        } else if (view.getId() == IdRes2.circle_entry || view.getId() == IdRes2.circle_tag) {
            // The circle picker answers in onActivityResult under the same code, 8465.
            WReActivity.start(this, 8465);
        } else if (view.getId() == IdRes2.circle_delete) {
            // Switches the bar back to the plain circle entry.
            updateCircleBar(true, false, "", "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, cancelled ones included, so returning from any picker refocuses
        // the text.
        requestInputFocus(inputEditText);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 291) {
                File imageFile = viewModel.getCameraFile();
                // For request code 291, the result carries no data, so the path comes from the
                // file that the view model created.
                viewModel.onCameraPhotoTaken(imageFile.getAbsolutePath());
            } else if (requestCode == 4660) {
                if (data != null) {
                    List<Item> itemList = MatisseResult.obtainItems(data);
                    List<String> pathList = MatisseResult.obtainPaths(data);
                    boolean isVideo = false;
                    // The flag becomes true as soon as one item's isVideo() returns true, and the loop
                    // stops there.
                    for (Item item : itemList) {
                        if (item.isVideo()) {
                            isVideo = true;
                            break;
                        }
                    }
                    // Enabled from the new selection or the current text, before onMediaSelected
                    // runs. updateSendButton runs again at the end of this method.
                    sendButton.setEnabled(pathList.size() > 0 || getInputText().length() > 0);
                    viewModel.onMediaSelected(itemList, pathList, isVideo);
                }
            } else if (requestCode == 18) {
                if (data != null) {
                    // For request code 18, the returned content URI is resolved to a file path.
                    String videoPath = ImagePicker.instance.getPath(mContext, data.getData());
                    viewModel.onVideoSelected(videoPath);
                }
            } else if (requestCode == 8465) {
                // 选择圈子回调
                if (data != null) {
                    circleId = data.getLongExtra("circleId", -1);
                    String circleName = data.getStringExtra("circleName");
                    String circleLogo = data.getStringExtra("circleLogo");
                    // isToDefault true shows the delete button and enables the tag, so a circle
                    // picked here can be cleared or picked again.
                    updateCircleBar(true, circleId != -1, circleName, circleLogo);
                }
            }
        }

        // Runs for every result, so text and media changes are reflected in the send button.
        updateSendButton();
    }

    private void updateRecyclerVisibility() {
        try {
            // The grid is hidden when it has no items, or when its only item is of type 1003. For
            // example, a single 1003 item gives GONE, and two items of any type give VISIBLE.
            if (imageAdapter != null && imageAdapter.getData() != null && !imageAdapter.getData().isEmpty()) {
                if (imageAdapter.getData().size() == 1) {
                    CommunityImageVideoItem item = imageAdapter.getData().get(0);
                    if (item != null && item.getItemType() == 1003) {
                        imageRecyclerView.setVisibility(View.GONE);
                    } else {
                        imageRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    imageRecyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                imageRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateSendButton() {
        try {
            // Whitespace-only text does not count. For example, "   " with no media keeps the
            // button disabled unless hasDraftContent is true.
            sendButton.setEnabled(inputEditText.getText().toString().trim().length() > 0 || viewModel.hasDraftContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateImageAlpha(ImageView imageView) {
        // Disabled buttons are drawn at alpha 0x4C, which is 76/255, about 30 percent.
        imageView.setImageAlpha(imageView.isEnabled() ? 0xFF : 0x4C);
    }

    public void updateAddButtons() {
        try {
            // The rule follows the first item's type. Type 1002 disables both buttons. Type 1001
            // disables video, and enables pictures below 9 items, at exactly 9 only when the last
            // item is type 1003, and never above 9. An empty list or any other type enables both.
            if (imageAdapter.getData() != null && imageAdapter.getData().size() > 0) {
                CommunityImageVideoItem item = imageAdapter.getItem(0);
                if (item != null) {
                    if (item.getItemType() == 1002) {
                        videoButton.setEnabled(false);
                        pictureButton.setEnabled(false);
                    } else if (item.getItemType() == 1001) {
                        videoButton.setEnabled(false);
                        if (imageAdapter.getData().size() < 9) {
                            pictureButton.setEnabled(true);
                        } else if (imageAdapter.getData().size() == 9) {
                            // Example: 9 items ending in a type 1003 item keep pictures enabled,
                            // and 9 items ending in type 1001 disable them.
                            CommunityImageVideoItem addItem = imageAdapter.getItem(imageAdapter.getData().size() - 1);
                            if (addItem.getItemType() == 1003) {
                                pictureButton.setEnabled(true);
                            } else {
                                pictureButton.setEnabled(false);
                            }
                        } else {
                            pictureButton.setEnabled(false);
                        }
                    } else {
                        videoButton.setEnabled(true);
                        pictureButton.setEnabled(true);
                    }
                } else {
                    videoButton.setEnabled(true);
                    pictureButton.setEnabled(true);
                }
            } else {
                videoButton.setEnabled(true);
                pictureButton.setEnabled(true);
            }
            // Runs after the enabled states are set, so the alpha matches the final state.
            updateImageAlpha(videoButton);
            updateImageAlpha(pictureButton);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setVoteLayoutVisible(boolean visible) {
        try {
            if (visible) {
                voteLayout.setVisibility(View.VISIBLE);
            } else {
                voteLayout.setVisibility(View.GONE);
                // Hiding always drops the vote, so the send check and publish never see a vote the
                // user closed.
                vote = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateCircleBar(boolean isToDefault, boolean selected, String circleName, String circleLogo) {
        // isToDefault only matters when selected is true. It controls whether the delete button
        // shows and whether the tag can be tapped.
        if (selected) {
            circleEntry.setVisibility(View.GONE);
            circleSelected.setVisibility(View.VISIBLE);
            circleTag.setData(circleName, circleLogo);
            circleDeleteButton.setVisibility(isToDefault ? View.VISIBLE : View.GONE);
            circleTag.setEnabled(isToDefault);
        } else {
            circleEntry.setVisibility(View.VISIBLE);
            circleSelected.setVisibility(View.GONE);
        }
    }

    private void requestInputFocus(EditText editText) {
        // The 500 ms delay lets the window settle before focus is taken. toggleSoftInput flips the
        // keyboard's state, and the emoji panel and its button are reset to closed so they match.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                emojiLayout.setVisibility(View.INVISIBLE);
                emojiPanelShown = false;
                emojiButton.setSelected(false);
            }
        }, 500);
    }
}
