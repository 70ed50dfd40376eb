/*
 * Stand-in for the IDE's option category.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IOptionCategory {
	/** Rows of {holder, IOption}. */
	Object[][] getOptions(IResourceInfo info, IToolChain holder);
}
