// Stand-in for the game's API: a ship's variant, of which the scripts read the hull size.
package com.fs.starfarer.api.combat;

public class ShipVariantAPI {
	private final ShipAPI.HullSize hullSize;

	public ShipVariantAPI(ShipAPI.HullSize hullSize) {
		this.hullSize = hullSize;
	}

	public ShipAPI.HullSize getHullSize() {
		return hullSize;
	}
}
