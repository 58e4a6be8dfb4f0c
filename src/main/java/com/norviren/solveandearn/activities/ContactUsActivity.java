/*
 * Lets a user send a support message. The title and description typed in, plus today's date and
 * the mobile number stored in shared preferences, are form-encoded and posted to the contact
 * script by a background task. Input is validated before any request is made, and a progress
 * dialog covers the screen until the response arrives. The server's reply text is then shown as a
 * toast and the fields are cleared; if nothing came back, a failure message is shown instead.
 */
package com.norviren.solveandearn.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norviren.solveandearn.R;
import com.norviren.solveandearn.WebServices;
import com.norviren.solveandearn.functions.functions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint("Registered")
public class ContactUsActivity extends AppCompatActivity {
EditText title,description;
    ProgressDialog progressDialog;
    Button sendbtn;
    /**
     * todaysDate is fixed in onCreate, so a screen left open past midnight sends the earlier day.
     */
    String todaysDate,mobileNumber;
    String interstitialAdUnit,bannerAdUnit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        // Missing keys fall back to empty strings, so an absent mobile number is sent as an empty
        // field.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedpref_name),
                MODE_PRIVATE);
        interstitialAdUnit = sharedPreferences.getString("interstitial1", "");
        bannerAdUnit = sharedPreferences.getString("banner1", "");


        Calendar calt = Calendar.getInstance();
        SimpleDateFormat sdft = new SimpleDateFormat("EEE, MMM d, yyyy");
        todaysDate=sdft.format(calt.getTime());

        functions.showBannerAd(findViewById(R.id.bannerAdView),this);

        title=findViewById(R.id.title);
        // mutate() gives this background its own state so the black tint does not spread to other
        // views sharing the same drawable.
        title.getBackground().mutate().setColorFilter(getResources().
                getColor(android.R.color.black), PorterDuff.Mode.SRC_ATOP);
        description=findViewById(R.id.description);

        mobileNumber=sharedPreferences.getString("MobileNumber","");
        sendbtn=findViewById(R.id.send);


        sendbtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Length counts characters: a 4-character title such as Help is rejected and 5
                // passes; only the first failing field gets an error.
                if(title.length()<5)
                {
                   title.setError("Enter a Meaningful Title");
                }
                else
                {
                    if (description.length()<20)
                    {
                        description.setError("Enter Complete Info About Problem");
                    }
                    else
                    {
                        // Arguments go in the order title, description, date, mobile, which must
                        // match the indices read in doInBackground.
                        new ContactUsAsyncTask().execute(title.getText().toString(),
                                description.getText().toString(),todaysDate,mobileNumber);
                    }
                }
            }
        });
    }
    /**
     * Inner non-static task, so it can reach the activity's fields and progressDialog, which
     * onPreExecute creates and onPostExecute dismisses.
     */
    @SuppressLint("StaticFieldLeak")
    class ContactUsAsyncTask extends AsyncTask<String,String,String>
{

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog=new ProgressDialog(ContactUsActivity.this);
        progressDialog.setMessage("Please Wait..\nWhile We Are Sending Your Information To Server...");
        progressDialog.show();
        progressDialog.setCancelable(false);
    }

    @Override
        protected String doInBackground(String... strings)
    {
        StringBuilder sb=new StringBuilder();
        String STitle=strings[0];
        String SDes=strings[1];
        String SDate=strings[2];
        String SMobile=strings[3];
        String data = "";
        try {
            // Produces title=…&description=…&date=…&mobile=… with each key and value URL-encoded,
            // so spaces, ampersands and line breaks in the description cannot split the fields.
            data = URLEncoder.encode("title", "UTF-8")
                    + "=" + URLEncoder.encode(STitle, "UTF-8")+"&"
                    +URLEncoder.encode("description", "UTF-8")
                    + "=" + URLEncoder.encode(SDes, "UTF-8")+"&"
                    +URLEncoder.encode("date", "UTF-8")
                    + "=" + URLEncoder.encode(SDate, "UTF-8")+ "&"
                    +URLEncoder.encode("mobile", "UTF-8")
                    + "=" + URLEncoder.encode(SMobile, "UTF-8") ;
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run; if it did, data would stay empty.
            e.printStackTrace();
        }



        try {
            URL url = new URL(WebServices.contactUslink());
            URLConnection urlConnection = url.openConnection();
            // Enabling output makes the HTTP connection send a POST with data as its body.
            urlConnection.setDoOutput(true);

            OutputStreamWriter wr = new OutputStreamWriter(
                    urlConnection.getOutputStream());

            wr.write(data);

            wr.flush();
            wr.close();

            // Get Response text
            InputStream inputStream = urlConnection.getInputStream();
            int i;

            while ((i = inputStream.read()) != -1) {
                sb.append((char) i);
            }
            inputStream.close();

            } catch (IOException e) {
            // Any network failure ends here, and the method returns whatever was read so far,
            // often an empty string, which onPostExecute treats as failure.
            e.printStackTrace();
        }
        return  sb.toString();

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // An empty reply means failure and keeps the fields for another try; any non-empty reply,
        // whatever it says, clears them and becomes the toast text.
        if (s.isEmpty()) {
            s = "Could Not Send Your Message";
        } else {
            description.setText("");
            title.setText("");
        }
        progressDialog.dismiss();
        Toast.makeText(ContactUsActivity.this, s, Toast.LENGTH_SHORT).show();
    }
}
}
