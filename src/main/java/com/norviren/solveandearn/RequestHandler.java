/*
 * Sends one form-encoded POST through HttpURLConnection and returns the whole reply body as a
 * string, blocking the calling thread until it is read, which is why every caller runs it from an
 * AsyncTask's background step.
 */
package com.norviren.solveandearn;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RequestHandler {

    // Posts the params form-encoded to the url and returns the server's answer, empty when the request fails
    public String sendPostRequest(String requestURL, HashMap<String, String> postDataParams) {
        // Stays empty if an IOException comes before any reply is read. A 4xx or 5xx status makes
        // getInputStream throw, so such replies also come back empty.
        StringBuilder sb = new StringBuilder();
        try {
            StringBuilder data = new StringBuilder();
            for (Map.Entry<String, String> entry : postDataParams.entrySet()) {
                if (data.length() > 0) {
                    data.append("&");
                }
                // Each key and value is URL-encoded, so title "Missing points" becomes
                // title=Missing+points. Pairs follow HashMap order, which is not fixed.
                data.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }

            HttpURLConnection connection = (HttpURLConnection) new URL(requestURL).openConnection();
            connection.setRequestMethod("POST");
            // Must come before getOutputStream, which throws a ProtocolException when output is
            // not enabled.
            connection.setDoOutput(true);

            OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
            wr.write(data.toString());
            wr.flush();
            wr.close();

            InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            int i;
            while ((i = reader.read()) != -1) {
                sb.append((char) i);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
