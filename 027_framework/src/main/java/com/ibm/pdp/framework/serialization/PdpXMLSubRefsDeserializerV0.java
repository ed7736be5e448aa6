/*
 * Reads the sub-reference part of a PDP file from a StAX reader and stores it in the controller's
 * generation link. It pulls events until the end tag of Refs. Attributes of each subRef or
 * generation_output start tag are collected into local variables. At the matching end tag a
 * Reference is built from them and is either added as a sub-reference or set as the generation
 * output. A subRef whose relation ends with entrypoint also gives the controller a design link,
 * built from a slash-separated path, when it has none yet. If the stream ends before Refs closes,
 * a RuntimeException follows.
 */
package com.ibm.pdp.framework.serialization;

import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.DesignLink;
import com.ibm.pdp.framework.GenerationLink;
import com.ibm.pdp.framework.Reference;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IReference;
import com.ibm.pdp.util.Util;

import java.io.InputStream;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

/**
 * The deserializer which reads generation's sub references from the PDP file
 * 
 */
public class PdpXMLSubRefsDeserializerV0 implements IPdpXMLFmwkDeserializer {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    public static final String VERSION = "0";

    public static final String VERSION1 = "1";

    /**
     * {@inheritDoc}
     */
    @Override
    public void deserialize(Controller controler, InputStream is, XMLStreamReader xmlReader) {
        // These values live across the whole loop and are never reset between elements, so an
        // attribute missing from one subRef keeps the value read for the previous element. Only
        // subRefMetaType starts as null, which the path code below treats as having no meta type.
        String localName = "";
        String subRefProject = "";
        String subRefPackage = "";
        boolean subRefPackageMode = false;
        String subRefName = "";
        String subRefType = "";
        String subRefRelation = "";
        String subRefTimestamp = "";
        String subRefMetaType = null;
        try {
            while (xmlReader.hasNext()) {
                int eventType = xmlReader.next();

                if (eventType == XMLEvent.START_ELEMENT) {
                    localName = xmlReader.getLocalName();
                    // Element and attribute names are matched ignoring case. Attributes of any
                    // other start tag, and attribute names not listed below, are ignored.
                    if (localName.equalsIgnoreCase("subRef") || localName.equalsIgnoreCase("generation_output")) {
                        int nbOfAtt = xmlReader.getAttributeCount();
                        for (int i = 0; i < nbOfAtt; i++) {
                            String name = xmlReader.getAttributeLocalName(i);
                            String value = xmlReader.getAttributeValue(i);
                            if (name.equalsIgnoreCase("project")) {
                                subRefProject = value;
                            } else if (name.equalsIgnoreCase("logical_package")) {
                                // Only the exact, case-sensitive value Y turns logical package
                                // mode on; N, y or anything else gives false.
                                subRefPackageMode = "Y".equals(value);                             
                            } else if (name.equalsIgnoreCase("package")) {
                                subRefPackage = value;
                            } else if (name.equalsIgnoreCase("name")) {
                                subRefName = value;
                            } else if (name.equalsIgnoreCase("type")) {
                                subRefType = value;
                            } else if (name.equalsIgnoreCase("relation")) {
                                subRefRelation = value;
                            } else if (name.equalsIgnoreCase("timestamp")) {
                                subRefTimestamp = value;
                            } else if (name.equalsIgnoreCase("metaType")) {
                                subRefMetaType = value;
                            }
                        }
                    }
                } else if (eventType == XMLEvent.END_ELEMENT) {
                    String qname = xmlReader.getLocalName();
                    if (qname.equalsIgnoreCase("subRef")) {
                        // The reference is built at the end tag, not the start tag, so it reflects
                        // every attribute value held at that point.
                        IReference subReference = new Reference(subRefProject, subRefPackageMode, subRefPackage, subRefMetaType, subRefName, subRefType, subRefTimestamp, subRefRelation);

                        ((GenerationLink) controler.getGenerationLink()).addSubRef(subReference);

                        // Path example: project P, package a.b, name N, meta type m and type t
                        // give /P/a/b/N.m.t; with an empty package and no meta type the result is
                        // /P/N.t. A link is created only when the controller has none, so the
                        // first entrypoint sub-reference decides it.
                        if (subRefRelation.endsWith("entrypoint")) {

                            //creating design link
                            String packagePart = subRefPackage.length() == 0 ? "" : subRefPackage.replace('.', '/') + "/";
                            String fileId = "/" + subRefProject + "/" + packagePart + subRefName + "."
                                    + (subRefMetaType == null ? "" : subRefMetaType + ".") + subRefType;
                            IDesignLink designLink = controler.getDesignLink();
                            if (designLink == null) {
                                designLink = new DesignLink(controler, fileId);
                                controler.setDesignLink((DesignLink) designLink);
                            }
                        }

                    } else if (qname.equalsIgnoreCase("generation_output")) {                    
                        // A generation_output element goes to setGenerationOutput instead of the
                        // sub-reference list.
                        IReference subReference = new Reference(subRefProject, subRefPackageMode, subRefPackage, subRefMetaType, subRefName, subRefType, subRefTimestamp, subRefRelation);
                        ((GenerationLink) controler.getGenerationLink()).setGenerationOutput(subReference);
                    } else if (qname.equalsIgnoreCase("Refs")) {
                        // The Refs end tag is the normal exit, and it leaves the reader just past
                        // that tag for whatever reads next.
                        return;
                    }
                } else if ((eventType != XMLEvent.COMMENT) && (eventType != XMLEvent.CHARACTERS) && (eventType != XMLEvent.CDATA) && (eventType != XMLEvent.END_DOCUMENT)) {
                    // Comments, text, CDATA and end of document pass silently. Any other event
                    // type is reported only when tracing is on, and reading continues either way.
                    if (Trace.traceOn) {
                        Trace.errPrintln("Don't know what to do. Event Type = " + eventType );//$NON-NLS-1$              
                    }
                }
            }
        }
        catch (XMLStreamException e) {
            Util.rethrow(e);
        }
        // Reached when the stream runs out without a Refs end tag; references already added stay
        // in the generation link.
        throw new RuntimeException("Problem while loading pdp file. Information of SubRefs part not complete.");
    }

}
