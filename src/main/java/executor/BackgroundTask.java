package executor;

import android.os.Handler;
import android.os.Looper;

import asynctask.TransformingAcceptor;

/**
 * Runs a task's transform off the main thread, then hands its result to the task's accept on the
 * main thread.
 */
public class BackgroundTask {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T, R> void execute(final TransformingAcceptor<T, R> task) {
        IoExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final R result = task.transform(task.getSource());
                task.setResult(result);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        task.accept(result);
                    }
                });
            }
        });
    }
}
