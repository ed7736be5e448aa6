package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.extension.IMicroPattern;
import com.ibm.pdp.engine.extension.IMicroPatternFragment;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerResponse;
import com.ibm.pdp.engine.extension.ITextArtefactLocation;

import java.util.Iterator;

/**
 * An abstract implementation of a Micro-Pattern handler.
 * <p>
 * This implementation defines where Micro-Pattern generated code will be inserted.
 * Micro-Pattern that do not expect to insert code at the Micro-Pattern location should
 * subclass this class.
 *
 *
 */
public abstract class AbstractBaseGlobalMicroPatternHandler extends AbstractBaseMicroPatternHandler {

	/* The type attribute of a fragment . */
	public static final String ATTRIBUTE_TYPE    = "type";

	/* The base ID of the global fragment . */
	public static final String BASE_FRAGMENT_ID = "MP-0";

	/* The identifier generator. */
	private static long        genId            = System.currentTimeMillis();

	/* The Global ID. */
	private String                 globalId      = null;

	/**
	 * The copyright.
	 */
	public static final String copyright       = "Licensed Materials - Property of Northwind Ltd.\n" //$NON-NLS-1$
	                                             + "5724-T07\n" //$NON-NLS-1$
	                                             + "(C) Copyright Northwind Ltd. 2010.   All rights reserved.\n" //$NON-NLS-1$
	                                             + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * Get the unique MP's identifier. This id is the source of the generation
	 * key.
	 *
	 * @param microPattern
	 *            the current {@link IMicroPattern}
	 * @return the unique MP's identifier
	 */
	protected String getGlobalId(IMicroPattern microPattern) {
		// The id is cached for the current process call. It is read first from the "genId"
		// attribute, so a regeneration keeps the same markers.
		if (globalId == null) {
			globalId = microPattern.getAttribute("genId");
			if (globalId == null) {
				// The counter is static and seeded from the clock, for example "MP-0" + 42 gives
				// "MP-042". The id is stored back into the attributes.
				globalId = BASE_FRAGMENT_ID + (genId++);
				microPattern.getAttributes().put("genId", globalId);
			}
		}
		return globalId;
	}

	@Override
	protected void internalProcess(IMicroPattern microPattern, IMicroPatternHandlerResponse response) {
		// Subclasses must call this so that each micro-pattern gets its own id.
		globalId = null;
	}

	/**
	 * Find an already existing MicroPatternFragment for a given type.
	 *
	 * @param microPattern
	 *            the micro pattern.
	 * @param type
	 *            the fragment type for the research.
	 * @return the {@link IMicroPatternFragment} or null if not found.
	 */
	protected IMicroPatternFragment findExistingFragment(IMicroPattern microPattern, String type) {
		if (type == null) {
			return null;
		}

		Iterator<IMicroPatternFragment> existingGlobalFragments = microPattern.globalFragments();
		CobolMicroPatternParser.CobolMicroPatternFragment existingFragment;
		String fragmentType;

		while (existingGlobalFragments.hasNext()) {
			// Every global fragment is cast to CobolMicroPatternFragment. The first fragment of
			// the requested type is returned.
			existingFragment = (CobolMicroPatternParser.CobolMicroPatternFragment) existingGlobalFragments.next();
			fragmentType = existingFragment.getAttribute(ATTRIBUTE_TYPE);
			if (type.equals(fragmentType)) {
				return existingFragment;
			}
		}
		return null;
	}

	/**
	 * Add a micro-pattern fragment.
	 *
	 * @param microPattern
	 *            the micro-pattern.
	 * @param response
	 *            the built of the micro-pattern generation/re-generation.
	 * @param sourceContribution
	 *            the source to add to the generation.
	 * @param type
	 *            the global MicroPattern's type.
	 * @param location
	 *            the location of this global MicroPattern's fragment.
	 */
	protected void addGlobalFragment(IMicroPattern microPattern, IMicroPatternHandlerResponse response,
	                                 String sourceContribution, String type, ITextArtefactLocation location) {
		addGlobalFragment(microPattern, response, sourceContribution, type, location, false);
	}

	/**
	 * Add a micro-pattern fragment.
	 *
	 * @param microPattern
	 *            the micro-pattern.
	 * @param response
	 *            the receiver builder of the generation.
	 * @param sourceContribution
	 *            the source to add to the generation.
	 * @param type
	 *            the global MicroPattern's type.
	 * @param location
	 *            the location of this global MicroPattern's fragment.
	 * @param forceMarkerCreation
	 *            force to add marker for non-user code (like functions).
	 */
	protected void addGlobalFragment(IMicroPattern microPattern, IMicroPatternHandlerResponse response,
	                                 String sourceContribution, String type, ITextArtefactLocation location,
	                                 boolean forceMarkerCreation) {
		boolean inUserCode = getCurrentContext().inUserCode();
		CobolFragmentContribution contribution = newContribution();
		contribution.setContributionLocation(location);

		String id = getGlobalId(microPattern);

		// Begin and end markers share one condition, so they are always added or omitted together.
		if (inUserCode || forceMarkerCreation) {
			contribution.addFormattedCobolLine(beginFragmentDeclaration(id, type));
		}
		contribution.addRawLine(sourceContribution);
		if (inUserCode || forceMarkerCreation) {
			contribution.addFormattedCobolLine(endFragmentDeclaration(id));
		}
		response.addFragmentContribution(contribution);
	}

	/**
	 * Generate the begin of a micro-pattern fragment with the id and the type.
	 *
	 * @param id
	 *            the global ID.
	 * @param type
	 *            the MicroPattern type.
	 * @return the expected begin of a micro-pattern fragment.
	 */
	protected String beginFragmentDeclaration(String id, String type) {
		StringBuilder sb = new StringBuilder(80);

		sb.append("*//<")        //$NON-NLS-1$
		  .append(id)
		  .append(' ')
		  .append(ATTRIBUTE_TYPE)
		  .append("=\"")         //$NON-NLS-1$
		  .append(type)
		  .append('"')
		  .append(">//*");         //$NON-NLS-1$
		return sb.toString();
	}

	/**
	 * Generate the end of a micro-pattern fragment.
	 *
	 * @param id
	 *            the global ID.
	 * @return the expected end of a micro-pattern fragment.
	 */
	protected String endFragmentDeclaration(String id) {
		StringBuilder sb = new StringBuilder(80);

		sb.append("*//<") //$NON-NLS-1$
		  .append('/')
		  .append(id)
		  .append(">//*"); //$NON-NLS-1$
		return sb.toString();
	}
}
