package com.norviren.solveandearn.activities.task;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norviren.solveandearn.R;
import com.norviren.solveandearn.RequestHandler;
import com.norviren.solveandearn.WebServices;
import com.norviren.solveandearn.functions.functions;

import java.util.HashMap;

public class TaskTimerActivity extends AppCompatActivity {
    TextView count;
    CountDownTimer countDownTimer;
    String interstitialAdUnit, bannerAdUnit, email;
    int imp, clk, install;
    String finish = "Finish";
    String task1 = "0", task2 = "0", task3 = "0", task4 = "0", task5 = "0", task6 = "0";
    int clickVerify = 0;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_timer);

        SharedPreferences sp = getSharedPreferences(getString(R.string.sharedpref_name), MODE_PRIVATE);
        interstitialAdUnit = sp.getString("interstitial1", "");
        bannerAdUnit = sp.getString("banner1", "");
        email = sp.getString("Email", "");

        if (sp.getInt("TaskStarted", 0) == 1) {
            Toast.makeText(this, "InsTl The Upper Banner", Toast.LENGTH_SHORT).show();
        } else if (sp.getInt("TaskStarted", 0) == 2) {
            Toast.makeText(this, "InsTl The Full Screen", Toast.LENGTH_SHORT).show();
        } else if (sp.getInt("TaskStarted", 0) == 3) {
            Toast.makeText(this, "InsTl The Lower Banner", Toast.LENGTH_SHORT).show();
        }

        if (functions.isNetworkAvailable(TaskTimerActivity.this)) {
            functions.showBannerAd(findViewById(R.id.bannerAdAdView1), TaskTimerActivity.this);
            functions.showBannerAd(findViewById(R.id.bannerAdAdView2), TaskTimerActivity.this);
            count = findViewById(R.id.count);
            functions.showBannerAd(findViewById(R.id.bannerAdView), TaskTimerActivity.this);
            functions.showInterstitialAd(TaskTimerActivity.this);
            final InterstitialAd finalInterstitialAd = new InterstitialAd(TaskTimerActivity.this);
            finalInterstitialAd.setAdUnitId(sp.getString("interstitial1",""));
            finalInterstitialAd.loadAd(new AdRequest.Builder().build());
            finalInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    finalInterstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Toast.makeText(TaskTimerActivity.this, "Could Not Load The Ad, Please Try Again", Toast.LENGTH_SHORT).show();
                    finish();
                }

                @Override
                public void onAdClosed() {
                    updateTaskClickImpression();
                }

                @Override
                public void onAdClicked() {
                    clickVerify++;
                }
            });
        } else {
            Toast.makeText(TaskTimerActivity.this, "Please On Your Internet Connection and Open App Again", Toast.LENGTH_SHORT).show();
        }
    }

    public void updateTaskClickImpression() {
        SharedPreferences sp = getSharedPreferences(getString(R.string.sharedpref_name), MODE_PRIVATE);
        if (clickVerify > 0 && sp.getInt("TaskStarted", 0) == 1) {
            if ((sp.getInt("apps_installed", 0) + 1) == (getPackageManager().getInstalledApplications(0)).size()) {
                task1 = "1";
                install = sp.getInt("Install", 0) + 1;
                clk = sp.getInt("Click", 0);
                imp = sp.getInt("Impression", 0);
                new UpdateTaskAsyncTask().execute();
                Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                intent.putExtra("final", "1");
                startActivity(intent);
            } else {
                task1 = "1";
                install = sp.getInt("Install", 0);
                clk = sp.getInt("Click", 0) + 1;
                imp = sp.getInt("Impression", 0);
                new UpdateTaskAsyncTask().execute();
                Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                intent.putExtra("final", "1");
                startActivity(intent);
            }
        } else if (clickVerify > 0 && sp.getInt("TaskStarted", 0) == 2) {
            if ((sp.getInt("apps_installed", 0) + 1) == (getPackageManager().getInstalledApplications(0)).size()) {
                task2 = "2";
                install = sp.getInt("Install", 0) + 1;
                clk = sp.getInt("Click", 0);
                imp = sp.getInt("Impression", 0);
                new UpdateTaskAsyncTask().execute();
                Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                intent.putExtra("final", "2");
                startActivity(intent);
            } else {
                task2 = "2";
                install = sp.getInt("Install", 0);
                clk = sp.getInt("Click", 0) + 1;
                imp = sp.getInt("Impression", 0);
                new UpdateTaskAsyncTask().execute();
                Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                intent.putExtra("final", "2");
                startActivity(intent);
            }
        } else if (clickVerify > 0 && sp.getInt("TaskStarted", 0) == 3) {
            if ((sp.getInt("apps_installed", 0) + 1) == (getPackageManager().getInstalledApplications(0)).size()) {
                task3 = "3";
                install = sp.getInt("Install", 0) + 1;
                clk = sp.getInt("Click", 0);
                imp = sp.getInt("Impression", 0);
                new UpdateTaskAsyncTask().execute();
                Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                intent.putExtra("final", "3");
                startActivity(intent);
            } else {
                task3 = "3";
                install = sp.getInt("Install", 0);
                clk = sp.getInt("Click", 0) + 1;
                imp = sp.getInt("Impression", 0);
                new UpdateTaskAsyncTask().execute();
                Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                intent.putExtra("final", "3");
                startActivity(intent);
            }
        } else if (clickVerify > 0 && sp.getInt("TaskStarted", 0) == 4) {
            if ((sp.getInt("apps_installed", 0) + 1) == (getPackageManager().getInstalledApplications(0)).size()) {
                task4 = "4";
                install = sp.getInt("Install", 0) + 1;
                clk = sp.getInt("Click", 0);
                imp = sp.getInt("Impression", 0);
                new UpdateTaskAsyncTask().execute();
                Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                intent.putExtra("final", "4");
                startActivity(intent);
            } else {
                task4 = "4";
                install = sp.getInt("Install", 0);
                clk = sp.getInt("Click", 0) + 1;
                imp = sp.getInt("Impression", 0);
                new UpdateTaskAsyncTask().execute();
                Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                intent.putExtra("final", "4");
                startActivity(intent);
            }
        } else if (clickVerify > 0 && sp.getInt("TaskStarted", 0) == 5) {
            if ((sp.getInt("apps_installed", 0) + 1) == (getPackageManager().getInstalledApplications(0)).size()) {
                task5 = "5";
                install = sp.getInt("Install", 0) + 1;
                clk = sp.getInt("Click", 0);
                imp = sp.getInt("Impression", 0);
                new UpdateTaskAsyncTask().execute();
                Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                intent.putExtra("final", "5");
                startActivity(intent);
            } else {
                task5 = "5";
                install = sp.getInt("Install", 0);
                clk = sp.getInt("Click", 0) + 1;
                imp = sp.getInt("Impression", 0);
                new UpdateTaskAsyncTask().execute();
                Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                intent.putExtra("final", "5");
                startActivity(intent);
            }
        } else if (clickVerify > 0 && sp.getInt("TaskStarted", 0) == 6) {
            if ((sp.getInt("apps_installed", 0) + 1) == (getPackageManager().getInstalledApplications(0)).size()) {
                task6 = "6";
                install = sp.getInt("Install", 0) + 1;
                clk = sp.getInt("Click", 0);
                imp = sp.getInt("Impression", 0);
                new UpdateTaskAsyncTask().execute();
                Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                intent.putExtra("final", "6");
                startActivity(intent);
            } else {
                task6 = "6";
                install = sp.getInt("Install", 0);
                clk = sp.getInt("Click", 0) + 1;
                imp = sp.getInt("Impression", 0);
                new UpdateTaskAsyncTask().execute();
                Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                intent.putExtra("final", "6");
                startActivity(intent);
            }
        } else {
            countDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                @SuppressLint("SetTextI18n")
                public void onTick(long millisUntilFinished) {
                    count.setText(millisUntilFinished / 1000 + "");
                }

                @Override
                public void onFinish() {
                    count.setText(finish);
                    count.setTextSize(50);
                    if (sp.getInt("TaskStarted", 0) == 1) {
                        task1 = "1";
                        install = sp.getInt("Install", 0);
                        clk = sp.getInt("Click", 0);
                        imp = sp.getInt("Impression", 0) + 1;
                        new UpdateTaskAsyncTask().execute();
                        Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                        intent.putExtra("final", "1");
                        startActivity(intent);
                    } else if (sp.getInt("TaskStarted", 0) == 2) {
                        task2 = "2";
                        install = sp.getInt("Install", 0);
                        clk = sp.getInt("Click", 0);
                        imp = sp.getInt("Impression", 0) + 1;
                        new UpdateTaskAsyncTask().execute();
                        Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                        intent.putExtra("final", "2");
                        startActivity(intent);
                    } else if (sp.getInt("TaskStarted", 0) == 3) {
                        task3 = "3";
                        install = sp.getInt("Install", 0);
                        clk = sp.getInt("Click", 0);
                        imp = sp.getInt("Impression", 0) + 1;
                        new UpdateTaskAsyncTask().execute();
                        Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                        intent.putExtra("final", "3");
                        startActivity(intent);
                    } else if (sp.getInt("TaskStarted", 0) == 4) {
                        task4 = "4";
                        install = sp.getInt("Install", 0);
                        clk = sp.getInt("Click", 0);
                        imp = sp.getInt("Impression", 0) + 1;
                        new UpdateTaskAsyncTask().execute();
                        Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                        intent.putExtra("final", "4");
                        startActivity(intent);
                    } else if (sp.getInt("TaskStarted", 0) == 5) {
                        task5 = "5";
                        install = sp.getInt("Install", 0);
                        clk = sp.getInt("Click", 0);
                        imp = sp.getInt("Impression", 0) + 1;
                        new UpdateTaskAsyncTask().execute();
                        Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                        intent.putExtra("final", "5");
                        startActivity(intent);
                    } else if (sp.getInt("TaskStarted", 0) == 6) {
                        task6 = "6";
                        install = sp.getInt("Install", 0);
                        clk = sp.getInt("Click", 0);
                        imp = sp.getInt("Impression", 0) + 1;
                        new UpdateTaskAsyncTask().execute();
                        Intent intent = new Intent(TaskTimerActivity.this, TaskStartActivity.class);
                        intent.putExtra("final", "6");
                        startActivity(intent);
                    }
                }
            }.start();
        }
    }

    @Override
    public void onBackPressed() {
        Toast.makeText(TaskTimerActivity.this, "Please Wait until the timer finish", Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("StaticFieldLeak")
    class UpdateTaskAsyncTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(TaskTimerActivity.this);
            progressDialog.setMessage("Please Wait..\nWe Are Updating Your Task...");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Toast.makeText(TaskTimerActivity.this, s.isEmpty() ? "Could Not Update Your Task" : "Task Updated Successfully", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }

        @Override
        protected String doInBackground(Void... voids) {
            HashMap<String, String> params = new HashMap<>();
            params.put("email", email);
            params.put("TaskOne", task1);
            params.put("TaskTwo", task2);
            params.put("TaskThree", task3);
            params.put("TaskFour", task4);
            params.put("TaskFive", task5);
            params.put("TaskSix", task6);
            params.put("taskclk", clk + "");
            params.put("taskimp", imp + "");
            params.put("taskinstall", install + "");
            return new RequestHandler().sendPostRequest(WebServices.taskupdatelink(), params);
        }
    }
}
