// Stand-in for Google Mobile Ads, which is not served here: only what MainActivity uses.
package com.google.android.gms.ads;

/** An ad request. The stand-in serves no ads, so test devices change nothing. */
public final class AdRequest {
  public static final String DEVICE_ID_EMULATOR = "emulator";

  private AdRequest() {}

  public static final class Builder {
    /**
     * Ignores the id, where the library marks requests from that device as test requests.
     */
    public Builder addTestDevice(String deviceId) {
      return this;
    }

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
