/*
 * Stand-in for the IDE's tool chain: its categories, whose options are its own.
 */
package org.eclipse.cdt.managedbuilder.internal.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IOptionCategory;
import org.eclipse.cdt.managedbuilder.core.IToolChain;

public class ToolChain implements IToolChain {
	private final IOptionCategory[] categories;

	public ToolChain(IOptionCategory... categories) {
		this.categories = categories;
	}

	@Override
	public IOptionCategory[] getChildCategories() {
		return categories;
	}

	@Override
	public IOption[] getOptions() {
		// Unlike CDT, options are gathered from the categories' rows, not held directly.
		List<IOption> options = new ArrayList<>();
		for (IOptionCategory category : categories) {
			for (Object[] row : category.getOptions(null, this)) {
				options.add((IOption) row[1]);
			}
		}
		return options.toArray(new IOption[0]);
	}
}
