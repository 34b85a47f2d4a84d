// Stand-in for the game's API: a weapon mounted on a slot.
package com.fs.starfarer.api.combat;

import org.lwjgl.util.vector.Vector2f;

public class WeaponAPI {
	private final WeaponSlotAPI slot;
	private final String spec;
	private final Vector2f location;

	public WeaponAPI(String slotId, String spec, Vector2f location) {
		this.slot = new WeaponSlotAPI(slotId);
		this.spec = spec;
		this.location = location;
	}

	public WeaponSlotAPI getSlot() {
		return slot;
	}

	/**
	 * A plain string here; the game returns the weapon's spec object.
	 */
	public String getSpec() {
		return spec;
	}

	public Vector2f getLocation() {
		return location;
	}
}
