/*
 * Carries the details of one override problem as six strings on top of the GenerationProblem it
 * extends, each read and written through a plain getter and setter pair with no checks.
 */
package com.ibm.pdp.pacbase.util;

public class OverrideProblem extends GenerationProblem {

	/**
	 * These fields are package-private, so classes in this package can read and assign them
	 * directly without the setters; all start null.
	 */
	String sort;
	String name;
	String msp1;
	String msp2;
	String label1;
	String label2;
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
        + "5725-H03\n" //$NON-NLS-1$
         + "(C) Copyright Example Vendor 2015, 2018.   All rights reserved.\n" //$NON-NLS-1$
         + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
         + "GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	public String getSort() {
		return sort;
	}

	public String getName() {
		return name;
	}

	public String getMsp1() {
		return msp1;
	}

	public String getMsp2() {
		return msp2;
	}

	public String getLabel1() {
		return label1;
	}

	public String getLabel2() {
		return label2;
	}

	public void setSort(String string) {
		sort = string;
	}

	public void setName(String string) {
		name = string;
	}

	public void setMsp1(String string) {
		msp1 = string;
	}

	public void setMsp2(String string) {
		msp2 = string;
	}

	public void setLabel1(String string) {
		label1 = string;
	}

	public void setLabel2(String string) {
		label2 = string;
	}

}
