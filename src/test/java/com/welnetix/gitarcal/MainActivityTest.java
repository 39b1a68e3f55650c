/*
 * Drives the main activity through Robolectric: it must open full screen with no title and show 42
 * chord labels, play each label's raw clip on tap, and close on back whether or not the ad has
 * loaded. Each media player reports a 500 ms clip, so advancing the main looper by set amounts
 * decides which players have finished. Label n maps by name to view textView n and to a raw clip
 * name.
 */
package com.welnetix.gitarcal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private static final String[] GROUPS = {"a", "b", "d", "e", "ebir", "g"};
  private static final int CLIP_MILLIS = 500;

  @Before
  public void knowClips() {
    // Every data source reports a 500 ms duration and no preparation delay, so playback starts at
    // once and ends only as the looper clock moves.
    ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(CLIP_MILLIS, 0));
  }

  /** Starts the app as the launcher does, from the manifest's launch intent. */
  private MainActivity launch() {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
  }

  private static TextView chord(MainActivity activity, int n) {
    int id = activity.getResources().getIdentifier("textView" + n, "id", activity.getPackageName());
    return (TextView) activity.findViewById(id);
  }

  private static String clip(int n) {
    // The group is (n-1)/7 and a nonzero remainder becomes the suffix: label 1 gives a, label 8
    // gives b, label 9 gives b1 and label 42 gives g6.
    return GROUPS[(n - 1) / 7] + ((n - 1) % 7 == 0 ? "" : String.valueOf((n - 1) % 7));
  }

  @Test
  public void startsFullScreenWithoutTitleShowingAllChords() {
    MainActivity activity = launch();
    Window window = activity.getWindow();
    assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
    assertNull(activity.getActionBar());
    for (int n = 1; n <= 42; n++) {
      assertEquals(clip(n), chord(activity, n).getText().toString());
      assertTrue(chord(activity, n).isShown());
    }
  }

  @Test
  public void eachTapPlaysItsOwnClipAlongsideAnyPlayingOneAndReleasesWhenDone() {
    MainActivity activity = launch();
    for (int n = 1; n <= 42; n++) {
      chord(activity, n).performClick();
      int raw = activity.getResources().getIdentifier(clip(n), "raw", activity.getPackageName());
      // The activity keeps its newest player in ses, so after each tap ses must hold that label's
      // clip.
      assertEquals("textView" + n, raw, shadowOf(activity.ses).getSourceResId());
      assertTrue(activity.ses.isPlaying());
    }
    MediaPlayer first = activity.ses;
    // At 250 ms the player from label 42 is halfway through; a new tap must start a second player
    // without stopping it.
    ShadowLooper.idleMainLooper(CLIP_MILLIS / 2, TimeUnit.MILLISECONDS);
    chord(activity, 8).performClick();
    MediaPlayer second = activity.ses;
    assertNotSame(first, second);
    assertTrue(first.isPlaying() && second.isPlaying());

    // At 501 ms the first player's 500 ms clip has ended and it must be released, while the
    // second, started at 250 ms, is only 251 ms in.
    ShadowLooper.idleMainLooper(CLIP_MILLIS / 2 + 1, TimeUnit.MILLISECONDS);
    assertEquals(State.END, shadowOf(first).getState());
    assertTrue(second.isPlaying());
    ShadowLooper.idleMainLooper(CLIP_MILLIS, TimeUnit.MILLISECONDS);
    assertEquals(State.END, shadowOf(second).getState());
  }

  private static void pressBack(MainActivity activity) {
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }

  private static boolean logged(String tag) {
    return !ShadowLog.getLogsForTag(tag).isEmpty();
  }

  @Test
  public void backShowsTheAdOnceLoadedAndClosesEitherWay() {
    MainActivity early = launch();
    pressBack(early);
    assertTrue(early.isFinishing());
    assertTrue(logged("burdaaaaaaa"));
    assertFalse(logged("InterstitialAd"));

    MainActivity later = launch();
    // The ad load completes one second after launch on the main looper, so five seconds is enough
    // for back to find it loaded.
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    pressBack(later);
    assertTrue(later.isFinishing());
    assertTrue(logged("InterstitialAd"));
  }
}
