package com.ibm.pdp.engine.draft.editor.core;
import com.ibm.pdp.engine.draft.changes.AnchorProposal;
import com.ibm.pdp.engine.draft.changes.MatchingExtension;
import com.ibm.pdp.engine.draft.changes.NodeAnchor;
import com.ibm.pdp.engine.draft.changes.ReconcileExtension;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextInterval;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.changes.TextSegment;
import com.ibm.pdp.engine.draft.changes.TextSegmentExtremity;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.engine.internal.ITextSegment;
import com.ibm.pdp.util.Converter;
import com.ibm.pdp.util.FilterPredicate;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.containers.ArraySortedSet;
import com.ibm.pdp.util.containers.ListSortedSet;
import com.ibm.pdp.util.containers.OrderedHashedSet;
import com.ibm.pdp.util.containers.OrderedSet;
import com.ibm.pdp.util.iterators.ReverseListIterator;
import com.ibm.pdp.util.iterators.TwoWayIterator;
import com.ibm.pdp.util.sort.AbstractRangeComparator;
import com.ibm.pdp.util.sort.RangeComparator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Mixes user changes with generated source code: manages the identification of the user code
 * within generated code.
 * <p>
 * The counters and settings below are static, so they are shared by every instance.
 */
public class UserChangesMgr implements SourceCodeMixer, Serializable {
    /** plateform dependent end-of-line */
    private static final String EOL = System.getProperty("line.separator"); //$NON-NLS-1$

    /**
     * Chooses the search: 0 searches directly, 1 searches through the cache, and 2 runs both and
     * throws if they differ. Any other value makes findAllMatchings return null.
     */
    public static int findBestMatchVersion = 1;
    public static int findBestMatchCount = 0;
    public static int reuseBestMatchCount = 0;
    public static int maxStoredMatchings = 10000;
    /**
     * Minimum search cost in steps for a best-match result to be cached.
     */
    public static int minStoredWeight = 200;
    public static long maxStepCount = 1000000000l;
    /**
     * Generated info reference
     */
    protected GeneratedInfo generated;
    /**
     * Static and changed text extremities
     */
    protected ListSortedSet extremities;
    // Only user extremities. Warning: it is possible that only the start
    // or stop extremity is present in this set of extremities
    protected ListSortedSet userExtremities;
    /**
     * Text Length
     */
    protected transient int length;
    // Validated user code, for change simplification
    protected transient StringBuffer compoundText;
    /**
     * Parameters
     */
    protected boolean autoPatternRecognition = true;
    protected boolean mustSimplifyChanges = false;
    protected transient MatchingExtension matchingExtension;
    /**
     * Compares extremities
     */
    protected static final Comparator extremityComparator = new ExtremityComparator();
    /**
     * Keeps start extremities only
     */
    protected static final FilterPredicate startExtremityOnly = new FilterPredicate() {
        public boolean accept(Object o) {
            return ((TextSegmentExtremity) o).isStart();
        }
    };
    /**
     * Keeps stop extremities only
     */
    protected static final FilterPredicate stopExtremityOnly = new FilterPredicate() {
        public boolean accept(Object o) {
            return ((TextSegmentExtremity) o).isStop();
        }
    };
    /**
     * Map extremity to node
     */
    protected static final Converter extremityToNodeConverter = new Converter() {
        public Object convert(Object source) {
            return ((TextSegmentExtremity) source).getNode();
        }
    };
    /**
     * Extremities with a warning
     */
    protected static final FilterPredicate withWarningPredicate = new FilterPredicate() {
        public boolean accept(Object o) {
            TextSegmentExtremity extremity = (TextSegmentExtremity) o;
            // Only the start extremity is tested, so each node with warnings is reported once.
            if (extremity.isStart() && extremity.getNode().hasWarnings())
                return true;
            return false;
        }
    };
    /**
     * Computers and managers
     */
    protected transient IndexComputer computer = newIndexComputer();
    protected transient Simplifier simplifier;
    protected transient ReconcileExtension reconcileExtension;

    public UserChangesMgr() {
        extremities = newExtremitySortedSet();
        userExtremities = newExtremitySortedSet();
        length = -1;
        compoundText = new StringBuffer();
    }


    private synchronized void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
       s.defaultReadObject();
       // The transient caches are not serialized. They are rebuilt here in the marked out-of-date
       // state, so the first access recomputes them.
       length = -1;
       compoundText = new StringBuffer();
       computer = newIndexComputer();
    }
    @Override
    public GeneratedInfo getGeneratedInfo() {
        return generated;
    }

    @Override
    public void setGeneratedInfo(GeneratedInfo newGeneratedInfo) {
        // Runs before reconciling, so the Reconciliator can use the extension named by the new
        // generated info.
        connectReconcileExtension(newGeneratedInfo);
        if (simplifier != null) {
            simplifier.allMatchingsStore.resetTags(newGeneratedInfo);
            simplifier.multiMatchingsStore.resetTags(newGeneratedInfo);
        }
        // User changes are carried over to the new generated info only if a previous one exists
        // and changes are present. Otherwise everything is rebuilt from the new tags.
        if (generated != null && ! userExtremities.isEmpty()) {
            Reconciliator reconciliator = new Reconciliator(this, newGeneratedInfo);
            reconciliator.reconciliate();
            generated = newGeneratedInfo;
            extremities = reconciliator.getNewExtremities();
            userExtremities = reconciliator.getNewUserExtremities();
            length = -1;
            compoundText.setLength(0);
            if (matchingExtension != null)
                matchingExtension.setMatchingContext(new DefaultMatchingContext(this));
            simplifyUserChanges();
        } else {
            initialize(newGeneratedInfo);
        }
    }
    
    protected static String[] reconcileExtensionName = {
        "reconcileExtension", //$NON-NLS-1$
        "IReconcileExtension", //$NON-NLS-1$
        "reconcileextension", //$NON-NLS-1$
        "RECONCILEEXTENSION", //$NON-NLS-1$
        "reconcile_extension", //$NON-NLS-1$
        "RECONCILE_EXTENSION", //$NON-NLS-1$
        "Reconcile_Extension", //$NON-NLS-1$
    };

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    protected void connectReconcileExtension(GeneratedInfo newGeneratedInfo) {
        String extensionClassName = null;
        // The first property name found wins. With none found, the current extension is kept
        // unchanged.
        for (int i=0; i<reconcileExtensionName.length; i++) {
            extensionClassName = newGeneratedInfo.getProperty(reconcileExtensionName[i]);
            if (extensionClassName != null) break;
        }
        if (extensionClassName == null) return;
        // An empty class name explicitly disconnects the extension.
        if (extensionClassName.length() == 0) {
            setReconcileExtension(null);
        } else {
            ReconcileExtension currentExtension = getReconcileExtension();
            if (currentExtension != null) {
                // The extension is only reinstantiated when the class actually changes, so its
                // state survives repeated calls with the same name.
                if (currentExtension.getClass().getName().equals(extensionClassName))
                    return;
            }
            try {
                Class extensionClass = Util.classForName(extensionClassName);
                // Needs a public no-argument constructor. Any failure is rethrown unchecked.
                setReconcileExtension((ReconcileExtension) extensionClass.newInstance());
            } catch (Exception e) {
                throw Util.rethrow(e);
            }
        }
    }


    protected void showWarnings() {
        System.out.println("Warnings -----------------------"); //$NON-NLS-1$
        Iterator nodes = nodesWithWarning();
        while (nodes.hasNext()) {
            TextNode node = (TextNode) nodes.next();
            Iterator warnings = node.warnings();
            while (warnings.hasNext()) {
                String warning = (String) warnings.next();
                System.out.println(node.toString() +  " : " + warning); //$NON-NLS-1$
            }
        }       
    }

    protected void initialize(GeneratedInfo gi) {
        generated = gi;
        extremities.clear();
        length = -1;
        compoundText.setLength(0);
        makeExtremities(gi, extremities);
    }

    protected void makeExtremities(GeneratedInfo gi, ListSortedSet extrems) {
        createNodeHierarchy(null, gi.getRootTag(), extrems);
    }
    
    protected void createNodeHierarchy(Node parent, GeneratedTag tag, ListSortedSet extrems) {
        // Generated nodes always sit at position 0. Insertion positions -1 and 1 are created only
        // by user edits.
        Node node = newNode(parent, tag, 0);
        extrems.add(node.getHead());
        extrems.add(node.getTail());
        Iterator subTags = tag.sons().iterator();
        while (subTags.hasNext()) {
            GeneratedTag subTag = (GeneratedTag) subTags.next();
            createNodeHierarchy(node, subTag, extrems);
        }
    }

    @Override
    public void setTextAt(GeneratedTag tag, int position, CharSequence text) {
        // With shared leading blanks, "before this tag" and "after the previous tag" are the same
        // slot. It is always stored as position 1 of the previous tag, so one gap never holds two
        // user nodes.
        if (position == -1 && tag.areBlanksBeforeShared()) {
            tag = tag.previousTag();
            position = 1;
         }
        Node anchorNode = (Node) getNodeAtPosition(tag, 0, false);
        if (anchorNode == null)
            throw new RuntimeException("Can't set text on/before/after an unknown tag"); //$NON-NLS-1$
        if (anchorNode.hasUserChangeAncestor())
            throw new RuntimeException("Can' set text on/before/after a squashed tag"); //$NON-NLS-1$
        // Position 0 replaces the generated text of the tag itself, and null text restores it.
        // Other positions add, change or remove an insertion node.
        if (position == 0) {  // override
            if (text != null)
                overrideNode(anchorNode, text);
            else
                restoreNode(anchorNode);
            return;
        }
        // add or remove a user block
        Node node = (Node) getNodeAtPosition(tag, position, true);
        if (text != null) { // modify or add
            if (node == null)
                insertUserNode(tag, anchorNode.parent, position, text);
            else
                changeText(node, text);         
        } else if (node != null) {
            removeUserNode(node);
        }        
    }

    protected void overrideNode(Node node, CharSequence text) {
        // The nested nodes are swept only on the first override. A node that already has text only
        // has that text replaced.
        if (node.text == null) {
            int nbRemoved = removeSubUserNodes(node);
            node.mixedContentCount = 0;
            // Ancestors gain this override and lose the nodes it absorbed. For example, overriding
            // a node that held 2 user nodes shifts every ancestor by 1 - 2 = -1.
            changeAncestorsMixedContentCount(node, 1-nbRemoved);
            userExtremities.add(node.getHead());
            userExtremities.add(node.getTail());
        }
        changeText(node, text);        
    }
    
    /**
     * Clears every user node nested under an override that is about to replace them. Returns the
     * number of nodes removed, for the caller's count adjustment.
     */
    protected int removeSubUserNodes(Node ancestor) {
        ListSortedSet subNodesToRemove = userExtremities.subSet(newIncludedExtremitiesComparator(ancestor));
        Iterator toRemove = subNodesToRemove.iterator();
        while (toRemove.hasNext()) {
            TextSegmentExtremity extrem = (TextSegmentExtremity) toRemove.next();
            Node node = (Node) extrem.getNode();
            if (extrem.isStart()) {
                if (node.isOverride()) {
                    node.text = null;
                    node.blankIndicator = 0;
                    node.cleanWarnings();
                    node.mixedContentCount = 0;
                }
                // Only the parents strictly between the nested node and the ancestor are
                // decremented here. The ancestor's own count is zeroed by the caller, and the
                // nodes above it are adjusted there too.
                for (Node parent = node.parent; parent != null && parent != ancestor; parent = parent.parent) {
                    parent.mixedContentCount -= 1;
                }
            }
            // Insertion nodes exist only as user text, so they leave the full extremity set.
            // Override nodes stay there as plain generated nodes with their text cleared.
            if (node.isInsertion())
                extremities.remove(extrem);
        }
        // Each removed node contributes a head and a tail to the subset, so half its size is the
        // node count. It must be read before the clear below.
        int nbRemoved = subNodesToRemove.size() / 2;
        subNodesToRemove.clear();
        return nbRemoved;
    }
    

    protected void restoreNode(Node node) {
        // A node without override text is already generated content, so there is nothing to
        // restore.
        if (node.text == null) return;
        // Ancestors are decremented because their counts track the user nodes beneath them. The
        // node's own count is left as is.
        decrementAncestorsMixedContentCount(node);
        userExtremities.remove(node.getHead());
        userExtremities.remove(node.getTail());
        node.text = null;
        node.blankIndicator = 0;
        node.reindent = false;
        node.cleanWarnings();
        length = -1;
        compoundText.setLength(0);
        if (matchingExtension != null)
            matchingExtension.textChanged(0,null,null);         
    }
    
    protected Node insertUserNode(GeneratedTag tag, Node parent, int position, CharSequence text) {
        // setTextAt and getNodeAtPosition redirect this slot to position 1 of the previous tag.
        // Creating it here would give a second node for the same gap.
        if (position == -1 && tag.areBlanksBeforeShared())
            throw new RuntimeException("Strictly forbidden"); //$NON-NLS-1$
        Node node = newNode(parent, tag, position);
        extremities.add(node.getHead());
        extremities.add(node.getTail());
        userExtremities.add(node.getHead());
        userExtremities.add(node.getTail());
        incrementAncestorsMixedContentCount(node);
        node.text = text;
        node.blankIndicator = 0;
        length = -1;
        compoundText.setLength(0);
        return node;
    }
    
    protected void changeText(Node node, CharSequence newText) {
        node.text = newText;
        // New user text drops the previous blank and reindent settings.
        node.blankIndicator = 0;
        node.reindent = false;
        length = -1;
        compoundText.setLength(0);
    }
    
    protected Node removeUserNode(Node node) {
        extremities.remove(node.getHead());
        extremities.remove(node.getTail());
        userExtremities.remove(node.getHead());
        userExtremities.remove(node.getTail());
        // Only the ancestors' counts change. The removed node's own count is left as is.
        decrementAncestorsMixedContentCount(node);
        length = -1;
        compoundText.setLength(0);
        return node;
    }
    
    protected void incrementAncestorsMixedContentCount(Node node) {
        while ((node = node.parent) != null) {
            node.mixedContentCount += 1;
        }
    }
    
    protected void decrementAncestorsMixedContentCount(Node node) {
        while ((node = node.parent) != null) {
            node.mixedContentCount -= 1;
        }
    }
       
    protected void changeAncestorsMixedContentCount(Node node, int diff) {
        while ((node = node.parent) != null) {
            node.mixedContentCount += diff;
        }
    }

    public int length() {
        computeIndexes();
        return length;
    }

    @Override
    public CharSequence text() {
        // An empty buffer with a length other than 0 means the text has not been built yet. A real
        // length of 0 skips the rebuild.
        if (compoundText.length() == 0 && length != 0)
            computer.computeFullText();
        return compoundText.toString();
    }

    @Override
    public TextNode getNodeAtPosition(GeneratedTag tag, int position, boolean userCodeOnly) {
        if (position == -1 && tag.areBlanksBeforeShared()) {
            tag = tag.previousTag();
            position = 1;
         }
        TextSegmentExtremity tmp = newExtremity(tag, position, true);
        // Insertion positions exist only as user nodes, so the smaller set is enough. The full set
        // is searched only for a generated node at position 0.
        return (TextNode) (userCodeOnly || position != 0
                ? userExtremities : extremities).get(tmp);
    }

    @Override
    public Iterator rootNodes(boolean reverseOrder) {
        return nodesOnTag(generated.getRootTag(), reverseOrder);
    }
    
    public Iterator nodesOnTag(GeneratedTag tag, boolean reverseOrder) {
        // The subset for a tag spans from its insertion-before slot (-1) to its insertion-after
        // slot (1), so it holds at most three nodes. This assumes the tag's own node is present,
        // because the first next() is not guarded.
        ListSortedSet extrems = tag == generated.getRootTag() 
                ? extremities
                : extremities.subSet(newExtremity(tag, -1, true), true, newExtremity(tag, 1, false), true);
        Iterator iter = extrems.iterator();
        TextNode first  = ((TextSegmentExtremity) iter.next()).getNode();
        boolean firstIsInsert = first.getPosition() == -1; 
        TextNode second = null;
        if (firstIsInsert) {
            // Skips the tail of the insertion-before node. The next extremity is then the head of
            // the tag's own node.
            iter.next();
            second = ((TextSegmentExtremity) iter.next()).getNode();
        }
        TextNode last = ((TextSegmentExtremity) extrems.last()).getNode();
        // The last extremity belongs to an insertion-after node only when one exists. Otherwise it
        // is the tail of the tag's own node, which was already taken as first or second.
        boolean lastIsInsert = last.getPosition() == 1;
        List lst = firstIsInsert 
                ? lastIsInsert ? Arrays.asList(new TextNode[] { first, second, last })
                        : Arrays.asList(new TextNode[] { first, second })
                : lastIsInsert ? Arrays.asList(new TextNode[] { first, last })
                        : Collections.singletonList(first); 
        return reverseOrder 
                ? (Iterator) new ReverseListIterator(lst.listIterator(lst.size()), lst.size())
                : lst.iterator();
    }

    @Override
    public Iterator nodes(boolean byStopOrder) {
        return nodesFromExtremities(extremities, byStopOrder);
    }
    
    protected Iterator subNodesOf(TextNode node, boolean byStopOrder) {
        return nodesFromExtremities(extremities.subSet(newIncludedExtremitiesComparator(node)), byStopOrder);
    }

    protected Iterator nodesFromExtremities(ListSortedSet extremities, boolean byStopOrder) {
        // In stop order the set is walked backwards, so nodes come out from the last stop to the
        // first.
        return byStopOrder 
                ? Iterators.convertIterator(
                        Iterators.filterIterator(extremities.reverseIterator(), stopExtremityOnly),
                        extremityToNodeConverter) 
                : Iterators.filterIterator(extremities.iterator(), startExtremityOnly);
    }

    @Override
    public Iterator userChanges(boolean reverseOrder) {
        return Iterators.filterIterator(reverseOrder ? userExtremities.reverseIterator() : userExtremities.iterator(), startExtremityOnly);
    }

    @Override
    public Iterator nodesWithWarning() {
        return Iterators.filterIterator(extremities.iterator(), withWarningPredicate);
    }
    
    @Override
    public Iterator segments(int startIndex, int stopIndex, boolean collate, boolean skipEmpty, boolean reverseOrder) {
        if (collate)
            return collatedSegments(startIndex, stopIndex, skipEmpty, reverseOrder);
        ListSortedSet extremsInside = extremitiesInInterval(startIndex, stopIndex);
        // When no extremity lies inside, the segment enclosing the interval is delimited by its
        // nearest neighbours.
        if (extremsInside.isEmpty())
            return newSegmentIter(extremityBefore(startIndex), extremsInside, extremityAfter(stopIndex), collate, skipEmpty, reverseOrder);
        TextSegmentExtremity first = (TextSegmentExtremity) extremsInside.first();
        TextSegmentExtremity last  = (TextSegmentExtremity) extremsInside.last();
        // Widened by one extremity on each side, so the segments cut by the interval bounds are
        // still returned.
        first = previousExtremity(first);
        last  = nextExtremity(last);
        return newSegmentIter(first, extremsInside, last, collate, skipEmpty, reverseOrder);
    }
    
    protected Iterator collatedSegments(int startIndex, int stopIndex, boolean skipEmpty, boolean reverseOrder) {
        ListSortedSet extremsInside = userExtremitiesInInterval(startIndex, stopIndex);
        // Collated mode only splits at user changes. When no user change lies before or after, the
        // bounds fall back to the ends of the whole text.
        if (extremsInside.isEmpty()) {
            TextSegmentExtremity first = userExtremityBefore(startIndex);
            if (first == null)
                first = (TextSegmentExtremity) extremities.first();
            TextSegmentExtremity last = userExtremityAfter(stopIndex);
            if (last == null)
                last = (TextSegmentExtremity) extremities.last();
            return newSegmentIter(first, extremsInside, last, true, skipEmpty, reverseOrder);            
        }
        TextSegmentExtremity first = (TextSegmentExtremity) extremsInside.first();
        TextSegmentExtremity last  = (TextSegmentExtremity) extremsInside.last();
        first = previousUserExtremity(first);
        if (first == null)
            first = (TextSegmentExtremity) extremities.first();          
        last  = nextUserExtremity(last);
        if (last == null)
            last = (TextSegmentExtremity) extremities.last();
        return newSegmentIter(first, extremsInside, last, true, skipEmpty, reverseOrder);
    }

    @Override
    public TextSegmentExtremity previousExtremity(TextSegmentExtremity extremity) {
        TwoWayIterator iter = extremities.iteratorFrom(extremity, true);
        return iter.hasPrevious() ? (TextSegmentExtremity) iter.previous() : null;
    }
    
    @Override
    public TextSegmentExtremity nextExtremity(TextSegmentExtremity extremity) {
        TwoWayIterator iter = extremities.iteratorFrom(extremity, false);
        return iter.hasNext() ? (TextSegmentExtremity) iter.next() : null;
    }
    
    @Override
    public TextSegmentExtremity extremityBefore(int index) {
        ListSortedSet extremsBefore = extremitiesInInterval(-1, index);
        return extremsBefore.isEmpty() ? null : (TextSegmentExtremity) extremsBefore.last();
    }

    @Override
    public TextSegmentExtremity extremityAfter(int index) {
        ListSortedSet extremsAfter = extremitiesInInterval(index, -1);
        return extremsAfter.isEmpty() ? null : (TextSegmentExtremity) extremsAfter.first();
    }
    
    protected TextSegmentExtremity previousUserExtremity(TextSegmentExtremity extremity) {
        TwoWayIterator iter = userExtremities.iteratorFrom(extremity, true);
        return iter.hasPrevious() ? (TextSegmentExtremity) iter.previous() : null;
    }
    
    protected TextSegmentExtremity nextUserExtremity(TextSegmentExtremity extremity) {
        TwoWayIterator iter = userExtremities.iteratorFrom(extremity, false);
        return iter.hasNext() ? (TextSegmentExtremity) iter.next() : null;
    }
    
    protected TextSegmentExtremity userExtremityBefore(int index) {
        ListSortedSet extremsBefore = userExtremitiesInInterval(-1, index);
        return extremsBefore.isEmpty() ? null : (TextSegmentExtremity) extremsBefore.last();
    }

    protected TextSegmentExtremity userExtremityAfter(int index) {
        ListSortedSet extremsAfter = userExtremitiesInInterval(index, -1);
        return extremsAfter.isEmpty() ? null : (TextSegmentExtremity) extremsAfter.first();
    }

    @Override
    public Iterator segments(TextSegmentExtremity head, TextSegmentExtremity tail, boolean collate, boolean skipEmpty, boolean reverseOrder) {
        if (collate)
            return collatedSegments(head, tail, collate, skipEmpty, reverseOrder);
        ListSortedSet extrems = extremities.subSet(head, true, tail, true);
        return newSegmentIter(null, extrems, null, collate, skipEmpty, reverseOrder);
    }
    
    protected Iterator collatedSegments(TextSegmentExtremity head, TextSegmentExtremity tail, boolean collate, boolean skipEmpty, boolean reverseOrder) {
        // The bounds are exclusive here, since head and tail are passed as the outer limits. A
        // null bound means the matching end of the whole text.
        ListSortedSet extrems = userExtremities.subSet(head, false, tail, false);
        if (head == null)
            head = (TextSegmentExtremity) extremities.first();
        if (tail == null)
            tail = (TextSegmentExtremity) extremities.last();        
        return newSegmentIter(head, extrems, tail, collate, skipEmpty, reverseOrder);
    }

    protected boolean computeIndexes(TextNode node) {
        // no index computation by node
        return computeIndexes();
    }

    /**
     * Compute all text and user changes indexes.
     * @return true : was out of date ; false : was already up to date. 
     */
    protected boolean computeIndexes() {
        // A length of -1 marks the indexes and the full text as out of date. Every mutation sets
        // it back to -1.
        if (length != -1) return false;
        length = computer.computeAllIndexes();       
        return true;
    }
    
    @Override
    public Iterator includedNodes(int start, int stop, boolean byStopOrder) {
        ListSortedSet extrems = extremitiesInInterval(start, stop);
        if (extrems.isEmpty())
            return extrems.iterator();
        if (byStopOrder) {
            final Object first = extrems.first();
            FilterPredicate predicate = new FilterPredicate() {
                    public boolean accept(Object o) {
                        TextSegmentExtremity extrem = (TextSegmentExtremity) o;
                        // Keeps only nodes whose head is at or after the first extremity in the
                        // interval, so nodes straddling the start are excluded. The walk is
                        // backwards, from the last stop to the first.
                        if (extrem.isStop() 
                         && extremityComparator.compare(first, extrem.getNode().getHead()) <= 0) return true;
                        return false;
                    } 
                };
            return Iterators.convertIterator(
                    Iterators.filterIterator(extrems.reverseIterator(), predicate),
                    extremityToNodeConverter);                        
        }
        final Object last = extrems.last();
        FilterPredicate predicate = new FilterPredicate() {
            public boolean accept(Object o) {
                TextSegmentExtremity extrem = (TextSegmentExtremity) o;
                // Keeps only nodes whose tail is at or before the last extremity in the interval,
                // so nodes straddling the end are excluded.
                if (extrem.isStart()
                 && extremityComparator.compare(extrem.getNode().getTail(), last) <= 0) return true;
                return false;
            } 
        };
        return Iterators.filterIterator(extrems.iterator(), predicate);         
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
     * A relative range comparator, for inclusive user ancestors
     */
    protected static class IncludedExtremitiesRangeComparator extends AbstractRangeComparator {
        /**
         * The ancestor node
         */
        protected TextNode    ancestor;
        /**
         * The ancestor tag
         */
        protected GeneratedTag ancestorTag;

        /**
         * Constructor
         * 
         * @param node
         *          The ancestor node
         */
        public IncludedExtremitiesRangeComparator(TextNode node) {
            ancestor = node;
            ancestorTag = node.getTag();
        }

        /**
         * {@inheritDoc}
         */
        public int compareWithRange(Object o) {
            // The range is everything enclosed by the ancestor node. As in IndexRangeComparator, a
            // negative result places the extremity before the range, a positive one after, and 0 inside.
            TextSegmentExtremity extremity = (TextSegmentExtremity) o;
            TextNode node = extremity.getNode();
            GeneratedTag tag = node.getTag();
            // we have to deal with nested nodes
            if (ancestorTag.isAncestorOf(tag)) { // we are in the range
                // For descendants of the ancestor's tag, the result is 0 when the ancestor is at position
                // 0, 1 when it is at -1, and -1 when it is at 1.
                return -ancestor.getPosition(); // if the ancestor is "before", this is after
            }
            // The ancestor's own tag, or a tag enclosing it, never falls inside. It is placed by
            // position, as in ExtremityComparator.
            if ((tag == ancestorTag) || tag.isAncestorOf(ancestorTag)) {
                switch (node.getPosition()) {
                    case -1:
                        return -1; // the node comes first
                    case 1:
                        return 1; // the node's stop comes last
                    case 0:
                        return extremity.isStart() ? -1 : 1;
                }
            }
            // we place ancestors first
            return tag.getStartRank() - ancestorTag.getStartRank();
        }
    } // end of class IncludedExtremitiesRangeComparator




    /**
     * A relative range comparator, for index ranges
     */
    protected static class IndexRangeComparator extends AbstractRangeComparator {
        /**
         * The start of a range if 0 or greater
         */
        protected int start;
        /**
         * The stop of a range if 0 or greater
         */
        protected int stop;

        /**
         * Constructor
         */
        protected IndexRangeComparator() {
            // Both sides are open, so every extremity compares as inside.
            this(-1, -1);
        }

        /**
         * Constructor
         * 
         * @param startIndex
         *          The start index
         * @param stopIndex
         *          The stop index
         */
        protected IndexRangeComparator(int startIndex, int stopIndex) {
            start = startIndex;
            stop = stopIndex;
        }

        /**
         * {@inheritDoc}
         */
        public boolean isLeftLimited() {
            if (start >= 0) {
                return true;
            }
            return false;
        }

        /**
         * {@inheritDoc}
         */
        public boolean isRightLimited() {
            if (stop >= 0) {
                return true;
            }
            return false;
        }

        /**
         * Compares the range with an index
         */
        protected int compareRangeWithIndex(int index) {
            // Both bounds are inclusive, and a negative bound leaves that side open. With start 5 and
            // stop 10, index 4 gives -1, 5 and 10 give 0, and 11 gives 1.
            return (start >= 0) && (index < start) //
                    ? -1
                    : (stop >= 0) && (index > stop) ? 1 : 0;
        }

        /**
         * {@inheritDoc}
         */
        public int compareWithRange(Object o) {
            return compareRangeWithIndex(((TextSegmentExtremity) o).index());
        }
    } // end of class IndexRangeComparator
    /**
     * First and last, head and tail are swapped so that the superclass logic always receives pairs
     * in forward order.
     */
    protected static class ReverseSegmentIter extends SegmentIter {
        /**
         * Constructor in reverse order
         * 
         * @param firstExtrem
         *          The first extremity to consider. If <code>null</code>
         *          the
         *          entire manager is considered.
         * @param extremities
         *          The set of extremities
         * @param lastExtrem
         *          The last extremity to consider. If <code>null</code>
         *          the
         *          entire manager is considered.
         * @param skipEmptySegments
         *          Whether to skip empty segments
         */
        public ReverseSegmentIter(TextSegmentExtremity firstExtrem,
                                                            ListSortedSet extremities,
                                                            TextSegmentExtremity lastExtrem,
                                                            boolean skipEmptySegments) {
            // The bounds are swapped and the set is read backwards, so each pair arrives with the later
            // extremity first. The overrides below swap it back, so head stays before tail in text
            // order.
            this.first = lastExtrem;
            this.last = firstExtrem;
            this.extrems = extremities.reverseIterator();
            this.skipEmpty = skipEmptySegments;
            initialize();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected Segment newSegment(TextSegmentExtremity head,
                                                                 TextSegmentExtremity tail,
                                                                 boolean userCode,
                                                                 boolean atomic) {
            return super.newSegment(tail, head, userCode, atomic);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected boolean isUserCode(TextSegmentExtremity head, TextSegmentExtremity tail) {
            return super.isUserCode(tail, head);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected boolean isSegmentToSkip(TextSegmentExtremity head, TextSegmentExtremity tail) {
            return super.isSegmentToSkip(tail, head);
        }
    }




    /**
     * An enumeration of the {@code Segment}s of this {@code UserChangesMgr}.
     */
    protected static class CollatedSegmentIter extends SegmentIter {
        /**
         * no-arg Constructor for descendants
         */
        public CollatedSegmentIter() {
        }

        /**
         * Constructor
         * 
         * @param firstExtrem
         *          The first extremity to consider. If <code>null</code>
         *          the
         *          entire manager is considered.
         * @param extremities
         *          The set of extremities
         * @param lastExtrem
         *          The last extremity to consider. If <code>null</code>
         *          the
         *          entire manager is considered.
         * @param skipEmptySegments
         *          Whether to skip empty segments
         */
        public CollatedSegmentIter(TextSegmentExtremity firstExtrem,
                                                             ListSortedSet extremities,
                                                             TextSegmentExtremity lastExtrem,
                                                             boolean skipEmptySegments) {
            super(firstExtrem, extremities, lastExtrem, skipEmptySegments);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void makeNextSegment() {
            if (tail == null) {
                return; // reached the end.
            }
            // Merges consecutive pairs with the same user-code flag into one non-atomic segment. The
            // first pair with a different flag is left in head and tail to start the next segment.
            boolean userCode = isUserCode(head, tail);
            nextSegment = newSegment(head, tail, userCode, false);
            while (findNextSegment()) {
                if (isUserCode(head, tail) != userCode) {
                    return;
                }
                nextSegment.tail = tail;
                nextSegment.atomic = false;
                if (nextSegment.includingNode != null) {
                    // The owner widens to cover each added extremity, while a top-level segment stays
                    // top-level.
                    nextSegment.includingNode = nextSegment.includingNode.commonAncestorWith(tail.getNode());
                }
            }
        }
    } // end of class CollatedSegmentIter
    /**
     * For a non-empty range the result is the common ancestor of the nodes enclosing each end.
     */
    public TextNode includingNode(int start, int stop) {
        if (start == stop) {
            return includingNode(start);
        }
        TextNode leftNode = ((TextSegment)segments(start, start, false, true, true).next()).getIncludingNode();
        TextNode rightNode = ((TextSegment)segments(stop, stop, false, true, false).next()).getIncludingNode();
        return leftNode.commonAncestorWith(rightNode);
    }

    /**
     * With no extremity at the index, the enclosing node is the one opened by the previous start,
     * or the parent of the one closed by the previous stop. Otherwise the shallowest node with an
     * extremity there wins; ties keep the first one met.
     */
    protected TextNode includingNode(int index) {
        ListSortedSet extrems = extremitiesInInterval(index, index);
        if (extrems.isEmpty()) {
            TextSegmentExtremity previousExtremity = extremityBefore(index);
            return previousExtremity.isStart() ? previousExtremity.getNode() : previousExtremity.getNode().getParent();
        } else {
            int minDepth = Integer.MAX_VALUE;
            TextNode foundNode = null;
            Iterator iter = extrems.iterator();
            while (iter.hasNext()) {
                TextNode node = ((TextSegmentExtremity) iter.next()).getNode();
                if (node.getDepth() < minDepth) {
                    foundNode = node;
                    minDepth = node.getDepth();
                }
            }			
            return foundNode;
        }
    }

    protected ListSortedSet extremitiesInInterval(int start, int stop) {
        return extremities.subSet(newIndexRangeComparator(start, stop));
    }

    public ListSortedSet userExtremitiesInInterval(int start, int stop) {
        return userExtremities.subSet(newIndexRangeComparator(start, stop));
    }

    /**
     * Among extremities sitting exactly on a bound, only the shallowest one is kept as the cut
     * point. A start there keeps its node inside the result and a stop there keeps it out; the
     * reverse holds at the upper bound.
     */
    protected ListSortedSet reduceExtremitiesSubSet(ListSortedSet subSet, int start, int stop) {
        if (subSet.isEmpty()) {
            return subSet;
        }
        TextSegmentExtremity first;
        {
            Iterator headIter = subSet.iterator();
            first = (TextSegmentExtremity) headIter.next();
            first = (first.index() == start) ? findFirstExtremityWithLowerDepth(first, headIter) : null;
        }
        TextSegmentExtremity last;
        {
            Iterator tailIter = subSet.reverseIterator();
            last = (TextSegmentExtremity) tailIter.next();
            last = (last.index() == stop) ? findLastExtremityWithLowerDepth(last, tailIter) : null;
        }
        if ((first == null) && (last == null)) {
            return subSet;
        }
        boolean firstIncluded = (first != null) && first.isStart();
        boolean lastIncluded = (last != null) && last.isStop();
        return subSet.subSet(first, firstIncluded, last, lastIncluded);
    }

    protected TextSegmentExtremity findFirstExtremityWithLowerDepth(TextSegmentExtremity first, Iterator iter) {
        int index = first.index();
        int minDepth = first.getNode().getDepth();
        while (iter.hasNext()) {
            TextSegmentExtremity extrem = (TextSegmentExtremity) iter.next();
            if (extrem.index() != index) {
                return first;
            }
            int depth = extrem.getNode().getDepth();
            if (depth < minDepth) {
                minDepth = depth;
                first = extrem;
            }
        }
        return first;
    }

    /**
     * Uses <= so that on equal depth the extremity found last in reverse order wins, which is the
     * earliest one in forward order, as in the lower-bound search.
     */
    protected TextSegmentExtremity findLastExtremityWithLowerDepth(TextSegmentExtremity last, Iterator iter) {
        int index = last.index();
        int minDepth = last.getNode().getDepth();
        while (iter.hasNext()) {
            TextSegmentExtremity extrem = (TextSegmentExtremity) iter.next();
            if (extrem.index() != index) {
                return last;
            }
            int depth = extrem.getNode().getDepth();
            if (depth <= minDepth) {
                minDepth = depth;
                last = extrem;
            }
        }
        return last;
    }

    protected ListSortedSet newExtremitySortedSet() {
        return (ListSortedSet) new ArraySortedSet(extremityComparator);
    }

    /**
     * A null parent makes a root node bound to this manager.
     */
    protected Node newNode(Node parent, GeneratedTag tag, int position) {
        return parent == null ? 
            new RootNode(this, tag, position) : 
            new Node(parent, tag, position);
    }

    protected TextSegmentExtremity newExtremity(GeneratedTag tag, int position, boolean isStart) {
        return new TmpExtremity(tag, position, isStart);
    }

    protected RangeComparator newIncludedExtremitiesComparator(TextNode node) {
        return new IncludedExtremitiesRangeComparator(node);
    }

    protected RangeComparator newIndexRangeComparator(int startIndex, int stopIndex) {
        return new IndexRangeComparator(startIndex, stopIndex);
    }

    protected IndexComputer newIndexComputer() {
        return new IndexComputer(this);
    }

    protected Iterator newChildrenIterator(GeneratedTag parent, boolean reverseOrder) {
        return new ChildrenIterator(this, parent, reverseOrder);
    }

    protected Iterator newSegmentIter(TextSegmentExtremity first, 
        ListSortedSet extrems,
        TextSegmentExtremity last,
        boolean collate, 
        boolean skipEmpty, 
        boolean reverse) {
        return  collate ? 
            reverse ?
                new ReverseCollatedSegmentIter(first, extrems, last, skipEmpty) :
                new CollatedSegmentIter(first, extrems, last, skipEmpty) :
            reverse ?
                new ReverseSegmentIter(first, extrems, last, skipEmpty) :
                new SegmentIter(first, extrems, last, skipEmpty);
    }

    //// Simplification part //////////////////////////////////////////////////////////////////////

    public boolean isAutomaticPatternRecognition() {
        return autoPatternRecognition;
    }

    public void setAutomaticPatternRecognition(boolean newValue) {
        this.autoPatternRecognition = newValue;
    }

    public boolean doPatternRecognition() {
        if (simplifier == null) {
            simplifier = new Simplifier(this);
        }
        return simplifier.simplify();
    }

    public boolean simplifyInsertions() {
        if (simplifier == null) {
            simplifier = new Simplifier(this);
        }
        return simplifier.simplifyInsertions();
    }

    /**
     * The flag is reset before simplifying. autoPatternRecognition chooses full pattern
     * recognition over simplifying insertions only.
     */
    protected boolean simplifyUserChanges() {
        mustSimplifyChanges = false;
        return autoPatternRecognition ? doPatternRecognition() : simplifyInsertions();
    }

    public void checkSimplifyUserChanges() {
        if (mustSimplifyChanges) {
            simplifyUserChanges();
        }
    }

    //// Extremities part //////////////////////////////////////////////////////////////////////

    protected boolean sequenceEquals(CharSequenceInterval left, int leftIdx, CharSequence right, int rightIdx, int len) {
        while (len-- > 0) {
            if (left.charAt(leftIdx++) != right.charAt(rightIdx++)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sequences of different lengths never match; characters are compared from the end.
     */
    protected boolean sequenceEquals(CharSequence left, CharSequence right) {
        int len = left.length();
        if (right.length() != len) {
            return false;
        }
        while (--len >= 0) {
            if (left.charAt(len) != right.charAt(len)) {
                return false;
            }
        }
        return true;
    }

    //// API part ////////////////////////////////////////////////////////////////////////////////

    public TextInterval manageInterval(int start, int stop) {
        return null;
    }

    /**
     * Inserted nodes lose their extremities entirely; changed generated nodes keep them but drop
     * their user text. Ancestor counts are decremented once per node, on its stop extremity only.
     */
    public void clearAllChanges() {
        Iterator changes = userExtremities.iterator();
        while (changes.hasNext()) {
            TextSegmentExtremity extremity = (TextSegmentExtremity) changes.next();
            Node node = (Node) extremity.getNode();
            if (node.isInsertion()) {
                extremities.remove(extremity);
                if (extremity.isStop()) {
                    decrementAncestorsMixedContentCount(node);
                }
            } else {
                if (extremity.isStop()) {
                    node.text = null;
                    node.blankIndicator = 0;
                    node.cleanWarnings();
                    decrementAncestorsMixedContentCount(node);
                }
            }
        }
        userExtremities.clear();
        length = -1;
        compoundText.setLength(0);
        mustSimplifyChanges = false;
    }

    /**
     * Extremities must nest like brackets: every stop closes the latest open start, and a user
     * change node never lies inside another one.
     */
    public void concistencyCheck() {
        int startCount = 0;
        int stopCount = 0;
        Iterator iter = extremities.iterator();
        List stack = new ArrayList();
        int inUserNodeCount = 0;
        while (iter.hasNext()) {
            TextSegmentExtremity extrem = (TextSegmentExtremity) iter.next();
            if (extrem.isStart()) {
                stack.add(extrem);
                startCount++;
                checkNode((Node) extrem.getNode());
                if (extrem.getNode().isUserChange()) {
                    if (inUserNodeCount != 0) {
                        throw new RuntimeException("User node included in another user node");
                    }
                    inUserNodeCount = 1;
                }
            } else {
                TextSegmentExtremity lastStart = (TextSegmentExtremity) stack.get(stack.size()-1);
                if (extrem.getNode() != lastStart.getNode()) {
                    throw new RuntimeException("Wrong end extremity");
                }
                if (extrem.getNode().isUserChange() && (-- inUserNodeCount < 0)) {
                    throw new RuntimeException("End of user node with no corresponding begin");
                }
                stack.remove(stack.size()-1);
                stopCount++;
            }
        }
        if (startCount != stopCount) {
            throw new RuntimeException("Not the same number of start and stop");
        }
    }

    protected void checkNode(Node node) {
        ListSortedSet includedUserExtremities =
            userExtremities.subSet(newIncludedExtremitiesComparator(node));
        // Each user change counted in mixedContentCount contributes a start and a stop, hence the
        // factor 2. Nodes below a user change are not checked.
        if (!node.hasUserChangeAncestor() && ((2  * node.mixedContentCount) != includedUserExtremities.size())) {
            throw new RuntimeException("Wrong included count");
        }
    }

    /**
     * The next simplification builds a fresh simplifier.
     */
    public void clearStoredMatchings() {
        simplifier = null;
    }

    public ReconcileExtension getReconcileExtension() {
        return reconcileExtension;
    }

    public void setReconcileExtension(ReconcileExtension newReconcileExtension) {
        reconcileExtension = newReconcileExtension;
    }

    /**
     * Setting the same instance again does nothing, while replacing an existing extension throws.
     * The simplifier is dropped so that it is rebuilt with the new extension.
     */
    public void setMatchingExtension(MatchingExtension newMatchingExtension) {
        if (newMatchingExtension == matchingExtension) {
            return;
        }
        // Don't change the matching extension once one is set
        if (matchingExtension != null) {
            throw new RuntimeException("Change pas de matching extension quand c'est pas utile !!!");
        }
        matchingExtension = newMatchingExtension;
        matchingExtension.setMatchingContext(new DefaultMatchingContext(this));
        simplifier = null;
    }

    /**
     * Created lazily with the default extension, which needs a matching context before use.
     */
    public MatchingExtension getMatchingExtension() {
        if (matchingExtension == null) {
            matchingExtension = new IgnoreSpaceMatchingExtension(); // (need the default MatchingContext)
            matchingExtension.setMatchingContext(new DefaultMatchingContext(this));
        }
        return matchingExtension;
    }

    //// Inner class //////////////////////////////////////////////////////////////////////

    protected static class Interval implements TextInterval {
        protected UserChangesMgr mgr;
        protected int start;
        protected int stop;

        protected Interval(int startIndex, int stopIndex) {
            start = startIndex;
            stop = stopIndex;
        }

        public int startIndex() {
            return start;
        }

        public int stopIndex() {
            return stop;
        }

        public CharSequence text() {
            return mgr.text().subSequence(start, stop);
        }

        /**
         * A change starting at or after stop leaves the interval alone, so text inserted exactly
         * at stop stays outside it. The shift is the length difference of the change: replacing
         * [5,8) by "ab" gives 2 - 8 + 5 = -1, so an interval [10,20) after it becomes [9,19).
         */
        protected void updateFromUserChange(int changeStart, int changeStop, CharSequence newText) {
            if (changeStart >= stop) {
                return;
            }
            int len = newText.length();
            int shift = len - changeStop + changeStart;
            if (changeStop <= start) {
                start += shift;
                stop += shift;
                return;
            }

            // A change covering the whole interval collapses it to an empty interval just after
            // the new text.
            if ((changeStart <= start) && (changeStop >= stop)) {
                start = stop = changeStart + len;
                return;
            }

            // The change starts inside the interval and reaches its end, so the interval is cut
            // back to the change start.
            if (changeStop >= stop) {
                stop = changeStart;
                return;
            }

            // The remaining case is a change ending inside the interval: start moves just past the
            // new text and stop shifts by the length difference.
            start = changeStart + len;
            stop += shift;
            return;
        }

        protected void updateFromModelChange(ListSortedSet oldExtremities, ListSortedSet newExtremities) {
        }
    }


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



    /**
     * An implementation of the <code>TextSegment</code> interface. Also
     * implements <code>ITextSegment</code>.
     */
    protected static class Segment implements TextSegment, ITextSegment {
        /**
         * The start extremity
         */
        protected TextSegmentExtremity head;

        /**
         * The stop extremity
         */
        protected TextSegmentExtremity tail;

        /**
         * The including node. If <code>null</code>, this segment lies at the top
         * level.
         */
        protected TextNode             includingNode;

        /**
         * <code>true</code> if and only if the segment is entirely generated code
         */
        protected boolean              generatedCode;

        /**
         * <code>true</code> if and only if the segment is from a user change
         */
        protected boolean              userCode;

        /**
         * <code>true</code> if and only if this segment is an atom: It does not
         * contain mixed generated and user code
         */
        protected boolean              atomic;

        /**
         * no-arg Constructor for descendants
         */
        public Segment() {
        }

        /**
         * Constructor
         * 
         * @param startExtremity
         *          The start extremity
         * @param stopExtremity
         *          The stop extremity
         * @param ownerNode
         *          The owner node. If <code>null</code>, this segment lies at the
         *          top
         *          level.
         * @param fullGeneratedCode
         *          <code>true</code> if and only if the segment is entirely
         *          generated code
         * @param fullUserCode
         *          <code>true</code> if and only if the segment is from a user
         *          change
         * @param atomicSegment
         *          <code>true</code> if and only if this segment is an atom: It does
         *          not contain mixed generated and user code
         */
        public Segment(TextSegmentExtremity startExtremity,
                                     TextSegmentExtremity stopExtremity,
                                     TextNode ownerNode,
                                     boolean fullGeneratedCode,
                                     boolean fullUserCode,
                                     boolean atomicSegment) {
            head = startExtremity;
            tail = stopExtremity;
            includingNode = ownerNode;
            generatedCode = fullGeneratedCode;
            userCode = fullUserCode;
            atomic = atomicSegment;
        }

        /**
         * @return This segment's head extremity.
         */
        @Override
        public TextSegmentExtremity getHead() {
            return head;
        }

        /**
         * @return This segment's tail extremity.
         */
        @Override
        public TextSegmentExtremity getTail() {
            return tail;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int length() {
            return tail.index() - head.index();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Iterator subSegments(boolean collate, boolean skipEmpty, boolean reverseOrder) {
            return getManager().segments(getHead(), getTail(), collate, skipEmpty, reverseOrder);
        }

        /**
         * @return This segment's start index.
         */
        @Override
        public int startIndex() {
            return head.index();
        }

        /**
         * @return This segment's stop index.
         */
        @Override
        public int stopIndex() {
            return tail.index();
        }

        /**
         * @return The including node. If <code>null</code>, this segment lies at
         *         the top level.
         */
        @Override
        public TextNode getIncludingNode() {
            return includingNode;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean isAtomic() {
            return atomic;
        }

        /**
         * @return <code>true</code> if and only if this segment is empty
         */
        @Override
        public boolean isEmpty() {
            if (head.index() == tail.index()) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * @return <code>true</code> if and only if this segment is entirely
         *         generated code
         */
        @Override
        public boolean isGeneratedCode() {
            return generatedCode;
        }

        /**
         * @return <code>true</code> if and only if this segment is from a user
         *         change
         */
        @Override
        public boolean isUserCode() {
            return userCode;
        }

        /**
         * @return <code>true</code> if and only if this segment spans a single
         *         node that is pure indent
         */
        @Override
        public boolean isPureIndent() {
            // True only when the segment runs from a node's start to that same node's stop.
            if (head.isStart() && tail.isStop() && head.getNode() == tail.getNode() && head.getNode().isPureIndent()) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public CharSequence text() {
            return getManager().text().subSequence(head.index(), tail.index());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TextSegment)) {
                return false;
            }
            TextSegment segment = (TextSegment) other;
            // Equality is identity of both extremities, against any TextSegment. hashCode combines the
            // same two.
            if (segment.getHead() == head && segment.getTail() == tail) {
                return true;
            }
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int hashCode() {
            return head.hashCode() ^ tail.hashCode();
        }

        /**
         * @return The <code>UserChangesMgr</code>.
         */
        protected UserChangesMgr getManager() {
            // The head's node must be a Node, which carries the manager.
            return ((Node) getHead().getNode()).getManager();
        }

        @Override
        public String toString() {
            return fullText().subSequence(beginIndex(), endIndex()).toString();
        }

        /**
         * @return The generated text
         */
        public CharSequence generatedText() {
            // These offsets are in the generated text, not in the compound text.
            int start = head.generatedIndex();
            int stop = tail.generatedIndex();
            return getManager().getGeneratedInfo().getText().subSequence(start, stop);
        }

        public boolean isEditable() {
            TextNode node = getIncludingNode();
            if (node == null) { // at top level
                return true;
            }
            int position = node.getPosition();
            // Top level is always editable. A position 0 node is checked against its own tag's change
            // control, any other position against its parent's tag. A zero value allows edits, and a
            // non-zero position without a parent is not editable.
            return position == 0
                    ? node.getTag().getChangeControl() == 0
                    : (node.getParent() != null) &&
                        (node.getParent().getTag().getChangeControl() == 0);
        }

        public boolean isFromMacro() {
            if (generatedCode && (includingNode.getTag().getProperty("msp") != null)) {
                return true;
            }
            return false;
        }

        public boolean isGenerated() {
            // Counts as generated: generated code, user code that only spans a pure-indent node, or a
            // reformatted node (override plus reindent).
            boolean result = isGeneratedCode() || (isUserCode() && isPureIndent());
            if (!result) { // check reformat
                return isReformated();
            }
            return result;
        }

        public boolean isInserted() {
            if (isModified() && getIncludingNode().isInsertion()) {
                return true;
            }
            return false;
        }

        public boolean isModified() {
            return !isGenerated();
        }

        public boolean isReformated() {
            TextNode node = getIncludingNode();
            if (node.isOverride() && node.isReindent()) {
                return true;
            }
            return false;
        }

        public boolean isRemoved() {
            // A modified segment left empty counts as removed.
            if (isModified() && isEmpty()) {
                return true;
            }
            return false;
        }

        public int beginIndex() {
            return startIndex();
        }

        public int endIndex() {
            return stopIndex();
        }

        public CharSequence fullText() {
            return getManager().text();
        }

        public char charAt(int index) {
            // The index is relative to the segment: for a segment at 10..15, charAt(2) reads the full
            // text at 12.
            return fullText().charAt(beginIndex() + index);
        }

        public CharSequence subSequence(int start, int end) {
            return fullText().subSequence(beginIndex() + start, beginIndex() + end);
        }




    } // end of class Segment




    /**
     * Computes the indexes of the extremities
     */
    protected static class IndexComputer {
        /**
         * The manager
         */
        protected UserChangesMgr mgr;

        /**
         * Constructor
         * 
         * @param manager
         *          The manager
         */
        public IndexComputer(UserChangesMgr manager) {
            mgr = manager;
        }

        /**
         * Computes the indexes
         * 
         * @return The length
         */
        public int computeAllIndexes() {
            // Walks the extremities in sorted order, stores each node's start and stop offset in the
            // compound text, and returns the total length. At least one extremity is required, since the
            // first next() is unchecked. Inside an override node, the node's own text stands for
            // everything it encloses. For example, an override node starting at 10 with text "abc" gets
            // start 10, the index moves to 13, every nested node gets start = stop = 13, and its own
            // stop is 13.
            Iterator extremities = mgr.extremities.iterator();
            TextSegmentExtremity extremity = (TextSegmentExtremity) extremities.next();
            Node node = (Node) extremity.getNode();
            node.start = 0;
            boolean override = node.isOverride();
            // A first node that overrides contributes its whole text at once.
            int index = override ? node.text.length() : 0;
            while (extremities.hasNext()) {
                TextSegmentExtremity nextExtremity = (TextSegmentExtremity) extremities.next();
                Node nextNode = (Node) nextExtremity.getNode();
                // Extremities of nested nodes are collapsed onto the current index and skipped. The
                // extremity stays on the override's start until that node's own stop appears, so no
                // distance is added for the enclosed text.
                if (override && (nextNode != node)) {
                    if (extremity.isStart()) {
                        nextNode.stop = index;
                        nextNode.start = index;
                    }
                    continue;
                }
                // The override text was counted when its start was met, so nothing is added on the way to
                // its stop.
                if (!override) {
                    index += distance(extremity, nextExtremity);
                }
                if (nextExtremity.isStart()) {
                    nextNode.start = index;
                } else {
                    nextNode.stop = index;
                }
                extremity = nextExtremity;
                node = nextNode;
                // Only a start extremity opens an override. After a stop, the walk measures generated gaps
                // again.
                override = extremity.isStart() && node.isOverride();
                if (override) {
                    index += node.text.length();
                }
            }
            return index;
        }

        /**
         * Computes length between two extremities
         * 
         * @param from
         *          The lower extremity
         * @param to
         *          The upper extremity
         * @return The length
         */
        protected int distance(TextSegmentExtremity from, TextSegmentExtremity to) {
            // Number of characters the compound text holds between two consecutive extremities.
            // Positions are -1, 0 or 1. Blanks before a position -1 node and after a position 1 node are
            // left out. chars() follows the same cases and offsets, so these lengths match what
            // computeFullText appends.
            TextNode fromNode = from.getNode();
            TextNode toNode = to.getNode();
            GeneratedTag fromTag = fromNode.getTag();
            GeneratedTag toTag = toNode.getTag();
            if (from.isStart()) {
                if (to.isStop()) {
                    // A start followed by a stop covers the whole node: its user text length for a user
                    // change, otherwise its tag's generated length.
                    return fromNode.isUserChange() ? fromNode.length() : fromTag.length();
                }
                int generatedGap = toTag.getStartIndex() - fromTag.getStartIndex();
                if (toNode.getPosition() != -1) {
                    return generatedGap;
                }
                // remove the blanks before the node
                return generatedGap - toTag.nbBlanksBefore();
            }
            if (to.isStop()) {
                int generatedGap = toTag.getStopIndex() - fromTag.getStopIndex();
                if (fromNode.getPosition() != 1) {
                    return generatedGap;
                }
                //  remove the blanks following the node
                return generatedGap - fromTag.nbBlanksAfter();
            }
            int fromPosition = fromNode.getPosition();
            int toPosition = toNode.getPosition();
            // Stop to start: nothing lies after the stop of a position -1 node or before the start of a
            // position 1 node.
            if (fromPosition == -1 || toPosition == 1) {
                return 0;
            }
            // Example: the previous tag stops at 40 and the next starts at 50. With 2 blanks after a
            // position 1 node and 3 before a position -1 node, the gap is 50 - 40 - 2 - 3 = 5. A
            // negative result is clamped to 0.
            int gap = toTag.getStartIndex() - fromTag.getStopIndex();
            if (fromPosition == 1) {
                gap -= fromTag.nbBlanksAfter(); //  remove the blanks following the node
            }
            if (toPosition == -1) {
                gap -= toTag.nbBlanksBefore(); //  remove the blanks before the node
            }
            return gap > 0 ? gap : 0;
        }

        /**
         * Compute full text
         */
        public void computeFullText() {
            // Rebuilds the compound text in the same walk order as computeAllIndexes. A node that is a
            // user change, or that includes no user change, is copied whole (its user text or its tag
            // text), and the extremities nested in it are skipped.
            StringBuffer buffer = mgr.compoundText;
            // Cleared first so that repeated calls rebuild the text instead of appending to it.
            buffer.setLength(0);
            Iterator extremities = mgr.extremities.iterator();
            TextSegmentExtremity extremity = (TextSegmentExtremity) extremities.next();
            Node node = (Node) extremity.getNode();
            boolean quickJump = node.isUserChange() || !node.includeUserChange();
            if (quickJump) {
                append(buffer, node.isUserChange() ? node.text : node.tag.getText());
            }
            while (extremities.hasNext()) {
                TextSegmentExtremity nextExtremity = (TextSegmentExtremity) extremities.next();
                Node nextNode = (Node) nextExtremity.getNode();
                if (quickJump && (nextNode != node)) {
                    continue;
                }
                if (!quickJump) {
                    append(buffer, chars(extremity, nextExtremity));
                }
                extremity = nextExtremity;
                node = nextNode;
                // Only a start extremity begins a whole-node copy.
                quickJump = extremity.isStart() && (node.isUserChange() || !node.includeUserChange());
                if (quickJump) {
                    append(buffer, node.isUserChange() ? node.text : node.tag.getText());
                }
            }
        }

        /**
         * Appends characters to buffer
         * 
         * @param buffer
         *          To be appended to
         * @param chars
         *          To be appended
         */
        protected void append(StringBuffer buffer, CharSequence chars) {
            // Capacity is reserved once so the char-by-char copy does not regrow the buffer.
            int len = chars.length();
            buffer.ensureCapacity(buffer.length() + len);
            for (int i = 0; i < len; i += 1) {
                buffer.append(chars.charAt(i));
            }
        }

        /**
         * Compute the characters present between 2 extremities
         * 
         * @param from
         *          The lower extremity
         * @param to
         *          The upper extremity
         * @return The characters
         */
        protected CharSequence chars(TextSegmentExtremity from, TextSegmentExtremity to) {
            Node fromNode = (Node) from.getNode();
            Node toNode = (Node) to.getNode();
            GeneratedTag fromTag = fromNode.getTag();
            GeneratedTag toTag = toNode.getTag();
            if (from.isStart()) {
                if (to.isStop()) {
                    return fromNode.isUserChange() ? fromNode.text : fromTag.getText();
                }
                int start = fromTag.getStartIndex();
                int stop = toNode.position != -1
                        ? toTag.getStartIndex()
                        : toTag.getStartIndex() - toTag.nbBlanksBefore();
                return mgr.getGeneratedInfo().getText().subSequence(start, stop);
            }
            if (to.isStop()) {
                int start = fromNode.position != 1
                        ? fromTag.getStopIndex()
                        : fromTag.getStopIndex() + fromTag.nbBlanksAfter();
                int stop = toTag.getStopIndex();
                return mgr.getGeneratedInfo().getText().subSequence(start, stop);
            }
            int fromPosition = fromNode.position;
            int toPosition = toNode.position;
            // These are the same empty cases as in distance().
            if (fromPosition == -1 || toPosition == 1) {
                return "";
            }
            int start = fromTag.getStopIndex();
            if (fromPosition == 1) {
                start += fromTag.nbBlanksAfter(); // skip the blanks following the node
            }
            int stop = toTag.getStartIndex();
            if (toPosition == -1) {
                stop -= toTag.nbBlanksBefore(); // remove the blanks before the node
            }
            // When removed blanks make the bounds cross, no text is returned instead of a reversed
            // range.
            return (stop > start) //
                    ? mgr.getGeneratedInfo().getText().subSequence(start, stop)
                    : "";
        }
    } // end of class IndexComputer




    /**
     * The comparator for extremities. Uses the rank of the tag and the position.
     */
    protected static class ExtremityComparator implements Comparator, Serializable {
        /**
         * {@inheritDoc}
         */
        @Override
        public int compare(Object o1, Object o2) {
            // Puts extremities in text order. Within one tag, nodes go by position (-1, 0, 1), and at
            // the same position the start precedes the stop: 0 - 1 gives -1. Against a descendant tag, a
            // position -1 node lies wholly before it, a position 1 node wholly after, and a position 0
            // node encloses it. Unrelated tags go by start rank. A position other than -1, 0 or 1 leaves
            // the switch and falls through to the later tests.
            if (o1 == o2) {
                return 0;
            }
            TextSegmentExtremity left = (TextSegmentExtremity) o1;
            TextSegmentExtremity right = (TextSegmentExtremity) o2;
            TextNode leftNode = left.getNode();
            TextNode rightNode = right.getNode();
            GeneratedTag leftTag = leftNode.getTag();
            GeneratedTag rightTag = rightNode.getTag();
            if (leftTag == rightTag) {
                int cmp = leftNode.getPosition() - rightNode.getPosition();
                return cmp != 0 ? cmp //
                        : (left.isStart() ? 0 : 1) - (right.isStart() ? 0 : 1);
            }
            // we have to deal with nested nodes
            if (leftTag.isAncestorOf(rightTag)) {
                switch (leftNode.getPosition()) {
                    case -1:
                        return -1; // the left node comes first
                    case 1:
                        return 1; // the left's stop comes last
                    case 0:
                        return left.isStart() ? -1 : 1;
                }
            }
            if (rightTag.isAncestorOf(leftTag)) {
                switch (rightNode.getPosition()) {
                    case -1:
                        return 1; // the right node comes first
                    case 1:
                        return -1; // the right's stop comes last
                    case 0:
                        return right.isStart() ? 1 : -1;
                }
            }
            // we place ancestors first
            return leftTag.getStartRank() - rightTag.getStartRank();
        }
    } // end of class ExtremityComparator




    /**
     * An enumeration of the {@code Segment}s of this {@code UserChangesMgr}.
     */
    protected static class SegmentIter implements Iterator {
        /**
         * The first extremity of the entire segment, or <code>null</code>
         */
        protected TextSegmentExtremity   first;
        /**
         * The last extremity of the entire segment, or <code>null</code>
         */
        protected TextSegmentExtremity   last;
        /**
         * The iterator for extremities.
         */
        protected Iterator   extrems;
        /**
         * Whether to skip empty segments
         */
        protected boolean    skipEmpty;
        /**
         * The head extremity of the next segment
         */
        protected TextSegmentExtremity   head;
        /**
         * The tail extremity of the next segment
         */
        protected TextSegmentExtremity   tail;
        /**
         * The next segment to be returned,
         * or <code>null</code> if this has not been built yet.
         */
        protected Segment    nextSegment;

        /**
         * no-arg Constructor for descendants
         */
        public SegmentIter() {
        }

        /**
         * Constructor
         * 
         * @param firstExtrem
         *          The first extremity to consider. If <code>null</code>
         *          the entire
         *          manager is considered.
         * @param extremities
         *          The set of extremities
         * @param lastExtrem
         *          The last extremity to consider. If <code>null</code>
         *          the entire manager is considered.
         * @param skipEmptySegments
         *          Whether to skip empty segments
         */
        public SegmentIter(TextSegmentExtremity firstExtrem,
                                             ListSortedSet extremities,
                                             TextSegmentExtremity lastExtrem,
                                             boolean skipEmptySegments) {
            first = firstExtrem;
            last = lastExtrem;
            this.extrems = extremities.iterator();
            skipEmpty = skipEmptySegments;
            initialize();
        }

        /**
         * Initializes the iterator
         */
        protected void initialize() {
            // The tail is primed here and findNextSegment moves it into head. It is the given first
            // extremity, otherwise the set's first one, otherwise last; a null last leaves the iterator
            // empty.
            tail = ((first != null) ? first : (extrems.hasNext() ? ((TextSegmentExtremity) extrems.next()) : last));
            if (tail != null) {
                findNextSegment();
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean hasNext() {
            // There is one segment of lookahead. nextSegment is built lazily, while head and tail
            // already hold the pair after it, or null once the end is reached.
            if (nextSegment == null) {
                makeNextSegment();
            }
            if (nextSegment != null) {
                return true;
            }
            return false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException("SegmentIter.next");
            }
            Object segmentToReturn = nextSegment;
            nextSegment = null;
            return segmentToReturn;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void remove() {
            throw new UnsupportedOperationException("SegmentIter.remove");
        }

        /**
         * Builds the next segment from <head> and <tail>,
         * then moves on to the following one.
         */
        protected void makeNextSegment() {
            if (tail == null) {
                return; // reached the end.
            }
            // Plain iteration yields one atomic segment per pair of adjacent extremities.
            nextSegment = newSegment(head, tail, isUserCode(head, tail), true);
            findNextSegment();
        }

        /**
         * Moves <head> and <tail> to the next segment that is not to be skipped.
         * 
         * @return <code>false</code> if and only if the end has been reached
         */
        protected boolean findNextSegment() {
            while (true) {
                // The end is found by identity with last. With last null, the set is read to exhaustion.
                if (tail == last) {
                    head = tail = null; // reached the end.
                    return false;
                }
                head = tail;
                tail = (extrems.hasNext() ? ((TextSegmentExtremity) extrems.next()) : last);
                if (tail == null) {
                    head = null; // reached the end.
                    return false;
                }
                if (!isSegmentToSkip(head, tail)) {
                    return true;
                }
            }
        }

        /**
         * Builds a segment.
         * 
         * @param head
         *          The segment's head
         * @param tail
         *          The segment's tail
         * @param userCode
         *          <code>true</code> if and only if the segment is  from a user change
         * @param atomic
         *          <code>true</code> if and only if this segment is an atom: It does not contain
         *          mixed generated and user code
         * @return The new segment
         */
        protected Segment newSegment(TextSegmentExtremity head,
                                                                 TextSegmentExtremity tail,
                                                                 boolean userCode,
                                                                 boolean atomic) {
            // The owner is the common ancestor of both extremity nodes. A segment is always either
            // generated or user code, never both.
            TextNode ownerNode = head.getNode().commonAncestorWith(tail.getNode());
            return new Segment(head, tail, ownerNode, !userCode, userCode, atomic);
        }

        /**
         * Returns whether a segment is from user code
         * 
         * @param head
         *          The segment's head
         * @param tail
         *          The segment's tail
         * @return <code>true</code> if and only if the segment is  from a user change
         */
        protected boolean isUserCode(TextSegmentExtremity head, TextSegmentExtremity tail) {
            // The segment is user code when it opens at the start of, or closes at the stop of, a user
            // change that is not a reindent.
            TextNode headNode = head.getNode();
            TextNode tailNode = tail.getNode();
            return (head.isStart() && headNode.isUserChange() && !headNode.isReindent()) ||
                         (tail.isStop() && tailNode.isUserChange() && !tailNode.isReindent());
        }

        /**
         * Returns whether a segment must be skipped, ie it is empty and skipEmpty is <code>true</code>
         * or it lies between the stop of a node and the start of the node of the same tag
         * at the next position
         * 
         * @param head
         *          The segment's head
         * @param tail
         *          The segment's tail
         * @return <code>true</code> if and only if the segment must be skipped
         */
        protected boolean isSegmentToSkip(TextSegmentExtremity head, TextSegmentExtremity tail) {
            // Besides empty segments, the gap from the stop of one node to the start of the node at the
            // next position of the same tag is skipped, for example the stop at position -1 to the start
            // at position 0. A pair with a start head or a stop tail is skipped only when empty.
            if (skipEmpty && (head.index() == tail.index())) {
                return true;
            }
            if (head.isStart() || tail.isStop()) {
                return false;
            }
            TextNode headNode = head.getNode();
            TextNode tailNode = tail.getNode();
            if ((headNode.getTag() == tailNode.getTag()) && (tailNode.getPosition() - headNode.getPosition() == 1)) {
                return true;
            }
            return false;
        }
    } // end of class SegmentIter


    /**
     * An enumeration of the {@code Segment}s of this {@code UserChangesMgr},
     * in the reverse order.
     */
    protected static class ReverseCollatedSegmentIter extends CollatedSegmentIter {
        /**
         * Constructor in reverse order
         * 
         * @param firstExtrem
         *          The first extremity to consider. If <code>null</code>
         *          the
         *          entire manager is considered.
         * @param extremities
         *          The set of extremities
         * @param lastExtrem
         *          The last extremity to consider. If <code>null</code>
         *          the
         *          entire manager is considered.
         * @param skipEmptySegments
         *          Whether to skip empty segments
         */
        public ReverseCollatedSegmentIter(TextSegmentExtremity firstExtrem,
                                                                            ListSortedSet extremities,
                                                                            TextSegmentExtremity lastExtrem,
                                                                            boolean skipEmptySegments) {
            // Same reversal as in ReverseSegmentIter.
            this.first = lastExtrem;
            this.last = firstExtrem;
            this.extrems = extremities.reverseIterator();
            this.skipEmpty = skipEmptySegments;
            initialize();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected Segment newSegment(TextSegmentExtremity head,
                                                                 TextSegmentExtremity tail,
                                                                 boolean userCode,
                                                                 boolean atomic) {
            return super.newSegment(tail, head, userCode, atomic);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected boolean isUserCode(TextSegmentExtremity head, TextSegmentExtremity tail) {
            return super.isUserCode(tail, head);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected boolean isSegmentToSkip(TextSegmentExtremity head, TextSegmentExtremity tail) {
            return super.isSegmentToSkip(tail, head);
        }
    } // end of class ReverseCollatedSegmentIter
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
     * The reconcilator object used to move user change nodes in the new generated code
     */
    protected static class Reconciliator {
        /** The source code mixer */
        protected UserChangesMgr mgr;

        /** The old generated structure */
        protected GeneratedInfo oldGenerated;

        /** The generated structure */
        protected GeneratedInfo newGenerated;

        /** The old extremities */
        protected ListSortedSet oldExtremities;

        /** The new user extremities including both generated and user change nodes */
        protected ListSortedSet newExtremities;

        /** The old user changes extermities */
        protected ListSortedSet oldUserExtremities;
        /** The new user extremities including only user change nodes (not re-located) */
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
                     || ((points & 4) != 0 && containsWarning(newAnchorsByPreferedOrder))
                     || ((points & 1) != 0 && containsMovedWarning(newAnchorsByPreferedOrder))
                     || ((points & 2) != 0 && newAnchorsByPreferedOrder.size() > 1)) {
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


    /**
     * Find a best matching of tags=user-source-code
     *  the algorithm principle is the following :
     *  - tag matchings=find all possibilities to reuse the same tag, ie : count many same tags contents
     *  - All the possible matching are tested
     *  - the best matching is the greatest total of matching, the matching's order is kept.
     */
    protected static class Simplifier implements Serializable {
        /**
         * A temporary structure which exists only when looking for a "best match" simplification. A TagMatching
         * indicates how a tag matches the user code :
         * <ul>
         * <li>tag : the tag currently being matched against user code.</li>
         * <li>tokens : the tokens of the tag.</li>
         * <li>indexes : indexes[i] is the position of tokens[i] within the user code.</li>
         * <li>start, stop : the interval of the user code covered by the matching.</li>
         * <li>matchingLength : the total length of all the tokens, PLUS the total length of all sub-tag matchings.</li>
         * <li>fullMatching : whether all tokens and sub-tag matchings actually have been found in the user code.</li>
         * <li>subTagMatchings : the sub-tags matchings of _this_ TagMatching.</li>
         * </ul>
         */
        protected static class TagMatching implements Serializable { // tag:[tag.start:stop] => userCode[start:stop]
            protected GeneratedTag tag;

            /**
             * Text tokens, among the text to analyze
             */
            protected CharSequence[] tokens;

            /**
             * <code>true</code> if all tokens match the generated tag; <code>false</code> otherwise.
             */
            protected boolean fullMatching;

            /**
             * Index of the first token in this matching
             */
            protected int start;

            /**
             * Index of the last token in this matching
             */
            protected int stop;

            /**
             * Number of characters matching the generated tag
             */
            protected int matchingLength;

            /**
             * Contextual indexes (context : tokens around this partial match)
             */
            protected int[] indexes;

            // subTagMatchings : represents the tagMatchings use to collect/validate this tagMatching
            protected TagMatching[] subTagMatchings;

            /**
             * Creates a matching without tag.
             */
            protected TagMatching() {}

            /**
             * Constructor.
             * 
             * @param generatedTag the tag used to generate the matched text
             */
            protected TagMatching(GeneratedTag generatedTag) {
                super();
                tag = generatedTag;
            }
        }


        /**
         * The current node manager being simplified.
         */
        protected UserChangesMgr mgr;

        /**
         * Comparator that compares the tag matching results.
         */
        protected Comparator tagMatchingComparator;

        /**
         * Comparator that compares the multi-tag matching results. This comparator is used to sort
         * the matching results when trying to match a text to the generated tags.
         */
        protected Comparator multiTagMatchingComparator;

        protected MatchingsStore multiMatchingsStore;

        protected MatchingsStore allMatchingsStore;


        /**
         * The number of step in the last find-best-match search
         */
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
         * Transient, so it is not restored by deserialization. The ignore-case and ignore-space
         * searches dereference it, so it must be set before they run.
         */
        protected transient MatchingExtension extension; // cached value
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

        /**
         * A comparator written and used to sort partial matching results. 
         */
        protected static class MultiTagMatchingComparator implements Comparator, Serializable {

            /**
             * Constructor.
             */
            public MultiTagMatchingComparator() {
                super();
            }

            /**
             * compare m1 & m2, return a positive value if m1 is better than m2
             * criteria are : matchingLength, then the shorter covered range, then closer to the start
             */
            public int compare(Object oMulti1, Object oMulti2) {
                // A null argument ranks below any matching.
                if (oMulti2 == null)
                    return 1;
                if (oMulti1 == null)
                    return -1;

                return compareMatchings((MultiTagMatching) oMulti1, (MultiTagMatching) oMulti2);
            }

            /**
             * Compare two partial matchings.
             * This comparison is based on several arguments: number of matching, user text length, position ...
             * 
             * @return a negative value if <code>left</code> is first; a positive value if <code>right</code> is first;
             * 0 is left side and right side are strictly equivalents
             */
            protected int compareMatchings(MultiTagMatching left, MultiTagMatching right) {
                // Prefer the largest matching
                int cmp = left.matchingLength - right.matchingLength;
                if (cmp != 0) {
                    return cmp;
                }
                // Prefer the shortest
                cmp = (right.stop - right.start) - (left.stop - left.start);
                if (cmp != 0) {
                    return cmp;
                }
                // Prefer the nearest generation
                cmp = right.start - left.start;
                return cmp;
            }
        }

        /**
         * Find all the matchings of the tags and choose the best combination
         */
        protected MultiTagMatching findBestMatch0(GeneratedTag[] tags, CharSequenceInterval userCode) {
            TagMatching[][] tagMatchingsArray = findAllMatchings(tags, userCode);
            if (tagMatchingsArray == null)
                return null;
            return chooseBestMatch(tags, tagMatchingsArray);
        }

        /**
         * Fill maxPossibleGain with the best matching length still reachable after each level
         * and return the best total matching length
         * @param matchingsArray -> sort array of tag matching
         */
        protected int bestTotalMatchingLength(TagMatching[][] matchingsArray, int[] maxPossibleGain) {
            int nbElements = matchingsArray.length;
            TagMatching[] matchings;
            int totalMatchingLength = 0;
            for (int m = nbElements - 1; m >= 0; m--) {
                matchings = matchingsArray[m];
                // Each matchings array is sorted by ascending matchingLength, so the last entry is
                // the tag's best one.
                if (matchings != null)
                    totalMatchingLength += (maxPossibleGain[m] = matchings[matchings.length - 1].matchingLength);
                else
                    maxPossibleGain[m] = 0;
            }

            // all possible gain after the actual level 
            int total = totalMatchingLength;
            // Turns the best lengths into gains reachable strictly after each level. Example: best
            // lengths [4,0,3] (total 7) become [3,3,0].
            for (int i = 0; i < nbElements; i++) {
                total -= maxPossibleGain[i];
                maxPossibleGain[i] = total;
            }
            return totalMatchingLength;
        }

        /**
         * Fill limits with the index before the best matchings that have the same MatchingLength,
         * return true if no limit is set
         * note : matchingsArray of matchings must be sorted in order of matchingLength
         */
        protected boolean bestMatchingsLimit(TagMatching[][] matchingsArray, int[] limits) {
            TagMatching[] matchings;
            int idx;
            boolean allPossibilityAreLimited = true;
            for (int m = limits.length - 1; m >= 0; m--) {
                matchings = matchingsArray[m];
                if (matchings == null)
                    limits[m] = -1;
                else {
                    idx = matchings.length - 1;
                    // lowIndexOf returns ~low, so ~ undoes it and -1 gives the index just before
                    // the group of greatest matchingLength. Example: lengths [2,3,5,5] give first
                    // index 2 and limit 1, so only indexes 2 and 3 lie above it. If every matching
                    // shares the greatest length, the limit is -1.
                    limits[m] = ~lowIndexOf(matchings[idx].matchingLength, 0, idx, matchings) - 1;
                    if (limits[m] != -1)
                        allPossibilityAreLimited = false;
                }
            }
            return allPossibilityAreLimited;
        }

        /**
         * Move limits to the next group of matchings that have the same MatchingLength,
         * return true if no limit is set
         * note : matchingsArray of matchings must be sorted in order of matchingLength
         * @param matchingsArray, matchings used for combination
         * @param limits, a limit array filled by bestMatchingsLimit or nextMatchingsLimit
         */
        protected boolean nextMatchingsLimit(TagMatching[][] matchingsArray, int[] limits) {
            TagMatching[] matchings;
            int idx;
            boolean allPossibilityAreLimited = true;
            for (int m = limits.length - 1; m >= 0; m--) {
                matchings = matchingsArray[m];
                if (limits[m] != -1) {
                    idx = limits[m];
                    // Steps down one length group. idx is the last index of the next lower group.
                    // Example: with [2,3,5,5] and limit 1, the new limit is 0; the next call gives
                    // -1, which marks the tag as exhausted.
                    limits[m] = ~lowIndexOf(matchings[idx].matchingLength, 0, idx, matchings) - 1;
                    if (limits[m] != -1)
                        allPossibilityAreLimited = false;
                }
            }
            return allPossibilityAreLimited;
        }

        /**
         *  binary search of the lowest index having the given matchingLength in the ordered array,
         *  the result is returned as ~index
         */
        protected int lowIndexOf(int matchingLength, int low, int high, TagMatching[] ordered) {
            int middle;
            while (low <= high) {
                middle = (low + high) >> 1;
                // Equal goes left, anything else goes right. This finds the first index only when
                // the searched length is the greatest in [low, high], as it is for every caller.
                if (ordered[middle].matchingLength == matchingLength)
                    high = middle - 1;
                else
                    low = middle + 1;
            }
            return ~low;
        }

        protected void showLevels(MultiTagMatching best, TagMatching[][] matchingsArray) {
            //show levels
            System.out.print("Levels= ");
            for (int i = 0; i < best.length; i++) {
                System.out.print(levelOf(best.matchings[i], matchingsArray[i]));
                System.out.print(' ');
            }
            System.out.println();
        }

        protected int levelOf(TagMatching mt, TagMatching[] l) {
            if (mt == null)
                return 0;

            // Levels count groups of equal matchingLength from the end. Level 1 is the greatest
            // length, and 0 means no matching.
            int matchingLength = Integer.MAX_VALUE;
            int level = 0;
            for (int i = l.length - 1; i >= 0; i--) {
                if (l[i].matchingLength < matchingLength) {
                    level++;
                    matchingLength = l[i].matchingLength;
                }
                if (l[i] == mt)
                    return level;
            }
            return level;
        }

        /**
         * Return the matchings to browse
         */
        protected TagMatching[][] selectMatchings(TagMatching[][] matchingsArray) {
            countCombinations(matchingsArray);
            return matchingsArray;
        }

        protected long countCombinations(TagMatching[][] matchingsArray) {
            // count nb of combination of matchings 
            long nbOfCombination = 1;
            int n;
            TagMatching[] tmArray;
            for (int i = 0; i < matchingsArray.length; i++) {
                tmArray = matchingsArray[i];
                if (tmArray != null) {
                    n = 1 + tmArray.length;
                    // Saturates at Long.MAX_VALUE instead of overflowing. n counts the empty
                    // choice as well. Example: tags with 2 and 3 matchings give 3*4 = 12
                    // combinations.
                    if (nbOfCombination > (Long.MAX_VALUE / n))
                        return Long.MAX_VALUE;
                    nbOfCombination *= n;
                }
            }
            return nbOfCombination;
        }

        /**
         *  Return the best combination of matchings
         *  first try to combine only the best matchings of each tag,
         *  if it is not possible, browse all the combinations
         */
        protected MultiTagMatching chooseBestMatch(GeneratedTag[] tags, TagMatching[][] matchingsArray) {
            int nbOfTags = tags.length;
            MultiTagMatching current = new MultiTagMatching(nbOfTags);
            MultiTagMatching best = new MultiTagMatching(nbOfTags);
            // -1 lets any complete combination, even one of length 0, replace best, and it
            // disables pruning until a first result exists.
            best.matchingLength = -1;
            int[] limits = new int[nbOfTags];
            bestMatchingsLimit(matchingsArray, limits);
            // This stops at the first combination built only from each tag's greatest-length
            // matchings. That total is the maximum, but it is not compared on range or start.
            boolean completed = browseBestMatchings0(0, matchingsArray, limits, current, best);
            if (!completed) {
                // calculation of the possible length coverage by the actual matching from this level
                int[] maxPossibleGain = new int[nbOfTags];
                bestTotalMatchingLength(matchingsArray, maxPossibleGain);
                current = new MultiTagMatching(nbOfTags);
                // Test 1 selects browseMatchings1. Tests 10, 12 and 13 run two variants and throw
                // if the comparator ranks their results differently.
                browseMatchings(0, matchingsArray, current, best, maxPossibleGain, nbOfTags, 1);
            }
            return best;
        }

        protected void browseMatchings(
            int level,
            TagMatching[][] matchingsArray,
            MultiTagMatching current,
            MultiTagMatching best,
            int[] maxPossibleGain,
            int size,
            int test) {

            if (test == 0) {
                browseMatchings0(level, matchingsArray, current, best, maxPossibleGain);
                return;
            }
            if (test == 1) {
                browseMatchings1(level, matchingsArray, current, best, maxPossibleGain);
                return;
            }
            if (test == 2) {
                browseMatchings2(level, matchingsArray, current, best, maxPossibleGain, null);
                return;
            }
            if (test == 3) {
                int[] bestGain = new int[size];
                browseMatchings3(level, matchingsArray, current, best, maxPossibleGain, bestGain);
                return;
            }
            if (test == 10) { // test1, test0 = same results
                MultiTagMatching current0 = new MultiTagMatching(size),
                    best0 = new MultiTagMatching(size),
                    current1 = new MultiTagMatching(size),
                    best1 = new MultiTagMatching(size);
                browseMatchings0(level, matchingsArray, current0, best0, maxPossibleGain);
                browseMatchings1(level, matchingsArray, current1, best1, maxPossibleGain);
                MultiTagMatchingComparator comp = new MultiTagMatchingComparator();
                if (comp.compare(best0, best1) != 0)
                    throw new RuntimeException("browsematchings(....) give two differents results");
                best.copyFrom(best0);
            }
            if (test == 12) { // test2, test1 = same results
                MultiTagMatching current2 = new MultiTagMatching(size),
                    best2 = new MultiTagMatching(size),
                    current1 = new MultiTagMatching(size),
                    best1 = new MultiTagMatching(size);
                browseMatchings1(level, matchingsArray, current1, best1, maxPossibleGain);
                browseMatchings2(level, matchingsArray, current2, best2, maxPossibleGain, null);
                MultiTagMatchingComparator comp = new MultiTagMatchingComparator();
                if (comp.compare(best2, best1) != 0)
                    throw new RuntimeException("browsematchings(....) give two differents results");
                best.copyFrom(best1);
            }
            if (test == 13) { // test3, test1 = same results
                int[] bestGain = new int[size];
                MultiTagMatching current3 = new MultiTagMatching(size),
                    best3 = new MultiTagMatching(size),
                    current1 = new MultiTagMatching(size),
                    best1 = new MultiTagMatching(size);

                browseMatchings1(level, matchingsArray, current1, best1, maxPossibleGain);
                browseMatchings3(level, matchingsArray, current3, best3, maxPossibleGain, bestGain);
                MultiTagMatchingComparator comp = new MultiTagMatchingComparator();
                if (comp.compare(best3, best1) != 0)
                    throw new RuntimeException("browsematchings(....) give two differents results");
                best.copyFrom(best1);
            }
        }

        protected void browseMatchings0(
            int level,
            TagMatching[][] matchingsArray,
            MultiTagMatching current,
            MultiTagMatching best,
            int[] maxPossibleGain) {

            if (level == matchingsArray.length) {
                // Only a strictly better current replaces best, so the first of equal combinations
                // is kept.
                int cmp = compareMatchings(best, current);
                if (cmp < 0)
                    best.copyFrom(current);
                return;
            }

            TagMatching[] matchings = matchingsArray[level];
            if (matchings != null) {
                TagMatching matching;
                int nbOfMatchings = matchings.length;
                for (int m = nbOfMatchings - 1; m >= 0; m--) {
                    matching = matchings[m];
                    // stop immediatly if prediction of length is not good
                    if ((current.matchingLength + (matching != null ? matching.matchingLength : 0)
                        + maxPossibleGain[level])
                        < best.matchingLength)
                        return;
                    // When addMatching refuses the matching, the branch is skipped but still
                    // counted as a step.
                    if (current.addMatching(matching)) { // can add it ??
                        browseMatchings0(level + 1, matchingsArray, current, best, maxPossibleGain);
                        current.removeLastMatching();
                    }
                    stepCount++;
                }
            }
            // test case with empty matching for this tag
            // stop immediatly if prediction of length is not good
            if (current.matchingLength + maxPossibleGain[level] < best.matchingLength)
                return;
            current.addMatching(null);
            browseMatchings0(level + 1, matchingsArray, current, best, maxPossibleGain);
            current.removeLastMatching();
            stepCount++;
        }

        // manage case when same tag pointer the same user's code

        protected void browseMatchings1(
            int level,
            TagMatching[][] matchingsArray,
            MultiTagMatching current,
            MultiTagMatching best,
            int[] maxPossibleGain) {

            if (level == matchingsArray.length) {
                int cmp = compareMatchings(best, current);
                if (cmp < 0)
                    best.copyFrom(current);
                return;
            }

            TagMatching[] matchings = matchingsArray[level];
            if (matchings != null) {
                TagMatching matching;
                int nbOfMatchings = matchings.length;
                // manage some incompatibilities
                boolean firstMatchingAdded = false;
                int lastMatchingAddedSize = 0;
                int lastMatchingAddedStop = Integer.MAX_VALUE;
                for (int m = nbOfMatchings - 1; m >= 0; m--) {
                    matching = matchings[m];
                    // stop immediatly if prediction of length is not good
                    if ((current.matchingLength + (matching != null ? matching.matchingLength : 0)
                        + maxPossibleGain[level])
                        < best.matchingLength)
                        return;
                    // After the first accepted matching at this level, a later one is tried only
                    // if its length differs from the last accepted one and it stops before it.
                    // When current is still empty (length 0), neither restriction applies.
                    if (!firstMatchingAdded ||
                        ((current.matchingLength == 0 || matching.matchingLength != lastMatchingAddedSize)
                            && (current.matchingLength == 0 || matching.stop < lastMatchingAddedStop))) {
                        if (current.addMatching(matching)) { // can add it ??
                            firstMatchingAdded = true;
                            lastMatchingAddedSize = matching.matchingLength;
                            lastMatchingAddedStop = matching.stop;
                            browseMatchings1(level + 1, matchingsArray, current, best, maxPossibleGain);
                            current.removeLastMatching();
                        }
                        stepCount++;
                    }
                }
            }
            // test case with empty matching for this tag
            // stop immediatly if prediction of length is not good
            if (current.matchingLength + maxPossibleGain[level] < best.matchingLength)
                return;
            current.addMatching(null);
            browseMatchings1(level + 1, matchingsArray, current, best, maxPossibleGain);
            current.removeLastMatching();
            stepCount++;
        }

        // as browseMatchings1, and also skip matchings that are not before the range
        // found for the same level, the range found at this level is returned
        protected int[] browseMatchings2(
            int level,
            TagMatching[][] matchingsArray,
            MultiTagMatching current,
            MultiTagMatching best,
            int[] maxPossibleGain,
            int[] sameLevelResults) { // set the resulting start and stop

            if (level == matchingsArray.length) {
                int cmp = compareMatchings(best, current);
                if (cmp < 0)
                    best.copyFrom(current);
                return null;
            }

            int[] results = sameLevelResults;
            int[] resultNextLevel = null;

            TagMatching[] matchings = matchingsArray[level];
            if (matchings != null) {
                TagMatching matching;
                int nbOfMatchings = matchings.length;
                // manage some incompatibilities
                boolean firstMatchingAdded = false;
                int lastMatchingAddedSize = 0;
                int lastMatchingAddedStop = Integer.MAX_VALUE;
                for (int m = nbOfMatchings - 1; m >= 0; m--) {
                    matching = matchings[m];
                    // stop immediatly if prediction of length is not good
                    if ((current.matchingLength + (matching != null ? matching.matchingLength : 0)
                        + maxPossibleGain[level])
                        < best.matchingLength)
                        return results;
                    // In addition, once a sibling branch has returned a range and current holds
                    // more than one matching, a candidate must start and stop before that range.
                    if ((!firstMatchingAdded
                        || ((current.matchingLength == 0 || matching.matchingLength != lastMatchingAddedSize)
                            && (current.matchingLength == 0 || matching.stop < lastMatchingAddedStop)))
                        &&
                        (sameLevelResults == null
                            || (current.length <= 1)
                            || (matching.start < sameLevelResults[0] && matching.stop < sameLevelResults[1]))) {
                        if (current.addMatching(matching)) { // can add it ??
                            if (results == null)
                                results = new int[] { matching.start, matching.stop };
                            // The returned range becomes the sibling's range when that one lies
                            // wholly before it.
                            if (sameLevelResults != null
                                && results[0] > sameLevelResults[0]
                                && results[1] > sameLevelResults[1]) {
                                results[0] = sameLevelResults[0];
                                results[1] = sameLevelResults[1];
                            }
                            firstMatchingAdded = true;
                            lastMatchingAddedSize = matching.matchingLength;
                            lastMatchingAddedStop = matching.stop;
                            // The range returned by one candidate's subtree constrains the next
                            // candidate's subtree at the same level.
                            resultNextLevel = browseMatchings2(level + 1, matchingsArray, current, best, maxPossibleGain, resultNextLevel);
                            current.removeLastMatching();
                        }
                        stepCount++;
                    }
                }
            }
            // test case with empty matching for this tag
            // stop immediatly if prediction of length is not good
            if (current.matchingLength + maxPossibleGain[level] < best.matchingLength)
                return results;
            current.addMatching(null);
            browseMatchings2(level + 1, matchingsArray, current, best, maxPossibleGain, resultNextLevel);
            current.removeLastMatching();
            stepCount++;
            return results;
        }

        /**
         * as browseMatchings1, and also reuse the cumulated gain of the best matching found:
         * bestGain[i] = total matchingLength of the best matchings up to level i
         */
        protected void browseMatchings3(
            int level,
            TagMatching[][] matchingsArray,
            MultiTagMatching current,
            MultiTagMatching best,
            int[] maxPossibleGain,
            int[] bestGain) {

            if (level == matchingsArray.length) {
                int cmp = compareMatchings(best, current);
                if (cmp < 0) {
                    best.copyFrom(current);
                    // Initialize the bestGain[]
                    TagMatching[] bestMatchs = best.matchings;
                    int total = 0;
                    // Prefix sums of the best combination. Example: best lengths [2, none, 3] give
                    // bestGain [2,2,5].
                    for (int i = 0; i < bestMatchs.length; i++) {
                        if (bestMatchs[i] != null)
                            total += bestMatchs[i].matchingLength;
                        bestGain[i] = total;
                    }
                }
                return;
            }

            TagMatching[] matchings = matchingsArray[level];
            if (matchings != null) {
                TagMatching matching;
                int nbOfMatchings = matchings.length;
                // manage some incompatibilities
                boolean firstMatchingAdded = false;
                int lastMatchingAddedSize = 0;
                int lastMatchingAddedStop = Integer.MAX_VALUE;
                for (int m = nbOfMatchings - 1; m >= 0; m--) {
                    matching = matchings[m];
                    // stop immediatly if prediction of length is not good
                    if ((current.matchingLength + (matching != null ? matching.matchingLength : 0)
                        + maxPossibleGain[level])
                        < best.matchingLength)
                        return;
                    if (!firstMatchingAdded
                        || ((current.matchingLength == 0 || matching.matchingLength != lastMatchingAddedSize)
                            && (current.matchingLength == 0 || matching.stop < lastMatchingAddedStop))) {

                        // when the gain at this level is below the best gain, skip the matching
                        // if it stops after the best matching at this level
                        if (bestGain[bestGain.length - 1] != 0
                            && current.matchingLength + matching.matchingLength < bestGain[level]) {
                            TagMatching tagMatching = best.matchings[level];
                            int bestStop = (tagMatching != null ? tagMatching.stop : best.getPreviousStop(level));
                            // A negative stop means no reference position, so nothing is skipped.
                            if (bestStop >= 0 && matching.stop > bestStop)
                                continue;
                        }
                        if (current.addMatching(matching)) { // can add it ??
                            firstMatchingAdded = true;
                            lastMatchingAddedSize = matching.matchingLength;
                            lastMatchingAddedStop = matching.stop;
                            browseMatchings3(level + 1, matchingsArray, current, best, maxPossibleGain, bestGain);
                            current.removeLastMatching();
                        }
                        stepCount++;
                    }
                }
            }
            // test case with empty matching for this tag
            // stop immediatly if prediction of length is not good
            if (current.matchingLength + maxPossibleGain[level] < best.matchingLength)
                return;
            current.addMatching(null);
            browseMatchings3(level + 1, matchingsArray, current, best, maxPossibleGain, bestGain);
            current.removeLastMatching();
            stepCount++;
        }

        /**
         * Test each matching above the limits, stop at the first complete MultiTagMatching
         * @return true if a complete MultiTagMatching has been copied into best
         */
        protected boolean browseBestMatchings0(
            int level,
            TagMatching[][] matchingsArray,
            int[] limits,
            MultiTagMatching current,
            MultiTagMatching best) {

            // The first complete combination wins. current is left filled, and no range or start
            // comparison is made.
            if (level == matchingsArray.length) {
                best.copyFrom(current);
                return true;
            }

            TagMatching[] matchings = matchingsArray[level];
            if (matchings == null) {
                current.addMatching(null);
                if (browseBestMatchings0(level + 1, matchingsArray, limits, current, best))
                    return true;
                // Undo the empty choice so the caller's current is unchanged when this branch
                // fails.
                current.removeLastMatching();
                stepCount++;
                return false;
            }

            int max = matchings.length - 1;
            int min = limits[level];
            TagMatching matching;

            // Only indexes above the limit, i.e. matchings of the greatest-length group, are
            // tried.
            for (int m = max; m > min; m--) {
                matching = matchings[m];
                if (current.addMatching(matching)) {
                    if (browseBestMatchings0(level + 1, matchingsArray, limits, current, best))
                        return true;
                    current.removeLastMatching();
                }
                stepCount++;
            }
            return false;
        }

        /**
         * Test each matching above the limits, try to use all tags with the biggest matching length
         * @return false if a tag having matchings can not be added
         */
        protected boolean browseBestMatchings1(
            TagMatching[][] matchingsArray,
            int[] limits,
            MultiTagMatching current,
            MultiTagMatching best) {

            TagMatching[] tagMatchings;
            TagMatching tagMatching;
            int min;
            // set current to the base, position lastNoNullMatchingAddedIndex contains the last added matching
            int lastNoNullMatchingAddedIndex = -1;

            for (int i = 0; i < matchingsArray.length; i++) {
                tagMatchings = matchingsArray[i];
                if (tagMatchings != null) {
                    boolean added = false;
                    min = limits[i];
                    for (int j = tagMatchings.length - 1; j > min; j--) {
                        // Greedy: the first acceptable matching of the top group is kept for this
                        // tag.
                        if (current.addMatching(tagMatchings[j])) {
                            lastNoNullMatchingAddedIndex = i;
                            added = true;
                            break;
                        }
                        stepCount++;
                    }
                    // current is left partly filled when this returns false.
                    if (!added)
                        return false;
                }
                else {
                    current.addMatching(null);
                    stepCount++;
                }
            }
            best.copyFrom(current);
            // Every tag is empty, so there is nothing to reorder or improve.
            if (lastNoNullMatchingAddedIndex == -1)
                return true;

            /**
             * Sort by the start position
             */
            class StartPositionTagMatchingComparator implements Comparator<TagMatching>, Serializable {
                public int compare(TagMatching mt1, TagMatching mt2) {
                    if (mt2 == null) 
                        return 1;
                    if (mt1 == null)
                        return -1;

                    return mt1.start - mt2.start;
                }
            }
            StartPositionTagMatchingComparator comp1 = new StartPositionTagMatchingComparator();

            // sort the matchings above the limits by start position,
            // stop at the first level having a single one or whose current matching is the last one
            int indexToStart = lastNoNullMatchingAddedIndex - 1;
            boolean stopCompress = false;
            TagMatching currentMatch;
            for (int i = 0; i < matchingsArray.length; i++) {
                tagMatchings = matchingsArray[i];
                if (tagMatchings != null) {
                    min = limits[i];
                    int nbElementToSort = tagMatchings.length - 1 - min;
                    // A single candidate cannot be reordered, so compression starts just before
                    // this level.
                    if (nbElementToSort == 1) {
                        indexToStart = i - 1;
                        stopCompress = true;
                        break;
                    }
                    // Sorts in place only the top group, whose entries share one matchingLength,
                    // so the array stays sorted by length for lowIndexOf.
                    Arrays.sort(tagMatchings, min + 1, tagMatchings.length, comp1);
                    // The current matching is already the last by start, so later levels have
                    // nothing left to shift.
                    if (current.matchings[i] == tagMatchings[tagMatchings.length - 1]) {
                        indexToStart = i - 1;
                        stopCompress = true;
                        break;
                    }
                }
            }

            MultiTagMatchingComparator comp = new MultiTagMatchingComparator();
            boolean first = true;
            boolean reevaluate;
            int currentIndexForLastMatching = -1;
            boolean replaced;
            do {
                if (!first) {
                    currentIndexForLastMatching =
                        shiftLastNoNullMatching(
                            matchingsArray,
                            current,
                            lastNoNullMatchingAddedIndex,
                            currentIndexForLastMatching,
                            limits,
                            comp1);
                    // we have tested the last possible solution
                    if (currentIndexForLastMatching == matchingsArray[lastNoNullMatchingAddedIndex].length - 1)
                        stopCompress = true;
                }
                reevaluate = true;

                // try to replace the current matching of each level before indexToStart
                for (int i = indexToStart; i >= 0; i--) {
                    tagMatchings = matchingsArray[i];
                    if (tagMatchings == null)
                        continue;

                    currentMatch = current.matchings[i];
                    if (currentMatch == null)
                        continue;
                    min = limits[i];
                    replaced = false;
                    for (int j = tagMatchings.length - 1; j > min; j--) {
                        tagMatching = tagMatchings[j];
                        // Candidates are tried from the end down to the current one only. Those
                        // before it in start order have already been used.
                        if (tagMatching == currentMatch)
                            break;
                        if (current.replaceMatching(tagMatching, i)) {
                            replaced = true;
                            if (j == tagMatchings.length - 1) // we have tested the last possible solution
                                stopCompress = true;
                            break;
                        }
                    }
                    // After the first pass, a level that cannot move means this combination is not
                    // compared.
                    if (!replaced && !first) {
                        reevaluate = false;
                        break;
                    }
                }
                if (reevaluate) {
                    // Replaces best only when current is strictly better: longer, then a shorter
                    // range, then an earlier start.
                    int cmp = comp.compare(best, current);
                    if (cmp < 0)
                        best.copyFrom(current);
                }
                first = false;
            } while (!stopCompress);
            return true;
        }


        // returns the index of the matching now used at lastNoNullMatchingAddedIndex
        private int shiftLastNoNullMatching(TagMatching[][] matchings0, MultiTagMatching current, int lastNoNullMatchingAddedIndex, int nextIndexForLastMatching, int[] limits, Comparator<TagMatching> comp) {
            TagMatching currentTagMatch = current.matchings[lastNoNullMatchingAddedIndex];
            TagMatching[] allMatchings = matchings0[lastNoNullMatchingAddedIndex];
            // -1 means the current matching must first be located, searching only above the previous
            // position's limit. Otherwise this is one step along the sorted array, and the caller must
            // ensure another entry exists there.
            if (nextIndexForLastMatching == -1) { // locate the current matching first
                int begIndex = limits[lastNoNullMatchingAddedIndex] + 1; // begIndex is the minimum index to search from
                nextIndexForLastMatching = indexOf(currentTagMatch, begIndex, allMatchings.length-1, allMatchings, comp);
                if (nextIndexForLastMatching < 0) {
                    throw new RuntimeException("currentTagMatch not found");
                }
            }
            else {
                nextIndexForLastMatching ++;
            }
            current.replaceMatching(allMatchings[nextIndexForLastMatching], lastNoNullMatchingAddedIndex);
            return nextIndexForLastMatching;
        }

        @SuppressWarnings("rawtypes")
        public static int indexOf(Object o, int low, int high, Object[] array, Comparator c) {
            while (low <= high) {
                int mid = (low + high) >> 1;
                int pos = c.compare(o, array[mid]);
                if (pos > 0) {
                    low = mid + 1;
                } else if (pos < 0) {
                    high = mid - 1;
                } else {
                    return mid; // key found
                }
            }
            // As with Arrays.binarySearch, a missing key returns -(insertion point + 1), so any negative
            // result means not found. Insertion at 0 gives -1.
            return -(low+1);  // key not found.
        }

        protected int compareMatchings(MultiTagMatching matchings1, MultiTagMatching matchings2) {
            return getMultiTagMatchingComparator().compare(matchings1, matchings2);
        }

        protected TagMatching[] findAllMatchings(GeneratedTag tag, CharSequenceInterval userCode) {
            findBestMatchCount++;
            switch(findBestMatchVersion) {
            case 0: return findAllMatchings0(tag, userCode);
            case 1: return findAllMatchings1(tag, userCode);
            case 2: {
                TagMatching[] result0 = findAllMatchings0(tag, userCode);
                TagMatching[] result1 = findAllMatchings1(tag, userCode);
                // Cross-check mode: both algorithms must give the same matchings, or the search fails.
                if (! sameMatchings(result0, result1) ) throw new RuntimeException("Wrong matchings");
                return result1;
            }
            default: return null;
            }
        }

        protected TagMatching[] findAllMatchings1(GeneratedTag tag, CharSequenceInterval userCode) {
            String code = userCode.toString();
            TagMatching[] result = allMatchingsStore.getAllMatchings(code, tag); // cached search
            if (result != null) {
                reuseBestMatchCount ++;
                // nullMatchingArray is the stored marker for a search that found nothing; it is tested by
                // identity and turned back into null for callers.
                return (result == nullMatchingArray) ? null : result;
            }
            long savedCount = stepCount;
            result = findAllMatchings0(tag, userCode);
            long weight = (stepCount - savedCount);
            // Only searches that cost more than minStoredWeight steps are cached, so cheap searches are
            // simply repeated.
            if (weight > minStoredWeight) {
                allMatchingsStore.addAllMatchings(code, tag, result);
            }
            return result;
        }

        protected TagMatching[] findAllMatchingsLeaf(GeneratedTag tag, CharSequenceInterval userCode) {
            return (tag.isFreeFormatting()) ?
                    (tag.isIgnoreCase()? findAllMatchingsLeafIgnoreSpaceAndCase( tag,  userCode) : findAllMatchingsLeafIgnoreSpace( tag,  userCode) ) :
                    (tag.isIgnoreCase()? findAllMatchingsLeafIgnoreCase( tag,  userCode) : findAllMatchingsLeafBasic( tag,  userCode));
        }

        protected TagMatching[] findAllMatchingsLeafBasic(GeneratedTag tag, CharSequenceInterval userCode) {
            int tagLength = tag.length();
            // An empty tag, like no occurrence at all, yields null rather than an empty array.
            if (tagLength == 0) return null;
            CharSequence tagText = tag.getText();
            if (userCode.length() < tagLength) return null;
            // The set is sorted by the matching comparator, so matchings it treats as equal are kept
            // once and the array comes out in comparator order.
            ListSortedSet result = (ListSortedSet) new ArraySortedSet(getTagMatchingComparator());
            int stop = userCode.length() - tagLength;
            // The next search starts one char after the last match start, so overlapping occurrences are
            // all found. Tag "aa" in "aaa" matches at 0 and 1.
            for (int i = 0, j = -1; i <= stop; i= j+1) {
                j = findSubSequence(userCode, tagText, i);
                if (j < 0) break;
                TagMatching tokenMatch = newTagMatching(tag);
                tokenMatch.tokens = tag.tokens(); 
                tokenMatch.start = j;
                tokenMatch.stop = j + tagLength;
                tokenMatch.indexes = new int[] { j };
                tokenMatch.matchingLength = tagLength;
                tokenMatch.fullMatching = true;
                result.add(tokenMatch);
                stepCount++;
            }
            if (result.isEmpty()) return null;
            TagMatching[] match = new TagMatching[result.size()];
            result.toArray(match);
            return match;
        }

        protected TagMatching[] findAllMatchingsLeafIgnoreCase(GeneratedTag tag, CharSequenceInterval userCode) {
            int tagLength = tag.length();
            if (tagLength == 0) return null;
            CharSequence tagText = tag.getText();
            CharSequence lowerTagText = tag.getFilteredText(extension);
            if (userCode.length() < tagLength) return null;
            ListSortedSet result = (ListSortedSet) new ArraySortedSet(getTagMatchingComparator());
            int stop = userCode.length() - tagLength;
            for (int i = 0, j = -1; i <= stop; i= j+1) {
                j = findSubSequenceIgnoreCase(userCode, lowerTagText, i);
                if (j < 0) break;
                CharSequence userToken = userCode.subSequence(j, j+tagLength);
                TagMatching tokenMatch = newTagMatching(tag);
                // The tag's tokens are kept only when the case also matches exactly; otherwise the user's
                // spelling becomes the single token.
                tokenMatch.tokens = mgr.sequenceEquals(userToken, tagText)? tag.tokens() : new CharSequence[] {userToken}; 
                tokenMatch.start = j;
                tokenMatch.stop = j + tagLength;
                tokenMatch.indexes = new int[] { j };
                tokenMatch.matchingLength = tagLength;
                tokenMatch.fullMatching = true;
                result.add(tokenMatch);
                stepCount++;
            }
            if (result.isEmpty()) return null;
            TagMatching[] match = new TagMatching[result.size()];
            result.toArray(match);
            return match;
        }

        protected int findSubSequenceIgnoreCase(CharSequenceInterval text, CharSequence lowerSubText, int begIndex) {
            final int sLen = lowerSubText.length();
            // An empty subtext matches at begIndex itself, including at text.length().
            if (sLen == 0) return (begIndex <= text.length())? begIndex : -1; // begIndex == text.length() if subtext is empty.
            char firstChar = lowerSubText.charAt(0);
            int max = text.length() - sLen;
            int i = begIndex;
            int result = -1;
            while (true) {
                if (i > max) {
                    return -1;
                }
                stepCount++;
                // Look for first character.
                if (Character.toLowerCase(text.charAt(i)) != firstChar) {
                    i++;
                } else {
                    // Found first character, now compare the rest
                    if (sequenceEqualsIgnoreCase(text, i + 1, lowerSubText, 1, sLen - 1)) {
                        result = i;
                        int leftIdx = i;
                        // The accept check works on the whole underlying text, so local indexes are shifted by
                        // startIdx.
                        if (acceptCharSequenceMatching(text.text, text.startIdx + leftIdx, text.startIdx + leftIdx + sLen)) {
                            return result;
                        }
                    }
                    i++;
                }
            }
        }

        protected boolean sequenceEqualsIgnoreCase(CharSequenceInterval left, int leftIdx, CharSequence lowerRight, int rightIdx, int count) {
            while (count-- > 0) {
                if (Character.toLowerCase(left.charAt(leftIdx++)) != lowerRight.charAt(rightIdx++)) {
                    return false;
                }
            }
            return true;
        }

        protected TagMatching[] findAllMatchingsLeafIgnoreSpace(GeneratedTag tag, CharSequenceInterval userCode) {
            int tagLength = tag.length();
            if (tagLength == 0) return null;
            // The tag's span in the generated text is taken with absolute indexes, which the weight
            // computation needs for significance lookups.
            CharSequenceInterval tagText = new CharSequenceInterval(mgr.generated.getText(), tag.getStartIndex(), tag.getStopIndex());
            CharSequence trimmedTagText = tag.getFilteredText(extension);
            int trimmedTagLength = trimmedTagText.length();
            // The user text may lack the tag's spaces, so it is compared against the trimmed length, not
            // tag.length().
            if (userCode.length() < trimmedTagLength) return null;
            ListSortedSet result = (ListSortedSet) new ArraySortedSet(getTagMatchingComparator());
            int stop = userCode.length() - trimmedTagLength;
            int[] foundIndexes = new int[2];
            for (int i = 0; i <= stop; ) {
                if (! findSubSequenceIgnoreSpace(userCode, trimmedTagText, i, foundIndexes)) break;
                CharSequenceInterval userTokenInterval = userCode.subSequenceInterval(foundIndexes[0],foundIndexes[1]);

                // note: userTokenInterval only starts and ends by significant char.

                int tagWeight = computeMatchingLength(tagText, userTokenInterval);
                TagMatching tokenMatch = newTagMatching(tag);
                tokenMatch.start = foundIndexes[0];
                tokenMatch.stop = foundIndexes[1];
                tokenMatch.indexes = new int[] { foundIndexes[0] };
                tokenMatch.matchingLength = tagWeight;
                tokenMatch.fullMatching = true;
                TagMatching tokenMatch1 = null;
                // Counts as exact only when every char scored as identical and the user span has the tag's
                // length; otherwise the user text is the token and a possibly wider extended matching is
                // also offered.
                if ( tagWeight == tagLength && userTokenInterval.length() == tagLength) {
                    tokenMatch.tokens = tag.tokens();
                } 
                else {
                    tokenMatch.tokens = new CharSequence[] { userTokenInterval };
                    tokenMatch1 = createExtendedMatching(tokenMatch, userCode);
                    if (tokenMatch1 != null) result.add(tokenMatch1);
                }
                result.add(tokenMatch);
                stepCount++;
                // Restarting one past the found start lets overlapping matches be found too.
                i = foundIndexes[0]+1;
            }
            if (result.isEmpty()) return null;
            TagMatching[] match = new TagMatching[result.size()];
            result.toArray(match);
            return match;
        }

        protected boolean findSubSequenceIgnoreSpace(CharSequenceInterval userCode, CharSequence trimmedTagText, int begIndex, int[] result) {
            int sLen = trimmedTagText.length();
            if (sLen == 0) {
                result[1] = result[0] = begIndex;
                return (begIndex <= userCode.length())? true : false;
            }
            char firstChar = trimmedTagText.charAt(0);
            int offset = userCode.startIdx;
            int max = userCode.length() - sLen;
            for (int i = begIndex; i <= max; i++) {
                stepCount++;
                // Look for first character.
                if (!extension.isSignificantChar(offset + i) || userCode.charAt(i) != firstChar) {
                    continue;
                }
                // Found first character, now compare the rest
                int userStop = sequenceEqualsIgnoreSpace(userCode, i + 1, trimmedTagText, 1, sLen - 1);
                if (userStop == -1) continue;
                if (acceptCharSequenceMatching(userCode.text, offset + i, offset + userStop)) { 
                        result[0] = i;
                        result[1] = userStop;
                        return true;
                }
            }
            return false;
        }

        /**
         * Whitespace is skipped only in the user code, since the tag text is already trimmed. Returns
         * the local index just past the last matched char, or -1 when the user code ends first or a
         * char differs.
         */
        protected int sequenceEqualsIgnoreSpace(CharSequenceInterval userCode, int userStart, CharSequence trimmedTagText, int tagStart, int count) {
            int leftMax = userCode.length();
            while (count > 0) {
                if (userStart == leftMax) return -1;
                char nextUserChar = userCode.charAt(userStart++);
                while (Character.isWhitespace(nextUserChar)) {
                    if (userStart == leftMax) return -1;
                    nextUserChar = userCode.charAt(userStart++);
                }
                if (nextUserChar != trimmedTagText.charAt(tagStart++)) {
                    return -1;
                }
                count--;
            }
            return userStart;
        }

        protected TagMatching[] findAllMatchingsLeafIgnoreSpaceAndCase(GeneratedTag tag, CharSequenceInterval userCode) {
            int tagLength = tag.length();
            if (tagLength == 0) return null;
            CharSequenceInterval tagText = new CharSequenceInterval(mgr.generated.getText(), tag.getStartIndex(), tag.getStopIndex());
            CharSequence lowerTrimmedTagText = tag.getFilteredText(extension);
            int trimmedTagLength = lowerTrimmedTagText.length();
            if (userCode.length() < trimmedTagLength) return null;
            ListSortedSet result = (ListSortedSet) new ArraySortedSet(getTagMatchingComparator());
            int stop = userCode.length() - trimmedTagLength;
            int[] foundIndexes = new int[2];
            for (int i = 0; i <= stop; ) {
                if (! findSubSequenceIgnoreSpaceAndCase(userCode, lowerTrimmedTagText, i, foundIndexes)) break;
                CharSequenceInterval userTokenInterval = userCode.subSequenceInterval(foundIndexes[0],foundIndexes[1]);
                // note: userTokenInterval only starts and ends by significant char.
                int tagWeight = computeMatchingWeight(tagText, userTokenInterval);
                TagMatching tokenMatch = newTagMatching(tag);
                tokenMatch.start = foundIndexes[0];
                tokenMatch.stop = foundIndexes[1];
                tokenMatch.indexes = new int[] { foundIndexes[0] };
                tokenMatch.matchingLength = tagWeight;
                tokenMatch.fullMatching = true;
                if ( tagWeight == tagLength && userTokenInterval.length() == tagLength) {
                    tokenMatch.tokens = tag.tokens();
                } else {
                    tokenMatch.tokens = new CharSequence[] { userTokenInterval };
                    TagMatching tokenMatch1 = createExtendedMatching(tokenMatch, userCode);
                    if (tokenMatch1 != null)
                        result.add(tokenMatch1);
                }
                result.add(tokenMatch);
                stepCount++;
                i = foundIndexes[0]+1;
            }
            if (result.isEmpty()) return null;
            TagMatching[] match = new TagMatching[result.size()];
            result.toArray(match);
            return match;
        }

        protected boolean findSubSequenceIgnoreSpaceAndCase(CharSequenceInterval userCode, CharSequence trimmedTagText, int begIndex, int[] result) {
            int sLen = trimmedTagText.length();
            if (sLen == 0) {
                result[1] = result[0] = begIndex;
                return (begIndex <= userCode.length())? true : false;
            }
            char firstChar = trimmedTagText.charAt(0);
            int offset = userCode.startIdx;
            int max = userCode.length() - sLen;
            for (int i = begIndex; i <= max; i++) {
                stepCount++;
                // Look for first character.
                if (!extension.isSignificantChar(offset + i) || Character.toLowerCase(userCode.charAt(i)) != firstChar) {
                    continue;
                }
                // Found first character, now compare the rest
                int userStop = sequenceEqualsIgnoreSpaceAndCase(userCode, i + 1, trimmedTagText, 1, sLen - 1);
                if (userStop == -1) continue;
                if (acceptCharSequenceMatching(userCode.text, offset + i, offset + userStop)) { 
                        result[0] = i;
                        result[1] = userStop;
                        return true;
                }
            }
            return false;
        }

        protected int sequenceEqualsIgnoreSpaceAndCase(CharSequenceInterval userCode, int userStart, CharSequence lowerTrimmedTagText, int tagStart, int count) {
            int offset = userCode.startIdx;
            int leftMax = userCode.length();
            while (count > 0) {
                if (userStart == leftMax) return -1;
                while (true) {
                    // Here the extension's significance decides what is skipped, not Character.isWhitespace.
                    if (extension.isSignificantChar(offset + userStart)) {
                        if (Character.toLowerCase(userCode.charAt(userStart++)) != lowerTrimmedTagText.charAt(tagStart++)) {
                            return -1;
                        }
                        count--;
                        break;
                    }
                    else if (++userStart == leftMax) return -1;
                }
            }
            return userStart;
        }

        /**
         * Each pair of chars with the same significance and the same char adds 1, and a pair differing
         * only in case adds 7/8 with integer division. For example, 8 exact and 4 case-only pairs give
         * 8 + 28/8 = 11. On a mismatch only the non-significant side advances, so extra layout chars
         * on either side are skipped. When both sides are significant, both advance.
         */
        protected int computeMatchingWeight(CharSequenceInterval tagText, CharSequenceInterval tokenIntervalText) {
            int baseIdxText = tagText.startIdx;
            int baseIdxSubtext = tokenIntervalText.startIdx;
            int weigth = 0;
            int secundaryWeight = 0;
            int subtextLen = tokenIntervalText.length();
            int textIdx = 0;
            int subtextIdx = 0;
            boolean forwardText = true;
            boolean forwardSubtext = true;
            char tc = ' ';
            boolean sc = true;
            char tc1 = ' ';
            boolean sc1 = true;
            while (subtextIdx < subtextLen) {
                if (forwardText) {
                    sc = extension.isSignificantReferenceChar(baseIdxText + textIdx);
                    tc = tagText.charAt(textIdx++);
                }
                if (forwardSubtext) {
                    sc1 = extension.isSignificantChar(baseIdxSubtext + subtextIdx);
                    tc1 = tokenIntervalText.charAt(subtextIdx++);
                }
                forwardText = forwardSubtext = true;
                if (sc == sc1 && tc == tc1) {
                    weigth++;
                } else if (sc == sc1
                        && Character.toLowerCase(tc) == Character.toLowerCase(tc1)) {
                    secundaryWeight++;
                } else {
                    forwardText = !sc;
                    forwardSubtext = !sc1;
                }
            }
            return weigth + 7 * secundaryWeight / 8;
        }

        /**
         * Same scoring as computeMatchingWeight, but Character.isWhitespace decides which side may be
         * skipped on a mismatch, instead of the extension's significance flags.
         */
        protected int computeMatchingLength(CharSequenceInterval tagText, CharSequenceInterval tokenIntervalText) {
            int weigth = 0;
            int secundaryWeigth = 0;
            int subtextLen = tokenIntervalText.length();
            int textIdx = 0;
            int subtextIdx = 0;
            boolean forwardText = true;
            boolean forwardSubtext = true;
            char tc = ' ';
            char tc1 = ' ';
            while (subtextIdx < subtextLen) {
                if (forwardText)
                    tc = tagText.charAt(textIdx++);
                if (forwardSubtext)
                    tc1 = tokenIntervalText.charAt(subtextIdx++);
                forwardText = forwardSubtext = true;
                if (tc == tc1) {
                    weigth++;
                } else if (Character.toLowerCase(tc) == Character.toLowerCase(tc1)) {
                    secundaryWeigth++;
                } else {
                    forwardText = Character.isWhitespace(tc);
                    forwardSubtext = Character.isWhitespace(tc1);
                }
            }
            return weigth + 7 * secundaryWeigth / 8;
        }

        /**
         * Grows a matching outwards over the tag's leading and trailing non-significant chars, as long
         * as the user code holds exactly the same chars. For example, two matching leading chars move
         * start back by 2 and add 2 to matchingLength. Returns null when nothing could be added.
         */
        protected TagMatching createExtendedMatching(TagMatching tokenInterval, CharSequenceInterval userCode) {
            int baseIdxText = tokenInterval.tag.getStartIndex();
            CharSequence tagText = tokenInterval.tag.getText();
            int textLength = tagText.length();
            int textIdx = 0;
            int extensionSize = 0;
            while (textIdx < textLength && !extension.isSignificantReferenceChar(baseIdxText + textIdx)) {
                textIdx++;
            }
            // extend backwards over the leading non significant chars of the tag
            int userStart = tokenInterval.start;
            // The backward extension stops at the start of the user interval and at the first differing
            // char.
            while (textIdx > 0 && userStart > 0) {
                if (userCode.charAt(userStart-1) == tagText.charAt(textIdx-1)) {
                    textIdx--;
                    userStart--;
                    extensionSize++;
                } else {
                    break;
                }
            }
            textIdx = textLength;
            while (textIdx > 0 && !extension.isSignificantReferenceChar(baseIdxText + (textIdx-1))) {
                textIdx--;
            }
            // extend forwards over the trailing non significant chars of the tag
            int userIdx = tokenInterval.stop;
            int userStop = userCode.length();
            while (textIdx < textLength && userIdx < userStop) {
                if (userCode.charAt(userIdx) == tagText.charAt(textIdx)) {
                    textIdx++;
                    userIdx++;
                    extensionSize++;
                } else {
                    break;
                }
            }
            if (extensionSize == 0)
                return null;
            TagMatching tokenMatch2 = newTagMatching(tokenInterval.tag);
            tokenMatch2.start = userStart;
            tokenMatch2.stop = userIdx;
            tokenMatch2.indexes = new int[] { userStart };
            tokenMatch2.matchingLength = tokenInterval.matchingLength + extensionSize;
            tokenMatch2.fullMatching = true;
            // The tag's own tokens are reused only when the extended span is exactly as long as the tag
            // and every char counted.
            tokenMatch2.tokens = (tokenMatch2.matchingLength == textLength && tokenMatch2.stop - tokenMatch2.start == textLength)? tokenInterval.tag.tokens() :
                new CharSequence[] { userCode.subSequence(tokenMatch2.start, tokenMatch2.stop) };
            return tokenMatch2;
        }

        /**
         * Returns all the matchings of <code>tag</code> found in <code>userCode</code>, or null if there is none.
         */
        protected TagMatching[] findAllMatchings0(GeneratedTag tag, CharSequenceInterval userCode) {
            if (tag.sons().isEmpty()) {
                return findAllMatchingsLeaf(tag, userCode);
            }
            CharSequence[] tokens = tag.tokens();
            int nbOfToken = tokens.length;
            int matchingLength = tag.tokensTotalLength();
            // The tokens alone need at least this many characters, so shorter user code cannot
            // hold a matching.
            if (userCode.length() < matchingLength) {
                return null;
            }
            ListSortedSet matchings = (ListSortedSet) new ArraySortedSet(getTagMatchingComparator());
            int level = 0;
            int index = 0;
            int[] indexes = new int[tokens.length];
            while (true) {
                // indexes[level] stores the location of the current token in the user code for the corresponding
                // TagMatching.
                indexes[level] = findSubSequence(userCode, tokens[level], index);
                if (indexes[level] < 0) {
                    // The current token wasn't found. We will explore backwards to the previous non-empty token.
                    if (level == 0) {
                        if (matchings.isEmpty()) {
                            return null;
                        }
                        TagMatching[] result = new TagMatching[matchings.size()];
                        matchings.toArray(result);
                        return result;
                    }
                    level--;
                    index = 1 + indexes[level];
                    // An empty token matches at any position, so retrying it would only shift it
                    // by one character. Backtracking goes on to the previous non-empty token, and
                    // returns the collected matchings once level 0 is passed.
                    while (tokens[level].length() == 0) {
                        if (level == 0) {
                            if (matchings.isEmpty()) {
                                return null;
                            }
                            TagMatching[] result = new TagMatching[matchings.size()];
                            matchings.toArray(result);
                            return result;
                        }
                        level--;
                        index = 1 + indexes[level];
                    }
                } else if (level == nbOfToken - 1) {
                    // The token has been found, and is the last token of the current tag. The whole set of tokens has
                    // been found.
                    // A new TagMatching may be created, then we will try to continue exploring the current TagMatching
                    // granularity.
                    if (tokens[level].length() == 0) {
                        // An empty last token is anchored at the end of the user code, so the
                        // matching extends to it. findSubTagMatchings may pull it back later.
                        indexes[level] = userCode.length();
                    }
                    TagMatching matching = newTagMatching(tag);
                    matching.tokens = tokens;
                    matching.start = indexes[0];
                    matching.stop = indexes[level] + tokens[level].length();
                    // Cloned because the loop keeps reusing indexes for the next combinations.
                    matching.indexes = indexes.clone();
                    matching.matchingLength = matchingLength;
                    matching.fullMatching = true;
                    findSubTagMatchings(matching, userCode);
                    // Matchings that cover no characters are dropped.
                    if (matching.matchingLength > 0) {
                        matchings.add(matching);
                    }
                    // The search resumes with the last token one character further right, to find
                    // further matchings with the same prefix.
                    index = indexes[level] + 1;
                } else {
                    // The current token has been found. The next token will be looked for at the right of the
                    // indexes[level].
                    index = indexes[level] + tokens[level].length();
                    level++;
                }
                stepCount++;
            }
        }

        /**
         * Returns the sum of all matchingLength of all non-null matchings in <code>matchings</code>.
         * @param matchings an array of <code>TagMatching</code>s
         * @return the sum of the lengths of the <code>matchings</code>
         */
        protected int addMatchingLengths(TagMatching[] matchings) {
            int result = 0;
            int count = matchings.length;
            // Null entries count as 0, and an empty array gives 0.
            while (--count >= 0) {
                TagMatching matching = matchings[count];
                if (matching != null) {
                    result += matching.matchingLength;
                }
            }
            return result;
        }

        /**
         * Returns whether all the matchings in <code>matchings</code> are non-null full matchings.
         * @param matchings an array of TagMatchings
         * @return whether all <code>matchings</code> are full matchings
         */
        protected boolean allFullMatchings(TagMatching[] matchings) {
            int count = matchings.length;
            TagMatching matching;
            do {
                // An empty array gives true, and any null entry gives false.
                if (--count < 0) {
                    return true;
                }
                matching = matchings[count];
            } while (matching != null && matching.fullMatching);
            return false;
        }

        /**
         * Returns the index of token in text, starting the search at the specified index.
         * @param text the text to look into
         * @param token the sequence to look for
         * @param idx the index at which to start the search
         * @return the index of <code>token</code> within <code>text</code>, starting at <code>idx</code>, or -1 if
         * it is not found
         */
        protected int findSubSequence(CharSequenceInterval text, CharSequence token, int idx) {
            int len = token.length();
            if (len == 0) {
                // An empty token matches at the start index itself, provided idx is within the
                // text, the end included.
                return idx <= text.length() ? idx : -1;
            }
            char firstChar = token.charAt(0);
            // Last position where the token still fits. For example, text length 10 and token
            // length 3 give 7.
            int max = text.length() - len;
            for (int i = idx; i <= max; i ++) {
                stepCount++;
                if (text.charAt(i) != firstChar) {
                    continue;
                }
                // The first character match ! Compare all the other characters
                if (mgr.sequenceEquals(text, i + 1, token, 1, len - 1) && acceptCharSequenceMatching(text.text, text.startIdx + i, text.startIdx + i + len)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Indicates whether the specified text interval may be considered as a correct matching for the corresponding
         * token. This method is only invoked when all the characters of the token have been found.
         * @param text the text in which the sequence has been found
         * @param fromIndex the first char index in text where the sequence was found
         * @param endIndex the first char index after the match that was found
         * @return whether the match in <code>text</code> at <code>fromIndex</code> is right (by default, accept all)
         */
        protected boolean acceptCharSequenceMatching(CharSequence text, int fromIndex, int endIndex) {
            return true;
        }

        /**
         * Fills <code>matching</code> with tag matchings of the sons of <code>matching.tag</code>. This method updates
         * <code>matching.subTagMatchings</code>, increments its <code>matchingLength</code> with the sum of all added
         * matchings, and indicates in <code>matching.fullMatching</code> whether all sub-tags could be matched.
         * @param matching a matching for an existing tag
         * @param userCode the intervals which should be matched with the sons of the matching's tag
         */
        protected void findSubTagMatchings(TagMatching matching, CharSequenceInterval userCode) {
            GeneratedTag tag = matching.tag;
            int[] indexes = matching.indexes;
            CharSequence[] tokens = matching.tokens;
            int nbOfSubTags = tag.sons().size();
            TagMatching[] subTagMatchings = new TagMatching[nbOfSubTags];
            int totalSubTagMatchingLength = 0;
            boolean fullMatching = true;
            int nbOfTagsToMatch;
            for (int i = 0; i < nbOfSubTags; i += nbOfTagsToMatch){
                stepCount ++;
                GeneratedTag subTag = (GeneratedTag) tag.sons().get(i);
                // Sub-tag i lies between tokens[i] and tokens[i + 1], so a tag with n sons is
                // expected to have n + 1 tokens.
                int startIdx = indexes[i] + tokens[i].length();
                int stopIdx;
                CharSequenceInterval subUserCode;
                TagMatching subTagMatching;
                // Sub-tags separated by empty tokens are matched together
                nbOfTagsToMatch = 1;
                // Between empty tokens there is no text anchor, so consecutive sub-tags separated
                // only by empty tokens are matched as one sequence within the same interval.
                while (i + nbOfTagsToMatch < nbOfSubTags && tokens[i + nbOfTagsToMatch].length() == 0) {
                    nbOfTagsToMatch ++;
                }
                if (nbOfTagsToMatch == 1) {
                    stopIdx = indexes[i + 1];
                    subUserCode = new CharSequenceInterval(userCode, startIdx, stopIdx);
                    subTagMatching = findBestMatch(subTag, subUserCode);
                    subTagMatchings[i] = subTagMatching;
                    if (subTagMatching != null) {
                        totalSubTagMatchingLength += subTagMatching.matchingLength;
                        fullMatching &= subTagMatching.fullMatching;
                    } else {
                        fullMatching = false;
                    }
                    continue;
                }
                GeneratedTag[] tagsToMatch = new GeneratedTag[nbOfTagsToMatch];
                tag.sons().subList(i, i + nbOfTagsToMatch).toArray(tagsToMatch);
                stopIdx = indexes[i + nbOfTagsToMatch];
                subUserCode = new CharSequenceInterval(userCode, startIdx, stopIdx);
                MultiTagMatching sequenceMatching = findBestMatch(tagsToMatch, subUserCode);
                if (sequenceMatching == null) {
                    fullMatching = false;
                    for (int j = 1; j < nbOfTagsToMatch; j ++) {
                        indexes[i + j] = stopIdx;
                    }
                    continue;
                }
                boolean nextNull = false;
                int localStop = stopIdx;
                // The group is walked from its last sub-tag back to its second one. Each matching
                // is rebased so its first index is 0, and the empty token before it is placed at
                // its start in the parent's coordinates. An unmatched sub-tag's token takes the
                // start of the next matched one, or stopIdx if none follows.
                for (int j = nbOfTagsToMatch - 1; j > 0; j --) {
                    TagMatching matching2 = sequenceMatching.matchings[j];
                    if (matching2 == null) {
                        nextNull = true;
                        fullMatching = false;
                    } else {
                        // Copied before rebasing so that the matching held by sequenceMatching
                        // keeps its own indexes.
                        matching2 = copyMatching(matching2);
                        int[] newIndexes = matching2.indexes;
                        int count = newIndexes.length;
                        int shift = newIndexes[0];
                        while (--count >= 0) {
                            newIndexes[count] -= shift;
                        }
                        // A following sub-tag had no matching, so its slot is made to begin right
                        // after this matching ends, overriding the value set for it earlier.
                        if (nextNull) {
                            indexes[i + j + 1] = startIdx + matching2.stop;
                            nextNull = false;
                        }
                        matching2.start = 0;
                        matching2.stop -= shift;
                        localStop = startIdx + shift;
                        subTagMatchings[i + j] = matching2;
                        if (matching2 != null) {
                            totalSubTagMatchingLength += matching2.matchingLength;
                            fullMatching &= matching2.fullMatching;
                        } else {
                            fullMatching = false;
                        }
                    }
                    indexes[i + j] = localStop;
                }
                subTagMatching = sequenceMatching.matchings[0];
                subTagMatchings[i] = subTagMatching;
                if (subTagMatching != null) {
                    totalSubTagMatchingLength += subTagMatching.matchingLength;
                    fullMatching &= subTagMatching.fullMatching;
                    if (nextNull) {
                        indexes[i + 1] = startIdx + subTagMatching.stop;
                    }
                } else {
                    fullMatching = false;
                }
            }
            // A trailing empty token was anchored at the end of the user code. The matching is
            // pulled back to end after the last matched sub-tag, or after the last non-empty
            // token, and every trailing index is set to that end.
            if (tokens[nbOfSubTags].length() == 0) {
                int newEnd = matching.stop;
                int idx = nbOfSubTags;
                while (--idx >= 0) {
                    if (subTagMatchings[idx] != null) {
                        // A sub-tag matching's stop is relative to its interval, which begins just
                        // after tokens[idx].
                        newEnd = indexes[idx] + tokens[idx].length() + subTagMatchings[idx].stop;
                        break;
                    }
                    else if (tokens[idx].length() != 0) {
                        newEnd = indexes[idx] + tokens[idx].length();
                        break;
                    }
                }
                // If no earlier slot was found, idx is -1 here and indexes 0 through nbOfSubTags
                // all take matching.stop.
                while (++idx <= nbOfSubTags) {
                    indexes[idx] = newEnd;
                }
                matching.stop = newEnd;
            }
            // An empty first token is always found at position 0, so the matching start moves to
            // where the first sub-tag matching begins. Without one, it moves to the next token.
            if (tokens[0].length() == 0) {
                TagMatching subTagMatching = subTagMatchings[0];
                if (subTagMatching == null) {
                    matching.start = indexes[0] = indexes[1];
                } else {
                    subTagMatching = copyMatching(subTagMatching);
                    int[] newIndexes = subTagMatching.indexes;
                    int count = newIndexes.length;
                    int shift = newIndexes[0];
                    while (--count >= 0) {
                        newIndexes[count] -= shift;
                    }
                    subTagMatching.start = 0;
                    subTagMatching.stop -= shift;
                    matching.start = indexes[0] = shift;
                    subTagMatchings[0] = subTagMatching;
                }
            }
            matching.subTagMatchings = subTagMatchings;
            // The length is the tokens' total plus the lengths of all sub-tag matchings.
            matching.matchingLength += totalSubTagMatchingLength;
            matching.fullMatching = fullMatching;
        }

        /**
         * Returns a copy of the specified TagMatching.
         * @param matching the matching to copy
         * @return a copy of <code>matching</code>, with the same field values and a cloned indexes array.
         */
        protected TagMatching copyMatching(TagMatching matching) {
            TagMatching newMatching = newTagMatching(matching.tag);
            newMatching.fullMatching = matching.fullMatching;
            newMatching.tokens = matching.tokens;
            newMatching.indexes = matching.indexes.clone();
            newMatching.matchingLength = matching.matchingLength;
            newMatching.start = matching.start;
            newMatching.stop = matching.stop;
            // The sub-tag matchings array is shared with the original. Only indexes is cloned, so
            // rebasing a copy leaves the original intact.
            newMatching.subTagMatchings = matching.subTagMatchings;
            return newMatching;
        }

        /**
         * Applies a matching to the current nodes in subSetToSimplify. The text between the matched nodes is moved
         * into the nodes lying between them.
         * @param subSetToSimplify the set of Generated nodes to patch
         * @param matching the computed matching to apply on the subSetToSimplify
         * @param userCode the source code associated with the matching's TagMatchings
         * @return whether the matching has been applied
         */
        protected boolean applyMatching(ListSortedSet subSetToSimplify, MultiTagMatching matching, CharSequenceInterval userCode) {
            int[][] oldIndexes = new int[matching.length][];
            int[][] newIndexes = new int[matching.length][];
            List nodes = computeIndexesOfOverridenNodes(subSetToSimplify, matching, oldIndexes, newIndexes);
            int overrideIndex = 0;
            int previousOverrideIndex = -1;
            int nodeIndex = 0;
            int previousNodeIndex = -1;
            GeneratedTag previousTag = null;
            Iterator nodesIter = nodes.iterator();
            while (nodesIter.hasNext()) {
                Node node = (Node) nodesIter.next();
                if (node.isOverride()) {
                    // Override nodes without a matching have a null newIndexes entry and keep
                    // their text. The text around them goes to the containers between the applied
                    // overrides.
                    if (newIndexes[overrideIndex] != null) {
                        int oldStart = previousOverrideIndex == -1
                            ? 0
                            : oldIndexes[previousOverrideIndex][1];
                        int oldStop = oldIndexes[overrideIndex][0];
                        int newStart = previousOverrideIndex == -1
                            ? 0
                            : newIndexes[previousOverrideIndex][1];
                        int newStop = newIndexes[overrideIndex][0];
                        // The user text between the previous applied override and this one goes to
                        // the non-override nodes between them, with the start and stop shifts
                        // between the old and new intervals.
                        CharSequence newText = userCode.subSequence(newStart, newStop);
                        GeneratedTag tag = node.getTag();
                        moveTextToContainers(newText, previousTag, newStart - oldStart, nodes
                            .subList(previousNodeIndex + 1, nodeIndex), tag, newStop - oldStop);
                        // Reference comparison: the matched tokens are the tag's own array only
                        // when the generated text itself was found. Then the node is restored.
                        // Otherwise the node gets the first matched token and is reindented.
                        if (matching.matchings[overrideIndex].tokens == tag.tokens()) {
                            mgr.restoreNode(node);
                            node.reindent = false;
                        } else {
                            mgr.changeText(node, matching.matchings[overrideIndex].tokens[0]);
                            node.reindent = true;
                        }
                        if (! tag.sons().isEmpty()) {
                            applySubTagsMatchings(matching.matchings[overrideIndex], userCode);
                        }
                        previousOverrideIndex = overrideIndex;
                        previousNodeIndex = nodeIndex;
                        previousTag = tag;
                    }
                    overrideIndex ++;
                }
                nodeIndex ++;
            }
            // The user text after the last applied override goes to the nodes after it, with no
            // following tag.
            if (previousOverrideIndex != -1) {
                int oldStart = oldIndexes[previousOverrideIndex][1];
                int newStart = newIndexes[previousOverrideIndex][1];
                CharSequence newText = userCode.subSequence(newStart, userCode.length());
                moveTextToContainers(newText, previousTag, newStart - oldStart, nodes
                    .subList(previousNodeIndex + 1, nodes.size()), null, 0);
            }
            return true;
        }

        /**
         * Applies the matchings of the sons of <code>parentMatching.tag</code>.
         * @param parentMatching a matching for an existing tag
         * @param userCode the intervals which should be patched for the sons of the matching's tag
         */
        protected void applySubTagsMatchings(TagMatching parentMatching, CharSequenceInterval userCode) {
            List subTags = parentMatching.tag.sons();
            CharSequence[] tokens = parentMatching.tokens;
            int[] indexes = parentMatching.indexes;
            TagMatching[] matchings = parentMatching.subTagMatchings;
            int nbOfSubTags = parentMatching.tag.sons().size();
            for (int i = 0; i < nbOfSubTags; i ++) {
                int startIdx = indexes[i] + tokens[i].length();
                int stopIdx = indexes[i + 1];
                CharSequenceInterval newUserCode = new CharSequenceInterval(userCode, startIdx, stopIdx);
                TagMatching match = matchings[i];
                GeneratedTag subTag = (GeneratedTag) subTags.get(i);
                if (match == null) {
                    // Blanks shared with the previous sub-tag are overridden only when that
                    // sub-tag has a matching.
                    boolean overrideBlanksBefore = ! subTag.areBlanksBeforeShared() || matchings[i - 1] != null;
                    if (subTag.length() == 0) {
                        restoreEmptyTag(subTag, newUserCode, overrideBlanksBefore, true);
                    } else {
                        overrideTag(subTag, newUserCode, overrideBlanksBefore, true);
                    }
                }
                else {
                    boolean overrideBlanksBefore = ! subTag.areBlanksBeforeShared();
                    boolean overrideBlanksAfter = ! subTag.areBlanksAfterShared() || matchings[i + 1] != null;
                    applyTagMatching(match, newUserCode, overrideBlanksBefore, overrideBlanksAfter);
                }
            }
        }

        /**
         * Fills the text of an empty <code>tag</code> with the whole <code>userCode</code>, and restores its sub-tags
         * as empty. This method is called when a matching for <code>tag</code> has not been found.
         * @param tag any empty generated tag
         * @param userCode the user's text to insert into the tag
         * @param overrideBlanksBefore whether blanks located before the tag may be replaced by the new text
         * @param overrideBlanksAfter whether blanks located after the tag may be replaced by the new text
         */
        protected void restoreEmptyTag(GeneratedTag tag, CharSequenceInterval userCode, boolean overrideBlanksBefore, boolean overrideBlanksAfter) {
            int nbOfSubTags = tag.sons().size();
            CharSequence toInsertBefore = null;
            CharSequence toInsertAfter = null;
            CharSequence toReplace = null;
            if (overrideBlanksBefore && overrideBlanksAfter) {
                int len = userCode.length();
                int rightIdx = len - 1;
                while (rightIdx >= 0 && Character.isWhitespace(userCode.charAt(rightIdx))) {
                    rightIdx --;
                }
                if (rightIdx < 0) {
                    // All-whitespace text keeps its last nbBlanksAfter characters for the blanks
                    // after, and the rest goes before. For example, length 5 with 2 blanks after
                    // gives 3 and 2 characters. If nbBlanksAfter is not less than the length, all
                    // of it goes after.
                    rightIdx = tag.nbBlanksAfter() < len
                        ? len - tag.nbBlanksAfter() - 1
                        : - 1;
                }
                toInsertBefore = userCode.subSequence(0, rightIdx + 1);
                toInsertAfter = userCode.subSequence(rightIdx + 1, len);
            }
            else if (! overrideBlanksBefore) {
                toInsertAfter = userCode.toCharSequence();
            }
            else if (! overrideBlanksAfter) {
                toInsertBefore = userCode.toCharSequence();
            }
            else {
                toReplace = userCode.toCharSequence();
            }
            // Positions -1, 0 and 1 stand for the blanks before, the middle and the blanks after
            // of the tag. A blank slot is written only when its text differs.
            if (toInsertBefore != null && ! mgr.sequenceEquals(toInsertBefore, tag.getBlanksBefore())) {
                mgr.setTextAt(tag, - 1, toInsertBefore);
            }
            if (toReplace != null && toReplace.length() > 0) {
                mgr.setTextAt(tag, 0, toReplace);
            }
            if (toInsertAfter != null && ! mgr.sequenceEquals(toInsertAfter, tag.getBlanksAfter())) {
                mgr.setTextAt(tag, 1, toInsertAfter);
            }
            if (nbOfSubTags > 0) {
                Node middleContainedNode = (Node) mgr.getNodeAtPosition(tag, 0, false);
                middleContainedNode.mixedContentCount = 0;
                Iterator iter = tag.sons().iterator();
                while (iter.hasNext()) {
                    GeneratedTag subTag = (GeneratedTag) iter.next();
                    // Sub-tags of a tag that was not matched are restored as empty, each one
                    // recursively.
                    restoreEmptyTag(subTag, new CharSequenceInterval("", 0, 0), ! subTag.areBlanksBeforeShared(), true);
                }
            }
        }

        /**
         * Fills the text of <code>tag</code> with the entire <code>userCode</code>. This method is called when a
         * matching could not be found for <code>tag</code>.
         * @param tag any non-empty generated tag
         * @param userCode the user's text to insert into the tag
         * @param overrideBlanksBefore whether leading whitespaces should be inserted into the tag blanks before
         * @param overrideBlanksAfter whether trailing whitespaces should be inserted into the tag blanks after
         */
        protected void overrideTag(GeneratedTag tag, CharSequenceInterval userCode, boolean overrideBlanksBefore, boolean overrideBlanksAfter) {
            // With neither side overridable, the whole text, whitespace included, becomes the
            // middle.
            if (! overrideBlanksBefore && ! overrideBlanksAfter) {
                mgr.setTextAt(tag, 0, userCode.toCharSequence());
                return;
            }
            int len = userCode.length();
            int leftIdx = 0;
            if (overrideBlanksBefore) {
                while (leftIdx < len && Character.isWhitespace(userCode.charAt(leftIdx))) {
                    leftIdx ++;
                }
                CharSequence insertBefore = userCode.subSequence(0, leftIdx);
                if (! mgr.sequenceEquals(insertBefore, tag.getBlanksBefore())) {
                    mgr.setTextAt(tag, - 1, insertBefore);
                }
            }
            int rightIdx = len - 1;
            if (overrideBlanksAfter) {
                // The scan stops at leftIdx, so all-whitespace text is not split twice. For
                // example, "   " gives 3 blanks before and empty middle and after.
                while (rightIdx >= leftIdx && Character.isWhitespace(userCode.charAt(rightIdx))) {
                    rightIdx --;
                }
                CharSequence insertAfter = userCode.subSequence(rightIdx + 1, len);
                if (! mgr.sequenceEquals(insertAfter, tag.getBlanksAfter())) {
                    mgr.setTextAt(tag, 1, insertAfter);
                }
            }
            mgr.setTextAt(tag, 0, userCode.subSequence(leftIdx, rightIdx + 1));
        }

        /**
         * Applies a TagMatching to its corresponding tag.
         * @param matching the computed matching for a tag
         * @param userCode the user's text to insert into the matching's tag
         * @param overrideBlanksBefore whether leading whitespaces should be inserted into the tag blanks before
         * @param overrideBlanksAfter whether trailing whitespaces should be inserted into the tag blanks after
         */
        protected void applyTagMatching(TagMatching matching, CharSequenceInterval userCode, boolean overrideBlanksBefore, boolean overrideBlanksAfter) {
            GeneratedTag tag = matching.tag;
            int nbOfSubTags = tag.sons().size();
            if (overrideBlanksBefore) {
                int startIndex = matching.indexes[0];
                CharSequence toInsertBefore = userCode.subSequence(0, startIndex);
                if (! mgr.sequenceEquals(toInsertBefore, tag.getBlanksBefore())) {
                    mgr.setTextAt(tag, - 1, toInsertBefore);
                }
            }
            if (overrideBlanksAfter) {
                // The end of the last token marks where the text for the blanks after begins.
                int stopIndex = matching.indexes[nbOfSubTags] + matching.tokens[nbOfSubTags].length();
                CharSequence toInsertAfter = userCode.subSequence(stopIndex, userCode.length());
                if (! mgr.sequenceEquals(toInsertAfter, tag.getBlanksAfter())) {
                    mgr.setTextAt(tag, 1, toInsertAfter);
                }
            }
            Node middleContainer = (Node) mgr.getNodeAtPosition(tag, 0, false);
            middleContainer.mixedContentCount = 0;
            // As in applyMatching, a different token array means the middle text is replaced by
            // the first matched token.
            if (matching.tokens != tag.tokens()) {
                mgr.overrideNode(middleContainer, matching.tokens[0]);
                middleContainer.reindent = true;
            } else {
                middleContainer.reindent = false;
            }
            if (nbOfSubTags > 0) {
                applySubTagsMatchings(matching, userCode);
            }
        }

        /**
         * Computes the old and new intervals of the overridden nodes of subSetToSimplify.
         * @param subSetToSimplify the set of tags to simplify
         * @param matching the matching found for subSetToSimplify
         * @param oldIndexes filled by this method with the intervals of the nodes in subSetToSimplify which have been
         * overridden
         * @param newIndexes filled by this method with the intervals of the text which has been mapped to each
         * overridden node, according to matching.matchings
         * @return a List of all the Nodes in subSetToSimplify
         */
        protected List computeIndexesOfOverridenNodes(ListSortedSet subSetToSimplify, MultiTagMatching matching, int[][] oldIndexes, int[][] newIndexes) {
            List nodes = new ArrayList(subSetToSimplify.size());
            // Intervals are relative to the first extremity. For example, a node at 120..150 with
            // a first index of 100 gives [20, 30].
            int startIndex = ((TextSegmentExtremity) subSetToSimplify.first()).index();
            int nodeCount = 0;
            Iterator iter = subSetToSimplify.iterator();
            while (iter.hasNext()) {
                TextSegmentExtremity e = (TextSegmentExtremity) iter.next();
                // Stop extremities are skipped, so each node is listed once, in set order.
                if (e.isStop()) {
                    continue;
                }
                Node node = (Node) e.getNode();
                nodes.add(node);
                if (! node.isOverride()) {
                    continue;
                }
                int[] indexes = new int[2];
                indexes[0] = node.start - startIndex;
                indexes[1] = node.stop - startIndex;
                oldIndexes[nodeCount] = indexes;
                // nodeCount counts only override nodes, so it lines up with matching.matchings.
                // With no matching, newIndexes keeps null there.
                if (matching.matchings[nodeCount] != null) {
                    indexes = new int[2];
                    indexes[0] = matching.matchings[nodeCount].start;
                    indexes[1] = matching.matchings[nodeCount].stop;
                    newIndexes[nodeCount] = indexes;
                }
                nodeCount ++;
            }
            return nodes;
        }

        /**
         * The moved text keeps the blanks the generator put on that side of the tag. After leftTag
         * (position 1) they follow the text; with no leftTag the text goes before rightTag
         * (position -1) behind its blanks. Example: text "x" and leftTag blanks after "  " give "x
         * ".
         */
        protected void moveTextBetween(CharSequence text, GeneratedTag leftTag, GeneratedTag rightTag) {
            if (leftTag != null) {
                if (leftTag.nbBlanksAfter() != 0) {
                    StringBuffer newText = new StringBuffer(text.length() + leftTag.nbBlanksAfter());
                    newText.append(text).append(leftTag.getBlanksAfter());
                    text = newText;
                }
                mgr.setTextAt(leftTag, 1, text);
            } else {
                if (rightTag.nbBlanksBefore() != 0) {
                    StringBuffer newText = new StringBuffer(rightTag.nbBlanksBefore() + text.length());
                    newText.append(rightTag.getBlanksBefore()).append(text);
                    text = newText;
                }
                mgr.setTextAt(rightTag, -1, text);
            }
        }

        /**
         * A positive leftShift strips that many chars from the front of the containers. A negative
         * one prepends the first -leftShift chars of text to the first container. A negative
         * rightShift strips chars from the end. A positive one appends the last rightShift chars
         * of text to the last container. Example: with containers "ab" and "cd" and leftShift 3,
         * "ab" becomes "" and "cd" becomes "d".
         */
        protected void moveTextToContainers(CharSequence text, GeneratedTag leftTag, int leftShift, List containers, GeneratedTag rightTag, int rightShift) {
            // Zero shifts on both sides leave the text already in place.
            if (leftShift == 0 && rightShift == 0) {
                // No change to apply
                return;
            }
            // With no container the text is placed next to a tag, so leftTag or rightTag must be
            // non-null.
            if (containers.isEmpty()) {
                moveTextBetween(text, leftTag, rightTag);
                return;
            }
            // A single container takes the whole text, whatever the shifts.
            if (containers.size() == 1) {
                Node container = (Node) containers.get(0);
                // The trivial case of only one container
                mgr.changeText(container, text);
                return;
            }
            // Empty the potential containers at the beginning of the list
            Node container;
            Iterator leftIter = containers.iterator();
            while (leftShift > 0 && leftIter.hasNext()) {
                container = (Node) leftIter.next();
                int containerLength = container.text.length();
                if (leftShift <= containerLength) {
                    mgr.changeText(container, container.text.subSequence(leftShift, containerLength));
                    leftShift = 0;
                } else {
                    mgr.changeText(container, "");
                    leftShift -= containerLength;
                }
            }

            if (leftShift > 0) {
                // All the containers were emptied by the left shift
                // Move the rest of the left shift into the right shift
                rightShift -= leftShift;
                leftShift = 0;
            } 

            // Empty the potential containers at the end of the list
            ListIterator rightIter = containers.listIterator(containers.size());
            while (rightShift < 0 && rightIter.hasPrevious()) {
                container = (Node) rightIter.previous();
                int containerLength = container.text.length();
                if (-rightShift <= containerLength) {
                    mgr.changeText(container, container.text.subSequence(0, container.length() + rightShift));
                    rightShift = 0;
                } else {
                    mgr.changeText(container, "");
                    rightShift += containerLength;
                }
            }

            if (rightShift < 0) {
                // All the containers in the list were emptied by the right shift
                // Move the rest of the right shift into the left shift
                leftShift -= rightShift;
                rightShift = 0;
            } 

            if (leftShift < 0) {
                // There is something to move before the first container
                container = (Node) containers.get(0);
                StringBuffer newText = new StringBuffer(container.text.length() - leftShift);
                newText.append(text.subSequence(0, -leftShift)).append(container.text);
                mgr.changeText(container, newText);
            } 

            if (rightShift > 0) {
                // There is something to move after the last container
                container = (Node) containers.get(containers.size() -1);
                StringBuffer newText = new StringBuffer(container.text.length() + rightShift);
                newText.append(container.text()).append(text.subSequence(text.length() - rightShift, text.length()));
                mgr.changeText(container, newText);
            } 
        }

        /**
         * An empty start always matches.
         */
        protected boolean startsWith(CharSequence text, CharSequence start) {
            int len = start.length();
            if (text.length() < len) {
                // Easy: start is longer than text
                return false;
            }
            for (int i = 0; i < len; i++) {
                if (text.charAt(i) != start.charAt(i)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Returns false for a node that is not an override, or when no matching is found.
         */
        protected boolean simplifyOverrides(TextNode userNode) {
            if (!userNode.isOverride()) {
                return false;
            }
            CharSequenceInterval userCode = new CharSequenceInterval(userNode.text(), 0, userNode.length());
            GeneratedTag tag = userNode.getTag();
            TagMatching bestMatch = findBestMatch(tag, userCode);
            if (bestMatch == null) {
                return false;
            }
            return applyMatching(userNode, bestMatch, userCode); 
        }

        /**
         * The last entry of the matchings is taken as the best one.
         */
        protected TagMatching findBestMatch(GeneratedTag tag, CharSequenceInterval userCode) {
            TagMatching[] matchings = findAllMatchings(tag, userCode);
            return matchings != null ? matchings[matchings.length - 1] : null;
        }

        /**
         * Two null arrays are equal, while one null array is unequal to any array. Entries are
         * compared at left's indexes, so right must be at least as long as left.
         */
        protected boolean sameMatchings(TagMatching[] left, TagMatching[] right) {
            if (left == null || right == null) {
                return left == right;
            }
            int count = left.length;
            while (--count >= 0) {
                if (! sameMatchings(left[count], right[count])) {
                    return false;
                }
            }
            return true;
        }

        /**
         * tag and tokens are not compared; only positions, lengths, indexes and sub matchings
         * count.
         */
        protected boolean sameMatchings(TagMatching left, TagMatching right) {
            if (left == null || right == null) {
                return left == right;
            }
            if (left.fullMatching != right.fullMatching || left.start != right.start
                    || left.stop != right.stop || left.matchingLength != right.matchingLength) {
                return false;
            } else {
                int count = left.indexes.length;
                while (--count >= 0) {
                    if (left.indexes[count] != right.indexes[count]) {
                        return false;
                    }
                }
                if (left.subTagMatchings == null || right.subTagMatchings == null) {
                    return left.subTagMatchings == right.subTagMatchings;
                } else {
                    count = left.subTagMatchings.length;
                    while (--count >= 0) {
                        if (! sameMatchings(left.subTagMatchings[count], right.subTagMatchings[count])) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }

        protected int compareMatchings(TagMatching left, TagMatching right) {
            return getTagMatchingComparator().compare(left, right);
        }

        protected boolean applyMatching(TextNode overridenNode, TagMatching bestMatch, CharSequenceInterval userCode) {
            return false;
        }

        /**
         * matching[0] is the offset in the user code where the generated code starts. User text
         * before it is moved out before the override is cleared.
         */
        protected int restoreNode(TextNode userNode, int[] matching) {
            GeneratedTag tag = userNode.getTag();
            CharSequence userCode = userNode.text();

            if (tag.sons().isEmpty()) {
                // Trivial case: the tag has no son
                int generatedCodeStart = matching[0];
                int generatedCodeStop = matching[0] + tag.length();
                if (generatedCodeStart > 0) {
                    moveTextBefore(tag, userCode.subSequence(0, generatedCodeStart));
                } 
                if (generatedCodeStop < userCode.length()) {
                    moveTextAfter(tag, userCode.subSequence(generatedCodeStop, userCode.length()));
                } 
                // The override is cleared only after surrounding text has been moved to the
                // neighbouring nodes.
                mgr.setTextAt(tag, 0, null); // Remove the override
                return 1;
            } else {
                CharSequence generatedText = tag.getGeneratedInfo().getText();
                int index = 0;
                int sequenceIndex = 0;
                GeneratedTag subTag;
                for (int sonIndex = 0; sonIndex < tag.sons().size(); sonIndex++) {
                    subTag = (GeneratedTag) tag.sons().get(sonIndex);
                    CharSequence nextPieceOfCode = generatedText.subSequence(index, subTag.getStartIndex() - subTag.nbBlanksBefore());
                    if (nextPieceOfCode.length() > 0) {
                        int matchingIndex = matching[sequenceIndex++];
                        if (sonIndex == 0 && matchingIndex > 0) {
                            moveTextBefore(tag, userCode.subSequence(index, matchingIndex));
                        }
                    }
                    index = subTag.getStopIndex() + subTag.nbBlanksAfter();
                }
                return 0;
            }
        }

        /**
         * An existing node before the tag is extended at its end, so the text stays next to the
         * tag. Otherwise the new node starts with the tag's blanks before. Example: blanks "  "
         * and text "x" give "  x".
         */
        protected void moveTextBefore(GeneratedTag tag, CharSequence text) {
            TextNode alreadyExistingNode = mgr.getNodeAtPosition(tag, -1, true);
            StringBuffer codeToInsert = null;
            if (alreadyExistingNode == null) {
                codeToInsert = new StringBuffer(tag.nbBlanksBefore() + text.length());
                codeToInsert.append(tag.getBlanksBefore()).append(text);
            } else {
                codeToInsert = new StringBuffer(alreadyExistingNode.length() + text.length());
                codeToInsert.append(alreadyExistingNode.text()).append(text);
            }
            mgr.setTextAt(tag, -1, codeToInsert);
        }

        /**
         * Mirror of moveTextBefore: the text goes in front of an existing node after the tag, or
         * in front of the tag's blanks after.
         */
        protected void moveTextAfter(GeneratedTag tag, CharSequence text) {
            TextNode alreadyExistingNode = mgr.getNodeAtPosition(tag, 1, true);
            StringBuffer codeToInsert = null;
            if (alreadyExistingNode == null) {
                codeToInsert = new StringBuffer(text.length() + tag.nbBlanksAfter());
                codeToInsert.append(text).append(tag.getBlanksAfter());
            } else {
                codeToInsert = new StringBuffer(text.length() + alreadyExistingNode.length());
                codeToInsert.append(text).append(alreadyExistingNode.text());
            } 
            mgr.setTextAt(tag, 1, codeToInsert);
        }

        /**
         * Runs of contiguous nodes are grouped: each node starts where the previous one stopped. A
         * node with reconciliation warnings ends a run and is left out of every run.
         */
        public boolean simplifyInsertions() {
            boolean simplified = false;
            TextNode firstNode = null;
            int index = -1;
            Iterator changes = mgr.userExtremities.iterator();
            while (changes.hasNext()) {
                TextSegmentExtremity change = (TextSegmentExtremity) changes.next();
                if (change.isStop()) {
                    continue;
                }
                Node node = (Node) change.getNode();
                if (firstNode == null) {
                    if (! node.hasReconcilationWarnings()) {
                        firstNode = node;
                    }
                } else {
                    if (node.startIndex() != index || node.hasReconcilationWarnings()) {
                        // A discontinuity was detected or a warning on node
                        // This is a new list of nodes to process
                        ListSortedSet subsetToSimplify = (ListSortedSet) mgr.userExtremities.subSet(firstNode.getHead(), node.getHead());
                        // The next time we will take an iterator from the head of the current node
                        if (simplifyInsertions(subsetToSimplify)) {
                            // The set was changed by the simplification, so iteration restarts
                            // from this node's head rather than continuing the old iterator.
                            changes = mgr.userExtremities.iteratorFrom(node.getHead(), false);
                            simplified = true;
                        }
                        // Prepare the next sequence 
                        firstNode = node.hasReconcilationWarnings() ? null : node;
                    }
                }
                // The stop is recorded even for a node with warnings, so the next node is tested
                // for contiguity against it.
                index = node.stopIndex();
            }
            // The last run reaches the end of the set and is taken as a tail set.
            if (firstNode != null) {
                if (simplifyInsertions((ListSortedSet) mgr.userExtremities.tailSet(firstNode.getHead()))) {
                    simplified = true;
                }
            }
            return simplified;
        }

        /**
         * In the bitfield, bit 1 means an override is present, 2 an override with a blank at
         * either end, and 4 an insertion with a non-blank char. Non-blank chars are merged first
         * so that blank trimming sees the final override text. Needless nodes are removed only
         * after indentations are restored, and once more after indents move into overrides, since
         * that can make more nodes equal to generated code.
         */
        protected boolean simplifyInsertions(ListSortedSet subSetToSimplify) {
            boolean simplified = false;
            List nodes = new ArrayList(subSetToSimplify.size()); 
            int bitfield = copyNodesInto(subSetToSimplify, nodes);
            if ((bitfield & 1) != 0 && (bitfield & 4) != 0) {
                // There are override nodes and insertions with non blank chars in the series
                simplified |= moveNonBlankCharsIntoOverridenNodes(nodes);
            }
            if ((bitfield & 2) != 0) {
                // There are override nodes starting or ending with blanks in the series
                simplified |= trimBlanksArroundOverridenNodes(nodes);
            }
            // Restore the indentations found in generated code when text moved in another node
            simplified |= restoreIndentations(nodes);
            // Remove now useless nodes (nodes with identical text in user code and generated code)
            simplified |= removeNeedlessNodes(nodes);
            if (moveIndentsToOverrides(nodes)) {
                // Remove again now useless nodes (nodes with identical text in user code and generated code)
                removeNeedlessNodes(nodes);
                simplified = true;
            }
            return simplified;
        }

        /**
         * Only start extremities are copied, so each node appears once, in set order.
         */
        protected int copyNodesInto(ListSortedSet set, List nodes) {
            int bitfield = 0;
            TextSegmentExtremity e;
            Node node;
            Iterator iter = set.iterator();
            while (iter.hasNext()) {
                e = (TextSegmentExtremity) iter.next();
                if (e.isStop()) {
                    continue;
                }
                node = (Node) e.getNode();
                if (node.isOverride()) {
                    bitfield |= 1;
                    if (node.text.length() > 0 
                    && (Character.isWhitespace(node.text.charAt(0)) || Character.isWhitespace(node.text.charAt(node.text.length() - 1)))) {
                        bitfield |= 2;
                    }
                }
                if (node.isInsertion()) {
                    if (containsNonBlankChar(node.text)) {
                        bitfield |= 4;
                    }
                }
                nodes.add(node);
            }
            return bitfield;
        }

        /**
         * Empty text gives false.
         */
        protected boolean containsNonBlankChar(CharSequence text) {
            int len = text.length();
            while (--len >= 0) {
                if (Character.isWhitespace(text.charAt(len)) == false) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Leading blanks of an override go to the end of the insertion just before it, or else to
         * a new node before its tag. Trailing blanks are held, then prepended to the next
         * insertion or put in a new node after the tag. Nodes that reindent, carry warnings, or
         * whose tag text itself starts or ends with a blank are left untouched.
         */
        protected boolean trimBlanksArroundOverridenNodes(List nodes) {
            boolean simplified = false;
            Node node;
            Node previousInsertion = null;
            Node previousOverridenNode;
            int previousOverrideIdx = -1;
            CharSequence blanksToTransfer = null;
            for (int nodeIdx = 0; nodeIdx < nodes.size(); nodeIdx++) {
                node = (Node) nodes.get(nodeIdx);
                if (node.isInsertion()) {
                    if (blanksToTransfer != null) {
                        StringBuffer newText = new StringBuffer(blanksToTransfer.length() + node.text.length());
                        newText.append(blanksToTransfer).append(node.text);
                        mgr.changeText(node, newText);
                        previousOverrideIdx = -1;
                        blanksToTransfer = null;
                        simplified = true;
                    }
                    previousInsertion = node;
                } else {
                    if (blanksToTransfer != null) {
                        // Move the blanks from the previous overriden node as blanks after its tag
                        previousOverridenNode = (Node) nodes.get(previousOverrideIdx);
                        StringBuffer newText = new StringBuffer(blanksToTransfer.length() + previousOverridenNode.tag.nbBlanksAfter());
                        newText.append(blanksToTransfer).append(previousOverridenNode.tag.getBlanksAfter());
                        Node newNode = mgr.insertUserNode(previousOverridenNode.tag, previousOverridenNode.parent, 1, newText);
                        nodes.add(previousOverrideIdx +1, newNode);
                        // The new node sits at or before the current index, so the index moves
                        // with the current node.
                        nodeIdx++; // We've just added a node
                        // Save this new node which can be the target of blanks from next overriden node
                        previousInsertion = newNode;
                        previousOverrideIdx = -1;
                        blanksToTransfer = null;
                        simplified = true;
                    }
                    CharSequence blanksAtBeginning = blanksAtBeginning(node.text);
                    if (blanksAtBeginning.length() > 0 && node.reindent == false && node.hasWarnings() == false
                    && blanksAtBeginning(node.tag.getText()).length() == 0) {
                        // previousInsertion is reset after every override, so only an insertion
                        // directly before this override receives its blanks.
                        if (previousInsertion != null) {
                            StringBuffer newText = new StringBuffer(previousInsertion.text.length() + blanksAtBeginning.length());
                            newText.append(previousInsertion.text).append(blanksAtBeginning);
                            mgr.changeText(previousInsertion, newText);
                            mgr.changeText(node, node.text.subSequence(blanksAtBeginning.length(), node.text.length()));
                            simplified = true;
                        } else if (blanksAtBeginning.length() != node.text.length()) {
                            // A node made of blanks only is left as it is
                            StringBuffer newText = new StringBuffer(node.tag.nbBlanksBefore() + blanksAtBeginning.length());
                            newText.append(node.tag.getBlanksBefore()).append(blanksAtBeginning);
                            mgr.setTextAt(node.tag, -1, newText);
                            Node newNode = (Node) mgr.getNodeAtPosition(node.tag, -1, true);
                            nodes.add(nodeIdx, newNode);
                            // Same shift as above: the new node was inserted at the current index.
                            nodeIdx++; // We've just added a node
                            mgr.changeText(node, node.text.subSequence(blanksAtBeginning.length(), node.text.length()));
                            simplified = true;
                        }
                    }
                    CharSequence blanksAtEnd = blanksAtEnd(node.text);
                    if (blanksAtEnd.length() > 0 && node.reindent == false && node.hasWarnings() == false
                    && blanksAtEnd(node.tag.getText()).length() == 0) {
                        // Save the blanks to move into the next insertion
                        previousOverrideIdx = nodeIdx;
                        blanksToTransfer = blanksAtEnd;
                        mgr.changeText(node, node.text.subSequence(0, node.text.length() - blanksAtEnd.length()));
                    }
                    previousInsertion = null;
                }
            }
            // Blanks held from the last override have no following insertion, so they get their
            // own node after its tag, added to the list for later passes.
            if (blanksToTransfer != null) {
                // continue the move of blanks at the end of the list
                previousOverridenNode = (Node) nodes.get(previousOverrideIdx);
                StringBuffer newText = new StringBuffer(blanksToTransfer.length() + previousOverridenNode.tag.nbBlanksAfter());
                newText.append(blanksToTransfer).append(previousOverridenNode.tag.getBlanksAfter());
                Node newNode = mgr.insertUserNode(previousOverridenNode.tag, previousOverridenNode.parent, 1, newText);
                nodes.add(previousOverrideIdx +1, newNode);
                previousOverrideIdx = -1;
                blanksToTransfer = null;
                simplified = true;
            }
            return simplified;
        }

        /**
         * Non-blank text of the insertions on either side is pulled into the override, and the
         * insertions keep only their outer blanks. Example: "  foo", "BAR", "baz \n" become "  ",
         * "fooBARbaz", " \n". Insertions that are all blank or carry warnings are not touched.
         */
        protected boolean moveNonBlankCharsIntoOverridenNodes(List nodes) {
            boolean simplified = false;
            for (int i = 0; i < nodes.size(); i++) {
                Node node = (Node) nodes.get(i);
                if (node.isOverride() && node.reindent == false && node.hasWarnings() == false) {
                    StringBuffer newText = null;
                    Node previousNode = (i > 0) ? (Node) nodes.get(i-1) : null;
                    if (previousNode != null && previousNode.isInsertion()) {
                        CharSequence insertion = previousNode.text;
                        CharSequence blanksAtBeginning = blanksAtBeginning(insertion);
                        if (blanksAtBeginning.length() != insertion.length() && previousNode.hasWarnings() == false) {
                            newText = new StringBuffer(insertion.length() - blanksAtBeginning.length() + node.text.length());
                            newText.append(insertion.subSequence(blanksAtBeginning.length(), insertion.length())).append(node.text);
                            mgr.changeText(previousNode, blanksAtBeginning);
                        }
                    }
                    Node nextNode = (i < nodes.size()-1) ? (Node) nodes.get(i+1) : null;
                    if (nextNode != null && nextNode.isInsertion()) {
                        CharSequence insertion = nextNode.text;
                        CharSequence blanksAtEnd = blanksAtEnd(insertion);
                        if (blanksAtEnd.length() != insertion.length() && nextNode.hasWarnings() == false) {
                            if (newText == null) {
                                newText = new StringBuffer(insertion.length() - blanksAtEnd.length() + node.text.length());
                                newText.append(node.text).append(insertion.subSequence(0, insertion.length() - blanksAtEnd.length()));
                            } else {
                                newText.append(insertion.subSequence(0, insertion.length() - blanksAtEnd.length()));
                            }
                            mgr.changeText(nextNode, blanksAtEnd);
                        }
                    } 
                    if (newText != null) {
                        mgr.changeText(node, newText);
                        simplified = true;
                    }
                }
            }
            return simplified;
        }

        /**
         * Example: "  ab " gives "  ". An all-blank text is returned whole, and an empty text
         * gives "".
         */
        protected CharSequence blanksAtBeginning(CharSequence text) {
            int leftIdx = 0; 
            int len = text.length();
            while (leftIdx < len && Character.isWhitespace(text.charAt(leftIdx))) {
                leftIdx++;
            } 
            return text.subSequence(0, leftIdx);
        }

        /**
         * Example: "  ab " gives " ". An all-blank text is returned whole.
         */
        protected CharSequence blanksAtEnd(CharSequence text) {
            int len = text.length();
            int rightIdx = len - 1; 
            while (rightIdx >= 0 && Character.isWhitespace(text.charAt(rightIdx))) {
                rightIdx--;
            } 
            return text.subSequence(rightIdx+1, len);
        }

        /**
         * Needs at least one node, since the first one is read without a check. Each node's text
         * is compared with its generated text. Blanks wrongly kept at the end of the previous
         * node, and missing at the start of this one, are moved forward. Failing that, blanks in
         * the opposite situation are moved backward. A null from the helpers means there is
         * nothing to move on that side.
         */
        protected boolean restoreIndentations(List nodes) {
            boolean simplified = false;
            Iterator iter = nodes.iterator();
            Node node;
            Node previousNode = (Node) iter.next();
            CharSequence generatedText = generatedText(previousNode);
            CharSequence text = previousNode.text();
            CharSequence blanksToRemoveFromPreviousNode = blanksToRemoveAtEnd(generatedText, text);
            CharSequence blanksToAddToPreviousNode = blanksToAddAtEnd(generatedText, text);
            CharSequence blanksToAddAtBegin;
            CharSequence blanksToRemoveAtBegin;
            boolean transfered;
            while (iter.hasNext()) {
                node = (Node) iter.next();
                generatedText = generatedText(node);
                text = node.text();
                // A node empty in both texts never becomes the previous node, so blanks are
                // matched across it with the last non-empty node.
                if (generatedText.length() == 0 && text.length() == 0) {
                    // There is no text in any of both texts
                    continue;
                }
                blanksToAddAtBegin = blanksToAddAtBegin(generatedText, text);
                blanksToRemoveAtBegin = blanksToRemoveAtBegin(generatedText, text);
                transfered = false;
                if (blanksToRemoveFromPreviousNode != null && blanksToAddAtBegin != null) {
                    transfered = transferBlanksForward(previousNode, blanksToRemoveFromPreviousNode, node, blanksToAddAtBegin);
                }
                if (! transfered) {
                    if (blanksToRemoveAtBegin != null && blanksToAddToPreviousNode != null) {
                        transfered = transferBlanksBackward(previousNode, blanksToAddToPreviousNode, node, blanksToRemoveAtBegin);
                    }
                } 
                // The transfer changed this node's text, so it is re-read before its trailing
                // blanks are measured against the next node.
                if (transfered) {
                    simplified = true;
                    text = node.text();
                }
                // Blanks at the end of the current node, compared with the next node
                blanksToRemoveFromPreviousNode = blanksToRemoveAtEnd(generatedText, text);
                blanksToAddToPreviousNode = blanksToAddAtEnd(generatedText, text);
                previousNode = node;
            }
            return simplified;
        }

        /**
         * Remove the needless nodes (override nodes and insertion nodes containing the same text as the
         * corresponding generated tag).
         * 
         * @param nodes the involved nodes.
         * @return <code>true</code> if a node has been removed; <code>false</code> otherwise.
         */
        protected boolean removeNeedlessNodes(List nodes) {
            boolean simplified = false;
            for (int i = 0; i < nodes.size(); i ++) {
                Node node = (Node) nodes.get(i);
                if (node.isInsertion()) {
                    // An insertion at position -1 lies before its tag and is compared with the
                    // blanks before it; any other position is compared with the blanks after it.
                    CharSequence generatedBlank =
                        (node.position == (- 1)) ?
                            node.tag.getBlanksBefore() :
                            node.tag.getBlanksAfter();
                    if (Strings.sameCharSequences(node.text, generatedBlank)) {
                        mgr.removeUserNode(node);
                        nodes.remove(i);
                        // Steps back after removing so the element that moved into slot i is not
                        // skipped.
                        i --;
                        simplified = true;
                    }
                } else if (
                    node.isOverride()
                        && node.reindent
                        && Strings.sameCharSequences(node.text, generatedText(node))) {
                    mgr.restoreNode(node);
                    nodes.remove(i);
                    i --;
                    simplified = true;
                }
            }
            return simplified;
        }

        /**
         * Move indentation blanks from the neighbouring insertion nodes to the override nodes.
         * 
         * @param nodes the involved nodes.
         * @return <code>true</code> if an override node has been modified; <code>false</code> otherwise.
         */
        protected boolean moveIndentsToOverrides(List nodes) {
            boolean simplified = false;
            for (int i = 0; i < nodes.size(); i ++) {
                Node node = (Node) nodes.get(i);
                if (node.isOverride()) {
                    StringBuilder newText = null;
                    if (i > 0) {
                        Node previous = (Node) nodes.get(i - 1);
                        if (isInsertionBefore(node, previous)) {
                            CharSequence previousText = previous.text;
                            CharSequence blanksToTransfer =
                                blanksToRemoveAtEnd(generatedText(previous), previousText);
                            if (blanksToTransfer != null) {
                                int transferLength = blanksToTransfer.length();
                                int previousLength = previousText.length();
                                int blank = previous.blankIndicator;
                                boolean reindent = previous.reindent;
                                // The indicator and reindent flag are saved before changeText and
                                // restored after it, so the node keeps them whatever changeText
                                // does to them. The same pattern is used at every changeText call
                                // in this class.
                                mgr.changeText(
                                    previous,
                                    previousText.subSequence(0, previousLength - transferLength));
                                previous.blankIndicator = blank;
                                previous.reindent = reindent;
                                newText = new StringBuilder(node.text.length() + transferLength);
                                newText.append(blanksToTransfer).append(node.text);
                            }
                        }
                    }
                    if (i < (nodes.size() - 1)) {
                        Node next = (Node) nodes.get(i + 1);
                        if (isInsertionAfter(node, next)) {
                            CharSequence nextText = next.text;
                            CharSequence blanksToTransfer =
                                blanksToRemoveAtBegin(generatedText(next), nextText);
                            if (blanksToTransfer != null) {
                                int transferLength = blanksToTransfer.length();
                                int nextLength = nextText.length();
                                int blank = next.blankIndicator;
                                boolean reindent = next.reindent;
                                mgr.changeText(
                                    next,
                                    nextText.subSequence(transferLength, nextLength));
                                next.blankIndicator = blank;
                                next.reindent = reindent;
                                if (newText == null) {
                                    newText = new StringBuilder(node.text.length() + transferLength);
                                    newText.append(node.text);
                                }
                                newText.append(blanksToTransfer);
                            }
                        }
                    }
                    if (newText != null) {
                        int blank = node.blankIndicator;
                        boolean reindent = node.reindent;
                        mgr.changeText(node, newText.toString());
                        node.blankIndicator = blank;
                        node.reindent = reindent;
                        simplified = true;
                    }
                }
            }
            return simplified;
        }

        /**
         * Predicate to check if an insertion node is located before an other node. 
         * 
         * @param anchorNode the searched node.
         * @param insertion the possible insertion node
         * @return <code>true</code> if this insertion node is located before the searched node; <code>false</code> otherwise
         */
        protected boolean isInsertionBefore(Node anchorNode, Node insertion) {
            if (! insertion.isInsertion()) {
                return false;
            }
            GeneratedTag nodeTag = anchorNode.tag;
            GeneratedTag tag = insertion.tag;
            // With the same tag only a position -1 insertion lies before; otherwise only the
            // previous tag's after-insertion counts, and only when its blanks after are shared.
            if (tag == nodeTag) {
                if (insertion.position == (- 1)) {
                    return true;
                }
                return false;
            }
            if (insertion.position == 1
                && tag == nodeTag.previousTag()
                && tag.areBlanksAfterShared()) {
                return true;
            }
            return false;
        }

        /**
         * Predicate to check if an insertion node is located after an other node. 
         * 
         * @param anchorNode the searched node.
         * @param insertion the possible insertion node
         * @return <code>true</code> if this insertion node is located after the searched node; <code>false</code> otherwise
         */
        protected boolean isInsertionAfter(Node anchorNode, Node insertion) {
            if (! insertion.isInsertion()) {
                return false;
            }
            GeneratedTag nodeTag = anchorNode.tag;
            GeneratedTag tag = insertion.tag;
            // With the same tag only a position 1 insertion lies after; otherwise only the next
            // tag's before-insertion counts, and only when its blanks before are shared.
            if (tag == nodeTag) {
                if (insertion.position == 1) {
                    return true;
                }
                return false;
            }
            if (insertion.position == (- 1)
                && tag == nodeTag.nextTag()
                && tag.areBlanksBeforeShared()) {
                return true;
            }
            return false;
        }

        /**
         * Remove the needless insertion nodes (insertion nodes matching the corresponding generated blanks).
         * 
         * @param nodes the involved nodes.
         * @return <code>true</code> if a node has been removed; <code>false</code> otherwise.
         */
        protected boolean removeNeedlessInsertions(List nodes) {
            boolean simplified = false;
            Node previousNode = null;
            for (int i = 0; i < nodes.size(); i ++) {
                Node node = (Node) nodes.get(i);
                if (node.isOverride()) {
                    previousNode = node;
                } else {
                    Node anchorNode;
                    CharSequence generatedBlank;
                    if (node.position == (- 1)) {
                        // An insertion before the tag is anchored to the following node; an
                        // insertion after it is anchored to the override just before it.
                        anchorNode = i < (nodes.size() - 1) ? (Node) nodes.get(i + 1) : null;
                        generatedBlank = node.tag.getBlanksBefore();
                    } else {
                        anchorNode = previousNode;
                        generatedBlank = node.tag.getBlanksAfter();
                    }
                    // An insertion equal to its generated blanks is kept only when it sits next to
                    // an override of the same tag that has no reindent flag and the generated
                    // blanks are not empty.
                    if ((anchorNode == null)
                        || (! anchorNode.isOverride())
                        || anchorNode.reindent
                        || (anchorNode.tag != node.tag)
                        || (generatedBlank.length() == 0)) {
                        if (mgr.sequenceEquals(node.text, generatedBlank)) {
                            mgr.removeUserNode(node);
                            nodes.remove(i);
                            i --;
                            simplified = true;
                        }
                    }
                    // Reset after every insertion, so an after-insertion is anchored only when an
                    // override directly precedes it.
                    previousNode = null;
                }
            }
            return simplified;
        }

        /**
         * Add the needed insertion nodes (generated blanks without any insertion node and supported by an override node without "reindent" flag set).
         * 
         * @param nodes the involved nodes.
         * @return <code>true</code> if a node has been added; <code>false</code> otherwise.
         */
        protected boolean addNeededInsertions(List nodes) {
            boolean simplified = false;
            Node previousNode = null;
            for (int i = 0; i < nodes.size(); i ++) {
                Node node = (Node) nodes.get(i);
                if (node.isInsertion()) {
                    previousNode = node;
                } else {
                    // Overrides with the reindent flag get no insertions added.
                    if (node.reindent) {
                        previousNode = null;
                    } else {
                        GeneratedTag tag = node.tag;
                        if (tag.nbBlanksBefore() != 0) {
                            // Blanks before the tag are missing unless the preceding insertion
                            // belongs to this tag, or, when those blanks are shared, is the
                            // after-insertion of the previous tag.
                            if ((previousNode == null)
                                || ((previousNode.tag != tag)
                                    && ((! tag.areBlanksBeforeShared())
                                        || (tag.previousTag() != previousNode.tag)
                                        || (previousNode.position != 1)))) {
                                // Shared blanks are set as the after-text of the previous tag
                                // rather than added as a separate insertion before this tag.
                                if (tag.areBlanksBeforeShared()) {
                                    mgr.setTextAt(tag.previousTag(), 1, tag.getBlanksBefore());
                                } else {
                                    mgr.insertUserNode(tag, node.parent, - 1, tag.getBlanksBefore());
                                }
                                simplified = true;
                            }
                        }
                        Node nextNode = i < (nodes.size() - 1) ? (Node) nodes.get(i + 1) : null;
                        if (tag.nbBlanksAfter() != 0) {
                            if ((nextNode == null)
                                || ((nextNode.tag != tag)
                                    && ((! tag.areBlanksAfterShared())
                                        || (tag.nextTag() != nextNode.tag)
                                        || (nextNode.position != - 1)))) {
                                // The new after-insertion becomes previousNode, so a following
                                // override with shared blanks does not add them a second time.
                                previousNode = mgr.insertUserNode(tag, node.parent, 1, tag.getBlanksAfter());
                                simplified = true;
                            } else {
                                previousNode = null;
                            }
                        } else {
                            previousNode = null;
                        }
                    }
                }
            }
            return simplified;
        }

        /**
         * Fix indentations.
         * 
         * @return <code>true</code> if some modifications have been done; <code>false</code> otherwise.
         */
        public boolean fixIndentations() {
            boolean simplified = false;
            TextNode firstNode = null;
            int index = - 1;
            for (Iterator i = mgr.userExtremities.iterator(); i.hasNext(); ) {
                TextSegmentExtremity change = (TextSegmentExtremity) i.next();
                if (! change.isStop()) {
                    Node node = (Node) change.getNode();
                    if (firstNode == null) {
                        firstNode = node;
                    } else if (node.startIndex() != index) {
                        ListSortedSet subsetToSimplify =
                            (ListSortedSet) mgr.userExtremities.subSet(
                                firstNode.getHead(),
                                node.getHead());
                        if (fixIndentations(subsetToSimplify)) {
                            // The simplification changes the extremity set, so iteration resumes
                            // from this node's head instead of using the old iterator.
                            i = mgr.userExtremities.iteratorFrom(node.getHead(), false);
                            simplified = true;
                        }
                        firstNode = node;
                    }
                    index = node.stopIndex();
                    node.hasReconcilationWarnings();
                }
            }
            // The last run has no following gap to close it, so it is handled here with the tail
            // set.
            if (firstNode != null) {
                if (fixIndentations((ListSortedSet) mgr
                    .userExtremities
                    .tailSet(firstNode.getHead()))) {
                    simplified = true;
                }
            }
            return simplified;
        }

        /**
         * Analyze and fix indentations in a contiguous set of nodes.
         * 
         * @param subset the nodes to analyze
         * @return <code>true</code> if some modifications have been done; <code>false</code> otherwise.
         */
        protected boolean fixIndentations(ListSortedSet subset) {
            if (subset.size() <= 1) {
                // A change alone cannot be simplified
                return false;
            }
            boolean simplified = false;
            List nodes = new ArrayList(subset.size());
            copyNodes(subset, nodes);
            // Build initial context
            Iterator i = nodes.iterator();
            Node previousNode = (Node) i.next();
            CharSequence generatedText = generatedText(previousNode);
            CharSequence text = previousNode.text();
            CharSequence blanksToRemoveFromPreviousNode =
                blanksToRemoveAtEnd(generatedText, text);
            CharSequence blanksToAddToPreviousNode = blanksToAddAtEnd(generatedText, text);
            // If two node are adjacents, try to move the blanks from the previous one to this one.
            while (i.hasNext()) {
                Node node = (Node) i.next();
                generatedText = generatedText(node);
                text = node.text();
                // Nodes with no generated and no user text are skipped without becoming
                // previousNode, so the next node pairs with the last non-empty one.
                if ((generatedText.length() == 0) && (text.length() == 0)){
                    continue;
                }
                CharSequence blanksToAddAtBegin = blanksToAddAtBegin(generatedText, text);
                CharSequence blanksToRemoveAtBegin =
                    blanksToRemoveAtBegin(generatedText, text);
                boolean transfered = false;
                if (blanksToRemoveFromPreviousNode != null
                        && blanksToAddAtBegin != null) {
                    transfered =
                        transferBlanksForward(
                            previousNode,
                            blanksToRemoveFromPreviousNode,
                            node,
                            blanksToAddAtBegin);
                }
                // Moving blanks backward is tried only when nothing moved forward, so at most one
                // transfer happens per pair.
                if (! transfered) {
                    if (blanksToRemoveAtBegin != null&& blanksToAddToPreviousNode != null) {
                        transfered =
                            transferBlanksBackward(
                                previousNode,
                                blanksToAddToPreviousNode,
                                node,
                                blanksToRemoveAtBegin);
                    }
                }
                if (transfered) {
                    simplified = true;
                    // Text is read again after a transfer so the blanks computed for the next pair
                    // come from the updated text.
                    text = node.text();
                }
                blanksToRemoveFromPreviousNode = blanksToRemoveAtEnd(generatedText, text);
                blanksToAddToPreviousNode = blanksToAddAtEnd(generatedText, text);
                previousNode = node;
            }
            return simplified;
        }

        /**
         * Transfer common blanks between two contiguous nodes, from the first one to the second one.
         * 
         * @param previousNode the node from where blanks come.
         * @param blanksToRemove the blanks removed from the previous node.
         * @param nextNode the node to which blanks must be transferred.
         * @param blanksToAdd the blanks to transfer to the next node.
         * 
         * @return <code>true</code> if something has been transfered; <code>false</code> otherwise.
         */
        protected boolean transferBlanksForward(
            Node previousNode,
            CharSequence blanksToRemove,
            Node nextNode,
            CharSequence blanksToAdd) {
            int toRemoveLength = blanksToRemove.length();
            int toAddLength = blanksToAdd.length();
            int charsToTransfer = 0;
            int maxCharsToTransfer = Math.min(toRemoveLength, toAddLength);
            for (; charsToTransfer < maxCharsToTransfer; charsToTransfer ++) {
                // Counts the common tail of both blank runs. Example: remove "  " and add "    "
                // share 2 spaces, so the last 2 characters of the previous text move to the head
                // of the next text.
                char toRemove = blanksToRemove.charAt(toRemoveLength - charsToTransfer - 1);
                char toAdd = blanksToAdd.charAt(toAddLength - charsToTransfer - 1);
                if (toRemove != toAdd) {
                    break;
                }
            }
            if (charsToTransfer == 0) {
                return false;
            }
            // The moved characters are taken from the end of previousText, not from
            // blanksToRemove, so blanksToRemove must be a tail of the previous node's text.
            CharSequence previousText = previousNode.text();
            int previousTextLength = previousText.length();
            CharSequence nextText = nextNode.text();
            int nextTextLength = nextText.length();
            int blank = previousNode.blankIndicator;
            boolean reindent = previousNode.reindent;
            mgr.changeText(
                previousNode,
                previousText.subSequence(0, previousTextLength - charsToTransfer));
            previousNode.blankIndicator = blank;
            previousNode.reindent = reindent;
            StringBuilder newText = new StringBuilder(nextTextLength + charsToTransfer);
            newText.append(
                previousText.subSequence(
                    previousTextLength - charsToTransfer,
                    previousTextLength));
            newText.append(nextText);
            blank = nextNode.blankIndicator;
            reindent = nextNode.reindent;
            mgr.changeText(nextNode, newText.toString());
            nextNode.blankIndicator = blank;
            nextNode.reindent = reindent;
            return true;
        }

        /**
         * Transfer common blanks between two contiguous nodes, from the second one to the first one.
         * 
         * @param previousNode the node to which blanks must be transfered.
         * @param blanksToAdd the blanks to transfer to the previous node.
         * @param nextNode the node from where blanks come.
         * @param blanksToRemove the blanks removed from the next node.
         * 
         * @return <code>true</code> if something has been transfered; <code>false</code> otherwise.
         */
        protected boolean transferBlanksBackward(
            Node previousNode,
            CharSequence blanksToAdd,
            Node nextNode,
            CharSequence blanksToRemove) {
            int toRemoveLength = blanksToRemove.length();
            int toAddLength = blanksToAdd.length();
            int charsToTransfer = 0;
            int maxCharsToTransfer = Math.min(toRemoveLength, toAddLength);
            for (; charsToTransfer < maxCharsToTransfer; charsToTransfer ++) {
                // Counts the common head of both blank runs; that many leading characters of the
                // next text are appended to the previous text.
                char toRemove = blanksToRemove.charAt(charsToTransfer);
                char toAdd = blanksToAdd.charAt(charsToTransfer);
                if (toRemove != toAdd) {
                    break;
                }
            }
            if (charsToTransfer == 0) {
                return false;
            }
            CharSequence previousText = previousNode.text();
            int previousTextLength = previousText.length();
            CharSequence nextText = nextNode.text();
            int nextTextLength = nextText.length();
            int blank = nextNode.blankIndicator;
            boolean reindent = nextNode.reindent;
            mgr.changeText(
                nextNode,
                nextText.subSequence(charsToTransfer, nextTextLength));
            nextNode.blankIndicator = blank;
            nextNode.reindent = reindent;
            StringBuilder newText = new StringBuilder(previousTextLength + charsToTransfer);
            newText.append(previousText);
            newText.append(nextText.subSequence(0, charsToTransfer));
            blank = previousNode.blankIndicator;
            reindent = previousNode.reindent;
            mgr.changeText(previousNode, newText.toString());
            previousNode.blankIndicator = blank;
            previousNode.reindent = reindent;
            return true;
        }

        /**
         * Get the generated text concerned by a node
         * 
         * @param node the node to consider
         * @return the concerned generated text
         * @see #mgr
         */
        protected CharSequence generatedText(Node node) {
            // The generated text covered by a node runs from the generated index of its head to
            // that of its tail.
            int beginIdx = node.getHead().generatedIndex();
            int endIdx = node.getTail().generatedIndex();
            return mgr.generated.getText().subSequence(beginIdx, endIdx);
        }

        /**
         * Copy nodes in a list.
         * 
         * @param set the sorted set of node extremities.
         * @param nodes the list receiving the nodes.
         */
        protected void copyNodes(ListSortedSet set, List nodes) {
            for (Iterator i = set.iterator(); i.hasNext(); ) {
                TextSegmentExtremity e = (TextSegmentExtremity) i.next();
                // Stop extremities are skipped so each node is added once, in the order of the
                // set.
                if (e.isStop()) {
                    continue;
                }
                Node node = (Node) e.getNode();
                nodes.add(node);
            }
        }

        /**
         * Tell blanks to add at the beginning of a current text, to match a reference text.
         * 
         * @param reference CharSequence the reference text.
         * @param text CharSequence the current text.
         * 
         * @return the blanks to add at the beginning of the current text to match the reference text;
         * <code>null</code> is no blank must be added or if all text must be replaced.
         */
        protected CharSequence blanksToAddAtBegin(CharSequence reference, CharSequence text) {

            // Reverse texts to process as for end of text
            // Extract blanks at beginning of reference
            CharSequence refBlanks = blanksAtBeginning(reference);
            int refBlanksLength = refBlanks.length();
            // Leading blanks are reversed so the end-based toAddAtEnd can work on them, and the
            // result is reversed back. Example: leading "\n  " becomes "  \n".
            StringBuilder reverseRefBlanks = new StringBuilder(refBlanksLength);
            for (int i = refBlanksLength - 1; i >= 0; i --) {
                reverseRefBlanks.append(refBlanks.charAt(i));
            }

            // Extract blanks at beginning of text
            CharSequence blanks = blanksAtBeginning(text);
            int blanksLength = blanks.length();
            StringBuilder reverseBlanks = new StringBuilder(blanksLength);
            for (int i = blanksLength - 1; i >= 0; i --) {
                reverseBlanks.append(blanks.charAt(i));
            }

            // Compute result
            CharSequence reverseResult = toAddAtEnd(reverseRefBlanks.toString(), reverseBlanks.toString());
            if (reverseResult == null) {
                return null;
            }

            // Revert result
            int resultLength = reverseResult.length();
            StringBuilder result = new StringBuilder(resultLength);
            for (int i = resultLength - 1; i >= 0; i --) {
                result.append(reverseResult.charAt(i));
            }
            return result.toString();
        }

        /**
         * Tell blanks to remove at the beginning of a current text, to match a reference text.
         * 
         * @param reference CharSequence the reference text.
         * @param text CharSequence the current text.
         * 
         * @return the blanks to remove at the beginning of the current text to match the reference text;
         * <code>null</code> is no blank must be removed or if all text must be replaced.
         */
        protected CharSequence blanksToRemoveAtBegin(CharSequence reference, CharSequence text) {

            // Reverse texts to process as for end of text
            // Extract blanks at beginning of reference
            CharSequence refBlanks = blanksAtBeginning(reference);
            int refBlanksLength = refBlanks.length();
            StringBuilder reverseRefBlanks = new StringBuilder(refBlanksLength);
            for (int i = refBlanksLength - 1; i >= 0; i --) {
                reverseRefBlanks.append(refBlanks.charAt(i));
            }

            // Extract blanks at beginning of text
            CharSequence blanks = blanksAtBeginning(text);
            int blanksLength = blanks.length();
            StringBuilder reverseBlanks = new StringBuilder(blanksLength);
            for (int i = blanksLength - 1; i >= 0; i --) {
                reverseBlanks.append(blanks.charAt(i));
            }

            // Compute result
            CharSequence reverseResult =
                toRemoveAtEnd(reverseRefBlanks.toString(), reverseBlanks.toString());
            if (reverseResult == null) {
                return null;
            }

            // Revert result
            int resultLength = reverseResult.length();
            StringBuilder result = new StringBuilder(resultLength);
            for (int i = resultLength - 1; i >= 0; i --) {
                result.append(reverseResult.charAt(i));
            }
            return result.toString();
        }

        /**
         * Tell blanks to add at the end of a current text, to match a reference text.
         * 
         * @param reference CharSequence the reference text.
         * @param text CharSequence the current text.
         * 
         * @return the blanks to add at the end of the current text to match the reference text;
         * <code>null</code> is no blank must be added or if all text must be replaced.
         */
        protected CharSequence blanksToAddAtEnd(CharSequence reference, CharSequence text) {
            return toAddAtEnd(blanksAtEnd(reference), blanksAtEnd(text));
        }

        /**
         * Tell blanks to add at the end of a list of blanks, to match another list of blanks.
         * 
         * @param refBlanks CharSequence the list of blanks to match.
         * @param blanks CharSequence the original list of blanks.
         * 
         * @return the list of blanks to add at the end of the original list of blanks to match the list of blanks to match;
         * <code>null</code> is no blank must be added or if all list of blanks must be replaced.
         */
        protected CharSequence toAddAtEnd(CharSequence refBlanks, CharSequence blanks) {
            int nbRefBlanks = refBlanks.length();
            // Returns null when the reference has no blanks or already ends the current blanks,
            // and the whole reference when there are no current blanks.
            if (nbRefBlanks == 0) {
                return null;
            }
            int nbBlanks = blanks.length();
            if (nbBlanks == 0) {
                return refBlanks;
            }
            if ((nbBlanks >= nbRefBlanks)
                && Strings.sameSubSequences(blanks, nbBlanks - nbRefBlanks, refBlanks, 0, nbRefBlanks)) {
                return null;
            }
            // Finds the longest tail of blanks that equals a head of refBlanks and returns the
            // rest of refBlanks. Example: refBlanks "\n  " and blanks "  \n" fail at 2 characters
            // but match "\n" at 1, so "  " is returned.
            for (int count = nbBlanks < nbRefBlanks ? nbBlanks : nbRefBlanks - 1; count > 0; count --) {
                if (Strings.sameSubSequences(blanks, nbBlanks - count, refBlanks, 0, count)) {
                    return refBlanks.subSequence(count, nbRefBlanks);
                }
            }
            return refBlanks;
        }

        /**
         * Tell blanks to remove at the end of a current text, to match a reference text.
         * 
         * @param reference CharSequence the reference text.
         * @param text CharSequence the current text.
         * 
         * @return the blanks to remove at the end of the current text to match the reference text;
         * <code>null</code> is no blank must be removed or if all text must be replaced.
         */
        protected CharSequence blanksToRemoveAtEnd(
            CharSequence reference,
            CharSequence text) {
            return toRemoveAtEnd(blanksAtEnd(reference), blanksAtEnd(text));
        }

        /**
         * Tell blanks to remove at the end of a list of blanks, to match another list of blanks.
         * 
         * @param refBlanks CharSequence the list of blanks to match.
         * @param blanks CharSequence the original list of blanks.
         * 
         * @return the list of blanks to remove at the end of the original list of blanks to match the list of blanks to match;
         * <code>null</code> is no blank must be removed or if all list of blanks must be replaced.
         */
        protected CharSequence toRemoveAtEnd(CharSequence refBlanks, CharSequence blanks) {
            int nbBlanks = blanks.length();
            // Returns null when there are no current blanks, and all of them when the reference
            // has none.
            if (nbBlanks == 0) {
                return null;
            }
            int nbRefBlanks = refBlanks.length();
            if (nbRefBlanks == 0) {
                return blanks;
            }
            int diff = nbBlanks - nbRefBlanks;
            if (diff >= 0) {
                // Only starts below diff are tried, so a match is always followed by at least one
                // character. Example: refBlanks "\n" and blanks "\n    " match at 0 and return "
                // ". If blanks equals refBlanks or is shorter, nothing is returned.
                for (int idx = 0; idx < diff; idx ++) {
                    if (Strings.sameSubSequences(blanks, idx, refBlanks, 0, nbRefBlanks)) {
                        return idx + nbRefBlanks < nbBlanks
                            ? blanks.subSequence(idx + nbRefBlanks, nbBlanks)
                            : null;
                    }
                }
                return null;
            }
            return null;
        }

        /**
         * A comparator written and used to sort matching results. 
         */
        protected static class TagMatchingComparator implements Comparator, Serializable {

            /**
             * Constructor.
             */
            public TagMatchingComparator() {
                super();
            }

            public int compare(Object left, Object right) {
                // A null argument compares lower than any matching, and two nulls compare as the
                // first being greater.
                if (right == null) {
                    return 1;
                }
                if (left == null) {
                    return - 1;
                }
                return compareMatchings((TagMatching) left, (TagMatching) right);
            }

            /**
             * Compare two node matchings.
             * This comparison is based on several arguments: number of matching, user text length, position ...
             * 
             * @return a negative value if <code>left</code> is first; a positive value if <code>right</code> is first;
             * 0 is left side and right side are strictly equivalents
             */
            protected int compareMatchings(TagMatching left, TagMatching right) {
                // Prefer the largest matching
                int cmp = left.matchingLength - right.matchingLength;
                if (cmp != 0) {
                    return cmp;
                }
                // Prefer the nearest generation
                cmp = right.stop - left.stop;
                if (cmp != 0) {
                    return cmp;
                }
                // Prefer the shortest
                cmp = (right.stop - right.start) - (left.stop - left.start);
                return cmp;
            }
        }

        /**
         * Get the comparator that compares the tag matching results. This comparator is used to sort
         * the matching results when trying to match a text to the generated tags.
         * 
         * @return the comparator to use; must not be <code>null</code>
         */
        protected Comparator getTagMatchingComparator() {
            // The comparator is created on the first call and reused; newTagMatchingComparator
            // decides which one is used.
            if (tagMatchingComparator == null) {
                tagMatchingComparator = newTagMatchingComparator();
            }
            return tagMatchingComparator;
        }

        /**
         * Tell how to create a new comparator for source code generation.
         * 
         * @return the new comparator.
         */
        protected Comparator newTagMatchingComparator() {
            return new UserChangesMgr.Simplifier.TagMatchingComparator();
        }

        /**
         * Tell how to create a new tag matching.
         * 
         * @param tag the generated tag for which to create the matching.
         * 
         * @return the new tag matching.
         */
        protected TagMatching newTagMatching(GeneratedTag tag) {
            return new TagMatching(tag);
        }

        /**
         * Get the comparator that compares the multi-tag matching results. This comparator is used to sort
         * the matching results when trying to match a text to the generated tags.
         * 
         * @return the comparator to use; must not be <code>null</code>
         */
        protected Comparator getMultiTagMatchingComparator() {
            // The comparator is created on the first call and reused;
            // newMultiTagMatchingComparator decides which one is used.
            if (multiTagMatchingComparator == null) {
                multiTagMatchingComparator = newMultiTagMatchingComparator();
            }
            return multiTagMatchingComparator;
        }

        /**
         * Tell how to create a new comparator for sub source code analysis.
         * 
         * @return the new comparator.
         */
        protected Comparator newMultiTagMatchingComparator() {
            return new UserChangesMgr.Simplifier.MultiTagMatchingComparator();
        }

        protected static class MultiTagMatching implements Serializable {

            protected int length;
            protected TagMatching[] matchings;
            protected int start;
            protected int stop;
            protected int matchingLength; // matching length cumul, for sons,...

            protected MultiTagMatching() {}

            protected MultiTagMatching(int nbOfTags) {
                this.matchings = new TagMatching[nbOfTags];
            }

            protected boolean addMatching(TagMatching matching) {
                // null matching indicates a not found matching
                if (matching == null) {
                    // A null is only a placeholder for a missing match, so start, stop and
                    // matchingLength stay as they were. No more than matchings.length calls may be
                    // made, because nothing checks the bound.
                    this.matchings[this.length++] = null;
                    return true;
                }
                // An overlapping match is refused: the new start must not be before the current
                // stop, so an accepted sequence stays ordered and disjoint.
                if (matching.start < stop) {
                    return false;
                }
                // The overall start is taken only from the first slot that is filled.
                if (length == 0) {
                    this.start = matching.start;
                }
                this.stop = matching.stop;
                this.matchingLength += matching.matchingLength;
                this.matchings[length++] = matching;
                return true;
            }

            /**
             * The precondition is length > 0. When the last slot goes, everything resets to 0.
             * Otherwise stop falls back to the last non-null match, and start is kept.
             */
            protected void removeLastMatching() {
                if (--length == 0) {
                    matchingLength = 0;
                    stop = 0;
                    start = 0;
                    this.matchings[length] = null;
                    return;
                }

                if (this.matchings[length] != null) {
                    matchingLength -= this.matchings[length].matchingLength;
                }
                this.matchings[length] = null;

                int i = length - 1;
                while ((i >= 0) && (this.matchings[i] == null)) {
                    --i;
                }

                stop = (i >= 0) ? this.matchings[i].stop : 0;
            }

            protected boolean isComplete() {
                if (this.length == this.matchings.length) {
                    return true;
                }
                return false;
            }

            protected boolean isFull() {
                if (this.length != this.matchings.length) {
                    return false;
                }

                int idx = this.length;
                while (--idx >= 0) {
                    if ((this.matchings[idx] == null) || (!this.matchings[idx].fullMatching)) {
                        return false;
                    }
                }

                return true;
            }

            protected void copyFrom(MultiTagMatching bestMatch) {
                this.length = bestMatch.length;
                this.start = bestMatch.start;
                this.stop = bestMatch.stop;
                this.matchingLength = bestMatch.matchingLength;
                // The whole of this.matchings is overwritten, so bestMatch.matchings must be at
                // least as long.
                System.arraycopy(bestMatch.matchings, 0, this.matchings, 0, this.matchings.length);
            }

            protected int getPreviousStop(int matchingIndex) {
                // No previous matching for the first index or when nothing is stored
                if ((matchingIndex <= 0) || (this.matchings == null)) {
                    return -1;
                }

                // Beyond the added matchings: the overall stop is the previous one
                if (matchingIndex >= length) {
                    return stop;
                }

                int previousIdx = matchingIndex - 1;
                while (previousIdx >= 0) {
                    if (this.matchings[previousIdx] != null) {
                        break;
                    }
                    if (previousIdx == 0) {
                        // This marks that there is no non-null match before matchingIndex, so the
                        // return below yields -1.
                        previousIdx = -matchingIndex - 1; // negative index, not located 
                        break;
                    }
                    --previousIdx;
                }

                // Stop of the previous defined matching
                return (previousIdx >= 0) ? this.matchings[previousIdx].stop : -1;
            }

            private int getNextStart(int matchingIndex) {
                // No next matching beyond the added matchings or when nothing is stored
                if ((matchingIndex >= length) || (this.matchings == null)) {
                    return -1;
                }

                // Before the first matching: the overall start is the next one
                if (matchingIndex < 0) {
                    return start;
                }

                int nextIdx = matchingIndex + 1;
                while ((nextIdx < length) && (this.matchings[nextIdx] == null)) {
                    nextIdx++;
                }

                // Start of the next defined matching
                return (nextIdx < length) ? this.matchings[nextIdx].start : -1;
            }

            /**
             * A null matchingToInsert clears the slot. Otherwise the insert is refused if it
             * overlaps the nearest non-null neighbours. For example, if the previous stop is 20,
             * an insert starting at 15 is refused.
             */
            protected boolean replaceMatching(TagMatching matchingToInsert, int tagMatchingIndexToRemove) {
                // Empty or wrong tag position
                if ((this.matchings == null) || (tagMatchingIndexToRemove >= this.matchings.length)
                        || (tagMatchingIndexToRemove < 0)) {
                    return false;
                }

                // Processing removal request
                if (matchingToInsert == null) {
                    TagMatching tagMatchingToRemove = this.matchings[tagMatchingIndexToRemove];
                    if (tagMatchingToRemove == null) {
                        return true;
                    }

                    // Removing tagMatchingToRemove
                    this.matchings[tagMatchingIndexToRemove] = null;
                    matchingLength -= tagMatchingToRemove.matchingLength;
                    // The bounds are moved only when the removed match defined them, and 0 is used
                    // when no neighbour is left.
                    if (stop == tagMatchingToRemove.stop) {
                        int previousStop = getPreviousStop(tagMatchingIndexToRemove);
                        stop = (previousStop == -1) ? 0 : previousStop;
                    }
                    if (this.start == tagMatchingToRemove.start) {
                        int nextStart = getNextStart(tagMatchingIndexToRemove);
                        this.start = (nextStart == -1) ? 0 : nextStart;
                    }
                    return true;
                }

                // Check if matchingToInsert does not intersect on left with previous defined ones 
                if (tagMatchingIndexToRemove != 0) {
                    int previousEnd = getPreviousStop(tagMatchingIndexToRemove);
                    if ((previousEnd != -1) && (matchingToInsert.start < previousEnd)) {
                        return false;
                    }
                }

                // Check if matchingToInsert does not intersect on right with next defined ones 
                if (tagMatchingIndexToRemove != this.matchings.length - 1) {
                    int nextStart = getNextStart(tagMatchingIndexToRemove);
                    if ((nextStart != -1) && (nextStart < matchingToInsert.stop)) {
                        return false;
                    }
                }

                // All is fine, replace previous TagMatching
                TagMatching tagMatchingToRemove = this.matchings[tagMatchingIndexToRemove];
                if (tagMatchingToRemove == null) {
                    matchingLength += matchingToInsert.matchingLength;
                    if (matchingToInsert.stop > this.stop) {
                        stop = matchingToInsert.stop;
                    }
                    if (matchingToInsert.start < this.start) {
                        this.start = matchingToInsert.start;
                    }
                } else {
                    matchingLength += matchingToInsert.matchingLength - tagMatchingToRemove.matchingLength;
                    if (stop == tagMatchingToRemove.stop) {
                        stop = matchingToInsert.stop;
                    }
                    if (this.start == tagMatchingToRemove.start) {
                        this.start = matchingToInsert.start;
                    }
                }
                this.matchings[tagMatchingIndexToRemove] = matchingToInsert;
                return true;
            }
        }

        /**
         * Both key kinds share one ordered set, which acts as a least-recently-used cache: reads
         * move an entry last, and trimming drops entries from the front.
         */
        protected static class MatchingsStore implements Serializable {

            protected OrderedSet matchings = new OrderedHashedSet();

            protected TagMatching[] getAllMatchings(String sourceCode, GeneratedTag tag) {
                StoredMatchingArray matching = (StoredMatchingArray) this.matchings
                        .get(new StoredMatchingArray(sourceCode, tag));
                if (matching == null) {
                    // A null here means "not cached". A cached "no match" comes back as the empty
                    // sentinel instead.
                    return null;
                }
                this.matchings.moveLast(matching);
                return matching.allMatchings;
            }

            protected MultiTagMatching getBestMatch(String sourceCode, GeneratedTag[] tags) {
                StoredMultiMatching matching = (StoredMultiMatching) this.matchings
                        .get(new StoredMultiMatching(sourceCode, tags));
                if (matching == null) {
                    return null;
                }
                this.matchings.moveLast(matching);
                return matching.bestMatch;
            }

            protected void addAllMatchings(String sourceCode, GeneratedTag tag, TagMatching[] allMatchings) {
                StoredMatchingArray stored = new StoredMatchingArray(sourceCode, tag);
                stored.allMatchings = (allMatchings != null) ? allMatchings : Simplifier.nullMatchingArray;
                this.matchings.add(stored);

                // check if stored has no more than maxStoredMatchings elements inside
                int sz = this.matchings.size();
                // maxStoredMatchings is static and writable, so one change applies to every store.
                if (sz > maxStoredMatchings) {
                    // trim matchings
                    Iterator iter = this.matchings.iterator();
                    do {
                        iter.next();
                        iter.remove();
                        sz--;
                    } while (sz > maxStoredMatchings);
                }
            }

            protected void addBestMatch(String sourceCode, GeneratedTag[] tags, MultiTagMatching multiMatching) {
                StoredMultiMatching stored = new StoredMultiMatching(sourceCode, tags);
                stored.bestMatch = (multiMatching != null) ? multiMatching : Simplifier.nullMultiMatching;
                this.matchings.add(stored);

                // check if stored has no more than maxStoredMatchings elements inside
                int sz = this.matchings.size();
                if (sz > maxStoredMatchings) {
                    // trim matchings
                    Iterator iter = this.matchings.iterator();
                    do {
                        iter.next();
                        iter.remove();
                        sz--;
                    } while (sz > maxStoredMatchings);
                }
            }

            /**
             * Entries whose tags cannot be carried over to newGeneratedInfo are dropped. The kept
             * ones are updated in place and re-added to a new set so that their changed hashes are
             * used.
             */
            protected void resetTags(GeneratedInfo newGeneratedInfo) {
                OrderedSet newMatchings = new OrderedHashedSet();
                Object o;
                for (Iterator storedMatchings = this.matchings.iterator(); storedMatchings.hasNext();) {
                    o = storedMatchings.next();

                    if (o instanceof StoredMatchingArray) {
                        transferStoredMatchingArray((StoredMatchingArray) o, newGeneratedInfo, newMatchings);
                    } else {
                        transferStoredMultiMatching((StoredMultiMatching) o, newGeneratedInfo, newMatchings);
                    }
                }

                this.matchings = newMatchings;
            }

            protected boolean transferStoredMatchingArray(StoredMatchingArray stored, GeneratedInfo newGeneratedInfo,
                    Set newStorage) {
                GeneratedTag oldTag = stored.tag;
                GeneratedTag newTag = newGeneratedInfo.getTag(oldTag.getName());
                if (newTag == null) {
                    return false;
                }

                TagMatching[] allMatchings = stored.allMatchings;
                int count;
                if (allMatchings != Simplifier.nullMatchingArray) {
                    TagMatching matching;
                    count = allMatchings.length;
                    while (--count >= 0) {
                        matching = allMatchings[count];
                        if (!convertMatching(oldTag, matching, newTag)) {
                            return false;
                        }
                    }

                    stored.tag = newTag;
                    // Since the hash was built with XOR, this swaps the old tag's share for the
                    // new one without rehashing the code.
                    stored.hash = stored.hash ^ oldTag.hashCode() ^ newTag.hashCode();
                    newStorage.add(stored);
                    return true;
                }

                // when a "no matching" case, check text similarity
                if (!sameText(oldTag, newTag)) {
                    return false;
                }

                stored.tag = newTag;
                stored.hash = stored.hash ^ oldTag.hashCode() ^ newTag.hashCode();
                newStorage.add(stored);
                return true;
            }

            protected boolean transferStoredMultiMatching(StoredMultiMatching oldStored,
                    GeneratedInfo newGeneratedInfo, Set newStorage) {
                GeneratedTag[] tags = oldStored.tags;
                int count = tags.length;
                // For the nullMultiMatching sentinel, matchings is null, so every tag falls back
                // to the text comparison.
                TagMatching[] matchings = oldStored.bestMatch.matchings;
                while (--count >= 0) {
                    TagMatching matching = (matchings != null) ? matchings[count] : null;
                    GeneratedTag oldTag = tags[count];
                    GeneratedTag newTag = newGeneratedInfo.getTag(oldTag.getName());
                    if (newTag == null) {
                        return false;
                    }

                    if (!convertMatching(oldTag, matching, newTag)) {
                        return false;
                    }
                    // The tags array is the lookup key itself. It is rewritten tag by tag, so a
                    // failure later on leaves it half converted, but the entry is then dropped.
                    tags[count] = newTag;
                    oldStored.hash = oldStored.hash ^ oldTag.hashCode() ^ newTag.hashCode();
                }

                newStorage.add(oldStored);
                return true;
            }

            protected boolean convertMatching(GeneratedTag oldTag, TagMatching matching, GeneratedTag newTag) {
                if (matching == null) {
                    // when a "no matching" case, check text similarity
                    return sameText(oldTag, newTag);
                }
                // A match already bound to newTag was converted through another entry sharing it,
                // and it is accepted as it is.
                if (matching.tag != oldTag) {
                    if ((matching.tag != null) && (matching.tag == newTag)) {
                        return true;
                    }
                    return false;
                }

                // here, match tag is equals to old tag : change it to new tag if possible
                if ((newTag == null) || (!sameTokens(oldTag.tokens(), newTag.tokens()))) {
                    // A null tag marks the match as no longer usable after a failed conversion.
                    matching.tag = null;
                    return false;
                }

                if (!convertSubMatchings(oldTag, matching, newTag)) {
                    matching.tag = null;
                    return false;
                }

                // Only tokens that still point to the old tag's array are redirected, while
                // separately simplified tokens are kept.
                if (matching.tokens == oldTag.tokens()) {
                    matching.tokens = newTag.tokens();
                }
                matching.tag = newTag;
                return true;
            }

            protected boolean convertSubMatchings(GeneratedTag oldTag, TagMatching matching, GeneratedTag newTag) {
                if (matching.subTagMatchings == null) {
                    return true;
                }

                // Sub-matchings follow the tag's sons in order, so both tags need at least as many
                // sons as there are sub-matchings.
                Iterator oldSubTags = oldTag.sons().iterator();
                Iterator newSubTags = newTag.sons().iterator();
                TagMatching subMatching;
                GeneratedTag oldSubTag;
                GeneratedTag newSubTag;
                for (int i = 0; i < matching.subTagMatchings.length; i++) {
                    subMatching = matching.subTagMatchings[i];
                    oldSubTag = (GeneratedTag) oldSubTags.next();
                    newSubTag = (GeneratedTag) newSubTags.next();
                    if (!convertMatching(oldSubTag, subMatching, newSubTag)) {
                        if (subMatching != null) {
                            subMatching.tag = null;
                        }
                        return false;
                    }
                }

                return true;
            }

            protected boolean sameText(GeneratedTag oldTag, GeneratedTag newTag) {
                // when a "no matching" case, check text similarity
                if ((oldTag == null) || (newTag == null)) {
                    return (oldTag == newTag) ? true : false;
                }
                if (!sameTokens(oldTag.tokens(), newTag.tokens())) {
                    return false;
                }

                Iterator oldSubTags = oldTag.sons().iterator();
                Iterator newSubTags = newTag.sons().iterator();
                // The old tag's sons drive the loop, so any extra sons of the new tag are not
                // compared.
                while (oldSubTags.hasNext()) {
                    if (!sameText((GeneratedTag) oldSubTags.next(), (GeneratedTag) newSubTags.next())) {
                        return false;
                    }
                }

                return true;
            }

            protected boolean sameTokens(CharSequence[] left, CharSequence[] right) {
                int count = left.length;
                if (right.length != count) {
                    return false;
                }

                while (--count >= 0) {
                    // The text is compared through toString because CharSequence types do not
                    // share an equals contract.
                    if (!left[count].toString().equals(right[count].toString())) {
                        return false;
                    }
                }

                return true;
            }
        }

        protected static class StoredMatchingArray implements Serializable {

            protected String code;
            protected GeneratedTag tag;
            protected int hash;
            protected TagMatching[] allMatchings;

            protected StoredMatchingArray() {}

            protected StoredMatchingArray(String sourceCode, GeneratedTag tag) {
                this.code = sourceCode;
                this.tag = tag;
                this.hash = tag.hashCode() ^ code.hashCode();
            }

            public int hashCode() {
                return this.hash;
            }

            public boolean equals(Object obj) {
                if (!(obj instanceof StoredMatchingArray)) {
                    return false;
                }
                StoredMatchingArray stored = (StoredMatchingArray) obj;
                // The tag is compared by identity, while the code is compared by content.
                if ((!this.code.equals(stored.code)) || (this.tag != stored.tag)) {
                    return false;
                }
                return true;
            }

            public TagMatching[] getAllMatchings() {
                return allMatchings;
            }

            public void setAllMatchings(TagMatching[] newAllMatchings) {
                allMatchings = newAllMatchings;
            }
        }

        protected static class StoredMultiMatching implements Serializable {

            protected String code;
            protected GeneratedTag[] tags;
            protected int hash;
            protected MultiTagMatching bestMatch;

            protected StoredMultiMatching() {}

            protected StoredMultiMatching(String sourceCode, GeneratedTag[] generatedTags) {
                this.code = sourceCode;
                this.tags = generatedTags;
                // hash() reads this.tags and not its argument, so this.tags must be assigned
                // first.
                this.hash = hash(generatedTags) ^ code.hashCode();
            }

            /**
             * XOR ignores order, whereas equals uses Arrays.equals and is order-sensitive.
             * Permuted tags therefore only share a bucket.
             */
            protected int hash(GeneratedTag[] generatedTags) {
                int h = 0;
                int count = generatedTags.length;
                while (--count >= 0) {
                    h = h ^ tags[count].hashCode();
                }
                return h;
            }

            public int hashCode() {
                return this.hash;
            }

            public boolean equals(Object obj) {
                if (!(obj instanceof StoredMultiMatching)) {
                    return false;
                }
                StoredMultiMatching stored = (StoredMultiMatching) obj;
                if ((!this.code.equals(stored.code)) || (!Arrays.equals(this.tags, stored.tags))) {
                    return false;
                }
                return true;
            }

            public MultiTagMatching getBestMatch() {
                return bestMatch;
            }

            public void setBestMatch(MultiTagMatching newBestMatch) {
                bestMatch = newBestMatch;
            }
        }

    }

    protected static class CharSequenceInterval implements CharSequence, Cloneable, Serializable {

        protected CharSequence text;
        protected int startIdx;
        protected int stopIdx;
        protected int hash;

        protected CharSequenceInterval() {}

        protected CharSequenceInterval(CharSequence text, int startIdx, int stopIdx) {
            this.text = text;
            this.startIdx = startIdx;
            this.stopIdx = stopIdx;
        }

        /**
         * The indexes are relative to the given interval. For example, (2,5) on [10,30) gives
         * [12,15) of the same text.
         */
        protected CharSequenceInterval(CharSequenceInterval text, int startIdx, int stopIdx) {
            this.text = text.text;
            this.startIdx = text.startIdx + startIdx;
            this.stopIdx = text.startIdx + stopIdx;
        }

        public int length() {
            return this.stopIdx - this.startIdx;
        }

        public char charAt(int idx) {
            return text.charAt(this.startIdx + idx);
        }

        public CharSequence subSequence(int begin, int end) {
            return text.subSequence(this.startIdx + begin, this.startIdx + end);
        }

        public CharSequenceInterval subSequenceInterval(int begin, int end) {
            return new CharSequenceInterval(this.text, this.startIdx + begin, this.startIdx + end);
        }

        public CharSequence toCharSequence() {
            return this.text.subSequence(this.startIdx, this.stopIdx);
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (!(obj instanceof CharSequence)) {
                return false;
            }

            CharSequence compared = (CharSequence) obj;
            int len = compared.length();
            if (len != this.stopIdx - this.startIdx) {
                return false;
            }

            // The characters are compared from the end, with i running down from stopIdx alongside
            // len.
            int i = stopIdx;
            while (--len >= 0) {
                if (this.text.charAt(--i) != compared.charAt(len)) {
                    return false;
                }
            }

            return true;
        }

        /**
         * This uses the same formula as String.hashCode, so equal content gives an equal hash. A
         * value of 0 means "not computed", so content hashing to 0 is recomputed on every call.
         */
        public int hashCode() {
            if (this.hash != 0) {
                return this.hash;
            }

            int idx = this.startIdx;
            int max = this.stopIdx;
            int h = 0;
            while (idx < max) {
                h = 31 * h + this.text.charAt(idx++);
            }

            this.hash = h;
            return h;
        }

        public String toString() {
            return this.text.subSequence(this.startIdx, this.stopIdx).toString();
        }
    }
}
