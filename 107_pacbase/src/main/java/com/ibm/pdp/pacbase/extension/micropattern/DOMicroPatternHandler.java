package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.extension.IMicroPattern;
import com.ibm.pdp.engine.extension.IMicroPatternFragment;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerResponse;
import com.ibm.pdp.engine.extension.ITextArtefactLocation;
import com.ibm.pdp.engine.extension.TextArtefactLocation;

import java.util.Iterator;

/**
 * Handler for DO micro-patterns.
 */
public class DOMicroPatternHandler extends AbstractBaseGlobalMicroPatternHandler {
	
	/** Micro-pattern id. */
	public static final String MP_ID = "DO";
	
	/** Attributes name. */
	public static final String ATTRIBUTE_FONCTION = "fon";
	public static final String ATTRIBUTE_INDICE_MIN = "imin";
	public static final String ATTRIBUTE_INDICE_MAX = "imax";
	public static final String ATTRIBUTE_STEP = "step";
	
	public static final String TYPE_VAR_DECL = "varDecl";
	
	public static final String CTX_ATTRIBUTE_VAR_GENERATED = "DO_VariableGenerated";
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp.   All rights reserved.";

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.engine.extension.IMicroPatternHandler#getId()
 	 */
	@Override
	public String getId() {
		return MP_ID;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractBaseGlobalMicroPatternHandler#internalProcess(com.ibm.pdp.engine.extension.IMicroPattern, com.ibm.pdp.engine.extension.IMicroPatternHandlerResponse)
	 */
	@Override
	protected void internalProcess(IMicroPattern microPattern, IMicroPatternHandlerResponse response) {
		super.internalProcess(microPattern, response);
		// The DO declaration is registered before the loop code that uses it.
		addGlobalVariable(microPattern, response);
		addDoInstructions(microPattern, response);
	}
	
	/**
	 * Add the indice variable in global zone definitions.
	 * 
	 * @param microPattern the micro-pattern being processed.
	 * @param response the response to complete.
	 */
	protected void addGlobalVariable (IMicroPattern microPattern, IMicroPatternHandlerResponse response) {
		// Check if the indice variable with same code as been already generated.
		IMicroPatternFragment globalVariableFragment = findExistingFragment(microPattern, TYPE_VAR_DECL);
		
		String codeFon = microPattern.getAttribute(ATTRIBUTE_FONCTION);
 
		// The counter is J<fon>R, a signed four-digit COBOL field starting at zero; "fon" = "10"
		// gives J10R. The loop code in generateCode uses the same name, so both places must change
		// together.
		String indiceDecl = new StringBuilder("            05          J")
								.append(codeFon).append("R  PICTURE S9(4) VALUE  ZERO.")
								.append(NEW_LINE).toString();
		
		ITextArtefactLocation location = null;
		
		// Check if the indice variable with same code as been already generated.
		if (globalVariableFragment != null) {
			// Use existing location.
			location = globalVariableFragment.getLocation();
		} else {
			// When no declaration fragment already exists, a new insertion point is looked up in
			// the generated text.
			location = findIndiceDeclarationLocation();
		}
		
		// Add the global fragment
		addGlobalFragment(microPattern, response, indiceDecl, TYPE_VAR_DECL, location);
		
	}
	
	/**
	 * Find the location of the indice declaration.
	 * 
	 * @return the location of the indice declaration.
	 */
	private ITextArtefactLocation findIndiceDeclarationLocation() {
		// Find the Start tag
		IGeneratedInfo genInfo = getCurrentContext().getGeneratedInfo();
		IGeneratedTag procedureTag = findTag("INDEXES-AUTO", genInfo.getRootTag());
			
		TextArtefactLocation location = null;
		
		if (procedureTag != null) {
			// Start and end are the same, so this is an insertion point at the end of the
			// INDEXES-AUTO tag, not a replaced range.
			location = new TextArtefactLocation(procedureTag.getEndIndex(), procedureTag.getEndIndex());
		}
		
		// Without an INDEXES-AUTO tag, the declaration goes at the very start of the text.
		if (location == null) {
			location = new TextArtefactLocation(0, 0);
		}
		
		return location;
		
	}
	
	/**
	 * Find a generated tag.
	 * 
	 * @param name	name of the tag searched.
	 * @param root	root tag.
	 * 
	 * @return the generated tag, or null if not found.
	 */
	private IGeneratedTag findTag(String name, IGeneratedTag root) {
		// This is a depth-first search, checking a tag before its children, so the first match in
		// document order is returned.
		if (name.equals(root.getName())) {
			return root;
		}
		Iterator<IGeneratedTag> childTags = root.sons();
		while (childTags.hasNext()) {
			IGeneratedTag child = childTags.next();
			IGeneratedTag tag = findTag(name, child);
			if (tag != null) {
				return tag;
			}
		}
		return null;
	}
	
	
	
	/**
	 * Add the DO instructions.
	 * 
	 * @param microPattern the micro-pattern being processed.
	 * @param response the response to complete.
	 */
	protected void addDoInstructions (IMicroPattern microPattern, IMicroPatternHandlerResponse response) {
		// Generate the code
		String mainContribution = generateCode(microPattern);

		// Merge user code.
		String mergedContribution =	mergeUserCode(microPattern.getLocalGenerationArea(),
						mainContribution);

		// Merge with children
		mergeWithChildrenAndCommit(mergedContribution, microPattern, response);
	}
	


	/**
	 * Generate the code for this simple micro-pattern.
	 * 
	 * @param microPattern the micro-pattern being processed.
	 * 
	 * @return the generated code.
	 */
	private String generateCode(IMicroPattern microPattern) {
		String codeFon = microPattern.getAttribute(ATTRIBUTE_FONCTION);
		String iMin = microPattern.getAttribute(ATTRIBUTE_INDICE_MIN);
		String iMax = microPattern.getAttribute(ATTRIBUTE_INDICE_MAX);
		String step = microPattern.getAttribute(ATTRIBUTE_STEP);

		// This is only the starting capacity; the builder grows if the code is longer.
		StringBuilder sb = new StringBuilder(1040);
		
		// Six spaces fill the sequence area, so " F" puts the paragraph name in column 8 (area A).
		// The "*" of the user-section markers lands in column 7, the comment indicator.
		sb
		.append("      ").append(new StringBuilder(" F")
				.append(codeFon).append(".").toString())
		.append(NEW_LINE);
		
		sb
		.append("      ").append(new StringBuilder("            MOVE ")
				.append(iMin).append(" TO J").append(codeFon).append("R.").toString())
		.append(NEW_LINE);
		
		// The first pass jumps straight to the test, skipping the increment, so the body first
		// runs with J at imin.
		sb
		.append("      ").append(new StringBuilder("            GO TO F")
				.append(codeFon).append("-B.").toString())
		.append(NEW_LINE);
		
		sb
		.append("      ").append(new StringBuilder(" F")
				.append(codeFon).append("-A.").toString())
		.append(NEW_LINE);
		
		sb
		.append("      ").append(new StringBuilder("            ADD ")
				.append(step).append(" TO J").append(codeFon).append("R.").toString())
		.append(NEW_LINE);
		
		sb
		.append("      ").append(new StringBuilder(" F")
				.append(codeFon).append("-B.").toString())
		.append(NEW_LINE);
		
		// The loop ends only when J exceeds imax, so imax is inclusive. With imin 1, imax 3 and
		// step 1, the body runs for 1, 2 and 3.
		sb
		.append("      ").append(new StringBuilder("            IF ")
				.append(iMax).append(" < J").append(codeFon).append("R").toString())
		.append(NEW_LINE);
		
		sb
		.append("      ").append(new StringBuilder("            GO TO F")
				.append(codeFon).append("-FN.").toString())
		.append(NEW_LINE);
		
		// The loop body goes between these two markers, after the test and before the jump back.
		sb
		.append("      ").append("*//USER-SECTION-BEGIN")
		.append(NEW_LINE);

		sb
		.append("      ").append("*//USER-SECTION-END")
		.append(NEW_LINE);

		// This paragraph closes the loop by returning to the increment.
		sb
		.append("      ").append(new StringBuilder(" F")
				.append(codeFon).append("-900. GO TO F").append(codeFon).append("-A.").toString())
		.append(NEW_LINE);
		
		// The exit paragraph is the target when J passes imax.
		sb
		.append("      ").append(new StringBuilder(" F")
				.append(codeFon).append("-FN. EXIT.").toString())
		.append(NEW_LINE);
		
		return sb.toString();
	}
	
	
}
