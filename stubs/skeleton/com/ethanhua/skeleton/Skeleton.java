/*
 * Stand-in for the Skeleton library (com.ethanhua.skeleton; loading placeholders; not served):
 * Skeleton.bind(view) starts the ViewSkeletonScreen.Builder of the placeholder for that view.
 */
package com.ethanhua.skeleton;

import android.view.View;

public final class Skeleton {

    private Skeleton() {
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
