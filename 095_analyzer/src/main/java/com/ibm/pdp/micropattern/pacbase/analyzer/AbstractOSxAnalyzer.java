/*
 * Reads the SCR=name setting on the line where the analyzed text starts and reports that name as a
 * single referenced screen entity. When the setting is not found, it reports nothing.
 */
package com.ibm.pdp.micropattern.pacbase.analyzer;

import com.ibm.pdp.mdl.link.design.ReferencedEntity;
import com.ibm.pdp.mdl.link.design.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractOSxAnalyzer extends AbstractPacAnalyzer {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2019.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	public static final String _PARAM_SCR = "SCR"; //$NON-NLS-1$

	private static String PAC_SCREEN = "pacscreen"; //$NON-NLS-1$
	
	@Override
	public List< ReferencedEntity > getReferencedEntities(final String text, final int beginIdx, final int endIdx) {
		// The examined slice runs from beginIdx to the offset returned by Util.getLineEndOffset.
		int		last = Util.getLineEndOffset(text,beginIdx);
		String tmp  = text.substring(beginIdx,last);
		// Everything up to and including the first occurrence of the analyzer's identifier is
		// dropped and the rest trimmed, so the search for SCR= starts after the identifier.
		int index	= tmp.indexOf(getIdentifier());
		index += getIdentifier().length();
		tmp = tmp.substring(index).trim();
		String token = _PARAM_SCR +'=';
		// With the remainder "SCR=ABC DEF", start is 0, the next space is at 7, and the name is
		// substring(4, 7) = "ABC"; when there is no space, the name runs to the end.
		int start = tmp.indexOf(token);
		if (start < 0) return Collections.emptyList();
		int end = 0;
		if (tmp.contains(" ")) { //$NON-NLS-1$
			end = tmp.indexOf(" ",start); //$NON-NLS-1$
		} else {
			end = tmp.length();
		}
		// If the only spaces come before the token, the name runs to the end.
		if (end < 0) end = tmp.length();
		String screenName = tmp.substring(start+token.length(), end);
		
		List< ReferencedEntity > refEntities = new ArrayList< ReferencedEntity >(1);	
		// Only the kind, name and source identifier are set; no column is passed, unlike the data
		// element references.
		refEntities.add(new ReferencedEntity(PAC_SCREEN, null, screenName, getIdentifier()));
		return refEntities;
	}

}
