/*
 * Holds one shared constant array of two integer IDs; the reference is final but its elements can
 * still be written.
 */
package app.config;

public abstract class ThemeAttrs {
	public static final int[] attrIds = new int[]{
		2130969124, 2130969315,
	};
}
