/*
 * Fills rows of a layout that the constructor's caller supplies, one Follow item per row. It binds
 * the avatar, the anchor and author badges, the nickname, a three-state follow button, the fan and
 * post counts, and a divider. Views are looked up with itemView.findViewById on every bind.
 * isCurrentUser compares the row's user id with the logged-in id from UserManager to decide
 * whether the follow button shows. Taps on the follow button go to the child click listener.
 */
package com.lorleno.sports.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.common.widget.FollowLayout;
import com.lorleno.sports.user.data.Follow;

import app.res.DimenRes;
import app.res.IdRes2;
import app.res.StringRes;

import app.core.prefs.ImageLoader;

import com.lorleno.sports.common.manager.UserManager;

public class FollowAdapter extends BaseQuickAdapter<Follow, BaseViewHolder> {
    /**
     * The given layout must contain every id looked up in convert. A view that is not found is
     * null, and the first call on it throws.
     */
    public FollowAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * True only when idText equals the logged-in user id written in decimal. Empty input and a user
     * id of 0 never match.
     */
    private boolean isCurrentUser(String idText) {
        if (TextUtils.isEmpty(idText)) {
            return false;
        }
        long userId = UserManager.getUserId();
        if (userId == 0) {
            return false;
        }
        // The comparison is on text, so "042" does not match a user id of 42.
        return String.valueOf(userId).equals(idText);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Follow follow, int position) {
        ImageView imageView = (ImageView) baseViewHolder.itemView.findViewById(IdRes2.m6y);
        ImageView anchorIcon = (ImageView) baseViewHolder.itemView.findViewById(IdRes2.ii);
        ImageView authorIcon = (ImageView) baseViewHolder.itemView.findViewById(IdRes2.mz4);
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(IdRes2.rj7);
        TextView countsView = (TextView) baseViewHolder.itemView.findViewById(IdRes2.b1u);
        FollowLayout followLayout = (FollowLayout) baseViewHolder.itemView.findViewById(IdRes2.z4);
        followLayout.setTextTheme(1);
        View view = baseViewHolder.itemView.findViewById(IdRes2.s);
        ImageLoader.loadSized(this.mContext, follow.getHeadImgUrl(), imageView, (int) ResourceUtils.getDimension(DimenRes.dp_50), (int) ResourceUtils.getDimension(DimenRes.dp_50));
        // Both badges are set either way because rows are reused.
        if (follow.getIsAnchor()) {
            anchorIcon.setVisibility(View.VISIBLE);
        } else {
            anchorIcon.setVisibility(View.GONE);
        }
        if (follow.getIsAuthor()) {
            authorIcon.setVisibility(View.VISIBLE);
        } else {
            authorIcon.setVisibility(View.GONE);
        }
        textView.setText(follow.getNickname());
        // MUTUAL needs both isMutualConcern and getIsAttention. getIsAttention alone gives
        // FOLLOWED. Anything else gives UNFOLLOWED, including a mutual flag without
        // getIsAttention.
        followLayout.setFollowState((follow.isMutualConcern() && follow.getIsAttention()) ? FollowLayout.STATE_MUTUAL : follow.getIsAttention() ? FollowLayout.STATE_FOLLOWED : FollowLayout.STATE_UNFOLLOWED);
        // Joins string rza, the fans count, string rzr and the post count. For example, 12 and 3
        // give rza, "12", rzr, "3".
        countsView.setText(ResourceUtils.getString(StringRes.rza) + follow.getFansCount() + ResourceUtils.getString(StringRes.rzr) + follow.getPostCount());
        baseViewHolder.addOnClickListener(IdRes2.z4);
        // The follow button is GONE on the viewer's own row so a user cannot follow
        // themselves. It is VISIBLE otherwise.
        followLayout.setVisibility(isCurrentUser("" + follow.getUserId()) ? View.GONE : View.VISIBLE);
        // The divider is INVISIBLE on the last row, keeping its space, and VISIBLE on every
        // other row.
        view.setVisibility(getData().size() - 1 == position ? View.INVISIBLE : View.VISIBLE);
    }
}
