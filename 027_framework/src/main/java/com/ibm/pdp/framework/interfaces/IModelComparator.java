package com.ibm.pdp.framework.interfaces;

/**
 * Compares two ecore models.
 */
public interface IModelComparator {

	/**
	 * compare returns true when the models differ, the opposite of an equality test.
	 */
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07\n(C) Copyright Northwind Systems 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

	/**
	 * Compare the models
	 * @param originEcore first ecore model to compare
	 * @param modifiedEcore second ecore model to compare
	 * @return true if the models are different
	 */
	public boolean compare(Object originEcore, Object modifiedEcore);

}
