/*
 * Forwards one string extra from a received broadcast to AdBootReceiverService by starting that
 * service with the same value under the same AdDefines.L key.
 */
package com.syrilor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class AdBootReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        final Bundle extras = intent.getExtras();
        String url = extras.getString(AdDefines.L(""));
        Intent service = new Intent(context, AdBootReceiverService.class);
        service.putExtra(AdDefines.L(""), url);
        context.startService(service);
    }
    
}
