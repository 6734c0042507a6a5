/*
 * Supplies a JSONObject on demand through getJson.
 */
package app.ui.events;

import org.json.JSONObject;

public interface JsonSource {
    JSONObject getJson();
}
