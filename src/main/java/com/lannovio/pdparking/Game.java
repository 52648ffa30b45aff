/*
 * Base libGDX application listener that owns the current Screen and routes lifecycle calls to it.
 * create installs the start screen supplied by the subclass and prepares ads. render advances ads,
 * then calls the screen's update and present with the frame delta. setScreen and setGameScreen
 * pause and dispose the outgoing screen before swapping. Platform ad and link actions are left
 * abstract, and dispose copies progress from world into Settings and saves it.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

public abstract class Game implements ApplicationListener {
	Screen screen;
	Screen lastScreen;
	Screen previous;
	Screen startScreen;
	Screen gameScreen;
	Screen gameScreen1;
	Screen exitScreen;
	Screen levelScreen;
	Screen buyScreen;
	Screen gameOverScreen;
	Screen levelCompletedScreen;
	
	Screen readyScreen;
	Screen pauseScreen;
	ZWorld world;
	
	public Game() {
	}
    
    public abstract void showInterstitial();
    public abstract void loadInterstitial();
	public abstract void showAds(boolean show);
	public abstract void loadAd();
	public abstract void adsBottom(boolean bottom);
	public abstract void fetchURL(String url);
	public abstract void moreApps();
			
	
	public void setScreen(Screen _screen) {
		// The outgoing screen is paused and disposed, then kept in previous; the new screen gets
		// no resume call here.
		screen.pause();
		screen.dispose();
		previous = screen;
		screen = _screen;
        
        AdTools.prepareInterstitial();
	}

	public void setGameScreen() {
		screen.pause();
		screen.dispose();
		previous = screen;
		// A controls setting of 0 selects gameScreen; any other value selects gameScreen1.
		if (Settings.controls==0)
			screen = gameScreen;
		else screen = gameScreen1;
        
        AdTools.prepareInterstitial();
            
	}	
	
	@Override
	public void create () {
		// screen must be set first, since resume, render, pause and both swap methods call it.
		screen = getStartScreen();
        AdTools.game = this;
        AdTools.prepare();

        AdTools.adVisible();
        AdTools.adBottom();
        Gdx.input.setCatchBackKey(true);
	}
	
	public abstract Screen getStartScreen();

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void render() {
        // Ad timing advances once per frame, before the screen.
        AdTools.update(Gdx.graphics.getDeltaTime());
        AdTools.loadAd();

        screen.update(Gdx.graphics.getDeltaTime());
		screen.present(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
		// Forcing user to have display initially set with at least 800x480 pixels
		if ((width >=800) && (height>=480)) {
			Settings.width = width;
			Settings.height = height;
		}
		else {
			Settings.width = 800;
			Settings.height = 480;			
		}
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void dispose () {
		// We simply pass the dispose call to the current Screen
		screen.dispose();
		
		// Also copy current world values to global settings
		Settings.car = world.cartype;
		// world must be assigned before dispose is called, or this copy cannot run.
		Settings.score = world.stars;
		Settings.bought1 = world.bought1;
		Settings.bought2 = world.bought2;
		Settings.bought3 = world.bought3;
		Settings.bought4 = world.bought4;
		
		Settings.save();		
	}
	
}
