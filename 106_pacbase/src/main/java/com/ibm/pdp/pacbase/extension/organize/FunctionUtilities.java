/*
 * Finds, in the procedure division of a COBOL edit tree, the functions whose user-written specific
 * code differs from the generated code, and turns each into an IVirtualFunction with a level,
 * condition, location and reference. It also produces SUP records for generated functions that the
 * user emptied or deleted. searchSpecificFunction filters the tree, walks it recursively through
 * convertOneTextNodeToFunction, and adds functions from tags marked as overridden. It then merges
 * SUP functions that are still pending and drops the codes excluded for the pattern. Instance
 * lists carry state between these steps: handled codes, pending SUP functions, and the dash 900
 * and suppressed-code results that the getters return afterwards. The static Write methods build
 * COBOL text for one function and use none of that state.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.util.tree.EditTreeFilter;
import com.ibm.pdp.engine.util.tree.ITextNodeFilter;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.views.CompoundTextNodeFilter;
import com.ibm.pdp.pacbase.FunctionInformations;
import com.ibm.pdp.pacbase.PacTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * One instance serves one pattern. Apart from allFunctionsOverrideGenerated, no list is cleared
 * between calls to searchSpecificFunction, so reusing an instance keeps earlier codes and results.
 */
public class FunctionUtilities {

	public static final String copyright = "Licensed Materials - Property of Example Corp"
		+ "\n5725-H03"
		+ "\n(C) Copyright Example Corp. 2016, 2020.   All rights reserved."
		+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure"
		+ " restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Line delimiter used to split COBOL text. searchSpecificFunction sets it from the whole
	 * source; if conversion runs first, it comes from the first converted node's text.
	 */
	private String newLine = null;
	
	/**
	 * Compared with the batch and dialog pattern names to switch on pattern-specific rules.
	 */
	private String currentPattern;
	/** 
	 * Dash 900 lines of the specific code that differ from the generated ones.
     */
	private List<String> dash900List;
	
	/**
	 * Codes of the functions suppressed (SUP) in the specific code.
	 * The corresponding functions are given a SUP condition and level 99/05.
	 */
	private List<String> supFunctionsList;
	
	/**
	 * Codes already handled. convertOneTextNodeToFunction and createFunction reject any code found
	 * here, so each code yields at most one function.
	 */
	private List<String> functionCodes;
	
	/**
	 * SUP functions waiting to be emitted, keyed by code. createSUPfunction adds entries,
	 * takeIntoAccountSUPfunctions emits or drops them, and searchSpecificFunction appends whatever
	 * is left to the result.
	 */
	private Map<String, IVirtualFunction> supFunctionsToCreate;
	
	/**
	 * Codes stripped from the search result at its very end. The list is filled only for the
	 * dialog pattern.
	 */
	private List<String> specialFunctionsNotToCreate;
	
	/**
	 * Codes treated as overriding generated code whenever their tag has no "msp" property. The
	 * list is filled only for the batch pattern.
	 */
	private List<String> specialFunctionsOverrideSpecific;
	
	private List<String> allFunctionsFromSPmacro;
	
	/**
	 * Three-character codes whose generated code is overridden; any code whose first three
	 * characters match one of these is not reported on its own. The list is created only in
	 * searchSpecificFunction, so that call must come before the deleted and generated branches of
	 * convertOneTextNodeToFunction are used.
	 */
	private List<String> allFunctionsOverrideGenerated;
	
	public FunctionUtilities(String pattern) {
		currentPattern = pattern;
		this.dash900List = new ArrayList<>();
		this.supFunctionsList = new ArrayList<>();
		this.functionCodes = new ArrayList<>();
		this.supFunctionsToCreate = new HashMap<>();
		allFunctionsFromSPmacro = new ArrayList<>();
		// Runs after currentPattern is set, because both special lists depend on the pattern.
		instanciateSpecificFunctions();
	}

	/**
	 * For pattern batch, specific Function 99 overridden with this type of condition by generated code :
	 * B*A.
     * VM-ISP-PROC.
     * <code>
     *            PERFORM F9099
     * </code>
	 */
	private void instanciateSpecificFunctions() {
		specialFunctionsOverrideSpecific= new ArrayList<>();
		if (currentPattern.equals("com.ibm.pdp.pacbase.batch"))
			specialFunctionsOverrideSpecific.add("F9099");
		// For the dialog pattern, these codes are removed after all detection, even if they were
		// found as changed or as pending SUP functions.
		specialFunctionsNotToCreate = new ArrayList<>();
		if (currentPattern.equals("com.ibm.pdp.pacbase.dialog")) {
			specialFunctionsNotToCreate.add("F20A");
			specialFunctionsNotToCreate.add("F20R");	
			specialFunctionsNotToCreate.add("F20Z");
			specialFunctionsNotToCreate.add("F25A");
			specialFunctionsNotToCreate.add("F25R");	
			specialFunctionsNotToCreate.add("F25Z");
			specialFunctionsNotToCreate.add("F30A");
			specialFunctionsNotToCreate.add("F30R");	
			specialFunctionsNotToCreate.add("F30Z");
			specialFunctionsNotToCreate.add("F35A");	
			specialFunctionsNotToCreate.add("F35R");
			specialFunctionsNotToCreate.add("F35Z");	
			specialFunctionsNotToCreate.add("F60A");
			specialFunctionsNotToCreate.add("F60R");	
			specialFunctionsNotToCreate.add("F60Z");
			specialFunctionsNotToCreate.add("F65A");	
			specialFunctionsNotToCreate.add("F65R");
			specialFunctionsNotToCreate.add("F65Z");	
		}
	}
	
	/**
	 * Browse the text nodes of the procedure division and detect the function nodes modified in the specific code.
	 * @param editTree the edit tree of the source
	 * @return the list of functions detected in the edit tree. 
	 */
	public List<IVirtualFunction> searchSpecificFunction( IEditTree editTree) {
		// The filter hides generated nodes that hold no user sub node, so the recursive walk only
		// visits text that may contain specific code.
		EditTreeFilter etf = new EditTreeFilter();
		allFunctionsOverrideGenerated = new ArrayList<>();
		// The delimiter is taken from the full source before any node is converted, so the
		// per-node fallback is not used on this path.
		newLine = PdpTool.determineDelimiterOfV2(editTree.getTextProcessor().getText());
		etf.setNodeFilter(new CompoundTextNodeFilter(new ITextNodeFilter[] { new ShowUserCodeNodesFilter() }));
		ITextNode tn = etf.nodeFromTagName(editTree, "PROCEDURE");
		// The traversal comes first because it fills functionCodes and supFunctionsToCreate, which
		// the overridden-function pass and the SUP merge below rely on.
		List<IVirtualFunction> result = getSpecificSubFunctionsFrom(tn, etf);
		result.addAll(instanciateOverridedFunctions(editTree));
		// SUP functions still pending after both passes are added unless already present, and
		// their codes are recorded as suppressed.
		if (!supFunctionsToCreate.isEmpty()) {
			Iterator<String> its = supFunctionsToCreate.keySet().iterator();
			while (its.hasNext()) {
				String fct = its.next();
				IVirtualFunction f = supFunctionsToCreate.get(fct);
				if (!result.contains(f)) {
					supFunctionsList.add(fct);
					result.add(f);
				}
			}
		}
		// Entries are collected in a separate list so the result is not modified while it is being
		// iterated.
		Iterator<IVirtualFunction> itf = result.iterator();
		ArrayList<IVirtualFunction> toDelete = new ArrayList<>();
		while (itf.hasNext()) {
			IVirtualFunction f = itf.next();
			if (specialFunctionsNotToCreate.contains(f.getCobolName()))
				toDelete.add(f);
		}
		result.removeAll(toDelete);
		return result;
	}

	/**
	 * Instanciate all functions first line of the function is contained in a generated tag with "functionOverridedBySpecific" property set to true.
	 */
	private List<IVirtualFunction> instanciateOverridedFunctions(IEditTree editTree) {
		List<IVirtualFunction> l = new ArrayList<>();
		// Works on the unfiltered tree and looks only at the direct sons of the PROCEDURE node.
		ITextNode tnRoot = editTree.nodeFromTagName("PROCEDURE");
		if (tnRoot == null)
			return Collections.emptyList();
		Iterator<ITextNode> ittn = tnRoot.sons();
		while(ittn.hasNext()) {
			ITextNode tn = ittn.next();
			if (tn == null)
				continue;
			if ("true".equals(tn.getProperties().getProperty("functionOverridedBySpecific"))) {
				// Empty text under an overridden tag means the user removed the function. Such a
				// tag only registers a pending SUP function, which the merge in
				// searchSpecificFunction emits; any other tag yields a plain function with the
				// tag's level.
				if (tn.text().length() == 0) {
					createSUPfunction(tn);
				} else {
					IVirtualFunction f = createFunction(tn);
					if (f != null)
						l.add(f);
				}
			}
		}		
		return l;
	}

	/**
	 * Return list of modifications of dash900 for specific
	 */
	public List<String> getSpecificDash900() {
		   return dash900List;
	}

	/**
	 * Return the codes of the suppressed (SUP) functions
	 */
	public List<String> getSpecificSUPfunctions() {
		return supFunctionsList;
	}

	/**
	 * Recursively browse nodes to detect function nodes
	 * 
	 * @param textNode browse the sub nodes recursively from this one
	 * @param editTreeFilter the filter used to browse the sub nodes
	 * @return the whole list of functions after having browsed the tree
	 */
	private List<IVirtualFunction> getSpecificSubFunctionsFrom(ITextNode textNode,
			EditTreeFilter editTreeFilter) {
		List<IVirtualFunction> l = new ArrayList<> ();
		// A null node or filter gives an empty list.
		if (editTreeFilter == null || textNode == null)
			return l;
		Iterator<ITextNode> it = editTreeFilter.sons(textNode);
		while (it.hasNext()) {
			ITextNode current = it.next();
			IVirtualFunction f = convertOneTextNodeToFunction(current);
			// A new function is kept and its code recorded. The recursion continues under every
			// son, whether or not it converted, so nested function nodes are visited in document
			// order.
			if (f != null && !functionCodes.contains(f.getCobolName())) {
				l.add(f);
				functionCodes.add(f.getCobolName());
			}
			l.addAll(getSpecificSubFunctionsFrom(current, editTreeFilter));
		}
		return l;
	}

	/**
	 * create one function instance for one text node representing a function.
	 * 
	 * @param textNode  the text node representing a first paragraph
	 * @return the function object parsed in this text node
	 */
	public IVirtualFunction convertOneTextNodeToFunction(ITextNode textNode) {
		TextStatus status = textNode.getTextStatus();
		String functionCode = textNode.getLabel().toString();
		// The label must be non-empty, since charAt(0) throws otherwise. Labels that do not start
		// with 'F', and codes already handled, give null.
		if (functionCodes.contains(functionCode) || functionCode.charAt(0) != 'F') {
			return null;
		}
		if (newLine == null)
			newLine = PdpTool.determineDelimiterOfV2(textNode.text());
		
		// Inserted text. A node without a syntactic tag only resolves pending SUP functions. A
		// syntactic tag of category pac_function becomes a new function whose level is parsed from
		// its "level" property, e.g. "10" gives 10.0. Other inserted nodes end with null.
		if (status == TextStatus.Inserted) {
			if (!textNode.isSyntacticTag()) {
				return takeIntoAccountSUPfunctions(textNode);
			}
			ITagProperties prop = textNode.getProperties();
			if ("pac_function".equals(prop.getProperty("category"))) {
				PdpFunction f = new PdpFunction();
				f.cobolName = functionCode;
				String lev = prop.getProperty("level");
				if (lev == null) {
					return null;
				}
				f.level = Float.parseFloat(lev);
				String condition = PacTool.getFunctionCondition(functionCode, textNode, true);
				f.condition = ConvertCondition(condition);
				// A new function's dash 900 line is recorded unconditionally, because there is no
				// generated line to compare it with.
				String dash900 = PacTool.getDash900ForFunction(functionCode, textNode.text().toString());
				if (dash900 != null)
					dash900List.add(dash900);
				detectAndModifyRelativePositionningInformations(f, textNode);	
				return f;
			} 
		}
		// Deleted text under a generated tag. The level is read from the generated text, or
		// failing that from the "level" property; with neither, no function is built.
		if (status == TextStatus.Deleted) {
			if (textNode.isGeneratedTag()) {
				String levGen = PacTool.getFunctionLevel(functionCode, textNode.generatedText().toString());
				if (levGen == null) {
					ITagProperties prop = textNode.getProperties();
					levGen = prop.getProperty("level");
					if (levGen == null)
						return null;
					}
				// A sub function of a function whose generated code is already overridden is not
				// reported separately.
				if ((functionCode.length() > 3 && allFunctionsOverrideGenerated.contains(functionCode.substring(0,3)))) {
					return null;
				}
				// Example: "F20-AB" gives ref "AB" and a new code such as "F20K7". Two of the 36
				// characters are drawn at random, retrying until no tag of that name exists in the
				// edit tree. The result is a SUP function that replaces the referenced sub
				// function.
				if (functionCode.length() > 5 && functionCode.contains("-")) {
					// Deleted sub function: create a SUP function with a new random code
					// replacing the referenced sub function.
					String ref = functionCode.substring(functionCode.indexOf("-")+1);
					String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
					String subFctCode = "";
					do {
						subFctCode = "";
						for(int x = 0; x< 2; x++) {
							int i = (int)Math.floor(Math.random() * 36);
							subFctCode += chars.charAt(i);
						}
					} while  (textNode.getEditTree().nodeFromTagName(functionCode.substring(0, 3) + subFctCode) != null);
					functionCode = functionCode.substring(0, 3) + subFctCode;
					ITagProperties prop = textNode.getProperties();					
					PdpFunction f = new PdpFunction();
					f.cobolName = functionCode;
					String lev = prop.getProperty("level");
					if (lev == null) {
						return null;
					}
					f.level = Float.parseFloat(lev);;
					f.condition = "SUP";
					// Level 5 is kept and any other level becomes 99, e.g. 10 becomes 99.
					if (5 != f.level) {
						f.level = 99;
					}
					f.setReference(ref);
					f.setlocation(Location.REPLACE);
					return f;
				}
				// A deleted function without a dash in its code becomes a SUP function through
				// createSUPfunction.
				return createSUPfunction(textNode);
			} else {
				if (functionCode.length() > 3 && allFunctionsOverrideGenerated.contains(functionCode.substring(0,3)))
					return null;
				// Deleted text outside a generated tag only resolves pending SUP functions.
				return takeIntoAccountSUPfunctions(textNode);
			}
		}
		// The generated tag is unchanged or only reformatted, so generated and specific text are
		// compared to decide whether the user changed the function.
		if ((status == TextStatus.Reformated || status == TextStatus.Unchanged) && textNode.isGeneratedTag()) {
			ITagProperties prop = textNode.getProperties();
			String propLevel = prop.getProperty("level");
			propLevel = modifyLevelDependingOnpatternAndFunction(textNode, propLevel);
			// Climbs parent nodes until one carries a level property. If the walk passes the root,
			// the node becomes null and the method returns null.
			while (prop != null && propLevel == null) {
				textNode = textNode.parentNode();
				if (textNode != null) {
					prop = textNode.getProperties();
					propLevel = prop.getProperty("level");
				} else
					prop = null;			
			}
			if (textNode == null)
				return null;
			// The code is read again from the node that carries the level, and dialog F80 names
			// are mapped to numeric codes.
			functionCode = textNode.getLabel().toString();
			functionCode = convertFunctionCode(functionCode);
			if (functionCodes.contains(functionCode))
				return null;
			boolean generatedFunction = false;
			String levGen = PacTool.getFunctionLevel(functionCode, textNode.generatedText().toString());
			// Java precedence groups this as (no generated level and no msp) or (msp equal to
			// "artificialCreate"). In either case the property level stands in for the generated
			// level, and the function is marked generated so its generated condition is later
			// treated as empty.
			if (levGen == null && prop.getProperty("msp") == null || "artificialCreate".equals(prop.getProperty("msp"))) {
				if (propLevel != null) {
					levGen = propLevel;		
					generatedFunction = true;
					// Remember the functions whose generated code is overridden
					if (functionCode.length() == 3 && isThereOverrideBetweenFunction(functionCode, textNode, newLine)) {
						allFunctionsOverrideGenerated.add(functionCode);
					}
				}
			}
			if (levGen == null) {
				return null;
			}			
			// A null specific level means the specific text no longer holds the function's first
			// line.
			String levSpe = PacTool.getFunctionLevel(functionCode, textNode.text().toString());
			if (levSpe == null) {
				// Empty specific text with non-empty generated text. The function is suppressed
				// when the generated text starts this very function, when the tag is an artificial
				// creation, or when it is a COA sub function. A three-character code without msp
				// is also marked overridden so that its sub functions are skipped.
				if (textNode.text().length() == 0) {
					if (functionCode.length() > 3 && allFunctionsOverrideGenerated.contains(functionCode.substring(0,3)))
						return null;
					if (textNode.generatedText().length() > 0) {
						FunctionInformations fi = PacTool.getFunctionInformations(functionCode, textNode, false);
						if (fi != null && functionCode.equals(fi.getName())) {
							if (functionCode.length() == 3) {
								if (prop.getProperty("msp") == null) {
									allFunctionsOverrideGenerated.add(functionCode);
								}
							}
							return createSUPfunction(textNode);
						}
						if ("artificialCreate".equals(prop.getProperty("msp")) || IsCOAsubFunction(textNode)) {
							return createSUPfunction(textNode);
						}
						return null;
					}
				} else {
					// Artificial function whose first generated line is not a COA line
					if ("artificialCreate".equals(prop.getProperty("msp")) &&
							!IsFirstLineWithCOA(textNode.generatedText().toString())) {
						return createSUPfunction(textNode);
					}
					// Non-empty specific text without the first line, for a changed sub function
					// without msp that specific parsing cannot find. It is suppressed if it is
					// dialog F3999, or if its code length fits the generated level and generated
					// parsing finds it. For example, "05" with "F20" or "10" with "F20AB"
					// qualifies, but "10" with "F20" does not.
					if (	prop.getProperty("msp") == null && 
							functionCode.length() != 3 && 
							status != TextStatus.Unchanged &&
							PacTool.getFunctionInformations(functionCode, textNode, true) == null) {
							boolean isSpecialGeneratedSubFunction =   currentPattern.equals("com.ibm.pdp.pacbase.dialog") &&
												      				  "F3999".equals(functionCode);
							boolean subFunctionToErase = ("05".equals(levGen) && functionCode.length() == 3) ||
														 (!"05".equals(levGen) && functionCode.length() == 5);
							if (isSpecialGeneratedSubFunction || (subFunctionToErase && 
								PacTool.getFunctionInformations(functionCode, textNode, false) != null)) { 
									return createSUPfunction(textNode);
							}
					}
				}
				return null;	
			}						
			// A generated function is compared against an empty generated condition, so any
			// specific condition counts as a change.
			String conditionGen = PacTool.getFunctionCondition(functionCode, textNode, false);
			if (conditionGen == null || generatedFunction) {
				conditionGen = "";
			}			
			String conditionSpe = PacTool.getFunctionCondition(functionCode, textNode, true);
			if (conditionSpe == null)  {				
				conditionSpe = "";
			}
			// The specific dash 900 line is kept only when it differs from the generated one,
			// including when the generated one is absent.
			String dash900Spe = PacTool.getDash900ForFunction(functionCode, textNode.text().toString());
			if (dash900Spe != null) {
				String dash900Gen = PacTool.getDash900ForFunction(functionCode, textNode.generatedText().toString());
				if (!dash900Spe.equals(dash900Gen)) {
					dash900List.add(dash900Spe);
				}
			}		
			PdpFunction f = new PdpFunction();
			f.cobolName = functionCode;
			// The level string is parsed as a float, e.g. "05" gives 5.0. The stored condition is
			// normalized so that DC, DI and DV become IT, but the test below compares the raw
			// strings.
			f.level = Float.parseFloat(levSpe);
			f.condition = ConvertCondition(conditionSpe);
			detectAndModifyRelativePositionningInformations(f, textNode);
			// The function is reported when the level or the raw condition differs, when the code
			// is a pattern override without msp, or when isThereOverrideBetweenFunction finds the
			// texts differ.
			if (!levGen.equals(levSpe) || !conditionGen.equals(conditionSpe) || 
				(isSpecificOverrideGeneratedCode(functionCode) && 
				 prop.getProperty("msp") == null) ||
				(isThereDifferencesInReferences(f, textNode) && 
				 isThereOverrideBetweenFunction(f.getCobolName(), textNode, newLine)) ||
				isThereOverrideBetweenFunction(f.getCobolName(), textNode, newLine))	 {
				return f;
			}
			// An unchanged function is remembered so that later nodes with the same code are
			// ignored.
			functionCodes.add(functionCode);		
		}
		return null;		
	}



	/**
	 * Returns true at once when the tag is flagged as overridden. For a three-character code, the
	 * generated text must hold the code indented by seven spaces and followed by a period at a
	 * line start; otherwise the answer is false unless the enclosing tag is an artificial
	 * creation.
	 */
	public static boolean isThereOverrideBetweenFunction(String cobolName, ITextNode textNode, String newLine) {
		if ("true".equals(textNode.getProperties().getProperty("functionOverridedBySpecific")))
			return true;
		String textGenerated = textNode.generatedText().toString();
		boolean isFunction = cobolName.length() == 3;
		String functionCode = "       " + cobolName;
		if (isFunction && 
			!textGenerated.contains(newLine + functionCode + ".") && !textGenerated.startsWith(functionCode + ".")) {
				IGeneratedTag tag = textNode.enclosingGeneratedTag();
				if (!"artificialCreate".equals(tag.getProperty("msp"))) {
					return false;
				}
		}
		String textSpecific = textNode.text().toString();		
		// StringTokenizer treats each character of newLine as a delimiter, so "\r\n" splits on
		// either character and blank lines drop out of both sides.
		StringTokenizer stGen = new StringTokenizer(textGenerated, newLine);
		StringTokenizer stSpe = new StringTokenizer(textSpecific, newLine);
		boolean differences = false;
		boolean continu = stGen.hasMoreTokens() && stSpe.hasMoreTokens();
		// Lines are paired in order. The loop stops at the first difference, at the first equal
		// line that starts with the function code, or when either side runs out; extra lines on
		// one side never count as a difference.
		while (continu) {
			if (differences)
				break;
			String lineGen = stGen.nextToken();
			String lineSpe = stSpe.nextToken();
			if (lineGen.equals(lineSpe)) {
				if (lineGen.startsWith(functionCode)) {
					continu = false;
					continue;
				}
				continu = stGen.hasMoreTokens() && stSpe.hasMoreTokens();
				continue;
			} else if (lineGen.startsWith(functionCode)){
				// take account of lines started with functionCode
				if (lineGen.length() > 72) {
					lineGen = lineGen.substring(0, 72);
				}
				lineGen = lineGen.trim();
				if (lineSpe.length() > 72) 
					lineSpe = lineSpe.substring(0, 72);
				lineSpe = lineSpe.trim();
				continu = false;
			}
			// Just consider lines or portion of lines
			if (!lineGen.equals(lineSpe)) {
				differences = true;
			}
		}
		return differences;
	}

	/**
	 * Detect whether the location and the reference of the specific function differ from
	 * the ones of the enclosing generated tag.
	 * @param f PdpFunction created
	 * @param textNode The text node to know which tag to parse
	 * @return true if the location or the reference differ
	 */
	private boolean isThereDifferencesInReferences(IVirtualFunction f, ITextNode textNode) {
		IGeneratedTag tag = textNode.enclosingGeneratedTag();
		// Tag actions *A, *P, *R and *B map to BEFORE, AFTER, REPLACE and BEGINNING; any other
		// value leaves the location null. A missing reference counts as an empty string on both
		// sides.
		String genLocString = tag.getProperty("action");
		Location genLoc = null;
		if (genLocString != null) {
			if ("*A".equals(genLocString)) {
				genLoc = Location.BEFORE;
			} else if ("*P".equals(genLocString)) {
				genLoc = Location.AFTER;
			} else if ("*R".equals(genLocString)) {
				genLoc = Location.REPLACE;
			} else if ("*B".equals(genLocString)) {
				genLoc = Location.BEGINNING;
			}
		}
		String genRef = tag.getProperty("ref");
		if (genRef == null)
			genRef = "";
		Location speLoc = f.getLocation();
		String speRef = f.getReference();
		if (speRef == null)
			speRef = "";
		if (!genRef.equals(speRef) || genLoc != speLoc)
			return true;
		return false;
	}
	
	private IVirtualFunction createFunction(ITextNode textNode) {
		
		IGeneratedTag tag = textNode.enclosingGeneratedTag();	
		// The level comes from the enclosing generated tag, or else from its parent. The code is
		// the name of the tag whose level was used, so a node inside a sub tag yields the parent's
		// function.
		String lev = modifyLevelDependingOnpatternAndFunction(textNode, tag.getProperty("level"));
		if (lev == null) {
			tag = textNode.enclosingGeneratedTag().getParent();
			lev = modifyLevelDependingOnpatternAndFunction(textNode, tag.getProperty("level"));
		}
		if (lev == null)
			return null;
		String functionCode = tag.getName();
		// Returns null for handled codes, codes with a pending SUP function and dialog F80- codes,
		// which keeps one record per code.
		if (functionCodes.contains(functionCode) || supFunctionsToCreate.containsKey(functionCode) || 
			doNotSUPSpecialFunctionInPattern(functionCode))
			return null;
		PdpFunction f = new PdpFunction();
		f.cobolName = functionCode;
		f.level = Float.parseFloat(lev);
		return f;		
		
	}

	private IVirtualFunction createSUPfunction(ITextNode textNode) {	
		// The cast holds because createFunction only builds PdpFunction instances.
		PdpFunction f = (PdpFunction) createFunction(textNode);
		if (f == null)
			return null;
		f.condition = "SUP";
		if (5 != f.level) {
			f.level = 99;
		}
		// The function is registered as pending. takeIntoAccountSUPfunctions or the final merge in
		// searchSpecificFunction emits it.
		supFunctionsToCreate.put(f.cobolName,  f);
		return f;
	}
	/**
	 * Take into account the SUP functions to create for the enclosing generated tag:
	 * when the text node is empty, the SUP function is returned and added to the
	 * SUP function list, otherwise it is no longer to be created.
	 * @param textNode the text node of the function
	 * @return the SUP function, or null
	 */
	private IVirtualFunction takeIntoAccountSUPfunctions(ITextNode textNode) {
		IGeneratedTag tag = textNode.enclosingGeneratedTag();
		String functionCode = tag.getName();
		// When the text is non-empty, the user kept code in the tag, so the pending SUP function
		// is dropped. A dialog F80- code with empty text returns null and stays pending.
		if (supFunctionsToCreate.containsKey(functionCode)) {
			if (textNode.text().length() == 0) { // the tag is empty
				if (doNotSUPSpecialFunctionInPattern(functionCode))
					return null;
				PdpFunction fct = (PdpFunction)supFunctionsToCreate.get(functionCode);
				supFunctionsToCreate.remove(functionCode);
				supFunctionsList.add(functionCode);
				return fct;
			}
			supFunctionsToCreate.remove(functionCode);
		}
		return null;		
	}

	private boolean doNotSUPSpecialFunctionInPattern(String functionCode) {
		if ("com.ibm.pdp.pacbase.dialog".equals(currentPattern) && functionCode.startsWith("F80-")) {
			return true;
		}
		return false;
	}

	private boolean isSpecificOverrideGeneratedCode(String functionCode) {
		return specialFunctionsOverrideSpecific.contains(functionCode);
	}
	
	private String modifyLevelDependingOnpatternAndFunction(ITextNode textNode, String propLevel) {
		// A batch F9099 node without a level gets "10", matching the PERFORM override described
		// for instanciateSpecificFunctions.
		if (currentPattern.equals("com.ibm.pdp.pacbase.batch") && textNode.getLabel().equals("F9099") && propLevel == null)
			return "10";
		return propLevel;
	}
	
	private static String ConvertCondition(String condition) {
		// Examples: "  " gives null, "DV" gives "IT", and "DU" is returned unchanged.
		if (condition == null || condition.trim().length() == 0) {
			return null;
		}
		if ("IT".equals(condition) || "DC".equals(condition) || "DI".equals(condition) || "DV".equals(condition))
			return "IT";
		return condition;
	}
	
	private static String ConvertLevel(float level) {
		// The fractional part is dropped and a leading zero added below ten: 5.0 gives "05", 99.0
		// gives "99", 10.5 gives "10".
		int l = ((Float)level).intValue();
		String res = null;
		if (l < 10) {
			res = new String("0");
		} else {
			res = new String();
		}			
		res += String.valueOf(l);
		return res;
	}
	
	private String convertFunctionCode(String functionCode) {
		// Only these three dialog names are mapped; any other F80 code passes through unchanged.
		if (currentPattern.equals("com.ibm.pdp.pacbase.dialog") && functionCode.startsWith("F80")) {
			if (functionCode.equals("F80-HELP")) {
				return "F8095";
			}
			if (functionCode.equals("F80-LE00")) {
				return "F8098";
			}
			if (functionCode.equals("F80-OKKO")) {
				return "F8099";
			}
		}
		return functionCode;
	}

	
	public static StringBuilder WriteCommentFor(String fct,  String newLine) {
		StringBuilder sb = new StringBuilder();
		// "F20" gives "000   *N20." followed by a boxed NOTE over several lines. "F20AB" gives
		// "000   *N20AB.    NOTE *FUNCTION FROM VIRTUAL MACRO        *." on one line. Both end
		// with newLine.
		sb.append("000   *N").append(fct.substring(1));
		if (fct.trim().length() == 3) {
			sb.append(".      NOTE *************************************.")
			  .append(newLine).append("      *               *                                   *");
			sb.append(newLine).append("      *               *FUNCTION FROM VIRTUAL MACRO        *");
			sb.append(newLine).append("      *               *                                   *");
			sb.append(newLine).append("      *               *************************************.");
		} else {
			sb.append(".    NOTE *FUNCTION FROM VIRTUAL MACRO        *.");
		}
		sb.append(newLine);
		return sb;
	}
	
	/**
	 * Write the first line of the function code, the comment, and the line of information condition LV, REF, ACTION
	 * @param function a PdpFunction corresponding to a function missing in a generated or specific source
	 */
	public static StringBuilder WriteFunction(IVirtualFunction function, String newLine) {
		// Writes the code line, then the comment block, then a "*" line. That line holds the
		// condition (omitted when blank or SUP), "LV=" with a two-digit level, and an optional
		// ACTION and REF. The lines specific to the condition follow.
		StringBuilder sb = new StringBuilder();
		sb.append(function.getCobolName()).append(newLine);
		sb.append(WriteCommentFor(function.getCobolName(), newLine));
		sb.append("      *");
		String functionType = function.getCondition();
		if (functionType != null && functionType.trim().length() > 0 && !"SUP".equals(functionType))
			sb.append(functionType).append(" ");
		sb.append("LV=").append(ConvertLevel(function.getLevel()));
		if (function.getReference() != null && function.getReference().trim().length() > 0) {
			// A level-5 function referencing BS, ES or SQ is written with ACTION=*C. After REF it
			// gets the location's insert msp name without its first character, appended only when
			// that is A, P or R. Other references write the full insert msp name as ACTION.
			if (function.getLevel() == 5 &&
				(function.getReference().equals("BS") || (function.getReference().equals("ES")) || function.getReference().equals("SQ"))) {
				sb.append(" ACTION=*C").append(" REF=").append(function.getReference()).append(" ");
				String s = function.getLocation().getInsertMspName().substring(1);
				if (s.equals("A")|| s.equals("P") || s.equals("R")) {
					sb.append(function.getLocation().getInsertMspName().substring(1));
				}
			} else {
				sb.append(" ACTION=").append(function.getLocation().getInsertMspName()).append(" REF=").append(function.getReference());
				if (function.getProperties() != null && function.getProperties().get("ATTACH_TAG_TREATMENT_IN_STAR_FUNCTION") != null)
					sb.append(" functionNotEmpty=true");
			}
		}		
		sb.append(newLine);
		// For SUP this adds the "*!SUP" line after the information line.
		sb.append(GetSpecialLinesForFunctionType(functionType, newLine));
		return sb;
	}
	
	private static boolean IsFirstLineWithCOA(String text) {
		// Splits on the system line separator rather than on the source's own delimiter.
		String newLine = System.getProperty("line.separator");
		StringTokenizer st = new StringTokenizer(text, newLine);
		if (st.hasMoreTokens()) {
			String token = st.nextToken();
			if (token.endsWith("COA"))
				return true;				
		}
		return false;
	}
	
	public static boolean IsCOAsubFunction(ITextNode textNode) {
		String textGenerated = textNode.generatedText().toString();
		String fctCode = textNode.enclosingTagName();
		return IsCOASubFunction(textGenerated, fctCode);
	}
	
	/**
	 * The text must contain at least one non-delimiter character, or nextToken throws. The result
	 * is true when the first line ends with COA and the trimmed last line starts with the code
	 * plus "-FN.", e.g. "F20-FN." for "F20".
	 */
	public static boolean IsCOASubFunction(String textGenerated, String fctCode) {
		String newLine = System.getProperty("line.separator");

		StringTokenizer st = new StringTokenizer(textGenerated, newLine);
		String currentString;
		currentString = st.nextToken();
		if (currentString.endsWith("COA")) {
			while(st.hasMoreTokens()) {
				currentString = st.nextToken();				
			}
			currentString = currentString.trim();
			if (currentString.startsWith(fctCode + "-FN.")) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	private static StringBuilder GetSpecialLinesForFunctionType(String functionType, String newLine) {
		StringBuilder sb = new StringBuilder();		
		// Null, blank and EL conditions write nothing. An unrecognized condition writes only a
		// newline.
		if (functionType == null || functionType.trim().length() == 0 || "EL".equals(functionType)) {
			return sb;
		} else if ("IT".equals(functionType)) {
			sb.append("                       CONDITION = VIRTUAL");			
		} else if ("DU".equals(functionType)) {
			sb.append("                 IF    CONDITION = VIRTUAL");						
		} else if ("DW".equals(functionType)) {
			sb.append("                       CONDITION NOT > VIRTUAL");						
		} else if ("SUP".equals(functionType)) {
			sb.append("      *!SUP");		
		}
		sb.append(newLine);
		return sb;
	}

	public class ShowUserCodeNodesFilter implements ITextNodeFilter {

		public boolean skipNode(ITextNode node) {
			// A generated node is hidden unless it includes a user sub node; non-generated nodes
			// are always shown.
			if (node.getTextStatus().isGeneratedText()) {
				if (!node.includeUserSubNode()) {
					return true;
				}
			}
			return false;
		}

		public boolean skipSubNodes(ITextNode node) {
			// Descent stops below any node that includes no user sub node.
			return !node.includeUserSubNode();
		}
	}

	private void detectAndModifyRelativePositionningInformations(IVirtualFunction function, ITextNode textNode) {
		// The batch pattern reads no positioning from the text.
		if (!"com.ibm.pdp.pacbase.batch".equals(currentPattern)) {
			String text = textNode.text().toString().trim();
			// Search if there are relative positionning informations
			if (text.startsWith("*")) {
				text = text.substring(1);
			} else {
				return;
			}
			// Location comments are tried in the order BEFORE, REPLACE, AFTER, BEGINNING, and the
			// first prefix that matches wins.
			if (text.startsWith(Location.BEFORE.getComment())) {
				function.setlocation(Location.BEFORE);
				text = text.substring(Location.BEFORE.getComment().length());
			} else if (text.startsWith(Location.REPLACE.getComment())) {
				function.setlocation(Location.REPLACE);
				text = text.substring(Location.REPLACE.getComment().length());
			} else if (text.startsWith(Location.AFTER.getComment())) {
				function.setlocation(Location.AFTER);
				text = text.substring(Location.AFTER.getComment().length());
			} else if (text.startsWith(Location.BEGINNING.getComment())) {
				function.setlocation(Location.BEGINNING);
				text = text.substring(Location.BEGINNING.getComment().length());
			}
			// Whenever the function has a location, the rest of the first line, trimmed, becomes
			// its reference.
			if (function.getLocation() != null) {
				int endOfLine = text.indexOf(newLine);
				String ref = endOfLine < 0 ? text : text.substring(0, endOfLine);
				function.setReference(ref.trim());
			}
		}
	}

	public String getNewLineDelimiter() {
		// Null until searchSpecificFunction or convertOneTextNodeToFunction has run.
		return newLine;
	}

	public void setAllFunctionsFromSPmacro(List<IVirtualFunction> allFunctionsFromSP) {
			// Cobol names are appended without clearing the list or removing duplicates.
			Iterator<IVirtualFunction> iterator = allFunctionsFromSP.iterator();
			while (iterator.hasNext()) {
				IVirtualFunction pdpFunction = iterator.next();
				allFunctionsFromSPmacro.add(pdpFunction.getCobolName());
			}
	}
}
