/*
 * The whole screen is one pay button. A tap marks the activity as waiting and posts JobRunnable 5
 * on the button to run ten seconds later.
 */
package com.torrovex.ad.billing;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.launcher.dispatch.JobRunnable;

import com.launcher.oreo.R;

/** The purchase screen. No store is joined here, so a payment never completes. */
public class PrimeActivity extends Activity implements View.OnClickListener {
    /** Where the screen was opened from; 0, the only one used. */
    public static int mode;
    private boolean waiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button pay = new Button(this);
        pay.setText(R.string.prime_pay);
        pay.setOnClickListener(this);
        setContentView(pay);
    }

    public boolean isWaitingForPayment() {
        return waiting;
    }

    @Override
    public void onClick(View v) {
        // Each tap posts another delayed job while waiting stays true, so three taps queue three
        // runs.
        waiting = true;
        v.postDelayed(new JobRunnable(this, 5), 10000);
    }
}
