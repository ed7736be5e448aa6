package com.ibm.pdp.explorer.model;

import com.ibm.pdp.mdl.meta.Document;

/**
 * A row of a table of design elements: the element's meta document and its field values by key.
 */
public interface IPTElementRow {

	public String getFieldValue(String fieldKey);

	public Document getDocument();
}
