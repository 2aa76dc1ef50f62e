// Stand-in for the Facebook ad SDK's loader factory; the loader it makes creates the view APIs.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {
    /**
     * The context is ignored here, whereas the SDK loads its code with it.
     */
    public static DynamicLoaderFactory makeLoader(Context context) {
        return new DynamicLoaderFactory();
    }

    public MediaViewApi createMediaViewApi() {
        return new MediaViewApi();
    }
}
