package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * Microblock AD for date/time.
 */
public class ADTMicroPatternHandler extends ADDialogMicroPatternHandler {
	/**
	* Copyright notice
	*/
	public static final String copyright = "Licensed Materials - Property of Exemplar" + '\n' +
			"5725-H03" + '\n' +
			"(C) Copyright Exemplar Corp. 2011, 2015.   All rights reserved." + '\n' +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Exemplar Corp.";

	@Override
	public String getId() {
		// ADT shares its local fragment generator with ADC and is told apart only by the field
		// name passed below.
		return "ADT";
	}

	/**
	 * Hook to generate local and specific fragments.
	 * @param microPattern The current micro-pattern
	 * @param genInfoBuilder The generation info builder
	 * @return  the generated fragment
	 */
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// DATOR is the field name given to the shared ADC/ADT generator for this variant.
		return generateLocalFragmentForADC_ADT(microPattern, genInfoBuilder, "DATOR");
	}

	/**
	 * Return true if the referenced screen has:
	 * Screen variant: X
	 * Map type: 4
	 */
	public boolean isX4GenerationVariant(IMicroPatternProcessingContext context) {
		// Any reference other than a PacScreen, including null, is not the X4 variant.
		EObject obj = searchReference(context);
		if (obj instanceof PacScreen) {
			PacScreen ps = (PacScreen) obj;
			char screenVariant = SearchVariantFor(ps);
			PacMapTypeValues mapVariant = SearchMapTypeFor(ps);
			// Both conditions must hold: screen variant 'X' alone, or map type 4 alone, gives
			// false.
			if (screenVariant == 'X' && mapVariant.equals(PacMapTypeValues._4_LITERAL)) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Levels for this ID. 
	 * @return  list
	 */
	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		// The X4 variant gets a reduced fixed list of level-01 entries; every other case falls
		// back to the parent's list.
		if (isX4GenerationVariant(context)) {
			// A new array is built on each call, so a caller may change it without affecting later
			// calls.
			DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = {
					LEVEL_01_DAT6,
					LEVEL_01_DAT7,
					LEVEL_01_DAT8,
					LEVEL_01_DATSEP,
					LEVEL_01_DATSEW,
					LEVEL_01_DAT_TRANS,
					LEVEL_01_TT_DAT
			};
			return res;
		}
		return super.getLevelsForThisID(context);
	}

	/**
	 * Overridden to not generate the function fragment
	 * for the X4 generation variant
	 */
	@Override
	protected void addFunctionFragment(IMicroPattern microPattern, IGenInfoBuilder giBuilder) {
		// For X4 no function fragment is added at all; the parent's fragment is used in every
		// other case.
		if (isX4GenerationVariant(microPattern.getProcessingContext())) {
			return;
		}
		super.addFunctionFragment(microPattern, giBuilder);
	}
}
