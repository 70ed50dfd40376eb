/*
 * Stand-in for the IDE's C model: it keeps each project's saved description in memory.
 */
package org.eclipse.cdt.core.model;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;

public class CoreModel {
	private static final CoreModel model = new CoreModel();
	private final Map<IProject, ICProjectDescription> descriptions = new HashMap<>();

	public static CoreModel getDefault() {
		return model;
	}

	/**
	 * Returns the very object that was set, where CDT's CoreModel returns a fresh writable copy.
	 */
	public ICProjectDescription getProjectDescription(IProject project) {
		return descriptions.get(project);
	}

	public void setProjectDescription(IProject project, ICProjectDescription description) throws CoreException {
		if (!project.exists()) {
			throw new CoreException(Status.error("Project " + project.getName() + " does not exist")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		descriptions.put(project, description);
	}
}
