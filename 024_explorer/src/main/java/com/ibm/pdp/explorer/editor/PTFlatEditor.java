package com.ibm.pdp.explorer.editor;

import com.ibm.etools.webtools.flatui.FlatEditor;
import com.ibm.etools.webtools.flatui.IFlatPage;
import com.ibm.pdp.explorer.editor.page.PTDocumentationPage;
import com.ibm.pdp.explorer.editor.page.PTFlatPage;
import com.ibm.pdp.explorer.editor.page.PTKeywordPage;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.editor.tool.PTWidgetFactory;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTActionPolicy;
import com.ibm.pdp.explorer.plugin.IPTMetadataContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTContentOutlinePage;
import com.ibm.pdp.explorer.view.PTExplorerView;
import com.ibm.pdp.explorer.view.action.IPTUpdatableAction;
import com.ibm.pdp.explorer.view.action.PTCopyAction;
import com.ibm.pdp.explorer.view.action.PTPasteAction;
import com.ibm.pdp.explorer.view.action.PTRedoAction;
import com.ibm.pdp.explorer.view.action.PTRevertAction;
import com.ibm.pdp.explorer.view.action.PTUndoAction;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IExecutionListener;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.ide.ResourceUtil;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.util.PrefUtil;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * RPP superclass of all editors
 * 
 * PTFlatEditor manages :
 * 
 * - the tabbed pages (keyword page, pages and editors keyed by id)
 * 
 * - the optional outline page
 * 
 * - the context actions (undo, redo, copy, paste, revert)
 * 
 * - the registration of the editor and the refresh on model and workspace changes
 */
public abstract class PTFlatEditor extends FlatEditor implements IPTEditor, ISaveablePart2, 
IResourceChangeListener,  INotifyChangedListener {
	
	/**
	 * Copyright descriptor
	 */
	public static final String copyright =
		"Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
		"5725-H03\n"+                              //$NON-NLS-1$
		"(C) Copyright Examplesoft Ltd. 2010, 2017. "+    //$NON-NLS-1$
		"  All rights reserved.\n" +               //$NON-NLS-1$
		"US Government Users Restricted Rights - " +  //$NON-NLS-1$
		"Use, duplication or disclosure restricted " + //$NON-NLS-1$  
		"by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
	
	// The editor data (shared data) !!!!
	protected PTEditorData               _editorData; 
	
	/** The adapter factory */
	protected ComposedAdapterFactory     _adapterFactory;
	
	/** The editing domain */
	private AdapterFactoryEditingDomain  _editingDomain;
	
	/** The opened resource */
	private PTElement    		         _nativeElement;
	
	/**
	 * The map of pages keyed by pagekey (not index) 
	 */
	private Map<String, IFlatPage>   _keyedPages;
	
	/**
	 * The map of editors keyed by pagekey (not index) 
	 */
	private Map<String, IEditorPart> _keyedEditors;
	
	/** The keyword page */
	protected PTKeywordPage _keywordPage;
	
	/** The documentation page */
	protected PTDocumentationPage _documentationPage;
	
	/** The active page (tab) */
	private int _currentPage;
	
	/** Saveable state management */
	private boolean       _isDirty=false;
	private int           _nbChanges=0; // nb changes counted by incrementChanges, reset on model notification
	
	/** The optional Outline page (tree) */
	private PTContentOutlinePage _outlinePage=null;
	
	/** The clipboard */
	private Clipboard    _clipboard=null;
	
	/** The cached actions */
	private Map<String, IPTUpdatableAction> _actions;
	
	/** The active rank in the active page */
	private int _activeRankInPage;
	
	/**
	 * The part listener
	 */
	private IPartListener _partListener= new IPartListener() {
		// Only activation of this editor matters. It selects the element's location and resets the
		// resolving mode to 0.
		public void partActivated(IWorkbenchPart part) {
			if (part == PTFlatEditor.this) {
				PTLocation location = getEditorData().getElement().getLocation();
				PTModelManager.setSelectedLocation(location, true);
				PTEditorService.setResolvingMode(0);
			}
		}
		
		public void partBroughtToTop(IWorkbenchPart part) {
		}
		
		public void partClosed(IWorkbenchPart part) {
		}
		
		public void partDeactivated(IWorkbenchPart part) {
		}
		
		public void partOpened(IWorkbenchPart part) {
		}
	};
	
	/**
	 * The execution listener (needed to set the focus on the active text control in active form text widget)
	 */
	private IExecutionListener _executionListener = new IExecutionListener() {
		
		public void notHandled(String commandId, NotHandledException exception) {
		}
		
		public void postExecuteFailure(String commandId, ExecutionException exception) {
		}
		
		public void postExecuteSuccess(String commandId, Object returnValue) {
		}
		
		public void preExecute(String commandId, ExecutionEvent event) {
			// Focus is moved to the parent and back, so the focused field goes through a focus
			// change before the save command runs. The same control ends up focused.
			if (commandId.equals("org.eclipse.ui.file.save")) { //$NON-NLS-1$
				Control activeControl = Display.getCurrent().getFocusControl();
				// A focused control without a parent, or no focused control at all, is left alone.
				if (activeControl != null && activeControl.getParent() != null) {
					activeControl.getParent().forceFocus();
					activeControl.forceFocus();
				}
			}
		}
	};
	
	/**
	 * Activation of the editor context
	 */
	private IContextActivation _contextActivation = null;
		
	/**
	 * Is an isAcceleratorKey ?
	 * @param e
	 * @return
	 */
	public static boolean isAcceleratorKey(KeyEvent e) {
		// This is an exact match, so a combination such as CTRL+SHIFT in the state mask does not
		// pass here.
		if (e.stateMask == SWT.ALT || e.stateMask == SWT.CTRL) {
			return true;
		}
		// This relies on SWT key codes from ARROW_UP to F15 being contiguous: arrows, page keys,
		// home, end, insert and F1 to F15.
		if (e.keyCode >= SWT.ARROW_UP && e.keyCode <= SWT.F15) { // arrows, navigation and function keys
			return true;
		}
		// This catches a modifier key pressed on its own.
		if (e.keyCode == SWT.ALT || e.keyCode == SWT.SHIFT || e.keyCode == SWT.CTRL) { // keycode only
			return true;
		}
		return false;
	}
	
	/**
	 * The constructor
	 */
	public PTFlatEditor() {
		_adapterFactory = new ComposedAdapterFactory();
		_adapterFactory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
		_outlinePage = new PTContentOutlinePage(this);
		_actions = new HashMap<String, IPTUpdatableAction>();
	}
	
	/**
	 * Initialize the widget factory
	 */
	protected void initializeWidgetFactory() {
		fWf = new PTWidgetFactory();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	final public void init(IEditorSite site, IEditorInput editorInput)
	throws PartInitException {
		// Mandatory check for an open
		if (!PTModelManager.checkLicense()) {
			// With a failed check, init returns without an exception and leaves the editor without
			// data, listeners or registration.
			return;
		}
		
		RadicalEntity radicalObject = null;
		IPath path = null;
		boolean isTransformed = false;
		PTEditorService.setResolvingMode(0);
		// Retrieve the radical object to open it into the RPP editor framework
		// - with a resource file
		if (editorInput instanceof IFileEditorInput) { // case from call open RPP editor on a IFile
			// retrieve the radical object from the resource file !!!!
			IFile file = ResourceUtil.getFile(editorInput);
			path = file.getFullPath();
			// - from a PT resource
			if (editorInput instanceof PTFileEditorInput) {
				_nativeElement = ((PTFileEditorInput)editorInput).getElement();
				radicalObject = PTEditorService.getSharedResource(path);
				// The result of transform is kept on the editor data as the transformed flag.
				isTransformed = transform(radicalObject);
			}
			// - from another resource	
			else {
				radicalObject = PTEditorService.getSharedResource(path);
				if (radicalObject != null) {
					PTLocation location = PTModelManager.getLocation(radicalObject.getLocation());
					// The location must be open before getWrapper can resolve the design id.
					if (!location.isOpened()) {
						location.open(true, true);  
					}
					String designId = radicalObject.getDesignId(radicalObject.getProject());
					_nativeElement = location.getWrapper(designId);
					List<String> resolvingPaths = PTNature.getMergedPaths(this._nativeElement.getDocument().getProject()); 
					// The plain file input is replaced by a PTFileEditorInput, so super.init
					// receives the element-based input.
					editorInput = new PTFileEditorInput(_nativeElement, resolvingPaths);
					isTransformed = transform(radicalObject);
				}
			}
		} 
		// With an element 
		else if (editorInput instanceof PTEditorInput) { // case from a model element
			_nativeElement = ((PTEditorInput)editorInput).getElement();
			radicalObject =  ((PTEditorInput)editorInput).getRadicalObject();
			path = _nativeElement.getPath();
		} 
		// From a storage (stream contents)
		else if (editorInput instanceof IStorageEditorInput) { // case from a PTStorageEditorInput
			// retrieve the radical object from stream/contents !!!!
			IStorageEditorInput storageEditorInput = (IStorageEditorInput)editorInput;
			// These defaults apply to storage inputs that are not IPTStorageEditorInput.
			String streamID = "_LOCAL_STREAM"; //$NON-NLS-1$
			String project = ""; //$NON-NLS-1$
			List<String> resolvingPaths = Collections.emptyList();
			if (storageEditorInput instanceof IPTStorageEditorInput) { // rpp specific editor input
				IPTStorageEditorInput rppStorageEditorInput = (IPTStorageEditorInput)storageEditorInput;
				streamID = rppStorageEditorInput.getStreamID();
				project = rppStorageEditorInput.getProject();
				resolvingPaths = rppStorageEditorInput.getResolvingPaths();
			}
			try {
				radicalObject = PTResourceManager.loadResource(
						storageEditorInput.getStorage().getContents(), streamID, resolvingPaths);
				radicalObject.setProject(project);
			} catch (CoreException e) {
				// radicalObject stays null so the open fails below
			}
			// Create a transient element due to radical object creation
			if (radicalObject != null) {
				// A storage input has no workspace element, so a transient one is built from a new
				// metadata document. Transient elements are never registered and are skipped again
				// in dispose.
				Document metaDocument = MetaFactory.eINSTANCE.createDocument();
				PTElement.synchronizeDocument(metaDocument, radicalObject);
				_nativeElement = new PTElement(metaDocument, null);
				_nativeElement.setTransient(true);
			}
		}
		// Check if the radical object is correctly loaded !!!
		if (radicalObject == null) {
			String[] array = {editorInput.getName()};
	        String message = PTEditorLabel.getString(PTEditorLabel._OPEN_FAILED, array);
	        throw new PartInitException(message);
		}
		
		// defer to the superclass
		super.init(site, editorInput);
		// Synchronize the editor part name
		setPartName(editorInput.getName());
		// Initialize the widget factory
		initializeWidgetFactory();

		// Initialize the editor data (shared data !!)
		// REM : after fWf and before page creation !!!!!!
		_editorData = new PTEditorData(this, getEditingDomain(), fWf);
		// The editor data must exist before pages are created. Its constructor needs fWf and
		// getEditingDomain, which in turn needs _nativeElement set above.
		_editorData.setElement(_nativeElement);
		_editorData.setRadicalObject(radicalObject);
		_editorData.setTransformed(isTransformed);
		initElement(_nativeElement);
		
		// Register the editor (clean management)
		if (!_nativeElement.isTransient()) {
			PTEditorService.registerEditor(path, this);
			PTEditorService.addNotifyChangedListener(this, radicalObject);
			// Add the element in the favorite elements of the location
			if (radicalObject != null) {
				PTLocation location = PTModelManager.getLocation(getEditorData().getRadicalObject().getLocation());
				if (location != null) {
					String designId = _nativeElement.getDocument().getId();
					location.getFavoriteElements().put(designId, location.getWrapper(designId));
					// refresh explorer to show favorite elements tree
					PTExplorerView explorer = PTExplorerView.getFromActivePerspective();
					if (explorer != null) {
						explorer.refresh();
				   }
			    }
			}
		}
		// The part listener updates the selected location whenever this editor is activated.
		getSite().getPage().addPartListener(_partListener);
		// To listen to workspace changes on the edited resource
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
		
		ICommandService commandService = PlatformUI.getWorkbench().getAdapter(ICommandService.class);
		if (commandService != null) {
			commandService.addExecutionListener(_executionListener);
		}

		IContextService service = getEditorSite().getService(IContextService.class); 
		if (service != null)  {
			// The activation is kept so dispose can deactivate exactly this context.
			_contextActivation= service.activateContext("com.ibm.pdp.editor.context"); //$NON-NLS-1$
		}
		
		// This runs last because it reads _editorData and _nativeElement.
		refreshEditorTab();
	}
	
	/**
	 * Hook called once the element is set on the editor data
	 * @param nativeElement the element
	 */
	protected void initElement(PTElement nativeElement) {
		
	}
	
	/**
	 * Transformation applied to the radical object when this editor is opened on a file
	 *
	 */
	protected boolean transform(RadicalEntity radicalObject){
		return true;
	}
	
	/**
	 * Refresh underlying UI items (widgets) from provided data model
	 *
	 */
	public void refresh(boolean forceInput) {
		// A disposed editor can still be registered. The first set that contains it is used to
		// unregister it by design id, and nothing is refreshed.
		if (isDisposed()) {
			// In some cases the editor registry still contains the editor after the closing
			// so we should unregister it again in this case
			Map<String, Set<IPTEditor>> editorRegistry = PTEditorManager.getInstance().getEditorRegistry();
			for (String designId : editorRegistry.keySet())
			{
				Set<IPTEditor> editors = editorRegistry.get(designId);
				// A null set ends the search without unregistering.
				if (editors == null) {
					return;
				}
				if (editors.contains(this)) {
					PTEditorService.unregisterEditor(PTModelService.getPath(designId), this);
					break;
				}
			}
			return;
		}
		// Refresh header
		for (int i = 0; i < fPages.size(); i++) {
			PTFlatPage page = (PTFlatPage)fPages.elementAt(i);
			page.refreshHeader();
			// Every header is refreshed, but sections only on the active tab.
			if (i == getCurrentPage()) {
				page.refreshSections(forceInput);
			}
		}
		refreshDialogs(forceInput);
		refreshEditorTab();
	}
	
	/*
	 * Refreshes the tab title and image
	 */
	public void refreshEditorTab() {
		// Non-editable editors show the read-only label in their tab title.
		if (!_editorData.isEditable()) {
			String[] array = {_nativeElement.getName()};
			setPartName(PTEditorLabel.getString(PTEditorLabel._READ_ONLY, array));
		} else {
			setPartName(_nativeElement.getName());
		}
		PTFacet facet = _nativeElement.getFacet();
		String type = _nativeElement.getDocument().getType();	
		PTFacetLabelProvider labelProvider = facet.getLabelProvider(type);
		// This image is the fallback when the facet has no label provider for the document type.
		Image image = PTExplorerPlugin.getDefault().getImage("unknown"); //$NON-NLS-1$
		if (labelProvider != null) {
			image = labelProvider.getImage(_nativeElement);
		}
		setTitleImage(image);
	}
	
	
	protected void refreshOutlinePage() {
		if (_outlinePage!= null) {
			_outlinePage.refresh();
		}
	}

	/*
	 * (non-Javadoc)
	 * Method declared on BaseEditor<p>
	 * To execute sub-dialogs refresh()
	 */
	public void refreshDialogs(boolean forceInput) {
	}

	public Map<String, IFlatPage>getKeyedPages() {
		if (_keyedPages == null) {
			_keyedPages = new HashMap<String, IFlatPage>();
		}
		return _keyedPages;
	}
	
	public Map<String, IEditorPart>getKeyedEditors() {
		if (_keyedEditors == null) {
			_keyedEditors  = new HashMap<String, IEditorPart>();
		}
		return _keyedEditors;
	}
	
	protected void addCommonPages() {
		// The following pages have to be align with the page index
		_keywordPage = new PTKeywordPage(_editorData);
		addPage(_keywordPage, PTKeywordPage._PAGE_ID);
	}
		
	public void addPage(IFlatPage page, String pageId) {
		addPage(getPageCount(), page, pageId);
	}

	/**
	 * Adds the page as the tab of the index; the later tabs move up one.
	 */
	public void addPage(int index, IFlatPage page, String pageId) {
		// Never forget to create the page control !!!
		page.createControl(getContainer());

		// Notifications are switched off while the page is activated, so setup changes made during
		// activation do not reach notifyChanged or other listeners. They are switched back on
		// right after.
		getEditorData().getRadicalObject().eSetDeliver(false);
		page.setActivated(true);
		getEditorData().getRadicalObject().eSetDeliver(true);
		
		// add page to map according to id
		getKeyedPages().put(pageId, page);
		// The page control is created and the page is keyed before being added to the base editor.
		addPage(index, page);
	}
	
	public void setPage(String pageId) {
		// An unknown page id falls back to page 0.
		int pageIndex=0;
		if (getKeyedPages().containsKey(pageId)) {
			IFlatPage page = (IFlatPage)getKeyedPages().get(pageId);
			pageIndex=page.getPageIndex();
		} 
		setPage(pageIndex);
	}
	
	
	public int getPageIndex(Object page) {
		// -1 means the object is neither a flat page nor one of the nested editors.
		int index=-1;
		if (page instanceof PTFlatPage) {
			PTFlatPage curr=(PTFlatPage)page;
			index = curr.getPageIndex();
		} else if (page instanceof IEditorPart) { // get nth page
			for (int i=0;i<getPageCount();i++) {
				if (getEditor(i) == page) {
					index=i;
					break;
				}
			}
		}
		return index;
	}
	/**
	 * Returns the active page (tab) index
	 * @return the active index
	 */
	public int getCurrentPage() {
		return _currentPage;
	}
	
	protected void pageChange(int pageIndex) {
		super.pageChange(pageIndex); // active page = pageIndex;
		_currentPage = pageIndex;
		// Changing tabs resets the active rank, because ranks are relative to a page.
		_activeRankInPage=0;
		// show the control and give it the focus
		Control control = getControl(pageIndex);
		if (control != null) {
			control.setVisible(true);
			control.setFocus();
		}
	}
	private AdapterFactoryEditingDomain getEditingDomain() {
		// The domain is fetched once from the element path, so _nativeElement must be set before
		// the first call.
		if (_editingDomain == null) {
			IPath relativePath = _nativeElement.getPath();
			_editingDomain = PTEditorService.getEditingDomain(relativePath);
		}
		return _editingDomain;
	}
	
	/**
	 * Getter of the command stack
	 * @return the command stack
	 */
	public BasicCommandStack getCommandStack() {
		CommandStack commandStack = getEditingDomain().getCommandStack();
		if (commandStack instanceof BasicCommandStack) {
			return (BasicCommandStack)commandStack;
		}
		// null is returned when the domain's stack is not a BasicCommandStack.
		return null;
	}
	
	/**
	 * Getter of the editor data
	 * @return the editor data
	 */
	public PTEditorData getEditorData() {
		return _editorData;
	}
	
	/*
	 *  (non-Javadoc)
	 * @see org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void doSave(IProgressMonitor progressMonitor) {
		RadicalEntity radicalObject = getEditorData().getRadicalObject();
		List<String> paths = getEditorData().getPaths();
		try {
			// Both listener groups are muted for the whole save and re-enabled in the finally
			// block, so they are restored even when an exception leaves early.
			PTModelManager.enableResourceChangeListeners(false);
			PTEditorManager.getInstance().enableResourceChangeListeners(false); // to block useless notifications !!!!
			// Save resource (specific)
			radicalObject.save();
			// Update PDP metamodel
			String designId = _nativeElement.getDocument().getId();
			// The element is synchronized before the metadata writes because the references come
			// from this call and the document content is written just after.
			List<Reference> metaReferences = _nativeElement.synchronize(radicalObject);
			Set<String> categories = new HashSet<String>(2);
			categories.add("public"); //$NON-NLS-1$
			categories.add("design"); //$NON-NLS-1$
			MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
			// The stored document and its references are deleted before being written again, so
			// entries from the previous save do not remain.
			metadataAccess.deleteDocument(designId);
			metadataAccess.writeDocument(categories, _nativeElement.getDocument());
			metadataAccess.deleteReferences(designId);
			metadataAccess.writeReferences(categories, designId, metaReferences);
		
			// Call contributors points to take into account specific user code
			for (IPTMetadataContributor metadataContributor : PTModelManager.getMetadataContributors()) {
				metadataContributor.updateMetadatas(designId, radicalObject);
			}
			// Check markers and specific validations
			PTElement.checkMarkers(radicalObject, true, paths);
			PTElement.checkSyncSubordinates(getEditorData().getPath(), true);
			// update common post actions
			IPTActionPolicy actionPolicy = PTModelManager.getCurrentPolicy();
			actionPolicy.postProcessUpdate(designId, null, new NullProgressMonitor()); 
			// inform the command stack that the editor is saved
			getCommandStack().saveIsDone();
			// inform other editors (resource specific) 
			PTEditorService.dirty(getEditorData().getPath(), false);
			// inform model manager navigation
			PTModelManager.fireResourceChange(false);
		} catch (IOException e) {
			PTMessageManager.handleError(e, true);
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
			PTEditorManager.getInstance().enableResourceChangeListeners(true);
		}
	}

	/* (non-Javadoc)
	 * Method declared on IAdaptable
	 */
	public Object getAdapter(Class adapterClass) {
		// Only the outline page is offered as an adapter; every other class gives null.
		if (adapterClass.equals(IContentOutlinePage.class)) {
			return _outlinePage;
		}
		return null;
	}
	
	
	/**
	 * Returns the clipboard
	 * @return  the clipboard
	 */
	public Clipboard getClipboard() {
		if (_clipboard == null) {
			_clipboard = new Clipboard(getSite().getShell().getDisplay());
		}
		return _clipboard;
	}
	/**
	 * Sets up a caching of the <code>IPTUpdatableAction</code> object with the specified actionId.
	 * 
	 * @param actionId
	 *            IAction identifier
	 * @return the action, otherwise <code>null</code>
	 */
	public IPTUpdatableAction getAction(String actionId) {
		IPTUpdatableAction action = (IPTUpdatableAction)_actions.get(actionId);
		// Actions are built once and cached. An unknown id gives null and is not cached.
		if (action == null) {
			if (actionId.equals(ActionFactory.UNDO.getId())) {
				action = new PTUndoAction(this);
			} else if (actionId.equals(ActionFactory.REDO.getId())) {
				action = new PTRedoAction(this);
			} else if (actionId.equals(ActionFactory.COPY.getId())) {
				action = new PTCopyAction(getSite().getShell(), getClipboard(),
						"com.ibm.pdp.command.editor.copy"); //$NON-NLS-1$
			} else if (actionId.equals(ActionFactory.PASTE.getId())) {
				action = new PTPasteAction(getSite().getShell(), getClipboard(),
						"com.ibm.pdp.command.editor.paste"); //$NON-NLS-1$
			} else if (actionId.equals(ActionFactory.REVERT.getId())) {
				action = new PTRevertAction(this);
			} 
			if (action != null) {
				_actions.put(actionId, action);
			}
		}
		return action;
	}

	/**
	 * Updates the status of the actions that implements the <code>IPTUpdatableAction</code> given by there ID.
	 */
	public void updateActions() {
		// Every key is already cached, so getAction does not modify the map during the iteration.
		Iterator actionIter = _actions.keySet().iterator();
		while (actionIter.hasNext()) {
			IPTUpdatableAction action = getAction((String)actionIter.next());
			action.update();
		}
	}
	
	/**
	 * Returns whether the contents of this editor have changed since the last save operation.
	 * 
	 * @return <code>true</code>, the editor has unsaved changes, <code>false</code>, the editor doesn't have any unsaved changes 
	 */
	public boolean isDirty() {
		return _isDirty;
	};
	
	/**
	 * Set the dirty flag to the current status
	 * @param isDirty the dirty flag
	 */
	public void dirty(boolean isDirty) {
		// Actions are updated and listeners are notified only when the flag actually changes.
		if (_isDirty != isDirty) {
			_isDirty = isDirty;
			updateActions();
			firePropertyChange(IEditorPart.PROP_DIRTY);
		}
	}
	
	/**
	 * Initialization of the context menu
	 * @param control the widget
	 */
	protected void createContextMenu(Control control) {
		MenuManager menuMgr = new MenuManager();
		// The menu is rebuilt each time it is shown, so it picks up action states refreshed just
		// before.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menu) {
				updateActions();
				menu.add(getAction(ActionFactory.UNDO.getId()));
				menu.add(getAction(ActionFactory.REDO.getId()));
				menu.add(new Separator());
				menu.add(getAction(ActionFactory.REVERT.getId()));
				// "additions" is the standard slot for menu contributions from others.
				menu.add(new Separator("additions")); //$NON-NLS-1$
			}
		});
		Menu contextMenu = menuMgr.createContextMenu(control);
		control.setMenu(contextMenu);
	}
	
	/**
	 * Kind of part whose sub-part is the radical object
	 * -> Editor
	 */
	public PTPartKind getPartKind() {
		return PTPartKind.Editor;
	}
	
	/*
	 * Information about the dirty state sub-part (resource)
	 */
	public boolean isDirty(IPath relativePath)
	{
		return isDirty();
	}
	
	/**
	 * Set the dirty flag to the current status
	 * @param isDirty the dirty flag
	 */
	public void dirty(IPath relativePath, boolean isDirty) 
	{
		dirty(isDirty);
	}
	
	/*
	 * Is this editor disposed (to unregister) ?
	 */
	public boolean isDisposed() 
	{
		// This also reports true before the container exists.
		Composite container = getContainer();
		if (container != null && !container.isDisposed()) {
			return false;
		}
		return true;
	}
	
	/*
	 * Synchronizes the editor with the shared radical object of the resource
	 */
	public void synchronize(IPath relativePath) {
		// Change the listener
		PTEditorService.removeNotifyChangedListener(this, _editorData.getRadicalObject());
		RadicalEntity radicalObject = PTEditorService.getSharedResource(relativePath);
		PTEditorService.addNotifyChangedListener(this, radicalObject);
		_editorData.setRadicalObject(radicalObject);
		
		// and then refresh
		for (int i = 0; i < fPages.size(); i++) {
			PTFlatPage page = (PTFlatPage)fPages.elementAt(i);
			for (Iterator iterator = page.getSections().iterator(); iterator.hasNext();) {
				PTFlatPageSection section = (PTFlatPageSection)iterator.next();
				section.synchronize();
			}
		}
		// update the global refresh
		refresh(true);
	}

	public void synchronize() {
		// The new input !!!!
		getEditorData().setElement(_nativeElement);
		// and change the new input for compare editor
		if (getEditorInput() instanceof PTFileEditorInput) {
			PTFileEditorInput oldInput = (PTFileEditorInput)getEditorInput();
			// The resolving paths of the previous input are kept.
			PTFileEditorInput newInput = new PTFileEditorInput(_nativeElement, oldInput.getResolvingPaths());
			setInput(newInput);
		}
	}

	public void dispose() {
		// Listeners and the context are removed before the editor data is released, mirroring what
		// init added.
		IContextService service = getEditorSite().getService(IContextService.class); 
		if (service != null && _contextActivation != null) {
			service.deactivateContext(_contextActivation);
		}
	
		ICommandService commandService = PlatformUI.getWorkbench().getAdapter(ICommandService.class);
		if (commandService != null) {
			commandService.removeExecutionListener(_executionListener);
		}
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		getSite().getPage().removePartListener(_partListener);
	
		// The editor data is null when init returned early, so there is nothing to unregister.
		if (getEditorData() != null) {
			// Transient elements were never registered, so they have nothing to remove.
			if (!_nativeElement.isTransient()) {
				PTEditorService.removeNotifyChangedListener(this, getEditorData().getRadicalObject());
				PTEditorService.unregisterEditor(_nativeElement.getPath(), this);
				// Remove the element in the favorite elements map of the location
				if (getEditorData().getRadicalObject() != null) {
					PTLocation location = PTModelManager.getLocation(getEditorData().getRadicalObject().getLocation());
					if (location != null) {
						String designId = _nativeElement.getDocument().getId();
						location.getFavoriteElements().remove(designId);
						// refresh explorer to show favorite elements tree
						PTExplorerView explorer = PTExplorerView.getFromActivePerspective();
						if (explorer != null) {
							explorer.refresh();
					   }
	 				}
				}
			}
			// Destroy the callback
			_editorData.dispose();
		}
		// Cleared after the data's own dispose, so code that runs later sees no data.
		_editorData = null;
		// Release the clipboard
		if (_clipboard != null) {
			_clipboard.dispose();
			_clipboard = null;
		}
		// Release items
		_keyedPages = null;
		_keyedEditors=null;
		_keywordPage = null;
		_documentationPage = null;
		_outlinePage = null;
		// Release actions
 		for (IPTUpdatableAction action : _actions.values()) {
			action.dispose();
		}
		// Storage inputs are disposed with the editor.
		if (getEditorInput() instanceof IPTStorageEditorInput) {
			((IPTStorageEditorInput)getEditorInput()).dispose();
		}
		super.dispose();
	}
	
	public  boolean selectAndReveal(Object page,Document metaDocument,String relationPath,int rankInPage) {
		boolean done =false;
		if (page instanceof PTFlatPage) {
			// The page is made active before the field is revealed in it.
			PTFlatPage flatpage=(PTFlatPage)page;
			// first, show relevant page
			setActivePage(flatpage.getPageIndex());
			// now reveal specific field in flatpage
			done=flatpage.selectAndReveal(metaDocument,relationPath,rankInPage);
		} else if (page instanceof IEditorPart) {
			IEditorPart editorPart=(IEditorPart)page;
			// For a nested editor, activating it counts as done.
			setActiveEditor(editorPart);
			done=true;
		}
		return done;
	}
	
	public int getActiveRankInPage() {
		return _activeRankInPage;
	}
	public void  setActiveRankInPage(int activeRankInPage) {
		_activeRankInPage=activeRankInPage;
	}
	
	public int promptToSaveOnClose() {
		String designId = PTElement.getDesignId(_nativeElement.getPath()); 
		// The registry set includes this editor itself, which is why the loop below skips it by
		// identity.
		Set<IPTEditor> registeredEditors = PTEditorManager.getInstance().getEditorRegistry().get(designId);
		boolean editedByAnother = false;
		for (IPTEditor registeredEditor : registeredEditors) 
		{
			// Only other editors count here; registered parts of another kind, such as outline
			// views, do not stop the default prompt.
			if (registeredEditor != this && registeredEditor.getPartKind()==PTPartKind.Editor) { // multipage editors management (not outline views)
				editedByAnother = true;
				break;
			}
		}
		
		// DEFAULT leaves the standard workbench save prompt in place when no other editor holds
		// this resource.
		if (!editedByAnother) { // last open editor for this part : default save prompt
			return ISaveablePart2.DEFAULT;
		}
		IPreferenceStore apiPreferenceStore = PrefUtil.getAPIPreferenceStore();
		boolean shouldPromptUser = (
		apiPreferenceStore.getBoolean("PROMPT_WHEN_SAVEABLE_STILL_OPEN")); //$NON-NLS-1$
		// With the preference off, closing does not save, and the changes stay available to the
		// other open editor.
		if (!shouldPromptUser) { // do we skip the prompt
			return ISaveablePart2.NO;
		}
		
		String[] buttons = new String[] { IDialogConstants.YES_LABEL,
				IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL };
		String message = NLS.bind(WorkbenchMessages.EditorManager_saveChangesOptionallyQuestion,
					_nativeElement.getName()); //$NON-NLS-1$
		
		MessageDialogWithToggle dialogWithToggle = new MessageDialogWithToggle(
				getSite().getShell(), WorkbenchMessages.Save_Resource,
				null,
				message, MessageDialog.QUESTION, buttons, 0,
				WorkbenchMessages.EditorManager_closeWithoutPromptingOption,
				false) {
			protected int getShellStyle() {
				// SHEET lets the dialog attach to its parent shell on platforms that support it.
				return SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.SHEET | getDefaultOrientation();
			};
		};
		int choice = dialogWithToggle.open();
		// The dialog returns the button id (yes is 2, no is 3, cancel is 1). These are mapped to
		// the ISaveablePart2 codes YES 0, NO 1 and CANCEL 2. A return code outside these cases is
		// passed on unchanged.
		switch (choice) {
		case 1: // cancel
			choice = 2;
			break;
		case 2: // yes
			choice = 0;
			break;
		case 3: // no
			choice = 1;
			break;
		}
		// The "do not prompt again" toggle is stored only when the user did not cancel.
		if (choice != 2 && dialogWithToggle.getToggleState()) {
			apiPreferenceStore.setValue("PROMPT_WHEN_SAVEABLE_STILL_OPEN", false); //$NON-NLS-1$
		}
		return choice;
	}
	
	/**
	 * WARNING : LISTENER CALL ON WORKSPACE ONLY (NOT ON ITEMS)
	 */
	public void resourceChanged(IResourceChangeEvent event) {	
		IResourceDelta mainDelta = event.getDelta();
		// Events without a delta, and editors that cannot be edited, are ignored.
		if (mainDelta == null || !_editorData.isEditable()) return;
		// Process the delta to know if this resource has been moved or deleted
		IResourceDelta delta = mainDelta.findMember(_editorData.getPath());
		// This keeps a reference to the editor, because inside the Runnable "this" is the
		// Runnable.
		final PTFlatEditor editor=this;
		if (delta != null) {
			// Workspace events can arrive outside the UI thread. syncExec runs the widget work on
			// the UI thread and waits for it.
			getSite().getShell().getDisplay().syncExec(
					new Runnable() {
						public void run() {
							if (delta.getKind() == IResourceDelta.REMOVED) { // or move...
								// On a move, the input is rebuilt around the same element, and the
								// title change is announced.
								if ((delta.getFlags() & IResourceDelta.MOVED_TO) != 0) {
									// Must be synchronized with the new resource
									PTElement element = _editorData.getElement();
									List<String> resolvingPaths = _editorData.getResolvingPaths();
									_editorData.setElement(element);
									setInput(new PTFileEditorInput(element, resolvingPaths));
									firePropertyChange(IEditorPart.PROP_TITLE);
								} else { // deletion
									IWorkbenchPage workbenchPage = getSite().getPage();
									// On a delete, the editor is closed without a save prompt.
									workbenchPage.closeEditor(editor, false);
								}
							} else if (delta.getKind() == IResourceDelta.CHANGED) {
								int flags = delta.getFlags();
							}
						}
					}
			);
		}
	}
	
	public void incrementChanges() {
		_nbChanges++;
	}
	
	public void notifyChanged(Notification notification) {
		// Only structural and value changes count; every other notification type is ignored.
		if ( (notification.getEventType() == Notification.ADD 
				|| notification.getEventType() == Notification.ADD_MANY 
				|| notification.getEventType() == Notification.MOVE
				|| notification.getEventType() == Notification.REMOVE 
				|| notification.getEventType() == Notification.REMOVE_MANY
				|| notification.getEventType() == Notification.SET)
				&& notification.getNotifier() instanceof Entity) {
			// Nested entities report their owning radical entity. Only changes made under the
			// object this editor edits take part in the check below.
			RadicalEntity notifier = ((Entity)notification.getNotifier()).getOwner();
			if (notifier == getEditorData().getRadicalObject()) {
				// A refresh is queued only when no changes were counted through incrementChanges.
				// In every case the counter drops back to zero, so counted changes suppress just
				// one refresh. For example, two calls to incrementChanges and then one
				// notification give no refresh; the next notification does refresh.
				if (_nbChanges<=0) {
					// The refresh is posted with asyncExec, so it runs later on the UI thread and
					// not inside the model notification.
					getContainer().getDisplay().asyncExec(new Runnable() {
						public void run() {
							refresh(false);
						}		
					});
				}
				_nbChanges=0;
			}
		}
	}
}
