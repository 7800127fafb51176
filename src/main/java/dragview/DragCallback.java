/*
 * Contract for creating and binding a view to drag, and for receiving the drag's start, each move
 * position and its end.
 */
package dragview;

import android.view.View;
import android.view.ViewGroup;

/**
 * 拉动回调
 */
public interface DragCallback {

    /**
     * 提供View
     */
    View createDragView(ViewGroup viewGroup);

    /**
     * 绑定View
     */
    void bindDragView(int pos, View view);

    void onDragStart(View view);
    void onDragMove(float posX, float posY, View view);
    void onDragEnd(View view);
}
