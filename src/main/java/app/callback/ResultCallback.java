/*
 * Callback that reports one selected result together with extra string, int and string-list
 * values.
 */
package app.callback;

import java.util.List;

public interface ResultCallback<T> {
    void onSelected(T result, String str, int i, int width, List<String> listResult);
}
