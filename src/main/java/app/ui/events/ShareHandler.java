/*
 * Shows sharing UI for the given request options, with optional context, display state and item
 * info. showWithText does the same and also passes a text string.
 */
package app.ui.events;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.model.DisplayState;
import app.model.ItemInfo;
import app.model.RequestOptions;

public interface ShareHandler {
    void show(@Nullable Context context, @NonNull RequestOptions options, @Nullable DisplayState state, @Nullable ItemInfo info);
    void showWithText(@Nullable Context context, @NonNull RequestOptions options, @Nullable DisplayState state, @Nullable ItemInfo info, String text);
}
