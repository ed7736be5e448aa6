/*
 * Supplies the error label generation options allowed for a given error label generation type.
 * getOptionGenerationValue picks one of the three list builders from the type. Each builder
 * creates a new ArrayList on every call, so a caller may add to or remove from the returned list
 * without affecting later calls or other callers. No state is kept between calls.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationTypeValues;

import java.util.ArrayList;
import java.util.List;

public class PacTransformationPacErrorLabelGenerationOption {

	public final static String copyright =
		"Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

//	------------------------- Validation Message Index -----------------------------------------

	
	static public List<PacErrorLabelGenerationOptionValues> getOptionGenerationValue(PacErrorLabelGenerationTypeValues optionGeneration)
	{
		// The literals are compared by identity. A null type, like any type other than B and S,
		// falls through to the dialog list, which is the largest list with C1, C2 and C3.
		if (optionGeneration != null && optionGeneration == PacErrorLabelGenerationTypeValues._B_LITERAL)
			return getBatchOptionGeneration();
		else if (optionGeneration != null && optionGeneration == PacErrorLabelGenerationTypeValues._S_LITERAL)
			return getDialogServerOptionGeneration();
		else
			return getDialogOptionGeneration();
	}
	
	/**
	 * The batch type gets C1 and C2 only, in that order.
	 */
	static public List<PacErrorLabelGenerationOptionValues> getBatchOptionGeneration()
	{
		List<PacErrorLabelGenerationOptionValues> list = new ArrayList<PacErrorLabelGenerationOptionValues>();
		list.add(PacErrorLabelGenerationOptionValues._C1_LITERAL);
		list.add(PacErrorLabelGenerationOptionValues._C2_LITERAL);
		return list;
	}
	
	/**
	 * The dialog type, and any unrecognised or null type, gets all three options: C1, C2 and C3.
	 */
	static public List<PacErrorLabelGenerationOptionValues> getDialogOptionGeneration()
	{
		List<PacErrorLabelGenerationOptionValues> list = new ArrayList<PacErrorLabelGenerationOptionValues>();
		list.add(PacErrorLabelGenerationOptionValues._C1_LITERAL);
		list.add(PacErrorLabelGenerationOptionValues._C2_LITERAL);
		list.add(PacErrorLabelGenerationOptionValues._C3_LITERAL);
		return list;
	}
	
	/**
	 * The dialog server type gets C1 and C3 and leaves out C2.
	 */
	static public List<PacErrorLabelGenerationOptionValues> getDialogServerOptionGeneration()
	{
		List<PacErrorLabelGenerationOptionValues> list = new ArrayList<PacErrorLabelGenerationOptionValues>();
		list.add(PacErrorLabelGenerationOptionValues._C1_LITERAL);
		list.add(PacErrorLabelGenerationOptionValues._C3_LITERAL);
		return list;
	}
}
