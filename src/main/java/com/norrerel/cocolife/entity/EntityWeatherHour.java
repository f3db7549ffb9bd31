package com.norrerel.cocolife.entity;

/**
 * One hour of a forecast; time is yyyyMMddHHmm, weather_code picks the ic_weather_<code> icon.
 */
public class EntityWeatherHour {
    /**
     * Twelve digits, yyyyMMddHHmm; substring(8, 10) gives the hour and substring(10, 12) the
     * minutes.
     */
    private String time;
    private String temperature;
    /**
     * Kept as text so it can be joined into the ic_weather_<code> resource name.
     */
    private String weather_code;
    private String wind_direction;
    private String wind_power;

    public String getTime() { return time; }
    public String getTemperature() { return temperature; }
    public String getWeather_code() { return weather_code; }
    public String getWind_direction() { return wind_direction; }
    public String getWind_power() { return wind_power; }
}
