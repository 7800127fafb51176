/*
 * Registers with ARouter at /LIVE/anchor_detail as the AnchorDetailApi service: createAdapter
 * gives callers an empty anchors list adapter, loadAnchorDetail forwards a request to LiveApi, and
 * init keeps the Context.
 */
package anchor;

import android.content.Context;

import app.live.api.LiveApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.anchor.AnchorInfo;
import com.lorleno.sports.main.anchor.adapter.AnchorsAdapter;

import callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/LIVE/anchor_detail")
public class AnchorDetailProvider implements AnchorDetailApi {

    private Context context;
    /**
     * Created with the provider and reused for every detail request it serves.
     */
    private LiveApi anchorDataSource = new LiveApi();

    @Override
    public BaseQuickAdapter<AnchorInfo, BaseViewHolder> createAdapter() {
        // Each call builds a new adapter over its own empty list, so no two callers share rows.
        List<AnchorInfo> dataList = new ArrayList<AnchorInfo>();
        return new AnchorsAdapter(dataList);
    }

    @Override
    public void loadAnchorDetail(String anchorId, HttpCallback callback) {
        // The callback receives whatever LiveApi reports for this id; nothing is cached here.
        anchorDataSource.getAnchorDetail(anchorId, callback);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
