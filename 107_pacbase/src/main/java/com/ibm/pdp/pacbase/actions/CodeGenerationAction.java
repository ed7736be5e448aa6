/*
 * An Eclipse action that generates Cobol for selected Pacbase design files and has two entry
 * points. As an object contribution, selectionChanged stores the structured selection and
 * run(IAction) generates each selected IFile. As a view action built with a ProgramGeneration,
 * run() takes its selected shadow elements, generates each one, and then records an association
 * between the derived Cobol file and the design path under the currently selected location. Each
 * generation goes through a new CobolGeneratorLauncher.
 */
package com.ibm.pdp.pacbase.actions;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTShadowElement;
import com.ibm.pdp.explorer.view.IPTView;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.pacbase.PdpPacbaseConstants;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.plugin.ProgramAssociate;
import com.ibm.pdp.pacbase.plugin.ProgramAssociation;
import com.ibm.pdp.pacbase.plugin.ProgramGeneration;
import com.ibm.pdp.util.Util;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class CodeGenerationAction extends PTViewAction implements IObjectActionDelegate
{
	/** The part */
	private IWorkbenchPart part; 
	
	/**
	 * This is a raw list. In the delegate path it holds IFile objects taken from the selection; in
	 * the view path it holds PTShadowElement objects from _generateImplementor. Each run method
	 * casts the elements accordingly.
	 */
	private List filesCurrentlySelected;
	
	// Pacbase specific stuff 
	private static String GENERATION_PROGRAM = "Generation program" ;

	// supplies the elements selected for generation
	ProgramGeneration _generateImplementor = null;
	
	/**
	 * Sets the active part. ObjectActionDelegate fulfillment
	 * 
	 *@param action action
	 *@param part part
	 */
	public void setActivePart(IAction action, IWorkbenchPart part)
	{
		this.part = part;
	}

	/**
	 * When marker errors stop generateAndReconciliate, it still returns normally, so the callers'
	 * loops go on to the next file.
	 */
	public static void doTheGenerationProcess(IFile prmActivePdpFile) {
		CobolGeneratorLauncher generatorLauncher = new CobolGeneratorLauncher();
		generatorLauncher.generateAndReconciliate(prmActivePdpFile);}
	
	/**
	 * Generates each of the currently selected files
	 * 
	 *@param action action
	 */
	public void run(IAction action) {
		// The list must have been set by an earlier selectionChanged with a structured selection,
		// or it is null here. Any element that is not an IFile fails the cast.
		for (int i = 0; i < filesCurrentlySelected.size(); i++) {
			IFile sourceFile = (IFile) filesCurrentlySelected.get(i);
			if (Trace.traceOn) {
				Trace.outPrintln("Fichier à générer : "+sourceFile.getFullPath());}
			doTheGenerationProcess(sourceFile);
			if (Trace.traceOn) {
				Trace.outPrintln("==> Fichier généré");}
		}
	}
	
	/**
	 * Selection changed
	 * ObjectActionDelegate fulfillment
	 * 
	 *@param action action
	 *@param selection selection
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection selections = (IStructuredSelection) selection;
			// A selection that is not structured leaves the previous list in place.
			filesCurrentlySelected = selections.toList();
		}
	}
	// ***********************************************************************************************************
	//                    EXTENSION  POINT impl
	// ***********************************************************************************************************
	/**
	 * Constructor with the generation implementor parameter.
	 */
	public CodeGenerationAction(IPTView prmIView, ProgramGeneration prmDefaultImplementor) {
		// initNLS runs before setText, so the label and tooltip use the plugin string rather than
		// the default.
		super(prmIView);
		initNLS();
		_generateImplementor = prmDefaultImplementor;
		this.setText(GENERATION_PROGRAM);
		this.setToolTipText(this.getText());
	}

	/**
	 * Generate program from context menu.
	 */
	public void run() {
		//
		// extension point impl
		// 
		filesCurrentlySelected = _generateImplementor.getSelectedElements(); 
		// Shadow element paths are resolved as workspace-relative files against this root.
		IWorkspaceRoot r = ResourcesPlugin.getWorkspace().getRoot();
		for (int i = 0; i < filesCurrentlySelected.size(); i++) {
			PTShadowElement se = (PTShadowElement) filesCurrentlySelected.get(i); 
			IFile sourceFile = r.getFile(se.getPath());
			if (Trace.traceOn)
				Trace.outPrintln("Fichier à générer : "+sourceFile.getFullPath());
			doTheGenerationProcess(sourceFile);
			if (Trace.traceOn)
				Trace.outPrintln("==> Fichier généré");
			// The Cobol file handle is derived from the design path by swapping the extension; the
			// workspace returns a handle whether or not the file exists.
			IFile iFile = this.getFile(getCobolFileNameFromDesignFileName(sourceFile.getFullPath().toString()));

		// associate the generated Cobol file with the design element
		IPath p = se.getPath();
		ProgramAssociation a = new ProgramAssociation(iFile,
				                                 se.getPath());					

		// The location name is stored in the association and is also used as the registration key,
		// together with the design path.
		String prLocationName = PTModelManager.getSelectedLocation().getName();
		a.setLocationName(prLocationName);
		ProgramAssociate.getInstance().addAssociation(prLocationName,
				                                 p, a);
			
			
		}
	}
	
	
	/**
	 * This uses the same extension swap as CobolGeneratorLauncher, with the same failure when the
	 * name has no dot.
	 */
	public String getCobolFileNameFromDesignFileName(String designFileName) {
		// remove the extension
		int index = designFileName.lastIndexOf(".");
		return designFileName.substring(0, index) +
		"."+PdpPacbaseConstants.COBOL_EXTENSION[0]; // add the cobol extension.
	}
	

	public static IFile getFile(String fileName)
{
	IFile iFileResult = null;
        try
        {
        	Path p = new Path(fileName);
        	iFileResult = ResourcesPlugin.getWorkspace().getRoot().getFile(p);
        }
        catch(Exception exception)
        {
            // Exceptions from building the path are printed, traced, and then passed to
            // Util.rethrow.
            exception.printStackTrace();
            if(Trace.traceOn)
                Trace.outPrintln("PdpTool. Failed to get/allocate file:"+fileName);
            Util.rethrow(exception);
        }
return iFileResult;
	}
	
	// *********************************************************************
	// nls initialisation
	// *********************************************************************
	private void initNLS()
	{
		// initialize class constants
		final String classPrefix = CodeGenerationAction.class.getSimpleName()+".";
		// The key is "CodeGenerationAction.GENERATION_PROGRAM"; the value replaces the static
		// default that all instances share.
		GENERATION_PROGRAM = PdpPacbasePlugin.getString(classPrefix+"GENERATION_PROGRAM"); 
	}
	
}
