/*
 * Server-side handler for the DCD date micro-pattern. It supplies the DCD identifier and
 * description and a fixed level list. It generates the local fragment and converts attributes and
 * parameters with DC-family routines, and it reports that multiple lines are not allowed. DCF
 * extends this class, so each choice here also holds there unless DCF overrides it.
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
 * Handler for Date Render server Micro Pattern  Handler (DCD ID )
 */
public class DCDServerMicroPatternHandler extends  AbstractADServerMicroPatternHandler {

	@Override
	public String getId() {
	
		return "DCD";
	}


	@Override
	public String getDescription() { return DescriptionContentAssistMP.DCDMicroPattern_DESCRIPTION; }
	
	
	
	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
	// Twenty-one levels, fixed whatever the context; in place of the single DATE8S entry of the
	// DAO list, this list carries the two level-05 entries DATE81 and DATE82.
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
			LEVEL_05_DATE81,
			LEVEL_05_DATE82,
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


	/**
	 * Always false, and inherited unchanged by the DCF subclass.
	 */
	public  boolean isMultipleLinesAllowed() { return false; }
    

	 protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		return generateLocalFragmentForDC(microPattern, genInfoBuilder);
	 }
	
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		convertDCDFAmilyToAttributes(microPattern, parameters);
	}

	  @Override
		protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		  // Same merge rule as the other date handlers: a null from the DCD-family parser is
		  // passed back as is, and otherwise inherited parameters overwrite family values that
		  // share a key.
		  LinkedHashMap<String, String> result =  convertDCDFamilyToParameters( microPattern,  operandes);
			if (result == null) return result;
			result.putAll(super.convertToParameters(microPattern, operandes));
			return result;
		}
	
}
