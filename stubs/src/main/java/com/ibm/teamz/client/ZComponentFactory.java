/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.teamz.client;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.enterprise.common.common.ZComponentNature;

/** Creates zComponent projects and their zFolders (folders under zOSsrc). */
public final class ZComponentFactory {

	private ZComponentFactory() {
	}

	public static IProject createZComponentProject(String name, List<String> natures, boolean separateMetadata,
			IProgressMonitor monitor) throws CoreException {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(monitor);
		project.open(monitor);
		IProjectDescription description = project.getDescription();
		List<String> ids = new ArrayList<String>();
		ids.add(ZComponentNature.ID);
		ids.addAll(natures);
		description.setNatureIds(ids.toArray(new String[ids.size()]));
		project.setDescription(description, monitor);
		project.getFolder("zOSsrc").create(true, true, monitor);
		return project;
	}

	public static IFolder createZFolder(String projectName, String folderName, String dataSetDefinition,
			IProgressMonitor monitor) throws CoreException {
		IFolder folder = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName).getFolder("zOSsrc/" + folderName);
		folder.create(true, true, monitor);
		return folder;
	}
}
