/*
 * Declares the managed builder UI plug-in ID and a makefile wizard help context ID built from it.
 */
package org.eclipse.cdt.managedbuilder.ui.wizards;

public interface IManagedBuilderUIConstants {
	public static final String PLUGIN_ID = "org.eclipse.cdt.managedbuilder.ui"; //$NON-NLS-1$


	// Context ID's
	public static final String CONTEXTID_WIZARD_MAKEFILE = PLUGIN_ID + ".wizard_makefile"; //$NON-NLS-1$
}
