/*
 * Stand-in for the pingerx BannerView library's page binder (not served; the app calls it under
 * this package): the layout of a banner page and how an item fills it.
 */
package banner;

import android.view.View;

public interface ItemBinder<T> {
    int getLayoutId();

    void bindItem(View view, int position, T item);

    void convert(View view, T item);
}
