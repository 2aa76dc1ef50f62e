/*
 * Construction alone starts the load, because the thread is started in the constructor; the
 * instance keeps its activity for the job.
 */
package weather;

import app.launcher.dispatch.JobRunnable;

import com.weather.widget.WidgetWeatherActivity;

/** Loads the weather of the activity's city on its own thread (JobRunnable 11). */
public class WeatherLoadTask {
    public final WidgetWeatherActivity activity;

    public WeatherLoadTask(WidgetWeatherActivity activity) {
        this.activity = activity;
        new Thread(new JobRunnable(this, 11)).start();
    }
}
