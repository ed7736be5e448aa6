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

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;

/**
 * Generation of a server IT.<br>
 * The W1 lines are taken from the first folder referencing the server, the generator<br>
 * is run on them and the macro calls of the CP lines are merged into the result.
 */
public class ServerITGeneration extends DefaultPacbaseGenerationImplementation 
{

    /** Copyright notice */
    public static final String copyright = "Licensed Materials - Property of Acme Systems\n5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Acme Systems 2016, 2020.   All rights reserved.\n" + //$NON-NLS-1$
								"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$
	
	/**
	 * Model handled by this action
	 */
	protected PacServer _pacServerIT;
	
	/**
	 * Primary Folder handled by this action
	 */
	protected PacFolder _pacFolder;

	/**
	 * boolean told if the pacServer we handled can have a "user-code" section.
	 */
	protected boolean _canHaveUserCode;

	/**
	 * internal class used in Collection sort command
	 *
	 */
	class GestionnaireCompare implements Comparator<IPTReference>
	{

		@Override
		public int compare(IPTReference o1, IPTReference o2) 
		{
			// Plain string order of source ids, which decides which folder counts as first.
			return o1.getSourceId().compareTo(o2.getSourceId());
		}

	}

	protected static PacFolder pacFolder= null;
	
	FolderGeneration folderW1;
	
	protected int numberForRoot;
	
	protected String cblFileName, cblITFileName;
			
	public PacToW1ModelServerIT w1ModelIT = null;
	
	List<PacbaseSegment> w1LinesFolder;
	
	TreeMap<String, List<String>> paramsTable;

	public PacServer server;
	
    /** Flag indicating if we are on unix platform */
    public static final boolean isUnix = PdpConstants.IS_UNIX_OS;

    /** script to use */
    private static String w3CmdFile = isUnix ?  "/../../script_linux/GGS35.sh" : "/GGS35.cmd";

	
	/**
	 * Constructor 
	 * @param pacServer the PacServer given
	 * @param destination generation destination
	 * @param canHaveUserCode true if the user code part can be generated
	 * @param macroSource macro source
	 * @param patternName 
	 * @param macroSP
	 */
	public ServerITGeneration( PacServer pacServer,
              					  String destination,				   
		                        boolean canHaveUserCode,
								String macroSource,
       							String patternName,
       							String macroSP
        ) 
	{
	    
		_pacServerIT=pacServer;
		
		_canHaveUserCode = canHaveUserCode;
		
		virtualMacroSource = macroSource;
		
		macroSP_name = macroSP;
		
		this.patternName =patternName;
		
		// The resolving mode is forced to 3 while the folder and W1 model are built. The previous
		// mode is saved so it can be restored afterwards.
		int resolMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		try {
	
		// first folder referencing the server
		_pacFolder=searchForFirstFolderForServer(_pacServerIT);
 		
		// Without a referencing folder, w1LinesFolder stays null and numberForRoot stays 0. The W1
		// model is then built from the library instead.
		if(_pacFolder != null) 
		{ 
			folderW1 = new FolderGeneration(_pacFolder, destination, canHaveUserCode, true, virtualMacroSource);

			w1LinesFolder = folderW1.getFolderW1Lines();

			// Must run before init(), which passes the edited lines and numberForRoot to the W1
			// model.
			modifyW1LinesFromFolder();

		} //obtain w1 like data from _pacFolder

		init(); 	
		
		} finally {
		PTEditorService.setResolvingMode(resolMode); // restore the previous resolving mode
		}
		
	}

	
	public List<PacbaseSegment> getW1LinesFolder(){
		
		return w1LinesFolder;
	
		}


	public PacbaseLinksEntitiesService getReferencedEntities() {

		return w1ModelIT.getPacLinksEntitiesService();
	}

	/**
	 * Searches for the first PacFolder referencing the given PacServer, in source id order.
	 * @return the found PacFolder or null
	 */
		private PacFolder searchForFirstFolderForServer(PacServer pacServer) { 		
			PacFolder f= null;
			
				//get all the "super" elements (here, the referencing folder of my PacServer)
				List<IPTReference> superReferences = PTModelService.getReferences( pacServer.getDesignId(pacServer.getProject()),
						1);
              
                //reorder by sourceId
                Collections.sort(superReferences,new GestionnaireCompare());	
				
				// Returns the first reference, in sorted order, that has the folder GO-lines
				// relation and resolves to a PacFolder.
				for(IPTReference reference:superReferences) {
					
					IPTRelation relation = (IPTRelation) reference.getRelations().get("PacFolder(GOLines[])/PacGLine#GOLines"); 
					if(relation !=null) {
											
					String ref = reference.getSourceId();
					IPath path = PTModelService.getPath(ref);
					RadicalEntity re = PTModelService.getResource(path);

					if(re instanceof PacFolder) {
						
                        return f = (PacFolder) re;
                    }
					}
				}	
			
			return f;
		}
		

	/**
	 * Builds the W1 model, runs the generation and merges the macro calls of the CP lines.
	 */
	private void init() 
	{

		server = _pacServerIT;

		// Builds w1ModelIT first. The generator command line reads its W1 result file, and the
		// CP-line loop below registers macros in its links service.
		findAndGetW1File();
		
		vapCobolGeneration();
		
		// parameters of the CP lines, except the SP macro
		paramsTable = new TreeMap<String, List<String>>();
		Iterator<?> cpLinesIterator = _pacServerIT.getCPLines().iterator();

		while(cpLinesIterator.hasNext()) {
			
			Object obj = cpLinesIterator.next();

			if (obj instanceof PacCPLine) {
				PacCPLine cpLine = (PacCPLine) obj;
				// The SP macro line is excluded from the merge parameters.
				if (cpLine.getMacro().getName().equals(macroSP_name)) {
					continue;
				}
				// Keyed by CP line identifier in sorted order. A repeated identifier replaces the
				// earlier entry.
				paramsTable.put(PacbaseModelService.getInstance().getCPLineIdentifier(cpLine), PacbaseModelService.getInstance().formatCallCP(cpLine));
	   			w1ModelIT.getPacLinksEntitiesService().registerReference(cpLine.getMacro());
			}
		} 
		
		PTTraceManager traceManager = PTTraceManager.getInstance();
		if (traceManager.getTraceLevel("com.ibm.pdp.pac") > 0) {
			String message = "cblgenFileNAme:"+ cblgenFileName + " " + new Date();
			traceManager.trace(ServerITGeneration.class, "com.ibm.pdp.pac",
					1, message);
		}			
		String path = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();

      Merge merge = new Merge ();
      merge.mergeFromFiles(cblgenFileName, paramsTable,
                           path, "server_ITtyp", server,
                           w1ModelIT.getPacLinksEntitiesService(), virtualMacroSource);
      
	  // The merged result is only written out when tracing is enabled.
	  if (PTTraceManager.getInstance().getTraceLevel("com.ibm.pdp.pac")>0) {
	  writeClbgenAfterMacroCalls (merge.getPublicationResult());
	  }

      generatedInfo = merge.getNodeTreeConverter (server);
      genericProblems = merge.getMergeProblems ();
      ntiList = merge.getNodeTagInformations ();
		
	}

	private void findAndGetW1File(){		
	
		w1ModelIT =new PacToW1ModelServerIT(_pacServerIT, w1LinesFolder, numberForRoot, this.patternName);
	}
	
	private void modifyW1LinesFromFolder() {
		
		List<PacbaseSegment> w1LinesFo = w1LinesFolder;
		EY1H w1LineDef = null;
		PacbaseSegment w1LineFolder = null;

		Iterator<?> allLineFolder = w1LinesFo.iterator();
		while (allLineFolder.hasNext()) {

			Object obj = allLineFolder.next();
			
			w1LineFolder = (PacbaseSegment) obj;

			// drop the lines with G1 "M" and G3 "B"
			if (w1LineFolder.get_GRCLEEY_Groupe_Value().get_G1_Value().equals("M")
					&& w1LineFolder.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().get_G3_Value().equals("B")) {
				allLineFolder.remove();
				continue;
			}
			
			// Every kept line is rekeyed to this server, with G2 set to its name and G1 set to
			// "W".
			w1LineFolder.get_GRCLEEY_Groupe_Value().set_G2_Value(_pacServerIT.getName());

			w1LineFolder.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
			
			// definition line: take the server values, falling back on the dialog ones
			if (w1LineFolder.get_GRCLEEY_Groupe_Value().get_COCA_Value().equals("H ")) {
			
				w1LineDef = (EY1H) obj;
				EY1H.GRPR1H ey1HPR1H = w1LineDef.get_GRPR1H_Groupe_Value();				
				PacDialogServer dialogSrv= _pacServerIT.getDialog();
				

				ey1HPR1H.set_GRCOECR_Value(_pacServerIT.getName()); 
				ey1HPR1H.set_LIECR_Value(_pacServerIT.getLabel());
 
				
				// The server's dialog type wins unless it is "_None". The dialog's type is then
				// used, or two spaces if that is "_None" too. substring(1) drops the literal's
				// first character, so "_X" gives "X".
				if (String.valueOf(_pacServerIT.getDialogType()).equals("_None")){

					if(!String.valueOf(dialogSrv.getDialogType()).equals("_None")){

							ey1HPR1H.set_TECR_Value(String.valueOf(dialogSrv.getDialogType()).substring(1));
					}
					
					else { ey1HPR1H.set_TECR_Value("  ");}		
				}
			
				else {ey1HPR1H.set_TECR_Value(String.valueOf(_pacServerIT.getDialogType()).substring(1)); }

				if (String.valueOf(_pacServerIT.getCobolType()).equals("_None")){

						ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(dialogSrv.getCobolType()).substring(1));
					
				}			
				else {ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(String.valueOf(_pacServerIT.getCobolType()).substring(1)); }

				if (String.valueOf(_pacServerIT.getMapType()).equals("_None")){

						ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(dialogSrv.getMapType()).substring(1));
					
				}
			
				else {ey1HPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(String.valueOf(_pacServerIT.getMapType()).substring(1)); }

                 // The program external name is only copied when it is not blank. The server
                 // external name is always copied.
                 if (_pacServerIT.getProgramExternalName().trim().length()>0) {
                     
                	 ey1HPR1H.set_CPCOB1_Value(_pacServerIT.getProgramExternalName()); 
                 }
                 
                ey1HPR1H.set_CPCOBM_Value(_pacServerIT.getServerExternalName()); 

				// An empty server transaction code falls back on the dialog's.
				if (_pacServerIT.getTransactionCode().length() <1) {
		
					ey1HPR1H.set_CPCOBT_Value(dialogSrv.getTransactionCode());				
				}
				else { ey1HPR1H.set_CPCOBT_Value(_pacServerIT.getTransactionCode());

				}
		
				w1LineDef.set_TYENT_Value(""); // keep the entity type empty
				
			}
			
		}
		
		// Reads the last line the loop saw, even if that line was dropped. numberForRoot is only
		// parsed when that group's trimmed text is longer than 19 characters. parseInt throws if
		// G5 is not numeric.
		if (w1LineFolder== null || w1LineFolder.get_GRCLEEY_Groupe_Value()==null ||
			w1LineFolder.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value()
			.toString().trim().length()<=19) {
			// no root number available

		} else {
			numberForRoot=Integer.parseInt(w1LineFolder.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().get_G5_Value());
		}

	}

	
    protected String[]	getCommandLineForgenerator() {
        // Ten positional arguments for the generator script. Slot 9 stays empty.
        String[] cmd = { "", "", "", "", "", "", "", "", "", "" }; //$NON-NLS-1$

        String userdir1 = PacbaseModelService.getInstance().getCommandFileForGeneration("/data/generator").getAbsolutePath(); //$NON-NLS-1$

        // The Unix script is found two levels above the generator directory, under script_linux.
        cmd[0] = userdir1 + File.separator + w3CmdFile; //$NON-NLS-1$

        cmd[1] = userdir1; //$NON-NLS-1$

        cmd[2] = "serverIT";

        String tempdir = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
        int end = tempdir.length();
        String s;
    
        if( isUnix ) {
            s = tempdir;
        } else {
            // On Windows the last character of the temp directory is dropped, so "C:\Temp\"
            // becomes "C:\Temp". On Unix it is passed unchanged.
            end--;// on Windows, drop the trailing separator of tempdir
            s = tempdir.substring(0,end);
        }
        
        cmd[3] = s; 

        cblFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("serverIT", ".cbl", true).getAbsolutePath();
        cmd[4] = cblFileName;	
        
        // Each call creates new temporary files. init() later merges from cblgenFileName.
        cblgenFileName = PacbaseModelService.getInstance().createTmpFileForGeneration("serverIT", ".cblgen", true).getAbsolutePath();        
        cmd[5] = cblgenFileName; 

        cmd[6] = w1ModelIT.getW1ResultFile().getAbsolutePath();
        
        String squelLang = "EN";		// default skeleton language
     
        if (_pacServerIT != null) {
        	
         squelLang= _pacServerIT.getSkeletonLanguage().getLiteral().substring(1);
        }
        
        cmd[7] = squelLang;
		
		// The first two characters of the generator directory, for example "C:" on Windows.
		cmd[8] = userdir1.substring(0,2); // drive letter
		
		cmd[9] = "";

        return cmd;
    }
}
