package com.ibm.pdp.macro.common.merge;

/**
 * Base visitor for nodes
 */
public class NodeTreeVisitor {

   /**
    * Root tag visit method 
    * @param node node to visit
    */
   public void visit (NodeRootTag node) {}

   /**
    * Tag visit method 
    * @param node node to visit
    */
   public void visit (NodeTag node) {}

   /**
    * NodeText visit method
    * @param node node to visit
    */
   public void visit (NodeText node) {}

   /**
    * SpecialNodeText visit method
    * @param node node to visit
    */
   public void visit (SpecialNodeText node) {}

   /**
    * Node visitor
    * @param aNode visited node
    */
   public void visit (Node aNode) {} 
}
