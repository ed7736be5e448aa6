package com.ibm.pdp.pacbase.generate.folderView.generate;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.util.PacFolderViewWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacFolderWrapper;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.util.Util;

import java.io.File;

/**
 * Generate W1 model for Pacbase Folders and Views
 */
public class FolderViewGeneration extends DefaultPacbaseGenerationImplementation {

  public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //
      "5725-H03\n" + //
      "(C) Copyright Example Corp. 2016, 2020.   All rights reserved.\n" + //
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  protected RadicalEntity   _re;
  protected PacFolderView   _pacFolderView;
  protected PacFolder       _pacFolder;
  protected boolean         _canHaveUserCode;
  public boolean            isFolder         = false;
  public PacToW1ModelFolderView w1Model;

  protected String          cblFileName;

  /**
   * The path is resolved from the generator directory; on Unix it climbs two levels into
   * script_linux.
   */
  private static String     w3CmdFile        = isUnix ? "/../../script_linux/GVC35.sh" : "/GVC35.cmd"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

  /**
   * <li> Runs the generation.
   * 
   * @param reW
   * @param patternName
   * @param canHaveUserCode
   * @param macroSource
   */
  public FolderViewGeneration(RadicalEntity reW, final String patternName, boolean canHaveUserCode,
      String macroSource) {
    // reW must be a PacFolder or a PacFolderView, otherwise the wrappers and w1Model stay null and
    // generation fails.
    _re = reW;
    this.patternName = patternName;
    if (reW instanceof PacFolder) {
      _pacFolder = new PacFolderWrapper((PacFolder) reW);
      isFolder = true;
    }
    else if (reW instanceof PacFolderView) {
      _pacFolderView = new PacFolderViewWrapper((PacFolderView) reW);
    }
    _canHaveUserCode = canHaveUserCode;
    virtualMacroSource = macroSource;
    // Resolving mode 3 applies only while init runs; the previous mode is restored afterwards.
    int resolMode = PTEditorService.getResolvingMode();
    PTEditorService.setResolvingMode(3);
    try {
      init();
    }
    finally {
      PTEditorService.setResolvingMode(resolMode);
    }
  }

  /**
   * <li> Returns the referenced entities.
   * 
   */
  public PacbaseLinksEntitiesService getReferencedEntities() {
    return w1Model.getPacLinksEntitiesService();
  }

  private void transformToGeneratedInfo() {
    // get the generated CB
    String generated = ""; //$NON-NLS-1$

    try {
      generated = ReadFileContents(cblFileName);
    }
    catch (Exception e) {
      e.printStackTrace();
      Util.rethrow(e);
    }

    IEngineFactory engineFactory = PdpUtil.newEngineFactory();
    IGeneratedInfoFactory genInfoFactory = engineFactory.newGeneratedInfoFactory();
    if (isFolder) {
      genInfoFactory.beginTag(_pacFolder.getName());
    }
    else {
      genInfoFactory.beginTag(_pacFolderView.getName());
    }
    genInfoFactory.appendText(generated); // text to re-create
    genInfoFactory.endTag(); // mandatory
    generatedInfo = genInfoFactory.createGeneratedInfo();
    finalizeGeneratedInfo(generatedInfo);
  }

  /**
   * add Pattern fo folder generation
   * 
   * @param generatedInfo
   */
  protected void finalizeGeneratedInfo(IGeneratedInfo generatedInfo) {

    generatedInfo.setProperty("pattern", "com.ibm.pdp.pacbase.folderview.proxy"); //$NON-NLS-1$ //$NON-NLS-2$
    // Entities that cannot hold user code are marked so they are not reconciled.
    if (!_canHaveUserCode) {
      generatedInfo.setProperty("Reconcile", "false"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * Retrieve generation parameters, launch W3 and generation engine
   */
  private void init() {

    // Retrieve parameters
    findAndGetW1File();

    // W3
    vapCobolGeneration();

    // This must run after the W3 generation, because cblFileName is only set when the generator
    // command line is built.
    transformToGeneratedInfo();
  }

  /**
   * Retrieve and extract entities from mode
   * 
   */
  private void findAndGetW1File() {
    // Transform PacFolder or PacFolderView to a W1 model in order to call VAP
    if (_re instanceof PacFolder) {
      w1Model = new PacToW1ModelFolderView(_pacFolder, patternName);
    }
    else if (_re instanceof PacFolderView) {
      w1Model = new PacToW1ModelFolderView(_pacFolderView, patternName);
    }
  }

  /**
   * Builds the command line for the W3 generator
   */
  @Override
  protected String[] getCommandLineForgenerator() {
    // Eight arguments, in the positional order the W3 script expects.
    String[] cmd = new String[] { "", "", "", "", "", "", "", "" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
    String userdir1 = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator").getAbsolutePath(); //$NON-NLS-1$
    cmd[0] = userdir1 + File.separator + w3CmdFile;
    cmd[1] = userdir1;
    if (isFolder) {
      cmd[2] = "folderProxy"; //$NON-NLS-1$
    }
    else {
      cmd[2] = "folderView"; //$NON-NLS-1$
    }
    String tempdir = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
    int end = tempdir.length();
    // if not unix, remove the last character because it is the separator
    String s = isUnix ? tempdir : tempdir.substring(0, --end);
    cmd[3] = s;
    if (isFolder) {
      cblFileName = (PacbaseModelService.getInstance().createTmpFileForGeneration("folderProxy", ".txt", true)) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
          .getAbsolutePath();
    }
    else {
      cblFileName = (PacbaseModelService.getInstance().createTmpFileForGeneration("folderView", ".txt", true)) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
          .getAbsolutePath();
    }
    cmd[4] = cblFileName;
    cmd[5] = w1Model.getW1ResultFile().getAbsolutePath();
    // The language argument is always "FR".
    String squelLang = "FR"; //$NON-NLS-1$
    cmd[6] = squelLang;
    // The first two characters of the generator directory, such as a drive "C:" on Windows.
    cmd[7] = userdir1.substring(0, 2);
    return cmd;
  }
}
