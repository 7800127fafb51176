package com.lorleno.sports.user.ui.account.fragment;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleno.sports.user.widget.PagedList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorleno.sports.user.entity.CollectionNews;
import com.lorleno.sports.user.entity.CommunityPost;
import com.lorleno.sports.user.entity.MicroVideoList;
import com.lorleno.sports.user.ui.account.activity.vm.CollectionVM;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the collections and history screen, by code: 1 collected headlines, 2 collected
 * posts, 3 videos, 4 browsed headlines, 5 browsed posts. Each row shows the item's title; the next
 * page loads as the list reaches its end.
 */
public class UserCollectionFrament extends Fragment {
    private CollectionVM viewModel;
    private TitleAdapter adapter;
    private int code;
    private long userId;
    private int page = 1;

    public static UserCollectionFrament newInstance(int code, long userId) {
        UserCollectionFrament fragment = new UserCollectionFrament();
        Bundle args = new Bundle();
        args.putInt("code", code);
        args.putLong("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        page = 1;
        adapter = new TitleAdapter();
        return PagedList.create(requireContext(), adapter, this::load);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        code = args.getInt("code", 1);
        userId = args.getLong("userId", 0);
        final Application application = requireActivity().getApplication();
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new CollectionVM(application, UserCollectionFrament.this, getChildFragmentManager());
            }
        }).get(CollectionVM.class);
        viewModel.favoriteNews.observe(getViewLifecycleOwner(), r -> showNews(r == null ? null : r.getData()));
        viewModel.footprintNews.observe(getViewLifecycleOwner(), r -> showNews(r == null ? null : r.getData()));
        viewModel.favoritePosts.observe(getViewLifecycleOwner(), r -> showPosts(r == null ? null : r.getData()));
        viewModel.spacePosts.observe(getViewLifecycleOwner(), r -> showPosts(r == null ? null : r.getData()));
        viewModel.videos.observe(getViewLifecycleOwner(), r -> {
            List<String> titles = new ArrayList<>();
            if (r != null && r.getData() != null && r.getData().list != null) {
                for (MicroVideoList video : r.getData().list) {
                    titles.add(video.getTitle());
                }
            }
            addPage(titles);
        });
        load();
    }

    private void load() {
        if (code == 1) {
            viewModel.loadFavoriteNews(page, userId);
        } else if (code == 2) {
            viewModel.loadSpaceFavorites(page, userId);
        } else if (code == 3) {
            viewModel.loadPersonalVideos(page, userId);
        } else if (code == 4) {
            viewModel.loadFootprintNews(page, userId);
        } else {
            viewModel.loadSpacePosts(page, userId);
        }
    }

    private void showNews(@Nullable CollectionNews news) {
        List<String> titles = new ArrayList<>();
        if (news != null && news.list != null) {
            for (CollectionNews.NewsBean item : news.list) {
                titles.add(item.getTitle());
            }
        }
        addPage(titles);
    }

    private void showPosts(@Nullable CommunityPost posts) {
        List<String> titles = new ArrayList<>();
        if (posts != null && posts.list != null) {
            for (CommunityPost.PostBean item : posts.list) {
                titles.add(item.getTitle());
            }
        }
        addPage(titles);
    }

    private void addPage(List<String> titles) {
        if (!titles.isEmpty()) {
            adapter.addData(titles);
            page++;
        }
    }

    private static class TitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        TitleAdapter() {
            super(android.R.layout.simple_list_item_1, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, String item, int position) {
            helper.setText(android.R.id.text1, item);
        }
    }
}
