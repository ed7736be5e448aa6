package com.ibm.pdp.engine.draft.editor.core;

import com.ibm.pdp.engine.draft.changes.AnchorProposal;
import com.ibm.pdp.engine.draft.changes.NodeAnchor;
import com.ibm.pdp.engine.draft.changes.ReconcileExtension;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.changes.TextSegmentExtremity;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.containers.ArraySortedSet;
import com.ibm.pdp.util.containers.ListSortedSet;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * length is transient, so it is not serialized and reads back as 0 after deserialization.
 */
public class UserChangesMgr implements SourceCodeMixer, Serializable
{
	/** Generated Tags structure */
	protected GeneratedInfo generated;

	/** Original extremities (generated + user ones) */
	protected ListSortedSet extremities;

	/** Delivered user changes */
	protected ListSortedSet userExtremities;

	/** Length of the mixed text */
	protected transient int length;

	/** The extremity comparator */
	protected static final Comparator extremityComparator = new ExtremityComparator();

	/** Temporary extremity passed to a callback chooser */
	protected static class TmpExtremity implements TextSegmentExtremity, TextNode
	{
		/** The tag */
		protected GeneratedTag tag;

		/** The position (0,-1,1) */
		protected int position;

		/** isStart or isStop */
		protected boolean isStart;

		/**
		 * Construct from dummy object
		 * @param anchor the tag
		 * @param hook the position
		 * @param start start or stop
		 */
		public TmpExtremity(GeneratedTag anchor, int hook, boolean start)
		{
			// Only tag, position and start/stop are carried. That is enough to compare it against
			// real extremities through extremityComparator.
			tag = anchor;
			position = hook;
			isStart = start;
		}

		/**
		 * @see TextSegmentExtremity#generatedIndex()
		 */
		public int generatedIndex()
		{
			// Every index, tree or text query on this lightweight extremity throws
			// UnsupportedOperationException.
			throw new UnsupportedOperationException("TmpExtremity.generatedIndex");
		}

		/**
		 * @see TextSegmentExtremity#getPosition()
		 */
		public int getPosition()
		{
			return position;
		}

		/**
		 * @see TextSegmentExtremity#getTag()
		 */
		public GeneratedTag getTag()
		{
			return tag;
		}

		/**
		 * @see TextSegmentExtremity#getNode()
		 */
		public TextNode getNode()
		{
			// The extremity acts as its own node, so callers that go through getNode still reach
			// its tag and position.
			return this;
		}

		/**
		 * @see TextSegmentExtremity#isStart()
		 */
		public boolean isStart()
		{
			return isStart;
		}

		/**
		 * @see TextSegmentExtremity#isStop()
		 */
		public boolean isStop()
		{
			return !isStart;
		}

		/**
		 * @see TextSegmentExtremity#compareTo(Object)
		 */
		public int compareTo(Object o)
		{
			return extremityComparator.compare(this, o);
		}

		/**
		 * @see TextNode#index()
		 */
		public int index()
		{
			throw new UnsupportedOperationException("TmpExtremity.index");
		}

		/**
		 * @see TextNode#getDepth()
		 */
		public int getDepth()
		{
			throw new UnsupportedOperationException("TmpExtremity.getDepth");
		}

		/**
		 * @see TextNode#children(boolean)
		 */
		public Iterator children(boolean reverseOrder)
		{
			throw new UnsupportedOperationException("TmpExtremity.children");
		}

		/**
		 * @see TextNode#cleanWarnings()
		 */
		public void cleanWarnings()
		{
			throw new UnsupportedOperationException("TmpExtremity.cleanWarnings");
		}

		/**
		 * @see TextNode#getParent()
		 */
		public TextNode getParent()
		{
			throw new UnsupportedOperationException("TmpExtremity.getParent");
		}

		/**
		 * @see TextNode#hasChildren()
		 */
		public boolean hasChildren()
		{
			throw new UnsupportedOperationException("TmpExtremity.hasChildren");
		}

		/**
		 * @see TextNode#hasUserChangeAncestor()
		 */
		public boolean hasUserChangeAncestor()
		{
			throw new UnsupportedOperationException("TmpExtremity.hasUserChangeAncestor");
		}

		/**
		 * @see TextNode#hasWarnings()
		 */
		public boolean hasWarnings()
		{
			throw new UnsupportedOperationException("TmpExtremity.hasWarnings");
		}

		/**
		 * @see TextNode#includeUserChange()
		 */
		public boolean includeUserChange()
		{
			throw new UnsupportedOperationException("TmpExtremity.includeUserChange");
		}

		/**
		 * @see TextNode#isAncestorOf(TextNode)
		 */
		public boolean isAncestorOf(TextNode node)
		{
			throw new UnsupportedOperationException("TmpExtremity.isAncestorOf");
		}

		/**
		 * @see TextNode#isHidden()
		 */
		public boolean isHidden()
		{
			throw new UnsupportedOperationException("TmpExtremity.isHidden");
		}

		/**
		 * @see TextNode#isInSameBranch(TextNode)
		 */
		public boolean isInSameBranch(TextNode node)
		{
			throw new UnsupportedOperationException("TmpExtremity.isInSameBranch");
		}

		/**
		 * @see TextNode#isInsertion()
		 */
		public boolean isInsertion()
		{
			throw new UnsupportedOperationException("TmpExtremity.isInsertion");
		}

		/**
		 * @see TextNode#isOverride()
		 */
		public boolean isOverride()
		{
			throw new UnsupportedOperationException("TmpExtremity.isOverride");
		}

		/**
		 * @see TextNode#isAtomic()
		 */
		public boolean isAtomic()
		{
			throw new UnsupportedOperationException("TmpExtremity.isAtomic");
		}

		/**
		 * @see TextNode#isUserChange()
		 */
		public boolean isUserChange()
		{
			throw new UnsupportedOperationException("TmpExtremity.isUserChange");
		}

		/**
		 * @see TextNode#isPureIndent()
		 */
		public boolean isPureIndent()
		{
			throw new UnsupportedOperationException("TmpExtremity.isPureIndent");
		}

		/**
		 * @see TextNode#isReindent()
		 */
		public boolean isReindent()
		{
			throw new UnsupportedOperationException("TmpExtremity.isReindent");
		}

		/**
		 * @see TextNode#includeRealChange()
		 */
		public boolean includeRealChange()
		{
			throw new UnsupportedOperationException("TmpExtremity.includeRealChange");
		}

		/**
		 * @see TextNode#subNodes(boolean)
		 */
		public Iterator subNodes(boolean byStopOrder)
		{
			throw new UnsupportedOperationException("TmpExtremity.subNodes");
		}

		/**
		 * @see TextNode#warnings()
		 */
		public Iterator warnings()
		{
			throw new UnsupportedOperationException("TmpExtremity.warnings");
		}

		/**
		 * @see TextSegment#getHead()
		 */
		public TextSegmentExtremity getHead()
		{
			throw new UnsupportedOperationException("TmpExtremity.getHead");
		}

		/**
		 * @see TextSegment#getIncludingNode()
		 */
		public TextNode getIncludingNode()
		{
			throw new UnsupportedOperationException("TmpExtremity.getIncludingNode");
		}

		/**
		 * @see TextSegment#getTail()
		 */
		public TextSegmentExtremity getTail()
		{
			throw new UnsupportedOperationException("TmpExtremity.getTail");
		}

		/**
		 * @see TextSegment#isEmpty()
		 */
		public boolean isEmpty()
		{
			throw new UnsupportedOperationException("TmpExtremity.isEmpty");
		}

		/**
		 * @see TextSegment#isGeneratedCode()
		 */
		public boolean isGeneratedCode()
		{
			throw new UnsupportedOperationException("TmpExtremity.isGeneratedCode");
		}

		/**
		 * @see TextSegment#isUserCode()
		 */
		public boolean isUserCode()
		{
			throw new UnsupportedOperationException("TmpExtremity.isUserCode");
		}

		/**
		 * @see TextSegment#length()
		 */
		public int length()
		{
			throw new UnsupportedOperationException("TmpExtremity.length");
		}

		/**
		 * @see TextSegment#startIndex()
		 */
		public int startIndex()
		{
			throw new UnsupportedOperationException("TmpExtremity.startIndex");
		}

		/**
		 * @see TextSegment#stopIndex()
		 */
		public int stopIndex()
		{
			throw new UnsupportedOperationException("TmpExtremity.stopIndex");
		}

		/**
		 * @see TextSegment#subSegments(boolean, boolean, boolean)
		 */
		public Iterator subSegments(boolean collate, boolean skipEmpty, boolean reverseOrder)
		{
			throw new UnsupportedOperationException("TmpExtremity.subSegments");
		}

		/**
		 * @see TextSegment#text()
		 */
		public CharSequence text()
		{
			throw new UnsupportedOperationException("TmpExtremity.text");
		}

		/**
		 * @see TextNode#commonAncestorWith(TextNode)
		 */
		public TextNode commonAncestorWith(TextNode node)
		{
			throw new UnsupportedOperationException("TmpExtremity.commonAncestorWith");
		}

		/**
		 * @see TextNode#restoreGeneratedCode()
		 */
		public boolean restoreGeneratedCode()
		{
			throw new UnsupportedOperationException("TmpExtremity.restoreGeneratedCode");
		}

		/**
		 * @see TextNode#isParentOfHiddenOverride()
		 */
		public boolean isParentOfHiddenOverride()
		{
			throw new UnsupportedOperationException("TmpExtremity.isParentOfHiddenOverride");	
		}

		/**
		 * @see TextNode#isParentOfHiddenReindent()
		 */
		public boolean isParentOfHiddenReindent()
		{
			throw new UnsupportedOperationException("TmpExtremity.isParentOfHiddenReindent");	
		}

		/**
		 * @see TextNode#refreshParentHiddenAttributes()
		 */
		public void refreshParentHiddenAttributes()
		{
			throw new UnsupportedOperationException("TmpExtremity.refreshParentHiddenAttributes");	
		}
	}

	/**
	 * Anchor used to re-insert user changes after a generation.
	 */
	protected static class Anchor implements Comparable, NodeAnchor
	{
		/** The tag */
		protected GeneratedTag tag;

		/** The position (0,-1,1) */
		protected int position;

		/** The warnings attached to this anchor */
		protected List warnings;

		/**
		 * Construct an empty anchor
		 */
		public Anchor()
		{
		}

		/**
		 * Construct from generated tag and position
		 * @param anchorTag The tag
		 * @param relativePosition The position (0,-1,1)
		 */
		public Anchor(GeneratedTag anchorTag, int relativePosition)
		{
			tag = anchorTag;
			position = relativePosition;
		}

		/**
		 * @see NodeAnchor#getTag()
		 */
		public GeneratedTag getTag()
		{
			return tag;
		}

		/**
		 * @see NodeAnchor#getPosition()
		 */
		public int getPosition()
		{
			return position;
		}

		/**
		 * @see NodeAnchor#getWarnings()
		 */
		public List getWarnings()
		{
			return warnings;
		}
		/**
		 * @see NodeAnchor#setWarnings(List)
		 */
		public void setWarnings(List list)
		{
			warnings = list;
		}

		/**
		 * @see NodeAnchor#generatedText()
		 */
		public CharSequence generatedText()
		{
			// Any position other than -1, 0 or +1 has no generated text and yields null.
			switch (position)
			{
				case -1:
					return tag.getBlanksBefore();

				case 0:
					return tag.getText();

				case 1:
					return tag.getBlanksAfter();
			}
			return null;
		}

		/**
		 * @see Comparable#compareTo(Object)
		 */
		public int compareTo(Object o)
		{
			Anchor anchor = (Anchor) o;
			// Same tag: order by position, so blanks before (-1) < text (0) < blanks after (+1);
			// the difference stays within -2..2. Ancestor versus descendant: the ancestor's blanks
			// before and text come first, but its blanks after (+1) come after everything inside
			// it. Unrelated tags fall back to their start rank.
			if (anchor.tag == tag)
				return position - anchor.position;
			else if (tag.isAncestorOf(anchor.tag))
				return position != +1 ? -1 : +1;
			else if (anchor.tag.isAncestorOf(tag))
				return anchor.position != +1 ? +1 : -1;
			else
				return tag.getStartRank() - anchor.tag.getStartRank();
		}

		/**
		 * Add a warning
		 * @param warning the warning text
		 */
		protected void addWarning(String warning)
		{
			// The list is created lazily, so getWarnings returns null while no warning has been
			// added.
			if (warnings == null)
				warnings = new ArrayList();
			warnings.add(warning);
		}

	}

	/** Proposal of new anchors for a user node, handed to a reconcile extension */
	protected static class AnchorChooserProposal implements AnchorProposal
	{
		/** The reconciliator context */
		protected Reconciliator reconcilator;

		/** The original anchor */
		protected Anchor nodeAnchor;

		/** The original node text */
		protected CharSequence nodeText;

		/** The proposed new anchors */
		protected List proposals;

		/**
		 * Construct
		 * @param rcl the Reconciliator
		 * @param node the node to move
		 * @param anchors the possible new anchors
		 */
		public AnchorChooserProposal(Reconciliator rcl, TextNode node, List anchors)
		{
			reconcilator = rcl;
			nodeAnchor = new Anchor(node.getTag(), node.getPosition());
			nodeText = node.text();
			proposals = anchors;
		}

		/**
		 * @see AnchorProposal#getOldGeneratedInfo()
		 */
		public GeneratedInfo getOldGeneratedInfo()
		{
			return reconcilator.oldGenerated;
		}

		/**
		 * @see AnchorProposal#getOldAnchor()
		 */
		public NodeAnchor getOldAnchor()
		{
			return nodeAnchor;
		}

		/**
		 * @see AnchorProposal#getUserText()
		 */
		public CharSequence getUserText()
		{
			return nodeText;
		}

		/**
		 * @see AnchorProposal#getNewGeneratedInfo()
		 */
		public GeneratedInfo getNewGeneratedInfo()
		{
			return reconcilator.newGenerated;
		}

		/**
		 * @see AnchorProposal#proposedNewAnchors()
		 */
		public Iterator proposedNewAnchors()
		{
			return proposals.iterator();
		}

		/**
		 * @see AnchorProposal#newAnchor(GeneratedTag, int, List)
		 */
		public NodeAnchor newAnchor(GeneratedTag tag, int position, List warnings)
		{
			// Enforces the anchor rules: the tag must come from the new structure and the position
			// must be -1, 0 or +1. The warnings list is kept as given.
			if (tag.getGeneratedInfo() != reconcilator.newGenerated)
				throw new RuntimeException("Invalid tag : must belong the the new generated info");
			if ((position != 0) && (position != -1) && (position != +1))
				throw new RuntimeException("Invalid position");
			Anchor newAnchor = new Anchor(tag, position);
			newAnchor.warnings = warnings;
			return newAnchor;
		}

		/**
		 * @see AnchorProposal#addUserNode(NodeAnchor, CharSequence)
		 */
		public void addUserNode(NodeAnchor anchor, CharSequence text)
		{
			// The anchor must be an Anchor, as produced by newAnchor or proposedNewAnchors. Any
			// other NodeAnchor implementation fails the cast.
			reconcilator.addNodeToNewPosition((Anchor) anchor, text);
		}
	}

	/**
	 * Moves the user changes from the old generated structure onto the new one
	 */
	protected static class Reconciliator
	{
		/** The work class */
		protected UserChangesMgr mgr;

		/** The old generated structure */
		protected GeneratedInfo oldGenerated;

		/** The generated structure */
		protected GeneratedInfo newGenerated;

		/** The old extremities */
		protected ListSortedSet oldExtremities;

		/** The new extremities */
		protected ListSortedSet newExtremities;

		/** The old user changes extermities */
		protected ListSortedSet oldUserExtremities;

		/** The new user changes extermities */
		protected ListSortedSet newUserExtremities;

		/**
		 * Constructor
		 */
		public Reconciliator(UserChangesMgr changesMgr, GeneratedInfo newGeneratedInfo)
		{
			mgr = changesMgr;
			// The old sets are shared with the manager, not copied. The new sets start empty and
			// are filled by reconciliate.
			oldGenerated = changesMgr.generated;
			newGenerated = newGeneratedInfo;
			oldExtremities = changesMgr.extremities;
			newExtremities = changesMgr.newExtremitySortedSet();
			oldUserExtremities = changesMgr.userExtremities;
			newUserExtremities = changesMgr.newExtremitySortedSet();
		}

		/**
		 * Reconciliate user changes
		 */
		public void reconciliate()
		{
			// The new extremities are always built. Without an old structure there are no user
			// changes to carry over, so moving and text computation are skipped.
			mgr.makeExtremities(newGenerated, newExtremities);
			if (oldGenerated == null)
				return;
			moveUserChanges();
			computeTexts();
		}

		/**
		 * @return the extremities
		 */
		public ListSortedSet getNewExtremities()
		{
			return newExtremities;
		}

		/**
		 * @return the user extremities
		 */
		public ListSortedSet getNewUserExtremities()
		{
			return newUserExtremities;
		}

		/**
		 * Moves every old user change to its new position
		 */
		protected void moveUserChanges()
		{
			ReconcileExtension extension = mgr.getReconcileExtension();
			if (extension != null)
				extension.reconciliationStart();

			Iterator changes = oldUserExtremities.iterator();
			// Only start extremities are handled, so each user node is moved once and in text
			// order. The extension calls bracket the whole pass.
			while (changes.hasNext()) // hypothesis is all extremities are sorted
			{
				TextSegmentExtremity e = (TextSegmentExtremity)changes.next();
				if (e.isStart())
					findNewPosition((Node)e.getNode());
			}

			if (extension != null)
				extension.reconciliationStop();
		}

		/**
		 * Find a new position in a controlled fashion
		 */
		protected void findNewPosition(Node userNode)
		{
			// A node with old nodes is not moved itself. Each of its old nodes is placed
			// recursively, so only leaves are moved.
			if (userNode.oldNodes == null)
			{
				moveNode(userNode);
				return;
			}

			Iterator nodes = userNode.oldNodes.iterator();
			while (nodes.hasNext())
				findNewPosition((Node)nodes.next());
		}

		/**
		 * Find a new position in a controlled fashion
		 */
		protected void moveNode(Node userNode)
		{
			ListSortedSet newAnchors = findNewRegularPositions(userNode);
			// Rescue positions are computed only when no regular anchor exists. If the chooser
			// returns null, the node is left out of the new structure.
			if (newAnchors.isEmpty())
				newAnchors = findNewRescuePositions(userNode);
			Anchor newAnchor = chooseNewPosition(userNode, newAnchors);
			if (newAnchor != null)
				moveNodeToNewPosition(userNode, newAnchor);
		}

		/**
		 * Find new anchor if the same context exists
		 */
		protected ListSortedSet findNewRegularPositions(Node userNode)
		{
			// Holds at most the regular and the alternate anchor. When both exist, each is
			// flagged, because the choice between them is ambiguous.
			ListSortedSet anchors = (ListSortedSet)new ArraySortedSet(2);
			Anchor anchor = newRegularAnchor(userNode);
			if (anchor != null)
				anchors.add(anchor);
			Anchor alternateAnchor = newAlternateAnchor(userNode);
			if (alternateAnchor != null)
				anchors.add(alternateAnchor);
			if (anchors.size() > 1)
			{
				Iterator iter = anchors.iterator();
				while (iter.hasNext())
				{
					Anchor a = (Anchor)iter.next();
					a.addWarning("Alternate positions exists");
				}
				return anchors;
			}
			return anchors;
		}

		/**
		 * Find new anchors if the context is lost
		 */
		protected ListSortedSet findNewRescuePositions(Node userNode)
		{
			ListSortedSet anchors = (ListSortedSet)new ArraySortedSet(2);

			// Searches from the parent upward, matching by name only. If nothing survives, the old
			// root is used, and if its name is absent from the new structure, the new root.
			GeneratedTag oldAncestor = searchExistingAncestor(userNode.tag);
			if (oldAncestor == null)
				oldAncestor = userNode.getRootNode().getTag(); // should be the root tag
			GeneratedTag newAncestor = newGenerated.getTag(oldAncestor.getName());
			if (newAncestor == null)
				newAncestor = newGenerated.getRootTag();

			// Two candidates: just before the first surviving child that used to follow the node,
			// and just after the last one that used to precede it. Both carry a lost-context
			// warning.
			Anchor beforeAllFollowingAnchor = findNewPositionInsideUpDown(userNode, oldAncestor, newAncestor);
			if (beforeAllFollowingAnchor != null)
				anchors.add(beforeAllFollowingAnchor);
			Anchor afterAllPrecedingAnchor = findNewPositionInsideDownUp(userNode, oldAncestor, newAncestor);
			if (afterAllPrecedingAnchor != null)
				anchors.add(afterAllPrecedingAnchor);
			Iterator iter = anchors.iterator();
			while (iter.hasNext())
			{
				Anchor a = (Anchor)iter.next();
				a.addWarning("User code has been lost");
			}
			return anchors;
		}

		/**
		 * Compute an anchor from the old node
		 * @param userNode the node to move
		 * @return null if no old node exists anymore
		 */
		protected Anchor newRegularAnchor(Node userNode)
		{
			String oldTagName = userNode.tag.getName();
			GeneratedTag newTag = newGenerated.getTag(oldTagName);
			if (newTag == null)
				return null;

			Anchor newAnchor;
			// Blanks shared with the previous tag are the same text as that tag's blanks after, so
			// the anchor is normalised to (previous tag, +1). This keeps one form per blank run.
			if ((userNode.position == -1) && newTag.areBlanksBeforeShared())
				newAnchor = new Anchor(newTag.previousTag(), 1);
			else
				newAnchor = new Anchor(newTag, userNode.position);

			// search the generated text in the oldNode and add warning if override text has changed
			if ((newAnchor.position == 0) && (!mgr.sequenceEquals(userNode.getTag().getText(), newTag.getText())))
				newAnchor.addWarning("Overriden generated code changed");
			return newAnchor;
		}

		/**
		 * Check if two tags have parents with the same name
		 */
		protected boolean sameParentNames(GeneratedTag leftTag, GeneratedTag rightTag)
		{
			leftTag = leftTag.getParent();
			rightTag = rightTag.getParent();

			if ((leftTag != null) && (rightTag != null))
				return leftTag.getName().equals(rightTag.getName());

			// Reached when at least one parent is null: two roots match, a root and a non-root do
			// not.
			if (leftTag == rightTag)
				return true;

			return false;
		}

		/**
		 * Compute an alternate anchor to the old node
		 * @param userNode the node to move
		 * return null is no alternate anchor exists
		 */
		protected Anchor newAlternateAnchor(Node userNode)
		{
			// With shared blanks, the neighbouring tag owns the same blank text. Looking up that
			// neighbour by name gives a second candidate when both tags survive.
			if ((userNode.position == -1) && userNode.tag.areBlanksBeforeShared())
			{
				String alternateOldTagName = userNode.tag.previousTag().getName();
				GeneratedTag alternateNewTag = newGenerated.getTag(alternateOldTagName);
				return ((alternateNewTag != null) ? new Anchor(alternateNewTag, 1) : null);
			}
			else if ((userNode.position == 1) && userNode.tag.areBlanksAfterShared())
			{
				String alternateOldTagName = userNode.tag.nextTag().getName();
				GeneratedTag alternateNewTag = newGenerated.getTag(alternateOldTagName);
				if (alternateNewTag == null)
					return null;
				// Same normalisation as for regular anchors: the next tag's blanks before are
				// expressed as (its previous tag, +1) when shared.
				return alternateNewTag.areBlanksBeforeShared() ? new Anchor(alternateNewTag.previousTag(), 1)
						: new Anchor(alternateNewTag, -1);
			}

			return null;
		}

		/**
		 * Find a new position for a node
		 * @param userNode the node to move
		 * @return the new anchor
		 */
		protected Anchor findNewPositionForNode(Node userNode)
		{
			GeneratedTag oldAncestor = searchExistingAncestor(userNode.tag);
			return findNewPositionInside(userNode, oldAncestor);
		}

		/**
		 * Looks in an old structure for the nearest ancestor that exists in the new structure too
		 * @param oldTag the tag to analyze
		 * @return null if no ancestor found
		 */
		protected GeneratedTag searchExistingAncestor(GeneratedTag oldTag)
		{
			// The tag itself is not considered, only its strict ancestors.
			GeneratedTag ancestor = oldTag.getParent();
			while (ancestor != null)
			{
				String ancestorName = ancestor.getName();
				if (newGenerated.getTag(ancestorName) != null)
					return ancestor;
				ancestor = ancestor.getParent();
			}
			return null;
		}

		/**
		 * Looks in the new structure for an insertion point corresponding to the given node
		 * The tag passed to this method must exist in both old and new structures
		 * @param userNode a node that was included in oldContainer (or is oldContainer itself)
		 * @param oldContainer the originating old tag. 
		 */
		protected Anchor findNewPositionInside(Node userNode, GeneratedTag oldContainer)
		{
			// Precondition: the container's name must exist in the new structure, and oldContainer
			// must be non-null. Otherwise newContainer is null and the search fails.
			GeneratedTag newContainer = newGenerated.getTag(oldContainer.getName());
			return findNewPositionInsideDownUp(userNode, oldContainer, newContainer);
		}

		/**
		 * Looks in the new structure for an insertion point corresponding to the given node
		 * The tag passed to this method must exist in both old and new structures
		 * @param userNode a node that was included in oldContainer (or is oldContainer itself)
		 * @param oldContainer the originating old tag. 
		 */
		protected Anchor findNewPositionInsideDownUp(Node userNode, GeneratedTag oldContainer, GeneratedTag newContainer)
		{
			// Default is "before the container", which stays the result when the container has no
			// children. When the blanks before are shared, the same text is expressed as (previous
			// tag, +1), so both spellings produce one anchor.
			Anchor newAnchor = newContainer.areBlanksBeforeShared() ? (new Anchor(newContainer.previousTag(), 1)) : (new Anchor(
					newContainer, -1));

			// diminishing search from last to first
			ListIterator newSubTags = newContainer.sons().listIterator(newContainer.sons().size());
			while (newSubTags.hasPrevious())
			{
				GeneratedTag newSubTag = (GeneratedTag)newSubTags.previous();
				if (userNodeWasAfterTag(userNode, newSubTag, oldContainer))
				{
					// found a previously preceding tag
					newAnchor.tag = newSubTag;
					newAnchor.position = +1;
					return newAnchor;
				}
				if (newSubTag.areBlanksBeforeShared())
				{
					newAnchor.tag = newSubTag.previousTag();
					newAnchor.position = +1;
				}
				else
				{
					newAnchor.tag = newSubTag;
					newAnchor.position = -1;
				}
			}
			return newAnchor;
		}

		/**
		 * Compute if a new Tag was after a given user node in a given Tag
		 */
		protected boolean userNodeWasAfterTag(Node userNode, GeneratedTag newTag, GeneratedTag oldContainer)
		{
			GeneratedTag oldTag = oldContainer.getGeneratedInfo().getTag(newTag.getName());
			if (oldTag != null)
			{
				// A tag with the same name that now lives outside the old container has moved, so
				// it cannot locate the node within this container.
				if (!oldContainer.isAncestorOf(oldTag))
					return false; // reindentation
				// True only when the node's tail sorts after the start extremity of the old tag's
				// text, so a node that ends inside or after that tag counts as following it.
				if (userNode.getTail().compareTo(mgr.newExtremity(oldTag, 0, true)) > 0)
					return true;
				return false;
			}
			else
			// account for the previous exception (newTag hereunder results from a move or a delete)
			{
				// The tag did not exist before, so it gives no reference point itself. Any of its
				// descendants that existed before can still serve, searched depth first.
				Iterator newSubTags = newTag.sons().iterator();
				while (newSubTags.hasNext())
					if (userNodeWasAfterTag(userNode, (GeneratedTag)newSubTags.next(), oldContainer))
						return true;
				return false;
			}
		}

		/**
		 * Looks in the new structure for an insertion point corresponding to the given node
		 * The tag passed to this method must exist in both old and new structures
		 * @param userNode a node that was included in oldContainer (or is oldContainer itself)
		 * @param oldContainer the originating old tag. 
		 */
		protected Anchor findNewPositionInsideUpDown(Node userNode, GeneratedTag oldContainer, GeneratedTag newContainer)
		{
			// Starts as "after the container", which is the result only when the container has no
			// children. Otherwise the loop overwrites the tag with each child while the position
			// stays +1, so if no child followed the user node, the anchor ends up after the last
			// child rather than after the container.
			Anchor newAnchor = new Anchor(newContainer, 1);
			Iterator newSubTags = newContainer.sons().iterator();
			while (newSubTags.hasNext())
			{
				GeneratedTag newSubTag = (GeneratedTag)newSubTags.next();
				newAnchor.tag = newSubTag;
				if (userNodeWasBeforeTag(userNode, newSubTag, oldContainer))
				{
					// found a previously following tag
					if (newSubTag.areBlanksBeforeShared())
						newAnchor.tag = newSubTag.previousTag();
					else
						newAnchor.position = -1;
					return newAnchor;
				}
			}
			return newAnchor;
		}

		/**
		 * Compute if a new Tag was before a given user node in a given Tag
		 */
		protected boolean userNodeWasBeforeTag(Node userNode, GeneratedTag newTag, GeneratedTag oldContainer)
		{
			GeneratedTag oldTag = oldContainer.getGeneratedInfo().getTag(newTag.getName());
			if (oldTag != null)
			{
				if (!oldContainer.isAncestorOf(oldTag))
					return false; // reindentation
				// True only when the node's head sorts before the stop extremity of the old tag's
				// text.
				if (userNode.getHead().compareTo(mgr.newExtremity(oldTag, 0, false)) < 0)
					return true;
				return false;
			}
			else
			// account for the previous exception (newTag hereunder results from a move or a delete)
			{
				Iterator newSubTags = newTag.sons().iterator();
				while (newSubTags.hasNext())
					if (userNodeWasBeforeTag(userNode, (GeneratedTag)newSubTags.next(), oldContainer))
						return true;
				return false;
			}
		}

		
	}

	
}
