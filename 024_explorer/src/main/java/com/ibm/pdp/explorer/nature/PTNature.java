package com.ibm.pdp.explorer.nature;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.designpath.PTLayer;
import com.ibm.pdp.explorer.designpath.PTProjectNode;
import com.ibm.pdp.explorer.designpath.PTProjectPropsParser;
import com.ibm.pdp.explorer.designpath.PTProjectPropsSerializer;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * 
 * This class calls methods implemented once per project
 * 
 */
public class PTNature implements IProjectNature {

	/**
	 * The Copyright block
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + "5725-H03\n" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
			+ "(C) Copyright Example Corp. 2010, 2019.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$ 

	/**
	 * The PDP explorer nature id
	 */
	public static final String _NATURE_ID = "com.ibm.pdp.explorer.PDPDesignNature"; //$NON-NLS-1$

	/**
	 * the runtime design path file
	 */
	public final static String _DESIGNPATH_FILENAME = ".designpath"; //$NON-NLS-1$

	/**
	 * project which has PDP nature enabled
	 */
	private IProject _project;

	/**
	 * the nature Id of the project
	 */
	private String _natureId;

	/**
	 *  design path of the PDP
	 */
	private PTDesignPath _designPath = null;

	/**
	 * Check dependencies to the modified path. Resources will be marked.
	 * 
	 * @param markResource do we mark projects concerned by the path ?
	 * @param path
	 * 
	 * @return an integer indicating the severity of the problem (see IMarker)
	 */
	public static int checkDependencies(boolean markResource, String path) {
		// -1 stays below every IMarker severity, so it means no dependent project was found or
		// none had a problem. Math.max keeps the worst severity seen.
		int severity = -1;
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		// Retrieve all the projects available in the workspace
		for (IProject project : root.getProjects()) {
			// Check project which is not current and accessible
			if (!project.getName().equals(path) && project.isAccessible()) {
				// Check in system if there is any project depends on the current project
				PTNature nature = PTNature.getNature(project.getName());
				if (nature != null && nature.getRequiredPaths().contains(path)) {
					// Get highest severity
					severity = Math.max(nature.checkDesignPath(markResource), severity);
				}
			}
		}
		return severity;
	}

	/**
	 * Return the list of projects' path required by a given project
	 *
	 * @param path
	 * @return List<String> the list of project's path
	 */
	public static List<String> getRequiredPaths(String path) {
		// The empty fallback list is immutable, so callers must not add to the result when no
		// nature was found.
		List<String> paths = Collections.emptyList();
		// Get the current nature of the project which has path id
		PTNature nature = getNature(path);
		if (nature != null) {
			// Get the list of required projects
			paths = nature.getRequiredPaths();
		}
		return paths;
	}

	/**
	 * Return the list of projects' path required by a given project and this project
	 *
	 * @param path
	 * @return List<String> the list of project's path
	 */
	public static List<String> getPaths(String path) {
		List<String> paths = Collections.emptyList();
		// Get the current nature of the project which has path id
		PTNature nature = getNature(path);
		if (nature != null) {
			paths = nature.getPaths();
		}
		return paths;
	}

	/**
	 * @param path
	 * @return
	 */
	public static List<String> getMergedPaths(String path) {
		List<String> paths = Collections.emptyList();
		PTNature nature = getNature(path);
		if (nature != null) {
			paths = nature.getMergedPaths();
		}
		return paths;
	}

	/**
	 *  Used to get the PDP Nature for the given path
	 * 
	 * @param path
	 * @return PTNature the PDP Nature
	 */
	public static PTNature getNature(String path) {
		PTNature nature = null;
		// A null or empty path returns null. A project that does not exist, or a CoreException
		// from getNature, also leaves the result null.
		if (path != null && path.length() != 0) {
			// Retrieve the project from the given name
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(path);
			if (project.exists()) {
				try {
					nature = (PTNature) project.getNature(_NATURE_ID);
				} catch (CoreException e) {
				}
			}
		} else {
			return null;
		}
		return nature;

	}

	/**
	 * Used to remove the PDP Nature from the project
	 * 
	 * @param path
	 * @throws CoreException
	 */
	public static void removeNature(String path) throws CoreException {
		// Get the nature of the current path required by the given path
		PTNature nature = PTNature.getNature(path);
		if (nature != null) {
			IProject project = nature.getProject();
			// The nature ids are rebuilt without this nature and written back, and only after that
			// is the .designpath file deleted.
			List<String> natureIds = new ArrayList<String>();
			// Get the project description
			IProjectDescription description = project.getDescription();
			for (String natureId : description.getNatureIds()) {
				if (!natureId.equals(_NATURE_ID)) {
					natureIds.add(natureId);
				}
			}
			description.setNatureIds(natureIds.toArray(new String[natureIds.size()]));
			project.setDescription(description, null);
			IFile designPathFile = nature.getProject().getFile(PTNature._DESIGNPATH_FILENAME);
			if (designPathFile != null && designPathFile.exists()) {
				designPathFile.delete(true, new NullProgressMonitor());
			}
		}

	}

	/**
	 * This function will be called when PDP nature is added
	 * 
	 */

	@Override
	public void configure() throws CoreException {
	}

	/**
	 * 
	 * This function will be called when PDP nature is removed
	 * 
	 */

	@Override
	public void deconfigure() throws CoreException {
	}

	/**
	 * Returns the project enabled with PDP nature
	 * 
	 * @return IProject the project
	 */
	public IProject getProject() {
		return _project;
	}

	/**
	 * Sets the given project to the current nature
	 * 
	 * @param project
	 */
	@Override
	public void setProject(IProject project) {
		_project = project;
	}

	/**
	 * Gives nature id of the PDP project
	 * 
	 * @return String nature Id
	 */
	public String getNatureId() {
		return _natureId;
	}

	/**
	 * set the nature id of the PDP project
	 * 
	 * @param natureId to be set
	 */
	public void setNatureId(String natureId) {

		_natureId = natureId;
	}

	/**
	 * Get the design path detail for the PDP
	 * 
	 * @return design path
	 */
	public PTDesignPath getDesignPath() {
		// If design path not available then parse it
		if (_designPath == null) {
			// Initialize a new design path with an empty root name
			_designPath = new PTDesignPath(""); //$NON-NLS-1$
			IProject project = getProject();
			// The empty design path created above is kept when the project is closed, when the
			// file is missing, or when reading the file fails. So the result is never null, and
			// reset() forces a fresh read.
			if (project.isAccessible()) {
				// Get the design path file name .designpath
				IFile designPathFile = getProject().getFile(PTNature._DESIGNPATH_FILENAME);
				if (designPathFile.exists()) {
					try {
						// Get the inputstream from the design path file
						InputStream inputStream = designPathFile.getContents();
						// Parse the stream as design path structure
						PTProjectPropsParser parser = new PTProjectPropsParser();
						_designPath = parser.parse(project.getName(), inputStream);
					} catch (CoreException e) {
						PTMessageManager.handleError(e, true);
					}
				}
			}
		}
		return _designPath;
	}

	/**
	 * reset internal state
	 */
	public void reset() {
		_designPath = null;
	}

	/**
	 * Get the design path physical location
	 * This value is empty if the design path is in the workspace
	 * 
	 * @return String, the location
	 */
	public String getLocation() {
		return getDesignPath().getLocation();
	}

	/**
	 * 
	 * Get the design path organization whether tree or layer
	 * 
	 */
	public String getOrganization() {
		return getDesignPath().getOrganization();
	}

	/**
	 * Get the layer name of current PDP project
	 * 
	 * @return layerName is the name of current layout ex: "L1 :Cobol application"
	 */
	public String getLayerName() {
		String layerName = ""; //$NON-NLS-1$
		// Only the first layer is used; with no layers the name stays empty.
		if (getOrganization().equals("layer")) { //$NON-NLS-1$
			if (getDesignPath().getLayers().size() > 0) {
				PTLayer layer = getDesignPath().getLayers().get(0);
				layerName = layer.getName();
			}
		}
		return layerName;
	}

	/**
	 * Get the level of current PDP project
	 * 
	 * @return level is the level of current layer ex: "1"
	 */
	public int getLevel() {
		int level = 0;
		if (getOrganization().equals("tree")) { //$NON-NLS-1$
			// In a tree organization the level is the number of required paths, so three requires
			// give level 3. Any other organization gives 0.
			level = getRequiredPaths().size();
		} else if (getOrganization().equals("layer")) { //$NON-NLS-1$
			if (getDesignPath().getLayers().size() > 0) {
				PTLayer layer = getDesignPath().getLayers().get(0);
				level = layer.getLevel();
			}
		}
		return level;
	}

	/**
	 * Returns list of required projects for the PDP.
	 * 
	 * @return List will contain list of required projects if present
	 * 			If the .designpath file is not present then will return empty List
	 */
	public List<String> getRequiredPaths() {
		// Get the list of required paths of the current project
		List<String> requires = new ArrayList<String>();
		// A new list is returned on every call, so callers can change it; getPaths inserts the
		// project name at index 0.
		PTProjectNode projectNode = getProjectNode();
		if (projectNode != null) {
			requires.addAll(projectNode.getRequires());
		}
		return requires;
	}

	/**
	 * Returns list of required projects for the PDP along with project itself.
	 * 
	 * @return List will contain list of required projects if present with project itself
	 */
	public List<String> getPaths() {
		// Get list of all paths connected to a project
		List<String> paths = getRequiredPaths();
		// Add current path to the beginning of the list (current path, then all other required paths)
		paths.add(0, getProject().getName());
		return paths;
	}

	/**
	 * 
	 * get merged paths
	 */
	public List<String> getMergedPaths() {
		List<String> mergedPaths = getPaths();
		// Only a layer design path in "floating" mode takes its requires from the location model.
		// Otherwise, or when no location is found, the project's own paths are returned.
		if (getOrganization().equals("layer") //$NON-NLS-1$
				&& getPathMode().equals("floating")) { //$NON-NLS-1$
			// Get the accessor model
			PTLocation location = PTModelManager.getLocation(getLocation());
			if (location != null) {
				PTDesignPath designPath = location.getDesignPath(false);
				mergedPaths = designPath.getMergedRequires(getProject().getName());
			}
		}
		return mergedPaths;
	}

	/**
	 * Returns domains related to PDP.
	 * 
	 * @return String will contain domains related to project
	 * 			If on domain present in .designpath file will return empty string
	 */
	public String getDomains() {
		String domains = ""; //$NON-NLS-1$
		PTProjectNode projectNode = getProjectNode();
		if (projectNode != null) {
			domains = projectNode.getDomains();
		}
		return domains;
	}

	/**
	 * @return
	 */
	public String getLabel() {
		String label = ""; //$NON-NLS-1$
		PTProjectNode projectNode = getProjectNode();
		if (projectNode != null) {
			label = projectNode.getLabel();
		}
		return label;
	}

	/**
	 * Returns the list of domains associated to the PDP.
	 * 
	 * @return Set will contain domain names related to project
	 * 				Will return Empty set if no domains available
	 */
	public Set<String> getDomainCriterion() {
		// Get the domain criterion
		Set<String> criterion = new HashSet<String>();
		// Split the domain names by space and add them to the set
		for (String domain : getDomains().trim().split(" ")) { //$NON-NLS-1$
			domain = domain.trim();
			// Repeated spaces produce empty pieces, which are skipped. For example, " A  B " gives
			// {A, B}.
			if (domain.length() > 0) {
				criterion.add(domain);
			}
		}
		return criterion;
	}

	/**
	 * Returns the path mode of the design path.
	 * 
	 * @return String the path mode
	 */
	public String getPathMode() {
		return getDesignPath().getPathMode();
	}

	/**
	 * In a tree organization the node is the first root node. In a layer organization it is the
	 * first node of the first layer. Any other organization, or empty lists, gives null, which
	 * makes required paths, domains and label empty.
	 */
	public PTProjectNode getProjectNode() {
		PTProjectNode projectNode = null;
		// When organization is "tree"
		if (getOrganization().equals("tree")) { //$NON-NLS-1$
			if (getDesignPath().getRootNodes().size() > 0) {
				// The current project is the root mode
				projectNode = getDesignPath().getRootNodes().get(0);
			}
			// When organization is "layer"
		} else if (getOrganization().equals("layer")) { //$NON-NLS-1$
			if (getDesignPath().getLayers().size() > 0) {
				// The current project is the first node of the first layer
				PTLayer layer = getDesignPath().getLayers().get(0);
				if (layer.getProjectNodes().size() > 0) {
					projectNode = layer.getProjectNodes().get(0);
				}
			}
		}
		return projectNode;
	}

	/**
	 * 
	 * Create or update a PDP   
	 * 
	 * @param location
	 */
	public boolean saveDesignPath(String location, String organization, String pathMode, String layerName, int level,
			List<String> paths, String domains, String labelProject) {
		// Nothing is written for a closed or missing project.
		if (!getProject().isAccessible()) {
			return false;
		}

		// Create a new design path and set values
		PTDesignPath designPath = new PTDesignPath(""); //$NON-NLS-1$
		designPath.setLocation(location);
		designPath.setOrganization(organization);
		designPath.setPathMode(pathMode);

		// Create a new project node and set values
		PTProjectNode projectNode = new PTProjectNode(getProject().getName(), null);
		projectNode.getRequires().addAll(paths);
		projectNode.setDomains(domains);
		projectNode.setLabel(labelProject, true);

		// For organization is tree
		if (organization.equals("tree")) { //$NON-NLS-1$
			// Add project node to root nodes
			designPath.getRootNodes().add(projectNode);

			// For organization is layer
		} else if (organization.equals("layer")) { //$NON-NLS-1$
			PTLayer layer = new PTLayer(null);

			// Set layer name and level
			layer.setName(layerName);
			layer.setLevel(level);

			// Add project node to layer node
			layer.getProjectNodes().add(projectNode);
			// The node is linked back to its layer as well as added to it.
			projectNode.setContext(layer);
			// Set layer to design path layers
			designPath.getLayers().add(layer);
		}

		// Compare new design path with current design path
		int cr = designPath.compare(getDesignPath());

		// If there are some changes
		if (cr != 0) {
			// The file is written before the cached design path is replaced, so a failed write
			// leaves the cache unchanged. Any nonzero comparison result writes the file.
			try {
				// Set shared property and store design path   
				setSharedProperty(PTNature._DESIGNPATH_FILENAME, encodeDesignPath(designPath));
				// Assign current design path
				_designPath = designPath;
			} catch (CoreException e) {
				throw Util.rethrow(e);
			}
		}
		// Return true only when the comparison result is 2
		if (cr == 2) {
			// True is returned only when the comparison result is 2. Other nonzero results still
			// save but return false.
			return true;
		}
		return false;
	}

	/**
	 * Sets the shared properties to the current file.
	 * 
	 * @param key
	 * @param value
	 * @throws CoreException 
	 */
	public void setSharedProperty(String key, String value) throws CoreException {
		// Get the current project file for the given key(.designpath)
		IFile resourceFile = getProject().getFile(key);

		// Read the input stream from the byte array
		byte[] bytes = value.getBytes();
		InputStream inputStream = new ByteArrayInputStream(bytes);

		// Set the content to .designpath file
		if (resourceFile.exists()) {
			// IResource.FORCE writes even if the workspace copy is out of sync with the file
			// system.
			resourceFile.setContents(inputStream, IResource.FORCE, new NullProgressMonitor());
		} else {
			resourceFile.create(inputStream, IResource.FORCE, new NullProgressMonitor());
		}
	}

	/**
	 * Serialize the design path structure to string
	 * 
	 * @param designPath
	 * @return string containing the design path
	 */
	private String encodeDesignPath(PTDesignPath designPath) {
		PTProjectPropsSerializer serializer = new PTProjectPropsSerializer();
		return serializer.serialize(designPath);
	}

	/**
	 * @param markResource
	 * @return severity of problem
	 */
	public int checkDesignPath(boolean markResource) {
		int severity = -1;
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IFile designPathFile = getProject().getFile(_DESIGNPATH_FILENAME);
		// When marking, earlier markers are removed first, so the file carries markers only for
		// the requires that are missing now.
		if (markResource)
			PTMarkerManager.deleteMarker(designPathFile, "com.ibm.pdp.explorer.designPath.marker"); //$NON-NLS-1$
		for (String path : getRequiredPaths()) {
			IProject project = workspaceRoot.getProject(path);
			if (!project.isAccessible()) {
				// The message arguments are the missing project's name followed by this project's
				// name.
				String[] array = new String[] { project.getName(), getProject().getName() };
				String message = PTModelLabel.getString(PTModelLabel._DESIGN_PATH_MISSING, array);
				// Any inaccessible required project gives SEVERITY_ERROR; otherwise the result
				// stays -1.
				severity = IMarker.SEVERITY_ERROR;
				String location = "Design path"; //$NON-NLS-1$
				if (markResource)
					PTMarkerManager.addMarker(designPathFile, "com.ibm.pdp.explorer.designPath.marker", message, severity, //$NON-NLS-1$
							location);
			}
		}
		return severity;
	}

}
