/*
 * Sets up the shared state for the screen tests. Before each test it starts BackendServer,
 * publishes its URL in the webservices.server system property, swaps AsyncTask's executor for a
 * paused one and saves EMAIL in the app's preferences. After each test it stops the server and
 * clears InterstitialAd.noFill. Subclasses fetch users or messages from backend to check what was
 * sent.
 */
package com.norviren.solveandearn;

import static android.content.Context.MODE_PRIVATE;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

import backend.BackendServer;

// Starts the backend stand-in on a free port, points the app's links at it and runs the screens' AsyncTasks on demand
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String EMAIL = "user@example.com";
    /**
     * Paused, so no doInBackground runs until runTasks, which lets a test act before or between
     * requests.
     */
    protected final PausedExecutorService executor = new PausedExecutorService();
    protected BackendServer backend;
    protected SharedPreferences sp;

    @Before
    public void startBackend() throws IOException {
        // Port 0 makes the OS choose a free port, which the next line reads back from the server's
        // address.
        backend = new BackendServer(0);
        System.setProperty("webservices.server", "http://127.0.0.1:" + backend.server.getAddress().getPort());
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Context context = RuntimeEnvironment.getApplication();
        sp = context.getSharedPreferences(context.getString(R.string.sharedpref_name), MODE_PRIVATE);
        sp.edit().putString("Email", EMAIL).apply();
    }

    @After
    public void stopBackend() {
        backend.server.stop(0);
        // noFill is static, so without this reset one test's no-fill setting would carry into the
        // next test.
        InterstitialAd.noFill = false;
    }

    protected void runTasks() {
        // The order matters. The first idle flushes main-thread work that may start tasks, runAll
        // then runs every queued doInBackground, and the second idle delivers their onPostExecute.
        shadowOf(getMainLooper()).idle();
        executor.runAll();
        shadowOf(getMainLooper()).idle();
    }
}
