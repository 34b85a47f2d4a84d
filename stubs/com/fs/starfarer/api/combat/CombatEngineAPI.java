// Stand-in for the game's API: the combat engine, keeping what the scripts spawn instead of drawing it.
package com.fs.starfarer.api.combat;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.util.vector.Vector2f;

public class CombatEngineAPI {
	/** The slot id of each projectile's weapon, in the order spawned. */
	public final List<String> projectiles = new ArrayList<>();
	/** The size of each explosion. */
	public final List<Float> explosions = new ArrayList<>();
	/** The player's status entries maintained this frame, by key. */
	public final Map<Object, String> playerStatus = new LinkedHashMap<>();
	private final ShipAPI playerShip;
	private float elapsed;

	public CombatEngineAPI(ShipAPI playerShip) {
		this.playerShip = playerShip;
	}

	/** One frame: statuses not maintained again expire, and the ship moves by its velocity. */
	public void advance(float amount) {
		elapsed = amount;
		playerStatus.clear();
		Vector2f.add(playerShip.getLocation(), (Vector2f) new Vector2f(playerShip.getVelocity()).scale(amount), playerShip.getLocation());
	}

	/**
	 * Always false here; the game returns true while combat is paused.
	 */
	public boolean isPaused() {
		return false;
	}

	public float getElapsedInLastFrame() {
		return elapsed;
	}

	public void spawnProjectile(ShipAPI ship, WeaponAPI weapon, String weaponId, Vector2f point, float angle, Vector2f shipVelocity) {
		projectiles.add(weapon.getSlot().getId());
	}

	public void spawnMuzzleFlashOrSmoke(ShipAPI ship, WeaponSlotAPI slot, String spec, int barrel, float angle) {
	}

	public void spawnExplosion(Vector2f location, Vector2f velocity, Color color, float size, float duration) {
		explosions.add(size);
	}

	public ShipAPI getPlayerShip() {
		return playerShip;
	}

	public void maintainStatusForPlayerShip(Object key, String spriteName, String title, String data, boolean isDebuff) {
		playerStatus.put(key, title + ": " + data);
	}
}
