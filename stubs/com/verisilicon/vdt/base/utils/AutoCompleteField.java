/*
 * Stand-in for the vendor's completion helper: JFace's field assist does the work.
 */
package com.verisilicon.vdt.base.utils;

import org.eclipse.jface.fieldassist.IControlContentAdapter;
import org.eclipse.swt.widgets.Control;

public class AutoCompleteField extends org.eclipse.jface.fieldassist.AutoCompleteField {
	public AutoCompleteField(Control control, IControlContentAdapter controlContentAdapter, String[] proposals) {
		super(control, controlContentAdapter, proposals);
	}
}
