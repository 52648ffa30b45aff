/*
 * A button whose graphic slides vertically with the finger. press maps touch pointers 0 and 1 to
 * GUI coordinates, fires the listener and sets yOffset. redraw then shifts the graphic by yOffset
 * over a stretched background.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class XSlideButton extends XButton {

	public float yOffset=0.0f;
	/**
	 * This is evaluated after the XButton constructor returns, using the bounds height at that
	 * moment. Later changes to bounds don't update it.
	 */
	public float maxSlide=bounds.height/2;
	public TextureRegion graphicsBg;
	
	public XSlideButton(float x,float y,float width, float height) {
		super(x,y,width,height);
		
	}
	
	
	@Override
	public void redraw() {
		if (graphicsBg!=null){
			xgui.batcher.draw(graphicsBg, bounds.x, bounds.y, bounds.width, bounds.height);
		}
		
		if (graphics!=null){
			xgui.batcher.draw(graphics, bounds.x, bounds.y+yOffset, graphics.getRegionWidth(), graphics.getRegionHeight());
		}
		if (ninepatch!=null){
			ninepatch.draw(xgui.batcher, bounds.x, bounds.y, bounds.width, bounds.height);
		}

		if (text!=null){

			GlyphLayout txbounds = new GlyphLayout(font, text);

			font.draw(xgui.batcher, text, bounds.x + (bounds.width/2 - txbounds.width / 2), bounds.y + bounds.height
					- (bounds.height / 2 - txbounds.height / 2)); 
		}
	}
	
	@Override
	public void press() {
		// These are reset on every call, so when no pointer is inside bounds the graphic returns
		// to its base position.
		pressed=false;
		yOffset=0;
		if (Gdx.input.isTouched(0)){
			xgui.guiCam.unproject(xgui.touchPoint0.set(Gdx.input.getX(0),Gdx.input.getY(0),0));
			if (OverlapTester.pointInRectangle(bounds, xgui.touchPoint0.x, xgui.touchPoint0.y)){
				this.clickListener.onPress();
				this.clickListener.onPress(0);
				this.clickListener.onPress(xgui.touchPoint0.x, xgui.touchPoint0.y);
				pressed=true;
				// Centres the graphic on the touch, clamped to 0..maxSlide. With bounds.y 100,
				// height 200 (maxSlide 100) and a 60-high graphic, touch y 190 gives 60 and touch
				// y 300 gives 100. graphics must be non-null here.
				yOffset=xgui.touchPoint0.y-bounds.y-graphics.getRegionHeight()/2;
				if (yOffset>maxSlide){
					yOffset=maxSlide;}
				if (yOffset<0){
					yOffset=0;
				}
				}
			
		}
		// Pointer 1 is checked after pointer 0, so when both are inside, pointer 1's position
		// wins.
		if (Gdx.input.isTouched(1)){
			xgui.guiCam.unproject(xgui.touchPoint1.set(Gdx.input.getX(1),Gdx.input.getY(1),0));
			if (OverlapTester.pointInRectangle(bounds, xgui.touchPoint1.x, xgui.touchPoint1.y)){
				this.clickListener.onPress();
				this.clickListener.onPress(1);
				this.clickListener.onPress(xgui.touchPoint1.x, xgui.touchPoint1.y);
				pressed=true;
				yOffset=xgui.touchPoint1.y-bounds.y-graphics.getRegionHeight()/2;
				if (yOffset>maxSlide){
					yOffset=maxSlide;}
				if (yOffset<0){
					yOffset=0;
				}
	
			}
		}
		
	}

}
