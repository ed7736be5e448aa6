/*
 * Wraps a share-files action, loaded by reflection, and narrows what it sees to files in
 * sparse-loaded projects plus their companion pdp files. selectionChanged filters the current
 * selection and collects companions. It then either hands the reduced selection to the wrapped
 * action or disables the action. run warns if any companion was missing and then delegates. The
 * fields selection, isPdpFileInSameFolder and pdpResources are rewritten on each selection change
 * and read by run, so run reflects the last selection seen.
 */
package com.ibm.pdp.server.sparseloading.action;

import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.server.wizard.PTSparseLoadWizardLabel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * 
 * Action to share the selected files of sparse loaded projects, together with their PDP files
 *
 */

public class PTSparseShareAction implements IObjectActionDelegate {

  /** Copyright */
  public static final String copyright = "" +
      "Licensed Materials - Property of Northwind Systems\n"+
      "5725-H03\n" +
      "(C) Copyright Northwind Systems 2012, 2013.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
      "GSA ADP Schedule Contract with Northwind Systems.";
  
  ISelection selection = null;
  
  IObjectActionDelegate shareFilesAction =  null;
 
  /**
   * Stays true unless some selected source file lacks its pdp companion; run uses it to decide
   * whether to warn.
   */
  boolean isPdpFileInSameFolder = true;
  
  List<IResource> pdpResources = new ArrayList<IResource>();

  public PTSparseShareAction() {}

  public void setActivePart(final IAction action, final IWorkbenchPart workbenchPart) {
    try {
        // get the share files action
      final Class<?> shareClass = Class.forName("com.ibm.team.filesystem.ide.ui.internal.actions.file.ShareFilesAction"); //$NON-NLS-1$
      // Any failure to load or create the class is swallowed, leaving shareFilesAction null so
      // that run and selectionChanged do nothing. A new instance replaces the old one on every
      // call.
      shareFilesAction = (IObjectActionDelegate)shareClass.newInstance();
    } catch (Exception e) {}
  }

  public void run(final IAction action) {
    if (shareFilesAction != null) {
    	if (!this.isPdpFileInSameFolder) {
    		// The warning is posted asynchronously to the UI thread, and the share still proceeds
    		// without the missing companions.
    		Display.getDefault().asyncExec(new Runnable() {
        		public void run() {
        			MessageDialog.openWarning(null,
        					PTSparseLoadWizardLabel.SparseLoadWizard_SparseShareAction_PDP_Title,
        					PTSparseLoadWizardLabel.SparseLoadWizard_SparseShareAction_PDP_Message);
        		}
    		});
    	    
    	}
      shareFilesAction.run(action);
    }
  }

  public void selectionChanged(final IAction action, final ISelection _selection) {
    this.selection = _selection;
    // The flag and companion list are reset before filtering so that they describe only the new
    // selection.
    isPdpFileInSameFolder = true;
    pdpResources.clear();
    
    // try using the share files action
    if (shareFilesAction != null) {
      if (_selection instanceof StructuredSelection) {
        final StructuredSelection ss = (StructuredSelection)_selection;

        final List<IResource> resourcesSelected = new ArrayList<IResource>();
        // For an empty selection nothing further happens, so the action's enabled state and the
        // wrapped action's selection stay as they were.
        if(!_selection.isEmpty()) {
          final Iterator<Object> iter = ss.iterator();
          while (iter.hasNext()) {
            final Object object = iter.next();

            // Associations, model elements and plain files are each mapped to a workspace
            // resource. Other objects, and resources outside sparse-loaded projects, are dropped.
            if ((object instanceof IPTAssociation)) {
              IPTAssociation  iptAssociation = (IPTAssociation) object;
              if (iptAssociation.getResource() != null && this.isSparseLoadedProject(iptAssociation.getResource()))
                resourcesSelected.add(iptAssociation.getResource());
            } else if(object instanceof IPTElement){
              final IPTElement element = (IPTElement)object;
              final IResource file = ResourcesPlugin.getWorkspace().getRoot().findMember(element.getPath());
              if(file != null && this.isSparseLoadedProject(file))
            	  resourcesSelected.add(file);
            }else if(object instanceof IFile){
              final IResource res = (IResource)object;
              if(this.isSparseLoadedProject(res))
                resourcesSelected.add((IFile)object);
            }
          }
          
          for(IResource file: resourcesSelected) {
        	  if ("bms".equals(file.getFileExtension()) || "map".equals(file.getFileExtension()) ||
 			   "mfs".equals(file.getFileExtension()) || "cbl".equals(file.getFileExtension())) {
        		  // The companion path is the full path with pdp appended directly, so
        		  // /P/src/A.cbl maps to /P/src/A.cblpdp.
        		  IResource pdpFile = ResourcesPlugin.getWorkspace().getRoot().findMember(file.getFullPath().toString() + "pdp");
        		  if (pdpFile != null && pdpFile.exists()) {
        			  pdpResources.add(pdpFile);
        		  } else {
        			  isPdpFileInSameFolder = false;
        		  }
        		
        	  }
          }
          // Companions are added all or nothing: one missing companion keeps every found companion
          // out of the shared set.
          if (isPdpFileInSameFolder) {
        	  resourcesSelected.addAll(pdpResources);
          }

          // The action is enabled only when at least one resource survived filtering. Otherwise
          // the wrapped action receives a null selection.
          if (!resourcesSelected.isEmpty()) {
            action.setEnabled(true);
            final StructuredSelection selectionResources = new StructuredSelection(resourcesSelected);
            shareFilesAction.selectionChanged(action,selectionResources);
          } else {
            action.setEnabled(false);
            shareFilesAction.selectionChanged(action,null);
          }
        }
      }
    }
  }

  public ISelection getSelection() {
    return selection;
  }
  
  /**
   * Checks if is sparse loaded project.
   *
   * @param res the resource
   * @return true, if is sparse loaded project
   */
  private boolean isSparseLoadedProject(final IResource res) {
    // A project counts as sparse loaded when a .sparseloaded file exists at its root.
    final IFile file = res.getProject().getFile(".sparseloaded"); //$NON-NLS-1$
    if(file != null && file.exists())
      return true;
    return false;
  }
}
