// Stand-in for the game's API: the game's globals, as far as the ship-system scripts call them.
package com.fs.starfarer.api;

import com.fs.starfarer.api.combat.CombatEngineAPI;

public class Global {
	private static CombatEngineAPI combatEngine;
	private static final SettingsAPI settings = new SettingsAPI();
	private static final SoundPlayerAPI soundPlayer = new SoundPlayerAPI();

	public static void setCombatEngine(CombatEngineAPI engine) {
		combatEngine = engine;
	}

	public static CombatEngineAPI getCombatEngine() {
		return combatEngine;
	}

	public static SettingsAPI getSettings() {
		return settings;
	}

	public static SoundPlayerAPI getSoundPlayer() {
		return soundPlayer;
	}
}
