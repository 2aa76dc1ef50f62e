/*
 * A plain holder for the four weather strings, all null until they are set.
 */
package weather;

public class WeatherResult {
    public String cityName, cityId, temperature, condition;
}
