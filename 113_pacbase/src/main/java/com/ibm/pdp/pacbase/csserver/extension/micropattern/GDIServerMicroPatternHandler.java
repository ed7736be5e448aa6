package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractGDIMicroPatternHandler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * C-Server Version Micro Pattern GDI
 */
public class GDIServerMicroPatternHandler extends AbstractGDIMicroPatternHandler {

	/**
	 * Checks the location of the micro pattern and stores the reference tag of the
	 * current GDI, or an empty one if the location is invalid
	 */
	protected void checkLocation(IMicroPattern microPattern) {
		String tag = "";
		boolean locationIsValid = false;
		StringBuilder _refTag = new StringBuilder();

		IBuilderTag currentTag = CurrentTag(microPattern);
		String ref = searchRef(currentTag);
		List<String> l = ListOfTags(currentTag);
		if (!l.isEmpty() && !locationIsValid) {
			for (int i = 0; i < l.size(); i++) {
				tag = l.get(i);
				// With a qualifying ancestor ref, a tag only needs CHUP or SELC, and the stored
				// value is its first five characters plus "-" plus the ref. Otherwise the tag
				// itself must contain the full CHUP-CATR-SRV or SELC-CATR-SRV. The first match in
				// list order wins.
				if (ref.trim().length() > 0) {
					if (tag.contains("CHUP") || tag.contains("SELC")) {
						_refTag.append(tag.substring(0, 5)).append("-").append(ref);
						locationIsValid = true;
						break;
					}
				} else {
					if (tag.contains(ChupTag) || tag.contains(SelcTag)) {
						_refTag.append(tag);
						locationIsValid = true;
						break;
					}
				}
			}
		}
		// An invalid location stores an empty reference tag and logs a warning instead of failing.
		if (!locationIsValid) {
			microPattern.getProcessingContext().setAttribute(PROPERTY_RefTagForGDI, "");
			logWarning("Invalid location for Micro-Pattern", microPattern);
		} else {
			microPattern.getProcessingContext().setAttribute(PROPERTY_RefTagForGDI, _refTag.toString());
		}
	}

	/**
	 * Identifier of the tag "CHUP-CATR-SRV"
	 */
	private static final String ChupTag = "CHUP-CATR-SRV";

	/**
	 * Identifier of the tag "SELC-CATR-SRV"
	 */
	private static final String SelcTag = "SELC-CATR-SRV";

	/**
	 * Property used to store the reference tag used for the GDI
	 */
	private static final String PROPERTY_RefTagForGDI = "RefTagForGDI";

	/**
	 * Search the reference tag
	 * 
	 * @param nodeTag
	 * @return
	 */
	protected String searchRef(IBuilderTag nodeTag) {
		String reference = "";
		String ref = GetPropertyFor(nodeTag, "ref");
		if (ref != null) {
			// Spaces become hyphens before matching, so "CHUP CATR SRV" in a ref is accepted.
			ref = ref.trim().replaceAll(" ", "-");
			if (ref.contains(ChupTag) || ref.contains(SelcTag)) {
				return ref;
			}
		}
		// The search walks up the parents and returns an empty string when no ancestor matches.
		if (nodeTag.getParent() != null) {
			reference = searchRef(nodeTag.getParent());
		}
		return reference;
	}

	/**
	 * @param microPattern: IMicro Pattern
	 * @param contribution
	 * 
	 */
	@Override
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// The superclass output comes before the GO TO line.
		super.handleLocal(microPattern, contribution);
		if (checkStatus(microPattern.getProcessingContext())) {
			String _refTag = microPattern.getProcessingContext().getAttribute(PROPERTY_RefTagForGDI);
			// The jump target is the first 20 characters of the tag stored by checkLocation,
			// followed by "-DONE".
			contribution.append("GO TO ").append(_refTag.substring(0, 20)).append("-DONE");
			if (isDotGenerated(microPattern))
				contribution.append(".");
			contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
		}
	}

	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		// To process the personality values of the micro pattern
		convertGxxFAmilyToAttributes(microPattern, parameters);
	}

	// From an annotation try to get back the parameters of the micro pattern
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		// To process the personality values of the micro pattern
		LinkedHashMap<String, String> result = convertGxxFamilyToParameters(microPattern, operandes);
		if (result == null)
			return result;
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}

}
