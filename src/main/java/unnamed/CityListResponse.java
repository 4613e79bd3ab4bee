/*
 * Parses a region list response: StatusInfo becomes an ApiResult and each element of Cities a
 * CityItem.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The regions under one region, as the server lists them.
 */
public class CityListResponse implements Serializable {
    public ApiResult status;
    public boolean hasCities;
    public ArrayList<CityItem> cities = new ArrayList<CityItem>();

    public CityListResponse(JSONObject response) {
        status = new ApiResult(response.optJSONObject("StatusInfo"));
        JSONArray list = response.optJSONArray("Cities");
        for (int i = 0; list != null && i < list.length(); i++) {
            cities.add(new CityItem(list.optJSONObject(i)));
        }
        // Derived from the parsed list, so a missing and an empty Cities array both give false.
        hasCities = !cities.isEmpty();
    }
}
