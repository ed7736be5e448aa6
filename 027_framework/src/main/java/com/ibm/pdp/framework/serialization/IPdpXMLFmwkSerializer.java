/*
 * Contract for writing one section of a PDP XML file: an implementation emits elements on a StAX
 * writer, taking the data from the Controller.
 */
package com.ibm.pdp.framework.serialization;

import com.ibm.pdp.framework.Controller;

import javax.xml.stream.XMLStreamWriter;

public interface IPdpXMLFmwkSerializer {

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	public abstract void serialize(Controller controler, XMLStreamWriter xmlWriter);

}
