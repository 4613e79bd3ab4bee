/*
 * Holds one address, either empty from the no-argument constructor or read from the server's JSON;
 * every text field starts as an empty string and every id at 0.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A receiver address of the user: its region (province, city, district), street, receiver and phone.
 */
public class ReceiverAddress implements Serializable {
    public int id;
    public int provinceId;
    public int cityId;
    public int districtId;
    public String provinceName = "";
    public String cityName = "";
    public String districtName = "";
    public String address = "";
    public String fullAddress = "";
    public String receiverName = "";
    public String mobileNumber = "";
    public String postCode = "";
    public String areaCode = "";
    public String phoneNumber = "";
    public String phoneExt = "";
    public boolean isDefault;

    public ReceiverAddress() {
    }

    /**
     * Some keys differ from the field names (Province fills provinceId, City cityId, District
     * districtId); missing keys give 0, false or an empty string, and areaCode, phoneNumber and
     * phoneExt are not read here, so they stay empty.
     */
    ReceiverAddress(JSONObject o) {
        id = o.optInt("ID");
        provinceId = o.optInt("Province");
        cityId = o.optInt("City");
        districtId = o.optInt("District");
        provinceName = o.optString("ProvinceName");
        cityName = o.optString("CityName");
        districtName = o.optString("DistrictName");
        address = o.optString("Address");
        fullAddress = o.optString("FullAddress");
        receiverName = o.optString("ReceiverName");
        mobileNumber = o.optString("MobileNumber");
        postCode = o.optString("PostCode");
        isDefault = o.optBoolean("IsDefault");
    }
}
