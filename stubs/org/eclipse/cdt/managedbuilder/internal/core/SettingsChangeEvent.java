/*
 * Stand-in for the IDE's build settings change; the plug-in reads nothing from it.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

public class SettingsChangeEvent {
}
