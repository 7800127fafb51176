package loader;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import executor.IoExecutor;
import listener.DataListener;
import state.StateDestroyed;
import state.StateDone;
import state.StateListening;
import state.StateLoadCompleted;
import state.StateLoading;
import state.State;
import state.StatusInitialed;
import task.PreloadTask;

/**
 * One preload: runs its task off the main thread and hands the result to the listeners, whether
 * they come before or after it is ready. The state objects decide which step a call leads to;
 * every step runs on the main thread.
 */
public class DataContext<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PreloadTask<T> task;
    private final List<DataListener<T>> listeners = new ArrayList<>();
    private State state = new StatusInitialed(this);
    private T data;

    public DataContext(PreloadTask<T> task) {
        this.task = task;
    }

    // Entry points, passed through the current state.

    public boolean load() {
        return state.startLoad2();
    }

    public boolean listen(DataListener<T> listener) {
        return state.listenData2(listener);
    }

    public boolean destroy() {
        return state.destroy();
    }

    // Steps that the states lead to.

    public boolean startLoad() {
        state = new StateLoading(this);
        IoExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final T result = task.call();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        data = result;
                        state.dataLoadFinished2();
                    }
                });
            }
        });
        return true;
    }

    /** A listener that comes while the task runs waits for it. */
    public boolean addLoadingListener(DataListener<T> listener) {
        listeners.add(listener);
        state = new StateListening(this);
        return true;
    }

    public boolean addListener(DataListener<T> listener) {
        listeners.add(listener);
        return true;
    }

    /** Ready with nobody listening: the result waits for the first listener. */
    public boolean onLoadFinished() {
        state = new StateLoadCompleted(this);
        return true;
    }

    public boolean onLoadFinishedAfterListen() {
        state = new StateDone(this);
        for (DataListener<T> listener : new ArrayList<>(listeners)) {
            listener.onDataArrived(data);
        }
        return true;
    }

    public boolean deliverData(DataListener<T> listener) {
        state = new StateDone(this);
        listener.onDataArrived(data);
        return true;
    }

    public boolean release() {
        state = new StateDestroyed(this);
        listeners.clear();
        data = null;
        return true;
    }
}
