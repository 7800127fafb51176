/*
 * Moves logging off the caller's thread onto one shared worker with an unbounded queue, so entries
 * are written one at a time in the order they were submitted.
 */
package logging;

import logging.Logger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncLog {

    /**
     * One core and max thread with no keep-alive; tasks wait in the queue rather than being
     * rejected.
     */
    private static ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>());

    /**
     * Writes at Logger's verbose level; the tag and message are captured for the later task.
     */
    public static void logInfo(final String tag, final String message) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                Logger.logVerbose(tag, message);
            }
        });
    }

    public static void logError(final String tag, final String message) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                Logger.logError(tag, message);
            }
        });
    }
}
