/*
 * Appends label, eq, the boolean as true or false, then sep.
 */
package app.text;

public final class BooleanAppender  {

	public static void appendBoolean(StringBuilder bld, String label, String eq, boolean value, String sep) {
		bld.append(label);
		bld.append(eq);
		bld.append(value);
		bld.append(sep);
	}	

}
