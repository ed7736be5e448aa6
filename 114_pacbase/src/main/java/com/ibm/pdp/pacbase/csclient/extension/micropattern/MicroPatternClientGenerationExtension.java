/*
 * Extends the shared generation start-up for screens: it computes the rank order of the screen's
 * CS lines once and stores it in the processing context under CS_LINE_INFORMATIONS. The @GF client
 * handler reads that entry to number F25, F35 and F60 functions. The class also picks the
 * alphanumeric delimiter from a screen's generation parameter.
 */
package com.ibm.pdp.pacbase.csclient.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.extension.micropattern.MicroPatternGeneration;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;

import java.util.List;

/**
 * Client specific subclass of MicroPatternGeneration to add CS-lines informations in the processing context
 */
public class MicroPatternClientGenerationExtension extends MicroPatternGeneration {

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Sample Vendor 2011, 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * @see com.ibm.pdp.pacbase.extension.micropattern.MicroPatternGeneration#start(com.ibm.pdp.engine.IMicroPatternProcessingContext)
	 */
	@Override
	public void start(IMicroPatternProcessingContext context) {
		super.start(context);
		
		// fill the data of the CS_LINE
		final RadicalEntity re = getGenerationEntryPoint(context);
		if (re instanceof PacScreen) {

			final PacScreenWrapper currentScreen = new PacScreenWrapper((PacScreen) re);
			final List<PacAbstractCSLine> result = (List<PacAbstractCSLine>) currentScreen.getCSLines();
			// The rank data is stored at most once per context, so an entry already present is
			// kept. A screen whose CS-line list is null stores nothing.
			if (context.getData("CS_LINE_INFORMATIONS") == null && result != null) {
				final PacScreenCsLineRankOrder csLineRO = new PacScreenCsLineRankOrder(PacbasePattern.CLIENT);
				csLineRO.initializeDatasForCsLines(result.iterator());
				context.setData("CS_LINE_INFORMATIONS", csLineRO);
			}
		}	
	}
	
	protected String searchAlphanumericDelimiterFor(RadicalEntity re){
		// A single quote is returned for any entity whose classifier ID is not 70. For 70, the
		// entity is wrapped as a screen and the delimiter of its generation parameter is returned
		// instead.
		String result = "\'";
		// classifier of a screen entity
		if (re.eClass().getClassifierID() == 70) {
			PacScreenWrapper p = new PacScreenWrapper((PacScreen) re);
			result = p.getGenerationParameter().getAlphanumericDelimiter();
		}
		return result;
	}

}
