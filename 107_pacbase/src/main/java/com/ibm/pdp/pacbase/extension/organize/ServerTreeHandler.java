/*
 * Works out where a function should be inserted in an ordered list of functions, and recounts
 * dependents, for server generation. The constructor that takes generated info reads the PROCEDURE
 * tag's "functions" property into lvFunctions, mapping a function name to a logical view and a
 * location. getIndexForFunction first calls initIndexesForSpecificPattern, which fills indexForf,
 * indexForStartOfFct, indexForEndOfFct and endIndexForEndBlock. It then tries, in this order, an
 * existing match, logical-view placement, absolute placement in the user block, and a position
 * after the last "F81" function. isFunctionForRelativeLocation and updateNbOfDependents read
 * endIndexForEndBlock, so they rely on an earlier scan having set it.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.util.Hashtable;
import java.util.List;

/**
 * Access to function information for generation
 * 
 */
public class ServerTreeHandler extends DialogTreeHandler {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Inc. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";

	private static final String PROCEDURE_NAME = "PROCEDURE";
	
	private static final String FCT_LOGICALVIEW_PROPERTY = "functions";
	
	/**
	 * Index of the last entry whose Cobol name starts with "F81"; initIndexes resets it to 0, and
	 * it is -1 only before the first scan.
	 */
	int endIndexForEndBlock = -1;
	
	private Hashtable<String, FunctionWithLv> lvFunctions = new Hashtable<String, FunctionWithLv>();	
	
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
		if (param == null || param.length() == 0) {
			return;
		}
		param = param.replaceAll(",,", ",  ,");
		String[] params = param.split(",", -1);
		// The loop steps by three (i += 2, then i++), reading name, logical view and location
		// triples; a trailing incomplete triple is ignored. For "F20,10,A,F30,10,P" it maps F20 to
		// (10, A) and F30 to (10, P).
		for (int i = 0; i + 2 < params.length; i+= 2,i++) {
			lvFunctions.put(params[i], new FunctionWithLv(params[i+1], params[i+2]));
		}
	}

	/**
	 * Get index for function in user code with number of blanks lines (if necessary)
	 * Location of function is impacted by first or last
	 * Location of function may be relative to a logical view
	 * 
	 * {@inheritDoc}
	 */
	protected int getIndexForFunction(IFunction f, List<IFunction> tree, String name) {
		String functionName = f == null ? getFunctionName(name) : getFunctionName(f.getCobolName()); 
		if (f == null) {
			f = new DefaultTreeHandler.PrivateDefaultFunction(name,name);
		}
		initIndexesForSpecificPattern(f, tree, functionName);
		// Only a match at an index above 0 is returned; a match at index 0 falls through to the
		// later rules.
		if (indexForf > 0) {
			return indexForf;
		} else if (indexForStartOfFct == 0 && lvFunctions.containsKey(functionName)) {
			int ind = searchIndexForLvLocation(f, tree, functionName);
			if (ind > 0) {
				return ind;
			}
		}
		// This branch runs when compareFloatLevel(level, 5) is false and a same-prefix function
		// was found.
		if (! compareFloatLevel(f.getLevel(),5f) && indexForStartOfFct !=0 ) {  // function is for user block
			// exclude the copy management functions(generated)
			List<IFunction> nonGeneratedFctTree = getNonGeneratedFunctionsList(tree.subList(indexForStartOfFct, indexForEndOfFct + 1));
			// With no reference, absolute placement is tried first; if it gives no positive index,
			// setting indexForGeneratedTagName to -1 forces the business-code path.
			if (f.getReference() == null || f.getReference().trim().length() == 0) {
				int index = searchIndexForAbsoluteLocation(f, tree, nonGeneratedFctTree);
				if (index > 0 ) {
					return index;
				}
				indexForGeneratedTagName = -1;
			}
			if (indexForGeneratedTagName < 0) { // function add in business code
				// The result is endIndexForEndBlock plus a position in the tail that starts at
				// that index.
				return endIndexForEndBlock + getIndexForFunctionToUpdate(f, tree.subList(endIndexForEndBlock, tree.size()),name);
			} else {
				return super.getIndexForFunction(f, tree, name);
			}
		} else { // function for server block
			// When the "F81" function is the last entry, the new function goes right after it.
			if (endIndexForEndBlock == (tree.size()-1)) {
				return endIndexForEndBlock + 1;
			} else {
				return endIndexForEndBlock + 1
						+ super.getIndexForFunctionToUpdate(f, tree.subList(endIndexForEndBlock + 1, tree.size()), name);
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected int getIndexForFunctionToUpdate(IFunction f, List<IFunction> tree, String name) {
		if (f == null) {
			f = new DefaultTreeHandler.PrivateDefaultFunction(name,name);
		}
		int i = 0;
		// Returns the first entry whose Cobol name starts with f's Cobol name, otherwise the last
		// index (-1 for an empty list): in [F81, F85, F90], F85 gives 1 and F99 gives 2.
		for (i = 0; i < tree.size(); i++) {
			if (tree.get(i).getCobolName().startsWith(f.getCobolName())) {
				return i;
			}
		}
		return i-1;
	}

	protected void initIndexes() {
		super.initIndexes();
		endIndexForEndBlock = 0;
	}	

	protected void initIndexesForSpecificPattern(IFunction f, List<IFunction> tree, String functionName) {
		initIndexes();
		// Later tag or Cobol-name matches overwrite indexForf. Because 0 means "not found", a
		// prefix match at index 0 keeps the start search open. Once a start is set,
		// indexForEndOfFct follows every later index, so it ends at the last index of the list.
		for (int i = 0; i < tree.size(); i++) {
			if (f.getTagName().equals(tree.get(i).getTagName())) {
				indexForf = i;
			} else {
				if (f.getCobolName().equals(tree.get(i).getCobolName())) {
					indexForf = i;
				}
			}
			if ( (tree.get(i).getCobolName().startsWith(f.getCobolName()) || 
					tree.get(i).getCobolName().startsWith(functionName)) && indexForStartOfFct == 0 ) {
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
	
	protected boolean isFunctionForRelativeLocation(String name, List<IFunction> tree) {
		if (tree != null) {
			// Returns false as soon as any function at or after the end block has a name starting
			// with name; a null list gives true.
			for (int i = endIndexForEndBlock; i< tree.size(); i++) {
				if (getFunctionName(tree.get(i).getCobolName()).startsWith(name) ) {
					return false;
				}
			}
			return true;
		}
		return true;
	}
	
	protected int searchIndexForAbsoluteLocation(IFunction f, List<IFunction> tree, List<IFunction> nonGeneratedFctsTree) {
		int ind = getIndexForFunction(f, nonGeneratedFctsTree, "", getDefaultComparator());
		if ( ind >= 0) {
			String function = getFunctionName(f.getCobolName());
			// If the entry before the found one has the same function name, the result is the
			// index right after that entry in the full list.
			if (ind > 0 && function.equals(getFunctionName(nonGeneratedFctsTree.get(ind-1).getCobolName())) ) {
				ind = ind -1;
				return tree.indexOf(nonGeneratedFctsTree.get(ind)) + 1;
			}
			return tree.indexOf(nonGeneratedFctsTree.get(ind));
		} else {
			if (ind == -1) {
				// -1 means not found, so the position is taken from the part after the "F81"
				// function.
				ind = (endIndexForEndBlock + 1)
						+ getIndexForFunctionToUpdate(f, tree.subList(endIndexForEndBlock + 1, tree.size()), null);
			}
		}
		return ind;
	}
	
	@Override
	protected boolean isEndForPattern(IFunction fct) {
		if (getFunctionName(fct.getCobolName()).startsWith("F81")) {
			return true;
		}
		return super.isEndForPattern(fct);
	}
	
	protected boolean isEndForServerFunctions(IFunction fct) {
		if (getFunctionName(fct.getCobolName()).startsWith("F80") || 
			   fct.getCobolName().startsWith("F81CA") 	||
			   fct.getCobolName().startsWith("F81ER") 	||
			   fct.getCobolName().startsWith("F81HC") 	||
			   fct.getCobolName().startsWith("F81RE") 	) {
			return true;
		}
		return false;
	}
	
	private int searchIndexForLvLocation(IFunction f, List<IFunction> tree, String functionName) {
		FunctionWithLv lvFct = lvFunctions.get(functionName);
		if ( lvFct.getLocation().trim().length() == 0) {
			return -1;
		}
		// When no entry starts with "F" plus the view, the search returns the last index, and the
		// check below turns that into -1.
		int ind = getIndexForFunctionToUpdate(null, tree, "F"+lvFct.getLogicalView());
		if (ind >= 0 && !tree.get(ind).getCobolName().startsWith("F"+lvFct.getLogicalView())) {
			return -1;
		}
		if (ind > 0) {
			// "A" returns one less than the index of the view's first function.
			if ("A".equals(lvFct.getLocation())) {
				return ind -1;
			} else {
				if ("P".equals(lvFct.getLocation())) {
					// find index for 1st function after the logical view and before other logical view
					String ref = lvFct.getLogicalView() + " " + lvFct.getLocation().trim();
					int i = ind;
					// For "P", the scan stops at the first function that belongs to another view,
					// or, within the same view, at one that sorts after f in EBCDIC order. It also
					// stops at FSERVER-END or FEND-PGM. If nothing stops it, the result is the
					// list size.
					for (i = ind; i < tree.size(); i++) {
						IFunction fct = tree.get(i);
						if ( ! fct.getCobolName().startsWith("F" + lvFct.getLogicalView())) {
							FunctionWithLv currentFct = lvFunctions.get(getFunctionName(fct.getCobolName()));
							if ( currentFct != null && currentFct.getLogicalView().equals(lvFct.getLogicalView())) {
								String currentRef = fct.getReference();
								if ( currentRef == null || ref.equals(currentRef.trim()) ||
									functionName.equals(getFunctionName(fct.getCobolName())) ) {
									if (EBCDICCompare.stringCompare(f.getCobolName(), fct.getCobolName()) < 0) {
										break;
									}
								}
							} else {
								break;
							}
						}
						if ("FSERVER-END".equals(fct.getCobolName()) || "FEND-PGM".equals(fct.getCobolName())) {
							// can't add after file error !
							break;
						}
					}
					ind = i;
					return ind;
				}
			}
		}
		return ind;
	}
	
	@Override
	protected void updateNbOfDependents(List<IFunction> tree, String functionName) {
		// Names found after the end block, and names starting with "F80", are handed to the
		// superclass.
		if (! isFunctionForRelativeLocation(functionName, tree)) {
			super.updateNbOfDependents(tree, functionName);
		} else {
			if ( ! functionName.startsWith("F80")) {
				for (int i = 0; i < tree.size(); i++) {
					IFunction fct = tree.get(i);
					int nbDpts = 0;
					// Counting stops for the whole list at the first server end function.
					if (isEndForServerFunctions(fct)) {
						return;
					}
					for (int j= i+1; j < tree.size(); j++) {
						IFunction fctNext = tree.get(j);
						if (isEndForServerFunctions(fctNext)){
							break;
						}
						// Dependents are the consecutive following entries with a higher level:
						// levels [10, 15, 15, 10] give the first entry 2. After FEND-PGM, a deeper
						// entry whose name or reference contains "-" ends the count.
						if ( fctNext.getLevel() > fct.getLevel() ) {
							if (fct.getCobolName().equals("FEND-PGM")) {
								if (fctNext.getCobolName().contains("-") || (fctNext.getReference() != null && fctNext.getReference().contains("-"))) {
									break;
								}
							}
							nbDpts++;
						} else {
							break;
						}
					}
					fct.setNbOfDependents(nbDpts);
				}
			} else {
				super.updateNbOfDependents(tree, functionName);
			}
		}
	}
}
