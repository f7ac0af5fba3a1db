/*
 * Robolectric tests of the 4-digit handbook lock on the shelf. The first test sets the lock from
 * the toolbar, checks a wrong and then a right code on a private folder tile, and changes the lock
 * with an SMS code from the stub server. The second test seeds a lock on the server and shows that
 * a code that was never sent leaves it unchanged. Both reach the shelf through `openHandbooks`,
 * and `@After` destroys the homes that call started.
 */
package com.quatato.handbookImpl;

import static com.quatato.handbookImpl.HandbookFolderTest.call;
import static com.quatato.handbookImpl.HandbookFolderTest.openHandbooks;
import static com.quatato.handbookImpl.HandbookFolderTest.tap;
import static com.quatato.handbookImpl.HandbookFolderTest.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookFolderInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The 4-digit handbook lock: set it, open a private folder with it, change it by SMS code. */
public class HandbookLockTest extends AppTestCase {

    @After
    public void leaveTheApp() {
        HandbookFolderTest.closeHomes();
    }

    @Test
    public void lockIsSetOpensThePrivateFolderAndIsChangedBySmsCode() throws Exception {
        String phone = "13800011201";
        String token = HomeSessionTest.phoneLogin(phone);
        int folderId = privateFolder(token);
        HandbookActivity shelf = openHandbooks(token);
        RecyclerView grid = shelf.findViewById(R.id.recycler_view);
        // Two tiles: the private folder and the add tile.
        waitFor("the private folder", () -> grid.getAdapter().getItemCount() == 2);

        // set: the toolbar's 密码 while none is set
        shelf.findViewById(R.id.ll_right_1).performClick();
        // `typeCode` clicks children of the pad's second child view: digit d at index d-1 and 0 at
        // index 10, so "1234" presses indexes 0, 1, 2 and 3.
        typeCode(shown(shelf, R.id.num_panel), "1234");
        waitFor("the password set", () -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The app sends the new lock to the server, and that request's body holds the typed
        // digits.
        assertEquals("1234", server.last("/handbook/user/updateInfo").json().get("bookPwd").getAsString());

        // a wrong code keeps the folder shut; the right one opens it
        tap(grid, 0, R.id.pl_bg);
        typeCode(shown(shelf, R.id.num_panel), "4321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // `startedScreens` drains every started intent, so an empty result means the wrong code
        // asked for no screen; the throwaway array is only needed by its signature.
        assertTrue(HandbookFolderTest.startedScreens(shelf, new Intent[1]).isEmpty());
        tap(grid, 0, R.id.pl_bg);
        typeCode(shown(shelf, R.id.num_panel), "1234");
        // Only the intent is checked here; the folder screen is not built.
        Intent opened = HandbookFolderTest.started(shelf, HandbookFolderInfoActivity.class);
        // `getIntExtra` returns 0 when the extra is missing.
        assertEquals(folderId, opened.getIntExtra("FOLDER_ID", 0));

        // change (a second later): a code is sent to the user's phone and goes with the new password
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With a lock now set, the same toolbar button opens the change form (code and new
        // password fields) rather than the pad.
        shelf.findViewById(R.id.ll_right_1).performClick();
        shown(shelf, R.id.tv_get_code).performClick();
        // The stub server records the code sent to this phone; the request goes out
        // asynchronously.
        waitFor("the SMS code", () -> server.smsCode(phone) != null);
        ((EditText) shown(shelf, R.id.et_code)).setText(server.smsCode(phone));
        ((EditText) shown(shelf, R.id.et_pwd)).setText("5678");
        shown(shelf, R.id.tv_login).performClick();
        waitFor("the password changed", () -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both the app's cached user info and the server's `userInfo` must hold the new lock.
        assertEquals("5678", AppConstant.getInstance().getUserInfo().getBookPwd());
        assertEquals("5678", call("GET", "handbook/user/userInfo", token, null)
                .getAsJsonObject("data").get("bookPwd").getAsString());
    }

    @Test
    public void wrongSmsCodeDoesNotChangeTheLock() throws Exception {
        String token = HomeSessionTest.phoneLogin("13800011202");
        // The lock is set on the server before the home starts, so the app learns it only from the
        // user info it loads.
        call("POST", "handbook/user/updateInfo", token, "{\"bookPwd\":\"1234\",\"headFrameId\":0,\"medalId\":0}");
        HandbookActivity shelf = openHandbooks(token);
        // Waiting on the cached lock makes sure the toolbar button will open the change form.
        waitFor("the user's lock", () -> "1234".equals(AppConstant.getInstance().getUserInfo().getBookPwd()));

        // No code is requested here, so "000000" was never sent to this phone.
        shelf.findViewById(R.id.ll_right_1).performClick();
        ((EditText) shown(shelf, R.id.et_code)).setText("000000");
        ((EditText) shown(shelf, R.id.et_pwd)).setText("5678");
        shown(shelf, R.id.tv_login).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1234", AppConstant.getInstance().getUserInfo().getBookPwd());
    }

    /** A private folder (type 2) the user made before; answers its id. */
    private static int privateFolder(String token) throws Exception {
        // `folderType` 2 makes the folder private, so its tile asks for the lock; the new folder's
        // id is returned.
        return call("POST", "handbook/userFolder", token, "{\"folderName\":\"秘密\",\"folderType\":2,\"folderCoverUrl\":\""
                + server.baseUrl() + "handbook/folderCover/cat.png\"}").getAsJsonObject("data").get("id").getAsInt();
    }
}
