/*
 * Shows label groups in a searchable list where the user toggles tags and confirms a choice.
 * initContent binds the views, creates the outer adapter over the shared labelGroups list and
 * reads preselected labels from the launching intent through the view model. initView registers
 * listeners and observers, and initListener starts the first load. Results from either of two
 * LiveData sources are converted into grouped rows, given their selection state from the view
 * model and appended to labelGroups before the adapter is notified. Confirm, item-child and
 * activity-result handling all pass that same list back to the view model.
 */
package com.lorleno.sports.qmty1.ui.home.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.DebouncedClickListener;
import app.util.EditTextHelper;
import util.LabelGroupConverter;
import statusbar.StatusBarHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.baselib.widget.placeholder.HomePlaceholderView;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.common.livedata.LiveDataObserver;
import com.lorleno.sports.qmty1.ui.home.adapter.TagSortInSideGroupAdapter;
import com.lorleno.sports.qmty1.ui.home.adapter.TagSortOutSideLabelGroupAdapter;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.OutSideLableGroupBean;
import com.lorleno.sports.qmty1.ui.home.vm.TagSortGroupVM;

import java.util.ArrayList;
import java.util.List;

import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

/**
 * Tag group selection page with keyword search.
 */
public class LiveAnnouncementActivity extends BaseRefreshActivity {
    private EditText searchInput;
    private RecyclerView recyclerView;
    private RelativeLayout clearButton;
    private RelativeLayout confirmLayout;
    private HomePlaceholderView placeholderView;

    private LinearLayoutManager layoutManager;
    private TagSortOutSideLabelGroupAdapter outsideLabelAdapter;
    private TagSortGroupVM viewModel;
    /**
     * Backing list that the outer adapter holds by reference, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<OutSideIndexListLableLetterBean> labelGroups = new ArrayList<>();
    /**
     * Labels preselected by the caller; stays null when the activity has no intent, and is passed
     * to updateSelection either way.
     */
    private ArrayList<String> selectedLabels;
    /**
     * Sent with every load and filter request; nothing shown here assigns it a value other than
     * the empty string.
     */
    private String filterKey = "";
    /**
     * Latest search text, kept so a retry repeats the same kind of request as the last keystroke.
     */
    private String keyword = "";

    /**
     * Configure and return activity layout resource.
     */
    @Override
    public int getLayoutId() {
        return LayoutRes.v5;
    }

    /**
     * Initialize activity status bar theme.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2F)
                .titleBar(getTitleView())
                .navigationBarColor(ColorRes.white)
                .init();
    }

    /**
     * Load the full label list with the current filter and keyword.
     */
    @Override
    protected void initListener() {
        // Runs with an empty keyword at start, so the full list is requested before the user types
        // anything.
        viewModel.loadAllLabels(filterKey, keyword);
    }

    /**
     * Route view-click events if needed.
     */
    @Override
    protected void onViewClick(View view) {
    }

    /**
     * Bind and initialize view references.
     * Workflow:
     * - Set static title.
     * - Initialize search/filter controls.
     * - Initialize the label group recycler container.
     */
    @Override
    protected void initContent() {
        TextView tvTitleText = (TextView) findViewByIdTyped(IdRes2.r5e);
        tvTitleText.setText(getResources().getString(StringRes.t2));

        // Pads the top bar by the status bar height so its content sits below the status bar.
        StatusBarHelper.applyTopPadding(findViewByIdTyped(IdRes2.mle), getStatusBarHeight());

        placeholderView = (HomePlaceholderView) findViewByIdTyped(IdRes2.mg1);
        clearButton = (RelativeLayout) findViewByIdTyped(IdRes2.m6o);
        findViewByIdTyped(IdRes2.mlm).setOnClickListener(this::onBackClicked);
        confirmLayout = (RelativeLayout) findViewByIdTyped(IdRes2.ml8);
        searchInput = (EditText) findViewByIdTyped(IdRes2.m6l);
        // The search box is set to reject spaces and line breaks, so a keyword holds no whitespace
        // typed by the user.
        EditTextHelper.blockSpacesAndNewlines(searchInput);
        EditTextHelper.setEnterKeyHandler(searchInput);

        recyclerView = (RecyclerView) findViewByIdTyped(IdRes2.mg9);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets labelGroups itself, which is why later updates append to that list
        // instead of passing a new one.
        outsideLabelAdapter = new TagSortOutSideLabelGroupAdapter(labelGroups);
        recyclerView.setAdapter(outsideLabelAdapter);
        // Reads the intent through viewModel, so onAfterInit must have assigned viewModel before
        // this runs.
        readIntentParams();
    }

    /**
     * Register view listeners and observe label group and loading state.
     */
    @Override
    protected void initView() {
        setErrorRetryListener();
        setSearchTextWatcher();
        setConfirmClickListener();
        setClearClickListener();
        setTagClickListener();
        setItemChildClickListener();
        observeLabelGroups();
        observeLoadingState();
    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();
        viewModel = getViewModel(TagSortGroupVM.class);
    }

    /**
     * Both sources handle a result the same way: convert it to grouped rows, let updateSelection
     * compare the current and new rows against selectedLabels, then append the new rows.
     */
    private void observeLabelGroups() {
        viewModel.getLabelGroupResult().observe(this, resource -> {
            hidePlaceholder();
            if (resource.isSuccess()) {
                OutSideLableGroupBean data = resource.getData();
                if (data != null) {
                    List<OutSideIndexListLableLetterBean> groupedList = LabelGroupConverter.convert(data);
                    // Called before addAll, so updateSelection sees labelGroups without the new
                    // rows.
                    viewModel.updateSelection(labelGroups, groupedList, selectedLabels);
                    labelGroups.addAll(groupedList);
                    outsideLabelAdapter.notifyDataSetChanged();
                } else {
                    // A successful response with no data shows the empty text instead of an empty
                    // list.
                    showPlaceholderLoadingText(getResources().getString(StringRes.yu));
                }
            } else {
                setPlaceholderText(resource.getMessage());
            }
        });
        viewModel.labelGroupLiveData.observe(this, new LiveDataObserver<OutSideLableGroupBean>() {
            @Override
            public void onSuccess(OutSideLableGroupBean data) {
                hidePlaceholder();
                List<OutSideIndexListLableLetterBean> groupedList = LabelGroupConverter.convert(data);
                // An empty conversion is treated like missing data: the empty text is shown and
                // labelGroups is left unchanged.
                if (groupedList == null || groupedList.size() == 0) {
                    showPlaceholderLoadingText(getResources().getString(StringRes.yu));
                    return;
                }
                hidePlaceholder();
                viewModel.updateSelection(labelGroups, groupedList, selectedLabels);
                labelGroups.addAll(groupedList);
                outsideLabelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                hidePlaceholder();
                // Shows a fixed error text; the code and message from the failure are not
                // displayed.
                setPlaceholderText(getResources().getString(StringRes.yn));
            }
        });
    }

    private void observeLoadingState() {
        viewModel.getLoadingState().observe(this, this::onLoadingChanged);
    }

    /**
     * Handle top-left back action.
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Register error placeholder retry action.
     */
    private void setErrorRetryListener() {
        placeholderView.setPageErrorRetryListener(this::onRetryClicked);
    }

    /**
     * Handle error-page retry click by reloading with the current keyword.
     */
    private void onRetryClicked(View view) {
        // Repeats the watcher's choice: an empty keyword loads everything, any other keyword
        // filters.
        if (TextUtils.isEmpty(keyword)) {
            viewModel.loadAllLabels(filterKey, keyword);
        } else {
            viewModel.filterLabels(filterKey, keyword);
        }
    }

    /**
     * Register click action for clear-search icon.
     */
    private void setClearClickListener() {
        clearButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only clears when the trimmed text is non-empty, so text made only of whitespace
                // stays. Clearing fires the text watcher, which then reloads all labels.
                if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                    searchInput.setText("");
                }
            }
        });
    }

    /**
     * Register search box text changes: an empty keyword reloads all labels,
     * otherwise labels are filtered by the keyword.
     */
    private void setSearchTextWatcher() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change sends a request. For example, typing "ab" filters by "a" and then
                // by "ab"; deleting both letters leaves an empty keyword, which triggers
                // loadAllLabels.
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    viewModel.loadAllLabels(filterKey, keyword);
                } else {
                    viewModel.filterLabels(filterKey, keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Listen to confirm button operations.
     */
    private void setConfirmClickListener() {
        confirmLayout.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * Reset the placeholder when loading starts.
     */
    private void onLoadingChanged(Boolean loading) {
        // Only a start of loading resets the placeholder; the end of loading leaves it to the
        // result observers.
        if (loading) {
            resetPlaceholder();
        }
    }

    /**
     * Handle tag selection click and selected-list refresh.
     */
    private void onTagClicked(View view, int position, IndexLableLetterBean bean) {
        boolean isCheck = bean.isCheck();
        // The flag is flipped before the child adapter is looked up, so when no child adapter
        // exists the bean stays toggled but its view is not refreshed.
        bean.setCheck(!isCheck);
        TagSortInSideGroupAdapter adapter = outsideLabelAdapter.getChildTagSortByIndexAdapter();
        if (adapter == null) {
            return;
        }
        adapter.refreshCheckState(this, view, bean);
    }

    /**
     * Listen to tag click operations.
     */
    private void setTagClickListener() {
        outsideLabelAdapter.setOnClickTagListener(this::onTagClicked);
    }

    /**
     * Register item child click action.
     */
    private void setItemChildClickListener() {
        outsideLabelAdapter.setOnItemChildClickListener(this::onItemChildClicked);
    }

    /**
     * Handle item child click and update selection result state.
     */
    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        int clickViewId = view.getId();
        // Only clicks on the child view with this id are forwarded; clicks on other child views of
        // the row are ignored.
        if (clickViewId == IdRes2.m6j) {
            viewModel.handleItemChildClick(this, position, labelGroups);
        }
    }

    private void readIntentParams() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Runs once during initContent, before any result arrives, so selectedLabels is ready when
        // updateSelection first runs.
        selectedLabels = viewModel.parseSelectedLabels(intent);
    }

    /**
     * Submit finally confirmed tag selection result.
     */
    private void onConfirmClicked(View view) {
        // Hands the whole list to the view model, which reads the tags' check flags from it.
        viewModel.submitSelection(this, labelGroups);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1002 that carry data are applied; the view model updates
        // labelGroups in place and the adapter is then redrawn.
        if (requestCode == 1002 && data != null) {
            viewModel.applyResult(data, labelGroups);
            outsideLabelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Returns the placeholder bound in initContent; it is null until that method has run.
        return placeholderView;
    }
}
