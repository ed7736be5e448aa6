package com.ibm.pdp.explorer.editor.service;

import com.ibm.pdp.explorer.editor.PTEditorManager;
import com.ibm.pdp.explorer.editor.PTFileEditorInput;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTMessageManager;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.tool.PTResolver;
import com.ibm.pdp.explorer.model.tool.PTResourceSet;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.service.MetadataService;

import java.lang.ref.WeakReference;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Static entry points keyed by a design id derived from the resource path. Shared resources and
 * editing domains are held through WeakReference, so once nothing else holds them they can be
 * collected and are rebuilt on the next request.
 */
public class PTEditorService {
	
	/**
	 * Component Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n" + "(C) Copyright Example Vendor Corp. 2010, 2017.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp."; //$NON-NLS-1$
	
	/**
	 * basic resolving mode constant
	 */
	public static final int _BASIC = 0;
	
	/**
	 * shared resolving mode constant
	 */
	public static final int _SHARED = 3;
	
	/**
	 * editor service instance
	 */
	private static PTEditorService _instance = null;
	
	/**
	 * map with all notify changed listeners for all facets
	 */
	private Map<ItemProviderAdapter, Map<INotifyChangedListener, Set<RadicalEntity>>> _adapters;
	
	/**
	 * map with all item provider adapters for all factories
	 */
	private Map<RadicalEntity, Set<INotifyChangedListener>> _notifiers;
	
	/**
     * Get the editor service instance
     * 
     * @return the editor service instance, created on first access
     */
    public static PTEditorService getInstance() {
        // The two listener maps are created only here, so they must always be reached through
        // getInstance().
        if (_instance == null) {
            _instance = new PTEditorService();
            _instance._adapters = new HashMap<ItemProviderAdapter, Map<INotifyChangedListener, Set<RadicalEntity>>>();
            _instance._notifiers = new HashMap<RadicalEntity, Set<INotifyChangedListener>>();
        }
        return _instance;
    }
	
	/**
	 * Return the resource resolving mode
	 * 
	 * @return the resource resolving mode
	 */
	public static int getResolvingMode() {
		return PTResolver.getResolvingMode();
	}
	
	/**
	 * Set the resource resolving mode
	 * 
	 * @param resolvingMode the resource resolving mode
	 */
	public static void setResolvingMode(int resolvingMode) {
		PTResolver.setResolvingMode(resolvingMode);
	}
	
	/**
	 * Get the shared memory resource from an edited document path
	 * 
	 * @param relativePath path to current edited file
	 * @return the corresponding resource
	 */
	public static RadicalEntity getSharedResource(IPath relativePath) {
		RadicalEntity resource = null;
		if (relativePath != null) {
			String designId = PTElement.getDesignId(relativePath);
			resource = PTEditorManager.getInstance().getSharedInstance(designId);
			// With no live shared instance, the resource is loaded from the model, context-tested
			// and cached, so later calls with the same design id get the same object.
			if (resource == null) {
				resource = PTModelService.getResource(relativePath);
				if (resource != null) {
					PTResourceSet.testContext(null, resource);
					PTResolver.getInstance().getSharedInstances().put(designId, new WeakReference<RadicalEntity>(resource));
				}
			}
		}
		return resource;
	}

	/**
	 * Resolve a remote shared resource
	 * 
	 * @param contextPath the path to the access document
	 * @param packageName the remote package name
	 * @param name the remote local name
	 * @param type the remote repository type
	 * @return the corresponding resource
	 */
	public static RadicalEntity resolveSharedResource(String contextPath, String packageName, String name, String type) {
		// Resolves with an empty meta type.
		return resolveSharedResource(contextPath, packageName, name, "", type);
	}

	/**
	 * Resolve a remote shared resource
	 * 
	 * @param contextPath the path to the access document
	 * @param packageName the remote package name
	 * @param name the remote local name
	 * @param metaType the remote meta type
	 * @param type the remote repository type
	 * @return the corresponding resource
	 */
	public static RadicalEntity resolveSharedResource(String contextPath, String packageName, String name, String metaType, String type) {
		RadicalEntity resolvedEntity = null;
		// Projects are tried in the order PTNature.getPaths returns them; the first one that
		// yields an entity wins.
		List<String> projectPaths = PTNature.getPaths(contextPath);
		for (String projectPath : projectPaths) {
			// With no package name, it is taken from the first document in the project matching
			// name, meta type and type. Once found it stays set for the remaining projects.
			if (packageName == null) {
				PTNature nature = PTNature.getNature(projectPath);
				if (nature != null) {
					PTLocation location = PTModelManager.getLocation(nature.getLocation());
					if ((location != null) && location.isOpened()) {
						List<PTElement> elements = location.getByProject(projectPath);
						for (PTElement element : elements) {
							Document document = element.getDocument();
							if (    document.getName().equals(name) && document.getMetaType().equals(metaType) &&
									document.getType().equals(type)) {
								packageName = document.getPackage();
								break;
							}
						}
					}
				}
			}
			if (packageName != null) {
				String designId = PTElement.getDesignId(projectPath, packageName, name, metaType, type);
				resolvedEntity = PTEditorManager.getInstance().getSharedInstance(designId);
				if (resolvedEntity != null) {
					// A cached entity resolved for a different set of projects is retargeted. Its
					// called instances are reset with notifications off, so the reset sends no
					// change events.
					if (!PTResourceSet.isContextSynchronized(resolvedEntity, projectPaths)) {
						PTResourceManager.updateWorkingContext(resolvedEntity, projectPaths);
						resolvedEntity.enableENotification(false);
						PTResourceSet.resetCalledInstances(resolvedEntity);
						resolvedEntity.enableENotification(true);
					}
					break;
				} else {
					resolvedEntity = PTModelService.getResource(projectPath, packageName, name, metaType, type);
					if (resolvedEntity != null) {
						PTResourceManager.updateWorkingContext(resolvedEntity, projectPaths);
						PTResolver.getInstance().getSharedInstances().put(designId, new WeakReference<RadicalEntity>(resolvedEntity));
						break;
					}
				}
			}
		}
		return resolvedEntity;
	}
	
	/**
	 * Get the adapter editing domain of a resource, creating it when needed
	 * 
	 * @param relativePath path to current edited file
	 * @return the editing domain or null, when no path is given
	 */
	public static AdapterFactoryEditingDomain getEditingDomain(final IPath relativePath) {
		AdapterFactoryEditingDomain domain = null;
		if (relativePath != null) {
			String designId = PTElement.getDesignId(relativePath);
			WeakReference<AdapterFactoryEditingDomain> weakReference = PTEditorManager.getInstance().getEditingDomains().get(designId);
			if (weakReference != null) {
				domain = weakReference.get();
			}
			// One domain per design id, rebuilt if the previous one was collected. Its command
			// stack listener keeps the relativePath of the call that created it.
			if (domain == null) {
				BasicCommandStack commandStack = new BasicCommandStack();
				// any command stack change marks the resource dirty in all its editors
				commandStack.addCommandStackListener(new CommandStackListener() {
					public void commandStackChanged(final EventObject event) {
						// dirty() runs on the UI thread; syncExec blocks the thread that changed
						// the stack until it is done.
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								dirty(relativePath, true);
							}
						});
					}
				});
				ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory();
				adapterFactory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
				domain = new AdapterFactoryEditingDomain(adapterFactory, commandStack);
				PTEditorManager.getInstance().getEditingDomains().put(designId, new WeakReference<AdapterFactoryEditingDomain>(domain));
			}
		}
		return domain;
	}

	/**
	 *  Revert a resource
	 * 
	 * @param relativePath path to resource
	 */
	public static void revertFile(IPath relativePath) {
		if (relativePath == null) {
			return;
		}
		String designId = PTElement.getDesignId(relativePath);
		RadicalEntity resource = PTEditorManager.getInstance().getSharedInstance(designId);
		// Nothing is reverted when no shared instance is cached. The reload replaces the cached
		// instance and editors are synchronized to it; only then is the dirty flag cleared.
		if (resource != null) {
			resource = PTModelService.getResource(relativePath);
			PTResolver.getInstance().getSharedInstances().put(designId, new WeakReference<RadicalEntity>(resource));
			PTEditorManager.getInstance().synchronize(designId);
			dirty(relativePath, false);
		}
	}

	/**
	 * Register an editor onto the shared instance
	 * 
	 * @param relativePath path to resource
	 * @param editor editor to register
	 */
	public static void registerEditor(IPath relativePath, IPTEditor editor) {
		if (relativePath == null) {
			return;
		}
		String designId = PTElement.getDesignId(relativePath);
		Set<IPTEditor> editors = PTEditorManager.getInstance().getEditors(designId);
		// A new Editor takes the dirty state of the first registered Editor so both show the same;
		// viewers neither give nor take it. This runs before the add, so the new editor is never
		// compared with itself.
		if (editor.getPartKind() == IPTEditor.PTPartKind.Editor) {
			for (IPTEditor registeredEditor : editors) {
				if (registeredEditor.getPartKind() == IPTEditor.PTPartKind.Editor) {
					editor.dirty(relativePath, registeredEditor.isDirty(relativePath));
					break;
				}
			}
		}
		editors.add(editor);
	}

	/**
	 * Unregister an editor from the shared instance
	 * 
	 * @param relativePath path to resource
	 * @param editor editor to unregister
	 */
	public static void unregisterEditor(IPath relativePath, IPTEditor editor) {
		if (relativePath == null) {
			return;
		}
		String designId = PTElement.getDesignId(relativePath);
		Set<IPTEditor> editors = PTEditorManager.getInstance().getEditors(designId);
		boolean isDirty = false;
		boolean hasPartEditor = false;
		// Iterates over a copy because entries are removed inside the loop.
		for (IPTEditor registeredEditor : editors.toArray(new IPTEditor[editors.size()])) {
			// The editor being unregistered is checked here too, so its own unsaved changes count.
			if (!isDirty && registeredEditor.getPartKind() == IPTEditor.PTPartKind.Editor && registeredEditor.isDirty(relativePath)) {
				isDirty = true;
			}
			if ((registeredEditor == editor) || registeredEditor.isDisposed()) {
				editors.remove(registeredEditor);
			} else if (registeredEditor.getPartKind() == IPTEditor.PTPartKind.Editor) {
				hasPartEditor = true;
			}
		}
		// When only non-Editor parts remain and an Editor held unsaved changes, the shared
		// resource is reloaded from the model, dropping those changes for the remaining parts.
		if (!hasPartEditor) {
			if ((editors.size() > 0) && isDirty) {
				revertFile(relativePath);
			}
		}
		PTEditorManager.getInstance().purgeCache();
	}

	/**
	 * Return true if a resource has an editor
	 * 
	 * @param relativePath path to resource
	 * @param partKind editor part kind, null for all part kinds
	 * @return true if an editor of the given part kind is registered
	 */
	public static boolean hasRegisteredEditor(IPath relativePath, IPTEditor.PTPartKind partKind) {
		if (relativePath == null) {
			return false;
		}
		String designId = PTElement.getDesignId(relativePath);
		Set<IPTEditor> editors = PTEditorManager.getInstance().getEditors(designId);
		// A null part kind matches any registered part.
		if (partKind != null) {
			for (IPTEditor registeredEditor : editors) {
				if (registeredEditor.getPartKind() == partKind) {
					return true;
				}
			}
			return false;
		} else if (editors.size() > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Return true if a resource is dirty
	 * 
	 * @param relativePath path to resource
	 * @return true if a resource is dirty
	 */
	public static boolean isDirty(IPath relativePath) {
		if (relativePath == null) {
			return false;
		}
		String designId = PTElement.getDesignId(relativePath);
		Set<IPTEditor> editors = PTEditorManager.getInstance().getEditors(designId);
		for (IPTEditor editor : editors.toArray(new IPTEditor[editors.size()])) {
			if (editor.isDirty(relativePath)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Dirty a resource
	 * 
	 * @param relativePath path to resource
	 * @param isDirty assigned dirty status
	 */
	public static void dirty(IPath relativePath, boolean isDirty) {
		if (relativePath == null) {
			return;
		}
		String designId = PTElement.getDesignId(relativePath);
		Set<IPTEditor> editors = PTEditorManager.getInstance().getEditors(designId);
		for (IPTEditor editor : editors.toArray(new IPTEditor[editors.size()])) {
			// Only parts whose state differs are told, so unchanged parts get no redundant call.
			if (editor.isDirty(relativePath) != isDirty) {
				editor.dirty(relativePath, isDirty);
			}
		}
	}
	
	/**
	 * Add a notification change listener for the specified source
	 * 
	 * @param listener the specified listener
	 * @param notifier, the specified source
	 */
	public static void addNotifyChangedListener(INotifyChangedListener listener, RadicalEntity notifier) {
		// Two indexes are kept. _adapters maps each item provider to its listeners and the
		// notifiers each listener was added for; _notifiers maps each notifier back to its
		// listeners.
		if (notifier == null) {
			return;
		}
		Object adapter = Platform.getAdapterManager().getAdapter(notifier, IItemLabelProvider.class);
		if (adapter instanceof ItemProviderAdapter) {
			ItemProviderAdapter itemProvider = (ItemProviderAdapter) adapter;
			Map<INotifyChangedListener, Set<RadicalEntity>> itemProviderMap = PTEditorService.getInstance()._adapters.get(itemProvider);
			if (itemProviderMap == null) {
				itemProviderMap = new HashMap<INotifyChangedListener, Set<RadicalEntity>>();
				PTEditorService.getInstance()._adapters.put(itemProvider, itemProviderMap);
			}
			Set<RadicalEntity> notifierSet = itemProviderMap.get(listener);
			if (notifierSet == null) {
				notifierSet = new HashSet<RadicalEntity>();
				itemProviderMap.put(listener, notifierSet);
			}
			// The listener is attached to the item provider once, when its first notifier arrives.
			// Later notifiers sharing that item provider only join the set.
			if (notifierSet.isEmpty()) {
				itemProvider.addListener(listener);			
			}
			notifierSet.add(notifier);
			Set<INotifyChangedListener> listenerSet = PTEditorService.getInstance()._notifiers.get(notifier);
			if (listenerSet == null) {
				listenerSet = new HashSet<INotifyChangedListener>();
				PTEditorService.getInstance()._notifiers.put(notifier, listenerSet);
			}
			listenerSet.add(listener);
		}
	}
	
	/**
	 * Remove a notification change listener for the specified source
	 * 
	 * @param listener the specified listener
	 * @param notifier, the specified source
	 */
	public static void removeNotifyChangedListener(INotifyChangedListener listener, RadicalEntity notifier) {
		if (notifier == null) {
			return;
		}
		Object adapter = Platform.getAdapterManager().getAdapter(notifier, IItemLabelProvider.class);
		if (adapter instanceof ItemProviderAdapter) {
			ItemProviderAdapter itemProvider = (ItemProviderAdapter) adapter;
			Map<INotifyChangedListener, Set<RadicalEntity>> itemProviderMap = PTEditorService.getInstance()._adapters.get(itemProvider);
			if (itemProviderMap != null) {
				Set<RadicalEntity> notifierSet = itemProviderMap.get(listener);
				if (notifierSet != null) {
					notifierSet.remove(notifier);
					// Detached from the item provider only once no notifier still uses it.
					if (notifierSet.isEmpty()) {
						itemProvider.removeListener(listener);
						itemProviderMap.remove(listener);
					}
				}
			}
			Set<INotifyChangedListener> listenerSet = PTEditorService.getInstance()._notifiers.get(notifier);
			if (listenerSet != null) {
				listenerSet.remove(listener);
				// With no listener left for this notifier, every adapter on it is removed, not
				// only the item provider.
				if (listenerSet.isEmpty()) {
					notifier.eAdapters().clear();
					PTEditorService.getInstance()._notifiers.remove(notifier);
				}
			}
		}
	}
	
	/**
	 * Enable/disable all resource change listeners
	 * 
	 * @param enabled enable/disable all listeners
	 */
	public static void enableResourceChangeListeners(boolean enabled) {
		PTEditorManager.getInstance().enableResourceChangeListeners(enabled);
	}
	
	/**
	 * Open a document specified by the designId argument with a specific projectPath
	 * 
	 * @param designId document design identifier
	 * @param projectPath the specified project path to open design document
	 * @return the opened editor, or null when none could be opened
	 */
	public static IEditorPart openEditor(String designId, String projectPath) {
		if (designId == null) {
			return null;
		}
		IEditorPart editor = null;
		// designId must split into at least five tokens. Token 0 names the project nature and
		// token 4 selects the editor id.
		String[] tokens = MetadataService.getTokens(designId);
		PTNature nature = PTNature.getNature(tokens[0]);
		if (nature != null) {
			PTLocation location = PTModelManager.getLocation(nature.getLocation());
			if ((location != null) && location.isOpened()) {
				PTElement element = location.getWrapper(designId);
				List<String> paths = null;
				// The context project's merged paths are preferred; the document's own project is
				// used when projectPath has no nature.
				PTNature contextNature = PTNature.getNature(projectPath);
				if (contextNature != null) {
					paths = contextNature.getMergedPaths();
				} else {
					paths = nature.getMergedPaths();
				}
				if ((element != null) && (paths != null)) {
					IEditorInput input = new PTFileEditorInput(element, paths);
					IWorkbenchPage page = PTExplorerPlugin.getActiveWorkbenchWindow().getActivePage();
					try {
						// Matching on both input and editor id reuses an already open editor for
						// the same element.
						int option = IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID;
						String editorId = PTExplorerPlugin.getDefault().getEditorID(tokens[4]);
						editor = page.openEditor(input, editorId, true, option);
					} catch (Throwable throwable) {
						PTMessageManager.handleError(editor, throwable, true);
					}
				}
			}
		}
		return editor;
	}

}
