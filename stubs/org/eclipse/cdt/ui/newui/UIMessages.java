/*
 * Stand-in for the IDE's UI strings: only those that this plug-in looks up.
 */
package org.eclipse.cdt.ui.newui;

import java.util.Map;

public class UIMessages {
	private static final Map<String, String> STRINGS = Map.of(
			"AbstractPage.11", "Cannot save the project description: "); //$NON-NLS-1$ //$NON-NLS-2$

	public static String getString(String key) {
		return STRINGS.getOrDefault(key, "!" + key + "!"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
