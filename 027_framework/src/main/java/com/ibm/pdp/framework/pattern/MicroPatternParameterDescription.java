package com.ibm.pdp.framework.pattern;

/**
 * A parameter of a micro-pattern, as its "parameter" element declares it on the microPattern
 * extension point.
 */
public class MicroPatternParameterDescription {

	private String name;
	private String type;
	private boolean required;
	private String comment;

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(80);
		sb.append(name).append(" (").append(type).append(required ? ", required)" : ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (comment != null) sb.append(": ").append(comment); //$NON-NLS-1$
		return sb.toString();
	}
}
