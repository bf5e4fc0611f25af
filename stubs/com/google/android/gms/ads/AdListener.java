/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served: no ad
 * service is reached. Only the members this app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {}

  public void onAdOpened() {}

  public void onAdClosed() {}
}
