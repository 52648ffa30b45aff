package com.lannovio.pdparking;

import android.app.Activity;

/**
 * Stand-in for the mobile ads SDK, which is an ad service and not available here. It has the
 * static calls GameActivity makes and keeps the state an SDK would: the banner set up and shown or
 * hidden, an interstitial loaded, and how many were shown. Only a loaded interstitial shows, and
 * showing uses it up. No network.
 */
public class Admob {
	static Activity activity;
	static boolean bannerSetUp;
	static boolean bannerShown;
	static boolean interstitialSetUp;
	static boolean interstitialLoaded;
	static int interstitialsShown;

	public static void SetActivity(Activity a) {
		activity = a;
		bannerSetUp = false;
		bannerShown = false;
		interstitialSetUp = false;
		interstitialLoaded = false;
		interstitialsShown = 0;
	}

	public static void SetupBanner() {
		bannerSetUp = activity != null;
	}

	public static void SetupInterstitial() {
		interstitialSetUp = activity != null;
	}

	public static void showBanner() {
		bannerShown = bannerSetUp;
	}

	public static void hideBanner() {
		bannerShown = false;
	}

	public static void loadInterstitial() {
		interstitialLoaded = interstitialSetUp;
	}

	public static void displayInterstitial() {
		if (interstitialLoaded) {
			interstitialLoaded = false;
			interstitialsShown++;
		}
	}
}
