/*
 * Represents one ranked difference inside a segment as a leaf node of the light edit tree. It
 * keeps only the rank and asks the segment for its detailed changes on every call, so positions
 * follow the current details. When the segment has none, the node reports the whole segment's
 * range and status and labels itself "(Dead)".
 */
package com.ibm.pdp.engine.turbo.tree;

import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.core.IDetailedChanges;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.util.Iterators;

import java.util.Iterator;

public class LightDetailNode extends LightSegmentNode {

	/**
	 * Index of the difference within the segment's detailed changes, used on every lookup.
	 */
	protected int diffRank;
	
	public LightDetailNode(LightEditTree tree, ITextNode parentNode, Segment segment, int differenceRank) {
		super(tree, parentNode, segment);
		this.diffRank = differenceRank;
	}
	
	/**
	 * Queried from the segment on each call, not stored here, so a segment that drops its details
	 * is seen at once.
	 */
	protected IDetailedChanges details() {
		return segment.detailedChanges();
	}
	
	@Override
	protected CharSequence buildLabel() {
		if (details() == null)
			return "(Dead)";
		ITextPartition partition = segment.getChangeSet().textPartition().subTextPartition(beginIndex(), endIndex());
		ITextPartition genPartition = segment.getChangeSet().generatedTextPartition().subTextPartition(generatedBeginIndex(),
					generatedEndIndex());
		return buildModifiedPartLabel(partition, genPartition);
	}

	@Override
	public int nbOfSons() {
		return 0;
	}
	
	@Override
	public Iterator<ITextNode> sons() {
		return Iterators.emptyIterator();
	}
	
	@Override
	public boolean includeChangedText() {
		return true;
	}
	
	@Override
	public boolean includeUserSubNode() {
		return false;
	}
	
	@Override
	public boolean isTagged() {
		return false;
	}
	
	@Override
	public TextStatus getTextStatus() {
		IDetailedChanges details = details();
		if (details == null) {
			// Without details, the status comes from the segment's own change nature.
			return EditTree.textStatusFromChangeNature(segment.getChangeNature());
		}
		return details.getTextStatus(diffRank);
	}
	
	@Override
	public int beginIndex() {
		IDetailedChanges details = details();
		if (details == null) {
			return segment.beginIndex();
		}
		// Offsets are relative to the segment's begin index: a segment at 40 with rank offsets 2
		// and 9 yields 42 to 49, length 7.
		return segment.beginIndex() + details.getModifiedBeginIndex(diffRank);
	}
	
	@Override
	public int endIndex() {
		IDetailedChanges details = details();
		if (details == null) {
			return segment.endIndex();
		}
		// The end is also computed from the segment's begin, not its end.
		return segment.beginIndex() + details.getModifiedEndIndex(diffRank);
	}
	
	@Override
	public int length() {
		IDetailedChanges details = details();
		if (details == null) {
			return segment.length();
		}
		// One details() read per call keeps both offsets from the same detail set.
		return details.getModifiedEndIndex(diffRank) - details.getModifiedBeginIndex(diffRank);
	}
	
	@Override
	public int generatedBeginIndex() {
		IDetailedChanges details = details();
		if (details == null) {
			return segment.generatedBeginIndex();
		}
		// Generated positions add the reference offsets to the segment's generated begin.
		return segment.generatedBeginIndex() + details.getReferenceBeginIndex(diffRank);
	}
	
	@Override
	public int generatedEndIndex() {
		IDetailedChanges details = details();
		if (details == null) {
			return segment.generatedEndIndex();
		}
		return segment.generatedBeginIndex() + details.getReferenceEndIndex(diffRank);
	}
	
	@Override
	public int generatedLength() {
		IDetailedChanges details = details();
		if (details == null) {
			return segment.generatedLength();
		}
		return details.getReferenceEndIndex(diffRank) - details.getReferenceBeginIndex(diffRank);
	}
	
}
