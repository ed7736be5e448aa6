/*
 * Turns a design entity into generated info for one COBOL file and, when the generator produces
 * one, a second file such as a map or a server manager. generate2 checks the license and hands the
 * work to _generate2; any exception that comes back becomes a failed GenResult carrying a status
 * message. _generate2 finds the controller that holds the file generated before and upgrades its
 * generated info. When virtual macros apply, it rewrites that file's text and collects its
 * specific functions into virtualMacroSource. It then runs the subclass generator, cleans and
 * converts the output, and builds the result through createGenResult. virtualMacroSource,
 * macroSP_name and _pacReportName are set during a run and stay on the instance for subclasses and
 * for the error path to read.
 */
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
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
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
import com.ibm.pdp.framework.interfaces.IGenerationContext;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.pattern.PdpPatternGenStatesExceptions;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.impl.PacScreenImpl;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pacbase.PacbaseGenInfoConverter;
import com.ibm.pdp.pacbase.PdpPacbasePlugin;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.extension.PacTransformGiFromV0ToV1;
import com.ibm.pdp.pacbase.extension.organize.CobolModification;
import com.ibm.pdp.pacbase.extension.organize.FunctionUtilities;
import com.ibm.pdp.pacbase.extension.organize.GenInfoModification;
import com.ibm.pdp.pacbase.extension.organize.IVirtualFunction;
import com.ibm.pdp.pacbase.extension.organize.Location;
import com.ibm.pdp.pacbase.extension.organize.MicroPatternExtraction;
import com.ibm.pdp.pacbase.extension.organize.PdpFunction;
import com.ibm.pdp.pacbase.extension.organize.SpecialMacroAnalyzer;
import com.ibm.pdp.pacbase.extension.organize.SyntacticInfoUtilities;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generate.util.InterruptedGeneratorException;
import com.ibm.pdp.pacbase.generate.util.PacbaseGeneratorLabels;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.util.GenerationProblem;
import com.ibm.pdp.pacbase.util.OverrideProblem;
import com.ibm.pdp.pacbase.util.PositioningErroneousSuspicion;
import com.ibm.pdp.util.ExceptionWrapper;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

/**
 * Common part <br>
 */
public abstract class CommonPacGeneratorLauncher implements IGeneratorLauncher {
  public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
          + "5725-H03\n"
          + "(C) Copyright Sample Vendor 2010, 2022.   All rights reserved.\n"
          + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

   /**
    *  name of the pattern
    */
  protected String _patternName;
  /**
   * Name of the report produced during generation
   */
  protected String _pacReportName;

  /**
   * isVirtualMacroProcess returns only NONE or VIRT_AND_SP, and the checks in this class only test
   * whether the value differs from NONE.
   */
  public enum VirtualMacroProcess {
    NONE,
    VIRT_ONLY, // only transform pgm+macro to pgm (virtual)
    VIRT_AND_SP
  }

  /**
   * virtualMacroSource: source built from the virtual macro functions.
   */
  private String virtualMacroSource = null;
  /**
   * macroSP_name: keep the analyzed special macro name.
   */
  private String macroSP_name = null;
  /**
   * Separators used to build progress task names, for example "Generation of X" + " : " + a stage
   * label + "...".
   */
  private static String twoPoints = " : ";
  private static String threePoints = "...";

  /**
   * Name of the system property telling if tests are in progress
   */
  public static final String JUNIT_IN_PROGRESS = "JUNIT_TEST_IN_PROGRESS";

  /**
   * Constructor
   * 
   * @param patternName
   */
  public CommonPacGeneratorLauncher(String patternName) {
    // The pattern name is used to look up the IPattern, to tag the generated info and to label
    // every GenResult built here.
    _patternName = patternName;
  }

  /**
   *  Generates without controllers nor generation context.
   */
  public IGenResult generate2(Object design, String designFilePath, IProgressMonitor monitor) {
    // With null controllers, getController falls back to a lookup by file name. With a null
    // context, the virtual macro decisions read system properties instead of generation
    // properties.
    return generate2(null, design, designFilePath, monitor, null);
  }

  @Override
  public IGenResult generate2(List<IController> controllers, Object design, String designFilePath, IProgressMonitor monitor, IGenerationContext context) {
    IGenResult result = null;
    // The license check runs only inside a running workbench, so headless runs skip it. Its
    // exception is thrown before the try block, so it reaches the caller instead of becoming a
    // failed result.
    if (PlatformUI.isWorkbenchRunning() && !PTModelManager.checkLicense())
      throw new RuntimeException("No Valid License");

    List<IStatusMessage> messages;

    try {
      // Any Exception thrown by _generate2, including a cancellation, is caught here and becomes a
      // GenResult with only a status and the pattern name, so callers get a result instead of an
      // exception. Errors that are not Exceptions still propagate.
      result = _generate2(controllers, design, designFilePath, monitor, context);
    } catch (Exception e) {

      messages = new ArrayList<IStatusMessage>();
      // The status value stays 1 for an interrupted extraction and for a general failure; only
      // cancellation changes it to 2.
      int genstatusValue = 1;
      String mess = e.getMessage();
      // An exception with a null or empty message still produces readable status text through the
      // default label.
      if ((mess == null) || ("".equals(mess)))
        mess = PacGeneratorLabels.DEFAULT_MESS;

      IStatusMessage message;

      // The interruption is recognised when it is the direct cause or when it is the real
      // throwable inside an ExceptionWrapper. It yields a severity-1 message naming the design
      // path and is not written to the error log.
      if ((e.getCause() instanceof InterruptedGeneratorException) || ((e instanceof ExceptionWrapper) && (((ExceptionWrapper) e).getRealThrowable() instanceof InterruptedGeneratorException))) {
        {
          StringBuilder sb = new StringBuilder();
          sb.append(PacbaseGeneratorLabels.EXTRACTION_FAILED_FOR);
          sb.append(designFilePath.toString());
          sb.append(".\r\n");

          sb.append(mess);
          message = new StatusMessage(1, sb.toString());
        }
      } else if (e instanceof OperationCanceledException) {
        // A cancellation keeps the label it was thrown with, for example one of the
        // OPER_CANCELED_* texts, as a severity-0 message with status value 2.
        message = new StatusMessage(0, mess);
        genstatusValue = 2;
      } else {
        // generation error
        PdpTool.logErr(PdpPacbasePlugin.getDefault(), "com.ibm.pdp.pacbase", mess, e);

        // Any other failure is logged with its stack trace. The message names the design path and
        // points to the error log.
        StringBuilder sb = new StringBuilder();
        sb.append(PacGeneratorLabels.GENERATION_FAILED_FOR);
        sb.append(designFilePath.toString());
        sb.append(".\r\n");

        sb.append(PacGeneratorLabels.SEE_ERROR_LOG_FOR_DETAILS);

        // _pacReportName is set only partway through _generate2. On an earlier failure it is null,
        // which gives the report-not-created text, or it still holds the name from an earlier run
        // of this instance.
        String pacReportName = getPacReportName();
        if (pacReportName != null) {
          File reportFile = new File(pacReportName);
          if (reportFile.exists() && reportFile.isFile()) {
            sb.append(PacGeneratorLabels.PAC_GENERATION_REPORT_BELOW);
            sb.append("\r\n");
            sb.append(pacReportName);
            // When the report file exists, its full content is appended after its path so the user
            // sees the generator's report in the status.
            String pacReport = PdpTool.readFileContents(pacReportName);
            sb.append("\r\n");
            sb.append(pacReport);
          } else
            sb.append(PacGeneratorLabels.PAC_REPORT_WAS_NOT_CREATED);
        } else
          sb.append(PacGeneratorLabels.PAC_REPORT_WAS_NOT_CREATED);

        message = new StatusMessage(0, sb.toString());
      }
      messages.add(message);

      // The failed result has no generated elements, entry point or problems, only the single
      // message built above.
      IGenStatus status = new GenStatus(genstatusValue, messages);
      result = new GenResult(status, _patternName);
    }
    return result;
  }

  /**
   * Returns the virtual macro process to apply
   * @return
   */
  public VirtualMacroProcess isVirtualMacroProcess() {
    VirtualMacroProcess result = VirtualMacroProcess.NONE;
    // Both the PacTool switch and the absence of JUNIT_TEST_IN_PROGRESS=true are needed. Under
    // unit tests every virtual macro branch is therefore off, whatever PacTool says.
    if (PacTool.isMacroVirtualEnabled() && !"true".equals(System.getProperty(JUNIT_IN_PROGRESS)))
      result = VirtualMacroProcess.VIRT_AND_SP;
    return result;
  }


  /**
   *  Generate an input design source and returns the generation result.
   *  An OperationCanceledException is thrown in case the operation is canceled. 
   *  @param design    design resource
   *  @param monitor    progress monitor 
   *  
   *  @exception OperationCanceledException
   */
  private IGenResult _generate2(List<IController> controllers, Object design, String designFilePath, IProgressMonitor monitor, IGenerationContext context) {
    boolean isEntryPoint = true;
    // The design must be a RadicalEntity. Any other object fails the cast, and generate2 reports
    // that as a generation failure.
    RadicalEntity re = (RadicalEntity) design;
    if (monitor == null)
      monitor = new NullProgressMonitor();


    if (monitor != null) {
      String[] params = { re.getName() };
      String nl1String = NLS.bind(PacGeneratorLabels.GENERATION_PROCESS, params);
      // The monitor gets 100 units: 10 here after model analysis, 70 after the generator runs and
      // 10 before the result is built.
      monitor.beginTask(nl1String + twoPoints + PacGeneratorLabels.MODEL_ANALYSIS + threePoints, 100);
      monitor.worked(10);
      monitor.setTaskName(nl1String + twoPoints + PacGeneratorLabels.CODE_GENERATION + threePoints);
    }

    // First cancellation check, made before any file or generated info is read or changed.
    if (monitor.isCanceled())
      throw new OperationCanceledException(PacGeneratorLabels.OPER_CANCELED_AT_BEGINNING);

    // Get the logical cobol file name
    String programCblFile = getLogicalCobolFileNameFromDesign(re);

    // Get the design file
    IFile designFile = (re).getFile(null);
    String designFileName = designFile.getFullPath().toString();

    IPattern pattern = PdpPatternManager.getPdpPattern(_patternName);
    // The full name of the generated file is derived from the design, the pattern and the design's
    // workspace path. The controller that owns that file supplies the text and generated info
    // produced by the previous generation.
    String fullCblFileName = PacTool.getFullGeneratedFileName(re, pattern, designFileName);
    IController controller = (fullCblFileName == null) ? null : getController(controllers, fullCblFileName);

    // The old generated info is converted from the V0 to the V1 layout and loaded back into the
    // text processor before any virtual macro analysis reads it. If the conversion returns null,
    // the text processor keeps what it had.
    if (controller != null && controller.getTextProcessor() instanceof ITextProcessor) {
      ITextProcessor textProcessor = (ITextProcessor) controller.getTextProcessor();

      IGeneratedInfo gi = textProcessor.getGeneratedInfo();
      if (gi != null) {

        PacTransformGiFromV0ToV1 transform = new PacTransformGiFromV0ToV1();
        gi = transform.transformGeneratedInfo(gi);

        if (gi != null) {
          textProcessor.initialize(gi);
        }
      }
    }

    FunctionUtilities functionUtilities = null;
    SpecialMacroAnalyzer sma = null;
    GenInfoModification gim = null;
    List<IVirtualFunction> allFunctions = null;
    // Virtual macro handling. With a controller, the existing generated file is analysed and
    // possibly rewritten. Without one, only the special macro's link files are saved.
    if (isCurrentGenerationWithVirtualMacro(context, controller)) {
      if (controller != null) {
        // A controller that PacTool rejects ends the run as a cancellation, which generate2
        // reports with status value 2.
        if (!PacTool.isGenerationPossibleWithVirtualMacro(controller)) 
          throw new OperationCanceledException(PacGeneratorLabels.GENERATION_PROHIBITED_WITH_VIRTUAL_MACRO);
        sma = new SpecialMacroAnalyzer(re);

        ITextProcessor textProcessor = (ITextProcessor) controller.getTextProcessor();

        gim = new GenInfoModification(textProcessor, _patternName);

        // This one-time pass runs only when the design has a special macro and the old generated
        // info has no "MV" property. Later steps set MV to "true", so following runs skip the
        // pass.
        if (sma.isSpecialMacroExist() && textProcessor.getGeneratedInfo().getProperty("MV") == null) {
          // first virtual macro process
          boolean genInfoUpdated = false;

          // The COBOL text is rebuilt from the special macro's relative functions, SUP functions
          // and StarC entries when there are relative functions or StarC entries.
          if (!sma.getAllRelativeFunctions().isEmpty() || !sma.getAllStarC().isEmpty()) {

            // modify the pgm text
            CobolModification cm = new CobolModification(_patternName, textProcessor);
            textProcessor.setText(cm.getNewCobol(sma.getAllRelativeFunctions(), sma.getAllSupFunctions(), sma.getAllStarC()));
            genInfoUpdated = true;
          }
          // The generated info is replaced by a version without the special macro's infos when
          // there are relative functions or indexes.
          if (!sma.getAllRelativeFunctions().isEmpty() || !sma.getAllIndexes().isEmpty()) {

            // modify generated info
            textProcessor.initialize(gim.getGenInfoAfterDeletedInfosMacroSP(sma));
            genInfoUpdated = true;
          }

          // save the modified resources
          if ((context != null && Boolean.parseBoolean((String) context.getGenerationProperties().get("SAVE_FILE_DURING_GENERATION"))) || 
                  (context == null && "true".equals(System.getProperty("enableVirtualMacroRegen")))) {
            saveResources(controller, sma, re, monitor, genInfoUpdated);
          }
        }


        // The micro patterns of the current edit tree are handed to gim before any function
        // detection, so later merge steps know which sub-functions hold them.
        MicroPatternExtraction mpe = new MicroPatternExtraction();
        gim.setAllMPsInSubFunction(mpe.getAllMPs(controller.getTextProcessor().getEditTree()));

        // The special macro's relative functions are given to FunctionUtilities first, so
        // identifySpecificFunctions can detect them in the edit tree together with the real
        // specific functions.
        functionUtilities = new FunctionUtilities(_patternName);
        if (sma != null && sma.isSpecialMacroExist()) {
          functionUtilities.setAllFunctionsFromSPmacro(sma.getAllRelativeFunctions());
        }
        allFunctions = identifySpecificFunctions(controller, functionUtilities);

        // Only the special macro functions that were detected, or that are SUP functions, are
        // passed on; compareDetectedFunctionsWithSPfunctions drops the rest.
        gim.setAllFunctionsFromSPmacro(compareDetectedFunctionsWithSPfunctions(allFunctions, sma));
        gim.cleanAllSubFunctionsToReplaceAfterMerge();

        // handle special cases (could modify virtual macro name...)
        handleSpecialFunctions(controller,allFunctions);

        // The SUP functions are appended after handleSpecialFunctions, so its ATTACH and
        // global-context replacements never touch them. The source is built in list order with the
        // file's own line delimiter.
        if (!allFunctions.isEmpty()) {
          if (sma != null && sma.isSpecialMacroExist()) {
            // add save functions
            allFunctions.addAll(sma.getAllSupFunctions());
          }
          // transformFunctionsToSource to macro source
          virtualMacroSource = transformFunctionsToSource(allFunctions, functionUtilities.getNewLineDelimiter());
        }

      } else if (controller == null &&
              (System.getProperty(JUNIT_IN_PROGRESS) == null || "false".equals(System.getProperty(JUNIT_IN_PROGRESS)))) {
        // special case : switch with a MV pgm => save link files).
        sma = new SpecialMacroAnalyzer(re);
        if (sma.isSpecialMacroExist()) {
          saveResources(controller, sma, re, monitor, false);
        }
      }
    }



    // The destination project is derived from the design file path and passed to the subclass
    // generator.
    String destination = ModelUtil.getProjectFromRadicalObject(designFilePath);

    if (monitor.isCanceled())
      throw new OperationCanceledException(PacGeneratorLabels.OPER_CANCELED_AT_BEGINNING);

    // Sets the report path in the temporary directory, for example a design path ending in
    // MYPGM.pacprogram gives <tmp>MYPGM.CR. From this point a failure can attach the report.
    setPacReportName(designFilePath);

    if (isCurrentGenerationWithVirtualMacro(context, controller) && context != null 
            && context.getGenerationProperties().get("DO_NOT_TAKE_INTO_ACCOUNT_SP_MACRO_DURING_MERGE") != null) {
      // The special macro name to be ignored during merge comes from the generation context, and
      // subclasses read it through getMacroSPName.
      macroSP_name = (String) context.getGenerationProperties().get("DO_NOT_TAKE_INTO_ACCOUNT_SP_MACRO_DURING_MERGE");
    }


    // The subclass generator produces the generated info, a second file name and generation
    // problems. Those problems are converted at once into marker problems for the result.
    IPacbaseGeneration pbw3g;

    // generate
    pbw3g = getNewPacbaseGenerator(re, destination);

    // Generate
    List<IGenericProblem> alip = updateGenericProblems(pbw3g.getGenericProblems());
    String secondGeneratedFileName = null;
    // A screen gets a second file (its map) only when isMapGenerable allows it and the generator's
    // own map option is off. Every other entity always asks the generator, which may return null.
    if (re instanceof PacScreenImpl) {
      boolean optionForGeneratedMap = pbw3g.getOptionForGeneratedMap();
      if (isMapGenerable(re) && !optionForGeneratedMap) {
        secondGeneratedFileName = pbw3g.getSecondGeneratedFileName();
      }
    } else {
      secondGeneratedFileName = pbw3g.getSecondGeneratedFileName();
    }

    // Second cancellation check, made after generation and before the output is consolidated.
    if (monitor.isCanceled())
      throw new OperationCanceledException(PacGeneratorLabels.OPER_CANCELED_BEFORE_RECONCILIATION);

    monitor.worked(70);

    String[] params = { re.getName() };
    String nl1String = NLS.bind(PacGeneratorLabels.GENERATION_PROCESS, params);
    monitor.setTaskName(nl1String + twoPoints + PacGeneratorLabels.CONSOLIDATION + threePoints);
    IGeneratedInfo genInfo = pbw3g.getGeneratedInfo();

    if (isCurrentGenerationWithVirtualMacro(context, controller)) {

      if (functionUtilities != null) {

        // The cleaner gets the generator's node tag data, the specific dash-900 list and the
        // detected functions, and returns a cleaned copy of the new generated info.
        VirtualMacroCleaner vmc = new VirtualMacroCleaner(re.getName(),_patternName);
        vmc.setInformations(pbw3g.getNodeTagsInformations());
        vmc.setDash900List(functionUtilities.getSpecificDash900());
        vmc.setAllFunctions(allFunctions);
        genInfo = vmc.clean(genInfo);

        ITextProcessor textProcessor = (ITextProcessor) controller.getTextProcessor();
        // On the first virtual macro generation, the old info is marked MV and the new one
        // MVPROGRESS. This is the flag that later makes the one-time pass at the start of the run
        // skip.
        final boolean isMVAlreadyDone = "true".equals(textProcessor.getGeneratedInfo().getProperty("MV"));
        if (isMVAlreadyDone == false) {
          textProcessor.getGeneratedInfo().setProperty("MV", "true");
          genInfo.setProperty("MVPROGRESS", "true");
          if (gim == null && controller != null) {
            gim = new GenInfoModification(controller.getTextProcessor(), _patternName);
          }

          // gim receives everything the cleaner found to restore or clean, so it can decide below
          // whether the old generated info needs restoring.
          if (gim != null) {
            gim.setAllSubFunctionsWith_N_lineNumberDifferentFromZero(
                    vmc.getAllSubFunctionsWithArtificialCreateToRestore());
            gim.setDash900Torestore( vmc.getDash900toReplaceInOld() );
            gim.setAllFunctionsOverridenInSpeific(vmc.getAllFunctionsOverridenInSpecific());
            gim.setAllArtificalCreateSubFunctionsToClean(vmc.getAllArtificalCreateSubfunctionsToClean());
            gim.setAllSUPfunctions(vmc.getAllSUPfunctions());
            gim.setTextProcessor(controller.getTextProcessor());
          }


          if ((sma != null && sma.needToRestoreFunctionsAndSUPfunctions()) || (gim != null && gim.needToRestoreOldGeneratedInfo())) {
            // The old generated info is replaced by a version with SUP functions and old info
            // restored. The new info is then rebuilt through a builder so its tags are recreated.
            textProcessor.initialize(gim.getGenInfoAfterRestoreSupFunctions(sma, re.getName(), genInfo));

            genInfo = genInfo.toGeneratedInfoBuilder().toGeneratedInfo(); // recreate tags

            // save gen info 
            if ((context != null && Boolean.parseBoolean((String) context.getGenerationProperties().get("SAVE_FILE_DURING_GENERATION"))) || 
                    (context == null && "true".equals(System.getProperty("enableVirtualMacroRegen")))) {
              controller.getResourceLink().saveResource();
            }
          }          
        } else {
          // An entity with migration warnings is only marked MVPROGRESS, and its SUP functions are
          // not synchronised.
          if (PacTool.isEntityWithMigrationWarnings(controller)) {
            genInfo.setProperty("MVPROGRESS", "true");
          } else {
            if (gim == null && controller != null) {
              gim = new GenInfoModification(controller.getTextProcessor(), _patternName);
            }
            // SUP functions are synchronised both ways. The old info is aligned with the new one,
            // then a copy of the new info is aligned with that result. The text processor gets the
            // aligned old info, and generation continues with the aligned new info.
            if (gim != null && !vmc.getAllSUPfunctions().isEmpty()) {
              gim.setAllSUPfunctions(vmc.getAllSUPfunctions());
              IGenInfoBuilder oldGib = textProcessor.getGeneratedInfo().toGeneratedInfoBuilder();
              gim.synchronizeSUPfunctions(oldGib, genInfo);

              IGeneratedInfo genInfoDup = oldGib.toGeneratedInfo();
              IGenInfoBuilder gibDup = genInfo.toGeneratedInfoBuilder();
              gim.synchronizeSUPfunctions(gibDup, genInfoDup); 
              genInfo = gibDup.toGeneratedInfo();
              textProcessor.initialize(genInfoDup);
            }
          }
        }

      }
      // Every generation that took the virtual macro path marks its new info MV, including the
      // no-controller case where no cleaning ran.
      genInfo.setProperty("MV", "true");

    }

    // User code tags of the existing file are positioned next to their model tags before titles
    // are extracted and before conversion.
    genInfo = handleSpecificUserTags(genInfo, re, controllers, fullCblFileName);


    // Function titles are written into generated tag properties before the converter runs, so they
    // are carried into the converted info.
    PacFunctionTitleExtractor pfte = new PacFunctionTitleExtractor(genInfo, _patternName);
    pfte.buildGeneratedTagPropertyWithTitle();
    PacbaseGenInfoConverter pacConverter = newPacbaseGenInfoConverter();
    // The converter is null only when a subclass's newPacbaseGenInfoConverter returns null. In
    // that case the generated info stays unconverted.
    if (pacConverter != null) {
      initPacConverter(pacConverter); // Overridable
      genInfo = pacConverter.convert(genInfo);
    }

    // Last cancellation check. Nothing after it writes to the workspace.
    if (monitor.isCanceled())
      throw new OperationCanceledException(PacGeneratorLabels.OPER_CANCELED_BEFORE_RECONCILIATION);

    // DoNotAnalyze is set to "true" and the pattern is recorded on every main generated info,
    // whatever the entity type.
    genInfo.setProperty("pattern", _patternName);
    genInfo.setProperty("DoNotAnalyze", "true");

    // Only programs record their variant and structure names.
    if (design instanceof PacProgram) {
      PacProgram pgm = (PacProgram) design;
      PacProgramVariantValues ppvv = pgm.getVariante();
      genInfo.setProperty("variant", ppvv.getName());
      PacProgramStructureValues ppsv = pgm.getProgramStructure();
      genInfo.setProperty("nature", ppsv.getName());
    }
    // Both paths are recorded in the generated info as transient properties.
    genInfo.setProperty("TranscientDesignFilePath", designFilePath);
    genInfo.setProperty("TranscientCobolFilePath", programCblFile);

    IGeneratedInfo secondGeneratedFileGenInfo = null;
    String secondGeneratedFile = null;
    // A second file with empty content is ignored, and no second element goes into the result.
    if (secondGeneratedFileName != null) {
      String contents = PdpTool.readFileContents(secondGeneratedFileName);
      if (contents.length() > 0) {
        if (re instanceof PacScreenImpl) {
          secondGeneratedFile = PacTool.getMapFileNameFromDesign(re);
        } else {
          secondGeneratedFile = PacTool.getServerManagerCobolFileNameFromDesign(re);
        }

        // For a non-screen entity, the server manager file name must differ from the program's
        // COBOL file name. Otherwise the run fails with SERVER_MANAGER_NAME_KO.
        if (!(re instanceof PacScreenImpl)) {
          if (secondGeneratedFile.equals(programCblFile))
            throw new RuntimeException(PacGeneratorLabels.SERVER_MANAGER_NAME_KO);
        }

        secondGeneratedFileGenInfo = createGeneratedInfoForSecondGeneratedFile(contents, re);
        secondGeneratedFileGenInfo.setProperty("pattern", _patternName);
        secondGeneratedFileGenInfo.setProperty("DoNotAnalyze", "true");
        // The second file is marked NoReconcile, so its content is not merged with an existing
        // version.
        secondGeneratedFileGenInfo.setProperty("ReconcileMode", "NoReconcile");
      }
    }


    monitor.worked(10);

    // The referenced entities (PLES) and the ATTACH summary string are put into the controller's
    // global context for later stages. DOUBLE_ON_MICRO_PATTERN is copied only when the context
    // defines it.
    if (controller != null) {
      String attachProperty = constructAttachPropertyFromSyntacticInfo((TextProcessor) controller.getTextProcessor());
      ((ITextProcessor) controller.getTextProcessor()).getGlobalContext().put("PLES", pbw3g.getReferencedEntities());
      ((ITextProcessor) controller.getTextProcessor()).getGlobalContext().put("ATTACH_IN_SPECIFIC",attachProperty );
      if (context != null && context.getGenerationProperties().get("DOUBLE_ON_MICRO_PATTERN") != null) {
        ((ITextProcessor) controller.getTextProcessor()).getGlobalContext().put("DOUBLE_ON_MICRO_PATTERN",
                context.getGenerationProperties().get("DOUBLE_ON_MICRO_PATTERN"));
      }
    }

    // The second file name goes in as the map file. No prior status, called program, cascade
    // output or reference iterator are passed, so the result's status starts at 0.
    return createGenResult(re, isEntryPoint, programCblFile, secondGeneratedFile, null, null,
            null, genInfo, secondGeneratedFileGenInfo, pbw3g.getReferencedEntities(), null,
            null, alip);
  }

  /**
   * Removes from the list returned by getAllRelativeFunctions every function whose COBOL name was
   * not detected and which is not a SUP function, and returns that same list. For example, with
   * relative functions F10 and F20 and only F10 detected, F20 is dropped unless it is a SUP
   * function.
   */
  private List<IVirtualFunction> compareDetectedFunctionsWithSPfunctions(List<IVirtualFunction> allDetectedFunctions, SpecialMacroAnalyzer sma) {
    List<IVirtualFunction> toRemove = new ArrayList<IVirtualFunction>();
    List<IVirtualFunction> allSPsubFunctions = sma.getAllRelativeFunctions();
    Iterator<IVirtualFunction> itv = allSPsubFunctions.iterator();
    while (itv.hasNext()) {
      IVirtualFunction vf = itv.next();
      Iterator<IVirtualFunction> itd = allDetectedFunctions.iterator();
      boolean continu = true;
      while (itd.hasNext() && continu) {
        IVirtualFunction fd = itd.next();
        if (vf.getCobolName().equals(fd.getCobolName()))
          continu = false;
      }
      if (continu && !sma.getAllSupFunctions().contains(vf))
        toRemove.add(vf);
    }
    allSPsubFunctions.removeAll(toRemove);
    return allSPsubFunctions;
  }

  /**
   * With virtual macros enabled, the checks run in order: the TRANSFORM_TO_VIRTUAL_MACRO context
   * property, the enableVirtualMacroRegen system property, a missing controller, and finally an
   * MV="true" property on the existing generated info. Otherwise the result is false.
   */
  private boolean isCurrentGenerationWithVirtualMacro(IGenerationContext context, IController controller) {
    boolean result = false;
    if (!VirtualMacroProcess.NONE.equals(isVirtualMacroProcess())) {
      // transformation asked through the generation context
      if (context != null && Boolean.parseBoolean((String) context.getGenerationProperties().get("TRANSFORM_TO_VIRTUAL_MACRO"))) {
        result = true;
      } else if ("true".equals(System.getProperty("enableVirtualMacroRegen"))) {
        // regeneration test
        result = true;
      } else if (controller == null) {
        result = true;

      } else if (controller.getTextProcessor() instanceof ITextProcessor) {
        ITextProcessor textProcessor = (ITextProcessor) controller.getTextProcessor();
        result = "true".equals(textProcessor.getGeneratedInfo().getProperty("MV"));
      }
    }
    return result;
  }


  /**
   * construct the ATTACH property
   * @param textProcessor
   * @return
   */
  private String constructAttachPropertyFromSyntacticInfo(TextProcessor textProcessor) {
    // Builds one "function=logicalView," entry per ATTACH mark. For example, marks for F20/VIEW1
    // and F30/VIEW2 give "F20=VIEW1,F30=VIEW2,". With no marks the result is an empty string.
    List<SyntacticMark> l = SyntacticInfoUtilities.GetAllMarksFrom(textProcessor, "ATTACH_CATEGORY");
    Iterator<SyntacticMark> marks = l.iterator();
    StringBuilder attachInSpe = new StringBuilder();
    while (marks.hasNext()) {
      SyntacticMark mark = marks.next();
      String fctS = mark.toTag().getProperty("ATTACH_FUNCTION");
      String ref = mark.toTag().getProperty("ATTACH_LOGICAL_VIEW");
      attachInSpe.append(fctS).append("=").append(ref).append(",");
    }
    return attachInSpe.toString();

  }

  /**
   * Subclassing SecurityManager gives access to the protected getClassContext, which lists the
   * classes on the current call stack. Creating the instance does not install it as the JVM's
   * security manager.
   */
  static class MethodSecurityManager extends SecurityManager {
    public boolean isCallerClassPresent(final String className) {
      for (final Class<?> current : getClassContext()) {
        if (current.getName().equals(className))
          return true;
      }
      return false;
    }
  }

  private static final MethodSecurityManager securityManager = new MethodSecurityManager();

  private boolean isFromMigrationHelp() {
    // True when MigrationHelp2 is anywhere on the current call stack. In that case
    // handleSpecificUserTags leaves the generated info untouched.
    return securityManager.isCallerClassPresent("com.ibm.pdp.pac.migration.help.MigrationHelp2");
  }

  /*
   * Places the specific user code tags of the current source before or after their model tag
   * in the generated info, and records their names in the MSPVIRT_DELETE_TAGS property.
   */
  private IGeneratedInfo handleSpecificUserTags(IGeneratedInfo _genInfo, RadicalEntity radicalEntity, List<IController> controllers, String generatedFile) {
    // Returns the input unchanged whenever any needed piece is missing: info, entity, generated
    // file, controller, text processor, syntactic info or marks.
    if (_genInfo == null || radicalEntity == null || isFromMigrationHelp() || generatedFile == null) {
      return _genInfo;
    }

    IFile file = (radicalEntity).getFile(null);
    String designFileName = file.getFullPath().toString();
    IController controller;

    String fullCblFileName = generatedFile;
    controller = getController(controllers, fullCblFileName);
    if (controller == null) {
      return _genInfo;
    }

    if (controller.getTextProcessor() == null) {
      return _genInfo;
    }
    TextProcessor textProcessor = (TextProcessor) controller.getTextProcessor();
    if (textProcessor.getSyntacticInfo() == null) {
      return _genInfo;
    }

    Iterator<SyntacticMark> marks = (textProcessor.getSyntacticInfo()).marks();
    if (marks == null) {
      return _genInfo;
    }

    // Names of all begin user_code_tag marks that have a peer are collected, including those
    // without a POS property. All of them end up in MSPVIRT_DELETE_TAGS.
    Set<String> tagNames = new HashSet<String>();
    IGenInfoBuilder _genInfoBuilder = null;
    while (marks.hasNext()) {
      SyntacticMark mark = marks.next();
      if (!mark.isBeginMark()) {
        continue;
      }

      if (!mark.isTag() || mark.toTag() == null) {
        continue;
      }
      if (!mark.toTag().getProperty("category").equals("user_code_tag")) {
        continue;
      }

      if (mark.getPeer() == null) {
        continue;
      }

      SyntacticTagBegin tagBegin = (SyntacticTagBegin) mark;
      String tagName = tagBegin.toTag().getName();
      tagNames.add(tagName);


      String pos = mark.toTag().getProperty("POS");
      if (pos == null) {
        continue;
      }
      // The model tag name is the user tag name without its "SPECIFIC_<POS>_" prefix. For example,
      // SPECIFIC_BEFORE_F10 with POS BEFORE gives F10. The builder is created only when the first
      // positioned tag appears.
      String modelTag = tagName.replace("SPECIFIC_" + pos + '_', "");
      if (_genInfoBuilder == null) {
        _genInfoBuilder = _genInfo.toGeneratedInfoBuilder();
      }
      IBuilderTag tag = _genInfoBuilder.tagFromName(modelTag);
      // POS values other than BEFORE and AFTER add nothing. A model tag missing from the new info
      // leaves the user tag unplaced, though its name is still recorded.
      if (tag != null) {
        if (pos.equals("BEFORE")) {
          _genInfoBuilder.addTagBefore(tagName, modelTag);
        } else if (pos.equals("AFTER")) {
          _genInfoBuilder.addTagAfter(tagName, modelTag);
        }
      } else {
        System.err.println("FIXME ABC : " + tagName);
      }


    }

    // Names are joined with spaces and appended to any existing MSPVIRT_DELETE_TAGS value. They
    // come from a HashSet, so their order is not defined.
    if (!tagNames.isEmpty()) {
      if (_genInfoBuilder == null) {
        _genInfoBuilder = _genInfo.toGeneratedInfoBuilder();
      }
      String prop = _genInfoBuilder.getProperty("MSPVIRT_DELETE_TAGS");
      if (prop == null) {
        _genInfoBuilder.setProperty("MSPVIRT_DELETE_TAGS", VirtualMacroCleaner.FromListToString(tagNames, ' '));
      } else {
        _genInfoBuilder.setProperty("MSPVIRT_DELETE_TAGS", prop + ' ' + VirtualMacroCleaner.FromListToString(tagNames, ' '));
      }
      _genInfo = _genInfoBuilder.toGeneratedInfo();
    }

    return _genInfo;
  }

  private static IController getController(List<IController> controllers, String fullCblFileName) {
    IController result = null;

    // With no list the factory looks the controller up by file name. A single controller is used
    // whatever its resource name. Among several, only an exact name match counts, and the result
    // is null if none matches.
    if (controllers == null || controllers.size() == 0) {
      result = ControllerFactory.getInstance().getController(fullCblFileName);
    } else if (controllers.size() == 1) {
      result = controllers.get(0); // internal external compare...
    } else {
      for (IController iController : controllers) {
        if (iController.getResourceName().equals(fullCblFileName)) {
          result = iController;
          break;
        }            
      }
    }
    return result;
  }

  /**
   * Creates the converter applied to the generated info
   */
  protected PacbaseGenInfoConverter newPacbaseGenInfoConverter() {
    // Subclasses may override this to supply another converter or return null to skip conversion.
    IEngineFactory ief = PdpTool.getEngineFactory();
    return new PacbaseGenInfoConverter(ief.newGeneratedInfoFactory());
  }

  /**
   * Converts GenerationProblem into GenericProblem
   * 
   * @param almp list of GenerationProblem
   * @return list of GenericProblem
   */
  private List<IGenericProblem> updateGenericProblems(List<GenerationProblem> almp) {
    // Three kinds of problem are handled. Positioning suspicions are reduced to unique
    // function+sub-function names and reported at the end as one marker each. Override problems
    // become macro-overlapping markers. All other problems become generate markers whose
    // parameters are the words of their text. A null input gives an empty list.
    ArrayList<IGenericProblem> elip = new ArrayList<IGenericProblem>();
    ArrayList<String> als = new ArrayList<String>();
    if (almp != null) {
      for (int i = 0; i < almp.size(); i++) {
        if (almp.get(i) instanceof PositioningErroneousSuspicion) {
          PositioningErroneousSuspicion pes = (PositioningErroneousSuspicion) almp.get(i);
          StringBuilder sb = new StringBuilder(4);
          sb.append(pes.getFunction());
          sb.append(pes.getSubFunction());
          if (als.indexOf(sb.toString().trim()) == -1) {
            als.add(sb.toString().trim());
          }
          continue;
        } else if (!(almp.get(i) instanceof OverrideProblem)) {
          GenerationProblem gp = almp.get(i);
          GenericProblem mp = null;
          ArrayList<String> params = new ArrayList<String>();
          StringTokenizer st = new StringTokenizer(gp.getText());
          while (st.hasMoreElements()) {
            params.add(st.nextToken());
          }
          mp = new GenericProblem(0, 0, params, "com.ibm.pdp.pacbase.generate.marker", true);
          elip.add(mp);
          continue;
        }

        OverrideProblem op = (OverrideProblem) almp.get(i);

        ArrayList<String> params = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        String sort = op.getSort();
        String name = op.getName();
        // For a sort starting with '9' and longer than 6 characters, the first parameter is "F" +
        // characters 1-2 + characters 4-5 if not blank. For example, "910 20XYZ" gives "F1020".
        // Otherwise the problem's name is used.
        if (sort.charAt(0) == '9') {
          if (sort.trim().length() > 6) {
            sb.append("F");
            sb.append(sort.substring(1, 3));
            if (sort.substring(4, 6).trim().length() > 0) {
              sb.append(sort.substring(4, 6));
            }
            params.add(sb.toString());
          } else {
            params.add(name);
          }
        } else {
          params.add(name);
        }

        String msp1 = op.getMsp1().trim();
        String msp2 = op.getMsp2().trim();
        // Identical trimmed msp values give one parameter. Different values give both values and
        // both labels, plus the tail from index 6 when a '9' sort is longer than 8 characters (for
        // example "XYZ" from "910 20XYZ").
        if (msp1.equals(msp2)) {
          params.add(msp1);
        } else {
          params.add(msp1);
          params.add(msp2);
          params.add(op.getLabel1().trim());
          params.add(op.getLabel2().trim());
          if (sort.charAt(0) == '9' && sort.trim().length() > 8) {
            params.add(sort.substring(6));
          }
        }

        if (params.toString().length() > 0) {
          GenericProblem mp = null;
          // Problems whose sort starts with '9' get the 100/100 arguments; all others get 0/0.
          if (sort.charAt(0) == '9') {
            mp = new GenericProblem(100, 100, params, "com.ibm.pdp.macrooverlapping.marker", true);
          } else {
            mp = new GenericProblem(0, 0, params, "com.ibm.pdp.macrooverlapping.marker", true);
          }
          elip.add(mp);
        }
      }
      for (int i = 0; i < als.size(); i++) {
        StringBuilder sb = new StringBuilder();
        sb.append(PacGeneratorLabels.VERIFY_POSITION);
        sb.append(als.get(i));
        GenericProblem mp = null;
        mp = new GenericProblem(100, 100, sb.toString(), "com.ibm.pdp.merge.macro.positioningerroneoussuspicion.marker", true);
        elip.add(mp);
      } // for

      return elip;
    }

    return elip;
  }



  /**
   *  Creates the generation result
   */
  private IGenResult createGenResult(RadicalEntity designRe, boolean isEntryPoint, String programCblFile, String mapCblFile, IGenStatus status,
          String calledCobolProgramCblFile, String calledFullCobolProgramCblFile, IGeneratedInfo genInfo, IGeneratedInfo mapGenInfo, PacbaseLinksEntitiesService referencedEntities,
          List<IResourceReference> cascadedGenerationOutput, Iterator<IReference> referenceIterator, List<IGenericProblem> alip) {
    // Messages of a given status are copied into a new status whose value is always 0.
    List<IStatusMessage> messages = new ArrayList<IStatusMessage>();

    if (status != null) {
      Iterator<IStatusMessage> parentMessages = status.getMessages();
      while (parentMessages.hasNext()) {
        IStatusMessage statusMessage = parentMessages.next();
        messages.add(statusMessage);
      }
    }
    IGenStatus currentStatus = new GenStatus(0, messages);

    List<IResourceReference> references = new ArrayList<IResourceReference>();

    // add the cobol program
    if (calledCobolProgramCblFile != null) {
      String stateIdOfCobolReferenced = PdpTool.computeStateIdOfFile(calledFullCobolProgramCblFile);
      references.add(new ResourceReference(calledCobolProgramCblFile, stateIdOfCobolReferenced));
    }

    // Add entities
    String designId = designRe.getDesignId(designRe.getProject());
    IResourceReference entryPoint = null;
    if (referencedEntities != null && referencedEntities.getReferencesResult() != null) {
      Iterator<String> keysIterator = referencedEntities.getReferencesResult().keySet().iterator();
      while (keysIterator.hasNext()) {
        String key = keysIterator.next();
        String stateId = referencedEntities.getReferencesResult().get(key).getStateId();
        String genStateId = referencedEntities.getReferencesResult().get(key).getGenStateId();
        // The referenced entity whose key equals the design's own id becomes the entry point and
        // is not added to the ordinary references.
        if (key.equals(designId)) {
          entryPoint = new ResourceReference(designId, stateId, genStateId);
        } else references.add(new ResourceReference(key, stateId, genStateId));
      }
    }

    // Add referenceIterator
    if (referenceIterator != null) {
      while (referenceIterator.hasNext()) {
        IReference iReference = referenceIterator.next();
        String key = iReference.getLogicalFileName();
        // References whose relation ends with "entrypoint" are recorded without a generation state
        // id.
        if (iReference.getRelationName().endsWith("entrypoint")) {
          references.add(new ResourceReference(key, iReference.getStateId()));
        } else references.add(new ResourceReference(key, iReference.getStateId(), iReference.getGenStateId()));
      }
    }

    List<IGeneratedElement> generatedElements = new ArrayList<IGeneratedElement>(2);

    // The main element is always added and carries every reference collected above. Its file
    // reference has an empty state id.
    generatedElements.add(new GeneratedElement(genInfo, references, new ResourceReference(programCblFile, "")));

    // add the map 
    if (mapGenInfo != null && mapCblFile != null) {
      List<IResourceReference> mapReferences = new ArrayList<IResourceReference>();
      if (calledCobolProgramCblFile != null) {
        String stateIdOfCobolReferenced = PdpTool.computeStateIdOfFile(calledFullCobolProgramCblFile);
        mapReferences.add(new ResourceReference(calledCobolProgramCblFile, stateIdOfCobolReferenced));
      }

      if (referencedEntities != null && referencedEntities.getReferencesResultForMap() != null) {
        Iterator<String> keysIterator = referencedEntities.getReferencesResultForMap().keySet().iterator();
        while (keysIterator.hasNext()) {
          String key = keysIterator.next();
          String stateId = referencedEntities.getReferencesResultForMap().get(key).getStateId();
          String genStateId = referencedEntities.getReferencesResultForMap().get(key).getGenStateId();
          mapReferences.add(new ResourceReference(key, stateId, genStateId));
        }
      }

      generatedElements.add(new GeneratedElement(mapGenInfo, mapReferences, new ResourceReference(mapCblFile, "")));
    }

    // When the design is not among the referenced entities, the entry point is built from the
    // design's own state and a generation state id computed for this pattern.
    if (entryPoint == null) {
      String genStateId = PdpPatternGenStatesExceptions.getGenStateId(designRe, _patternName, true, null, "1");
      entryPoint = new ResourceReference(designId, designRe.getStateId(), genStateId);
    }
    IGenResult genResult = new GenResult(currentStatus, _patternName, entryPoint, generatedElements, cascadedGenerationOutput, alip);

    return genResult;
  }


  /**
   * Returns true if generation is possible on that resource. By default, this method asks PTMarkerManager.
   * 
   * @param design the design
   * @return true if generation is possible
   */
  @Override
  public boolean isGenerationPossible(Object design) {
    // transform the source derivation design to its Pac design
    if (design instanceof PacSourceDerivationDesign) {
      // A source derivation design is checked through the Pac design it wraps.
      design = ((PacSourceDerivationDesign) design).getDesign();
    }
    if (design instanceof RadicalEntity) {
      RadicalEntity radicalEntity = (RadicalEntity) design;
      List<String> paths = PTNature.getPaths(radicalEntity.getProject());
      // An error level above 1 among the entity's markers blocks generation. Objects that are not
      // RadicalEntity always pass.
      int errorLevel = PTMarkerManager.checkMarkers(radicalEntity, false, paths);
      if (errorLevel > 1) {
        // can't generate if error in marker
        return false;
      }
    }

    return true;
  }

  /**
   * Override in launcher if you need to set option
   * 
   * @param pacConverter
   */
  protected void initPacConverter(PacbaseGenInfoConverter pacConverter) {
    // Defaults for subclasses to change: tag ends move after the end of line, sequence numbers are
    // cleared and lines are not cut at column 72.
    pacConverter.setMoveTagEndAfterEol(true);
    pacConverter.setSequenceNumberConvert(PacbaseGenInfoConverter.SequenceNumberConvert.Clear);
    pacConverter.setCutAtColumn72(false);
  }

  /**
   * Override in launcher
   * 
   * @param re
   * @return generationHeader
   */
  public abstract PacGenerationHeader getGenerationHeader(RadicalEntity re);

  /**
   * Returns a new Pacbase generator for the design
   */
  public abstract IPacbaseGeneration getNewPacbaseGenerator(RadicalEntity re, String destination);

  /**
   * Get PAC report name 
   */
  public String getPacReportName() {
    return _pacReportName;
  }

  /**
   * Computes the report name from the design file path
   */
  protected void setPacReportName(String designFilePath) {
    // The report path is the temporary directory followed by the design's short file name without
    // its extension and ".CR".
    String shortName = PdpTool.getShortFileNameOf(designFilePath);
    String s = PdpTool.removeExtension(shortName);
    _pacReportName = PdpTool.getJavaTmpDir() + s + "." + "CR";
  }

  /**
   * Override if a map can be generated
   * @param re
   */
  protected boolean isMapGenerable(RadicalEntity re) {
    // Returning false means a screen never gets a map file unless a subclass overrides this.
    return false;
  }

  /**
   * Override to create the generated info of the second generated file
   * @param contents
   * @param re
   * @return
   */
  protected IGeneratedInfo createGeneratedInfoForSecondGeneratedFile(String contents, RadicalEntity re) {
    // by default do nothing
    return null;
  }

  /**
   * Override if needed
   * @param re
   * @return
   */
  protected String getLogicalCobolFileNameFromDesign(RadicalEntity re) {
    return PacTool.getLogicalCobolFileNameFromDesign(re);
  }

  /**
   * Get the virtual macro source 
   * @return
   */
  protected String getVirtualMacroSource() {
    // Holds the source built in the last virtual macro run on this instance. It is not reset when
    // a later run finds no functions.
    return virtualMacroSource;
  }

  /**
   * Get the macro special name during the analysis
   * @return
   */
  protected String getMacroSPName() {
    return macroSP_name;
  }


  /**
   * identify all specific functions of this design 
   * 
   * @param controller - the controller contain all the parsed elements
   * @param fu - functionUtilities instance used (can contain functions from virtual macro)
   * @return
   */
  protected List<IVirtualFunction> identifySpecificFunctions(IController controller, FunctionUtilities fu){
    // Without a controller there is no edit tree, so the list is empty. Otherwise
    // FunctionUtilities searches the edit tree and may also return special macro functions given
    // to it earlier.
    List<IVirtualFunction> result = new ArrayList<IVirtualFunction>();
    if (controller == null) {
      return result;
    }
    return fu.searchSpecificFunction(controller.getTextProcessor().getEditTree());
  }

  /** 
   * Transform the provided functions to source.
   * @param allFunctions
   * @param newLine
   * @return
   */
  protected String transformFunctionsToSource(List<IVirtualFunction> allFunctions, String newLine) {
    // Writes each function in list order, using the file's newline delimiter passed in.
    StringBuilder sb = new StringBuilder();
    for (IVirtualFunction iFunction : allFunctions) {      
      sb.append(FunctionUtilities.WriteFunction(iFunction,newLine));
    }
    return sb.toString();
  }

  /**
   * Saves the modified resources, removes the special macro line and deletes the macro file
   * @param controler
   * @param sma
   * @param re
   * @param monitor
   * @param genInfoUpdated
   */
  private void saveResources(IController controler, SpecialMacroAnalyzer sma, RadicalEntity re, IProgressMonitor monitor, boolean genInfoUpdated) {
    //save files
    if (genInfoUpdated) {
      // The rewritten text goes to the COBOL file before the controller's resource link is saved,
      // and only when the text or info was changed.
      saveSrcResource(controler);
      controler.getResourceLink().saveResource();
    }
    // The special macro's CP line is removed from the design and the design is saved before the
    // macro file is deleted. In RPP test mode the macro file is kept.
    PacTool.getCPLines(re).remove(sma.getCpLine());
    IFile resource = null;
    try {
      re.save();
      IPath pathMacro = PTModelService.getPath(sma.getCpLine().getMacro().getDesignId(re.getProject()));
      resource = ResourcesPlugin.getWorkspace().getRoot().getFile(pathMacro);
      if (! Util.isInRPPTestMode()) {
        resource.delete(true, monitor);
      }
    } catch (IOException ioe) {
      // I/O and workspace failures are rethrown through Util.rethrow, so they reach generate2 and
      // become a failed result. For a CoreException, the macro file's state is printed first.
      Util.rethrow(ioe);
    } catch (CoreException e) {
      if (resource.exists()) {
        System.out.println("resource exists : " + resource);
      }
      if  (resource.isAccessible() ) {
        System.out.println("resource accessible : " + resource);
      }
      Util.rethrow(e);
    }    
  }

  /**
   * handle special cases in Specific
   * @param controller
   * @param allFunctions
   */
  private void handleSpecialFunctions(IController controller, List<IVirtualFunction> allFunctions) {
    // Adjusts the detected function list in place, using the ATTACH marks and three entries from
    // the text processor's global context.
    if (controller == null || controller.getTextProcessor() == null) {
      return ;
    }
    TextProcessor textProcessor = (TextProcessor) controller.getTextProcessor();
    
    List<SyntacticMark> l = SyntacticInfoUtilities.GetAllMarksFrom(textProcessor, "ATTACH_CATEGORY");
    Iterator<SyntacticMark> marks = l.iterator();
    List<IVirtualFunction> toDelete = new ArrayList<IVirtualFunction>();
    List<IVirtualFunction> toAdd = new ArrayList<IVirtualFunction>();
    while (marks.hasNext()) {
      SyntacticMark mark = marks.next();
      String fctS = mark.toTag().getProperty("ATTACH_FUNCTION");
      String ref = mark.toTag().getProperty("ATTACH_LOGICAL_VIEW");
      Iterator<IVirtualFunction> itv3 = (allFunctions).iterator();
      while (itv3.hasNext()) {
        IVirtualFunction fctV = itv3.next();
        // Each ATTACH mark replaces any function of the same COBOL name with a new PdpFunction at
        // Location.ATTACH that carries the logical view. The star-function treatment flag is
        // copied when it is "true".
        if (fctV.getCobolName().equals(fctS)) {
          toDelete.add(fctV);
        }
      }
      PdpFunction f = new PdpFunction("", fctS , 5.0f, 0, Location.ATTACH, ref);
      if ("true".equals(mark.toTag().getProperty("ATTACH_TAG_TREATMENT_IN_STAR_FUNCTION"))) {
        f.getProperties().put("ATTACH_TAG_TREATMENT_IN_STAR_FUNCTION", "true");
      }
      toAdd.add(f);
    }
    allFunctions.removeAll(toDelete);
    allFunctions.addAll(toAdd);
    toDelete.clear();
    
    // A sub-function stored under Mv_subfunction_to_modify replaces any function with the same
    // COBOL name. Mv_subfunction_el below is handled the same way.
    PdpFunction fct = (PdpFunction) ((ITextProcessor) controller.getTextProcessor()).getGlobalContext().get("Mv_subfunction_to_modify");
    if (fct != null) {
      Iterator<IVirtualFunction> itv3 = (allFunctions).iterator();
      while (itv3.hasNext()) {
        IVirtualFunction fctV = itv3.next();
        if (fctV.getCobolName().equals(fct.getCobolName())) {
          toDelete.add(fctV);
        }        
      }
      allFunctions.removeAll(toDelete);
      allFunctions.add(fct);
    }
    
    fct = (PdpFunction) ((ITextProcessor) controller.getTextProcessor()).getGlobalContext().get("Mv_subfunction_el");
    if (fct != null) {
      Iterator<IVirtualFunction> itv3 = (allFunctions).iterator();
      while (itv3.hasNext()) {
        IVirtualFunction fctV = itv3.next();
        if (fctV.getCobolName().equals(fct.getCobolName())) {
          toDelete.add(fctV);
        }        
      }
      allFunctions.removeAll(toDelete);
      allFunctions.add(fct);
    }
    
    toDelete.clear();
    // Functions whose COBOL names are listed under Mv_subfunctions_to_restore are removed from the
    // list and get no replacement.
    List<String> allFunctionsNotInSpecific = (List) ((ITextProcessor) controller.getTextProcessor()).getGlobalContext().get("Mv_subfunctions_to_restore");
    if (allFunctionsNotInSpecific != null && !allFunctionsNotInSpecific.isEmpty() ) {
      Iterator<IVirtualFunction> itv3 = (allFunctions).iterator();
      while (itv3.hasNext()) {
        IVirtualFunction fctV = itv3.next();
        if (allFunctionsNotInSpecific.contains(fctV.getCobolName())) {
          toDelete.add(fctV);
        }
      }
      allFunctions.removeAll(toDelete);


    }
  }

  public static void saveSrcResource(IController controler) {
    try {

      IFile file = PdpTool.getFile(((Controller) controler).getResourceName());
      // The text is encoded in the target file's charset. The file is overwritten if it exists;
      // otherwise its parent folders are created first. Any failure is rethrown through
      // Util.rethrow.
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

}
