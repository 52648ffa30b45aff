/*
 * Android entry activity that hosts the libGDX game view and connects it to the Admob helper and
 * the system's URI handlers. onCreate builds TheGame, makes the window full screen, places the
 * game view in a RelativeLayout pinned top-centre, then sets up banner and interstitial ads.
 * Showing ads and interstitials calls the helper directly, while placement and load requests are
 * posted to handler as the message codes below. The logging overrides are empty, so the
 * application's debug and error output is dropped.
 */
package com.lannovio.pdparking;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class GameActivity extends AndroidApplication implements URLfetch {
	
	/**
	 * Message codes for handler. Only ADS_TO_TOP, ADS_TO_BOTTOM and LOAD_AD are sent from this
	 * class.
	 */
	static final int HIDE_ADS = 0;
	static final int SHOW_ADS = 1;
	static final int ADS_TO_TOP = 2;	
	static final int ADS_TO_BOTTOM = 3;	
	static final int LOAD_AD =4;
	static final int AD_LEVEL_FAILED =5;
	static final int AD_MORE_GAMES = 6;
	static final int AD_GAME_EXIT = 7;	
	
	protected View gameView;
	protected RelativeLayout.LayoutParams lay;
	protected RelativeLayout.LayoutParams lay2;	
	protected RelativeLayout layout;
	
	// Messages are accepted but currently not acted upon
	protected Handler handler = new Handler() {
		 
		@Override
		 public void handleMessage(Message msg) {
			 switch (msg.what) {
				 default:
					 return;
		         }
		    }						 
	 };	
		 
			
	
	public void openURL(String uri) {
		// ACTION_VIEW lets Android choose the app for the URI's scheme.
		Intent myIntent = new Intent(Intent.ACTION_VIEW, 
	            Uri.parse(uri));
		// Nothing happens if no app handles the URI.
		try {
			startActivity(myIntent);
		} catch (ActivityNotFoundException e) {
		}
	}
	
	public void showAds(boolean show) {
		if (show) Admob.showBanner();
			else Admob.hideBanner();
	}

	public void adsBottom(boolean bottom) {
		// true posts ADS_TO_BOTTOM and false posts ADS_TO_TOP.
		handler.sendEmptyMessage(bottom?ADS_TO_BOTTOM:ADS_TO_TOP);
	}
	
	public void loadAd() {
		handler.sendEmptyMessage(LOAD_AD);
	}
	
	@Override
	public void debug(String tag, String message) {
	}

	@Override
	public void debug(String tag, String message, Throwable t) {
	}

	@Override
	public void error(String tag, String message, Throwable t) {
	}
  


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TheGame game = new TheGame(this);

		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Clearing FORCE_NOT_FULLSCREEN keeps that flag from overriding the full-screen request.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useCompass = false;
		// The accelerometer is turned on and the compass off for the game's input.
		config.useAccelerometer = true;
		
		gameView = initializeForView(game,config);

		// Keeps the display awake while the game view is shown.
		gameView.setKeepScreenOn(true);
		
	    requestWindowFeature(Window.FEATURE_NO_TITLE);		
		
	    
	    layout = new RelativeLayout(this);
	    
	    // layout fills the window, and the game view is added to it instead of being set as
	    // content, so other views can share the same layout.
	    addContentView(layout, new ViewGroup.LayoutParams(
	            ViewGroup.LayoutParams.FILL_PARENT,
	            ViewGroup.LayoutParams.FILL_PARENT));

	    
	    lay = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
	    		ViewGroup.LayoutParams.WRAP_CONTENT);
	    	      
	    // The game view wraps its content and is pinned to the top, centred horizontally.
	    lay.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
	    lay.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

	    layout.addView(gameView, lay);	    

		// The activity is handed to the ad helper before its banner and interstitial are set up.
		Admob.SetActivity(this);
		Admob.SetupBanner();	    	
		Admob.SetupInterstitial();
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void interstitialShow() {
        Admob.displayInterstitial();
	}
	  
    public void interstitialLoad() {
        Admob.loadInterstitial();
    }


		
	public void moreApps() {
		// Uses the market scheme, so nothing happens without a store app installed.
		openURL("market://search?q=pub:Example+Studio");

	}
	
}
