package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;

public class PictureParserForCELines extends PacPictureParser{

	public static final String copyright = "Licensed Materials - Property of IBM\n"
	+ "5725-H03\n"
	+ "(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\n"
	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	

	/**
	 * @param pic
	 *            The pic to parse
	 */
	public PictureParserForCELines(String pic, String decChar) {
		super(pic);
		// Only the first character of decChar is kept; an empty one is the library's default, the point.
		this.decimalCharacter = decChar.isEmpty() ? '.' : decChar.charAt(0);
	}

	public boolean isDecimalCharacter() {
		// The constructor always assigns decimalCharacter, so this returns true for instances
		// built here.
		if (decimalCharacter != null) {
			return true;
		}
		return false;
	}

	/**
	 * Treats the first '+' or '-' as a special character, as well as '.', ',' and 'B'
	 * @see com.ibm.pdp.mdl.pacbase.converter.PacPictureParser#isSpecialCharacter()
	 */
	protected boolean isSpecialCharacter() {
		// Only the first '+' or '-' counts as special. Once the flag is set, later signs return
		// false.
		if( isSpecialCharacter==false && (pictureChars[ index ] == '-' || pictureChars[ index ] == '+') ){
			isSpecialCharacter = true;
			return true;
		}
		if ( pictureChars[ index ] == '.' || pictureChars[ index ] == ',' || pictureChars[ index ] == 'B' ) return true;
		return false;
	}

}
