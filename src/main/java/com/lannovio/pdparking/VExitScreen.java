/*
 * Draws an exit question over the current world: one XGroup with a label and two buttons, drawn
 * through its own camera and sprite batch sized to Settings.width by height. Each frame, update
 * polls BACK, runs the gui's input and silences the world's sounds; present shows the bottom
 * banner, then draws the world with the gui over it.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

/**
 * Asks before leaving the game. "no" and BACK return to the screen it came from.
 */
public class VExitScreen extends Screen {

    private OrthographicCamera guiCam;
    private SpriteBatch batcher;
    private final XGui gui;
    private XGroup groupMain;

    public VExitScreen(Game game) {
        super(game);

        guiCam = new OrthographicCamera(Settings.width, Settings.height);
        // Centres the camera so gui coordinates run from 0,0 at the bottom left to width,height.
        guiCam.position.set(Settings.width / 2, Settings.height / 2, 0);
        batcher = new SpriteBatch();
        gui = new XGui();
        gui.batcher = batcher;
        gui.guiCam = guiCam;

        groupMain = new XGroup(gui);

        XLabel exitLabel = new XLabel("exit game?", Assets.font1, new Rectangle(Settings.width / 2, Settings.height * .75f, 0, 0), XLabel.CENTERED);
        groupMain.addXLabel(exitLabel);

        // The 200 by 70 buttons are centred on one quarter and three quarters of the width; at 800
        // by 480 this puts them at x 100 and x 500, both at y 200.
        XButton b0 = new XButton(Settings.width * .25f - 100, Settings.height * .5f - 40f, 200, 70);
        b0.text = "yes";
        b0.font = Assets.font2;
        b0.clickListener = new XClickListener() {
            public void onClick() {
                Gdx.app.exit();
            }
        };
        groupMain.addXButton(b0);

        XButton b1 = new XButton(Settings.width * .75f - 100, Settings.height * .5f - 40f, 200, 70);
        b1.text = "no";
        b1.font = Assets.font2;
        b1.clickListener = new XClickListener() {
            public void onClick() {
                game.setScreen(game.previous);
            }
        };
        groupMain.addXButton(b1);

        gui.addXGroup(groupMain);

        HelperTools.prepareKey();
    }

    @Override
    public void update(float delta) {
        HelperTools.updateKey(Input.Keys.BACK);

        // keyEnd is true only in the frame after BACK is let go, so a held key switches screens
        // once.
        if (HelperTools.keyEnd()) game.setScreen(game.previous);

        gui.update();

        // stop sound effects
        game.world.soundStop();
    }

    @Override
    public void present(float delta) {
        AdTools.adVisible();
        AdTools.adBottom();

        groupMain.setActiveVisible(true, true);

        // redraw for game map underneath main layer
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
