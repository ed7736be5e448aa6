/*
 * Contract for a version-specific body reader, chosen by EntitiesInformationDeserializer from the
 * root's version attribute.
 */
package com.ibm.pdp.pacbase.migration.serialization;

import com.ibm.pdp.pacbase.migration.modeltrans.EntitiesInformation;

import java.io.InputStream;

import javax.xml.stream.XMLStreamReader;

public interface IEntitiesInfoDeserializer {

	/**
	 * Receives the reader already positioned on the root start element and goes on consuming
	 * events from it. The raw stream is passed as well, and the results are stored into
	 * entitiesInfo.
	 */
	void deserialize(EntitiesInformation entitiesInfo,
			             InputStream is,
			             XMLStreamReader reader);
	
	public static final String copyright =
      "Licensed Materials - Property of Examplecorp\n" + 
      "5724-T07\n" +
      "(C) Copyright Examplecorp 2011.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplecorp.";
}
