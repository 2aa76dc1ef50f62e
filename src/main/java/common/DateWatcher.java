/*
 * Each onDateChange call formats the current moment with the user's locale and date-format
 * settings, not with a fixed pattern.
 */
package common;

import android.text.format.DateFormat;
import android.widget.TextView;

import java.util.Date;

/** Shows today's date in its view when the date changes. */
public class DateWatcher {
    public final TextView view;

    public DateWatcher(TextView view) {
        this.view = view;
    }

    public void onDateChange() {
        view.setText(DateFormat.getDateFormat(view.getContext()).format(new Date()));
    }
}
