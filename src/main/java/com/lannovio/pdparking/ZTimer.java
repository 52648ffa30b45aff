/*
 * A countdown that sets finished one update after count reaches zero. Repeating timers then
 * reload, while non-repeating ones stay finished.
 */
package com.lannovio.pdparking;

public class ZTimer {
	
	 public static final int REPEATING=0;
	 public static final int NONREPEATING=1;
	 
	 boolean finished=false;
	 float time;
	 float count;
	 int type;
	 int ticks;

	public ZTimer(float seconds, int stype){
		time=seconds;
		count=seconds;
		type = stype;
		ticks=0;
	}
	
	public void update(float delta){
		// With time 0.5 and delta 0.2, count goes 0.3, 0.1, -0.1, and the fourth update sets
		// finished.
		if (count >0) {
			count-=delta;
			finished =false;
		}
		else {
			ticks++;
			if (type==REPEATING){
				count=time;
				finished =true;
			}
			if (type==NONREPEATING){
				count=0.0f;
				finished =true;
			}
		}
	}
	
	
	/**
	 * ticks is kept.
	 */
	public void reset(){
		finished =false;
		count=time;
	}

}
