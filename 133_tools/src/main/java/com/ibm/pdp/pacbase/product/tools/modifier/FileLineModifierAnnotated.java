/*
 * Splits an annotated source line at fixed offsets chosen by its type character: '1' puts the
 * COBOL at offsets 30 to 102, and any other character puts it at 32 to 104. Each part is cut from
 * the stored line on first request and then cached in the inherited fields.
 */
package com.ibm.pdp.pacbase.product.tools.modifier;

public class FileLineModifierAnnotated extends FileLineModifier {
	public static final String copyright = "Licensed Materials - Property of IBM\n"
		+ "5725-H03\n"
		+ "(C) Copyright IBM Corp. 2015.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	private char miaType = ' ';
	private int beginCobolIndex = 0;
	private int endCobolIndex = 0;
	
	public FileLineModifierAnnotated(String lineContent,char miaType) {
		super(lineContent);
		this.miaType = miaType;
		
		// The offsets must be set before any getter runs, since each getter caches the first part
		// it cuts.
		init();
	}
	
	protected void init() {
		if (miaType == '1') {
		// Annotated MIA
		// Cobol is between 30 and 102
			this.beginCobolIndex = 30;
			this.endCobolIndex = 102;
		} else {
			// Annotated Java
			// Cobol is between 32 and 104
			this.beginCobolIndex = 32;
			this.endCobolIndex = 104;
		}
	}
	
	@Override
	public String getBeforeCobol() {
		if (before == null) {
			before = getOriginalContent().substring(0, beginCobolIndex);
		}
		return before;
	}
	@Override
	public String getOriginalCobol() {
		if (cobol == null) {
			// A line no longer than the end offset gives a shorter COBOL part and an empty right
			// part. For example, a 90-character line of type '1' gives the COBOL from offset 30 to
			// 90.
			if (getOriginalContent().length() > endCobolIndex) {
				cobol = getOriginalContent().substring(beginCobolIndex, endCobolIndex);
			} else {
				cobol = getOriginalContent().substring(beginCobolIndex);
			}
		}
		return cobol;
	}

	@Override
	public String getAfterCobol() {
		if (after == null) {
			if (getOriginalContent().length() > endCobolIndex) { 
				after = getOriginalContent().substring(endCobolIndex); 
			} else {
				after = ""; //$NON-NLS-1$
			}
		}
		return after;
	}

}
