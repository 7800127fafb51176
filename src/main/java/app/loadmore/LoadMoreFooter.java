/*
 * Drag callback that shows a load-more tip beside dragged content and switches its text once the
 * drag travels far enough. createDragView inflates the tip layout and keeps it as a TextView.
 * bindDragView shows it with the default text, onDragStart hides it, and onDragMove compares the
 * horizontal drag distance with the tip's width. Calls made before createDragView do nothing
 * because of the null checks.
 */
package app.loadmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import res.LayoutRes;

import dragview.DragCallback;

public class LoadMoreFooter implements DragCallback {

    private TextView tipView;
    private final Context context;

    public LoadMoreFooter(Context context) {
        this.context = context;
    }

    @Override
    public View createDragView(ViewGroup container) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.loadMoreTip, container, false);
        // The layout's root must be a TextView, or this cast fails.
        tipView = (TextView) view;
        return view;
    }

    @Override
    public void bindDragView(int overScrollY, View dragView) {
        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText("查看更多");
        }
    }

    @Override
    public void onDragStart(View dragView) {
        if (tipView != null) {
            tipView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDragMove(float dragX, float dragY, View dragView) {

        if (tipView != null) {
            // The change is deferred to the view's message queue. Example: with a tip width of
            // 120, a dragX of -150 shows the release text, and a dragX of 80 restores the default.
            tipView.post(new Runnable() {
                @Override
                public void run() {
                    if (tipView != null) {
                        if (Math.abs(dragX) >= tipView.getWidth()) {
                            tipView.setText("松开查看");
                        } else {
                            tipView.setText("查看更多");
                        }
                    }
                }
            });

        }
    }

    @Override
    public void onDragEnd(View dragView) {

    }
}
