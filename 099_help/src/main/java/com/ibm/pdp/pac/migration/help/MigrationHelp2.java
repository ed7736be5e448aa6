/*
 * Turns a Pacbase entity's specific COBOL source into a workspace COBOL file and runs a
 * migration-help generation against a reference built from the light COBOL source. run checks
 * markers and refuses to go on when the COBOL file already exists. It then rewrites the specific
 * source line by line through modifyCobol, modifyRightColumn and storeLabelProperties, which share
 * per-instance flags and a label map that the MIA analyzers receive afterwards. It creates, saves
 * and reloads a controller, passes the control settings through static fields of
 * MigrationControlExtension, and generates. Early exits other than cancellation run the migration
 * control step, and getProblems later reads warnings from the controller kept in contr.
 */
package com.ibm.pdp.pac.migration.help;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.cobolcompare.DifferenceBank;
import com.ibm.pdp.cobolcompare.PacbaseCobolDifferencer;
import com.ibm.pdp.cobolcompare.PacbaseCobolDifferencerWithSignificantDots;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.GenResult;
import com.ibm.pdp.framework.GenStatus;
import com.ibm.pdp.framework.GeneratedElement;
import com.ibm.pdp.framework.GenerationLink;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.MigrationWarningIndexes;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.ResourceLink;
import com.ibm.pdp.framework.ResourceReference;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.framework.serialization.PDPXMLMigrationHelpLocalGeneratedCodeDeserializer;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pac.migration.help.mia.MIA1file;
import com.ibm.pdp.pac.migration.help.mia.MIA2File;
import com.ibm.pdp.pac.migration.help.mia.MIA3File;
import com.ibm.pdp.pac.migration.help.mia.MIA4File;
import com.ibm.pdp.pac.migration.help.mia.MIAfile;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.csclient.pattern.PacbaseCSClientPattern;
import com.ibm.pdp.pacbase.generator.CobolPacbasePattern;
import com.ibm.pdp.pacbase.migration.modeltrans.ModelTransformation2;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.plugin.NameSubstitution;
import com.ibm.pdp.util.Interval;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.diff.DiffCursor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Contains built MigrationHelp2:
 * 
 * Launched to run the MigrationHelp script on the target entity
 * 
 */
public class MigrationHelp2 {

  /**
   * The copyright.
   */
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n" +
                                         "(C) Copyright Example Corp. 2010, 2022. " + 
                                         "  All rights reserved.\n" +
                                         "US Government Users Restricted Rights - Use, duplication or "
                                         + "disclosure restricted " +
                                         "by GSA ADP Schedule Contract with Example Corp.";

  /** Label of the program constants block. */
  private static final String CONSTANTES_PAC = " CONSTANTES-PAC.";

  /** Label of the Pacbase constants block. */
  private static final String PACBASE_CONSTANTS = " PACBASE-CONSTANTS.";

  /** Relation from the entry point to the Cobol generation. */
  private static final String RELATION_CBL_ENTRYPOINT = "generation_1_entrypoint";

  /** Relation from the entry point to the map generation. */
  private static final String RELATION_MAP_ENTRYPOINT = "generation_2_entrypoint";

  /**
   * The to be generated entity.
   */
  private RadicalEntity re;
  
  
  
  
  /**
   * Complete path of Cobol specific file.
   */
  
  private String specificCobolPath;
  /**
   * Complete path of Cobol light file.
   */
  private String lightCobolpath;
  
  /**
   * Contains the controller which contains the ked file parsed and the information to find the generation
   */
  private Controller contr; 
  
  /**
   * The position of the current flow.
   */
  private char flowPosition;

  /**The control file which has a list of the  informations about the steps to be skipped
    if batch mode.
  */

  private String validationFile;

  /**
   * The report folder
   */

  private String reportFolder;

  /**
   * The CSV separator.
   */
  private char csvSep;

  /**
   * The CSV text specifier.
   */
  private char csvTextSep;

  /**
   * true if report must be generated.
   */
  private boolean generateReport;

  /**
   * The file with the list of templates
   */
  private String templatesFilterFile;

  /**
   * Copied to MigrationControlExtension.batchMode during run; when true and flowPosition is
   * neither 'S' nor 'E', run also loads the validation file.
   */
  private  boolean batchMode;

  /**
   * Problems related with the generation step
   */
  List<MigrationHelpProblem> problems = new ArrayList<MigrationHelpProblem>();  
  
public static final String CONTROL_EXTENSION = "_control";

    
    /** The MIGRATION WARNING marker. */
    public static final String MIGRATION_MARKER_TYPE = "com.ibm.pdp.pac.migration.marker";   

    /** The TAG_NAME. */
    public final static String TAG_NAME = "TagName";
    
    /** The CONSTANTES. */
    public static final String CONSTANTES = "CONSTANTES";
 
    // to indicate that they are lines in the generated file that don't exist in the control version
    public static final String START_GENERATED_INDEX_ATTRIBUTE = "START_GENERATED_INDEX_ATTRIBUTE";

    /**
     * Closing counterpart of START_GENERATED_INDEX_ATTRIBUTE; the two delimit a range of generated
     * lines that have no match in the control version.
     */
    public static final String STOP_GENERATED_INDEX_ATTRIBUTE = "STOP_GENERATED_INDEX_ATTRIBUTE";
    
    // to indicate that they are lines in the control version file that don't exist in the generated version
    public static final String START_CONTROL_INDEX_ATTRIBUTE = "START_CONTROL_INDEX_ATTRIBUTE";
    
    /**
     * Closing counterpart of START_CONTROL_INDEX_ATTRIBUTE, delimiting control-version lines with
     * no match in the generated version.
     */
    public static final String STOP_CONTROL_INDEX_ATTRIBUTE = "STOP_CONTROL_INDEX_ATTRIBUTE";
    
    /**
     * NLS template whose {0} is filled with the entity name when run finds markers more severe
     * than warnings.
     */
    private static String ERROR_MESS = "Errors in {0} prevent the generation launching. Fix the error(s) before relaunching the generation.";
    
    public static final String MARK_BEFORE_GENERATED = "MARK_BEFORE_GENERATED";
    
    public static final String MARK_AFTER_GENERATED = "MARK_AFTER_GENERATED";
    
    /**
     * Export a single file in the migration help.
     * 
     * @param re the entity to generate
     * @param specificCobolPath complete path of Cobol specific file
     * @param lightCobolPath complete path of Cobol light file
     * @param flowPosition
     * @param validationFile the control file which has a list of the informations about the steps
     *        to be skipped if batch mode
     * @param reportFolder the report folder
     * @param csvSep the CSV separator
     * @param csvTextSep the CSV text specifier
     * @param generateReport true if report must be generated
     * @param templatesFilterFile the file with the list of templates
     * @param batchMode
     */
    public MigrationHelp2(RadicalEntity re, 
                          String specificCobolPath, 
                          String lightCobolPath,
                          char flowPosition, 
                          String validationFile,
                          String reportFolder,
                          char csvSep,
                          char csvTextSep,
                          boolean generateReport,
                          String templatesFilterFile,
                          boolean batchMode) {
      
    	// Only stores the settings; nothing is checked here, and a null entity makes run skip
    	// generation and go straight to the control step.
    	this.re = re;
      this.specificCobolPath = specificCobolPath;
      this.lightCobolpath = lightCobolPath;
      this.flowPosition = flowPosition;
      this.validationFile = validationFile;
      this.batchMode = batchMode;
      this.reportFolder = reportFolder;
      this.csvSep = csvSep;
      this.csvTextSep = csvTextSep;
      this.generateReport = generateReport;
      this.templatesFilterFile = templatesFilterFile;
      
    }
    
    
    /**
     * Run the generation.
     * 
     * @param monitor the monitor to use
     * @return the generation status
     * @throws OperationCanceledException
     */
    public List<IStatus> run(IProgressMonitor monitor) throws OperationCanceledException {
    	//1 Declarations
    	List<IStatus> statusList = new ArrayList<>();
    	// Becomes true only through checkMacrosPresence, when the target COBOL file already
    	// exists.
    	boolean stopMigration = false;
      // With no entity, only the control step runs, and contr is still unset at that point.
      if (re == null) {
    	//2 the case where there is no entity to generate
    	loadOrSaveTemplates();
        return statusList;
      }
      // Generate
      
      IGeneratedInfo refGenInfo = null;
      String specificCobolFile = null;
      
      IController controler = null;
    
           
      try {
        // Markers are checked across the project's paths; anything above warning severity (an
        // error) blocks the migration.
        List<String> paths = PTNature.getPaths(re.getProject());
        int maxError = PTMarkerManager.checkMarkers(re, false, paths);
        if (maxError > IMarker.SEVERITY_WARNING) {
          String mess = NLS.bind(ERROR_MESS, re.getName());
          statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.pac.migration.help", 1, mess, null)); 
          loadOrSaveTemplates();
          return statusList;
        }
       
        // The entity's design file; its full path selects the generators and yields the COBOL file
        // name.
        IFile file =  re.getFile(null);
        String fileName = file.getFullPath().toString();
        String designFileId = re.getDesignId(re.getProject());
          
        // Derived workspace COBOL file that this run creates; it must not exist yet.
        String fullCblFileName = PacTool.getFullCobolFileNameFromDesignFileName(re, fileName);
        
      	// Handle to the target COBOL file; it is used for the existence check below and later for
      	// writing the rewritten specific source.
      	IFile cblFile = PdpTool.getFile(fullCblFileName);
      	//2 we verify that there is no generated source yet
      	stopMigration = checkMacrosPresence(stopMigration, cblFile, statusList);
      	
      	// An existing COBOL file means generated source is already present, so the error status
      	// added above is returned.
      	if (stopMigration) {
  	      loadOrSaveTemplates();
  	      return statusList;
      	}
      	//2-2 if we come here, there is no generated source 
      	
    	if (monitor != null && monitor.isCanceled()) {
    	      return statusList;
    	}
    	
    	//3 we check that there is the Light version in input
    	File fileControl = new File(lightCobolpath);
    	// When the light file is missing, only a PacProgram whose variant is C or whose structure
    	// is F goes on; every other entity, and every other program, stops here.
    	if (!fileControl.exists()) {
    		if ((re instanceof PacProgram) == false) {
    	      loadOrSaveTemplates();
    	      return statusList;
    		}
    		else {
        		PacProgram program = (PacProgram)re;
            	if (((program.getVariante() == PacProgramVariantValues._C_LITERAL) == false) && 
            	   (program.getProgramStructure().equals(PacProgramStructureValues._F_LITERAL))  == false) {
      	          loadOrSaveTemplates();
      	          return statusList;
      	        }
    		}
    		
    	}
    	//3-2 if we come here, there is both the specific and light versions
    	
    	//4 reading the file of names substitutions and constants
    	List<NameSubstitution> lns = loadNameSubstitution(re.getLocation());
    	
    	//5 setting the booleans
    	isMIA1Migration = re instanceof PacProgram;
    	// These three flags must be set before readCobolFile, because modifyCobol,
    	// modifyRightColumn and isXnnWithoutAnnotation branch on them.
    	isMIA2Migration = (re instanceof PacAbstractDialog) && (isMIA2MigrationHelpFile(re));
    	isMIA4Migration = (re instanceof PacAbstractDialogServer) || 
    			          (re instanceof PacCommunicationMonitor) ||
    			          (re instanceof PacFolder);
    	
    	//6 reading the specific version of the source and putting it in memory
        specificCobolFile = readCobolFile(specificCobolPath, lns, isMIA2Migration);
        String patternName = null;
        
   	    //7 reading of the light version of the source and putting it in memory, according to the RefGenInfo type        
        if (re instanceof PacProgram) {
        	// Program case: the analyzer reads the light and specific sources, applies the name
        	// substitutions, and builds the reference generated info.
        	MIA1file m = new MIA1file(re, allLabelsAndExit);
        	m.setFileToAnalyse(lightCobolpath, specificCobolPath, lns);
        	refGenInfo = m.transformToGeneratedInfo();
        	
        	//8 remove information in program-constants block
            refGenInfo = CobolPacbasePattern.allignConstantsAndDate(refGenInfo, 
            		specificCobolFile, 
                    MigrationHelp2.CONSTANTES_PAC + "     ");
            
	        // The second constant block is aligned the same way; each block label is passed with
	        // trailing spaces appended to it.
	        refGenInfo = CobolPacbasePattern.allignConstantsAndDate(refGenInfo, 
	                specificCobolFile, 
	                MigrationHelp2.PACBASE_CONSTANTS + "      ");
	        
	        // store the program variant and nature in the generated info
	        PacProgram pgm = (PacProgram)re;        
	  		PacProgramVariantValues ppvv = pgm.getVariante();
	  		// The variant and the structure name are stored as the "variant" and "nature"
	  		// properties of the reference info.
	  		refGenInfo.setProperty("variant", ppvv.getName());
	
	  		PacProgramStructureValues ppsv = pgm.getProgramStructure();
	  		refGenInfo.setProperty("nature", ppsv.getName());
	  		
        	// The pattern can stay null here, in which case the first generator registered for the
        	// design file is used.
        	patternName = m.getPatternName();
           
        }

        // A dialog entity that passes neither the MIA2 nor the MIA3 check leaves refGenInfo null,
        // and run then ends at the null check below.
        if (re instanceof PacAbstractDialog) {
          if (isMIA2MigrationHelpFile(re)) {
        	  MIA2File m = new MIA2File(re, allLabelsAndExit);
        	  m.setFileToAnalyse(lightCobolpath, specificCobolPath, lns);
        	  refGenInfo = m.transformToGeneratedInfo();
        	  
        	  //8 remove information in program-constants block
              refGenInfo = CobolPacbasePattern.allignConstantsAndDate(refGenInfo, 
              		specificCobolFile, 
                      MigrationHelp2.PACBASE_CONSTANTS + "      ");
              
              patternName = m.getPatternName();  
           } 
          else if (isMIA3MigrationHelpFile(re)) {
        	  MIA3File m = new MIA3File(re, allLabelsAndExit);
        	  m.setFileToAnalyse(lightCobolpath, specificCobolPath, lns);
        	  refGenInfo = m.transformToGeneratedInfo();
        	  
        	  //8 remove information in program-constants block
        	  refGenInfo = PacbaseCSClientPattern.allignConstantsAndDateForClient(refGenInfo, 
              		specificCobolFile, 
                    MigrationHelp2.PACBASE_CONSTANTS + "      ");
        	  
              patternName = m.getPatternName();
           }
        }

        // Dialog servers, communication monitors and folders all go through MIA4File with
        // identical steps.
        if (re instanceof PacAbstractDialogServer) {
      	  MIA4File m = new MIA4File(re, allLabelsAndExit);
    	  m.setFileToAnalyse(lightCobolpath, specificCobolPath, lns);
    	  refGenInfo = m.transformToGeneratedInfo();
    	  
    	  //8 remove information in program-constants block
          refGenInfo = CobolPacbasePattern.allignConstantsAndDate(refGenInfo, 
        		    specificCobolFile, 
              		MigrationHelp2.PACBASE_CONSTANTS + "      ");
          
          patternName = m.getPatternName();
        }
        
        // Same MIA4 processing as for dialog servers.
        if (re instanceof PacCommunicationMonitor) {
        	  MIA4File m = new MIA4File(re, allLabelsAndExit);
        	  m.setFileToAnalyse(lightCobolpath, specificCobolPath, lns);
        	  refGenInfo = m.transformToGeneratedInfo();
        	  
        	  //8 remove information in program-constants block
              refGenInfo = CobolPacbasePattern.allignConstantsAndDate(refGenInfo, 
            		    specificCobolFile, 
                  		MigrationHelp2.PACBASE_CONSTANTS + "      ");
              
              patternName = m.getPatternName();
            }
        
        // Same MIA4 processing, here for folders, whose sequence area modifyCobol has already
        // blanked.
        if (re instanceof PacFolder) {
      	  MIA4File m = new MIA4File(re, allLabelsAndExit);
    	  m.setFileToAnalyse(lightCobolpath, specificCobolPath, lns);
    	  refGenInfo = m.transformToGeneratedInfo();
    	  
    	  //8 remove information in program-constants block
          refGenInfo = CobolPacbasePattern.allignConstantsAndDate(refGenInfo, 
        		    specificCobolFile, 
              		MigrationHelp2.PACBASE_CONSTANTS + "      ");
          
          patternName = m.getPatternName();
        }

        // Neither the specific text nor the reference info may be missing; either case ends the
        // run after the control step.
        if (specificCobolFile == null) {
          loadOrSaveTemplates();
          return statusList;
        }
        // Null when the entity type matched none of the branches above.
        if (refGenInfo == null) {
          loadOrSaveTemplates();
          return statusList;
        } 
         
        //9 we copy the specific source in Eclipse 
        writeCobolEclipseFile(monitor, cblFile, specificCobolFile);
        if (!cblFile.exists()) {
          statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.pac.migration.help", 1, "The COBOL file " + fullCblFileName + " could not be created.", null));
          loadOrSaveTemplates();
          return statusList;
        }
        
        // The exception thrown below is caught by this method's catch block, which runs the
        // control step and then passes the exception to Util.rethrow.
        String[] generators = GenerationManager.generatorsFor(fileName);
        if (generators == null || generators.length == 0 || generators[0] == null) {
        	throw new RuntimeException("Generator not found for "+fileName);
        }
        if (patternName == null) {
        	patternName = generators[0];
        }
        Controller refControler;
        // Builds the controller for this design file, pattern and COBOL file; it is saved and
        // disposed before generation.
        refControler = (Controller)ControllerFactory.getInstance().getController(designFileId, patternName, fullCblFileName);  
      
        // The reference info has to be installed before the specific text is set, because setText
        // works against that info.
        refControler.getTextProcessor().initialize(refGenInfo);  
        //10 we pass all specific structures to the controller done in the textProcessor to put the markers in the specific source
        refControler.getTextProcessor().setText(specificCobolFile);
        
        

        // The generation needs a warnings holder, so an empty one is attached when the controller
        // has none.
        MigrationWarnings migrationWarnings = refControler.getMigrationWarnings();
        if (migrationWarnings == null) {
          migrationWarnings = new MigrationWarnings("");
          refControler.setMigrationWarnings(migrationWarnings);
          
        } 
        // MigrationControlExtension.entryPoints_Generated_Couples
        // needs to be initialized for generation_2_entrypoint->generations chain
        // needs to be initialized for generation_1_entrypoint-> fullEntityResourceReference chain
        if (MigrationControlExtension.entryPoints_Generated_Couples == null) {
          // Created lazily because addEntryPointAndGenerationOutput, and the map-output step after
          // generation, append to this static list.
          MigrationControlExtension.entryPoints_Generated_Couples = new ArrayList<>();
        }
        addEntryPointAndGenerationOutput(refControler, patternName);
                
        ((ResourceLink)refControler.getResourceLink()).saveResourceWithoutUpdateAnnotation();
        // The controller is disposed once its resource is saved, and a fresh one is obtained from
        // the factory so that generation starts from the persisted state.
        ControllerFactory.getInstance().dispose(refControler);
        
        // now reloaded it
        ArrayList<IController> controllers = new ArrayList<>();
        refControler = (Controller)ControllerFactory.getInstance().getController(designFileId, patternName, fullCblFileName);
        controllers.add(refControler);
        IGeneratedInfo generatedInfo = null;

        if (monitor != null && monitor.isCanceled()) {
  	      return statusList;
        }
          
         
        // These static settings are read by the migration control during generation; the finally
        // block resets most of them whichever way run ends.
        MigrationControlExtension.controlCobolFileName = this.lightCobolpath;
        MigrationControlExtension.fromWizard = true;
        MigrationControlExtension.flowPosition = this.flowPosition;
        MigrationControlExtension.reportFolder = this.reportFolder;
        MigrationControlExtension.csvSep = this.csvSep;
        MigrationControlExtension.csvTextSep = this.csvTextSep;
        MigrationControlExtension.generateReport = this.generateReport;
        MigrationControlExtension.templatesFilterFile = this.templatesFilterFile;
        MigrationControlExtension.batchMode = this.batchMode;
        // The validation file is only used in batch mode, and not for flow positions 'S' and 'E'.
        if (batchMode && flowPosition != 'S' && flowPosition != 'E') {
        	MigrationControlExtension.loadAndSaveValidationFile(this.validationFile);
        }
        IPattern pattern = PdpPatternManager.getPdpPattern(patternName);
        // Generates with the single reloaded controller and migration-help options.
        IGenResult result = GenerationManager.generateWithOption(controllers, re , pattern, monitor, new MigrationHelpGenerationOptions());
          
        Iterator<IGeneratedElement> generationOutputs = result.getGeneratedElements();
        if (monitor != null && monitor.isCanceled()) {
  	      return statusList;
        }
        // State 1 counts as failure; only the first message becomes an ERROR status, carrying that
        // message's status code.
        if (result.getGenStatus().getState() == 1) {
          Iterator<IStatusMessage> messages = result.getGenStatus().getMessages();
          if (messages.hasNext()) {
            IStatusMessage iStatusMessage = messages.next();
            statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.pac.migration.help", iStatusMessage.getMessageStatus(), iStatusMessage.getText(), null)); 
          }
          loadOrSaveTemplates();
          return statusList;
        }
          
   
        // The first generated element supplies the generated info for the COBOL output.
        if (generationOutputs.hasNext()) {
          IGeneratedElement generatedElement = generationOutputs.next();
          generatedInfo = generatedElement.getGeneratedInfo();
        }
          
        // A second element is treated as the map output and recorded as an entry-point couple
        // under RELATION_MAP_ENTRYPOINT.
        if (generationOutputs.hasNext()) {
          IGeneratedElement generatedElement = generationOutputs.next();
          String designId = re.getDesignId(re.getProject());
          String stateId = re.getStateId();
          String outMapName = generatedElement.getGenerarationOutput().getResource();            		
          MigrationControlExtension.EntrypointGenCouple e = new MigrationControlExtension.EntrypointGenCouple(outMapName,
        		                                                                   designId,
        		                                                                   stateId,
						                                                           RELATION_MAP_ENTRYPOINT, 
						                                                           patternName);
          MigrationControlExtension.entryPoints_Generated_Couples.add(e);
        }  
          
        if (generatedInfo == null) {
  	      // Caught below, so the control step still runs before the exception is passed on.
  	      throw new RuntimeException("The generated info is null");     
        }  
        
          
        // The controller is fetched again after generation; this is the instance kept in contr for
        // loadOrSaveTemplates and getProblems.
        controler = ControllerFactory.getInstance().getController(designFileId, patternName, fullCblFileName);

        
        Iterator<ITextSegment> segments = controler.getTextProcessor().segments();
        if (segments.hasNext()) {
        	segments.next();
        }
        
        // For any other controller implementation, the control step runs with contr still holding
        // its earlier value.
        if ((controler instanceof Controller) == false) {
	      loadOrSaveTemplates();
	      return statusList;
        }
        
        contr = (Controller)controler;
      
      } catch (Exception e) {
    	// The control step runs before the exception goes to Util.rethrow; the return only
    	// satisfies the compiler.
    	loadOrSaveTemplates();
        Util.rethrow(e);
        return statusList;
      } finally {
        // Runs on every exit; generateReport goes back to true rather than false, and csvSep and
        // csvTextSep are left as set.
        MigrationControlExtension.controlCobolFileName = null;
        MigrationControlExtension.fromWizard = false;
        MigrationControlExtension.flowPosition = ' ';
        MigrationControlExtension.reportFolder = null;
        MigrationControlExtension.generateReport = true;
        MigrationControlExtension.templatesFilterFile = null;
        MigrationControlExtension.batchMode = false;
        
      }
      return statusList;
    }
    
    /**
     * Runs the migration control on the current controller with the report settings.
     */
    private void loadOrSaveTemplates() {
      // Pushes the report settings into MigrationControlExtension, sets an empty control file
      // name, and runs the migration control on contr, which may still be null when called from an
      // early exit.
      try {
        MigrationControlExtension.flowPosition = this.flowPosition;
        MigrationControlExtension.reportFolder = this.reportFolder;
        MigrationControlExtension.csvSep = this.csvSep;
        MigrationControlExtension.csvTextSep = this.csvTextSep;
        MigrationControlExtension.generateReport = this.generateReport;
        MigrationControlExtension.controlCobolFileName = "";
        MigrationControlExtension.templatesFilterFile = templatesFilterFile;
        MigrationHelpTool.processMigrationControl2(contr, "", "", null);
      } catch (Exception e) {
        Util.rethrow(e);
      } finally {
        // Clears only these four fields; the other settings pushed above stay in place until run's
        // finally block.
        MigrationControlExtension.flowPosition = ' ';
        MigrationControlExtension.reportFolder = null;
        MigrationControlExtension.controlCobolFileName = null;
        MigrationControlExtension.templatesFilterFile = null;
      }
    }

	/**
	 * @param monitor
	 * @param cblFile
	 * @param specificCobolFile
	 */
	private void writeCobolEclipseFile(IProgressMonitor monitor, IFile cblFile, String specificCobolFile) {
		try {
              // Encodes the text with the target file's charset and creates the file with
              // IResource.FORCE; both exception types are printed and not thrown, so the caller
              // must check that the file exists.
              InputStream stream = new ByteArrayInputStream(specificCobolFile.getBytes(cblFile.getCharset()));
              cblFile.create(stream, IResource.FORCE, monitor);
              
        } catch (CoreException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param specificCobolFile
	 * @return
	 */
	private String modifyCobol(String specificCobolFile, List<NameSubstitution> lns) {
		// Rebuilds the specific source one delimited line at a time; marker lines are rewritten or
		// dropped, right margins adjusted, and SQL blocks may be moved.
		StringBuilder result = new StringBuilder();
		// When marks are not at end of line, text beyond column 72 is cut instead of kept or
		// substituted.
		boolean cropEndOfLine = (PacTool.markAtEndOfLine() == false);
		// The delimiter is taken from the text itself and used for every split and for every line
		// appended to the result.
		String lineDelim = PdpTool.determineDelimiterOfV2(specificCobolFile);
		int currentIndex = 0;
		// The loop only handles text followed by a delimiter; any tail without one is handled
		// after the loop.
		int endOfLineIndex = specificCobolFile.indexOf(lineDelim);
		boolean isProcedure = false;
		boolean isGeneratedMark = false;
		// Counts lines inside the current MP block: 1 on the opening line, then incremented for
		// each following line while marks sit at end of line.
		int mpLine = 0;
		boolean isMpWi = false, isSQL = false;
		String rightMarginForXnn = "";
		boolean isLineToReport = true;
		// Running number of specific MPs, shown as a six-digit identifier in the right margin of
		// their lines.
		int mpId = 0;
		// Result offset just after the "F80." label line, where collected SQL is inserted; -1
		// while that label has not been seen.
		int indexForF80 = -1;
		// For F-structure programs, a line shorter than 72 columns inside a specific MP also
		// closes that MP.
		boolean onlySpecificMP = false;
		if (re instanceof PacProgram) {
			onlySpecificMP = ((PacProgram)re).getProgramStructure().equals(PacProgramStructureValues._F_LITERAL);
		}
		// Collects SQL MP lines so they can be inserted at F80 for entities that are neither
		// programs nor MIA4 types.
		StringBuilder allSQL = new StringBuilder();
		boolean isSpecificMP = false;
		while (endOfLineIndex != -1) {
			String line = specificCobolFile.substring(currentIndex, endOfLineIndex);
			isLineToReport = true;
			if (re instanceof PacFolder) {
				// Folder sources have their six-digit sequence area blanked before any column
				// test.
				line = line.replaceAll("^[0-9]{6}", "      ");
			}
			// Closing condition: columns 7-8 hold either closing marker, or, in an F-structure
			// program, a short line appears while a specific MP is open.
			if ((line.length() >= 8 && (line.substring(6, 8).equals("*}") || line.substring(6, 8).equals("*î"))) || 
					isSpecificMP && onlySpecificMP &&   line.length() < 72) { 
				// A specific MP that produced no generated mark gives its number back, so the next
				// specific MP reuses it.
				if (!isGeneratedMark && mpLine > 0) {
					if (isSpecificMP) mpId--;
				}
				// For F-structure programs the indexes are not advanced here unless a marker closed
				// the block. The short line that
				// closed the specific MP is read again with isSpecificMP cleared and is handled as
				// an ordinary line.
				if (!onlySpecificMP || (line.length() >= 8 && (line.substring(6, 8).equals("*}") || line.substring(6, 8).equals("*î")))) {
					// A closing marker line is consumed here and never written to the result; for
					// non-program, non-MIA4 entities it is only kept in allSQL while SQL is open.
					currentIndex = endOfLineIndex + lineDelim.length();
					endOfLineIndex = specificCobolFile.indexOf(lineDelim, endOfLineIndex + 1);
				}
				isGeneratedMark = false;
				isMpWi = false;
				if (!isMIA4Migration && !isMIA1Migration && isSQL) {
					allSQL.append(line);
					allSQL.append(lineDelim);
				}
				rightMarginForXnn = "";
				mpLine = 0;
				isSpecificMP = false;
			    // Skips the shared advance at the end of the loop, because the index was already
			    // moved or, for a short F-structure line, has to stay put.
			    continue;
			}
			else if (line.length() >= 8) {
				// Columns 7-8 hold the marker that classifies the line.
				String op = line.substring(6, 8);
				if (op.equals("*ô")) {
					// An opening marker is rewritten as "*!", and the MP id runs from column 9 up
					// to the next space; for example "SQL" for an opener whose text continues with
					// " ...".
					line = line.substring(0, 6) + "*!" + line.substring(8);
					int index = line.indexOf(" ", 8);
					if (index == -1) {index = line.length();}
					String id = line.substring(8, index);
					mpLine = 1;
					// In WE, WI and WS blocks the first line after the opener does not count as
					// generated content.
					if ("WE".equals(id) || "WI".equals(id) || "WS".equals(id)) {
						isMpWi = true;
					} else if ("SQL".equals(id)) {
						isSQL = true;
					}
					// An opener with no right margin, or with margin "dot", starts a specific MP
					// and takes the next number.
					if (line.length() < 72) {
						mpId++;
						isSpecificMP = true;
					} else {
						String rightMargin = line.substring(72).trim();
						if (rightMargin.length() > 0) {
							if (rightMargin.equals("dot")) {
								mpId++;
								isSpecificMP = true;
							} else {
								// An unannotated Xnn opener is not written; its margin is kept and
								// stamped on that MP's following lines.
								isLineToReport = !isXnnWithoutAnnotation(id);
								if (!isLineToReport) {
									rightMarginForXnn = rightMargin;
								}
							}
						}
					}
				} else {
					// With end-of-line marks inside an MP, any non-comment line, or a "*BEGIN DB2"
					// line, flags the MP as generated, except the first line of a WE, WI or WS
					// block.
					if (!cropEndOfLine && mpLine > 0) {
						String comm = line.substring(6);
						if (!comm.startsWith("*") || (comm.startsWith("*BEGIN DB2"))) {
							if (!isMpWi || mpLine > 1) {
								isGeneratedMark = true;
							}
						}
						mpLine++;
					}
	            	// Before the procedure division, a non-comment EXEC line causes the next one
	            	// or two lines to be looked at for a cursor declaration.
	            	if (!isProcedure && !op.trim().equals("*")) {
		            	if (line.contains("EXEC")) {
							int i1 = endOfLineIndex + lineDelim.length();
							int endi1 = specificCobolFile.indexOf(lineDelim, endOfLineIndex + 1);
							String line1 = "";
							if (endi1 > i1) {
								line1 = specificCobolFile.substring(i1, endi1);
							}
		            		if (line1.contains("DECLARE")) {
		            			// The four characters after "DISPLAY_" name the segment; for
		            			// example "DISPLAY_AB12" gives "AB12", and the marker line built
		            			// from it is written just before this EXEC line.
		            			int ind = line1.indexOf("DISPLAY_");
		            			if (ind > 0) {
		            				String segment = line1.substring(ind + 8, ind + 12);
		    						i1 = endi1 + lineDelim.length();
		    						endi1 = specificCobolFile.indexOf(lineDelim, i1 + 1);
		    						String line2 = specificCobolFile.substring(i1, endi1);
		    						if (line1.contains("CURSOR") || line2.contains("CURSOR")) {
		    							result.append("      *SQL-DECLARE-CURSOR-" + segment);
			    						result.append(lineDelim);
		    						}
		            			}
		            		}
		            	}
	            	}
	            	
	            }
			}
			// Lines that are written first get their right margin adjusted, which can also record
			// label properties and the F-label and SCH flags.
			if (isLineToReport) {
				line = modifyRightColumn(cropEndOfLine, line, lns, isProcedure, isGeneratedMark, isSpecificMP, mpId, rightMarginForXnn);
				// SQL lines are collected to be inserted at F80
				if (!isMIA1Migration && isSQL) {
					if (line.indexOf("-FN.") != -1) {
						isSQL = false;
					} else {
						// MIA4 entities keep SQL lines in place but still add them to allSQL,
						// which is never inserted for them.
						if (isMIA4Migration) {
							result.append(line);
							result.append(lineDelim);
						} else {
							allSQL.append(line);
						}
						allSQL.append(lineDelim);
					}
				} else {
					result.append(line);
					result.append(lineDelim);
				}
			}
			// Labels, and SCH/SCB detection in modifyRightColumn, only apply after this line has
			// been seen.
			if (line.startsWith("       PROCEDURE DIVISION")) {
				isProcedure = true;
			}
			if (line.startsWith("       F80.")) {
				// position where the collected SQL lines are inserted
				indexForF80 = result.length();
			}
			// The search restarts one character after the previous delimiter, which lands on the
			// next line's start for a one-character delimiter.
			currentIndex = endOfLineIndex + lineDelim.length();
			endOfLineIndex = specificCobolFile.indexOf(lineDelim, endOfLineIndex + 1);
		}
		// Text that ends with a delimiter has no tail, so the collected SQL is inserted at F80 and
		// the result returned.
		if (currentIndex == specificCobolFile.length()) {
			if (!isMIA4Migration && !isMIA1Migration && indexForF80 != -1) {
				if (allSQL.length() > 0) {
					result.insert(indexForF80, allSQL);
				}
			}
			return result.toString();
		}
		// The undelimited tail only has its marker rewritten; it is not passed to
		// modifyRightColumn, and "*â" becomes "*@" here.
		String line = specificCobolFile.substring(currentIndex);

		if (line.length() >= 8) {
			String op = line.substring(6, 8);
			if (op.equals("*ô")) {
				line = line.substring(0, 6) + "*!" + line.substring(8);
			} else if (op.equals("*â")) {
				line = line.substring(0, 6) + "*@" + line.substring(8);
			}
		}
		result.append(line);
		// The same F80 insertion as above, done after the tail is appended; inserting at the
		// stored offset leaves the lines before F80 unchanged.
		if (!isMIA4Migration && !isMIA1Migration && indexForF80 != -1 && allSQL.length() > 0) {
			result.insert(indexForF80, allSQL);
		}
		return result.toString();
	}
    
	/**
	 * @param id
	 * @return true if the given Xnn MP must be added here as a MP comment. False
	 *         if dedicated copy already contains this MP.
	 */
	private boolean isXnnWithoutAnnotation(String id) {
		// Ids not starting with X return false; X ids return true except for the listed ones in
		// MIA2 screens and XT in dialog servers.
		if (id.charAt(0) == 'X') {
			if (isMIA2Migration && (
				"XR".equals(id) || "XRU".equals(id) || "XRN".equals(id)
			    || "XD".equals(id) || "XUN".equals(id)
			    || "XP".equals(id) || "XP1".equals(id)
			    || "XW".equals(id) || "XRW".equals(id))) {
				return false;
			}
			if (re instanceof PacAbstractDialogServer && "XT".equals(id)) {
				return false;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * @param locationName
	 * @return the list of specific substitution
	 */
	private List<NameSubstitution> loadNameSubstitution(String locationName) {
        // The file is looked up as ".metadata/wcs" followed by the location name and ".txt" under
        // the workspace instance location.
        String wcs_file = Platform.getInstanceLocation().getURL().getPath() + ".metadata/" + "wcs" + locationName + ".txt";
        Scanner scanner = null;
        try {
            scanner = new Scanner(new File(wcs_file));
          } catch (FileNotFoundException e) {
        	  // A missing file simply means no substitutions.
        	  return new ArrayList<>();
          }
          List<NameSubstitution> lns = new ArrayList<NameSubstitution>();
          while (scanner.hasNextLine()) {
              // Each line, blank ones included, becomes one NameSubstitution, in file order.
              lns.add(new NameSubstitution(scanner.nextLine()));
          }
          scanner.close();
          return lns;
	}
	
	/** Used to know if this is a migration help analysis for a program. */
	private boolean isMIA1Migration = false;
	
	/** Used to know if this is a migration help analysis for a screen. */
	private boolean isMIA2Migration = false;
	
	/** Used to know if this is a migration help analysis for a batch. */
	private boolean isMIA4Migration = false;
	
	/**
	 * Set once the specific source holds an F25 label with a dot or lv margin; the F25-FN line is
	 * then not stamped with the entity name. Like the three flags below, it persists for the life
	 * of the instance.
	 */
	private boolean isF25InSpecific = false;
	
	private boolean isF35InSpecific = false;
	
	private boolean isF60InSpecific = false;
	
	private boolean isF65InSpecific = false;
	
	private boolean isSchGeneration = false;

	/**
	 * @param line
	 * @return line where right margin is Generation one, or user one (only detected one)
	 *         for external call (*@), otherwise line right margin is cropped up to 71 columns.
	 */
	private String modifyRightColumn(boolean cropEndOfLine, 
			String line,
			List<NameSubstitution> lns,
			boolean isProcedure,
			boolean isGeneratedMark,
			boolean isSpecificMp,
			int mpId,
			String rightMarginForXnn) {
		// Only lines shorter than 72 columns in the procedure division can set the SCH flag.
		if (isProcedure 
				&& line.length() >= 11
				&& line.length() < 72
				&& (line.substring(6, 11).equals("*@SCH") || line.substring(6, 11).equals("*@SCB"))) {
			isSchGeneration = true;
		}
		// Zero-pads mpId to six digits: mpId 7 gives "0000007", cut to "000007"; mpId 0 keeps
		// "000000".
		String mpIdent = "000000";
		if (mpId > 0) {
			mpIdent += mpId;
			mpIdent = mpIdent.substring(mpIdent.length() - 6);
		}
		boolean isLabel = false;
		// A label is a procedure line longer than 8 with columns 1-7 blank and column 8 non-blank;
		// each one is recorded in allLabelsAndExit.
		if (isProcedure
		&& line.length() > 8
		&& line.substring(0, 7).trim().length() == 0
		&& line.charAt(7) != ' ') {
			isLabel = true;
			storeLabelProperties(line);
		}
		// Lines without margin text: generated lines are padded to 72 and stamped, other lines are
		// stamped only in the two cases below.
		if (line.length() <= 72) {
			if (isGeneratedMark == false) {
				// In MIA2, an F25/F35/F60/F65 end label whose opening label was not already marked
				// in the specific source is padded to 72 columns and followed by the entity name.
				if (isMIA2Migration && 
					(	(!isF25InSpecific && line.startsWith("       F25-FN."))
					      || 
						(!isF35InSpecific && line.startsWith("       F35-FN."))
					      || 
						(!isF60InSpecific && line.startsWith("       F60-FN."))
					      || 
					    (!isF65InSpecific && line.startsWith("       F65-FN."))
					)
					) 
				{
					StringBuilder sb = new StringBuilder(line);
					while (sb.length() < 72) {sb.append(" ");}
					sb.append(re.getName());
					return sb.toString();
				}
				// The first non-"-FN." label after an SCH/SCB line is stamped "coa", and the flag
				// is cleared.
				if ( isLabel
				    && isSchGeneration
				    && !line.contains("-FN."))
			{
				StringBuilder sb = new StringBuilder(line);
				while (sb.length() < 72) {sb.append(" ");}
				sb.append("coa");
				isSchGeneration = false;
				return sb.toString();
			}
			return line;
			}
			// Generated lines get the kept Xnn margin or the entity name; lines of a specific MP
			// get the six-digit MP identifier instead.
			String name = rightMarginForXnn.length() > 0 ? rightMarginForXnn: re.getName();
			if (isSpecificMp) {
				name = mpIdent;
			}
			StringBuilder sb = new StringBuilder(line);
			while (sb.length() < 72) {sb.append(" ");}
			sb.append(name);
			return sb.toString();
		}
		else if (isLabel && isSchGeneration) {
			isSchGeneration = false;
		}
		String rightMargin = line.substring(72).trim();
		if (rightMargin.length() > 0) {
			// Label margins such as "lv10" become "lv05" when ". " appears within the first five
			// columns after column 8 (or is absent, index -1); every occurrence of that margin
			// text in the line is replaced.
			if (isLabel && rightMargin.startsWith("lv") && (line.substring(7).indexOf(". ") < 5) && !rightMargin.startsWith("lv05")) {
				line = line.replace(rightMargin.trim(), "lv05");
			}
			// Reads as (DOT on a non-label) or any lv margin or "dot"; such lines are returned
			// unchanged, and MIA2 also records which F labels the specific source marks.
			if (rightMargin.equals("DOT") && !isLabel || rightMargin.startsWith("lv") || rightMargin.equals("dot")) {
				if (isMIA2Migration) {
					if (line.startsWith("       F25.")) {
						isF25InSpecific = true;
					} else if (line.startsWith("       F35.")) {
						isF35InSpecific = true;
					} else if (line.startsWith("       F60.")) {
						isF60InSpecific = true;
					} else if (line.startsWith("       F65.")) {
						isF65InSpecific = true;
					}
				}
	        	return line;
	        }
			// Labels with any other margin except COA or coa lose their margin and trailing
			// blanks.
			if (isLabel && !rightMargin.equals("COA") && !rightMargin.equals("coa")) {
				return ModelTransformation2.trimRight(line.substring(0, 72));
			}
			// For annotated MP' with more than 6 columns
			if (isSpecificMp
				&& !rightMargin.equals("COA")
				&& !rightMargin.equals("coa")) {
				line = line.substring(0, 72);
				return line + mpIdent;
			}
			if (rightMarginForXnn.length() > 0) {
				line = line.substring(0, 72);
				return line + rightMarginForXnn;
			}
		}
		// In crop mode everything past column 72 is cut; otherwise the margin is treated as an
		// entity name and swapped for its substitute when the list maps it to a different name.
		if (cropEndOfLine) {
    		line = line.substring(0, 72);
			line = ModelTransformation2.trimRight(line);
		} else {
			if (lns == null || lns.size() <= 0) {
				return line;
			}
			String entityName = ModelTransformation2.trimRight(rightMargin);
            
            // The line is only rebuilt when the substitution list yields a name different from the
            // trimmed margin.
            String realName = ImportMigration2.defineRealNameForEntity(entityName, lns);
            if (realName.equals(entityName)) {
            	return line;
            }
            line = line.substring(0, 72) + realName;
		}
		return line;
	}

	/**
	 * Maps each procedure label to whether "EXIT." follows it; shared with the MIA analyzers,
	 * which receive it in run.
	 */
	private Map<String, Boolean> allLabelsAndExit = new HashMap<String, Boolean>();
	/**
	 * Used to get EXIT. on label declarations
	 * @param line
	 */
	private void storeLabelProperties(String line) {
		// Takes the first token after column 7 as the key: "       F10.    EXIT." gives key "F10."
		// mapped to true.
		String etiq = line.substring(7);
		boolean isEXITexists = false;

		  StringTokenizer st= new StringTokenizer(etiq);
		  if (st.hasMoreTokens())  {
			  etiq = st.nextToken();
			  if (st.hasMoreTokens()) {
				  isEXITexists = "EXIT.".equals(st.nextToken());
			  }
		  }
		// A repeated label is stored as name plus "-duplicate"; a third occurrence overwrites that
		// same entry.
		if (allLabelsAndExit.containsKey(etiq)) {
			etiq += "-duplicate";
		}
		allLabelsAndExit.put(etiq, isEXITexists); 
	}

	/**
	 * @param stopMigration
	 * @param cblFile
	 * @param statusList
	 * @return
	 */
	private boolean checkMacrosPresence(boolean stopMigration, IFile cblFile, List<IStatus> statusList) {
		// Returns the incoming flag unless the file exists, in which case an error naming the
		// entity is added and true is returned.
		if (cblFile.exists() ) {	    
        	String message = Messages.Resource_File_Exists;
        	message = NLS.bind(message, this.re.getName());
        	statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.pac.migration.help", 1, message, null)); 
        	stopMigration = true;
        }
		return stopMigration;
	}
	
	/**
	 * @param path
	 * @param lns
	 * @return
	 */
	public String readCobolFile(String path, List<NameSubstitution> lns, boolean isMIA2Migration) {
		// Reads the whole file and returns it rewritten by modifyCobol, which also fills the label
		// map and the F-label and SCH flags.
		return modifyCobol(PdpTool.readFileContents(path), lns);
	}
	
	
	/**
	 * Given the name of the Designt file located in the project
	 * designfileName
	 * Returns the name of the file containing in the Cobol format
	 * @param designfileName
	 * @return
	 */
	public static  String getCblGenFileNameFromDesignFileName(String designfileName) {
		// The name must contain a dot; the text from the last one is replaced, so "a/b.pacprg"
		// becomes "a/b.cblmsp".
		int i = designfileName.lastIndexOf(".");
		return designfileName.substring(0,i) + ".cblmsp";
	}


    /**
     * Builds the problem list once from contr's warnings and returns that same list on later
     * calls; it stays empty before run stores a controller, and is rebuilt on each call while no
     * warnings exist.
     */
    public List<MigrationHelpProblem> getProblems() {
    	if(problems.size() == 0 && contr != null){
    		ITextProcessor tp = contr.getTextProcessor();
    		IEditTree  editTree = tp.getEditTree();
    		MigrationWarnings  migWarns = contr.getMigrationWarnings();
    		if (migWarns == null) {
    			return problems;
    		}
    		Iterator<MigrationWarningIndexes> warningIndexes = migWarns.getWarningsList().iterator();
    		while (warningIndexes.hasNext()){
    			MigrationWarningIndexes mwi = warningIndexes.next();
    			
    			// Generated-info indexes are mapped through the edit tree to positions in the full
    			// text, which also holds the specific parts.
    			Interval interval = MigrationHelpTool.convertGeneratedIntervalToInterval(mwi.generatedBeginIndex, mwi.generatedEndIndex,editTree);	
    			String fullCobol = tp.getText().subSequence(interval.begin, interval.end).toString();
    			
    			// Each problem pairs the full text, the generated text and the control text for
    			// the same warning range.
    			String controlGeneratedCobol = migWarns.getGeneratedControlText().subSequence(mwi.controlBeginIndex, mwi.controlEndIndex).toString();
    			
    			String generatedCobol = tp.getGeneratedInfo().getText().subSequence(mwi.generatedBeginIndex, mwi.generatedEndIndex).toString();
    			
    			MigrationHelpProblem mhp = new MigrationHelpProblem(fullCobol, generatedCobol,controlGeneratedCobol );
    			problems.add(mhp);
    		}
    		return problems;
    		
    	}
    	else return problems;
    }
    
	
    /** Verify if the PacScreen metadata corresponds to that of a dialographical screen. 
     * @param re:  the RadicalEntity that corresponds to the screen,
     * @return true if it is a dialographical screen. 
     */
    private boolean isMIA2MigrationHelpFile(RadicalEntity re) {
        // Screens count as MIA2 when their dialog type is NONE or MW; an INHERITED type is
        // resolved through the screen's dialog or, when it has none, through the
        // library-substitution header's referenced screen.
        if (re instanceof PacScreen) {
            PacScreen screen = (PacScreen) re;
            PacDialogTypeValues typeValue = screen.getDialogType();
            // look in the dialog if "inherited"
            if (screen.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL)) {
                PacDialog dialog = screen.getDialog();
                if (dialog == null) {
                    PacGenerationHeader header = screen.getGenerationHeader();
                    if (header instanceof PacLibrarySubstitutionGenerationHeader) {
                        PacScreen referencedScreen = (PacScreen) ((PacLibrarySubstitutionGenerationHeader) header).getGeneratedRadicalEntity();
                        dialog = referencedScreen.getDialog();
                    }
                }
                typeValue = dialog.getDialogType();
            }
            if (typeValue.equals(PacDialogTypeValues._NONE_LITERAL))
                return true;
            if (typeValue.equals(PacDialogTypeValues._MW_LITERAL))
                return true;
            return false;
        }

        // Dialogs count only with type NONE.
        if (re instanceof PacDialog) {
            PacDialog dialog = (PacDialog) re;
            PacDialogTypeValues typeValue = dialog.getDialogType();
            if (typeValue.equals(PacDialogTypeValues._NONE_LITERAL))
                return true;
        }
        return false;
    }
    
    
    /** Verify if the PacScreen metadata corresponds to that of a client side screen. 
     * @param re:  the RadicalEntity that corresponds to the screen,
     * @return true if it is a client side screen. 
     */
    private boolean isMIA3MigrationHelpFile(RadicalEntity re) {
        // Only screens can be MIA3: dialog type C, SC or MC, with INHERITED resolved the same way
        // as in the MIA2 check.
        if (re instanceof PacScreen) {
            PacScreen screen = (PacScreen) re;
            PacDialogTypeValues typeValue = screen.getDialogType();
            // look in the dialog if "inherited"
            if (screen.getDialogType().equals(PacDialogTypeValues._INHERITED_LITERAL)) {
                PacDialog dialog = screen.getDialog();
                if (dialog == null) {
                    PacGenerationHeader header = screen.getGenerationHeader();
                    if (header instanceof PacLibrarySubstitutionGenerationHeader) {
                        PacScreen referencedScreen = (PacScreen) ((PacLibrarySubstitutionGenerationHeader) header).getGeneratedRadicalEntity();
                        dialog = referencedScreen.getDialog();
                    }
                }
                typeValue = dialog.getDialogType();
            }
            if (typeValue.equals(PacDialogTypeValues._C_LITERAL))
                return true;
            if (typeValue.equals(PacDialogTypeValues._SC_LITERAL)) {
                return true;
            }
            
            if (typeValue.equals(PacDialogTypeValues._MC_LITERAL)) {
                return true;
            }
            
            return false;
        }

       
        return false;
    }
    
    
    /**
     * Initialize the entry point which references the generation output 
     * and collect the generation references in the controller's generation link.
     *
     * @param controler The controler
     * @param patternName the pattern name
     */
    private void addEntryPointAndGenerationOutput(IController controler,  String patternName) {	
	
    	// Builds a one-element generation result pointing at the logical COBOL file, with the
    	// entity's design and state ids as entry point and a status of 0 with no messages.
    	String programCblFile = PacTool.getLogicalCobolFileNameFromDesign(re);
    	
		List<IStatusMessage> messages = new ArrayList<>();
	    IGenStatus currentStatus = new GenStatus(0, messages);	    
	    List<IGeneratedElement> generatedElements = new ArrayList<IGeneratedElement>(2);
	   
	    List<IResourceReference> references = new ArrayList<>();	    
	    IGeneratedElement generatedElement = new GeneratedElement(null, references, new ResourceReference(programCblFile,""));
	    generatedElements.add(generatedElement);
	
	    String designId = re.getDesignId(re.getProject());
	    IResourceReference entryPoint = new ResourceReference(designId, re.getStateId());
	    IGenResult genResult = new GenResult(currentStatus, patternName, entryPoint, generatedElements, null);
	    
	    // Normalization happens before the id is read, and that id keys the references collected
	    // into the controller's generation link, which the caller then saves.
	    GenerationManager.normalizeGeneratedElements(genResult);
		String generationID = generatedElement.getId();
		((GenerationLink)controler.getGenerationLink()).collectReferences(genResult, generationID);	

	    // In RPP batch mode the COBOL entry-point couple is also recorded under
	    // RELATION_CBL_ENTRYPOINT in the static list that run initialized.
	    if (Util.isRPPInBatchMode()) {
	    	MigrationControlExtension.EntrypointGenCouple couple = new MigrationControlExtension.EntrypointGenCouple(programCblFile, designId,
				    	    re.getStateId(),
				    	    RELATION_CBL_ENTRYPOINT, patternName);
	    	MigrationControlExtension.entryPoints_Generated_Couples.add(couple);    
	    }
	           
     } 
    
	  /**
		   * Update the DifferenceBank from the cobol differences between the Hardcoded
		   * control sources and the generated ones.
		   * 
		   * Read all the pdpxml files of the workspace
		   */
		public static  void rebuildDifferenceBankFromWorkspace(IProgressMonitor monitor, String differenceBankFileName) {
		    // For every pdpxml file in the workspace, compares its stored local generated code
		    // with the control source on disk, collects the differences, and saves the resulting
		    // bank.
		    long comparisonTime =  System.currentTimeMillis(); 		     
		    List<IFile> pdpFiles = PdpTool.findAllPDPFiles(monitor);

		    // monitoring of the algorithms processing for warning users if to long
		    int size = pdpFiles.size();
		    if (monitor != null) {
		      monitor.beginTask("", size);
		      monitor.setTaskName("Rebuild DifferenceBank.xml file");
		    }
		    int i = 0;
		    // Progress step: 250 files give 2; 50 files give 0, then 5; 5 files fall back to 2;
		    // worked(step) is reported once every step files.
		    int step = size / 100; // monitoring step: 1%
		    if (step == 0) {step = size / 10;} // monitoring step: milestone
		    if (step == 0) {step = 2;} // monitoring step: twice

		    DifferenceBank diffBank = new DifferenceBank();
		    diffBank.setNbFiles(pdpFiles.size());
		    for (IFile iFile : pdpFiles) {
		        if (monitor != null && monitor.isCanceled()) {
		              // Cancellation returns without saving the bank.
		              return;
		        }
		        if (monitor != null && i % step == 0) {
		              monitor.worked(step);
		        }
		        i++;
		        
		        String pdpFileLocation = iFile.getFullPath().toString();
		        InputStream is;
				try {
					is = iFile.getContents();
				} catch (CoreException e1) {
					 // A file whose contents cannot be read goes to Util.rethrow, and the return
					 // ends the whole rebuild.
					 Util.rethrow(e1);
					 return;
				}

		
		        PDPXMLMigrationHelpLocalGeneratedCodeDeserializer deserializer = new PDPXMLMigrationHelpLocalGeneratedCodeDeserializer();
		        XMLInputFactory inputFactory = XMLInputFactory.newInstance();
		        XMLStreamReader xmlReader = null;
		        String localGeneratedCode = null;
		        try {
		            xmlReader = inputFactory.createXMLStreamReader(is);
		            // The deserializer gets both the stream and the reader; files without local
		            // generated code are skipped.
		            localGeneratedCode = deserializer.deserializeLocalGeneratedCode(is,xmlReader);
		        } catch (XMLStreamException f) {
		            Util.rethrow(f);
		          } finally {
		            if (xmlReader != null) {
		              try {
		                xmlReader.close();
		                
		              } catch (Exception e) {
		                  // nothing
		              }
		            }
		          }
		        
		         if (localGeneratedCode == null) {
		             continue;
		         }
	
		        // Get path of the control source program
		        String sourceFileLocation = PdpTool.computeSourceFileLocationFromPdpFileLocation(pdpFileLocation);
		        IFile file = PdpTool.getFile(sourceFileLocation);
		        String fileNamefullPath = file.getLocation().toOSString();
		        String controlCobol = PdpTool.readFileContents(fileNamefullPath);
	        
		        PacbaseCobolDifferencer differencer = new PacbaseCobolDifferencerWithSignificantDots(controlCobol, localGeneratedCode);
		        DiffCursor cursor = differencer.newTokenDifferencesCursor();
		        
		        // The first search both counts the file as modified and positions the cursor, so
		        // its difference is appended before the loop searches for the rest.
		        if (cursor.searchNextDifference()) {
		        	int oldValue = diffBank.getNbModifiedFiles();
		          diffBank.setNbModifiedFiles(oldValue + 1);
		        }
		        
		        if (cursor.hasFoundDifference()) {
		        	diffBank.appendDifference(differencer.getReferenceTokens(), cursor, differencer.getModifiedTokens());
		        }
		        
		        while (cursor.searchNextDifference()) {
		        	diffBank.appendDifference(differencer.getReferenceTokens(), cursor, differencer.getModifiedTokens());
		        }
		      }
		    	    	
		    // now save the difference bank
	        MigrationControlExtension.saveDifferenceBank(diffBank, differenceBankFileName);

		    comparisonTime = System.currentTimeMillis() - comparisonTime;
		  	// Prints the elapsed time in milliseconds.
		  	System.out.println("MigrationHelp2:rebuildDifferenceBankFromWorkspace() :" + comparisonTime);	   

	    }
}
