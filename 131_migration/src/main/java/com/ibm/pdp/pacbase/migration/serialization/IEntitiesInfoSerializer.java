/*
 * Contract for a version-specific writer of the entities-information body, chosen by
 * EntitiesInformationSerializer from currentVersion.
 */
package com.ibm.pdp.pacbase.migration.serialization;

import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation;

import javax.xml.stream.XMLStreamWriter;

/**
 * IEntitiesInfoSerializer
 *
 * interface providing the mechanism for the standard EntitiesInfo serialization 
 *
 */
public interface IEntitiesInfoSerializer {

	/**
	 * Implementations write only the body, because the caller writes the root start tag with its
	 * version before this call and the end tag after it. No checked exception is declared, so
	 * stream errors have to be rethrown unchecked.
	 */
	void serialize(EntitiesInformation entitiesInfo,
			                     XMLStreamWriter xmlWriter);
		
	public static final String copyright =
      "Licensed Materials - Property of Examplecorp\n" + 
      "5724-T07\n" +
      "(C) Copyright Examplecorp 2011.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplecorp.";
}
