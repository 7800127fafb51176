/*
 * A search screen that routes its query through an event bus and not through a direct call. The
 * search key posts the typed nickname under "KEY_MATERIAL_SPECIAL_SEARCH_EVENT". The observer on
 * that same key writes the nickname back into the field and switches from the history fragment to
 * the result fragment. Emptying the field switches back to history and posts an unsuccessful
 * Resource on the result key. Both fragments share one container and are toggled by
 * showTabFragment through hide and show. initListeners uses the views that initViews looks up, so
 * initViews must have run first.
 */
package com.lorleno.sports.qmty2.view.ui.activity;

import screen.ScreenUtils;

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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.skin.SkinManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.SimpleTextWatcher;
import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.qmty2.model.entity.MaterialSpecialSearch;
import com.lorleno.sports.qmty2.view.ui.fragemnt.MaterialSpecialSearchHistoryFragment;
import com.lorleno.sports.qmty2.view.ui.fragemnt.MaterialSpecialSearchResultFragment;

import java.util.List;


import res.ColorRes;
import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

public class MSpeRulActivity extends SystemBarActivity {

    private EditText searchEdit;
    private ImageView clearButton;
    private TextView cancelText;

    /**
     * Returns true for the search action, blank input included, so the editor action counts as
     * handled. Any other action id returns false and is left to the default handling.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String nickname = searchEdit.getText().toString();

            // Text made only of spaces, such as "   ", trims to empty, so it gets the toast and
            // posts nothing.
            if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(nickname.trim())) {
                showToast(getString(StringRes.hd));
                return true;
            }

            // Nothing is shown here. The observer registered in initListeners receives this post,
            // fills the field and shows the result tab.
            LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                    .post(new MaterialSpecialSearch(nickname));

            return true;
        }
        return false;
    }

    private void onClearClick(View view) {
        // Emptying the field fires the text watcher, which hides the clear button and returns to
        // the history tab.
        searchEdit.setText("");
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * Only a Fragment or an Activity can start this screen; any other LifecycleOwner is ignored
     * without error. For a fragment, its host activity is the Intent's context, but the fragment
     * does the starting.
     */
    public static void start(LifecycleOwner owner) {
        if (owner == null) {
            return;
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            FragmentActivity activity = fragment.getActivity();
            fragment.startActivity(new Intent(activity, MSpeRulActivity.class));
        } else if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            activity.startActivity(new Intent(activity, MSpeRulActivity.class));
        }
    }

    /**
     * Looks the fragment up by tag and creates and adds it to container m0 only on first use. It
     * then hides every fragment in the manager and shows the chosen one. An unknown tag finds
     * nothing and creates nothing, so all fragments end up hidden. Each step commits its own
     * transaction with commitAllowingStateLoss, so it does not throw after state is saved.
     */
    private void showTabFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null) {
            if ("TAG_01".equals(tag)) {
                fragment = MaterialSpecialSearchHistoryFragment.newInstance();
            } else if ("TAG_02".equals(tag)) {
                fragment = MaterialSpecialSearchResultFragment.newInstance();
            }
            if (fragment != null) {
                fm.beginTransaction().add(IdRes2.m0, fragment, tag).commitAllowingStateLoss();
            }
        }

        // The target fragment is hidden along with the rest, which is why the show step has to
        // follow this loop.
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment item : fragments) {
                if (item != null) {
                    fm.beginTransaction().hide(item).commitAllowingStateLoss();
                }
            }
        }

        if (fragment != null) {
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void initListeners() {

        searchEdit.requestFocus();

        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // The clear button is visible only while the field has text.
                clearButton.setVisibility(TextUtils.isEmpty(searchEdit.getText()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(searchEdit.getText())) {

                    showTabFragment("TAG_01");

                    // This failed Resource is ignored by the observer below, which switches tabs
                    // only on success.
                    resource.Resource<String> result = new resource.Resource<>();
                    result.setSuccess(false);

                    LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", resource.Resource.class)
                            .post(result);
                }
            }
        });
        searchEdit.setOnEditorActionListener((view, actionId, event) -> onSearchAction(view, actionId, event));

        // A successful result on this key brings back the history tab.
        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", resource.Resource.class)
                .observe(this, new Observer<resource.Resource>() {
                    @Override
                    public void onChanged(resource.Resource result) {

                        if (result.isSuccess()) {
                            showTabFragment("TAG_01");
                        }
                    }
                });

        // Input is capped at 12 characters.
        searchEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

        clearButton.setOnClickListener(view -> onClearClick(view));
        cancelText.setOnClickListener(view -> onCancelClick(view));

        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class)
                .observe(this, new Observer<MaterialSpecialSearch>() {
                    @Override
                    public void onChanged(MaterialSpecialSearch event) {

                        // Null events and empty nicknames are ignored. The setText here fires the
                        // text watcher with non-empty text, so it only reveals the clear button.
                        // setSelection then puts the cursor after the last character.
                        if (event != null && !TextUtils.isEmpty(event.getNickname()) && searchEdit != null) {
                            searchEdit.setText(event.getNickname());
                            searchEdit.setSelection(event.getNickname().length());

                            showTabFragment("TAG_02");
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.hc;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

        // A placeholder view is sized to the real status bar height. Its background is the dark
        // color under the default skin and white under any other skin.
        View statusBar = findView(IdRes2.z);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams statusBarLayoutParams = statusBar.getLayoutParams();
        statusBarLayoutParams.height = statusBarHeight;
        statusBar.setLayoutParams(statusBarLayoutParams);
        statusBar.setBackgroundResource(SkinManager.getInstance().isDefaultSkin() ? ColorRes.color_181920 : ColorRes.color_FFFFFF);

        searchEdit = findView(IdRes2.ys);
        searchEdit.setHint(getString(StringRes.hk));

        clearButton = findView(IdRes2.yp);
        cancelText = findView(IdRes2.eu);

        // The history tab is the first one shown.
        showTabFragment("TAG_01");
    }

    @Override
    protected void onViewClick(View v) {

    }
}
