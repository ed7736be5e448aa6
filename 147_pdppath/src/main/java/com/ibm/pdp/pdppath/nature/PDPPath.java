package com.ibm.pdp.pdppath.nature;

/*
 * Path to read, write & generate resources
 */
public class PDPPath 
{
	/**
	 * All three paths stay null until their setters are called.
	 */
	private String rppRootPath;
	private String pdpMetaRootPath;
	private String pdpGenRootPath;
	
	// Default name of RPP folder
	public static String RPP_DEFAULT_DIRECTORY	= "RPP";
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
    """
    5724-T07
    (C) Copyright IBM Corp. 2010.   All rights reserved.
    US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.""";

    public String getRppRootPath() {
		return rppRootPath;
	}
	public void setRppRootPath(String rppRootPath) {
		this.rppRootPath = rppRootPath;
	}
	public String getGenRootPath() {
		return pdpGenRootPath;
	}
	public void setGenRootPath(String pdpGenRootpath) {
		this.pdpGenRootPath = pdpGenRootpath;
	}
	public String getMetaRootPath() {
		return pdpMetaRootPath;
	}
	public void setMetaRootPath(String pdpMetaRootPath) {
		this.pdpMetaRootPath = pdpMetaRootPath;
	}
	
	/**
	 * Test equality between pdppath properties.	
	 * @param inputPDPpp pdp pathes to compare with
	 * @return if each property of inputPDPpath is equals current properties
	 */
	public boolean isEqualsTo(PDPPath inputPDPpp)
	{
		// The argument's paths must be non-null, since they are dereferenced. A null path on this
		// object only makes the comparison false.
		if (!inputPDPpp.getRppRootPath().equals(this.getRppRootPath()))
			return false;
		if (!inputPDPpp.getGenRootPath().equals(this.getGenRootPath()))
			return false;
		if (!inputPDPpp.getMetaRootPath().equals(this.getMetaRootPath()))
			return false;
		return true;
	}
}
