package com.ibm.pdp.pdppath.interfaces;

/**
 * Implemented by contributions to the "com.ibm.pdp.pdppath.pdpPathUpdate" extension point. They
 * are told the new location of each generated file moved when the project roots change.
 */
public interface IPDPPathUpdate {

	/**
	 * Called once a generated file has its new location.
	 * 
	 * @param genPath the full workspace path of the generated file, as "/P/gen/x.cbl"
	 */
	public void genPathToUpdate(String genPath);
}
