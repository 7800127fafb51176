package rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * RxJava's one-shot timer (Observable.timer) under the name its callers use: emits 0 once after
 * the delay, on the computation scheduler.
 */
public final class RxTimer {
    private RxTimer() {
    }

    public static Observable<Long> timer(long delay, TimeUnit unit) {
        return Observable.timer(delay, unit);
    }
}
