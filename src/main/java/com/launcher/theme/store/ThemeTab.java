/*
 * A row of equal-width text tabs that follows a ViewPager. Selecting a page recolours the tabs
 * and, when hasPager is set, also underlines the selected one. Every child must be a TextView,
 * since both setCurrentTab and moveIndicator cast each child.
 */
package com.launcher.theme.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

public class ThemeTab extends LinearLayout implements ViewPager.OnPageChangeListener {
    public int selectedIndex;
    public boolean hasPager;

    public ThemeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTab(int index, String title, View.OnClickListener listener) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(listener);
        // Width 0 with weight 1 shares the row equally. index must lie between 0 and the current
        // child count.
        addView(tab, index, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setCurrentTab(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(i == index ? 0xff1e88e5 : 0xff757575);
        }
    }

    public void moveIndicator(View tab) { // underlines its text
        for (int i = 0; i < getChildCount(); i++) {
            TextView child = (TextView) getChildAt(i);
            child.getPaint().setUnderlineText(child == tab);
            // Changing the paint does not redraw the view by itself, hence invalidate. Passing
            // null clears every underline.
            child.invalidate();
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentTab(position);
        if (hasPager) {
            // A position with no tab gives null here, which clears all underlines.
            moveIndicator(getChildAt(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
