/*
 * Reports whether an operation succeeded or failed, without carrying any data.
 */
package app.click;

public interface SimpleCallback {
    void onSuccess();
    void onFailed();
}
