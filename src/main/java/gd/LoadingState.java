package gd;

/**
 * The app-wide state of the loading view: whether one is showing, so that a page does not stack a
 * second one over it. Nothing in the tree marks a loading view as showing yet, so isShowing() is
 * false and each requested load shows its own loading view.
 */
public class LoadingState {

    private static final LoadingState INSTANCE = new LoadingState();

    private volatile boolean showing;

    public static LoadingState getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return showing;
    }
}
