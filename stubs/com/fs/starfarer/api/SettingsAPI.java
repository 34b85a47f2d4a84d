// Stand-in for the game's API: settings, reading the mod's strings from data/strings/strings.json.
package com.fs.starfarer.api;

import com.fs.starfarer.api.graphics.SpriteAPI;

import org.json.JSONObject;
import org.json.JSONTokener;

public class SettingsAPI {
	private JSONObject strings;

	public String getString(String category, String id) {
		if (strings == null) strings = new JSONObject(new JSONTokener(SettingsAPI.class.getResourceAsStream("/data/strings/strings.json")));
		return strings.getJSONObject(category).getString(id);
	}

	/**
	 * Ignores category and key and gives a blank sprite, where the game returns the loaded one.
	 */
	public SpriteAPI getSprite(String category, String key) {
		return new SpriteAPI();
	}
}
