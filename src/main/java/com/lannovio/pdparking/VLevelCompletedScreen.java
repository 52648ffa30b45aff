/*
 * Shows a level's result over the rendered world. The constructor lays out a title, three star
 * pictures, two hint labels and continue, restart and main-menu buttons. Every update recomputes
 * the star count from the world's remaining time and moved cones, stores a better score in
 * Settings.scores and repositions the stars. Continue and restart first show and then load an
 * interstitial; restart also calls world.setLevel before opening the ready screen. The back key
 * returns to the level screen.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class VLevelCompletedScreen extends Screen {

    private OrthographicCamera guiCam;
    private SpriteBatch batcher;
    private final XGui gui;
    private XGroup groupMain;

    XPicture st1, st2, st3;
    XLabel timeLabel, conesLabel;

    public VLevelCompletedScreen(Game game) {
        super(game);

        guiCam = new OrthographicCamera(Settings.width, Settings.height);
        guiCam.position.set(Settings.width / 2, Settings.height / 2, 0);
        batcher = new SpriteBatch();
        gui = new XGui();
        gui.batcher = batcher;
        gui.guiCam = guiCam;

        groupMain = new XGroup(gui);

        // Continue uses offset 0, then offsetY becomes 70, so restart and main menu share a row
        // below it; e.g. with height 600, continue sits at y 320 and the other two at y 250.
        int offsetY = 0;

        XLabel leveloverLabel = new XLabel("level completed", Assets.font1, new Rectangle(Settings.width/2, Settings.height * .85f, 0, 0), XLabel.CENTERED);
        groupMain.addXLabel(leveloverLabel);

        st1 = new XPicture(Assets.star);
        // These positions, 30 px apart, are only a starting layout; update overwrites them each
        // frame.
        st1.xy.set(Settings.width / 2 - st1.tr.getRegionWidth() / 2 - 30, Settings.height * .85f - 20f);
        groupMain.addXPicture(st1);
        st2 = new XPicture(Assets.star);
        st2.xy.set(Settings.width / 2 - st2.tr.getRegionWidth() / 2, Settings.height * .85f - 20f);
        groupMain.addXPicture(st2);
        st3 = new XPicture(Assets.star);
        st3.xy.set(Settings.width / 2 - st3.tr.getRegionWidth() / 2 + 30, Settings.height * .85f - 20f);
        groupMain.addXPicture(st3);


        timeLabel = new XLabel(" ", Assets.font3, new Rectangle(Settings.width/2, Settings.height * .75f, 0, 0), XLabel.CENTERED);
        groupMain.addXLabel(timeLabel);
        conesLabel = new XLabel(" ", Assets.font3, new Rectangle(Settings.width/2, Settings.height * .7f, 0, 0), XLabel.CENTERED);
        groupMain.addXLabel(conesLabel);

        XButton b0 = new XButton(Settings.width / 2 - 100, Settings.height * .6f - 40f - offsetY, 200, 70);
        b0.text = "continue";
        b0.font = Assets.font2;
        b0.clickListener = new XClickListener() {
            public void onClick() {
                game.showInterstitial();
                game.loadInterstitial();
                game.setScreen(game.levelScreen);
            }
        };
        groupMain.addXButton(b0);

        offsetY += 70;

        XButton b1 = new XButton(Settings.width * .25f - 100, Settings.height * .6f - 40f - offsetY, 200, 70);
        b1.text = "restart level";
        b1.font = Assets.font2;
        b1.clickListener = new XClickListener() {
            public void onClick() {
                game.showInterstitial();
                game.loadInterstitial();
                game.world.setLevel();
                game.setScreen(game.readyScreen);
            }
        };
        groupMain.addXButton(b1);

        XButton b2 = new XButton(Settings.width * .75f - 100, Settings.height * .6f - 40f - offsetY, 200, 70);
        b2.text = "main menu";
        b2.font = Assets.font2;
        b2.clickListener = new XClickListener() {
            public void onClick() {
                game.setScreen(game.startScreen);
            }
        };
        groupMain.addXButton(b2);

        gui.addXGroup(groupMain);

        HelperTools.prepareKey();

    }

    @Override
    public void update(float delta) {
        HelperTools.updateKey(Input.Keys.BACK);

        // back to level screen
        if (HelperTools.keyEnd()) game.setScreen(game.levelScreen);

        // One star is given for finishing the level, one for more than half the time remaining,
        // and one for moving no cones. The cast forces floating-point division: toGo 40 with limit
        // 60 gives 0.67 and earns the star, while 30 of 60 gives exactly 0.5 and does not.
        int numStars = 1;

        // number of stars depends on moved cones and time left
        timeLabel.text = " ";
        conesLabel.text = " ";
        if ((float) game.world.toGo/game.world.timeLimit > 0.5f) {
            timeLabel.text = "completed in less than half of the time limit";
            numStars++;
        }
        if (game.world.movedCones == 0) {
            conesLabel.text = "no cones moved";
            numStars++;
        }

        // save new best level score in settings
        if (Integer.parseInt(Settings.scores[game.world.level]) < numStars) Settings.scores[game.world.level] = String.valueOf(numStars);

        // star setup (set textures and positions)
        if (numStars == 1) {
            st1.tr = Assets.star;
            st1.xy.set(Settings.width / 2 - st1.tr.getRegionWidth() / 2, Settings.height * .85f - 30f);
            st2.tr = null;
            st3.tr = null;
        } else if (numStars == 2) {
            st1.tr = Assets.star;
            st1.xy.set(Settings.width / 2 - st1.tr.getRegionWidth() / 2 - 15, Settings.height * .85f - 30f);
            st2.tr = Assets.star;
            st2.xy.set(Settings.width / 2 - st2.tr.getRegionWidth() / 2 + 15, Settings.height * .85f - 30f);
            st3.tr = null;
        } else if (numStars == 3) {
            st1.tr = Assets.star;
            st1.xy.set(Settings.width / 2 - st1.tr.getRegionWidth() / 2, Settings.height * .85f - 30f);
            st2.tr = Assets.star;
            st2.xy.set(Settings.width / 2 - st2.tr.getRegionWidth() / 2 - 30, Settings.height * .85f - 30f);
            st3.tr = Assets.star;
            st3.xy.set(Settings.width / 2 - st3.tr.getRegionWidth() / 2 + 30, Settings.height * .85f - 30f);
        }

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
