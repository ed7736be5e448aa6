/*
 * Drives generation of a dialog server: the constructor wraps the server and runs init with the
 * editor resolving mode set to 3. init builds the w1 model, runs vapCobolGeneration, then either
 * merges the generated code with the server's CP macro calls or, for a proxy, wraps the generated
 * COBOL as one tagged text. getCommandLineForgenerator names the temp files that the later steps
 * read: cblFileName for the proxy branch and cblgenFileName for the merge. The w1 model's links
 * service is shared: CP line macros are registered in it and the merge reads it.
 */
package com.ibm.pdp.pacbase.generate.dialogServer.generate;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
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
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.PdpConstants;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.resources.ResourcesPlugin;

public class ServerGeneration
extends DefaultPacbaseGenerationImplementation {

	/** Copyright. */
	public final static String copyright = "Licensed Materials - Property of Sample Vendor\n" + "5725-H03\n"
			+ "(C) Copyright Sample Vendor 2013, 2021.  " + " All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication " + "or disclosure restricted by GSA ADP Schedule Contract "
			+ "with Sample Vendor.";

	/** project. */
	private String destination;


	/** server. */
	public PacServer server;
	/**
	 * Overwritten by the constructor before init runs.
	 */
	public boolean isProxy = false;
	/**
	 * w1Model
	 */
	public PacToW1ModelDialogS w1Model = null;

	protected String cblFileName;

	/**
	 * Selects Unix scripts and temp-path handling here and in ProxyGeneration.
	 */
	public static final boolean isUnix = PdpConstants.IS_UNIX_OS;
	private static String w3CmdFile = isUnix ? "/../../script_linux/GGS35.sh" : "/GGS35.cmd";

	/** Call CP lines by identifier. */
	TreeMap<String, List<String>> paramsTable;

	/**
	 * Builds the w1 model of the server and generates it.
	 */
	public ServerGeneration(PacServer serveur, String dest, boolean isProxy, String macroSource, String patternName, String macroSP) {
		this.isProxy=isProxy;
		this.patternName = patternName;
		// From here on the server is read through the wrapper, not the instance passed in.
		server = new PacServerWrapper(serveur);
		destination = dest;
		// Both are inherited fields; macroSP_name names the main macro that init leaves out of the
		// CP table.
		virtualMacroSource = macroSource;
		macroSP_name = macroSP;
		
		// Resolving mode 3 applies only while init runs. The previous mode is put back whether
		// init returns normally or throws.
		int resolMode = PTEditorService.getResolvingMode();
		// The previous mode is saved first so that it can be put back once init ends.
		PTEditorService.setResolvingMode(3);
		try {
			init();
		} finally {
			PTEditorService.setResolvingMode(resolMode);
		}
	}

	private void init() {
		// Runs before vapCobolGeneration; getCommandLineForgenerator reads the w1 result file
		// path.
		findAndGetW1File();
		vapCobolGeneration();		
		if (!isProxy()) {
			paramsTable = new TreeMap<String, List<String>>();
			// CP lines come from getCPLinesContainerScreen: the server itself, or the radical
			// entity under library substitution.
			Iterator<?> cpLinesIterator = getCPLinesContainerScreen(server).getCPLines().iterator();
			Object obj;
			while ( cpLinesIterator.hasNext() ) {
				obj = cpLinesIterator.next();
				// Objects that are not CP lines are skipped; a null macroSP_name matches no macro
				// name, so then every CP line is kept.
				if (obj instanceof PacCPLine) {							
					PacCPLine cpLine = (PacCPLine)obj;
					// On ignore la macro-procédure principale
					if (!cpLine.getMacro().getName().equals(macroSP_name)) {
						// Keyed by CP line identifier in a sorted map; a repeated identifier
						// replaces the earlier entry.
						paramsTable.put(PacbaseModelService.getInstance().getCPLineIdentifier(cpLine), PacbaseModelService.getInstance().formatCallCP(cpLine));
						// Enregistrement des Call CP lines
						w1Model.getPacLinksEntitiesService().registerReference(cpLine.getMacro());
					}
				}
			}
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = "cblgenFileNAme:"+cblgenFileName
				  +"secondGeneratedFileName:"+secondGeneratedFileName
          +"destination:"+destination
          +"package:"+server.getPackage()
          + " " +new Date();
				traceManager.trace(ServerGeneration.class, "com.ibm.pdp.pac", 1, message);
			}
			
			// The merge receives the workspace root location as a filesystem path.
			String path = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();	
			Merge merge = new Merge();
			merge.mergeFromFiles(cblgenFileName, paramsTable, path, "server", server, w1Model.getPacLinksEntitiesService(), virtualMacroSource );
			// The cblgen content after macro calls is written only when tracing is on.
			if (PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac") > 0) {
				writeClbgenAfterMacroCalls(merge.getPublicationResult());
			}
			
			// The merge results fill the inherited generatedInfo, genericProblems and ntiList.
			generatedInfo = merge.getNodeTreeConverter(server);
			genericProblems = merge.getMergeProblems();
			ntiList = merge.getNodeTagInformations();
		}
		else {
			// Proxy servers skip the CP table and the merge.
			transformToGeneratedInfo();			
		}		
	}

	private void transformToGeneratedInfo() {
		try {
			// The whole .cbl output is wrapped in one tag named after the server, tagged with the
			// csproxy pattern, with Reconcile set to "false".
			String generated = ReadFileContents(cblFileName);	
			IEngineFactory engineFactory = PdpUtil.newEngineFactory();
			IGeneratedInfoFactory genInfoFactory = engineFactory.newGeneratedInfoFactory();
			genInfoFactory.beginTag(server.getName());
			genInfoFactory.appendText(generated);			
			genInfoFactory.endTag();
			generatedInfo = genInfoFactory.createGeneratedInfo();
			generatedInfo.setProperty("pattern", "com.ibm.pdp.pacbase.csproxy");
			generatedInfo.setProperty("Reconcile", "false");
		}
		catch (Exception e) {
			// The stack trace is printed, then the exception goes to Util.rethrow.
			e.printStackTrace();
			Util.rethrow(e);
		}
	}
	
	/**
	 * Transform the model into w1 
	 */
	private void findAndGetW1File() {		
		// The server passed is the wrapper, and the project is the destination.
		w1Model = new PacToW1ModelDialogS(getProject(), getServer(), isProxy(), patternName);
	}

	/**
	 * getter
	 */
	private String getProject() {
		return destination;
	}

	/**
	 * getter
	 */
	public PacServer getServer() {
		return server;
	}
	
	/**
	 * Retourne le service de référencement 
	 * 
	 * @return Service de référencement des entités Pacbase
	 */
	public PacbaseLinksEntitiesService getReferencedEntities() {
		// Valid only after init has built w1Model.
		return w1Model.getPacLinksEntitiesService();
	}

	/**
	 * @return the command line for the generation
	 */
	protected String[] getCommandLineForgenerator() {
	  String [] cmd = new String[10];
		cmd[0]="";
		cmd[1]="";
		cmd[2]="";
		cmd[3]="";
		cmd[4]="";
		cmd[5]="";
		cmd[6]="";
		cmd[7]="";
		cmd[8]="";
		cmd[9]="";

		String userDir = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator").getAbsolutePath();
		
		cmd[0] = userDir + File.separator + w3CmdFile ;
		
		cmd[1] = userDir;
		cmd[2] = Util.GetRandomString(6);
		String tmpDirRoot;
		String tempdir = System.getProperty("java.io.tmpdir");
		int end = tempdir.length();
		if ( isUnix ) 
		   tmpDirRoot = tempdir;
		else
		   tmpDirRoot = tempdir.substring(0,--end);
		
		cmd[3] = tmpDirRoot;
		
		// Unlike the proxy, explicit ".cbl" and ".cblgen" extensions are given, and a third
		// "serverGS" file fills slot 9.
		cblFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("server", ".cbl", true).getAbsolutePath();
		cmd[4] = cblFileName;
		cblgenFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("server", ".cblgen", true).getAbsolutePath();
		cmd[5] = cblgenFileName;
		cmd[6] = w1Model.getW1ResultFile().getAbsolutePath();
		String squelLang="EN";
		if (server!=null)
			squelLang= server.getSkeletonLanguage().getLiteral().substring(1);
		cmd[7]=squelLang;
		cmd[8] = userDir.substring(0, 2);
		secondGeneratedFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("serverGS", ".cbl", true).getAbsolutePath();
		cmd[9] = secondGeneratedFileName ;	
		return cmd;
	}
	
	/**
	 * Recherche le container de liens CP du serveur en utilisant le support du maquettage / factorisation 
	 * 
	 * @param server Serveur en cours de génération
	 * @return Serveur contenant les liens CP
	 */
	private PacServer getCPLinesContainerScreen(PacServer server) {
		// Null server gives null; no header gives the server itself; a library substitution header
		// gives its radical entity; any other header gives null.
		if (server == null) {
			return null;
		}
		
		PacGenerationHeader generationHeader = server.getGenerationHeader();
		if (generationHeader == null) {
			return server;
		} else if (generationHeader instanceof PacLibrarySubstitutionGenerationHeader) {
			PacLibrarySubstitutionGenerationHeader libSubstHeader = (PacLibrarySubstitutionGenerationHeader) generationHeader;
			return (PacServer) libSubstHeader.getGeneratedRadicalEntity();
		}
		return null;
	}

	/**
	 * @return the isProxy
	 */
	boolean isProxy() {
		return isProxy;
	}
	
	/**
	 * @param isProxy the isProxy to set
	 */
	void setIsProxy(boolean isProxy) {
		this.isProxy = isProxy;
	}
	
}
