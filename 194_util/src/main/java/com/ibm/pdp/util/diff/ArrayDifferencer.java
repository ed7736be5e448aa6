/*
 * Adds to Differencer the accessors for the reference array and the two modified arrays being
 * compared; AbstractArrayDifferencer implements them and resets each window to the whole new
 * array.
 */
package com.ibm.pdp.util.diff;

/**
 * Readable and Writable (i.e. updatable) contract for a difference engine.
 */
public interface ArrayDifferencer<T> extends Differencer
{
	String copyright = "Licensed Materials - Property of Acme Software\n5724-T07\n" //$NON-NLS-1$
	    + "(C) Copyright Acme Software 2010, 2011.   All rights reserved.\n" 
	    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
	
	public T[] getReference();

	public void setReference(T[] newReference);

	public T[] getModified();

	public void setModified(T[] newModified);

	public T[] getModified2();

	public void setModified2(T[] newModified2);

}
