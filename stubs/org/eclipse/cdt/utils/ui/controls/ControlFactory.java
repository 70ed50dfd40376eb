/*
 * Stand-in for the IDE's control factory.
 */
package org.eclipse.cdt.utils.ui.controls;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class ControlFactory {
	/** A combo holding the items, with the selection selected when it is one of them. */
	public static Combo createSelectCombo(Composite parent, String[] items, String selection, int style) {
		Combo combo = new Combo(parent, style);
		combo.setItems(items);
		if (selection != null) {
			combo.select(combo.indexOf(selection));
		}
		combo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return combo;
	}
}
