/*
 * A Robolectric test of head frames. It starts a rewards home, finds the frame banner among its
 * start popups and builds the frame screen from the intent the banner's button starts. The locked
 * frame shows its unlock condition, and confirming it gives a toast and sends no equip request.
 * The owned frame is then equipped, and the test checks the request, the cached user info and the
 * in-use mark.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.ui.activity.HeadFrameActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.HeadFrameBannerPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.HeadFramePopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Head frames; the start's unlock banner leads to the frames, an owned one is equipped. */
public class HeadFrameTest extends AppTestCase {

    @Test
    public void ownedFrameIsEquippedAndLockedOneShowsHowToUnlockIt() throws Exception {
        MainActivity home = RewardsHome.start("13800009201").get();
        BasePopupView banner = RewardsHome.startPopups(home, HeadFrameBannerPopup.class);
        banner.findViewById(R.id.tv_bt).performClick(); // "去看看"
        // The intent is taken directly from the shadow; the banner's button is expected to have
        // started exactly this screen.
        Intent next = shadowOf(home).getNextStartedActivity();
        HeadFrameActivity frames = Robolectric.buildActivity(HeadFrameActivity.class, next).setup().get();
        // Taken before any frame is touched, so `since(mark, ...)` only checks requests made after
        // this point.
        int mark = server.requests().size();
        RecyclerView grid = frames.findViewById(R.id.rv_frame);
        // `getChildCount` counts the row views laid out, here the two frames.
        waitFor("the frames", () -> grid.getChildCount() == 2);
        assertEquals("小鱼干", text(grid, 0, R.id.tv_title));

        // the locked frame tells how it is unlocked, and cannot be equipped
        cell(grid, 1).performClick();
        HeadFramePopup locked = RewardsHome.shownPopup(frames, HeadFramePopup.class);
        assertEquals("发布10篇手帐", ((TextView) locked.findViewById(R.id.tv_desc)).getText().toString());
        locked.findViewById(R.id.tv_bt).performClick();
        // Confirming while the locked frame is selected is refused with a toast and no equip
        // request.
        frames.findViewById(R.id.tv_confirm).performClick();
        assertEquals("还没有获得该头像框额～", ShadowToast.getTextOfLatestToast());
        assertNull(since(mark, "/handbook/userHeadFrame/equipHeadFrame"));

        // the owned frame (registration's) is equipped; the user info the header reads has it
        cell(grid, 0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button takes one tap a second
        frames.findViewById(R.id.tv_confirm).performClick();
        waitFor("the equip", () -> since(mark, "/handbook/userHeadFrame/equipHeadFrame") != null);
        // Id 1 is the frame the user already owns; the app's cached user info has to switch to it.
        waitFor("the frame in use", () -> AppConstant.getInstance().getUserInfo().getHeadFrameId() == 1);
        waitFor("its mark", () -> grid.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_using).getVisibility() == View.VISIBLE);
    }

    /**
     * Returns the tappable frame cell in a row; it fails if that row has no view holder yet.
     */
    private static View cell(RecyclerView grid, int index) {
        return grid.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.rl_frame);
    }

    /**
     * Unlike `HandbookFolderTest.text`, this version neither checks that the list is shown nor
     * returns null for a missing row.
     */
    private static String text(RecyclerView grid, int index, int id) {
        return ((TextView) grid.findViewHolderForAdapterPosition(index).itemView.findViewById(id)).getText().toString();
    }
}
