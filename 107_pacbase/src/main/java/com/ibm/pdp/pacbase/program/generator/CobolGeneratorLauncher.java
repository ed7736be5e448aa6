package com.ibm.pdp.pacbase.program.generator;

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
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.pacbase.PacConstants;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PacbaseGenInfoConverter;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.associate.DesignGeneratedAssocManager;
import com.ibm.pdp.pacbase.associate.DesignGeneratedAssociation;
import com.ibm.pdp.pacbase.design.EMFBatchModelLoaderSaver;
import com.ibm.pdp.pacbase.extension.micropattern.MicroPatternGenerationExtension;
import com.ibm.pdp.pacbase.preferences.PdpPreferencesTool;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.w3.generate.analyser.pacmodeltow3model.PacbaseGeneration;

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
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

/**
 * Launches the Cobol Program generation
 * 
 * 
 */
public class CobolGeneratorLauncher implements IGeneratorLauncher {
	
	/**
	 * These static defaults are replaced by initNLS on every construction, so all launchers share
	 * the texts loaded last.
	 */
	private static String GENERATION_PROCESS = "Generation process";
	private static String MODEL_ANALYSIS = "Model analysis";
	private static String CODE_GENERATION = "Code generation";
	private static String CONSOLIDATION = "Conversion for PDP processing";
	private static String ERROR_MESS = "Errors in {0} prevent the generation launching. Fix the error(s) before relaunching the generation.";
	private static String ERROR_WINDOW_TITLE = "Generation launching"; 
	private static String OPER_CANCELED_AT_BEGINNING = "The generation was canceled by the user at the very beginning, therefore no modification has been done.";
	private static String OPER_CANCELED_BEFORE_RECONCILIATION = "The generation was canceled by the user before the reconciliation, therefore no modification has been done.";
	private static String twoPoints = " : ";
	private static String threePoints = "...";

	/** The generated info */
	private IGeneratedInfo _igi = null;

	/** The generation model */
	private PacProgram _pgm = null;

	/** Mode to manage or not the association of the generated files to their model element. Default
	 * value is false. */
	private boolean _associationManaged;
	
	/** The list of the generated files */
	private List<String> _generatedFilesNames;
	
	/** The name of the Pacbase (.cr) generation report, located in the local temp directory. */
	private String _pacReportName;

	/**
	 * Constructor
	 */
	public CobolGeneratorLauncher() {
		// The translated texts must be in place before any monitor task name or error dialog is
		// built.
		initNLS();
	}
  
	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return "Cobol Batch Generator";
	}

	/**
	 * {@inheritDoc}
	 */
	public String getCobolFileNameFromDesignFileName(String designFileName) {
		// Only the last dot counts: "/P/A.B.pacprogram" keeps "/P/A.B" and then takes the first
		// COBOL_EXTENSION entry. A name with no dot gives -1, and substring then throws.
		int i = designFileName.lastIndexOf(".");
		String cobolFileName = designFileName.substring(0, i) + "." + PacConstants.COBOL_EXTENSION[0];
		return cobolFileName;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean generateAndReconciliate(IFile designFile) {

		if (Trace.traceOn)
			Trace.outPrintln("generating ... " + designFile.getName());

		String designFileName = designFile.getFullPath().toString();
		getCobolFileNameFromDesignFileName(designFileName);

		// This loaded instance is the one handed on to the generation through
		// getGeneratedInfo(String, Object).
		PacProgram program = (PacProgram) EMFBatchModelLoaderSaver.loadResource(designFile, "pacbase");

		// Generation pre-check

		int count = PTElement.checkMarkers(program, false, PTNature
				.getPaths(designFile.getFullPath().segment(0)));
		// Generation is refused only when checkMarkers returns more than 1. Counts of 0 and 1
		// proceed.
		if (count > 1) {
			// Display.getCurrent() is null outside the UI thread, so this branch must run on it.
			Shell shell = Display.getCurrent().getActiveShell();
			String message = MessageFormat.format(ERROR_MESS, program.getName());
			PdpTool.error(shell, ERROR_WINDOW_TITLE, message);
			return false; // no generation
		}

		// A null result becomes an exception, so a true return always means _igi and
		// _generatedFilesNames were set by this run.
		_igi = getGeneratedInfo(designFileName, program);
		if (_igi == null) {
			throw new RuntimeException("The generated info is null");
		}
		return true;
	}

	/**
	 * Loads the design file and gives its generated info.
	 */
	public IGeneratedInfo getGeneratedInfo(IFile designFile) {
		// _pgm is set here so the following call, which only overwrites it for a PacProgram, works
		// on this model.
		_pgm = (PacProgram) EMFBatchModelLoaderSaver.loadResource(designFile, "pacbase");
		_igi = getGeneratedInfo(designFile.getFullPath().toString(), _pgm);
		return _igi;
	}

	/**
	 * {@inheritDoc}
	 */
	public IGeneratedInfo getGeneratedInfo(String designPath, Object obj) {

		final String designFileName = designPath;
		// Any other obj leaves _pgm as an earlier call set it, possibly null.
		if (obj instanceof PacProgram) {
			_pgm = (PacProgram) obj;
		}

		// The result goes through the field _igi because the anonymous runnable cannot assign a
		// local of the enclosing method.
		IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException,
					InterruptedException {

				_igi = runCommonGenerationTreatment(_pgm, designFileName, monitor);				

			}
		};

		IWorkbench wb = PlatformUI.getWorkbench();
		IProgressService ps = wb.getProgressService();

		try {
			// fork=true runs the generation off the UI thread, and cancelable=true lets the user
			// press Cancel, which generate turns into OperationCanceledException. The call returns
			// only when op has finished.
			ps.run(true, true, op);
		} catch (InvocationTargetException e) {
			// Failures inside op arrive wrapped, so the cause is rethrown to let callers see the
			// original exception, such as a cancel.
			Util.rethrow(e.getCause());
		} catch (InterruptedException e) {
			Util.rethrow(e);
		}

		return _igi;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public IGeneratedInfo getGeneratedInfoFromBatch(final String designPath, Object obj, IProgressMonitor monitor) {

		final String designFileName = designPath;
		// Unlike getGeneratedInfo, batch mode rejects anything but a PacProgram and runs on the
		// caller's thread and monitor, with no progress dialog.
		if (obj instanceof PacProgram) {
			_pgm = (PacProgram) obj;
		} else {
			String className = "null";
			if (obj != null) {
				className = obj.getClass().getName();
			}
			throw new RuntimeException("CobolGeneratorLauncher.getGeneratedInfoFromBatch : The design passed in parameter is not a PacProgram instance. It is : "
					+ className);
		}
		
		// This result is returned but not stored in _igi.
		IGeneratedInfo igi = runCommonGenerationTreatment(_pgm, designFileName, monitor);
		
		return igi;
	}
	
	/**
	 * Common treatments of the generation launching: 
	 * - beginning of the generation and monitor configuration,
	 * - choice of the generation language,
	 * - launching of the generation,
	 *  
	 * @param design The model element needed for the generation.  
	 * @param origin The program origin file name. 
	 * @param monitor The progress monitor given in param. by the generation launcher.
	 * @return The generated info. 
	 */
	private IGeneratedInfo runCommonGenerationTreatment(PacProgram design, String origin, IProgressMonitor monitor) {
		// The budget of 100 is spent as 10 here, 70 and 10 in the root branch of generate, and 10
		// after it. Inheriting programs recurse down to one root, so the total stays 100.
		monitor.beginTask(GENERATION_PROCESS + twoPoints + MODEL_ANALYSIS + threePoints, 100);
		
		String generationLanguage = PdpPreferencesTool.getGenerationLanguage();

		monitor.worked(10);

		monitor.setTaskName(GENERATION_PROCESS + twoPoints + CODE_GENERATION + threePoints);

		// Fresh per run, so cycle detection only sees programs reached in this inheritance chain.
		List<PacProgram> generatedPrograms = new ArrayList<PacProgram>();
		// Reset per run so getGeneratedFileNames lists only this run. It stays null until the
		// first run, which callers test for.
		_generatedFilesNames = new ArrayList<String>();
		IGeneratedInfo igi = generate(design, origin, generationLanguage, monitor, generatedPrograms, _generatedFilesNames);

		monitor.worked(10);
		
		monitor.done();
		
		return igi;
	}

	/**
	 * Launches the generation with the PDP framework.
	 *  
	 * @param design The model element needed parameter for the generation.
	 * @param origin Program origin file name. 
	 * @param generationLanguage The generation language.
	 * @param monitor The progress monitor.
	 * @param generatedPrograms List of the Pacbase programs generated 
	 * (used to manage the inheritance).
	 * @param generatedFileNames List of the file names generated.
	 * @return The generated info.
	 */
	private IGeneratedInfo generate(PacProgram design, String origin, String generationLanguage,
			IProgressMonitor monitor, List<PacProgram> generatedPrograms, List<String> generatedFileNames) {
		
		// Nothing has been written yet, so cancelling here leaves every file untouched.
		if (monitor.isCanceled()) {
			throw new OperationCanceledException(OPER_CANCELED_AT_BEGINNING); 
		}		
		String cobolFileName = PacTool.getCobolFileNameFromDesignFileName(origin);
		// This is a static field, so it holds only the latest origin across all launchers.
		MicroPatternGenerationExtension.Reference = origin;
		// Without an inheritance header the program is generated directly. Otherwise the program
		// it inherits from is generated first and its text is reused.
		if (design.getGenerationHeader() == null
				|| !(design.getGenerationHeader() instanceof PacSourceInheritanceGenerationHeader)) {
			// The program is a "root" one, i.e it uses no "from source" pragma.

			String projectName = EMFBatchModelLoaderSaver.getProjectFromRadicalObject(design,
					"pacbase", origin);
	
			// Set before PacbaseGeneration so CodeGenerationAction can find the report even when
			// generation fails. For an inheriting program this is the root program's report.
			setPacReportName(origin);
			
			if (monitor.isCanceled()) { 
				throw new OperationCanceledException(OPER_CANCELED_AT_BEGINNING);
			}
	
			PacbaseGeneration pacGene = new PacbaseGeneration(design, projectName, generationLanguage);
	
			// This file is read back below as the raw generated info.
			String cblGenFileName = pacGene.getCblGenFileName();
	
			if (monitor.isCanceled()) { 
				throw new OperationCanceledException(OPER_CANCELED_BEFORE_RECONCILIATION);
			}
	
			monitor.worked(70);
	
			monitor.setTaskName(GENERATION_PROCESS + twoPoints + CONSOLIDATION + threePoints);
	
			IEngineFactory ef = PdpPlugin.getEngineFactory();
	
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(cblGenFileName);
			} catch (FileNotFoundException e) {
				throw Util.rethrow(e);
			}
			IGeneratedInfo rigi;
			try {
				rigi = ef.readGeneratedInfo(fis);
			} finally {
				try {
					fis.close();
				} catch (IOException e) {
					// The generated info has already been read, so a close failure is ignored.
				}
			}
			PacbaseGenInfoConverter m = new PacbaseGenInfoConverter(ef.newGeneratedInfoFactory());
			m.setMoveTagEndAfterEol(true);
			// The tag ends are moved after the end of line while converting into objects from the
			// engine's own factory.
			IGeneratedInfo igi = m.convert(rigi);
			
			// This is the last cancel point. After it the controller is changed.
			if (monitor.isCanceled()) {
				throw new OperationCanceledException(OPER_CANCELED_BEFORE_RECONCILIATION);
			}
	
			// Both branches use the same pattern id, and the controller is looked up by origin,
			// pattern and Cobol file name.
			String patternID = "com.ibm.pdp.pacbase.batch";
			igi.setProperty("pattern", patternID);
			igi.setProperty("DoNotAnalyze", "true"); //$NON-NLS-1$ //$NON-NLS-2$
						
			// This hands the generated info to the controller of the target Cobol file, the
			// reconciliation step.
			IControler controler = ControlerFactory.getInstance().getControler(origin, patternID, cobolFileName);
			controler.getTextProcessor().setGeneratedInfo(igi);
			
			// The name is added only once the controller holds the info, so the list names only
			// files actually reached.
			generatedFileNames.add(cobolFileName);
			
			// Enregistrement de l'association
			if (isAssociationManaged()) {
				// Association happens only when the caller asked for it. The explorer action does,
				// while run(IAction) does not.
				associate(origin);
			}
			
			monitor.worked(10);
			
			return igi;
		} else {
			IGeneratedInfo igi = null;
				
			PacSourceInheritanceGenerationHeader generationHeader = 
					(PacSourceInheritanceGenerationHeader)design.getGenerationHeader();
			PacProgram radicalProgram = (PacProgram)generationHeader.getGeneratedRadicalEntity();
			if (radicalProgram == null) {
				throw new RuntimeException("The program called is null");
			}
			// Check if the program called has already been called 
			if (generatedPrograms.contains(radicalProgram)) {
				throw new RuntimeException("Cycle detected");
			}
			generatedPrograms.add(radicalProgram);
			
			String pathRadicalProgram = radicalProgram.getPath(radicalProgram.getProject()).toString();
			// Recursion stops at a program with no inheritance header. Each level adds its file
			// after its parent, so for C from B from A the list is A's, then B's, then C's Cobol
			// file.
			igi = generate(radicalProgram, pathRadicalProgram, generationLanguage, monitor, generatedPrograms, generatedFileNames);
			
			if (igi == null) {
				throw new RuntimeException("The generated info is null");
			}
			String pattern = "com.ibm.pdp.pacbase.batch";
			String generatedFileName = PacTool.getCobolFileNameFromDesignFileName(pathRadicalProgram);
			// This needs the parent's controller, which the recursive call has just registered
			// under generatedFileName. Its text is re-exported under this design's label,
			// replacing the parent's result.
			igi = ControlerFactory.getInstance().getControler(generatedFileName).getTextProcessor().exportAsGeneratedInfo(design.getLabel());
			
			IControler controler = ControlerFactory.getInstance().getControler(origin, pattern, cobolFileName);
			igi.setProperty("DoNotAnalyze", "true"); //$NON-NLS-1$ //$NON-NLS-2$
			igi.setProperty("pattern", pattern);
			controler.getTextProcessor().setGeneratedInfo(igi);
						
			generatedFileNames.add(cobolFileName);
			
			// Enregistrement de l'association
			if (isAssociationManaged()) {
				associate(origin);
			}		
			
			return igi;
		}
	}

	/**
	 * Sets the Pacbase (.cr) generation report name, located in the local temp directory.
	 * @param origin Program origin source.
	 */
	private void setPacReportName(String origin) {
		String origFileName = PdpTool.getShortFileNameOf(origin);
		String shortFileName = PdpTool.removeExtension(origFileName);
		// No separator is added: origin "/P/d/PGM.pacprogram" gives the temp directory string
		// followed directly by "PGM.CR".
		_pacReportName = PdpTool.getJavaTmpDir() + shortFileName + "." + "CR";
	}
	
	/**
	 * Gives the Pacbase (.cr) generation report name, located in the local temp directory.
	 * @return Report file name.
	 */
	public String getPacReportName() {
		return _pacReportName;
	}
	
	private void bouchon( String f) {
		String ff = "D:/apps/Eclipse/RDZ_7.1_Head/com.ibm.pdp.pacbase/src/com/ibm/pdp/cobol/actions/bouchon.txt";
		String s = PdpTool.readFileContents(f);
		String ss = PdpTool.readFileContents(ff);
		int n = s.indexOf("<tag name=\"F90\"");
		if (n != -1) {
			s = s.substring(0, n) + ss + s.substring(n);
			String st = PdpTool.writeFileContents (s, f);
			if (!"".equals(st)) {
				Trace.errPrintln("bouchon could not do its job : " + st);
			}
		}		
	}
	
	private void bouchon2( String f) {
		String s = PdpTool.readFileContents(f);
		s = s.replace("<IGeneratedInfo", "<GeneratedInfo");
		s = s.replace("</IGeneratedInfo>", "</GeneratedInfo>");
		
		String st = PdpTool.writeFileContents (s, f);
		if (!"".equals(st)) {
			Trace.errPrintln("bouchon could not do its job : " + st);
		}
	}
	
	/**
	 * Initialization of the Strings and the NLS keys displayed in this class.
	 * 
	 *  The messages in the NLS file must be prefixed with the name of this class to avoid to get
	 *  the same keys between different classes.
	 */
	private void initNLS() {
		// Keys read as "CobolGeneratorLauncher.CODE_GENERATION" and so on. twoPoints and
		// threePoints are never translated, and ERROR_MESS must keep its {0} for MessageFormat.
		String myName = CobolGeneratorLauncher.class.getSimpleName() + ".";
		
		CODE_GENERATION     = PdpPacbasePlugin.getString(myName + "CODE_GENERATION");
		CONSOLIDATION       = PdpPacbasePlugin.getString(myName + "CONSOLIDATION");
		GENERATION_PROCESS  = PdpPacbasePlugin.getString(myName + "GENERATION_PROCESS");
		MODEL_ANALYSIS		= PdpPacbasePlugin.getString(myName + "MODEL_ANALYSIS");
		
		ERROR_WINDOW_TITLE	= PdpPacbasePlugin.getString(myName + "ERROR_WINDOW_TITLE");
		ERROR_MESS			= PdpPacbasePlugin.getString(myName + "ERROR_MESS");
	
		OPER_CANCELED_AT_BEGINNING		   = PdpPacbasePlugin.getString(myName + "OPER_CANCELED_AT_BEGINNING");
		OPER_CANCELED_BEFORE_RECONCILIATION = PdpPacbasePlugin.getString(myName + "OPER_CANCELED_BEFORE_RECONCILIATION");
	}

	/**
	 * Set the mode used to manage or not the association of the generated files to their model 
	 * element.
	 * 
	 * @param associationManaged true if the association is managed.
	 */
	public void setAssociationManaged(boolean associationManaged) {
		_associationManaged = associationManaged;
	}

	/**
	 * Gives the mode used to manage or not the association of the generated files to their model 
	 * element.
	 * 
	 * @return association managed.
	 */
	public boolean isAssociationManaged() {
		return _associationManaged;
	}

	/**
	 * Makes the association between the design program and the file generated.
	 * 
	 * @param designPath The design file name.
	 * @return The generated Cobol file name.
	 */
	private String associate(String designPath) {
		
		// This uses the same derivation as generate, so the association points at the Cobol file
		// just registered.
		String generatedPath = PacTool.getCobolFileNameFromDesignFileName(designPath);
		IFile generatedFile = PdpTool.getFile(generatedPath);
		Path srcPath = new Path(designPath);
		// The location selected in the explorer at call time is used, not one tied to the design
		// file.
		String locationName = PTModelManager.getSelectedLocation().getName();
		DesignGeneratedAssociation association = new DesignGeneratedAssociation(locationName,
				generatedFile, srcPath);
		DesignGeneratedAssocManager assocManager = DesignGeneratedAssocManager.getInstance();
		assocManager.addAssociation(locationName, srcPath, association);
		
		return generatedPath;
	}
	
	/**
	 * Gives the list of the file names generated. It is set in the getGeneratedInfo method.
	 * 
	 * @return the List of the generated file names
	 */
	public List<String> getGeneratedFileNames() {
		// null before the first generation. For an inheriting program the list includes the
		// parents' files.
		return _generatedFilesNames;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<String> getPossibleGeneratedFileNames(Object designModel) {
		// Always null.
		return null;
	}
}
