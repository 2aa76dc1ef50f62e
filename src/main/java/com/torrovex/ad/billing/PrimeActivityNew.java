/*
 * Inflates the binding, makes its RecyclerView the whole content, and posts ActionRunnable 18 so
 * that it runs once the list is attached.
 */
package com.torrovex.ad.billing;

import android.app.Activity;
import android.os.Bundle;

import app.launcher.dispatch.ActionRunnable;

import com.torrovex.launcher.databinding.ActivityPrimeS20Binding;

/** The premium offer screen: lists what premium gives. */
public class PrimeActivityNew extends Activity {
    /** Where the screen was opened from; 0, the only one used. */
    public static int mode;
    ActivityPrimeS20Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrimeS20Binding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.root.post(new ActionRunnable(this, 18));
    }

    /**
     * Lets code outside this package reach the list, since the binding field has package access.
     */
    public ActivityPrimeS20Binding getBinding() {
        return binding;
    }
}
