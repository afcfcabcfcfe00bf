/*
 * Started service that reads an ad space name from its start intent and asks a new AdController to
 * load a re-engagement ad. Returning START_STICKY lets the system restart it with a null intent,
 * which handleReEngagementIntent skips.
 */
package com.syrilor;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class AdBootReceiverService extends Service {
    
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
    
    /**
     * Receives intents and creates a controller to load the re-engagement ad.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleReEngagementIntent(intent);
        return START_STICKY;
    }
    
    private void handleReEngagementIntent(Intent intent) {
        if (intent != null) {
            try {
                final Bundle extras = intent.getExtras();
                String adSpaceName = extras.getString(AdRequest.L(""));
                final AdController controller = new AdController(getApplicationContext(), adSpaceName);
                controller.loadReEngagement();
            } catch (Exception e) {}
        }
    }
    
}
