package com.ibm.pdp.micropattern.analyzer;

/**
 * Error raised while analyzing a micro-pattern header: code 1 for an unknown micro-pattern, code 2
 * for an invalid parameter sequence.
 */
public class MPException extends Exception {

	private static final long serialVersionUID = 1L;

	/** The error code */
	private int _errorCode;

	/**
	 * Simple constructor
	 * 
	 * @param errorCode
	 * @param message
	 */
	public MPException(int errorCode, String message) {
		super(message);
		_errorCode = errorCode;
	}

	/**
	 * Return the error code
	 * 
	 * @return the error code
	 */
	public int getErrorCode() {
		return _errorCode;
	}

}
