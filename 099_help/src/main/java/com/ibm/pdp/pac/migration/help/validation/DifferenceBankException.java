package com.ibm.pdp.pac.migration.help.validation;

/**
 * Raised when the templates of the difference bank needed by a validation type are missing.
 */
public class DifferenceBankException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public DifferenceBankException(String message) {
		super(message);
	}
}
