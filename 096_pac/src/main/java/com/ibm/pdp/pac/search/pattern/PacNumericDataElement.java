/*
 * Search pattern that ignores the search parameters and accepts data elements judged numeric by
 * their own internal format and usage. isNumeric parses the element's format with
 * PacPictureParser. If the picture is neither alphabetic nor alphanumeric, it counts as numeric
 * when it is numeric itself or when the converted usage character is a native or bytes-picture
 * usage. accept and getColumnText both show the element's format, falling back on the parent's
 * when it is blank.
 */
package com.ibm.pdp.pac.search.pattern;

import com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.util.impl.PacTransformationValues;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;

import java.util.Map;

/**
 * pattern : searches numeric data elements
 * 
 *
 */
public class PacNumericDataElement extends PTAbstractAdvancedSearchPattern {

	public static final String copyright = 
	  "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
	 +"5725-H03\n" //$NON-NLS-1$
	 +"(C) Copyright IBM Corp. 2018."  //$NON-NLS-1$
    +"   All rights reserved.\n" //$NON-NLS-1$
	 +"US Government Users Restricted Rights - " //$NON-NLS-1$
	 +"Use, duplication or disclosure restricted by " //$NON-NLS-1$
	 +"GSA ADP Schedule Contract with " //$NON-NLS-1$
	 +"IBM Corp."; //$NON-NLS-1$
	
	public boolean accept(Object radicalElement, Map<String, Object> parameters,
			StringBuilder decoration) {

		if (! (radicalElement instanceof DataElement))
			return false;
		DataElement dataElement = (DataElement)radicalElement;
		// The numeric test uses the element's own format, not the parent fallback worked out
		// below, so an element with a blank format is judged on the blank string.
		boolean isDataElementNumeric = isNumeric(dataElement);
		
		String internalFormatDE = dataElement.getInternalFormat();
		if (internalFormatDE.trim().length() == 0 && dataElement.getParent() != null)
			internalFormatDE = dataElement.getParent().getInternalFormat(); // falls back on the parent's format

		// The format is appended before the decision, so the decoration gets it even for rejected
		// elements.
		decoration.append(internalFormatDE);
		if (isDataElementNumeric) {
			return true;
		}
		return false;
	}

	public String getColumnText(Object radicalElement, String columnId) {

		if (! (radicalElement instanceof DataElement)) {
			return "";
		}
		
		DataElement dataElement = (DataElement)radicalElement;
		
		String internalFormatDE = dataElement.getInternalFormat();
		if (internalFormatDE.trim().length() == 0 && dataElement.getParent() != null)
			internalFormatDE = dataElement.getParent().getInternalFormat(); // falls back on the parent's format

		// Only this column id gets the format; the blank-format fallback to the parent applies
		// here as in accept.
		if ("dataElement.numeric".equals(columnId)) {
			
			return internalFormatDE;
		}
		return "";
	}

	/**
	 * Détermine si un DataElement est numérique.
	 * 
	 * @param dataElement la rubrique à tester
	 * @return true s'il est numérique, false sinon
	 */
	private boolean isNumeric(DataElement dataElement) {

		PacPictureParser pictureParser = 
			new PacPictureParser(dataElement.getInternalFormat());

		// With no internal usage set, '?' is passed to the usage checks. Otherwise only the first
		// character of the converted usage is used, so an empty converted string would throw.
		char usage = '?';
		if (dataElement.getInternalUsage() != null)
			usage = PacTransformationValues.
				transformInternalUsage(dataElement.getInternalUsage(), dataElement).charAt(0);
		
		// Alphabetic or alphanumeric pictures are never numeric, even when their usage is native
		// or bytes-picture.
		if (!pictureParser.isAlphabetic() &&
				!pictureParser.isAlphanumeric()) {
			if ( (pictureParser.isNumeric()) ||
				 (PacPictureParser.IsNativeUsage(usage)) ||
				 (PacPictureParser.IsBytesPictureUsage(usage)) )
				return true;
			else {
				if(pictureParser.isDate()) {
					return false;}
				else return false;
			}
		}
		else return false;
	}
}
