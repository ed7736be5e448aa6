/*
 * Keeps, per location, associations from pacmacro paths to cblmsp element paths and their
 * associated files, stores them as XML in the plugin state and keeps them in step with workspace
 * changes. One instance serves as singleton; its constructor registers it as workspace change
 * listener and as menu and double-click listener of the explorer view. A location is read from
 * disk lazily on first lookup, and entries whose file no longer exists are dropped and the
 * location saved again. On resource change, cblmsp files in the delta tree are mapped to pacmacro
 * paths, then associations are added or removed, saved, and change events fired.
 */
package com.ibm.pdp.macro.common.associate;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.associate.IPTCategory;
import com.ibm.pdp.explorer.associate.service.PTAssociationService;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.common.MacroTool;
import com.ibm.pdp.macro.common.PdpMacroConstants;
import com.ibm.pdp.macro.common.PdpMacroPlugin;
import com.ibm.pdp.macro.common.associate.parser.XMLAssociationParser;
import com.ibm.pdp.macro.common.associate.parser.XMLAssociationSerializer;
import com.ibm.pdp.macro.common.associate.provider.DesignCblmspAssociateContentProvider;
import com.ibm.pdp.macro.common.associate.provider.DesignCblmspAssociateLabelProvider;
import com.ibm.pdp.macro.common.nls.MacroLabels;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.IContributionItem;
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

/**
 * Design Cbl - CblMsp association manager
 * 
 */
public class DesignCblmspAssocManager
	implements IPTAssociate, IMenuListener, IResourceChangeListener, IDoubleClickListener {

  /**
   * Set by the constructor as well as by getInstance, so the instance built last is the one
   * associations return from getAssociate.
   */
  private static DesignCblmspAssocManager _instance = null;

  private ITreeContentProvider _contentProvider = null;

  private LabelProvider _labelProvider = null;

  /**
   * Location name to a map from pacmacro path to its associations; a location key being present,
   * even with an empty map, means its XML file was already read, so it is not read again.
   */
  private HashMap<String, Map<IPath, List<IPTAssociation>>> allDesignCblmspAssociations = null;

  /**
   * Full path string of an associated file to an association list: loadLocation stores the shared
   * per-path list, addAssociation a one-element list and only when the key is new.
   */
  private HashMap<String, List<IPTAssociation>> allDesignCblmspAssociationsByFileName = null;
  /**
   * Identifier used for the open-with sub-menu.
   */
  public static final String _ID = DesignCblmspAssocManager.class.getName() + "_ID";

  private List<String> _folders = null;

  /**
   * Pacmacro path to IResourceDelta kind, filled by createPacmacroPathListForDelta and read by
   * resourceChanged.
   */
  HashMap<IPath, Integer> newListDeltas = new HashMap<IPath, Integer>();

  /**
   * Copyright
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp" //$NON-NLS-1$
  + "\n5724-T07" //$NON-NLS-1$
  + "\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved." //$NON-NLS-1$
  + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * Constructor.
   */
  public DesignCblmspAssocManager() {
	super();
	allDesignCblmspAssociations = new HashMap<String, Map<IPath, List<IPTAssociation>>>();
	allDesignCblmspAssociationsByFileName = new HashMap<String, List<IPTAssociation>>();
	_instance = this;
	// Each construction registers one more set of listeners; getInstance only constructs when no
	// instance exists yet.
	ResourcesPlugin.getWorkspace().addResourceChangeListener(_instance);
	PTViewService.addMenuListener(_instance);
	PTViewService.addDoubleClickListener(_instance);
  }

  /**
   * Add an association.
   * 
   * @param locationName the location name.
   * @param path the associated element path.
   * @param association the association to add.
   */
  private void addAssociation(String locationName, IPath path, DesignCblmspAssociation association) {
	// Check parameters
	if (locationName == null || locationName.length() == 0 || path == null || path.isEmpty()) {
	  // Rejected before any list is created or any file written.
	  throw new RuntimeException("DesignCblmspAssocManager.addAssociation : location or design invalid."); //$NON-NLS-1$
	}

	// May first load the location from disk, and registers an empty list for a path that has none.
	List<IPTAssociation> l = getInternalAssociations(locationName, path);
	// Duplicates are judged by DesignCblmspAssociation.equals (same file and element path), so
	// re-adding the same pair neither fires an event nor saves.
	if (!l.contains(association)) {
	  l.add(association);
	  // Refresh UI
	  PTAssociationService.getInstance().fireAssociationChangeEvent(path, this);
	  saveLocation(locationName);
	}

	String fileName = association.getFile().getFullPath().toString();
	// The first association recorded for a file wins; later ones for the same file leave the entry
	// unchanged.
	if (!allDesignCblmspAssociationsByFileName.containsKey(fileName)) {
	  l = new ArrayList<IPTAssociation>();
	  l.add(association);
	  allDesignCblmspAssociationsByFileName.put(fileName, l);
	}

  }

  public void doubleClick(DoubleClickEvent event) {
	IStructuredSelection selection = (IStructuredSelection) event.getSelection();
	Object object = selection.getFirstElement();
	if (object instanceof DesignCblmspAssociation) {
	  IFile file = ((DesignCblmspAssociation) object).getFile();
	  IWorkbenchPage page = PTExplorerPlugin.getActivePage();
	  try {
		IDE.openEditor(page, file);

	  }
	  catch (PartInitException e) {
		// An editor that fails to open is passed on through Util.rethrow.
		Util.rethrow(e);
	  }
	}
  }

  public List<IPTAssociation> getAssociations(String locationName, IPath relativePath) {
	// Get a copy of association list
	List<IPTAssociation> list = getInternalAssociations(locationName, relativePath);
	// Looking up an unknown path leaves an empty list registered for it; the copy lets callers
	// change their result without touching the cached list.
	int size = list.size();
	List<IPTAssociation> clonedList = new ArrayList<IPTAssociation>(size);
	clonedList.addAll(list);
	return clonedList;
  }

  public List<IPTAssociation> getAssociations(String locationName, String designId) {
	// Lookup by design id always yields an empty list here.
	return new ArrayList<IPTAssociation>();
  }

  public IPTCategory getCategory(String folderType) {
	return null;
  }

  public ITreeContentProvider getContentProvider() {
	if (_contentProvider == null) {
	  _contentProvider = new DesignCblmspAssociateContentProvider();
	}
	return _contentProvider;
  }

  private List<IPTAssociation> getDesignCblmsp_AssociationsFor(String locationName) {
	List<IPTAssociation> result = new ArrayList<IPTAssociation>();
	Map<IPath, List<IPTAssociation>> associationsByPath = allDesignCblmspAssociations.get(locationName);
	// Needs the location key to exist; saveLocation is only reached after loadLocation or
	// getInternalAssociations has put it.
	for (List<IPTAssociation> l : associationsByPath.values()) {
	  result.addAll(l);
	}

	return result;
  }

  /* (non-Javadoc)
   * @see com.ibm.pdp.explorer.associate.IPTAssociate#getFolders()
   */
  public List<String> getFolders() {
	if (_folders == null) {
	  _folders = new ArrayList<String>(1);
	  // Associations are offered under two folders, named by the simple names of PacProgram and
	  // PacScreen.
	  _folders.add(PacProgram.class.getSimpleName());
	  _folders.add(PacScreen.class.getSimpleName());
	}
	return _folders;
  }

  /**
   * Return the singleton static instance.
   * 
   * @return the singleton static instance.
   */
  protected static DesignCblmspAssocManager getInstance() {
	if (_instance == null) {
	  _instance = new DesignCblmspAssocManager();
	}
	return _instance;
  }

  /**
   * Return the internal association list for location name and path.
   * 
   * @param locationName the location name.
   * @param relativePath the element relative path.
   * @return the internal association list for location name and path.
   */
  private List<IPTAssociation> getInternalAssociations(String locationName, IPath relativePath) {
	// loads data if necessary
	if (!allDesignCblmspAssociations.containsKey(locationName)) {
	  // loadLocation puts the location key even when no XML file exists, so this check then skips
	  // loading.
	  loadLocation(locationName);
	}
	Map<IPath, List<IPTAssociation>> associations = allDesignCblmspAssociations.get(locationName);
	// Only reached for a null location name, which loadLocation ignores; the empty map is then
	// stored under the null key.
	if (associations == null) {
	  associations = new HashMap<IPath, List<IPTAssociation>>();
	  allDesignCblmspAssociations.put(locationName, associations);
	}
	List<IPTAssociation> list = associations.get(relativePath);
	if (list == null) {
	  list = new ArrayList<IPTAssociation>();
	  associations.put(relativePath, list);
	}
	return list;
  }

  public LabelProvider getLabelProvider() {
	if (_labelProvider == null) {
	  _labelProvider = new DesignCblmspAssociateLabelProvider();
	}
	return _labelProvider;
  }

  private void loadLocation(String locationName) {
	if (locationName == null) {
	  return;
	}

	if (allDesignCblmspAssociations.containsKey(locationName)) {
	  return;
	}

	Map<IPath, List<IPTAssociation>> associations = new HashMap<IPath, List<IPTAssociation>>();
	// Registered before reading, so a missing file or a parse that throws still leaves the
	// location marked as loaded, with no entries.
	allDesignCblmspAssociations.put(locationName, associations);

	IPath path = PdpMacroPlugin.getDefault().getStateLocation();
	// For location L the file read is <state location>/Associations_L.xml.
	String fileName = path.toString() + "/" + "Associations_" + locationName + ".xml"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	File file = new File(fileName);
	if (!file.exists()) {
	  return;
	}

	String cblmspExtension = "." + PdpMacroConstants.CBLMSP_EXTENSION[0]; //$NON-NLS-1$
	boolean doesFileContainObsoleteData = false;

	try {

	  InputStream inputStream = new FileInputStream(file);
	  DesignCblmspAssociation dga = null;
	  XMLAssociationParser parser = new XMLAssociationParser();
	  List<DesignCblmspAssociation> rawAssoList = parser.parse(inputStream);
	  Iterator<DesignCblmspAssociation> i = rawAssoList.iterator();
	  List<IPTAssociation> list = null;
	  while (i.hasNext()) {

		dga = i.next();
		// Dont forget...
		dga.setLocationName(locationName);

		// Do we keep it or not
		IFile iFile = dga.getFile();
		String designFileName = iFile.getFullPath().toString();
		// Only associations whose file still exists in the workspace are kept; any other sets the
		// obsolete flag.
		if (iFile.exists()) {
		  // Lookup and registration both use the derived pacmacro key.
		  int keyIndex = dga.getElementPath().toString().indexOf(cblmspExtension);
		  // Key: from the first ".<cblmsp extension>" in the element path onward, the text becomes
		  // ".<pacmacro extension>", so /P/A.<cblmsp> gives /P/A.<pacmacro>; a path without it
		  // gives null.
		  list = keyIndex == -1 ? null : associations.get(new Path(dga.getElementPath().toString().substring(0, keyIndex).concat("." + PdpMacroConstants.PACMACRO_EXTENSION[0]))); //$NON-NLS-1$
		  if (list == null) {
			list = new ArrayList<IPTAssociation>();

			IPath iCblmspPath = dga.getElementPath();
			String iCblMspPathString = iCblmspPath.toString();
			int index = iCblMspPathString.indexOf(cblmspExtension);
			// Without the cblmsp extension the new list is filled but never put into the location
			// map, so that association is reachable only through the by-file-name map.
			if (index != -1) {
			  String pacmacroPath = iCblMspPathString.substring(0, index);
			  pacmacroPath = pacmacroPath.concat("." +PdpMacroConstants.PACMACRO_EXTENSION[0]); //$NON-NLS-1$
			  IPath iPacmacroPath = new Path(pacmacroPath);
			  associations.put(iPacmacroPath, list);
			}
		  }
		  list.add(dga);
		  // The entry points at the whole list for that pacmacro key and replaces any earlier
		  // entry for the same file.
		  allDesignCblmspAssociationsByFileName.put(designFileName, list);
		}
		else {
		  doesFileContainObsoleteData = true;
		}

	  }
	  // Delete obsolete data (file no longer exists in library)
	  if (doesFileContainObsoleteData == true) {
		// Only the kept associations are in the map, so they are all the serializer receives.
		saveLocation(locationName);
	  }

	}
	catch (FileNotFoundException fnfe) {
	  fnfe.printStackTrace();
	  // A file that vanished between the exists check and opening is printed and passed on.
	  Util.rethrow(fnfe);
	}
  }

  /*
   * (non-Javadoc)
   * @see
   * org.eclipse.jface.action.IMenuListener#menuAboutToShow(org.eclipse.jface.action.IMenuManager)
   */
  public void menuAboutToShow(IMenuManager menu) {

	// Added before the selection checks, so it appears even when no entries follow.
	menu.add(new Separator());

	// Only a single selected element gets menu entries
	PTViewService.getInstance();
	IStructuredSelection selection = PTViewService.getSelection();

	if (selection.size() > 1 || selection.isEmpty()) {
	  return;
	}

	Object o = selection.getFirstElement();
	IFile resourceFileF = null;

	if (o instanceof IPTLocation) {
	  // Selecting a location loads its stored associations into memory; a location already loaded
	  // returns at once.
	  loadLocation(((IPTLocation) o).getName());
	}

	if (o instanceof DesignCblmspAssociation) {
	  resourceFileF = ((DesignCblmspAssociation) o).getFile();
	  // The sub-menu carries _ID and lists the editors available for the associated file.
	  IMenuManager subMenuOpenWith = new MenuManager(MacroLabels._OPEN_WITH, _ID);
	  IWorkbenchPage page = PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
	  subMenuOpenWith.add(new OpenWithMenu(page, resourceFileF));
	  menu.add((IContributionItem) subMenuOpenWith);
	}
  }

  /*
   * (non-Javadoc)
   * @see
   * org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
   */
  public void resourceChanged(IResourceChangeEvent event) {

	IResourceDeltaVisitor visitor = new IResourceDeltaVisitor() {

	  public boolean visit(IResourceDelta delta) throws CoreException {
		// Returning true also visits child deltas, while createPacmacroPathListForDelta recurses
		// on its own; keys are pacmacro paths, so a file reached twice is stored once.
		createPacmacroPathListForDelta(delta);
		return true;
	  }

	};

	try {
	  // Collect the changed cblmsp files, then update the matching associations
	  if (event.getDelta() != null) {
		event.getDelta().accept(visitor);
		Iterator<IPath> it = newListDeltas.keySet().iterator();
		while (it.hasNext()) {
		  IPath iPacmacroPath = it.next();
		  // Inverse of the key derivation: /P/A.<pacmacro> maps back to /P/A.<cblmsp>, and
		  // MacroTool turns that into the file name of the associated file.
		  String cblmspPath = iPacmacroPath.toString().substring(0,
			  iPacmacroPath.toString().indexOf("." + PdpMacroConstants.PACMACRO_EXTENSION[0])); //$NON-NLS-1$
		  cblmspPath = cblmspPath.concat("." + PdpMacroConstants.CBLMSP_EXTENSION[0]); //$NON-NLS-1$
		  IPath iCblmspPath = new Path(cblmspPath);
		  String cblFile = MacroTool.getCobolFileNameFromDesignFileName(iCblmspPath.toString());
		  IFile cblmspFile = PdpTool.getFile(cblFile);
		  // Equal to a stored association with the same file and element path, so it serves both
		  // to add and to find the entry to remove.
		  DesignCblmspAssociation associationCblmsp = new DesignCblmspAssociation(cblmspFile, iCblmspPath);
		  IFile iPacmacroFile = PdpTool.getFile(iPacmacroPath);
		  // Nothing happens unless the pacmacro file exists and its project has a PTNature, which
		  // supplies the location name.
		  if (iPacmacroFile.exists()) {
			PTNature nature = PTNature.getNature(iPacmacroFile.getProject().getName());
			if (nature != null) {
			  String currentLocationName = nature.getLocation();
			  associationCblmsp.setLocationName(currentLocationName);
			  // The Integer kind is unboxed for the comparison; every kind but REMOVED leads to an
			  // add, which does nothing for a pair already present.
			  if (newListDeltas.get(iPacmacroPath) != IResourceDelta.REMOVED) {
				getInstance().addAssociation(currentLocationName, iPacmacroPath, associationCblmsp);
			  }
			  else {
				loadLocation(currentLocationName);
				Map<IPath, List<IPTAssociation>> map = allDesignCblmspAssociations.get(currentLocationName);
				List<IPTAssociation> list = map.get(iPacmacroPath);
				if (list != null && list.contains(associationCblmsp)) {
				  // The event and the save happen only when an entry was actually removed; the
				  // by-file-name entry is dropped either way.
				  list.remove(associationCblmsp);
				  PTAssociationService.getInstance().fireAssociationChangeEvent(iPacmacroPath, this);
				  saveLocation(currentLocationName);
				}
				allDesignCblmspAssociationsByFileName.remove(cblFile);
			  }
			}
		  }
		}
	    
	  }
	}
	catch (CoreException ce) {
	  Util.rethrow(ce);
	}
  }

  /**
   * Record the pacmacro path and delta kind of every cblmsp file in the delta tree.
   * 
   * @param delta the resource delta to scan.
   */
  private void createPacmacroPathListForDelta(IResourceDelta delta) {

	if (newListDeltas == null) {
	  newListDeltas = new HashMap<IPath, Integer>();
	}

	String fileExtension = delta.getProjectRelativePath().getFileExtension();
	// The extension is tested on the project-relative path; resources without one, such as folders
	// or the root, take the recursion branch.
	if (fileExtension == null || !fileExtension.equals(PdpMacroConstants.CBLMSP_EXTENSION[0])) {
	  IResourceDelta[] deltas = delta.getAffectedChildren();
	  for (int i = 0; i < deltas.length; i++) {
		IResourceDelta newDelta = (IResourceDelta) deltas[i];
		createPacmacroPathListForDelta(newDelta);
	  }
	  return;
	}
	else {
	  // The key uses the full workspace path, e.g. /P/src/A.<cblmsp> gives /P/src/A.<pacmacro>.
	  String pacmacroPath = delta.getFullPath().toString().substring(0,
		  delta.getFullPath().toString().indexOf("." + PdpMacroConstants.CBLMSP_EXTENSION[0])); //$NON-NLS-1$
	  pacmacroPath = pacmacroPath.concat("." + PdpMacroConstants.PACMACRO_EXTENSION[0]); //$NON-NLS-1$
	  IPath iPacmacroPath = new Path(pacmacroPath);

	  // A later kind for the same path replaces the earlier one.
	  newListDeltas.put(iPacmacroPath, delta.getKind());
	}
  }

  /**
   * Save association file for a given location.
   * 
   * @param locationName the location name.
   */
  private void saveLocation(String locationName) {
	// Serialize associations to XML file
	XMLAssociationSerializer ser = new XMLAssociationSerializer();
	// Hands over the complete flattened list of the location, not only what changed.
	ser.serialize(getDesignCblmsp_AssociationsFor(locationName), locationName);
  }

}
