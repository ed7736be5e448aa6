/*
 * Decides where a server function goes in an ordered function tree and how many dependents each
 * entry has. The constructor that takes generated input reads function, logical-view and location
 * triplets from the PROCEDURE tag into lvFunctions. getIndexForFunction rescans the tree through
 * initIndexesForSpecificPattern, which resets and refills the shared index fields. It then tries,
 * in turn, an existing match, a logical-view location, a slot after the last F81 entry and an
 * absolute location. endIndexForEndBlock, left by the latest scan, also bounds
 * isFunctionForRelativeLocation, which steers updateNbOfDependents.
 */
package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.turbo.function.util.IFunction;

import java.util.Hashtable;
import java.util.List;

public class ServerTreeHandler extends DialogTreeHandler {
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	
	private static final String PROCEDURE_NAME = "PROCEDURE";

	private static final String FCT_LOGICALVIEW_PROPERTY = "functions";
	int endIndexForEndBlock = -1;

	/**
	 * Keyed by function name, each entry holds the logical view and the trimmed location of one
	 * triplet; a repeated function name keeps its last triplet.
	 */
	private Hashtable<String, FunctionWithLv> lvFunctions = new Hashtable<String, ServerTreeHandler.FunctionWithLv>();

	private class FunctionWithLv {
		String logicalView;
		String location;

		public FunctionWithLv(String logicalView, String location) {
			this.logicalView = logicalView;
			this.location = location.trim();
		}

		public String getLogicalView() {
			return logicalView;
		}

		public String getLocation() {
			return location;
		}

	}

	public ServerTreeHandler() {
		super();
	}

	public ServerTreeHandler(IGeneratedInfo genInfo) {
		super();
		searchFunctionsWithLv(genInfo);
	}

	protected void searchFunctionsWithLv(IGeneratedInfo genInfo) {

		IBuilderTag tag = genInfo.toGeneratedInfoBuilder().tagFromName(PROCEDURE_NAME);
		String param = tag.getProperty(FCT_LOGICALVIEW_PROPERTY);
		if (param == null || param.length() <= 0)
			return;
		// "F10,LV1,," gives "F10", "LV1" and a blank location; an incomplete last triple is skipped.
		param = param.replaceAll(",,", ",  ,");
		String[] params = param.split(",", -1);
		// triplets: function, logical view, location
		for (int i = 0; i + 2 < params.length; i++, i++, i++) {
			lvFunctions.put(params[i], new FunctionWithLv(params[i + 1],
					params[i + 2]));
		}
	}
	
	@Override
	protected int getIndexForFunction(IFunction f, List<IFunction> tree,
			String name){
		String fctName = (f == null) ? getFunctionName(name) : getFunctionName(f.getCobolName());
		if (f == null)
			f = new PrivateDefaultFunction(name, name) ;
		
		initIndexesForSpecificPattern(f, tree, fctName);
		// indexForf is the last tree position with the same tag name or cobol name, so a match at
		// position 0 is not treated as found.
		if (indexForf > 0){
			return indexForf;
		}
		if (indexForStartOfFct == 0){ //if function's not in the tree
		 	if (lvFunctions.containsKey(fctName)){ // function related to a logical view
				int ind = searchIndexForLvLocation(f,tree,fctName);
		 		if (ind > 0){
		 			return ind;
		 		}
		 	}
		}

		// A level-5 function, or one with no matching entry, goes after the last F81 entry. With
		// 10 entries and the last F81 at 9, the result is 10, an append. With the last F81 at 4
		// and no match among entries 5 to 9, the result is 1 + 4 + 4 = 9.
		if (compareFloatLevel(f.getLevel(),5) || indexForStartOfFct == 0){
			if (endIndexForEndBlock == tree.size() - 1){         //if this is the last END-
				return (endIndexForEndBlock + 1);				//then add to end of list
			}		
			return (1 + endIndexForEndBlock + 
				super.getIndexForFunctionToUpdate(f, tree.subList(
				endIndexForEndBlock + 1, tree.size()), name));      
		}                                                          
    	
		// indexForEndOfFct is always the last tree index once a start was found, so this range
		// runs from the first match to the end of the tree.
		List<IFunction> nonGeneratedFctTree = getNonGeneratedFunctionsList(tree.subList(indexForStartOfFct, indexForEndOfFct+1));		
		//without reference, look for the absolute location of f
		if (f.getReference() == null || f.getReference().trim().length() == 0){
			int index = searchIndexForAbsoluteLocation(f, tree, nonGeneratedFctTree);
			if (index > 0)
				return index;
			indexForGeneratedTagName = -1;
		}
		
		// This sublist starts at the F81 entry itself rather than after it, so the offset is
		// endIndexForEndBlock without the +1 used above.
		if (indexForGeneratedTagName < 0) {
			//search location matching name
			//start at the end of endBlock 
			return endIndexForEndBlock + getIndexForFunctionToUpdate(f,tree.subList(endIndexForEndBlock, tree.size())
					,name);
		}
		return super.getIndexForFunction(f, tree, name);
	}
	
	@Override
	protected int getIndexForFunctionToUpdate(IFunction f, List<IFunction> tree,
		String name){
		if (f == null)
			f = new PrivateDefaultFunction(name, name) ;
		// The first entry whose cobol name starts with f's is returned. When none does, i ends at
		// size and --i gives the last index, or -1 for an empty tree.
		int i = 0;
		for (i = 0; i < tree.size(); i++) {
			if (tree.get(i).getCobolName().startsWith(f.getCobolName())){
				return i;
			}
		}
		return --i ;
	}
	
	@Override
	protected void initIndexes(){
		super.initIndexes();
		endIndexForEndBlock = 0;
	}
	
	@Override
	protected void initIndexesForSpecificPattern(IFunction f, List<IFunction> tree, String functionName){
		// Each scan starts from reset fields. endIndexForEndBlock restarts at 0, so a tree with no
		// F81 entry places functions relative to its start.
		initIndexes();
		for (int i = 0; i < tree.size(); i++) {
			if (f.getTagName().equals(tree.get(i).getTagName())
					|| f.getCobolName().equals(tree.get(i).getCobolName())) {
				indexForf = i;
			}
			
			// The "== 0" test keeps the first match found after position 0, because a match at 0
			// leaves the field unchanged.
			if ((tree.get(i).getCobolName().startsWith(f.getCobolName()) || 
					tree.get(i).getCobolName().startsWith(functionName)) 
							&& indexForStartOfFct == 0) {
				indexForStartOfFct = i;
			}
			
			if (indexForStartOfFct > 0) {
				indexForEndOfFct = i;
			}
			if (tree.get(i).getCobolName().startsWith("F81")) {
				endIndexForEndBlock = i;
			}
		}
	}
	
	@Override
	protected boolean isFunctionForRelativeLocation(String name, List<IFunction> tree) {

		if (tree != null) {
			// A match at or after the F81 block means the function already has a place there, so
			// it is not placed relative to others.
			for (int i = endIndexForEndBlock; i < tree.size(); i++) {
				if (getFunctionName(tree.get(i).getCobolName()).startsWith(
						name)) {
					return false;
				}
			}
			return true;
		}
		return true;

	}
	
	@Override
	protected int searchIndexForAbsoluteLocation(IFunction f,
			List<IFunction> tree, List<IFunction> nonGeneratedFctsTree) {
		int ind = getIndexForFunction(f, nonGeneratedFctsTree, "", getDefaultComparator());
		if (ind >= 0){
			String function = getFunctionName(f.getCobolName());
			// Example: with non-generated entries [F20AA, F20BB] and ind 1, both share function
			// name F20, so the result is the tree position right after F20AA.
			if (ind > 0 && function.equals(getFunctionName(nonGeneratedFctsTree.get(ind - 1).getCobolName()))) {
				//previous function has the same function name
				--ind;
				return (tree.indexOf(nonGeneratedFctsTree.get(ind)) + 1);   
			}
			else{
				return tree.indexOf(nonGeneratedFctsTree.get(ind));
			}
		}	
		else if (ind == -1){
			ind = endIndexForEndBlock + 1 + 
					getIndexForFunctionToUpdate(f, tree.subList(endIndexForEndBlock + 1, 
							tree.size()), null);
		}
		return ind;

	}
	
	@Override
	protected boolean isEndForPattern(IFunction fct) {
		if ((getFunctionName(fct.getCobolName())).startsWith("F81")){
			return true;
		}
		return super.isEndForPattern(fct);

	}
	
	/**
	 * These entries end the run of server functions that updateNbOfDependents counts over.
	 */
	protected boolean isEndForServerFunctions(IFunction fct) {
		if (getFunctionName(fct.getCobolName()).startsWith("F80")
				||  fct.getCobolName().startsWith("F81CA")
				|| fct.getCobolName().startsWith("F81ER")
				|| fct.getCobolName().startsWith("F81HC")
				|| fct.getCobolName().startsWith("F81RE")){
			return true;
		}
		return false;
	}

	private int searchIndexForLvLocation(IFunction f, List<IFunction> tree, String functionName) {
		FunctionWithLv lvFct = lvFunctions.get(functionName);
		if(lvFct.getLocation().trim().length() == 0){
			//function related to a logical view but no location specified 
			return -1;
		}
		
		// This finds the first function starting with "F" plus the logical view. If none exists,
		// -1 comes back.
		int ind = getIndexForFunctionToUpdate(null, tree,"F" + lvFct.getLogicalView());
		// When no entry matches, getIndexForFunctionToUpdate falls back on the last index, and
		// this check turns that fallback into -1.
		if (ind >= 0 && !tree.get(ind).getCobolName().startsWith("F" + lvFct.getLogicalView()))
			return -1;
		
		// An index of 0, or a location other than "A" or "P", is returned unchanged.
		if (ind > 0){
			if ("A".equals(lvFct.getLocation())) { 
				return ind -1;
			} else if ("P".equals(lvFct.getLocation())) { 
				int i = ind;
				// The built reference is the view, a space, then "P", e.g. "LV1 P".
				String ref = lvFct.getLogicalView() + " " + lvFct.getLocation().trim();
				for (i = ind; i < tree.size(); i++) {
					IFunction fct = tree.get(i);
					if (!fct.getCobolName().startsWith("F" + lvFct.getLogicalView())){
						FunctionWithLv currentFct = lvFunctions.get(getFunctionName(fct.getCobolName()));
						if (currentFct == null || !currentFct.getLogicalView().equals(lvFct.getLogicalView())){
							// there's a function which is not referenced in LV
							break;
						}
						String currentRef = fct.getReference(); 
						// The walk stops before an entry of another function tied to the same view
						// if its reference is missing, equals the built reference or belongs to
						// the same function name, and its cobol name sorts after f's under
						// EBCDICCompare.
						if ((currentRef == null || ref.equals(currentRef.trim()) ||  functionName.equals(getFunctionName(fct.getCobolName())))
								&& EBCDICCompare.stringCompare(f.getCobolName(), fct.getCobolName())<0 ){
							break;
						}
					}
					
					// The program-end markers bound the walk even when no insertion point was
					// found earlier.
					if ("FSERVER-END".equals(fct.getCobolName()) || "FEND-PGM".equals(fct.getCobolName())){
						break;
					}
				}        
				return i;
			}
		}
		return ind;
	}
	
	/**
	 * Updates the # of dependents.
	 * For functions other than F80 with a relative location, dependents are counted
	 * up to the first server end function
	 */
	@Override
	protected void updateNbOfDependents(List<IFunction> tree, String functionName){

		// A function already present after the F81 block, and any F80 function, is counted by the
		// parent logic.
		if (!isFunctionForRelativeLocation(functionName, tree))
			super.updateNbOfDependents(tree, functionName);
		else if (!functionName.startsWith("F80")){
			// Each entry counts the run of deeper-level entries that follow it. The run ends at
			// the first entry at the same or a higher level, or at a server end function. Reaching
			// a server end function in the outer loop ends all counting, so later entries keep
			// their previous counts.
			for (int i = 0; i < tree.size(); i++){
				IFunction fct = tree.get(i);
				int nbDpts = 0;
				if (isEndForServerFunctions(fct)){
					return;
				}
				for (int j = i+1; j < tree.size(); j++){
					IFunction fctNext = tree.get(j);
					if (isEndForServerFunctions(fctNext)){
						break;
					}
					if (fctNext.getLevel() > fct.getLevel()){
						// Under FEND-PGM, a following entry whose name or reference contains a
						// hyphen ends its run.
						if (fct.getCobolName().equals("FEND-PGM")) {
							if ((fctNext.getCobolName().contains("-"))
									|| (fctNext.getReference() != null && fctNext.getReference().contains("-"))) {
								break;
							}
						}
						nbDpts++;
					}
					else{
						break;
					}
				}
				fct.setNbOfDependents(nbDpts);
			}
		}
		else
			super.updateNbOfDependents(tree, functionName);
	}
}
