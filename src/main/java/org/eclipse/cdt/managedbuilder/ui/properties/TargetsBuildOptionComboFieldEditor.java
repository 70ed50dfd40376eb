/*
 * Extends the build option combo so the user can pick a target from the list or type one, with
 * typed text completed against the option list. optionSelector is created in doFillIntoGrid and
 * used by doLoad, so the grid must be filled before the editor loads. doLoad fills the combo,
 * attaches the completion helper, reads the stored value and calls restoreTarget. Every path that
 * changes the choice updates the shared selected field, clears the default flag and fires a VALUE
 * change. When nothing is selected, restoreTarget shows the stored choice again, or the LICENSE_NA
 * item.
 */
package org.eclipse.cdt.managedbuilder.ui.properties;

import com.verisilicon.vdt.base.utils.AutoCompleteField;

import java.util.Arrays;

import org.eclipse.cdt.utils.ui.controls.ControlFactory;
import org.eclipse.jface.fieldassist.ComboContentAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class TargetsBuildOptionComboFieldEditor extends BuildOptionComboFieldEditor {
	/**
	 * Created on the first doLoad and then kept, so later loads do not attach a second helper to
	 * the same combo.
	 */
	private AutoCompleteField fAutoCompleteField = null;

	public TargetsBuildOptionComboFieldEditor(String propCommand, String string, String[] options,
			String defaultSelection, Composite parent) {
		super(propCommand, string, options, defaultSelection, parent);
	}

	public TargetsBuildOptionComboFieldEditor(String propName, String string, String oldOptionId,
			String oldValue, String[] options, String defaultSelection, Composite parent) {
		super(propName, string, oldOptionId, oldValue, options, defaultSelection, parent);
	}

	@Override
	protected void doLoad() {
		// Resets the items to exactly getOptions(), which drops any LICENSE_NA entry an earlier
		// restoreTarget added; it is added again only if needed.
		optionSelector.removeAll();
		optionSelector.setItems(getOptions());

		if (fAutoCompleteField == null) {
			fAutoCompleteField = new AutoCompleteField(optionSelector,
					new ComboContentAdapter() {
						@Override
						public void setControlContents(Control control, String text,
								int cursorPosition) {
							// Lets the standard adapter write the text first, so the code below
							// reads the new text back from the combo.
							super.setControlContents(control, text, cursorPosition);

							// update the selected (the originally selected element)
							String[] fOptions = optionSelector.getItems();
							// Looks for an item exactly equal to the upper-cased text, so typed
							// "abc" matches only an item "ABC"; with no match, selected becomes an
							// empty string and the change is still fired.
							int Index = Arrays.asList(fOptions)
									.indexOf(optionSelector.getText().toUpperCase()); // Convert to upper case.
							String oldValue = selected;
							selected = Index == -1 ? new String() : optionSelector.getItem(Index);

							setPresentsDefaultValue(false);
							fireValueChanged(VALUE, oldValue, selected);
						}
					}, getOptions());
		}

		// selected comes from the preference store, not from the combo, and restoreTarget then
		// shows it in the list.
		selected = getPreferenceStore().getString(getPreferenceName());

		restoreTarget();
	}

	/**
	 * Selects the item equal to selected; if there is none, it falls back to LICENSE_NA and
	 * appends that item once when the list lacks it. It neither changes selected nor fires an
	 * event.
	 */
	private void restoreTarget() {
		int Index = optionSelector.indexOf(selected);
		if (Index < 0) {
			Index = optionSelector.indexOf("LICENSE_NA"); //$NON-NLS-1$
			if (Index < 0) {
				optionSelector.add("LICENSE_NA"); //$NON-NLS-1$
				Index = optionSelector.indexOf("LICENSE_NA"); //$NON-NLS-1$
			}
		}
		optionSelector.select(Index >= 0 ? Index : 0);
	}

	@Override
	protected void doFillIntoGrid(Composite parent, int numColumns) {
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = numColumns;
		// Puts the layout data on the parent composite so that it spans every column of the
		// enclosing grid.
		parent.setLayoutData(gridData);

		// Get the label alignment right
		Label label = getLabelControl(parent);
		GridData labelData = new GridData();
		labelData.horizontalSpan = 1;
		labelData.grabExcessHorizontalSpace = false;
		label.setLayoutData(labelData);

		// Get the combo aligned with the label
		optionSelector = ControlFactory.createSelectCombo(parent, getOptions(), selected, 
				SWT.DROP_DOWN | SWT.BORDER);
		// The cast assumes createSelectCombo gave the combo GridData; the label takes one column
		// and the combo takes the rest.
		GridData comboData = (GridData) optionSelector.getLayoutData();
		comboData.horizontalSpan = numColumns - 1;
		comboData.grabExcessHorizontalSpace = true;
		optionSelector.setLayoutData(comboData);

		optionSelector.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String oldValue = selected;
				int selectedI = optionSelector.getSelectionIndex();
				selected = selectedI == -1 ? new String() : optionSelector.getItem(selectedI);

				setPresentsDefaultValue(false);

				fireValueChanged(VALUE, oldValue, selected);
			}
		});

		// A click while the typed text matches no item, and the list is not empty, puts the stored
		// choice back.
		optionSelector.addMouseListener(new MouseAdapter() {
			@Override
            public void mouseDown(MouseEvent e) {
				int selectedI = optionSelector.getSelectionIndex();
				if ((selectedI == -1) &&
						(optionSelector.getItemCount() > 0)) {
					restoreTarget();
				}
			}
		});
		
		optionSelector.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				int selectedI = optionSelector.getSelectionIndex();
				if ((selectedI == -1) &&
						(optionSelector.getItemCount() > 0)) {
					// The text is upper-cased and the first item containing it wins, so typed "ar"
					// picks the first item with "AR" anywhere in it, such as "TARGET".
					String stext = optionSelector.getText().trim();
					if (!stext.isEmpty()) {
						String[] fOptions = optionSelector.getItems();
						for (int i = 0; i < fOptions.length; i++) {
							if (fOptions[i].contains(optionSelector.getText().toUpperCase())) { //Convert to upper case.
								selectedI = i;
								break;
							}
						}
					}

					// A match is selected, stored and announced; with none, restoreTarget only
					// reverts the combo's display and leaves selected as it was.
					if (selectedI != -1) {
						optionSelector.select(selectedI);
						String oldValue = selected;
						selected = optionSelector.getItem(selectedI);
						setPresentsDefaultValue(false);
						fireValueChanged(VALUE, oldValue, selected);
					} else {
						restoreTarget();
					}
				}
			}
		});

		// Runs on every key release and reverts only when the text is blank or found in no item,
		// so partial text that still matches some item is left for the user to finish.
		optionSelector.addKeyListener(new KeyAdapter() {
			@Override
	        public void keyReleased(KeyEvent e) { 
				String stext = optionSelector.getText().trim();
				boolean targetOp = false;
				if (stext.isEmpty()) {
					targetOp = true;
				} else {
					targetOp = true;
					String[] fOptions = optionSelector.getItems();
					for (int i = 0; i < fOptions.length; i++) {
						if (fOptions[i].contains(optionSelector.getText().toUpperCase())) { //Convert to upper case.
							targetOp = false;
							break;
						}
					}
				}

				int selectedI = optionSelector.getSelectionIndex();
				// Requiring no selection keeps a valid pick made from the list from being reset.
				if (targetOp && (selectedI == -1) &&
					(optionSelector.getItemCount() > 0)) {
					restoreTarget();
				}
			}
		});
	}
}
