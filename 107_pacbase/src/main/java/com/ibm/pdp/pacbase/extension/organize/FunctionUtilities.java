/*
 * Walks the PROCEDURE part of a program's edit tree to find functions whose user code differs from
 * the generated code, and turns each one into an IVirtualFunction; the static helpers write such
 * functions back out as text lines. searchSpecificFunction must run first, because it sets the
 * line delimiter and fills the state that the getters return. Each node under PROCEDURE goes
 * through convertOneTextNodeToFunction, which branches on the node's text status and may hand off
 * to the SUP helpers. functionCodes, the pending SUP map and the 900-code and SUP lists are shared
 * by all these steps and are not cleared between calls.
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
import com.ibm.pdp.framework.views.ShowUserCodeNodesFilter;
import com.ibm.pdp.pacbase.PacTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FunctionUtilities {

	
	public static final String copyright = ""; //$NON-NLS-1$

	/**
	 * Line delimiter of the edited text; it is null until searchSpecificFunction sets it, and the
	 * relative-position parsing needs it.
	 */
	private String newLine = null;
	private String currentPattern;
	/**
	 * 900-codes from the specific code of functions, filled as a side effect of the tree walk.
	 */
	private List<String> dash900List;
	/**
	 * Codes of functions confirmed as SUP functions, read through getSpecificSUPfunctions.
	 */
	private List<String> supFunctionsList;
	/**
	 * Holds codes already returned, or found equal to the generated code; any node whose code is
	 * here is skipped.
	 */
	private List<String> functionCodes; // Must not contain 2 same values.
	/**
	 * SUP functions created for deleted generated tags, keyed by code, until
	 * takeIntoAccountSUPfunctions or the final pass of searchSpecificFunction settles them.
	 */
	private Map<String, IVirtualFunction> supFunctionsToCreate;
	/**
	 * Pattern-dependent exception lists filled once by instanciateSpecificFunctions: codes never
	 * made SUP, codes never returned, and codes always treated as changed.
	 */
	private List<String> specialFunctionsNotToSUP; 
	private List<String> specialFunctionsNotToCreate; 
	private List<String> specialFunctionsOverrideSpecific; 

	/**
	 * The pattern id decides which exception lists get entries; any pattern other than the batch
	 * and dialog ids leaves all three lists empty.
	 */
	public FunctionUtilities(String pattern) {
		this.currentPattern = pattern;
		this.dash900List = new ArrayList<String>();
		this.supFunctionsList = new ArrayList<String>();
		this.functionCodes = new ArrayList<String>();
		this.supFunctionsToCreate = new HashMap<String, IVirtualFunction>();
		instanciateSpecificFunctions();
	}

	private void instanciateSpecificFunctions() {
		//Here we have specific business about expert batch where it is authorized to have not F05 sup
		//F9099 is NOT to delete
		this.specialFunctionsNotToSUP = new ArrayList<String>();
		if (currentPattern.equals("com.ibm.pdp.pacbase.batch")) { //$NON-NLS-1$
			this.specialFunctionsNotToSUP.add("F05"); //$NON-NLS-1$
		}
		//then we keep F9099 from specific if available
		
		this.specialFunctionsOverrideSpecific = new ArrayList<String>();
		if (currentPattern.equals("com.ibm.pdp.pacbase.batch")) { //$NON-NLS-1$
			this.specialFunctionsOverrideSpecific.add("F9099"); //$NON-NLS-1$
		}
		
		this.specialFunctionsNotToCreate = new ArrayList<String>();
		// Dialog: the A, R and Z variants of these six function numbers are dropped from the
		// result of searchSpecificFunction.
		if (currentPattern.equals("com.ibm.pdp.pacbase.dialog")) { //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F20A"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F20R"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F20Z"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F25A"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F25R"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F25Z"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F30A"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F30R"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F30Z"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F35A"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F35R"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F35Z"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F60A"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F60R"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F60Z"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F65A"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F65R"); //$NON-NLS-1$
			this.specialFunctionsNotToCreate.add("F65Z"); //$NON-NLS-1$
		}
		
	}

	/**
	 * Read the main procedure of the program and run through each sub function
	 * "Fnnn". Extract specific modifications (comparison with generated code)
	 * and add them to a list which will be returned. If a sub function only
	 * contains a TextNode with the "pac_function" category, then it is considered as
	 * specific function.
	 */
	public List<IVirtualFunction> searchSpecificFunction(IEditTree editTree) {
		EditTreeFilter etf = new EditTreeFilter();
		// The delimiter must be known before the walk, because
		// detectAndModifyRelativePositionningInformations cuts the reference at it.
		this.newLine = PdpTool.determineDelimiterOfV2(editTree.getTextProcessor().getText());

		// Only user-code nodes are visited.
		etf.setNodeFilter(new CompoundTextNodeFilter(new ITextNodeFilter[] { new ShowUserCodeNodesFilter() }));
		ITextNode tn = etf.nodeFromTagName(editTree, "PROCEDURE"); //$NON-NLS-1$
		List<IVirtualFunction> result = getSpecificSubFunctionsFrom(tn, etf);
		
		// Pending SUP functions that the walk did not already return are appended, and their codes
		// are recorded as SUP functions.
		if (!this.supFunctionsToCreate.isEmpty()) {
			Iterator<String> its = this.supFunctionsToCreate.keySet().iterator();
			while (its.hasNext()) {
				String fct = its.next();
				IVirtualFunction f = this.supFunctionsToCreate.get(fct);
				if (!result.contains(f)) {
					this.supFunctionsList.add(fct);
					result.add(f);
				}
			}
		}
		
		// Matches are collected first and removed with removeAll, so the list is not changed while
		// it is being iterated.
		Iterator<IVirtualFunction> itf = result.iterator();
		ArrayList<IVirtualFunction> toDelete = new ArrayList<IVirtualFunction>();
		while (itf.hasNext()) {
			IVirtualFunction f = itf.next();
			if(this.specialFunctionsNotToCreate.contains(f.getCobolName())) {
				toDelete.add(f);
			}
		}
		result.removeAll(toDelete);
		
		return result;
	}

	/**
	 * For each modified sub function (using of specialFunctionCode) the method
	 * PacTool.getDash900ForFunction should have give it's 900-code. If there is
	 * some, they will be added in this list that will return the method. If
	 * there is none, there is no problem, no 900-code exists for this function
	 * in the current editor (no specific modification).
	 */
	public List<String> getSpecificDash900() {
		return this.dash900List;
	}

	

	/**
	 * Returns the live list, which includes codes added by the final pass of
	 * searchSpecificFunction, so read it after that call.
	 */
	public List<String> getSpecificSUPfunctions() {
		return this.supFunctionsList;
	}

	/**
	 * Recursively collects the specific functions found under the given node.
	 */
	private List<IVirtualFunction> getSpecificSubFunctionsFrom(final ITextNode textNode, final EditTreeFilter editTreeFilter) {
		// A null node or filter gives an empty list rather than an exception.
		final List<IVirtualFunction> l = new ArrayList<IVirtualFunction>();
		if (editTreeFilter == null || textNode == null) {
			return l;
		}

		Iterator<ITextNode> it = editTreeFilter.sons(textNode);
		while (it.hasNext()) {
			ITextNode current = (ITextNode) it.next();
			IVirtualFunction f = convertOneTextNodeToFunction(current);
			// Recording the code at once makes later nodes with the same code, at any depth,
			// return nothing.
			if (f != null && !this.functionCodes.contains(f.getCobolName())) {
				l.add(f);
				this.functionCodes.add(f.getCobolName());
			}

			// The descent comes after the node itself is handled, so a parent claims its code
			// before its sub-nodes are examined.
			if (current.includeUserSubNode()) {
				l.addAll(getSpecificSubFunctionsFrom(current, editTreeFilter));
			}
		}
		return l;
	}

	
	
	/**
	 * Returns a function for one node, or null when the node brings nothing new; the outcome
	 * depends on the status: Inserted, Deleted, or Reformated/Unchanged with a generated tag,
	 * while every other combination returns null.
	 */
	private IVirtualFunction convertOneTextNodeToFunction(ITextNode textNode) {
		TextStatus status = textNode.getTextStatus();
		String functionCode = textNode.getLabel().toString();

		
		if(this.functionCodes.contains(functionCode)) {
			return null;
		}
		
		// Only labels that start with F are treated as functions, and the label must not be empty
		// here.
		if (functionCode.charAt(0)!='F')	{ 
			return null;
		}

		if (status == TextStatus.Inserted) {
			if (!textNode.isSyntacticTag()) {

				// Inserted plain text inside a tag with a pending SUP either confirms that SUP or
				// cancels it.
				return takeIntoAccountSUPfunctions(textNode);

			} else {
				// Node with properties is Inserted - specific function
				ITagProperties prop = textNode.getProperties();
				if ("pac_function".equals(prop.getProperty("category"))) { //$NON-NLS-1$ //$NON-NLS-2$
					PdpFunction f = new PdpFunction();
					f.cobolName = functionCode;
					String lev = prop.getProperty("level"); //$NON-NLS-1$
					// The level property must hold a number; for example "10" gives 10.0f.
					f.level = Float.parseFloat(lev);
					// The flag true is the one used later for the specific condition, and false
					// for the generated one.
					String condition = PacTool.getFunctionCondition(functionCode, textNode, true);
					f.condition = ConvertCondition(condition);
					String dash900 = PacTool
							.getDash900ForFunction(functionCode, textNode.text().toString());
					if (dash900 != null) {
						this.dash900List.add(dash900);
					}
					detectAndModifyRelativePositionningInformations(f, textNode);
					return f;
				}
			}
		}
		if (status == TextStatus.Deleted) {
			if (textNode.isGeneratedTag()) {
				//In here we have SUP-nnn
				return createSUPfunction(textNode);
			}
			else {
				//Here we may add a line into a SUP-nnn specified in the tag attribute.
				return takeIntoAccountSUPfunctions(textNode);
			}			
		}

		// Unchanged or reformatted generated tag: compare the generated and specific level,
		// condition, 900-code and positioning.
		if ( (status == TextStatus.Reformated || status == TextStatus.Unchanged) && textNode.isGeneratedTag()) {

			ITagProperties prop = textNode.getProperties();
			String propLevel = prop.getProperty("level"); //$NON-NLS-1$
			//C'est le meme F<code fonction> que l'on trouve: comparer les lignes de tag.
			
			propLevel = modifyLevelDependingOnpatternAndFunction(textNode, propLevel);


			// Climbs to the nearest ancestor that has a level property; reaching the root gives
			// null.
			while (prop != null && propLevel == null) {
				textNode = textNode.parentNode();
				if (textNode != null) {
					prop = textNode.getProperties();
					propLevel = prop.getProperty("level"); //$NON-NLS-1$
				} else {
					prop = null; //Exit loop : not supposed to happen but safer.
				}
			}
			if (textNode == null) {
				return null;
			}
			// The code is read again because the loop may have moved to an ancestor.
			functionCode = textNode.getLabel().toString();
			if(this.functionCodes.contains(functionCode)) {
				return null;
			}
			
			// Tags marked artificialCreate are returned as specific without any comparison; a
			// level found in the specific text wins over the tag property.
			if ("artificialCreate".equals(prop.getProperty("msp"))) { //$NON-NLS-1$ //$NON-NLS-2$
				PdpFunction f = new PdpFunction();
				f.cobolName = functionCode;
				String lev = PacTool
						.getFunctionLevel(functionCode, textNode.text().toString());
				if (lev == null) {
					lev = propLevel;
				}
				f.level = Float.parseFloat(lev);
				String condition = PacTool.getFunctionCondition(functionCode, textNode, true);
				f.condition = ConvertCondition(condition);
				String dash900 = PacTool
						.getDash900ForFunction(functionCode, textNode.text().toString());
				if (dash900 != null) {
					this.dash900List.add(dash900);
				}
				detectAndModifyRelativePositionningInformations(f, textNode);
				return f;							
			}

			boolean generatedFunction = false;
			String levGen = PacTool
					.getFunctionLevel(functionCode, textNode.generatedText().toString());

			// With no level in the generated text, a tag without msp but with a level counts as an
			// artificial tag inside a SUP function: its property level is used as the generated
			// level, and its generated condition counts as empty.
			if (levGen == null
					&& !(prop.getProperty("msp") !=null)  && propLevel != null) { //artificial tag in SUP function						 //$NON-NLS-1$
				levGen = propLevel;
				generatedFunction = true;
			}

			if (levGen == null) {
				return null;
			}

			String levSpe = PacTool
					.getFunctionLevel(functionCode, textNode.text().toString());
			// Specific text without a level: an emptied node becomes a SUP function, and any other
			// text is ignored.
			if (levSpe == null) {
				
				if (textNode.text().length() == 0) {
					IVirtualFunction f = createSUPfunction(textNode);
					return f;
				}
				return null;
			}

			//Initialize conditions.
			String conditionGen =  PacTool.getFunctionCondition(functionCode, textNode, false);
			// Missing conditions become empty strings, so the equals test below never sees null.
			if(conditionGen == null || generatedFunction) {
				conditionGen = ""; //$NON-NLS-1$
			}
			
			String conditionSpe = PacTool.getFunctionCondition(functionCode, textNode, true);
			if(conditionSpe == null) {
				conditionSpe = ""; //$NON-NLS-1$
			}


			String dash900Spe = PacTool.getDash900ForFunction(functionCode, textNode.text()
					.toString());
			// A 900-code is kept only when the specific one differs from the generated one.
			if (dash900Spe != null) {
				String dash900Gen = PacTool.getDash900ForFunction(functionCode, textNode
						.generatedText().toString());
				if (!dash900Spe.equals(dash900Gen)) {
					this.dash900List.add(dash900Spe);
				}
			}
			PdpFunction f = new PdpFunction();
			f.cobolName = functionCode;
			// The function takes the specific level; for example levGen "10" and levSpe "15"
			// differ, so the function is returned with level 15.0f.
			f.level = Float.parseFloat(levSpe);
			f.condition = ConvertCondition(conditionSpe);
			detectAndModifyRelativePositionningInformations(f, textNode);
			//Determine if a difference exists between spe and gen
			if (!(levGen.equals(levSpe))
					|| !(conditionGen.equals(conditionSpe)) || isSpecificOverrideGeneratedCode(functionCode)
					|| isThereDifferencesInReferences(f, textNode)) {

				return f;
			}
			//Here we have nothing different between specific and generated: the function code is marked as handled
			this.functionCodes.add(functionCode);
		}

		return null;
	}
	
	/**
	 * True only when the function got both a location and a reference, which
	 * detectAndModifyRelativePositionningInformations sets from a marker comment.
	 */
	private boolean isThereDifferencesInReferences(IVirtualFunction f, ITextNode textNode) {
		textNode.enclosingGeneratedTag();
		if(f.getLocation() == null || f.getReference() == null) {
			return false;
		} 
		return true;
	}

	/**
	 * Turns a deleted generated tag into a SUP function and registers it as pending.
	 */
	private IVirtualFunction createSUPfunction(ITextNode textNode) {
		IGeneratedTag tag = textNode.enclosingGeneratedTag();
		String lev = this.modifyLevelDependingOnpatternAndFunction(textNode, tag.getProperty("level")); //$NON-NLS-1$
		if (lev == null) { //Si ce champ n'a pas été renseigné alors on prend le level de son parent (ou on n'effectue aucun traitement)
			tag = textNode.enclosingGeneratedTag().getParent();
			lev = this.modifyLevelDependingOnpatternAndFunction(textNode, tag.getProperty("level")); //$NON-NLS-1$
		}
		if (lev == null) {
			return null;
		}
		// The code is the name of whichever tag supplied the level, which may be the parent.
		String functionCode = tag.getName();
		if(this.functionCodes.contains(functionCode)) {
			return null;
		} 
		
		// A code that is already pending, or excepted for the pattern, gives null, so each code is
		// created at most once.
		if (!this.supFunctionsToCreate.containsKey(functionCode) && !doNotSUPSpecialFunctionInPattern(functionCode)) {
			PdpFunction f = new PdpFunction();
			f.cobolName = functionCode;
			f.level = Float.parseFloat(lev);
			
			f.condition = "SUP"; //$NON-NLS-1$
			// Only level 05 is kept; any other level becomes 99, so "10" gives 99.0f.
			if (!("05".equals(lev))) { //$NON-NLS-1$
				f.level = 99.0f;
			}
			this.supFunctionsToCreate.put(functionCode, f);
			return f;
		}
		
		return null;
	}

	/**
	 * Settles a pending SUP by the node's text: empty text confirms it unless excepted, moving its
	 * code to supFunctionsList and returning it; any text cancels it and returns null. Codes with
	 * no pending SUP also return null.
	 */
	private IVirtualFunction takeIntoAccountSUPfunctions(final ITextNode textNode) {
		IGeneratedTag tag = textNode.enclosingGeneratedTag();
		String functionCode = tag.getName();
		if (this.supFunctionsToCreate.containsKey(functionCode)) {
			if (textNode.text().length() == 0) {
				if (doNotSUPSpecialFunctionInPattern(functionCode)) {
					return null;
				}
				PdpFunction fct = (PdpFunction) this.supFunctionsToCreate.get(functionCode);
				this.supFunctionsToCreate.remove(functionCode);
				this.supFunctionsList.add(functionCode);
				return fct;
			} else {
				this.supFunctionsToCreate.remove(functionCode);
				return null;
			}
		}
		return null;
	}

	/**
	 * Batch keeps F05 out of SUP; dialog keeps out every code that starts with F80-.
	 */
	private boolean doNotSUPSpecialFunctionInPattern(String functionCode) {
		if (this.specialFunctionsNotToSUP.contains(functionCode)) {
			return true;
		} 
		
		if ("com.ibm.pdp.pacbase.dialog".equals(this.currentPattern) && functionCode.startsWith("F80-")) { //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		} 
		
		return false;
	}

	private boolean isSpecificOverrideGeneratedCode(String functionCode) {
		return this.specialFunctionsOverrideSpecific.contains(functionCode);
	}

	/**
	 * Batch F9099 with no level property gets level "10"; every other case passes propLevel
	 * through unchanged.
	 */
	private String modifyLevelDependingOnpatternAndFunction(final ITextNode textNode, String propLevel) {
		if ((currentPattern.equals("com.ibm.pdp.pacbase.batch")) //$NON-NLS-1$
				&& textNode.getLabel().equals("F9099") //$NON-NLS-1$
				&& propLevel == null) {

			return "10"; //$NON-NLS-1$
		}
		return propLevel;
	}


	/**
	 * Null or blank becomes null; DC, DI and DV fold into IT, so "DV" gives "IT"; other codes pass
	 * through unchanged.
	 */
	private static String ConvertCondition(String condition) {
		if (condition == null || condition.trim().length() == 0) {
			return null;
		}
		if ("IT".equals(condition) || "DC".equals(condition) || "DI".equals(condition) || "DV".equals(condition)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return "IT"; //$NON-NLS-1$
		}

		return condition;
	}

	/**
	 * Truncates to an int and pads values below 10 with a zero: 5.0f gives "05", 99.0f gives "99",
	 * and 10.7f gives "10".
	 */
	private static String ConvertLevel(float level) {
		int l = Float.valueOf(level).intValue();
		String res = null;
		if (l < 10) {
			res = new String("0"); //$NON-NLS-1$
		} else {
			res = new String();
		}
		res += String.valueOf(l);
		return res;
	}

	/**
	 * The code minus its first character follows *N; a three-character code gets a boxed note and
	 * any other code a one-line note, so "F20A" gives one line ending in FUNCTION FROM VIRTUAL
	 * MACRO. The result always ends with newLine.
	 */
	public static StringBuilder WriteCommentFor(String fct, String newLine) {
		StringBuilder sb = new StringBuilder();
		sb.append("000   *N");sb.append(fct.substring(1)); //$NON-NLS-1$
		if (fct.trim().length() == 3) {
			sb.append(".      NOTE *************************************."); //$NON-NLS-1$
			sb.append(newLine);
			sb.append("      *               *                                   *"); //$NON-NLS-1$
			sb.append(newLine);
			sb.append("      *               *FUNCTION FROM VIRTUAL MACRO        *"); //$NON-NLS-1$
			sb.append(newLine);
			sb.append("      *               *                                   *"); //$NON-NLS-1$
			sb.append(newLine);
			sb.append("      *               *************************************."); //$NON-NLS-1$
		} else {
			sb.append(".    NOTE *FUNCTION FROM VIRTUAL MACRO        *."); //$NON-NLS-1$
		}
		sb.append(newLine);

		return sb;
	}

	/**
	 * Writes the code line, then the note, then the level line, followed by the condition-specific
	 * line; for example condition IT at level 10.0 gives "      *IT LV=10". A non-blank reference
	 * also adds ACTION and REF, and then a location must be set.
	 */
	public static StringBuilder WriteFunction(IVirtualFunction function, String newLine) {
		StringBuilder sb = new StringBuilder();
		sb.append(function.getCobolName());
		sb.append(newLine);
		sb.append(FunctionUtilities.WriteCommentFor(function.getCobolName(), newLine));
		sb.append("      *"); //$NON-NLS-1$
		String functionType = function.getCondition();
		// SUP is left out of the level line, because its marker comes from
		// GetSpecialLinesForFunctionType instead.
		if (functionType != null && !("SUP".equals(functionType))) { //$NON-NLS-1$
			sb.append(functionType);
			sb.append(" "); //$NON-NLS-1$
		}
		sb.append("LV="); //$NON-NLS-1$
		sb.append(FunctionUtilities.ConvertLevel(function.getLevel()));
		if (function.getReference() != null && function.getReference().trim().length() > 0) {
			sb.append(" ACTION="); //$NON-NLS-1$
			sb.append(function.getLocation().getInsertMspName());
			sb.append(" REF="); //$NON-NLS-1$
			sb.append(function.getReference());
		}
		sb.append(newLine);
		sb.append(GetSpecialLinesForFunctionType(functionType, newLine));
		return sb;
	}

	/**
	 * Null, blank and EL give no line; IT, DU, DW and SUP each get a fixed line, and any other
	 * value gets only a newline.
	 */
	private static StringBuilder GetSpecialLinesForFunctionType(String functionType, String newLine) {
		StringBuilder sb = new StringBuilder();
		if (functionType == null || functionType.trim().length() == 0
				|| "EL".equals(functionType)) {
			return sb;
		}
		if ("IT".equals(functionType)) {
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

	/**
	 * Reads a marker comment at the start of the trimmed text: after the star, the first of
	 * BEFORE, REPLACE or AFTER whose comment prefix matches sets the location, and the rest up to
	 * the delimiter becomes the trimmed reference. The batch pattern skips all of this.
	 */
	private void detectAndModifyRelativePositionningInformations(IVirtualFunction function, ITextNode textNode) {
		if ( "com.ibm.pdp.pacbase.batch".equals(this.currentPattern) ) { //$NON-NLS-1$
			return;
		}
		String text = textNode.text().toString().trim();
		if (text.startsWith("*")) { //$NON-NLS-1$
			text = text.substring(1);
			if (text.startsWith(Location.BEFORE.getComment())) {
				function.setlocation(Location.BEFORE);
				text = text.substring(Location.BEFORE.getComment().length());
			} else if (text.startsWith(Location.REPLACE.getComment())) {
				function.setlocation(Location.REPLACE);
				text = text.substring(Location.REPLACE.getComment().length());
			} else if (text.startsWith(Location.AFTER.getComment())) {
				function.setlocation(Location.AFTER);
				text = text.substring(Location.AFTER.getComment().length());
			}
			if (function.getLocation() != null) {
				// The text must still contain newLine after the marker; searchSpecificFunction has
				// set it before any node reaches here.
				String ref = text.substring(0, text.indexOf(this.newLine));
				function.setReference(ref.trim());
			}
		}
	}

	/**
	 * Null until searchSpecificFunction has run.
	 */
	public String getNewLineDelimiter() {
		return this.newLine;
	}
}
