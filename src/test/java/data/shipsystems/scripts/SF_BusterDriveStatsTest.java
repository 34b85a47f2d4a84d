/*
 * Runs SF_BusterDriveStats on a cruiser through CombatLoop and checks the burst velocity along the
 * facing, the trail the engines leave, the speed and turn stats left after unapply, and the push
 * that turns a sideways drift toward the nose in OUT.
 */
package data.shipsystems.scripts;

import static org.junit.Assert.assertEquals;

import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.plugins.ShipSystemStatsScript.State;

import data.scripts.plugins.MagicTrailPlugin;
import host.CombatLoop;

import org.junit.Test;

public class SF_BusterDriveStatsTest {
	@Test
	public void burstsOnceAlongFacingTrailsSfEnginesAndKeepsAThirdOfTheSpeed() {
		ShipAPI ship = CombatLoop.newCombat(ShipAPI.HullSize.CRUISER);
		MutableShipStatsAPI stats = ship.getMutableStats();
		SF_BusterDriveStats script = new SF_BusterDriveStats();
		CombatLoop.run(script, ship, State.IN, 0f, 1f, 30);
		// The IN frames raise the level from 0 to 1 and leave the ship at a standstill.
		assertEquals(0f, ship.getVelocity().length(), 0.001f);
		// max speed 100, facing up: (100 * 5 + 600) * 0.5
		CombatLoop.run(script, ship, State.ACTIVE, 1f, 1f, 60);
		// A facing of 90° points along +y, so all 550 lands on y and x stays 0.
		assertEquals(0f, ship.getVelocity().x, 0.001f);
		assertEquals(550f, ship.getVelocity().y, 0.001f);
		// The two engines yield one trail id, holding 59 members after the 60 ACTIVE frames.
		assertEquals(1, MagicTrailPlugin.members.size());
		assertEquals(59, MagicTrailPlugin.members.values().iterator().next().size());

		CombatLoop.run(script, ship, State.OUT, 1f, 0.5f, 30);
		float speed = ship.getVelocity().length();
		script.unapply(stats, CombatLoop.ID);
		// unapply leaves 30% of the speed the ship had at the end of OUT.
		assertEquals(speed * 0.3f, ship.getVelocity().length(), 0.001f);
		// The turn stats are back at the bases newCombat set, 30 and 60.
		assertEquals(30f, stats.getMaxTurnRate().getModifiedValue(), 0.001f);
		assertEquals(60f, stats.getTurnAcceleration().getModifiedValue(), 0.001f);
	}

	@Test
	public void sidewaysDriftInOutCutsTurningAndPushesTowardTheNose() {
		ShipAPI ship = CombatLoop.newCombat(ShipAPI.HullSize.CRUISER);
		ship.getVelocity().set(100f, 0f);
		// apply is called once without advancing a frame, so only this call's push changes the
		// velocity.
		new SF_BusterDriveStats().apply(ship.getMutableStats(), CombatLoop.ID, State.OUT, 1f);
		// 90° off the nose: turn rate (30 + 10) x 0.55, turn acceleration (60 - 50) x 0.5
		assertEquals(22f, ship.getMutableStats().getMaxTurnRate().getModifiedValue(), 0.001f);
		assertEquals(5f, ship.getMutableStats().getTurnAcceleration().getModifiedValue(), 0.001f);
		// force 8 x 0.75 along the drift, 40 x 0.25 toward the nose, mass 1000
		assertEquals(100.006f, ship.getVelocity().x, 0.0001f);
		assertEquals(0.01f, ship.getVelocity().y, 0.0001f);
	}
}
