/*
 * Generates the COBOL lines of the ERU micro-pattern for a dialog screen: a MOVE of the dialog
 * code and error code into XCLEF or XEMKY, a PERFORM of F81UT, and, when a data element is given,
 * MOVEs of error display attributes into that element's attribute fields. handleLocal resolves the
 * screen and the dialog found from the first two characters of the screen name. Each attribute and
 * the map type are taken from the screen unless they hold the none value, in which case the
 * dialog's value is used. The operands are parsed into an error code and a data element code
 * before the text is appended to the contribution, and parameter conversion is delegated to the
 * shared ERU-family helpers.
 */
package com.ibm.pdp.pacbase.dialog.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractSimpleMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.DescriptionContentAssistMP;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;

/**
 * Dialog ERU MicroPatternHandler
 */
public class ERUMicroPatternHandler extends AbstractSimpleMicroPatternHandler {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2011, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

  private static final String MPERU_IDENTIFIER = "ERU";
  private static final String ERU11 = "MOVE       ";
  private static final String ERU12 = "   TO   ";
  private static final String ERU2 = "PERFORM     F81UT THRU F81UT-FN";
  private static final String MOVE_BEFORE_DELIM = "MOVE    ";
  private static final String TO_A_AFTER_DELIM = "    TO A-";
  private static final String OCCURS_4 = " (4)";
  private static final String OCCURS_1 = " (1)";
  private static final String OCCURS_2 = " (2)";
  private static final String OCCURS_3 = " (3)";

  /**
   * Matches one to six leading characters that are neither whitespace, '^' nor '(', which cuts a
   * data element code at its first space or parenthesis.
   */
  private static final Pattern DeCode = Pattern.compile("[^\\s^\\(]{1,6}");

  /**
   * {@inheritDoc}
   */
  public String getId() {
    return MPERU_IDENTIFIER;
  }

  /**
   * {@inheritDoc}
   * @see AbstractSimpleMicroPatternHandler#isAnnotationsNeededInMacro()
   */
  public boolean isAnnotationsNeededInMacro() {
    return true;
  }

  /**
   * {@inheritDoc}
   */
  public String getDescription() {
    return DescriptionContentAssistMP.ERUMicroPattern_DESCRIPTION;
  }

  /**
   * Get a data-element code without : middle or extreme final spaces or parentheses
   * @param s the data element code
   * @return the data element code if the operand is correct else the empty string
   */
  private static String DataElementCodeFinal(String s) {
    Matcher m = DeCode.matcher(s);

    // lookingAt anchors the match at the start only, so 'NUMCLI(3)' yields 'NUMCLI', while '(3)'
    // or an empty input yields the empty string; a longer code is cut to its first six characters.
    if (m.lookingAt()) {
      // Sous-chaine non vide
      return s.substring(0, m.end());
    }

    return "";
  }

  /**
   * {@inheritDoc}
   */
  protected void handleLocal(IMicroPattern microPattern, StringBuilder contribution) {
    IMicroPatternProcessingContext processingContext = microPattern.getProcessingContext();
    if (checkStatus(processingContext)) {

      EObject obj = searchReference(microPattern);

      if (obj instanceof PacScreen) {
        PacScreen screenProgram = (PacScreen) obj;
        // The dialog is looked up by the first two characters of the screen name, and it supplies
        // the fallback for every attribute and the option list below.
        PacDialog dialogProgram =
            (PacDialog) searchRadicalEntity(screenProgram.getProject(), screenProgram.getPackage(), screenProgram
                .getName().substring(0, 2), "pacdialog", processingContext);

        // Get data from current programm
        String screenCode = screenProgram.getName();
        // Screen names are expected to hold at least six characters: for 'AB1234', endScreenCode
        // is '1234' and dialogCode is 'AB'.
        String endScreenCode = screenCode.substring(2, 6);
        String dialogCode = screenCode.substring(0, 2);
        PacIntensityAttributeValues intensityAtt = screenProgram.getErrFieldIntensityAtt();
        if (intensityAtt.equals(PacIntensityAttributeValues._NONE_LITERAL)) {
          intensityAtt = dialogProgram.getErrFieldIntensityAtt();
        }
        // Only the second character of the attribute literal is emitted as the attribute value.
        String intensityA = intensityAtt.getLiteral().substring(1, 2);
        PacPresentationAttributeValues presentationAtt = screenProgram.getErrFieldPresentationAtt();
        if (presentationAtt.equals(PacPresentationAttributeValues._NONE_LITERAL)) {
          presentationAtt = dialogProgram.getErrFieldPresentationAtt();
        }
        String presentationA = presentationAtt.getLiteral().substring(1, 2);
        PacColorAttributeValues colorAtt = screenProgram.getErrFieldColorAtt();
        if (colorAtt.equals(PacColorAttributeValues._NONE_LITERAL)) {
          colorAtt = dialogProgram.getErrFieldColorAtt();
        }
        String colorA = colorAtt.getLiteral().substring(1, 2);

        char screenVariant = SearchVariantFor((RadicalEntity) obj);
        PacMapTypeValues mapVariant = screenProgram.getMapType();
        if (mapVariant.equals(PacMapTypeValues._NONE_LITERAL)) {
          mapVariant = dialogProgram.getMapType();
        }

        // The options are wrapped in spaces before the search for 'ERUC' further down.
        String listeOptions = new StringBuilder(" ").append(dialogProgram.getOptions()).append(" ").toString();

        String operandes = operandes(microPattern);

        // Four spaces stand for the error code when there is no operand, and dataElementCode stays
        // null unless a second token exists.
        String errorCode = "    ";
        String dataElementCode = null;
        if (operandes != null) {
          // Decoupage de la chaine avec les espaces comme delim
          StringTokenizer st = new StringTokenizer(operandes);
          if (st.hasMoreTokens()) {
            String token = st.nextToken();
            // The first token is cut or right-padded to exactly four characters, so 'E1' becomes
            // 'E1  ' and 'ERR123' becomes 'ERR1'.
            if (token.length() > 3) {
              errorCode = token.substring(0, 4);
            }
            else {
              errorCode = token;
            }
            {
              StringBuilder er = new StringBuilder(errorCode);
              while (er.length() < 4) {
                er.append(" ");
              }
              errorCode = er.toString();
            }

            if (st.hasMoreTokens()) {
              // A second token that starts with '(' gives an empty but non-null code, so the
              // attribute MOVEs are still produced.
              dataElementCode = DataElementCodeFinal(st.nextToken());
            }
          }
        }

        // The delimiter quotes the literals: with dialog 'AB' and error code 'E1  ', the first
        // line moves 'AB    E1  ' to the key field.
        String alphanumeric_Delimiter = GetProperty_ALPHA_NUMERIC_DELIMITER(processingContext);

        // Generation

        contribution.append("           ").append(ERU11).append(alphanumeric_Delimiter).append(dialogCode).append("    ").append(
            errorCode).append(alphanumeric_Delimiter).append(ERU12);
        PacGeneratedSkeletonLanguageValues languageCode = SearchGeneratedSkeletonLanguageFor(screenProgram, microPattern);
        // French skeletons target XCLEF, and any other language, including a null result, targets
        // XEMKY.
        if (languageCode == PacGeneratedSkeletonLanguageValues._FR_LITERAL) {
          contribution.append("XCLEF");
        }
        else {
          contribution.append("XEMKY");
        }
        contribution.append(GetProperty_NEW_LINE(processingContext));
        contribution.append("           ").append(ERU2);

        if (operandes != null && dataElementCode != null) {
          contribution.append(GetProperty_NEW_LINE(processingContext));
          // Each attribute MOVE targets A-<screen suffix>-<element> with an occurrence index: (4)
          // receives 'Z', (1) the intensity, (2) the presentation and (3) the color.
          contribution.append("           ").append(MOVE_BEFORE_DELIM).append(alphanumeric_Delimiter).append("Z").append(
              alphanumeric_Delimiter).append(TO_A_AFTER_DELIM).append(endScreenCode).append("-").append(dataElementCode).append(
              OCCURS_4);
          contribution.append(GetProperty_NEW_LINE(processingContext));
          contribution.append("           ").append(MOVE_BEFORE_DELIM).append(alphanumeric_Delimiter).append(intensityA).append(
              alphanumeric_Delimiter).append(TO_A_AFTER_DELIM).append(endScreenCode).append("-").append(dataElementCode).append(
              OCCURS_1);
          contribution.append(GetProperty_NEW_LINE(processingContext));
          contribution.append("           ").append(MOVE_BEFORE_DELIM).append(alphanumeric_Delimiter).append(presentationA).append(
              alphanumeric_Delimiter).append(TO_A_AFTER_DELIM).append(endScreenCode).append("-").append(dataElementCode).append(
              OCCURS_2);

          // The color MOVE is added for variant X or 0 with map type 2 or 3, for variant R or 3
          // regardless of map type, or when the dialog options contain ERUC; && binds tighter than
          // || here.
          if ((screenVariant == 'X' || screenVariant == '0')
              && (mapVariant.equals(PacMapTypeValues._2_LITERAL) || mapVariant.equals(PacMapTypeValues._3_LITERAL))
              || screenVariant == 'R' || screenVariant == '3' || listeOptions.indexOf("ERUC") != -1) {

            contribution.append(GetProperty_NEW_LINE(processingContext));
            contribution.append("           ").append(MOVE_BEFORE_DELIM).append(alphanumeric_Delimiter).append(colorA).append(
                alphanumeric_Delimiter).append(TO_A_AFTER_DELIM).append(endScreenCode).append("-").append(dataElementCode).append(
                OCCURS_3);
          }
        }
        // Each generated block ends with a newline, whether or not attribute MOVEs were added.
        contribution.append(GetProperty_NEW_LINE(processingContext));
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {
    convertERUFAmilyToAttributes(microPattern, parameters);
  }

  @Override
  protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
    // A null from the ERU-family conversion is returned as is; otherwise the generic parameters
    // are merged in, and they win on duplicate keys.
    LinkedHashMap<String, String> result = convertERUFamilyToParameters(microPattern, operandes);
    if (result == null) {
      return result;
    }
    result.putAll(super.convertToParameters(microPattern, operandes));
    return result;
  }
}
