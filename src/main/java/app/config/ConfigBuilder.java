/*
 * Fluent builder contract in which each setter returns a ConfigBuilder, so calls can be chained.
 * It collects a name plus the handlers for media events, auth, permissions, JSON, dialogs and
 * action config. Only setName lacks a NonNull marker.
 */
package app.config;

import android.support.annotation.NonNull;

import app.data.ActionConfig;
import app.ui.events.AuthRequester;
import app.ui.events.DialogFactory;
import app.ui.events.JsonSource;
import app.ui.events.MediaListener;
import app.ui.events.PermissionRequester;

public interface ConfigBuilder {
    ConfigBuilder setName(String name);
    ConfigBuilder setListener(@NonNull MediaListener listener);
    ConfigBuilder setAuthHandler(@NonNull AuthRequester requester);
    ConfigBuilder setPermissionHandler(@NonNull PermissionRequester handler);
    ConfigBuilder setJsonSource(@NonNull JsonSource jsonSource);
    ConfigBuilder setDialogFactory(@NonNull DialogFactory factory);
    ConfigBuilder setActionConfig(@NonNull ActionConfig config);
}
