/*
 * Radical element that adds documentation, one field, a list of lines and a link to its
 * MetaEntity, which in turn lists its user entities.
 */
package com.ibm.pdp.maf.rpp.kernel;

import java.util.List;

public interface UserEntity extends RadicalElement
{
	public final static String copyright = "Example Corp. Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright Example Corp. 2011, 2023\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";

	String getUserDocumentation();
	MetaEntity getMetaEntity();
	
	Field getField();
	List<Line> getGCLines();
}
