// Stand-in for LazyLib, a library mod: pushing a ship.
package org.lazywizard.lazylib.combat;

import com.fs.starfarer.api.combat.ShipAPI;

import org.lazywizard.lazylib.VectorUtils;
import org.lwjgl.util.vector.Vector2f;

public class CombatUtils {
	/** Changes the ship's velocity by force / mass along direction, in degrees. */
	public static void applyForce(ShipAPI entity, float direction, float force) {
		Vector2f push = VectorUtils.rotate(new Vector2f(force / entity.getMass(), 0f), direction);
		Vector2f.add(entity.getVelocity(), push, entity.getVelocity());
	}
}
