/*
 * These are the per-frame callbacks that XGui calls on every widget it holds.
 */
package com.lannovio.pdparking;

public interface XGuiElement{

	void click();

	void update();

	void redraw();
	
	void press();


	}
