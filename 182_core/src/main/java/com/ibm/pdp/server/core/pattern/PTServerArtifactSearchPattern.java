/*
 * Builds repository query predicates that restrict which artifacts a search returns, driven by the
 * public fields set on an instance: a comma-separated wildcard expression, a case-sensitivity flag
 * and a project scope with its checked projects. getArtifactPredicate ANDs an optional project
 * predicate with an optional file-name pattern predicate, and getKeywordPredicate ORs keyword
 * matches for the same expressions. Both pattern builders split _expression the same way, drop
 * parts made only of wildcards, and turn '*' and '?' into SQL LIKE wildcards through
 * getSQLExpression. Any builder returns null when it has nothing to restrict.
 */
package com.ibm.pdp.server.core.pattern;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.pattern.IPTInternalSearchPattern;
import com.ibm.pdp.server.core.pattern.tool.PTExpressionProperty;
import com.ibm.pdp.server.core.pattern.tool.PTServerPatternTool;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseFileSourceCodeDataQueryModel;
import com.ibm.team.enterprise.scd.internal.common.model.query.BaseStreamDirectoryQueryModel;
import com.ibm.team.repository.common.query.IQuery;
import com.ibm.team.repository.common.query.ast.IPredicate;
import com.ibm.teampdp.metadata.common.pdp.mdl.query.BaseArtifactItemQueryModel;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class describing a pattern to restrict visible artifacts
 *
 */
public class PTServerArtifactSearchPattern implements IPTInternalSearchPattern {

    /**
    * The copyright statement
    */
   public static final String copyright = "Licensed Materials - Property of Acme Software\n"
           + "5725-H03\n"
           + "(C) Copyright Acme Software 2017, 2018.   All rights reserved.\n"
           + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software";
    
    

    /** the original expressions */
    public String _expression = "*";
    
    /** the case sensitive */
    public boolean _caseSensitive = true;

    /** the project scope */
    public int _projectScope = 0;

    /** the checked projects */
    public Set<String> _checkedProjects = new HashSet<String>();

    /** the stream scope */
    public int _streamScope = 0;

    /** the manually selected stream */
    public String _streamID = "";

    /** the manually selected streams (for comparison) */
    public Map<String, String> _streamIDs = null;

    /**
     * Transforms expression wild characters ('?' and '*') in '_' and '%'
     */
    public static String getSQLExpression(String expression) {
        // A null or empty expression becomes the single SQL wildcard, so it matches every value.
        if (expression == null || expression.length() == 0) {
            return "%";
        }
        StringBuilder buffer = new StringBuilder();
        // Each character is mapped on its own; for example "A?C*" becomes "A_C%". Characters that
        // are already '%' or '_' are copied unchanged.
        for (int i = 0, length = expression.length(); i < length; i++) {
            char c = expression.charAt(i);
            if (c == '*') {
                buffer.append('%');
            }
            else if (c == '?') {
                buffer.append('_');
            }
            else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
    
    /**
     * Gets the artifact predicate
     */
    public IPredicate getArtifactPredicate(IQuery query, List<Object> parameters) {
        // The project restriction and the pattern restriction are each optional; the result is
        // their AND when both exist, whichever one exists otherwise, and null when neither does.
        IPredicate projectPredicate = getProjectPredicate(query, parameters);
        IPredicate predicate = null;
        if (projectPredicate != null) {
            predicate = projectPredicate;
        }
        IPredicate patternPredicate = getArtifactPatternPredicate(query, parameters);
        if (patternPredicate != null) {
            if (predicate != null) {
                predicate = predicate._and(patternPredicate);
            }
            else {
                predicate = patternPredicate;
            }
        }
        return predicate;
    }

    /**
     * Gets the keyword predicate
     */
    public IPredicate getKeywordPredicate(IQuery query, List<Object> parameters) {
        // Uses the same comma-split expressions as the artifact pattern, but matches them against
        // artifact keywords instead of file names.
        return getKeywordPatternPredicate(query, parameters);
    }

    /**
     * Gets the project predicate
     */
    private IPredicate getProjectPredicate(IQuery query, List<Object> parameters) {
        IPredicate predicate = null;
        // scope 1: restricted to the checked projects
        if (_projectScope == 1) {
            BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel sdModel = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT;
            BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
            BaseArtifactItemQueryModel.ArtifactItemQueryModel artifactModel = BaseArtifactItemQueryModel.ArtifactItemQueryModel.ROOT;
            
            IPredicate tmpPredicate;
            // Each checked project adds an equality test on the artifact's project, ORed together;
            // an empty set leaves the predicate null.
            for (String project : _checkedProjects) {
                tmpPredicate = fscdModel.extendedItem()._target(artifactModel).project()._eq(project);
                if (predicate != null) {
                    predicate = predicate._or(tmpPredicate);
                }
                else {
                    predicate = tmpPredicate;
                }
            }
        }
        return predicate;
    }

    /**
     * Gets the artifact pattern
     */
    private IPredicate getArtifactPatternPredicate(IQuery query, List<Object> parameters) {
        IPredicate predicate = null;
        
   // fills sets with expressions
        Set<String> expressions = new HashSet<>();
        // Parts are trimmed, and a part is kept only if it has at least one character other than
        // '?' or '*'. For example, "*, ABC* ,?" keeps only "ABC*". The set drops duplicate parts.
        for (String expression : _expression.split(",")) {
            expression = expression.trim();
            for (int i = 0; i < expression.length(); i++) {
                char c = expression.charAt(i);
                if (c != '?' && c != '*') {
                    expressions.add(expression);
                    break;
                }
            }
        }
        // When no part survives, the list is assumed empty and the method returns null, which
        // leaves the search unrestricted by name.
        List<PTExpressionProperty> expressionProperties = PTServerPatternTool.parseExpressions(expressions);
        BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel sdModel = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT;
        BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
        BaseArtifactItemQueryModel.ArtifactItemQueryModel artifactModel = BaseArtifactItemQueryModel.ArtifactItemQueryModel.ROOT;
        
        
      
        
        // smart search - parse artifacts using filters
        for (PTExpressionProperty expressionProperty : expressionProperties) {
            IPredicate tmpPredicate = null;
            IPredicate typePredicate = null;
            IPredicate namePredicate = null;
            // smart search - name and/or type
            if (_caseSensitive) {
                if (expressionProperty._name.length() > 0) {
                    namePredicate = fscdModel.extendedItem()._target(artifactModel).name()._eq(expressionProperty._name);
                }
                if (expressionProperty._type.length() > 0) {
                    // When PTModelManager does not accept the parsed type, "pdp" is appended to
                    // this property's expression before the file-name test below is built from it.
                    // This changes the parsed object itself.
                    if (!PTModelManager.accept(expressionProperty._type)) {
                        expressionProperty._expression += ("pdp".toLowerCase());
                    }
                    typePredicate = fscdModel.extendedItem()._target(artifactModel).type()._eq(expressionProperty._type);
                }
                // A part with wildcards uses LIKE with the converted pattern, while one without
                // wildcards needs an exact file-name match.
                if (expressionProperty._hasWildChars) {
                    // case sensitive, with wild chars
                    tmpPredicate = fscdModel.fileName()._like(getSQLExpression(expressionProperty._expression));
                }
                else {
                    // case sensitive, without wild chars
                    tmpPredicate = fscdModel.fileName()._eq(expressionProperty._expression);
                }
            }
            else {
                // Both case-insensitive variants use an ignore-case LIKE; the one without
                // wildcards passes the expression unconverted.
                if (expressionProperty._hasWildChars) {
                    // case insensitive, with wild chars
                    tmpPredicate = fscdModel.fileName()._ignoreCaseLike(getSQLExpression(expressionProperty._expression));
                }
                else {
                    // case insensitive, without wild chars
                    tmpPredicate = fscdModel.fileName()._ignoreCaseLike(expressionProperty._expression);
                }
            }
            // Within one expression, the name, type and file-name tests must all hold, so each
            // part narrows its own match.
            if (namePredicate != null) {
                if (typePredicate != null) {
                    tmpPredicate = namePredicate._and(typePredicate)._and(tmpPredicate);
                }
                else {
                    tmpPredicate = namePredicate._and(tmpPredicate);
                }
            }
            else if (typePredicate != null) {
                tmpPredicate = typePredicate._and(tmpPredicate);
            }
            // Across the expressions the per-part predicates are ORed, so an artifact matching any
            // one part is returned.
            if (predicate != null) {
                predicate = predicate._or(tmpPredicate);
            }
            else {
                predicate = tmpPredicate;
            }
        }
        return predicate;
    }

    /**
     * Gets the keyword search pattern
     */
    private IPredicate getKeywordPatternPredicate(IQuery query, List<Object> parameters) {
        IPredicate predicate = null;
        
   // fills sets with expressions
        Set<String> expressions = new HashSet<>();
        // Splits and filters exactly as the artifact pattern does, so wildcard-only parts add no
        // keyword test.
        for (String expression : _expression.split(",")) {
            expression = expression.trim();
            for (int i = 0; i < expression.length(); i++) {
                char c = expression.charAt(i);
                if (c != '?' && c != '*') {
                    expressions.add(expression);
                    break;
                }
            }
        }
        BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel sdModel = BaseStreamDirectoryQueryModel.StreamDirectoryQueryModel.ROOT;
        BaseFileSourceCodeDataQueryModel.FileSourceCodeDataQueryModel fscdModel = sdModel.componentDirectories().value().fileSourceCodeDatas().value();
        BaseArtifactItemQueryModel.ArtifactItemQueryModel artifactModel = BaseArtifactItemQueryModel.ArtifactItemQueryModel.ROOT;
        
        for (String expression : expressions) {
            IPredicate tmpPredicate = null;
            // Each expression is converted to SQL wildcards and compared, ignoring case, against
            // each keyword string of the artifact.
            tmpPredicate = fscdModel.extendedItem()._target(artifactModel).keywords().stringArrayItem()._ignoreCaseLike(getSQLExpression(expression));
            // Keyword matches are ORed, and the result stays null when no expression survived the
            // filter.
            if (predicate != null) {
                predicate = predicate._or(tmpPredicate);
            }
            else {
                predicate = tmpPredicate;
            }
        }
        return predicate;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getSearchPatternId() {
        return "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        StringBuilder buffer = new StringBuilder("\'");
        // The label shows at most 64 characters of the expression in single quotes; a 70-character
        // expression shows its first 64 characters followed by "...".
        String truncated = _expression.substring(0, Math.min(_expression.length(), 64));
        if (_expression.length() > 64) {
            truncated += "...";
        }
        buffer.append(truncated).append('\'');
        return buffer.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLabel() {
        // The label and the name are the same quoted, truncated expression.
        return getName();
    }
}
