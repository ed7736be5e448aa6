package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;

import java.util.Iterator;
import java.util.List;

/**
 * Date and Time Working filter for Server Pattern
 */
public class DateAndTimeWorkingMicroPatternFilter extends com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.DateAndTimeWorkingMicroPatternFilter {

	public static final String copyright = "Licensed Materials - Property of Acme"
			+ "\n5725-H03"
			+ "\n(C) Copyright Acme 2015, 2016.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme."; //$NON-NLS-1$

	/**
	 * The filter name.
	 * 
	 * @return the filter name.
	 */
	public String getName() {
		return "Date and Time Working Filter for Server Pattern";// $NON-NLS-1$
	}

	private static int SearchPacbaseConstant(String text) {
		// Search the Pacbase constants ("PAC-CONSTANTES" or "CONSTANTS-PACBASE") in the text.
		int index = text.indexOf(" PAC-CONSTANTES REDEFINES");//$NON-NLS-1$
		if (index == -1) {
			index = text.indexOf(" CONSTANTS-PACBASE REDEFINES");//$NON-NLS-1$
		}
		return index;
	}

	/**
	 * @see com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.DateAndTimeWorkingMicroPatternFilter#filters
	 */
	@Override
	public List<IMicroPattern> filters(List<IMicroPattern> microPatterns,
			IMicroPatternProcessingContext context) {

		// verify that a date micro pattern (AD..., DAD, DAO, DCD, DCF, DID, DIF, DVD, DVF) exists.
		boolean adMP = false;
		// The loop stops at the first date micro pattern. The "AD" test accepts any id that begins
		// with AD.
		Iterator<IMicroPattern> it = microPatterns.iterator();
		while (it.hasNext() && !adMP) {
			IMicroPattern mp = it.next();
			adMP = mp.getId().startsWith("AD")
					|| mp.getId().equals("DAD")
					|| mp.getId().equals("DAO")
					|| mp.getId().equals("DCD")
					|| mp.getId().equals("DCF")
					|| mp.getId().equals("DID")
					|| mp.getId().equals("DIF")
					|| mp.getId().equals("DVD")
					|| mp.getId().equals("DVF")
					;
		}
		// With no date micro pattern, the list is returned unchanged and no working tag is
		// created.
		if (!adMP) {
			return microPatterns;
		}
		IGenInfoBuilder genInfoBuilder = context.getGeneratedInfo().toGeneratedInfoBuilder();
		IBuilderTag current = genInfoBuilder.tagFromName("WSS-CONTINUATION");

		int beginIndexForText = current.getBeginIndex();
		int realBeginIndex = beginIndexForText;

		final String text = current.getText().toString();
		// The line delimiter is taken from the existing text, but generateDATCE uses the
		// configured NEW_LINE property.
		String newLine = PdpTool.determineDelimiterOfV2(text);
		current = searchFirstTag(genInfoBuilder);
		int index = 0;
		if (current == null) {
			// No first tag yet: locate or generate the DATCE 01 level.
			index = text.indexOf("       01  DATCE.");//$NON-NLS-1$
			if (index != -1) {
				// DATCE already in the text: tag it up to the next 01 level.
				realBeginIndex = beginIndexForText + index;
				// Skipping to the end of the DATCE line is required, because "       01 " would
				// also match the DATCE line itself.
				index = text.indexOf(newLine, index);
				index = text.indexOf("       01 ", index);
				// The tag covers from the DATCE line up to the start of the next 01 level.
				current = createFirstTag(genInfoBuilder, realBeginIndex, beginIndexForText + index);
			} else {
				index = -1;
				int datIndex = SearchPacbaseConstant(text);
				if (datIndex == -1) {
					// Returns null, not the list, when the constants marker or DATSQ is missing.
					return null;
				}
				datIndex = text.indexOf("DATSQ", datIndex);//$NON-NLS-1$
				if (datIndex == -1) {
					return null;
				}
				int indexFV = text.indexOf("5-FILE-VAR", datIndex); //$NON-NLS-1$
				if (indexFV != -1) {
					// generate before the next 01 level following 5-FILE-VAR.
					final int indexNext01 = text.indexOf("       01 ", indexFV);
					// The index is relative to the text, so the tag's begin index is added to make
					// it absolute.
					index = beginIndexForText + indexNext01;
				} else {
					// generate after the DATSQ line.
					index = beginIndexForText + text.indexOf(newLine, datIndex) + newLine.length();
				}
				// Zero-length tag whose content is the generated DATCE block.
				current = createFirstTag(genInfoBuilder, index, index);
				current.setText(generateDATCE(context));
			}
		}

		// Only the paths that reach this line delegate to the parent filter.
		return super.filters(microPatterns, context);
	}

	// DATCE Working
	private String generateDATCE(IMicroPatternProcessingContext context) {
		final String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(context);
		final String alphanumeric_Delimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(context);
		StringBuilder sb = new StringBuilder();
		sb.append("       ");
		sb.append("01  DATCE.");
		sb.append(newLine);
		sb.append("       ");
		// The value 20 is quoted with the configured alphanumeric delimiter.
		sb.append("  05  CENTUR   PICTURE XX VALUE ");
		sb.append(alphanumeric_Delimiter);
		sb.append("20");
		sb.append(alphanumeric_Delimiter);
		sb.append(".");
		sb.append(newLine);
		sb.append("            ");
		sb.append("05 DATOR.");
		sb.append(newLine);
		sb.append("            ");
		sb.append("10 DATOA  PICTURE XX.");
		sb.append(newLine);
		sb.append("            ");
		sb.append("10 DATOM  PICTURE XX.");
		sb.append(newLine);
		sb.append("            ");
		sb.append("10 DATOJ  PICTURE XX.");
		sb.append(newLine);
		return sb.toString();
	}

	public List<IMicroPattern> specialTreatment(List<IMicroPattern> microPatterns, IMicroPatternProcessingContext context) {
		IGenInfoBuilder genInfoBuilder = context.getGeneratedInfo().toGeneratedInfoBuilder();
		// If TT-DAT already exists, cover it with the date working tag.
		IBuilderTag tag = genInfoBuilder.tagFromName("TT-DAT");
		final String tagName = "DATE_WORKING_" + DateAndTimeMicroPatternHandler.LEVEL_01_TT_DAT.getName();
		if (tag != null) {
			// Wraps the existing TT-DAT range in the date working tag, with TT-DAT as its parent.
			AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, tag.getBeginIndex(),
				tag.getEndIndex(),
				tagName, tag.getName());
			return microPatterns;
		}
		// TT-DAT does not exist: create the hidden tag before V-INFO if needed.
		IBuilderTag current = genInfoBuilder.tagFromName(tagName);
		// Whether the tag is created here or already exists, it ends up with hidden set to true.
		if (current == null) {
			current = DateAndTimeServerUtilities.generateTT_DAT(genInfoBuilder, tagName);
			current.setProperty("hidden", "true");
		} else {
			current.setProperty("hidden", "true");
		}
		return microPatterns;
	}
}
