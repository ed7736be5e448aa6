package com.ibm.pdp.explorer.model.service;

/**
 * The outcome of an action policy check: a gravity (an IStatus severity) and its message.
 */
public class PTActionResult {

	private int _gravity;

	private String _message;

	public PTActionResult(int gravity, String message) {
		super();
		_gravity = gravity;
		_message = message;
	}

	public int getGravity() {
		return _gravity;
	}

	public String getMessage() {
		return _message;
	}
}
