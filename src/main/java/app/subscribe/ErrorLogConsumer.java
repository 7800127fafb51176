/*
 * RxJava error handler that logs each throwable it receives at error level, under the tag given
 * when the consumer is built.
 */
package app.subscribe;

import io.reactivex.functions.Consumer;
import logging.Logger;

public final class ErrorLogConsumer implements Consumer<Throwable> {

    private String tag;

    public ErrorLogConsumer(String tag) {
        this.tag = tag;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Logger.error(tag, "订阅发生错误！", throwable);
    }
}
