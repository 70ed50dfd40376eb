/*
 * Stand-in for the IDE's settings of one resource in a configuration.
 */
package org.eclipse.cdt.core.settings.model;

public interface ICResourceDescription {
	ICConfigurationDescription getConfiguration();
}
