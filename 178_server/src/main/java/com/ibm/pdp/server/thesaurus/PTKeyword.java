package com.ibm.pdp.server.thesaurus;

import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Keyword management.
 *
 */
public class PTKeyword implements Comparable<PTKeyword>
{
  public static final String copyright = "Licensed Materials - Property of IBM\n"
  + "5724-T07\n" + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n"
  + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  // _NLS_SKIP_ (copyright should not be translated)

  public static final String _NAME = "_NAME";
  public static final String _DESCRIPTION = "_DESCRIPTION";
  public static final String _SYNONYMS = "_SYNONYMS";

  private String _name = "";
  private String _description = "";
  private SortedSet<String> _synonyms = null;

  /**
   * @return the keyword
   */
  public String getName()
  {
    // A null name is accepted by the setter and read back as "".
    if (_name == null)
    {
      _name = "";
    } // end if
    return _name;
  }

  /**
   * @param name the keyword to set
   */
  public void setName(String name)
  {
    _name = name;
  }

  /**
   * @return the description
   */
  public String getDescription()
  {
    if (_description == null)
    {
      _description = "";
    } // end if
    return _description;
  }

  /**
   * @param description the description to set
   */
  public void setDescription(String description)
  {
    _description = description;
  }

  /**
   * @return the synonyms
   */
  public SortedSet<String> getSynonyms()
  {
    if (_synonyms == null)
    {
      _synonyms = new TreeSet<String>();
    } // end if
    return _synonyms;
  }

  
  /**
   * Get synonym expression (space separated items).
   * 
   * @return the synonyms expression
   */
  public String getSynonymExpression()
  {
    final StringBuilder expression = new StringBuilder();
    // The set is sorted, so the output is ordered and single-spaced, e.g. {"b", "a"} gives "a b".
    final String[] synonyms = getSynonyms().toArray(new String[getSynonyms().size()]);
    for (int i = 0; i < synonyms.length; i++)
    {
      if (i != 0)
      {
        expression.append(" "); 
      } // end if
      expression.append(synonyms[i]);
    } // end for
    return expression.toString();
  }

  /**
   * Set synonym expression (space separated items) 
   * 
   * @param synonymExpression the synonyms expression to set
   */
  public void setSynonymExpression(String synonymExpression)
  {
    if (synonymExpression != null)
    {
      // Splitting on single spaces leaves empty pieces between runs of spaces, and those are
      // dropped: "a  b" gives {a, b}. A null argument keeps the current synonyms; anything else
      // replaces them.
      final String[] synonyms = synonymExpression.split(" ");
      _synonyms = new TreeSet<String>();
      for (int i = 0; i < synonyms.length; i++)
      {
        String synonym = synonyms[i].trim();
        if ((synonym != null) && (synonym.length() > 0))
        {
          _synonyms.add(synonym);
        } // end if
      } // end for
    } // end if
  }

  /**
   * Keywords are ordered and made equal by name alone, so a sorted set of keywords keeps only the
   * first one added under a given name.
   */
  @Override
  public int compareTo(PTKeyword keyword)
  {
    // Names compare case-sensitively, so "Car" and "car" are two keywords.
    return getName().compareTo(keyword.getName());
  }


}
