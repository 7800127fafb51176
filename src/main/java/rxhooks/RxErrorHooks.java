package rxhooks;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import rxerror.WrappedRxException;

/**
 * The app-wide handler of errors that RxJava could not deliver to a subscriber.
 */
public final class RxErrorHooks {

    private RxErrorHooks() {
    }

    public static void setErrorHandler(Consumer<Throwable> handler) {
        RxJavaPlugins.setErrorHandler(e -> handler.accept(
                e instanceof io.reactivex.exceptions.UndeliverableException ? new WrappedRxException(e.getCause()) : e));
    }
}
