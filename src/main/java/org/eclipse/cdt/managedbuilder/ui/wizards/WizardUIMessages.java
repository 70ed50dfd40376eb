/*
 * Looks up wizard strings by key in a resource bundle that is loaded once, when the class is
 * initialized, and formats them with ICU MessageFormat; both format methods go through getString.
 */
package org.eclipse.cdt.managedbuilder.ui.wizards;

import com.ibm.icu.text.MessageFormat;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Accessor for the strings displayed in the managed build wizards.
 */
public class WizardUIMessages {
	
	private static final String BUNDLE_NAME = "org.eclipse.cdt.managedbuilder.ui.wizards.WizardUIMessages"; //$NON-NLS-1$

	/**
	 * Stays null if the bundle cannot be found; getString then returns the key wrapped in "!", for
	 * example "!title!" for the key "title", instead of failing.
	 */
	private static ResourceBundle RESOURCE_BUNDLE = null;

	static {
		try {
			RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
		} catch (MissingResourceException mre) {
		}
	}

	private WizardUIMessages() {
	}

	/**
	 * Returns the string associated with the given id but formatted
	 * when used with ICU MessageFormat.format().
	 *
	 * @param key the key to retrieve
	 * @param arg the argument
	 * @return the formatted string
	 */
	public static String getFormattedString(String key, String arg) {
		// Wraps the single argument in an array so that it fills the {0} placeholder.
		return MessageFormat.format(getString(key), new String[] {arg});
	}

	/**
	 * Returns the string associated with the given id but formatted
	 * when used with ICU MessageFormat.format().
	 *
	 * @param key the key to retrieve
	 * @param args the array of arguments
	 * @return the formatted string
	 */
	public static String getFormattedString(String key, String[] args) {
		return MessageFormat.format(getString(key), args);
	}

	/**
	 * Returns the string associated with the given id.
	 *
	 * @param key the key to retrieve
	 * @return the corresponding string
	 */
	public static String getString(String key) {
		// With a loaded bundle, a key the bundle lacks throws MissingResourceException instead of
		// returning the marked key.
		return (RESOURCE_BUNDLE == null) ? "!" + key + '!' : RESOURCE_BUNDLE.getString(key); //$NON-NLS-1$
	}
}
