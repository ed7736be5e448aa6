/*
 * Generates COBOL and screen-map sources from a dialog design, either interactively under the
 * workbench progress service or from batch with a caller-supplied monitor. Both paths converge on
 * runCommonGenerationTreatment, which calls the recursive generate: a screen with a
 * source-inheritance header first generates its radical program and exports its own part from that
 * program's text, while any other screen runs DialogGeneration, reads the generated info from the
 * temporary COBOL file, writes the map file and converts the info. The result is handed to a
 * controller for the COBOL path and optionally recorded as design-to-generated associations.
 * Instance fields carry state between calls (last generated info, dialog, map name, generated file
 * list, report name), and setAssociationManaged must be called before generation for associations
 * to be recorded.
 */
package com.ibm.pdp.pacbase.screen.generator;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.ControlerFactory;
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.pacbase.PacConstants;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PacbaseGenInfoConverter;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.associate.DesignGeneratedAssocManager;
import com.ibm.pdp.pacbase.associate.DesignGeneratedAssociation;
import com.ibm.pdp.pacbase.design.EMFBatchModelLoaderSaver;
import com.ibm.pdp.pacbase.extension.micropattern.MicroPatternGenerationExtension;
import com.ibm.pdp.pacbase.generate.dialog.generate.DialogGeneration;
import com.ibm.pdp.pacbase.preferences.PdpPreferencesTool;
import com.ibm.pdp.util.Util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

public class ScreenGeneratorLauncher implements IGeneratorLauncher {

	/**
	 * Defaults only: the constructor's initNLS overwrites these shared static fields with plugin
	 * strings, so every new instance reloads them for all instances.
	 */
	private static String GENERATION_PROCESS = "Generation process"; //$NON-NLS-1$
	private static String MODEL_ANALYSIS = "Model analysis"; //$NON-NLS-1$
	private static String CODE_GENERATION = "Code generation"; //$NON-NLS-1$
	private static String CONSOLIDATION = "Conversion for PDP processing"; //$NON-NLS-1$
	private static String ERROR_MESS = "Errors in {0} prevent the generation launching. Fix the error(s) before relaunching the generation."; //$NON-NLS-1$
	private static String ERROR_WINDOW_TITLE = "Generation launching"; //$NON-NLS-1$
	private static String OPER_CANCELED_AT_BEGINNING = "The generation was canceled by the user at the very beginning, therefore no modification has been done." ;  //$NON-NLS-1$
	private static String OPER_CANCELED_BEFORE_RECONCILIATION = "The generation was canceled by the user before the reconciliation, therefore no modification has been done." ; //$NON-NLS-1$

	private static String twoPoints = " : "; //$NON-NLS-1$
	private static String threePoints = "..."; //$NON-NLS-1$

	/** Generated info object. */
	private IGeneratedInfo _igi = null;
	/**
	 * Last dialog seen by getGeneratedInfo or getGeneratedInfoFromBatch; kept when a later call
	 * passes an object that is not a PacAbstractDialog.
	 */
	private PacAbstractDialog _dialog = null;
	/**
	 * Map file path written by generate; associate reads it, so it must be set before associate is
	 * asked to link the screen part.
	 */
	private String _nameOfMap;

	/** The flag indicating if the association of generated elements is done or not. */
	private boolean _associationManaged;
	
	/**
	 * Replaced by a new list on each run of runCommonGenerationTreatment and filled by generate,
	 * including entries from recursive calls for radical programs.
	 */
	private List<String> _generatedFilesNames;
	
	private String _pacReportName;

	public ScreenGeneratorLauncher() {
		super();
		initNLS();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return "Cobol On Line Transaction Processing Generator"; //$NON-NLS-1$ 
	}

	/**
	 * @param designFileName The design file name
	 * @return the cobol source file name related to the design file name passed in parameter
	 */
	public String getCobolFileNameFromDesignFileName(String designFileName) {
		// Replaces everything from the last dot, e.g. "P/d/S.pacscreen" becomes "P/d/S." followed
		// by the first COBOL extension; a name without a dot gives index -1 and substring throws.
		int lastIndexOf = designFileName.lastIndexOf("."); //$NON-NLS-1$
		return designFileName.substring(0, lastIndexOf) +"."+ PacConstants.COBOL_EXTENSION[0]; //$NON-NLS-1$
	}	
	
	/**
	 * {@inheritDoc}
	 */
	public boolean generateAndReconciliate(IFile designFile) {
		
		if (Trace.traceOn) {
			Trace.outPrintln("generating ... " + designFile.getName()); //$NON-NLS-1$
		}

		// The computed COBOL name is not kept here; generate derives it again through PacTool.
		String designFileName = designFile.getFullPath().toString();
		getCobolFileNameFromDesignFileName(designFileName);

		// The marker check counts problems on the loaded dialog across the paths of the project
		// named by the design path's first segment.
		PacAbstractDialog dialog = (PacAbstractDialog) EMFBatchModelLoaderSaver.loadResource(designFile, "pacbase"); //$NON-NLS-1$
		int nbErrors = PTElement.checkMarkers(
				dialog,
				false,
				PTNature.getPaths(designFile.getFullPath().segment(0)));
		// Generation is refused only for a count above one, so 0 or 1 errors proceed to
		// generation.
		if (nbErrors > 1) {
			Shell shell = Display.getCurrent().getActiveShell();
			String message = MessageFormat.format(ERROR_MESS, dialog.getName());
			PdpTool.error(shell, ERROR_WINDOW_TITLE, message);
			return false;
		} 
		
		// Runs the interactive generation; a null result is turned into an exception rather than a
		// false return.
		_igi = getGeneratedInfo(designFileName, dialog);
		if (_igi == null) {
			throw new RuntimeException("The generated info is null");  //$NON-NLS-1$
		}
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IGeneratedInfo getGeneratedInfo(IFile designFile) {

		// Loads the model from the file and delegates to the path-based overload, which also
		// stores the result in _igi.
		EObject designInfo = EMFBatchModelLoaderSaver.loadResource(designFile, "pacbase"); //$NON-NLS-1$
		String designPath = designFile.getFullPath().toString();
		_igi = getGeneratedInfo(designPath, designInfo);
		return _igi;

	}

	/**
	 * Calls the generator and runs the generation for common generation, optional reconciliation
	 * End of generation treatment
	 */
	@Override
	public IGeneratedInfo getGeneratedInfo(String designPath, Object designInfo) {
		// Any other type leaves _dialog as it was from an earlier call, and that older dialog is
		// what gets generated.
		if (designInfo instanceof PacAbstractDialog) {
			_dialog = (PacAbstractDialog) designInfo;
		}		

		//Standard generation		
		IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException {				
				// The anonymous runnable cannot return a value, so it passes the result back
				// through the _igi field read after run returns.
				_igi = runCommonGenerationTreatment(_dialog, designPath, monitor);
			}
		};
		IProgressService progressService = PlatformUI.getWorkbench().getProgressService();
		try {
			// The first true forks the work onto a non-UI thread and the second makes it
			// cancelable; cancellation surfaces as OperationCanceledException from generate.
			progressService.run(true, true, op);
		} catch (InvocationTargetException e) {
			// Unwraps the exception thrown inside the runnable so callers see the original
			// failure.
			Util.rethrow(e.getCause());
		} catch (InterruptedException e) {
			Util.rethrow(e);
		}
		return _igi;
	}
	
	/**
	 * Batch entry point that skips the progress service and uses the given monitor directly; it
	 * does not set _igi.
	 */
	public IGeneratedInfo getGeneratedInfoFromBatch(String designPath, Object designInfo, IProgressMonitor monitor) {

		if (designInfo instanceof PacAbstractDialog) {
			_dialog = (PacAbstractDialog) designInfo;
			//Standard generation		
			return runCommonGenerationTreatment(_dialog, designPath, monitor);
		}

		// Only builds the class name shown in the error message, with "null" when no design object
		// was passed.
		String designInfoType = "null";
		if (designInfo != null) {
			designInfoType = designInfo.getClass().getName(); 
		}
		throw new RuntimeException("ScreenGeneratorLauncher.getGeneratedInfoFromBatch : The design passed in parameter is not a PacAbstractDialog instance. It is : "+designInfoType); 
	}


	/**
	 * Runs the generation process
	 */
	private IGeneratedInfo runCommonGenerationTreatment(PacAbstractDialog dialog, String designPath, IProgressMonitor monitor) {

		// Progress total is 100: this method reports 10 before and 10 after generate, and a
		// non-inherited generate reports 70 and 10, giving 10+70+10+10 = 100.
		monitor.beginTask(GENERATION_PROCESS + twoPoints + MODEL_ANALYSIS + threePoints, 100);

		String language = PdpPreferencesTool.getGenerationLanguage();

		//The generation
		monitor.worked(10);

		monitor.setTaskName(GENERATION_PROCESS + twoPoints + CODE_GENERATION + threePoints);
		// Starts empty for each run; generate adds each radical program it descends into so that a
		// repeated program stops the recursion.
		List<PacAbstractDialog> executiveList = new ArrayList<PacAbstractDialog>();
		_generatedFilesNames = new ArrayList<String>();
		IGeneratedInfo igi = generate(dialog, designPath, language, monitor, executiveList, _generatedFilesNames);
		monitor.worked(10);

		monitor.done();
		return igi;
	}
	
	
	/**
	 * Recursive generation: an inheritance header generates its radical first and then exports
	 * this dialog's part from it, otherwise the screen is generated from its own model.
	 */
	private IGeneratedInfo generate(PacAbstractDialog dialog, String designPath, String language, IProgressMonitor monitor, 
			List<PacAbstractDialog> executiveList, List<String> generatedFileNames) {
		
		if (monitor.isCanceled()) {
			throw new OperationCanceledException(OPER_CANCELED_AT_BEGINNING);
		}
		
		IGeneratedInfo igi;
		String cobolDesignPath = PacTool.getCobolFileNameFromDesignFileName(designPath);
		
		
		// A static field shared with the micro-pattern extension; a recursive call for a radical
		// program overwrites it with that program's path.
		MicroPatternGenerationExtension.Reference = designPath;

		// case of a dialog with a source inheritance
		if (dialog.getGenerationHeader() != null && dialog.getGenerationHeader() instanceof PacSourceInheritanceGenerationHeader) {
			// A screen inheriting from a radical program takes its generated text from the
			// radical's COBOL file instead of generating itself.
			PacScreen program = (PacScreen) ((PacSourceInheritanceGenerationHeader)dialog.getGenerationHeader()).getGeneratedRadicalEntity();
			if (program == null) {
				throw new RuntimeException("The program called is null"); //$NON-NLS-1$
			}
			
			// A program met twice in the chain, e.g. A inherits from B which inherits from A,
			// would recurse forever, so it fails instead.
			if (executiveList.contains(program)) {
				throw new RuntimeException("Cycle detected"); //$NON-NLS-1$
			}
					
			executiveList.add(program);
			String programDesignPath = program.getPath(program.getProject()).toString();
			// The radical is generated first because its controller must hold the text that the
			// export below reads.
			IGeneratedInfo igiRadical = generate(program, programDesignPath, language, monitor, executiveList, generatedFileNames);
			if (igiRadical == null) {
				throw new RuntimeException("The generated info is null"); //$NON-NLS-1$
			}
						
			String pattern = "com.ibm.pdp.pacbase.dialog"; //$NON-NLS-1$
			String cobolProgramPath = PacTool.getCobolFileNameFromDesignFileName(programDesignPath);
			
			//export the generated screen part from the radical program
			igi = ControlerFactory.getInstance().getControler(cobolProgramPath).getTextProcessor().exportAsGeneratedInfo(dialog.getLabel());			
			
			//setting the good design path
			IControler controler = ControlerFactory.getInstance().getControler(designPath, pattern, cobolDesignPath);			
			igi.setProperty("DoNotAnalyze", "true"); //$NON-NLS-1$ //$NON-NLS-2$
			igi.setProperty("pattern", pattern); //$NON-NLS-1$
			controler.getTextProcessor().setGeneratedInfo(igi);
				
			// Only the COBOL file is listed for the inheriting dialog, and associate is told not
			// to link a map file.
			generatedFileNames.add(cobolDesignPath);
			if (isAssociationManaged()) {
				associate(designPath, false);
			}
			return igi;
		} 
		else {
			// Computed before the generator is created and passed to DialogGeneration as the
			// project context.
			String currentProjectInArray = EMFBatchModelLoaderSaver.getProjectFromRadicalObject(dialog, "pacbase", designPath); //$NON-NLS-1$
			setPacReportName(designPath);

			if (monitor.isCanceled()) {
				throw new OperationCanceledException(OPER_CANCELED_AT_BEGINNING);
			}		
			// Producing this object writes temporary COBOL and map files whose names are read back
			// from it.
			DialogGeneration dialogGeneration = new DialogGeneration((PacScreen) dialog, currentProjectInArray, language);
			String tempCblFileName = dialogGeneration.getCblGenFileName();

			//Loading the temporary files (cbl and bms)
			if (monitor.isCanceled()) {
				throw new OperationCanceledException(OPER_CANCELED_BEFORE_RECONCILIATION);
			}

			monitor.worked(70);

			monitor.setTaskName(GENERATION_PROCESS + twoPoints + CONSOLIDATION + threePoints);

			//Reading genCode informations from the temporary file 
			IEngineFactory factory = PdpPlugin.getEngineFactory();
			// An unreadable temporary file stops generation through Util.rethrow.
			FileInputStream stream = null;
			try {
				stream = new FileInputStream(tempCblFileName);
			} catch (FileNotFoundException e) {
				throw Util.rethrow(e);
			}
			igi = null;
			try {
				// A parse failure is printed and rethrown; the finally block closes the stream in
				// every case and ignores close errors.
				igi = factory.readGeneratedInfo(stream);
			} catch (Exception e) {
				e.printStackTrace();
				Util.rethrow(e);
			} finally {
				try {
					stream.close();
				} catch (IOException e) {
					// nothing more to do
				}
			}

			//Loading the resulting bms file
			String bmsTempFile = PdpTool.readFileContents(dialogGeneration.getBmsFileName());

			//Creating the map file in the eclipse object memory
			String mapName = PdpTool.replaceSuffixInFileName(designPath, getExtensionForScreen((PacScreen) dialog));
			setNameOfMap(mapName);
			PdpTool.writeEclipseFileContents(bmsTempFile, mapName);

			// Converts the info read from the temporary file using a new info factory from the
			// same engine factory.
			PacbaseGenInfoConverter converter = new PacbaseGenInfoConverter(factory.newGeneratedInfoFactory());
			converter.setMoveTagEndAfterEol(true);
			igi = converter.convert(igi);

			if (monitor.isCanceled()) {
				throw new OperationCanceledException(OPER_CANCELED_BEFORE_RECONCILIATION);
			}

			String pattern = "com.ibm.pdp.pacbase.dialog"; //$NON-NLS-1$
			// These properties are set before the controller receives the info, as in the
			// inheritance branch.
			igi.setProperty("pattern", pattern); //$NON-NLS-1$
			igi.setProperty("DoNotAnalyze", "true"); //$NON-NLS-1$ //$NON-NLS-2$
			IControler controler = ControlerFactory.getInstance().getControler(
					designPath,
					pattern,
					cobolDesignPath);
			
			controler.getTextProcessor().setGeneratedInfo(igi);

			// Both the COBOL file and the map file are recorded as generated for this design.
			generatedFileNames.add(cobolDesignPath);
			generatedFileNames.add(_nameOfMap);
			
			if (isAssociationManaged()) {
				associate(designPath, true);
			}
			
			// Last 10 of the 80 units reported by this branch, after the earlier 70.
			monitor.worked(10);

			return igi;
		}
	}
	
	private void setPacReportName(String designPath) {
		// Report path is the Java temp directory, the short design file name passed through
		// removeExtension, and the suffix ".CR".
		String fileName = PdpTool.removeExtension(PdpTool.getShortFileNameOf(designPath));
		_pacReportName = PdpTool.getJavaTmpDir() + fileName  + "."+ "CR";		 //$NON-NLS-1$ //$NON-NLS-2$
	}
	public String getPacReportName() {
		return _pacReportName;
	}

	public void setNameOfMap(String nameOfMap) {
		_nameOfMap = nameOfMap;
	}

	public String getNameOfMap() {
		return _nameOfMap;
	}

	/**
	 * Returns the map file extension related to the generation mode
	 * @param dialog
	 * @return map file extension
	 */
	private String getExtensionForScreen(PacScreen dialog) {
		//case of a generated program (LIBRARY SUBSTITUTION ou SOURCE INHERITANCE), takes the value of the source program
		if (dialog.getGenerationHeader() != null) {
			PacGenerationHeader h = dialog.getGenerationHeader();
			if (h instanceof PacLibrarySubstitutionGenerationHeader) {
				dialog = (PacScreen) ((PacLibrarySubstitutionGenerationHeader)h).getGeneratedRadicalEntity();
			}
			else if (h instanceof PacSourceInheritanceGenerationHeader) {
				dialog = (PacScreen) ((PacSourceInheritanceGenerationHeader)h).getGeneratedRadicalEntity();
			}			
		}
		PacDialog library = dialog.getDialog();
		PacCobolTypeValues type = dialog.getCobolType();
		PacMapTypeValues mapType = dialog.getMapType();
		// A _NONE_ value on the screen falls back to the value on its dialog library.
		if (type == PacCobolTypeValues._NONE_LITERAL) {
			type = library.getCobolType();
		}
		if (mapType == PacMapTypeValues._NONE_LITERAL) {
			mapType = library.getMapType();
		}

		// Examples: COBOL type _X_ with map type _0_ gives "bms", type _0_ with map type _1_ gives
		// "mfs", and type _1_ with map type _1_ matches neither list and gives "map".
		if ((type == PacCobolTypeValues._X_LITERAL && mapType == PacMapTypeValues._0_LITERAL) ||
			(type == PacCobolTypeValues._0_LITERAL && mapType == PacMapTypeValues._0_LITERAL) ||
			(type == PacCobolTypeValues._X_LITERAL && mapType == PacMapTypeValues._2_LITERAL) ||
			(type == PacCobolTypeValues._0_LITERAL && mapType == PacMapTypeValues._2_LITERAL) ||
			(type == PacCobolTypeValues._1_LITERAL && mapType == PacMapTypeValues._0_LITERAL) ||
			(type == PacCobolTypeValues._1_LITERAL && mapType == PacMapTypeValues._2_LITERAL)) {
			return "bms"; //$NON-NLS-1$
		}
		else if ((type == PacCobolTypeValues._0_LITERAL && mapType == PacMapTypeValues._1_LITERAL) ||
				 (type == PacCobolTypeValues._X_LITERAL && mapType == PacMapTypeValues._1_LITERAL) ||
				 (type == PacCobolTypeValues._0_LITERAL && mapType == PacMapTypeValues._3_LITERAL) ||
				 (type == PacCobolTypeValues._X_LITERAL && mapType == PacMapTypeValues._3_LITERAL)) {
			return "mfs"; //$NON-NLS-1$
		}
		else {
			return "map"; //$NON-NLS-1$
		}
	}
	
	

	/**
	 * Set the values for the NLS strings
	 */
	private void initNLS() {

		// Keys are the simple class name plus a dot and the field name, e.g.
		// "ScreenGeneratorLauncher.CODE_GENERATION".
		String prefix = ScreenGeneratorLauncher.class.getSimpleName() + "."; //$NON-NLS-1$
		CODE_GENERATION = PdpPacbasePlugin.getString(prefix +"CODE_GENERATION"); //$NON-NLS-1$
		CONSOLIDATION = PdpPacbasePlugin.getString(prefix +"CONSOLIDATION"); //$NON-NLS-1$
		GENERATION_PROCESS = PdpPacbasePlugin.getString(prefix +"GENERATION_PROCESS"); //$NON-NLS-1$
		MODEL_ANALYSIS = PdpPacbasePlugin.getString(prefix +"MODEL_ANALYSIS"); //$NON-NLS-1$
		ERROR_WINDOW_TITLE = PdpPacbasePlugin.getString(prefix +"ERROR_WINDOW_TITLE"); //$NON-NLS-1$
		ERROR_MESS = PdpPacbasePlugin.getString(prefix +"ERROR_MESS"); //$NON-NLS-1$
		OPER_CANCELED_BEFORE_RECONCILIATION = PdpPacbasePlugin.getString(prefix +"OPER_CANCELED_BEFORE_RECONCILIATION");
		OPER_CANCELED_AT_BEGINNING = PdpPacbasePlugin.getString(prefix +"OPER_CANCELED_AT_BEGINNING");
	}

	public List<String> getGeneratedFileNames() {
		// Holds the files of the last run, or null if no run has happened on this instance.
		return _generatedFilesNames;
	}
	public List<String> getPossibleGeneratedFileNames(Object designObject) {
		// Returns null for any design object.
		return null;
	}
	
	
	/**
	 * Sets the flag associationManaged.
	 * @param associationManaged the new association mode.
	 */
	public void setAssociationManaged(boolean associationManaged) { 
		// Read by generate after each successful generation to decide whether associate runs.
		this._associationManaged = associationManaged;
	}

	/**
	 * Returns the flag indicating if the association of generated elements is done or not.
	 * @return the flag indicating if the association of generated elements is done or not.
	 */
	public boolean isAssociationManaged() {
		return _associationManaged;
	}
	
	/**
	 * Sets the association between the design file and the generated files
	 * @param designFileName
	 * @param associateScreenPart : Need to associate the screen part (map generated file) or not 
	 * @return the cobol file name related to the design file name
	 */
	private String associate(String designFileName, boolean associateScreenPart) {
		// Each association is keyed by the selected location name and the design path.
		String cobolFileName = PacTool.getCobolFileNameFromDesignFileName(designFileName);
		IFile cobolFile = PdpTool.getFile(cobolFileName);
		Path designPath = new Path(designFileName);
		String location = PTModelManager.getSelectedLocation().getName();
		DesignGeneratedAssociation assoc = new DesignGeneratedAssociation(location, cobolFile, designPath);		
		DesignGeneratedAssocManager.getInstance().addAssociation(location, designPath, assoc) ;
		// Links the map file named by _nameOfMap as well; only the non-inheritance branch passes
		// true, after that name has been set.
		if (associateScreenPart) {
			IFile map = PdpTool.getFile(_nameOfMap);
			assoc = new DesignGeneratedAssociation(location, map, designPath);
			DesignGeneratedAssocManager.getInstance().addAssociation(location, designPath, assoc) ;
		}

		return cobolFileName;
	}	
	
}
