/*
 * Provides factory methods for RecyclerView layout managers, so callers pick an orientation or a
 * grid without repeating constructor arguments. None of them reverse the layout. The smooth
 * variant builds a SmoothScrollLayoutManager and then sets horizontal orientation on it.
 */
package app.core.prefs;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorleno.sports.baselib.widget.SmoothScrollLayoutManager;

public class LayoutManagers {
    /**
     * 创建纵向线性布局管理器
     */
    public static LinearLayoutManager createVerticalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 创建横向线性布局管理器
     */
    public static LinearLayoutManager createHorizontalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * 创建横向线性布局管理器(可丝滑滚动)
     * @param context
     * @return
     */
    public static LinearLayoutManager createSmoothHorizontalLayoutManager(Context context) {
        LinearLayoutManager layoutManager = new SmoothScrollLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    /**
     * 创建纵向网格布局管理器
     */
    public static GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        // The two-argument GridLayoutManager constructor lays items out vertically without
        // reversal, with spanCount as the number of columns.
        return new GridLayoutManager(context, spanCount);
    }
}
