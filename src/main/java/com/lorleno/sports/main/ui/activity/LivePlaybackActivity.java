/*
 * Runs a post-composing screen with a text box, a three-column media grid backed by
 * AnchorPublishVM's adapter, and a panel that holds either the soft keyboard or an emoji layout
 * sized to the keyboard. Typed text, picked media and a draft restored from MMKV all feed
 * updateSendButton, which enables sending only while there is text or content and the view model
 * allows publishing. A global layout listener watches keyboard transitions and resizes the emoji
 * layout. onResume adds that listener and hideInput removes it in onPause. Picker, camera and
 * permission results come back through onActivityResult and onRequestPermissionsResult, and each
 * is passed to the view model.
 */
package com.lorleno.sports.main.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.baselib.data.EmojiDataProvider;
import com.lorleno.sports.baselib.data.live.data.entity.CommunityImageVideoItem;
import com.lorleno.sports.baselib.utils.KeyboardUtils;
import com.lorleno.sports.common.utils.softkey.KPSwitchFSPanelLinearLayout;
import com.lorleno.sports.baselib.widget.chat.EmojiLayout;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.main.ui.adapter.AnchorPublishAdapter;
import com.lorleno.sports.main.vm.AnchorPublishVM;
import com.lorleno.sports.qmty1.widget.GridSpacingItemDecoration;
import com.zhihu.matisse.internal.entity.Item;

import app.core.prefs.DebouncedClickListener;
import app.core.prefs.MmkvUtils;
import com.lorleno.sports.baselib.utils.ImagePicker;

import picker.PickedImages;

import panel.PanelHelper;
import viewhelper.TitleBarHelper;

import java.io.File;
import java.util.List;

import res.ColorIds;
import res.IdRes2;
import res.LayoutIds;

@Route(path = "/LIVE/LivePlaybackActivity")
public class LivePlaybackActivity extends BaseRefreshActivity {


    private List<String> emojiList = EmojiDataProvider.providerEmoji();

    private TextView wordCountView;
    private AnchorPublishVM viewModel;

    /**
     * Last keyboard state seen by LayoutListener, which acts only when a new layout reports a
     * different state. The emoji button and hideInput read it to decide whether to hide or show
     * the keyboard.
     */
    private boolean keyboardShown;
    private EditText contentInput;
    private LayoutListener keyboardListener;
    private AnchorPublishAdapter mediaAdapter;
    private RecyclerView mediaRecycler;
    private TextView sendButton;

    private View rootView;
    private ImageView emojiButton;
    /**
     * Height of the emoji layout measured after its first layout pass. It becomes the emoji
     * layout's height again whenever the keyboard goes away.
     */
    private int panelHeight;
    private ImageView albumButton;
    private ImageView cameraButton;
    private KPSwitchFSPanelLinearLayout panelLayout;
    /**
     * Target circle for publishing. It is -1 when the launching intent lacks a circleId extra.
     */
    private long circleId;
    private boolean isAnonymous = false;
    private ConstraintLayout toolbarLayout;
    private View anchorView;
    private EmojiLayout emojiLayout;

    @Override
    protected void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(getTitleBarView())
                .navigationBarColor(ColorIds.white)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_live_playback;
    }

    @Override
    protected boolean isTitleBarEnabled() {

        return true;
    }

    @Override
    protected void setupData() {
        // Uses viewModel, contentInput and sendButton, so it relies on initViewModel and initViews
        // having run first.
        if (getIntent() != null) {
            circleId = getIntent().getLongExtra("circleId", -1);
        }
        viewModel.loadPublishState();



        // A draft is restored only when this flag is set. Saved text goes back into the input with
        // the cursor at its end. The saved JSON list of media path strings is parsed and handed to
        // the view model along with the saved video flag. An empty string or an empty list leaves
        // that part untouched.
        if (MmkvUtils.getBoolean("anchordraftBoxHasData")) {

            String draftText = MmkvUtils.getString("anchorInputTextContent", "");
            if (!TextUtils.isEmpty(draftText)) {
                contentInput.setText(draftText);
                contentInput.setSelection(draftText.length());
            }


            boolean isVideo = MmkvUtils.getBoolean("AnchorisVideo");


            String imageVideoJson = MmkvUtils.getString("anchorImageVideoItemsJson", "");
            if (!TextUtils.isEmpty(imageVideoJson)) {

                List<String> imageVideoItems = new Gson().fromJson(imageVideoJson, new TypeToken<List<String>>() {}.getType());
                if (imageVideoItems != null && !imageVideoItems.isEmpty()) {

                    viewModel.restoreDraft(imageVideoItems, isVideo, this);
                }
            }


        }

        // The listener is created here, but it is registered only in onResume.
        keyboardListener = new LayoutListener();

        // Sets the initial send state after any draft text is in place.
        updateSendButton();
    }

    @Override
    public void initViewModel() {
        // Every other step of this screen calls viewModel, so this must run before initViews,
        // initListeners and setupData.
        viewModel = getViewModel(AnchorPublishVM.class);
        viewModel.bindActivity(this);
    }


    private void measurePanelHeight() {
        // Posted from initViews so the height is read after layout. Read earlier, a view's height
        // is still 0.
        panelHeight = emojiLayout.getHeight();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListeners() {

        viewModel.hasMedia.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean selected) {
                // Enables send when media is selected or the input holds any character, spaces
                // included. canPublish is not consulted on this path.
                sendButton.setEnabled(selected || getInputText().length() > 0);
            }
        });

        bindAddImageListener();


        // Both touch handlers return false, so the EditText and the RecyclerView still receive the
        // touch for cursor placement and scrolling. The handlers only show or hide the panel on
        // ACTION_DOWN.
        contentInput.setOnTouchListener((v, event) -> showPanelOnTouch(v, event));
        mediaRecycler.setOnTouchListener((v, event) -> hidePanelOnTouch(v, event));

        findViewById(IdRes2.iv_back).setOnClickListener(v -> onBackOrFinish(v));

        //创建帖子
        sendButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Length is checked again at send time because the watcher only shows an overflow
                // count and never trims the text.
                if (contentInput.getText().length() > 5000) {
                    showToast("字数超5000，请调整后重试");
                    return;
                }

                viewModel.publish(circleId, isAnonymous, getInputText(), contentInput);

            }
        });





        //输入内容
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter appears only past 5000 and shows the overflow as a negative number.
                // For example, 5003 characters gives -3.
                if (s.length() > 5000) {
                    wordCountView.setVisibility(View.VISIBLE);
                    wordCountView.setText("" + (5000 - s.length()));
                }else {
                    wordCountView.setVisibility(View.INVISIBLE);
                }

                // Every edit re-evaluates the send button.
                updateSendButton();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Emoji taps in emojiLayout are written into contentInput.
        emojiLayout.bindEditText(contentInput);
    }

    @Override
    protected void initViews() {

        // Lets a broadcast with this action start video capture through the view model.
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering it, and onDestroy unregisters it.
        IntentFilter filter = new IntentFilter("event_start_capture_video");
        ContextCompat.registerReceiver(this, captureReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);


        TitleBarHelper.bind(getView(IdRes2.layout_title), getPageTitle());

        toolbarLayout = findViewById(IdRes2.cl_root);
        toolbarLayout.setOnClickListener(this);
        anchorView = findViewById(IdRes2.view_anchor);




        wordCountView = findViewById(IdRes2.tv_word_count);

        contentInput = findViewById(IdRes2.et_content);

        mediaRecycler = findViewById(IdRes2.rv_media);

        // Three-column grid. The item decoration is given the same column count.
        mediaRecycler.setLayoutManager(new GridLayoutManager(context,3));
        mediaRecycler.addItemDecoration(new GridSpacingItemDecoration(3, 6, false));
        mediaAdapter = viewModel.getAdapter();
        mediaRecycler.setAdapter(mediaAdapter);
        // The content root is what LayoutListener passes to the view model to tell whether the
        // keyboard is up.
        rootView = getWindow().getDecorView().findViewById(android.R.id.content);



        emojiButton = findViewById(IdRes2.iv_emoji);

        cameraButton = findViewById(IdRes2.iv_camera);

        albumButton = findViewById(IdRes2.iv_album);

        emojiButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);


        panelLayout = findViewById(IdRes2.panel_root);



        emojiLayout = findViewById(IdRes2.emoji_layout);
        emojiLayout.post(this::measurePanelHeight);



        TextView titleView = findViewById(IdRes2.tv_title);
        titleView.setText("发布动态");

        // sendButton is assigned only here, so initListeners and updateSendButton depend on
        // initViews having run.
        sendButton =findViewById(IdRes2.tv_send);
        KeyboardUtils.setup(emojiButton);
        focusAndShowKeyboard();
    }


    @Override
    protected void onViewClick(View view) {
        // If the keyboard is up, it is hidden and the panel is left showing the emoji layout.
        // Otherwise the keyboard is forced back. The button's selected state is flipped here and
        // later reset by LayoutListener once the keyboard change lays out.
        if (view.getId() == IdRes2.iv_emoji) {
            // 表情按钮：根据当前键盘状态收起或弹出键盘
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (this.keyboardShown) {
                //当前有键盘
                inputMethodManager.hideSoftInputFromWindow(this.contentInput.getWindowToken(), 0);
            } else {
                //当前无键盘
                inputMethodManager.showSoftInput(this.contentInput, InputMethodManager.SHOW_FORCED);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
            this.emojiButton.setSelected(!this.emojiButton.isSelected());
            this.panelLayout.setVisibility(View.VISIBLE);

        } else if (view.getId() == IdRes2.iv_camera) {
            // 8738 is also the request code whose permission grant calls openCamera in
            // onRequestPermissionsResult.
            viewModel.openMediaPicker(8738);
        } else if (view.getId() == IdRes2.iv_album) {
            viewModel.openMediaPicker(273);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * Asks for the keyboard 200 ms later on the UI thread, giving the input time to
     * attach. It is skipped if the screen is already finishing.
     */
    private void focusAndShowKeyboard() {
        contentInput.setFocusable(true);
        contentInput.requestFocus();
        contentInput.postDelayed(() -> {
            if (isFinishing()) return; // 避免 Activity 已结束时崩溃
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(contentInput, 0);
        }, 200);
    }



    /**
     * Pairs with hideInput in onPause, so the listener is attached only while the screen is in
     * front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //界面可见时，设置全局布局监听器
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //界面不可见时，关闭键盘，取消全局布局监听器
        hideInput();
    }

    @Override
    protected void onDestroy() {
        // Releases the view model, hides the keyboard and unregisters the capture receiver
        // registered in initViews.
        super.onDestroy();
        if (viewModel!=null){
            viewModel.release();
        }
        hideInput();
        unregisterReceiver(captureReceiver);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The panel is closed first. If there is unsaved content, the view model's exit dialog is
     * shown instead of leaving.
     */
    @Override
    public void onBackPressed() {
        //物理返回键监听
        hidePanel();
        if (viewModel.hasContent(this)) {
            viewModel.showExitDialog(this);
        }else {
            super.onBackPressed();
        }
    }


    private void bindAddImageListener() {
        viewModel.setAddImageListener(v -> hidePanelIfVisible(v));
    }

    private boolean showPanelOnTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && panelLayout.getVisibility() == View.GONE) {
            panelLayout.setVisibility(View.VISIBLE);
        }
        return false;
    }

    private boolean hidePanelOnTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && panelLayout.getVisibility() == View.VISIBLE) {
            panelLayout.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Same check as the back key, but without closing the panel. If content is present the exit
     * dialog is shown; otherwise the screen finishes.
     */
    private void onBackOrFinish(View view) {
        if (viewModel.hasContent(this)) {
            viewModel.showExitDialog(this);
        } else {
            finish();
        }
    }


    /**
     * Registered with the view model by bindAddImageListener. When the view model invokes it, the
     * keyboard/emoji panel closes if it is open.
     */
    private void hidePanelIfVisible(View v) {
        if (panelLayout.getVisibility() == View.VISIBLE) {
            panelLayout.setVisibility(View.GONE);
        }
    }



    /**
     * Runs on every global layout of the content root but acts only when the keyboard state
     * changes. When the keyboard shows, it hides the emoji layout, syncs the panel to the keyboard
     * height and gives the emoji layout that height. When the keyboard hides, the height falls
     * back to panelHeight. Either way the emoji layout ends visible, so the panel keeps its height
     * when the keyboard is swapped for emojis.
     */
    private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            boolean isKeyboardShowing = viewModel.isKeyboardShowing(rootView); // 使用 ViewModel 计算是否显示键盘

            //如果与上一次的键盘状态不一致才处理
            if (isKeyboardShowing != keyboardShown) {
                // The emoji button is selected exactly while the keyboard is hidden.
                emojiButton.setSelected(!isKeyboardShowing);

                //根据键盘是否显示进行操作
                if (isKeyboardShowing) {
                    if (emojiLayout.getVisibility() == View.VISIBLE) {
                        emojiLayout.setVisibility(View.GONE);
                    }
                    keyboardShown = true;
                } else {
                    keyboardShown = false;
                }
                //动态设置表情面板高度
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) emojiLayout.getLayoutParams();
                if (isKeyboardShowing) {
                    PanelHelper.syncPanelHeight(LivePlaybackActivity.this, panelLayout);
                    lp.height = PanelHelper.getKeyboardHeight(LivePlaybackActivity.this);
                } else {
                    lp.height = panelHeight;
                }
                emojiLayout.setLayoutParams(lp);
                emojiLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Focuses the input, toggles the keyboard and makes the panel visible. It is reached only
     * through showInputDelayed.
     */
    private void showInput(final EditText inputText) {
        inputText.setFocusable(true);
        inputText.setFocusableInTouchMode(true);
        inputText.requestFocus();//获取焦点
        InputMethodManager imm = (InputMethodManager) inputText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);//切换显示键盘
        panelLayout.setVisibility(View.VISIBLE);
    }


    /**
     * The listener is removed before the keyboard is hidden, so LayoutListener does not react to
     * this close. The keyboard is hidden only if it was last seen as shown.
     */
    private void hideInput() {
        if (keyboardListener != null) {
            this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        //关闭键盘
        if (this.keyboardShown) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.contentInput.getWindowToken(), 0);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity, even a cancelled one, refocuses the input and reopens the
        // keyboard 500 ms later.
        showInputDelayed(contentInput);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 18:
                    if (data != null) {
                        // Single image: the returned Uri is turned into a file path before the
                        // view model adds it.
                        Uri imageUri = data.getData();
                        String imagePath = ImagePicker.instance.getPathFromUri(context, imageUri);
                        viewModel.addImage(imagePath);
                    }
                    break;

                case 4660:
                    if (data != null) {
                        // Multi-selection: the items and their paths both come from the result
                        // intent. The view model is also told whether any picked item is a video.
                        List<Item> mSelected = PickedImages.getItems(data);
                        List<String> filePaths = PickedImages.getPaths(data);

                        // 检查所选媒体中是否包含视频
                        boolean hasVideo = false;
                        // Stops at the first item whose isVideo() is true.
                        for (Item item : mSelected) {
                            if (item.isVideo()) {
                                hasVideo = true;
                                break;
                            }
                        }

                        // 根据媒体数量和输入状态启用或禁用 sendButton
                        sendButton.setEnabled(filePaths.size() > 0 || getInputText().length() > 0);

                        viewModel.addSelectedMedia(mSelected, filePaths, hasVideo);
                    }
                    break;

                case 291:
                    // This result reads nothing from the intent. The file the view model holds for
                    // recording is added instead.
                    File videoFile = viewModel.getVideoFile();
                    viewModel.addVideo(videoFile.getAbsolutePath(), this);
                    break;
            }
        }
        updateSendButton();
    }

    private void showInputDelayed(EditText inputText) {
        inputText.postDelayed(() -> showInput(inputText), 500);
    }

    private void updateImageAlpha(ImageView imageView) {
        // Disabled icons drop to 76 of 255, about 30% opacity.
        int alpha = imageView.isEnabled() ? 255 : 76;
        imageView.setImageAlpha(alpha);
    }

    /**
     * Sets the album and camera buttons from the first media item's type. An empty list enables
     * both, and type 1002 disables both. Type 1001 disables the album; the camera stays on below 9
     * items, is on at exactly 9 only when the last item is type 1003, and is off above 9. Any
     * other type, or a null first item, enables both. For example, 9 items ending in a 1003 item
     * keep the camera enabled.
     */
    public void updateButtonStates() {
        try {
            if (mediaAdapter.getData() == null || mediaAdapter.getData().isEmpty()) {
                // 列表为空或者为 null 时，设置相册和相机启用状态
                albumButton.setEnabled(true);
                cameraButton.setEnabled(true);
            } else {
                CommunityImageVideoItem firstItem = mediaAdapter.getItem(0);
                if (firstItem != null) {
                    // 检查第一项的 itemType
                    if (firstItem.getItemType() == 1002) {
                        albumButton.setEnabled(false);
                        cameraButton.setEnabled(false);
                    } else if (firstItem.getItemType() == 1001){
                        albumButton.setEnabled(false);
                        int size = mediaAdapter.getData().size();
                        if (size < 9) {
                            cameraButton.setEnabled(true);
                        } else if (size == 9) {
                            // 满 9 项时，只有最后一项为 1003 类型才允许继续添加
                            cameraButton.setEnabled(mediaAdapter.getItem(size - 1).getItemType() == 1003);
                        } else {
                            cameraButton.setEnabled(false);
                        }
                    }else {
                        // 默认情况下启用按钮
                        albumButton.setEnabled(true);
                        cameraButton.setEnabled(true);
                    }
                } else {
                    // 第一个项为 null，默认情况下启用按钮
                    albumButton.setEnabled(true);
                    cameraButton.setEnabled(true);
                }
            }

            // 更新按钮透明度
            updateImageAlpha(albumButton);
            updateImageAlpha(cameraButton);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void updateSendButton() {
        try {

            // The text is trimmed, so input of only spaces counts as empty. Restored or picked
            // content can still enable sending, but only while canPublish is true.
            String text = contentInput.getText().toString().trim();
            boolean hasText = text.length() > 0;

            sendButton.setEnabled((hasText || viewModel.hasContent(this))&&viewModel.canPublish());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getInputText() {
        // Returns the raw text, untrimmed, as passed to publish.
        return contentInput.getText().toString();
    }

    public void hidePanel() {
        panelLayout.setVisibility(View.GONE);
    }


    private BroadcastReceiver captureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.startCaptureVideo();
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // -1 is PackageManager.PERMISSION_DENIED. One denied permission in the batch blocks the
        // follow-up action and shows the toast.
        boolean hasPermissionDismiss = false;
        // An empty result array triggers no action and no toast.
        if (grantResults.length > 0) {
            for (int result : grantResults) {
                if (result == -1) {
                    hasPermissionDismiss = true;
                }
            }
            if (requestCode == 8738) {
                if (!hasPermissionDismiss) {
                    viewModel.openCamera();
                }
            } else if (requestCode == 4369) {
                if (!hasPermissionDismiss) {
                    viewModel.openAlbum();
                }
            }
        }
        if (hasPermissionDismiss) {
            showToast("未成功授权");
        }
    }




}
