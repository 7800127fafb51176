package com.lorleno.sports.qmty1.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.widget.chat.EmojiLayout;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.qmty1.ui.dialog.StringSelectDialog;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.InfoPublishCategoryBean;
import com.lorleno.sports.qmty1.ui.home.bean.PublishVideoDataBean;
import com.lorleno.sports.qmty1.ui.home.vm.TagSortGroupVM;

import java.util.ArrayList;
import java.util.List;

import app.news.api.NewsRepository;
import callback.ResultCallback2;

/**
 * The frame of the publish screens (article: CirSelActivity, video: IDetActivity): close, title
 * with its tip, the screen's own content (getContentLayoutId, bound in initContentView), the
 * category and tag rows, the media button, the emoji panel and the length count. Publish calls
 * onPublish(); close and back call onBackClicked()/onClose(). The subclasses spell some hooks two
 * ways, and each spelling is called.
 */
public abstract class PublishBaseActivity extends SystemBarActivity {

    /** The media type of what is published: an article; a video screen answers MEDIA_VIDEO. */
    protected static final int MEDIA_ARTICLE = 0;
    protected static final int MEDIA_VIDEO = 1;
    private static final int REQUEST_LABELS = 1001;
    private static final int REQUEST_IMAGE = 23;
    private static final int REQUEST_VIDEO = 5091;
    private static final int TITLE_MIN = 5;
    private static final int TITLE_MAX = 50;

    protected EditText titleInput;
    /** The same view as titleInput, under the video screen's name. */
    protected EditText titleView;
    protected View titleHintView;
    /** The same view as titleHintView, under the video screen's name. */
    protected View titleTipView;
    protected ViewGroup contentLayout;
    private TextView publishView;
    private TextView countView;
    private TextView categoryView;
    private TextView labelsView;
    private ImageView chooseView;
    private EmojiLayout emojiLayout;

    private List<InfoPublishCategoryBean> categoryList = new ArrayList<>();
    private InfoPublishCategoryBean selectedCategory;
    private ArrayList<IndexLableLetterBean> selectedLabels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_base;
    }

    public abstract int getContentLayoutId();

    /** Binds the views of the content layout; the view model is there already. */
    public abstract void initContentView();

    protected abstract void onPublish();

    public abstract EditText getContentEditText();

    @Override
    protected void initContent() {
        titleInput = findView(R.id.publish_title_input);
        titleView = titleInput;
        titleHintView = findView(R.id.publish_title_tip);
        titleTipView = titleHintView;
        contentLayout = findView(R.id.publish_content);
        publishView = findView(R.id.publish_submit);
        countView = findView(R.id.publish_count);
        categoryView = findView(R.id.publish_category);
        labelsView = findView(R.id.publish_labels);
        chooseView = findView(R.id.publish_choose);
        emojiLayout = findView(R.id.publish_emoji_layout);
        LayoutInflater.from(this).inflate(getContentLayoutId(), contentLayout, true);
        initContentView();
        PublishVideoDataBean draft = getDraft();
        if (draft != null) {
            titleInput.setText(draft.title);
            if (getTitleText().length() >= TITLE_MIN) {
                titleHintView.setVisibility(View.GONE);
            }
            selectedCategory = draft.category;
            if (selectedCategory != null) {
                categoryView.setText(selectedCategory.getName());
            }
            showLabels(draft.labels);
        }
        setupEmojiLayout(emojiLayout);
        bindEmojiLayout(emojiLayout);
        setEditChooseIcon(chooseView);
        setChooseIcon(chooseView);
    }

    @Override
    protected void initView() {
        findView(R.id.publish_close).setOnClickListener(v -> {
            onBackClicked();
            onClose();
        });
        publishView.setOnClickListener(v -> {
            hideSoftInput();
            onPublish();
        });
        findView(R.id.publish_emoji).setOnClickListener(v -> {
            hideSoftInput();
            emojiLayout.setVisibility(emojiLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        chooseView.setOnClickListener(v -> chooseMedia());
        categoryView.setOnClickListener(v -> showCategories());
        labelsView.setOnClickListener(v -> {
            ArrayList<String> names = new ArrayList<>();
            for (IndexLableLetterBean label : selectedLabels) {
                names.add(label.getLable());
            }
            startActivityForResult(new Intent(this, LiveAnnouncementActivity.class)
                    .putStringArrayListExtra(TagSortGroupVM.EXTRA_SELECTED, names), REQUEST_LABELS);
        });
        loadCategories();
    }

    private void loadCategories() {
        new NewsRepository().fetchCategories(new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String json) {
                List<InfoPublishCategoryBean> list = new Gson().fromJson(json,
                        new TypeToken<List<InfoPublishCategoryBean>>() { }.getType());
                categoryList = list == null ? new ArrayList<>() : list;
            }

            @Override
            public void onFailed(int code, String msg) {
                showErrorToast(msg);
            }
        });
    }

    private void showCategories() {
        if (categoryList.isEmpty()) {
            return;
        }
        StringSelectDialog dialog = new StringSelectDialog();
        dialog.setOptions(getCategoryNames(categoryList))
                .setTitle(getString(R.string.select_category))
                .setListener((option, position) -> {
                    selectedCategory = categoryList.get(position);
                    categoryView.setText(option);
                    // The video screen's publish button needs a category, and its content watchers
                    // decide it: the content is set again so that they run with the category.
                    EditText content = getContentEditText();
                    if (content != null) {
                        content.setText(content.getText());
                    }
                });
        hideSoftInput();
        dialog.showDialog(getSupportFragmentManager());
    }

    private void chooseMedia() {
        boolean video = getPublishType() == MEDIA_VIDEO;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(video ? "video/*" : "image/*");
        startActivityForResult(intent, video ? REQUEST_VIDEO : REQUEST_IMAGE);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LABELS && resultCode == RESULT_OK && data != null) {
            showLabels((ArrayList<IndexLableLetterBean>) data.getSerializableExtra(TagSortGroupVM.EXTRA_LABELS));
        }
    }

    /** Keeps the picked tags and shows their names, or the add-tags prompt when there are none. */
    private void showLabels(ArrayList<IndexLableLetterBean> labels) {
        selectedLabels = labels == null ? new ArrayList<>() : labels;
        List<String> names = new ArrayList<>();
        for (IndexLableLetterBean label : selectedLabels) {
            names.add(label.getLable());
        }
        labelsView.setText(names.isEmpty() ? getString(R.string.leftout_add_tags) : TextUtils.join("  ", names));
    }

    /** The media type sent with the article or video. */
    protected int getPublishType() {
        return MEDIA_ARTICLE;
    }

    protected void setupEmojiLayout(EmojiLayout emojiLayout) {
    }

    protected void bindEmojiLayout(EmojiLayout emojiLayout) {
    }

    public void setEditChooseIcon(ImageView chooseView) {
    }

    public void setChooseIcon(ImageView chooseView) {
    }

    public void onBackClicked() {
    }

    public void onClose() {
    }

    /** The draft the screen keeps (article body or video); its title, tags and category are set back on the form at start. */
    public PublishVideoDataBean getVideoData() {
        return null;
    }

    public PublishVideoDataBean getDraft() {
        return getVideoData();
    }

    public String getDraftId() {
        return getClass().getName();
    }

    public void setPublishEnabled(boolean enabled) {
        publishView.setEnabled(enabled);
    }

    public View getPublishView() {
        return publishView;
    }

    public TextView getCountView() {
        return countView;
    }

    public EditText getTitleEditText() {
        return titleInput;
    }

    public String getTitleText() {
        return titleInput.getText().toString().trim();
    }

    /** A title of 5 to 50 characters. */
    public boolean isTitleValid() {
        int length = getTitleText().length();
        return length >= TITLE_MIN && length <= TITLE_MAX;
    }

    public void updateContentLength(int length) {
        countView.setText(length + "/5000");
    }

    public void updateContentCount(int length) {
        updateContentLength(length);
    }

    public ArrayList<IndexLableLetterBean> getSelectedLabels() {
        return selectedLabels;
    }

    public ArrayList<IndexLableLetterBean> getSelectedTags() {
        return getSelectedLabels();
    }

    /** The categories the server offers (loaded when the screen opens). */
    public List<InfoPublishCategoryBean> getCategoryList() {
        return categoryList;
    }

    public List<String> getCategoryNames(List<InfoPublishCategoryBean> categories) {
        List<String> names = new ArrayList<>();
        for (InfoPublishCategoryBean category : categories) {
            names.add(category.getName());
        }
        return names;
    }

    public List<String> getCategoryIds(List<InfoPublishCategoryBean> categories) {
        List<String> ids = new ArrayList<>();
        for (InfoPublishCategoryBean category : categories) {
            ids.add(category.getId());
        }
        return ids;
    }

    public InfoPublishCategoryBean getSelectedCategory() {
        return selectedCategory;
    }

    public String getSelectedCategoryId() {
        return selectedCategory == null ? null : selectedCategory.getId();
    }

    public boolean isCategorySelected() {
        return selectedCategory != null;
    }

    /** What goes with the article besides title, body and tags: the category picked in its row. */
    public String getPublishOptions() {
        return getSelectedCategoryId();
    }

    /** A cleared video: the media button offers a new one. */
    public void setClearState(boolean cleared) {
        chooseView.setVisibility(cleared ? View.VISIBLE : View.GONE);
    }

    /** A finished refresh of the content ends the loading shown for it. */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            hideLoading();
        }
    }

    public void onContentClicked() {
        hideEmojiPanel();
    }

    public void hideEmojiPanel() {
        emojiLayout.setVisibility(View.GONE);
    }

    public void deleteEmoji(EditText editText) {
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    public void focusEditText(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }

    public void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void hideKeyboard() {
        hideSoftInput();
    }
}
