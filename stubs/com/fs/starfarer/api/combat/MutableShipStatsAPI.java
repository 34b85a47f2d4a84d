// Stand-in for the game's API: a ship's stats, each one MutableStat.
package com.fs.starfarer.api.combat;

import java.util.LinkedHashMap;
import java.util.Map;

public class MutableShipStatsAPI {
	private final ShipAPI entity;
	private final ShipVariantAPI variant;
	/** Every stat asked for, by name; each starts at 1 until its base is set. */
	public final Map<String, MutableStat> stats = new LinkedHashMap<>();

	public MutableShipStatsAPI(ShipAPI entity, ShipVariantAPI variant) {
		this.entity = entity;
		this.variant = variant;
	}

	private MutableStat stat(String name) {
		// Unlike the game, where every stat already holds the hull's own values, a stat that
		// CombatLoop never sets stays at base 1 here.
		return stats.computeIfAbsent(name, k -> new MutableStat(1f));
	}

	public ShipAPI getEntity() {
		return entity;
	}

	public ShipVariantAPI getVariant() {
		return variant;
	}

	public MutableStat getMaxSpeed() {
		return stat("maxSpeed");
	}

	public MutableStat getAcceleration() {
		return stat("acceleration");
	}

	public MutableStat getDeceleration() {
		return stat("deceleration");
	}

	public MutableStat getMaxTurnRate() {
		return stat("maxTurnRate");
	}

	public MutableStat getTurnAcceleration() {
		return stat("turnAcceleration");
	}

	public MutableStat getBallisticRoFMult() {
		return stat("ballisticRoFMult");
	}

	public MutableStat getProjectileSpeedMult() {
		return stat("projectileSpeedMult");
	}

	public MutableStat getBallisticWeaponDamageMult() {
		return stat("ballisticWeaponDamageMult");
	}

	public MutableStat getHullDamageTakenMult() {
		return stat("hullDamageTakenMult");
	}

	public MutableStat getArmorDamageTakenMult() {
		return stat("armorDamageTakenMult");
	}

	public MutableStat getEmpDamageTakenMult() {
		return stat("empDamageTakenMult");
	}
}
