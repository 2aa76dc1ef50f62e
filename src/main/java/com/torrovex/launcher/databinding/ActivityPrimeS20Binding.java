/*
 * Wraps the inflated list and exposes it under two names, root and recyclerView, which always
 * refer to the same object.
 */
package com.torrovex.launcher.databinding;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.oreo.R;

/** View binding of R.layout.activity_prime_s20 (a RecyclerView), written by hand. */
public final class ActivityPrimeS20Binding {
    public final RecyclerView root;
    public final RecyclerView recyclerView;

    ActivityPrimeS20Binding(RecyclerView root) {
        this.root = root;
        recyclerView = root;
    }

    public static ActivityPrimeS20Binding inflate(LayoutInflater inflater) {
        // A null parent drops the layout's own root layout params, and the cast fails if the
        // layout's root is not a RecyclerView.
        return new ActivityPrimeS20Binding(
                (RecyclerView) inflater.inflate(R.layout.activity_prime_s20, null));
    }
}
