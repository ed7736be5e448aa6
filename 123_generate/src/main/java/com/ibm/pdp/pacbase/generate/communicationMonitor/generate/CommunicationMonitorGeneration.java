/*
 * Generates the COBOL source of a communication monitor. The constructor wraps the monitor and
 * runs init with the editor resolving mode switched to 3, and restores the previous mode in a
 * finally block even when generation throws. init builds the W1 model file, runs the inherited
 * COBOL generation, then passes one formatted call per CP line to Merge together with the .cblgen
 * file. The merge results fill generatedInfo, genericProblems and ntiList.
 * getCommandLineForgenerator supplies the ten arguments of the external generator script,
 * including the W1 file and the temporary .cbl and .cblgen paths.
 */
package com.ibm.pdp.pacbase.generate.communicationMonitor.generate;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.util.PacCommunicationMonitorWrapper;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.trace.PTTraceManager;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.resources.ResourcesPlugin;

public class CommunicationMonitorGeneration extends DefaultPacbaseGenerationImplementation {

  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2016, 2020.   All rights reserved.\n" + //$NON-NLS-1$
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
   * Built by findAndGetW1File during init; init and getReferencedEntities use its
   * PacbaseLinksEntitiesService, so it is null until init has run.
   */
  public PacToW1ModelDialogCM                                                                     w1Model                         = null;
  protected PacCommunicationMonitor                                                               comMonitor;
  protected boolean                                                                               _canHaveUserCode;
  /**
   * Keyed by CP line identifier and kept sorted by the TreeMap; when two CP lines share an
   * identifier, the later one replaces the earlier.
   */
  TreeMap<String, List<String>>                                                                   paramsTable;
  protected String                                                                                cblFileName;
  /**
   * Relative script path appended to the generator directory in cmd[0]; isUnix picks the shell
   * script, otherwise the Windows command file.
   */
  private static String                                                                           w3CmdFile                       = isUnix
      ? "/../../script_linux/GGS35.sh"                                                                                       //$NON-NLS-1$
      : "/GGS35.cmd";

  public CommunicationMonitorGeneration(PacCommunicationMonitor reW, String pattern, boolean canHaveUserCode, String macroSource) {
    super();
    patternName = pattern;
    comMonitor = new PacCommunicationMonitorWrapper(reW);
    _canHaveUserCode = canHaveUserCode;
    virtualMacroSource = macroSource;
    int resolMode = PTEditorService.getResolvingMode();
    PTEditorService.setResolvingMode(3);
    try {
      init();
    } finally {
      PTEditorService.setResolvingMode(resolMode);
    }
  }

  public PacbaseLinksEntitiesService getReferencedEntities() { return w1Model.getPacLinksEntitiesService(); }

  private void init() {
    // The W1 model must exist before the CP line loop, which registers macros in its links
    // service.
    findAndGetW1File();
    vapCobolGeneration();

    paramsTable = new TreeMap<>();

    // Lines come from the library-substituted source monitor when one applies; only PacCPLine
    // elements are kept, and each one's macro is registered as a referenced entity.
    for (Iterator<?> cpLinesIterator = getCPLinesContainerScreen(comMonitor).getCPLines().iterator(); cpLinesIterator.hasNext();) {
      Object obj = cpLinesIterator.next();
      if (obj instanceof PacCPLine) {
        PacCPLine cpLine = (PacCPLine) obj;
        paramsTable.put(PacbaseModelService.getInstance().getCPLineIdentifier(cpLine), PacbaseModelService.getInstance().formatCallCP(cpLine));
        w1Model.getPacLinksEntitiesService().registerReference(cpLine.getMacro());
      }
    }

    PTTraceManager traceManager = PTTraceManager.getInstance();
    int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac"); //$NON-NLS-1$
    // The message with the .cblgen name, the monitor and the current time is built only when
    // tracing for com.ibm.pdp.pac is on.
    if (engineTraceLevel > 0) {
      String message = new StringBuilder("cblgenFileNAme:").append(cblgenFileName).append(" ").append(comMonitor).append(" ") //$NON-NLS-1$ //$NON-NLS-2$
          .append(new Date()).toString();
      traceManager.trace(CommunicationMonitorGeneration.class, "com.ibm.pdp.pac", 1, message); //$NON-NLS-1$
    }
    String path = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();

    Merge merge = new Merge();
    // The merge reads the .cblgen file with the CP call table and the workspace root path; its
    // results are copied into the inherited fields below.
    merge.mergeFromFiles(cblgenFileName, paramsTable, path, "folder_monit", comMonitor, w1Model.getPacLinksEntitiesService(), virtualMacroSource); //$NON-NLS-1$

    if (PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac") > 0) { //$NON-NLS-1$
      writeClbgenAfterMacroCalls(merge.getPublicationResult());
    }
    generatedInfo = merge.getNodeTreeConverter(comMonitor);
    genericProblems = merge.getMergeProblems();
    ntiList = merge.getNodeTagInformations();
  }

  /**
   * Gets the CPLines container screen, also when the PacCommunicationMonitor is generated
   * through a library substitution.
   */
  private PacCommunicationMonitor getCPLinesContainerScreen(PacCommunicationMonitor _pacFolder) {
    // Returns null for a null monitor or for a generation header that is not a library
    // substitution; with no header, the monitor itself holds the CP lines.
    if (_pacFolder == null) {
      return null;
    }
    PacGenerationHeader generationHeader = _pacFolder.getGenerationHeader();
    if (null == generationHeader) {
      return _pacFolder;
    }
    if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
      PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
      return (PacCommunicationMonitor) libSubstHeader.getGeneratedRadicalEntity();
    }
    return null;
  }

  private void findAndGetW1File() {
    w1Model = new PacToW1ModelDialogCM(comMonitor, patternName);
  }

  /**
   * Builds a fixed ten-slot argument array with slot 9 left empty; each call also creates new
   * temporary .cbl and .cblgen files and stores their paths in cblFileName and cblgenFileName.
   */
  protected String[] getCommandLineForgenerator() {
    String cmd[] = new String[] { "", "", "", "", "", "", "", "", "", "" } ; //$NON-NLS-1$
    String userdir1 = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator").getAbsolutePath(); //$NON-NLS-1$
    cmd[0] = userdir1 + File.separator + w3CmdFile;
    cmd[1] = userdir1;
    cmd[2] = "communicationMonitor"; //$NON-NLS-1$
    String tempdir = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
    String s;
    int end = tempdir.length();
    if (isUnix)
      s = tempdir;
    else {
      // On non-Unix systems the last character of the temp directory is dropped, so C:\Temp\
      // becomes C:\Temp.
      end--;
      s = tempdir.substring(0, end);
    }
    cmd[3] = s;
    cblFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("communicationMonitor", ".cbl", true).getAbsolutePath(); //$NON-NLS-1$ //$NON-NLS-2$
    cmd[4] = cblFileName;
    cblgenFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("communicationMonitor", ".cblgen", true).getAbsolutePath(); //$NON-NLS-1$ //$NON-NLS-2$
    cmd[5] = cblgenFileName;
    cmd[6] = w1Model.getW1ResultFile().getAbsolutePath();
    String squelLang = "EN"; //$NON-NLS-1$
    if (comMonitor != null) {
      // Without a monitor the language stays EN; otherwise the first character of the skeleton
      // language literal is removed.
      squelLang = comMonitor.getSkeletonLanguage().getLiteral().substring(1);
    }
    cmd[7] = squelLang;
    // The first two characters of the generator directory, for example C: for
    // C:\gen\data\generator.
    cmd[8] = userdir1.substring(0, 2);
    cmd[9] = ""; //$NON-NLS-1$

    return cmd;
  }

}
