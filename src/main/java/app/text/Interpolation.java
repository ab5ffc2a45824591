/*
 * Scales the gap end - start by t and adds base; for example, lerp(10, 2, 0.5f, 2) gives 8 * 0.5 +
 * 2 = 6.
 */
package app.text;

/** Small arithmetic helper used by the zoom animation. */
public final class Interpolation {

	/** The value at fraction t from start toward end, written as (end - start) * t + base. */
	public static float lerp(float end, float start, float t, float base) {
		return (end - start) * t + base;
	}
}
