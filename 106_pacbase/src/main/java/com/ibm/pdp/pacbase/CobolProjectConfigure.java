/*
 * Adds a COBOL nature and a COBOL compile-and-link builder to an Eclipse project. configureProject
 * runs only when a product is running, the project is accessible and the nature is not already
 * present. It appends the nature id to the end of the nature list and a new build command to the
 * end of the build spec, then writes the description back in one call. The class is marked
 * deprecated.
 */
package com.ibm.pdp.pacbase;

import com.ibm.pdp.explorer.plugin.IPTConfigure;

import org.eclipse.core.internal.events.BuildCommand;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;

@Deprecated
public class CobolProjectConfigure implements IPTConfigure {

	/** Cobol nature id */
	public static final String _COBOL_NATURE_ID = "com.ibm.ftt.ui.views.project.navigator.local"; //$NON-NLS-1$
	/** Cobol build command id */
	public static final String _COBOL_BUILDER_NAME = "com.ibm.ftt.projects.local.pbCobolCompileAndLink"; //$NON-NLS-1$

	public static final String copyright = "Licensed Materials - Property of ExampleSoft\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright ExampleSoft Inc. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //$NON-NLS-1$
			"GSA ADP Schedule Contract with ExampleSoft Inc."; //$NON-NLS-1$
	
	/**
	 * @see {@link com.ibm.pdp.explorer.plugin.IPTConfigure#configureProject(IProject)}
	 */
	public void configureProject(IProject project_) throws CoreException {
		if (Platform.getProduct() != null) {
			if (project_.isAccessible()) {
				// The nature check is the only duplicate guard, and the builder is added in the
				// same branch. A project that already has the nature gets no builder, even if its
				// build spec lacks one.
				if (!project_.hasNature(_COBOL_NATURE_ID)) {
					// Add Cobol nature
					IProjectDescription description = project_.getDescription();
					String[] natures = description.getNatureIds();
					// The new array is one element longer, so existing natures keep their order
					// and the COBOL nature goes last; with two natures the result has three, and
					// index 2 holds the new id.
					String[] newNatures = new String[natures.length + 1];
					System.arraycopy(natures, 0, newNatures, 0, natures.length);
					newNatures[newNatures.length - 1] = _COBOL_NATURE_ID;
					description.setNatureIds(newNatures);

					// Add Cobol builder
					ICommand[] builders = description.getBuildSpec();
					ICommand command = new BuildCommand();
					command.setBuilderName(_COBOL_BUILDER_NAME);
					ICommand[] newBuilders = new ICommand[builders.length + 1];
					System.arraycopy(builders, 0, newBuilders, 0, builders.length);
					newBuilders[newBuilders.length - 1] = command;
					description.setBuildSpec(newBuilders);

					// The changes to description stay local until this call stores them on the
					// project; no progress monitor is passed.
					project_.setDescription(description, null);
				}
			}
		}
	}		
}
