/*
 * Carries the new-project wizard's choices that its pages read: the tool chains selected for the
 * new project, given by whoever makes the handler.
 */
package org.eclipse.cdt.managedbuilder.ui.wizards;

import org.eclipse.cdt.managedbuilder.core.IToolChain;

public class MBSWizardHandler {
	private final IToolChain[] toolChains;

	public MBSWizardHandler(IToolChain... toolChains) {
		this.toolChains = toolChains;
	}

	public IToolChain[] getSelectedToolChains() {
		return toolChains;
	}
}
