package com.lorleno.sports.qmty1.ui.home.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.OutSideIndexLableLetterBean;
import com.lorleno.sports.qmty1.ui.home.bean.OutSideIndexListLableLetterBean;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;
import app.news.api.NewsRepository;
import callback.ResultCallback2;
import com.lorleno.sports.R;

/**
 * The A-Z tag picker (ReportUserActivity): reads what the opening screen sends (the checked tag
 * names, the user, the kind of tag), loads that kind's tags grouped by first letter, and hands the
 * checked tags back. The extras are those of TagSortGroupVM, which opens it.
 */
public class TagSortByIndexVM extends BaseViewModel {

    private final NewsRepository repository = new NewsRepository();
    private final LiveDataWrap<OutSideIndexLableLetterBean> tagListLiveData = new LiveDataWrap<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private int reportType;

    public TagSortByIndexVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<OutSideIndexLableLetterBean> getTagListLiveData() {
        return tagListLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public ArrayList<String> getSelectedNames(Intent intent) {
        return intent.getStringArrayListExtra(TagSortGroupVM.EXTRA_SELECTED);
    }

    public String getUserId(Intent intent) {
        return intent.getStringExtra(TagSortGroupVM.EXTRA_USER_ID);
    }

    public int getReportType(Intent intent) {
        reportType = intent.getIntExtra(TagSortGroupVM.EXTRA_REPORT_TYPE, 0);
        return reportType;
    }

    public String getTitle(int reportType) {
        return AppContextHolder.getContext().getString(R.string.leftout_pick_tag);
    }

    /** The tags of the kind read by getReportType whose name holds searchKey ("" for all), for the user. */
    public void loadTagList(String userId, String searchKey) {
        loadingLiveData.setValue(true);
        addDisposable(repository.fetchLableLetters(String.valueOf(reportType), searchKey,
                new ResultCallback2<OutSideIndexLableLetterBean>(this) {
                    @Override
                    public void onSuccess(OutSideIndexLableLetterBean bean) {
                        loadingLiveData.setValue(false);
                        tagListLiveData.setData(bean);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        loadingLiveData.setValue(false);
                        tagListLiveData.setError(code, msg);
                    }
                }));
    }

    /** Puts list in labelList's place, the tags named in selectedNames checked. */
    public void fillLabelList(List<OutSideIndexListLableLetterBean> labelList, List<OutSideIndexListLableLetterBean> list,
                              ArrayList<String> selectedNames) {
        labelList.clear();
        labelList.addAll(list);
        for (OutSideIndexListLableLetterBean group : labelList) {
            for (IndexLableLetterBean tag : group.getList()) {
                tag.setCheck(selectedNames != null && selectedNames.contains(tag.getLable()));
            }
        }
    }

    /** The side index: each group's letter, in the list's order. */
    public List<String> getIndexItems(List<OutSideIndexListLableLetterBean> labelList) {
        List<String> letters = new ArrayList<>();
        for (OutSideIndexListLableLetterBean group : labelList) {
            letters.add(group.getTitle());
        }
        return letters;
    }

    /** Hands the checked tags back to the opening screen (the screen closes itself). */
    public void submitSelection(Activity activity, List<OutSideIndexListLableLetterBean> labelList, int reportType) {
        activity.setResult(Activity.RESULT_OK, new Intent()
                .putExtra(TagSortGroupVM.EXTRA_LABELS, TagSortGroupVM.checkedTags(labelList))
                .putExtra(TagSortGroupVM.EXTRA_REPORT_TYPE, reportType));
    }
}
