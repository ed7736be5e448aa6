package com.ibm.pdp.pacbase.generate.CELine;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

import java.util.ArrayList;

public class CELineFieldIM {
    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2013, 2021.   All rights reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with IBM Corp."; //$NON-NLS-1$
    
    
    private boolean lessLabelFoundForCline = false;
    
    private PacCELineField aPacCElineField;
    private VariableForCELine variableForCELine;
    
    private EY1I CELine = new EY1I();
    /**
     * Reads the CELine field, which must stay declared above it because field initializers run in
     * declaration order.
     */
    private PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
    
    
    // Variables de gestion de la modification d'un N° de Line.
    boolean numLineModified = false;
    int newNumLabel = 0;

    // Variables de gestion du premier c solonnel label delimited.
    boolean firstCaractColumnLabelDelim = false;

    public static final char DISPLAY_USAGE = 'D';

    public static final String INTERNAL_FORMAT = "I";

    public static final String INPUT_FORMAT = "E";

    public static final String OUTPUT_FORMAT = "S";

    public static final char VARIANT = 'X';

    private boolean labelPresentationOverwrited = false;
    
    private boolean moreLabelForFieldThanCateg = false;

    /**
     * Constructeur
     * 
     * @param CElineField
     *            : le champ de la ligne CE
     */
    public CELineFieldIM(PacCELineField CElineField) {
        // variableForCELine stays null with this constructor, so determineLabelPresentation fails
        // here for a _NONE presentation.
        this.aPacCElineField = CElineField;
    }

    public CELineFieldIM(PacCELineField CElineField,
            VariableForCELine varForCELine) {
        this.aPacCElineField = CElineField;
        this.variableForCELine = varForCELine;
    }

    /**
     * Constructor
     */
    public CELineFieldIM() {
        super();
    }

    /**
     * Determine the label presentation for this CELineFieldIM. An overwrited value of the screen or the dialog or a
     * Standard or System category value.
     * 
     * @param labelPresentation
     * @param screen
     * @return the PacLabelPresentationValues for this CELineFieldIM
     */
    private PacLabelPresentationValues determineLabelPresentation(PacLabelPresentationValues labelPresentation,
            PacScreen screen) {
        // Fallback order is the given value, then the current category value, then the screen,
        // then the screen's dialog, and the first that is not _NONE wins. The category value is a
        // string, where null or "_None" counts as unset. variableForCELine must be non-null
        // whenever the given value is _NONE.
        if (!labelPresentation.equals(PacLabelPresentationValues._NONE_LITERAL)) {
            return labelPresentation;
        }
        else if (variableForCELine.currentLabelPresentationCategoryValue != null
                && !variableForCELine.currentLabelPresentationCategoryValue.equals("_None")) {
            return PacLabelPresentationValues.get(variableForCELine.currentLabelPresentationCategoryValue);
        }
        else if (!screen.getLabelPresentation()
                .equals(PacLabelPresentationValues._NONE_LITERAL)) {
            return screen.getLabelPresentation();
        }
        else if (!screen.getDialog()
                .getLabelPresentation()
                .equals(PacLabelPresentationValues._NONE_LITERAL)) {
            return screen.getDialog()
                    .getLabelPresentation();
        }
        // Every source is _NONE at this point, so _NONE is returned.
        return labelPresentation;
    }

    /**
     * Writes a CE Line in IM format.
     * 
     * @param CELine
     *            : the CE Line
     * @param writeMI2
     *            : true if a MI2 need to be write too
     * @param screenLines
     *            : the screen lines in which writes the CE Line
     * @return the updated screen lines with the CE Line
     */
    public ArrayList<PacbaseSegment> writeIM_WI2(EY1I CELine,
            boolean writeMI2,
            ArrayList<PacbaseSegment> screenLines) {

        // The line is added before its MI2 copy, so the copy always comes directly after it in the
        // list.
        screenLines.add(CELine);
        if (writeMI2) {
            // We write the MI2 corresponding to this line.
            EY1I CELineMI2 = new EY1I(CELine.getCompleteContentForSegment());
            CELineMI2.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
            CELineMI2.get_GRCLEEY_Groupe_Value().set_COCA_Value("I2");

            screenLines.add(CELineMI2);
        }

        // The given list is changed in place and also returned.
        return screenLines;
    }
}
