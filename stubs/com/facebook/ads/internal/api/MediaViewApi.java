// Stand-in for the Facebook ad SDK's media view API: shows one plain placeholder, no ad.
package com.facebook.ads.internal.api;

import android.graphics.Color;
import android.view.View;

import com.facebook.ads.MediaView;

public class MediaViewApi {
    public void initialize(MediaViewParams params, MediaView view) {
        View placeholder = new View(params.getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        view.addView(placeholder);
    }
}
