/*
 * A TextScannerResult that also carries the IGeneratedTag it was found for. The name, begin flag,
 * indices and properties go to the superclass unchanged. toString only defers to the superclass,
 * so the tag does not appear in it.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.IGeneratedTag;

import java.util.Map;

public class GenTextScannerResult extends TextScannerResult {

	protected IGeneratedTag _tag;
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	public GenTextScannerResult(IGeneratedTag tag, String name, boolean beginTag, int beginIdx, int endIdx, Map<String, String> prop) {
		super(name, beginTag, beginIdx, endIdx, prop);
		_tag = tag;
	}

	public IGeneratedTag getTag() {
		return _tag;
	}

	public void setTag(IGeneratedTag tag) {
		_tag = tag;
	}
	
	@Override
	public String toString() {
		return super.toString();
	}
	
}
