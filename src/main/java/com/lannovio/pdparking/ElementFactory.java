/*
 * Static builders for Box2D bodies wrapped in B2DElement. Each creates the body in the given
 * world, then sets its mass, inertia and the first fixture's friction, restitution or sensor flag.
 * The builders differ in body type, size, these constants and damping. Each reads index 0 of the
 * fixture list, so B2DElement must create at least one fixture.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.World;

public class ElementFactory {
		/**
		 * The rotation is fixed at 0 and the mass is lighter. Full restitution means collisions
		 * keep their speed.
		 */
		public static B2DElement createBox(World world, float x, float y, float w, float h, String id) {
			B2DElement e = new B2DElement(world, x, y, w, h, id, 0, BodyDef.BodyType.DynamicBody);
			MassData data = new MassData();
			data.mass = 75.0f;
			data.I = 256.0f; // approx inertia
			
			// Setting mass data replaces the mass and inertia Box2D derived from the fixture.
			e.body.setMassData(data);
			
			e.body.getFixtureList().get(0).setFriction(1.0f);
			e.body.getFixtureList().get(0).setRestitution(1.0f); // bouncy
			
			return(e);
		}

		public static B2DElement createStaticBox(World world, float x, float y, float w, float h, float rot, String id) {
			B2DElement e = new B2DElement(world, x, y, w, h, id, rot, BodyDef.BodyType.StaticBody);
			MassData data = new MassData();
			data.mass = 125.0f;
			data.I = 256.0f;
			
			e.body.setMassData(data);
			
			e.body.getFixtureList().get(0).setFriction(1.0f);
			e.body.getFixtureList().get(0).setRestitution(0.45f); // bouncy
			
			return(e);
		}	
		
		public static B2DElement createDynamicBox(World world, float x, float y, float w, float h, float rot, String id) {
			B2DElement e = new B2DElement(world, x, y, w, h, id, rot, BodyDef.BodyType.DynamicBody);
			MassData data = new MassData();
			data.mass = 125.0f;
			data.I = 256.0f;
			
			e.body.setMassData(data);
			
			e.body.getFixtureList().get(0).setFriction(1.0f);
			e.body.getFixtureList().get(0).setRestitution(0.45f); // bouncy
			// Damping of 0.8 makes pushed boxes slow to rest instead of sliding on.
			e.body.setLinearDamping(0.8f);
			e.body.setAngularDamping(0.8f);
			
			
			return(e);
		}

		
		public static B2DElement createSensorBox(World world, float x, float y, float w, float h, float rot, String id) {
			B2DElement e = new B2DElement(world, x, y, w, h, id, rot, BodyDef.BodyType.StaticBody);
			MassData data = new MassData();
			data.mass = 125.0f;
			data.I = 256.0f;
			
			e.body.setMassData(data);
			// A sensor fixture reports contacts but gives no collision response, so this box
			// detects overlap without blocking anything.
			e.body.getFixtureList().get(0).setSensor(true);
			
			return(e);
		}		
		
		
		public static B2DElement createThinVStoneWall(World world, float x, float y) {
			// The wall is 1 wide and 8 tall, and the given y is raised by half that height.
			B2DElement e = new B2DElement(world, x, y+4, 1,8, "wall", 0, BodyDef.BodyType.DynamicBody);
			MassData data = new MassData();
			data.mass = 125.0f;
			data.I = 256.0f;
			
			e.body.setMassData(data);
			e.body.getFixtureList().get(0).setFriction(0.5f);
			e.body.getFixtureList().get(0).setRestitution(0.45f); // bouncy
			// Angular damping lets a knocked wall stop spinning.
			e.body.setAngularDamping(0.5f);
			
			return(e);
		}	
		
		public static B2DElement createHStoneWall(World world, float x, float y) {
			// Horizontal wall piece, 6 wide and 2 tall, with no damping.
			B2DElement e = new B2DElement(world, x, y, 6,2, "wall", 0, BodyDef.BodyType.DynamicBody);
			MassData data = new MassData();
			data.mass = 125.0f;
			data.I = 256.0f;
			
			e.body.setMassData(data);
			e.body.getFixtureList().get(0).setFriction(0.5f);
			e.body.getFixtureList().get(0).setRestitution(0.45f); // bouncy
			
			return(e);
		}
		
		public static B2DElement createBall(World world, float x, float y) {
			B2DElement e = new B2DElement(world, x, y, 2, "kulka", 0, BodyDef.BodyType.DynamicBody);
			MassData data = new MassData();
			data.mass = 125.0f;
			data.I = 256.0f;
			
			e.body.setMassData(data);
			e.body.getFixtureList().get(0).setFriction(1.0f);
			e.body.getFixtureList().get(0).setRestitution(0.45f); // bouncy
			
			return(e);
		}
		
	}
