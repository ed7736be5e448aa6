/*
 * Turns SAX start tags of the oldest link file layout into ResultReference objects stored in the
 * parser's current result. A "generation_output" element sets the single generation output, and
 * each "subRef" element adds one sub-reference. Any other element name is ignored, and nothing is
 * kept between calls.
 */
package com.ibm.pdp.mdl.link;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class TagHandlerV0 implements IVersionManagedTagHandler {

  PdpFileGenerationLinksParser _parser;

  /**
   * Keeps the parser only to reach its current result on each element.
   */
  TagHandlerV0(PdpFileGenerationLinksParser parser) {
    _parser = parser;
  }

  @Override
  public void startElement(String uri, String localName, String name, Attributes atts) throws SAXException {

    // Names are compared with equals, so case must match exactly; a missing attribute comes back
    // from getValue as null and is passed on unchanged.
    if (name.equals("generation_output")) {
      String project = atts.getValue("project");
      String packageLogicalMode = atts.getValue("logical_package");
      // Only the exact value "Y" turns logical package mode on; an absent attribute, "N" or "y"
      // all give false.
      boolean isPackageLogicalMode = "Y".equals(packageLogicalMode);
      String packageName = atts.getValue("package");
      String refName = atts.getValue("name");
      String type = atts.getValue("type");
      String timesstamp = atts.getValue("timestamp");
      String relation = atts.getValue("relation");
      PdpFileGenerationLinksParserResult result = _parser.getResult();
      // No metaType is read for the generation output, so null fills that slot.
      ResultReference reference = new ResultReference(project, isPackageLogicalMode, packageName, null, refName, type,
          timesstamp, relation);
      // A second generation_output element replaces the first.
      result.setGenerationOutput(reference);
    } else if (name.equals("subRef")) {
      String project = atts.getValue("project");
      String packageLogicalMode = atts.getValue("logical_package");
      boolean isPackageLogicalMode = "Y".equals(packageLogicalMode);
      String packageName = atts.getValue("package");
      String refName = atts.getValue("name");
      String type = atts.getValue("type");
      String timesstamp = atts.getValue("timestamp");
      String relation = atts.getValue("relation");
      String metaType = atts.getValue("metaType");
      PdpFileGenerationLinksParserResult result = _parser.getResult();
      ResultReference reference = new ResultReference(project, isPackageLogicalMode, packageName, metaType, refName,
          type, timesstamp, relation);
      // Sub-references are appended in document order, and duplicates are kept.
      result.getSubRefs().add(reference);
    }
  }


  public static final String copyright =
      "Licensed Materials - Property of Acme Ltd.\n" +
          "5724-T07\n" +
          "(C) Copyright Acme Ltd. 2010.   All rights reserved.\n" +
          "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
}
