/*
 * Runs the screen for composing a video post with a content box, an optional picked video, a
 * category choice and a local draft. A picked video arrives through the view model's picked-video
 * data and is shown via setVideoSource. Publishing hands the form to the view model, which later
 * emits an upload bean; that bean opens the category dialog, and the chosen category starts
 * uploadVideo. The uploading flag shows a loading state, and the publish result hides it. On
 * success the result also clears the draft, posts a refresh event and finishes. playerHelper is
 * created in initViewModel and used without a null check in initContentView, so initViewModel has
 * to run first.
 */
package com.lorleno.sports.qmty1.ui.home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.widget.chat.EmojiLayout;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.lorleno.sports.qmty1.ui.dialog.StringSelectDialog;
import com.lorleno.sports.qmty1.ui.home.bean.FileVideoUriPathBean;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.InfoPublishCategoryBean;
import com.lorleno.sports.qmty1.ui.home.bean.InfoUpVideoFileBean;
import com.lorleno.sports.qmty1.ui.home.bean.PublishVideoDataBean;
import com.lorleno.sports.qmty1.ui.home.bean.VideoUpBean;
import com.lorleno.sports.qmty1.ui.home.vm.PublishVideoVM;

import java.util.ArrayList;
import java.util.List;

import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import toast.ToastUtils;

import logging.Logger;

import app.click.DebouncedClickListener;

import player.VideoPlayerHelper;

/**
 * 咨询发布页面
 */
@Route(path = "/INFORMATION/IDetActivity")
public class IDetActivity extends PublishBaseActivity {

    private EditText contentEditText;      //内容编辑框
    /**
     * Holds the picked video's path, always set together with uri; the clear button resets both to
     * "" rather than null.
     */
    private String path;//视频地址
    private String uri;//视频地址
    private PublishVideoVM publishVideoVM;//vm实例
    private ImageView clearVideoButton;//清空视频按钮
    private StringSelectDialog categoryDialog;//分类选择弹窗
    private TextView countView;//计数view
    private View optionView;//引导文案
    private CardView videoCard;//视频容器
    private VideoPlayerHelper playerHelper;
    private DKVideoView videoView;
    /**
     * Set only when the user discards the draft in the exit dialog, so that the pause during
     * finish() does not save the form again.
     */
    private boolean draftDiscarded;//草稿已丢弃


    private void setVideoCardVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden card also gives up its layout space.
        videoCard.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 弹出分类选择弹窗
     *
     * @param categoryList 分类列表
     * @param bean         视频信息数据
     */
    private void showCategoryDialog(List<InfoPublishCategoryBean> categoryList, VideoUpBean bean) {
        // Names and ids come from the same list in the same order, so the dialog's position n maps
        // to the id at index n.
        List<String> labelList = getCategoryNames(categoryList);
        List categories = getCategoryIds(categoryList);
        categoryDialog = new StringSelectDialog();
        categoryDialog.setOptions(labelList)
                .setTitle(getResources().getString(StringRes.select_category))
                .setListener(new StringSelectDialog.OptionSelectListener() {
                    @Override
                    public void onItemSelected(String item, int position) {
                        // The ids list is raw, so the id at the picked position is cast to String;
                        // the category must be set before uploadVideo reads it.
                        publishVideoVM.setCategoryId((String) categories.get(position));
                        // Reuses the title, content, files, type and tags carried by the upload
                        // bean, so the only new input from this dialog is the category.
                        publishVideoVM.uploadVideo(bean.getTitle(), bean.getContent(), bean.getVideoFaceFile(),
                                bean.getVideoFile(), bean.getType(), bean.getParamTagsList(), ""
                        );
                    }
                });
        // Shows the dialog just built; showCategoryPicker hides the keyboard first so it does not
        // cover the list.
        showCategoryPicker();
    }

    /**
     * 内容输入框监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindTextWatchers() {
        // Evaluates the current text once before the watchers are attached, so text already set
        // (for example by restoreDraft) gets a correct counter and publish state.
        boolean isSelect = isCategorySelected();
        String text = contentEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            updateContentCount(text.length());
            // Publish needs non-empty trimmed content, at most 5000 characters and a selected
            // category; for example 5001 characters, or any text with no category, leaves it
            // disabled.
            boolean isTitleLength = text.length() <= 5000;
            if (isSelect && isTitleLength) {
                setPublishEnabled(true);
            } else {
                setPublishEnabled(false);
            }
        } else {
            setPublishEnabled(false);
        }
        if (titleView != null) {
            titleView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The title hint hides once the title reaches 5 characters; for "abcd" (4) it
                    // stays visible. It is never shown again from here.
                    if (s.toString().length() >= 5
                            && IDetActivity.this.titleTipView.getVisibility() == View.VISIBLE) {
                        IDetActivity.this.titleTipView.setVisibility(View.GONE);
                    }
                    // Uses the current content text, not the title being edited.
                    updateContentCount(contentEditText.getText().length());
                    boolean isSelect = isCategorySelected();
                    // Here the 5000 limit is checked against the content length.
                    String content = contentEditText.getText().toString().trim();
                    boolean isTitleLength = content.length() <= 5000;
                    // Editing the title re-checks the same content rule, so publish state follows
                    // the content even while the user types in the title.
                    if (!TextUtils.isEmpty(content) && isSelect && isTitleLength) {
                        setPublishEnabled(true);
                    } else {
                        setPublishEnabled(false);
                    }
                }
            });
        }

        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Counts the raw length, spaces included, while the initial check above counts the
                // trimmed length.
                updateContentCount(text.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the untrimmed text, so leading and trailing spaces count toward both the
                // emptiness test and the 5000 limit here.
                boolean isTitleLength = s.toString().length() <= 5000;
                boolean isSelect = isCategorySelected();
                if (!TextUtils.isEmpty(s.toString()) && isTitleLength && isSelect) {
                    setPublishEnabled(true);
                } else {
                    setPublishEnabled(false);
                }
            }
        });
    }

    /**
     * 视频发布结果
     *
     * @param it 结果
     */
    private void onPublishResult(Boolean it) {
        // Closes the loading state opened by onVideoUploadDone whatever the outcome.
        hideLoading();
        if (it) {
            ToastUtils.show(getString(StringRes.publish_success));
            // The post succeeded, so the saved draft is dropped; on failure the screen stays open
            // and the draft is kept.
            publishVideoVM.clearDraft();
            // Broadcasts true on this bus key so subscribers elsewhere can reload their lists.
            LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).post(true);
            finish();
        } else {
            ToastUtils.show(getString(StringRes.publish_failed));
        }
    }

    /**
     * 视频删除结果
     *
     * @param it 结果
     */
    private void onClearResult(Boolean it) {
        if (it) {
            // Only a true result changes the clear state; false is ignored.
            setClearState(true);
        }
    }

    /**
     * 视频上传结果回调
     *
     * @param it 结果
     */
    private void onVideoUploadInfo(VideoUpBean it) {
        if (it != null) {
            List<InfoPublishCategoryBean> categoryList = getCategoryList();
            // With no categories loaded, no dialog is shown and uploadVideo is never called for
            // this bean.
            if (categoryList == null || categoryList.size() == 0) {
                return;
            }
            showCategoryDialog(categoryList, it);
        }
    }

    /**
     * 视频上传状态回调
     *
     * @param it 结果
     */
    private void onVideoUploadState(InfoUpVideoFileBean it) {
        if (it != null) {
            Logger.log("devuser2", "infoUpVideoFileBean.getState():" + it.getState());
            // State 0 is treated as not failed; any other state ends the loading state and shows
            // the failure text followed by the bean's data.
            if (it.getState() != 0) {
                hideLoading();
                ToastUtils.show(getString(StringRes.upload_failed) + it.getData().toString());
            }
        }
    }

    /**
     * 发布流程是否完成
     *
     * @param isP 发布是否完成
     */
    private void onVideoUploadDone(Boolean isP) {
        if (isP) {
            // Only true shows loading; false does nothing, and loading is hidden by the result or
            // failure handlers.
            showLoading();
        }
    }

    /**
     * 视频挑选回调
     *
     * @param it 挑选结果
     */
    private void onVideoPicked(FileVideoUriPathBean it) {
        if (it == null) {
            return;
        }
        // Fields are assigned here and again inside setVideoSource when the path is non-empty.
        path = it.getPath();
        uri = it.getUri();
        setVideoSource(uri, path);
        // Moves focus to the content box once the video is set.
        focusEditText(contentEditText);
    }

    private void insertTextAtCursor(EditText editText, String insertText) {
        // When the given field is not focused, the text goes into the content box at its cursor
        // instead. For example, with the title passed but the content focused, an emoji lands in
        // the content.
        if (!editText.hasFocus()) {
            int cursorPosition = contentEditText.getSelectionStart();
            Editable editable = contentEditText.getEditableText();
            if (editable != null) {
                editable.insert(cursorPosition, insertText);
            }
        } else {
            int cursorPosition = editText.getSelectionStart();
            Editable editable = editText.getEditableText();
            if (editable != null) {
                editable.insert(cursorPosition, insertText);
            }
        }
    }

    private void setVideoSource(String uri, String path) {
        // Needs a non-empty path and a non-null uri; otherwise nothing changes, and the card and
        // fields keep their previous values. An empty uri "" still passes.
        if (!TextUtils.isEmpty(path) && uri != null) {
            setVideoCardVisible(true);
            if (playerHelper != null) {
                playerHelper.setVideo(path, uri, "");
            }
            this.uri = uri;
            this.path = path;
        }
    }

    //发布结果
    private void observePublishResult() {
        // LiveData observers are bound to this activity's lifecycle, so callbacks arrive only
        // while it is active and stop after destroy.
        publishVideoVM.getPublishResult().observe(this, it -> {
            onPublishResult(it);
        });
    }

    //分类，视频上传结果，视频上传状态
    private void observeCategoryAndUpload() {
        // clearResult is read as a field, unlike the other streams, which use getters.
        publishVideoVM.clearResult.observe(this, it -> {
            onClearResult(it);
        });
        publishVideoVM.getVideoUpData().observe(this, it -> {
            onVideoUploadInfo(it);
        });
        publishVideoVM.getUploadFileState().observe(this, it -> {
            onVideoUploadState(it);
        });
    }

    //发布过程标志位
    private void observeDraftFlag() {
        publishVideoVM.getUploading().observe(IDetActivity.this, it -> {
            onVideoUploadDone(it);
        });
    }

    //视频回调
    private void observeVideoPick() {
        publishVideoVM.getPickedVideo().observe(IDetActivity.this, it -> {
            onVideoPicked(it);
        });
    }

    //清空视频
    private void bindClearVideoButton() {
        // The debounced listener ignores rapid repeat taps, so one tap clears once.
        clearVideoButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Clearing only hides the card and empties path and uri; hasVideo then sees empty
                // strings, so an otherwise empty form exits without a prompt.
                setVideoCardVisible(false);
                uri = "";
                path = "";
            }
        });
    }

    //关闭，返回时的逻辑
    private void confirmExit() {
        String content = contentEditText.getText().toString().trim();
        String title = getTitleText();
        ArrayList<IndexLableLetterBean> tagList = getSelectedTags();
        InfoPublishCategoryBean categoryid = getSelectedCategory();
        // The form counts as empty only when title, content, video, tags and category are all
        // absent; then the screen closes with no prompt and nothing is saved.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)
                && !publishVideoVM.hasVideo(path, uri)
                && (tagList == null || tagList.size() == 0) && categoryid == null) {
            finish();
        } else {
            CommonDialog dialog = new CommonDialog(this, "",
                    getString(StringRes.save_draft_tip));
            dialog.setCallback(new CommonDialog.CommonDialogCallback() {

                @Override
                public void onConfirm() {
                    if (dialog != null) {
                        dialog.dismiss();
                        // Saves the values captured when the dialog opened, not values read at
                        // confirm time.
                        publishVideoVM.saveDraft(title, content, path, uri, tagList, categoryid);
                        finish();
                    }
                }

                @Override
                public void cancel() {
                    if (dialog != null) {
                        dialog.dismiss();
                        publishVideoVM.clearDraft();
                        // Must be set before finish() so the following onPause skips its auto-save
                        // and the just-cleared draft stays cleared.
                        draftDiscarded = true;
                        finish();
                    }
                }
            });
            dialog.show();
            dialog.setConfirmText(getString(StringRes.save_draft));
        }
    }

    private void restoreDraft() {
        PublishVideoDataBean mDraftBox = publishVideoVM.getDraft();
        if (mDraftBox == null) {
            return;
        }
        setVideoSource(mDraftBox.getUri(), mDraftBox.getPath());
        // Only the video and content are restored by this method; title, tags and category are not
        // set here.
        contentEditText.setText(mDraftBox.getContent());
    }

    private void showCategoryPicker() {
        if (categoryDialog != null) {
            hideKeyboard();
            categoryDialog.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void initContentView() {
        clearVideoButton = (ImageView) findView(IdRes2.iv_clear_video);
        videoCard = (CardView) findView(IdRes2.cv_video);
        videoView = (DKVideoView) findView(IdRes2.video_view);
        contentEditText = (EditText) findView(IdRes2.et_content);
        optionView = findView(IdRes2.tv_option);

        // Publish starts disabled and is enabled only by the text checks in bindTextWatchers.
        setPublishEnabled(false);
        countView = getCountView();
        // Depends on playerHelper already created by initViewModel.
        playerHelper.init(this, videoView, true);
        // Restoring after the views are found lets setVideoSource show the card and load the
        // player for a saved video.
        restoreDraft();
    }

    @Override
    protected void initListener() {
        // Base listeners are set up first, then this screen's bindings.
        super.initListener();
        bindClearVideoButton();
        observeVideoPick();
        observeDraftFlag();
        observeCategoryAndUpload();
        observePublishResult();
        // Attached after the observers; its initial check also covers content restored in
        // initContentView.
        bindTextWatchers();
        if (contentEditText != null) {
            contentEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the content box closes the emoji panel so the keyboard can be used.
                    hideEmojiPanel();
                }
            });
        }
    }

    /**
     * Passes trimmed content with the current path, uri, tags and category id; the view model then
     * drives upload, category choice and the result streams observed above.
     */
    @Override
    protected void onPublish() {
        //状态同步
        publishVideoVM.startPublish(getPublishView(), getTitleEditText(), contentEditText, IDetActivity.this,
                getTitleText(), contentEditText.getText().toString().trim(), path, uri,
                getSelectedTags(), getSelectedCategoryId());
    }

    @Override
    protected void bindEmojiLayout(EmojiLayout emojiLayout) {
        EditText titleEditText = getTitleEditText();
        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete acts on the title when it has focus, and on the content box otherwise.
                EditText begin = titleEditText;
                if (!begin.hasFocus()) {
                    begin = contentEditText;
                }
                deleteEmoji(begin);
            }
        });
        // Inserts into the title if it is focused, else into the content box, matching the delete
        // rule.
        emojiLayout.setOnEmojiClickListener(emoji -> insertTextAtCursor(titleEditText, emoji));
    }

    @Override
    public void setChooseIcon(ImageView chooseVideo) {
        chooseVideo.setImageResource(DrawableRes.ic_add_video);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // The view model must exist before initContentView and the observers use it.
        publishVideoVM = getViewModel(PublishVideoVM.class);
        publishVideoVM.attach(this);
        // Created here so initContentView can call init on it.
        playerHelper = new VideoPlayerHelper();
    }

    @Override
    public void onClose() {
        confirmExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择视频的请求码
        if (requestCode == 5091) {
            // Only this request code is forwarded, as the video-pick result; other results go only
            // to super.
            publishVideoVM.onVideoPickResult(resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back leaves only through confirmExit's finish().
        confirmExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerHelper != null) {
            // Releases the player when the screen is destroyed; it is null-checked like the other
            // player calls.
            playerHelper.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerHelper != null) {
            // Stops playback whenever the screen leaves the foreground.
            playerHelper.pause();
        }
        // Auto-saves on every pause unless already published or the draft was discarded, using
        // the same all-empty rule as confirmExit, so an empty form saves nothing.
        boolean b = publishVideoVM.isPublished();
        if (!b && !draftDiscarded) {
            String content = contentEditText.getText().toString().trim();
            String title = getTitleText();
            ArrayList<IndexLableLetterBean> tagList = getSelectedTags();
            InfoPublishCategoryBean categoryid = getSelectedCategory();
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)
                    && !publishVideoVM.hasVideo(path, uri)
                    && (tagList == null || tagList.size() == 0) && categoryid == null) {
            } else {
                publishVideoVM.saveDraft(title, content, path, uri, tagList, categoryid);
            }
        }
    }

    @Override
    public EditText getContentEditText() {
        return contentEditText;
    }

    @Override
    public int getContentLayoutId() {
        return LayoutRes.layout_publish_video_content;
    }

    @Override
    protected int getPublishType() {
        return MEDIA_VIDEO;
    }

    @Override
    public PublishVideoDataBean getDraft() {
        // Reads the draft from the view model on each call; no copy is kept here.
        return  publishVideoVM.getDraft();
    }
}
