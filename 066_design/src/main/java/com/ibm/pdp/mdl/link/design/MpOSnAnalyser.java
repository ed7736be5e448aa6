/*
 * Recognises a micro-pattern header by its name after the mark prefix and reports one "pacscreen"
 * entity whose name is read from that header line.
 */
package com.ibm.pdp.mdl.link.design;

import java.util.ArrayList;
import java.util.List;

public abstract class MpOSnAnalyser implements IMpAnalyser {


	public static final String copyright = "Licensed Materials - Property of Example Vendor Ltd.\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor Ltd. 2015.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/**
	 * Needs six blanks, '*' and '!' (so '!' is in column 8), directly followed by the name.
	 */
	public boolean accept(final String mpHeaderParamArea) {
		return mpHeaderParamArea.startsWith("      *!" + getName()); //$NON-NLS-1$
	}


	/**
	 * For "      *!OSC "SCR01" X": text after "OSC", trimmed, gives "SCR01" X; the cut at the
	 * first space and the quote removal leave SCR01.
	 */
	public List<ReferencedEntity> getReferencedEntities(final String text, final int beginIdx, final int endIdx) {
		int last = Util.getLineEndOffset(text, beginIdx);
		String tmp = text.substring(beginIdx,last);
		int index = tmp.indexOf(getName())+getName().length();
		tmp = tmp.substring(index).trim();
		last = tmp.indexOf(" ");
		if(last > - 1){
			tmp = tmp.substring(0,last);
		}
		tmp = tmp.replaceAll("\"", " ").trim();
		List<ReferencedEntity> l = new ArrayList<ReferencedEntity>(1);
		l.add(new ReferencedEntity("pacscreen", null, tmp, getName()));
		return l;
	}

}
