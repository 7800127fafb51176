/*
 * Binds contribution ranking rows: a circular avatar, a rank marker, a styled follow button and a
 * debounced tap target that reports the row's contribution to a listener. The first three
 * positions show medal images and hide the number; later positions show the number instead. A null
 * item leaves the row as it was and binds nothing.
 */
package com.lorleno.sports.main.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.baselib.data.live.data.AnchorContribution;
import com.lorleno.sports.baselib.widget.round.RoundTextView;
import com.lorleno.sports.common.widget.STCircleImageView;

import app.core.prefs.DebouncedClickListener;
import app.core.prefs.ImageLoader;

import res.ColorIds;
import res.IdRes2;
import res.ImageIds;

public class AnchorNewRankAdapter extends BaseQuickAdapter<AnchorContribution, BaseViewHolder> {

    /**
     * Optional; when it is null, taps on rows are ignored.
     */
    private AnchorContributionClickListener clickListener;

    @Override
    protected void convert(BaseViewHolder helper, AnchorContribution anchorContribution, int position) {
        if(anchorContribution==null){
            return;
        }
        STCircleImageView circleImageView = helper.getView(IdRes2.rue);
        ImageLoader.loadCircleImage(mContext, anchorContribution.getHeadImgUrl(), circleImageView, ImageIds.ma);
        // The second text is built with Html.fromHtml, which turns its two font tags into coloured
        // spans: grey for the label and gold for the value.
        helper.setText(IdRes2.rj7,"梅西")
                .setText(IdRes2.ax, Html.fromHtml(String.format("<font color='#8e8e93'>获取</font><font color='#d6b577'> %s </font>经验值", "98981")));
        ImageView iv_medal = helper.getView(IdRes2.rjy);
        TextView tv_number = helper.getView(IdRes2.rj5);
        RoundTextView bt_follow = helper.getView(IdRes2.rjs);
        // Each branch sets the visibility of both the medal and the number, so a recycled holder
        // from a top-three row does not keep its medal.
        if(position==0){
            helper.setImageResource(IdRes2.rjy,ImageIds.mh);
            iv_medal.setVisibility(View.VISIBLE);
            tv_number.setVisibility(View.GONE);
        } else if(position==1){
            helper.setImageResource(IdRes2.rjy,ImageIds.mk);
            iv_medal.setVisibility(View.VISIBLE);
            tv_number.setVisibility(View.GONE);
        } else if(position==2){
            helper.setImageResource(IdRes2.rjy,ImageIds.md);
            iv_medal.setVisibility(View.VISIBLE);
            tv_number.setVisibility(View.GONE);
        }else{
            // Numbers are one-based, so position 3 shows 4.
            helper.setText(IdRes2.rj5,""+(position+1));
            iv_medal.setVisibility(View.GONE);
            tv_number.setVisibility(View.VISIBLE);
        }
        // The follow button gets the same text, stroke colour, text colour and left icon on every
        // bind.
        Drawable drawable7 = mContext.getResources().getDrawable(ImageIds.rx);
        bt_follow.setText("关注");
        bt_follow.setStrokeColor(mContext.getResources().getColor(ColorIds.color_d5a674));
        bt_follow.setTextColor(mContext.getResources().getColor(ColorIds.color_d5a674));
        bt_follow.setCompoundDrawablesWithIntrinsicBounds(drawable7, null, null, null);
        // Taps arrive through onMultiClick. The listener is read at tap time, so setting it later
        // still affects rows already bound.
        helper.getView(IdRes2.rjk).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (clickListener != null ) {
                    clickListener.onClick(anchorContribution);
                }
            }
        });
    }

    public void setOnClickListener(AnchorContributionClickListener listener) {
        clickListener = listener;
    }

    protected AnchorNewRankAdapter() {
        super((int)0);
    }

    /**
     * Callback for a tap on a row; it receives that row's contribution.
     */
    public interface AnchorContributionClickListener {
        void onClick(AnchorContribution contribution);
    }
}
