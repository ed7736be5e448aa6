package com.ibm.pdp.maf.rpp.pac.text;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;

import java.util.List;

/**
 * <pre>
 * TextDescription.
 * A text description made of sections.
 * </pre>
 */
public interface Text
		extends AbstractRadicalElement {

	/** Generated copyright. */
	String copyright = "Licensed Materials - Property of IBM\n"//$NON-NLS-1$
			+ "5724-T07\n"//$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";//$NON-NLS-1$

	/**
	 * Get the textDescription type.
	 * 
	 * @return the textDescription type
	 */
	String getTextType();

	/**
	 * Get the section type.
	 * 
	 * @return the section type
	 */
	String getSectionType();

	/**
	 * Get the sections of this text.
	 * 
	 * @return the list of sections
	 */
	List<Section> getSections();
}
