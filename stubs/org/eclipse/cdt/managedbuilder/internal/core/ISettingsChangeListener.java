/*
 * Stand-in for the IDE's listener to build settings changes.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

public interface ISettingsChangeListener {
	void settingsChanged(SettingsChangeEvent event);
}
