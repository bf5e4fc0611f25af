/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served: no ad
 * service is reached. An ad arrives on the main thread a second after loadAd, as if over the
 * network; show() opens it, closes it at once, and it is used up.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private AdListener listener = new AdListener() {};
  private boolean loaded;

  public InterstitialAd(Context context) {}

  public void setAdUnitId(String adUnitId) {}

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    handler.postDelayed(() -> {
      loaded = true;
      listener.onAdLoaded();
    }, 1000);
  }

  public boolean isLoaded() {
    return loaded;
  }

  /**
   * Opens and closes at once with nothing displayed, unlike the SDK, where onAdClosed waits for
   * the user.
   */
  public void show() {
    loaded = false;
    Log.i("ads", "AdMob interstitial shown");
    listener.onAdOpened();
    listener.onAdClosed();
  }
}
