// Stand-in for Google Mobile Ads, which is not served here: only what MainActivity uses.
// It reaches no network and draws no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A full-screen ad. A load completes a moment later on the main looper, as one over the network
 * would: the ad is then loaded, or, with no ad unit id set, the listener hears that it failed.
 */
public final class InterstitialAd {
  static final long LOAD_MILLIS = 1000;
  static final int NO_AD_UNIT_ID = -1;

  private String adUnitId;
  private AdListener adListener;
  private boolean loaded;

  public InterstitialAd(Context context) {}

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    // This completes after a fixed 1000 ms on the main looper and reaches no network, so tests
    // must idle past it.
    new Handler(Looper.getMainLooper()).postDelayed(() -> {
      if (adUnitId != null) {
        loaded = true;
      } else if (adListener != null) {
        adListener.onAdFailedToLoad(NO_AD_UNIT_ID);
      }
    }, LOAD_MILLIS);
  }

  public boolean isLoaded() {
    return loaded;
  }

  /** Writes that the ad was shown, and uses it up. */
  public void show() {
    // Only logs and clears the flag, where the library opens a full-screen ad. The test looks for
    // this log tag.
    Log.i("InterstitialAd", "interstitial shown: " + adUnitId);
    loaded = false;
  }
}
