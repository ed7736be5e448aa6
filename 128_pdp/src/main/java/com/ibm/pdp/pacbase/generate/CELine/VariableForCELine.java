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
 * Gestion des variables propres aux transformations de CELine
 */
public class VariableForCELine {

  /**
   * Copyright for the statement.
   */
  public static final String copyright = "Licensed Materials - Property of IBM\n"
    + "5725-H03\n"
    + "(C) Copyright IBM Corp. 2015, 2016.   All rights reserved.\n"
    + "US Government Users Restricted Rights - "
    + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
  //output arguments
  public String delimGenerateBib;
  /**
   * Neither this field nor delimGenerateBib has an initializer, so both stay null until assigned.
   */
  public String variantGenerateBib;
  
  // current category of the screen
  public String currentCategory;
  
  // current category of CELine
  public PacCELineCategory currentPacCELineCategory = null;
  
  // is it the first CELine field for Categ Z ?
  public boolean firstCELineForCategZ = false;
  
  // is it the first CELine label for Categ Z ?
  public boolean firstCELineLabelForCategZ = false;
  
  // is it the first CELine field or label for Categ X ,R,Z.SR,SP ?
  public int firstCELineFieldOrLabelForCategZ = 0;
  
  // identify the format IML format
  public boolean formatIML = false;
  
  // is it the first IML for categ Z ?
  public boolean firstIML = false;
  
  // is it the first IML label for Categ Z ?
  public boolean firstIMLLabel = false;
  
  /** the absolute column pointer position */
  public String columnPositionASave = "00";
  
  /** the absolute column pointer position in category X */
  public String columnPositionASaveCateg = "00";
  
  /**
   * Starts at 0, unlike the string column positions, which start as zero-padded text.
   */
  public int initialColumnASaveCateg;
  
  /** the absolutein a category column pointer position */
  public String currentColumnPositionASaveCateg  = "000";
  
  /** Rank the CElineLabel in Category */
  public int rankCELineLabelForCateg  = 0;
    
  /** Nulig value for the current line*/
  public int currentNulig = 0;
  
  /** is a screen called ? */
  public boolean screenCalled = false;
  
  /** the called screen */
  public PacScreen calledScreen = null;
  
  /** the called dialog */
  public PacDialog calledDialog = null;
  
  
  public String currentLabelPresentationCategory;
  public String currentLabelPresentationCategoryValue;
  public String currentLabelPresentationScreen;
  public String currentLabelPresentationDialog;
  
  /** line pointer position */
  public String linePositionASave = "001";
  
  /** line pointer position in category X */
  public String linePositionASaveCateg  = "001";
  
  /** line pointer position in category SP */
  public String linePositionASaveScreen  = "001";
  
  /** absloute vertical position in line */
  public int absoluteNumberLine = 0;
  
  // variables to manage Labels for CELine
  public int numLabel = 0;
  
  // to manage CELine with screen called
  public boolean firstLineForScreenCalled = false;
  
  /**
   * Empty string rather than null, so it can be compared without a null check.
   */
  public String positionmentTypeForScreenCalled = "";
  public String columnPositionASaveScreen  = "00";
  
  /**
   * Repetition counts start at 1, not 0, so a category without repetition counts as one
   * occurrence.
   */
  public int nbHorizontalRepet = 1;
  public int currentNBHorizontalLine = 0;
  
  // variable for control of Lenght of CELine Item
  public int priorDELength = 0;
  public int priorDELengthLabel = 0;
  
  /**
   * No initializer, so this stays null until assigned.
   */
  public String numLineSave;
  

  /** Ligne pointer position */
  public String currentLine = "00";
  
  
  /** last numberof title line of the screen */
  public int lastNumberTitleLine = 0;  
  
  /** CELine item in the first vertical group */
  public int currentLineInTheFirstVerticalGroup = 0;
  
  /** initial value du line position ASave */
  public int linePositionASaveCategInitial = 0;
  
  /** initial value du line position ASave for categ R */
  public int linePositionASaveCategRInitial = 0;
  
  /** initial value du line position ASave for categ Z */
  public int linePositionASaveCategZInitial = 0;
  
  /** number of line under the repeat since the beginning  */
  public String firstNumLineSave;
  
  
  /* occurence number initialied at 1*/
  public int nbVerticalRepet = 1;
  
  /** the length of the prior label */
  public int priorLengthLabel = 0;
  
  /** label presentation of the current field */
  public String currentLabelPresentationField;
  
  /** To determine the maximal number of vertical line of the repet */
  public int maxNumberOfVerticalLine = 1;
  
  /** horizontal repetition of the current category */
  public boolean repetHorizontalCateg = false; 
  
  public boolean writeMI2 = false;
  
  public boolean typeCFound = false;
  
  public String currentScreenInitialCharac;
  public int currentScreenTab = 1;
  public int currentScreenColumnNumber = 1;
  public int currentTabulPoint = 1;
  public int pasForTabulPoint = 1;
  public int nextTabulValue = 1;
  
  /**
   * Two-character text default, unlike the three-character line positions above.
   */
  public String maxiLineNumberForScreen = "01";
  
  /** line number for screen called */
  public int lineNumberForScreenCalled = 0;
  
  /** column for screen called */
  public int columnNumberForScreenCalled = 0;
  
  // manage Category R or Z in the PathId  
  public boolean absolutePositionForCateg = false;
  public boolean endRepeatCateg = false;
  public boolean incrementNuligForPFKEY = false; 
  public boolean repetVerticalCateg = false; 
  public boolean incrementNuligAfterCategRinScrenCalled = false;
  public String screenCalledForCategR = null;
  public String currentNameForCalledScreen = null;
  public String priorCategory = null;
  /**
   * Starts at 1, matching maxNumberOfVerticalLine, so a repeat always spans at least one line.
   */
  public int maxNumberOfVerticalLineForRepetCateg  = 1;
  public int numberOfRepeatForRepetCateg = 1; // for 'R
  public boolean firstCELineFieldForCateg =  false;
  /**
   * This is the only "first" flag that starts true; the others start false.
   */
  public boolean firstCElineForScreen = true;
  public boolean firstLineLabelForScreenCalled = false; // to be used to add line in tab for imbrication
  public boolean firstScreenCalledHandled = false;
  
  // below variable to handle IMS password in a screen :
  public boolean IMSPASWD = false;
  
  
  
  
  /** current variant ITEM */
  public String currentVari;
  
  /** DialogComplement : the dialog complement  */
  public EY4H dialogComplement = null;
   
  /** caracdelim */
  public String caracDelim = null;
  
  /** extended internal format */
  public boolean formatInterneEtendu = false;  
  
  /**
   * Stays null until initScreenLines is called.
   */
  public ArrayList<PacbaseSegment> screenLines;
  
  /**
   * Returns the list itself rather than a copy, and returns null before initScreenLines has been
   * called.
   */
  public ArrayList<PacbaseSegment> getScreenLines() {
    return screenLines;
  }
  
  /**
   * Replaces any earlier list, so lines gathered before this call are dropped from this holder.
   */
  public void initScreenLines() {
    screenLines = new ArrayList<PacbaseSegment>();
  }
  
  /**
   * These fields have no initializer and start as null, false or 0.
   */
  public String G7IM;
  public String G91IM;
  public String EY1IICAT;
  public String EY1INULIG;
  public EY1I CELine;
  public boolean changeValueColumn;
  public int valueColumn ;
  public boolean noRepeatLabel = false;
  
  // variables used to categ R and S
  
  public int oldLinePosition = 0;
  public boolean modifyValue = false;
  
  /**
   * The S counterparts have no initializer, so they start as false, 0 or null rather than the 1
   * used by the non-S repeat fields.
   */
  public boolean endRepeatCategS;
  public int maxNumberOfVerticalLineForRepetCategS;
  public int maxNumberOfVerticalLineS;
  public boolean repetHorizontalCategS;
  public String currentCategoryS;
  public int numLabelS;
  public String currentLabelPresentationFieldS;
  
  /**
   * Both maps are created with the object, so they are not null at construction.
   */
  public HashMap<String, EY1I> listCorubForWBH5 = new HashMap<String, EY1I>();
  public HashMap<String, ArrayList<PacbaseSegment>> wLinesIdentifierDone = new HashMap<String, ArrayList<PacbaseSegment>>();
  public boolean H4WBForPFKEY = false;
  
  public boolean useDDataEltForControl = true;
  public boolean isOptionSWAP = false;
  public boolean isOptionLOGMES = false; 
  public int numLineForAbsoluteLabelInCategR;
  /**
   * The entry point
   */
  private RadicalEntity generationEntryPoint;
  
  /**
   * Gets the entry point
   *
   * @return the entry point
   */
  public RadicalEntity getGenerationEntryPoint() {
    return generationEntryPoint;
  }
  
  /**
   * Constructor
   * @param re - the entry point
   */
  public VariableForCELine(RadicalEntity re) {
    generationEntryPoint = re;
  }

  
}
