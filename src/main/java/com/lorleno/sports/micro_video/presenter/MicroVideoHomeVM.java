package com.lorleno.sports.micro_video.presenter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.common.presenter.LoadMoreVM;
import com.lorleno.sports.micro_video.bean.MicroVideo;
import com.lorleno.sports.micro_video.bean.MicroVideoResponse;

import java.util.List;

import app.network.ApiHelper;
import app.network.ErrorConsumer;
import callback.ResultCallback2;
import network.ServerConfig;
import resource.Resource;
import rxhttp.RxHttp;

/**
 * The short-video feed, a page at a time: refresh() gives refreshResult, loadMore() gives
 * loadMoreResult. listType and queryId say which list (the feed, or one user's videos); the
 * player screen pages on through the same list with them.
 */
public class MicroVideoHomeVM extends LoadMoreVM<MicroVideo> {
    static final String LIST_URL = ServerConfig.serviceHost + "-news/app/shortVideo/list";
    public MutableLiveData<Resource<List<MicroVideo>>> refreshResult = refreshData;
    public MutableLiveData<Resource<List<MicroVideo>>> loadMoreResult = loadMoreData;
    protected int listType;
    protected String queryId = "";
    private final ApiHelper api = new ApiHelper();
    private boolean loading;

    public MicroVideoHomeVM(@NonNull Application application) {
        super(application);
    }

    public int getPage() {
        return pageNum;
    }

    public int getListType() {
        return listType;
    }

    public String getQueryId() {
        return queryId;
    }

    /** Asks for the next page as soon as the last row of the grid comes into view. */
    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy > 0 && hasMore && !loading && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        loading = true;
        ResultCallback2<MicroVideoResponse> callback = createCallback();
        addDisposable(api.getApi(RxHttp.get(ApiHelper.getBaseUrl() + LIST_URL))
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("listType", listType)
                .add("queryId", queryId)
                .asResponse(MicroVideoResponse.class)
                .subscribe(data -> {
                    loading = false;
                    callback.onSuccess(data);
                }, (ErrorConsumer) e -> {
                    loading = false;
                    callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                }));
    }
}
