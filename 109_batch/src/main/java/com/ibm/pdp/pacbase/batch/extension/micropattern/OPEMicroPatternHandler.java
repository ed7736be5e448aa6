/*
 * Generates an OPEN statement for the OPE micro pattern, choosing the open verb from the
 * referenced file's I/O mode. handleLocal finds the file entity, takes a two-character file code
 * from the operand and appends indentation, the verb, the file code, a suffix that depends on
 * language and variant, and a newline. A missing operand logs a warning and adds nothing, and mode
 * T clears the contribution. The handler also asks for annotations in macro code, supplies a
 * content-assist description and converts parameters through the file-family helpers.
 */
package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;
import com.ibm.pdp.pacbase.extension.micropattern.Messages;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public class OPEMicroPatternHandler extends AbstractFileMicroPatternHandler {

  /** 
   * Copyright notice 
   */ 

  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$ 
      "5725-H03\n" + //$NON-NLS-1$ 
      "(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\n" + //$NON-NLS-1$ 
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 

  /** the micro pattern identifier */
  private static final String MPOPE_IDENTIFIER = "OPE";
  /**
   * Each verb is padded to fifteen characters so the file code starts at the same column whatever
   * the mode.
   */
  private static final String OPENI = "OPEN INPUT     ";
  private static final String OPENO = "OPEN OUTPUT    ";
  private static final String OPENR = "OPEN I-O       ";
  private static final String OPENE = "OPEN EXTEND    ";
  private static final String OPEN = "OPEN           ";
  private static final String FICHIER = "-FICHIER";
  private static final String FILE = "-FILE";
  private static final String FICHIER_VARIANT_8 = "FICHIER";
  private static final String FILE_VARIANT_8 = "FILE";

  /**
   * Gets the micro pattern identifier managed by this handler
   * 
   * @return the micro pattern identifier
   */
  public String getId() {
    return MPOPE_IDENTIFIER;
  }

  /**
   * Indicates annotations must be displayed in macro-code 
   */
  public boolean isAnnotationsNeededInMacro() {
    return true;
  }

  /**
   * Get the description (used by the micro pattern content assist).
   *
   * @return the description
   */
  public String getDescription() {
    return DescriptionContentAssistMP.OPEMicroPattern_DESCRIPTION;
  }

  /**
   * @param microPattern the managed micro pattern
   * @param contribution the contribution
   */
  protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
    if (checkStatus(microPattern.getProcessingContext())) {
      // Search the referenced file
      EObject obj = searchReference(microPattern);
      // Unlike the CLO handler, the reference is looked up from the micro pattern itself rather
      // than from its processing context.
      if (obj instanceof RadicalEntity) {
        // Operand
        String sdName = operandes(microPattern);
        // A null operand is logged as a warning and the method returns before anything is
        // appended.
        if (sdName == null) {
          logWarning(Messages.MicroPatternHandler_OPERANDE_NOT_FOUND, microPattern);
          return;
        }
        // Only the first two characters are the file code; a shorter operand is kept whole.
        if (sdName.length() > 2)
          sdName = sdName.substring(0, 2);
        microPattern.getAttributes().remove("DOT_OPERANDES");
        // Search Open type
        PacIOModeValues ioMode = SearchOpenTypeFileFor((RadicalEntity) obj, sdName);
        // Search program variant and generated language
        char programVariant = SearchVariantFor((RadicalEntity) obj);
        PacGeneratedSkeletonLanguageValues languageCode = SearchGeneratedSkeletonLanguageFor((RadicalEntity) obj, microPattern);
        // OPEN creation
        contribution.append("           ");
        // A null mode gives the plain OPEN verb; a non-null mode other than I, O, R, E or T
        // appends no verb.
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
            // these variants open extend-mode files in output mode
            switch (programVariant) {
            // For file FA in English, mode E with variant A gives "OPEN OUTPUT    FA-FILE", while
            // variant 8 reaches the default and gives "OPEN EXTEND     FAFILE".
            case '0':
            case '1':
            case '9':
            case 'A':
            case 'B':
            case 'L':
            case 'M':
            case 'P':
            case 'R':
            case 'T':
            case 'V':
            case 'Z':
              contribution.append(OPENO);
              break;
            default:
              contribution.append(OPENE);
            }
          }
          else if (ioMode.equals(PacIOModeValues._T_LITERAL)) {
            // Clearing the whole builder removes any text that was in the contribution before this
            // call, not only the indentation just added.
            contribution.delete(0, contribution.length());
            return;
          }
        }
        else {
          contribution.append(OPEN);
        }
        // Variant 8 gets one extra space before the file code and a suffix without a hyphen.
        if (programVariant == '8')
          contribution.append(" ");
        contribution.append(sdName);
        // Languages other than English and French get no suffix after the file code.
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
    // A null file-family result is returned as is, and the parent's parameters are skipped.
    if (parameters == null)
      return parameters;
    // Parent values replace file-family values on shared keys, which keep their insertion
    // position.
    parameters.putAll(super.convertToParameters(microPattern, operandes));
    return parameters;
  }
}
