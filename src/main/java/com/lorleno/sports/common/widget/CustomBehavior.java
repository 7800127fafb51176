package com.lorleno.sports.common.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The scroll behaviour of the match page's header: an AppBarLayout that also follows drags on itself.
 */
public class CustomBehavior extends AppBarLayout.Behavior {

    public CustomBehavior() {
        setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
    }
}
