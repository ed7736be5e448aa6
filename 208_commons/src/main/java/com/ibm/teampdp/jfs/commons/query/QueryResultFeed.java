/*
 * Maps an Atom feed of SPARQL query results onto Java interfaces through XPath annotations.
 * results() selects each atom:entry, and each entry's bindings() selects the sparql:binding
 * elements inside its sparql:result. Each Binding reads the variable name and its URI or literal
 * value.
 */
package com.ibm.teampdp.jfs.commons.query;

import com.ibm.team.jfs.app.xml.binding.Namespace;
import com.ibm.team.jfs.app.xml.binding.Namespaces;
import com.ibm.team.jfs.app.xml.binding.XPathLocation;

import java.util.List;

@Namespace(prefix="atom",uri="http://www.w3.org/2005/Atom")
public interface QueryResultFeed {

    @Namespace(prefix="sparql",uri="http://www.w3.org/2005/sparql-results#")
    public interface Binding {
        @XPathLocation(path="@name")
        String getName();
        @XPathLocation(path="sparql:uri")
        String getUri();
        @XPathLocation(path="sparql:literal")
        String getLexicalValue();
        /**
         * Reads the datatype attribute of the literal, so it applies to literal values, not URI
         * values.
         */
        @XPathLocation(path="sparql:literal/@datatype")
        String getDatatype();
    }
    
    @Namespaces({
        @Namespace(prefix="atom",uri="http://www.w3.org/2005/Atom"),
        @Namespace(prefix="sparql",uri="http://www.w3.org/2005/sparql-results#")
    })
    public interface ResultEntry {
        @XPathLocation(path="atom:content/sparql:result/sparql:binding")
        List<Binding> bindings();
    }
    
    @XPathLocation(path="/atom:feed/atom:entry")
    List<ResultEntry> results();
}
