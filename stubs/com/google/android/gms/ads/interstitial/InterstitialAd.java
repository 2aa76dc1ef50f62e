package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for Google Mobile Ads' interstitial: a plain dialog saying "Ad"; no network, no SDK. */
public class InterstitialAd {
    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Ad").show();
    }
}
