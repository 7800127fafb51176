/*
 * Stand-in for the pingerx BannerView library's binder factory (not served; the app calls it
 * under this package): makes the binder of each banner page.
 */
package banner;

public interface ItemBinderProvider<T, B extends ItemBinder<T>> {
    B create();
}
