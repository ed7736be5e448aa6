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

/**
 * Edit tree over one UserChangeSet. Matching runs only on request, and the root nodes are built on
 * first use and then kept.
 */
public class LightEditTree implements IEditTree {
	
	// Fields
	protected UserChangeSet changeSet; 
	protected IMatcher matcher; // the tree building is lazy
	protected ITextNode[]  rootNodes; // building the root nodes implies a match
	
    public static final String copyright =
    	"Licensed Materials - Property of Example Corp\n5724-T07\n" +
    	"(C) Copyright Example Corp. 2012.   All rights reserved.\n" +
    	"US Government Users Restricted Rights - Use, duplication "+
    	"or disclosure restricted by GSA ADP Schedule Contract "+
		"with Example Corp.";
	
	// Constructors
	
	public LightEditTree(UserChangeSet ucs) {
		changeSet = ucs;
	}
	
	// Accessing

	/**
	 * Answer the underlying change set
	 */
	public UserChangeSet getChangeSet() {
		return changeSet;
	}
	
	public void setChangeSet(UserChangeSet newChangeSet) {
		changeSet = newChangeSet;
	}
	
	/**
	 * Answer the underlying matcher
	 */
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

	/**
	 * True for any change nature other than Unchanged.
	 */
	public boolean includeChangedText() {
		// return true if there are changes
		if (changeSet.getChangeNature() != ChangeNature.Unchanged) {
			return true;
		}
		return false;
	}

	public boolean includeUserNode() {
		return changeSet.getChangeNature().isUserCode();
	}
	
	/**
	 * Walks rootNodes(), so calling this builds the roots (and may run the matcher). The result is
	 * between 1 and 3.
	 */
	public int nbOfRoots() {
		int count = 0;
		Iterator<ITextNode> iter = rootNodes();
		while (iter.hasNext()) {
			count ++;
			iter.next();
		}
		return count;
	}

	@Override
	public Iterator<ITextNode> rootNodes() {
		// roots must hold at least three segments. roots[1] is always shown; roots[0] and roots[2]
		// are added only when their nature is user code. The array is built once and kept, even if
		// the change set is replaced later.
		if (rootNodes == null) {
			matchAllIfNecessary();
			Segment[] roots = changeSet.rootSegments();
			// roots[1] is the representative nature root segment,
			if (roots[0].getChangeNature().isUserCode()) {
				if (roots[2].getChangeNature().isUserCode()) {
					// both first and last are user code to be displayed
					rootNodes = new ITextNode[] {
							newSegmentNode(null, roots[0]),
							newSegmentNode(null, roots[1]),
							newSegmentNode(null, roots[2]),
					};
				} else {
					// only first is user code to be displayed
					rootNodes = new ITextNode[] {
							newSegmentNode(null, roots[0]),
							newSegmentNode(null, roots[1]),
					};
				}
			} else if (roots[2].getChangeNature().isUserCode()) {
				// only last is user code to be displayed
				rootNodes = new ITextNode[] {
						newSegmentNode(null, roots[1]),
						newSegmentNode(null, roots[2]),
				};				
			} else {
				// only root representative segment is to be displayed
				rootNodes = new ITextNode[] {
						newSegmentNode(null, roots[1]),
				};
			}				
		}
		return Iterators.iterator(rootNodes);
	}
	
	/**
	 * Runs the full match only when a matcher is set and the whole change set is Dirty; otherwise
	 * it does nothing.
	 */
	protected void matchAllIfNecessary() {
		// lazily execute the matching on request
		if (matcher != null && changeSet.getChangeNature() == ChangeNature.Dirty) {
			matcher.match();
		}
	}

	@Override
	public ITextNode includingNode(int beginIndex, int endIndex) {
		matchAllIfNecessary();
		return includingNode(rootNodes(), beginIndex, endIndex);
	}
	
	/**
	 * Nodes must come in ascending beginIndex order: the scan stops at the first node that begins
	 * after beginIndex. A node that begins early enough but ends before endIndex is skipped. When
	 * a match is found, its sons are searched the same way, so the deepest enclosing node is
	 * returned. Example: for roots [0,10) and [10,30), the range 12..15 selects [10,30) or one of
	 * its sons.
	 */
	protected ITextNode includingNode(Iterator<ITextNode> nodes, int beginIndex, int endIndex) {
		while (nodes.hasNext()) {
			ITextNode node = nodes.next();
			if (node.beginIndex() > beginIndex) {
				return null; // will not find it later
			} else if (node.endIndex() >= endIndex) {
				ITextNode subNode = includingNode(node.sons(), beginIndex, endIndex);
				return subNode != null ? subNode : node; // found !
			}
			
		}
		return null;
	}

	@Override
	public ITextNode nodeFromTagName(String tagName) {
		Segment segment = changeSet.segmentFromTagName(tagName, 0);
		if (segment == null) {
			return null;
		}
		// Only this segment is matched, not the whole change set, before the tree is searched for
		// it.
		if (matcher != null && segment.getChangeNature() == ChangeNature.Dirty) {
			matcher.match(segment);
		}
		ITextNode includingNode = includingNode(segment.beginIndex(), segment.endIndex());
		// The enclosing node counts only if it is tagged with this exact name; a larger node that
		// merely contains the segment gives null.
		if (includingNode != null && includingNode.isTagged() && includingNode.enclosingTagName().equals(tagName)) {
			return includingNode;
		}
		return null;
	}
	
	// Operations

	/**
	 * Answer a new segment node for {@code segment}
	 */
	protected ITextNode newSegmentNode(ITextNode parent, Segment segment) {
		return new LightSegmentNode(this, parent, segment);
	}
	
	/**
	 * Answer a new detail node for {@code segment} with {@code differenceRank}
	 */
	protected ITextNode newDetailNode(ITextNode parent, Segment segment, int differenceRank) {
		return new LightDetailNode(this, parent, segment, differenceRank);
	}

	// Static
	
	protected static TextStatus textStatusFromChangeNature(ChangeNature nature) {
		// Replaced maps to Modified, Modified maps to Reformated, and any nature not listed maps
		// to Modified.
		switch( nature) {
		case Unchanged:
			return TextStatus.Unchanged;
		case Reformated:
			return TextStatus.Reformated;
		case Deleted:
			return TextStatus.Deleted;
		case Inserted:
			return TextStatus.Inserted;
		case Replaced:
			return TextStatus.Modified;
		case Modified:
			return TextStatus.Reformated;
		default:
			return TextStatus.Modified;
		}
	}
}
