/*
 * Generates batch COBOL for the DVD micro-pattern. It lists the date working-storage levels the
 * pattern needs, adds working variables and a date function fragment to the generated program, and
 * builds the local fragment from one or two operands. Both the fragment additions and the local
 * fragment take the skeleton language from the entity the micro-pattern references, so working,
 * function and local code come out in the same language. Parameter conversion maps the DV family
 * parameters to and from micro-pattern attributes.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.extension.micropattern.DIDVMicroPatternUtilities;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * DVD MicroPattern Handler for the batch pattern.
 * 
 */
public class DVDBatchMicroPatternHandler extends AbstractADBatchMicroPatternHandler {

	/** The copyright. */
	static public final	String copyright = "Licensed Materials - Property of IBM\n" +
	"5725-H03\n" +
	"(C) Copyright IBM Corp. 2015, 2019.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	@Override
	public String getId() {
		return "DVD";
	}

	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.DVDMicroPattern_DESCRIPTION;
	}

	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		// Each call builds a fresh array of the level descriptors this handler requests. The
		// context argument is not read, so every occurrence of the micro-pattern gets the same
		// set.
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = {LEVEL_01_DAT6, LEVEL_01_DAT8, LEVEL_01_DAT8E, LEVEL_01_DAT6C, LEVEL_01_DAT8C, LEVEL_01_DAT7,
								 LEVEL_01_DATSEP, LEVEL_01_DATSET, LEVEL_01_DATSEW, LEVEL_01_DAT_TRANS, LEVEL_05_DAT_CTYT, LEVEL_05_DAT_CTY, LEVEL_05_DAT_ADO,
								 LEVEL_01_DATCTY, LEVEL_01_DAT7C, LEVEL_01_DAT8G, LEVEL_01_TT_DAT, LEVEL_01_LEAP_YEAR};
		return res;
	}
	
	
	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// The parent's fragments are added first, then the working variables, then the function
		// fragment. The referenced entity is cast to RadicalEntity without a type check to obtain
		// its skeleton language.
		super.addOtherFragments(microPattern, genInfoBuilder);
		
		// add validation variables in working
		DIDVBatchMicroPatternUtilities.AddValidationVariablesWorkingFragments(microPattern, genInfoBuilder, SearchGeneratedSkeletonLanguageFor((RadicalEntity)searchReference(microPattern), microPattern));
		
		// add the date function fragment
		addFunctionDateFragment(microPattern, genInfoBuilder);
	}
	
	/*
	 * MicroPattern: DVD
	 * Generates the local fragment from one operand (date) or two operands (xOper, date).
	 */
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {	
		
		// Check operande number
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();

		// Only one or two parsed operands are accepted. Zero or three and more log a warning, and
		// the empty string is returned as the local fragment.
		List<String> operandes = analyseOperande(operandes(microPattern) , context);
		if (operandes.size() < 1 || operandes.size() > 2) {
	    	logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
	    	return "";
		}
		// Either xOper is the first of two operands, or it is inferred from the date's format when
		// only one operand is given.
		String xOper = null, date = null;
		if (operandes.size() == 1) {
			date = operandes.get(0);
			// get the first letter of DxxC
			String dateFormat = partInvocationFormat(date, context);
			// With one operand, xOper is the first character of the operand's format when that
			// character is one of I, D, E, S, C, M or G. For example, a format "GC" gives "G".
			// Otherwise xOper stays null.
			if (dateFormat != null && dateFormat.length() >= 1 && "I D E S C M G".indexOf(dateFormat.charAt(0)) != -1) {
				xOper = dateFormat.substring(0, 1);
			}
		}
		else { // 2 operands
			xOper = operandes.get(0);
			date = operandes.get(1);
		}
		
		// Both the raw xOper letter and the work-area name mapped from it are passed on to the
		// shared local-fragment generator.
		String convertedXOper = getWorkAreaNames().get(xOper);
		
		// generate fragment Local
		return DIDVMicroPatternUtilities.GenerateLocalFragment(microPattern.getProcessingContext(),
				subFunctionName(context), date, xOper, convertedXOper, 
				SearchGeneratedSkeletonLanguageFor((RadicalEntity)searchReference(microPattern), microPattern), getId());
	}
	
	/** Add specific functionFragment
	 */
	private void addFunctionDateFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Add function in Specific-Data
		String fct = subFunctionName(microPattern.getProcessingContext());
		// The function fragment is registered under this occurrence's sub-function name, and its
		// text is then set to the generated function body in the entity's skeleton language.
		IBuilderTag tag = DIDVMicroPatternUtilities.AddFunctionFragment (microPattern, genInfoBuilder, fct);
		tag.setText(
				DIDVBatchMicroPatternUtilities.GenerateFuntionER(
						microPattern, 
						fct,
						SearchGeneratedSkeletonLanguageFor((RadicalEntity)searchReference(microPattern), microPattern)));
	}
	
	@Override
	protected void convertToAttributes (IMicroPattern microPattern, Map<String, Object> parameters) {
		this.convertDVFAmilyToAttributes(microPattern, parameters);
	}
	
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> result = this.convertDVFamilyToParameters(microPattern, operandes);
		// A null result from the DV family conversion is returned as is, without the parent's
		// parameters. Otherwise the parent's entries are merged in and replace any entry with the
		// same key.
		if (result == null)
			return result;
		// handle attributes of father class
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}
	
}
