/*
 * A plain holder whose public fields stay null until the code using it sets them.
 */
package com.da.config;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** An interstitial ad and the activity it is shown over. */
public class AdMobBean {
    public InterstitialAd ad;
    public Activity activity;
}
