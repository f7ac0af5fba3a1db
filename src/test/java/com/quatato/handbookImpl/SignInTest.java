/*
 * Tests the weekly sign-in popup with the server's clock pinned to a Wednesday, so Monday and
 * Tuesday count as missed and Wednesday is today. openSignIn starts a new user's home, steps
 * through the start popups to the SignInPopup and keeps its day list. The day and title helpers
 * read a day's clickable view and its label by position in that list. Fish are checked in the
 * app's user info against a starting 100, and the server's recorded requests show which day was
 * sent. The fixed clock is cleared after every test.
 */
package com.quatato.handbookImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbook.AppTestCase;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.SignInPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.SignSelectPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;

/** The daily sign-in from the home, today and a missed day made up through a rewarded ad. */
public class SignInTest extends AppTestCase {

    /**
     * These three are set by openSignIn at the start of each test; day and title need it to have
     * run.
     */
    private MainActivity home;
    private SignInPopup sign;
    private RecyclerView days;

    /** The server's date is a Wednesday (day 3): Monday and Tuesday were missed. */
    @Before
    public void onAWednesday() {
        // One zone serves both for building the instant and for the clock, so the server's local
        // time is ten in the morning on that Wednesday.
        ZoneId zone = ZoneId.systemDefault();
        server.setClock(Clock.fixed(LocalDateTime.of(2026, 12, 9, 10, 0).atZone(zone).toInstant(), zone));
    }

    @After
    public void systemClock() {
        // Passing null drops the fixed clock after each test.
        server.setClock(null);
    }

    /** A new user's start opens the week's sign-in after its other popups. */
    private void openSignIn(String phone) throws Exception {
        home = RewardsHome.start(phone).get();
        sign = (SignInPopup) RewardsHome.startPopups(home, SignInPopup.class);
        days = sign.findViewById(R.id.rv_sign);
        // A new user starts with 100 fish, which is the base for the balances of 130 and 110
        // checked below.
        assertEquals(100, AppConstant.getInstance().getUserInfo().getGold());
    }

    @Test
    public void signTodayCreditsFishOfTheDayAndTheSignTask() throws Exception {
        openSignIn("13800009001");
        // Positions 0 and 1 are the missed Monday and Tuesday, offered for make-up; position 2 is
        // today, and position 3 is still ahead.
        assertEquals("补签", title(0));
        assertEquals("补签", title(1));
        assertEquals("星期三", title(2));
        assertEquals("星期四", title(3));

        day(2).performClick();
        SignSelectPopup select = RewardsHome.shownPopup(home, SignSelectPopup.class);
        // the day's reward: 20 fish
        assertEquals(1, ((RecyclerView) select.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        select.findViewById(R.id.tv_sign).performClick();

        // 20 for Wednesday, then the sign task's 10 reported by the app
        waitFor("the fish balance", () -> AppConstant.getInstance().getUserInfo().getGold() == 130);
        // Day 3 is Wednesday, so the sign request names today.
        assertEquals("3", server.last("/handbook/userSign").json().get("day").getAsString());
        assertEquals("已签到", title(2));
    }

    @Test
    public void missedDayIsMadeUpAfterTheRewardedAd() throws Exception {
        openSignIn("13800009002");
        day(0).performClick();
        SignSelectPopup select = RewardsHome.shownPopup(home, SignSelectPopup.class);
        // a missed day is made up only through the ad
        assertEquals(View.GONE, select.findViewById(R.id.tv_sign).getVisibility());
        assertEquals("补签", ((TextView) select.findViewById(R.id.tv_ad_sign)).getText().toString());
        select.findViewById(R.id.ll_ad_sign).performClick();

        waitFor("Monday signed", () -> "已签到".equals(title(0)));
        // 110 is 10 above the starting 100.
        waitFor("the fish balance", () -> AppConstant.getInstance().getUserInfo().getGold() == 110);
        assertEquals("补签成功", ShadowToast.getTextOfLatestToast());
        // Day 1 is Monday, the first missed position.
        assertEquals("1", server.last("/handbook/userSign").json().get("day").getAsString());
    }

    @Test
    public void todaySignedElsewhereIsRefusedByTheServer() throws Exception {
        openSignIn("13800009003");
        // the same user signs today on another phone while this one shows the week
        String token = server.last("/handbook/userSign/list").token;
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "handbook/userSign").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("token", token);
        try (OutputStream out = http.getOutputStream()) {
            // Signs day 3 directly, the same day the app will try to sign next.
            out.write("{\"day\":3,\"isWatchAd\":1}".getBytes(StandardCharsets.UTF_8));
        }
        // The direct sign must succeed, which makes the app's tap the second sign of the day.
        assertEquals(200, http.getResponseCode());

        // Counting the requests first limits the userTask check below to requests made after the
        // tap.
        int mark = server.requests().size();
        day(2).performClick();
        RewardsHome.shownPopup(home, SignSelectPopup.class).findViewById(R.id.tv_sign).performClick();
        waitFor("the refusal", () -> "签到失败".equals(ShadowToast.getTextOfLatestToast()));
        // Wednesday keeps its weekday label, because the refusal leaves the day unmarked.
        assertEquals("星期三", title(2));
        // nothing is reported or credited
        assertNull(since(mark, "/handbook/userTask"));
    }

    /**
     * The row at the index must already be laid out; findViewHolderForAdapterPosition returns null
     * otherwise, and this throws.
     */
    private View day(int index) {
        return days.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.pl_view);
    }

    private String title(int index) {
        shown(home, R.id.rv_sign);
        return ((TextView) days.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.tv_title))
                .getText().toString();
    }
}
