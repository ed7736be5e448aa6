/*
 * Change event that records the begin and end index of a changed text segment, in addition to the
 * source held by the base event. Both indexes stay 0 unless the three-argument constructor is
 * used.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.ITextSegmentChangeEvent;
import com.ibm.pdp.util.events.ChangeEvent;

public class SegmentChangeEvent extends ChangeEvent implements ITextSegmentChangeEvent {
    
	public static final String copyright =
		"Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    protected int	beginIdx;
    protected int	endIdx;
    
    public SegmentChangeEvent() {
		super();
	}

	public SegmentChangeEvent(Object source) {
		super(source);
	}
	
	public SegmentChangeEvent(Object source, int beginIndex, int endIndex) {
		super(source);
		this.beginIdx = beginIndex;
		this.endIdx = endIndex;
	}

	public int changeBeginIndex() {
		return beginIdx;
	}

	public int changeEndIndex() {
		return endIdx;
	}

}
