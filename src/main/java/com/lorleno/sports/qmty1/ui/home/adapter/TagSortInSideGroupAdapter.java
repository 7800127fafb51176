/*
 * Binds the tag chips of one group with the label, the icon and checked styling, and reports chip
 * taps through the item child click listener. The item count comes straight from the list given to
 * the constructor. refreshCheckState repaints a chip already on screen when its check flag
 * changes, mirroring the styling in convert.
 */
package com.lorleno.sports.qmty1.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty1.ui.home.bean.IndexLableLetterBean;

import app.AppContextHolder;

import app.core.prefs.DisplayUtils;
import app.core.prefs.ImageLoader;

import java.util.List;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes2;
import res.LayoutRes;

public class TagSortInSideGroupAdapter extends BaseQuickAdapter<IndexLableLetterBean, BaseViewHolder> {


    /**
     * The same list reference the base adapter was given. getItemCount reads its size, so later
     * changes to that list change the count.
     */
    List<IndexLableLetterBean> items;
    /**
     * Screen width, read once from the application context when the adapter is built.
     */
    int width;
    public TagSortInSideGroupAdapter(@Nullable List<IndexLableLetterBean> data) {
        super(LayoutRes.item_tag, data);
        this.width = DisplayUtils.getScreenWidth(AppContextHolder.getContext());
        items=data;

    }

    /**
     * Gives each chip a 15dp bottom and 12dp left margin with no top margin. The cast assumes
     * layout_tag is the row's root view.
     */
    private void applyItemMargins(RelativeLayout relativeLayout) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.bottomMargin = display.DensityUtils.dp2px(15);
        layoutParams.topMargin=0;
        layoutParams.leftMargin = display.DensityUtils.dp2px(12);

    }

    @Override
    protected void convert(BaseViewHolder helper, IndexLableLetterBean item, int position) {
        if (item == null) {
            return;
        }
        RelativeLayout  relativeLayout = helper.getView(IdRes2.layout_tag);

        applyItemMargins(relativeLayout);

        TextView tvTag = helper.getView(IdRes2.tv_tag);
        tvTag.setText(item.getLable());
        ImageView imageView = helper.getView(IdRes2.iv_tag);

        ImageLoader.loadIcon(mContext, item.getPicUrl(), imageView);

        helper.addOnClickListener(IdRes2.layout_tag);

        boolean isCheck = item.isCheck();
        relativeLayout.setBackgroundResource(isCheck ? DrawableRes.bg_tag_checked : DrawableRes.bg_tag_normal);
        // Checked: bg_tag_checked with color_ff6b00 text. Unchecked: bg_tag_normal with
        // color_4a4a4a text.
        tvTag.setTextColor(isCheck?mContext.getResources().getColor(ColorRes.color_ff6b00):mContext.getResources().getColor(ColorRes.color_4a4a4a));

    }




    /**
     * Applies data's check flag to an existing chip view without rebinding it, skipping any view
     * that is missing. Its drawables and colors must stay in step with convert.
     */
    public void refreshCheckState(AppCompatActivity mContext, View view, IndexLableLetterBean data) {
        RelativeLayout  relativeLayout = view.findViewById(IdRes2.layout_tag);
        if (relativeLayout != null) {
            relativeLayout.setBackgroundResource(data.isCheck() ? DrawableRes.bg_tag_checked : DrawableRes.bg_tag_normal);
        }
        TextView tvTag = view.findViewById(IdRes2.tv_tag);
        if (tvTag != null) {
           boolean isCheck = data.isCheck();

            tvTag.setTextColor(isCheck?mContext.getResources().getColor(ColorRes.color_ff6b00):mContext.getResources().getColor(ColorRes.color_4a4a4a));

        }
    }


    @Override
    public int getItemCount() {
        // Counts the constructor's list directly instead of using the base adapter's own count.
        return items.size();
    }
}
