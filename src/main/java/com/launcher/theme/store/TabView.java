/*
 * Base store page that owns the items list and builds a ListView with an ArrayAdapter over that
 * list the first time show runs. Pages override the hooks and update to reload their data and pass
 * it to show.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.Collection;

/** A store page. The hooks are for the pages to override; the base does nothing. */
public class TabView extends FrameLayout {
    // What the page's list shows
    public final ArrayList<Object> items = new ArrayList<>();
    public ArrayAdapter<Object> adapter;
    public ListView list;

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void update() {
    }

    public void show(Collection<?> values) {
        // A subclass that sets list and adapter itself keeps them; show then only refills items
        // and notifies that adapter.
        if (list == null) {
            adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items);
            list = new ListView(getContext());
            list.setAdapter(adapter);
            addView(list);
        }
        // The adapter wraps items directly, so refilling it in place and notifying is enough. A
        // null collection throws from addAll.
        items.clear();
        items.addAll(values);
        adapter.notifyDataSetChanged();
    }
}
