/*
 * Ship system script that fires volleys of SF_devastator projectiles, switching between the
 * weapons in slots FPA and FPB, and gives mobility bonuses during OUT. apply finds the two weapons
 * once. Each time a 0.05–0.1 second timer elapses, it fires a four-projectile fan and counts
 * fireamount down from 12. Once the count is spent, hasfire blocks further volleys until unapply
 * resets the counter, the flag and the timer.
 */
package data.shipsystems.scripts;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.WeaponAPI;
import com.fs.starfarer.api.impl.combat.BaseShipSystemScript;
import com.fs.starfarer.api.plugins.ShipSystemStatsScript;
import com.fs.starfarer.api.util.IntervalUtil;

import data.scripts.utils.I18nUtil;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import org.lazywizard.lazylib.VectorUtils;
import org.lwjgl.util.vector.Vector2f;

public class SF_CatapultStats extends BaseShipSystemScript {
	// 剩余齐射次数
	private int fireamount = 12;
	private boolean runOnce = false;
	/**
	 * Set on the first timer interval after all 12 volleys are used, and it blocks firing for the
	 * rest of this activation.
	 */
	private boolean hasfire = false;
	private WeaponAPI FPA;
	private WeaponAPI FPB;
	private final IntervalUtil timer = new IntervalUtil(0.05f, 0.1f);
	/**
	 * Offsets from the facing for the four projectiles of a volley, keyed 0 to 3 so the loop index
	 * picks them. Together they make a 30 degree fan centred on the nose.
	 */
	private static final Map<Integer, Float> LAUNCH_ANGLE = new HashMap<>(4);
	//最大航速补正
	public static final float MAX_SPEED_BONUS = 75f;
	private static final I18nUtil.I18nSection i18n;

	static {
		LAUNCH_ANGLE.put(0, -15f);
		LAUNCH_ANGLE.put(1, -5f);
		LAUNCH_ANGLE.put(2, 5f);
		LAUNCH_ANGLE.put(3, 15f);
		i18n = new I18nUtil.I18nSection("shipSystem", "", false);
	}

	@Override
	public void apply(MutableShipStatsAPI stats, String id, ShipSystemStatsScript.State state, float effectLevel) {
		CombatEngineAPI engine = Global.getCombatEngine();
		if(engine.isPaused()) return;

		ShipAPI ship = (ShipAPI) stats.getEntity();
		if(ship == null) return;
		if(!ship.isAlive()) return;

		//获取插槽FPA FPB;

		if (!runOnce) {
			for(WeaponAPI w : ship.getAllWeapons()){
				// Only the weapons in slots FPA and FPB are kept. The volley code calls methods on
				// both, so the hull must have both slots filled.
				switch (w.getSlot().getId()){
					case "FPA":
						FPA = w;
						break;
					case "FPB":
						FPB = w;
						break;
					default:
						break;
				}
			}
			runOnce = true;
		}

		//计算射击间隔
		timer.advance(engine.getElapsedInLastFrame());
		if (timer.intervalElapsed()) {
			if (fireamount > 0 && !hasfire) {
				// Even counts fire from FPA and odd counts from FPB. Starting at 12, the first
				// volley uses FPA and the second FPB, six volleys each.
				if (fireamount % 2 == 0){
					for(int i = 0; i < 4; i++){
						engine.spawnProjectile(ship, FPA, "SF_devastator", FPA.getLocation(),(ship.getFacing()+ LAUNCH_ANGLE.get(i)), null);
						engine.spawnMuzzleFlashOrSmoke(ship, FPA.getSlot(), FPA.getSpec(), 0, ship.getFacing()+ LAUNCH_ANGLE.get(i));
						// Velocity is set, not added, to 200 units straight back from the facing.
						// Repeating this for each projectile gives the same result.
						ship.getVelocity().set(VectorUtils.rotate(new Vector2f(200f, 0f), ship.getFacing() + 180f));
					}
					Global.getSoundPlayer().playSound("SF_catapult_fire", 1f, 1f, FPA.getLocation(), ship.getVelocity());
				}
				else{
					for(int i = 0; i < 4; i++){
						engine.spawnProjectile(ship, FPB, "SF_devastator",  FPB.getLocation(), (ship.getFacing()+ LAUNCH_ANGLE.get(i)), null);
						engine.spawnMuzzleFlashOrSmoke(ship, FPB.getSlot(), FPB.getSpec(), 0, ship.getFacing()+ LAUNCH_ANGLE.get(i));
						ship.getVelocity().set(VectorUtils.rotate(new Vector2f(200f, 0f), ship.getFacing() + 180f));
					}
					Global.getSoundPlayer().playSound("SF_catapult_fire", 1f, 1f, FPB.getLocation(), ship.getVelocity());
				}
				fireamount--;
			} else {
				// The counter refills here, but hasfire keeps the volleys stopped until unapply
				// clears it.
				hasfire = true;
				timer.setElapsed(0);
				fireamount = 12;
			}
		}

		if (state == ShipSystemStatsScript.State.OUT){
			// These bonuses apply at full strength whatever the effect level; only the jitter
			// scales with it.
			stats.getMaxSpeed().modifyFlat(id, MAX_SPEED_BONUS);
			stats.getAcceleration().modifyPercent(id, 200f);
			stats.getDeceleration().modifyPercent(id, 200f);
			stats.getTurnAcceleration().modifyFlat(id, 30f);
			stats.getTurnAcceleration().modifyPercent(id, 200f);
			stats.getMaxTurnRate().modifyFlat(id, 15f);
			stats.getMaxTurnRate().modifyPercent(id, 100f);
			ship.setJitterUnder(ship, Color.orange, Math.min(effectLevel + 0.5f, 1f), 2, 0f, 10f);
		}
	}

	@Override
	public void unapply(MutableShipStatsAPI stats, String id) {
		// Resetting the timer, flag and counter lets the next activation fire all 12 volleys
		// again.
		timer.setElapsed(0f);
		hasfire = false;
		fireamount = 12;
		stats.getMaxSpeed().unmodify(id);
		stats.getAcceleration().unmodify(id);
		stats.getDeceleration().unmodify(id);
		stats.getMaxTurnRate().unmodify(id);
		stats.getTurnAcceleration().unmodify(id);
	}

	@Override
	public StatusData getStatusData(int index, ShipSystemStatsScript.State state, float effectLevel) {
		if (index == 0) {
			return new StatusData(i18n.get("CatapultJetData0"), false);
		} else if (index == 1) {
			// Shows the flat speed bonus as a whole number, +75, before the localized text.
			return new StatusData("+"+(int)(MAX_SPEED_BONUS)+" " + i18n.get("CatapultJetData1"), false);
		}
		return null;
	}
}
