/*
 * Shows an indeterminate progress dialog while an ad, whose type comes from the starting intent's
 * extras, is loaded. When the ad fails or is closed, the dialog is dismissed, an activity of this
 * same package is started and this activity finishes. A loaded ad only dismisses the dialog.
 */
package com.syrilor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.List;

public class ReEngagementActivity extends Activity {
    /**
     * Shared between onCreate and the listener callbacks, and set before loadAd so that any
     * callback can dismiss it.
     */
    private ProgressDialog progressDialog;

    // Starts the last matching activity of this package, then closes this one.
    private void launchAppActivity() {
        PackageManager pm = getPackageManager();
        Intent launchIntent = new Intent(AdJSInterface.decode(""), null);
        launchIntent.addCategory(AdController.decode(""));
        // Restricting to this package means only the app's own activities can match.
        launchIntent.setPackage(getPackageName());
        List<ResolveInfo> activityList = pm.queryIntentActivities(launchIntent, 0);
        AdLog.i("", AdJSInterface.decode("") + activityList.size());
        Class<?> cls = null;
        // Names whose class fails to load are skipped, so cls ends as the last loadable match, not
        // the first.
        for (ResolveInfo info : activityList) {
            try {
                cls = Class.forName(info.activityInfo.name);
            } catch (Exception e) {
            }
        }
        if (cls != null) {
            startActivity(new Intent(this, cls));
        }
        // Runs even when nothing matched, so this activity still closes.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle extras = getIntent().getExtras();
            // Without extras no ad is requested and the activity stays open empty.
            if (extras != null) {
                final String adType = extras.getString(AdController.decode(""));
                AdLog.d("", AdJSInterface.decode("") + adType);
                this.progressDialog = ProgressDialog.show(this, "", AdController.decode(""), true);
                new AdController(this, adType, new AdListener() {
                    @Override
                    public void onAdFailed() {
                        progressDialog.dismiss();
                        launchAppActivity();
                    }

                    // Only the dialog goes; the app activity starts later, in onAdClosed.
                    @Override
                    public void onAdLoaded() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                        progressDialog.dismiss();
                        launchAppActivity();
                    }

                    @Override
                    public void onAdCached() {
                    }
                }).loadAd();
            }
        } catch (Exception e) {
        }
    }
}
