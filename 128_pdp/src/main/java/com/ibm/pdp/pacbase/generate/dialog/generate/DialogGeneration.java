/*
 * Runs an external generator script for one screen or dialog, then merges the COBOL it writes with
 * the entity's macro calls and keeps the merge results. Each constructor wraps its entity and runs
 * init with the resolving mode set to 3, so all work happens during construction and only one of
 * screen or dialog is set. Within init, the W1 model is built first, because the generator's
 * command line reads its result file. Then the generator process runs to completion, the CP lines
 * are turned into a call table, and Merge reads the cblgen file that the process wrote. Generated
 * info, override problems and node tag informations are then read through the getters.
 */
package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.util.PacDialogWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.pacbase.generate.util.IPacbaseGeneration;
import com.ibm.pdp.pacbase.generate.util.NodeInformations;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.PacbaseProcessBuilder;
import com.ibm.pdp.pacbase.util.OverrideProblem;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.resources.ResourcesPlugin;

/**
 * Pacbase d'un ecran
 */
public class DialogGeneration implements IPacbaseGeneration {

  /**
   * Copyright for the statement.
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n"
      + "5725-H03\n"
      + "(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n"
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  

  // ========================================================================
  // Variables
  // ========================================================================
  
  /**
   * Trace.
   */
  private static boolean _trace = false;
  
  private String destination;
  private PacScreen screen;
  private PacDialog dialog;
  private PacToW1ModelDialog w1Model = null;
  
  /**
   * Empty until getCommandLineForgenerator creates the temporary file. After that, Merge reads
   * this path and writeClbgenAfterMacroCalls overwrites it.
   */
  private String cblgenFileName = "";
  private String bmsFileName = "";
  public ArrayList<OverrideProblem> genericProblems;
  
  private static String w3SubDirectory = "/data/generator";
  /**
   * The os.name value must equal "Linux" exactly; any other value selects the .cmd script.
   */
  private static boolean isLinux = (System.getProperty("os.name").equals("Linux"));
  /**
   * The script path is appended to the command directory; on Linux it climbs two levels to reach
   * the script_linux folder.
   */
  private static String w3CmdFile = isLinux?
//////////////////////////////////////////////////// Linux and Unix Compatibility ////////////////////////////////////////////////////    
                             "/../../script_linux/GCO35.sh" : "/GCO35.cmd";
//////////////////////////////////////////////////////////// End Linux and Unix ////////////////////////////////////////////////////

  // ========================================================================
  // methodes
  // ========================================================================
  
  TreeMap<String, List<String>> paramsTable;
  private IGeneratedInfo genInfo;
  
  private String virtualMacroSource = null;

  /**
   * Creates the generation for a screen.
   * 
   * @param ecran
   * @param dest
   * @param macroSource
   */
  public DialogGeneration(PacScreen ecran, String dest, String macroSource) {    
    // The screen is wrapped, so every later call on this.screen goes through PacScreenWrapper.
    this.screen = new PacScreenWrapper (ecran);
    this.destination = dest;
    this.virtualMacroSource = macroSource;
    int resolMode = PTEditorService.getResolvingMode();
    // The previous mode is restored in the finally block even when init throws, so the global
    // resolving mode is changed only for the duration of this generation.
    PTEditorService.setResolvingMode(3);
    try {
      init();
    } finally {
      PTEditorService.setResolvingMode(resolMode);
    }
  }
  
  /**
   * Creates the generation for a dialog.
   * 
   * @param dialogue
   * @param dest
   * @param macroSource
   */
  public DialogGeneration(PacDialog dialogue, String dest, String macroSource) {    
    this.dialog = new PacDialogWrapper (dialogue);
    this.destination = dest;
    this.virtualMacroSource = macroSource;
    int resolMode = PTEditorService.getResolvingMode();
    PTEditorService.setResolvingMode(3);
    try {
      init();
    } finally {
      PTEditorService.setResolvingMode(resolMode);
    }
  }
  
  /**
   * Trace.
   * 
   * @return true, if is trace
   */
  static boolean isTrace() {
    return _trace;
  }
  
  private void init() {
    
    // Any value of the trace property, even an empty one, turns the static flag on, and nothing
    // resets it, so later instances also see it on.
    String parm = System.getProperty("trace");
    if (parm!=null) {
      _trace = true;
    }

    // Must run before vapCobolGeneration, since building the command reads
    // w1Model.getW1ResultFile().
    findAndGetW1File();
    vapCobolGeneration();
    
    
    if ((this.screen != null) || (this.dialog != null)) {
      paramsTable = new TreeMap<String, List<String>>();
      Iterator<?> cpLinesIterator = null;
      if (this.screen != null) {
        cpLinesIterator = this.screen.getCPLines().iterator();
      } else {
        cpLinesIterator = this.dialog.getCPLines().iterator();
      }
      while (cpLinesIterator.hasNext()) {
        Object obj = cpLinesIterator.next();
        // Entries that are not PacCPLine are skipped.
        if (obj instanceof PacCPLine) {
          PacCPLine cpLine = (PacCPLine) obj;
          // Maps each CP line identifier to its formatted call; the TreeMap keeps keys sorted, and
          // a duplicate identifier keeps the call of the last line seen.
          paramsTable.put(PacbaseModelService.getInstance().getCPLineIdentifier(cpLine),PacbaseModelService.getInstance().formatCallCP(cpLine));
        }
      }
      
      PTTraceManager traceManager = PTTraceManager.getInstance();
      int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
      if (engineTraceLevel > 0) {
        if (this.screen != null) {
          String message = "cblgenFileNAme:" + cblgenFileName + "bmsFileNAme:" + bmsFileName + "destination:"
              + destination + "package:" + screen.getPackage() + " " + new Date();
          traceManager.trace(DialogGeneration.class, "com.ibm.pdp.pac", 1,
              message);
        }
      }
      // The absolute file-system location of the workspace root is handed to Merge together with
      // the cblgen path and the call table.
      String path = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
      Merge merge = new Merge();
      if (this.screen != null) {
        merge.mergeFromFiles(cblgenFileName, paramsTable, path, "dialog", this.screen, w1Model.getPacLinksEntitiesService(),virtualMacroSource);
      } else {
        merge.mergeFromFiles(cblgenFileName, paramsTable, path, "dialog", this.dialog, w1Model.getPacLinksEntitiesService(),virtualMacroSource);
      } 
      // write file anyway if the traces are on
      if (PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac") > 0) {
        // The merged publication result replaces the generator's cblgen file on disk only when the
        // engine trace level is above zero.
        writeClbgenAfterMacroCalls(merge.getPublicationResult());
      }
      // The node tree converter is taken for whichever entity this instance was built with.
      this.genInfo = merge.getNodeTreeConverter((this.screen != null) ? this.screen : this.dialog);
      setGenericProblems(merge.getOverridesProblems());
      
      this.ntiList = merge.getNodeTagInformations();
    }
    
  }

  private void findAndGetW1File() {
      if (getScreen() != null) {
          w1Model = new PacToW1ModelDialog(getProject(), getScreen());
      } else {
          w1Model = new PacToW1ModelDialog(getProject(), getDialog());
      }
  }
  
  public IGeneratedInfo getGeneratedInfo() {
    return genInfo;
  }
  
    public Map<String, String> getReferencesResult() {
        return w1Model.getPacLinksEntitiesService().getReferencesResult();
    }

  // ========================================================================
  // Interaction methodes
  // ========================================================================

  private void vapCobolGeneration() {
    
    try {
    	// Building the command also creates the three temporary files and stores the cblgen and
    	// map paths in fields.
    	String command[] = getCommandLineForgenerator();
    	Runtime runtim = Runtime.getRuntime();
    	runtim.traceInstructions(true);
    	runtim.traceMethodCalls(true);
        PacbaseProcessBuilder pb = PacbaseModelService.getInstance().instanciateProcess(command);
        pb.start(); 
        // Both output streams are drained on their own threads while waitFor blocks, so the
        // process is not stalled by a full pipe.
        Thread out = new Thread(new Threader(pb.getInputStream(), "output stream "));
        Thread err = new Thread(new Threader(pb.getErrorStream(), "error stream "));
        out.start();
        err.start();       
        pb.waitFor();
    } catch (Exception exception) {
        // Any exception from starting or waiting on the process is passed to Util.rethrow, and
        // init ends there.
        Util.rethrow(exception);
    }
  }

  private String getProject() {
    return this.destination;
  }
  
  public PacScreen getScreen() {
    return this.screen;
  }
  
  public PacDialog getDialog() {
    return this.dialog;
  }

  /**
   * Reads a stream of the generator process and traces its lines.
   * 
   */
  @SuppressWarnings("unused")
  class Threader implements Runnable {
    BufferedReader br;
    String ss;

    Threader(InputStream is, String s) {
      ss=s;
      this.br = new BufferedReader(new InputStreamReader(is));
    }
    
    /**
     * Reads lines until the stream ends. Each line is read whether or not tracing is on, which
     * keeps the pipe drained, and the trace level is checked again for every line.
     */
    public void run() {
      try {
        String line;
        while ((line = br.readLine()) != null) {
          PTTraceManager traceManager = PTTraceManager.getInstance();
          int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
          if (engineTraceLevel > 0) {
            String message = " " + new java.util.Date() + ss + "\t" + line;
            traceManager.trace(DialogGeneration.class, "com.ibm.pdp.pac",
                1, message);
          }
            }
        } catch (Exception e) {
        Util.rethrow(e);
    }
  }
  }

  private String[] getCommandLineForgenerator() {
    // Ten positional arguments for the script: command path, command directory, target, temp
    // directory, cbl, cblgen and map paths, W1 result file, skeleton language, and drive. Slot 9
    // is the first two characters of the command directory, for example "C:" from "C:\gen".
    String cmd[] = {"","","","","","","","","",""};
    
    // PathCMD
    String userdir1 = PacbaseModelService.getInstance().getCommandFileForGeneration(w3SubDirectory).getAbsolutePath();
    cmd[0] = userdir1 + File.separator + w3CmdFile;
    
    // PathUsrDir
    cmd[1] = userdir1;
    
    // Target
    cmd[2] = "screen";
    
    // PathTmpPath
    String tempdir = System.getProperty("java.io.tmpdir");
    String s;
    
	int end = tempdir.length();
	if (System.getProperty("os.name").equals("Linux")) {
		s = tempdir;
	} else {
		// Outside Linux, the last character of java.io.tmpdir is dropped, so a value like
		// "C:\Temp\" is passed as "C:\Temp".
		s = tempdir.substring(0, --end);
	}
    cmd[3] = s;
    
    // PathCobol
    String cblFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("screen", ".cbl", true).getAbsolutePath();
    cmd[4] = cblFileName;

    // PathCblGen
    cblgenFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("screen", ".cblgen", true).getAbsolutePath();
    cmd[5] = cblgenFileName;
    
    // PathBms 
    bmsFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("screen", ".map", true).getAbsolutePath();
    cmd[6] = bmsFileName;
    
    // PathClbDia
    cmd[7] = w1Model.getW1ResultFile().getAbsolutePath();
        
    // Env
    String squelLang = "EN";
    if (this.screen!=null) {
      // The skeleton language literal is passed without its first character.
      squelLang = this.screen.getSkeletonLanguage().getLiteral().substring(1);
    } else {
      squelLang = this.dialog.getSkeletonLanguage().getLiteral().substring(1);
    }
    cmd[8] = squelLang;
    
    // Drive
    cmd[9] = userdir1.substring(0,2);
    
    // Each call creates new temporary files and overwrites the cblgen and map path fields.
    return cmd;
  }

  public String getBmsFileName() {
    return bmsFileName;
  }

  public void setGenericProblems(ArrayList<OverrideProblem> mp) {
    genericProblems = mp;
  }

  public ArrayList<OverrideProblem> getGenericProblems() {
    return genericProblems;
  }
  
  /**
   * Delegates to the W1 model built in findAndGetW1File.
   */
  public boolean getOptionForGeneratedMap() {
    return this.w1Model.getW1OptionForGeneratedMap();
  }
  
  /**
   * Writes with the platform default charset. A failed open or write goes to Util.rethrow, while
   * the close in finally is a second attempt whose failure is ignored.
   */
  private void writeClbgenAfterMacroCalls(String result) {
    OutputStreamWriter osw = null;
    try {
      osw = new OutputStreamWriter(new FileOutputStream(cblgenFileName));
      osw.write(result);
      osw.close();
    } catch (FileNotFoundException fnfe) {
      Util.rethrow(fnfe);
    } catch(IOException ioex) {
      Util.rethrow(ioex);
    } finally {
      if (osw != null) {
        try {
          osw.close();
        } catch (IOException closeEx) {
          // already closed or close failed; the write outcome was reported above
        }
      }
    }
  }
  
  /**
   * Reads from the same links entities service that init passed to Merge.
   */
  public Map<String, String> getReferencesResultForMap() {
    return w1Model.getPacLinksEntitiesService().getReferencesResultForMap();
  }
  
  /**
   * Stays null until init has run the merge.
   */
  private List <NodeInformations> ntiList = null;
  
  public List<NodeInformations> getNodeTagsInformations() {
    return this.ntiList;
  }
  
}
