// Stand-in for the Facebook ad SDK's view constructor parameters.
package com.facebook.ads.internal.api;

import android.content.Context;

public class MediaViewParams {
    private final Context context;

    public MediaViewParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
