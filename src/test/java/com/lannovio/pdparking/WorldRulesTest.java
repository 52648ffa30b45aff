/*
 * Checks level rules on the world of a game built by Host under Robolectric. Each test writes a
 * level string into slot 1, or picks an existing level, then steps the world with short updates
 * and reads its fields. A level string has a header of time limit, cone move limit and title, then
 * '@' and entries split by ';'. Each entry gives index, type, x, y, a third coordinate, angle in
 * radians, width and height. The last test reads star textures from the level-completed screen,
 * and its saved best score lives in Settings.
 */
package com.lannovio.pdparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The level rules that the game's jobs rest on, on the world of a running game.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldRulesTest {
	Game game;
	ZWorld world;

	@Before
	public void start() {
		game = new Host().game();
		world = game.world;
	}

	/** Loads a level as level 1. */
	void load(String level) {
		// Slot 1 is overwritten, so setLevel reads this string instead of the stored level.
		world.levels[1] = level;
		world.level = 1;
		world.setLevel();
	}

	@Test
	public void levelEntriesBecomeTheCarAndTypedObjects() {
		// The Car entry becomes world.car rather than a map object, so three entries remain.
		// Suffixes such as .004 are dropped from the type, and angles of 1.5708 and 3.1416 radians
		// read as 90 and 180 degrees.
		load("90,3,yard@0,Car,1,2,0,1.5708,1.6,3.6;1,Cone.004,3,4,0,0,0.4,0.4;2,Floor,0,-5,0,0,6,6;3,WallBig.012,5,-5,0,3.1416,0.5,10");
		assertEquals("yard", world.title);
		assertEquals(90, world.timeLimit);
		assertEquals(3, world.conesMoveLimit);
		assertEquals(2, world.car.position.y, 0);
		assertEquals(90, world.car.carAngle, 0.01);
		assertEquals(3, world.map.size());
		assertEquals("Cone", world.map.get(0).getType());
		assertTrue(world.map.get(0) instanceof DynamicGameObject && world.map.get(0).getCollidable());
		assertFalse(world.map.get(1).getCollidable());
		assertEquals("WallBig", world.map.get(2).getType());
		assertTrue(world.map.get(2).getCollidable());
		assertEquals(180, world.map.get(2).getAngle(), 0.01);
	}

	@Test
	public void everyLevelStartsWithNoConeMovedAndNoCrash() {
		for (int level = 0; level < world.levels.length; level++) {
			world.level = level;
			world.setLevel();
			world.update(0.01f);
			world.update(0.01f);
			assertEquals("level " + level, 0, world.movedCones);
			assertFalse("level " + level, world.checkGameOver());
		}
	}

	@Test
	public void clockShowsMinutesAndCountsDownExceptInPractice() {
		// A limit of 125 seconds shows as 02:05.
		load("125,0,t@0,Car,5,5,0,0,1.6,3.6");
		world.update(0.5f);
		assertEquals("02:05", world.strTime);
		world.update(0.6f);
		// The extra zero-length update comes before reading the clock after 1.1 seconds have
		// passed.
		world.update(0);
		assertEquals("02:04", world.strTime);
		// Level 0 is expected to hold the clock still.
		world.level = 0;
		world.update(1.0f);
		world.update(0);
		assertEquals("02:04", world.strTime);
	}

	@Test
	public void crashesAndTimeUpEndTheLevel() {
		for (String type : new String[] {"Wall", "WallBig", "Fence", "Curb", "CurbSmRed", "CurbSmWhite", "Parking", "Floor"}) {
			// Each object is 2 by 2 at y -1, touching the car at the origin, and every type except
			// Parking and Floor must end the level.
			load("60,0,t@0,Car,0,0,0,0,1.6,3.6;1," + type + ",0,-1,0,0,2,2");
			world.update(0.01f);
			assertEquals(type, !type.equals("Parking") && !type.equals("Floor"), world.checkGameOver());
		}
		load("60,0,t@0,Car,0,0,0,0,1.6,3.6;1,Wall,0,-1,0,0,2,2");
		world.update(0.01f);
		world.toGo = 0;
		assertTrue(world.checkGameOver());
		assertEquals("time up", world.endReason);
		// With the clock at 0, level 0 reports the crash with the wall instead of time up.
		world.level = 0;
		assertTrue(world.checkGameOver());
		assertEquals("crashed", world.endReason);
	}

	@Test
	public void parkedOnlyWithAllFourCornersInTheTurnedSpot() {
		String car = "60,0,t@0,Car,0,5,0,0.5236,1.6,3.6;1,Parking,";
		// The spot is turned 30 degrees (0.5236 radians) like the car, and only this placement is
		// expected to count as parked.
		load(car + "0.54,4.065,0,0.5236,2.4,4.6");
		world.update(0.01f);
		world.update(0.01f);
		assertTrue(world.victory);
		load(car + "0.04,4.931,0,0.5236,2.4,4.6");
		world.update(0.01f);
		world.update(0.01f);
		assertFalse(world.victory);
	}

	@Test
	public void onlyTheHighestOpenLevelUnlocksTheNext() {
		Settings.levelsEnabled = 3;
		world.victory = true;
		world.level = 2;
		// Winning level 2 while three levels are open leaves the count at 3, and only winning
		// level 3 raises it to 4.
		assertTrue(world.checkVictory());
		assertEquals(3, Settings.levelsEnabled);
		world.level = 3;
		world.checkVictory();
		assertEquals(4, Settings.levelsEnabled);
	}

	@Test
	public void completedLevelEarnsOneToThreeStarsAndKeepsTheBest() {
		VLevelCompletedScreen done = (VLevelCompletedScreen) game.levelCompletedScreen;
		world.level = 1;
		world.timeLimit = 60;
		// Finishing a 60-second level with 20 seconds left and one cone moved earns one star.
		world.toGo = 20;
		world.movedCones = 1;
		done.update(0);
		assertEquals("1", Settings.scores[1]);
		assertNull(done.st2.tr);
		world.toGo = 40;
		world.movedCones = 0;
		done.update(0);
		assertEquals("3", Settings.scores[1]);
		// Two moved cones with 40 seconds left light two stars, but the saved score keeps the
		// earlier 3.
		world.movedCones = 2;
		done.update(0);
		assertEquals("3", Settings.scores[1]);
		assertNotNull(done.st2.tr);
		assertNull(done.st3.tr);
	}
}
