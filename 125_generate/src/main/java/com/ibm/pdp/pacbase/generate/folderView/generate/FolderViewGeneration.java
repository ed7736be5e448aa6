/*
 * Generates a text proxy for a folder or a view for a folder view, then wraps it in a one-tag tree
 * view. The constructor wraps the entity and sets isFolder, which later picks the entity name and
 * temporary file prefix. init builds the W1 model, runs the generation and reads cblFileName, a
 * file created inside getCommandLineForgenerator. The resolving mode is changed around init and
 * restored even when generation fails.
 */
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

public class FolderViewGeneration extends DefaultPacbaseGenerationImplementation {
    public static final String copyright =  "Licensed Materials - Property of IBM"
    	+ "\n" +"5725-H03"
	    + "\n" +"(C) Copyright IBM Corp. 2016, 2021.   All rights reserved."
	    + "\n" +"US Government Users Restricted Rights - " 
	    + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    protected RadicalEntity  _re;
    protected PacFolderView _pacFolderView;
    protected PacFolder _pacFolder;
    protected boolean _canHaveUserCode;
    /**
     * Stays false for a folder view; only a PacFolder sets it.
     */
    public boolean isFolder = false;
    public PacToW1ModelFolderView w1Model = null;
    protected String cblFileName;    
    /**
     * GenFolderView command line
     */
    private static String w3CmdFile ="/GVC35.cmd";
    static {
    		w3CmdFile = isUnix ? "/../../script_linux/GVC35.sh" : "/GVC35.cmd";
    }
    

    /**
     * Generator engine constructor
     * @param re 
     *            the folder or folderView structure
     * @param canHaveUserCode
     *            Can have user code ?
     */
    public FolderViewGeneration(RadicalEntity re, String patternName, boolean canHaveUserCode, String macroSource) {
    	super();
    	this._re = re;
    	this.patternName = patternName;
    	if (_re instanceof PacFolder){
    		this._pacFolder = new PacFolderWrapper ((PacFolder)re);
    		isFolder = true;
    	}
    	else if (_re instanceof PacFolderView){ 
    		this._pacFolderView = new PacFolderViewWrapper((PacFolderView)re); 			
		}
    	this._canHaveUserCode = canHaveUserCode;
    	this.virtualMacroSource = macroSource;
    	
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		try {
    		// Runs with the changed resolving mode; the finally block puts back the caller's mode.
    		init();
		} finally {
			PTEditorService.setResolvingMode(resolMode);
		}
    }
       
    
	public PacbaseLinksEntitiesService getReferencedEntities() { 
		return w1Model.getPacLinksEntitiesService(); 
	}

  
   /**
     * This method transform the generated output to a tree view
     */
	private void transformToGeneratedInfo() {
    	String generated = "";

		try {
    		// cblFileName is only assigned in getCommandLineForgenerator, so the generation must
    		// have built the command line before this read. A read failure is printed and then
    		// passed on through Util.rethrow.
    		generated = ReadFileContents(cblFileName);
		} catch (Exception e) {			
			e.printStackTrace();
			Util.rethrow(e);
		}

    	// transform the CBL into a tree view
		IEngineFactory engineFactory = PdpUtil.newEngineFactory();
		IGeneratedInfoFactory genInfoFactory = engineFactory.newGeneratedInfoFactory();
		if (isFolder){
			// The whole file becomes the text of one tag named after the folder or folder view.
			genInfoFactory.beginTag(_pacFolder.getName());
		}
		else {
			genInfoFactory.beginTag(_pacFolderView.getName());
		}
		genInfoFactory.appendText( generated);
		genInfoFactory.endTag();
		generatedInfo = genInfoFactory.createGeneratedInfo();
		finalizeGeneratedInfo(generatedInfo);
	}
    
    /**
     * finalize the generated info object
     * @param generatedInfo
     */
    protected void finalizeGeneratedInfo(IGeneratedInfo generatedInfo){
		generatedInfo.setProperty("pattern", "com.ibm.pdp.pacbase.folderview.proxy");		
		if (!_canHaveUserCode) {
			// Set only when user code is not allowed; otherwise the Reconcile property is left
			// unset.
			generatedInfo.setProperty("Reconcile", "false");
		}
    }

    
    /**
     * This method initialize the folderView generation
     */
    private void init() {
    	// Must run before the generation, because the command line reads the W1 result file from
    	// w1Model.
    	findAndGetW1File();
    	// generate
    	vapCobolGeneration();
    	transformToGeneratedInfo();

    }
    
    private void findAndGetW1File() {
    	if (_re instanceof PacFolder)
    		w1Model = new PacToW1ModelFolderView(_pacFolder, patternName);
    	else if (_re instanceof PacFolderView)
    			w1Model = new PacToW1ModelFolderView(_pacFolderView, patternName);    	
	}
        
    /**
     * Generator command line : GVC35 script
     * command + User profile directory + Temporary artefact id (6 char)
     * + Work directory + Result file + W1 file + Skeleton language + Drive
     */
    protected String[] getCommandLineForgenerator() {
    	
    	// Eight slots for the GVC35 script; unlike the server form, there is no cblgen slot and no
    	// trailing empty slot.
    	String[] cmd = { "", "", "", "", "", "", "", ""};	
    	String userDir = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator").getAbsolutePath();
    	cmd[0] = userDir + File.separator + w3CmdFile;
    	cmd[1] = userDir;
    	cmd[2] = Util.GetRandomString(6);
	
    	String tempdir = System.getProperty("java.io.tmpdir");
    	int end = tempdir.length();
    	String tmpDir;
    	
	// Value should not end with /
	if (isUnix) {
	    tmpDir = tempdir;
	    } else {
	    	--end;
	    	tmpDir = tempdir.substring(0, end);
	    }
	cmd[3] = tmpDir;
	// The prefix, "folderProxy" or "folderView", marks which kind of entity produced the result
	// file; both use ".txt".
	if (isFolder)
	    cblFileName=PacbaseModelService.getInstance().createTmpFileForGeneration(
			"folderProxy", ".txt", true).getAbsolutePath();
	else 
		cblFileName=PacbaseModelService.getInstance().createTmpFileForGeneration(
				"folderView", ".txt", true).getAbsolutePath();
	
	cmd[4] = cblFileName;
	// W1 result file
	cmd[5] = w1Model.getW1ResultFile().getAbsolutePath();
	// PRO_SQUEL_LANG =FR
	String squelLang = "FR";
	// The skeleton language is fixed here rather than taken from the entity.
	cmd[6] = squelLang;
	// ADAPTATION_DRIVE = ${lettreDisk}
	cmd[7] = userDir.substring(0, 2);

	return cmd;
    }
}
