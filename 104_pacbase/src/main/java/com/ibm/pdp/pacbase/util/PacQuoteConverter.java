package com.ibm.pdp.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacLibrary;

/**
 * Switches alphanumeric literal delimiters between ' and " according to the data and generation
 * library settings.
 */
public class PacQuoteConverter {

	public static final String Copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * Return the target delimiter
	 * 
	 * @param dataLibrary the data library
	 * @param generationLibrary the generation library.
	 * @return the new delimiter, a white space if no delimiter should be modified.
	 */
	public static char GetTargetDelimiter(PacLibrary dataLibrary, PacLibrary generationLibrary) {
	
		String dataDelim = dataLibrary.getAlphanumericDelimiter();
		String genDelim = generationLibrary.getAlphanumericDelimiter();
		// Variant is the COBOL type literal without its first character
		String dataVariant = dataLibrary.getCobolType().getLiteral().substring(1);
		String genVariant = generationLibrary.getCobolType().getLiteral().substring(1);

		return GetTargetDelimiter(dataDelim, dataVariant, genDelim, genVariant);
	}
	
	public static char GetTargetDelimiter(String dataAlphanumericDelimiter,
			String dataVariant, String genAlphanumericDelimiter,
			String genVariant) {
		
		// A blank result means no conversion.
		char result = ' ' ;

		//Nothing to do for an "N" target variant
		if ("N".equals(genVariant)) {
			return result ;
		}
		
		//Nothing to do if data and generation are the same
		if (genVariant.equals(dataVariant)) {	
			
			return result ;
		}
		
		// "N" data variant: use the generation delimiter
		if ("N".equals(dataVariant)) {	
			// With an "N" data variant the generation delimiter is always used. It must not be
			// empty.
			return genAlphanumericDelimiter.charAt(0) ;
		}			
			
		// Otherwise a conversion happens only when the delimiters differ, e.g. data "'" and
		// generation "\"" with variants "X" and "Y" returns '"'.
		if (!dataAlphanumericDelimiter.equals(genAlphanumericDelimiter)){
			return genAlphanumericDelimiter.charAt(0) ;
			
		}
		return result;
	}

	/**
	 * Convert delimiter.
	 * 
	 * @param textToConvert
	 *            text with ' or "
	 * @param dataLibrary
	 *            the data library
	 * @param generationLibrary
	 *            the generation library.
	 * @return the text with new delimiters.
	 */	
	public static String ConvertTextWithTargetDelimiter (String textToConvert,PacLibrary dataLibrary, PacLibrary generationLibrary) {
		char targetDelimiter = GetTargetDelimiter ( dataLibrary,  generationLibrary) ;
		// The blank returned by GetTargetDelimiter means the text is returned unchanged.
		if (targetDelimiter != ' ') {
			return ReplaceDelimiter (textToConvert, targetDelimiter) ;
		}
		return textToConvert ;
	}


	/**
	 * Convert delimiter.
	 * 
	 * @param textToConvert
	 *            text with ' or "
	 * @param dataAlphanumericDelimiter
	 *            alphanumeric delimiter of data
	 * @param dataVariant
	 *            PacLibrary variant of data library
	 * @param genAlphanumericDelimiter
	 *            alphanumeric delimiter of generation 
	 * @param genVariant
	 *            PacLibrary variant of generation
	 *            
	 * @return the text with new delimiters.
	 */
	public static String ConvertTextWithTargetDelimiter(String textToConvert, String dataAlphanumericDelimiter,
			String dataVariant, String genAlphanumericDelimiter, String genVariant) {
		char targetDelimiter = GetTargetDelimiter(dataAlphanumericDelimiter, dataVariant, genAlphanumericDelimiter, genVariant);
		if (targetDelimiter != ' ') {
			return ReplaceDelimiter(textToConvert, targetDelimiter) ;
		}
		return textToConvert;		
	}
	
	/**
	 * Convert delimiter.
	 * 
	 * @param text text with ' or "
	 * @param delimiter the new delimiter (' or ")
	 * @return the text with new delimiters.
	 */
	public static String ReplaceDelimiter (String text,  char delimiter) {
		String delim1, delim2;
		char delimiterToConvert;
		
		// Only ' is treated as a single quote. Any other delimiter replaces the single quotes.
		if (delimiter =='\'')
			delimiterToConvert = '"';
		else
			delimiterToConvert = '\'';
		
		delim1 = String.valueOf(delimiterToConvert);
		delim2 = String.valueOf(delimiter);
		// Neither quote is a regex metacharacter, so replaceAll acts as a plain replace. Every
		// occurrence changes, e.g. "'AB'" with '"' gives "\"AB\"".
		return text.replaceAll(delim1,delim2);
	
	}
	
	
}
