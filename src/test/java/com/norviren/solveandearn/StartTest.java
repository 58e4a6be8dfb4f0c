/*
 * Checks, without a backend, that the launch intent opens MainActivity inside MyApplication. It
 * also checks that the three buttons lead to their screens: two started activities and the scratch
 * dialog fragment.
 */
package com.norviren.solveandearn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.norviren.solveandearn.activities.ContactUsActivity;
import com.norviren.solveandearn.activities.MainActivity;
import com.norviren.solveandearn.activities.task.TaskStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensMainActivityWhoseButtonsOpenEveryScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MyApplication);
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // Builds whichever class the launch intent names, so the test fails if the launcher entry
        // points anywhere else.
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(main instanceof MainActivity);

        main.findViewById(R.id.tasks).performClick();
        // getNextStartedActivity removes each intent as it is read, so every click is checked
        // before the next one.
        assertEquals(TaskStartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.contactus).performClick();
        assertEquals(ContactUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.scratchcard).performClick();
        // DialogFragment.show commits its transaction asynchronously, so the looper must idle
        // before the tag lookup finds the fragment.
        shadowOf(getMainLooper()).idle();
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("scratch dialog") instanceof ScratchDialog);
    }
}
