/*
 * Shows community circles in a paged banner, eight per page, with each page laid out as a
 * two-column grid. bindData() splits the list into pages and gives the banner a provider that
 * builds BannerItemBinder instances. Each binder's convert() fills a page's RecyclerView and
 * forwards child clicks to its listener. A binder keeps whatever mListener was when create() ran,
 * so a listener set afterwards does not reach binders already created.
 */
package com.lorleno.sports.qmty1.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.community.CommunityCircle
import com.github.skin.supportappcompat.widget.SkinCompatFrameLayout
import com.pingerx.banner.BannerView
import com.lorleno.sports.baselib.utils.CollectionUtils
import com.lorleno.sports.qmty1.ui.community.adapter.CommunityBestPostAdapter
import banner.ItemBinder
import banner.ItemBinderProvider
import res.IdRes2
import res.LayoutRes

class BestPostsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SkinCompatFrameLayout(context, attrs, defStyleAttr) {
    val onePageSize = 8
    var bannerViewBest: BannerView<List<CommunityCircle>>? = null
    var mListener: OnItemClickListener? = null

    init {
        initView()
    }

    fun bindData(list: List<CommunityCircle>) {
        bannerViewBest?.setPages(splitIntoPages(list),object :ItemBinderProvider<List<CommunityCircle>, ItemBinder<List<CommunityCircle>>>{
            override fun create(): ItemBinder<List<CommunityCircle>> {
                return BannerItemBinder(mListener)
            }
        })
    }

    fun initView() {
        var view = LayoutInflater.from(context).inflate(LayoutRes.view_best_posts_item, this, true)
        bannerViewBest = view.findViewById(IdRes2.banner_view_best)
    }

    fun splitIntoPages(list :List<CommunityCircle>):List<List<CommunityCircle>>{
        val result = mutableListOf<List<CommunityCircle>>()
        if (CollectionUtils.isEmpty(list)) return emptyList()
        // Ceiling division: 17 items give (17+7)/8 = 3 pages of 8, 8 and 1 items; an empty list
        // has already returned no pages.
        val pageCount:Int = (list.size + onePageSize - 1) / onePageSize
        repeat(pageCount){ page ->
            val pageList = mutableListOf<CommunityCircle>()
            // The index check leaves the last page short rather than padding it.
            for (i in 0 until onePageSize){
                val index = page * onePageSize + i
                if (index < list.size) pageList.add(list[index])
            }
            result.add(pageList)
        }
        return result
    }

    fun setOnItemClickListener(listener: OnItemClickListener){
        this.mListener = listener
    }

    class BannerItemBinder constructor(private val listener: OnItemClickListener?) :ItemBinder<List<CommunityCircle>>{
        override fun getLayoutId(): Int = LayoutRes.item_best_posts_page

        override fun bindItem(view: View, i: Int, bean: List<CommunityCircle>) {

        }

        override fun convert(itemView: View, listBean: List<CommunityCircle>) {
            val view = itemView.findViewById<RecyclerView>(IdRes2.rv_best_posts)
            view.layoutManager = GridLayoutManager(itemView.context,2)
            val adapter = CommunityBestPostAdapter(listBean)
            view.adapter = adapter
            // i is the position within this page, so it indexes listBean, not the full list given
            // to bindData().
            adapter.setOnItemChildClickListener { adapter, view, i ->
                listener?.onItemClick(listBean[i],i)
            }
        }

    }

}
