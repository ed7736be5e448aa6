/*
 * Generates the Y micro-pattern: a COBOL begin label for the enclosing function and a hidden tag
 * for its matching -FN end label. handleLocalFragment must run first. It saves the current tag
 * name in the micro-pattern attributes under the key hashCode() + "Y" and stores the computed
 * label as Y_MP_RESULT on the nearest tag with a level property. addOtherFragments then reads and
 * removes that key, finds the Y_MP_RESULT holder and places the end tag, so it depends on that
 * earlier call.
 */
package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

public class YMicroPatternHandler extends AbstractCommonMicroPatternHandler
{
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Sample Vendor 2013, 2017.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	public String getId()
	{
		return "Y"; //$NON-NLS-1$
	}

	public boolean isAnnotationsNeededInMacro()
	{
		return true;
	}

	public String getDescription()
	{
		return DescriptionContentAssistMP.YMicroPattern_DESCRIPTION;
	}

	/**
	 * Behavior of the YMicroPattern in local
	 */
	@SuppressWarnings("deprecation")
	protected String handleLocalFragment(IMicroPattern microPattern,
			IGenInfoBuilder genInfoBuilder)
	{

		// managing the begin etiket
		IBuilderTag tag = CurrentTag(microPattern);

		// The key is built from the object's hash code, so only the same micro-pattern instance
		// can read it back in addOtherFragments.
		microPattern.getAttributes().put(microPattern.hashCode() + "Y",
				tag.getName());

		IBuilderTag functionTag = tag;
		// Climbs to the nearest tag, itself included, that has a level property. If no tag has
		// one, functionTag is null and the setProperty below throws a NullPointerException.
		while (functionTag != null
				&& functionTag.getProperty("level") == null)
		{
			functionTag = functionTag.getParent();
		}

		String result = MicroPatternUtilities
				.calculateEtiquetteFrom(tag);

		functionTag.setProperty("Y_MP_RESULT", result);
		// newBeginEtiquette : formatted begin etiquette padded up to column 72

		StringBuilder newBeginEtiquette = addFormattedCobolLineWithoutNewLine(result);

		newBeginEtiquette.append(".");

		// Pads with spaces so that "COA" starts at index 72, which is column 73. A line that is
		// already 72 characters or longer gets no padding.
		while (newBeginEtiquette.length() < 72)
		{
			newBeginEtiquette.append(" ");
		}

		newBeginEtiquette.append("COA");
		newBeginEtiquette
				.append(GetProperty_NEW_LINE(microPattern
						.getProcessingContext()));

		return newBeginEtiquette.toString();

	}

	/**
	 * Adds the hidden end etiquette tag if it does not exist yet
	 */
	@SuppressWarnings("deprecation")
	protected void addOtherFragments(IMicroPattern microPattern,
			IGenInfoBuilder genInfoBuilder)
	{
		// searching the etiquette in the contribution

		IBuilderTag tag = genInfoBuilder.tagFromName(microPattern
				.getAttributes().get(microPattern.hashCode() + "Y"));

		// The entry is removed once it has been read. A second call without a new
		// handleLocalFragment therefore finds no stored name.
		microPattern.getAttributes().remove(microPattern.hashCode() + "Y");

		IBuilderTag functionTag = null;

		// searching the closest tag, itself included, that holds the Y result
		while (tag != null && functionTag == null)
		{
			if (tag.getProperty("Y_MP_RESULT") != null)
			{
				functionTag = tag;
			}
			tag = tag.getParent();
		}

		if (functionTag == null)
		{
			return;
		}

		String newTagForEtiquette = functionTag
				.getProperty("Y_MP_RESULT");
		// name of the end etiquette tag
		String tagName = new String(newTagForEtiquette);

		tagName += "-FN";

		// An existing <result>-FN tag means the end label was already placed, so repeated Y calls
		// within one function add it only once.
		if (genInfoBuilder.tagFromName(tagName) != null)
		{
			// tag already added
			return;
		}

		// newEndEtiquette : formatted end etiquette

		String newEndEtiquette = new String(
				addFormattedCobolLineWithoutNewLine(newTagForEtiquette));

		newEndEtiquette += "-FN";
		newEndEtiquette += ".";

		String endEtiquetteInCobol = GetProperty_NEW_LINE(microPattern.getProcessingContext())
				+ newEndEtiquette;

		newEndEtiquette += GetProperty_NEW_LINE(microPattern.getProcessingContext());

		String functionText = functionTag.getText().toString();
		int beginfctIndex = functionTag.getBeginIndex();

		String etiquetteName = functionTag.getName();

		// The search text starts with the newline, so it matches the formatted label only at the
		// start of a line.
		int endEtiquetteInCobolIndex = functionText
				.lastIndexOf(endEtiquetteInCobol);

		if (endEtiquetteInCobolIndex != -1)
		{
			// end etiquette already present in the function text

			endEtiquetteInCobolIndex += GetProperty_NEW_LINE(microPattern.getProcessingContext())
					.length();

			int endIndex = functionText.indexOf(GetProperty_NEW_LINE(microPattern.getProcessingContext()), endEtiquetteInCobolIndex)
					+ GetProperty_NEW_LINE(microPattern.getProcessingContext()).length();

			endEtiquetteInCobolIndex += beginfctIndex;
			endIndex += beginfctIndex;

			// The parent is the tag that encloses the first 8 characters of the new range.
			tag = AddTag(genInfoBuilder, endEtiquetteInCobolIndex,
					endIndex, tagName,
					genInfoBuilder.includingTag(
							endEtiquetteInCobolIndex,
							endEtiquetteInCobolIndex + 8).getName());

			tag.setProperty("hidden", "true");

		}
		else
		{
			// searching the position of the function end etiquette
			int endEtiquetteIndex = functionText
					.lastIndexOf(etiquetteName
							+ "-FN");
			if (endEtiquetteIndex == -1)
			{
				return;
			}
			// aller en debut de la ligne
			endEtiquetteIndex = beginfctIndex
					+ functionText.lastIndexOf(GetProperty_NEW_LINE(microPattern.getProcessingContext()),
							endEtiquetteIndex) + GetProperty_NEW_LINE(microPattern.getProcessingContext()).length();
			tag = AddTag(genInfoBuilder, endEtiquetteIndex,
					endEtiquetteIndex, tagName,
					genInfoBuilder.includingTag(endEtiquetteIndex,
							endEtiquetteIndex + 8).getName());

			tag.setProperty("hidden", "true");
			tag.setText(newEndEtiquette);
		}

	}

}
