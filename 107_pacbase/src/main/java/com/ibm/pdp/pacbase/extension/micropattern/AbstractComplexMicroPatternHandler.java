package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFragment;
import com.ibm.pdp.engine.IMicroPatternHandler;
import com.ibm.pdp.engine.turbo.impl.MicroPattern;
import com.ibm.pdp.engine.turbo.impl.MicroPatternEngine;

import java.util.Iterator;

/**
 * Template for micro patterns that write a local fragment and then, only when that local area was
 * rewritten, global fragments sharing one id.
 */
public abstract class AbstractComplexMicroPatternHandler extends AbstractCommonMicroPatternHandler implements IMicroPatternHandler {

	public static final String ATTRIBUTE_TYPE = "type";  //$NON-NLS-1$

	public static final String BASE_FRAGMENT_ID = "MP-0"; //$NON-NLS-1$


	/**
	 * Shared by all handlers. Each new id takes the next value, so ids created in one run do not
	 * repeat.
	 */
	private static long genId = System.currentTimeMillis();
	
	private String globalId = null;
	
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
	"5724-T07\n" + //$NON-NLS-1$
	"(C) Copyright Examplesoft 2011.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 * @see com.ibm.pdp.engine.IMicroPatternHandler#process(com.ibm.pdp.engine.IMicroPattern, com.ibm.pdp.engine.IGenInfoBuilder)
	 */
	public final void process(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// process is final so subclasses cannot change the before, internal, after order.
		beforeProcess(microPattern);
		internalProcess(microPattern, genInfoBuilder);
		afterProcess(microPattern);
	}

	
	/**
	 * @param microPattern
	 * @param genInfoBuilder
	 */
	protected void internalProcess(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Cleared per run so the id is read from this micro pattern's attributes, not left over
		// from the previous one.
		globalId = null;
		// Global fragments are added only when the local area was overwritten. A user-modified
		// area leaves them untouched.
		if (addLocalFragment(microPattern, genInfoBuilder)) {
			addOtherFragments(microPattern, genInfoBuilder);
		}		
	}
	
	/**
	 * Replaces the micro pattern area with the local fragment.
	 * @param microPattern
	 * @param genInfoBuilder
	 * @return false if the user modified the generated area, true otherwise
	 */
	protected boolean addLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		boolean overwrite = true;
		boolean inUserCode = microPattern.getProcessingContext().inUserCode();
		StringBuilder contrib = new StringBuilder();
		
		String enableValue = microPattern.getAttribute("enabled"); //$NON-NLS-1$
		// A missing enabled attribute counts as enabled. Only the exact value "false" selects the
		// comparison path.
		boolean modifyLocalGenerationArea = !"false".equals(enableValue); //$NON-NLS-1$
		
		// Outside user code only the generated body and its dot are written, with no header or
		// closing sequence.
		if (!inUserCode) {
			contrib.append(handleLocalFragment(microPattern, genInfoBuilder));
			addDotIfNeeded(microPattern, contrib);
		} else if (modifyLocalGenerationArea) {
			changeTheOperandeValueIfPossible(microPattern);
			contrib.append(microPattern.getHeader());
			contrib.append(handleLocalFragment(microPattern, genInfoBuilder));
			addDotIfNeeded(microPattern, contrib);
			contrib.append(microPattern.getClosingSequence());
		} else {
			overwrite = specificProcess(microPattern, genInfoBuilder, contrib);
		}

		IBuilderTag tag = CurrentTag(microPattern);
		int mpBegin = microPattern.getLocation().getBeginIndex();
		int mpEnd = microPattern.getLocation().getEndIndex();
		// Tag deletion is allowed only in user code.
		ReplaceText(tag, mpBegin, mpEnd, contrib.toString(), inUserCode);
		
		return overwrite;
	}
	
	
	/**
	 * check if the user has modify or not
	 * 
	 * it can be improved
	 * - base on the keywords of the original line.
	 * 
	 * @param microPattern
	 * @param genInfoBuilder
	 * @param contribution
	 */
	protected boolean specificProcess(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, StringBuilder contribution) {
		boolean result = true;
		StringBuilder newGen = new StringBuilder(handleLocalFragment(microPattern, genInfoBuilder));
		addDotIfNeeded(microPattern, newGen);
		
		// Equal generations drop the enabled attribute, so the next run takes the direct
		// regeneration path.
		if (compareOldAndNewGeneration(microPattern.getLocalGenerationArea(), newGen.toString())) {
			changeTheOperandeValueIfPossible(microPattern);
			microPattern.getAttributes().remove("enabled"); //$NON-NLS-1$
			contribution.append(microPattern.getHeader());
			contribution.append(newGen);
		} else  { 
			// On a difference the original header and old area are kept, and returning false stops
			// the global fragments. The traces print the kept text, then the new one.
			result = false;
			contribution.append(microPattern.getOriginalHeaderDeclaration());
			contribution.append(microPattern.getLocalGenerationArea());
			traceMessage("START : Differences between old and new generated"); //$NON-NLS-1$
			traceMessage(contribution.toString());
			traceMessage(newGen.toString());
			traceMessage(" END  : Differences between old and new generated"); //$NON-NLS-1$
		}
		// Both paths end with the closing sequence.
		contribution.append(microPattern.getClosingSequence());
		
		return result;
	}
	
	
	/**
	 * Return the value to be generated in the local fragment
	 * @param microPattern
	 * @param genInfoBuilder
	 * @return
	 */
	protected abstract String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder);
	
	
	/**
	 * Call-back used for global fragment, must call addGlobalFragment
	 * @param microPattern
	 * @param genInfoBuilder
	 */
	protected abstract void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder);

	/**
	 * Add the fragment to the generation area without forcing the marker creation
	 * @param microPattern
	 * @param response 
	 * @param sourceContribution 
	 * @param type
	 * @param location
	 */
	protected void addGlobalFragment(IMicroPattern microPattern, StringBuilder response, String sourceContribution, 
									 String type, int[] location) {
		addGlobalFragment(microPattern, response, sourceContribution, type, location, false);
	}
	
	/**
	 * Add the fragment to the generation area
	 * @param microPattern
	 * @param response 
	 * @param sourceContribution
	 * @param type
	 * @param location
	 */
	protected void addGlobalFragment(IMicroPattern microPattern, StringBuilder response, String sourceContribution, 
									 String type, int[] location, boolean forceMarkerCreation) {
		boolean inUserCode = microPattern.getProcessingContext().inUserCode();
		StringBuilder contribution = new StringBuilder();
		// All global fragments of one run share this id.
		String id = getGlobalId(microPattern);
	
		// Markers wrap the source only in user code or when forced.
		if (inUserCode || forceMarkerCreation) {
			contribution.append(addFormattedCobolLine(beginFragmentDeclaration(id, type)));				
		}
		contribution.append(sourceContribution);
		
		if (inUserCode || forceMarkerCreation) {
			contribution.append(addFormattedCobolLine(endFragmentDeclaration(id)));
		}
    	// location must hold at least a begin and an end index. Tag deletion follows inUserCode,
    	// not forceMarkerCreation.
    	ReplaceText(CurrentTag(microPattern), location[0], location[1], contribution.toString(), microPattern.getProcessingContext().inUserCode());
	}
	
	/**
	 * @param microPattern
	 * @param type
	 * @return the first global fragment of the given type, or null
	 */
	protected IMicroPatternFragment findExistingFragment(IMicroPattern microPattern, String type) {
		if (type == null) return null;
		// The casts require the engine's MicroPattern and CobolMicroPatternParser fragment types;
		// other types throw ClassCastException. The first fragment whose type attribute equals
		// type is returned.
		Iterator<IMicroPatternFragment> existingGlobalFragments = ((MicroPattern) microPattern).globalFragments(); 
		CobolMicroPatternParser.CobolMicroPatternFragment existingFragment;
		String fragmentType;
		while (existingGlobalFragments.hasNext()) {
			existingFragment = (CobolMicroPatternParser.CobolMicroPatternFragment) existingGlobalFragments.next();
			fragmentType = existingFragment.getAttribute(ATTRIBUTE_TYPE);
			if (type.equals(fragmentType)) return existingFragment;
		}
		return null;
	}
	
	protected String getGlobalId(IMicroPattern microPattern) {
		if (globalId == null) {
			// do a get, the put if no value
			globalId = microPattern.getAttribute("genId"); //$NON-NLS-1$
			if (globalId == null) {
				// For example, a counter value of 42 gives MP-042.
				globalId = new StringBuilder(BASE_FRAGMENT_ID).append(String.valueOf(genId++)).toString();
				microPattern.getAttributes().put("genId", globalId); //$NON-NLS-1$
			}
		}
		return globalId;
	}
	
	

	protected String beginFragmentDeclaration(String id, String type) {
		StringBuilder sb = new StringBuilder(80);
		sb.append("*//<"); //$NON-NLS-1$
		sb.append(id);
		sb.append(' ');
		sb.append(ATTRIBUTE_TYPE);
		sb.append("=\""); //$NON-NLS-1$
		sb.append(type);
		sb.append('"');
		sb.append(">//*"); //$NON-NLS-1$
		return sb.toString();
	}
	
	protected String endFragmentDeclaration(String id) {
		StringBuilder sb = new StringBuilder(80);
		sb.append("*//<"); //$NON-NLS-1$
		sb.append('/');
		sb.append(id);
		sb.append(">//*"); //$NON-NLS-1$
		return sb.toString();
	}
	
	
	protected static boolean ReplaceText(IBuilderTag tag, int startIndex, int endIndex, String newText, boolean allowTagDeletion) {
		return MicroPatternEngine.ReplaceText(tag.getGenInfoBuilder(), tag, startIndex, endIndex, newText, allowTagDeletion);
	}

	protected static boolean ReplaceText(IGenInfoBuilder builder, int startIndex, int endIndex, String newText, boolean allowTagDeletion) {
		// Passes no tag, for replacements not bound to one.
		return MicroPatternEngine.ReplaceText(builder, null, startIndex, endIndex, newText, allowTagDeletion);
	}
	
}
