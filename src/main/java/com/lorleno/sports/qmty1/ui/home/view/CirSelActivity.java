/*
 * Hosts the editor for composing a post with a title, a rich-text body with inline images, and
 * selected labels, driving the work through PublishArticleVM. The publish control is enabled only
 * while the title is valid and the body is at most 5000 characters, and text watchers recheck this
 * on each edit. Publishing runs as a chain: onPublish hands the content to the view model;
 * category data observed from it opens a picker; a pick sets the category and uploads the files; a
 * successful upload turns the body into HTML with the uploaded URLs and submits it; the publish
 * result closes the screen. Leaving the screen saves a draft unless the post was published or the
 * draft was declined.
 */
package com.lorleno.sports.qmty1.ui.home.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.widget.chat.EmojiLayout;
import com.lorleno.sports.common.dialog.CommonDialog;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty1.ui.dialog.StringSelectDialog;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.InfoPublishCategoryBean;
import com.lorleno.sports.qmty1.ui.home.bean.InsertImageBean;
import com.lorleno.sports.qmty1.ui.home.bean.PublishArticleUpFilePostBean;
import com.lorleno.sports.qmty1.ui.home.bean.PublishVideoDataBean;
import com.lorleno.sports.qmty1.ui.home.vm.PublishArticleVM;
import com.lorleno.sports.qmty1.ui.home.widget.bfrich.RichTextEditor;

import app.util.LoginHelper;
import app.util.ProgressDialogHelper;
import app.util.RichTextConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import res.R;

import toast.ToastUtils;

import resource.Resource;

@Route(path = "/INFORMATION/CirSelActivity")
public class CirSelActivity extends PublishBaseActivity {

    private PublishArticleVM articleVM;
    private RichTextEditor richTextEditor;
    private StringSelectDialog categoryDialog;
    /**
     * Shown when a picked image starts processing, and dismissed by insert state 3, state 4 or any
     * unrecognized state.
     */
    private ProgressDialog progressDialog;
    /**
     * Handle delivered with image-insert state 4; it is disposed in onDestroy if still active.
     */
    private Disposable disposable;
    /**
     * Set when the user declines saving in the exit dialog, so onPause no longer writes a draft
     * while the screen finishes.
     */
    private boolean draftDeclined;
    /**
     * Kept as one instance so onDestroy can remove exactly the observer that observeInsertImage
     * registered with observeForever.
     */
    private final Observer<InsertImageBean> insertImageObserver = this::onInsertImageState;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_cir_add;
    }

    @Override
    public void initContentView() {
        // Uses articleVM, so initViewModel must have run before this method. The publish control
        // starts disabled until a watcher finds valid input.
        richTextEditor = (RichTextEditor) findView(R.id.et_article_conent);
        articleVM.setEditor(richTextEditor);
        setPublishEnabled(false);
        bindEditTexts();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        initEditor();
        observeInsertImage();
        observeLoading();
        observeUploads();
        observePublishResult();
    }

    @Override
    protected void onPublish() {
        // Passes the title view and the editor, along with image paths collected from the editor.
        // The remaining steps continue through the category, upload and publish-result observers.
        articleVM.publish(getPublishType(), getTitleEditText(), richTextEditor, this, getTitleText(), RichTextConverter.getImagePaths(richTextEditor), getSelectedLabels(), getPublishOptions());
    }

    @Override
    protected void setupEmojiLayout(EmojiLayout emoji1) {
        EditText et1 = getTitleEditText();
        // Deleting targets the title when it has focus and the editor's main text field otherwise,
        // the same choice insertEmoji makes.
        emoji1.setOnEmojiDeleteClickListener(v -> {
            deleteEmoji(!et1.hasFocus() ? richTextEditor.getEditText() : et1);
        });
        emoji1.setOnEmojiClickListener(emojiStr -> {
            insertEmoji(et1, emojiStr);
        });
    }

    @Override
    public void setEditChooseIcon(ImageView ivEditChoose) {
        ivEditChoose.setImageResource(R.drawable.ic_edit_choose);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        articleVM = getViewModel(PublishArticleVM.class);
    }

    private void onLoadingChanged(Boolean isLoading) {
        // Only the true case is handled here; loading is hidden in onPublishResult and in the
        // upload error path.
        if (isLoading) {
            showLoading();
        }
    }

    private void onRefreshingChanged(Boolean isRefreshing) {
        // A true value is answered by turning the refresh indicator off, so this screen does not
        // stay in a refreshing state.
        if (isRefreshing) {
            setRefreshing(false);
        }
    }

    /**
     * The list from getCategoryData is passed on as the files to upload. Nothing happens if that
     * list or the stored category list is null or empty.
     */
    private void onCategoriesLoaded(List value) {
        if (value == null || value.size() == 0) return;
        List<InfoPublishCategoryBean> origin = getCategoryList();
        if (origin == null || origin.size() == 0) return;

        showCategoryChoices(origin, value);
    }

    @Override
    public EditText getContentEditText() {
        if (richTextEditor != null) {
            return richTextEditor.getEditText();
        }
        return null;
    }

    @Override
    public PublishVideoDataBean getVideoData() {
        return articleVM.getVideoData();
    }

    /**
     * Inserts at the cursor's selection start. When the title lacks focus, the editor's main text
     * field receives the emoji instead, and a null editable is skipped.
     */
    private void insertEmoji(EditText editText, String emojiStr) {
        if (!editText.hasFocus()) {
            int currentPosition = richTextEditor.getEditText().getSelectionStart();
            Editable editable = richTextEditor.getEditText().getEditableText();
            if (editable != null) {
                editable.insert(currentPosition, emojiStr);
            }
        } else {
            int currentPosition2 = editText.getSelectionStart();
            Editable editable2 = editText.getEditableText();
            if (editable2 != null) {
                editable2.insert(currentPosition2, emojiStr);
            }
        }
    }

    /**
     * Removing before adding keeps one registration per field. bindEditTexts runs again after each
     * image insertion, and without this it would stack duplicate watchers on fields already bound.
     */
    private void bindTextWatcher(EditText editText) {
        if (editText != null) {
            editText.removeTextChangedListener(textWatcher);
            editText.addTextChangedListener(textWatcher);
        }
    }

    private void observePublishResult() {
        articleVM.getPublishResult().observe(this, result -> onPublishResult(result));
    }

    private void observeInsertImage() {
        // observeForever also gets the states set while the screen is stopped (a picked image can
        // arrive before onStart); the observer is removed in onDestroy.
        articleVM.getInsertImageData().observeForever(insertImageObserver);
    }

    private void observeLoading() {
        articleVM.getLoadingData().observe(this, loading -> onLoadingChanged(loading));
    }

    private void observeUploads() {
        articleVM.refreshData.observe(this, aBoolean -> onRefreshingChanged(aBoolean));
        articleVM.getCategoryData().observe(this, value -> onCategoriesLoaded(value));
        // On success with isUpSuccess true, the body is rendered as HTML with local image paths
        // mapped through imgUrlMap, then submitted with both URL maps. When isUpSuccess is false
        // nothing further happens here.
        articleVM.getUploadResult().observe(this, new LiveDataObserver<PublishArticleUpFilePostBean>() {
            @Override
            public void onSuccess(PublishArticleUpFilePostBean data) {
                if (data.isUpSuccess()) {
                    Map<String, String> imgUrlMap = data.getImgUrlMap();
                    Map<String, String> prefixImgUrlMap = data.getPreImgUrlMap();

                    String bfRichResultStr = RichTextConverter.toHtml(richTextEditor, imgUrlMap);
                    articleVM.submitArticle(getTitleText(), bfRichResultStr, getSelectedLabels(), getPublishOptions(), prefixImgUrlMap, imgUrlMap);
                }
            }

            @Override
            public void onError(int state, String error) {
                // The error code and text are not used; the user only sees a generic toast, and
                // loading is hidden.
                ToastUtils.show(getString(R.string.upload_failed));
                hideLoading();
            }
        });
    }

    /**
     * Finishes at once when the title, body and labels are all empty; otherwise it asks whether to
     * save a draft. The body JSON is captured now, while the title and labels are read again on
     * confirm.
     */
    private void showExitDialog() {
        String titleStr = getTitleText();
        String content = RichTextConverter.toJsonArray(richTextEditor);
        boolean hasContent = RichTextConverter.isNonEmptyJson(content);

        ArrayList<IndexLableLetterBean> lables = getSelectedLabels();

        if (TextUtils.isEmpty(titleStr) && !hasContent && (lables == null || lables.size() == 0)) {
            finish();
            return;
        }

        CommonDialog exitDialog = new CommonDialog(this, "", getString(R.string.save_draft_tip));
        exitDialog.setCallback(new CommonDialog.CommonDialogCallback() {
            @Override
            public void onConfirm() {
                if (exitDialog == null) return;
                exitDialog.dismiss();
                articleVM.saveDraft(getTitleText(), content, "", "",
                        getSelectedLabels(), getDraftId());
                finish();
            }

            @Override
            public void cancel() {
                if (exitDialog == null) return;
                exitDialog.dismiss();
                // Set before finish so the onPause that follows skips saving the draft that was
                // just cleared.
                draftDeclined = true;
                articleVM.clearDraft();
                finish();
            }
        });
        exitDialog.show();
        exitDialog.setConfirmText(getString(R.string.save));
    }

    /**
     * Skips a null handle and one already disposed, so onDestroy can call it whether or not insert
     * state 4 ever arrived.
     */
    private void disposeSafely(Disposable targetDisposable) {
        if (targetDisposable != null && !targetDisposable.isDisposed()) {
            targetDisposable.dispose();
        }
    }

    /**
     * Walks every child view of contentLayout and gives each EditText the custom cursor and the
     * shared textWatcher. Fields added by the editor are picked up when this runs again after an
     * image insert.
     */
    private void bindEditTexts() {
        List<View> allChildView = LoginHelper.getAllChildViews(contentLayout);
        if (allChildView != null) {
            for (View view : allChildView) {
                if (view instanceof EditText) {
                    Log.e("===z", "allChildView = " + view);
                    EditText item1 = (EditText) view;
                    LoginHelper.setCursorDrawable(item1, R.drawable.edit_cursor);
                    bindTextWatcher(item1);
                }
            }
        }
    }

    /**
     * Hides the keyboard before showing the picker, and does nothing if no dialog has been built
     * yet.
     */
    private void showCategoryPicker() {
        if (categoryDialog != null) {
            hideSoftInput();
            categoryDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Names and ids come from the same category list in matching order, so the picked position
     * indexes the id list; for example, picking the second name uses categoryIds.get(1). Each call
     * builds a new dialog, replacing any earlier one.
     */
    private void showCategoryChoices(List<InfoPublishCategoryBean> categoryList, List<File> files) {
        List<String> menuItems = getCategoryNames(categoryList);
        List categoryIds = getCategoryIds(categoryList);
        categoryDialog = new StringSelectDialog();
        categoryDialog.setOptions(menuItems)
                .setTitle(getResources().getString(R.string.select_category))
                .setListener(new StringSelectDialog.OptionSelectListener() {
                    @Override
                    public void onItemSelected(String option, int position) {
                        articleVM.setCategoryId((String) categoryIds.get(position));
                        articleVM.uploadFiles(files, "image");
                    }
                });
        showCategoryPicker();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initEditor() {
        // Sets the initial publish state from the current body text. It is enabled only if the
        // body is non-empty, at most 5000 characters, and the title is valid; for example, 5001
        // characters with a valid title leaves it disabled.
        boolean hasTitle = isTitleValid();
        String plainText = RichTextConverter.toPlainText(richTextEditor);

        if (!TextUtils.isEmpty(plainText)) {
            updateContentLength(plainText.length());
            boolean isLengthValid = plainText.length() <= 5000;

            if (hasTitle && isLengthValid) {
                setPublishEnabled(true);
            } else {
                setPublishEnabled(false);
            }
        } else {
            setPublishEnabled(false);
        }

        if (this.titleInput != null) {
            this.titleInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The title hint is hidden once the title reaches 5 characters and stays
                    // hidden, since nothing here shows it again.
                    if (s.toString().length() >= 5 && CirSelActivity.this.titleHintView.getVisibility() == View.VISIBLE) {
                        CirSelActivity.this.titleHintView.setVisibility(View.GONE);
                    }
                    // Title edits re-measure the body from its plain text, while textWatcher works
                    // from the editor's running length counter.
                    String bodyText = RichTextConverter.toPlainText(richTextEditor);
                    updateContentLength(bodyText.length());
                    boolean hasTitle1 = isTitleValid();
                    boolean isLengthValid = bodyText.length() <= 5000;
                    if (!TextUtils.isEmpty(bodyText) && hasTitle1 && isLengthValid) {
                        setPublishEnabled(true);
                    } else {
                        setPublishEnabled(false);
                    }

                }
            });
        }

        if (richTextEditor.getEditText() != null) {
            richTextEditor.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onContentClicked();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data for request code 23 is handled; every other result is
        // ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 23:
                    onImagePicked(data);
                    break;
                default:
                    break;
            }
        }
    }

    private void onImagePicked(Intent data) {
        // The dialog is stored so onInsertImageState can dismiss it when processing ends or fails.
        progressDialog = ProgressDialogHelper.showProgressDialog(this, getString(R.string.loading));
        articleVM.handleImageResult(data);
    }

    private void onPublishResult(Resource result) {
        hideLoading();
        // Loading is hidden in both cases. On success the draft is cleared, true is posted on the
        // REFRESH_MISSION_AUTHOR_LIST bus channel for any subscriber, and the screen closes. A
        // failure shows the message and keeps the screen open.
        if (result.isSuccess()) {
            ToastUtils.show(getString(R.string.publish_success));
            articleVM.clearDraft();
            LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).post(true);
            finish();
        } else {
            ToastUtils.show(result.getMessage());
        }
    }

    private void onInsertImageState(InsertImageBean bean) {
        // Guards against updates arriving while the activity is finishing.
        if (isFinishing() || isDestroyed()) return;

        switch (bean.getState()) {
            case 1:
                // A zero measure spec is MeasureSpec.UNSPECIFIED, so the editor measures at its
                // wanted size and getMeasuredWidth has a value for state 2.
                richTextEditor.measure(0, 0);
                break;
            // Each image path arrives as its own state-2 update and is inserted at the measured
            // editor width.
            case 2:
                String path2 = (String) bean.getData();
                richTextEditor.insertImage(path2, richTextEditor.getMeasuredWidth(), false);
                break;
            // Insertion is complete: the dialog closes, focus moves to the editor's second text
            // field, and any new fields are bound to the watcher.
            case 3:
                ProgressDialogHelper.dismissDialog(progressDialog);
                focusEditText(richTextEditor.getEditText2());
                bindEditTexts();
                break;
            // The disposable is kept so onDestroy can stop the work still running.
            case 4:
                disposable = (Disposable) bean.getData();
                ProgressDialogHelper.dismissDialog(progressDialog);
                break;
            // Any other state is treated as a failure, and its data is cast to Throwable.
            default:
                ProgressDialogHelper.dismissDialog(progressDialog);
                ToastUtils.show(getString(R.string.insert_image_failed));
                Throwable throwable = (Throwable) bean.getData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observeForever observer is required; otherwise the LiveData keeps this
        // activity's observer after it is destroyed.
        articleVM.getInsertImageData().removeObserver(insertImageObserver);
        disposeSafely(disposable);
    }

    /**
     * Keeps richTextEditor's length counter in step with edits. Pure deletions (after is 0)
     * subtract count before the change, and pure insertions (before is 0) add count after it.
     * Typing one character adds 1, and deleting a three-character selection subtracts 3. Replacing
     * two characters with one matches neither case and leaves the counter unchanged.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (after == 0) {
                richTextEditor.setLength(richTextEditor.getLength() - count);
                updateContentLength(richTextEditor.getLength());
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (before == 0) {
                richTextEditor.setLength(richTextEditor.getLength() + count);
                updateContentLength(richTextEditor.getLength());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                boolean hasTitle = isTitleValid();
                s.toString();
                // Unlike the title watcher, this check tests only the title and the counter limit
                // of 5000, not whether the body is empty. Exceptions are printed and leave the
                // publish state as it was.
                boolean editorLength = richTextEditor.getLength() <= 5000;
                if (hasTitle && editorLength) {
                    setPublishEnabled(true);
                } else {
                    setPublishEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onBackClicked() {
        // The toolbar back control and the system back key both route to the exit dialog.
        showExitDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Autosaves on every pause unless the post was published or the user declined saving. An
        // empty title, body and label set saves nothing.
        if (!articleVM.isPublished() && !draftDeclined) {
            String titleTxt = getTitleText();
            String content = RichTextConverter.toJsonArray(richTextEditor);
            boolean hasContent = RichTextConverter.isNonEmptyJson(content);
            ArrayList<IndexLableLetterBean> lables = getSelectedLabels();
            if (TextUtils.isEmpty(titleTxt) && !hasContent && (lables == null || lables.size() == 0))
                return;
            articleVM.saveDraft(getTitleText(), content, "",
                    "", getSelectedLabels(),
                    getDraftId());
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }


}
