/*
 * Fills the parser's result from SAX start tags of a later link file layout. It stores the
 * generation output and sub-references with their generation ids, the pattern generation state
 * version, micro-pattern references, and detailed usages carrying position properties. Two fields
 * carry state across elements. _sourceId is set by a section element and used by every MPRef or
 * RubRef that follows it. rank is taken from entry point relations and cleared by
 * GeneratedRefsSection. Because of this, a section element must come before its references in the
 * document.
 */
package com.ibm.pdp.mdl.link;

import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.Property;
import com.ibm.pdp.mdl.meta.Reference;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class TagHandlerV2 implements IVersionManagedTagHandler {

  PdpFileGenerationLinksParser _parser;

  /**
   * Constructor
   */
  TagHandlerV2(PdpFileGenerationLinksParser parser) {
    // The handler is stateful, so one instance should serve one document in order.
    _parser = parser;
  }

  /**
   * Source id of the current micro-pattern or usage section
   */
  private String _sourceId;

  /**
   * rank (entry point) for macro
   */
  private String rank;

  /**
   * {@inheritDoc}
   */
  @Override
  public void startElement(String uri, String localName, String name, Attributes atts) throws SAXException {

    // This is a separate if, not part of the chain below, and clearing rank here stops a rank from
    // an earlier section reaching later sub-references.
    if (name.equals("GeneratedRefsSection")) {
      String patternGenStateVersion = atts.getValue("patternGenStateVersion");
      rank=null;
      _parser.getResult().setPatternGenStateVersion(patternGenStateVersion);
    }
    // The first three names must match exactly, while the section and reference names below ignore
    // case.
    if (name.equals("generation_output")) {
      String project = atts.getValue("project");
      String packageLogicalMode = atts.getValue("logical_package");
      boolean isPackageLogicalMode = "Y".equals(packageLogicalMode);
      String packageName = atts.getValue("package");
      String refName = atts.getValue("name");
      String type = atts.getValue("type");
      String timesstamp = atts.getValue("timestamp");
      String relation = atts.getValue("relation");
      // genId is passed to the nine-argument ResultReference constructor, which the V0 layout does
      // not use.
      String genStateId = atts.getValue("genId");
      PdpFileGenerationLinksParserResult result = _parser.getResult();
      ResultReference reference = new ResultReference(project, isPackageLogicalMode, packageName, null, refName, type,
          timesstamp, genStateId, relation);
      result.setGenerationOutput(reference);
    } else if (name.equals("subRef")) {
      String project = atts.getValue("project");
      String packageLogicalMode = atts.getValue("logical_package");
      boolean isPackageLogicalMode = "Y".equals(packageLogicalMode);
      String packageName = atts.getValue("package");
      String refName = atts.getValue("name");
      String type = atts.getValue("type");
      String timesstamp = atts.getValue("timestamp");
      String genStateId = atts.getValue("genId");
      String relation = atts.getValue("relation");

      // Example: "a_12_entrypoint" has its first underscore at 1 and its last at 4, and 4 > 2, so
      // rank becomes "12". "a_entrypoint" (one underscore) and "a__entrypoint" (empty middle) fail
      // the test and leave rank unchanged.
      if (relation!=null && relation.endsWith("entrypoint")) {
          int indexOfRank = relation.indexOf("_");
          int endIndexOfRank = relation.lastIndexOf("_");
          if (indexOfRank>=0 && endIndexOfRank>= 0 && endIndexOfRank>(indexOfRank+1)) {
            rank = relation.substring(indexOfRank+1, endIndexOfRank);
          }
      }
      String metaType = atts.getValue("metaType");
      PdpFileGenerationLinksParserResult result = _parser.getResult();
      // This runs for every subRef, so the result holds the latest rank seen in the section,
      // possibly from an earlier subRef, or null.
      result.setRank(rank);
      ResultReference reference = new ResultReference(project, isPackageLogicalMode, packageName, metaType, refName,
          type, timesstamp, genStateId, relation);
      result.getSubRefs().add(reference);
    } else if (name.equalsIgnoreCase("MicroPatternRefsSection")) {
      // Micro-pattern and usage sections share _sourceId, so the latest section element of either
      // kind supplies the source.
      _sourceId = atts.getValue("src");

    } else if (name.equalsIgnoreCase("MPRef")) {
      // If no section element has appeared yet, the source id is null.
      Reference ref = MetaFactory.eINSTANCE.createReference();
      ref.setSourceId(_sourceId);
      ref.setTargetId(atts.getValue("target"));
      ref.setRelation(atts.getValue("relation"));
      PdpFileGenerationLinksParserResult result = _parser.getResult();
      result.getMicroPatternRefs().add(ref);

    } else if (name.equalsIgnoreCase("RubriquesUsagesRefsSection")) {
      _sourceId = atts.getValue("src");

    } else if (name.equalsIgnoreCase("RubRef")) {
      // Each usage gets seven properties in a fixed order: line, fct, macro, begin, end, lineOff
      // and ctx. They are copied as strings, and a value is null when its attribute is absent.
      Reference ref = MetaFactory.eINSTANCE.createReference();
      ref.setSourceId(_sourceId);
      ref.setTargetId(atts.getValue("target"));
      ref.setRelation(atts.getValue("relation"));
      Property prop = MetaFactory.eINSTANCE.createProperty();
      prop.setName("line");
      prop.setValue(atts.getValue("line"));
      ref.getProperties().add(prop);
      prop = MetaFactory.eINSTANCE.createProperty();
      prop.setName("fct");
      prop.setValue(atts.getValue("fct"));
      ref.getProperties().add(prop);
      prop = MetaFactory.eINSTANCE.createProperty();
      prop.setName("macro");
      prop.setValue(atts.getValue("macro"));
      ref.getProperties().add(prop);
      prop = MetaFactory.eINSTANCE.createProperty();
      prop.setName("begin");
      prop.setValue(atts.getValue("begin"));
      ref.getProperties().add(prop);
      prop = MetaFactory.eINSTANCE.createProperty();
      prop.setName("end");
      prop.setValue(atts.getValue("end"));
      ref.getProperties().add(prop);
      prop = MetaFactory.eINSTANCE.createProperty();
      prop.setName("lineOff");
      prop.setValue(atts.getValue("lineOff"));
      ref.getProperties().add(prop);
      prop = MetaFactory.eINSTANCE.createProperty();
      prop.setName("ctx");
      prop.setValue(atts.getValue("ctx"));
      ref.getProperties().add(prop);

      PdpFileGenerationLinksParserResult result = _parser.getResult();
      // Usages go to a list separate from micro-pattern references, in document order.
      result.getDetailedUsages().add(ref);
    }
  }

  public static final String copyright =
      "Licensed Materials - Property of Acme Ltd.\n" +
          "5725-H03\n" +
          "(C) Copyright Acme Ltd. 2013, 2017.   All rights reserved.\n" +
          "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
}
