package com.ibm.pdp.rpp.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.ISimpleMicroPatternHandler;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.maf.rpp.service.impl.MAFModelManager;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.core.runtime.Path;

public abstract class AbstractSimpleMicroPatternHandler extends
		AbstractBaseMicroPatternHandler implements ISimpleMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String process(IMicroPattern microPattern) {
		String response = null;
		RadicalElement r = null;

		// Switch the resolving mode for the duration of the processing
		int modeBefore = PTEditorService.getResolvingMode();
		// The resolving mode is set before the design file is resolved, so the lookup below runs
		// under it.
		PTEditorService.setResolvingMode(3);
		try {

		String filename = microPattern.getProcessingContext().getGeneratedInfo().getProperty("TranscientDesignFilePath");
		RadicalEntity re = PTEditorService.getInstance().getSharedResource(new Path(filename));
		// When no shared resource matches the path, the element stays null and the subclass
		// receives null.
		if (re != null)
			r = MAFModelManager.getInstance().getRadicalElement(re);

		response = process(microPattern, r);

		} finally {
		// Puts back the mode read at entry, so the caller sees its own mode again.
		PTEditorService.setResolvingMode(modeBefore);
		}

		return response;
	}

	/**
	 * Processes the micro-pattern with the element resolved from the
	 * design file of the processing context.
	 * 
	 * @param microPattern
	 *            the micro-pattern to process.
	 * @param element
	 *            the modeled element, or null if none was resolved.
	 * @return the processing result.
	 */
	public abstract String process(IMicroPattern microPattern,
			RadicalElement element);
}
