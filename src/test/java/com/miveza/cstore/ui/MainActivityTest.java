/*
 * Covers what MainActivity does on start and with its bottom tabs. The launch goes through
 * Jobs.main, with the backend seeded for each case. It covers the update dialog and its download
 * and install, the link checks and forced mode, and the reminder dialog with its submit, cancel
 * and APK link. The pop-up ad comes after the reminder. Tab switching, the menu switch and the
 * two-press back exit are also checked. assertExits stops System.exit with a SecurityManager so
 * the JVM survives the app's exit.
 */
package com.miveza.cstore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.android.kof1699405564724090604.R;
import com.miveza.cstore.dialog.DialogActivity;
import com.miveza.cstore.ui.home.MineFragment;
import com.miveza.cstore.view.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;

import app.Backend;
import app.dialog.VersionUpdateDialog;
import app.util.SpUtils;
import app.video.dialog.VideoDialogHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    Application app;

    @Before
    public void server() throws Exception {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        VideoDialogHelper.getInstance().lastClickTime = 0; // the reminder's 1 s tap throttle outlives a test
    }

    /** Runs action, which must end the app: the process is killed and System.exit is called. */
    static void assertExits(Runnable action) {
        // Every other permission is allowed, so the test can also remove this manager again. Only
        // exit is refused, by throwing.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Reached only if the action returns without calling exit.
            fail("the app goes on");
        } catch (SecurityException exit) {
            // The exit alone is not enough: the process must have been killed before it.
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            // The manager is removed in every case, so later tests can exit normally.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void newerVersionOffersTheUpdateAndConfirmDownloadsAndInstallsIt() throws Exception {
        // A non-forced update, so the close control must be visible.
        Backend.seed("versions", "[{'type':1,'versionNum':'1.0.1','info':'修复问题','link':'http://127.0.0.1:8642/apk/new.apk','isForceUpdate':false}]");
        Jobs.main();
        VersionUpdateDialog dialog = (VersionUpdateDialog) Jobs.shown(VersionUpdateDialog.class);
        assertEquals("V1.0.1", dialog.titleView.getText().toString());
        assertEquals("修复问题", dialog.contentView.getText().toString());
        assertEquals(View.VISIBLE, dialog.closeLayout.getVisibility());

        dialog.confirmButton.performClick();
        assertEquals(View.GONE, dialog.confirmButton.getVisibility());
        assertEquals(View.VISIBLE, dialog.progressBar.getVisibility());
        // After the download completes the app kills its process, so the test polls for that
        // before checking the progress and the install intent.
        Backend.waitFor(() -> ShadowProcess.wasKilled(Process.myPid()));
        assertEquals("100%", dialog.progressText.getText().toString());
        Intent install = Jobs.started();
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedDownloadClosesTheUpdateAndAClosedUpdateGoesOnToTheReminder() throws Exception {
        // This link is not served, so the download fails. The dialog closes with the no-network
        // toast, and the reminder dialog appears next.
        Backend.seed("versions", "[{'type':1,'versionNum':'1.0.1','info':'修复问题','link':'http://127.0.0.1:8642/none.apk','isForceUpdate':false}]");
        Jobs.main();
        VersionUpdateDialog dialog = (VersionUpdateDialog) Jobs.shown(VersionUpdateDialog.class);
        dialog.confirmButton.performClick();
        Backend.waitFor(() -> !dialog.isShowing());
        assertEquals(app.getString(R.string.hit_no_net), Jobs.toast());
        Jobs.shown(CustomDialog.class);
    }

    @Test
    public void updateLinkChecksAndTheForcedUpdate() throws Exception {
        MainActivity main = Jobs.main();
        // An empty link and an ftp link are each refused with their own toast before any download,
        // and the dialog closes.
        VersionUpdateDialog empty = new VersionUpdateDialog(main, "V2", "新版", "", false, main);
        empty.show();
        empty.confirmButton.performClick();
        assertEquals("無效下載鏈接", Jobs.toast());
        assertFalse(empty.isShowing());
        VersionUpdateDialog illegal = new VersionUpdateDialog(main, "V2", "新版", "ftp://example.com/a.apk", false, main);
        illegal.show();
        illegal.confirmButton.performClick();
        assertEquals("下載鏈接非法", Jobs.toast());
        assertFalse(illegal.isShowing());

        // A forced update hides the close control. The first back press keeps the dialog open; the
        // second one finishes the activity.
        VersionUpdateDialog forced = new VersionUpdateDialog(main, "V2", "新版", "http://127.0.0.1:8642/apk/a.apk", true, main);
        forced.show();
        assertEquals(View.GONE, forced.closeLayout.getVisibility());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        forced.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * With the default seed, the reminder comes first and its submit opens the seeded notice link.
     * The pop-up ad comes after it.
     */
    @Test
    public void reminderShowsItsTextAndSubmitOpensTheLinkThenThePopUpAdFollows() throws Exception {
        Jobs.main();
        Dialog reminder = Jobs.shown(CustomDialog.class);
        assertEquals("欢迎使用本站，新内容每天更新。", ((TextView) reminder.findViewById(R.id.tv_content)).getText().toString());

        reminder.findViewById(R.id.tv_submit).performClick();
        assertEquals("https://example.com/notice", Jobs.started().getDataString());
        assertFalse(reminder.isShowing());
        Jobs.shown(DialogActivity.class);
    }

    @Test
    public void reminderCancelDismissesApkLinkDownloadsAndNoReminderGoesOn() throws Exception {
        // A reminder with only an APK link downloads that APK on submit. External storage is
        // reported as mounted before the launch.
        Backend.seed("reminder", "{'content':'新版本','link':'','apkLink':'http://127.0.0.1:8642/apk/new.apk'}");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Jobs.main();
        Dialog reminder = Jobs.shown(CustomDialog.class);
        reminder.findViewById(R.id.tv_submit).performClick();
        assertEquals("开始下载", Jobs.toast());
        // peekNextStartedActivity leaves the intent queued, so Jobs.started() still returns it
        // next.
        Backend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", Jobs.started().getType());

        // The throttle is reset again because the tap on the second launch's reminder comes within
        // a second of the first.
        VideoDialogHelper.getInstance().lastClickTime = 0;
        Jobs.main();
        reminder = Jobs.shown(CustomDialog.class);
        // Cancel closes the reminder and starts nothing, and the pop-up ad still follows.
        reminder.findViewById(R.id.tv_cancel).performClick();
        assertFalse(reminder.isShowing());
        assertNull(Jobs.started());
        Jobs.shown(DialogActivity.class).dismiss();

        // Without a reminder the launch goes straight to the pop-up ad.
        Backend.seed("reminder", "null");
        Jobs.main();
        Jobs.shown(DialogActivity.class);
    }

    @Test
    public void bottomTabsSwitchTheScreensAndBackTwiceExits() throws Exception {
        MainActivity main = Jobs.main();
        assertEquals(View.VISIBLE, main.binding.menuLayout.getVisibility());
        main.binding.findTab.performClick();
        // Idling lets the fragment transaction commit before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.fragments.get(1).isVisible());
        assertTrue(main.fragments.get(0).isHidden());
        assertEquals(Integer.valueOf(1), main.binding.tabIndex);
        // Pending bindings are applied so the tab text shows the selected colour for tabIndex 1.
        main.binding.executePendingBindings();
        assertEquals(app.getColor(com.just.agentweb.R.color.mainSelect), ((TextView) main.binding.findTab.getChildAt(1)).getCurrentTextColor());
        main.binding.menuLayout.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.fragments.get(2) instanceof MineFragment && main.fragments.get(2).isVisible());
        assertTrue(main.fragments.get(1).isHidden());

        // The first back press only shows a toast. The second exits through the process kill and
        // System.exit that assertExits catches.
        main.onBackPressed();
        assertEquals("再按一次退出", Jobs.toast());
        assertExits(main::onBackPressed);

        // A new MainActivity reads MENU_SWITCH on creation; false hides the bottom menu.
        SpUtils.getInstance().prefs.edit().putBoolean("MENU_SWITCH", false).apply();
        MainActivity hidden = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, hidden.binding.menuLayout.getVisibility());
    }
}
