/*
 * Shows the how-to screen for one entry, picked by the "position" int extra in the launching
 * intent. That index reads MainActivity's parallel static arrays (names, applinks, images) to
 * build the title, the intro, the three step texts and the first image, so it must be in range for
 * all of them. onCreate builds the step strings before setView renders them, and sets the click
 * listeners only after setView has looked up the views. An interstitial ad is requested at start,
 * shown when leaving by the system back key or the on-screen back icon if it has loaded, and
 * reloaded after each close.
 */
package com.miroria.simownerinformation.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.miroria.simownerinformation.Utilities.Utility;
import com.miroria.simownerinformation.R;

public class DetailActivity extends AppCompatActivity {
  
  private ImageView img1, img2, img3;
  
  private String step1, step2, step3;
  private String detail;
  
  private TextView txtStep1Value;
  
  private TextView txtStep2Value;
  
  private TextView txtStep3Value;
  
  private RelativeLayout layoutVideo;
  
  private TextView txtTitle;
  
  private TextView txtDetail;
  
  private int position;
  
  private ProgressBar prbar;
  
  private WebView wbview;
  
  public ImageView iv_back;
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    boolean result = true;
    // The toolbar's home item closes the screen; every other item falls through to the default
    // handling, and its result is returned.
    switch (item.getItemId())
      {
        case android.R.id.home:
          finish();
          break;
        default:
          result = super.onOptionsItemSelected(item);
      }
    return result;
  }
  
  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
    // super.onBackPressed() finishes the activity first; the ad then shows only if one has already
    // loaded, with no waiting.
    ShowGoogleInterstitial();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_detail);
    // The field must be assigned before loadAdmobAd(), which calls loadAd on it.
    mInterstitialAdMob = createAdmobFullAd();
    loadAdmobAd();
    
    iv_back = findViewById(R.id.iv_back);
    iv_back.setOnClickListener(new BackClickListener());
    // getExtras() must be non-null; if the "position" key is absent, getInt returns 0 and the
    // first entry is shown.
    position = getIntent().getExtras().getInt("position");
    SpannableString actionBarTitle = new SpannableString(Utility.APPNAME);
    
    detail = "Namastey Dosto ! Iss app se aap is tarah se pata kar sakte hain ki" +
        " Apka Sim Card kiske name par registered hai ? Agar aapke paas " + MainActivity.names[position] + " ka sim card hai toh aap badi hi aasaani se " +
        "apne phone Se hi ye Jaan sakte hain ki apka Mobile number kiske name par registered hai.\n" +
        "Follow the below steps.";
    // Step 1 carries an HTML anchor that setView passes through Html.fromHtml; taps on this text
    // view are also handled by OpenAppLinkListener, which opens the same applinks URL.
    step1 = " Go to " + MainActivity.names[position] + " app. \n if app not installed then" +
        " install from below link \n <a href="+ MainActivity.applinks[position] + ">Install App </a>";
    step2 = " Open " + MainActivity.names[position] + " app. then jiska owner name aap pata lagana chahte ho uska mobile no enter kare";
    step3 = " Verify your " + MainActivity.names[position] + " Mobile no via Otp.then open side menu to see your mobile no owner name";
    // setView assigns layoutVideo and txtStep1Value, so it must run before the two
    // setOnClickListener calls below or they would hit null fields.
    setView();
    layoutVideo.setOnClickListener(new VideoClickListener());
    txtStep1Value.setOnClickListener(new OpenAppLinkListener());
    
  }
  
  InterstitialAd mInterstitialAdMob;
  
  private InterstitialAd createAdmobFullAd()
  {
    // The ad unit id comes from a string resource, and the listener requests a fresh ad after each
    // close, so the next exit can show one.
    InterstitialAd adMobAd = new InterstitialAd(this);
    adMobAd.setAdUnitId(getString(R.string.interstitial_full_screen));
    adMobAd.setAdListener(new AdListener()
    {
      @Override
      public void onAdClosed()
      {
        // load the next ad once the current one is dismissed
        loadAdmobAd();
      }
      
      @Override
      public void onAdLoaded()
      {
      }
      
      @Override
      public void onAdOpened()
      {
      }
    });
    return adMobAd;
  }
  
  private void loadAdmobAd()
  {
    AdRequest adRequest = new AdRequest.Builder().build();
    mInterstitialAdMob.loadAd(adRequest);
  }
  
  private void ShowGoogleInterstitial()
  {
    // The null and isLoaded checks let a call made before any ad is ready do nothing.
    if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded())
      mInterstitialAdMob.show();
  }
  
  class OpenAppLinkListener implements View.OnClickListener
  {
    @Override
    public void onClick(View view)
    {
      // Uses the same index as step 1, so the opened page matches the entry's name.
      String url = MainActivity.applinks[position];
      Intent i = new Intent(Intent.ACTION_VIEW);
      i.setData(Uri.parse(url));
      startActivity(i);
    }
  }
  
  private void setView()
  {
    layoutVideo = findViewById(R.id.layoutVideo);
    txtTitle = findViewById(R.id.txtTitle);
    txtTitle.setText("How to Know Your " + MainActivity.names[position] + " Sim Owner Name");
    txtDetail = findViewById(R.id.txtDetail);
    
    txtStep1Value = findViewById(R.id.txtStep1Value);
    txtStep2Value = findViewById(R.id.txtStep2Value);
    txtStep3Value = findViewById(R.id.txtStep3Value);
    
    txtStep1Value.setText(Html.fromHtml(step1));
    txtStep2Value.setText(Html.fromHtml(step2));
    txtStep3Value.setText(Html.fromHtml(step3));
    txtDetail.setText(detail);
    img1 = findViewById(R.id.img1);
    img2 = findViewById(R.id.img2);
    img3 = findViewById(R.id.img3);
    // Only the first image depends on the entry; img2 and img3 use the same two drawables for
    // every position.
    img1.setImageResource(MainActivity.images[position]);
    img2.setImageResource(R.drawable.ab);
    img3.setImageResource(R.drawable.abc);
  }
  
  private boolean flag = false;
  Handler handler = new Handler();
  Runnable runnable = new DelayedRunnable();
  
  class DelayedRunnable implements Runnable
  {
    @Override
    public void run()
    {}
    
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    
  }
  
  class VideoClickListener implements View.OnClickListener
  {
    
    @Override
    public void onClick(View view)
    {
      Intent i = new Intent(Intent.ACTION_VIEW);
      // The same fixed video URL opens for every position, through any app that handles
      // ACTION_VIEW.
      i.setData(Uri.parse("https://www.youtube.com/watch?v=GxY4LN5JVgM"));
      startActivity(i);
    }
  }
  
  class BackClickListener implements View.OnClickListener
  {
    @Override
    public void onClick(View view)
    {
      // The screen is finished before the interstitial is shown, matching onBackPressed.
      finish();
      ShowGoogleInterstitial();
      
    }
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // flag stays false throughout this class, so every resume posts the runnable with a 2200 ms
    // delay.
    if (!flag)
      handler.postDelayed(runnable, 2200);
  }
}
