// Stand-in for the game's API: a timer that elapses once each time an interval drawn between min and max has passed.
package com.fs.starfarer.api.util;

public class IntervalUtil {
	private final float min;
	private final float max;
	private float interval;
	private float elapsed;
	private boolean intervalElapsed;

	public IntervalUtil(float min, float max) {
		this.min = min;
		this.max = max;
		interval = draw();
	}

	private float draw() {
		return min + (max - min) * (float) Math.random();
	}

	public void advance(float amount) {
		elapsed += amount;
		intervalElapsed = elapsed >= interval;
		if (intervalElapsed) {
			elapsed -= interval;
			interval = draw();
		}
	}

	public boolean intervalElapsed() {
		return intervalElapsed;
	}

	public void setElapsed(float elapsed) {
		this.elapsed = elapsed;
	}
}
