/*
 * Adds simple motion to GameObject. Each update adds accel to velocity, moves position and copies
 * it into the corner of bounds, turns by rotVelocity, then damps velocity. super.update runs
 * first, so verts show the position from before this frame's move.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.math.Vector2;

public class DynamicGameObject extends GameObject implements ZObject {

	private float linearDamping;
	public float rotVelocity;
	public Vector2 velocity;
	public Vector2 accel;
	
	public DynamicGameObject(float x, float y, float width, float height, float rot) {
		super(x, y, width, height, rot);
		
		linearDamping = 1.0f;
		rotVelocity = 0.0f;
		
		velocity = new Vector2();
		accel = new Vector2();
		
	}
	
	public void setLinearDamping(float d) {
		linearDamping = d;
	}
	
	public void update(float deltaTime) {
		super.update(deltaTime);
		
		velocity.x += accel.x;
		velocity.y += accel.y;			
		position.add(velocity.x*deltaTime, velocity.y*deltaTime);
		
		bounds.x = position.x;
		bounds.y = position.y;
		
		angle += rotVelocity * deltaTime;
		
		// A damping of 1 keeps the speed and lower values decay it each update; speeds under 0.05
		// are zeroed.
		velocity.scl(linearDamping);
		if (velocity.len()<0.05f) velocity.scl(0.0f);
	}
	
	public void setVelocity(Vector2 vec) {
		// Stores the caller's vector itself, which later scl calls modify in place.
		velocity = vec;
	}
	
}
