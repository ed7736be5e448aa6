/*
 * Checks that the DEC data-element parameter is found in the design project of the processing
 * context through PacExtendedAnalyzerService.exists. Unlike the sibling analyzers it consults no
 * predefined map, so every name goes to the project lookup.
 */
package com.ibm.pdp.micropattern.extended.pacbase.analyzer;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.micropattern.analyzer.MPException;
import com.ibm.pdp.micropattern.analyzer.tool.MPDesignReference;
import com.ibm.pdp.micropattern.extended.pacbase.analyzer.service.PacExtendedAnalyzerService;

import java.util.List;
import java.util.Map;

/**
 * PAC : checks that the data element given as parameter exists in the design project.
 */
public class ERRExtendedAnalyzer extends PacAbstractExtendedAnalyzer {

	@Override
	public boolean acceptParameters (
		Map<String, Object> mpParameterByParameterCode,
		String serverKey,
		IMicroPatternProcessingContext mpProcessingContext,
		List<String> parameterMessages)
			throws MPException {

		if (null == mpProcessingContext) // No analyze, success is returned
			return true;
		
		boolean status = true;
	
		String project = PacExtendedAnalyzerService.getDesignProject(mpProcessingContext);
		
		// DEC is read from the parameter map by its code and passed whole to exists, together with
		// the server key and the context.
		MPDesignReference designReference = (MPDesignReference)mpParameterByParameterCode.get("DEC");
		if (!PacExtendedAnalyzerService.exists(project, designReference, serverKey, mpProcessingContext)) {
			String[] array = new String[1]; array[0] = designReference.getName();
			parameterMessages.add(PacExtendedAnalyzerLabel.getString(PacExtendedAnalyzerLabel._UNRESOLVED_DE, array));
			status = false;
		}
	
		return status;
	}
	
}
