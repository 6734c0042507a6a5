/*
 * Builds dialogs from DialogParams. It also shows an image from a URL with a placeholder drawable,
 * and the Context passed to showImage may be null.
 */
package app.ui.events;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.data.DialogParams;

public interface DialogFactory {
    Dialog createDialog(@NonNull DialogParams params);
    void showImage(@Nullable Context context, String url, Drawable placeholder, int viewPort);
}
