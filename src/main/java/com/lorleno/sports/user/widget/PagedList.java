package com.lorleno.sports.user.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The vertical list of the user area's record pages: it asks for the next page when it is
 * scrolled down to its end.
 */
public final class PagedList {

    private PagedList() {
    }

    public static RecyclerView create(Context context, RecyclerView.Adapter<?> adapter, @Nullable Runnable loadMore) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        if (loadMore != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore.run();
                    }
                }
            });
        }
        return list;
    }
}
