/*
 * Data definition with user documentation, a list of user entities and a list of lines; UserEntity
 * declares getMetaEntity for the reverse direction.
 */
package com.ibm.pdp.maf.rpp.kernel;

import java.util.List;

public interface MetaEntity extends DataDefinition
{
	public final static String copyright = "Example Corp. Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright Example Corp. 2011, 2023\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";
	
	String getUserDocumentation();
	List<UserEntity> getUserEntities();
	List<Line> getGCLines();

}
