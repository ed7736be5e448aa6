package com.ibm.pdp.generation.menu;

import com.ibm.pdp.explorer.associate.IPTAssociation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.explorer.view.service.PTViewService;
import com.ibm.pdp.framework.GenResult;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.ResourceReference;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Reference;
import com.ibm.pdp.references.ReferencesPlugin;
import com.ibm.pdp.references.associate.DesignGeneratedAssocManager;
import com.ibm.pdp.references.associate.DesignGeneratedAssociation;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.progress.IProgressService;

/**
 * Menu action for one pattern. It generates the documents held by its PatternGeneration at run
 * time, not at construction time.
 */
public class PatternGenerationAction extends Action {
	
	private String _patternName;
	private PatternGeneration _generateImplementor=null;
	private List<Document> _filesCurrentlySelected;
	/**
	 * Set by createAssociationForEntryPoint and read and cleared later on the UI thread.
	 */
	private IPTAssociation _associationToSelect = null;

	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM" //$NON-NLS-1$
			+ "\n5725-H03" //$NON-NLS-1$
			+ "\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved." //$NON-NLS-1$
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Implementation of <code>IRunnableWithProgress</code> to invoke a generation.
	 *  
	 */
	private static class RunnableWithProgress implements IRunnableWithProgress {
		/** the resulting adapter */
		private GResult               _result;
		/** parameters */
		List<Document>      _filesCurrentlySelected;
		/** parameters */
		private String                _patternName;
		/** parameters */
		private Shell                 _parent;
		/**
		 * Constructor for RunnableWithProgress.
		 * @param parent the parent shell from SWT
		 */
		public RunnableWithProgress(List<Document> filesCurrentlySelected, 
				String patternName, 
				Shell parent) {
	        _filesCurrentlySelected = filesCurrentlySelected;
	        _patternName            = patternName;
	        _parent                 = parent;
		}
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			// Run by the progress service in a forked thread, so both the generation and the
			// synchronization check stay off the UI thread.
			_result = generate(_filesCurrentlySelected, _patternName, _parent, monitor);
			checkDesynchronizationBetweenDesignsAndGenerateds(_result);
		}
		
		/**
		 * return the result
		 * @return _result the generated {@link GResult}
		 */
		public GResult getGResult() {
			return _result;
		}

	}

	/**
	 * Waits one second so that the file system is ready, then checks whether the generated
	 * resources of each successful generation are still synchronized with their designs.
	 */
	private static void checkDesynchronizationBetweenDesignsAndGenerateds(GResult gResult) {
		//give 1 second to the file system be ready
		try {
			// An interrupt only ends the wait early, and the check still runs.
			Thread.sleep(1000);
		} catch (InterruptedException e) {}
		
		List<IGenResult> results = gResult.getGenResultList();
		//we retrieve the gen results
		for (IGenResult genResult : results){
			//only if no error occurred
			if ((genResult.getGenStatus() != null)&&(genResult.getGenStatus().getState() == 0)){
				checkDesynchronizationBetweenDesignsAndGenerateds(genResult);
			}
		}
	}
	
	/**
	 * Constructor for PatternGenerationAction
	 * @param itemMenuName
	 * @param patternName
	 * @param generateImplementor 
	 */
	PatternGenerationAction(String itemMenuName, String patternName, PatternGeneration generateImplementor) {
		this._patternName = patternName;
		this._generateImplementor = generateImplementor;
		setText(itemMenuName);
		setToolTipText(getText());
	}

	/**
	 * Verify the synchronization between the design and the generated resources of a given {@link IGenResult}
	 */
	private static void checkDesynchronizationBetweenDesignsAndGenerateds(IGenResult genResult) {
		//a generated file is included in the gen result
		//we recover its name
		Iterator<IGeneratedElement> generatedFiles = genResult.getGeneratedElements();
		//we verify that a list was returned
		if (generatedFiles == null) return;
		//for each generated we do the check
		while (generatedFiles.hasNext()){
			IGeneratedElement generatedElement = generatedFiles.next();
			IResourceReference aGenProd = generatedElement.getGenerarationOutput();
			String logicalSourceFileName = aGenProd.getResource();
			// The logical generated path is turned into a full path before the check.
			String physicalSourceFileName = GenerationManager.getFullPathFromLogicalGeneratedPath(logicalSourceFileName);
			//we call the strategy
			SynchronizationTool.checkIfTheGeneratedResourceNeedsRegeneration(
					logicalSourceFileName,
					physicalSourceFileName);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {		
		// The finally block re-adds the listener on every exit, including the early returns after
		// a rethrow.
		try {
			//we remove our listenner to be sure that we don't generate the associations during the generation process
			DesignGeneratedAssocManager.getInstance().removeResourcesChangedListener();
			GResult gResult = null;
			_filesCurrentlySelected = _generateImplementor.getSelectedDocuments();
		    // The selection size picks the mode. With 0 or 1 document, generation runs inline with
		    // no monitor; with more, it runs under a progress dialog.
		    int max = _filesCurrentlySelected.size();
		    // Get shell parent from Eclipse
			Shell parentShell = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow()
			.getShell();
		    if (max <= 1) {
				// With a null monitor, generate neither reports progress nor checks for
				// cancellation.
				gResult = generate(_filesCurrentlySelected, _patternName, parentShell, null);
				checkDesynchronizationBetweenDesignsAndGenerateds(gResult);
		    }
		    else {
		        RunnableWithProgress genProcess = new RunnableWithProgress(_filesCurrentlySelected, _patternName, parentShell);
		        try {
		            if (PlatformUI.isWorkbenchRunning()) {
			            IProgressService ips = PlatformUI.getWorkbench().getProgressService();
		                // fork=true runs the generation in a separate thread and cancelable=true
		                // enables the Cancel button. The call returns only once the runnable ends;
		                // a cancel yields the partial result.
		                ips.run(true, true, genProcess);
		                gResult = genProcess.getGResult();
		            } else {
		                // When no workbench is running, generation runs in the calling thread with
		                // a monitor that reports nothing.
		                genProcess.run(new NullProgressMonitor());
		                gResult = genProcess.getGResult();
		            }
		        }
		        catch (InvocationTargetException e) {
		    		// The wrapped cause is passed on, not the InvocationTargetException itself.
		    		Util.rethrow(e.getCause());
		    		return;
		        }
		        catch (InterruptedException f) {
		    		Util.rethrow(f);
		    		return;
		        }		    	
		    }
		    // This must use the same split as above, because the single case reads exactly one
		    // result.
		    if (max <= 1) {
			    processSingleGenerationResults(gResult, parentShell);
		    } else {
			    processMultipleGenerationsResults(gResult, parentShell);
		    }
		} finally {
			//we put our listenner because the generation process is finished.
			DesignGeneratedAssocManager.getInstance().addResourcesChangedListener();
		}	
	}

	private void processSingleGenerationResults(GResult gResult, Shell parentShell) {
		
		List <IGenResult> genResultList = gResult.getGenResultList();
		// Expects at least one result. An empty selection gives an empty list here.
		IGenResult genResult = genResultList.get(0);
		// Each message is followed by CRLF, so the text ends with one.
		if(genResult.getGenStatus().getState() == 1){		
			StringBuilder sb = new StringBuilder();
			Iterator<IStatusMessage> messages = genResult.getGenStatus().getMessages();
			while (messages.hasNext()){
				IStatusMessage statusMessage = messages.next();
				sb.append(statusMessage.getText());
				sb.append("\r\n"); //$NON-NLS-1$
			}
			//display an error dialog
			String message = sb.toString();
			String title = Messages.PacGeneratorLabels_GENERATION_PROCESS;
			PdpTool.logErr(ReferencesPlugin.getDefault(), "com.ibm.pdp.references", message); //$NON-NLS-1$
			MessageDialog.openError(parentShell, title, message);
			//open the error view
			PdpTool.openErrorLog();
		}
		else {
			// "More than one" means any cascaded output, or at least two direct generated
			// elements. With a single output the result dialog is skipped.
			boolean moreThanOneElementGenerated = (genResult.getCascadedGenerationOutput() != null) && (genResult.getCascadedGenerationOutput().hasNext());
			if (!moreThanOneElementGenerated) {
		        Iterator<IGeneratedElement> iter = genResult.getGeneratedElements();
		        if ((iter != null) && iter.hasNext()) {
		        	// The first element is consumed only to test for a second.
		        	iter.next();
		        	moreThanOneElementGenerated = iter.hasNext();
		        }
			}
			
			if (moreThanOneElementGenerated) {
				//display result
				GenerationResultListDialog genResultListDialog;
				genResultListDialog = new GenerationResultListDialog(parentShell, genResult);					
				genResultListDialog.open();
				//we recover the list of the files to open:
				List<Object> genObjectToOpen = genResultListDialog.getGeneratedObjectsToOpen();
				//we open only if there are files
				if ((genObjectToOpen != null)&&(genObjectToOpen.size()!=0)){
					openSelectedEditors(genObjectToOpen);
				}
			}
			//creates the design<->generated association
			String designIdToSelect = _filesCurrentlySelected.get(0).getId();
			// In the single case the association is made whether or not the dialog was shown,
			// always for the first selected document.
			createAssociationForEntryPoint(designIdToSelect, gResult);
		}
	}

	private void processMultipleGenerationsResults(GResult gResult, Shell parentShell) {
		//multiple generations
		List<IGenResult> results = gResult.getGenResultList();
		ArrayList<GenerationResultNode> nodes = new ArrayList<GenerationResultNode>();
		//an iteration is performed on all the gen results:
		for (IGenResult genResult : results){
			//we build the souce and/or the error node
			String resource = genResult.getEntryPoint().getResource();
			// Each entry point gets a top node with kind 0. Its children are error text with kind
			// 3, generated files with kind 1 and cascaded outputs with kind 2.
			GenerationResultNode objectToGeneratedNode = new GenerationResultNode(resource, 0, null);
			nodes.add(objectToGeneratedNode);
			//if its state is ERROR, we display the error
			if(genResult.getGenStatus().getState() == 1){
				StringBuilder sb = new StringBuilder();
				Iterator<IStatusMessage> messages = genResult.getGenStatus().getMessages();
				while (messages.hasNext()){
					// Here CRLF only separates messages, so there is no trailing one.
					if (sb.length()!=0){
						sb.append("\r\n"); //$NON-NLS-1$
					}
					IStatusMessage statusMessage = messages.next();
					sb.append(statusMessage.getText());
				}
				String message = sb.toString();
				// The child is built with the entry node as parent; the return value is not kept.
				new GenerationResultNode(message, 3, objectToGeneratedNode);						
			}
			else{
				Iterator<IGeneratedElement> generatedElementIter = genResult.getGeneratedElements();
				while (generatedElementIter.hasNext()){
					IGeneratedElement generatedElement = generatedElementIter.next();
					//We recover the reference
					IResourceReference resourceReference = generatedElement.getGenerarationOutput();
					String logicalName = resourceReference.getResource();
					//we recover the full path
					String physicalName =
						GenerationManager.getFullPathFromLogicalGeneratedPath(logicalName);
						//and we create the node:
					new GenerationResultNode(physicalName, 1, objectToGeneratedNode);
				}
				Iterator<IResourceReference> genOutputIter = genResult.getCascadedGenerationOutput();
				while (null != genOutputIter && genOutputIter.hasNext()){
					IResourceReference resourceReference = genOutputIter.next();
					String logicalName = resourceReference.getResource();
					//we recover the full path
					String physicalName =
						GenerationManager.getFullPathFromLogicalGeneratedPath(logicalName);
					//and we create the node:
					new GenerationResultNode(physicalName, 2, objectToGeneratedNode);
				}
			}
		}
		//we create the dialog
		GenerationResultMultipleTreeViewerDialog grmtd = new GenerationResultMultipleTreeViewerDialog(parentShell, nodes);
		int code = grmtd.open();
		// 0 is the OK return code. Cancelling opens nothing and creates no association.
		if (code == Window.OK){
			//we recover the list of the files to open:
			List<Object> genObjectToOpen = grmtd.getGeneratedObjectsToOpen();
			//we open only if there are files
			//otherwise it means that the OK of the dialog was pushed but without selected file
			if ((genObjectToOpen != null)&&(genObjectToOpen.size()!=0)){
				openSelectedEditors(genObjectToOpen);
			}
			//creates the design<->generated association
			String designIdToSelect = _filesCurrentlySelected.get(0).getId();
			createAssociationForEntryPoint(designIdToSelect, gResult);								
		}
	}

	/**
	 * Create the association between the design and the main generated cobol program
	 * @param designId : the input design file : the design id
	 * @param gResult : the result objects after the generation of the selected designed file
	 */
	private void createAssociationForEntryPoint(String designId,
			GResult gResult) {
		//we test the cobol file which is created by the generation
		IFile cobol = PdpTool.getFile(gResult.getMainURI());
		// mainURI comes from the first generated element of the first document that produced one.
		// Nothing happens if that file does not exist.
		if (cobol.exists()){
			//we recover the associated document
			Document doc = getDocumentFromDesignId(designId, gResult.getMainURI());
			//we put in a temporary variable the _associationToSelect
			//the temporary variable will be used in the asynchronous process:
			_associationToSelect = new DesignGeneratedAssociation(cobol, doc, designId);
			//then we select the association
			fireEventToRefreshAssociations();			
		}
	}

		/**
		 * Select the pending association asynchronously on the UI thread
		 */
		private void fireEventToRefreshAssociations() {
			// asyncExec is used so this can be called from any thread. Clearing the field after
			// use stops a later run from selecting it again.
			Display.getDefault().asyncExec(new Runnable(){
				public void run() {
					if (_associationToSelect != null){
						//we select the association:
						PTViewService.setSelection(new StructuredSelection(_associationToSelect));
						// prevent to reselect it if re-run
						_associationToSelect = null; 
					}
				}
			});
		}

	/**
	 * Open the selected generated objects
	 * @param genObjectToOpen
	 */
	private void openSelectedEditors(List<Object> genObjectToOpen) {
		Iterator<Object> iterator = genObjectToOpen.iterator();
		while (iterator.hasNext()){
			Object object = iterator.next();
			if (object instanceof String){
				String toOpen = (String) object;
				//creating a path
				Path path = new org.eclipse.core.runtime.Path (toOpen); 
				IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
				// if it exists, we open the editor and its associated
				if (file.exists()){
					IEditorDescriptor desc = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor(file.getName());
					IWorkbenchPage currentPage =
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					try {
						currentPage.openEditor(new FileEditorInput(file), desc != null ? desc.getId() : IDE.getEditorDescriptor(file).getId());
					} catch (PartInitException e) {
						// A failed editor is only printed, and the remaining files are still
						// opened.
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * launch the generation with specified patternName
	 * 
	 * @param filesCurrentlySelected a list of files to generate
	 * @param patternName pattern name used for generation presentation
	 * @param parent the parent shell
	 * @param monitor the progress monitor, may be null
	 * @return the generation results
	 */
	public static GResult generate(List<Document> filesCurrentlySelected, String patternName, Shell parent,
				IProgressMonitor monitor) {

		int max = filesCurrentlySelected.size();
		List <IGenResult> genResultList = new ArrayList<IGenResult>();
		IPath mainPath = null;
		String mainLocation = null;
        String mainURI = null;
		if (monitor != null){
			// 100 units per document. For example, 3 documents give 300 units, and 100 are
			// reported before each generation.
			monitor.beginTask("",max*100); //$NON-NLS-1$
		}
		for (int i = 0; i < max; i++) {
			if (monitor != null){
				if (monitor.isCanceled()){
					// On cancel, the results gathered so far are returned, with the main values
					// from the documents already processed.
					return (new GResult(genResultList, mainPath, mainLocation, mainURI));
				}
			}
			// Get current file to generate
			Document metaDocument = filesCurrentlySelected.get(i);
			
		    // path to generate
			IPath path = PTModelService.getPath(metaDocument.getId());
			// The main path always comes from the first document. The location comes from the
			// first document whose project has a nature.
			if (mainPath == null) {
			    mainPath = path;
			}
		    if (mainLocation == null) {
			    PTNature nature = PTNature.getNature(metaDocument.getProject());
    		    if (nature != null) {
		    		mainLocation = nature.getLocation();
    		    }
		    }

	        // Trace
		    final PTTraceManager iTraceManager = PTTraceManager.getInstance();
			final int iTraceLevel_JamaGen = iTraceManager.getTraceLevel("com.ibm.pdp.framework"); //$NON-NLS-1$

			// Request trace file
			if(iTraceLevel_JamaGen > 0) {
			    final String sTraceBuffer = "File to generate : " + path.toString();
			    iTraceManager.trace(PatternGenerationAction.class, "com.ibm.pdp.framework", //$NON-NLS-1$
			    		1, sTraceBuffer);
			}

			// Set monitor task name
			if (monitor != null){
				monitor.setTaskName("Generate : " + metaDocument.getName());
				monitor.worked(100);
			}

			IGenResult genResult = GenerationManager.generate(path.toString(), patternName, monitor, null);
			// Only the first document that yields a generated element sets mainURI.
			if (mainURI == null) {
				Iterator<IGeneratedElement> references =  genResult.getGeneratedElements();
				if (null != references && references.hasNext()){
					IGeneratedElement generatedElement = references.next();
					IResourceReference ref = generatedElement.getGenerarationOutput();
					mainURI = GenerationManager.getFullPathFromLogicalGeneratedPath(ref.getResource());
				}
			}

			if(genResult.getGenStatus().getState() == 1){
				String generatorEntryPoint = path.toString();
				// A failed result is replaced by one that keeps the status and pattern name and
				// whose entry point is the design path. The multiple-results view reads
				// getEntryPoint().getResource().
				IResourceReference entryPoint = new ResourceReference(generatorEntryPoint, ""); //$NON-NLS-1$										
				genResultList.add(new GenResult(genResult.getGenStatus(), genResult.getPatternName(), entryPoint, null, null));
			}
			else{
					genResultList.add(genResult);
			}
			IGenStatus status = genResult.getGenStatus();

			// Request trace file
		    if(iTraceLevel_JamaGen > 0) {
				String sTraceBuffer = null;
			    if (status == null)
			    	sTraceBuffer = "==> File NOT generated";
				else {
			        if(status.getState() == 1)
			        	sTraceBuffer = "==> File NOT generated";
			        else
			         {	sTraceBuffer = "==> File generated";
					}
				}
			    iTraceManager.trace(PatternGenerationAction.class, "com.ibm.pdp.framework", //$NON-NLS-1$
			    		1, sTraceBuffer);
			}
		}
		return new GResult(genResultList, mainPath, mainLocation, mainURI);
	}

	/**
	 * Return the document corresponding to the current design id.
	 * @param designId the current design id
	 * @param fileName the file name predecessor
	 * @return the document corresponding to the design id
	 */
	private static Document getDocumentFromDesignId(String designId, String fileName) {
		Iterator<Reference> superRefs =
			PdpResourcesMgr.getInstance().getSuperReferences(
					designId);
		while (superRefs.hasNext()){
			Reference ref = superRefs.next();
			Document doc =
				PdpResourcesMgr.getInstance().getResource(
						ref.getSourceId());
			String suffix = doc.getName() + "." + doc.getType(); //$NON-NLS-1$
			// The name plus "." plus the type is matched against the end of fileName. The first
			// matching referencing document wins, and null is returned when none match.
			if (fileName.endsWith(suffix)){
				return doc;
			}
		}
		return null;
	}


}
