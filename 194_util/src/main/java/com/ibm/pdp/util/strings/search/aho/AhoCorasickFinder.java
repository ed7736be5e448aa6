/*
 * Builds a trie of the character sequences to look for, turns it into an Aho-Corasick automaton by
 * setting failure links breadth-first, and then scans text through cursors that report every
 * occurrence, one value at a time. In the default mode each trie edge carries one character. In
 * compact mode a node can also carry a prefix of characters, each with its own fail state. Adding
 * sequences is allowed only until prepareForSearch, called by the first search, sets frozen;
 * removeAllSubSequenceToFind resets everything. Scan progress lives in AhoCorasickSearchCursor
 * (state, value index, text index), while the finder's counters feed the statistics and dump
 * output.
 */
package com.ibm.pdp.util.strings.search.aho;

import com.ibm.pdp.util.strings.search.SearchCursor;
import com.ibm.pdp.util.strings.search.SubSequenceFinder;

import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of the Aho-Corasick algorithm.
 * Implementation is not thread safe !
 *
 * Not that the data structure used is a Trie. A Trie isn't a very compact structure but its structure
 * is good to share common prefixes. And the search algorithm has a linear behaviour 
 * for a given text and a given strings to search for.   
 *
 * @param <V> type of values which may optionally be associated with subsequences
 */
public class AhoCorasickFinder<V> implements SubSequenceFinder<V> {

	/** State of root node. */
	protected State rootState = new State();
	/** true if the search tree is compressed */
	protected boolean compact;
	
	/** Minimum character found */
	protected char minChar = Character.MAX_VALUE;
	/** Maximum character found */
	protected char maxChar;
	/** Total string length for all strings to search */
	protected int totalStrLength; 
	
	/** Number of strings to search */
	protected int nbStrToSearch;
	/** Min length of strings to search */
	protected int minStrLength;
	/** Max sub sequence length found */
	protected int maxStrLength;
	/** Number of states before analyze */
	protected int nbStates;
	/** Maximum depth reached during preparation */
	protected int maxDepth;
	/** true if the search is prepared */
	protected boolean frozen;
	
    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Create a new Aho-Corasick subsequence finder and search cursor.
	 */
	public AhoCorasickFinder() {
	}
	
	/**
	 * Create a new Aho-Corasick subsequence finder and search cursor.
	 * @param compactTree true for a compact tree
	 */
	public AhoCorasickFinder(boolean compactTree) {
		this();
		// The flag is read by addSubSequenceToFind, prepareForSearch and search to choose between
		// the one-character-per-edge trie and the prefix-carrying tree, so both building and
		// searching follow one mode.
		compact = compactTree;
	}
	
	/**
	 * @see SubSequenceFinder#addSubSequenceToFind(CharSequence, Object)
	 */
	public void addSubSequenceToFind(CharSequence s, V value) {
		// frozen is set by prepareForSearch; after that, fail links and values copied from fail
		// states are fixed, and a new string would not be reflected in them.
		if (frozen) {
			throw new IllegalStateException("Can't add a new string to search because a first search has already been performed");
		}
		int length = s.length();
		// An empty string would have to end at the root, but a match is only reported after a
		// character has been consumed.
		if (length==0) {
			throw new IllegalArgumentException("Can't search for the empty string");
		}
		
		// Counted before the compact branch, so both modes feed the statistics and the initial
		// queue size used in preparation.
		++nbStrToSearch;
		
		// minStrLength stays 0 until a first string is added, so 0 means "not set yet". Example:
		// adding "abc" then "x" gives 3, then 1.
		if (minStrLength==0 || length < minStrLength) {
			minStrLength = length;
		}
		if (length>maxStrLength) {
			maxStrLength = length;
		}
		totalStrLength += length;
		if (compact) {
			addCompact(s, value);
			return;
		}
		// The first character is tracked here because the loop below starts at index 1; both tests
		// are needed since minChar starts at Character.MAX_VALUE and maxChar at 0.
		char key = s.charAt(0);
		
		if (key<minChar) {
			minChar = key;
		} 
		if (key>maxChar) {
			maxChar = key;
		} 
		
		// The info records the string length; a string without a value gets a plain
		// SubSequenceInfo, otherwise a ValueHandler that also carries the value.
		PatternInfo info = value == null ? new SubSequenceInfo<V>(length) : new ValueHandler<V>(length, value);

		// With no edge yet for the first character, the rest of the string becomes a fresh chain;
		// putSuccessor may hand back a different root object, which is why rootState is
		// reassigned.
		State state = rootState.successor(key);
		if (state == null) {
			rootState = rootState.putSuccessor(key, makeSuccessor(s, 1, info));
		} else {
			// Walk down the existing path
            State parentState = rootState;
            // The parent and the key leading to the current node are kept because putSuccessor and
            // addValue may return a replacement node, which must be relinked in its parent under
            // the same key.
            char parentKey = key;
			// Follows existing edges as long as they match. Example: with "abc" stored, adding
			// "abd" finds 'a' and 'b', misses 'd', and hangs makeSuccessor(s, 3, info) (only a
			// value node) under 'd'.
			for(int i=1; i<length; ++i) {
				key = s.charAt(i);
				
		        if (key<minChar) {
		        	minChar = key;
		        } else if (key>maxChar) {
		        	maxChar = key;
		        } 
						
				
				State successor = state.successor(key);
				if (successor==null) {
					State newState = state.putSuccessor(key, makeSuccessor(s, i+1, info));
					if (newState != state) {
						parentState.putSuccessor(parentKey, newState);
					}
					// The new chain ends at its own value node, so nothing further needs updating.
					return;
				}
				parentState = state;
				parentKey = key;
				state = successor;
			}
			
			// The whole string is already a path (a prefix of a stored string, or a duplicate), so
			// the info is added to its last node. Adding "ab" twice leaves two values there, and
			// both get reported.
			State newState = state.addValue(info);
			if (newState != state) {
				parentState.putSuccessor(parentKey, newState);
			}			
		}
	}

	/**
	 * Fill a successor path for a node in the trie.  
	 * All characters of the labels are fillled.
	 * 
	 * @param s string to search
	 * @param idx begin of successor to create (char index in string to find, begins after first character)
	 * @param value value associated with string to find
	 * 
	 * @return new successor to connect with parent node on the key
	 */
	protected State makeSuccessor(CharSequence s, int idx, PatternInfo value) {
		// Builds the chain backward: first the value node, then one Link1 per character from the
		// end down to idx. Example: s="abcd", idx=1 gives Value1 <- 'd' <- 'c' <- 'b', and the
		// node for 'b' is returned for the caller to hang under 'a'. With idx equal to the length,
		// only the value node is returned.
		State successor = new Value1(null, value);

		++nbStates;
		
	    for (int i=s.length()-1; i>=idx; --i) {
			State newState = new Link1(null, s.charAt(i), successor);
			++nbStates;
			successor = newState;
		}

		return successor;
	}

	/**
	 * @see SubSequenceFinder#newSearchCursor(CharSequence)
	 */
	public SearchCursor<V> newSearchCursor(CharSequence sequenceToScan) {
		return new AhoCorasickSearchCursor<V>(this, sequenceToScan);
	}

	/**
	 * @see SubSequenceFinder#removeAllSubSequenceToFind()
	 */
	public void removeAllSubSequenceToFind() {
		// Dropping the frozen flag and the root allows strings to be added again; all counters
		// return to their starting values so statistics start fresh.
		frozen = false;
		
		rootState = new State(); 
		
		minChar = Character.MAX_VALUE;
		maxChar = 0;
		minStrLength = 0;
		maxStrLength = 0;
		totalStrLength = 0;
		nbStrToSearch = 0;
		nbStates = 0;
		maxDepth = 0;
	}
	
	/**
	 * Search for the next occurrence of the sub-sequences.
	 * 
	 * @param cursor search state
	 * @return true if there is another occurrence found
	 */
	protected boolean search(AhoCorasickSearchCursor<V> cursor) {        
        // Preparation runs lazily on the first search and freezes the finder from then on.
        if (!frozen) {
    		prepareForSearch();
        }
        if (compact) {
        	return searchCompact(cursor);
        }
        
        State root = rootState; 

        // A null state means a fresh cursor, or one whose scan has ended; an ended cursor has
        // index equal to the text length, so it returns false again at once.
        State state = cursor.state;
        if (state==null) {
        	// First 
        	cursor.state = root;
        	state = rootState;
        } else {
        	// Next
            if (cursor.valueIdx < state.nbValues()) {        
                cursor.info = (SubSequenceInfo<V>) state.valueAt(cursor.valueIdx++);
                return true;
            }
        }
        
        CharSequence sequenceToScan = cursor.getSequenceToScan();
        int length = sequenceToScan.length();
        
        // Scanning resumes just after the character that ended the previous reported match.
        int idx = cursor.index;
        loop:
	    while(idx<length) {
	    	// idx is post-incremented, so the index saved in the cursor points just past the last
	    	// character of the match.
	    	char c = sequenceToScan.charAt(idx++);
	    	
	    	// Falls back along fail links until some state has an edge for c, or the root is
	    	// reached.
	    	for(;;) {
		    	State successor = state.successor(c);
		    	if (successor!=null) {
		    		// States without values are simply entered; the scan continues with the next
		    		// character.
		    		if (successor.nbValues()==0) {
		    			state = successor;
		    			continue loop;
		    		}
		    		
			    	// The cursor keeps the state and sets valueIdx to 1, so a later call first
			    	// reports the node's remaining values before reading more text.
			    	cursor.state = successor;
	                cursor.info = (SubSequenceInfo<V>) successor.valueAt(0);
	                cursor.valueIdx = 1;
	                cursor.index = idx;
	                
	                return true;
		    	}
		    	
		        // When even the root has no edge for c, the character cannot begin any stored
		        // string and is dropped.
		        if (state==root) {
		        	// Root reached, go on with next char
		        	continue loop;
		        }
		        // The fail state stands for the longest proper suffix of the current path that is
		        // also a trie path, so matches ending inside it are not missed.
		        state = state.fail;
	    	}
	    }     

        //
        // No more occurrence
        //
	    cursor.state = null;
	    cursor.info = null;
	    cursor.index = length;
	    
	    return false;
	}

	/**
	 * Prepare the search. Called automatically by the first search.
	 */
	public void prepareForSearch() {
		// Calling it again has no effect, so the automatic call from search is harmless after an
		// explicit one.
		if (frozen) {
			return;
		}
		frozen = true;
		
		if (compact) {
			prepareForSearchCompact();
			return;
		}
        State root;
        
        // First set failed state and optimize children arrays for search
        
        State newState = rootState.optimizeForSearch(0);
        // optimizeForSearch may return a replacement node; the root and every child are swapped
        // for the returned object (here and through successors.replace) before being used further.
        rootState = newState;
        root = newState;
        
        // Queue initially sized with the number of strings to search
        Queue<State> states = new Queue<State>(nbStrToSearch);
        
        State.SuccessorIterator successors = root.successors();
        while(successors.hasNext()) {
        	State successor = successors.next();

        	// A one-character path has only the empty string as a proper suffix, so its fail state
        	// is the root.
        	successor.fail = root;

        	newState = successor.optimizeForSearch(1);
        	successors.replace(newState);
        	// Leaves are not queued: they have no children whose fail links would need computing.
        	if (newState.hasSuccessor()) {
        		states.add(newState);
        	}
        }

        int depth = 2;
        int nextDepthCount = states.size();
        
        while(!states.isEmpty()) {
        	if (--nextDepthCount==0) {
        		++depth;
        		if (depth>maxDepth) {
        			maxDepth = depth;
        		}
        		nextDepthCount = states.size();
        	}
        	
        	State state = states.remove();

        	successors = state.successors();
        	// A child's fail state is found from its parent's fail chain. Example with "he" and
        	// "she": "sh" fails to "h" because "s" fails to the root, which has an 'h' edge; "she"
        	// then fails to "he" because "h" has an 'e' edge.
        	State parentFail = state.fail;
        	while(successors.hasNext()) {
        		State successor = successors.next();
        		
        		// Breadth-first order matters: a fail state is shallower than the node, so its own
        		// fail link and values are already final when they are used here.
        		State fail = findFailFromParentFail(parentFail, successors.getKey());
        		successor.fail = fail;

        		// Transfer values of the fail state and optimize
        		newState = successor.transferValuesFrom(fail).optimizeForSearch(depth);
        		// The successor first receives the values of its fail state, so suffix matches are
        		// reported at this node, and is then optimized; the result replaces it in the
        		// parent.
        		successors.replace(newState);
        		
        		if (newState.hasSuccessor()) {
            		states.add(newState); 
        		}
        	}
        } 		
	}

	/**
	 * Find the state matching the father fail state and add given character.
	 */
	protected State findFailFromParentFail(State parentFail, char key) {
		// Walks the fail chain starting at the parent's fail state and returns the first state
		// with an edge on key, or the root when none has one.
		State root = rootState;
		
		for(;;) {
			State fail = parentFail.successor(key);
			if (fail != null) {
				return fail;
			}
    		if (parentFail == root) {
    			return root;
    		}
			parentFail = parentFail.fail;
		}
	}

	///////////////////////////////////////////////////////////////////////////////////
	//
	// Compact Tree
	//
	///////////////////////////////////////////////////////////////////////////////////

	/**
	 * search algorithm for compact tree. 
	 */
	protected boolean searchCompact(AhoCorasickSearchCursor<V> cursor) {        
        // Works like the default search, except that an edge may lead to a node whose prefix
        // characters must also match in the text.
        State root = rootState; 

        State state = cursor.state;
        if (state==null) {
        	// First 
        	cursor.state = root;
        	state = root;
        } else {
        	// Next
            if (cursor.valueIdx < state.nbValues()) {        
                cursor.info = (SubSequenceInfo<V>) state.valueAt(cursor.valueIdx++);
                return true;
            }
        }

        CharSequence sequenceToScan = cursor.getSequenceToScan();
        int length = sequenceToScan.length();
        
        int idx = cursor.index;
        loop:
	    while(idx<length) {
	    	char c = sequenceToScan.charAt(idx++);
	    	
	    	for(;;) {
	    		State successor = state.successor(c);
	    		if (successor!=null) {
	    			// A node with a prefix stands for several characters in a row;
	    			// prefixMatchLength counts how many of them match the text from idx on,
	    			// without going past length.
	    			int prefixLength = successor.prefixLength();
	    			if (prefixLength>0) {
	    				int matchLength = successor.prefixMatchLength(sequenceToScan, idx, length);
	    				idx += matchLength;
	    				
	    				// On a partial match, idx points at the first character that did not
	    				// match, which is not consumed; the scan continues from the fail state
	    				// stored for that prefix position and re-reads that character there.
	    				// Example: edge 'a' to prefix "bcd", text "abcx": 2 characters match, then
	    				// 'x' is read from getPrefixFailAt(2).
	    				if (matchLength<prefixLength) {
	    					// We failed somewhere in the prefix
	    					state = successor.getPrefixFailAt(matchLength);
	    					continue loop;
	    				}	    					
	     			}
		    		if (successor.nbValues()==0) {
		    			// A fully matched node without values is entered like any plain state.
		    			state = successor;
		    			continue loop;
		    		}
		    		
			    	cursor.state = successor;
	                cursor.info = (SubSequenceInfo<V>) successor.valueAt(0);
	                cursor.valueIdx = 1;
	                cursor.index = idx;
	                
	                return true;
		    	}
		    	
		        if (state==root) {
		        	// Root reached, go on with next char
		        	continue loop;
		        }
		        state = state.fail;
	    	}
	    }     

        //
        // No more occurrence
        //
	    cursor.state = null;
	    cursor.info = null;
	    cursor.index = length;
	    
	    return false;
	}

	/**
	 * Prepare the search tree. This sub-routine version (after fail sub-tree creation) builds
	 * compact paths after search prepration. 
	 */
	protected void prepareForSearchCompactAfter() {
        // Another compact preparation: fail links are set on the one-character trie first, and the
        // starts of single-successor chains are recorded in compactRoots (chain head mapped to its
        // parent), then those chains are turned into prefixes.
        State root;
        
        // First set failed state and optimize children arrays for search
        
        State newState = rootState.optimizeForSearch(0);
        rootState = newState;
        root = newState;
        
        // Queue initially sized with the number of strings to search
        Queue<State> states = new Queue<State>(nbStrToSearch);
 
        // Compact paths roots (value=parent state of the first simple link)
        Map<Link1, State> compactRoots = new HashMap<Link1, State>();
        
        State.SuccessorIterator successors = root.successors();
        while(successors.hasNext()) {
        	State successor = successors.next();

        	successor.fail = root;

        	newState = successor.optimizeForSearch(1);
        	// A first-level node that is a simple link starts a chain whose parent is the root.
        	if (isSimpleLink(newState)) {
        		compactRoots.put((Link1) newState, root);
        	}
        	successors.replace(newState);
        	if (newState.hasSuccessor()) {
        		states.add(newState);
        	}
        }

        int depth = 2;
        int nextDepthCount = states.size();
        
        while(!states.isEmpty()) {
        	if (--nextDepthCount==0) {
        		++depth;
        		if (depth>maxDepth) {
        			maxDepth = depth;
        		}
        		nextDepthCount = states.size();
        	}
        	
        	// Dequeue state
        	
        	State state = states.remove();

        	successors = state.successors();
        	State fail = state.fail;

        	// A chain is only recorded as starting below a node that is not itself part of a
        	// chain.
        	boolean compactableRootCandidate = !isSimpleLink(state);
        	
        	// Process successors through failure sub-tree
        	
        	while(successors.hasNext()) {
        		State successor = successors.next();
        		
        		if (successor != root) {
        			// Skip successors whose fail state is already set
	        		if (successor.fail != null) {
	        			continue;
	        		}

	        		// Transfer values and optimize node
	        		
	        		State successorFail = findFailFromParentFail(fail, successors.getKey(), compactRoots);
		        
	        		successor.fail = successorFail;
	        		newState = successor.transferValuesFrom(successorFail).optimizeForSearch(depth);
	        
	        		// Compact paths update
	        		
	        		if (newState != successor) {
	        			// The map is keyed by node object, so when optimization replaced a
	        			// recorded simple link, its old entry is removed, and whether one existed
	        			// decides whether the replacement may be recorded below.
	        			if (isSimpleLink(successor)) {
	        				compactableRootCandidate = (null != compactRoots.remove(successor));	        				
	        			}
	        		}
	        		if (compactableRootCandidate && isSimpleLink(newState)) {
	        			compactRoots.put((Link1) newState, state);
	        		}
	        		
 	        		// The optimized node replaces the original under the same key; only nodes with
 	        		// children are queued.
 	        		successors.replace(newState);
	        		if (newState.hasSuccessor()) {
	            		states.add(newState); 
	        		}
        		}
	        }
        } 
		
		// Compact paths 
        
        compactPathes(compactRoots);
	}

	
	/**
	 * Find the state matching the father fail state and add given character.
	 */		
	protected State findFailFromParentFail(State parentFail, char key, Map<Link1, State> compactRoots) {
		// Same fail search as the two-argument version, plus bookkeeping for compaction when the
		// fail state found is a simple link.
		State root = rootState;
		
		State fail;
		while(null == (fail=parentFail.successor(key))) {
    		if (parentFail == root) {
    			return root;
    		}
			parentFail = parentFail.fail;
		}
		
		// A simple link used as a fail state is taken out of the chain starts, and each of its
		// simple-link children is recorded as a new chain start with it as parent.
		if (isSimpleLink(fail)) {
			// Mark the simple link as handled
			
			compactRoots.remove(fail);
			
            State.SuccessorIterator successors = fail.successors();
            while(successors.hasNext()) {
            	State successor = successors.next();
            	
    			if (isSimpleLink(successor)) {
    				compactRoots.put((Link1) successor, fail);
    			}        		
    		}
			
		}
		
		return fail;
	}
	
	/**
	 * Compress simple links.
	 */
	protected void compactPathes(Map<Link1, State> compactRoots) {		
		// Each entry names a chain head and its parent. The parent's successors are scanned to
		// find the head, and the head is swapped for the compacted node.
		if (compactRoots.isEmpty()) {
			return;
		}

		// Update pathes
		
		Set<Map.Entry<Link1, State>> entrySet = compactRoots.entrySet();
		Iterator<Map.Entry<Link1, State>> entries = entrySet.iterator();
    	while (entries.hasNext()) {
    		Map.Entry<Link1, State> entry = entries.next();
    		Link1 link = entry.getKey();
    		
    		State state = entry.getValue();
			State.SuccessorIterator successors = state.successors();
			
			// Compacting a recorded sibling removes its entry straight from the map, outside the
			// entry iterator. The iterator is then replaced by a fresh one once this parent is
			// done, since the old one must not be used after such a removal.
			boolean restartIterator = false;
			for(;;) {
			    if (!successors.hasNext()) {
			    	if (restartIterator) {
			    		entries = entrySet.iterator();
			    	}
			    	break;
			    }
				State next = successors.next();
				
				if (next==link) {
    				State newLink = compactSimpleLinks(link);
    				successors.replace(newLink);  
    				
    				// After a direct map removal the old iterator is no longer used to remove, so
    				// the current entry is removed through the map; otherwise the iterator's own
    				// remove keeps it usable.
    				if (restartIterator) {
    		    		compactRoots.remove(link);    					
    				} else {
    		    		entries.remove();
    				}
				} else if (isSimpleLink(next)) {
					if (compactRoots.remove(next) != null) {
						State newLink = compactSimpleLinks((Link1) next);
	    				successors.replace(newLink);  
	    				restartIterator = true;
					}
				}
			}
    	} 
	}
	
	/** 
	 * Replace a chain of simple links by its last state with the chain characters as prefix.
	 */
    protected State compactSimpleLinks(Link1 link) {
		// Collects the chain of simple links starting at link on a stack, stopping at the first
		// node that is not a simple link; that node receives the chain's characters as its prefix.
		Stack<Link1> links = new Stack<Link1>();
		
		State next = link.successor;
		while(isSimpleLink(next)) {
			links.push(link);
			link = (Link1) next;
			next = link.successor;
		}
		
		// With no stacked links the chain is a single link, so its key and fail state become a
		// one-character prefix.
		int prefixIdx = links.size();
		if (prefixIdx==0) {
			return next.addPrefix(link.key, link.fail);
		}
		
		// The stack is popped into the arrays from the end, so characters and fail states come out
		// in path order. Example: links 'b'->'c'->'d'->N gives prefix "bcd" on N, with each link's
		// fail state kept for its position.
		char[] prefix = new char[prefixIdx+1];
		State[] failStates = new State[prefixIdx+1];

		prefix[prefixIdx] = link.key;
		failStates[prefixIdx] = link.fail;
		while(--prefixIdx>=0) {
			link = links.pop();
			prefix[prefixIdx] = link.key;
			failStates[prefixIdx] = link.fail;
		}

		return next.addPrefix(prefix, failStates);
	}

	/** 
	 * Check if the given node is a link to one node.
	 */
	protected boolean isSimpleLink(State state) {
		// A Link1 that reports no value only passes on to its single successor, so it can be
		// merged into a prefix.
		if (state instanceof Link1 && state.nbValues()==0) {
			return true;
		}
		return false;
	}
	
	///////////////////////////////////////////////////////////////////////////////////
	//
	// Statistics, debug, ...
	//
	///////////////////////////////////////////////////////////////////////////////////

    /**
     * Output statistic about the Aho-Corasick search tree state.
     */
    public void statistics(Formatter fmt) {
        // Prints the counters kept while adding (count, lengths, character range as numbers), the
        // number of nodes created before preparation, and the depth reached during preparation.
        fmt.format(
                "#Str=%d MinStrLen=%d MaxStrLen=%d TotalLength=%d MinChar=%d MaxChar=%d\n", 
                nbStrToSearch, minStrLength, maxStrLength, totalStrLength, (int)minChar, (int)maxChar);
        
        fmt.format("#States before preparation=%d\n", nbStates);
        fmt.format("MaxDepth=%d\n", maxDepth);
    }

    /**
     * Output detailled statistics about the Aho-Corasick search tree state.
     */
    public void detailedStatistics(Formatter fmt) {
        // Walks the current tree breadth-first and prints node counts, depth, value counts and
        // distributions of successor and value counts.
        State root = rootState;
        Queue<State> states = new Queue<State>();

        states.add(root);
        
        int nbStates = 1;
        int depth = 0;
        int maxDepth = 0;
        int nextDepthCount = 1;
        
        int nbValues=0;
        int nbValuesExcludingSharedArray = 0;
        int maxNbValues = 0;
        int maxNbSuccessors = 0;
        
        // Successor counts are grouped by powers of two: bucket 0 for none, 1 for one, 2 for two,
        // 3 for 3 to 4, 4 for 5 to 8, and so on. The 18 buckets reach 65536, the number of
        // distinct char keys.
        int[] nbSuccessorsDistribution = new int[18];
        int [] nbValuesDistribution = new int[10];

        while(!states.isEmpty()) {
        	State state = states.remove();

        	State.SuccessorIterator successors = state.successors();
        	int nbSuccessors = 0;
        	while(successors.hasNext()) {
        		State successor = successors.next();
        		
        		int nv = successor.nbValues();
        		if (nv>maxNbValues) {
        			// The value histogram grows when a node has more values than it has slots;
        			// only the part filled so far (up to the old maximum) is copied.
        			if (nv>=nbValuesDistribution.length) {
        				int[] newNbValuesDistribution = new int[nv+10];
        				System.arraycopy(nbValuesDistribution, 0, newNbValuesDistribution, 0, maxNbValues+1);
        				nbValuesDistribution = newNbValuesDistribution;
        			}
        			maxNbValues = nv;
        		}
        		nbValuesDistribution[nv]++;
        		nbValues += nv;
        		// Values are not counted again when a node and its fail state share the same
        		// values array and count, which happens after values are copied from the fail
        		// state.
        		if (nv<2 || successor.fail.nbValues() != nv || successor.values() != successor.fail.values()) {
        			// Exclude shared array between state and its fail state
        			nbValuesExcludingSharedArray += nv;
        		}
        		
           		states.add(successor);
           		++nbSuccessors;
           		++nbStates;
        	}
        	
    		if (nbSuccessors>maxNbSuccessors) {
    			maxNbSuccessors = nbSuccessors;
    		}        	
    		
    		int range = 0;
    		if (nbSuccessors>0) {
    			range = 1;
    			// Example: 3 successors give range 1, then 2 (3 > 1), then 3 (3 > 2), stopping at
    			// power2 = 4, so the node lands in the "..4" column.
    			for(int power2 = 1; nbSuccessors>power2; power2<<=1) {
    				range++;
    			}
    		}
    		nbSuccessorsDistribution[range]++;

    		// When the states of the current level are used up, the queue holds exactly the next
    		// level, so its size becomes the new countdown.
    		if (--nextDepthCount==0) {
            	if (++depth>maxDepth) {
            		maxDepth = depth;
            	}
        		int nbStatesAtDepth = states.size();
        		nextDepthCount = nbStatesAtDepth;
        	}
        }
        
        fmt.format(
                "#States=%d Depth=%d #TotalValues=%d #TotalValueExcludingShared=%d #MaxValues=%d #MaxSuccessors=%d\n", 
                nbStates, maxDepth, nbValues, nbValuesExcludingSharedArray, maxNbValues, maxNbSuccessors);
        
        fmt.format("\nNumber of successor distribution :\n");
        fmt.format("           =========================================================================\n");
        fmt.format("#Successor |         0 |         1 |         2 |       ..4 |       ..8 |      ..16 |\n");
        fmt.format("#State     |");
        for(int i=0; i<6; i++) {
        	fmt.format("%10d |", nbSuccessorsDistribution[i]);
        }
        fmt.format("\n");
        if (maxNbSuccessors>16) {
            fmt.format("           -------------------------------------------------------------------------\n");
            fmt.format("#Successor |      ..32 |      ..64 |     ..128 |     ..256 |     ..512 |    ..1024 |\n");
            fmt.format("#State     |");
            for(int i=6; i<12; i++) {
            	fmt.format("%10d |", nbSuccessorsDistribution[i]);
            }
            fmt.format("\n");
        }
        if (maxNbSuccessors>1024) {
            fmt.format("            -------------------------------------------------------------------------\n");
            fmt.format("#Successor |    ..2048 |    ..4096 |    ..8192 |   ..16384 |   ..32768 |   ..65536 |\n");
            fmt.format("#State     |");
            for(int i=12; i<18; i++) {
            	fmt.format("%10d |", nbSuccessorsDistribution[i]);
            }
            fmt.format("\n");
        }
        fmt.format("           =========================================================================\n");
        fmt.format("Examples : %d states have 1 successor, %d states have between 3 and 4 successors.\n\n", 
        		nbSuccessorsDistribution[1], nbSuccessorsDistribution[3]);

        fmt.format("Number of values distribution :\n");
        // The value histogram is printed in rows of 10 counts each, from 0 up to the largest count
        // seen.
        for(int n = 0; n<=maxNbValues; n+=10) {
            fmt.format("======================================================================================================================\n");
            fmt.format("#Value |");
            for(int i=0; i<10; i++){
            	fmt.format(" %8d |", n+i);
            }
	        fmt.format("\n");
            fmt.format("#State |");
	        for(int i=0; i<10 && n+i<=maxNbValues; i++){
            	fmt.format(" %8d |", nbValuesDistribution[n+i]);
            }
	        fmt.format("\n");
        }
        fmt.format("======================================================================================================================\n");
    }

    /**
     * Output all states of the search tree in breadth-first order.
     */
    public void dump(Formatter fmt) {
        // Makes three breadth-first passes: the first counts how often each node is a fail target
        // (including fail states stored per prefix position), the second records the rank of each
        // such target in traversal order, and the third prints each node with those ranks.
        State root = rootState;
        Queue<State> states = new Queue<State>(nbStrToSearch);

        // Count ref from failed state
        
        Map<State, int[]> failStates = new HashMap<State, int[]>();

        states.add(root);
        
        while(!states.isEmpty()) {
        	State state = states.remove();
        	
        	State.SuccessorIterator successors = state.successors();
        	while(successors.hasNext()) {
        		State successor = successors.next();
               	states.add(successor);
        	}
        	
        	int prefixLength = state.prefixLength();
        	if (prefixLength>0) {
        		for(int i=0; i<prefixLength; i++) {
        			State fail = state.getPrefixFailAt(i);
        			
        			int[] rankAndCount = failStates.get(fail);
        			if (rankAndCount == null) {        				
        				failStates.put(fail, new int[] { 0, 1 });
        			} else {
        				rankAndCount[1]++;
        			}
        		}
        	}
        	if (state.fail!=null) {
           		int[] rankAndCount = failStates.get(state.fail);
    			if (rankAndCount == null) {        				
    				failStates.put(state.fail, new int[] { 0, 1 });
    			} else {
    				rankAndCount[1]++;
    			}
        	}       	
        }
        
        states.add(root);
        int nbStates = 0;
        
        while(!states.isEmpty()) {
        	State state = states.remove();
        	int[] rankAndCount = failStates.get(state);
        	if (rankAndCount!=null) {
        		rankAndCount[0] = nbStates;        		
        	}
        	
        	State.SuccessorIterator successors = state.successors();
        	while(successors.hasNext()) {
        		State successor = successors.next();
               	states.add(successor);
        	}
        	
        	++nbStates;
        }

        int depth = 0;
        boolean firstAtDepth = true;
        int nextDepthCount = 1;
 
        states.add(root);
        
        int rank=0;
    	while(!states.isEmpty()) {
    		State state = states.remove();
    		int childNbStates = 0;
    		State.SuccessorIterator successors = state.successors();
    		while(successors.hasNext()) {
    			State successor = successors.next();
    			states.add(successor);
    			++childNbStates;
    		}
    		// In breadth-first numbering, the first child's rank is the current rank plus the
    		// nodes queued before its children, plus one. Example: root (rank 0) with 3 children
    		// has queue size 3, so the first child is 0+3-3+1 = 1.
    		dumpState(state, rank, rank+states.size()-childNbStates+1, 
    				depth, firstAtDepth, failStates, fmt);

    		if (--nextDepthCount==0) {
    			++depth;
        		nextDepthCount = states.size();
        		firstAtDepth = true;
        	} else {
        		firstAtDepth = false;
        	}
    		rank++;
    	}
    }

	/**
	 * Prints one line per node: its rank, its fail state's rank, how many nodes fail to it, each
	 * prefix character code with its fail rank, its value count, and its children as key@rank.
	 */
	protected void dumpState(State state, int stateRank, int successorsRank, int depth, boolean firstAtDepth, 
			Map<State, int[]> failStates, Formatter fmt) {
		if (firstAtDepth) {
			fmt.format("*********** Depth %d ***********\n", depth);
		}
		
		fmt.format("@%d", stateRank);
		if (state.fail!=null) {			
			fmt.format(" Fail@%d", failStates.get(state.fail)[0]);        			
		}
		int[] rankAndCount = failStates.get(state);
		if (rankAndCount!=null) {
			// The rank from the second pass must equal the rank of this third pass; a difference
			// means the two traversals visited nodes in different orders, and dumping stops with
			// an exception.
			if (rankAndCount[0]!=stateRank) {
				throw new RuntimeException("Wrong fail states count");
			}
			fmt.format(" FailTarget#%d", rankAndCount[1]);        			
		}
		if (state.prefixLength()>0) {
			int length = state.prefixLength();
			fmt.format(" Prefix");
			for(int i=0; i<length; i++) {
				State fail = state.getPrefixFailAt(i);
				if (fail!=null) {
					fmt.format("-%d@%d", (int)state.prefixCharAt(i), failStates.get(fail)[0]);        			
				} else {
					fmt.format("-%d", (int)state.prefixCharAt(i));        			
				}
			}
		}
		
        if (state.nbValues()>0) {
        	fmt.format(" Values#%d", state.nbValues());        			
        }
        
        if (state.hasSuccessor()) {
       		fmt.format(" (");
       		State.SuccessorIterator successors = state.successors();
       		while(successors.hasNext()) {
       			successors.next();
       			fmt.format("%d@%d", (int)successors.getKey(), successorsRank++);
       			if (successors.hasNext()) {
       				fmt.format(" ");        			
       			} else {
       				fmt.format(")");        			
       			}
       		}
       	}
		fmt.format("\n");
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// Compact Radix Tree implementation
	//
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    	
	protected void addCompact(CharSequence s, V value) {
		// Inserts into the compact tree: walk matching edges and prefixes, then split a prefix or
		// add a new edge where the string leaves the tree.
		int length = s.length();
		int idx = 1;

		char parentKey = s.charAt(0);
		
        if (parentKey<minChar) {
        	minChar = parentKey;
        } 
        if (parentKey>maxChar) {
        	maxChar = parentKey;
        } 
        
        PatternInfo info = (value != null) ? new ValueHandler<V>(length, value) : new SubSequenceInfo<V>(length);
		
		State state = rootState.successor(parentKey); 
		if (state == null) {
			rootState = rootState.putSuccessor(parentKey, makeSuccessorCompact(s, idx, info));
			return;
		} 
        State parentState = rootState;
			
		while(true) {
			// The node's prefix characters are compared with the string from idx on; idx moves
			// past every matched character.
			int prefixLength = state.prefixLength();
			if (prefixLength>0) {
				int matchLength = state.prefixMatchLength(s, idx, length);
				idx += matchLength;

				if (matchLength<prefixLength) {
					// Split prefix here
					State newState;
					// The string leaves the tree inside a prefix. If characters remain, the prefix
					// is split and a new branch is keyed by the next character; otherwise the
					// value goes at the split point. Example: "abcd" stored as 'a' plus prefix
					// "bcd"; adding "abx" splits after 'b' with an 'x' edge, and adding "ab" puts
					// a value there.
					if (idx<length) {
						newState = state.prefixSplitPutSuccessor(matchLength, s.charAt(idx), makeSuccessorCompact(s, idx+1, info));
					} else {
						newState = state.prefixSplitAddValue(matchLength, info);
					}
					if (newState != state) {
						parentState.putSuccessor(parentKey, newState);
					}
					return;					
				}
			}

			// End ?
			if (idx==length) {
				State newState = state.addValue(info);
				if (newState != state) {
					parentState.putSuccessor(parentKey, newState);
				}
				return;					
			}

			// Next char
			
			char key = s.charAt(idx++);
			
	        if (key<minChar) {
	        	minChar = key;
	        } else if (key>maxChar) {
	        	maxChar = key;
	        } 
			
			State successor = state.successor(key);
			if (successor==null) {
				State newState = state.putSuccessor(key, makeSuccessorCompact(s, idx, info));
				if (newState != state) {
					parentState.putSuccessor(parentKey, newState);
				}
				return;
			}
			parentKey = key;
			parentState = state; 
			state = successor;
		}
	}

	/**
	 * Creates a single node that holds the value, with all remaining characters as its prefix; the
	 * prefix fail states are left null for preparation to fill in. Example: s="abcd", idx=1 gives
	 * a node with prefix "bcd"; idx equal to the length gives a plain value node.
	 */
	protected State makeSuccessorCompact(CharSequence s, int idx, PatternInfo value) {
		++nbStates;

		int prefixLength = s.length()-idx;
		if (prefixLength==0) {
			return new Value1(null, value);
		}
		if (prefixLength==1) {
			return new Value1Prefix1(null, value, s.charAt(idx), null);
			
		}
		
		char[] prefixChars = new char[prefixLength];
		for(int i=0; i<prefixLength; i++) {
			prefixChars[i] = s.charAt(idx+i);
		}
		
	    return new Value1PrefixN(null, value, prefixChars, null);
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	protected void prepareForSearchCompact() {
        // Computes fail states breadth-first over four parallel queues: the state, the prefix
        // position still to handle, the parent, and the key leading from the parent. A node with a
        // prefix is visited once per prefix position, and each visit sets the fail state after the
        // next prefix character.
        State root;
        
        // First set failed state and optimize children arrays for search
        
        State newState = rootState.optimizeForSearch(0);
        rootState = newState;
        root = newState;
        
        // Queues initially sized with the number of strings to search
        Queue<State> states = new Queue<State>(nbStrToSearch);
        IntQueue prefixIndexes = new IntQueue(nbStrToSearch);
        Queue<State> parents = new Queue<State>(nbStrToSearch);
        CharQueue parentKeys = new CharQueue(nbStrToSearch);
        
        State.SuccessorIterator successors = root.successors();
        while(successors.hasNext()) {
        	newState = successors.next().optimizeForSearch(1);
           	successors.replace(newState);
           	int prefixLength = newState.prefixLength();
        	if (prefixLength>0) {
        		// For a first-level node, the state before its first prefix character is the
        		// one-character path, which fails to the root; a node without a prefix fails to
        		// the root directly.
        		newState.setPrefixFailAt(0, root);
           	} else {
           		newState.fail = root;
           	}
           	// A node is queued if it still has prefix positions to handle or children to process.
           	if ((prefixLength>0) || newState.hasSuccessor()) {
           		states.add(newState);
           		prefixIndexes.add(0);
           		parents.add(root);
           		parentKeys.add(successors.getKey());
           	}
        }

        int depth = 2;
        int nextDepthCount = states.size();
        
        while(!states.isEmpty()) {
        	if (--nextDepthCount==0) {
        		++depth;
        		if (depth>maxDepth) {
        			maxDepth = depth;
        		}
        		nextDepthCount = states.size();
        	}
        	
        	// The head entry is only looked at here, because findFailFromParentFail2 may split
        	// nodes and rewrite queued entries; it is removed after that call so the updated entry
        	// is the one used.
        	State state = states.top();
        	int prefixIdx = prefixIndexes.top();
        	State parent = parents.top();
        	char parentKey = parentKeys.top();

        	int prefixLength = state.prefixLength();
        	// The fail state stored for this position is the fail of the state before the
        	// position's character, so following it with that character gives the fail for the
        	// state after it.
        	if (prefixIdx<prefixLength) {
				State parentFail = state.getPrefixFailAt(prefixIdx);
				char key = state.prefixCharAt(prefixIdx);
        		
        		State nextFail = findFailFromParentFail2(parentFail, key, states, prefixIndexes, parents, parentKeys);

				state = states.remove();
				prefixIdx = prefixIndexes.remove();
				parent = parents.remove();
				parentKey = parentKeys.remove();
        		
        		prefixLength = state.prefixLength();

             	// The call may have split the head node so that the position just handled became
             	// an edge; the work then moves to the successor reached by key, starting at its
             	// prefix position 0.
             	if (prefixIdx==prefixLength) {
        			parent = state;
        			
        			state = parent.successor(key);

        			prefixLength = state.prefixLength();
        			
        			if (prefixLength>0) {
        				// A fail state with values cannot be represented inside a prefix, so the
        				// prefix is split there to make a real node that receives those values;
        				// the new node is relinked in the parent.
        				if (nextFail.nbValues()>0) {
        					state = state.prefixSplitTransferValuesFrom(0, nextFail);
        	        		parent.putSuccessor(key, state);

        	        		prefixLength = state.prefixLength();
        					state.fail = nextFail;
        				} else {
            				state.setPrefixFailAt(0, nextFail);
        				}
        			} else {
        				state.fail = nextFail;
		        		newState = state.transferValuesFrom(nextFail).optimizeForSearch(depth);
        				if (newState != state) {
        	        		parent.putSuccessor(key, newState);
    		        		state = newState;
        				}
        			}
        			
               		if ((prefixLength>0) || state.hasSuccessor()) {
               			states.add(state);
               			prefixIndexes.add(0);
               			parents.add(parent);
               			parentKeys.add(key);
               		}
        		} else {
        			// The fail just computed belongs to the next prefix position, or to the node
        			// itself once the whole prefix has been handled.
        			++prefixIdx;
        			
        			if (prefixIdx<prefixLength) {
        				if (nextFail.nbValues()>0) {
        					state = state.prefixSplitTransferValuesFrom(prefixIdx, nextFail);
        	        		parent.putSuccessor(parentKey, state);

        	        		prefixLength = state.prefixLength();
        					state.fail = nextFail;
        				} else {
            				state.setPrefixFailAt(prefixIdx, nextFail);
        				}
        			} else {
        				state.fail = nextFail;
		        		newState = state.transferValuesFrom(nextFail).optimizeForSearch(depth);
        				if (newState != state) {
	        	    		parent.putSuccessor(parentKey, newState);
	    		    		state = newState;
        				}
        			}
        			
               		if ((prefixLength>0) || state.hasSuccessor()) {
               			states.add(state);
               			prefixIndexes.add(prefixIdx);
               			parents.add(parent);
               			parentKeys.add(parentKey);
               		}
        		}
        		// The node goes back to the tail after each prefix position, so the queue advances
        		// one character depth at a time and fail targets, being shallower, are handled
        		// first.
        		continue;
        	}

        	////////////////////////////////////////////////////
        	
        	State parentFail = state.fail;
        	
        	// The node has no prefix positions left, so its children get their fail states, each
        	// computed from the node's own fail state.
        	successors = state.successors();
        	while(successors.hasNext()) {
        		State successor = successors.next();
        		
        		char key = successors.getKey();
        		
        		State nextFail = findFailFromParentFail2(parentFail, key, states, prefixIndexes, parents, parentKeys);
   
				// The head is read again because the call may have replaced the entry for this
				// node when it split a node.
				state = states.top();
				prefixIdx = prefixIndexes.top();
				parent = parents.top();
				parentKey = parentKeys.top();

        		prefixLength = successor.prefixLength();
        		if (prefixLength>0) {
        			if (nextFail.nbValues()>0) {
    					successor = successor.prefixSplitTransferValuesFrom(0, nextFail);
    	        		state.putSuccessor(key, successor);

    	        		prefixLength = successor.prefixLength();
    					successor.fail = nextFail;
    				} else {
        				successor.setPrefixFailAt(0, nextFail);
    				}
        		} else {
        			successor.fail = nextFail;
	        		newState = successor.transferValuesFrom(nextFail).optimizeForSearch(depth);
    				if (newState != successor) {
    					state.putSuccessor(key, newState);
    					successor = newState;
    				}
        		}
        		
           		if ((prefixLength>0) || successor.hasSuccessor()) {
               		states.add(successor);
           			prefixIndexes.add(0);
           			parents.add(state);
           			parentKeys.add(key);
               	}
        	}

        	// The node is removed only after all its children are handled, since each fail search
        	// could still rewrite its entry.
        	state = states.remove();
        	prefixIdx = prefixIndexes.remove();
        	parent = parents.remove();
        	parentKey = parentKeys.remove();
        } 
	}
	
	/**
	 * Works like findFailFromParentFail, but when the fail node found carries a prefix, only the
	 * state right after key is wanted, so the node is split at its first prefix character to make
	 * that state real.
	 */
	protected State findFailFromParentFail2(State parentFail, char key, 
			Queue<State> statesQueue, IntQueue prefixIndexes, 
			Queue<State> parentStates, CharQueue parentKeys) {
		State root = rootState;
		
		for(;;) {
			State fail = parentFail.successor(key);
			// Fail states walked here are expected to have no prefix; this is only checked when
			// assertions are enabled.
			assert (parentFail.prefixLength()==0);
			if (fail != null) {
				if (fail.prefixLength()>0) {
					
					// Split here and leave node on prefix made by split

					char splitChar = fail.prefixCharAt(0);
					// After the split, newFail has no prefix and reaches the rest of the old
					// prefix through an edge on splitChar.
					State newFail = fail.prefixSplit(0);
					State newFailSuccessor = newFail.successor(splitChar);
					
					// Update states and parentStates queue if fail is on the queue (was previously processed)
					// and is referenced by next. Otherwise, next node processing won't found the node by 
					// fail and fail won't really exist anymore.
					
					Object states[] = statesQueue.array;
					int indexes[] = prefixIndexes.array;
					Object parents[] = parentStates.array;
					char keys[] = parentKeys.array;
					
					int sz = statesQueue.size;
					int max = states.length-1;
					int i = statesQueue.readIdx;
					// Walks the live part of the circular queue from its read index. An entry for
					// the old node at prefix position k > 0 now refers to the successor at
					// position k-1, with parent newFail and key splitChar; at position 0 it refers
					// to newFail. Entries whose parent was the old node get the successor as
					// parent.
					for(; sz>0; --sz) {
						if (states[i] == fail) {
							int prefixIndex = indexes[i];
							if (prefixIndex>0) {
								// The first prefix char is now the key of the new successor
								states[i] = newFailSuccessor;
								indexes[i] = prefixIndex-1;	
								parents[i] = newFail;
								keys[i] = splitChar;
							} else {
								states[i] = newFail;
							}
						} else if (parents[i] == fail) {
							parents[i] = newFailSuccessor;
						}
						// The queue is a ring buffer, so the index wraps to 0 after the last array
						// slot.
						i = i<max ? i+1 : 0;
					}

					fail = newFail;
					// The parent fail state's edge is redirected to the split node so later fail
					// searches find it.
					parentFail.putSuccessor(key, fail);	
				}
								
        		return fail;
			}
    		if (parentFail == root) {
    			return root;
    		}
			parentFail = parentFail.fail;
		}
	}
	
	/**
	 * Follows the fail chain to its end and prints a message when the last state reached is not
	 * the current root.
	 */
	protected void checkFail(State fail) {
		while(fail.fail != null) {
			fail = fail.fail;
		}
		if (fail!=rootState) {
			System.out.println("Wrong fail !");
		}
	}


}
