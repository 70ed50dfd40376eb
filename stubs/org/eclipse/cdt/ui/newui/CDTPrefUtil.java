/*
 * Stand-in for the IDE's UI preferences: here they are system properties.
 */
package org.eclipse.cdt.ui.newui;

public class CDTPrefUtil {
	public static boolean getBool(String key) {
		return Boolean.getBoolean(key);
	}
}
