package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This program generates the code fragments for the micro-pattern DAD.
 * 
 */
public class DADServerMicroPatternHandler extends AbstractADServerMicroPatternHandler {

	public static final String copyright =
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
					"5725-H03\n" + //$NON-NLS-1$
					"(C) Copyright IBM Corp. 2011, 2019.  " + //$NON-NLS-1$
					" All rights reserved.\n" + //$NON-NLS-1$
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * @see com.ibm.pdp.pacbase.csserver.extension.micropattern.AbstractADServerMicroPatternHandler#getId()
	 */
	@Override
	public String getId() {
		return "DAD"; //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.pdp.pacbase.csserver.extension.micropattern.AbstractADServerMicroPatternHandler#getDescription()
	 */
	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.DADMicroPattern_DESCRIPTION;
	}

	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Local statements come from the DAD-specific generator in the handler hierarchy.
		return generateLocalFragmentForDAD(microPattern, genInfoBuilder);
	}

	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		// This is the base list with LEVEL_05_DATE81, LEVEL_05_DATE82 and LEVEL_05_NUMDAYS
		// inserted after LEVEL_05_DAT_ADO, with all other entries in the same order. Because the
		// list is written out here, later edits to the base list are not picked up.
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = {
			LEVEL_01_DAT6, LEVEL_01_DAT7, LEVEL_01_DAT8, LEVEL_01_DATSEP, LEVEL_01_DATSET, LEVEL_01_DATSEW,
			LEVEL_01_DAT_TRANS, LEVEL_05_DAT_CTYT, LEVEL_05_DAT_CTY, LEVEL_05_DAT_ADO,
			LEVEL_05_DATE81, LEVEL_05_DATE82, LEVEL_05_NUMDAYS,
			LEVEL_01_DATCTY, 
			LEVEL_01_DAT6C, LEVEL_01_DAT7C, LEVEL_01_DAT8C, LEVEL_01_DAT8G, LEVEL_01_DATCIC, LEVEL_01_DATQTM, LEVEL_01_TABDAT,
			LEVEL_01_TT_DAT};
		return res;
	}

	/**
	 * Generate code fragment to handle different codification of the micro-pattern in PacBase.
	 * 
	 * @param microPattern the micro-pattern
	 * @param localValues the local values
	 */
	protected void convertToAttributes(IMicroPattern microPattern,
			Map<String, Object> localValues) {
		// DAD reads its attributes with the AD family conversion, as AD0, AD1, AD2 and AD do.
		convertADFAmilyToAttributes(microPattern, localValues);
	}

	/**
	 * Generate default codification of the micro-pattern in PacBase.
	 * 
	 * @param microPattern the micro-pattern
	 * @param operands the model operands
	 * @return the default parameters associated to the operands
	 */
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operands) {
		LinkedHashMap<String, String> result = convertADFamilyToParameters(microPattern, operands);
		// A null family result is passed back as is, and the inherited defaults are not merged in.
		if (result == null) {
			return result;
		}
		// This merge runs after the family entries, so on a shared key the inherited value wins
		// while the key keeps its first position.
		result.putAll(super.convertToParameters(microPattern, operands));
		return result;
	}

}
