/*
 * Loads one program model from a hard-coded workspace path, opens a CD-line edit wizard on it and
 * prints whether the dialog was closed with OK. The workbench callbacks do nothing, so run depends
 * on no earlier setup. A private helper loads the same model through a new EMF resource set; it
 * returns null if the project lookup throws or the root object is not a PacProgram.
 */
package com.ibm.pdp.pacbase.actions;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.pacbase.design.EMFBatchModelLoaderSaver;
import com.ibm.pdp.pacbase.wizard.CDLineEditWizard;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;

public class TestNewModelAction implements IWorkbenchWindowActionDelegate {

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(IWorkbenchWindow window) {
	}

	@Override
	public void run(IAction action) {
		// The cast assumes the resource's root object is a PacProgram.
		PacProgram pp = (PacProgram) EMFBatchModelLoaderSaver.loadResource(
				"/Script Location1/PacProgram/CUST01.pacprogram", "pacbase");
		
		CDLineEditWizard wizard = new CDLineEditWizard(pp, "IN", pp);
 		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();	 
		WizardDialog wdialog = new WizardDialog(shell, wizard);
		
		// open blocks until the dialog closes, and any close other than OK, cancel included,
		// prints KO.
		if (wdialog.open() == Window.OK) {
			System.out.println("OK");
		} else
			System.out.println("KO");

	}
	
	   private PacProgram loadResource() {
  	    	  
		   String parentProjectName = "Script Location1";
			ResourceSetImpl resourceSet = new ResourceSetImpl();
			IProject parentProject;
			try {
				// Any exception from the project lookup ends the load with null.
				parentProject = PdpTool.getProject(parentProjectName);
			} catch (Exception e) {
				return null;
			}
			        	
			String parentModelFolder = "PacProgram";
			IFolder parentFolder = parentProject.getFolder(parentModelFolder);
			String parentModelName = "CUST01.pacprogram";
			IFile parentFile = parentFolder.getFile(parentModelName);
			RadicalEntity parentAstRoot = null;
						
			// Builds the platform-resource URI project/folder/file, here Script
			// Location1/PacProgram/CUST01.pacprogram, and the true flag loads the resource if it
			// is not already loaded.
			Resource loadedRes = resourceSet.getResource(URI.createPlatformResourceURI(parentProjectName + "/"  + parentFolder.getName() + "/" + parentFile.getName()), true);
		
			// Takes the first root object, so a resource with no contents throws
			// IndexOutOfBoundsException here.
			parentAstRoot = (RadicalEntity) loadedRes.getContents().get(0);		
	
			if (parentAstRoot instanceof PacProgram){
			   
				PacProgram pp = (PacProgram)parentAstRoot;
				EList storeEList = pp.getCDLines();
				for (int i=0;i<storeEList.size();i++){
				}
			    return pp;
			}
			return null;
	    }
	   
}
