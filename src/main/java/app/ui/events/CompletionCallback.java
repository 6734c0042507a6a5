/*
 * Receives message strings and a completion signal from an operation.
 */
package app.ui.events;

public interface CompletionCallback {
    void onMessage(String message);
    void onComplete();
}
