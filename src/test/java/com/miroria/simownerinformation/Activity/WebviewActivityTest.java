/*
 * Opens the privacy policy as a user would, by clicking txtPrivacy on the launcher screen and
 * starting WebviewActivity with the intent that click produced, then inspects its WebView. The
 * second test calls the installed WebViewClient directly, as the WebView would, to pin down
 * routing: an https link stays in the view, other schemes go out as ACTION_VIEW, a link no app can
 * open is still reported handled, and a load error becomes a toast.
 */
package com.miroria.simownerinformation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miroria.simownerinformation.R;
import com.miroria.simownerinformation.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
  /**
   * The launcher activity is left running but not kept; only the policy screen, after create,
   * start and resume, is returned.
   */
  private static WebviewActivity open() throws Exception {
    Start.launch().findViewById(R.id.txtPrivacy).performClick();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
  }

  @Test
  public void privacyControlOpensThePolicyAndBackClosesIt() throws Exception {
    WebviewActivity policy = open();
    WebView web = policy.findViewById(R.id.wvPrivacyPolicy);
    // The page loaded at startup must be the address in Glob.privacy_link, the same field the app
    // reads.
    assertEquals(Glob.privacy_link, shadowOf(web).getLastLoadedUrl());
    assertTrue(web.getSettings().getJavaScriptEnabled());
    policy.onBackPressed();
    assertTrue(policy.isFinishing());
  }

  @Test
  public void webLinksStayOtherSchemesAreHandedOnUnhandledOnesAreSkippedErrorsAreToasted() throws Exception {
    WebView web = open().findViewById(R.id.wvPrivacyPolicy);
    WebViewClient client = shadowOf(web).getWebViewClient();
    assertFalse(client.shouldOverrideUrlLoading(web, "https://example.org/terms"));
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    assertTrue(client.shouldOverrideUrlLoading(web, "mailto:privacy@example.org"));
    Intent handedOn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, handedOn.getAction());
    assertEquals("mailto:privacy@example.org", handedOn.getDataString());
    // From here Robolectric throws ActivityNotFoundException for intents that no activity
    // resolves, so the market link checks that the client absorbs that failure and still returns
    // true.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=none"));
    // The error's description string, not its code, is what the toast must show.
    client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", Glob.privacy_link);
    assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
  }
}
