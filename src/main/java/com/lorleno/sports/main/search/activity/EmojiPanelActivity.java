/*
 * Shows search results for one keyword across six tabs, each a result fragment held in a ViewPager
 * and labelled by a SlidingTabLayout. The keyword arrives as the "search" intent extra, is read in
 * initParams, handed to every fragment through newInstance in initView, and pre-filled in the
 * input. Pressing the keyboard's search action sends the trimmed input to every fragment through
 * dispatchSearch, which calls each fragment's own search method. Emptying the input, tapping the
 * clear icon or tapping cancel closes the screen, and cancel also returns RESULT_OK to the caller.
 */
package com.lorleno.sports.main.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorleno.sports.baselib.utils.SimpleTextWatcher;
import com.lorleno.sports.common.base.CommonFragmentStateAdapter;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.main.search.fragment.LiveSearchResultAnchorFragment;
import com.lorleno.sports.main.search.fragment.LiveSearchResultComplexFragment;
import com.lorleno.sports.main.search.fragment.LiveSearchResultLiveFragment;
import com.lorleno.sports.main.search.fragment.LiveSearchResultNewsFragment;
import com.lorleno.sports.main.search.fragment.LiveSearchResultPostFragment;
import com.lorleno.sports.main.search.fragment.LiveSearchResultTeamFragment;

import app.common.HapticFeedback;
import screen.ScreenUtils;
import app.skin.SkinManager;

import statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;


import res.Colors;
import res.Ids;
import res.Layouts;

public class EmojiPanelActivity extends BaseRefreshActivity {
    private ImageView clearButton;
    private EditText searchInput;
    private TextView cancelButton;
    private SlidingTabLayout tabLayout;
    /**
     * Keyword from the launching intent. It stays null when there is no intent or no extra, and
     * later searches do not update it.
     */
    private String keyword;
    /**
     * Parallel lists: titles.get(i) labels fragments.get(i), and their order is the tab order.
     */
    protected List<String> titles = new ArrayList<>();
    protected List<Fragment> fragments = new ArrayList<>();

    /**
     * Editor-action callback. Only IME_ACTION_SEARCH is consumed and returns true; any other
     * action returns false so the default handling still runs.
     */
    private boolean onSearchAction(TextView textView, int searchActionCode, KeyEvent keyEvent) {
        if (searchActionCode == EditorInfo.IME_ACTION_SEARCH) {
            dispatchSearch(searchInput.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * Clears the input and then closes. Clearing also fires the text watcher, which calls finish
     * on empty text.
     */
    private void onClearClick(View v) {
        searchInput.setText("");
        finish();
    }

    /**
     * Reports RESULT_OK to the activity that launched this one through start, then closes.
     */
    private void onCancelClick(View v) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Launches the screen for a result with requestCode. A null owner, or an owner that is not an
     * Activity (for example a Fragment), starts nothing.
     */
    public static void start(LifecycleOwner owner, String search, int requestCode) {
        if (owner == null) {
            return;
        }
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            Intent intent = new Intent(activity, EmojiPanelActivity.class);
            intent.putExtra("search", search);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Routes the query to each tab by its concrete type, because each fragment names its search
     * method differently. A fragment of any other type is skipped, and an exception stops the loop
     * and is only logged.
     */
    private void dispatchSearch(String searchText) {
        try {
            if (fragments == null || fragments.isEmpty()) {
                return;
            }
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof LiveSearchResultComplexFragment) {
                    LiveSearchResultComplexFragment typeFragment = (LiveSearchResultComplexFragment) fragment;
                    typeFragment.searchAll(searchText);
                } else if (fragment instanceof LiveSearchResultAnchorFragment) {
                    LiveSearchResultAnchorFragment anchorFragment = (LiveSearchResultAnchorFragment) fragment;
                    anchorFragment.searchAnchors(searchText);
                } else if (fragment instanceof LiveSearchResultLiveFragment) {
                    LiveSearchResultLiveFragment liveFragment = (LiveSearchResultLiveFragment) fragment;
                    liveFragment.searchLives(searchText);
                } else if (fragment instanceof LiveSearchResultTeamFragment) {
                    LiveSearchResultTeamFragment teamFragment = (LiveSearchResultTeamFragment) fragment;
                    teamFragment.search(searchText);
                } else if (fragment instanceof LiveSearchResultNewsFragment) {
                    LiveSearchResultNewsFragment newsFragment = (LiveSearchResultNewsFragment) fragment;
                    newsFragment.searchNews(searchText);
                } else if (fragment instanceof LiveSearchResultPostFragment) {
                    LiveSearchResultPostFragment postFragment = (LiveSearchResultPostFragment) fragment;
                    postFragment.searchPosts(searchText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    protected void initListener() {
        // Keeps the clear icon in step with the text: it is visible while there is text, and it is
        // hidden and the screen closed once the text becomes empty.
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                boolean isEmpty = TextUtils.isEmpty(searchInput.getText());
                clearButton.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (isEmpty) {
                    finish();
                }
            }
        });
        searchInput.setOnEditorActionListener((v, searchActionCode, keyEvent) -> {
            return EmojiPanelActivity.this.onSearchAction(v, searchActionCode, keyEvent);
        });
        // Caps the query at 10 characters; setFilters replaces any filters the view already had.
        searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        clearButton.setOnClickListener((v) -> {
            EmojiPanelActivity.this.onClearClick(v);
        });
        cancelButton.setOnClickListener((v) -> {
            EmojiPanelActivity.this.onCancelClick(v);
        });
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        if (intent != null) {
            keyword = intent.getStringExtra("search");
        }
    }

    @Override
    public int getLayoutId() {
        return Layouts.activity_live_search_result;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        //设置沉浸式状态栏
        View topBar = findView(Ids.toolbar);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = topBar.getLayoutParams();
        // The toolbar view is sized to exactly the status bar height, so it acts as a spacer
        // behind the status bar.
        params.height = statusBarHeight;
        topBar.setLayoutParams(params);
        // Its background follows the skin: one colour for the default skin, another for any other
        // skin.
        topBar.setBackgroundResource(SkinManager.getInstance().isDefaultSkin() ? Colors.color_181920 : Colors.color_FFFFFF);
        searchInput = (EditText) findView(Ids.et_home_search);
        clearButton = (ImageView) findView(Ids.iv_home_search_clear);
        cancelButton = (TextView) findView(Ids.tv_home_search_cancel);
        tabLayout = (SlidingTabLayout) findView(Ids.tabLayout);
        ViewPager viewPager = (ViewPager) findView(Ids.vp);

        // Each title is added together with its fragment, and every fragment starts with the
        // intent keyword through its newInstance arguments.
        titles.add("综合");
        fragments.add(LiveSearchResultComplexFragment.newInstance(keyword));

        titles.add("主播");
        fragments.add(LiveSearchResultAnchorFragment.newInstance(keyword));

        titles.add("直播");
        fragments.add(LiveSearchResultLiveFragment.newInstance(keyword));

        titles.add("球队");
        fragments.add(LiveSearchResultTeamFragment.newInstance(keyword));

        titles.add("头条");
        fragments.add(LiveSearchResultNewsFragment.newInstance(keyword));

        titles.add("社区");
        fragments.add(LiveSearchResultPostFragment.newInstance(keyword));
        CommonFragmentStateAdapter pageAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        // With six pages the limit is five, so every page stays within range of the current one
        // and no created page is torn down while swiping.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // Tabs share the screen width equally, e.g. 360 dp / 6 tabs = 60 dp per tab (the tab layout takes dp).
        float width = ScreenUtils.getScreenWidth(getContext()) * 1.0f / titles.size();
        tabLayout.setTabWidth(width / getResources().getDisplayMetrics().density);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        HapticFeedback.INSTANCE.attachShock(tabLayout);
        // Pre-fills the input with the keyword and puts the cursor at its end. With no keyword the
        // field starts empty and the clear icon is not touched here.
        if (!TextUtils.isEmpty(keyword)) {
            searchInput.setText(keyword);
            searchInput.setSelection(keyword.length());
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to the tab whose title equals tab exactly; the string must be one of the six titles
     * added in initView.
     */
    public void selectTab(String tab) {
        int index = 0;
        try {
            index = titles.indexOf(tab);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tabLayout.setCurrentTab(index);
    }
}
