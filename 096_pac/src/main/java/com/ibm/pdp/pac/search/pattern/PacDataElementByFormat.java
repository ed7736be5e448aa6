/*
 * Search pattern that finds data elements by internal format. checkParameters must run first: it
 * parses the searched format into the type, capacity, sign, decimals and hasDec fields. It also
 * rejects, with a localized message, any format that fails PacCheckParameters.commonChecks. accept
 * compares those stored fields with each element's parsed format, using the parent's format when
 * the element's own is blank, and also tries a case-insensitive full pattern match. getColumnText
 * shows the format, and for timestamps it adds a digit count and a time-zone flag unless the
 * fraction is _6 and the time zone is FALSE.
 */
package com.ibm.pdp.pac.search.pattern;

import com.ibm.pdp.explorer.model.pattern.PTAbstractAdvancedSearchPattern;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElement;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementFractionValues;
import com.ibm.pdp.maf.rpp.pac.dataelement.DataElementTimezoneValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.pac.explorer.view.PacViewLabel;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * pattern : searches data elements with given criteria
 * 
 *
 */
public class PacDataElementByFormat extends PTAbstractAdvancedSearchPattern {

	public static final String copyright = 
	  "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
	 +"5725-H03\n" //$NON-NLS-1$
	 +"(C) Copyright IBM Corp. 2018, 2021."  //$NON-NLS-1$
    +"   All rights reserved.\n" //$NON-NLS-1$
	 +"US Government Users Restricted Rights - " //$NON-NLS-1$
	 +"Use, duplication or disclosure restricted by " //$NON-NLS-1$
	 +"GSA ADP Schedule Contract with " //$NON-NLS-1$
	 +"IBM Corp."; //$NON-NLS-1$

	/**
	 * Type d'origine du dernier format recherché
	 */
	private Integer type = -1;
	
	/**
	 * Capacité d'origine du dernier format recherché
	 */
	private Integer capacity = -1;
	
	/**
	 * Présence ou non d'un signe d'origine du dernier format recherché
	 */
	private boolean hasSign = false;
	
	/**
	 * Nombre de décimales d'origine du dernier format recherché
	 */
	private Integer decimals = -1;

	/**
	 * Présence ou non d'une partie décimale d'origine du dernier format recherché
	 */
	private boolean hasDec = false;
	
	/**
	 * The decoration receives the element's format, not the searched text.
	 */
	public boolean accept(Object radicalElement, Map<String, Object> parameters,
			StringBuilder decoration) {

		if (! (radicalElement instanceof DataElement))
			return false;
		DataElement dataElement = (DataElement)radicalElement;
		
		String formatToSearch = (String) parameters.get("StringExpression");
		// The search is case-insensitive
		boolean caseSensitive = false;
		
		String internalFormatDE = dataElement.getInternalFormat();
		if (internalFormatDE.trim().length() == 0 && dataElement.getParent() != null)
			internalFormatDE = dataElement.getParent().getInternalFormat(); // falls back on the parent's format
		boolean sameFormat = false;
		// An element whose format is still blank after the parent fallback is never accepted.
		if (internalFormatDE.trim().length() > 0) {
			
			PacPictureParser pictureParserDE = new PacPictureParser(internalFormatDE);
			Integer typeDE = Integer.valueOf(pictureParserDE.getType());
			Integer capDE = Integer.valueOf(pictureParserDE.getCapacity());
			Integer decDE = Integer.valueOf(pictureParserDE.getDecimals());
			// Compares against the fields set by the latest checkParameters call; before any call
			// they hold -1 and false. The last term stops an element with zero decimals from
			// counting as the same format when the searched format had hasDec set.
			if (type.equals(typeDE) && capacity.equals(capDE) && hasSign == pictureParserDE.hasSign()
					&& decimals.equals(decDE) && !(decDE.intValue() == 0 && hasDec)) {
				sameFormat = true;
			}
			
			// Either test is enough: a full regular-expression match on the format text, or equal
			// parsed attributes even when the texts differ.
			Pattern pattern = getPattern(formatToSearch, caseSensitive);
			if (pattern.matcher(internalFormatDE).matches() || sameFormat) {
				decoration.append(internalFormatDE);
				return true;
			}
		}
		return false;
	}

	/**
	 * Stores the parsed attributes before validating, so they are replaced even when the format is
	 * then rejected. Here the parser is built with a second argument of true, unlike the parsers
	 * in accept.
	 */
	@Override
	public boolean checkParameters(Map<String, Object> parameters,
			StringBuilder errorMessage) {
		
		String format = (String) parameters.get("StringExpression");
		
		PacPictureParser pictureParserFormatToSearch = new PacPictureParser(format,true);
		type = pictureParserFormatToSearch.getType();
		capacity = pictureParserFormatToSearch.getCapacity();
		hasSign = pictureParserFormatToSearch.hasSign();
		decimals = Integer.valueOf(pictureParserFormatToSearch.getDecimals());
		hasDec = pictureParserFormatToSearch.isPartieDecimale();
		
		if (!PacCheckParameters.commonChecks(format)) {
			String[] array = { format };
			String message = PacViewLabel.getString(PacViewLabel._ERROR_FORMAT, array);
			errorMessage.append(message);
			return false;
		}
		return true;
	}

	public String getColumnText(Object radicalElement, String columnId) {

		if (! (radicalElement instanceof DataElement))
			return "";
		DataElement dataElement = (DataElement)radicalElement;
		if ("dataElement.format".equals(columnId)) {
			String timeZone = "";
			// Extra detail is added only when the timestamp, its fraction and its time zone are
			// all set, and the pair is not fraction _6 with time zone FALSE.
			if(dataElement.getInternalTimestamp() != null && dataElement.getInternalTimestamp().getFraction() != null && dataElement.getInternalTimestamp().getTimezone() != null
					&& !(dataElement.getInternalTimestamp().getFraction().equals(DataElementFractionValues._6) && dataElement.getInternalTimestamp().getTimezone().equals(DataElementTimezoneValues.FALSE))) {
				String fractSec = String.valueOf(ValuesService.transformFraction(dataElement.getInternalTimestamp().getFraction()));
				// Left-pads the fraction number to three characters: 3 becomes "003" and 12
				// becomes "012".
				String str = "000"+fractSec;
				String nbCaracDigit = str.substring(str.length()-3);
				String nbDigitsMes = PacViewLabel.getString(PacViewLabel._DIGITS);
				String timeZoneMes = PacViewLabel.getString(PacViewLabel._TIMEZONE);
				if (dataElement.getInternalTimestamp().getTimezone().equals(DataElementTimezoneValues.FALSE)) {
					timeZone = "NO";
				}
				else {
					timeZone = "YES";
				}
					
				// Result is the format, then a parenthesized note holding the digits label, the
				// padded count, the time-zone label, and "YES" or "NO".
				return dataElement.getInternalFormat().concat(" (").concat(nbDigitsMes).concat(" ").concat(nbCaracDigit).concat(" ").concat(timeZoneMes).concat(" ").concat(timeZone).concat(")") ;
			}
			else return dataElement.getInternalFormat();
		}
		return "";
	}

}
