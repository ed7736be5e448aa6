package com.ibm.pdp.pacbase.generate.CELine;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.pacbase.generate.dialog.generate.EY00PacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.Date;
import java.util.Iterator;

/**
 * Fills one EY1I extraction line from a CE line field. Each attribute is resolved from the field
 * itself first, then from its category, the called screen or dialog, the current screen and the
 * current dialog.
 */
public class CELineFieldIM {

    /**
     * Current PacCELineField
     */
    private PacCELineField aPacCElineField;

    /**
     * This state is shared between fields. The method reads the cascade values from it and writes
     * currentLabelPresentationField, columnPositionASave and formatInterneEtendu back to it.
     */
    private VariableForCELine variableForCELine;

    /**
     * This is set when a field's label line number differs from its category's line number.
     */
    private boolean labelPresentationOverwrited = false;

    /**
     * Preparation of one CElineField
     */
    private EY1I prepLineForCELineFieldIML(EY1I CELine, PacCELineField aPacCEline, int numLabel,
            PacDialog currentDialog, PacScreen currentScreen, PacbaseLinksEntitiesService ples) {

        // Nature
        String narue = String.valueOf(aPacCEline.getFieldNature()).substring(1, 2);
        // The nature is the second character of the enum's string form, for example "_P" becomes
        // "P". The string form must have at least two characters. F and P natures later select
        // display attributes, and all others select input attributes.
        CELine.set_NARUE_Value(narue);

        // Label type
        CELine.set_TLIB_Value("L");

        // Picture
        CELine.set_PICTU_Value("                            ");

        // Repetitions
        CELine.set_REPETH_Value(aPacCEline.getHorizontalRepetition());
        CELine.set_REPETV_Value(aPacCEline.getVerticalRepetition());
        if (narue.equals("P")) {
            // prompted cells
            CELine.set_REPETH_Value(aPacCEline.getHorizontalRepetition());
            CELine.set_REPETV_Value(aPacCEline.getVerticalRepetition());
        }

        // Pattern
        CELine.get_GRFORMAT_Groupe_Value().set_NBCHA_Value("00");
        // Both counts stay "00" unless a numeric format is found in the Action block.
        CELine.get_GRFORMAT_Groupe_Value().set_NBCHP_Value("00");

        // Cursor
        CELine.set_ATTRZR_Value(" ");
        // Only "Y" counts after trimming, so " Y " also sets the cursor. Any other value leaves
        // the blank.
        if (aPacCEline.getCursor() != null && aPacCEline.getCursor().trim().length() > 0
                && aPacCEline.getCursor().trim().equals("Y")) {
            CELine.set_ATTRZR_Value("Y");
        }
        // Initial value
        PacLabelPresentationValues labelPresentation = determineLabelPresentation(
                aPacCEline.getLabelPresentation(), (PacScreen) aPacCEline.getOwner());
        // VAREC becomes "I" when the field carries an initial value. The indicator step below may
        // replace it with "Y".
        if ((aPacCEline.getInitialValue() != null && aPacCEline.getInitialValue().length() > 0)
                || ((!labelPresentation.equals(PacLabelPresentationValues._F_LITERAL)) && (!labelPresentation
                        .equals(PacLabelPresentationValues._NONE_LITERAL)) && aPacCEline.getInitialValue()
                        .trim()
                        .length() > 0)) {
            CELine.set_VAREC_Value("I");
        }
        // Indicator attribute position
        if (aPacCEline.getIndAttributePosition() != null && aPacCEline.getIndAttributePosition().trim().length() > 0) {
            // The indicator position replaces the "I" set above, and IND38 gets the trimmed
            // position without its first character. For example, "512" gives "12".
            CELine.set_VAREC_Value("Y");
            CELine.get_GRIND38X_Groupe_Value().set_IND38_Value(
                    aPacCElineField.getIndAttributePosition().trim().substring(1));
        }

        // Only the first complement is used
        Iterator<PacCELineFieldComplement> complementCELines = aPacCEline.getComplements().iterator();
        PacCELineFieldComplement pCELineComplement = null;

        // Without a complement, pCELineComplement stays null. Presence check, segment codes,
        // action code, update option, source and generation level are then left untouched, and the
        // later steps check for null.
        if (complementCELines.hasNext()) {
            pCELineComplement = complementCELines.next();

            // Presence check
            if (!String.valueOf(pCELineComplement.getPresenceCheck()).equals("_None")) {
                // The leading character of the enum's string form is dropped, for example "_X"
                // becomes "X".
                CELine.set_STRCE_Value(String.valueOf(pCELineComplement.getPresenceCheck()).substring(1));
            }

            // Source type STAR
            if (String.valueOf(pCELineComplement.getSourceType()).equals("_STAR")) {
                CELine.set_CORUM_Value("");
                CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("");
            }

            // Identification of the segment where the data element is displayed
            if (pCELineComplement.getDisplaySegmentCode().length() > 4) {
                // both segment code and data element are here
                String dispSegCod = pCELineComplement.getDisplaySegmentCode().substring(0, 4);
                // A display segment code longer than four characters holds the segment in its
                // first four characters and the data element in the rest. For example,
                // "AB01CLIENT" gives "AB01" and "CLIENT".
                CELine.get_GRZSOURA_Groupe_Value().set_GRCOSEGA_Value(dispSegCod);
                String coruba = pCELineComplement.getDisplaySegmentCode().substring(4);
                CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value(coruba);
            } else {
                // only segment code is here
                CELine.get_GRZSOURA_Groupe_Value().set_GRCOSEGA_Value(
                        pCELineComplement.getDisplaySegmentCode());
                // No data element name is indicated (not variable, not segment)
                if (aPacCEline.getDataElement() != null
                        && !String.valueOf(pCELineComplement.getUpdateOption()).equals("_V")
                        && !String.valueOf(pCELineComplement.getSourceType()).equals("_STAR") &&
                !String.valueOf(pCELineComplement.getUpdateOption()).equals("_G") &&
                !String.valueOf(pCELineComplement.getUpdateOption()).equals("_S")) {
                 // The field's own element name is used only when the update option is not V, G or
                 // S and the source is not STAR.
                 CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value(
                 aPacCEline.getDataElement().getName());
                 }
            }

            // Identification of the update segment
            if (pCELineComplement.getUpdateSegmentCode().length() > 4) {
                // both segment code and data element are here
                String dispSegCod = pCELineComplement.getUpdateSegmentCode().substring(0, 4);
                // The update segment code is split the same way: four characters for FIENR and the
                // rest for CORUM.
                CELine.set_FIENR_Value(dispSegCod);
                String corum = pCELineComplement.getUpdateSegmentCode().substring(4);
                CELine.set_CORUM_Value(corum);
            } else {
                // only segment code is here
                CELine.set_FIENR_Value(pCELineComplement.getUpdateSegmentCode());
                // No data element name is indicated (not variable)
                if (aPacCEline.getDataElement() != null
                        && !String.valueOf(pCELineComplement.getUpdateOption()).equals("_V")
                        && !String.valueOf(pCELineComplement.getSourceType()).equals(
                        "_STAR")) {
                    // Here only V and STAR suppress the element name. G and S may overwrite FIENR
                    // and CORUM later from the called screen's name.
                    CELine.set_CORUM_Value(aPacCEline.getDataElement().getName());
                }
            }

            // Action code
            if (!String.valueOf(pCELineComplement.getActionCode()).equals("_None")) {
                CELine.set_OPEP_Value(String.valueOf(pCELineComplement.getActionCode()).substring(1));
            }

            // Update option
            if (!String.valueOf(pCELineComplement.getUpdateOption()).equals("_None")) {
                // The option name without its leading character is written, except that PLUS and
                // MINUS become their symbols.
                String opmaj = String.valueOf(pCELineComplement.getUpdateOption()).substring(1);
                if (String.valueOf(pCELineComplement.getUpdateOption()).equals("_PLUS")) {
                    opmaj = "+";
                }
                if (String.valueOf(pCELineComplement.getUpdateOption()).equals("_MINUS")) {
                    opmaj = "-";
                }
                CELine.set_OPMAJ_Value(opmaj);
            }

            // Source
            if (!String.valueOf(pCELineComplement.getSourceType()).equals("_None")) {
                if (String.valueOf(pCELineComplement.getSourceType()).equals("_STAR")) {
                    CELine.set_TYSOUR_Value("*");
                } else {
                    CELine.set_TYSOUR_Value(String.valueOf(pCELineComplement.getSourceType()).substring(1));
                }
            }

            // Action code O
            if (String.valueOf(pCELineComplement.getActionCode()).substring(1).equals("O")) {
                // Update option
                if (!pCELineComplement.getUpdateOption().equals(PacScreenUpdateOptionValues._NONE_LITERAL)) {
                    // When an update option is set, action code O blanks both data element zones
                    // to six spaces.
                    CELine.set_CORUM_Value("      ");
                    CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("      ");
                }
                // Display segment code
                CELine.get_GRZSOURA_Groupe_Value().set_GRCOSEGA_Value(
                        pCELineComplement.getDisplaySegmentCode());
                if (pCELineComplement.getDisplaySegmentCode().length() < 5) {
                    CELine.get_GRZSOURA_Groupe_Value().set_GRCOSEGA_Value(
                            pCELineComplement.getDisplaySegmentCode());
                } else {
                    // A display code of five or more characters is written to the whole source
                    // group, replacing the segment code set just above.
                    CELine.set_GRZSOURA_Value(pCELineComplement.getDisplaySegmentCode());
                }

                // Called screen
                PacScreen screenForDebranch = pCELineComplement.getScreen();
                String extName = "";
                if (screenForDebranch != null) {
                    // The called screen is registered before any name is derived, so it is
                    // registered even when no name is written.
                    ples.registerReference(screenForDebranch);
                    // Program external name in the dialogue case
                    if (pCELineComplement.getUpdateOption()
                            .equals(PacScreenUpdateOptionValues._G_LITERAL)) {
                        if (screenForDebranch.getProgramExternalName() != null
                                && screenForDebranch.getProgramExternalName().trim().length() > 0) {
                            // A non-blank program external name is preferred over the screen name.
                            extName = screenForDebranch.getProgramExternalName();
                        } else {
                            extName = screenForDebranch.getName();
                        }
                        // Names of four characters or fewer leave FIENR and CORUM unchanged.
                        // "ABCD01" gives FIENR "ABCD" and CORUM "01".
                        if (extName.length() > 4) {
                            CELine.set_FIENR_Value(extName.substring(0, 4));
                            CELine.set_CORUM_Value(extName.substring(4));
                        }
                    } else if (!pCELineComplement.getUpdateOption().equals(
                            PacScreenUpdateOptionValues._V_LITERAL)) {

                        // Update options other than G and V change nothing here; they only produce
                        // a trace when the trace level is above 0.
                        PTTraceManager traceManager = PTTraceManager.getInstance();
                        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
                        if (engineTraceLevel > 0) {
                            String message = "on a oublie quelque chose !!! Methode prepLineForCELineFieldIML "
                                    + (new Date());
                            traceManager.trace(
                                    EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
                        }
                    }
                }
            }

            // Update option S, or G without action code O
            if (pCELineComplement.getUpdateOption()
                    .equals(PacScreenUpdateOptionValues._S_LITERAL)
                    || (pCELineComplement.getUpdateOption().equals(
                            PacScreenUpdateOptionValues._G_LITERAL) && !String.valueOf(
                            pCELineComplement.getActionCode()).substring(1).equals(
                            "O"))) {
                // Option S, or G without action O, derives FIENR and CORUM from the called screen.
                // G with O was handled above. A missing screen or screen name leaves the name
                // empty, so nothing is written.
                PacScreen screenForDebranch = pCELineComplement.getScreen();
                String name = "";
                if (screenForDebranch != null && screenForDebranch.getName() != null) {
                    // Program external name in the debrancher case
                    if (screenForDebranch.getProgramExternalName() != null
                            && screenForDebranch.getProgramExternalName().trim().length() > 0) {
                        name = screenForDebranch.getProgramExternalName();
                    } else {
                        name = screenForDebranch.getName();
                    }
                }
                if (name.length() > 4) {
                    CELine.set_FIENR_Value(name.substring(0, 4));
                    CELine.set_CORUM_Value(name.substring(4));
                }
            }
        }

        boolean attrir = false;

        // *******Intensity label************************************************************************
        if (!aPacCEline.getLabelIntensityAtt().equals (PacIntensityAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRIL_Value(aPacCEline.getLabelIntensityAtt().getLiteral().substring(1));
        } else if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
            if (!variableForCELine.calledScreen.getLabelIntensityAtt().equals(
                    PacIntensityAttributeValues._NONE_LITERAL)) {
                CELine.set_ATTRIL_Value(variableForCELine.calledScreen.getLabelIntensityAtt().getLiteral()
                        .substring(1));
            } else if (variableForCELine.calledScreen.getLabelIntensityAtt().equals(
                    PacIntensityAttributeValues._NONE_LITERAL)
                    || variableForCELine.calledScreen.getLabelIntensityAtt().equals(
                            variableForCELine.calledDialog.getLabelIntensityAtt())) {
                // This branch is reached only when the called screen's value is NONE, so the
                // called dialog value is always taken here. A category value then overrides it,
                // which is the reverse of the non-called order where the category comes before the
                // screen.
                CELine.set_ATTRIL_Value(variableForCELine.calledDialog.getLabelIntensityAtt().getLiteral()
                        .substring(1));
                if (variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getLabelIntensityAtt().equals(
                        PacIntensityAttributeValues._NONE_LITERAL)) {
                    CELine.set_ATTRIL_Value(variableForCELine.currentPacCELineCategory.getLabelIntensityAtt().getLiteral().substring(1));
                }
            }
        } else if (variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getLabelIntensityAtt().equals(
                PacIntensityAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRIL_Value(variableForCELine.currentPacCELineCategory.getLabelIntensityAtt().getLiteral().substring(1));
        } else if (!currentScreen.getLabelIntensityAtt().equals(
                PacIntensityAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRIL_Value(currentScreen.getLabelIntensityAtt().getLiteral().substring(1));
        } else if (!currentDialog.getLabelIntensityAtt().equals(
                PacIntensityAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRIL_Value(currentDialog.getLabelIntensityAtt().getLiteral().substring(1));
        }

        // *******Intensity field ************************************************************************
        if (!aPacCEline.getFieldIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL)) {
            attrir = true;
            CELine.set_ATTRIR_Value(aPacCEline.getFieldIntensityAtt().getLiteral().substring(1));
        }
        if (!attrir && variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getFieldIntensityAtt().equals(
                PacIntensityAttributeValues._NONE_LITERAL)) {
            attrir = true;
            CELine.set_ATTRIR_Value(variableForCELine.currentPacCELineCategory.getFieldIntensityAtt().getLiteral().substring(1));
        }
        if (!attrir) {
            if (narue.equals("F") || narue.equals("P")) {
                if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
                    if (!variableForCELine.calledScreen.getDisplayIntensityAtt().equals(
                            PacIntensityAttributeValues._NONE_LITERAL)) {
                        attrir = true;
                        CELine.set_ATTRIR_Value(variableForCELine.calledScreen.getDisplayIntensityAtt()
                                .getLiteral().substring(1));
                    } else if (variableForCELine.calledScreen.getDisplayIntensityAtt().equals(
                            PacIntensityAttributeValues._NONE_LITERAL)
                            || variableForCELine.calledScreen.getDisplayIntensityAtt().equals(
                                    variableForCELine.calledDialog.getDisplayIntensityAtt())) {
                        attrir = true;
                        CELine.set_ATTRIR_Value(variableForCELine.calledDialog.getDisplayIntensityAtt()
                                .getLiteral().substring(1));
                    }
                }
                if (!attrir && !currentScreen.getDisplayIntensityAtt().equals(
                        PacIntensityAttributeValues._NONE_LITERAL)) {
                    attrir = true;
                    CELine.set_ATTRIR_Value(currentScreen.getDisplayIntensityAtt().getLiteral().substring(1));
                }
                if (!attrir) {
                    // This is the last resort and runs unconditionally. The dialog's literal is
                    // written even when it is the NONE value, so ATTRIR is always set once this
                    // point is reached.
                    CELine.set_ATTRIR_Value(currentDialog.getDisplayIntensityAtt().getLiteral().substring(1));
                }
            } else {
                if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
                    if (!variableForCELine.calledScreen.getInputIntensityAtt().equals(
                            PacIntensityAttributeValues._NONE_LITERAL)) {
                        attrir = true;
                        CELine.set_ATTRIR_Value(variableForCELine.calledScreen.getInputIntensityAtt()
                                .getLiteral().substring(1));
                    } else if (variableForCELine.calledScreen.getInputIntensityAtt().equals(
                            PacIntensityAttributeValues._NONE_LITERAL)
                            || variableForCELine.calledScreen.getInputIntensityAtt().equals(
                                    variableForCELine.calledDialog.getInputIntensityAtt())) {
                        attrir = true;
                        CELine.set_ATTRIR_Value(variableForCELine.calledDialog.getInputIntensityAtt()
                                .getLiteral().substring(1));
                    }
                }
                if (!attrir && !currentScreen.getInputIntensityAtt().equals(
                        PacIntensityAttributeValues._NONE_LITERAL)) {
                    attrir = true;
                    CELine.set_ATTRIR_Value(currentScreen.getInputIntensityAtt().getLiteral().substring(1));
                }
                if (!attrir) {
                    CELine.set_ATTRIR_Value(currentDialog.getInputIntensityAtt().getLiteral().substring(1));
                }
            }
        }

        // *********************Presentation label********************
        boolean attrpr = false;
        // Label presentation follows the same cascade and the same called-screen/category ordering
        // as label intensity. ATTRPL may stay unset.
        if (!aPacCEline.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRPL_Value(aPacCEline.getLabelPresentationAtt().getLiteral().substring(1));
        } else if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
            if (!variableForCELine.calledScreen.getLabelPresentationAtt().equals(
                    PacPresentationAttributeValues._NONE_LITERAL)) {
                CELine.set_ATTRPL_Value(variableForCELine.calledScreen.getLabelPresentationAtt().getLiteral()
                        .substring(1));
            } else if (variableForCELine.calledScreen.getLabelPresentationAtt().equals(
                    PacPresentationAttributeValues._NONE_LITERAL)
                    || variableForCELine.calledScreen.getLabelPresentationAtt().equals(
                            variableForCELine.calledDialog.getLabelPresentationAtt())) {
                CELine.set_ATTRPL_Value(variableForCELine.calledDialog.getLabelPresentationAtt().getLiteral()
                        .substring(1));
                if (variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getLabelPresentationAtt().equals(
                        PacPresentationAttributeValues._NONE_LITERAL)) {
                    CELine.set_ATTRPL_Value(variableForCELine.currentPacCELineCategory.getLabelPresentationAtt().getLiteral().substring(1));
                }
            }
        } else if (variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getLabelPresentationAtt().equals(
                PacPresentationAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRPL_Value(variableForCELine.currentPacCELineCategory.getLabelPresentationAtt().getLiteral().substring(1));
        } else if (!currentScreen.getLabelPresentationAtt().equals(
                PacPresentationAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRPL_Value(currentScreen.getLabelPresentationAtt().getLiteral().substring(1));
        } else if (!currentDialog.getLabelPresentationAtt().equals(
                PacPresentationAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRPL_Value(currentDialog.getLabelPresentationAtt().getLiteral().substring(1));
        }

        // *******Presentation field**************************************
        if (!aPacCEline.getFieldPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL)) {
            attrpr = true;
            CELine.set_ATTRPR_Value(aPacCEline.getFieldPresentationAtt().getLiteral().substring(1));
        }
        if (!attrpr && variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getFieldPresentationAtt().equals(
                PacPresentationAttributeValues._NONE_LITERAL)) {
            attrpr = true;
            CELine.set_ATTRPR_Value(variableForCELine.currentPacCELineCategory.getFieldPresentationAtt().getLiteral().substring(1));
        }
        if (!attrpr) {
            if (narue.equals("F") || narue.equals("P")) {
                if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
                    if (!variableForCELine.calledScreen.getDisplayPresentationAtt().equals(
                            PacPresentationAttributeValues._NONE_LITERAL)) {
                        attrpr = true;
                        CELine.set_ATTRPR_Value(variableForCELine.calledScreen.getDisplayPresentationAtt()
                                .getLiteral().substring(1));
                    } else if (variableForCELine.calledScreen.getDisplayPresentationAtt().equals(
                            PacPresentationAttributeValues._NONE_LITERAL)
                            || variableForCELine.calledScreen.getDisplayPresentationAtt().equals(
                                    variableForCELine.calledDialog.getDisplayPresentationAtt())) {
                        attrpr = true;
                        CELine.set_ATTRPR_Value(variableForCELine.calledDialog.getDisplayPresentationAtt()
                                .getLiteral().substring(1));
                    }
                }
                if (!attrpr
                        && !currentScreen.getDisplayPresentationAtt().equals(
                                PacPresentationAttributeValues._NONE_LITERAL)) {
                    attrpr = true;
                    CELine.set_ATTRPR_Value(currentScreen.getDisplayPresentationAtt().getLiteral().substring(1));
                }
                if (!attrpr) {
                    CELine.set_ATTRPR_Value(currentDialog.getDisplayPresentationAtt().getLiteral().substring(1));
                }
            } else {
                if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
                    if (!variableForCELine.calledScreen.getInputPresentationAtt().equals(
                            PacPresentationAttributeValues._NONE_LITERAL)) {
                        attrpr = true;
                        CELine.set_ATTRPR_Value(variableForCELine.calledScreen.getInputPresentationAtt()
                                .getLiteral().substring(1));
                    } else if (variableForCELine.calledScreen.getInputPresentationAtt().equals(
                            PacPresentationAttributeValues._NONE_LITERAL)
                            || variableForCELine.calledScreen.getInputPresentationAtt().equals(
                                    variableForCELine.calledDialog.getInputPresentationAtt())) {
                        attrpr = true;
                        CELine.set_ATTRPR_Value(variableForCELine.calledDialog.getInputPresentationAtt()
                                .getLiteral().substring(1));
                    }
                }
                if (!attrpr
                        && !currentScreen.getInputPresentationAtt().equals(
                                PacPresentationAttributeValues._NONE_LITERAL)) {
                    attrpr = true;
                    CELine.set_ATTRPR_Value(currentScreen.getInputPresentationAtt().getLiteral().substring(1));
                }
                if (!attrpr) {
                    CELine.set_ATTRPR_Value(currentDialog.getInputPresentationAtt().getLiteral().substring(1));
                }
            }
        }

        // Colour label
        boolean attrcr = false;
        // Label colour follows the same cascade as label intensity and label presentation.
        if (!aPacCEline.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRCL_Value(aPacCEline.getLabelColorAtt().getLiteral().substring(1));
        } else if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
            if (!variableForCELine.calledScreen.getLabelColorAtt().equals(
                    PacColorAttributeValues._NONE_LITERAL)) {
                CELine.set_ATTRCL_Value(variableForCELine.calledScreen.getLabelColorAtt().getLiteral()
                        .substring(1));
            } else if (variableForCELine.calledScreen.getLabelColorAtt().equals(
                    PacColorAttributeValues._NONE_LITERAL)
                    || variableForCELine.calledScreen.getLabelColorAtt().equals(
                            variableForCELine.calledDialog.getLabelIntensityAtt())) {
                CELine.set_ATTRCL_Value(variableForCELine.calledDialog.getLabelColorAtt().getLiteral()
                        .substring(1));
                if (variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getLabelColorAtt().equals(
                        PacColorAttributeValues._NONE_LITERAL)) {
                    CELine.set_ATTRCL_Value(variableForCELine.currentPacCELineCategory.getLabelColorAtt().getLiteral().substring(1));
                }
            }
        } else if (variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getLabelColorAtt().equals(
                PacColorAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRCL_Value(variableForCELine.currentPacCELineCategory.getLabelColorAtt().getLiteral().substring(1));
        } else if (!currentScreen.getLabelColorAtt().equals(
                PacColorAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRCL_Value(currentScreen.getLabelColorAtt().getLiteral().substring(1));
        } else if (!currentDialog.getLabelColorAtt().equals(
                PacColorAttributeValues._NONE_LITERAL)) {
            CELine.set_ATTRCL_Value(currentDialog.getLabelColorAtt().getLiteral().substring(1));
        }

        // Colour field
        if (!aPacCEline.getFieldColorAtt().equals(PacColorAttributeValues._NONE_LITERAL)) {
            attrcr = true;
            CELine.set_ATTRCR_Value(aPacCEline.getFieldColorAtt().getLiteral().substring(1));
        }
        if (!attrcr && variableForCELine.currentPacCELineCategory != null && !variableForCELine.currentPacCELineCategory.getFieldColorAtt().equals(
                PacColorAttributeValues._NONE_LITERAL)) {
            attrcr = true;
            CELine.set_ATTRCR_Value(variableForCELine.currentPacCELineCategory.getFieldColorAtt().getLiteral().substring(1));
        }
        if (!attrcr) {
            if (narue.equals("F") || narue.equals("P")) {
                if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
                    if (!variableForCELine.calledScreen.getDisplayColorAtt().equals(
                            PacColorAttributeValues._NONE_LITERAL)) {
                        attrcr = true;
                        CELine.set_ATTRCR_Value(variableForCELine.calledScreen.getDisplayColorAtt()
                                .getLiteral().substring(1));
                    } else if (variableForCELine.calledScreen.getDisplayColorAtt().equals(
                            PacColorAttributeValues._NONE_LITERAL)
                            || variableForCELine.calledScreen.getDisplayColorAtt().equals(
                                    variableForCELine.calledDialog.getDisplayIntensityAtt())) {
                        attrcr = true;
                        CELine.set_ATTRCR_Value(variableForCELine.calledDialog.getDisplayColorAtt()
                                .getLiteral().substring(1));
                    }
                }
                if (!attrcr
                        && !currentScreen.getDisplayColorAtt().equals(
                                PacColorAttributeValues._NONE_LITERAL)) {
                    attrcr = true;
                    CELine.set_ATTRCR_Value(currentScreen.getDisplayColorAtt().getLiteral().substring(1));
                }
                if (!attrcr) {
                    CELine.set_ATTRCR_Value(currentDialog.getDisplayColorAtt().getLiteral().substring(1));
                }
            } else {
                if (variableForCELine.screenCalled && variableForCELine.calledScreen != null) {
                    if (!variableForCELine.calledScreen.getInputColorAtt().equals(
                            PacColorAttributeValues._NONE_LITERAL)) {
                        attrcr = true;
                        CELine.set_ATTRCR_Value(variableForCELine.calledScreen.getInputColorAtt().getLiteral()
                                .substring(1));
                    } else if (variableForCELine.calledScreen.getInputColorAtt().equals(
                            PacColorAttributeValues._NONE_LITERAL)
                            || variableForCELine.calledScreen.getInputColorAtt().equals(
                                    variableForCELine.calledDialog.getInputColorAtt())) {
                        attrcr = true;
                        CELine.set_ATTRCR_Value(variableForCELine.calledDialog.getInputColorAtt().getLiteral()
                                .substring(1));
                    }
                }
                if (!attrcr
                        && !currentScreen.getInputColorAtt().equals(
                                PacColorAttributeValues._NONE_LITERAL)) {
                    attrcr = true;
                    CELine.set_ATTRCR_Value(currentScreen.getInputColorAtt().getLiteral().substring(1));
                }
                if (!attrcr) {
                    CELine.set_ATTRCR_Value(currentDialog.getInputColorAtt().getLiteral().substring(1));
                }
            }
        }

        // Category
        if (variableForCELine.currentCategory.equals("R")) {
            // Category R gets "010101", and every other category gets "000101". currentCategory
            // must not be null.
            CELine.set_REPET9_Value("010101");
        } else {
            CELine.set_REPET9_Value("000101");
        }
        // Generation level
        if (pCELineComplement != null) {
            // The level is padded to two digits: 5 becomes "05", and 12 stays "12". The level is
            // written only when a complement exists.
            String level = "00" + String.valueOf(pCELineComplement.getGenerateLevel());
            CELine.set_NIVST_Value(level.substring(level.length() - 2));
        }

        CELine.set_ICAT_Value(variableForCELine.currentCategory);

        // Set Nulig with number
        String str = "000" + variableForCELine.currentNulig;
        // NULIG keeps the last three digits: 7 becomes "007", and 1234 becomes "234".
        String nbCorubDigit = str.substring(str.length() - 3);
        CELine.set_NULIG_Value(nbCorubDigit);

        // Both stay null unless the Action block or the parent-label lookup fills them.
        PacDataElement pdelt = null;
        PacDataElementDescription pacded = null;

        // The label presentation starts as the field's own enum string form, such as "_L". The
        // value "_None" makes it inherit from the category value, then the screen, then the
        // dialog, skipping any level that is null or "_None". This shared field is then read by
        // the Action block and the line-number block below.
        variableForCELine.currentLabelPresentationField = String.valueOf(aPacCEline.getLabelPresentation());
        if (variableForCELine.currentLabelPresentationField.equals(null)
                || variableForCELine.currentLabelPresentationField.equals("_None")) {
            // Calculating the current label presentation values
            if ((variableForCELine.currentLabelPresentationCategoryValue != null)
                    && (!variableForCELine.currentLabelPresentationCategoryValue.equals("_None"))) {
                variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationCategoryValue;
            } else {
                if ((variableForCELine.currentLabelPresentationScreen != null)
                        && (!variableForCELine.currentLabelPresentationScreen.equals("_None"))) {
                    variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationScreen;
                } else {
                    if ((variableForCELine.currentLabelPresentationDialog != null)
                            && (!variableForCELine.currentLabelPresentationDialog.equals("_None"))) {
                        variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationDialog;
                    }
                }
            }
            // For categories R and Z, a category presentation other than "None", "1", "2" or "3"
            // replaces the inherited value with the category value. The comparison here is with
            // "None" without an underscore.
            if ((variableForCELine.currentCategory.equals("R") || variableForCELine.currentCategory
                    .equals("Z"))
                    && (!variableForCELine.currentLabelPresentationCategory.equals(null))
                    && (!variableForCELine.currentLabelPresentationCategory.equals("None"))
                    && (!variableForCELine.currentLabelPresentationCategory.trim().equals("1"))
                    && (!variableForCELine.currentLabelPresentationCategory.trim().equals("2"))
                    && (!variableForCELine.currentLabelPresentationCategory.trim().equals("3"))) {
                variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationCategoryValue;
            }
            // In case of a header prompted field or variable field, the initialisation will be used
            // even if the label presentation is "blank"
            if ((variableForCELine.currentCategory.equals("R"))
                    && ((aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._V_LITERAL) || ((aPacCElineField
                            .getFieldNature()).equals(PacScreenFieldNatureValues._P_LITERAL)))
                    && (aPacCElineField.getSimulationValue().equals(null) || aPacCElineField
                            .getSimulationValue().trim().length() < 1)) {
                // Header protected variable fields
                if ((variableForCELine.currentLabelPresentationCategoryValue != null)
                        && (!variableForCELine.currentLabelPresentationCategoryValue.equals("_None"))) {
                    variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationCategoryValue;
                } else {
                    if ((variableForCELine.currentLabelPresentationScreen != null)
                            && (!variableForCELine.currentLabelPresentationScreen.equals("_None"))) {
                        variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationScreen;
                    } else {
                        if ((variableForCELine.currentLabelPresentationDialog != null)
                                && (!variableForCELine.currentLabelPresentationDialog.equals("_None"))) {
                            variableForCELine.currentLabelPresentationField = variableForCELine.currentLabelPresentationDialog;
                        }
                    }
                }
            }

        }
        // Action
        if (variableForCELine.currentLabelPresentationField.equals("_S")
                || variableForCELine.currentLabelPresentationField.equals("_T")
                || variableForCELine.currentLabelPresentationField.equals("_U")
                || variableForCELine.currentLabelPresentationField.equals("_L")
                || variableForCELine.currentLabelPresentationField.equals("_M")
                || variableForCELine.currentLabelPresentationField.equals("_N")
                || variableForCELine.currentLabelPresentationField.equals("_R"))
        {

            String lirub = "";
            if (aPacCEline.getDataElement() != null) {
                DataElement DataElementForCELine = aPacCEline.getDataElement();
                // Element name
                if ((aPacCEline.getFieldType()).equals(PacScreenFieldTypeValues._PASSWORD_LITERAL)) {
                    // Password fields show "*PASWD" instead of the element name.
                    CELine.set_CORUB_Value("*PASWD");
                } else {
                    CELine.set_CORUB_Value(DataElementForCELine.getName());
                }
                // Handle GRZSOURA
                if (pCELineComplement != null
                        && !String.valueOf(pCELineComplement.getActionCode()).substring(1).equals("O")
                        && !String.valueOf(pCELineComplement.getSourceType()).equals("_STAR")) {
                    // This applies only when no action code O and no STAR source have already
                    // filled the source zone. A trimmed display segment code of exactly four
                    // characters gets the element name appended, padded or cut to 10 characters.
                    // For example, "AB01" plus "CUSTNAME" gives "AB01CUSTNA".
                    String zsoura = String.valueOf(pCELineComplement.getDisplaySegmentCode().trim());
                    if (zsoura.length() == 4) {
                        String newZsoura = zsoura.concat(DataElementForCELine.getName());
                        String strZsoura = newZsoura + "          ";
                        String newZsoura1 = strZsoura.substring(0, 10);
                        CELine.set_GRZSOURA_Value(newZsoura1);
                    }
                }
                // Label column, format, SIGN
                if (variableForCELine.currentLabelPresentationField.equals("_S")
                        || variableForCELine.currentLabelPresentationField.equals("_T")
                        || variableForCELine.currentLabelPresentationField.equals("_U")
                        || variableForCELine.currentLabelPresentationField.equals("_R")) {
                    // S, T, U and R hand the label column, format and sign to setLOLIBLIRUE, so
                    // the L/M/N handling below does not run for them.
                    setLOLIBLIRUE(CELine, DataElementForCELine, variableForCELine.currentLabelPresentationField, narue);
                } else {
                    // Outside category R, L, M and N always build a label. In category R, a label
                    // is built only when the category presentation is "None" and the field's own
                    // presentation is L, M or N, or when the resolved presentation is _L.
                    if ((!variableForCELine.currentCategory.equals("R")) ||
                    // R category - label concerns to:
                    // label presentation category not indicated
                            ((variableForCELine.currentCategory.equals("R")) && (variableForCELine.currentLabelPresentationCategory != null)
                                    && (variableForCELine.currentLabelPresentationCategory.equals("None")) &&
                            // label presentation field equal to _L, _M or _N
                            (((aPacCElineField.getLabelPresentation())
                                    .equals(PacLabelPresentationValues._L_LITERAL))
                                    || ((aPacCElineField.getLabelPresentation())
                                            .equals(PacLabelPresentationValues._M_LITERAL)) ||
                            (aPacCElineField.getLabelPresentation())
                                    .equals(PacLabelPresentationValues._N_LITERAL))
                            || (
                            // or R category - label concerns to:
                            // label presentation field equal to _L
                            (variableForCELine.currentCategory.equals("R")) && (variableForCELine.currentLabelPresentationField
                                    .equals("_L")))))
                    {
                        lirub = DataElementForCELine.getLabel();
                        // si libelle n'est pas renseigne on va cherche le libelle du
                        // parent si celui ci est renseigne
                        if (lirub.trim().length() < 1) {
                            Iterator<DataDescriptionExtension> extensions = DataElementForCELine
                                    .getDataDescription().getExtensions().iterator();
                            while (extensions.hasNext()) {
                                try {
                                    // pacbase specific data of the field
                                    pacded = (PacDataElementDescription) extensions.next();
                                } catch (Exception e) {
                                }
                            }
                            if (pacded.getParent() != null) {
                                DataElement parentDataElement = pacded.getParent();
                                lirub = parentDataElement.getLabel();
                            }
                        }
                        // Label column
                        // Case 1 - Presentation label is L and field type is not PF key
                        if ((variableForCELine.currentLabelPresentationField.equals("_L") && !String.valueOf(
                                aPacCElineField.getFieldType()).equals("_PFKey"))
                        // OR Case 2 - Presentation label is L in category R
                                || (variableForCELine.currentCategory.equals("R") && variableForCELine.currentLabelPresentationField
                                        .equals("_L"))) {
                            // label completed with dots
                            String initialLirub = "....................................:.";
                            // The filler's tail replaces as many leading characters as the label
                            // has, so the result always has the filler's full length and the colon
                            // lands in the same column. For "NAME", the first four filler
                            // characters are dropped and the rest follow the label. A label longer
                            // than the filler makes this substring throw.
                            String lirubToAffich = lirub
                                    + initialLirub.substring(initialLirub.length()
                                            - (initialLirub.length() - lirub.length()));
                            CELine.set_LIRUE_Value(lirubToAffich);
                            // L and R-with-L labels occupy a fixed 37-character length. The saved
                            // column position moves 38 places: the label plus one separator.
                            // columnPositionASave must hold a numeric string.
                            CELine.set_LOLIB_Value("037");
                            // offset IC-LABELCOL
                            variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + 38);
                            // Case 3 -Presentation label is M - Label aligned to the right
                            // in 36 empty characters
                        } else if (variableForCELine.currentLabelPresentationField.equals("_M")) {
                            // M right-aligns a label shorter than 36 characters in 36 positions
                            // before the colon. For example, "NAME" becomes 32 spaces plus
                            // "NAME:", which is 37 characters. Longer labels are kept whole while
                            // LOLIB still says 037.
                            int lengthLibel = lirub.length();
                            if (lengthLibel < 36) {
                                int nbBlanc = 36 - lengthLibel;
                                String lirubBlanc = "";
                                for (int i = 0; i < nbBlanc; i++) {
                                    lirubBlanc = lirubBlanc.concat(" ");
                                }
                                lirub = lirubBlanc.concat(lirub);
                            }
                            String lirubToAffichM = lirub + ":";
                            CELine.set_LIRUE_Value(lirubToAffichM);
                            CELine.set_LOLIB_Value("037");
                            // offset IC-LABELCOL
                            variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + 38);
                            // Case 4 -Presentation label is N - Label followed by a colon
                        } else if (variableForCELine.currentLabelPresentationField.equals("_N")) {
                            // N appends a colon and uses its real length. "NAME" gives "NAME:",
                            // LOLIB 5, and the column advances by 6 (length plus one).
                            String lirubToAffich = lirub + ":";
                            CELine.set_LIRUE_Value(lirubToAffich);
                            CELine.set_LOLIB_Value(lirubToAffich.length());
                            // offset IC-LABELCOL
                            variableForCELine.columnPositionASave = String.valueOf(Integer.parseInt(variableForCELine.columnPositionASave) + lirubToAffich.length() + 1);
                        }
                    }
                }

                if (DataElementForCELine instanceof DataElement) {
                    Iterator<RadicalEntityExtension> extensionsElt = DataElementForCELine
                            .getExtensions().iterator();
                    while (extensionsElt.hasNext()) {
                        try {
                            // The last extension that casts to PacDataElement is kept, and
                            // non-matching extensions are ignored. pdelt stays null if none
                            // matches.
                            pdelt = (PacDataElement) extensionsElt.next();
                        } catch (Exception e) {
                        }
                    }
                    // seek for elementary data description and extract data
                    Iterator<DataDescriptionExtension> extensions = DataElementForCELine
                            .getDataDescription().getExtensions().iterator();
                    while (extensions.hasNext()) {
                        try {
                            // pacbase specific data of the field
                            pacded = (PacDataElementDescription) extensions.next();
                        } catch (Exception e) {
                        }
                    }
                    // The flag is raised only for the duration of this getFormat call and lowered
                    // right after, so other callers of getFormat see it false.
                    variableForCELine.formatInterneEtendu = true;
                    String[] formLength = getFormat(pdelt, pacded, narue);
                    variableForCELine.formatInterneEtendu = false;
                    // Only indexes 0 (format), 1 (length) and 3 (decimals) are read here. Length
                    // and decimals must be numeric strings for the parseInt calls below.
                    String formatDE = formLength[0];
                    String lengthDE = formLength[1];
                    String nbDecimal = formLength[3];
                    boolean outputFormatWithS = false;

                    // A format is numeric when it starts with +, -, Z or 9, or with S followed by
                    // at least one more character. A lone "S" counts as alphanumeric (X).
                    if ((formatDE.length() > 0
                            && (formatDE.substring(0, 1).equals("+") || formatDE.substring(0, 1).equals("-")
                                    || formatDE.substring(0, 1).equals("Z") || formatDE.substring(0, 1).equals("9") || (formatDE
                                    .substring(0, 1).equals("S")) && (formatDE.length() > 1)))) {
                        CELine.set_TIPE1_Value("9");
                        // NBCHA and NBCHP
                        int nbcha = 0;
                        int nbchp = 0;
                        // The length is split into integer and decimal digits. For example, length
                        // 7 with 2 decimals gives NBCHA 5 and NBCHP 2.
                        if (Integer.parseInt(nbDecimal) > 0) {
                            nbcha = Integer.parseInt(lengthDE)
                                    - Integer.parseInt(nbDecimal);
                            nbchp = Integer.parseInt(lengthDE) - nbcha;
                        } else {
                            nbcha = Integer.parseInt(lengthDE);
                        }
                        // Display-only fields (F or P) with a leading S keep the whole length as
                        // integer digits with no decimals, and SIGNE is not set.
                        if (((narue.equals("F") || narue.equals("P")) && formatDE.substring(0, 1)
                                .equals("S"))) {
                            outputFormatWithS = true;
                            nbcha = Integer.parseInt(lengthDE);
                            nbchp = 0;
                        }
                        // Both counts are kept to the last two digits: 5 becomes "05", and 123
                        // becomes "23".
                        String nbchaSt = "00" + nbcha;
                        String nbchaDigit = nbchaSt.substring(nbchaSt.length() - 2);
                        String nbchpSt = "00" + nbchp;
                        String nbchpDigit = nbchpSt.substring(nbchpSt.length() - 2);
                        CELine.get_GRFORMAT_Groupe_Value().set_NBCHA_Value(nbchaDigit);
                        CELine.get_GRFORMAT_Groupe_Value().set_NBCHP_Value(nbchpDigit);
                        // SIGN
                        if (!outputFormatWithS) {
                            // SIGNE becomes "+" when the format starts or ends with +, -, or S,
                            // where S counts only in a format longer than one character.
                            if (formatDE.substring(0, 1).equals("+")
                                    || formatDE.substring(0, 1).equals("-")
                                    || (formatDE.substring(0, 1).equals("S"))
                                    && (formatDE.length() > 1)) {
                                CELine.get_GRFORMAT_Groupe_Value().set_SIGNE_Value("+");
                            }
                            if (formatDE.endsWith("+") || formatDE.endsWith("-")
                                    || (formatDE.endsWith("S")) && (formatDE.length() > 1)) {
                                CELine.get_GRFORMAT_Groupe_Value().set_SIGNE_Value("+");
                            }
                        }
                    } else {
                        CELine.set_TIPE1_Value("X");
                    }
                }
            }
        }

        // traitement label presentation category 1 2 3

        // test si existence de label presentation field and number
        if (String.valueOf(aPacCEline.getLabelPresentation()).equals("_None") &&
        // traitement si usage label presentation category 1 2 3
                (((variableForCELine.currentLabelPresentationCategory != null) && ((variableForCELine.currentLabelPresentationCategory
                        .trim().equals("1")) || (variableForCELine.currentLabelPresentationCategory.trim()
                        .equals("2")) ||
                (variableForCELine.currentLabelPresentationCategory.trim().equals("3"))))
                // traitement si usage label presentation field #1 #2 #3
                        || (((variableForCELine.currentLabelPresentationField.trim().equals("_1"))
                                || (variableForCELine.currentLabelPresentationField.trim().equals("_2")) ||
                        (variableForCELine.currentLabelPresentationField.trim().equals("_3")))))) {

            // Numbered label lines are handled only when the field's own label presentation is
            // "_None" and either the category presentation is 1, 2 or 3 or the resolved field
            // presentation is _1, _2 or _3.
            try {
                // traitement label presentation category 1 2 3
                int labelLineNumber = 0;
                // The flag is reset for each field, so it reflects only this field's line choice.
                labelPresentationOverwrited = false;
                /* line 1, 2, 3 in CategoryCELine */
                if ((variableForCELine.currentLabelPresentationCategory != null)
                        && ((variableForCELine.currentLabelPresentationCategory.trim().equals("1")) ||
                        (variableForCELine.currentLabelPresentationCategory.trim().equals("2")) || (variableForCELine.currentLabelPresentationCategory
                        .trim().equals("3")))) {
                    // The category value is parsed without trimming. A value with surrounding
                    // spaces throws here and ends in the trace below.
                    labelLineNumber = Integer.parseInt(variableForCELine.currentLabelPresentationCategory);
                }
                // traitement label presentation field , la prendre en priorité sur celle de CELineCategory
                /* line 1, 2, 3 in CELineField */
                if ((variableForCELine.currentLabelPresentationField.trim().equals("_1"))
                        || (variableForCELine.currentLabelPresentationField.trim().equals("_2")) ||
                (variableForCELine.currentLabelPresentationField.trim().equals("_3"))) {
                    // A field-level line number takes priority over the category's: "_2" gives 2.
                    labelLineNumber = Integer
                            .parseInt(variableForCELine.currentLabelPresentationField.substring(1));
                    if ((variableForCELine.currentLabelPresentationCategory != null)
                            && (!variableForCELine.currentLabelPresentationField.substring(1).equals(
                                    variableForCELine.currentLabelPresentationCategory))
                            && ((variableForCELine.currentLabelPresentationCategory.trim().equals("1")) ||
                            (variableForCELine.currentLabelPresentationCategory.trim().equals("2")) ||
                    (variableForCELine.currentLabelPresentationCategory.trim().equals("3")))) {
                        // This records that the field's line number differs from the category's
                        // line number.
                        labelPresentationOverwrited = true;
                    }
                }
                if (labelLineNumber > 0) {
                    DataElement DataElementForCELine = aPacCEline.getDataElement();
                    // formatLabelColumn receives pdelt and pacded as left by the Action block, so
                    // both may be null when that block did not run.
                    formatLabelColumn(CELine, DataElementForCELine, pdelt, pacded, numLabel, labelLineNumber,
                            aPacCEline.getFieldType());
                }

            } catch (Exception e) {
                // Any exception in this block is swallowed after a trace at a level above 0, and
                // the line is still returned with the values set so far.
                PTTraceManager traceManager = PTTraceManager.getInstance();
                int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
                if (engineTraceLevel > 0) {
                    String message = "LABEL PRESENTATION NON NUMERIC2: "
                            + variableForCELine.currentLabelPresentationCategory
                            + " "
                            + (new Date());
                    traceManager.trace(
                            EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
                }
            }
        }

        // The same EY1I instance that was passed in is returned, filled in place.
        return CELine;
    }

}
