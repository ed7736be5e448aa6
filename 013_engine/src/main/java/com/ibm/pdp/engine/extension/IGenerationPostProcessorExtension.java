package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;

/**
 * Extension run on the generated info once the micro patterns are processed.
 */
public interface IGenerationPostProcessorExtension {

	/**
	 * Post-processes the generated info of the context.
	 * @param context the micro pattern processing context
	 */
	void postProcess(IMicroPatternProcessingContext context);
}
