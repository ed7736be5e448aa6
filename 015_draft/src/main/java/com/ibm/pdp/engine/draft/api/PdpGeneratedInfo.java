package com.ibm.pdp.engine.draft.api;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.draft.generator.GeneratedCodeMgr;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

public class PdpGeneratedInfo implements IGeneratedInfo, Serializable {

	protected GeneratedInfo oldGeneratedInfo;
	
	public static final String copyright =
        "Licensed Materials - Property of Example Corp" +
		'\n' + "5724-T07" +
		'\n' + "(C) Copyright Example Corp. 2010, 2011.   All rights reserved." +
		'\n' + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Wraps an old generated info
	 * @param generatedInfo the old generated info
	 */
	public PdpGeneratedInfo(GeneratedInfo generatedInfo) {
		oldGeneratedInfo = generatedInfo;
	}
	
	/**
	 * @return the old generated info
	 */
	GeneratedInfo getOldGeneratedInfo() {
		return oldGeneratedInfo;
	}

	/**
	 * @return the properties of the user codes represented by this instance,
	 *         created empty when none are set yet
	 */
	protected Properties getProperties() {
		Properties prop = ((GeneratedCodeMgr) oldGeneratedInfo).getProperties();
		if (prop == null) {
			prop = new Properties();
			((GeneratedCodeMgr) oldGeneratedInfo).setProperties(prop);
		}
		return prop;
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfo#propertyNames()
	 */
	public Iterator<String> propertyNames() {
		final Enumeration<?> names = getProperties().propertyNames();
		return new Iterator<String> () {
			public boolean hasNext() {
				return names.hasMoreElements();
			}
			public String next() {
				return (String)names.nextElement();
			}
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfo#getProperty(java.lang.String)
	 */
	public String getProperty(String name) {
		return getProperties().getProperty(name);
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfo#setProperty(java.lang.String, java.lang.String)
	 */
	public void setProperty(String name, String value) {
		getProperties().setProperty(name, value);
	}

	/**
	 * @return the root tag of the generated info
	 */
	public IGeneratedTag getRootTag() {
		return oldGeneratedInfo.getRootTag().wrap();
	}

	/* (non-Javadoc)
	 * @see com.ibm.pdp.engine.IGeneratedInfo#getText()
	 */
	public CharSequence getText() {
		return oldGeneratedInfo.getText();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return oldGeneratedInfo.toString();
	}

	public IGenInfoBuilder toGeneratedInfoBuilder() {
		return null;
	}
}
