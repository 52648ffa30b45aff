/*
 * A level-select button that shows its level's stars and swaps image and active state by whether
 * the level is unlocked.
 */
package com.lannovio.pdparking;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ZButton extends XButton {

	
	public int stars=0;
	
	public ZButton(float x, float y, TextureRegion graphics) {
		super(x, y, graphics);
		
	}
	@Override
	public void redraw() {
		super.redraw();
		for (int i = 0; i < stars; i++) {
			// Stars sit 28 units apart from the left edge, so three stars land at x offsets 0, 28
			// and 56.
			xgui.batcher.draw(Assets.star, bounds.x + (i * 28), bounds.y);

		}
	}
	@Override
	public void update() {
		super.update();
		// parseInt throws if the stored score is not a number.
		stars = Integer.parseInt(Settings.scores[id]);
			if (Settings.levelsEnabled >= id) {
				graphics = Assets.levelBt1;
				active = true;
			} else {
				graphics = Assets.levelBt2;
				active = false;
			}
		
	}

}
