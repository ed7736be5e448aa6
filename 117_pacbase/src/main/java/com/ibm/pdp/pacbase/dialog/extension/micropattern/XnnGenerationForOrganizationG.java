package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.pacbase.dialog.extension.micropattern.DialogMicroPatternUtilities.CSLineForXnnMP;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;

/**
 * Generation of XnnGeneration for G type Dialog screens
 */
public class XnnGenerationForOrganizationG extends AbstractXnnGenerationForOrganization {

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2013, 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/** the hierarchy used to generate F80 fragments for this screen organization */
	private static final String[] F80_HIERARCHY_FOR_G = { "R", "RU", "P", "P1", "RN", "W", "RW", "D", "UN" };		 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected void addSpecificsFragments(AccessTypeFileValues accessCode, IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, AbstractXnnMicroPatternHandler handler) {
		
		// Variant 'O' gets no extra fragments at all.
		char variant = AbstractXnnMicroPatternHandler.SearchVariantFor((RadicalEntity) handler.searchReference(microPattern));
		if('O' == variant) {
			return  ;
		}
		
		// Only READ, READUPDATE and START accesses need a tran id variable.
		if (accessCode == AccessTypeFileValues.READ || accessCode == AccessTypeFileValues.READUPDATE
				|| accessCode == AccessTypeFileValues.START) {
			addTranIdFragments(microPattern, genInfoBuilder, handler);
		}
	}
	
	/** Method in charge to add Tran Id to the genBuilder
	 *
	 * @param microPattern the micro-pattern
	 * @param genInfoBuilder the generation information builder
	 * @param handler the XnnMicroPatternHandler
	 */
	@SuppressWarnings("nls")
	private void addTranIdFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, AbstractXnnMicroPatternHandler handler) {
		
		String segment = handler.operandes(microPattern);
		// The segment is cut to its first 4 characters. For example, "CLAB01" gives the tag name
		// "5-CLAB-TRANID".
		segment = (segment.length() > 3) ? segment.substring(0, 4) : segment;
		String tagName = new StringBuilder("5-").append(segment).append("-TRANID").toString();
		
		String externalName = handler.getCurrentCsLine(microPattern).getCsLine().getExternalName();
		
		// The external name is forced to exactly 4 columns to fit PIC X(4). For example, "AB"
		// becomes "AB  " and "ABCDEF" becomes "ABCD".
		int l = Math.min(4, externalName.length());
		externalName = externalName.substring(0, l);
		for (int i = externalName.length(); i < 4; i++) {
			externalName = new StringBuilder(externalName).append(" ").toString();
		}
		
		// A tran id is declared only once per segment. This tag check and the text search below
		// both prevent a duplicate declaration.
		IBuilderTag tag = genInfoBuilder.tagFromName(tagName);
		if (tag != null) {
			// nothing to do. Segment Tran Id already stored in genInfoBuilder
			return;
		}
		
		// Generates tran id variable from constant WSS-CONTINUATION
		tag = genInfoBuilder.tagFromName("WSS-CONTINUATION");
		// Requires the WSS-CONTINUATION tag to exist in the builder.
		String text = tag.getText().toString();
		if (text.indexOf(tagName) >= 0) {
			// We can not do anything because segment tran id already exists in
			// generation information builder
			return;
		}

		int index = text.indexOf("PACBASE-WORK.");
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(microPattern.getProcessingContext());
		// The insertion region starts on the line after "PROGE", which itself follows
		// "PACBASE-WORK.". Adding newLine.length() steps over the line separator.
		index = text.indexOf(newLine, index) + newLine.length();
		index = text.indexOf("PROGE", index);
		index = text.indexOf(newLine, index) + newLine.length();
		
		// The region ends at the next level-01 line.
		int endIndex = text.indexOf("       01", index);
		// With no 5- entry yet, the new line goes just before that 01 line; otherwise it goes at
		// its sorted position. Offsets within text become absolute by adding the tag's begin
		// index.
		if (text.substring(index, endIndex).indexOf("5-") < 0) {
			index = tag.getBeginIndex() + endIndex;
		} else {
			int ind = searchAndInsertSegmentTranId(text.substring(index, endIndex), externalName.toString(), segment, microPattern);
			index = tag.getBeginIndex() + index + ind;
		}
		tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, tagName);
		StringBuilder sb = new StringBuilder(80);
		String alphanumeric_Delimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(microPattern.getProcessingContext());
		// Produces a line such as "05 5-CLAB-TRANID PIC X(4)  VALUE 'AB  '.", using the configured
		// delimiter.
		sb.append("            05 ").append(tagName).append(" PIC X(4)  VALUE ");
		sb.append(alphanumeric_Delimiter);
		sb.append(externalName.toString());
		sb.append(alphanumeric_Delimiter);
		sb.append(".").append(newLine);
		tag.setText(sb);
		
	}

	/** method in charge to search segment code value and add the 
	 * tran it to the buffer.
	 *
	 * @param text the text to search
	 * @param externalName the external name
	 * @param segment the segment
	 * @param microPattern the micro-pattern
	 * @return the index in the buffer
	 */
	@SuppressWarnings("nls")
	private int searchAndInsertSegmentTranId(String text, String externalName, String segment, IMicroPattern microPattern) {
	
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(microPattern.getProcessingContext());
		// Returns the offset, within text, of the line before which the new entry goes. Entries
		// stay ascending by Ebcdic.stringCompare on external name, then on segment code. When no
		// entry sorts after the new one, the offset is the end of text.
		String[] lines = PdpTool.splitTextIntoArrayLines(text);
		String alphanumeric_Delimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(microPattern.getProcessingContext());
		int index = 0;
		String segt = null;
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			// Only lines without "5-", or lines with DDNAME or TRANID, are examined. segt keeps
			// the 4 characters after the last "5-" seen.
			if (line.indexOf("5-") < 0 || line.indexOf("DDNAME") > 0 || line.indexOf("TRANID") > 0) {
				
				// search segment code value
				int indSegt = line.indexOf("5-");
				if (indSegt > 0) {
					segt = line.substring(indSegt + 2, indSegt + 6);
				}
				
				// search external name
				int ind = line.indexOf("VALUE");
				if (ind > 0) {
					int ind1 = line.indexOf(alphanumeric_Delimiter, ind);
					int ind2 = line.indexOf(alphanumeric_Delimiter, ind1 + 1);
					// The external name is the text between the first two delimiters after VALUE.
					String extName = line.substring(ind1 + 1, ind2);
					if (Ebcdic.stringCompare(externalName, extName) < 0 ||
							(Ebcdic.stringCompare(externalName, extName) == 0 && Ebcdic.stringCompare(segment, segt) < 0)) {
						// A VALUE on a line without "5-" belongs to the entry begun on the
						// previous line, so the offset backs up one line to insert before that
						// entry.
						if (line.indexOf("5-") < 0) {
							index = index - lines[i-1].length() - newLine.length();
						}
						break;
					}
				}
			}
			// The offset assumes every line is followed by exactly one newLine separator.
			index += line.length() + newLine.length();
		}
		return index;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isF80FragmentsToGenerate() {
		// F80 fragments need to be generated
		return true;
	}
	
	@Override
	protected boolean isCALLGeneratedForR() {
		return true;
	}

	@Override
	protected String[] getHierarchyForF80() {
		return F80_HIERARCHY_FOR_G;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected String generateF80R(String segment,
			CSLineForXnnMP csLine) {
			
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(csLine.getMicroPattern().getProcessingContext());
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder(70);
		sb.append("       F80-").append(segment).append("-R.");	 //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(newLine);
		// R writes 'R1' and P writes 'L2' into TABFO. Both then share paragraph F80-<segment>-1.
		sb.append("              MOVE  ").append(alphanumericDelimiter).append("R1").append(alphanumericDelimiter); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append("  TO G-");	 //$NON-NLS-1$
		sb.append(segment).append("-TABFO");	 //$NON-NLS-1$
		sb.append("     GO TO F80-").append(segment).append("-1.");	 //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(newLine);

		return sb.toString();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected String generateF80CALL1(String segment,
			CSLineForXnnMP csLine) {
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(csLine.getMicroPattern().getProcessingContext());
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder(70);
		sb.append("       F80-").append(segment).append("-1.");	 //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(newLine);
		sb.append("              MOVE 5-");	 //$NON-NLS-1$
		sb.append(segment).append("-TRANID");		 //$NON-NLS-1$
		sb.append("  TO   G-").append(segment).append("-TRANID");		 //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(newLine);
		// The COMMAREA length is the segment length plus 60. For example, 5-<segment>-LTH of 100
		// gives LTH 160.
		sb.append("              ADD 60    5-");		 //$NON-NLS-1$
		sb.append(segment).append("-LTH  GIVING LTH");		 //$NON-NLS-1$
		sb.append(newLine);
		sb.append("              EXEC CICS LINK  PROGRAM (5-PACTABLE)");		 //$NON-NLS-1$
		sb.append(newLine);
		sb.append("              COMMAREA (G-").append(segment).append(")");		 //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(newLine);
		sb.append("              LENGTH   (LTH)   END-EXEC.");		 //$NON-NLS-1$
		sb.append(newLine);
		// The return code tests run in order: zero goes to F80-OK, '10' goes to F80-KO, and any
		// other value runs F81ER before F80-KO.
		sb.append("                  IF    G-");		 //$NON-NLS-1$
		sb.append(segment).append("-TABCR")	.append("  = ZERO    GO TO F80-OK.");		 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		sb.append(newLine);
		sb.append("                  IF    G-");		 //$NON-NLS-1$
		sb.append(segment).append("-TABCR")	.append("  = ").append(alphanumericDelimiter).append("10").append(alphanumericDelimiter);	 //$NON-NLS-1$ //$NON-NLS-2$
		sb.append("    GO TO F80-KO.");		 //$NON-NLS-1$
		sb.append(newLine);
		sb.append("              PERFORM F81ER THRU F81ER-FN       GO TO F80-KO.");		 //$NON-NLS-1$
		sb.append(newLine);

		return sb.toString();
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected String generateF80P(String segment,
			CSLineForXnnMP csLine) {
		
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(csLine.getMicroPattern().getProcessingContext());
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder(70);
		sb.append("       F80-").append(segment).append("-P.");	 //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(newLine);
		sb.append("              MOVE  ").append(alphanumericDelimiter).append("L2").append(alphanumericDelimiter); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append("  TO G-");	 //$NON-NLS-1$
		sb.append(segment).append("-TABFO");	 //$NON-NLS-1$
		sb.append("     GO TO F80-").append(segment).append("-1.");	 //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(newLine);

		return sb.toString();
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected String generateF80RN(String segment,
			CSLineForXnnMP csLine) {
		StringBuilder sb = new StringBuilder(70);
		// RN moves no code into TABFO, so F80-<segment>-1 runs with whatever G-<segment>-TABFO
		// already holds. The label and the GO TO share one line.
		sb.append("       F80-").append(segment).append("-RN.");	 //$NON-NLS-1$ //$NON-NLS-2$
		sb.append("                      GO TO F80-").append(segment).append("-1.");	 //$NON-NLS-1$ //$NON-NLS-2$
		sb.append(AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext()));
		
		return sb.toString();
	}
	
}
