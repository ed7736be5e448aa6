/*
 * Exposes a change set's segments as a tree of text nodes for the engine's tree interface.
 * Navigation entry points first run the optional matcher when the change set is Dirty, then walk
 * from the top segment. The node for a segment is created lazily and cached on the segment, so
 * repeated lookups return the same object. Static helpers pick which segment is shown in place of
 * a given one and map change natures to text statuses; the detail node classes reuse them for
 * parents and fallback statuses.
 */
package com.ibm.pdp.engine.turbo.tree;

import com.ibm.pdp.engine.ITagProperties;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;
import com.ibm.pdp.engine.turbo.match.IMatcher;
import com.ibm.pdp.util.Iterators;

import java.util.Iterator;

public class EditTree implements IEditTree {
	
	protected UserChangeSet changeSet;
	/**
	 * Optional; when null, no matching happens before navigation.
	 */
	protected IMatcher matcher;
	
	public EditTree(UserChangeSet ucs) {
		changeSet = ucs;
	}
	
	public UserChangeSet getChangeSet() {
		return changeSet;
	}
	
	public void setChangeSet(UserChangeSet newChangeSet) {
		changeSet = newChangeSet;
	}
	
	public IMatcher getMatcher() {
		return matcher;
	}

	public void setMatcher(IMatcher newMatcher) {
		matcher = newMatcher;
	}

	public ITagProperties getProperties() {
		return changeSet.getGeneratedProperties();
	}
	
	public ITextProcessor getTextProcessor() {
		return changeSet.getTextProcessor();
	}
	
	public boolean includeChangedText() {
		// Anything other than Unchanged counts as changed text, Dirty included.
		if (changeSet.getChangeNature() != ChangeNature.Unchanged)
			return true;
		return false;
	}
	
	public boolean includeUserNode() {
		return changeSet.getChangeNature().isUserCode();
	}
	
	public int nbOfRoots() {
		// Counting walks rootNodes, which can run the matcher as a side effect.
		int count = 0; 
		Iterator<ITextNode> iter = rootNodes();
		while (iter.hasNext()) {
			count++;
			iter.next();
		}
		return count;
	}
	
	@Override
	public Iterator<ITextNode> rootNodes() {
		matchAllIfNecessary();
		Segment top = changeSet.topSegment();
		// A leaf top segment is itself the only root; otherwise the roots come from a
		// SubNodeIterator over the top segment.
		if (top.isLeaf()) {
			// return the single root node
			return Iterators.singletonIterator(linkedNode(top));
		} else {
			return new SubNodeIterator(top);
		}
	}

	protected void matchAllIfNecessary() {
		// Matches the whole change set only while it is Dirty.
		if ((matcher != null) && (changeSet.getChangeNature() == ChangeNature.Dirty)) {
			matcher.match();
		}
	}

	@Override
	public ITextNode includingNode(int beginIndex, int endIndex) {
		matchAllIfNecessary();
		return includingNode(rootNodes(), beginIndex, endIndex);
	}
	
	/**
	 * Expects nodes in increasing begin order: the first node starting after beginIndex ends the
	 * search with null. The first node starting at or before beginIndex and ending at or after
	 * endIndex is searched recursively, and the deepest match wins. Example: roots 0-50 and
	 * 50-120, range 60-80. The first root ends too early, the second contains the range, so its
	 * sons are searched; if none matches, the second root is returned.
	 */
	protected ITextNode includingNode(Iterator<ITextNode> nodes, int beginIndex, int endIndex) {
		while (nodes.hasNext()) {
			ITextNode node = nodes.next();
			if (node.beginIndex() > beginIndex)
				return null;
			if (node.endIndex() >= endIndex) {
				ITextNode subNode = includingNode(node.sons(), beginIndex, endIndex);
				return (subNode == null) ? node : subNode;
			}
		}
		return null;
	}

	@Override
	public ITextNode nodeFromTagName(String tagName) {
		// The tag lookup result is mapped to the segment shown for it, and only that segment is
		// matched when Dirty, not the whole change set.
		Segment segment = visibleSegment(changeSet.findSegmentFromTagName(tagName, 0));
		if ((segment != null) && (matcher != null) && (segment.getChangeNature() == ChangeNature.Dirty)) {
			matcher.match(segment);
		}
		return linkedNode(segment);
	}

	/**
	 * Creates the SegmentNode on first request and stores it on the segment, so later calls return
	 * that same node.
	 */
	protected static ITextNode linkedNode(Segment segment) {
		if (segment == null)
			return null;
		ITextNode node = segment.getTextNode();
		if (node == null) {
			node = new SegmentNode(segment);
			segment.setTextNode(node);
		}
		return node;
	}

	/**
	 * Tagged segments are shown as they are; a top segment is shown only if it is a leaf, else
	 * null. A user-code segment without detailed changes inside a non-syntactic segment is shown
	 * itself. Any other segment is replaced by its direct enclosing segment, one level only.
	 */
	protected static Segment visibleSegment(Segment segment) {
		if (segment == null)
			return null;
		if (segment.isTagged())
			return segment;
		if (segment.isTop())
			return segment.isLeaf() ? segment : null;
		Segment enclosingSegment = segment.enclosingSegment();
		if ((!enclosingSegment.isSyntactic()) && segment.getChangeNature().isUserCode() && (segment.detailedChanges() == null)) {
			return segment;
		}
		return enclosingSegment;
	}
	
	/**
	 * Makes the same choice as visibleSegment and returns the linked node of the chosen segment.
	 */
	protected static ITextNode visibleNode(Segment segment) {
		if (segment == null)
			return null;
		if (segment.isTagged())
			return linkedNode(segment);
		if (segment.isTop())
			return segment.isLeaf() ? linkedNode(segment) : null;
		Segment enclosingSegment = segment.enclosingSegment();
		if ((!enclosingSegment.isSyntactic()) && segment.getChangeNature().isUserCode() && (segment.detailedChanges() == null)) {
			return linkedNode(segment);
		}
		return linkedNode(enclosingSegment);
	}

	protected static TextStatus textStatusFromChangeNature(ChangeNature nature) {
		// Modified maps to Reformated status; Replaced and any nature not listed map to Modified.
		switch (nature) {
		case Unchanged: return TextStatus.Unchanged;
		case Reformated:
		case Modified: return TextStatus.Reformated;
		case Deleted: return TextStatus.Deleted;
		case Inserted: return TextStatus.Inserted;
		case Replaced: return TextStatus.Modified;
		default: return TextStatus.Modified;
		}
	}

}
