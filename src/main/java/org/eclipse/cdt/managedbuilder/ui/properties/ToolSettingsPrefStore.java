/*
 * The store of the build option editors. The options of the selected category are read from
 * and set in the build model by id; any other key is kept as a plain preference.
 */
package org.eclipse.cdt.managedbuilder.ui.properties;

import org.eclipse.cdt.core.settings.model.ICResourceDescription;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IOptionCategory;
import org.eclipse.cdt.managedbuilder.core.IResourceInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.jface.preference.PreferenceStore;

public class ToolSettingsPrefStore extends PreferenceStore {
	private static final ToolSettingsPrefStore store = new ToolSettingsPrefStore();

	private IResourceInfo rcInfo;
	private ToolListElement element;
	private IOptionCategory category;

	public static ToolSettingsPrefStore getDefault() {
		return store;
	}

	/**
	 * Points the store at a category of a resource. Only the root folder is edited, so its info
	 * comes from the resource's configuration.
	 */
	public void setSelection(ICResourceDescription rd, ToolListElement element, IOptionCategory category) {
		rcInfo = ManagedBuildManager.getConfigurationForDescription(rd.getConfiguration()).getRootFolderInfo();
		this.element = element;
		this.category = category;
	}

	/**
	 * Returns the selected category's row {holder, IOption} for the option id, or null.
	 */
	public Object[] getOption(String id) {
		if (category != null) {
			for (Object[] row : category.getOptions(rcInfo, element.getHolder())) {
				if (((IOption) row[1]).getId().equals(id)) {
					return row;
				}
			}
		}
		return null;
	}

	/**
	 * An option's current value; an enumerated option shows the name of its enum id.
	 */
	@Override
	public String getString(String name) {
		Object[] option = getOption(name);
		if (option == null) {
			return super.getString(name);
		}
		IOption opt = (IOption) option[1];
		try {
			String value = opt.getStringValue();
			return opt.getValueType() == IOption.ENUMERATED ? opt.getEnumName(value) : value;
		} catch (BuildException e) {
			return super.getString(name);
		}
	}

	/**
	 * Sets the option in the build model, which tells the settings listeners; an enumerated name
	 * becomes its enum id. A value the option refuses is logged.
	 */
	@Override
	public void setValue(String name, String value) {
		Object[] option = getOption(name);
		if (option == null) {
			super.setValue(name, value);
			return;
		}
		IOption opt = (IOption) option[1];
		String enumId = opt.getEnumeratedId(value);
		try {
			ManagedBuildManager.setOption(rcInfo, element.getHolder(), opt, enumId != null ? enumId : value);
		} catch (BuildException e) {
			CUIPlugin.getDefault().logErrorMessage(e.getLocalizedMessage());
		}
	}
}
