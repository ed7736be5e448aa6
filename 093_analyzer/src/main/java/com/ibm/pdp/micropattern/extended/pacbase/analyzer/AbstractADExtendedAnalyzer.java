/*
 * Checks the data-element parameters of a micro-pattern against the design: DE1 and the optional
 * DE2 must each be a key of the predefined data-element map of AbstractADAnalyzer, or be found by
 * PacExtendedAnalyzerService.exists in the design project read from the processing context. Each
 * name that resolves neither way adds one _UNRESOLVED_DE message. The second check still runs
 * after the first fails, so one call can report both names.
 */
package com.ibm.pdp.micropattern.extended.pacbase.analyzer;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.micropattern.analyzer.MPException;
import com.ibm.pdp.micropattern.analyzer.tool.MPDesignReference;
import com.ibm.pdp.micropattern.extended.pacbase.analyzer.service.PacExtendedAnalyzerService;
import com.ibm.pdp.micropattern.pacbase.analyzer.AbstractADAnalyzer;

import java.util.List;
import java.util.Map;

/**
 * PAC : checks that the data elements given as parameters are predefined or exist in the design project.
 */
public abstract class AbstractADExtendedAnalyzer extends PacAbstractExtendedAnalyzer {

	@Override
	public boolean acceptParameters (
		Map<String, Object> mpParameterByParameterCode,
		String serverKey,
		IMicroPatternProcessingContext mpProcessingContext,
		List<String> parameterMessages)
			throws MPException {

		if (null == mpProcessingContext) // No analyze, success is returned
			return true;
		
		// If DF1 or DF2 is given, DE1 and DE2 are accepted without any lookup.
		if (mpParameterByParameterCode.containsKey("DF1") ||
			mpParameterByParameterCode.containsKey("DF2"))
			return true;
		
		boolean status = true;
	
		String project = PacExtendedAnalyzerService.getDesignProject(mpProcessingContext);
		
		MPDesignReference designReference = (MPDesignReference)mpParameterByParameterCode.get("DE1");
		// The predefined map is tested first, so a predefined name never reaches the project
		// lookup.
		if (!AbstractADAnalyzer.getPredefinedDataElements().containsKey(designReference.getName()) && !PacExtendedAnalyzerService.exists(project, designReference, serverKey, mpProcessingContext)) {
			String[] array = new String[1]; array[0] = designReference.getName();
			parameterMessages.add(PacExtendedAnalyzerLabel.getString(PacExtendedAnalyzerLabel._UNRESOLVED_DE, array));
			status = false;
		}
	
		designReference = (MPDesignReference)mpParameterByParameterCode.get("DE2");
		// A missing DE2 is skipped and leaves status as the DE1 check set it.
		if (null != designReference && !AbstractADAnalyzer.getPredefinedDataElements().containsKey(designReference.getName()) && !PacExtendedAnalyzerService.exists(project, designReference, serverKey, mpProcessingContext)) {
			String[] array = new String[1]; array[0] = designReference.getName();
			parameterMessages.add(PacExtendedAnalyzerLabel.getString(PacExtendedAnalyzerLabel._UNRESOLVED_DE, array));
			status = false;
		}

		return status;
	}
	
}
