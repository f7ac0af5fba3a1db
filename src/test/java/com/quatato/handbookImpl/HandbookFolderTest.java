package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookFolderActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.stubserver.Recorded;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My handbook folders (喵喵本) from the home: create, rename and delete one. */
public class HandbookFolderTest extends AppTestCase {

    @Test
    public void folderIsCreatedRenamedAndDeleted() throws Exception {
        HandbookActivity shelf = openHandbooks(HomeSessionTest.phoneLogin("13800011101"));
        RecyclerView grid = shelf.findViewById(R.id.recycler_view);
        // A user with no folders sees only the add tile.
        waitFor("the add tile", () -> grid.getAdapter().getItemCount() == 1);

        // the add tile opens the folder editor; the catalogue's covers follow the photo tile
        tap(grid, 0, R.id.pl_bg);
        HandbookFolderActivity create = next(shelf, HandbookFolderActivity.class);
        RecyclerView covers = create.findViewById(R.id.recyclerView);
        waitFor("the covers", () -> covers.getAdapter().getItemCount() == 3);
        ((EditText) create.findViewById(R.id.et_name)).setText("旅行");
        // This is the cover the request carries as flower.png.
        tap(covers, 2, R.id.pl_bg);
        create.findViewById(R.id.tv_save).performClick();
        waitFor("the new folder", () -> grid.getAdapter().getItemCount() == 2);
        Recorded added = server.last("/handbook/userFolder");
        assertEquals("旅行", added.json().get("folderName").getAsString());
        assertEquals(server.baseUrl() + "handbook/folderCover/flower.png", added.json().get("folderCoverUrl").getAsString());
        assertTrue(create.isFinishing());
        // The new folder takes position 0, ahead of the add tile.
        assertEquals("旅行", text(grid, 0, R.id.tv_title));
        assertEquals("共0篇", text(grid, 0, R.id.tv_num));
        // Type 1 folders show as 公开.
        assertEquals("公开", text(grid, 0, R.id.tv_type));

        // the folder's setting opens it for editing: renamed
        tap(grid, 0, R.id.iv_setting);
        HandbookFolderActivity edit = next(shelf, HandbookFolderActivity.class);
        EditText name = edit.findViewById(R.id.et_name);
        assertEquals("旅行", name.getText().toString());
        name.setText("旅行日记");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor("the new name", () -> "旅行日记".equals(text(grid, 0, R.id.tv_title)));

        // and deleted after the confirmation
        tap(grid, 0, R.id.iv_setting);
        HandbookFolderActivity delete = next(shelf, HandbookFolderActivity.class);
        delete.findViewById(R.id.tv_delete).performClick();
        // The delete acts only after the confirmation popup.
        shown(delete, R.id.tv_confirm).performClick();
        waitFor("the folder gone", () -> grid.getAdapter().getItemCount() == 1);
        saveScreen(shelf, "11-handbook-folders");
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        HandbookActivity shelf = openHandbooks(HomeSessionTest.phoneLogin("13800011102"));
        RecyclerView grid = shelf.findViewById(R.id.recycler_view);
        waitFor("the add tile", () -> grid.getAdapter().getItemCount() == 1);
        tap(grid, 0, R.id.pl_bg);
        HandbookFolderActivity create = next(shelf, HandbookFolderActivity.class);
        RecyclerView covers = create.findViewById(R.id.recyclerView);
        waitFor("the covers", () -> covers.getAdapter().getItemCount() == 3);
        // Requests recorded from here on must include no folder creation.
        int mark = server.requests().size();

        create.findViewById(R.id.tv_save).performClick();
        shown(create, R.id.tv_save);
        assertEquals("请输入手帐本名称", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request is sent.
        assertNull(since(mark, "/handbook/userFolder"));
        assertFalse(create.isFinishing());
    }

    @After
    public void leaveTheApp() {
        closeHomes();
    }

    /** The homes the tests started, closed after each test (as the user leaves the app) so they follow no later event. */
    static final List<ActivityController<MainActivity>> HOMES = new ArrayList<>();

    static void closeHomes() {
        for (ActivityController<MainActivity> home : HOMES) {
            // The lifecycle is wound down in order, so no home is left listening.
            home.pause().stop().destroy();
        }
        // The list is cleared so the next test does not destroy the same homes again.
        HOMES.clear();
    }

    /** Starts the home of the user of this session and taps its handbook button (喵喵本). */
    static HandbookActivity openHandbooks(String token) throws InterruptedException {
        MainActivity home = home(token);
        home.findViewById(R.id.rl_home).performClick();
        return next(home, HandbookActivity.class);
    }

    /** The home of the user this session token belongs to, once the session is restored. */
    static MainActivity home(String token) throws InterruptedException {
        // The app logs out first, so isLogin turns true only once this token's session is
        // restored, not the previous test's.
        AppConstant.getInstance().onLogoutSuccess();
        // The home reads this token when it starts.
        SPUtils.getInstance().put("token_key", token);
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        // The home is kept so closeHomes can end it after the test.
        HOMES.add(started);
        MainActivity home = started.get();
        waitFor("the session", () -> AppConstant.getInstance().isLogin());
        return home;
    }

    /** Starts the screen the given one asked for, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // The new screen is built from the intent the given screen asked for, extras included.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Waits for the app to ask for this screen; requests to the system (permissions) are passed over. */
    static Intent started(Activity from, Class<?> type) throws InterruptedException {
        // An array holds the result because the lambda cannot assign a local variable.
        Intent[] found = {null};
        waitFor(type.getSimpleName(), () -> {
            List<String> screens = startedScreens(from, found);
            if (!screens.isEmpty()) {
                // The first screen asked for must be the expected one; any other fails at once
                // rather than being waited through.
                assertEquals(type.getName(), screens.get(0));
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screens asked for since the last look (each intent with a component), the first kept in found[0]. */
    static List<String> startedScreens(Activity from, Intent[] found) {
        List<String> screens = new ArrayList<>();
        // getNextStartedActivity consumes each request, so each one is seen only once across
        // calls.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            // Requests without a component, such as permission requests, are not screens and are
            // skipped.
            if (intent.getComponent() != null) {
                screens.add(intent.getComponent().getClassName());
                // Only the first screen is kept; later ones appear only in the list.
                found[0] = found[0] == null ? intent : found[0];
            }
        }
        return screens;
    }

    /** Taps the view with this id in the list's row at this position. */
    static void tap(RecyclerView list, int position, int id) {
        shown((Activity) list.getContext(), list.getId());
        // A row that is not laid out has no view holder, and the call fails.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    static String text(RecyclerView list, int position, int id) {
        shown((Activity) list.getContext(), list.getId());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // This answers null while the row is not laid out, so waitFor callers keep waiting.
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** Types a code on the number pad of a lock popup (NumLockPanel: keys 1-9, forget, 0). */
    static void typeCode(View panel, String code) {
        // The keys are the panel's second child.
        android.view.ViewGroup keys = (android.view.ViewGroup) ((android.view.ViewGroup) panel).getChildAt(1);
        for (char digit : code.toCharArray()) {
            // Digits 1 to 9 are keys 0 to 8, forget is key 9 and 0 is key 10; for example '4' taps
            // key 3.
            keys.getChildAt(digit == '0' ? 10 : digit - '1').performClick();
        }
    }
}
