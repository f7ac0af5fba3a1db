/*
 * Checks that moving an item in the home scene is saved and comes back on the next start. A
 * logged-in home loads its scene, and a long click on the sofa opens edit mode. The edit box is
 * dragged by an offset and confirmed. The uploaded scene file is then read back from the stub
 * server, and its sofa position is checked in background units. A second home is then built, and
 * the sofa must be laid out at the moved screen position.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.utils.SPUtils;
import com.quatato.handbookImpl.widget.SceneView;
import com.quatato.stubserver.Recorded;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Decorating the home scene. */
public class HomeSceneTest extends AppTestCase {

    /** The sofa of the catalogue's scene 1 (x 6, y 36 on its 64x64 background). */
    private static final int SOFA = 201;

    @Test
    public void draggedItemIsSavedAndStaysOnNextStart() throws Exception {
        // The token is stored before the home is built, so the home starts with a session.
        SPUtils.getInstance().put("token_key", HomeSessionTest.phoneLogin("13800000301"));
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        SceneView scene = first.get().findViewById(R.id.sv_view);
        // The scene fills in asynchronously, so the sofa's getX/getY only mean something once it
        // exists and has been measured.
        waitFor("the sofa", () -> laidOut(scene.findViewById(SOFA)));
        View sofa = scene.findViewById(SOFA);
        // These are the screen coordinates before the drag; the second start is compared against
        // them plus the offset.
        int x0 = (int) sofa.getX();
        int y0 = (int) sofa.getY();

        sofa.performLongClick();
        assertTrue(shown(first.get(), R.id.ll_edit) != null);
        // The drag's offset of 60 pixels right and 40 up is the move that every check below
        // expects.
        drag(scene.findViewById(R.id.rl_edit), 100, 200, 60, -40);
        scene.findViewById(R.id.iv_confirm).performClick();

        waitFor("the saved scene", () -> server.last("/handbook/userScene") != null);
        Recorded saved = server.last("/handbook/userScene");
        // The request body names the scene file by a path on the stub server; that file is fetched
        // back and searched for the sofa.
        String key = saved.json().get("sceneUrl").getAsString();
        JsonObject savedSofa = item(JsonParser.parseString(get(key)).getAsJsonObject(), SOFA);
        // the background is scaled to the screen's longer side
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        // For example, a longer side of 1920 pixels gives a scale of 30. The 60-pixel move then
        // becomes 2 background units (6 becomes 8), and 40 pixels up gives 36 - 1.33, so about
        // 34.7; the delta of 1 absorbs rounding to whole units.
        float scale = Math.max(screen.widthPixels, screen.heightPixels) / 64f;
        assertEquals(6 + 60 / scale, savedSofa.get("x").getAsInt(), 1);
        assertEquals(36 - 40 / scale, savedSofa.get("y").getAsInt(), 1);
        // The scene file itself must have been uploaded with a PUT to the same key.
        assertTrue(server.requests().stream().anyMatch(r -> "PUT".equals(r.method) && r.path.endsWith(key)));

        first.pause().stop().destroy();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        SceneView nextScene = next.findViewById(R.id.sv_view);
        waitFor("the sofa again", () -> laidOut(nextScene.findViewById(SOFA)));
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) nextScene.findViewById(SOFA).getLayoutParams();
        // The delta is one background unit in pixels, because the saved whole-unit position can
        // land up to that far from the dragged pixel position.
        assertEquals(x0 + 60, at.leftMargin, scale);
        assertEquals(y0 - 40, at.topMargin, scale);
        saveScreen(next, "3-scene-moved");
    }

    /**
     * A width above zero means the view has been measured, not merely added.
     */
    private static boolean laidOut(View item) {
        return item != null && item.getWidth() > 0;
    }

    /**
     * All layers' "list" arrays are searched, and the first item with a matching id is answered;
     * the test fails when no layer holds it.
     */
    private static JsonObject item(JsonObject sceneFile, int id) {
        for (com.google.gson.JsonElement layer : sceneFile.getAsJsonArray("layers")) {
            for (com.google.gson.JsonElement item : layer.getAsJsonObject().getAsJsonArray("list")) {
                if (item.getAsJsonObject().get("id").getAsInt() == id) {
                    return item.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no item " + id);
    }

    /**
     * The path is read relative to the stub server's base URL, and the whole body is decoded as
     * UTF-8.
     */
    private static String get(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
