package com.lannovio.pdparking;

/**
 * The game itself: makes the world and the screens, and hands the host hooks on to the URLfetch
 * that the activity gives it.
 */
public class TheGame extends Game {
	private final URLfetch host;

	public TheGame(URLfetch host) {
		this.host = host;
	}

	@Override
	public void create() {
		Settings.load();
		Assets.load();
		world = new ZWorld();
		// Level 0, so the worlds drawn behind the menus have a car.
		world.setLevel();

		startScreen = new VTitleScreen(this);
		gameScreen = new VGameScreen(this, true);
		gameScreen1 = new VGameScreen(this, false);
		levelScreen = new VLevelScreen(this);
		readyScreen = new VReadyScreen(this);
		pauseScreen = new VPauseScreen(this);
		levelCompletedScreen = new VLevelCompletedScreen(this);
		gameOverScreen = new VGameOverScreen(this);
		exitScreen = new VExitScreen(this);
		super.create();
	}

	@Override
	public Screen getStartScreen() {
		return startScreen;
	}

	@Override
	public void showInterstitial() {
		host.interstitialShow();
	}

	@Override
	public void loadInterstitial() {
		host.interstitialLoad();
	}

	@Override
	public void showAds(boolean show) {
		host.showAds(show);
	}

	@Override
	public void loadAd() {
		host.loadAd();
	}

	@Override
	public void adsBottom(boolean bottom) {
		host.adsBottom(bottom);
	}

	@Override
	public void fetchURL(String url) {
		host.openURL(url);
	}

	@Override
	public void moreApps() {
		host.moreApps();
	}
}
