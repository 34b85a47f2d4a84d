// Stand-in for MagicLib, a library mod: the easing curve the scripts call.
package data.scripts.util;

public class MagicAnim {
	/** x mapped into 0..1 over min..max and clamped, then a smooth curve rising to 1 at the middle and back to 0 at the end. */
	public static float smoothReturnNormalizeRange(float x, float min, float max) {
		float t = Math.max(0f, Math.min(1f, (x - min) / (max - min)));
		return 0.5f - 0.5f * (float) Math.cos(2.0 * Math.PI * t);
	}
}
