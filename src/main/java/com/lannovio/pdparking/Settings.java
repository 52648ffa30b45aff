/*
 * Static settings shared by the whole game. load must run before save or any read of scores, and
 * it uses the same defaults as the field initialisers.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Global settings. load and save keep all but the screen size and the clear colour in libGDX
 * Preferences.
 */
public class Settings {
	public static int width = 800;
	public static int height = 480;
	public static int controls = 0;
	public static int car = 0;
	public static int score = 0;
	public static boolean bought1 = true;
	public static boolean bought2 = false;
	public static boolean bought3 = false;
	public static boolean bought4 = false;
	public static boolean soundEnabled = true;
	// clear colour behind the world
	public static float r = 0.5f, g = 0.7f, b = 0.9f;
	public static int levelsEnabled = 1;
	// best stars per level, index = level
	public static String[] scores;

	private static Preferences prefs() {
		return Gdx.app.getPreferences("pdparking");
	}

	public static void load() {
		Preferences p = prefs();
		controls = p.getInteger("controls", 0);
		car = p.getInteger("car", 0);
		score = p.getInteger("score", 0);
		bought1 = p.getBoolean("bought1", true);
		bought2 = p.getBoolean("bought2", false);
		bought3 = p.getBoolean("bought3", false);
		bought4 = p.getBoolean("bought4", false);
		soundEnabled = p.getBoolean("soundEnabled", true);
		levelsEnabled = p.getInteger("levelsEnabled", 1);
		// One score slot per '#'-separated part of data/levels.txt, so a file "a#b#c" gives slots
		// 0 to 2; slot i reads key score<i>, or "0" if unset.
		scores = new String[Gdx.files.internal("data/levels.txt").readString("UTF8").split("#").length];
		for (int i = 0; i < scores.length; i++) {
			scores[i] = p.getString("score" + i, "0");
		}
	}

	public static void save() {
		Preferences p = prefs();
		p.putInteger("controls", controls);
		p.putInteger("car", car);
		p.putInteger("score", score);
		p.putBoolean("bought1", bought1);
		p.putBoolean("bought2", bought2);
		p.putBoolean("bought3", bought3);
		p.putBoolean("bought4", bought4);
		p.putBoolean("soundEnabled", soundEnabled);
		p.putInteger("levelsEnabled", levelsEnabled);
		// Writes every slot, including levels never played, so those still hold "0" afterwards.
		for (int i = 0; i < scores.length; i++) {
			p.putString("score" + i, scores[i]);
		}
		// flush commits the puts to storage; without it they may not outlive the process.
		p.flush();
	}
}
