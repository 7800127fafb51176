package helper;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.common.data.bean.VoteItem;
import com.lorleno.sports.common.data.bean.VoteResult;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.CommunityPost;
import com.lorleno.sports.qmty1.widget.VoteLayout;

import app.community.CommunityApi;
import app.util.LoginHelper;
import callback.HttpCallback;
import toast.ToastUtils;

/**
 * Votes for one option of a post's vote (CommunityApi.votePost) and shows the vote as it stands
 * afterwards in the vote's layout. A guest is sent to log in first; the vote is then cast when the
 * login comes back with RESULT_OK.
 */
public class VoteHelper<T extends CommunityPost> {

    private final Fragment fragment;
    private final BaseQuickAdapter<?, ?> adapter;
    private VoteLayout pendingLayout;
    private T pendingPost;
    private VoteItem pendingItem;

    public VoteHelper(Fragment fragment, BaseQuickAdapter<?, ?> adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public void onVoteItemClick(VoteLayout layout, T post, VoteItem item) {
        vote(layout, post, item);
    }

    public void vote(VoteLayout layout, T post, VoteItem item) {
        if (post == null || post.getVote() == null || item == null) {
            return;
        }
        if (!UserManager.isLogin()) {
            pendingLayout = layout;
            pendingPost = post;
            pendingItem = item;
            LoginHelper.toLogin(fragment.getActivity());
            return;
        }
        new CommunityApi().votePost(String.valueOf(UserManager.getUserId()), post.getVote().id, item.id, new HttpCallback<VoteResult>(fragment) {
            @Override
            public void onSuccess(VoteResult result) {
                if (result != null && result.getDate() != null) {
                    post.vote = result.getDate();
                    layout.bindVote(post.vote);
                    int index = adapter.getData().indexOf(post);
                    if (index >= 0) {
                        adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /** Casts the vote that waited for a login once the login succeeded. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        T post = pendingPost;
        VoteLayout layout = pendingLayout;
        VoteItem item = pendingItem;
        pendingPost = null;
        pendingLayout = null;
        pendingItem = null;
        if (resultCode == Activity.RESULT_OK && post != null && UserManager.isLogin()) {
            vote(layout, post, item);
        }
    }
}
