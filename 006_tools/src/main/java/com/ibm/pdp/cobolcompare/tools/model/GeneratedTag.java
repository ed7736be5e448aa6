/*
 * Describes one tag found in generated code: the model file it comes from, the COBOL file, the tag
 * name and a State, plus counts of differences and unique templates. The static getLibName and
 * getModelName derive the library and entity names from the model path. setModelFileName does this
 * eagerly, and the getters do it lazily when the names are unset. For PARENT and ORDER tags, the
 * tag name may carry '#'-separated extra fields that setTagName splits into extraInfo, so setState
 * or setStringState must run before setTagName. toString and getDetail render the same summary,
 * and getDetail adds the two counts.
 */
package com.ibm.pdp.cobolcompare.tools.model;

import java.util.StringTokenizer;

public class GeneratedTag {

	public static final String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Ltd. 2013, 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

	public enum State {
		NEW, DELETED, PARENT, ORDER, UNKNOWN
	}

	/**
	 * These fields are package-private, so classes in this package can assign them directly
	 * without going through the setters.
	 */
	String modelFileName;
	String cobolFileName;
	String entityName;
	String libraryName;
	String tagName;
	String extraInfo;
	State state;
	boolean isLeaf;
	boolean isGeneratedCode;
	
	/**
	 * Counters filled in by callers and shown only by getDetail.
	 */
	int differences = 0;
	int uniqueTemplates = 0;


	public int getUniqueTemplates() {
		return uniqueTemplates;
	}

	public void setUniqueTemplates(int uniqueTemplates) {
		this.uniqueTemplates = uniqueTemplates;
	}

	public int getDifferences() {
		return differences;
	}

	public void setDifferences(int differences) {
		this.differences = differences;
	}

	public String getModelFileName() {
		return modelFileName;
	}

	public String getTagName() {
		return tagName;
	}

	public State getState() {
		return state;
	}

	public boolean isLeaf() {
		return isLeaf;
	}

	public boolean isGeneratedCode() {
		return isGeneratedCode;
	}

	public void setModelFileName(String model) {
		// The path must be non-null. It must contain a '.' followed later by a '/', and "rpp/"
		// followed later by a '.', for both derivations to succeed.
		this.modelFileName = model.intern();
		this.libraryName = getLibName(model);
		this.entityName = getModelName(model);
	}

	public void setTagName(String tagName) {
		// The state is read here, so it must already be set. With any other state, or with no '#',
		// the whole string becomes the tag name.
		if (this.state == State.ORDER && tagName.contains("#")) {
			// An ORDER tag needs five fields: "T#a#b#c#d" gives tag name "T" and extraInfo "RPP->
			// a/b MIA-> c/d". With fewer fields, nextToken throws NoSuchElementException.
			StringTokenizer stringTokenizer = new StringTokenizer(tagName, "#");
			this.tagName = stringTokenizer.nextToken();
			this.extraInfo = new StringBuilder()
					.append("RPP-> ")
					.append(stringTokenizer.nextToken())
					.append("/")
					.append(stringTokenizer.nextToken())
					.toString();
			this.extraInfo += new StringBuilder()
					.append(" MIA-> ")
					.append(stringTokenizer.nextToken())
					.append("/")
					.append(stringTokenizer.nextToken())
					.toString();
		} else if (this.state == State.PARENT && tagName.contains("#")) {
			// A PARENT tag needs three fields: "T#a#b" gives tag name "T" and extraInfo "RPP-> a
			// MIA-> b".
			StringTokenizer stringTokenizer = new StringTokenizer(tagName, "#");
			this.tagName = stringTokenizer.nextToken();
			this.extraInfo = new StringBuilder()
					.append("RPP-> ")
					.append(stringTokenizer.nextToken())
					.toString();
			this.extraInfo += new StringBuilder()
					.append(" MIA-> ")
					.append(stringTokenizer.nextToken())
					.toString();
		} else {
			this.tagName = tagName.intern();
		}
	}

	public void setState(State state) {
		this.state = state;
	}

	public void setLeaf(boolean isLeaf) {
		this.isLeaf = isLeaf;
	}

	public void setGeneratedCode(boolean isGeneratedCode) {
		this.isGeneratedCode = isGeneratedCode;
	}

	public void setStringState(String stringState) {
		// Only these four lowercase strings are mapped. Anything else, including null, leaves the
		// state unchanged, so UNKNOWN is never set here.
		if ("new".equals(stringState)) {
			this.state = State.NEW;
		} else if ("parent".equals(stringState)) {
			this.state = State.PARENT;
		} else if ("order".equals(stringState)) {
			this.state = State.ORDER;
		} else if ("deleted".equals(stringState)) {
			this.state = State.DELETED;
		}
	}

	public String getCobolFileName() {
		return cobolFileName;
	}

	public void setCobolFileName(String cobol) {
		this.cobolFileName = cobol.intern();
	}

	/**
	 * Returns the model name extracted from the file path
	 * 
	 * @param modelFileName
	 *            the model file path
	 * @return the name of the model
	 */
	public static String getModelName(String modelFileName) {
		// Takes the text between "rpp/" and the next '.'; for "proj.MYLIB/rpp/ENT01.pgm" that is
		// "ENT01".
		int start = modelFileName.indexOf("rpp/");
		int end = modelFileName.indexOf('.', start);
		return modelFileName.substring(start + "rpp/".length(), end).intern();
	}

	public static String getLibName(String modelFileName) {
		// Takes the text between the first '.' and the next '/'; for "proj.MYLIB/rpp/ENT01.pgm"
		// that is "MYLIB".
		int start = modelFileName.indexOf('.');
		int end = modelFileName.indexOf('/', start);
		return modelFileName.substring(start + 1, end).intern();
	}

	public String toString() {
		// Recomputes the model and library names from the path instead of using the cached fields.
		return new StringBuilder()
				.append(getModelName(modelFileName))
				.append("/") //$NON-NLS-1$
				.append(getLibName(getModelFileName()))
				.append(" (TagName: ") //$NON-NLS-1$
				.append(tagName)
				.append(" Type: ") //$NON-NLS-1$
				.append(state)
				.append((extraInfo == null ? "" : " " + extraInfo))
				.append(" Terminal: ") //$NON-NLS-1$
				.append(isLeaf)
				.append(" Code Généré: ") //$NON-NLS-1$
				.append(isGeneratedCode)
				.append(")") //$NON-NLS-1$
				.toString();
	}

	public String getDetail() {
		return new StringBuilder()
				.append(getModelName(modelFileName))
				.append("/") //$NON-NLS-1$
				.append(getLibName(getModelFileName()))
				.append(" (TagName: ") //$NON-NLS-1$
				.append(tagName)
				.append(" Type: ") //$NON-NLS-1$
				.append(state)
				.append(extraInfo == null ? "" : " " + extraInfo)
				.append(" Terminal: ") //$NON-NLS-1$
				.append(isLeaf)
				.append(" Code Généré: ") //$NON-NLS-1$
				.append(isGeneratedCode)
				.append(" Différences: ") //$NON-NLS-1$
				.append(differences)
				.append(" Templates Uniques: ") //$NON-NLS-1$
				.append(uniqueTemplates)
				.append(")") //$NON-NLS-1$
				.toString();
	}

	public String getEntityName() {
		// Derives and caches the name when it was never set, for example when modelFileName was
		// assigned directly.
		if (entityName == null) {
			entityName = getModelName(modelFileName);
		}
		return entityName;
	}

	public String getLibraryName() {
		if (libraryName == null) {
			libraryName = getLibName(modelFileName);
		}
		return libraryName;
	}

}
