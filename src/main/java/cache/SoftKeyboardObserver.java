/*
 * Detects the soft keyboard opening and closing by watching the visible height of the activity's
 * window after each global layout pass. The constructor registers the layout callback at once, so
 * a listener set later through setListener only hears changes that happen after it is set. The
 * first layout only records a baseline height. After that, a drop of more than 200 pixels counts
 * as shown and a rise of more than 200 counts as hidden, and the baseline moves only when one of
 * those fires.
 */
package cache;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardObserver {



    private View rootView; // activity的根视图

    /**
     * Zero means no layout has been measured yet, so the first callback stores a baseline instead
     * of reporting a change.
     */
    int lastHeight; // 记录上次视图的高度

    public SoftKeyboardObserver(Activity activity) {
        rootView = activity.getWindow().getDecorView(); // 获得activity最外层视图
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                        Rect r = new Rect();
                        // 获得当前可视区域
                        rootView.getWindowVisibleDisplayFrame(r);
                        // 获得根视图高度
                        int rootHeight = r.height();
                        if (lastHeight == 0) { // 第一次赋值
                            lastHeight = rootHeight;
                            return;
                        }
                        if (lastHeight == rootHeight) { // 高度未变化
                            return;
                        }
                        int minKeyboardHeight = 200; // 判定为键盘弹出/收起的最小高度变化200px
                        // Example: with a baseline of 1800 and a new height of 1000, the drop is
                        // 800, which exceeds 200 and reports keyboardSize 800. A new height of
                        // 1700 (a drop of 100) reaches the silent return and leaves the baseline
                        // at 1800.
                        if ((lastHeight - rootHeight) > minKeyboardHeight) { // 键盘弹出
                            if (listener != null) listener.onKeyboardShown(lastHeight - rootHeight);
                        } else if ((rootHeight - lastHeight) > minKeyboardHeight) { // 键盘收起
                            if (listener != null)listener.onKeyboardHidden(rootHeight - lastHeight);
                        } else {
                            return; // 没有达到键盘高度，不管
                        }
                        // The baseline changes only after a report, so smaller changes keep being
                        // measured against the old baseline, and several small shifts that add up
                        // past 200 can still trigger a callback.
                        lastHeight = rootHeight;
            }
        });

    }

    public void setListener(OnSoftKeyBoardChangeListener listener){
        setOnSoftKeyBoardChangeListener(listener);
    }

    /**
     * Null until setListener is called. Each callback checks it, so height changes before then
     * still move the baseline but are not reported.
     */
    private OnSoftKeyBoardChangeListener listener;

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }


    public interface OnSoftKeyBoardChangeListener{
        void onKeyboardShown(int keyboardSize);
        void onKeyboardHidden(int keyboardSize);
    }
}
