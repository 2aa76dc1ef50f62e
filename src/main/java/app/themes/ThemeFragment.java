/*
 * Theme store screen with two pages, latest themes and theme categories, shown in a ViewPager
 * under a tab strip. onCreate asks ThemeConfigService for the theme config at the version saved in
 * default preferences, builds both page views and registers a kind-0 ThemeBroadcastReceiver that
 * refreshes them when a theme is installed or uninstalled; onDestroy unregisters it. setupTabs,
 * which does nothing without a container, inflates the layout, puts both views into the pager and
 * wires tabs and sort button. selectPage keeps the pager, the tab strip and the sort button in
 * step, whether a tab tap or a swipe starts the change.
 */
package app.themes;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.launcher.oreo.R;
import com.launcher.sidebar.SidebarClickListener;
import com.launcher.theme.ThemeManager;
import com.launcher.theme.store.TabView;
import com.launcher.theme.store.ThemeCategoryView;
import com.launcher.theme.store.ThemeLatestView;
import com.launcher.theme.store.ThemeTab;
import com.launcher.theme.store.config.ThemeConfigService;
import com.umeng.analytics.MobclickAgent;

import adapter.ViewPagerAdapter;

import java.util.ArrayList;

public class ThemeFragment extends BaseTabFragment implements ViewPager.OnPageChangeListener {
    public ThemeLatestView latestView;
    public ThemeCategoryView categoryView;
    public ThemeTab tabs;
    public ViewPager pager;
    public ImageView sortButton;
    public int currentPage;
    /**
     * Static, so it holds the result of the latest onCreate for every instance.
     */
    public static boolean isNarrowScreen;
    /**
     * Pager pages in order, latest at index 0 and categories at 1, filled by setupTabs.
     */
    public final ArrayList pageList = new ArrayList();
    public ThemeBroadcastReceiver receiver;
    /**
     * Raised by the receiver while it refreshes; onStart redoes both updates if it is still true.
     */
    public boolean needsRefresh;

    public ThemeFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ask the config service to fetch the theme list for the stored version
        try {
            Context context = this.getContext();
            // Defaults to 0 when no version is saved; any failure building or starting the service
            // intent is ignored so the screen still builds.
            int version = PreferenceManager.getDefaultSharedPreferences(context).getInt("extra_theme_version", 0);
            Intent intent = new Intent(context, ThemeConfigService.class);
            intent.setAction("com.launcher.theme.ACTION_GET_THEME_CONFIG");
            intent.putExtra("extra_theme_version", version);
            context.startService(intent);
        } catch (Exception e) {
        }

        Resources res = this.getResources();
        // Width in dp is pixels over density: 1080 px at density 3.0 is 360 dp and not narrow,
        // while 720 px at 2.25 is 320 dp and narrow.
        isNarrowScreen = res.getDisplayMetrics().widthPixels / res.getDisplayMetrics().density < 360.0F;
        ThemeManager.init(this.getContext());
        this.latestView = new ThemeLatestView(this.getContext(), null);
        this.latestView.onCreate();
        this.categoryView = new ThemeCategoryView(this.getContext(), null, 0);
        this.categoryView.onCreate();

        // Kind 0 makes the receiver cast this fragment back and update latestView and
        // categoryView.
        this.receiver = new ThemeBroadcastReceiver(this, 0);
        IntentFilter filter = new IntentFilter("com.launcher.themeaction_uninstalled_theme");
        filter.addAction("com.launcher.themeaction_installed_theme");

        try {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; a failed
            // registration is swallowed but leaves receiver set, and the try in onDestroy then
            // catches the unregister failure.
            ContextCompat.registerReceiver(this.getContext(), this.receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.receiver != null) {
            try {
                this.getContext().unregisterReceiver(this.receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int index) {
        this.selectPage(index);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this.getActivity());
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this.getActivity());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Finishes a refresh the receiver began but did not complete.
        if (this.needsRefresh) {
            this.latestView.update();
            this.categoryView.update();
            this.needsRefresh = false;
        }

    }

    @Override
    public final TabView createTabView() {
        // ThemeTabPage gets 0 here; WallpaperFragment passes 1.
        return new ThemeTabPage(this.getContext(), 0);
    }

    @Override
    public final void setupTabs() {
        if (this.container != null) {
            View view = LayoutInflater.from(this.getContext()).inflate(R.layout.theme_tab_activity, this.container, true);
            this.tabs = view.findViewById(R.id.indicator_layout);
            this.pager = view.findViewById(R.id.viewpage);
            this.sortButton = view.findViewById(R.id.theme_sort);
            this.pageList.add(this.latestView);
            // The tab index matches the view's position in pageList; SidebarClickListener kinds 2
            // and 3 serve these tabs and kind 1 the sort button.
            this.tabs.addTab(0, this.getString(R.string.theme_latest_tab_name), new SidebarClickListener(this, 2));
            this.pageList.add(this.categoryView);
            this.tabs.addTab(1, this.getString(R.string.theme_categories_tab_name), new SidebarClickListener(this, 3));
            this.currentPage = 0;
            ViewPagerAdapter adapter = new ViewPagerAdapter(this.pageList);
            this.pager.setAdapter(adapter);
            this.pager.setCurrentItem(this.currentPage);
            this.tabs.setCurrentTab(this.currentPage);
            // This sets the pager's single legacy listener; the tab strip is then added as a
            // further listener, so both hear every page change.
            this.pager.setOnPageChangeListener(this);
            // Let the tab strip follow the pager
            this.pager.addOnPageChangeListener(this.tabs);
            this.tabs.hasPager = true;
            // Puts the indicator under the tab that setCurrentTab selected above.
            this.tabs.moveIndicator(this.tabs.getChildAt(this.tabs.selectedIndex));
            this.sortButton.setOnClickListener(new SidebarClickListener(this, 1));

        }
    }

    public final void selectPage(int index) {
        // Pager and tabs move only on a real change and once setupTabs has set the pager; a swipe
        // arrives with the pager already on index.
        if (this.currentPage != index && this.pager != null) {
            this.currentPage = index;
            this.pager.setCurrentItem(index);
            this.tabs.setCurrentTab(this.currentPage);
        }

        // The sort button is shown on the latest page and hidden on categories, even when the
        // index did not change.
        if (index == 0 && this.latestView != null) {
            this.sortButton.setVisibility(View.VISIBLE);
        }

        if (index == 1 && this.categoryView != null) {
            this.sortButton.setVisibility(View.GONE);
        }

    }

}
