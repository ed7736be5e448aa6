/*
 * Handles the two quick fixes offered on out-of-sync markers of generated files. The kind given at
 * construction sets the label and decides what run does. A synchronize fix reloads the subordinate
 * model, copies the master's current state id into it, saves it and removes the sync marker. Any
 * other kind opens a file comparison of master and subordinate. For batch runs on the workbench,
 * the synchronize kind gathers other markers whose project has the same nature location as the
 * construction marker.
 */
package com.ibm.pdp.explorer.model.marker;

import com.ibm.pdp.explorer.dialog.PTDialogLabel;
import com.ibm.pdp.explorer.editor.PTEditorManager;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.service.IPTEditor;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.plugin.IPTCompare;
import com.ibm.pdp.explorer.view.provider.PTElementLabelProvider;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.dialogs.ListDialog;
import org.eclipse.ui.views.markers.WorkbenchMarkerResolution;

/**
 * Synchronize QuickFix
 */
@SuppressWarnings("deprecation")
public class PTSyncQuickFix extends WorkbenchMarkerResolution implements IMarkerResolution {
	
	
  /**
   * Copyright
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
      "5724-T07\n" + //$NON-NLS-1$
      "(C) Copyright IBM Corp. 2013.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  
	
  /** Synchronize fix kind */
  public static final int _SYNCHRONIZE_FIX = 0;
  
  /** Open comparator fix kind */
  public static final int _OPEN_COMPARATOR_FIX = 1;
  
  
  
  // QuickFix marker
  private IMarker _marker;
  
  // QuickFix kind
  private int _kind;
  
  // QuickFix label
  private String _label;
  
  
  /**
   * Constructor
   */
  public PTSyncQuickFix(IMarker marker, int kind) {
    // The stored marker only serves as the reference for location matching in findOtherMarkers;
    // run always acts on the marker passed to it.
    _marker = marker;
    _kind = kind;
    // Any kind other than the two constants gets a fixed label, and run then treats it like the
    // comparator fix, since run tests only for the synchronize kind.
    if (_kind == _SYNCHRONIZE_FIX) {
      _label = PTModelLabel.getString(PTModelLabel._SYNCHRONIZE);
    }
    else if (_kind == _OPEN_COMPARATOR_FIX) {
      _label = PTModelLabel.getString(PTModelLabel._OPEN_COMPARATOR);
    }
    else {
      _label = "Unknown fix"; //$NON-NLS-1$
    }
  }
  
  
	/** Gets the label that will be shown to the user. */
	public String getLabel() {
		return _label;
	}
	
	
	/** Gets the description */
	public String getDescription() {
		return ""; //$NON-NLS-1$
	}
	
	
	/** Gets the image */
	public Image getImage() {
		return null;
	}
	
	
	/** Run the marker resolution. */
	public void run(IMarker marker) {
      // Display.getCurrent returns null outside the UI thread, so this must be called on the UI
      // thread.
      Shell shell = Display.getCurrent().getActiveShell();
      if (_kind == _SYNCHRONIZE_FIX) {
        suppressOutOfSync(shell, marker);
      }
      else {
        openCompareEditor(shell, marker);
      }
	}
	
	
  // Run QuickFix on workbench
  public void run(IMarker[] markers, IProgressMonitor monitor) {
    // Lock UI
    Shell shell = Display.getCurrent().getActiveShell();
    shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
    // The superclass calls run(IMarker) for each marker, so the wait cursor covers the whole batch
    // and the resource change is fired once at the end rather than per marker.
    super.run(markers, monitor);
    // Unlock UI
    shell.setCursor(null);
    PTModelManager.fireResourceChange(false);
  }
  
  
	/**
	 * Suppress out-of-sync marker
	 */
	private void suppressOutOfSync(Shell shell, IMarker marker) {
	  // load model object
	  IPath relativePath = marker.getResource().getFullPath();
	  // This returns null when the file is not accessible, the project has no nature or loading
	  // fails; in that case nothing is saved and the marker stays.
	  RadicalEntity radicalObject = PTResourceManager.loadResource(relativePath);
	  IPath masterPath = PTModelService.getMaster(relativePath);
	  if ((radicalObject != null) && (masterPath != null)) {
	    String masterStateId = PTModelService.getStateId(masterPath);
	    // The model is rewritten only when the ids differ, but the marker is deleted in both
	    // cases.
	    if (!radicalObject.getMasterStateId().equals(masterStateId)) {
          // Listeners stay suspended during the save and are turned back on in the finally block,
          // even when saving throws.
          PTModelManager.enableResourceChangeListeners(false);
          radicalObject.setMasterStateId(masterStateId);
  		  try {
  		    // Open dirty editors are offered for saving before the model file is written.
  		    saveDirtyEditor(shell);
            radicalObject.save();
          }
          catch (IOException e) {
            Util.rethrow(e);
            shell.setCursor(null);
          }
          finally {
            PTModelManager.enableResourceChangeListeners(true);
          }
	    }
	    PTMarkerManager.deleteSyncMarker(relativePath);
      }
	}
	
	
  /**
   * Save PDP editors dirty state
   */
  private void saveDirtyEditor(Shell shell) {
    // Both lists are filled together, so the element at index i belongs to the editor at index i.
    List<PTFlatEditor> dirtyEditors = new ArrayList<PTFlatEditor>();
    List<PTElement> elements = new ArrayList<PTElement>();
    Set<IPTEditor> editors = PTEditorManager.getInstance().getAllEditors();
    for (IPTEditor editor : editors) {
      if (editor instanceof PTFlatEditor) {
        PTFlatEditor flatEditor = (PTFlatEditor)editor;
        if (flatEditor.isDirty()) {
          dirtyEditors.add(flatEditor);
          elements.add(flatEditor.getEditorData().getElement());
        }
      }
    }
    if (dirtyEditors.size() > 0) {
      ListDialog saveDialog = new ListDialog(shell);
      saveDialog.setContentProvider(new ArrayContentProvider());
      saveDialog.setLabelProvider(new PTElementLabelProvider());
      saveDialog.setMessage(PTDialogLabel.getString(PTDialogLabel._SAVE_RESOURCES_DIALOG_DESC));
      saveDialog.setTitle(PTDialogLabel.getString(PTDialogLabel._SAVE_RESOURCES_DIALOG_TITLE));
      saveDialog.setInput(elements.toArray());
      saveDialog.open();
      // Only OK saves the listed editors; cancelling leaves them dirty, and the model save in the
      // caller still goes ahead.
      if (saveDialog.getReturnCode() == Dialog.OK) {
        // Lock UI
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
        for (int i = 0; i < dirtyEditors.size(); i++) {
          PTFlatEditor editor = dirtyEditors.get(i);
          editor.doSave(new NullProgressMonitor());
        }
        // Unlock UI
        shell.setCursor(null);
      }
    }
  }
  
  
  /**
   * Open Comparator editor
   */
  private void openCompareEditor(Shell shell, IMarker marker) {
    IPath subordinatePath = marker.getResource().getFullPath();
    IPath masterPath = PTModelService.getMaster(subordinatePath);
    if (masterPath != null) {
      IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
      // findMember returns null for a path with no workspace member.
      IFile leftFile = (IFile)root.findMember(masterPath);
      IFile rightFile = (IFile)root.findMember(subordinatePath);
      List<IPTCompare> compareImplementors = PTModelManager.getCompareImplementors();
      // The comparison opens only when exactly one compare implementor is registered; with none or
      // several, nothing happens.
      if (compareImplementors.size() == 1) {
        compareImplementors.get(0).compare(leftFile, rightFile);
      }
    }
  }
  
	
	/**
	 * Get location
	 * @param marker
	 * @return location
	 */
	private String getLocation(IMarker marker) {
		// The location stays empty when the marker's project has no nature, which makes
		// findOtherMarkers return no markers.
		String location = ""; //$NON-NLS-1$
	    String projectName = marker.getResource().getProject().getName();
	    PTNature nature = PTNature.getNature(projectName);
	    if (nature != null) {
	      location = nature.getLocation();  
	    }
		return location;
	}
	
	
	/**
	 * Look for other places that have the same problem restricted to the location. Returns an empty
	 * array if there are no other affected places.
	 */
	public IMarker[] findOtherMarkers(IMarker[] markers) {
		String location = getLocation(_marker);
		if (location.length() == 0) {
			return new IMarker[0];
		}
		if (_kind == _SYNCHRONIZE_FIX) {
			List<IMarker> otherMarkers = new ArrayList<IMarker>();
			for (IMarker marker : markers) {
				// Identity comparison leaves out the construction marker itself, so it is not
				// returned as one of the others.
				if (marker != _marker) {
					if (location.equals(getLocation(marker))) {
						otherMarkers.add(marker);
					}
				}
			}
			return otherMarkers.toArray(new IMarker[otherMarkers.size()]);
		}
		return new IMarker[0];
	}
}
