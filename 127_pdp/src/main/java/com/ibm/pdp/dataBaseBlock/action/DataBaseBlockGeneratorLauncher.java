/*
 * Runs database-block generation for one design file: generate loads the block, rejects it on an
 * unsupported type or on error markers, and only then hands it to runProcess. runProcess stores
 * the block in the _blockBase field, which the progress runnables read. It runs the shared
 * generation step directly when no workbench is running, under the workbench progress service, or
 * under a busy indicator. When the block type is accepted, it then records a
 * design-to-generated-file association with the association manager. Errors found before
 * generation come back as ERROR statuses; an accepted run returns an empty list.
 */
package com.ibm.pdp.dataBaseBlock.action;

import com.ibm.pdp.dataBaseBlock.associate.DesignGeneratedAssocManager;
import com.ibm.pdp.dataBaseBlock.associate.DesignGeneratedAssociation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationBlockBaseType;
import com.ibm.pdp.pacbase.dataBaseBlock.nls.DataBaseBlockLabels;
import com.ibm.pdp.pacbase.design.EMFBatchModelLoaderSaver;
import com.ibm.pdp.pacbase.generate.dataBaseBlock.generate.DataBlockBaseGenerationNew;
import com.ibm.pdp.pacbase.generate.dataBaseBlock.generate.SQLBlockBaseGenerationNew;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

/**
 * 
 * DB generation Launcher
 * 
 * 
 */
public class DataBaseBlockGeneratorLauncher {

	/**
	 * Copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Set by runProcess and read later by the anonymous runnables, so it must be assigned before
	 * any of them runs.
	 */
	private PacBlockBase _blockBase = null;
	/**
	 * Separators used to build the progress task names in runCommonGenerationTreatment.
	 */
	private static String twoPoints = " : "; //$NON-NLS-1$
	private static String threePoints = "..."; //$NON-NLS-1$

	/* Trace management */
	private int traceLevel = 0;

	/**
	 * Constructor
	 */
	public DataBaseBlockGeneratorLauncher() {
		// Read once here, so a change to the trace level after construction is not seen by this
		// instance.
		traceLevel = PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
	}

	/**
	 * Trace
	 * 
	 * @param method
	 * @param msg
	 */

	private void debug(String method, String msg) {
		// Traces at level 3, while isDebugEnabled accepts any level above 0.
		PTTraceManager.getInstance().trace(this.getClass(), "com.ibm.pdp.pac", 3, //$NON-NLS-1$
				method + "() " + msg); //$NON-NLS-1$
	}

	/**
	 * Returns whether the debug mode is enabled
	 * 
	 * @return true if the debug mode is enabled, otherwise false
	 */
	private boolean isDebugEnabled() {
		// Any positive trace level turns on the generate trace; 0 keeps it off.
		if (traceLevel > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Launch DB generation
	 */
	public List<IStatus> generate(IFile file, String destination, String option) {
		if (isDebugEnabled()) {
			debug("generate", "generating..." + file.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		List<IStatus> statusList = new ArrayList<IStatus>();
		// The workspace full path of the design file; it names the file in the load error and is
		// passed on to runProcess as the design path.
		String designFileName = file.getFullPath().toString();

		// management of markers
		EObject obj = EMFBatchModelLoaderSaver.loadResource(file);
		// The type check below runs only when a block was loaded; its message becomes the single
		// ERROR status and nothing is generated. A block that cannot be loaded gives an ERROR
		// status too.
		PacBlockBase dbd = (PacBlockBase) obj;
		if (dbd != null) {
			String error = checkValidityDbdType(dbd);
			if (error != null && error.trim().length() > 0) {
				statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.dataBaseBlock", 0, error, null)); //$NON-NLS-1$
				return statusList;
			}
		} else {
			String mess = NLS.bind(DataBaseBlockLabels.ERROR_MESS, new Object[] {designFileName});
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.dataBaseBlock", 0, mess, null)); //$NON-NLS-1$
			return statusList;
		}
		// The first segment of a workspace full path is the project name, so these are the paths
		// configured for the design file's project.
		List<String> paths = PTNature.getPaths(file.getFullPath().segment(0));
		int maxError = PTModelService.checkMarkers(dbd, false, paths);
		// A maximum marker severity above SEVERITY_WARNING (that is, SEVERITY_ERROR) stops
		// generation, while warnings alone let it continue.
		if (maxError > IMarker.SEVERITY_WARNING) {
			String mess = NLS.bind(DataBaseBlockLabels.ERROR_MESS, new Object[] {dbd.getName()});
			statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.dataBaseBlock", 0, mess, null)); //$NON-NLS-1$
			return statusList;
		}

		// runProcess reports nothing back, so on this path the returned list is empty.
		runProcess(designFileName, dbd, destination, option);
		return statusList;
	}

	/**
	 * Run the process
	 * 
	 * @param design
	 */
	public void runProcess(String designFileName, Object design, final String destination, final String optionParam) {

		final String designPath = designFileName;
		final String dest = destination;
		final String option = optionParam;

		if (design instanceof PacBlockBase) {
			_blockBase = (PacBlockBase) design;
		}

		// Generation runs only for block types that are neither Socrate-style, _20 nor _DB; the
		// others get an error dialog and no association is recorded.
		if (!PacTransformationBlockBaseType.isSocrateBlockBaseType(_blockBase.getBlockType())
				&& !_blockBase.getBlockType().equals(PacBlockBaseTypeValues._20_LITERAL)
				&& !_blockBase.getBlockType().equals(PacBlockBaseTypeValues._DB_LITERAL)) {
			IRunnableWithProgress genProcess = new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					runCommonGenerationTreatment(_blockBase, designPath, dest, monitor, option);
				}
			};

			// With no workbench running, the runnable executes in the calling thread with a
			// NullProgressMonitor, and anything it throws goes through Util.rethrow.
			if (!PlatformUI.isWorkbenchRunning()) {
				try {
					genProcess.run(new NullProgressMonitor());
				} catch (Throwable t) {
					Util.rethrow(t);
				}
			} else {
				IProgressService ips = PlatformUI.getWorkbench().getProgressService();
				if (null != ips) {
					try {
						// busyCursorWhile wraps whatever the runnable throws in an
						// InvocationTargetException, which is why the cause is unwrapped below
						// before the wrapper itself is passed on.
						ips.busyCursorWhile(genProcess);
					} catch (Exception ite) {
						if (ite instanceof InvocationTargetException) {
							Util.rethrow(ite.getCause());
						}
						Util.rethrow(ite);
					}
				} else {
					// With no progress service, BusyIndicator runs the same generation
					// synchronously on the workbench display with a NullProgressMonitor.
					Display display = PlatformUI.getWorkbench().getDisplay();
					BusyIndicator.showWhile(display, new Runnable() {
						public void run() {
							runCommonGenerationTreatment(_blockBase, designPath, dest, new NullProgressMonitor(),
									option);
						}
					});
				}
			}
			// Runs after whichever execution branch was taken. It links the block's location and
			// project-relative path to the destination file in DesignGeneratedAssocManager.
			associate(_blockBase.getLocation(), _blockBase.getPath(_blockBase.getProject()).toString(), dest);
		} else {
			MessageDialog.openError(Display.getCurrent().getActiveShell(), DataBaseBlockLabels.ERROR_WINDOW_TITLE,
					DataBaseBlockLabels.UNAVAILABLE_GENERATION);
		}
	}

	/**
	 * 
	 * @param locationName
	 *            source location
	 * @param designFilePath
	 *            path of the design file
	 * @param destination
	 *            generated file
	 * @return the destination
	 */
	private String associate(String locationName, String designFilePath, String destination) {
		// The destination string is resolved to a workspace file, which becomes the generated side
		// of the association.
		IFile resourceFile = PdpTool.getFile(destination); // IFile
		IPath path = new Path(designFilePath);
		// creating association file
		DesignGeneratedAssociation association = new DesignGeneratedAssociation(locationName, resourceFile, path);
		DesignGeneratedAssocManager.getInstance().addAssociation(locationName,
				path, association);
		return destination;
	}

	/**
	 * 
	 * Run generation process common treatment
	 * 
	 * @param blockBase
	 * @param designPath
	 * @param destination
	 * @param monitor
	 */
	private void runCommonGenerationTreatment(PacBlockBase blockBase, String designPath, String destination,
			IProgressMonitor monitor, String option) {
		// The monitor gets two task names in turn: first model analysis, then code generation. It
		// reports 20 units after the first and 90 after the second.
		monitor.setTaskName(DataBaseBlockLabels.GENERATION_PROCESS + twoPoints + DataBaseBlockLabels.MODEL_ANALYSIS
				+ threePoints);
		EMFBatchModelLoaderSaver.getProjectFromRadicalObject(blockBase, designPath);
		monitor.worked(20);
		monitor.setTaskName(DataBaseBlockLabels.GENERATION_PROCESS + twoPoints + DataBaseBlockLabels.GENERATION_CODE
				+ threePoints);
		// Relational block types go to the SQL generator and all others to the data generator.
		// Only the constructor call is made, and no reference to the generator is kept.
		if (PacTransformationBlockBaseType.isRelationalBlockBaseType(blockBase.getBlockType())) {
			new SQLBlockBaseGenerationNew(blockBase, destination);
		} else {
			new DataBlockBaseGenerationNew(blockBase, destination);
		}
		monitor.worked(90);
		monitor.done();
	}

	/**
	 * Check the validity of the DBD type
	 * 
	 * @param pbb
	 *            a PacBlockBase
	 * @return " " or the error message depending the DBD type validity
	 */
	public static String checkValidityDbdType(PacBlockBase pbb) {
		// Fifteen block types are accepted. QT, QU and QY get the deprecated-type message, and any
		// other type gets the unsupported-type message. For example, a QU block makes generate
		// return one ERROR status carrying DEPRECATED_BLOCK_TYPE.
		if (!pbb.getBlockType().equals(PacBlockBaseTypeValues._DP_LITERAL)
				&& !pbb.getBlockType().equals(PacBlockBaseTypeValues._DR_LITERAL)
				&& !pbb.getBlockType().equals(PacBlockBaseTypeValues._DL_LITERAL)
				&& !pbb.getBlockType().equals(PacBlockBaseTypeValues._PC_LITERAL)
				&& !pbb.getBlockType().equals(PacBlockBaseTypeValues._IP_LITERAL)
				&& !pbb.getBlockType().equals(PacBlockBaseTypeValues._IS_LITERAL)
				&& !pbb.getBlockType().equals(PacBlockBaseTypeValues._I1_LITERAL)
				&& !pbb.getBlockType().equals(PacBlockBaseTypeValues._I2_LITERAL)
				&& !pbb.getBlockType().equals(PacBlockBaseTypeValues._I3_LITERAL)
				&& !pbb.getBlockType().equals(PacBlockBaseTypeValues._PS_LITERAL)
				&& !pbb.getBlockType().equals(PacBlockBaseTypeValues._Q2_LITERAL)
				&& !pbb.getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)
				&& !pbb.getBlockType().equals(PacBlockBaseTypeValues._QB_LITERAL)
				&& !pbb.getBlockType().equals(PacBlockBaseTypeValues._QC_LITERAL)
				&& !pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL)) {
			if (pbb.getBlockType().equals(PacBlockBaseTypeValues._QT_LITERAL)
					|| pbb.getBlockType().equals(PacBlockBaseTypeValues._QU_LITERAL)
					|| pbb.getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)) {
				return DataBaseBlockLabels.DEPRECATED_BLOCK_TYPE;
			}
			return DataBaseBlockLabels.UNSUPPORTED_BLOCK_TYPE;
		} else {
			// A single space rather than null; generate trims it to empty and treats that as no
			// error.
			return " ";
		}
	}

}
