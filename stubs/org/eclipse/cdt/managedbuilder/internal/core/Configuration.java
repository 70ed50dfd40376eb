/*
 * Stand-in for the IDE's build configuration. It is also its own description and, having no
 * files, its own root folder.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICResourceDescription;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IResourceInfo;
import org.eclipse.cdt.managedbuilder.core.IToolChain;

public class Configuration implements IConfiguration, ICConfigurationDescription, IResourceInfo {
	private final IToolChain toolChain;

	public Configuration(IToolChain toolChain) {
		this.toolChain = toolChain;
	}

	@Override
	public IToolChain getToolChain() {
		return toolChain;
	}

	@Override
	public IResourceInfo getRootFolderInfo() {
		return this;
	}

	@Override
	public ICResourceDescription getRootFolderDescription() {
		return this;
	}

	@Override
	public ICConfigurationDescription getConfiguration() {
		return this;
	}
}
