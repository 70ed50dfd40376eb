/*
 * One entry of the tool settings tree: an option category and the tool chain that holds its
 * options, under its parent entry.
 */
package org.eclipse.cdt.managedbuilder.ui.properties;

import org.eclipse.cdt.managedbuilder.core.IOptionCategory;
import org.eclipse.cdt.managedbuilder.core.IToolChain;

public class ToolListElement {
	private final ToolListElement parent;
	private final IToolChain holder;
	private final IOptionCategory category;

	public ToolListElement(ToolListElement parent, IToolChain holder, IOptionCategory category) {
		this.parent = parent;
		this.holder = holder;
		this.category = category;
	}

	public IToolChain getHolder() {
		return holder;
	}
}
