/*
 * Provides no-op callbacks; the buttons' anonymous subclasses override only the ones they need.
 */
package com.lannovio.pdparking;

public class XClickListener
{
	public void onClick()
	{		
	}
	public void onPress()
	{		
	}
	public void onPress(int i)
	{		
	}
	public void onPress(float x, float y)
	{		
	}
}
