package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IBuilderNodeText;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * This interface stands for every single micro pattern instance.<br>
 * 
 */
public interface IMicroPattern extends IMicroPatternCommon {

	/**
	 * These constants are keys for getAttribute and getAttributes. Interface fields are public
	 * static final even without the modifiers. The value of ATTRIBUTE_FRAGMENT_ID is "genId", not
	 * its constant name, so search for that value when tracing it in headers. The status values 0,
	 * 4 and 5 are plain ints, not an enum, so nothing restricts a caller to these three.
	 */
	static final String ATTRIBUTE_NAMESPACE = "namespace"; //$NON-NLS-1$
	/**
	 * Attribute for disabling a micro pattern
	 */
	public static final String ATTRIBUTE_ENABLED = "enabled"; //$NON-NLS-1$

	/**
	 * Attribute for pointing on a fragment
	 */
	public static final String ATTRIBUTE_FRAGMENT_ID = "genId"; //$NON-NLS-1$
	
	/**
	 * Category of the tags for a micro pattern
	 */
	public static final String MICRO_PATTERN_TAG_CATEGORY = "micro_pattern"; //$NON-NLS-1$
	
	/**
	 * Category of the tags for a micro pattern fragment
	 */
	public static final String MICRO_PATTERN_FRAGMENT_TAG_CATEGORY = "micro_pattern_fragment"; //$NON-NLS-1$
	
	/**
	 * State: no problem detected
	 */
	public final static int STATUS_OK = 0;
	
	/**
	 * State: a warning was detected
	 */
	public final static int WARNING_RAISED = 4;
	
	/**
	 * State: the generation was not meant to succeed or inserted invalid sequences in the 
	 * source code
	 */
	public static final int UNRECOVERABLE_ERROR = 5;
	
	
	static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/**
	 * Gets the basic identifier of this micro pattern pointing on a micro pattern definition
	 * @return the identifier associated with this micro pattern
	 */
	public String getId();

	/**
	 * Assigns an identifier to the micro-pattern that uniquely identifies the usage of the 
	 * micro pattern by a service.
	 * @param anId
	 */
	public void setUsageId(String anId);
	
	/**
	 * Gets the location of the micro pattern in the source code
	 * @return the location
	 */
	public ITextArtefactLocation getLocation();
	
	/**
	 * Gets the original micro-pattern header
	 * @return the original header associated to this micro pattern
	 */
	public String getOriginalHeaderDeclaration();
	
	/**
	 * Gets the value associated to the provided attribute name
	 * @param name - an attribute name
	 * @return value associated to that attribute
	 */
	public String getAttribute(String name);
	
	/**
	 * Gets the attributes associated with this micro pattern
	 * @return the micro pattern attributes
	 */
	public Map<String, String> getAttributes();
	
	/**
	 * Gets the standard header part of the micropattern delimited by the opening 
	 * and closing sequences
	 * @return the standard header original text. Does NOT include the opening and closing sequences
	 */
	public String getStandardHeaderArea();
	
	/**
	 * Gets the configuration area of the micropattern, which is the second part of the generation
	 * headers area
	 * @return the area between the end of the standard header and header closing sequence
	 */
	public String getConfigurationArea();


	/**
	 * Gets the entire header content of the micro pattern
	 * @return the original micro pattern header
	 */
	public String getHeader();
	
	/**
	 * Gets the generated area associated with this micro pattern. This generation area
	 * may not appear (ie no contributions from this micro pattern)
	 * @return the generation area associated with this micro pattern if any; <code>null</code> otherwise
	 */
	public String getLocalGenerationArea();
	
	/**
	 * Gets the current closing sequence of this micro pattern
	 * @return the closing sequence of the micro pattern
	 */
	public String getClosingSequence();
	
	/**
	 * Gets the current opening sequence of this micro pattern
	 * @return the opening sequence of the micro pattern
	 */
	public String getOpeningSequence();
	

	/**
	 * Gets the header delimiter sequence for this micropattern (i.e. the sequence including the opening sequence and the header
	 * identifier
	 * @return the delimiter sequence
	 */
	public String getHeaderDelimiterSequence();

	
	// ----- PROCESSING CONTEXT
	/**
	 * Gets the processing context associated with this micro-pattern
	 * @return the processing context or <code>null</code> when not in a processing mode
	 */
	public IMicroPatternProcessingContext getProcessingContext();
	
	
	// ----- PARSING MECHANISM
	
	/**
	 * Gets the current IBuilderNode
	 * @return Returns the IBuilderNode being considered. Returns null if none is found
	 */
	public IBuilderNodeText currentTextNode();
	
	// ----- GLOBAL MECHANISM

	/**
	 * Add a global fragment contribution extracted from the source code
	 * @param globalFragment the global fragment to be stored
	 */
	public void addGlobalFragment(IMicroPatternFragment globalFragment);
	
	/**
	 * Gets an iterator over all global fragments associated to this micro-pattern
	 * @return the resulting iterator. Never <code>null</code>
	 */
	public Iterator<IMicroPatternFragment> globalFragments();
	
	// ---- HIERARCHY

	/**
	 * Gets the children micro patterns of this micro pattern
	 * @return the children micro patterns if any. <code>null</code> otherwise
	 */
	public List<IMicroPattern> getChildren();
	
	
	// ----- MISC
	/**
	 * Checks if the Micropattern is Well Formed
	 * @return boolean <code>true</code> if the micropattern 
	 * is well formed and successfully parsed; <code>false</code> otherwise
	 */
	public boolean isWellFormed();
}
