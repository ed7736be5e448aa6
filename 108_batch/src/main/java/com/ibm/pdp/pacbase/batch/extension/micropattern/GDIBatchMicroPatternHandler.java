/*
 * Batch variant of the GDI micro-pattern. After the common local code, it appends a GO TO F05
 * branch when the context's status check passes. It converts parameters with the same Gxx family
 * methods the GFT handler uses.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractGDIMicroPatternHandler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GDI MicroPattern Handler.
 *
 * Description: Specifique of batch pattern
 * 
 */
public class GDIBatchMicroPatternHandler extends AbstractGDIMicroPatternHandler {

	/** The copyright. */
	static public final	String copyright = "Licensed Materials - Property of IBM\n" +
	"5725-H03\n" +
	"(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	@Override
	protected void handleLocal (IMicroPattern microPattern, StringBuilder contribution) {
		super.handleLocal(microPattern, contribution);
		// The branch is added only when checkStatus succeeds. The period depends on the
		// micro-pattern's dot setting, and the context's newline ends the line, giving for example
		// "GO TO F05." followed by a newline.
		if (checkStatus(microPattern.getProcessingContext())) {
			contribution.append("GO TO F05");
			if (isDotGenerated(microPattern)) {
				contribution.append(".");
			}
			contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));	
		}
	}
	
	@Override
	protected void convertToAttributes (IMicroPattern microPattern, Map<String, Object> parameters) {
		this.convertGxxFAmilyToAttributes (microPattern, parameters);
	}
	
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> result = this.convertGxxFamilyToParameters(microPattern, operandes);
		// A null Gxx result is returned without the parent's parameters. Otherwise the parent's
		// entries are merged in and override equal keys.
		if (result == null)
			return result;
		// handle attributes of father class
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}
	
}
