/*
 * Emits the three COBOL statements of the DEL micro-pattern into the local contribution. It zeroes
 * IK, issues a DELETE on the file whose name is the operand plus a language- and variant-dependent
 * suffix, and moves 1 to IK on an invalid key. handleLocal writes only when the processing context
 * passes checkStatus, the reference resolves to a RadicalEntity and an operand is present;
 * otherwise the builder is left untouched. getId supplies the key that routes DEL micro-patterns
 * to this handler.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;

import org.eclipse.emf.ecore.EObject;

/**
 * Generation handler for cobol Delete RecordKey micro-pattern.
 * This class generates the following statement:
 *   MOVE 0 TO IK
 *   DELETE [USER]FILE
 *   INVALID KEY MOVE 1 TO IK
 */
public class DELMicroPatternHandler
            extends AbstractSimpleMicroPatternHandler {
    public static final String copyright =
		"Licensed Materials - Property of IBM" +
		"\n5725-H03" +
		"\n(C) Copyright IBM Corp. 2011, 2015.   All rights reserved." +
		"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	// Constants
    private static final String MPDEL_IDENTIFIER = "DEL";
    private static final String DEL1             = "MOVE 0 TO IK";
    /**
     * The trailing blanks of DEL2 pad the DELETE verb, and the operand is appended directly after
     * them.
     */
    private static final String DEL2             = "DELETE         ";
    private static final String DEL3             = "INVALID KEY MOVE 1 TO IK";
    /**
     * The hyphenated suffixes serve ordinary variants; the bare FICHIER_VAR8 and FILE_VAR8 forms
     * are used only when the program variant is '8'.
     */
    private static final String FICHIER          = "-FICHIER";
    private static final String FILE             = "-FILE";
    private static final String FICHIER_VAR8     = "FICHIER";
    private static final String FILE_VAR8        = "FILE";

    /**
     * Returns the micro-pattern IDENTIFIER.
     *
     * @return the micro-pattern IDENTIFIER
     */
	public String getId() {
		return MPDEL_IDENTIFIER;
	}

	
	/**
	 * Generates specific Local fragment for the Delete Record micro-pattern.
	 * 
	 * @param microPattern the concerned micro-pattern
	 * @param contribution the builder receiving the generated code
	 * 
	 */
    protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
    	if (checkStatus(microPattern.getProcessingContext())) {
	        EObject obj = searchReference(microPattern.getProcessingContext());
	        if (obj instanceof RadicalEntity) {
	            // sdName is the raw operand text; when it is null no line at all is emitted, not
	            // even MOVE 0 TO IK.
	            String sdName = operandes(microPattern); 
	            PacGeneratedSkeletonLanguageValues languageCode = SearchGeneratedSkeletonLanguageFor((RadicalEntity)obj, microPattern);
	            if (sdName != null) {
	                char programVariant = SearchVariantFor((RadicalEntity)obj);
	                // Each generated statement is indented by eleven blanks and ends with
	                // NEW_LINE.
	                contribution.append("           ");
	                contribution.append(DEL1);
	                contribution.append(NEW_LINE);
	                contribution.append("           ");
	                contribution.append(DEL2); 
	                // Variant '8' adds one extra blank and an unhyphenated suffix: operand AB in
	                // English yields DELETE followed by AB-FILE normally, but ABFILE one column
	                // further right under variant '8'.
	                if (programVariant == '8') 
	                    contribution.append(" ");
	                contribution.append(sdName);
	                // A language other than English or French adds no suffix, so the bare operand
	                // is used as the file name.
	                if (languageCode == PacGeneratedSkeletonLanguageValues._EN_LITERAL) {
	                	if (programVariant == '8')
	                		contribution.append(FILE_VAR8);
	                	else
	                		contribution.append(FILE);
	                } else if (languageCode == PacGeneratedSkeletonLanguageValues._FR_LITERAL) {
	                	if (programVariant == '8')
	                		contribution.append(FICHIER_VAR8);
	                	else
	                		contribution.append(FICHIER);
	                }
	                // The INVALID KEY clause closes the DELETE sentence, so IK ends as 0 when the
	                // delete succeeds and as 1 when the key raises an invalid-key condition.
	                contribution.append(NEW_LINE);
	                contribution.append("           ");
	                contribution.append(DEL3);
	                contribution.append(NEW_LINE);
	            }    
	        }
    	}
    }
}
