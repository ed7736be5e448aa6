package com.ibm.pdp.explorer.model.service;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTImport;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The services that import and migration use to write design projects and files: import of an
 * exported file through the contributed importer of its extension, creation of design projects,
 * design paths and design files.
 */
public class PTMigrationService {

	/**
	 * Imports a file into a location, through the contributed importer whose file extension matches.
	 * 
	 * @param fileName the file to import
	 * @param locationName the target location
	 * @param excludes the design ids not to import, or null
	 * @param overwrite whether existing design files are replaced
	 * @param shallowMode whether the import indexes the elements in shallow mode
	 * @param monitor the progress monitor
	 * @return the imported design ids and the problems met
	 */
	public static PTMigrationResult importFile(String fileName, String locationName, Set<String> excludes,
			boolean overwrite, boolean shallowMode, IProgressMonitor monitor) {
		PTMigrationResult result = new PTMigrationResult();
		IPTImport importImplementor = null;
		int index = fileName.lastIndexOf('.');
		if (index > 0) {
			String extension = fileName.substring(index + 1);
			for (IPTImport implementor : PTModelManager.getImportImplementors()) {
				if (implementor.getFileExtension().equalsIgnoreCase("*." + extension)) { //$NON-NLS-1$
					importImplementor = implementor;
					break;
				}
			}
		}
		if (importImplementor == null) {
			result.getStatusList().add(new Status(IStatus.ERROR, PTExplorerPlugin._ID, fileName));
			return result;
		}
		if (shallowMode) {
			PTModelManager.getProperties().put(PTModelManager._PROP_SHALLOW_MODE, Boolean.TRUE);
		}
		try {
			for (Set<String> designIds : importImplementor.importFile(fileName, locationName, excludes, overwrite, monitor)) {
				result.getDesignIds().addAll(designIds);
			}
		} catch (RuntimeException e) {
			result.getStatusList().add(new Status(IStatus.ERROR, PTExplorerPlugin._ID, e.getMessage(), e));
		} finally {
			if (shallowMode) {
				PTModelManager.getProperties().remove(PTModelManager._PROP_SHALLOW_MODE);
			}
		}
		return result;
	}

	/**
	 * @return true if the design file of the design id exists in the workspace
	 */
	public static boolean exists(String designId) {
		return ResourcesPlugin.getWorkspace().getRoot().exists(PTElement.getPath(designId));
	}

	/**
	 * Creates the design project, or gives it the design nature, in the location.
	 */
	public static IProject createProject(String projectName, String locationName, String labelName) throws CoreException {
		return PTResourceManager.buildDesignProject(projectName, locationName, labelName);
	}

	/**
	 * Sets the required projects of the design path of a design project, keeping its other settings.
	 */
	public static void setDesignPath(IProject project, List<String> requires) throws CoreException {
		PTNature nature = (PTNature) project.getNature(PTNature._NATURE_ID);
		nature.saveDesignPath(nature.getLocation(), nature.getOrganization(), nature.getPathMode(), nature.getLayerName(),
				nature.getLevel(), requires, nature.getDomains(), nature.getLabel());
	}

	/**
	 * Writes the design file of a design entity in its project.
	 */
	public static void createFile(RadicalEntity radicalObject) throws IOException {
		radicalObject.save();
	}
}
