/*
 * Feeds a list of views to a ViewPager, one page per entry. instantiateItem adds a view to the
 * pager and returns that same view as the page key, so isViewFromObject can match by identity and
 * destroyItem can remove it.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    public final ArrayList views;

    public ViewPagerAdapter(ArrayList views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView throws if the view already has a parent, so each entry must be detached when its
        // page is built.
        container.addView((View) views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
