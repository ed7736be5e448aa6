/*
 * Runs the batch sub-commands of the tool. execute prepares the workspace and listeners, calls
 * perform, then waits for pending jobs and, for the index rebuild commands, refreshes and saves
 * the workspace. perform reads the sub-command name from subCommandLineParser and hands off to a
 * private handler: generation, ta2 import, macro dispatch, migration help, copy, publish, index
 * rebuilds, collision checks, SCM entry building and more. Names it does not know go to the
 * superclass. Handlers report failure by setting the inherited commandResult field rather than
 * throwing. When the build.wks.loc property is set, several handlers keep running counters in
 * system properties and static fields that static getters expose.
 */
package com.ibm.pdp.pacbase.product.tools;

import com.ibm.pdp.cobolcompare.CobolToken;
import com.ibm.pdp.cobolcompare.CobolTokenizer;
import com.ibm.pdp.cobolcompare.PacbaseCobolDifferencer;
import com.ibm.pdp.cobolcompare.PacbaseCobolDifferencerWithSignificantDots;
import com.ibm.pdp.compare.text.TextDifferencer;
import com.ibm.pdp.compare.text.TextToken;
import com.ibm.pdp.compare.text.TextTokenizer;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.PTProject;
import com.ibm.pdp.explorer.model.service.IPTElement;
import com.ibm.pdp.explorer.model.service.IPTFolder;
import com.ibm.pdp.explorer.model.service.IPTLocation;
import com.ibm.pdp.explorer.model.service.IPTPackage;
import com.ibm.pdp.explorer.model.service.IPTProject;
import com.ibm.pdp.explorer.model.service.PTMigrationResult;
import com.ibm.pdp.explorer.model.service.PTMigrationService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.model.tool.PTResolver;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.generation.menu.SynchronizationTool;
import com.ibm.pdp.macro.pacbase.DispatchMacros;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.ArtifactState;
import com.ibm.pdp.mdl.meta.io.MetadataAccess;
import com.ibm.pdp.mdl.meta.io.MetadataContext;
import com.ibm.pdp.mdl.meta.io.MetadataStateAccess;
import com.ibm.pdp.mdl.pacbase.GenerationProject;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pac.migration.help.MigrationHelp2;
import com.ibm.pdp.pac.publishing.service.PacPublishingService;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.generate.util.PacbaseInitialization;
import com.ibm.pdp.pacbase.model.extension.IGeneratedTargetItem;
import com.ibm.pdp.pacbase.model.extension.internal.GeneratedTargetManager;
import com.ibm.pdp.pacbase.product.tools.scmtools.RTCAbstractUtil;
import com.ibm.pdp.pacbase.product.tools.scmtools.RTCLinuxUtil;
import com.ibm.pdp.pacbase.product.tools.scmtools.RTCWindowsUtil;
import com.ibm.pdp.pacbase.xrefs.AnalyzeRegeneratedFiles;
import com.ibm.pdp.pdppath.nature.PDPPathNature;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.product.tools.ProductMessages;
import com.ibm.pdp.product.tools.RppProductApplication;
import com.ibm.pdp.product.tools.commandline.CommandLineParser;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppSubCommandResult;
import com.ibm.pdp.references.service.ReferenceService;
import com.ibm.pdp.resources.PdpResourcesMgr;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.performance.PerformanceManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.rse.files.ui.resources.SystemUniversalTempFileListener;

/**
 * RPP batch process
 */
@SuppressWarnings("restriction")
public class RppBatchProcess extends RppBatchNoDataProcess implements Constants {
	
	/**
     * copyright. 
     */
    public static final String copyright =	"Licensed Materials - Property of IBM\n" + 
    										"5725-H03\n" +
											"(C) Copyright IBM Corp. 2010, 2020.   All rights reserved.\n" +
											"US Government Users Restricted Rights - Use, duplication or disclosure " +
											"restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    /**
     * Per-project snapshot built by scanFilesChanges. name is the top-level workspace folder name.
     * lastModifiedTime is the newest timestamp found in the tree and starts at -1, so any real
     * file beats it. nbFiles counts every file and folder visited, including the project folder
     * itself. state compares the scanned timestamp with the one stored in the properties file.
     */
    private static class ProjectInfo {
    	String name;
    	long lastModifiedTime = -1;
    	int nbFiles;
    	/**
    	 * NEW when no timestamp is stored for the project, MODIFIED when the scanned timestamp is
    	 * newer than the stored one, UNCHANGED otherwise; only NEW and MODIFIED projects get
    	 * upload commands in the generated script.
    	 */
    	enum State {
    		NEW,
    		MODIFIED,
    		UNCHANGED
    	}
    	State state;
    }
    
	/**
	 * Key under which importTa2 adds its elapsed milliseconds to the performance manager, and only
	 * in the build environment with performance tracking enabled.
	 */
	private static final String IMPORT_TOTAL_TIME = "IMPORT_TOTAL_TIME";
	
	/**
	 * Key under which dispatchMacro adds its elapsed milliseconds to the performance manager,
	 * under the same build environment and tracking conditions as the import key.
	 */
	private static final String DISPATCH_MACROS_TOTAL_TIME = "DISPATCH_MACROS_TOTAL_TIME";

	/**
	 * Status need a rebuild Wks.  
	 */
	private boolean wksBuildNeeded = false;
	
	/**
	 * Status need a refresh Wks.
	 */
	private boolean wksRefreshNeeded = false;
	
	/**
	 * Ignore missing entities flag
	 */
	private static boolean ignoreMissingEntities = false;
	
	/**
	 * Performance manager
	 */
	PerformanceManager performanceManager = PerformanceManager.getInstance();
	
	/**
	 * Eclipse Workbench loaded flag 
	 */
	private static boolean isEclispeWorkbenchLoaded = false;
	
	/**
	 * Total Cobol Collisions
	 */
	private static int totalCobolCollisions = 0;
	
	/**
	 * Migration type selected in the build environment.
	 */
	private static final String miaType = System.getProperty("junitMIANumber");
	
	/**
	 * Stays null until the first invariant failure. Each failure then adds the regenerated Cobol
	 * path and its .bak copy, so entries come in pairs. Shared by every instance in the JVM and
	 * read through getListInvariantFailed.
	 */
	private static List<String> listInvariantFailed = null;
	
	/**
	 * publish maps a format option of "xml" to 0 and "html" to 1; a missing or unknown format
	 * value also leaves 0.
	 */
	private static final String _XML = "xml";
	private static final String _HTML = "html";
	
	/**
	 * Count of sources regenerated by the last synchronizeAllSourceCode run. It is replaced on
	 * each run, not summed, and is read through getTotalSynchronizeAllSourceCode.
	 */
	private static int totalSynchronizeAllSourceCode = 0;
	
	/**
	 * Platform line separator, set once in the static block; buildScmToolsEntries appends it to
	 * each line it copies from the bundled script resource.
	 */
	private static String EOL = null;
	
	/**
	 * Name of the system property whose mere presence makes isBuildEnv return true. Its value is
	 * not read in this class.
	 */
	public static final String BUILD_WKS_LOC = "build.wks.loc";
	
	static {
		// Only the exact text "true" turns on ignoring missing entities. Any other value, or none,
		// lets getElements set a failure result when a lookup finds nothing.
		ignoreMissingEntities = "true".equals(System.getProperty("ignoreMissingEntities"));
		// Captured once when the class loads, so later changes to line.separator do not affect
		// scripts written in the same run.
		EOL = System.getProperty("line.separator");
	}
	 
    /**
     * Constructor
     * @param log
     * @param aSubCommandLineParser
     */
    public RppBatchProcess(Logger log, CommandLineParser aSubCommandLineParser) {
    	super(log, aSubCommandLineParser);
    }
    
	/**
	 * @return the isWksBuildNeeded
	 */
	private boolean isWksBuildNeeded() {
		return wksBuildNeeded;
	}

	/**
	 * @return the isWksRefreshNeeded
	 */
	private boolean isWksRefreshNeeded() {
		return wksRefreshNeeded;
	}

	/*
     * @see com.ibm.pdp.pacbase.product.tools.RppNoDataProcess#execute(org.eclipse
     *      .core.runtime.IProgressMonitor)
     */
    @Override
    public IRppSubCommandResult execute(IProgressMonitor monitor)
            throws Exception {
    	
    	// Only before the first execute in this JVM, the SystemUniversalTempFileListener listener
    	// and the org.eclipse.rse.files.ui save participant are detached from the workspace. The
    	// static flag set after perform stops later executions from repeating this.
    	if (!isEclispeWorkbenchLoaded) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(SystemUniversalTempFileListener.getListener());
			ResourcesPlugin.getWorkspace().removeSaveParticipant("org.eclipse.rse.files.ui");
    	}
    	
    	// Force load of PTModelManager instance
    	PTModelManager.getInstance();
    	
    	// These three sub-commands write many model files, so model resource change listeners are
    	// switched off before perform. They are switched back on only after the pending jobs have
    	// been awaited further down.
    	if (subCommandLineParser != null) {
    		if ("migrationHelp".equals(subCommandLineParser.getName()) ||
    			"modifyGenerationTarget".equals(subCommandLineParser.getName()) ||
    			"dispatchMacro".equals(subCommandLineParser.getName())) {
    			PTModelManager.enableResourceChangeListeners(false);
    		}
    	}
    	
    	// isWorkspaceRunnableCommand returns false, so the direct branch below is the one taken.
    	// The runnable branch would group all resource changes made by perform into one workspace
    	// operation.
    	if (isWorkspaceRunnableCommand()) {
    		ResourcesPlugin.getWorkspace().run(new IWorkspaceRunnable() {
				
				@Override
				public void run(IProgressMonitor monitor) throws CoreException {
					try {
						perform(monitor);
					} catch (Exception e) {
						log(e.getMessage(), e);
						commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
					}
				}
			}, null, 0, monitor);
    	} else {
    		// Any exception from perform is logged and turned into failure code 1 instead of
    		// propagating. This lets the job wait and the listener re-enabling below still run.
    		try {
    			perform(monitor);
    		} catch (Exception e) {
		        log(e.getMessage(), e);
    			commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
    		}
    	}
    	
    	
    	// The three index rebuild commands wait for pending jobs with the flag set to true, then
    	// refresh the whole workspace tree and save it. A CoreException there is only printed.
    	// Every other command just waits for pending jobs with the flag false.
    	if (subCommandLineParser != null && (
    			"rebuildGeneratedLinks".equals(subCommandLineParser.getName()) ||
    			"rebuildMacroLinks".equals(subCommandLineParser.getName()) ||
    			"rebuildModelIndexes".equals(subCommandLineParser.getName()))) {
    				
    				waitForRppJobs(true);
    				
    				// Wks Synchronization
    				traceManager.trace(this.getClass(), "com.ibm.pdp.pac", 3, "Refresh and save wks start");
    				try {
    					ResourcesPlugin.getWorkspace().getRoot().refreshLocal(
        						IResource.DEPTH_INFINITE, monitor);
    					ResourcesPlugin.getWorkspace().save(true,  monitor);
    				} catch (CoreException e) {
    					e.printStackTrace();
    				}
    				traceManager.trace(this.getClass(), "com.ibm.pdp.pac", 3, "Refresh and save wks end");
    				
    	} else {
    		// Wait for pending RPP jobs
			waitForRppJobs(false);
    	}
    	
    	// Set after the first run, whatever its outcome, so the listener detaching at the top
    	// happens once per JVM.
    	isEclispeWorkbenchLoaded = true;
    	
    	if (subCommandLineParser != null) {
    		if ("migrationHelp".equals(subCommandLineParser.getName()) ||
    			"modifyGenerationTarget".equals(subCommandLineParser.getName()) ||
    			"dispatchMacro".equals(subCommandLineParser.getName())) {
    			// Re-enables the listeners disabled above for the same three commands, after the
    			// jobs started during perform have been awaited.
    			PTModelManager.enableResourceChangeListeners(true);
    		}
    	}
    	// A null result means no handler reported anything, which counts as success with code 0
    	// and no message.
    	return commandResult == null ? new RppSubCommandResult(0, null) : commandResult;
    }
    
    /**
     * Return true if the command must be run in an eclipse workspace runnable
     */
    private boolean isWorkspaceRunnableCommand() {
    	// Fixed false: execute always calls perform directly instead of inside IWorkspace.run.
    	return false;
    }

    /*
     * @see com.ibm.pdp.pacbase.product.tools.RppNoDataProcess#perform(org.eclipse
     *      .core.runtime.IProgressMonitor)
     */
    @Override
    protected void perform(IProgressMonitor aMonitor)
            throws Exception {
    	
    	IProgressMonitor monitor = aMonitor;
    	
    	// In the build environment, a SubProgressMonitor wrapping a monitor of the named test
    	// harness class is unwrapped, so handlers report straight to that harness monitor. Any
    	// other monitor is used as given.
    	if (isBuildEnv()) {
    		if (aMonitor instanceof org.eclipse.core.runtime.SubProgressMonitor) {
    			org.eclipse.core.runtime.SubProgressMonitor subProgressMonitor =
    				(org.eclipse.core.runtime.SubProgressMonitor)aMonitor;
        		if (subProgressMonitor.getWrappedProgressMonitor() != null) {
        			if ("com.ibm.pdp.pacbase.junit.AbstractCustomer_MIAX_Test$RPPProgressMonitor".equals(subProgressMonitor.
        					getWrappedProgressMonitor().getClass().getName())) {
        				monitor = subProgressMonitor.getWrappedProgressMonitor();
        			}
        		}
    		}
    	}
    	
    	// Runs before every sub-command, including names that end up in super.perform.
    	PacbaseInitialization.initialize();
        if (subCommandLineParser != null) { 
        	if ("analyzeRegeneratedFiles".equals(subCommandLineParser.getName())) {
        		// Options that act as switches are read as presence flags: any non-null option
        		// value means the switch was given on the command line.
        		boolean listSourceFiles = subCommandLineParser.getOptionValue("listGeneratedFiles") != null;
        		String filesToIgnoreFile = (String) subCommandLineParser.getOptionValue("filesToIgnore");
        		String filesToManageFile = (String) subCommandLineParser.getOptionValue("filesToManage");
        		String dephasedFolder = (String) subCommandLineParser.getOptionValue("dephasedFolder");
        		boolean writeMode = subCommandLineParser.getOptionValue("WriteMode") != null;
        		// Regenerated-file analysis is handed off entirely; the four file and folder
        		// options may be null when not given.
        		AnalyzeRegeneratedFiles.analyzeRegeneretedFiles(writeMode, filesToIgnoreFile, filesToManageFile, listSourceFiles, dephasedFolder);
        	} else if ("generate".equals(subCommandLineParser.getName())) {
                // When nothing matches, getElements has already set a failure result and logged
                // it, unless missing entities are ignored. An empty list skips generation.
                List<IPTElement> elements = getElements(subCommandLineParser); 
        		if (!elements.isEmpty()) {
                    boolean clean = subCommandLineParser.getOptionValue("clean") != null;
                    // use the first element
                    IPath path = elements.get(0).getPath();
	                // Only the first matching element is used, even when the name option lists
	                // several entities.
	                RadicalEntity radicalEntity = PTEditorService.getSharedResource(path);
                    String project = (String) subCommandLineParser
                            .getOptionValue("destProject");
                    String folder = (String) subCommandLineParser
                            .getOptionValue("destFolder");
                    String mapFolder = (String) subCommandLineParser
                            .getOptionValue("mapFolder");
                    // Target options are applied only when at least one of project, folder or map
                    // folder is given. setTargetGeneration returns true on failure, which ends the
                    // command with code 1 before any generation.
                    if (((project != null) || (folder != null) || (mapFolder != null))
                    		&& setTargetGeneration (radicalEntity, project, folder, mapFolder,
                    		null, null, null, false)) {
                        commandResult = new RppSubCommandResult(1,
                                ProductMessages._REPORT_FAILURE);
                        return;
                    } else {
                    	// The invariant test regenerates the Cobol and requires it to match the
                    	// previous file token for token. It only runs when no earlier step has
                    	// already set a result.
                    	boolean invariantGenerationTest = subCommandLineParser.getOptionValue("invariantGeneration") != null;
                    	if (commandResult == null && invariantGenerationTest) {
                    		String oldCbl = null;
                    		String newCbl = null;
                    		IFile file = getCobolFile(radicalEntity);
                    		// cblfileName is an OS path made of the workspace folder and the
                    		// file's workspace path, so java.io can read it. The second
                    		// getCobolFile call only runs when the first returned a file.
                    		String cblfileName = file == null ? null : RppProductApplication.getInstance().getWorkpaceFolder() + getCobolFile(radicalEntity).getFullPath().toPortableString();
                    		// The previous Cobol is read before generation overwrites it. A .bak
                    		// copy is also created in the workspace next to it, overwriting any
                    		// earlier one.
                    		if (file != null && file.exists()) {
                    			oldCbl = readFileContents(cblfileName);
                    			copyFile(cblfileName, file.getFullPath().toString() + ".bak", true, monitor);
                    		}
                    		generate(radicalEntity, clean, monitor);
                    		
                    		// Compare new generated Cobol file with previous one
	                        if (oldCbl != null && (commandResult == null || commandResult.getCode() == 0)) {
	                        	newCbl = readFileContents(cblfileName);
	                        	// samePacbaseCobols compares token streams rather than raw text,
	                        	// so only token-level differences count as a failure here.
	                        	if (!samePacbaseCobols(oldCbl, newCbl)) {
	                        		logger.log(Level.SEVERE, "The new generated code is not the same as the old one !!! " + cblfileName);
	                        		commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
	                        		
	                        		// In the build environment the failing file and its .bak are
	                        		// kept in the static list and #NbInvariantFailed is
	                        		// incremented. For example a property of "2" becomes "3", and
	                        		// a missing property starts at 1.
	                        		if (isBuildEnv()) {
	                        			if (listInvariantFailed == null) {
	                        				listInvariantFailed = new ArrayList<String>();
	                        			}
	                        			listInvariantFailed.add(cblfileName);
	                        			listInvariantFailed.add(cblfileName + ".bak");
	                        			String key = "#NbInvariantFailed";
	                        			String nbInvariantFailed = System.getProperty(key);
	                        			int totalInvariantFailed = 1;
	                        			if (nbInvariantFailed != null) {
	                        				int oldInvariantFailed = Integer.parseInt(nbInvariantFailed);
	                        				totalInvariantFailed = oldInvariantFailed+1;
	                        			}
	                        			System.setProperty(key, Integer.toString(totalInvariantFailed));
	                        		}
	                        		
		                        } else {
		                        	// When the test passes in the build environment, the .bak copy
		                        	// is deleted and #NbInvariantPass is incremented the same way.
		                        	// Deletion errors are swallowed so they cannot turn a pass
		                        	// into a failure.
		                        	if (isBuildEnv()) {
		                        		try {
			                        		// Delete created file when invariant test pass
			                        		IPath filePath = new Path(file.getFullPath().toString() + ".bak" );
			                        		IFile cblFile = (IFile) ResourcesPlugin.getWorkspace().getRoot().getFile(filePath);
			                        		if (cblFile.exists()) {
			                        			cblFile.delete(true, monitor);
			                        		}
		                        		} catch (Exception e) {
		                        			
		                        		}
			                        	String key = "#NbInvariantPass";
	                        			String nbInvariantPass = System.getProperty(key);
	                        			int totalInvariantPass = 1;
	                        			if (nbInvariantPass != null) {
	                        				int oldInvariantFailed = Integer.parseInt(nbInvariantPass);
	                        				totalInvariantPass = oldInvariantFailed+1;
	                        			}
	                        			System.setProperty(key, Integer.toString(totalInvariantPass));
		                        	}
	                        	}
                        	}
                    	} else {
                    		// Plain generation when the invariant test is off or a result was
                    		// already set before it.
                    		generate(radicalEntity, clean, monitor);
                    	}
                    }
        		}
            } else if ("modifyGenerationTarget".equals(subCommandLineParser.getName())) {
            	// Only rewrites the generation target of the first matching entity; nothing is
            	// generated.
            	List<IPTElement> elements = getElements(subCommandLineParser);
                if (!elements.isEmpty()) {
                	
                	// use the first element
                    IPath path = elements.get(0).getPath();
	                RadicalEntity radicalEntity = PTEditorService
	                        .getSharedResource(path);
                    String project = (String) subCommandLineParser.getOptionValue("destProject");
                    String folder = (String) subCommandLineParser.getOptionValue("destFolder");
                    String mapFolder = (String) subCommandLineParser.getOptionValue("mapFolder");
                    String mapProject = (String) subCommandLineParser.getOptionValue("mapProject");
                    String srvFolder = (String) subCommandLineParser.getOptionValue("srvMgrFolder");
                    String srvProject = (String) subCommandLineParser.getOptionValue("srvMgrProject");
                    // With force, setTargetGeneration may create a missing Cobol folder. Map and
                    // service folders must still exist.
                    boolean force = subCommandLineParser.getOptionValue("force") != null;
                    if (((project != null) || (folder != null) || (mapFolder != null)) 
                    		&& setTargetGeneration (radicalEntity, project, folder, mapFolder,
                            		mapProject, srvFolder, srvProject, force)) {
                        commandResult = new RppSubCommandResult(1,
                                ProductMessages._REPORT_FAILURE);
                        return;
                    }
                }
                
            } else if ("import".equals(subCommandLineParser.getName())) {
                String location = (String) subCommandLineParser
                        .getOptionValue("location");
                String fromFile = (String) subCommandLineParser
                        .getOptionValue("fromFile");
                // overwrite and multisession are presence flags. importTa2 forwards them to the
                // import call and to the multisession system property.
                boolean overwrite = subCommandLineParser.getOptionValue("overwrite") != null;
                boolean multiSession = subCommandLineParser.getOptionValue("multisession") != null;
                String reportFile = (String) subCommandLineParser
                .getOptionValue("report");
                boolean overwriteReport = subCommandLineParser
	        		.getOptionValue("overwriteReport") != null;
                // With rebuildIndex the import indexes fully; without it the batch-in-progress
                // property is set for the duration of the import.
                boolean rebuildIndex = subCommandLineParser.getOptionValue("rebuildIndex") != null;
                String generatedDataFile = (String) subCommandLineParser.getOptionValue("generatedDataFile");
                String librariesFilterFile = (String) subCommandLineParser.getOptionValue("librariesFilterFile");
                String userNoMigFile = (String) subCommandLineParser.getOptionValue("noMigratedFile");
                importTa2(location, fromFile, null, librariesFilterFile, multiSession, overwrite, monitor, reportFile, overwriteReport, 
                		generatedDataFile, rebuildIndex, userNoMigFile);
                
            } else if ("importJournal".equals(subCommandLineParser.getName())) {
                String location = (String) subCommandLineParser
                        .getOptionValue("location");
                String fromFile = (String) subCommandLineParser
                        .getOptionValue("fromFile");
                String fromDataFile = (String) subCommandLineParser
	                .getOptionValue("fromDataFile");
                // Journal import always overwrites and never runs multi-session. It can take a
                // separate data file, which importTa2 checks for existence and publishes as the
                // fromdatafile property.
                boolean overwrite = true;
                String reportFile = (String) subCommandLineParser
                .getOptionValue("report");
                boolean overwriteReport = subCommandLineParser
	        		.getOptionValue("overwriteReport") != null;
                boolean rebuildIndex = subCommandLineParser.getOptionValue("rebuildIndex") != null;
                String generatedDataFile = (String) subCommandLineParser.getOptionValue("generatedDataFile");
                String librariesFilterFile = (String) subCommandLineParser.getOptionValue("librariesFilterFile");
                String userNoMigFile = (String) subCommandLineParser.getOptionValue("noMigratedFile");
                importTa2(location, fromFile, fromDataFile, librariesFilterFile, false, overwrite, monitor, reportFile, overwriteReport, 
                		generatedDataFile, rebuildIndex, userNoMigFile);
                
            } else if ("dispatchMacro".equals(subCommandLineParser.getName())) {
                String location = (String) subCommandLineParser
                        .getOptionValue("location");
                String fromFile = (String) subCommandLineParser
                        .getOptionValue("fromFile");
                String reportFile = (String) subCommandLineParser
                        .getOptionValue("report");
                // The report option may be null, in which case DispatchMacros gets a null report
                // file.
                dispatchMacro(location, fromFile, reportFile);
            } else if ("migrationHelp".equals(subCommandLineParser.getName())) {
            	// Both names start null, so both are always derived below from the cobolFolder and
            	// controlCobolFolder options and the entity's logical Cobol name.
            	String cobolName = null;
            	String controlCobolName   = null;
                String reportFolder = (String) subCommandLineParser.getOptionValue("reportFolder");
                String templatesFilterFile = (String) subCommandLineParser.getOptionValue("templatesFilter");
                String validationFile = (String) subCommandLineParser.getOptionValue("validationFile");
				// Only the first character of a separator option is used; for example ";," gives
				// ';'. A missing option falls back to the default constants.
				char csvSep = ((subCommandLineParser.getOptionValue("csvSep") == null) ? DEFAULT_CSV_SEP : ((String) subCommandLineParser.getOptionValue("csvSep")).charAt(0));
				char csvTxtSep = ((subCommandLineParser.getOptionValue("csvTextSep") == null) ? DEFAULT_CSV_TXT_SEP : ((String) subCommandLineParser.getOptionValue("csvTextSep")).charAt(0));
				// append, clean and cleanTemplates are presence flags. clean deletes previous
				// generated outputs, and cleanTemplates deletes the difference bank file before
				// the run.
				boolean append = subCommandLineParser.getOptionValue("append") != null;
                boolean clean = subCommandLineParser.getOptionValue("clean") != null;
                boolean cleanTemplates = subCommandLineParser.getOptionValue("cleanTemplates") != null;
                List<IPTElement> elements = getElements(subCommandLineParser);
                if (!elements.isEmpty()) {
                	// use the first element
                    IPath path = elements.get(0).getPath();
	                RadicalEntity radicalEntity = PTEditorService
	                        .getSharedResource(path);
					// cobolFolder is not a complete reference to a cobol source file   
                	String logicalName = null;
	                if (cobolName == null) {
                        String cobolFolder = (String) subCommandLineParser.getOptionValue("cobolFolder");
	                	logicalName = getCobolLogicalFileName(radicalEntity);
	                	// When SequenceMigration reports double activation, the file name gets the
	                	// entity name and an underscore as a prefix. For example entity ABC with
	                	// logical name N gives cobolFolder/ABC_N.
	                	if (!SequenceMigration.isDoubleActivated()) {
	                		cobolName = cobolFolder + File.separator + logicalName;
	                	} else {
	                        cobolName = cobolFolder + File.separator + radicalEntity.getName() + '_' + logicalName;
	                	}
	                }
                	if (controlCobolName == null) {
                		// Reuses the logical name computed for the Cobol path instead of looking
                		// it up a second time.
                		if (logicalName == null) {
                			logicalName = getCobolLogicalFileName(radicalEntity);
                		}
                		String cobolControlFolder = (String) subCommandLineParser.getOptionValue("controlCobolFolder");
                		if (!SequenceMigration.isDoubleActivated()) {
                			controlCobolName = cobolControlFolder + File.separator + logicalName;
                		} else {
                			controlCobolName = cobolControlFolder + File.separator + radicalEntity.getName() + '_' + logicalName;
                		}
	                }
                    String project = (String) subCommandLineParser.getOptionValue("destProject");
                    String folder = (String) subCommandLineParser.getOptionValue("destFolder");
                    String mapFolder = (String) subCommandLineParser.getOptionValue("mapFolder");
                    // As for generate, a true result from setTargetGeneration means failure and
                    // ends the command before migration help runs.
                    if ((project != null 
                    		|| folder != null 
                    		|| mapFolder != null)
                    		&& setTargetGeneration (radicalEntity, project, folder, mapFolder
                    		, null, null, null, false)) {
                        commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
                        return;
                    } else {
                    	boolean rebuildIndex = subCommandLineParser.getOptionValue("rebuildIndex") != null;
                    	// A missing flowPosition option gives a space; otherwise only its first
                    	// character is kept.
                    	char flowPosition = ((subCommandLineParser.getOptionValue("flowPosition") == null) ? ' ' : ((String) subCommandLineParser.getOptionValue("flowPosition")).charAt(0));
                    	migrationHelp(radicalEntity, cobolName, controlCobolName, reportFolder, true, csvSep, csvTxtSep, append, clean, cleanTemplates
                    			, flowPosition , validationFile, templatesFilterFile, rebuildIndex, monitor);
                    }
                } else {
                	// No entity matched. With flow position E or B, migration help still runs
                	// without an entity and with empty Cobol names. In the build environment the
                	// miss is counted as a model or variant error and in the total Cobol count for
                	// the report folder.
                	boolean rebuildIndex = subCommandLineParser.getOptionValue("rebuildIndex") != null;
                	char flowPosition = ((subCommandLineParser.getOptionValue("flowPosition") == null) ? ' ' : ((String) subCommandLineParser.getOptionValue("flowPosition")).charAt(0));
                	if (flowPosition == 'E' || flowPosition == 'B') {
                		migrationHelp(null, "", "", reportFolder, true, csvSep, csvTxtSep, append, clean, cleanTemplates, flowPosition, validationFile, null, rebuildIndex, monitor);
                	}
                	if (isBuildEnv()) {
            			// Counter keys are the absolute report folder path followed by a '#' tag,
            			// so different report folders keep separate totals within one JVM.
            			String key = new File(reportFolder).getAbsolutePath() + "#NotMigratedCobolModelOrVariantError";
            			String notMigratedCobol = System.getProperty(key);
            			int totalNotMigratedCobol = 1;
            			if (notMigratedCobol != null) {
            				int oldNotMigratedCobol = Integer.parseInt(notMigratedCobol);
            				totalNotMigratedCobol = oldNotMigratedCobol+1;
            			}
            			System.setProperty(key, Integer.toString(totalNotMigratedCobol));
            			
                		key = new File(reportFolder).getAbsolutePath() + "#TotalCobol";
	            		String totalCobolStr = System.getProperty(key);
	                	int totalCobol = 1;
	            		if (totalCobolStr != null) {
	                		int oldTotalCobol = Integer.parseInt(totalCobolStr);
	                		totalCobol = oldTotalCobol+1;
	                	}
	            		System.setProperty(key, Integer.toString(totalCobol));
                	}
                }
            } else if ("openLocation".equals(subCommandLineParser.getName())) {
                String locationName = (String) subCommandLineParser.getOptionValue("location");
                IPTLocation loc = PTModelService.getLocation(locationName);
                openLocation(loc);
            } else if ("closeLocation".equals(subCommandLineParser.getName())) {
                String locationName = (String) subCommandLineParser.getOptionValue("location");
                IPTLocation loc = PTModelService.getLocation(locationName);
                closeLocation(loc);
    		} else if ("rebuildModelIndexes".equals(subCommandLineParser.getName())) {
                String locationName = (String) subCommandLineParser.getOptionValue("location");
                // Timing and progress are logged inside rebuildLocation. The list it returns is
                // created empty and nothing is added to it, so logStatus logs nothing here.
                logStatus(rebuildLocation(locationName, monitor));
            } else if ("rebuildGeneratedLinks".equals(subCommandLineParser.getName())) {
                rebuildGeneratedLinks(monitor);
            } else if ("rebuildMacroLinks".equals(subCommandLineParser.getName())) {
                rebuildMacroLinks(monitor);
            } else if ("checkMasterSynchronization".equals(subCommandLineParser.getName())) {
                String locationName = (String) subCommandLineParser.getOptionValue("location");
                // update and verbose are presence flags. Without update, mismatches are only
                // reported.
                boolean updateMaster = subCommandLineParser.getOptionValue("update") != null;
                // checkMasterSynchronization returns false when a copy's stored master state id
                // differs and update is off, or when the location cannot be opened; either case
                // fails the command.
                if (!checkMasterSynchronization(locationName, updateMaster, subCommandLineParser.getOptionValue("verbose") != null, logger)) {
                	commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
                }
            } else if ("assignGenerationProjectsAndFolders".equals(subCommandLineParser.getName())) {
                String locationName = (String) subCommandLineParser.getOptionValue("location");
                // Each separate option is a presence flag. cobolProjectType "Z" puts generated
                // folders under zOSsrc/, and zCompMapInputFile is an optional component mapping
                // file.
                boolean separateCobolProject = subCommandLineParser.getOptionValue("separateCobolProject") != null;
                boolean separateMapFolder = subCommandLineParser.getOptionValue("separateMapFolder") != null;
                boolean separateCopyBook = subCommandLineParser.getOptionValue("separateCopyBook") != null;
                boolean separateErrorLabel = subCommandLineParser.getOptionValue("separateErrorLabel") != null;
                boolean separateDataBaseBlock = subCommandLineParser.getOptionValue("separateDataBaseBlock") != null;
                String cobolProjectType = (String) subCommandLineParser.getOptionValue("cobolProjectType");
                String zCompMapFileName = (String) subCommandLineParser.getOptionValue("zCompMapInputFile");
                assignGenerationProjectsAndFolders(locationName, separateCobolProject, separateMapFolder,
                		cobolProjectType, zCompMapFileName,
                		separateCopyBook, separateErrorLabel, separateDataBaseBlock,
                		subCommandLineParser.getOptionValue("verbose") != null,
                		monitor);
            } else if ("checkCobolCollision".equals(subCommandLineParser.getName())) {
                // The input is a file of command lines. Collision-free and colliding lines are
                // written next to it with .nocollision and .collision suffixes.
                String imputFile = (String) subCommandLineParser.getOptionValue("fromFile");
                checkCobolCollision(imputFile);
            } else if ("filterProgramNature".equals(subCommandLineParser.getName())) {
                String imputFile = (String) subCommandLineParser.getOptionValue("fromFile");
                // Results go to standard output and standard error only; no file is written.
                filterProgramNature(imputFile);
            } else if ("copy".equals(subCommandLineParser.getName())) {
                String source = (String) subCommandLineParser.getOptionValue("source");
                String destination = (String) subCommandLineParser.getOptionValue("destination");
                String destProject = (String) subCommandLineParser.getOptionValue("destProject");
                String destFolder = (String) subCommandLineParser.getOptionValue("destFolder");
                // depth makes directory copies recursive; without it only the top directory's
                // entries are copied.
                boolean depth = subCommandLineParser.getOptionValue("depth") != null;
                boolean overwrite = subCommandLineParser.getOptionValue("overwrite") != null;
                copy(source, destProject, destFolder, destination, depth, overwrite, monitor);
            } else if ("automaticMigration".equals(subCommandLineParser.getName())) {
                String repertoire = (String) subCommandLineParser.getOptionValue("from");
                String location = (String) subCommandLineParser.getOptionValue("location");
                boolean separateCobolProject = subCommandLineParser.getOptionValue("separateCobolProject") != null;
                boolean separateMapFolder = subCommandLineParser.getOptionValue("separateMapFolder") != null;
                boolean separateCopyBook = subCommandLineParser.getOptionValue("separateCopyBook") != null;
                boolean separateErrorLabel = subCommandLineParser.getOptionValue("separateErrorLabel") != null;
                boolean separateDataBaseBlock = subCommandLineParser.getOptionValue("separateDataBaseBlock") != null;
                boolean separateMetadataFiles = subCommandLineParser.getOptionValue("separateMetadataFiles") != null;
                String projectsToSynchronize = (String) subCommandLineParser.getOptionValue("projectsToSynchronize");
                String cobolProjectType = (String) subCommandLineParser.getOptionValue("cobolProjectType");
                String pdpRootPath = (String) subCommandLineParser.getOptionValue("pdpRootPath");
                String scmToolsEntriesFile = (String) subCommandLineParser.getOptionValue("scmtoolsEntriesFile");
                String previousSessionCobolFolder = (String) subCommandLineParser.getOptionValue("previousSessionFolder");
                String validationFile = (String) subCommandLineParser.getOptionValue("validationFile");
                String userNoMigFile = (String) subCommandLineParser.getOptionValue("noMigratedFile");
                
                boolean reportCBL = subCommandLineParser.getOptionValue("reportCBL") != null;

                
                // Builds the argument array SequenceMigration.main expects, as "-name=value" or
                // "-flag", adding optional entries only when set. cobolProjectType is added under
                // each separate flag, so giving both flags adds it twice.
                List<String> args = new ArrayList<String>();
                args.add("-from=" + repertoire);
                args.add("-location=" + location);
                if (separateCobolProject) {
                	args.add("-separateCobolProject");
                	if (cobolProjectType != null)
                		args.add("-cobolProjectType=" + cobolProjectType);
                }
                if (separateMapFolder) {
                	args.add("-separateMapFolder");
                	if (cobolProjectType != null)
                		args.add("-cobolProjectType=" + cobolProjectType);
                }
                if (projectsToSynchronize != null) {
                	args.add("-projectsToSynchronize=" + projectsToSynchronize);
                }
                if (separateMetadataFiles) {
                	args.add("-separateMetadataFiles");
                	if (pdpRootPath != null)
                		args.add("-pdpRootPath=" + pdpRootPath);
                }
                // Without an explicit file, the entries file defaults to scmtools_entries.bat in
                // the workspace .metadata folder, the same default buildScmToolsEntries uses.
                if (scmToolsEntriesFile == null) {
                	scmToolsEntriesFile = RppProductApplication.getInstance().getWorkpaceFolder() +
						".metadata/" + "scmtools_entries.bat";
                }
                args.add("-scmtoolsEntriesFile=" + scmToolsEntriesFile);
                if (previousSessionCobolFolder != null)
                	args.add("-previousSessionFolder=" + previousSessionCobolFolder);
                if (validationFile != null) {
                    args.add("-validationFile=" + validationFile);
                }
                if (userNoMigFile != null) {
                    args.add("-noMigratedFile=" + userNoMigFile);
                }
                
                if (reportCBL) {
                    args.add("-reportCBL");
                }
                
                if (separateCopyBook)
                	args.add("-separateCopyBook");
                if (separateErrorLabel)
                	args.add("-separateErrorLabel");
                if (separateDataBaseBlock)
                	args.add("-separateDataBaseBlock");
                // SequenceMigration runs in this JVM and reports through static messages read
                // after main returns.
                SequenceMigration.main(args.toArray(new String[args.size()]));
                
                // Placeholder keys in the error text are replaced by their localized messages
                // before logging, and any error message fails the command.
                if (SequenceMigration.getErrorMessage() != null) {
                	String msg = SequenceMigration.getErrorMessage()
                		.replace("_AUTOMATIC_MIGRATION_SPLIT_FAILED", RppProductMessages._AUTOMATIC_MIGRATION_SPLIT_FAILED)
                		.replace("_AUTOMATIC_MIGRATION_DOUBLE_SPLIT_FAILED", RppProductMessages._AUTOMATIC_MIGRATION_DOUBLE_SPLIT_FAILED);
                    logger.log(Level.SEVERE, msg);
                	commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
                }
                // Info and information texts are only logged when they contain more than
                // whitespace.
                String info = SequenceMigration.getInfoMessage();
                if (info != null && info.trim().length() != 0) {
                    logger.log(Level.INFO, info);
                }
                String information = SequenceMigration.getInformation();
                if (information != null && information.trim().length() != 0) {
                    logger.log(Level.INFO, information);
                }
            } else if ("buildScmToolsEntries".equals(subCommandLineParser.getName())) {
    			String location = (String) subCommandLineParser.getOptionValue("location");
                String scmToolsEntriesFile = (String) subCommandLineParser.getOptionValue("scmtoolsEntriesFile");
                if (scmToolsEntriesFile == null) {
                	scmToolsEntriesFile = RppProductApplication.getInstance().getWorkpaceFolder() +
						".metadata/" + "scmtools_entries.bat";
                }
                buildScmToolsEntries(location, scmToolsEntriesFile, subCommandLineParser.getOptionValue("verbose") != null);
            } else if ("synchronizeAllSourceCode".equals(subCommandLineParser.getName())) {
                String location = (String) subCommandLineParser.getOptionValue("location");
                String projects = (String) subCommandLineParser.getOptionValue("projects");
                
                // projects is split on commas without trimming; a null list means sources of every
                // project are considered.
                String[] projectsList = null;
                if (projects != null) {
                	projectsList = projects.split(",");
                }
                
                // Metadata cleaning is always on for this command, so artifact states are rebuilt
                // from scratch.
                synchronizeAllSourceCode(location, projectsList, true, subCommandLineParser.getOptionValue("verbose") != null, monitor);
    		} else if ("projectCreation".equals(subCommandLineParser.getName())) {
    			createGeneralProject(subCommandLineParser);
    		} else if ("publish".equals(subCommandLineParser.getName())) {
    			List<IPTElement> elements = getElements(subCommandLineParser);
    			if (!elements.isEmpty()) {
    				
    				// The location comes from the nature of the project option, and the design id
    				// from project, name and type with no package.
    				PTNature nature = PTNature.getNature((String) subCommandLineParser.getOptionValue("project"));
    				String loc = nature.getLocation();
					IPTLocation location = PTModelService.getLocation(loc);
					
    				String designId = PTModelService.getDesignId((String) subCommandLineParser.getOptionValue("project")
					, null, (String) subCommandLineParser.getOptionValue("name"), (String) subCommandLineParser.getOptionValue("type"));
    				
    				String formatX = (String) subCommandLineParser.getOptionValue("format");
    				int format = 0;
    				
    				if (formatX != null) {
    					if (formatX.equals(_XML)) {
    						format = 0;
    					} else if (formatX.equals(_HTML)) {
    						format = 1;
    					}
    				}
    				// serializeReferences and force are presence flags. force lets publish create
    				// a missing destination file and its parent folders.
    				boolean serializeReferences = (subCommandLineParser.getOptionValue("serializeReferences") != null);
    				String destFileName = (String) subCommandLineParser.getOptionValue("destinationName");			
					boolean force = (subCommandLineParser.getOptionValue("force") != null);
    				
    				publish(location, designId, format, serializeReferences, destFileName, force, monitor);
    			}
    		} else {
    			// Any sub-command name not handled here goes to the superclass, which receives the
    			// possibly unwrapped monitor.
    			super.perform(monitor);
    		}
    		
        }
    
        // Workspace refreshing / rebuilding
        if (isWksRefreshNeeded()) {
			traceManager.trace(this.getClass(), "com.ibm.pdp.pac", 3, "Refresh wks start");
			// Refreshes the whole workspace tree when the refresh flag is on.
			ResourcesPlugin.getWorkspace().getRoot().refreshLocal(
					IResource.DEPTH_INFINITE, monitor);
			traceManager.trace(this.getClass(), "com.ibm.pdp.pac", 3, "Refresh wks end");
        }
		if (isWksBuildNeeded()) {
			try {
				traceManager.trace(this.getClass(), "com.ibm.pdp.pac",
						3, "Rebuild wks start");
				// Build errors are only traced, so the shared instance clearing below still runs.
				ResourcesPlugin.getWorkspace().build(
						9, monitor);
				traceManager.trace(this.getClass(), "com.ibm.pdp.pac",
						3, "Rebuild wks end");
			} catch (Exception e) {
				traceManager.trace(this.getClass(), "com.ibm.pdp.pac",
						3, "Rebuild wks end with error", e);
			}
		}
		// Clears the resolver's shared instances at the end of perform. Handlers that return early
		// from inside this method skip this step.
		clean();
    }

	/**
	 * Copies a folder's elements into a list and sorts them by their project's position string, so
	 * entities are handled in project position order. The comparison is textual, so "10" sorts
	 * before "9". Returns null when the folder gives no iterator.
	 */
	private Iterator<IPTElement> getSortedElements(IPTFolder folder) {
		Iterator<IPTElement> iterator = folder.elements();
		if (iterator == null)
			return null;
		List<IPTElement> elements = new ArrayList<IPTElement>();
		while (iterator.hasNext()) {
			IPTElement element = iterator.next();
			elements.add(element);
		}
		Collections.sort(elements, new Comparator<IPTElement>() {

			@Override
			public int compare(IPTElement element1, IPTElement element2) {
				String pos1 = ((PTProject) element1.getProject()).getPosition();
				String pos2 = ((PTProject) element2.getProject()).getPosition();
				return pos1.compareTo(pos2);
			}
		});
		return elements.iterator();
		
	}
	
	/**
	 * Sets default generation targets for every entity of one type in a location, skipping
	 * entities filtered out by migration type. Only items still on the default target are changed,
	 * and only when separateCobolProject is set. Every item is registered with the target manager
	 * for the later save pass, and is marked read-only when generated code already exists.
	 */
	private void assignGenerationProjectsAndFolders(IPTLocation iptLocation, String entityType,
			boolean separateCobolProject, boolean separateMapFolder, String cobolProjectType,
			IProgressMonitor monitor) {

		IPTFolder folder = iptLocation.getFolder(entityType);
		
		GeneratedTargetManager targetManager = GeneratedTargetManager.getInstance();
		if (folder != null) {
			
			Iterator<IPTElement> iterator = getSortedElements(folder);
			if (iterator == null)
				return;
			
			while (iterator.hasNext()) {
				IPTElement element = iterator.next();

				RadicalEntity radicalEntity = 
					PTModelService.getResource(element.getPath());
				if (!isCurrentMigrationTypeHandle(radicalEntity))
					continue;
								
				IGeneratedTargetItem targetItem = 
					GeneratedTargetManager.getGeneratedTargetItem(radicalEntity);
				
				if (targetItem.isDefault()) {
					if (separateCobolProject) {
						String cobolProjet = element.getProject().getName() + ".COB";
						// Example: project P, type pacprogram and project type Z give project
						// P.COB and folder zOSsrc/pacprogram; without Z the folder is just
						// pacprogram.
						String cobolFolder  = (("Z".equals(cobolProjectType)) ? "zOSsrc/" : "") + entityType;
						targetItem.setCobolFolder(cobolFolder);
						targetItem.setCobolProject(cobolProjet);
						if (targetItem.hasMap()) {
							String mapFolder;
							// Maps go to a shared "map" folder when separateMapFolder is set and
							// to "pacdialog" otherwise, with the same zOSsrc/ prefix rule.
							if (separateMapFolder)
								mapFolder = (("Z".equals(cobolProjectType)) ? "zOSsrc/" : "") + "map";
							else
								mapFolder = (("Z".equals(cobolProjectType)) ? "zOSsrc/" : "") + "pacdialog";
							targetItem.setMapFolder(mapFolder);
						}
						// The service manager shares the Cobol project. Its folder is the Cobol
						// folder name with "sm" appended, so zOSsrc/pacscreen gives
						// zOSsrc/pacscreensm.
						if (targetItem.hasServiceManager()) {
							targetItem.setServiceManagerProject(cobolProjet);
							// Service Manager folder is placed under the cobol folder
							targetItem.setServiceManagerFolder(cobolFolder+"sm");
						}
					}
				}
				
				// Existing generated code (a .cbl, .ddl, .txt or .cpy output) marks the target
				// read-only. Lookup failures are ignored and leave the flag as it was.
				try {
					Path cobolPath = getGeneratedCode(radicalEntity, monitor);
					if (cobolPath != null) {
						targetItem.setReadonly(true);
					}
				} catch (CoreException e) {
				}
				
				targetManager.addItem(targetItem);
			}
		}
	}
	
	/**
	 * Only library entities are handled by this variant. It adds a generation project line for the
	 * given pattern and design type when none exists, pointing at the entity project's .COB
	 * project and the given folder, then saves the library right away.
	 */
	private void assignGenerationProjectsAndFolders(IPTLocation iptLocation, String entityType,
			boolean separateCobolProject, String cobolProjectType,
			String pattern, String designType, String folderEntity, IProgressMonitor monitor) {

		IPTFolder folder = iptLocation.getFolder(entityType);
		
		GeneratedTargetManager.getInstance();
		if (folder != null) {
			
			Iterator<IPTElement> iterator = getSortedElements(folder);
			
			while (iterator.hasNext()) {
				IPTElement element = iterator.next();

				RadicalEntity radicalEntity = 
					PTModelService.getResource(element.getPath());
				if (!isCurrentMigrationTypeHandle(radicalEntity))
					continue;
								
				String cobolProjet = element.getProject().getName() + ".COB";
				String cobolFolder  = (("Z".equals(cobolProjectType)) ? "zOSsrc/" : "") +  folderEntity;
				
				if (radicalEntity instanceof PacLibrary) {
					
					PacLibrary lib = (PacLibrary) radicalEntity;					
					GenerationProject gp; 
					
					// Any existing line with the same pattern and design type counts, whatever
					// project or folder it names, so an already configured library is left
					// unchanged.
					boolean projetAndFolderForCpyBookDefined = false;
					
					for (Iterator<?> it = lib.getGenerationProjects().iterator(); it.hasNext();) {
						gp = (GenerationProject) it.next();
						if ((gp.getPattern().equals(pattern)) && (gp.getDesignType().equals(designType))) {
							projetAndFolderForCpyBookDefined = true;
						}
					}
					if (!projetAndFolderForCpyBookDefined) {
						GenerationProject line = PacbaseFactory.eINSTANCE.createGenerationProject();
						
						line.setPattern(pattern);
						line.setDesignType(designType);
						// New lines always get rank 1. A save failure is only printed and the loop
						// moves on to the next entity.
						line.setRank(1);
						line.setProject(cobolProjet);
						line.setFolder(cobolFolder);
						lib.getGenerationProjects().add(line);
						try {
							lib.save();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				
			}
		}
	}
	
	/**
	 * Looks up the generation outputs recorded for the entity's design id and returns the first
	 * whose URI ends with cbl, ddl, txt or cpy. Returns null for a null entity, no outputs, or no
	 * match. The suffix test is on raw text, so a URI ending in "xcbl" also matches.
	 */
	private static Path getGeneratedCode(RadicalEntity radicalEntity, IProgressMonitor monitor)
			throws CoreException {
		if (radicalEntity == null)
			return null;
		
        List<GenerationManager.SuperRef> superRefs = GenerationManager.getGenerationOutputsFromSuperRef(radicalEntity.getDesignId(radicalEntity.getProject()), null);
        if (superRefs != null) {
	        for (Iterator<GenerationManager.SuperRef> iterator = superRefs.iterator(); iterator.hasNext();) {
	        	GenerationManager.SuperRef superRef = iterator.next();
	        	String itemId = superRef.getDocumentId();
	            String uri = PdpResourcesMgr.getURIFromGeneratedDocument(itemId);
				if (uri.endsWith("cbl") || uri.endsWith("ddl") || uri.endsWith("txt") || uri.endsWith("cpy")) {
						return new Path(uri);
				}
		    }
        }
        return null;
        
	}
	
	/**
	 * Second pass over every registered target item. For project type Z it appends zFile lines to
	 * a per-project buffer. For modified items it loads the entity, aligns its master state id and
	 * saves it. Finally it checks that no two items resolve to the same Cobol file.
	 */
	private void assignGenerationProjectsAndFolders(String cobolProjectType,
			Map<String, String> zCobolCompMapping, Map<String, String> zMapCompMapping,
			Map<String, StringBuilder> zCompMapFiles, boolean verbose) {
		
		GeneratedTargetManager targetManager = GeneratedTargetManager.getInstance();
		List<IGeneratedTargetItem> targetItems = targetManager.getGeneratedTargetItems();
		
		String ZOS_MAPPING_COMMAND = "zFile";
		
		Map<IPath, String> relativePathIds = new HashMap<IPath, String>();
		
		for (IGeneratedTargetItem targetItem : targetItems) {
			try {
				// z/OS Comp Mapping
				if ("Z".equals(cobolProjectType)) {
					
					// Cobol line format is zFile#project/folder/name.ext#definition, with the
					// extension chosen by item type. For example copybook CPY1 in P.COB under
					// zOSsrc/paccopybook gives zFile#P.COB/zOSsrc/paccopybook/CPY1.cpy#def; block
					// bases use their map extension.
					String definition = zCobolCompMapping.get(targetItem.getDesignId());
					if (definition != null) {
						
						String project = targetItem.getCobolProject();
						StringBuilder result = zCompMapFiles.get(project);
						if (result == null) {
							result = new StringBuilder();
							zCompMapFiles.put(project, result);
						}
						
						result.append(ZOS_MAPPING_COMMAND);
						result.append("#");
						result.append(project);
						result.append("/");
						result.append(targetItem.getCobolFolder());
						result.append("/");
						result.append(targetItem.getCobolName());
						if ("paccopybook".equals(targetItem.getType()))
							result.append(".cpy");
						else if ("pacerrorlabel".equals(targetItem.getType()))
							result.append(".txt");
						else if ("pacblockbase".equals(targetItem.getType())) {
							result.append(".");
							result.append(targetItem.getMapExtension());
						} else
							result.append(".cbl");
						result.append("#");
						result.append(definition);
						result.append("\n");
					}
					
					// Maps are checked first and service managers only otherwise, so an item with
					// both gets a single line, for its map. The map extension defaults to bms when
					// unset.
					definition = zMapCompMapping.get(targetItem.getDesignId());
					if (targetItem.hasMap() && definition != null) {
					
						String project = targetItem.getMapProject();
						StringBuilder result = zCompMapFiles.get(project);
						if (result == null) {
							result = new StringBuilder();
							zCompMapFiles.put(project, result);
						}
						
						result.append(ZOS_MAPPING_COMMAND);
						result.append("#");
						result.append(targetItem.getMapProject());
						result.append("/");
						result.append(targetItem.getMapFolder());
						result.append("/");
						result.append(targetItem.getMapName());
						result.append(".");
						result.append(targetItem.getMapExtension() == null ? "bms" : targetItem.getMapExtension());
						result.append("#");
						result.append(definition);
						result.append("\n");
						
					} else if (targetItem.hasServiceManager() && definition != null) {

						String project = targetItem.getServiceManagerProject();
						StringBuilder result = zCompMapFiles.get(project);
						if (result == null) {
							result = new StringBuilder();
							zCompMapFiles.put(project, result);
						}

						result.append(ZOS_MAPPING_COMMAND);
						result.append("#");
						result.append(targetItem.getServiceManagerProject());
						result.append("/");
						result.append(targetItem.getServiceManagerFolder());
						result.append("/");
						result.append(targetItem.getServiceManagerName());
						result.append(".cbl");
						result.append("#");
						result.append(definition);
						result.append("\n");
					}
				}
				
				// Items left untouched by the first pass are neither reloaded nor saved.
				if (!targetItem.isModified())
					continue;
				// can be heavy
				RadicalEntity radicalEntity = PTModelService.
					getResource(PTModelService.getPath(targetItem.getDesignId()));
				GeneratedTargetManager.getInstance().setRadicalEntity(radicalEntity, targetItem);
				IPath relativePath = radicalEntity.getPath(radicalEntity.getProject());
				
				// Copies of a master store the master's state id, and saving the master changes
				// that id. relativePathIds keeps the id of each entity saved so far, so copies
				// saved later in the same loop pick up the new value. This needs the master's item
				// to come before its copies.
				if (radicalEntity.getMasterStateId().length() != 0) {
					
					IPath path = PTModelService.getMaster(relativePath);
					String masterId = relativePathIds.get(path);
					if (masterId != null) {
						if (!masterId.equals(radicalEntity.getMasterStateId())) {
							if (verbose)
								logger.log(Level.INFO, "MasterStateId update for : " + relativePath + " Master : " + path + " MasterIs : " + masterId);
							radicalEntity.setMasterStateId(masterId);
						}
					}
				}
				
				// Listeners are off during the save and restored in finally, so a failing save
				// cannot leave them disabled. A save error is logged per item and the loop
				// continues.
				PTModelManager.enableResourceChangeListeners(false);
				try {
					radicalEntity.save();
					relativePathIds.put(relativePath, radicalEntity.getStateId());
				} finally {
					PTModelManager.enableResourceChangeListeners(true);
				}
				
			} catch (IOException e) {
				logger.log(Level.SEVERE, "Cannot assign generation target properties for : " + 
					targetItem.getDesignId());
			}
		}
		
		// Collision check over all items, keyed by the full workspace path of each computed Cobol
		// file. The first design id seen for a path is kept.
		Map<String, String> cobolNames = new HashMap<String, String>();
		StringBuilder builder = new StringBuilder();
		for (IGeneratedTargetItem targetItem : targetItems) {
			IPath path = PTModelService.getPath(targetItem.getDesignId());
			RadicalEntity radicalEntity = PTModelService.getResource(path);
			IFile cobolFile = getCobolFile(radicalEntity);
			String key = cobolFile.getFullPath().toPortableString();
			String value = cobolNames.get(key);
			if (value == null) {
				cobolNames.put(key, targetItem.getDesignId());
			} else {
				// A second item with the same path logs a line such as "X Y -> X", where X is the
				// design id seen first.
				builder.append(value + " " + targetItem.getDesignId() + " -> " + value + "\n");
			}
		}
		if (builder.length() != 0) {
			logger.log(Level.SEVERE, builder.toString());
			// Any collision fails the command, and the static collision total rises by one per
			// call, not per colliding pair.
			commandResult = new RppSubCommandResult(1, "Cobol Collision Found!!!");
			totalCobolCollisions++;
		}	
	}
	

	/**
	 * In the build environment, filters entities by the junitMIANumber property. No value or FULL
	 * accepts everything. Otherwise programs are MIA1, servers MIA4 and dialogs MIA2, while
	 * screens are MIA2, or MIA3 when their effective dialog type is C, SC or MC. Outside the build
	 * environment every entity is accepted.
	 */
	private static boolean isCurrentMigrationTypeHandle(RadicalEntity radicalEntity) {
		
		if (isBuildEnv()) {
			
			if (miaType == null || "FULL".equals(miaType)) {
				return true;
			}
			
			String type = null;
			if (radicalEntity instanceof PacDialog) {
				type = "MIA2";
			}
			if (radicalEntity instanceof PacProgram) {
				type = "MIA1";
			} else if (radicalEntity instanceof PacServer) {
				type = "MIA4";
			} else if (radicalEntity instanceof PacScreen) {
				type = "MIA2";
				
				PacScreen screen = (PacScreen)radicalEntity;
				PacDialogTypeValues typeValue = screen.getDialogType();
				// An inherited screen takes its type from its dialog. When it has none, it uses
				// the dialog of the screen named by its library substitution or source inheritance
				// generation header.
				if (screen.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL)) {
					PacDialog dialog = screen.getDialog();
					if (dialog == null) {
						PacGenerationHeader header = screen.getGenerationHeader();
						if (header instanceof PacLibrarySubstitutionGenerationHeader) {
							PacScreen referencedScreen = (PacScreen) ((PacLibrarySubstitutionGenerationHeader) header).getGeneratedRadicalEntity();
							dialog = referencedScreen.getDialog();
						} else if (header instanceof PacSourceInheritanceGenerationHeader) {
							PacScreen referencedScreen = (PacScreen) ((PacSourceInheritanceGenerationHeader) header).getGeneratedRadicalEntity();
							dialog = referencedScreen.getDialog();
						}
					}
					typeValue = dialog.getDialogType();
				}
				
				if (typeValue.equals(PacDialogTypeValues._C_LITERAL) ||
					typeValue.equals(PacDialogTypeValues._SC_LITERAL) ||
					typeValue.equals(PacDialogTypeValues._MC_LITERAL)) {
					type = "MIA3";
				}
			}
			
			if (type != null && type.equals(miaType)) {
				return true;
			}
			
			return false;
		}
		return true;
	}
	
	/**
	 * Entry point: resets the target manager, opens the location, and runs the per-type pass for
	 * each type the build filter selects. It then reads the optional z/OS component map, runs the
	 * save and collision pass, and writes one zCompMap file per project. Returns quietly when the
	 * location is unknown or cannot be opened.
	 */
	private void assignGenerationProjectsAndFolders(String locationName,
			boolean separateCobolProject, boolean separateMapFolder,
			String cobolProjectType, String zCompMapFileName, boolean separateCopyBook, boolean separateErrorLabel,
			boolean separateDataBaseBlock,
			boolean verbose, IProgressMonitor monitor) {

		GeneratedTargetManager targetManager = GeneratedTargetManager.getInstance();
		targetManager.reset();
		
		IPTLocation iptLocation = PTModelService.getLocation(locationName);
		if (iptLocation == null)
			return;
		
		try {
			openLocation(iptLocation);
			
		} catch (Exception e) {
			return;
		}
		
		if (!iptLocation.isOpened())
			return;
	    
		// Outside the build environment every type is handled. Inside it, each type needs no MIA
		// value, FULL, or its matching MIA number. Block bases need no value or MIDB and are
		// skipped for FULL, and error labels and copybooks run only with no value.
		boolean handleProgram = !isBuildEnv() || miaType == null || "FULL".equals(miaType) || "MIA1".equals(miaType);
		if (handleProgram)
			assignGenerationProjectsAndFolders(iptLocation, "pacprogram", separateCobolProject, false, cobolProjectType, monitor);
		boolean handlePacServer = !isBuildEnv() || miaType == null || "FULL".equals(miaType) || "MIA4".equals(miaType);
		if (handlePacServer)
			assignGenerationProjectsAndFolders(iptLocation, "pacserver", separateCobolProject, false, cobolProjectType, monitor);
		
		boolean handlePacDialog = !isBuildEnv() || miaType == null || "FULL".equals(miaType) || "MIA2".equals(miaType);
		if (handlePacDialog)
			assignGenerationProjectsAndFolders(iptLocation, "pacdialog", separateCobolProject, separateMapFolder,
				cobolProjectType, monitor);
		
		boolean handlePacScreen = !isBuildEnv() || miaType == null || "FULL".equals(miaType) || "MIA2".equals(miaType) || "MIA3".equals(miaType);
		if (handlePacScreen)
			assignGenerationProjectsAndFolders(iptLocation, "pacscreen", separateCobolProject, separateMapFolder,
				cobolProjectType, monitor);
		boolean handlePacFolder = !isBuildEnv() || miaType == null || "FULL".equals(miaType) || "MIA4".equals(miaType);
		if (handlePacFolder)
			assignGenerationProjectsAndFolders(iptLocation, "pacfolder", separateCobolProject, separateMapFolder,
				cobolProjectType, monitor);
		boolean handlePacCommunicationMonitor = !isBuildEnv() || miaType == null || "FULL".equals(miaType) || "MIA4".equals(miaType);
		if (handlePacCommunicationMonitor)
			assignGenerationProjectsAndFolders(iptLocation, "paccommunicationmonitor", separateCobolProject, separateMapFolder,
				cobolProjectType, monitor);
    
		// Block bases, error labels and copybooks use their own separate options in place of
		// separateCobolProject.
		boolean handlePacBlockBase = !isBuildEnv() || miaType == null || "MIDB".equals(miaType);
		if (handlePacBlockBase)
			assignGenerationProjectsAndFolders(iptLocation, "pacblockbase", separateDataBaseBlock, separateMapFolder,
				cobolProjectType, monitor);

		boolean handleErrorLabel = !isBuildEnv() || miaType == null;
		if (handleErrorLabel)
			assignGenerationProjectsAndFolders(iptLocation, "pacerrorlabel", separateErrorLabel, separateMapFolder,
				cobolProjectType, monitor);

		boolean handleCopyBook = !isBuildEnv() || miaType == null;
		if (handleCopyBook)
		assignGenerationProjectsAndFolders(iptLocation, "paccopybook", separateCopyBook, separateMapFolder,
				cobolProjectType, monitor);
		
		Map<String, String> zCobolCompMapping = new HashMap<String, String>();
		Map<String, String> zMapCompMapping = new HashMap<String, String>();
		
		// A missing or absent map file just leaves both mappings empty, so no zFile lines are
		// produced.
		if (zCompMapFileName != null) {
			File zCompMapFile = new File(zCompMapFileName);
			if (zCompMapFile.exists()) {
				BufferedReader br = null;
	
				try {
					
					String sCurrentLine;
					
					br = new BufferedReader(new FileReader(zCompMapFile));
					
					while ((sCurrentLine = br.readLine()) != null) {
						// kind#(skipped)#project#name#type#definition
						StringTokenizer tokenizer = new StringTokenizer(sCurrentLine, "#");
						// Lines with fewer than six '#' fields are skipped. A first field of MAP
						// fills the map mapping; anything else fills the Cobol mapping.
						if (tokenizer.countTokens() < 6)
							continue;
						Map<String, String> currentMap = zCobolCompMapping;
						if  ("MAP".equals(tokenizer.nextToken()))
							currentMap = zMapCompMapping;
						tokenizer.nextToken();
						// The key is the design id built from fields three to five with an empty
						// package, and the sixth field is the definition; further fields are
						// ignored. For example "MAP#x#P#N#pacscreen#D" maps the design id of
						// screen N in P to D.
						String key = PTModelService.
							getDesignId(tokenizer.nextToken(), "", tokenizer.nextToken(), tokenizer.nextToken());
						currentMap.put(key, tokenizer.nextToken());
					}
	
				} catch (IOException e) {
				} finally {
					try {
						if (br != null)
							br.close();
					} catch (IOException ex) {
					}
				}
			}
		}
		
		Map<String, StringBuilder> zCompMapFiles = new HashMap<String, StringBuilder>();		
		assignGenerationProjectsAndFolders(cobolProjectType, zCobolCompMapping, zMapCompMapping, zCompMapFiles, verbose);
		
		if (!zCompMapFiles.isEmpty()) {
			
			String mapFolderName = RppProductApplication.getInstance().getWorkpaceFolder() +
				".metadata/" + "zCompMap";
			File mapFolder = new File(mapFolderName);
			// An existing zCompMap folder is renamed with a millisecond suffix, so files from
			// earlier runs are kept and the new folder starts empty.
			if (mapFolder.exists())
					mapFolder.renameTo(new File(mapFolder + "."+System.currentTimeMillis()));
			mapFolder.mkdirs();
			
			for (String project : zCompMapFiles.keySet()) {
				// One file per project key, such as P.COB.txt, holding every line collected for
				// that project. A write failure is logged and the next project is still written.
				String mapFileName = mapFolderName+"/"+project + ".txt";
				FileWriter fstream = null;
				try {
					fstream = new FileWriter(mapFileName);
					BufferedWriter out = new BufferedWriter(fstream);
					out.write(zCompMapFiles.get(project).toString());
					out.close();
				} catch (IOException e) {
					logger.log(Level.SEVERE, "Cannot write map file : " + mapFileName, e);
				} finally {
					try {
						if (fstream != null)
							fstream.close();
						} catch (IOException ex) {
						}
				}
			}
		}
		
		// In verbose mode the master check runs without updating afterwards, to log copies still
		// out of sync.
		if (verbose)
			checkMasterSynchronization(locationName, false, verbose, logger);
	}

	/**
	 * For every element in every folder of the location, compares the master state id stored in
	 * the entity with the current state id of its master. It either updates and saves the entity
	 * or logs a severe mismatch. Returns false only on a mismatch without updateMaster, or when
	 * the location cannot be opened; an unknown location returns true.
	 */
	public static boolean checkMasterSynchronization(String locationName, boolean updateMaster, boolean verbose, Logger logger) {
		
		boolean result = true;
		IPTLocation iptLocation = PTModelService.getLocation(locationName);
		if (iptLocation == null)
			return true;
		
		try {
			openLocation(iptLocation);
			
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Cannot open location : " + locationName, e);
			return false;
		}
	
		for (Iterator<IPTFolder> iterator = iptLocation.folders(); iterator.hasNext();) {
			IPTFolder folder = iterator.next();
			
			for (Iterator<IPTElement> elements = folder.elements(); elements.hasNext();) {

				IPTElement element = elements.next();
				// The path is rebuilt from the element's document design id. Elements without a
				// master are skipped.
				IPath path = PTElement.getPath(PTElement.getDesignId(element.getDocument()));
				IPath masterPath = PTModelService.getMaster(path);
				if (masterPath != null) {
					String masterStateId = PTModelService.getStateId(masterPath);
					RadicalEntity rad = PTModelService.getResource(path);
					if (!rad.getMasterStateId().equals(masterStateId)) {
						
						if (updateMaster) {
							if (verbose)
								logger.log(Level.INFO, "MasterStateId update for : " + path + " Master : " + masterPath + " MasterIs : " + masterStateId);
						} else {
							result = false;
							logger.log(Level.SEVERE, "MasterStateId check failed for : " + path + " Master : " + masterPath + " MasterIs : " + masterStateId);
						}
						
						// A failed save is logged and does not change the returned result.
						if (updateMaster) {
							PTModelManager.enableResourceChangeListeners(false);
							try {
								rad.setMasterStateId(masterStateId);
								rad.save();
							} catch (IOException e) {
								logger.log(Level.SEVERE, "Cannot update MasterStateId for : " + path, e);
							}
							PTModelManager.enableResourceChangeListeners(true);
						}
					}
				}
			}
		}
		return result;
	}
	
	public static int getTotalSynchronizeAllSourceCode() {
		return totalSynchronizeAllSourceCode;
	}
	
	/**
	 * Regenerates generated sources whose designs changed. It collects .pdp files of open
	 * projects, keeps those of the listed projects, and regenerates each source that is out of
	 * sync with its design and whose design link file id contains the location name. With
	 * cleanMetadata the artifact state store is wiped first and rewritten from the synchronization
	 * cache afterwards.
	 */
	private void synchronizeAllSourceCode(String location, String[] projectsList, boolean cleanMetadata, boolean isVerbose, IProgressMonitor monitor) {
		
		IPTLocation loc = PTModelService.getLocation(location);
		try {
			// An unknown location fails the command at once; a closed one is opened, and an error
			// while opening also fails it.
			if (loc == null) {
				log(RppProductMessages._NO_LOCATION, true);
				commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
				return;
			} else if (!loc.isOpened()) {
				openLocation(loc);
			}
		} catch (Exception e) {
			log(e.getMessage(), e);
			commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
			return;
		}
		
		int nbReGeneration = 0;
		boolean succed = true;
        List<IFile> pdpFiles = null;
        boolean foundProject;
        try {
				pdpFiles = new ArrayList<IFile>();
				try {
					// Workspace members are walked from the root. A CoreException during the walk
					// leaves whatever files were collected so far.
					IResource[] resources = ResourcesPlugin.getWorkspace().getRoot().members();
					if (resources.length > 0) {
						for (IResource resource : resources) {
							addAllPdpFiles(resource, pdpFiles, logger);
						}
					}
				} catch (CoreException e) {
				}
				
				if (pdpFiles != null && !pdpFiles.isEmpty()) {
					
					// Stored states are deleted and the cache initialised before any regeneration,
					// so the cache written back below reflects this run.
					if (cleanMetadata) {
						MetadataStateAccess.getMetadataStateAccess().deleteAll(null);
						SynchronizationTool.initArtifactStateCache();
					}
					
					List<IFile> mapPdpFiles = new ArrayList<IFile>();
					for(IFile pdpSourceFile : pdpFiles) {
						try {
							String pdpExtension = pdpSourceFile.getFileExtension();
							// Map pdp files (bmspdp, mfspdp, mappdp) are not regenerated here.
							if (pdpExtension.endsWith("bmspdp") || pdpExtension.endsWith("mfspdp") || pdpExtension.endsWith("mappdp")) {
								mapPdpFiles.add(pdpSourceFile);
							} else {
								if (projectsList != null) {
									String pdpProjectName = pdpSourceFile.getProject().getName();
									foundProject = false;
							        for(String projectName : projectsList) {
							        	if (projectName.equals(pdpProjectName)) {
							        		foundProject = true;
							        		break;
							        	}
							        }
							        if (!foundProject)
							        	continue;
								}
								
								// Each pdp file maps to the source it describes. Only sources that
								// the reference service reports as out of sync with their designs
								// are regenerated.
								String sourceFileName = PdpTool.computeSourceFileLocationFromPdpFileLocation(
										pdpSourceFile.getFullPath().toString());
								if (sourceFileName != null && ReferenceService.
										checkDesynchronizationWithDesigns(sourceFileName)) {
									
									IController controller = ControllerFactory.getInstance().getController(sourceFileName);
									// The location test is a substring match on the controller's
									// design file id.
									if (controller != null && controller.getDesignLink().getFileId().contains(location)) {
										
										logger.log(Level.INFO, RppProductMessages._SYNCHRONIZE_SOURCE_CODE + " (source): " + sourceFileName);
										// A returned controller is disposed so it does not stay
										// cached. A null one is logged as failed but still counted
										// below.
										controller = MigrationHelpTool.reGenerate(sourceFileName, monitor, true, true);
										if (controller != null)
											ControllerFactory.getInstance().dispose(controller);
										else
											logger.log(Level.SEVERE, RppProductMessages._SYNCHRONIZE_SOURCE_CODE + " (source) failed : " + sourceFileName);
										nbReGeneration++;
									}
								}
							}
							
						} catch (Exception ex) {
							// A failure on one file marks the run failed, but the loop goes on
							// with the remaining files.
							logger.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
							commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
							succed = false;
						}
					}
					
					// Every cached artifact state list is merged and written in one call, after
					// which the cache is dropped.
					if (cleanMetadata) {
						List<ArtifactState> allArtifactStates = new ArrayList<ArtifactState>();
						for (List<ArtifactState> artifactStates : SynchronizationTool.getArtifactStateCache().values()) {
							allArtifactStates.addAll(artifactStates);
						}
						
						MetadataStateAccess.getMetadataStateAccess().writeArtifactStates(allArtifactStates);
						SynchronizationTool.forgetArtifactStateCache();
					}
				}
        } catch (Exception ex) {
        	logger.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
			commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
			succed = false;
        }
		
        if (!succed)
        	commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
        
		// The static total is replaced by this run's count, including regenerations logged as
		// failed.
		totalSynchronizeAllSourceCode = nbReGeneration;
		logger.log(Level.INFO, "Nb Synchronization(s): " + nbReGeneration);

	}
	
	/**
	 * Walks a resource tree depth first and adds every existing file whose extension ends with
	 * pdp, such as cblpdp or bmspdp. Closed projects are skipped. Resources out of sync with the
	 * file system are logged but still walked.
	 */
	public static void addAllPdpFiles(IResource resource, List<IFile> pdpFiles, Logger logger) throws CoreException {
		
		if (!resource.isSynchronized(IResource.DEPTH_ZERO))
			logger.log(Level.SEVERE, resource.getFullPath() + " is not synchonized with the workspace!!!");
		
        if (resource instanceof IContainer) {  
        	if (resource instanceof IProject && !((IProject) resource).isOpen())
        		return;
        	IResource[] members = ((IContainer) resource).members();
            for (IResource aRes : members) {
            	if (resource instanceof IProject) {
            		IProject proj = (IProject)resource;
            		if (!proj.isOpen())
            			return;
            	}
                addAllPdpFiles(aRes, pdpFiles, logger);
            }
        } else if (resource instanceof IFile) {
        	IFile file = (IFile)resource;
        	if (file.exists() && file.getFileExtension() != null && file.getFileExtension().endsWith("pdp")) {
                pdpFiles.add(file);
        	}
        }
	}
	
	/**
	 * Creates the entries file from a scmtools_entries.bat class path resource only when it does
	 * not exist yet, so an existing file is never replaced. Each resource line is rewritten with
	 * the platform separator. In verbose mode it then scans the workspace, which also rewrites the
	 * stored project timestamps.
	 */
	private void buildScmToolsEntries(String location, String scmToolsEntriesFileName, boolean verbose) throws FileNotFoundException, IOException {
		File scmToolsEntriesFile = new File(scmToolsEntriesFileName);
		if (!scmToolsEntriesFile.exists()) {
			InputStream inputStream = getClass().getClassLoader().getResourceAsStream("scmtools_entries.bat");
			if (inputStream != null) {
				InputStreamReader is = new InputStreamReader(inputStream);
		        StringBuilder sb=new StringBuilder();
		        BufferedReader br = new BufferedReader(is);
		        String read = br.readLine();
		        while(read != null) {
		            sb.append(read+EOL);
		            read =br.readLine();
		        }
		        br.close();
		        is.close();
		        inputStream.close();
		        
		        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(scmToolsEntriesFile)));
		        writer.write(sb.toString());
		        writer.close();
			}
		}
		
		if (verbose)
			scanFilesChanges(location, verbose);
	}
	
	/**
	 * Classifies each top-level workspace folder not starting with '.' and matching location (ALL,
	 * or a name prefix) as NEW, MODIFIED or UNCHANGED. The comparison is against the timestamp
	 * stored under its name in .metadata/scmtools_entries.properties. The previous file is copied
	 * aside with a millisecond suffix, then rewritten with only the scanned projects, so projects
	 * outside the filter lose their stored value.
	 */
	private List<ProjectInfo> scanFilesChanges(String location, boolean verbose) throws FileNotFoundException,
	IOException {
		
		String propertyFileName = RppProductApplication.getInstance().getWorkpaceFolder() +
			".metadata/" + "scmtools_entries.properties";
		long timeStamp = System.currentTimeMillis();
		File propertyFile = new File(propertyFileName);
		boolean isFirstLoad = !propertyFile.exists();
		if (!isFirstLoad) {
			
			try {
				copyFileStream(propertyFile, new File(propertyFileName+'.'+timeStamp));
			} catch (Exception e) {

			}
		}
		
		Properties properties = new Properties();
		
		// A missing or unreadable properties file leaves the properties empty, so every scanned
		// project is NEW.
		try {
			InputStream inputStream = new FileInputStream(propertyFileName);
		    properties.load(inputStream);
		    inputStream.close();
		} catch (Exception e) {
		}
		
		File directory = new File(RppProductApplication.getInstance().getWorkpaceFolder());
		File[] fList = directory.listFiles();
		List<ProjectInfo> projectInfos = new ArrayList<ProjectInfo>();
		for (File file : fList) {
			if (file.isDirectory() && !file.getName().startsWith(".")) {
				if ("ALL".equals(location) || file.getName().startsWith(location)) {
					
					ProjectInfo projectInfo = new ProjectInfo();
					projectInfo.name = file.getName();
					projectInfos.add(projectInfo);
					String lastModifiedTimeString = properties.getProperty(file.getName());
					if (lastModifiedTimeString == null) {
						projectInfo.state = ProjectInfo.State.NEW;
						findLastModifiedTime(file, projectInfo, -1, verbose, location);
					} else {
						long prevouisLastModifiedTime = Long.parseLong(lastModifiedTimeString);
						findLastModifiedTime(file, projectInfo, prevouisLastModifiedTime, verbose, location);
						// Example: a stored 1000 and a newest file at 1500 give MODIFIED, while a
						// newest file at 1000 gives UNCHANGED.
						if (projectInfo.lastModifiedTime > prevouisLastModifiedTime) {
							projectInfo.state = ProjectInfo.State.MODIFIED;
						} else {
							projectInfo.state = ProjectInfo.State.UNCHANGED;
						}
					}
				}
			}
		}
		// Projects are ordered by ascending file and folder count, and that order is reused when
		// writing the script.
		Collections.sort(projectInfos, new Comparator<ProjectInfo>() {
			
			@Override
			public int compare(ProjectInfo projectInfo1, ProjectInfo projectInfo2) {
				if (projectInfo1.nbFiles > projectInfo2.nbFiles)
	    			return 1;
	    		else if (projectInfo1.nbFiles < projectInfo2.nbFiles)
	    			return -1;
	    		else
	    			return 0;
			}
		});
		properties.clear();
		for (ProjectInfo projectInfo : projectInfos) {
			// Each project's newest timestamp is stored as a decimal string, e.g. "1500", for the
			// next comparison.
			properties.put(projectInfo.name, Long.toString(projectInfo.lastModifiedTime));
			if (verbose) {
				if (projectInfo.state == ProjectInfo.State.NEW) {
					logger.log(Level.FINEST, "NEW PROJECT : " + projectInfo.name);
				} else if (projectInfo.state == ProjectInfo.State.MODIFIED) {
					logger.log(Level.FINEST, "MODIFIED PROJECT : " + projectInfo.name);
				}	
			}
		}
		// we put all projects 
		FileOutputStream out = new FileOutputStream(propertyFileName);  
		properties.store(out, "LAST SCMTOOLS UPLOAD TIMESTAMP");
		out.close();
		
		return projectInfos;
	}
	
	/**
	 * Backs up the existing entries file with a timestamp suffix and regenerates it as a Windows
	 * script from the scanned project states. isFirstLoad is taken before the scan creates the
	 * properties file, so the header knows whether this is the first load.
	 */
	private void buildScmToolsEntriesOld(String location, String scmToolsEntriesFileName, boolean verbose) throws FileNotFoundException,
			IOException {
		
			String propertyFileName = RppProductApplication.getInstance().getWorkpaceFolder() +
				".metadata/" + "scmtools_entries.properties";
			long timeStamp = System.currentTimeMillis();
			File propertyFile = new File(propertyFileName);
			boolean isFirstLoad = !propertyFile.exists();
			
			File scmToolsEntriesFile = new File(scmToolsEntriesFileName);
			if (scmToolsEntriesFile.exists()) {
				
				try {
					copyFileStream(scmToolsEntriesFile, new File(scmToolsEntriesFileName+'.'+timeStamp));
				} catch (Exception e) {

				}
			}
			saveSCMToolsEntriesFile(scmToolsEntriesFileName, scanFilesChanges(location, verbose), false,  isFirstLoad);
	}
	
	/**
	 * Visits a file tree recursively, counting every file and folder in nbFiles and keeping the
	 * greatest lastModified. In verbose mode, for projects that are not NEW, it logs each entry
	 * newer than the stored timestamp.
	 */
	private void findLastModifiedTime(File file, ProjectInfo projectInfo, long prevouisLastModifiedTime, boolean verbose, String location) {
		 
		projectInfo.nbFiles++;
		
		if (verbose && "ALL".equals(location)) {
			System.out.println("File : " + file.getName());
		}
		
		if (file.lastModified() > projectInfo.lastModifiedTime)
			projectInfo.lastModifiedTime = file.lastModified();
		
		if (verbose) {
			if (projectInfo.state != ProjectInfo.State.NEW) {
				if (file.lastModified() > prevouisLastModifiedTime) {
					// A changed folder is reported as a possible removal, since deleting a child
					// updates its parent folder's time.
					if (file.isDirectory()) {
						logger.log(Level.FINEST, "FOLDER CHANGE (CAN BE A REMOVAL) : " + file.getAbsolutePath());
					} else {
						logger.log(Level.FINEST, "FILE CHANGE                      : " + file.getAbsolutePath());
					}
				}
			}
		}
	    if(file.isDirectory()) {
	    	for (File son : file.listFiles())
	    		findLastModifiedTime(son, projectInfo, prevouisLastModifiedTime, verbose, location);
	    } 
	}

	
	/**
	 * Creates and opens a missing workspace project, adds the pdp path nature and sets its pdp
	 * root path, then creates any requested folders that do not exist. For an existing project the
	 * nature options are ignored, with an info message unless quiet is set. Success sets code 0
	 * explicitly.
	 */
	private void createGeneralProject(CommandLineParser subCommandLineParser) {
		if (subCommandLineParser != null) {
    		
            boolean isQuiet = subCommandLineParser.getOptionValue("quiet") != null;
            String projectName = (String) subCommandLineParser.getOptionValue("project");
            @SuppressWarnings("unchecked")
			ArrayList<String> folders = (ArrayList<String>)subCommandLineParser.getOptionValue("folder");
		
            IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
       	
    		IProject project = root.getProject(projectName);
    	
    		if (!project.exists()) {
			
         		try {
					project.create(new NullProgressMonitor());
					project.open(new NullProgressMonitor());
				} catch (Exception ex) {
					logger.log(Level.SEVERE, ex.getLocalizedMessage());
					commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
					return;
				}
         		
				PdpPathService.createNature(project);
				
				PDPPathNature nature = PDPPathNature.getNature(project.getName());
				
				String separateMeta = (String)subCommandLineParser.getOptionValue("separateMetadataFiles");
			    String pdpPath = (String)subCommandLineParser.getOptionValue("pdpRootPath");

				// With neither option the root path is rpp; with separateMetadataFiles but no path
				// it is pdp; an explicit pdpRootPath always wins.
				if (separateMeta == null && pdpPath == null)
				    pdpPath = "rpp";
				else if (pdpPath == null) {
				    pdpPath = "pdp"; 
				}
				
				// The rpp and generation root paths are kept as the nature already has them; only
				// the pdp path changes.
				nature.savePdpPath(nature.getRppRootPath(), nature.getGenRootPath(), pdpPath);
				    
			} else {
			
				String separateMeta = (String)subCommandLineParser.getOptionValue("separateMetadataFiles");
				if (separateMeta != null && !isQuiet) {
					logger.log(Level.INFO, RppProductMessages._OPTION_IGRORED + " " + "separateMetadataFiles");
				}
				
				String pdpPath = (String)subCommandLineParser.getOptionValue("pdpRootPath");
				if (pdpPath != null && !isQuiet) {
					logger.log(Level.INFO, RppProductMessages._OPTION_IGRORED + " " + "pdpRootPath");
				}
			}
    		
			if (folders != null && !folders.isEmpty()) {
				IFolder binFolder;
				boolean flag = false;
				for (String folder : folders) {
					if (!project.getFolder(folder).exists()) {
						binFolder= project.getFolder(folder);
						try {
							// Folders are created without force and as local. The first failure
							// ends the command with code 1, keeping folders already created.
							binFolder.create(false, true, new NullProgressMonitor());				
						} catch (Exception ex) {
							logger.log(Level.SEVERE, ex.getLocalizedMessage());
							commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
							return;
						}
					}
				}
				if (flag) {
					commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
					return;
				}
			}
		}
		commandResult = new RppSubCommandResult(0, null);
	}

	/**
	 * Copies a file or directory from the file system into a workspace project. The destination
	 * folder option uses dots as separators and must already exist; without it the project root is
	 * used. A single file takes the destination name when given, otherwise its own name.
	 */
	private void copy(String source, String destProject, String destFolder, String destination, boolean depth,
			boolean overwrite, IProgressMonitor monitor) throws Exception {
		File srcFile = new File(source);
		if (!srcFile.exists()) {
			log(ProductMessages._NO_FILE + " : " + source, true);
			commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
			return ;
		}
		
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IProject project = root.getProject(destProject);
		if (project == null) {
			log(RppProductMessages._NO_PROJECT + " : " + destProject, true);
			commandResult = new RppSubCommandResult(1,
					ProductMessages._REPORT_FAILURE);
			return ;
		}
		String folder = "";
		String target = null;
		if (destFolder != null) {
			// Example: destination folder a.b becomes a/b/ under the project.
			folder = folder + destFolder.replace('.', '/');
			folder = folder + '/';
			
	        Path filePath =  new Path (folder); 
	        IFolder folderFile = (IFolder) project.getFolder(filePath);
	        if (!folderFile.exists()) {
				log(RppProductMessages._NO_TARGET + " : " + folder, true);
				commandResult = new RppSubCommandResult(1,
						ProductMessages._REPORT_FAILURE);
				return;
	        } else {
	        	target = folderFile.getFullPath().toString();
	        }
		} else {
			target = '/' + destProject;
		}
		
		if (!srcFile.isDirectory()) {
			// A trailing '/' is added only when missing, so target ends up as folder/name.
			if (target.charAt(target.length() - 1) != '/') {
				target = target + '/';
			}
			if (destination != null)
				target = target + destination;
			else
				target = target + srcFile.getName();
			copyFile(source, target, overwrite, monitor);
		} else {
			copyFiles(srcFile, target, depth, overwrite, monitor);
		}
	}
	
	/**
	 * Decodes the source with the platform default charset, re-encodes it in the target file's
	 * charset and creates the workspace file. Without overwrite, an existing target fails the
	 * command but the method still returns normally, so copyFiles moves on to the next file.
	 */
	private void copyFile(String input, String output, boolean overwrite, IProgressMonitor monitor) throws Exception {
        Path filePath =  new Path (output); 
        IFile cblFile = (IFile) ResourcesPlugin.getWorkspace().getRoot().getFile(filePath);
        boolean exists = cblFile.exists();
        if (!overwrite && exists) {
			log(RppProductMessages._FILE_EXIST + " : " + output, true);
			commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
        } else {
			if (exists) {
				// An existing target is deleted first, since create fails on an existing file.
				cblFile.delete(1, monitor);
			}
			InputStream stream = new ByteArrayInputStream(readFileContents(input).getBytes(cblFile.getCharset()));
			cblFile.create(stream, 1, monitor);
        } 
	}

	private void copyFiles(File path, String destFolder, boolean depth, boolean overwrite, IProgressMonitor monitor) throws Exception {
		File[] files = path.listFiles();
		for (int i = 0; i < files.length; i++) {
			// Subdirectories are recreated in the workspace and copied recursively when depth is
			// set.
			if (files[i].isDirectory() && depth) {
				String newFolder = destFolder + '/' + files[i].getName();
				IFolder folder = (IFolder) ResourcesPlugin.getWorkspace().getRoot().getFolder(new Path(newFolder));
				if (!folder.exists()) {
					folder.create(1, true, null);
				}
				copyFiles(files[i], newFolder, depth, overwrite, monitor);
			}
			else {
				copyFile(files[i].getAbsolutePath(), destFolder + '/' + files[i].getName(), overwrite, monitor);
			}
		}
 		

	}


	/**
	 * @param location 
	 * @param designId
	 * @param outputFormat
	 * @param serializeReferences 
	 * @param destFileName
	 * @param force
	 * @param monitor
	 * @throws Exception 
	 */
	private void publish(IPTLocation location, String designId, int outputFormat, boolean serializeReferences,
			String destFileName, boolean force, IProgressMonitor monitor)
			throws Exception {
		
		traceManager.trace(this.getClass(), "com.ibm.pdp.pac", 3,
         "Publish start");
		
		File destFile = new File(destFileName);
		
		// Without force the destination file must already exist. With force, missing parent
		// folders and an empty file are created first. Any failure sets code 1.
		if(!force){
		
			if (!destFile.exists()) {
				String mess = RppProductMessages._FILE_NOT_FOUND + " : " + destFileName;
				logger.log(Level.SEVERE, mess);
				commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
				return;
			}
		
		}// If force mode activate, checks if the parent directory is created or not and if not creates it
		else{
			if(!destFile.exists()){
				try {
					String parent = destFile.getParent();
					File parentFile = new File(parent);
					Boolean existParentFile = parentFile.exists() || parentFile.mkdirs();
					if(existParentFile){
						File childFile = new File(destFileName);
						if(!childFile.exists()){
							try {
								childFile.createNewFile();
							} catch (IOException io) {
								logger.log(Level.SEVERE ,io.getLocalizedMessage() + destFileName);
								commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
								return;
							}
						}
					}
				} catch (SecurityException ex) {
					logger.log(Level.SEVERE, ex.getLocalizedMessage() + destFileName);
					commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
					return;
				}
			}
		}

		// The publishing service returns problems as a status list. Any entry, whatever its
		// severity, fails the command and is logged.
		List<IStatus> statusList = PacPublishingService.publish(location, designId, outputFormat, serializeReferences,
				destFileName);
		
		if (statusList != null && !statusList.isEmpty()) {
			commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
			for (IStatus status : statusList)
				log(status.getMessage(), true);
			return;
		}
	}
    /**
     * Generates an entity, after optional cleaning of previous outputs, either with every
     * generator registered for its path or with the pattern named by the pattern option. State 1
     * fails the command unless a message has status 1 and model or variant errors are ignored.
     * State 0 messages are logged as warnings.
     */
    private void generate(RadicalEntity radicalEntity, boolean clean, IProgressMonitor monitor)
            throws Exception {
    	
		traceManager.trace(this.getClass(), "com.ibm.pdp.pac", 3,
         "Generation start");
		
		if (clean)
			cleanGeneratedCode(radicalEntity, monitor);
		
		String resourceName = radicalEntity.getPath(radicalEntity.getProject())
        .toString();
		String[] generators = GenerationManager.generatorsFor(resourceName);
        if (generators != null && generators.length != 0) {
        	String patternName = null;
        	IGenStatus genStatus = null;
            if (subCommandLineParser.getOptionValue("pattern") == null) {
            	// Generators are tried in order and the loop stops at the first that returns state
            	// 1. genStatus therefore holds that failure, or the last generator's status.
            	for (String pattern : generators) {
					patternName = pattern;
					genStatus = GenerationManager.generate(resourceName, patternName, null, null).getGenStatus();
					if (genStatus != null && genStatus.getState() == 1) {
						break;
					}
            	}
            } else {
                // csproxy and csserver are short names for full pattern ids. A server whose dialog
                // type is IT is always generated with the server.it pattern, unless csproxy was
                // given.
                String nameOfPattern = subCommandLineParser.getOptionValue("pattern").toString();
                // interpreting short cuts
        		if (nameOfPattern.equals("csproxy"))
        			patternName = "com.ibm.pdp.pacbase.csproxy";
        		else if (nameOfPattern.equals("csserver")) {
        			patternName = "com.ibm.pdp.pacbase.csserver";
        			if (radicalEntity instanceof PacServer && ((PacServer) radicalEntity).getDialogType() != null) {
        				if (((PacServer) radicalEntity).getDialogType() == PacDialogServerTypeValues._IT_LITERAL) {
        					patternName = "com.ibm.pdp.pacbase.server.it";
        				}
        			}
        		} else {
        			patternName = nameOfPattern;
        			if (radicalEntity instanceof PacServer && ((PacServer) radicalEntity).getDialogType() != null) {
        				if (((PacServer) radicalEntity).getDialogType() == PacDialogServerTypeValues._IT_LITERAL) {
        					patternName = "com.ibm.pdp.pacbase.server.it";
        				}
        			}
        		}
        		// An unknown pattern id fails before any generation is attempted.
        		if (PdpPatternManager.getPdpPattern(patternName) == null) {
        			logger.log(Level.SEVERE, "Pattern not found : " + patternName);
                	commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
    				return;
        		}
                genStatus = GenerationManager.generate(resourceName, patternName, null, null).getGenStatus();
            }
            if (genStatus != null && genStatus.getState() == 1) {
            	
            	Iterator<IStatusMessage> messages = genStatus.getMessages();
            	StringBuilder pacReport = new StringBuilder();
            	boolean isModelOrVariantError = false;
            	while (messages.hasNext()) {
            		IStatusMessage message = messages.next();
            		// Any message with status 1 marks a model or variant error. All message texts
            		// are joined one per line into the report.
            		if (message.getMessageStatus() == 1) {
            			isModelOrVariantError = true;
            		}
            		pacReport.append(message.getText())
            		.append("\n");
            	}
            	String mesg = pacReport.toString();
            	// Model or variant errors are ignored when the option is set
            	if (isModelOrVariantError && isIgnoreVariantOrModelErrors()) {
            		commandResult = new RppSubCommandResult(0, null);
            	} else {
            	
            		commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
            		
            		// In the build environment, failed generations with a model or variant error
            		// are counted in #NbModelOrVariantError, starting at 1 when the property is
            		// absent.
            		if (isBuildEnv() && isModelOrVariantError) {
            			String key = "#NbModelOrVariantError";
            			String nbModelOrVariantError = System.getProperty(key);
            			int totalModelOrVariantError = 1;
            			if (nbModelOrVariantError != null) {
            				int oldInvariantFailed = Integer.parseInt(nbModelOrVariantError);
            				totalModelOrVariantError = oldInvariantFailed+1;
            			}
            			System.setProperty(key, Integer.toString(totalModelOrVariantError));
            		}
            	
            	}
            	log(mesg, true);
            }
            // Messages of a successful generation are gathered the same way and logged as a
            // warning only when there is any text.
            if (genStatus != null && genStatus.getState() == 0) {
            	Iterator<IStatusMessage> messages = genStatus.getMessages();
            	StringBuilder pacReport = new StringBuilder();
            	while (messages.hasNext()) {
            		IStatusMessage message = messages.next();
            		pacReport.append(message.getText())
            		.append("\n");
            	}
            	if (pacReport.toString().length() != 0) {
            		logWarning(pacReport.toString());
            	}
            }

        }
   
        synchronizeGeneratedCode(radicalEntity);
        
        traceManager.trace(this.getClass(), "com.ibm.pdp.pac", 3,
         "Generation end");
    }

	private void synchronizeGeneratedCode(RadicalEntity radicalEntity) {
	}

    /**
     * Migration help
     */
    private void migrationHelp(RadicalEntity radicalEntity,
    		String cobolFile, String cobolControlFile,
    		String reportFolder,
    		boolean isCsvformat,
    		char csvSep,
    		char csvTxtSep,
    		boolean append,
    		boolean clean,
    		boolean cleanTemplates,
    		char flowPosition,
    		String validationFile,
    		String templatesFilterFile,
    		boolean rebuildIndex,
    		IProgressMonitor monitor)
            throws Exception {
    	
		traceManager.trace(this.getClass(), "com.ibm.pdp.pac", 3,
         "Migration start");
        
		// start stays 0 outside the build environment and is only read in the build environment
		// branch at the end.
		long start = 0;
		
        // The report folder is published as a system property before anything else, so code run
        // later in this JVM can read it.
        System.setProperty("MIGRATION_REPORT_FOLDER", reportFolder);
        // Missing Cobol and map target folders are created first. A null entity skips this step.
        createTargetFolder(radicalEntity);
        
        if (isBuildEnv()) {
        	
	        // Every migration attempt in the build environment counts towards #TotalCobol for its
	        // report folder, including ones that fail below.
	        String key = new File(reportFolder).getAbsolutePath() + "#TotalCobol";
    		String totalCobolStr = System.getProperty(key);
        	int totalCobol = 1;
    		if (totalCobolStr != null) {
        		int oldTotalCobol = Integer.parseInt(totalCobolStr);
        		totalCobol = oldTotalCobol+1;
        	}
    		System.setProperty(key, Integer.toString(totalCobol));
            
            start = System.currentTimeMillis();
        }
        
        // When the Cobol source is missing, the miss is counted and logged and the command fails.
        // MigrationHelp2 still runs with the same arguments before returning, and its status list
        // is not checked.
        if (!(new File(cobolFile).exists())) {
        	
        	if (isBuildEnv()) {
        		// Count missing Cobol
        		String key =  new File(reportFolder).getAbsolutePath() + "#CobolFileNotFound";
        		String value = System.getProperty(key);
        		int cmpt = 1;
        		if (value != null) {
        			int oldCmpt = Integer.parseInt(value);
        			cmpt = oldCmpt+1;
        		}
        		System.setProperty(key, Integer.toString(cmpt));
            	
        	}
        	
        	log(ProductMessages._NO_FILE + " : " + cobolFile, true);
        	commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
        	if (clean)
        		cleanGeneratedCode(radicalEntity, monitor, false);
            if (cleanTemplates) {
            	cleanTemplates();
            }
            MigrationHelp2 migrationHelp = new MigrationHelp2(radicalEntity, cobolFile, cobolControlFile, flowPosition, validationFile,
            		reportFolder, csvSep, csvTxtSep, true, templatesFilterFile, true);
            migrationHelp.run(monitor);
        	return;
        }
        boolean isControlCobolFileNotFound = true;
        // The control Cobol file is required for every entity except programs with variant C or
        // structure F.
        if (radicalEntity instanceof PacProgram){
        	PacProgram p = (PacProgram)radicalEntity;
        	isControlCobolFileNotFound = !(p.getVariante().equals(PacProgramVariantValues._C_LITERAL) 
        		|| p.getProgramStructure().equals(PacProgramStructureValues._F_LITERAL));
        }
        if (isControlCobolFileNotFound && !(new File(cobolControlFile).exists())) {
        	
        	if (isBuildEnv()) {
        		// Count missing control Cobol
        		String key = new File(reportFolder).getAbsolutePath() + "#ControlCobolFileNotFound";
        		String value = System.getProperty(key);
        		int cmpt = 1;
        		if (value != null) {
        			int oldCmpt = Integer.parseInt(value);
        			cmpt = oldCmpt+1;
        		}
        		System.setProperty(key, Integer.toString(cmpt));
            	
        	}
        		
        	log(ProductMessages._NO_FILE + " : " + cobolControlFile, true);
        	commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
            if (cleanTemplates) {
            	cleanTemplates();
            }
            MigrationHelp2 migrationHelp = new MigrationHelp2(radicalEntity, cobolFile, cobolControlFile, flowPosition, validationFile,
            		reportFolder, csvSep, csvTxtSep, true, templatesFilterFile, true);
            migrationHelp.run(monitor);
        	return;
        	
        }
        if (clean)
        	cleanGeneratedCode(radicalEntity, monitor, false);
        if (cleanTemplates) {
        	cleanTemplates();
        }
       
        // Without rebuildIndex the batch-in-progress property is set; with it the property is
        // removed, so the migration runs in the mode chosen here.
        if (!rebuildIndex) {
        	System.getProperties().put("rpp_batch_process_in_progress", "true");
        } else {
        	System.getProperties().remove("rpp_batch_process_in_progress");
        }
        
        MigrationHelp2 migrationHelp = new MigrationHelp2(radicalEntity, cobolFile, cobolControlFile, flowPosition, validationFile,
        		reportFolder, csvSep, csvTxtSep, true, templatesFilterFile, true);
        List<IStatus> statusList = null;
        try {
        	// An exception from run becomes an error status, so it follows the same reporting path
        	// as returned problems.
        	statusList = migrationHelp.run(monitor);
        } catch (Exception exception) {
        	if (statusList == null)
        		statusList = new ArrayList<IStatus>();
        	statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.pac.migration.help",
				0, exception.getLocalizedMessage(), exception));
        }
        
        if (statusList != null && !statusList.isEmpty()) {
        	
        	logStatus(statusList);
        	
        	boolean isModelOrVariantError = false;
        	for (IStatus status : statusList) {
        		// One status with code 1 is enough to treat the run as a model or variant error.
        		if (status.getCode() == 1) {
        			isModelOrVariantError = true;
        			break;
        		}
        	}
        	// Model or variant errors are ignored when the option is set
        	if (isModelOrVariantError && isIgnoreVariantOrModelErrors()) {
        		commandResult = new RppSubCommandResult(0, null);
        	} else {
        	
        		// In the build environment, failures are counted per report folder, either as
        		// model or variant errors or as other failures.
        		if (isBuildEnv()) {
        			if (isModelOrVariantError) {
        				String key =  new File(reportFolder).getAbsolutePath() + "#NotMigratedCobolModelOrVariantError";
        				String notMigratedCobol = System.getProperty(key);
        				int totalNotMigratedCobol = 1;
        				if (notMigratedCobol != null) {
        					int oldNotMigratedCobol = Integer.parseInt(notMigratedCobol);
        					totalNotMigratedCobol = oldNotMigratedCobol+1;
        				}
        				System.setProperty(key, Integer.toString(totalNotMigratedCobol));
        			} else {
	        			String key =  new File(reportFolder).getAbsolutePath() + "#NotMigratedCobolFailure";
	        			String notMigratedCobol = System.getProperty(key);
	        			int totalNotMigratedCobol = 1;
	        			if (notMigratedCobol != null) {
	        				int oldNotMigratedCobol = Integer.parseInt(notMigratedCobol);
	        				totalNotMigratedCobol = oldNotMigratedCobol+1;
	        			}
	        			System.setProperty(key, Integer.toString(totalNotMigratedCobol));
        			}
        		}
        		
        		commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
        	
        	}
        	
        } else {
        	
        	synchronizeGeneratedCode(radicalEntity);
        	
        }
        
        if (isBuildEnv()) {
        	
        	// With performance tracking on, the elapsed time is added per report folder and a line
        	// "name;project;millis" is appended to StatMigrationTimes.csv in that folder. A write
        	// error there is ignored.
        	long stop = System.currentTimeMillis();
        	
        	long migTime = (stop-start); 
        	
        	String key =new File(reportFolder).getAbsolutePath();
        	
        	if (performanceManager.isEnabled()) {
        		
        		performanceManager.addTotalTimeMillis(key, migTime);
        		
        		try {
	    			PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(reportFolder+"/StatMigrationTimes.csv", true)));
	    			out.println(radicalEntity.getName() + ";" + radicalEntity.getProject() + ";" + migTime);
	    			out.close();
	    		} catch (IOException e) {}
        		
        	}
        	
        	// Counting total cobol's lines
        	if (commandResult == null || commandResult.getCode() == 0) {
        	
	        	// Successful migrations add the Cobol line count to #TotalCobolLines. Programs
	        	// also add the control Cobol's macro lines and total lines to #TotalMacroLines and
	        	// #TotalGenLines.
	        	String linesKey = key + "#TotalCobolLines";
	    		
	        	String totalCobolLines = System.getProperty(linesKey);
	        	if (totalCobolLines == null)
	        		totalCobolLines = "0";
	        	
	        	int cobolLines = countLines(new File(cobolFile));
	        	int oldNotMigratedCobol = Integer.parseInt(totalCobolLines);
				cobolLines += oldNotMigratedCobol;
				System.setProperty(linesKey, Integer.toString(cobolLines));
				
				// Counting total macro's lines
				if ((radicalEntity instanceof PacProgram)) {
					
					// countMacroAndGeneratedLines returns macro lines in slot 0 and all lines in
					// slot 1.
					int[] macAndGenLines = countMacroAndGeneratedLines(new File(cobolControlFile));
					
					int macroLines = macAndGenLines[0];
		        	
		        	linesKey = key + "#TotalMacroLines";
		        	
		        	String totalMacroLines = System.getProperty(linesKey);
		        	if (totalMacroLines == null)
		        		totalMacroLines = "0";
		        	
					int oldMacroLines = Integer.parseInt(totalMacroLines);
					macroLines += oldMacroLines;
					System.setProperty(linesKey, Integer.toString(macroLines));
		        					
					// Counting total generated cobol's lines
					
					int genLines = macAndGenLines[1];
		        	
		        	linesKey = key + "#TotalGenLines";
		        	
		        	String totalGenLines = System.getProperty(linesKey);
		        	if (totalGenLines == null)
		        		totalGenLines = "0";
		        	
					int oldGenLines = Integer.parseInt(totalGenLines);
					genLines += oldGenLines;
					System.setProperty(linesKey, Integer.toString(genLines));
				}
			}
        }
 		
        traceManager.trace(this.getClass(), "com.ibm.pdp.pac", 3,
         "Migration end");
    }
    
    /**
     * Deletes DifferenceBank.xml from the instance .metadata folder. When the file is absent or
     * was deleted, it waits five seconds; when deletion fails, it only traces and logs.
     */
    private void cleanTemplates() {
    	
    	String differenceBankFileName = 
    		Platform.getInstanceLocation().getURL().getPath() + ".metadata" + "/" + "DifferenceBank.xml";
    	
    	File file = new File(differenceBankFileName);
		if (file.exists() && !file.delete()) {
			traceManager.trace(
					this.getClass(), "com.ibm.pdp.pac", 3,
					"Cannot detete file : " + file.toString());
			logger.log(Level.SEVERE, "Cannot delete file : " + file.toString());
		}
		else {
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
			}
		}
		
    }

    /**
     * Dispatches the macros of a file into the location
     */
    private void dispatchMacro(String toLocationName, String fromFileName, String reportFile)
            throws Exception {
		
        // start is set only in the build environment, where the elapsed time is added to the
        // performance manager at the end.
        long start = 0;
		if (isBuildEnv()) {
            start = System.currentTimeMillis();
        }
        
        if (!(new File(fromFileName).exists())) {
        	log(ProductMessages._NO_FILE + " : " +  fromFileName, true);
			commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
        	return ;
        }
        
        // A known location is opened before use; an unknown one fails the command.
        IPTLocation loc = PTModelService.getLocation(toLocationName);
         if (loc != null) {
        	openLocation(loc);
        }
        
        if (loc == null) {
        	log(RppProductMessages._NO_LOCATION, true);
			commandResult = new RppSubCommandResult(1,
					ProductMessages._REPORT_FAILURE);
			return ;
        }  
        // Acquire an existing package paclibrary or pacmacro
    	ArrayList<IPath> allPackagePaclibraryPaths = new ArrayList<IPath>();
    	ArrayList<IPath> allPackagePacMacroPaths = new ArrayList<IPath>();
    	// Existing library and macro packages of the location are collected first, so
    	// DispatchMacros can place each macro in an existing package.
    	DispatchMacros.findLibrairiesAndMacrosPackages(toLocationName, allPackagePaclibraryPaths, allPackagePacMacroPaths);
        
        List<IPath> savedMacroPaths = new ArrayList<IPath>();
        // savedMacroPaths is filled by separateFiles, then used to reassign masters and clear
        // generation state ids of the saved macros.
        List<IStatus> statusList = DispatchMacros.separateFiles(fromFileName, toLocationName, allPackagePaclibraryPaths, allPackagePacMacroPaths,
        		savedMacroPaths, new NullProgressMonitor(), reportFile);
        DispatchMacros.reAssignMasters(savedMacroPaths);
        DispatchMacros.deleteMacroGenStateIds(savedMacroPaths);
		if (statusList != null && !statusList.isEmpty()) {
        	logStatus(statusList);
        	// A single INFO status counts as success; any other non-empty status list fails the
        	// command.
        	if (statusList.size() != 1 || statusList.get(0).getSeverity() != IStatus.INFO)
	        	commandResult = new RppSubCommandResult(1,
					ProductMessages._REPORT_FAILURE);
			}
        // No workspace refresh is requested after a dispatch.
        wksRefreshNeeded = false;
        if (isBuildEnv()) {
        	if (performanceManager.isEnabled()) {
        		performanceManager.addTotalTimeMillis(DISPATCH_MACROS_TOTAL_TIME, (System.currentTimeMillis()-start));
           }
        }

    }

	/**
     * Imports a ta2 file
	 * @param multiSession 
     */
    private void importTa2(String toLocationName, String fromFileName, String fromDataFile, String librariesFilterFile, boolean multiSession,
    		boolean overwrite, IProgressMonitor monitor, String reportFile, boolean overwriteReport, String generatedDataFile, boolean rebuildIndex
    		, String userNoMigFile)
            throws Exception {
		
		long start = 0;
        if (isBuildEnv()) {
        	logger.entering("com.ibm.pdp.pacbase.product.tools.RppBatchProcess",
        	"com.ibm.pdp.pacbase.product.tools.RppBatchProcess.importTa2");
        	start = System.currentTimeMillis();
        }
		
		traceManager.trace(this.getClass(), "com.ibm.pdp.pac", 3,
         "Import ta2 start");
        // Batch mode is read before anything is set here, so the in-progress property is removed
        // at the end only when batch mode was off at the start.
        boolean forcedBatchProcess = Util.isRPPInBatchMode();
        File file = new File(fromFileName);
        if (!file.exists()) {
			log(ProductMessages._NO_FILE + " : " + fromFileName, true);
			commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
			return ;
        }

        // Each optional input file must exist. Its path is then handed to the import through a
        // system property.
        if (fromDataFile != null) {
	        File fileData = new File(fromDataFile);
	        if (!fileData.exists()) {
				log(ProductMessages._NO_FILE + " : " + fromDataFile, true);
				commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
				return;
	        }
	        System.getProperties().put("fromdatafile", fromDataFile);
        }
        
        if (librariesFilterFile != null) {
	        File librariesFilterFileFile = new File(librariesFilterFile);
	        if (!librariesFilterFileFile.exists()) {
				log(ProductMessages._NO_FILE + " : " + librariesFilterFile, true);
				commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
				return;
	        }
	        System.getProperties().put("librariesFilterFile", librariesFilterFile);
        }
        
        if (userNoMigFile != null) {
            File fileUserNoMig = new File(userNoMigFile);
            if (!fileUserNoMig.exists()) {
                log(ProductMessages._NO_FILE + " : " + userNoMigFile, true);
                commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
                return;
            }
            System.getProperties().put("userNoMigFile", userNoMigFile);
        }
        
        // Import options reach the import service through system properties. The append flag is
        // the inverse of overwriteReport.
        if (!rebuildIndex) {
        	// Flag the batch process as in progress
        	System.getProperties().put("rpp_batch_process_in_progress", "true");
        }
        System.getProperties().put("multisession", multiSession ? "true" : "false");
        
        if (reportFile != null) {
        	System.getProperties().put("pacmigrationfile", reportFile);
        }
        if(overwriteReport) {
        	System.getProperties().put("pacmigrationfile_append", "false");
        } else {
        	System.getProperties().put("pacmigrationfile_append", "true");
        }
        
        if (generatedDataFile != null) {
        	System.getProperties().put("generateddatafile", generatedDataFile);
        }
        
        // rebuildIndex removes shallowMode for full indexing and is passed inverted as the last
        // import argument.
        if (rebuildIndex) {
        	PTModelManager.getProperties().remove("shallowMode");
        }
        
        PTMigrationResult migrationResult = PTMigrationService.importFile(fromFileName, toLocationName, null,
        	overwrite, !rebuildIndex, monitor);
        
        List<IStatus> statusList = migrationResult.getStatusList();
        // Any status from the import fails the command, after each status is logged.
        if (statusList != null && !statusList.isEmpty()) {
        	logStatus(statusList);
        	commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
        }
        if (!forcedBatchProcess) {
        	System.getProperties().remove("rpp_batch_process_in_progress");
        }
        traceManager.trace(this.getClass(), "com.ibm.pdp.pac", 3,
         "Import ta2 end");
		if (isBuildEnv()) {
			// In the build environment, a FileHandler at index 0 of the logger is flushed so the
			// log is complete after each import.
			if (logger.getHandlers().length > 0 && 
				logger.getHandlers()[0] instanceof FileHandler) {
					FileHandler fileHandler = (FileHandler)logger.getHandlers()[0];
					fileHandler.flush();
					logger.log(Level.INFO, "Flush the logger");
				}
			logger.exiting("com.ibm.pdp.pacbase.product.tools.RppBatchProcess",
			"com.ibm.pdp.pacbase.product.tools.RppBatchProcess.importTa2");
            if (performanceManager.isEnabled()) {
            	performanceManager.addTotalTimeMillis(IMPORT_TOTAL_TIME, (System.currentTimeMillis()-start));
            }
        }
        // The workspace is saved after every import that gets this far; save errors are ignored.
        saveWorkspace();
    }

    /**
     * Retrieve element from project, type, name
     * 
     * @param commandLineParser
     * @return
     */
    private List<IPTElement> getElements(CommandLineParser commandLineParser) throws Exception {
        String entityType = (String) commandLineParser.getOptionValue("type");
        return getElements(commandLineParser, entityType);
    }

    /**
     * Retrieve element from project, type, name
     * 
     * @param commandLineParser
     * @param entityType
     *            to use
     * @return
     */
    private List<IPTElement> getElements(CommandLineParser commandLineParser,
    		String entityType) throws Exception {
    	// The project, package and name options may each hold one value or a list. Lists are
    	// paired by index, and each name entry may itself be comma separated. For example projects
    	// [A, B] with names ["X,Y", "Z"] look up X and Y in A and Z in B.
    	List<String> projects = new ArrayList<String>();
    	List<String> libraries = new ArrayList<String>();
    	List<String> entities = new ArrayList<String>();
    	if (commandLineParser.getOptionValue("project") instanceof String) {
	        // unique value
	        projects.add((String) commandLineParser.getOptionValue("project"));
	        libraries.add((String) commandLineParser.getOptionValue("package"));
	        entities.add((String) commandLineParser.getOptionValue("name"));
    	} else {
	        // multi value
	        projects.addAll((List<String>) commandLineParser.getOptionValue("project"));
	        Object libraryValue = (List<String>) commandLineParser.getOptionValue("package");
	        if (libraryValue != null)
	        	libraries.addAll((List<String>) libraryValue);
	        entities.addAll((List<String>) commandLineParser.getOptionValue("name"));
    	}
        List<IPTElement> result = new ArrayList<IPTElement>();
    	
 		for (int i = 0; i < projects.size(); i++) {
			String projectName = projects.get(i);
			// A package list shorter than the project list gives null packages, which search the
			// whole project.
			String packageName = i >= libraries.size() ? null : libraries.get(i);
			List<String> commaSepEntities = getEntities(entities.get(i));
			for (String entityName : commaSepEntities) {
				List<IPTElement> elements = getElements(projectName, packageName, entityName, entityType);
				if (!elements.isEmpty()) {
					result.addAll(elements);
				}
			}
    	}
    	return result;
	}

    /**
     * Return elements from project name, package name and entity name
     * 
     * @param projectName
     * @param packageName
     * @param entityName
     * @param entityType
     */
    private List<IPTElement> getElements(String projectName, String packageName,
            String entityName, String entityType) throws Exception {

        // Finds elements through the location of the project's nature: inside the package when one
        // is given, else across the project, keeping only files of that project. With an entity
        // name the first file named name.type is returned; without one, every file with extension
        // type is returned.
        List<IPTElement> result = new ArrayList<IPTElement>();
        IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        PTNature nature = PTNature.getNature(projectName);
        if (nature != null) {

            String location = nature.getLocation();
            IPTLocation iptLocation = PTModelService.getLocation(location);
            if (iptLocation == null)
            	return result;
            // A closed location is opened on first lookup.
            if (!iptLocation.isOpened())
                openLocation(iptLocation);
            if (packageName != null) {
                IPTPackage iptPackage = iptLocation.getPackage(packageName);
                if (iptPackage != null) {
                    for (Iterator<IPTElement> iterator = iptPackage.elements(); iterator
                            .hasNext();) {
                        IPTElement element = iterator.next();
                        IFile file = root.getFile(element.getPath());
                        if (file != null
                                && file.getProject().getName().equals(
                                        projectName)) {
                            if (entityName != null) {
                                if (file.getName().equals(entityName + "."
                                        + entityType)) {

                                    result.add(element);
                                    break;
                                }
                            } else if (file.getFileExtension()
                                    .equals(entityType))
                                result.add(element);

                        }
                    }
                }
            } else {
                IPTProject iptProject = iptLocation.getProject(projectName);
                if (iptProject != null) {
                    for (Iterator<IPTElement> iterator = iptProject.elements(); iterator
                            .hasNext();) {
                        IPTElement element = iterator.next();
                        IFile file = root.getFile(element.getPath());
                        if (file != null
                                && file.getProject().getName().equals(
                                        projectName)) {
                            if (entityName != null) {
                                if (file.getName().equals(entityName + "."
                                        + entityType)) {

                                    result.add(element);
                                    break;
                                }
                            } else if (file.getFileExtension()
                                    .equals(entityType))
                                result.add(element);

                        }
                    }
                }

            }
        }
        // An empty result sets a failure and logs the search terms, unless missing entities are
        // ignored.
        if (result.isEmpty() && !ignoreMissingEntities) {
        	commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
        	log(RppProductMessages._NOT_IN_WKS + ": " + projectName + " " + packageName + " " + entityName + " " + entityType, true);
        }
        return result;
	}

    /**
     * @param commaSeparatedEntities
     * @return entities list
     */
	private List<String> getEntities(String commaSeparatedEntities) {
		
		// Splits on commas without trimming, so "A, B" yields "A" and " B". Empty tokens are
		// dropped, and null gives an empty list.
		List<String> result = new ArrayList<String>();
		if (commaSeparatedEntities != null) {
			// tokens are not trimmed
			for (StringTokenizer stk = new StringTokenizer(commaSeparatedEntities, ","); stk.hasMoreTokens();) {
				result.add(stk.nextToken());
			}
		} else {
			return result;
		}
		return result;
	}

    /**
     * @param pathName
     * @return file for OS
     */
    private String getOSFileName(String pathName) {
        // Converts a portable path to OS separators; null stays null.
        if (pathName != null) {
            Path path = new Path(pathName);
            return path.toOSString();
        } else
            return null;

    }

    /**
     * @param file
     * @param type
     * @throws Exception
     */
    private void logFileMarkers(IFile file, String type) throws Exception {
        // Only markers of the given type and its subtypes are considered.
        IMarker[] markers = file.findMarkers(type, true, IResource.DEPTH_ONE);
        if (markers != null && markers.length > 0) {
            logMarkers(markers);
        }

    }

    /**
     * @param statusList
     * @throws Exception
     */
    private void logStatus(List<IStatus> statusList) throws Exception {
        // Each status is logged with its code, severity, plugin and message, together with its
        // exception.
        if (statusList != null) {
	        for (IStatus status : statusList) {
	        	log("Status:\n" + 
	        	"\tcode: " + status.getCode() + "\n" + 
	        	"\tseverity: " + status.getSeverity() + "\n" + 
	        	"\tplugin: " + status.getPlugin() + "\n" + 
	        	"\tmessage: " + status.getMessage(), status.getException());
	        }
        }
    }

    /**
     * @param markers
     * @throws Exception 
     */
    private void logMarkers(IMarker[] markers) throws Exception {
        for (IMarker marker : markers) {
            // Info markers are skipped. The others are logged, marked as errors when their
            // severity is error.
            int severity = marker.getAttribute(IMarker.SEVERITY, -1);
            if (severity != IMarker.SEVERITY_INFO) {
	            log("Problem:\n" + 
	            	"\tresources: " + marker.getResource().getName() + "\n" + 
	            	"\tseverity: " + marker.getAttribute(IMarker.SEVERITY)
	                + "\n" + "\tpriority: "
	                + marker.getAttribute(IMarker.PRIORITY)
	                + "\n"
	                + "\tlocation: "
	                + (marker.getAttribute(IMarker.LOCATION) == null ? ""
	                        : marker.getAttribute(IMarker.LOCATION)) + "\n"
	                + "\tmessage: " + marker.getAttribute(IMarker.MESSAGE),
	            	severity == IMarker.SEVERITY_ERROR);
	            // The first error marker sets a failure, and only when no result has been set yet.
	            if (commandResult == null && severity == IMarker.SEVERITY_ERROR)
	            	commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
	                
            } 
        }
    }
    
    /**
     * @param fileName
     * @return content
     * @throws Exception
     */
    private static String readFileContents(String fileName) throws Exception {
        // Reads the whole file in 100000-byte chunks and decodes it with the platform default
        // charset.
        String content = "";
        File file = new File(fileName);
        InputStream is = new FileInputStream(file);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        byte[] buffer = new byte[100000];
        int read = -1;

        while ((read = is.read(buffer)) != -1) {
            baos.write(buffer, 0, read);

        }
        content = baos.toString();

        is.close();
        baos.flush();
        baos.close();

        return content;
    }
    
    /**
     * Keeps the part after the last '/', or after the last '\\' when there is no '/'. For example
     * a/b/NAME.cbl gives NAME.cbl, and a name without separators is returned whole.
     */
    private String getCobolLogicalFileName(RadicalEntity radicalEntity) {
		String fullLogicalName = PacTool.getLogicalCobolFileNameFromDesign(radicalEntity);		
		int idx = fullLogicalName.lastIndexOf('/');
		if (idx < 0)
			idx = fullLogicalName.lastIndexOf('\\');
		if (idx < 0)
			return fullLogicalName;
		return fullLogicalName.substring(idx + 1);
	}
    
    /**
     * Maps the design file path to the full Cobol file name and then to a workspace file. Returns
     * null when no Cobol name can be derived.
     */
    private static IFile getCobolFile (RadicalEntity radicalEntity) {
    	IFile file = radicalEntity.getFile(null);
 		String designFileName = file.getFullPath().toString();
 	    String fullCblFileName = PacTool.getFullCobolFileNameFromDesignFileName(radicalEntity, designFileName);
 	    if (fullCblFileName == null) {
 	    	return null;
 	    }
 	    return PdpTool.getFile(fullCblFileName);
    }

	/**
	 * @param radicalEntity
	 * @param projectName
	 * @param folderName
	 * @param mapFolderName
	 * @param mapProjectName
	 * @param srvFolderName
	 * @param srvProjectName
	 * @param force
	 * @return If the process failed
	 * @throws Exception
	 */
	private boolean setTargetGeneration (RadicalEntity radicalEntity,
		String projectName, String folderName, String mapFolderName, String mapProjectName,
		String srvFolderName, String srvProjectName, boolean force) throws Exception {
		
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
        
		// to check that folder is refering to a correct folder
		String cobolFolder = (folderName == null ? null : folderName.replace('.', '/').replace('\\', '/'));
		String mapFolder = (mapFolderName == null ? null : mapFolderName.replace('.', '/').replace('\\', '/'));
		String srvFolder = (srvFolderName == null ? null : srvFolderName.replace('.', '/').replace('\\', '/'));
		
		IProject project = null;
		if (projectName != null) {
    		project = root.getProject(projectName);
        	if (!project.exists()) {
        		log(RppProductMessages._NO_PROJECT, true);
        		return true;
        	}
		}
		// A project is required: a missing name or a missing project fails.
		if (project == null) {
    		log(RppProductMessages._NO_PROJECT, true);
    		return true;
		}
		IFolder folder = null;
		if (folderName != null) {
    		folder = project.getFolder(cobolFolder);
        	if (!folder.exists()) {
        		if (!force) {
	        		log(RppProductMessages._NO_FOLDER, true);
	        		return true;
        		}
        		folder.create(false, false, null);
        	}
		}
		// A Cobol folder is also required. With force a missing one is created, which needs its
		// parent to exist already.
		if (folder == null) {
    		log(RppProductMessages._NO_FOLDER, true);
    		return true;
		}
		if (!folder.exists()) {
    		if (!force) {
	    		log(RppProductMessages._NO_FOLDER, true);
	    		return true;
    		}
    		folder.create(false, false, null);
		}
		// Map and service folders are only checked, never created, and only for dialogs and dialog
		// servers respectively.
		if (radicalEntity instanceof PacAbstractDialog) {
			IFolder folderm = null;
			if (mapFolderName != null) {
			    folderm = (IFolder) project.getFolder(mapFolder);
	        	if (!folderm.exists()) {
	        		log(RppProductMessages._NO_FOLDER, true);
	        		return true;
	        	}
			}
		}

		if (radicalEntity instanceof PacAbstractDialogServer) {
			IFolder folderm = null;
			if (srvFolderName != null) {
			    folderm = (IFolder) project.getFolder(srvFolder);
	        	if (!folderm.exists()) {
	        		log(RppProductMessages._NO_FOLDER, true);
	        		return true;
	        	}
			}
		}

		// Target attributes are written through EMF features looked up by name, since entity
		// classes name them differently. Block bases use generateProject and generateFolder; error
		// labels and folder views use destinationProject and destinationFolder; all others use
		// cobolProject and cobolFolder.
		EStructuralFeature projectFeature = radicalEntity.eClass().getEStructuralFeature("cobolProject");
	    EStructuralFeature folderFeature = radicalEntity.eClass().getEStructuralFeature("cobolFolder");
	    EStructuralFeature mapFolderFeature = radicalEntity.eClass().getEStructuralFeature("mapFolder");
	    EStructuralFeature mapProjectFeature = radicalEntity.eClass().getEStructuralFeature("mapProject");
	    if (radicalEntity instanceof PacBlockBase) {
	        projectFeature = radicalEntity.eClass().getEStructuralFeature("generateProject");
	        folderFeature = radicalEntity.eClass().getEStructuralFeature("generateFolder");
	    } else if (radicalEntity instanceof PacErrorLabel ||
	    		radicalEntity instanceof PacAbstractDialogFolderView) {
	        projectFeature = radicalEntity.eClass().getEStructuralFeature("destinationProject");
	        folderFeature = radicalEntity.eClass().getEStructuralFeature("destinationFolder");
	    }
		
    	boolean saveNeeded = false;
        // Each attribute is set only when given and different from the stored value. Setting the
        // project also adds the pdp nature to it.
        if (projectName != null && !projectName.equals(radicalEntity.eGet(projectFeature))) {
    		// create nature (add if needed pdp nature)
    		PdpPathService.createNature(project);
        	// cobolProject
        	radicalEntity.eSet(projectFeature, projectName);
        	saveNeeded = true;
        }
        if (cobolFolder != null && !cobolFolder.equals(radicalEntity.eGet(folderFeature))) {
        		// cobolFolder
        	radicalEntity.eSet(folderFeature, cobolFolder);
	    	saveNeeded = true;
        }
        if (mapFolder != null && !mapFolder.equals(radicalEntity.eGet(mapFolderFeature))) {
        	// mapFolder
        	radicalEntity.eSet(mapFolderFeature, mapFolder);
	    	saveNeeded = true;
        }
        if (mapProjectName != null && !mapProjectName.equals(radicalEntity.eGet(mapProjectFeature))) {
        	// mapProject
        	radicalEntity.eSet(mapProjectFeature, mapProjectName);
	    	saveNeeded = true;
        }
        // Service folder and project are set whenever given, even when unchanged.
        if (radicalEntity instanceof PacAbstractDialogServer) {
        	PacAbstractDialogServer pacServer = (PacAbstractDialogServer)radicalEntity;
        	if (srvFolderName != null) {
	    		// serviceFolder
        		pacServer.setServiceFolder(srvFolder);
	    		saveNeeded = true;
	        }
        	if (srvProjectName != null) {
	    		// serviceProject
        		pacServer.setServiceProject(srvProjectName);
	    		saveNeeded = true;
	        }
        }
        
    	// The entity is saved only when something changed, with listeners off during the save.
    	if (saveNeeded) {
    		PTModelManager.enableResourceChangeListeners(false);
	        try {
	        	radicalEntity.save();
	        } finally {
	        	PTModelManager.enableResourceChangeListeners(true);
	        }
    	}
        
		// false means success to every caller.
		return false;
	}

	    /*
	       * Close location using java reflexion
	       * IPTLocation.close() is an internal method
	       */
		protected static void closeLocation(IPTLocation iptLocation)
				throws Exception {
			Method closeMethod = iptLocation.getClass().getMethod("close");
			closeMethod.invoke(iptLocation);
		}
	
	    /*
	     * Open location using java reflexion IPTLocation.open(boolean, boolean) is
	     * an internal method
	     */
		protected static void openLocation(IPTLocation iptLocation)
				throws Exception {
			// getMethod only finds public methods, so open(boolean, boolean) must be public on the
			// runtime class. It is called with true and false.
			Class[] parameterTypes = { boolean.class, boolean.class };
			Method openMethod = iptLocation.getClass().getMethod("open",
					parameterTypes);
			Object[] args = { true, false };
			openMethod.invoke(iptLocation, args);
		}
 
	/** 
	 * Clean
	 */
	protected void clean() {
		// Clears the resolver's shared instance cache when the resolver and its cache exist.
		if (PTResolver.getInstance() != null && PTResolver.getInstance()
				.getSharedInstances() != null) {
			PTResolver.getInstance().getSharedInstances().clear();
		}
	}
	
	/**
	 * Compares two Cobol files with samePacbaseCobols and prints whether they match; exceptions
	 * are printed.
	 */
	public static void main(String[] args) {
		
		try {
			if (samePacbaseCobols(readFileContents("D:/Utmp/TestComp/3RE040.cbl")
				, readFileContents("D:/Utmp/TestComp/3RE040.cbl.ori"))) {
				System.out.println("Same Cobol");
			} else {
				System.out.println("NOT Same Cobol !!");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	/**
	 * Compares with the generic text tokenizer. Its static settings are changed and not restored,
	 * and every token is compared even after a mismatch.
	 */
	private static boolean samePacbaseCobolsWithTextComp(String referenceCobol, String modifiedCobol) {

		boolean result = true;
		
		TextTokenizer.indicatorColumn = 0;
		TextTokenizer.defaultMaxLineLength = 999;
		TextTokenizer.fullLinePartitionnerWithFormatControl = false;
		TextTokenizer.initialize(new char [0]);
		TextTokenizer.setCommentsChars(new char [0]);
		
		TextDifferencer differencer =
			new TextDifferencer(referenceCobol, modifiedCobol, true);
		TextToken[] tokens1 = differencer.getReferenceTokens();
		TextToken[] tokens2 = differencer.getModifiedTokens();
		if (tokens1.length == tokens2.length) {
			for (int i = 0; i < tokens1.length; i++) {
				if (!tokens1[i].equals(tokens2[i])) {
					result = false;
				}
			}
		} else {
			result = false;
		}

		return result;
	}

	private static boolean samePacbaseCobols(String referenceCobol, String modifiedCobol) {

		boolean result = true;

		// Disable the preprocessing during the comparison; settings are restored afterwards
		int currentMaximumCobolLineLength = PacbaseCobolDifferencerWithSignificantDots.maximumCobolLineLength;
		// Existing settings are saved before being overridden so they can be put back after the
		// comparison.
		int defaultMaxLineLength = CobolTokenizer.defaultMaxLineLength;
		boolean currentHandleCommentChars = CobolTokenizer.handleCommentChars;
		PacbaseCobolDifferencerWithSignificantDots.maximumCobolLineLength = 999;
		CobolTokenizer.defaultMaxLineLength = 999;
		CobolTokenizer.handleCommentChars = false;
		
		PacbaseCobolDifferencer differencer =
			new PacbaseCobolDifferencerWithSignificantDots(referenceCobol, modifiedCobol);
		CobolToken[] tokens1 = differencer.getReferenceTokens();
		CobolToken[] tokens2 = differencer.getModifiedTokens();
		// Two sources are equal when they give the same number of tokens and every pair is equal;
		// the loop stops at the first difference.
		if (tokens1.length == tokens2.length) {
			for (int i = 0; i < tokens1.length; i++) {
				if (!tokens1[i].equals(tokens2[i])) {
					result = false;
					break;
				}
			}
		} else {
			result = false;
		}

		PacbaseCobolDifferencerWithSignificantDots.maximumCobolLineLength = currentMaximumCobolLineLength;
		CobolTokenizer.defaultMaxLineLength = defaultMaxLineLength;
		CobolTokenizer.handleCommentChars = currentHandleCommentChars;
		
		return result;
	}

	/**
	 * Returns the current auto-build setting and writes the description only when asked to enable
	 * it, so passing false leaves the setting unchanged. It also detaches the temp file listener.
	 */
	private boolean setAutoBuild(boolean isAutoBuild) {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		workspace.removeResourceChangeListener(SystemUniversalTempFileListener.getListener());
		IWorkspaceDescription description = workspace.getDescription();
		boolean _isAutoBuild = description.isAutoBuilding();
		if (isAutoBuild) {
			description.setAutoBuilding(isAutoBuild);
			try {
				workspace.setDescription(description);
			} catch (Exception e) {}
		}
		return _isAutoBuild;
	}

	public void rebuildGeneratedLinks(IProgressMonitor monitor) {
    	// The in-progress property is removed before the workspace generation links are rebuilt.
    	System.getProperties().remove("rpp_batch_process_in_progress");
        logger.log(Level.INFO, "Index Workspace Generation Links");
        PdpResourcesMgr.getInstance().rebuildWorkspaceGenerationLinks(monitor);
	}

	public void rebuildMacroLinks(IProgressMonitor monitor) {
        logger.log(Level.INFO, "Index Workspace Macro Links");
        PdpResourcesMgr.getInstance().rebuildWorkspaceMacroLinks(monitor);
	}

	/**
	 * Collects design ids of model files under the rpp root folder of every open project whose
	 * nature belongs to the location, then rebuilds the location from them. shallowMode is removed
	 * first for full indexing. Elapsed time is logged in whole seconds, so 12500 ms prints 12.
	 */
	public List<IStatus> rebuildLocation(String locationName, IProgressMonitor monitor) {
		
		logger.log(Level.INFO, "Index Workspace Models for location : " + locationName);
		long start = System.currentTimeMillis();
		boolean isAutoBuild = setAutoBuild(false);
		List<IStatus> statusList = new ArrayList<IStatus>();
		
		Set<String> designIds = new HashSet<String>();
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		
		// full indexing
		PTModelManager.getProperties().remove("shallowMode");
		
		for (IProject project : projects) {
			if (project.isOpen()) {
				String projectName = project.getName();
				PTNature nature = PTNature.getNature(projectName);
				if (nature != null) {
					IContainer rootResource = project;
					// A blank rpp root folder means the model files sit directly under the
					// project.
					String rppFolder = PdpPathService.getRppRootFolder(projectName);
					if (rppFolder != null && rppFolder.length() > 0)
						rootResource = project.getFolder(rppFolder);
					Set<String> projectDesignIds = new HashSet<String>();
					List<IFile> modelFiles = new ArrayList<IFile>();
					collectModelFiles(modelFiles, rootResource);
					for (IFile file : modelFiles) {
						String designId = PTElement.getDesignId(file.getFullPath());
						projectDesignIds.add(designId);
					}
					if (nature.getLocation().equals(locationName)) {
						designIds.addAll(projectDesignIds);
					}
				}
				
			}
		}
		if (!designIds.isEmpty()) {
			rebuildLocation(designIds, locationName, monitor);
		}
		// Restores the auto-build setting read at the start.
		setAutoBuild(isAutoBuild);
		long stop = System.currentTimeMillis();
		logger.log(Level.INFO, "Times to rebuild : " + (stop-start)/1000 + "(s)");
		return statusList;
	}

	private List<IStatus> rebuildLocation(Set<String> designIds, String locationName, IProgressMonitor monitor) {
		
		List<IStatus> statusList = new ArrayList<IStatus>();
		MetadataAccess metadataAccess = MetadataAccess.getMetadataAccess();
		// Deletes all metadata documents and references of the location's projects. It then
		// replaces the location object with a new one, saves and opens it, and adds the collected
		// design ids back as its contents.
		MetadataContext context = new MetadataContext(null, getProjectNames(locationName));
		metadataAccess.deleteDocuments(context);
		metadataAccess.deleteReferences(context);
		// no info on location in the model --> rebuild should be call on only one location
		PTLocation location = PTModelManager.getLocation(locationName);
		PTModelManager.removeLocation(location);
		location = new PTLocation(locationName);
		PTModelManager.addLocation(location);
		location.save();
		if (!location.isOpened())
			location.open(false, false);
		statusList.addAll(location.addContents(designIds, monitor));
		return statusList;
	}

	private Set<String> getProjectNames(String locationName) {
		Set<String> projectNames = new HashSet<String>();
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			PTNature nature = PTNature.getNature(project.getName());
			if (nature != null && nature.getLocation().equals(locationName)) {
				projectNames.add(project.getName());
			}
		}
		return projectNames;
	}

	/**
	 * Depth-first collection of design files under accessible projects and folders. Inaccessible
	 * resources add nothing, and a CoreException is rethrown unchecked.
	 */
	private void collectModelFiles(List<IFile> files, IResource resource) {
		IResource[] members = new IResource[0];
		try {
			if (resource.isAccessible()) {
				if (resource instanceof IProject) {
					IProject project = (IProject)resource;
					members = project.members();
				} else if (resource instanceof IFolder) {
					IFolder folder = (IFolder)resource;
					members = folder.members();
				}
			}
		} catch (CoreException e) {
			throw Util.rethrow(e);
		}
		for (int i = 0; i < members.length; i++) {
			IResource member = members[i];
			if (member instanceof IFile) {
				IFile file = (IFile) member;
				if (PTModelManager.isDesignFile(file.getFullPath())) {
					files.add(file);
				}
			} else if (member instanceof IFolder) {
				IFolder folder = (IFolder) member;
				folder.getFullPath();
				collectModelFiles(files, member);
			}
		}
	}

	/**
	 * Reads a command file and keeps lines not starting with --migrationHelp as a header. From
	 * each other line it takes project, name and type by the positions of --project, --name,
	 * --type and --cobolFolder. Lines whose entities resolve to the same Cobol path and type
	 * collide: they are left out of the .nocollision file, grouped in the .collision file and
	 * logged.
	 */
	private void checkCobolCollision(String imputFile) {
		
		File commandsFile = new File(imputFile);
		StringBuffer firstLines = new StringBuffer();
		if (!commandsFile.exists() && !commandsFile.isFile()) {
			String mes = ProductMessages._NO_FILE + " : " + imputFile;
			logger.log(Level.SEVERE, mes);
        	commandResult = new RppSubCommandResult(1, mes);
    		return;
		}
		
		try {
			
			String folderName = commandsFile.getParentFile().toString();
			
			BufferedReader input = new BufferedReader(new FileReader(imputFile));
			String aCommandLine = null;
			Map<String, List<String>> cobolNames = new HashMap<String, List<String>>();
			Set<String> collisionLines = new HashSet<String>();
			List<String> lines = new ArrayList<String>();
			try {
			while ((aCommandLine = input.readLine()) != null) {
				String commandLine = aCommandLine.trim();
				if (!commandLine.startsWith("--migrationHelp")) {
					firstLines.append(commandLine + "\r\n");
					continue;
				}
				int start = commandLine.indexOf("--project");
				if (start > 0) {
					int end = commandLine.indexOf("--name");
					if (end > 0) {
						// Example: "--migrationHelp --project P --name \"N\" --type pacprogram
						// --cobolFolder F" gives project P, name N without quotes, and type
						// pacprogram.
						int offset = ("--").length()+("project").length();
						String projectName = commandLine.substring(start+offset, end).trim();
						start = end;
						end = commandLine.indexOf("--type", start);
						if (end > 0) {
							offset = ("--").length()+("name").length();
							String entityName = commandLine.substring(start+offset, end).trim().replace("\"","");
							start = end;
							end = commandLine.indexOf("--cobolFolder", start);
							if (end > 0) {
								offset = ("--").length()+("type").length();
								String entityType = commandLine.substring(start+offset, end).trim();
								List<IPTElement> elements = getElements(projectName, null, entityName, entityType);
								// Only a unique match is checked. A line with no match is kept as
								// is, while several matches are logged and the line is dropped
								// from both output files.
								if (elements.size() == 1) {
									lines.add(commandLine);
									for (IPTElement element : elements) {
										IPath path = element.getPath();
										RadicalEntity radicalEntity = PTModelService.getResource(path);
										IFile cobolFile = getCobolFile(radicalEntity);
										String key = cobolFile.getFullPath().toPortableString() + '#' + entityType;
										List<String> cobolLines = cobolNames.get(key);
										// The first line for a key is marked as colliding only
										// when a second arrives, so every line of a collision
										// group is excluded.
										if (cobolLines != null) {
											collisionLines.add(commandLine);
											collisionLines.addAll(cobolLines);
											cobolLines.add(commandLine);
										} else {
											cobolLines = new ArrayList<String>();
											cobolLines.add(commandLine);
											cobolNames.put(key, cobolLines);
										}
									}
								} else if (elements.size() > 1) {
									log("Too many elements for : " + projectName + "/" + entityName + "/" + entityType + " -> " + elements.toString(), true);
								} else {
									lines.add(commandLine);
								}
							}
						}
					}
				}
			}
			} finally {
				input.close();
			}
			
			// The header lines come first, then each non-colliding line, with CRLF endings.
			FileWriter fstream = new FileWriter(folderName+"/"+commandsFile.getName()+".nocollision");
			BufferedWriter out = new BufferedWriter(fstream);
			if (firstLines.length() != 0) {
				out.write(firstLines.toString());
			}
			for (String line : lines) {
				if (!collisionLines.contains(line)) {
					out.write(line + "\r\n");
				}
			}
			out.close();
			
			fstream = new FileWriter(folderName+"/"+commandsFile.getName()+".collision");
			out = new BufferedWriter(fstream);
			for (String cobolName : cobolNames.keySet()) {
				List<String> cobolLines = cobolNames.get(cobolName);
				if (cobolLines.size() > 1) {
					out.write("#" + cobolName + "\r\n");
					for (String commandLine : cobolLines) {
						out.write("\t" + commandLine + "\r\n");
					}
				}
			}
			out.close();
			
			if (cobolNames.size() > 0) {
				StringBuilder builder = new StringBuilder();
				for (String cobolName : cobolNames.keySet()) {
					List<String> cobolLines = cobolNames.get(cobolName);
					if (cobolLines.size() > 1) {
						builder.append("#" + cobolName + "\r\n");
						for (String commandLine : cobolLines) {
							// The logged form cuts each line before --cobolFolder, which every
							// collected line contains.
							int index = commandLine.indexOf("--cobolFolder");
							builder.append("\t" + commandLine.substring(0, index) + "\r\n");
						}
					}
				}
				if (builder.length() > 0) {
					log(builder.toString(), true);
		        	commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
				}
			}
			
		} catch (Exception e) {
			log(e.getMessage(), e);
			commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
		} 
		
	}

	
	/**
	 * Uses the same position-based parsing as checkCobolCollision over every line, but keeps
	 * quotes in the name. Programs with structure B or T go to standard output and others to
	 * standard error; non-program entities and unresolved lines are not printed.
	 */
	private void filterProgramNature(String imputFile) {
		
		File commandsFile = new File(imputFile);
		if (!commandsFile.exists() && !commandsFile.isFile()) {
			String mes = ProductMessages._NO_FILE + " : " + imputFile;
			logger.log(Level.SEVERE, mes);
        	commandResult = new RppSubCommandResult(1, mes);
    		return;
		}
		
		try {
			
			BufferedReader input = new BufferedReader(new FileReader(imputFile));
			String aCommandLine = null;
			Set<String> excludedNatures = new HashSet<String>();
			List<String> includedNatures = new ArrayList<String>();
			while ((aCommandLine = input.readLine()) != null) {
				String commandLine = aCommandLine.trim();
				int start = commandLine.indexOf("--project");
				if (start > 0) {
					int end = commandLine.indexOf("--name");
					if (end > 0) {
						int offset = ("--").length()+("project").length();
						String projectName = commandLine.substring(start+offset, end).trim();
						start = end;
						end = commandLine.indexOf("--type", start);
						if (end > 0) {
							offset = ("--").length()+("name").length();
							String entityName = commandLine.substring(start+offset, end).trim();
							start = end;
							end = commandLine.indexOf("--cobolFolder", start);
							if (end > 0) {
								offset = ("--").length()+("type").length();
								String entityType = commandLine.substring(start+offset, end).trim();
								List<IPTElement> elements = getElements(projectName, null, entityName, entityType);
								if (elements.size() == 1) {
									for (IPTElement element : elements) {
										IPath path = element.getPath();
										RadicalEntity radicalEntity = PTModelService.getResource(path);
										
										if (radicalEntity instanceof PacProgram) {
											
											PacProgram pacProgram = (PacProgram) radicalEntity;
											if (pacProgram.getProgramStructure() == PacProgramStructureValues._B_LITERAL ||
												pacProgram.getProgramStructure() == PacProgramStructureValues._T_LITERAL) {
												includedNatures.add(commandLine);
											} else {
												excludedNatures.add(commandLine);
											}
										}
									}
								} else if (elements.size() > 1) {
									log("Too many elements for : " + projectName + "/" + entityName + "/" + entityType + " -> " + elements.toString(), true);
								}
							}
						}
					}
				}
			}
			input.close();
			
			System.out.println("##### Include Natures (B,T) #######");
			for (String line : includedNatures) {
				if (!excludedNatures.contains(line)) {
					System.out.println(line);
				}
			}
			
			System.out.println("##### Exclude Natures #######");
			
			for (String line : excludedNatures) {
				System.err.println(line);
			}
			
		} catch (Exception e) {
			log(e.getMessage(), e);
			commandResult = new RppSubCommandResult(1, ProductMessages._REPORT_FAILURE);
		} 
		
	}

	
	protected static boolean isBuildEnv() {
		if (System.getProperty(BUILD_WKS_LOC) != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Rewrites the file as UTF-8 through a temporary .utf8 file, reading with the platform default
	 * charset and writing the platform line separator, then replaces the original. Returns the
	 * temporary name even after a successful rename.
	 */
	private static String convertToUTF8(String fromFile) {
			
		BufferedReader input = null;
	    BufferedWriter out = null;
	    File file = new File(fromFile);
	    File utf8File = new File(fromFile + ".utf8");
	    try 
	    {
	        input =  new BufferedReader(new FileReader(file));
	        out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(utf8File), "UTF8"));
	        String line = null;
	        while (( line = input.readLine()) != null) {
	        	out.write(line.toString());
	        	out.write(System.getProperty("line.separator"));
	        }
	        input.close();
	        out.close();
	        if (!file.delete() || !utf8File.renameTo(file))
	        	System.out.println("Cannot rename : " + fromFile + ".utf8");
	    } catch (FileNotFoundException ex) {
	        ex.printStackTrace();
	    } catch (IOException ex) {
	        ex.printStackTrace();
	    }
	    return fromFile + ".utf8";
	}
	
	/**
	 * Returns the number of lines read, or -1 when reading fails.
	 */
	private static int countLines(File aFile) throws IOException {
		LineNumberReader reader = null;
		try {
		    reader = new LineNumberReader(new FileReader(aFile));
	
		    while ((reader.readLine()) != null);
		    return reader.getLineNumber(); 
		} catch (Exception e) {
			return -1; 
		} finally {
		    if (reader != null)
		         reader.close();
		}
	}
	
	private static int[] countMacroAndGeneratedLines(File aFile) throws IOException {
		LineNumberReader reader = null;
		// Returns {macro lines, total lines}. For example a 130-character line with text in
		// columns 115 to 120 counts once in the first slot. A read error returns {0, 0}.
		int[] result = new int[2];
		result[0] = 0;
		result[1] = 0;
		try {
		    reader = new LineNumberReader(new FileReader(aFile));
	
		    int nbLines = 0;
		    String s;
		    while (( s = reader.readLine()) != null) {
		    	// a non blank area in columns 115 to 120 counts as a macro line
		    	if (s.length() >= 120 && s.substring(114, 120).trim().length() > 0) {
		    		nbLines++; 
		    	}
		    }
		    result[0] = nbLines;
		    result[1] = reader.getLineNumber();
		    
		    return result;
		} catch (Exception e) {
			return result; 
		} finally {
		    if (reader != null)
		         reader.close();
		}
	}
	
	/**
	 * Public form that always deletes the outputs' metadata documents and references.
	 */
	public static void cleanGeneratedCode(RadicalEntity radicalEntity, IProgressMonitor monitor) throws CoreException {
		cleanGeneratedCode(radicalEntity, monitor, true);
	}
	
	/**
	 * For each generation output of the entity ending in map, mfs, bms or cbl, deletes the
	 * workspace file and its pdp companion. The controller factory is detached from resource
	 * changes meanwhile and reattached in finally. Output metadata is removed when forced, or when
	 * the entity's current Cobol path differs from the output.
	 */
	private static void cleanGeneratedCode(RadicalEntity radicalEntity, IProgressMonitor monitor, boolean forceDeletionInLucene) throws CoreException {
		if (radicalEntity == null)
			return;
        
        List<GenerationManager.SuperRef> superRefs = GenerationManager.getGenerationOutputsFromSuperRef(radicalEntity.getDesignId(radicalEntity.getProject()), null);
        if (superRefs != null) {
			for (Iterator<GenerationManager.SuperRef> iterator = superRefs.iterator(); iterator.hasNext();) {
	        	GenerationManager.SuperRef superRef = iterator.next();
				String deletedId = superRef.getDocumentId();
				String uri = PdpResourcesMgr.getURIFromGeneratedDocument(deletedId);
		   		if (uri.endsWith("map") || uri.endsWith("mfs") || uri.endsWith("bms") || uri.endsWith("cbl")) {
						String pdpFileURI = PdpTool.computePdpFileLocationFromSourceFileLocation(uri);
			           	Path path =  new Path(uri);
			           	IFile file = null;
			           	try {
			                file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
			            } catch (Exception e) {
			               	if (Trace.traceOn) {
			               		Trace.outPrintln("RppBatchProcess: Failed to get/allocate file:" + path.toString());
			               	}
			               	Util.rethrow(e);
			            }
			           	// The controller listener is removed during the deletions
			           	IWorkspace workspace = ResourcesPlugin.getWorkspace();
						workspace.removeResourceChangeListener((ControllerFactory) ControllerFactory.getInstance());
						try {
						boolean renameOrMovedCblFile = false;
			   			if (file != null && file.exists()) {
			   				// Cobol file can have been moved or renamed 
			   				IFile newFile = getCobolFile(radicalEntity);
			   				if (newFile != null && !newFile.getFullPath().equals(file.getFullPath())) {
			   					renameOrMovedCblFile = true;
			   				}

			   				List<String>  resourcesToRemove = new ArrayList<String>();
				           	resourcesToRemove.add(file.getFullPath().toString());
				           	// The controller for the file is disposed before deletion, so it is no
				           	// longer attached to a removed file.
				           	ControllerFactory.getInstance().dispose(file.getFullPath().toString());
		   					file.delete(1, monitor);
			   			}
			   			IFile pdpFile = PdpTool.getFile(pdpFileURI);
			   			if (pdpFile != null && pdpFile.exists()) {
		   					pdpFile.delete(1, monitor);
			   			}
			   			if (renameOrMovedCblFile || forceDeletionInLucene) {
			   				// Delete document for old Cobol File 
			   				MetadataAccess.getMetadataAccess().deleteDocument(deletedId);
			   				// Delete references for old Cobol File 
			   				MetadataAccess.getMetadataAccess().deleteReferences(deletedId);
			   			}
						} finally {
			   				workspace.addResourceChangeListener((ControllerFactory) ControllerFactory.getInstance());
						}
		   		}
	        }
        }
	}

	/**
	 * Builds a Windows or Linux script through the matching util class. It writes a header with
	 * the workspace path and log file, a component creation for each NEW project not ending in
	 * .COB, and an upload for each NEW or MODIFIED project, followed by the footers.
	 */
	private static void saveSCMToolsEntriesFile(String scmtoolsEntriesFile, List<ProjectInfo> projectInfos, boolean isLinux, boolean isFirstLoad) {
		StringBuilder sb = new StringBuilder();
		String localWs = Platform.getInstanceLocation().getURL().getPath();
		localWs = new File(localWs).getPath();
		String scmtoolsLogEntriesFile = "%LocalLWS%" + "\\" + ".metadata" + "\\" + ".scmtoolsentries.log";
		if (isLinux) {
			// The Linux variant changes bat to sh in the file name and uses '/' in paths and the
			// $LocalLWS variable.
			scmtoolsEntriesFile = scmtoolsEntriesFile.replace('\\', '/').replace("bat", "sh");
			scmtoolsLogEntriesFile = "$LocalLWS" + "/" + ".metadata" + "/" + ".scmtoolsentries.log";
			localWs = localWs.replace('\\', '/');
		}
		
		RTCAbstractUtil rtcUtil = null;
		if (isLinux) {
			rtcUtil = new RTCLinuxUtil();
		} else {
			rtcUtil = new RTCWindowsUtil();
		}
		rtcUtil.createHeader(sb, localWs, "C:\\Program Files\\IBM\\SDP\\scmtools\\eclipse", "https://localhost:9443/ccm/", 
						"your_Jazz_user_ID", "", "", "", scmtoolsLogEntriesFile, isFirstLoad);
		
		for (ProjectInfo projectInfo : projectInfos) {
				if (projectInfo.state == ProjectInfo.State.NEW && !projectInfo.name.endsWith(".COB")) {
					rtcUtil.createComponent(sb, projectInfo.name);
				}
		}
		
		boolean isDebug = true;
		for (ProjectInfo projectInfo : projectInfos) {
			if (projectInfo.state != ProjectInfo.State.UNCHANGED) {
				rtcUtil.uploadComponent(sb, projectInfo.name, projectInfo.name.endsWith(".COB"), projectInfo.state == ProjectInfo.State.NEW);
			}
		}
		rtcUtil.createFooter(sb, isDebug);
		rtcUtil.createUploadFooter(sb, isDebug);
		rtcUtil.createComponentFooter(sb);
		
		// Windows scripts end with an :EOF label and are written in CP1252; Linux ones are written
		// in UTF-8.
		if (!isLinux) {
			sb.append(":EOF");
		}
		
	    try {
	    	Charset charset = isLinux ? Charset.forName("UTF8") : Charset.forName("CP1252");
		    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
		    		new FileOutputStream(scmtoolsEntriesFile), charset));
		    writer.write(sb.toString());
		    writer.close();
	    } catch (IOException ioe) {
	    	Util.rethrow(ioe);
	    }
	}

	private void saveWorkspace() {
		try {
			ResourcesPlugin.getWorkspace().save(true, new NullProgressMonitor());
		} catch (Exception e) {
		}
	}

	public static int getTotalCobolCollisions() {
		return totalCobolCollisions;
	}
	
	public static List<String> getListInvariantFailed() {
		return listInvariantFailed;
	}
	
	/**
	 * Creates the destination's parent folders, then copies bytes in 8024-byte chunks.
	 */
	private static void copyFileStream(File source, File dest) throws IOException {
	    dest.getParentFile().mkdirs();
		InputStream is = null;
	    OutputStream os = null;
	    try {
	        is = new FileInputStream(source);
	        os = new FileOutputStream(dest);
	        byte[] buffer = new byte[8024];
	        int length;
	        while ((length = is.read(buffer)) > 0) {
	            os.write(buffer, 0, length);
	        }
	    } finally {
	        if (is != null) {
	            is.close();
	        }
	        if (os != null) {
	            os.close();
	        }
	    }
	}

	/**
	 * Creates the parent folder of the entity's Cobol file, and of its map file when a map is
	 * generated, inside existing accessible projects. Creation errors are ignored.
	 */
	private void createTargetFolder(RadicalEntity radicalEntity) {
		
		if (radicalEntity == null)
			return;
			
		IFile file = radicalEntity.getFile(null);
		String fileName = file.getFullPath().toString();
		String fullCblFileName = PacTool.getFullCobolFileNameFromDesignFileName(radicalEntity, fileName);
		IFile cblFile = PdpTool.getFile(fullCblFileName);
		
		IProject project = cblFile.getProject();
		if (project.exists() && project.isAccessible()) {
			IFolder iFolder =  project.getFolder(cblFile.getParent().getProjectRelativePath());
			try {
				if (!iFolder.isAccessible())
					iFolder.create(false, true, null);
			} catch (CoreException e) {
			}
		}
		
		if (PacTool.isMapGenerableForScreen(radicalEntity)) {
			String fullMapFileName = PacTool.getFullMapFileNameFromDesignFileName(radicalEntity);
			IFile mapFile = PdpTool.getFile(fullMapFileName);
			project = mapFile.getProject();
			if (project.exists() && project.isAccessible()) {
				IFolder iFolder =  project.getFolder(mapFile.getParent().getProjectRelativePath());
				try {
					if (!iFolder.isAccessible())
						iFolder.create(false, true, null);
				} catch (CoreException e) {
				}
			}
		}
	}
}
