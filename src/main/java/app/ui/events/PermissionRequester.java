/*
 * Requests runtime permissions for an Activity and reports back through a CompletionCallback. It
 * also checks a single permission against a Context and receives each request result with its
 * code, permission names and grant results.
 */
package app.ui.events;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

public interface PermissionRequester {
    void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, CompletionCallback callback);
    boolean hasPermission(@NonNull Context context, @NonNull String permission);
    void onRequestResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
