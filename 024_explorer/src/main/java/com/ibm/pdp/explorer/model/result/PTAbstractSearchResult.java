package com.ibm.pdp.explorer.model.result;

import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.search.ui.ISearchResultListener;
import org.eclipse.search.ui.text.MatchEvent;

public abstract class PTAbstractSearchResult implements IPTSearchResult {

    /*
     * Listeners on search results
     */
    private List _listeners = new ArrayList();

    /*
     * Search Location
     */
    protected List _locations = new ArrayList();

    /*
     * Result display in a flat list model
     */
    private List _flatList = null;

    /*
     * Comparator of search result
     */
    private Comparator _comparator = null;

    /*
     * constructor
     */
    public PTAbstractSearchResult() {
    }

    public String getTooltip() {
        return getLabel();
    }

    /**
     * Add listener on search result
     */
    public void addListener(ISearchResultListener listener) {
        _listeners.add(listener);
    }

    /**
     * Remove listener on search results
     */
    public void removeListener(ISearchResultListener listener) {
        _listeners.remove(listener);
    }

    /**
     * Get next or previous match, together with its parent folder
     */
    public Object[] getMatchPath(Comparator comparator, Object match, boolean forward) {
        if (_locations.isEmpty())
            return null;
        // The flat list is a cache, rebuilt when it was cleared or when a different comparator
        // instance is passed; removeMatches, searchResultChanged and reset clear it.
        if (_flatList == null || _comparator != comparator) {
            _flatList = new ArrayList();
            _comparator = comparator;
            buildFlatList(_locations.toArray());
        }
        // A match not in the list (indexOf gives -1) makes the search start from index 0.
        int index = Math.max(_flatList.indexOf(match), 0);
        int newIndex = forward ? getNextIndex(index) : getPreviousIndex(index);
        if (newIndex < 0)
            return null;
        int locationIndex = getFolderIndex(newIndex);
        // The pair is the enclosing folder, then the element reached.
        return new Object[] { _flatList.get(locationIndex), _flatList.get(newIndex) };
    }

    /**
     * Remove selected match
     */
    public void removeMatches(IStructuredSelection selection, boolean all) {
        if (! all)
            removeSelection(selection.toList(), _locations);
        else
            _locations.clear();
        _flatList = null;
    }

    /**
     * get locations
     */
    public List getLocations() {
        return _locations;
    }

    /**
     * Notify listeners than result has changed
     */
    public void searchResultChanged()
    {
        _flatList = null;
        for (int i = 0; i < _listeners.size(); i++)
            ((ISearchResultListener) _listeners.get(i)).searchResultChanged(new MatchEvent(this));
    }

    /*
     * Reset search result
     */
    public void reset() {
        _locations.clear();
        _flatList = null;
    }

    /*
     * Build a flat list of the search result, from parent to children
     */
    private void buildFlatList(Object[] folders) {
        for (int sourcesIndex = 0; sourcesIndex < folders.length; sourcesIndex++) {
            Object object = folders[sourcesIndex];
            _flatList.add(object);
            Object[] children = null;
            if (object instanceof PTLocation) {
                children = ((PTLocation) object).getFolders(PTModelManager.getPreferredFacet()).toArray();
            } else if (object instanceof PTFolder && PTModelManager.isFacetEnabled(((PTFolder) object).getFacet().getName())) {
                children = ((PTFolder) object).getElements().toArray();
            } else
                continue;

            // Sorts the copied array only, leaving the model lists in their own order.
            Arrays.sort(children, _comparator);
            buildFlatList(children);
        }
    }

    /*
     * Return next index relative to a given index
     */
    private int getNextIndex(int index) {
        // Wraps to the start when no element follows the given index.
        int next = index >= _flatList.size() ? 0 : index + 1;
        while (next < _flatList.size()) {
            if (_flatList.get(next) instanceof PTElement)
                return next;
            next++;
        }
        return index == 0 ? -1 : getNextIndex(0);
    }

    /*
     * Return previous index relative to a given index
     */
    private int getPreviousIndex(int index) {
        // Wraps to the end: with 5 entries, index 0 moves to 4, and a fruitless scan restarts from
        // size, which also gives 4.
        int previous = index == 0 ? _flatList.size() - 1 : index - 1;
        while (previous >= 0) {
            if (_flatList.get(previous) instanceof PTElement)
                return previous;
            previous--;
        }
        return index == _flatList.size() ? -1 : getPreviousIndex(_flatList.size());
    }

    /*
     * Return folder index parent of an element whose index is in parameter
     */
    private int getFolderIndex(int index) {
        // Scans back to the nearest folder; if none precedes, index 0, the first location, is
        // used.
        int folderIndex = index;
        while (folderIndex >= 0) {
            if (_flatList.get(folderIndex) instanceof PTFolder)
                return folderIndex;
            folderIndex--;
        }
        return 0;
    }

    /**
     * Remove the selected objects from a list, recursively through the hierarchy
     */
    private void removeSelection(List selection, List list) {
        // Walks backwards so removing an entry does not shift the indices still to visit.
        for (int index = list.size() - 1; index >= 0; index--) {
            Object obj = list.get(index);
            // A selected node is removed with its whole subtree; children are only searched when
            // their parent is kept.
            if (! selection.contains(obj)) {
                if (obj instanceof PTLocation) {
                    removeSelection(selection, ((PTLocation) obj).getFolders(PTModelManager.getPreferredFacet()));
                } else if (obj instanceof PTFolder)
                    removeSelection(selection, ((PTFolder) obj).getElements());
            } else
                list.remove(obj);
        }
    }
}
