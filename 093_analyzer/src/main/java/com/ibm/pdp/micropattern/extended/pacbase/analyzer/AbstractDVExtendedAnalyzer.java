/*
 * Checks a single data-element parameter, DE1, which must be a key of the predefined map of
 * AbstractDVAnalyzer or exist in the design project given by the processing context. Otherwise one
 * _UNRESOLVED_DE message naming it is added and false is returned.
 */
package com.ibm.pdp.micropattern.extended.pacbase.analyzer;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.micropattern.analyzer.MPException;
import com.ibm.pdp.micropattern.analyzer.tool.MPDesignReference;
import com.ibm.pdp.micropattern.extended.pacbase.analyzer.service.PacExtendedAnalyzerService;
import com.ibm.pdp.micropattern.pacbase.analyzer.AbstractDVAnalyzer;

import java.util.List;
import java.util.Map;

/**
 * PAC : checks that the data element given as parameter is predefined or exists in the design project.
 */
public abstract class AbstractDVExtendedAnalyzer extends PacAbstractExtendedAnalyzer {

	@Override
	public boolean acceptParameters (
		Map<String, Object> mpParameterByParameterCode,
		String serverKey,
		IMicroPatternProcessingContext mpProcessingContext,
		List<String> parameterMessages)
			throws MPException {

		if (null == mpProcessingContext) // No analyze, success is returned
			return true;
		
		// A DF1 parameter makes the call accept at once, without looking at DE1.
		if (mpParameterByParameterCode.containsKey("DF1"))
			return true;
		
		boolean status = true;
	
		String project = PacExtendedAnalyzerService.getDesignProject(mpProcessingContext);
		
		MPDesignReference designReference = (MPDesignReference)mpParameterByParameterCode.get("DE1");
		// The project lookup through exists runs only when the name is not predefined.
		if (!AbstractDVAnalyzer.getPredefinedDataElements().containsKey(designReference.getName()) && !PacExtendedAnalyzerService.exists(project, designReference, serverKey, mpProcessingContext)) {
			String[] array = new String[1]; array[0] = designReference.getName();
			parameterMessages.add(PacExtendedAnalyzerLabel.getString(PacExtendedAnalyzerLabel._UNRESOLVED_DE, array));
			status = false;
		}
	
		// True unless the DE1 check above failed.
		return status;
	}
	
}
