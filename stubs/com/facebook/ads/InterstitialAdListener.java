/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), whose served build loads its
 * implementation as a dex at run time: no ad service is reached. Only the members this app calls.
 */
package com.facebook.ads;

public interface InterstitialAdListener {
  void onError(Ad ad, AdError adError);

  void onAdLoaded(Ad ad);

  void onAdClicked(Ad ad);

  void onInterstitialDisplayed(Ad ad);

  void onInterstitialDismissed(Ad ad);

  void onLoggingImpression(Ad ad);
}
