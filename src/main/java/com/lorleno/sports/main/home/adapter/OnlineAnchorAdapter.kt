/*
 * List adapter for online anchors: each row shows the anchor's avatar and nickname, and tapping
 * the row opens that anchor's live room.
 */
package com.lorleno.sports.main.home.adapter

import android.widget.ImageView
import com.chad.library.adapternew.base.BaseQuickAdapter
import com.chad.library.adapternew.base.viewholder.BaseViewHolder
import com.lorleno.sports.anchor.Anchor
import com.lorleno.sports.launcher.entity.LiveParams
import app.core.prefs.DisplayUtils
import app.core.prefs.ImageLoader
import navigation.LiveRoomNavigator
import uc.DrawableIds
import uc.LayoutIds
import uc.ViewIds

class OnlineAnchorAdapter() :
    BaseQuickAdapter<Anchor, BaseViewHolder>(LayoutIds.yk) {
    override fun convert(holder: BaseViewHolder, item: Anchor) {
        val img = holder.getView<ImageView>(ViewIds.rj1)

        // The avatar loads with the same placeholder drawable the hot-anchor banner uses, passing
        // 32 dp converted to whole pixels.
        ImageLoader.loadWithPlaceholder(context, item.headImageUrl, img, DrawableIds.r7y, DisplayUtils.dpToPxRounded(context, 32f), false)
        holder.setText(ViewIds.ex, item.nickname)
        // The listener is replaced on each bind, so a recycled row opens the anchor it currently
        // shows.
        holder.itemView.setOnClickListener {
            val p = LiveParams()
            p.anchorId = "${item.anchorId}"
            p.flag = 131072
            LiveRoomNavigator.open(context, p)
        }
    }
}
