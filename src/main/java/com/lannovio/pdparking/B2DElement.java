/*
 * Builds one Box2D body: each constructor makes a box or a circle shape and passes it to create,
 * which sets the type, position and angle, adds the shape as a density-1 fixture and sets id as
 * user data.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * A Box2D body with one fixture, turned rot degrees, whose user data is its id.
 */
public class B2DElement {
	public Body body;

	public B2DElement(World world, float x, float y, float w, float h, String id, float rot, BodyDef.BodyType type) {
		PolygonShape shape = new PolygonShape();
		// setAsBox takes half sizes, so w 2 and h 4 give a 2 by 4 box.
		shape.setAsBox(w / 2, h / 2);
		create(world, x, y, shape, id, rot, type);
	}

	/**
	 * A circle of diameter size.
	 */
	public B2DElement(World world, float x, float y, float size, String id, float rot, BodyDef.BodyType type) {
		CircleShape shape = new CircleShape();
		shape.setRadius(size / 2);
		create(world, x, y, shape, id, rot, type);
	}

	private void create(World world, float x, float y, Shape shape, String id, float rot, BodyDef.BodyType type) {
		BodyDef def = new BodyDef();
		def.type = type;
		def.position.set(x, y);
		def.angle = rot * MathUtils.degreesToRadians;
		body = world.createBody(def);
		body.createFixture(shape, 1.0f);
		body.setUserData(id);
		// The fixture holds its own copy of the shape, so the shape can be freed here.
		shape.dispose();
	}
}
