package com.ibm.pdp.pac.migration.help.mia;

/**
 * The type of the info line
 * 
 *
 */
public enum MIAinfoType {
	CREATE_TAG,
	INSERT_TEXT,
	CLOSE_TAG,
	CREATE_TAG_IN_BUFFER,
	CREATE_SHADOW_TAG,
	WRITE_IN_BUFFER,
	/**
	 * Emitted right after MODIFY_BUFFER, when InsertText meets the buffer's ending text.
	 */
	INSERT_BUFFER_IN_TEXT,
	MODIFY_BUFFER;
}// MIAinfoType
