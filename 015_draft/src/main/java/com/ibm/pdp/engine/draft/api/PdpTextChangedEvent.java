/*
 * Describes one replacement in a text, given as removed text, added text and the index where both
 * start. It also maps an interval from before the change to its position after it.
 */
package com.ibm.pdp.engine.draft.api;

import com.ibm.pdp.engine.ITextChangeEvent;
import com.ibm.pdp.engine.ITextInterval;
import com.ibm.pdp.util.events.CharSequenceChangeEvent;

@SuppressWarnings("serial")
public class PdpTextChangedEvent extends CharSequenceChangeEvent implements ITextChangeEvent {

	public static final String copyright =
        "Licensed Materials - Property of Example Corp" +
		'\n' + "5724-T07" +
		'\n' + "(C) Copyright Example Corp. 2010.   All rights reserved." +
		'\n' + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	public PdpTextChangedEvent(Object source, CharSequence removedChars, CharSequence addedChars, int idx) {
		super(source, removedChars, addedChars, idx);
	}

	/**
	 * @return the text substituted to the previous one
	 */
	public CharSequence addedText() {
		return getAdded();
	}

	/**
	 * @return the index in source code where text is to be substituted
	 */
	public int idx() {
		return getIndex();
	}

	/**
	 * @return the text that has been replaced
	 */
	public CharSequence removedText() {
		return getRemoved();
	}

	public ITextInterval translateInterval(int beginIdx, int endIdx) {
		int beginResult = beginIdx;
		int endResult = endIdx;
		// Intervals that end at or before the change point are unaffected.
		if (endIdx <= idx()) return new PdpTextInterval(beginResult, endResult, null);
		// Intervals starting past the removed range shift by added minus removed; e.g. idx 10,
		// removed 3, added 5: [20,25) becomes [22,27).
		if (beginIdx >= idx() + removedText().length()) {
			beginResult = beginIdx + addedText().length() - removedText().length();
			endResult   = endIdx   + addedText().length() - removedText().length();
			return new PdpTextInterval(beginResult, endResult, null);
		}
		// For overlapping intervals, parts inside the removed range collapse onto idx, then ends
		// at or after idx move by the added length; e.g. idx 10, removed 3, added 5: [8,15)
		// becomes [8,12), then [8,17).
		if (removedText().length() != 0) {
			beginResult = (beginIdx < idx()) ? beginIdx : idx();
			endResult = (endIdx >= idx() + removedText().length()) ? endIdx - removedText().length() : idx();
		}
		if (addedText().length() != 0) {
			if (beginResult >= idx()) beginResult += addedText().length();
			if (endResult >= idx()) endResult += addedText().length();
		}
		return new PdpTextInterval(beginResult, endResult, null);
	}

}
