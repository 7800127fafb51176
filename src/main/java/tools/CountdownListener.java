package tools;

/**
 * A listener on TimerHub's clock: onTick gets the current time (ms) on every tick; getMode names
 * the clock it runs on (1: once a second).
 */
public abstract class CountdownListener {

    public abstract void onTick(long now);

    public abstract int getMode();
}
