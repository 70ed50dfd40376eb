/*
 * Holds help context IDs for the build tool settings pages, each made by appending a suffix to the
 * UI plug-in identifier.
 */
package org.eclipse.cdt.managedbuilder.ui.properties;

public interface IHelpContextConstants {

	String PREFIX = ManagedBuilderUIPlugin.getUniqueIdentifier();

	public static final String BUILD_TOOL_SETTINGS = PREFIX + ".cdt_u_prop_build_setting_tool"; //$NON-NLS-1$
	public static final String BUILD_TOOL_SETTINGS_STEPS = PREFIX + ".cdt_u_prop_build_setting_steps"; //$NON-NLS-1$
}
