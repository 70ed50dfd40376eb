/*
 * Stand-in for the IDE's build option. An enumerated option's value is an enum id; its names are
 * what the user picks.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IOption {
	int STRING = 1;
	int ENUMERATED = 2;

	String getId();

	String getName();

	int getValueType();

	String getStringValue() throws BuildException;

	void setValue(String value) throws BuildException;

	Object getDefaultValue();

	String[] getApplicableValues();

	String getEnumeratedId(String name);

	String getEnumName(String id);

	boolean mustBeSpecifiedOnProjectCreation();
}
