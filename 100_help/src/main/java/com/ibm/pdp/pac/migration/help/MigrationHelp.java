/*
 * Migrates a design entity onto a reworked COBOL text. run first stops if the target COBOL file
 * already exists, or if any macro used by the entity's CP lines has no .cblmsp file, or if the
 * entity's markers exceed level 1. Otherwise it writes the reworked COBOL into the workspace,
 * regenerates the entity with its first generator, and passes the resulting controller and the
 * light COBOL text to MigrationHelpTool.processMigrationControl. The controller is kept in a field
 * so that getProblems, called after run, can turn its migration warnings into MigrationHelpProblem
 * entries.
 */
package com.ibm.pdp.pac.migration.help;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.ITextSegment;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.Controler;
import com.ibm.pdp.framework.ControlerFactory;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.MigrationWarningIndexes;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.util.Interval;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

public class MigrationHelp {

  /**
   * The entity being migrated; its file gives the design path and project, and its CP lines give
   * the macros to check.
   */
  private RadicalEntity re;

  /** The path of the reworked cobol file.
   */
  private String specificCobolPath;
  /**
   * Read only after the reworked COBOL file has been created, then handed to
   * processMigrationControl as the comparison text.
   */
  private String lightCobolpath;

  /**
   * Passed unchanged to MigrationHelpTool.processMigrationControl.
   */
  private int constantPref;
  /**
   * Result of processMigrationControl; when true, run saves the source resource before saving the
   * resource link.
   */
  private boolean constModified;
  /**
   * Set only when run reaches a Controler; while null, getProblems returns the empty list.
   */
  private Controler contr;
  /**
   * Lazily filled cache for getProblems; once it holds entries, later calls return it unchanged.
   */
  List<MigrationHelpProblem> problems = new ArrayList<MigrationHelpProblem>();

  public static final String CONTROL_EXTENSION = "_control";
  public static final String MIGRATION_MARKER_TYPE = "com.ibm.pdp.pac.migration.marker";
  public static final String TAG_NAME = "TagName";
  public static final String CONSTANTES = "CONSTANTES";
  public static final String DATE_COMPILED = "DATE-COMPILED";

  public static final String START_GENERATED_INDEX_ATTRIBUTE  = "START_GENERATED_INDEX_ATTRIBUTE";
  public static final String STOP_GENERATED_INDEX_ATTRIBUTE   = "STOP_GENERATED_INDEX_ATTRIBUTE";
  public static final String START_LIGHT_GENERATED_INDEX_ATTRIBUTE  = "START_LIGHT_GENERATED_INDEX_ATTRIBUTE";
  public static final String STOP_LIGHT_GENERATED_INDEX_ATTRIBUTE   = "STOP_LIGHT_GENERATED_INDEX_ATTRIBUTE";
  /**
   * {0} is bound to the entity name when the marker check reports a level above 1.
   */
  private static  String ERROR_MESS        = "Errors in {0} prevent the generation launching. Fix the error(s) before relaunching the generation.";

  public static final String MARK_BEFORE_GENERATED = "MARK_BEFORE_GENERATED";
  public static final String MARK_AFTER_GENERATED = "MARK_AFTER_GENERATED";
  /**
   * Only stores the arguments; all file access and generation happen in run.
   */
  public MigrationHelp(RadicalEntity re, String specificCobolPath, String lightCobolPath, int constantPref) {
    this.re = re;
    this.specificCobolPath = specificCobolPath;
    this.lightCobolpath = lightCobolPath;
    this.constantPref = constantPref;
  }

  /**
   * Returns the error statuses gathered; an empty list means success, cancellation, or a
   * controller that is not a Controler. A missing generator or missing generated info throws
   * RuntimeException instead.
   */
  public List<IStatus> run(IProgressMonitor monitor) throws OperationCanceledException {
    List<IStatus> statusList = new ArrayList<IStatus>();
    boolean stopMigration = false;
    // get the generated filename
    IFile file = re.getFile(null);
    String designFileId = re.getDesignId(re.getProject());
    String fullCblFileName = PacTool.getFullCobolFileNameFromDesignFileName(re, file.getFullPath().toString());
    IFile cblFile = PdpTool.getFile(fullCblFileName);

    // Every missing macro file is reported before stopping, so one run lists all of them rather
    // than the first only.
    stopMigration = checkMacrosPresence(stopMigration, cblFile, statusList);

    if(stopMigration || (monitor != null && monitor.isCanceled())){
      return statusList;
    }

    String specificCobolFile = readCobolFile(specificCobolPath);

    List<String> paths = PTNature.getPaths(file.getFullPath().segment(0));
    int maxError = PTElement.checkMarkers(re, false, paths);
    // Any marker level above 1 stops the run before the COBOL file is written, so nothing is left
    // in the workspace.
    if (maxError > 1) {
      String mess = NLS.bind(ERROR_MESS, re.getName());
      statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.pac.migration.help", IStatus.OK, mess, null));
      return statusList;
    }

    // write cblin file in eclipse
    writeCobolEclipseFile(monitor, cblFile, specificCobolFile);
    // writeCobolEclipseFile swallows CoreException, so this existence check is the only sign that
    // creation failed.
    if (!cblFile.exists()) {
      statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.pac.migration.help", IStatus.OK, "The COBOL file " + fullCblFileName + " could not be created.", null));
      return statusList;
    }



    CharSequence lightCobol = readCobolFile(lightCobolpath);

    IGeneratedInfo generatedInfo = null;
    // ----------------------------
    // get the controler data
    // ----------------------------:
    String fileName = re.getFile(null).getFullPath().toString();
    String[] generators = GenerationManager.generatorsFor(fileName);
    // Only the first generator is used, both to generate and as the pattern name for the
    // controller lookup.
    if ((generators == null) || (generators.length == 0) || (generators[0] == null)) { throw new RuntimeException("Generator not found for " + fileName); }
    String patternName =generators[0];


    //  generator launching
    // -------------------------
    if (monitor != null
      && monitor.isCanceled()) {
      return statusList;
    }
    IGenResult result = GenerationManager.generate(re, generators[0], monitor);
    Iterator<IResourceReference> generationOutputs = result.getGenerationOutput();
    if (monitor != null
      && monitor.isCanceled()) {
      return statusList;
    }
    // load the generated info for the compare
    // ----------------------------
    if (result.getGenStatus().getState() == 1) {
      Iterator<IStatusMessage> messages = result.getGenStatus().getMessages();
      if (messages.hasNext()) {
        IStatusMessage iStatusMessage = messages.next();
        statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.pac.migration.help", IStatus.OK, iStatusMessage.getText(), null));
      }
      return statusList;
    }
    // Only the first generation output's generated info is used.
    if (generationOutputs.hasNext()) {
      IResourceReference resourceReference = generationOutputs.next();
      generatedInfo = result.getGeneratedInfo(resourceReference.getResource());
    }

    if (generatedInfo == null) { throw new RuntimeException("The generated info is null"); }

    // The controller is found by design id, pattern and the COBOL file name, which is the file
    // just written.
    IControler controler = ControlerFactory.getInstance().getControler(designFileId, patternName, fullCblFileName);

    Iterator<ITextSegment> segments = controler.getTextProcessor().segments();
    if (segments.hasNext()) {
      segments.next();
    }

    // A non-Controler controller ends the run without migration processing or saving, and contr
    // stays null.
    if (!(controler instanceof Controler)) { return statusList; }

    contr = (Controler) controler;
    
    if (contr.getMigrationWarnings() != null) {
      System.err.println("MigrationHelp.run()   controler with migration information.");
    }

    constModified = MigrationHelpTool.processMigrationControl(contr, lightCobol, true, constantPref);
    
    // save control data
    if(constModified){
      // The source resource is saved only when constants changed, while the resource link below is
      // saved in every case that reaches here.
      GenerationManager.saveSrcResource(controler);
    }
    controler.getResourceLink().saveResource();
     
    return statusList;
  }

  /**
   * Bytes use the platform default charset; creation fails if the file already exists, which
   * checkMacrosPresence reports beforehand.
   */
  private void writeCobolEclipseFile(IProgressMonitor monitor, IFile cblFile, String specificCobolFile) {
    InputStream stream = new ByteArrayInputStream(specificCobolFile.getBytes());
    try {
      cblFile.create(stream, IFile.FORCE, monitor);
    } catch (CoreException e) {
      e.printStackTrace();
    }
  }

  /**
   * The incoming stopMigration is only ever set to true, never cleared. The existing-COBOL-file
   * error and the macro errors are independent checks, so both kinds can be reported together.
   */
  private boolean checkMacrosPresence(boolean stopMigration, IFile cblFile, List<IStatus> statusList) {
    if(cblFile.exists()){
      String message = Messages.Resource_File_Exists;
      message = NLS.bind(message, re.getName());
      statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.pac.migration.help", IStatus.OK, message, null));
      stopMigration = true;
    }

    HashSet<String> macros = new HashSet<String>();
    // check the presence of cblgen file for all macros
    for (Iterator<?> it = getCPLines(re).iterator(); it.hasNext();) {
      PacCPLine pacCPLine = (PacCPLine)it.next();
      PacStructuredLanguageEntity psle = pacCPLine.getMacro();
      IFile macroFile = psle.getFile(null);
      String designMacroFileName = macroFile.getFullPath().toString();
      // The set makes each distinct macro design file checked once, even when several CP lines use
      // the same macro.
      if(!macros.contains(designMacroFileName)){
        String cblGenFileName = getCblGenFileNameFromDesignFileName(designMacroFileName);
        IFile cblGenFile = PdpTool.getFile(cblGenFileName);
        if(!cblGenFile.exists()){
          String message = Messages.Missing_Cblgen_File_For_Macro;
          Object[] params = new Object[2];
          params[0] = re.getName();
          params[1] = psle.getName();
          message = NLS.bind(message, params);
          System.out.println(message);
          statusList.add(new Status(IStatus.ERROR, "com.ibm.pdp.pac.migration.help", IStatus.OK, message, null));
          stopMigration = true;
        }
        macros.add(designMacroFileName);
      }
    }

    return stopMigration;
  }

  /**
   * Every line, including the last, is followed by CRLF whatever the file used, so "A\nB" becomes
   * "A\r\nB\r\n" and an empty file gives "". Scanner reads with the platform default charset.
   */
  public static String readCobolFile(String path) {
    StringBuilder sb = new StringBuilder();
    Scanner scanner = null;
    try {
      scanner = new Scanner(new File(path));
    } catch (FileNotFoundException e) {
      Util.rethrow(e);
    }

    String newLine = "\r\n";

    while (scanner.hasNextLine()) {
      sb.append(scanner.nextLine());
      sb.append(newLine);
    }

    scanner.close();

    return sb.toString();
  }

  /**
   * Returns the CP lines for programs, dialogs and dialog servers, and null for any other entity
   * type.
   */
  private List<?> getCPLines(RadicalEntity re) {
    if (re instanceof PacProgram){
      return ((PacProgram)re).getCPLines();
    }
    else if (re instanceof PacAbstractDialog){
      return ((PacAbstractDialog)re).getCPLines();
    }
    else if (re instanceof PacAbstractDialogServer){
      return ((PacAbstractDialogServer)re).getCPLines();
    }
    return null;
  }

  /**
   * Replaces everything after the last dot, so "/P/src/X.pacmacro" gives "/P/src/X.cblmsp"; a name
   * without a dot makes substring throw StringIndexOutOfBoundsException.
   */
  public static String getCblGenFileNameFromDesignFileName(String designfileName) {
    final int dotIndex = designfileName.lastIndexOf(".");
    String cblFile = designfileName.substring(0, dotIndex) + ".cblmsp";
    return cblFile;
  }

  /**
   * Builds the list only while it is empty and run has stored a controller; with no warnings it
   * stays empty and is rebuilt on each call.
   */
  public List<MigrationHelpProblem> getProblems() {
    if(problems.size() == 0 && contr != null){
      ITextProcessor tp = contr.getTextProcessor();
      IEditTree editTree = tp.getEditTree();
      MigrationWarnings migWarns = contr.getMigrationWarnings();


      if(migWarns == null){
        return problems;
      }

      Iterator<MigrationWarningIndexes> iterator = migWarns.getWarningsList().iterator();
      while (iterator.hasNext()) {
        MigrationWarningIndexes mwi = iterator.next();
        // Warning indices refer to the generated text, so the edit tree maps them to an interval
        // of the controller's current text.
        Interval interval = MigrationHelpTool.convertGeneratedIntervalToInterval(mwi.generatedBeginIndex, mwi.generatedEndIndex, editTree);
        String fullCobol = tp.getText().subSequence(interval.begin, interval.end).toString();

        String controlGeneratedCobol = migWarns.getGeneratedControlText().subSequence(mwi.generatedControlBeginIndex, mwi.generatedControlEndIndex).toString();

        String generatedCobol = tp.getGeneratedInfo().getText().subSequence(mwi.generatedBeginIndex, mwi.generatedEndIndex).toString();
        // Each problem pairs the current text, the freshly generated text and the generated
        // control text for the same warning.
        MigrationHelpProblem mhp = new MigrationHelpProblem(fullCobol, generatedCobol, controlGeneratedCobol);
        problems.add(mhp);
      }

      return problems;
    }
    return problems;
  }

  public static final String copyright = "Licensed Materials - Property of Example Corp\n" + "5724-T07\n" + "(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
