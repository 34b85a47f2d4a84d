/*
 * Checks that SF_DamperAmmofeedStats raises ballistic rate of fire, projectile speed and damage in
 * step with the effect level. It also checks that in OUT below level 0.75 it cuts hull damage by
 * hull size, disables defenses and shows a player status, and that unapply undoes all of it.
 */
package data.shipsystems.scripts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.plugins.ShipSystemStatsScript.State;

import host.CombatLoop;

import org.junit.Test;

public class SF_DamperAmmofeedStatsTest {
	@Test
	public void ballisticBonusesScaleWithTheEffectLevel() {
		ShipAPI ship = CombatLoop.newCombat(ShipAPI.HullSize.CRUISER);
		MutableShipStatsAPI stats = ship.getMutableStats();
		SF_DamperAmmofeedStats script = new SF_DamperAmmofeedStats();
		CombatLoop.run(script, ship, State.IN, 0f, 0.5f, 30);
		// Level 0.5 gives 1.125, a 25% bonus at full level scaled by half; at 0.75 the same bonus
		// is 18.75%, printed as 18.8.
		assertEquals(1.125f, stats.getBallisticRoFMult().getModifiedValue(), 0.0001f);
		assertEquals(1.125f, stats.getProjectileSpeedMult().getModifiedValue(), 0.0001f);
		assertEquals(1.125f, stats.getBallisticWeaponDamageMult().getModifiedValue(), 0.0001f);
		assertEquals("Ballistic rate of fire +12.5%", script.getStatusData(0, State.IN, 0.5f).text);
		// Index 3 gives null, which ends a walk over the status lines such as the one in
		// CombatLoop.report.
		assertNull(script.getStatusData(3, State.ACTIVE, 1f));
	}

	@Test
	public void belowThreeQuartersInOutDampsByHullSizeUntilUnapply() {
		assertDamper(ShipAPI.HullSize.FRIGATE, 0.667f, "Damper Ammofeed: 33% less damage taken");
		assertDamper(ShipAPI.HullSize.CRUISER, 0.5f, "Damper Ammofeed: 50% less damage taken");
	}

	private static void assertDamper(ShipAPI.HullSize hullSize, float mult, String status) {
		ShipAPI ship = CombatLoop.newCombat(hullSize);
		MutableShipStatsAPI stats = ship.getMutableStats();
		SF_DamperAmmofeedStats script = new SF_DamperAmmofeedStats();
		CombatLoop.run(script, ship, State.ACTIVE, 1f, 1f, 10);
		// The last of these frames is at exactly 0.75, and nothing is damped yet, so damping
		// starts only below 0.75.
		CombatLoop.run(script, ship, State.OUT, 1f, 0.75f, 10);
		assertEquals(1f, stats.getHullDamageTakenMult().getModifiedValue(), 0.0001f);
		assertFalse(ship.isDefenseDisabled());

		CombatLoop.run(script, ship, State.OUT, 0.75f, 0.5f, 10);
		assertEquals(mult, stats.getHullDamageTakenMult().getModifiedValue(), 0.0001f);
		assertTrue(ship.isDefenseDisabled());
		// The stub engine clears statuses on each frame, so this entry, title + ": " + data, was
		// maintained in the last frame.
		assertEquals(status, Global.getCombatEngine().playerStatus.get(SF_DamperAmmofeedStats.STATUS_KEY1));

		script.unapply(stats, CombatLoop.ID);
		assertEquals(1f, stats.getHullDamageTakenMult().getModifiedValue(), 0.0001f);
		assertEquals(1f, stats.getBallisticRoFMult().getModifiedValue(), 0.0001f);
		assertFalse(ship.isDefenseDisabled());
	}

	@Test
	public void statusLinesHideOnlyBelowThreeQuartersInOut() {
		SF_DamperAmmofeedStats script = new SF_DamperAmmofeedStats();
		assertEquals("Ballistic rate of fire +18.8%", script.getStatusData(0, State.OUT, 0.75f).text);
		assertEquals("Ballistic damage +18.8%", script.getStatusData(2, State.OUT, 0.75f).text);
		// Level 0.75 still shows the lines but 0.74 gives null, so the cut-off lies between them.
		assertNull(script.getStatusData(0, State.OUT, 0.74f));
	}
}
