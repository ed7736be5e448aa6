package com.ibm.pdp.pacbase.generate.CELine;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY22;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds and registers CE line entries for dialog screens, including debranch
 * and H4/H6 handling.
 */
public class CELineVisitor {

    private VariableForCELine  varCELine;

    public PacScreen           currentScreen;

    public PacDialog           currentDialog;

    /**
     * The first value that is not _NONE wins, checked in the order argument, screen, dialog. If
     * all three are _NONE, _NONE is returned. The screen and its dialog must be non-null.
     */
    private PacLabelPresentationValues determineLabelPresentation(PacLabelPresentationValues labelPresentation,
            PacScreen screen) {
        if (!labelPresentation.equals(PacLabelPresentationValues._NONE_LITERAL)) {
            // labelPresentation is set, return it
            return labelPresentation;
        }
        if (!screen.getLabelPresentation().equals(PacLabelPresentationValues._NONE_LITERAL)) {
            // screen.labelPresentation is set, return it
            return screen.getLabelPresentation();
        }
        if (!screen.getDialog().getLabelPresentation().equals(PacLabelPresentationValues._NONE_LITERAL)) {
            // dialog.labelPresentation is set, return it
            return screen.getDialog().getLabelPresentation();
        }
        return labelPresentation;
    }

    /**
     * The key depends on COCA: H6 uses FIENR+CORUM and H4 uses COSEGA+CORUBA. Any other code
     * registers nothing, and a repeated key replaces the earlier entry.
     */
    @SuppressWarnings( "unchecked" ) private void initializeListForWBH5LineForStandartScreen(EY1I CELine) {

        String keyWBH5 = null;

        if (CELine.get_GRCLEEY_Groupe_Value().get_COCA_Value().equals("H6")) {
            keyWBH5 = CELine.get_FIENR_Value().concat(CELine.get_CORUM_Value()); // FIENR+CORUM
        }
        if (CELine.get_GRCLEEY_Groupe_Value().get_COCA_Value().equals("H4")) {
            String cosega = String.valueOf(CELine.get_GRZSOURA_Groupe_Value().get_GRCOSEGA_Groupe_Value());
            String coruba = String.valueOf(CELine.get_GRZSOURA_Groupe_Value().get_CORUBA_Value());
            keyWBH5 = cosega.concat(coruba);

        }
        if (keyWBH5 != null) {
            // Copy service for WBH5
            EY1I CELineWBH5 = new EY1I();
            PacbaseSegment.GRCLEEY cleEY1IForWBH5 = CELineWBH5.get_GRCLEEY_Groupe_Value();

            cleEY1IForWBH5.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(
                    CELine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_G4_Value());

            // Only the first character of GRG5A6 is copied. An empty group text would make
            // substring throw.
            cleEY1IForWBH5.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value(
                    CELine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                            .get_GRG5A6_Groupe_Value().toString().substring(0, 1));

            cleEY1IForWBH5.get_GRG9AB_Groupe_Value().set_GRG9_Value(
                    CELine.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value().toString());

            cleEY1IForWBH5.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(
                    CELine.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value()
                            .toString());

            varCELine.listCorubForWBH5.put(keyWBH5, CELineWBH5);
        }
    }

    /**
     * Registers up to two copies, one keyed by FIENR+CORUM and one by the full source area, and
     * skips an empty key. Equal keys make the second entry replace the first.
     */
    @SuppressWarnings( { "unchecked", "deprecation" } ) 
    private void initializeListForWBH5LineForClientScreen(EY1I CELine) {
        String target = CELine.get_FIENR_Value().concat(CELine.get_CORUM_Value()); // FIENR+CORUM
        String source = CELine.get_GRZSOURA_Groupe_Value().getCompleteContentForSegment();

        if (target.length() > 0) {
            EY1I CELineWBH5 = new EY1I();
            PacbaseSegment.GRCLEEY cleEY1IForWBH5 = CELineWBH5.get_GRCLEEY_Groupe_Value();

            cleEY1IForWBH5.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(
                    CELine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_G4_Value());

            cleEY1IForWBH5.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value(
                    CELine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                            .get_GRG5A6_Groupe_Value().toString().substring(0, 1));

            cleEY1IForWBH5.get_GRG9AB_Groupe_Value().set_GRG9_Value(
                    CELine.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value().toString());

            cleEY1IForWBH5.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(
                    CELine.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value()
                            .toString());
            varCELine.listCorubForWBH5.put(target, CELineWBH5);
        }

        if (source.length() > 0) {
            EY1I CELineWBH5 = new EY1I();
            PacbaseSegment.GRCLEEY cleEY1IForWBH5 = CELineWBH5.get_GRCLEEY_Groupe_Value();

            cleEY1IForWBH5.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(
                    CELine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_G4_Value());

            cleEY1IForWBH5.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value(
                    CELine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value()
                            .get_GRG5A6_Groupe_Value().toString().substring(0, 1));

            cleEY1IForWBH5.get_GRG9AB_Groupe_Value().set_GRG9_Value(
                    CELine.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRG9_Groupe_Value().toString());

            cleEY1IForWBH5.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(
                    CELine.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value()
                            .toString());

            varCELine.listCorubForWBH5.put(source, CELineWBH5);
        }
    }

    /**
     * Built from the full segment content, so setting G1 and G3 does not touch the caller's line.
     */
    @SuppressWarnings( "unused" ) private PacbaseSegment instantiateFirstWM_H4_ForDebranchScreen(EY1I cELineG) {
        EY1I CELineWMH4 = new EY1I(cELineG.getCompleteContentForSegment());

        CELineWMH4.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
        CELineWMH4.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value(" ");

        return CELineWMH4;
    }

    /**
     * Fills CELineG in place and returns the same object. The line is appended to screenLines only
     * when H4WBCEline1Write is true and firstComplCElineForWBH4 is false.
     */
    @SuppressWarnings( { "unchecked", "rawtypes", "unused" } ) private EY1I instantiateFirstWB_H4_ForDebranchScreen(
            PacCELineField aPacCElineField, EY1I CELineG, PacCELineFieldComplement pCELineComplement,
            Boolean H4WBCEline1Write, Boolean firstComplCElineForWBH4) {

        CELineG.set_LOLIB_Value("000");

        String extName;

        // A PF key field without a data element gets "PFKEY". Any other field without one keeps
        // its current CORUB.
        if (aPacCElineField.getDataElement() != null) {
            CELineG.set_CORUB_Value(aPacCElineField.getDataElement().getName());
        } else if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && aPacCElineField.getDataElement() == null) {
            CELineG.set_CORUB_Value("PFKEY");
        }

        CELineG.set_REPETH_Value("01");
        CELineG.set_REPETV_Value("01");

        if (pCELineComplement.getScreen() != null) {
            PacScreen screenForDebranch = pCELineComplement.getScreen();
            getPacLinksEntitiesService().registerReference(screenForDebranch);
            extName = screenForDebranch.getName();
            if (screenForDebranch.getProgramExternalName() != null
                    && screenForDebranch.getProgramExternalName().trim().length() > 0) {
                extName = screenForDebranch.getProgramExternalName();
            }

            // The string form of these enums carries one leading prefix character that is dropped.
            // The screen's value overrides the dialog's unless it is _NONE.
            String varia = String.valueOf(currentDialog.getCobolType()).substring(1);
            if (!screenForDebranch.getCobolType().equals(PacCobolTypeValues._NONE_LITERAL)) {
                varia = String.valueOf(screenForDebranch.getCobolType()).substring(1);
            }
            String varib = String.valueOf(currentDialog.getMapType()).substring(1);
            if (!screenForDebranch.getMapType().equals(PacMapTypeValues._NONE_LITERAL)) {
                varib = String.valueOf(screenForDebranch.getMapType()).substring(1);
            }
            String vari = varia.concat(varib);
            // The transaction code replaces the name only when it is non-blank and one of these
            // holds: NMONIT is "1", the variant is "U" with LOGMES, or the combined variant is
            // "MO".
            if (!(screenForDebranch.getTransactionCode() == null || screenForDebranch.getTransactionCode().trim().length() <= 0)
                    && (varCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1")
                            || (varia.equals("U") && varCELine.isOptionLOGMES) || vari.equals("MO"))) {
                extName = screenForDebranch.getTransactionCode();
            }

            // Names longer than four characters are split, so "ABCDEFGH" gives FIENR "ABCD" and
            // CORUM "EFGH". Shorter names set only FIENR, and CORUM keeps its earlier value.
            if (extName.length() > 4) {
                CELineG.set_FIENR_Value(extName.substring(0, 4));
                CELineG.set_CORUM_Value(extName.substring(4));
            } else {
                CELineG.set_FIENR_Value(extName);
            }
        }

        String dispSegCod = "";
        dispSegCod = pCELineComplement.getDisplaySegmentCode();

        // Codes shorter than five characters fill only the COSEGA sub-field. Longer ones overwrite
        // the whole source area.
        if (dispSegCod.length() < 5) {
            CELineG.get_GRZSOURA_Groupe_Value().set_GRCOSEGA_Value(dispSegCod);
        } else {
            CELineG.set_GRZSOURA_Value(dispSegCod);
        }
        if (!String.valueOf(pCELineComplement.getUpdateOption()).equals("_None")) {
            CELineG.set_OPMAJ_Value(getUpdateOption(String.valueOf(pCELineComplement.getUpdateOption())));
        } else {
            CELineG.set_OPMAJ_Value("");
        }

        // "_STAR" maps to "*", and any other value loses its prefix character. "_None" leaves
        // TYSOUR unchanged.
        if (!String.valueOf(pCELineComplement.getSourceType()).equals("_None")) {
            if (String.valueOf(pCELineComplement.getSourceType()).equals("_STAR")) {
                CELineG.set_TYSOUR_Value("*");
            } else {
                CELineG.set_TYSOUR_Value(String.valueOf(pCELineComplement.getSourceType()).substring(1));
            }
        }
        if (H4WBCEline1Write) {
            if (!firstComplCElineForWBH4) {
                if (!(String.valueOf(pCELineComplement.getPresenceCheck()).equals("_None"))) {
                    CELineG.set_STRCE_Value(String.valueOf(pCELineComplement.getPresenceCheck()).substring(1));
                }
                varCELine.screenLines.add(CELineG);

                // For PF keys under the SWAP option, a WM copy is appended right after the WB
                // line.
                if (aPacCElineField.getFieldType().equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)) {
                    if (varCELine.isOptionSWAP) {
                        varCELine.screenLines.add(instantiateFirstWM_H4_ForDebranchScreen(CELineG));
                    }
                }
            }
        }

        return CELineG;
    }

    @SuppressWarnings( { "rawtypes", "unchecked" } ) private EY22 instantiateWB_H4_E(EY1I CELine, int numGB,
            PacCELineField aPacCElineField, PacDLine pPacDLine, boolean rubFille, PacDataElement PParentDataElement) {
        EY22 CELineDRub = new EY22();
        CELineDRub.set_GRCLEEY_Value(String.valueOf(CELine.get_GRCLEEY_Groupe_Value()));

        PacbaseSegment.GRCLEEY cleEY22 = CELineDRub.get_GRCLEEY_Groupe_Value();
        cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("E");
        numGB++;
        String strNumGB = "000" + numGB;
        // The value is left-padded with zeros to three digits and the overflow is cut, so numGB 7
        // gives "008" and numGB 999 gives "000".
        String NumGBS = strNumGB.substring(strNumGB.length() - 3);
        cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);

        EY22.GRPR22.GRENREG ky22enreg = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value();

        ky22enreg.get_GRI22_Groupe_Value().set_CORUB_Value(aPacCElineField.getDataElement().getName());
        ky22enreg.get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS);

        // Lines taken from a parent data element keep no TYCOD or SAVED.
        if (rubFille == false) {
            ky22enreg.get_GRCARTE6_Groupe_Value().set_TYCOD_Value(pPacDLine.getLineType());
            ky22enreg.get_GRCARTE6_Groupe_Value().set_SAVED_Value(pPacDLine.getMore());
        }

        // The line is stored in screenLines only when allowed values are non-blank. Otherwise it
        // is only returned.
        if (pPacDLine.getAllowedValues().trim().length() > 0) {
            formatKY22(pPacDLine, ky22enreg);

            PacDataElement pacdelt = null;
            if (rubFille == false || PParentDataElement.equals(null)) {
                Iterator extensionsDE = aPacCElineField.getDataElement().getExtensions().iterator();
                while (extensionsDE.hasNext()) {
                    try {
                        // A failed cast leaves pacdelt at the previous value, so the last Pacbase
                        // extension in the list wins.
                        pacdelt = (PacDataElement) extensionsDE.next();
                    } catch (Exception e) {
                        // no Pacbase Data  Element : no decodification
                    }
                }
            } else {
                pacdelt = PParentDataElement;
            }

            String valru = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value()
                    .get_VALRU_Value();
            String bornei = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value()
                    .get_GRXDECOD_Groupe_Value().get_BORNEI_Value();
            String bornes = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value()
                    .get_GRXDECOD_Groupe_Value().get_BORNES_Value();
            // The delimiters are converted only when a Pacbase data element was found. The values
            // are read after formatKY22 has filled them.
            if (pacdelt != null && (valru.trim().length() > 0 || bornei.trim().length() > 0 || bornes.trim().length() > 0)) {
                String delimForEntityPdelt = pacdelt.getGenerationParameter().getAlphanumericDelimiter();
                String variantForEntityPdelt = pacdelt.getGenerationParameter().getCobolType().getLiteral().substring(1);
                if (valru.trim().length() > 0) {
                    String valru1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, valru);
                    CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value()
                            .set_VALRU_Value(valru1);
                }

                if (bornei.trim().length() > 0) {
                    String bornei1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, bornei);
                    CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value()
                            .get_GRXDECOD_Groupe_Value().set_BORNEI_Value(bornei1);
                }

                if (bornes.trim().length() > 0) {
                    String bornes1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt, bornes);
                    CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value()
                            .get_GRXDECOD_Groupe_Value().set_BORNES_Value(bornes1);
                }
            }
            ((ArrayList<EY22>) varCELine.screenLines).add(CELineDRub);
        }

        return CELineDRub;
    }

    /**
     * Emits one EY22 line per parent D line whose type is blank, "I" or "O", numbered after numGB.
     * For example, numGB 2 with three such lines gives "003", "004", "005" and returns 5. Without
     * a Pacbase extension on the parent, numGB is returned unchanged.
     */
    @SuppressWarnings( { "rawtypes", "unused" } ) private int searchForControlValue(DataElement parentDataElement, EY1I CELine,
            int numGB, PacCELineField aPacCElineField) {

        if (parentDataElement instanceof DataElement) {
            PacDataElement PParentDataElement = null;
            Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement.getExtensions().iterator();
            while (extensionsEltP.hasNext()) {
                try {
                    PParentDataElement = (PacDataElement) extensionsEltP.next();
                } catch (Exception e) {
                    // no Pacbase Data  Element : no decodification
                }
            }

            if (PParentDataElement != null) {
                List DLinesParent = PParentDataElement.getDLines();

                if (!DLinesParent.equals(null)) {
                    for (Iterator iteratorDLines = DLinesParent.iterator(); iteratorDLines.hasNext();) {
                        PacDLine pPacDLine = (PacDLine) iteratorDLines.next();
                        boolean rubFille = true;
                        // only untyped, input or output lines are taken
                        if (pPacDLine.getLineType().trim().length() < 1
                                || pPacDLine.getLineType().trim().equals("I")
                                || pPacDLine.getLineType().trim().equals("O")) {

                            EY22 CELineDRub = instantiateWB_H4_E(CELine, numGB, aPacCElineField, pPacDLine, rubFille,
                                    PParentDataElement);
                            String numGBSt = CELineDRub.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
                                    .get_GRGAAB_Groupe_Value().get_GB_Value();
                            // numGB is passed by value, so the next number is read back from GB.
                            // Each qualifying D line then gets the following number.
                            numGB = Integer.parseInt(numGBSt);
                        }
                    }
                    return numGB;
                }
            }
        }

        return numGB;
    }

    /**
     * The incoming line is replaced by a copy, so the caller's object is never changed. The copy
     * becomes an H6 line with G3 "B" and G4 from the current category.
     */
    @SuppressWarnings( { "unchecked" } ) private EY1I instanciateWB_H6_I(EY1I CELine, Boolean ComplCELine,
            Boolean firstComplCELine, PacCELineFieldComplement pCELineComplement, String presenceCheck, String actionCde,
            String updateOption) {
        CELine = new EY1I(CELine.getCompleteContentForSegment());
        PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();

        cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("B");
        cleEY1I.set_COCA_Value("H6");
        cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
        // The text "None" means no action code, so G5 keeps its copied value.
        if (!actionCde.equals("None")) {
            cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(actionCde);
        }

        PacScreenUpdateOptionValues updateOptionValue = pCELineComplement.getUpdateOption();
        // presence check P or F forces action code P for these update options
        if (((presenceCheck.equals("P")) || presenceCheck.equals("F"))
                && (updateOptionValue.equals(PacScreenUpdateOptionValues._NONE_LITERAL)
                        || updateOptionValue.equals(PacScreenUpdateOptionValues._PLUS_LITERAL)
                        || updateOptionValue.equals(PacScreenUpdateOptionValues._MINUS_LITERAL)
                        || updateOptionValue.equals(PacScreenUpdateOptionValues._M_LITERAL))) {
            // This overrides any action code set from actionCde above.
            cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("P");
        }

        // Traitement de l'option majuscule
        CELine.set_OPMAJ_Value("M");
        // OPMAJ defaults to "M" and is replaced only for the "+" and "-" update options.
        if (updateOptionValue.equals(PacScreenUpdateOptionValues._PLUS_LITERAL)) {
            CELine.set_OPMAJ_Value("+");
        }
        if (updateOptionValue.equals(PacScreenUpdateOptionValues._MINUS_LITERAL)) {
            CELine.set_OPMAJ_Value("-");
        }
        CELine.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("B");

        // Infos potentiellement inexactes sur une CE d'intitulé général ==> vidage

        CELine.set_STRCE_Value("");
        CELine.set_TIPE1_Value("");
        CELine.set_PICTU_Value("");
        CELine.get_GRFORMAT_Groupe_Value().set_NBCHA_Value("");
        CELine.get_GRFORMAT_Groupe_Value().set_NBCHP_Value("");
        CELine.set_NULIG_Value("");
        CELine.set_ATTRIL_Value("");
        CELine.set_ATTRIR_Value("");
        CELine.set_ATTRPL_Value("");
        CELine.set_ATTRPR_Value("");
        CELine.set_ATTRCL_Value("");
        CELine.set_ATTRCR_Value("");
        CELine.set_SUPIC_Value("");
        CELine.set_ICAT_Value("");

        // TYSOUR : Info exacte si aucune source
        if (String.valueOf(CELine.get_GRZSOURA_Groupe_Value()).trim().length() <= 0) {
            // TYSOUR is cleared only when the source area is blank.
            CELine.set_TYSOUR_Value("");
        }

        String _3BLANCS = new String("   ");
        // This replaces the empty NULIG set above, so the final value is three blanks.
        CELine.set_NULIG_Value(_3BLANCS);

        // The line is stored and its WBH5 copy registered only for a complement line that is not
        // the first. Otherwise it is only returned.
        if (ComplCELine) {
            if (firstComplCELine == false) {
               // CORUM takes the update segment code from index 4 on, so "ABCDEF" gives "EF" and a
               // four-character code gives "".
               if (pCELineComplement.getUpdateSegmentCode().trim().length() > 3)
                   { CELine.set_CORUM_Value(pCELineComplement.getUpdateSegmentCode().substring(4)); }
                varCELine.screenLines.add(CELine);

                // Dialog type _NONE marks a standard screen. COCA was just set to "H6", so the
                // standard key here is always FIENR+CORUM, the same as the client target key.
                if (currentScreen.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)) {
                    // standart screen Create a copy for WBH5
                    initializeListForWBH5LineForStandartScreen(CELine);
                } else {
                    // client screen
                    initializeListForWBH5LineForClientScreen(CELine);
                }
            }
        }

        return CELine;
    }

}
