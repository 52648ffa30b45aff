/*
 * Checks the car, timer, quad-overlap and ad rules without an Android host by driving each class
 * directly and comparing the values it ends with. The car and timer tests step their objects
 * through fixed inputs. The overlap test builds quads from a GameObject's vertices. The ad test
 * records every call that reaches a host URLfetch, so the expected list shows which AdTools calls
 * reach it and in what order.
 */
package com.lannovio.pdparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Rules that need no Android host: the car's controls, the timers, quad overlap and the ad calls.
 */
public class RulesTest {
	@Test
	public void carPedalsAndGear() {
		Car car = new Car(0, 0, 1.6f, 3.6f);
		// Two hundred presses are expected to stop at the forward limit of 5.
		for (int i = 0; i < 200; i++) car.gasPedal();
		assertEquals(5, car.v, 0);
		car.gearDown();
		assertEquals(1, car.gear, 0);
		// One brake takes 0.1 off the speed (5 to 4.9) and a release coasts 0.05 off (4.9 to
		// 4.85).
		car.brake();
		assertEquals(4.9f, car.v, 1e-4);
		car.released();
		assertEquals(4.85f, car.v, 1e-4);
		while (car.v > 0) car.brake();
		assertEquals(0, car.v, 0);
		car.gearDown();
		assertEquals(-1, car.gear, 0);
		// In reverse gear the same presses must end at -2.5 even after the speed is set to 50.
		car.speedSet(50);
		for (int i = 0; i < 200; i++) car.gasPedal();
		assertEquals(-2.5f, car.v, 0);
		// A wheel turn of 900 is expected to end at an angle of 27 after one release.
		car.steeringWheel(900);
		car.released();
		assertEquals(27, car.wheelAngle, 1e-4);
		assertEquals(-2.45f, car.v, 1e-4);
		// A release is expected to take a small angle such as 1.05 straight to 0.
		car.wheelAngle = 1.05f;
		car.released();
		assertEquals(0, car.wheelAngle, 0);
	}

	@Test
	public void timersRepeatOrStayFinished() {
		ZTimer repeating = new ZTimer(0.5f, ZTimer.REPEATING);
		ZTimer once = new ZTimer(0.5f, ZTimer.NONREPEATING);
		for (ZTimer t : new ZTimer[] {repeating, once}) {
			// Steps of 0.3 against a 0.5 interval: finished is expected on the third step (0.9 in
			// all), not the second.
			t.update(0.3f);
			t.update(0.3f);
			assertFalse(t.finished);
			t.update(0.3f);
			assertTrue(t.finished);
			t.update(0.3f);
		}
		// After one more step the repeating timer has cleared finished, and the one-shot timer
		// keeps it until reset.
		assertFalse(repeating.finished);
		assertTrue(once.finished);
		once.reset();
		assertFalse(once.finished);
	}

	Vector2[] quad(float x, float y, float w, float h, float rot) {
		return new GameObject(x, y, w, h, rot).verts;
	}

	boolean overlap(Vector2[] a, Vector2[] b) {
		return OverlapTester.twoQuads(a[0], a[1], a[2], a[3], b[0], b[1], b[2], b[3]);
	}

	@Test
	public void quadsOverlapAndHoldPoints() {
		Vector2[] square = quad(0, 0, 2, 2, 0);
		// A small quad turned 45 degrees inside the 2 by 2 square must overlap in either argument
		// order.
		assertTrue(overlap(square, quad(0, 0, 0.5f, 0.5f, 45)));
		assertTrue(overlap(quad(0, 0, 0.5f, 0.5f, 45), square));
		// A long thin bar crossing the square overlaps though none of its corners lies inside it.
		assertTrue(overlap(square, quad(0, 0, 4, 0.5f, 0)));
		assertFalse(overlap(square, quad(2.5f, 0, 2, 2, 30)));
		Vector2[] diamond = quad(0, 0, 2, 2, 45);
		// The point (0.9, 0.9) is expected inside the square but outside the same square turned 45
		// degrees, where (0, 1.3) is inside.
		assertTrue(OverlapTester.pointInsideQuad(new Vector2(0.9f, 0.9f), square[0], square[1], square[2], square[3]));
		assertFalse(OverlapTester.pointInsideQuad(new Vector2(0.9f, 0.9f), diamond[0], diamond[1], diamond[2], diamond[3]));
		assertTrue(OverlapTester.pointInsideQuad(new Vector2(0, 1.3f), diamond[0], diamond[1], diamond[2], diamond[3]));
	}

	@Test
	public void adCallsReachTheHostOnlyOnChange() {
		List<String> calls = new ArrayList<>();
		AdTools.game = new TheGame(new URLfetch() {
			public void openURL(String uri) {}
			public void showAds(boolean show) { calls.add("show " + show); }
			public void adsBottom(boolean bottom) { calls.add("bottom " + bottom); }
			public void loadAd() { calls.add("load"); }
			public void interstitialShow() {}
			public void interstitialLoad() { calls.add("interstitial"); }
			public void moreApps() {}
		});
		AdTools.prepare();
		AdTools.adVisible();
		AdTools.adVisible();
		AdTools.adBottom();
		AdTools.adBottom();
		AdTools.adsTop();
		AdTools.adInvisible();
		// The first loadAd after update(30) must reach the host with no call, and the one after a
		// further update(31) must.
		AdTools.update(30);
		AdTools.loadAd();
		AdTools.update(31);
		AdTools.loadAd();
		assertEquals(List.of("load", "interstitial", "show true", "bottom true", "bottom false", "show false", "load"), calls);
	}
}
