/*
 * Stand-in for the IDE's new C/C++ project wizard. No workspace runs here, so the new project's
 * handle is a proxy that knows its name and exists.
 */
package org.eclipse.cdt.ui.wizards;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.Wizard;

public abstract class CDTCommonProjectWizard extends Wizard {
	private final IProject project;

	public CDTCommonProjectWizard(String projectName) {
		project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] { IProject.class },
				(proxy, method, args) -> switch (method.getName()) {
				case "getName", "toString" -> projectName; //$NON-NLS-1$ //$NON-NLS-2$
				case "exists" -> true; //$NON-NLS-1$
				case "equals" -> proxy == args[0]; //$NON-NLS-1$
				case "hashCode" -> System.identityHashCode(proxy); //$NON-NLS-1$
				default -> throw new UnsupportedOperationException(method.getName());
				});
	}

	public IProject getProject(boolean create, boolean onFinish) {
		return project;
	}
}
