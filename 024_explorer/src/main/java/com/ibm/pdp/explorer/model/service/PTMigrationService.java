package com.ibm.pdp.explorer.model.service;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTImport;
import com.ibm.pdp.explorer.model.tool.PTResourceSet;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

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

	/**
	 * Writes the design file of a design entity in its project. With convertProxy, the references
	 * of the entity to other loaded design entities are first turned into proxies, so that the file
	 * names them by their design URI.
	 */
	public static void createFile(RadicalEntity radicalObject, boolean convertProxy) throws IOException {
		if (convertProxy) {
			PTResourceSet.resetCalledInstances(radicalObject);
		}
		radicalObject.save();
	}

	/**
	 * @return the text that createFile writes for the design entity, serialized as its design file
	 *         in its project, with the same options
	 */
	public static String getContents(RadicalEntity radicalObject, boolean convertProxy) throws IOException {
		if (convertProxy) {
			PTResourceSet.resetCalledInstances(radicalObject);
		}
		Resource resource = radicalObject.eResource();
		URI platformURI = URI.createPlatformResourceURI(radicalObject.getPath(radicalObject.getProject()).toString(), true);
		Resource designResource = new ResourceSetImpl().createResource(platformURI);
		designResource.getContents().add(radicalObject);
		Map<Object, Object> options = new HashMap<Object, Object>();
		options.put("SKIP_ESCAPE_URI", Boolean.FALSE); //$NON-NLS-1$
		try {
			if ("UTF-8".equals(ResourcesPlugin.getWorkspace().getRoot().getDefaultCharset())) { //$NON-NLS-1$
				options.put("ENCODING", "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} catch (CoreException e) {
		}
		try {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			designResource.save(os, options);
			Object encoding = options.get("ENCODING"); //$NON-NLS-1$
			return encoding != null ? os.toString((String) encoding) : os.toString();
		} finally {
			if (resource != null) {
				resource.getContents().add(radicalObject);
			}
		}
	}

	/**
	 * Deletes the generated files that the contributed associates link to a design, each with its
	 * pdp file. The design file itself stays.
	 */
	public static void deleteAssociatedElements(String designId) {
		for (IPTAssociate associate : PTModelManager.getAssociateImplementors()) {
			List<IPTAssociation> associations = associate.getAssociations(designId);
			if (associations == null) {
				continue;
			}
			for (IPTAssociation association : associations) {
				IResource resource = association.getResource();
				String pdpFileLocation = PdpPathService.computePdpFileLocationFromSourceFileLocation(resource.getFullPath().toString());
				IFile pdpFile = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(pdpFileLocation));
				try {
					if (resource instanceof IFile) {
						resource.delete(true, null);
					}
					if (pdpFile.exists()) {
						pdpFile.delete(true, null);
					}
				} catch (CoreException e) {
					Util.rethrow(e);
				}
			}
		}
	}
}
