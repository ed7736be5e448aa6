/*
 * Pairs up the objects of two or three model trees into a MatchModel. A two-way match starts from
 * the root pair and walks every reference of each matched pair. Single-valued references are
 * paired directly. Many-valued lists are diffed with PTListDiffEngine: entities that fall in a
 * deleted, inserted or replaced range become Unmatch records, and the rest are paired in order. A
 * three-way match runs two two-way matches (left against ancestor, right against ancestor), joins
 * their sub-matchings that share an ancestor object, and then tries to pair the leftover entities
 * with isSame. The four maps and lists below are instance state shared by all these steps.
 */
package com.ibm.pdp.compare.matcher;

import com.ibm.pdp.mdl.compare.match.MatchFactory;
import com.ibm.pdp.mdl.compare.match.MatchModel;
import com.ibm.pdp.mdl.compare.match.Matching;
import com.ibm.pdp.mdl.compare.match.Matching3Way;
import com.ibm.pdp.mdl.compare.match.Unmatch;
import com.ibm.pdp.mdl.compare.match.UnmatchSide;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;
import com.ibm.pdp.util.diff.Difference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * This class represents a matcher for PDP models
 * 
 *
 */
public class PTMatcher {
	
	public static final String copyright = 
	"Licensed Materials - Property of IBM\n5725-H03\n" +
	"(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Maps each matched object (left, right and, for three-way, ancestor) to its Matching. Only
	 * createMatching and createMatching3Way fill it, so an object matched again keeps only its
	 * latest matching. matchUnmatch uses it to find a parent matching, and match3WayList uses it
	 * to skip entities that are already paired.
	 */
	private Map<EObject, Matching> _cachedMatchings = new HashMap<EObject, Matching>();
	/**
	 * Every Unmatch built by createUnmatch is appended here, including those that match2WayList
	 * never returns. doMatch copies the list into the model and clears it, and merge3WayMatch
	 * snapshots and clears it between its two passes.
	 */
	private List<Unmatch> _cachedUnmatches = new ArrayList<Unmatch>();
	
	// intermediate pendings for 3 way
	private Map<EObject, Matching> _leftPendings = new HashMap<EObject, Matching>();
	/**
	 * Keyed by the first object of a two-way child matching: the left model for _leftPendings, the
	 * right model for _rightPendings, each matched against the ancestor. An entry is removed once
	 * it is joined into a Matching3Way. The entries that remain let match3WayList recover an
	 * ancestor for entities paired only afterwards.
	 */
	private Map<EObject, Matching> _rightPendings = new HashMap<EObject, Matching>();

	/**
	 * Public method that builds a MatchModel given 2 PDP models
	 * 
	 * @param rootSource
	 * @param rootTarget
	 * @return MatchModel
	 */
	public MatchModel doMatch(EObject rootSource, EObject rootTarget, IProgressMonitor monitor) throws InterruptedException{
		monitor.subTask(PTMatcherLabel.getString(PTMatcherLabel._MatcherInProgress));
		MatchModel mm = MatchFactory.eINSTANCE.createMatchModel();
		mm.setLeftRoot(rootSource);
		mm.setRightRoot(rootTarget);
		// If either root is null, the model keeps its roots but gets no matching, and the caches
		// are still cleared.
		if (mm.getLeftRoot() != null && mm.getRightRoot() != null) {
			// The root pair is not a proxy, so the recursion descends into it.
			Matching root = createMatching(mm.getLeftRoot(), mm.getRightRoot(), false);
			doRecursive2WayMatch(root, monitor);

			mm.setMatching(root);
			mm.getUnmatches().addAll(_cachedUnmatches);
		}
		
		// Both caches are reset so the next doMatch on this instance starts empty; the three-way
		// overload relies on this between its two calls.
		_cachedUnmatches.clear();
		_cachedMatchings.clear();
		return mm;
	}
	
	/**
	 * Public method that builds a MatchModel given 3 PDP models
	 * 
	 * @param leftRoot
	 * @param rightRoot
	 * @param ancestorRoot
	 * @return MatchModel
	 */
	public MatchModel doMatch(EObject leftRoot, EObject rightRoot, EObject ancestorRoot, IProgressMonitor monitor) throws InterruptedException{
		MatchModel mm = MatchFactory.eINSTANCE.createMatchModel();
		mm.setLeftRoot(leftRoot);
		mm.setRightRoot(rightRoot);
		mm.setAncestorRoot(ancestorRoot);
		
		// mmRight holds left-versus-ancestor and mmLeft holds right-versus-ancestor. Each call
		// clears _cachedMatchings at its end, so the three-way pass below refills it from scratch.
		MatchModel mmRight = doMatch(leftRoot, ancestorRoot, monitor);
		MatchModel mmLeft = doMatch(rightRoot, ancestorRoot, monitor);
		
		// The three roots must be non-null, because only then does each two-way model carry a root
		// matching.
		EObject left = mmRight.getMatching().getLeftObject();
		EObject right = mmLeft.getMatching().getLeftObject();
		EObject ancestor = mmLeft.getMatching().getRightObject();

		Matching3Way root = createMatching3Way(left, right, ancestor, false);
		doRecursive3WayMatch(root, mmRight.getMatching(), mmLeft.getMatching(), monitor);

		mm.setMatching(root);		
		// Entities left unmatched by either two-way pass get a second chance here, by isSame,
		// under their three-way parent.
		matchUnmatch(mm, mmRight.getUnmatches(), mmLeft.getUnmatches(), monitor);
		
		// Only the pending maps are reset here; the matchings and unmatches cached during the
		// three-way pass stay on the instance.
		_leftPendings.clear();
		_rightPendings.clear();
		return mm;
	}
	
	/**
	 * Public method to merge matching into existing MatchModel
	 * 
	 * @param matchModel
	 * @param matching
	 * @param reference
	 * @param threeNecessary
	 */
	public void mergeMatch(MatchModel matchModel, Matching matching, EReference reference, boolean threeNecessary) {
		// The loop runs backwards so that each removal does not shift the indices still to be
		// visited.
		for (int i = matchModel.getUnmatches().size()-1; i >= 0; i--) {
			Unmatch um = matchModel.getUnmatches().get(i);
			if (um.getParent() == matching && um.getReference() == reference) {
				matchModel.getUnmatches().remove(i);
			}
		}

		for (int i = matching.getMatchings().size()-1; i >= 0; i--) {
			Matching m = matching.getMatchings().get(i);
			// Existing child matchings reached through the reference are dropped, judged by the
			// left object's containment feature, so the rematch below does not add duplicates.
			if (m.getLeftObject().eContainmentFeature() == reference) {
				matching.getMatchings().remove(i);
			}
		}

		// When threeNecessary is true, matching must be a Matching3Way because of the cast.
		if (threeNecessary) {
			merge3WayMatch(matchModel, (Matching3Way) matching, reference);
		} else {
			merge2WayMatch(matchModel, matching, reference);
		}
	}

	// recursive 2 way match
	private void doRecursive2WayMatch(Matching matching, IProgressMonitor monitor) throws InterruptedException{
		EObject leftObject = matching.getLeftObject();
		EObject rightObject = matching.getRightObject();
		// A pair whose EClasses differ stays matched but is not explored, so it gets no children.
		if (leftObject.eClass() != rightObject.eClass())
			return;
		
		// explore references for matching
		for(EReference r : leftObject.eClass().getEAllReferences()) {
			List<Matching> subMatchings = doRecursive2WayMatch(matching, r, monitor);
			matching.getMatchings().addAll(subMatchings);
		}
		
		// Proxy children come from non-containment references and are not descended into, so the
		// walk stays inside the containment trees.
		for(Matching subMatching : matching.getMatchings()) {
			if (!subMatching.isProxy()) {
				doRecursive2WayMatch(subMatching, monitor);
			}
		}
	}

	private List<Matching> doRecursive2WayMatch(Matching matching, EReference reference, IProgressMonitor monitor)throws InterruptedException {
		List<Matching> subMatchings = new ArrayList<Matching>(1);
		
		String sourceClass = null;
		if(matching.getLeftObject() instanceof Entity) {
			// For a non-Entity left object, sourceClass stays null when it is passed to the
			// filter.
			sourceClass = ((Entity)matching.getLeftObject()).getOwner().eClass().getName();
		}
		// A reference rejected by the label factory yields no matchings and no unmatches.
		if (!PTLabelFactory.acceptReference(reference, sourceClass, null)){
			return subMatchings;
		}
		
		if(reference.isMany()){
			@SuppressWarnings("unchecked")
			List<Entity> leftList = (List<Entity>) matching.getLeftObject().eGet(reference);
			@SuppressWarnings("unchecked")
			List<Entity> rightList = (List<Entity>) matching.getRightObject().eGet(reference);
			subMatchings.addAll(match2WayList(matching, reference, leftList, rightList, monitor));
		} else {
			EObject left = (EObject) matching.getLeftObject().eGet(reference);
			EObject right = (EObject) matching.getRightObject().eGet(reference);
			// A value set on only one side produces neither a matching nor an unmatch.
			if (left != null && right != null){
				boolean isProxy = !reference.isContainment();
				Matching subMatching = createMatching(left, right, isProxy);
				if (subMatching != null){
					subMatchings.add(subMatching);
				}
			}
		}
		
		return subMatchings;
	}

	private List<Matching> match2WayList(Matching parent, EReference reference, List<Entity> left, List<Entity> right, IProgressMonitor monitor)throws InterruptedException{
		List<Matching> matchings = new ArrayList<Matching>();
		
		PTListDiffEngine l = new PTListDiffEngine(left, right);
		// Differences are computed through PTListDiffEngine, so elements count as equal by isSame
		// rather than equals.
		Difference[] differences = l.computeDifferences();
		
		Map<EObject, Difference> leftUnmatches = new HashMap<EObject, Difference>();
		Map<EObject, Difference> rightUnmatches = new HashMap<EObject, Difference>();
		
		// Each element inside a deleted range (left indices) or an inserted range (right indices)
		// is mapped to its difference; a replacement marks both ranges.
		for(Difference diff : differences){
			if(diff.isDeletion()){
				for(int i = diff.getReferenceBeginIndex(); i<diff.getReferenceEndIndex(); i++){
					leftUnmatches.put(left.get(i), diff);
				}
			} else if(diff.isInsertion()){
				for(int i = diff.getModifiedBeginIndex(); i<diff.getModifiedEndIndex(); i++){
					rightUnmatches.put(right.get(i), diff);
				}
			} else if(diff.isReplacement()){
				for(int i = diff.getReferenceBeginIndex(); i<diff.getReferenceEndIndex(); i++){
					leftUnmatches.put(left.get(i), diff);
				}
				for(int i = diff.getModifiedBeginIndex(); i<diff.getModifiedEndIndex(); i++){
					rightUnmatches.put(right.get(i), diff);
				}
			}
		}
		
		// Two cursors walk the lists. When one list is exhausted its entity is null, and null is
		// never a key in these maps, so the other side is still handled.
		int i = 0, j = 0;
		while(i < left.size() || j < right.size()){
			EObject leftEntity = null;
			if (i < left.size()){
				leftEntity = left.get(i);
			}
			EObject rightEntity = null;
			if (j < right.size()){
				rightEntity = right.get(j);
			}
			
			// entity must appear in either left or right unmatch
			if (leftUnmatches.containsKey(leftEntity) || rightUnmatches.containsKey(rightEntity)){	
				if(leftUnmatches.containsKey(leftEntity)) {
					// The Unmatch is kept only in _cachedUnmatches, not in the returned list.
					Unmatch unmatch = createUnmatch(UnmatchSide.Left, leftEntity, leftUnmatches.get(leftEntity));
					unmatch.setParent(parent);
					unmatch.setReference(reference);
					i++;
				}
				if(rightUnmatches.containsKey(rightEntity)) {
					Unmatch unmatch = createUnmatch(UnmatchSide.Right, rightEntity, rightUnmatches.get(rightEntity));
					unmatch.setParent(parent);
					unmatch.setReference(reference);
					j++;
				}
			} else {
				boolean isProxy = !(reference.isContainment());
				Matching subMatching = createMatching(leftEntity, rightEntity, isProxy);
				if (subMatching != null){
					matchings.add(subMatching);
				}
				i++;
				j++;
			}
		}	
		
		return matchings;
	}

	/**
	 * left holds the left-versus-ancestor matching and right holds the right-versus-ancestor
	 * matching. Their children are keyed by the ancestor object, which is each child's right
	 * object.
	 */
	private void doRecursive3WayMatch(Matching3Way matching3way, Matching left, Matching right, IProgressMonitor monitor) throws InterruptedException{
		Map<EObject, Matching> map = new HashMap<EObject, Matching>();
		Map<EObject, Matching> reverse = new HashMap<EObject, Matching>();
		
		for (Matching l : left.getMatchings()) {
			map.put(l.getRightObject(), l);
			// Every child starts as pending, and stays pending unless a counterpart with the same
			// ancestor is found.
			_leftPendings.put(l.getLeftObject(), l);
		}
		for (Matching r : right.getMatchings()) {
			reverse.put(r.getRightObject(), r);
			_rightPendings.put(r.getLeftObject(), r);
		}

		// merge both maps by ancestor (right)
		for (Map.Entry<EObject, Matching> entry : map.entrySet()) {
			EObject ancestorObject = entry.getKey();
			Matching leftMatching = entry.getValue();
			Matching rightMatching = reverse.get(ancestorObject);
			if (leftMatching == null || rightMatching == null){ 
				continue;
			}
			
			EObject leftObject = leftMatching.getLeftObject();
			EObject rightObject = rightMatching.getLeftObject();

			// The joined matching is a proxy if either side is one, and then it is not descended
			// into.
			boolean isProxy = leftMatching.isProxy() || rightMatching.isProxy();
			Matching3Way newMatching = createMatching3Way(leftObject, rightObject, ancestorObject, isProxy);
			if (newMatching != null){
				matching3way.getMatchings().add(newMatching);				
				_leftPendings.remove(leftObject);
				_rightPendings.remove(rightObject);				
			}
			if (!isProxy) {
				doRecursive3WayMatch(newMatching, leftMatching, rightMatching, monitor);				
			}
		}
	}

	private void match3WayList(MatchModel matchModel, List<Unmatch> leftUnmatches, List<Unmatch> rightUnmatches, Matching3Way m3Parent,
			List<Entity> leftList, List<Entity> rightList, IProgressMonitor monitor) throws InterruptedException {
		// Only entities that have no matching yet are candidates.
		Set<Entity> leftSet = new HashSet<Entity>();

		for (Entity e : leftList) {
			if (!_cachedMatchings.containsKey(e)) {
				leftSet.add(e);
			}
		}

		Set<Entity> rightSet = new HashSet<Entity>();
		for (Entity e : rightList) {
			if (!_cachedMatchings.containsKey(e)) {
				rightSet.add(e);
			}
		}

		// The arrays are snapshots, so the sets can shrink during the loops; the contains checks
		// then skip entities that are already paired.
		Entity[] leftArray = leftSet.toArray(new Entity[leftSet.size()]);
		Entity[] rightArray = rightSet.toArray(new Entity[rightSet.size()]);

		for (Entity l : leftArray) {
			for (Entity r : rightArray) {
				// Each entity pairs at most once, with the first isSame partner in HashSet
				// iteration order.
				if (leftSet.contains(l) && rightSet.contains(r) && l.isSame(r)) {
					EObject ancestor = null;
					// The ancestor is taken from a still-pending two-way matching, left side
					// first; with neither present it stays null.
					if (_leftPendings.containsKey(l)) {
						ancestor = _leftPendings.get(l).getRightObject();
					} else if (_rightPendings.containsKey(r)) {
						ancestor = _rightPendings.get(r).getRightObject();
					}

					Matching3Way m = createMatching3Way(l, r, ancestor, false);
					if (m != null) {
						if (ancestor == null) {
							// With no ancestor, the children are filled by a two-way match of l
							// and r, and the resulting tree is converted to three-way matchings.
							doRecursive2WayMatch(m, monitor);
							m = convertTo3Way(m);
						}
						m.setUnmatch(true);
						m3Parent.getMatchings().add(m);
					}

					leftSet.remove(l);
					rightSet.remove(r);
				}
			}
		}

		// Left entities still unpaired that were left-side unmatches in the left-versus-ancestor
		// pass are re-recorded under the three-way parent.
		for (Unmatch u : leftUnmatches) {
			if (u.getSide() == UnmatchSide.Left) {
				if (leftSet.contains(u.getObject())) {
					Unmatch um = createUnmatch(UnmatchSide.Left, u.getObject(), u.getDifference());
					um.setParent(m3Parent);
					um.setReference(u.getReference());
					matchModel.getUnmatches().add(um);
				}
			}
		}

		for (Unmatch u : rightUnmatches) {
			// Here the right model was the left side of its two-way pass, so Left picks out
			// right-model entities; they are recorded as Right and flagged remote.
			if (u.getSide() == UnmatchSide.Left) { // um are put back on left side for compatibility with 2 way
				if (rightSet.contains(u.getObject())) {
					Unmatch um = createUnmatch(UnmatchSide.Right, u.getObject(), u.getDifference());
					um.setParent(m3Parent);
					um.setReference(u.getReference());
					um.setRemote(true);
					matchModel.getUnmatches().add(um);
				}
			}
		}
	}

	/**
	 * Left-side unmatches are grouped by container and feature. The list under that same reference
	 * is then read on the right object of the container's matching, and match3WayList is run for
	 * each group.
	 */
	private void matchUnmatch(MatchModel matchModel, List<Unmatch> leftUnmatches, List<Unmatch> rightUnmatches, IProgressMonitor monitor) throws InterruptedException {
		Map<EObject, Set<EReference>> all = collectListWithUnmatch(leftUnmatches);
		for (Map.Entry<EObject, Set<EReference>> e : all.entrySet()) {
			EObject leftParent = e.getKey();
			Set<EReference> unmatchReferences = e.getValue();

			// A container with no cached matching is skipped; a cached matching is cast to
			// Matching3Way at the call below.
			Matching parent = _cachedMatchings.get(leftParent);
			if (parent != null) {
				EObject rightParent = parent.getRightObject();
				for (EReference eReference : unmatchReferences) {
					@SuppressWarnings("unchecked")
					List<Entity> leftList = (List<Entity>) leftParent.eGet(eReference);

					@SuppressWarnings("unchecked")
					List<Entity> rightList = (List<Entity>) rightParent.eGet(eReference);
					match3WayList(matchModel, leftUnmatches, rightUnmatches, (Matching3Way) parent, leftList, rightList, monitor);
				}
			}
		}
	}

	/**
	 * The result maps each unmatched left entity's container to the set of containment features
	 * that hold such entities. For example, two unmatched entities in one list give one key with
	 * one feature. Right-side unmatches are ignored.
	 */
	private Map<EObject, Set<EReference>> collectListWithUnmatch(List<Unmatch> leftUnmatches) {
		Map<EObject, Set<EReference>> all = new HashMap<EObject, Set<EReference>>();
		for (Unmatch u : leftUnmatches) {
			if (u.getSide() == UnmatchSide.Left) {
				EObject leftParent = u.getObject().eContainer();
				EReference eReference = u.getObject().eContainmentFeature();

				Set<EReference> unmatch = all.get(leftParent);
				if (unmatch == null) {
					unmatch = new HashSet<EReference>();
					all.put(leftParent, unmatch);
				}
				unmatch.add(eReference);
			}
		}
		return all;
	}
	
	/**
	 * Rebuilds a two-way matching tree as three-way matchings with no ancestor, keeping proxy
	 * flags. This also re-points the cache entries of each object to the new nodes.
	 */
	private Matching3Way convertTo3Way(Matching m2) {
		Matching3Way mw3 = createMatching3Way(m2.getLeftObject(), m2.getRightObject(), null, m2.isProxy());
		for (Matching m : m2.getMatchings()) {
			mw3.getMatchings().add(convertTo3Way(m));
		}
		return mw3;
	}

	/**
	 * Rematches a single reference of an existing pair, recurses into the new non-proxy children,
	 * then adds to the model the cached unmatches whose parent and reference are this pair. An
	 * InterruptedException is caught and ignored.
	 */
	private void merge2WayMatch(MatchModel matchModel, Matching matching, EReference reference) {
		IProgressMonitor monitor = new NullProgressMonitor();
		try {
			List<Matching> rightMatchings = doRecursive2WayMatch(matching, reference, monitor);
			matching.getMatchings().addAll(rightMatchings);

			for (Matching m : rightMatchings) {
				if (!m.isProxy()) {
					doRecursive2WayMatch(m, monitor);
				}
			}

			for (Unmatch um : _cachedUnmatches) {
				if (um.getParent() == matching && um.getReference() == reference) {
					matchModel.getUnmatches().add(um);
				}
			}
			
		} catch (InterruptedException e) {
		}
		
	}

	/**
	 * Redoes one reference of a three-way matching. It runs two one-level matches against the
	 * ancestor, each followed by a snapshot and clearing of the unmatches, then joins the results
	 * by ancestor and retries the leftovers.
	 */
	private void merge3WayMatch(MatchModel matchModel, Matching3Way matching, EReference reference) {
		IProgressMonitor monitor = new NullProgressMonitor();
			try {
				// createMatching points the cache entries for these objects at these temporary
				// matchings, and the second call overwrites the ancestor entry again.
				Matching leftMatching = createMatching(matching.getLeftObject(), matching.getAncestorObject(), false);
				List<Matching> leftMatchings = doRecursive2WayMatch(leftMatching, reference, monitor);
				leftMatching.getMatchings().addAll(leftMatchings);
				List<Unmatch> leftUnmatches = new ArrayList<Unmatch>(_cachedUnmatches);
				_cachedUnmatches.clear();
				Matching rightMatching = createMatching(matching.getRightObject(), matching.getAncestorObject(), false);
				List<Matching> rightMatchings = doRecursive2WayMatch(rightMatching, reference, monitor);
				rightMatching.getMatchings().addAll(rightMatchings);
				List<Unmatch> rightUnmatches = new ArrayList<Unmatch>(_cachedUnmatches);
				_cachedUnmatches.clear();
	
				doRecursive3WayMatch(matching, leftMatching, rightMatching, monitor);
				// This restores the cache entries for the three objects to the three-way matching,
				// which matchUnmatch needs to find the parent.
				_cachedMatchings.put(matching.getLeftObject(), matching);
				_cachedMatchings.put(matching.getRightObject(), matching);
				_cachedMatchings.put(matching.getAncestorObject(), matching);
	
				matchUnmatch(matchModel, leftUnmatches, rightUnmatches, monitor);	
			} catch (InterruptedException e) {
			}
	}
	
	/**
	 * If either object is null, it returns null and caches nothing, so callers must check the
	 * result before using it.
	 */
	private Matching createMatching(EObject leftObject, EObject rightObject, boolean isProxy){
		Matching matching = null;
		if (leftObject != null && rightObject != null){
			matching = MatchFactory.eINSTANCE.createMatching();
			matching.setLeftObject(leftObject);
			matching.setRightObject(rightObject);
			matching.setProxy(isProxy);
			_cachedMatchings.put(leftObject, matching);
			_cachedMatchings.put(rightObject, matching);
		}
		return matching;
	}
	
	private Matching3Way createMatching3Way(EObject leftObject, EObject rightObject, EObject ancestorObject, boolean isProxy){
		Matching3Way matching = null;
		if (leftObject != null && rightObject != null){
			matching = MatchFactory.eINSTANCE.createMatching3Way();
			matching.setLeftObject(leftObject);
			matching.setRightObject(rightObject);
			matching.setAncestorObject(ancestorObject);
			matching.setProxy(isProxy);
			_cachedMatchings.put(leftObject, matching);
			_cachedMatchings.put(rightObject, matching);
			_cachedMatchings.put(ancestorObject, matching);
		}
		return matching;
	}
		
	/**
	 * Every unmatch is also appended to _cachedUnmatches, which is how match2WayList's unmatches
	 * reach the model.
	 */
	private Unmatch createUnmatch(UnmatchSide side, EObject object, Difference difference){
		Unmatch unmatch = MatchFactory.eINSTANCE.createUnmatch();
		unmatch.setSide(side);
		unmatch.setObject(object);
		unmatch.setDifference(difference);
		_cachedUnmatches.add(unmatch);
		return unmatch;
	}
	
}
