// Stand-in for the game's API: the script the game calls each frame while a ship's system runs.
package com.fs.starfarer.api.plugins;

import com.fs.starfarer.api.combat.MutableShipStatsAPI;

public interface ShipSystemStatsScript {
	/**
	 * The game's enum also has COOLDOWN and IDLE; only these three exist here.
	 */
	enum State { IN, ACTIVE, OUT }

	class StatusData {
		public final String text;
		public final boolean isDebuff;

		public StatusData(String text, boolean isDebuff) {
			this.text = text;
			this.isDebuff = isDebuff;
		}
	}

	void apply(MutableShipStatsAPI stats, String id, State state, float effectLevel);

	void unapply(MutableShipStatsAPI stats, String id);

	StatusData getStatusData(int index, State state, float effectLevel);
}
