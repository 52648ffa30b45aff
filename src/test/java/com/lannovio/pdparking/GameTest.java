/*
 * Plays the game end to end through a fresh Host made before each test. Taps, holds, drags and key
 * presses go to the game view, and each test checks which Game screen is current and what the
 * world, car and Settings hold afterwards. The helpers build common paths: openLevel goes from the
 * title through the picker to a ready screen, holdGasWhile drives until something happens, and
 * swipeGear works the gear control. Frame counts are wall time, since each frame first sleeps 16
 * ms.
 */
package com.lannovio.pdparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's jobs as a player reaches them: touches and keys on GameActivity's game view. Points
 * are screen pixels from the top left of the 800x480 surface.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	static final int BACK = KeyEvent.KEYCODE_BACK;
	Host host;
	Game game;

	@Before
	public void start() {
		host = new Host();
		game = host.game();
	}

	/** From the title screen through the level picker to the ready screen of a level. */
	void openLevel(int level) {
		// The title screen's start button, which opens the level picker.
		host.tap(400, 245);
		// Levels sit 8 to a row, 100 pixels apart: level 10 is column 1, row 1, tapped at (140,
		// 250).
		host.tap(40 + 100 * ((level - 1) % 8), 150 + 100 * ((level - 1) / 8));
	}

	/** Holds the gas pedal of the wheel-left layout while the condition holds, for at most the given frames. */
	void holdGasWhile(BooleanSupplier condition, int frames) {
		host.touch(MotionEvent.ACTION_DOWN, 750, 330);
		// Stops early as soon as the condition fails, for example when the screen leaves
		// gameScreen.
		for (int i = 0; i < frames && condition.getAsBoolean(); i++) host.frames(1);
		host.touch(MotionEvent.ACTION_UP, 750, 330);
		// One more frame so the release reaches the game.
		host.frames(1);
	}

	void driveUntilScreenChanges() {
		holdGasWhile(() -> game.screen == game.gameScreen, 400);
	}

	void swipeGear(float fromY, float toY) {
		host.drag(550, fromY, 550, toY, 3);
	}

	@Test
	public void startsOnTheTitleScreenWithTheBanner() {
		// The game view must be the layout's first child.
		assertSame(host.activity.gameView, host.activity.layout.getChildAt(0));
		assertSame(host.activity, Admob.activity);
		assertSame(game.startScreen, game.screen);
		assertTrue(Admob.bannerShown);
	}

	@Test
	public void titleStartShowsAnInterstitialAndOpensThePicker() {
		host.tap(400, 245);
		assertEquals(1, Admob.interstitialsShown);
		assertTrue(Admob.interstitialLoaded);
		assertSame(game.levelScreen, game.screen);
	}

	@Test
	public void levelPickerPagesAndOpensOnlyOpenLevels() {
		host.tap(400, 245);
		host.tap(140, 150); // level 2 is locked
		assertSame(game.levelScreen, game.screen);
		host.tap(765, 35); // next: level 25, locked, stands where level 1 stood
		host.tap(40, 150);
		assertSame(game.levelScreen, game.screen);
		host.tap(35, 35); // back
		host.tap(40, 150);
		assertSame(game.readyScreen, game.screen);
		assertEquals("first steps", ((VReadyScreen) game.readyScreen).name.text);
		// BACK from the ready screen and then from the picker leads back to the title screen.
		host.press(BACK, 1);
		host.press(BACK, 4);
		host.frames(2);
		assertSame(game.startScreen, game.screen);
	}

	@Test
	public void readyStartOpensTheGameWithTheChaseCamera() {
		openLevel(1);
		host.tap(400, 240);
		assertSame(game.gameScreen, game.screen);
		assertEquals(0, game.world.cameraType);
		assertEquals(1, game.world.level);
	}

	@Test
	public void practiceStartsLevelZeroWithoutAClock() {
		host.tap(400, 315);
		assertSame(game.gameScreen, game.screen);
		assertEquals(0, game.world.level);
		String clock = game.world.strTime;
		// About 1.3 s of frames; level 0 must leave the clock text unchanged.
		host.frames(80);
		assertEquals(clock, game.world.strTime);
	}

	@Test
	public void drivingWithPedalsGearAndWheel() {
		host.tap(400, 315);
		Car car = game.world.car;
		float y = car.position.y;
		// In the starting gear, this touch moves the car toward smaller y.
		host.hold(750, 390, 30, 0);
		assertTrue(car.position.y < y);
		// Held for 20 frames, this touch must stop the car completely.
		host.hold(650, 430, 20, 0);
		assertEquals(0, car.v, 0);

		// A downward swipe at x 550 shifts into gear -1.
		swipeGear(400, 460);
		assertEquals(-1, car.gear, 0);
		y = car.position.y;
		host.hold(750, 390, 60, 0);
		float slow = car.v;
		// In gear -1, driving at (750, 330) must lower v by more than 1 and raise y by more than
		// 1.
		host.hold(750, 330, 60, 0);
		assertTrue(car.v < slow - 1);
		assertTrue(car.position.y > y + 1);

		float angle = car.carAngle;
		host.hold(750, 330, 20, KeyEvent.KEYCODE_DPAD_LEFT);
		assertTrue(car.carAngle != angle);
		// Once let go, the wheel must return to exactly 0 within 25 frames.
		host.frames(25);
		assertEquals(0, car.wheelAngle, 0);
		// A rightward drag on the left half turns the wheel to a negative angle.
		host.drag(100, 200, 200, 200, 5);
		assertTrue(car.wheelAngle < 0);
		host.frames(25);
		assertEquals(0, car.wheelAngle, 0);
	}

	@Test
	public void cameraAndControlsButtons() {
		host.tap(400, 315);
		// Each tap at (650, 50) steps the camera: from 0 it goes to 2, then 3, then 1 and back to
		// 0.
		for (int camera : new int[] {2, 3, 1, 0}) {
			host.tap(650, 50);
			assertEquals(camera, game.world.cameraType);
		}
		// The same spot toggles between the two control layouts, gameScreen and gameScreen1.
		host.tap(550, 50);
		assertSame(game.gameScreen1, game.screen);
		host.tap(550, 50);
		assertSame(game.gameScreen, game.screen);
	}

	@Test
	public void pushedConeIsCounted() {
		// Unlocks level 18 directly so the picker opens it.
		Settings.levelsEnabled = 18;
		openLevel(18);
		host.tap(400, 240);
		// Drives until the world counts one moved cone, for at most 300 frames.
		holdGasWhile(() -> game.world.movedCones == 0, 300);
		assertEquals("moved cones: 1", ((VGameScreen) game.gameScreen).stars.text);
	}

	@Test
	public void parkingCompletesTheLevel() {
		openLevel(1);
		host.tap(400, 240);
		driveUntilScreenChanges();
		assertSame(game.levelCompletedScreen, game.screen);
		assertEquals(2, Settings.levelsEnabled);
		// Parking in level 1 stores three stars in slot 1 and opens level 2.
		assertEquals("3", Settings.scores[1]);
		host.tap(200, 267); // restart level
		assertSame(game.readyScreen, game.screen);
		assertEquals("first steps", game.world.title);
		host.tap(400, 240);
		driveUntilScreenChanges();
		host.tap(600, 267); // main menu
		assertSame(game.startScreen, game.screen);
		openLevel(1);
		host.tap(400, 240);
		driveUntilScreenChanges();
		host.tap(400, 197); // continue
		assertSame(game.levelScreen, game.screen);
	}

	@Test
	public void pauseMenu() throws ReflectiveOperationException {
		host.tap(400, 315);
		host.tap(750, 50);
		assertSame(game.pauseScreen, game.screen);
		host.tap(400, 173); // back
		assertSame(game.gameScreen, game.screen);
		host.press(BACK, 1);
		assertSame(game.pauseScreen, game.screen);
		host.tap(400, 243);
		assertEquals(false, Settings.soundEnabled);
		assertEquals("enable sound", pauseButton(1).text);
		host.tap(400, 243);
		assertEquals(true, Settings.soundEnabled);
		assertEquals("disable sound", pauseButton(1).text);
		Car car = game.world.car;
		host.tap(400, 313); // restart level
		assertSame(game.readyScreen, game.screen);
		assertNotSame(car, game.world.car);
		host.tap(400, 240);
		host.tap(750, 50);
		host.tap(400, 383); // main menu
		assertSame(game.startScreen, game.screen);
	}

	XButton pauseButton(int index) throws ReflectiveOperationException {
		Field group = VPauseScreen.class.getDeclaredField("groupMain");
		Field elements = XGroup.class.getDeclaredField("elements");
		group.setAccessible(true);
		elements.setAccessible(true);
		// Element 0 of the group is skipped, so pauseButton(1) reads element 2.
		return (XButton) ((List<?>) elements.get(group.get(game.pauseScreen))).get(index + 1);
	}

	@Test
	public void rateTheGameOpensTheStorePage() {
		host.tap(400, 385);
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.lannovio.pdparking", intent.getDataString());
	}

	@Test
	public void moreGamesOpensTheStoreSearch() {
		host.tap(80, 240);
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("search", intent.getData().getHost());
	}

	@Test
	public void chosenControlsHoldForReadyStartAndPauseBack() {
		// With controls set to 1, starting a level opens gameScreen1, and leaving pause with BACK
		// returns there too.
		Settings.controls = 1;
		openLevel(1);
		host.tap(400, 240);
		assertSame(game.gameScreen1, game.screen);
		host.tap(750, 50);
		host.press(BACK, 1);
		assertSame(game.gameScreen1, game.screen);
	}

	@Test
	public void crashEndsTheLevelAndRestartReadiesIt() {
		openLevel(1);
		host.tap(400, 240);
		// Driving in gear -1 from the start must end the level with the reason "crashed".
		swipeGear(400, 460);
		driveUntilScreenChanges();
		assertSame(game.gameOverScreen, game.screen);
		assertEquals("crashed", ((VGameOverScreen) game.gameOverScreen).reason.text);
		host.tap(200, 197);
		assertSame(game.readyScreen, game.screen);
		assertEquals(1, game.world.level);
	}

	@Test
	public void exitScreenQuitsOrReturns() {
		host.press(BACK, 1);
		assertSame(game.exitScreen, game.screen);
		host.tap(600, 245); // no
		assertSame(game.startScreen, game.screen);
		host.tap(400, 315);
		host.tap(750, 50);
		host.tap(400, 453); // exit game
		// BACK on the exit screen returns to the pause screen it came from.
		host.press(BACK, 1);
		assertSame(game.pauseScreen, game.screen);
		host.tap(400, 453);
		host.tap(200, 245); // yes
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void settingsPersistAcrossStarts() {
		openLevel(1);
		host.tap(400, 240);
		driveUntilScreenChanges();
		host.tap(600, 267);
		host.tap(400, 315);
		host.tap(750, 50);
		host.tap(400, 243);
		host.quit();
		// Clears the static values after quit so the asserts see only what start reloads from
		// preferences.
		Settings.levelsEnabled = 1;
		Settings.soundEnabled = true;
		Settings.scores = null;
		host.start();
		assertEquals(2, Settings.levelsEnabled);
		assertEquals(false, Settings.soundEnabled);
		assertEquals("3", Settings.scores[1]);
	}
}
