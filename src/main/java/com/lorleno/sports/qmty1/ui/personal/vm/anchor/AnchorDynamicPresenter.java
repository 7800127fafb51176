/*
 * Pages through an anchor's community posts and deletes single posts. LoadMoreVM calls loadData
 * for each page, which combines buildParams with the anchor's user id and hands results to
 * createCallback; setParams must run before the first load because anchorParams starts null. A
 * deletion reports through deleteLive, carrying the post id on success, which the view can map to
 * a row with indexOfPost.
 */
package com.lorleno.sports.qmty1.ui.personal.vm.anchor;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.qmty1.data.AnchorZoneParams;
import com.lorleno.sports.qmty1.data.CommunityPost;

import app.news.api.NewsApi;
import app.news.api.ReportApi;

import callback.ResultCallback;

import java.util.List;

import res.StringRes;

import org.json.JSONObject;

import resource.Resource;

/**
 * 主播动态列表 Presenter
 */
public class AnchorDynamicPresenter extends LoadMoreVM<CommunityPost> {

    private NewsApi newsApi = new NewsApi();
    private ReportApi reportApi;
    private AnchorZoneParams anchorParams;
    public MutableLiveData<Resource<String>> deleteLive = new MutableLiveData<>();

    public AnchorDynamicPresenter(@NonNull Application application) {
        super(application);
        reportApi = new ReportApi();
    }

    @Override
    protected void loadData() {
        // The three string arguments are fixed and sent unchanged with every page request.
        addDisposable(reportApi.getAnchorPosts(buildParams(),
                anchorParams.getUserId(), "2", "desc", "created_date",
                createCallback()));
    }

    /**
     * 删除主播文章
     *
     * @param postId 文章ID
     */
    public void deletePost(String postId) {
        addDisposable(newsApi.deletePost(postId, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Resource<String> resource = new Resource<>();
                            // Success needs a non-empty body whose JSON code field reads as "200";
                            // optString also turns a numeric 200 into "200", while a body like
                            // {"code":500} falls through to onFailed.
                            if (!TextUtils.isEmpty(response) && "200".equals(new JSONObject(response).optString("code"))) {
                                resource.setData(postId);
                                deleteLive.setValue(resource);
                            } else {
                                onFailed(0, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Malformed JSON throws while parsing and takes the same failure path
                            // as a non-200 code.
                            onFailed(0, "");
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        Resource<String> resource = new Resource<>();
                        // The incoming errCode and errMsg are discarded; every failure is
                        // published as code -1 with the localized delete-failed text.
                        resource.setError(-1, ResourceUtils.getString(StringRes.delete_failed));
                        deleteLive.setValue(resource);
                    }
                })
        );
    }

    public int indexOfPost(String postId, List<CommunityPost> list) {
        int index = -1;
        // Returns the first matching position or -1; a null or empty list or an empty id yields -1
        // at once, and null entries are skipped. Example: ids "5","7" with postId "7" gives 1.
        if (list == null || list.isEmpty() || TextUtils.isEmpty(postId)) {
            return index;
        }
        for (int i = 0; i < list.size(); i++) {
            CommunityPost post = list.get(i);
            if (post != null && postId.equals(post.getId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    public void setParams(AnchorZoneParams params) {
        // A null argument becomes a default instance so loadData does not dereference null once
        // setParams has been called.
        anchorParams = params == null ? new AnchorZoneParams() : params;
    }

}
