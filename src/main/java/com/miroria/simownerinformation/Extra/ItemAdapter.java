/*
 * Binds DataModel entries to item_sim rows and opens DetailActivity when a row is tapped, passing
 * the row position as the "position" extra. That extra indexes MainActivity's arrays, so the list
 * order must match them. One interstitial field is shared by the whole adapter: each new view
 * holder replaces it with a new ad and starts a load, and after a tap the ad is shown if it has
 * loaded, then replaced by a fresh one.
 */
package com.miroria.simownerinformation.Extra;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.miroria.simownerinformation.Activity.DetailActivity;
import com.miroria.simownerinformation.R;
import com.miroria.simownerinformation.model.DataModel;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {
  private Activity activity;
  private LayoutInflater inflater;
  /**
   * The constructor replaces this empty list with the caller's list and keeps that reference, so
   * the adapter reads the caller's later changes.
   */
  List<DataModel> data = new ArrayList<>();
  
  public ItemAdapter(Activity activity, List<DataModel> data)
  {
    this.activity = activity;
    inflater = LayoutInflater.from(activity);
    this.data = data;
  }
  
  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View view = inflater.inflate(R.layout.item_sim, parent, false);
    return new MyViewHolder(view);
  }
  
  @Override
  public void onBindViewHolder(final MyViewHolder holder, final int position)
  {
    holder.txtName.setText(data.get(position).getName());
    holder.imgLogo.setImageResource(data.get(position).getImage());
    holder.layoutMain.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        Intent intent = new Intent(activity, DetailActivity.class);
        // position is captured when the row is bound, so it stays correct only while the list is
        // not reordered.
        intent.putExtra("position", position);
        activity.startActivity(intent);
        // DetailActivity is started first; the ad then shows only if one has already loaded.
        showFBInterestial();
      }
    });
  }
  
  class MyViewHolder extends RecyclerView.ViewHolder {
    private final LinearLayout layoutMain;
    private final ImageView imgLogo;
    private final TextView txtName;
    
    public MyViewHolder(View itemView)
    {
      super(itemView);
      // Each holder created discards the previous ad object and starts a new load, so a screen
      // with several rows starts several loads, and only the last one is kept.
      LoadFBInterestial();
      layoutMain = itemView.findViewById(R.id.layoutMain);
      imgLogo = itemView.findViewById(R.id.imgLogo);
      txtName = itemView.findViewById(R.id.txtName);
    }
  }
  
  @Override
  public int getItemCount()
  {
    return data.size();
  }
  
  InterstitialAd interstitialAd;
  
  private void LoadFBInterestial()
  {
    // The placement id comes from a string resource.
    interstitialAd = new InterstitialAd(activity, activity.getString(R.string.interstitial_fb));
    interstitialAd.setAdListener(new InterstitialAdListener()
    {
      @Override
      public void onError(Ad ad, AdError adError)
      {
        
      }
      
      @Override
      public void onAdLoaded(Ad ad)
      {
        
      }
      
      @Override
      public void onAdClicked(Ad ad)
      {
        
      }
      
      @Override
      public void onInterstitialDismissed(Ad ad)
      {
        
      }
      
      @Override
      public void onInterstitialDisplayed(Ad ad)
      {
        
      }
      
      @Override
      public void onLoggingImpression(Ad ad)
      {
        
      }
    });
    interstitialAd.loadAd();
  }
  
  private void showFBInterestial()
  {
    // Shows only a loaded ad; otherwise the tap just opens the detail screen.
    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
      interstitialAd.show();
      // The next ad is requested right after showing, since a shown interstitial is not shown
      // again.
      LoadFBInterestial();
    }
  }
  
}
