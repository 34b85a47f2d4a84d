// Stand-in for the game's API: the commands a ship can be given.
package com.fs.starfarer.api.combat;

/**
 * Holds only FIRE; the game's enum lists every ship command.
 */
public enum ShipCommand { FIRE }
