/*
 * Lists one user's micro videos of a single type in a three-column grid, fed by
 * MicroVideoReleasePresenter. The user and the type come from the arguments written by
 * newInstance. After every refresh result it posts a Count with the presenter's total and this
 * type on the "KEY_EVENT_MICRO_VIDEO_ZONE_COUNT_" bus, which the zone fragment uses to relabel its
 * tabs. Tapping a deleted video opens a delete dialog, and confirming it asks the presenter to
 * delete that video and then removes it from the grid. Tapping any other video caches the list and
 * opens AccSetPhActivityNew. initViewModel must run before initView, whose dialog text depends on
 * type, and initView must run before addListeners, which attaches the dialog's listener.
 */
package com.lorleno.sports.micro_video.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorleno.sports.baselib.utils.ResourceUtils;
import com.lorleno.sports.baselib.widget.placeholder.PlaceholderView;
import com.lorleno.sports.common.base.BaseRefreshFragment;
import com.lorleno.sports.common.widget.GridLayoutDividerItemDecoration;
import com.lorleno.sports.micro_video.activity.AccSetPhActivityNew;
import com.lorleno.sports.micro_video.adapter.MicroVideoReleaseAdapter;
import com.lorleno.sports.micro_video.bean.Count;
import com.lorleno.sports.micro_video.bean.MicroVideo;
import com.lorleno.sports.micro_video.presenter.MicroVideoReleasePresenter;
import com.lorleno.sports.qmty1.data.PersonalInfo;
import com.lorleno.sports.qmty1.ui.home.widget.DeleteMicroVideoDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import res.IdRes2;
import res.LayoutRes;
import res.StringRes;

import resource.Resource;

import cache.VideoListCache;

public class MicroVideoReleaseFragment extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;

    private PlaceholderView placeholderView;

    private RecyclerView recyclerView;
    private MicroVideoReleasePresenter presenter;
    private MicroVideoReleaseAdapter adapter;
    private PersonalInfo personalInfo;
    /**
     * Defaults to 1 and is replaced by the "type" argument. It selects the dialog message (2 uses
     * the alternate text) and is passed to the presenter, to the posted Count, and to the launch
     * parameters.
     */
    private int type = 1;
    /**
     * Created in initView. addListeners dereferences it without a null check.
     */
    DeleteMicroVideoDialog deleteDialog;
    private int selectedPosition;
    /**
     * The video that a confirmed deletion sends to the presenter and then removes from the
     * adapter. It is set when a deleted item is tapped.
     */
    private MicroVideo selectedVideo;

    /**
     * Dismisses only a dialog that is showing, and swallows any exception. It is called before
     * each show, on confirm and cancel, and in onDestroy.
     */
    private void dismissDeleteDialog() {
        try {
            if (deleteDialog != null && deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The bundle keys written here must match the ones read in initViewModel.
     */
    public static MicroVideoReleaseFragment newInstance(PersonalInfo personalInfo, int type) {
        MicroVideoReleaseFragment fragment = new MicroVideoReleaseFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("personalInfo", personalInfo);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        loadData();
    }

    @Override
    protected void addListeners() {
        placeholderView.setPageErrorRetryListener(this::retryLoad);
        presenter.refreshResult.observe(this, new Observer<Resource<List<MicroVideo>>>() {
            @Override
            public void onChanged(Resource<List<MicroVideo>> listResource) {
                hideLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (listResource == null){
                    return;
                }
                if (listResource.isSuccess()){
                    // The old items are cleared and then replaced by the result list through
                    // setNewData.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(listResource.getData());
                    // ok is true only for a non-empty list. For example, a result with 0 videos
                    // disables load-more and shows the empty placeholder.
                    boolean ok = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(ok);
                    if (!ok){
                        showEmpty(getString(StringRes.release_empty));
                    }
                } else {
                    // A failed refresh is shown with the same empty placeholder and empty text as
                    // an empty result.
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    showEmpty(getString(StringRes.release_empty));
                }
                // Posted after success and after failure alike. For example, a type-2 page with a
                // total of 7 posts Count(7, 2), which relabels the second tab of the zone.
                LiveEventBus.get("KEY_EVENT_MICRO_VIDEO_ZONE_COUNT_", Count.class).post(new Count(presenter.getTotalCount(),type));
            }
        });

        presenter.loadMoreResult.observe(this, new Observer<Resource<List<MicroVideo>>>() {
            @Override
            public void onChanged(Resource<List<MicroVideo>> listResource) {
                hideLoading();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (listResource == null){
                    return;
                }
                if (listResource.isSuccess()){
                    if (null == adapter.getData()) {
                        adapter.setNewData(listResource.getData());
                    } else {
                        // Appends the page and then redraws the whole grid.
                        adapter.getData().addAll(listResource.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    int errorCode = listResource.getCode();
                    // A failure carrying code Integer.MAX_VALUE shows the no-more-data footer.
                    // Other failures only stop the spinner.
                    if (errorCode == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The video is read from the fragment's adapter field, which the anonymous
                    // listener's adapter parameter shadows.
                    MicroVideo video = ((MicroVideo)MicroVideoReleaseFragment.this.adapter.getData().get(position));
                    if (video != null){
                        if (video.isDeleted()){
                            if (deleteDialog != null){
                                // Any open dialog is dismissed before the tapped video is recorded
                                // and the dialog is shown again.
                                dismissDeleteDialog();
                                selectedVideo = video;
                                selectedPosition = position;
                                deleteDialog.show();
                            }
                        }else {
                            // Unlike the home grid, these parameters also carry the page type and
                            // the video's user id.
                            VideoListCache.cacheVideos(adapter.getData());
                            Map<String, String> params =  VideoListCache.buildParams(
                                    "",
                                    ""+type,
                                    ""+video.getUserId(),
                                    ""+presenter.getPage(),
                                    ""+presenter.getPageSize(),
                                    ""+presenter.getListType(),
                                    ""+presenter.getQueryId(),
                                    ""+position
                            );
                            AccSetPhActivityNew.launch(MicroVideoReleaseFragment.this,params,10000);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        deleteDialog.setConfirmCancelListener(new DeleteMicroVideoDialog.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                dismissDeleteDialog();
                if (selectedVideo != null){
                    // The callback receives this fragment. On success the server's message is
                    // shown as a toast, and on failure its error message is shown.
                    presenter.deleteVideo(selectedVideo.getId(), new HttpCallback<String>(MicroVideoReleaseFragment.this) {
                        @Override
                        public void onSuccess(String data) {
                            try {
                                showToast(data);
                                // Removes the item by object rather than by selectedPosition, then
                                // redraws the whole grid.
                                adapter.getData().remove(selectedVideo);
                                adapter.notifyDataSetChanged();
                            }catch (Exception  e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            showToast(msg);
                        }
                    });
                }
            }

            @Override
            public void cancel() {
                dismissDeleteDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_micro_video_release;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void loadData() {
        presenter.refresh();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Missing arguments fall back to type 1 and an empty PersonalInfo, so the presenter calls
        // below always have a PersonalInfo to read the user id from.
        Bundle bundle = getArguments();
        if (bundle == null){
            bundle = new Bundle();
        }
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        type = bundle.getInt("type",1);
        if (personalInfo ==null){
            personalInfo = new PersonalInfo();
        }
        presenter = getViewModel(MicroVideoReleasePresenter.class);
        presenter.setType(type);
        presenter.setUserId(personalInfo.getId());
    }

    @Override
    protected void initView() {
        // Type 2 uses the alternate confirmation text. Every other type uses the standard text.
        String message = ResourceUtils.getString(type == 2 ? StringRes.delete_video_message_alt: StringRes.delete_video_message);
        deleteDialog = new DeleteMicroVideoDialog(getActivity(),getString(StringRes.delete_video_title),message);;
        recyclerView = findView(IdRes2.recycler_view);
        refreshLayout = findView(IdRes2.refresh_layout);
        placeholderView = findView(IdRes2.placeholder_view);
        // Three columns, with an 8 passed as the divider size to GridLayoutDividerItemDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridLayoutDividerItemDecoration(getContext(),8));
        adapter = new MicroVideoReleaseAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        setNoMoreDataText(getString(StringRes.no_more_data));
    }

    @Override
    protected void onViewReady(View view) {

    }

    private void retryLoad(View view) {
        showLoading();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog if it is still showing when the fragment is destroyed.
        dismissDeleteDialog();
    }
}
