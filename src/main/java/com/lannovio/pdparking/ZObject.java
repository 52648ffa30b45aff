/*
 * The contract for world objects: quad corners for collision, a type string that ZWorld matches
 * on, a moved flag, and velocity for pushes.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.math.Vector2;

public interface ZObject {
	public void update(float delta);

	public Vector2[] getVerts();

	public Vector2 getPosition();

	public boolean getCollidable();

	public boolean getMoved();

	public void setMoved();

	public float getAngle();

	public void setVelocity(Vector2 v);

	public String getType();

}
