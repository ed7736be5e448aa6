package com.ibm.pdp.macro.common.associate;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.associate.IPTCategory;
import com.ibm.pdp.explorer.associate.service.PTAssociationService;
import com.ibm.pdp.explorer.model.service.PTShadowLocation;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.common.MacroTool;
import com.ibm.pdp.macro.common.PdpMacroConstants;
import com.ibm.pdp.macro.common.PdpMacroPlugin;
import com.ibm.pdp.macro.common.associate.parser.XMLAssociationParser;
import com.ibm.pdp.macro.common.associate.parser.XMLAssociationSerializer;
import com.ibm.pdp.macro.common.associate.provider.DesignCblgenAssociateContentProvider;
import com.ibm.pdp.macro.common.associate.provider.DesignCblgenAssociateLabelProvider;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.util.Util;

import java.io.File;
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
 * Keeps design-to-CBLGEN associations per location, loaded lazily from an XML file in the plugin
 * state folder and kept current from workspace resource deltas.
 */
public class DesignCblgenAssocManager implements IPTAssociate, IMenuListener, IResourceChangeListener,
		IDoubleClickListener {

	/**
	 * All Design and Cblgen behind associations.
	 * Key: the location name.
	 * Value: another map with:
	 *    Key: the path of design
	 *    Value: the corresponding Cblgen in an ArrayList
	 */
	private HashMap<String, Map<IPath, List<IPTAssociation>>> allDesignCblgenAssociations = null;

	/**
	 * All Design and Cblgen behind associations.
	 * Key: the Cblgen
	 * Value: the list of design behind.
	 */
	private HashMap<String, List<IPTAssociation>> allDesignCblgenAssociationsByFileName = null;

	/**
	 * See getInstance().
	 */
	private static DesignCblgenAssocManager _instance = null;

	/**
	 * Current content provider.
	 */
	private ITreeContentProvider _contentProvider = null;

	/**
	 * Current label provider.
	 */
	private LabelProvider _labelProvider = null;

	/**
	 * The implementor id.
	 */
	public static final String _ID = DesignCblgenAssocManager.class.getName() + "_ID";

	/**
	 * The list of associate folder types.
	 */
	private List<String> _folders = null;

	/**
	 * Kind of the last resource delta seen for each pacmacro path.
	 */
	HashMap<IPath, Integer> newListDeltas = new HashMap<IPath, Integer>();
	
	
	/**
	 * Default constructor.
	 */
	public DesignCblgenAssocManager() {
		// Both maps are filled together: a list stored by file name is the same list instance held
		// under a design path.
		allDesignCblgenAssociations = new HashMap<String, Map<IPath, List<IPTAssociation>>>();
		allDesignCblgenAssociationsByFileName = new HashMap<String, List<IPTAssociation>>();
		// Every construction replaces the shared instance and registers this object as a
		// workspace, menu and double-click listener.
		_instance = this;
		ResourcesPlugin.getWorkspace().addResourceChangeListener(_instance);
		PTViewService.getInstance().addMenuListener(_instance);
		PTViewService.getInstance().addDoubleClickListener(_instance);
	}

	/**
	 * Adds an association between design and Cblgen.
	 * Fires an association change event if the given association is a new association.
	 * 
	 * @param locationName the location name
	 * @param path the design path
	 * @param association the association to the corresponding Cblgen
	 */
	private void addAssociation(String locationName, IPath path, DesignCblgenAssociation association) {
		if (locationName == null || locationName.length() == 0 || path == null || path.isEmpty()) {
			throw new RuntimeException("DesignCblgenAssocManager.addAssociation : location or design invalid.");
		}
		List<IPTAssociation> associations = getInternalAssociations(locationName, path);
		// Association equality is by file and element path, so a duplicate neither fires an event
		// nor rewrites the XML file.
		if (!associations.contains(association)) {
			associations.add(association);
			PTAssociationService.getInstance().fireAssociationChangeEvent(path, this);
			saveLocation(locationName);
		}

		// The first list stored for a file name is kept; later associations for the same file
		// leave it unchanged.
		String fileName = association.getFile().getFullPath().toString();
		if (!allDesignCblgenAssociationsByFileName.containsKey(fileName)) {
			associations = new ArrayList<IPTAssociation>();
			associations.add(association);
			allDesignCblgenAssociationsByFileName.put(fileName, associations);
		}
	}

	/**
	 * Interface method from IDoubleClickListener; to open Cblgen on a double click
	 * 
	 * @param event from GUI
	 */
	public void doubleClick(DoubleClickEvent event) {
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		Object object = selection.getFirstElement();

		// Only association nodes open an editor; other selections are ignored.
		if (object instanceof DesignCblgenAssociation) {
			IFile file = ((DesignCblgenAssociation) object).getFile();

			IWorkbenchPage page = PTExplorerPlugin.getActivePage();
			try {
				IDE.openEditor(page, file);
			} catch (PartInitException e) {
				Util.rethrow(e);
			}
		}
	}

	/**
	 * Gets the current contribution associations corresponding to the given relative path.
	 * 
	 * @param locationName the location name
	 * @param relativePath the relative path of resource
	 * @return the list of corresponding contribution associations
	 */
	public List<IPTAssociation> getAssociations(String locationName, IPath relativePath) {
		// Returns a copy so callers cannot change the cached list; the lookup itself may create
		// and keep an empty entry.
		List<IPTAssociation> list = getInternalAssociations(locationName, relativePath);
		int size = list.size();
		List<IPTAssociation> clonedList = new ArrayList<IPTAssociation>(size);
		clonedList.addAll(list);
		return clonedList;
	}

	/**
	 * Local null method, not used.
	 */
	public IPTCategory getCategory(String folderType) {
		return null;
	}

	/**
	 * The implementor content provider.
	 * The provider is created once and then reused.
	 * 
	 * @return the associate provider.
	 */
	public ITreeContentProvider getContentProvider() {
		if (_contentProvider == null) {
			_contentProvider = new DesignCblgenAssociateContentProvider();
		}
		return _contentProvider;
	}

	/**
	 * Local method; look for all associations to Cblgen (from a Design point of view)
	 * 
	 * @param locationName the location name
	 * @return all associations of the location
	 */
	private List<IPTAssociation> getDesignCblgen_AssociationsFor(String locationName) {
		List<IPTAssociation> result = new ArrayList<IPTAssociation>();
		// The map for the location must already exist; both callers make sure of this before
		// saving.
		Map<IPath, List<IPTAssociation>> associationsByPath = allDesignCblgenAssociations.get(locationName);
		Iterator<List<IPTAssociation>> it = associationsByPath.values().iterator();
		while (it.hasNext()) {
			result.addAll(it.next());
		}
		return result;
	}

	/**
	 * Get the list of folder types associated with this contribution.
	 * 
	 * @return the list of folder type
	 */
	public List<String> getFolders() {
		if (_folders == null) {
			_folders = new ArrayList<String>(1);
			_folders.add(PacProgram.class.getSimpleName());
			_folders.add(PacScreen.class.getSimpleName());
		}
		return _folders;
	}

	/**
	 * The implementor instance.
	 * 
	 * @return the current implementor; can not be null.
	 */
	protected static DesignCblgenAssocManager getInstance() {
		// Lazily creates the manager, which also registers its listeners.
		if (_instance == null) {
			_instance = new DesignCblgenAssocManager();
		}
		return _instance;
	}

	/**
	 * Local method to access the data easily.
	 * 
	 * @param locationName the location name
	 * @param relativePath the relative path of resource
	 * @return the list of corresponding associations
	 */
	private List<IPTAssociation> getInternalAssociations(String locationName, IPath relativePath) {
		// The first access to a location loads its saved file; later accesses use the cache.
		if (!allDesignCblgenAssociations.containsKey(locationName)) {
			loadLocation(locationName);
		}
		Map<IPath, List<IPTAssociation>> associations = allDesignCblgenAssociations.get(locationName);
		if (associations == null) {
			associations = new HashMap<IPath, List<IPTAssociation>>();
			allDesignCblgenAssociations.put(locationName, associations);
		}
		// An unknown path gets an empty list that stays in the map, so reads also add entries.
		List<IPTAssociation> list = associations.get(relativePath);
		if (list == null) {
			list = new ArrayList<IPTAssociation>();
			associations.put(relativePath, list);
		}
		return list;
	}

	/**
	 * The implementor label provider.
	 * The provider is created once and then reused.
	 * 
	 * @return the associate provider to retrieve the Cblgen.
	 */
	public LabelProvider getLabelProvider() {
		if (_labelProvider == null) {
			_labelProvider = new DesignCblgenAssociateLabelProvider();
		}
		return _labelProvider;
	}

	/**
	 * Verifies if the extension corresponds to a Cblgen file extension
	 * 
	 * @return true if the extension matches, ignoring case
	 */
	private boolean isACobolExtension(String ext) {
		String[] cobExt = PdpMacroConstants.CBLGEN_EXTENSION;
		for (int i = 0; i < cobExt.length; i++) {
			if (cobExt[i].equalsIgnoreCase(ext)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Load all saved associations.
	 * 
	 * @param locationName the location name
	 */
	private void loadLocation(String locationName) {
		if (locationName == null) {
			return;
		}
		// A location counts as loaded once its map is present, even if no file was found.
		if (allDesignCblgenAssociations.containsKey(locationName)) {
			return;
		}

		// The empty map is stored before reading, so a missing or obsolete file still marks the
		// location as loaded and saveLocation below finds the map.
		Map<IPath, List<IPTAssociation>> associations = new HashMap<IPath, List<IPTAssociation>>();
		allDesignCblgenAssociations.put(locationName, associations);

		IPath path = PdpMacroPlugin.getDefault().getStateLocation();
		// For location "LOC" the file is "Associations_LOC.xml" in the plugin state folder.
		String fileName = path.toString() + "/" + "Associations_" + locationName + ".xml";
		File file = new File(fileName);
		if (!file.exists()) {
			return;
		}
		boolean doesFileContainObsoleteData = false;
		try {
			InputStream inputStream = new java.io.FileInputStream(file);
			XMLAssociationParser parser = new XMLAssociationParser();

			Iterator<DesignCblgenAssociation> it = parser.parse(inputStream).iterator();
			List<IPTAssociation> list = null;
			while (it.hasNext()) {
				DesignCblgenAssociation dga = it.next();
				dga.setLocationName(locationName);

				// check if cblgen exist
				IFile generatedFile = dga.getFile();
				String generatedFileName = generatedFile.getFullPath().toString();
				// Entries whose generated file no longer exists are dropped here.
				if (generatedFile.exists()) {
					IPath iCblgenPath = dga.getElementPath();
					String cblgenText = iCblgenPath.toString();
					list = cblgenText.contains(".cblgen") ? associations.get(new Path(cblgenText.substring(0,
							cblgenText.indexOf(".cblgen")).concat(".pacmacro"))) : null;
					if (list == null) {
						list = new ArrayList<IPTAssociation>();
						// Maps the element path to its design path by cutting at the first
						// ".cblgen", e.g. "P/src/X.cblgen" becomes "P/src/X.pacmacro".
						if(iCblgenPath.toString().contains(".cblgen")){
							String pacmacroPath = iCblgenPath.toString().substring(0,
									iCblgenPath.toString().indexOf(".cblgen"));
							pacmacroPath = pacmacroPath.concat(".pacmacro");
							IPath iPacmacroPath = new Path(pacmacroPath);
							associations.put(iPacmacroPath, list);
						}			
					}
					list.add(dga);

					// Stores the shared list instance, so later additions under the design path
					// show up here too.
					allDesignCblgenAssociationsByFileName.put(generatedFileName, list);
				} else {
					doesFileContainObsoleteData = true;
				}
			}
			// Rewrites the file without the dropped entries, so they are not read again.
			if (doesFileContainObsoleteData) {
				saveLocation(locationName);
			}
		} catch (FileNotFoundException fnfe) {
			fnfe.printStackTrace();
			Util.rethrow(fnfe);
		}
	}

	/**
	 * Interface method from IMenuListener.
	 * 
	 * @param menu the contextual menu
	 */
	public void menuAboutToShow(IMenuManager menu) {
		// The separator is added before the early returns, so it appears for every selection.
		menu.add(new Separator());
		IStructuredSelection selection = PTViewService.getInstance().getSelection();

		// Only a single selected element gets entries.
		if (selection.size() > 1) {
			return;
		}
		if (selection.isEmpty()) {
			return;
		}
		Object element = selection.getFirstElement();
		if (element instanceof PTShadowLocation) {
			String locationName = ((PTShadowLocation) element).getName();
			// Selecting a location is enough to load its associations before its children are
			// shown.
			loadLocation(locationName);
		}

		if (element instanceof DesignCblgenAssociation) {
			IFile resourceFileF = ((DesignCblgenAssociation) element).getFile();

			// Open with sub menu
			IMenuManager subMenuOpenWith = new MenuManager(PTViewLabel.getString(PTViewLabel._OPEN_WITH), _ID);

			IWorkbenchPage page = PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
			subMenuOpenWith.add(new OpenWithMenu(page, resourceFileF));
			menu.add(subMenuOpenWith);
		}
	}

	/**
	 * Interface method from IResourceChangeListener.
	 * 
	 * @param event the resource delta event
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		IResourceDeltaVisitor vis = new IResourceDeltaVisitor() {

			// Each visited delta is recorded; the map is keyed by design path, so revisiting the
			// same CBLGEN file just overwrites its kind.
			public boolean visit(IResourceDelta delta) throws CoreException {

				createPacmacroPathListForDelta(delta);
				return true;
			}
		};
		try {
			if (event.getDelta() != null) {
				event.getDelta().accept(vis);

				// if current list of design behind cblgen comprises at least one new or deleted cblgen we update saved
				// xml file
				Iterator it = newListDeltas.keySet().iterator();
				while (it.hasNext()) {
					IPath iPacmacroPath = (IPath) it.next();
					// Reverses the naming rule: "P/src/X.pacmacro" becomes "P/src/X.cblgen".
					String cblgenPath = iPacmacroPath.toString().substring(0,
							iPacmacroPath.toString().indexOf(".pacmacro"));
					cblgenPath = cblgenPath.concat(".cblgen");
					IPath iCblgenPath = new Path(cblgenPath);

					String cblFile = MacroTool.getCobolFileNameFromDesignFileName(iCblgenPath.toString());
					IFile resourceFile = PdpTool.getFile(cblFile);
					DesignCblgenAssociation association = new DesignCblgenAssociation(resourceFile, iCblgenPath);

					// update cblgen xml file
					IFile iPacmacroFile = PdpTool.getFile(iPacmacroPath);
					// Nothing is updated for a design file that does not exist.
					if (!iPacmacroFile.exists()) {
						continue;
					}
					PTNature nature = PTNature.getNature(iPacmacroFile.getProject().getName());
					// Only projects with a PT nature belong to a location.
					if (nature != null) {
						String currentLocationName = nature.getLocation();
						association.setLocationName(currentLocationName);

						// any delta other than a removal adds the association
						if (newListDeltas.get(iPacmacroPath) != IResourceDelta.REMOVED) {
							getInstance().addAssociation(currentLocationName, iPacmacroPath, association);
						} else {
							// Only a location already in memory is touched on removal; nothing is
							// loaded here.
							Map<IPath, List<IPTAssociation>> map = allDesignCblgenAssociations
									.get(currentLocationName);
							List<IPTAssociation> list = map != null ? map.get(iPacmacroPath) : null;
							if (list != null) {
								if (list.contains(association)) {
									list.remove(association);
									PTAssociationService.getInstance().fireAssociationChangeEvent(iPacmacroPath, this);
									saveLocation(currentLocationName);
								}
							}
							allDesignCblgenAssociationsByFileName.remove(cblFile);
						}
					}
				}
			}
		} catch (CoreException ce) {
			Util.rethrow(ce);
		}
	}

	/**
	 * Records the delta kind of each CBLGEN file under the corresponding pacmacro path, recursing into other
	 * resources.
	 * 
	 * @param delta the resource delta
	 */
	private void createPacmacroPathListForDelta(IResourceDelta delta) {

		if (newListDeltas == null) {
			newListDeltas = new HashMap<IPath, Integer>();
		}

		// The extension test is case-sensitive, so only files ending exactly in "cblgen" are
		// recorded.
		String fileExtension = delta.getProjectRelativePath().getFileExtension();
		// record CBLGEN deltas of any kind, visit the children of other resources
		if (fileExtension != null && fileExtension.equals("cblgen")) {

			// Uses the full path, project included, e.g. "/P/src/X.cblgen" gives the key
			// "/P/src/X.pacmacro".
			String pacmacroPath = delta.getFullPath().toString().substring(0,
					delta.getFullPath().toString().indexOf(".cblgen"));
			pacmacroPath = pacmacroPath.concat(".pacmacro");
			IPath iPacmacroPath = new Path(pacmacroPath);

			// Holds the last delta kind for the path, such as added, removed or changed.
			newListDeltas.put(iPacmacroPath, delta.getKind());
		} else {
			// Only resources that are not CBLGEN files are descended into.
			IResourceDelta[] deltas = delta.getAffectedChildren();
			IResourceDelta newDelta;
			for (int i = 0; i < deltas.length; ++i) {
				newDelta = deltas[i];
				createPacmacroPathListForDelta(newDelta);
			}
		}

	}

	/**
	 * Save all associations to Cblgen for the given location.
	 * 
	 * @param locationName the location name
	 */
	private void saveLocation(String locationName) {
		XMLAssociationSerializer ser = new XMLAssociationSerializer();
		// Writes every association of the location, not only the changed ones.
		ser.serialize(getDesignCblgen_AssociationsFor(locationName), locationName);
	}

}
