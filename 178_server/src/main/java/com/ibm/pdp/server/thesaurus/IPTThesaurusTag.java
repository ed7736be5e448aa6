/*
 * Names the XML elements and attributes of the thesaurus document and its character encoding, so
 * the parser's tag handler and the serializer, which both implement this interface, read and write
 * the same tags.
 */
package com.ibm.pdp.server.thesaurus;

/**
 * Thesaurus tags definition.
 */
public interface IPTThesaurusTag
{
  public static final String copyright = "Licensed Materials - Property of IBM\n"
    + "5725-H03\n" + "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
  public static final String _ENCODING = "ISO-8859-1";
    
  public static final String _TAG_THESAURUS = "thesaurus";
  public static final String _TAG_VERSION = "version";
  public static final String _TAG_LOCATION = "location";

  /**
   * Name and description are attributes of a keyword element; synonym is a child element whose
   * text holds the synonym.
   */
  public static final String _TAG_NAME = "name";
  public static final String _TAG_KEYWORD = "keyword";
  public static final String _TAG_DESCRIPTION = "description";
  public static final String _TAG_SYNONYM = "synonym";

}
