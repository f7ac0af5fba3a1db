package com.quatato.handbookImpl;

import static com.quatato.handbookImpl.HandbookFolderTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.mvp.ui.activity.SceneChangeActivity;
import com.quatato.handbookImpl.mvp.ui.activity.SceneShareActivity;
import com.quatato.handbookImpl.utils.FileUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Issue 11 job 5: the scene picture shared from the scene screen: shown, saved to the album, shared. */
public class SceneShareTest extends AppTestCase {

    @Test
    public void scenePictureIsShownSavedAndShared() throws Exception {
        SceneChangeActivity scenes = SceneChangeTest.openScenes(
                SceneChangeTest.sceneHome(HomeSessionTest.phoneLogin("13800011501")));
        scenes.findViewById(R.id.iv_camera).performClick();
        SceneShareActivity share = next(scenes, SceneShareActivity.class);
        assertEquals(server.baseUrl() + "handbook/scene/1/preview.png", share.getIntent().getStringExtra("SCENE_URL"));
        ImageView picture = share.findViewById(R.id.iv_scene);
        waitFor("the picture", () -> picture.getDrawable() instanceof BitmapDrawable);

        share.findViewById(R.id.iv_album).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(FileUtils.getScreenShotCachePath()).listFiles();
        assertTrue(saved.length > 0 && saved[0].length() > 0);

        // sharing to WeChat goes to the share stand-in and counts the share task (3)
        int mark = server.requests().size();
        share.findViewById(R.id.iv_wechat).performClick();
        waitFor("the share task", () -> since(mark, "/handbook/userTask") != null);
        assertEquals(3, since(mark, "/handbook/userTask").json().get("taskId").getAsInt());
        saveScreen(share, "11-scene-share");
    }
}
