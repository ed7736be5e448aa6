/*
 * Expands the XT micro-pattern into a COBOL PERFORM ... THRU ... sentence for a server function.
 * handleLocal climbs from the current tag through its parents to find a logical view code, turns
 * the operand label into a function name with it, and writes the begin and end paragraph names.
 * The two convert methods keep the operand text as the single PRM parameter, which is also copied
 * to the FIRST_ZONE attribute.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;
import com.ibm.pdp.pacbase.extension.organize.ServerFunctionUtilities;

import java.util.LinkedHashMap;
import java.util.Map;

public class XTMicroPatternHandler extends AbstractSimpleMicroPatternHandler
{

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n"
			+ "5725-H03\n" + "(C) Copyright Sample Vendor 2014, 2019.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	public static final String XT_ID = "XT";
	public static final String PERFORM_SENTENCE_BEGIN = "           PERFORM ";
	public static final String PERFORM_SENTENCE_END = " THRU ";
	public static final String LV_MACRO_PROPERTY = "LogicalView"; //$NON-NLS-1$

	public String getId()
	{
		return XT_ID;
	}

	public boolean isAnnotationsNeededInMacro()
	{
		return true;
	}

	public String getDescription()
	{
		return DescriptionContentAssistMP.XTMicroPattern_DESCRIPTION;
	}

	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution)
	{

		String operandes = operandes(microPattern);
		String etiquet = "";

		IBuilderTag tag = CurrentTag(microPattern);
		String logicalView = null;

		// work up until a parent with a LV property is found or no parent remain
		while (tag != null && logicalView == null)
		{
			if (tag.getProperty(LV_MACRO_PROPERTY) != null)
			{

				logicalView = tag.getProperty(LV_MACRO_PROPERTY).substring(0, 4);
			}
			else
			{
				String sort = tag.getProperty("sort");
				if (sort != null && sort.startsWith("9K"))
				{
					logicalView = sort.substring(2, 6);
				}
			}

			tag = tag.getParent();
		}

		etiquet = ServerFunctionUtilities.FromEtiquetteToFunctionName(operandes, logicalView);

		contribution.append(PERFORM_SENTENCE_BEGIN);
		contribution.append(" F");
		contribution.append(etiquet);
		contribution.append(PERFORM_SENTENCE_END);

		// Wraps before the end paragraph name when the line would reach column 72. The count
		// includes everything already in contribution, not only this sentence. Example: an empty
		// contribution and a four-character etiquet give 19 + 2 + 4 + 6 = 31, and 31 + 4 + 5 = 40,
		// so the sentence stays on one line.
		if (contribution.length() + etiquet.length() + 5 >= 72)
		{
			contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));

			// The two ten-space runs indent the continuation line by 20 columns.
			contribution.append("          ");
			contribution.append("          ");
		}
		contribution.append("F");
		contribution.append(etiquet).append("-FN");
		contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));

	}

	@Override
	/**
	 * Storing the PRM parameter as the FIRST_ZONE attribute
	 */
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters)
	{
		super.convertToAttributes(microPattern, parameters);

		// Only a String PRM value is copied, so a missing or non-String entry leaves FIRST_ZONE
		// unset.
		Object prmWri = parameters.get("PRM");
		if (prmWri instanceof String)
		{
			microPattern.getAttributes().put("FIRST_ZONE", (String) prmWri);
		}

	}
	@Override
	/**
	 * Restoring the parameters of the microPattern
	 */

	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes)
	{
		LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();

		// The whole operand text becomes the single PRM entry, which convertToAttributes later
		// reads back.
		parameters.put("PRM", operandes); //$NON-NLS-1$

		return parameters;
	}

}
