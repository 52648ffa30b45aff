/*
 * A rectangular on-screen control for libGDX that couples a hit area with optional artwork and
 * centred text. Each constructor fixes the hit rectangle butt and the draw origin xx, yy. Image
 * constructors size the rectangle from the texture region scaled by ratio, while the plain
 * constructors take an explicit size. The render and print methods draw into the SpriteBatch
 * handed in at construction, so they must run between that batch's begin and end. hitTest answers
 * touches against the same rectangle.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;

public class Button implements XGuiElement {

	public BitmapFont bf;
	String special_str;
	
	/**
	 * Scale applied to the texture size. The ratio constructor also builds it into butt, so the
	 * hit area and the size drawn by render() agree.
	 */
	float ratio=1.0f;
	     
	private TextureRegion buttonGfx = null;
	 
	protected SpriteBatch batcher;
	 
	Rectangle butt;
	/**
	 * Draw origin, kept apart from butt. It equals butt's corner at construction, and nothing here
	 * moves either one afterwards.
	 */
	float xx, yy;
	XClickListener listener;

	public Button(float x,float y,float width,float height,SpriteBatch _batcher) {
		batcher = _batcher;
		butt = new Rectangle(x,y,width,height);
		xx=x; yy=y;
		ratio=1.0f;
	}	
	
	public Button(float x,float y,float width,float height,SpriteBatch _batcher, XClickListener listener) {
		batcher = _batcher;
		butt = new Rectangle(x,y,width,height);
		xx=x; yy=y;
		ratio=1.0f;		
		this.listener = listener;
	}		

	public Button(TextureRegion _gfx, float x,float y, SpriteBatch _batcher) {
		buttonGfx = _gfx;
		batcher = _batcher;
		
		// With no ratio, the hit area is the region's pixel size.
		butt = new Rectangle(x,y,buttonGfx.getRegionWidth(),buttonGfx.getRegionHeight());
		xx=x; yy=y;
		ratio=1.0f;
	}	
	
	public Button(TextureRegion _gfx, float x,float y, SpriteBatch _batcher,float ratio) {
		this.ratio=ratio;
		buttonGfx = _gfx;
		batcher = _batcher;
		
		// Example: a 200x80 region with ratio 0.5 gives a 100x40 hit area.
		butt = new Rectangle(x,y,buttonGfx.getRegionWidth()*ratio,buttonGfx.getRegionHeight()*ratio);
		xx=x; yy=y;
	}

	
	public void render() {
		// The size is recomputed from the current region, so after setGfx the drawn size follows
		// the new image while butt keeps the old size.
		batcher.draw(buttonGfx, xx, yy, buttonGfx.getRegionWidth()*ratio,buttonGfx.getRegionHeight()*ratio);
	}
	
	public void renderRect() {
		// Stretches the image to fill the hit rectangle, which matters for buttons built with an
		// explicit width and height.
		batcher.draw(buttonGfx, xx, yy, butt.width, butt.height);
	}
	public void renderRect(float ratio) {
		batcher.draw(buttonGfx, xx, yy, butt.width*ratio, butt.height*ratio);
	}	
	
	/**
	 * x and y are not used; the text is centred exactly as print(String) centres it.
	 */
	public void print(String str,float x,float y) {
		GlyphLayout txbounds = new GlyphLayout(Assets.font1, str);
		// The y passed to draw is the top of the text, so yy + height/2 + textHeight/2 centres it
		// vertically. Example: height 80 and text height 20 give yy+50, so the text spans yy+30 to
		// yy+50.
		Assets.font1.draw(this.batcher, str, 
				xx+(butt.width/2-txbounds.width/2),
				yy+(butt.height-(butt.height/2-txbounds.height/2)));		
		
	}
	
	public void print(String str,int shadow,float r, float g, float b, float a) {
		GlyphLayout txbounds = new GlyphLayout(Assets.font1, str);
		if (shadow > 0) {
			// The shadow is drawn first in opaque black, shifted left and down by shadow pixels,
			// so the coloured text lands on top of it.
			Assets.font1.setColor(0,0,0,1.0f);
			Assets.font1.draw(batcher, str, xx+(butt.width/2-txbounds.width/2)-shadow,
					yy+(butt.height-(butt.height/2-txbounds.height/2))-shadow);				
		}
		// This colour stays set on the shared font after the call, so later print calls without a
		// colour reuse it.
		Assets.font1.setColor(r,g,b,a);
		Assets.font1.draw(batcher, str, xx+(butt.width/2-txbounds.width/2),
				yy+(butt.height-(butt.height/2-txbounds.height/2)));			
	}
	
	public void print(String str) {

		GlyphLayout txbounds = new GlyphLayout(Assets.font1, str);
		Assets.font1.draw(batcher, str, xx+(butt.width/2-txbounds.width/2),yy+(butt.height-(butt.height/2-txbounds.height/2)));		
		
	}

	public void print(String str, BitmapFont b) {

		GlyphLayout txbounds = new GlyphLayout(b, str);
		b.draw(batcher, str, xx+(butt.width/2-txbounds.width/2),yy+(butt.height-(butt.height/2-txbounds.height/2)));		
		
	}	
	
	public void printBg(String str, BitmapFont bf, Color tint) {
		// The tint persists on the passed font after return.
		bf.setColor(tint);
		GlyphLayout txbounds = new GlyphLayout(bf, str);
		// The background is stretched to butt and drawn before the text, so the text appears over
		// it.
		batcher.draw(buttonGfx, xx, yy, butt.width, butt.height);
		bf.draw(batcher, str, xx+(butt.width/2-txbounds.width/2),yy+(butt.height-(butt.height/2-txbounds.height/2)));		
		
	}		
	
	public boolean hitTest(float x, float y) {
		return(OverlapTester.pointInRectangle(butt, x,y));
	}

	public boolean hitTest(Vector3 vc) {
		return(OverlapTester.pointInRectangle(butt, vc.x,vc.y));
	}	
	
	public void printML(String str) {
		Assets.font1.setColor(1.0f,1.0f,1.0f,1.0f);
		// Wraps the text in a 400-wide left-aligned column that starts 10 in from the left and 10
		// below the image's top edge.
		Assets.font1.draw(batcher, str, xx+10, yy + buttonGfx.getRegionHeight()-10, 400, Align.left, true);
	}

	public void printML(String str, BitmapFont fn) {
		fn.setColor(1.0f,1.0f,1.0f,1.0f);
		// Without artwork there is no height to measure, so the text starts at yy instead.
		if (buttonGfx!=null) fn.draw(batcher, str, xx+10, yy + buttonGfx.getRegionHeight()-10, 450, Align.left, true);
		  else fn.draw(batcher, str, xx+10, yy, 450, Align.left, true);
	}	
	
	public void setGfx(TextureRegion gfx) {
		// Only the image changes; the hit rectangle keeps its size.
		buttonGfx = gfx;
	}
	
	public void setString(String str) {
		// This is the text that redraw() draws at the button origin.
		special_str = str;		
	}
	
	public String getString() {
		return(special_str);
	}

    @Override
    public void click() {
        // Requires listener, which only the six-argument constructor sets.
        listener.onClick();
    }
    
    @Override
    public void redraw() {
        bf.draw(batcher, special_str, xx, yy);
    }
    
    @Override
    public void update() {
        
    }
    
    @Override
    public void press() {
        
    }
}
