package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import java.util.HashMap;
import java.util.Iterator;

public class EY00PacbaseAndKernelVisitor {

	private boolean ceLineFieldFound = false;
	
	/**
	 * Walks the CE lines of the called screen and counts the variable fields
	 * (taking repeated categories into account) up to the field that uses the
	 * given data element.
	 */
	private int searchCElinesForScreenCalled(PacScreen screenCalled, DataElement dataElement) {
		int ceLineNumber = 1;
		int firstLine = 1;
		int verticalRepetition = 1;
		int horizontalRepetition = 1;
		int catVerticalRepetition = 1;
		
		Iterator<?> itceLines = screenCalled.getCELines().iterator();		
		while (itceLines.hasNext()) {								
			Object objCe = itceLines.next();
			if (objCe instanceof PacCELineCategory) {				
				PacCELineCategory objCE = (PacCELineCategory) objCe;
				if (objCE.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL)) {
					firstLine = ceLineNumber;
					catVerticalRepetition = objCE.getVerticalRepetition();
				} 					
				if (objCE.getCategoryNature().equals(PacScreenCategoryNatureValues._Z_LITERAL)){					
					// A Z category closes the block opened by the last R category, so the fields
					// counted since then are multiplied by its vertical repetition. For example, R
					// at 3, repetition 4 and counter 5 gives (5-3)*4+3 = 11.
					ceLineNumber = (ceLineNumber - firstLine) * catVerticalRepetition + firstLine;
				}					
				if (objCE.getVerticalRepetition() < 1) {
					verticalRepetition = 1;
				}
				if (objCE.getHorizontalRepetition() < 1) {
					horizontalRepetition = 1;
				}
				continue;
			} else {
				if (objCe instanceof PacCELineField) {
					PacCELineField objCE = (PacCELineField) objCe;
					if (objCE.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
						// PF-key fields are never matched by name but still advance the counter
						// below.
						if (!objCE.getFieldType().equals(PacScreenFieldTypeValues._PF_KEY_LITERAL) &&
							objCE.getDataElement().getName().equals(dataElement.getName())) {
							setCeLineFieldFound(true);
							break;
						}						
					} else {
						// Only variable fields are counted.
						continue;
					}
					
					if (objCE.getVerticalRepetition() < 1) {
						verticalRepetition = 1;
					}
					if (objCE.getHorizontalRepetition() < 1) {
						horizontalRepetition = 1;
					}
					ceLineNumber++;					
					// With both repetitions at 1 this adds nothing beyond the increment above.
					ceLineNumber = ceLineNumber + verticalRepetition * horizontalRepetition - 1;
					continue;
				} else {
					if (objCe instanceof PacCELineLabel) {
						continue;
					} else {
						if (objCe instanceof PacCELineScreenCall) {
							continue;
						} else {
							continue;
						}
					}
				}
			}
			
		}
		
		// The counter always points one past the last counted field, so without a match it is
		// stepped back to the number of fields counted.
		if (!ceLineFieldFound) {
			ceLineNumber-- ;
		}
		return ceLineNumber;
	}
	
	/**
	 * @return the ceLineFieldFound
	 */
	boolean isCeLineFieldFound() {
		return ceLineFieldFound;
	}

	/**
	 * @param ceLineFieldFound the ceLineFieldFound to set
	 */
	void setCeLineFieldFound(boolean ceLineFieldFound) {
		this.ceLineFieldFound = ceLineFieldFound;
	}
	
	/**
	 * Maps each segment name of the K-type DR lines to the first K line of that DR line.
	 */
	private HashMap<String, PacKLine> instantiateListKlines(Iterator<PacDRLine> itdrLines) {
		HashMap<String, PacKLine> listKlines = new HashMap<>();
		PacKLine objK = null;		
		
		while (itdrLines.hasNext()) {
			// The instanceof check also skips null elements.
			Object objDR = itdrLines.next();
			if (objDR instanceof PacDRLine) {
				PacDRLine objDrLine = (PacDRLine) objDR;
				if (objDrLine.getSqlRecordType().equals(PacSQLRecordTypeValues._K_LITERAL)) {
					if (!objDrLine.getKLines().isEmpty()) {
						objK = (PacKLine) objDrLine.getKLines().get(0);
						// If two DR lines share a segment name, the later one replaces the
						// earlier.
						listKlines.put(objDrLine.getSegment().getName(), objK);
					}
				}				
			}
		}
		return listKlines;
	}
	
}
