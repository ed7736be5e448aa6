/*
 * Generates the COBOL OPEN statement for a file named by the first two characters of the operand.
 * handleLocal reads the file's IO mode, the program variant and the skeleton language from the
 * referenced entity. When the COPIBM option is active, it first adds a MOVE into 5-xx00-OPEN. It
 * then picks the OPEN verb from the IO mode and appends the file code with a language-dependent
 * suffix. Parameter conversion uses the file family mappings, with the parent's entries merged in.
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
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * Handler of the Micro-pattern OPE
 * 
 * This pattern writes the OPEN statement for a FILE opening.
 * it needs Operande (2 characters from the file name) and an IO mode
 * 
 */
public class OPEMicroPatternHandler extends AbstractFileMicroPatternHandler {

	/** The copyright. */
	static public final	String copyright = "Licensed Materials - Property of IBM\n" +
	"5725-H03\n" +
	"(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private static final String   MPOPE_IDENTIFIER  = "OPE";

    /**
     * Each verb constant is padded to 15 characters, so the file code starts at the same column
     * whatever the mode.
     */
    private static final String   OPENI             = "OPEN INPUT     ";
    private static final String   OPENO             = "OPEN OUTPUT    ";
    private static final String   OPENR             = "OPEN I-O       ";
    private static final String   OPENE             = "OPEN EXTEND    ";
    private static final String   OPEN              = "OPEN           ";
    /**
     * The hyphenated suffixes are used for every variant but 8. Variant 8 gets the unhyphenated
     * forms and a leading space instead.
     */
    private static final String   FICHIER           = "-FICHIER";
    private static final String   FILE              = "-FILE";
    private static final String   FICHIER_VAR8      = "FICHIER";
    private static final String   FILE_VAR8         = "FILE";

	@Override
	public String getId() {
		  return MPOPE_IDENTIFIER;
	}
	
	@Override
	public boolean isAnnotationsNeededInMacro() {
		return true;
	}
	
	public String getDescription() {
		return DescriptionContentAssistMP.OPEMicroPattern_DESCRIPTION;
	}


	@Override
	protected void handleLocal (IMicroPattern microPattern, StringBuilder contribution) {
		
		// Nothing is appended when the status check fails or when the reference is not a
		// RadicalEntity.
		if (checkStatus(microPattern.getProcessingContext()) ) {

			EObject obj = searchReference (microPattern);
			if (obj instanceof RadicalEntity) {
				//Check if operande segment name is present
				String sdName = operandes(microPattern);
				if (sdName == null) {
					logWarning(Messages.MicroPatternHandler_OPERANDE_NOT_FOUND, microPattern);
					return;
				}			
				// Only the first two characters name the file. For example, operand "AB01" gives
				// "AB", and a one-character operand is kept whole.
				sdName = sdName.substring(0, Math.min(2, sdName.length()));
				microPattern.getAttributes().remove("DOT_OPERANDES");
				//Check type of opening into segment
				PacIOModeValues ioMode = SearchOpenTypeFileFor((RadicalEntity)obj, sdName);
				char programVariant = SearchVariantFor((RadicalEntity)obj);
				PacGeneratedSkeletonLanguageValues languageCode = SearchGeneratedSkeletonLanguageFor((RadicalEntity)obj, microPattern);
				
				IMicroPatternProcessingContext context = microPattern.getProcessingContext();
				PacLibrary lib = null;
		    	
		    	// Get program generation parameter
		    	if (obj instanceof PacProgram) {
			    	PacProgram pgm = (PacProgram) obj;
			    	lib = pgm.getGenerationParameter();
		    	}		    	
				
				// If Copibm, move '1' in 5-xx00-OPEN
				boolean isCopibm = false;
				// COPIBM is checked only when the entity is a PacProgram whose generation
				// parameter has at least one GO line. Other entities leave lib null and skip the
				// MOVE.
				if (lib != null && lib.getGOLines() != null && lib.getGOLines().size() > 0) {
					// Check if CopiBM option is activated
					isCopibm = PacTool.isCOPIBMoption(lib);
				}
				if (isCopibm) {
			    		contribution.append("           ");
			    		// With an apostrophe delimiter and file AB, this line reads MOVE '1'  TO
			    		// 5-AB00-OPEN, and it is written before the OPEN line.
			    		contribution.append(new StringBuilder("MOVE ").append(GetProperty_ALPHA_NUMERIC_DELIMITER(context)).append("1").append(GetProperty_ALPHA_NUMERIC_DELIMITER(context)).toString());
			    		contribution.append("  TO 5-");
			    		contribution.append(new StringBuilder().append(sdName).append("00").toString());
			    		contribution.append("-OPEN");
			    		contribution.append(GetProperty_NEW_LINE(context));
				}
		    	contribution.append("           ");
				if (ioMode != null) {
	    			if (ioMode.equals(PacIOModeValues._I_LITERAL)) {
	    				contribution.append(OPENI);
	    			}
	    			else if (ioMode.equals(PacIOModeValues._O_LITERAL)) {
	    				contribution.append(OPENO);
	    			}
	    			else if (ioMode.equals(PacIOModeValues._R_LITERAL)) {
	    				contribution.append(OPENR);
	    			}
	    			else if (ioMode.equals(PacIOModeValues._E_LITERAL)) {	    				
	    				// EXTEND mode is written as OPEN OUTPUT for the listed variants and as
	    				// OPEN EXTEND for any other variant.
	    				if (programVariant == '0' ||
	    					programVariant == '1' ||
	    					programVariant == '9' ||
	    					programVariant == 'A' ||
	    					programVariant == 'B' ||
	    					programVariant == 'L' ||
	    					programVariant == 'M' ||
	    					programVariant == 'P' ||
	    					programVariant == 'R' ||
	    					programVariant == 'T' ||
	    					programVariant == 'V' ||
	    					programVariant == 'Z') {
		    				contribution.append(OPENO);
	    				}
	    				else {
		    				contribution.append(OPENE);
	    				}
	    			}
	    			else if (ioMode.equals(PacIOModeValues._T_LITERAL)) {
	    				//No open segment in this case
	    				contribution.delete(0, contribution.length());
	    				return;
	    			}
	    	    }
	    		else {
	    			// When no IO mode is found, a bare padded OPEN is written with no direction.
	    			contribution.append(OPEN);
	    		}
	
	    		// For variant 8, an extra space precedes the file code, giving a 16-character gap
	    		// after OPEN.
	    		if (programVariant == '8') {
	    			contribution.append(" ");
	    		}
		    	contribution.append(sdName);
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
	
	@Override
	protected void convertToAttributes (IMicroPattern microPattern, Map<String, Object> parameters) {
		this.convertFileFamilyToAttributes(microPattern, parameters);
	}
	
	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		LinkedHashMap<String, String> parameters = this.convertFileFamilyToParameters(microPattern, operandes);
		// A null file-family result is returned as is. Otherwise the parent's parameters are
		// merged in and replace equal keys.
		if (parameters == null)
			return parameters;
		// handle parameters of father classes
		parameters.putAll(super.convertToParameters(microPattern, operandes));
		return parameters;
	}

}
