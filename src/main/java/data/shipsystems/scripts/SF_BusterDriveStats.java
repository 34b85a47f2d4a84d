/*
 * Ship system script for a burst drive. During IN it raises engine flames, and on the first ACTIVE
 * frame it adds a forward velocity kick with bursts at each engine. During OUT it pushes the
 * ship's motion back toward its facing and changes how it turns. isBuster links the phases: it
 * marks that the kick happened, turns on exhaust trails, and is cleared by unapply. Trail IDs for
 * SFTRAIL-styled engines are collected once, on the first apply. unapply keeps 30% of the velocity
 * and removes the turn modifiers.
 */
package data.shipsystems.scripts;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.ShipEngineControllerAPI;
import com.fs.starfarer.api.impl.combat.BaseShipSystemScript;
import com.fs.starfarer.api.plugins.ShipSystemStatsScript;

import data.scripts.plugins.MagicTrailPlugin;
import data.scripts.utils.I18nUtil;

import java.awt.Color;
import java.util.HashMap;

import org.lazywizard.lazylib.MathUtils;
import org.lazywizard.lazylib.VectorUtils;
import org.lazywizard.lazylib.combat.CombatUtils;
import org.lwjgl.util.vector.Vector2f;

public class SF_BusterDriveStats extends BaseShipSystemScript {
	// 尾焰拖尾只初始化一次
	private boolean runonce = false;
	//在本次激活推进中本体是否经历匀速阶段
	private boolean isBuster = false;
	//零向量
	private static final Vector2f ZERO = new Vector2f();
	//记录尾焰拖尾
	private final HashMap<ShipEngineControllerAPI.ShipEngineAPI, Float> shiptrails = new HashMap<>();
	//抖动范围上限
	public static final float MAX_RANGE_BONUS = 15f;
	//推进焰颜色
	private static final Color BUSTER_COLOR = new Color(25, 16, 8, 20);
	//立涡推进焰颜色
	private static final Color BUSTER_COLOR2 = new Color(255, 145, 75, 200);
	//尾焰拖尾颜色
	private static final Color TRAIL_COLOR = new Color(190, 254, 140);
	private static final I18nUtil.I18nSection i18n = new I18nUtil.I18nSection("shipSystem", "", false);

	@Override
	public void apply(MutableShipStatsAPI stats, String id, ShipSystemStatsScript.State state, float effectLevel) {
		CombatEngineAPI engine = Global.getCombatEngine();
		if(engine.isPaused()) return;

		ShipAPI ship = (ShipAPI) stats.getEntity();
		if(ship == null) return;
		if(!ship.isAlive()) return;

		if (!runonce) {
			for (ShipEngineControllerAPI.ShipEngineAPI e : ship.getEngineController().getShipEngines()){
				if(e.getStyleId().contentEquals("SFTRAIL")) {
					shiptrails.put(e,MagicTrailPlugin.getUniqueID());
				}
			}
			runonce = true;
		}

		// Jitter spread grows with hull size. A collision radius of 120 gives round(10) = 10, and
		// any radius from 174 up is capped at 15.
		float jitterRange = Math.min(Math.round(ship.getCollisionRadius() / 12), MAX_RANGE_BONUS);
		ship.setJitterShields(false);
		ship.setJitterUnder(ship, Color.orange, effectLevel + 0.1f, 5, 0f, jitterRange);
		// The afterimage is offset opposite to the velocity by half of it, times effect level, so
		// it lags behind the moving ship.
		ship.addAfterimage(Color.orange, 0f, 0f, - ship.getVelocity().x * 0.5f * effectLevel,
				- ship.getVelocity().y * 0.5f * effectLevel, effectLevel, 0f, 0f, 0.2f + effectLevel * 0.2f, false, true, false);

		//喷高光前置
		if (state == State.IN) {
			for(ShipEngineControllerAPI.ShipEngineAPI shipEngine: ship.getEngineController().getShipEngines())
				ship.getEngineController().setFlameLevel(shipEngine.getEngineSlot(), effectLevel);
		}

		//绘制尾焰拖尾
		if (isBuster) {
			// This check runs before the ACTIVE block, so trails start on the frame after the kick
			// and go on through OUT until unapply clears isBuster. Trail width is a fifth of the
			// collision radius.
			float trailSize = ship.getCollisionRadius() / 5f;
			for (ShipEngineControllerAPI.ShipEngineAPI entry : shiptrails.keySet()) {
				MagicTrailPlugin.AddTrailMemberSimple(ship, shiptrails.get(entry), Global.getSettings().getSprite("fx", "base_trail_smooth"),
						entry.getLocation(), 20f, 0f, trailSize, 0f, TRAIL_COLOR, 0.6f, 0f, 1.5f, 1f, false);
			}
		}

		//进入buster
		if (state == State.ACTIVE) {
			// Advanced on every ACTIVE frame, so the engine flames stay extended while the system
			// is active.
			ship.getEngineController().getExtendLengthFraction().advance(2f);
			ship.getEngineController().getExtendWidthFraction().advance(2f);
			ship.getEngineController().getExtendGlowFraction().advance(2f);

			//在刚激活时突进一次
			if (!isBuster) {
				for (ShipEngineControllerAPI.ShipEngineAPI shipEngine : ship.getEngineController().getShipEngines()) {
					engine.spawnExplosion(shipEngine.getLocation(), ZERO, BUSTER_COLOR, 3.0f * shipEngine.getEngineSlot().getWidth(), 0.3f);
					engine.spawnExplosion(shipEngine.getLocation(), ZERO, BUSTER_COLOR2, 1.5f * shipEngine.getEngineSlot().getWidth(), 0.15f);
				}
				// Kick size is half of (5 × max speed + 600); a ship with max speed 100 gains 550
				// units of speed. The kick is added to the current velocity rather than replacing
				// it.
				Vector2f busterVel = new Vector2f(1f, 0f);
				busterVel.scale((ship.getMaxSpeedWithoutBoost() * 5f + 600f) * 0.5f);
				// Turns the kick from the positive x axis onto the ship's facing.
				VectorUtils.rotate(busterVel, ship.getFacing(), busterVel);
				Vector2f.add(ship.getVelocity(), busterVel, ship.getVelocity());
				isBuster = true;
			}
		}

		//抗diff
		if (state == State.OUT) {
			Vector2f vel = ship.getVelocity();
			float facingOfShip = ship.getFacing();
			float facingOfVel = VectorUtils.getFacing(vel);
			// A stationary ship uses its own facing as the direction of motion, which makes
			// facingDiff zero.
			if (VectorUtils.isZeroVector(vel)){
				facingOfVel = facingOfShip;
			}
			// facingDiff is the angle between facing and motion as a fraction of 180 degrees: 0
			// when aligned, 1 when reversed.
			float facingDiff = Math.abs(MathUtils.getShortestRotation(facingOfShip, facingOfVel)/180f);
			// Example at effect level 1 with a 90 degree drift: facingDiff is 0.5, so the force
			// along the motion is 8 × 0.75 = 6 and the force along the facing is 40 × 0.25 = 10.
			// The larger the drift, the more of the push goes toward the facing.
			CombatUtils.applyForce(ship, facingOfVel, 8f * Math.max(0f, 1f - facingDiff*facingDiff)  * effectLevel);
			CombatUtils.applyForce(ship, facingOfShip, 40f * facingDiff*facingDiff * effectLevel);
			// At full effect with a 90 degree drift, turn rate gets ×0.55 plus 10, and turn
			// acceleration gets ×0.5 minus 50.
			stats.getMaxTurnRate().modifyMult(id, 1f - 0.9f * facingDiff * effectLevel);
			stats.getMaxTurnRate().modifyFlat(id, 10f * effectLevel);
			stats.getTurnAcceleration().modifyMult(id, 1f - 1f * facingDiff * effectLevel);
			stats.getTurnAcceleration().modifyFlat(id, -50f * effectLevel);


			for(ShipEngineControllerAPI.ShipEngineAPI shipEngine: ship.getEngineController().getShipEngines())
				ship.getEngineController().setFlameLevel(shipEngine.getEngineSlot(), effectLevel);
		}
	}

	@Override
	public void unapply(MutableShipStatsAPI stats, String id) {
		ShipAPI ship = (ShipAPI) stats.getEntity();
		// Ending the system keeps only 30% of the current velocity.
		if(ship != null) ship.getVelocity().scale(0.3f);
		stats.getMaxTurnRate().unmodify(id);
		stats.getTurnAcceleration().unmodify(id);
		// Clearing isBuster lets the next activation kick again; runonce stays set, so later
		// activations reuse the same trail IDs.
		isBuster = false;
	}

	@Override
	public StatusData getStatusData(int index, ShipSystemStatsScript.State state, float effectLevel) {
		if (index == 0) {
			return new StatusData(i18n.get("busterDriveData0"), false);
		}
		return null;
	}
}
