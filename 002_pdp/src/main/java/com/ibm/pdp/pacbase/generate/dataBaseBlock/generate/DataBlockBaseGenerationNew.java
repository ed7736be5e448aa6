package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.util.Util;

import java.io.File;

public class DataBlockBaseGenerationNew extends DefaultPacbaseGenerationImplementation {

    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    
	/**
	 * Pacbase Model object to be processed
	 */
	private PacBlockBase blockBase;
	private String projet;
	
	/**
	 * PW1W1 model generated from the Pacbase model
	 */
	private PacToW1ModelDataBaseBlock w1Model = null;
	
	/**
	 * Relative to the generator folder. On Unix the script is two directories up, under
	 * script_linux.
	 */
	private static String w3CmdFile = isUnix ? "/../../script_linux/GCB35.sh" : "/GCB35.cmd";
	
	private String dbFileName = "";
	
	/**
	 * controller constructor
	 * @param bb block base model
	 * @param dest destinationFolder
	 * @param patternName 
	 */
	public DataBlockBaseGenerationNew(PacBlockBase bb, String dest, String patternName) {
		blockBase = bb;
		this.patternName = patternName;
		projet = bb.getProject();
		
		// switch the resolving mode for the duration of the generation
		int resolMode=PTEditorService.getResolvingMode();
		// Resolving mode 3 applies only while initNonSQL runs. The previous mode is restored right
		// after it.
		PTEditorService.setResolvingMode(3);
		try {
			initNonSQL();
		} finally {
			//restore initialMode
			PTEditorService.setResolvingMode(resolMode);
		}
	}
	
	public PacbaseLinksEntitiesService getReferencedEntities() {
		return w1Model.getPacLinksEntitiesService();
	}

	private void initNonSQL() {
	    // Order matters. getCommandLineForgenerator reads both dbFileName and w1Model, so they are
	    // set first, and transformToGeneratedInfo reads dbFileName after vapCobolGeneration.
	    File f = null;
	    try {
	        // create
			f = File.createTempFile("dbd", ".tmp", new File(System.getProperty("java.io.tmpdir")));
			// The file is deleted once the generation has read it
	        dbFileName = f.getAbsolutePath();
	        findAndGetW1File();
			vapCobolGeneration();
	        transformToGeneratedInfo();
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	Util.rethrow(e);
	    } finally {
	    	if (f != null) {
	    		f.delete();
	    	}
	    }
	}
	
	/**
	 * send conversion for Pac to W1 file
	 */
	private void findAndGetW1File() {
		w1Model = new PacToW1ModelDataBaseBlock(getProject(), getBlockBase(), patternName);
	}
	
	private String getProject() {
		return projet;
	}

	/**
	 * @return the blockBase
	 */
	public PacBlockBase getBlockBase() {
		return blockBase;
	}
	
	
	/**
	 * init the command and parameters
	 */
	protected String[] getCommandLineForgenerator(){
		// Ten slots. Only 0 to 7 are filled; 8 and 9 stay empty strings.
		String[] cmd = new String[] {"", "", "", "", "",	// 5
				"", "", "", "", "",	// 10	
				};
		String userdir1 = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator").getAbsolutePath();
		cmd[0] = userdir1 + File.separator + w3CmdFile; // name of the command file
		cmd[1] = userdir1; // path to the plug-in
		cmd[2] = Util.GetRandomString(6);
		String tempdir = System.getProperty("java.io.tmpdir");
		int end = tempdir.length();
		// Outside Unix the last character of the temp path is dropped, e.g. C:\Temp\ becomes
		// C:\Temp. An empty property would make substring throw.
		String s = isUnix ? tempdir: tempdir.substring(0, end-1);
		cmd[3] = s; // path to the TMP folder		
		cmd[4] = dbFileName;
		cmd[5] = w1Model.getW1ResultFile().getAbsolutePath();
		String squelLang = "EN";
		if (blockBase != null) {
			// Drops the first character of the literal. EN is used only when there is no block
			// base.
			squelLang = blockBase.getSkeletonLanguage().getLiteral().substring(1);
		}
		cmd[6] = squelLang;
		// First two characters of the absolute path: the drive, such as C:, on Windows.
		cmd[7] = userdir1.substring(0, 2);
		return cmd;
	}

	/**
	 * Transformation to ExtendedGeneratedInfo
	 */
	private void transformToGeneratedInfo() {
		try {
			String generated = ReadFileContents(dbFileName);
			IEngineFactory engineFactory = PdpUtil.newEngineFactory();
			IGeneratedInfoFactory genInfoFactory = engineFactory.newGeneratedInfoFactory();
			genInfoFactory.beginTag(blockBase.getName());
			
			// The whole generated text goes into a single tag named after the block base.
			genInfoFactory.appendText(generated);
			genInfoFactory.endTag();
			generatedInfo = genInfoFactory.createGeneratedInfo();
			generatedInfo.setProperty("pattern", "com.ibm.pdp.pacbase.databaseblock");
			generatedInfo.setProperty("ReconcileMode", "NoReconcile");
		}catch (Exception e) {
	    	e.printStackTrace();
			Util.rethrow(e);
		}
	}
}
