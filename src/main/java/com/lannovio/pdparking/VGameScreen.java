/*
 * Runs the driving screen: the constructor builds one GUI group holding touch zones over the
 * steering wheel, pause, camera and controls buttons, gas, brake and gear controls, and three
 * labels, with wheel and pedals on opposite sides depending on leftSide. Each update sets the two
 * "released" flags to true, then calls gui.update so that any pressed listener can clear them. It
 * then advances the world, refreshes the labels, applies arrow keys, recenters an untouched wheel
 * and hands the wheel angle and pedal state to the car. present draws the world renderer between
 * gui.clear and gui.redraw, so the controls sit on top of the map.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class VGameScreen extends Screen {

    // interaction buttons
    XSlideButton bgas;
    XButton bbrake;
    XButton bgear;

    // labels
    XLabel time, stars, sensors, penalty;

    // steering wheel
    private XPicture wheel;

    private OrthographicCamera guiCam;
    private SpriteBatch batcher;
    private final XGui gui;
    private XGroup groupMain;

    /**
     * Set to true at the start of every update and cleared by the gas or brake listeners; if it is
     * still true after gui.update, car.released() is called for that frame.
     */
    boolean pedalsReleased = true;
    /**
     * Same per-frame pattern as pedalsReleased, but also cleared by the arrow keys; while true,
     * update steps the wheel angle back toward 0.
     */
    boolean wheelReleased = true;

    /**
     * A half-second one-shot timer; it is restarted on each new penalty and clears the penalty
     * label once it finishes.
     */
    private ZTimer timePenalty;


    public VGameScreen( Game game, boolean leftSide) {
        super(game);

        guiCam = new OrthographicCamera(Settings.width, Settings.height);
        guiCam.position.set(Settings.width / 2, Settings.height / 2, 0);
        batcher = new SpriteBatch();
        gui = new XGui();
        gui.batcher = batcher;
        gui.guiCam = guiCam;

        groupMain = new XGroup(gui);

        float offX;
        float pedalX;
        // offX is the wheel's left edge and pedalX the anchor the pedal row is measured from; e.g.
        // with width 800 and leftSide false, the wheel starts at x 500 and the pedals fill x
        // 0..300.
        if (leftSide) {
            offX = 0;
            pedalX = Settings.width;
        } else {
            offX = Settings.width - 300;
            pedalX = 300;
        }

        // steering wheel presses
        // rotating top
        XButton bwRT = new XButton(offX + 0, Assets.wheel.getRegionHeight()/2, Assets.wheel.getRegionWidth(), Assets.wheel.getRegionHeight()/2);
        // The four zones cover the wheel texture's halves: top and bottom react to horizontal
        // drag, left and right to vertical drag, with opposite signs on opposite halves, so one
        // circular drag moves the angle the same way in every zone.
        bwRT.clickListener = new XClickListener() {
            public void onPress(int pointer) {
                // A drag is applied only if the result stays strictly inside (-360, 360);
                // otherwise it is dropped whole rather than clamped, e.g. angle 350 with deltaX
                // -20 would give 370, so the angle stays 350.
                if (wheel.angle + -Gdx.input.getDeltaX(pointer) > -360 && wheel.angle + -Gdx.input.getDeltaX(pointer) < 360) wheel.angle += -Gdx.input.getDeltaX(pointer);
                wheelReleased = false;
            }
        };
        groupMain.addXButton(bwRT);
        // rotating bottom
        XButton bwRB = new XButton(offX + 0, 0, Assets.wheel.getRegionWidth(), Assets.wheel.getRegionHeight()/2);
        bwRB.clickListener = new XClickListener() {
            public void onPress(int pointer) {
                if (wheel.angle + Gdx.input.getDeltaX(pointer) > -360 && wheel.angle + Gdx.input.getDeltaX(pointer) < 360) wheel.angle += Gdx.input.getDeltaX(pointer);
                wheelReleased = false;
            }
        };
        groupMain.addXButton(bwRB);
        // rotating left
        XButton bwRL = new XButton(offX + 0, 0, Assets.wheel.getRegionWidth()/2, Assets.wheel.getRegionHeight());
        bwRL.clickListener = new XClickListener() {
            public void onPress(int pointer) {
                if (wheel.angle + Gdx.input.getDeltaY(pointer) > -360 && wheel.angle + Gdx.input.getDeltaY(pointer) < 360) wheel.angle += Gdx.input.getDeltaY(pointer);
                wheelReleased = false;
            }
        };
        groupMain.addXButton(bwRL);
        // rotating right
        XButton bwRR = new XButton(offX + Assets.wheel.getRegionWidth()/2, 0, Assets.wheel.getRegionWidth()/2, Assets.wheel.getRegionHeight());
        bwRR.clickListener = new XClickListener() {
            public void onPress(int pointer) {
                if (wheel.angle + -Gdx.input.getDeltaY(pointer) > -360 && wheel.angle + -Gdx.input.getDeltaY(pointer) < 360) wheel.angle += -Gdx.input.getDeltaY(pointer);
                wheelReleased = false;
            }
        };
        groupMain.addXButton(bwRR);
        // pause button
        XButton b0 = new XButton(Settings.width - 100, Settings.height - 100, Assets.ic_pause);
        b0.clickListener = new XClickListener() {
            public void onClick() {
                game.setScreen(game.pauseScreen);
            }
        };
        groupMain.addXButton(b0);

        // camera switch button
        XButton bCam = new XButton(Settings.width - 200, Settings.height - 100, Assets.ic_cam);
        bCam.clickListener = new XClickListener() {
            public void onClick() {
                // Cycles the camera type 0 → 2 → 3 → 1 → 0; any other value is left unchanged.
                if (game.world.cameraType == 0) {
                    game.world.cameraType = 2;
                } else if (game.world.cameraType == 2) {
                    game.world.cameraType = 3;
                } else if (game.world.cameraType == 3) {
                    game.world.cameraType = 1;
                } else if (game.world.cameraType == 1) game.world.cameraType = 0;
            }
        };
        groupMain.addXButton(bCam);

        // controls change
        XButton bCntr = new XButton(Settings.width - 300, Settings.height - 100, Assets.ic_controls);
        bCntr.clickListener = new XClickListener() {
            public void onClick() {
                // Any value other than 0 becomes 0, so the setting only toggles between 0 and 1.
                if (Settings.controls == 0) Settings.controls = 1;
                else Settings.controls = 0;
                game.setGameScreen();
            }
        };
        groupMain.addXButton(bCntr);

        // pedals and gear are mirrored depending on the wheel side
        if (pedalX == 300) {
            // gas pedal
            bgas = new XSlideButton(pedalX - 300, 0, Assets.gasPedal2.getRegionWidth(),
                    Assets.gasPedal2.getRegionHeight() * 2);
            // In this branch the wheel is on the right, so gas, brake and gear sit at x 0, 100 and
            // 200; the else branch mirrors the order from the right edge. The gas slider is twice
            // the pedal texture's height, and update reads its yOffset.
            bgas.graphicsBg = Assets.ic_arrows;
            bgas.clickListener = new XClickListener() {
                public void onPress() {
                    game.world.car.gasPedal();
                    pedalsReleased = false;
                }
            };
            groupMain.addXButton(bgas);

            // brake pedal
            bbrake = new XButton(pedalX - 200, 0, Assets.brakePedal1);
            bbrake.clickListener = new XClickListener() {
                public void onPress() {
                    game.world.car.brake();
                    pedalsReleased = false;
                }
            };
            groupMain.addXButton(bbrake);

            // gear change button
            bgear = new XButton(pedalX - 100, 0, Assets.gearUp);
            bgear.clickListener = new XClickListener() {
                public void onPress(int pointer) {
                    // libGDX reports a positive deltaY for downward movement, so an upward drag
                    // shifts up and a downward drag shifts down; a zero delta does nothing.
                    if (Gdx.input.getDeltaY(pointer) < 0) game.world.car.gearUp();
                    if (Gdx.input.getDeltaY(pointer) > 0) game.world.car.gearDown();
                }
            };
            groupMain.addXButton(bgear);
        } else {
            // gas pedal
            bgas = new XSlideButton(pedalX - 100, 0, Assets.gasPedal2.getRegionWidth(),
                    Assets.gasPedal2.getRegionHeight() * 2);
            bgas.graphicsBg = Assets.ic_arrows;
            bgas.clickListener = new XClickListener() {
                public void onPress() {
                    game.world.car.gasPedal();
                    pedalsReleased = false;
                }
            };
            groupMain.addXButton(bgas);
            // brake pedal
            bbrake = new XButton(pedalX - 200, 0, Assets.brakePedal1);
            bbrake.clickListener = new XClickListener() {
                public void onPress() {
                    game.world.car.brake();
                    pedalsReleased = false;
                }
            };
            groupMain.addXButton(bbrake);
            // gear change button
            bgear = new XButton(pedalX - 300, 0, Assets.gearUp);
            bgear.clickListener = new XClickListener() {
                public void onPress(int pointer) {
                    if (Gdx.input.getDeltaY(pointer) < 0) game.world.car.gearUp();
                    if (Gdx.input.getDeltaY(pointer) > 0) game.world.car.gearDown();
                }
            };
            groupMain.addXButton(bgear);
        }

        // steering wheel
        wheel = new XPicture(Assets.wheel);
        wheel.xy = new Vector2(offX, 0);
        wheel.rotation = true;
        // This angle is the single value changed by the touch zones, the arrow keys and
        // recentering, and update passes it to car.steeringWheel each frame.
        wheel.angle = 0;
        groupMain.addXPicture(wheel);

        // labels
        stars = new XLabel();
        // Despite the field name, update fills this label with the moved-cones count.
        stars.bounds = new Rectangle(0, Settings.height-25, 100, 30);
        stars.alignment = XLabel.LEFT;
        stars.font = Assets.font3;
        stars.col = Color.YELLOW;
        groupMain.addXLabel(stars);
        time = new XLabel();
        time.bounds = new Rectangle(Settings.width/2-50, Settings.height-25, 100, 30);
        time.alignment = XLabel.CENTERED;
        time.font = Assets.font3;
        time.col = new Color(Color.YELLOW);
        groupMain.addXLabel(time);
        penalty = new XLabel();
        // The label spans the whole screen and is centered, so the penalty message appears
        // mid-screen until the timer empties it.
        penalty.bounds = new Rectangle(0, 0, Settings.width, Settings.height);
        penalty.alignment = XLabel.CENTERED;
        penalty.font = Assets.font2;
        groupMain.addXLabel(penalty);


        gui.addXGroup(groupMain);

        // Pairs with the updateKey/keyEnd calls in update that watch the back key.
        HelperTools.prepareKey();

        // time after which penalty message disappears
        timePenalty = new ZTimer(0.5f, ZTimer.NONREPEATING);

    }


    @Override
    public void update(float delta) {
        HelperTools.updateKey(Input.Keys.BACK);

        timePenalty.update(delta);

        // back key opens the pause screen
        if (HelperTools.keyEnd()) game.setScreen(game.pauseScreen);

        // The flags must be set before gui.update; setting them after would make a held pedal or
        // wheel look released every frame.
        wheelReleased = true;
        pedalsReleased = true;
        gui.update();

        // Listener calls to gasPedal and brake run before this world step, while the steering and
        // speedSet calls further down run after it.
        game.world.update(delta);

        // update all labels
        stars.text = "moved cones: " + game.world.movedCones;
        time.text = "time left: " + game.world.strTime;
        // A positive world penalty is shown once and then zeroed so it is not re-reported each
        // frame; e.g. a penalty of 5 shows "time penalty 5 s" for half a second.
        if (game.world.timePenalty > 0) {
            penalty.text = "time penalty " + game.world.timePenalty + " s";
            game.world.timePenalty = 0;
            timePenalty.reset();
        }
        if (timePenalty.finished) penalty.text = "";

        // car steering wheel with arrow keys
        if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) {
            if (wheel.angle + 5 < 360) wheel.angle += 5;
            wheelReleased = false;
        }
        if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) {
            if (wheel.angle - 5 > -360) wheel.angle -= 5;
            wheelReleased = false;
        }

        // when no steering wheel used wheel goes to 0 (no rotation)
        if (wheelReleased) {
            // Drag deltas leave angles that are not multiples of 5, so stepping by 5 alone could
            // swing around 0; the final check snaps any remainder, e.g. 12 → 7 → 2 → snapped to 0
            // within that same frame.
            if (wheel.angle > 0) wheel.angle -= 5;
            if (wheel.angle < 0) wheel.angle += 5;
            if (Math.abs(wheel.angle)<5) wheel.angle = 0;
        }

        // steering wheel rotation
        game.world.car.steeringWheel(wheel.angle);



        if (pedalsReleased) {
            game.world.car.released();
        }


        // gas pedal press
        if (bgas.pressed) {
            // While the gas is held, speed follows the slider's yOffset; otherwise a fixed 5 is
            // passed.
            bgas.graphics = Assets.gasPedal2;
            game.world.car.speedSet(bgas.yOffset);
        }
        else {
            bgas.graphics = Assets.gasPedal1;
            game.world.car.speedSet(5);
        }
        if (bbrake.pressed) bbrake.graphics = Assets.brakePedal2;
        else bbrake.graphics = Assets.brakePedal1;

        // gear button
        if (game.world.car.gear == 1) bgear.graphics = Assets.gearUp;
        else bgear.graphics = Assets.gearDown;


        // check game over event
        if (game.world.checkGameOver()) game.setScreen(game.gameOverScreen);

        // check level completed
        if (game.world.checkVictory()) game.setScreen(game.levelCompletedScreen);
    }

    @Override
    public void present(float delta) {
        // show ad banner only on tall enough screens
        if (Settings.height >= 600) {
            AdTools.adBottom();
            AdTools.adVisible();
        }
        else AdTools.adInvisible();

        // The main group is forced active and visible on every draw.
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
