/*
 * Tests ShareActivity opened for video 7. The invite code is shown as the link text and a QR image
 * arrives later. Copying puts the full invite link on the clipboard, and saving writes one image
 * into MediaStore. When the storage permission is denied, the save asks for it, and a refusal
 * shows a toast and writes nothing. Other tests check that the link still loads when the activity
 * is recreated while the request is pending, and that a refused request leaves no QR image and
 * makes copy and save show "鏈接錯誤".
 */
package com.miveza.cstore.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.android.kof1699405564724090604.R;
import com.miveza.cstore.databinding.ActivityShareLayoutBindingImpl;
import com.miveza.cstore.ui.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.Backend;
import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Before
    public void launched() throws Exception {
        Backend.start();
        Jobs.launched();
    }

    private static ShareActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("videoId", 7);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void theLinkIsFetchedShownAsQrCodeCopiedAndSavedWithThePermission() throws Exception {
        ShareActivity activity = open();
        ActivityShareLayoutBindingImpl b = (ActivityShareLayoutBindingImpl) activity.binding;
        // The link text shows only the user's invite code, while the QR image arrives after the
        // request finishes.
        String inviteCode = SpUtils.getInstance().getUserInfo().getInviteCode();
        assertEquals(inviteCode, b.shareLinkView.getText().toString());
        Backend.waitFor(() -> b.ivQrCode.getDrawable() != null);
        String line = activity.getString(R.string.server_line);
        // The copied link is the server_line string plus "/share/invite?code=", the code and
        // "&videoId=7". With the code "ab12" it ends "/share/invite?code=ab12&videoId=7".
        String link = line + "/share/invite?code=" + inviteCode + "&videoId=7";
        // The image caption shows only the base path, with no query.
        assertEquals(line + "/share/invite", b.shareImageView.getText().toString());

        Jobs.tap(b.ivSaveLink, "復制成功");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Jobs.tap(b.ivSaveImg);
        // With the permission granted, saving inserts one row into the external images table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());

        // Denying the storage permission makes the next save request it instead of writing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Jobs.tap(b.ivSaveImg);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // The denial is fed back by hand. It must show the settings toast and leave the insert
        // count at 1, the row from the first save.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Backend.waitFor(() -> "未授權權限，請在設置中允許權限".equals(Jobs.toast()));
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void theLinkStillLoadsWhenTheScreenTurnsWhileItIsPending() throws Exception {
        // With the slowMs seed the link request is still pending when recreate() rebuilds the
        // activity, and the rebuilt instance must still get its QR image.
        Backend.seed("slowMs", "1000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("videoId", 7);
        ShareActivity turned = Robolectric.buildActivity(ShareActivity.class, intent).setup().recreate().get();
        Backend.waitFor(() -> turned.binding.ivQrCode.getDrawable() != null);
    }

    @Test
    public void aRefusedLinkShowsTheNetworkMessageAndLeavesNothingToSaveOrCopy() throws Exception {
        // The expired token gets the link request refused, so the no-network toast shows, no QR
        // image is set, and both buttons report "鏈接錯誤".
        SpUtils.getInstance().prefs.edit().putString("token", "expired").commit();
        ShareActivity activity = open();
        Backend.waitFor(() -> activity.getString(com.just.agentweb.R.string.hit_no_net).equals(Jobs.toast()));
        assertNull(activity.binding.ivQrCode.getDrawable());
        Jobs.tap(activity.binding.ivSaveLink, "鏈接錯誤");
        Jobs.tap(activity.binding.ivSaveImg, "鏈接錯誤");
    }
}
