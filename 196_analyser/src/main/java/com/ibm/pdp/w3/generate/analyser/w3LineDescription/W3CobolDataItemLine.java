/*
 * Holds one data-dictionary entry for a data item: its W3DataElement, line number, position,
 * length, COBOL level, group flag, the code of the item it redefines, and whether it comes from a
 * W line. The constructor sets every field; element, line number, position, length and level have
 * private setters, so only the constructor writes them, while the group flag and redefined code
 * have public setters and can change later.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

/**
 * Cette classe permet de conserver une entree pour chaque ligne d'informations
 * dans le DataDictionary
 * (W-ligne, D-ligne ou N-ligne).
 */
public class W3CobolDataItemLine {

	private W3DataElement wdeline=null ;
	/**
	 * The -1 and 0 defaults are always overwritten, since the constructor assigns every field.
	 */
	private int linenumber=-1;
	private int position=-1;
	private int length=-1;
	private int cobolLevel=0;
	private boolean isGroup = false;
	private String redefinedDataItemCode=null;
	private boolean isFromWLine = false;
	public static final String copyright = "Licensed Materials - Property of IBM"  + 
	  "\n5724-T07" +
	  "\n(C) Copyright IBM Corp. 2010.  "  +
	  " All rights reserved." +
	  "\nUS Government Users Restricted Rights - " +
	  "Use, duplication or disclosure restricted by GSA ADP Schedule " +
	  "Contract with IBM Corp.";

	public W3CobolDataItemLine(W3DataElement wde, int linenumber
			, int position
			, int length
			, int cobolLevel
			, boolean isGroup
			, String redefinedDataItemCode
			, boolean isFromWLine ) {
		super();
		this.setDELine(wde);
		this.setLinenumber(linenumber);
		this.setPosition(position);
		this.setLength(length);
		this.setCobolLevel(cobolLevel);
		this.setGroup(isGroup);
		this.setRedefinedDataItemCode(redefinedDataItemCode);
		this.setFromWLine(isFromWLine);
	}
	public int getCobolLevel() {
		return cobolLevel;
	}
	private void setCobolLevel(int cobolLevel) {
		this.cobolLevel = cobolLevel;
	}
	public int getLength() {
		return length;
	}
	private void setLength(int length) {
		this.length = length;
	}
	public int getPosition() {
		return position;
	}
	private void setPosition(int position) {
		this.position = position;
	}
	public int getLinenumber() {
		return linenumber;
	}
	private void setLinenumber(int linenumber) {
		this.linenumber = linenumber;
	}
	public W3DataElement getDELine() {
		return wdeline;
	}
	private void setDELine(W3DataElement wdeline) {
		this.wdeline = wdeline;
	}
	public boolean isGroup() {
		return isGroup;
	}
	/**
	 * Public, unlike the position and length setters, so the group flag may be changed after
	 * construction.
	 */
	public void setGroup(boolean isGroup) {
		this.isGroup = isGroup;
	}

	public String getRedefinedDataItemCode() {
		return redefinedDataItemCode;
	}
	public void setRedefinedDataItemCode(String redefinedDataItemCode) {
		this.redefinedDataItemCode = redefinedDataItemCode;
	}
	
	/**
	 * Protected, so this flag is reachable only from the package and subclasses.
	 */
	protected boolean isFromWLine() {
		return isFromWLine;
	}
	protected void setFromWLine(boolean isFromWLine) {
		this.isFromWLine = isFromWLine;
	}
	
	

}
