// Stand-in for the game's API: the slot an engine is mounted on.
package com.fs.starfarer.api.combat;

public class EngineSlotAPI {
	private final float width;

	public EngineSlotAPI(float width) {
		this.width = width;
	}

	public float getWidth() {
		return width;
	}
}
