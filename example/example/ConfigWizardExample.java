/*
 * Does the IDE's part for one new project, and no more: it makes the project with a Debug and a
 * Release configuration, opens the configuration wizard page on it, and prints each
 * configuration's option values as saved when the wizard closes.
 */
package example;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ProjectDescription;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.internal.core.Configuration;
import org.eclipse.cdt.managedbuilder.internal.core.Option;
import org.eclipse.cdt.managedbuilder.internal.core.OptionCategory;
import org.eclipse.cdt.managedbuilder.internal.core.ToolChain;
import org.eclipse.cdt.managedbuilder.ui.wizards.MBSWizardHandler;
import org.eclipse.cdt.managedbuilder.ui.wizards.SGPPConfigWizardPage;
import org.eclipse.cdt.ui.wizards.CDTCommonProjectWizard;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ConfigWizardExample {
	/**
	 * The four target names shared by every configuration; each configuration maps its own enum
	 * ids to these same names.
	 */
	static final String[] TARGETS = { "ARM", "MIPS", "POWERPC", "TARGET_X" };

	/** Debug first, then Release; their targets' enum ids carry the configuration's kind. */
	public static ICProjectDescription newProjectDescription() {
		return new ProjectDescription(configuration("debug"), configuration("release"));
	}

	private static Configuration configuration(String kind) {
		// A LinkedHashMap keeps insertion order, so the option's applicable values list the
		// targets in TARGETS order: ARM, MIPS, POWERPC, TARGET_X.
		Map<String, String> targets = new LinkedHashMap<>();
		for (String target : TARGETS) {
			// For kind "debug" and target ARM, the enum id sgpp.target.debug.ARM maps to the name
			// ARM.
			targets.put("sgpp.target." + kind + "." + target, target);
		}
		// One category holds two options, in this order. The first is the target option,
		// enumerated because it has names, with the ARM id as its default. The second is the board
		// option, which is a string, starts empty and must be given on project creation.
		return new Configuration(new ToolChain(new OptionCategory(
				new Option("sgpp.option.target", "Target", "sgpp.target." + kind + ".ARM", false, targets),
				new Option("sgpp.option.board", "Board", "", true, Map.of()))));
	}

	/** The new-project wizard with the configuration page, saving the project with it. */
	public static CDTCommonProjectWizard newWizard(String projectName, MBSWizardHandler handler) {
		return new CDTCommonProjectWizard(projectName) {
			// Null until addPages runs, yet canFinish passes it on as it is; performFinish needs
			// it set.
			private SGPPConfigWizardPage page;

			@Override
			public void addPages() {
				page = new SGPPConfigWizardPage(this, handler);
				addPage(page);
			}

			@Override
			public boolean canFinish() {
				return SGPPConfigWizardPage.canFinish(page, handler);
			}

			@Override
			public boolean performFinish() {
				// finish saves the options, copying Debug's values into Release by name. It
				// reports a failed save through the log rather than by throwing, so success is
				// returned either way.
				page.finish();
				return true;
			}
		};
	}

	public static void main(String[] args) throws Exception {
		Display display = new Display();
		ICProjectDescription description = newProjectDescription();
		// The first configuration, Debug, supplies the tool chain that the handler offers as
		// selected.
		MBSWizardHandler handler = new MBSWizardHandler(
				ManagedBuildManager.getConfigurationForDescription(description.getConfigurations()[0]).getToolChain());
		CDTCommonProjectWizard wizard = newWizard("example", handler);
		// getProject(true, false) creates the project first, because setProjectDescription refuses
		// a project that does not exist.
		IProject project = wizard.getProject(true, false);
		CoreModel.getDefault().setProjectDescription(project, description);

		// The dialog blocks in open until it closes, so the loop below sees the values as finish
		// left them.
		new WizardDialog(new Shell(display), wizard).open();

		// Labels by index, in the order newProjectDescription gives the configurations.
		String[] names = { "Debug", "Release" };
		// Read back through the core model, so the output shows what was saved for the project.
		ICConfigurationDescription[] cfgDescs = CoreModel.getDefault().getProjectDescription(project).getConfigurations();
		for (int i = 0; i < cfgDescs.length; i++) {
			for (IOption option : ManagedBuildManager.getConfigurationForDescription(cfgDescs[i]).getToolChain().getOptions()) {
				// getStringValue gives the raw enum id, so after MIPS is picked Release prints
				// "Release: Target = sgpp.target.release.MIPS".
				System.out.println(names[i] + ": " + option.getName() + " = " + option.getStringValue());
			}
		}
		display.dispose();
	}
}
