/*
 * Runs as a Robolectric test with native graphics so that screens can really be drawn into
 * bitmaps. The screens list acts as a back stack: each tap goes to its last element, every intent
 * that tap started either becomes a new activity on top, when it names a component, or is printed
 * as handed out, and then any finishing activity is removed. Once the stack is empty, later taps
 * are skipped and each step reports that the app has finished. launch is static so the other tests
 * start the app the same way.
 */
package com.miroria.simownerinformation;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, outside the test run: opens the activity that the manifest marks as launcher,
 * as Android's launcher does, then taps what -Dtaps names, in order: a view id, id:N for the Nth
 * row of a list, or back. After each step it prints the screen's texts and what was handed to
 * other apps, and saves the screen as target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Start {
  /**
   * Application context whose package name resolves the view id names given in taps.
   */
  private final Context app = RuntimeEnvironment.getApplication();
  /**
   * Open activities, oldest first; the last one receives the next tap.
   */
  private final List<Activity> screens = new ArrayList<>();

  @Test
  public void start() throws Exception {
    screens.add(launch());
    int step = 0;
    show(step);
    // Without the taps property the split yields a single empty string, which the loop skips, so
    // only the first screen is shown and saved.
    for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
      // Empty tokens and taps after the app has finished skip the three-second wait below;
      // otherwise that wait outlasts the ads' one-second load delay, so an ad requested earlier is
      // ready when the tap lands.
      if (tap.isEmpty() || screens.isEmpty()) continue;
      // A person looks at a screen for a few seconds before tapping.
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
      Activity top = screens.get(screens.size() - 1);
      System.out.println("> tap " + tap);
      if (tap.equals("back")) {
        top.onBackPressed();
      } else {
        // For example rcList:2 splits into the id name rcList and the index 2, and the third child
        // of that list is clicked.
        String[] part = tap.split(":");
        View view = top.findViewById(top.getResources().getIdentifier(part[0], "id", app.getPackageName()));
        // The index form needs the named view to be a ViewGroup, and the index must parse as an
        // int or NumberFormatException is thrown.
        if (part.length > 1) view = ((ViewGroup) view).getChildAt(Integer.parseInt(part[1]));
        view.performClick();
      }
      // Drains every intent the tap started, in order, so a tap that starts several screens stacks
      // them all.
      for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
        // An intent that names a component opens one of this app's screens; implicit ones, such as
        // ACTION_VIEW links, are only printed.
        if (next.getComponent() != null) screens.add(open(next));
        else System.out.println("handed to another app: " + next.getAction() + " " + next.getData());
      }
      // Removes every finishing screen, e.g. back on the lone list empties the stack, and the next
      // show says the app has finished.
      screens.removeIf(Activity::isFinishing);
      show(++step);
    }
  }

  /** Starts the activity that the manifest marks as launcher, as Android's launcher does. */
  public static Activity launch() throws ClassNotFoundException {
    Context app = RuntimeEnvironment.getApplication();
    return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
  }

  /**
   * Intents without a component throw a NullPointerException here. After create, start and resume,
   * idle runs only main-looper tasks already due, so delayed ones such as ad loads stay pending.
   */
  private static Activity open(Intent intent) throws ClassNotFoundException {
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    shadowOf(getMainLooper()).idle();
    return activity;
  }

  private void show(int step) throws Exception {
    // Prints the ad events logged since the last step, then clears the log so each step reports
    // only its own.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ads")) System.out.println(item.msg);
    ShadowLog.clear();
    if (screens.isEmpty()) {
      System.out.println("== the app has finished");
      return;
    }
    Activity top = screens.get(screens.size() - 1);
    System.out.println("== " + top.getClass().getSimpleName());
    View root = top.getWindow().getDecorView();
    print(root);
    // The bitmap takes the decor view's laid-out size, so the whole window, including any bars, is
    // captured.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // Paths are relative to the working directory and the target folder must already exist; step 0
    // is the first screen.
    String file = "target/screen-" + step + ".png";
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("(saved " + file + ")");
  }

  /**
   * Depth-first walk printing visible TextView texts, which includes buttons, and WebView URLs; a
   * view that is not VISIBLE hides its whole subtree.
   */
  private void print(View view) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) System.out.println(((TextView) view).getText());
    if (view instanceof WebView) System.out.println("web page: " + ((WebView) view).getUrl());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
  }
}
