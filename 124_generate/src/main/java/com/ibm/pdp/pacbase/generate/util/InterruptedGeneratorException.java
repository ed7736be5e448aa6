package com.ibm.pdp.pacbase.generate.util;

/**
 * Stops a generation with a message for the user. It is thrown through Util.rethrow, so it reaches
 * the generation manager inside an ExceptionWrapper, which shows its message.
 */
public class InterruptedGeneratorException extends Exception {

	private static final long serialVersionUID = 1L;

	public InterruptedGeneratorException(String message) {
		super(message);
	}
}
