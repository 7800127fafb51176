package com.lorleno.sports.qmty2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.baselib.utils.StringUtils;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.MaterialParams;
import com.lorleno.sports.qmty2.model.entity.MaterialData;

import repo.ApiRepo;
import resource.Resource;

import java.util.Map;

/**
 * The materials of one match. anchorStatus tells whether the signed-in user is the match's
 * anchor (who may publish for it); its tag is the match time.
 */
public class MatchMaterialVM extends LoadMoreVM<MaterialData> {
    public MutableLiveData<Resource<Boolean>> anchorStatus = new MutableLiveData<>();
    private final ApiRepo apiRepo = new ApiRepo();
    private String matchId;

    public MatchMaterialVM(@NonNull Application application) {
        super(application);
    }

    public void init(MaterialParams params) {
        if (params == null) {
            return;
        }
        matchId = params.getMatchId();
        Resource<Boolean> status = new Resource<Boolean>().setSuccess(Boolean.valueOf(!TextUtils.isEmpty(params.getAnchorUserId())
                && params.getAnchorUserId().equals(String.valueOf(UserManager.getUserId()))));
        status.setTag(params.matchTime);
        anchorStatus.setValue(status);
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    @Override
    protected void loadData() {
        Map<String, String> params = buildParams();
        params.put("matchId", StringUtils.safeString(matchId));
        apiRepo.loadList(params, createCallback());
    }
}
