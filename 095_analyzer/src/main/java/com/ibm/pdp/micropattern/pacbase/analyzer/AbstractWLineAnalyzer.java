/*
 * Scans a region of the text for COBOL variable names and reports each one found as a referenced
 * data element with its column in the full text.
 */
package com.ibm.pdp.micropattern.pacbase.analyzer;

import com.ibm.pdp.mdl.link.design.CobolVariablesScanner;
import com.ibm.pdp.mdl.link.design.ReferencedEntity;
import com.ibm.pdp.mdl.link.design.RubriqueToken;
import com.ibm.pdp.mdl.link.design.Util;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWLineAnalyzer extends AbstractPacAnalyzer {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	private static String DATA_ELEMENT = "dataelement"; //$NON-NLS-1$
	/**
	 * Created once per analyzer instance and reused by every call on that instance.
	 */
	private CobolVariablesScanner _cobolVarScanner = new CobolVariablesScanner();

	@Override
	public List<ReferencedEntity> getReferencedEntities(final String text, final int beginIdx,
			final int endIdx) {
		// Scanning starts at the offset returned by Util.getLineEndOffset and stops at endIdx, so
		// that offset must not exceed endIdx or substring throws.
		int realDataIndexInLine = Util.getLineEndOffset(text, beginIdx);
		List<RubriqueToken> list = _cobolVarScanner.findVariables(text.substring(realDataIndexInLine, endIdx));
		List<ReferencedEntity> refEntities = new ArrayList<ReferencedEntity>(1);
		if (list.size() == 0) {
			return refEntities;
		}
		// Token positions are relative to the scanned substring, so the start offset is added
		// back: a token at 5 after an offset of 40 is reported at column 45.
		for (RubriqueToken token : list) {
			ReferencedEntity re = new ReferencedEntity(DATA_ELEMENT, // kindName
					null, // shortname
					token.getShortName(), // name
					getIdentifier(), // sourceName
					token.getIndexInLine() + realDataIndexInLine // columnStart
			);
			refEntities.add(re);
		}
		return refEntities;
	}

}
