package com.ibm.pdp.pacbase.generate.dialogServer.generate;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.PdpConstants;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.PacServerWrapper;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.PacbaseProcessBuilder;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.Util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.resources.ResourcesPlugin;

public class ServerGeneration extends DefaultPacbaseGenerationImplementation {
	
	  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" +
		  "(C) Copyright IBM Corp. 2013, 2017.   All rights reserved.\n" +
		  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	  /**
	   * Static, so once any instance sees the "trace" property it stays true for all instances.
	   */
	  private static boolean _trace = false;
  
	  private String            destination;

	  public  PacServer server;

	  public boolean isProxy = false;
  
	  public PacToW1ModelDialogS w1Model = null;
  
	  protected String          cblFileName;
  
	  public  static final boolean  isUnix      = PdpConstants.IS_UNIX_OS;

	  private static String     w3CmdFile   = isUnix 
			  								? "/../../script_linux/GGS35.sh"
					  						: "/GGS35.cmd";

	  /**
	   * Keyed and sorted by CP line identifier, and a duplicate identifier replaces the earlier
	   * entry.
	   */
	  TreeMap<String, List<String>> paramsTable;    
	  

  
  /**
   * Constructor
   * @param serveur
   * @param dest
   * @param isProxy
   * @param macroSource
   * @param patternName
   * @param macroSP
   */
  public ServerGeneration(PacServer serveur, String dest, boolean isProxy, String macroSource,
		  String patternName, String macroSP) { 
	  // These fields must be set before init, which reads them directly and through the overrides.
	  this.isProxy = isProxy;
	  this.patternName = patternName;
	  server = new PacServerWrapper(serveur);
	  destination = dest;
	  virtualMacroSource=macroSource;
	  macroSP_name=macroSP;
	  int resolMode = PTEditorService.getResolvingMode();
	  // Forces resolving mode 3 for the whole generation, and the previous mode is restored
	  // whether or not init returns normally.
	  PTEditorService.setResolvingMode(3); 
	  try {
		  init();
	  } finally {
		  PTEditorService.setResolvingMode(resolMode);
	  }
  }

  static boolean isTrace() {
    return _trace;
  }
    
  private void init() {
    // Any value of the "trace" property, even an empty one, turns tracing on.
    String parm = System.getProperty("trace");
    if (parm != null) {
        _trace = true;
    }
    // The W1 file must exist before the generator runs, because cmd[6] is its path.
    findAndGetW1File();
    // The external generator writes the cbl and cblgen files that the merge or the proxy
    // conversion reads next.
    vapCobolGeneration();
    // Is this server a proxy java generated proxy ?
    if (! isProxy()) { 
  	    paramsTable = new TreeMap<String, List<String>>(); 
  	    Iterator cpLinesIterator = getCPLinesContainerScreen(server).getCPLines().iterator();
  	    while (cpLinesIterator.hasNext()) {
  	  	  Object obj = cpLinesIterator.next();
  	  	  if (obj instanceof PacCPLine) {
  	  		 PacCPLine cpLine = (PacCPLine) obj;
  	  		 // CP lines calling the macro named macroSP_name are left out, and if macroSP_name is
  	  		 // null none are left out.
  	  		 if (!cpLine.getMacro().getName().equals(macroSP_name)) {
	 	  		 String identifier  = PacbaseModelService.getInstance().getCPLineIdentifier(cpLine);
 				 paramsTable.put(identifier, PacbaseModelService.getInstance().formatCallCP(cpLine));
	 			 // The macro is registered in the shared entities service that is passed to the
	 			 // merge below.
	 			 w1Model.getPacLinksEntitiesService().registerReference(cpLine.getMacro());
  	  		 }  
  		  }  
  	    }    

  	    PTTraceManager traceManager = PTTraceManager.getInstance();
  	    int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
  	    if (engineTraceLevel > 0) {
  	  	    String message = "cblgenFileNAme:"+cblgenFileName
  	  	    		+"secondGeneratedFileName:"+secondGeneratedFileName
  	  	    		+"destination:"+destination+"package:"+server.getPackage()
  	  	    		+" "+new Date();
  	  	    traceManager.trace(ServerGeneration.class, "com.ibm.pdp.pac", 1, message);
  			  }
		String path = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
		Merge merge = new Merge();      

		// merge generation of cblgenServer and cblgenServerGenerated
		merge.mergeFromFiles(cblgenFileName, paramsTable, path, "server", server,
				 w1Model.getPacLinksEntitiesService(), virtualMacroSource);
		// trace macro diag
		if (PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac") > 0) {
			writeClbgenAfterMacroCalls(merge.getPublicationResult());
		}
  	    generatedInfo =  merge.getNodeTreeConverter(server);
  	    genericProblems = merge.getMergeProblems();
  	    ntiList = merge.getNodeTagInformations();
    }
    else {
    	// For a proxy the generated cbl becomes one tag named after the server, with no macro
    	// merge.
    	transformToGeneratedInfo();
    }
  }

  private void transformToGeneratedInfo() {
	  try {
		String generated = readFileContents(cblFileName);
		IEngineFactory engineFactory = PdpUtil.newEngineFactory();
		IGeneratedInfoFactory genInfoFactory = engineFactory.newGeneratedInfoFactory();
		genInfoFactory.beginTag(server.getName());
		genInfoFactory.appendText(generated);
		genInfoFactory.endTag();
		generatedInfo =  genInfoFactory.createGeneratedInfo();
		generatedInfo.setProperty("pattern", "com.ibm.pdp.pacbase.csproxy");
		generatedInfo.setProperty("Reconcile", "false");
	  } catch (Exception e) { 
	    e.printStackTrace();
		Util.rethrow(e);
	  }
  }
  
  private void findAndGetW1File() {
	  w1Model = new PacToW1ModelDialogS(getProject(), getServer(), isProxy(), patternName);
  }
  
  /**
   * Launch cobol generation done by VAP
   */
  protected void vapCobolGeneration() {
	  try {
	    String[] command = getCommandLineForgenerator();

	    Runtime runtime = Runtime.getRuntime();
	    runtime.traceInstructions(true);
	    runtime.traceMethodCalls(true);

	    PacbaseProcessBuilder pb = PacbaseModelService.getInstance().instanciateProcess(command);
	    pb.start();
	
		// Both streams are drained on their own threads so the child process cannot block on a
		// full output pipe.
		Thread out = new Thread(new Threader(pb.getInputStream(), "output stream "));
		Thread err = new Thread(new Threader(pb.getErrorStream(), "error stream "));
		out.start();
		err.start();
		// This waits for the process only, so the reader threads may still be tracing after it
		// returns.
		pb.waitFor();
	  } catch (Exception exception) {
		  Util.rethrow(exception);
	  }  
  }
  
  private String getProject() {
	  return destination;
  }

  public PacServer getServer() {
	  return server;
  }

  public PacbaseLinksEntitiesService getReferencedEntities() {
	  return w1Model.getPacLinksEntitiesService();
  }

  

  /*
   * Inner class that reads stdout and stderr so the sub-process does not block
   */
  
  class Threader
	implements Runnable
  {
	BufferedReader reader;
	String         streamLabel;
  
	Threader(InputStream is, String label) {
      streamLabel = label;
      reader = new BufferedReader(new InputStreamReader(is));
	}
  
	@Override
	public void run() {
	  try {
		// Every line is consumed until end of stream, even when the trace level is 0 and nothing
		// is traced.
		for (String line = null;(line = reader.readLine()) != null;) {
	  	  PTTraceManager traceManager = PTTraceManager.getInstance();
		  int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		  if (engineTraceLevel > 0) {
		    String message = " " + new Date() + streamLabel + "\t" + line;
		    traceManager.trace(ServerGeneration.class, "com.ibm.pdp.pac", 1, message);
		  }
		}
	  } catch (Exception e) {
		  Util.rethrow(e);
	  }
	}
  
  }

  /**
   * Get vap generation command line parameters
   * @return parameters table
   */
  protected String[] getCommandLineForgenerator() {
	  String [] cmd = {"", "", "", "", "", "", "", "", "", ""};
	  
	  String userDir = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator").getAbsolutePath();
	      
	  // the command to execute  
      cmd[0] = userDir+File.separator+w3CmdFile;
      // the installation directory where the command is called
      cmd[1] = userDir;
      // the generation type
      cmd[2] = "server";
      // the temporary directory, without its last character except on unix
      
      String tempdir = System.getProperty("java.io.tmpdir");
      int end = tempdir.length();
      
      String s;
      if (isUnix) { 
      	s = tempdir;
      } 
      else {
      	end--;
      	s = tempdir.substring(0, end);
      }
      
      cmd[3] = s;
	  // the full name of the cbl file
	  cblFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("server", ".cbl", true).getAbsolutePath();
      cmd[4] = cblFileName;
	  cblgenFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("server", ".cblgen", true).getAbsolutePath();
      cmd[5] = cblgenFileName;
      // the w1 kernel file generated by java
      cmd[6] = w1Model.getW1ResultFile().getAbsolutePath();  
      // the skeleton language
      String squelLang = "EN";
      if (server != null) {
    	  squelLang = server.getSkeletonLanguage().getLiteral().substring(1);
      }
	  cmd[7] = squelLang;
      // the first two characters of the installation directory
	  cmd[8] = userDir.substring(0, 2);
	  // The server generation also writes a second cbl file, which is passed as cmd[9].
	  secondGeneratedFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("serverGS", ".cbl", true).getAbsolutePath();
	  cmd[9] = secondGeneratedFileName;
	  
	  return cmd;
  }

	/**
	 * Gets the server holding the PacCPLines of a dialog server for merge
	 * (the dialog server itself or the referenced server)
	 * @param server
	 * @return the server holding the CP lines, or null
	 */
	private PacServer getCPLinesContainerScreen(PacServer server) {
		// Returns null for a generation header that is neither absent nor a library substitution
		// header.
		PacServer result = null;
		if (server != null) {
			PacGenerationHeader generationHeader = server.getGenerationHeader();
			if (generationHeader == null) {
				result = server;
			} else if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
				PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
				result = (PacServer) libSubstHeader.getGeneratedRadicalEntity();
			}
		}
		return result;
	}

  boolean isProxy() {
    return isProxy;
  }

  void setIsProxy(boolean isProxy) {
	this.isProxy = isProxy;
  }
  
  /* 
   * This method is used to read the cbl file and construct a unique String 
   * with its whole content
   */
  public static String readFileContents(String fileName) throws Exception {
	  //Create a return context
	  String content = "";
	  //create a file
	  File file = new File(fileName);
	  //get the bytes of the file 
	  InputStream is = new FileInputStream(file);
	  //create a holder for the data read
	  ByteArrayOutputStream baos = new ByteArrayOutputStream();
	  //Declare an array to read data
	  byte buffer [] = new byte[100000];
	  int read = -1;
	  //read the data from the file and append to a buffer
	  while((read = is.read(buffer)) != -1)
	  {
		  // Only the bytes actually read are appended, and the string is later decoded with the
		  // platform default charset.
		  baos.write(buffer,0,read);
	  }
	  //Convert the data to string
	  content = baos.toString();
	  //ensure that the file is closed
	  is.close();
	  //flush the buffer
	  baos.flush();
	  //close the output stream;
	  baos.close();
	  // on unix, convert \n to \r\n if the content has no \r\n yet
	  if (isUnix && (content.indexOf("\r\n") < 0)) {
		  // Only when no CRLF is present yet, e.g. "a\nb\n" becomes "a\r\nb\r\n".
		  return content.replace("\n", "\r\n");
	  }
	  return content;
  } 
}
