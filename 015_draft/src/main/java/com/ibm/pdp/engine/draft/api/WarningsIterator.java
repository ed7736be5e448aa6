/*
 * Lazily walks an iterator of nodes and yields one PdpProblem for each warning, skipping nodes
 * that have none. For a node with a change control warning, that warning comes first with message
 * index -1, followed by each entry of the node's warning list with indexes 0 upwards. hasNext
 * computes the next problem and caches it in nextOne, and next hands it out and clears the cache,
 * so repeated hasNext calls do not advance.
 */
package com.ibm.pdp.engine.draft.api;

import com.ibm.pdp.engine.draft.changes.TextNode;
import com.ibm.pdp.engine.draft.editor.core.UserChangesMgr;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class WarningsIterator implements Iterator, Serializable
{
  private static final long serialVersionUID = 1L;
  
  /** Standard copyright */
  public static final String copyright                 = "Licensed Materials - Property of Northwind Labs" + '\n' // //$NON-NLS-1$
                                                                   + "5724-T07" + '\n' //$NON-NLS-1$
                                                                   + "(C) Copyright Northwind Labs 2010.   All rights reserved." //$NON-NLS-1$
                                                                   + '\n' +
                                                                   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$

  private Object nextOne;
  
  private UserChangesMgr.Node node;

  private List warningList;

  private int nextElementInWarningList;

  private Iterator nodes;

  /**
   * Being transient, the processor is not serialized and is null after deserialization.
   */
  protected transient PdpTextProcessor processor;
  
  public WarningsIterator(PdpTextProcessor textProcessor, Iterator nodes)
  {
    this.nodes = nodes;
    processor = textProcessor;
  }
  
  private UserChangesMgr.Node findNextNode()
  {
    while(nodes.hasNext())
    {
      UserChangesMgr.Node node1 = (UserChangesMgr.Node) nodes.next();
      if(node1.hasWarnings())
        return node1;
    }
    return null;
  }
  
  private Object findNextOne()
  {
    // Finishes the current node's warning list before moving on to another node.
    if(warningList != null && nextElementInWarningList < warningList.size())
    {
      CharSequence seq = (CharSequence) warningList.get(nextElementInWarningList);
      // The post-increment gives this problem the current index and then advances the cursor.
      return newPdpProblem(node, nextElementInWarningList++, seq.toString());
    }

    node = findNextNode();

    if(node == null)
      return null;

    warningList = node.getWarnings();
    
    // a change control warning comes first, with message index -1
    boolean isNodeChangeControlWarning = node.hasChangeControlWarning();
    // For a node with a change control warning and two listed warnings, the indexes come out as
    // -1, 0, 1.
    nextElementInWarningList = isNodeChangeControlWarning ? -1 : 0;
    CharSequence seq = isNodeChangeControlWarning ? "User change forbidden at this position" : (CharSequence) warningList.get(nextElementInWarningList); //$NON-NLS-1$
    return newPdpProblem(node, nextElementInWarningList++, seq.toString());
  }

    /**
     * Subclasses can override this to build a different problem type.
     */
    protected PdpProblem newPdpProblem(TextNode node, int messageIndex, String message) {
      return new PdpProblem(processor, node, messageIndex, message);
    }

    @Override
    public boolean hasNext()
    {
      // A cached problem is reused, so repeated calls do not skip warnings.
      if(nextOne != null)
        return true;
      
      nextOne = findNextOne();
      
      if(nextOne != null)
        return true;
      
      return false;
    }
  
    @Override
    public Object next()
    {
      if(!hasNext()){
        throw new NoSuchElementException("WarningsIterator"); //$NON-NLS-1$
      }
    
      Object toReturn = nextOne;
      // Clearing the cache makes the next hasNext fetch a new problem.
      nextOne = null;
      return toReturn;
    }
  
    @Override
    public void remove()
    {
    }
}
