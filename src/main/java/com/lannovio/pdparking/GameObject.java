/*
 * An entity with a centre position, a size held in bounds, a rotation in degrees and four
 * world-space corner points in verts, exposed through the ZObject accessors. The constructor and
 * update both build the corners as a half-size box, rotate it by angle, then move it to position.
 * Subclasses change position or angle and call update to refresh the corners. setVelocity does
 * nothing here, and moved only ever becomes true.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class GameObject implements ZObject {

	/**
	 * Final reference, so callers change its components in place; the corners use it as their
	 * centre.
	 */
	public final Vector2 position;
	public Rectangle bounds;
	public float angle = 0.0f;
	public String type = null;
	
	public Vector2[] verts = {new Vector2(), new Vector2(), new Vector2(), new Vector2()};
	
	public boolean colliding = false;
	private boolean moved = false;
	
	public GameObject(float x, float y, float width, float height, float rot) {
		position = new Vector2(x, y);
		// bounds starts with its corner at the same x, y that position treats as the centre, and
		// update takes its width and height from it.
		bounds = new Rectangle(x, y, width, height);
		
		angle = rot;
	    // Example: a 4x2 box at angle 90 around (10,10) turns (-2,-1) into (1,-2), giving the
	    // corner (11,8).
	    verts[0].set(-width/2, -height/2);
	    verts[1].set(width/2, -height/2);
	    verts[2].set(-width/2, height/2);
	    verts[3].set(width/2, height/2);
	    
	    verts[0].rotate(angle);
		verts[1].rotate(angle);
		verts[2].rotate(angle);
		verts[3].rotate(angle);	    
	    
	    verts[0].add(position);
	    verts[1].add(position);
	    verts[2].add(position);
	    verts[3].add(position);
	}
	

	public void update(float deltaTime) {
		// Same construction as the constructor, using the current size of bounds.
		verts[0].set(-bounds.width/2, -bounds.height/2);
	    verts[1].set(bounds.width/2, -bounds.height/2);
	    verts[2].set(-bounds.width/2, bounds.height/2);
	    verts[3].set(bounds.width/2, bounds.height/2);
	    
	    verts[0].rotate(angle);
		verts[1].rotate(angle);
		verts[2].rotate(angle);
		verts[3].rotate(angle);	    
	    
	    verts[0].add(position);
	    verts[1].add(position);
	    verts[2].add(position);
	    verts[3].add(position);	
	}


	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setVelocity(Vector2 vec) {

	}

	@Override
	public Vector2[] getVerts() {
		return verts;
	}

	@Override
	public boolean getCollidable() {
		return colliding;
	}

	@Override
	public float getAngle() {
		return angle;
	}

	@Override
	public Vector2 getPosition() {
		return position;
	}

	@Override
	public void setMoved() {
		moved = true;
	}

	@Override
	public boolean getMoved() {
		return moved;
	}

}
