/*
 * Scratches two cards fully and claims each one, checking that the backend balance keeps the
 * running sum. It then claims an unscratched card with the server stopped to see the failure
 * toast. Along the way it checks that Back does not close the dialog and that the points start
 * blank.
 */
package com.norviren.solveandearn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.TextView;

import com.norviren.solveandearn.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScratchTest extends AppTest {
    @Test
    public void scratchedPointsAreClaimedAndAddUpOnTheServerOrTheFailureIsShown() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The backend adds every claim to the stored balance, so after card two it must equal this
        // running sum.
        int sum = 0;
        for (int card = 0; card < 2; card++) {
            main.findViewById(R.id.scratchcard).performClick();
            shadowOf(getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());

            TextView points = dialog.findViewById(R.id.points);
            assertEquals("", points.getText().toString());
            int toasts = ShadowToast.shownToastCount();
            // Sends 100 ACTION_MOVE events, one at the centre of each cell of a 10 by 10 grid over
            // the points view; for a 200-pixel-wide view the first x is 0.5 * 200 / 10 = 10.
            for (int x = 0; x < 10; x++) {
                for (int y = 0; y < 10; y++) {
                    points.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
                            (x + 0.5f) * points.getWidth() / 10, (y + 0.5f) * points.getHeight() / 10, 0));
                }
            }
            // Exactly four toasts are expected from one full scratch.
            assertEquals(4, ShadowToast.shownToastCount() - toasts);
            sum += Integer.parseInt(points.getText().toString());

            dialog.findViewById(R.id.claimbtn).performClick();
            runTasks();
            assertFalse(dialog.isShowing());
            // The backend stores points as text, hence sum + "".
            assertEquals(sum + "", backend.user(EMAIL).get("points"));
            // The toast is the server reply, which ends with the new balance.
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" " + sum));
        }

        backend.server.stop(0);
        main.findViewById(R.id.scratchcard).performClick();
        shadowOf(getMainLooper()).idle();
        // Claimed without scratching; what is checked is only that the stopped server produces the
        // failure toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.claimbtn).performClick();
        runTasks();
        assertEquals("Could Not Add Your Points", ShadowToast.getTextOfLatestToast());
    }
}
