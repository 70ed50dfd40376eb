/*
 * Stand-in for the IDE's build configuration.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IConfiguration {
	IResourceInfo getRootFolderInfo();

	IToolChain getToolChain();
}
