// Stand-in for LazyLib, a library mod: the vector maths the scripts call.
package org.lazywizard.lazylib;

import org.lwjgl.util.vector.Vector2f;

public class VectorUtils {
	/** The direction of v in degrees. */
	public static float getFacing(Vector2f v) {
		return (float) Math.toDegrees(Math.atan2(v.y, v.x));
	}

	public static boolean isZeroVector(Vector2f v) {
		return v.x == 0f && v.y == 0f;
	}

	/** Turns v itself by angle degrees. */
	public static Vector2f rotate(Vector2f v, float angle) {
		return rotate(v, angle, v);
	}

	/** Writes v turned by angle degrees into dest, which may be v. */
	public static Vector2f rotate(Vector2f v, float angle, Vector2f dest) {
		double radians = Math.toRadians(angle);
		float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
		dest.set(v.x * cos - v.y * sin, v.x * sin + v.y * cos);
		return dest;
	}
}
