// Stand-in for the game's API: a stat whose value is (base + flats) x (1 + percents / 100) x mults, each modifier kept by id.
package com.fs.starfarer.api.combat;

import java.util.HashMap;
import java.util.Map;

public class MutableStat {
	private float base;
	private final Map<String, Float> flats = new HashMap<>();
	private final Map<String, Float> percents = new HashMap<>();
	private final Map<String, Float> mults = new HashMap<>();

	public MutableStat(float base) {
		this.base = base;
	}

	public float getBaseValue() {
		return base;
	}

	public void setBaseValue(float base) {
		this.base = base;
	}

	public void modifyFlat(String id, float value) {
		flats.put(id, value);
	}

	public void modifyPercent(String id, float value) {
		percents.put(id, value);
	}

	public void modifyMult(String id, float value) {
		mults.put(id, value);
	}

	public void unmodify(String id) {
		flats.remove(id);
		percents.remove(id);
		mults.remove(id);
	}

	public float getModifiedValue() {
		float flat = 0f, percent = 0f, mult = 1f;
		for (float value : flats.values()) flat += value;
		for (float value : percents.values()) percent += value;
		for (float value : mults.values()) mult *= value;
		return (base + flat) * (1f + percent / 100f) * mult;
	}
}
