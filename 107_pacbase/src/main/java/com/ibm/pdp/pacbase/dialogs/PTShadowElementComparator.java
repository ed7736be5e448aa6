/*
 * Orders shadow elements by their document names with String.compareTo, so the order is
 * case-sensitive and compares character codes: for example "B" sorts before "a".
 * PTShadowElementViewerSorter delegates to it.
 */
package com.ibm.pdp.pacbase.dialogs;

import com.ibm.pdp.explorer.model.service.PTShadowElement;

import java.util.Comparator;

/**
 * Comparator for shadow elements, sorting by document name.
 *  
 */
public class PTShadowElementComparator implements Comparator<PTShadowElement>
{
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(PTShadowElement object1, PTShadowElement object2)
	{
		String name1 = object1.getDocument().getName();
		String name2 = object2.getDocument().getName();
		
		// Throws NullPointerException if either document or name1 is null; a null name2 also
		// throws.
		return name1.compareTo(name2);
	}

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
