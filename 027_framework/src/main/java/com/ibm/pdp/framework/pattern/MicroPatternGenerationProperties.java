package com.ibm.pdp.framework.pattern;

import com.ibm.pdp.engine.IMicroPatternGenerationProperties;

import java.util.Iterator;
import java.util.Properties;

/**
 * A map of properties with values of type string. 
 * Properties can be used to pass all sorts of information as property name / property value pairs.
 */
public class MicroPatternGenerationProperties implements IMicroPatternGenerationProperties {
	
	 /**
	  * Backed by java.util.Properties, so a null name or value throws NullPointerException.
	  */
	 private Properties properties = new Properties();
	
	 public static final String copyright =
		 "Licensed Materials - Property of Examplesoft\n" +
		 "5724-T07\n" +
		 "(C) Copyright Examplesoft Corp. 2011.   All rights reserved.\n" +
		 "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	 /**
	  * Get the value of a property
	  * @param propertyName - the name of the property
	  * @return the value of the property, or null
	  */
	 public String getProperty(String propertyName) {
		return properties.getProperty(propertyName);
	 }
	
	 /**
	  * Get an iterator for the properties names
	  * @return a string iterator
	  */
	 public Iterator<String> propertyNames() {
		 // The name set is not backed by the Properties object, so properties set after this call
		 // are not seen by the iterator.
		 return properties.stringPropertyNames().iterator();
	 }

	 /**
	  * @param propertyName - the name of the property
	  * @param propertyValue - the value of the property
	  */
	 @Override
	 public void setProperty(String propertyName, String propertyValue) {
		this.properties.setProperty(propertyName, propertyValue);		
	 }
}
