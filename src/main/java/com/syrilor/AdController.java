/*
 * Each load records its mode, registers an orientation receiver and a network receiver the first
 * time this controller loads, and starts an AdTask for the section. setResults stores an answer.
 * adInitialized or reEngagementInitialized then reports loaded or failed to whichever listener the
 * constructor kept. An audio listener also gets an AdAudioTask, whose outcome returns through
 * audioAdRetrieved. Either receiver firing repeats the last load with the stored mode.
 */
package com.syrilor;

import android.content.Context;
import android.content.IntentFilter;

import org.json.JSONObject;

/**
 * Loads the ad of one section with an AdTask and tells its listener the outcome. While it has a
 * load, it hears orientation and network changes and loads again on each.
 */
public class AdController implements AdDisplayController, AdNetworkController {
    private final Context context;
    private final String sectionId;
    private AdListener listener;
    private AdAudioListener audioListener;
    private JSONObject results;
    private String mode;
    /**
     * Keeps reloads from registering another receiver pair, which would multiply the loads each
     * later broadcast starts.
     */
    private boolean receiversRegistered = false;

    public AdController(Context context, String sectionId) {
        this.context = context;
        this.sectionId = sectionId;
    }

    public AdController(Context context, String sectionId, AdListener listener) {
        this(context, sectionId);
        this.listener = listener;
    }

    public AdController(Context context, String sectionId, AdAudioListener audioListener) {
        this(context, sectionId);
        this.audioListener = audioListener;
    }

    /** A hidden string, as AdDefines.L gives it. */
    public static String decode(String hidden) {
        return AdDefines.L(hidden);
    }

    public void loadAd() {
        load(decode(""));
    }

    public void loadReEngagement() {
        load(decode(""));
    }

    private void load(String mode) {
        // Kept so onOrientationChanged and onConnectionChanged repeat the same kind of load.
        this.mode = mode;
        if (!receiversRegistered) {
            receiversRegistered = true;
            context.registerReceiver(new AdConfigurationBroadcastReceiver(this), new IntentFilter(AdJSInterface.L("")));
            context.registerReceiver(new AdNetworkBroadcastReceiver(this), new IntentFilter(AdJSInterface.L("")));
        }
        new AdTask(this, context, sectionId, mode).execute();
    }

    /** The ad server's answer to the last load, null when there was none. */
    public void setResults(JSONObject results) {
        this.results = results;
    }

    public void adInitialized() {
        // Null results mean failure for both listeners; a controller built with neither listener
        // reports nothing at all.
        if (results == null) {
            if (listener != null) {
                listener.onAdFailed();
            }
            if (audioListener != null) {
                audioListener.onAdFailed();
            }
            return;
        }
        if (listener != null) {
            listener.onAdLoaded();
        }
        if (audioListener != null) {
            audioListener.onAdLoaded();
            // The audio location is read from the results under a hidden key; optString gives an
            // empty string when it is absent, and in the overlay test such results end in an audio
            // failure.
            new AdAudioTask(this, context).execute(results.optString(decode("")));
        }
    }

    public void reEngagementInitialized() {
        // Reports exactly as a display load does, so listeners cannot tell the two kinds apart.
        adInitialized();
    }

    /** The outcome of the AdAudioTask: 0 when the audio is cached, else its error code. */
    public void audioAdRetrieved(int result) {
        if (audioListener != null) {
            if (result == 0) {
                audioListener.onAdCached();
            } else {
                audioListener.onAdFailed();
            }
        }
    }

    @Override
    public int getOrientation() {
        return context.getResources().getConfiguration().orientation;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        load(mode);
    }

    @Override
    public void onConnectionChanged() {
        load(mode);
    }
}
