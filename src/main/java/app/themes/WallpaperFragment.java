/*
 * Wallpaper store screen with three pages, latest, live wallpapers and categories, shown in a
 * ViewPager under a tab strip. onCreate prepares the wallpaper store, builds the three page views,
 * registers a kind-1 ThemeBroadcastReceiver for the online-wallpaper action and asks
 * WpaperConfigService for the wallpaper config at the saved version; onDestroy unregisters the
 * receiver. onStart and onResume pass lifecycle calls on to the page views that take them and
 * finish any refresh the receiver left pending. setupTabs opens on the live page when the
 * arguments ask for it, and selectPage keeps pager and tabs in step.
 */
package app.themes;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.launcher.oreo.R;
import com.launcher.sidebar.SidebarClickListener;
import com.launcher.theme.store.TabView;
import com.launcher.theme.store.ThemeTab;
import com.launcher.theme.store.WallpaperCategoryView;
import com.launcher.theme.store.WallpaperLatestView;
import com.launcher.theme.store.config.WpaperConfigService;
import com.umeng.analytics.MobclickAgent;

import utils.CommonUtils;

import adapter.ViewPagerAdapter;

import java.util.ArrayList;

public class WallpaperFragment extends BaseTabFragment implements ViewPager.OnPageChangeListener {
    public ThemeTab tabs;
    public ViewPager pager;
    public int currentPage;
    public WallpaperLatestView latestView;
    /**
     * Inflated from a layout whose root must be a TabView, or the cast throws.
     */
    public TabView liveTab;
    public WallpaperCategoryView categoryView;
    public final ArrayList pageList = new ArrayList();
    public ThemeBroadcastReceiver receiver;
    /**
     * Raised by the receiver while it updates latestView; if it is still true, onStart updates
     * latestView and categoryView both.
     */
    public boolean needsRefresh;
    /**
     * Static, recomputed from the running package name in every onCreate.
     */
    public static boolean isWinnerLauncher;

    public WallpaperFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.prepareWallpaperStore();
        this.latestView = new WallpaperLatestView(this.getContext(), null);
        this.latestView.onCreate();
        // Inflated with no parent; it reaches the screen only through pageList and the pager.
        this.liveTab = (TabView) LayoutInflater.from(this.getContext()).inflate(R.layout.livewallpaper_list, null);
        this.liveTab.onCreate();
        this.categoryView = new WallpaperCategoryView(this.getContext(), null, 0);
        this.categoryView.onCreate();
        isWinnerLauncher = "com.winner.launcher".equals(getContext().getPackageName());

        this.receiver = new ThemeBroadcastReceiver(this, 1);
        // Not exported, so only broadcasts from inside this app arrive. Unlike the service start
        // below, a failure here is not caught.
        ContextCompat.registerReceiver(this.getContext(), this.receiver, new IntentFilter("com.launcher.theme_WALLPAPER_ONLINE_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);

        // Ask the config service to fetch the wallpaper list for the stored version
        try {
            Context context = this.getContext();
            // Defaults to 0 when no version is saved; the intent names both the service class and
            // this app's package.
            int version = PreferenceManager.getDefaultSharedPreferences(context).getInt("new_wallpaper_version", 0);
            Intent intent = new Intent(context, WpaperConfigService.class);
            intent.setPackage(context.getPackageName());
            intent.setAction("com.kk.launcher.ACTION_GET_THEME_CONFIG");
            intent.putExtra("new_wallpaper_version", version);
            // Any failure starting the service is ignored, so the pages still build without fresh
            // config.
            context.startService(intent);
        } catch (Exception e) {
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.receiver != null) {
            try {
                // The unregister failure is only logged, so super.onDestroy having run first is
                // not undone.
                this.getContext().unregisterReceiver(this.receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
        // Only liveTab receives onResume; latestView and liveTab receive onStart below,
        // categoryView neither.
        if (this.liveTab != null) {
            this.liveTab.onResume();
        }

        MobclickAgent.onResume(this.getActivity());
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.latestView != null) {
            this.latestView.onStart();
        }

        if (this.liveTab != null) {
            this.liveTab.onStart();
        }

        // Finishes a refresh the receiver began, and also updates categoryView, which the receiver
        // itself never touches.
        if (this.needsRefresh) {
            this.latestView.update();
            this.categoryView.update();
            this.needsRefresh = false;
        }

    }

    @Override
    public final TabView createTabView() {
        // ThemeTabPage gets 1 here; ThemeFragment passes 0.
        return new ThemeTabPage(this.getContext(), 1);
    }

    @Override
    public final void setupTabs() {
        if (this.container != null) {
            View view = LayoutInflater.from(this.getContext()).inflate(R.layout.play_wallpaper_activity, this.container, true);
            this.tabs = view.findViewById(R.id.indicator_layout);
            this.pager = view.findViewById(R.id.viewpage);
            // Pages go in tab order so a pageList index equals its tab index: 0 latest, 1 live, 2
            // categories.
            this.pageList.add(this.latestView);
            this.tabs.addTab(0, this.getString(R.string.play_wallpaper_tab_latest), new SidebarClickListener(this, 4));
            this.pageList.add(this.liveTab);
            this.tabs.addTab(1, this.getString(R.string.play_wallpaper_tab_live_wallpaper), new SidebarClickListener(this, 5));
            this.pageList.add(this.categoryView);
            this.tabs.addTab(2, this.getString(R.string.play_wallpaper_tab_categories), new SidebarClickListener(this, 6));
            Bundle bundle = this.getArguments();
            // Only an EXTRA_CURRENT_THEME of 1 opens the live page; missing arguments or any other
            // value, e.g. 2, open page 0.
            if(bundle != null && bundle.getInt("EXTRA_CURRENT_THEME", 0) == 1) {
                this.currentPage = 1;
            } else {
                this.currentPage = 0;
            }

            ViewPagerAdapter adapter = new ViewPagerAdapter(this.pageList);
            this.pager.setAdapter(adapter);
            this.pager.setCurrentItem(this.currentPage);
            this.tabs.setCurrentTab(this.currentPage);
            // The fragment is added as a listener instead of being set as the single one, then the
            // tab strip is added too.
            this.pager.addOnPageChangeListener(this);
            // Let the tab strip follow the pager
            this.pager.addOnPageChangeListener(this.tabs);
            this.tabs.hasPager = true;
            this.tabs.moveIndicator(this.tabs.getChildAt(this.tabs.selectedIndex));
        }
    }

    public final void selectPage(int index) {
        // Pager and tabs move only when the index changes; for a swipe through onPageSelected the
        // pager is already on that item.
        if(this.currentPage != index) {
            this.currentPage = index;
            this.pager.setCurrentItem(this.currentPage);
            this.tabs.setCurrentTab(this.currentPage);
        }
    }
}
