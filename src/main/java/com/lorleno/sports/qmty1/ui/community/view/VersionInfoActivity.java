package com.lorleno.sports.qmty1.ui.community.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.R;
import com.lorleno.sports.base.user.bean.AttentionResult;
import com.lorleno.sports.circle.ui.activity.UnRegActivity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.ui.community.adapter.TopicDetailAdapter;
import com.lorleno.sports.qmty1.ui.community.bean.TopicCommentList;
import com.lorleno.sports.qmty1.ui.personal.view.PuSuActivity;

import java.util.ArrayList;
import java.util.List;

import app.news.api.NewsApi;
import callback.ResultCallback;
import callback.ResultCallback2;
import res.IdRes2;
import toast.ToastUtils;

/**
 * A post with its replies (extras topicId, and isToFirst to open at the top): the post first,
 * then its replies, newest first; a pull reloads.
 */
@Route(path = "/INFORMATION/VersionInfoActivity")
public class VersionInfoActivity extends RVBaseActivity {
    private static final int PAGE_SIZE = 20;
    private final NewsApi newsApi = new NewsApi();
    private String topicId;
    private boolean toFirst;

    public static void start(Context context, String topicId) {
        context.startActivity(intent(context, topicId, false));
    }

    public static void startWithFlag(Context context, String topicId, boolean toFirst) {
        context.startActivity(intent(context, topicId, toFirst));
    }

    public static void startPostDetail(Context context, String topicId) {
        start(context, topicId);
    }

    public static void startForResult(Activity activity, String topicId, int requestCode) {
        activity.startActivityForResult(intent(activity, topicId, false), requestCode);
    }

    private static Intent intent(Context context, String topicId, boolean toFirst) {
        return new Intent(context, VersionInfoActivity.class).putExtra("topicId", topicId).putExtra("isToFirst", toFirst);
    }

    @Override
    protected void initParams() {
        topicId = getIntent().getStringExtra("topicId");
        toFirst = getIntent().getBooleanExtra("isToFirst", false);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new TopicDetailAdapter(new ArrayList<>(), false);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setCenterTitle(getString(R.string.post_detail_title));
        adapter.setOnItemChildClickListener((list, view, position) -> onAuthorClick(view, (CommunityPost) list.getItem(position)));
    }

    /** A row's author: the avatar and name open their page, 关注 follows or unfollows them; the circle tag opens the circle. */
    private void onAuthorClick(View view, CommunityPost post) {
        int id = view.getId();
        if (id == IdRes2.headerAvatar || id == IdRes2.headerNickname || id == IdRes2.avatar || id == IdRes2.nickname) {
            PuSuActivity.start(this, post.getUserId(), 1);
        } else if (id == IdRes2.headerFollow || id == IdRes2.follow) {
            boolean follow = !view.isSelected();
            ResultCallback<AttentionResult> done = new ResultCallback<AttentionResult>(this) {
                @Override
                public void onSuccess(AttentionResult result) {
                    post.setAttention(follow);
                    view.setSelected(follow);
                    ToastUtils.show(getString(follow ? R.string.y7 : R.string.ys));
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(getString(R.string.qv));
                }
            };
            if (follow) {
                newsApi.attendPost(Integer.parseInt(post.getUserId()), done);
            } else {
                newsApi.cancelAttendPost(Integer.parseInt(post.getUserId()), done);
            }
        } else if (id == IdRes2.circleTag) {
            UnRegActivity.start(this, post.circleId);
        }
    }

    @Override
    protected void reloadData() {
        if (topicId == null) {
            initParams();
        }
        int postId;
        try {
            postId = Integer.parseInt(topicId);
        } catch (NumberFormatException e) {
            showError(getString(R.string.load_failed));
            return;
        }
        newsApi.loadTopicComments(postId, 1, PAGE_SIZE, true, "", new ResultCallback2<TopicCommentList>(this) {
            @Override
            public void onSuccess(TopicCommentList data) {
                finishRefresh();
                List<MultiItemEntity> rows = new ArrayList<>();
                if (data != null && data.topic != null) {
                    data.topic.setItemViewType(0);
                    rows.add(data.topic);
                }
                if (data != null && data.list != null) {
                    for (CommunityPost reply : data.list) {
                        reply.setItemViewType(1);
                        rows.add(reply);
                    }
                }
                if (rows.isEmpty()) {
                    showEmpty();
                    return;
                }
                showContent();
                adapter.setNewData(rows);
                if (toFirst) {
                    recyclerView.scrollToPosition(0);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                finishRefresh();
                showError(msg);
            }
        });
    }
}
