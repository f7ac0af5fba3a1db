/*
 * Tests switching the home's scene from option 105, including a locked scene obtained through a
 * rewarded ad. sceneHome detaches earlier homes from EventBus and clears the session and the
 * scene. It then starts the app through the splash screen with the given token and records the
 * controller in HandbookFolderTest.HOMES, which the @After method closes. It waits until scene 1
 * is loaded. openScenes taps the option and waits for four templates. Each test taps a grid tile,
 * goes back, confirms, and checks AppConstant's scene id, the recorded server requests and the
 * services the home started.
 */
package com.quatato.handbookImpl;

import static com.quatato.handbookImpl.HandbookFolderTest.call;
import static com.quatato.handbookImpl.HandbookFolderTest.next;
import static com.quatato.handbookImpl.HandbookFolderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbook.SplashActivity;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBApplication;
import com.quatato.handbookImpl.mvp.model.entity.HomeOptBean;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.activity.SceneChangeActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.OptItemAdapter;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.stubserver.Recorded;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The home's scene switched on the scene screen (场景切换), a locked one obtained first. */
public class SceneChangeTest extends AppTestCase {

    @Test
    public void switchedSceneChangesTheHomeAndItsMusic() throws Exception {
        // A new user starts on scene 1, which grid position 0 shows as in use.
        MainActivity home = sceneHome(HomeSessionTest.phoneLogin("13800011401"));
        SceneChangeActivity scenes = openScenes(home);
        RecyclerView grid = scenes.findViewById(R.id.rv_scene);
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.iv_using).getVisibility());

        // Tapping tile 1 chooses it; going back then asks whether to apply, and tv_confirm
        // applies.
        tap(grid, 1, R.id.pl_view);
        scenes.onBackPressed();
        shown(scenes, R.id.tv_confirm).performClick();
        // Grid position 1 is scene id 2.
        waitFor("the new scene on the home", () -> AppConstant.getInstance().getSceneId() == 2);
        // Confirming also finishes the scene screen.
        assertTrue(scenes.isFinishing());
        Recorded added = server.last("/handbook/userScene");
        // The saved sceneUrl is the server's base URL plus scene 2's scene.json path.
        assertEquals(server.baseUrl() + "handbook/scene/2/scene.json", added.json().get("sceneUrl").getAsString());
        // the home plays the new scene's music
        Intent music = null;
        // All started services are drained and the last one is kept, which is the music started
        // for the new scene; with no service, music stays null and the test fails.
        for (Intent started; (started = shadowOf(home).getNextStartedService()) != null; ) {
            music = started;
        }
        // The service intent carries type 4 and the new scene id 2.
        assertEquals(4, music.getIntExtra("type", 0));
        assertEquals(2, music.getIntExtra("sceneId", 0));
    }

    @Test
    public void lockedSceneIsObtainedAfterARewardedAd() throws Exception {
        String token = HomeSessionTest.phoneLogin("13800011402");
        ShopSession.returningDevice(); // past the channel's first-day pause of ads
        MainActivity home = sceneHome(token);
        SceneChangeActivity scenes = openScenes(home);
        RecyclerView grid = scenes.findViewById(R.id.rv_scene);
        // Tile 2 shows the lock icon, so this scene is not owned yet.
        assertEquals(View.VISIBLE, row(grid, 2).findViewById(R.id.iv_auth).getVisibility());

        tap(grid, 2, R.id.pl_view);
        scenes.onBackPressed();
        // 获取: the rewarded ad (position 3) plays to its reward, then the scene is bought and used
        int ads = UMEventUtils.getOneDayCount("ad_pos_day_count_3");
        shown(scenes, R.id.ll_gain_scene).performClick();
        // Grid position 2 is scene id 3, applied after the purchase.
        waitFor("the obtained scene on the home", () -> AppConstant.getInstance().getSceneId() == 3);
        assertEquals(ads + 1, UMEventUtils.getOneDayCount("ad_pos_day_count_3"));
        Recorded bought = server.last("/handbook/userSceneItem/buySceneItem");
        // The purchase request names item 3 with saleType 4.
        assertEquals("3", bought.param("itemId"));
        assertEquals("4", bought.param("saleType"));
        // The server's own template list must now show authType 1 for the third template.
        JsonArray templates = call("GET", "handbook/sceneItem/listSceneTemplate", token, null).getAsJsonArray("data");
        assertEquals(1, templates.get(2).getAsJsonObject().get("authType").getAsInt());
    }

    /** The home of this session started as the app starts (the ad config comes with the splash), its scene shown. */
    static MainActivity sceneHome(String token) throws InterruptedException {
        // Earlier homes stop listening before this start, so only the new home reacts to scene
        // events.
        earlierHomesLeave();
        // a fresh start: no user and no scene loaded yet
        AppConstant.getInstance().onLogoutSuccess();
        AppConstant.getInstance().setSceneInfo(null);
        SPUtils.getInstance().put("token_key", token);
        SPUtils.getInstance().put("is_agreement", true);
        // Initialising the application again makes it read the token just stored.
        HBApplication.getInstance().init();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the home to open", splash::isFinishing);
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        // Registered so that leaveTheApp closes this home after the test.
        HandbookFolderTest.HOMES.add(started);
        MainActivity home = started.get();
        waitFor("the session", () -> AppConstant.getInstance().isLogin());
        // Scene 1 is the starting scene; the id is checked as well as the info to be sure it
        // belongs to this session.
        waitFor("the scene", () -> AppConstant.getInstance().getSceneInfo() != null && AppConstant.getInstance().getSceneId() == 1);
        return home;
    }

    @After
    public void leaveTheApp() {
        HandbookFolderTest.closeHomes();
    }

    /**
     * The app has one home: homes that earlier tests left open would follow the scene change too and
     * download into the same scene file, so they stop listening (as if destroyed).
     */
    private static void earlierHomesLeave() {
        try {
            Field field = EventBus.class.getDeclaredField("mSubscriptions");
            field.setAccessible(true);
            // EventBus's private subscription list is copied before the loop because unregistering
            // changes it while iterating.
            for (Object subscription : new ArrayList<>((List<?>) field.get(EventBus.getDefault()))) {
                // Each subscription's target field holds the subscriber object; the MainActivity
                // ones are unregistered.
                Field target = subscription.getClass().getDeclaredField("target");
                target.setAccessible(true);
                if (target.get(subscription) instanceof MainActivity) {
                    EventBus.getDefault().unregister(target.get(subscription));
                }
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test.
            throw new AssertionError(e);
        }
    }

    /** Taps the home's 场景切换 option and waits for the scene templates. */
    static SceneChangeActivity openScenes(MainActivity home) throws InterruptedException {
        RecyclerView right = home.findViewById(R.id.rv_right);
        List<HomeOptBean> options = ((OptItemAdapter) right.getAdapter()).getData();
        for (int i = 0; i < options.size(); i++) {
            // 105 is the id of the scene option in the right column.
            if (options.get(i).getId() == 105) {
                tap(right, i, R.id.rl_opt);
            }
        }
        // next gives the scene screen started by the home.
        SceneChangeActivity scenes = next(home, SceneChangeActivity.class);
        RecyclerView grid = scenes.findViewById(R.id.rv_scene);
        // The scene templates arrive from the server; four tiles mean the grid can be read by
        // position.
        waitFor("the scene templates", () -> grid.getAdapter().getItemCount() == 4);
        return scenes;
    }

    private static View row(RecyclerView grid, int position) {
        // The grid is passed through shown before its view holder is read.
        shown((Activity) grid.getContext(), grid.getId());
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
