package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Microblock DAO.
 */
public class DAOMicroPatternHandler extends ADDialogMicroPatternHandler {
	/**
	* Copyright notice
	*/
	public static final String copyright = "Licensed Materials - Property of Exemplar" + '\n' +
			"5725-H03" + '\n' +
			"(C) Copyright Exemplar Corp. 2011, 2015.   All rights reserved." + '\n' +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Corp.";

	@Override
	public String getId() {
		// DAO differs from DAD in its level list: it has DATE8S where DAD has DATE81, DATE82 and
		// NUMDAYS.
		return "DAO";
	}

	/**
	 * Hook to generate local and specific fragments.
	 * @param microPattern The current micro-pattern
	 * @param genInfoBuilder The generation info builder
	 * @return  the generated fragment
	 */
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// DAO has its own generator for the local fragment.
		return generateLocalFragmentForDAO(microPattern, genInfoBuilder);
	}

	/**
	 * Levels for this ID. 
	 * @return  list
	 */
	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		// A new array is built on each call, so a caller may change it without affecting later
		// calls.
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
				LEVEL_01_TIMCO,
				LEVEL_01_TIMDAY,
				LEVEL_01_TIMCIC,
				LEVEL_01_TIMCI1,
				LEVEL_01_DATCIC,
				LEVEL_01_DATQTM,
				LEVEL_01_TABDAT
		};
		return res;
	}

	/**
	 * The format, the signed day count and the date of the parameters are the operands, as in the
	 * server's and the batch's DAO.
	 */
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		convertDAOAmilyToAttributes(microPattern, parameters);
	}

	/** The operands as the DAO family's parameters, with the standard ones; null when they are not DAO's. */
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> result = convertDAOFamilyToParameters(microPattern, operandes);
		if (result != null) {
			result.putAll(super.convertToParameters(microPattern, operandes));
		}
		return result;
	}
}
