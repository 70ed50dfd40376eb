/*
 * Stand-in for the IDE's settings of one build configuration.
 */
package org.eclipse.cdt.core.settings.model;

public interface ICConfigurationDescription extends ICResourceDescription {
	ICResourceDescription getRootFolderDescription();
}
