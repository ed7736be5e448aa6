package com.ibm.pdp.pacbase.migration.segments;

/**
 * A message of a transformation with its severity (an IStatus severity).
 */
public class StatusInformation {

	private final int severity;

	private final String message;

	public StatusInformation(int severity, String message) {
		this.severity = severity;
		this.message = message;
	}
}
