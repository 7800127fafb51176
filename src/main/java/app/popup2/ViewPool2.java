/*
 * Pool contract: get hands out a view, recycle returns it.
 */
package app.popup2;

import android.view.View;

public interface ViewPool2 {
    View get();
    void recycle(View view);
}
