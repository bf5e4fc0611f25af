/*
 * Launch screen that lists the entries in a one-column RecyclerView. Three static parallel arrays
 * (names, images, applinks) share one index, and DetailActivity reads them directly with the
 * position that ItemAdapter passes, so all three must keep the same length and order. onCreate
 * rebuilds the static dataModels list from names and images and then hands it to ItemAdapter in
 * setView. The privacy text opens WebviewActivity, and the back icon closes the screen.
 */
package com.miroria.simownerinformation.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import com.miroria.simownerinformation.Extra.ItemAdapter;
import com.miroria.simownerinformation.Utilities.Utility;
import com.miroria.simownerinformation.R;
import com.miroria.simownerinformation.model.DataModel;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
  private RecyclerView rcList;
  public static ArrayList<DataModel> dataModels;
  /**
   * Entry i here must match images[i] and applinks[i]; the loop in onCreate walks names.length and
   * indexes images with the same i, so a shorter images array would throw.
   */
  public static String[] names =
      {
          "Airtel",
          "Aircel", "Idea",
          "Vodafone",
          "Telenor/Uninor",
          "Tata Docomo", "Reliance"
      };
  public static int[] images = {
      R.drawable.a2,
      R.drawable.a1, R.drawable.a5, R.drawable.a8,
      R.drawable.a7, R.drawable.a4, R.drawable.a6
  };
  public static String[] applinks = {
      "https://play.google.com/store/apps/details?id=com.myairtelapp",
      "https://play.google.com/store/apps/details?id=com.aircel.pocketassist",
      "https://play.google.com/store/apps/details?id=com.ideacellular.myidea",
      "https://play.google.com/store/apps/details?id=com.mventus.selfcare.activity",
      "https://play.google.com/store/apps/details?id=com.telenor.india",
      "https://play.google.com/store/apps/details?id=com.selfcare.tatadocomo",
      "https://play.google.com/store/apps/details?id=com.rts.ic.ym"
  };
  public ImageView iv_back;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    SpannableString actionBarTitle = new SpannableString(Utility.APPNAME);
    // A new list replaces the static one on each onCreate, so the list is never filled twice.
    dataModels = new ArrayList<>();
    
    for (int i = 0; i < names.length; i++) {
      DataModel dataModel = new DataModel();
      dataModel.setName(names[i]);
      dataModel.setImage(images[i]);
      dataModels.add(dataModel);
    }
    // Runs after the list is filled, because the adapter keeps this list reference and counts its
    // items from it.
    setView();
    iv_back = findViewById(R.id.iv_back);
    iv_back.setOnClickListener(new BackClickListener());
    findViewById(R.id.txtPrivacy).setOnClickListener(new PrivacyClickListener());
  }
  
  private void setView()
  {
    rcList = findViewById(R.id.rcList);
    // A span count of 1 makes the grid lay out as a single vertical column.
    rcList.setLayoutManager(new GridLayoutManager(MainActivity.this, 1));
    rcList.setAdapter(new ItemAdapter(MainActivity.this, dataModels));
  }
  
  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
    finish();
  }
  
  class BackClickListener implements View.OnClickListener
  {
    @Override
    public void onClick(View view)
    {
      finish();
    }
  }
  
  class PrivacyClickListener implements View.OnClickListener
  {
    @Override
    public void onClick(View view)
    {
      startActivity(new Intent(MainActivity.this, WebviewActivity.class));
    }
  }
  
  private boolean flag = false;
  Handler handler = new Handler();
  private boolean isFirstBack = false;
  
  class DelayedRunnable implements Runnable
  {
    @Override
    public void run()
    {}
    
  }
  
  Runnable runnable = new DelayedRunnable();
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // flag is never set true in this class, so every resume posts the runnable after 2000 ms.
    if (!flag)
      handler.postDelayed(runnable, 2000);
  }
}
