package com.lorleno.sports.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.dialog.LoadingDialog;

import java.lang.ref.WeakReference;

import toast.ToastUtils;

/**
 * Base of the app's fragments. It inflates getLayoutId() and then calls the setup hooks in this
 * order: the view callbacks (onViewReady ...), then arguments, view model, views (findViews before initView), initData,
 * initContent (which may use what the views and initData set), listeners,
 * observers and finally loadData, either at once or, when isLazyLoad(), all of these on the first resume.
 * Subclasses name the same hook in several ways; each spelling is called at its stage.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Context context;
    protected Context mContext;
    protected FragmentActivity activity;
    protected FragmentActivity hostActivity;
    protected View rootView;
    private boolean viewCreated;
    private boolean loaded;
    private boolean resumedBefore;
    private boolean userVisible;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.activity = requireActivity();
        this.hostActivity = this.activity;
    }

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected View createView() {
        return null;
    }

    protected View createBindingView() {
        return null;
    }

    protected View createContentView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = createView();
        if (view == null) {
            view = createBindingView();
        }
        if (view == null) {
            view = createContentView();
        }
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        rootView = view;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        onViewCreated(view);
        onViewReady(view);
        onRootViewCreated(view);
        initRootView(view);
        afterViews(view);
        onLayoutViewCreated(view);
        onContentViewCreated(view);
        onViewInflated(view);
        afterViewInflate(view);
        onInflated(view);
        initEvents(view);
        if (!isLazyLoad()) {
            setupPage();
            loaded = true;
            startLoad();
        }
    }

    /** Runs every setup hook after the view callbacks; BaseRefreshFragment adds its own. */
    protected void setupPage() {
        initArgs();
        initArguments();
        parseArguments();
        initParams();
        initViewModel();
        initViewModels();
        initPresenter();
        createPresenter();
        createViewModel();
        findFollowButton();
        findViews();
        initView();
        initView(rootView);
        initViews();
        initViews(rootView);
        setupViews();
        setupContent();
        initPlayer();
        initData();
        initContent();
        initListener();
        initListeners();
        initListeners(rootView);
        bindListeners();
        addListeners();
        setListeners();
        setupListeners();
        initEvent();
        bindEvent();
        initObserver();
        initObservers();
        bindObservers();
        initEventObserver();
        observeData();
        observeEvents();
        initPlaceholder();
    }

    /** Points the placeholder's retry at reloadData(), unless the page's hooks set their own. */
    protected void initPlaceholder() {
        if (getPlaceholderView() != null && !getPlaceholderView().hasRetryListener()) {
            getPlaceholderView().setPageErrorRetryListener(v -> reloadData());
        }
    }

    private void startLoad() {
        onLazyLoad();
        onFirstVisible();
        onFirstLoad();
        loadData();
        requestData();
        loadContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded && viewCreated) {
            loaded = true;
            setupPage();
            startLoad();
        } else if (loaded && resumedBefore) {
            onPageResume();
            if (isAutoRefresh()) {
                onRefreshData();
                onDataRefresh();
            }
        }
        resumedBefore = true;
        changeVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        changeVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisible(!hidden && isResumed());
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        loaded = false;
        resumedBefore = false;
        super.onDestroyView();
    }

    private void changeVisible(boolean visible) {
        if (userVisible != visible) {
            userVisible = visible;
            onVisibleChanged(visible);
            if (visible) {
                onUserVisible();
            } else {
                onUserInvisible();
            }
        }
    }

    /** Called when the fragment starts or stops being seen (resume/pause, hidden). */
    public void onVisibleChanged(boolean visible) {
        if (visible) {
            onVisible();
        }
    }

    protected void onVisible() {
    }

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    protected void onPageResume() {
    }

    protected boolean isAutoRefresh() {
        return false;
    }

    protected void onRefreshData() {
    }

    protected void onDataRefresh() {
    }

    protected boolean isRefreshEnabled() {
        return useRefreshLayout() && needRefresh() && shouldRefresh();
    }

    public boolean useRefreshLayout() {
        return true;
    }

    public boolean needRefresh() {
        return true;
    }

    protected boolean shouldRefresh() {
        return true;
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public boolean usesLightStatusBar() {
        return false;
    }

    public boolean shouldShowPlaceholder() {
        return getPlaceholderView() != null;
    }

    public String getPageTitle() {
        return "";
    }

    protected boolean isLazyLoad() {
        return enableLazyLoad() || isLazyLoadEnabled() || isLazyEnabled();
    }

    protected boolean enableLazyLoad() {
        return false;
    }

    protected boolean isLazyLoadEnabled() {
        return false;
    }

    protected boolean isLazyEnabled() {
        return false;
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public boolean isViewAlive() {
        return viewCreated && isAdded() && !isDetached();
    }

    protected void onViewCreated(View view) {
    }

    protected void onViewReady(View view) {
    }

    protected void onRootViewCreated(View view) {
    }

    protected void initRootView(View view) {
    }

    protected void afterViews(View view) {
    }

    protected void onLayoutViewCreated(View view) {
    }

    protected void onContentViewCreated(View view) {
    }

    protected void onViewInflated(View view) {
    }

    protected void afterViewInflate(View view) {
    }

    protected void onInflated(View view) {
    }

    protected void initEvents(View view) {
    }

    public void initArgs() {
    }

    protected void initArguments() {
    }

    protected void parseArguments() {
    }

    protected void initParams() {
    }

    protected void initViewModel() {
    }

    public void initViewModels() {
    }

    protected void initPresenter() {
    }

    public void createPresenter() {
    }

    protected void createViewModel() {
    }

    protected void initContent() {
    }

    protected void initView() {
    }

    protected void initView(View view) {
    }

    protected void initViews() {
    }

    protected void initViews(View view) {
    }

    protected void findFollowButton() {
    }

    protected void initPlayer() {
    }

    protected void findViews() {
    }

    protected void setupViews() {
    }

    protected void setupContent() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void initListeners(View view) {
    }

    protected void addListeners() {
    }

    protected void bindListeners() {
    }

    protected void setListeners() {
    }

    protected void setupListeners() {
    }

    protected void initEvent() {
    }

    protected void bindEvent() {
    }

    protected void initObserver() {
    }

    protected void initObservers() {
    }

    protected void bindObservers() {
    }

    protected void initEventObserver() {
    }

    protected void observeData() {
    }

    protected void observeEvents() {
    }

    protected void onLazyLoad() {
    }

    protected void onFirstVisible() {
    }

    protected void onFirstLoad() {
    }

    protected void loadData() {
    }

    protected void requestData() {
    }

    protected void loadContent() {
    }

    /** The placeholder's retry: loads the page again, through whichever spelling is overridden. */
    protected void reloadData() {
        reload();
    }

    protected void reload() {
        onReload();
    }

    protected void onReload() {
        onRetryLoad();
    }

    protected void onRetryLoad() {
        onEmptyRetry();
    }

    protected void onEmptyRetry() {
        loadData();
    }

    public PlaceholderView getPlaceholderView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
        onClickView(v);
        onViewClicked(v);
    }

    protected void onViewClicked(View v) {
    }

    protected void onViewClick(View v) {
    }

    protected void onClickView(View v) {
    }

    public <T extends View> T findView(@IdRes int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public <T extends View> T findViewById(@IdRes int id) {
        return findView(id);
    }

    public <T extends View> T findViewByIdSafe(@IdRes int id) {
        return findView(id);
    }

    public <T extends View> T bindView(@IdRes int id) {
        return findView(id);
    }

    public <T extends View> T lookupView(@IdRes int id) {
        return findView(id);
    }

    public <T extends View> T getViewById(@IdRes int id) {
        return findView(id);
    }

    public <T extends View> T findChildView(@IdRes int id) {
        return findView(id);
    }

    public <T extends View> T findRootView(@IdRes int id) {
        return findView(id);
    }

    public <T extends View> T findViewInRoot(@IdRes int id) {
        return findView(id);
    }

    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return getViewModel(modelClass, this);
    }

    public <T extends ViewModel> T getViewModel(Class<T> modelClass, ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, new ViewModelProvider.AndroidViewModelFactory(
                requireActivity().getApplication())).get(modelClass);
    }

    public <T extends ViewModel> T obtainViewModel(Class<T> modelClass) {
        return getViewModel(modelClass);
    }

    public <T extends ViewModel> T createViewModel(Class<T> modelClass) {
        return getViewModel(modelClass);
    }

    public <T extends ViewModel> T createPresenter(Class<T> modelClass) {
        return getViewModel(modelClass);
    }

    public <T extends ViewModel> T getPresenter(Class<T> modelClass) {
        return getViewModel(modelClass);
    }

    public int getStatusBarHeight() {
        return ImmersionBar.getStatusBarHeight(this);
    }

    public void showToast(String text) {
        ToastUtils.show(text);
    }

    public void showMessage(String text) {
        showToast(text);
    }

    public void showTip(String text) {
        showToast(text);
    }

    public void showErrorMessage(String text) {
        showToast(text);
    }

    /** Page loading in the placeholder, or the loading dialog on a page without one. */
    protected void showLoading() {
        showLoadingText("");
    }

    /** With a message, the loading dialog (a submit's progress, which the page may turn into its result); without, the page loading. */
    public void showLoading(String text) {
        if (text.isEmpty()) {
            showLoadingText(text);
        } else {
            showLoadingDialog(text);
        }
    }

    public void showLoadingText(String text) {
        onShowSkeleton();
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading(text);
        } else {
            showLoadingDialog(text);
        }
    }

    public void showProgress() {
        showLoading();
    }

    public void hideLoadingState() {
        hideLoading();
    }

    public void hideLoading() {
        dismissLoadingDialog();
        hidePlaceholder();
    }

    public void showPageLoading() {
        showPlaceholderLoading();
    }

    public void hidePageLoading() {
        hidePlaceholder();
    }

    public void showPlaceholderLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading();
        }
    }

    protected void onShowSkeleton() {
    }

    protected void onHideSkeleton() {
    }

    public void showPageContent() {
        showContent();
    }

    public void clearPageError() {
        hidePlaceholder();
    }

    public void resetPlaceholder() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().reset();
        }
    }

    public void setContentVisible(boolean visible) {
        if (visible) {
            showContent();
        }
    }

    public void showContent() {
        hidePlaceholder();
    }

    public void hidePlaceholder() {
        onHideSkeleton();
        if (getPlaceholderView() != null) {
            getPlaceholderView().hide();
        }
    }

    public void setPlaceholderText(String text) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().setText(text);
        }
    }

    public void showEmpty() {
        showEmpty("");
    }

    public void showEmpty(String text) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showEmpty(text);
        }
    }

    public void showEmptyView() {
        showEmpty();
    }

    public void showEmptyView(String text) {
        showEmpty(text);
    }

    public void showEmptyMessage(String text) {
        showEmpty(text);
    }

    public void showError() {
        showError("");
    }

    public void showError(String text) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(text);
        }
    }

    public void showErrorView(String text) {
        showError(text);
    }

    public void showPageError(String text) {
        showError(text);
    }

    public void showNetworkError(String text) {
        showError(text);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(String text) {
        if (!isAdded()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setDismissible(false);
        }
        loadingDialog.setMessage(text).show(getChildFragmentManager());
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public WeakReference<LoadingDialog> getLoadingDialogRef() {
        return new WeakReference<>(loadingDialog);
    }
}
