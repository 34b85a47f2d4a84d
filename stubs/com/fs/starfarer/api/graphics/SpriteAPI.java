// Stand-in for the game's API: a sprite, only handed on, since nothing is drawn here.
package com.fs.starfarer.api.graphics;

public class SpriteAPI {
}
