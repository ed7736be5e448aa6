package com.ibm.pdp.micropattern.analyzer.tool;

/**
 * Value of a Design parameter: the name of a design entity of the given design type
 */
public class MPDesignReference {

	/** The design entity name */
	private String _name;

	/** The design type */
	private String _type;

	/** The identifier of the analyzer that read the parameter */
	private String _mpIdentifier;

	/**
	 * Simple constructor
	 * 
	 * @param name
	 * @param type
	 * @param mpIdentifier
	 */
	public MPDesignReference(String name, String type, String mpIdentifier) {
		_name = name;
		_type = type;
		_mpIdentifier = mpIdentifier;
	}

	/**
	 * Return the design entity name
	 * 
	 * @return the design entity name
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Return the design type
	 * 
	 * @return the design type
	 */
	public String getType() {
		return _type;
	}

}
