/*
 * Reads an app ad's package name, display name and icon from a JSON object string. Each call
 * overlays only the keys present, so repeated calls merge onto earlier values.
 */
package photo.editor.collage.objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An app promoted by a custom ad slot. A key left out keeps its field's default.
 */
public class AppAdObject {

    private String packageName;
    private String name;
    private String icon;

    public void loadDataFromJson(String jsonString) throws JSONException {
        // Malformed text throws here, before any field has changed.
        JSONObject json = new JSONObject(jsonString);
        packageName = json.optString("packageName", packageName);
        name = json.optString("name", name);
        icon = json.optString("icon", icon);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
