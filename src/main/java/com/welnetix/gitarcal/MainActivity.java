/*
 * Plays a short sound clip each time one of the layout's tappable text views is touched, and shows
 * a full-screen interstitial ad when the user presses back. onCreate sets up the window, starts
 * the ad load and attaches one click handler per view. Each handler creates a new MediaPlayer for
 * its raw resource, stores it in the shared field ses, and calls playSound, which starts it and
 * releases it when playback completes. The ad object is created in onCreate, and onBackPressed
 * reads it later through gosterReklam, which shows the ad only if loading has finished.
 */
package com.welnetix.gitarcal;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	/**
	 * Created and loaded once per activity instance by loadInterstitialAd in onCreate, and read
	 * only by gosterReklam. It is non-null before any back press can reach it.
	 */
	private InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
		// gosterReklam returns in both of its branches without waiting, so the default back
		// handling below still runs whether or not an ad was ready.
		gosterReklam();
		super.onBackPressed();

	}

	/**
	 * Holds the most recently created player, overwritten on every tap. An earlier player that is
	 * still playing is not stopped here; it keeps running and releases itself through its own
	 * completion listener.
	 */
	MediaPlayer ses;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before content is added, so this call and the flags
		// below have to stay ahead of setContentView or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.acrivity_main);
		// Starts the asynchronous ad load early, so an ad has the whole session to arrive before
		// the user presses back.
		loadInterstitialAd();

		// Views map to clips in six groups of seven. For textView n, (n-1)/7 picks the prefix a,
		// b, d, e, ebir or g, and (n-1)%7 picks the suffix, where 0 is the bare name. For example,
		// textView23 gives 22/7 = 3 (e) and 22%7 = 1, so it plays R.raw.e1.
		TextView la1 = findViewById(R.id.textView1);
		la1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The pattern repeats in every handler below. Create the player for this view's
				// clip, store it in ses, then start it through playSound.
				ses = MediaPlayer.create(MainActivity.this, R.raw.a);
				playSound();

			}
		});
		TextView la2 = findViewById(R.id.textView2);
		la2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.a1);
				playSound();

			}
		});
		TextView la3 = findViewById(R.id.textView3);
		la3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.a2);
				playSound();

			}
		});
		TextView la4 = findViewById(R.id.textView4);
		la4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.a3);
				playSound();

			}
		});
		TextView la5 = findViewById(R.id.textView5);
		la5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.a4);
				playSound();

			}
		});
		TextView la6 = findViewById(R.id.textView6);
		la6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.a5);
				playSound();

			}
		});
		TextView la7 = findViewById(R.id.textView7);
		la7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.a6);
				playSound();

			}
		});
		TextView la8 = findViewById(R.id.textView8);
		la8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Start of the second group: textView8 gives 7/7 = 1 and 7%7 = 0, so it plays the
				// bare resource b.
				ses = MediaPlayer.create(MainActivity.this, R.raw.b);
				playSound();

			}
		});
		TextView la9 = findViewById(R.id.textView9);
		la9.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.b1);
				playSound();

			}
		});
		TextView la10 = findViewById(R.id.textView10);
		la10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.b2);
				playSound();

			}
		});
		TextView la11 = findViewById(R.id.textView11);
		la11.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.b3);
				playSound();

			}
		});
		TextView la12 = findViewById(R.id.textView12);
		la12.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.b4);
				playSound();

			}
		});
		TextView la13 = findViewById(R.id.textView13);
		la13.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.b5);
				playSound();

			}
		});
		TextView la14 = findViewById(R.id.textView14);
		la14.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.b6);
				playSound();

			}
		});
		TextView la15 = findViewById(R.id.textView15);
		la15.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// textView15 gives 14/7 = 2 and 14%7 = 0, so the third group starts with the bare
				// resource d.
				ses = MediaPlayer.create(MainActivity.this, R.raw.d);
				playSound();

			}
		});
		TextView la16 = findViewById(R.id.textView16);
		la16.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.d1);
				playSound();

			}
		});
		TextView la17 = findViewById(R.id.textView17);
		la17.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.d2);
				playSound();

			}
		});
		TextView la18 = findViewById(R.id.textView18);
		la18.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.d3);
				playSound();

			}
		});
		TextView la19 = findViewById(R.id.textView19);
		la19.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.d4);
				playSound();

			}
		});
		TextView la20 = findViewById(R.id.textView20);
		la20.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.d5);
				playSound();

			}
		});
		TextView la21 = findViewById(R.id.textView21);
		la21.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.d6);
				playSound();

			}
		});
		TextView la22 = findViewById(R.id.textView22);
		la22.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.e);
				playSound();

			}
		});
		TextView la23 = findViewById(R.id.textView23);
		la23.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.e1);
				playSound();

			}
		});
		TextView la24 = findViewById(R.id.textView24);
		la24.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.e2);
				playSound();

			}
		});
		TextView la25 = findViewById(R.id.textView25);
		la25.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.e3);
				playSound();

			}
		});
		TextView la26 = findViewById(R.id.textView26);
		la26.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.e4);
				playSound();

			}
		});
		TextView la27 = findViewById(R.id.textView27);
		la27.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.e5);
				playSound();

			}
		});
		TextView la28 = findViewById(R.id.textView28);
		la28.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.e6);
				playSound();

			}
		});
		TextView la29 = findViewById(R.id.textView29);
		la29.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// textView29 gives 28/7 = 4 and 28%7 = 0, so the fifth group starts with the bare
				// resource ebir.
				ses = MediaPlayer.create(MainActivity.this, R.raw.ebir);
				playSound();

			}
		});
		TextView la30 = findViewById(R.id.textView30);
		la30.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.ebir1);
				playSound();

			}
		});
		TextView la31 = findViewById(R.id.textView31);
		la31.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.ebir2);
				playSound();

			}
		});
		TextView la32 = findViewById(R.id.textView32);
		la32.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.ebir3);
				playSound();

			}
		});
		TextView la33 = findViewById(R.id.textView33);
		la33.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.ebir4);
				playSound();

			}
		});
		TextView la34 = findViewById(R.id.textView34);
		la34.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.ebir5);
				playSound();

			}
		});
		TextView la35 = findViewById(R.id.textView35);
		la35.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.ebir6);
				playSound();

			}
		});
		TextView la36 = findViewById(R.id.textView36);
		la36.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// textView36 gives 35/7 = 5 and 35%7 = 0, so the sixth and last group starts with
				// the bare resource g.
				ses = MediaPlayer.create(MainActivity.this, R.raw.g);
				playSound();

			}
		});
		TextView la37 = findViewById(R.id.textView37);
		la37.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.g1);
				playSound();

			}
		});
		TextView la38 = findViewById(R.id.textView38);
		la38.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.g2);
				playSound();

			}
		});
		TextView la39 = findViewById(R.id.textView39);
		la39.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.g3);
				playSound();

			}
		});
		TextView la40 = findViewById(R.id.textView40);
		la40.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.g4);
				playSound();

			}
		});
		TextView la41 = findViewById(R.id.textView41);
		la41.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ses = MediaPlayer.create(MainActivity.this, R.raw.g5);
				playSound();

			}
		});
		TextView la42 = findViewById(R.id.textView42);
		la42.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The last mapping: textView42 gives 41/7 = 5 and 41%7 = 6, so it plays g6. Adding
				// a view means adding another handler here.
				ses = MediaPlayer.create(MainActivity.this, R.raw.g6);
				playSound();

			}
		});

	}

	/**
	 * Requires ses to hold a player that MediaPlayer.create has just returned. Such a player is
	 * already prepared, so start can be called without prepare. The handlers assign a new player
	 * before each call, so a player released earlier is never restarted.
	 */
	public void playSound() {
		// The listener is attached before start, so even a very short clip cannot finish before
		// the release hook exists.
		ses.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Releases the player passed to the callback rather than ses. By then ses may
				// already point to a newer player from a later tap, and releasing ses would cut
				// that newer sound off.
				mp.release();
			}

		});
		ses.start();

	}

	public void loadInterstitialAd() {

		// The ad object is bound to this activity. Its ad unit ID must be set before loadAd is
		// called.
		interstitialAd = new InterstitialAd(this);
		// Ads ID

		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Builds a request that registers the emulator and one more device string as test devices.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice(" ").build();

		// Loading is asynchronous. isLoaded in gosterReklam stays false until it completes.
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// A failed load only forwards the error code, passed as both arguments, to
				// getErrorReason and discards the result. Nothing reloads the ad, so later back
				// presses find no ad loaded.
				getErrorReason(errorCode, errorCode);
			}
		});

	}

	/**
	 * Returns null for any input and does not read its parameters.
	 */
	protected Object getErrorReason(int errorCode, int b) {

		return null;
	}

	/**
	 * Shows the interstitial only if loading has already finished. Otherwise it logs and returns
	 * at once, so the caller is never held up waiting for an ad.
	 */
	public void gosterReklam() {
		// Logged on every call, before the load state is checked, so this line appears whether or
		// not an ad is shown.
		Log.d("", "onAdLoaded");
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();

		} else {
			// Reached when the ad is still loading or its load failed.
			Log.d("burdaaaaaaa", "yyyyyyy");
		}
	}

}
