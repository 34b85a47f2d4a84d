// Stand-in for the game's API: a ship's engines; flames are drawn by the game's renderer, so nothing draws them here.
package com.fs.starfarer.api.combat;

import java.util.List;

import org.lwjgl.util.vector.Vector2f;

public class ShipEngineControllerAPI {
	public static class ShipEngineAPI {
		private final String styleId;
		private final EngineSlotAPI engineSlot;
		private final Vector2f location;

		public ShipEngineAPI(String styleId, float width, Vector2f location) {
			this.styleId = styleId;
			this.engineSlot = new EngineSlotAPI(width);
			this.location = location;
		}

		public String getStyleId() {
			return styleId;
		}

		public EngineSlotAPI getEngineSlot() {
			return engineSlot;
		}

		public Vector2f getLocation() {
			return location;
		}
	}

	/** How far the flames are drawn extended. */
	public static class ExtendFraction {
		public void advance(float amount) {
		}
	}

	private final List<ShipEngineAPI> shipEngines;
	private final ExtendFraction extendFraction = new ExtendFraction();

	public ShipEngineControllerAPI(List<ShipEngineAPI> shipEngines) {
		this.shipEngines = shipEngines;
	}

	public List<ShipEngineAPI> getShipEngines() {
		return shipEngines;
	}

	public void setFlameLevel(EngineSlotAPI slot, float level) {
	}

	/**
	 * All three getters share one object here, while the game keeps separate length, width and
	 * glow fractions.
	 */
	public ExtendFraction getExtendLengthFraction() {
		return extendFraction;
	}

	public ExtendFraction getExtendWidthFraction() {
		return extendFraction;
	}

	public ExtendFraction getExtendGlowFraction() {
		return extendFraction;
	}
}
