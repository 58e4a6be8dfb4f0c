/*
 * Shows six task buttons, and on every creation fetches the user's click, impression and install
 * counts from the task-data link into shared preferences. A tap stores the chosen task number (1
 * to 6) and the number of installed apps at that moment, then opens TaskTimerActivity. When the
 * timer later returns here with a "final" extra naming a task, that task is toasted as finished.
 */
package com.norviren.solveandearn.activities.task;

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
import com.norviren.solveandearn.WebServices;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class TaskStartActivity extends AppCompatActivity {
    SharedPreferences sp;
    ProgressDialog progressDialog;
    /**
     * Position i belongs to task i + 1, so this order must match the task numbering.
     */
    int[] taskButtons = {R.id.task1, R.id.task2, R.id.task3, R.id.task4, R.id.task5, R.id.task6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_start);

        sp = getSharedPreferences(getString(R.string.sharedpref_name), MODE_PRIVATE);

        if (getIntent().getStringExtra("final") != null) {
            Toast.makeText(this, "Task " + getIntent().getStringExtra("final") + " Finished", Toast.LENGTH_SHORT).show();
        }

        for (int i = 0; i < taskButtons.length; i++) {
            // Copied into a final local for each pass so the listener keeps its own number;
            // tapping R.id.task2 stores 2.
            final int task = i + 1;
            findViewById(taskButtons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // apply() updates the in-memory preferences at once, so the timer screen
                    // started on the next line already sees these values. TaskTest expects one app
                    // installed after the tap to count as an install, so this count is the
                    // baseline.
                    sp.edit().putInt("TaskStarted", task)
                            .putInt("apps_installed", getPackageManager().getInstalledApplications(0).size()).apply();
                    startActivity(new Intent(TaskStartActivity.this, TaskTimerActivity.class));
                }
            });
        }

        // Runs on every onCreate, including a return from a finished task, so the counts are
        // reloaded each time.
        new TaskDataAsyncTask().execute(sp.getString("Email", ""));
    }

    @SuppressLint("StaticFieldLeak")
    class TaskDataAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(TaskStartActivity.this);
            progressDialog.setMessage("Please Wait..\nWe Are Loading Your Tasks...");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            HashMap<String, String> params = new HashMap<>();
            params.put("email", strings[0]);
            return new RequestHandler().sendPostRequest(WebServices.taskdatalink(), params);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            try {
                // A failed request returns "", which JSONObject rejects with a JSONException, and
                // so does a reply missing any of the three keys; both end in the failure toast.
                // getInt also accepts quoted numbers, so "3" is stored as 3.
                JSONObject jsonObject = new JSONObject(s);
                sp.edit().putInt("Click", jsonObject.getInt("taskclk"))
                        .putInt("Impression", jsonObject.getInt("taskimp"))
                        .putInt("Install", jsonObject.getInt("taskinstall")).apply();
            } catch (JSONException e) {
                Toast.makeText(TaskStartActivity.this, "Could Not Load Your Tasks", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
