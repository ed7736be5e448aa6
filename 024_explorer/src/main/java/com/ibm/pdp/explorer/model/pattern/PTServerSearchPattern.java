/*
 * Describes a server search as a name, two flags, and either a list of properties or a raw where
 * clause; the query reads _isFormatted to choose which of the two becomes the clause. The copy
 * constructor builds new property objects, so edits to the copy's list or properties leave the
 * source alone.
 */
package com.ibm.pdp.explorer.model.pattern;

import java.util.ArrayList;
import java.util.List;

public class PTServerSearchPattern {

	public String _name = "";
	
	public boolean _isBuiltIn = true;

	public boolean _isFormatted = true;
	
	public List<PTPatternProperty> _properties = new ArrayList<PTPatternProperty>();
	
	public String _whereClause = "";
	
	public PTServerSearchPattern() {
	}

	public PTServerSearchPattern(PTServerSearchPattern searchPattern) {
		
		_name = searchPattern._name;
		_isBuiltIn = searchPattern._isBuiltIn;
		_isFormatted = searchPattern._isFormatted;
		for (PTPatternProperty property : searchPattern._properties) {
			PTPatternProperty clone = new PTPatternProperty(property._index, property._value);
			_properties.add(clone);
		}
		_whereClause = searchPattern._whereClause;
	}

	/**
	 * Properties whose index does not split into exactly two parts on the colon are skipped, and
	 * the first kept one sets the ? prefix. For (jzdp:type, "x") and (jzdp:name, "") the result is
	 * ?jzdp jzdp:type "x"; jzdp:name ?name, and no properties give an empty string.
	 */
	public String getFormattedWhereClause() {
		
		StringBuffer result = new StringBuffer();
		
		for (int indexProperty = 0; indexProperty < _properties.size(); indexProperty++) {
			PTPatternProperty property = _properties.get(indexProperty);
			String[] indexes = property._index.split(":");
			if (indexes.length == 2) {
				if (result.length() == 0) {
					result.append("?" + indexes[0]);
				} else {
					result.append(";");
				}
				result.append(" " + property._index + " ");
				String labelValue = property._value;
				if (labelValue.length() == 0) {
					labelValue = "?" + indexes[1];
				} else {
					labelValue = "\"" + labelValue + "\"";
				}
				result.append(labelValue);
			}
		}
		
		return result.toString();
	}
}
