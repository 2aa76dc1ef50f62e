/*
 * Only carries a context and an activity, both fixed at construction; it does no loading itself.
 */
package search;

import android.app.Activity;
import android.content.Context;

/** Loads the search screen's hot words (JobRunnable 2). */
public class HotWordLoader {
    public final Context context;
    public final Activity activity;

    public HotWordLoader(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }
}
