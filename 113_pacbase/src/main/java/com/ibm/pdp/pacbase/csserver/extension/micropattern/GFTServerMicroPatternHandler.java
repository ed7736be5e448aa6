/*
 * Emits a jump to a `-CATR-FN` label for the current location. checkLocation looks through the
 * current tag's list for the first name containing CHUP or SELC and stores it under the context
 * attribute RefTagForGFT. handleLocal reads that stored value to build the jump, so checkLocation
 * has to run first on the same processing context. Both steps do nothing when the status check
 * fails.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractGFTMicroPatternHandler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GFTServerMicroPatternHandler extends AbstractGFTMicroPatternHandler {

	public static final String copyright = //
			"Licensed Materials - Property of Example Corp\n" +
			"5725-H03\n" +
			"(C) Copyright Example Corp. 2010, 2019.  " +
			" All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Substrings searched for in tag names. The one found also becomes the middle part of the
	 * emitted label.
	 */
	private static String ChupTag = "CHUP";
	private static String SelcTag = "SELC";

	/**
	 * Key of the processing-context attribute that carries the reference tag from checkLocation to
	 * handleLocal.
	 */
	private static String RefTagForGFT = "RefTagForGFT";

	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		super.handleLocal(microPattern, contribution);
		if (checkStatus(microPattern.getProcessingContext())) {
			String _refTag = microPattern.getProcessingContext().getAttribute(RefTagForGFT);
			// Skips output for names shorter than five characters, including the empty string that
			// checkLocation stores for an invalid location.
			if (_refTag.length() < 5)
				return;
			contribution.append("GO TO ");
			// For the reference tag "ABCDECHUPX", the output is "GO TO ABCDE-CHUP-CATR-FN". A name
			// containing both substrings uses CHUP.
			contribution.append(_refTag.substring(0, 5) + "-");
			if (_refTag.contains(ChupTag))
				contribution.append(ChupTag);
			else
				contribution.append(SelcTag);
			contribution.append("-CATR-FN");
			if (isDotGenerated(microPattern)) {
				contribution.append(".");
			}
			contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
		}
	}

	@Override
	protected void checkLocation(IMicroPattern microPattern) {
		super.checkLocation(microPattern);
		if (checkStatus(microPattern.getProcessingContext())) {
			String tag = "";
			IBuilderTag currentTag = CurrentTag(microPattern);
			List<String> l = ListOfTags(currentTag);
			String _refTag = null;
			// The loop stops at the first matching tag, so list order decides which tag is used.
			if ((!l.isEmpty()) && (_refTag == null))
				for (int i = 0; (i < l.size()) && (_refTag == null); i++) {
					tag = l.get(i);
					if (tag.contains(ChupTag) || tag.contains(SelcTag))
						_refTag = tag;
				}
			if (_refTag == null) {
				// Storing an empty string, rather than leaving an older value, makes handleLocal
				// emit nothing for this location.
				microPattern.getProcessingContext().setAttribute(RefTagForGFT, "");
				logWarning("Invalid location for Micro-Pattern", microPattern);
			} else
				microPattern.getProcessingContext().setAttribute(RefTagForGFT, _refTag);
		}
	}

	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		convertGxxFAmilyToAttributes(microPattern, parameters);
	}

	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> result = convertGxxFamilyToParameters(microPattern, operandes);
		// A null result is returned without merging the parent's parameters.
		if(result == null) return result;
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}
}
