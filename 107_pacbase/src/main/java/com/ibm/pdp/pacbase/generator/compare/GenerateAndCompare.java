/*
 * Regenerates a design's COBOL output in memory and lets the user compare it with the locally
 * generated source before saving. isValidFor checks preconditions, showing an error dialog and
 * returning false on the first check that fails. run builds a duplicated controller for every
 * generation output, generates into them through RunnableWithProgress, and opens a compare dialog
 * between the duplicated and the source COBOL controller. run and countRppEditors read the entity
 * stored by initialize. After the user confirms and a regeneration succeeds, the entity is saved
 * and the duplicates are set up as the new controllers.
 */
package com.ibm.pdp.pacbase.generator.compare;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.turbo.reconcile.ReconcileProblem;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.generation.menu.SynchronizationTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPageActionContribution;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.internal.ICompareUIConstants;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

/**
 * This class is responsible of generation + synchronization
 * 
 */
public class GenerateAndCompare
	implements
		IPTFlatPageActionContribution {

	public static final String copyright = 
	    "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$ 
	    "5725-H03\n" + //$NON-NLS-1$
	    "(C) Copyright IBM Corp. 2016.   "+ //$NON-NLS-1$ 
	    "All rights reserved.\n" + //$NON-NLS-1$ 
	    "US Government Users Restricted Rights - "+ //$NON-NLS-1$ 
        "Use, duplication or "+ //$NON-NLS-1$ 
        "disclosure restricted by GSA ADP Schedule "+ //$NON-NLS-1$ 
        "Contract with IBM Corp."; //$NON-NLS-1$ 

	/**
	 * Generation task handed to the progress service; it keeps the result so the caller can read
	 * it through getStatus once run returns.
	 */
	private static class RunnableWithProgress implements IRunnableWithProgress {

	    private IGenResult _result;
	    private Object     _design;
	    private IPattern   _pattern;
	    private List<IController> _controllers;

	    public RunnableWithProgress(RadicalEntity design, IPattern pattern, List<IController> controllers) {
	        _design = design;
	        _pattern = pattern;
	        _controllers = controllers;           
	    }

	    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
	        // With no controllers nothing is generated and _result stays null.
	        if (_controllers != null && !_controllers.isEmpty()) {
	            _result = GenerationManager.generate(_controllers, _design, _pattern, monitor);
	        }
	        // Drops the design reference once generation ends, so the runnable no longer holds it.
	        _design = null;
	    }
	    
	    public IGenResult getStatus(){
	    	return _result;
	    }
	}

	/**
	 * Entity set by initialize and used by run and countRppEditors; isValidFor uses its own
	 * parameter of the same name instead.
	 */
	private RadicalEntity currentEntity = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPageActionContribution#initialize(com.ibm.pdp.mdl.kernel.RadicalEntity)
	 */
	public void initialize(RadicalEntity re) {
		currentEntity = re;
	}

    /**
     * Shows the message under the generation-failed title in the active window's shell, then opens
     * the error log.
     */
    private void displayError(String message) {
	    Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
	    MessageDialog.openError(parent, Messages.GENERATION_FAILED, message);
	    PdpTool.openErrorLog();
    }
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPageActionContribution#isValidFor(com.ibm.pdp.mdl.kernel.RadicalEntity)
	 */
	public boolean isValidFor(RadicalEntity currentEntity) {
	    // A null pattern means no generator of the design has an output whose document id ends in
	    // .cbl (see GetPatternFor).
	    IPattern pattern = GetPatternFor(currentEntity);
	    if (pattern == null) {
            displayError(Messages.PREVIOUS_COBOL_ABSENT_OR_NOT_COBOL);
            return false;            
	    }
        IEditorReference[] allEditors = PdpTool.findAllOpenedEditors();
        // With exactly one editor open the count is skipped. Otherwise validation fails only when
        // more than one open editor shows this entity; for example, a flat editor and a COBOL
        // editor on the same entity give a count of 2.
        if (allEditors.length != 1) {
           if (countRppEditors(allEditors) > 1) {
               // PT editor is opened and other editors as well
               String[] params = { currentEntity.getIdentifier() };
               String nl1String = NLS.bind(Messages.MULTIPLE_EDITORS_OPEN, params);
               displayError(nl1String);
               return false;
           }
        }   
	    String designId = currentEntity.getDesignId(currentEntity.getProject());
	    
		List<GenerationManager.SuperRef> super_refs = GenerationManager.getGenerationOutputsFromSuperRef(
			designId,
			pattern);

        IController sourceController = null;
		// Every generation output is checked, and the first controller with migration warnings, or
		// whose generated file needs regeneration, stops validation with an error. An empty output
		// list passes.
		for (GenerationManager.SuperRef superRef : super_refs) {
			String uri = PdpResourcesMgr.getURIFromGeneratedDocument(superRef.getDocumentId());
			ControllerFactory factory = (ControllerFactory) ControllerFactory.getInstance();
			sourceController = factory.getController(designId, pattern.getName(), uri);
            if (sourceController instanceof Controller) {
                // check no migration warning exists
                if (((Controller) sourceController).getMigrationWarnings() != null) {
                    displayError(Messages.MIGRATION_WARNINGS_PRESENT);
                    return false;            
                }
            }
			String logicalFileName = sourceController.getGenerationLink().getGenerationOutput().getLogicalFileName();
			String sourceFileName = GenerationManager.getFullPathFromGenerationOutput(sourceController);
			if(SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(logicalFileName,
					sourceFileName)){
			    displayError(Messages.DESYNCHONIZED_FILE);
				return false;
			} 
		}
			return true;
	}

    /**
     * @param allEditors
     * @return
     */
    private int countRppEditors(IEditorReference[] allEditors) {
        // Counts the PTFlatEditors and the Cobol editors whose entity or model root is the same
        // object as currentEntity. getEditor(true) may restore an editor that is not yet
        // instantiated.
        int count = 0;
        for (int i = 0; i < allEditors.length; i++) {
            IEditorReference editor = allEditors[i];
            IEditorPart edPart = editor.getEditor(true);
            if (edPart instanceof PTFlatEditor) {
                PTFlatEditor editor2 = (PTFlatEditor) edPart;
                if (editor2.getEditorData().getRadicalObject() == currentEntity) {
                    count++;
                }
            } else {
                // RPP editor ?
                if (edPart.getClass().getName().equals("com.ibm.pdp.pdpeditor.editor.PdpCobolEditor2")) { //$NON-NLS-1$
                    IEditor editor3 = (IEditor) edPart;
                    if (editor3.getController().getDesignLink().getModelRoot() == currentEntity) {
                        count ++; 
                    }
                }
            }
        }
        return count;
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.mdl.kernel.editor.page.extension.IPTFlatPageActionContribution#run()
	 */
	public void run() {
		// 1. get pattern.

		IPattern pattern = GetPatternFor(currentEntity);
		// 2. Generate in memory and save
	    String designId = currentEntity.getDesignId(currentEntity.getProject());
		
		List<GenerationManager.SuperRef> super_refs = GenerationManager.getGenerationOutputsFromSuperRef(
			designId,
			pattern);

		IController cblSourceController = null;
		IController cblDuplicatedController = null;
		ArrayList<IController> controllers = null;
		RadicalEntity sharedInstance = null;
		// The shared in-memory instance at the design's path is what gets generated, not
		// currentEntity itself.
		IPath path = PTModelService.getPath(designId);
		sharedInstance = PTEditorService.getSharedResource(path);
		for (GenerationManager.SuperRef superRef : super_refs) {
			String uri = PdpResourcesMgr.getURIFromGeneratedDocument(superRef.getDocumentId());
			ControllerFactory factory = (ControllerFactory) ControllerFactory.getInstance();
			// Generation writes into a duplicate of each source controller, leaving the source
			// controller's text as the comparison baseline.
			IController sourceController = factory.getController(designId, pattern.getName(), uri);
			if (controllers == null)
			    controllers = new ArrayList<IController>(); 
			IController duplicatedController =factory.createDuplicatedControllerFrom(sourceController);
			controllers.add(duplicatedController);
			// If several outputs end in .cbl, the last one in the list is the one compared.
			if(uri.endsWith(".cbl")) { //$NON-NLS-1$
			    cblDuplicatedController = duplicatedController;
			    cblSourceController = sourceController;
			}
		}
        // Without a .cbl output there is nothing to compare; this also covers an empty output
        // list, where controllers stays null.
        if (cblDuplicatedController == null) {
            displayError(Messages.PREVIOUS_COBOL_ABSENT_OR_NOT_COBOL);
            return;
        }

        // First generation; on failure generate has already shown the messages, so run just stops.
        if (!generate(sharedInstance, pattern, controllers)) {
            return;
        }
        

		// The left side shows the duplicated, freshly generated text and may be edited; the right
		// side shows the existing source and is read-only. This matches the controller order
		// passed to GenerateCompareEditorInput.
		CompareConfiguration compConf = new CompareConfiguration() {
			public String getLeftLabel(Object element) {
				return Messages.GenerateAndCompare_Memory_code;
			}

			public String getRightLabel(Object element) {
				return Messages.GenerateAndCompare_Local_generated;
			}

			public boolean isRightEditable() {
				return false;
			}

			public boolean isLeftEditable() {
				return true;
			}
		};

		compConf.setProperty(ICompareUIConstants.PROP_IGNORE_ANCESTOR, new Boolean(true));

		GenerateCompareEditorInput gcei = new GenerateCompareEditorInput(compConf, cblDuplicatedController, cblSourceController, true);
		boolean continu = true;
		// Each OK from the user triggers a new generation. If that generation fails, the dialog
		// opens again on the same input, and only a successful generation ends the loop. Cancel
		// returns without saving.
		while (continu) {
            CompareUI.openCompareDialog(gcei);
            if (!gcei.isValidatedByUser)
                return; // operation canceled by user
            continu = !generate(sharedInstance, pattern, controllers);
        }

		try {
			// Saving happens only after a successful generation that the user confirmed in the
			// dialog.
			currentEntity.save();
		}
		catch (IOException e) {
			Util.rethrow(e);
		}

		// Clears the dirty state of the editor at the design's path, since the entity was just
		// saved.
		PTEditorService.dirty(path, false);
		
		// to every problem corresponding to a reconciled Pdp element
		// we need to delete it
		removeReconciliationProblems(cblDuplicatedController.getTextProcessor());

		// The duplicates are set up as the managed controllers only at the end, after the save and
		// the problem cleanup.
		Iterator<IController> i =  controllers.iterator();
        while (i.hasNext()) {
            // Update now  the managed "duplicate" controllers
            IController duplicatedController = i.next();
            ((ControllerFactory)ControllerFactory.getInstance()).setUpNewController(duplicatedController);        
        }
	}
    
    /**
     * Runs generation forked and cancelable under the workbench progress service, or directly with
     * a NullProgressMonitor when no workbench is running. Exceptions are passed to Util.rethrow,
     * with an InvocationTargetException unwrapped to its cause. Returns false when the status
     * state is 1, after joining the status messages with a newline after each one; for example,
     * messages "A" and "B" show as "A\nB\n" in the error dialog.
     */
    private boolean generate(RadicalEntity sharedInstance, IPattern pattern, List<IController> controllers) {
        RunnableWithProgress genProcess = new RunnableWithProgress(sharedInstance, pattern, controllers);
        try {
            if (PlatformUI.isWorkbenchRunning()){
                IProgressService ips = PlatformUI.getWorkbench().getProgressService();
                ips.run(true, true, genProcess);                    
            } else {
                genProcess.run(new NullProgressMonitor());
            }
        }
        catch( InvocationTargetException e ){
            Util.rethrow(e.getCause());
        }
        catch( InterruptedException interrupted ){
            Util.rethrow(interrupted);
        }
        IGenStatus genStatus = genProcess.getStatus().getGenStatus();
        if (genStatus != null && genStatus.getState() == 1) {
            Iterator<IStatusMessage> it = genStatus.getMessages();
            StringBuilder sb = new StringBuilder();
            while (it.hasNext()) {
                IStatusMessage message = it.next();
                sb.append(message.getText());
                sb.append("\n");
            }   
            // Generation failures
            Shell parent = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
            MessageDialog.openError(parent, Messages.GENERATION_FAILED,sb.toString());
            PdpTool.openErrorLog();
            return false;
        }   
        return true;
    }
	

    /**
     * Remove Reconciliation Problems from problemList
     * @param textProcessor
     */
    public void removeReconciliationProblems(ITextProcessor textProcessor) {

        // Matches are collected first and removed afterwards, so remove is not called while the
        // problems iterator is still being walked. Only ReconcileProblem instances are removed;
        // other problems stay.
        Iterator<IProblem> problems = textProcessor.problems();
        List<IProblem> problemsToRemove = new ArrayList<IProblem>();
        IProblem aPb;
        while(problems.hasNext()){
            aPb = problems.next();
            if(aPb instanceof ReconcileProblem){
                problemsToRemove.add(aPb);
            }
        }
        for (int i = 0;i<problemsToRemove.size();i++){
            aPb=problemsToRemove.get(i);
            aPb.remove();
        }

    }


	/**
	 * Tries the design's generators in order and returns the first pattern with a generation
	 * output whose document id ends in .cbl. Returns null when there are no generators or none has
	 * such an output; a generator with a null output list is skipped. For example, with generators
	 * p1 and p2, where p1's list is null and p2 has an output ending in .cbl, the result is p2.
	 */
	public static IPattern GetPatternFor(RadicalEntity re) {
		String designId = re.getDesignId(re.getProject());
		String fullDesignName = PdpTool.addRPPFolderToFileName(designId);
		String generators[] = GenerationManager.generatorsFor(fullDesignName);
		if ((generators == null) || (generators.length == 0)) {
			return null;
		}
		for (int i = 0; i < generators.length; i++) {
			String patternName = generators[i];
			IPattern pattern = PdpPatternManager.getPdpPattern(patternName);
			List<GenerationManager.SuperRef> super_refs = GenerationManager.getGenerationOutputsFromSuperRef(
				designId,
				pattern);
			if (super_refs == null)
				continue;
			for (GenerationManager.SuperRef superRef : super_refs) {
				if (superRef.getDocumentId().endsWith(".cbl")) { //$NON-NLS-1$
					return pattern;
				}
			}
		}
		return null;
	}
}
