package banner;

import android.content.Context;
import android.view.View;

/**
 * Builds and fills the view of one banner page.
 */
public interface BannerHolder<T> {
    View createView(Context context, int index);

    void bindView(Context context, int index, T data, View view);
}
