/*
 * Taps EditPasswordActivity's submit button through each check in the order the screen makes them.
 * The order is no network, an empty new password, a mismatched confirmation, fewer than 6
 * characters and an expired token. A final submit succeeds and closes the screen, and a second
 * instance checks that the back button finishes it. Each tap passes the expected message and then
 * pairs of a field and the text to put in it.
 */
package com.miveza.cstore.ui.mine;

import static com.miveza.cstore.ui.Jobs.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.miveza.cstore.databinding.ActivityEditpasswordBinding;
import com.miveza.cstore.ui.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.Backend;
import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class EditPasswordActivityTest {

    @Before
    public void launched() throws Exception {
        Backend.start();
        Jobs.launched();
    }

    @Test
    public void theNewPasswordIsCheckedInOrderThenSentWithTheTokenAndTheScreenCloses() throws Exception {
        EditPasswordActivity activity = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        ActivityEditpasswordBinding b = activity.binding;
        // The network check comes first: even with every field empty, the no-network string from
        // the agentweb resources is what shows.
        Jobs.noNetwork(true);
        tap(b.submitButton, activity.getString(com.just.agentweb.R.string.hit_no_net));
        Jobs.noNetwork(false);
        tap(b.submitButton, "请输入新密码");
        tap(b.submitButton, "密码不一致,请重新输入", b.passwordEdit, "secret9", b.confirmPasswordEdit, "secret8");
        // "12345" has 5 characters, one under the minimum, and both fields are equal, so the
        // mismatch check passes first.
        tap(b.submitButton, "密码不能少于6位", b.passwordEdit, "12345", b.confirmPasswordEdit, "12345");

        // Keeps the current token, then stores "expired" so that the server refuses the next
        // request.
        String token = SpUtils.getInstance().prefs.getString("token", "");
        SpUtils.getInstance().prefs.edit().putString("token", "expired").commit();
        tap(b.submitButton, "登录已失效", b.passwordEdit, "secret9", b.confirmPasswordEdit, "secret9");
        // A refused request keeps the screen open.
        assertFalse(activity.isFinishing());
        Backend.waitFor(() -> token.equals(SpUtils.getInstance().prefs.getString("token", ""))); // BaseJsonCallback logs in as the guest again
        // Nothing is filled in again: the fields still hold "secret9" from the refused try, and
        // with the token restored the change goes through.
        tap(b.submitButton);
        Backend.waitFor(activity::isFinishing);

        EditPasswordActivity other = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        other.binding.backButton.performClick();
        assertTrue(other.isFinishing());
    }
}
