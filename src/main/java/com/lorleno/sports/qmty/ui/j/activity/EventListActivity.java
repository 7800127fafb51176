/*
 * Runs a match search screen with a text field, a clear button, a cancel button and one fragment
 * container that holds either the history page (TAG_01) or the result page (TAG_02). Submitting a
 * query does not switch pages directly: it posts a HotSearch on the "KEY_MATCH_SEARCH_EVENT" bus
 * key. The observer registered in initListener fills the field from that event and shows the
 * result page. Emptying the field switches back to history. initListener reads the views that
 * initView looks up, so it relies on initView having run first.
 */
package com.lorleno.sports.qmty.ui.j.activity;

import statusbar.StatusBarUtils;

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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.skin.SkinManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.api.data.HotSearch;
import com.lorleno.sports.baselib.utils.SimpleTextWatcher;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.qmty.ui.home.ui.HotSearchResultFragment;
import com.lorleno.sports.qmty.ui.j.fragment.MatchSearchHistoryFragment;

import java.util.List;


import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;

/**
 * 比赛搜索
 */
@Route(path = "/SCORE/EventListActivity")
public class EventListActivity extends BaseRefreshActivity {
    private EditText searchInput;
    private ImageView clearButton;
    private TextView cancelButton;

    /**
     * Returns true for the search action even when the input is rejected, so the keyboard action
     * counts as handled. Any other action returns false. Input that is only whitespace is
     * rejected, but accepted text is posted untrimmed.
     */
    private boolean onSearchSubmit(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchStr = searchInput.getText().toString();
            if (TextUtils.isEmpty(searchStr) || TextUtils.isEmpty(searchStr.trim())) {
                showToast("搜索内容不能为空");
                return true;
            }
            // Posting to the bus instead of switching here means this activity's own observer does
            // the switch, and any other poster of this key drives this screen the same way.
            LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(searchStr));
            return true;
        }
        return false;
    }

    private void onClearClick(View v) {
        searchInput.setText("");
    }

    private void onCancelClick(View v) {
        finish();
    }

    /**
     * Looks up the fragment by tag and creates it only on first use. An unknown tag creates
     * nothing, so every fragment ends up hidden and none is shown. Each step is a separate
     * commitAllowingStateLoss transaction, so it does not throw after state has been saved.
     */
    private void switchFragment(String tag) {
        if (TextUtils.isEmpty(tag)) return;
        FragmentManager fm = getSupportFragmentManager();
        Fragment targetFragment = fm.findFragmentByTag(tag);
        if (targetFragment == null) {
            if ("TAG_01".equals(tag)) {
                targetFragment = MatchSearchHistoryFragment.newInstance();
            } else if ("TAG_02".equals(tag)) {
                targetFragment = HotSearchResultFragment.newInstance();
            }
            if (targetFragment != null) {
                fm.beginTransaction().add(IdRes2.search_container, targetFragment, tag).commitAllowingStateLoss();
            }
        }
        // Hides every attached fragment, the target included, before the next transaction shows
        // the target. This leaves exactly one page visible in the shared container.
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
                }
            }
        }
        if (targetFragment != null) {
            fm.beginTransaction().show(targetFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_event_list;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initListener() {
        searchInput.requestFocus();
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The clear button is visible only while the field has text.
                clearButton.setVisibility(TextUtils.isEmpty(searchInput.getText()) ? View.GONE : View.VISIBLE);
                // Clearing the field, by typing or by the clear button, returns to the history
                // page.
                if (TextUtils.isEmpty(searchInput.getText())) {
                    switchFragment("TAG_01");
                }
            }
        });
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchSubmit(v, actionId, event));
        // Caps input at 12 characters. TextView filters also apply to setText, so a longer name
        // arriving from the bus is cut to 12.
        searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        clearButton.setOnClickListener(this::onClearClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        // 监听赛事搜索事件
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observe(this, new Observer<HotSearch>() {
            @Override
            public void onChanged(HotSearch data) {
                // Skips events with no usable name, and skips them if the views are not yet set
                // up.
                if (data == null) return;
                if (TextUtils.isEmpty(data.getName())) return;
                if (searchInput == null) return;
                searchInput.setText(data.getName());
                // Puts the cursor after the filled-in name so further typing appends.
                searchInput.setSelection(searchInput.getText().length());
                switchFragment("TAG_02");
            }
        });
    }

    @Override
    protected void initView() {
        // 设置沉浸式状态栏
        View headerView = findView(IdRes2.status_bar_view);
        // Sizes the spacer view to the status bar height so the content starts below it.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.height = statusBarHeight;
        headerView.setLayoutParams(params);
        // The spacer colour follows whether the default skin is active.
        headerView.setBackgroundResource(SkinManager.getInstance().isDefaultSkin() ? ColorRes.color_181920 : ColorRes.color_FFFFFF);
        // 初始化搜索框等
        searchInput = findView(IdRes2.et_search);
        searchInput.setHint("输入国家、地区或赛事名称");
        clearButton = findView(IdRes2.iv_clear);
        cancelButton = findView(IdRes2.tv_cancel);
        // 默认显示搜索历史页面
        switchFragment("TAG_01");
    }

    @Override
    protected void loadData() {

    }

}
