/*
 * Keeps associations between model element paths and workspace files for each location. Each
 * location is loaded lazily from an XML file in the plugin state folder and written back after
 * each change. Two indexes are kept in step: location to element path to list, and file full path
 * to list. The second index finds the associations of a deleted .cbl file. The instance registers
 * itself with the workspace and the explorer view, so resource deletions, context menus and
 * double-clicks reach it.
 */
package com.ibm.pdp.pacbase.plugin;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.associate.IPTCategory;
import com.ibm.pdp.explorer.associate.service.PTAssociationService;
import com.ibm.pdp.explorer.model.service.PTShadowLocation;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.associate.parser.XMLAssociationParser;
import com.ibm.pdp.pacbase.associate.parser.XMLAssociationSerializer;
import com.ibm.pdp.pacbase.associate.provider.ProgramAssociateContentProvider;
import com.ibm.pdp.pacbase.associate.provider.ProgramAssociateLabelProvider;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.OpenWithMenu;
import org.eclipse.ui.ide.IDE;

public class ProgramAssociate implements IPTAssociate, IMenuListener, IResourceChangeListener, IDoubleClickListener {
	/**
	 * Set both by getInstance and by the constructor, so the most recently constructed object
	 * replaces any earlier one.
	 */
	private static ProgramAssociate _instance;
	private List<String> _folders;
	private ITreeContentProvider _contentProvider;
	private LabelProvider _labelProvider;
	/**
	 * A location key is present once loadLocation has run for it, even when no XML file existed;
	 * each inner list is the live list handed out by getAssociations.
	 */
	private HashMap<String /* locationName */, HashMap<IPath, List<IPTAssociation>>> allProgramAssociations;
	/**
	 * Keyed by the file's full path string, the same form resourceChanged builds from a removed
	 * resource, so deletions can find their associations.
	 */
	private HashMap<String, List<IPTAssociation>> allProgramAssociationsByFileName;

	/**
	 * Used as the id of the Open With submenu added in menuAboutToShow.
	 */
	public static final String _ID = ProgramAssociate.class.getName() + "_ID";

	public static ProgramAssociate getInstance() {
		if (_instance == null) {
			_instance = new ProgramAssociate();
		}
		return _instance;
	}

	/**
	 * Builds a workspace file handle from a full path; the file need not exist for the handle to
	 * be returned. Failures are printed, traced when tracing is on, then rethrown through Util.
	 */
	public static IFile GetFile(String htmlFilePath) {
		IFile file = null;
		try {

			Path htmlFileFullPath = new Path(htmlFilePath);
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			file = workspace.getRoot().getFile(htmlFileFullPath);

		} catch (Exception e) {
			e.printStackTrace();
			if (Trace.traceOn) {
				Trace.outPrintln("PdpTool. Failed to get/allocate file:" + htmlFilePath);
			}
			Util.rethrow(e); // Eclipse error trace
		}
		return file;
	}

	@Override
	public List<String> getFolders() {
		// Created on first call and reused afterwards; it holds only the PacProgram folder name.
		if (_folders == null) {
			_folders = new ArrayList<String>(1);
			_folders.add(PacProgram.class.getSimpleName());
		}
		return _folders;
	}

	@Override
	public IPTCategory getCategory(String folderName) {
		return null;
	}

	/**
	 * Every construction registers with the workspace and the explorer view; getInstance
	 * constructs only when no instance exists yet.
	 */
	public ProgramAssociate() {
		allProgramAssociations = new HashMap<String, HashMap<IPath, List<IPTAssociation>>>();
		allProgramAssociationsByFileName = new HashMap<String, List<IPTAssociation>>();
		_instance = this;
		ResourcesPlugin.getWorkspace().addResourceChangeListener(_instance);
		PTViewService.getInstance().addMenuListener(_instance);
		PTViewService.getInstance().addDoubleClickListener(_instance);

	}

	/**
	 * Add an association between an element and a resource
	 * 
	 * @param locationName
	 * @param elementPath
	 * @param association
	 */
	public void addAssociation(String locationName, IPath elementPath, ProgramAssociation association) {
		// The returned list is the live list stored in the index, created empty if needed, so
		// adding to it updates the index directly.
		List<IPTAssociation> elementAssociations = getAssociations(locationName, elementPath);
		// Duplicates are detected through ProgramAssociation.equals, which compares file and
		// element path. Only a new entry fires a change event and rewrites the location's XML.
		if (!elementAssociations.contains(association)) {
			elementAssociations.add(association);
			PTAssociationService.getInstance().fireAssociationChangeEvent(elementPath, ProgramAssociate.getInstance());

			ProgramAssociate.getInstance().saveLocation(locationName);
		}

		// The file index is updated even when the association already existed; the contains check
		// keeps duplicate entries out of it.
		String fileFullPath = association.getFile().getFullPath().toString();
		if (!allProgramAssociationsByFileName.containsKey(fileFullPath)) {
			allProgramAssociationsByFileName.put(fileFullPath, new ArrayList<IPTAssociation>());
		}
		List<IPTAssociation> l = allProgramAssociationsByFileName.get(fileFullPath);
		if (!l.contains(association)) {
			l.add(association);
		}
	}

	/**
	 * Flattens the lists of all element paths of one location into one list for serialization. The
	 * location must already be loaded; callers reach this only after getAssociations has loaded
	 * it.
	 */
	private List<IPTAssociation> getProgramAssociationsFor(String locationName) {
		List<IPTAssociation> l = new ArrayList<IPTAssociation>();
		HashMap<IPath, List<IPTAssociation>> h = allProgramAssociations.get(locationName);
		for (List<IPTAssociation> v : h.values()) {
			l.addAll(v);
		}
		return l;
	}

	/**
	 * List associations for an element
	 * 
	 * @param locationName
	 * @param elementPath
	 * @return List of IPTAssociation
	 */
	public List<IPTAssociation> getAssociations(String locationName, IPath elementPath) {
		// Loads the location from its XML file the first time any element of it is asked for.
		if (!allProgramAssociations.containsKey(locationName)) {
			loadLocation(locationName);
		}
		HashMap<IPath, List<IPTAssociation>> h = allProgramAssociations.get(locationName);
		// An unknown element path gets an empty list, so callers can add to the result straight
		// away.
		if (!h.containsKey(elementPath))
			h.put(elementPath, new ArrayList<IPTAssociation>());
		return h.get(elementPath);
	}

	/** IPTAssociate Methods **/

	public ITreeContentProvider getContentProvider() {
		// Created on first request and shared afterwards.
		if (_contentProvider == null)
			_contentProvider = new ProgramAssociateContentProvider();
		return _contentProvider;
	}

	/**
	 * Created on first request and shared afterwards.
	 */
	public LabelProvider getLabelProvider() {
		if (_labelProvider == null)
			_labelProvider = new ProgramAssociateLabelProvider();
		return _labelProvider;
	}

	/** End IPTAssociate Methods **/

	private void loadLocation(String locationName) {

		// A null location name is ignored and no map entry is created for it.
		if (locationName == null) {
			return;
		}
		// This guard matters for menuAboutToShow, which calls this method without checking whether
		// the location is already loaded.
		if (allProgramAssociations.containsKey(locationName)) {
			return;
		}

		// Get the plugin path
		IPath pluginPath = PdpPacbasePlugin.getDefault().getStateLocation();
		// For a location named LOC1, the file read is ProgramAssociate_LOC1.xml inside the plugin
		// state folder.
		String associateFileName = pluginPath.toString() + "/" + "ProgramAssociate_" + locationName + ".xml";

		File associateFile = new File(associateFileName);
		// The entry is stored before the existence check, so a missing file still counts as loaded
		// and is not looked up again. It also lets getAssociations inside the loop below find the
		// key instead of calling back into this method.
		allProgramAssociations.put(locationName, new HashMap<IPath, List<IPTAssociation>>());
		if (!associateFile.exists()) {
			return;
		}
		try {
			FileInputStream inputStream = new FileInputStream(associateFile);
			// Each parsed entry is cast to ProgramAssociation below.
			List<? extends IPTAssociation> associations = new XMLAssociationParser().parse(inputStream);
			for (IPTAssociation ass : associations) {
				ProgramAssociation pass = (ProgramAssociation) ass;
				List<IPTAssociation> associationsAux = this.getAssociations(locationName, pass.getElementPath());
				// The file index gets a list holding only this file's associations.
				allProgramAssociationsByFileName.computeIfAbsent(pass.getFile().getFullPath().toString(), k -> new ArrayList<IPTAssociation>()).add(pass);

				// The location name is set only on entries added to the element index here.
				if (!associationsAux.contains(ass)) {
					associationsAux.add(ass);
					pass.setLocationName(locationName);
				}
			}
		} catch (FileNotFoundException e) {
			// If the file vanishes between the check and the open, the trace is printed and the
			// location stays loaded with no entries.
			e.printStackTrace();
		}
	}

	public void saveLocation(String locationName) {
		XMLAssociationSerializer serializer = new XMLAssociationSerializer();
		serializer.serialize(getProgramAssociationsFor(locationName), locationName);
	}

	/** De menu listener **/
	@Override
	public void menuAboutToShow(IMenuManager manager) {
		// The separator is added before the selection check, so it appears even when nothing else
		// is added.
		manager.add(new Separator());

		IStructuredSelection structuredSelection = PTViewService.getInstance().getSelection();
		// Menu entries are added only when exactly one element is selected.
		if (structuredSelection.size() > 1 || structuredSelection.isEmpty())
			return;

		Object selectedObject = structuredSelection.getFirstElement();

		// Selecting a location loads its associations ahead of any request for them.
		if (selectedObject instanceof PTShadowLocation) {
			loadLocation(((PTShadowLocation) selectedObject).getName());
		}
		// An association gets an Open With submenu built for its file on the active page.
		if (selectedObject instanceof ProgramAssociation) {

			IFile file = ((ProgramAssociation) selectedObject).getFile();

			MenuManager openWithMenu = new MenuManager(PTViewLabel.getString(PTViewLabel._OPEN_WITH), _ID);

			IWorkbenchPage activePage = PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
			openWithMenu.add(new OpenWithMenu(activePage, file));

			manager.add(openWithMenu);
		}

	}

	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		// Removed resources are collected during the visit and processed after it ends.
		final ArrayList removedResources = new ArrayList();
		IResourceDeltaVisitor visitor = new IResourceDeltaVisitor() {
			@Override
			public boolean visit(IResourceDelta delta) throws CoreException {
				// Returning true for every kind of delta makes the visit continue into child
				// resources.
				if (delta.getKind() != IResourceDelta.REMOVED)
					return true;
				IResource resource = delta.getResource();
				if (resource.getType() == IResource.FILE) {
					// The extension match ignores case, so both A.cbl and A.CBL are collected.
					if ("cbl".equalsIgnoreCase(resource.getFileExtension())) {
						removedResources.add(resource);
					}
				}
				return true;
			}
		};

		try {
			// Events that carry no delta give nothing to visit.
			if (event.getDelta() != null) {
				event.getDelta().accept(visitor);
			}
		} catch (CoreException exception) {
		}

		Iterator it = removedResources.iterator();
		while (it.hasNext()) {
			IResource resource = (IResource) it.next();

			IPath file = resource.getFullPath();

			// The lookup uses the same full-path string key that addAssociation stores.
			List<IPTAssociation> l = allProgramAssociationsByFileName.get(file.toString());
			if (l == null || l.isEmpty())
				continue;

			// The first entry supplies the location name and element path. The file index then
			// drops all of the file's entries, while the element index drops only this first
			// association.
			ProgramAssociation progAss = (ProgramAssociation) l.get(0); // get only one for constructing the Origin ShadowLocation
			if (progAss == null)
				continue;
			allProgramAssociationsByFileName.remove(file.toString());
			allProgramAssociations.get(progAss.getLocationName()).get(progAss.getElementPath()).remove(progAss);
			// The change event is fired with the deleted file's path, and then that location's XML
			// is rewritten.
			PTAssociationService.getInstance().fireAssociationChangeEvent(file, ProgramAssociate.getInstance());
			ProgramAssociate.getInstance().saveLocation(progAss.getLocationName());
		}
	}

	@Override
	public void doubleClick(DoubleClickEvent event) {
		// Only the first selected element is considered.
		IStructuredSelection structuredSelection = (IStructuredSelection) event.getSelection();
		Object selectedObject = structuredSelection.getFirstElement();

		if (selectedObject instanceof ProgramAssociation) {

			IFile file = ((ProgramAssociation) selectedObject).getFile();

			// The file opens in its default editor on the active page; a PartInitException is
			// rethrown through Util.
			IWorkbenchPage page = PTExplorerPlugin.getActivePage();
			try {
				IDE.openEditor(page, file);
			} catch (PartInitException exception) {
				Util.rethrow(exception);
			}
		}
	}

}
