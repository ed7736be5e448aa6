package com.ibm.pdp.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * PdpObjectInputStream is  a specific ObjectInputStream for PDP
 * It overrides the resolveClass to expose the method in this package
 *
 */
public class PdpObjectInputStream extends ObjectInputStream {

	/**
	 * Constructor
	 * @param in the inputstream passed to super constructor
	 * @throws IOException
	 */
	public PdpObjectInputStream(InputStream in) throws IOException {
		super(in);
	}
	
	/**
	 * Overrides resolveClass to expose it in this package
	 */	
	@Override
	protected Class<?> resolveClass(ObjectStreamClass v) throws IOException, ClassNotFoundException {
		return super.resolveClass(v);
	}
	
}
