/*
 * Finds where dialog functions go in a flat, ordered list of IFunction rows and counts each row's
 * dependents, extending DefaultTreeHandler. For names matching one of the GeneratedDialogFunction
 * constants, getIndexForFunction first calls initIndexesForSpecificPattern. That call locates the
 * parent function's block and the rows tied to f's reference, and stores them in the protected
 * index fields. It then picks an absolute, relative or end-of-block position; any other name falls
 * back to the inherited logic. updateNbOfDependents walks the same kind of block and sets each
 * row's dependent count from levels and reference categories. The index fields are shared mutable
 * state, so every placement re-runs initIndexesForSpecificPattern before the search methods read
 * them.
 */
package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.turbo.function.util.IFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Dialog functions tree manager
 */
public class DialogTreeHandler extends DefaultTreeHandler {

	//@formatter:off
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n"
			+ "5725-H03\n"
			+ "(C) Copyright Northwind Systems 2014.  "
			+ " All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
	//@formatter:on

	/** generated F80 tags*/
	static final String[] generatedF80tags = {"F80-HELP", "F80-LE00", "F80-OKKO"};

	/**
	 * Row levels are matched against these through compareFloatLevel; level_50 is also the level
	 * assumed in updateNbOfDependents for a zero-level row with a three-character COBOL name.
	 */
	protected static final float level_50 = 5f;
	protected static final float level_55 = 5.5f;
	protected static final float level_95 = 9.5f;

	/**
	 * Row that matches f by tag or COBOL name, or the insertion point when the function has no
	 * block yet; -1 when neither applies.
	 */
	protected int indexForf;
	/**
	 * First row of the parent function's block; the block runs through indexForEndOfFct inclusive.
	 */
	protected int indexForStartOfFct;

	protected int indexForEndOfFct;

	/**
	 * Row whose tag equals f's reference; while it is negative, reference-based placement is not
	 * used.
	 */
	protected int indexForGeneratedTagName;
	/**
	 * First row after the reference row that starts a different reference or whose tag differs
	 * from its COBOL name.
	 */
	protected int indexForNextGeneratedTagName;
	/**
	 * Last row scanned before the reference row was found; BEFORE placement uses it as the lower
	 * bound.
	 */
	protected int indexForPreviousGeneratedTagName;
	/**
	 * Set once the search start lands on a row of the same function.
	 */
	protected boolean isParentFctExist = false;

	/**
	 * Reset the search indexes
	 */
	protected void initIndexes() {
		// Start and end both at 0 describe a one-row block until the scan widens it; -1 marks
		// every search index as not found.
		indexForStartOfFct = 0;
		indexForEndOfFct = indexForStartOfFct;
		indexForGeneratedTagName = -1;
		indexForNextGeneratedTagName = -1;
		indexForPreviousGeneratedTagName = -1;
		indexForf = -1;
		isParentFctExist = false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Comparator<IFunction> getDefaultComparator() {
		// Built lazily and cached in the inherited field. It orders functions by tag name in
		// EBCDIC order after the two end tags are remapped.
		if (defaultComparator == null) {
			defaultComparator = new Comparator<IFunction>() {

				@Override
				public int compare(IFunction firstF, IFunction secondF) {
					return EBCDICCompare.stringCompare(getEbcdicValueForFunction(firstF.getTagName()),
							getEbcdicValueForFunction(secondF.getTagName()));
				}

			};
		}
		return defaultComparator;
	}

	/**
	 * Gives the two end tags the codes F45999 and F78999 for sorting, so they are ordered among
	 * the F45 and F78 tags rather than by their literal text.
	 */
	private String getEbcdicValueForFunction(String tagName) {
		String newTag = tagName;
		if ("END-OF-RECEPTION".equals(tagName)) { //$NON-NLS-1$
			newTag = "F45999"; //$NON-NLS-1$
		}
		if ("END-OF-DISPLAY".equals(tagName)) { //$NON-NLS-1$	
			newTag = "F78999"; //$NON-NLS-1$
		}
		return newTag;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected int getIndexForFunction(IFunction f, List<IFunction> tree, String functionName) {

		int nextFctIndex = -1;
		// With no function object, the function name comes from the explicit name; otherwise it
		// comes from f's COBOL name.
		String function_name = f == null ? getFunctionName(functionName) : getFunctionName(f.getCobolName());

		if (!isFunctionForRelativeLocation(function_name, null)) {
			nextFctIndex = getIndexForFunctionToUpdate(f, tree, functionName);
		} else {
			if (f == null) {
				// A placeholder function is built from the name so that the block scan below has
				// an object to match against.
				f = new PrivateDefaultFunction(functionName, "");
			}
			initIndexesForSpecificPattern(f, tree, function_name);

			// Index 0 is treated like "not found" here, so a match on the first row still goes
			// through the searches below.
			if (indexForf > 0) {
				nextFctIndex = indexForf;
			} else {
				// A function with an empty COBOL name gets a position only when the scan matched
				// it.
				if (f.getCobolName().length() == 0) {
					return -1;
				}
				// The end index is inclusive, hence the +1 on the sublist bound.
				List<IFunction> nonGeneratedFctTree = getNonGeneratedFunctionsList(tree.subList(indexForStartOfFct,
						indexForEndOfFct + 1));

				// With no reference, placement is absolute among the sorted plain rows. If that
				// gives no positive index, the reference index is cleared so that end-of-block
				// placement is used.
				if (f.getReference() == null || f.getReference().trim().length() == 0) {

					int index = searchIndexForAbsoluteLocation(f, tree, nonGeneratedFctTree);
					if (index > 0) {
						return index;
					} else {
						indexForGeneratedTagName = -1;
					}
				}

				if (indexForGeneratedTagName < 0) {
					return searchIndexAtEndOfFunction(f, tree, nonGeneratedFctTree);
				} else {
					return searchIndexForRelativeLocation(f, tree);
				}
			}
		}
		return nextFctIndex;
	}

	/**
	 * The inherited search gives f's insertion slot in the sorted plain rows; the result is the
	 * tree position just after the predecessor in that slot. Example: slot 3, predecessor
	 * nonGeneratedFctsTree.get(2) at tree index 17, result 18. Slots of 0 or below are returned
	 * unchanged.
	 */
	protected int searchIndexForAbsoluteLocation(IFunction f, List<IFunction> tree,
			List<IFunction> nonGeneratedFctsTree) {
		int ind = getIndexForFunction(f, nonGeneratedFctsTree, "", getDefaultComparator());
		if (ind > 0) {
			ind--;
			return tree.indexOf(nonGeneratedFctsTree.get(ind)) + 1;
		} else {
			return ind;
		}
	}

	/**
	 * Finds the block start with the inherited search. If the row there belongs to another
	 * function, the function has no block and that position becomes indexForf; otherwise the block
	 * is scanned row by row.
	 */
	protected void initIndexesForSpecificPattern(IFunction f, List<IFunction> tree, String functionName) {
		initIndexes();

		indexForStartOfFct = getIndexForFunction(null, tree, functionName, getDefaultComparator());
		if ((indexForStartOfFct < tree.size())
				&& !functionName.equals(getFunctionName(tree.get(indexForStartOfFct).getCobolName()))) {
			indexForf = indexForStartOfFct;
		}
		else {
			isParentFctExist = true;
			indexForEndOfFct = tree.size() - 1;
			boolean isNextFound = false;
			// The scan records f's match, the block end, and the rows around f's reference in one
			// pass.
			for (int i = indexForStartOfFct; i < tree.size(); i++) {
				if ((f.getTagName().equals(tree.get(i).getTagName()) || f.getCobolName().equals(tree.get(i)
						.getCobolName()))) {
					indexForf = i;
					// A function with an empty COBOL name stops at its first match, before the
					// block end is known.
					if (f.getCobolName().length() == 0) {
						return;
					}
				}

				// The block ends before the first row of another function, or before a generated
				// end tag. For F80 the scan carries on past that end when f is itself such an end
				// tag.
				if (isEndOfFunction(functionName, tree.get(i).getTagName(), tree.get(i).getCobolName())) {
					if (i != indexForStartOfFct) {
						indexForEndOfFct = i - 1;
					}
					else {
						indexForEndOfFct = i;
					}
					if (!"F80".equals(functionName) || !isEndOfFunction(functionName, f.getTagName(), f.getCobolName())) { //$NON-NLS-1$
						return;
					}
				}

				// Until the reference row is found, each row moves the previous bound forward.
				// After it, the first row that is not plain or carries a different reference
				// becomes the next bound.
				if (f.getReference() != null) {
					if (indexForGeneratedTagName < 0) {
						if (f.getReference().equals(tree.get(i).getTagName())) {
							indexForGeneratedTagName = i;
						}
						else {
							indexForPreviousGeneratedTagName = i;
						}
					}
					else if (!isNextFound
							&& (!tree.get(i).getCobolName().equals(tree.get(i).getTagName()) || (tree.get(i)
									.getReference() != null && !tree.get(i).getReference().equals(f.getReference())))) {
						indexForNextGeneratedTagName = i;
						isNextFound = true;
					}
				}
			}
			return;
		}
	}

	/**
	 * By default the new function goes just after the block. When a ZZ start row exists, it is
	 * placed by the inherited search within the rows from that start through the block end.
	 */
	private int searchIndexAtEndOfFunction(IFunction f, List<IFunction> tree, List<IFunction> nonGeneratedFctsTree) {
		int i = indexForEndOfFct + 1;
		IFunction startZZFunction = getFirstZZFunction(tree, nonGeneratedFctsTree);
		if (startZZFunction != null) {
			i = tree.indexOf(startZZFunction);
			// The offset is relative to the first ZZ function, and the search includes the row at
			// indexForEndOfFct.
			return i + getIndexForFunctionToUpdate(f, tree.subList(i, indexForEndOfFct + 1), null);
		}
		return i;
	}

	/**
	 * Check if it's the next pattern which will begin.
	 * 
	 * @param fct : fct
	 * @return : true if it's the next pattern which will begin
	 */
	protected boolean isEndForPattern(IFunction fct) {
		// A row closes the pattern when its level is 5.5, its tag is longer than five characters,
		// its tag differs from its COBOL name, or it has a non-blank reference other than ZZ.
		if (compareFloatLevel(fct.getLevel(), level_55) || fct.getTagName().length() > 5
				|| !fct.getTagName().equals(fct.getCobolName())
				|| (fct.getReference() != null && !"ZZ".equals(fct.getReference())
						&& fct.getReference().trim().length() > 0)) {
			return true;
		}
		return false;
	}

	/**
	 * Uses the bounds set by initIndexesForSpecificPattern to place f relative to its reference
	 * row.
	 */
	private int searchIndexForRelativeLocation(IFunction f, List<IFunction> tree) {

		List<IFunction> l;

		switch (f.getLocation()) {
		case BEFORE:
			// With no earlier row, the block start is the lower bound. If the bound is adjacent to
			// the reference row, f takes the reference row's index. Otherwise it is searched among
			// the rows strictly between them; example: bound 4, reference 9, search rows 5 to 8,
			// and the offset is added to 5.
			if (indexForPreviousGeneratedTagName < 0) {
				indexForPreviousGeneratedTagName = indexForStartOfFct;
			}
			if (indexForGeneratedTagName - indexForPreviousGeneratedTagName < 2) {
				return indexForGeneratedTagName;
			}
			else {
				indexForPreviousGeneratedTagName++;
				return indexForPreviousGeneratedTagName
						+ getIndexForFunction(f, tree.subList(indexForPreviousGeneratedTagName,
								indexForGeneratedTagName), "", getDefaultComparator());
			}
		case AFTER:
			if (indexForNextGeneratedTagName < 0) {
				// Each row whose COBOL name sorts below f's moves the bound just past it, so the last
				// such row up to indexForEndOfFct wins.
				for (int i = indexForGeneratedTagName; i <= indexForEndOfFct; i++) {
					if (EBCDICCompare.stringCompare(tree.get(i).getCobolName(), f.getCobolName()) < 0) {
						indexForNextGeneratedTagName = i + 1;
					}
				}
				if (indexForNextGeneratedTagName < 0) {
					indexForNextGeneratedTagName = indexForEndOfFct;
				}
			}
			// When the next bound is adjacent, f goes right after the reference row (reference 10,
			// next 11 gives 11). Otherwise the search covers the rows from reference+1 up to the
			// next bound.
			if (indexForNextGeneratedTagName - indexForGeneratedTagName < 2) {
				return ++indexForGeneratedTagName;
			}
			else {
				indexForGeneratedTagName++;
				return indexForGeneratedTagName
						+ getIndexForFunction(f, tree.subList(indexForGeneratedTagName, indexForNextGeneratedTagName),
								"", getDefaultComparator());
			}
		// The reference row is removed and f takes its index. For F80 at level 9.5, its dependents
		// go too; the reference row is listed twice, which removeAll tolerates.
		case REPLACE:
			l = new ArrayList<IFunction>();
			l.add(tree.get(indexForGeneratedTagName));
			if (GeneratedDialogFunction.F80.getName().equals(getFunctionName(f.getCobolName()))
					&& compareFloatLevel(tree.get(indexForGeneratedTagName).getLevel(), level_95)) {
				for (int i = indexForGeneratedTagName; i < indexForGeneratedTagName
						+ tree.get(indexForGeneratedTagName).getNbOfDependents() + 1; i++) {
					l.add(tree.get(i));
				}
			}
			tree.removeAll(l);
			return indexForGeneratedTagName;
		}
		// Any other location falls back to the inherited search over the whole tree.
		return super.getIndexForFunction(f, tree, "");
	}

	/**
	 * Check if these functions should have specific processing
	 * 
	 * @param functionName : functionName
	 * @param tree : tree
	 * @return boolean
	 */
	protected boolean isFunctionForRelativeLocation(String functionName, List<IFunction> tree) {
		// Decided by name alone; the tree argument is not consulted.
		GeneratedDialogFunction[] generatedFcts = GeneratedDialogFunction.values();
		for (int i = 0; i < generatedFcts.length; i++) {
			if (generatedFcts[i].getName().equals(functionName)) {
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @param tree : tree
	 * @return list of non generated functions
	 */
	protected List<IFunction> getNonGeneratedFunctionsList(List<IFunction> tree) {
		// Keeps plain rows (tag equals COBOL name) with a three- or five-character name and a
		// level that is neither 5.5 nor 9.5. It drops a level-5 row whose next row's name starts
		// with its own, then sorts the rest with the default comparator.
		List<IFunction> newTree = new ArrayList<IFunction>();
		for (int i = 0; i < tree.size(); i++) {
			if (tree.get(i).getCobolName().equals(tree.get(i).getTagName())
					&& !compareFloatLevel(tree.get(i).getLevel(), level_55)
					&& !compareFloatLevel(tree.get(i).getLevel(), new Float(level_95))
					&& (tree.get(i).getCobolName().length() == 3 || tree.get(i).getCobolName().length() == 5)
					&& !(compareFloatLevel(tree.get(i).getLevel(), level_50) && i < tree.size() - 1 && tree.get(i + 1)
							.getCobolName().startsWith(tree.get(i).getCobolName()))) {
				newTree.add(tree.get(i));
			}
		}
		Collections.sort(newTree, getDefaultComparator());
		return newTree;
	}

	/**
	 * A row with a non-empty COBOL name of another function always ends the block. Otherwise F80
	 * ends on its three generated tags and F25 ends on tag F2599.
	 */
	private boolean isEndOfFunction(String functionName, String tagName, String cobolName) {
		if (cobolName.length() > 0 && !functionName.equals(getFunctionName(cobolName))) {
			return true;
		}
		else if (GeneratedDialogFunction.F80.getName().equals(functionName)) {
			for (String f80Tag : generatedF80tags) {
				if (f80Tag.equals(tagName)) {
					return true;
				}
			}
			return false;
		}
		else if (GeneratedDialogFunction.F25.getName().equals(functionName) && "F2599".equals(tagName)) { //$NON-NLS-1$
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void updateNbOfDependents(List<IFunction> tree, String functionName) {

		// The block runs from the function's first row up to, but not including, the first row of
		// another function.
		if (isFunctionForRelativeLocation(functionName, tree)) {
			int startIndex = getIndexForFunctionToUpdate(null, tree, functionName);
			IFunction fct;
			int endIndex = tree.size();
			for (int i = startIndex; i < tree.size(); i++) {
				fct = tree.get(i);
				if (!functionName.equals(getFunctionName(fct.getCobolName()))) {
					endIndex = i;
					i--;
					break;
				}
			}

			List<IFunction> nonGeneratedFctTree = getNonGeneratedFunctionsList(tree.subList(startIndex, endIndex));

			IFunction parentFct, currentFct;
			float level;
			int nbDpts;
			String currentRef;
			String parentRef;
			String startZZFunction = ""; //$NON-NLS-1$
			// An empty start name matches no COBOL name below, so only a ZZ reference can open the
			// ZZ block.
			IFunction ZZFct = getFirstZZFunction(tree, nonGeneratedFctTree);
			if (ZZFct != null) {
				startZZFunction = ZZFct.getCobolName();
			}

			String tagNameForCateg = ""; //$NON-NLS-1$
			boolean isLvCategExist = false;
			boolean endBlockStarting = false;

			// F80 is treated as having a category line from the start.
			if (GeneratedDialogFunction.F80.getName().equals(functionName)) {
				isLvCategExist = true;
			}
			// Each row's count is the number of directly following rows with a higher level, cut
			// short by the block rules when its level is above 5.
			for (int i = startIndex; i < endIndex; i++) {
				parentFct = tree.get(i);

				if (isFunctionWithSons(parentFct)) {
					parentRef = getReference(parentFct);
					nbDpts = 0;

					// Start of the ZZ block
					if (parentFct.getCobolName().equals(startZZFunction) || ("ZZ".equals(getReference(parentFct)))) { //$NON-NLS-1$
						endBlockStarting = true;
					}

					// Category line exists at level 55
					if (compareFloatLevel(parentFct.getLevel(), level_55)) {
						isLvCategExist = true;
						tagNameForCateg = parentFct.getTagName();
					}

					// ** Non-F80 functions : the category ends when neither the tag nor the reference starts with it
					else if (!GeneratedDialogFunction.F80.getName().equals(functionName) && tagNameForCateg.length() == 4
							&& parentFct.getTagName().length() > 4 && parentRef.length() > 4
							&& !parentFct.getTagName().startsWith(tagNameForCateg)
							&& !parentRef.startsWith(tagNameForCateg)) {
						isLvCategExist = false;
					}

					// A zero level is replaced by 5 for a three-character COBOL name and by 10
					// otherwise, so the count still has a threshold.
					level = parentFct.getLevel();
					if (compareFloatLevel(level, 0)) {
						if (parentFct.getCobolName().length() == 3) {
							level = level_50;
						}
						else {
							level = 10f;
						}
					}
					for (int j = i + 1; j < endIndex; j++) {
						currentFct = tree.get(j);

						if (level > level_50) {
							if (GeneratedDialogFunction.F80.getName().equals(functionName)
									&& (isEndOfFunction(functionName, currentFct.getTagName(), currentFct.getCobolName()) || ("F80-HELP"
											.equals(parentFct.getTagName()) && "F8098".equals(currentFct.getTagName()) && !(currentFct .getLevel() > 10)))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
								break;
							}
							// Inside the ZZ block, category checks apply only when no category
							// line exists.
							if (!endBlockStarting || (endBlockStarting && !isLvCategExist)) {

								if (!isGeneratedFunction(currentFct) && isLvCategExist
										&& currentFct.getCobolName().equals(startZZFunction)) {
									break;
								}

								currentRef = getReference(currentFct);

								if (GeneratedDialogFunction.F80.getName().equals(functionName)) {
									// ** for F80 : stop when the function leaves the parent's reference block
									if (isEndOfFunction(functionName, currentFct.getTagName(), currentFct.getCobolName())
											|| ((parentRef.length() > 0 && currentRef.length() > 0) && (parentRef
													.length() == 8 ? !currentRef.startsWith(parentRef) : !currentRef
													.equals(parentRef)))) {
										break;
									}

								}
								else {
									// ** other functions : stop when the function belongs to another category
									String currentCateg = currentRef.indexOf("-") > 0 ? currentRef.substring(0, currentRef.indexOf("-")) : currentRef //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
											.trim();
									if (compareFloatLevel(parentFct.getLevel(), level_55)) {
										if (currentCateg.length() > 0 && !currentCateg.startsWith(tagNameForCateg)) {
											break;
										}
									}
									else {
										String parentCateg = parentRef.indexOf("-") > 0 ? parentRef.substring(0, parentRef.indexOf("-")) : parentRef //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
												.trim();
										if (parentCateg.length() > 0
												&& (currentCateg.length() > 0
														&& !currentCateg.startsWith(parentCateg) && !"ZZ"
														.equals(currentCateg))) {
											break;
										}
									}

									if (GeneratedDialogFunction.F25.getName().equals(functionName) && isLvCategExist
											&& isEndOfFunction(functionName, currentFct.getTagName(), currentFct
													.getCobolName())) {
										break;
									}
								}
							}
						}
						// function does not belongs to the block : end of block
						if (!(currentFct.getLevel() > level)) {
							break;
						}
						nbDpts++;
					}
					// The count covers only the rows after the parent, not the parent itself.
					parentFct.setNbOfDependents(nbDpts);
				}
			}

		} else {
			super.updateNbOfDependents(tree, functionName);
		}
	}

	private boolean isFunctionWithSons(IFunction parentFct) {
		// Level 6 F35A- / F35R- items whose tag differs from the COBOL name have no sons
		if (parentFct.getLevel() == 6 && (parentFct.getCobolName().startsWith("F35A-") || parentFct.getCobolName()
				.startsWith("F35R-")) && parentFct.getCobolName().length() == 7 //$NON-NLS-1$
				&& !parentFct.getTagName().equals(parentFct.getCobolName())) {
			return false;
		}
		return true;
	}

	/**
	 * Scans the sorted plain rows and returns null when neither rule matches any row.
	 */
	protected IFunction getFirstZZFunction(List<IFunction> tree, List<IFunction> nonGeneratedFctsTree) {
		IFunction startZZFunction = null;
		for (int i = 0; i < nonGeneratedFctsTree.size(); i++) {
			// First function without reference, or first function with a ZZ reference
			if (i == 0
					&& (getReference(nonGeneratedFctsTree.get(i)) == null || getReference(
							nonGeneratedFctsTree.get(i)).length() == 0)) {
				startZZFunction = nonGeneratedFctsTree.get(i);
				break;
			}
			else if ("ZZ".equals(getReference(nonGeneratedFctsTree.get(i)))) { //$NON-NLS-1$
				startZZFunction = nonGeneratedFctsTree.get(i);
				break;
			}
		}
		return startZZFunction;
	}

	/**
	 * Check if the function is a generated dialog function
	 * 
	 * @param fct : parent dialog function
	 * @return : true if the function is generated
	 */
	protected boolean isGeneratedFunction(IFunction fct) {
		// Only functions with a generated-dialog name qualify; then a 5.5 or 9.5 level or an
		// automatic row makes one generated.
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
	 * @param fct : fct
	 * @return : true if it's an automatic function
	 */
	private boolean isAutomaticFunction(IFunction fct) {
		// A row whose tag differs from its COBOL name is automatic. A plain row is automatic only
		// for F80 when its tag is longer than five characters with a dash at index 3.
		if (fct.getCobolName().equals(fct.getTagName())
				&& (!GeneratedDialogFunction.F80.getName().equals(getFunctionName(fct.getCobolName())) || fct
						.getTagName().length() <= 5 || fct.getTagName().indexOf("-") != 3)) { //$NON-NLS-1$
			return false;
		}
		return true;
	}

	/**
	 * Prefers the explicit reference, even if blank; an automatic row falls back to its tag, and
	 * any other row to an empty string.
	 */
	private String getReference(IFunction fct) {
		if (fct.getReference() != null) {
			return fct.getReference();
		}
		else if (isAutomaticFunction(fct)) {
			return fct.getTagName();
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * The function names that get relative placement and the block-specific dependent counting.
	 */
	private enum GeneratedDialogFunction {
		F20("F20"), F25("F25"), F30("F30"), F35("F35"), F60("F60"), F65("F65"), F80("F80"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$  //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$		
		 
		String name = ""; //$NON-NLS-1$

		GeneratedDialogFunction(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}
}
