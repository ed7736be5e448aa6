package com.ibm.pdp.engine.draft.editor.core;
import com.ibm.pdp.engine.draft.changes.MatchingExtension;
import com.ibm.pdp.engine.draft.changes.ReconcileExtension;
import com.ibm.pdp.engine.draft.changes.SourceCodeMixer;
import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.changes.TextSegmentExtremity;
import com.ibm.pdp.engine.draft.generator.GeneratedInfo;
import com.ibm.pdp.engine.draft.generator.GeneratedTag;
import com.ibm.pdp.util.Converter;
import com.ibm.pdp.util.FilterPredicate;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.containers.ListSortedSet;
import com.ibm.pdp.util.iterators.ReverseListIterator;
import com.ibm.pdp.util.iterators.TwoWayIterator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class UserChangesMgr implements SourceCodeMixer, Serializable {
    private static final String EOL = System.getProperty("line.separator"); //$NON-NLS-1$

    public static int findBestMatchVersion = 1;
    public static int findBestMatchCount = 0;
    public static int reuseBestMatchCount = 0;
    public static int maxStoredMatchings = 10000;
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
    protected ListSortedSet userExtremities;
    /**
     * Text Length
     */
    protected transient int length;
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
}
