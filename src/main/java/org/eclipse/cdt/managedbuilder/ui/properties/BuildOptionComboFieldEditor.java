/*
 * A field editor for an option whose value is the name of the item selected in a combo. The
 * options and the default selection are held before the control is created, because
 * FieldEditor's createControl calls doFillIntoGrid at once and subclasses read them there.
 */
package org.eclipse.cdt.managedbuilder.ui.properties;

import java.util.Arrays;

import org.eclipse.cdt.utils.ui.controls.ControlFactory;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class BuildOptionComboFieldEditor extends FieldEditor {
	protected Combo optionSelector;
	protected String selected;
	private String[] options;

	public BuildOptionComboFieldEditor(String name, String label, String[] options, String defaultSelection,
			Composite parent) {
		init(name, label);
		this.options = options;
		selected = defaultSelection;
		createControl(parent);
	}

	/**
	 * For an option that replaces an older one: the old option's value is shown first when it is
	 * still one of the options.
	 */
	public BuildOptionComboFieldEditor(String name, String label, String oldOptionId, String oldValue,
			String[] options, String defaultSelection, Composite parent) {
		this(name, label, options, Arrays.asList(options).contains(oldValue) ? oldValue : defaultSelection, parent);
	}

	protected String[] getOptions() {
		return options;
	}

	@Override
	protected void adjustForNumColumns(int numColumns) {
		((GridData) optionSelector.getLayoutData()).horizontalSpan = numColumns - 1;
	}

	@Override
	protected void doFillIntoGrid(Composite parent, int numColumns) {
		getLabelControl(parent);
		optionSelector = ControlFactory.createSelectCombo(parent, options, selected, SWT.READ_ONLY);
		adjustForNumColumns(numColumns);
	}

	@Override
	protected void doLoad() {
		selected = getPreferenceStore().getString(getPreferenceName());
		optionSelector.select(optionSelector.indexOf(selected));
	}

	@Override
	protected void doLoadDefault() {
		selected = getPreferenceStore().getDefaultString(getPreferenceName());
		optionSelector.select(optionSelector.indexOf(selected));
	}

	@Override
	protected void doStore() {
		getPreferenceStore().setValue(getPreferenceName(), selected);
	}

	@Override
	public int getNumberOfControls() {
		return 2;
	}
}
