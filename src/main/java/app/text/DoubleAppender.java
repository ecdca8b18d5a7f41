/*
 * Appends label, the double in Double.toString form such as 1.5, then sep.
 */
package app.text;

public final class DoubleAppender   {
	
	public static void appendDouble(StringBuilder bld, String label, double value, String sep) {
		bld.append(label);
		bld.append(value);
		bld.append(sep);
	}			

}
