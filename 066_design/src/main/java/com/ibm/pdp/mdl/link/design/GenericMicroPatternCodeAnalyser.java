/*
 * Recognizes micro-pattern macro calls in text and turns each into one referenced entity. accept
 * screens a parameter string by the markers it contains, and getReferencedEntities parses a slice
 * of text. That slice must hold the macro name after '!' and before the first space, followed by
 * Name=/Type= style attributes. The parsed name, type and macro name build a single
 * ReferencedEntity.
 */
package com.ibm.pdp.mdl.link.design;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GenericMicroPatternCodeAnalyser extends MpCommonWLineAnalyser {
	
	private static final String EOL = System . getProperty( "line.separator" ); //$NON-NLS-1$

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public String getName() {
		return "DUMMY";
	}

	/**
	 * True when the text contains "RPPMPF" anywhere, or contains both "Name=" and "Type="; a null
	 * parameter gives false.
	 */
	public boolean accept( String param ) {
		if ( ( param != null ) && ( ( param.indexOf( "RPPMPF" ) != -1 ) || ( ( param.indexOf( "Name=" ) != -1 ) && ( param.indexOf( "Type=" ) != -1 ) ) ) ) //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		return false;
	}

	/**
	 * Returns null for null or empty text, beginIdx after endIdx, endIdx past the text end, no '!'
	 * in the slice, or no space after it.
	 */
	public List<ReferencedEntity> getReferencedEntities( String text, int beginIdx, int endIdx ) {
		if ( ( text == null ) || ( text . length () == 0 ) || ( beginIdx > endIdx ) || ( endIdx > text . length ()))
			return null;
		String paramArea = text . substring ( beginIdx, endIdx );
		int idx = paramArea . indexOf( '!' );
		if ( idx < 0 )
			return null; // This is not a macro
		paramArea = paramArea . substring( idx + 1 );
		idx = paramArea . indexOf ( ' ' );
		if ( idx < 0 )
			return null; // This is not a macro
		String name = paramArea . substring( 0, idx );
		paramArea = paramArea . substring( idx + 1 );
		// Lines are split on the platform line separator, so attributes are parsed per line.
		String [] paramLines = paramArea . split ( EOL );

		Map<String, String> params = new HashMap<> ();

		for ( String line: paramLines) {
			int start = 0;
			int end = 0;
			String attributeName = null;
			String attributeValue = null;
			// Each "\w+=" match starts a new attribute, and the previous one's value is the text
			// between matches, trimmed and unquoted; for Name="ABC" Type=X this gives Name→ABC and
			// Type→X.
			Pattern pattern = Pattern . compile ( "\\w+=" ); //$NON-NLS-1$
			Matcher matcher = pattern . matcher ( line );
			while ( matcher . find() ) {
				start = matcher . start ();
				if ( attributeName != null) {
					attributeValue = line . substring (end, start ). trim () .replace ( "\"", "" ); //$NON-NLS-1$ //$NON-NLS-2$
					params . put ( attributeName, attributeValue );
				}
				end = matcher . end ();
				attributeName = matcher. group () . replace ( "=", "" ) . trim () ; //$NON-NLS-1$ //$NON-NLS-2$
			}
			// The last attribute on a line takes the rest of the line; a repeated key keeps the
			// later value.
			if ( attributeName != null) {
				attributeValue = line . substring( end) . trim () . replace ( "\"", "" ); //$NON-NLS-1$ //$NON-NLS-2$
				params . put ( attributeName, attributeValue );
			}
		}
		String entityName =   params . get( "Name" ); //$NON-NLS-1$
		String entityType =   params . get ( "Type" ); //$NON-NLS-1$
		// Without a Type attribute, only the RPPMPF macro is kept, typed "micropatterncode"; Name
		// may still be absent and pass null.
		if ( entityType == null ) {
			if ( !( "RPPMPF".equals(name))) { //$NON-NLS-1$
				return null;
			}			
			entityType = "micropatterncode"; //$NON-NLS-1$
		}
		if (name != null) {
			List<ReferencedEntity> refEntities = new ArrayList<> ( 1 );
			ReferencedEntity re = new ReferencedEntity ( entityType, null, entityName, name);
			refEntities . add ( re );
			return refEntities;
		}
		return null;

	}

}
