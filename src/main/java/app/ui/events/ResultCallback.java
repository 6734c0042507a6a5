/*
 * Delivers either a result string on success or a Throwable on error.
 */
package app.ui.events;

public interface ResultCallback {
    void onSuccess(String result);
    void onError(Throwable error);
}
