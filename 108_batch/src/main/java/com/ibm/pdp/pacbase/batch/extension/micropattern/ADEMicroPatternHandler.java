/*
 * Handles the ADE micro-pattern by passing the generation of its procedure code to the inherited
 * generateProcedureForADE. It declares a fixed set of four date levels whatever the context. It
 * allows only a single line and converts operands through the ADx family helpers before merging in
 * the base class's entries.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handler for the ADE micro-pattern.
 */
public class ADEMicroPatternHandler extends ADBatchMicroPatternWithoutFunctionFragment {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	 /*
	  * (non-Javadoc)
	  * 
	  * @see com.ibm.pdp.pacbase.extension.micropattern.IMicroPatternHandler#getId()
	  */
	@Override
   public String getId() {
	   return "ADE";
   }
	 
	/**
	 * Returns the description of the micro-pattern.
	 * 
	 * @return the description of the micro-pattern.
	 */
	public String getDescription() {
		return DescriptionContentAssistMP.ADEMicroPattern_DESCRIPTION;		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.pdp.pacbase.extension.micropattern.AbstractMicroPatternHandler#isMultipleLinesAllowed()
	 */
	@Override
	public boolean isMultipleLinesAllowed() {
		return false;
	}
	
	@Override
   protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// The inherited generator receives both the micro-pattern and the genInfoBuilder, so all
		// the returned code text comes from it.
		return generateProcedureForADE(microPattern, genInfoBuilder);
   }

	@Override
   protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		// The context argument is not used; these are the same four levels ADC declares when the
		// transformation level is not needed.
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = {LEVEL_01_DAT6, LEVEL_01_DAT8,
				LEVEL_01_DATSEP, LEVEL_01_DATSEW};
		return res;
   }

	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		// Attributes come from the ADx family helper, which ADI shares.
		convertADxFAmilyToAttributes(microPattern, parameters);
	}

	@Override
   protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> result = convertADxFamilyToParameters(microPattern, operandes);
		// A null ADx family result is returned as is, without merging the base class entries, so
		// callers must handle a missing map.
		if (result == null) {
			return result;
		}
		// We add the parameters position, status and indentation defined in super method.
		result.putAll(super.convertToParameters(microPattern, operandes));

		return result;
   }
}
