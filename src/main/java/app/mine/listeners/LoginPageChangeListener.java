/*
 * Links swipes in the login screen's ViewPager to its tab buttons. When a page becomes selected,
 * the listener calls the activity's own click handler with the matching tab layout, so swiping and
 * tapping take one path.
 */
package app.mine.listeners;

import androidx.viewpager.widget.ViewPager;

import com.miveza.cstore.ui.mine.LoginActivity;

public class LoginPageChangeListener implements ViewPager.OnPageChangeListener {

    public final LoginActivity activity;

    public LoginPageChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Keep the tab selection in sync with the swiped page
        if (position == 0) {
            // Page 0 maps to the login tab and page 1 to the register tab; any other position is
            // ignored.
            activity.onClick(activity.binding.tabLoginLayout);
        } else if (position == 1) {
            activity.onClick(activity.binding.tabRegisterLayout);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
