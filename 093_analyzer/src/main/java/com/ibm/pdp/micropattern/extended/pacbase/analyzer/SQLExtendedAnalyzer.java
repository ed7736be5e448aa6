/*
 * Validates the parameters of an SQL micro-pattern and turns segment data read by a cursor into
 * generation lines. acceptParameters checks the CSR and SE1 codes and, when the design file in the
 * context is a PacProgram, requires AC1. transformWFinCD fills the CD-line maps of program
 * generator infos. transformWFinCS first calls getParam, which sets the public fields cursor,
 * access, specificAccess and method from the positional parameter list, then fills the CS-line map
 * of a screen or server.
 */
package com.ibm.pdp.micropattern.extended.pacbase.analyzer;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.micropattern.analyzer.MPException;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SegmentDatasForWF;
import com.ibm.pdp.pacbase.util.sql.AbstractTPGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.ProgramGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.ScreenGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.ServerGeneratorInfosForSQL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SQLExtendedAnalyzer extends PacAbstractExtendedAnalyzer {

	public String access;
	public String cursor; //cursor code
	public String specificAccess;
	public String method;
	
	@Override
	public boolean acceptParameters (Map<String, Object> mpParameterByParameterCode,
		String serverKey, IMicroPatternProcessingContext mpProcessingContext,
		List<String> parameterMessages) throws MPException {
		if (null == mpProcessingContext) // No analyze, success is returned
			return true;

		boolean status = true;
		String prmcsr="";
		String prmse1="";
		String prmac1="";
		String prmac2="";
		// Collects the non-null parameters in the fixed order CSR, SE1, AC1, AC2, so its size
		// counts how many were given.
		ArrayList <String> paramList = new ArrayList<String>();
		
	    
	    if (mpParameterByParameterCode.get("CSR") != null){
	    	prmcsr = mpParameterByParameterCode.get("CSR").toString();
			paramList.add(prmcsr);
			
			// The trimmed code must be exactly four characters: 'CU01' passes, while 'CU1 ' trims
			// to three and fails. The early return skips every later check.
			if(prmcsr.trim().length() != 4){
				
				String[] array = new String[1];
			    array[0] = "CSR";
		       	parameterMessages.add(PacExtendedAnalyzerLabel.getString(PacExtendedAnalyzerLabel._ERRONEOUS_CSR, array));
				return false;

		    }
	    }
	    
	    if (mpParameterByParameterCode.get("SE1") != null) {
	    	prmse1 = mpParameterByParameterCode.get("SE1").toString();
			paramList.add(prmse1);
			
			if(prmse1.trim().length() != 4){
				String[] array = new String[1];
			    array[0] = "SE1";
		       	parameterMessages.add(PacExtendedAnalyzerLabel.getString(PacExtendedAnalyzerLabel._ERRONEOUS_SE1, array));
				return false;

		    }
		}
	    
		if (mpParameterByParameterCode.get("AC1") != null){
			prmac1 = mpParameterByParameterCode.get("AC1").toString();
			paramList.add(prmac1);
		}
		
		if (mpParameterByParameterCode.get("AC2") != null){
			prmac2 = mpParameterByParameterCode.get("AC2").toString();
			paramList.add(prmac2);
		}

		
		if ( mpParameterByParameterCode.containsKey("CSR") &&
			 mpParameterByParameterCode.containsKey("AC1"))
			status = true;
		
		// For any design file other than a PacProgram, AC1 may be missing.
		Object data = mpProcessingContext.getData("DESIGN_FILE_IN_CONTEXT");
		
		//For a program, AC1 is required
		if ( mpParameterByParameterCode.get("AC1") == null  && data instanceof PacProgram  ) {
			String[] array = new String[1];
		    array[0] = "AC1";
	       	parameterMessages.add(PacExtendedAnalyzerLabel.getString(PacExtendedAnalyzerLabel._MISSING_PRM, array));
			status = false;
		} else if (paramList.size() == 1 && data instanceof PacProgram) {
			//case of only CSR with program
			parameterMessages.add(PacExtendedAnalyzerLabel.getString(PacExtendedAnalyzerLabel._MISSING_PRM));
			// Reached only with AC1 present, so a list of size one means AC1 was the sole
			// parameter; this message takes no argument.
			status = false;
		}
				
		return status;
	}

	/**
	 * Builds the CD lines (information for generation) of the program
	 * from the segments read by the cursor.
	 */
	
	public void transformWFinCD(HashMap<String, SegmentDatasForWF> lsSegWF,AccessGeneratorInfosForSQL entInfos,ArrayList <String> paramList){
			
		// recreate the parameters
		((ProgramGeneratorInfosForSQL)entInfos).checkAccessAndCursor(paramList);
		// checkAccessAndCursor has already run on paramList before the empty-map return below;
		// entInfos must be a ProgramGeneratorInfosForSQL or the cast throws.
		ProgramGeneratorInfosForSQL pgmInfos = (ProgramGeneratorInfosForSQL)entInfos;
				
		String segCodeInProgram = "";
		String sdCodeInProgram ="";
		
		if (lsSegWF == null || lsSegWF.isEmpty())
			return ;
		
		// Segment data is keyed by cursor code; with no entry for this cursor, no line is built.
		SegmentDatasForWF segWF = lsSegWF.get(pgmInfos.getCursorCode());
		if (segWF != null) {
			Iterator<String> it = segWF.getSegmentInLibrary().iterator();
			
			while(it.hasNext()){
				String segInLib = it.next();
				
				AccessGeneratorInfosForSQL.CDLineInProgram cdline = new AccessGeneratorInfosForSQL.CDLineInProgram();
						
				PacBlockBase pbb = (PacBlockBase) PTEditorService.resolveSharedResource(pgmInfos.getProgram().getProject(), pgmInfos.getProgram().getPackage(),segWF.getBlockBaseCode(), "pacblockbase");
				
				cdline.setBbase(pbb);
				cdline.setOrg(PacOrganizationValues.get("_"+segWF.getOrg()));
				cdline.setSubschema(segWF.getSsSchema());
				
				
				// Keyed by the first two characters of the segment followed by the whole name, so
				// segment 'CL10' gives 'CLCL10'; names shorter than two characters throw.
				pgmInfos.getCdlinesMapSv().put(segInLib.substring(0,2)+segInLib, cdline);
				StringBuilder keymap= new StringBuilder(segInLib.substring(0,2));
				
				segCodeInProgram = pgmInfos.getCursorCode();
				sdCodeInProgram = segCodeInProgram.substring(0,2);
				
				// Segment 'CL10' with cursor 'CU01' gives 'CLCUCU01'. Both maps hold the same
				// cdline, so the SD code set next shows in each.
				keymap.append(sdCodeInProgram);
				keymap.append(segCodeInProgram);
				 
				cdline.setSdCodeInPgm(sdCodeInProgram);
				
				pgmInfos.getCdlinesMap().put(keymap.toString(),cdline);
				
			}
		}	
	}
	
	/**
	 * Builds the CS lines (information for generation) of the screen or server
	 * from the segments read by the cursor.
	 */
	public void transformWFinCS(HashMap<String, SegmentDatasForWF> lsSegWF,AccessGeneratorInfosForSQL entInfos,ArrayList <String> paramList){
		// recreate the parameters
		getParam(paramList);
		
				
		AbstractTPGeneratorInfosForSQL scrInfos = (AbstractTPGeneratorInfosForSQL)entInfos;

		
		//recover infos on the transaction
		String project = "";
		String cursorCode ="";
		String pack = "";

	  		    
	     // Project, package and cursor code come from the screen or the server; for any other
	     // infos type they stay empty strings.
	     if (entInfos instanceof ScreenGeneratorInfosForSQL) { 
			    project = ((ScreenGeneratorInfosForSQL)entInfos).getScreen().getProject();
			    pack = ((ScreenGeneratorInfosForSQL)entInfos).getScreen().getPackage();
			    cursorCode = ((ScreenGeneratorInfosForSQL)entInfos).getCursorCode();
		}
		if (entInfos instanceof ServerGeneratorInfosForSQL ){
			project = ((ServerGeneratorInfosForSQL)entInfos).getServer().getProject();
	    	pack = ((ServerGeneratorInfosForSQL)entInfos).getServer().getPackage();
	    	cursorCode = ((ServerGeneratorInfosForSQL)entInfos).getCursorCode();

		}
		
		
		if (lsSegWF == null || lsSegWF.isEmpty())
			return ;
		
		SegmentDatasForWF segWF = lsSegWF.get(scrInfos.getCursorCode());
		
		 					    
		    
		if (segWF != null) {
			Iterator<String> it = segWF.getSegmentInLibrary().iterator();
			
			while(it.hasNext()){
				String segInLib = it.next();
				
				AccessGeneratorInfosForSQL.CSLineInScrOrSrv csline = new AccessGeneratorInfosForSQL.CSLineInScrOrSrv();

				//look up the block base
		  			   
				PacBlockBase pbb = (PacBlockBase) PTEditorService.resolveSharedResource(project,pack,segWF.getBlockBaseCode(), "pacblockbase");
				

				DataAggregate dag = (DataAggregate)PTEditorService.resolveSharedResource(project,pack, segInLib, "dataaggregate");
				
				csline.setOrganisation(segWF.getOrg());
				csline.setSubschema(PacScreenSubSchemaValues.get( "_" + segWF.getSsSchema()));
				    		    
				csline.setSeg(dag);

				
				String blOrgTOreturn = "CIMNPQRS2";
				// A line is kept only when the organization code occurs in this string, so 'C' or
				// '2' qualify while 'X' does not.
				if ( blOrgTOreturn.contains(segWF.getOrg())) {
					csline.setBbase(pbb);
					
					// Every kept line goes under the same cursorCode key, so each one replaces the
					// previous and the last qualifying segment remains.
					scrInfos.getCslinesMap().put(cursorCode, csline);
				}
			
			}
			
		}
		
	}
	


	/**
	 * Sets cursor, access, method and specificAccess from a list of two, three or four parameters
	 * taken by position; any other size leaves the fields unchanged.
	 */
	private void getParam(ArrayList <String> paramList) {
		
		// forDigit gives '0' to '9' for sizes below ten and the null character otherwise, which
		// falls to the default case.
		char nbparam = Character.forDigit(paramList.size(), 10);
		
		switch (nbparam){   
			case '4': 	cursor = paramList.get(0);
						access = paramList.get(1);
						// A third parameter longer than two characters after trimming is taken as
						// a method, a shorter one as a specific access.
						if (paramList.get(2).trim().length() > 2)  {
							method =  paramList.get(2);
							specificAccess = "";
						}
						else	{
							method = "";
							specificAccess = paramList.get(2);
						}
						break;
					
		
			case '3': 	cursor = paramList.get(0);
			 			access = paramList.get(1);
			 			// With three parameters the same rule applies, except that access 'EX'
			 			// always makes the third one a method.
			 			if (paramList.get(2).trim().length() > 2 || 
		 					paramList.get(1).equals("EX") )  {
		 					method =  paramList.get(2);
		 					specificAccess = "";
			 			} else {
							method = "";
							specificAccess = paramList.get(2);
			 			}
			 			break;
				
		 
			case '2':	 cursor = paramList.get(0);
						 access = paramList.get(1);
						 method = "";
						 specificAccess = ""; 
						 
						 // Unless the cursor is exactly four characters, untrimmed, access is
						 // cleared and nothing else is set.
						 if (!(paramList.get(0).length() == 4)  )
							 	access = "";
						 
						 else {
						 
						 
							
							int indequ = access.indexOf('=');
							if (indequ != -1) {
								
								
								String newstd =  access.substring(indequ+1);
								access = newstd;
								
							}
						 
						 
						String[] lsAuthorizedAccess = {"DC","R","RU","RN",
				        		"W","RW","D","CL","P","RA"};

						 boolean isRealST = false;
						 for(int i=0;i < lsAuthorizedAccess.length;i++){
								String acc = lsAuthorizedAccess[i];
								// The test uses the raw second parameter: 'RU' is listed, so
								// specificAccess and access are both 'RU'; an unlisted value such
								// as 'K=RU' goes back into access unchanged.
								if (paramList.get(1).equals(acc)) {
										isRealST=true;
										break;
								}
					     }
					    if (isRealST)   
					    	specificAccess = paramList.get(1);
					    else
					    	access = paramList.get(1);
						 }
						 break;
			default :  break;	 
		}
	}
			

}
