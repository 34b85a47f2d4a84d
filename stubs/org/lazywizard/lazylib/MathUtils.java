// Stand-in for LazyLib, a library mod: the angle maths the scripts call.
package org.lazywizard.lazylib;

public class MathUtils {
	/** Signed degrees, -180 to 180, that turn the angle from onto the angle to. */
	public static float getShortestRotation(float from, float to) {
		float rotation = (to - from) % 360f;
		if (rotation > 180f) rotation -= 360f;
		else if (rotation < -180f) rotation += 360f;
		return rotation;
	}
}
