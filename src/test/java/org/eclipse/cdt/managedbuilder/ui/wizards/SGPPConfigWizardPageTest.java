/*
 * Checks the configuration wizard page inside the example's wizard, on the example's Debug and
 * Release project. The fields build the description, a handler whose selected tool chain is
 * Debug's, and the wizard. open stores the description for a newly created project and creates the
 * dialog, which adds the page, so any use of page must come after open. Controls are found by a
 * depth-first search of the page's widget tree, and the board text is set with setText followed by
 * a KeyUp event. The tests cover the required Board option holding back the page and the wizard,
 * finish copying Debug's values into Release and saving, logging when the project no longer
 * exists, and canFinish with no page or with other handlers.
 */
package org.eclipse.cdt.managedbuilder.ui.wizards;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.ui.wizards.CDTCommonProjectWizard;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import example.ConfigWizardExample;

/** Runs the page in the example's wizard on the example's project, as the start does. */
class SGPPConfigWizardPageTest {
	private final Shell shell = new Shell(Display.getDefault());
	private final ICProjectDescription description = ConfigWizardExample.newProjectDescription();
	/**
	 * toolChain(0) reads description, which is declared above it; field initializers run in
	 * textual order, so this order matters.
	 */
	private final MBSWizardHandler handler = new MBSWizardHandler(toolChain(0));
	private final CDTCommonProjectWizard wizard = ConfigWizardExample.newWizard("test", handler);
	private SGPPConfigWizardPage page;

	@AfterEach
	void close() {
		shell.dispose();
	}

	private IToolChain toolChain(int cfg) {
		return ManagedBuildManager.getConfigurationForDescription(description.getConfigurations()[cfg]).getToolChain();
	}

	private void open() throws Exception {
		// As in the example's main, the project is created and given its description before the
		// dialog builds the page.
		CoreModel.getDefault().setProjectDescription(wizard.getProject(true, false), description);
		// create builds the shell and its pages without blocking, unlike open, so the test can go
		// on.
		new WizardDialog(shell, wizard).create();
		page = (SGPPConfigWizardPage) wizard.getPages()[0];
	}

	/**
	 * Returns the first control of the type in depth-first order, the control itself included, or
	 * null if there is none.
	 */
	private static <T> T find(Control control, Class<T> type) {
		if (type.isInstance(control)) {
			return type.cast(control);
		}
		// A control that is not a Composite has no children, so the empty array ends the search at
		// it.
		for (Control child : control instanceof Composite ? ((Composite) control).getChildren() : new Control[0]) {
			T found = find(child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private void enter(String board) {
		Text text = find(page.getControl(), Text.class);
		text.setText(board);
		// Sends a KeyUp after setText, the same event a typed key would produce.
		text.notifyListeners(SWT.KeyUp, new Event());
	}

	@Test
	void requiredOptionBlocksThePageUntilSetInItsEditor() throws Exception {
		open();
		Combo combo = find(page.getControl(), Combo.class);
		assertArrayEquals(new String[] { "ARM", "MIPS", "POWERPC", "TARGET_X" }, combo.getItems());
		assertEquals("ARM", combo.getText());
		// Board starts empty and is required, so the page is incomplete and the wizard cannot
		// finish.
		assertFalse(page.isPageComplete());
		assertEquals("No value for 'Board' is specified", page.getErrorMessage());
		assertFalse(wizard.canFinish());
		enter("eval");
		assertTrue(page.isPageComplete());
		assertNull(page.getErrorMessage());
		assertTrue(wizard.canFinish());
	}

	@Test
	void finishCopiesDebugValuesToReleaseAndSaves() throws Exception {
		open();
		Combo combo = find(page.getControl(), Combo.class);
		// Picks MIPS for Debug; select fires no Selection event, so one is sent by hand.
		combo.select(1);
		combo.notifyListeners(SWT.Selection, new Event());
		enter("eval");
		wizard.performFinish();
		IOption[] release = toolChain(1).getOptions();
		// Release holds its own id, sgpp.target.release.MIPS, not Debug's sgpp.target.debug.MIPS,
		// so the target is carried over by its name.
		assertEquals("sgpp.target.release.MIPS", release[0].getStringValue());
		assertEquals("eval", release[1].getStringValue());
		// The saved description is the very object the test built.
		assertSame(description, CoreModel.getDefault().getProjectDescription(wizard.getProject(false, false)));
	}

	@Test
	void failureToSaveIsLogged() throws Exception {
		// A one-element array lets the handler lambda see the flag change after the description
		// has been set.
		boolean[] exists = { true };
		IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(),
				new Class<?>[] { IProject.class }, (proxy, method, args) -> switch (method.getName()) {
				case "exists" -> exists[0];
				case "equals" -> proxy == args[0];
				case "hashCode" -> 1;
				default -> "gone";
				});
		// Accepted while exists is still true; setProjectDescription refuses a project that does
		// not exist.
		CoreModel.getDefault().setProjectDescription(project, description);
		page = new SGPPConfigWizardPage(new CDTCommonProjectWizard("gone") {
			@Override
			public IProject getProject(boolean create, boolean onFinish) {
				return project;
			}

			@Override
			public boolean performFinish() {
				return true;
			}
		}, handler);
		page.createControl(shell);
		// From here on the project does not exist, so the save inside finish fails.
		exists[0] = false;
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// An autoflushing stream captures the logged message, and finally restores standard error
		// even if finish throws.
		System.setErr(new PrintStream(log, true));
		try {
			page.finish();
		} finally {
			System.setErr(err);
		}
		// The log line is the page's prefix followed by the core model's message, which carries
		// the project name "gone".
		assertTrue(log.toString().contains("Cannot save the project description: Project gone does not exist"));
	}

	@Test
	void canFinishFollowsTheFirstSelectedToolChain() throws Exception {
		// With no page, the result depends on the handler's first tool chain. Debug's Board is
		// unset, so it is false; no tool chain, or a null one, gives true.
		assertFalse(SGPPConfigWizardPage.canFinish(null, handler));
		assertTrue(SGPPConfigWizardPage.canFinish(null, new MBSWizardHandler()));
		assertTrue(SGPPConfigWizardPage.canFinish(null, new MBSWizardHandler((IToolChain) null)));
		open();
		// A handler that selects no tool chain leaves nothing required, so this page is complete.
		SGPPConfigWizardPage unselected = new SGPPConfigWizardPage(wizard, new MBSWizardHandler());
		unselected.createControl(shell);
		assertTrue(unselected.isPageComplete());
		// Given a page, the result follows that page's completeness, true here, even though the
		// same handler gave false without a page.
		assertTrue(SGPPConfigWizardPage.canFinish(unselected, handler));
	}
}
