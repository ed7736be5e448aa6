/*
 * Element and attribute names shared by the serializer and deserializers, which match them with
 * equalsIgnoreCase.
 */
package com.ibm.pdp.engine.turbo.serialize;

public class SerializationConstants {
	
	/**
	 * Attribute on the TextProcessor element that chooses the deserializer; any value other than
	 * "0" throws.
	 */
	public static final String VERSION_LABEL = "version"; //$NON-NLS-1$
	
	/**
	 * Reaching the end of this element stops the general deserializer.
	 */
	public static final String ENGINE = "Engine"; //$NON-NLS-1$
	public static final String TEXT_PROCESSOR = "TextProcessor"; //$NON-NLS-1$
	public static final String GENERATED_INFO = "GeneratedInfo"; //$NON-NLS-1$
	public static final String TAG = "Tag"; //$NON-NLS-1$
	/**
	 * On a Tag element this attribute gives the tag name, and every other attribute becomes a tag
	 * property.
	 */
	public static final String NAME = "name"; //$NON-NLS-1$
	
	public static final String TEXT = "Text"; //$NON-NLS-1$
	
	public static final String RECONCILER = "Reconciler"; //$NON-NLS-1$
	
	public static final String GENERIC_PROBLEMS = "GenericProblems"; //$NON-NLS-1$
	public static final String PROBLEM = "Problem"; //$NON-NLS-1$
	
	public static final String MICRO_PATTERNS = "MicroPatterns"; //$NON-NLS-1$
	
	/**
	 * at, before and after place a segment against a tag and map to shifts 0, -1 and +1 when
	 * changes are read back.
	 */
	public static final String AT = "at"; //$NON-NLS-1$
	
	public static final String BEFORE = "before"; //$NON-NLS-1$
	
	public static final String AFTER = "after"; //$NON-NLS-1$
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$ 
		+ "5725-H03\n" //$NON-NLS-1$ 
		+ "(C) Copyright Example Corp. 2010,2015.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
}
