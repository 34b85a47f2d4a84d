// Stand-in for the game's API: a ship's system; the scripts only check that the ship has one.
package com.fs.starfarer.api.combat;

public class ShipSystemAPI {
}
