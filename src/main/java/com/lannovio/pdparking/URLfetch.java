package com.lannovio.pdparking;

/**
 * What the Android host does for the game: opening addresses and the ads.
 */
public interface URLfetch {
	public void openURL(String uri);

	public void showAds(boolean show);

	public void adsBottom(boolean bottom);

	public void loadAd();

	public void interstitialShow();

	public void interstitialLoad();

	public void moreApps();
}
