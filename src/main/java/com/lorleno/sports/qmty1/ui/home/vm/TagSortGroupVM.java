package com.lorleno.sports.qmty1.ui.home.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.OutSideLableGroupBean;
import com.lorleno.sports.qmty1.ui.home.view.ReportUserActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.news.api.NewsRepository;
import callback.ResultCallback2;

/**
 * The tag group picker (LiveAnnouncementActivity): loads the tag groups, filters them by a keyword,
 * keeps which tags are checked across loads and searches, and hands the checked tags back to the
 * screen that opened it. A group's "more" opens the A-Z picker (ReportUserActivity) for its kind.
 */
public class TagSortGroupVM extends BaseViewModel {

    /** The names of the tags checked when the picker opens (ArrayList of String). */
    public static final String EXTRA_SELECTED = "selectedLabels";
    /** The tags checked when a picker closes (ArrayList of IndexLableLetterBean). */
    public static final String EXTRA_LABELS = "labels";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_REPORT_TYPE = "reportType";

    private final NewsRepository repository = new NewsRepository();
    /** The whole tag list: the answer of loadAllLabels. */
    public LiveDataWrap<OutSideLableGroupBean> labelGroupLiveData = new LiveDataWrap<>();
    /** The tags holding a keyword: the answer of filterLabels (data null when none hold it). */
    private final LiveDataWrap<OutSideLableGroupBean> labelGroupResult = new LiveDataWrap<>();
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /** The checked tag names, whichever list is shown. */
    private Set<String> checkedNames;
    /** The tags loaded so far by name, so that a checked tag that a search hides is still handed back. */
    private final Map<String, IndexLableLetterBean> loadedTags = new HashMap<>();

    public TagSortGroupVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<OutSideLableGroupBean> getLabelGroupResult() {
        return labelGroupResult;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void loadAllLabels(String filterKey, String keyword) {
        load(filterKey, null);
    }

    public void filterLabels(String filterKey, String keyword) {
        load(filterKey, keyword);
    }

    /** The server sends every group; a keyword keeps the tags whose name holds it. */
    private void load(String filterKey, String keyword) {
        loadingState.setValue(true);
        addDisposable(repository.fetchLableGroups(filterKey, keyword, new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String json) {
                loadingState.setValue(false);
                OutSideLableGroupBean bean = new Gson().fromJson(json, OutSideLableGroupBean.class);
                if (keyword == null) {
                    labelGroupLiveData.setData(bean);
                } else {
                    labelGroupResult.setData(filter(bean, keyword));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                loadingState.setValue(false);
                (keyword == null ? labelGroupLiveData : labelGroupResult).setError(code, msg);
            }
        }));
    }

    private static OutSideLableGroupBean filter(OutSideLableGroupBean bean, String keyword) {
        OutSideLableGroupBean found = new OutSideLableGroupBean();
        found.list = new ArrayList<>();
        for (OutSideIndexListLableLetterBean group : bean == null || bean.list == null
                ? new ArrayList<OutSideIndexListLableLetterBean>() : bean.list) {
            List<IndexLableLetterBean> tags = new ArrayList<>();
            for (IndexLableLetterBean tag : group.getList() == null ? new ArrayList<IndexLableLetterBean>() : group.getList()) {
                if (tag.getLable() != null && tag.getLable().contains(keyword)) {
                    tags.add(tag);
                }
            }
            if (!tags.isEmpty()) {
                group.list = tags;
                found.list.add(group);
            }
        }
        return found.list.isEmpty() ? null : found;
    }

    public ArrayList<String> parseSelectedLabels(Intent intent) {
        ArrayList<String> names = intent.getStringArrayListExtra(EXTRA_SELECTED);
        checkedNames = new LinkedHashSet<>(names == null ? new ArrayList<>() : names);
        return names;
    }

    /**
     * Takes the checks of the shown groups (shown), checks the incoming tags that are checked, and
     * empties shown, so that the incoming groups replace them rather than follow them.
     */
    public void updateSelection(List<OutSideIndexListLableLetterBean> shown, List<OutSideIndexListLableLetterBean> incoming,
                                ArrayList<String> selected) {
        if (checkedNames == null) {
            checkedNames = new LinkedHashSet<>(selected == null ? new ArrayList<>() : selected);
        }
        for (IndexLableLetterBean tag : tags(shown)) {
            if (tag.isCheck()) {
                checkedNames.add(tag.getLable());
            } else {
                checkedNames.remove(tag.getLable());
            }
        }
        for (IndexLableLetterBean tag : tags(incoming)) {
            tag.setCheck(checkedNames.contains(tag.getLable()));
            loadedTags.put(tag.getLable(), tag);
        }
        shown.clear();
    }

    private static List<IndexLableLetterBean> tags(List<OutSideIndexListLableLetterBean> groups) {
        List<IndexLableLetterBean> tags = new ArrayList<>();
        for (OutSideIndexListLableLetterBean group : groups) {
            if (group.getList() != null) {
                tags.addAll(group.getList());
            }
        }
        return tags;
    }

    private static ArrayList<String> checkedNames(List<OutSideIndexListLableLetterBean> groups) {
        ArrayList<String> names = new ArrayList<>();
        for (IndexLableLetterBean tag : tags(groups)) {
            if (tag.isCheck() && !names.contains(tag.getLable())) {
                names.add(tag.getLable());
            }
        }
        return names;
    }

    /** A group's "more": the A-Z picker of that group's kind of tag, with the tags checked so far. */
    public void handleItemChildClick(Activity activity, int position, List<OutSideIndexListLableLetterBean> groups) {
        OutSideIndexListLableLetterBean group = groups.get(position);
        Intent intent = new Intent(activity, ReportUserActivity.class);
        ArrayList<String> selected = new ArrayList<>(checkedNames == null ? new ArrayList<String>() : checkedNames);
        for (IndexLableLetterBean tag : tags(groups)) {
            if (!tag.isCheck()) {
                selected.remove(tag.getLable());
            }
        }
        for (String name : checkedNames(groups)) {
            if (!selected.contains(name)) {
                selected.add(name);
            }
        }
        intent.putStringArrayListExtra(EXTRA_SELECTED, selected);
        intent.putExtra(EXTRA_USER_ID, String.valueOf(UserManager.getUserId()));
        intent.putExtra(EXTRA_REPORT_TYPE, group.getList() == null || group.getList().isEmpty() ? 0 : group.getList().get(0).getType());
        activity.startActivityForResult(intent, 1002);
    }

    /** The A-Z picker's answer: the tags it checked are checked here too. */
    @SuppressWarnings("unchecked")
    public void applyResult(Intent data, List<OutSideIndexListLableLetterBean> groups) {
        ArrayList<IndexLableLetterBean> picked = (ArrayList<IndexLableLetterBean>) data.getSerializableExtra(EXTRA_LABELS);
        if (picked == null) {
            return;
        }
        if (checkedNames == null) {
            checkedNames = new LinkedHashSet<>();
        }
        for (IndexLableLetterBean tag : picked) {
            checkedNames.add(tag.getLable());
            loadedTags.put(tag.getLable(), tag);
        }
        for (IndexLableLetterBean tag : tags(groups)) {
            if (checkedNames.contains(tag.getLable())) {
                tag.setCheck(true);
            }
        }
    }

    /**
     * Hands the checked tags (each name once) back to the screen that opened the picker, and closes
     * it: the shown ones as they are checked, then those checked earlier that a search hides.
     */
    public void submitSelection(Activity activity, List<OutSideIndexListLableLetterBean> groups) {
        ArrayList<IndexLableLetterBean> checked = checkedTags(groups);
        Set<String> shown = new HashSet<>();
        for (IndexLableLetterBean tag : tags(groups)) {
            shown.add(tag.getLable());
        }
        for (String name : checkedNames == null ? new ArrayList<String>() : checkedNames) {
            if (!shown.contains(name) && loadedTags.containsKey(name)) {
                checked.add(loadedTags.get(name));
            }
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_LABELS, checked));
        activity.finish();
    }

    public static ArrayList<IndexLableLetterBean> checkedTags(List<OutSideIndexListLableLetterBean> groups) {
        ArrayList<IndexLableLetterBean> checked = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (IndexLableLetterBean tag : tags(groups)) {
            if (tag.isCheck() && !TextUtils.isEmpty(tag.getLable()) && !names.contains(tag.getLable())) {
                names.add(tag.getLable());
                checked.add(tag);
            }
        }
        return checked;
    }
}
