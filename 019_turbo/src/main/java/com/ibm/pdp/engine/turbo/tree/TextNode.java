/*
 * Adapts a Segment to the ITextNode view: edit state comes from the segment's change nature, the
 * label from its enclosing tag or bounding tags, and navigation skips hidden ancestors. Character
 * access is relative, so index 0 maps to the segment's beginIndex in the change set's full text.
 */
package com.ibm.pdp.engine.turbo.tree;

import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.engine.tree.TextNodeEditState;
import com.ibm.pdp.engine.turbo.core.ChangeNature;
import com.ibm.pdp.engine.turbo.core.Segment;

import java.util.Iterator;

/**
 * An ITextNode implementation which wraps a segment of the tree.
 */
public class TextNode implements ITextNode {

	protected Segment segment;

	/**
	 * Constructor with the segment to be wrapped
	 * @param segment the segment to be wrapped
	 */
	public TextNode(Segment segment) {
		this.segment = segment;
	}

	// Begin ITextNode API --------------------------------------------------------------------------------------------

	public TextNodeEditState getEditState() {
		// User-code change is tested first, so it is reported as Modified even before the
		// Reformated check.
		if (segment.getChangeNature().isUserCode()) {
			return TextNodeEditState.Modified;
		}
		if (segment.getChangeNature() == ChangeNature.Reformated) {
			return TextNodeEditState.Reformated;
		}
		return TextNodeEditState.Unchanged;
	}

	public boolean hasAlteredSubNodes() {
		return segment.getSubtreesChangeNature().isUserCode();
	}

	public CharSequence label() {
		// An untagged segment is labelled by its bounding tags, with "Empty" for a missing side,
		// e.g. "A .. Empty".
		if (segment.isTagged()) {
			return segment.enclosingTag().getName();
		}
		// Not tagged segment
		return new StringBuilder().append(segment.fromTag() == null ? "Empty" : segment.fromTag().getName()).append(" .. ").append(segment.toTag() == null ? "Empty" : segment.toTag().getName()).toString();
	}

	public int nbOfSons() {
		int count = 0;
		// Counts by walking sons(), so the cost grows with the number of sons.
		for (Iterator<ITextNode> iterator = sons(); iterator.hasNext(); iterator.next()) {
			count++;
		}
		return count;
	}

	public ITextNode parentNode() {
		// Hidden ancestors are skipped, so the nearest visible one is the parent; null when none
		// is visible.
		for (Segment parent = segment.parent(); parent != null; parent = parent.parent()) {
			if (!parent.getGeneratedProperties().isHidden()) {
				return EditTree.convert(parent);
			}
		}
		return null;
	}

	public Iterator<ITextNode> sons() {
		return new TextNodeIterator(segment.sons());
	}

	// Begin CharSequence API -----------------------------------------------------------------------------------------

	public int beginIndex() {
		return segment.beginIndex();
	}

	public int endIndex() {
		return segment.endIndex();
	}

	public CharSequence fullText() {
		return segment.getChangeSet().getText();
	}

	public char charAt(int index) {
		// With beginIndex 10, charAt(2) reads full-text position 12.
		return fullText().charAt(beginIndex() + index);
	}

	public int length() {
		return segment.length();
	}

	public CharSequence subSequence(int start, int end) {
		// Both bounds are shifted by beginIndex, like charAt.
		return fullText().subSequence(beginIndex() + start, beginIndex() + end);
	}

// End ITextNode API ----------------------------------------------------------------------------------------------

}
