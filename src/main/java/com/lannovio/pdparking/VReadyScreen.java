/*
 * Shows the current level's title, a parking hint and a start button over an overhead view of the
 * level. update forces camera type 1 and refreshes the title on each frame. BACK returns to the
 * level screen, and start switches to the game screen with camera type 0, the view that follows
 * behind the car.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class VReadyScreen extends Screen
{

	private OrthographicCamera guiCam = new OrthographicCamera(Settings.width, Settings.height); 
	private SpriteBatch batcher;
	private final XGui gui;
	private XGroup groupMain;
    XLabel name;

    public VReadyScreen(Game game) 
	{
		super(game);		
		guiCam.position.set(Settings.width / 2, Settings.height / 2, 0);
		batcher = new SpriteBatch();
		gui = new XGui();
		gui.batcher = batcher;
		gui.guiCam = guiCam;
		groupMain = new XGroup(gui);
		name = new XLabel("name", Assets.font1, new Rectangle(Settings.width/2, Settings.height*0.75f, 0, 0), XLabel.CENTERED);
		groupMain.addXLabel(name);
		XLabel hint = new XLabel("park your car in the yellow marked place", Assets.font3, new Rectangle(Settings.width/2, Settings.height*0.25f, 0, 0), XLabel.CENTERED);
		groupMain.addXLabel(hint);
		XButton guiButton = new XButton(Settings.width/2-50, Settings.height/2-40, 100, 80);
		guiButton.text = "start";
		guiButton.font = Assets.font2;
		guiButton.clickListener = new XClickListener()
		{
			public void onClick()
			{
				game.setGameScreen();
				// cameraType is set to 0 after the screen switch; update would set it back to 1 on
				// any frame where this screen still runs.
				game.world.cameraType = 0;
			}
		};		
		groupMain.addXButton(guiButton);
		gui.addXGroup(groupMain);
        HelperTools.prepareKey();
	}

	@Override
	public void update(float deltaTime) 
	{
		HelperTools.updateKey(Keys.BACK);
		if (HelperTools.keyEnd())
		{
			game.setScreen(game.levelScreen);
		}
		game.world.cameraType = 1;
		// The title is read on each frame, so the label matches whatever level was set before this
		// screen was shown.
		name.text = game.world.title;
		gui.update();
		game.world.soundStop();
	}

	@Override
	public void present(float deltaTime) 
	{
		AdTools.adInvisible();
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
