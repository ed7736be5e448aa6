package com.ibm.pdp.pacbase.generate.CELine;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY4H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class contains global variables for CE Line
 */
public class VariableForCELine {

    public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$ 
            "(C) Copyright IBM Corp. 2015, 2017.   All rights reserved.\n" + //$NON-NLS-1$ 
            "US Government Users Restricted Rights - " + //$NON-NLS-1$ 
            "Use, duplication or disclosure restricted by GSA ADP " + //$NON-NLS-1$ 
            "Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * These two strings and currentCategory have no initializer and read null until assigned.
     */
    public String            delimGenerateBib;
    public String            variantGenerateBib;

    public String            currentCategory;

    public PacCELineCategory currentPacCELineCategory = null;

    public boolean firstCELineForCategZ = false;
    public boolean firstCELineLabelForCategZ = false;
    public int     firstCELineFieldOrLabelForCategZ = 0;

    public boolean                   formatIML = false;
    public boolean                   firstIML = false;
    public boolean                   firstIMLLabel = false;
    /**
     * Column positions are kept as digit strings whose defaults fix their width: two digits here
     * and in columnPositionASaveCateg, three in currentColumnPositionASaveCateg.
     */
    public String                    columnPositionASave = "00";
    public String                    columnPositionASaveCateg = "00";
    /**
     * Unlike the string column positions around it, this one is an int and starts at 0.
     */
    public int                       initialColumnASaveCateg;
    public String                    currentColumnPositionASaveCateg = "000";
    public int                       rankCELineLabelForCateg = 0;
    public int                       currentNulig = 0;
    public boolean                   screenCalled = false;
    public PacScreen                 calledScreen = null;
    public PacDialog                 calledDialog = null;
    public String                    currentLabelPresentationCategory;
    public String                    currentLabelPresentationCategoryValue;
    public String                    currentLabelPresentationScreen;
    public String                    currentLabelPresentationDialog;
    /**
     * Line positions start at "001", three digits, while column positions start at "00" or "000".
     */
    public String                    linePositionASave = "001";
    public String                    linePositionASaveCateg = "001";
    public String                    linePositionASaveScreen = "001";
    /*
     * absoluteNumberLine is incremented for each line ( vertical and horizontal line ).
     * In particular, in the case of 'repeat', this number is incremented for each line of the repeat process
     */
    public int                       absoluteNumberLine = 0;
    public int                       numLabel = 0;
    public boolean                   firstLineForScreenCalled = false;
    public String                    positionmentTypeForScreenCalled = "";
    public String                    columnPositionASaveScreen = "00";
    /**
     * Repeat counts start at 1, not 0, as do nbVerticalRepet and the maxNumberOfVerticalLine
     * counters.
     */
    public int                       nbHorizontalRepet = 1;
    public int                       currentNBHorizontalLine = 0;
    public int                       priorDELength = 0;
    public int                       priorDELengthLabel = 0;
    public String                    numLineSave;
    public String                    currentLine = "00";
    public int                       lastNumberTitleLine = 0;
    public int                       currentLineInTheFirstVerticalGroup = 0;
    /*
     * linePositionASaveCategInitial, linePositionASaveCategRInitial, linePositionASaveCategZInitial hold
     * the first line of the category zone
     */
    public int                       linePositionASaveCategInitial = 0;
    public int                       linePositionASaveCategRInitial = 0;
    public int                       linePositionASaveCategZInitial = 0;
    public String                    firstNumLineSave;
    public int                       nbVerticalRepet = 1;
    public int                       priorLengthLabel = 0;
    public String                    currentLabelPresentationField;
    public int                       maxNumberOfVerticalLine = 1;
    public int                       maxNumberOfVerticalLine1 = 1;
    public boolean                   repetHorizontalCateg = false;
    public boolean                   writeMI2 = false;
    public boolean                   typeCFound = false;
    public String                    currentScreenInitialCharac;
    /**
     * Screen tab, column and tabulation counters all start at 1.
     */
    public int                       currentScreenTab = 1;
    public int                       currentScreenColumnNumber = 1;
    public int                       currentTabulPoint = 1;
    public int                       pasForTabulPoint = 1;
    public int                       nextTabulValue = 1;
    // The lineNumberForScreenCalled ( and the columnNumberForScreenCalled ) are used
    // to handle the position of the label 'c' in case of the repeat.
    public String                    maxiLineNumberForScreen = "01";
    public int                       lineNumberForScreenCalled = 0;
    public int                       columnNumberForScreenCalled = 0;
    public boolean                   absolutePositionForCateg = false;
    public boolean                   endRepeatCateg = false;
    public boolean                   incrementNuligForPFKEY = false;
    /**
     * Whether the category 'R' calls another screen in repetition, that is to say with one line per rank
     */
    public boolean                   repetVerticalCateg = false;
    /**
     * Whether nulig must be incremented after a category 'R' in a called screen, to keep a correct nulig
     * count for the other screens called in the program.
     */
    public boolean                   incrementNuligAfterCategRinScrenCalled = false;
    public String                    screenCalledForCategR = null;
    public String                    currentNameForCalledScreen = null;
    public String                    priorCategory = null;
    public int                       maxNumberOfVerticalLineForRepetCateg = 1;
    public int                       numberOfRepeatForRepetCateg = 1;
    public boolean                   firstCELineFieldForCateg = false;
    public boolean                   firstCElineForScreen = true;
    public boolean                   firstLineLabelForScreenCalled = false;
    public boolean                   firstScreenCalledHandled = false;
    public boolean                   IMSPASWD = false;

    /**
     * Prefix kept in memory for a screen, used for the fields of an 'old screen' ( CXLINE CX ).
     */
    public String                    currentVari;

    /**
     * Null until assigned; nothing in this class fills it.
     */
    public EY4H                      dialogComplement = null;

    public String                    caracDelim = null;

    public boolean                   formatInterneEtendu = false;

    /**
     * Null until initScreenLines is called, so getScreenLines returns null before that call.
     */
    public ArrayList<PacbaseSegment> screenLines;
    public String                    G7IM;
    public String                    G91IM;
    public String                    EY1IICAT;
    public String                    EY1INULIG;
    public EY1I                      CELine;
    public boolean                   changeValueColumn;
    public int                       valueColumn;
    public boolean                   noRepeatLabel = false;
    /*
     * In some situations (LABEL/LABEL) the positionnment is made to the line for the next element
     * but can impact the position of L'15 ou C' 15
     * The 'column/line' where to make the positionement is grabbed here to be used if needed.
     */
    public int                       oldLinePosition = 0;
    public boolean                   modifyValue = false;

    /* Manage 'S' category : variables to get category 'R' infos when exiting 'S' category */
    /* (initialised/updated at the end of 'R' ) */
    public boolean                   endRepeatCategS;
    /**
     * Until that first update these fields hold plain Java defaults: false, 0 or null.
     */
    public int                       maxNumberOfVerticalLineForRepetCategS;
    public int                       maxNumberOfVerticalLineS;
    public boolean                   repetHorizontalCategS;
    public String                    currentCategoryS;
    public int                       numLabelS;
    public String                    currentLabelPresentationFieldS;
    /**
     * Line number and corub information kept when reading the H5 lines, used when the BH W lines are met
     * to position on the same lines.
     */
    public HashMap<String, EY1I>         listCorubForWBH5 = new HashMap<String, EY1I>();
    /**
     * Both maps exist from construction, so they can be read before any entry is added; putting an
     * existing key replaces its earlier value.
     */
    public HashMap<String, ArrayList<PacbaseSegment>>         wLinesIdentifierDone = new HashMap<String, ArrayList<PacbaseSegment>>();
    /*
     * Whether a W line A0 or A8 is waiting to be handled before the 'R' category it depends on.
     */
    public boolean                       H4WBForPFKEY = false;
    /**
     * this global boolean will indicate the data to handle for the Map.
     * Initialised at true : the code is activated by default
     */
    public boolean                       useDDataEltForControl = true;
    public boolean                       isOptionSWAP = false;
    public boolean                       isOptionLOGMES = false;
    /**
     * No initializer, so it reads 0 until assigned.
     */
    public int                           numLineForAbsoluteLabelInCategR;
    /**
     * Private and assigned only in the constructor; no setter exists, so it cannot change after
     * construction.
     */
    private RadicalEntity                generationEntryPoint;
    public boolean                       firstCELineIsField = false;
    public boolean                       firstCELineIsLabel = false;
    public boolean                       changeLineWithColumnLabel = false;
    public int                           firstLineWithColumnLabel = 0;
    public boolean                       numLabelModified = false;

    /**
     * @param re the generation entry point
     */
    public VariableForCELine(RadicalEntity re) {
        super();
        // Only the entry point is set here; every other field keeps its initializer or Java
        // default.
        this.generationEntryPoint = re;
    }

    /**
     * @return screenLines
     */
    public ArrayList<PacbaseSegment> getScreenLines() {
        return screenLines;
    }

    /**
     * init screenLines
     */
    public void initScreenLines() {
        // Each call replaces the list with a new empty one and drops segments already added; a
        // list taken earlier from getScreenLines keeps its old contents.
        screenLines = new ArrayList<PacbaseSegment>();
    }

    /**
     * @return RadicalEntity
     */
    public RadicalEntity getGenerationEntryPoint() {
        return generationEntryPoint;
    }

}
