/*
 * Maintains a list of functions sorted by tag name in EBCDIC order, so one binary search gives
 * either the existing entry or its insertion point. Add, remove and level change each locate the
 * entry, edit the list, then recount dependents for every entry sharing the first three characters
 * of the name. The list must already be sorted by the same comparator for the searches to be
 * correct.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DefaultTreeHandler implements ITreeHandler {
	
	public static final String copyright =
		"Licensed Materials - Property of Acme Software\n" +
		"5725-H03\n" +
		"(C) Copyright Acme Software Ltd. 2014, 2015.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Acme Software Ltd.";
	
	/**
	 * Created on first use and cached for the life of this handler.
	 */
	Comparator<IFunction> defaultComparator = null;
	
	/**
	 * Level zero marks a function whose level has not been set yet.
	 */
	protected static final float level_00 		= 00.0F;

	/**
	 * @see com.ibm.pdp.pacbase.extension.organize.ITreeHandler#addFunction(com.ibm.pdp.pacbase.extension.organize.IFunction, java.util.List)
	 */
	public IStatus addFunction(IFunction f, List<IFunction> tree) {
		int ind = getIndexForFunction(f, tree, ""); 
		// The new tag name is compared with the tag name found there. A duplicate returns code 1
		// and leaves the tree unchanged.
		if ((ind < tree.size()) && (f.getTagName().equals(tree.get(ind).getTagName()))){ // already in the tree
			return new DefaultStatus(01, "");
		} else {
			// Inserting at the search index keeps the list sorted.
			tree.add(ind, f);
			updateNbOfDependents(tree, getFunctionName(f.getTagName()));
			return new DefaultStatus(0, "");
		}
	}
	  
	/**
	 * @see com.ibm.pdp.pacbase.extension.organize.ITreeHandler#removeFunction(java.lang.String, java.util.List)
	 */
	public IStatus removeFunction(String name, List<IFunction> tree) {
		// The name is wrapped in a PrivateDefaultFunction so that it can be compared by tag name.
		int ind = getIndexForFunction(null, tree, name);
		if ((ind < 0) || (ind == tree.size()) || (!name.equals(tree.get(ind).getTagName()))){
			return new DefaultStatus(02, ""); // error, needed function not found in the tree
		} else {
			tree.remove(ind);
			updateNbOfDependents(tree, getFunctionName(name));
			return new DefaultStatus(0, "");
		}
	}

	/**
	 * @see com.ibm.pdp.pacbase.extension.organize.ITreeHandler#changeLevel(java.lang.String, int, java.util.List)
	 */
	public IStatus changeLevel(String name, int newLevel, List<IFunction> tree) {
		// A name of three characters or fewer equals its own prefix; for those, only a new level
		// of 5 is applied, and "F10" with level 10 returns 0 without touching the list.
		if (name.equals(getFunctionName(name))){ // particular case of inserted function
			if (newLevel != 05.00f){ // only level 05 is applied
				return new DefaultStatus(0, "");
			}
		}
		int ind = getIndexForFunction(null, tree, name);
		if ((ind < 0) || ind == tree.size() || (!name.equals(tree.get(ind).getTagName()))){
			return new DefaultStatus(2, "");
		} else {
			tree.get(ind).setLevel(newLevel);
			updateNbOfDependents(tree, getFunctionName(name));
			return new DefaultStatus(0, "");
		}
	}
	
	// =====================
	// utilities
	// =====================
	protected int getIndexForFunction(IFunction f, List<IFunction> tree, String name){
		return getIndexForFunction(f, tree, name, getDefaultComparator());
	}
	
	protected int getIndexForFunction(IFunction f, List<IFunction> tree, String name, Comparator<IFunction> comparator){
		if (f==null){
			f = new PrivateDefaultFunction(name, name);
		}
		int index = Collections.binarySearch(tree, f, comparator);
		// binarySearch returns -(insertion point) - 1 for a missing key, and ~ turns that back
		// into the insertion point, e.g. -3 becomes 2.
		return index < 0 ? ~index : index; 
	}

	protected Comparator<IFunction> getDefaultComparator() {
		if (defaultComparator == null){
			defaultComparator = new Comparator<IFunction>(){
				public int compare(IFunction firstF, IFunction secondF) {
					return EBCDICCompare.stringCompare(firstF.getTagName(), secondF.getTagName());
				}
			};
		}
		return defaultComparator;
	}
	
	/**
	 * @param function
	 * @return coded function name
	 */
	protected String getFunctionName(String function){
		// "F10AB" gives "F10"; names of three characters or fewer come back unchanged.
		return function.length() > 2 ? function.substring(0, 3) : function; 
	}
	
	/**
	 * @param tree
	 * @param functionName
	 */
	protected void updateNbOfDependents(List<IFunction> tree, String functionName){
		
		// Starts where the three-character prefix sits or would sit in the sorted list.
		int ind = getIndexForFunctionToUpdate(null, tree, functionName);
		
		// looking for each dependent functions
		for (int i= ind; i<tree.size(); i++) {
			IFunction fct = tree.get(i);
            int nbDpts = 0;
            float level = fct.getLevel();
            // deals with new inserted function
            if (compareFloatLevel(level, level_00)){
            	if (fct.getCobolName().length()==3){
            		level = 05.00f;
            	} else {
            		level = 10.00f;
            	}
            }

            // go out when the last subfunction found
            if (!functionName.equals(getFunctionName(fct.getCobolName()))) break;

            // looking for its direct dependents
            for (int j= i+1; j<tree.size(); j++ ) {
                IFunction fctNext = tree.get(j);

                // go out when the last subfunction found
                if (functionName.equals(getFunctionName(fctNext.getCobolName()))) {
                    if (!(fctNext.getLevel() > level)) break;
                    nbDpts++;
                }
            }

            // update nbDpts
            fct.setNbOfDependents(nbDpts);
        }
	}
	
	/**
	 * Search key with only names set: the level is always 0, the setters do nothing, and the
	 * reference and location are null.
	 */
	protected class PrivateDefaultFunction implements IFunction {
		
		protected String	tagName;

		protected String	cobolName;

		protected PrivateDefaultFunction(String tagName, String cobolName) {
			this.tagName = tagName;
			this.cobolName = cobolName;
		}

		public String getTagName() {
			return tagName;
		}

		public String getCobolName() {
			return cobolName;
		}

		public float getLevel() {
			return 00.0f;
		}
		
		public void setLevel(float newLevel){
			
		}

		public int getNbOfDependents() {
			return 0;
		}

		public void setNbOfDependents(int newNbOfDependents){
			
		}
		
		public String getReference(){
			return null;
		}
		
		public void setReference(String reference){
			
		}
		
		public Location getLocation() {
			return null;
		}

		public void setlocation(Location insertion) {
		}

	}
	
	/**
	 * @param f
	 * @param tree
	 * @param name
	 */
	protected int getIndexForFunctionToUpdate(IFunction f, List<IFunction> tree, String name){
		return getIndexForFunction(f, tree, name, getDefaultComparator());
	}
	
	protected boolean compareFloatLevel(float level, float level_xx){
		// True when the level lies within 0.1 of the target, exclusive, so 0.05 matches 0 but 0.1
		// does not.
		if ( (level > level_xx-0.1f) && (level < level_xx+0.1f) ) return true;
		else								                      return false;	
	}		

}
