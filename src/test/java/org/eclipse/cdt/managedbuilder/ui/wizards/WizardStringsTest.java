/*
 * Checks the wizard strings bundle: a plain lookup, and a one-argument message formatted the same
 * whether the argument comes alone or in an array. It also checks that an unknown key throws
 * MissingResourceException rather than returning a fallback, and that the tool settings help
 * context id starts with the plug-in id.
 */
package org.eclipse.cdt.managedbuilder.ui.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.MissingResourceException;

import org.eclipse.cdt.managedbuilder.ui.properties.IHelpContextConstants;
import org.junit.jupiter.api.Test;

class WizardStringsTest {
	@Test
	void bundleGivesAndFormatsItsStrings() {
		assertEquals("Sourcery G++ Configuration", WizardUIMessages.getString("SGPPConfigWizardPage.title"));
		assertEquals("No value for 'Board' is specified",
				WizardUIMessages.getFormattedString("SGPPConfigWizardPage.noValue", "Board"));
		assertEquals("No value for 'Board' is specified",
				WizardUIMessages.getFormattedString("SGPPConfigWizardPage.noValue", new String[] { "Board" }));
		assertThrows(MissingResourceException.class, () -> WizardUIMessages.getString("no.such.key"));
	}

	@Test
	void helpContextIdsStartWithThePluginId() {
		assertEquals("org.eclipse.cdt.managedbuilder.ui.cdt_u_prop_build_setting_tool",
				IHelpContextConstants.BUILD_TOOL_SETTINGS);
	}
}
