/*
 * Loads and posts comments for a topic and replies under one comment, publishing each outcome as a
 * Resource through LiveData that the comment sheet observes. Top-level comments page by pageNum
 * with 15 per page and replies by sonPageNum with 100 per page. Each successful, non-empty page
 * advances its counter, and reset() rewinds both counters to 1 before a fresh load. Codes tell the
 * cases apart: MIN_VALUE means no data, MIN_VALUE + 1 marks a first page and MAX_VALUE means
 * everything is loaded. Liking reports back through the CommentSheetController given to
 * setListener.
 */
package com.lorleno.sports.qmty1.ui.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorleno.sports.common.base.BaseViewModel;
import com.lorleno.sports.qmty1.ui.home.bean.CommentBean;
import com.lorleno.sports.qmty1.ui.home.bean.PublishCommentResBean;
import com.lorleno.sports.qmty1.ui.home.bean.SonCommentBeanList;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import comment.CommentSheetController;

import app.news.api.NewsApi;
import app.news.api.NewsRepository;

import toast.ToastUtils;

import resource.Resource;

public class CommentVM extends BaseViewModel {

    private CommentSheetController listener;                //评论相关事件回调引起dialog操作变化
    /**
     * Starts false, so loadMoreComments fetches nothing until a successful page shows that more
     * pages remain.
     */
    protected boolean hasMore;                      //是否还有数据
    protected boolean hasMoreSon;                   //是否还有数据
    private NewsRepository commentRepository = new NewsRepository();      //评论相关仓库
    private NewsApi interactRepository = new NewsApi();
    private int pageNum = 1;                        //当前加载页面
    private int sonPageNum = 1;                        //当前加载页面
    private int pageSize = 15;                      //页面大小
    private int sonPageSize = 100;                      //页面大小
    public MutableLiveData<Resource<List<CommentBean.ListBean>>> commentList = new MutableLiveData<>();        //全部评论列表
    public MutableLiveData<Resource<List<CommentBean.ListBean>>> sonCommentList = new MutableLiveData<>();    //子评论列表
    /**
     * Both the top-level and the reply loads write here, so the answer that arrives last sets the
     * shown total.
     */
    public MutableLiveData<Resource<Integer>> totalCount = new MutableLiveData<>();                //总评论数量
    public MutableLiveData<Resource<PublishCommentResBean>> publishResult = new MutableLiveData<>();
    public MutableLiveData<Resource<Integer>> likeResult = new MutableLiveData<>();

    public CommentVM(@NonNull Application application) {
        super(application);
    }

    //发表评论
    public void publishComment(String topicId, String topicType, String content, String replyId) {
        addDisposable(commentRepository.publishComment(topicId, topicType, content, replyId, new ResultCallback<PublishCommentResBean>() {
            @Override
            public void onSuccess(PublishCommentResBean res) {
                // A null response leaves publishResult untouched and only shows the failure toast.
                String message = "评论失败";
                if (res != null) {
                    Resource<PublishCommentResBean> resource = new Resource<>();
                    resource.setData(res);
                    publishResult.setValue(resource);
                    message = "评论成功";
                }
                ToastUtils.show(message);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<PublishCommentResBean> resource = new Resource<>();
                // An empty server message is replaced with a generic network-error text, so the
                // observer always has something to show.
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                publishResult.setValue(resource);
            }
        }));
    }

    public void requestComments(String topicId, String topicType, List list, boolean refreshing) {
        addDisposable(commentRepository.fetchComments(topicId, topicType, pageNum, pageSize, new ResultCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean res) {
                Resource<List<CommentBean.ListBean>> resource = new Resource<>();
                if (res == null || res.getList() == null || res.getList().isEmpty()) {
                    // An empty page after earlier pages ends paging quietly with an empty list,
                    // while an empty first page becomes the "no data" error.
                    if (pageNum > 1) {     //当前已经不是第一页，说明之前有数据（加载更多情况 没数据）
                        hasMore = false;
                        resource.setData(new ArrayList<>());
                    } else {
                        resource.setError(Integer.MIN_VALUE, "暂无数据");
                    }
                } else {        //更新总数量
                    Resource<Integer> countRes = new Resource<>();
                    countRes.setData(res.getTotalCount());
                    totalCount.setValue(countRes);
                    // For example, with pageNum 2 and totalPage 3, hasMore becomes true and
                    // pageNum becomes 3; the next page gives 3 < 3, which is false.
                    hasMore = pageNum < res.getTotalPage();
                    resource.setSuccess(true);
                    resource.setData(res.getList());
                    // This code lets the observer replace its list for page one instead of
                    // appending.
                    if (pageNum == 1) resource.setCode(Integer.MIN_VALUE + 1);
                    // pageNum only advances on a non-empty success, so a failed or empty request
                    // retries the same page next time.
                    pageNum++;
                }
                commentList.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<CommentBean.ListBean>> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                commentList.setValue(resource);
            }
        }));

    }

    public void requestSonComments(String commentId, boolean refreshing) {
        addDisposable(interactRepository.loadSonCommentsPage(commentId, sonPageNum, sonPageSize, refreshing, "", new ResultCallback<SonCommentBeanList>() {
            @Override
            public void onSuccess(SonCommentBeanList res) {
                Resource<List<CommentBean.ListBean>> resource = new Resource<>();
                if (res == null || res.getSonComments() == null ||
                        res.getSonComments().getList() == null ||
                        res.getSonComments().getList().isEmpty()) {
                    // Unlike top-level comments, an empty reply page is always the "no data"
                    // error, whatever the page number.
                    resource.setError(Integer.MIN_VALUE, "暂无数据");
                } else {
                    Resource<Integer> countRes = new Resource<>();
                    countRes.setData(res.getSonComments().getTotalCount());
                    totalCount.setValue(countRes);
                    // For example, with sonPageNum 1 and totalPage 1, hasMoreSon is false and the
                    // counter moves to 2.
                    hasMoreSon = sonPageNum < res.getSonComments().getTotalPage();
                    sonPageNum++;
                    resource.setData(res.getSonComments().getList());
                }
                sonCommentList.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<CommentBean.ListBean>> resource = new Resource<>();
                resource.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                sonCommentList.setValue(resource);
            }
        }));

    }

    //重置分页数据
    public void reset() {
        // hasMore is not cleared here; the next successful top-level page recomputes it.
        hasMoreSon = false;
        sonPageNum = 1;
        pageNum = 1;
    }

    public void loadMoreComments(String topicId, String topicType, List list, boolean refreshing) {
        if (hasMore) {
            requestComments(topicId, topicType, list, refreshing);
        } else {
            Resource<List<CommentBean.ListBean>> resource = new Resource<>();
            // MAX_VALUE tells the observer that all pages are loaded, as distinct from a real
            // request error.
            resource.setError(Integer.MAX_VALUE, "已加载全部");
            commentList.setValue(resource);
        }

    }

    public void likeComment(int position, int id) {
        addDisposable(interactRepository.likeCommentAsync(id, new ResultCallback<String>() {
            @Override
            public void onSuccess(String res) {
                // An empty reply counts as "not liked", so the sheet is not updated and no toast
                // is shown.
                if (!TextUtils.isEmpty(res)) {
                    // The position is handed back unchanged so the sheet can update that row.
                    listener.onCommentLiked(position);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The server's code and message are ignored, and a fixed failure text is shown.
                String message = "点赞失败";
                ToastUtils.show(message);
            }
        }));
    }

    public void setListener(CommentSheetController listener) {
        this.listener = listener;
    }

}
