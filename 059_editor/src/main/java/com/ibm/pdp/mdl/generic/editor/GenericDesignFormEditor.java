/*
 * Hosts an Eclipse form editor for a radical entity opened from a workspace file, an explorer
 * element input or a storage stream. init resolves the explorer element and the entity, builds the
 * shared GenericDesignEditorData, registers with PTEditorService and attaches part, command,
 * workspace and context hooks. addPages then adds a definition page, a view page and, when
 * allowed, an embedded entity-extension editor. Model notifications on the edited entity queue a
 * tab refresh, workspace deltas re-input or close the editor, and doSave writes the entity, its
 * metadata document and references while resource-change listeners are suspended. dispose undoes
 * the registrations and hooks that init made.
 */
package com.ibm.pdp.mdl.generic.editor;

import com.ibm.pdp.explorer.editor.IPTStorageEditorInput;
import com.ibm.pdp.explorer.editor.PTEditorInput;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTEditorManager;
import com.ibm.pdp.explorer.editor.PTFileEditorInput;
import com.ibm.pdp.explorer.editor.provider.PTFacetLabelProvider;
import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTMetadataContributor;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.generic.editor.emf.EntityModelWrapper;
import com.ibm.pdp.mdl.generic.editor.metamodel.MetaModelDataListWrapper;
import com.ibm.pdp.mdl.generic.editor.page.DefinitionFormPage;
import com.ibm.pdp.mdl.generic.editor.page.ViewFormPage;
import com.ibm.pdp.mdl.generic.editor.page.section.AbstractViewPart;
import com.ibm.pdp.mdl.generic.editor.page.section.MetaModelViewPart;
import com.ibm.pdp.mdl.generic.editor.page.section.action.AddAttributeAction;
import com.ibm.pdp.mdl.generic.editor.page.section.action.AddReferenceAction;
import com.ibm.pdp.mdl.generic.editor.page.section.action.IGEAction;
import com.ibm.pdp.mdl.generic.editor.page.section.action.RedoAction;
import com.ibm.pdp.mdl.generic.editor.page.section.action.RefreshAction;
import com.ibm.pdp.mdl.generic.editor.page.section.action.RemoveAttributeAction;
import com.ibm.pdp.mdl.generic.editor.page.section.action.SaveAction;
import com.ibm.pdp.mdl.generic.editor.page.section.action.UndoAction;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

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
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartConstants;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.ide.ResourceUtil;

/**
 * GenericEditor
 */
public class GenericDesignFormEditor extends FormEditor
		implements IPTEditor, INotifyChangedListener, IResourceChangeListener {

	public static final String copyright = "Licensed Materials - Property of Example Corp" + "\n5725-H03"
			+ "\n(C) Copyright Example Corp. 2014, 2017. All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** Editor ID */
	public static final String ID = "com.ibm.pdp.mdl.generic.editor_ID";

	/** The editor data */
	private GenericDesignEditorData _editorData;

	/** The composed adapter factory */
	protected ComposedAdapterFactory _adapterFactory;

	/** The editing domain */
	private AdapterFactoryEditingDomain _editingDomain;

	/** The PT element */
	private PTElement _nativeElement;

	/** Dirty status */
	private boolean _isDirty;

	/**
	 * Filled by addPages, with the definition page at index 0 and the ViewFormPage at index 1;
	 * update and the selection getters cast index 1, so they can only run after addPages.
	 */
	private List<FormPage> pages;

	/** The activation context while the editor is open */
	private IContextActivation _contextActivation = null;

	/** The clipboard */
	private Clipboard _clipboard = null;

	/**
	 * Created in the constructor around this editor, before init, so it exists even when editor
	 * data is not yet built.
	 */
	EntityModelWrapper _emfEditorWrapper;

	/** The part listener */
	private IPartListener _partListener = new IPartListener() {

		// Reacts only to this editor's own activation: it makes the element's location the
		// selected one in PTModelManager and resets the resolving mode to 0, as init does;
		// canAddKernelCommonPages later reads that selected location.
		public void partActivated(IWorkbenchPart part) {
			if (part == GenericDesignFormEditor.this) {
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

	/** The command execution listener */
	private IExecutionListener _executionListener = new IExecutionListener() {

		public void notHandled(String commandId, NotHandledException exception) {
		}

		public void postExecuteFailure(String commandId, ExecutionException exception) {
		}

		public void postExecuteSuccess(String commandId, Object returnValue) {
		}

		public void preExecute(String commandId, ExecutionEvent event) {
			// For the workbench save command only, focus moves from the focused control to its
			// parent and back, so the control's focus-out handling runs while it still ends up
			// focused.
			if (commandId.equals("org.eclipse.ui.file.save")) {
				Control activeControl = Display.getCurrent().getFocusControl();
				if (activeControl != null && activeControl.getParent() != null) {
					activeControl.getParent().forceFocus();
					activeControl.forceFocus();
				}
			}
		}
	};

	public EntityModelWrapper getEmfEditorWrapper() {
		return _emfEditorWrapper;
	}

	/**
	 * Only the adapter factory and the model wrapper are set up here; editor data and the editing
	 * domain need the input, so init creates them.
	 */
	public GenericDesignFormEditor() {
		_adapterFactory = new ComposedAdapterFactory();
		_adapterFactory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
		_emfEditorWrapper = new EntityModelWrapper(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {
		RadicalEntity radicalObject = null;
		IPath path = null;
		// Resolving mode is reset first so every input branch below loads in mode 0.
		PTEditorService.setResolvingMode(0);
		if (editorInput instanceof IFileEditorInput) {
			IFile file = ResourceUtil.getFile(editorInput);
			path = file.getFullPath();
			// A PTFileEditorInput already carries its element, so only the shared entity is looked
			// up by the file's full path.
			if (editorInput instanceof PTFileEditorInput) {
				_nativeElement = ((PTFileEditorInput) editorInput).getElement();
				radicalObject = PTEditorService.getSharedResource(path);
			} else {
				// A plain file input is looked up by path, its location is opened if needed, the
				// element is found through the entity's design id, and the input is replaced by a
				// PTFileEditorInput carrying the project's merged resolving paths; super.init then
				// receives that wrapped input.
				radicalObject = PTEditorService.getSharedResource(path);
				if (radicalObject != null) {
					PTLocation location = PTModelManager.getLocation(radicalObject.getLocation());
					if (!location.isOpened()) {
						location.open(true, true);
					}
					String designId = radicalObject.getDesignId(radicalObject.getProject());
					_nativeElement = location.getWrapper(designId);
					List<String> resolvingPaths = PTNature.getMergedPaths(_nativeElement.getDocument().getProject());
					editorInput = new PTFileEditorInput(_nativeElement, resolvingPaths);
				}
			}
		} else if (editorInput instanceof PTEditorInput) {
			// An explorer input supplies both element and entity, and the element's own path is
			// used for registration.
			_nativeElement = ((PTEditorInput) editorInput).getElement();
			radicalObject = ((PTEditorInput) editorInput).getRadicalObject();
			path = _nativeElement.getPath();
		} else if (editorInput instanceof IStorageEditorInput) {
			IStorageEditorInput storageInput = (IStorageEditorInput) editorInput;
			// Resolving paths stay empty unless the storage input is an IPTStorageEditorInput that
			// provides its own.
			List<String> resolvingPaths = new ArrayList<String>();
			if (editorInput instanceof IPTStorageEditorInput) {
				resolvingPaths = ((IPTStorageEditorInput) editorInput).getResolvingPaths();
			}

			try {
				// A CoreException leaves radicalObject null, which makes opening fail with
				// PartInitException below.
				radicalObject = PTResourceManager.loadResource(storageInput.getStorage().getContents(), resolvingPaths);
			} catch (CoreException ce) {
			}
			if (radicalObject != null) {
				// A storage-loaded entity has no workspace element, so one is built from a fresh
				// meta Document synchronized from the entity and marked transient; path stays null
				// in this branch.
				Document metaDocument = MetaFactory.eINSTANCE.createDocument();
				PTElement.synchronizeDocument(metaDocument, radicalObject);
				_nativeElement = new PTElement(metaDocument, null);
				_nativeElement.setTransient(true);
			}
		}

		// Any branch that produced no entity, including an input of an unhandled type, aborts
		// opening with a message naming the input.
		if (radicalObject == null) {
			String[] array = { editorInput.getName() };
			String message = PTEditorLabel.getString(PTEditorLabel._OPEN_FAILED, array);
			throw new PartInitException(message);
		}

		// super.init must run before getSite and getEditorSite are used below.
		super.init(site, editorInput);
		setPartName(editorInput.getName());

		// getEditingDomain reads _nativeElement's path, so the element must already be resolved at
		// this point.
		_editorData = new GenericDesignEditorData(this, getEditingDomain());
		_editorData.setElement(_nativeElement);
		_editorData.setRadicalObject(radicalObject);

		// Only non-transient elements are registered under their path and listen for notifications
		// on the shared entity; dispose removes both.
		if (!_nativeElement.isTransient()) {
			PTEditorService.registerEditor(path, this);
			PTEditorService.addNotifyChangedListener(this, radicalObject);
		}

		// Both listeners are removed in dispose; the workspace listener only receives POST_CHANGE
		// events.
		getSite().getPage().addPartListener(_partListener);
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);

		// move the focus before a save so that the focused control commits its value
		ICommandService commandService = PlatformUI.getWorkbench().getAdapter(ICommandService.class);
		if (commandService != null) {
			commandService.addExecutionListener(_executionListener);
		}
		// add specific context to editor
		IContextService service = getEditorSite().getService(IContextService.class);
		// The activation is kept so dispose can deactivate the same context.
		if (service != null) {
			_contextActivation = service.activateContext("com.ibm.pdp.editor.context");
		}

		// Unless the system property rppGenericModelEditorAlwaysEditable is "true", an entity
		// whose EPackage is named kernel, pacbase, cobol or skeleton has its element marked
		// transient; this runs after registration, so such an editor stays registered and
		// listening, and dispose clears the flag again.
		if (!"true".equals(System.getProperty("rppGenericModelEditorAlwaysEditable"))) {
			String packageName = getEditorData().getRadicalObject().eClass().getEPackage().getName();
			if ("kernel".equals(packageName) || "pacbase".equals(packageName)
					|| "cobol".equals(packageName) || "skeleton".equals(packageName)) {
				getEditorData().getElement().setTransient(true);
			}
		}

		// Sets the part name and title image from the now-complete editor data.
		refresh();
	}

	/**
	 * Refresh the editor tab (in particular the part name, such as the read-only
	 * status)
	 */
	public void refreshEditorTab() {
		// Editable state comes from the editor data; when not editable the name is wrapped in the
		// _READ_ONLY label with the element name as argument.
		if (!_editorData.isEditable()) {
			String[] array = { _nativeElement.getName() };
			setPartName(PTEditorLabel.getString(PTEditorLabel._READ_ONLY, array));
		} else {
			setPartName(_nativeElement.getName());
		}

		// The title image falls back to the explorer plugin's "unknown" image when the facet has
		// no label provider for the document type.
		PTFacet facet = _nativeElement.getFacet();
		String type = _nativeElement.getDocument().getType();
		PTFacetLabelProvider labelProvider = facet.getLabelProvider(type);
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		if (labelProvider != null) {
			image = labelProvider.getImage(_nativeElement);
		}
		setTitleImage(image);
	}

	/**
	 * {@inheritDoc}
	 */
	public AdapterFactoryEditingDomain getEditingDomain() {
		// Fetched once from the editor service by the element's path and cached; it requires
		// _nativeElement to be set, so it only works after init has resolved the element.
		if (_editingDomain == null) {
			IPath relativePath = _nativeElement.getPath();
			_editingDomain = PTEditorService.getEditingDomain(relativePath);
		}
		return _editingDomain;
	}

	/**
	 * Creates the toolkit to be used by this form editor.
	 * 
	 * @param display
	 *            the display for which the toolkit is created
	 * @return the toolkit to be used by this form editor
	 */
	protected FormToolkit createToolkit(Display display) {
		// The toolkit uses this plugin's form colors for the given display.
		return new FormToolkit(GenericModelEditorPlugin.getDefault().getFormColors(display));
	}

	public GenericDesignEditorData getEditorData() {
		return _editorData;
	}

	/**
	 * Adds the editor pages
	 */
	protected void addPages() {
		// FormEditor calls this after init; each page is added in its own try so one failing page
		// is reported and the rest are still added.
		pages = buildFormPages(this, getEditorData().getRadicalObject());
		for (FormPage formPage : pages) {
			try {
				addPage(formPage);
			} catch (Exception e) {
				PTMessageManager.handleError(e, true);
			}
		}

		if (canAddKernelCommonPages()) {
			try {
				// The extension tab is a nested editor on this editor's input; its tab text is set
				// through the index addPage returns.
				int pageIndex = addPage(new EntityExtensionFlatEditor(), getEditorInput());
				setPageText(pageIndex, GenericEditorMessage._ENTITY_EXTENSION);
			} catch (PartInitException e) {
				PTMessageManager.handleError(e, true);
			}
		}
	}

	// the following method describes if the tab "Entity/Field extension" applies
	// to user entity (common attributes/references should exist)
	private boolean canAddKernelCommonPages() {
		// In editable mode with a selected location, the selected location is fetched again by
		// name and each of its metaentitytype elements is loaded as a MetaEntityType to look for a
		// type entry matching this entity.
		if (getEditorData().isEditable() && PTModelManager.getSelectedLocation() != null) {
			// Editable mode.
			// This pages is available if the definition of the user entity type defines
			// a common section, for which the radicalEntity is in scope with
			// common attributes
			PTLocation location = PTModelManager.getLocation(PTModelManager.getSelectedLocation().getName());
			for (IPTElement iptElement : location.getByType("metaentitytype")) {
				MetaEntityType metaEntityType = (MetaEntityType) PTModelService.getResource(
						iptElement.getProject().getName(), iptElement.getPackage().getName(), iptElement.getName(),
						iptElement.getDocument().getType());
				if (metaEntityType != null) {
					// The match key is the lower-cased EClass name of the edited entity.
					String type = getEditorData().getRadicalObject().eClass().getName().toLowerCase();
					for (String currentMetaType : metaEntityType.getTypeNames()) {
						// An entry with '#' after its first character lists types after the '#':
						// for a user entity of type "foo", the entry "X#bar, foo" yields tokens
						// "bar" and "foo" after trimming, so "foo" matches and the page is added;
						// "X#ALL_TYPE_NAME" matches any type.
						int idx1 = currentMetaType.indexOf('#');
						// check if current element type exists in the metaEntityType with other types
						// information
						if (idx1 > 0 && getEditorData().getRadicalObject() instanceof UserEntity) {
							// extract the type Names without the # character, and separated with commas
							StringTokenizer tokenizer = new StringTokenizer(currentMetaType.substring(idx1 + 1), ",");
							while (tokenizer.hasMoreTokens()) {
								String metaType = tokenizer.nextToken().trim();
								// check if it's for all types or for a set of types
								if (metaType.equals("ALL_TYPE_NAME") || metaType.equals(type)) {
									// we could add the page to the editor
									return true;
								}
							}
							// input element is not described in the metaentity type
							continue;
						}
						// if not, since it has not a set of types, we add the page for it
						if (currentMetaType.equals("ALL_TYPE_NAME") || currentMetaType.equals(type)) {
							// we could add the page to the editor
							return true;
						}
					}
					// if we are at this point, it does not mean that there are not metaentities
					// types, reaching other location document
					// but they don't have the type defined in the metaentity type, so no additional
					// tab is needed
				}
			}
			// No metaentitytype in the selected location names this entity's type.
			return false;
		} else {
			// Read-only mode.
			// This pages is available if the description types of a user entity type are
			// not empty
			RadicalEntity entity = getEditorData().getRadicalObject();
			if (entity != null) {
				return !entity.getDescriptionTypes().isEmpty();
			}
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void doSave(IProgressMonitor monitor) {
		// Paths are read before saving and later used for marker checks.
		RadicalEntity radicalObject = getEditorData().getRadicalObject();
		List<String> paths = getEditorData().getPaths();
		try {
			// Resource-change listeners of the model and editor managers are switched off during
			// the writes and switched back on in finally, even when the save throws.
			PTModelManager.enableResourceChangeListeners(false);
			PTEditorManager.getInstance().enableResourceChangeListeners(false);

			// The entity is saved first so the metadata written below reflects the stored state.
			radicalObject.save();

			String designId = _nativeElement.getDocument().getId();
			// Synchronizing the element from the saved entity returns the references that are
			// written as metadata.
			List<Reference> metaReferences = _nativeElement.synchronize(radicalObject);
			Set<String> categories = new HashSet<String>(2);
			categories.add("public");
			categories.add("design");
			MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
			// The metadata document and references are replaced, each deleted by design id then
			// rewritten under the categories "public" and "design".
			metadataAccess.deleteDocument(designId);
			metadataAccess.writeDocument(categories, _nativeElement.getDocument());
			metadataAccess.deleteReferences(designId);
			metadataAccess.writeReferences(categories, designId, metaReferences);
			// Every registered metadata contributor updates its own metadata for the design id.
			for (IPTMetadataContributor metadataContributor : PTModelManager.getMetadataContributors()) {
				metadataContributor.updateMetadatas(designId, radicalObject);
			}

			PTElement.checkMarkers(radicalObject, true, paths);

			PTElement.checkSyncSubordinates(getEditorData().getPath(), true);

			// Marks the command stack's save point, reports the path as clean through the editor
			// service, then fires a model resource change.
			getCommandStack().saveIsDone();
			PTEditorService.dirty(getEditorData().getPath(), false);
			PTModelManager.fireResourceChange(false);
		} catch (IOException ioe) {
			PTMessageManager.handleError(ioe, true);
		} finally {
			PTModelManager.enableResourceChangeListeners(true);
			PTEditorManager.getInstance().enableResourceChangeListeners(true);
		}
	}

	/**
	 * Returns the command stack for this editor
	 * 
	 * @return a BasicCommandStack object
	 */
	public BasicCommandStack getCommandStack() {
		// Returns null when the editing domain's stack is not a BasicCommandStack, so callers must
		// allow for null.
		CommandStack commandStack = getEditingDomain().getCommandStack();
		if (commandStack instanceof BasicCommandStack) {
			return (BasicCommandStack) commandStack;
		} else {
			return null;
		}
	}

	/**
	 * Does not support "doSaveAs" on this editor No op
	 */
	public void doSaveAs() {
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDirty() {
		// The flag changes only through dirty(boolean); it is not derived from the command stack.
		return _isDirty;
	}

	/**
	 * Set dirty
	 * 
	 * @param isDirty
	 *            true if dirty, false otherwise
	 */
	public void dirty(boolean isDirty) {
		// The property change fires only on an actual change, so repeated calls with the same
		// value notify nobody.
		if (_isDirty != isDirty) {
			_isDirty = isDirty;
			firePropertyChange(IWorkbenchPartConstants.PROP_DIRTY);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.editor.service.IPTEditor#getPartKind()
	 */
	public PTPartKind getPartKind() {
		return PTPartKind.Editor;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.editor.service.IPTEditor#isDirty(org.eclipse.core.runtime.IPath)
	 */
	public boolean isDirty(IPath relativePath) {
		// The path is ignored because the editor holds a single resource.
		return isDirty();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.editor.service.IPTEditor#dirty(org.eclipse.core.runtime.IPath,
	 *      boolean)
	 */
	public void dirty(IPath relativePath, boolean isDirty) {
		dirty(isDirty);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.editor.service.IPTEditor#isDisposed()
	 */
	public boolean isDisposed() {
		// A container that does not exist yet, before the part control is created, also counts as
		// disposed.
		Composite container = getContainer();
		if (container == null || container.isDisposed()) {
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.explorer.editor.service.IPTEditor#synchronize(org.eclipse.core.runtime.IPath)
	 */
	public void synchronize(IPath relativePath) {
		// Switch the listener
		PTEditorService.removeNotifyChangedListener(this, _editorData.getRadicalObject());
		// The notification listener moves from the old entity to the shared entity now registered
		// at the path, and the editor data then points at it; the element itself is kept.
		RadicalEntity radicalObject = PTEditorService.getSharedResource(relativePath);
		PTEditorService.addNotifyChangedListener(this, radicalObject);
		_editorData.setRadicalObject(radicalObject);
		refresh();
	}

	/**
	 * {@inheritDoc}
	 */
	public void notifyChanged(Notification notification) {
		// Only structural changes (set, add, remove, their many-variants and move) are considered;
		// other event types are ignored.
		if (notification.getEventType() == Notification.SET || notification.getEventType() == Notification.ADD
				|| notification.getEventType() == Notification.REMOVE
				|| notification.getEventType() == Notification.ADD_MANY
				|| notification.getEventType() == Notification.REMOVE_MANY
				|| notification.getEventType() == Notification.MOVE) {
			// Only changes to an Entity owned by the edited radical entity trigger a refresh,
			// queued with asyncExec so it runs later on the UI thread.
			if (notification.getNotifier() instanceof Entity) {
				RadicalEntity notifier = ((Entity) notification.getNotifier()).getOwner();
				if (notifier == getEditorData().getRadicalObject()) {
					getContainer().getDisplay().asyncExec(new Runnable() {

						public void run() {
							refresh();
						}
					});
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		// Events without a delta carry nothing for this editor.
		IResourceDelta mainDelta = event.getDelta();
		if (mainDelta == null)
			return;

		// Editor data is null after dispose and its path is null for storage inputs; either way
		// there is nothing to watch.
		if (_editorData == null || _editorData.getPath() == null) {
			return;
		}
		final IResourceDelta delta = mainDelta.findMember(_editorData.getPath());
		final GenericDesignFormEditor editor = this;
		if (delta != null) {
			// syncExec blocks the notifying thread until the UI thread has handled the delta.
			getSite().getShell().getDisplay().syncExec(new Runnable() {

				public void run() {
					if (delta.getKind() == IResourceDelta.REMOVED) { // Resource
																		// deleted
						int flags = delta.getFlags();
						// A move keeps the same element and resolving paths but sets a new
						// PTFileEditorInput and fires a title change; any other removal closes the
						// editor without a save prompt.
						if ((flags & IResourceDelta.MOVED_TO) != 0) {
							PTElement element = _editorData.getElement();
							List<String> resolvingPaths = _editorData.getResolvingPaths();
							_editorData.setElement(element);
							setInput(new PTFileEditorInput(element, resolvingPaths));
							firePropertyChange(IWorkbenchPartConstants.PROP_TITLE);
						} else {
							IWorkbenchPage page = getSite().getPage();
							page.closeEditor(editor, false);
						}
					} else if (delta.getKind() == IResourceDelta.CHANGED) { // Contents
																			// changed
						delta.getFlags();
					}
				}
			});
		}
	}

	/**
	 * @see FormEditor#dispose()
	 * 
	 *      Removes the listeners, disposes the editor data.
	 */
	@Override
	public void dispose() {
		// Undoes init's context activation, command listener, workspace listener and part
		// listener.
		if (getEditorSite() != null) {
			IContextService service = getEditorSite().getService(IContextService.class);
			if (service != null && _contextActivation != null) {
				service.deactivateContext(_contextActivation);
			}
		}

		ICommandService commandService = PlatformUI.getWorkbench().getAdapter(ICommandService.class);
		if (commandService != null) {
			commandService.removeExecutionListener(_executionListener);
		}
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);

		// Remove the part listener
		getSite().getPage().removePartListener(_partListener);

		// Editor data is null when init failed before creating it; otherwise the notification
		// listener and the registration at the element path are removed, and a transient element
		// gets its flag cleared.
		if (getEditorData() != null) {
			if (!_nativeElement.isTransient()) {
				PTEditorService.removeNotifyChangedListener(this, getEditorData().getRadicalObject());
				PTEditorService.unregisterEditor(_nativeElement.getPath(), this);
			} else {
				PTEditorService.removeNotifyChangedListener(this, getEditorData().getRadicalObject());
				PTEditorService.unregisterEditor(_nativeElement.getPath(), this);
				_nativeElement.setTransient(false);
			}

			_editorData.dispose();
		}
		// Clearing the data makes any later resourceChanged call return early.
		_editorData = null;
		// The clipboard exists only if getClipboard was called.
		if (_clipboard != null) {
			_clipboard.dispose();
			_clipboard = null;
		}
		// Storage inputs own resources that are released with the editor.
		if (getEditorInput() instanceof IPTStorageEditorInput) {
			// Dispose the storage editor input.
			((IPTStorageEditorInput) getEditorInput()).dispose();
		}
		super.dispose();
	}

	/**
	 * Get the clipboard
	 * 
	 * @return the clipboard
	 */
	public Clipboard getClipboard() {
		// Created lazily on the shell's display at first request and disposed in dispose.
		if (_clipboard == null) {
			_clipboard = new Clipboard(getSite().getShell().getDisplay());
		}
		return _clipboard;
	}

	/**
	 * Creates form pages
	 * 
	 * @param formEditor
	 *            the form editor
	 * @param radicalEntity
	 *            the radical Entity
	 * @return a list with the definition form page followed by the view form page
	 */
	private static List<FormPage> buildFormPages(GenericDesignFormEditor formEditor, RadicalEntity radicalEntity) {
		// Order matters: update and the selection getters expect the view page at index 1.
		ArrayList<FormPage> pages = new ArrayList<FormPage>();
		pages.add(buildDefinitionFormPage(formEditor, radicalEntity));
		pages.add(buildViewFormPage(formEditor, radicalEntity));
		return pages;
	}

	/**
	 * The following method builds the definition form page.
	 * 
	 * @param formEditor
	 *            the form editor
	 * @param radicalEntity
	 *            the radical entity
	 * @return the definition form page
	 */
	private static FormPage buildDefinitionFormPage(GenericDesignFormEditor formEditor, RadicalEntity radicalEntity) {
		// Page id "definition", with its tab title from GenericEditorMessage.
		return new DefinitionFormPage(formEditor, "definition",
				GenericEditorMessage._DEFINITION_FORM_PAGE);
	}

	private static FormPage buildViewFormPage(GenericDesignFormEditor formEditor, RadicalEntity radicalEntity) {
		// Page id "view"; its first view part is read as a MetaModelViewPart by the selection
		// getters.
		FormPage viewFormPage = new ViewFormPage(formEditor, "view", GenericEditorMessage._VIEW_FORM_PAGE);

		return viewFormPage;
	}

	public void update() {

		// When the view page has view parts, parts 0 and 1 are refreshed before the tab is
		// refreshed.
		if (!((ViewFormPage) pages.get(1)).getViewParts().isEmpty()) {
			((ViewFormPage) pages.get(1)).getViewParts().get(0).refresh();
			((ViewFormPage) pages.get(1)).getViewParts().get(1).refresh();
		}
		refresh();
	}

	public void refresh() {
		// Only the tab's name and image are refreshed here; page contents are refreshed through
		// update.
		refreshEditorTab();
	}

	/**
	 * Return the particular IGEAction based on the Id
	 * 
	 * @param actionId
	 *            the id to choose
	 * 
	 * @return IGEAction the action associated to the id
	 */
	public IGEAction getAction(String actionId) {
		// A new action is built on each call; an unknown id returns null.
		IGEAction action = null;

		if (actionId.equals("NEW_ATT")) { //$NON-NLS-1$
			action = new AddAttributeAction(this);
		} else if (actionId.equals("NEW_REF")) { //$NON-NLS-1$
			action = new AddReferenceAction(this);
		} else if (actionId.equals("UNDO")) { //$NON-NLS-1$
			action = new UndoAction(this);
		} else if (actionId.equals("REDO")) { //$NON-NLS-1$
			action = new RedoAction(this);
		} else if (actionId.equals("DELETE")) {//$NON-NLS-1$
			action = new RemoveAttributeAction(this);
		} else if (actionId.equals("SAVE")) {//$NON-NLS-1$
			action = new SaveAction(this);
		} else if (actionId.equals("REFRESH")) {//$NON-NLS-1$
			action = new RefreshAction(this);
		}

		return action;
	}

	/** returns the EInstance Selected of the current Page */
	public Entity getCurrentInstanceSelected() {
		// The first view part of the view page is taken as a MetaModelViewPart, and its data set
		// returns the instance at the last selected instance position.
		AbstractViewPart abstractViewEditPart = ((ViewFormPage) pages.get(1)).getViewParts().get(0);
		MetaModelViewPart metaModelViewEditPart = (MetaModelViewPart) abstractViewEditPart;
		MetaModelDataListWrapper dataSet = metaModelViewEditPart.getDataSet();

		return dataSet.getSelectedEInstance(dataSet.getLastSelectedInstancePosition());
	}

	/** returns the EReference Selected of the current Page */
	public EStructuralFeature getCurrentEStructuralFeatureSelected() {
		// Same source as getCurrentInstanceSelected, but reads the reference at the last selected
		// reference position.
		AbstractViewPart abstractViewEditPart = ((ViewFormPage) pages.get(1)).getViewParts().get(0);
		MetaModelViewPart metaModelViewEditPart = (MetaModelViewPart) abstractViewEditPart;
		MetaModelDataListWrapper dataSet = metaModelViewEditPart.getDataSet();

		return dataSet.getSelectedEReference(dataSet.getLastSelectedReferencePosition());
	}

	public boolean getFacetIsChecked() {
		// Reads the facet check state from the first view part of the view page.
		AbstractViewPart viewPart = ((ViewFormPage) pages.get(1)).getViewParts().get(0);
		return ((MetaModelViewPart) viewPart).getFacetIsChecked();
	}

}
