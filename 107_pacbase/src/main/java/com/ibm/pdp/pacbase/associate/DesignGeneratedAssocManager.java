package com.ibm.pdp.pacbase.associate;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.associate.IPTCategory;
import com.ibm.pdp.explorer.associate.service.PTAssociationService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.explorer.model.service.PTShadowLocation;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTRebuildAction;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.PacConstants;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.associate.parser.XMLAssociationParser;
import com.ibm.pdp.pacbase.associate.parser.XMLAssociationSerializer;
import com.ibm.pdp.pacbase.associate.provider.DesignGeneratedAssociateContentProvider;
import com.ibm.pdp.pacbase.associate.provider.DesignGeneratedAssociateLabelProvider;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IWorkspaceRoot;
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
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.OpenWithMenu;
import org.eclipse.ui.ide.IDE;

/**
 * Manage the associations between the L0 pacbase elements and
 * the files generated from the L1 artifacts.
 */
public class DesignGeneratedAssocManager	implements IPTAssociate, 
												   IMenuListener,
												   IResourceChangeListener,
												   IDoubleClickListener
{
	/**
	 * Used as the id of the "Open With" submenu this class adds to context menus.
	 */
	public static final String _ID = DesignGeneratedAssocManager.class.getName() + "_ID";
	
	/**
	 * Only the first configured COBOL extension is used to build and recognise generated file
	 * names.
	 */
	static String COB_EXT = PacConstants.COBOL_EXTENSION[0];
	/**
	 * The pdp extension is the COBOL extension with "pdp" appended, so stripping a trailing "pdp"
	 * from a pdp path gives the matching COBOL path.
	 */
	static String PDP_EXT = COB_EXT + "pdp"; //$NON-NLS-1$
	/**
	 * These evaluate to "pacprogram" and "pacscreen"; they serve both as explorer folder names and
	 * as design file extensions.
	 */
	static String PACPROGRAM_EXT = PacProgram.class.getSimpleName().toLowerCase();
	static String PACSCREEN_EXT  = PacScreen.class.getSimpleName().toLowerCase();
	
	/*
	 *  The singleton instance. (Implemented with lazy instantiation).
	 */
	private static DesignGeneratedAssocManager _instance = null;
	private List<String> _folders = null; 
	private ITreeContentProvider _contentProvider = null; 
	private LabelProvider _labelProvider = null;
	
	// All the design generated associations for all the locations.
	HashMap<String, Map<IPath, List<IPTAssociation>>> allDesignGeneratedAssociations = null;
	// The same associations stored in a map using the key file name with extension and full path.
	// For fast access in the case of creation and resource dependent updates (resources deletion events)
	HashMap<String, List<IPTAssociation>> allDesignGeneratedAssociationsByFileName = null;
	
	public static DesignGeneratedAssocManager getInstance()
	{
		if(_instance == null)
		{
			_instance = new DesignGeneratedAssocManager();
		}
		return _instance;
	}
	
	/**
	 * The list is built once and the same instance is returned on every call, so changes made by a
	 * caller persist.
	 */
	public List<String> getFolders()
	{
		if(_folders == null)
		{
			_folders = new ArrayList<String>(1);
			_folders.add(PACPROGRAM_EXT);
			_folders.add(PACSCREEN_EXT);
		}
		
		return _folders;
	}		

	/**
	 * This associate defines no categories, so every name gives null.
	 */
	public IPTCategory getCategory(String categoryName)
	{
		return null;
	}

	/**
	 * Creating the instance registers it with the workspace and the view service. A second
	 * construction throws, so callers should go through getInstance().
	 */
	public DesignGeneratedAssocManager()
	{ 
		//Assert that only one instance is created
		if(_instance != null)
		{
			throw new RuntimeException("This class is a singleton and cannot be instantiated twice : " + DesignGeneratedAssocManager.class.getName()); //$NON-NLS-1$
		}
		
		// Initialize the hash maps. 
		allDesignGeneratedAssociations = new HashMap<String, Map<IPath, List<IPTAssociation>>>();
		allDesignGeneratedAssociationsByFileName = new HashMap<String, List<IPTAssociation>>();
		
		// Set the instance for a later usage of this instance by the static method.
		_instance = this;
		
	    // Plug a listener to the workspace for deletion events.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(_instance);
		
		// Plug the menu in the contextual menus.
		PTViewService.getInstance().addMenuListener(_instance);
		
		PTViewService.getInstance().addDoubleClickListener(_instance);
	}
	
	/**
	 * Removes the singleton, not this, so it has effect only once the singleton exists.
	 */
	public void stopListeningToTheWorkspace()
	{
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(_instance);
	}
	
	public void restartListeningToTheWorkspace()
	{
		ResourcesPlugin.getWorkspace().addResourceChangeListener(_instance);
	}
	
	// Add an association to the association manager,
	// updating both the associations by location and the associations by file name.
	public synchronized void addAssociation(String locationName, IPath elementPath, DesignGeneratedAssociation association)
	{
		// Both checks run before any location is loaded or any map entry is created.
		if(locationName == null || locationName.length() == 0)
		{
			throw new RuntimeException("DesignGeneratedAssocManager.addAssociation : invalid location parameter."); //$NON-NLS-1$
		}
		if(elementPath == null || elementPath.isEmpty())
		{
			throw new RuntimeException("DesignGeneratedAssocManager.addAssociation : invalid design parameter."); //$NON-NLS-1$
		}
		
		// May load the location file first, and creates empty entries for the location and element
		// if they are missing.
		List<IPTAssociation> associationList = getInternalAssociations(locationName, elementPath);
		UIThreadCall uiCall = new UIThreadCall(elementPath, this);
		
		// Check if the association is not already present. If not, add it.
		if(!associationList.contains(association))
		{
			associationList.add(association);
			Display display = Display.getDefault();
			// The change event is posted to the UI thread and runs later. The location file below
			// is rewritten on the calling thread before that event fires.
			display.asyncExec(uiCall);
			// Rewrite (overwrite) the file.
			saveLocation(locationName);
		}
		
		// An existing entry for the same file path is kept as is; only a path not yet indexed gets
		// a new one-element list.
		String fullPathName = association.getFile().getFullPath().toString();
		if(!allDesignGeneratedAssociationsByFileName.containsKey(fullPathName))
		{
			List<IPTAssociation> tempList = new ArrayList<IPTAssociation>();
			tempList.add(association);
			allDesignGeneratedAssociationsByFileName.put(fullPathName, tempList);
		}
	}
	
	// Return a fresh List of IPTAssociation objects for a given location.
	// The List of association is rebuilt each time it is invoked.
	private List<IPTAssociation> getDesignGenerated_AssociationsFor(String locationName)
	{
		List<IPTAssociation> result = new ArrayList<IPTAssociation>();
		Map<IPath, List<IPTAssociation>> map = allDesignGeneratedAssociations.get(locationName);
		if(map == null)
			return new ArrayList<IPTAssociation>();
		
		Iterator<List<IPTAssociation>> i = map.values().iterator();
			
		while(i.hasNext())
		{
			Collection<IPTAssociation> theAssociations = (Collection<IPTAssociation>) i.next();
			result.addAll(theAssociations);
		}
		
		return result;
		
	}
		
	/**
	 * Returns the live internal list, so adding to or removing from it changes the stored data. A
	 * null location name gets an empty map without any file being read.
	 */
	private List<IPTAssociation> getInternalAssociations(String locationName, IPath elementPath)
	{
		if(!allDesignGeneratedAssociations.containsKey(locationName))
		{
			loadLocation(locationName);
		}
		Map<IPath, List<IPTAssociation>> map = allDesignGeneratedAssociations.get(locationName);
		if(map == null)
		{
			map = new HashMap<IPath, List<IPTAssociation>>();
			allDesignGeneratedAssociations.put(locationName, map);
		}
		List<IPTAssociation> associationList = map.get(elementPath);
		if(associationList == null)
		{
			associationList = new ArrayList<IPTAssociation>();
			map.put(elementPath, associationList);
		}
		return associationList;
	}
	
	/**
	 * The copy keeps callers from altering the stored list, but the call still creates empty map
	 * entries as a side effect.
	 */
	public synchronized List<IPTAssociation> getAssociations(String locationName, IPath elementPath)
	{
		List<IPTAssociation> internalList = getInternalAssociations(locationName, elementPath);
		
		int size = internalList.size();
		List<IPTAssociation> result = new ArrayList<IPTAssociation>(size);
		result.addAll(internalList);

		return result;
	}
	
	public ITreeContentProvider getContentProvider()
	{
		if(_contentProvider == null)
		{
			_contentProvider = new DesignGeneratedAssociateContentProvider();
		}
		return _contentProvider;
	}
	
	public LabelProvider getLabelProvider()
	{
	  	if(_labelProvider == null)
		{
			_labelProvider = new DesignGeneratedAssociateLabelProvider();
		}
		return _labelProvider;
	}
	
	/**
	 * Load the association file for a given pacbase location, if not already loaded.
	 * @param locationName
	 */
	private synchronized void loadLocation(String locationName)
	{
		if(locationName == null)
		{
			return;
		}
		
		// Avoid loading a locations more than one time (mark that the loading has already been performed).
		if(allDesignGeneratedAssociations.containsKey(locationName))
		{
			return;
		}
		
		Map<IPath, List<IPTAssociation>> map = new HashMap<IPath, List<IPTAssociation>>();
		allDesignGeneratedAssociations.put(locationName, map);
		
		//Computing of the XML mapping file name
		String cobFileName = PacTool.getPacbaseAssociationsFileNameForLocation(locationName);
		File cobFile = new File(cobFileName);
		
		// If the xml file is not present (It may occur for a brand new location), do nothing.
		if(!cobFile.exists())
		{
			return;
		}
		
		FileInputStream input = null;
		try 
		{
			input = new FileInputStream(cobFile);
			XMLAssociationParser p = new XMLAssociationParser();

			// Parse the XML file.
			List associations = p.parse(input);
			
			boolean dataHasChanged = false;
			
			// Add all parsed entries to the model : 
			// This list may have more entries than the map because some associations are not
			// valid anymore, ie: either the .pdp or the .cob do not exist any longer.
			Iterator<DesignGeneratedAssociation> i = associations.iterator();
			while(i.hasNext())
			{
				DesignGeneratedAssociation currentAssociation = (DesignGeneratedAssociation) i.next();
				// The location name is set from the caller and not read from the file, so every
				// loaded association belongs to this location.
				currentAssociation.setLocationName(locationName);
				
				IFile pacbaseFile = currentAssociation.getFile();
				String pacbaseFileFullPath = pacbaseFile.getFullPath().toString();
				String pdpFile = PdpTool.computePdpFileLocationFromSourceFileLocation(pacbaseFileFullPath);
				IFile pdp = PdpTool.getFile(pdpFile);
				
				// Do not load the associations if the .cob or the .pdp do not exists anymore.
				if(!pacbaseFile.exists() || !pdp.exists())
				{
					dataHasChanged = true;
					continue;
				}
				
				List<IPTAssociation> associationsWithTheSameKey = map.get(currentAssociation.getElementPath());
				if(associationsWithTheSameKey == null)
				{
					associationsWithTheSameKey = new ArrayList<IPTAssociation>();
					map.put(currentAssociation.getElementPath(), associationsWithTheSameKey);
				}
				
				// Add the element to the map :
				associationsWithTheSameKey.add(currentAssociation);

				// Update the secondary map used to optimize the deletions events treatments :
				allDesignGeneratedAssociationsByFileName.put(pacbaseFileFullPath, associationsWithTheSameKey);
			}
			
			// Check if the location file needs to be saved :
			// This would happen if some associations have been deleted because .pdp or .cob do not exists.
			if(dataHasChanged)
			{
				saveLocation(locationName);
			}
			
		} catch (FileNotFoundException e)
		{
			// Should never occur...
			e.printStackTrace();
		}	
		finally
		{
			if(input != null)
			{
				try
				{
					input.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	
	
	// Save the current location cache content in the XML file.
	public synchronized void saveLocation(String locationName)
	{
		// Call the XML associations serializer.  
		XMLAssociationSerializer s = new XMLAssociationSerializer();
		s.serialize(getDesignGenerated_AssociationsFor(locationName), locationName);
	}
	
	public void menuAboutToShow(IMenuManager manager)
	{
		// Add a separator before the contributed items.
		manager.add(new Separator());
		
		
	 	// 1. Get the selection from the view service.
	 	IStructuredSelection selection = PTViewService.getInstance().getSelection();
	 	if(selection.size() > 1 || selection.isEmpty())
	 	{
	 		// No action for multiple selections 
	 		return;
	 	}

 		Object o = selection.getFirstElement();
 		
 		if(o instanceof PTShadowLocation)
 		{
 			// Selecting a location loads its associations so the tree can show them.
 			loadLocation(((PTShadowLocation)o).getName());
 		}
	 	
	 	// 2. Add the item to the manager.
	 	// --> Open With : 
	 	if(o instanceof DesignGeneratedAssociation)
	 	{
	 		DesignGeneratedAssociation ai = (DesignGeneratedAssociation) o;
			IFile fileToOpen = ai.getFile();
	 		IMenuManager subMenu = new MenuManager(PTViewLabel.getString(PTViewLabel._OPEN_WITH), _ID);
	 		
			IWorkbenchPage page= PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
			subMenu.add(new OpenWithMenu(page, fileToOpen));
			manager.add(subMenu);
	 	}
	 	
	 	PTShadowLocation location = PTViewService.getInstance().getSelectedLocation("pacbase"); //$NON-NLS-1$
		if(location != null)
		{
		 	RecomputeLinksAction al = new RecomputeLinksAction(location);
		 	// ContributionManager.insertAfter throws IllegalArgumentException when no item has
		 	// that id, so the rebuild action must already be in the menu.
		 	manager.insertAfter(PTRebuildAction._ID, al);	
	    }
	}
	
	/**
	 * Matches any configured COBOL extension, ignoring case.
	 */
	boolean isACobolExtension(String extension)
	{
		String [] extensions = PacConstants.COBOL_EXTENSION;
		for(int i = 0; i < extensions.length; i++)
		{
			if(extensions[i].equalsIgnoreCase(extension))
			{
				return true;
			}
		}
		
		return false;
	}
	
	
	//------------------------------------------------------------------------------------------
	
	/**
	 * 
	 * Invocation of the recomputation of the mappings from contextual menu implementation
	 * @param location
	 */
	synchronized void recomputeMappings(PTShadowLocation location)
	{
		RecomputeMappings rm = new RecomputeMappings(location);
		BusyIndicator.showWhile(Display.getCurrent(), rm);
	}
	
	/**
	 * Recompute the mappings for a given PACBASE location
	 *
	 */
	private class RecomputeMappings implements Runnable
	{
		private List<String> _programDesignFiles = new ArrayList<String>();
		private List<String> _screenDesignFiles  = new ArrayList<String>();
		private IWorkspaceRoot _eclipseRoot = ResourcesPlugin.getWorkspace().getRoot();
		PTShadowLocation _location = null;

		
		public RecomputeMappings(PTShadowLocation location)
		{
			_location = location;
		}
		
		/**
		 * Record the association between a design file and its generated .cob file,
		 * if both the .cob and the .pdp exist.
		 * @param filePath
		 * @param m
		 * @param locationName
		 */
		private void processOneFile(String filePath, DesignGeneratedAssocManager m, String locationName)
		{
			// For a design path, the COBOL path is the path without its extension plus "." and
			// COB_EXT; the pdp path uses PDP_EXT instead.
			String filePathWithoutExtension = PdpTool.removeExtension(filePath);
			String filePathCOBWithDot = filePathWithoutExtension + "."; //$NON-NLS-1$

			String cobFilePath = filePathCOBWithDot + COB_EXT;
			IPath cobFileIPath = new Path(cobFilePath);
			
			// Do nothing if the file representing the design does not exist in the file system.
			if(!_eclipseRoot.exists(cobFileIPath))
				return;
			
			// Do not record the mapping if the design is not imported neither.
			String pdpFilePath = filePathCOBWithDot + PDP_EXT; 
			IPath pdpPath = new Path(pdpFilePath);
			if(!_eclipseRoot.exists(pdpPath))
				return;
			
			IFile cobFile = PdpTool.getFile(cobFilePath);

			DesignGeneratedAssociation newAssociation = new DesignGeneratedAssociation(locationName, cobFile, new Path(filePath));
			// Each call saves the location file and posts a UI event, so a recomputation writes
			// the file once per association found.
			m.addAssociation(locationName, new Path(filePath), newAssociation);

			if(Trace.traceOn)
			{
				Trace.outPrintln("Mapping found for : (" + cobFilePath + ", " + filePath + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
		
		private void recreateTheLinks(PTShadowLocation location)
		{
			DesignGeneratedAssocManager m = DesignGeneratedAssocManager.getInstance();
			
			// Previous content is assumed to have already been deleted.
			String locationName = location.getName();
			
			if(Trace.traceOn)
			{
				Trace.outPrintln("======= START : mappings computation ======="); //$NON-NLS-1$
			}
	
			// Compute the links for the L1 Programs extractions files :
			for(int i = 0; i < _programDesignFiles.size() ; i++)
			{
				processOneFile(_programDesignFiles.get(i), m, locationName);
			}
			for(int i = 0; i < _screenDesignFiles.size() ; i++)
			{
				processOneFile(_screenDesignFiles.get(i), m, locationName);
			}
		}
		
		/**
		 * Build two files list : programs design files, and screens design files.
		 */
		private void buildFilesList(PTShadowLocation location)
		{
			// Both lists are replaced on each call, so running again does not accumulate paths.
			_programDesignFiles = new ArrayList<String>();
			_screenDesignFiles = new ArrayList<String>();
			
			List elementList = location.getFolder(PACPROGRAM_EXT).getElements();
			for(int i = 0; i < elementList.size(); i++)
			{
				PTShadowElement p = (PTShadowElement) elementList.get(i);
				String designFilePath = p.getPath().toString();
				_programDesignFiles.add(designFilePath);
			}
			
			List screens = location.getFolder(PACSCREEN_EXT).getElements();
			for(int i = 0; i < screens.size(); i++)
			{
				PTShadowElement p = (PTShadowElement) screens.get(i);
				String screenFilePath = p.getPath().toString();
				_screenDesignFiles.add(screenFilePath);
			}		
		}
		
		private void deleteOldData()
		{
			// 1. Remove all associations with the correct location reference.
			List<String> list = new ArrayList<String>();
			// Keys are collected first and removed afterwards, because removing while iterating
			// the key set would throw ConcurrentModificationException. A key can be collected more
			// than once; the second removal does nothing.
			Iterator<String> i = allDesignGeneratedAssociationsByFileName.keySet().iterator();
			while(i.hasNext())
			{
				String key = (String) i.next();
				List<IPTAssociation> associations = allDesignGeneratedAssociationsByFileName.get(key);
				for(int index = 0; index < associations.size(); index++)
				{
					IPTAssociation currentAs = associations.get(index);
					if(currentAs instanceof DesignGeneratedAssociation)
					{
						DesignGeneratedAssociation currentAss = (DesignGeneratedAssociation) currentAs;
						if(currentAss.getLocationName().equals(_location.getName()))
						{
							list.add(key);
						}					
					}
				}
			}
			
			for(int index = 0; index < list.size(); index++)
			{
				allDesignGeneratedAssociationsByFileName.remove(list.get(index));
			}
			
			// 2. Remove all data from the primary map for the correct location name.
			allDesignGeneratedAssociations.put(_location.getName(), new HashMap<IPath, List<IPTAssociation>>());
			// This overwrites the location file with no associations.
			saveLocation(_location.getName());
		}
		
		public void run()
		{
			long ts_begin = System.currentTimeMillis();
			if(Trace.traceOn)
			{
				Trace.outPrintln("===================================================================================="); //$NON-NLS-1$
			}
			// Delete old data.
			deleteOldData();
			
			// 1. Build the file list from the scan of the project.
			buildFilesList(_location);
			
			// 2. Recompute again the links.
			recreateTheLinks(_location);		
			
			
			// 3. Save the current "in memory" location in the XML file.
			saveLocation(_location.getName());
			
			if(Trace.traceOn)
			{
				long ts_end = System.currentTimeMillis();
				Trace.outPrintln("Associations recomputed in : " + (ts_end - ts_begin) + " milliseconds."); //$NON-NLS-2$ //$NON-NLS-1$
				Trace.outPrintln("============================================================="); //$NON-NLS-1$
			}
		}
	}
	
	/**
	 * Static so it holds no reference to an outer instance; it only carries what the event needs
	 * onto the UI thread.
	 */
	private static class UIThreadCall implements Runnable
	{
		private IPath path = null;
		private IPTAssociate associate = null;
		
		public UIThreadCall(IPath path, IPTAssociate associate)
		{
			this.path = path;
			this.associate = associate;
		}
		
		public void run()
		{
			PTAssociationService.getInstance().fireAssociationChangeEvent(path, associate);
		}
	}

	//--------------------------------------------------------
	public void resourceChanged(IResourceChangeEvent event)
	{
		final ArrayList<IResource> deletedResourcesToTreat = new ArrayList<IResource>();
		final ArrayList<IResource> addedResourcesToTreat = new ArrayList<IResource>();
		
		// Fill in the lists with the removed and added .cob and .pdp files.
		IResourceDeltaVisitor visitor = new IResourceDeltaVisitor() 
		{
			public boolean visit(IResourceDelta delta) throws CoreException 
			{
				// Only additions and removals are collected; content changes to existing files are
				// ignored.
				if(delta.getKind() == IResourceDelta.REMOVED || delta.getKind() == IResourceDelta.ADDED)
				{
					IResource currentResource = delta.getResource();
					String fileExtension = currentResource.getFileExtension();

					// The extension test is case-sensitive and compares only against COB_EXT and
					// PDP_EXT.
					if(currentResource.getType() == IResource.FILE &&
						(COB_EXT.equals(fileExtension) || PDP_EXT.equals(fileExtension))) 
					{
						if(delta.getKind() == IResourceDelta.REMOVED)
						{
							deletedResourcesToTreat.add(currentResource);
						}
						else if(delta.getKind() == IResourceDelta.ADDED)
						{
							addedResourcesToTreat.add(currentResource);
						}
					}
				}
				// Returning true makes the visitor descend into folders and projects.
				return true;
			}
		};
		try
		{
			// Some resource change events carry no delta, so nothing is visited for them.
			if(event.getDelta() != null)
			{
				event.getDelta().accept(visitor);
			}
		}
		catch (CoreException e)
		{ 
			Util.rethrow(e);
		}
		// Two loops : one for deleted resources, another for added resources.
		// The two cases are potentially differently managed.
		treatDeletedResources(deletedResourcesToTreat.iterator());
		treatAddedResources(addedResourcesToTreat.iterator());
	}

	private synchronized void treatDeletedResources(Iterator<IResource> i)
	{
		while(i.hasNext())
		{
			IPath resourcePath = ((IResource) i.next()).getFullPath();
			String pathAsString = resourcePath.toString();
			if(pathAsString.endsWith("pdp")) //$NON-NLS-1$
			{
				// Strip the trailing "pdp" to get the corresponding .cob path.
				String cleanedName = pathAsString.substring(0, pathAsString.lastIndexOf("pdp")); //$NON-NLS-1$
				IPath cobIPath = new Path(cleanedName);
				resourcePath = cobIPath;
			}
			
			List<IPTAssociation> list = allDesignGeneratedAssociationsByFileName.get(resourcePath.toString());
			if(list != null && !list.isEmpty())
			{
				// Only the first association in the list is removed from its element, though the
				// whole file-name entry is dropped.
				DesignGeneratedAssociation a = (DesignGeneratedAssociation) list.get(0);
				if(a != null)
				{
					// Remove it from the secondary structure (Map of file names), then from the map of locations.
					allDesignGeneratedAssociationsByFileName.remove(resourcePath.toString());

					Map designElementsMap = allDesignGeneratedAssociations.get(a.getLocationName());
					List associationsForTheSameDesignElement = (List) designElementsMap.get(a.getElementPath());
					associationsForTheSameDesignElement.remove(a);
					
					// The file is saved before the UI event is posted.
					saveLocation(a.getLocationName());
					
					UIThreadCall uiCall = new UIThreadCall(a.getElementPath(), this);
					Display display = Display.getDefault();
					display.asyncExec(uiCall);
				}
			}
		}
	}

	private synchronized void treatAddedResources(Iterator<IResource> i)
	{
		// For each added .cob or .pdp, find the corresponding design (.pacprogram or .pacscreen)
		// and record the association if both the .cob and the .pdp exist.

		while(i.hasNext())
		{
			IFile cobFile = null;
			IFile pdpFile = null;
			
			IPath cobPath = ((IResource) i.next()).getFullPath();
			String cobPathString = cobPath.toString();
			
			// The associations are keyed by the .cob path :
			// if a .pdp has been added, use the path of the corresponding .cob.
			if(cobPathString.endsWith("pdp")) //$NON-NLS-1$
			{
				String cleanedName = cobPathString.substring(0, cobPathString.lastIndexOf("pdp")); //$NON-NLS-1$
				cobPath = new Path(cleanedName);
			}
			
			// Any existing entry, even an empty list, means the file is treated as already
			// associated.
			List<IPTAssociation> list = allDesignGeneratedAssociationsByFileName.get(cobPath.toString());
			
			if(list != null)
			{
				// The association exists already : do nothing.
				continue;
			}
			
			String key = null;
			
			// The paths are equal only when the added resource was the COBOL file itself;
			// otherwise it was the pdp.
			if(cobPath.toString().equals(cobPathString))
			{
				cobFile = PdpTool.getFile(cobPathString);
				
				// Attempt to find the pdp file.
				String pdp = PdpTool.computePdpFileLocationFromSourceFileLocation(cobPathString);
				pdpFile = PdpTool.getFile(pdp);
			}
			else
			{
				pdpFile = PdpTool.getFile(cobPathString);
				
				// Attempt to find the .cob file.
				cobFile = PdpTool.getFile(cobPath.toString());
			}
			
			// An association is recorded only once both generated files exist, so whichever of the
			// pair arrives second creates it.
			if(!cobFile.exists() || !pdpFile.exists())
			{
				continue;
			}
			
			// The design file is looked for beside the pdp, first as a program and then as a
			// screen.
			String cobPathWithoutExtension = PdpTool.removeExtension(pdpFile.getFullPath().toString());
			String conventionnalPACPROGRAMKey = cobPathWithoutExtension + "." + PACPROGRAM_EXT;

			IFile designFile = PdpTool.getFile(conventionnalPACPROGRAMKey);
			if(designFile != null && designFile.exists())
			{
				key = conventionnalPACPROGRAMKey;
			}
			else
			{
				// try with screen key
				String conventionnalPACSCREENKey = cobPathWithoutExtension + "." + PACSCREEN_EXT;
				
				designFile = PdpTool.getFile(conventionnalPACSCREENKey);
				if(designFile != null && designFile.exists())
				{
					key = conventionnalPACSCREENKey;
				}
				else
				{
					// Stop here : no design found.
					continue;
				}
			}
			
			IPath newIPattKey = new Path(key);
			PTModelService modelService = PTModelService.getInstance();
			// A design file the model cannot resolve is skipped; the location name comes from the
			// model resource.
			RadicalEntity r = modelService.getResource(newIPattKey);
			
			// Check the relative validity of the resource (.pacscreen or .pacprogram).
			if(r == null)
			{
				continue;
			}
			
			// Get the PacBase location from the resource.
			String locationName = r.getLocation();
			
			// Load the location : make sure the map of associations is created, and that the
			// existing associations have been loaded.
			loadLocation(locationName);
			
			// Create the association object
			DesignGeneratedAssociation newAssociation = new DesignGeneratedAssociation(locationName, cobFile, newIPattKey);
			getInstance().addAssociation(locationName, newIPattKey, newAssociation);
		}
	}
	
	// Open the editor when the user double-click on an entry of the selection tree.
	public void doubleClick(DoubleClickEvent event) 
	{
		ISelection currentSelection = event.getSelection();
		// The selection is assumed to be structured; only its first element is used.
		IStructuredSelection selection = (IStructuredSelection) currentSelection;
		Object selectedObject = selection.getFirstElement();
		if(selectedObject instanceof DesignGeneratedAssociation)
		{
			DesignGeneratedAssociation ai = (DesignGeneratedAssociation) selectedObject;
			IFile fileToOpen = ai.getFile();
			IWorkbenchPage page= PTExplorerPlugin.getActivePage();
			try 
			{
				// Opens the file in its default editor; a PartInitException is passed to
				// Util.rethrow.
				IDE.openEditor(page, fileToOpen);
			} catch (PartInitException e) 
			{
				Util.rethrow(e);
			}
		}
	}
}
