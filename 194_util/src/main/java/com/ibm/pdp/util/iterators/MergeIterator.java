package com.ibm.pdp.util.iterators;

import com.ibm.pdp.util.sort.NaturalComparator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * A {@link Iterator} class dedicated to iterate over multiple sorted collections
 */
public class MergeIterator<E> implements Iterator<E>
{
    /**
     * Merges iterators that are each sorted by cmp. Every non-empty source sits in a TreeSet
     * ordered by its current head, and next returns the smallest head. Sources added later wait in
     * newIterators until the next hasNext drains them into the set.
     */
    public static final String copyright =
        "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
        "5724-T07\n" + //$NON-NLS-1$
        "(C) Copyright Acme Ltd. 2010, 2011.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

    /**
     * A comparator class between {@link SortableIterator}.
     */
    protected static class SortableIteratorComparator<E> implements Comparator<SortableIterator<E>>
    {
        protected Comparator<? super E> cmp;
        
        public SortableIteratorComparator(Comparator<? super E> comparator)
        {
            this.cmp = comparator;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int compare(SortableIterator<E> left, SortableIterator<E> right)
        {
            // cmp decides the order, and rank only breaks ties.
            int result = cmp.compare(left.nextElement, right.nextElement);

            // TreeSet treats compare == 0 as a duplicate and would drop one of two iterators with
            // equal heads; falling back to rank keeps both. For example, heads 5 (rank 1) and 5
            // (rank 2) compare as -1, so the first-added iterator comes first. Ranks are positive,
            // so the subtraction cannot overflow.
            return (result == 0) ? left.rank - right.rank : result;
        }
    }

    /**
     * A comparable iterator that can be managed by standard jdk sort
     */
    protected static class SortableIterator<E> implements Iterator<E>
    {
        /** the proxied iterator */
        protected Iterator<? extends E> iterator;
        /** the next element of the iterator */
        protected E nextElement;
        /** the rank of the iterator; breaks ties between iterators with equal next elements */
        protected int rank;

        /**
         * rank must be unique within a merge. newSortableIterator supplies it from ++iterCount.
         */
        public SortableIterator(int count, Iterator<? extends E> iter)
        {
            this.iterator = iter;
            this.rank = count;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean hasNext()
        {
            return this.iterator.hasNext();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public E next()
        {
            // The set orders by nextElement, so this must only be called while the iterator is out
            // of sortedIterators. Changing the head of a member would break the TreeSet order.
            this.nextElement = this.iterator.next();
            return nextElement;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void remove()
        {
            this.iterator.remove();
        }
    }

    /** the list of all concerned iterators to merge */
    protected List<Iterator<E>> newIterators;
    /** the comparator for merge operation */
    protected Comparator<? super E> cmp;
    /** set to true to ignore elements which are equal (according to comparator) */
    protected boolean skipSameElements;

    /** ordered set of sortable iterators */
    protected SortedSet<SortableIterator<E>> sortedIterators;
    /** list of iterators which have been selected for their next element */
    protected List<SortableIterator<E>> selectedIterators;
    /** maintain a counter on current iterators */
    protected int iterCount;

    /**
     * Default constructor. Builds an MergeIterator with natural sort.
     */
    public MergeIterator()
    {
        cmp = NaturalComparator.DEFAULT_COMPARATOR;
    }

    /**
     * Constructor with comparator as parameter.
     * @param comparator comparator
     */
    public MergeIterator(Comparator<? super E> comparator)
    {
        this.cmp = comparator;
    }

    /**
     * Constructor with array of iterators as parameter with natural sort.
     * @param iterators iterators to merge
     */
    @SuppressWarnings("unchecked")
    public MergeIterator(Iterator<? extends E>... iterators)
    {
        this();
        this.newIterators = newIteratorsList();

        for (Iterator<? extends E> iter : iterators)
        {
            // These casts are unchecked, but the merge only reads elements as E and calls remove.
            // It never inserts into the sources.
            this.newIterators.add((Iterator<E>) iter);
        }
    }

    /**
     * Constructor with array of iterators as parameter with comparator.
     * @param comparator comparator
     * @param iterators iterators to merge
     */
    @SuppressWarnings("unchecked")
    public MergeIterator(Comparator<? super E> comparator, Iterator<? extends E>... iterators)
    {
        this(comparator);
        this.newIterators = newIteratorsList();

        for (Iterator<? extends E> iter : iterators)
        {
            this.newIterators.add((Iterator<E>) iter);
        }
    }

    /**
     * Constructor with first and second iterators as parameters with natural sort.
     * @param first first iterator to merge
     * @param second second iterator to merge
     */
    @SuppressWarnings("unchecked")
    public MergeIterator(Iterator<? extends E> first, Iterator<? extends E> second)
    {
        this();
        this.newIterators = newIteratorsList();
        this.newIterators.add((Iterator<E>) first);
        this.newIterators.add((Iterator<E>) second);
    }

    /**
     * Constructor with first, second and third iterators as parameters with natural sort.
     * @param first first iterator to merge
     * @param second second iterator to merge
     * @param third third iterator to merge
     */
    @SuppressWarnings("unchecked")
    public MergeIterator(Iterator<? extends E> first, Iterator<? extends E> second, Iterator<? extends E> third)
    {
        this();
        this.newIterators = newIteratorsList();
        this.newIterators.add((Iterator<E>) first);
        this.newIterators.add((Iterator<E>) second);
        this.newIterators.add((Iterator<E>) third);
    }

    /**
     * Constructor with first, second, third and fourth iterators as parameters with natural sort.
     * @param first first iterator to merge
     * @param second second iterator to merge
     * @param third third iterator to merge
     * @param fourth fourth iterator to merge
     */
    @SuppressWarnings("unchecked")
    public MergeIterator(Iterator<? extends E> first, Iterator<? extends E> second, Iterator<? extends E> third, Iterator<? extends E> fourth)
    {
        this();
        this.newIterators = newIteratorsList();
        this.newIterators.add((Iterator<E>) first);
        this.newIterators.add((Iterator<E>) second);
        this.newIterators.add((Iterator<E>) third);
        this.newIterators.add((Iterator<E>) fourth);
    }

    /**
     * Constructor with first and second iterators and comparator as parameters.
     * @param first first iterator to merge
     * @param second second iterator to merge
     * @param comparator comparator
     */
    @SuppressWarnings("unchecked")
    public MergeIterator(Iterator<? extends E> first, Iterator<? extends E> second, Comparator<? super E> comparator)
    {
        this(comparator);
        this.newIterators = newIteratorsList();
        this.newIterators.add((Iterator<E>) first);
        this.newIterators.add((Iterator<E>) second);
    }

    /**
     * Constructor with first, second and third iterators and comparator as parameters.
     * @param first first iterator to merge
     * @param second second iterator to merge
     * @param third third iterator to merge
     * @param comparator comparator
     */
    @SuppressWarnings("unchecked")
    public MergeIterator(Iterator<? extends E> first, Iterator<? extends E> second, Iterator<? extends E> third, Comparator<? super E> comparator)
    {
        this(comparator);
        this.newIterators = newIteratorsList();
        this.newIterators.add((Iterator<E>) first);
        this.newIterators.add((Iterator<E>) second);
        this.newIterators.add((Iterator<E>) third);
    }

    /**
     * Constructor with first, second, third and fourth iterators and comparator as parameters.
     * @param first first iterator to merge
     * @param second second iterator to merge
     * @param third third iterator to merge
     * @param fourth fourth iterator to merge
     * @param comparator comparator
     */
    @SuppressWarnings("unchecked")
    public MergeIterator(Iterator<? extends E> first, Iterator<? extends E> second, Iterator<? extends E> third, Iterator<? extends E> fourth, Comparator<? super E> comparator)
    {
        this(comparator);
        this.newIterators = newIteratorsList();
        this.newIterators.add((Iterator<E>) first);
        this.newIterators.add((Iterator<E>) second);
        this.newIterators.add((Iterator<E>) third);
        this.newIterators.add((Iterator<E>) fourth);
    }

    /**
     * Constructor with a list of iterators as parameter with comparator.
     * @param iteratorsList iterators to merge
     * @param comparator comparator
     */
    @SuppressWarnings("unchecked")
    public MergeIterator(List<Iterator<? extends E>> iteratorsList, Comparator<? super E> comparator)
    {
        this(comparator);
        // The caller's list is kept, not copied. storeNewIterators empties it on the next hasNext.
        this.newIterators = (List<Iterator<E>>)(List<?>) iteratorsList;
    }

    /**
     * Sets the merged iterators.
     * @param iteratorsList the new list for merged iterators
     */
    @SuppressWarnings("unchecked")
    public void setIterators(List<Iterator<? extends E>> iteratorsList)
    {
        // The caller's list is kept, not copied. storeNewIterators empties it on the next hasNext.
        this.newIterators = (List<Iterator<E>>)(List<?>) iteratorsList;
    }

    /**
     * Adds an iterator to the merged iterators.
     * @param iterator the new iterator
     */
    @SuppressWarnings("unchecked")
    public void addIterator(Iterator<? extends E> iterator)
    {
        if (newIterators == null)
            newIterators = newIteratorsList();
        // An iterator added after iteration has started joins the merge at the next hasNext call.
        newIterators.add((Iterator<E>) iterator);
    }

    /**
     * Gets the comparator used for merge operation.
     * @return the comparator
     */
    public Comparator<? super E> getComparator()
    {
        return cmp;
    }

    /**
     * Sets the comparator used for merge operation.
     * @param comparator the new comparator
     */
    public void setComparator(Comparator<? super E> comparator)
    {
        this.cmp = comparator;
    }

    /**
     * Gets the flag used to skip elements which are same according to merge operation.
     * @return the flag
     */
    public boolean getSkipSameElements()
    {
        return skipSameElements;
    }

    /**
     * Sets the flag used to skip elements which are same according to merge operation.
     * @param newValue flag
     */
    public void setSkipSameElements(boolean newValue)
    {
        this.skipSameElements = newValue;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasNext()
    {
        if (sortedIterators == null)
        {
            // The set keeps the comparator as it is now. A later setComparator does not reorder it
            // and only changes the equality test used by skipSameElements.
            sortedIterators = newIteratorsSortedSet(cmp);
            selectedIterators = newSortableIteratorsList();
        }

        // Pending iterators are drained on every hasNext, and those already exhausted are
        // discarded.
        if (newIterators != null && !newIterators.isEmpty())
        {
            // convert newIterators to sortedIterators
            storeNewIterators(newIterators);
        }

        // The iterators chosen by the last next stay out of the set and are not yet advanced, so
        // remove can still reach the element they returned. When the set is empty, only they can
        // supply more.
        if (sortedIterators.isEmpty())
        {
            // fail if no more iterators
            if (selectedIterators.isEmpty())
                return false;

            // if some selectedIterator has next object
            // there is always an element available
            if (!hasNext(selectedIterators))
                return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public E next()
    {
        if (!hasNext())
            throw new NoSuchElementException("MergeIterator.next");

        // Advances the previously selected iterators just before the next choice and returns those
        // with elements left to the set.
        if (!selectedIterators.isEmpty())
        {
            // store all selectedIterators to redispatch the next object available
            storeIterators(selectedIterators);
        }
        
        // returns the selected merged iterator
        return selectIterators();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void remove()
    {
        // Only valid after next. Before the first hasNext the list is null, and after a remove it
        // is empty, so a second remove throws.
        if (selectedIterators == null || selectedIterators.isEmpty())
            throw new IllegalStateException("MergeIterator.remove");

        // remove on selected iterators only
        for (Iterator<SortableIterator<E>> iteratorsIter = selectedIterators.iterator(); iteratorsIter.hasNext();)
        {
            SortableIterator<E> iterator = iteratorsIter.next();
            // With skipSameElements, every source that held an equal element was selected, so each
            // of them removes its copy.
            iterator.remove();
        }

        // store them for a new next
        storeIterators(selectedIterators);
    }

    /**
     * Indicates whether one selected iterator has next object.
     * @param iterators list of merged iterators
     * @return true if one iterator has next object
     */
    protected boolean hasNext(List<SortableIterator<E>> iterators)
    {
        for (Iterator<SortableIterator<E>> iteratorsIter = iterators.iterator(); iteratorsIter.hasNext();)
        {
            Iterator<E> iterator = iteratorsIter.next();
            if (iterator.hasNext())
                return true;
        }
        
        return false;
    }

    /**
     * Moves iterators from newIterators list to sortedIterators set.
     * @param iterators list to move
     */
    protected void storeNewIterators(List<Iterator<E>> iterators)
    {
        for (Iterator<Iterator<E>> iteratorsIter = iterators.iterator(); iteratorsIter.hasNext();)
        {
            Iterator<E> iterator = iteratorsIter.next();
            if (iterator.hasNext())
            {
                SortableIterator<E> sortableIterator = newSortableIterator(iterator);
                // Primes the head before insertion, because the set reads its order from
                // nextElement.
                sortableIterator.next();
                sortedIterators.add(sortableIterator);
            }
        }
        
        // Clears the given list, which may be the caller's list passed to the constructor or to
        // setIterators.
        iterators.clear();
    }

    /**
     * Moves iterators from the given list to sortedIterators set.
     * @param iterators list to move
     */
    protected void storeIterators(List<SortableIterator<E>> iterators)
    {
        for (Iterator<SortableIterator<E>> iteratorsIter = iterators.iterator(); iteratorsIter.hasNext();)
        {
            SortableIterator<E> iterator = iteratorsIter.next();
            if (iterator.hasNext())
            {
                // for next merged element
                iterator.next();
                sortedIterators.add(iterator);
            }
        }
        
        // An empty list means nothing is selected, so remove is illegal until the next call to
        // next.
        iterators.clear();
    }

    /**
     * Selects iterators which have the same next object according to the merge comparator.
     * @return the next object
     */
    protected E selectIterators()
    {
        Iterator<SortableIterator<E>> iteratorsIter = sortedIterators.iterator();

        // take the iterator with the lower element (according to merge comparator)
        SortableIterator<E> currentIter = iteratorsIter.next();
        // The first iterator in the set holds the smallest head. Taking it out keeps its
        // nextElement stable until storeIterators advances it.
        iteratorsIter.remove();
        selectedIterators.add(currentIter);
        E lowerElement = currentIter.nextElement;

        // Only heads from different sources are merged. Equal elements within one source are still
        // returned one by one. For example, sources [1, 2] and [1, 3] give 1, 2, 3 with skipping
        // on, and 1, 1, 2, 3 without.
        if (skipSameElements)
        {
            // select other equal elements (according to merge comparator)
            while (iteratorsIter.hasNext())
            {
                currentIter = iteratorsIter.next();

                // The whole remaining set is scanned. Every iterator whose head equals
                // lowerElement is taken out, so the value is returned once and all those sources
                // advance together.
                if (cmp.compare(lowerElement, currentIter.nextElement) == 0)
                {
                    iteratorsIter.remove();
                    selectedIterators.add(currentIter);
                }
            }
        }

        return lowerElement;
    }

    /**
     * Builds a new list for iterators to merge.
     * @return the new list
     */
    protected List<Iterator<E>> newIteratorsList()
    {
        return new ArrayList<Iterator<E>>();
    }

    /**
     * Builds a new list for sortable iterators.
     * @return the new list
     */
    protected List<SortableIterator<E>> newSortableIteratorsList()
    {
        return new ArrayList<SortableIterator<E>>();
    }

    /**
     * Builds a {@link SortedSet} object using the given comparator.
     * @param comparator comparator
     * @return the new built {@link SortedSet}
     */
    protected SortedSet<SortableIterator<E>> newIteratorsSortedSet(Comparator<? super E> comparator)
    {
        return new TreeSet<SortableIterator<E>>(new SortableIteratorComparator<E>(comparator));
    }

    /**
     * Builds a sortable iterator to proxy others iterators.
     * @param iter iterator to sort
     * @return sort iterator
     */
    protected SortableIterator<E> newSortableIterator(Iterator<? extends E> iter)
    {
        // Pre-increment gives ranks from 1 upward in wrapping order, so among equal heads the
        // earlier-added source comes first.
        return new SortableIterator<E>(++iterCount, iter);
    }
}
