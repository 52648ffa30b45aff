/*
 * Draws a texture region at xy at native size, optionally rotated about its centre, or a
 * nine-patch stretched over bounds.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class XPicture implements XGuiElement {
	public XGui xgui;
	public Vector2 xy = new Vector2();
	public Rectangle bounds;
	public boolean rotation=false;
	public float angle;
	
	
	TextureRegion tr;
	NinePatch np;
	
	public XPicture(NinePatch newPic){
		np=newPic;
	}
	
	
	public XPicture(TextureRegion newPic){
		tr = newPic;
		
	}
	
	public XPicture(TextureRegion newPic, float x, float y){
		tr = newPic;
		xy.x = x;
		xy.y = y;
		
	}

	@Override
	public void click() {
	}

	@Override
	public void update() {
		
	}

	@Override
	public void redraw() {

		if ((tr!=null)&&(!rotation)){
			xgui.batcher.draw(tr, xy.x, xy.y);
		}
		if (np!=null){
			// bounds must be set whenever a nine-patch is used, because no constructor sets it.
			np.draw(xgui.batcher, bounds.x, bounds.y, bounds.width, bounds.height);
		}
		
		if ((tr!=null)&&(rotation)){
			// The origin uses int halves of the region size, so a region 33 wide rotates about x
			// 16. angle is in degrees.
			xgui.batcher.draw(tr, xy.x, xy.y, tr.getRegionWidth()/2, tr.getRegionHeight()/2, tr.getRegionWidth(), tr.getRegionHeight(), 1.0F, 1.0F, angle);
		}
		
	}

	@Override
	public void press() {
		
	}
	

}
