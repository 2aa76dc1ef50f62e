/*
 * Turns one weather JSON text into a WeatherResult, one field at a time.
 */
package v4;

import org.json.JSONException;
import org.json.JSONObject;

import weather.WeatherResult;

/** Reads the store's weather file: {"city", "cityId", "temperature", "condition"}. */
public final class WeatherParser {
    public static WeatherResult parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        WeatherResult result = new WeatherResult();
        // getString throws JSONException when a key is missing and coerces other value types, so a
        // temperature of 21 becomes "21".
        result.cityName = object.getString("city");
        result.cityId = object.getString("cityId");
        result.temperature = object.getString("temperature");
        result.condition = object.getString("condition");
        return result;
    }
}
