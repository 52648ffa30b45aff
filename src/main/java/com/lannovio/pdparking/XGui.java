/*
 * Holds one screen's widgets in insertion order and drives them each frame. update polls input and
 * state, and redraw draws every widget inside one sprite batch. clear wipes the screen to the
 * Settings colour.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.List;

public class XGui {
	/**
	 * Drawing follows this list, so elements added later are drawn on top.
	 */
	public List<XGuiElement> elements = new ArrayList<XGuiElement>();
	public OrthographicCamera guiCam;
	public SpriteBatch batcher;

	/**
	 * These are shared scratch vectors that elements fill with unprojected touch positions for
	 * pointers 0 and 1.
	 */
	public Vector3 touchPoint0 = new Vector3(0,0,0);
	public Vector3 touchPoint1 = new Vector3(0,0,0);

	public XGui(){



	}

	public void addXButton(XButton element){
		element.xgui = this;
		elements.add(element);


	}

	public void addXPicture(XPicture element){
		element.xgui = this;
		elements.add(element);


	}
	
	public void addXLabel(XLabel element) {
		element.xgui = this;
		elements.add(element);


	}

	/**
	 * Groups get no xgui back-reference here.
	 */
	public void addXGroup(XGroup element){
		elements.add(element);


	}

	public void clear() {
		GL20 gl = Gdx.gl;
		gl.glClearColor(Settings.r, Settings.g, Settings.b, 1.0f);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
	}

	public void update(){
		for (int i = 0; i<elements.size();i++){
			XGuiElement el = elements.get(i); 
			// Within one frame each element gets click, then update, then press.
			el.click();
			el.update();
			el.press();

		}

	}
	public void redraw(){
		// guiCam and batcher are not set by the constructor and must be assigned before the first
		// redraw.
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.begin();
		for (int i = 0; i<elements.size();i++){
			XGuiElement el = elements.get(i); 
			el.redraw();

		}
		batcher.end();


	}


}
