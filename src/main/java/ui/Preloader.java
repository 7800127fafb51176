package ui;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import listener.DataListener;
import loader.DataContext;
import task.PreloadTask;

/**
 * Starts work before the screen that needs it opens: preload runs the task at once and returns an
 * id; the screen then listens under that id and gets the result when it is (or was) ready, and
 * removes the id when done.
 */
public class Preloader {

    private static final Map<Integer, DataContext> CONTEXTS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int lastId;

    public static synchronized <T> int preload(PreloadTask<T> task) {
        final int id = ++lastId;
        final DataContext<T> context = new DataContext<>(task);
        CONTEXTS.put(id, context);
        onMain(new Runnable() {
            @Override
            public void run() {
                context.load();
            }
        });
        return id;
    }

    /** False when no preload has the id (never started, or removed). */
    public static synchronized boolean listen(int id, final DataListener listener) {
        final DataContext context = CONTEXTS.get(id);
        if (context == null) {
            return false;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                context.listen(listener);
            }
        });
        return true;
    }

    public static boolean load(int id, DataListener listener) {
        return listen(id, listener);
    }

    public static boolean observe(int id, DataListener listener) {
        return listen(id, listener);
    }

    public static synchronized void remove(int id) {
        final DataContext context = CONTEXTS.remove(id);
        if (context != null) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    context.destroy();
                }
            });
        }
    }

    private static void onMain(Runnable step) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            step.run();
        } else {
            MAIN.post(step);
        }
    }
}
