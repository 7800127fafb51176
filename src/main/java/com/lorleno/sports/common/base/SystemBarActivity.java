package com.lorleno.sports.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.common.widget.CommonTitleBar;

import toast.ToastUtils;

/**
 * An activity that applies the status bar and runs the page hooks. BaseActivity calls initData()
 * before the layout is set; after it is set this class calls, in order: initParams() (the extras
 * that a screen's findViews() builds its pages from), the intent readers (views
 * that findViews() binds are there for readIntentExtras()), the view model, the system bar, the
 * views, the listeners, the observers and the data loads. Each stage calls every spelling that
 * subclasses use for it.
 */
public abstract class SystemBarActivity extends BaseActivity {

    protected Activity activity;
    protected Context mContext;
    private Bundle savedState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        activity = this;
        mContext = this;
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean onPreCreate(@Nullable Bundle savedInstanceState) {
        onPreCreate();
        return setFullScreen(savedInstanceState) || super.onPreCreate(savedInstanceState);
    }

    protected void onPreCreate() {
    }

    /** Returns true when the activity has been handled before its layout (onCreate stops there). */
    protected boolean setFullScreen(@Nullable Bundle savedInstanceState) {
        return false;
    }

    @Override
    protected void onViewCreated() {
        onViewCreated(savedState);
        onViewCreated(findViewById(android.R.id.content));
    }

    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
    }

    protected void onViewCreated(View rootView) {
    }

    @Override
    public void initAll() {
        lockPortrait();
        setPortrait();
        if (getBackgroundColor() != 0) {
            getWindow().getDecorView().setBackgroundResource(getBackgroundColor());
        }
        checkIntent();
        initParams();
        findViews();
        readIntentExtras();
        parseIntent();
        readIntent();
        loadIntentData();
        initIntent();
        initViewModel();
        setupViewModel();
        initPresenter();
        initSystemBar();
        initStatusBar();
        applyStatusBar();
        setupStatusBar();
        initImmersionBar();
        setupImmersionBar();
        setStatusBarColor();
        initToolbar();
        loadSettings();
        initContent();
        initView();
        bindViews();
        initComponents();
        initViews();
        initAdapter();
        initActivity();
        loadRemainCount();
        onAfterInitContent();
        onContentReady();
        initListener();
        initListeners();
        bindListeners();
        setupListeners();
        setupListenersAndObservers();
        initEvents();
        subscribeLoginEvent();
        afterInit();
        initObserver();
        initObservers();
        observeData();
        observeData(savedState);
        bindPresenters();
        // Retry runs the empty-view hooks and reloadData(), unless the page's hooks set their own.
        if (getPlaceholderView() != null && !getPlaceholderView().hasRetryListener()) {
            getPlaceholderView().setPageErrorRetryListener(v -> {
                onEmptyClick(v);
                onEmptyRetryClick(v);
                onEmptyViewClick(v);
                reloadData();
            });
        }
        initData(getIntent() == null ? null : getIntent().getExtras());
        setupData();
        onInitData();
        loadData();
        onPrepare();
        loadItems();
        onDataLoaded();
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return getContentLayoutId();
    }

    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initContent() {
    }

    public void checkIntent() {
    }

    protected void readIntentExtras() {
    }

    protected void parseIntent() {
    }

    protected void readIntent() {
    }

    protected void loadIntentData() {
    }

    protected void initIntent() {
    }

    protected void initParams() {
    }

    protected void initViewModel() {
    }

    protected void setupViewModel() {
    }

    protected void initPresenter() {
    }

    protected boolean isCustomSystemBar() {
        return false;
    }

    /**
     * The default bar: the status bar colour with dark or light icons, and the navigation bar
     * colour. A subclass with isCustomSystemBar() brings its own bar.
     */
    protected void initSystemBar() {
        if (isCustomSystemBar()) {
            return;
        }
        ImmersionBar.with(this)
                .statusBarColor(getStatusBarColor())
                .statusBarDarkFont(isStatusBarDarkFont(), 0.2f)
                .navigationBarColor(getNavigationBarColor())
                .init();
    }

    protected void initStatusBar() {
    }

    protected void applyStatusBar() {
    }

    protected void setupStatusBar() {
    }

    protected void initImmersionBar() {
    }

    protected void setupImmersionBar() {
    }

    public void setStatusBarColor() {
    }

    protected void initToolbar() {
    }

    /** A colour resource id for the window background, or 0 to keep the theme's. */
    protected int getBackgroundColor() {
        return 0;
    }

    /** A colour resource id. */
    protected int getStatusBarColor() {
        return android.R.color.white;
    }

    /** A colour resource id. */
    protected int getNavigationBarColor() {
        return android.R.color.white;
    }

    protected int getStatusBarColorRes() {
        return getStatusBarColor();
    }

    protected int getStatusBarColorId() {
        return getStatusBarColor();
    }

    protected int getBarColor() {
        return getStatusBarColor();
    }

    protected int getNavigationBarColorRes() {
        return getNavigationBarColor();
    }

    protected int getNavigationBarColorId() {
        return getNavigationBarColor();
    }

    protected boolean isStatusBarDarkFont() {
        return true;
    }

    protected boolean isDarkStatusBar() {
        return isStatusBarDarkFont();
    }

    protected int getTopInset() {
        return getStatusBarHeight();
    }

    protected int getTopBarHeight() {
        return getStatusBarHeight();
    }

    protected void lockPortrait() {
    }

    protected void setPortrait() {
    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    protected CommonTitleBar getTitleBar() {
        return null;
    }

    /** The bar that the status bar sits above (for ImmersionBar's titleBar). */
    public View getTitleBarView() {
        return getTitleBar();
    }

    public View getTitleView() {
        return getTitleBarView();
    }

    public View getImmersionTarget() {
        return getTitleBarView();
    }

    public String getPageTitle() {
        return getTitle() == null ? "" : getTitle().toString();
    }

    protected boolean isCustomTitleBar() {
        return false;
    }

    protected boolean hasTitleBar() {
        return getTitleBar() != null;
    }

    protected boolean hasTitleBar(@Nullable Bundle savedInstanceState) {
        return hasTitleBar();
    }

    protected boolean isTitleBarEnabled() {
        return hasTitleBar();
    }

    protected CommonTitleBar createTitleBar() {
        return getTitleBar();
    }

    protected void onRightClick(View v) {
    }

    protected void loadSettings() {
    }

    protected void bindViews() {
    }

    protected void findViews() {
    }

    protected void initComponents() {
    }

    protected void initViews() {
    }

    protected void initAdapter() {
    }

    protected void initActivity() {
    }

    protected void onContentReady() {
    }

    protected void loadRemainCount() {
    }

    protected void initListeners() {
    }

    protected void bindListeners() {
    }

    protected void setupListeners() {
    }

    protected void setupListenersAndObservers() {
    }

    protected void afterInit() {
    }

    protected void initEvents() {
    }

    protected void subscribeLoginEvent() {
    }

    protected void initObserver() {
    }

    protected void observeData() {
    }

    protected void bindPresenters() {
    }

    protected boolean initData(@Nullable Bundle extras) {
        return false;
    }

    protected void setupData() {
    }

    protected void onInitData() {
    }

    protected void initObservers() {
    }

    protected void observeData(@Nullable Bundle savedInstanceState) {
    }

    protected void loadData() {
    }

    protected void onPrepare() {
    }

    protected void onLoadMore() {
    }

    protected void loadItems() {
    }

    protected void onDataLoaded() {
    }

    protected void reloadData() {
        onRetryLoad();
    }

    protected void onRetryLoad() {
        loadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        handleClick(v);
        onClickView(v);
        onClick2(v);
        onViewClicked(v);
    }

    protected void onViewClicked(View v) {
    }

    protected void handleClick(View v) {
    }

    protected void onClickView(View v) {
    }

    protected void onClick2(View v) {
    }

    protected void onEmptyClick(View v) {
    }

    protected void onEmptyRetryClick(View v) {
    }

    protected void onEmptyViewClick(View v) {
    }

    public void addClickView(View view) {
        view.setOnClickListener(this);
    }

    public void bindClick(View view) {
        addClickView(view);
    }

    public void setOnClick(View view) {
        addClickView(view);
    }

    public void addClickId(@IdRes int id) {
        addClickView(findViewById(id));
    }

    public <T extends View> T findView(@IdRes int id) {
        return findViewById(id);
    }

    public <T extends View> T getView(@IdRes int id) {
        return findViewById(id);
    }

    public <T extends View> T getViewById(@IdRes int id) {
        return findViewById(id);
    }

    public <T extends View> T $(@IdRes int id) {
        return findViewById(id);
    }

    public <T extends View> T findTypedView(@IdRes int id) {
        return findViewById(id);
    }

    /** Like findView, but a missing view is an error at once rather than a later null. */
    public <T extends View> T findViewRequired(@IdRes int id) {
        T view = findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view " + getResources().getResourceName(id));
        }
        return view;
    }

    public <T extends View> T requireView(@IdRes int id) {
        return findViewRequired(id);
    }

    public <T extends ViewModel> T createViewModel(Class<T> modelClass) {
        return getViewModel(modelClass);
    }

    public <T extends ViewModel> T obtainViewModel(Class<T> modelClass) {
        return getViewModel(modelClass);
    }

    public <T extends ViewModel> T findViewModel(Class<T> modelClass) {
        return getViewModel(modelClass);
    }

    public <T extends ViewModel> T viewModel(Class<T> modelClass) {
        return getViewModel(modelClass);
    }

    public <T extends ViewModel> T getPresenter(Class<T> modelClass) {
        return getViewModel(modelClass);
    }

    public <T extends ViewModel> T createPresenter(Class<T> modelClass) {
        return getViewModel(modelClass);
    }

    public Context getContext() {
        return this;
    }

    public Context getCurrentContext() {
        return this;
    }

    public Activity getHost() {
        return this;
    }

    protected Activity getHostActivity() {
        return this;
    }

    public LayoutInflater getInflater() {
        return getLayoutInflater();
    }

    public void showLoading(String text) {
        showLoadingText(text);
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void showLoadingDialog(String text) {
        showLoadingText(text);
    }

    public void hideLoading() {
        dismissLoading();
    }

    /** Dismisses the loading dialog itself: screens whose dismissLoading() calls this hide their page loading there. */
    public void hideLoadingDialog() {
        super.dismissLoading();
    }

    public void dismissLoadingDialog() {
        super.dismissLoading();
    }

    public void showMessage(String text) {
        showToast(text);
    }

    public void showTip(String text) {
        showToast(text);
    }

    public void showSuccessToast(String text) {
        ToastUtils.show(text);
    }

    public void showErrorMessage(String text) {
        showErrorToast(text);
    }

    public void showFailMessage(String text) {
        showErrorToast(text);
    }

    public void showErrorTip(String text) {
        showErrorToast(text);
    }

    public void showWarnTip(String text) {
        showToast(text);
    }

    public void showLoadingState() {
        showPlaceholderLoading();
    }

    public void showPageLoading() {
        showPlaceholderLoading();
    }

    public void hidePageLoading() {
        hidePlaceholder();
    }

    public void showContent() {
        hidePlaceholder();
    }

    public void showPageContent() {
        hidePlaceholder();
    }

    public void showEmpty() {
        showEmpty("");
    }

    public void showEmpty(String text) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showEmpty(text);
        }
    }

    public void showPageEmpty(String text) {
        showEmpty(text);
    }

    public void showEmptyPlaceholder(String text) {
        showEmpty(text);
    }

    public void showError(String text) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(text);
        }
    }

    public void setErrorState(boolean error) {
        if (error) {
            showError("");
        } else {
            hidePlaceholder();
        }
    }

    public void showPageError(String text) {
        showError(text);
    }

    public void showErrorPage(String text) {
        showError(text);
    }

    public void showPlaceholderError(String text) {
        showError(text);
    }
}
