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

/**
 * SQL micro pattern handler for Batch pacbase.
 */
public class SQLBatchMicroPatternHandler extends SQLMicroPatternHandler {
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	
	
	/**
	 * This flag is kept per handler instance and reset by handleLocalFragment for each new entInfos.
	 * Once true, transformWFinCD adds nothing until it is reset.
	 */
	protected boolean wfAlreadydone = false;  // set in transformWFinCD, called from handleLocalFragment... One time
	
	/**
	 * The override is deliberately empty, so batch generation produces no fragments besides the
	 * local one.
	 */
	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// no other fragments for batch
	}
	
	@Override
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// The resolving mode is set before any shared resource is resolved during this call.
		PTEditorService.setResolvingMode(3);
		// A fresh list is created for each call, so parameters from an earlier micro-pattern are
		// not carried over.
		paramList = new ArrayList<String>();
		if (checkStatus(microPattern.getProcessingContext())) {
			parametersTable(microPattern);
			// The referenced object must be a PacProgram, otherwise the cast throws.
			entInfos = new ProgramGeneratorInfosForSQL((PacProgram) searchReference(microPattern));
			wfAlreadydone = false;
			// The WF data may be absent. transformWFinCD accepts a null or empty map and adds
			// nothing.
			HashMap<String, SegmentDatasForWF> lsSegWF = (HashMap<String, SegmentDatasForWF>) microPattern.getProcessingContext().getData("WF_DATAS_SEGMENT_ID");
			// WF segments are merged into the CD maps before the parameter check and writeAccess,
			// so both can see them.
			transformWFinCD(lsSegWF, entInfos, paramList);
			((ProgramGeneratorInfosForSQL) entInfos).checkParametersBatch(paramList);
			return writeAccess(entInfos, microPattern);
		}
		// Null is returned when the status check fails, and nothing is generated.
		return null;
	}
	
	
	/**
	 * Update map1(sd + segId) and map2 from WF infos
	 * map1 and map2 are in ProgramGeneratorInfosForSQL class
	 * 
	 * @param lsSegWF
	 * @param accessInfos
	 * @param paramList
	 */
	public void transformWFinCD(HashMap<String, SegmentDatasForWF> lsSegWF, AccessGeneratorInfosForSQL accessInfos, ArrayList<String> paramList) {
		((ProgramGeneratorInfosForSQL) entInfos).checkAccessAndCursor(paramList);
		// The work is done on the entInfos field. checkAccessAndCursor, above, runs on every call,
		// before the once-only guard.
		ProgramGeneratorInfosForSQL pgmInfos = (ProgramGeneratorInfosForSQL) entInfos;
		String segCodeInProgram = "";
		String sdCodeInProgram = "";
		if (wfAlreadydone == false){
			if (!(lsSegWF == null || lsSegWF.isEmpty())){
				// Entries are keyed by the current cursor code. A missing entry adds nothing.
				SegmentDatasForWF segWF = lsSegWF.get(pgmInfos.getCursorCode()); // segwf of the current cursor
				if (segWF != null){
					// for each segment -> add in data
					for (String segInLib : segWF.getSegmentInLibrary()) {
						AccessGeneratorInfosForSQL.CDLineInProgram cdline = new AccessGeneratorInfosForSQL.CDLineInProgram();
						// segInLib = dataBase segment in Library, WWCDEE for example
						PacBlockBase pbb = (PacBlockBase)PTEditorService.resolveSharedResource(pgmInfos.getProgram().getProject(), 
								pgmInfos.getProgram().getPackage(), segWF.getBlockBaseCode(), "pacblockbase" );
						cdline.setBbase(pbb);
						// The organization is looked up as "_" plus the WF code, so code D looks
						// up "_D".
						cdline.setOrg(PacOrganizationValues.get("_" + segWF.getOrg()));
						cdline.setSubschema(segWF.getSsSchema());
						// Add to map1
						pgmInfos.getCdlinesMapSv().put(segInLib.substring(0,2) + segInLib, cdline);
						// for parent key value...
						StringBuilder keymap = new StringBuilder(segInLib.substring(0,2));
						// Map1 key is the first two characters of the segment plus the segment.
						// Map2 key is those two characters plus the cursor's SD and the cursor
						// code. For example, "WWCDEE" with cursor "CU10" gives "WWWWCDEE" and
						// "WWCUCU10". Both codes need at least two characters.
						segCodeInProgram = pgmInfos.getCursorCode();
						sdCodeInProgram = segCodeInProgram.substring(0, 2);
						keymap.append(sdCodeInProgram);
						keymap.append(segCodeInProgram);
						cdline.setSdCodeInPgm(sdCodeInProgram);
						// Add to map2
						pgmInfos.getCdlinesMap().put(keymap.toString(), cdline);
					}
				}
			}
			// The flag is set even when there were no WF data, so WF data arriving in a later call
			// for the same entInfos are ignored.
			wfAlreadydone = true;
		}
	}
	
		
}
