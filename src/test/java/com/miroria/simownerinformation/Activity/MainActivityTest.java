/*
 * Drives the launcher list built by Start.launch, checking its seven rows against
 * MainActivity.names, the two ways it finishes, and the Facebook interstitial that a row tap shows
 * once one has loaded. The 360x720 dp qualifier gives the RecyclerView room to lay out all seven
 * rows, since it only creates child views for rows that fit on screen.
 */
package com.miroria.simownerinformation.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miroria.simownerinformation.R;
import com.miroria.simownerinformation.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MainActivityTest {
  /**
   * Package-private so DetailActivityTest can reuse it; returns the intent the click started, or
   * null if it started none.
   */
  static Intent tapRow(Activity list, int row) {
    ((RecyclerView) list.findViewById(R.id.rcList)).getChildAt(row).performClick();
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void launcherListsTheSevenOperatorsInOrder() throws Exception {
    RecyclerView list = Start.launch().findViewById(R.id.rcList);
    assertEquals(7, list.getChildCount());
    for (int i = 0; i < 7; i++) {
      TextView name = list.getChildAt(i).findViewById(R.id.txtName);
      assertEquals(MainActivity.names[i], name.getText().toString());
    }
  }

  @Test
  public void backArrowAndSystemBackFinishTheList() throws Exception {
    Activity arrow = Start.launch();
    arrow.findViewById(R.id.iv_back).performClick();
    assertTrue(arrow.isFinishing());
    Activity back = Start.launch();
    back.onBackPressed();
    assertTrue(back.isFinishing());
  }

  @Test
  public void rowInterstitialShowsOnlyOnceLoadedThenLoadsTheNext() throws Exception {
    Activity list = Start.launch();
    // This first tap comes before any ad has loaded, so it only opens the detail screen.
    tapRow(list, 0);
    assertTrue(ShadowLog.getLogsForTag("ads").isEmpty());
    // Each pass waits out the one-second load, so every tap shows exactly one more ad; the log is
    // never cleared, so its size counts all shows. The second pass proves the used-up ad was
    // replaced by a new load.
    for (int shown = 1; shown <= 2; shown++) {
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
      tapRow(list, 0);
      assertEquals(shown, ShadowLog.getLogsForTag("ads").size());
    }
    assertEquals("Facebook interstitial shown", ShadowLog.getLogsForTag("ads").get(0).msg);
  }
}
