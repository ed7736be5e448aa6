/*
 * Contract for reading one section of a PDP XML file: an implementation pulls events from a StAX
 * reader already inside that section and stores the results on the Controller.
 */
package com.ibm.pdp.framework.serialization;

import com.ibm.pdp.framework.Controller;

import java.io.InputStream;

import javax.xml.stream.XMLStreamReader;

public interface IPdpXMLFmwkDeserializer {

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public abstract void deserialize(Controller controler, InputStream is,
			XMLStreamReader xmlReader);
}
