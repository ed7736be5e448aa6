/*
 * Sub-range view of a BasicTextPartition that reads the owning partition's modification count and
 * resolves character indexes to word ranks through its binary search, limited to ranks low to
 * high.
 */
package com.ibm.pdp.engine.turbo.core;

public class BasicSubTextPartition
extends AbstractSubTextPartition {
	
	public static final String
	copyright =
		"Licensed Materials - Property of Examplesoft\n" +	//$NON-NLS-1$
		"5724-T07\n" +//$NON-NLS-1$
		"(C) Copyright Examplesoft 2010, 2014.   " + //$NON-NLS-1$
			"All rights reserved.\n" +//$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
        "Use, duplication or disclosure restricted by " + //$NON-NLS-1$
        "GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	
	protected BasicSubTextPartition(BasicTextPartition partition,int beginIndex,int endIndex) {
		super(partition,beginIndex,endIndex);
	}
	@Override
	protected int getModificationCount() {
		return ((BasicTextPartition)partition).modCount;
	}
	@Override
	protected int realWordRankFromIndex(int realIndex,int low,int high) {
		// Returns a negative insertion point, as wordAtIndex does, when the index falls between
		// words.
		return ((BasicTextPartition)partition).wordAtIndex(realIndex,low,high);
	}
}
