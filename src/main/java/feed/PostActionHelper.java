package feed;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.CommunityPost;

import app.community.CommunityApi;
import app.util.LoginHelper;
import callback.HttpCallback;
import toast.ToastUtils;

/**
 * Likes a community post: a guest is sent to log in, a post already liked is left alone; a done
 * like is posted on "KEY_TOPIC_LIKE" with the post id, which the lists showing the post observe.
 */
public final class PostActionHelper {

    private PostActionHelper() {
    }

    public static void like(String postId, View view, CommunityPost post, Object owner) {
        if (!UserManager.isLogin()) {
            LoginHelper.toLogin(view.getContext());
            return;
        }
        if (post.isLike()) {
            return;
        }
        new CommunityApi().likePost(postId, new HttpCallback<String>(owner) {
            @Override
            public void onSuccess(String data) {
                LiveEventBus.get("KEY_TOPIC_LIKE", String.class).post(postId);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
