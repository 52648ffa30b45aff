/*
 * Holds GUI elements in insertion order and hands each one the group's XGui as it is added. redraw
 * runs only when the group is visible, and update, click and press run only when it is active.
 * Both flags start false until setActiveVisible is called. Later elements draw over earlier ones.
 */
package com.lannovio.pdparking;

import java.util.ArrayList;

public class XGroup implements XGuiElement {
	public XGui xgui;
	private ArrayList<XGuiElement> elements = new ArrayList<XGuiElement>();
	public boolean visible, active;
	
	public XGroup(XGui xgui) {
		this.xgui = xgui;
	}
	
	public void addXButton(XButton b)
	{
		b.xgui = xgui;
		elements.add(b);
	}
	
	public void addXPicture(XPicture b)
	{
		b.xgui = xgui;
		elements.add(b);
	}	
	
	public void addXLabel(XLabel b)
	{
		b.xgui = xgui;
		elements.add(b);
	}	
	
	public void setActiveVisible(boolean active, boolean visible)
	{
		this.active = active;
		this.visible = visible;
	}

	@Override
	public void redraw() {
		if (!visible)
		{
			return;
		}
		for (int i = 0; i < elements.size(); i++)
		{
			XGuiElement el = elements.get(i);
			el.redraw();
		}
	}

	@Override
	public void update() {
		if (!active)
		{
			return;
		}		
		for (int i = 0; i < elements.size(); i++)
		{
			XGuiElement el = elements.get(i);
			el.update();
		}		
	}

	public void click()
	{
		if (!active)
		{
			return;
		}		
		for (int i = 0; i < elements.size(); i++)
		{
			XGuiElement el = elements.get(i);
			el.click();		
		}
	}
	
	public void press()
	{
		if (!active)
		{
			return;
		}		
		for (int i = 0; i < elements.size(); i++)
		{
			XGuiElement el = elements.get(i);
			el.press();		
		}
	}	
}
