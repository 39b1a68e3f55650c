// Stand-in for Google Mobile Ads, which is not served here: only what MainActivity uses.
package com.google.android.gms.ads;

/** Receives the outcome of an ad load. */
public abstract class AdListener {
  public void onAdFailedToLoad(int errorCode) {}
}
