/*
 * Stand-in for the IDE's build option: a string option, or an enumerated one when it is given
 * names by enum id.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IOption;

public class Option implements IOption {
	private final String id;
	private final String name;
	private final String defaultValue;
	private final boolean required;
	private final Map<String, String> namesById;
	private String value;

	public Option(String id, String name, String defaultValue, boolean required, Map<String, String> namesById) {
		this.id = id;
		this.name = name;
		this.defaultValue = defaultValue;
		this.required = required;
		this.namesById = namesById;
		value = defaultValue;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int getValueType() {
		// The type depends on whether names were given, where CDT's Option reads its declared
		// value type.
		return namesById.isEmpty() ? STRING : ENUMERATED;
	}

	@Override
	public String getStringValue() {
		return value;
	}

	@Override
	public void setValue(String value) throws BuildException {
		if (getValueType() == ENUMERATED && !namesById.containsKey(value)) {
			throw new BuildException("No enum id " + value + " in option " + id); //$NON-NLS-1$ //$NON-NLS-2$
		}
		this.value = value;
	}

	@Override
	public Object getDefaultValue() {
		return defaultValue;
	}

	@Override
	public String[] getApplicableValues() {
		return namesById.values().toArray(new String[0]);
	}

	@Override
	public String getEnumeratedId(String name) {
		for (Map.Entry<String, String> entry : namesById.entrySet()) {
			if (entry.getValue().equals(name)) {
				return entry.getKey();
			}
		}
		return null;
	}

	@Override
	public String getEnumName(String id) {
		return namesById.get(id);
	}

	@Override
	public boolean mustBeSpecifiedOnProjectCreation() {
		return required;
	}
}
