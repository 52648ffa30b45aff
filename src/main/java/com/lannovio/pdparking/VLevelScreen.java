/*
 * Builds a paged level picker. The levels from 1 to levels.length-1 are split into groups of 24
 * buttons, 8 per row, with one XGroup per page. Next and back buttons switch which group is active
 * and visible and move activeGroup with it. Each button shows its stored star score. Clicking an
 * active button sets world.level, calls setLevel and opens the ready screen. The back key returns
 * to the start screen.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

public class VLevelScreen extends Screen {

    private OrthographicCamera guiCam;
    private SpriteBatch batcher;
    private final XGui gui;
    private XGroup groupMain;

    private ArrayList<XGroup> groups;

    private int activeGroup = 0;   // index of the visible level group, switched with buttons next and back

    public VLevelScreen(Game game) {
        super(game);

        guiCam = new OrthographicCamera(Settings.width, Settings.height);
        guiCam.position.set(Settings.width / 2, Settings.height / 2, 0);
        batcher = new SpriteBatch();
        gui = new XGui();
        gui.batcher = batcher;
        gui.guiCam = guiCam;

        groupMain = new XGroup(gui);

        groups = new ArrayList<>();
        // The page count is (length-1)/24+1: 49 entries give 48 levels and 2 pages, and a single
        // entry still gives one page. Index 0 of levels never gets a button.
        for(int i=0; i<(game.world.levels.length-1)/24+1; i++) groups.add(new XGroup(gui));
        XLabel chooseLevel = new XLabel("choose the level", Assets.font1, new Rectangle(0, Settings.height * .8f, Settings.width, 50), XLabel.CENTERED);
        groupMain.addXLabel(chooseLevel);

        int cols = 0;
        int lvlCnt = 1;
        float offX = Settings.width / 2 - 400;
        float offY = Settings.height / 2 + 150 - 100;
        for (int i=1; i<game.world.levels.length; i++) {
            // Levels 1–24 go to page 0, levels 25–48 to page 1, and so on.
            int cnt = (i-1)/24;   // group index, 24 levels per group
            // lvlCnt reaches 25 exactly at the first level of a new page (i = 25, 49, …), so cnt
            // is at least 1 here. The next button goes on the previous page and the back button on
            // the new one, which leaves the first page without back and the last without next.
            if (lvlCnt == 25) {
                lvlCnt = 1;
                cols = 0;
                offX = Settings.width / 2 - 400;
                offY = Settings.height / 2 + 150 - 100;

                // next levels button
                XButton bNext = new XButton(Settings.width - 70, Settings.height - 70, 70, 70);
                bNext.text = "next";
                bNext.font = Assets.font3;
                bNext.clickListener = new XClickListener() {
                    public void onClick() {
                        // The handlers read activeGroup at click time; they exist only on pages
                        // that have the neighbor they switch to.
                        groups.get(activeGroup).setActiveVisible(false, false);
                        groups.get(activeGroup+1).setActiveVisible(true, true);
                        activeGroup++;
                    }
                };
                groups.get(cnt-1).addXButton(bNext);

                // back levels button
                XButton bBack = new XButton(0, Settings.height - 70, 70, 70);
                bBack.text = "back";
                bBack.font = Assets.font3;
                bBack.clickListener = new XClickListener() {
                    public void onClick() {
                        groups.get(activeGroup).setActiveVisible(false, false);
                        groups.get(activeGroup-1).setActiveVisible(true, true);
                        activeGroup--;
                    }
                };
                groups.get(cnt).addXButton(bBack);

            }


            ZButton bt = new ZButton(offX, offY, Assets.levelBt1);
            offX += 100;
            // cols counts 0..7, giving 8 buttons per row spaced 100 px apart, after which the row
            // drops 100 px; a 24-level page therefore fills 3 rows.
            if (cols < 7) cols++;
            else {
                cols = 0;
                offX = Settings.width / 2 - 400;
                offY -= 100;
            }
            bt.font = Assets.font2;
            bt.id = i;
            bt.text = String.valueOf(i);
            // Stars come from the same Settings.scores entries the level-completed screen writes;
            // a non-numeric entry makes the constructor throw.
            bt.stars = Integer.parseInt(Settings.scores[i]);

            bt.clickListener = new XClickListener() {
                public void onClick() {
                    // bt is a fresh local on each loop pass, so every listener refers to its own
                    // button.
                    levelClicked(bt);
                }
            };
            groups.get(cnt).addXButton(bt);
            lvlCnt++;
        }

        gui.addXGroup(groupMain);

        for (XGroup group : groups) {
            gui.addXGroup(group);
            group.setActiveVisible(false, false);
        }
        // All pages are first hidden, then only page 0 is shown, matching the initial activeGroup
        // of 0.
        groups.get(0).setActiveVisible(true,true);

        HelperTools.prepareKey();
    }

    private void levelClicked(ZButton bt) {
        // Does nothing when the button is inactive.
        if (bt.active) {
            game.world.level = bt.id;
            game.world.setLevel();
            game.setScreen(game.readyScreen);
        }
    }

    @Override
    public void update(float delta) {
        HelperTools.updateKey(Input.Keys.BACK);

        if (HelperTools.keyEnd()) game.setScreen(game.startScreen);

        // The level is reset to 0 on every frame spent on this screen; only levelClicked sets a
        // real level before leaving.
        game.world.level = 0;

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
