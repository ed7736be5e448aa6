/*
 * Checks that both data-element parameters, DE1 and DE2, resolve, each either as a key of the
 * predefined map of AbstractADxAnalyzer or through PacExtendedAnalyzerService.exists in the design
 * project of the processing context. There is no DF1/DF2 shortcut, and both names are checked in
 * one call, with each failure adding one _UNRESOLVED_DE message.
 */
package com.ibm.pdp.micropattern.extended.pacbase.analyzer;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.micropattern.analyzer.MPException;
import com.ibm.pdp.micropattern.analyzer.tool.MPDesignReference;
import com.ibm.pdp.micropattern.extended.pacbase.analyzer.service.PacExtendedAnalyzerService;
import com.ibm.pdp.micropattern.pacbase.analyzer.AbstractADxAnalyzer;

import java.util.List;
import java.util.Map;

/**
 * PAC : checks that the data elements given as parameters are predefined or exist in the design project.
 */
public abstract class AbstractADxExtendedAnalyzer extends PacAbstractExtendedAnalyzer {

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
	
		// The project is read once and reused for both lookups.
		String project = PacExtendedAnalyzerService.getDesignProject(mpProcessingContext);
		
		MPDesignReference designReference = (MPDesignReference)mpParameterByParameterCode.get("DE1");
		// The message array carries the unresolved name as its only argument; status turns false,
		// but checking continues to DE2.
		if (!AbstractADxAnalyzer.getPredefinedDataElements().containsKey(designReference.getName()) && !PacExtendedAnalyzerService.exists(project, designReference, serverKey, mpProcessingContext)) {
			String[] array = new String[1]; array[0] = designReference.getName();
			parameterMessages.add(PacExtendedAnalyzerLabel.getString(PacExtendedAnalyzerLabel._UNRESOLVED_DE, array));
			status = false;
		}
	
		designReference = (MPDesignReference)mpParameterByParameterCode.get("DE2");
		// DE2 gets the same two-step test as DE1: the predefined map first, then the project.
		if (!AbstractADxAnalyzer.getPredefinedDataElements().containsKey(designReference.getName()) && !PacExtendedAnalyzerService.exists(project, designReference, serverKey, mpProcessingContext)) {
			String[] array = new String[1]; array[0] = designReference.getName();
			parameterMessages.add(PacExtendedAnalyzerLabel.getString(PacExtendedAnalyzerLabel._UNRESOLVED_DE, array));
			status = false;
		}

		return status;
	}
	
}
