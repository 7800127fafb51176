package tick;

/**
 * A listener on Ticker's clock: onTick gets the seconds counted since the clock started, every
 * getInterval() seconds.
 */
public interface TickCallback {
    void onTick(long second);

    int getInterval();
}
