/*
 * Contract for a controller that is bound to request options and an optional display state, and
 * that adds, removes or selects ShareTarget entries directly or by index.
 */
package app.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.data.ShareTarget;

public interface Controller {
    void reset();
    void bind(@NonNull RequestOptions options, @Nullable DisplayState state);
    void add(ShareTarget target);
    void addAt(ShareTarget target, int index);
    void remove(ShareTarget target);
    void removeAt(ShareTarget target, int index);
    void select(ShareTarget target);
}
