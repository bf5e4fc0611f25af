/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), whose served build loads its
 * implementation as a dex at run time: no ad service is reached. An ad arrives on the main thread
 * a second after loadAd, as if over the network; show() displays it, dismisses it at once, and it
 * is used up.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private InterstitialAdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context, String placementId) {}

  public void setAdListener(InterstitialAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    handler.postDelayed(() -> {
      loaded = true;
      listener.onAdLoaded(this);
    }, 1000);
  }

  public boolean isAdLoaded() {
    return loaded;
  }

  /**
   * Calls both callbacks at once with nothing displayed, unlike the SDK, where dismissal waits for
   * the user to close the ad.
   */
  public void show() {
    loaded = false;
    Log.i("ads", "Facebook interstitial shown");
    listener.onInterstitialDisplayed(this);
    listener.onInterstitialDismissed(this);
  }
}
