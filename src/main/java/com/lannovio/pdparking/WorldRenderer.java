/*
 * Draws the world; screens call it from present before they redraw their GUI.
 */
package com.lannovio.pdparking;

public interface WorldRenderer 
{
	public abstract void render();
}
