/*
 * Describes a dialog as a radical element. It covers generation settings such as the COBOL and map
 * types, the external program name, the transaction code and the generation library. It also gives
 * screen layout values, help characters and display attributes, plus GG, GE, GO, CP and CS line
 * lists. The last four getters name the project and folder for the COBOL output and for the map
 * output.
 */
package com.ibm.pdp.maf.rpp.pac.dialog;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;
import com.ibm.pdp.maf.rpp.pac.common.CobolTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.GLine;
import com.ibm.pdp.maf.rpp.pac.common.MapTypeValues;
import com.ibm.pdp.maf.rpp.pac.common.dialog.AbstractCSLine;
import com.ibm.pdp.maf.rpp.pac.library.Library;
import com.ibm.pdp.maf.rpp.pac.program.CPLine;

import java.util.List;

/**
 * Dialog brick
 */
public interface AbstractDialog extends AbstractRadicalElement {

    String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
            + "5725-H03\n" //$NON-NLS-1$
            + "(C) Copyright Example Vendor 2011, 2017.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
            + "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    DialogTypeValues getDialogType();

    String getProgramExternalName();

    CobolTypeValues getCobolType();

    MapTypeValues getMapType();

    String getTransactionCode();

    /**
     * Screen size is given as a line count and a column count; tabs follows as a further int.
     */
    int getScreenLineNumber();

    int getScreenColumnNumber();

    int getTabs();

    LabelPresentationValues getLabelPresentation();

    String getInitialCharacter();

    String getHelpCharacterScreen();

    String getHelpCharacterElement();

    List<GLine> getGGLines();

    List<GLine> getGELines();

    List<GLine> getGOLines();

    Library getGenerationLibrary();

    List<CPLine> getCPLines();

    List<AbstractCSLine> getCSLines();

    /**
     * There are five display zones: label, input, display, error message and error field. Each
     * zone has three getters in the same order, for intensity, color and presentation attributes.
     */
    IntensityAttributeValues getLabelIntensityAttribute();

    ColorAttributeValues getLabelColorAttribute();

    PresentationAttributeValues getLabelPresentationAttribute();

    IntensityAttributeValues getInputIntensityAttribute();

    ColorAttributeValues getInputColorAttribute();

    PresentationAttributeValues getInputPresentationAttribute();

    IntensityAttributeValues getDisplayIntensityAttribute();

    ColorAttributeValues getDisplayColorAttribute();

    PresentationAttributeValues getDisplayPresentationAttribute();

    IntensityAttributeValues getErrorMessageIntensityAttribute();

    ColorAttributeValues getErrorMessageColorAttribute();

    PresentationAttributeValues getErrorMessagePresentationAttribute();

    IntensityAttributeValues getErrorFieldIntensityAttribute();

    ColorAttributeValues getErrorFieldColorAttribute();

    PresentationAttributeValues getErrorFieldPresentationAttribute();

    /**
     * Folder and project come in pairs, but the COBOL pair lists project first and the map pair
     * lists folder first.
     */
    String getCobolProject();

    String getCobolFolder();

    String getMapFolder();

    String getMapProject();

}
