/*
 * Represents one source-file line whose COBOL part can be rewritten while the text before and
 * after it is kept. Subclasses split the stored line through the three abstract getters. Callers
 * read the current COBOL with getCobolContent, store a new version with replaceCobolContent, and
 * rebuild the output line with getCompleteLine.
 */
package com.ibm.pdp.pacbase.product.tools.modifier;

public abstract class FileLineModifier {
	public static final String copyright = "Licensed Materials - Property of IBM\n"
		+ "5725-H03\n"
		+ "(C) Copyright IBM Corp. 2015.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private String originalContent = null;
	
	/** The cobol original content */
	protected String cobol = null;
	
	/** Data at the right of the cobol */
	protected String after = null;

	/** Data at the left of the cobol */
	protected String before = null;
	
	/** New cobol content, null when the line is not modified */
	private String newCobol = null;

	public FileLineModifier() {
	}
	
	public FileLineModifier(String originalLine) {
		this();
		this.originalContent = originalLine;
	}

	abstract public String getBeforeCobol();
	abstract public String getOriginalCobol();
	abstract public String getAfterCobol();
	
	public String getCobolContent() {
		if (isCobolModified() ) {
			return newCobol;
		}
		return getOriginalCobol();
	}
	
	/**
	 * An unmodified line is returned exactly as stored, so its parts are never reassembled; only a
	 * modified line is rebuilt from before, new COBOL and after.
	 */
	public String getCompleteLine() {
		if (isCobolModified() ) {
			StringBuilder sb = new StringBuilder();
			sb.append(getBeforeCobol());
			sb.append(getCobolContent());
			sb.append(getAfterCobol());
			return sb.toString();
		}
		return getOriginalContent();
	}
	public String getOriginalContent() {
		return originalContent;
	}

	/**
	 * Passing null drops an earlier replacement, because a null newCobol is what marks the line as
	 * unmodified.
	 */
	public void replaceCobolContent(String newCobolContent) {
		this.newCobol = newCobolContent;
	}
	
	public boolean isCobolModified() {
		if (this.newCobol != null) {
			return true;
		}
		return false;
	}
}
