package com.lannovio.pdparking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the host's part, what GLSurfaceView's thread and the touch screen do on a device: starts
 * GameActivity on an 800x480 surface with the GL stand-in, draws frames at about 60 a second and
 * delivers touches and keys to the game view. Touches are in screen pixels from the top left.
 */
class Host {
	final GL10 gl10 = GLStandIn.gl10();
	ActivityController<GameActivity> controller;
	GameActivity activity;
	AndroidGraphics graphics;

	Host() {
		start();
	}

	void start() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.setGL20(GLStandIn.gl20());
		graphics.onSurfaceCreated(gl10, null);
		graphics.onSurfaceChanged(gl10, 800, 480);
		frames(1);
	}

	Game game() {
		return (Game) activity.getApplicationListener();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			pause(16);
			graphics.onDrawFrame(gl10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	void tap(float x, float y) {
		hold(x, y, 1, 0);
	}

	/** A touch held n frames, with a key (0 for none) held as well. */
	void hold(float x, float y, int n, int key) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		if (key != 0) key(KeyEvent.ACTION_DOWN, key);
		frames(n);
		touch(MotionEvent.ACTION_UP, x, y);
		if (key != 0) key(KeyEvent.ACTION_UP, key);
		frames(1);
	}

	void drag(float x1, float y1, float x2, float y2, int n) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= n; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / n, y1 + (y2 - y1) * i / n);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	void key(int action, int code) {
		long t = SystemClock.uptimeMillis();
		graphics.getView().dispatchKeyEvent(new KeyEvent(t, t, action, code, 0));
	}

	/** A key held n frames. */
	void press(int code, int n) {
		key(KeyEvent.ACTION_DOWN, code);
		frames(n);
		key(KeyEvent.ACTION_UP, code);
		frames(1);
	}

	/**
	 * Leaves the game as a player does: the activity finishes and is destroyed, so the game's pause
	 * and dispose run. They wait for a frame, which a second thread draws meanwhile.
	 */
	void quit() {
		activity.finish();
		AtomicBoolean done = new AtomicBoolean();
		Thread drawer = new Thread(() -> {
			while (!done.get()) {
				graphics.onDrawFrame(gl10);
				pause(5);
			}
		});
		drawer.setDaemon(true);
		drawer.start();
		controller.pause().stop().destroy();
		done.set(true);
		try {
			drawer.join();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Real time: libGDX takes its frame time from the wall clock. */
	static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The name of the Game slot that holds the current screen. */
	String slot() {
		try {
			for (Field f : Game.class.getDeclaredFields()) {
				String n = f.getName();
				if (f.getType() == Screen.class && !n.equals("screen") && !n.equals("previous") && !n.equals("lastScreen")
						&& f.get(game()) == game().screen) return n;
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return String.valueOf(game().screen);
	}
}
