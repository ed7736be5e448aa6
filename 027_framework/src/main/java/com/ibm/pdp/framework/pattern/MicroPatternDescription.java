/*
 * Describes one micro-pattern, by id, namespace, documentation text and an ordered list of
 * parameter descriptions. The object is built through setters or addParameterDescription and
 * rendered as readable text by toString. The accessors shield readers from the null parameter list
 * and the null documentation.
 */
package com.ibm.pdp.framework.pattern;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MicroPatternDescription
{
    public static final String copyright =
        "Licensed Materials - Property of Examplesoft\n" +
        "5724-T07\n" +
        "(C) Copyright Examplesoft Corp. 2010.   All rights reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";
    public String id;
    public String namespace;
    /**
     * Null until setParameters or the first addParameterDescription; readers should use
     * getParameters, which hides the null.
     */
    public List<MicroPatternParameterDescription> parameters;
    /**
     * Starts empty and setDocumentation ignores null, so through the setter the text never becomes
     * null and toString prints an empty documentation rather than "null".
     */
    public String documentation = "";

    /**
     * Default constructor
     */
    public MicroPatternDescription() {
        
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the namespace
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * @param namespace the namespace to set
     */
    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    /**
     * @return the parameters
     */
    public List<MicroPatternParameterDescription> getParameters() {
        // Collections.emptyList is immutable, so adding through the returned list fails while no
        // list exists; addParameterDescription creates the list instead.
        if (parameters == null) return Collections.emptyList();
        return parameters;
    }

    /**
     * @param parameters the parameters to set
     */
    public void setParameters(List<MicroPatternParameterDescription> parameters) {
        this.parameters = parameters;
    }
    
    public void addParameterDescription(MicroPatternParameterDescription description) {
        // Creates the list lazily on the first add. A list passed earlier to setParameters is
        // appended to directly, so it must accept add.
        if (parameters ==null) {
            parameters = new ArrayList<MicroPatternParameterDescription>(5);
        }
        parameters.add(description);
    }
    
    /**
     * set documentation
     * @param documentation the documentation to set
     */
    public void setDocumentation(String documentation) {
    	if(documentation!=null){
    		this.documentation = documentation;
    	}
    }
    /**
     * get documentation
     * @return String
     */
    public String getDocumentation() {
        return documentation;
    }

    
    @Override
    public String toString() {
        // Example: id "X", no documentation, null namespace and no parameters gives "X
        // Micro-Pattern: \n- documentation: \n- namespace: null\n- parameters:\n". Each parameter
        // adds a tab-indented line carrying its own toString.
        StringBuilder sb = new StringBuilder(320);
        sb.append(getId());
        sb.append(" Micro-Pattern: \n");
        sb.append("- documentation: ");
        sb.append(getDocumentation());
        sb.append("\n- namespace: ");
        sb.append(getNamespace());
        sb.append("\n- parameters:");
        for (MicroPatternParameterDescription param : getParameters()) {
            sb.append("\n\t-");
            sb.append(param.toString());
        }
        sb.append("\n");
        return sb.toString();
    }
}
