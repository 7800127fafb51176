package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/** Inflates a list row's layout into its parent RecyclerView, without attaching it. */
public final class ItemViewInflater {

    private ItemViewInflater() {
    }

    public static View inflate(ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
