package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.impl.DataCallImpl;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacDataCallImpl;
import com.ibm.pdp.pacbase.dialog.extension.micropattern.DialogMicroPatternUtilities.CSLineForXnnMP;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SortKeySwitch;

import java.util.Iterator;
import java.util.List;

/**
 * Generation of XnnGeneration for D type Dialog screens in case of HLPI Part 
 */
public class XnnGenerationForOrganizationDWithHlpi extends XnnGenerationForOrganizationD {

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "(C) Copyright Example Vendor 2015, 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param aScreen the dialog screen
	 */
	public XnnGenerationForOrganizationDWithHlpi(PacScreen aScreen) {
		super(aScreen);
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected String generateF80R(String segment, CSLineForXnnMP csLine) {
		
		// Builds one EXEC DLI GET UNIQUE block in this order: label, PCB and SEGMENT, WHERE and
		// FIELDLENGTH, INTO, then SEGLENGTH. The order cannot change because only
		// generateSegLengthCode appends END-EXEC, which closes the statement.
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder();

		sb.append("       F80-").append(segment).append("-R."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		sb.append(newLine);
		sb.append(generateCommonExecCode(csLine));
		sb.append(generateCommonCode(segment, csLine));
		sb.append(generateWhereCode(segment, csLine, "R"));	//$NON-NLS-1$
		sb.append("                          INTO  (").append(segment).append(")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		sb.append(newLine);
		sb.append(generateSegLengthCode(segment, csLine));
		sb.append(generateGotoF80ER(csLine));

		return sb.toString();
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected String generateF80RN(String segment, CSLineForXnnMP csLine) {
			// GET NEXT has no WHERE clause, so the segment it returns comes from the current
			// database position.
			String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
			StringBuilder sb = new StringBuilder();

			sb.append("       F80-").append(segment).append("-RN."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			sb.append(newLine);
			sb.append("            EXEC DLI GET NEXT   USING");		//$NON-NLS-1$
			sb.append(newLine);
			sb.append(generateCommonCode(segment, csLine));
			sb.append("                          INTO  (").append(segment).append(")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			sb.append(newLine);
			sb.append(generateSegLengthCode(segment, csLine));
			sb.append(generateGotoF80ER(csLine));

		return sb.toString();
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected String generateF80RU(String segment, CSLineForXnnMP csLine) {
		
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder();

		sb.append("       F80-").append(segment).append("-RU."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		sb.append(newLine);
		sb.append(generateCommonExecCode(csLine));
		sb.append(generateCommonCode(segment, csLine));
		sb.append(generateWhereCode(segment, csLine, "RU"));	//$NON-NLS-1$
		// Only RU adds LOCKED after INTO; otherwise it matches the R block.
		sb.append("                          INTO  (").append(segment).append(")  LOCKED"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		sb.append(newLine);
		sb.append(generateSegLengthCode(segment, csLine));
		sb.append(generateGotoF80ER(csLine));

		return sb.toString();
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected String generateF80P(String segment, CSLineForXnnMP csLine) {
		
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder();

		sb.append("       F80-").append(segment).append("-P."); 	//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		sb.append(newLine);
		sb.append(generateCommonExecCode(csLine));
		sb.append(generateCommonCode(segment, csLine));
		// Passing "P" makes the WHERE clause use "=>" instead of "=", so this read finds the first
		// key greater than or equal to the SSA value.
		sb.append(generateWhereCode(segment, csLine, "P"));	//$NON-NLS-1$
		sb.append("                          INTO  (").append(segment).append(")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		sb.append(newLine);
		sb.append(generateSegLengthCode(segment, csLine));
		sb.append(generateGotoF80ER(csLine));

		return sb.toString();
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected String generateF80W(String segment, CSLineForXnnMP csLine) {
		
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder();

			sb.append("       F80-").append(segment).append("-W.");	//$NON-NLS-1$ //$NON-NLS-2$
			sb.append(newLine);
			// Insert, replace and delete generate no WHERE clause; they use FROM the segment area
			// instead of INTO.
			sb.append("            EXEC DLI INSERT     USING");//$NON-NLS-1$
			sb.append(newLine);
			sb.append(generateCommonCode(segment, csLine));
			sb.append("                          FROM  (").append(segment).append(")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			sb.append(newLine);
			sb.append(generateSegLengthCode(segment, csLine));
			sb.append(generateGotoF80ER(csLine));

		return sb.toString();
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected String generateF80RW(String segment, CSLineForXnnMP csLine) {
		
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder();

			sb.append("       F80-").append(segment).append("-RW.");	//$NON-NLS-1$ //$NON-NLS-2$
			sb.append(newLine);
			sb.append("            EXEC DLI REPLACE    USING");//$NON-NLS-1$
			sb.append(newLine);
			sb.append(generateCommonCode(segment, csLine));
			sb.append("                          FROM  (").append(segment).append(")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			sb.append(newLine);
			sb.append(generateSegLengthCode(segment, csLine));
			sb.append(generateGotoF80ER(csLine));

		return sb.toString();
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected String generateF80D(String segment, CSLineForXnnMP csLine) {
		
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder();

			sb.append("       F80-").append(segment).append("-D.");	//$NON-NLS-1$ //$NON-NLS-2$
			sb.append(newLine);
			sb.append("            EXEC DLI DELETE    USING");//$NON-NLS-1$
			sb.append(newLine);
			sb.append(generateCommonCode(segment, csLine));
			sb.append("                    FROM  (").append(segment).append(")");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			sb.append(newLine);
			sb.append(generateSegLengthCode(segment, csLine));
			sb.append(generateGotoF80ER(csLine));

		return sb.toString();
	}
	
	/**
	 * Generates common statement for EXEC fragments.
	 * 
	 * @param csLine The CS Line
	 * @return The Xnn Fragment.
	 */
	private String generateCommonExecCode(CSLineForXnnMP csLine) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder();

		// R, RU and P all share this GET UNIQUE opener. They differ only in the WHERE operator and
		// in LOCKED.
		sb.append("            EXEC DLI GET UNIQUE USING");	//$NON-NLS-1$
		sb.append(newLine);
		
		return sb.toString();
	}
	
	/**
	 * Generates common statement for F80 fragments.
	 * 
	 * @param segment the segment name
	 * @param csLine The CS Line
	 * @return The Xnn Fragment.
	 */
	private String generateCommonCode(String segment, CSLineForXnnMP csLine) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder();
			
			// The PCB name is "S-" plus the CS line external name padded to 8 columns. For
			// example, external name "AB" gives PCB (S-AB      ).
			sb.append("                            PCB ("); 	//$NON-NLS-1$
			sb.append( "S-" ); //$NON-NLS-1$
			sb.append(getDisplayedData(csLine.getCsLine().getExternalName()));
			sb.append(")");	//$NON-NLS-1$
			sb.append(newLine);
			sb.append("                        SEGMENT (");	//$NON-NLS-1$
			// getStructureCodeValue already returns 8 columns, so padding it again leaves it
			// unchanged.
			sb.append(getDisplayedData(getStructureCodeValue(csLine)));
			sb.append(")"); //$NON-NLS-1$
			sb.append(newLine);
			
		return sb.toString();
	}
	
	/**
	 * Generates where statement for fragments.
	 * 
	 * @param segment the segment name
	 * @param csLine The CS Line
	 * @param access The current access
	 * @return The Xnn Fragment.
	 */
	private String generateWhereCode(String segment, CSLineForXnnMP csLine, String access) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder();

			sb.append("                          WHERE (").append(getDisplayedData(getKey(segment, csLine))); //$NON-NLS-1$
			if("P".equals(access)) { //$NON-NLS-1$
				sb.append(" =>  "); //$NON-NLS-1$
			} else {
				sb.append(" =  "); //$NON-NLS-1$
			}
			// The segment must have at least 4 characters. For example, "CLAB" gives S-CLUAB-SSA
			// here and L-CLUAB-SSA for FIELDLENGTH, with "U" inserted after the first two
			// characters.
			sb.append("S-").append(segment.substring(0, 2)).append("U"); //$NON-NLS-1$ //$NON-NLS-2$
			sb.append(segment.substring(2, 4)).append("-SSA").append(")");	//$NON-NLS-1$ //$NON-NLS-2$
			sb.append(newLine);
			sb.append("                          FIELDLENGTH       (").append("L-").append(segment.substring(0, 2)).append("U"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			sb.append(segment.substring(2, 4)).append("-SSA").append(")");	//$NON-NLS-1$ //$NON-NLS-2$
			sb.append(newLine);

		return sb.toString();
	}
	
	/**
	 * Generates segment length statement for fragments.
	 * 
	 * @param segment the segment name
	 * @param csLine The CS Line
	 * @return The Xnn Fragment.
	 */
	private String generateSegLengthCode(String segment, CSLineForXnnMP csLine) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder();

			// The length variable is 5-<segment>-LTH. END-EXEC ends the whole EXEC DLI statement,
			// so this fragment must come after INTO or FROM.
			sb.append("                    SEGLENGTH (5-").append(segment).append("-LTH)");	//$NON-NLS-1$ //$NON-NLS-2$
			sb.append("   END-EXEC.");	//$NON-NLS-1$
			sb.append(newLine);

		return sb.toString();
	}
	
	/**
	 * Generates simple goto statement.
	 * 
	 * @param csLine The CS Line
	 * @return The Xnn Fragment.
	 */
	private String generateGotoF80ER(CSLineForXnnMP csLine) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(csLine.getMicroPattern().getProcessingContext());
		StringBuilder sb = new StringBuilder();

		// Every F80 access paragraph here ends with this jump to F80-ER.
		sb.append("            GO TO F80-ER.");	//$NON-NLS-1$
		sb.append(newLine);
		
		return sb.toString();
	}
	
	/**
	 * Search the KEY from the SortKeySwitch
	 *
	 * @param segment the segment attached to the CS line
	 * @param csLine The CS Line
	 * @return the associated Key
	 */
	private String getKey(String segment, CSLineForXnnMP csLine) {
		// The key is the text after "A*" in the first more-line whose trimmed update target has at
		// least 4 characters. For example, "A*KEY1" gives "KEY1", while "A*X" is too short and is
		// skipped.
		String name = ""; //$NON-NLS-1$
		SortKeySwitch sk = new SortKeySwitch("U"); //$NON-NLS-1$
		Object obj = sk.doSwitch(csLine.getCsLine().getSegment());
		if (obj instanceof PacDataCallImpl) {
			@SuppressWarnings("rawtypes")
			List complements = ((PacDataCallImpl) obj).getMoreLines();
			for (@SuppressWarnings("rawtypes")
			Iterator iterator = complements.iterator(); iterator.hasNext();) {
				Object compl = iterator.next();
				if (compl instanceof PacDataCallMore) {
					String updateTarget = ((PacDataCallMore) compl).getUpdateTarget().trim();
					if (updateTarget.length() > 3 && updateTarget.startsWith("A*")) {  //$NON-NLS-1$
						name = updateTarget.substring(2, updateTarget.length());
						break;
					}
				}
			}
		}

		// When no such line exists, the data definition name is used instead. This cast requires
		// the switch result to be a DataCallImpl.
		if (name.length() == 0) {
			name = ((DataCallImpl) obj).getDataDefinition().getName();
		}
		return getDisplayedData(name);
	}
	
	/**
	 * Search the structure code value of the segment, if any
	 *
	 * @param csLine The CS Line
	 * @return the code value
	 */
	private String getStructureCodeValue(CSLineForXnnMP csLine) {
		String code = "";  //$NON-NLS-1$
		String alphanumericDelimiter = AbstractCommonMicroPatternHandler.GetProperty_ALPHA_NUMERIC_DELIMITER(csLine.getMicroPattern().getProcessingContext());
		
		List<RadicalEntityExtension> extensions = csLine.getCsLine().getSegment().getExtensions();
		// The loop has no break, so when several PacDataAggregateImpl extensions exist, the last
		// one wins.
		for (Object ext : extensions) {
			if (ext instanceof PacDataAggregateImpl) {
				code = ((PacDataAggregateImpl) ext).getStructureCodeValue();
				// Delimiters become spaces and outer spaces are trimmed, so a code written between
				// delimiters yields the bare code.
				code = code.replace(alphanumericDelimiter, " ").trim(); //$NON-NLS-1$
			}
		}
		
		return getDisplayedData(code);
	}
	
	/**
	 * Pads with spaces or cuts the value to exactly 8 columns. For example, "AB" becomes "AB" plus
	 * six spaces, and "ABCDEFGHIJ" becomes "ABCDEFGH".
	 */
	private String getDisplayedData(String internalData) {
		StringBuilder sb = new StringBuilder();
		
		return sb.append(internalData).append("        ")
				.substring(0, 8);
	}

	
	/**
	 * HLPI access is generated as the EXEC DLI blocks above, so the CALL form is switched off for
	 * P, R, RU and W.
	 */
	@Override
	protected boolean isCALLGeneratedForP() {
		return false;
	}

	@Override
	protected boolean isCALLGeneratedForR() {
		return false;
	}

	@Override
	protected boolean isCALLGeneratedForRU() {
		return false;
	}

	@Override
	protected boolean isCALLGeneratedForW() {
		return false;
	}
}
