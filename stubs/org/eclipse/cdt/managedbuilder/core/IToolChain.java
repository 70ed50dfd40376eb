/*
 * Stand-in for the IDE's tool chain.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IToolChain {
	IOptionCategory[] getChildCategories();

	IOption[] getOptions();
}
