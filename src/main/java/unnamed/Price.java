/*
 * Built from a JSON object with Currency and Amount; format puts the currency right before two
 * decimals, so USD and 12.5 give USD12.50 in a locale that uses a decimal point.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * An amount of money in its currency.
 */
public class Price implements Serializable {
    public String currency;
    public double amount;

    public Price(JSONObject o) {
        currency = o.optString("Currency");
        amount = o.optDouble("Amount");
    }

    public String format() {
        return currency + String.format("%.2f", amount);
    }
}
