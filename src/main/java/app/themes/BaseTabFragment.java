/*
 * Base for fragments whose whole view is one TabView. onCreateView has the subclass build the view
 * and stores it in container before calling setupTabs, so setupTabs can already use container.
 */
package app.themes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.launcher.theme.store.TabView;

public abstract class BaseTabFragment extends Fragment {
    public ViewGroup container;

    public abstract TabView createTabView();

    public abstract void setupTabs();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = createTabView();
        setupTabs();
        return container;
    }
}
