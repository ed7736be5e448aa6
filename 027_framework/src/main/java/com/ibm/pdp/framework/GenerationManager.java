package com.ibm.pdp.framework;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IMicroPatternGenerationProperties;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.internal.IGenericProblem;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.engine.turbo.reconcile.ReconcileProblem;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IGenerationContext;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.interfaces.internal.IPacPattern;
import com.ibm.pdp.framework.pattern.MicroPatternGenerationFactory;
import com.ibm.pdp.framework.pattern.MicroPatternGenerationProperties;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.framework.preferences.PdpFmwkPreferenceTool;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.pdppath.stateid.StateIDUtil;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.ExceptionWrapper;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.containers.HashedSet;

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

	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2010, 2022.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	//TODO optimize the way to check that
	public static boolean isGenerationInProgress = false;

	/**
	 * Super reference
	 */
	public static class SuperRef {

		/**
		 * generation ranking of the super reference
		 */
		String _rank;

		/**
		 * document id designating the generated file
		 */
		String _documentId;

		/**
		 * pattern name referenced inside the the super reference.
		 */
		String _patternName;

		/**
		 * Constructor
		 * 
		 * @param rank         rank of this referencing
		 * @param documentId   document id of the target referencing
		 * @param patternName  pattern name for generation output of this referencing
		 */
		SuperRef(String rank, String documentId, String patternName) {
			super();
			_rank = rank;
			_documentId = documentId;
			_patternName = patternName;
		}

		/**
		 * gives the generation ranking of the super reference
		 * 
		 * @return the generation ranking of the super reference
		 */
		public String getRank() {
			return _rank;
		}

		/**
		 * gives the document if designation the generated file
		 * 
		 * @return the document if designation the generated file
		 */
		public String getDocumentId() {
			return _documentId;
		}

		/**
		 * gives the pattern name referenced through this super reference.
		 * 
		 * @return the pattern name referenced through this super reference.
		 */
		public String getPatternName() {
			return _patternName;
		}

	} // end of class SuperRef

	/**
	 * Runnable for generation with a progress bar
	 */
	private static class RunnableWithProgress implements IRunnableWithProgress {

		/** generation result */
		private IGenResult _result;

		/** generator design to be processed */
		private Object _design;

		/** generator pattern name */
		private String _patternName;

		private IGenerationContext _context;

		/**
		 * Constructor
		 * 
		 * @param design
		 *            generator design to process
		 * @param patternName
		 *            generator pattern name
		 * @param context
		 */
		public RunnableWithProgress(Object design, String patternName, IGenerationContext context) {
			super();
			_design = design;
			_patternName = patternName;
			_context = context;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.operation.IRunnableWithProgress#
		 * run(IProgressMonitor)
		 */
		@Override
		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {
			_result = GenerationManager.generate(_design, _patternName, monitor, _context);
			// The design is released once generation ends so this runnable does not keep it alive.
			_design = null;

		}

		/**
		 * gives the generation status
		 * 
		 * @return the generation status
		 */
		public IGenResult getStatus() {
			return _result;
		}
	}

	/**
	 * gives the list of pattern that can generate all the given designs .
	 * 
	 * @param designEntryPoints
	 * @return the list of pattern that can generate all the given designs .
	 * 
	 * @category Access
	 */
	public static List<IPattern> getCommonGeneratorsFor(String[] designEntryPoints) {
		List<IPattern> patternsList = new ArrayList<IPattern>();
		Iterator<IPattern> patterns = PdpPatternManager.getPdpPatterns();
		// An empty array makes every pattern qualify, since the inner loop never clears the flag.
		int designEntryPointsLength = designEntryPoints.length;
		while (patterns.hasNext()) {
			IPattern pattern = patterns.next();
			boolean allDesignsCanBeGenerated = true;
			for (int i = 0; i < designEntryPointsLength; i++) {
				String entryPoint = designEntryPoints[i];
				if (!pattern.canGenerate(entryPoint)) {
					allDesignsCanBeGenerated = false;
					break;
				}
			}
			if (allDesignsCanBeGenerated) {
				patternsList.add(pattern);
			}
		}
		return patternsList;
	} // end of method getCommonGeneratorsFor(String [])

	/**
	 * gives the generators able to generate from the given design .
	 * 
	 * @param generatorEntryPoint
	 *            design to analyze
	 * @return the generators able to generate from the given design .
	 * 
	 * @category Access
	 */
	public static String[] generatorsFor(String generatorEntryPoint) {
		List<String> patternList = new ArrayList<String>();
		Iterator<IPattern> patterns = PdpPatternManager.getPdpPatterns();
		while (patterns.hasNext()) {
			IPattern pattern = patterns.next();
			if (pattern.canGenerate(generatorEntryPoint)) {
				patternList.add(pattern.getName());
			}
		}
		// Returns an empty array when no pattern can generate the design.
		String[] result = new String[patternList.size()];
		patternList.toArray(result);
		return result;
	} // end of generatorsFor(String)

	/**
	 * Generates using the generation manager
	 * @param design
	 * @param patternName
	 * @param context
	 * @return
	 */
	public static IGenResult generate(Object design, String patternName, IGenerationContext context) {
		// Returns null without generating while another generation runs.
		if (isGenerationInProgress) {
			return null;
		}
		RunnableWithProgress genProcess = new RunnableWithProgress(design, patternName, context);
		try {
			if (PlatformUI.isWorkbenchRunning()) {			
				IProgressService ips = PlatformUI.getWorkbench()
					.getProgressService();
				// Runs forked and cancelable under the workbench progress service; without a
				// workbench it runs synchronously on the calling thread.
				ips.run(true, true, genProcess);
			}
			else {
				genProcess.run(new NullProgressMonitor());
			}
		} catch (InvocationTargetException e) {
			// The cause is rethrown so the caller sees the original exception rather than the
			// wrapper.
			Util.rethrow(e.getCause());
		} catch (InterruptedException f) {
			Util.rethrow(f);
		}
		return genProcess.getStatus();
	} // end of generate(Object, String, IGenerationContext)

	/**
	 * generate a design for the given pattern name. Generated file are
	 * stores in their default project/folder/filename.
	 * 
	 * @param generatorEntryPoint
	 *            design to generate from
	 * @param patternName
	 *            pattern to use for generation
	 * @return null if something wrong occurred
	 * 
	 * @category Generation
	 */
	public static IGenResult generate(String generatorEntryPoint,
			String patternName) {
		IPattern pattern = PdpPatternManager.getPdpPattern(patternName);
		Object design = pattern.getDesign(generatorEntryPoint);
		return generate(design, patternName,null);
	} // end of generate(String, String)

	/**
	 * generate a design for the given pattern name. Generated file are
	 * stored in their default project/folder/filename.
	 * 
	 * @param generatorEntryPoint
	 *            design to generate from
	 * @param patternName
	 *            pattern to use for generation
	 * @param monitor
	 *            progress monitor for long generation.
	 * @param context context to use for generation
	 * @return null if something wrong occurred
	 * 
	 * @category Generation
	 */
	public static IGenResult generate(String generatorEntryPoint,
			String patternName, IProgressMonitor monitor, IGenerationContext context) {
		// With neither monitor nor context, this falls back to the overload that runs under the
		// progress service.
		if (monitor == null && context == null)
			return GenerationManager.generate(generatorEntryPoint, patternName);
		IPattern pattern = PdpPatternManager.getPdpPattern(patternName);
		Object design = pattern.getDesign(generatorEntryPoint);
		// Without a monitor, the context is kept and the progress service route is used; otherwise
		// generation runs directly on the given monitor.
		if (monitor==null)
			return generate(design, patternName, context);
		return generate(design, pattern, monitor, context);
	} // end of generate(String, String, IProgressMonitor, IGenerationContext)

	/**
	 * generate a design for the given pattern name. Generated file are
	 * stored in their default project/folder/filename.
	 * 
	 * @param design
	 *            design to generate from
	 * @param patternName
	 *            pattern to use for generation
	 * @param monitor
	 *            progress monitor for long generation.
	 * @param context
	 * @return null if something wrong occurred
	 * 
	 * @category Generation
	 */
	public static IGenResult generate(Object design, String patternName,
			IProgressMonitor monitor, IGenerationContext context) {
		IPattern pattern = PdpPatternManager.getPdpPattern(patternName);
		return generate(design, pattern, monitor, context);
	} // end of generate(Object, String, IProgressMonitor, IGenerationContext)

	/**
	 * generate a design for the given pattern name. Generated file are
	 * stored in their default project/folder/filename.
	 * 
	 * @param design
	 *            design to generate from
	 * @param pattern
	 *            pattern to use for generation
	 * @param monitor
	 *            progress monitor for long generation.
	 * @param context
	 * @return null if something wrong occurred
	 * 
	 * @category Generation
	 */
	public static IGenResult generate(Object design, IPattern pattern, IProgressMonitor monitor, IGenerationContext context) {
		// With no controllers, updateControllerAndSave obtains each controller from
		// ControllerFactory by resource name.
		return generate(null, design, pattern, monitor, context);
	} // end of generate(Object, IPattern, IProgressMonitor, IGenerationContext)

	/**
	 * Generates the design; when a comparison preview is requested, the
	 * generation works on duplicates of the preview controllers.
	 */
	public static IGenResult generateWithOption(List<IController> controllers,
			Object design, IPattern pattern, IProgressMonitor monitor,
			IGenerationContext context) {
		// When GENERATE_AND_COMPARE is the string "true" and CONTROLLER_FOR_PREVIEW holds a list,
		// generation works on duplicates so the original controllers stay untouched.
		List<IController> controllersForGeneration = null;
		boolean preview = false;
		if (context != null && "true".equals(context.getGenerationProperties().get("GENERATE_AND_COMPARE"))){
			List<IController> originalControllers = (List<IController>) context.getGenerationProperties().get("CONTROLLER_FOR_PREVIEW");
			if (originalControllers != null){
				controllersForGeneration = new ArrayList<IController>();
				ControllerFactory factory = (ControllerFactory)ControllerFactory.getInstance();
				for (IController iController : originalControllers) {
					IController duplicatedController = factory.createDuplicatedControllerFrom(iController);
					controllersForGeneration.add(duplicatedController);
				}
				preview = true;
			}
		}		
		if (controllersForGeneration == null)
			controllersForGeneration = controllers;
		IGenResult result = _generate(controllersForGeneration, design, pattern, monitor, context);
		if (preview) {
			IController cblDuplicatedController = null;
			IController cblSourceController = null;
			List<IController> originalControllers = (List<IController>) context.getGenerationProperties().get("CONTROLLER_FOR_PREVIEW");
			if(originalControllers != null && controllersForGeneration != null) {
				// No break is used, so the last controller ending in ".cbl" is taken from each
				// list.
				for (IController iController : originalControllers) {
					if (iController.getResourceName().endsWith(".cbl"))
						cblSourceController = iController;
				}
				for (IController iController : controllersForGeneration) {
					if (iController.getResourceName().endsWith(".cbl"))
						cblDuplicatedController = iController;
				}
				// Only when the pattern agrees to show the preview do the text change listeners
				// move from the originals to the duplicates. In every case the generation result
				// is returned unchanged.
				if (cblSourceController != null && cblDuplicatedController != null && pattern instanceof IPacPattern && 
						((IPacPattern)pattern).showPreview(cblDuplicatedController, cblSourceController)){
					for (IController iController : originalControllers) {
						iController.getTextProcessor().removeTextChangeListener((EditorLink)iController.getEditorLink());
					}
					for (IController iController : controllersForGeneration) {
						((ControllerFactory)ControllerFactory.getInstance()).setUpNewController(iController);
						iController.getTextProcessor().addTextChangeListener((EditorLink)iController.getEditorLink());
					}
				}
				else 
					return result;
			}
			else 
				return result;
		}
		return result;
	}
	
	/***
	 * generate a design for the given pattern,controller and monitor. 
	 * @param controllers
	 * @param design
	 * @param pattern
	 * @param monitor
	 * @param context 
	 * @return
	 */
	public static IGenResult generate(List<IController> controllers, Object design, IPattern pattern,
			IProgressMonitor monitor, IGenerationContext context) {
		/* handle update of changed GSV values just before generation */
		if (EditorLink.isGSVDirty) {
			// Waits before generating while GSV values are dirty. The delay is in milliseconds
			// from the "generateTimerDuration" system property: the default is 3500 (3.5 s), a
			// non-numeric value keeps the default, and 0 skips the wait.
			String gsvTimerDurationString = System.getProperty("generateTimerDuration");
			int gsvTimerDuration = 3500;
			if (gsvTimerDurationString != null)
				try {
					gsvTimerDuration = Integer.parseInt(gsvTimerDurationString);
				} catch (NumberFormatException e) {					
				}
			if (gsvTimerDuration != 0)
				try {
					Thread.sleep(gsvTimerDuration);
				} catch (InterruptedException e) {					
				}
		}
		/* Call _generate */
		try {
			// Any Throwable, including errors, is turned into a failed result, so callers of this
			// overload get a status instead of an exception.
			return generateWithOption(controllers, design, pattern, monitor, context);
		} catch (Throwable e) {
			List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
			int genStatusValue = 1;
			String mess = e.getMessage();
			if (mess == null || "".equals(mess))
				mess = Messages.GenerationManager_Generation_failed;
			boolean special_generation_failed = false;
			// This exact exception message is replaced by a reason text. The flag adds that reason
			// only in the ExceptionWrapper branch.
			if ("RPPSpecificLinesTopOfCobol".equals(mess)) {
				mess = Messages.GenerationManager_Reason_Generation_failed;
				special_generation_failed = true;				
			}
			IStatusMessage message = null;
			//log error in error console
			PdpTool.logErr(PdpPlugin.getDefault(), "com.ibm.pdp.framework", mess, e);
			// The cause is checked first, so a wrapper whose cause is an InterruptedException
			// takes this branch.
			if (e.getCause() instanceof InterruptedException) {
				StringBuilder message2 = new StringBuilder();				
				message2.append(Messages.GenerationManager_Generation_failed);
				message2.append("\r\n\r\n");
				message2.append(mess);
				message2.append("\r\n\r\n");
				message2.append(Messages.GenerationManager_See_error_log);
				message = new StatusMessage(0, message2.toString());
			} else if (e instanceof OperationCanceledException) {
				// Cancellation gives overall state 2 and shows the raw message.
				message = new StatusMessage(0, mess);
				genStatusValue = 2;
			} else if (e instanceof ExceptionWrapper) {
				ExceptionWrapper wrapper = (ExceptionWrapper)e;
				StringBuilder message2 = new StringBuilder();				
				message2.append(Messages.GenerationManager_Generation_failed);
				message2.append("\r\n\r\n");
				// The class is compared by name, so this code needs no dependency on it. Its
				// message is shown to the user.
				if (wrapper.getRealThrowable() != null && "com.ibm.pdp.pacbase.generate.util.InterruptedGeneratorException".equals(wrapper.getRealThrowable().getClass().getName())) {
					message2.append(wrapper.getRealThrowable().getMessage());
					message2.append("\r\n");
					message2.append(Messages.GenerationManager_See_error_log);
					message = new StatusMessage(1, message2.toString());
				}
				else {
					if (special_generation_failed) {
						message2.append(Messages.GenerationManager_Reason_Generation_failed);
						message2.append("\r\n\r\n");
					}
					message2.append(Messages.GenerationManager_See_error_log);
					message = new StatusMessage(0, message2.toString());
				}
			}
			else {
				// For other throwables only generic text is shown; the exception message goes to
				// the error log above.
				StringBuilder message2 = new StringBuilder();				
				message2.append(Messages.GenerationManager_Generation_failed);
				message2.append("\r\n\r\n");
				message2.append(Messages.GenerationManager_See_error_log);
				message = new StatusMessage(0, message2.toString());
			}
			messages.add(message);
			IGenStatus status = new GenStatus(genStatusValue, messages);
			return new GenResult(status, pattern.getName());
		}
	}

	/**
	 * generate a design for the given pattern. The monitor the monitor to
	 * use. The context the context to use for generation
	 * 
	 * @param controllers
	 * 
	 *            controllers to use for each generation output
	 * @param design
	 *            to be generated
	 * @param pattern
	 *            to use for generation
	 * @param monitor
	 *            to use
	 * @param context
	 * @return the generation result
	 */
	private static IGenResult _generate(List<IController> controllers,
			Object design, IPattern pattern, IProgressMonitor monitor, IGenerationContext context) {
		// This is the second re-entry guard. The flag is set only past this point and is cleared
		// in the finally block, so every return or exception below releases it.
		if (isGenerationInProgress)
			return null;
		isGenerationInProgress = true;
		IGenResult genResult = null;
		try {
			// check if the design is valid for the generation
			boolean b;
			if (pattern instanceof IPacPattern)
				b = ((IPacPattern)pattern).isDesignValidForGeneration(design, controllers);
			else 
				b = pattern.isDesignValidForGeneration(design);				
			if (!b) {
				List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
				String txt = Messages.GenerationManager_Fix_the_errors;
				txt = NLS.bind(txt, pattern.getDesignName(design));
				String detailedMessage = pattern.getDetailedMessageForInvalidDesign() ;
				if (detailedMessage != null && detailedMessage.trim().length() != 0)
					txt += "\n"+detailedMessage;
				messages.add(new StatusMessage(1, txt));				
				return new GenResult(new GenStatus(IGenStatus.GENERATION_FAILED, messages),
						pattern.getName());
			}

			// generate the design
			if (monitor == null) {
				monitor = new NullProgressMonitor();
			}
			if (pattern instanceof IPacPattern)
				genResult = ((IPacPattern)pattern).generate(controllers, design, monitor, context);
			else 
				genResult = pattern.generate(design, monitor);				
			if (genResult == null)
				return null;
			IGenStatus status = genResult.getGenStatus();
			// Any non-zero or missing status is returned before a file is touched.
			if (status == null || (status != null && status.getState() != IGenStatus.GENERATION_SUCCEED))
				return genResult;
			// Outputs written through super references are recorded here so the per-element loop
			// below does not write them a second time.
			List<String> generationOutputAlreadyManaged = new ArrayList<String>();
			// find the design the point where generated elements are ref.
			String designId = genResult.getEntryPoint().getResource();

			// Get generated output from super reference
			List<SuperRef> super_refs = getGenerationOutputsFromSuperRef(
					designId, pattern);

			// A non-zero state aborts. A zero state's messages are only appended to the generation
			// status.
			status = checkIfFilesExist(super_refs);
			if (status != null) {
				if (status.getState() != IGenStatus.GENERATION_SUCCEED) {
					return new GenResult(status, pattern.getName());
				} else {
					Iterator<IStatusMessage> messages = status.getMessages();
					IGenStatus stat = genResult.getGenStatus();
					while (messages.hasNext()) {
						IStatusMessage iStatusMessage = messages
								.next();
						stat.addMessage(iStatusMessage);
					}
				}
			}

			// Ids must be filled in before the super references are handled, because
			// updateControllerAndSave finds the generated info by comparing element ids with the
			// rank string.
			normalizeGeneratedElements(genResult);

			// all the superref are processed first
			// We only process superrefs generated BY THE SAME PATTERN
			if (super_refs != null) {
				// Super references are processed before the generated elements. Any non-null
				// result from updateControllerAndSave stops the whole generation and is returned
				// as is.
				for (SuperRef superRef : super_refs) {
					String supRefPpatternName = superRef.getPatternName();
					// A super reference without a pattern name aborts the whole generation.
					if (supRefPpatternName == null) {
						String message = "Pattern name not found for super references. The action 'Rebuild mapping between designs and generated files' is necessary after an RPP Upgrade.";
						List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
						messages
								.add(new StatusMessage(1, message));
						return new GenResult(new GenStatus(IGenStatus.GENERATION_FAILED,
								messages), pattern.getName());
					}
					// pattern can only manage super refs IFF their pattern
					// name is
					// the same
					if (!pattern.getName().equals(supRefPpatternName))
						continue;

					String uri = PdpResourcesMgr
							.getURIFromGeneratedDocument(superRef
									.getDocumentId());
					// For super references the rank comes from the relation and rename is
					// requested, so saveController may move the file to its logical output path.
					IGenResult genResult2 = updateControllerAndSave(controllers,
							genResult, designId, pattern, uri,
							generationOutputAlreadyManaged,
							superRef.getRank(), true);
					if (genResult2 != null)
						return genResult2;
				}
			}
			// for each generated entries
			Iterator<IGeneratedElement> generatedElements = genResult
					.getGeneratedElements();
			boolean isFirst = true;
			while (generatedElements.hasNext()) {
				String warningMessageToAdd = null;
				IGeneratedElement generatedElement = generatedElements.next();
				IResourceReference resourceReference = generatedElement
						.getGenerarationOutput();
				String fullGenerationPath = getFullPathFromLogicalGeneratedPath(resourceReference
						.getResource());
				if (!checkProjectExists(fullGenerationPath)) {
					Object[] param = new Object[] { fullGenerationPath };
					String message = MessageFormat.format(
							Messages.GenerationManager_missing_project, param);
					List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
					messages.add(new StatusMessage(1, message));
					return new GenResult(new GenStatus(IGenStatus.GENERATION_FAILED,
							messages), pattern.getName());
				}
				if (isFirst) {
					// The meta information check is done only for the first output. In the
					// workbench the user may cancel; confirming logs an error and continues. In
					// batch a warning is added after the first output is saved.
					if (!checkPDPFiles(fullGenerationPath)) {
						if (PlatformUI.isWorkbenchRunning()) {
							boolean confirm = showConfirmGenerationDialog(fullGenerationPath);
							if (!confirm) {
								Object[] param = new Object[] { fullGenerationPath };
								String message = MessageFormat.format(
										Messages.GenerationManager_the_meta_information, param);
								List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
								messages.add(new StatusMessage(1, message + " "
												+ Messages.GenerationManager_generation_canceled));
								return new GenResult(
										new GenStatus(IGenStatus.GENERATION_FAILED,
												messages), pattern.getName());
							}
							Object[] param = new Object[] {fullGenerationPath};
							String message = MessageFormat.format(Messages.GenerationManager_pdp_missing_online, param);
							PdpTool.logErr(PdpPlugin.getDefault(), "com.ibm.pdp.framework", message);							
						}
						else {
							Object[] param = new Object[] {fullGenerationPath};
							warningMessageToAdd = MessageFormat.format(Messages.GenerationManager_pdp_missing_batch, param);
						}
					}
					isFirst = false;
				}

				// The project and meta information checks above still run for an output already
				// written through a super reference; only the update and save are skipped.
				if (generationOutputAlreadyManaged.contains(resourceReference
						.getResource()))
					continue;

				String generationID = generatedElement.getId();
				IGenResult genResult2 = updateControllerAndSave(controllers,
						genResult, designId, pattern, fullGenerationPath,
						generationOutputAlreadyManaged, generationID, false);
				if (genResult2 != null) {
					return genResult2;
				}
				// The warning is added only when the status is a GenStatus; state -1 marks it as a
				// warning.
				if (warningMessageToAdd != null) {
					status = genResult.getGenStatus();
					if (status instanceof GenStatus) {
						((GenStatus)status).addMessage(new StatusMessage(-1, warningMessageToAdd));
					}
				}
			}// end of while (generatedElements.hasNext()) {
		}
		finally {
			isGenerationInProgress = false;
		}
		return genResult;
	} // end of _generate(List , Object , IPattern,
		// IProgressMonitor, IGenerationContext)

	/**
	 * asks the user, in the UI thread, to confirm the generation when the
	 * meta information file of the given generated file is missing.
	 * 
	 * @param fullGenerationPath
	 * @return true if the generation is confirmed
	 */
	private static boolean showConfirmGenerationDialog(final String fullGenerationPath) {
		// The dialog must run on the UI thread. syncExec blocks the generation thread until the
		// user answers, so the answer can be read right after.
		boolean confirm = true;
		class MyRunnable implements Runnable  {
			String fullGenerationPath;
			MyRunnable(String fullGenerationPath) {
				this.fullGenerationPath = fullGenerationPath;				
			}
			boolean confirm = true;
			boolean getConfirmation() {
				return confirm;
			}
			@Override
			public void run() {
				Object[] param = new Object[] { fullGenerationPath };
				String message = MessageFormat.format(
						Messages.GenerationManager_the_meta_information,
						param);
				message += "\n" + Messages.GenerationManager_press_the_OK;
				confirm = MessageDialog.openConfirm(null,
						Messages.GenerationManager_missing_meta_info, message);

			}
			
		}
		MyRunnable mr = new MyRunnable(fullGenerationPath);
		Display.getDefault().syncExec(mr);
		confirm = mr.getConfirmation();
			
			
		return confirm;
	}

	/**
	 * gives the generated elements without id an id made from their rank.
	 * 
	 * @param genResult
	 */
	public static void normalizeGeneratedElements(IGenResult genResult) {
		// Elements without an id get their 1-based position as id. The counter also advances past
		// elements that already have an id, so [null, "A", ""] becomes ["1", "A", "3"].
		Iterator<IGeneratedElement> generatedElements = genResult
		.getGeneratedElements();
		int currentRank = 1;
		while (generatedElements.hasNext()) {
			IGeneratedElement generatedElement = generatedElements.next();
			String generationID = generatedElement.getId();
			if (generationID == null || generationID.trim().length() == 0) {
				generationID = "" + currentRank;
				generatedElement.setId(generationID);
			}
			currentRank++;
		}
	}

	/**
	 * gives the super references (rank, generated document id, pattern name)
	 * of the given design.
	 * 
	 * @param pattern,
	 *            the pattern that generates on the currentrepresentation form of
	 *            the concerned design.
	 * @return the list of super references, null if there is none.
	 */
	public static List<SuperRef> getGenerationOutputsFromSuperRef(
			String designPath, IPattern pattern) {

		// Returns null, not an empty list, when no reference has a "generation_<rank>_entrypoint"
		// relation. A reference without a "pattern" property gets a null pattern name.
		List<SuperRef> result = null;

		Iterator<com.ibm.pdp.mdl.meta.Reference> superRefs = PdpResourcesMgr.getInstance()
				.getSuperReferences(designPath);

		while (superRefs.hasNext()) {
			com.ibm.pdp.mdl.meta.Reference aReference = superRefs.next();

			String rank = getRankForEntryPoint(aReference.getRelation(),
					pattern);
			if (rank == null)
				continue;

			if (result == null)
				result = new ArrayList<SuperRef>();

			Property patternNameProperty = aReference.getProperty("pattern");
			String patternName = patternNameProperty == null ? null
					: patternNameProperty.getValue();
			result.add(new SuperRef(rank, aReference.getSourceId(),
					patternName));
		}

		return result;
	} // end of getGenerationOutputsFromSuperRef(String, IPattern)

	/**
	 * check if the referenced file in super ref exists
	 * 
	 * @param super_refs
	 * @return
	 */
	private static IGenStatus checkIfFilesExist(List<SuperRef> super_refs) {
		IGenStatus result = null;
		if (super_refs == null)
			return null;
		for (SuperRef superRef : super_refs) {
			String uri = PdpResourcesMgr
					.getURIFromGeneratedDocument(superRef.getDocumentId());
			IFile generatedFile = PdpTool.getFile(uri);
			// The file is refreshed from disk first so exists() reflects the file system.
			if (!generatedFile.isSynchronized(0)) {
				try {
					generatedFile.refreshLocal(0, null);
				} catch (CoreException ex) {
					Util.rethrow(ex);
				}
			}
			// A missing generated file gives state 0, so _generate only reports it. A missing meta
			// information file gives state 1 and aborts.
			if (!generatedFile.exists() && (result == null || result.getState() == IGenStatus.GENERATION_SUCCEED)) {
				String txt = Messages.GenerationManager_referenced_file_does_not_exist;
				IStatusMessage message = new StatusMessage(0, NLS
						.bind(txt, uri));
				Iterator<IStatusMessage> statusMessages = new ArrayList<IStatusMessage>()
						.iterator();
				result = new GenStatus(IGenStatus.GENERATION_SUCCEED, statusMessages,
						message);
			}

			String pdpLocation = PdpTool
					.computePdpFileLocationFromSourceFileLocation(uri);
			IFile pdpFile = PdpTool.getFile(pdpLocation);
			if (!pdpFile.exists()) {
				String txt = Messages.GenerationManager_meta_information_does_not_exist;
				IStatusMessage message = new StatusMessage(0, NLS
						.bind(txt, pdpLocation));
				List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
				messages.add(message);
				result = new GenStatus(IGenStatus.GENERATION_FAILED, messages);
			}
		}
		return result;
	} // end of checkIfFilesExist(List )

	public static void renameResource(IController controler,
			String oldResourceName, String newResourceName) {

		// rename the ressource name
		((ControllerFactory) ControllerFactory.getInstance())
				.changeResourceNameForControl(controler, oldResourceName,
						newResourceName);

		IFile file = PdpTool.getFile(controler.getResourceName());

		// The old meta information names are taken before the controller gets the new resource
		// name. The new name is computed from newResourceName.
		String oldPDPResourceName = ((ResourceLink) controler
				.getResourceLink()).getComputedPdpFileName();
		String oldPDPBackName = oldPDPResourceName + "." + "BAK";
		String newPDPResourceName = PdpTool
				.computePdpFileLocationFromSourceFileLocation(newResourceName);// old->new

		IFile pdpFile = PdpTool.getFile(oldPDPResourceName);
		IFile backPDPFile = PdpTool.getFile(oldPDPBackName);
		
		((Controller)controler).setResourceName(newResourceName);
		try {
			IFile destinationFile = PdpTool.getFile(newResourceName);
			if (!destinationFile.exists()) {
				PdpTool.createParentFolders(destinationFile.getParent());
			}
			file.move(new Path(newResourceName), true, null);
	
			IFile destinationPDPFile = PdpTool.getFile(newPDPResourceName);
			if (!destinationPDPFile.exists()) {
				PdpTool.createParentFolders(destinationPDPFile.getParent());
			}			
			// The source is moved first, then its meta information, which is saved at its new
			// place before the optional "<meta file>.BAK" backup follows.
			pdpFile.move(new Path(newPDPResourceName), true, null);
			controler.getResourceLink().saveResource();
			if (backPDPFile.exists()) {
				String newBackPDPResourceName = newPDPResourceName + "." + "BAK";
				backPDPFile.move(new Path(newBackPDPResourceName), true, null);
			}
	
		} catch (CoreException e) {
			Util.rethrow(e);
		}
	}

	/**
	 * Gives the full path of the generation output, from the logical generation output path found in PdpPathService
	 * @param logicalGeneratedPath
	 * @return
	 */
	public static String getFullPathFromLogicalGeneratedPath(String logicalGeneratedPath) {
		// Null or shorter than 2 chars is returned as is. "/%P/src/A.cbl" is absolute and gives
		// "/P/src/A.cbl". "/P/pkg/A.cbl" with root folder "gen" gives "/P/gen/pkg/A.cbl". A
		// relative path must have a '/' after the project name.
		if (logicalGeneratedPath==null || logicalGeneratedPath.length()<2)
			return logicalGeneratedPath;
		boolean absoluteMode = logicalGeneratedPath.charAt(0)=='/' && logicalGeneratedPath.charAt(1)=='%';
		if (absoluteMode) {
			return "/"+logicalGeneratedPath.substring(2);
		}
		int endOfProjectIndex = logicalGeneratedPath.indexOf("/",1);
		String projectName = logicalGeneratedPath.substring(1,endOfProjectIndex);
		String pdpGenRootPath = PdpPathService.getGenRootFolder(projectName);
		if (pdpGenRootPath==null || pdpGenRootPath.trim().length()==0)
			return logicalGeneratedPath;
		return "/"+projectName+"/"+pdpGenRootPath+logicalGeneratedPath.substring(endOfProjectIndex);
	}
	/**
	 * gives the full path of the generation output for the given controller
	 * 
	 * @param controler
	 * @return the full path of the generation output for the given controller
	 */

	public static String getFullPathFromGenerationOutput(IController controler) {
		// Project P in logical package mode with root "gen", package "a.b", name A and type cbl
		// give "/P/gen/a/b/A.cbl". An empty package adds no segment.
		IReference reference = controler.getGenerationLink().getGenerationOutput();
		StringBuilder sb = new StringBuilder();
		// compute project part
		sb.append("/");
		String project = reference.getProject();
		sb.append(project);
		sb.append("/");
		if (reference.isLogicalPackageMode()) {
			String pdpGenRootPath = PdpPathService.getGenRootFolder(reference.getProject());
			if (pdpGenRootPath!=null && pdpGenRootPath.trim().length()!=0) {
				sb.append(pdpGenRootPath);
				sb.append("/");
			}
		}
		if (reference.getPackage().length()!=0) {
			sb.append(reference.getPackage().replace('.', '/'));
			sb.append("/");
		}
		sb.append(reference.getName());
		sb.append(".");
		sb.append(reference.getType());
		return sb.toString();
	}

	/**
	 * saves the text of the controller into its source file
	 * 
	 * @param controler
	 * 
	 */
	public static void saveSrcResource(IController controler) {
		// Throws rather than saving when the controller forbids saving. The text is encoded with
		// the file's charset, and missing parent folders are created.
		if (controler.isPreventSaveOperation())
			throw new RuntimeException("Controller is configured to prevent the save operations ");
		try {
			IFile file = PdpTool.getFile(((Controller)controler).getResourceName());
			byte[] texte = controler.getTextProcessor().getText().toString().getBytes(file.getCharset());
			// on fait appel au file pour stocker le resultat
			ByteArrayInputStream is = new ByteArrayInputStream(texte);
			if (file.exists())
				file.setContents(is, 256, null);
			else {
				PdpTool.createParentFolders(file.getParent());
				file.create(is, 256, null);
			}
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}

	/**
	 * gives the rank found in a relation like "generation_(rank)_entrypoint"
	 * 
	 * @param relation
	 *            a string like "generation_(rank)_entrypoint"
	 * @param pattern
	 * @return the rank found in the relation, null if the relation does not
	 *         match "generation_(rank)_entrypoint"
	 */
	private static String getRankForEntryPoint(String relation,
			IPattern pattern) {
		// StringTokenizer skips empty tokens and ignores anything after "entrypoint". So
		// "generation_3_entrypoint", "generation__3_entrypoint" and "generation_3_entrypoint_x"
		// all give "3", and a rank cannot itself contain '_'.
		String result = null;
		StringTokenizer tokens = new StringTokenizer(relation, "_");
		if (!tokens.hasMoreElements())
			return null; // bad relation pattern
		String token = (String) tokens.nextElement();
		if (!token.equals("generation"))
			return null; // bad relation pattern
		if (!tokens.hasMoreElements())
			return null; // bad relation patern
		result = (String) tokens.nextElement();
		//TODO we should test that the result is OK=> an 'ordered' string...
		if ((!tokens.hasMoreElements()))
			return null; // bad relation patern
		token = (String) tokens.nextElement();
		if (!token.equals("entrypoint"))
			return null; // bad relation patern
		return result;
	} // end of getRankForEntryPoint(String

	/**
	 * Update the controller related to the generated document having 'uri' as
	 * ressource Name based on the 'genResult' and save it on a file.
	 * 
	 * @param controllers
	 * @param genResult
	 * @param designFileName
	 * @param pattern
	 * @param resourceName
	 * @param generationOutputAlreadyManaged
	 * @param generationRank
	 * @param isRenameNecessary
	 * @return the generation result informations
	 */
	private static IGenResult updateControllerAndSave(List<IController> controllers, IGenResult genResult,
			String designFileName, IPattern pattern, String resourceName,
			List<String> generationOutputAlreadyManaged,
			String generationRank, boolean isRenameNecessary) {
		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.framework");
		String CR = PdpTool.EOL;
		if (engineTraceLevel > 0){
			String message = "---------------------------------GenerationManager.updatecontrolerAndSave() entering "+CR+
			"\tdesignFileName = "+designFileName+CR+
			"\tpatternName = "+pattern+CR+
			"\tresourceName = "+resourceName+CR+
			"\tgenerationRank = "+generationRank;
			traceManager.trace(GenerationManager.class,"com.ibm.pdp.framework",1,message);		
		}
		IController controller = getController(controllers, resourceName);
		boolean isControllerToReUseWithOtherDesign = false;
		if (controller == null) {
			try {
				// A consistency failure is overcome only when both the pattern and the preference
				// allow overwriting a file generated from another design. The controller is then
				// taken without a design, its generated text restored and its generated info
				// cleared, and it is relinked to this design.
				controller = ControllerFactory.getInstance().getController(
						designFileName,
						pattern.getName(), resourceName);
			}
			catch (ConsistencyCheckException cce) {
				if (pattern.canOverwriteGeneratedFileFromOtherDesign() &&
						PdpFmwkPreferenceTool.allowOverrideGeneratedFileFromOtherDesign()) {
					isControllerToReUseWithOtherDesign = true;
					controller = ControllerFactory.getInstance().getController(
							null, pattern.getName(), resourceName);
					ITextProcessor tp = controller.getTextProcessor();
					UserChangeSet ucs = ((TextProcessor)tp).getChangeSet();
					ucs.restoreGeneratedText();
					((TextProcessor)controller.getTextProcessor()).getChangeSet().setGeneratedInfo(null);
					((Controller)controller).setDesignLink(new DesignLink(controller,designFileName));
				}
				else {
					// Otherwise the generation of this output aborts with the exception message as
					// an error.
					ControllerFactory.getInstance().dispose(controller);
					List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
					messages.add(new StatusMessage(1, cce.getMessage()));
					return new GenResult(new GenStatus(IGenStatus.GENERATION_FAILED,
						messages), pattern.getName());
				}
			}
		}
		
		// delete the markers of the generic problems held by the text processor
		HashedSet set = new HashedSet();
		// Marker types are gathered in a set so each type is deleted once. Problems without a type
		// map to the macro overlapping marker. The list is cleared afterwards so old problems do
		// not carry over.
		if (controller.getTextProcessor() instanceof TextProcessor ) {
			List<IGenericProblem> l = ((TextProcessor)controller.getTextProcessor()).getGenericProblems();
			if (!l.isEmpty()){
				Iterator<IGenericProblem> itgp = l.iterator();
				while (itgp.hasNext()){
					IGenericProblem problem = itgp.next();
					String type = problem.getMarkerType();
					if (type != null)
						set.add(type);
					else
						set.add("com.ibm.pdp.macrooverlapping.marker");
				}
				IFile file = PdpTool.getFile(resourceName);
				for (Iterator iterator = set.iterator(); iterator.hasNext();) {
					String markerType = (String) iterator.next();
					try {
						// Depth 2 is IResource.DEPTH_INFINITE; subtypes of the marker type are not
						// included.
						file.deleteMarkers(markerType, false, 2);
					} catch (CoreException e) {
						Util.rethrow(e);
					}					
				}
				l.clear();
			}
		}
		
		
		// Link the controler with the genResult and compute the computed name.
		try {
			// Add in controller all the links to genResult

			String generationOutput = ((GenerationLink) controller
					.getGenerationLink()).collectReferences(genResult,
					generationRank);

			// A null output means this rank produced nothing this time. Unless saving is
			// prevented, the source file and its meta information file are deleted, and null lets
			// the caller go on.
			if (generationOutput == null && !controller.isPreventSaveOperation()) {
				String pdpResourceName = PdpTool
						.computePdpFileLocationFromSourceFileLocation(resourceName);
				IFile pdpFile = PdpTool.getFile(pdpResourceName);
				IFile file = PdpTool.getFile(resourceName);
				
				if ( file.exists()) {
					try {
						file.delete(true, null);
						if(engineTraceLevel >0){
							String message = "GenerationManager.updatecontrolerAndSave()"+CR+
							"file deleted :"+resourceName;
							traceManager.trace(GenerationManager.class,"com.ibm.pdp.framework",1,message);		
						}
					} catch (CoreException e) {
						ControllerFactory.getInstance().dispose(controller);
						Util.rethrow(e);
					}
				}
				if (pdpFile.exists()) {
					try {
						pdpFile.delete(true, null);
						if(engineTraceLevel >0){
							String message = "GenerationManager.updatecontrolerAndSave()"+CR+
							"file deleted :"+pdpResourceName;
							traceManager.trace(GenerationManager.class,"com.ibm.pdp.framework",1,message);		
						}
					} catch (CoreException e) {
						ControllerFactory.getInstance().dispose(controller);
						e.printStackTrace();
					}
				}
				return null;
			}

			// Recorded so the element loop in _generate skips this output.
			generationOutputAlreadyManaged.add(generationOutput);

			// Without an open editor, the text is reloaded from disk so on-disk edits are
			// reconciled. A controller reused from another design keeps its restored generated
			// text instead.
			if (!controller.getEditorLink().editors().hasNext() &&
					!controller.isPreventSaveOperation() &&
					!isControllerToReUseWithOtherDesign) {
				// No editor is open, so update from file contents.
				IFile file = PdpTool.getFile(resourceName);
				if (file.exists()) {
					String contents = StateIDUtil.readFileContentsWithIFile(file);
					if (contents != null && contents.length() > 0) {
						String pdpFileName = PdpTool
								.computePdpFileLocationFromSourceFileLocation(resourceName);
							CheckerOfSynchroBetweenPdpFileAndFile.check(controller,
								controller.getTextProcessor(), contents, pdpFileName,
								file);
					}
					controller.getTextProcessor().setText(contents);
				}

			}

			// find the generated info matching the generation rank
			Iterator<IGeneratedElement> generatedElements = genResult
					.getGeneratedElements();
			IGeneratedInfo genInfo = null;
			while (generatedElements.hasNext()) {
				IGeneratedElement generatedElement = generatedElements.next();
				// If several elements carry the rank, the last one wins. The rank must match an
				// element id, which normalizeGeneratedElements guarantees for elements that had
				// none.
				if (generatedElement.getId().equals(generationRank))
					genInfo = generatedElement.getGeneratedInfo();
			}

			String genInfoId = pattern.getGeneratedInfoIdentifier(genInfo);
			genInfo.setProperty("GeneratedInfoIdentifier", genInfoId);

			IMicroPatternGenerationProperties p = new MicroPatternGenerationProperties();
			p.setProperty("DESIGN_PATH", PdpTool.addRPPFolderToFileName(designFileName));
			p.setProperty("PATTERN_NAME", pattern.getName());

			///////////////////////////////
			//
			//  Migration Control code here
			//
			///////////////////////////////
			boolean shouldProcessMigrationControl = false;
			if (controller instanceof Controller) {
				Controller contr = (Controller) controller;

				try {
					shouldProcessMigrationControl = MigrationHelpTool.isMigrationHelpActivated(contr);
				} catch (Exception e) {
					Util.rethrow(e);
				}
			}
			boolean validationDone = false;
			boolean noMoreMigrationWarnings = false;

			// Migration control generates into a temporary text processor seeded with the
			// controller's current text, generated info and global context. The controller is
			// changed only if a merged text comes back.
			if (shouldProcessMigrationControl) {
				IEngineFactory factory = PdpTool.getEngineFactory();
				ITextProcessor textProcessor = factory.newTextProcessor();
				textProcessor.initialize(controller.getTextProcessor().getGeneratedInfo());

				CharSequence oldCompleteText = controller.getTextProcessor().getText();
				textProcessor.setText(oldCompleteText);
				if (controller.getTextProcessor() instanceof TextProcessor) {
					((TextProcessor)textProcessor).getGlobalContext().putAll(((TextProcessor)controller.getTextProcessor()).getGlobalContext());
				}

				// Associate the temporary text processor with a pattern factory.
				MicroPatternGenerationFactory.Register(textProcessor, p);
				// create the gen info for the textProcessor
				IGeneratedInfo newGenInfo = null;
				IGenInfoBuilder newGenInfoBuider = genInfo.toGeneratedInfoBuilder();
				newGenInfo = newGenInfoBuider.toGeneratedInfo();

				try {
					textProcessor.setGeneratedInfo(newGenInfo);
				} catch (Exception e) {
					Util.rethrow(e);
				} finally {
					// Unregistering in finally ensures the factory registration never outlives
					// this call, even if setGeneratedInfo throws.
					MicroPatternGenerationFactory.Unregister(textProcessor);
				}
				textProcessor.getText();

					if (controller instanceof Controller) {
						Controller contr = (Controller) controller;
						try {
							@SuppressWarnings("restriction")
							MigrationHelpResult mhResult =
							MigrationHelpTool.processMigrationControl2(contr, oldCompleteText, textProcessor.getText(), textProcessor.getGeneratedInfo());
							
							if(Util.isEnableCobolValComparison()){
								saveCOBOLfileForComparison(contr, textProcessor.getText().toString(), ".before.val");
							}
							String mergedcode = mhResult.getNewFullCode();
							// A merged text replaces the controller's generated info and text.
							// validationDone then skips the normal regeneration below.
							if (mergedcode != null) {
								removeReconciliationProblems(textProcessor);

								contr.getTextProcessor().initialize(textProcessor.getGeneratedInfo());
								contr.getTextProcessor().setText(mergedcode);
								
								updateReferences(contr, textProcessor.getMicroPatternProcessingContext());
								contr.setMigrationWarnings(null);
								contr.setGenInfoForMigration(null);
								validationDone = true;
							}
						} catch (Exception e) {
							Util.rethrow(e);
						}
						// While migration warnings remain, the temporary generated info is kept on
						// the controller and the normal generation for this output is skipped.
						// Null is returned so the caller continues with the next output.
						if (contr.getMigrationWarnings() != null) {
							contr.setGenInfoForMigration(textProcessor.getGeneratedInfo());
							// register the collected references as sub references
							IMicroPatternProcessingContext processingContext = textProcessor.getMicroPatternProcessingContext();
							if(processingContext != null){
								Iterator<Object> i = processingContext.generationReferenceIterator();
								while(i.hasNext()){
									Object ref = i.next();
									if(ref instanceof IReference)
										controller.getGenerationLink().addSubRef((IReference)ref);
								}
							}
							if (!controller.isPreventSaveOperation() && !((ResourceLink) controller.getResourceLink()).suspendGenerationBeforeSaving) {
								pattern.hookJustBeforeSave(controller);
								controller.getResourceLink().saveResource();

								ControllerFactory.getInstance().dispose(controller);
							}
							return null;
						}
						else {
							// With no warnings left, the normal generation runs and its
							// reconciliation problems are removed afterwards.
							noMoreMigrationWarnings = true;
						}
					}					
				
			}
			((Controller)controller).setGenerationInProgress(true);
			if (!validationDone) {
				MicroPatternGenerationFactory.Register(controller.getTextProcessor(), p);
				try {
					controller.getTextProcessor().setGeneratedInfo(genInfo);
				} catch (Exception e) {
					Util.rethrow(e);
				} finally {
					MicroPatternGenerationFactory.Unregister(controller.getTextProcessor());
				}
			}
			if (noMoreMigrationWarnings) {
				removeReconciliationProblems(controller.getTextProcessor());			
			}
			
			//transfer generic problems to new controller
			if(genResult instanceof com.ibm.pdp.framework.interfaces.internal.IGenResult){
				com.ibm.pdp.framework.interfaces.internal.IGenResult gr =
					(com.ibm.pdp.framework.interfaces.internal.IGenResult)genResult;

				com.ibm.pdp.engine.internal.ITextProcessor itp = 
					(com.ibm.pdp.engine.internal.ITextProcessor) controller.getTextProcessor();
				List<IGenericProblem> lgp = new ArrayList();
				/* On retient pour ce controleur les problèmes associés (relatifs) à son ressourceName */
				String fileName = controller.getResourceName();
				for (int i = 0; i < gr.getGenericProblems().size(); i++) {
					IGenericProblem igp = gr.getGenericProblems().get(i);
					if (igp.isCompatibleWith(fileName)) {
						lgp.add(igp);
						igp.modify(itp.getEditTree());
					}
				}

				itp.setGenericProblems(lgp);

			}

			updateReferences(controller, controller.getTextProcessor().getMicroPatternProcessingContext());

			controller.getDesignLink().designHasBeenGenerated();
			
			Iterator<IEditor> editors = controller.getEditorLink().editors();
			// Saving happens here only with no open editor, no suspended saving and saving
			// allowed. Otherwise the text stays in the controller for the editor.
			if (!editors.hasNext() && !((ResourceLink) controller
					.getResourceLink()).suspendGenerationBeforeSaving && !controller.isPreventSaveOperation()) {
				// If no Editor is open and saving is allowed, serialize now!
				return saveController(isRenameNecessary, controller);	
			}
			if(engineTraceLevel >0){
				String message = "---------------------------------GenerationManager.updatecontrolerAndSave() exiting ";
				traceManager.trace(GenerationManager.class,"com.ibm.pdp.framework",1,message);		
			}
			return null;
		}
		finally {
			((Controller)controller).setGenerationInProgress(false);
		}
	}

	// saves the given text beside the COBOL source, with the given extension, if no such file exists yet
	public static void saveCOBOLfileForComparison(IController controller, String text, String extension) {
		// Only ".cbl" files are handled: "/P/A.cbl" with ".before.val" gives "/P/A.before.val". An
		// existing file is never overwritten.
		String fileName = controller.getResourceName();
		if (fileName.endsWith(".cbl")) {
			fileName = fileName.substring(0, fileName.length() - 4);
			fileName += extension;
			try {
				IFile file = PdpTool.getFile(fileName);
				if (!file.exists() || !file.isAccessible()) {
					byte[] texte = text.getBytes(file.getCharset());

					// on fait appel au file pour stocker le resultat
					ByteArrayInputStream is = new ByteArrayInputStream(texte);

					if (!file.exists()) {
						PdpTool.createParentFolders(file.getParent());
						file.create(is, 256, null);
					}
				}
			} catch (Exception e) {
				Util.rethrow(e);
			}
		}
	}

	/**
	 * Serialize (save) the controller 
	 * @param shouldTestRename
	 * @param controller
	 * @return
	 */
	public static IGenResult saveController(boolean shouldTestRename,IController controller) {
		IPattern pattern = controller.getPattern();
		String resourceName = controller.getResourceName();
		

		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.framework");

		String generationOutput = controller.getGenerationLink().getGenerationOutput().getLogicalFileName();
		
		try {

			String oldResourceName = resourceName;
			String newResourceName = null;
			boolean shouldRename = false;
			if (shouldTestRename) {
				String fullGenerationPath = getFullPathFromLogicalGeneratedPath(generationOutput);
				newResourceName = fullGenerationPath;
				// When the logical output differs from the resource name, an existing destination
				// source or meta file is deleted if overwriting is allowed. Otherwise it is
				// reported and nothing is saved.
				shouldRename = !oldResourceName.equals(fullGenerationPath);
				if (shouldRename) {
					if(engineTraceLevel >0){
						String message = "---------------------------------GenerationManager.saveController() shouldRename ";
						traceManager.trace(GenerationManager.class,"com.ibm.pdp.framework",1,message);		
					}
					List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
					IFile generatedFile = PdpTool.getFile(newResourceName);
					if (generatedFile.exists())
						if (pattern.canOverwriteGeneratedFileFromOtherDesign() &&
								PdpFmwkPreferenceTool.allowOverrideGeneratedFileFromOtherDesign())
							generatedFile.delete(true, new NullProgressMonitor());
						else {
							String txt = Messages.GenerationManager_destination_file_already_exists;
							IStatusMessage message = new StatusMessage(0, NLS
									.bind(txt, newResourceName));
							messages.add(message);
						}

					String pdpLocation = PdpTool
							.computePdpFileLocationFromSourceFileLocation(newResourceName);
					IFile pdpFile = PdpTool.getFile(pdpLocation);
					if (pdpFile.exists())
						if (pattern.canOverwriteGeneratedFileFromOtherDesign() &&
								PdpFmwkPreferenceTool.allowOverrideGeneratedFileFromOtherDesign())
							pdpFile.delete(true, new NullProgressMonitor());
						else {
							String txt = Messages.GenerationManager_destination_meta_information_file_already;
							IStatusMessage message = new StatusMessage(0,
									NLS.bind(txt, pdpLocation));
							messages.add(message);
						}
					if (messages.size() != 0)
						return new GenResult(new GenStatus(
								1, messages), null);
				}
			} // end of if (shouldTestRename)

			// saving in all cases, renaming when asked

			pattern.hookJustBeforeSave(controller);

			if(engineTraceLevel >0){
				String message = "---------------------------------GenerationManager.saveController() save src ressource ";
				traceManager.trace(GenerationManager.class,"com.ibm.pdp.framework",1,message);		
			}
			
			// The source is saved before its meta information.
			saveSrcResource(controller);
			
			if(engineTraceLevel >0){
				String message = "---------------------------------GenerationManager.saveController() save ressource ";
				traceManager.trace(GenerationManager.class,"com.ibm.pdp.framework",1,message);		
			}
			
			controller.getResourceLink().saveResource();

			if (!shouldTestRename) {
				if(engineTraceLevel >0){
					String message = "---------------------------------GenerationManager.updatecontrolerAndSave() exiting ";
					traceManager.trace(GenerationManager.class,"com.ibm.pdp.framework",1,message);		
				}
				return null;
			}

			// After the move, the meta information is saved again at the new location.
			if (shouldRename) {
				renameResource(controller, oldResourceName, newResourceName);

				pattern.hookJustBeforeSave(controller);

				controller.getResourceLink().saveResource();
			}
		} catch (Exception e) {
			Util.rethrow(e);
		} finally {
			// The controller is disposed in every case, including the early conflict return.
			ControllerFactory.getInstance().dispose(controller);
		}
		if(engineTraceLevel >0){
			String message = "---------------------------------GenerationManager.updatecontrolerAndSave() exiting ";
			traceManager.trace(GenerationManager.class,"com.ibm.pdp.framework",1,message);		
		}
		return null;
	}

	/**
	 * adds the generation references collected by the processing context as
	 * sub references of the controller
	 * 
	 * @param controler
	 * @param processingContext
	 */
	private static void updateReferences(IController controler,
			IMicroPatternProcessingContext processingContext) {
		// Only IReference entries become sub references; a null context adds nothing.
		if(processingContext == null)
			return;
		Iterator<Object> i = processingContext.generationReferenceIterator();
		while(i.hasNext()){
			Object ref = i.next();
			if(ref instanceof IReference)
				controler.getGenerationLink().addSubRef((IReference)ref);
		}

	}

	/**
	 * Returns false only when the source exists without its meta information file; no source at
	 * all passes.
	 */
	private static boolean checkPDPFiles(String fullGenerationPath) {
		String pdpFileLocation = PdpTool
				.computePdpFileLocationFromSourceFileLocation(fullGenerationPath);
		IFile pdpFile = PdpTool.getFile(pdpFileLocation);
		if (!pdpFile.exists()) {
			IFile cobolFile = PdpTool.getFile(fullGenerationPath);
			if (cobolFile.exists())
				return false;
		}
		return true;
	}

	private static boolean checkProjectExists(String fullGenerationPath) {
		IFile cobolFile = PdpTool.getFile(fullGenerationPath);
		if (cobolFile.getProject().isAccessible() && cobolFile.getProject().exists()) {
			return true;
		}
		return false;
	}

	/**
	 * gives the controller whose resource name is the given file name
	 * 
	 * @param controllers
	 * @param fullCblFileName
	 * @return the matching controller, null if none
	 */
	private static IController getController(List<IController> controllers, String fullCblFileName) {
		// Returns the first controller whose resource name equals the given name exactly, or null.
		IController result = null;
		if (controllers == null || controllers.size() == 0)
			return null;
		if (controllers.size() == 1) {
			if (controllers.get(0).getResourceName().equals(fullCblFileName))
				result = controllers.get(0);
			return result;
		}
		for (IController iController : controllers) {
			if (iController.getResourceName().equals(fullCblFileName)) {
				result = iController;
				break;
			}
		}
		return result;
	}

	/**
	 * removes all the reconciliation problems of the text processor
	 */
	public static void removeReconciliationProblems(ITextProcessor textProcessor) {
		// Problems are collected first and then removed, so removal does not disturb the
		// iteration.
		Iterator<IProblem> problems = textProcessor.problems();
		List<IProblem> problemsToRemove = new ArrayList<IProblem>();
		while (problems.hasNext()) {
			IProblem aPb = problems.next();
			if (aPb instanceof ReconcileProblem) {
				problemsToRemove.add(aPb);
			}
		}
		for (int i = 0; i < problemsToRemove.size(); i++) {
			IProblem aPb = problemsToRemove.get(i);
			aPb.remove();
		}
	}

}//end class GenerationManager
