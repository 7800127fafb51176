package anchor;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.anchor.AnchorInfo;

import callback.HttpCallback;

/**
 * The live module's anchor details for other modules (route /LIVE/anchor_detail, AnchorDetailProvider):
 * an adapter that lists anchors, and an anchor's detail.
 */
public interface AnchorDetailApi extends IProvider {
    BaseQuickAdapter<AnchorInfo, BaseViewHolder> createAdapter();

    void loadAnchorDetail(String anchorId, HttpCallback callback);
}
