/*
 * Home screen whose three buttons open the task list, a scratch dialog that cannot be cancelled,
 * or the contact screen. When the dialog hands back won points through the listener callback, the
 * activity posts the stored email and those points to the scratch link on a background thread. It
 * holds a blocking progress dialog until the server answers, then toasts either the reply text or
 * a failure note.
 */
package com.norviren.solveandearn.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norviren.solveandearn.R;
import com.norviren.solveandearn.RequestHandler;
import com.norviren.solveandearn.ScratchDialog;
import com.norviren.solveandearn.WebServices;
import com.norviren.solveandearn.activities.task.TaskStartActivity;

import java.util.HashMap;

public class MainActivity extends AppCompatActivity implements ScratchDialog.DialogListener {
    ProgressDialog progressDialog;
    /**
     * Read once in onCreate, so a login saved later is not seen until the activity is recreated.
     * With nothing stored it is the empty default, which is still sent as the email.
     */
    String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SharedPreferences sp = getSharedPreferences(getString(R.string.sharedpref_name), MODE_PRIVATE);
        email = sp.getString("Email", "");

        findViewById(R.id.tasks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TaskStartActivity.class));
            }
        });
        findViewById(R.id.scratchcard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScratchDialog scratchDialog = new ScratchDialog();
                // Back presses cannot close the dialog; ScratchTest checks that it stays showing
                // after onBackPressed.
                scratchDialog.setCancelable(false);
                scratchDialog.show(getSupportFragmentManager(), "scratch dialog");
            }
        });
        findViewById(R.id.contactus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ContactUsActivity.class));
            }
        });
    }

    @Override
    public void sendReceivePoints(String points) {
        // ScratchDialog calls this with its points as text. Each call starts a new task, so two
        // claims make two separate requests.
        new ScratchPointsAsyncTask().execute(points);
    }

    @SuppressLint("StaticFieldLeak")
    class ScratchPointsAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in a field so onPostExecute dismisses the same dialog this step showed.
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("Please Wait..\nWe Are Adding Your Points...");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            HashMap<String, String> params = new HashMap<>();
            params.put("email", email);
            // strings[0] is the single value that execute passed. The points go out unparsed,
            // exactly as the dialog gave them.
            params.put("points", strings[0]);
            return new RequestHandler().sendPostRequest(WebServices.updatescratchlink(), params);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // RequestHandler signals every failure with an empty string, so emptiness is the only
            // check here; any non-empty body, whatever it says, is toasted as is.
            Toast.makeText(MainActivity.this, s.isEmpty() ? "Could Not Add Your Points" : s, Toast.LENGTH_SHORT).show();
        }
    }
}
