/*
 * Banner adapter for hot-anchor items: onCreateHolder inflates each page, BannerViewHolder caches
 * its views, and onBindView fills them. Each page shows one anchor from the item's anchorList,
 * picked by countIndex modulo the list size, and tapping the avatar opens that anchor's live room.
 * Binding also writes back into the item: the chosen anchor goes into currentAnchor, and team
 * names are cut to five characters.
 */
package com.lorleno.sports.main.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorleno.sports.anchor.AnchorHotInfoItem
import com.lorleno.sports.common.widget.STCircleImageView
import com.lorleno.sports.launcher.entity.LiveParams
import com.youth.banner.adapter.BannerAdapter
import app.core.prefs.ImageLoader
import kotlin.jvm.internal.Ref
import rxhttp.wrapper.utils.LogUtil
import navigation.LiveRoomNavigator
import uc.DrawableIds
import uc.LayoutIds
import uc.ViewIds

class AnchorLiveFlipperAdapter(datas: List<AnchorHotInfoItem>) : BannerAdapter<AnchorHotInfoItem, AnchorLiveFlipperAdapter.BannerViewHolder>(datas) {
    public override fun onBindView(holder: BannerViewHolder?, item: AnchorHotInfoItem?, position: Int, size: Int) {
        if (null != holder && null != item) {
            item.anchorList?.let { list ->
                if (list.isEmpty().not()) {
                    // The boxed index is read by the click listener below, so a tap opens the same
                    // anchor whose avatar was loaded.
                    val index = Ref.IntRef()
                    // This rotates through the anchors: countIndex 7 with 3 anchors picks index 1.
                    // A negative countIndex gives a negative remainder, which the next line clamps
                    // to 0.
                    index.element = (item.countIndex % list.size).toInt()
                    if (index.element < 0) index.element = 0
                    if (index.element > list.size - 1) index.element = list.size - 1
                    LogUtil.log("======onBindView===index=${index.element}==countIndex=${item.countIndex}==size=${list.size}==postion=${position}")
                    ImageLoader.load(holder.avatar.context, list[index.element].headImageUrl, holder.avatar)
                    item.currentAnchor = list[index.element]

                    holder.avatar.setOnClickListener { view ->
                        val p = LiveParams()
                        p.anchorId = "${list[index.element].anchorId}"
                        p.flag = 131072
                        LiveRoomNavigator.open(view.context, p)
                    }
                } else {
                    // With no anchors, the placeholder avatar is shown and any earlier click
                    // listener is cleared.
                    holder.avatar.setImageResource(DrawableIds.r7y)
                    holder.avatar.setOnClickListener(null)
                }
            }
            // The shortened name is stored back in the item and stays the same on rebind:
            // "Manchester" becomes "Manch...", and cutting that again gives the same text.
            item.hostTeamName?.let { name ->
                if (name.length > 5) {
                    item.hostTeamName = name.substring(0, 5) + "..."
                }
            }
            item.guestTeamName?.let { name ->
                if (name.length > 5) {
                    item.guestTeamName = name.substring(0, 5) + "..."
                }
            }
            // A missing team name shows as empty, e.g. a host with no guest gives "Host vs ".
            holder.matchText.text = (item.hostTeamName ?: "") + " vs " + (item.guestTeamName ?: "")
            // The league name is shortened for display only, and the item keeps the full value.
            var temp = ""+item.leagueName
            if (temp.length > 5) {
                temp = temp.substring(0, 5) + "..."
            }
            holder.leagueName.text = temp
        }
    }

    public override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(LayoutIds.tt, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * Views are looked up once per holder, so rebinding only sets their content.
     */
    class BannerViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val leagueName: TextView = convertView.findViewById<TextView>(ViewIds.rqu)
        val avatar: STCircleImageView = convertView.findViewById<STCircleImageView>(ViewIds.rqn)
        val matchText: TextView = convertView.findViewById<TextView>(ViewIds.ax)
        private val container: RelativeLayout = convertView.findViewById<RelativeLayout>(ViewIds.r39)
    }
}
