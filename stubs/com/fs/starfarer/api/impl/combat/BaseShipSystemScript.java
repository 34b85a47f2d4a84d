// Stand-in for the game's API: the base class of ship-system scripts.
package com.fs.starfarer.api.impl.combat;

import com.fs.starfarer.api.plugins.ShipSystemStatsScript;

/**
 * No default methods here, unlike the game's base class; subclasses implement all three.
 */
public abstract class BaseShipSystemScript implements ShipSystemStatsScript {
}
