package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractGDBMicroPatternHandler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * C-Server Version Micro Pattern GDB
 */
public class GDBServerMicroPatternHandler extends AbstractGDBMicroPatternHandler {

	/**
	 * @param microPattern: IMicro Pattern
	 * @param contribution
	 * 
	 */
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		if (checkStatus(microPattern.getProcessingContext())) {
			IBuilderTag tagWithRef = searchTagWithRef(CurrentTag(microPattern));
			if (tagWithRef != null) {
				String reference = GetPropertyFor(tagWithRef, "ref").trim();
				boolean isSelc = false;
				// CHUP is searched first. isSelc is set whenever CHUP is absent, but nothing is
				// written unless SELC is then found.
				int iRef = reference.indexOf("CHUP");
				if (iRef == -1) {
					iRef = reference.indexOf("SELC");
					isSelc = true;
				}
				if (iRef != -1) {
					contribution.append("           ").append("GO TO F");
					// Check if there is a coded logical view in the text
					String lv = MicroPatternUtilities.searchLogicalViewCode(CurrentTag(microPattern), microPattern);
					if (lv != null)
						contribution.append(lv);
					// Copies the four letters found, CHUP or SELC.
					contribution.append("-").append(reference.substring(iRef, iRef + 4));
					contribution.append("-CATR-SRV");
					int iRefSrv = reference.indexOf("SRV");
					// The character right after "SRV" in the reference is appended. A reference
					// containing CHUP-CATR-SRV1 with LV "AB" gives GO TO FAB-CHUP-CATR-SRV1-CHCK.
					contribution.append(String.valueOf(reference.charAt(iRefSrv + 3)));
					if (isSelc) {
						contribution.append("-SELC");
					} else {
						contribution.append("-CHCK");
					}
					// The dot is written only when isDotGenerated allows it.
					if (isDotGenerated(microPattern))
						contribution.append(".");
					contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
				}
			}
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
