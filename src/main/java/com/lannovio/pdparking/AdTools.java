/*
 * Passes banner and interstitial requests on to the static game, remembering the banner's last
 * visibility and position so the per-frame calls reach the game only on a change. prepare must run
 * after game is set; update adds frame time, and loadAd reloads the banner once that time reaches
 * 60 seconds.
 */
package com.lannovio.pdparking;

/**
 * Screens call the banner calls every frame; each reaches the game only when the state changes.
 */
public class AdTools {
	// seconds between banner reloads
	static final float AD_RELOAD_TIME = 60.0f;

	public static Game game;

	/**
	 * null means not yet sent, so the first show or place after prepare always reaches the game.
	 */
	private static Boolean visible;
	private static Boolean bottom;
	private static float sinceLoad;

	public static void prepare() {
		visible = null;
		bottom = null;
		sinceLoad = 0;
		game.loadAd();
		game.loadInterstitial();
	}

	public static void adVisible() {
		show(true);
	}

	public static void adInvisible() {
		show(false);
	}

	public static void adBottom() {
		place(true);
	}

	public static void adsTop() {
		place(false);
	}

	private static void show(boolean show) {
		if (visible == null || visible != show) {
			visible = show;
			game.showAds(show);
		}
	}

	private static void place(boolean atBottom) {
		if (bottom == null || bottom != atBottom) {
			bottom = atBottom;
			game.adsBottom(atBottom);
		}
	}

	public static void update(float delta) {
		sinceLoad += delta;
	}

	public static void loadAd() {
		if (sinceLoad >= AD_RELOAD_TIME) {
			sinceLoad = 0;
			game.loadAd();
		}
	}

	public static void prepareInterstitial() {
		game.loadInterstitial();
	}
}
