// Stand-in for MagicLib's trail renderer, a library mod: it keeps each trail member under its trail's id instead of drawing it.
package data.scripts.plugins;

import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.graphics.SpriteAPI;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.util.vector.Vector2f;

public class MagicTrailPlugin {
	/** The position of each member, by trail id. */
	public static final Map<Float, List<Vector2f>> members = new HashMap<>();
	private static float lastID;

	public static float getUniqueID() {
		return ++lastID;
	}

	public static void AddTrailMemberSimple(ShipAPI linkedEntity, float id, SpriteAPI sprite, Vector2f position, float speed, float angle,
			float startSize, float endSize, Color color, float opacity, float inDuration, float mainDuration, float outDuration, boolean additive) {
		members.computeIfAbsent(id, k -> new ArrayList<>()).add(new Vector2f(position));
	}
}
