package com.lorleno.sports.main.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.R;
import com.lorleno.sports.baselib.data.live.data.entity.HotMatchEntity;
import com.lorleno.sports.baselib.data.live.data.entity.MatchLiveEntity;
import com.lorleno.sports.baselib.data.live.data.itemdata.HotMatchDataItem;
import com.lorleno.sports.baselib.data.live.data.itemdata.JumpLinkItem;

import java.util.List;

/**
 * The rows of the hot matches feed: recommendations (type 1), a section header that jumps to its
 * tab (2), a live room (3) and a match (4), each one line of text.
 */
public class HotMatchItemQuickAdapter extends BaseMultiItemQuickAdapter<HotMatchDataItem, BaseViewHolder> {

    public HotMatchItemQuickAdapter(Context context, List<HotMatchDataItem> data) {
        super(data);
        for (int type = 1; type <= 4; type++) {
            addItemType(type, R.layout.live_item_hot_match);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HotMatchDataItem item, int position) {
        Object data = item.getData();
        String text = "";
        View textView = helper.getView(R.id.live_hot_match_text);
        textView.setOnClickListener(null);
        textView.setClickable(false);
        if (data instanceof JumpLinkItem) {
            JumpLinkItem link = (JumpLinkItem) data;
            text = link.getTitle() + "  更多 >";
            textView.setOnClickListener(link.getListener());
        } else if (data instanceof MatchLiveEntity) {
            text = "直播间 " + ((MatchLiveEntity) data).getAnchorId();
        } else if (data instanceof HotMatchEntity) {
            HotMatchEntity match = (HotMatchEntity) data;
            text = match.getHostTeamName() + " vs " + match.getGuestTeamName();
        } else if (data instanceof List) {
            text = "为你推荐 " + ((List<?>) data).size();
        }
        helper.setText(R.id.live_hot_match_text, text);
    }
}
