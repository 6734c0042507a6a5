/*
 * Asks for authorization of an action and reports the outcome through a ResultCallback.
 */
package app.ui.events;

import java.util.Map;

public interface AuthRequester {
    void requestAuth(String action, String data, Map<String, Object> params, ResultCallback callback);
}
