package com.lorleno.sports.common.widget.sticky;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts pinned group headers ({@link PowerfulStickyDecoration}) on a list in one call.
 */
public final class StickyDecoration {

    private StickyDecoration() {
    }

    /** Gives the list the layout manager and group headers of headerHeight pixels from the provider. */
    public static PowerfulStickyDecoration attach(RecyclerView recyclerView, int headerHeight,
            LinearLayoutManager layoutManager, SectionHeaderProvider provider) {
        recyclerView.setLayoutManager(layoutManager);
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.init(provider)
                .setGroupHeight(headerHeight)
                .build();
        recyclerView.addItemDecoration(decoration);
        return decoration;
    }
}
