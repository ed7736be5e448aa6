/*
 * Gives micro-pattern handlers empty defaults for init and namespace and leaves getId to
 * subclasses. It also forwards references to modeled elements to the shared generation extension,
 * which records them for the micro-pattern's processing context.
 */
package com.ibm.pdp.rpp.micropattern;

import com.ibm.pdp.engine.ICommonMicroPatternHandler;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

public abstract class AbstractBaseMicroPatternHandler implements
		ICommonMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getNamespace() {
		// The default is no namespace; subclasses may override this.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public abstract String getId();

	public final void registerReference(IMicroPattern microPattern,
			RadicalElement radicalElement) {
		// A null micro-pattern or element registers nothing.
		if (microPattern == null || radicalElement == null)
			return;
		// The cast assumes the element is the kernel implementation class, whose wrapper object is
		// the model entity.
		RadicalEntity radicalEntityImpl = (RadicalEntity) ((com.ibm.pdp.maf.rpp.kernel.impl.RadicalElement) radicalElement)
				.getWrapperObject();
		// Elements that wrap no entity are skipped silently.
		if (radicalEntityImpl != null)
			MicroPatternGenerationExtension.getInstance().registerReference(
					microPattern, radicalEntityImpl);
	}

}
