/*
 * Shows the privacy page from Glob.privacy_link in a WebView with JavaScript enabled.
 * PolicyWebViewClient keeps http and https navigation inside the view and hands any other scheme
 * to an outside app through ACTION_VIEW. Load errors appear as a short toast, and the back key
 * closes the screen.
 */
package com.miroria.simownerinformation.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.miroria.simownerinformation.R;

public class WebviewActivity extends AppCompatActivity {
  private WebView webPrivacyPolicy;
  
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_webview);
    
    
    webPrivacyPolicy = findViewById(R.id.wvPrivacyPolicy);
    WebSettings webSettings = webPrivacyPolicy.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webPrivacyPolicy.setWebViewClient(new PolicyWebViewClient());
    webPrivacyPolicy.loadUrl(Glob.privacy_link);
  }
  
  @Override
  public void onBackPressed()
  {
    // Finishes directly, so the back key closes the screen even after links have been followed
    // inside the page.
    finish();
  }
  
  class PolicyWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
      // Returning false lets the WebView load http and https URLs itself.
      boolean result = false;
      if (url.startsWith("http:") || url.startsWith("https:")) {
      } else {
        // non-web schemes are handed to other apps
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A scheme that no installed app handles is skipped.
        try {
          startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
        // Returns true even when no app took the intent, so the WebView never tries to load the
        // non-web URL.
        result = true;
      }
      return result;
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
      // Shows the WebView's own error description text.
      Toast.makeText(WebviewActivity.this, description, Toast.LENGTH_SHORT).show();
    }
  }
}
