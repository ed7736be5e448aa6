package com.ibm.pdp.engine.draft.editor.core;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.changes.TextSegmentExtremity;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.containers.ListSortedSet;
import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * User changes manager;
 */
public class UserChangesMgr implements SourceCodeMixer, Serializable {
	
	/** plateform dependent end-of-line */
	private static final String EOL = System.getProperty("line.separator");

	/** facility: access to the original text of the mixer */
	protected GeneratedInfo generated;
	/** user changes positions */
	protected ListSortedSet userExtremities;
	/** total length of the (generated) text */
	protected transient int length;
	/** sort order for the user changes positions */
	protected final static Comparator extremityComparator = new ExtremityComparator();
	
	
	/**
	 * structural tree node
	 */
	public static class Node implements TextNode, TextSegmentExtremity, Serializable {

		/** parent node */
		protected Node parent;
		/** maintained tag */
		protected GeneratedTag tag;
		/** kind of position relatively to the tag:
		 * 0 means on actual tag, -1 before the tag, 1 after the tag */
		protected int position;
		/** null means unchanged tag */
		protected CharSequence text;
		/** cache: 0 means unknown, 1 means true, -1 means false */
		protected int blankIndicator;
		/** indent change only */
		protected boolean reindent;
		/** start index of this segment in the built string */
		protected transient int start;
		/** stop index (exclusive) of this segment in the built string */
		protected transient int stop;
		/** number of changes included in this node */
		protected int mixedContentCount;
		/** ending text position */
		protected TextSegmentExtremity tail;
		/** cache: whether this node is parent of at least one hidden node that overrides the generated code */
		protected boolean isParentOfHiddenOverride;
		/** cache: whether this node is parent of at least one hidden node that contains reindentations only */
		protected boolean isParentOfHiddenReindent;
		/** reconcilation warnings */
		protected List warnings;
		/** old node in case of reconcilation */
		protected List oldNodes;
		/** removed old nodes */
		protected List lostNodes;
		
		/**
		 * @return the reconcilation warnings
		 */
		public List getWarnings() {
			return warnings;
		}
		
		
		/** restoring constructor
		 */
		public Node() {
			// nothing to do here
		}
		
		/** constructor: to build a leaf
		 * @param parentNode
		 * @param anchor
		 * @param hook
		 */
		public Node(Node parentNode, GeneratedTag anchor, int hook) {
			// finish initialization
			parent = parentNode;
			tag = anchor;
			position = hook;
			// set end extremity 
			tail = new StopExtremity(this);
		}

		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#getTag()
		 */
		public GeneratedTag getTag() {
			return tag;
		}

		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#getPosition()
		 */
		public int getPosition() {
			return position;
		}

		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#isHidden()
		 */
		public boolean isHidden() {			
			// Pure-indent nodes are always hidden. A margin node of a hidden tag stays visible
			// when its blanks are shared with the neighbouring tag.
			if (isPureIndent()){
				return true;
			}
			String hiddenProperty = getTag().getProperty("hidden");
			if (hiddenProperty != null && hiddenProperty.equals("true")){
				if (getPosition() == 1 && getTag().areBlanksAfterShared()){
					return false;
				}
				if (getPosition() == -1 && getTag().areBlanksBeforeShared()){
					return false;
				}	
				return true;
			} 
			return false;
		}

		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#isInsertion()
		 */
		public boolean isInsertion() {
			if (position != 0)
				return true;
			return false;
		}

		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#isOverride()
		 */
		public boolean isOverride() {
			// An override is a changed text on the tag itself. Insertions are the position -1 and
			// 1 nodes.
			if (position == 0 && text != null)
			 return true;
			return false;
		}

		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#isUserChange()
		 */
		public boolean isUserChange() {
			// Insertion nodes always count as user changes, whatever their text. A tag node counts
			// only once it has text.
			if (position == 0 && text == null)
				return false;
			return true;
		}

		/**
		 * @return true if this node contains reindentations without non reindent changes
		 */
		public boolean isReindent() {
			return this.reindent;
		}

		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#getParent()
		 */
		public TextNode getParent() {
			return parent;
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#getDepth()
		 */
		public int getDepth() {
			return tag.getDepth();
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#hasChildren()
		 */
		public boolean hasChildren() {
			// A tag node has children as soon as its tag has sons, whether or not those sons were
			// changed.
			if (position == 0 && ! tag.sons().isEmpty())
				return true;
			return false;
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#isAncestorOf(com.ibm.pdp.engine.draft.changes.TextNode)
		 */
		public boolean isAncestorOf(TextNode node) {
			if (position == 0 && tag.isAncestorOf(node.getTag()))
				return true;
			return false;
		}
	
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#isInSameBranch(com.ibm.pdp.engine.draft.changes.TextNode)
		 */
		public boolean isInSameBranch(TextNode node) {
			if ( this != node && ! isAncestorOf(node) && ! node.isAncestorOf(this) )
				return false;
			return true;
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#includeUserChange()
		 */
		public boolean includeUserChange() {
			if (mixedContentCount > 0)
				return true;
			return false;
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#includeRealChange()
		 */
		public boolean includeRealChange() {
			// Only start extremities are tested, so each included node is checked once.
			// Indent-only changes do not count.
			if (!includeUserChange())
				return false;
			UserChangesMgr mgr = getManager();
			// walk all extremities between this segment start and stop
			Iterator includedChanges = mgr.userExtremities.rangeIterator(mgr
					.newIncludedExtremitiesComparator(this));
			while (includedChanges.hasNext()) {
				TextSegmentExtremity extrem = (TextSegmentExtremity) includedChanges.next();
				// indentation-only changes are not real changes
				if (extrem.isStart() && !(extrem.getNode().isPureIndent() || extrem.getNode().isReindent()))
					return true;
			}
			return false;
		}
		
		/**
		 * @return true if some ancestor is a user change, false else.
		 */
		public boolean hasUserChangeAncestor() {
			Node ancestor = parent;
			while (ancestor != null) {
				if (ancestor.isUserChange())
					return true;
				ancestor = ancestor.parent;
			}
			return false;
		}
		
		public Iterator children(boolean reverseOrder) {
			// Only nodes on the tag itself have children. Insertion nodes yield an empty iterator.
			return position == 0
					? getManager().newChildrenIterator(tag, reverseOrder)
					: Collections.EMPTY_SET.iterator();
		}
	
		
		public Iterator subNodes(boolean byStopOrder) {
			return getManager().subNodesOf(this, byStopOrder);
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#commonAncestorWith(com.ibm.pdp.engine.draft.changes.TextNode)
		 */
		public TextNode commonAncestorWith(TextNode node) {
			return commonAncestor(this, node);
		}
		
		/**
		 * @param node1
		 * @param node2
		 * @return node1 or node2 if in ancestor-descendant position, else some ancestor of node1 and node2.
		 */
		protected TextNode commonAncestor(TextNode node1, TextNode node2) {
			// The deeper node is lifted until the depths match, then both climb in step until they
			// meet. With depths 5 and 3, node1 climbs twice first. This relies on getParent
			// lowering the depth by one.
			if (node1 == node2 || node1.isAncestorOf(node2))
				return node1;
			if (node2.isAncestorOf(node1))
				return node2;
			int depth1 = node1.getDepth();
			int depth2 = node2.getDepth();
			if (depth1 > depth2)
				do {
					node1 = node1.getParent();
				} while (--depth1 > depth2);
			else if (depth2 > depth1)
				do {
					node2 = node2.getParent();
				} while (--depth2 > depth1);
			while (node1 != node2) {
				node1 = node1.getParent();
				node2 = node2.getParent();
			}
			return node1;
		}
		
		/**
		 * @return true if new code restored, false else
		 */
		public boolean restoreGeneratedCode() {
			return restoreGeneratedCode(true);
		}
		
		/**
		 * @param restoreMargins if true then indentation changes are restored
		 * @return true if new code restored, false else
		 */
		public boolean restoreGeneratedCode(boolean restoreMargins) {
			// Only pure-indent margins next to the tag are restored, and this happens before the
			// node itself.
			if (isOverride()) {
				// override changes restoration
				if(restoreMargins){
					restoreMargins();
				}
				getManager().restoreNode(this);
				return true;
			} 
			if (isInsertion()) {
				// insertion changes removal
				getManager().removeUserNode(this);
				position = 0;
				text = null;
				return true;
			} 
			if (!includeUserChange()) {
				// no new code here
				return false;
			} 
			// recursive descent (composite change)
			boolean restored = false;
			Iterator children = children(false);
			while (children.hasNext()) {
				Node child = (Node)children.next();
				// The non-short-circuit |= makes every child restore, even after one has reported
				// true.
				restored |= child.restoreGeneratedCode();
			}
			return restored;
		}
		
		protected void restoreMargins() {
			//restore preceding tag margins
			TextNode margin = getManager().getNodeAtPosition(tag, -1, true);
			if(margin != null && margin.isPureIndent()){
				margin.restoreGeneratedCode();
			}
			// restore the following tag margins
			margin = getManager().getNodeAtPosition(tag, 1, true);
			if(margin != null && margin.isPureIndent()){
				margin.restoreGeneratedCode();
			}
		}
		
		public boolean isPureIndent() {
			// Only insertion nodes can be pure indents. Empty text counts as blank.
			if (position != 0 && isBlank())
				return true;
			return false;
		}

		public boolean isParentOfHiddenOverride() {
			return isParentOfHiddenOverride;
		}

		public boolean isParentOfHiddenReindent() {
			return isParentOfHiddenReindent;
		}

		public boolean isBlank() {
			if (blankIndicator == -1) {
				return false;
			}
			if (blankIndicator == 1) {
				return true;
			}
			int count = length();
			CharSequence txt = text();
			// The result is cached in blankIndicator, so later calls skip the scan. An empty text
			// ends with the indicator set to 1.
			while (--count >= 0) {
				if (!Character.isWhitespace(txt.charAt(count))) {
					blankIndicator = -1;
					return false;
				}
			}
			blankIndicator = 1;
			return true;
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#hasWarnings()
		 */
		public boolean hasWarnings() {
			if (hasChangeControlWarning() || hasReconcilationWarnings())
				return true;
			return false;
		}
		
		/**
		 * @return true if there are reconcilation warnings
		 */
		public boolean hasReconcilationWarnings() {
			if (warnings != null && !warnings.isEmpty())
				return true;
			return false;
		}

		/**
		 * @return true if the change control of the tag forbids this change
		 */
		public boolean hasChangeControlWarning() {
			// For an insertion, the parent's tag decides. Any nonzero change control warns, while
			// reindent-only and pure-indent changes never do.
			if (position == 0) {
				return tag.getChangeControl() != 0
						&& text != null && !isReindent();
			} else {
				return parent != null
						&& parent.tag.getChangeControl() != 0
						&& !isPureIndent();
			}
		}

		private boolean hasChangeControlError() {
			if (position == 0) {
				// Only change control 2 is an error, against any nonzero value for a warning.
				return tag.getChangeControl() == 2
						&& text != null && !isReindent();
			} else {
				return parent != null
						&& parent.tag.getChangeControl() == 2
						&& !isPureIndent();
			}
		}

		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#warnings()
		 */
		public Iterator warnings() {
			boolean changeControlWarning = hasChangeControlWarning();
			boolean reconcilationWarning = (warnings != null && !warnings
					.isEmpty());
			if (!changeControlWarning && !reconcilationWarning)
				return Collections.EMPTY_SET.iterator();
			if (!reconcilationWarning)
				return Collections.singleton(
						"User change forbidden at this position").iterator();
			// The change-control message always precedes the reconciliation warnings.
			if (!changeControlWarning)
				return warnings.iterator();
			return Iterators.catenateIterator(new Iterator[] { Collections
					.singleton("User change forbidden at this position")
					.iterator(), warnings.iterator() });
		}

		public void checkNode() {
			getManager().checkNode(this);
		}
		
		/**
		 * Cleans reconcilation warnings.
		 */
		public void cleanWarnings() {
			oldNodes = null;
			lostNodes = null;
			warnings = null;
		}

		/*
		 * put/get user code, generated code, lost code, ...
		 */
		public void putText(CharSequence text) {
			getManager().changeText(this, text);
		}
		
		public void putGeneratedText() {
			getManager().changeText(this, getGeneratedText());
		}
		
		/**
		 * @return generated code patched with old nodes during reconcilation
		 */
		public CharSequence getReconciledText() {
			return getReconciledText(getGeneratedText());
		}

		/**
		 * Put reconciled text.
		 */
		public void putReconciledText() {
			getManager().changeText(this, getReconciledText());
		}
		
		/**
		 * Put lost text.
		 */
		public void putLostText() {
			getManager().changeText(this, getLostText());
		}
		
		/**
		 * @param defaultText
		 * @return generated code patched with old nodes during reconcilation
		 */
		protected CharSequence getReconciledText(CharSequence defaultText) {
			// lostNodes must list a subsequence of oldNodes in the same order, matched by
			// identity. For old A, B, C with B lost, the result is A's text followed by C's. If
			// every old node is lost, defaultText is returned.
			if (oldNodes != null) {
				StringBuilder reconciledText = null;
				Iterator nodes = oldNodes.iterator();
				Iterator losts = lostNodes != null ? lostNodes.iterator() : Iterators.emptyIterator();
				Node lostNode = (losts.hasNext()) ? (Node)losts.next() : null;
				while (nodes.hasNext()) {
					Node node = (Node)nodes.next();
					if (node != lostNode) {
						if (reconciledText == null) {
							reconciledText = new StringBuilder(node.text.length());							
						}
						reconciledText.append(node.text);
					} else {
						lostNode = (losts.hasNext()) ? (Node)losts.next() : null;
					}
				}
				if (reconciledText != null) {
					return reconciledText.toString();
				}
			} 
			return defaultText;
		}
		
		public CharSequence getGeneratedText() {
			// For a margin node this slice includes the blanks computed by the two extremities.
			int beginIdx = getHead().generatedIndex();
			int endIdx = getTail().generatedIndex();
			return getManager().generated.getText().subSequence(beginIdx, endIdx);
		}
		
		/**
		 * @return the text of the old nodes, including the lost ones
		 */
		public CharSequence getLostText() {
			// Unlike getReconciledText, lost nodes are kept here, each set on its own line.
			if (oldNodes == null) {
				return text();
			} else {
				StringBuilder lostText = new StringBuilder();
				boolean hasLostText = false;
				Iterator nodes = oldNodes.iterator();
				Iterator losts = (lostNodes != null) ? lostNodes.iterator() : Iterators.emptyIterator();
				Node lostNode = (losts.hasNext()) ? (Node)losts.next() : null;
				while (nodes.hasNext()) {
					Node node = (Node)nodes.next();
					if (node != lostNode) {
						lostText.append(node.text);
					} else {
						appendLostText(node, lostText);
						lostNode = (losts.hasNext()) ? (Node)losts.next() : null;
						hasLostText = true;
					}
				}
				// A line break ends the result only when some lost text was appended and it does
				// not already end with one.
				if (hasLostText && lostText.length() > 0) {
					char last = lostText.charAt(lostText.length() - 1);
					if (!(last == '\n' || last == '\r'))
						lostText.append(EOL);
				}
				return lostText.toString();
			}

		}

		/**
		 * @return true if some old nodes were lost
		 */
		public boolean hasLostText() {
			if (lostNodes != null && !lostNodes.isEmpty())
				return true;
			return false;
		}

		/**
		 * Determine first removed ancestor for a removed Node
		 * @param oldNode
		 * @return the first removed ancestor node.
		 */
		protected Node removedAncestor(Node oldNode) {
			// The climb goes through ancestors whose tag name no longer exists in the generated
			// info. It returns the highest such one, or oldNode itself.
			GeneratedInfo generated = getManager().generated;
			while (oldNode.parent != null) {
				Node n = oldNode.parent;
				String tagName = n.tag.getName();
				if (generated.getTag(tagName) == null){
					oldNode = n;
				}else{
					break;
				}
			}
			return oldNode;
		}
		
		/**
		 * Append lost text.
		 * 
		 * @param node
		 * @param lostText
		 */
		protected void appendLostText(Node node, StringBuilder lostText) {
			// A line break is added only if the text does not start with one and the buffer does
			// not already end with one. An empty buffer gets no leading break.
			CharSequence text = node.text();
			boolean insertEol = true;
			if (text.length() > 0) {
				char first = text.charAt(0);
				insertEol = (first != '\n' && first != '\r');
			}
			if (insertEol && lostText.length() > 0){
				char last = lostText.charAt(lostText.length() - 1);
				insertEol = (last != '\n' && last != '\r');
			}
			if (insertEol)
				lostText.append(System.getProperty("line.separator"));
			lostText.append(text);
		}

		
		/*
		 * extremity
		 */
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextSegment#getHead()
		 */
		public TextSegmentExtremity getHead() {
			// A node is its own start extremity, so userExtremities holds nodes together with
			// their StopExtremity tails.
			return this;
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextSegment#getTail()
		 */
		public TextSegmentExtremity getTail() {
			return tail;
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextSegment#startIndex()
		 */
		public int startIndex() {
			// start and stop are transient and only valid after computeIndexes, so they are
			// refreshed before every read.
			getManager().computeIndexes(this);
			return start;
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextSegment#stopIndex()
		 */
		public int stopIndex() {
			getManager().computeIndexes(this);
			return stop;
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextSegment#length()
		 */
		public int length() {
			// The order of these tests matters. A node's own text wins, and a node under a changed
			// ancestor contributes nothing because the ancestor's text replaces it.
			if (isUserChange())
				// leaf node: -> update of current content
				return text.length();
			if (hasUserChangeAncestor())
				// segment with updated ancestor -> nothing
				return 0;
			if (! includeUserChange())
				// unchanged segment -> original text length
				return tag.getText().length();
			// composite node -> sub-changes length
			getManager().computeIndexes(this);
			return stop - start;
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextSegment#isEmpty()
		 */
		public boolean isEmpty() {
			if (length() == 0)
				return true;
			return false;
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextSegment#text()
		 */
		public CharSequence text() {
			// This follows the same order as length(), so text().length() and length() agree.
			if (isUserChange())
				// leaf node -> current content
				return text;
			if (hasUserChangeAncestor())
				// segment with updated ancestor -> nothing
				return "";
			if (! includeUserChange())
				// unchanged segment -> original content
				return tag.getText();
			// composite node -> associate sub-changes
			// (lazy length/text computation)
			getManager().computeIndexes(this);
			// An empty composite returns "" without touching the manager's text.
			return start != stop
					? getManager().text().subSequence(start, stop)
					: "";			
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextSegment#isAtomic()
		 */
		public boolean isAtomic() {
			return ! hasChildren();
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextSegment#isUserCode()
		 */
		public boolean isUserCode() {
			return isUserChange();
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextSegment#isGeneratedCode()
		 */
		public boolean isGeneratedCode() {
			if (isUserChange() || includeUserChange())
				return false;
			return true;
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextSegment#subSegments(boolean, boolean, boolean)
		 */
		public Iterator subSegments(boolean collate, boolean skipEmpty, boolean reverseOrder) {
			return getManager()
					.segments(this, tail, collate, skipEmpty, reverseOrder);
		}
		
		/* (non-Javadoc)
		 * @see com.ibm.pdp.engine.draft.changes.TextSegmentExtremity#getIncludingNode()
		 */
		public TextNode getIncludingNode() {
			return this;
		}

		/* (non-Javadoc)
		 * @see com.ibm.pdp.engine.draft.changes.TextSegmentExtremity#getNode()
		 */
		public TextNode getNode() {
			return this;
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextSegmentExtremity#index()
		 */
		public int index() {
			return startIndex();
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextSegmentExtremity#isStart()
		 */
		public boolean isStart() {
			return true;
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextSegmentExtremity#isStop()
		 */
		public boolean isStop() {
			return false;
		}
		
		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextSegmentExtremity#generatedIndex()
		 */
		public int generatedIndex() {
			// A node at position -1 begins before the tag's leading blanks and a node at position
			// 1 begins at the tag's stop. For a tag starting at 10 with 3 blanks before, the -1
			// node begins at 7.
			return	(position == 1)
					? tag.getStopIndex()
					: ((position == -1)
							? tag.getStartIndex() - tag.nbBlanksBefore()
							: tag.getStartIndex());	
		}
		
		/**
		 * Compares extremities by the manager's sort order.
		 */
		public int compareTo(Object o) {
			return extremityComparator.compare(this, o);
		}

		/**
		 * @see com.ibm.pdp.engine.draft.changes.TextNode#refreshParentHiddenAttributes()
		 */
		
		public void refreshParentHiddenAttributes(){
			// The flags are reset before the position test, so insertion nodes always report
			// false.
			Iterator iter = children(false);
			this.isParentOfHiddenReindent = false;
			this.isParentOfHiddenOverride = false;
			// Only nodes on the tag itself have children
			if (getPosition() != 0){ 
				return;
			}
			TextNode child;
			while(iter.hasNext()){
				child = (TextNode)iter.next();				
				if(child.isHidden()){
					if(! this.isParentOfHiddenReindent && (child.isPureIndent() || child.isReindent())){
						this.isParentOfHiddenReindent = true;					
					}
					if(child.isOverride()){
						if(child.isReindent()){
							this.isParentOfHiddenReindent = true;
						}else{
							// An override dominates, so the scan stops at the first one and the
							// reindent flag keeps whatever was found so far.
							isParentOfHiddenOverride = true; // need just one child,
							return;
						}
					}				
				}
			}			
		}
	
		public RootNode getRootNode() {
			return parent.getRootNode();
		}

		/**
		 * Every non-root node must have a parent, since the manager is reached by walking up to
		 * the RootNode.
		 */
		public UserChangesMgr getManager() {
			return parent.getManager();
		}

		public String toString() {
			StringBuffer buffer = new StringBuffer();
			switch (this.getPosition()) { 
				case 0:
					// This refreshes the cached hidden flags as a side effect of printing.
					refreshParentHiddenAttributes(); // for more accurate console output
					// In this output, ~ marks a reindent override, - an emptied override, * an
					// override, x a node under a changed ancestor, + a node containing changes and
					// = an unchanged node.
					if (isOverride())
						buffer.append(reindent
								? '~'
								: (text.length() == 0) ? '-' : '*');
					else
						if (hasUserChangeAncestor())
							buffer.append('x');
						else
							if (includeUserChange()) {
								buffer.append('+');
								if (this.isParentOfHiddenOverride)
									buffer.append('*');
								else
									if (this.isParentOfHiddenReindent)
										buffer.append('~');
							}
							else{
								if (this.isParentOfHiddenOverride)
									buffer.append('*');
								else
									if (this.isParentOfHiddenReindent)
										buffer.append('~');
									else
										buffer.append('=');
							}
					buffer.append(getTag().getName());
				break;

				case -1:
					String hiddenProperty = getTag().getProperty("hidden");
					// The leading blanks of a hidden tag shared with the previous tag are shown as
					// that tag's trailing margin.
					if (hiddenProperty != null && hiddenProperty.equals("true") && getTag().areBlanksBeforeShared()){
						buffer.append('>');
						buffer.append(getTag().previousTag().getName());
					}
					else{
						buffer.append('<');
						buffer.append(getTag().getName());	
					}
				break;
				case 1:
					hiddenProperty = getTag().getProperty("hidden");
					// The trailing blanks of a hidden tag shared with the next tag are shown as
					// that tag's leading margin.
					if (hiddenProperty != null && hiddenProperty.equals("true") && getTag().areBlanksAfterShared()){
						buffer.append('<');
						buffer.append(getTag().nextTag().getName());
					}else{
						buffer.append('>');
						buffer.append(getTag().getName());
					}
				break;
			}

			return buffer.toString();
		}
		
		
		/**
		 * Stop extremity of a node's segment.
		 */
		protected static class StopExtremity implements TextSegmentExtremity, Serializable {

			protected TextNode node;
			
			public StopExtremity(TextNode n) {
				node = n;
			}
			
			public TextNode getNode() {
				return node;
			}

			public int generatedIndex() {
				int position = node.getPosition();
				GeneratedTag tag = node.getTag();
				// This mirrors Node.generatedIndex. The -1 segment ends where the tag starts, and
				// the 1 segment ends after the trailing blanks. For a tag stopping at 20 with 2
				// blanks after, the 1 node covers [20,22).
				return	(position == -1)
						? tag.getStartIndex()
						: ((position == 1)
								? tag.getStopIndex() + tag.nbBlanksAfter()
								: tag.getStopIndex());	
			}

			public int index() {
				return node.stopIndex();
			}

			public boolean isStart() {
				return false;
			}

			public boolean isStop() {
				return true;
			}

			public int compareTo(Object o) {
				return extremityComparator.compare(this, o);
			}
		}
	}
	
	
	/*
	 * Root node.
	 */
	public static class RootNode extends Node {
		
		/** content manager */
		protected UserChangesMgr mgr;
		
		public RootNode(UserChangesMgr manager, GeneratedTag anchor, int hook) {
			super(null, anchor, hook);
			this.mgr = manager;
		}
		
		public RootNode getRootNode() {
			return this;
		}
		
		public UserChangesMgr getManager() {
			return mgr;
		}
		
	}
	
	
	/**
	 * children iterator
	 */
	protected static class ChildrenIterator implements Iterator {
		
		protected SourceCodeMixer mgr;
		protected ListIterator tagsIter;
		protected boolean reverse;
		protected GeneratedTag nextTag; 
		protected int nextPosition;
		protected TextNode nextNode;
		
		public ChildrenIterator(SourceCodeMixer mixer, GeneratedTag parent, boolean reverseOrder) {
			// init members
			this.mgr = mixer;
			this.reverse = reverseOrder;
			// init next
			if (reverseOrder) {
				// Reverse iteration begins with the last son at position 1.
				tagsIter = parent.sons().listIterator(parent.sons().size());
				nextTag = tagsIter.hasPrevious() ? (GeneratedTag)tagsIter.previous() : null;
				nextPosition = 1;
			} else {
				tagsIter = parent.sons().listIterator();
				nextTag = tagsIter.hasNext() ? (GeneratedTag)tagsIter.next() : null;
				nextPosition = -1;
			}
		}

		public boolean hasNext() {
			// nextNode holds a prefetched node, and next() clears it so the following call fetches
			// again.
			if (nextNode == null && ! fetchNext())
				return false;
			return true;
		}
		
		protected boolean fetchNext() {
			// Each son is visited at positions -1, 0, 1, or at 1, 0, -1 in reverse. Positions with
			// no node are skipped, so the loop only exits with a node or at the end.
			do {
				if (nextTag == null)
					return false;
				nextNode = mgr.getNodeAtPosition(nextTag, nextPosition, false);
				// next bounds
				if (reverse) {
					if (--nextPosition < -1) {
						nextPosition = 1;
						if (tagsIter.hasPrevious()) {
							nextTag = (GeneratedTag)tagsIter.previous();
							// In reverse, the following tag's -1 node already covered these shared
							// blanks, so this tag starts at 0 instead of 1.
							if (nextTag.areBlanksAfterShared())
								// this tag shares its following blanks with the next one
								nextPosition--;
						} else
							nextTag = null;
					}
				} else {
					if (++nextPosition > 1) {
						nextPosition = -1;
						if (tagsIter.hasNext()) {
							nextTag = (GeneratedTag)tagsIter.next();
							// These blanks were already covered by the previous tag's position 1,
							// so this tag starts at 0. Shared blanks therefore yield a single
							// node.
							if (nextTag.areBlanksBeforeShared())
								// this tag shares its preceding blanks with the previous one
								nextPosition++;
						} else
							nextTag = null;
					}
				}
			} while (nextNode == null);
			return true;
		}

		public Object next() {
			if (! hasNext())
				throw new NoSuchElementException("UserChangesMgr.ChildrenIterator");
			Object found = nextNode;
			nextNode = null;
			return found;
		}

		public void remove() {
			// Children come from the tag tree and cannot be removed through this iterator.
			throw new UnsupportedOperationException("UserChangesMgr.ChildrenIterator.remove");
		}
	}
	
}
