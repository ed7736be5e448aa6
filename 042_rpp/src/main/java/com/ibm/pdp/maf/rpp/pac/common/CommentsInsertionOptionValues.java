/*
 * Four option codes; reordering them changes ordinal() and compareTo results.
 */
package com.ibm.pdp.maf.rpp.pac.common;

public enum CommentsInsertionOptionValues {
	_Y,
	_S,
	_O,
	_N
}
