// Stand-in for the game's combat loop: it creates a ship system's script from its class name as the game does,
// builds the player's ship with what the scripts look up, and runs one activation frame by frame.
package host;

import com.fs.starfarer.api.Global;
import com.fs.starfarer.api.combat.CombatEngineAPI;
import com.fs.starfarer.api.combat.MutableStat;
import com.fs.starfarer.api.combat.ShipAPI;
import com.fs.starfarer.api.combat.ShipEngineControllerAPI;
import com.fs.starfarer.api.combat.ShipEngineControllerAPI.ShipEngineAPI;
import com.fs.starfarer.api.combat.WeaponAPI;
import com.fs.starfarer.api.plugins.ShipSystemStatsScript;
import com.fs.starfarer.api.plugins.ShipSystemStatsScript.State;

import data.scripts.plugins.MagicTrailPlugin;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.lwjgl.util.vector.Vector2f;

public class CombatLoop {
	public static final float FRAME = 1f / 60f;
	/** The id the game hands the script for its ship's system. */
	public static final String ID = "system";

	/** A new battle holding only the player's ship, facing up at a standstill. */
	public static ShipAPI newCombat(ShipAPI.HullSize hullSize) {
		ShipEngineControllerAPI engines = new ShipEngineControllerAPI(Arrays.asList(
				new ShipEngineAPI("SFTRAIL", 14f, new Vector2f(0f, -70f)),
				new ShipEngineAPI("LOW_TECH", 10f, new Vector2f(30f, -60f))));
		List<WeaponAPI> weapons = Arrays.asList(
				new WeaponAPI("FPA", "SF_catapult", new Vector2f(-20f, 50f)),
				new WeaponAPI("FPB", "SF_catapult", new Vector2f(20f, 50f)));
		ShipAPI ship = new ShipAPI(hullSize, 90f, 120f, 1000f, engines, weapons);
		ship.getMutableStats().getMaxSpeed().setBaseValue(100f);
		ship.getMutableStats().getAcceleration().setBaseValue(80f);
		ship.getMutableStats().getDeceleration().setBaseValue(60f);
		ship.getMutableStats().getMaxTurnRate().setBaseValue(30f);
		ship.getMutableStats().getTurnAcceleration().setBaseValue(60f);
		Global.setCombatEngine(new CombatEngineAPI(ship));
		Global.getSoundPlayer().played.clear();
		MagicTrailPlugin.members.clear();
		return ship;
	}

	/** Advances the engine the given frames, calling apply each frame as the level moves evenly from one value to another. */
	public static void run(ShipSystemStatsScript script, ShipAPI ship, State state, float fromLevel, float toLevel, int frames) {
		for (int i = 1; i <= frames; i++) {
			Global.getCombatEngine().advance(FRAME);
			script.apply(ship.getMutableStats(), ID, state, fromLevel + (toLevel - fromLevel) * i / frames);
		}
	}

	public static void main(String[] args) throws Exception {
		ShipSystemStatsScript script = (ShipSystemStatsScript) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		ShipAPI ship = newCombat(args.length > 1 ? ShipAPI.HullSize.valueOf(args[1]) : ShipAPI.HullSize.CRUISER);
		run(script, ship, State.IN, 0f, 1f, 30);
		report("IN", script, ship, State.IN, 1f);
		run(script, ship, State.ACTIVE, 1f, 1f, 60);
		report("ACTIVE", script, ship, State.ACTIVE, 1f);
		run(script, ship, State.OUT, 1f, 0.5f, 30);
		report("OUT to level 0.5", script, ship, State.OUT, 0.5f);
		run(script, ship, State.OUT, 0.5f, 0f, 30);
		report("OUT to level 0", script, ship, State.OUT, 0f);
		script.unapply(ship.getMutableStats(), ID);
		report("unapply", script, ship, null, 0f);
	}

	/** Prints what the script has done so far; the player's statuses and the status lines only while the system runs. */
	private static void report(String phase, ShipSystemStatsScript script, ShipAPI ship, State state, float level) {
		CombatEngineAPI engine = Global.getCombatEngine();
		System.out.printf("%s: speed %.1f, facing %.1f%n", phase, ship.getVelocity().length(), ship.getFacing());
		for (Map.Entry<String, MutableStat> stat : ship.getMutableStats().stats.entrySet()) {
			if (stat.getValue().getModifiedValue() != stat.getValue().getBaseValue())
				System.out.printf("  %s %.3f (base %.3f)%n", stat.getKey(), stat.getValue().getModifiedValue(), stat.getValue().getBaseValue());
		}
		Map<Float, Integer> trails = new TreeMap<>();
		for (Map.Entry<Float, List<Vector2f>> trail : MagicTrailPlugin.members.entrySet()) trails.put(trail.getKey(), trail.getValue().size());
		System.out.println("  projectiles by slot " + count(engine.projectiles) + ", explosions " + engine.explosions.size()
				+ ", trail members by id " + trails + ", sounds " + count(Global.getSoundPlayer().played));
		if (state == null) return;
		for (String status : engine.playerStatus.values()) System.out.println("  player status: " + status);
		ShipSystemStatsScript.StatusData line;
		for (int i = 0; (line = script.getStatusData(i, state, level)) != null; i++) System.out.println("  status line: " + line.text);
	}

	private static Map<String, Integer> count(List<String> ids) {
		Map<String, Integer> counts = new TreeMap<>();
		for (String id : ids) counts.merge(id, 1, Integer::sum);
		return counts;
	}
}
