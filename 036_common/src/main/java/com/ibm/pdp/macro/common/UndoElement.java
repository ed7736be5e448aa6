/*
 * Holds one undo step for a tag-tree edit: MacroAction.run stores the published program text taken
 * before the edit, and the editor's change count after it, then hands the element to updateStacks.
 */
package com.ibm.pdp.macro.common;

import com.ibm.pdp.util.Util;

public class UndoElement implements Cloneable{

	private int nbChanges;
	private String cblgen;

	/**********************************************************************************************
	 * Method clone
	 * @see java.lang.Object#clone()
	 */
	protected Object clone() {
		UndoElement copy = null;
		try {
			// Object.clone copies both fields into the new instance, and the String reference is
			// shared.
			copy = (UndoElement) super.clone();
		} catch (CloneNotSupportedException e) {
			Util.rethrow(e);
		}
		return copy;
	}
	
	/**********************************************************************************************
	 * Lots of getters and setters
	 */
	public String getCblgen() {
		return cblgen;
	}
	public int getNbChanges() {
		return nbChanges;
	}
	public void setCblgen(String cblgen) {
		this.cblgen = cblgen;
	}
	public void setNbChanges(int nbChanges) {
		this.nbChanges = nbChanges;
	}

}
