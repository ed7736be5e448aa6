package com.ibm.pdp.compare.ui.engine;

import com.ibm.pdp.compare.PTPartSide;
import com.ibm.pdp.compare.ui.internal.PTObjectUtils;
import com.ibm.pdp.mdl.compare.change.AttributeChange;
import com.ibm.pdp.mdl.compare.change.ChangeElement;
import com.ibm.pdp.mdl.compare.change.ChangeModel;
import com.ibm.pdp.mdl.compare.change.FeatureChange;
import com.ibm.pdp.mdl.compare.change.PendingReference;
import com.ibm.pdp.mdl.compare.match.MatchModel;
import com.ibm.pdp.mdl.compare.match.Matching;
import com.ibm.pdp.mdl.compare.match.Matching3Way;
import com.ibm.pdp.mdl.compare.match.Unmatch;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

/**
 * Holds one comparison's results plus two lazily built caches. The caches are built from the
 * models present at first use, so resetCache is needed after setting new models.
 */
public final class PTComparisonSnapshot {

	static final public String copyright = 
		"Licensed Materials - Property of Example Vendor\n" +  //$NON-NLS-1$
		"5725-H03\n" +  //$NON-NLS-1$
		"(C) Copyright Example Vendor 2013, 2015.  " + //$NON-NLS-1$
		" All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted " + //$NON-NLS-1$
		"by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	
	/** The date of the compare operation. */
	private Date _date;
	
	/** The match model. */
	private MatchModel _matchModel;
	
	/** The change model. */
	private ChangeModel _changeModel;

	/** The cached matchings model: key = object from the left, right or ancestor part. */
	private Map<EObject, Object> _cachedMatchings;
	
	/** The leaf changes. */
	private List<ChangeElement> _leafChanges;
	
	/**
	 * Gets the date of the compare operation.
	 * 
	 * @return the date of the compare operation.
	 */
	public Date getDate() {
		return _date;
	}
	
	/**
	 * Sets the date of the compare operation.
	 */
	public void setDate(Date date) {
		_date = date;
	}

	/**
	 * Gets the match model result.
	 * 
	 * @return the match model result.
	 */
	public MatchModel getMatchModel() {
		return _matchModel;
	}
	
	/**
	 * Sets the match model result.
	 * 
	 * @param matchModel match model result.
	 */
	public void setMatchModel(MatchModel matchModel) {
		_matchModel = matchModel;
	}

	/**
	 * Gets the change model result.
	 * 
	 * @return the change model result.
	 */
	public ChangeModel getChangeModel() {
		return _changeModel;
	}
	
	/**
	 * Sets the change model result.
	 * 
	 * @param value change model result.
	 */
	public void setChangeModel(ChangeModel value) {
		_changeModel = value;
	}
	
	/**
	 * Gets the match matching or unmatch of the element passed as parameter (matching, matching3way, unmatch, ...).
	 * 
	 * @param eObject the input object (from the left, right or ancestor part).
	 * @return the match unmatch element.
	 */
	public Object getMatching(EObject eObject) {
		// Null until a match model with a root matching is set.
		if (getMatchModel() != null && getMatchModel().getMatching() != null) {
			return getCachedMatchings().get(eObject);
		}
		return null;
	}
	
	/**
	 * Gets the matching object of partSide element passed as parameter.
	 * 
	 * @param eObject the input parameter.
	 * @return the matching object of the element passed as parameter.
	 */
	public EObject getMatchedObject(EObject eObject, PTPartSide partSide) {
		EObject eMatchedObject = null;
		Object object = getMatching(eObject);
		if (object instanceof Matching) {
			// The ancestor side is available only from a Matching3Way. An Unmatch gives null for
			// every side.
			if (partSide == PTPartSide.Ancestor) {
				if (object instanceof Matching3Way) {
					eMatchedObject = ((Matching3Way) object).getAncestorObject();
				}
			} else if (partSide == PTPartSide.Left) {
				eMatchedObject = ((Matching) object).getLeftObject();
			} else if (partSide == PTPartSide.Right) {
				eMatchedObject = ((Matching) object).getRightObject();
			}
		}
		return eMatchedObject;
	}
	
	/**
	 * Gets the cached matchings/unmatches.
	 * 
	 * @return the cached matchings/unmatches.
	 */
	private Map<EObject, Object> getCachedMatchings() {
		if (_cachedMatchings == null) {
			_cachedMatchings = new HashMap<EObject, Object>();
			// The root is wrapped in a one-element list so the recursive walk can start from it.
			List<Matching> matchings = new ArrayList<Matching>(1);
			matchings.add(getMatchModel().getMatching());
			doRecursiveMatchingCache(matchings);
			List<Unmatch> unmatches = getMatchModel().getUnmatches();
			// Iterates over an array copy because unmatches are removed from the match model's own
			// list during the loop. An unmatch whose object already has a matching is dropped from
			// that list, not cached.
			for (Unmatch unmatch : unmatches.toArray(new Unmatch[unmatches.size()])) {
				if (_cachedMatchings.containsKey(unmatch.getObject())) {
					unmatches.remove(unmatch);
				} else {
					_cachedMatchings.put(unmatch.getObject(), unmatch);
				}
			}
		}
		return _cachedMatchings;
	}
	
	
	/**
	 * Gets the change that can be associated with the eObject/eAttribute given as inputs.
	 * 
	 * @param eObject the input object (from the left, right or ancestor part).
	 * @param eAttribute the input attribute.
	 * @return the change that can be associated with the eObject/eAttribute given as inputs or null if none.
	 */
	public ChangeElement getChange(EObject eObject, EAttribute eAttribute) {
		// A null object never matches, even though the cache may hold a null key.
		if (eObject == null) {
			return null;
		}
		
		ChangeElement change = null;
		// The first leaf change in list order wins. For each change the ancestor is tested before
		// left, then right. When an attribute is given, it filters only attribute changes; other
		// leaf changes on the object match regardless.
		for (ChangeElement leafChange : getLeafChanges()) {
			if (PTObjectUtils.getAncestorObject(this, leafChange) == eObject) {
				if (eAttribute != null && leafChange instanceof AttributeChange) {
					if (((AttributeChange)leafChange).getAttribute() == eAttribute) {
						change = leafChange;
					}
				} else {
					change = leafChange;
				}
			} else if (PTObjectUtils.getLeftObject(leafChange) == eObject) {
				if (eAttribute != null && leafChange instanceof AttributeChange) {
					if (((AttributeChange)leafChange).getAttribute() == eAttribute) {
						change = leafChange;
					}
				} else {
					change = leafChange;
				}
			} else if (PTObjectUtils.getRightObject(leafChange) == eObject) {
				if (eAttribute != null && leafChange instanceof AttributeChange) {
					if (((AttributeChange)leafChange).getAttribute() == eAttribute) {
						change = leafChange;
					}
				} else {
					change = leafChange;
				}
			}
			
			if (change != null) {
				break;
			}
		}
		
		return change;
	}
	
	/**
	 * Recursively cache the matchings and matching3ways.
	 * 
	 * @param matchings list of matchings to cache.
	 */
	private void doRecursiveMatchingCache(List<Matching> matchings) {
		// Later entries overwrite earlier ones for the same key, and a null side object ends up
		// stored under the null key.
		for (Matching matching : matchings) {
			_cachedMatchings.put(matching.getLeftObject(), matching);
			_cachedMatchings.put(matching.getRightObject(), matching);
			
			if (matching instanceof Matching3Way) {
				Matching3Way matching3Way = (Matching3Way)matching;
				// The ancestor object maps to the whole Matching3Way, like the left and right
				// objects.
				_cachedMatchings.put(matching3Way.getAncestorObject(), matching);
			}
			
			// Depth-first, so a child matching overwrites its parent's entry for any shared
			// object.
			doRecursiveMatchingCache(matching.getMatchings());
		}
	}
	
	/**
	 * Gets the leaf changes of the change model.
	 * 
	 * @return the leaf changes of the change model.
	 */
	public List<ChangeElement> getLeafChanges() {
		if (_leafChanges == null) {
			_leafChanges = new ArrayList<ChangeElement>();
			// With no change model, an empty list is cached, and it stays empty until resetCache.
			if (getChangeModel() == null) {
				return _leafChanges;
			}
			// Only the top-level contents are scanned. Leaf changes are the FeatureChange and
			// PendingReference elements.
			List<ChangeElement> allChanges = getChangeModel().getContents();
			for (ChangeElement changeElement : allChanges) {
				if (changeElement instanceof FeatureChange || changeElement instanceof PendingReference) {
					_leafChanges.add(changeElement);
				}
			}
		}
		return _leafChanges;
	}
	
	/**
	 * Resets the cache.
	 */
	public void resetCache() {
		// Call this after replacing the match or change model so that both caches are rebuilt on
		// next use.
		_cachedMatchings = null;
		_leafChanges = null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append("date: "); //$NON-NLS-1$
		buffer.append(getDate());
		return buffer.toString();
	}
}
