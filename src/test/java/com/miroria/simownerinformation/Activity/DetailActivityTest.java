/*
 * Checks the detail screen the way a user reaches it: each test launches the real list, taps a row
 * through MainActivityTest.tapRow, and builds DetailActivity from the intent that tap produced, so
 * the data arrives through the same extras the app passes. The tests cover the texts and step
 * images for one row, the links handed to other apps, three ways to leave, and when the AdMob
 * interstitial appears. That last test relies on the ad stub delivering an ad on the main looper
 * one second after loadAd, so time is advanced by hand with idleFor.
 */
package com.miroria.simownerinformation.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.miroria.simownerinformation.R;
import com.miroria.simownerinformation.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class DetailActivityTest {
  /**
   * Row is zero-based; a row past the seven laid out gives a null child in tapRow and the click
   * throws.
   */
  private static DetailActivity open(int row) throws Exception {
    Intent intent = MainActivityTest.tapRow(Start.launch(), row);
    return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
  }

  private static String text(DetailActivity detail, int id) {
    return ((TextView) detail.findViewById(id)).getText().toString();
  }

  /**
   * Each call pops the next started intent, so calls must match the expected launches one for one
   * and in order; if nothing was started, getAction throws a NullPointerException.
   */
  private static void assertOpens(String url) {
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(url, intent.getDataString());
  }

  @Test
  public void tappedRowShowsThatOperatorsSteps() throws Exception {
    // Row 3 is expected to be Vodafone; texts are matched by substring, so the surrounding wording
    // may change without failing the test.
    DetailActivity detail = open(3);
    assertEquals("How to Know Your Vodafone Sim Owner Name", text(detail, R.id.txtTitle));
    assertTrue(text(detail, R.id.txtDetail).contains("paas Vodafone ka sim card"));
    assertTrue(text(detail, R.id.txtStep1Value).contains("Go to Vodafone app."));
    assertTrue(text(detail, R.id.txtStep2Value).contains("Open Vodafone app."));
    assertTrue(text(detail, R.id.txtStep3Value).contains("Verify your Vodafone Mobile"));
    int[] images = {R.drawable.a8, R.drawable.ab, R.drawable.abc};
    int[] views = {R.id.img1, R.id.img2, R.id.img3};
    for (int i = 0; i < 3; i++) {
      ImageView image = detail.findViewById(views[i]);
      // getCreatedFromResId ties each view to the drawable it was built from, e.g. img2 must come
      // from R.drawable.ab.
      assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
    }
  }

  @Test
  public void stepOneAndVideoOpenTheirLinks() throws Exception {
    DetailActivity detail = open(2);
    detail.findViewById(R.id.txtStep1Value).performClick();
    // The step-one link for row 2 is read from MainActivity.applinks at the same index, so row
    // order and array order must agree.
    assertOpens(MainActivity.applinks[2]);
    detail.findViewById(R.id.layoutVideo).performClick();
    assertOpens("https://www.youtube.com/watch?v=GxY4LN5JVgM");
  }

  @Test
  public void backArrowSystemBackAndHomeFinish() throws Exception {
    // Each exit path gets a freshly opened screen, since one that is already finishing would pass
    // the next check regardless.
    DetailActivity arrow = open(0);
    arrow.findViewById(R.id.iv_back).performClick();
    assertTrue(arrow.isFinishing());
    DetailActivity back = open(0);
    back.onBackPressed();
    assertTrue(back.isFinishing());
    DetailActivity home = open(0);
    // The up arrow's item, android.R.id.home, must be reported as handled and must also finish the
    // screen.
    assertTrue(home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
    assertTrue(home.isFinishing());
  }

  @Test
  public void interstitialShowsOnlyOnceLoadedAndAClosedOneLoadsTheNext() throws Exception {
    // The looper has not been advanced, so no ad has loaded yet and leaving must show nothing.
    open(0).onBackPressed();
    assertTrue(ShadowLog.getLogsForTag("ads").isEmpty());

    DetailActivity detail = open(0);
    // One second is exactly the load delay, so the ad is ready when back is tapped.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    detail.findViewById(R.id.iv_back).performClick();
    assertEquals("AdMob interstitial shown", ShadowLog.getLogsForTag("ads").get(0).msg);
    // Showing uses the ad up; the closed callback must request another, which is only loaded after
    // one more second.
    assertFalse(detail.mInterstitialAdMob.isLoaded());
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(detail.mInterstitialAdMob.isLoaded());
  }
}
