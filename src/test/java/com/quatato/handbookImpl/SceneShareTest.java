/*
 * Drives the scene share screen from two starting points and checks what it shows and does. One
 * path taps the camera on the scene-change screen and receives a server preview URL. The other
 * confirms a placed piece on the home and taps the photo offer, receiving a local file path. Both
 * wait until the image view holds a decoded bitmap, because the picture loads asynchronously. The
 * first path also saves to the album and checks the share task the share click reports to the
 * server.
 */
package com.quatato.handbookImpl;

import static com.quatato.handbookImpl.HandbookFolderTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.activity.SceneChangeActivity;
import com.quatato.handbookImpl.mvp.ui.activity.SceneShareActivity;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.widget.SceneView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A scene picture, from the scene screen or the home, shown on the share screen, saved to the album and shared. */
public class SceneShareTest extends AppTestCase {

    /**
     * Runs after each test, so later tests do not inherit the homes opened here.
     */
    @After
    public void leaveTheApp() {
        HandbookFolderTest.closeHomes();
    }

    @Test
    public void scenePictureIsShownSavedAndShared() throws Exception {
        // Each test logs in its own phone, which keeps their accounts apart on the server.
        SceneChangeActivity scenes = SceneChangeTest.openScenes(
                SceneChangeTest.sceneHome(HomeSessionTest.phoneLogin("13800011501")));
        scenes.findViewById(R.id.iv_camera).performClick();
        SceneShareActivity share = next(scenes, SceneShareActivity.class);
        // Here the extra is a remote URL for scene 1's preview, unlike the local file path the
        // second test receives.
        assertEquals(server.baseUrl() + "handbook/scene/1/preview.png", share.getIntent().getStringExtra("SCENE_URL"));
        ImageView picture = share.findViewById(R.id.iv_scene);
        // Waiting for a BitmapDrawable, rather than for any drawable, means the picture itself has
        // been decoded and set.
        waitFor("the picture", () -> picture.getDrawable() instanceof BitmapDrawable);

        share.findViewById(R.id.iv_album).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // The album save must have left at least one non-empty file in the screenshot cache; only
        // the first listed file is checked.
        File[] saved = new File(FileUtils.getScreenShotCachePath()).listFiles();
        assertTrue(saved.length > 0 && saved[0].length() > 0);

        // sharing to WeChat goes to the share stand-in and counts the share task (3)
        int mark = server.requests().size();
        share.findViewById(R.id.iv_wechat).performClick();
        waitFor("the share task", () -> since(mark, "/handbook/userTask") != null);
        assertEquals(3, since(mark, "/handbook/userTask").json().get("taskId").getAsInt());
        saveScreen(share, "11-scene-share");
    }

    @Test
    public void savedHomeSceneIsPhotographedForSharing() throws Exception {
        MainActivity home = SceneChangeTest.sceneHome(HomeSessionTest.phoneLogin("13800011502"));
        SceneView scene = home.findViewById(R.id.sv_view);
        // The piece is found by view id 201 inside the scene, and a width above zero means it is
        // laid out before it is long-clicked.
        waitFor("the sofa", () -> scene.findViewById(201) != null && scene.findViewById(201).getWidth() > 0);
        // A long click selects the piece, and the confirm tap saves the scene, which makes the
        // home offer the photo.
        scene.findViewById(201).performLongClick();
        scene.findViewById(R.id.iv_confirm).performClick();
        // after the save the home offers a photo of the scene (ScenePhotoPopup)
        waitFor("the photo offer", () -> shown(home, R.id.lav_photo) != null);
        shown(home, R.id.lav_photo).performClick();
        SceneShareActivity share = next(home, SceneShareActivity.class);
        // The extra is a file path here, so a length above zero shows the photo was written before
        // the share screen opened.
        assertTrue(new File(share.getIntent().getStringExtra("SCENE_URL")).length() > 0);
        ImageView picture = share.findViewById(R.id.iv_scene);
        waitFor("the photo", () -> picture.getDrawable() instanceof BitmapDrawable);
    }
}
