package com.ibm.pdp.server.core.pattern.tool;

/**
 * One parsed search expression, [ name ] . [ body ] . [ type ]: its text, its name and type when they
 * hold no wild characters, and whether any part does.
 */
public class PTExpressionProperty {

	public String _expression = "";

	public String _name = "";

	public String _type = "";

	public boolean _hasWildChars = false;
}
