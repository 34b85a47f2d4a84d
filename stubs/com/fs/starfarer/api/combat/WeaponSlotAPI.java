// Stand-in for the game's API: a weapon slot, known by its id.
package com.fs.starfarer.api.combat;

public class WeaponSlotAPI {
	private final String id;

	public WeaponSlotAPI(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
