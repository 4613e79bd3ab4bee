/*
 * A region that is both Serializable and Parcelable, so it can be put into Intents and Bundles
 * either way.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A region (province, city or district): its id and name.
 */
public class CityItem implements Serializable, Parcelable {
    public int id;
    public String name = "";

    public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
        public CityItem createFromParcel(Parcel in) {
            // An empty JSONObject gives id 0 and an empty name before the parcel values replace
            // them; the read order must match writeToParcel, id then name.
            CityItem item = new CityItem(new JSONObject());
            item.id = in.readInt();
            item.name = in.readString();
            return item;
        }

        public CityItem[] newArray(int size) {
            return new CityItem[size];
        }
    };

    CityItem(JSONObject o) {
        id = o.optInt("ID");
        name = o.optString("Name");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
    }
}
