/*
 * Builds each kind of ElementFactory body in a real Box2D world with gravity, and checks its type,
 * user data, mass, angle, damping and fixture settings.
 */
package com.lannovio.pdparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

import org.junit.Test;

/**
 * ElementFactory's bodies in a real Box2D world.
 */
public class ElementFactoryTest {
	Fixture fixture(B2DElement e) {
		return e.body.getFixtureList().get(0);
	}

	@Test
	public void factoriesBuildTheirBodies() {
		// Loads Box2D's native code, which must happen before any World is made.
		Box2D.init();
		World world = new World(new Vector2(0, -10), true);

		B2DElement box = ElementFactory.createBox(world, 1, 2, 2, 4, "box");
		assertEquals(BodyType.DynamicBody, box.body.getType());
		assertEquals("box", box.body.getUserData());
		// Mass is density times area: 75 over the 2 by 4 box's area of 8 gives a density of 9.375.
		assertEquals(75, box.body.getMass(), 1e-3);
		assertEquals(1, fixture(box).getRestitution(), 0);

		B2DElement fixed = ElementFactory.createStaticBox(world, 0, 0, 2, 2, 90, "static");
		assertEquals(BodyType.StaticBody, fixed.body.getType());
		// Static bodies report zero mass whatever their density.
		assertEquals(0, fixed.body.getMass(), 0);
		assertEquals(0.45f, fixture(fixed).getRestitution(), 1e-6);
		assertEquals(Math.PI / 2, fixed.body.getAngle(), 1e-5);

		B2DElement pushed = ElementFactory.createDynamicBox(world, 5, 5, 1, 1, 0, "crate");
		// A 1 by 1 box with a mass of 125 means a density of 125.
		assertEquals(125, pushed.body.getMass(), 1e-3);
		assertEquals(0.8f, pushed.body.getLinearDamping(), 1e-6);
		assertEquals(0.8f, pushed.body.getAngularDamping(), 1e-6);

		assertTrue(fixture(ElementFactory.createSensorBox(world, 9, 9, 1, 1, 0, "sensor")).isSensor());

		B2DElement wall = ElementFactory.createThinVStoneWall(world, 3, 1);
		// Asked for y 1, the wall's body must sit at y 5.
		assertEquals(5, wall.body.getPosition().y, 1e-6);
		assertEquals(0.5f, fixture(wall).getFriction(), 1e-6);
		assertEquals(0.5f, wall.body.getAngularDamping(), 1e-6);

		assertEquals(0.5f, fixture(ElementFactory.createHStoneWall(world, -5, 0)).getFriction(), 1e-6);

		B2DElement ball = ElementFactory.createBall(world, -9, 9);
		assertEquals(Shape.Type.Circle, fixture(ball).getType());
		// Radius 1, so the ball's diameter is 2.
		assertEquals(1, fixture(ball).getShape().getRadius(), 1e-6);
		assertEquals(1, fixture(ball).getFriction(), 0);
		// Frees the native world and every body in it.
		world.dispose();
	}
}
