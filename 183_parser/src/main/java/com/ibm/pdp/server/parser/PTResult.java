package com.ibm.pdp.server.parser;

/**
 * A class that contains the result values of querying
 * 
 */
public class PTResult {
    /**
     * The URI of this result
     */
    private String             _uri;

    /**
     * The ID of the stream to which this result belongs
     */
    private String             _streamID;

    /**
     * The component ID of this result
     */
    private String             _componentID;

    /**
     * The location
     */
    private String             _location;

    /**
     * The project name
     */
    private String             _project;

    /**
     * The package name where this result appears
     */
    private String             _package;

    /**
     * The name of the model element
     */
    private String             _name;

    /**
     * The type of the models element
     */
    private String             _type;

    /**
     * The label of the models element
     */
    private String             _label;

    /**
     * The relation of the models element
     */
    private String             _relation;

    /**
     * The cardinality of the models element
     */
    private String             _cardinality;

    public static final String copyright = "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$
                                              "5724-T07\n" + //$NON-NLS-1$
                                              "(C) Copyright Acme Corp. 2010.   All rights reserved.\n" + //$NON-NLS-1$
                                              "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

    /**
     * Get the URI
     * 
     * @return The URI
     */
    public String getUri () {
        // A missing URI is replaced by the empty string and stored, so this never returns null;
        // every getter below follows the same rule.
        if (this._uri == null) {
            this._uri = "";
        }
        return this._uri;
    }

    /**
     * Set the result URI
     * 
     * @param uri The result URI
     */
    public void setUri (String uri) {
        // Filled by the parser from the binding named rpp; passing null makes the next getUri
        // return the empty string again, as for every setter here.
        this._uri = uri;
    }

    /**
     * Get the stream ID
     * 
     * @return The stream ID
     */
    public String getStreamID () {
        if (this._streamID == null) {
            this._streamID = "";
        }
        return this._streamID;
    }

    /**
     * Set the stream ID
     * 
     * @param streamID The stream ID
     */
    public void setStreamID (String streamID) {
        // Filled by the parser from the binding named streamId.
        this._streamID = streamID;
    }

    /**
     * Get the component ID
     * 
     * @return The component ID
     */
    public String getComponentID () {
        if (this._componentID == null) {
            this._componentID = "";
        }
        return this._componentID;
    }

    /**
     * Set the component ID
     * 
     * @param componentID The component ID
     */
    public void setComponentID (String componentID) {
        // Filled by the parser from the binding named componentId.
        this._componentID = componentID;
    }

    /**
     * Get the location
     * 
     * @return The location
     */
    public String getLocation () {
        if (this._location == null) {
            this._location = "";
        }
        return this._location;
    }

    /**
     * Set the location
     * 
     * @param location The location
     */
    public void setLocation (String location) {
        this._location = location;
    }

    /**
     * Get the project name
     * 
     * @return The project name
     */
    public String getProject () {
        if (this._project == null) {
            this._project = "";
        }
        return this._project;
    }

    /**
     * Set the project name
     * 
     * @param project The project name
     */
    public void setProject (String project) {
        this._project = project;
    }

    /**
     * Get the package name
     * 
     * @return The package name
     */
    public String getPackage () {
        if (this._package == null) {
            this._package = "";
        }
        return this._package;
    }

    /**
     * Set the package name
     * 
     * @param pkg The package name
     */
    public void setPackage (String pkg) {
        // Filled by the parser from the binding named package.
        this._package = pkg;
    }

    /**
     * Get the result name
     * 
     * @return The result name
     */
    public String getName () {
        if (this._name == null) {
            this._name = "";
        }
        return this._name;
    }

    /**
     * Set the result name
     * 
     * @param name The result name
     */
    public void setName (String name) {
        this._name = name;
    }

    /**
     * Get the result type
     * 
     * @return The result type
     */
    public String getType () {
        if (this._type == null) {
            this._type = "";
        }
        return this._type;
    }

    /**
     * Set the result type
     * 
     * @param type The result type
     */
    public void setType (String type) {
        // Filled by the parser from the binding named type.
        this._type = type;
    }

    /**
     * Get the result label
     * 
     * @return The result label
     */
    public String getLabel () {
        if (this._label == null) {
            this._label = "";
        }
        return this._label;
    }

    /**
     * Set the result label
     * 
     * @param label The result label
     */
    public void setLabel (String label) {
        this._label = label;
    }

    /**
     * Get the result relation
     * 
     * @return The result relation
     */
    public String getRelation () {
        if (this._relation == null) {
            this._relation = "";
        }
        return this._relation;
    }

    /**
     * Set the result relation
     * 
     * @param relation The result relation
     */
    public void setRelation (String relation) {
        // Filled by the parser from the binding named relation.
        this._relation = relation;
    }

    /**
     * Get the result cardinality
     * 
     * @return The result cardinality
     */
    public String getCardinality () {
        if (this._cardinality == null) {
            this._cardinality = "";
        }
        return this._cardinality;
    }

    /**
     * Set the result cardinality
     * 
     * @param cardinality The result cardinality
     */
    public void setCardinality (String cardinality) {
        // Filled by the parser from the binding named cardinality, kept as text and never checked
        // as a number.
        this._cardinality = cardinality;
    }

    /**
     * String representation
     */
    @Override
    public String toString () {
        // Built through the getters, so unset parts appear empty: project P, package p, name N and
        // label L give "P/p.N (L)", and with nothing set the result is "/. ()".
        StringBuilder buffer = new StringBuilder(getProject() + "/");
        buffer.append(getPackage());
        buffer.append(("." + getName()));
        buffer.append((" (" + getLabel() + ")"));
        return buffer.toString();
    }
}
