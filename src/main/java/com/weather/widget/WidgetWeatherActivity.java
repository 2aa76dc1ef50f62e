/*
 * Reads the city from its start intent and starts a background WeatherLoadTask. It takes the
 * result through its handler on the main thread and puts it in the title.
 */
package com.weather.widget;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.launcher.theme.ThemeManager;
import com.launcher.theme.store.config.ThemeConfigService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import weather.WeatherLoadTask;
import weather.WeatherResult;

/** Shows in its title the weather of the city in its extras city_code, city_name, city_id. */
public class WidgetWeatherActivity extends Activity implements Handler.Callback {
    public static final class City {
        public String name, id;
    }

    public String cityCode;
    public final City city = new City();
    /**
     * Built on the main looper with this activity as callback, so handleMessage runs where
     * setTitle is allowed, whichever thread sends the message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the load starts, because queryWeather builds its address from
        // ThemeManager.context.
        ThemeManager.init(this);
        cityCode = getIntent().getStringExtra("city_code");
        city.name = getIntent().getStringExtra("city_name");
        city.id = getIntent().getStringExtra("city_id");
        new WeatherLoadTask(this);
    }

    /**
     * Blocks on the network, so it must run off the main thread, where Android refuses network
     * access; the \A delimiter makes the whole body one token.
     */
    public static String queryWeather(String cityCode) throws IOException {
        URL url = new URL(ThemeConfigService.storeUrl(ThemeManager.context) + "weather/" + cityCode + ".json");
        try (InputStream in = url.openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        WeatherResult result = (WeatherResult) msg.obj;
        // A result with city A, temperature 20 and condition Rain gives the title "A 20 Rain".
        setTitle(result.cityName + " " + result.temperature + " " + result.condition);
        return true;
    }
}
