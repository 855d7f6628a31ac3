/*
 * Restyles the tabs of the history-video screen as the selection changes. Selecting or unselecting
 * a tab passes it to the activity's static styleTab with true or false. Reselecting a tab does
 * nothing.
 */
package app.mine.listeners;

import com.google.android.material.tabs.TabLayout;
import com.miveza.cstore.ui.mine.MineHistoryVideoActivity;

public class HistoryTabListener implements TabLayout.OnTabSelectedListener {
    public final MineHistoryVideoActivity activity;

    public HistoryTabListener(MineHistoryVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        MineHistoryVideoActivity.styleTab(activity, tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        MineHistoryVideoActivity.styleTab(activity, tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
