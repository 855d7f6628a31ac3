package app.link;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miveza.cstore.ui.mine.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ARouterRouteTest {

    @Test
    public void pathOpensItsActivity() {
        // ARouter keeps the first test's Application, so the current one is passed in.
        ARouter.getInstance().build("/app/ShareActivity").withInt("videoId", 7).navigation(RuntimeEnvironment.getApplication());

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("videoId", 0));
    }
}
