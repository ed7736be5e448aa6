/*
 * Batch variant of the SQL micropattern handler: it prepares SQL generation data for a program and
 * returns the text built by the inherited writeAccess. handleLocalFragment resets the shared
 * paramList, fills it through parametersTable and builds a ProgramGeneratorInfosForSQL for the
 * referenced program into the inherited entInfos. transformWFinCD then turns the context's WF
 * segment data into CD lines on that object before the batch parameters are checked. The result is
 * also stored in the context under "GENINFOSSQL". The initialization, addOtherFragments and
 * getParam hooks do nothing here.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.pacbase.extension.micropattern.SQLMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SegmentDatasForWF;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.ProgramGeneratorInfosForSQL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class  SQLBatchMicroPatternHandler extends SQLMicroPatternHandler {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
									  "5725-H03\n" + //$NON-NLS-1$				
									  "(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\n" + //$NON-NLS-1$
									  "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$	
		

	protected void initialization (IMicroPattern microPattern) {
		 
	}
	
	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
	   

	}
	
	@Override
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// The resolving mode is set before any resolution, including the block base lookup inside
		// transformWFinCD.
		PTEditorService.setResolvingMode(3);
		paramList = new ArrayList<String>();
		if (checkStatus(microPattern.getProcessingContext())) {
			parametersTable(microPattern);	
			entInfos = new ProgramGeneratorInfosForSQL((PacProgram) searchReference(microPattern));
			HashMap<String, SegmentDatasForWF> lsSegWF = ((HashMap<String, SegmentDatasForWF>) microPattern.getProcessingContext().getData("WF_DATAS_SEGMENT_ID"));
			transformWFinCD(lsSegWF, entInfos, paramList);	
			((ProgramGeneratorInfosForSQL) entInfos).checkParametersBatch(paramList);
			microPattern.getProcessingContext().setData("GENINFOSSQL", entInfos);
			 return writeAccess(entInfos, microPattern);
			 
		}
		// When the status check fails, null is returned and entInfos keeps its previous value,
		// though paramList has already been replaced.
		return null;
	}

	/**
	 * Registers, for the cursor segment of the program, a CD line for each
	 * segment in library described by the WF data.
	 */
	public void transformWFinCD(HashMap<String, SegmentDatasForWF> lsSegWF, AccessGeneratorInfosForSQL accessInfos, ArrayList<String> paramList) {
		PacBlockBase pbb;
		
		
		((ProgramGeneratorInfosForSQL) entInfos).checkAccessAndCursor(paramList);
		ProgramGeneratorInfosForSQL pgmInfos = (ProgramGeneratorInfosForSQL)entInfos;
		String segCodeInProgram = "";
		String sdCodeInProgram="";
		SegmentDatasForWF segWF = null;
		if (lsSegWF != null && !lsSegWF.isEmpty()) {
			// Only the WF entry keyed by the program's cursor code is used; a null or empty map,
			// or no entry for that code, registers no CD line.
			segWF = lsSegWF.get(pgmInfos.getCursorCode());
			if (segWF != null) {
				for (String segInLib : segWF.getSegmentInLibrary()) {			
					AccessGeneratorInfosForSQL.CDLineInProgram cdline = new AccessGeneratorInfosForSQL.CDLineInProgram();
					pbb = (PacBlockBase) PTEditorService.resolveSharedResource(pgmInfos.getProgram().getProject(),pgmInfos.getProgram().getPackage(), segWF.getBlockBaseCode(),
							"pacblockbase");				
					cdline.setBbase(pbb);
					cdline.setOrg(PacOrganizationValues.get("_"+segWF.getOrg()));
					cdline.setSubschema(segWF.getSsSchema());
					// Each library segment gets one CD line stored in two maps. With library
					// segment "AB10" and cursor code "CU20", the key here is "ABAB10" and the key
					// in the second map is "ABCUCU20"; both maps hold the same object, so the SD
					// code set afterwards is seen through either.
					pgmInfos.getCdlinesMapSv().put(new StringBuilder(segInLib.substring(0, 2)).append(segInLib).toString(), cdline);

					StringBuilder keymap = new StringBuilder(segInLib.substring(0, 2));
					segCodeInProgram = pgmInfos.getCursorCode();
					sdCodeInProgram = segCodeInProgram.substring(0, 2);
					keymap.append(sdCodeInProgram);
					keymap.append(segCodeInProgram);
					cdline.setSdCodeInPgm(sdCodeInProgram);
					pgmInfos.getCdlinesMap().put(keymap.toString(), cdline);
					
				}
			}
		}
	}

	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		// A null SQL batch conversion result is returned unchanged; otherwise base parameters are
		// merged in and override equal keys.
		LinkedHashMap<String, String> result = super.convertToSQLBatchParameters(microPattern, operandes);
		if (result == null) {
			return result;
		}

		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}

	/**
	 * Inherited from SQLMicropatternHandler
	 */
	@Override
	protected void getParam(ArrayList<String> paramList2) {
	
		
	}
	
	
	
}
