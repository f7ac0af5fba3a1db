/*
 * Drives profile editing end to end against the stub server, then checks the result on the screens
 * and on the server. Each test signs in its own phone number and starts the home. It opens the
 * profile (CatActivity) by reading the intent the home started and building that activity by hand,
 * and opens the editor (ChangeUserInfoActivity) the same way from the profile. Nickname and
 * signature edits go through the ChangeNicknamePopup that submit fills and confirms. Results are
 * checked on the visible TextViews, in the requests recorded after a mark, and through the
 * server's userInfo endpoint called with the sign-in token.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.helper.PicturePickerHelper;
import com.quatato.handbookImpl.mvp.ui.activity.CatActivity;
import com.quatato.handbookImpl.mvp.ui.activity.ChangeUserInfoActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.activity.PictureClipActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.ChangeNicknamePopup;
import com.quatato.stubserver.Recorded;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * From the home's profile, the user changes nickname, signature and avatar; the
 * server keeps them and the home and the profile show them.
 */
public class ProfileEditTest extends AppTestCase {

    @Test
    public void nicknameAndSignatureShowOnTheHomeAndTheProfile() throws Exception {
        // Each test uses a different phone number, so each gets its own server-side user and no
        // other test's edits can show up here.
        String token = AccountManagerTest.signIn(AccountManagerTest.login("13800008201"));
        MainActivity home = HomeSessionTest.startApp();
        CatActivity profile = openProfile(home);

        // the signature is edited on the profile itself
        profile.findViewById(R.id.ll_sign).performClick();
        // The signature uses the same popup class as the nickname; submit looks it up on the
        // profile by class, so the click above must already have shown it.
        submit(profile, "今天也画手帐");
        // the profile shows the signature followed by its pen icon
        waitFor("the new signature", () -> "今天也画手帐".equals(text(profile, R.id.tv_sign).trim()));

        // The editor is opened only after the new signature shows, so it is built with the user
        // data current at that point.
        ChangeUserInfoActivity edit = openEdit(profile);
        edit.findViewById(R.id.tv_name).performClick();
        submit(edit, "画画喵");
        // The home updates asynchronously, so it is waited for; once it shows the name, the
        // profile and the editor are asserted at once.
        waitFor("the new name on the home", () -> "画画喵".equals(text(home, R.id.tv_name)));
        assertEquals("画画喵", text(profile, R.id.tv_name));
        assertEquals("画画喵", text(edit, R.id.tv_name));

        // Asking the server directly with the token shows that both edits were stored, not just
        // shown locally.
        JsonObject user = AccountManagerTest.request("handbook/user/userInfo", null, token).getAsJsonObject("data");
        assertEquals("画画喵", user.get("nickName").getAsString());
        assertEquals("今天也画手帐", user.get("userSign").getAsString());
    }

    /**
     * The avatar: the picker and clip screens hand back their results as they do on a device (the
     * screens themselves are not driven here); the app uploads the clipped picture and saves its URL.
     */
    @Test
    public void clippedAvatarIsUploadedAndSaved() throws Exception {
        String token = AccountManagerTest.signIn(AccountManagerTest.login("13800008202"));
        MainActivity home = HomeSessionTest.startApp();
        ChangeUserInfoActivity edit = openEdit(openProfile(home));
        // Index into the recorded requests before the avatar flow; since(mark, ...) and the
        // subList below see only later requests, so sign-in traffic cannot satisfy the checks.
        int mark = server.requests().size();

        // a tap on the avatar, where the head's frame picture lies over it
        View head = edit.findViewById(R.id.hv_head);
        // A touch at the avatar's centre instead of performClick, so the event goes through the
        // frame picture lying over it.
        drag(head, head.getWidth() / 2f, head.getHeight() / 2f, 0, 0);
        // Running the main looper handles the posted touch, so the picker's startActivityForResult
        // has happened before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's intent is kept because receiveResult ties the result to the request that
        // started it.
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        File photo = new File(edit.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 32×32 JPEG in the cache directory gives the upload a readable file.
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker's answer is RESULT_OK with a one-path list under KEY_SELECTED_PHOTOS; the
        // editor reacts by starting the clip screen, read next.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PicturePickerHelper.KEY_SELECTED_PHOTOS, picked));

        Intent clip = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(PictureClipActivity.class.getName(), clip.getComponent().getClassName());
        // The head title shows the clip screen was started for the avatar and not for another
        // picture.
        assertEquals(PicturePickerHelper.CLIP_TITLE_HEAD, clip.getStringExtra("mTitle"));
        // The clip result uses REQUEST_CORP_CODE as its result code, and its "picture" extra
        // points back at the same photo file as the clipped output.
        shadowOf(edit).receiveResult(clip, PicturePickerHelper.REQUEST_CORP_CODE,
                new Intent().putExtra("picture", photo.getPath()));

        // updateInfo after the mark means the app has saved the avatar URL; the upload checked
        // below comes before it.
        waitFor("the avatar saved", () -> since(mark, "/handbook/user/updateInfo") != null);
        String avatar = since(mark, "/handbook/user/updateInfo").json().get("avatar").getAsString();
        // The first PUT after the mark is taken as the file upload; if there is none, the result
        // is null and assertNotNull fails.
        Recorded put = server.requests().subList(mark, server.requests().size()).stream()
                .filter(r -> "PUT".equals(r.method)).findFirst().orElse(null);
        assertNotNull(put);
        // The uploaded path must hold a numeric segment, then a head_ file name made of word
        // characters, ending in .jpg.
        assertTrue(put.path, put.path.matches("/handbook/user/\\d+/head_\\w+\\.jpg"));
        // substring(1) drops the leading slash; for example, a PUT to
        // "/handbook/user/7/head_ab.jpg" requires a saved avatar ending in
        // "handbook/user/7/head_ab.jpg".
        assertTrue(avatar, avatar.endsWith(put.path.substring(1)));
        // After saving, the app reloads the user; the cached user in AppConstant must end up
        // holding the same URL.
        waitFor("the user reloaded", () -> avatar.equals(
                com.quatato.handbookImpl.app.AppConstant.getInstance().getUserInfo().getAvatar()));
        JsonObject user = AccountManagerTest.request("handbook/user/userInfo", null, token).getAsJsonObject("data");
        assertEquals(avatar, user.get("avatar").getAsString());
    }

    /** The home's user area opens the profile. */
    private static CatActivity openProfile(MainActivity home) {
        shown(home, R.id.ll_user).performClick();
        // Robolectric records started activities without launching them, so the target class is
        // checked and the activity is built from the same intent, keeping its extras.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CatActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CatActivity.class, next).setup().get();
    }

    /** The profile's head opens the profile editor. */
    private static ChangeUserInfoActivity openEdit(CatActivity profile) {
        profile.findViewById(R.id.hv_head).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChangeUserInfoActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ChangeUserInfoActivity.class, next).setup().get();
    }

    private static void submit(Activity activity, String value) {
        // Finds the showing popup of that class on the activity; the caller must have opened it
        // first.
        BasePopupView popup = AccountManagerTest.popup(activity, ChangeNicknamePopup.class);
        ((EditText) popup.findViewById(R.id.et_name)).setText(value);
        popup.findViewById(R.id.tv_confirm).performClick();
    }

    private static String text(Activity activity, int id) {
        // Assumes the view with this id is a TextView on the activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
