/*
 * Shows the options of one category, for one resource of a configuration, as field editors on
 * the shared ToolSettingsPrefStore.
 */
package org.eclipse.cdt.managedbuilder.ui.properties;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IOptionCategory;
import org.eclipse.cdt.managedbuilder.core.IResourceInfo;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.jface.util.PropertyChangeEvent;

public class BuildOptionSettingsUI extends FieldEditorPreferencePage {
	private final IResourceInfo rcInfo;
	private final IToolChain toolChain;
	private final IOptionCategory category;

	public BuildOptionSettingsUI(IConfiguration cfg, IResourceInfo rcInfo, IToolChain toolChain,
			IOptionCategory category) {
		super(GRID);
		this.rcInfo = rcInfo;
		this.toolChain = toolChain;
		this.category = category;
		noDefaultAndApplyButton();
	}

	/**
	 * The page is built before it gets a container, so the store cannot come from the container.
	 */
	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		return ToolSettingsPrefStore.getDefault();
	}

	/**
	 * A target combo for each enumerated option, listing its names; a text field for the others.
	 */
	@Override
	protected void createFieldEditors() {
		for (Object[] row : category.getOptions(rcInfo, toolChain)) {
			IOption option = (IOption) row[1];
			if (option.getValueType() == IOption.ENUMERATED) {
				addField(new TargetsBuildOptionComboFieldEditor(option.getId(), option.getName(),
						option.getApplicableValues(), option.getEnumName((String) option.getDefaultValue()),
						getFieldEditorParent()));
			} else {
				addField(new StringFieldEditor(option.getId(), option.getName(), getFieldEditorParent()));
			}
		}
	}

	/**
	 * There is no Apply button, so each change is stored at once.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		super.propertyChange(event);
		if (event.getProperty().equals(FieldEditor.VALUE)) {
			((FieldEditor) event.getSource()).store();
		}
	}
}
