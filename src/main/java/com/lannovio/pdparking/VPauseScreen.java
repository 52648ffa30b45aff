/*
 * Builds a pause menu that is drawn over the rendered world: a heading label and five stacked
 * buttons that resume play, toggle sound, restart the level, open the start screen or open the
 * exit screen. The constructor puts every element into one XGroup owned by a private XGui. update
 * polls the BACK key and the GUI and stops world sound each frame. present draws the world first
 * and the GUI over it.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class VPauseScreen extends Screen 
{

	private OrthographicCamera guiCam = new OrthographicCamera(Settings.width, Settings.height); 
	private SpriteBatch batcher;
	private final XGui gui;
	private XGroup groupMain;
	
	public VPauseScreen(Game game) 
	{
		super(game);
		guiCam.position.set(Settings.width / 2, Settings.height / 2, 0);
		batcher = new SpriteBatch();
		gui = new XGui();
		gui.batcher = batcher;
		gui.guiCam = guiCam;
		groupMain = new XGroup(gui);
		// i counts the buttons and sets each row as y = 0.65*height - 40 - (i-1)*70, so the first
		// button sits at 0.65*height-40 and each later one is 70 units lower, the height of a
		// button.
		int i=0;
		float ycoord=0.65f;
		
		XLabel xl = new XLabel("game paused", Assets.font1, new Rectangle(Settings.width/2, Settings.height*0.75f, 0, 0), XLabel.CENTERED);
		groupMain.addXLabel(xl);
		i++;
		XButton guiButton = new XButton(Settings.width/2-100, ycoord*Settings.height-40-(i-1)*70, 200, 70);
		guiButton.text = "back";
		guiButton.font = Assets.font2;
		guiButton.clickListener = new XClickListener() 
		{
			public void onClick()
			{
				game.setGameScreen();
			}
		};
		groupMain.addXButton(guiButton);		
		i++;		
		guiButton = new XButton(Settings.width/2-100, ycoord*Settings.height-40-(i-1)*70, 200, 70);
		// The starting labels follow the sound setting at construction time; XButton.click swaps
		// text and text2 after each toggle, so the label always names the action of the next
		// press.
		if (Settings.soundEnabled)
		{
			guiButton.text = "disable sound";
			guiButton.text2 = "enable sound";
		}
		else
		{
			guiButton.text2 = "disable sound";
			guiButton.text = "enable sound";
		}
		guiButton.font = Assets.font2;
		guiButton.clickListener = new XClickListener() 
		{
			public void onClick()
			{
				Settings.soundEnabled = !Settings.soundEnabled;
			}
		};
		groupMain.addXButton(guiButton);
		i++;		
		guiButton = new XButton(Settings.width/2-100, ycoord*Settings.height-40-(i-1)*70, 200, 70);
		guiButton.text = "restart level";
		guiButton.font = Assets.font2;
		guiButton.clickListener = new XClickListener() 
		{
			public void onClick()
			{
				game.world.setLevel();
				game.setScreen(game.readyScreen);
			}
		};
		groupMain.addXButton(guiButton);		
		i++;
		guiButton = new XButton(Settings.width/2-100, ycoord*Settings.height-40-(i-1)*70, 200, 70);
		guiButton.text = "main menu";
		guiButton.font = Assets.font2;
		guiButton.clickListener = new XClickListener() 
		{
			public void onClick()
			{
				game.setScreen(game.startScreen);
			}
		};
		groupMain.addXButton(guiButton);		
		i++;
		guiButton = new XButton(Settings.width/2-100, ycoord*Settings.height-40-(i-1)*70, 200, 70);
		guiButton.text = "exit game";
		guiButton.font = Assets.font2;
		guiButton.clickListener = new XClickListener() 
		{
			public void onClick()
			{
				game.setScreen(game.exitScreen);
			}
		};
		groupMain.addXButton(guiButton);
		gui.addXGroup(groupMain);
        HelperTools.prepareKey();        
	}

	@Override
	public void update(float deltaTime) 
	{
		// BACK returns to the game as the "back" button does, in the layout Settings.controls chooses.
		HelperTools.updateKey(Keys.BACK);
		if (HelperTools.keyEnd())
		{
			game.setGameScreen();
		}
		gui.update();
		// This runs on every frame the pause screen is updated, so sound stays stopped while it is
		// shown.
		game.world.soundStop();
	}

	@Override
	public void present(float deltaTime) 
	{
		AdTools.adVisible();
		AdTools.adsTop();
		// The group is re-enabled every frame, because a new XGroup starts neither active nor
		// visible.
		groupMain.setActiveVisible(true, true);
		gui.clear();
		// The world is drawn before gui.redraw so that the menu appears on top of the scene.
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
