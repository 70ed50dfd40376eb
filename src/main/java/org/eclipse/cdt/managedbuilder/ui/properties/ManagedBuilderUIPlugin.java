/*
 * The managed builder UI plug-in, as far as this plug-in asks it: its id.
 */
package org.eclipse.cdt.managedbuilder.ui.properties;

import org.eclipse.cdt.managedbuilder.ui.wizards.IManagedBuilderUIConstants;

public class ManagedBuilderUIPlugin {
	public static String getUniqueIdentifier() {
		return IManagedBuilderUIConstants.PLUGIN_ID;
	}
}
