/*
 * Receives start and stop notifications, each carrying a non-null ActionEvent.
 */
package app.ui.events;

import android.support.annotation.NonNull;

import app.data.ActionEvent;

public interface MediaListener {
    void onStart(@NonNull ActionEvent event);
    void onStop(@NonNull ActionEvent event);
}
