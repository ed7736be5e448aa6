/*
 * Loads a Pacbase program model from a design file and turns it into generated Cobol that the PDP
 * framework can process. generateAndReconciliate checks the program's error markers and then hands
 * control to the framework controller. The two getGeneratedInfo methods run
 * runCommonGenerationTreatment, which derives the project, runs PacbaseGeneration to write a
 * generation file, and reads that file back through the engine factory into an IGeneratedInfo. The
 * IDesign variant runs the treatment inside a runnable and returns the result through the shared
 * igi field. The label strings are static and are replaced by plugin strings each time an instance
 * is constructed.
 */
package com.ibm.pdp.pacbase.actions;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.ControlerFactory;
import com.ibm.pdp.framework.PdpPlugin;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IDesign;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.pacbase.PdpPacbaseConstants;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.design.EMFBatchModelLoaderSaver;
import com.ibm.pdp.pacbase.design.PacDesignInput;
import com.ibm.pdp.pacbase.preferences.PdpPreferencesTool;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.w3.generate.analyser.pacmodeltow3model.PacbaseGeneration;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

/**
 * The Cobol generator launcher
 *  ==> performs the sequence : analyze, generate, consolidate
 */

public class CobolGeneratorLauncher  implements IGeneratorLauncher 
{
   
	/**
	 * These are default labels only; initNLS reassigns these static fields on every construction,
	 * so all instances share the strings loaded last.
	 */
	private static String GENERATION_PROCESS = "Generation process";
	private static String MODEL_ANALYSIS =  "Model analysis";
	private static String CODE_GENERATION =  "Code generation";
	private static String CONSOLIDATION =  "Conversion for PDP processing";
	/**
	 * MessageFormat replaces {0} with the program name in generateAndReconciliate.
	 */
	private static String ERROR_MESS =  "Errors in {0} prevent the generation launching. Fix the error(s) before relaunching the generation.";
	private static String ERROR_WINDOW_TITLE = "Generation launching"; 
	private static String twoPoints = " : " ;
	private static String threePoints = "..." ;

	/**
	 * The runnables in getGeneratedInfo(String, IDesign) write this field, and it is read after
	 * they complete, so it is shared by every call on this instance.
	 */
	private IGeneratedInfo igi = null;

	public CobolGeneratorLauncher()
	{
		initNLS();
	}
	public String getName()
	{
		return "Cobol Batch Generator";
	}

	/**
	 * Everything after the last dot is replaced with the first Cobol extension, so
	 * "/P/src/PGM.xyz" becomes "/P/src/PGM." + COBOL_EXTENSION[0]. A name with no dot gives index
	 * -1, and substring then throws StringIndexOutOfBoundsException.
	 */
	public String getCobolFileNameFromDesignFileName(String designFileName) {
		// remove the extension
		int index = designFileName.lastIndexOf(".");
		return designFileName.substring(0, index) +
		"."+PdpPacbaseConstants.COBOL_EXTENSION[0]; // add the cobol extension.
	}
	
	/**
	 * The model is loaded and checked before the controller starts generation, so a program with
	 * marker errors never reaches the controller.
	 */
	public void generateAndReconciliate(IFile iFile)
	{
		if (Trace.traceOn) {
			Trace.outPrintln("generating ... "+iFile.getName());
		}
		
		// get the design file
		String designFilePath = iFile.getFullPath().toString();
		  
		// Despite its name, this holds the derived Cobol path; the controller receives both it and
		// the design path.
		String designFileName = getCobolFileNameFromDesignFileName(designFilePath);
		PacProgram radical = (PacProgram)EMFBatchModelLoaderSaver.loadResource(iFile, "pacbase");
		
		// check Markers
		String projectName = iFile.getFullPath().segment(0);
		int numberOfErrors = PTElement.checkMarkers(radical,false,PTNature.getPaths(projectName));
		// A count of 0 or 1 lets generation proceed; a higher count shows the dialog and returns
		// without generating.
		if(numberOfErrors > 1){
			// Display.getCurrent() returns a display only on the UI thread, so this branch expects
			// to be called there.
			Shell shell = Display.getCurrent().getActiveShell();
			String errorMessage = MessageFormat.format(ERROR_MESS, new String[]{radical.getName()});
			PdpTool.error(shell, ERROR_WINDOW_TITLE, errorMessage);
			return;
		}
		ControlerFactory.getInstance().getControler(designFilePath, this, designFileName).getDesignLink()
				.generateDesign();
	}

	public IGeneratedInfo getGeneratedInfo(IFile iFile) {
		// get the design file
		PacProgram radical = (PacProgram)EMFBatchModelLoaderSaver.loadResource(iFile, "pacbase");
		// Runs synchronously with a NullProgressMonitor, so no progress is shown.
		return runCommonGenerationTreatment(radical, iFile.getFullPath().toString(), new NullProgressMonitor());
	}
	
	public IGeneratedInfo getGeneratedInfo(final String projectName, final IDesign designInput) {
		// The cast requires designInput to be a PacDesignInput; any other IDesign throws
		// ClassCastException.
		final PacProgram pgm = (PacProgram)((PacDesignInput)designInput).getDesign();
		final String designPath = designInput.getModelPath();
		IRunnableWithProgress o = new IRunnableWithProgress(){
			/**
			 * Runs the generation with the given progress monitor
			 * 
			 *@param pm progress monitor
			 *@exception InvocationTargetException invocation target exception
			 *@exception InterruptedException interrupted exception
			 */
			public void run(IProgressMonitor pm) throws InvocationTargetException, InterruptedException {
				// run cannot return a value, so the result is passed out through the igi field.
				igi = runCommonGenerationTreatment(pgm, designPath, pm);
			}
		};

		IProgressService ps;
		ps = PlatformUI.getWorkbench().getProgressService();
		if (ps != null)
		{
			try {
				// busyCursorWhile blocks until the runnable finishes, so igi holds this call's
				// result when it is returned below.
				ps.busyCursorWhile(o);
			}
			catch(Exception ite) {
				// The InvocationTargetException is unwrapped so that the caller sees the
				// generation's own exception; any other exception goes to Util.rethrow unchanged.
				if (ite instanceof InvocationTargetException) {
					Util.rethrow(ite.getCause());
				}
				Util.rethrow(ite);
			}
		}
		else
		{
			// in case the workbench is not accessible
			BusyIndicator.showWhile(
					PlatformUI.getWorkbench().getDisplay(),
					new Runnable(){
						@Override
						public void run() {
							igi = runCommonGenerationTreatment(pgm, designPath, new NullProgressMonitor());
						}});
		}
		return igi;
	}
	
	/**
	 * Progress is reported as 20 and then 90 units worked, with no beginTask. The generation file
	 * path comes from PacbaseGeneration and is the only link between the generation step and the
	 * consolidation step.
	 */
	private IGeneratedInfo runCommonGenerationTreatment(PacProgram radical, String prmPath, IProgressMonitor pm) {
		// First is the analysis of the model
		pm.setTaskName(GENERATION_PROCESS+twoPoints+MODEL_ANALYSIS+threePoints);
		String projectName = EMFBatchModelLoaderSaver.getProjectFromRadicalObject(radical, "pacbase", prmPath);
		pm.worked(20);
			
		// Second, cobol generation is launched
		pm.setTaskName(GENERATION_PROCESS+twoPoints+CODE_GENERATION+threePoints);
		String locale = PdpPreferencesTool.getGenerationLanguage();
		PacbaseGeneration generator = new PacbaseGeneration(radical, projectName, locale);
		String genPath = generator.getCblGenFileName();
		pm.worked(90);

		// Then consolidation is needed for PDP
		pm.setTaskName(GENERATION_PROCESS+twoPoints+CONSOLIDATION+threePoints);
		IEngineFactory ief = PdpPlugin.getEngineFactory();
		ief.newGeneratedInfoFactory();

		FileInputStream is;
		try
		{
			is = new FileInputStream(genPath);
		}	catch (FileNotFoundException exception) {
			throw Util.rethrow(exception);
		}
		IGeneratedInfo iGeneratedInfo;
		// The finally block closes the stream whether or not readGeneratedInfo throws.
		try {
			iGeneratedInfo = ief.readGeneratedInfo(is);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				// The generated info has already been read, so a close failure is ignored.
			}
		}
		// This is reached only when the file was read successfully.
		pm.done();
		return iGeneratedInfo;
	}
	
	//****************************
	//
	//
	//          BOUCHONS
	//
	//
	//***************************
	
	private void delay(){
		// The loop runs 20000 × 20000 = 400,000,000 increments, and count is never read.
		long count = 0;
		for(int i=0; i<20000; i++)
			for(int j=0; j<20000; j++)
				count+=1;}
	
	/**
	 * Inserts the text of a fixed file into fileName's XML just before the first occurrence of
	 * <tag name="F90". When that text is absent, the file is left untouched.
	 */
	private void bouchon(String fileName){
		 // le bouchon, c'est avant!! la première balise F90 !!!
		String partialName = "D:/apps/Eclipse/RDZ_7.1_Head/com.ibm.pdp.pacbase/src/com/ibm/pdp/cobol/actions/bouchon.txt";
		String xml = PdpTool.readFileContents(fileName);
		String chxml = PdpTool.readFileContents(partialName);
		int pos = xml.indexOf("<tag name=\"F90\"");
		if(-1 != pos){
			// il y a un F90
			String catenated = xml.substring(0, pos) + chxml + xml.substring(pos);
			String s = PdpTool.writeFileContents(catenated, fileName);
			// writeFileContents signals failure with a non-empty message string, which is sent to
			// the error trace.
			if ("".equals(s)==false) {
				Trace.errPrintln("bouchon could not do its job : "+ s);}
		}
	}

	// renames the <IGeneratedInfo tags of the file to <GeneratedInfo
	private void bouchon2(String fileName){
		String xml = PdpTool.readFileContents(fileName);
		xml = xml.replace("<IGeneratedInfo","<GeneratedInfo").replace("</IGeneratedInfo>","</GeneratedInfo>");
		// A non-empty string returned here is the error message, which is traced the same way as
		// in bouchon.
		String s = PdpTool.writeFileContents(xml, fileName);
		if ("".equals(s)==false) {
			Trace.errPrintln("bouchon could not do its job : "+ s);}
	}
	
	private void initNLS()
	{
		// initialize class constants
		final String classPrefix = CobolGeneratorLauncher.class.getSimpleName()+".";  
		// The keys take the form "CobolGeneratorLauncher.<NAME>".
		CODE_GENERATION = PdpPacbasePlugin.getString(classPrefix+"CODE_GENERATION"); 
		CONSOLIDATION = PdpPacbasePlugin.getString(classPrefix+"CONSOLIDATION"); 
		GENERATION_PROCESS = PdpPacbasePlugin.getString(classPrefix+"GENERATION_PROCESS"); 
		MODEL_ANALYSIS = PdpPacbasePlugin.getString(classPrefix+"MODEL_ANALYSIS");  
		ERROR_WINDOW_TITLE = PdpPacbasePlugin.getString(classPrefix+"ERROR_WINDOW_TITLE");  
		ERROR_MESS = PdpPacbasePlugin.getString(classPrefix+"ERROR_MESS");  
	}
}
