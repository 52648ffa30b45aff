/*
 * Defines a rectangular GUI button that draws a texture region, then a nine-patch, then centred
 * text, each only when it is set. click fires onClick for a new touch inside the bounds and then
 * swaps text with text2, which makes a two-state toggle. press reports held touches from pointers
 * 0 and 1. All three need xgui, which XGroup.addXButton sets, for its batcher, camera and touch
 * points.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class XButton implements XGuiElement
{
	public Rectangle bounds;
	public XGui xgui;
	public XClickListener clickListener;	
	public String text;
	public int id;
	public TextureRegion graphics;
	public NinePatch ninepatch;
	public String text2 = null;
	public boolean active = true;
	public BitmapFont font;
	public boolean pressed = false;
	public TextureRegion graphics2;
	
	public XButton(float x, float y, float width, float height) {
		bounds = new Rectangle(x, y, width, height); 
	}
	
	public XButton(float x, float y, TextureRegion tr)
	{
		graphics = tr;
		bounds = new Rectangle(x, y, tr.getRegionWidth(), tr.getRegionHeight()); 
	}	
	
	public void redraw()
	{
		if (graphics!=null)
		{
			xgui.batcher.draw(graphics, bounds.x, bounds.y, bounds.width, bounds.height);	
		}
		if (ninepatch!=null)
		{
			ninepatch.draw(xgui.batcher, bounds.x, bounds.y, bounds.width, bounds.height);
		}
		if (text!=null)
		{
			GlyphLayout txbounds = new GlyphLayout(font, text);			
			// With bounds y 100, height 70 and text height 20, the draw y is 100+70-(35-10) = 145,
			// the top of the text, so the text is centred on 135.
			font.draw(xgui.batcher, text, bounds.x+(bounds.width/2-txbounds.width/2), bounds.y+bounds.height-(bounds.height/2-txbounds.height/2));
		}
	}

	@Override
	public void update() {
	}
	
	public void click()
	{
		if (Gdx.input.justTouched()) 
		{
			// unproject turns screen pixels, with y pointing down, into guiCam coordinates before
			// the bounds test.
			xgui.guiCam.unproject(xgui.touchPoint0.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(bounds, xgui.touchPoint0.x, xgui.touchPoint0.y)) {
				clickListener.onClick();
				if (text2!=null)
				{
					// The swap runs after onClick, so the listener still sees the old label.
					String t = text;
					text = text2;
					text2 = t;
				}
			}
		}	
	}

	public void press()
	{
        // pressed is cleared on each call, so it is true only while a pointer is on the button in
        // this frame. Two pointers on the button fire the callbacks twice.
        pressed = false;
		if (Gdx.input.isTouched(0)) 
		{
			xgui.guiCam.unproject(xgui.touchPoint0.set(Gdx.input.getX(0), Gdx.input.getY(0), 0));
			if (OverlapTester.pointInRectangle(bounds, xgui.touchPoint0.x, xgui.touchPoint0.y)) {
                clickListener.onPress();clickListener.onPress(0);clickListener.onPress(xgui.touchPoint0.x, xgui.touchPoint0.y);
                pressed = true;
			}
		}	
		if (Gdx.input.isTouched(1)) 
		{
			xgui.guiCam.unproject(xgui.touchPoint1.set(Gdx.input.getX(1), Gdx.input.getY(1), 0));
			if (OverlapTester.pointInRectangle(bounds, xgui.touchPoint1.x, xgui.touchPoint1.y)) {
                clickListener.onPress();clickListener.onPress(1);clickListener.onPress(xgui.touchPoint1.x, xgui.touchPoint1.y);
                pressed = true;
			}
		}	        
	}
	
}
