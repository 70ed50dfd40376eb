/*
 * Stand-in for the IDE's option category: a fixed list of options.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IOptionCategory;
import org.eclipse.cdt.managedbuilder.core.IResourceInfo;
import org.eclipse.cdt.managedbuilder.core.IToolChain;

public class OptionCategory implements IOptionCategory {
	private final IOption[] options;

	public OptionCategory(IOption... options) {
		this.options = options;
	}

	@Override
	public Object[][] getOptions(IResourceInfo info, IToolChain holder) {
		// Unlike CDT, options come from this fixed list, not from the holder.
		Object[][] rows = new Object[options.length][];
		for (int i = 0; i < options.length; i++) {
			rows[i] = new Object[] { holder, options[i] };
		}
		return rows;
	}
}
