/*
 * Server-side handler for the DAO date micro-pattern, built on the abstract date handler. It
 * supplies the DAO identifier, a content-assist description and a fixed list of tag levels. It
 * also uses DAO-family routines for the local fragment and for attribute conversion. Parameter
 * conversion runs the DAO-family parser first and merges the inherited parameters in only when
 * that parser produced a map.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 
 * Handler for Date Render server Micro Pattern  Handler (DAO ID )
 */
public class DAOServerMicroPatternHandler extends AbstractADServerMicroPatternHandler {
	
	
	@Override
	public String getId() { return "DAO"; }

	

	@Override
	public String getDescription() { return DescriptionContentAssistMP.DADMicroPattern_DESCRIPTION; }
	
	
	 /**
	  * Local fragment text comes entirely from the DAO-family generator inherited from the base
	  * class.
	  */
	 protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		return generateLocalFragmentForDAO(microPattern, genInfoBuilder);
	 }
	
	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		
	    // A new twenty-entry array is built on each call, so the context argument changes nothing
	    // and callers may alter the result; the one level-05 DATE8 entry in this list is DATE8S.
	    DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = {
	            LEVEL_01_DAT6,
	            LEVEL_01_DAT7,
	            LEVEL_01_DAT8,
	            LEVEL_01_DATSEP,
	            LEVEL_01_DATSET,
	            LEVEL_01_DATSEW,
	            LEVEL_01_DAT_TRANS,
	            LEVEL_05_DAT_CTYT,
	            LEVEL_05_DAT_CTY,
	            LEVEL_05_DAT_ADO,
	            LEVEL_05_DATE8S,
	            LEVEL_01_DATCTY,
	            LEVEL_01_DAT6C,
	            LEVEL_01_DAT7C,
	            LEVEL_01_DAT8C,
	            LEVEL_01_DAT8G,
	            LEVEL_01_DATCIC,
	            LEVEL_01_DATQTM,
	            LEVEL_01_TABDAT,
	            LEVEL_01_TT_DAT
	        };
	       
		return res;
	}
	
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		convertDAOAmilyToAttributes(microPattern, parameters);
	}

	
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		// A null from the family parser is returned at once and the inherited parameters are never
		// computed; otherwise putAll lets inherited values replace family values under equal keys,
		// and those keys keep their first position in the LinkedHashMap.
		LinkedHashMap<String, String> result =  convertDAOFamilyToParameters( microPattern,  operandes);
		if (result == null) return result;
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}


}
