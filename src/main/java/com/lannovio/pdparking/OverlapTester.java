package com.lannovio.pdparking;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Quads come with their corners as GameObject and Car build them: 0-3 and 1-2 are diagonals, so
 * the outline runs 0, 1, 3, 2.
 */
public class OverlapTester {
	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.contains(x, y);
	}

	public static boolean pointInsideQuad(Vector2 p, Vector2 v0, Vector2 v1, Vector2 v2, Vector2 v3) {
		return Intersector.isPointInPolygon(outline(v0, v1, v2, v3), 0, 8, p.x, p.y);
	}

	public static boolean twoQuads(Vector2 a0, Vector2 a1, Vector2 a2, Vector2 a3, Vector2 b0, Vector2 b1, Vector2 b2, Vector2 b3) {
		return Intersector.overlapConvexPolygons(outline(a0, a1, a2, a3), outline(b0, b1, b2, b3), null);
	}

	private static float[] outline(Vector2 v0, Vector2 v1, Vector2 v2, Vector2 v3) {
		return new float[] {v0.x, v0.y, v1.x, v1.y, v3.x, v3.y, v2.x, v2.y};
	}
}
