/*
 * Immutable value holder for one tag boundary: the tag name, its offset in the text, and whether
 * it opens a tag, all set through the public constructor.
 */
package com.ibm.pdp.pacbase.extension.matching;

import com.ibm.pdp.engine.extension.ITagExtremity;

public class TagExtremity implements ITagExtremity{

	
	private int _index;
	private String _tagName;
	private boolean _isTagStart;
	private TagExtremity() {};
	
	public TagExtremity(String tagName, int index, boolean isTagStart) {
		_tagName = tagName;
		_index = index;
		_isTagStart = isTagStart;
	}

	public int getIndex() {
		return _index;
	}

	public String getTagName() {
		return _tagName;
	}

	public boolean isTagStart() {
		return _isTagStart;
	}

	
}
