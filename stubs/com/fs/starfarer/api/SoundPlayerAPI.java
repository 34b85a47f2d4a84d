// Stand-in for the game's API: the sound player, keeping the id of each sound played instead of playing it.
package com.fs.starfarer.api;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.util.vector.Vector2f;

public class SoundPlayerAPI {
	public final List<String> played = new ArrayList<>();

	public void playSound(String id, float pitch, float volume, Vector2f location, Vector2f velocity) {
		played.add(id);
	}

	/**
	 * Logs each call, so a loop the game needs kept up each frame shows once per frame here.
	 */
	public void playLoop(String id, Object playingEntity, float pitch, float volume, Vector2f location, Vector2f velocity) {
		played.add(id);
	}
}
