/*
 * Flags each embedded SQL EXEC block that holds a SELECT, DELETE or UPDATE statement without a
 * WHERE clause, for each statement kind whose parameter is "true". performRule walks the COBOL
 * tree with one visitor. For every EXEC block whose embedded object is an SQL AST, it records the
 * block in currentNode and hands the SQL tree to a second visitor. For each enabled statement
 * kind, that visitor runs a fresh SqlWhereVisitor over the statement and, if no WHERE was seen,
 * adds currentNode, so findings point at the whole EXEC block.
 */
package com.ibm.pdp.qualitycontrol.cobol.rules.template;

import com.ibm.pdp.qualitycontrol.cobol.rules.AbstractRppCobolRule;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ASTNode;
import com.ibm.systemz.cobol.editor.core.parser.Ast.ExecEndExec;
import com.ibm.systemz.common.editor.execsql.ast.AbstractVisitor;
import com.ibm.systemz.common.editor.execsql.ast._where_clause;
import com.ibm.systemz.common.editor.execsql.ast._where_current;

import java.util.ArrayList;
import java.util.List;

import lpg.runtime.IAst;

/**
 * Avoid Sql 'where' clause options
 * <p>
 * A custom rule for Sql where clause type that works correctly against PDP sources
 * <p>
 */
public class SqlWhereRule extends AbstractRppCobolRule
{
  public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2013. All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

  /**
   * Set by the COBOL visitor just before the SQL visitor runs, so during that traversal it holds
   * the EXEC block enclosing the statement under check.
   */
  private ASTNode currentNode;

  /**
   * Visitor checking for the existence of where clause
   * 
   */
  static class SqlWhereVisitor extends AbstractVisitor
  {
    private boolean whereClauseFound = false;
    
    /**
     * @return was the where clause found
     */
    public boolean isWhereClauseFound()
    {
      return whereClauseFound;
    }
    
    /**
     * The statement being checked: the first one reached. WHERE clauses of statements nested
     * inside it belong to those statements and are not counted.
     */
    private Object statement;
    
    /**
     * The first statement visited is stored and returns true so its subtree is searched; any other
     * statement reached later returns false, so nested statements and their WHERE clauses are
     * skipped. A new instance is built per checked statement, so this field starts empty each
     * time.
     */
    private boolean isCheckedStatement(Object a)
    {
      if (statement == null) statement = a;
      return statement == a;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean visit(com.ibm.systemz.common.editor.execsql.ast.DeleteStatement a)
    {
      return isCheckedStatement(a);
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean visit(com.ibm.systemz.common.editor.execsql.ast.SelectStatement a)
    {
      return isCheckedStatement(a);
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean visit(com.ibm.systemz.common.editor.execsql.ast.UpdateStatement a)
    {
      return isCheckedStatement(a);
    }
    
    /**
     * {@inheritDoc}
     */
    public void unimplementedVisitor(String s) { /* nothing to do */ }
    
    /**
     * {@inheritDoc}
     */
    public boolean visit(_where_clause a)
    {
      // Finding one is enough, so the clause's own subtree is not visited.
      whereClauseFound = true;
      return false;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean visit(_where_current a)
    {
      // A WHERE CURRENT OF form also counts as having a WHERE clause.
      whereClauseFound = true;
      return false;
    }
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public List<IAst> performRule(ASTNode baseNode) 
  {
    final List<IAst> tokens = new ArrayList<IAst>();
    // Only the exact value "true" enables a check; any other value, such as "TRUE", leaves that
    // statement kind unchecked.
    final boolean SELECT = getParameter("SELECT".toUpperCase()).getValue().equals("true");
    final boolean DELETE = getParameter("DELETE".toUpperCase()).getValue().equals("true");
    final boolean UPDATE = getParameter("UPDATE".toUpperCase()).getValue().equals("true");
    
    AbstractVisitor sqlStatementVisitor = new AbstractVisitor()
    {
      /**
       * {@inheritDoc}
       */
      public void unimplementedVisitor(String s) { /* we don't care */ } 
      
      /**
       * {@inheritDoc}
       */
      public boolean visit(com.ibm.systemz.common.editor.execsql.ast.DeleteStatement a)
      {
        if (DELETE) { 
          SqlWhereVisitor visitor = new SqlWhereVisitor();
          a.accept(visitor);
          if (!visitor.isWhereClauseFound()) tokens.add(currentNode);
        }
        // Returning true lets the visitor descend, so nested statements are checked on their own;
        // a DELETE with a WHERE whose subquery SELECT has none still adds this EXEC block when
        // SELECT is enabled.
        return true;
      }
      
      /**
       * {@inheritDoc}
       */
      public boolean visit(com.ibm.systemz.common.editor.execsql.ast.SelectStatement a)
      {
        if (SELECT) {
          SqlWhereVisitor visitor = new SqlWhereVisitor();
          a.accept(visitor);
          if (!visitor.isWhereClauseFound()) tokens.add(currentNode);
        }
        return true;
      }
      
      /**
       * {@inheritDoc}
       */
      public boolean visit(com.ibm.systemz.common.editor.execsql.ast.UpdateStatement a)
      {
        if (UPDATE) {
          SqlWhereVisitor visitor = new SqlWhereVisitor();
          a.accept(visitor);
          if (!visitor.isWhereClauseFound()) tokens.add(currentNode);
        }
        return true;
      }
    };
    
    baseNode.accept(new com.ibm.systemz.cobol.editor.core.parser.Ast.AbstractVisitor()
    { 
      /**
       * {@inheritDoc}
       */
      public void unimplementedVisitor(String s) { /* we don't care */ } 
      
      /**
       * {@inheritDoc}
       */
      public boolean visit(ExecEndExec a) 
      {
        // EXEC blocks whose embedded object is not an SQL AST are ignored.
        if ((((ExecEndExec)a).getEmbeddedLanguageObject()) instanceof com.ibm.systemz.common.editor.execsql.ast.ASTNode)
        {
          currentNode = a;
          com.ibm.systemz.common.editor.execsql.ast.ASTNode sqlNode = 
              (com.ibm.systemz.common.editor.execsql.ast.ASTNode)a.getEmbeddedLanguageObject();
          sqlNode.accept(sqlStatementVisitor);
        }
        return true;
      }
    });

    return (tokens); 
  }
}
