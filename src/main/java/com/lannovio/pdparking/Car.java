/*
 * A simple kinematic car model. Input methods adjust steering angle wheelAngle, speed v and gear,
 * and update integrates them into heading carAngle, position and the four-corner outline verts.
 * update records the frame time that wheelLeft and wheelRight scale by, so it must run before them
 * each frame. Speed carries the gear's sign, so reversing gives a negative v.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.math.Vector2;

public class Car {
	private float delta;
	private float prevCarAngle;
	public float v = 0.0f;

	private float vMax = 5.0f;
	private float vMin = 0.0f;
	private float accel = 0.05f;
	
	public Vector2 position = new Vector2();
	
	private Vector2 prevPosition = new Vector2();
	private Vector2 prevCarVec = new Vector2();
	
	/**
	 * Corner points of the car in world space, rewritten on every update.
	 */
	public Vector2[] verts = {new Vector2(-1,1), new Vector2(1,1), new Vector2(-1,-1), new Vector2(1,-1)};
	
	private Vector2 vVec;
	public Vector2 carVec;
	public float wheelAngle;
	public float carAngle;
	public float gear;

	private float w, h;
	
	public Car(float x, float y,float width, float length) {
		position.x = x;
		position.y = y;
		
		vVec = new Vector2();
		carVec = new Vector2();
		
		wheelAngle = 0.0f;
		carAngle = 0.0f;			// 0 - fw, 180 - bw
		gear = 1.0f;
		
		w = width;
		h = length;
	}

	public void update(float deltaTime) {
		if (prevCarAngle != carAngle) prevCarAngle = carAngle;
		if (prevCarVec != carVec) prevCarVec = carVec;
		if (prevPosition != position) prevPosition = position;

		// Kept for wheelLeft and wheelRight, which run between updates.
		delta = deltaTime;
		
		// saturation
		if (wheelAngle > 360) wheelAngle = 359;
		if (wheelAngle < -360) wheelAngle = -359;

		// turnin wheel starts to have effect only if vehicle moves
			carAngle += wheelAngle * 0.05f * v;		
		
		// Forward is -y at carAngle 0. The velocity is that unit vector scaled by v, then rotated
		// by the heading in degrees.
		vVec.set(0, -1);		
		vVec.scl(v);
		vVec.rotate(carAngle);

		carVec.set(0, -1);		
		carVec.rotate(carAngle);

		position.add(vVec.scl(deltaTime));
		
		// Inset that pulls each side of the outline in slightly.
		float z = 0.07f;
		
		// Forward is -y, so the outline reaches 0.8 of the length ahead of position and 0.2 behind
		// it.
		verts[0].set(-w/2+z, 0.2f*h-z);
		verts[1].set(w/2-z, 0.2f*h-z);
		verts[2].set(-w/2+z, -0.8f*h+z);
		verts[3].set(w/2-z, -0.8f*h+z);
		
		verts[0].rotate(carAngle);
		verts[0].add(position.x, position.y);
		verts[1].rotate(carAngle);
		verts[1].add(position.x, position.y);
		verts[2].rotate(carAngle);
		verts[2].add(position.x, position.y);
		verts[3].rotate(carAngle);
		verts[3].add(position.x, position.y);
		
	}

	public void wheelLeft() {
		// Steering stops at about ±55, turning 10 per second of the last frame's delta.
		if (wheelAngle> -55) 
			wheelAngle -= 10.0f*delta;
	}
	
	public void wheelRight() {
		if (wheelAngle < 55)
			wheelAngle += 10.0f*delta;
	}
	
	public void gasPedal() {
		// if high speed, no effect  
		if (Math.abs(v) < vMax) 
		v += accel * gear;
	    
		// upper saturation
	    if (Math.abs(v) > (vMax-accel))
	    	v = gear*vMax;
	}

	public void gearUp() {
		// The gear can only change while the car is stopped, so the sign of v never flips while
		// moving.
		if (v == 0)
			gear = 1.0f;
	}
	
	public void gearDown() {
		if (v == 0)
			gear = -1.0f;
	}
		
	public void brake() {
		
		if (Math.abs(v)>0) {		
			// This moves v toward zero in either gear; any remainder below 0.1 snaps to 0.
			v -= accel*2*gear;
		}
		
		if (Math.abs(v)<(accel*2)) {
			v=0;
		}
	}

	public void released() {
		// The wheel self-centres by 10% per call and snaps to 0 below 1 degree.
		if (wheelAngle != 0.0f) wheelAngle *= 0.9f;
		if (Math.abs(wheelAngle) < 1.0f) wheelAngle = 0.0f;
		
		// Coasting loses accel per call, half the braking rate.
		if (Math.abs(v) > 0.0f)
			v -= accel * gear;		

		if (Math.abs(v) < accel) v = 0;
	}
	
	public void steeringWheel(float wheel) {
		wheelAngle = wheel/30;
	}
	
	public void setCollisionPos(float deltaTime) {
		// scl scales carVec in place; update resets it.
		position.add(carVec.scl(-gear*0.05f));
		v = 0;		
	}
	
	public void speedSet(float v) {
		// The argument is a percentage of the base top speed 5, so 50 gives vMax 2.5; it shadows
		// the field v.
		vMax = 5.0f*(v/100.0f);
	}
	
}
