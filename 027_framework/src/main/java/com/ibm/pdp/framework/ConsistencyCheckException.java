package com.ibm.pdp.framework;

/**
 * Thrown by {@link ConsistencyCheck} when a generated file belongs to another design.
 */
public class ConsistencyCheckException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ConsistencyCheckException(String message) {
		super(message);
	}
}
