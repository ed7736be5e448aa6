package com.ibm.pdp.pacbase.generator;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.internal.IGenericProblem;
import com.ibm.pdp.engine.internal.ITextProcessor;
import com.ibm.pdp.engine.turbo.core.SyntacticMark;
import com.ibm.pdp.engine.turbo.core.SyntacticTagBegin;
import com.ibm.pdp.engine.turbo.impl.GenericProblem;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenResult;
import com.ibm.pdp.framework.GenStatus;
import com.ibm.pdp.framework.GeneratedElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.ResourceReference;
import com.ibm.pdp.framework.StatusMessage;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.impl.PacScreenImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacServerImpl;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PacbaseGenInfoConverter;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.extension.PacTransformGiFromV0ToV1;
import com.ibm.pdp.pacbase.extension.organize.CobolModification;
import com.ibm.pdp.pacbase.extension.organize.FunctionUtilities;
import com.ibm.pdp.pacbase.extension.organize.GenInfoModification;
import com.ibm.pdp.pacbase.extension.organize.IVirtualFunction;
import com.ibm.pdp.pacbase.extension.organize.SpecialMacroAnalyzer;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generate.util.InterruptedGeneratorException;
import com.ibm.pdp.pacbase.generate.util.PacbaseGeneratorLabels;
import com.ibm.pdp.pacbase.util.OverrideProblem;
import com.ibm.pdp.util.ExceptionWrapper;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

public abstract class CommonPacGeneratorLauncher implements IGeneratorLauncher {

	/** The pattern name. */
	protected String _patternName;
	/** The Pacbase report name. */
	protected String _pacReportName;
	/** Virtual MACRO **/
	public enum VirtualMacroProcess {NONE, VIRT_ONLY, VIRT_AND_SP};
	private String virtualMacroSource = null;
	
	/** 2 points used to format the name of the process in the progress view.*/
	private static String twoPoints = " : ";
	/** 3 points used to format the task name in the progress view.*/
	private static String threePoints = "...";
	
	public static final String JUNIT_IN_PROGRESS = "JUNIT_IN_PROGRESS";
	
	/**
	 * Constructor.
	 * 
	 * @param patternName
	 * 				the pattern name
	 */
	public CommonPacGeneratorLauncher( String patternName ) {
		_patternName = patternName;
	}
	
	/**
	 * Generation by entry point.
	 * 
	 * @param design
	 * 			the design object to be generated
	 * @param designFilePath
	 * 				the design file path
	 * @param monitor
	 * 				the progress monitor
	 * @return
	 * 		the generation result
	 */
	public IGenResult generate2( Object design, String designFilePath, IProgressMonitor monitor ) {
		return generate2(null, design, designFilePath, monitor);
	}
	
	/**
	 * Generation by entry point.
	 * 
	 * It is possible to get a model controller that is supposed to have a back document to a cobol file.
	 * @param controllers
	 * 			the model controller to be used, may valent [null]
	 * @param design
	 * 			the design object to be generated
	 * @param designFilePath
	 * 				the design file path
	 * @param monitor
	 * 				the progress monitor
	 * @return
	 * 		the generation result
	 */
	@Override
	public IGenResult generate2( List<IController> controllers, Object design, String designFilePath, IProgressMonitor monitor ) {
		IGenResult result = null;
		// The license is only checked when the workbench is running; headless runs generate
		// without it.
		if (! PlatformUI.isWorkbenchRunning() || PTModelManager.checkLicense()) {
			try {
				result = _generate2(controllers, design, designFilePath, monitor);
			} catch (Exception e) {
				List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
				String mess = e.getMessage();
				if( mess==null || "".equals(mess) )
					mess = PacGeneratorLabels.DEFAULT_MESS;
				IStatusMessage message = null;
				// An interrupted generation is detected either as the exception's cause or inside
				// an ExceptionWrapper. It is reported as an extraction failure with the exception
				// message and is not written to the error log.
				if( e.getCause() instanceof InterruptedGeneratorException || (e instanceof ExceptionWrapper && ((ExceptionWrapper)e).getRealThrowable() instanceof InterruptedGeneratorException) ) {
					StringBuilder messageBuilder = new StringBuilder();
					messageBuilder.append( PacbaseGeneratorLabels.EXTRACTION_FAILED_FOR );
					messageBuilder.append( designFilePath.toString() );
					messageBuilder.append( ".\r\n" );
					messageBuilder.append( mess );
					message = new StatusMessage(1, messageBuilder.toString());
				}
				else if( e instanceof OperationCanceledException ){
					message = new StatusMessage(0, mess );
				}
				else {
					// Any other failure is logged. The message appends the Pacbase report (.CR
					// file) when one exists for this run, so the report name must have been set
					// before the generator was called.
					PdpTool.logErr(PdpPacbasePlugin.getDefault(), "com.ibm.pdp.pacbase", mess, e);
					StringBuilder messageBuilder = new StringBuilder();
					messageBuilder.append( PacGeneratorLabels.GENERATION_FAILED_FOR );
					messageBuilder.append( designFilePath.toString() );
					messageBuilder.append( ".\r\n" );
					messageBuilder.append( PacGeneratorLabels.SEE_ERROR_LOG_FOR_DETAILS );
					// Null until setPacReportName has run on this instance; otherwise it holds the
					// name from the latest call.
					String pacReportName = getPacReportName();
					if( pacReportName != null ) {
						File reportFile = new File(pacReportName);
						if( reportFile.exists() && reportFile.isFile() ) {
							messageBuilder.append( PacGeneratorLabels.PAC_GENERATION_REPORT_BELOW );
							messageBuilder.append( "\r\n" );
							messageBuilder.append( pacReportName );
							String pacReport = PdpTool.readFileContents(pacReportName);
							messageBuilder.append( "\r\n" );
							messageBuilder.append( pacReport );
						}
						else{
							messageBuilder.append( PacGeneratorLabels.PAC_REPORT_WAS_NOT_CREATED );
						}
					}
					else{
						messageBuilder.append( PacGeneratorLabels.PAC_REPORT_WAS_NOT_CREATED );
					}	
					message = new StatusMessage(0, messageBuilder.toString());
				}
				messages.add(message);
				// The overall status uses 1 whichever message severity was built above.
				IGenStatus status = new GenStatus(1, messages);
				result =  new GenResult(status, _patternName);
			}
		}
		else {
			throw new RuntimeException("No Valid License");
		}
		return result;
	}


	public VirtualMacroProcess isVirtualMacroProcess () {
		// Virtual MACRO processing is off when the JUNIT_IN_PROGRESS system property is set. This
		// version never returns VIRT_AND_SP, so the special macro branch only runs when a subclass
		// overrides this method.
		if(PacTool.isMacroVirtualEnabled(_patternName) && System.getProperty(JUNIT_IN_PROGRESS)==null)
			return VirtualMacroProcess.VIRT_ONLY;
		else
			return VirtualMacroProcess.NONE;
	}
	
	/**
	 * Generation by entry point.
	 * 
	 * @param controllers
	 * 			the model controller to be used, may valent [null]
	 * @param design
	 * 			the design object to be generated
	 * @param designFilePath
	 * 				the design file path
	 * @param monitor
	 * 				the progress monitor
	 * @return
	 * 		the generation result
	 */
	private IGenResult _generate2( List<IController> controllers, Object design, String designFilePath, IProgressMonitor monitor ) {
		
		// prepare the boolean entry point
		RadicalEntity re = null;
		boolean isEntryPoint = false;
	
		// The design must be a RadicalEntity. A ClassCastException here is caught by generate2 and
		// reported as a generation failure.
		re = (RadicalEntity) design;
		isEntryPoint = true;
		if( monitor == null )
			monitor = new NullProgressMonitor();

		
		// init and display the task 
		final int TOTAL_WORK = 100;// the granularity is 1%
		if( monitor != null ) {
			Object[] params = {re.getName()};// the entry name
			String processLabel = NLS.bind( PacGeneratorLabels.GENERATION_PROCESS, params );// the title
			monitor.beginTask( processLabel + twoPoints + PacGeneratorLabels.MODEL_ANALYSIS + threePoints, TOTAL_WORK );
			// first 10% of the treatment concern the model analysis of the entry point 
			monitor.worked( 10 );
			monitor.setTaskName( processLabel + twoPoints + PacGeneratorLabels.CODE_GENERATION + threePoints );
		}
		
		// if the process has already been cancelled
		if( monitor.isCanceled() )
			throw new OperationCanceledException( PacGeneratorLabels.OPER_CANCELED_AT_BEGINNING );
		
		
		
		// compute file name of the cobol file
		String programCblFile = getLogicalCobolFileNameFromDesign(re);// cobol file
		
		// look for a cobol controller
		IFile designFile = re.getFile(null);
		String designFileName = designFile.getFullPath().toString();
		String designCblFileName = PacTool.getFullCobolFileNameFromDesignFileName(re, designFileName);
		IController designController = getController(controllers, designCblFileName);			
		
		//
		// Migrate
		//
		if( designController != null && designController.getTextProcessor() instanceof ITextProcessor ) {
			ITextProcessor textProcessor = (ITextProcessor)designController.getTextProcessor();
			IGeneratedInfo gi = textProcessor.getGeneratedInfo();
			if( gi != null ) {
				PacTransformGiFromV0ToV1 transform = new PacTransformGiFromV0ToV1();
				gi = transform.transformGeneratedInfo(gi);
				if( gi != null ) {
					textProcessor.initialize(gi);
				}
			}
		}// end migrate
		
		//
		// Virtual MACRO
		//		
		FunctionUtilities functionUtilities = null;
		SpecialMacroAnalyzer sma = null;
		
		if( ! VirtualMacroProcess.NONE.equals(isVirtualMacroProcess()) ) {
			IFile file = re.getFile(null);
			String fileName = file.getFullPath().toString();
			String fullCblFileName = PacTool.getFullCobolFileNameFromDesignFileName(re, fileName);
			IController controller = getController(controllers, fullCblFileName);
			if( controller != null ) {
				if( VirtualMacroProcess.VIRT_AND_SP.equals(isVirtualMacroProcess())){
					sma = new SpecialMacroAnalyzer(re);
					if (sma.isSpecialMacroExist()) {
						if(controller.getTextProcessor() instanceof ITextProcessor) {
							ITextProcessor textProcessor = (ITextProcessor) controller.getTextProcessor();
							List<IVirtualFunction> allRelativeFunctions = sma.getAllRelativeFunctions();
							if( ! allRelativeFunctions.isEmpty() ) {
								// The COBOL text is rewritten before the generated info is
								// modified, since GenInfoModification is built on the updated text
								// processor.
								CobolModification cm = new CobolModification(_patternName, textProcessor);
								// change COBOL
								textProcessor.setText( cm.getNewCobol(allRelativeFunctions) ); 
							}
							// VFM + GenInfo to update
							if( ! allRelativeFunctions.isEmpty() || ! sma.getAllIndexes().isEmpty() ) {
								// Generated info is updated, and resources saved, even when only
								// indexes were found and no relative function.
								GenInfoModification gim = new GenInfoModification(textProcessor);
								textProcessor.initialize(gim.getGenInfoAfterDeletedInfosMacroSP(allRelativeFunctions, sma.getAllIndexes(), sma.getCpLine().getMacro().getName(), _patternName));							
								// save code and model resource
								saveResources(controller, sma, re, monitor);
							}
						}
					}
				}
				// search specific function
				List<IVirtualFunction> allFunctions = null;
				// functionUtilities is set whenever a controller was found, and that later enables
				// the Virtual MACRO cleaning.
				functionUtilities = new FunctionUtilities(_patternName);
				allFunctions = identifySpecificFunctions(controller, functionUtilities);
				if( ! allFunctions.isEmpty() ) {
					// Sup functions from the special macro are appended after the specific
					// functions, so the virtual source lists them last.
					if(sma!=null)
						allFunctions.addAll(sma.getAllSupFunctions());
					virtualMacroSource = transformFunctionsToSource(allFunctions, functionUtilities.getNewLineDelimiter());
				}
			}
		}// end Virtual MACRO
		
		String mapCblFile = null;
		
		// compute the project of the sources and destination objects
		String destination = ModelUtil.getProjectFromRadicalObject(designFilePath);
		
		// if the process has been cancelled
		if( monitor.isCanceled() )
			throw new OperationCanceledException(PacGeneratorLabels.OPER_CANCELED_AT_BEGINNING);
		// The report name is set before the Pacbase generator runs so that the error handling in
		// generate2 can find the report.
		setPacReportName( designFilePath );

		// generate the cobol and map code by Pacbase and analyze report
		IPacbaseGeneration pbw3g = getNewPacbaseGenerator(re, destination);

		// get the users information on the warnings / errors encountered during the radical generation
		ArrayList<IGenericProblem> genericProblems = updateGenericProblems( pbw3g.getGenericProblems());
		
		
		// Generated Maps only or static maps according to user choice
		String bmsFileName = null;
		boolean optionForGeneratedMap = pbw3g.getOptionForGeneratedMap();
		// Pacbase maps are only read when the subclass allows maps and the user has not chosen
		// generated maps.
		if ( isMapGenerable(re) && ! optionForGeneratedMap ) { // call pacbase map if rules are satisfied and no generated map
			bmsFileName = pbw3g.getBmsFileName();
		}
		// is the process canceled by the user
		if( monitor.isCanceled() ){
			// if the process is canceled, we have to give informations to the main generator
			throw new OperationCanceledException( PacGeneratorLabels.OPER_CANCELED_BEFORE_RECONCILIATION );
		}
		monitor.worked( 70 );
	
		// display the consolidation step
		{
			Object[] params = { re.getName() };// entry name
			String processLabel = NLS.bind( PacGeneratorLabels.GENERATION_PROCESS, params );// the title
			monitor.setTaskName( processLabel + twoPoints + PacGeneratorLabels.CONSOLIDATION + threePoints );
		}
		
		//
		// set generated info to cobol program
		//
		IEngineFactory engineFactory = PdpTool.getEngineFactory();
		IGeneratedInfo genInfo = pbw3g.getGeneratedInfo();	
		//
		// Clean Virtual MACRO
		//
		if( ! VirtualMacroProcess.NONE.equals(isVirtualMacroProcess()) && functionUtilities != null ) { // don't clean except if user select virtual macro
			VirtualMacroCleaner vmc = new VirtualMacroCleaner(re.getName(), _patternName);
			vmc.setInformations(pbw3g.getNodeTagsInformations());
			vmc.setDash900List(functionUtilities.getSpecificDash900());
			genInfo = vmc.clean(genInfo);
			if(sma != null && !sma.getAllSupFunctions().isEmpty()) {
				IFile file = re.getFile(null);
				String fileName = file.getFullPath().toString();
				String fullCblFileName = PacTool.getFullCobolFileNameFromDesignFileName(re, fileName);
				// Same lookup as in the Virtual MACRO step, so this is the controller the special
				// macro was analyzed through.
				IController controller = getController(controllers, fullCblFileName);
				ITextProcessor textProcessor = (ITextProcessor) controller.getTextProcessor();
				GenInfoModification gim = new GenInfoModification(textProcessor);
				textProcessor.initialize(gim.getGenInfoAfterRestoreSupFunctions(sma.getAllSupFunctions(), re.getName(), genInfo));
				controller.getResourceLink().saveResource();
			}
		}	
			
		// Specific user tags are placed after Virtual MACRO cleaning and before title extraction
		// and conversion, so they take part in both.
		genInfo = handleSpecificUserTags(genInfo, re, controllers);	
		
		// adds title information in tag properties
		PacFunctionTitleExtractor functionTitleExtractor = new PacFunctionTitleExtractor(genInfo, _patternName);
		functionTitleExtractor.buildGeneratedTagPropertyWithTitle();
		
		// convert the generated info
		PacbaseGenInfoConverter pacConverter = new PacbaseGenInfoConverter(engineFactory.newGeneratedInfoFactory());
		// The converter is configured through an overridable hook before conversion.
		initPacConverter(pacConverter);
		genInfo = pacConverter.convert(genInfo);

		// if the process has been cancelled
		if( monitor.isCanceled() ){
			// if the process is canceled, we have to give informations to the main generator
			throw new OperationCanceledException( PacGeneratorLabels.OPER_CANCELED_BEFORE_RECONCILIATION );
		}
		
		
		genInfo.setProperty("pattern", _patternName);
		genInfo.setProperty("DoNotAnalyze", "true");
		
		if( design instanceof PacProgram) {
			PacProgram pgm = (PacProgram)design;
			PacProgramVariantValues ppvv = pgm.getVariante();
			genInfo.setProperty("variant", ppvv.getName());
			
			PacProgramStructureValues ppsv = pgm.getProgramStructure();
			genInfo.setProperty("nature", ppsv.getName());
			
		}

		genInfo.setProperty("TranscientDesignFilePath", designFilePath);

		genInfo.setProperty("TranscientCobolFilePath", programCblFile);


		IGeneratedInfo mapGenInfo = null;
		String contents;
		{	
			if( bmsFileName != null ) {
				contents = PdpTool.readFileContents(bmsFileName);
				// An empty BMS file produces no map, and mapCblFile stays null, so the result
				// holds only the program element.
				if( contents.length() > 0 ) {
					// Map filename no more based on Cobol filename
					mapCblFile = PacTool.getMapFileNameFromDesign(re);
					// Subclasses that enable maps through isMapGenerable must also override
					// createGeneratedInfoForMap, since the base version returns null.
					mapGenInfo = createGeneratedInfoForMap(contents);
					mapGenInfo.setProperty("pattern", _patternName);
					mapGenInfo.setProperty("DoNotAnalyze", "true");
					mapGenInfo.setProperty("ReconcileMode", "NoReconcile");
				}
			}
		}
	
		
	
		
		// the treatment is more or less completed
		monitor.worked( 10 );
		
			
				
		// build and return the generation result
		IGenResult genResult = createGenResult(re, isEntryPoint, programCblFile, mapCblFile, null, null, null, genInfo, mapGenInfo,
				pbw3g.getReferencesResult(), pbw3g.getReferencesResultForMap(), null, null, genericProblems);

		return genResult;
	}
	
	
	// user tags whose name starts with SPECIFIC_ are placed before or after their model tag
	private IGeneratedInfo handleSpecificUserTags(IGeneratedInfo genInfo, RadicalEntity radicalEntity, List<IController> controllers) {
		if (genInfo != null && radicalEntity != null) {
			
			// look for a cobol controller
			IFile file = radicalEntity.getFile(null);
			String fileName = file.getFullPath().toString();
			String fullCblFileName = PacTool.getFullCobolFileNameFromDesignFileName(radicalEntity, fileName);
			IController controller = getController(controllers, fullCblFileName);
			if (controller != null && controller.getTextProcessor() != null) {

				TextProcessor textProcessor = (TextProcessor) controller.getTextProcessor();
				if (textProcessor.getSyntacticInfo() != null) {
					// browse marks for user marks
					Iterator<SyntacticMark> marks = textProcessor.getSyntacticInfo().marks(); 
					if (marks != null) {
						Set<String> tagNames = new HashSet<String>();
						IGenInfoBuilder _genInfoBuilder = null;
						while (marks.hasNext()) {
							SyntacticMark mark = marks.next();
							
							// Only begin marks of user_code_tag tags that have a peer end mark are
							// considered.
							if (mark.isBeginMark() && mark.isTag() && mark.toTag() != null && (mark.toTag().getProperty("category").equals("user_code_tag")) && mark.getPeer() != null){
								SyntacticTagBegin tagBegin = (SyntacticTagBegin) mark;
								String tagName = tagBegin.toTag().getName();
								tagNames.add(tagName);
								// position of the user tag relative to its model tag
								String pos = mark.toTag().getProperty("POS");
								// A user tag without POS is not moved, but its name is already
								// recorded for deletion.
								if(pos == null) // skip of right side
									continue;
								// The position prefix is stripped to find the model tag, so
								// "SPECIFIC_BEFORE_F10" with POS "BEFORE" anchors to "F10".
								// String.replace strips every occurrence of the prefix, not only a
								// leading one.
								String modelTag = tagName.replace("SPECIFIC_"+pos+'_', "");
								
								
								// The builder is created once, at the first tag to place, and
								// reused for all later tags and the property update.
								if (_genInfoBuilder == null) {
									_genInfoBuilder = genInfo.toGeneratedInfoBuilder();
								}
								// First case : tag begins with SPECIFIC_BEFORE_ or SPECIFIC_AFTER_
								IBuilderTag tag = _genInfoBuilder.tagFromName(modelTag);
								// If the model tag is not in the generated info, the user tag is
								// left in place.
								if(tag != null){
									if(pos.equals("BEFORE")){
										_genInfoBuilder.addTagBefore(tagName, modelTag);
									}else if(pos.equals("AFTER")){
										_genInfoBuilder.addTagAfter(tagName, modelTag);
									}
								}else{
									System.err.println("FIXME ABC : " + tagName);
									continue;
								}
							}
						}
						// Every user_code_tag name is recorded here, including tags skipped for
						// lack of POS or of a model tag. The names are appended to any existing
						// MSPVIRT_DELETE_TAGS value after a space rather than replacing it.
						if (!tagNames.isEmpty()) { // last step when tagNames (user_code_tag) founded                            
							if (_genInfoBuilder == null) {
								_genInfoBuilder = genInfo.toGeneratedInfoBuilder();
							}
							String prop = _genInfoBuilder.getProperty("MSPVIRT_DELETE_TAGS");
							if (prop == null) {
								_genInfoBuilder.setProperty("MSPVIRT_DELETE_TAGS", VirtualMacroCleaner.FromListToString(tagNames, ' '));
							} else {
								_genInfoBuilder.setProperty("MSPVIRT_DELETE_TAGS", prop + ' ' + VirtualMacroCleaner.FromListToString(tagNames, ' '));
							}
							// A rebuilt generated info is returned only when at least one user tag
							// was found. Otherwise the input object is returned unchanged.
							return _genInfoBuilder.toGeneratedInfo();
						}
					}
				}
			}
		}
		return genInfo;
	}
	private static IController getController(List<IController> controllers, String fullCblFileName) {
		IController result = null;
		// With no controller list, the controller is looked up by COBOL file name. A single
		// controller is returned whatever its name. With several, only an exact resource-name
		// match is returned, else null.
		if( controllers == null || controllers.size() == 0 )
			result = ControllerFactory.getInstance().getController(fullCblFileName);
		else if( controllers.size() == 1 )
			result = controllers.get(0);// look for the only cobol controller
		else
			for( IController iController : controllers ) {
				if( iController.getResourceName().equals(fullCblFileName) ) {
					result = iController;
					break;
				}
			}
		return result;
	}
	/**
	 * This method considers the list of users warnings / errors returned by the Pacbase generator and feeds the list of generic problems.
	 * 
	 * @param overrideProblems
	 * 							this numbered list contains the warnings / errors returned by the Pacbase generator during the last report analysis
	 * @return	a list of generic problems
	 */
	private ArrayList<IGenericProblem> updateGenericProblems( ArrayList<OverrideProblem> overrideProblems ){
		
		// compute generic problems from generator warnings / errors
		ArrayList<IGenericProblem> problems = new ArrayList<IGenericProblem>();
		ArrayList<String> memo = new ArrayList<String>();
		if( overrideProblems != null ){
			for( int i = 0; i < overrideProblems.size(); i++ ) {
				// message and problem ID
				OverrideProblem op = (OverrideProblem)overrideProblems.get(i);
				StringBuilder sb = new StringBuilder();
				String sort = op.getSort();
				String name = op.getName();		
				// get the PIC problem
				if( sort.charAt( 0 ) == '9' ) {
					if( sort.trim().length() > 6 ) {
						sb.append( "F" );
						sb.append( sort.substring( 1, 3 ) );
						if( sort.substring( 4, 6 ).trim().length() > 0 )
							sb.append( sort.substring( 4, 6 ) );
					} else {
						sb.append( name );
					}
				} else
					sb.append( name );
				// get the zone problem
				String msp1 = op.getMsp1().trim();
				String msp2 = op.getMsp2().trim();
				// Equal zones produce a "double on" message only for the first problem with a
				// given key. Later problems with the same key leave an empty builder and are
				// dropped by the length check below, whatever their zone.
				if( msp1.equals( msp2 ) ) {
					if( memo.indexOf( sb.toString() ) == -1 ) {
						memo.add( sb.toString() );
						sb.append( " double on " ); //$NON-NLS-1$
						sb.append( msp1 );
					} else {
						sb = new StringBuilder();
					}					
				} else {
					sb.append( " override between " ); //$NON-NLS-1$
					sb.append( msp1 );
					sb.append( " and " ); //$NON-NLS-1$
					sb.append( msp2 );
					sb.append( " label \"" ); //$NON-NLS-1$
					sb.append( op.getLabel1().trim() );
					sb.append( "\" and \"" ); //$NON-NLS-1$
					sb.append( op.getLabel2().trim() );
					sb.append( "\"" ); //$NON-NLS-1$
					// get the line problem
					if( sort.charAt( 0 ) == '9' ) {
						// The line number is only reported for PIC problems whose trimmed sort is
						// longer than eight characters. It is everything from character 6 on, so
						// "9120AB0034" reports line "0034".
						if( sort.trim().length() > 8 ) {
							sb.append( " on line " ); //$NON-NLS-1$
							sb.append( sort.substring( 6 ) );
						}
					}
				}
				// if the caption of the problem is not empty
				if( sb.toString().length() > 0 ){
					// build the message productor according the warning / error (only PIC or zones problems)
					GenericProblem mp = null;
					if( sort.charAt( 0 ) == '9' ) // PIC problem
						mp = new GenericProblem(100, 100, sb.toString(), true);
					else // zone problem
						mp = new GenericProblem(0, 0, sb.toString(), true);
					
					problems.add(mp);
				}
			}
		}
		// the method returns the list of generic problems
		return problems;		
	}
	
	/**
	 * @param designRe
	 * 						the design object to be generated
	 * @param isEntryPoint
	 * 							flag testing if the design object is an entry point
	 * @param programCblFile
	 * 							the cobol file name
	 * @param mapCblFile
	 * 							the map file name
	 * @param status
	 * 					the execution status
	 * @param calledCobolProgramCblFile 
	 * 							the cobol program called
	 * @param calledFullCobolProgramCblFile
	 * 							the full name of the cobol program called
	 * @param genInfo
	 * 					the generated information data object
	 * @param mapGenInfo
	 * 					the map generated info
	 * @param linksResult
	 * 					references result of cobol program
	 * @param linksResultForMap
	 * 					references result of mapset associated to cobol program
	 * @param cascadedGenerationOutput
	 * 					the list of returns for cascaded generations
	 * @param referenceIterator
	 * 					the iterator on the set of references (filled with referenceCollector if call to parent)
	 * @param genericProblems
	 * 					the list of generic anaylsis problems
	 * @return	the generation result
	 */
	private IGenResult createGenResult(RadicalEntity designRe, boolean isEntryPoint, String programCblFile,
		String mapCblFile, IGenStatus status, String calledCobolProgramCblFile, String calledFullCobolProgramCblFile,
		IGeneratedInfo genInfo, IGeneratedInfo mapGenInfo, Map<String, String> linksResult, 
			Map<String, String> linksResultForMap, List<IResourceReference> cascadedGenerationOutput, 
			Iterator<IReference> referenceIterator, ArrayList<IGenericProblem> genericProblems ) {
		
		List<IStatusMessage> messages = new ArrayList<IStatusMessage>();
		if( status != null ) {
			Iterator<IStatusMessage> parentMessages = status.getMessages();
			while( parentMessages.hasNext() ) {
				IStatusMessage statusMessage = (IStatusMessage)parentMessages.next();
				messages.add(statusMessage);
			}
		}
		// The result status is 0 and carries over every message of the given status.
		IGenStatus currentStatus = new GenStatus(0, messages);
		List<IResourceReference> references = new ArrayList<IResourceReference>();
		
		// if there is a cobol program called
		if( calledCobolProgramCblFile != null ) {
			// add the relation between current cobol program generated and called cobol program
			String stateIdOfCobolReferenced = PdpTool.computeStateIdOfFile(calledFullCobolProgramCblFile);
			IResourceReference resourceReference = new ResourceReference(calledCobolProgramCblFile, stateIdOfCobolReferenced);
			references.add(resourceReference);
		} 
		
		if( linksResult != null ) {
			Iterator<String> keysIterator = linksResult.keySet().iterator();
			while( keysIterator.hasNext() ) {
				String key = keysIterator.next();
				references.add(new ResourceReference(key, linksResult.get(key)));
			}
		}
		
		
		if( referenceIterator != null ) {
			while( referenceIterator.hasNext() ) {
				IReference iReference = (IReference)referenceIterator.next();
				String key = iReference.getLogicalFileName();
				// References whose relation name ends with "entrypoint" are stored without a
				// relation name.
				if(iReference.getRelationName().endsWith( "entrypoint" ))
					references.add(new ResourceReference(key, iReference.getStateId() ));
				else
					references.add(new ResourceReference(key, iReference.getStateId(), iReference.getRelationName() ));
			}
		}
		
		// The program element always comes first; a map element may follow.
		List<IGeneratedElement> generatedElements = new ArrayList<IGeneratedElement>(2);
		generatedElements.add(new GeneratedElement(genInfo, references, new ResourceReference(programCblFile, "")));
		
		// A map element needs both its generated info and its file name.
		if( mapGenInfo != null && mapCblFile != null ) {
			List<IResourceReference> mapReferences = new ArrayList<IResourceReference>();
			
			if( calledCobolProgramCblFile != null ) {
				String stateIdOfCobolReferenced = PdpTool.computeStateIdOfFile(calledFullCobolProgramCblFile);
				IResourceReference resourceReference = new ResourceReference(calledCobolProgramCblFile, stateIdOfCobolReferenced);
				mapReferences.add(resourceReference);
				
			}
			
			if( linksResultForMap != null ) {
				Iterator<String> keysIterator = linksResultForMap.keySet().iterator();
				while( keysIterator.hasNext() ) {
					String key = keysIterator.next();
					mapReferences.add(new ResourceReference(key, linksResultForMap.get(key)));
				}
			}
			generatedElements.add(new GeneratedElement(mapGenInfo, mapReferences, new ResourceReference(mapCblFile, "")));
		}
		
		
		
		// The entry point reference ties the result to the design id and its current state id.
		String designId = designRe.getDesignId(designRe.getProject());
		IResourceReference entryPoint = new ResourceReference(designId, designRe.getStateId());
		IGenResult genResult = new GenResult(currentStatus, _patternName, entryPoint, generatedElements, cascadedGenerationOutput, genericProblems);
		
		return genResult;
	}
	
	
	/**
	 * Checks, whether it is possible to generate the design object.
	 * 
	 * @param design
	 * 			the design object to be generated
	 * @return <code>true</code> - design object can be generated<br>
	 * <code>false</code> - design object can <b>not</b> be generated
	 */
	@Override
	public boolean isGenerationPossible(Object design) {
		// if the design object is a source derivation design
		if( design instanceof PacSourceDerivationDesign )
			design = ((PacSourceDerivationDesign)design).getDesign();// get the PacbaseRadicalEntity
		// if the design object is a PacbaseRadicalEntity
		if( design instanceof RadicalEntity ) {
			RadicalEntity radicalEntity = (RadicalEntity)design;
			// The errorLevel check only applies to RadicalEntity designs, after unwrapping a
			// PacSourceDerivationDesign. Any other object is reported as generable.
			List<String> paths = PTNature.getPaths(radicalEntity.getProject());// get the clean paths
			// get the file error level
			int errorLevel = radicalEntity.checkMarkers(true, false, paths);
			// if the error level is strictly above 1
			if( errorLevel > 1 )
				return false;
		}
		// by default the generation is possible
		return true;
	}

	/**
	* Configures the converter of the generated info.
	* 
	* @param pacConverter	the converter to configure
	*/
	protected void initPacConverter(PacbaseGenInfoConverter pacConverter){
		// Tag ends are moved after the end of line, sequence numbers are cleared and lines are not
		// cut at column 72.
		pacConverter.setMoveTagEndAfterEol(true);
		pacConverter.setSequenceNumberConvert(PacbaseGenInfoConverter.SequenceNumberConvert.Clear);
		pacConverter.setCutAtColumn72(false);
	}
	
	/**
	 * Returns the generator working with Pacbase reports.
	 * 
	 * @param re
	 * 			the entry radical
	 * @param destination
	 * 			the destination project
	 * @return	the Pacbase generator
	 */
	abstract public IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity re, String destination);

	public abstract PacGenerationHeader getGenerationHeader(RadicalEntity re);
	
	public String getPacReportName() {
		return _pacReportName;
	}

	protected void setPacReportName(String designFilePath) {
		String shortName = PdpTool.getShortFileNameOf(designFilePath);
		String baseName = PdpTool.removeExtension(shortName);
		// Report path: the Java temp directory, the design short name without extension, then
		// ".CR". For example, a design "MYPGM.pacprogram" gives "MYPGM.CR" in that directory.
		_pacReportName = PdpTool.getJavaTmpDir() + baseName + "." + "CR";
	}

	/**
	 * Returns the flag indicating if generation of the associated map sources is needed.
	 * 
	 * @param re the entry point design object
	 * @return <b>true</b> if generation of the associated map sources is needed
	 */
	protected boolean isMapGenerable( RadicalEntity re ) {
		return false;
	}
	
	protected IGeneratedInfo createGeneratedInfoForMap( String contents ) {
		return null;
	}
	
	protected String getLogicalCobolFileNameFromDesign( RadicalEntity re ) {
		return PacTool.getLogicalCobolFileNameFromDesign( re );
	}
	
	
	/****** Manage Virtual MACRO content ****************************************************/	
	
	protected String getVirtualMacroSource() {
		return virtualMacroSource;
	}

	/*****************************************************************************************************************
	 * Identify specific functions
	 *****************************************************************************************************************/
	protected List<IVirtualFunction> identifySpecificFunctions(IController controller, FunctionUtilities utilities) {
		List<IVirtualFunction> result = new ArrayList<IVirtualFunction>();
		// A null controller gives an empty, modifiable list, since the caller may add sup
		// functions to it.
		if( controller == null )
			return result;
		// The caller adds to the returned list, so it must be modifiable.
		return utilities.searchSpecificFunction(controller.getTextProcessor().getEditTree());
	
	}

	/*****************************************************************************************************************
	 * Transform functions (specific) to source (Cobol)
	 *****************************************************************************************************************/
	protected String transformFunctionsToSource(List<IVirtualFunction> allFunctions, String newLine) {
		StringBuilder sb = new StringBuilder();
		for (IVirtualFunction iFunction : allFunctions)
			sb.append(FunctionUtilities.WriteFunction(iFunction, newLine));
		return sb.toString();
	}
	
	/*****************************************************************************************************************
	 * Controller as it has compile Cobol source and MACRO to be reset on disk
	 *****************************************************************************************************************/
	private void saveResources(IController controller, SpecialMacroAnalyzer sma, RadicalEntity re, IProgressMonitor monitor) {
		//save source file
		saveSrcResource(controller);
		// save modified genInfo
		controller.getResourceLink().saveResource();
		// remove from Model
		if(re instanceof PacScreenImpl) {
			((PacScreenImpl)re).getCPLines().remove(sma.getCpLine());
		} else {
			((PacServerImpl)re).getCPLines().remove(sma.getCpLine());
		}
			
		// Save re
		try {
			re.save();
		} catch (IOException ioe) {
			// An IOException from saving the model is rethrown through Util.rethrow.
			Util.rethrow(ioe);
		}												
	}
	
	/*
	 * Save IFile (Cobol source)
	 */
	public static void saveSrcResource(IController controler){	
		try {
			IFile file = PdpTool.getFile(((Controller) controler).getResourceName());
			// The text is encoded with the target file's own charset.
			byte[] texte = controler.getTextProcessor().getText().toString().getBytes(file.getCharset());
			ByteArrayInputStream inputStream = new ByteArrayInputStream(texte);
			if (file.exists()) {
				file.setContents(inputStream, 256, null);
			} else {
				// Parent folders must exist before the file can be created.
				PdpTool.createParentFolders(file.getParent());
				file.create(inputStream, 256, null);
			}
			
		} catch (Exception e) {
			Util.rethrow(e);
		}
	}
	
	
	/**  Copyright notice  */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";	
}
