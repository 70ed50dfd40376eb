/*
 * Stand-in for the IDE's project description: its configurations, in order.
 */
package org.eclipse.cdt.core.settings.model;

public class ProjectDescription implements ICProjectDescription {
	private final ICConfigurationDescription[] configurations;

	public ProjectDescription(ICConfigurationDescription... configurations) {
		this.configurations = configurations;
	}

	@Override
	public ICConfigurationDescription[] getConfigurations() {
		return configurations;
	}
}
