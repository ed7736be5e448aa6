/*
 * Resolves a template path to a new template instance. It looks the path up in a static table of
 * ordinals, then switches on the ordinal to construct the matching class. Paths not in the table
 * go to an optional per-instance delegate loader, set through setDelegateLoader, and null is
 * returned when no delegate is set. The table is filled once in the static initializer and only
 * read afterwards. Each getTemplate call builds a fresh template object, and none is cached.
 */
package org.eclipse.jet.compiled;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2TemplateLoader;
import org.eclipse.jet.JET2TemplateLoaderExtension;

/**
 * A JET2TemplateLoader that maps template paths to the compiled
 * template classes of this transformation.
 */
public class _jet_transformation implements JET2TemplateLoader, JET2TemplateLoaderExtension {

    /**
     * Fallback loader consulted only for paths the table cannot resolve; while it is null, unknown
     * paths make getTemplate return null.
     */
    private JET2TemplateLoader delegate = null;
    /**
     * Keys are template paths and values are the ordinals that getTemplate's switch turns into
     * classes; the initial capacity of 21 equals the number of entries put below.
     */
    private static final Map pathToTemplateOrdinalMap = new HashMap(21);

    static {
        // Each ordinal here must match a case label in getTemplate; for example "templates/w3.jet"
        // maps to 20, and case 20 constructs _jet_w3, while an ordinal without a case would fall
        // through to the delegate.
        pathToTemplateOrdinalMap.put("templates/calledmacro.jet", new Integer(0));
        pathToTemplateOrdinalMap.put("templates/cdline.jet", new Integer(1));
        pathToTemplateOrdinalMap.put("templates/commentline.jet", new Integer(2));
        pathToTemplateOrdinalMap.put("templates/dataelementline.jet", new Integer(3));
        pathToTemplateOrdinalMap.put("templates/dataelementlinedocumentation.jet", new Integer(4));
        pathToTemplateOrdinalMap.put("templates/dataelementworkingline.jet", new Integer(5));
        pathToTemplateOrdinalMap.put("templates/datastructure.jet", new Integer(6));
        pathToTemplateOrdinalMap.put("templates/dump.jet", new Integer(7));
        pathToTemplateOrdinalMap.put("templates/library.jet", new Integer(8));
        pathToTemplateOrdinalMap.put("templates/linefworkingline.jet", new Integer(9));
        pathToTemplateOrdinalMap.put("templates/main.jet", new Integer(10));
        pathToTemplateOrdinalMap.put("templates/occursworkingline.jet", new Integer(11));
        pathToTemplateOrdinalMap.put("templates/program.jet", new Integer(12));
        pathToTemplateOrdinalMap.put("templates/report.jet", new Integer(13));
        pathToTemplateOrdinalMap.put("templates/reportdescription.jet", new Integer(14));
        pathToTemplateOrdinalMap.put("templates/reportelementcall.jet", new Integer(15));
        pathToTemplateOrdinalMap.put("templates/reportlayout.jet", new Integer(16));
        pathToTemplateOrdinalMap.put("templates/root.jet", new Integer(17));
        pathToTemplateOrdinalMap.put("templates/segmentline.jet", new Integer(18));
        pathToTemplateOrdinalMap.put("templates/textworkingline.jet", new Integer(19));
        pathToTemplateOrdinalMap.put("templates/w3.jet", new Integer(20));
    }

    public _jet_transformation() {}

    public JET2Template getTemplate(String templatePath) {
        // Matching is by exact string equality, so a path differing in case or with a leading
        // slash is not found, and a null path also yields null here; both go on to the delegate.
        Integer ordinal = (Integer) pathToTemplateOrdinalMap.get(templatePath);
        if (ordinal != null) {
            switch(ordinal.intValue()) {
                case 0: return new _jet_calledmacro();
                case 1: return new _jet_cdline();
                case 2: return new _jet_commentline();
                case 3: return new _jet_dataelementline();
                case 4: return new _jet_dataelementlinedocumentation();
                case 5: return new _jet_dataelementworkingline();
                case 6: return new _jet_datastructure();
                case 7: return new _jet_dump();
                case 8: return new _jet_library();
                case 9: return new _jet_linefworkingline();
                case 10: return new _jet_main();
                case 11: return new _jet_occursworkingline();
                case 12: return new _jet_program();
                case 13: return new _jet_report();
                case 14: return new _jet_reportdescription();
                case 15: return new _jet_reportelementcall();
                case 16: return new _jet_reportlayout();
                case 17: return new _jet_root();
                case 18: return new _jet_segmentline();
                case 19: return new _jet_textworkingline();
                case 20: return new _jet_w3();
            }
        }
        // Reached when the path is absent from the table or its ordinal has no case, so lookups
        // unknown to this loader can still be served by a chained loader.
        return delegate != null ? delegate.getTemplate(templatePath) : null;
    }

    /**
     * Obtains the template loader that this template loader delegates to
     * if it cannot find a template to match the specified path.
     * 
     * @return delegate or <code>null</code> if no delegate
     */
    public JET2TemplateLoader getDelegateLoader() {
        return delegate;
    }

    /**
     * Sets the template loader that this template loader will delegate to
     * if it cannot find a template to match the specified path.
     * 
     * @param loader delegate or <code>null</code> if no delegate
     */
    public void setDelegateLoader(JET2TemplateLoader loader) {
        // Only later getTemplate calls on this instance see the new delegate; passing null turns
        // off the fallback.
        delegate = loader;
    }

    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" +
                                           "5724-T07\n" +
                                           "(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\n" + 
                                           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

}
