/*
 * Stand-in for the IDE's C/C++ UI plug-in: its error log is standard error.
 */
package org.eclipse.cdt.ui;

public class CUIPlugin {
	private static final CUIPlugin plugin = new CUIPlugin();

	public static CUIPlugin getDefault() {
		return plugin;
	}

	public void logErrorMessage(String message) {
		System.err.println("Error: " + message); //$NON-NLS-1$
	}
}
