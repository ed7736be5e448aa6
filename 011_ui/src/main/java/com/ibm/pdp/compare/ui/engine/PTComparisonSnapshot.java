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
 * Comparison snapshot.
 */
public final class PTComparisonSnapshot
{
  /**
   * The copyright.
   */
  public static final String copyright = "Licensed Materials - Property of Acme\n"
      + "5725-H03\n"
      + "(C) Copyright Acme Corp. 2013, 2015.   All rights reserved.\n"
      + "US Government Users Restricted Rights - "
      + "Use, duplication or disclosure restricted by GSA ADP Schedule "
      + "Contract with Acme Corp.";

  /** The _date. */
  private Date _date;

  /** The match model. */
  private MatchModel _matchModel;

  /** The diff model. */
  private ChangeModel _changeModel;

  /** Cached matchings. */
  private Map<EObject, Object> _cachedMatchings;

  /** Cached leaf changes. */
  private List<ChangeElement> _leafChanges;

  /**
   * Gets the date.
   *
   * @return the date
   */
  public Date getDate()
  {
    return _date;
  }

  /**
   * Sets the date.
   *
   * @param date the new date
   */
  public void setDate(final Date date)
  {
    _date = date;
  }

  /**
   * Gets the match model.
   *
   * @return the match model
   */
  public MatchModel getMatchModel()
  {
    return _matchModel;
  }

  /**
   * Sets the match model.
   *
   * @param matchModel the new match model
   */
  public void setMatchModel(final MatchModel matchModel)
  {
    _matchModel = matchModel;
  }

  /**
   * Gets the diff model.
   *
   * @return the diff model
   */
  public ChangeModel getChangeModel()
  {
    return _changeModel;
  }

  /**
   * Sets the diff model.
   *
   * @param value the new diff model
   */
  public void setChangeModel(final ChangeModel value)
  {
    _changeModel = value;
  }

  /**
   * Gets the matching.
   *
   * @param eObject the e object
   * @return the matching
   */
  public Object getMatching(final EObject eObject)
  {
    // Guards the cache builder, which reads the root matching and the unmatches without null
    // checks.
    if (getMatchModel() == null || getMatchModel().getMatching() == null)
    {
      return null;
    }
    // The value is a Matching, an Unmatch, or null for an object the match model does not mention.
    return getCachedMatchings().get(eObject);
  }

  /**
   * Gets the matched object.
   *
   * @param eObject the object
   * @param partSide the part side
   * @return the matched object
   */
  public EObject getMatchedObject(final EObject eObject,
      final PTPartSide partSide)
  {
    EObject eMatchedObject = null;
    Object object = getMatching(eObject);
    if (object instanceof Matching)
    {
      // Only a Matching3Way has an ancestor side. A two-way matching, or an Unmatch on any side,
      // yields null.
      if (partSide == PTPartSide.Ancestor)
      {
        if (object instanceof Matching3Way)
        {
          eMatchedObject = ((Matching3Way) object).getAncestorObject();
        }
      }
      else if (partSide == PTPartSide.Left)
      {
        eMatchedObject = ((Matching) object).getLeftObject();
      }
      else if (partSide == PTPartSide.Right)
      {
        eMatchedObject = ((Matching) object).getRightObject();
      }
    }
    return eMatchedObject;
  }

  /**
   * Gets the cached matchings.
   *
   * @return the cached matchings
   */
  private Map<EObject, Object> getCachedMatchings()
  {
    // Built once on first lookup. It stays as is after the match model changes, until resetCache
    // is called.
    if (_cachedMatchings == null)
    {
      _cachedMatchings = new HashMap<EObject, Object>();
      List<Matching> matchings = new ArrayList<Matching>(1);
      // The root is wrapped in a one-element list so the same recursion handles every level.
      matchings.add(getMatchModel().getMatching());
      doRecursiveMatchingCache(matchings);
      List<Unmatch> unmatches = getMatchModel().getUnmatches();
      // Iterate over a copy since already matched objects are removed from the unmatches
      for (Unmatch unmatch : unmatches.toArray(new Unmatch[unmatches.size()]))
      {
        // The match model is modified here: unmatches for objects already present in a matching
        // are removed from its list. A matching takes precedence over an unmatch for the same
        // object.
        if (_cachedMatchings.containsKey(unmatch.getObject()))
        {
          unmatches.remove(unmatch);
        }
        else
        {
          _cachedMatchings.put(unmatch.getObject(), unmatch);
        }
      }
    }
    return _cachedMatchings;
  }

  /**
   * Gets the change.
   *
   * @param eObject the e object
   * @param eAttribute an attribute eAttribute
   * @return the change, or null if none
   */
  public ChangeElement getChange(final EObject eObject, final EAttribute eAttribute)
  {
    if (eObject == null)
    {
      return null;
    }
    ChangeElement change = null;
    // Leaf changes are scanned in list order, and the first hit is returned.
    for (ChangeElement leafChange : getLeafChanges())
    {
      // For each change, the ancestor side is tested first, then left, then right.
      if (PTObjectUtils.getAncestorObject(this, leafChange) == eObject)
      {
        // A null attribute, or a change that is not an attribute change, matches any change on the
        // object. An attribute only narrows attribute changes.
        if (eAttribute == null || !(leafChange instanceof AttributeChange))
        {
          change = leafChange;
        }
        else if (((AttributeChange) leafChange).getAttribute() == eAttribute)
        {
          change = leafChange;
        }
      }
      else if (PTObjectUtils.getLeftObject(leafChange) == eObject)
      {
        if (eAttribute == null || !(leafChange instanceof AttributeChange))
        {
          change = leafChange;
        }
        else if (((AttributeChange) leafChange).getAttribute() == eAttribute)
        {
          change = leafChange;
        }
      }
      else if (PTObjectUtils.getRightObject(leafChange) == eObject)
      {
        if (eAttribute == null || !(leafChange instanceof AttributeChange))
        {
          change = leafChange;
        }
        else if (((AttributeChange) leafChange).getAttribute() == eAttribute)
        {
          change = leafChange;
        }
      }
      if (change != null)
      {
        break;
      }
    }
    return change;
  }

  /**
   * Do recursive matching cache.
   *
   * @param matchings the matchings
   */
  private void doRecursiveMatchingCache(final List<Matching> matchings)
  {
    for (Matching matching : matchings)
    {
      // Later puts overwrite earlier ones. If an object appears in several matchings, the last one
      // visited depth-first wins.
      _cachedMatchings.put(matching.getLeftObject(), matching);
      _cachedMatchings.put(matching.getRightObject(), matching);
      if (matching instanceof Matching3Way)
      {
        Matching3Way matching3Way = (Matching3Way) matching;
        _cachedMatchings.put(matching3Way.getAncestorObject(), matching);
      }
      // Recursion depth equals the depth of the matching tree.
      doRecursiveMatchingCache(matching.getMatchings());
    }
  }

  /**
   * Gets the leaf changes.
   *
   * @return the leaf changes
   */
  public List<ChangeElement> getLeafChanges()
  {
    if (_leafChanges == null)
    {
      // The list is cached even when empty. A change model set later is seen only after
      // resetCache.
      _leafChanges = new ArrayList<ChangeElement>();
      if (getChangeModel() == null)
      {
        return _leafChanges;
      }
      List<ChangeElement> allChanges = getChangeModel().getContents();
      for (ChangeElement changeElement : allChanges)
      {
        // Only FeatureChange and PendingReference entries count as leaves; other entries are
        // skipped.
        if (changeElement instanceof FeatureChange || changeElement instanceof PendingReference)
        {
          _leafChanges.add(changeElement);
        }
      }
    }
    return _leafChanges;
  }

  /**
   * Resets the cached matchings and leaf changes.
   */
  public void resetCache()
  {
    // Call this after replacing the match or change model; both caches are rebuilt lazily on next
    // use.
    _cachedMatchings = null;
    _leafChanges = null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#toString()
   */
  public String toString()
  {
    StringBuilder buffer = new StringBuilder();
    buffer.append("date: ");
    buffer.append(getDate());
    return buffer.toString();
  }
}
