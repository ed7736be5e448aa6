/*
 * Generates COBOL that loads the current date for the ADC micro-pattern, choosing its statements
 * from the century system date setting found for the referenced RadicalEntity. handleLocalFragment
 * emits one of two blocks: for setting C, a MOVE FUNCTION CURRENT-DATE into DATCE; for settings N
 * or W, an ACCEPT DATOR FROM DATE with a century correction. Either block can be followed by a
 * MOVE into the operand target. getLevelsForThisID checks the same entity settings and adds
 * LEVEL_01_DAT_TRANS under the same conditions that emit the century correction line. Subclasses
 * can change the source of the target MOVE through getDATCEorDATOR.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCenturySystemDateValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * Handler for the ADC micro-pattern.
 */
public class ADCMicroPatternHandler extends ADBatchMicroPatternWithoutFunctionFragment {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	 /*
	  * (non-Javadoc)
	  * 
	  * @see com.ibm.pdp.pacbase.extension.micropattern.IMicroPatternHandler#getId()
	  */
	@Override
   public String getId() {
	   return "ADC";
   }
	 
	/**
	 * Returns the description of the micro-pattern.
	 * 
	 * @return the description of the micro-pattern.
	 */
	public String getDescription() {
		return DescriptionContentAssistMP.ADCMicroPattern_DESCRIPTION;		
	}
	
	@Override
   protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		
		RadicalEntity re = null;
		// Without a RadicalEntity no settings can be looked up, so control skips to the end and an
		// empty string is returned.
		EObject obj = searchReference(microPattern);
		if (obj instanceof RadicalEntity) {
			re = (RadicalEntity) obj;
			PacCenturySystemDateValues cent = SearchCenturySystemDateFor(re);
			IMicroPatternProcessingContext context = microPattern.getProcessingContext();
			String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(context);
			String newLine = GetProperty_NEW_LINE(context);
			// The operands name the destination field; when they are null, only the date-loading
			// statement is generated.
			String date = operandes(microPattern);
			StringBuilder result = new StringBuilder(160);
			// True when the generated language setting is C; in that case the century correction
			// line below is omitted.
			boolean is_C_LanguageInBib = PacGeneratedLanguageValues._C_LITERAL.equals(SearchGeneratedLanguageFor(re));
			// Century setting C loads the date through the intrinsic CURRENT-DATE function into
			// DATCE.
			if (cent == PacCenturySystemDateValues._C_LITERAL) {
				result.append("           "); 
				result.append("MOVE FUNCTION CURRENT-DATE TO DATCE");
				result.append(newLine);
				if (date != null) {
					result.append("           ");
					result.append("MOVE   ");
					result.append(getDATCEorDATOR());
					result.append(" TO ");
					// The operand text goes through addSeveralCobolLines with the same
					// eleven-space indent as the statement start.
					result.append(addSeveralCobolLines(date, "           ", context));
					result.append(newLine);					
				}				
			}
			else if (cent == PacCenturySystemDateValues._N_LITERAL || cent == PacCenturySystemDateValues._W_LITERAL) {
					result.append("           "); 
					result.append("ACCEPT DATOR FROM DATE");
					result.append(newLine);
					if (! is_C_LanguageInBib) {
						result.append("           "); 
						// If DATOA is below DAT-CTYD, the literal 20 is moved to CENTUR. For
						// example, with DATOA 23 and DAT-CTYD 50, CENTUR becomes 20; with DATOA
						// 75, CENTUR is left as it was.
						result.append("IF DATOA < DAT-CTYD MOVE ");
						result.append(alphanumeric_Delimiter);
						result.append("20");
						result.append(alphanumeric_Delimiter);
						result.append(" TO CENTUR END-IF");
						result.append(newLine);
					}
					if (date != null) {
						result.append("           ");
						result.append("MOVE ");
						result.append(getDATCEorDATOR());
						result.append(" TO ");
						result.append(addSeveralCobolLines(date, "           ", context));
						result.append(newLine);					
					}
			}
			return result.toString();
		}
		return "";
   }

	/**
	 * Source field for the MOVE to the operand target in both branches. Overriding it changes only
	 * that MOVE, not the field filled by CURRENT-DATE or ACCEPT.
	 */
	protected String getDATCEorDATOR() {
		return "DATCE";
	}
	
	@Override
   protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		RadicalEntity re = null;
		EObject obj = searchReference(context);		
		
		if (obj instanceof RadicalEntity) {
			re = (RadicalEntity) obj;
			boolean is_C_LanguageInBib = PacGeneratedLanguageValues._C_LITERAL.equals(SearchGeneratedLanguageFor(re));
			PacCenturySystemDateValues cent = SearchCenturySystemDateFor(re);
			// The transformation level is added only when the language is not C and the century
			// setting is N or W, which mirrors where handleLocalFragment emits the CENTUR
			// correction.
			if (!is_C_LanguageInBib && (cent == PacCenturySystemDateValues._N_LITERAL || cent == PacCenturySystemDateValues._W_LITERAL)) {
				DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = {LEVEL_01_DAT6, LEVEL_01_DAT8,
						LEVEL_01_DATSEP, LEVEL_01_DATSEW, LEVEL_01_DAT_TRANS};
				return res;				
			}
		}
		// The four default levels cover every other case: no entity, setting C, C language, or any
		// other century value.
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = {LEVEL_01_DAT6, LEVEL_01_DAT8,
				LEVEL_01_DATSEP, LEVEL_01_DATSEW};
		return res;
   }
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.pdp.pacbase.extension.micropattern.AbstractMicroPatternHandler#isMultipleLinesAllowed()
	 */
	@Override
	public boolean isMultipleLinesAllowed() {
		// Unlike AD0, AD1, AD2, ADE and ADI, this handler accepts several lines.
		return true;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractMicroPatternHandler#convertToAttributes(com.ibm.pdp.engine.IMicroPattern,
	 * java.util.Map)
	 */
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {

		// Conversions use the TIM family helpers rather than the AD family ones used by AD0, AD1
		// and AD2.
		convertTIMFAmilyToAttributes(microPattern, parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractMicroPatternHandler#convertToParameters(com.ibm.pdp.engine.IMicroPattern,
	 * java.lang.String)
	 */
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> result = convertTIMFamilyToParameters(microPattern, operandes);
		// A null TIM family result is returned unchanged, and the base class entries are not
		// merged.
		if (result == null) {
			return result;
		}
		// We add the parameters position, status and indentation defined in super method.
		result.putAll(super.convertToParameters(microPattern, operandes));

		return result;
	}
}
