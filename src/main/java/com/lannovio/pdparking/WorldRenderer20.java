/*
 * Draws the parking scene in 3D with two shader programs: a Phong program for the car and a
 * Gouraud program for the grass and for every map object. render first places the camera from
 * world.cameraType and the car, then draws the grass, the car and the map objects with depth
 * testing on. All draws share the transform, normal and normal3 scratch matrices, so each draw
 * rebuilds them just before its mesh render. A world 2D position (x, y) maps to 3D as (x, height,
 * -y).
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix3;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;

public class WorldRenderer20 implements WorldRenderer 
{
	public float drawDistance = 80;
	private final Matrix4 view = new Matrix4();
	private final Matrix4 transform = new Matrix4();
	private final Matrix4 normal = new Matrix4();
	private final Matrix3 normal3 = new Matrix3();

	private Vector2 camDir = new Vector2();

    ZWorld world;
    
	ShaderProgram shader;
	ShaderProgram shaderTex;

	private PerspectiveCamera cam;	
	
	public WorldRenderer20(ZWorld world) 
	{
		this.world = world;
		shader = new ShaderProgram(Gdx.files.internal("data/shaders/vert_phong.glsl"), Gdx.files.internal("data/shaders/frag_phong.glsl"));
		if (!shader.isCompiled()) {
			Gdx.app.log("ShaderTest", shader.getLog());			
			Gdx.app.exit();		
			}
		System.out.print(shader.getLog());		
		shaderTex = new ShaderProgram(Gdx.files.internal("data/shaders/vert_gouraud.glsl"), Gdx.files.internal("data/shaders/frag_gouraud.glsl"));
		System.out.print(shaderTex.getLog());
		// A Gouraud compile or link failure exits too.
		if (!shaderTex.isCompiled())
		{			
			Gdx.app.exit();		
			}
		// The camera has a 45 degree field of view over a 12.8 by 8 viewport, which gives an
		// aspect ratio of 1.6.
		cam = new PerspectiveCamera(45, 12.8f, 8f);

		// Repeat wrapping makes grass texture coordinates outside 0..1 tile instead of clamping.
		Assets.textureGrass.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
	}	

	@Override
	public void render()
	{		
		updateCamera();
		GL20 gl = Gdx.gl;
		// Depth testing is on only while the 3D meshes draw, and it is turned off again before the
		// screens draw their 2D GUI.
		gl.glEnable(GL20.GL_DEPTH_TEST);
		renderAll();
		gl.glDisable(GL20.GL_DEPTH_TEST);
	}

	private void updateCamera() 
	{
		// vec lies 4 carVec units behind the car. With the car at (10, 5) and carVec (1, 0), vec
		// is (6, 5), so camera 0 sits at (6, 3, -5) and looks at (10, 1, -5). camDir negates y
		// because 3D z is -y.
		camDir.set(world.car.carVec.x, -world.car.carVec.y);
		Vector2 vec = new Vector2(world.car.position.x-camDir.x*4, world.car.position.y+camDir.y*4);
		if (world.cameraType==0)
		{
			cam.position.set(vec.x, 3, -vec.y);
			cam.lookAt(world.car.position.x, 1, -world.car.position.y);
		}
		if (world.cameraType==1)
		{
			// This is an overhead view from height 30. The small -z part keeps the direction from
			// being exactly parallel to the default up vector, which would leave the view
			// orientation undefined.
			cam.position.set(0, 30, 0);
			cam.direction.set(0, -20, -0.1f);
		}
		if (world.cameraType==2)
		{
			cam.position.set(vec.x, 5, -vec.y);
			cam.lookAt(world.car.position.x, 0, -world.car.position.y);
		}
		if (world.cameraType==3)
		{
			cam.position.set(0, 15, 0);
			cam.lookAt(world.car.position.x, 0, -world.car.position.y);
		}
		if (world.cameraType==99)
		{
			cam.position.set(5, 2, 5);
			cam.lookAt(0, 0, 0);
		}
		// Any other cameraType leaves the camera where it was, and cam.update still rebuilds its
		// matrices.
		cam.update();
	}	

	private void renderCar() 
	{
		shader.begin();
		shader.setUniformi("u_texture", 0);
		// u_worldView holds projection, view and model in one matrix: cam.combined times a
		// translation to the car and a rotation of carAngle degrees about Y.
		transform.set(cam.combined);
		transform.translate(world.car.position.x, 0, -world.car.position.y);
		transform.rotate(0, 1, 0, world.car.carAngle);
		shader.setUniformMatrix("u_worldView", transform);
		// The normal matrix is built from identity with only the model rotation, so the lighting
		// turns with the car.
		normal.idt();
		normal.rotate(0, 1, 0, world.car.carAngle);
		normal3.set(normal.toNormalMatrix());		
		shader.setUniformMatrix("u_normal", normal3);
		shader.setUniformf("light", 1, 10, 5);
		Assets.meshCar.render(shader, GL20.GL_TRIANGLES);		
	    shader.end();
	}
	
	/**
	 * Fills the uniforms for one mesh. sh must already be begun, because uniforms are written to
	 * the program that is currently bound.
	 */
	private void prepareTransform(ShaderProgram sh, int textureUniform, float factorUniform, float x, float y, float rot)
	{
		sh.setUniformi("u_texture", textureUniform);
		sh.setUniformf("u_factor", factorUniform);
		transform.set(cam.combined);
		transform.translate(x, 0, -y);
		transform.rotate(0, 1, 0, rot);
		shaderTex.setUniformMatrix("u_worldView", transform);
		normal.idt();
		normal.rotate(0, 1, 0, rot);
		normal3.set(normal.toNormalMatrix());

		sh.setUniformMatrix("u_normal", normal3);
		sh.setUniformf("light", 1, 10, 5);
	}
	
	private void renderAll() 
	{
		Assets.textureGrass.bind();
		shaderTex.begin();
		prepareTransform(shaderTex, 0, 30, 0, 0, 0);
		Assets.meshGrass.render(shaderTex, GL20.GL_TRIANGLES);				
		shaderTex.end();		
		// Assets.texture stays bound on unit 0 after the car, so the map objects drawn next sample
		// it rather than the grass texture.
		Assets.texture.bind();
		shader.begin();
		shader.setUniformi("u_texture", 0);
		transform.set(cam.combined);
		transform.translate(world.car.position.x, 0, -world.car.position.y);
		transform.rotate(0, 1, 0, world.car.carAngle);
		shader.setUniformMatrix("u_worldView", transform);
		normal.idt();
		normal.rotate(0, 1, 0, world.car.carAngle);
		normal3.set(normal.toNormalMatrix());		
		shader.setUniformMatrix("u_normal", normal3);
		shader.setUniformf("light", 1, 10, 5);
		Assets.meshCar.render(shader, GL20.GL_TRIANGLES);		
	    shader.end();

		shaderTex.begin();
		for (int i=0;i<world.map.size();i++)
		{
			GameObject go = (GameObject) world.map.get(i);
			// Objects get u_factor 1, while the grass gets 30. Each type string selects at most
			// one mesh; an unknown type gets its uniforms set but draws nothing.
			prepareTransform(shaderTex, 0, 1, go.position.x, go.position.y, go.angle);
			if (go.type.contentEquals("Cone")) Assets.meshCone.render(shaderTex, GL20.GL_TRIANGLES);
			if (go.type.contentEquals("Floor")) Assets.meshFloor.render(shaderTex, GL20.GL_TRIANGLES);
			if (go.type.contentEquals("Wall")) Assets.meshWall.render(shaderTex, GL20.GL_TRIANGLES);
			if (go.type.contentEquals("WallBig")) Assets.meshWallBig.render(shaderTex, GL20.GL_TRIANGLES);
			if (go.type.contentEquals("Fence")) Assets.meshFence.render(shaderTex, GL20.GL_TRIANGLES);
			if (go.type.contentEquals("Parking")) Assets.meshParking.render(shaderTex, GL20.GL_TRIANGLES);
			if (go.type.contentEquals("Curb")) Assets.meshCurb.render(shaderTex, GL20.GL_TRIANGLES);
			if (go.type.contentEquals("CurbSmRed")) Assets.meshCurbSmRed.render(shaderTex, GL20.GL_TRIANGLES);
			if (go.type.contentEquals("CurbSmWhite")) Assets.meshCurbSmWhite.render(shaderTex, GL20.GL_TRIANGLES);
		}
		shaderTex.end();
	}
	
	/**
	 * Draws the cone mesh at each point in verts with the Phong program and Assets.texture, with
	 * no rotation. It binds the texture and begins and ends the program itself.
	 */
	private void renderTyczki(Vector2[] verts) 
	{
		Assets.texture.bind();
		shader.begin();
		for (int i=0;i<verts.length;i++)
		{
			shader.setUniformi("u_texture", 0);
			transform.set(cam.combined);
			transform.translate(verts[i].x, 0, -verts[i].y);
			shader.setUniformMatrix("u_worldView", transform);
			normal.idt();
			normal.rotate(0, 1, 0, 0);
			normal3.set(normal.toNormalMatrix());		
			shader.setUniformMatrix("u_normal", normal3);
			shader.setUniformf("light", 1, 10, 5);
		    Assets.meshCone.render(shader, GL20.GL_TRIANGLES);		    
		}
	    shader.end();
	}    

	// expects the shader to be already bound by the caller
	private void renderTyczki1(Vector2[] verts) 
	{
		// This is the same per-point cone draw as renderTyczki, without the texture bind or begin
		// and end.
		for (int i=0;i<verts.length;i++)
		{
			shader.setUniformi("u_texture", 0);
			transform.set(cam.combined);
			transform.translate(verts[i].x, 0, -verts[i].y);
			shader.setUniformMatrix("u_worldView", transform);
			normal.idt();
			normal.rotate(0, 1, 0, 0);
			normal3.set(normal.toNormalMatrix());		
			shader.setUniformMatrix("u_normal", normal3);
			shader.setUniformf("light", 1, 10, 5);
		    Assets.meshCone.render(shader, GL20.GL_TRIANGLES);
			
		}
	}
}
