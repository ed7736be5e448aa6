/*
 * Checks that DE1, and DE2 when present, are data elements known to the design: either a key of
 * the predefined map of AbstractDCDAnalyzer or found by PacExtendedAnalyzerService.exists in the
 * project taken from the processing context. Each unresolved name appends an _UNRESOLVED_DE
 * message with that name and makes the result false, and both names are checked before returning.
 */
package com.ibm.pdp.micropattern.extended.pacbase.analyzer;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.micropattern.analyzer.MPException;
import com.ibm.pdp.micropattern.analyzer.tool.MPDesignReference;
import com.ibm.pdp.micropattern.extended.pacbase.analyzer.service.PacExtendedAnalyzerService;
import com.ibm.pdp.micropattern.pacbase.analyzer.AbstractDCDAnalyzer;

import java.util.List;
import java.util.Map;

/**
 * PAC : checks that the data elements given as parameters are predefined or exist in the design project.
 */
public abstract class AbstractDCDExtendedAnalyzer extends PacAbstractExtendedAnalyzer {

	@Override
	public boolean acceptParameters (
		Map<String, Object> mpParameterByParameterCode,
		String serverKey,
		IMicroPatternProcessingContext mpProcessingContext,
		List<String> parameterMessages)
			throws MPException {

		if (null == mpProcessingContext) // No analyze, success is returned
			return true;
		
		// The presence of DF1 or DF2 alone is enough to accept; the data elements are then not
		// examined.
		if (mpParameterByParameterCode.containsKey("DF1") ||
			mpParameterByParameterCode.containsKey("DF2"))
			return true;
		
		boolean status = true;
	
		String project = PacExtendedAnalyzerService.getDesignProject(mpProcessingContext);
		
		MPDesignReference designReference = (MPDesignReference)mpParameterByParameterCode.get("DE1");
		// A name in the predefined map is accepted without calling exists, which is consulted only
		// for the rest.
		if (!AbstractDCDAnalyzer.getPredefinedDataElements().containsKey(designReference.getName()) && !PacExtendedAnalyzerService.exists(project, designReference, serverKey, mpProcessingContext)) {
			String[] array = new String[1]; array[0] = designReference.getName();
			parameterMessages.add(PacExtendedAnalyzerLabel.getString(PacExtendedAnalyzerLabel._UNRESOLVED_DE, array));
			status = false;
		}
	
		designReference = (MPDesignReference)mpParameterByParameterCode.get("DE2");
		// DE2 may be absent; then only the DE1 result counts.
		if (null != designReference && !AbstractDCDAnalyzer.getPredefinedDataElements().containsKey(designReference.getName()) && !PacExtendedAnalyzerService.exists(project, designReference, serverKey, mpProcessingContext)) {
			String[] array = new String[1]; array[0] = designReference.getName();
			parameterMessages.add(PacExtendedAnalyzerLabel.getString(PacExtendedAnalyzerLabel._UNRESOLVED_DE, array));
			status = false;
		}

		return status;
	}
	
}
