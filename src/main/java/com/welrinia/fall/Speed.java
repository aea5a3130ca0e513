package com.welrinia.fall;

/** The horizontal speed a new run starts from. */
public class Speed {
	private static float xv = 7;

	public static void setXv(float xv) {
		Speed.xv = xv;
	}
}
