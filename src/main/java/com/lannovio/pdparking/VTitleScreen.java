/*
 * Builds the title menu: a centred logo, the start, practice and rate buttons, and an image button
 * for more apps. Start shows and then loads an interstitial, resets the world to level 0 and opens
 * the level screen. Practice loads level 0 and goes straight to play with camera type 0. update
 * sets level 0 and camera type 99 on every frame, so the world renderer shows its fixed view of
 * the origin behind the menu, and BACK goes to the exit screen.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class VTitleScreen extends Screen
{

	public OrthographicCamera guiCam = new OrthographicCamera(Settings.width, Settings.height);
	private SpriteBatch batcher;
	private final XGui gui;
	private XGroup groupMain;
	
	public VTitleScreen(Game game) 
	{
		super(game);	
		guiCam.position.set(Settings.width / 2, Settings.height / 2, 0);		
		batcher = new SpriteBatch();
		gui = new XGui();
		gui.batcher = batcher;
		gui.guiCam = guiCam;
		int i=0;
		groupMain = new XGroup(gui);
		XPicture title = new XPicture(Assets.title);
		// The picture is centred on its region size: x = width/2 - regionWidth/2 and y =
		// 0.75*height - regionHeight/2.
		title.xy.set(Settings.width/2-title.tr.getRegionWidth()/2, Settings.height*0.75f-title.tr.getRegionHeight()/2);
		groupMain.addXPicture(title);				
		i++;		
		// The row formula matches the pause menu but starts from 0.5*height, so the rows sit at
		// 0.5*height-40, -110 and -180.
		XButton guiButton = new XButton(Settings.width/2-100, Settings.height*0.5f-40-(i-1)*70, 200, 70);
		guiButton.text = "start";
		guiButton.font = Assets.font2;
		guiButton.clickListener = new XClickListener() 
		{
			public void onClick()
			{
				game.showInterstitial();
				game.loadInterstitial();
				game.world.level = 0;
				game.world.setLevel();
				game.setScreen(game.levelScreen);
			}
		};
		groupMain.addXButton(guiButton);		
		i++;		
		guiButton = new XButton(Settings.width/2-100, Settings.height*0.5f-40-(i-1)*70, 200, 70);
		guiButton.text = "practice";
		guiButton.font = Assets.font2;
		guiButton.clickListener = new XClickListener() 
		{
			public void onClick()
			{
				game.world.level = 0;
				game.world.cameraType = 0;
				game.world.setLevel();
				game.setGameScreen();
			}
		};
		groupMain.addXButton(guiButton);		
		i++;		
		guiButton = new XButton(Settings.width/2-100, Settings.height*0.5f-40-(i-1)*70, 200, 70);
		guiButton.text = "please rate the game";
		guiButton.font = Assets.font2;
		guiButton.clickListener = new XClickListener() 
		{
			public void onClick()
			{
				game.fetchURL("market://details?id=com.lannovio.pdparking");
			}
		};
		groupMain.addXButton(guiButton);		
		// This button takes its size from Assets.moreGames, with its left edge at 0.1*width-50 and
		// its bottom at 0.5*height-50.
		XButton moreGamesButton = new XButton(Settings.width*0.1f-50, Settings.height*0.5f-50, Assets.moreGames);
		moreGamesButton.clickListener = new XClickListener()
		{
			public void onClick()
			{
				game.moreApps();
			}
		};		
		groupMain.addXButton(moreGamesButton);
		gui.addXGroup(groupMain);
        HelperTools.prepareKey();
	}

	@Override
	public void update(float deltaTime) 
	{
		HelperTools.updateKey(Keys.BACK);
		if (HelperTools.keyEnd())
		{
			game.setScreen(game.exitScreen);
		}
		game.world.level = 0;
		game.world.cameraType = 99;
		gui.update();		
		game.world.soundStop();
	}

	@Override
	public void present(float deltaTime) 
	{
		AdTools.adVisible();
		AdTools.adBottom();
		groupMain.setActiveVisible(true, true);
		gui.clear();
		game.world.renderer.render();		
		gui.redraw();		
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

}
