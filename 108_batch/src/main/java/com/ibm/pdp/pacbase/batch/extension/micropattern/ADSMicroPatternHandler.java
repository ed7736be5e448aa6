/*
 * Generates the COBOL lines for the ADS micro-pattern. The source date is moved into DAT8E and
 * DAT6C, then the three DAT8E parts are rearranged into DAT61C to DAT63C in an order chosen by the
 * entity's generated date format. Finally DAT6C is moved to the target. Operands are split as in
 * the ADM handler: the first is the source, the second and later ones form the target, and the
 * source is reused when no target is given. Conversion to parameters and attributes goes through
 * the superclass's ADx-family helpers.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.pacbase.extension.micropattern.DateAndTimeMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public class ADSMicroPatternHandler extends ADBatchMicroPatternWithoutFunctionFragment {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2011, 2019. " //$NON-NLS-1$
			+ "  All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	public String getId() {
		return "ADS"; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDescription() {
		return DescriptionContentAssistMP.ADSMicroPattern_DESCRIPTION;
	}

	/**
	 * Builds the COBOL lines moving the given date through DAT8E into DAT6C,
	 * ordered by the generated date format, and back to the target.
	 */
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Only a RadicalEntity reference produces code. Any other result, null included, yields an
		// empty string.
		EObject obj = searchReference(microPattern.getProcessingContext());
		IMicroPatternProcessingContext context = microPattern.getProcessingContext();
		if (obj instanceof RadicalEntity) {
			RadicalEntity radicalEntity = (RadicalEntity) obj;
			List<String> operandes = analyseOperande(operandes(microPattern), context);
			// An empty operand list logs an invalid-operand warning and generates nothing.
			if (operandes.size() < 1) {
				logWarning(Messages.MicroPatternHandler_INVALID_OPERANDE_NUMBER, microPattern);
				return ""; //$NON-NLS-1$
			}
			String dat1 = null;
			String dat2 = null;
			if (operandes.size() > 0)
				dat1 = operandes.get(0);
			// A second operand is the target. A single operand holding a CRLF past index 0 is
			// split there, so "W-DAT\r\nW-OUT" gives source "W-DAT" and target "W-OUT".
			if (operandes.size() > 1) {
				dat2 = operandes.get(1);
			} else {
				if (dat1 != null && dat1.length() > 0) {
					int del2 = dat1.indexOf("\r\n"); //$NON-NLS-1$
					if (del2 > 0) {
						dat2 = dat1.substring(del2 + 2);
						dat1 = dat1.substring(0, del2);
					}
				}
			}
			// Operands from the third on are joined to the target with CRLFs: "A", "B", "C" give
			// target "B\r\nC".
			if (operandes.size() > 2) {
				int index = 2;
				int all = operandes.size();
				while (index < all) {
					dat2 = dat2.concat("\r\n").concat(operandes.get(index++)); //$NON-NLS-1$
				}
			}
			// Each CRLF in the target is followed by eleven spaces to keep continuation lines
			// aligned with the generated code.
			if (dat2 != null && dat2.length() > 0) {
				int del2 = dat2.indexOf("\r\n"); //$NON-NLS-1$
				if (del2 > 0) {
					dat2 = dat2.replace("\r\n", "\r\n           "); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			StringBuilder result = new StringBuilder(160);
			// The date format is read from the entity and picks the field order below.
			PacGeneratedDateFormatValues dateFormat = this.SearchGeneratedDateFormatFor(radicalEntity);

			result.append("           "); //$NON-NLS-1$
			result.append("MOVE        "); //$NON-NLS-1$
			if (dat1 != null) {
				result.append(dat1);
			}
			result.append(GetProperty_NEW_LINE(context));
			result.append("           "); //$NON-NLS-1$
			result.append("TO DAT8E DAT6C"); //$NON-NLS-1$
			result.append(GetProperty_NEW_LINE(context));
			result.append("           "); //$NON-NLS-1$
			// With format _E_LITERAL, DAT81E goes to DAT63C, DAT82E to DAT61C and DAT83E to
			// DAT62C. With any other format, DAT83E goes to DAT61C, DAT81E to DAT63C and DAT82E to
			// DAT62C.
			if (dateFormat == PacGeneratedDateFormatValues._E_LITERAL) {
				result.append("MOVE DAT81E TO DAT63C"); //$NON-NLS-1$
				result.append(GetProperty_NEW_LINE(context));
				result.append("           "); //$NON-NLS-1$
				result.append("MOVE DAT82E TO DAT61C  MOVE DAT83E TO DAT62C"); //$NON-NLS-1$
			} else {
				result.append("MOVE DAT83E TO DAT61C  MOVE DAT81E TO DAT63C"); //$NON-NLS-1$
				result.append(GetProperty_NEW_LINE(context));
				result.append("           "); //$NON-NLS-1$
				result.append("MOVE DAT82E TO DAT62C"); //$NON-NLS-1$
			}
			result.append(GetProperty_NEW_LINE(context));
			result.append("           "); //$NON-NLS-1$
			// Without a target, DAT6C is written back into the source operand.
			if (dat2 != null) {
				result.append("MOVE   DAT6C "); //$NON-NLS-1$
				result.append("TO  "); //$NON-NLS-1$
				result.append(dat2);
			} else if (dat1 != null) {
				result.append("MOVE   DAT6C "); //$NON-NLS-1$
				result.append("TO  "); //$NON-NLS-1$
				result.append(dat1);
			}
			result.append(GetProperty_NEW_LINE(context));

			return result.toString();
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isMultipleLinesAllowed() {
		// True allows multi-line operands, which are the source of the CRLFs split and re-indented
		// above.
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected DateAndTimeMicroPatternHandler.TagNameAndLevel[] getLevelsForThisID(IMicroPatternProcessingContext context) {
		// Lists the level-01 date zones required, among them DAT8E and DAT6C, which are used by
		// the generated moves.
		DateAndTimeMicroPatternHandler.TagNameAndLevel[] res = { LEVEL_01_DAT6, LEVEL_01_DAT8, LEVEL_01_DAT8E,
				LEVEL_01_DAT6C, LEVEL_01_DAT8C, LEVEL_01_DATSEP, LEVEL_01_DATSEW };
		return res;
	}

	/**
	 * Convert simple parameters of micro-pattern to attributes of micro-pattern.
	 * 
	 * @param microPattern :
	 *                     the micro-pattern
	 * @param parameters   :
	 *                     the parameters map to convert
	 */
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		super.convertADxFAmilyToAttributes(microPattern, parameters);
	}

	/**
	 * convert micro-pattern operandes to parameters
	 * 
	 * @param microPattern
	 * @param operandes
	 * @return
	 */
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		// ADx-family parameters first, returned unchanged if null. Otherwise generic parameters
		// are merged in and win on equal keys.
		LinkedHashMap<String, String> result = super.convertADxFamilyToParameters(microPattern, operandes);
		if (result == null)
			return result;
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}
}
