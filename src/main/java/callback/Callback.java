package callback;

/**
 * Told once a set-up step is done (e.g. the domain switcher has started).
 */
public interface Callback {
    void onCallback();
}
