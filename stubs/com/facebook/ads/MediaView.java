// Stand-in for the Facebook ad SDK's media view: a frame its media view API fills.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.api.MediaViewApi;
import com.facebook.ads.internal.api.MediaViewParams;

public class MediaView extends FrameLayout {
    public MediaViewApi mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;
    public final MediaViewParams mConstructorParams;

    public MediaView(Context context) {
        super(context);
        // Unlike the SDK's constructor, this one creates and initializes no media view API.
        mConstructorParams = new MediaViewParams(context);
    }

    public void attachAdComponentViewApi(MediaViewApi api) {
        mAdComponentViewApi = api;
    }
}
