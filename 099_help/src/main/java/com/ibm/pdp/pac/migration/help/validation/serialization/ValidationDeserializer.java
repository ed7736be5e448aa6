/*
 * Reads a validation-types XML stream into a Validation using a StAX event reader. It skips events
 * until the validation_types root appears, checks the root's version attribute, and passes the
 * same reader to ValidationDeserializerV1 to fill the Validation. Only "1.0" is handled; another
 * value throws a RuntimeException, and a root without a version attribute is passed over unread.
 * Stream errors close the reader and go to Util.rethrow.
 */
package com.ibm.pdp.pac.migration.help.validation.serialization;

import com.ibm.pdp.pac.migration.help.validation.Validation;
import com.ibm.pdp.util.Util;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ValidationDeserializer implements IValidationTag 
{
   public static final String copyright = "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Software 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";  //$NON-NLS-1$

	public void deserialize(Validation validation, InputStream is) 
	{
		XMLInputFactory inputFactory = XMLInputFactory.newInstance();
		XMLStreamReader xmlReader = null;
		try 
		{
			xmlReader = inputFactory.createXMLStreamReader(is);
			String localName = ""; //$NON-NLS-1$
			IValidationDeserializer deserializer = null;
			boolean finished = false;
			// The loop ends at the validation_types end tag or at END_DOCUMENT, carrying on from
			// whatever event the V1 reader left current.
			while (xmlReader.hasNext() && !finished) 
			{
				int eventType = xmlReader.next();
				if (eventType == XMLStreamReader.START_ELEMENT) 
				{
					/*
					 * Entities ? when we read this element, we look for
					 * its attributes
					 */		
					localName = xmlReader.getLocalName();
                    if (localName.equalsIgnoreCase(TAG_VAL_TYPES))
					{
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) 
						{
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase(TAG_VERSION)) 
							{
								if (value.equalsIgnoreCase("1.0")) //$NON-NLS-1$
								{
									deserializer = new ValidationDeserializerV1();
									deserializer.deserialize(validation,is,xmlReader);
									// This break leaves only the attribute loop, not the event
									// loop.
									break;
								}
								throw new RuntimeException("Unable to find a deserializer able to handle this version of Validation : "+value);  //$NON-NLS-1$
							}
						}
				 	}
				}
				else if (eventType == XMLStreamReader.END_ELEMENT) 
				{
					String qname = xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase(TAG_VAL_TYPES))
					{
						finished = true;
					}					
				}
				else if (eventType == XMLStreamReader.COMMENT || eventType == XMLStreamReader.CHARACTERS || eventType == XMLStreamReader.CDATA)
				{
				}
				else if (eventType == XMLStreamReader.END_DOCUMENT)
				    return;
				else
				    System.out.println("Don't know what to do. Event Type = "+eventType); //$NON-NLS-1$
			}
			// Closing the stream reader does not close the caller's input stream.
			xmlReader.close();
		} 
		catch (XMLStreamException ex) 
		{
			// Errors while closing are ignored, so the parse error is the one passed on.
			if (xmlReader != null) 
			{
				try 
				{
					xmlReader.close();
				}
				catch(Exception e)
				{
				
				}
			}
			Util.rethrow(ex);
		}
	}
}
