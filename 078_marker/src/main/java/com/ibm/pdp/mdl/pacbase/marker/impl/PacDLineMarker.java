/*
 * Validates a PacDLine by running the inherited entity checks and then a series of compatibility
 * rules over its line type, More field, allowed values and description. Each failed rule raises
 * the running severity (1 for a warning, 2 for an error) with Math.max, adds a Marker to the
 * caller's list when one is given, and attaches a marker to the line itself when markResource is
 * set. Helpers count delimiters in the description, count lines of the same type in the owning
 * data element's PacDataElement extension, and test the description against date/time format codes
 * or the allowed graphics controls.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;
import com.ibm.pdp.mdl.pacbase.util.PacDLineTypeAndMoreValues;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The Class PacDLineMarker
 */
public class PacDLineMarker extends EntityMarker {

	/** The copyright */
	public static final String copyright = 
			"Licensed Materials - Property of Example Corp\n" +
			"5725-H03\n" +
			"(C) Copyright Example Corp. 2016, 2017.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet,
			Entity eObject,
			boolean isRecursive,
			boolean markResource,
			List<String> paths,
			List<Marker> markers) {
		// Callers must pass a PacDLine; with assertions off, any other entity fails at the cast
		// instead.
		assert eObject instanceof PacDLine;
		PacDLine pacDLine = (PacDLine) eObject;
		// The inherited checks run first, and their severity is the starting value for the
		// compatibility rules, so the result is never lower than it.
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		severity = Math.max(checkCompatibilityMarkers(markerFacet, pacDLine, isRecursive, markResource, paths, severity, markers), severity);
		return severity;
	}

	/**
	 * Check compatibility markers.
	 * 
	 * @param markerFacet the marker facet
	 * @param pacDLine the pac DLine
	 * @param isRecursive <code>true</code> if recursive
	 * @param markResource <code>true<code> if underlying resource should be marked
	 * @param paths the paths
	 * @param severity the initial severity
	 * @param markers to update during search; if not <code>null</code>, markers are added to this list
	 * @return the highest of the initial severity and the severities found
	 * NB : does not check children
	 */
	private int checkCompatibilityMarkers(IPTMarkerFacet markerFacet,
			PacDLine pacDLine,
			boolean isRecursive,
			boolean markResource,
			List<String> paths,
			int severity,
			List<Marker> markers) {
		char lineType, more;
		// The line type is taken untrimmed and in its stored case, so " C" yields ' ' and matches
		// no rule letter; '\0' stands for a missing or empty type.
		lineType = (pacDLine.getLineType() == null || pacDLine.getLineType().length() <= 0 ? '\0'
				: pacDLine.getLineType().charAt(0));
		// More is trimmed and upper-cased before its first character is taken, so " a" becomes
		// 'A'.
		more = (pacDLine.getMore() == null || pacDLine.getMore().trim().length() <= 0 ? '\0'
				: pacDLine.getMore().trim().toUpperCase().charAt(0));
		// Allowed values is trimmed once here and reused by the rules that test its emptiness or
		// exact value; it is not null-checked.
		String allowedValues = pacDLine.getAllowedValues().trim();

		// Allowed values has to be empty for line types P, R, E, S, Y and T
		if ((lineType == 'P'
				|| lineType == 'R'
				|| lineType == 'E'
				|| lineType == 'S'
				|| lineType == 'Y'
				|| lineType == 'T') && allowedValues.length() > 0) {
			// Every rule follows the same steps: raise severity, build a label message from
			// substitutions, pick the feature the marker points to, then fill the list and/or mark
			// the resource. This rule points at LineType, not AllowedValues.
			severity = Math.max(severity, 2);
			String[] substitutions = new String[] { pacDLine.getLineType() };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_PAC_ALLOWED_VALUES_PROHIBITED, substitutions);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
			if (markers != null) {
				// The list is filled whenever it is non-null, independently of markResource, so
				// both outputs can receive the same marker.
				markers.add(new Marker(2, feature, message));
			}
			if (markResource) {
				pacDLine.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
			}
		}	
		// Allowed values is mandatory in case of D, O and I
		if ((lineType == 'D'
			|| lineType == 'O'
			|| lineType == 'I') && allowedValues.length() == 0) {
			severity = Math.max(severity, 2);
			String[] substitutions = new String[] { pacDLine.getLineType() };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_PAC_ALLOWED_VALUES_MANDATORY, substitutions);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_AllowedValues();
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
			if (markResource) {
				pacDLine.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
			}
		}	
		// Not more than 3 delimiters in C DLine labels, not more than 1 in L DLine labels
		if ((lineType == 'C'
				|| lineType == 'L')
				&& (lineType == 'C' && countDelimiter(pacDLine) > 3
				|| lineType == 'L' && countDelimiter(pacDLine) > 1)) {
			// Severity 1 is a warning and cannot lower a severity that is already 2.
			severity = Math.max(severity, 1);
			String[] substitutions = new String[] { pacDLine.getLineType() };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_TOO_MUCH_LABELS, substitutions);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_Description();
			if (markers != null) {
				markers.add(new Marker(1, feature, message));
			}
			if (markResource) {
				pacDLine.addMarker(feature, markerFacet.getMarkerType(), message, 1, 1);
			}
		}
		// Description is mandatory for line types C, L, R, S and E
		if ((lineType == 'C'
				|| lineType == 'L'
				|| lineType == 'R'
				|| lineType == 'S'
				|| lineType == 'E')
				&& pacDLine.getDescription().trim().length() == 0)      {
			severity = Math.max(severity, 2);
			String[] substitutions = new String[] { pacDLine.getLineType() };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_DESCRIPTION_MANDATORY, substitutions);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_Description();
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
			if (markResource) {
				pacDLine.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
			}
		}
		//More is '+' while a line type is given
		if (pacDLine.getMore().trim().length() !=0 && more == '+'
				&& pacDLine.getLineType().trim().length() >0)      {
			severity = Math.max(severity, 2);
			String[] substitutions = new String[] { pacDLine.getLineType() };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_MORE_FIELD_INVALID_PRESENCE, substitutions);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_LineType();
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
			if (markResource) {
				pacDLine.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
			}
		}
		//More cannot be A or M for line types other than O and I
		if (lineType != 'O'
				&& lineType != 'o'
				&& lineType != 'I'
				&& lineType != 'i'
				&& pacDLine.getMore().trim().length() != 0
				&& (more == 'A' || more == 'M'))      {
			severity = Math.max(severity, 2);
			String[] substitutions = new String[] { pacDLine.getLineType(), pacDLine.getMore()};
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_INCOMPATIBLE_MORE_TYPE_FIELDS, substitutions);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_More();
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
			if (markResource) {
				pacDLine.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
			}
		}
		// Error on More for O and I if no More, *n or a number is given
		if (pacDLine.getLineType().trim().length() !=0
				&& (lineType =='O' || lineType =='o'
				|| lineType =='I' || lineType =='i')
				&& (pacDLine.getMore().trim().length() == 0
				|| more =='*'
				|| isNumeric(pacDLine.getMore())))      {
			severity = Math.max(severity, 2);
			String[] substitutions = new String[] { pacDLine.getLineType()};
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_MORE_FIELD_INVALID_ABSENCE, substitutions);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_More();
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
			if (markResource) {
				pacDLine.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
			}
		}
		//More S, E, P, O only for line type O; more C, D, X, Y, Z only for line type I
		if ((lineType !='O' && lineType != 'o'
				&& (more =='S' || more =='E'
				|| more =='P' || more =='O')
				) || ( lineType != 'I' && lineType != 'i'
				&& (more =='C' || more =='D'
				|| more =='X' || more =='Y'
				|| more =='Z')
				))
				     {
			severity = Math.max(severity, 2);
			String[] substitutions = new String[] { pacDLine.getLineType(), pacDLine.getMore()};
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_INCOMPATIBLE_MORE_TYPE_FIELDS, substitutions);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_More();
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
			if (markResource) {
				pacDLine.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
			}
		}
		//for linetype F, allowed values are blank, D, E, I, C, M, S, G, T, TS
		if (pacDLine.getLineType().trim().length() !=0
				&& (lineType =='F'
				|| lineType == 'f')
				&& allowedValues.length() > 0
				&& !allowedValues.equals("D")
				&& !allowedValues.equals("E")
				&& !allowedValues.equals("I")
				&& !allowedValues.equals("C")
				&& !allowedValues.equals("M")
				&& !allowedValues.equals("S")
				&& !allowedValues.equals("G")
				&& !allowedValues.equals("T")
				&& !allowedValues.equals("TS")
				)       {
	
			severity = Math.max(severity, 2);
			String[] substitutions = new String[] { pacDLine.getAllowedValues(), pacDLine.getLineType()};
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_INVALID_ALLOWED_VALUES_VALUE, substitutions);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_AllowedValues();
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
			if (markResource) {
				pacDLine.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
			}
		}
		//Description has to be correct format if Linetype is E
		if (pacDLine.getLineType().trim().length() !=0
				&& (lineType =='E'
				|| lineType == 'e')
				&& !isFormatValid(pacDLine.getDescription()))       {
	
			severity = Math.max(severity, 2);
			String[] substitutions = new String[] { pacDLine.getDescription(), pacDLine.getLineType()};
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_INVALID_DESCRIPTION_VALUE, substitutions);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_Description();
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
			if (markResource) {
				pacDLine.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
			}
		}
		//Graphic has to be correct if Linetype is G
		if (pacDLine.getLineType().trim().length() !=0
				&&(lineType =='G'
				|| lineType == 'g')
				&& !isGraphicsControlValid(pacDLine.getDescription()))       {
	
			severity = Math.max(severity, 2);
			String[] substitutions = new String[] { pacDLine.getLineType(), PacDLineTypeAndMoreValues.getGraphicsControlForDisplay() };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_GRAPHICS_INVALID, substitutions);
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_Description();
			if (markers != null) {
				markers.add(new Marker(2, feature, message));
			}
			if (markResource) {
				pacDLine.addMarker(feature, markerFacet.getMarkerType(), message, 2, 2);
			}
				}
		// Warning when the owning data element has several lines of the same type C, L or P
		if ((lineType == 'C'
			||lineType ==  'L'
			||lineType == 'P')
			&& (nblines(pacDLine)>1))       {
				severity = Math.max(severity, 1);
				String[] substitutions = new String[] { pacDLine.getLineType(), pacDLine.getDescription() };
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDLineImpl_DUPLICATED_LABELS, substitutions);
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDLine_Description();
				if (markers != null) {
					markers.add(new Marker(1, feature, message));
				}
				if (markResource) {
					pacDLine.addMarker(feature, markerFacet.getMarkerType(), message, 1, 1);
				}
		}

		return severity;
	}

	/**
	 * Returns 0 when the owner is not a DataElement. It relies on the data element having a
	 * PacDataElement extension, and compares line types with case-sensitive equals on the
	 * untrimmed strings.
	 */
	private int nblines(PacDLine dline) {
		int nbcall=0;
		RadicalEntity radicalObject = dline.getOwner();
		if (radicalObject instanceof DataElement) {
		PacDataElement pde = getPacDataElement((DataElement) radicalObject);
		Iterator dLines = pde.getDLines().iterator();
		while (dLines.hasNext()) {
			PacDLine aLine = (PacDLine) dLines.next();
			if (aLine.getLineType().equals(dline.getLineType())) {
				nbcall++;
			}
		}
		
		return nbcall;
	}

	return nbcall;
	}	
	
	
	/**
	 * Gets the pacbase specific extension of a data element
	 * 
	 * @param dataElement
	 * @return the pacdataElement for this data element
	 */
	public PacDataElement getPacDataElement(DataElement dataElement) {
		// The first extension that is a PacDataElement is returned; null when there is none.
		for (RadicalEntityExtension radicalEntityExtension : dataElement.getExtensions()) {
			if (radicalEntityExtension instanceof PacDataElement) {
				return (PacDataElement) radicalEntityExtension;
			}
		}
		return null;  
	}

	/**
	 * A space means no delimiter. C uses '/', L uses '£', and a non-blank allowed value overrides
	 * both with its first raw character, so an allowed value with a leading space yields ' ' and
	 * the count stays 0. matches requires the whole type to be exactly "C" or "L".
	 */
	private char getDelimiter(PacDLine pacDLine) {
		char delimiter = ' ';
		if (pacDLine.getLineType().matches("C")) {
			delimiter = '/';
		}
		if (pacDLine.getLineType().matches("L")) {
			delimiter = '£';
		}
		if (pacDLine.getAllowedValues().trim().length()>0) {
			delimiter = pacDLine.getAllowedValues().charAt(0);
		}
		return delimiter;
	}

	/**
	 * Counts every occurrence of the delimiter in the raw description; e.g. type C, description
	 * "A/B/C" gives 2. A space delimiter gives 0.
	 */
	private int countDelimiter(PacDLine pacDLine) {
		int nbDelim=0;
		char delimiter = getDelimiter(pacDLine);
		if (delimiter !=' ') {
			for (int i=0; i < pacDLine.getDescription().length(); i++) {
				if (pacDLine.getDescription().charAt(i) == delimiter) {
					nbDelim++;
				}
			}
			
			return nbDelim;
		}
		
		return nbDelim;
	}
	
	 /**
	  * Returns true only if parseInt accepts the value, such as "12" or "-4". When the value holds
	  * a '*', only the part from the first '*' on is parsed, so "2*3" becomes "*3" and yields
	  * false.
	  */
	 private boolean isNumeric(String value) {
	    try{
	    new StringBuilder(value);
	    if ((value.indexOf('*'))>-1) value = (value.substring((value.indexOf('*'))));
	    Integer.parseInt(value);
	    return true;
	    }
	    catch (NumberFormatException nfe)
	    {
	      return false;
	      }
	 }
	 
	 private boolean isFormatValid(String value) {
	 // Tokens are split on '/', '.', ':', '-' and space after upper-casing; an empty or
	 // delimiter-only description yields no tokens and is accepted.
	 StringTokenizer stz = new StringTokenizer(value.toUpperCase(), "/.:- ");
     		while (stz.hasMoreTokens()) {
     			String token = stz.nextToken();
     			if (token.length() < 2) {
     				return false;
     			}

     			// Two-letter tokens must be one of the listed codes; "MI" passes, "MO" does not.
     			if (token.length() ==2 ){
     			if (!(token.contentEquals("MM")|| token.contentEquals("DD")||token.contentEquals("YY")||token.contentEquals("HH")||token.contentEquals("MI")||token.contentEquals("SS")||token.contentEquals("FF")||token.contentEquals("RR"))) {
     				return false;
     			}}
     			else if (token.length()==3) {
         			if (!(token.contentEquals("MON"))) {
         				return false;
     				}}     			
     			
     			     			
     			else if (token.length()==4) {
    				if (!(token.contentEquals("HHAM") || token.contentEquals("HHPM")||token.contentEquals("YYYY"))) {
    					// A four-letter token that is not HHAM, HHPM or YYYY must be two valid
    					// codes, e.g. "MMDD" splits into "MM" and "DD".
    					if (!(isFormatValid(token.substring(0, 2))) || !(isFormatValid(token.substring(2)))) {
         				return false;
    					}
    				}}

     			else if (token.length()>4) {
     				// Longer tokens are walked two characters at a time. Example: "YYYYMMDD"
     				// checks YY, YY, MM, DD and passes; "HH24MI" checks HH, accepts 24 as is, then
     				// MI.
     				int i=0;
     				while (i<token.length()){     					
     			        // A single leftover character, as in "HHMMS", is re-checked as a
     			        // one-character token, which the length test rejects; the leftover is also
     			        // printed to standard output.
     			        if (i>token.length()-2) {
     			        	System.out.println (token.substring(i)+" last");
     			        	if (!(isFormatValid(token.substring(i)))){
     					return (false);
     			        	}
     			        }
	    				else if (!(token.substring(i,i+2).contentEquals("AM") || token.substring(i,i+2).contentEquals("PM")||token.substring(i,i+2).contentEquals("24"))) {
     					if (!(isFormatValid(token.substring(i, i + 2)) )){
     					return false ;
	    				}i=i+2;
     			        }
	    				else {i=i+2;}
     				}
     			}
	 }return true;}
	
	 
	 /**
	  * The raw description is compared, ignoring case but not surrounding spaces, with each entry
	  * of the graphics control list; any match accepts it.
	  */
	 private boolean isGraphicsControlValid(String value) {
		 for (int i=0; i<PacDLineTypeAndMoreValues.getGraphicsControl().length; i++) {
			if (PacDLineTypeAndMoreValues.getGraphicsControl()[i].equalsIgnoreCase(value)){
				return true;
			}
		}
		 
		 return false;
	 }

}
