/*
 * Describes a model artifact identified by project, package, name, meta type and type. It carries
 * an optional list of name/value properties that callers can test for, fill, search by name or
 * drop.
 */
package com.ibm.pdp.mdl.meta;

import java.util.List;

/**
 * Artifact
 */
public interface Artifact {

	/**	
	 *  copyright management
	 */
	String copyright = 
		"Licensed Materials - Property of IBM\n" +	
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	String getProject();
	void setProject(final String project);
	
	String getPackage();
	void setPackage(final String package_);
	
	String getName();
	void setName(final String name);
	
	String getMetaType();
	void setMetaType(final String metaType);
	
	String getType();
	void setType(final String type);
	
	String getId();
	
	boolean hasProperties();
	List<Property> getProperties();
	
	/**
	 * Finds a property by name. In ArtifactImpl the first property whose name equals the argument
	 * wins, and null means no match.
	 */
	Property getProperty(String string);
	
	void forgetProperties();
	
}
