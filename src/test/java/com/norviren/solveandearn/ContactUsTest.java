/*
 * Walks the contact screen through validation, one good send and one send against a stopped
 * server. It checks that a banner is added, that too-short fields get errors and send nothing, and
 * that the sent message carries the title, the description, today's date and the stored mobile
 * number. It also checks that success clears the fields while failure keeps them.
 */
package com.norviren.solveandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.norviren.solveandearn.activities.ContactUsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class ContactUsTest extends AppTest {
    @Test
    public void shortFieldsGetErrorsAGoodMessageReachesTheServerAndAFailedOneStays() {
        // Saved before setupActivity; the sent message is expected to carry it as mobile.
        sp.edit().putString("MobileNumber", "5550100").apply();
        ContactUsActivity activity = Robolectric.setupActivity(ContactUsActivity.class);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.bannerAdView)).getChildCount());
        EditText title = activity.findViewById(R.id.title), description = activity.findViewById(R.id.description);

        title.setText("Help");
        description.setText("My scratch points did not arrive");
        activity.findViewById(R.id.send).performClick();
        // "Help" (4 characters) is refused as a title. Next, "Not arrived" (11 characters) is
        // refused as a description while the 14-character title passes.
        assertEquals("Enter a Meaningful Title", title.getError().toString());
        title.setText("Missing points");
        description.setText("Not arrived");
        activity.findViewById(R.id.send).performClick();
        assertEquals("Enter Complete Info About Problem", description.getError().toString());
        runTasks();
        // Running the tasks here shows that neither refused click queued a request.
        assertTrue(backend.messages.isEmpty());

        description.setText("My scratch points did not arrive");
        activity.findViewById(R.id.send).performClick();
        runTasks();
        Map<String, String> message = backend.messages.get(0);
        assertEquals("Missing points", message.get("title"));
        assertEquals("My scratch points did not arrive", message.get("description"));
        // The expected date uses pattern EEE, MMM d, yyyy in the default locale, formatted at
        // assert time.
        assertEquals(new SimpleDateFormat("EEE, MMM d, yyyy").format(new Date()), message.get("date"));
        assertEquals("5550100", message.get("mobile"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Missing points"));
        // Concatenating the two texts checks in one assertion that both fields were cleared.
        assertEquals("", title.getText().toString() + description.getText());

        // With the server down the POST throws, RequestHandler returns an empty reply, and the
        // screen must show the failure toast while keeping the text.
        backend.server.stop(0);
        title.setText("Missing points");
        description.setText("My scratch points did not arrive");
        activity.findViewById(R.id.send).performClick();
        runTasks();
        assertEquals("Could Not Send Your Message", ShadowToast.getTextOfLatestToast());
        assertEquals("Missing points", title.getText().toString());
    }
}
