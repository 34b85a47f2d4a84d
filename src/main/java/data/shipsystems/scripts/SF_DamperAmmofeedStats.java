/*
 * Ship system script that raises ballistic rate of fire, projectile speed and ballistic damage by
 * up to 25%, scaled by effect level. Late in OUT it also cuts hull, armor and EMP damage taken by
 * a hull-size factor, while forcing the ship to hold fire and disabling its defense. All modifiers
 * are keyed by the system id, so unapply can remove them. getStatusData shows the weapon bonuses
 * only outside that late OUT window, when the damper status lines take their place for the player
 * ship.
 */
package data.shipsystems.scripts;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.MutableShipStatsAPI;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.ShipCommand;
import com.fs.starfarer.api.impl.combat.BaseShipSystemScript;
import com.fs.starfarer.api.plugins.ShipSystemStatsScript;

import data.scripts.util.MagicAnim;
import data.scripts.utils.DescriptionParams;
import data.scripts.utils.I18nUtil;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public class SF_DamperAmmofeedStats extends BaseShipSystemScript {
	/**
	 * Damage-taken factors: fighters and frigates take 66.7% of damage and larger hulls 50%. Any
	 * hull size a variant can report needs an entry, because get is unboxed straight into a float.
	 */
	private static final Map<ShipAPI.HullSize, Float> DAMAGE_TAKEN_MULT = new HashMap<>();
	/**
	 * Four separate keys, so each player status line is kept and refreshed on its own.
	 */
	public static final Object STATUS_KEY1 = new Object();
	public static final Object STATUS_KEY2 = new Object();
	public static final Object STATUS_KEY3 = new Object();
	public static final Object STATUS_KEY4 = new Object();
	public static final float ROF_BONUS = 25f;
	public static final float SOP_BONUS = 25f;
	public static final float DAMAGE_BONUS = 25f;
	public static final Color JITTER_COLOR = new Color(255, 165, 90, 55);
	public static final Color JITTER_UNDER_COLOR = new Color(255, 165, 90, 155);
	private static final I18nUtil.I18nSection i18n = new I18nUtil.I18nSection("shipSystem", "", false);

	static {
		DAMAGE_TAKEN_MULT.put(ShipAPI.HullSize.FIGHTER, 0.667f);
		DAMAGE_TAKEN_MULT.put(ShipAPI.HullSize.FRIGATE, 0.667f);
		DAMAGE_TAKEN_MULT.put(ShipAPI.HullSize.DESTROYER, 0.5f);
		DAMAGE_TAKEN_MULT.put(ShipAPI.HullSize.CRUISER, 0.5f);
		DAMAGE_TAKEN_MULT.put(ShipAPI.HullSize.CAPITAL_SHIP, 0.5f);
	}

	@Override
	public void apply(MutableShipStatsAPI stats, String id, ShipSystemStatsScript.State state, float effectLevel) {
		CombatEngineAPI engine = Global.getCombatEngine();
		if(engine.isPaused()) return;

		ShipAPI ship = (ShipAPI) stats.getEntity();
		if(ship == null) return;

		if(!ship.isAlive()) return;

		//火炮更新
		stats.getBallisticRoFMult().modifyPercent(id, ROF_BONUS * effectLevel);
		// All three bonuses scale linearly with effect level; at 0.4 each is +10%.
		stats.getProjectileSpeedMult().modifyPercent(id, SOP_BONUS * effectLevel);
		stats.getBallisticWeaponDamageMult().modifyPercent(id, DAMAGE_BONUS * effectLevel);

		//减伤与停火特效
		if(state == ShipSystemStatsScript.State.OUT && effectLevel < 0.75f) {
			//减伤
			float mult = DAMAGE_TAKEN_MULT.get(ShipAPI.HullSize.CRUISER);
			// The cruiser factor 0.5 is the fallback when stats has no variant; otherwise the
			// variant's hull size picks the factor.
			if (stats.getVariant() != null) mult = DAMAGE_TAKEN_MULT.get(stats.getVariant().getHullSize());

			stats.getHullDamageTakenMult().modifyMult(id, mult);
			stats.getArmorDamageTakenMult().modifyMult(id, mult);
			stats.getEmpDamageTakenMult().modifyMult(id, mult);

			//玩家状态显示
			if(ship == engine.getPlayerShip()) {
				if(ship.getSystem() != null) {
					// A factor of 0.667 shows as round(33.3) = 33 percent, and 0.5 shows as 50.
					float percent = (1f - mult) * 100f;
					Global.getCombatEngine().maintainStatusForPlayerShip(STATUS_KEY1, "graphics/icons/hullsys/damper_field.png",
							i18n.get("damperAmmofeedTitle"), Math.round(percent) + i18n.get("damperAmmofeedEffect0"), false);
					Global.getCombatEngine().maintainStatusForPlayerShip(STATUS_KEY2, "graphics/icons/hullsys/damper_field.png", 
							i18n.get("damperAmmofeedTitle"), i18n.get("damperAmmofeedEffect1"), true);
					Global.getCombatEngine().maintainStatusForPlayerShip(STATUS_KEY3, "graphics/icons/hullsys/damper_field.png",
							i18n.get("damperAmmofeedTitle"), i18n.get("damperAmmofeedEffect2"), true);
					Global.getCombatEngine().maintainStatusForPlayerShip(STATUS_KEY4, "graphics/icons/hullsys/damper_field.png",
							i18n.get("damperAmmofeedTitle"), i18n.get("damperAmmofeedEffect3"), true);
				}
			}

			//效果
			float jitterLevel = MagicAnim.smoothReturnNormalizeRange(effectLevel, 0.0f, 0.75f);
			// Jitter size follows MagicAnim's curve of effect level over the range 0 to 0.75, up
			// to 9 units over the ship and 12 under it.
			ship.setJitter(id, JITTER_COLOR, 1.0f, 2, 0f, 9f * jitterLevel);
			ship.setJitterUnder(id, JITTER_UNDER_COLOR, 1.0f, 25, 0f, 12f * jitterLevel);
			// Hold fire and the blocked fire command last one frame only, so they are set again on
			// every frame of this window.
			ship.setHoldFireOneFrame(true);
			ship.blockCommandForOneFrame(ShipCommand.FIRE);
			// Defense stays disabled until unapply turns it back on.
			ship.setDefenseDisabled(true);
			Global.getSoundPlayer().playLoop("system_damper_loop", ship, 1f, 1f, ship.getLocation(), ship.getVelocity());
		}
	}

	@Override
	public void unapply(MutableShipStatsAPI stats, String id) {
		ShipAPI ship = (ShipAPI) stats.getEntity();
		// Removes every modifier apply added under this id, including the damage-taken factors
		// from the OUT window.
		stats.getBallisticRoFMult().unmodify(id); 
		stats.getProjectileSpeedMult().unmodify(id); 
		stats.getBallisticWeaponDamageMult().unmodify(id); 
		stats.getHullDamageTakenMult().unmodify(id);
		stats.getArmorDamageTakenMult().unmodify(id);
		stats.getEmpDamageTakenMult().unmodify(id);
		if(ship != null) ship.setDefenseDisabled(false);
	}

	@Override
	public StatusData getStatusData(int index, ShipSystemStatsScript.State state, float effectLevel) {
		// Returns null in the late OUT window so no weapon bonus lines show while the damper
		// status lines are up.
		if(state == ShipSystemStatsScript.State.OUT && effectLevel < 0.75f) return null;

		// Example: effect level 0.5 gives 12.5, which DescriptionParams prints as 12.5%, so the
		// line reads the localized text followed by +12.5%.
		if (index == 0) return new StatusData(i18n.get("damperAmmofeedData0") + " +" + DescriptionParams.build(ROF_BONUS * effectLevel).setPercentage().toString(), false);
		else if (index == 1) return new StatusData(i18n.get("damperAmmofeedData1") + " +" + DescriptionParams.build(SOP_BONUS * effectLevel).setPercentage().toString(), false);
		else if (index == 2) return new StatusData(i18n.get("damperAmmofeedData2") + " +" + DescriptionParams.build(DAMAGE_BONUS * effectLevel).setPercentage().toString(), false);
		return null;
	}
}
