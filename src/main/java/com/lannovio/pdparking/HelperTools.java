package com.lannovio.pdparking;

import com.badlogic.gdx.Gdx;

/**
 * Key state read once a frame, so that one press of a key acts once.
 */
public class HelperTools {
	private static boolean keyDown = false;
	private static boolean keyReleased = false;

	public static void prepareKey() {
		keyDown = false;
		keyReleased = false;
	}

	public static void updateKey(int key) {
		boolean pressed = Gdx.input.isKeyPressed(key);
		keyReleased = keyDown && !pressed;
		keyDown = pressed;
	}

	/**
	 * True in the one frame after the key was let go.
	 */
	public static boolean keyEnd() {
		return keyReleased;
	}

	public static String RemoveLineTerminationCharacters(String s) {
		return s.replace("\r", "").replace("\n", "");
	}
}
