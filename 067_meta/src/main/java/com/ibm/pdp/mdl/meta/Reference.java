/*
 * Describes a link from a source id to a target id, with an int kind, a relation name, a state id
 * and its own list of name/value properties searchable by name.
 */
package com.ibm.pdp.mdl.meta;

import java.util.List;

/**
 * Reference
 */
public interface Reference {

	/**	
	 *  copyright management
	 */
	String copyright = 
		"Licensed Materials - Property of IBM\n" +	
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * @return the reference type, see IReferenceType
	 */
	int getType();
	/**
	 * ReferenceImpl stores INTERNAL for any value of zero or below.
	 */
	void setType(final int type);
	
	String getSourceId();
	void setSourceId(final String srcId);
	
	String getTargetId();
	void setTargetId(final String tgtId);
	
	String getRelation();
	void setRelation(final String relation);
	
	String getStateId();
	void setStateId(final String stateId);
	
	/**
	 * Built from the source and target ids rather than stored; ReferenceImpl joins them as
	 * "source->target".
	 */
	String getId();
	
	boolean hasProperties();
	List<Property> getProperties();
	
	Property getProperty(String string);
	
	void forgetProperties();
	
}
