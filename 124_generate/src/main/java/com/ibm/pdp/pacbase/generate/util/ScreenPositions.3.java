package com.ibm.pdp.pacbase.generate.util;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * This class uses the screen model to calculate positions of screen fields dynamically
 */
public class ScreenPositions  {
	
	/* **********
	 * Private fields
	 * **********
	 */
	private Stack<String> previousXF2IPR1H = new Stack<String>();
	private PacScreen currentScreen;
	private String XF1ILibini;
	private String XF1ILibec;
	private String XF1IVarec;
	private String XF2IPR1H;
	private int XF2IPOLEC1;
	private int XF2IPOLEC2;
	private int XF2IPOCEC1;
	private int XF2IPOCEC2;
	private int XF2ITABUL;
	private String XF2IXSEGM;  // 0 not called, 1 CALL-SCREEN
	private String XF2IGROCC = "0";
	private int XF3IR;
	private String XF3IXANFI1; // 1 once the last CE line of the screen has been read
	private String XF4IPR1H;
	private int XF4IPOLEC1;
	private int XF4IPOLEC2;	
	private int XF4IPOCEC1;
	private int XF4IPOCEC2;
	private int XF4ITABUL;
	private String XF11TLIB;

	private int XF11NULIG = 0;
	private int XF11NUMER = 100;  
	private String XF11XANFI = "0";
	int IXO20R = 0;

	private ArrayList<CELineStructure> mapOfCELinesStructureScreen; 
	private ArrayList<CELineStructure> mapOfCELinesStructureCalledScreen;
	
	private ScreenModel XF7ICurrent = new ScreenModel();

	private ArrayList<CELineStructure> mapOfCELinesStructure; 
	
	
	/**
	 * Walks the CE lines of the current screen, treating each data element once. Consecutive
	 * non-literal lines of the same data element are merged into one entry, and a screen call is
	 * expanded with the called screen's lines.
	 */
	private void constituteListField(PacScreen screen) {
		XF2IXSEGM = "0";
		XF2IGROCC = "0";
		XF11TLIB = "L";
		IXO20R = 0;
		XF3IR = 0;
		
		ScreenModel screenModel = new ScreenModel();
		CELineStructure ceLine = null;
		initScreen(currentScreen, screenModel, ceLine);
		
		// initialize the model for the CE lines
		mapOfCELinesStructureScreen = initializeDatasForCeLines(currentScreen.getCELines().iterator()) ;

		Iterator listCeLines = mapOfCELinesStructureScreen.iterator();
		int numberOfCELines = mapOfCELinesStructureScreen.size();
		
		CELineStructure ceLinePrior = null; 
		if (numberOfCELines > 0) ceLinePrior = (CELineStructure) listCeLines.next();
		boolean firstCEDataElt  = true; // Booleen sur le premier element de CE
		int numberOfLinetreated = 0;
		XF3IXANFI1 = "0"; 
		while (numberOfLinetreated < numberOfCELines && ceLinePrior != null ) {

			if (firstCEDataElt) {
				ceLine = ceLinePrior; 
				numberOfLinetreated++;
				// XF11NUMER restarts at 100 for each new data element and rises by one per merged
				// line, so an element spread over 3 CE lines ends at 102.
				XF11NUMER = 100;
				// XF11NULIG counts treated entries across the screen and any called screens and is
				// never reset in this method.
				XF11NULIG++;

				if (ceLinePrior.getInitialValue() != null && ceLinePrior.getInitialValue().length() > 0) {
					XF1ILibini = ceLinePrior.getInitialValue();
				}
				if (ceLinePrior.getSimulationValue() != null && ceLinePrior.getSimulationValue().length() > 0) {
					XF1ILibec = ceLinePrior.getSimulationValue();
				}
			}

			if (numberOfLinetreated < numberOfCELines &&  listCeLines.hasNext() ) {
				ceLinePrior = (CELineStructure) listCeLines.next();
			} else {
				// Marks that the last CE line has been read; the flag is copied to XF11XANFI just
				// before that last element is treated.
				XF3IXANFI1 = "1"; 
				ceLinePrior = null;
			}
			
			// further CE lines of the same data element are merged into the current one
			firstCEDataElt = true;
			// A following line joins the current element only if it has the same data element and
			// its label nature is not a literal; literal lines always start a new entry.
			if ( ceLinePrior != null && ceLinePrior.getDataElement() != null && 
					ceLinePrior.getDataElement().equals(ceLine.getDataElement()) &&
					ceLinePrior.getLabelNature() != null && !ceLinePrior.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {
				firstCEDataElt = false;
			
				if (ceLinePrior.getSimulationValue() != null && ceLinePrior.getSimulationValue().length() > 0) {
					XF1ILibec = ceLinePrior.getSimulationValue();
					XF1IVarec = "P";
				}

				if (ceLinePrior.getInitialValue() != null && ceLinePrior.getInitialValue().length() > 0) {
					XF1ILibini = ceLinePrior.getInitialValue();
				}
				
				XF11NUMER++;
				// Skips treatment, so an element is processed only once the next differing line,
				// or the end of the list, is reached.
				continue;
			}

			// case when we find a screen call
			if (ceLine.getScreen() != null && ceLine.getCELine() instanceof PacCELineScreenCall) {
				// XF2IPR1H is saved here and restored after the call, so it leaves the call
				// unchanged while the other XF2I fields take the XF4I values.
				previousXF2IPR1H.push(XF2IPR1H);
				XF7ICurrent = screenModel;

				PacScreen calledScreen = (PacScreen) ceLine.getScreen();
				XF2IXSEGM = "1"; // means call-screen now
				
				// clone the current model to cross over with the sub screen's one
				ScreenModel appModel = new ScreenModel(screenModel);
				ScreenModel calledModel = appModel.getScreenModel();
				initScreen(calledScreen, calledModel, ceLine);
				
				mapOfCELinesStructureCalledScreen = initializeDatasForCeLines(calledScreen.getCELines().iterator());
				int numberOfCELinesCalledScreen = mapOfCELinesStructureCalledScreen.size();
				Iterator listCeLinesCalledScreen = mapOfCELinesStructureCalledScreen.iterator();
				CELineStructure ceLinePriorCalledScreen ;
				if (listCeLinesCalledScreen.hasNext()) {
					ceLinePriorCalledScreen = (CELineStructure) listCeLinesCalledScreen.next();
	
					ceLine = null;			
					boolean firstCEDataEltCalledScreen  = true; // Booleen sur le premier element de CE
					int numberOfLinetreatedCalledScreen = 0;
					while (numberOfLinetreatedCalledScreen < numberOfCELinesCalledScreen && ceLinePriorCalledScreen != null) {
	
						if (firstCEDataEltCalledScreen) {
							ceLine = ceLinePriorCalledScreen; 
							numberOfLinetreatedCalledScreen++;
							XF11NUMER = 100;
							XF11NULIG++;
	
							if (ceLinePriorCalledScreen.getInitialValue() != null && ceLinePriorCalledScreen.getInitialValue().length() > 0) {
								XF1ILibini = ceLinePriorCalledScreen.getInitialValue();
							}
							if (ceLinePriorCalledScreen.getSimulationValue() != null && ceLinePriorCalledScreen.getSimulationValue().length() > 0) {
								XF1ILibec = ceLinePriorCalledScreen.getSimulationValue();
							}
						}
	
						if (numberOfLinetreatedCalledScreen < numberOfCELinesCalledScreen && listCeLinesCalledScreen.hasNext()) { 
							ceLinePriorCalledScreen = (CELineStructure) listCeLinesCalledScreen.next();
						} else {
							ceLinePriorCalledScreen = null;
						}
						
						firstCEDataEltCalledScreen = true;
						if ( ceLinePriorCalledScreen != null && ceLinePriorCalledScreen.getDataElement() != null && 
								ceLinePriorCalledScreen.getDataElement().equals(ceLine.getDataElement()) &&
								ceLinePriorCalledScreen.getLabelNature() != null && !ceLinePriorCalledScreen.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {
							firstCEDataEltCalledScreen = false;
	
							if (ceLinePriorCalledScreen.getSimulationValue() != null && ceLinePriorCalledScreen.getSimulationValue().length() > 0) {
								XF1ILibec = ceLinePriorCalledScreen.getSimulationValue();
								XF1IVarec = "P";
							}
	
							if (ceLinePriorCalledScreen.getInitialValue() != null && ceLinePriorCalledScreen.getInitialValue().length() > 0) {
								XF1ILibini = ceLinePriorCalledScreen.getInitialValue();
							}
							
							XF11NUMER++;
							continue;
						}
						
						// PF keys and nested screen calls inside a called screen are skipped, so
						// calls are expanded only one level deep.
						if (String.valueOf(ceLine.getFieldType()).equals("_PFKey") || ceLine.getCELine() instanceof PacCELineScreenCall) {
							continue;
						} else {
							treatmentDataElement(ceLine, calledModel);
						}
					} // End While on mapOfCELinesStructureCalledScreen
				} // end if (listCeLinesCalledScreen.hasNext())

	
				XF2IXSEGM = "0";
				// The parent model takes the end positions left by the called screen before the
				// XF2I fields are overwritten below.
				screenModel.setPOCEC91(XF2IPOCEC2);
				screenModel.setPOLEC91(XF2IPOLEC2);
	
				XF2IPR1H = XF4IPR1H;
				XF2IPOLEC1 = XF4IPOLEC1;
				XF2IPOLEC2 = XF4IPOLEC2;
				XF2IPOCEC1 = XF4IPOCEC1;
				XF2IPOCEC2 = XF4IPOCEC2;
				XF2ITABUL = XF4ITABUL;

				XF2IPR1H = previousXF2IPR1H.pop();				
			} else if (String.valueOf(ceLine.getFieldType()).equals("_PFKey") == false) {
				XF11XANFI = XF3IXANFI1;

				treatmentDataElement(ceLine, screenModel);
			}
		} // end while on mapOfCELinesStructureScreen
	}
	
	/**
	 * @return the mapOfCELinesStructure
	 */
	public ArrayList<CELineStructure> getAllCELineStructure() {
		return mapOfCELinesStructure;
	}

	/**
	 * Replaces mapOfCELinesStructure on every call, so getAllCELineStructure returns the last list
	 * built, which is the called screen's list after a screen call.
	 */
	public ArrayList<CELineStructure> initializeDatasForCeLines(Iterator<PacAbstractCELine> ceLinesIterator) {
	
		mapOfCELinesStructure = new ArrayList<CELineStructure>();
		
		while (ceLinesIterator.hasNext()) {
			PacAbstractCELine ceLine = ceLinesIterator.next();
			mapOfCELinesStructure.add(new CELineStructure(ceLine));
		}
		return mapOfCELinesStructure;
	}
}
