// Stand-in for the game's API: a ship in combat, with what the ship-system scripts read and set.
package com.fs.starfarer.api.combat;

import java.awt.Color;
import java.util.List;

import org.lwjgl.util.vector.Vector2f;

public class ShipAPI {
	public enum HullSize { FIGHTER, FRIGATE, DESTROYER, CRUISER, CAPITAL_SHIP }

	private final MutableShipStatsAPI stats;
	private final Vector2f location = new Vector2f();
	private final Vector2f velocity = new Vector2f();
	/**
	 * Fixed, unlike the game, where a ship's facing changes as it turns, so turn changes a script
	 * makes never rotate this ship.
	 */
	private final float facing;
	private final float collisionRadius;
	private final float mass;
	private final ShipEngineControllerAPI engineController;
	private final List<WeaponAPI> weapons;
	private final ShipSystemAPI system = new ShipSystemAPI();
	private boolean defenseDisabled;

	public ShipAPI(HullSize hullSize, float facing, float collisionRadius, float mass, ShipEngineControllerAPI engineController, List<WeaponAPI> weapons) {
		this.stats = new MutableShipStatsAPI(this, new ShipVariantAPI(hullSize));
		this.facing = facing;
		this.collisionRadius = collisionRadius;
		this.mass = mass;
		this.engineController = engineController;
		this.weapons = weapons;
	}

	public MutableShipStatsAPI getMutableStats() {
		return stats;
	}

	public Vector2f getLocation() {
		return location;
	}

	public Vector2f getVelocity() {
		return velocity;
	}

	public float getFacing() {
		return facing;
	}

	public float getCollisionRadius() {
		return collisionRadius;
	}

	public float getMass() {
		return mass;
	}

	public float getMaxSpeedWithoutBoost() {
		return stats.getMaxSpeed().getModifiedValue();
	}

	/**
	 * Always true, unlike the game, where a destroyed ship is not alive.
	 */
	public boolean isAlive() {
		return true;
	}

	public ShipEngineControllerAPI getEngineController() {
		return engineController;
	}

	public List<WeaponAPI> getAllWeapons() {
		return weapons;
	}

	public ShipSystemAPI getSystem() {
		return system;
	}

	public boolean isDefenseDisabled() {
		return defenseDisabled;
	}

	public void setDefenseDisabled(boolean defenseDisabled) {
		this.defenseDisabled = defenseDisabled;
	}

	// Drawing, and the one-frame fire locks: the stand-in ship is drawn by nothing and never fires by itself.
	public void setJitter(Object source, Color color, float intensity, int copies, float minRange, float range) {
	}

	public void setJitterUnder(Object source, Color color, float intensity, int copies, float minRange, float range) {
	}

	public void setJitterShields(boolean jitterShields) {
	}

	public void addAfterimage(Color color, float locX, float locY, float velX, float velY, float maxJitter, float in, float dur, float out,
			boolean additive, boolean combineWithSpriteColor, boolean aboveShip) {
	}

	public void setHoldFireOneFrame(boolean holdFire) {
	}

	public void blockCommandForOneFrame(ShipCommand command) {
	}
}
