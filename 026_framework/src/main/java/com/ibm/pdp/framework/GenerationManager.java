package com.ibm.pdp.framework;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IMicroPatternGenerationProperties;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.internal.IGenericProblem;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.interfaces.internal.IPacPattern;
import com.ibm.pdp.framework.pattern.MicroPatternGenerationFactory;
import com.ibm.pdp.framework.pattern.MicroPatternGenerationProperties;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.pdppath.stateid.StateIDUtil;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.ExceptionWrapper;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

public class GenerationManager {            
    
    /**
     * Pairs a generation rank parsed from a super-reference relation with the id of the document
     * that referenced the design.
     */
    public static class SuperRef {
    	
    	SuperRef(String rank, String documentId) {
    		_rank = rank;
    		_documentId = documentId;
    	}
    	
    	/**
    	 * @return the rank
    	 */
    	public String getRank() {
    		return _rank;
    	}
    	
    	/**
    	 * @return the documentId
    	 */
    	public String getDocumentId() {
    		return _documentId;
    	}
    	
    	String _rank;
    	String _documentId;
    }
    
	
    /**
     * @param designs design entry points
     * @return the list of patterns having a generator for all the designs
     */
    public static List<IPattern> getCommonGeneratorsFor(String[] designs) {
        List<IPattern> patternList = new ArrayList<IPattern>();
        Iterator<IPattern> patterns = PdpPatternManager.getPdpPatterns();
        int designsLength = designs.length;
        while (patterns.hasNext()){
            IPattern pattern = (IPattern) patterns.next();
            boolean addPattern = true;            
            for (int i = 0 ; i < designsLength ; i++) {
            	String design = designs[i];
            	if (!pattern.canGenerate(design)) {
            		addPattern = false;
            		break;
            	}
            }
            if (addPattern) {
            	patternList.add(pattern);
            }
        }
        return patternList;
    }
    
    
    /**
     * @param generatorEntryPoint generator entry point
     * @return the names of the patterns able to generate the design
     */
    public static String[] generatorsFor(String generatorEntryPoint) {
    	List<String> patternList = new ArrayList<String>();
    	Iterator<IPattern> patterns = PdpPatternManager.getPdpPatterns();
    	while (patterns.hasNext()){
    		IPattern pattern = (IPattern) patterns.next();
    		if (pattern.canGenerate(generatorEntryPoint)) {
    			patternList.add(pattern.getName());
    		}
    	}
    	String[] result = new String[patternList.size()];
    	patternList.toArray(result);
    	return result;
    }
    
    
    /**
     * Class for being able to make the generation under progress dialog
     */
    private static class RunnableWithProgress implements IRunnableWithProgress {

    	private IGenResult _result;
        private Object _design;
        private String _patternName;


		public RunnableWithProgress(Object design, String patternName) {
            _design = design;
            this._patternName = patternName;
        }



        @Override
		public void run(IProgressMonitor monitor)
		throws InvocationTargetException, InterruptedException {
            _result = generate(_design, _patternName, monitor);
            _design = null;
        }



		/**
		 * @return the status
		 */
		public IGenResult getStatus() {
			return _result;
		}
    }
    
    /**
     * In the workbench, generation is forked and cancellable under a progress dialog; otherwise it
     * runs on the caller's thread with a null monitor. Failures inside the runnable are rethrown
     * by their cause.
     */
    public static IGenResult generate(Object design, String patternName) {
    	RunnableWithProgress genProcess = new RunnableWithProgress(design, patternName); 
    	
    	try {
    		if (PlatformUI.isWorkbenchRunning()) {
    			IProgressService ips =  PlatformUI.getWorkbench().getProgressService();
    			ips.run(true, true, genProcess);
    		} else {
    			genProcess.run(new NullProgressMonitor());
    		}
    	} catch (InvocationTargetException e) {
    		Util.rethrow(e.getCause());
    	} catch (InterruptedException f) {
			Util.rethrow(f);
    	}
        return genProcess.getStatus();
    }
    
    /**
     * @param generatorEntryPoint
     * @param patternName
     * @return the generation result
     */
    public static IGenResult generate(String generatorEntryPoint, String patternName) {
        IPattern pattern = PdpPatternManager.getPdpPattern(patternName);
        Object design = pattern.getDesign(generatorEntryPoint);
        return generate(design, patternName);
    }
    
    /**
     * A null monitor selects the progress-dialog path instead of running directly.
     */
    public static IGenResult generate(String generatorEntryPoint, String patternName, IProgressMonitor monitor) {
    	if (monitor == null) {
    		return generate(generatorEntryPoint, patternName);
    	}
    	IPattern pattern = PdpPatternManager.getPdpPattern(patternName);
    	Object design = pattern.getDesign(generatorEntryPoint);
    	return generate(design, pattern, monitor);
    }
    
	public static IGenResult generate(Object design, String patternName, IProgressMonitor monitor) {
		IPattern pattern = PdpPatternManager.getPdpPattern(patternName);
		return generate(design, pattern, monitor);
	}
		
	
	
    public static IGenResult generate(Object design, IPattern pattern, IProgressMonitor monitor) {
    	return generate(null,design, pattern, monitor);
    }
    
    /**
     * controllers may be null; the controller for each output is then obtained from the factory.
     */
    public static IGenResult generate(List<IController> controllers, Object design, IPattern pattern, IProgressMonitor monitor) {

    	// pause before the generation while EditorLink.isGSVDirty is set,
    	// the duration can be set by the generateTimerDuration property
    	if (EditorLink.isGSVDirty) {
    		// The pause defaults to 3500 ms. An unparsable property value keeps the default, and 0
    		// disables the pause.
    		String gsvTimerDurationString = System.getProperty("generateTimerDuration"); //$NON-NLS-1$
    		int gsvTimerDuration = 3500;
    		if (gsvTimerDurationString != null) {
    			try {
    				gsvTimerDuration = Integer.parseInt(gsvTimerDurationString);
    			} catch (NumberFormatException nfe) {}
    		}
    		if (gsvTimerDuration != 0) {
    			try {
    				Thread.sleep(gsvTimerDuration);
    			} catch (InterruptedException e) {}
    		}
    	}

    	try {
	        return _generate(controllers, design, pattern, monitor);
    	} catch (Throwable e) {
    		 List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
    		 String mess = e.getMessage();
    		 if (mess==null || "".equals(mess)) { //$NON-NLS-1$
    			 mess=Messages.GenerationManager_Generation_failed;
    		 }
    		 IStatusMessage message = null;
    		 PdpTool.logErr(PdpPlugin.getDefault(), "com.ibm.pdp.framework", mess, e); //$NON-NLS-1$
    		 if (e.getCause() instanceof InterruptedException) {
    			 StringBuilder message2 = new StringBuilder();
    			 message2.append(Messages.GenerationManager_Generation_failed);
    			 message2.append("\r\n"); //$NON-NLS-1$
    			 message2.append("\r\n"); //$NON-NLS-1$
    			 message2.append(mess);
    			 message2.append("\r\n"); //$NON-NLS-1$
    			 message2.append("\r\n"); //$NON-NLS-1$
    			 message2.append(Messages.GenerationManager_See_error_log);
    			 message = new StatusMessage(0, message2.toString()); 
    		 } else if (e instanceof OperationCanceledException) {
    			 message = new StatusMessage(0, mess);
    		 } else if (e instanceof ExceptionWrapper) {
    			 ExceptionWrapper wrapper = (ExceptionWrapper) e;
    			 StringBuilder message2 = new StringBuilder();
    			 message2.append(Messages.GenerationManager_Generation_failed);
    			 message2.append("\r\n"); //$NON-NLS-1$
    			 message2.append("\r\n"); //$NON-NLS-1$
    			 // The interrupted-generator case is recognised by fully qualified class name.
    			 // Renaming that class silently moves it to the generic branch with state 0
    			 // instead of 1.
    			 if (wrapper.getRealThrowable()!=null &&
    					 "com.ibm.pdp.pacbase.generate.util.InterruptedGeneratorException".equals(wrapper.getRealThrowable().getClass().getName())) { //$NON-NLS-1$
    				 message2.append(wrapper.getRealThrowable().getMessage());
    				 message2.append("\r\n"); //$NON-NLS-1$
        			 message2.append(Messages.GenerationManager_See_error_log);
        			 message = new StatusMessage(1, message2.toString());
    			 } else {
    				 message2.append(Messages.GenerationManager_See_error_log);
    				 message = new StatusMessage(0, message2.toString());
    			 }
    		 } else {
    			 StringBuilder message2 = new StringBuilder();
    			 message2.append(Messages.GenerationManager_Generation_failed);
    			 message2.append("\r\n"); //$NON-NLS-1$
    			 message2.append("\r\n"); //$NON-NLS-1$    			 
    			 message2.append(Messages.GenerationManager_See_error_log);
    			 message = new StatusMessage(0, message2.toString());
    		 }
    		 messages.add(message);
    		 IGenStatus status = new GenStatus(1, messages);
    		 return new GenResult(status, pattern.getName());
    	}
    }
    
    private static IGenResult _generate(List<IController> controllers, Object design, IPattern pattern, IProgressMonitor monitor) {		
		boolean b;

		// IPacPattern patterns receive the caller's controllers for validation and generation;
		// other patterns see only the design.
		if (pattern instanceof IPacPattern) {
			b = ((IPacPattern)pattern).isDesignValidForGeneration(design, controllers);
		} else {
			b = pattern.isDesignValidForGeneration(design);
		}
		if (!b) {
			List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
			// An invalid design yields a state-1 result naming the design, with the pattern's
			// detailed message appended when it is not blank.
			String txt = Messages.GenerationManager_Fix_the_errors;
			txt = NLS.bind(txt, pattern.getDesignName(design));
			
			// detailed messages are displayed
			String detailedMessage = pattern.getDetailedMessageForInvalidDesign();
			if (detailedMessage!=null && detailedMessage.trim().length() != 0) {
				txt = txt + "\n" + detailedMessage; //$NON-NLS-1$
			}
			
			messages.add(new StatusMessage(1, txt));
			return new GenResult(new GenStatus(1, messages), pattern.getName());
		}
		
		// the monitor allows the user to abort the generation process 
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}
		
		IGenResult genResult;
		
		// generate 
		if (pattern instanceof IPacPattern) {
			genResult = ((IPacPattern) pattern).generate(controllers, design, monitor);
		} else {
			genResult = pattern.generate(design, monitor);
		}
		
		// A null result from the pattern is passed through; callers of generate must handle null.
		if (genResult == null) {
			return null;
		}
		
		// Even if a fatal error occurred inside the generation, 
		// a message should be returned and displayed to the user 
		// it's the same for a warning message
		// Indeed, the returned status could contain several messages,
		// i.e. the generation raises an exception and encounters 
		// a fact that cause a warning
		IGenStatus status = genResult.getGenStatus();
		// A missing or state-1 status is returned as is, with no super-reference handling and no
		// file saved.
		if (status == null || status.getState() == 1) {
			return genResult;
		}
		
		
		List<String> generationOutputAlreadyManaged = new ArrayList<String>();
		
		String designId = genResult.getEntryPoint().getResource();
		
		// Check if there are super-references
		List<SuperRef> super_refs = getGenerationOutputsFromSuperRef(designId, pattern);
			 
		// check that the files referred by the super-references exist
		status = checkIfFilesExist(super_refs);
		if (status != null) {
			if (status.getState() == 1) {
				return new GenResult(status, pattern.getName());
			}
			// a warning message should be transmitted
			// these messages are added to generation status 
			Iterator<IStatusMessage> messages = status.getMessages();
			IGenStatus stat = genResult.getGenStatus();
			// Warnings from the super-reference checks are added to the generation's own status so
			// the user sees them with it.
			while (messages.hasNext()) {
				IStatusMessage iStatusMessage = (IStatusMessage) messages.next();
				stat.addMessage(iStatusMessage);
			}
		}
		
		// generated elements without rank get their position as rank
		normalizeGeneratedElements(genResult);
		
		// update and save the controller associated to each super-reference
		if (super_refs != null) {
			// Each super-reference is paired with the first generated element whose output ends
			// with the same extension as the referenced URI. Only that element is saved, with
			// renaming enabled, and then the loop moves to the next super-reference.
			loop1:
		    for (SuperRef superRef : super_refs) {
		    	String uri = PdpResourcesMgr.getURIFromGeneratedDocument(superRef.getDocumentId());
		    	
		    	// A URI without a '.' has no extension to match, so that super-reference is
		    	// skipped.
		    	int idx = uri.lastIndexOf('.');
		    	if (idx < 0) {
		    		continue;
		    	}
		    	String extension = uri.substring(idx);
		    	Iterator<IGeneratedElement> generatedElements = genResult.getGeneratedElements();
			    while (generatedElements.hasNext()) {
			    	IGeneratedElement generatedElement = (IGeneratedElement) generatedElements.next();
			    	IResourceReference resourceReference = generatedElement.getGenerarationOutput();
			    	if (resourceReference.getResource().endsWith(extension)) {
			    		IGenResult genResult2 = updateControllerAndSave(controllers,genResult, designId, pattern, uri, generationOutputAlreadyManaged, superRef.getRank(), true);
			    		if (genResult2 != null) {
							return genResult2;
						}
			    		continue loop1;
			    	}
			    }
		    }
		
		}
		
		Iterator<IGeneratedElement> generatedElements = genResult.getGeneratedElements();
		boolean isFirst = true;
		while (generatedElements.hasNext()) {
			String warningMessageToAdd = null;
			IGeneratedElement generatedElement = (IGeneratedElement) generatedElements.next();
			IResourceReference resourceReference = generatedElement.getGenerarationOutput();
			String fullGenerationPath = getFullPathFromLogicalGeneratedPath(resourceReference.getResource());
			
			// Check project exists
			if (!(checkProjectExists(fullGenerationPath))) {
				String message;
				Object[] param = {fullGenerationPath};
				message = MessageFormat.format(Messages.GenerationManager_missing_project, param);
				List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
				messages.add(new StatusMessage(1, message));
				return new GenResult(new GenStatus(1,messages), pattern.getName());				
			}
			
			// Check pdp files exist
			if (isFirst) {
				isFirst = false;
				// check if the generation is interactive or in batch
				if (!(checkPDPFiles(fullGenerationPath))) {
					if (PlatformUI.isWorkbenchRunning()) {
						// interactive
						boolean confirm = showConfirmGenerationDialog(fullGenerationPath);
						if (!confirm) {
							String message;
							Object[] param = {fullGenerationPath};
							message = MessageFormat.format(Messages.GenerationManager_the_meta_information, param);
							List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
							messages.add(new StatusMessage(1, message +" " +Messages.GenerationManager_generation_canceled)); //$NON-NLS-1$
							return new GenResult(new GenStatus(1,messages), pattern.getName());
						}
						// Confirmed generation without meta-information is still recorded in the
						// error log.
						Object[] param = {fullGenerationPath};
						String message = MessageFormat.format(Messages.GenerationManager_pdp_missing_online, param);
						PdpTool.logErr(PdpPlugin.getDefault(), "com.ibm.pdp.framework", message); //$NON-NLS-1$
					} else {
						// batch
						Object[] param = {fullGenerationPath};
						warningMessageToAdd = MessageFormat.format(Messages.GenerationManager_pdp_missing_batch, param);
					}
				}
			}
								
			// Outputs already saved through a super-reference, or earlier in this loop, are
			// skipped so that each file is written once.
			if (generationOutputAlreadyManaged.contains(resourceReference.getResource())) {
				continue;
			}
			String generationID = (String)generatedElement.getId();
			
			IGenResult genResult2 = updateControllerAndSave(controllers, genResult, designId, pattern, fullGenerationPath, generationOutputAlreadyManaged, generationID, false);
			if (genResult2 != null) {
				return genResult2;
			}
			// warningMessageToAdd is set only for the first element, so at most one warning is
			// added. It is dropped when the status is not a GenStatus.
			if (warningMessageToAdd != null) {
				// add the warning message to be shown to the user
				status = genResult.getGenStatus();
				if (status instanceof GenStatus) {
					((GenStatus)status).addMessage(new StatusMessage(-1, warningMessageToAdd));
				}
			}
		}
		return genResult;
	}

	/**
	 * @param fullGenerationPath
	 * @return true if the user confirms the generation
	 */
	private static boolean showConfirmGenerationDialog(String fullGenerationPath) {
		boolean confirm = true;
		
		class MyRunnable implements Runnable {

			String fullGenerationPath;
			
			MyRunnable(String fullGenerationPath) {
				this.fullGenerationPath = fullGenerationPath;
			}
			
			boolean confirm=true;
			
			boolean getConfirmation() {
				return confirm;
			}
			
			@Override
			public void run() {
				String message;
				Object[] param = {fullGenerationPath};
				message = MessageFormat.format(Messages.GenerationManager_the_meta_information, param);
				message = message + "\n" + Messages.GenerationManager_press_the_OK; //$NON-NLS-1$
				confirm=MessageDialog.openConfirm(null,  Messages.GenerationManager_missing_meta_info, message);
			}
			
		}
		
		MyRunnable mr = new MyRunnable(fullGenerationPath);
		// syncExec blocks until the dialog has closed on the UI thread, so the answer can be read
		// right after. A local class is used because the runnable must hand a value back.
		Display.getDefault().syncExec(mr);
		confirm = mr.getConfirmation();
		
		return confirm;
	}
	

	/**
	 * normalize the generated elements
	 * generationID is mandatory
	 * @param genResult
	 */
	public static void normalizeGeneratedElements(IGenResult genResult) {
		Iterator<IGeneratedElement> generatedElements = genResult.getGeneratedElements();
		// Ranks are 1-based positions counted over every element, not just the ones lacking an id.
		// With ids "A", null, "B", the second element gets "2".
		int currentRank = 1;
	    while (generatedElements.hasNext()) {
	    	IGeneratedElement generatedElement = (IGeneratedElement) generatedElements.next();
	    	String generationID = (String)generatedElement.getId();
	    	if (generationID == null || generationID.trim().length() == 0) {
	    		generationID = String.valueOf(currentRank);
	    		generatedElement.setId(generationID);
	    	}
	    	currentRank++;
	    }
	}
	
	
	/**
	 * @param designPath
	 * @param pattern
	 * @return the list of super references
	 */
	public static List<SuperRef> getGenerationOutputsFromSuperRef(String designPath, IPattern pattern) {
		
		List<SuperRef> result = null;
		
		Iterator<com.ibm.pdp.mdl.meta.Reference> superRefs = PdpResourcesMgr.getInstance().getSuperReferences(designPath);
		
		while (superRefs.hasNext()) {
			com.ibm.pdp.mdl.meta.Reference aReference = (com.ibm.pdp.mdl.meta.Reference) superRefs.next();
						
			// the rank is parsed from a relation like "generation_3_entrypoint" 
			String rank = getRankForEntryPoint(aReference.getRelation(), pattern);
			if (rank == null) {
				continue;
			}
			
			if (result == null) {
				result = new ArrayList<GenerationManager.SuperRef>();
			}
			result.add(new SuperRef(rank, aReference.getSourceId()));
		}
		
		return result;
	}
	
	
	/**
	 * @param super_refs
	 * @return an error status if at least one file referred by super-references doesn't exist,
	 *         a fatal error status if at least one meta file doesn't exist
	 */
	private static IGenStatus checkIfFilesExist(List<SuperRef> super_refs) {
		// A missing meta file returns the fatal status at once; otherwise only the status from the
		// last failing check is returned. The messages list passed at 570 is always empty, so each warning status
		// carries just its one message.
		IGenStatus result=null;
		if (super_refs == null) {
			return null;
		}
		for (SuperRef superRef : super_refs) {
	    		    	
			String uri = PdpResourcesMgr.getURIFromGeneratedDocument(superRef.getDocumentId());
			
			IFile generatedFile = PdpTool.getFile(uri);
			
			// to check if exists, it must be synchronized
			if (!generatedFile.isSynchronized(0)) {
				try {
					generatedFile.refreshLocal(0, null);
				} catch (CoreException ex) {
					Util.rethrow(ex);
				}
			}
			// if the file does not exist 
			// it shouldn't be generated 
			if (!generatedFile.exists()) {
				String txt = Messages.GenerationManager_referenced_file_does_not_exist;
				IStatusMessage message = new StatusMessage(0, NLS.bind(txt, uri));
				
				Iterator<IStatusMessage> statusMessages = new ArrayList<IStatusMessage>().iterator();
				result = new GenStatus(0, statusMessages, message);
			}
			
			// if the pdp file does not exist 
			// it shouldn't be generated 
			String pdpLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(uri);
			IFile pdpFile = PdpTool.getFile(pdpLocation);
			
			if (!pdpFile.exists()) {
				String txt = Messages.GenerationManager_meta_information_does_not_exist;
				IStatusMessage message = new StatusMessage(0, NLS.bind(txt, pdpLocation));
				List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
				messages.add(message);
				
				return new GenStatus(1, messages);
			}
		}
		return result;
	}
	
	/**
	 * renaming the resource's name of the controler
	 * @param controler
	 * @param oldResourceName 
	 * @param newResourceName 
	 */
	public static void renameResource(IController controler, String oldResourceName, String newResourceName) {
		
		// replace controller in the controller factory 
		// with the new resource name
		((ControllerFactory)ControllerFactory.getInstance()).changeResourceNameForControl(controler, oldResourceName, newResourceName);
		
		IFile file = PdpTool.getFile(controler.getResourceName());
		
		// the pdp file is renamed
		String oldPDPResourceName = ((ResourceLink) controler.getResourceLink()).getComputedPdpFileName();
		// The backup is the pdp file name with ".BAK" appended, and it follows the pdp file to its
		// new location.
		String oldPDPBackName = oldPDPResourceName + "." + "BAK";  //$NON-NLS-1$//$NON-NLS-2$

		String newPDPResourceName = PdpTool.computePdpFileLocationFromSourceFileLocation(newResourceName);
		
		IFile pdpFile = PdpTool.getFile(oldPDPResourceName);
		IFile backPDPFile = PdpTool.getFile(oldPDPBackName);

		((Controller)controler).setResourceName(newResourceName);
		
		IFile destinationFile;
		IFile destinationPDPFile;
		try {
			destinationFile = PdpTool.getFile(newResourceName);
			// the parent folders must be created (if they do not exist)
			if (!destinationFile.exists()) {
				PdpTool.createParentFolders(destinationFile.getParent());
			}
			file.move(new Path(newResourceName), true, null);
		
			
			
			// the parent folders must be created (if they do not exist)
			destinationPDPFile = PdpTool.getFile(newPDPResourceName);
			if (!destinationPDPFile.exists()) {
				PdpTool.createParentFolders(destinationPDPFile.getParent());
			}
			pdpFile.move(new Path(newPDPResourceName), true, null);
			
			// the pdp file is saved
			controler.getResourceLink().saveResource();
			
			// the backup file must be renamed 
			if (backPDPFile.exists()) {
				String newBackPDPResourceName = newPDPResourceName + "." + "BAK";   //$NON-NLS-1$//$NON-NLS-2$
				backPDPFile.move(new Path(newBackPDPResourceName), true, null);
			}
		} catch (CoreException e) {
			Util.rethrow(e);
		}
	}
	
	
	/**
	 * logical means that the project name is prefixed by '/' as in /PATH_TO_PROJECT,
	 * a path starting with "/%" is absolute
	 * @param logicalGeneratedPath
	 * @return the absolute file name
	 */
	public static String getFullPathFromLogicalGeneratedPath(String logicalGeneratedPath) {
		if (logicalGeneratedPath == null || logicalGeneratedPath.length() < 2) {
			return logicalGeneratedPath;
		}
		boolean absoluteMode = logicalGeneratedPath.charAt(0) == '/' && logicalGeneratedPath.charAt(1) == '%';
	
		if (absoluteMode) {
			// Absolute mode drops the '%': "/%dir/a.cbl" gives "/dir/a.cbl".
			return "/" + logicalGeneratedPath.substring(2); //$NON-NLS-1$
		}

		// get Project name
		int endOfProjectIndex = logicalGeneratedPath.indexOf("/", 1); //$NON-NLS-1$
		String projectName = logicalGeneratedPath.substring(1, endOfProjectIndex);
		
		String pdpGenRootPath = PdpPathService.getGenRootFolder(projectName);
		if (pdpGenRootPath == null || pdpGenRootPath.trim().length() == 0) {
			// relative mode
			return logicalGeneratedPath;
		}
		
		// With project "P" and generation root "gen", "/P/src/a.cbl" gives "/P/gen/src/a.cbl".
		// With an empty or blank root, the path is returned unchanged.
		return "/" + projectName + "/" + pdpGenRootPath + logicalGeneratedPath.substring(endOfProjectIndex); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	
	/**
	 * @param controler
	 * @return the generation output of the controler 
	 */
	public static String getFullPathFromGenerationOutput(IController controler) {
		// Builds "/project/[genRoot/]package-as-folders/name.type". For example, project P,
		// logical package mode with root "gen", package "a.b", name X and type cbl give
		// "/P/gen/a/b/X.cbl". An empty package adds no folder.
		IReference reference = controler.getGenerationLink().getGenerationOutput();
		
		StringBuilder sb = new StringBuilder();
		sb.append("/");//$NON-NLS-1$
		String project = reference.getProject();
		sb.append(project);
		sb.append("/");//$NON-NLS-1$		
		if (reference.isLogicalPackageMode()) {
			// relative mode
			String pdpGenRootPath = PdpPathService.getGenRootFolder(reference.getProject());
			if (pdpGenRootPath != null && pdpGenRootPath.trim().length() != 0) {
				sb.append(pdpGenRootPath);
				sb.append("/");//$NON-NLS-1$
			}
		}
		if (reference.getPackage().length() != 0) {
			sb.append(reference.getPackage().replace('.', '/'));
			sb.append("/");//$NON-NLS-1$
		}
		sb.append(reference.getName());
		sb.append(".");//$NON-NLS-1$
		sb.append(reference.getType());		
		
		return sb.toString();
	}
	
	
	/**
	 * Refuses to write when the controller prevents saves. The text is encoded in the target
	 * file's charset; a missing file is created together with its parent folders.
	 */
	public static void saveSrcResource(IController controler) {
		if (controler.isPreventSaveOperation()) {	
			throw new RuntimeException("Controller is configured to prevent the save operations "); //$NON-NLS-1$
		}
		try {
			IFile file = PdpTool.getFile(((Controller)controler).getResourceName());
			byte[] texte = controler.getTextProcessor().getText().toString().getBytes(file.getCharset());
			ByteArrayInputStream is = new ByteArrayInputStream(texte);
			if (file.exists()) {
				file.setContents(is, 256, null);
			} else {
				PdpTool.createParentFolders(file.getParent());
				file.create(is, 256, null);
			}
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}
	
	
    /**
     * update the controler and save the pdp file and the generated cbl
     * 
	 * @param controllers
	 * @param genResult
	 * @param designFileName the design file name
	 * @param pattern the pattern
	 * @param resourceName file name
	 * @param generationOutputAlreadyManaged list of the generation output already managed
	 * @param generationRank generation rank in the design
	 * @param isRenameNecessary 
	 * @return the generation result
	 */
	@SuppressWarnings("restriction")
	private static IGenResult updateControllerAndSave(
			List<IController> controllers, 
			IGenResult genResult,
			String designFileName, 
			IPattern pattern, 
			String resourceName,
			List<String> generationOutputAlreadyManaged, 
			String generationRank, 
			boolean isRenameNecessary) {
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.framework"); //$NON-NLS-1$
		String CR = PdpTool.EOL;
		//Start
		if (engineTraceLevel > 0) {
			String message = "---------------------------------GenerationManager.updatecontrolerAndSave() entering "+ CR //$NON-NLS-1$
								+ "\tdesignFileName = "+  designFileName +CR //$NON-NLS-1$
									+ "\tpatternName = "+  pattern +CR //$NON-NLS-1$
										+ "\tresourceName = "+  resourceName +CR //$NON-NLS-1$
											+ "\tgenerationRank = "+  generationRank; //$NON-NLS-1$
			traceManager.trace(GenerationManager.class, "com.ibm.pdp.framework", 1, message); //$NON-NLS-1$
		}
		
		IController controller=getController(controllers, resourceName);
		if (controller==null) {
			// get the controller
			// the parameter above concern just the generated pattern name and the design file
			// they can differ if the generation generates the same pattern from different design files
			
			try {
				controller = ControllerFactory
					.getInstance().getController(designFileName, pattern.getName(), resourceName);
			} catch(ConsistencyCheckException cce) {            	
				ControllerFactory.getInstance().dispose(controller);
				List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
				messages.add(new StatusMessage(1, cce.getMessage()));
				return new GenResult(new GenStatus(1,messages), pattern.getName()); 
			}
		}		
		
		// update the controler with the new generation result
		String generationOutput = ((GenerationLink)controller
				.getGenerationLink())
					.collectReferences(genResult, generationRank);
		
		// no generation output: the generated file and its pdp file are deleted
		if (generationOutput == null && !controller.isPreventSaveOperation()) {
			String pdpResourceName = PdpTool.computePdpFileLocationFromSourceFileLocation(resourceName);
			IFile pdpFile = PdpTool.getFile(pdpResourceName);
			IFile file = PdpTool.getFile(resourceName);
			if (file.exists()) {
				try {
					file.delete(true, null);
					if (engineTraceLevel > 0) {
						String message = "GenerationManager.updatecontrolerAndSave()"+ CR //$NON-NLS-1$
						+ "file deleted :" + resourceName; //$NON-NLS-1$
						traceManager.trace(GenerationManager.class, "com.ibm.pdp.framework", 1, message); //$NON-NLS-1$
					}

				} catch (CoreException e) {
					ControllerFactory.getInstance().dispose(controller);
					Util.rethrow(e);
				}
			}
			if (pdpFile.exists()) {
				try {
					pdpFile.delete(true, null);
					if (engineTraceLevel > 0) {
						String message = "GenerationManager.updatecontrolerAndSave()"+ CR //$NON-NLS-1$
						+ "file deleted :" + pdpResourceName; //$NON-NLS-1$
						traceManager.trace(GenerationManager.class, "com.ibm.pdp.framework", 1, message); //$NON-NLS-1$
					}					
				} catch (CoreException e) {
					ControllerFactory.getInstance().dispose(controller);
					e.printStackTrace();
				}
			}
			return null;
		}
		// Recording the output here makes the main loop in _generate skip it.
		generationOutputAlreadyManaged.add(generationOutput);
		
		
		Iterator<IEditor> editors = controller.getEditorLink().editors();
		// With no open editor, the controller's text is reloaded from disk so the new generation
		// is applied to the file's current contents. The pdp sync check runs only when the file is
		// non-empty.
		if ( !editors.hasNext()  
			    && !controller.isPreventSaveOperation()) {
			IFile file = PdpTool.getFile(resourceName);
			if (file.exists()) {
				String contents  = StateIDUtil.readFileContentsWithIFile(file);
				if (contents != null && contents.length() > 0) {
					String pdpFileName = PdpTool.computePdpFileLocationFromSourceFileLocation(resourceName);
					CheckerOfSynchroBetweenPdpFileAndFile.check(controller, controller.getTextProcessor(), contents, pdpFileName, file);
				}
				controller.getTextProcessor().setText(contents);
			}
		}
		Iterator<IGeneratedElement> generatedElements = genResult.getGeneratedElements();
		
		IGeneratedInfo genInfo = null;
	    while (generatedElements.hasNext()){
	    	IGeneratedElement generatedElement = (IGeneratedElement) generatedElements.next();
	    	// Ids are compared with equals, so every element must have a non-null id;
	    	// normalizeGeneratedElements runs first in _generate to ensure this. If several
	    	// elements share the rank, the last one wins.
	    	if (generatedElement.getId().equals(generationRank)){
	    		genInfo = generatedElement.getGeneratedInfo();
	    	}
	    }	    
	    
	    String genInfoId = pattern.getGeneratedInfoIdentifier(genInfo);	    
	    // Needs an element whose id equals generationRank; with none, genInfo stays null and this
	    // call fails.
	    genInfo.setProperty("GeneratedInfoIdentifier", genInfoId); //$NON-NLS-1$
	    
		IMicroPatternGenerationProperties generationProperties = new MicroPatternGenerationProperties();
		generationProperties.setProperty("DESIGN_PATH", PdpTool.addRPPFolderToFileName(designFileName)); //$NON-NLS-1$
		boolean shouldProcessMigrationControl=false;
		if (controller instanceof Controller) {
			Controller contr = (Controller) controller; 			
			try {
				shouldProcessMigrationControl = MigrationHelpTool.isMigrationHelpActivated(contr);
			} catch(Exception e) {
				Util.rethrow(e);
			}
		}
		
		boolean validationDone=false;
		
		// Migration control works on a separate text processor, so the controller still holds the
		// old text for comparison.
		if (shouldProcessMigrationControl) {
			// Migration control:
			// a new text processor is needed in order to compare the old source lines with the new ones
			
			IEngineFactory factory = PdpTool.getEngineFactory();
			ITextProcessor textProcessor = factory.newTextProcessor();
			textProcessor.initialize(controller.getTextProcessor().getGeneratedInfo());
			CharSequence oldCompleteText = controller.getTextProcessor().getText();
			textProcessor.setText(oldCompleteText);

			// Register must be paired with Unregister in the finally block, even when
			// setGeneratedInfo throws.
			MicroPatternGenerationFactory.Register(textProcessor, generationProperties);		
			
			IGeneratedInfo newGenInfo = null;
			IGenInfoBuilder newGenInfoBuider = ((IGeneratedInfo)genInfo).toGeneratedInfoBuilder();
        	newGenInfo = newGenInfoBuider.toGeneratedInfo();
        	
        	try {
        		textProcessor.setGeneratedInfo(newGenInfo);
   	    	} catch(Exception e) {
            	Util.rethrow(e);
            } finally {
            	MicroPatternGenerationFactory.Unregister(textProcessor);
            }
        	
        	textProcessor.getText();
	    	
        	if (controller instanceof Controller) {
        		Controller contr = (Controller) controller;
        		try {
        			MigrationHelpResult mhResult = MigrationHelpTool.processMigrationControl2(contr, oldCompleteText, textProcessor.getText(), textProcessor.getGeneratedInfo());
        			String mergedcode = mhResult.getNewFullCode();
        			// When a merge is produced, the controller takes the merged text and
        			// validationDone skips the normal setGeneratedInfo step below.
        			if (mergedcode != null) {
        				// A merge has been done 
        				contr.getTextProcessor().initialize(textProcessor.getGeneratedInfo());
        				contr.getTextProcessor().setText(mergedcode);
        				// Update the generated references of the controler
        				updateReferences(contr,(IMicroPatternProcessingContext)textProcessor.getMicroPatternProcessingContext());
        				contr.setMigrationWarnings(null);
        				contr.setGenInfoForMigration(null);
        				validationDone=true;
        			}
        			
        			
        		} catch (Exception e) {
        			Util.rethrow(e);
        		}
				
				// With migration warnings, only the pdp resource is saved (the source is not), and
				// the controller is disposed unless saves are prevented. Null is returned either
				// way.
				if (contr.getMigrationWarnings() != null) {
					// Update the generation info for the controler
					contr.setGenInfoForMigration(textProcessor.getGeneratedInfo());
					// Update the generated references of the controler
					IMicroPatternProcessingContext processingContext = (IMicroPatternProcessingContext)textProcessor.getMicroPatternProcessingContext();
					if (processingContext != null) {
						for (Iterator<Object> i = processingContext.generationReferenceIterator(); i.hasNext();) {
							Object ref = i.next();
							if (ref instanceof IReference) {
								controller.getGenerationLink().addSubRef((IReference)ref);
							}
						}
					}
					if (!controller.isPreventSaveOperation()) {
						// Save the controler
						pattern.hookJustBeforeSave(controller);
						controller.getResourceLink().saveResource();
						ControllerFactory.getInstance().dispose(controller);
					}
						return null;

				}
        	}
		}
		
		// the controler is updated if needed
		if (!validationDone) {
			MicroPatternGenerationFactory.Register(controller.getTextProcessor(), generationProperties);
			try {
				controller.getTextProcessor().setGeneratedInfo(genInfo);
	    	} catch(Exception e) {
            	Util.rethrow(e);
            } finally {
            	MicroPatternGenerationFactory.Unregister(controller.getTextProcessor());
            }
		}
		
		// the generic problems are applied to the edit tree of the text processor
		if (genResult instanceof com.ibm.pdp.framework.interfaces.internal.IGenResult) {
			com.ibm.pdp.framework.interfaces.internal.IGenResult gr = (com.ibm.pdp.framework.interfaces.internal.IGenResult)genResult;
			com.ibm.pdp.engine.internal.ITextProcessor itp = (com.ibm.pdp.engine.internal.ITextProcessor)controller.getTextProcessor();
			for (int i=0; i<gr.getGenericProblems().size();i++) {
				IGenericProblem igp = (IGenericProblem)gr.getGenericProblems().get(i);
				igp.modify(itp.getEditTree());
			}
			itp.setGenericProblems(gr.getGenericProblems());
		}
		
		updateReferences(controller,(IMicroPatternProcessingContext)controller.getTextProcessor().getMicroPatternProcessingContext());
		
		
		// set the design
		controller.getDesignLink().designHasBeenGenerated();
		
		// if the controler has editors, is suspended or prevents the save operation,
		// it is not saved here
		
		editors = controller.getEditorLink().editors(); 	
		if (editors.hasNext() ||
				((ResourceLink) controller.getResourceLink()).suspendGenerationBeforeSaving 
				|| controller.isPreventSaveOperation()) {
			if (engineTraceLevel > 0) {
				String message = "---------------------------------GenerationManager.updatecontrolerAndSave() exiting "; //$NON-NLS-1$
				traceManager.trace(GenerationManager.class, "com.ibm.pdp.framework", 1, message); //$NON-NLS-1$
			}
			return null;
		}		
		
		// save the controler
		return saveController(isRenameNecessary, controller);
	}

	/**
	 * @param shouldTestRename
	 * @param controller
	 * @return an error result if the renamed files already exist, null otherwise
	 */
	public static IGenResult saveController(boolean shouldTestRename, IController controller) {
		IPattern pattern = controller.getPattern();
		
		String resourceName = controller.getResourceName();
		
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.framework"); //$NON-NLS-1$
		String generationOutput = controller.getGenerationLink().getGenerationOutput().getLogicalFileName();
		try {			
			String oldResourceName = resourceName;
			String newResourceName = null;
			boolean shouldRename = false;
			
			// the  shouldTestRename parameter is here to check
			// if the resource has to be renamed
			if (shouldTestRename) {
				newResourceName = GenerationManager.getFullPathFromLogicalGeneratedPath(generationOutput);
				
				
				shouldRename = !oldResourceName.equals(newResourceName);	
				
				if (shouldRename) {
					
					if (engineTraceLevel > 0) {
						String message = "---------------------------------GenerationManager.saveController() shouldRename "; //$NON-NLS-1$
						traceManager.trace(GenerationManager.class, "com.ibm.pdp.framework", 1, message); //$NON-NLS-1$
					}					
										
					
					List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
					IFile generatedFile = PdpTool.getFile(newResourceName);
					
					// 1) the bad case where the destination file already exist is not managed
					// so an error is displayed to the user					
					if (generatedFile.exists()) {
						String txt = Messages.GenerationManager_destination_file_already_exists;
						IStatusMessage message = new StatusMessage(0, NLS.bind(txt, newResourceName));
						messages.add(message);
					}
					String pdpLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(newResourceName);
					IFile pdpFile = PdpTool.getFile(pdpLocation);
					
					// 2) the bad case where the destination pdp file already exist is not managed
					// so an error is displayed to the user					
					if (pdpFile.exists()) {
						String txt = Messages.GenerationManager_destination_meta_information_file_already;
						IStatusMessage message = new StatusMessage(0, NLS.bind(txt, pdpLocation));
						messages.add(message);						
					}
					
					if (messages.size() != 0) {
						// A rename conflict aborts before anything is saved. The result carries no
						// pattern name, and the controller is still disposed by the finally block.
						return new GenResult(new GenStatus(1,messages), null);
					}

				}
			}
			
			// hook of the pattern before the save operation
			pattern.hookJustBeforeSave(controller);
			
			if (engineTraceLevel > 0) {
				String message = "---------------------------------GenerationManager.saveController() save src ressource "; //$NON-NLS-1$
				traceManager.trace(GenerationManager.class, "com.ibm.pdp.framework", 1, message); //$NON-NLS-1$
			}
			
			// the source cbl is saved
			saveSrcResource(controller);
			
			if (engineTraceLevel > 0) {
				String message = "---------------------------------GenerationManager.saveController() save ressource "; //$NON-NLS-1$
				traceManager.trace(GenerationManager.class, "com.ibm.pdp.framework", 1, message); //$NON-NLS-1$
			}
			
			// the pdp file is saved
			controller.getResourceLink().saveResource();

			
			if (!shouldTestRename) {				
				if (engineTraceLevel > 0) {
					String message = "---------------------------------GenerationManager.updatecontrolerAndSave() exiting "; //$NON-NLS-1$
					traceManager.trace(GenerationManager.class, "com.ibm.pdp.framework", 1, message); //$NON-NLS-1$
				}				
				return null;
			}
			
			
			// the name has to be changed
			if (shouldRename) {
				// the controler name and the resourcelink
				// the pdp file name
				// resource of the controler is updated
				renameResource(controller, oldResourceName, newResourceName);
				
				// complete the save operation,
				// the resourcename saved in the pdp file is updated 
				pattern.hookJustBeforeSave(controller);
				controller.getResourceLink().saveResource();			
			}
		} catch (Exception e) {
			Util.rethrow(e);
		} finally {
			// Runs on every exit from the try block, including the early return for rename
			// conflicts, so the controller is always disposed after this method.
			ControllerFactory.getInstance().dispose(controller);
		}
		if (engineTraceLevel > 0) {
			String message = "---------------------------------GenerationManager.updatecontrolerAndSave() exiting "; //$NON-NLS-1$
			traceManager.trace(GenerationManager.class, "com.ibm.pdp.framework", 1, message); //$NON-NLS-1$
		}			
		return null;
	}
	
	
	/**
	 * @param controler
	 * @param processingContext
	 */
	private static void updateReferences(IController controler, IMicroPatternProcessingContext processingContext) {
		// A null context adds no references.
		if (processingContext == null) {
			return;
		}
		for (Iterator<Object> i = processingContext.generationReferenceIterator(); i.hasNext();) {
			Object ref = i.next();
			if (ref instanceof IReference) {
				controler.getGenerationLink().addSubRef((IReference)ref);
			}
		}	
	}
	
	/**
	 * 
	 * @param fullGenerationPath
	 * @return false if the COBOL file exists without its pdp file
	 */
	private static boolean checkPDPFiles(String fullGenerationPath) {
		String pdpFileLocation = PdpTool.computePdpFileLocationFromSourceFileLocation(fullGenerationPath);
		IFile pdpFile = PdpTool.getFile(pdpFileLocation);
		if (!pdpFile.exists()) {
			IFile cobolFile = PdpTool.getFile(fullGenerationPath);
			if (cobolFile.exists()) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 
	 * @param fullGenerationPath
	 * @return true if project related to Cobol file exists
	 */
	private static boolean checkProjectExists(String fullGenerationPath) {
		// The project must be both accessible and existing; a closed project fails the check.
		IFile cobolFile = PdpTool.getFile(fullGenerationPath);
		if (cobolFile.getProject().isAccessible() && cobolFile.getProject().exists()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Controllers are matched by exact resource name, and the first match wins. Null or empty
	 * lists give null, so the controller is then taken from the factory.
	 */
	private static IController getController(List<IController> controllers, String fullCblFileName) {
		IController result=null;
		if (controllers == null || controllers.size() == 0) {
			return null;
		}
		if (controllers.size() == 1) {
			if (controllers.get(0).getResourceName().equals(fullCblFileName)) {
				result=controllers.get(0);
			}
			return result;
		}
		for (IController ctl : controllers) {
			if (ctl.getResourceName().equals(fullCblFileName)) {
				result = ctl;
				break;
			}
		}
		return result;
	}
	
	
	/**
	 * Accepts only relations of the form "generation_<rank>_entrypoint" and returns the middle
	 * token, so "generation_3_entrypoint" gives "3". The tokenizer skips empty tokens, so
	 * "generation__3_entrypoint" also gives "3". A rank containing '_' is split and rejected.
	 * Tokens after "entrypoint" are ignored.
	 */
	private static String getRankForEntryPoint(String relation, IPattern pattern) {
		String result = null;
		StringTokenizer tokens = new StringTokenizer(relation, "_"); //$NON-NLS-1$
		
		if (!tokens.hasMoreElements()) {
			return null;
		}
		String token = (String)tokens.nextElement();
		if (!token.equals("generation")) { //$NON-NLS-1$
			return null;
		}
		
		if (!tokens.hasMoreElements()) {
			return null;
		}
		result = (String)tokens.nextElement();
		
		if (!tokens.hasMoreElements()) {
			return null;
		}
		token = (String)tokens.nextElement();
		if (!token.equals("entrypoint")) { //$NON-NLS-1$
			return null;
		}		
		return result;
	}
}
