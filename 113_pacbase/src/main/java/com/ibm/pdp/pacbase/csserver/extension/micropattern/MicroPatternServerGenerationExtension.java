/*
 * Server generation extension. It supplies the alphanumeric delimiter for an entity and prepares
 * CS line ranking data at the start of generation. The ranking object is built from the server's
 * CS lines and stored in the processing context under "CS_LINE_INFORMATIONS", for later steps to
 * read.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.PacServerWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.extension.micropattern.MicroPatternGeneration;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;

import java.util.List;

public class MicroPatternServerGenerationExtension extends MicroPatternGeneration {

	public static final String copyright = //
			"Licensed Materials - Property of Example Corp\n" +
			"5725-H03\n" +
			"(C) Copyright Example Corp. 2011, 2016.  " +
			" All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	protected String searchAlphanumericDelimiterFor(RadicalEntity re) {
		// A single quote is the default for any entity that does not match the server classifier.
		String result = "'";
		// 101 is the classifier id of PacServer
		if (re.eClass().getClassifierID() == 101) {
			PacServerWrapper p = new PacServerWrapper((PacServer) re);
			result = p.getGenerationParameter().getAlphanumericDelimiter();
		}
		return result;
	}
	
	@Override
	public void start(IMicroPatternProcessingContext context) {
		// The parent's start runs first; the CS line setup below only adds to it.
		super.start(context);
	      RadicalEntity re = getGenerationEntryPoint(context);
          if (re instanceof PacServer) {
            PacServerWrapper currentServer = new PacServerWrapper((PacServer) re);
            List<PacAbstractCSLine> result = (List<PacAbstractCSLine>) currentServer.getCSLines();
            
             // The data is built once per context, so a later start call keeps the first object. A
             // null CS line list leaves the key unset, and the build is tried again on the next
             // start.
             if (context.getData("CS_LINE_INFORMATIONS") == null) {
                if (result != null) {
                   PacScreenCsLineRankOrder csLineRO = new PacScreenCsLineRankOrder(PacbasePattern.SERVER);
                   csLineRO.initializeDatasForCsLines(result.iterator());
               
                   context.setData("CS_LINE_INFORMATIONS", csLineRO);
                }
             }
          }
	}
	
}
