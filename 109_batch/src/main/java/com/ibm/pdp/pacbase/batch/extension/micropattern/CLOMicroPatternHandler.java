/*
 * Generates a CLOSE statement for the CLO micro pattern. handleLocal finds the file entity
 * referenced from the pattern's processing context, cuts the operand to a two-character file code
 * and appends an indented CLOSE line whose suffix depends on the program variant and generated
 * language. Nothing is appended when the status check fails, the reference is not a RadicalEntity,
 * or the file's open mode is T. The two conversion overrides go through the file-family helpers.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public class CLOMicroPatternHandler extends AbstractFileMicroPatternHandler {

	/** 
	* Copyright notice 
	*/ 

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$ 
			"5725-H03\n" + //$NON-NLS-1$ 
			"(C) Copyright IBM Corp. 2012, 2019.   All rights reserved.\n" + //$NON-NLS-1$ 
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
  
  /** the micro pattern identifier */
  private static final String MPCLO_IDENTIFIER = "CLO";
  /**
   * The verb is padded to fifteen characters, the same width as the OPE handler's verbs, so the
   * file code starts at a fixed column.
   */
  private static final String CLOSE = "CLOSE          ";
  private static final String FICHIER = "-FICHIER";
  private static final String FILE = "-FILE";
  /**
   * Variant-8 suffixes have no hyphen, so code and word run together, e.g. FAFILE.
   */
  private static final String FICHIER_VARIANT_8 = "FICHIER";
  private static final String FILE_VARIANT_8 = "FILE";

  /**
   * Gets the micro pattern identifier managed by this handler
   * 
   * @return the micro pattern identifier
   */
  public String getId() {
    return MPCLO_IDENTIFIER;
  }

  /**
   * @param microPattern the managed micro pattern
   * @param contribution the contribution
   */
  protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
    if (checkStatus(microPattern.getProcessingContext())) {
      // Search the referenced file
      EObject obj = searchReference(microPattern.getProcessingContext());
      if (obj instanceof RadicalEntity) {
        // Operand
        String sdName = operandes(microPattern);
        if (sdName.length() > 2)
          sdName = sdName.substring(0, 2);
        microPattern.getAttributes().remove("DOT_OPERANDES");
        // Search Open type
        PacIOModeValues ioMode = SearchOpenTypeFileFor((RadicalEntity) obj, sdName);
        // Close is not generated in T mode
        if (ioMode != null && ioMode.equals(PacIOModeValues._T_LITERAL))
          return;
        // Search program variant and generated language
        char programVariant = SearchVariantFor((RadicalEntity) obj);
        PacGeneratedSkeletonLanguageValues languageCode = SearchGeneratedSkeletonLanguageFor((RadicalEntity) obj, microPattern);
        // CLOSE creation
        contribution.append("           ");
        contribution.append(CLOSE);
        // For file FA, variant 0 and English, the output is eleven spaces, "CLOSE
        // FA-FILE" and a newline; variant 8 adds one space before FA and gives FAFILE.
        if (programVariant == '8')
          contribution.append(" ");
        contribution.append(sdName);
        // Any language other than English or French leaves the bare file code with no suffix.
        if (languageCode == PacGeneratedSkeletonLanguageValues._EN_LITERAL) {
          if (programVariant == '8')
            contribution.append(FILE_VARIANT_8);
          else
            contribution.append(FILE);
        }
        else if (languageCode == PacGeneratedSkeletonLanguageValues._FR_LITERAL) {
          if (programVariant == '8')
            contribution.append(FICHIER_VARIANT_8);
          else
            contribution.append(FICHIER);
        }
        contribution.append(GetProperty_NEW_LINE(microPattern.getProcessingContext()));
      }
    }
  }

  @Override
  protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
    convertFileFamilyToAttributes(microPattern, parameters);
  }

  @Override
  protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
    LinkedHashMap<String, String> parameters = convertFileFamilyToParameters(microPattern, operandes);
    // A null file-family result is returned as is, and the parent's parameters are not added.
    if (parameters == null)
      return parameters;
    // putAll lets parent values replace file-family values on shared keys, which keep their first
    // position in the LinkedHashMap.
    parameters.putAll(super.convertToParameters(microPattern, operandes));
    return parameters;
  }
}
