/*
 * Downloads one audio file on a background thread, caches it in app-private storage, and then
 * reports a numeric result code to the controller. doInBackground takes the URL as its first
 * parameter and stores the body of a 200 response under a fixed file name. It maps 404, other
 * statuses, malformed URLs and exceptions to their own codes. onPostExecute runs on the main
 * thread and passes that code to audioAdRetrieved.
 */
package com.syrilor;

import android.content.Context;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AdAudioTask extends AsyncTask<String, Integer, Integer> {
    
    private AdController controller;
    private Context context;
    
    /**
     * Result codes passed to the controller's audioAdRetrieved, which must read the same values.
     */
    private final int resultSuccess = 0;
    private final int resultMalformedUrl = 2;
    private final int resultIoError = 3;
    private final int resultNotFound = 4;
    private final String fileName = "audioads.mp3";
    
    public AdAudioTask(AdController controller, Context mContext) {
        this.controller = controller;
        this.context = mContext;
    }
    
    @Override
    protected void onPreExecute() {}
    
    @Override
    protected Integer doInBackground(String... params) {
        // Only 200 counts as success: the audio is then cached in fileName
        int result = resultSuccess;
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(params[0]);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod(AdWakeLock.L(""));
            // Limits only the connect phase to five seconds; reads keep the connection's default
            // timeout.
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.connect();
            switch (httpURLConnection.getResponseCode()) {
            case HttpURLConnection.HTTP_OK:
                InputStream inputStream = httpURLConnection.getInputStream();
                // MODE_PRIVATE truncates any earlier file of this name, so each successful
                // download replaces the previous cached ad.
                FileOutputStream fileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                byte[] buffer = new byte[128];
                int len = 0;
                try {
                    while ((len = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                } finally {
                    // The input is closed first, and the output is flushed and closed in an inner
                    // finally, so the file is closed even when closing the input throws.
                    try {
                        inputStream.close();
                    } catch (IOException e) {} finally {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                }
                break;
                
            case HttpURLConnection.HTTP_NOT_FOUND:
                result = resultNotFound;
                break;

            // Any other status, such as 500 or a redirect, is reported as an I/O error.
            default:
                result = resultIoError;
            }
        } catch (MalformedURLException e) {
            result = resultMalformedUrl;
        } catch (IOException e) {
            result = resultIoError;
        } catch (Exception e) {
            result = resultIoError;
        } finally {
            // Disconnects on every path, including failures after the connection was opened.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return result;
    }
    
    @Override
    protected void onProgressUpdate(Integer... values) {}
    
    @Override
    protected void onCancelled() {
        AdLog.d("LBAdController", AdWakeLock.L(""));
        super.onCancelled();
    }
    
    @Override
    protected void onPostExecute(Integer result) {
        // Runs on the UI thread, so the controller receives the code there.
        controller.audioAdRetrieved(result);
    }
}
