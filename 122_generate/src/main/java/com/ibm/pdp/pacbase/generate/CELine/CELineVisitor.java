/*
 * Turns the CE lines of a screen into EY1I and EY22 segment records and appends them to the shared
 * screenLines list of a VariableForCELine. CE lines are categories, labels, fields and screen
 * calls. doSwitch registers each referenced entity with the links service, then dispatches by
 * model package and classifier ID to the matching case method, which computes line and column
 * positions as it goes. All position, repetition and numbering state (currentNulig,
 * linePositionASave, columnPositionASave, category flags) lives in varCELine and carries from one
 * call to the next, so results depend on the lines arriving in screen order. Inside a screen call
 * each field then gets its H4, H6, rubbing and control records from
 * formatCElineFieldSpecificStandartScreen or formatCElineFieldSpecificClientScreen.
 */
package com.ibm.pdp.pacbase.generate.CELine;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.pacbase.generate.dialog.generate.EY00PacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.Date;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1I;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.Iterator;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import java.util.StringTokenizer;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacDateFormat;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacNumericFormat;
import com.ibm.pdp.pacbase.generate.dialog.generate.PictureParserForCELines;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacScreenActionCodeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY22;
import java.util.ArrayList;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSourceTypeValues;
import com.ibm.pdp.pacbase.generate.dialogcs.generate.SegmentCompositionPacbaseAndKernelVisitor;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import java.util.List;
import com.ibm.pdp.pacbase.util.PacQuoteConverter;

/**
 * Routes each model object to its matching case handler and registers the
 * references it points to.
 */
public class CELineVisitor {
  /**
   * Copyright notice
   */
  public static final String                                               copyright          = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  /** The model package. */
  protected static final PacbasePackage                                    modelPackagePB     = PacbasePackage.eINSTANCE;  

  /** The model package. */
  protected static final KernelPackage                                     modelPackageKernel = KernelPackage.eINSTANCE;

  /** The variable for CELine */
  private VariableForCELine 									                     varCELine;
  
  /** Format used during code generation */
  static public final char DISPLAY_USAGE = 'D';  
  /** Format used during code generation */
  static public final String INTERNAL_FORMAT = "I";  
  /** Format used during code generation */
  static public final String INPUT_FORMAT = "E";
  /** Format used during code generation */
  static public final String OUTPUT_FORMAT = "S";
  /** Format used during code generation */
  static public final char VARIANT = 'X'; 

  // Constants of Presence Check
  static public final String S_PRESENCECHECK = "_S";
  static public final String F_PRESENCECHECK = "_F";
  static public final String N_PRESENCECHECK = "_N";
  static public final String O_PRESENCECHECK = "O";
  static public final String P_PRESENCECHECK = "P";

  /** Current screen */
  public PacScreen 										                       currentScreen;  

  /** Current dialog */
  public PacDialog 										                        currentDialog;
  
  /** PacbaseLinksEntitiesService to register all links/entities */
  public PacbaseLinksEntitiesService                          ples;
  
  /**
   * Constructor with the CELine variables and the links/entities service.
   * The radical entity parameter is not used.
   */
  public CELineVisitor (VariableForCELine varCEline, PacbaseLinksEntitiesService pl,RadicalEntity re)
  {  	

	  // Initialize varCEline with value passed by parameter
	  varCELine = varCEline;
	  // Initialize PacbaseLinksEntitiesService
	  ples = pl;

   	}    
   
  /**
   * Public entry for one model object. It passes the object's EClass so the overload can pick the
   * package and classifier; theEObject must not be null, since eClass() is called on it.
   */
  public void doSwitch( EObject theEObject ) 
  {
    doSwitch(theEObject.eClass(), theEObject);
  }

  /**
   * Any RadicalEntity is registered first, so the links service records it even when no case
   * handles it. The EClass's container is then compared by identity with the two package
   * singletons; classes from any other package are neither dispatched nor traced.
   */
  protected void doSwitch( EClass theEClass, EObject theEObject ) 
  {
    if (theEObject instanceof RadicalEntity) {
    	getPacLinksEntitiesService().registerReference((RadicalEntity)theEObject);
    }
    if (theEClass.eContainer() == modelPackagePB) {
      //--
      // Pacbase Case
      //--
      doSwitchPB (theEClass.getClassifierID(), theEObject);
    } else if (theEClass.eContainer() == modelPackageKernel) {
       //--
       // Kernel Case
       //--
       doSwitchKernel (theEClass.getClassifierID(), theEObject);
    }
  }

  /**
   * No kernel class has a handler here. When tracing is enabled (trace level above zero) a message
   * is written; otherwise nothing happens, and no CE line state changes.
   */
  protected void doSwitchKernel( int classifierID, EObject theEObject ) 
  {
    PTTraceManager ptTM = PTTraceManager.getInstance();
    int iTLevel = ptTM.getTraceLevel("com.ibm.pdp.pac") ;
    if (iTLevel > 0) {
      String sMessage = "Kernel case not defined: " + theEObject.getClass().toString() + ' ' + new Date() ;
      ptTM.trace (EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, sMessage);
    }
  }

  /**
   * Dispatches on the classifier ID inside the Pacbase package. Each case casts the object to the
   * CE line type it handles, registers the entities that line points to, then calls the matching
   * case method; any other ID only produces a trace message.
   */
  protected void doSwitchPB( int classifierID, EObject theEObject ) 
  {
    switch ( classifierID ) 
    {
      // CELine label
      case 75           : 
        {
            PacCELineLabel pacbaseObject = (PacCELineLabel) theEObject;
    		// A label registers its data element if it has one; otherwise it registers its screen,
    		// unless that screen is the one being generated.
    		if (pacbaseObject.getDataElement() != null) {
                getPacLinksEntitiesService().registerReference(pacbaseObject.getDataElement());    
            } else if (pacbaseObject.getScreen() != null && pacbaseObject.getScreen() != currentScreen) {
                getPacLinksEntitiesService().registerReference(pacbaseObject.getScreen());
            }
    		
    		this.casePacCELineLabel(pacbaseObject);
    	}
        break;

      // CELine category
      case 76           : 
        {
            // A category points to no other entity, so nothing is registered before it is handled.
            PacCELineCategory pacbaseObject = (PacCELineCategory) theEObject;
    		this.casePacCELineCategory(pacbaseObject);
    	}
        break;

      // CELine screen call
      case 77           : 
      {
          PacCELineScreenCall pacbaseObject = (PacCELineScreenCall) theEObject;
  		// A screen call registers the called screen, except when it calls the current screen
  		// itself.
  		if (pacbaseObject.getScreen() != null && pacbaseObject.getScreen() != currentScreen) {
              getPacLinksEntitiesService().registerReference(pacbaseObject.getScreen());
          }
  		
  		this.casePacCELineScreenCall(pacbaseObject);
  	}
      break;

      // CELine field
      case 78   : 
      {
          PacCELineField pacbaseObject = (PacCELineField) theEObject;
  		// A field registers its data element when it has one; a field without one goes straight to
  		// the handler.
  		if (pacbaseObject.getDataElement() != null) {
              getPacLinksEntitiesService().registerReference(pacbaseObject.getDataElement());
          }
  		
  		this.casePacCELineField(pacbaseObject);
  	}
      break;

      // Unknown classifier IDs leave all state untouched and are only traced.
      default:
          PTTraceManager ptTM = PTTraceManager.getInstance();
          int iTLevel = ptTM.getTraceLevel("com.ibm.pdp.pac") ;
          if (iTLevel > 0) {
            String sMessage = "Pacbase case not defined: " + theEObject.getClass().toString() + ' ' + new Date() ;
            ptTM.trace (EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, sMessage);
          }
    }
  }

 

 	/**
 	 * Starts a new category. It resets the per-category state in varCELine, computes the
 	 * category's line and column, writes its header records to screenLines and, for an R category,
 	 * scans the screen's CE lines to find how many lines one repetition occupies
 	 * (maxNumberOfVerticalLine). The labels and fields that follow read the values it leaves
 	 * behind.
 	 */
 	private void casePacCELineCategory(PacCELineCategory aPacCElineCat) {
		// The widths of the previous data element and label only apply inside one category, so
		// they restart at zero here.
		varCELine.priorDELength = 0;
		varCELine.priorDELengthLabel = 0;
		boolean noIncrementNulig = false;
		varCELine.absolutePositionForCateg = false;
		varCELine.numLineForAbsoluteLabelInCategR = 0;
		// Kept so labels can read the category's own positions and attributes later.
		varCELine.currentPacCELineCategory = aPacCElineCat;
		// The enum's string form has one leading character that is dropped here, so a nature
		// printed as "_R" becomes "R" and a presentation "_2" becomes "2". The full presentation
		// form is kept as well for comparisons with field values.
		varCELine.currentCategory = String.valueOf(aPacCElineCat.getCategoryNature()).substring(1);
		varCELine.currentLabelPresentationCategory = String.valueOf(aPacCElineCat.getLabelPresentation()).substring(1);
		varCELine.currentLabelPresentationCategoryValue = String.valueOf(aPacCElineCat.getLabelPresentation());
		varCELine.firstCELineIsField = false;
		varCELine.firstCELineIsLabel = false;
		// numLabel is the number of column-title lines. It takes the category's presentation only
		// when isColumnLabelNeeded finds a field that shows titles. A non-numeric presentation
		// such as "None" throws NumberFormatException and falls back to zero.
		try {
			if (isColumnLabelNeeded(aPacCElineCat)){
			varCELine.numLabel = Integer.parseInt(varCELine.currentLabelPresentationCategory);
			} else {
				varCELine.numLabel = 0;
			}
		} catch (NumberFormatException e) {
			varCELine.numLabel = 0;
		}

		// Vertical repetition only counts for R categories. Any other nature, or a count of 0 or
		// 1, is treated as one occurrence.
		if ((aPacCElineCat.getVerticalRepetition() > 1) && (varCELine.currentCategory.equals("R"))) {
			varCELine.nbVerticalRepet = aPacCElineCat.getVerticalRepetition();
			if (varCELine.currentCategory.equals("R"))
				varCELine.repetVerticalCateg = true;
		} else {
			varCELine.nbVerticalRepet = 1;
		}

		// The same rule applies horizontally: an R category with horizontal repetition 3 keeps 3,
		// while a Z category with 3 gets 1.
		if ((aPacCElineCat.getHorizontalRepetition() > 1) && (varCELine.currentCategory.equals("R"))
		        ) {
			varCELine.nbHorizontalRepet = aPacCElineCat.getHorizontalRepetition();
		} else {
			varCELine.nbHorizontalRepet = 1;
		}

		// Inside a called screen, a vertically repeated R category remembers the called screen's
		// name. The following Z category of that same screen can then switch the extra line-number
		// increment off again.
		if (varCELine.screenCalled && (varCELine.currentCategory.equals("R"))) {
			if (varCELine.repetVerticalCateg){
				varCELine.incrementNuligAfterCategRinScrenCalled = true;
				varCELine.screenCalledForCategR = varCELine.currentNameForCalledScreen;
			}	
		}

		// The flag is cleared only by a Z category in the same called screen that set it.
		if (varCELine.screenCalled
				&& (varCELine.currentCategory.equals("Z"))
				&& (varCELine.screenCalledForCategR != null)
				&& (varCELine.currentNameForCalledScreen
						.equals(varCELine.screenCalledForCategR)))
			varCELine.incrementNuligAfterCategRinScrenCalled = false;


		// A Z category directly after a vertically repeated R category reuses the current line
		// number (currentNulig) instead of taking a new one. If a PF key field had already
		// advanced the number (incrementNuligForPFKEY), it is stepped back by one.
		if (varCELine.currentCategory.equals("Z") && (varCELine.priorCategory
	      		!= null) && (varCELine.priorCategory.equals("R")) && varCELine
			    .repetVerticalCateg && !varCELine.incrementNuligAfterCategRinScrenCalled){
			    noIncrementNulig = true;
			    if(varCELine.incrementNuligForPFKEY)
			    	varCELine.currentNulig--;
			    }
		
		// Every other category takes the next line number.
		if (!noIncrementNulig){			
			            varCELine.currentNulig++;
		}

		// Counts the horizontal bands of a horizontally repeated R category that starts on a new
		// line.
		if (varCELine.currentCategory.equals("R")
		        && (varCELine.nbHorizontalRepet > 1)
		        && (aPacCElineCat.getLinePosition() > 0)
		        ) {
			varCELine.currentNBHorizontalLine++;
		}
		
		// Set when an absolute R category inside a called screen has been shifted by the call's
		// line. The header record then keeps the shifted line instead of the raw one.
		boolean lineNumberForScreenCalledModified = false;

		if ((String.valueOf(aPacCElineCat.getPositionType()).substring(1)).equals("A")) {
			varCELine.absolutePositionForCateg = true;
			String linePosValue = String.valueOf(aPacCElineCat.getLinePosition());
			String strLine = "00" + linePosValue;
			String linePos = strLine.substring(strLine.length() - 2);
			varCELine.linePositionASave = String.valueOf(linePos);
			String columnPosValue = String.valueOf(aPacCElineCat.getColumnPosition());
			String strColumn = "000" + columnPosValue;
			String columnPos = strColumn.substring(strColumn.length() - 3);
			varCELine.columnPositionASave = String.valueOf(columnPos);
			
			 
			if (varCELine.screenCalled && varCELine.currentCategory.equals("R") && (varCELine.lineNumberForScreenCalled > 1)){
				int numLinecategR = Integer.parseInt(varCELine.linePositionASave);
				int numLinecategRInScreenCalled = varCELine.lineNumberForScreenCalled + numLinecategR -1;
				String linePosValue1 = String.valueOf(numLinecategRInScreenCalled);
				String strLine1 = "00" + linePosValue1;
				String numLinecategRInScreenCalledS = strLine1.substring(strLine1.length() - 2);
				varCELine.linePositionASave = String.valueOf(numLinecategRInScreenCalledS);
				lineNumberForScreenCalledModified = true;
			}
		} else {
			// Relative position: the category is placed from the previous line and column
			// (linePositionASave, columnPositionASave).
			if (String.valueOf(aPacCElineCat.getPositionType()).equals("_None")) {
				// Moving down restarts at column 0. Category titles of 1 to 3 lines push the start
				// down by that many lines, so "06" with presentation "2" becomes 8.
				if (aPacCElineCat.getLinePosition() > 0) {
					varCELine.columnPositionASave = "000";
					
					if ((varCELine.currentLabelPresentationCategory != null)
							&& !(varCELine.currentLabelPresentationCategory
									.equals("None"))
							&& (varCELine.currentLabelPresentationCategory.trim()
									.equals("1")
									|| varCELine.currentLabelPresentationCategory.trim()
											.equals("2") || varCELine.currentLabelPresentationCategory.trim()
									.equals("3"))) {
						varCELine.linePositionASave = String
								.valueOf((Integer.parseInt(varCELine.linePositionASave) + (Integer
										.parseInt(varCELine.currentLabelPresentationCategory))));
					}	
									
				}
				// A Z category never starts above the line already reached (currentLine). The only
				// exception is the first line with no prior category, firstCELineFieldForCateg set
				// and no position of its own.
				if ((varCELine.currentCategory.equals("Z"))) {
					if ((varCELine.priorCategory != null)
					        || !(varCELine.firstCELineFieldForCateg) || (aPacCElineCat.getLinePosition() > 0) || (aPacCElineCat.getColumnPosition() > 0)) {
						if (Integer.parseInt(varCELine.currentLine) > Integer
								.parseInt(varCELine.linePositionASave))
							varCELine.linePositionASave = varCELine.currentLine;
					}

					// After a horizontally repeated category, a Z category must start below all
					// the repetitions. Its line is lines per repetition × repeat count + start
					// line - 1, e.g. 2 × 4 + 6 - 1 = 13, used only when that is further down.
					if (varCELine.repetHorizontalCateg) {
						int nblineToAdd = varCELine.maxNumberOfVerticalLineForRepetCateg
						        * varCELine.numberOfRepeatForRepetCateg;
						int linePositionASaveNew = nblineToAdd
						        + Integer.parseInt(varCELine.linePositionASaveCateg) - 1;

						if (linePositionASaveNew > Integer
								.parseInt(varCELine.linePositionASave))
							varCELine.linePositionASave = String
							        .valueOf(linePositionASaveNew);
					}

					// The first line of a called screen starts from column 0.
					if (varCELine.firstLineForScreenCalled) {
						varCELine.columnPositionASave = "000";
					}
				}

				// Adds the relative offsets to the saved position and pads again: saved "08" plus
				// linePosition 1 gives "09", and column "000" plus 3 gives "003".
				int lineP = Integer.parseInt(varCELine.linePositionASave)	+ aPacCElineCat.getLinePosition();
				int columnP = Integer.parseInt(varCELine.columnPositionASave) + aPacCElineCat.getColumnPosition();
				String linePosValueNew = String.valueOf(lineP);
				String strLineNew = "00" + linePosValueNew;
				String linePosNew = strLineNew.substring(strLineNew.length() - 2);
				String colPosValueNew = String.valueOf(columnP);
				String strColNew = "000" + colPosValueNew;
				String colPosNew = strColNew.substring(strColNew.length() - 3);
				varCELine.linePositionASave = String.valueOf(linePosNew);
				varCELine.columnPositionASave = String.valueOf(colPosNew);
			}
		}
		// This is the category's line before any title adjustment. The R and Z copies below are
		// later used to place titles and repeated labels.
		varCELine.linePositionASaveCategInitial = Integer
		        .parseInt(varCELine.linePositionASave);
		if (varCELine.currentCategory.equals("R")) {
			varCELine.linePositionASaveCategRInitial = varCELine.linePositionASaveCategInitial;
		}
		if (varCELine.currentCategory.equals("Z")) {
			varCELine.linePositionASaveCategZInitial = varCELine.linePositionASaveCategInitial;
		}

		// For an R category with column titles, linePositionASave moves up by the title count,
		// e.g. 10 - 2 = 8. The result is also kept in numLineSave and firstNumLineSave, which
		// casePacCELineField reads.
		if (varCELine.currentCategory.equals("R") && (varCELine.numLabel > 0)) {
										
			varCELine.linePositionASave = String.valueOf(Integer
			        .parseInt(varCELine.linePositionASave)
			        - varCELine.numLabel);
			varCELine.numLineSave = varCELine.linePositionASave;
			varCELine.firstNumLineSave = varCELine.linePositionASave;
		}

		// No line may pass the screen's maximum line number; anything at or beyond it is set to
		// that maximum.
		if (Integer.parseInt(varCELine.linePositionASave) >= Integer
		        .parseInt(varCELine.maxiLineNumberForScreen)) {
			varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
			
		}

		// Without titles, an R category's own line is the value casePacCELineField reads back.
		if (varCELine.currentCategory.equals("R") && (varCELine.numLabel == 0)) {
			varCELine.numLineSave = varCELine.linePositionASave;
		}		

		// The category's raw column offset. Labels test it against zero to decide whether their
		// columns count from the category's column.
		varCELine.initialColumnASaveCateg = aPacCElineCat.getColumnPosition();

		// First header record of the category, with fixed key values: GRNUTIL "0101", G2 the
		// screen name, G1 "W", COCA "I ". The line, column and category are filled below.
		EY1I CELineCat = new EY1I();
		PacbaseSegment.GRCLEEY cleEY1I = CELineCat.get_GRCLEEY_Groupe_Value();
		cleEY1I.set_GRNUTIL_Value("0101");
		cleEY1I.set_G2_Value(currentScreen.getName());
		cleEY1I.set_G1_Value("W");
		cleEY1I.set_COCA_Value("I ");
		String linePosValueCat = varCELine.linePositionASave;

		// For an absolute category the record shows the model's own line, unless a called screen
		// shifted it.
		if (((String.valueOf(aPacCElineCat.getPositionType())).substring(1)).equals("A") && !lineNumberForScreenCalledModified)
			linePosValueCat = String.valueOf(aPacCElineCat.getLinePosition());
			
		
			
			
		// A relative R category with 1 to 3 title lines shows its line from before the title
		// adjustment.
		if (varCELine.currentCategory.equals("R") && !varCELine.absolutePositionForCateg) {
			if ((varCELine.currentLabelPresentationCategory !=null) && !(varCELine.currentLabelPresentationCategory.equals("None")) &&
					(varCELine.currentLabelPresentationCategory.trim().equals("1") ||
					varCELine.currentLabelPresentationCategory.trim().equals("2") ||
					varCELine.currentLabelPresentationCategory.trim().equals("3"))){
				linePosValueCat = String.valueOf(varCELine.linePositionASaveCategInitial);
			}	
						
		}	
				String strLineCat = "00" + linePosValueCat;
				String linePosCat = strLineCat.substring(strLineCat.length() - 2);
		
		// A Z category with no position shows its initial line, padded to two digits; otherwise it
		// shows the computed line.
		if (varCELine.currentCategory.equals("Z")) {
			if ((aPacCElineCat.getLinePosition() == 0)
					&& (aPacCElineCat.getColumnPosition() == 0)) {
				String linePosValueNew = String.valueOf(varCELine.linePositionASaveCategInitial);
				String strLineNew = "00" + linePosValueNew;
				String linePosNew = strLineNew.substring(strLineNew.length() - 2);
				linePosCat = String.valueOf(linePosNew);
			} else
				linePosCat = varCELine.linePositionASave;
		}
	
		
		String colPosValueCat = varCELine.columnPositionASave;
        String strColCat = "000" + colPosValueCat;
        String colPosCat = strColCat.substring(strColCat.length() - 3);
        
		// For R and Z categories a zero column becomes "001"; otherwise the record shows one less
		// than the saved column, so "012" is written as "011".
		if (varCELine.currentCategory.equals("R") || varCELine.currentCategory.equals("Z")){
			if ((aPacCElineCat.getColumnPosition() == 0)){
				 colPosCat = "001";
				 varCELine.columnPositionASave = colPosCat;
			}
			else{
					int col = Integer.parseInt(varCELine.columnPositionASave)-1;
					String ScolPosCat = "000"+String.valueOf(col);
			        colPosCat = ScolPosCat.substring(ScolPosCat.length() - 3);
			}
			// A Z category with no position at all shows column "080", and the next line restarts
			// from column 0.
			if ((varCELine.currentCategory.equals("Z"))
				&& (aPacCElineCat.getLinePosition() == 0)
				&& (aPacCElineCat.getColumnPosition() == 0)){
				colPosCat = "080";
				varCELine.columnPositionASave = "000";
				
			}
		}
		// Kept so later lines can refer to the column the category record was written with.
		varCELine.currentColumnPositionASaveCateg = colPosCat;
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(linePosCat);
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(colPosCat);
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(varCELine.currentCategory);
		cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value("00");
		// The line number is padded to three digits, e.g. currentNulig 7 gives "007".
		String strNulig = "000" + varCELine.currentNulig;
		String Nulig3 = strNulig.substring(strNulig.length() - 3);
		cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);


		CELineCat.set_NARUE_Value(varCELine.currentCategory);
		CELineCat.set_TLIB_Value("R");
		CELineCat.set_CORUB_Value(aPacCElineCat.getCategoryName());
		// Repetition counts below 1 are written as "01".
		if (aPacCElineCat.getHorizontalRepetition() < 1)
			CELineCat.set_REPETH_Value("01");
		else
			CELineCat.set_REPETH_Value(aPacCElineCat.getHorizontalRepetition());
		if (aPacCElineCat.getVerticalRepetition() < 1)
			CELineCat.set_REPETV_Value("01");
		else
			CELineCat.set_REPETV_Value(aPacCElineCat.getVerticalRepetition());
		CELineCat.set_REPET9_Value("000000");
		CELineCat.set_NIVST_Value("00");
		CELineCat.set_ICAT_Value(varCELine.currentCategory);
		CELineCat.set_NULIG_Value(varCELine.currentNulig);
    
		// Each category gives up to three records: this one, a copy with COCA "I1" and blank line
		// and column, and an H4 copy built below.
		varCELine.screenLines.add(CELineCat);
		CELineCat = new EY1I(CELineCat.getCompleteContentForSegment());
		cleEY1I = CELineCat.get_GRCLEEY_Groupe_Value();
		cleEY1I.set_COCA_Value("I1");
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");
		varCELine.screenLines.add(CELineCat);

		CELineCat = new EY1I(CELineCat.getCompleteContentForSegment());
		cleEY1I = CELineCat.get_GRCLEEY_Groupe_Value();
		cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("D");
		cleEY1I.set_COCA_Value("H4");
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
		// The H4 copy takes its GRG5A6 value from the COSEGA group of the source zone.
		String cosega = String.valueOf(CELineCat.get_GRZSOURA_Groupe_Value().get_GRCOSEGA_Groupe_Value());
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value(cosega);
		
		// The H4 copy is written only for screens whose dialog type is NONE and only for Z and R
		// categories. It also needs XNOREP to be "0" or the category to be non-repeated in both
		// directions.
		if ( currentScreen.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL) && (varCELine.currentCategory.equals("Z") || varCELine.currentCategory.equals("R"))) {
			if ( varCELine.dialogComplement.get_GROPTION_Groupe_Value().get_XNOREP_Value().equals("0") 
					 || (aPacCElineCat.getVerticalRepetition() <= 1
					 		&& aPacCElineCat.getHorizontalRepetition() <= 1)) {
				varCELine.screenLines.add(CELineCat);
			}
		}

		// Saved as the category's reference position for the fields and labels that follow.
		varCELine.linePositionASaveCateg = varCELine.linePositionASave;
		varCELine.columnPositionASaveCateg = varCELine.columnPositionASave;
		varCELine.firstCELineFieldForCateg = false;
		varCELine.rankCELineLabelForCateg = 0;

		// Reset to one line per repetition before the scan below recomputes it.
		varCELine.maxNumberOfVerticalLineForRepetCateg = 1;
		// For an R category, scans the CE lines from the start of the screen to find how many
		// lines one vertical repetition uses. It scans the called screen instead while that screen
		// is being expanded.
		if ((varCELine.currentCategory.equals("R"))) {
			int numberOfLineToRepet = 1;
			Iterator<?> ceLinesIterator = currentScreen.getCELines().iterator();
			if (varCELine.screenCalled&& (varCELine.calledScreen.getName().equals(varCELine.currentNameForCalledScreen))){
				ceLinesIterator = varCELine.calledScreen.getCELines().iterator();
			}	
			// Nature of the last category met in the scan; fields and labels are only examined
			// while it is R.
			String categForVerif="";
			
			varCELine.changeLineWithColumnLabel = false;			
			
			while (ceLinesIterator.hasNext()) {
			
				Object obj = ceLinesIterator.next();
				if ( obj instanceof PacCELineCategory ) {
				        PacCELineCategory BPacCElineCategory = (PacCELineCategory) obj;
				        categForVerif = String.valueOf(BPacCElineCategory.getCategoryNature()).substring(1);
				        // When the scan meets an R category and the current category repeats
				        // horizontally, the current category's horizontal count becomes the lines
				        // per repetition and its vertical count the repeat count.
				        if (aPacCElineCat.getHorizontalRepetition() > 0 	&& categForVerif.equals("R")) {
				        	varCELine.maxNumberOfVerticalLine = aPacCElineCat.getHorizontalRepetition();
				        	varCELine.maxNumberOfVerticalLine1 =  varCELine.maxNumberOfVerticalLine;
				        	varCELine.maxNumberOfVerticalLineForRepetCateg =  varCELine.maxNumberOfVerticalLine;
				        	varCELine.numberOfRepeatForRepetCateg = aPacCElineCat.getVerticalRepetition();
				        	varCELine.repetHorizontalCateg = true;
				        }
				        // The scan stops at the first Z category, which ends the repeated area.
				        if (categForVerif.equals("Z") ) {
				            break;
				        }
				}
				if (!categForVerif.equals("R") )
					continue;	
				
				if ( obj instanceof PacCELineField) {
					PacCELineField SPacCElineField= (PacCELineField) obj;
					
					// An absolute field above the category's line lies outside the repeated area
					// and ends the scan.
					if (String.valueOf(SPacCElineField.getPositionType()).substring(1).equals("A")
							&& SPacCElineField.getLinePosition() < Integer.parseInt(varCELine.linePositionASaveCateg)) {
						break;
					}
					
					// Each relative field adds its line offset to the running line count.
					if (!(String.valueOf(SPacCElineField.getPositionType()).substring(1)
					        .equals("A"))) {
						numberOfLineToRepet = numberOfLineToRepet + SPacCElineField.getLinePosition();
					}
					
					// searchForVerticalRepetition runs when there is no horizontal repetition,
					// when the running count exceeds the current maximum, or for any absolute
					// field. Counting then continues from the updated maximum.
					if (!varCELine.repetHorizontalCateg
							|| (varCELine.repetHorizontalCateg && numberOfLineToRepet > varCELine.maxNumberOfVerticalLine)
							|| (String.valueOf(SPacCElineField.getPositionType())
									.substring(1).equals("A"))) {
						searchForVerticalRepetition(SPacCElineField);
						numberOfLineToRepet = varCELine.maxNumberOfVerticalLine;
					}
				}
				// Labels follow the same rules as fields.
				if (obj instanceof PacCELineLabel) {
					PacCELineLabel SPacCElineLabel = (PacCELineLabel) obj;
					if (String.valueOf(SPacCElineLabel.getPositionType()).substring(1).equals("A")
							&& SPacCElineLabel.getLinePosition() < Integer.parseInt(varCELine.linePositionASaveCateg)) {
						break;
					}
					if (!(String.valueOf(SPacCElineLabel.getPositionType()).substring(1)
					        .equals("A"))) {
						numberOfLineToRepet = numberOfLineToRepet + SPacCElineLabel.getLinePosition();
					}
					
					if (!varCELine.repetHorizontalCateg
							|| (varCELine.repetHorizontalCateg && numberOfLineToRepet > varCELine.maxNumberOfVerticalLine)
							|| (String.valueOf(SPacCElineLabel.getPositionType())
									.substring(1).equals("A"))) {
						searchForVerticalRepetition(SPacCElineLabel);
						numberOfLineToRepet = varCELine.maxNumberOfVerticalLine;
					}
				}

				if ( obj instanceof PacCELineCategory ) {
					PacCELineCategory SPacCElineCategory = (PacCELineCategory) obj;
					String categBasEcran = String.valueOf(SPacCElineCategory.getCategoryNature()).substring(1);
					if (categBasEcran.equals("Z") ) {
						break;
					}
				}

				// A screen call also ends the scan.
				if ( obj instanceof PacCELineScreenCall ) {
					break;
				}
			}
			
			// The larger of the two maxima is kept. With horizontal repetition, the per-category
			// value can raise it further.
			if (varCELine.maxNumberOfVerticalLine1 >  varCELine.maxNumberOfVerticalLine)
				varCELine.maxNumberOfVerticalLine = 	varCELine.maxNumberOfVerticalLine1;		
			
			
			if (varCELine.repetHorizontalCateg 
					&& ( varCELine.maxNumberOfVerticalLineForRepetCateg >  varCELine.maxNumberOfVerticalLine))
				varCELine.maxNumberOfVerticalLine = 	varCELine.maxNumberOfVerticalLineForRepetCateg;		

		}


		// Marks the start of a Z category so its first label or field can use the Z column rules.
		if (varCELine.currentCategory.equals("Z")) {
			varCELine.firstCELineLabelForCategZ = true;
			varCELine.firstCELineFieldOrLabelForCategZ = 1;
		}

		
		// priorCategory lets the next category detect the R-then-Z sequence handled above.
		varCELine.priorCategory = varCELine.currentCategory;

		varCELine.firstCElineForScreen = false;
		
		// A PF key increment only matters for the next category, so it is cleared here.
		varCELine.incrementNuligForPFKEY = false;
	}

	/**
	 * Handles a screen call line: positions the called screen and processes its CE lines.
	 */
	private void casePacCELineScreenCall(
			PacCELineScreenCall aPacCElineScreen) {
		
		// The call takes a new line number, unless it directly follows a vertically repeated R
		// category that has not asked for one.
		boolean noIncrementNuligSC = false;
		if (varCELine.priorCategory != null && varCELine.priorCategory.equals("R")	
				&& varCELine.repetVerticalCateg && !varCELine.incrementNuligAfterCategRinScrenCalled) noIncrementNuligSC = true;
		if (!noIncrementNuligSC) varCELine.currentNulig++;
		
		// Switches the shared state to the called screen. Positions start at line "001" and column
		// "00", and the flags mark the call's first line and first label.
		varCELine.calledScreen = aPacCElineScreen.getScreen();
		varCELine.currentNameForCalledScreen = varCELine.calledScreen.getName();
		varCELine.linePositionASaveScreen = "001";
		varCELine.columnPositionASaveScreen = "00";
		varCELine.firstLineLabelForScreenCalled = true;
		varCELine.firstLineForScreenCalled = true;
		varCELine.screenCalled = true;
		varCELine.positionmentTypeForScreenCalled = "";
		
		// The current label presentations are saved because the called screen and its dialog
		// replace them; they are restored after the called lines.
		String saveLabelPresentationScreen = varCELine.currentLabelPresentationScreen;
		String saveLabelPresentationDialog = varCELine.currentLabelPresentationDialog;

		// The called screen's dialog is looked up by the first two characters of the screen name,
		// so a screen "ABCD" looks for dialog "AB". If no PacDialog comes back, the previous
		// calledDialog and dialog presentation stay.
		RadicalEntity objD=PacbaseModelService.SearchRadicalEntityDuringGeneration(
					varCELine.getGenerationEntryPoint(),varCELine.calledScreen.getName().substring(0,2),"pacdialog",this.ples);
		if (objD instanceof PacDialog) {
			this.varCELine.calledDialog = (PacDialog) objD;
			this.varCELine.currentLabelPresentationDialog = String.valueOf(this.varCELine.calledDialog.getLabelPresentation());
		}
			varCELine.currentLabelPresentationScreen = String.valueOf(this.varCELine.calledScreen.getLabelPresentation());
		// Absolute call: the line is padded to two digits and the column to three, and a column of
		// 0 becomes "002".
		if (String.valueOf(aPacCElineScreen.getPositionType()).substring(1).equals("A")) {
			/**
			 * position absolute
			 */
			varCELine.positionmentTypeForScreenCalled = "A";
			// tabulPoint type absolute
			varCELine.currentTabulPoint = 1;

			// line position ASave
			String linePosValue = String.valueOf(aPacCElineScreen.getLinePosition());
			String strLine = "00" + linePosValue;
			String linePos =  strLine.substring(strLine.length() - 2);
			varCELine.linePositionASave = String.valueOf(linePos);
			// column position ASave
			String columnPosValue = String.valueOf(aPacCElineScreen.getColumnPosition());
			String strColumn = "000" + columnPosValue;
			String columnPos =  strColumn.substring(strColumn.length() - 3);
			varCELine.columnPositionASave = String.valueOf(columnPos);
			if (aPacCElineScreen.getColumnPosition() == 0) {
				varCELine.columnPositionASave = "002";
			}
		} else {
			// Relative call: the line moves down by the call's offset, so "05" plus 2 gives "07".
			// With offset 0 it still moves one line once an earlier call has been handled or the
			// line is past 1, unless the category is absolute.
			int numLine = Integer.parseInt(varCELine.linePositionASave);
			numLine += aPacCElineScreen.getLinePosition();
			String strLineNew = "00" + numLine;
			varCELine.linePositionASave = strLineNew.substring(strLineNew.length() - 2);
			if (aPacCElineScreen.getLinePosition() == 0 
					&& (varCELine.firstScreenCalledHandled ||Integer.parseInt(varCELine.linePositionASave) > 1)
					&& !varCELine.absolutePositionForCateg) {
				int numLineA = Integer.parseInt(varCELine.linePositionASave);
				numLineA += 1;
				String strLineNewA = "00" + numLineA;
				varCELine.linePositionASave = strLineNewA.substring(strLineNewA.length() - 2);
			}
			// A positive column is added only when the category column is above 1 and differs from
			// the call's column. This path pads the column to two digits, not three.
			if (aPacCElineScreen.getColumnPosition() > 0) {
				if (Integer.parseInt(varCELine.columnPositionASaveCateg) > 1
					 &&	!String.valueOf(aPacCElineScreen.getColumnPosition()).equals(varCELine.columnPositionASaveCateg)) {
					int numLineC = Integer.parseInt(varCELine.columnPositionASave);
					numLineC += aPacCElineScreen.getColumnPosition();
					String strColNew = "00" + numLineC;
					varCELine.columnPositionASave = strColNew.substring(strColNew.length() - 2);
				}
			}	else {
				// Without a column the call starts at column 2 when the saved column is past 1,
				// otherwise at column 1. A call with no position at all starts at column 1.
				if (Integer.parseInt(varCELine.columnPositionASave) > 1) {
					varCELine.columnPositionASave = "002";
				} else {
					varCELine.columnPositionASave = "001";
				}
				if ((aPacCElineScreen.getLinePosition() == 0)  && (aPacCElineScreen.getColumnPosition() == 0)) {
					varCELine.columnPositionASave = "001";
				}
			} 
		  // A call with both line and column offsets uses its own column, padded to two digits, so
		  // 15 gives "15".
		  if ((aPacCElineScreen.getLinePosition() > 0) && (aPacCElineScreen.getColumnPosition()) > 0) {
			int numLineC = aPacCElineScreen.getColumnPosition();
			String strColNew = "00" + numLineC;
			varCELine.columnPositionASave = strColNew.substring(strColNew.length() - 2);
			}				
		}		
		// These saved call values are the base the called screen's labels and fields add their
		// offsets to.
		varCELine.absoluteNumberLine = Integer.parseInt(varCELine.linePositionASave);
		varCELine.currentLine =  varCELine.linePositionASave;
		varCELine.linePositionASaveScreen = varCELine.linePositionASave;
		varCELine.columnPositionASaveScreen = varCELine.columnPositionASave;
		// Inside a vertically repeated R category, a call placed at or below the category line
		// takes one more line number.
		if (varCELine.currentCategory != null	
				&& varCELine.currentCategory.equals("R") && varCELine.repetVerticalCateg
					&& (Integer.parseInt(varCELine.linePositionASaveScreen) >= Integer.parseInt(varCELine.linePositionASaveCateg)))
				varCELine.currentNulig++;
		// The call's raw offsets; when both are zero, the first label of the call uses its own
		// column directly.
		varCELine.lineNumberForScreenCalled = aPacCElineScreen.getLinePosition();
		varCELine.columnNumberForScreenCalled = aPacCElineScreen.getColumnPosition();
		// Expands the called screen: each of its categories, fields and labels goes through
		// doSwitch like the calling screen's lines. A nested screen call is not expanded; it only
		// takes a line number.
		Iterator<?> i = varCELine.calledScreen.getCELines().iterator();
		Object theEObject;
		while (i.hasNext()) {
			theEObject = i.next();
			if (theEObject instanceof PacCELineCategory) {
				doSwitch((PacCELineCategory)theEObject);
			} else if (theEObject instanceof PacCELineField) {	
				doSwitch((PacCELineField)theEObject);	
				PacCELineField aPacCElineField = (PacCELineField)theEObject;
				/*
				 * format the field in a screen, specific cases
				 */
				if (this.currentScreen.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)) {
					// Each called field is then formatted by the standard method for dialog type
					// NONE, otherwise by the client method.
					formatCElineFieldSpecificStandartScreen(aPacCElineField);	
				} else {
					// The current category code is what is passed as the organisation parameter.
					formatCElineFieldSpecificClientScreen(aPacCElineField, varCELine.currentCategory);
				}
			} else if (theEObject instanceof PacCELineLabel) {
				doSwitch((PacCELineLabel)theEObject);
				// Only the call's first label uses the call's column rules.
				varCELine.firstLineLabelForScreenCalled = false;
			} else if (theEObject instanceof PacCELineScreenCall) {
				varCELine.currentNulig++;
			}
			// After its first line of any kind, the called screen no longer counts as being on its
			// first line.
			varCELine.firstLineForScreenCalled = false;

		}
		// Ends the call. Repetition and call flags are cleared, firstScreenCalledHandled makes
		// later relative calls move one line down, and the saved label presentations are restored.
		varCELine.nbVerticalRepet = 1;
		varCELine.numberOfRepeatForRepetCateg = 1;
		varCELine.repetVerticalCateg = false;
		varCELine.screenCalled = false;
		varCELine.firstLineLabelForScreenCalled = false;
		varCELine.firstLineForScreenCalled = false;
		varCELine.firstScreenCalledHandled = true;
		varCELine.currentLabelPresentationScreen = saveLabelPresentationScreen;
		varCELine.currentLabelPresentationDialog = saveLabelPresentationDialog;
		varCELine.firstCElineForScreen = false;
	}

	
	/**
	 * Handles a field line: computes its position and builds the corresponding CE line.
	 */
	private void casePacCELineField(PacCELineField aPacCElineField) {
		
		// In an R category, an absolute field above the category's line marks the end of the
		// repeated part.
		if (varCELine.currentCategory.equals("R") 
				&& aPacCElineField.getPositionType().equals(PacScreenPositionTypeValues._A_LITERAL)
				&& Integer.parseInt(varCELine.linePositionASaveCateg) > aPacCElineField.getLinePosition()) {			
			varCELine.endRepeatCateg = true;
		}
		// Records that the category's first line is a field rather than a label.
		if (varCELine.currentCategory.equals("R") && varCELine.firstCELineFieldForCateg && !varCELine.firstCELineIsLabel) {			
			varCELine.firstCELineIsField = true;
		}
		// In an absolute R category placed past column 1, a field on a new line restarts at the
		// category's column, or one column further when the field has no column of its own.
		if (varCELine.currentCategory.equals("R") && varCELine.absolutePositionForCateg
				&& Integer.parseInt(varCELine.columnPositionASaveCateg) > 1
				&& aPacCElineField.getLinePosition() > 0) {
			varCELine.columnPositionASave = varCELine.columnPositionASaveCateg;
		}
		if (varCELine.currentCategory.equals("R") && varCELine.absolutePositionForCateg
				&& Integer.parseInt(varCELine.columnPositionASaveCateg) > 1
				&& aPacCElineField.getLinePosition() > 0
				&& aPacCElineField.getColumnPosition() == 0) {
			varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASaveCateg)+1);
		}
		// The field's presentation literal, such as "_N" or "_1", is what the label code compares
		// against.
		varCELine.currentLabelPresentationField = aPacCElineField.getLabelPresentation().getLiteral();
		varCELine.modifyValue = false;
		// Snapshot of the repetition state. The format methods restore it from these copies when
		// modifyValue is set.
		varCELine.endRepeatCategS = varCELine.endRepeatCateg;
		varCELine.maxNumberOfVerticalLineForRepetCategS = varCELine.maxNumberOfVerticalLineForRepetCateg;
		varCELine.maxNumberOfVerticalLineS = varCELine.maxNumberOfVerticalLine;
		varCELine.repetHorizontalCategS = varCELine.repetHorizontalCateg;
		varCELine.currentCategoryS = varCELine.currentCategory;
		varCELine.numLabelS = varCELine.numLabel;
		varCELine.currentLabelPresentationFieldS = varCELine.currentLabelPresentationField;
		// In a horizontally repeated category counted as single, a field on the category's own
		// line is handled as non-repeated. Repetition and title counts are switched off for this
		// field only, and modifyValue marks that they must be restored.
		if (varCELine.repetHorizontalCateg && varCELine.nbHorizontalRepet == 1 && varCELine.nbVerticalRepet == 1) {
			int linePositionASaveCategI = Integer.parseInt(varCELine.linePositionASaveCateg);
			if (varCELine.endRepeatCateg == false && aPacCElineField.getLinePosition() == linePositionASaveCategI) {
				varCELine.modifyValue = true;
				varCELine.endRepeatCateg = true;
				varCELine.maxNumberOfVerticalLineForRepetCateg = 1;
				varCELine.maxNumberOfVerticalLine = 1;
				varCELine.repetHorizontalCateg = false;
				varCELine.numLabel = 0;
				varCELine.currentLabelPresentationField = aPacCElineField.getLabelPresentation().getLiteral();				
			}

		}
		// CELineFieldIM appends the field's records to screenLines and returns the list, which
		// replaces the shared one. The record from getCELine becomes varCELine.CELine, which later
		// steps copy, and its G7 value becomes currentLine.
		CELineFieldIM psCELine = new CELineFieldIM(aPacCElineField,varCELine);
		varCELine.screenLines = psCELine.instantiateIM_Line(varCELine.screenLines,this.currentDialog,this.currentScreen,this.ples);
		varCELine.CELine = psCELine.getCELine();
		varCELine.currentLine = varCELine.CELine.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_G7_Value();
		// Repeated R fields take their line from G7IM. This applies on a standard screen (dialog
		// type NONE) when more than one line repeats, and on other screens when any does. A field
		// on a new line makes that the saved line, or the first title line when there are several
		// titles and its presentation is not "_U".
		int valueToTestSpecificForClient = 0;
		if (this.currentScreen.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)) {
			valueToTestSpecificForClient = 1;
		}
		if (varCELine.currentCategory.equals("R") && varCELine.maxNumberOfVerticalLine > valueToTestSpecificForClient) {
			varCELine.currentLineInTheFirstVerticalGroup = Integer.parseInt(varCELine.G7IM);
			if (aPacCElineField.getLinePosition() > 0) {
				varCELine.linePositionASave = String.valueOf(varCELine.currentLineInTheFirstVerticalGroup);
				if (varCELine.firstNumLineSave != null && varCELine.numLabel > 1 
						&& !varCELine.currentLabelPresentationField.equals("_U")) 
					varCELine.linePositionASave = String.valueOf(varCELine.firstNumLineSave);
				varCELine.numLineSave = varCELine.linePositionASave;
			}
		}
		// No line may pass the screen's maximum line number.
		if (Integer.parseInt(varCELine.linePositionASave) >= Integer.parseInt(varCELine.maxiLineNumberForScreen)) {
			varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
		}
		
		// A field with presentation "_F" has no label width in front of it.
		if (varCELine.currentLabelPresentationField.equals("_F")) {
			varCELine.priorDELengthLabel = 0;
		}
		// A category set to "RepetOnDataElt" covers only one field, so it is cleared and vertical
		// repetition reset after that field.
		if (varCELine.currentCategory.equals("RepetOnDataElt")) {
			varCELine.currentCategory = "";
			varCELine.nbVerticalRepet = 1;
		}
		// IMSPASWD is reset for each field; instantiateW_I1 sets it again for password fields.
		varCELine.IMSPASWD = false;
		// Writes the field's W records. The returned I1 copy becomes the current line the format
		// methods start from.
		varCELine.CELine = instantiateW_I1(
				varCELine.CELine,
				varCELine.G7IM,
				varCELine.G91IM,
				varCELine.EY1IICAT,
				varCELine.EY1INULIG,
				aPacCElineField);
		varCELine.incrementNuligForPFKEY = false;
		
		
	}

	
	/**
	 * Builds the records for one label. Line and column come from its position type,
	 * prepLineForCELineLabelIM fills the record, and further copies are written for vertical
	 * repetition or for each column-title line. It leaves linePositionASave and
	 * columnPositionASave past the label for the next CE line.
	 */
	private void casePacCELineLabel(PacCELineLabel aPacCElineLab) {
		// Rank of the label inside the category; the first label of an R category with no earlier
		// data element has its own column rule.
		varCELine.rankCELineLabelForCateg++;

		String columnSaveBeforeVerticalLabelRep = "0";
		int currentLineLabelInTheFirstVerticalGroup = 0;
		String linePosValueNewSave = null;

		if (varCELine.currentCategory.equals("Z") && !varCELine.firstCELineForCategZ) {
			varCELine.firstCELineForCategZ = true;
		}

		//création de la ligne
		EY1I CELine = new EY1I();
		// Each label takes a new line number before its record is built.
		varCELine.currentNulig++;
		PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
		// Key of the label record: G1 "M" and COCA "I ". The label's line goes into G7 and its
		// column into GRG9 below.
		cleEY1I.set_GRNUTIL_Value("0101");
		cleEY1I.set_G2_Value(currentScreen.getName());
		cleEY1I.set_G1_Value("M");
		cleEY1I.set_COCA_Value("I ");
		// A label on a new line of an R category starts with no label width in front of it.
		if (varCELine.currentCategory.equals("R") && aPacCElineLab.getLinePosition() > 0) {
			//uniquement dans les catégories R
			varCELine.priorDELengthLabel = 0;
		}
		// Records that the category's first line is a label.
		if (varCELine.currentCategory.equals("R") && !varCELine.firstCELineFieldForCateg
				&& !varCELine.firstCELineIsField) {
			varCELine.firstCELineIsLabel = true;
		}

		//évaluation de la valeur de la ligne des I&
		if (String.valueOf(aPacCElineLab.getPositionType()).substring(1).equals("A")) {
			varCELine.priorDELength = 0;
			varCELine.priorDELengthLabel = 0;

			String linePosValue = "00";
				varCELine.currentTabulPoint = 1;
				linePosValue = String.valueOf(aPacCElineLab.getLinePosition());

				if (varCELine.screenCalled) {
					int ajoutLigneSC = aPacCElineLab.getLinePosition();
					if (ajoutLigneSC > 0 && Integer.parseInt(varCELine.linePositionASaveScreen)>0) {
						//on commence à linePos = 0
						ajoutLigneSC--;
					}
					linePosValue = String.valueOf(Integer.parseInt(varCELine.linePositionASaveScreen) + ajoutLigneSC);
				}

			// oldLinePosition remembers the previous line whenever the label moves to another
			// line.
			int intLinePositionASave = Integer.parseInt(varCELine.linePositionASave);
			if (Integer.parseInt(linePosValue) != intLinePositionASave) {
				varCELine.oldLinePosition = intLinePositionASave;
			}
			String strLine = "00" + linePosValue;
			String linePos = strLine.substring(strLine.length() - 2);
			varCELine.linePositionASave = String.valueOf(linePos);

			//evaluation de la valeur de la ligne pour le LABEI (titre)
			if ((String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_1") ||
					String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_2") ||
					String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_3")) 
					&& (varCELine.currentCategory.trim().length() > 0 || !aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL))) {
				// Labels with 1 to 3 title lines start that many lines higher, e.g. "09" with "_2"
				// becomes "07". Outside any category this applies only to natures other than L.
				varCELine.numLabel = Integer
						.parseInt(String.valueOf(aPacCElineLab.getLabelPresentation()).substring(1));

				varCELine.linePositionASave = String
						.valueOf(Integer.parseInt(varCELine.linePositionASave) - varCELine.numLabel);
				String strLineA = "00" + varCELine.linePositionASave;
				String linePosA = strLineA.substring(strLineA.length() - 2);
				varCELine.linePositionASave = String.valueOf(linePosA);
			}

			// An L label in an R category with column titles remembers its absolute line; later
			// labels of that category are placed on it.
			if (!varCELine.currentCategory.equals(null) && varCELine.currentCategory.equals("R")
					&& (varCELine.currentLabelPresentationCategory.equals("1") ||
							varCELine.currentLabelPresentationCategory.equals("2") ||
							varCELine.currentLabelPresentationCategory.equals("3")) && aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {
				varCELine.numLineForAbsoluteLabelInCategR = aPacCElineLab.getLinePosition();
			}
			if (Integer.parseInt(varCELine.linePositionASave) >= Integer.parseInt(varCELine.maxiLineNumberForScreen)) {
				varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
			}
			// G7 receives the label's line.
			cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(varCELine.linePositionASave);
			varCELine.absoluteNumberLine = Integer.parseInt(varCELine.linePositionASave);

			//évaluation de la valeur de la colonne pour les I&
			String columnPosValue = "0";
			// First label of a called screen. With both offsets and a call without offsets it uses
			// its own column. With only a column it counts from the call's column, so call "010"
			// plus column 5 gives 14. Without a column it takes the call's column.
			if (varCELine.firstLineLabelForScreenCalled) {
				if (aPacCElineLab.getColumnPosition() > 0 && aPacCElineLab.getLinePosition() > 0
						&& varCELine.lineNumberForScreenCalled == 0 && varCELine.columnNumberForScreenCalled == 0) {
						columnPosValue = String.valueOf(aPacCElineLab.getColumnPosition());
						varCELine.columnPositionASaveScreen = "001";
				} else if (aPacCElineLab.getColumnPosition() > 0) {
						columnPosValue = String.valueOf(Integer.parseInt(varCELine.columnPositionASaveScreen)
								+ aPacCElineLab.getColumnPosition() - 1);
				} else {
					columnPosValue = varCELine.columnPositionASaveScreen;
				}
			} else {
				columnPosValue = String.valueOf(aPacCElineLab.getColumnPosition());
			}
			String strColumn = "000" + columnPosValue;
			String columnPos = strColumn.substring(strColumn.length() - 3);
			// A label without a column is placed at column 2.
			if (aPacCElineLab.getColumnPosition() == 0) {
				columnPos = "002";
				columnPosValue = "002";
			}
			cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(columnPos);
			int lpas = Integer.parseInt(varCELine.linePositionASave);
			int lpasCateg = Integer.parseInt(varCELine.linePositionASaveCateg);
			int cpv = Integer.parseInt(columnPosValue);
			// An R label on a new line that is not the category line has its column reduced by the
			// previous data element's width, never below 0. Column 30 after a 12-wide element
			// gives 18.
			if (varCELine.currentCategory.equals("R") && varCELine.oldLinePosition != lpas && lpas != lpasCateg) {
				//on écrit par dessus un DE
				if (cpv > varCELine.priorDELength) {
					cpv = cpv - varCELine.priorDELength;
				} else {
					cpv = 0;
				}
				varCELine.oldLinePosition = lpas;
			}
			String cpv3 = "000" + cpv;
			String cpvNew = cpv3.substring(cpv3.length() - 3);
			varCELine.columnPositionASave = String.valueOf(cpvNew);

			//évaluation de la valeur de la ligne pour le LABEI (répétitif des titres)
			if ((String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_None") ||
					String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_F"))
					&& varCELine.currentCategory.equals("R")) {
				// Repeated untitled labels in an R category note their line as the reference line
				// of the first vertical group.
				if (varCELine.nbVerticalRepet > 0 && varCELine.nbHorizontalRepet > 0) {
					currentLineLabelInTheFirstVerticalGroup = varCELine.absoluteNumberLine;
				}
			}
		}
		else if (String.valueOf(aPacCElineLab.getPositionType()).equals("_None")) {
			// Relative label with no offsets: it flows on from the previous line. With fewer than
			// two tab points it usually goes to the next line; with tab points it jumps to the
			// next tab stop on the same line when the label fits.
			if (aPacCElineLab.getLinePosition() == 0 && aPacCElineLab.getColumnPosition() == 0) {
				//la position est relative et vaut 0, 0						 
				if (varCELine.currentScreenTab < 2) {
					// Moves one line down, except for the first label of an absolute call, the
					// first CE line of the screen, an L label in an R category, or the first line
					// of a Z category that has its own position.
					if ((!varCELine.firstLineLabelForScreenCalled || !varCELine.positionmentTypeForScreenCalled.equals("A"))
							&& !varCELine.firstCElineForScreen
							&& (!aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL) || !varCELine.currentCategory.equals("R"))
							&& ((varCELine.firstCELineFieldOrLabelForCategZ != 1 && !varCELine.firstCELineLabelForCategZ)
									|| (varCELine.currentPacCELineCategory.getColumnPosition() == 0 && varCELine.currentPacCELineCategory.getLinePosition() == 0))) {
						int numLine = Integer.parseInt(varCELine.linePositionASave);
						numLine++;
						String strLineNew = "00" + numLine;
						varCELine.linePositionASave = strLineNew.substring(strLineNew.length() - 2);
						if (Integer.parseInt(varCELine.linePositionASave) >= Integer
								.parseInt(varCELine.maxiLineNumberForScreen)) {
							varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
						}
					}
					// Starts at column 2 when a non-L label follows something on the line, or for
					// an L label outside R categories.
					if ((!aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL) && Integer.parseInt(varCELine.columnPositionASave) > 0) 
							|| (aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL) && !varCELine.currentCategory.equals("R"))) {
						//le label ne commence pas en colonne 1
						varCELine.columnPositionASave = "002";
					} 
				} else {
					// Tab stops lie every pasForTabulPoint columns, each one column after a
					// multiple. With a step of 20 and column 25 the tab point is 1 and the next
					// stop 21; since 25 is past it, the stop becomes 41.
					varCELine.currentTabulPoint = Integer.parseInt(varCELine.columnPositionASave) / varCELine.pasForTabulPoint;
					varCELine.nextTabulValue = (varCELine.pasForTabulPoint * varCELine.currentTabulPoint) + 1;
					if (Integer.parseInt(varCELine.columnPositionASave) > varCELine.nextTabulValue) {
						varCELine.nextTabulValue = (varCELine.pasForTabulPoint * (varCELine.currentTabulPoint + 1)) + 1;
					} 
					// The label goes to the next stop when that stop is within the screen width
					// and tab points remain. The first line of a Z category always starts at
					// column 2. A label that would run past the screen edge goes to column 2 of
					// the next line.
					if (varCELine.nextTabulValue < varCELine.currentScreenColumnNumber
							&& varCELine.currentTabulPoint < varCELine.currentScreenTab
							&& Integer.parseInt(varCELine.columnPositionASave) <= varCELine.nextTabulValue) {

						//TAB & LABEL
						if (varCELine.firstCELineFieldOrLabelForCategZ == 1 || varCELine.firstCELineLabelForCategZ) {
							//en catégorie Z, le premier LCE Label doit démarrer à la colonne 2 (virgule masquée)
							varCELine.columnPositionASave = "002";
						} else {
							if (varCELine.nextTabulValue + aPacCElineLab.getLabel().length() < varCELine.currentScreenColumnNumber) {
								varCELine.columnPositionASave = String.valueOf(varCELine.nextTabulValue);
							} else {
								int numLine = Integer.parseInt(varCELine.linePositionASave);
								numLine++;
								String strLineNew = "00" + numLine;
								varCELine.linePositionASave = strLineNew.substring(strLineNew.length() - 2);
								varCELine.columnPositionASave = "002";
							}
						}
					} else {
						// No tab stop left: the label goes to column 2 of the next line, capped at
						// the maximum line.
						int numLine = Integer.parseInt(varCELine.linePositionASave);
						numLine++;
						String strLineNew = "00" + numLine;
						varCELine.linePositionASave = strLineNew.substring(strLineNew.length() - 2);
						if (Integer.parseInt(varCELine.linePositionASave) >= Integer
								.parseInt(varCELine.maxiLineNumberForScreen)) {
								varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
						}
						varCELine.columnPositionASave = "002";
					}

					if (varCELine.columnPositionASave != "002"
							&& varCELine.currentTabulPoint < varCELine.currentScreenTab) {
						varCELine.currentTabulPoint = varCELine.currentTabulPoint + 1;
					} else {
						varCELine.currentTabulPoint = 1;
					}
				}
			}

			//évaluation de la valeur de la ligne pour le LABEI (tab)
			if (varCELine.currentScreenTab > 1) {
				// With tab points, a label with both offsets recomputes its tab point from its
				// column. With a step of 20, 4 tab points and column 45, the loop counts the
				// multiples 0, 20 and 40 below 45, giving 3; columns up to the step give 1.
				if (aPacCElineLab.getLinePosition() > 0 && aPacCElineLab.getColumnPosition() > 0) {
					if (aPacCElineLab.getColumnPosition() <= varCELine.pasForTabulPoint) {
						varCELine.currentTabulPoint = 1;
					}
					if (aPacCElineLab.getColumnPosition() > varCELine.pasForTabulPoint) {
						varCELine.currentTabulPoint = 0;
						for (int j = 0; j < varCELine.currentScreenTab; j++) {
							if (aPacCElineLab.getColumnPosition() > (varCELine.pasForTabulPoint * j)) {
								varCELine.currentTabulPoint++;
							}
						}
					}
				}
				// A label on a new line without a column restarts at tab point 1.
				if (aPacCElineLab.getLinePosition() > 0 && aPacCElineLab.getColumnPosition() < 1) {
					varCELine.currentTabulPoint=1;
				}
			}

			//évaluation de la valeur de la ligne pour le LABEI (all)
			String linePosValueNew = String.valueOf(Integer.parseInt(varCELine.linePositionASave)
					+ aPacCElineLab.getLinePosition());

			// Title labels (2 or 3 lines, or 1 line outside R categories) move up by their title
			// count. That higher line is also the line the record shows.
			if (((!varCELine.currentCategory.equals("R") && String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_1")) ||
					String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_2") ||
					String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_3")) 
					&& (varCELine.currentCategory.trim().length() > 0 || !aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL))) {
	
				varCELine.numLabel = Integer.parseInt(String.valueOf(aPacCElineLab.getLabelPresentation()).substring(1));

				varCELine.linePositionASave = String
						.valueOf(Integer.parseInt(varCELine.linePositionASave) - varCELine.numLabel);
				String strLineA = "00" + varCELine.linePositionASave;
				String linePosA = strLineA.substring(strLineA.length() - 2);
				varCELine.linePositionASave = String.valueOf(linePosA);
				linePosValueNew = varCELine.linePositionASave;
			}
			// R category with 1 to 3 title lines and no horizontal repetition: non-L labels on a
			// new line go to category line + title count; L labels without presentation add the
			// title count to their line; other L labels use the category's initial line or the
			// absolute L label line. The line before the override is kept in linePosValueNewSave.
			if (varCELine.currentCategory.equals("R")) {
				if (!(varCELine.nbVerticalRepet > 0 && varCELine.nbHorizontalRepet < 2
						&& varCELine.currentLabelPresentationCategory != null && (varCELine.currentLabelPresentationCategory
								.equals("1") || varCELine.currentLabelPresentationCategory.equals("2")
								|| varCELine.currentLabelPresentationCategory.equals("3")))) {
				} else {

					if (!aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {

						if (aPacCElineLab.getLinePosition() > 0 || (varCELine.firstCELineFieldForCateg && !varCELine.noRepeatLabel)) {
							linePosValueNewSave = linePosValueNew;
							linePosValueNew = String.valueOf(Integer.parseInt(varCELine.currentLabelPresentationCategory)
									+ Integer.parseInt(varCELine.linePositionASaveCateg));
						}
					} else {
						if (aPacCElineLab.getLinePosition() > 0 
								&& aPacCElineLab.getLabelPresentation() == PacLabelPresentationValues._NONE_LITERAL) {
							linePosValueNewSave = linePosValueNew;
							linePosValueNew = String.valueOf(Integer.parseInt(varCELine.currentLabelPresentationCategory)
									+ Integer.parseInt(linePosValueNew));
						} else {
							linePosValueNewSave = linePosValueNew;
							linePosValueNew = String.valueOf(varCELine.linePositionASaveCategRInitial);
							if (varCELine.numLineForAbsoluteLabelInCategR > 0) {
								linePosValueNew = String.valueOf(varCELine.numLineForAbsoluteLabelInCategR);
							}
						}
					}
				}
				// When the first vertical group has a reference line, the label is placed relative
				// to it. Untitled labels on a new line also add the category's title count.
				if (varCELine.currentLineInTheFirstVerticalGroup > 0) {
					linePosValueNew = String.valueOf(
							varCELine.currentLineInTheFirstVerticalGroup + aPacCElineLab.getLinePosition());
					if (aPacCElineLab.getLinePosition() > 0 &&
							varCELine.currentLabelPresentationCategory != null && (
									varCELine.currentLabelPresentationCategory.equals("1") ||
									varCELine.currentLabelPresentationCategory.equals("2") ||
									varCELine.currentLabelPresentationCategory.equals("3")) && aPacCElineLab.getLabelPresentation() == PacLabelPresentationValues._NONE_LITERAL) {
						linePosValueNew = String.valueOf(Integer.parseInt(varCELine.currentLabelPresentationCategory) +
								Integer.parseInt(linePosValueNew));
					}
				}
			}

			// Padded to two digits and capped at the screen's maximum line.
			String strLineNew = "00" + linePosValueNew;
			String linePosNew = strLineNew.substring(strLineNew.length() - 2);
			if (Integer.parseInt(linePosNew) >= Integer.parseInt(varCELine.maxiLineNumberForScreen)) {
					linePosNew = varCELine.maxiLineNumberForScreen;
			}
			cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(linePosNew);

			//évaluation de la valeur de la colonne pour le LABEI (all)
			String colPosValueNew = "0";
			// Column inside a called screen. A label on the same line continues from the saved
			// column, from the category column for the first line of a Z category, or after the
			// previous data element when that is wider than the previous label. A label on a new
			// line uses the call's column (its own when the call has no offsets); one without
			// column uses the call's column + 1.
			if (varCELine.screenCalled) {
				if (aPacCElineLab.getLinePosition() <= 0 && !varCELine.firstLineForScreenCalled) {
					//avec position de type None, la LCE démarre à la colonne de fin de LCE précédente
					colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASave)
							+ aPacCElineLab.getColumnPosition());
					if (varCELine.firstCELineLabelForCategZ && varCELine.firstCELineFieldOrLabelForCategZ < 2
							&& aPacCElineLab.getColumnPosition() > 0
							&& Integer.parseInt(varCELine.columnPositionASaveCateg) > 0) {
						colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASaveCateg)
								+ (aPacCElineLab.getColumnPosition() - 1));
					} else if (varCELine.priorDELengthLabel < varCELine.priorDELength) {
						colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASave)
								+ aPacCElineLab.getColumnPosition()
								+ varCELine.priorDELength);
					}
				} else if (aPacCElineLab.getColumnPosition() > 0) {
					if (aPacCElineLab.getLinePosition() > 0 && varCELine.lineNumberForScreenCalled == 0
							&& varCELine.columnNumberForScreenCalled == 0) {
							colPosValueNew = String.valueOf(aPacCElineLab.getColumnPosition());
					} else {
							colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASaveScreen)
									+ aPacCElineLab.getColumnPosition() - 1);
							if (varCELine.initialColumnASaveCateg != 0 && varCELine.currentCategory.equals("R")) {
								
								colPosValueNew = String.valueOf(
												aPacCElineLab.getColumnPosition() +
														(Integer.parseInt(varCELine.columnPositionASaveCateg) -1));
										
							}
					}
				} else {
					colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASaveScreen) + 1);
				}
			} else {
				// Column outside called screens, R category, same line. The first label with no
				// earlier data element starts at the saved column or at its own column counted
				// from the category. Later labels add the previous element's width when it exceeds
				// the previous label width, else the label width.
				if (varCELine.currentCategory.equals("R")) {
					//si les LCE sont en catégorie R
					if (aPacCElineLab.getLinePosition() < 1) {
						if (varCELine.rankCELineLabelForCateg == 1 && varCELine.priorDELength < 1) {
							//cas du premier LCE de la catégorie, sans position et sans DE précédent
							colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASave));
							if (aPacCElineLab.getColumnPosition() > 0) {
									colPosValueNew = String.valueOf(
											aPacCElineLab.getColumnPosition() +
													(Integer.parseInt(varCELine.columnPositionASaveCateg) -1));
									}
							if (varCELine.currentPacCELineCategory.getPositionType().equals(PacScreenPositionTypeValues._NONE_LITERAL) &&
									varCELine.currentPacCELineCategory.getColumnPosition() == 0 && aPacCElineLab.getColumnPosition() > 0) {
								colPosValueNew = String.valueOf(
										aPacCElineLab.getColumnPosition() + Integer.parseInt(varCELine.columnPositionASaveCateg));
								
							}
						} else if (varCELine.priorDELengthLabel < varCELine.priorDELength) {
							colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASave)
									+ aPacCElineLab.getColumnPosition()
									+ varCELine.priorDELength);
						} else {
							colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASave)
									+ aPacCElineLab.getColumnPosition()
									+ varCELine.priorDELengthLabel);
						}
					} else {
						//position dans la catégorie R  A xx xx
						if (aPacCElineLab.getColumnPosition() > 0) {
							// R category, new line: a label with a column counts from the category
							// column when the category had one (column 5 with category column
							// "010" gives 14), else sits at its column + 1. Without a column it is
							// placed at column 2.
							if (varCELine.initialColumnASaveCateg != 0) {							
								colPosValueNew = String.valueOf(
										aPacCElineLab.getColumnPosition() +
												(Integer.parseInt(varCELine.columnPositionASaveCateg) -1));	
							} else {
								colPosValueNew = String.valueOf(aPacCElineLab.getColumnPosition() + 1);
							}
								
						} else {
							colPosValueNew = "001";
							if (aPacCElineLab.getLinePosition() > 0) {
								colPosValueNew = "002";
							}
						}
					}
				} else {
					//si les LCE sont en catégorie autre que R
					if (aPacCElineLab.getLinePosition() < 1) {
						//position dans la catégorie  xx xx
						colPosValueNew = String.valueOf(Integer.parseInt(varCELine.columnPositionASave)
								+ aPacCElineLab.getColumnPosition());
						// Other categories, same line: the label continues from the saved column
						// plus its offset. The first label of a Z category with a column is
						// instead placed from the Z category's column; later labels add to the
						// saved column.
						if (varCELine.firstCELineFieldOrLabelForCategZ == 1 && varCELine.firstCELineLabelForCategZ && aPacCElineLab.getColumnPosition() > 0) {
							//on démarre à partir de la colonne du champs et non de la virgule masquée
							int ajoutLigneColBasEcran = 0;
							if (Integer.parseInt(varCELine.columnPositionASaveCateg) > 1) {
								ajoutLigneColBasEcran = Integer.parseInt(varCELine.columnPositionASaveCateg) - 1;
							}
							if (varCELine.currentPacCELineCategory.getColumnPosition() > 0) {
								colPosValueNew = String.valueOf(aPacCElineLab.getColumnPosition() + ajoutLigneColBasEcran);
							}
						} else if (varCELine.firstCELineFieldOrLabelForCategZ > 1) {
							colPosValueNew = String.valueOf(aPacCElineLab.getColumnPosition()
									+ Integer.parseInt(varCELine.columnPositionASave));
						}
					} else {
						//position dans la catégorie  A xx xx
						if (aPacCElineLab.getColumnPosition() > 0) {
							// Other categories, new line: the label's own column, or column 2
							// without one.
							colPosValueNew = String.valueOf(aPacCElineLab.getColumnPosition());
						} else {
							colPosValueNew = "002";
						}
					}
				}
			}
			// The column is padded to three digits for GRG9, and the unpadded value becomes the
			// saved column for the next CE line.
			String strColNew = "000" + colPosValueNew;
			String colPosNew = strColNew.substring(strColNew.length() - 3);
			cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(colPosNew);

			int position = Integer.parseInt(colPosValueNew);
			varCELine.linePositionASave = String.valueOf(linePosNew);
			if (Integer.parseInt(varCELine.linePositionASave) >= Integer.parseInt(varCELine.maxiLineNumberForScreen)) {
				varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
			}
			varCELine.columnPositionASave = String.valueOf(position);
			varCELine.absoluteNumberLine = Integer.parseInt(varCELine.linePositionASave);
			columnSaveBeforeVerticalLabelRep = varCELine.columnPositionASave;
		}

		int indLabel = 0;
		// indLabel 0 fills the record for the first, or only, occurrence.
		CELine = prepLineForCELineLabelIM(CELine, aPacCElineLab, indLabel);

		// In R categories the record carries REPET9 "1" followed by "0101"; the repeated copies
		// below use 2, 3 and so on.
		if (varCELine.currentCategory.equals("R") && varCELine.nbVerticalRepet > 0 && varCELine.nbHorizontalRepet > 0) {
			String repet91 = String.valueOf(indLabel + 1);
			CELine.set_REPET9_Value(repet91 + "0101");
		}
		EY1I CELineIMLab = CELine;
		varCELine.screenLines.add(CELine);
		// writeMI2 adds a W copy of each label record with COCA "I2".
		if (varCELine.writeMI2) {
			EY1I CELineMI2 = new EY1I(CELine.getCompleteContentForSegment());
			CELineMI2.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
			CELineMI2.get_GRCLEEY_Groupe_Value().set_COCA_Value("I2");
			varCELine.screenLines.add(CELineMI2);
		}
		// noRepeatLabel is cleared for O labels and absolute labels. It is set for absolute labels
		// above the category's initial line, which are then not repeated.
		if (aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL)) {
			varCELine.noRepeatLabel = false;
		}
		if (String.valueOf(aPacCElineLab.getPositionType()).substring(1).equals("A")) {
			varCELine.noRepeatLabel = false;
		}
		if (String.valueOf(aPacCElineLab.getPositionType()).substring(1).equals("A") && aPacCElineLab.getLinePosition() < varCELine.linePositionASaveCategInitial) {
			varCELine.noRepeatLabel = true;
		}
		boolean repeatLabelInCateg = true;
		// An O label with 1 to 3 title lines in an R category is not repeated with the category.
		if (aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL)
				&& (varCELine.currentCategory.equals("R") &&
						(aPacCElineLab.getLabelPresentation().equals(PacLabelPresentationValues._1_LITERAL) ||
						aPacCElineLab.getLabelPresentation().equals(PacLabelPresentationValues._2_LITERAL) ||
						aPacCElineLab.getLabelPresentation().equals(PacLabelPresentationValues._3_LITERAL)))) {
			repeatLabelInCateg = false;
		}
		int numberLineToInit = 0;
		if (!varCELine.noRepeatLabel && repeatLabelInCateg && (String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_None") || String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_F") || aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL)) && 
				varCELine.currentCategory.equals("R") && varCELine.nbVerticalRepet > 0 && varCELine.nbHorizontalRepet > 0) {
			//LABEL répétitif en répétition verticale et horizontale

			int ajoutLine = varCELine.maxNumberOfVerticalLine;

			String lineSaveBeforeVerticalLabelRep = "0";
			for (indLabel = 1; indLabel < varCELine.nbVerticalRepet; indLabel++) {
				if (indLabel == 1) {
					lineSaveBeforeVerticalLabelRep = varCELine.linePositionASave;
					numberLineToInit = Integer.parseInt(lineSaveBeforeVerticalLabelRep) + (varCELine.nbVerticalRepet - 1) * ajoutLine;
				}
				varCELine.linePositionASave = String
						.valueOf(Integer.parseInt(varCELine.linePositionASave) + ajoutLine);
				String strLineNew = "00" + varCELine.linePositionASave;
				varCELine.linePositionASave = strLineNew.substring(strLineNew.length() - 2);

				CELine = new EY1I(CELine.getCompleteContentForSegment());
				cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
				if (Integer.parseInt(varCELine.linePositionASave) >= Integer
						.parseInt(varCELine.maxiLineNumberForScreen)) {
						varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
				}
				cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(varCELine.linePositionASave);
				if (varCELine.currentCategory.equals("R") && varCELine.nbVerticalRepet > 0
						&& varCELine.nbHorizontalRepet > 0) {
					//boucle verticale
					String repet91 = String.valueOf(indLabel + 1);
					CELine.set_REPET9_Value(repet91 + "0101");
				}
				varCELine.screenLines.add(CELine);
				if (varCELine.writeMI2) {
					EY1I CELineMI2 = new EY1I(CELine.getCompleteContentForSegment());
					CELineMI2.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
					CELineMI2.get_GRCLEEY_Groupe_Value().set_COCA_Value("I2");
					varCELine.screenLines.add(CELineMI2);
				}
				// Once the last occurrence is written, the saved line goes back to the first
				// occurrence's line. For non-O labels the column and label width are restored too,
				// so the next CE line continues beside the first occurrence.
				if (indLabel >= varCELine.nbVerticalRepet - ajoutLine && Integer.parseInt(varCELine.linePositionASave) == numberLineToInit) {
					varCELine.linePositionASave = lineSaveBeforeVerticalLabelRep;
					if (Integer.parseInt(columnSaveBeforeVerticalLabelRep) > 0 && !aPacCElineLab.getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL)) {
						varCELine.priorDELength = 0;
						varCELine.priorDELengthLabel = CELine.get_LOLIB_Int_Value();
						// on revient à la position initiale en colonne
						varCELine.columnPositionASave = columnSaveBeforeVerticalLabelRep;
					}
				}
			}
		} else if (!varCELine.noRepeatLabel && ((String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_None") &&
				varCELine.currentCategory.equals("R")) || 
				String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_1") ||
				String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_2") ||
				String.valueOf(aPacCElineLab.getLabelPresentation()).equals("_3"))) {
			//GESTION TITRE 
			//GESTION TITRE A NP1 (LABEI)
			for (indLabel = 0; indLabel < varCELine.numLabel; indLabel++) {
				// Title labels: one record per title line, numLabel in all, each one line lower.
				// The first copy equals the record already written and is skipped by comparing
				// their strings; later copies are refilled with the indLabel-th title part.
				CELine = new EY1I(CELine.getCompleteContentForSegment());
				cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
				if (indLabel > 0) {
					cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value(varCELine.linePositionASave);
					CELine = prepLineForCELineLabelIM(CELine, aPacCElineLab, indLabel);
				}
				if (!String.valueOf(CELine).equals(String.valueOf(CELineIMLab))) {
					varCELine.screenLines.add(CELine);
					if (varCELine.writeMI2) {
						EY1I CELineMI2 = new EY1I(CELine.getCompleteContentForSegment());
						CELineMI2.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
						CELineMI2.get_GRCLEEY_Groupe_Value().set_COCA_Value("I2");
						varCELine.screenLines.add(CELineMI2);
					}
				}
				int numLine = Integer.parseInt(varCELine.linePositionASave);
				numLine++;
				String strLineNew = "00" + numLine;
				varCELine.linePositionASave = strLineNew.substring(strLineNew.length() - 2);
				if (Integer.parseInt(varCELine.linePositionASave) >= Integer
						.parseInt(varCELine.maxiLineNumberForScreen)) {
					varCELine.linePositionASave = varCELine.maxiLineNumberForScreen;
				}
			}
		}
		// For repeated R categories, the current line, or the first group's label line when known,
		// becomes the reference for later lines of the first vertical group.
		if (varCELine.currentCategory.equals("R") && varCELine.maxNumberOfVerticalLine > 1) {
			//on mémorise la ligne de référence de la première series de lignes d'une catégorie R
			//ce qui permettra de calculer les autres series de lignes 		
			varCELine.currentLineInTheFirstVerticalGroup = Integer.parseInt(varCELine.linePositionASave);
			if (currentLineLabelInTheFirstVerticalGroup > 0) {
				varCELine.currentLineInTheFirstVerticalGroup = currentLineLabelInTheFirstVerticalGroup;
			}
		}
		// Leaves the category state ready for the next CE line. The data element width is cleared,
		// the Z flags switch to "not first", and lastNumberTitleLine is set one above the current
		// line.
		varCELine.firstCELineFieldForCateg = true;
		varCELine.priorDELength = 0;// le DE précédent ne doit pas être ajouté aux autres LCE
		varCELine.firstCELineLabelForCategZ = false;
		varCELine.firstCELineFieldOrLabelForCategZ = 2;
		varCELine.lastNumberTitleLine = Integer.parseInt(varCELine.linePositionASave) - 1;
		// After a repeated label, currentLine becomes the line of its last occurrence, 10 in the
		// example above.
		if (numberLineToInit > 0) {
			varCELine.currentLine = String.valueOf(numberLineToInit);//on revient à la ligne qui était prévue + repet
		}
		//On revient à la ligne sur laquelle on doit travailler (on ne conserve pas la ligne du label en dehors de la catégorie)
		if (linePosValueNewSave != null) {
			// A label whose line was overridden relative to the category sets linePositionASave
			// back to the line computed before that override.
			String strLineNewSave = "00" + linePosValueNewSave;
			varCELine.linePositionASave = strLineNewSave.substring(strLineNewSave.length() - 2);
		}
		varCELine.firstCElineForScreen = false;
		varCELine.incrementNuligForPFKEY = false;
	}

    /**
     * Figuring out if there is a line label that needs to be shown in this category or not
     */
    private boolean isColumnLabelNeeded(PacCELineCategory aPacCElineCat) {
    	// Walks the owner screen's CE lines in order; insideCateg is true only between this
    	// category and the next one. It returns true as soon as a field there matches: the
    	// category has 1 to 3 title lines and the field has presentation None or N, or the field
    	// itself has 1 to 3. Labels are ignored, and false is returned when no field matches.
    	boolean insideCateg = false;
    	for (Iterator<?> celines = ((PacScreen)aPacCElineCat.getOwner()).getCELines().iterator(); celines.hasNext();) {
			PacAbstractCELine celine = (PacAbstractCELine) celines.next();
    		if (celine instanceof PacCELineCategory )
    		{
    			if (celine != aPacCElineCat)
    				insideCateg = false;
    			else
    				insideCateg = true;
    		}
    		else if (celine instanceof PacCELineField) {
    			if (insideCateg)
    			{
    				if (((aPacCElineCat.getLabelPresentation() == PacLabelPresentationValues._1_LITERAL) ||
    						(aPacCElineCat.getLabelPresentation() == PacLabelPresentationValues._2_LITERAL) ||
    						(aPacCElineCat.getLabelPresentation() == PacLabelPresentationValues._3_LITERAL)) &&
    						(( celine.getLabelPresentation() == PacLabelPresentationValues._NONE_LITERAL) ||  
    							( celine.getLabelPresentation()   == PacLabelPresentationValues._N_LITERAL ))	
    						)
        			{
        				return true;
        			}
    				else if ((celine.getLabelPresentation() == PacLabelPresentationValues._1_LITERAL) ||
    						( celine.getLabelPresentation() == PacLabelPresentationValues._2_LITERAL) ||
    						( celine.getLabelPresentation() == PacLabelPresentationValues._3_LITERAL))
    				{
    					return true;
    				}
    			}
    		}
    	}
    	return false;
    }

    /**
     * Searching for SPacCElineField in order to define the final repetition of ligne
     */
    private void searchForVerticalRepetition(PacCELineField SPacCElineField) {
      // The height is at least the field's own vertical repetition.
      if(SPacCElineField.getVerticalRepetition() > varCELine.maxNumberOfVerticalLine) {
        varCELine.maxNumberOfVerticalLine = SPacCElineField.getVerticalRepetition();
      }
      // A relative field on a new line adds its offset, plus its title lines for presentations 1
      // to 3, read as the digit after the underscore. From height 1, offset 2 and presentation
      // "_2" the height becomes 1 + 2 + 2 = 5.
      if((SPacCElineField.getLinePosition() > 0) && (!String.valueOf(SPacCElineField.getPositionType()).substring(1).equals("A"))) {
        varCELine.maxNumberOfVerticalLine = varCELine.maxNumberOfVerticalLine + SPacCElineField.getLinePosition();
        int nbLineForDebCol = 0;
        if(( SPacCElineField.getLabelPresentation() != null ) &&
          ((( SPacCElineField.getLabelPresentation()).equals(PacLabelPresentationValues._1_LITERAL)) ||
           ( SPacCElineField.getLabelPresentation().equals(PacLabelPresentationValues._2_LITERAL)) ||
           ( SPacCElineField.getLabelPresentation().equals(PacLabelPresentationValues._3_LITERAL)))) {
          nbLineForDebCol = Integer.parseInt(SPacCElineField.getLabelPresentation().getLiteral().substring(1, 2));
          varCELine.changeLineWithColumnLabel = true;
          varCELine.numLabelModified = false;
        }
        varCELine.maxNumberOfVerticalLine = varCELine.maxNumberOfVerticalLine + nbLineForDebCol;
      }
      // Et si l'attribut de ligne en position absolue est dans la rubrique terminale ...
      if(SPacCElineField.getPositionType().equals(PacScreenPositionTypeValues._A_LITERAL) &&
    	 (SPacCElineField.getLinePosition() >= Integer.parseInt(varCELine.linePositionASaveCateg) + varCELine.numLabel)) {
        // Absolute field at or below the category line plus titles. When it is exactly on that
        // line, a larger height is also kept in maxNumberOfVerticalLine1.
        if( ( SPacCElineField.getLinePosition() == Integer.parseInt(varCELine.linePositionASaveCateg) + varCELine.numLabel ) && 
            ( varCELine.maxNumberOfVerticalLine > varCELine.maxNumberOfVerticalLine1)) {
          varCELine.maxNumberOfVerticalLine1 = varCELine.maxNumberOfVerticalLine;
        }
        // A repeated absolute field whose repetitions go past the category area adds its
        // repetition count. Otherwise the height becomes the distance from the first repeated line
        // + 1: category at 10, no titles, field at 12 gives 12 - 10 + 1 = 3.
        if( (SPacCElineField.getVerticalRepetition() > 0) && (SPacCElineField.getLinePosition() > 0) ) {
          int ligneHV = SPacCElineField.getLinePosition() + SPacCElineField.getVerticalRepetition();
          if( ligneHV > (Integer.parseInt(varCELine.linePositionASaveCateg) + varCELine.maxNumberOfVerticalLine )) {
            varCELine.maxNumberOfVerticalLine = varCELine.maxNumberOfVerticalLine + SPacCElineField.getVerticalRepetition();
          }
        }
        else {
          int addLigne = SPacCElineField.getLinePosition() - (Integer.parseInt(varCELine.linePositionASaveCateg) + varCELine.numLabel);
          varCELine.maxNumberOfVerticalLine = addLigne + 1;
        }
      }
    }

    /**
     * Searching for SPacCElineLabel in order to define the final repetition of ligne
     */
    private void searchForVerticalRepetition(PacCELineLabel SPacCElineLabel) {
      // A relative label on a new line adds its offset. It also adds the category title count when
      // the category has 1 to 3 title lines and the label has no presentation.
      if((SPacCElineLabel.getLinePosition() > 0) && (!String.valueOf(SPacCElineLabel.getPositionType()).substring(1).equals("A"))) {
        if ((varCELine.currentLabelPresentationCategory != null) && 
            (varCELine.currentLabelPresentationCategory.equals("1") || 
             varCELine.currentLabelPresentationCategory.equals("2") || 
             varCELine.currentLabelPresentationCategory.equals("3")) && 
             (SPacCElineLabel.getLabelPresentation() == PacLabelPresentationValues._NONE_LITERAL )   ) {
          varCELine.maxNumberOfVerticalLine = varCELine.maxNumberOfVerticalLine + SPacCElineLabel.getLinePosition() + Integer.parseInt(varCELine.currentLabelPresentationCategory);
        }
        else {
          varCELine.maxNumberOfVerticalLine = varCELine.maxNumberOfVerticalLine + SPacCElineLabel.getLinePosition(); 
        }
      }
      // Without horizontal repetition, the category's title lines count before the repeated area.
      int nbLineForDebCol = 0;
      if( (varCELine.repetHorizontalCateg == false ) &&
    		  (varCELine.currentLabelPresentationCategory != null) &&
    		  (varCELine.currentLabelPresentationCategory.equals("1") ||
    		  varCELine.currentLabelPresentationCategory.equals("2") ||
    		  varCELine.currentLabelPresentationCategory.equals("3"))
    		  ) {
        nbLineForDebCol = Integer.parseInt(varCELine.currentLabelPresentationCategory);
      }
      // Calcul sur les zones terminales en positionnement absolu
      if(varCELine.currentCategory.equals("R") && String.valueOf(SPacCElineLabel.getPositionType()).substring(1).equals("A")) {
        if(!varCELine.absolutePositionForCateg && 
           (SPacCElineLabel.getLinePosition() > (Integer.parseInt(varCELine.linePositionASaveCateg) + nbLineForDebCol))) {

          int addLigne = SPacCElineLabel.getLinePosition() - Integer.parseInt(varCELine.linePositionASaveCateg);
          varCELine.maxNumberOfVerticalLine = addLigne + 1;
        }
        // Dérivation de position absolue par rapport à la catégorie de la zone terminale.
        else if(varCELine.absolutePositionForCateg &&
                (SPacCElineLabel.getLinePosition() > varCELine.linePositionASaveCategInitial)) {

          int addLigne = SPacCElineLabel.getLinePosition() - varCELine.linePositionASaveCategInitial;
          varCELine.maxNumberOfVerticalLine = addLigne + 1;
        }
      }
    }

    /**
     * Copies the field's current record into two W records. The first puts G7IM and G91IM into G4
     * and G5, the category into G6BIS and the line number into GRG9, with REPET9 "000101". The
     * second, with COCA "I1" and blank G4 and G5, is returned. Neither is written for PF key
     * fields or for password fields of variants X1 and X3.
     */
    private EY1I instantiateW_I1(EY1I CELine,String G7IM,String G91IM,String EY1IICAT,String EY1INULIG,PacCELineField aPacCElineField) {
    CELine = new EY1I(CELine.getCompleteContentForSegment());
    PacbaseSegment.GRCLEEY     cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
    cleEY1I.set_G1_Value("W");
    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(G7IM);
    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(G91IM);
    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(EY1IICAT);
    cleEY1I.get_GRG4A7_Groupe_Value().set_G7_Value("00");
    cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(EY1INULIG);
    CELine.set_REPET9_Value("000101");
    // Password fields on X1/X3 variants are not added as screen lines
    if( (varCELine.currentVari.equals("X1") || varCELine.currentVari.equals("X3")) && 
    		((aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._PASSWORD_LITERAL))) {
    	varCELine.IMSPASWD = true;
    }
    if (!(String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && varCELine.IMSPASWD== false ) {
    	varCELine.screenLines.add(CELine);
    }
    // The I1 copy is built even when nothing is written, so the caller always gets a current line
    // back.
    CELine = new EY1I(CELine.getCompleteContentForSegment());
    cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
    cleEY1I.set_COCA_Value("I1");
    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");
    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");

    if (!(String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && varCELine.IMSPASWD == false ) {
    	varCELine.screenLines.add(CELine);
    }
    return CELine;
  }

	/**
	 * Fill the CELine Label part struct
	 * 
	 * @param CELineLabel         The CE Line for the Label of a entry of a CE
	 * @param aPacCEline          A pacCELine
	 * @param numLabel            The number of the Label
	 * @return the filled CE Line
	 */
	private EY1I prepLineForCELineLabelIM(EY1I CELineLabel, PacCELineLabel aPacCEline, int numLabel) {
		// NARUE is the second character of the label nature's string form, so "_O" gives "O";
		// nature T is then written as L.
		String narue = String.valueOf(aPacCEline.getLabelNature()).substring(1,2);
		CELineLabel.set_NARUE_Value(narue);

		PacDataElementDescription pacded = null;
		String lirub = "";

		/**
		 * Here we analyze the standard label (not the Labels of the labels of Field)
		 */
		if (narue.equals("T")) {
			CELineLabel.set_NARUE_Value("L");
		}
		CELineLabel.set_TLIB_Value("L");
		/**
		 * Three cases
		 *   - Data Element
		 *   - Screen
		 *   - free Label or repeated character
		 */
		if (aPacCEline.getDataElement() != null) { // Data Element
			// Data element labels: only O-nature labels take label text and widths from the
			// element; other natures keep just the element code.
			DataElement DataElementForCELine = aPacCEline.getDataElement();
			CELineLabel.set_CORUB_Value(DataElementForCELine.getName());
			if(narue.equals("O")) {
				// The effective presentation is the label's own, else the category's when numeric
				// and above 0, else the screen's, else the dialog's. The category value has no
				// leading underscore, while the screen and dialog values keep theirs.
				varCELine.currentLabelPresentationField = String.valueOf(aPacCEline.getLabelPresentation());
				
				if(varCELine.currentLabelPresentationField.equals(null) || varCELine.currentLabelPresentationField.equals("_None")) {
					
					if (varCELine.currentLabelPresentationCategory != null && 
							!varCELine.currentLabelPresentationCategory.equals("None") &&
							Integer.parseInt(varCELine.currentLabelPresentationCategory) > 0){
						
						varCELine.currentLabelPresentationField = varCELine.currentLabelPresentationCategory;
						
						
					} else if(!varCELine.currentLabelPresentationScreen.equals(null) && !varCELine.currentLabelPresentationScreen.equals("_None")) {
						
						varCELine.currentLabelPresentationField = varCELine.currentLabelPresentationScreen;
						
						
					} else if(!varCELine.currentLabelPresentationDialog.equals(null) && !varCELine.currentLabelPresentationDialog.equals("_None")) {
						
						
						varCELine.currentLabelPresentationField = varCELine.currentLabelPresentationDialog;
						
					}
				}
				
				/**
				 * Informations about the Data Element
				 */
				PacDataElement pdelt = null;
				
				/*********************** FILL LOLIB - LIRUB**************************/
				
				// Case Not "_S", "_T", "_U", "_R"
				if (!varCELine.currentLabelPresentationField.equals("_S") && !varCELine.currentLabelPresentationField.equals("_T") 
					&& !varCELine.currentLabelPresentationField.equals("_U") && !varCELine.currentLabelPresentationField.equals("_R")) {
					
					// Fill the Label
					lirub = DataElementForCELine.getLabel();   // DataElement Label
					// An empty element label falls back to the parent element's label, reached
					// through the last PacDataElementDescription extension.
					if (lirub.trim().length() < 1) {
						// get the PacDataElementDescription extension
						Iterator<DataDescriptionExtension> extensions = DataElementForCELine.getDataDescription().getExtensions().iterator();
						while (extensions.hasNext()) {
							Object extNext =  extensions.next() ;
							if (extNext instanceof PacDataElementDescription) {
								pacded = (PacDataElementDescription)extNext;
							}
						}
						if (pacded.getParent() != null) {
							// take the Label of the parent Data Element
							DataElement parentDataElement = pacded.getParent();
							lirub = parentDataElement.getLabel();
						}
					}
					
					// Fill the length of the Label
					CELineLabel.set_LOLIB_Value("036");

					// Presentation "_M" right-aligns the text in 36 positions, so "NAME" gets 32
					// leading blanks. For "_N" the width then becomes the text length and the
					// column moves by that length + 1.
					if (varCELine.currentLabelPresentationField.equals("_M")) {
						
						int lengthLibel = lirub.length();
						if(lengthLibel < 36) {
							
							int nbBlanc = 36 - lengthLibel;
							
							String lirubBlanc = "";
							for(int i=0; i<nbBlanc; i++) {
								lirubBlanc = lirubBlanc.concat(" ");
							}
							
							lirub = lirubBlanc.concat(lirub);
							
						}
						CELineLabel.set_LIRUE_Value(lirub);						
					} else {
						CELineLabel.set_LIRUE_Value(lirub);				
					}
					
					
					// Case L = _N ==> Label on Field
					if (varCELine.currentLabelPresentationField.equals("_N")) {
						
						// length
						CELineLabel.set_LOLIB_Value(lirub.length());

						// Update current Position with Label Length (+1 blank)
						varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + lirub.length() + 1);
					}
					else {
						
						// Apart from "_N", presentations other than 1 to 3 move the column by the
						// fixed width 36 plus one blank. Column-title presentations leave the
						// column to formatLabelColumn.
						if((varCELine.currentLabelPresentationField != null) && !(varCELine.currentLabelPresentationField.trim().equals("_1") 
								|| varCELine.currentLabelPresentationField.trim().equals("_2") || varCELine.currentLabelPresentationField.trim().equals("_3"))){

							varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + 37);
						}
					}
				}
				/*********************** FILL LOLIB - LIRUB**************************/
				else {
					// Presentations S, T, U and R build a fixed-width text ending in a colon in
					// setLOLIBLIRUE.
					setLOLIBLIRUE(CELineLabel, DataElementForCELine, varCELine.currentLabelPresentationField, narue);
				}				
				
				// Keeps the last PacDataElement and PacDataElementDescription extensions for
				// formatLabelColumn.
				if (DataElementForCELine instanceof DataElement  ) {
					/**
					 * Filter the PacDataElement extensions
					 */
					Iterator<RadicalEntityExtension> extensionsElt = DataElementForCELine.getExtensions().iterator();
					while (extensionsElt.hasNext()) {
						Object extEltNext =  extensionsElt.next() ;
						if (extEltNext instanceof PacDataElement) {
							pdelt = (PacDataElement)extEltNext;
						}
					}
					
					/**
					 * Filter the PacDataElementDescription extensions
					 */
					Iterator<DataDescriptionExtension> extensions = DataElementForCELine.getDataDescription().getExtensions().iterator();
					while (extensions.hasNext()) {
						Object extNext =  extensions.next() ;
						if (extNext instanceof PacDataElementDescription) {
							pacded = (PacDataElementDescription)extNext;
						}
					}				
				}
				
				
				/*********************** LABEL PRESENTATION**************************/
				if (((String.valueOf(aPacCEline.getLabelPresentation()).equals("_None")) && (varCELine.currentLabelPresentationCategory != null && 
						(varCELine.currentLabelPresentationCategory.trim().equals("1") || varCELine.currentLabelPresentationCategory.trim().equals("2")
								|| varCELine.currentLabelPresentationCategory.trim().equals("3")))) 
						|| (varCELine.currentLabelPresentationField.trim().equals("_1") || varCELine.currentLabelPresentationField.trim().equals("_2") || varCELine.currentLabelPresentationField.trim().equals("_3"))) {
					
					try {
					
						// The number of title lines comes from the category when numeric and above
						// 0, else from the digit of the field presentation. Any failure, such as
						// parsing "None", lands in the catch and only traces.
						int labelLineNumber = 0;
						// First we take the Category value : 1, 2, or 3
						if ((varCELine.currentLabelPresentationCategory != null) && 
								(!varCELine.currentLabelPresentationCategory.equals("None")) &&
								(Integer.parseInt(varCELine.currentLabelPresentationCategory) > 0))
						{
							labelLineNumber = Integer.parseInt(varCELine.currentLabelPresentationCategory);
						}
						else if (Integer.parseInt(varCELine.currentLabelPresentationField.substring(1)) > 0) // If not, we take the Field value : _1, _2, or _3
						{
							labelLineNumber = Integer.parseInt(varCELine.currentLabelPresentationField.substring(1));
						}
						
						if (labelLineNumber > 0)
						{
							// numLabel selects which title part this record shows.
							formatLabelColumn(CELineLabel, DataElementForCELine, pdelt, pacded, numLabel, labelLineNumber);
						}
					}
					
					catch (Exception e) {
						PTTraceManager traceManager = PTTraceManager.getInstance();
						int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
						if (engineTraceLevel> 0) {
								String message = "LABEL PRESENTATION NON NUMERIC: " + varCELine.currentLabelPresentationCategory + " " + new Date();
								traceManager.trace(EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);}
					}
				}
				/*********************** LABEL PRESENTATION**************************/
			}
		}
		else if (aPacCEline.getScreen() != null) { // Screen
			// Screen label: fixed width 30 and the column moves by 30. The tab point follows the
			// new column: column 45 with a step of 20 gives 45 / 20 + 1 = 3.
			PacAbstractDialog screenForCELine = aPacCEline.getScreen();
			CELineLabel.set_CORUB_Value(screenForCELine.getName());
			CELineLabel.set_LIRUE_Value(screenForCELine.getLabel());
			CELineLabel.set_LOLIB_Value("030");
			varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + 30);
			if (Integer.parseInt(varCELine.columnPositionASave) > varCELine.pasForTabulPoint) {
				varCELine.currentTabulPoint = (Integer.parseInt(varCELine.columnPositionASave) /  varCELine.pasForTabulPoint) + 1;
			}
		}
		else {
			// Free label: a text ending in "/" has width length - 1, so "ABC/" gives 3 without the
			// slash; any other text has width 30. The column moves by the same amount.
			CELineLabel.set_CORUB_Value("999999");
			if (aPacCEline.getLabel() != null) {
				CELineLabel.set_LIRUE_Value(aPacCEline.getLabel());
				if (aPacCEline.getLabel().length() > 0) {
					if (aPacCEline.getLabel().endsWith("/")) {
						CELineLabel.set_LOLIB_Value(aPacCEline.getLabel().length() -1 );
						varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + aPacCEline.getLabel().length() - 1);
					}
					else {
						CELineLabel.set_LOLIB_Value("030");
						varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + 30);
					}
				}
				else {
					if (String.valueOf(aPacCEline.getRepetition()) != null && aPacCEline.getRepetition() == 0) {
						CELineLabel.set_LOLIB_Value("000");
					}
				}
			}
			// A repeated character is appended once per repetition to the trimmed text, so 5 × "-"
			// on an empty label gives "-----". Width and column follow the repetition count, and
			// VAREC "A" marks this case.
			if (String.valueOf(aPacCEline.getRepetition()) != null && aPacCEline.getRepetition() > 0) {
				CELineLabel.set_LOLIB_Value(aPacCEline.getRepetition());
				for (int i = 0; i < aPacCEline.getRepetition(); i++) {
					String lirue = CELineLabel.get_LIRUE_Value().trim();
					CELineLabel.set_LIRUE_Value(lirue.concat(aPacCEline.getRepeatedCharacter()));
				}
				varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + aPacCEline.getRepetition() );
				CELineLabel.set_VAREC_Value("A");
			}
		}
		// Fixed for every label record: one horizontal and no vertical repetition, type X, no
		// format counts.
		CELineLabel.set_REPETH_Value("01");
		CELineLabel.set_REPETV_Value("00");

		CELineLabel.set_TIPE1_Value("X");
		
		// GR_FORMAT
		CELineLabel.get_GRFORMAT_Groupe_Value().set_NBCHA_Value("00");
		CELineLabel.get_GRFORMAT_Groupe_Value().set_NBCHP_Value("00");
		
		// generate the Intensity Attributes
		if (!(aPacCEline.getIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
			// Label intensity: the label's own value first. In a called screen, the called
			// screen's value, else the called dialog's overridden by the category's. Outside
			// calls, the category's, else the screen's, else the dialog's. A NONE value at every
			// level leaves the field unset.
			CELineLabel.set_ATTRIL_Value(String.valueOf(aPacCEline.getIntensityAtt()).substring(1));
		}
		else if (varCELine.screenCalled && varCELine.calledScreen != null) {
			if (!(varCELine.calledScreen.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIL_Value(varCELine.calledScreen.getLabelIntensityAtt().getLiteral().substring(1));
			}
			else if ((varCELine.calledScreen.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL)) || 
					(varCELine.calledScreen.getLabelIntensityAtt().equals(varCELine.calledDialog.getLabelIntensityAtt()))) {
				CELineLabel.set_ATTRIL_Value(varCELine.calledDialog.getLabelIntensityAtt().getLiteral().substring(1));
				if (varCELine.currentPacCELineCategory != null ) {
					if (!(varCELine.currentPacCELineCategory.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
						CELineLabel.set_ATTRIL_Value(String.valueOf(varCELine.currentPacCELineCategory.getLabelIntensityAtt()).substring(1));
					}
				}
			}
		} 
		else if (varCELine.currentPacCELineCategory != null ) {
			if (!(varCELine.currentPacCELineCategory.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIL_Value(String.valueOf(varCELine.currentPacCELineCategory.getLabelIntensityAtt()).substring(1));
			}
			else if (!(currentScreen.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIL_Value(String.valueOf(currentScreen.getLabelIntensityAtt()).substring(1));
			}
			else if (!(currentDialog.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIL_Value(String.valueOf(currentDialog.getLabelIntensityAtt()).substring(1));
			}
		}
		else {
			if (!(currentScreen.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIL_Value(String.valueOf(currentScreen.getLabelIntensityAtt()).substring(1));
			}
			else if (!(currentDialog.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIL_Value(String.valueOf(currentDialog.getLabelIntensityAtt()).substring(1));
			}
		}

		// Display intensity has no label-level value. In a called screen: the called screen's,
		// else the called dialog's overridden by the category's field value. Otherwise: the
		// category's field value, else the screen's, else the dialog's.
		if (varCELine.screenCalled && varCELine.calledScreen != null) {
			if (!(varCELine.calledScreen.getDisplayIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIR_Value(varCELine.calledScreen.getDisplayIntensityAtt().getLiteral().substring(1));
			}
			else if ((varCELine.calledScreen.getDisplayIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL)) || 
					(varCELine.calledScreen.getDisplayIntensityAtt().equals(varCELine.calledDialog.getDisplayIntensityAtt()))) {
				CELineLabel.set_ATTRIR_Value(varCELine.calledDialog.getDisplayIntensityAtt().getLiteral().substring(1));
				if (varCELine.currentPacCELineCategory != null ) {
					if (!(varCELine.currentPacCELineCategory.getFieldIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
						CELineLabel.set_ATTRIR_Value(varCELine.currentPacCELineCategory.getFieldIntensityAtt().getLiteral().substring(1));
					}
				}
			}
		} 
		else if (varCELine.currentPacCELineCategory != null ) {
			if (!(varCELine.currentPacCELineCategory.getFieldIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIR_Value(varCELine.currentPacCELineCategory.getFieldIntensityAtt().getLiteral().substring(1));
			}
			else if (!(currentScreen.getDisplayIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIR_Value(currentScreen.getDisplayIntensityAtt().getLiteral().substring(1));
			}
			else if (!(currentDialog.getDisplayIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIR_Value(currentDialog.getDisplayIntensityAtt().getLiteral().substring(1));
			}
		}
		else {
			if (!(currentScreen.getDisplayIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIR_Value(currentScreen.getDisplayIntensityAtt().getLiteral().substring(1));
			}
			else if (!(currentDialog.getDisplayIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRIR_Value(currentDialog.getDisplayIntensityAtt().getLiteral().substring(1));
			}
		}
		
		// generate the Presentation Attributes
		
		if (!(aPacCEline.getPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
			// The label presentation attribute follows the same precedence as label intensity.
			CELineLabel.set_ATTRPL_Value(String.valueOf(aPacCEline.getPresentationAtt()).substring(1));
		}
		else if (varCELine.screenCalled && varCELine.calledScreen != null) {
			if (!(varCELine.calledScreen.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPL_Value(varCELine.calledScreen.getLabelPresentationAtt().getLiteral().substring(1));
			}
			else if ((varCELine.calledScreen.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL)) || 
					(varCELine.calledScreen.getLabelPresentationAtt().equals(varCELine.calledDialog.getLabelPresentationAtt()))) {
				CELineLabel.set_ATTRPL_Value(varCELine.calledDialog.getLabelPresentationAtt().getLiteral().substring(1));
				if (varCELine.currentPacCELineCategory != null ) {
					if (!(varCELine.currentPacCELineCategory.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
						CELineLabel.set_ATTRPL_Value(String.valueOf(varCELine.currentPacCELineCategory.getLabelPresentationAtt()).substring(1));
					}
				}
			}
		} 
		else if (varCELine.currentPacCELineCategory != null ) {
			if (!(varCELine.currentPacCELineCategory.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPL_Value(String.valueOf(varCELine.currentPacCELineCategory.getLabelPresentationAtt()).substring(1));
			}
			else if (!(currentScreen.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPL_Value(String.valueOf(currentScreen.getLabelPresentationAtt()).substring(1));
			}
			else if (!(currentDialog.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPL_Value(String.valueOf(currentDialog.getLabelPresentationAtt()).substring(1));
			}
		}
		else {
			if (!(currentScreen.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPL_Value(String.valueOf(currentScreen.getLabelPresentationAtt()).substring(1));
			}
			else if (!(currentDialog.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPL_Value(String.valueOf(currentDialog.getLabelPresentationAtt()).substring(1));
			}
		}

		// The display presentation attribute follows the same precedence as display intensity.
		if (varCELine.screenCalled && varCELine.calledScreen != null) {
			if (!(varCELine.calledScreen.getDisplayPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPR_Value(varCELine.calledScreen.getDisplayPresentationAtt().getLiteral().substring(1));
			}
			else if ((varCELine.calledScreen.getDisplayPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL)) || 
					(varCELine.calledScreen.getDisplayPresentationAtt().equals(varCELine.calledDialog.getDisplayPresentationAtt()))) {
				CELineLabel.set_ATTRPR_Value(varCELine.calledDialog.getDisplayPresentationAtt().getLiteral().substring(1));
				if (varCELine.currentPacCELineCategory != null ) {
					if (!(varCELine.currentPacCELineCategory.getFieldPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
						CELineLabel.set_ATTRPR_Value(varCELine.currentPacCELineCategory.getFieldPresentationAtt().getLiteral().substring(1));
					}
				}
			}
		} 
		else if (varCELine.currentPacCELineCategory != null ) {
			if (!(varCELine.currentPacCELineCategory.getFieldPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPR_Value(varCELine.currentPacCELineCategory.getFieldPresentationAtt().getLiteral().substring(1));
			}
			else if (!(currentScreen.getDisplayPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPR_Value(currentScreen.getDisplayPresentationAtt().getLiteral().substring(1));
			}
			else if (!(currentDialog.getDisplayPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPR_Value(currentDialog.getDisplayPresentationAtt().getLiteral().substring(1));
			}
		}
		else {
			if (!(currentScreen.getDisplayPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				{
					CELineLabel.set_ATTRPR_Value(currentScreen.getDisplayPresentationAtt().getLiteral().substring(1));
				}
			}
			else if (!(currentDialog.getDisplayPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRPR_Value(currentDialog.getDisplayPresentationAtt().getLiteral().substring(1));
			}
		}	
		
		// generate the Colors Attributes
		if (!aPacCEline.getColorAtt().equals(PacColorAttributeValues._NONE_LITERAL)) {
			// Label colour follows the same precedence as label intensity.
			CELineLabel.set_ATTRCL_Value(String.valueOf(aPacCEline.getColorAtt()).substring(1));
		}
		else if (varCELine.screenCalled && varCELine.calledScreen != null) {
			if (!(varCELine.calledScreen.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCL_Value(varCELine.calledScreen.getLabelColorAtt().getLiteral().substring(1));
			}
			else if (varCELine.calledScreen.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL) || 
					(varCELine.calledScreen.getLabelColorAtt().equals(varCELine.calledDialog.getLabelColorAtt()))) {
				CELineLabel.set_ATTRCL_Value(varCELine.calledDialog.getLabelColorAtt().getLiteral().substring(1));
				if (varCELine.currentPacCELineCategory != null ) {
					if (!(varCELine.currentPacCELineCategory.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
						CELineLabel.set_ATTRCL_Value(String.valueOf(varCELine.currentPacCELineCategory.getLabelColorAtt()).substring(1));
					}
				}
			}
		} 
		else if (varCELine.currentPacCELineCategory != null ) {
			if (!(varCELine.currentPacCELineCategory.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCL_Value(String.valueOf(varCELine.currentPacCELineCategory.getLabelColorAtt()).substring(1));
			}
			else if (!(currentScreen.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCL_Value(String.valueOf(currentScreen.getLabelColorAtt()).substring(1));
			}
			else if (!(currentDialog.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCL_Value(String.valueOf(currentDialog.getLabelColorAtt()).substring(1));
			}
		}
		else {
			if (!(currentScreen.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCL_Value(String.valueOf(currentScreen.getLabelColorAtt()).substring(1));
			}
			else if (!(currentDialog.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCL_Value(String.valueOf(currentDialog.getLabelColorAtt()).substring(1));
			}
		}

		// Display colour follows the same precedence as display intensity.
		if (varCELine.screenCalled && varCELine.calledScreen != null) {
			if (!(varCELine.calledScreen.getDisplayColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCR_Value(varCELine.calledScreen.getDisplayColorAtt().getLiteral().substring(1));
			}
			else if ((varCELine.calledScreen.getDisplayColorAtt().equals(PacColorAttributeValues._NONE_LITERAL)) || 
					(varCELine.calledScreen.getDisplayColorAtt().equals(varCELine.calledDialog.getDisplayColorAtt()))) {
				CELineLabel.set_ATTRCR_Value(varCELine.calledDialog.getDisplayColorAtt().getLiteral().substring(1));
				if (varCELine.currentPacCELineCategory != null ) {
					if (!(varCELine.currentPacCELineCategory.getFieldColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
						CELineLabel.set_ATTRCR_Value(varCELine.currentPacCELineCategory.getFieldColorAtt().getLiteral().substring(1));
					}
				}
			}
		} 
		else if (varCELine.currentPacCELineCategory != null ) {
			if (!(varCELine.currentPacCELineCategory.getFieldColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCR_Value(varCELine.currentPacCELineCategory.getFieldColorAtt().getLiteral().substring(1));
			}
			else if (!(currentScreen.getDisplayColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCR_Value(currentScreen.getDisplayColorAtt().getLiteral().substring(1));
			}
			else if (!(currentDialog.getDisplayColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCR_Value(currentDialog.getDisplayColorAtt().getLiteral().substring(1));
			}
		}
		else {
			if (!(currentScreen.getDisplayColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCR_Value(currentScreen.getDisplayColorAtt().getLiteral().substring(1));
			}
			else if (!(currentDialog.getDisplayColorAtt().equals(PacColorAttributeValues._NONE_LITERAL))) {
				CELineLabel.set_ATTRCR_Value(currentDialog.getDisplayColorAtt().getLiteral().substring(1));
			}
		}
		
		// Complements
		CELineLabel.set_REPET9_Value("000101");
		// The line number is padded to three digits, e.g. 12 gives "012".
		CELineLabel.set_NIVST_Value("00");
		CELineLabel.set_ICAT_Value(varCELine.currentCategory);
		String str = "000" + varCELine.currentNulig;
		String nbCorubDigit = str.substring(str.length()-3);
		CELineLabel.set_NULIG_Value(nbCorubDigit);

		return CELineLabel;
	}

	/**
	 * Fills one column-title record. The title text comes from the element's (or its parent's)
	 * first type C D line, split by findLabelColumn, and the width is derived from the element's
	 * format. The width rules differ depending on whether a type C line was found (typeCFound).
	 */
	private void formatLabelColumn(EY1I CELine, DataElement DataElementForCELine, PacDataElement pdelt, PacDataElementDescription pacded, int numLabel,
			int labelLineNumber) {
		String lirub = "";
		varCELine.typeCFound = false;
		if (DataElementForCELine != null) {
			CELine.set_CORUB_Value(DataElementForCELine.getName());
			int maxLengthLabel = 0;
			if (DataElementForCELine instanceof DataElement) {
				// Each extension is cast inside a try; a non-matching one throws and is skipped,
				// so the variable keeps the last extension that did match.
				Iterator<RadicalEntityExtension> extensionsElt = DataElementForCELine.getExtensions().iterator();
				while (extensionsElt.hasNext()) {
					try {
						pdelt = (PacDataElement) extensionsElt.next();
					} catch (Exception e) {

					}
				}
				Iterator<DataDescriptionExtension> extensions = DataElementForCELine.getDataDescription().getExtensions().iterator();
				while (extensions.hasNext()) {
					try {
						pacded = (PacDataElementDescription) extensions.next();
					} catch (Exception e) {

					}
				}
				// pdelt is dereferenced here, so the element needs a PacDataElement extension.
				// findLabelColumn returns the title text and the longest title part.
				Iterator<EObject> DLines = pdelt.getDLines().iterator();
				if (DLines != null) {
					String[] label = findLabelColumn(DLines, numLabel, labelLineNumber, CELine, DataElementForCELine);
					lirub = label[0];
					maxLengthLabel = Integer.parseInt(label[1]);
				}
				DataElement parentDataElement = pacded.getParent();
				// No type C line and no text: the parent element's D lines are searched the same
				// way.
				if (!varCELine.typeCFound && (lirub.trim().length() < 1)) {
					// No column label on the element itself: look at its parent
					if ((lirub.trim().length() < 1) && (pacded.getParent() != null)) {
						Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement.getExtensions().iterator();
						PacDataElement pdeltP = null;
						while (extensionsEltP.hasNext()) {
							try {
								pdeltP = (PacDataElement) extensionsEltP.next();
							} catch (Exception e) {

							}
						}
						Iterator<EObject> DLinesP = pdeltP.getDLines().iterator();
						if (DLinesP != null) {
							String[] label = findLabelColumn(DLinesP, numLabel, labelLineNumber, CELine, parentDataElement);
							lirub = label[0];
							maxLengthLabel = Integer.parseInt(label[1]);
						}
					}
					CELine.set_LIRUE_Value(lirub);
				}
				// Still no text on the last title line (numLabel = labelLineNumber - 1): the
				// element's label is used when longer than one character, else the parent's.
				if (!varCELine.typeCFound && lirub.trim().length() < 1 && (numLabel == labelLineNumber - 1)) {
					if (DataElementForCELine.getLabel().length() > 1) {
						lirub = DataElementForCELine.getLabel();
					} else {
						lirub = parentDataElement.getLabel();
					}
				}
			}
			// Field width is the length from getFormat plus one position per editing character S .
			// + - B V or comma. A returned length of 4 for the format "+ZZ9" would give 5.
			int lengthRub = 0;
			String narue = CELine.get_NARUE_Value();
			String[] formLength = getFormat(pdelt, pacded, narue);
			String formatL = formLength[0];
			String lengthL = formLength[1];
			int lengthWithCaract = 0;
			int iformat = formatL.length();
			char[] c = new char[iformat];
			formatL.getChars(0, iformat, c, 0);

			// Editing characters of the format take one position each
			for (int i = 0; i < iformat; i++) {
				if (c[i] == 'S' || c[i] == '.' || c[i] == '+' || c[i] == '-' || c[i] == 'B' || c[i] == 'V' || c[i] == ',') {
					lengthWithCaract++;
				}
			}
			if (lengthL.trim().length() > 0) {
				lengthWithCaract = lengthWithCaract + Integer.parseInt(lengthL);
			}
			CELine.set_LOLIB_Value(String.valueOf(lengthWithCaract));
			lengthRub = lengthWithCaract;
			// Title width is the longer of the text and the longest title part, and also of the
			// previous title width unless formatIML is set.
			int lengthLabel = lirub.length();
			if (maxLengthLabel > lengthLabel) {
				lengthLabel = maxLengthLabel;
			}
			if (!varCELine.formatIML && varCELine.priorLengthLabel > lengthLabel) {
				lengthLabel = varCELine.priorLengthLabel;
			}
			// With a type C line the title is widened to the field width, except for O nature.
			if (varCELine.typeCFound && lengthRub > lengthLabel && !narue.equals("O")) {
				lengthLabel = lengthRub;
			}
			// Without a type C line the title width is the field width, and longer text is cut:
			// "AMOUNT DUE" in a 6-wide field becomes "AMOUNT".
			if (!varCELine.typeCFound) {

				if (lengthLabel > lengthRub) {
					CELine.set_LIRUE_Value(lirub.substring(0, lengthRub));

				}
				lengthLabel = lengthRub;
			}
			CELine.set_LOLIB_Value(lengthLabel);
			// Remembered so the next title record can match this width.
			varCELine.priorLengthLabel = lengthLabel;
			// The label width used by following lines is updated unless formatIML is set, or both
			// firstIML and firstIMLLabel are already set.
			if (!varCELine.formatIML && (!varCELine.firstIML || !varCELine.firstIMLLabel)) {
				varCELine.priorDELengthLabel = lengthLabel;
				if (CELine.get_LIRUE_Value().trim().length() > 0) {
					varCELine.firstIMLLabel = true;
				}
			}
			String formatDE = formLength[0];

			// Type "9" for formats starting with + - Z 9 S or $, otherwise "X".
			if (formatDE.substring(0, 1).equals("+") || formatDE.substring(0, 1).equals("-") || formatDE.substring(0, 1).equals("Z") || formatDE.substring(0, 1).equals("9")
					|| formatDE.substring(0, 1).equals("S") || formatDE.substring(0, 1).equals("$")) {
				CELine.set_TIPE1_Value("9");

			} else {

				CELine.set_TIPE1_Value("X");

			}
		}
	}

	/**
	 * Builds the label text and width for presentations S, T, U and R and moves
	 * columnPositionASave past it. Text comes from the element's D lines: type L, cut before the
	 * delimiter, for S, T and U; type R for R, with type L as fallback. If empty, the parent's L
	 * lines, the element's label, then the parent's label are tried.
	 */
	public void setLOLIBLIRUE(EY1I CELine, DataElement DataElementForCELine, String currentLabelPresentationField, String narue) {
		PacDataElement pdelt = null;
		PacDataElementDescription pacded = null;
		Iterator<DataDescriptionExtension> extensions;
		Iterator<EObject> DLines;
		Iterator<RadicalEntityExtension> extensionsElt;
		if (currentLabelPresentationField.equals("_S") || currentLabelPresentationField.equals("_T") || currentLabelPresentationField.equals("_U")
				|| currentLabelPresentationField.equals("_R")) {
			String lirub = "";
			String lirubL = "";
			String delim = null;
			if (DataElementForCELine instanceof DataElement) {
				extensionsElt = DataElementForCELine.getExtensions().iterator();
				while (extensionsElt.hasNext()) {
					try {
						pdelt = (PacDataElement) extensionsElt.next();
					} catch (Exception e) {

					}
				}
				extensions = DataElementForCELine.getDataDescription().getExtensions().iterator();
				while (extensions.hasNext()) {
					try {
						pacded = (PacDataElementDescription) extensions.next();
					} catch (Exception e) {

					}
				}
				DLines = pdelt.getDLines().iterator();
				boolean relationalLirub = false;
				if (DLines != null) {
					// Stops at the first line that gives text. For an L line, the delimiter held
					// in the allowed values cuts the description before it: "CLIENT;LIST" with ";"
					// gives "CLIENT".
					while (DLines.hasNext() && lirub.length() < 1) {
						PacDLine pPacDLine = (PacDLine) DLines.next();
						if (pPacDLine.getLineType().equals("L") && !currentLabelPresentationField.equals("_R")) {
							lirub = pPacDLine.getDescription();
							delim = pPacDLine.getAllowedValues().trim();
							if (delim != null && delim.trim().length() > 0) {
								int i = lirub.indexOf(delim);
								lirub = lirub.substring(0, i);

							}
						} else if (pPacDLine.getLineType().equals("R") && currentLabelPresentationField.equals("_R")) {
							lirub = pPacDLine.getDescription();
							relationalLirub = true;

						} else if (pPacDLine.getLineType().equals("L") && currentLabelPresentationField.equals("_R")) {
							lirubL = pPacDLine.getDescription();
							delim = pPacDLine.getAllowedValues().trim();
							if (delim != null && delim.trim().length() > 0) {
								int i = lirubL.indexOf(delim);
								lirub = lirubL.substring(0, i);
							}
						}
					}

					// For R, an L line's full description is the fallback when no R line matched.
					if (lirub.length() < 1 && currentLabelPresentationField.equals("_R") && !relationalLirub && lirubL.length() > 0) {
						lirub = lirubL;
					}
					// Parent fallback: here the loop does not stop early, so the parent's last L
					// line wins.
					if (lirub.length() < 1) {
						DataElement parentDataElement = null;
						if (pacded.getParent() != null) {
							parentDataElement = pacded.getParent();
							extensions = parentDataElement.getDataDescription().getExtensions().iterator();
							PacDataElementDescription description;
							while (extensions.hasNext()) {
								try {
									description = (PacDataElementDescription) extensions.next();
								} catch (Exception e) {

								}
							}
							PacDataElement pdeltP = null;
							if (parentDataElement instanceof DataElement) {
								extensionsElt = parentDataElement.getExtensions().iterator();
								while (extensionsElt.hasNext()) {
									try {
										pdeltP = (PacDataElement) extensionsElt.next();
									} catch (Exception e) {

									}
								}
								DLines = pdeltP.getDLines().iterator();
								if (DLines != null) {
									while (DLines.hasNext()) {
										PacDLine pPacDLine = (PacDLine) DLines.next();

										if (pPacDLine.getLineType().equals("L") && !currentLabelPresentationField.equals("_R")) {
											lirub = pPacDLine.getDescription();

										}
									}
								}
							}
						}
						if (lirub.trim().length() < 1) {
							lirub = DataElementForCELine.getLabel();
						}
						if (lirub.trim().length() < 1 && parentDataElement != null) {
							lirub = parentDataElement.getLabel();
						}
						if (lirub.trim().length() < 1 && parentDataElement != null) {
							lirub = parentDataElement.getLabel();
						}
					}

					// Non-O natures, "_U": trailing blanks are removed, at most 18 characters are
					// kept and a colon is added. "NAME" gives "NAME:", width 5 and the column
					// moves by 6.
					if (!narue.equals("O")) {
						if (currentLabelPresentationField.equals("_U")) {
							lirub = CleanEndOfField(lirub);
							if (lirub.length() > 18) {
								lirub = CleanEndOfField(lirub.substring(0, 18));
							}
							int length = lirub.length() + 1;
							CELine.set_LOLIB_Value(length);
							CELine.set_LIRUE_Value(lirub + ":");

							varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + length + 1);
							return;
						} else {
							// S and R append the template from the label's length on, so the colon
							// keeps the same position whatever the label length. Width is 19 and
							// the column moves by 20.
							if ((currentLabelPresentationField.equals("_S") || currentLabelPresentationField.equals("_R"))) {
								// Pad the label with dots up to the colon
								String initialLirub = "..................:...................";
								if (lirub.length() > 18) {
									lirub = lirub.substring(0, 18);
								}

								// A 4-character label keeps the template from index 4 on, so the
								// label replaces its first four dots.
								String lirubToAffich = lirub + initialLirub.substring(initialLirub.length() - (initialLirub.length() - lirub.length()));

								CELine.set_LIRUE_Value(lirubToAffich);
								CELine.set_LOLIB_Value("019");
								varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + 20);
								return;
							} else if (currentLabelPresentationField.equals("_T")) {
								// Right-align the label before the colon
								int lengthLibel = lirub.length();
								// T right-aligns the label in 18 positions and adds a colon:
								// "NAME" gives 14 blanks, "NAME" and ":". Labels of 19 characters
								// or more are cut to 19 before the colon.
								if (lengthLibel < 19) {
									int nbBlanc = 18 - lengthLibel;
									String lirubBlanc = "";
									for (int i = 0; i < nbBlanc; i++) {
										lirubBlanc = lirubBlanc.concat(" ");
									}
									lirub = lirubBlanc.concat(lirub).concat(":");
								} else {
									lirub = lirub.substring(0, 19).concat(":");
								}

								CELine.set_LIRUE_Value(lirub);
								CELine.set_LOLIB_Value("019");
								varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + 20);

							}
						}
					} else {
						// O nature: text cut to 19. "_T" right-aligns in 18 without colon (width
						// 18, column + 19). "_U", or an L line with a delimiter, trims trailing
						// blanks and caps at 18 (width = length, column + length + 1). Otherwise
						// width 18 and column + 19.
						if (lirub.trim().length() > 19)
							lirub = lirub.substring(0, 19);
						if (currentLabelPresentationField.equals("_T")) {
							int lengthLibel = lirub.length();
							if (lengthLibel < 19) {
								int nbBlanc = 18 - lengthLibel;
								String lirubBlanc = "";
								for (int i = 0; i < nbBlanc; i++) {
									lirubBlanc = lirubBlanc.concat(" ");
								}

								lirub = lirubBlanc.concat(lirub);
							} else {
								lirub = lirub.substring(0, 19);
							}
							CELine.set_LIRUE_Value(lirub);
							CELine.set_LOLIB_Value("018");
							varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + 19);
						} else {

							CELine.set_LIRUE_Value(lirub);
							if (currentLabelPresentationField.equals("_U") || (narue.equals("O") && delim != null && delim.trim().length() > 0)) {

								lirub = CleanEndOfField(lirub);
								if (lirub.length() > 18) {
									lirub = CleanEndOfField(lirub.substring(0, 18));

								}
								CELine.set_LOLIB_Value(lirub.length());
								varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + CELine.get_LOLIB_Int_Value()
										+ 1);
							} else {
								CELine.set_LOLIB_Value("018");
								varCELine.columnPositionASave = String.valueOf(Integer.parseInt(varCELine.columnPositionASave) + 19);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Splits the first column-header (type C) D-line into up to three labels and
	 * returns the label for the line numLabel together with the longest label length.
	 */
	private String[] findLabelColumn(Iterator<EObject> DLines, int numLabel, int labelLineNumber, EY1I CELine, DataElement DataElementForCELine) {
		String lirub = "";
		String label1;
		String label2;
		String label3;
		int maxLengthLabelI = 0;
		String[] labelAndLength = new String[2];
		// Only the first type C line is used, and typeCFound stays true for the caller. The
		// delimiter is "/" unless the allowed values supply one as their first character.
		while (DLines.hasNext()) {
			PacDLine pPacDLine = (PacDLine) DLines.next();
			if (pPacDLine.getLineType().equals("C")) {
				if (!varCELine.typeCFound) {
					varCELine.typeCFound = true;
					String labelDelim = "/";
					if (pPacDLine.getAllowedValues().trim().length() > 0) {
						labelDelim = pPacDLine.getAllowedValues().substring(0, 1);
					}
					String completLirub = pPacDLine.getDescription();

					label1 = "";
					label2 = "";
					label3 = "";

					int labelFound = 0;
					// Reads up to three parts; numLabel 0, 1 or 2 picks the part for this record,
					// and the longest part length is kept for the title width. "CODE/CLIENT" with
					// numLabel 1 gives "CLIENT" and a maximum of 6.
					StringTokenizer st = new StringTokenizer(completLirub, labelDelim);
					while (st.hasMoreTokens()) {
						label1 = st.nextToken();
						labelFound = 1;
						maxLengthLabelI = label1.length();
						if ((numLabel == 0) && (label1.length() > 0)) {
							lirub = label1;
						}
						break;
					}
					while (st.hasMoreTokens()) {

						label2 = st.nextToken();
						labelFound = 2;
						if ((numLabel < labelLineNumber) && (label2.length() > maxLengthLabelI)) {
							maxLengthLabelI = label2.length();
						}
						if ((numLabel == 1) && (label2.length() > 0)) {
							lirub = label2;
						}
						break;
					}
					while (st.hasMoreTokens()) {
						label3 = st.nextToken();
						labelFound = 3;
						if ((numLabel < labelLineNumber) && (label3.length() > maxLengthLabelI)) {
							maxLengthLabelI = label3.length();
						}
						if (numLabel == 2 && label3.length() > 0) {
							lirub = label3;
						}
						break;
					}
					// With fewer parts than title lines, the parts shift down so the last part
					// sits on the last line. One part "CODE" over two lines gives "" then "CODE";
					// "A/B" over three lines gives "", "A", "B".
					if (labelFound < labelLineNumber) {
						if (labelFound > 0) {
							if (numLabel == 2) {
								if (label3.length() < 1) {
									if (label2.length() > 0) {
										lirub = label2;
									} else {
										if (label1.length() > 0) {
											lirub = label1;
										}
									}
								}
							} else if (numLabel == 1) {
								if (label2.length() < 1) {
									lirub = "";
								} else {
									if (label1.length() > 0) {
										lirub = label1;
									}
								}
								int lastLine = numLabel + 1;
								if ((labelFound == 1) && (labelLineNumber == lastLine)) {
									lirub = label1;
								}
							} else if (numLabel == 0) {
								lirub = "";
							}
						} else {

							// No part at all: the record whose numLabel equals labelLineNumber
							// takes the element label cut to the current width minus one; the
							// others get empty text.
							if (numLabel == labelLineNumber) {

								int lgLabel = CELine.get_LOLIB_Int_Value();
								lirub = (DataElementForCELine.getLabel()).substring(0, lgLabel - 1);
								labelFound = 1;

							} else {
								lirub = "";
							}
							if (labelFound < labelLineNumber && labelFound > 0) {
								if (numLabel == 2) {
									if (label3.length() < 1) {
										if (label2.length() > 0) {
											lirub = label2;
										} else {
											if (label1.length() > 0) {
												lirub = label1;
											}
										}
									}
								} else if (numLabel == 1) {
									if (label2.length() < 1) {
										if (label1.length() > 0) {
											lirub = label1;
										}
									}
								} else if (numLabel == 0) {
									lirub = "";
								}
							}
						}
					}
				}
			}
		}
		// Returns the text and the longest part length as strings, and also sets the record's
		// LIRUE to the text.
		CELine.set_LIRUE_Value(lirub);
		labelAndLength[0] = lirub;
		labelAndLength[1] = String.valueOf(maxLengthLabelI);
		return labelAndLength;
	}

	/**
	 * Returns format, length, a conversational flag and decimals, all as strings. The element's
	 * first type F D line wins. If its allowed values are one of I, S, D, C, G, E, M, T or TS,
	 * that code is the format; otherwise the description is the picture. Without an F line the
	 * parent's F line is tried, then the output format (internal format for nature V) of the
	 * element or its parent.
	 */
	public String[] getFormat(PacDataElement pdelt, PacDataElementDescription pacded, String narue) {
		String[] formLen = new String[4];
		String format = "";
		String length = "";
		String decimal = "";
		String formatConversational = "0";
		boolean DlineF = false;
		// caracDelim is read by every PictureParserForCELines built in this class.
		varCELine.caracDelim = pdelt.getGenerationParameter().getDecimalPointDelimiter();

		Iterator<EObject> DLines = pdelt.getDLines().iterator();
		if (DLines != null) {
			while (DLines.hasNext()) {
				PacDLine pPacDLine = (PacDLine) DLines.next();
				if (pPacDLine.getLineType().equals("F") && !DlineF) {
					// The flag becomes "1" once an F line is found and "Z" for a blank-when-zero
					// picture.
					formatConversational = "1";
					DlineF = true;
					if (pPacDLine.getAllowedValues().equals("I") || pPacDLine.getAllowedValues().equals("S") ||
						pPacDLine.getAllowedValues().equals("D") || pPacDLine.getAllowedValues().equals("C") ||
						pPacDLine.getAllowedValues().equals("G") || pPacDLine.getAllowedValues().equals("E") ||
						pPacDLine.getAllowedValues().equals("M") || pPacDLine.getAllowedValues().equals("T") ||
						pPacDLine.getAllowedValues().equals("TS")) {
						format = pPacDLine.getAllowedValues();
						PictureParserForCELines pictureparser = new PictureParserForCELines(format, varCELine.caracDelim);
						length = String.valueOf(getLength(pictureparser, 'D', 'X'));
					} else {
						format = pPacDLine.getDescription();
						// A description longer than 28 characters whose text from index 29 reads
						// "Z : BLANK WHEN ZERO" keeps only its first 28 characters, trimmed.
						if (format != null && format.length() > 28 &&
							format.substring(29).equals("Z : BLANK WHEN ZERO")) {
							format = (format.substring(0, 28)).trim();
							formatConversational = "Z";
						}
						PictureParserForCELines pictureparser = new PictureParserForCELines(format, varCELine.caracDelim);
						length = String.valueOf(getLength(pictureparser, 'D', 'X'));
						decimal = String.valueOf(pictureparser.getDecimals());
					}
				}
			}
		}
		// No format from the element's F lines: with a parent, the parent's F lines are tried
		// first.
		if (pacded!=null && format.length() < 1) {
			if (pacded.getParent() != null) {
				DataElement parentDataElement = pacded.getParent();
				PacDataElementDescription pacdedPar = null;
				Iterator<DataDescriptionExtension> extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator();
				while (extensionsPar.hasNext()) {
					try {
						pacdedPar = (PacDataElementDescription) extensionsPar.next();
					} catch (Exception e) {
					}
				}
				PacDataElement pdeltP = null;
				if (parentDataElement instanceof DataElement) {
					Iterator<RadicalEntityExtension> extensionsElt = parentDataElement.getExtensions().iterator();
					while (extensionsElt.hasNext()) {
						try {
							pdeltP = (PacDataElement) extensionsElt.next();
						} catch (Exception e) {
						}
					}
					DLines = pdeltP.getDLines().iterator();
					DlineF = false;
					if (DLines != null) {
						while (DLines.hasNext()) {
							PacDLine pPacDLine = (PacDLine) DLines.next();
							if (pPacDLine.getLineType().equals("F") && !DlineF) {
								formatConversational = "1";
								DlineF = true;
								if (pPacDLine.getAllowedValues().equals("I") || pPacDLine.getAllowedValues().equals("S") ||
									pPacDLine.getAllowedValues().equals("D") || pPacDLine.getAllowedValues().equals("C") ||
									pPacDLine.getAllowedValues().equals("G") || pPacDLine.getAllowedValues().equals("E") ||
									pPacDLine.getAllowedValues().equals("M") || pPacDLine.getAllowedValues().equals("T") ||
									pPacDLine.getAllowedValues().equals("TS")) {
									format = pPacDLine.getAllowedValues();
									PictureParserForCELines pictureparser = new PictureParserForCELines(format, varCELine.caracDelim);
									length = String.valueOf(getLength(pictureparser, 'D', 'X'));
								} else {
									format = pPacDLine.getDescription();
									if (format != null && format.length() > 28 &&
										format.substring(29).equals("Z : BLANK WHEN ZERO")) {
										format = (format.substring(0, 28)).trim();
										formatConversational = "Z";
									}
									PictureParserForCELines pictureparser = new PictureParserForCELines(format, varCELine.caracDelim);
									length = String.valueOf(getLength(pictureparser, 'D', 'X'));
									decimal = String.valueOf(pictureparser.getDecimals());
								}
							}
						}
					}
				}
				// Still nothing: non-V natures use the element's output format, else the parent's.
				// Nature V uses the internal format with its usage, taking the parent's usage when
				// it is inherited; usage "3" is measured as display.
				if (format.length() < 1) {
					if (!narue.equals("V")) {
						if (pacded.getOutputFormat().length() > 0) {
							format = pacded.getOutputFormat();
							length = String.valueOf(getCobolLength(pacded, "S", 'D'));
							decimal = String.valueOf(getDecimal(pacded, "S"));
						} else if (pacdedPar!= null &&  pacdedPar.getOutputFormat() != null) {
							format = pacdedPar.getOutputFormat();
							length = String.valueOf(getCobolLength(pacdedPar, "S", 'D'));
							decimal = String.valueOf(getDecimal(pacdedPar, "S"));
						}
					}
					else if (narue.equals("V")) {
						char usage = 'D';
						if (pacded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) {
							usage = pacdedPar.getInternalUsage().getLiteral().charAt(1);
						} else {
							usage = pacded.getInternalUsage().getLiteral().charAt(1);
						}
						if (pacded.getInternalFormat().length() > 0) {
							format = pacded.getInternalFormat();
							if (String.valueOf(usage).equals("3")) {
								length = String.valueOf(getCobolLength(pacded, "I", 'D'));
							} else {
								length = String.valueOf(getCobolLength(pacded, "I", usage));
							}
							decimal = String.valueOf(getDecimal(pacded, "I"));
						} else if (pacdedPar!= null && pacdedPar.getInternalFormat() != null) {
							format = pacdedPar.getInternalFormat();
							if (String.valueOf(usage).equals("3")) {
								length = String.valueOf(getCobolLength(pacdedPar, "I", 'D'));
							} else {
								length = String.valueOf(getCobolLength(pacdedPar, "I", usage));
							}
							decimal = String.valueOf(getDecimal(pacdedPar, "I"));
						}
					}
				}
			} else {
				// No parent: the element's own output format, or for V its internal format and
				// usage.
				if (!narue.equals("V")) {
					format = pacded.getOutputFormat();
					length = String.valueOf(getCobolLength(pacded, "S", 'D'));
					decimal = String.valueOf(getDecimal(pacded, "S"));
				} else {
					format = pacded.getInternalFormat();
					char usage = pacded.getInternalUsage().getLiteral().charAt(1);
					if (String.valueOf(usage).equals("3")) {
						length = String.valueOf(getCobolLength(pacded, "I", 'D'));
					} else {
						length = String.valueOf(getCobolLength(pacded, "I", usage));
					}
					decimal = String.valueOf(getDecimal(pacded, "I"));	
				}
			}
		}
		formLen[0] = format;
		formLen[1] = length;
		formLen[2] = formatConversational;
		formLen[3] = decimal;
		
		return formLen;
	}

	/**
	 * On enleve en fin de chaine les caracteres <= ' '
	 * (equivalent de trim() mais seulement en fin de chaine)
	 */
	public static String CleanEndOfField(String s) {
		// Walks back from the last character while it is a blank or control character (code 32 or
		// less): "AB \t" gives "AB", and an all-blank or empty string gives "".
		int i = s.length()-1;
		char[] val = s.toCharArray();
		
		while ((i >= 0) && (val[i] <= 32)) {
			i--;
		}

		return new String(val, 0, i+1);
	}

	/**
	 * @param pictureparser
	 * @param usg usage interne
	 * @param varia caractere pour les variables
	 * @return longueur totale du format, 0 si le format n'est pas reconnu
	 */
	public static int getLength(PictureParserForCELines pictureparser, char usg, char varia) {
		// Numeric pictures take the total length from PacNumericFormat with the given usage and
		// variant. Dates take it from PacDateFormat, which also gets the seconds count and time
		// zone when the date format code is 'X'. Alphabetic and alphanumeric pictures give their
		// capacity.
		if (pictureparser.isNumeric()) {
			PacNumericFormat nf = new PacNumericFormat(pictureparser.getCapacity(), pictureparser.getDecimals(), pictureparser.hasSign(), usg, varia);
			return nf.getTotalLength();
		} else if (pictureparser.isDate()) {
			PacDateFormat df = null;
			if (pictureparser.getDateFormat() != 'X') {
				df = new PacDateFormat(pictureparser.getDateFormat(), pictureparser.getDateSeparator(), varia);
			} else {
				df = new PacDateFormat(pictureparser.getDateFormat(), pictureparser.getDateSeparator(), varia, pictureparser.getNbSec(), pictureparser.getTimezone());
			}
			return df.getTotalLength();
		} else
			if (pictureparser.isAlphabetic() || pictureparser.isAlphanumeric()) {
				return pictureparser.getCapacity();
			} else {
				return 0;
			}
	}

	
	/**
	 * Decimals of the internal ("I"), input ("E") or, for any other type, output picture.
	 */
	public int getDecimal(PacDataElementDescription kde, String formattype) {
		int dec = 0;
		PictureParserForCELines pictureparser = null;
		if (formattype.equalsIgnoreCase("I")) {
			pictureparser = new PictureParserForCELines(kde.getInternalFormat(), varCELine.caracDelim);
			dec = pictureparser.getDecimals();
		} else if (formattype.equalsIgnoreCase("E")) {
			pictureparser = new PictureParserForCELines(kde.getInputFormat(), varCELine.caracDelim);
			dec = pictureparser.getDecimals();
		} else {
			pictureparser = new PictureParserForCELines(kde.getOutputFormat(), varCELine.caracDelim);
			dec = pictureparser.getDecimals();
		}

		return dec;
	}

	/**
	 * Length of the internal, input or output picture. formatInterneEtendu forces display usage
	 * for internal formats, and an empty output format gives 0 and a trace.
	 */
	private int getCobolLength(PacDataElementDescription kde, String formattype, char usage) {
		int len = 0;
		PictureParserForCELines pictureparser = null;
		if (formattype.equalsIgnoreCase("I")) {
			pictureparser = new PictureParserForCELines(kde.getInternalFormat(), varCELine.caracDelim);
			if (varCELine.formatInterneEtendu) {
				usage = 'D';
			}
			len = getLength(pictureparser, usage, 'X');
		} else if (formattype.equalsIgnoreCase("E")) {
			pictureparser = new PictureParserForCELines(kde.getInputFormat(), varCELine.caracDelim);
			len = getLength(pictureparser, 'D', 'X');
		} else {
			if (kde.getOutputFormat().trim().length() > 0) {
				pictureparser = new PictureParserForCELines(kde.getOutputFormat(), varCELine.caracDelim);
				len = getLength(pictureparser, 'D', 'X');
			} else {
				PTTraceManager traceManager = PTTraceManager.getInstance();
				int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
				if (engineTraceLevel > 0) {
					String message = "AUCUN FORMAT: " + kde.getOwner().getName() + " " + new Date();
					traceManager.trace(EY00PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
				}
			}
		}
		return len;
	}

	/*
	 * Ecrit les indicateurs des rubriques de nature V, F ou P,
	 * trois indicateurs par ligne H8.
	 */
	public void formatCElineFieldIndicator(PacCELineField aPacCElineField) {
		// Only natures V, F and P have indicators. Each adds its number and four attribute strings
		// without their first character, then a blank. Every third indicator closes the record
		// through writeIM_WH8, and any remainder is written at the end. numer is raised before
		// use, so the first H8 record gets GB "102" and the next "103".
		String narue = String.valueOf(aPacCElineField.getFieldNature()).substring(1, 2);
		int cptInd = 0;
		int numer = 101;
		if ((narue.equals("V") || narue.equals("F") || narue.equals("P"))) {
			Iterator<PacCELineFieldIndicator> it2 = aPacCElineField.getIndicators().iterator();
			StringBuilder sb = new StringBuilder();
			boolean isNewCELine = true;
			EY1I CELinetoWrite = null;
			while (it2.hasNext()) {
				PacCELineFieldIndicator indicator = it2.next();
				if (cptInd == 3) {
					writeIM_WH8(CELinetoWrite, sb.toString());
					isNewCELine = true;
					cptInd = 0;
					sb = new StringBuilder();
				}
				if (isNewCELine) {
					// On cree une nouvelle ligne H8 pour stocker les indicateurs
					EY1I CELine = new EY1I(varCELine.CELine.getCompleteContentForSegment());
					PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
					cleEY1I.set_G1_Value("M");
					cleEY1I.set_COCA_Value("H8");
					numer++;
					(((((cleEY1I.get_GRG4A7_Groupe_Value()).get_GRG4A6_Groupe_Value())).get_GRG5A6_Groupe_Value())).set_G6BIS_Value("");
					(((cleEY1I.get_GRG9AB_Groupe_Value()).get_GRGAAB_Groupe_Value())).set_GB_Value(Integer.toString(numer));
					CELine.set_VAREC_Value("Y");
					CELine.set_GRIND38X_Value(" ");
					isNewCELine = false;
					CELinetoWrite = CELine;
				}
				sb.append(String.valueOf(indicator.getIndicatorNumber()).substring(0));
				sb.append(String.valueOf(indicator.getSwitchIndicator()).substring(1));
				sb.append(String.valueOf(indicator.getAttributeType()).substring(1));
				sb.append(String.valueOf(indicator.getFieldAttribute()).substring(1));
				sb.append(String.valueOf(indicator.getDataAttribute()).substring(1));
				sb.append(" ");
				cptInd++;

			}
			if (cptInd != 0) {
				writeIM_WH8(CELinetoWrite, sb.toString());
			}
		} 
	}

	/**
	 * Builds the CELine screen lines (H4 and H6 variants, complements and
	 * repetition handling) for one field of a standard screen.
	 */
	public void formatCElineFieldSpecificStandartScreen (PacCELineField aPacCElineField) {
		// Works on copies of the current field record; varCELine.CELine itself is not replaced in
		// this method.
		EY1I CELine = new EY1I(varCELine.CELine.getCompleteContentForSegment()); 		 
		String narue = String.valueOf(aPacCElineField.getFieldNature()).substring(1,2);
		String opep = CELine.get_OPEP_Value();
		String coruba = String.valueOf(CELine.get_GRZSOURA_Groupe_Value().get_CORUBA_Value());
		if (coruba.trim().length() < 1 && !CELine.get_TYSOUR_Value().equals("*")) {
			if (!(opep.equals("I")) && !(opep.equals("O"))) {
				CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value(CELine.get_CORUB_Value());
			}
		} 
		String corum = String.valueOf(CELine.get_CORUM_Value());
		if (corum.trim().length() < 1) {
			if (!(opep.equals("I")) && !(opep.equals("O"))) {
				CELine.set_CORUM_Value(CELine.get_CORUB_Value());
			}	
		} 
		// Gestion du H4WD 
		if (!varCELine.IMSPASWD && 	(aPacCElineField.getVerticalRepetition() <= 1 && aPacCElineField.getHorizontalRepetition() <= 1||
				varCELine.dialogComplement.get_GROPTION_Groupe_Value().get_XNOREP_Value().equals("0")) 
				&& (narue.equals("F") || narue.equals("V") || narue.equals("P"))) {
			// H4 record with G3 "D" for natures F, V and P that are not password fields and are
			// not repeated, or when XNOREP is "0". Only the first complement is read.
			CELine = new EY1I (CELine.getCompleteContentForSegment());
			PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
			cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("D");	
			cleEY1I.set_COCA_Value("H4");
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("");
			boolean	H4WDCEline1Write = false;
			Iterator<PacCELineFieldComplement> complementCELines1 = aPacCElineField.getComplements().iterator();
			if (complementCELines1 != null) {
				PacCELineFieldComplement pCELineComplement = complementCELines1.next();
				PacScreenUpdateOptionValues updateOptionValue1 = pCELineComplement.getUpdateOption();
				// Update option G without action O clears the target code. The source code
				// survives only when the display segment code starts or ends with the generation
				// delimiter and is at least 5 characters long when trimmed.
				if (String.valueOf(pCELineComplement.getUpdateOption()).equals("_G") 
					&& (!String.valueOf(pCELineComplement.getActionCode()).equals("_O"))) {
					CELine.set_CORUM_Value("");
					String displaySegCod = pCELineComplement.getDisplaySegmentCode();
					String delim = varCELine.delimGenerateBib;
					if (displaySegCod.startsWith(delim) || displaySegCod.endsWith(delim)) {
						if (displaySegCod.trim().length() < 5) {
							CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("");
							
						}
					} else {
						CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("");
					}
				}
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value("");	
				// Options other than S, G and V: the source segment goes into GRG5A6 unless the
				// option is P or the source type is STAR or S, and OPMAJ comes from the option.
				// When CORUM is empty, an update code of 4+ characters fills FIENR and CORUM, e.g.
				// "SG01CUST" gives "SG01" and "CUST".
				if (!((updateOptionValue1.equals(PacScreenUpdateOptionValues._S_LITERAL)) || 
					  (updateOptionValue1.equals(PacScreenUpdateOptionValues._G_LITERAL)) ||  
					  (updateOptionValue1.equals(PacScreenUpdateOptionValues._V_LITERAL)))) {
					if (!(H4WDCEline1Write) && (!(updateOptionValue1.equals(PacScreenUpdateOptionValues._P_LITERAL))) && 
						(!(String.valueOf(pCELineComplement.getSourceType()).equals("_STAR"))
						&& (!(String.valueOf(pCELineComplement.getSourceType()).equals("_S"))))) {
						String cosega = String.valueOf(CELine.get_GRZSOURA_Groupe_Value().get_GRCOSEGA_Groupe_Value());
						cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value(cosega);
						}
					if (!String.valueOf(pCELineComplement.getUpdateOption()).equals("_None")) {
						CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(pCELineComplement.getUpdateOption())));
						String corumZ = String.valueOf(CELine.get_CORUM_Value());
						if (corumZ.trim().length() < 1 && pCELineComplement.getUpdateSegmentCode().trim().length() > 3) {
							CELine.set_FIENR_Value(pCELineComplement.getUpdateSegmentCode().substring(0,4));
							CELine.set_CORUM_Value(pCELineComplement.getUpdateSegmentCode().substring(4));
						}
					} else {
						CELine.set_OPMAJ_Value("");
					}
					CELine.set_VAREC_Value("");
					PacLabelPresentationValues labelPresentation = determineLabelPresentation (aPacCElineField.getLabelPresentation(), 
																	(PacScreen)aPacCElineField.getOwner());
					// VAREC is "I" for an initial value, else "P" for a simulation value, else "Y"
					// with the attribute position, minus its first character, in IND38.
					if ((aPacCElineField.getInitialValue() != null && aPacCElineField.getInitialValue().length() > 0) ||
					   (!(labelPresentation.equals(PacLabelPresentationValues._F_LITERAL)) && 
						!(labelPresentation.equals(PacLabelPresentationValues._NONE_LITERAL)) &&
							aPacCElineField.getInitialValue().trim().length() > 0)) {
						CELine.set_VAREC_Value("I");
					} else if (aPacCElineField.getSimulationValue() != null && 
							   aPacCElineField.getSimulationValue().trim().length() > 0) {
						CELine.set_VAREC_Value("P"); 
					} else if ( aPacCElineField.getIndAttributePosition() != null &&
							    aPacCElineField.getIndAttributePosition().trim().length() > 0) {
						CELine.set_VAREC_Value("Y"); 
						// On doit le passer separ√©  
						CELine.get_GRIND38X_Groupe_Value().set_IND38_Value(aPacCElineField.getIndAttributePosition().trim().substring(1)); 
					}
				}
				// The record is written, and registered for WBH5, only for options other than S, G
				// and V.
				if (!(H4WDCEline1Write) && !(updateOptionValue1.equals(PacScreenUpdateOptionValues._S_LITERAL)) && 
					!(updateOptionValue1.equals(PacScreenUpdateOptionValues._G_LITERAL)) &&
					!(updateOptionValue1.equals(PacScreenUpdateOptionValues._V_LITERAL))) {
					varCELine.screenLines.add(CELine);
					H4WDCEline1Write = true;
				 	initializeListForWBH5LineForStandartScreen(CELine);  // Pour WBH5
				}	
			} else {
				varCELine.screenLines.add(CELine);
				initializeListForWBH5LineForStandartScreen(CELine);  // Pour WBH5
			}
		} 
		// Gestion du H6 
		if ((narue.equals("F") || narue.equals("V")) && !(String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && !varCELine.IMSPASWD) {
			// H6 record with G3 "D" for natures F and V, except PF keys and password fields. It
			// takes OPMAJ and TYSOUR from the first complement: "*" for STAR, otherwise the
			// literal without its first character.
			CELine = new EY1I (CELine.getCompleteContentForSegment());
			PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
			cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("D");	
			cleEY1I.set_COCA_Value("H6");
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(varCELine.EY1IICAT);
			// Insertion du code Mapa
			CELine.set_VAREC_Value("");
			PacLabelPresentationValues labelPresentation = determineLabelPresentation (aPacCElineField.getLabelPresentation(),
																					   (PacScreen)aPacCElineField.getOwner());		
			if ((aPacCElineField.getInitialValue() != null && aPacCElineField.getInitialValue().length() > 0) ||
				(!(labelPresentation.equals(PacLabelPresentationValues._F_LITERAL)) &&
				 !(labelPresentation.equals(PacLabelPresentationValues._NONE_LITERAL)) &&
				 aPacCElineField.getInitialValue().trim().length() > 0)) {
				CELine.set_VAREC_Value("I");
			} else if (aPacCElineField.getSimulationValue() != null && 
						aPacCElineField.getSimulationValue().trim().length() > 0 ) {
				CELine.set_VAREC_Value("P"); 
			} else if (aPacCElineField.getIndAttributePosition() != null && 
					   aPacCElineField.getIndAttributePosition().trim().length() > 0) {
				CELine.set_VAREC_Value("Y"); 
				// On doit le passer separ√©
				CELine.get_GRIND38X_Groupe_Value().set_IND38_Value(aPacCElineField.getIndAttributePosition().trim().substring(1)); 
			}
			Iterator<PacCELineFieldComplement> complementCELines1 = aPacCElineField.getComplements().iterator();
			if (complementCELines1 != null) {
				PacCELineFieldComplement pCELineComplement = complementCELines1.next();
				PacScreenUpdateOptionValues updateOptionValue1 = pCELineComplement.getUpdateOption();
				if (!String.valueOf(updateOptionValue1).equals("_None")) {
					CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(updateOptionValue1)));
				} else {
					CELine.set_OPMAJ_Value("");
				}
				CELine.set_TYSOUR_Value(""); 		// RAZ du champ initial, pour √©viter un lc multiple
				if (!String.valueOf(pCELineComplement.getSourceType()).equals("_None")) {
					if (String.valueOf(pCELineComplement.getSourceType()).equals("_STAR")) {
						CELine.set_TYSOUR_Value("*");
					} else {
						CELine.set_TYSOUR_Value(String.valueOf(pCELineComplement.getSourceType()).substring(1)); 
					}
				}  
			}
			varCELine.screenLines.add(CELine); 
		}
		//Gestion du WBH (H4 ou H6 en fonction de NARUE ) 
		if (!varCELine.IMSPASWD && (aPacCElineField.getVerticalRepetition() <= 1 && aPacCElineField.getHorizontalRepetition() <= 1||
			varCELine.dialogComplement.get_GROPTION_Groupe_Value().get_XNOREP_Value().equals("0")) && narue.equals("V"))  { 
			boolean H4WBCEline1Write = false;
			boolean updateOptionDifferentG = false;
			// WB H4 record (G3 "B") for nature V, under the same repetition and password rules. PF
			// key fields get code "PFKEY", width 2 and type X.
			CELine = new EY1I(CELine.getCompleteContentForSegment());
			PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
			cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("B");	
			cleEY1I.set_COCA_Value("H4");
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");
			if (opep.equals("I") || opep.equals("O") ) {
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(varCELine.EY1IICAT );	
			}
			// cas particulier ou le champ est un PFKey
			if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
				CELine.set_CORUB_Value("PFKEY");
				CELine.set_LOLIB_Value("002");	// Pour le Mapa 
				CELine.set_TLIB_Value(" ");
				CELine.set_TIPE1_Value("X");
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(varCELine.currentCategory + "  ");
			}
			Iterator<PacCELineFieldComplement> complementCELines = aPacCElineField.getComplements().iterator();
			// Controls come from the element's D lines unless the first complement has presence
			// check F, S or N.
			varCELine.useDDataEltForControl = true;
			// dans le cas ou le champ est un PFKey et est present plusieurs fois il n'y a pas de controle (n'a pas de complement sur le dataelement)
			if (complementCELines == null && !(String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) ||
			   (complementCELines == null && String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && !(varCELine.H4WBForPFKEY)) {
				varCELine.screenLines.add(CELine);
				H4WBCEline1Write = true;
				// Si c'est un PFKEY il faut en tenir compte pur le traitement a l'iteration suivante s'il est encore present 
				if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
					varCELine.H4WBForPFKEY = true;	
				}
			}
			// numGB numbers the field's extra records. Rubbing and G records use 100 + numGB cut
			// to three digits, e.g. "101".
			int numGB = 0;
			if (complementCELines != null) {
				String actionCodeSave ="";
				boolean firstCELineRub = true;
				boolean firstCELineRubI = true;
				boolean firstCELineRubO = true;
				boolean firstCELineRubV = true;
				EY22 CELineRub1I = null;
				EY22 CELineRub1O = null;
				EY22 CELineRub1V = null;
				EY22 CELineRub = null;
				EY1I CELineG = null;
				PacScreenUpdateOptionValues updateOptionValuePrior = null;
				PacCELineFieldComplement pCELineComplement1 = null;
				boolean firstComplCElineForWBH4 = true;
				boolean suitePFPKEY = false;	// plusieurs complement pour le PFKEY
				// Each complement with an option other than G writes the WB H4 once, with the
				// previous complement's option as OPMAJ when it differs. For PF keys it is written
				// once per screen, tracked by H4WBForPFKEY.
				while (complementCELines.hasNext()) {
					PacCELineFieldComplement pCELineComplement = complementCELines.next();
					if (firstComplCElineForWBH4) {
						pCELineComplement1 = pCELineComplement;
					}
					PacScreenPresenceCheckValues presenceCheck = pCELineComplement.getPresenceCheck();	
					// Dans ce cas on utilise la definition du dara element sinon on utilise les literaux , le 
					// presence Check sur status de la presnece (Filled , Supressed, ...) ou Posit¬∞ sur une valeur connue
					if (firstComplCElineForWBH4 && varCELine.useDDataEltForControl &&
						((presenceCheck.equals(PacScreenPresenceCheckValues._F_LITERAL)) || 
						 (presenceCheck.equals(PacScreenPresenceCheckValues._S_LITERAL)) || 
						 (presenceCheck.equals(PacScreenPresenceCheckValues._N_LITERAL)))) {
						varCELine.useDDataEltForControl = false;
					}
					PacScreenUpdateOptionValues updateOptionValue = pCELineComplement.getUpdateOption();
					if (!(updateOptionValue.equals(PacScreenUpdateOptionValues._G_LITERAL))) {
						updateOptionDifferentG = true;
					}
					if (!(updateOptionValue.equals(PacScreenUpdateOptionValues._G_LITERAL))) {
						// L'option SWAP est prioritaire : je fais une ecriture de l'ordre ici comme creer 
						// par le BGL initial   
						if (!(H4WBCEline1Write) && (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") || 
							String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !(varCELine.H4WBForPFKEY))) {
							if (updateOptionValuePrior != null) {
								if (!(updateOptionValuePrior.equals(updateOptionValue))) {
									if (!String.valueOf(updateOptionValuePrior).equals ("_None")) {
										CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(updateOptionValuePrior)));
									} else {
										CELine.set_OPMAJ_Value("");
									}
								}
							}	// Pour gerer le premier passage 
							// PF key fields in an R category show currentNulig + 1, matching the
							// increment made for such fields at the end of this method.
							int specifNuligForPFKEYWB_H4 = varCELine.currentNulig;
							if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && varCELine.currentCategory.equals("R")) {
								specifNuligForPFKEYWB_H4++;	// on a d√©j√† incr√©mente le currrentNulig au debut du traitement par le PFKEY et pas en fin 
								String strNulig = "000" + specifNuligForPFKEYWB_H4; 
								String Nulig3 = strNulig.substring(strNulig.length()-3);
								cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
							}
							varCELine.screenLines.add(CELine);
							H4WBCEline1Write = true;
							// Si c'est un PFKEY il faut en tenir compte pur le traitement a l'iteration suivante s'il est encore present
							if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
								varCELine.H4WBForPFKEY = true;
							}
						}
					}
					//si option SWAP apres la premi√®re ligne cr√©√©e on cr√©e la deuxi√®me ligne avec le premier GRIDENTY du PFKEY  
					if (updateOptionValue.equals(PacScreenUpdateOptionValues._G_LITERAL) && !H4WBCEline1Write &&
						aPacCElineField.getFieldType().equals(PacScreenFieldTypeValues._PF_KEY_LITERAL) && 
						!(varCELine.H4WBForPFKEY) && varCELine.isOptionSWAP) {
						// Option G on a PF key with SWAP and no WB H4 yet writes an M copy with
						// blanked attributes through instantiateFirstWM_H4_ForDebranchScreen.
						if (updateOptionValuePrior != null) {
							if (!(updateOptionValuePrior.equals(updateOptionValue))) {
								if (!String.valueOf(updateOptionValuePrior).equals ("_None")) {
									CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(updateOptionValuePrior)));
								} else {
									CELine.set_OPMAJ_Value("");
								}
							}
						}	// Pour gerer le premier passage 
						// Ligne extra : cr√©e le premier GRIDENTY du PFKEY
						EY1I CELinePF = new EY1I(CELine.getCompleteContentForSegment());
						CELinePF.set_NIVST_Value("00");
						CELinePF.set_ATTRCL_Value(" ");
						CELinePF.set_ATTRCR_Value(" ");
						CELinePF.set_ATTRIL_Value(" ");
						CELinePF.set_ATTRIR_Value(" ");
						CELinePF.set_ATTRPL_Value(" ");
						CELinePF.set_ATTRPR_Value(" ");
						CELinePF.set_ATTRZR_Value(" ");
						CELinePF.set_GRFORMAT_Value("     ");
						CELinePF.set_LIRUE_Value("                                    ");
						CELinePF.set_REPET9_Value(" "); 
						varCELine.screenLines.add(instantiateFirstWM_H4_ForDebranchScreen(CELinePF));
					}
				    // Pour les PFKEY present plusieurs fois
					String actionCde = String.valueOf(pCELineComplement.getActionCode()).substring(1);
					if (!actionCde.equals("None")) {
						actionCodeSave = actionCde;
					}
					// A later PF key complement with no option but an update segment marks a
					// continuation, which gets a rubbing record like option V.
					if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && H4WBCEline1Write &&
							(updateOptionValue.equals(PacScreenUpdateOptionValues._NONE_LITERAL)) && 
							varCELine.H4WBForPFKEY && !(firstComplCElineForWBH4) &&
							pCELineComplement.getUpdateSegmentCode() != null &&
							pCELineComplement.getUpdateSegmentCode().trim().length() > 0) {
						suitePFPKEY = true;
					}	
					if (updateOptionValue.equals(PacScreenUpdateOptionValues._V_LITERAL) ||
							suitePFPKEY && !(firstCELineRubO)) {
						// Cr√©ation de la ligne Rubbing correspondante 
						CELineRub = new EY22();
						CELineRub.set_GRCLEEY_Value(String.valueOf(CELine.get_GRCLEEY_Groupe_Value()));
						PacbaseSegment.GRCLEEY cleEY22 = CELineRub.get_GRCLEEY_Groupe_Value();
						cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("E");
						numGB++;
						String strNumGB = String.valueOf(100 + numGB);
						String NumGBS = strNumGB.substring(strNumGB.length()-3);
						cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
						if (aPacCElineField.getDataElement() != null) {	
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().
								set_CORUB_Value(aPacCElineField.getDataElement().getName());
						} else if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && 
							aPacCElineField.getDataElement() == null) {
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().
								set_CORUB_Value("PFKEY");
						}
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS);
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_TYCOD_Value(actionCodeSave);
						// VALRU a les memes informations que la zone GRCOSOUA
						if (pCELineComplement.getUpdateSegmentCode().length() > 0) { 
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(pCELineComplement.getUpdateSegmentCode()); ;
						} else if (pCELineComplement.getDisplaySegmentCode().length() > 0) {
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(pCELineComplement.getDisplaySegmentCode());
						} else {
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value("");
						}
						// pour les I on V1 = GRCOSOUA et pour les O V1= SAVED
						if (actionCodeSave.equals("O") || actionCodeSave.equals("I")) {
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(pCELineComplement.getDisplaySegmentCode()); 
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_SAVED_Value(pCELineComplement.getUpdateSegmentCode());
						}
						// Mais sauver la premiere ligne I et la derniere ligne O pour traiter tous
						// les autres si invalidation
						if (firstComplCElineForWBH4) {
							if (actionCodeSave.equals("I")) {
								CELineRub1I = new EY22 (CELineRub.getCompleteContentForSegment());
								firstCELineRubI = false;
							} else if (actionCodeSave.equals("O")) {
								CELineRub1O = new EY22 (CELineRub.getCompleteContentForSegment());
								firstCELineRubO = false;
							} else if (firstComplCElineForWBH4 && updateOptionValue.equals(PacScreenUpdateOptionValues._V_LITERAL)) {
								CELineRub1V = new EY22 (CELineRub.getCompleteContentForSegment());
								firstCELineRubV = false;
							} else {
								((ArrayList) varCELine.screenLines).add(CELineRub);
								
							}	
							firstCELineRub = false ;
						} else {
								// Si on passe ici alors on a du ecrire la ligne EY1I en atende de ses ordres
							    // attention on passe lors de l'option OPMAJ = G sur la seconde ligne ce qui correspond 
							    // bien a la categorie R
								((ArrayList) varCELine.screenLines).add(CELineRub);
						}
					}
					// Option G writes the WB H4 if still missing, with its target from the first
					// complement's screen (or its external program name), split after four
					// characters. Then a G record with GA "I" and the next GB is built. An O
					// action skips this unless it is not the first complement and the first
					// complement also had O.
					if (updateOptionValue.equals(PacScreenUpdateOptionValues._G_LITERAL)) {	
						// Si ce n'est pas la premiere occurence transformer la cleEY1I pour l'ecrire 
						// bien qu' il n'y  rait qu' un seul complement
						if (!actionCde.equals("O") || (!(firstComplCElineForWBH4) &&
							pCELineComplement1.getActionCode().equals(PacScreenActionCodeValues._O_LITERAL))) { 
							if (!(H4WBCEline1Write)) {
								cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
								cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");
								String displaySegCod = pCELineComplement.getDisplaySegmentCode();
								String delim = varCELine.delimGenerateBib;
								if (!(CELine.get_GRZSOURA_Groupe_Value().getCompleteContentForSegment().trim().equals("SPACE"))
									&& !(displaySegCod.startsWith(delim)) && !(displaySegCod.endsWith(delim)) ) {
									CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("      ");	
								} else if (!(CELine.get_GRZSOURA_Groupe_Value().getCompleteContentForSegment().trim().equals("SPACE"))) {
									if (displaySegCod.trim().length() < 5) {
										CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("");
									} 
								}
								CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(pCELineComplement.getUpdateOption())));
								if (!(String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) || 
										String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !(varCELine.H4WBForPFKEY)) {
									if (pCELineComplement1.getScreen() != null) {
										// Si on appelle un autre screen alors c'est Enr16 et on ecrase Enr12 si n√©cessaire
										PacScreen screenForDebranch = pCELineComplement1.getScreen();
										if (screenForDebranch.getName().length() > 4) {
											String extName = screenForDebranch.getName();
											if (screenForDebranch.getProgramExternalName() != null 
												&& screenForDebranch.getProgramExternalName().trim().length() > 0) {
												extName = screenForDebranch.getProgramExternalName();
											}
											CELine.set_FIENR_Value(extName.substring(0,4));
											CELine.set_CORUM_Value(extName.substring(4));
										}
									}
									int specifNuligForPFKEYWB_H4 = varCELine.currentNulig; 
									if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && varCELine.currentCategory.equals("R")) {
										specifNuligForPFKEYWB_H4++;	// on a d√©j√† incr√©mente le currrentNulig au debut du traitement par le PFKEY et pas a la fin 
										String strNulig = "000" + specifNuligForPFKEYWB_H4; 
										String Nulig3 = strNulig.substring(strNulig.length()-3);
										cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
									}
									varCELine.screenLines.add(CELine);
									H4WBCEline1Write = true;
									// Si c'est un PFKEY il faut en tenir compte pur le traitement a l'iteration suivante s'il est encore present
									if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
										varCELine.H4WBForPFKEY = true;
										if (varCELine.isOptionSWAP) {
											// Ligne extra : cr√©e le premier GRIDENTY du PFKEY
											EY1I CELinePF = new EY1I(CELine.getCompleteContentForSegment());
											CELinePF.set_NIVST_Value("00");
											CELinePF.set_ATTRCL_Value(" ");
											CELinePF.set_ATTRCR_Value(" ");
											CELinePF.set_ATTRIL_Value(" ");
											CELinePF.set_ATTRIR_Value(" ");
											CELinePF.set_ATTRPL_Value(" ");
											CELinePF.set_ATTRPR_Value(" ");
											CELinePF.set_ATTRZR_Value(" ");
											CELinePF.set_GRFORMAT_Value("     ");
											CELinePF.set_LIRUE_Value("                                    ");
											CELinePF.set_REPET9_Value(" "); 
											varCELine.screenLines.add(instantiateFirstWM_H4_ForDebranchScreen(CELinePF));
										}
									}
								}
							}
							// Mise a blanc du WBH4 deja ecrit (on l'ecrit mais par les 
							//fonctions I d'insertion avec des lignes a ' ' uniquement pour la lecture)
							// Il faut aussi revalider ce WBH4 s'il y a du Rubbing
							CELine = new EY1I (CELine.getCompleteContentForSegment());
							CELineG = new EY1I();
							cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
							cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("I");
							numGB++;
							String strNumGB = String.valueOf(100 + numGB);
							String NumGBS = strNumGB.substring(strNumGB.length()-3);
							cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
							CELineG.set_GRCLEEY_Value(String.valueOf(cleEY1I));
							CELineG = instantiateFirstWB_H4_ForDebranchScreen(aPacCElineField, CELineG, pCELineComplement, H4WBCEline1Write, firstComplCElineForWBH4);
							if (pCELineComplement.getScreen() != null) 	{
								// Si on appelle un autre screen alors c'est Enr16 et on ecrase Enr12 si n√©cessaire
								PacScreen screenForDebranch = pCELineComplement.getScreen() ; 
								// A target screen with a transaction code puts that code into
								// FIENR.
								if (screenForDebranch.getTransactionCode() != null && screenForDebranch.getTransactionCode().trim().length() > 0) {
									CELine.set_FIENR_Value(screenForDebranch.getTransactionCode());
								}	
							}
							if (!H4WBCEline1Write) {   
								// Field ignor√© dans le cas preimere ecriture du WH4 il ne faut pas le mettre a blanc
								cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");  
								cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");
								CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("      ");
								if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") || 
										String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !(varCELine.H4WBForPFKEY)) {															
								varCELine.screenLines.add(CELine);
								H4WBCEline1Write = true;
								// Si c'est un PFKEY il faut en tenir compte pur le traitement a l'iteration suivante s'il est encore present
								if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
									varCELine.H4WBForPFKEY = true;
								}
								}
							}	
						}	
					}
					updateOptionValuePrior = updateOptionValue;
					firstComplCElineForWBH4 = false;
				}	
				int numGBV = 0;
				if (!(firstCELineRub)) {
					int numGB1 = Integer.parseInt(CELineRub.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value());
					numGB1++;
					String strNumGB1 = "000" + numGB1;
					String NumGBS1 = strNumGB1.substring(strNumGB1.length()-3);	
					firstCELineRub = true;
					numGBV = numGB1;
					if (!(firstCELineRubI)) {
						CELineRub1I.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS1);
						CELineRub1I.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS1);
						((ArrayList) varCELine.screenLines).add(CELineRub1I);
						firstCELineRubI = true;	
					}
					if (!(firstCELineRubO)) {
						int numGBO = Integer.parseInt(NumGBS1);	// default m√™me numero de ligne sous forme numerique
						if (CELineG != null) {
							numGBO = Integer.parseInt(CELineG.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value());
							if (numGBO <= numGB1) {
								numGB1++;	
								numGBO = numGB1;
							}	
						}
						numGBO++;
						String strNumGBO = "000" + numGBO; 
						String NumGBSO = strNumGBO.substring(strNumGBO.length()-3);	
						numGBV = numGBO;
						CELineRub1O.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBSO);
						CELineRub1O.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(NumGBSO);
						((ArrayList) varCELine.screenLines).add(CELineRub1O);	
						firstCELineRubO = true;	
					}
				}
				// Cas des V multiples
				if (!firstComplCElineForWBH4 && !(firstCELineRubV) && CELineRub1V != null) {
					numGBV++;
					String strNumGBV = "000" + numGBV; 
					String NumGBSV = strNumGBV.substring(strNumGBV.length()-3);	
					CELineRub1V.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBSV);
					CELineRub1V.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(NumGBSV);
					((ArrayList) varCELine.screenLines).add(CELineRub1V);
					firstCELineRubV = true;
				}
			}  
			// Ecriture du H4 si cela n'a pas d√©j√† √©t√© fait
			if (!H4WBCEline1Write && (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") || 
				String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !(varCELine.H4WBForPFKEY))) {							
				// If no complement wrote the WB H4, it is written here, once per screen for PF
				// keys.
				int specifNuligForPFKEYWB_H4 = varCELine.currentNulig;
				if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && varCELine.currentCategory.equals("R")) {
					specifNuligForPFKEYWB_H4++;	// on a d√©j√† incr√©mente le currrentNulig au debut du traitement par le PFKEY et pas a la fin
					String strNulig = "000" + specifNuligForPFKEYWB_H4; 
					String Nulig3 = strNulig.substring(strNulig.length()-3);
					cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
				}
				varCELine.screenLines.add(CELine);
				H4WBCEline1Write = true;
				// Si c'est un PFKEY il faut en tenir compte pur le traitement a l'iteration suivante s'il est encore present
				if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
					varCELine.H4WBForPFKEY = true;
				}
			}	
			// Gestion des controles via le data Elt si possible (pas de RUBBING)
			if (varCELine.useDDataEltForControl && aPacCElineField.getDataElement() != null) { 
				// La RG est de parcourir toute la hierarchie des Data Element pour capter des controles sur les parent
				PacDataElement pdelt = null;
				PacDataElementDescription pacded = null;
				DataElement DataElementForCELine = aPacCElineField.getDataElement(); 
				if (DataElementForCELine instanceof DataElement) {
					// Je veux le DataElement de la Pacbase CE
					Iterator<RadicalEntityExtension> extensionsElt = DataElementForCELine.getExtensions().iterator();
					while (extensionsElt.hasNext()) {
						// Uniquement en extension de data Elt 
						try {
							pdelt = (PacDataElement)extensionsElt.next();
						} catch (Exception e) {
						}
					}
					Iterator<EObject> DLines = pdelt.getDLines().iterator();
					// Maintenant c'est le desc du data elt que je veux 
					pacded = null;
					Iterator<DataDescriptionExtension> extensions = DataElementForCELine.getDataDescription().getExtensions().iterator();
					while (extensions.hasNext()) {
						// Uniquement en extension de data Elt Description
						try {
							pacded = (PacDataElementDescription)extensions.next();
						} catch (Exception e) {
						}
					}
					DataElement parentDataElement;
					if (pacded.getParent() != null) {
						parentDataElement = pacded.getParent();
						// Conserver le numero de ligne en cours
						numGB = searchForControlValue (parentDataElement, CELine, numGB, aPacCElineField);  
					}
					if (!(DLines.equals(null))) {
						while (DLines.hasNext()) {
							// Je dois verifier que c'est bien une ligne d'une table 
							PacDLine pPacDLine = (PacDLine) DLines.next();
							boolean rubFille = false;	// rubbing fille : I ou O
							if (pPacDLine.getLineType().trim().length() >= 1 && 
								!(pPacDLine.getLineType().trim().equals("I")) && !(pPacDLine.getLineType().trim().equals("O"))) {
								continue ;					// je ne prends que I ou O, on ne sait pas traiter sinon
							} else {
								EY22 CELineDRub = instantiateWB_H4_E(CELine, numGB, aPacCElineField, pPacDLine, rubFille, null);
								String numGBSt = CELineDRub.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value();
								numGB = Integer.parseInt(numGBSt);
							}
						}
					}
				}
			}
			// Gestion du cas ou le champ est un PFKEY et que l'on a un NULIG = 0 :il faut considerer que c'est 0+1
			if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
				// A PF key in an R category with an option other than G takes a new line number
				// now. incrementNuligForPFKEY lets a following Z category step it back.
				if (varCELine.currentCategory.equals("R") && updateOptionDifferentG) {
					varCELine.currentNulig++;
					varCELine.incrementNuligForPFKEY = true;
				}
			}
		}
		//Gestion du VP ou WM ou WBH5
		int numGB = 0;
		// VP, WM and WBH5 part, under the same repetition and password rules, for natures V, F and
		// P.
		if (!varCELine.IMSPASWD && (aPacCElineField.getVerticalRepetition() <= 1 && aPacCElineField.getHorizontalRepetition() <= 1 ||
			varCELine.dialogComplement.get_GROPTION_Groupe_Value().get_XNOREP_Value().equals("0")) && (narue.equals("V") || (narue.equals("F")) || narue.equals("P"))) {
			CELine = new EY1I(CELine.getCompleteContentForSegment());
			PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
			if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && varCELine.currentCategory.equals("R")) {
				String strNulig = "000" + varCELine.currentNulig; 
				String Nulig3 = strNulig.substring(strNulig.length()-3);
				cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
			}
			// Gestion d'une ligne EY1I VP si les conditions simulation Initialisation et W.M. ou attributs multiples sont OK
			if (aPacCElineField.getSimulationValue() != null &&		//Si presence d'une initialisation = VP 
				aPacCElineField.getSimulationValue().length() > 0 &&
				aPacCElineField.getIndAttributePosition() != null &&	//Et position attributs multiples = WM 
				aPacCElineField.getIndAttributePosition().trim().length() > 0) {
				// Et si on ne rencontre pas que des modifications (opmaja = 'V')
				// Je dois jouer avec les complements pour voir si tous les opmaj ==V 
				boolean opmajaV = false ;
				// Je suis donc oblig√© de boucler pour savoir si tous les OPMAJ valent V. 
				Iterator<PacCELineFieldComplement> complementCELinesV = aPacCElineField.getComplements().iterator();
				PacCELineFieldComplement pCELineComplement ;
				// A VP record (GA "I", next GB, most fields blank) is written when both a
				// simulation value and an attribute position are set, unless some complement has
				// update option V.
				while (complementCELinesV.hasNext()) {
					pCELineComplement = complementCELinesV.next(); 
					PacScreenUpdateOptionValues updateOptionValue = pCELineComplement.getUpdateOption();
					if (String.valueOf(pCELineComplement.getUpdateOption()).equals("_V"))	{
						opmajaV = true;
						break;
					}
					 
				}
				if (!opmajaV) {	// Dans le cas contraire on ajoute une ligne VP
					EY1I CELineYP = new EY1I(CELine.getCompleteContentForSegment()); 
					PacbaseSegment.GRCLEEY cleEY1IYP = CELineYP.get_GRCLEEY_Groupe_Value();
					cleEY1IYP.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("I");
					numGB++;
					String strNumGB = String.valueOf(100 + numGB);
					String NumGBS = strNumGB.substring(strNumGB.length()-3);
					cleEY1IYP.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
					cleEY1IYP.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value("");
					cleEY1IYP.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
					cleEY1IYP.get_GRG3BIS_Groupe_Value().set_G3_Value("D");	
					cleEY1IYP.set_COCA_Value("H4");
					CELineYP.set_NARUE_Value(""); 
					CELineYP.set_TLIB_Value("");
					CELineYP.set_OPMAJ_Value("");
					CELineYP.set_LOLIB_Value("   ");
					CELineYP.set_STRCE_Value("");
					CELineYP.set_FIENR_Value("");
					CELineYP.set_TIPE1_Value("");
					CELineYP.set_PICTU_Value(""); 
					CELineYP.get_GRFORMAT_Groupe_Value().set_NBCHA_Value("");
					CELineYP.get_GRFORMAT_Groupe_Value().set_NBCHP_Value("");
					String _2BLANCS = new String("  ");
					CELineYP.set_NULIM_Value(_2BLANCS);
					CELineYP.set_ATTRIL_Value("");
					CELineYP.set_ATTRIR_Value("");
					CELineYP.set_ATTRPL_Value("");
					CELineYP.set_ATTRPR_Value("");
					CELineYP.set_ATTRCL_Value("");
					CELineYP.set_ATTRCR_Value("");
					CELineYP.set_SUPIC_Value("");
					CELineYP.set_VAREC_Value("");
					CELineYP.set_CORUM_Value("");
					CELineYP.set_ICAT_Value("");			
					String _3BLANCS = new String("   ");
					CELineYP.set_NULIG_Value(_3BLANCS);
					CELineYP.set_GRZSOURA_Value("");
					CELineYP.set_GRIND38X_Value("");
					varCELine.screenLines.add(CELineYP);
				}
			}
			// Gestion normale du WM 
			Iterator<PacCELineFieldComplement> complementCELines = aPacCElineField.getComplements().iterator();
			// actionCde keeps the last non-None action code across complements.
			String actionCde = "None" ;
			String actionCdeSave = "None" ;
			if (complementCELines != null) {
				boolean firstComplCELine = true;
				boolean ComplCELine = false;
				numGB = 0;
				String updateOption1;
				String presenceCheck;
				while (complementCELines.hasNext()) {
					PacCELineFieldComplement pCELineComplement = complementCELines.next();
					PacScreenUpdateOptionValues updateOptionValue1 = pCELineComplement.getUpdateOption();
					updateOption1 = String.valueOf(pCELineComplement.getUpdateOption()).substring(1);
					presenceCheck = String.valueOf(pCELineComplement.getPresenceCheck()).substring(1);
					if (!(pCELineComplement.getActionCode().equals(PacScreenActionCodeValues._NONE_LITERAL))){
						actionCde = String.valueOf(pCELineComplement.getActionCode()).substring(1);
						actionCdeSave = actionCde;
					} else {
						if (actionCdeSave.equals("None")) {
							actionCde = "None";
						}
					}
					// Gestion toujours du WB en fonction de NARUE 
					if (narue.equals("V"))	{
						// For nature V an H6 WB record is built from a copy, so CELine keeps its
						// content and cleEY1I is read from it again. At this call ComplCELine
						// still holds the previous complement's value, false for the first.
						instanciateWB_H6(CELine, cleEY1I, pCELineComplement, updateOption1, ComplCELine,
								presenceCheck, actionCde, firstComplCELine);
						cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
					}
					ComplCELine = false;	// Pour forcer a 0 le numGBS
					// A complement has content when any of presence check, action code, update
					// option or either segment code is set.
					if (!(presenceCheck.equals("None")) ||
						!(pCELineComplement.getActionCode().equals(PacScreenActionCodeValues._NONE_LITERAL)) || 
						!(updateOption1.equals("None")) || 
						(pCELineComplement.getUpdateSegmentCode() != null && pCELineComplement.getUpdateSegmentCode().trim().length() > 0) || 
						(pCELineComplement.getDisplaySegmentCode() != null && pCELineComplement.getDisplaySegmentCode().trim().length() > 0)) {
						ComplCELine = true;
					}
					cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("   ");
					// Later complements with content get GA "I" and GB 100 + n; the first
					// complement and empty ones get blank GA and GB.
					if (ComplCELine && !(firstComplCELine)) {
						cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("I");
						numGB++;
						String strNumGB = String.valueOf(100 + numGB);
						String NumGBS = strNumGB.substring(strNumGB.length()-3);
						cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
					} else {
						cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("");
						cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("");
					}
					CELine.set_NARUE_Value(" ");							
					CELine.set_TLIB_Value(" "); 
					// With an update segment code the record is blanked and rebuilt as a WD H4
					// copy. That copy takes the display segment as source and the update code's
					// first four characters as GRG5A6.
					if (pCELineComplement.getUpdateSegmentCode() != null) {
						if (pCELineComplement.getUpdateSegmentCode().trim().length() > 3) {
							CELine.set_FIENR_Value(pCELineComplement.getUpdateSegmentCode().substring(0,4));	
						}
						// Remise a blanc : besoin de reconstituer un VP
						CELine.set_LIRUE_Value("                                      ");
						CELine.set_REPET9_Value("      ");
						CELine.set_GRZSOURA_Value(pCELineComplement.getDisplaySegmentCode()); 
						CELine.set_NIVST_Value("  ");
						CELine.set_NULIG_Value("  ");
						// En fonction de l'option remettre dans le buffer soit un VS un VM ou si OPMAJ = S un VP 
						EY1I CELineH4WD = new EY1I(CELine.getCompleteContentForSegment()); 
						PacbaseSegment.GRCLEEY cleEY1IH4WD = CELineH4WD.get_GRCLEEY_Groupe_Value();
						cleEY1IH4WD.get_GRG3BIS_Groupe_Value().set_G3_Value("D");	
						cleEY1IH4WD.set_COCA_Value("H4");
						CELineH4WD.set_OPMAJ_Value("");
						CELineH4WD.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("");	
						if (pCELineComplement.getUpdateSegmentCode() != null && pCELineComplement.getUpdateSegmentCode().trim().length() > 3) {
							cleEY1IH4WD.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value(pCELineComplement.getUpdateSegmentCode().substring(0,4));
						}
						if (pCELineComplement.getSourceType() != null && 
							!(String.valueOf(pCELineComplement.getSourceType()).equals("_None"))) {
							if (String.valueOf(pCELineComplement.getSourceType()).equals("_STAR")) {
								CELineH4WD.set_TYSOUR_Value("*");
								CELineH4WD.set_GRZSOURA_Value(pCELineComplement.getDisplaySegmentCode());
							} else {
								CELineH4WD.set_TYSOUR_Value(String.valueOf(pCELineComplement.getSourceType()).substring(1));
							}
						}
						// An update segment without option counts as option "M" for V and F
						// fields, and as "V" for PF keys.
						if ((narue.equals("V") || narue.equals("F")) && !(String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey"))
								&& updateOption1.equals("None") && (pCELineComplement.getUpdateSegmentCode().trim().length() > 0)) {
							updateOption1 = "M";
						}	
						if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
								if (updateOption1.equals("None") && (pCELineComplement.getUpdateSegmentCode().trim().length() > 0)) {
								updateOption1 = "V";
							}
						}
						// WD H4 insert through instanciateWD_H4_I, for options other than P, G, S
						// and V on later complements with content.
						if (!(updateOption1.equals("P")) && !(updateOption1.equals("G")) && !(updateOption1.equals("S")) &&
							!(updateOption1.equals("V")) && 
								(cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value().trim().length() > 0 || 
								String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && ComplCELine && !(firstComplCELine)) {
							// D ins√©rer (G6= code section)
							instanciateWD_H4_I(cleEY1IH4WD, pCELineComplement, ComplCELine, firstComplCELine, 
												CELineH4WD, CELine);
						}
						// WB H4 insert for options P and G on later complements with content;
						// instanciateWB_H4_I only writes it for P.
						if ((narue.equals("V") || narue.equals("F")) &&
								(updateOption1.equals("P") || updateOption1.equals("G")) && // Si P on est en Z et direct ecrit au niveau d'au dessous
								(ComplCELine && !(firstComplCELine))) { //B ins√©rer 
							instanciateWB_H4_I(CELine, updateOption1, pCELineComplement, ComplCELine, firstComplCELine);
						}
					}
					CELine.set_OPMAJ_Value("M");
					// WB H6 insert for options other than S, G, V and P with an update segment of
					// 4+ characters, on later complements with content.
					if ((narue.equals("V") || narue.equals("F")) && !(updateOption1.equals("S"))  // pour eviter d'√©crire deux fois
							&& !(updateOption1.equals("G"))		// pour eviter d'√©crire deux fois
							&& !(updateOption1.equals("V"))		// il y a du rubbing
							&& !(updateOption1.equals("P"))	// il y a une simulation value et un cran WB plus bas
							&& pCELineComplement.getUpdateSegmentCode().trim().length() > 3
							&& (ComplCELine && !(firstComplCELine))) {
						instanciateWB_H6_I(CELine, ComplCELine, firstComplCELine, pCELineComplement,
											presenceCheck, actionCde, updateOption1);
					}
					firstComplCELine = false;
				}
			} 
		}
		// Pour la gestion du modifyValue reinitialiser 
		if (varCELine.modifyValue) {
			varCELine.modifyValue = false;
			varCELine.endRepeatCateg = varCELine.endRepeatCategS;
			varCELine.maxNumberOfVerticalLineForRepetCateg   = varCELine.maxNumberOfVerticalLineForRepetCategS;
			varCELine.maxNumberOfVerticalLine = varCELine.maxNumberOfVerticalLineS;
			varCELine.repetHorizontalCateg= varCELine.repetHorizontalCategS;
			varCELine.currentCategory= varCELine.currentCategoryS;
			varCELine.numLabel= varCELine.numLabelS;
			varCELine.currentLabelPresentationField = varCELine.currentLabelPresentationFieldS;
		}
		// Dans le cas du PFKEY uniquement et dont la ligne 0 est dans la partie SWAP
		// positionner les valeurs de ligne ou colonne
		if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
			if (Integer.parseInt(varCELine.linePositionASave) <= 1) {
				varCELine.linePositionASave = "000";
				varCELine.columnPositionASave = "00";
			}
		}
		// Positionner a vrai la position en colonne au cas ou changement de column pour gestion gencomment
		if (varCELine.changeValueColumn) {
			aPacCElineField.setColumnPosition(varCELine.valueColumn);
		}
		varCELine.firstCELineFieldOrLabelForCategZ = 2; // On n'a plus besoin de poser le nombre de colonnes
		varCELine.firstCElineForScreen = false;  // On n'a plus besoin de poser le nombre de colonnes

	}

	
	
	/**
	 * Builds the field records for screens whose dialog type is not NONE. For nature V it writes
	 * the field's H4 record, a W/E H8 record, rubbing, G and P records from the complements, and
	 * control records from the D lines. Then, for every nature, a second pass over the complements
	 * adds WB H5, H4 and H6 records. Unlike the standard method, it replaces varCELine.CELine with
	 * its copies.
	 */
	public void formatCElineFieldSpecificClientScreen(PacCELineField aPacCElineField,
			String currentOrganisation) {

		String corum = String.valueOf(varCELine.CELine.get_CORUM_Value());
		if ((corum.trim().length() < 1) && (!varCELine.CELine.get_OPEP_Value().equals("I")) && (!(varCELine.CELine.get_OPEP_Value().equals("O")))) {
			varCELine.CELine.set_CORUM_Value(varCELine.CELine.get_CORUB_Value());
		}
		
		/*
		  Variable field: H4, WB line for the PF Key or data, H4, WD line, and the lines given by the complements.
		*/
		if (((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._V_LITERAL)) { // C-ELINE : DATA

			boolean H4WDCEline1Write = false;
			boolean H4WBCEline1Write = false;
			
			
			// varCELine.CELine is replaced by a copy. The records added below share this copy and
			// its key group until it is replaced again.
			varCELine.CELine = new EY1I(varCELine.CELine.getCompleteContentForSegment());
			PacbaseSegment.GRCLEEY cleEY1I = varCELine.CELine.get_GRCLEEY_Groupe_Value();
		    
			
			cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("D");
		    cleEY1I.set_COCA_Value("H4"); 
		    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");

		    if (varCELine.CELine.get_OPEP_Value().equals("I") || varCELine.CELine.get_OPEP_Value().equals("O")) {	    
					cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");
				    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");	
				    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(varCELine.EY1IICAT);
				}	    
			// For field type PF Key, we put a value X
			if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
				// PF key fields get code "PFKEY", width 2 and type X; in an R category the record
				// shows currentNulig + 1.
				varCELine.CELine.set_CORUB_Value("PFKEY");
				varCELine.CELine.set_LOLIB_Value("002");
				varCELine.CELine.set_TLIB_Value(" ");
				varCELine.CELine.set_TIPE1_Value("X");
				cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("  ");
			    cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");
			    int specifNuligForPFKEYWB_H4 = varCELine.currentNulig;
				if (varCELine.currentCategory.equals("R")) {
					specifNuligForPFKEYWB_H4++;	
					String strNulig = "000" + specifNuligForPFKEYWB_H4;
				    String Nulig3 = strNulig.substring(strNulig.length()-3);
				    cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
				}
			}  
			Iterator<PacCELineFieldComplement> complementCELines = aPacCElineField.getComplements().iterator();
			// Cleared below when the first complement has presence check F, S or N.
			varCELine.useDDataEltForControl = true; // for tag KY22		
			
			if (complementCELines == null) {
				varCELine.screenLines.add(varCELine.CELine); 
				
				if (!((Object)aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)) {
					// WD line for the current CELine
					varCELine.screenLines.add(instanciateWEH8FormWDH4(varCELine.CELine)); 
				}
				H4WDCEline1Write = true;		
				if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
					varCELine.H4WBForPFKEY = true;
				}
			}
		int numGB = 0;	
		if (complementCELines != null) {
			String actionCodeSave = "";
			boolean firstCELineRub = true;
			boolean firstCELineRubI = true;
			boolean firstCELineRubO = true;
			boolean firstCELineRubV = true;
			boolean firstComplementLine = true;
			EY22 CELineRub1I = null, CELineRub1O= null, CELineRub1V = null;
			EY22 CELineRub = null;
			EY1I CELineG = null;
			PacScreenUpdateOptionValues updateOptionValuePrior = null;		
			PacCELineFieldComplement pCELineComplement1 = null;
			boolean firstComplCElineForWBH4 = true;
			boolean suitePFPKEY = false;
			
			while (complementCELines.hasNext()) {	    	
				PacCELineFieldComplement pCELineComplement = complementCELines.next();
					
				if (firstComplCElineForWBH4) {
					pCELineComplement1 = pCELineComplement;
				}
				PacScreenPresenceCheckValues presenceCheck = pCELineComplement.getPresenceCheck();
				
				if (firstComplCElineForWBH4) {
					if ((varCELine.useDDataEltForControl) && ((((presenceCheck.equals(PacScreenPresenceCheckValues._F_LITERAL)) || (presenceCheck.equals(PacScreenPresenceCheckValues._S_LITERAL)) || (presenceCheck.equals(PacScreenPresenceCheckValues._N_LITERAL))))))
						varCELine.useDDataEltForControl = false;
				}				
				// The W/E H8 record is written once, at the first complement, except for PF keys.
				if (!H4WDCEline1Write) {		
					if (!((Object)aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)) {
						//call to WDC more 1
						varCELine.screenLines.add(instanciateWEH8FormWDH4(varCELine.CELine)); 
						H4WDCEline1Write = true;
					}
				}    	
				PacScreenUpdateOptionValues updateOptionValue = pCELineComplement.getUpdateOption();
				if (!(((Object)updateOptionValue).equals(PacScreenUpdateOptionValues._G_LITERAL))) {
				}
				// Options other than G write the H4 once, with the previous complement's option as
				// OPMAJ when it differs; PF keys get it only once per screen.
				if (!(((Object)updateOptionValue).equals(PacScreenUpdateOptionValues._G_LITERAL))) {
					// If update option is not a group
					if (!H4WBCEline1Write) {
						if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") || (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !varCELine.H4WBForPFKEY)) {
							if (updateOptionValuePrior != null) {
								if (!(((Object)updateOptionValuePrior).equals(updateOptionValue))) {
									if (!(String.valueOf(updateOptionValuePrior).equals("_None"))) {
										varCELine.CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(updateOptionValuePrior)));
									}
									else {
										varCELine.CELine.set_OPMAJ_Value("");
									}
								}
							}
						int specifNuligForPFKEYWB_H4 = varCELine.currentNulig;
						if ((String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && (varCELine.currentCategory.equals("R"))) {
							specifNuligForPFKEYWB_H4++;	
							String strNulig = "000" + specifNuligForPFKEYWB_H4;
						    String Nulig3 = strNulig.substring(strNulig.length()-3);
						    cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
						}
						varCELine.screenLines.add(varCELine.CELine); 
						H4WBCEline1Write = true;
						if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
							varCELine.H4WBForPFKEY = true;
						}
							}
						}
				}	
				// Option G on a PF key with SWAP and no H4 yet writes an M copy with blanked
				// attributes first.
				if ((((Object)updateOptionValue).equals(PacScreenUpdateOptionValues._G_LITERAL)) && (!H4WBCEline1Write)) {
					// If update option is a group on a PF Key with option SWAP, give a WM, H4 line
					if ((((Object)aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)) && (!varCELine.H4WBForPFKEY) && (varCELine.isOptionSWAP)) {
						if (updateOptionValuePrior != null) {
							if (!(((Object)updateOptionValuePrior).equals(updateOptionValue))) {
								if (!(String.valueOf(updateOptionValuePrior).equals("_None"))) {
									varCELine.CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(updateOptionValuePrior)));
								}
								else {
									varCELine.CELine.set_OPMAJ_Value("");
								}
							}
						}
						EY1I CELinePF = new EY1I(varCELine.CELine.getCompleteContentForSegment());
						CELinePF.set_NIVST_Value("00");
						CELinePF.set_ATTRCL_Value(" ");
						CELinePF.set_ATTRCR_Value(" ");
						CELinePF.set_ATTRIL_Value(" ");
						CELinePF.set_ATTRIR_Value(" ");
						CELinePF.set_ATTRPL_Value(" ");
						CELinePF.set_ATTRPR_Value(" ");
						CELinePF.set_ATTRZR_Value(" ");
						CELinePF.set_GRFORMAT_Value("     ");
						CELinePF.set_LIRUE_Value("                                    ");
						CELinePF.set_REPET9_Value(" ");
						varCELine.screenLines.add(instantiateFirstWM_H4_ForDebranchScreen(CELinePF));
					}
				}
				
				//KY22    	 
			    String actionCde = String.valueOf(pCELineComplement.getActionCode()).substring(1);
			    // If the action code is None, don't take into account : KY22, E  
			    if (!actionCde.equals("None")) {
			    	actionCodeSave = actionCde;
			    }
				
			    // PF Key follow-up complement (not the first) with no update option and an update segment code
			    if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && (H4WBCEline1Write) && (((Object)updateOptionValue).equals(PacScreenUpdateOptionValues._NONE_LITERAL)) && (varCELine.H4WBForPFKEY) && (!firstComplCElineForWBH4) &&
					 (pCELineComplement.getUpdateSegmentCode() != null)
					 && pCELineComplement.getUpdateSegmentCode().trim().length() > 0) {
			    	suitePFPKEY = true;
				}
				// Rubbing records as in the standard method: GA "E", GB 100 + n, the element code,
				// action code and segment codes. The first complement's I, O or V record is held
				// back for renumbering.
				if ((((Object)updateOptionValue).equals(PacScreenUpdateOptionValues._V_LITERAL)) || (suitePFPKEY && !firstCELineRubO)) {
					CELineRub = new EY22();
				    CELineRub.set_GRCLEEY_Value(String.valueOf(varCELine.CELine.get_GRCLEEY_Groupe_Value()));
				    PacbaseSegment.GRCLEEY cleEY22 = CELineRub.get_GRCLEEY_Groupe_Value();
				    cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("E");
				    numGB++;
					String strNumGB = String.valueOf(100 + numGB);
				    String NumGBS = strNumGB.substring(strNumGB.length()-3);
					cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
					
					
					if (aPacCElineField.getDataElement() != null) {
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_CORUB_Value(aPacCElineField.getDataElement().getName());
					}
					else {
						if ((String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && (aPacCElineField.getDataElement() == null)) {
							CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_CORUB_Value("PFKEY");
						}
					}
					CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS);
					CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_TYCOD_Value(actionCodeSave);
					if (pCELineComplement.getUpdateSegmentCode().length() > 0) {
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(pCELineComplement.getUpdateSegmentCode());	
					}
					else if (pCELineComplement.getDisplaySegmentCode().length() > 0) {
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(pCELineComplement.getDisplaySegmentCode());
					}
					else {
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value("");
					}
					if (actionCodeSave.equals("O") || actionCodeSave.equals("I")) {
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(pCELineComplement.getDisplaySegmentCode());		
						CELineRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_SAVED_Value(pCELineComplement.getUpdateSegmentCode());	
					}
					if (firstComplCElineForWBH4) {
						if (actionCodeSave.equals("I")) { 
							CELineRub1I = new EY22(CELineRub.getCompleteContentForSegment()); // for WB more 1
							firstCELineRubI = false;
						}
						else if (actionCodeSave.equals("O")) {
							CELineRub1O = new EY22(CELineRub.getCompleteContentForSegment()); // for WB more 1
							firstCELineRubO = false;
						}	
						else {
							if (firstComplCElineForWBH4 && ((((Object)updateOptionValue)).equals(PacScreenUpdateOptionValues._V_LITERAL))) {
								CELineRub1V = new EY22(CELineRub.getCompleteContentForSegment()); // for WB more 1
								firstCELineRubV = false;
							}
							else {
							    ((ArrayList) varCELine.screenLines).add(CELineRub);
							}
						}
						firstCELineRub = false;
					}	
					else {
					    ((ArrayList) varCELine.screenLines).add(CELineRub);
					}
				}
				// An O action enters the G block below when the first complement had action O
				// (from the second complement on), or when this later complement has O and the
				// first did not.
				boolean firstComplCElineActionCdeO = false;
				boolean complCElineActionCdeO = false;
				// If the first complement CELine is O (from the second complement on)
				if (!firstComplCElineForWBH4 && (((Object)pCELineComplement1.getActionCode()).equals(PacScreenActionCodeValues._O_LITERAL))) {
					firstComplCElineActionCdeO = true;
				}
				// If the first complement CELine is not O and the current one (not the first) is O
				if (!firstComplCElineForWBH4 && !(((Object)pCELineComplement1.getActionCode()).equals(PacScreenActionCodeValues._O_LITERAL)) && actionCde.equals("O")) {
					complCElineActionCdeO = true;
				}
				// Option G writes the H4 if missing, with its target from the first complement's
				// screen, then a G record with GA "I" and the next GB. When the current screen's
				// dialog type is not NONE, the G record has nature V.
				if ((((Object)updateOptionValue).equals(PacScreenUpdateOptionValues._G_LITERAL))) { 
					if (!actionCde.equals("O") || firstComplCElineActionCdeO || complCElineActionCdeO) {
						if (!H4WBCEline1Write) {
							//If no H4, WB written yet
							cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
							cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");
							String displaySegCod = pCELineComplement.getDisplaySegmentCode();
							String delim = varCELine.delimGenerateBib;
							if (!(varCELine.CELine.get_GRZSOURA_Groupe_Value().getCompleteContentForSegment().trim().equals("SPACE")) && (!(displaySegCod.startsWith(delim) || displaySegCod.endsWith(delim)))) {
								varCELine.CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("      ");
							}
							else if (!(varCELine.CELine.get_GRZSOURA_Groupe_Value().getCompleteContentForSegment().trim().equals("SPACE")) && displaySegCod.trim().length() < 5) {
								varCELine.CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("");
							}
							varCELine.CELine.set_OPMAJ_Value(getUpdateOption(String.valueOf(pCELineComplement.getUpdateOption())));
							if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") || (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !varCELine.H4WBForPFKEY)) {
								// get the screen for debranch
								if (pCELineComplement1.getScreen() != null) {
									PacScreen screenForDebranch = pCELineComplement1.getScreen();
									if (screenForDebranch.getName().length() > 4) {
										String extName = screenForDebranch.getName();
										// get the program external name
										if ((screenForDebranch.getProgramExternalName() != null) && (screenForDebranch.getProgramExternalName().trim().length() > 0)) {
											extName = screenForDebranch.getProgramExternalName(); 
										}
										varCELine.CELine.set_FIENR_Value(extName.substring(0,4));
										varCELine.CELine.set_CORUM_Value(extName.substring(4));
									}
								}
								int specifNuligForPFKEYWB_H4 = varCELine.currentNulig;
								if ((String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && (varCELine.currentCategory.equals("R"))) {
									specifNuligForPFKEYWB_H4++;	
									String strNulig = "000" + specifNuligForPFKEYWB_H4;
								    String Nulig3 = strNulig.substring(strNulig.length()-3);
								    cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
								}
								varCELine.screenLines.add(varCELine.CELine); // H4, WB
								H4WBCEline1Write = true;
								if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
									varCELine.H4WBForPFKEY = true; 
									if (varCELine.isOptionSWAP) {
										EY1I CELinePF = new EY1I(varCELine.CELine.getCompleteContentForSegment());
										CELinePF.set_NIVST_Value("00");
										CELinePF.set_ATTRCL_Value(" ");
										CELinePF.set_ATTRCR_Value(" ");
										CELinePF.set_ATTRIL_Value(" ");
										CELinePF.set_ATTRIR_Value(" ");
										CELinePF.set_ATTRPL_Value(" ");
										CELinePF.set_ATTRPR_Value(" ");
										CELinePF.set_ATTRZR_Value(" ");
										CELinePF.set_GRFORMAT_Value("     ");
										CELinePF.set_LIRUE_Value("                                    ");
										CELinePF.set_REPET9_Value(" ");
									    varCELine.screenLines.add(instantiateFirstWM_H4_ForDebranchScreen(CELinePF));
								    }
						    	}
							}
						}
						varCELine.CELine = new EY1I(varCELine.CELine.getCompleteContentForSegment());	    
						CELineG = new EY1I();
						cleEY1I = varCELine.CELine.get_GRCLEEY_Groupe_Value();
						cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("I");
						numGB++;
						String strNumGB = String.valueOf(100 + numGB);
					    String NumGBS = strNumGB.substring(strNumGB.length()-3);
						cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
						// If dialog type is not None
						if (!(((Object)currentScreen.getDialogType()).equals(PacDialogTypeValues._NONE_LITERAL)))
							CELineG.set_NARUE_Value("V");
					    CELineG.set_GRCLEEY_Value(String.valueOf(cleEY1I));
				    	CELineG = instantiateFirstWB_H4_ForDebranchScreen(aPacCElineField,CELineG,pCELineComplement,H4WBCEline1Write,firstComplCElineForWBH4);
					    // get the screen for debranch
						if (pCELineComplement.getScreen() != null) {
							PacScreen screenForDebranch = pCELineComplement.getScreen();
							if ((screenForDebranch.getTransactionCode() != null) && (screenForDebranch.getTransactionCode().trim().length() > 0)) {
								varCELine.CELine.set_FIENR_Value(screenForDebranch.getTransactionCode());
							}
						}
					    if (!H4WBCEline1Write) {
						    //If no H4, WB written yet					    
							cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
							cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("   ");
							varCELine.CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("      ");
							if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") || (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !varCELine.H4WBForPFKEY)) {						
								varCELine.screenLines.add(varCELine.CELine); // H4, WB
								H4WBCEline1Write = true;
								if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) { 
									varCELine.H4WBForPFKEY = true;
								}
							}
						}
					}
				}
				// Option P gives a P record with GA "I" and the next GB: field nature, width 0,
				// element code, update segment in FIENR, display segment as source, OPMAJ and
				// TYSOUR. It is not written for the first complement.
				if ((((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._P_LITERAL))) {
					varCELine.CELine = new EY1I(varCELine.CELine.getCompleteContentForSegment());
					EY1I CELineG_P = new EY1I();
					cleEY1I = varCELine.CELine.get_GRCLEEY_Groupe_Value();
					cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("I");
					numGB++;
					String strNumGB = String.valueOf(100 + numGB);
				    String NumGBS = strNumGB.substring(strNumGB.length()-3);
					cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
					CELineG_P.set_GRCLEEY_Value(String.valueOf(cleEY1I));
					CELineG_P.set_NARUE_Value((aPacCElineField.getFieldNature().getLiteral()).substring(1));
					CELineG_P.set_LOLIB_Value("000");
					if (aPacCElineField.getDataElement() != null) {
						CELineG_P.set_CORUB_Value(aPacCElineField.getDataElement().getName());
					} 
					else {		
						if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && aPacCElineField.getDataElement() ==null) {
							CELineG_P.set_CORUB_Value("PFKEY");
						}
					}
					CELineG_P.set_REPETH_Value("01");
					CELineG_P.set_REPETV_Value("01");
					CELineG_P.set_FIENR_Value(pCELineComplement.getUpdateSegmentCode());
					CELineG_P.set_GRZSOURA_Value(pCELineComplement.getDisplaySegmentCode());
					CELineG_P.set_OPMAJ_Value(getUpdateOption(pCELineComplement.getUpdateOption().getLiteral()));
					if (!((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._NONE_LITERAL)) {
						if (((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._STAR_LITERAL)) {
							CELineG_P.set_TYSOUR_Value("*");
						}
						else {
							CELineG_P.set_TYSOUR_Value(pCELineComplement.getSourceType().getLiteral().substring(1));
						}
					}
					if (firstComplementLine)
						firstComplementLine = false;
					else
						varCELine.screenLines.add(CELineG_P);
				}
				firstComplementLine = false;
				updateOptionValuePrior = updateOptionValue;
				firstComplCElineForWBH4 = false;
			}
			int numGBV = 0;
			if (!firstCELineRub) {
				int numGB1 = Integer.parseInt(CELineRub.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value());
				numGB1++;	
				String strNumGB1 = "000" + numGB1;
			    String NumGBS1 = strNumGB1.substring(strNumGB1.length()-3);
				firstCELineRub = true;
				numGBV = numGB1;
				if (!firstCELineRubI) {
					CELineRub1I.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS1);
					CELineRub1I.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS1);
					((ArrayList) varCELine.screenLines).add(CELineRub1I);
					firstCELineRubI = true;
				}
				if (!firstCELineRubO) {
					int numGBO = Integer.parseInt(NumGBS1);
					if (CELineG != null) {
						numGBO = Integer.parseInt(CELineG.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value());
						if (numGBO <= numGB1) {
							numGB1++;
							numGBO = numGB1;
						}
					}
					numGBO++;
					String strNumGBO = "000" + numGBO;
				    String NumGBSO = strNumGBO.substring(strNumGBO.length()-3);
				    numGBV = numGBO;
					CELineRub1O.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBSO);
					CELineRub1O.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(NumGBSO);
					((ArrayList) varCELine.screenLines).add(CELineRub1O);
					firstCELineRubO = true;
				}
			}
			if (!firstComplCElineForWBH4 && !firstCELineRubV && (CELineRub1V != null)) {
				if (!((CELineRub1I == null) || (CELineRub1O == null)) || (CELineG != null)) {
					numGBV++;	
					String strNumGBV = "000" + numGBV;
				    String NumGBSV = strNumGBV.substring(strNumGBV.length()-3);
				    CELineRub1V.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBSV);
					CELineRub1V.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRI22_Groupe_Value().set_NULIG_Value(NumGBSV);
				}
				((ArrayList) varCELine.screenLines).add(CELineRub1V);
				firstCELineRubV = true;
			}
		}	
		// add H4, WB if no previous WB
		if (!H4WBCEline1Write) {
			if (!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") || (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey") && !varCELine.H4WBForPFKEY)) {	
				int specifNuligForPFKEYWB_H4 = varCELine.currentNulig;
				if ((String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) && (varCELine.currentCategory.equals("R"))) {
					specifNuligForPFKEYWB_H4++;	
					String strNulig = "000" + specifNuligForPFKEYWB_H4;
				    String Nulig3 = strNulig.substring(strNulig.length()-3);
				    cleEY1I.get_GRG9AB_Groupe_Value().set_GRG9_Value(Nulig3);
				}
				varCELine.screenLines.add(varCELine.CELine); // H4, WB
				H4WBCEline1Write = true;
				if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) { 
					varCELine.H4WBForPFKEY = true;
				}
			}
		}
	if( (varCELine.useDDataEltForControl) && (aPacCElineField.getDataElement() != null)){ // no presence check on the first complement : the controls come from the D lines of the data element
		PacDataElement pdelt = null ; 		
		PacDataElementDescription pacded = null ;
		DataElement DataElementForCELine = aPacCElineField.getDataElement();
		if (DataElementForCELine instanceof DataElement) {
			
			// Keeps the last PacDataElement extension of the element and the last
			// PacDataElementDescription extension of its description.
			for(Iterator<RadicalEntityExtension> extensionsElt = DataElementForCELine.getExtensions().iterator(); extensionsElt.hasNext(); ) {
				Object extEltNext = extensionsElt.next();
				if (extEltNext instanceof PacDataElement) {
					pdelt = (PacDataElement)extEltNext;
				}
			}
								
		Iterator<EObject> DLines = pdelt.getDLines().iterator();
		pacded = null;		
		for (Iterator<?> extensions = DataElementForCELine.getDataDescription().getExtensions().iterator(); extensions.hasNext(); ) {	
			Object extNext = extensions.next();
			if (extNext instanceof PacDataElementDescription) {
				pacded = (PacDataElementDescription)extNext;
			}
		}				
		// parent Data element
		if (pacded.getParent() != null) {
			DataElement parentDataElement = pacded.getParent();
			PacDataElement PParentDataElement = null;
			if (parentDataElement instanceof DataElement) {			
				for(Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement.getExtensions().iterator();extensionsEltP.hasNext(); ){
					Object extEltPNext = extensionsEltP.next();
					if (extEltPNext instanceof PacDataElement) {
						PParentDataElement = (PacDataElement)extEltPNext;				
					}				
				}
				
				if (PParentDataElement != null) {
					Iterator<EObject> DLinesParent = PParentDataElement.getDLines().iterator();				
					if (!(DLinesParent.equals(null))) {
						while (DLinesParent.hasNext()) {
								
							PacDLine pPacDLine = (PacDLine) DLinesParent.next();
							if ((pPacDLine.getLineType().trim().length() >= 1) && (!pPacDLine.getLineType().trim().equals("I")) && (!pPacDLine.getLineType().trim().equals("O"))) {
								continue;
							}
						
						EY22 CELineDRub = new EY22();
						CELineDRub.set_GRCLEEY_Value(String.valueOf(varCELine.CELine.get_GRCLEEY_Groupe_Value()));
						PacbaseSegment.GRCLEEY cleEY22 = CELineDRub.get_GRCLEEY_Groupe_Value();
						cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("E");	
						numGB++;
						String strNumGB = "000" + numGB;
						String NumGBS = strNumGB.substring(strNumGB.length()-3);
						cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
													
						EY22.GRPR22.GRENREG ky22enreg = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value();
						// name of the parent data element
						ky22enreg.get_GRI22_Groupe_Value().set_CORUB_Value(parentDataElement.getName());
						ky22enreg.get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS);
						
						// formatKY22 decodes the allowed values. VALRU and the two bounds are then
						// converted from the element's delimiter and variant to those of the
						// generated library.
						if (pPacDLine.getAllowedValues().trim().length() > 0) {
								formatKY22(pPacDLine,ky22enreg);
													
								Iterator extensionsDE = aPacCElineField.getDataElement().getExtensions().iterator();
								PacDataElement pacdelt = null;
								while ( extensionsDE.hasNext()) {
									try {
										pacdelt = (PacDataElement)extensionsDE.next();
									} catch (Exception e) {
									}
								}
								String valru = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_VALRU_Value();
								String bornei = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNEI_Value();
								String bornes = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNES_Value();
								if (pacdelt != null) {
									if ((valru.trim().length() > 0) || (bornei.trim().length() > 0) || (bornes.trim().length() > 0)) {	
										String delimForEntityPdelt = pacdelt.getGenerationParameter().getAlphanumericDelimiter();
										String variantForEntityPdelt = pacdelt.getGenerationParameter().getCobolType().getLiteral().substring(1);								
										if (valru.trim().length() > 0) {			
											String valru1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt,valru);
											CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(valru1);	
										}
										if (bornei.trim().length() > 0) {			
											String bornei1 =convertDelimiter(delimForEntityPdelt, variantForEntityPdelt,bornei);
											CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(bornei1);	
										}
										if (bornes.trim().length() > 0) {
											String bornes1 = convertDelimiter( delimForEntityPdelt, variantForEntityPdelt,bornes);
											CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNES_Value(bornes1);	
										}
									}
								}
								
								((ArrayList) varCELine.screenLines).add(CELineDRub);
							} 
						  }
					  }
					}
				}
			}	
	// D lines of the data element itself
	if( !(DLines.equals(null)) ){				
		// Then the element's own D lines, numbered on from the parent's, with TYCOD and SAVED
		// taken from the line.
		while (DLines.hasNext()) {
						
			PacDLine pPacDLine = (PacDLine) DLines.next();
			if ((pPacDLine.getLineType().trim().length() >= 1) && (!pPacDLine.getLineType().trim().equals("I")) && (!pPacDLine.getLineType().trim().equals("O"))) {
				continue;
			}
		
			EY22 CELineDRub = new EY22();
			CELineDRub.set_GRCLEEY_Value(String.valueOf(varCELine.CELine.get_GRCLEEY_Groupe_Value()));
			PacbaseSegment.GRCLEEY cleEY22 = CELineDRub.get_GRCLEEY_Groupe_Value();
			cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("E");	
			numGB++;
			String strNumGB = "000" + numGB;
			String NumGBS = strNumGB.substring(strNumGB.length()-3);
			cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
										
			EY22.GRPR22.GRENREG ky22enreg = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value();
			// real name of the data element
			ky22enreg.get_GRI22_Groupe_Value().set_CORUB_Value(aPacCElineField.getDataElement().getName());
			ky22enreg.get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS);
			
			ky22enreg.get_GRCARTE6_Groupe_Value().set_TYCOD_Value(pPacDLine.getLineType());	
			ky22enreg.get_GRCARTE6_Groupe_Value().set_SAVED_Value(pPacDLine.getMore());
			if (pPacDLine.getAllowedValues().trim().length() > 0) {
					formatKY22(pPacDLine,ky22enreg);
										
					Iterator extensionsDE = aPacCElineField.getDataElement().getExtensions().iterator();
					PacDataElement pacdelt = null;
					while ( extensionsDE.hasNext()) {
						try {
							pacdelt = (PacDataElement)extensionsDE.next();
						} catch (Exception e) {
						}
					}
					String valru = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_VALRU_Value();
					String bornei = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNEI_Value();
					String bornes = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().get_BORNES_Value();
					if (pacdelt != null) {
						if ((valru.trim().length() > 0) || (bornei.trim().length() > 0) || (bornes.trim().length() > 0)) {	
							String delimForEntityPdelt = pacdelt.getGenerationParameter().getAlphanumericDelimiter();
							String variantForEntityPdelt = pacdelt.getGenerationParameter().getCobolType().getLiteral().substring(1);								
							if (valru.trim().length() > 0) {			
								String valru1 = convertDelimiter(delimForEntityPdelt, variantForEntityPdelt,valru);
								CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().set_VALRU_Value(valru1);	
							}
							if (bornei.trim().length() > 0) {			
								String bornei1 =convertDelimiter(delimForEntityPdelt, variantForEntityPdelt,bornei);
								CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(bornei1);	
							}
							if (bornes.trim().length() > 0) {
								String bornes1 = convertDelimiter( delimForEntityPdelt, variantForEntityPdelt,bornes);
								CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value().get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNES_Value(bornes1);	
							}
						}
					}
					
					((ArrayList) varCELine.screenLines).add(CELineDRub);
				}
		    } 
		}
		}
	}	  		
	}

		// Second pass over the complements: H5, WB lines for the host organisation, H4 lines for display segments, H6 lines for update segments
		Iterator<PacCELineFieldComplement> complementCELines = aPacCElineField.getComplements().iterator();
		if (complementCELines != null) {
			boolean firstComplCELine = true;
			int numGB = 0;
			int valueCent = 100;
			String currentActionCode = "";
			while (complementCELines.hasNext()) {
				PacCELineFieldComplement pCELineComplement = complementCELines.next();
				if ((((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._P_LITERAL) || ((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._V_LITERAL))
						&& currentOrganisation.equals("H")
						&& ((pCELineComplement.getUpdateSegmentCode().trim().length() >= 4) || (pCELineComplement.getDisplaySegmentCode().trim().length() >= 4))) {
					// For V and P fields on organisation "H" with a segment code of 4+ characters:
					// the segment is the first four characters of the update code (else the
					// display code) and the field code is the rest. "CL10NAME" gives "CL10" and
					// "NAME".
					String segmentCode = "";
					String rubCode = "";
					if (pCELineComplement.getUpdateSegmentCode().trim().length() >= 4) {
						segmentCode = pCELineComplement.getUpdateSegmentCode().trim().substring(0, 4);
						rubCode = pCELineComplement.getUpdateSegmentCode().trim().substring(4);
					}
					else if (pCELineComplement.getDisplaySegmentCode().trim().length() >= 4) {
						segmentCode = pCELineComplement.getDisplaySegmentCode().trim().substring(0, 4);
						rubCode = pCELineComplement.getDisplaySegmentCode().trim().substring(4);
					}
					// The segment's DataAggregate is composed by a
					// SegmentCompositionPacbaseAndKernelVisitor. It is set up with the screen's
					// variant and delimiter and with those of the segment's data unit, found by
					// the first two characters of the segment name.
					RadicalEntity objbl = PacbaseModelService.SearchRadicalEntityDuringGeneration(varCELine.getGenerationEntryPoint(), segmentCode, "dataaggregate", ples);
					if (objbl instanceof DataAggregate dag) {
						getPacLinksEntitiesService().registerReference(dag);
						SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(), varCELine.getGenerationEntryPoint());
						v.setScreenCodeToGenerate(currentScreen.getName());
						v.setIsServer(false);
						if (currentScreen != null) {
							v.setVariantGenerateBibForScreen(currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1));
							v.setDelimGenerateBibForScreen(currentScreen.getGenerationParameter().getAlphanumericDelimiter());
						}
						v.setCurrentScreen(currentScreen);
						v.setCurrentda(dag);
						v.setSegmentCode(segmentCode);
						if (dag != null) {
							Iterator<RadicalEntityExtension> extensionsDA = dag.getExtensions().iterator();
							while (extensionsDA.hasNext()) {
								try {
									PacDataAggregate aggregate = (PacDataAggregate)extensionsDA.next();
								} catch (Exception e) {
								}
							}
						}
						// the data unit code is the first two characters of the segment code
						String nameOfDataUnit = dag.getName().substring(0, 2);
						RadicalEntity objRA = PacbaseModelService.SearchRadicalEntityDuringGeneration(varCELine.getGenerationEntryPoint(), nameOfDataUnit, "dataunit", ples);
						DataUnit du = null;
						PacLibrary lib = null;
						PacDataUnit pdu = null;
						if (objRA instanceof DataUnit) {
							du = (DataUnit)objRA;
						}
						Iterator<?> ext = du.getExtensions().iterator();
						while (ext.hasNext()) {
							pdu = (PacDataUnit)ext.next();
							lib = pdu.getGenerationParameter();
						}
						String delimForEntityPda = lib.getAlphanumericDelimiter();
						String variantForEntityPda = lib.getCobolType().getLiteral().substring(1);
						v.setDelimForEntity(delimForEntityPda);
						v.setVariantForEntity(variantForEntityPda);
						v.setVariant(variantForEntityPda.charAt(0));
						v.doSwitch(dag);
						// For each EY13 line with the field code (or the element code when the
						// segment code has none), a WB H5 record is written when STRCO1 is O or P.
						// When the line's GRCOFIM3 group is filled, the segment it names is
						// composed the same way, and its matching O or P line also gives an H5
						// record.
						Iterator<PacbaseSegment> it = v.getSegmentCompositionLines().iterator();
						while (it.hasNext()) {
							PacbaseSegment ps = it.next();
							if (((Object)ps) instanceof EY13 psH5WB) {
								String corubToTest = "";
								if (rubCode.length() > 0) {
									corubToTest = rubCode;
								}
								else {
									corubToTest = aPacCElineField.getDataElement().getName();
								}
								if (psH5WB.get_CORUB_Value().equals(corubToTest)) {
									// the data element is redefined in another segment
									if (psH5WB.get_GRCOFIM3_Groupe_Value().getCompleteContentForSegment().length() > 0) {
										String cosegt = psH5WB.get_GRCOFIM3_Groupe_Value().get_COFIM_Value() + psH5WB.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().get_NUENM_Value();
										String corubt = psH5WB.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value().get_CORUM_Value();
										RadicalEntity objblt = PacbaseModelService.SearchRadicalEntityDuringGeneration(varCELine.getGenerationEntryPoint(), cosegt, "dataaggregate", ples);
										if (objblt instanceof DataAggregate dagt) {
											getPacLinksEntitiesService().registerReference(dagt);
											SegmentCompositionPacbaseAndKernelVisitor vt = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(), varCELine.getGenerationEntryPoint());
											vt.setScreenCodeToGenerate(currentScreen.getName());
											if (currentScreen != null) {
												vt.setVariantGenerateBibForScreen(currentScreen.getGenerationParameter().getCobolType().getLiteral().substring(1));
												vt.setDelimGenerateBibForScreen(currentScreen.getGenerationParameter().getAlphanumericDelimiter());
											}
											vt.setCurrentScreen(currentScreen);
											vt.setCurrentda(dagt);
											vt.setSegmentCode(cosegt);
											vt.setIsServer(false);
											if (dagt != null) {
												Iterator<RadicalEntityExtension> extensionsDA = dagt.getExtensions().iterator();
												while (extensionsDA.hasNext()) {
													try {
														PacDataAggregate aggregate = (PacDataAggregate)extensionsDA.next();
													} catch (Exception e) {
													}
												}
											}
											String nameOfDataUnit1 = dagt.getName().substring(0, 2);
											RadicalEntity objRA1 = PacbaseModelService.SearchRadicalEntityDuringGeneration(varCELine.getGenerationEntryPoint(), nameOfDataUnit1, "dataunit", ples);
											DataUnit du1 = null;
											PacDataUnit pdu1 = null;
											PacLibrary lib1 = lib;
											if (objRA1 instanceof DataUnit) {
												du1 = (DataUnit)objRA1;
											}
											Iterator<?> ext1 = du1.getExtensions().iterator();
											while (ext1.hasNext()) {
												pdu1 = (PacDataUnit)ext1.next();
												lib1 = pdu1.getGenerationParameter();
											}
											String delimForEntityPda1 = lib1.getAlphanumericDelimiter();
											String variantForEntityPda1 = lib1.getCobolType().getLiteral().substring(1);
											vt.setDelimForEntity(delimForEntityPda1);
											vt.setVariantForEntity(variantForEntityPda1);
											vt.setVariant(variantForEntityPda1.charAt(0));
											vt.doSwitch(dagt);
											Iterator<PacbaseSegment> itt = vt.getSegmentCompositionLines().iterator();
											while (itt.hasNext()) {
												PacbaseSegment pst = itt.next();
												if (((Object)pst) instanceof EY13 psH5WBt) {
													String corubToTestt = "";
													if (corubt.length() > 0) {
														corubToTestt = corubt;
													}
													else {
														corubToTestt = aPacCElineField.getDataElement().getName();
													}
													if (psH5WBt.get_CORUB_Value().equals(corubToTestt) && (psH5WBt.get_STRCO1_Value().equals("O") || psH5WBt.get_STRCO1_Value().equals("P"))) {
														writeH5WB(varCELine.CELine.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment(), segmentCode, corubToTestt);
													}
												}
											}
										}
									}
									if (psH5WB.get_STRCO1_Value().equals("O") || psH5WB.get_STRCO1_Value().equals("P")) {
										writeH5WB(varCELine.CELine.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment(), segmentCode, corubToTest);
									}
								}
							}
						}
					}
				}
				// The last non-None action code is kept for the extra H6 records below.
				if (!((Object)pCELineComplement.getActionCode()).equals(PacScreenActionCodeValues._NONE_LITERAL)) {
					currentActionCode = pCELineComplement.getActionCode().getLiteral().substring(1);
				}
				// H4 line for the display segment
				if ((pCELineComplement.getDisplaySegmentCode().trim().length() > 0)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._V_LITERAL)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._P_LITERAL)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._G_LITERAL)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._S_LITERAL)) {
					// Written for each complement with a display segment and an option other than
					// V, P, G and S: G3 "E" and COCA "H4". GRG5A6 holds the display code's first
					// four characters, or all of a shorter code such as "CL", unless the source
					// type is S or STAR.
					varCELine.CELine = new EY1I(varCELine.CELine.getCompleteContentForSegment());
					PacbaseSegment.GRCLEEY cleEY1I = varCELine.CELine.get_GRCLEEY_Groupe_Value();
					cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("E");
					cleEY1I.set_COCA_Value("H4");
					cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
					cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value("      ");
					if (!((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._S_LITERAL) && !((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._STAR_LITERAL)) {
						String dispSegCode = "";
						if (pCELineComplement.getDisplaySegmentCode().trim().length() < 5) {
							dispSegCode = pCELineComplement.getDisplaySegmentCode().substring(0, pCELineComplement.getDisplaySegmentCode().trim().length());
						}
						else {
							dispSegCode = pCELineComplement.getDisplaySegmentCode().substring(0, 4);
						}
						cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value(dispSegCode);
					}
					cleEY1I.get_GRG9AB_Groupe_Value().set_GRGAAB_Value("    ");
					varCELine.screenLines.add(varCELine.CELine);
				}
				// H6 line for the update segment
				if ((pCELineComplement.getUpdateSegmentCode().trim().length() > 0)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._V_LITERAL)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._P_LITERAL)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._G_LITERAL)
						&& !((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._S_LITERAL)) {
					// H6 record for the update segment. G5 is the action code, or "P  " for
					// presence check P or F, and OPMAJ defaults to "M". It is added only for the
					// first complement.
					varCELine.CELine = new EY1I(varCELine.CELine.getCompleteContentForSegment());
					PacbaseSegment.GRCLEEY cleEY1I = varCELine.CELine.get_GRCLEEY_Groupe_Value();
					cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("D");
					cleEY1I.set_COCA_Value("H6");
					cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
					if (!((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._S_LITERAL) && !((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._STAR_LITERAL)) {
						cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value("      ");
					}
					if (!((Object)pCELineComplement.getActionCode()).equals(PacScreenActionCodeValues._NONE_LITERAL)) {
						cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(pCELineComplement.getActionCode()).substring(1));
					}
					if (((Object)pCELineComplement.getPresenceCheck()).equals(PacScreenPresenceCheckValues._P_LITERAL) || ((Object)pCELineComplement.getPresenceCheck()).equals(PacScreenPresenceCheckValues._F_LITERAL)) {
						cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("P  ");
					}
					cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("   ");
					if (varCELine.CELine.get_OPMAJ_Value().trim().length() == 0) {
						varCELine.CELine.set_OPMAJ_Value("M");
					}
					cleEY1I.get_GRG9AB_Groupe_Value().set_GRGAAB_Value("    ");
					if (firstComplCELine) {
						varCELine.screenLines.add(varCELine.CELine);
					}
				}
				// Additional H6 line for the next complements with an update segment
				if (!firstComplCELine && (pCELineComplement.getUpdateSegmentCode().trim().length() > 0)
						&& (((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._V_LITERAL) || ((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._F_LITERAL))
						&& !currentActionCode.equals("I")
						&& (((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._M_LITERAL)
						|| ((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._PLUS_LITERAL)
						|| ((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._MINUS_LITERAL)
						|| ((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._NONE_LITERAL))) {
					// For later complements of V or F fields with an update segment, option M, +,
					// - or none, and last action code not I. The key group of varCELine.CELine
					// itself is changed, then copied into a new record with GA "I" and GB 100 + n,
					// e.g. "101"; target segment and field come from the update code.
					EY1I CELineH6Sup = new EY1I();
					PacbaseSegment.GRCLEEY cleEY1IH6Sup = varCELine.CELine.get_GRCLEEY_Groupe_Value();
					cleEY1IH6Sup.get_GRG3BIS_Groupe_Value().set_G3_Value("D");
					cleEY1IH6Sup.set_COCA_Value("H6");
					cleEY1IH6Sup.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
					if (!((Object)pCELineComplement.getActionCode()).equals(PacScreenActionCodeValues._NONE_LITERAL)) {
						cleEY1IH6Sup.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(pCELineComplement.getActionCode()).substring(1));
					}
					else {
						cleEY1IH6Sup.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(currentActionCode);
					}
					if (((Object)pCELineComplement.getPresenceCheck()).equals(PacScreenPresenceCheckValues._P_LITERAL) || ((Object)pCELineComplement.getPresenceCheck()).equals(PacScreenPresenceCheckValues._F_LITERAL)) {
						cleEY1IH6Sup.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("P  ");
					}
					cleEY1IH6Sup.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("   ");
					cleEY1IH6Sup.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("I");
					numGB++;
					String strNumGB = String.valueOf(valueCent + numGB);
					String NumGBS = strNumGB.substring(strNumGB.length()-3);
					cleEY1IH6Sup.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);
					CELineH6Sup.set_GRCLEEY_Value(cleEY1IH6Sup.getCompleteContentForSegment());
					CELineH6Sup.set_NARUE_Value(aPacCElineField.getFieldNature().getLiteral().substring(1));
					CELineH6Sup.set_LOLIB_Value("000");
					CELineH6Sup.set_CORUB_Value(aPacCElineField.getDataElement().getName());
					CELineH6Sup.set_REPETH_Value("00");
					CELineH6Sup.set_REPETV_Value("00");
					if (pCELineComplement.getUpdateSegmentCode().trim().length() > 3) {
						CELineH6Sup.set_FIENR_Value(pCELineComplement.getUpdateSegmentCode().substring(0, 4));
						CELineH6Sup.set_CORUM_Value(pCELineComplement.getUpdateSegmentCode().substring(4));
					}
					CELineH6Sup.set_OPEP_Value(varCELine.CELine.get_OPEP_Value());
					if (!((Object)pCELineComplement.getUpdateOption()).equals(PacScreenUpdateOptionValues._NONE_LITERAL)) {
						CELineH6Sup.set_OPMAJ_Value(getUpdateOption(pCELineComplement.getUpdateOption().getLiteral()));
					}
					else {
						CELineH6Sup.set_OPMAJ_Value(varCELine.CELine.get_OPMAJ_Value());
					}
					if (!((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._NONE_LITERAL)) {
						if (((Object)pCELineComplement.getSourceType()).equals(PacScreenSourceTypeValues._STAR_LITERAL)) {
							CELineH6Sup.set_TYSOUR_Value("*");
						}
						else {
							CELineH6Sup.set_TYSOUR_Value(pCELineComplement.getSourceType().getLiteral().substring(1));
						}
					}
					varCELine.screenLines.add(CELineH6Sup);
				}
				firstComplCELine = false;
			}
		}
		
		// Registers the last record's target and source for WBH5.
		if (((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._P_LITERAL) || ((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._V_LITERAL) || ((Object)aPacCElineField.getFieldNature()).equals(PacScreenFieldNatureValues._F_LITERAL)) {
			initializeListForWBH5LineForClientScreen(varCELine.CELine);
		}
		
		// Restore the saved values
		if (varCELine.modifyValue) {
			varCELine.modifyValue = false;
			varCELine.endRepeatCateg = varCELine.endRepeatCategS;
			varCELine.maxNumberOfVerticalLineForRepetCateg = varCELine.maxNumberOfVerticalLineForRepetCategS;
			varCELine.maxNumberOfVerticalLine = varCELine.maxNumberOfVerticalLineS;
			varCELine.repetHorizontalCateg = varCELine.repetHorizontalCategS;
			varCELine.currentCategory = varCELine.currentCategoryS;
			varCELine.numLabel = varCELine.numLabelS;
			varCELine.currentLabelPresentationField = varCELine.currentLabelPresentationFieldS;
		}
		
	    if (String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey")) {
			if (!(Integer.parseInt(varCELine.linePositionASave) > 1)) {
				varCELine.linePositionASave = "000";
				varCELine.columnPositionASave = "00";
			}
		}
	
    	// When message field or Long 4 Err. Msg., update the complement for the tag CORUB
	    if (((Object)aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL) || ((Object)aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._LI_ERR_LITERAL)){
	    	// The dialog complement's CORUB takes the element code, or "ERMSG" or "LIERR" when the
	    	// message field has no element.
	    	if (aPacCElineField.getDataElement() != null) {
	    		varCELine.dialogComplement.set_CORUB_Value(aPacCElineField.getDataElement().getName());
	    	}
	    	else {
	    		if (((Object)aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)) {
	    			varCELine.dialogComplement.set_CORUB_Value("ERMSG");
	    		}
	    		if (((Object)aPacCElineField.getFieldType()).equals(PacScreenFieldTypeValues._LI_ERR_LITERAL)) {
	    			varCELine.dialogComplement.set_CORUB_Value("LIERR"); 
	    		}
	    	}
		}
	    
	    if (varCELine.changeValueColumn) {
	    	aPacCElineField.setColumnPosition(varCELine.valueColumn);
	    }
		    
	    varCELine.firstCELineFieldOrLabelForCategZ = 2;
	    varCELine.firstCElineForScreen = false;

	}

    /**
     * Returns the first presentation that is not NONE among the field's, its screen's and that
     * screen's dialog's, or NONE when all three are NONE.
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
     * Records a key-only copy for later WBH5 records. An H6 record is keyed by its target (FIENR +
     * CORUM), an H4 record by its source (COSEGA + CORUBA); other codes add nothing. The copy
     * holds G4, the first character of GRG5A6, GRG9 and GB, and a later record with the same key
     * replaces it in listCorubForWBH5.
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
     * Same as the standard version, but a record can give two entries: one under its target (FIENR
     * + CORUM) and one under its whole source zone, each only when non-empty.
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
     * Returns an M copy of the record with a blank G3.
     */
    @SuppressWarnings( "unused" ) private PacbaseSegment instantiateFirstWM_H4_ForDebranchScreen(EY1I cELineG) {
        EY1I CELineWMH4 = new EY1I(cELineG.getCompleteContentForSegment());

        CELineWMH4.get_GRCLEEY_Groupe_Value().set_G1_Value("M");
        CELineWMH4.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value(" ");

        return CELineWMH4;
    }

    /**
     * Fills a G record for a complement: element code or "PFKEY", width 0, repetitions "01",
     * target from the complement's screen (registered with the links service), display segment as
     * source, OPMAJ and TYSOUR. It is written only when the WB H4 is already out and this is not
     * the first complement, with STRCE from the presence check and, for SWAP PF keys, an extra M
     * copy.
     */
    @SuppressWarnings( { "unchecked", "rawtypes", "unused" } ) private EY1I instantiateFirstWB_H4_ForDebranchScreen(
            PacCELineField aPacCElineField, EY1I CELineG, PacCELineFieldComplement pCELineComplement,
            Boolean H4WBCEline1Write, Boolean firstComplCElineForWBH4) {

        CELineG.set_LOLIB_Value("000");

        String extName;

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

            // The screen's own cobol and map types override the dialog's unless NONE. The target
            // name becomes the screen's transaction code when the dialog's NMONIT option is "1",
            // the variant is U with LOGMES, or variant and map type together read "MO".
            String varia = String.valueOf(currentDialog.getCobolType()).substring(1);
            if (!screenForDebranch.getCobolType().equals(PacCobolTypeValues._NONE_LITERAL)) {
                varia = String.valueOf(screenForDebranch.getCobolType()).substring(1);
            }
            String varib = String.valueOf(currentDialog.getMapType()).substring(1);
            if (!screenForDebranch.getMapType().equals(PacMapTypeValues._NONE_LITERAL)) {
                varib = String.valueOf(screenForDebranch.getMapType()).substring(1);
            }
            String vari = varia.concat(varib);
            if (!(screenForDebranch.getTransactionCode() == null || screenForDebranch.getTransactionCode().trim().length() <= 0)
                    && (varCELine.dialogComplement.get_GROPTION_Groupe_Value().get_NMONIT_Value().equals("1")
                            || (varia.equals("U") && varCELine.isOptionLOGMES) || vari.equals("MO"))) {
                extName = screenForDebranch.getTransactionCode();
            }

            // Names longer than four characters are split, so "ABCD01" gives FIENR "ABCD" and
            // CORUM "01"; shorter names go whole into FIENR.
            if (extName.length() > 4) {
                CELineG.set_FIENR_Value(extName.substring(0, 4));
                CELineG.set_CORUM_Value(extName.substring(4));
            } else {
                CELineG.set_FIENR_Value(extName);
            }
        }

        String dispSegCod = "";
        dispSegCod = pCELineComplement.getDisplaySegmentCode();

        // A display code under 5 characters fills only COSEGA; a longer one fills the whole source
        // zone.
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

                if (aPacCElineField.getFieldType().equals(PacScreenFieldTypeValues._PF_KEY_LITERAL)) {
                    if (varCELine.isOptionSWAP) {
                        varCELine.screenLines.add(instantiateFirstWM_H4_ForDebranchScreen(CELineG));
                    }
                }
            }
        }

        return CELineG;
    }

    /**
     * Builds a control record from one D line: GA "E", GB numGB + 1 padded to three digits, and
     * the field's element code. TYCOD and SAVED come from the line unless it is a parent line
     * (rubFille). The record is written only when the line has allowed values, but callers read
     * its GB back, so numbering advances even for records not written.
     */
    @SuppressWarnings( { "rawtypes", "unchecked" } ) private EY22 instantiateWB_H4_E(EY1I CELine, int numGB,
            PacCELineField aPacCElineField, PacDLine pPacDLine, boolean rubFille, PacDataElement PParentDataElement) {
        EY22 CELineDRub = new EY22();
        CELineDRub.set_GRCLEEY_Value(String.valueOf(CELine.get_GRCLEEY_Groupe_Value()));

        PacbaseSegment.GRCLEEY cleEY22 = CELineDRub.get_GRCLEEY_Groupe_Value();
        cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("E");
        numGB++;
        String strNumGB = "000" + numGB;
        String NumGBS = strNumGB.substring(strNumGB.length() - 3);
        cleEY22.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(NumGBS);

        EY22.GRPR22.GRENREG ky22enreg = CELineDRub.get_GRPR22_Groupe_Value().get_GRENREG_Groupe_Value();

        ky22enreg.get_GRI22_Groupe_Value().set_CORUB_Value(aPacCElineField.getDataElement().getName());
        ky22enreg.get_GRI22_Groupe_Value().set_NULIG_Value(NumGBS);

        if (rubFille == false) {
            ky22enreg.get_GRCARTE6_Groupe_Value().set_TYCOD_Value(pPacDLine.getLineType());
            ky22enreg.get_GRCARTE6_Groupe_Value().set_SAVED_Value(pPacDLine.getMore());
        }

        if (pPacDLine.getAllowedValues().trim().length() > 0) {
            formatKY22(pPacDLine, ky22enreg);

            PacDataElement pacdelt = null;
            // Delimiter and variant come from the field element's last PacDataElement extension,
            // or from the parent's when rubFille is set.
            if (rubFille == false || PParentDataElement.equals(null)) {
                Iterator extensionsDE = aPacCElineField.getDataElement().getExtensions().iterator();
                while (extensionsDE.hasNext()) {
                    try {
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
            varCELine.screenLines.add(CELineDRub);
        }

        return CELineDRub;
    }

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
     * Builds an H6 record with G3 "B" on a copy. G5 is the action code, replaced by "P" for
     * presence check P or F with option none, +, - or M. OPMAJ is "M", "+" or "-", and format,
     * attribute and numbering fields are blanked. It is written, with CORUM from the update code
     * after four characters and a WBH5 entry, only for a later complement with content.
     */
    @SuppressWarnings( { "unchecked" } ) private EY1I instanciateWB_H6_I(EY1I CELine, Boolean ComplCELine,
            Boolean firstComplCELine, PacCELineFieldComplement pCELineComplement, String presenceCheck, String actionCde,
            String updateOption) {
        CELine = new EY1I(CELine.getCompleteContentForSegment());
        PacbaseSegment.GRCLEEY cleEY1I = CELine.get_GRCLEEY_Groupe_Value();

        cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("B");
        cleEY1I.set_COCA_Value("H6");
        cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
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
            cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("P");
        }

        // Traitement de l'option majuscule
        CELine.set_OPMAJ_Value("M");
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
            CELine.set_TYSOUR_Value("");
        }

        String _3BLANCS = new String("   ");
        CELine.set_NULIG_Value(_3BLANCS);

        if (ComplCELine) {
            if (firstComplCELine == false) {
               if (pCELineComplement.getUpdateSegmentCode().trim().length() > 3)
                   { CELine.set_CORUM_Value(pCELineComplement.getUpdateSegmentCode().substring(4)); }
                varCELine.screenLines.add(CELine);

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

	/**
	 * Same kind of H6 record as instanciateWB_H6_I, but with blank G6BIS, GA and GB and the option
	 * names passed without underscore ("PLUS", "MINUS"). For an empty complement whose option is
	 * not P, S, G or V and that has an update segment, FIENR takes the whole code and the source
	 * field is cleared. That record is written only for the first complement, but always
	 * registered for WBH5.
	 */
	private EY1I instanciateWB_H6(EY1I CELine,
			PacbaseSegment.GRCLEEY cleEY1I, PacCELineFieldComplement pCELineComplement,
			String updateOption, Boolean ComplCELine, String presenceCheck,
			String actionCde, Boolean firstComplCELine) {

		//Entity H6
		CELine = new EY1I(CELine.getCompleteContentForSegment());

		// Key
		cleEY1I = CELine.get_GRCLEEY_Groupe_Value();
		cleEY1I.get_GRG3BIS_Groupe_Value().set_G3_Value("B");
		cleEY1I.set_COCA_Value("H6");
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory); // Category of line

		// Value Label
		cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("");
		cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("");
		cleEY1I.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("");

		// Entity part WB
		CELine.set_OPMAJ_Value("M");
		//Update Option
		if (updateOption.equals("PLUS")){
			CELine.set_OPMAJ_Value("+");
		}
		if (updateOption.equals("MINUS")){
			CELine.set_OPMAJ_Value("-");
		}

		// Update type
		if (!actionCde.equals("None")){
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(actionCde);
		}
		if ((presenceCheck.equals("P") || presenceCheck.equals("F"))
				&& (updateOption.equals("None") || updateOption.equals("PLUS")
						|| updateOption.equals("MINUS") || updateOption.equals("M"))) {
			cleEY1I.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("P");
		}

		if (!ComplCELine && !updateOption.equals("P") && !updateOption.equals("S") && !updateOption.equals("G") && !updateOption.equals("V")){
			if (pCELineComplement.getUpdateSegmentCode() != null && pCELineComplement.getUpdateSegmentCode().trim().length() > 0){
				CELine.set_FIENR_Value(pCELineComplement.getUpdateSegmentCode());
				CELine.get_GRZSOURA_Groupe_Value().set_CORUBA_Value("");
				if (firstComplCELine){
					varCELine.screenLines.add(CELine);
				}
				if (currentScreen.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)){
					initializeListForWBH5LineForStandartScreen(CELine);
				}else {
					initializeListForWBH5LineForClientScreen(CELine);
				}
			}
		}

		return CELine;
	}

	/**
	 * Completes the WD H4 copy prepared by the caller: the category, the source segment (first
	 * four characters of the display code unless the source type is STAR or S), STRCE from the
	 * presence check, OPMAJ "+" or "-", and blank format and attribute fields. It is always
	 * written. The WBH5 entry is made from CELine rather than the H4 copy, and CELine is returned.
	 */
	private EY1I instanciateWD_H4_I( PacbaseSegment.GRCLEEY cleEY1IH4WD,
			PacCELineFieldComplement pCELineComplement, Boolean ComplCELine, Boolean firstComplCELine, EY1I CELineH4WD, EY1I CELine) {

		cleEY1IH4WD.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory); // Category of line

		// Value Label
		cleEY1IH4WD.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value("");

		if (pCELineComplement.getDisplaySegmentCode() != null && pCELineComplement.getDisplaySegmentCode().trim().length() > 3){
			if ((pCELineComplement.getSourceType() != null) && (!pCELineComplement.getSourceType().equals(PacScreenSourceTypeValues._STAR_LITERAL))
					&& (!pCELineComplement.getSourceType().equals(PacScreenSourceTypeValues._S_LITERAL))){
				cleEY1IH4WD.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_GRG5A6_Value(pCELineComplement.getDisplaySegmentCode().substring(0, 4));
			}
		}

		//Presence
		if (!pCELineComplement.getPresenceCheck().equals(PacScreenPresenceCheckValues._NONE_LITERAL)){
			CELineH4WD.set_STRCE_Value(String.valueOf(pCELineComplement.getPresenceCheck()).substring(1));
		}else {
			CELineH4WD.set_STRCE_Value("");
		}

		//Update Option
		PacScreenUpdateOptionValues updateOptionValue = pCELineComplement.getUpdateOption();
		if (updateOptionValue.equals(PacScreenUpdateOptionValues._PLUS_LITERAL)){
			CELineH4WD.set_OPMAJ_Value("+");
		}

		if (updateOptionValue.equals(PacScreenUpdateOptionValues._MINUS_LITERAL)){
			CELineH4WD.set_OPMAJ_Value("-");
		}	

		//Empty zones after Update Option
		CELineH4WD.set_TIPE1_Value("");
		CELineH4WD.set_PICTU_Value("");
		CELineH4WD.get_GRFORMAT_Groupe_Value().set_NBCHA_Value("");
		CELineH4WD.get_GRFORMAT_Groupe_Value().set_NBCHP_Value("");
		String _2BLANCS = new String("  ");
		CELineH4WD.set_NULIM_Value(_2BLANCS);
		CELineH4WD.set_ATTRIL_Value("");
		CELineH4WD.set_ATTRIR_Value("");
		CELineH4WD.set_ATTRPL_Value("");
		CELineH4WD.set_ATTRPR_Value("");
		CELineH4WD.set_ATTRCL_Value("");
		CELineH4WD.set_ATTRCR_Value("");
		CELineH4WD.set_SUPIC_Value("");
		CELineH4WD.set_VAREC_Value("");
		CELineH4WD.set_CORUM_Value("");
		CELineH4WD.set_ICAT_Value("");
		if (String.valueOf(CELineH4WD.get_GRZSOURA_Groupe_Value()).trim().length() <= 0){
			CELineH4WD.set_TYSOUR_Value("");
		}
		String _3BLANCS = new String("   ");
		CELineH4WD.set_NULIG_Value(_3BLANCS);

		//Entity H4 for WD part inverse
		varCELine.screenLines.add(CELineH4WD);
		if (currentScreen.getDialogType().equals(PacDialogTypeValues._NONE_LITERAL)){
			initializeListForWBH5LineForStandartScreen(CELine);
		}else {
			initializeListForWBH5LineForClientScreen(CELine);
		}

		return CELine;
	}

	/**
	 * Builds a WB H4 copy with OPMAJ set to the option and the category in G6BIS. It is written
	 * only for option "P" on a later complement with content, and the original CELine is returned
	 * unchanged.
	 */
	private EY1I instanciateWB_H4_I(EY1I CELine, String updateOption, PacCELineFieldComplement pCELineComplement, Boolean ComplCELine, Boolean firstComplCELine) {

		//Entity H4 for WB part
		EY1I CELineH4WB = new EY1I(CELine.getCompleteContentForSegment());

		//Creation line H4 for WB

		//Key
		PacbaseSegment.GRCLEEY cleEY1IH4WB = CELineH4WB.get_GRCLEEY_Groupe_Value();
		cleEY1IH4WB.get_GRG3BIS_Groupe_Value().set_G3_Value("B");
		cleEY1IH4WB.set_COCA_Value("H4");

		CELineH4WB.set_OPMAJ_Value(updateOption);

		cleEY1IH4WB.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("");
		cleEY1IH4WB.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("   ");
		cleEY1IH4WB.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(varCELine.currentCategory);

		if ((pCELineComplement.getSourceType() != null) && (!String.valueOf(pCELineComplement.getSourceType()).equals("_None"))){
			if (String.valueOf(pCELineComplement.getSourceType()).equals("_STAR")){
				CELineH4WB.set_TYSOUR_Value("*");
				CELineH4WB.set_GRZSOURA_Value(pCELineComplement.getDisplaySegmentCode());
			}else {
				CELineH4WB.set_TYSOUR_Value(String.valueOf(pCELineComplement.getSourceType()).substring(1));
			}

		}

		if (ComplCELine && !firstComplCELine){
			if (pCELineComplement.getScreen() != null){
				PacScreen screenForDebranch = pCELineComplement.getScreen();
				if (screenForDebranch == null){

					varCELine.screenLines.add(CELineH4WB);
				}
			}
			//Update Option
			if (updateOption.equals("P")){
				varCELine.screenLines.add(CELineH4WB);
			}	
		}
		return CELine;
	}

	// Format record KY22 (Pacbase field types and more)
	private void formatKY22(PacDLine pPacDLine,
			EY22.GRPR22.GRENREG ky22enreg) {

		// VALRU, TYCOD, SAVED and the comment are copied from the D line, and TYVAL defaults to
		// "V". A value starting with "*" puts the whole value in TYVAL and the rest in BORNEI. All
		// callers pass only lines whose allowed values are not blank after trimming.
		String allowedVal = pPacDLine.getAllowedValues();

		// Rule
		ky22enreg.get_GRCARTE6_Groupe_Value().set_VALRU_Value(allowedVal);

		// Type code
		ky22enreg.get_GRCARTE6_Groupe_Value().set_TYCOD_Value(pPacDLine.getLineType());

		// More
		ky22enreg.get_GRCARTE6_Groupe_Value().set_SAVED_Value(pPacDLine.getMore());

		// Commented information
		ky22enreg.get_GRCARTE6_Groupe_Value().set_GRSIGNI_Value(pPacDLine.getDescription());

		//Decoded
		ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYVAL_Value("V");
		if (allowedVal.length() > 0){
			if (allowedVal.substring(0, 1).equals("*")){
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYVAL_Value(allowedVal);
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(allowedVal.substring(1));
			}
		}

		//Tab Table Control
		ky22enreg.get_GRCARTE6_Groupe_Value().set_GRTABTC_Value("000000000");

		// Bracket bounds: the first character and the tenth (or the last, for values of up to 9
		// characters) are checked for "(" or ")"; either one makes TYVAL "B".
		if (allowedVal != null){
			String firstAllowedVal = allowedVal.trim().substring(0, 1);
			String lastAllowedVal = " ";
			int lgValue = allowedVal.length();
			if (allowedVal.length() > 9) {
				lastAllowedVal = allowedVal.substring(9,10);
			}else {
				lastAllowedVal = allowedVal.substring(lgValue - 1);
			}

			if (firstAllowedVal.equals(")") || firstAllowedVal.equals("(")){
				//For First
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYBORI_Value(firstAllowedVal);

				// Brackets at both ends: "(10 20)" gives TYBORI "(", BORNEI " 10", BORNES three
				// blanks followed by " 20", and TYBORS ")".
				if ((lastAllowedVal.equals(")"))||(lastAllowedVal.equals("("))){
					//For First and Last
					int blancCar = allowedVal.trim().indexOf(" ");
					if (blancCar > 0){
						ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(" " + allowedVal.trim().substring(1, blancCar));
						String blank = " ";
						String chainBlank = "";
						for (int i=0; i<blancCar; i++){
							chainBlank = chainBlank.concat(blank);
						}
						int lgValuetrim = allowedVal.trim().length();
						ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNES_Value(chainBlank.concat(allowedVal.trim().substring(blancCar, --lgValuetrim)));
					}
				}else {
					//Only First
					String firstAllowedValue = allowedVal.trim().substring(1);
					// Bracket only at the start: "(10" gives TYBORI "(" and BORNEI " 10".
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value(" " + firstAllowedValue);
				}
			}
			if (firstAllowedVal.equals(")") || firstAllowedVal.equals("(") || lastAllowedVal.equals(")") || lastAllowedVal.equals("(")){
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYVAL_Value("B");
			}
			if ((lastAllowedVal.equals(")"))||(lastAllowedVal.equals("("))){
				//For Last
				ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYBORS_Value(lastAllowedVal);
				// Bracket only at the end: "10)" gives TYBORS ")", blank TYBORI and BORNEI, and
				// BORNES "10".
				if (!firstAllowedVal.equals(")") && !firstAllowedVal.equals("(")){
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_TYBORI_Value(" ");
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNEI_Value("          ");
					ky22enreg.get_GRCARTE6_Groupe_Value().get_GRXDECOD_Groupe_Value().set_BORNES_Value(allowedVal.substring(0,--lgValue));
				}
			}
		}
	}



	/**
	 * Re-quotes a literal from the entity's delimiter and variant to those of the generated
	 * library (delimGenerateBib, variantGenerateBib).
	 */
	private String convertDelimiter(String delimEntity, String variantEntity, String inputField){
		return PacQuoteConverter.ConvertTextWithTargetDelimiter(inputField, delimEntity, variantEntity, varCELine.delimGenerateBib, varCELine.variantGenerateBib);
	}

	/**
	 * Initialize the W/E H8 line of the form from the given line
	 */
	private EY1I instanciateWEH8FormWDH4(EY1I line) { 
		// The copy keeps the record's data; only the key changes, with the current category in G4.
		EY1I aEY1I = new EY1I(line.getCompleteContentForSegment());
		PacbaseSegment.GRCLEEY cle = aEY1I.get_GRCLEEY_Groupe_Value();

		cle.set_GRNUTIL_Value("0101"); 
		cle.set_G2_Value(currentScreen.getName()); // screen name 4 car
		cle.set_G1_Value("W"); // W part
		cle.set_GRG3BIS_Value("E   ");  // code of entity W/E
		cle.set_COCA_Value("H8"); 
		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
		return aEY1I;
	}

	/**
	 * Writes a WB H5 record on the given key, with the segment code in FIENR and the field code in
	 * CORUM.
	 */
	private void writeH5WB(String completeContentForSegment, String segmentCode, String corub){
		// write entity H5 in W/B
		EY1I pH5WBt = new EY1I(); 
		pH5WBt.set_GRCLEEY_Value(completeContentForSegment);
		pH5WBt.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("B");
		pH5WBt.get_GRCLEEY_Groupe_Value().set_COCA_Value("H5");
		pH5WBt.set_FIENR_Value(segmentCode);
		pH5WBt.set_CORUM_Value(corub);
		varCELine.screenLines.add(pH5WBt); 
	}

	/**
	 * Writes three records per group of indicators: the M H8 record with the indicator text in
	 * LIRUE and the other data fields blanked, its W copy, and a D H4 copy of that with GA "I" and
	 * empty VAREC and LIRUE.
	 */
	private void writeIM_WH8(EY1I CELine, String value) {
		// entity  I for H8 in Im part 			
		CELine.set_LIRUE_Value(value); 
		CELine.set_NARUE_Value(" ");
		CELine.set_TLIB_Value(" ");
		CELine.set_LOLIB_Value("   ");
		CELine.set_STRCE_Value(" ");
		CELine.set_REPETH_Value("  ");
		CELine.set_REPETV_Value("  ");
		CELine.set_TIPE1_Value(" ");
		CELine.set_PICTU_Value(" ");
		CELine.get_GRFORMAT_Groupe_Value().set_NBCHA_Value("  ");
		CELine.get_GRFORMAT_Groupe_Value().set_NBCHP_Value("  ");
		CELine.set_ATTRIL_Value(" ");
		CELine.set_ATTRIR_Value(" ");
		CELine.set_ATTRPL_Value(" ");
		CELine.set_ATTRPR_Value(" ");
		CELine.set_ATTRCL_Value(" ");
		CELine.set_ATTRCR_Value(" ");
		CELine.set_FIENR_Value(" ");
		CELine.set_REPET9_Value("      ");
		CELine.set_OPEP_Value(" ");
		CELine.set_CORUM_Value(" ");
		CELine.set_NIVST_Value(" ");
		CELine.set_ICAT_Value(" ");
		CELine.set_NULIG_Value("   ");
		CELine.set_OPMAJ_Value(" ");
		CELine.set_TYSOUR_Value(" ");
		CELine.set_GRZSOURA_Value(" ");
		varCELine.screenLines.add(CELine); 

		// entity line H8 in W part
		EY1I CELineIndMH8 = new EY1I(CELine.getCompleteContentForSegment());
		CELineIndMH8.get_GRCLEEY_Groupe_Value().set_G1_Value("W");
		varCELine.screenLines.add(CELineIndMH8); 

		EY1I CELineWDH4 = new EY1I(CELineIndMH8.getCompleteContentForSegment());
		CELineWDH4.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("D");	
		CELineWDH4.get_GRCLEEY_Groupe_Value().set_COCA_Value("H4");
		CELineWDH4.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value(varCELine.currentCategory);
		CELineWDH4.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("I");
		CELineWDH4.set_VAREC_Value(""); // reset of VAREC
		CELineWDH4.set_LIRUE_Value("");
		varCELine.screenLines.add(CELineWDH4); 

	}

	/**
	 * @param ps the currentScreen to set
	 */
	public void setCurrentScreen(PacScreen ps) {
		// Must be set before categories or labels are visited, because they read the screen's
		// name, dialog type and attributes.
		currentScreen = ps;
	}

	/**
	 * @param dia the currentDialog to set
	 */
	public void setCurrentDialog(PacDialog dia) {
		// Read for dialog-level attribute defaults and for the cobol and map types of branch
		// targets.
		currentDialog = dia;
	}

	/**
	 * get PacbaseLinksEntitiesService Service
	 *
	 * @return PacbaseLinksEntitiesService
	 */
	private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}


	/**
	 * Turns an update option's string form into its code by dropping the first character, so "_M"
	 * gives "M"; "_PLUS" and "_MINUS" give "+" and "-".
	 */
	public String getUpdateOption(String updtOpt) {

		String opmaj = updtOpt.substring(1);
		if (updtOpt.equals("_PLUS")) {
			opmaj = "+";
		}
		if (updtOpt.equals("_MINUS")) {
			opmaj = "-";
		}

		return opmaj;
	}
}
