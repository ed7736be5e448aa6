package com.ibm.pdp.pacbase.wizards;

/**
 * The outcome of inserting or updating a function in the COBOL text: a status (0 done, 1 done with
 * a message, 2 failed and the text left unchanged), the message to show and the resulting text.
 */
public class InsertionResult {

	private int _status;

	private String _message;

	private String _modifiedText;

	public InsertionResult(int status, String message, String modifiedText) {
		_status = status;
		_message = message;
		_modifiedText = modifiedText;
	}

	public int getStatus() {
		return _status;
	}

	public String getMessage() {
		return _message;
	}

	public String getModifiedText() {
		return _modifiedText;
	}
}
