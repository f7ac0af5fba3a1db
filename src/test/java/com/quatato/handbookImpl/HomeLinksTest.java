package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.activity.StarActivity;
import com.quatato.handbookImpl.mvp.ui.activity.StoreActivity;

import com.quatato.handbookImpl.widget.SceneView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Links and pushes: a launch link to the home lands where MainActivity.handlePush sends it, a second after start. */
public class HomeLinksTest extends AppTestCase {

    /**
     * Path of the home link; each test case appends its own query such as "?push=star".
     */
    private static final String LINK = "handbook://app.quatato.com/main";

    private ActivityController<MainActivity> controller;

    /**
     * Only one home runs at a time, so the previous one is closed before the next link opens.
     */
    private MainActivity open(String query) throws InterruptedException {
        if (controller != null) {
            close();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + query));
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        // The clock is read after setup, so the wait counts from a running home. The class comment
        // puts the link's handling a second after start; 1200 ms leaves 200 ms to spare.
        long start = SystemClock.uptimeMillis();
        waitFor("the link's second", () -> SystemClock.uptimeMillis() - start > 1200);
        return activity;
    }

    /**
     * Closes the home once its scene file is in (its download would end on a closed screen) and
     * Aria has let go of the task (the next home downloads the same file).
     */
    private void close() throws InterruptedException {
        SceneView scene = controller.get().findViewById(R.id.sv_view);
        waitFor("the home's scene", () -> scene.getSceneInfo() != null);
        downloadsSettled();
        controller.pause().stop().destroy();
    }

    /** The app screen the home started, skipping the system's permission request; null for none. */
    private static String startedScreen(MainActivity home) {
        // Every started intent is drained, so a later call sees only newer starts. Intents without
        // a component, such as the permission request, are passed over.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void linksLandOnPlanetStoreSignInAndTasks() throws Exception {
        MainActivity home = open("?push=star");
        assertEquals(StarActivity.class.getName(), startedScreen(home));

        home = open("?push=store");
        assertEquals(StoreActivity.class.getName(), startedScreen(home));

        // Requests before this mark belong to earlier links, so since() sees only the sign-in
        // link's own list request.
        int before = server.requests().size();
        MainActivity signHome = open("?push=sign");
        waitFor("the sign-in popup", () -> shown(signHome, R.id.rv_sign) != null);
        // six days in the grid, Sunday in its own block
        assertEquals(6, ((RecyclerView) shown(signHome, R.id.rv_sign)).getAdapter().getItemCount());
        assertEquals("星期日", ((TextView) shown(signHome, R.id.tv_seven_title)).getText().toString());
        assertNotNull(since(before, "/handbook/userSign/list"));
        // The sign-in push shows a popup on the home and starts no screen.
        assertNull(startedScreen(signHome));

        MainActivity taskHome = open("?push=task");
        waitFor("the task popup", () -> shown(taskHome, R.id.rl_task) != null);
        RecyclerView tasks = (RecyclerView) shown(taskHome, R.id.rl_task);
        waitFor("the daily tasks", () -> tasks.getChildCount() == 3);
        assertEquals("每日签到 (0/1)", ((TextView) tasks.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The task popup asks for the task list with type 3.
        assertEquals("3", server.last("/handbook/userTask/listAll").param("type"));

        // a handbook link names its handbook with textId, which only the detail screen reads: the home stays
        home = open("?textId=7");
        assertNull(startedScreen(home));
        assertNull(shown(home, R.id.rv_sign));
        assertNull(shown(home, R.id.rl_task));
        // The last home is closed too, so its scene download does not run on into the next test.
        close();
    }
}
