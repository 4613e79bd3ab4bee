/*
 * Reads an update-check JSON response into public fields. Missing strings become empty through
 * optString, and the status is parsed from the StatusInfo object; nothing here checks the values.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to the update check: a success status when a newer version is there.
 */
public class UpdateInfo {
    public ApiResult status;
    public String version;
    public String fileSize;
    public String downloadUrl;

    public UpdateInfo(JSONObject response) {
        status = new ApiResult(response.optJSONObject("StatusInfo"));
        version = response.optString("Version");
        fileSize = response.optString("FileSize");
        downloadUrl = response.optString("DownloadUrl");
    }
}
