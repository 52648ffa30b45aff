/*
 * Draws a text label with an optional background image stretched over its bounds, placing the text
 * centred or flush left inside those bounds.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class XLabel implements XGuiElement {
	public XGui xgui;
	public TextureRegion graphics;
	public Rectangle bounds;
	public int alignment=CENTERED;
	public BitmapFont font;
	public float fontSize = 1.0f;
	public String text;
	
	public static final int CENTERED=0;
	public static final int LEFT=1;
	
	public Color col;
	
	
	public XLabel(){

	}
	public XLabel(String newString, BitmapFont newFont, Rectangle newBounds, int newalignment){
		text=newString;
		font=newFont;
		bounds=newBounds;
		alignment=newalignment;
	}
	
	@Override
	public void click() {
		
	}

	@Override
	public void update() {

		
	}

	@Override
	public void redraw() {
		if (graphics!=null){
			xgui.batcher.draw(graphics, bounds.x, bounds.y, bounds.width, bounds.height);
		}
		
		// Any other alignment value draws no text.
		switch  (alignment){
		case CENTERED:
			if (text!=null){
				// Scale and colour stay on the shared font, so a LEFT label, or one with null col,
				// draws with whatever the font last had.
				font.getData().setScale(fontSize);
				GlyphLayout txbounds = new GlyphLayout(font, text);
				if (col!=null){
					font.setColor(col);
				}
				// The baseline sits at the top of the centred text. With y 100, height 40 and text
				// height 10, y is 100+40-(20-5) = 125, so the text spans 115 to 125.
				font.draw(xgui.batcher, text, bounds.x + (bounds.width/2 - txbounds.width / 2), bounds.y + bounds.height
					- (bounds.height / 2 - txbounds.height / 2)); 
			
		}
			break;
		case LEFT:
			if (text!=null){
				GlyphLayout txbounds = new GlyphLayout(font, text);
				font.draw(xgui.batcher, text, bounds.x , bounds.y + bounds.height
					- (bounds.height / 2 - txbounds.height / 2)); 
			
		}
			break;
			
		}
		
	}

	@Override
	public void press() {
		
	}

}
