/*
 * Sets up an orthographic world camera that is a tenth of the screen size on each axis and centred
 * on the origin, along with a sprite batch and a Box2D debug renderer. render stores the frame
 * delta, updates the camera, and opens and closes the batch with that projection.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;

public class WorldRenderer2D implements WorldRenderer 
{       
	ZWorld world;
	float delta = 0;

	private OrthographicCamera worldCam;
	private SpriteBatch batcher;

	protected Box2DDebugRenderer renderer; 

	public WorldRenderer2D(ZWorld world) 
	{
		this.world = world;
		worldCam = new OrthographicCamera(Settings.width/10, Settings.height/10);
		worldCam.position.set(0, 0, 0);
		batcher = new SpriteBatch();   		
		renderer = new Box2DDebugRenderer(); 		
	}
	
	@Override
	public void render() {
        delta = Gdx.graphics.getDeltaTime();
		worldCam.update();
		batcher.setProjectionMatrix(worldCam.combined);
		batcher.begin();
		batcher.end();
	}

}
