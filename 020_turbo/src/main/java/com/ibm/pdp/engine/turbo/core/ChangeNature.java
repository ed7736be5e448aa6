package com.ibm.pdp.engine.turbo.core;

/**
 * Possible change nature.
 * Two levels: generated change, user change. 
 *   Generated changes are: unchanged or reformatted.
 *   User changes are: modified, deleted, inserted, replaced, dirty.
 * The replaced type appears when two or more images have been
 * merged. It means that initially there is a deleted image and an
 * inserted non-generated image but later, the "generated" code 
 * may have been changed as well. 
 * It is important to have both images if we want to know the history
 * of this precise code.    
 */
public enum ChangeNature {
	/**
	 * Declaration order matters: the methods below compare ordinals, so the generated natures must
	 * come before Modified and Dirty must stay last.
	 */
	Unchanged,   // Piece of generated code remains unchanged
	Reformated,  // Piece of generated code remains unchanged but some white spaces have been  added or removed
	Modified,    // User code image: same as Replaced without merge delta
	Deleted,     // User code image: a structure and all its contend have been removed
	Inserted,    // Local change: a code structure has been added to an existing code structure.
	             // All the subtree is a local change (including nested code structures)
	Replaced,    // User code image: same as Modified but with a merge delta
	Dirty;       // Previously generated code has been modified - It doesn't count in local changes
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
		"5724-T07\n"+
		"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " +
		"Contract with IBM Corp.";
	

	/**
	 * Is it a generated change ?
	 * @return true -> yes (Unchanged or Reformated)
	 */
	public boolean isGeneratedCode() {
		// Only Unchanged (0) and Reformated (1) sit before Modified.
		if (ordinal() < Modified.ordinal()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Is it a user change ?
	 * @return true -> yes (Modified, Deleted,  Inserted, Replaced, Dirty)
	 */
	public boolean isUserCode() {
		// This is the exact complement of isGeneratedCode, so Dirty counts here even though it is
		// not a local change.
		if (ordinal() >= Modified.ordinal()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Is it a global change ?
	 * @return true -> yes (Deleted, Inserted, Replaced)
	 */
	public boolean isGlobalChange() {
		int ord = ordinal();
		// Strictly between Modified and Dirty means Deleted, Inserted and Replaced.
		if ((ord > Modified.ordinal()) && (ord < Dirty.ordinal())) {
			return true;
		}
		return false;
	}
	
	/**
	 * Compute the change level
	 * @return 0 to 3 (0 and 1 = generated, 2 = user part, 3 is for Dirty - not a "user change")
	 */
	public int changeLevel() {
		int ord = ordinal();
		// Unchanged 0, Reformated 1 and Modified 2 keep their ordinal; Dirty gives 3; Deleted,
		// Inserted and Replaced all give 2.
		return (ord <= Modified.ordinal())? ord: (ord == Dirty.ordinal())? 3: 2;
	}

}
