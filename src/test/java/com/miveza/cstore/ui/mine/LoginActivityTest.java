/*
 * Tests LoginActivity's two tabs, which are a LoginFragment at index 0 and a RegisterFragment at
 * index 1. One test switches tabs by click and by page change and checks which tab is highlighted.
 * It then takes the login form through its checks in order: no network, missing account, missing
 * password, short password and a wrong account or password. It registers reader1 in a second
 * activity, after which the first form's login succeeds and stores a new token. The other test
 * takes the register form through its checks, then registers reader2 and closes the screen, and a
 * second try with the same account is refused.
 */
package com.miveza.cstore.ui.mine;

import static com.miveza.cstore.ui.Jobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import com.miveza.cstore.databinding.ActivityLoginBindingImpl;
import com.miveza.cstore.ui.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.Backend;
import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void launched() throws Exception {
        Backend.start();
        Jobs.launched();
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Clicks the register tab and returns fragment 1. The cast holds only while the fragments list
     * keeps the register form at index 1.
     */
    private static RegisterFragment registerTab(LoginActivity activity) {
        activity.binding.tabRegisterLayout.performClick();
        return (RegisterFragment) activity.fragments.get(1);
    }

    /**
     * Builds the pairs of field and text for the three register inputs, in the form that Jobs.fill
     * and tap take.
     */
    private static Object[] form(RegisterFragment register, String account, String password, String confirm) {
        return new Object[]{register.binding.accountInput, account, register.binding.passwordInput, password,
                register.binding.confirmPasswordInput, confirm};
    }

    /**
     * A tab counts as selected only when its text is #F8AA00 and its text size is above 29 pixels,
     * so a tab that fails either test reads as unselected.
     */
    private static boolean selected(TextView tab) {
        return tab.getCurrentTextColor() == Color.parseColor("#F8AA00") && tab.getTextSize() > 29;
    }

    @Test
    public void loginChecksInOrderShowsTheRefusalThenStoresTheTokenAndCloses() throws Exception {
        LoginActivity activity = open();
        ActivityLoginBindingImpl b = (ActivityLoginBindingImpl) activity.binding;
        b.tabRegisterLayout.performClick();
        assertEquals(1, b.viewPager.getCurrentItem());
        assertTrue(selected(b.tabRegisterText) && !selected(b.tabLoginText));
        // Setting the page directly must move the highlight too, not only a click on a tab.
        b.viewPager.setCurrentItem(0); // as a swipe ends
        assertTrue(selected(b.tabLoginText) && !selected(b.tabRegisterText));

        LoginFragment login = (LoginFragment) activity.fragments.get(0);
        Jobs.noNetwork(true);
        tap(login.binding.commitView, activity.getString(com.just.agentweb.R.string.hit_no_net));
        Jobs.noNetwork(false);
        tap(login.binding.commitView, "请输入账号");
        tap(login.binding.commitView, "请输入密码", login.binding.accountInput, "reader1");
        // "reader1" stays in the account field from the tap before, so only the password is filled
        // here. "12345" is one character short.
        tap(login.binding.commitView, "密码不能少于6位", login.binding.passwordInput, "12345");
        // "secret1" passes the length check but is refused before reader1 exists, because it is
        // only registered further down.
        tap(login.binding.commitView, "账号或密码错误", login.binding.passwordInput, "secret1");
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog is gone again

        // A second activity registers reader1 with "secret1" and closes once that succeeds.
        LoginActivity other = open();
        RegisterFragment register = registerTab(other);
        Jobs.fill(form(register, "reader1", "secret1", "secret1"));
        tap(register.binding.loginView);
        Backend.waitFor(other::isFinishing);
        // Keeps the token stored at this point to prove that the login below replaces it.
        String guestToken = SpUtils.getInstance().prefs.getString("token", "");
        // The login form still holds reader1 and "secret1" from the refused try, so this tap logs
        // in with no new input.
        tap(login.binding.commitView);
        Backend.waitFor(activity::isFinishing);
        assertFalse(guestToken.equals(SpUtils.getInstance().prefs.getString("token", "")));
    }

    @Test
    public void registerChecksInOrderClosesOnSuccessAndATakenAccountIsRefused() throws Exception {
        LoginActivity activity = open();
        RegisterFragment register = registerTab(activity);
        // The register checks run in this order: matching passwords, then an account length of 2
        // to 12, then the password minimum. "r" has 1 character and "reader2reader2" has 14, so
        // both fail the length check.
        tap(register.binding.loginView, "密码不一致,请重新输入", form(register, "reader2", "secret1", "secret2"));
        tap(register.binding.loginView, "账号请设置在2-12位之间", form(register, "r", "secret1", "secret1"));
        tap(register.binding.loginView, "账号请设置在2-12位之间", form(register, "reader2reader2", "secret1", "secret1"));
        tap(register.binding.loginView, "密码不能少于6位", form(register, "reader2", "12345", "12345"));
        Jobs.fill(form(register, "reader2", "secret1", "secret1"));
        tap(register.binding.loginView);
        Backend.waitFor(activity::isFinishing);

        LoginActivity again = open();
        register = registerTab(again);
        // Registering reader2 again in a fresh activity is refused as taken, and the activity
        // stays open until back is pressed.
        tap(register.binding.loginView, "账号已被注册", form(register, "reader2", "secret1", "secret1"));
        ((ActivityLoginBindingImpl) again.binding).backButton.performClick();
        assertTrue(again.isFinishing());
    }
}
