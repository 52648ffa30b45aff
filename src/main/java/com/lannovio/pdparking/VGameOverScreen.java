/*
 * Ends a lost level by showing the world behind a "game over" title, the reason the world gives
 * and two buttons. restart level shows an interstitial, reloads the same level through
 * world.setLevel and goes to the ready screen; main menu goes to the start screen, and BACK goes
 * to the level picker. Like the exit screen, it redraws the world under its own gui each frame.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

/**
 * Shown when a level is lost: the reason, and a choice between restarting the level and the main
 * menu.
 */
public class VGameOverScreen extends Screen {

    private OrthographicCamera guiCam;
    private SpriteBatch batcher;
    private final XGui gui;
    private XGroup groupMain;

    /**
     * Its text is replaced from world.endReason on every update, so it matches the latest loss.
     */
    XLabel reason;

    public VGameOverScreen(Game game) {
        super(game);

        guiCam = new OrthographicCamera(Settings.width, Settings.height);
        guiCam.position.set(Settings.width / 2, Settings.height / 2, 0);
        batcher = new SpriteBatch();
        gui = new XGui();
        gui.batcher = batcher;
        gui.guiCam = guiCam;

        groupMain = new XGroup(gui);

        XLabel gameOverLabel = new XLabel("game over", Assets.font1, new Rectangle(Settings.width / 2, Settings.height * .85f, 0, 0), XLabel.CENTERED);
        groupMain.addXLabel(gameOverLabel);
        // Starts as a single space until the first update fills it.
        reason = new XLabel(" ", Assets.font3, new Rectangle(Settings.width / 2, Settings.height * .75f, 0, 0), XLabel.CENTERED);
        groupMain.addXLabel(reason);

        // At a height of 480 this puts the buttons at y 248, a little above the middle.
        XButton b0 = new XButton(Settings.width * .25f - 100, Settings.height * .6f - 40f, 200, 70);
        b0.text = "restart level";
        b0.font = Assets.font2;
        b0.clickListener = new XClickListener() {
            public void onClick() {
                game.showInterstitial();
                // Asks for the next interstitial right after showing one, so one can be ready for
                // a later restart.
                game.loadInterstitial();
                // Rebuilds the current level before the ready screen shows it.
                game.world.setLevel();
                game.setScreen(game.readyScreen);
            }
        };
        groupMain.addXButton(b0);

        XButton b1 = new XButton(Settings.width * .75f - 100, Settings.height * .6f - 40f, 200, 70);
        b1.text = "main menu";
        b1.font = Assets.font2;
        b1.clickListener = new XClickListener() {
            public void onClick() {
                game.setScreen(game.startScreen);
            }
        };
        groupMain.addXButton(b1);

        gui.addXGroup(groupMain);

        HelperTools.prepareKey();
    }

    @Override
    public void update(float delta) {
        HelperTools.updateKey(Input.Keys.BACK);

        // back to level screen
        if (HelperTools.keyEnd()) game.setScreen(game.levelScreen);

        reason.text = game.world.endReason;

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
