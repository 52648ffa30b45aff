/*
 * Replays a script of player input through a Host, one command per line. After each command it
 * prints one line with the current screen, the world and car state, the settings, the ad flags and
 * any activity opened.
 */
package com.lannovio.pdparking;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's start here: runs the script given as -Dplay=FILE, one command a line (frames N; tap X
 * Y; hold X Y N [BACK|LEFT|RIGHT]; drag X1 Y1 X2 Y2 N; key BACK|LEFT|RIGHT N; quit; start), and
 * after each prints one line of what the screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	Host host;

	@Test
	public void play() throws Exception {
		host = new Host();
		show("started");
		// Paths.get throws on a null path, so the run needs -Dplay.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("play")))) {
			// Splits on runs of whitespace, so "tap  400   245" gives three words.
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#")) continue;
			switch (w[0]) {
			case "frames": host.frames(i(w[1])); break;
			case "tap": host.tap(f(w[1]), f(w[2])); break;
			// The fifth word is optional; without it, 0 means no key is held.
			case "hold": host.hold(f(w[1]), f(w[2]), i(w[3]), w.length > 4 ? key(w[4]) : 0); break;
			case "drag": host.drag(f(w[1]), f(w[2]), f(w[3]), f(w[4]), i(w[5])); break;
			case "key": host.press(key(w[1]), i(w[2])); break;
			case "quit": host.quit(); break;
			case "start": host.start(); break;
			default: throw new IllegalArgumentException("unknown command: " + line);
			}
			// Echoes the trimmed line, so each printed line names the command that led to it.
			show(line.trim());
		}
	}

	private void show(String command) {
		Game game = host.game();
		ZWorld world = game.world;
		Car car = world.car;
		// peek leaves the intent queued, so the same opened activity keeps showing on later lines.
		Intent opened = shadowOf(host.activity).peekNextStartedActivity();
		// Locale.ROOT keeps '.' as the decimal mark whatever the machine's locale.
		System.out.println(String.format(Locale.ROOT,
				"> %s | screen=%s level=%d title=%s time=%s cones=%d car=(%.2f,%.2f) angle=%.1f v=%.2f gear=%.0f wheel=%.1f"
						+ " camera=%d end=%s controls=%d sound=%b levelsEnabled=%d stars=%s banner=%s interstitial=%s shown=%d"
						+ " opened=%s finishing=%b",
				command, host.slot(), world.level, world.title, world.strTime, world.movedCones, car.position.x,
				car.position.y, car.carAngle, car.v, car.gear, car.wheelAngle, world.cameraType, world.endReason,
				Settings.controls, Settings.soundEnabled, Settings.levelsEnabled, Settings.scores[world.level],
				Admob.bannerShown ? "shown" : "hidden", Admob.interstitialLoaded ? "loaded" : "none",
				Admob.interstitialsShown, opened == null ? null : opened.getData(), host.activity.isFinishing()));
	}

	private static int i(String s) {
		return Integer.parseInt(s);
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	/**
	 * Maps the three script key names to Android key codes.
	 */
	private static int key(String name) {
		switch (name) {
		case "BACK": return KeyEvent.KEYCODE_BACK;
		case "LEFT": return KeyEvent.KEYCODE_DPAD_LEFT;
		case "RIGHT": return KeyEvent.KEYCODE_DPAD_RIGHT;
		default: throw new IllegalArgumentException("unknown key: " + name);
		}
	}
}
