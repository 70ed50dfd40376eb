/*
 * Stand-in for the IDE's settings of a C/C++ project.
 */
package org.eclipse.cdt.core.settings.model;

public interface ICProjectDescription {
	ICConfigurationDescription[] getConfigurations();
}
