/*
 * Binds a mixed list of KogData rows into a RecyclerView through the BaseMultiItemQuickAdapter
 * multi-type mechanism. Each item's type selects one of two registered layouts. convert then
 * dispatches to one of two binders: bindTitleItem for title rows, which show a team's win, loss,
 * rate and average figures, or bindNormalItem for match rows, which show the league, both teams,
 * scores and time. Both binders use the Context given at construction for image loading.
 */
package com.lorleno.sports.qmty3.ui.adapter.kog;

import app.network.AppConfig;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import app.core.prefs.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.qmty3.model.kog.KogData;

import java.util.ArrayList;

import res.IdRes2;
import res.LayoutIds;

import types.ItemTypes;

import app.core.prefs.StringUtils;

public class KogDataRcvAdapter extends BaseMultiItemQuickAdapter<KogData, BaseViewHolder> {
    private Context context;

    /**
     * Starts from an empty list, so rows arrive later through the base adapter's data methods.
     * Each type constant is paired with the layout inflated for rows of that type.
     */
    public KogDataRcvAdapter(Context context) {
        super(new ArrayList<KogData>());
        addItemType(ItemTypes.TITLE, LayoutIds.f9);
        addItemType(ItemTypes.NORMAL, LayoutIds.fi);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KogData item, int position) {
        // Null entries are skipped, which leaves the recycled row showing whatever it last
        // displayed.
        if (item == null) return;

        // Every view type other than TITLE, including an unregistered one, is bound as a match
        // row.
        if (helper.getItemViewType() == ItemTypes.TITLE)
            bindTitleItem(helper, item);
        else
            bindNormalItem(helper, item);
    }

    //填充数据
    private void bindNormalItem(BaseViewHolder helper, KogData item) {
        // The league header inside a match row is shown only when the league id differs from the
        // entry at data index adapter position minus one. For example, at adapter position 4 the
        // item is compared with getData().get(3). At adapter position 0 the header's visibility is
        // left as the recycled view had it.
        int position = helper.getAdapterPosition();
        FrameLayout titleLayout = helper.getView(IdRes2.r9w);
        if (position > 0) {
            position--;
            // The size check keeps the lookup inside the list. When the index is out of range,
            // gone is false and the header is hidden.
            boolean gone = position < getData().size() && !StringUtils.isEqual(item.getLeagueId(), getData().get(position).getLeagueId());
            titleLayout.setVisibility(gone ? View.VISIBLE : View.GONE);
        }

        helper.setText(IdRes2.ra8, item.getLeagueName());
        ImageLoader.load(context, item.getLeagueLogo(), helper.getView(IdRes2.ram));
        // Prefixes the series length, so a bo value of "3" shows as BO3. String.concat needs a
        // non-null value.
        helper.setText(IdRes2.r9m, "BO".concat(item.getBo()));

        helper.setText(IdRes2.r2e, item.getHomeTeamName());//主队名称
        helper.setText(IdRes2.r2m, item.getAwayTeamName());//客队名称
        ImageLoader.load(context, item.getHomeTeamLogo(), helper.getView(IdRes2.r20));//主队图标
        ImageLoader.load(context, item.getAwayTeamLogo(), helper.getView(IdRes2.r2w));//客队图标
        helper.setText(IdRes2.r28, String.valueOf(item.getHomeTeamScore()));//主队得分
        helper.setText(IdRes2.r2f, String.valueOf(item.getAwayTeamScore()));//客队得分
        helper.setText(IdRes2.r2t, item.getMatchTime());
    }

    //填充数据
    private void bindTitleItem(BaseViewHolder helper, KogData item) {
        String title = item.getTitle();
        // An empty or null title passes false to setGone for both title views. Otherwise both get
        // true, and only then is the title text written.
        if (TextUtils.isEmpty(title)) {
            helper.setGone(IdRes2.r2x, false);
            helper.setGone(IdRes2.rij, false);
        } else {
            helper.setGone(IdRes2.r2x, true);
            helper.setGone(IdRes2.rij, true);
            helper.setText(IdRes2.rij, title);
        }

        // The header label comes from a shared constant, not from the item.
        helper.setText(IdRes2.r2c, AppConfig.HEADER_TEXT);
        helper.setText(IdRes2.r97, item.getTitleTeamName());//球队名称
        helper.setText(IdRes2.mvu, item.getWinCount());//胜
        helper.setText(IdRes2.r29, item.getLoseCount());//负
        helper.setText(IdRes2.r1u, item.getWRate());//胜率
        ImageLoader.load(context, item.getTitleTeamLogo(), helper.getView(IdRes2.r95));//球队
        // The average is compared with the string "0". The value "0" hides both the label and
        // value views, while any other value, null included, shows them with that text.
        if (!"0".equals(item.getAvgCount())) {
            helper.setText(IdRes2.r22, item.getAvgCount());
            helper.setVisibleGone(IdRes2.r21, true);
            helper.setVisibleGone(IdRes2.r22, true);
        } else {
            helper.setVisibleGone(IdRes2.r21, false);
            helper.setVisibleGone(IdRes2.r22, false);
        }

        View statusView = helper.getView(IdRes2.r2b);
        // The status strip takes one of two fixed opaque ARGB colours, chosen by isHostFlag.
        statusView.setBackgroundColor(item.isHostFlag() ? 0xFF4980F1 : 0xFFF84442);
    }
}
