package com.ibm.pdp.explorer.editor;

import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.tool.PTResolver;
import com.ibm.pdp.explorer.model.tool.PTResourceSet;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.swt.widgets.Display;

/**
 * All active PACBASE editors are listed in this PACBASE editor manager. It also
 * manages the listener to the workspace resources change.
 * 
 */
public class PTEditorManager implements IResourceChangeListener {

  /**
   * copyright
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
                                         "5725-H03\n" + //$NON-NLS-1$
                                         "(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
                                         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  // PTEditorManager unique instance
  private static PTEditorManager _instance = null;
  
  // Root: Registry of shared editors by ID
  private Map<String, Set<IPTEditor>> _editorsRegistry = null;
  
  // Editing domains
  private Map<String, WeakReference<AdapterFactoryEditingDomain>> _editingDomains = null;
  
  /**
   * @return The unique instance of the manager
   */
  public static PTEditorManager getInstance() {
    // The singleton is created lazily and without locking. The workspace listener is added only
    // once, when the instance is created, and hears POST_CHANGE events only.
    if (_instance == null) {
      _instance = new PTEditorManager();
      // Add a change listener to the workspace
      ResourcesPlugin.getWorkspace().addResourceChangeListener(_instance, IResourceChangeEvent.POST_CHANGE);
    }
    return _instance;
  }
  
  /**
   * Gets the shared RadicalEntity in editor for the given ID.
   * 
   * @param designId: The RadicalEntity ID
   * @return The RadicalEntity in editor
   */
  public RadicalEntity getSharedInstance(String designId) {
    RadicalEntity radicalObject = null;
    // Shared instances are held weakly, so an entity no editor references can be collected. A
    // cleared reference is dropped from the map and null is returned.
    WeakReference<RadicalEntity> weakReference = PTResolver.getInstance().getSharedInstances().get(designId);
    if (weakReference != null) {
      radicalObject = weakReference.get();
      if (radicalObject == null) {
      	PTResolver.getInstance().getSharedInstances().remove(designId);
      }
      // Test if existing editing context
      PTResourceSet.testContext(null, radicalObject);
    }
    return radicalObject;
  }
  
  /**
   * @return the map of active PACBASE editors keyed by ID
   */
  public Map<String, Set<IPTEditor>> getEditorRegistry() {
    if (_editorsRegistry == null) {
      _editorsRegistry = Collections.synchronizedMap(new HashMap<String, Set<IPTEditor>>());
    }
    return _editorsRegistry;
  }
  
  /**
   * @return the map of EditingDomains of active PACBASE elements keyed by ID
   */
  public Map<String, WeakReference<AdapterFactoryEditingDomain>> getEditingDomains() {
    if (_editingDomains == null) {
      _editingDomains = new HashMap<String, WeakReference<AdapterFactoryEditingDomain>>();
    }
    return _editingDomains;
  }
  
  /**
   * @return the set of active PACBASE editors
   */
  public Set<IPTEditor> getAllEditors() {
    Set<IPTEditor> editors = new HashSet<IPTEditor>();
    for (Set<IPTEditor> values : getEditorRegistry().values()) {
      editors.addAll(values);
    }
    return editors;
  }

  /**
   * Gets all editors registered for the given ID
   * @param designId: The RadicalEntity ID
   * @return the set of active PACBASE editors for the given key
   */
  public Set<IPTEditor> getEditors(String designId) {
    // This never returns null. A missing ID gets an empty set stored in the registry, so the
    // registry can hold IDs with no editors, which purgeCache checks with isEmpty.
    Set<IPTEditor> editors = getEditorRegistry().get(designId);
    if (editors == null) {
      editors = new HashSet<IPTEditor>();
      getEditorRegistry().put(designId, editors);
    }
    return editors;
  }
	
	/**
   * Removes all editors registered for the given ID
   * @param designId: The RadicalEntity ID
   * @return the set of active PACBASE editors for the given key
   */
  public Set<IPTEditor> removeEditors(String designId) {
    // This never returns null. An unknown ID yields a fresh empty set that is not stored.
    Set<IPTEditor> editors = getEditorRegistry().remove(designId);
    if (editors == null) {
    	editors = new HashSet<IPTEditor>();
    }
    return editors;
  }
  
  /**
   * Enable or desable resource change listeners
   * @param enabled: true to enable listeners, false to desable them
   */
  public void enableResourceChangeListeners(boolean enabled) {
  	IWorkspace workspace = ResourcesPlugin.getWorkspace();
    Set<IPTEditor> editors = getAllEditors();
  	for (IPTEditor editor : editors) {
    	// Only editors that are both change-notification listeners and resource listeners are
    	// added or removed. Other editors are left untouched.
    	if (editor instanceof INotifyChangedListener && editor instanceof IResourceChangeListener) {
    		IResourceChangeListener listener = (IResourceChangeListener) editor;
      	if (enabled) {
        	workspace.addResourceChangeListener(listener, IResourceChangeEvent.POST_CHANGE);
      	}
      	else {
      		workspace.removeResourceChangeListener(listener);        		
      	}
    	}
  	} 
  }
  	
	/**
   * Is dirty editors synchronizable with modified resources in file system (not already saved)?
   * @param designId: The RadicalEntity ID
   * @returns true if editors are synchronizable, false if not
   */
	public boolean isSynchronizable(String designId) {
		// A single dirty editor on the path makes the whole ID non-synchronizable, so its unsaved
		// edits are not overwritten.
		boolean isSynchronizable = true;
		Set<IPTEditor> editors = getEditors(designId);
		IPath relativePath = PTElement.getPath(designId);
		for (IPTEditor editor : editors) {
			if (editor.isDirty(relativePath)) {
				isSynchronizable = false;
				break;
			}  
		}
		return isSynchronizable;
	}
	    
  /**
   * Synchronize the registered editors for the given ID
   * @param designId: The RadicalEntity ID
   */
  public void synchronize(String designId) {
  	RadicalEntity radicalObject = getSharedInstance(designId);
  	if (radicalObject != null) {
      Set<IPTEditor> registeredEditors = getEditors(designId);
      IPath relativePath = PTElement.getPath(designId);
      // The loop iterates over a copy, so an editor that changes the registered set during
      // synchronize does not disturb the loop.
      for (IPTEditor registeredEditor : registeredEditors.toArray(new IPTEditor[registeredEditors.size()])) {
        registeredEditor.synchronize(relativePath);
      }
   	}
  }
  
  /**
   * Purge cache by deleting closed PACBASE elements.
   */
  public void purgeCache() {
    Map<String, WeakReference<RadicalEntity>> sharedInstances = PTResolver.getInstance().getSharedInstances();
    // Keys are copied first because entries are removed from the same map inside the loop. An ID
    // with no registered editors loses both its shared instance and its editing domain.
    for (String designId : sharedInstances.keySet().toArray(new String[sharedInstances.size()])) {
      Set<IPTEditor> registeredEditors = PTEditorManager.getInstance().getEditors(designId);
      if (registeredEditors.isEmpty()) {
      	PTResolver.getInstance().getSharedInstances().remove(designId);
    		getInstance().getEditingDomains().remove(designId);
      }
    }
  }
  
  @Override
  public void resourceChanged(IResourceChangeEvent event) {
  	
  	// Not listening resource changes
  	if (! PTModelManager.isResourceChangeListenersEnabled()) {
  		return;
  	}
  	
    IResourceDelta mainDelta = event.getDelta();
    // Some events carry no delta, and there is nothing to inspect then.
    if (mainDelta == null) {
    	return;
    }
    
    Map<String, Set<IPTEditor>> registry = getEditorRegistry();
    String[] designIds;
    synchronized (registry) {
      designIds = registry.keySet().toArray(new String[registry.size()]);
    }
    for (String designId : designIds) {
      IPath relativePath = PTElement.getPath(designId);
      
      // Search the delta of the concerned member
      IResourceDelta delta = mainDelta.findMember(relativePath);
      
      // The flags must equal CONTENT exactly, so a content change reported together with other
      // flags is ignored. Additions and removals are ignored too.
      if (delta != null && delta.getKind() == IResourceDelta.CHANGED && delta.getFlags() == IResourceDelta.CONTENT 
      			&& isSynchronizable(designId)) {
        
      	// Reload RadicalEntity from defered file system
        RadicalEntity radicalObject = PTModelService.getResource(relativePath);
        // The reloaded entity replaces the shared instance before synchronize runs, because
        // synchronize reads it back through getSharedInstance.
        PTResolver.getInstance().getSharedInstances().put(designId, new WeakReference<RadicalEntity>(radicalObject));
        // syncExec runs the refresh on the UI thread and blocks this notification until the
        // editors are updated.
        Display.getDefault().syncExec(new Runnable() {
		      public void run() {
		      	PTEditorManager.getInstance().synchronize(designId);
		   		}
		    });
      }
    }
  }
}
