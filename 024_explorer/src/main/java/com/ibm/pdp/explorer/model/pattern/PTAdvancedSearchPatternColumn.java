package com.ibm.pdp.explorer.model.pattern;

/**
 * A result column declared by an advanced search pattern.
 */
public class PTAdvancedSearchPatternColumn {

	private String _id;

	private String _header;

	/**
	 * @param id the column id, passed to the pattern to get the text of a cell
	 * @param header the column header
	 */
	public PTAdvancedSearchPatternColumn(String id, String header) {
		_id = id;
		_header = header;
	}

	/**
	 * @return the column id
	 */
	public String getId() {
		return _id;
	}

	/**
	 * @return the column header
	 */
	public String getHeader() {
		return _header;
	}
}
