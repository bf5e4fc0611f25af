/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served: no ad
 * service is reached. Only the members this app calls.
 */
package com.google.android.gms.ads;

public class AdRequest {
  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
