package com.ibm.pdp.references.associate;

import com.ibm.pdp.explorer.associate.IPTAssociate;
import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.plugin.IPTActionContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTRebuildAction;
import com.ibm.pdp.explorer.view.actiongroup.PTGenerateActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTNewActionGroup;
import com.ibm.pdp.explorer.view.actiongroup.PTSearchRefActionGroup;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.generation.menu.SynchronizationTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.references.associate.provider.DesignGeneratedAssociateContentProvider;
import com.ibm.pdp.references.associate.provider.DesignGeneratedAssociateLabelProvider;
import com.ibm.pdp.references.entityduplication.DuplicateAction;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.OpenWithMenu;
import org.eclipse.ui.ide.IDE;

/**
 * This class allows associating the design to the
 * COBOL entry points the design has given birth to.
 */

public class DesignGeneratedAssocManager
	implements IPTAssociate, IPTActionContributor, IResourceChangeListener, IStartup{

	final public static String _ID = DesignGeneratedAssocManager.class.getName() + "_ID";
	final private static String _SEPARATOR_AFTER_GROUP_NEW = "SeparatorAfterGroupNew";

	final static private String PACPROGRAM_EXT = PacProgram.class.getSimpleName().toLowerCase();
	final static private String PACSCREEN_EXT = PacScreen.class.getSimpleName().toLowerCase();
	final static private String PACSERVER_EXT = PacServer.class.getSimpleName().toLowerCase();
	final static private String PACDIALOG_EXT = PacDialog.class.getSimpleName().toLowerCase();
	final static private String PACDIALOG_SERVER_EXT = PacDialogServer.class.getSimpleName().toLowerCase();
	final static private String PACMACRO_EXT = PacMacro.class.getSimpleName().toLowerCase();
	final static private String PACBLOCKBASE_EXT = PacBlockBase.class.getSimpleName().toLowerCase();
	final static private String PACERRORLABEL_EXT = PacErrorLabel.class.getSimpleName().toLowerCase();
	final static private String PACCOPYBOOK_EXT = PacCopybook.class.getSimpleName().toLowerCase();
	final static private String DATAAGGREGATE_EXT = DataAggregate.class.getSimpleName().toLowerCase();
	final static private String PACFOLDER_EXT = PacFolder.class.getSimpleName().toLowerCase();
	
	final static private String PACCOMMONITOR_EXT = PacCommunicationMonitor.class.getSimpleName().toLowerCase();
	final static private String PACFOLDERVIEW_EXT = PacFolderView.class.getSimpleName().toLowerCase();

	private static DesignGeneratedAssocManager _instance = null;

	/**
	 * 
	 */
	public DesignGeneratedAssocManager()
	{
		super();
		
		// Only the first instance built becomes the shared one and registers for resource events.
		// Any later instance returns here with its macro queue left null.
		if (_instance != null && this != _instance)
			return;
		_instance = this;

		//---------------
		// Ensure the resources manager is correctly initialized.
		// Ensure to be registered onto resource changed events (for macro parsing).
		//---------------
		PdpResourcesMgr.getInstance();
		// This registers _instance, which the line above has just set to this object.
		addResourcesChangedListener();

		// The delta visitor in resourceChanged reads this queue. It is set only on the instance
		// that registered as listener.
		_macrosQueue = new MacrosToParseQueue();
	}
	
	/**
	 * Gets this associate manager instance
	 * @return this associate manager instance
	 */
	public static DesignGeneratedAssocManager getInstance() {
		// Lazy creation without synchronization. The constructor assigns _instance itself, so this
		// assignment stores that same object.
		if (_instance == null)
		{
			_instance = new DesignGeneratedAssocManager();
		}
		return _instance;
	}
	
	/**
	 * Add this class as a listener to the ResourceChanged event for parsing
	 * the macro files when they are added or changed.
	 */
	public void addResourcesChangedListener() {
		// Registers the shared instance, not necessarily the receiver of the call.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(_instance);
	}
	
	@Override
	public void earlyStartup() {
	}

	// For the ITreeContentProvider
	private ITreeContentProvider _contentProvider = null;
	public ITreeContentProvider getContentProvider()
	{
		if (_contentProvider == null) {
			_contentProvider = new DesignGeneratedAssociateContentProvider();
		}
		return _contentProvider;
	}

	// For the LabelProvider
	private LabelProvider _labelProvider = null;
	public LabelProvider getLabelProvider()
	{
		if (_labelProvider == null) {
			_labelProvider = new DesignGeneratedAssociateLabelProvider();
		}
		return _labelProvider;
	}
	/**
	 * Deletes the selection when the delete key is pressed and the selection
	 * contains a generated element.
	 * @param event -
	 */
	public void keyPressed(KeyEvent event) {
		// "suppr" key code
		if (event.keyCode == SWT.DEL){ 
			// Delete runs if at least one selected item is a generated association. The whole
			// selection, including other items, then goes to DeleteAction.
			boolean hasAGeneratedElementToDel = false;
			IStructuredSelection selection = PTViewService.getSelection();
			for (Iterator<?> sel = selection.iterator(); sel.hasNext();) {
				Object obj = sel.next();
				if (obj instanceof DesignGeneratedAssociation) {
					hasAGeneratedElementToDel = true;
					break;
				}
			}
			if (hasAGeneratedElementToDel) {
				DeleteAction deleteAction = new DeleteAction(selection);
				deleteAction.run();
			}
		}
	}

	/**
	 * Key released (do nothing)
	 * @param event -
	 */
	public void keyReleased(KeyEvent event) {
		// NOP
	}

	/** 
	 * Checks whether the files generated from the expanded design need regeneration
	 * @param event TreeExpansionEvent
	 */
	protected void computeDesynchronizationState(TreeExpansionEvent event) {

		//1. get entity design
		Object o = event.getElement();
		if (!(o instanceof PTElement)) {
			return;
		}
		PTElement elem = (PTElement)o;
		// The expanded element's document id is the key for looking up references that point to
		// it.
		String designId = elem.getDocument().getId();
		
		//2. get whatever you find  
		for(Iterator<Reference> superRefs = (PdpResourcesMgr.getInstance()).getSuperReferences(designId); superRefs.hasNext();)
		{
			Reference ref = superRefs.next();

			//a. it is a entrypoint  => cobol artefact generated from the design...
			if (ref.getRelation().endsWith("entrypoint")){
				
				//i. get the gen file
				String uri = PdpResourcesMgr.getURIFromGeneratedDocument(ref.getSourceId()); 
				IFile cobol = PdpTool.getFile(uri);
				
				//ii. if the gen file exists => check whether it needs regeneration
				if (cobol.exists()) {
					Document doc = PdpResourcesMgr.getInstance().getResource(ref.getSourceId());
					String logicalPathOfTheGenerated = doc.getId();
					String physicalPathOfTheGeneratedFile = cobol.getFullPath().toString();
					SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(logicalPathOfTheGenerated, physicalPathOfTheGeneratedFile);
				}
			}
		}
	}
	
	/**
	 * Part of ITreeViewerListener interface (computes the desynchronization state)
	 * @param event TreeExpansionEvent
	 */
	public void treeExpanded(TreeExpansionEvent event) {
		
		computeDesynchronizationState(event);
	}

	/**
	 * Part of ITreeViewerListener interface (do nothing)
	 * @param event TreeExpansionEvent
	 */
	public void treeCollapsed(TreeExpansionEvent event) {
		// NOP
	}

	/**
	 * Implements IPTActionContributor.menuAboutToShow
	 * @param menu -
	 */
	public void menuAboutToShow(IMenuManager menu) {
		
		menu.add(new Separator());
		
		IStructuredSelection selection = PTViewService.getSelection();

		if (selection.size() == 1)
		{
			Object o = selection.getFirstElement();			
			if (o instanceof DesignGeneratedAssociation) {
				//generated element

				//------------------------------------------------
				// Contribute to the Explorer's context menu
				//------------------------------------------------
				IFile resourceFileF = ((DesignGeneratedAssociation)o).getFile();

				Separator separator = new Separator(
						_SEPARATOR_AFTER_GROUP_NEW);
				// ContributionManager.insertAfter throws IllegalArgumentException when the id is
				// absent. So this separator must be placed before the Open With submenu is
				// inserted after it below, and the new-action group must already be in the menu.
				menu.insertAfter(PTNewActionGroup._ID, separator);
				IMenuManager subMenuOpenWith = new MenuManager(
						PTViewLabel.getString(PTViewLabel._OPEN_WITH), _ID);
				IWorkbenchPage page = PTExplorerPlugin
						.getActiveWorkbenchWindow().getActivePage();

				subMenuOpenWith.add(new OpenWithMenu(page, resourceFileF));
				menu.add(new DeleteAction(selection));
				menu.insertAfter(_SEPARATOR_AFTER_GROUP_NEW, subMenuOpenWith);
				menu.add(new Separator(PTSearchRefActionGroup._SEPARATOR));
				IPTView view = PTExplorerView.getFromActivePerspective();
				new PTSearchRefActionGroup(view).fillContextMenu(menu);
				menu.add(new Separator());
				menu.add(new PropertyAction(view, resourceFileF));
				menu.add(new Separator());

			} else if (o instanceof PTElement) {
				//a design

				DuplicateAction duplicateAction = new DuplicateAction(selection);
				// Any single PTElement selection gets the duplicate action, placed after the
				// generate group.
				menu.insertAfter(PTGenerateActionGroup._ID, duplicateAction);
			}
		}
		else if (selection.size() > 1 ) {
			// With several items, delete is offered only when every item is a generated
			// association. One other item suppresses it.
			Iterator<?> iter = selection.iterator();
			boolean onlyFilesOfGoodType = true;
			while (iter.hasNext()) {
				Object o = iter.next();
				if (!(o instanceof DesignGeneratedAssociation)) {
					onlyFilesOfGoodType = false;
					break;
				}
			}
			if (onlyFilesOfGoodType) {
				menu.add(new DeleteAction(selection));
				menu.add(new Separator());
			}
		}

		//re-build all links
		IAction recomputeLinksAction = new RecomputeLinksAction();
		menu.insertAfter(PTRebuildAction._ID, recomputeLinksAction);
	}

	/**
	 * Implements IPTActionContributor.doubleClick
	 */
	public void doubleClick(DoubleClickEvent event) {
		// Only the first selected element matters. Other selected items are ignored on
		// double-click.
		IStructuredSelection selection = (IStructuredSelection) event
				.getSelection();
		Object object = selection.getFirstElement();
		if (object instanceof DesignGeneratedAssociation) {
			IFile file = ((DesignGeneratedAssociation) object).getFile();
			IWorkbenchPage page = PTExplorerPlugin.getActivePage();
			try
			{
				IDE.openEditor(page, file);
			}
			catch(PartInitException e)
			{
				Util.rethrow(e);
			}
		}
	}

	/**
	 * Queue of macro files to be parsed
	 */
	private MacrosToParseQueue _macrosQueue;
	/**
	 * Queues the macro files that are added or whose content changed
	 * for parsing.
	 * @param event the resource change event
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		// Only POST_CHANGE events are handled. Other event types, and events without a delta, are
		// ignored.
		if (event.getType() != IResourceChangeEvent.POST_CHANGE)
			return;

		// Obtient la racine de la hiérarchie des deltas
		IResourceDelta rootDelta = event.getDelta();
		if (rootDelta == null)
			return;

		// Visiteur des deltas : met en file d'attente les macros ajoutées
		// ou dont le contenu a été modifié.
		IResourceDeltaVisitor visitor = new IResourceDeltaVisitor() {
			public boolean visit(IResourceDelta delta) {
				IResource resource = delta.getResource();

				// On ne tient compte que des fichiers
				if ((resource.getType() & IResource.FILE) != 0) {
					// Est-ce une macro ?
					if (PACMACRO_EXT.equalsIgnoreCase(resource.getFileExtension())) {
						// Ajout de fichier
						if (delta.getKind() == IResourceDelta.ADDED) {
							// A file has no child deltas, so the value returned here cannot stop
							// the walk over other resources.
							return _macrosQueue.addToQueue((IFile) resource, delta.getKind());
						}

						// Modification de fichier
						else if (delta.getKind() == IResourceDelta.CHANGED) {
							// Changes without the CONTENT flag, such as marker-only changes, are
							// not queued.
							if ((delta.getFlags() & IResourceDelta.CONTENT) != 0) {
								return _macrosQueue.addToQueue((IFile) resource, delta.getKind());
							} else {
								delta.getFlags();
							}
						}
					}
				}

				// Continue visiting the children
				return true;
			}
		};
		try {
			rootDelta.accept(visitor);
		} catch (CoreException e) {
		}
	}

	/**
	 * Remove this class as a listener to the ResourceChanged event.
	 */
	public void removeResourcesChangedListener() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(_instance);
	}

	/**
	 * Implements IPTAssociate.getAssociationId
	 * @param filePath -
	 */
	public String getAssociationId(IPath filePath) {
		// The association id is the file id relative to the resources manager, derived from the
		// path string.
		return PdpResourcesMgr.getInstance().
			getRelativeFileIdFromURI(filePath.toString());
	}

	/**
	 * Implements IPTAssociate.getAssociation
	 */
	public IPTAssociation getAssociation(String associationId) {
		// Null or empty ids return null without any lookup.
		if (associationId == null || associationId.length() == 0) {
			return null;
		} else {

			//1. read the prefs
			Reference ref = (PdpResourcesMgr.getInstance()).getEntryPoint(associationId);

			//2. if found one building the resource
			if (ref != null) {
				// => cobol artefact generated from the design...

				//i. get the cobol file
				String uri = PdpResourcesMgr.getURIFromGeneratedDocument(associationId); 

				IFile cobol = PdpTool.getFile(uri);
				
				//ii. if the cobol exists => instanciate the association
				if (cobol.exists()) {
					Document doc = PdpResourcesMgr.getInstance().getResource(ref.getSourceId());
					// Here the design id comes from the reference target. getAssociations uses the
					// caller's design id instead.
					return new DesignGeneratedAssociation(
							cobol, doc, ref.getTargetId());
				}
			}
		}

		return null;
	}

	/**
	 * Implements IPTAssociate.hasAssociations
	 * @return true if an entry point has been generated from the design
	 */
	public boolean hasAssociations(String designId) {
				
		return PdpResourcesMgr.getInstance().hasDesignEntryPointBeenGenerated(designId);
	}

	/**
	 * Implements IPTAssociate.getAssociations
	 */
	public List<IPTAssociation> getAssociations(String locationName,
			String elementDesignId) {
		// The location-based variant always yields an empty list.
		return Collections.emptyList();
	}

	/**
	 * Implements IPTAssociate.getAssociations
	 */
	public List<IPTAssociation> getAssociations(String designId) {
		
		// Ids that are not accepted return an empty list before any reference lookup.
		if(!acceptDesignId(designId))
			return Collections.emptyList();
		
		List<IPTAssociation> list = new ArrayList<IPTAssociation>();
		
		for(Iterator<Reference> superRefs = (PdpResourcesMgr.getInstance()).getSuperReferences(designId); superRefs.hasNext();)
		{
			Reference ref = superRefs.next();
			
			//1. it is an entrypoint  => cobol artefact generated from the design...
			if (ref.getRelation().endsWith("entrypoint")) {
				
				//i. get the cobol
				String uri = PdpResourcesMgr.getURIFromGeneratedDocument(ref.getSourceId()); 
				IFile cobol = PdpTool.getFile(uri);
				
				//ii. if the cobol exists => instanciate the association
				if (cobol.exists()) {
					Document doc = PdpResourcesMgr.getInstance().getResource(ref.getSourceId());
					IPTAssociation association = new DesignGeneratedAssociation(
							cobol, doc, designId);
					list.add(association);
				}
			}
		}
		return list;
	}

	/**
	 * Implements IPTAssociate.acceptElement
	 * @param designId - 
	 * @return true if the designId is acceptable
	 */
	public boolean acceptDesignId(String designId) {
		// This is a suffix match on the whole id, not an extension compare. For example
		// "dir/a.pacprogram" ends with "pacprogram" and is accepted. designId must not be null.
		boolean result= 
				designId.endsWith(PACPROGRAM_EXT) || designId.endsWith(PACSCREEN_EXT)
				|| designId.endsWith(PACDIALOG_EXT) || designId.endsWith(PACSERVER_EXT)
				|| designId.endsWith(PACDIALOG_SERVER_EXT) || designId.endsWith(PACBLOCKBASE_EXT) 
				|| designId.endsWith(PACERRORLABEL_EXT) || designId.endsWith(PACCOPYBOOK_EXT)
				|| designId.endsWith(DATAAGGREGATE_EXT) || designId.endsWith(PACFOLDER_EXT)
				|| designId.endsWith(PACCOMMONITOR_EXT) || designId.endsWith(PACFOLDERVIEW_EXT);
		if (!result){
			// Fallback: compare only the text after the last dot, case-sensitively, with the extra
			// set. For example "prj/src/a.copy" gives "copy". With no dot, or a dot only at index
			// 0, the whole id is compared.
			loadSourceCodeExtentions();
			String ext=designId;
			int idx = ext.lastIndexOf('.');
			if (idx > 0) {
				ext = ext.substring(idx + 1);
			}
			return _extraExtentions.contains(ext);
		}
		return result;
	}
	
	static private Set<String> _extraExtentions=null;
	/**
	 * load extra extentions for association. Warning: it will not accept all extentions.
	 */
	static private void loadSourceCodeExtentions() {
		// The set is built once, on first use, from the EMF packages in the registry at that
		// moment. Registry entries that are still descriptors fail the instanceof test and add
		// nothing. Packages registered later are never scanned.
		if (_extraExtentions == null) {
			_extraExtentions = new HashSet<String>();
			_extraExtentions.add("sourcecode");
			_extraExtentions.add("program");
			_extraExtentions.add("copy");
			// add the names of the concrete classes derived from SourceCode
			for (Object object : EPackage.Registry.INSTANCE.values()) {
				if (object instanceof EPackage) {
					EPackage ePackage = (EPackage) object;
					EPackage sPackage = ePackage.getESuperPackage();
					for (EClassifier eClassifier : ePackage.getEClassifiers()) {
						if(eClassifier instanceof EClass){
							EClass _eClass=(EClass)eClassifier;
							if(_eClass.getName()==null)
								continue;
							// Only concrete classes count, and only if some direct or indirect
							// supertype is named exactly "SourceCode", in any package. The name is
							// lowercased, so a class "MyCode" gives "mycode".
							if(_eClass.isAbstract())
								continue;
							for (EClass eSuperClass : _eClass.getEAllSuperTypes()) {
								if(eSuperClass.getName()==null)
									continue;
								if(eSuperClass.getName().equals("SourceCode")){
									String extension= _eClass.getName().toLowerCase();
									_extraExtentions.add(extension);
								} 
							}	
						}
					}
				}
			}
		}
	}
	/**
	 * Register an extra extension accepted for association.
	 * 
	 * @param extension -
	 *            extension to accept
	 */
	public void registerExtension(String extension) {
		// Loading first guarantees the set exists. It also keeps the built-in names next to the
		// new extension.
		loadSourceCodeExtentions();
		_extraExtentions.add(extension);
	}
}
