package com.ibm.pdp.server.model.tool;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.mdl.meta.service.MetadataService;

/**
 * PTRemoteArtifact class
 */
public class PTRemoteArtifact {

    /** The copyright */
    public static final String copyright = //
            "Licensed Materials - Property of Sample Software Ltd.\n" + //
                    "5725-H03\n" + //
                    "(C) Copyright Sample Software Ltd. 2013, 2015.   All rights reserved.\n"
                    + // 
                    "US Government Users Restricted Rights - Use, duplication or disclosure "
                    + //
                    "restricted by GSA ADP Schedule Contract with Sample Software Ltd.";

    /** The stream ID */
    private String _streamID;

    /** The component ID */
    private String _componentID;

    /** The file item ID */
    private String _fileItemID;

    /** The meta model document */
    private Document _metaDocument;

    /** The contents (payload) */
    private byte[] _contents;

    /** The pdp contents (payload) */
    private byte[] _pdpContents;

    /**
     * Constructor
     * 
     * @param streamID
     *            The stream Id this artifact comes from
     * @param componentID
     *            The component id this artifact comes from
     * @param fileItemID
     *            The file item Id
     * @param documentId
     *            The document id
     * @param contents
     *            The contents (payload)
     */
    public PTRemoteArtifact(String streamID, String componentID, String fileItemID, String documentId, byte[] contents) {
        _streamID = streamID;
        _componentID = componentID;
        _fileItemID = fileItemID;
        _metaDocument = MetaFactory.eINSTANCE.createDocument();
        // The document ID must yield at least five tokens, read in order as project, package,
        // name, meta type and type; fewer tokens throw ArrayIndexOutOfBoundsException.
        String[] tokens = MetadataService.getTokens(documentId);
        _metaDocument.setProject(tokens[0]);
        _metaDocument.setPackage(tokens[1]);
        _metaDocument.setName(tokens[2]);
        _metaDocument.setMetaType(tokens[3]);
        _metaDocument.setType(tokens[4]);
        _contents = contents;
    }

    /**
     * Constructor
     * 
     * @param streamID
     *            The stream Id this artifact comes from
     * @param componentID
     *            The component id this artifact comes from
     * @param fileItemID
     *            The file item Id
     * @param documentId
     *            The document id
     * @param contents
     *            The contents (payload)
     * @param pdpContents
     *            The pdp contents (payload)
     */
    public PTRemoteArtifact(String streamID, String componentID, String fileItemID, String documentId, byte[] contents,
            byte[] pdpContents) {
        // The five-argument constructor builds the document first; only the pdp contents are added
        // here.
        this(streamID, componentID, fileItemID, documentId, contents);
        _pdpContents = pdpContents;
    }

    /**
     * Gets the stream id this artifact comes from
     * 
     * @return the streamID
     */
    public String getStreamID() {
        return _streamID;
    }

    /**
     * Gets the component id this artifact comes from
     * 
     * @return the componentID
     */
    public String getComponentID() {
        return _componentID;
    }

    /**
     * Gets the file item Id
     * 
     * @return the file item ID
     */
    public String getFileItemID() {
        return _fileItemID;
    }

    /**
     * Gets the meta model document
     * 
     * @return the document
     */
    public Document getDocument() {
        return _metaDocument;
    }

    /**
     * The contents (payload)
     * 
     * @return the contents
     */
    public byte[] getContents() {
        // A null payload is replaced by an empty array and cached. The stored array itself is
        // returned, so changes made by callers are seen by later calls.
        if (_contents == null) {
            _contents = new byte[0];
        }
        return _contents;
    }

    /**
     * The pdp contents (payload)
     * 
     * @return the pdp contents
     */
    public byte[] getPdpContents() {
        // Same rule as getContents: null becomes a cached empty array.
        if (_pdpContents == null) {
            _pdpContents = new byte[0];
        }
        return _pdpContents;
    }

    /**
     * Gets the representation of the object
     * 
     * @return the representation
     */
    @Override
    public String toString() {
        if (getDocument() != null) {
            return getDocument().getId();
        }
        return "?";
    }
}
