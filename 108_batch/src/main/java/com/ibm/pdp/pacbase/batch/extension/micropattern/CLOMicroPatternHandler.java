/*
 * Generates the COBOL CLOSE statement for the file named by the first two characters of the
 * operands. Nothing is produced when checkStatus fails, the reference is not a RadicalEntity, or
 * the file's open type is _T_LITERAL. When the program's generation library has the COPIBM option,
 * a MOVE resetting the file's open flag is emitted first. The file-name suffix depends on the
 * skeleton language and on whether the program variant is 8. Parameter conversion uses the
 * file-family helpers, which also take a two-character DSP.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.pacbase.PacTool;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * CLO : Close file Micro pattern
 */
public class CLOMicroPatternHandler extends AbstractFileMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2012, 2021. " //$NON-NLS-1$
			+ "  All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$	
	
	private static final String MPCLO_IDENTIFIER = "CLO"; //$NON-NLS-1$

	/**
	 * Keyword padded with ten spaces, so after the eleven-space indent the file name starts at the
	 * 27th character, or the 28th for variant 8.
	 */
	private static final String CLOSE = "CLOSE          "; //$NON-NLS-1$
	private static final String FICHIER = "-FICHIER"; //$NON-NLS-1$
	private static final String FILE = "-FILE"; //$NON-NLS-1$
	// variant 8 file names carry no hyphen
	private static final String FICHIER_VAR8 = "FICHIER"; //$NON-NLS-1$	
	private static final String FILE_VAR8 = "FILE"; //$NON-NLS-1$	
	
	/**
	 * {@inheritDoc}
	 */
	public String getId() {
		return MPCLO_IDENTIFIER;
	}

	/**
	 * {@inheritDoc} Deal local fragment
	 */
	protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
		// No code at all unless the processing context passes checkStatus.
		if (checkStatus(microPattern.getProcessingContext())) {
			EObject obj = searchReference(microPattern.getProcessingContext());
			if (obj instanceof RadicalEntity) {
				RadicalEntity radicalEntity = (RadicalEntity) obj;

				// The file name is the first two characters of the operands; a shorter operand is
				// kept whole.
				String sdName = operandes(microPattern);
				sdName = sdName.substring(0, Math.min(2, sdName.length()));
				microPattern.getAttributes().remove("DOT_OPERANDES"); //$NON-NLS-1$

				// A file with no recorded open type (null) is still closed; only _T_LITERAL
				// suppresses the CLOSE.
				PacIOModeValues ioMode = SearchOpenTypeFileFor(radicalEntity, sdName);
				if (ioMode == null || !ioMode.equals(PacIOModeValues._T_LITERAL)) {
					IMicroPatternProcessingContext context = microPattern.getProcessingContext();
					boolean isCopibm = false;
					RadicalEntity program = radicalEntity;
					PacLibrary lib = null;
					if (program instanceof PacProgram) {
						PacProgram pgm = (PacProgram) program;
						lib = pgm.getGenerationParameter();
					}
					// COPIBM is only checked for a PacProgram whose generation library has at
					// least one GO line; otherwise isCopibm stays false.
					if (lib != null && lib.getGOLines() != null && lib.getGOLines().size() > 0)
						isCopibm = PacTool.isCOPIBMoption(lib);

					if (isCopibm == true) {
						contribution.append("           "); //$NON-NLS-1$
						// With delimiter d and file "AB", this gives "MOVE d0d  TO 5-AB00-OPEN".
						contribution.append("MOVE " + GetProperty_ALPHA_NUMERIC_DELIMITER(context) + "0" //$NON-NLS-1$ //$NON-NLS-2$
								+ GetProperty_ALPHA_NUMERIC_DELIMITER(context));
						contribution.append("  TO 5-"); //$NON-NLS-1$
						contribution.append(sdName + "00"); //$NON-NLS-1$
						contribution.append("-OPEN"); //$NON-NLS-1$
						contribution.append(GetProperty_NEW_LINE(context));

					}
					char programVariant = SearchVariantFor(radicalEntity);
					PacGeneratedSkeletonLanguageValues languageCode = SearchGeneratedSkeletonLanguageFor(radicalEntity, microPattern);

					contribution.append("           "); //$NON-NLS-1$
					contribution.append(CLOSE);

					// Variant 8 adds one space before the name and uses the hyphen-free suffix:
					// "CLOSE           ABFILE" instead of "CLOSE          AB-FILE".
					if (programVariant == '8') {
						contribution.append(" "); //$NON-NLS-1$
					}
					contribution.append(sdName);

					// English uses FILE and French uses FICHIER. Any other language value appends
					// no suffix, leaving only the two-character name.
					if (languageCode == PacGeneratedSkeletonLanguageValues._EN_LITERAL) {
						if (programVariant == '8') {
							contribution.append(FILE_VAR8);
						} else {
							contribution.append(FILE);
						}
					} else if (languageCode == PacGeneratedSkeletonLanguageValues._FR_LITERAL) {
						if (programVariant == '8') {
							contribution.append(FICHIER_VAR8);
						} else {
							contribution.append(FICHIER);
						}
					}

					contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
				}
			}
		}
	}

	/**
	 * convert micro-pattern parameters
	 * to attributes
	 * 
	 * @param microPattern
	 * @param parameters
	 */
	@Override
	protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
		super.convertFileFamilyToAttributes(microPattern, parameters);
	}

	/**
	 * convert micro-pattern operandes
	 * to parameters
	 * 
	 * @param microPattern
	 * @param operandes
	 */
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		// File-family parameters (DSP) first, returned unchanged if null, then the generic
		// parameters are merged in and replace equal keys.
		LinkedHashMap<String, String> parameters = super.convertFileFamilyToParameters(microPattern, operandes);
		if (parameters == null)
			return parameters;
		parameters.putAll(super.convertToParameters(microPattern, operandes));
		return parameters;
	}
}
