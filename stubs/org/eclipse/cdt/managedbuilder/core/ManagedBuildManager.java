/*
 * Stand-in for the IDE's build model manager.
 */
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.internal.core.NotificationManager;
import org.eclipse.cdt.managedbuilder.internal.core.SettingsChangeEvent;

public class ManagedBuildManager {
	/** The stand-in's configurations are their own descriptions. */
	public static IConfiguration getConfigurationForDescription(ICConfigurationDescription description) {
		return (IConfiguration) description;
	}

	public static IOption setOption(IResourceInfo info, IToolChain holder, IOption option, String value)
			throws BuildException {
		// The stand-in's resource info is its configuration, which holds one tool-chain.
		if (((IConfiguration) info).getToolChain() != holder) {
			throw new BuildException("Tool-chain is not in the given resource info"); //$NON-NLS-1$
		}
		option.setValue(value);
		NotificationManager.getInstance().notifyListeners(new SettingsChangeEvent());
		return option;
	}
}
