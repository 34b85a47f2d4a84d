/*
 * Runs one SF_CatapultStats activation on a cruiser and checks the volleys fired from slots FPA
 * and FPB, the recoil, and that unapply puts speed and turning back.
 */
package data.shipsystems.scripts;

import static org.junit.Assert.assertEquals;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.plugins.ShipSystemStatsScript.State;

import host.CombatLoop;

import java.util.List;

import org.junit.Test;

public class SF_CatapultStatsTest {
	@Test
	public void firesTwelveAlternatingVolleysPerActivationAndRecoversInOut() {
		ShipAPI ship = CombatLoop.newCombat(ShipAPI.HullSize.CRUISER);
		MutableShipStatsAPI stats = ship.getMutableStats();
		SF_CatapultStats script = new SF_CatapultStats();
		CombatLoop.run(script, ship, State.IN, 0f, 1f, 30);
		CombatLoop.run(script, ship, State.ACTIVE, 1f, 1f, 60);
		CombatLoop.run(script, ship, State.OUT, 1f, 0f, 60);
		List<String> projectiles = Global.getCombatEngine().projectiles;
		// Shots come in groups of four: i / 4 is 0 for shots 0 to 3 (FPA), 1 for shots 4 to 7
		// (FPB), and so on through 12 groups.
		assertEquals(48, projectiles.size());
		for (int i = 0; i < 48; i++) assertEquals(i / 4 % 2 == 0 ? "FPA" : "FPB", projectiles.get(i));
		// recoil sets the ship moving backward at 200
		assertEquals(-200f, ship.getVelocity().y, 0.001f);
		// At the end of OUT the max speed is still 175, against a base of 100.
		assertEquals(175f, stats.getMaxSpeed().getModifiedValue(), 0.001f);

		script.unapply(stats, CombatLoop.ID);
		assertEquals(100f, stats.getMaxSpeed().getModifiedValue(), 0.001f);
		assertEquals(30f, stats.getMaxTurnRate().getModifiedValue(), 0.001f);
		CombatLoop.run(script, ship, State.IN, 0f, 1f, 30);
		// The next IN phase fires again, and its first shot comes from FPA.
		assertEquals("FPA", projectiles.get(48));
	}
}
