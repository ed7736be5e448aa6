/*
 * Represents a tag in the builder tree. Its children form a doubly linked sibling chain reached
 * through firstChild and lastChild, and the tag's own text range is taken from its first and last
 * leaves. appendChild builds that chain and sets each child's parent. The iterators walk the
 * chain, either over direct children or depth-first over text leaves. When a text leaf changes
 * length, indexModification on its parent builds the path from that leaf up to the root and uses
 * SonsTextIteratorFrom to resume the depth-first walk at that leaf, shifting the indexes of every
 * later leaf.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IBuilderNode;
import com.ibm.pdp.engine.IBuilderNodeTag;
import com.ibm.pdp.engine.IBuilderNodeText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tag node of the builder tree, holding a name, properties and a chained list of children.
 */
public class BuilderNodeTag extends BuilderNode implements IBuilderNodeTag
{

    /**
     * Iterates over the direct sons, in order.
     */
    protected static class SonsIterator implements Iterator<IBuilderNode> {

        /**
         * Current node.
         */
        protected BuilderNode current;

        public SonsIterator(BuilderNodeTag node) {
            // Starts at the first child; for a tag without children this is null, so hasNext is
            // false at once.
            current = node.getFirstChild();
        }

        public boolean hasNext() {
            if (current != null) {
                return true;
            }
            return false;
        }

        public BuilderNode next() {
            BuilderNode oldCurrent = current;
            // Advances along nextSibling links only, so grandchildren are never visited.
            current = current.getNextSibling();
            return oldCurrent;
        }

        public void remove() {
            throw new UnsupportedOperationException("BuilderNode sons iterator : remove");
        }
    }

    /**
     * List in profondeur order of text sons.
     */
    protected static class SonsTextIterator implements Iterator<BuilderNodeText> {

        /**
         * Nested iterator over the sons of the current tag.
         */
        protected SonsTextIterator iteratorProfondeur;

        /**
         * Current node.
         */
        protected BuilderNode current;

        /**
         * Leaves current and the nested iterator null; SonsTextIteratorFrom uses this constructor
         * and sets both in initialize.
         */
        protected SonsTextIterator() {
        }

        /**
         * The walk covers the given node and then each of its following siblings, descending into
         * every tag met on the way.
         */
        public SonsTextIterator(BuilderNode node) {
            current = node;
        }

        public boolean hasNext() {
            // A text node at current is returned directly by next, without any nested iterator.
            if (current instanceof BuilderNodeText) {
                return true;
            } else if (current != null) {
                // The nested iterator is created here and nowhere else, which is why next depends
                // on hasNext having been called. SonsTextIteratorFrom presets it so that the walk
                // resumes inside a subtree instead of restarting at that subtree's first child.
                if (iteratorProfondeur == null) {
                    iteratorProfondeur = new SonsTextIterator(((BuilderNodeTag) current).getFirstChild());
                }
                if (iteratorProfondeur.hasNext()) {
                    return true;
                } else {
                    // The current tag is exhausted, so move to its next sibling, drop the nested
                    // iterator and run hasNext again on the new node. That call either finds a
                    // text leaf, descends into a tag, or reaches the end of the chain and sets
                    // current to null, which ends the loop on the next pass.
                    do {
                        if (current == null) {
                            current = null;
                            return false;
                        }
                        current = current.getNextSibling();
                        iteratorProfondeur = null;
                    } while (!hasNext());
                    return true;
                }
            } else {
                current = null;
                return false;
            }
        }

        public BuilderNodeText next() {
            // No test here : hypothesis made, hasNext has been called first
            if (current instanceof BuilderNodeText) {
                BuilderNodeText oldCurrent = (BuilderNodeText) current;
                current = current.getNextSibling();
                return oldCurrent;
            }
            // Here current is a tag, so the leaf comes from the nested iterator that hasNext
            // positioned on it.
            return iteratorProfondeur.next();
        }

        public void remove() {
            throw new UnsupportedOperationException("BuilderNode sons iterator : remove");
        }
    }

    /**
     * List in reverse profondeur order of text sons.
     */
    protected static class SonsTextReverseIterator implements Iterator<BuilderNodeText> {

        /**
         * Nested iterator over the sons of the current tag.
         */
        protected SonsTextReverseIterator iteratorProfondeur;

        /**
         * Current node.
         */
        protected BuilderNode current;

        protected SonsTextReverseIterator() {
        }

        /**
         * Mirrors SonsTextIterator but moves through previous siblings and last children, so
         * leaves come out in reverse document order.
         */
        public SonsTextReverseIterator(BuilderNode node) {
            current = node;
        }

        public boolean hasNext() {
            if (current instanceof BuilderNodeText) {
                return true;
            } else if (current != null) {
                if (iteratorProfondeur == null) {
                    // Descends from the last child so the subtree is read back to front.
                    iteratorProfondeur = new SonsTextReverseIterator(((BuilderNodeTag) current).getLastChild());
                }
                if (iteratorProfondeur.hasNext()) {
                    return true;
                } else {
                    do {
                        if (current == null) {
                            current = null;
                            return false;
                        }
                        // Moves to the previous sibling once the current tag's subtree yields no
                        // more leaves; the loop ends the same way as in SonsTextIterator.
                        current = current.getPreviousSibling();
                        iteratorProfondeur = null;
                    } while (!hasNext());
                    return true;
                }
            } else {
                current = null;
                return false;
            }
        }

        public BuilderNodeText next() {
            // No test here : hypothesis made, hasNext has been called first
            if (current instanceof BuilderNodeText) {
                BuilderNodeText oldCurrent = (BuilderNodeText) current;
                current = current.getPreviousSibling();
                return oldCurrent;
            }
            return iteratorProfondeur.next();
        }

        public void remove() {
            throw new UnsupportedOperationException("BuilderNode sons iterator : remove");
        }
    }

    /**
     * Whether this tag is the root tag of the tree.
     */
    protected boolean rootTag = false;

    /**
     * Tag name.
     */
    protected String name;

    /**
     * Properties associated to this node.
     */
    protected Map<String, String> properties;

    /**
     * First child.
     */
    protected BuilderNode firstChild;

    /**
     * Last child.
     */
    protected BuilderNode lastChild;

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    public BuilderNodeTag(BuilderGenInfo bGenInfo) {
        super(bGenInfo);
    }

    public boolean isRootTag() {
        return rootTag;
    }

    public void setRootTag(boolean rootTag) {
        this.rootTag = rootTag;
    }

    /**
     * Appends a node as the last child of this tag.
     * @param builderNode
     */
    public void appendChild(BuilderNode builderNode) {
        // An empty child list is marked by lastChild being null; firstChild and lastChild are then
        // both set to the new node.
        if (lastChild == null) {
            firstChild = builderNode;
            lastChild = builderNode;
        } else {
            // Links the old tail and the new node to each other in both directions before the tail
            // moves.
            lastChild.setNextSibling(builderNode);
            builderNode.setPreviousSibling(lastChild);
            lastChild = builderNode;
        }
        builderNode.setParent(this);
        // Any change to the tree structure resets the share flag of the generation-info builder,
        // as a content length change in BuilderNodeText does.
        getGenInfoBuilder().share = false;
    }

    public IBuilderNodeText findNodeTextAt(int index) {
        // If the index is at or before this tag's end, the search goes down to the first child,
        // and its findNodeTextAt walks right through the siblings until a range contains the
        // index. Otherwise the search continues with the next sibling.
        if (getEndIndex() >= index) {
            return getFirstChild().findNodeTextAt(index);
        }
        return getNextSibling().findNodeTextAt(index);
    }

    public int getBeginIndex() {
        // A tag has no range of its own; its begin and end come recursively from its first and
        // last text leaves.
        return getFirstChild().getBeginIndex();
    }

    public int getEndIndex() {
        return getLastChild().getEndIndex();
    }

    public BuilderNode getFirstChild() {
        return firstChild;
    }

    public BuilderNode getLastChild() {
        return lastChild;
    }

    public String getName() {
        return name;
    }

    public String getProperty(String name) {
        // The map is created lazily, so while no property is set every lookup returns null.
        return properties != null ? properties.get(name) : null;
    }

    public Iterator<String> propertyNames() {
        if (properties == null) {
            Set<String> emptySet = Collections.emptySet();
            return emptySet.iterator();
        }
        return properties.keySet().iterator();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperty(String name, String value) {
        if (properties == null) {
            // Created on first write; a second value under the same name replaces the first.
            properties = new HashMap<String, String>();
        }
        properties.put(name, value);
    }

    public Iterator<IBuilderNode> sons() {
        return new SonsIterator(this);
    }

    public Iterator<BuilderNodeText> textSons() {
        // Starts the depth-first walk with this tag as the first node of the sibling chain,
        // descending into its children first.
        return new SonsTextIterator(this);
    }

    @Override
    public String toString() {
        // A tag named a with one text child x gives <tag name="a">x</tag name="a">; text children
        // contribute their raw content.
        StringBuilder sb = new StringBuilder("<tag name=\"");
        sb.append(getName());
        sb.append("\">");
        Iterator<IBuilderNode> it = sons();
        while (it.hasNext()) {
            IBuilderNode n = it.next();
            sb.append(n.toString());
        }
        sb.append("</tag name=\"");
        sb.append(getName());
        sb.append("\">");
        return sb.toString();
    }

    /**
     * fromNodeText is the text node which has been modified; this tag is its parent.
     * Shifts the indexes of that node and of all the text nodes following it.
     * @param fromNodeText
     * @param modificationLength
     */
    protected void indexModification(BuilderNodeText fromNodeText, int modificationLength) {
        // Bottom-up path of the changed leaf, this parent tag, then every ancestor up to the root,
        // which is the order SonsTextIteratorFrom expects.
        ArrayList<BuilderNode> l = new ArrayList<BuilderNode>();
        l.add(fromNodeText);
        l.add(this);
        for (BuilderNodeTag t = getParent(); t != null; t = t.getParent()) {
            l.add(t);
        }

        SonsTextIteratorFrom itfrom = new SonsTextIteratorFrom(l);
        // The first leaf returned is fromNodeText itself. It keeps its begin index, and only its
        // end moves by the length difference. Example: a leaf at [10,13) growing by 2 becomes
        // [10,15), and the next leaf at [13,20) becomes [15,22).
        BuilderNodeText nodeT = itfrom.next();
        nodeT.endIndex = nodeT.endIndex + modificationLength;
        while (itfrom.hasNext()) {
            nodeT = itfrom.next();
            // Every later leaf, in this subtree and in the subtrees that follow it up to the root,
            // is shifted as a whole.
            nodeT.beginIndex = nodeT.beginIndex + modificationLength;
            nodeT.endIndex = nodeT.endIndex + modificationLength;
        }
    }

    protected static class SonsTextIteratorFrom extends SonsTextIterator {

        /**
         * List is bottom-up from fromNodeText
         * Bottom-up => last node is the root tag
         */
        public SonsTextIteratorFrom(List<BuilderNode> tagsList) {
            initialize(tagsList);
        }

        /**
         * Builds one iterator per path node, each holding the iterator of the node below it as its
         * nested iterator; the root's iterator is this object itself. Because hasNext creates a
         * nested iterator only when none is set, the walk starts at fromNodeText and, when a
         * subtree runs out, continues with the next sibling one level up, without revisiting
         * earlier leaves.
         */
        protected void initialize(List<BuilderNode> list) {
            // Chain the iterators from leaves to roots
            Iterator<BuilderNode> it = list.iterator();
            SonsTextIterator lastIT = null;
            SonsTextIterator currentIT = null;
            while (it.hasNext()) {
                BuilderNode t = it.next();
                // Every node except the last one, the root, gets a fresh iterator positioned on
                // that node.
                if (it.hasNext()) {
                    currentIT = new SonsTextIterator(t);
                } else {
                    // Last one we degenerate current
                    currentIT = this;
                    current = t;
                }
                // The leaf's iterator gets null here; a text node at current never consults its
                // nested iterator.
                currentIT.iteratorProfondeur = lastIT;
                lastIT = currentIT;
            }
        }
    }
}
