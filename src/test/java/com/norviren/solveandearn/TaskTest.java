/*
 * Runs whole tasks from the start screen through the timer and checks what the timer reports to
 * the backend. counts() packs the user's record into clicks, impressions and installs followed by
 * the six task flags. A finished task's flag holds its own number, so "2 4 1 120000" means 2
 * clicks, 4 impressions, 1 install, and tasks one and two done. Other cases cover a clicked ad, an
 * extra installed app, a stopped server, no fill and no network.
 */
package com.norviren.solveandearn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.norviren.solveandearn.activities.task.TaskStartActivity;
import com.norviren.solveandearn.activities.task.TaskTimerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

public class TaskTest extends AppTest {
    /**
     * Lets the start screen's count load finish so the preferences hold the server's counts before
     * the tap. It builds the timer from the very intent the start screen sent, so any extras carry
     * over. The final idle delivers the ad result that loadAd posted.
     */
    private TaskTimerActivity startTask(int button) {
        TaskStartActivity start = Robolectric.setupActivity(TaskStartActivity.class);
        runTasks();
        start.findViewById(button).performClick();
        TaskTimerActivity timer = Robolectric.buildActivity(TaskTimerActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        return timer;
    }

    private String counts() {
        Map<String, String> user = backend.user(EMAIL);
        // The flags are joined without spaces, so six digits follow the counters; task three alone
        // reads 003000.
        return user.get("taskclk") + " " + user.get("taskimp") + " " + user.get("taskinstall") + " "
                + user.get("TaskOne") + user.get("TaskTwo") + user.get("TaskThree") + user.get("TaskFour") + user.get("TaskFive") + user.get("TaskSix");
    }

    @Test
    public void watchedAdAddsAnImpressionToEarlierCountsAndReportsTheTask() {
        Map<String, String> user = backend.user(EMAIL);
        // Seeded before startTask, so the loaded counts are 2, 3 and 1, with task one already
        // done.
        user.put("taskclk", "2");
        user.put("taskimp", "3");
        user.put("taskinstall", "1");
        user.put("TaskOne", "1");
        TaskTimerActivity timer = startTask(R.id.task2);
        assertEquals("InsTl The Full Screen", ShadowToast.getTextOfLatestToast());
        // Each of the three banner containers must hold exactly one AdView.
        for (int banner : new int[]{R.id.bannerAdAdView1, R.id.bannerAdAdView2, R.id.bannerAdView}) {
            assertEquals(1, ((ViewGroup) timer.findViewById(banner)).getChildCount());
        }

        ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton).performClick();
        shadowOf(getMainLooper()).idle();
        TextView count = timer.findViewById(R.id.count);
        // Closing the ad starts the countdown at 4; after 5 seconds of looper time it must read
        // Finish.
        assertEquals("4", count.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Finish", count.getText().toString());
        runTasks();
        // Impressions go from 3 to 4 while clicks and installs stay 2 and 1. TaskTwo becomes 2,
        // and TaskOne keeps its 1 because the backend skips flags sent as 0.
        assertEquals("2 4 1 120000", counts());
        assertEquals("Task Updated Successfully", ShadowToast.getTextOfLatestToast());

        Intent next = shadowOf(timer).getNextStartedActivity();
        // The timer returns to the start screen with the task number as a string extra, which the
        // start screen toasts.
        assertEquals("2", next.getStringExtra("final"));
        Robolectric.buildActivity(TaskStartActivity.class, next).setup();
        assertEquals("Task 2 Finished", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clickedAdCountsAClick() {
        TaskTimerActivity timer = startTask(R.id.task5);
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.findViewById(android.R.id.text1).performClick();
        ad.findViewById(android.R.id.closeButton).performClick();
        runTasks();
        // Clicking and then closing counts one click and no impression; task five's flag reads 5.
        assertEquals("1 0 0 000050", counts());
        assertEquals("5", shadowOf(timer).getNextStartedActivity().getStringExtra("final"));
    }

    @Test
    public void clickedAdWithOneMoreAppInstalledCountsAnInstall() {
        TaskTimerActivity timer = startTask(R.id.task3);
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.advertised";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        // Installed after the tap, so the installed count is one above the apps_installed value
        // saved at tap time.
        shadowOf(timer.getPackageManager()).installPackage(app);
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.findViewById(android.R.id.text1).performClick();
        ad.findViewById(android.R.id.closeButton).performClick();
        runTasks();
        // With one extra app, the click counts as an install instead of a click, and task three's
        // flag reads 3.
        assertEquals("0 0 1 003000", counts());
    }

    @Test
    public void failedUpdateIsNotShownAsSuccess() {
        startTask(R.id.task1);
        // Stopped after the counts loaded but before the timer reports, so only the update request
        // fails.
        backend.server.stop(0);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        runTasks();
        assertEquals("Could Not Update Your Task", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adWithNoFillClosesTheTimerWithNothingCounted() {
        // Set before startTask so the ad load fails at once; AppTest clears it afterwards.
        InterstitialAd.noFill = true;
        TaskTimerActivity timer = startTask(R.id.task6);
        assertEquals("Could Not Load The Ad, Please Try Again", ShadowToast.getTextOfLatestToast());
        assertTrue(timer.isFinishing());
        runTasks();
        // Running the tasks shows that nothing was sent, so every counter and flag is still 0.
        assertEquals("0 0 0 000000", counts());
    }

    @Test
    public void withoutNetworkNoAdShowsAndBackIsRefused() {
        // A null active network makes functions.isNetworkAvailable return false.
        shadowOf((ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TaskTimerActivity timer = startTask(R.id.task4);
        assertEquals("Please On Your Internet Connection and Open App Again", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) timer.findViewById(R.id.bannerAdView)).getChildCount());
        // No dialog may still be showing, which means no interstitial was opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        timer.onBackPressed();
        assertEquals("Please Wait until the timer finish", ShadowToast.getTextOfLatestToast());
        // Back is refused while the timer runs, so the activity must not be finishing.
        assertFalse(timer.isFinishing());
    }
}
