/*
 * Builds the generated source and tree view for a server by reusing the W1 lines of the first
 * folder that references it. The constructor finds that folder, gets its W1 lines from a
 * FolderGeneration and rewrites them for the server. init then builds the server's W1 model, runs
 * the generation and merges the result with the server's CP line macro calls.
 * getCommandLineForgenerator assembles the script arguments and assigns cblgenFileName, which the
 * merge later reads. The model resolving mode is switched for the whole constructor and restored
 * afterwards, even when a step throws.
 */
package com.ibm.pdp.pacbase.generate.folder.generate;

import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.IPTRelation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.DefaultPacbaseGenerationImplementation;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.trace.PTTraceManager;
import com.ibm.pdp.util.PdpConstants;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;

public class ServerITGeneration extends DefaultPacbaseGenerationImplementation {
    public static final String copyright =  "Licensed Materials - Property of IBM"
    	+ "\n" +"5725-H03"
	    + "\n" +"(C) Copyright IBM Corp. 2016, 2021.   All rights reserved."
	    + "\n" +"US Government Users Restricted Rights - " 
	    + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
	protected PacServer	_pacServerIT;
	protected PacFolder	_pacFolder;
	protected boolean	_canHaveUserCode;
	/**
	 * Orders references by the natural String order of their source ids, so the folder search has
	 * a fixed order.
	 */
	class GestionnaireCompare implements Comparator<IPTReference>{
	    public int compare(IPTReference f1, IPTReference f2){
	        return f1.getSourceId().compareTo(f2.getSourceId());
	    }
	}
    protected static PacFolder pacFolder	= null;
    
    FolderGeneration folderW1;
    /**
     * Defaults to 0 and is only set by modifyW1LinesFromFolder when the last W1 line carries a
     * long enough key; it is passed to the W1 model.
     */
    protected int numberForRoot;
    protected String                  cblFileName;
	protected String cblITFileName;
    public PacToW1ModelServerIT w1ModelIT = null;
    List<PacbaseSegment> w1LinesFolder; 
    /**
     * Keyed by CP line identifier and sorted by the TreeMap; a second line with the same
     * identifier replaces the first line's formatted call.
     */
    TreeMap<String, List<String>> paramsTable;
    public PacServer server;

    /**
     * true if running on a unix system
     */
    public static final boolean isUnix          = PdpConstants.IS_UNIX_OS;
    /**
     * GenServerIT command line
     */
    private static String w3CmdFile ="/GGS35.cmd";
    static {
			w3CmdFile = isUnix ? "/../../script_linux/GGS35.sh" : "/GGS35.cmd";
    }

    /**
     * Generator engine constructor
     * 
     * @param pacServerIT 
     *            the serverIT structure
     * @param canHaveUserCode
     *            Can have user code ?
     */
    public ServerITGeneration(PacServer pacServerIT, String pt_directoryName,
	    boolean canHaveUserCode, String macroSource, String patternName, String virtualMacroSP) {
	super();
	this._pacServerIT = pacServerIT;
	this.server = pacServerIT;
	this._canHaveUserCode = canHaveUserCode;
	this.virtualMacroSource = macroSource;
	this.macroSP_name = virtualMacroSP;	
	this.patternName=patternName;
	
	int resolMode = PTEditorService.getResolvingMode();
	// The previous mode is saved first so the finally block can restore it for other callers.
	PTEditorService.setResolvingMode(3);
	try {
		_pacFolder = searchForFirstFolderForServer(_pacServerIT);
	if (_pacFolder != null ) {	
		folderW1 = new FolderGeneration (_pacFolder, pt_directoryName, canHaveUserCode, true, virtualMacroSource);
		// Without a folder these lines stay null, and null is what the W1 model receives.
		w1LinesFolder = folderW1.getFolderW1Lines();
		
		// Must run before init, because init builds the W1 model from these rewritten lines.
		modifyW1LinesFromFolder();
		
	}
	init();
	} finally {
		PTEditorService.setResolvingMode(resolMode);
	}
    }
       
    public List<PacbaseSegment> getW1LinesFolder() {
		return w1LinesFolder;
	}
    
	public PacbaseLinksEntitiesService getReferencedEntities() {
    	return w1ModelIT.getPacLinksEntitiesService();
	}

	private PacFolder searchForFirstFolderForServer (PacServer server) {
		// Sorting by source id makes the chosen folder the one with the smallest source id. The
		// result is null when no reference has the folder-line relation or resolves to a
		// PacFolder.
		List<IPTReference> superReferences = PTModelService.getReferences(server.getDesignId(server.getProject()), 1);
		Collections.sort(superReferences, new GestionnaireCompare());
		PacFolder pacFolder = null;
		for (IPTReference reference : superReferences) {
			IPTRelation relation = reference.getRelations().get("PacFolder(GOLines[])/PacGLine#GOLines");
			if (relation != null) {
				String ref = reference.getSourceId();		
				IPath path = PTModelService.getPath(ref);
				RadicalEntity re = PTModelService.getResource(path);
				if (re instanceof PacFolder) {
					pacFolder = (PacFolder) re;
					return pacFolder;
				}
			}		
		}
		return pacFolder;
	}
    
    /**
     * This method initialize the generation
     */
    private void init() {
    	// Creates w1ModelIT first, because the command line and the link registration below both
    	// read it.
    	findAndGetW1File();
    	// generate
    	vapCobolGeneration(); 	
    	
		//referencer les links
    	paramsTable = new TreeMap<String,List<String>>();
    	for (Iterator<?> cpLinesIterator = this._pacServerIT.getCPLines().iterator(); cpLinesIterator.hasNext();) {
			Object obj = cpLinesIterator.next();
			if (obj instanceof PacCPLine) {
				PacCPLine cpLine = (PacCPLine) obj;
				// The line for macroSP_name is left out of the table and is not registered as a
				// referenced entity.
				if (cpLine.getMacro().getName().equals(macroSP_name)) continue;
		    	paramsTable.put(PacbaseModelService.getInstance().getCPLineIdentifier(cpLine), PacbaseModelService.getInstance().formatCallCP(cpLine));
				w1ModelIT.getPacLinksEntitiesService().registerReference(cpLine.getMacro()); 
			} 
    	}
    	
		// merge 
		PTTraceManager anInstance = PTTraceManager.getInstance();
		int engineTraceLevel = anInstance.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
		    StringBuilder aTrace = new StringBuilder();
		    aTrace.append("cblgenFileNAme:").append(cblgenFileName).append(" ").append(new Date());
		    anInstance.trace(ServerITGeneration.class, "com.ibm.pdp.pac", 1, aTrace.toString());
		}
		// The workspace root location on disk is passed to the merge as its base directory.
		String dir = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
		Merge merge = new Merge();
		// cblgenFileName must already be set by getCommandLineForgenerator when this runs, or the
		// merge has no input file.
		merge.mergeFromFiles(cblgenFileName, paramsTable,dir,"server_ITtyp",server, w1ModelIT.getPacLinksEntitiesService(), virtualMacroSource);
		
		
		// The trace level is read again so the post-merge dump follows the current setting.
		engineTraceLevel = anInstance.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) { 
		    writeClbgenAfterMacroCalls(merge.getPublicationResult()); 
		}

		// The tree view, the merge problems and the node tag information all come from this single
		// merge.
		generatedInfo = merge.getNodeTreeConverter(server);
		genericProblems=merge.getMergeProblems();
		ntiList=merge.getNodeTagInformations();
    }

    private void findAndGetW1File() {
    	w1ModelIT = new PacToW1ModelServerIT(_pacServerIT , w1LinesFolder, numberForRoot, patternName);    	
	}   
    
	private void modifyW1LinesFromFolder(){
		Iterator<?> allLineFolder = w1LinesFolder.iterator();
		PacbaseSegment w1LineFolder = null;
		while (allLineFolder.hasNext()) {
    		w1LineFolder = (PacbaseSegment)allLineFolder.next();
    		// Lines with G1 "M" and G3 "B" are dropped through the iterator, which keeps the loop
    		// valid while the list shrinks.
    		if(w1LineFolder.get_GRCLEEY_Groupe_Value().get_G1_Value().equals("M") 
    				&&w1LineFolder.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().get_G3_Value().equals("B")){
    			allLineFolder.remove();
    			continue;
    		}
    		// Each kept line is re-keyed with G1 "W" and G2 set to the server name.
    		w1LineFolder.get_GRCLEEY_Groupe_Value().set_G2_Value(_pacServerIT.getName());
    		w1LineFolder.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
    		// Only lines with COCA "H " are treated as EY1H header lines and get the server's
    		// header values.
    		if (w1LineFolder.get_GRCLEEY_Groupe_Value().get_COCA_Value().equals("H ")) {
    			EY1H w1LineDef = (EY1H)(Object)w1LineFolder;
    			EY1H.GRPR1H grpr1H = w1LineDef.get_GRPR1H_Groupe_Value();
    			PacDialogServer dialogSrv = _pacServerIT.getDialog();
    			grpr1H.set_GRCOECR_Value(_pacServerIT.getName());
    			grpr1H.set_LIECR_Value(_pacServerIT.getLabel());
    			// When the server's dialog type prints as "_None", the dialog's type is used. If
    			// that is "_None" too, TECR gets two spaces. Otherwise substring(1) drops the
    			// first character of the printed value.
    			if(String.valueOf(_pacServerIT.getDialogType()).equals("_None")){
    				if(!String.valueOf(dialogSrv.getDialogType()).equals("_None")){
        				grpr1H.set_TECR_Value(String.valueOf(dialogSrv.getDialogType()).substring (1));
        			}
        			else{
        				grpr1H.set_TECR_Value("  ");
        			}
    			}
    			else{
    				grpr1H.set_TECR_Value(String.valueOf(_pacServerIT.getDialogType()).substring (1));
    			}
    			// Unlike the dialog type, the dialog's COBOL type and map type are copied without
    			// checking them for "_None".
    			if(String.valueOf(_pacServerIT.getCobolType()).equals("_None")){
    				grpr1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(dialogSrv.getCobolType()).substring (1));
    			}
    			else{
    				grpr1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(_pacServerIT.getCobolType()).substring (1));
    			}
    			if(String.valueOf(_pacServerIT.getMapType()).equals("_None")){
    				grpr1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(dialogSrv.getMapType()).substring (1));
    			}
    			else{
    				grpr1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(_pacServerIT.getMapType()).substring (1));
    			}
    			// A blank external program name keeps the value already on the folder line.
    			if (_pacServerIT.getProgramExternalName().trim().length() > 0) { 
    			    grpr1H.set_CPCOB1_Value(_pacServerIT.getProgramExternalName());
    			}
    			grpr1H.set_CPCOBM_Value(_pacServerIT.getServerExternalName());  
    			// An empty server transaction code falls back to the dialog's code.
    			if(_pacServerIT.getTransactionCode().length()<1){
    				grpr1H.set_CPCOBT_Value(dialogSrv.getTransactionCode());
    			}
    			else
    				grpr1H.set_CPCOBT_Value(_pacServerIT.getTransactionCode());
    			w1LineDef.set_TYENT_Value(""); 
    		}
    	}
		// w1LineFolder still holds the last line visited, even when that line was removed. Its G5
		// is parsed only when the trimmed GRG5A6 text exceeds 19 characters. A non-numeric G5
		// makes parseInt throw NumberFormatException.
		if(w1LineFolder != null && w1LineFolder.get_GRCLEEY_Groupe_Value() != null &&w1LineFolder.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().toString().trim().length()>19){
			numberForRoot = Integer.parseInt(w1LineFolder.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().get_G5_Value());
		}
    }    
		
    /**
     * Generator command line : GGS35 script
     * command + User profile directory + Temporary artefact id (6 char)
     * + Work directory + Result files + W1 file + Skeleton language + Drive
     */
    protected String[] getCommandLineForgenerator() {
    	
	//"$"{GRG_PATTERN_ABSOLUTE_PATH}"/GGS35.cmd" "${GRG_USER_PROFILE_PATH}" "${PRO_SERVEURIT_ID}" "${TMP_PATH}" "${GRG_ALTER_GEN_CBL}" "${MERGED_RESULT_FILE}" "${GENIT_W1_RESULT_FILE}" "${PRO_SQUEL_LANG}" "${ADAPTATION_DRIVE}" "${JAVA_VM}" 

    	String[] cmd = { "", "", "", "", "", "", "", "", "", ""};	
    	String userDir = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator").getAbsolutePath();
    	cmd[0] = userDir + File.separator + w3CmdFile;
    	cmd[1] = userDir;
    	// Six random characters serve as the temporary artefact id.
    	cmd[2] = Util.GetRandomString(6);
	
    	String tempdir = System.getProperty("java.io.tmpdir");
    	int end = tempdir.length();
    	String tmpDir;
    	
	// Value should not end with /
	if (isUnix) {
	    tmpDir = tempdir;
	    } else {
	    	// On non-Unix systems the last character of java.io.tmpdir is dropped.
	    	--end;
	    	tmpDir = tempdir.substring(0, end);
	    }
	cmd[3] = tmpDir;
	// Each call creates new temporary .cbl and .cblgen files. cblgenFileName is kept in the field
	// so init can hand it to the merge.
	cblFileName=PacbaseModelService.getInstance().createTmpFileForGeneration(
			"serverIT", ".cbl", true).getAbsolutePath();
	
	cmd[4] = cblFileName;
	cblgenFileName=PacbaseModelService.getInstance().createTmpFileForGeneration(
			"serverIT", ".cblgen", true).getAbsolutePath();
	cmd[5] = cblgenFileName;
	// GENIT_W1_RESULT_FILE
	cmd[6] = w1ModelIT.getW1ResultFile().getAbsolutePath();
	// PRO_SQUEL_LANG
	String squelLang = "EN";
	if (_pacServerIT != null){
		// substring(1) drops the first character of the literal. "EN" remains only when no server
		// is set.
		squelLang = _pacServerIT.getSkeletonLanguage().getLiteral().substring(1);
	}
	
	cmd[7] = squelLang;
	// ADAPTATION_DRIVE = ${lettreDisk}
	cmd[8] = userDir.substring(0, 2);
	cmd[9] = "";

	return cmd;
    }
}
