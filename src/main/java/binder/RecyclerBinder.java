package binder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorleno.sports.common.manager.UserManager;
import com.lorleno.sports.qmty1.data.InfoNews;
import com.lorleno.sports.qmty1.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.lorleno.sports.qmty1.widget.LoadingDialog2;

import app.click.SimpleCallback;
import app.util.LoginHelper;
import like.LikeHelper;
import res.IdRes2;

/**
 * Wires the like taps of a news list: a tap on a row's like view (reported as an item child
 * click) likes that news once, shows the "+1" tip over the view and sends the like through
 * LikeHelper. Guests are sent to login; rows already liked and other child views are left alone.
 */
public final class RecyclerBinder {

    private RecyclerBinder() {
    }

    public static void bind(BaseQuickAdapter adapter, LikeHelper likeHelper, LoadingDialog2 likeTip) {
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Object item = a.getItem(position);
            if (!(item instanceof InfoNews) || !isLikeView(view)) {
                return;
            }
            if (!UserManager.isLogin()) {
                LoginHelper.toLogin(view.getContext());
                return;
            }
            InfoNews news = (InfoNews) item;
            if (news.isIsLike()) {
                return;
            }
            news.setIsLike(true);
            news.setLikeCount(news.getLikeCount() + 1);
            if (a instanceof InfoZoneCollectionAdapter) {
                ((InfoZoneCollectionAdapter) a).refreshLikeState(view, news);
            } else {
                a.notifyItemChanged(position + a.getHeaderLayoutCount());
            }
            likeTip.show(view);
            likeHelper.like(news.getId(), new SimpleCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailed() {
                    news.setIsLike(false);
                    news.setLikeCount(news.getLikeCount() - 1);
                    int index = a.getData().indexOf(news);
                    if (index >= 0) {
                        a.notifyItemChanged(index + a.getHeaderLayoutCount());
                    }
                }
            });
        });
    }

    private static boolean isLikeView(View view) {
        int id = view.getId();
        return id == IdRes2.like || id == IdRes2.like_layout || id == IdRes2.btn_like || id == IdRes2.layout_like;
    }
}
