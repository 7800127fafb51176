/*
 * Builds a screen with its title in the toolbar position. initContent looks up the fixed views of
 * the shared nav layout and colours the system bars by skin. Unless the layout is bare, it sets up
 * the toolbar from overridable hooks and fills the container with either a fragment from
 * createFragment or the layout from getLayoutResId. It then calls onContentReady. The view fields
 * stay null until initContent has run, so setToolbarTitle and setAppBarVisible only work after it.
 */
package com.lorleno.sports.baselib.base.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.skin.SkinManager;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.baselib.utils.ViewUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseActivity;

import res.ColorRes;
import res.IconRes2;
import res.IdRes2;
import res.LayoutRes;
import res.MultiItemType;
import res.StyleRes;

/**
 * NavActivity
 * 用于title在actionbar位置的activity
 */
public class BaseNavJavaActivity extends BaseActivity {

    /**
     * Set only when getLayoutResId returns 0 and createFragment returns non-null; in every other
     * case it stays null.
     */
    public Fragment fragment;                    // 在FrameLayout 里的fragment
    private FrameLayout contentContainer;        // 放置fragment或布局内容
    private Toolbar toolbar;
    private TextView titleView;                  // 标题
    private View dividerView;                    // 分割线
    private AppBarLayout appBarLayout;           // 标题的容器
    private PlaceholderView placeholderView;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_base_nav;
    }

    /**
     * 设置标题
     */
    protected void setToolbarTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Empty by default; it is used as the toolbar title only when the layout is not bare and
     * showToolbar returns true.
     */
    protected String getTitleText() {
        return "";
    }

    /**
     * When true, initContent still looks up views, colours the bars and calls onContentReady, but
     * skips all toolbar setup and leaves the content container untouched.
     */
    protected boolean isBareLayout() {
        return false;
    }

    protected boolean showToolbar() {
        return true;
    }

    /**
     * Besides choosing the main title text appearance, returning true also suppresses the back
     * icon even when showNavigationIcon returns true.
     */
    protected boolean isMainTitleStyle() {
        return false;
    }

    protected boolean showNavigationIcon() {
        return true;
    }

    /**
     * Zero means no menu; any non-zero id is inflated into the toolbar.
     */
    protected int getMenuResId() {
        return 0;
    }

    @Override
    @CallSuper
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onViewClick(View view) {

    }

    /**
     * 初始化状态栏、toolbar和内容区域
     */
    @Override
    protected final void initContent() {
        // The views are looked up before anything else because every later step, including
        // setAppBarVisible and setToolbarTitle, dereferences these fields.
        dividerView = findViewByIdSafe(IdRes2.nav_divider);
        titleView = (TextView) findViewByIdSafe(IdRes2.nav_title);
        contentContainer = (FrameLayout) findViewByIdSafe(IdRes2.nav_container);
        toolbar = (Toolbar) findViewByIdSafe(IdRes2.nav_toolbar);
        appBarLayout = (AppBarLayout) findViewByIdSafe(IdRes2.nav_app_bar);
        placeholderView = (PlaceholderView) findViewByIdSafe(IdRes2.nav_placeholder);

        // The root content view is painted the same dark colour as the bars only for the default
        // skin; other skins leave its background as it is.
        View forDecorView = findViewByIdSafe(android.R.id.content);

        // The default skin gets dark status and navigation bars with light status text; any other
        // skin gets white bars with dark status and navigation icons and fitsSystemWindows turned
        // off.
        if (SkinManager.getInstance().isDefaultSkin()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .statusBarColor(ColorRes.color_181920)
                    .navigationBarColor(ColorRes.color_181920)
                    .init();
            forDecorView.setBackgroundColor(getResources().getColor(ColorRes.color_181920));
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .statusBarColor(ColorRes.white)
                    .navigationBarColor(ColorRes.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }

        if (!isBareLayout()) {
            // Hides or shows the app bar and the divider together.
            setAppBarVisible(showToolbar());

            if (showToolbar()) {
                setToolbarTitle(getTitleText());
                int titleAppearance = isMainTitleStyle() ?
                        StyleRes.ToolbarMainTextAppearance : StyleRes.ToolbarTextAppearance;
                toolbar.setTitleTextAppearance(toolbar.getContext(), titleAppearance);


                if (showNavigationIcon() && !isMainTitleStyle()) {       // 是否显示左边的返回按钮
                    if (toolbar != null) {
                        toolbar.setNavigationIcon(ViewUtils.tintDrawable(
                                toolbar.getContext(), IconRes2.ic_nav_back, MultiItemType.toolbarForeground));
                        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
                    }
                }
                if (getMenuResId() != 0) {
                    toolbar.inflateMenu(getMenuResId());
                    // The listener reports every item as not handled by returning false.
                    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            return false;
                        }
                    });
                }
            }


            // Removes any views already in the container so that running this method again does
            // not stack content.
            if (contentContainer.getChildCount() > 0) {
                contentContainer.removeAllViews();
            }
            // A layout id of 0 selects the fragment path; a non-zero id is inflated straight into
            // the container and createFragment is never called.
            if (getLayoutResId() == 0) {
                fragment = createFragment();
                if (fragment != null) {
                    // Intent extras reach the fragment in one of two ways: they become its
                    // arguments if it has none, or they are merged into its existing arguments
                    // with putAll, where an extra replaces an argument that has the same key.
                    if (fragment.getArguments() == null && getIntent().getExtras() != null) {
                        fragment.setArguments(getIntent().getExtras());
                    } else if (fragment.getArguments() != null && getIntent().getExtras() != null) {
                        fragment.getArguments().putAll(getIntent().getExtras());
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction(); // 事务
                    // replace removes any fragment already attached to nav_container before adding
                    // this one.
                    transaction.replace(IdRes2.nav_container, fragment);
                    transaction.commit();
                }
            } else {
                getLayoutInflater().inflate(getLayoutResId(), contentContainer);
            }
        }
        // Runs on every path, including the bare layout. On the fragment path the transaction has
        // only been committed at this point, so the fragment's view may not exist yet.
        onContentReady();
    }

    /** 创建放入内容容器的fragment */
    protected Fragment createFragment() {
        return null;
    }

    protected int getLayoutResId() {
        return 0;
    }

    // initContent方法之后
    protected void onContentReady() {

    }

    // 左边返回键点击
    protected void onNavigationBack() {
    }

    /**
     * Forwards toolbar back clicks to onNavigationBack. That method is empty by default, so the
     * activity does not close unless a subclass makes it do so.
     */
    private void onNavigationClicked(View v) {
        onNavigationBack();
    }

    protected void setAppBarVisible(boolean visible) {
        appBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        dividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
