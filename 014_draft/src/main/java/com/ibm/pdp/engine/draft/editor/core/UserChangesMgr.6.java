package com.ibm.pdp.engine.draft.editor.core;

import com.ibm.pdp.engine.draft.changes.AnchorProposal;
import com.ibm.pdp.engine.draft.changes.MatchingExtension;
import com.ibm.pdp.engine.draft.changes.ReconcileExtension;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.changes.TextSegmentExtremity;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.containers.ListSortedSet;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The user changes manager. 
 */
public class UserChangesMgr implements SourceCodeMixer, Serializable{

	/**
	 * Static, so these settings and counters are shared by every instance.
	 */
	public static int findBestMatchVersion = 1;
	public static int findBestMatchCount = 0;
	public static int reuseBestMatchCount = 0;
	/**
	 * Minimum search cost in steps for a best-match result to be cached.
	 */
	public static int minStoredWeight = 200;
	
	/** 
	 * The reconcilator object used to move user change nodes in the new generated code
	 */
	protected static class Reconciliator {
		/** The source code mixer */
		protected UserChangesMgr mgr;
		
		/** The new generation */
		protected GeneratedInfo  newGenerated;
		
		/** The new user extremities including both generated and user change nodes */
		protected ListSortedSet newExtremities;
		/** The new user extremities including only user change nodes (not re-located) */
		protected ListSortedSet newUserExtremities;
		
		/**
		 * Finds the new anchor place for the given user change node
		 * @param userNode an old user change node
		 * @param newAnchors the possible new anchors for this user change node
		 * 			The exact anchor or the new containers
		 * @return the new anchor place
		 */
		protected Anchor chooseNewPosition(Node userNode, ListSortedSet newAnchors) {
			List newAnchorsByPreferedOrder = new ArrayList();
			
			if (userNode.isPureIndent() || userNode.isReindent()) {
				newAnchorsByPreferedOrder.addAll(newAnchors);

			} else {
				// Re-orders the new anchors to respect a better order
				sortAnchorsByPreferedOrder(userNode, newAnchors, newAnchorsByPreferedOrder);
			}
			
			// newAnchors must not be empty: the sort adds nothing for an empty set, so get(0)
			// would throw.
			Anchor chosenAnchor = (Anchor)newAnchorsByPreferedOrder.get(0);
			
			ReconcileExtension extension = mgr.getReconcileExtension();
			if (extension != null) {
				int points = extension.getInvocationCondition();
				// A zero invocation condition always hands the choice to the extension.
				if (points == 0
					 || ((points ^ 4) != 0 && containsWarning(newAnchorsByPreferedOrder))
					 || ((points ^ 1) != 0 && containsMovedWarning(newAnchorsByPreferedOrder))
					 || ((points ^ 2) != 0 && newAnchorsByPreferedOrder.size() > 1)) {
					chosenAnchor = (Anchor) extension.findNewAnchor(newAnchorProposal(userNode, newAnchorsByPreferedOrder));
				}
			}
			
			return chosenAnchor;
		}
		
		/**
		 * Tests if the given list of anchors contains a warning
		 * @param anchorsList
		 */
		protected boolean containsWarning(List anchorsList) {
			Iterator anchors = anchorsList.iterator();
			while (anchors.hasNext()) {
				Anchor anchor = (Anchor)anchors.next();
				if (anchor.warnings != null && ! anchor.warnings.isEmpty()) {
					return true;				
				}
			}
			return false;
		}
			
		/**
		 * Tests if the given list of anchors contains a warning "User code has been moved"
		 * @param anchorsList
		 */
		protected boolean containsMovedWarning(List anchorsList) {
			Iterator anchors = anchorsList.iterator();
			while (anchors.hasNext()) {
				Anchor anchor = (Anchor)anchors.next();
				if (anchor.warnings != null && ! anchor.warnings.isEmpty()) {
					Iterator warnings = anchor.warnings.iterator();
					while (warnings.hasNext()) {
						String warning = (String)warnings.next();
						if (warning.equals("User code has been moved")) {
							return true;
						}
					}
				}
			}
			return false;
		}
		
		/**
		 * Sorts the possible new anchors by a prefered order.
		 * @param userNode an old user change node
		 * @param newAnchors The new anchors for this user change node
		 * @param anchorsByPreferedOrder The resulting sorted list of anchors.
		 * @return boolean if the order of anchors has been changed.
		 */
		protected boolean sortAnchorsByPreferedOrder(Node userNode, ListSortedSet newAnchors, List anchorsByPreferedOrder) {
			if (newAnchors.isEmpty()) {
				return false;
			}

			boolean reordered = false;
			Iterator anchorsIter = newAnchors.iterator();
			
			// Adds the first anchor to not re-order it			
			Anchor anchor = (Anchor)anchorsIter.next();
			anchorsByPreferedOrder.add(anchor);
			
			int insertIdx = 1;
			
			// Searches an anchor after the prefered anchor to re-order the anchors list
			Anchor realChangeAfter = findNewRealChangeAnchorAfter(anchor);
			while (realChangeAfter != null) {
				
				// Every anchor examined while a real change still follows it gets this warning,
				// including ones that do not end up first.
				anchor.addWarning("User code has been re-ordered");					
				reordered = true;

				if (! anchorsIter.hasNext()) {
					break;
				}
				
				anchor = (Anchor)anchorsIter.next();
				if (anchor.compareTo(realChangeAfter) >= 0) {
					// An anchor at or past the real change moves to the front, and insertion
					// restarts right after it. For sorted anchors A, B, C with the real change R
					// after A, where B >= R and C < the real change after B, the list goes [A],
					// then [B, A], then [B, C, A], so anchors that were preferred earlier end up
					// last.
					anchorsByPreferedOrder.add(0, anchor);
					// Re-init the insert position and the prefered real change
					insertIdx = 1;
					realChangeAfter = findNewRealChangeAnchorAfter(anchor);
				} else {
					anchorsByPreferedOrder.add(insertIdx++, anchor);
				}			
			}
			
			// Adds the other anchors in any order
			while (anchorsIter.hasNext()) {
				 anchorsByPreferedOrder.add(insertIdx++, anchorsIter.next());
			}
			return reordered;
		}
		
		/**
		 * Creates a reconcile proposal
		 * @param userNode an old user change node
		 * @param proposedAnchors the proposed anchors for this node
		 * @return a reconcile proposal
		 */
		protected AnchorProposal newAnchorProposal(TextNode userNode, List proposedAnchors) {
			return new AnchorChooserProposal(this, userNode, proposedAnchors);
		}
		
		/**
		 * Finds the real user change anchor after a given anchor
		 * @return the real user change anchor after this anchor
		 * 		or null if there is no real user change anchor
		 */
		protected Anchor findNewRealChangeAnchorAfter(Anchor anchor) {
			TmpExtremity extrem = (TmpExtremity)mgr.newExtremity(anchor.tag, anchor.position, false);
			Iterator extremitiesAfter = newUserExtremities.iteratorFrom(extrem, false);
			while (extremitiesAfter.hasNext()) {
				// Only start extremities are examined, so each node is seen once.
				TextSegmentExtremity e = (TextSegmentExtremity)extremitiesAfter.next();
				if (e.isStart()) {
					Node node = (Node)e.getNode();
					if (isRealChange(node)) {
						// This node is the real user change to match
						return new Anchor(node.tag, node.position);
					}
				}
			}
			return null;
		}
		/**
		 * Counts the number of real change nodes after a given anchor
		 */
		protected int countRealUserChangesAfter(Anchor anchor) {
			int count = 0;
			TmpExtremity extrem = (TmpExtremity)mgr.newExtremity(anchor.tag, anchor.position, false);
			Iterator extremitiesAfter = newUserExtremities.iteratorFrom(extrem, false);
			while (extremitiesAfter.hasNext()) {
				TextSegmentExtremity e = (TextSegmentExtremity)extremitiesAfter.next();
				if (e.isStart()) {
					Node node = (Node)e.getNode();
					if (isRealChange(node)) {
						count++;
					}
				}
			}
			return count;
		}
		
		/**
		 * Test if a given new user change node matches an old real user change node
		 */
		protected boolean isRealChange(Node newUserNode) {
			// oldNodes must not be null here. A node is real when at least one of its old nodes is
			// neither a pure indent nor a reindent.
			Iterator oldNodes = newUserNode.oldNodes.iterator();
			while (oldNodes.hasNext()) {
				Node oldNode = (Node)oldNodes.next();
				if (! (oldNode.isPureIndent() || oldNode.isReindent()) ) {
					return true;
				}
			}
			return false;
		}
		
		/**
		 * Adds a new node
		 * @param anchor the destination
		 * @param text the text of the new node
		 */
		protected void addNodeToNewPosition(Anchor anchor, CharSequence text) {
			// moveNodeToNewPosition rejects -1 on a tag whose blanks before are shared. The same
			// place is expressed as position 1 after the previous tag.
			if (anchor.position == -1 && anchor.tag.areBlanksBeforeShared()) {
				// The position after the previous tag gets the blanks before the tag
				anchor.tag = anchor.tag.previousTag();
				anchor.position = 1;
			}			
			
			// Position 0 is looked up in the full extremity set, only to get the parent for the
			// new node.
			Node anchorNode = getNewNodeAtPosition(anchor.tag, 0, false/*NOT USER CODE ONLY*/);
			Node userNode = mgr.newNode(anchorNode.parent, anchor.tag, anchor.position);
			userNode.text = text;
			moveNodeToNewPosition(userNode, anchor);
		}
		/**
		 * Moves a user node to its new position
		 * @param userNode an old user change node
		 * @param newAnchor the new anchor position for this node
		 */
		protected void moveNodeToNewPosition(Node userNode, Anchor newAnchor) {
			GeneratedTag newTag = newAnchor.tag;
			int newPosition = newAnchor.position;
			if (newPosition == -1 && newTag.areBlanksBeforeShared()) {
				// This error should have been detected by the tag matching algorithm
				throw new RuntimeException("Forbidden position");
			}

			// A reindent node whose anchor carries warnings is dropped and attached to no node.
			if (userNode.isReindent() && newAnchor.warnings != null) {
				// A position has been choosen, the indent for this position can be removed
				return;
			}
			
			Node anchorNode = getNewNodeAtPosition(newTag, 0, false/*NOT USER CODE ONLY*/);
			// A tag inside a user change cannot host the node directly. The anchor object itself
			// is redirected to position 1 after the nearest user-change ancestor, so the caller
			// also sees the new tag and position.
			if (anchorNode.hasUserChangeAncestor()) {
				Node userChangeAncestor = anchorNode.parent;
				while (! userChangeAncestor.isUserChange()) {
					userChangeAncestor = userChangeAncestor.parent;
				}
				newAnchor.tag = userChangeAncestor.tag;
				newAnchor.position = 1;
				moveNodeToNewPosition(userNode, newAnchor);
				return;
			}
			
			// Position 0 is the tag's own node. Any other position is looked up among user nodes
			// only.
			Node newNode = newPosition == 0 ? anchorNode : getNewNodeAtPosition(newTag, newPosition, true);			
			if (newNode == null) {
				// Creates a new node for this position
				newNode = mgr.newNode(anchorNode.parent, newTag, newPosition);
				newExtremities.add(newNode.getHead());
				newExtremities.add(newNode.getTail());
			} else if (newNode.includeUserChange()) {
				Anchor destination = newTag.areBlanksBeforeShared() ? new Anchor(newTag.previousTag(), 1) : new Anchor(newTag, -1);
				moveIncludedUserNodes(newNode, destination);
			}
			
			if (userNode.isPureIndent()) {
				// This warning is useless for indents
				newAnchor.warnings = null;
			}
			
			// A null oldNodes marks a node not yet registered, so it enters newUserExtremities and
			// bumps its ancestors' mixed count exactly once. Later user nodes landing on it only
			// append to oldNodes.
			if (newNode.oldNodes == null) {
				newUserExtremities.add(newNode.getHead());
				newUserExtremities.add(newNode.getTail());	
				mgr.incrementAncestorsMixedContentCount(newNode);
				newNode.oldNodes = new ArrayList();
			}
			
			newNode.oldNodes.add(userNode);
			
			if (newAnchor.warnings != null) {
				if (newNode.warnings == null) {
					newNode.warnings = new ArrayList();
				}
				boolean isLostNode = false;
				Iterator iter = newAnchor.warnings.iterator();
				while (iter.hasNext()) {
					String warning = (String)iter.next();
					newNode.warnings.add(warning);
					if ("User code has been lost".equals(warning)) {
						isLostNode = true;
					}				
				}
				if (isLostNode) {
					if (newNode.lostNodes == null) {
						newNode.lostNodes = new ArrayList();
					}
					newNode.lostNodes.add(userNode);
				}
			}
			// Placeholder only: computeTexts rebuilds the text of every node whose oldNodes is
			// non-null.
			newNode.text = "Temporary";
		}
		
		/**
		 * Moves the user nodes included in a given node 
		 * @param userNode a node which has been moved 
		 * @param newAnchor the new anchor for this node
		 */
		protected void moveIncludedUserNodes(Node userNode, Anchor newAnchor) {
			ListSortedSet includedUserExtremities = 
				newUserExtremities.subSet(mgr.newIncludedExtremitiesComparator(userNode));
			
			List realNodes = new ArrayList(includedUserExtremities.size());
			Iterator nodes = includedUserExtremities.iterator();
			while (nodes.hasNext()) {
				TextSegmentExtremity e = (TextSegmentExtremity)nodes.next();
				if (e.isStop()) {
					continue;
				}
				copyRealNodeInto((Node)e.getNode(), realNodes);
			}
			
			// Real nodes are collected first because removeUserNodes resets or removes the
			// included nodes and clears the subset.
			removeUserNodes(includedUserExtremities);
			
			// The warning goes on the shared anchor before the moves, so every relocated node
			// receives it.
			newAnchor.addWarning("User code has been moved");
			
			nodes = realNodes.iterator();
			while (nodes.hasNext()) {
				TextSegmentExtremity e = (TextSegmentExtremity)nodes.next();
				if (e.isStop()) {
					continue;
				}
				moveNodeToNewPosition((Node)e.getNode(), newAnchor);
			}
		}
		
		protected void copyRealNodeInto(Node node, List realNodes) {
			// A node with null oldNodes is an original user node. Otherwise its old nodes are
			// flattened depth-first, so nested relocations unwind to the originals in order.
			if (node.oldNodes == null) {
				realNodes.add(node);
				return;
			}
			Iterator oldNodes = node.oldNodes.iterator();
			while (oldNodes.hasNext()) {
				copyRealNodeInto((Node)oldNodes.next(), realNodes);
			}
		}

		/**
		 * Removes the given user nodes
		 * @param subNodesToRemove the extremities of the user nodes to remove
		 * @return the number of removed nodes
		 */
		protected int removeUserNodes(ListSortedSet subNodesToRemove) {
			Iterator toRemove = subNodesToRemove.iterator();
			while (toRemove.hasNext()) {
				TextSegmentExtremity extrem = (TextSegmentExtremity)toRemove.next();
				Node node = (Node)extrem.getNode();
				if (extrem.isStart()) {
					
					// A position 0 node is the generated tag's own node, so it is reset rather
					// than removed from newExtremities.
					if (node.position == 0) {
						node.text = null;
						node.blankIndicator = 0;
						node.oldNodes = null;
						node.lostNodes = null;
						node.warnings = null;
						node.mixedContentCount = 0;
					}
					
					// Update all the mixed info on the ancestors
					Node parent = node.parent;
					while (parent != null) {
						parent.mixedContentCount--;
						parent = parent.parent;
					}
				}
				if (node.position != 0) {
					newExtremities.remove(extrem);
				}
			}
			// Each node contributes a start and a stop extremity, so the pair count is half the
			// size. It is computed before the clear.
			int nbRemoved = subNodesToRemove.size()/2;
			subNodesToRemove.clear();
			return nbRemoved;
		}
		
		/**
		 * Prints all the warnings for a given anchor
		 * @param anchor the anchor which contains the warnings
		 */		
		protected void printWarnings(Anchor anchor) {
			System.out.println("-------------------------------------");
			if (anchor.warnings == null) {
				return;
			}
			// Negative positions are before the tag, 0 is the tag itself and positive positions
			// are after it.
			System.out.print(anchor.position == 0 ? "-" : anchor.position < 0 ? "<" : ">");
			System.out.println(anchor.tag.getName());
			Iterator iter = anchor.warnings.iterator();
			while (iter.hasNext()) {
				System.out.println(iter.next());
			}
		}
		
		/**
		 * Gets the new node for a given tag and a position
		 * @param tag a tag
		 * @param position the position relative to the tag (0 for the tag itself)
		 * @param userCodeOnly boolean if the node should be found in the 
		 * 			new user extremities list including only user change nodes (not re-located) 
		 * @return a new node
		 */
		protected Node getNewNodeAtPosition(GeneratedTag tag, int position, boolean userCodeOnly){
			TextSegmentExtremity tmp = mgr.newExtremity(tag, position, true/*IS_START*/);
			// Any non-zero position is searched among user nodes only, whatever userCodeOnly says.
			return (Node) ((userCodeOnly || position != 0) ? newUserExtremities : newExtremities).get(tmp);
		}
		
		/**
		 * Computes the new texts with the user changes & the new generated code
		 */
		protected void computeTexts() {
			Iterator newUserNodes = newUserExtremities.iterator();
			while (newUserNodes.hasNext()) {
				TextSegmentExtremity e = (TextSegmentExtremity)newUserNodes.next();
				if (e.isStop()) {
					continue;
				}
				Node newUserNode = (Node)e.getNode();
				// Nodes not filled by relocation keep their text. Reconciled nodes without
				// warnings drop their old and lost nodes, and nodes with warnings keep them with
				// duplicates removed.
				if (newUserNode.oldNodes == null) {
					// The text will not be re-generated for this node
					continue;
				}
				newUserNode.text = newUserNode.getReconciledText(newGeneratedText(newUserNode));
				if (! newUserNode.hasReconcilationWarnings()) {
					newUserNode.lostNodes = null;
					newUserNode.oldNodes = null;
					continue;
				}
				cleanDuplicateReconciliationWarnings(newUserNode);	
			}
		}
		
		/**
		 * Gets the new generated text related to a node 
		 * @param newUserNode the user change node to reconcile
		 * @return the new generated text related to this node
		 */
		protected CharSequence newGeneratedText(Node newUserNode) {
			int beginIdx = newUserNode.getHead().generatedIndex();
			int endIdx = newUserNode.getTail().generatedIndex();
			return newGenerated.getText().subSequence(beginIdx, endIdx);
		}
		
		/**
		 * Removes the duplicate warnings on a node
		 * @param node the user node containing potential duplicate warnings
		 */
		protected void cleanDuplicateReconciliationWarnings(Node node) {
			if (! node.hasReconcilationWarnings() ) {
				return;
			}
			
			Set warnings = new HashSet();
			Iterator iter = node.warnings.iterator();			
			while (iter.hasNext()) {
				// Keeps the first occurrence and its order: [moved, lost, moved] becomes [moved,
				// lost].
				if ( ! warnings.add((String)iter.next()) ) {
					iter.remove();
				}
			}
		}

		/**
		 * Catenates the texts of a list of nodes
		 * @param nodes the nodes containing the texts
		 * @return the catenated text, or null if there is no node
		 */
		protected CharSequence catenateTexts(List nodes) {
			if (nodes.isEmpty()) {
				return null;
			}
			if (nodes.size() == 1) {
				return ((Node)nodes.get(0)).text;
			}
			StringBuffer fullText = new StringBuffer();
			Iterator iter = nodes.iterator();
			while (iter.hasNext()) {
				// A null text is appended as "null" by StringBuffer.
				fullText.append(((Node)iter.next()).text);
			}
			return fullText;
		}
		
	}

	protected static class Simplifier implements Serializable {
		
		protected static class TagMatching implements Serializable {
			protected GeneratedTag tag;
			
			protected CharSequence[] tokens;
			
			protected boolean fullMatching;
			
			protected int start;
			protected int stop;
			protected int matchingLength;
			
			protected int[] indexes;
			
			protected TagMatching[] subTagMatchings;
			
			protected TagMatching() {}
			
			protected TagMatching(GeneratedTag generatedTag) {
				tag = generatedTag;
			}
		}
		
		protected UserChangesMgr mgr;
		
		protected Comparator tagMatchingComparator;

		protected Comparator multiTagMatchingComparator;
		
		protected MatchingsStore multiMatchingsStore;
		
		protected MatchingsStore allMatchingsStore;
		
		protected long stepCount;
		
		/**
		 * An array of no matching
		 */
		protected static final TagMatching[] nullMatchingArray = new TagMatching[0];

		/**
		 * The null MultiMatching
		 */
		protected static final MultiTagMatching nullMultiMatching = new MultiTagMatching();
		
		protected int[] maxTotalValues;

		/**
		 * Transient, so it is null after deserialization.
		 */
		protected transient MatchingExtension extension;

		public final int BROWSE_MATCH_TYPE = 1;

		public Simplifier(){
		}
		
		public Simplifier(UserChangesMgr userChangesMgr){
			mgr = userChangesMgr;
			
			multiMatchingsStore = new MatchingsStore();
			
			allMatchingsStore = new MatchingsStore();
			
			extension = userChangesMgr.getMatchingExtension();
		}
		
		public boolean simplify() {
			stepCount = 0L;
			
			boolean simplified1 = simplifyOverrides();
			// Both passes always run. The result is true if either one changed something.
			boolean simplified2 = simplifyInsertions();
			boolean simplified3 = false;
			
			if (! (simplified1 || simplified2 || simplified3)) {
				return false;
			}
			return true;
		}
	
		public boolean simplifyOverrides() {
			boolean simplified = false;
			TextNode firstNode = null;
			int index = -1;
		
			Iterator changes = mgr.userExtremities.iterator();
			while (changes.hasNext()) {
				TextSegmentExtremity change = (TextSegmentExtremity)changes.next();
				if (change.isStop()) {
					continue;
				}
				Node node = (Node)change.getNode();
				if (firstNode == null) {
					if (! node.hasReconcilationWarnings()) {
						// Searches the next list of overrides
						firstNode = node;
					}
				} else if (node.startIndex() != index || node.hasReconcilationWarnings()) {
					ListSortedSet subsetToSimplify = 
						(ListSortedSet)mgr.userExtremities.subSet(firstNode.getHead(), node.getHead());
					if (simplifyOverrides(subsetToSimplify)) {
						// Iterator restart from a new simpler position
						changes = mgr.userExtremities.iteratorFrom(node.getHead(), false);
						simplified = true;
					}
					firstNode = node.hasReconcilationWarnings() ? null : node;
				}
				index = node.stopIndex();
			}
			// The last run has no breaking node and extends to the end of the set.
			if (firstNode != null) {
				if (simplifyOverrides((ListSortedSet)mgr.userExtremities.tailSet(firstNode.getHead()))) {
					simplified = true;
				}
			}
			return simplified;
		}

		protected boolean simplifyOverrides(ListSortedSet subSetToSimplify) {
			TextNode[] overridenNodes = findOverridenNodes(subSetToSimplify);
			if (overridenNodes.length == 0) {
				return false;
			}
			
			GeneratedTag[] overridenTags = tagsFromNodes(overridenNodes);
			
			int startIndex = ((TextSegmentExtremity)subSetToSimplify.first()).index();
			int stopIndex = ((TextSegmentExtremity)subSetToSimplify.last()).index();
			CharSequenceInterval userCode = new CharSequenceInterval(mgr.text(), startIndex, stopIndex);
			
			MultiTagMatching bestMatch = findBestMatch(overridenTags, userCode);
			if (bestMatch == null) {
				return false;
			}
			
			return applyMatching(subSetToSimplify, bestMatch, userCode);
		}
		
		/**
		 * Finds all the overriden nodes
		 * @param subSetToSimplify all the extremities (start & stop) for this context
		 * @return all the overriden nodes
		 */
		protected TextNode[] findOverridenNodes(ListSortedSet subSetToSimplify) {
			// Extremities come in start/stop pairs. Only starts are kept, so each node appears
			// once.
			List nodes = new ArrayList(subSetToSimplify.size()/2);
			Iterator extrems = subSetToSimplify.iterator();
			while (extrems.hasNext()) {
				TextSegmentExtremity e = (TextSegmentExtremity)extrems.next();
				if (e.isStart() && e.getNode().isOverride()) {
					nodes.add(e.getNode());
				}
			}
			TextNode[] result = new TextNode[nodes.size()];
			nodes.toArray(result);
			return result;
		}

		/**
		 * Gets the tag of a set of text nodes
		 * @param nodes text node to extract the tag
		 * @return the tag of the given nodes
		 */
		protected GeneratedTag[] tagsFromNodes(TextNode[] nodes) {
			int count = nodes.length;
			GeneratedTag[] tags = new GeneratedTag[count];
			while (-- count >= 0) {
				tags[count] = nodes[count].getTag();
			}
			return tags;			
		}

		/**
		 * Finds all the matchings of each tag in the user code
		 * @return the matchings by tag, or null if no tag matches
		 */
		protected TagMatching[][] findAllMatchings(GeneratedTag[] tags, CharSequenceInterval userCode) {
			int nbOfTags = tags.length;
			TagMatching[][] matchings = new TagMatching[nbOfTags][];
			boolean foundMatching = false;
			for (int i = 0; i < nbOfTags; i++) {
				TagMatching[] foundMatchings = findAllMatchings(tags[i], userCode);
				if (foundMatchings != null) {
					matchings[i] = foundMatchings;
					foundMatching = true;
				}
			}
			// Rows for tags without any matching stay null. Null is returned only when no tag
			// matched at all.
			return foundMatching ? matchings : null;
		}

		protected MultiTagMatching findBestMatch(GeneratedTag[] tags, CharSequenceInterval userCode) {
			UserChangesMgr.findBestMatchCount++;
			// 0 and 1 select an algorithm, 2 runs both and throws if they differ, and any other
			// value finds no match.
			switch (UserChangesMgr.findBestMatchVersion) {
				case 0:
					return findBestMatch0(tags, userCode);
				case 1:
					return findBestMatch1(tags, userCode);
				case 2:
				{
					// Checks that both algorithms give the same result
					MultiTagMatching bestMatch0 = findBestMatch0(tags, userCode);
					MultiTagMatching bestMatch1 = findBestMatch1(tags, userCode);
					if (! sameMultiMatchings(bestMatch0, bestMatch1)) {
						throw new RuntimeException("Wrong multi matchings");
					}
					return bestMatch1;
				}
				default:
					return null;
			}
		}

		protected boolean sameMultiMatchings(MultiTagMatching left, MultiTagMatching right) {
			if (left != null && right != null) {
				if (left.start == right.start && left.stop == right.stop && left.matchingLength == right.matchingLength) {
					// Assumes both arrays have the same length, which holds when both come from
					// the same tags.
					int count = left.matchings.length;
					while (-- count >= 0) {
						if (! sameMatchings(left.matchings[count], right.matchings[count])) {
							return false;
						}
					}
					return true;
				}
				return false;
			}
			// Two nulls are equal, and one null alone is not.
			return left == right;
		}

		/**
		 * Finds the best matching, reusing a stored result when there is one
		 */
		protected MultiTagMatching findBestMatch1(GeneratedTag[] tags, CharSequenceInterval userCode) {
			String code = userCode.toString();
			MultiTagMatching best = multiMatchingsStore.getBestMatch(code, tags);
			if (best != null) {
				UserChangesMgr.reuseBestMatchCount++;
				// A stored "no match" comes back as nullMultiMatching and is returned as null. A
				// null from the store means nothing was stored.
				return best != nullMultiMatching ? best : null;
			}
			long savedStepCount = stepCount;
			TagMatching[][] matchings = findAllMatchings(tags, userCode);
			if (matchings == null) {
				// Only searches costing more than minStoredWeight steps are cached, so 250 steps
				// is stored and 150 is recomputed next time.
				long weight = stepCount - savedStepCount;
				if (weight > UserChangesMgr.minStoredWeight) {
					multiMatchingsStore.addBestMatch(code, tags, null);
				}
				return null;
			}
			best = chooseBestMatch(tags, matchings);
			long weight = stepCount - savedStepCount;
			if (weight > UserChangesMgr.minStoredWeight) {
				multiMatchingsStore.addBestMatch(code, tags, best);
			}
			return best;
		}
		
	}
	
}
