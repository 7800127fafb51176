package com.lorleno.sports.qmty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty.data.MatchIndex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiHelper;
import app.network.AppConfig;
import app.network.ErrorConsumer;
import resource.Resource;

/**
 * The odds detail of one book: its rows of one odds type for the match. Each result names the
 * book it is for in its data (the book id, as the odds detail screen reads it) and carries the
 * rows in its list, so a late answer for a book no longer chosen can be told apart.
 */
public class IndexDetailVM extends BaseViewModel {
    static final String INDEX_URL = AppConfig.servicePrefix + "-score/app/match/index";

    public MutableLiveData<Resource<List<MatchIndex>>> dataLiveData = new MutableLiveData<>();

    public IndexDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadIndexDetail(String matchId, String bookId, String typeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("bookId", bookId);
        params.put("typeId", typeId);
        addDisposable(new ApiHelper().queryEntityList(true, params, INDEX_URL, MatchIndex.class).subscribe(rows -> {
            List<MatchIndex> ofType = new ArrayList<>();
            for (MatchIndex row : rows) {
                if (typeId == null || typeId.equals(row.getTypeId())) {
                    ofType.add(row);
                }
            }
            Resource<List<MatchIndex>> result = forBook(bookId);
            result.setSuccess(true);
            result.setList(ofType);
            dataLiveData.setValue(result);
        }, (ErrorConsumer) error -> {
            Resource<List<MatchIndex>> result = forBook(bookId);
            result.setCode(error.getErrorCode());
            result.setMessage(error.getErrorMsg());
            dataLiveData.setValue(result);
        }));
    }

    /** A result whose data is the book id (the screen reads getData() as a String). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Resource<List<MatchIndex>> forBook(String bookId) {
        Resource result = new Resource();
        result.setData(bookId);
        result.setSuccess(false);
        return result;
    }
}
