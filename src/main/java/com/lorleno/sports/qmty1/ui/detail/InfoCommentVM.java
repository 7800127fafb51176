package com.lorleno.sports.qmty1.ui.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.common.livedata.LiveDataWrap;
import com.lorleno.sports.qmty1.data.SonCommentList;
import com.lorleno.sports.qmty1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

import app.news.api.NewsApi;
import app.news.api.ReportApi;
import callback.HttpCallback;
import callback.ResultCallback2;
import res.StringRes;
import response.ApiResponse;
import toast.ToastUtils;

/**
 * One comment of a news item with its replies, a page at a time (hot or newest first), and the
 * like and report of a reply. The reply count is kept here for the page to post when it closes.
 */
public class InfoCommentVM extends BaseViewModel {

    private static final int PAGE_SIZE = 20;
    /** The report type of a comment, as the article pages send it. */
    private static final int REPORT_COMMENT = 3;

    public LiveDataWrap<SonCommentList> sonCommentData = new LiveDataWrap<>();
    public LiveDataWrap<List<ReportAuthorReason>> reportReasonData = new LiveDataWrap<>();

    private final NewsApi newsApi = new NewsApi();
    private final ReportApi reportApi = new ReportApi();
    private String newsId;
    private int commentId;
    private int mainCommentId;
    private int commentCount;
    private boolean hotSort;
    private boolean refresh;
    private boolean hasMore;
    private int pageNum = 1;

    public InfoCommentVM(@NonNull Application application) {
        super(application);
    }

    /** The first page when refreshing, else the next one. */
    public void loadComments() {
        if (refresh) {
            pageNum = 1;
        }
        String target = mainCommentId > 0 ? String.valueOf(mainCommentId) : "";
        newsApi.loadSonComments(commentId, pageNum, PAGE_SIZE, hotSort, target, new ResultCallback2<SonCommentList>(this) {
            @Override
            public void onSuccess(SonCommentList data) {
                hasMore = data != null && data.getSonComments() != null && pageNum < data.getSonComments().totalPage;
                if (data != null && data.getSonComments() != null) {
                    commentCount = data.getSonComments().totalCount;
                }
                pageNum++;
                sonCommentData.setSuccess(data, !refresh); // the tag: whether this page is a further one
            }

            @Override
            public void onFailed(int code, String msg) {
                sonCommentData.setError(code, msg);
            }
        });
    }

    public void loadMore() {
        refresh = false;
        loadComments();
    }

    public void likeComment(int id) {
        newsApi.likeComment(id, new ResultCallback2<String>(this) {
            @Override
            public void onSuccess(String value) {
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    public void loadReportReasons() {
        reportApi.loadReportReasons(new ResultCallback2<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> value) {
                reportReasonData.setData(value);
            }

            @Override
            public void onFailed(int code, String msg) {
                reportReasonData.setError(code, msg);
            }
        });
    }

    public void reportComment(ReportAuthorReason reason, String id) {
        reportApi.report(reason.getReason(), id, reason.getId(), REPORT_COMMENT, new HttpCallback<ApiResponse>(this) {
            @Override
            public void onSuccess(ApiResponse response) {
                ToastUtils.show(ResourceUtils.getString(response.getCode() == 200 ? StringRes.reportSucceeded : StringRes.reportFailed));
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(ResourceUtils.getString(StringRes.reportFailed));
            }
        });
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setMainCommentId(int mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setHotSort(boolean hotSort) {
        this.hotSort = hotSort;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
