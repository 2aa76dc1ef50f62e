/*
 * Holds only the watched view, fixed at construction, and a handled flag that starts false.
 */
package weather;

import android.view.View;

/** A pending long-press check on a view (TaskRunnable 7); handled once it has fired. */
public class LongPressChecker {
    public final View view;
    public boolean handled;

    public LongPressChecker(View view) {
        this.view = view;
    }
}
