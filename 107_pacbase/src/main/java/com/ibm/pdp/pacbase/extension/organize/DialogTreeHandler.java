package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DialogTreeHandler extends DefaultTreeHandler {

	public static final String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +
		"5725-H03\n" + 
		"(C) Copyright Example Vendor 2014, 2015.   " +
		"All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication " +
		"or disclosure restricted by GSA ADP Schedule Contract with " +
		"Example Vendor.";

	/**
	 * Names of the generated dialog functions placed by relative location;
	 * isFunctionForRelativeLocation matches them exactly.
	 */
	private enum GeneratedDialogFunction {
		F20("F20"),
		F25("F25"),
		F30("F30"),
		F35("F35"),
		F60("F60"),
		F65("F65"),
		F80("F80");

		String name;

		private GeneratedDialogFunction(String name) {
			this.name = name;
		}

		public String getName() {
			return this.name;
		}
	};

	static final String[] generatedF80tags = {"F80-HELP", "F80-LE00", "F80-OKKO"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * Levels are stored divided by ten: level 55 is 5.5 and level 95 is 9.5.
	 */
	protected static final float level_50 = 5;
	protected static final float level_55 = 5.5F;
	protected static final float level_95 = 9.5F;
	protected static final float level_10 = 10;

	protected int indexForf;
	protected int indexForStartOfFct;
	protected int indexForEndOfFct; // last index of the parent function block
	protected int indexForGeneratedTagName;
	protected int indexForNextGeneratedTagName;
	protected int indexForPreviousGeneratedTagName;
	protected boolean isParentFctExist = false;

	/**
	 * -1 marks an index not found yet; the end of the parent block starts at its first row.
	 */
	protected void initIndexes() {
		indexForStartOfFct = 0;
		indexForEndOfFct = indexForStartOfFct;
		indexForGeneratedTagName = -1;
		indexForNextGeneratedTagName = -1;
		indexForPreviousGeneratedTagName = -1;
		indexForf = -1;
		isParentFctExist = false;
	}

	protected Comparator<IFunction> getDefaultComparator() {
		if (defaultComparator == null) {
			defaultComparator = new Comparator<IFunction>() {
				public int compare(IFunction firstF, IFunction secondF) {
					// EBCDIC comparison
					return EBCDICCompare.stringCompare(getEbcdicValueForFunction(firstF.getTagName()), getEbcdicValueForFunction(secondF.getTagName()));
				}
			};
		}
		return defaultComparator;
	}

	private String getEbcdicValueForFunction(String tagName) {
		String newTag = tagName;
		// These end markers are compared as if tagged F45999 and F78999, so they sort among the
		// F45 and F78 functions rather than by their literal text.
		if ("END-OF-RECEPTION".equals(tagName)) { //$NON-NLS-1$
			newTag= "F45999"; //$NON-NLS-1$
		}       
		if ("END-OF-DISPLAY".equals(tagName)) { //$NON-NLS-1$
			newTag= "F78999"; //$NON-NLS-1$
		}       
		return newTag;
	}

	/**
	 * <p>Returns the index for an IFunction within a list of IFunction</p>
	 * If f is null, it means it is a tag name, not a function, so we use the TagName to compute the index 
	 */
	protected int getIndexForFunction(IFunction f, List<IFunction> tree, String name) {
		// Are we using a tag name or a function name to compute the index?
		String functionName = (f == null) ? getFunctionName(name) : getFunctionName(f.getCobolName());

		if (!isFunctionForRelativeLocation(functionName, null)) {
			return getIndexForFunctionToUpdate(f, tree, name);
		}

		if (f == null) {
			f = new PrivateDefaultFunction(name, "");
		}

		// Initialize the indexes to return
		initIndexesForSpecificPattern(f, tree, functionName);
		// Index 0 is not treated as a match, so a duplicate found at the very first row still goes
		// through the placement rules.
		if(indexForf > 0) {
			return indexForf;
		}

		// An empty COBOL name only asks for an existing position, so no insertion point is
		// computed.
		if (f.getCobolName().length() == 0) {
			return -1;
		}

		// Build a list containing all the functions with just the list of real items (not generated ones)
		List<IFunction> nonGeneratedFctTree = getNonGeneratedFunctionsList(tree.subList(indexForStartOfFct, indexForEndOfFct + 1));

		// If the function does not have a reference,
		// we apply the rules and look for an absolute location   
		if (f.getReference() == null || f.getReference().trim().length() == 0) {
			int index = searchIndexForAbsoluteLocation(f, tree, nonGeneratedFctTree);
			if (index > 0) {
				return index;
			}
			// Clearing it sends a function without a reference to the end of its parent instead of
			// to a relative location.
			indexForGeneratedTagName = -1;
		}

		if (indexForGeneratedTagName < 0) {
			// Check if we have a default function. If so, we add it at the end of the parent function    
			return searchIndexAtEndOfFunction(f, tree, nonGeneratedFctTree);
		} 
		// check if we have a relative location for the new function
		return searchIndexForRelativeLocation(f, tree);
	}

	/**
	 * <p>Returns the index for an absolute location of an IFunction within a list of IFunction</p>
	 */
	protected int searchIndexForAbsoluteLocation(IFunction f, List<IFunction> tree, List<IFunction> nonGeneratedFctsTree) {
		// Compute the index using the generic algorithm for non generated functions only
		int ind = getIndexForFunction(f, nonGeneratedFctsTree, "", getDefaultComparator());
		if (ind > 0) {
			// Compute the index by adding the non generated function to the tree
			ind--;
			// ind is an insertion position in the filtered list, so ind - 1 is its predecessor.
			// The new function goes right after that predecessor in the full tree: ind 3 with
			// nonGeneratedFctsTree.get(2) at tree index 7 gives 8.
			return tree.indexOf(nonGeneratedFctsTree.get(ind)) + 1;
		}
		return ind;
	}

	/**
	 * <p>Returns the indexes for the parent function for a specific pattern </p>
	 */
	protected void initIndexesForSpecificPattern(IFunction f, List<IFunction> tree, String functionName) {
		initIndexes();
		indexForStartOfFct = getIndexForFunction(null, tree, functionName, getDefaultComparator()); 

		// Existing parent function
		if (indexForStartOfFct >= tree.size() || functionName.equals(getFunctionName(tree.get(indexForStartOfFct).getCobolName()))) {
			isParentFctExist = true;
			indexForEndOfFct = tree.size() - 1;
			boolean isNextFound = false;
			for (int i = indexForStartOfFct; i < tree.size(); i++) {
				// Look if we have a duplicated function. Compare First with the Tagname else with the Cobol Name for default functions (not managed in UI)
				if (f.getTagName().equals(tree.get(i).getTagName()) || f.getCobolName().equals(tree.get(i).getCobolName())) {
					indexForf = i;
					if (f.getCobolName().length() == 0) {
						return;
					}
				}

				// find the end of relative locations functions (the end of the parent function)
				if (isEndOfFunction(functionName, tree.get(i).getTagName(), tree.get(i).getCobolName())) {
					// When the end marker is the start row itself, the block ends on that row
					// instead of one before it.
					if ( i != indexForStartOfFct) {
						indexForEndOfFct = i - 1;
					}  else {
						indexForEndOfFct = i;
					}
					// Some special case about F80 as no end generated functions
					if (!"F80".equals(functionName) || !isEndOfFunction(functionName, f.getTagName(), f.getCobolName())) { //$NON-NLS-1$
						return;
					}
				}

				// Until the referenced tag is found, each row is remembered as the previous one.
				// After it, the first row that is generated (COBOL name differs from tag) or
				// carries another reference becomes the next one.
				if(f.getReference() != null) {
					if (indexForGeneratedTagName < 0) {
						if (f.getReference().equals(tree.get(i).getTagName())) {
							indexForGeneratedTagName = i;
						} else {
							indexForPreviousGeneratedTagName = i;
						}    					
					} else {
						if (!isNextFound &&
								(!tree.get(i).getCobolName().equals(tree.get(i).getTagName())
										|| (tree.get(i).getReference() != null && !tree.get(i).getReference().equals(f.getReference())))) {
							indexForNextGeneratedTagName = i;
							isNextFound = true;
						}
					}
				}
			}
		}
		else {
			// The parent function is absent, so its own insertion point is the result.
			indexForf = indexForStartOfFct;
		}
	}

	private int searchIndexAtEndOfFunction(IFunction f, List<IFunction> tree, List<IFunction> nonGeneratedFctsTree) {
		IFunction startZZFunction = getFirstZZFunction(tree, nonGeneratedFctsTree);
		int i =  indexForEndOfFct + 1;
		if (startZZFunction != null) {
			// we compute the index without the index for the generated functions
			i = tree.indexOf(startZZFunction);
			// The search includes the row at indexForEndOfFct, the last row of the group.
			return i + getIndexForFunctionToUpdate(f, tree.subList(i, indexForEndOfFct + 1), null);
		}
		else {
			return i;
		}
	}

	protected boolean isEndForPattern(IFunction fct) {
		// Level 55, long or generated tag names and functions with a specific reference end the pattern
		if (compareFloatLevel(fct.getLevel(), level_55) || fct.getTagName().length() > 5 || !fct.getTagName().equals(fct.getCobolName()) || 
				!(fct.getReference() == null || "ZZ".equals(fct.getReference()) || fct.getReference().trim().length() <= 0)) { //$NON-NLS-1$
			return true;
		}
		return false;
	}

	/**
	 * <p>Returns the index for an relative location of an IFunction within a list of IFunction</p>
	 */
	private int searchIndexForRelativeLocation(IFunction f, List<IFunction> tree) {
		// The function is for relative location
		// 1- If just before or after => compute the index using the getIndexForFunction()
		// 2- If at the same place as the generated function => replace it without computing index.
		switch (f.getLocation()) {
		case BEFORE:
			if (indexForPreviousGeneratedTagName < 0) {
				indexForPreviousGeneratedTagName = indexForStartOfFct;
			}
			// A gap under 2 leaves no room between the previous row and the generated tag, so the
			// new function takes the tag's index and lands before it.
			if (indexForGeneratedTagName - indexForPreviousGeneratedTagName < 2) {
				return indexForGeneratedTagName;
			}

			indexForPreviousGeneratedTagName++;
			// Sorting is limited to the rows strictly between the previous row and the generated
			// tag. Previous 4 and generated 9 search subList(5, 9) and add 5 to the result.
			return indexForPreviousGeneratedTagName + getIndexForFunction(f, tree.subList(indexForPreviousGeneratedTagName,
					indexForGeneratedTagName), "", getDefaultComparator());

		case AFTER:
			if (indexForNextGeneratedTagName < 0) {
				// Ends just past the last row, up to the parent end, whose COBOL name sorts before the
				// new function's in EBCDIC order.
				for (int i = indexForGeneratedTagName; i <= indexForEndOfFct; i++) {
					if (EBCDICCompare.stringCompare(tree.get(i).getCobolName(), f.getCobolName()) < 0) {
						indexForNextGeneratedTagName = i + 1;
					}
				}
				// Not found, we use the end of the parent function
				if (indexForNextGeneratedTagName < 0) {
					indexForNextGeneratedTagName = indexForEndOfFct;
				}
			}
			// With no row between the generated tag and the next one, the new function goes right
			// after the tag.
			if (indexForNextGeneratedTagName - indexForGeneratedTagName < 2) {
				return ++indexForGeneratedTagName;
			}    
			indexForGeneratedTagName++;
			return indexForGeneratedTagName + getIndexForFunction(f, tree.subList(indexForGeneratedTagName,
					indexForNextGeneratedTagName), "", getDefaultComparator());
		case REPLACE:
			// The functions are replaced, thus we do not care about the indexForGeneratedTagName
			// we just return it in order to get rid of the computing index
			List<IFunction> l = new ArrayList<IFunction>();
			l.add(tree.get(indexForGeneratedTagName));
			// For F80 the generated entry at level 9.5 is removed with its dependents, so rows
			// indexForGeneratedTagName through indexForGeneratedTagName + getNbOfDependents() all
			// go. For example, index 12 with 2 dependents removes rows 12 to 14.
			if (!GeneratedDialogFunction.F80.getName().equals(getFunctionName(f.getCobolName())) || !compareFloatLevel(tree.get(indexForGeneratedTagName).getLevel(), level_95)) {
				// The generated entry is dropped and the new function takes its slot, so no index
				// is computed.
				tree.removeAll(l);
				return indexForGeneratedTagName;
			}

			// Specific case of the F80 functions
			// We also remove the dependents of the generated F80 function
			for (int i = indexForGeneratedTagName; i < indexForGeneratedTagName + tree.get(indexForGeneratedTagName).getNbOfDependents() + 1; i++) {
				l.add(tree.get(i));
			}
			tree.removeAll(l);
			return indexForGeneratedTagName;
		default:
			break;
		}

		return super.getIndexForFunction(f, tree,"");
	}

	protected boolean isFunctionForRelativeLocation(String name, List<IFunction> tree) {
		// Functions of the generated dialog patterns are placed by relative location
		GeneratedDialogFunction[] generatedFcts = GeneratedDialogFunction.values();
		for (int i = 0; i < generatedFcts.length; i++) {
			if (generatedFcts[i].getName().equals(name)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns a new list of functions filtering all the generated functions. 
	 */
	protected List<IFunction> getNonGeneratedFunctionsList(List<IFunction> tree) {
		List<IFunction> newTree = new ArrayList<IFunction>();

		for (int i = 0; i < tree.size(); i++) {
			// Kept only if tag equals COBOL name, level is neither 5.5 nor 9.5, the name is 3 or 5
			// characters, and it is not a level 5 row directly followed by a row whose name
			// extends it. The input list is left unchanged.
			if (tree.get(i).getCobolName().equals(tree.get(i).getTagName()) && !compareFloatLevel(tree.get(i).getLevel(), level_55)
					&& !compareFloatLevel(tree.get(i).getLevel(), Float.valueOf(level_95))
					&& (tree.get(i).getCobolName().length() == 3 || tree.get(i).getCobolName().length() == 5 )
					&& !(compareFloatLevel(tree.get(i).getLevel(), level_50) && i < tree.size() - 1 && tree.get(i + 1).getCobolName().startsWith(tree.get(i).getCobolName())) ) {
				newTree.add(tree.get(i));
			}
		}
		// As non generated functions have not to be in the lower expected order, we
		// sort the list with the default comparator
		Collections.sort(newTree, getDefaultComparator());

		return newTree;
	}

	/**
	 * Return true if fct corresponds to the last function of the parent function
	 */
	private boolean isEndOfFunction(String functionName, String tagName, String cobolName) {

		// If the function names is not the same one (ex: F60 is the end of F25)
		if (cobolName.length() > 0 && !functionName.equals(getFunctionName(cobolName))) {
			// A row of another function ends the block, e.g. an F60 row after F25 rows. Rows with
			// an empty COBOL name never end it this way.
			return true;
		}

		if (GeneratedDialogFunction.F80.getName().equals(functionName)) {
			// Special case
			// FUNCTION : F-OK-KO not a function to compute, is a only a part of the pattern!
			for (String f80Tag : generatedF80tags) {
				if (f80Tag.equals(tagName)) {
					return true;
				}
			}
			return false;
		}
		if (GeneratedDialogFunction.F25.getName().equals(functionName) && "F2599".equals(tagName)) { //$NON-NLS-1$
			return true;
		}

		return false;
	}

	/**
	 * <p>Updates the nb of dependents for all functions of the list according to their levels</p>
	 */
	protected void updateNbOfDependents(List<IFunction> tree, String functionName) {
		if (isFunctionForRelativeLocation(functionName, tree)) {
			int startIndex = getIndexForFunctionToUpdate(null, tree, functionName);
			int endIndex = tree.size();
			for (int i = startIndex; i < tree.size(); i++) {
				IFunction fct = tree.get(i);
				// find the end of function
				if (!functionName.equals(getFunctionName(fct.getCobolName()))) {
					// endIndex is the first row belonging to another function; the loop ends right
					// after.
					endIndex = i--;
					break;
				}
			}

			// Get the list without the generated functions
			List<IFunction> nonGeneratedFctTree = getNonGeneratedFunctionsList(tree.subList(startIndex, endIndex));

			// We look for the first function having the "ZZ" functions
			String startZZFunction = ""; //$NON-NLS-1$
			IFunction ZZFct = getFirstZZFunction(tree, nonGeneratedFctTree);
			if(ZZFct != null) {
				startZZFunction = ZZFct.getCobolName();
			}

			String tagNameForCateg = "";
			boolean isLvCategExist = false;
			// Special case of the F80 functions : when meets a F80 do not look for the level 95
			if (GeneratedDialogFunction.F80.getName().equals(functionName)) {
				isLvCategExist = false;
			}

			boolean endBlockStarting = false;

			for (int i = startIndex; i < endIndex; i++) {
				IFunction parentFct = tree.get(i);
				// not all functions with a level > 0, 
				// are functions with sons (ex: F35A-xxx / F35R-xxx)
				// We have to check this specific patterns
				if (isFunctionWithSons(parentFct)) {
					// get the reference name
					String parentRef = getReference(parentFct);
					int nbDpts = 0;

					// End block started! We no more look for the level 95
					if (parentFct.getCobolName().equals(startZZFunction) || "ZZ".equals(getReference(parentFct))) { //$NON-NLS-1$
						endBlockStarting = true;
					}

					// update of the references (as we found a new level 55)
					if (compareFloatLevel(parentFct.getLevel(), level_55)) {
						isLvCategExist = true;
						tagNameForCateg = parentFct.getTagName();
					}
					else if (!GeneratedDialogFunction.F80.getName().equals(functionName)) {        						 
						// Specific case of the functions with name variable (F35-xxxx)
						if (tagNameForCateg.length() == 4 && parentFct.getTagName().length() > 4 && parentRef.length() > 4
								&& !parentFct.getTagName().startsWith(tagNameForCateg)
								&& !parentRef.startsWith(tagNameForCateg)) {
							isLvCategExist = false;
						}
					}

					float level = parentFct.getLevel();
					// A level of 0 defaults to 5 for a 3-character parent name and to 10 for a
					// function inside a parent.
					if (compareFloatLevel(level,0)) {    						     						
						if (parentFct.getCobolName().length() == 3) {
							// Parent function
							level = level_50;
						}
						else {
							// First level for functions contained in a parent function
							level = level_10;
						}
					}
					// Counting the number of son functions
					for (int j = i + 1; j < endIndex; j++) {
						IFunction currentFct = tree.get(j);

						// The pattern stop rules only apply to sons of rows above level 5.
						if (level > level_50) {
							// End of the block, we stop the computing of the nb of dependents
							// even if the some level 95 were not found
							// Specific case about F80 functions which don't have end function!

							if (GeneratedDialogFunction.F80.getName().equals(functionName) && 
									(isEndOfFunction(functionName, currentFct.getTagName(), currentFct.getCobolName()) ||
											// Case functions embedded in other functions of the pattern
											(("F80-HELP".equals(parentFct.getTagName()) && "F8098".equals(currentFct.getTagName()) && !(currentFct.getLevel() > level_10 )))  //$NON-NLS-2$
									) ) {
								break;
							}    						

							// Reference checks run unless the end block has started while a level
							// 5.5 category is active.
							if (!endBlockStarting || (endBlockStarting && !isLvCategExist)) {
								if (!isGeneratedFunction(currentFct) && currentFct.getCobolName().equals(startZZFunction) &&
										(!GeneratedDialogFunction.F80.getName().equals(functionName)?isLvCategExist:(currentFct.getLevel() <= level_10)) ) {
									break;
								}

								String currentRef = getReference(currentFct);

								if (GeneratedDialogFunction.F80.getName().equals(functionName)) { 

									// Specific case of the F80 functions
									if(isEndOfFunction(functionName, currentFct.getTagName(), currentFct.getCobolName()) || (parentRef.length() > 0 && currentRef.length() > 0 
											&& (parentRef.length() == 8 ? (!"ZZ".equals(currentRef) && !currentRef.startsWith(parentRef))
													|| ("ZZ".equals(currentRef) && currentFct.getLevel() <= level_10)
													: !currentRef.equals(parentRef)))) {
										break;
									}
								}							
								// All other patterns with a category
								else {
									// The category is the reference up to its first '-', so
									// "F35A-XY" gives "F35A". Without a '-' past position 0 the
									// whole trimmed reference is used.
									String currentCateg = (currentRef.indexOf("-") > 0)?currentRef.substring(0, currentRef.indexOf("-")):currentRef.trim();
									if (compareFloatLevel(parentFct.getLevel(), level_55)) {
										if (currentCateg.length() > 0 && !currentCateg.startsWith(tagNameForCateg)) {
											break;
										}
									}
									else {
										String parentCateg = (parentRef.indexOf("-") > 0)?parentRef.substring(0, parentRef.indexOf("-")):parentRef.trim();
										if (parentCateg.length() > 0 && currentCateg.length() > 0 && !currentCateg.startsWith(parentCateg)
												&& !"ZZ".equals(currentCateg)) {
											break;
										}
									}

									// End of the F25. Break as some refs are already compared
									if (GeneratedDialogFunction.F25.getName().equals(functionName) && isLvCategExist &&
											isEndOfFunction(functionName, currentFct.getTagName(), currentFct.getCobolName())) {
										break;
									}
								}
							}
						}

						// Counting stops at the first row at the same or a lower level.
						if (currentFct.getLevel() > level) {
							// The current function is a therefore son function
							nbDpts++; 
						}
						else {
							// we reach the function at the same level. The parent function 
							// does not have more son function
							break;
						}
					}
					parentFct.setNbOfDependents(nbDpts);
				}
			}
		}
		else {
			super.updateNbOfDependents(tree, functionName);
		}
	}

	private boolean isFunctionWithSons(IFunction parentFct) {
		// A level 6 row such as "F35A-01", 7 characters long and tagged differently, never has
		// sons.
		if ((parentFct.getLevel() == 6 && (parentFct.getCobolName().startsWith("F35A-") || parentFct.getCobolName().startsWith("F35R-")) && parentFct.getCobolName().length() == 7
						&& !parentFct.getTagName().equals(parentFct.getCobolName()))) {
			return false;
		}
		return true;
	}

	/**
	 * return the first "ZZ" function: the first non generated function when it has no reference,
	 * otherwise the first non generated function referencing "ZZ".   
	 */
	protected IFunction getFirstZZFunction(List<IFunction> tree, List<IFunction> nonGeneratedFctsTree){
		IFunction startZZFunction = null;
		for(int i = 0; i < nonGeneratedFctsTree.size(); i++) {
			// if no reference, the current function will be the first 
			if (i == 0 && (getReference(nonGeneratedFctsTree.get(i)) == null || getReference(nonGeneratedFctsTree.get(i)).length() == 0)) {
				startZZFunction = nonGeneratedFctsTree.get(i);
				break;
			}
			else if ("ZZ".equals(getReference(nonGeneratedFctsTree.get(i)))) {
				startZZFunction = nonGeneratedFctsTree.get(i);
				break;
			}
		}
		return startZZFunction;
	}

	/**
	 * Return true if fct is a function for relative location with a specific level (55, 95) or an automatic reference
	 */
	protected boolean isGeneratedFunction(IFunction fct) {
		if (isFunctionForRelativeLocation(getFunctionName(fct.getCobolName()), null)) {
			if (compareFloatLevel(fct.getLevel(), level_55) || compareFloatLevel(fct.getLevel(), level_95)) {
				return true;
			}
			else if (isAutomaticFunction(fct)) {
				return true;        					
			}				
		}
		return false;
	}

	/**
	 * Return true if the function is a generated function with an automatic reference
	 */
	private boolean isAutomaticFunction(IFunction fct) {
		// An F80 function with an equal tag is still automatic when the tag is longer than 5 with
		// '-' at position 3, as in "F80-HELP".
		if (fct.getCobolName().equals(fct.getTagName()) &&
				// Because the rule is different for F80 functions
				(!GeneratedDialogFunction.F80.getName().equals(getFunctionName(fct.getCobolName())) || fct.getTagName().length() <= 5 || fct.getTagName().indexOf("-") != 3 )  ) { //$NON-NLS-1$
			return false;
		}
		return true;
	}

	/**
	 * Return the reference of the function, or its tag name for an automatic function
	 */
	private String getReference(IFunction fct) {
		// A non-null reference wins even when it is empty.
		if (fct.getReference() != null) {
			return fct.getReference();
		}
		// An automatic function uses its tag name as reference
		if (isAutomaticFunction(fct)) {
			return fct.getTagName();
		}
		return "";
	}
}
