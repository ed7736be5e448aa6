/*
 * Emits two blank lines and a begin marker line, then runs a ws:file tag, then writes a newline
 * and an end marker line. The tag's attributes give a target path built from project-name and
 * file-name variables, replace set to true, and templates/root.jet as the template. The tag
 * description is static and shared by every call, while the runtime tag object is created anew on
 * each generate call.
 */
package org.eclipse.jet.compiled;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;
import org.eclipse.jet.taglib.RuntimeTagElement;
import org.eclipse.jet.taglib.TagInfo;

/**
 * A JET2Template compiled from its source JET2 file
 * 'templates/w3.jet'.
 * 
 */
public class _jet_w3 implements JET2Template {

    /**
     * Namespace passed to the tag factory so that "file" is looked up in the workspace tag
     * library.
     */
    private static final String _jetns_ws = "org.eclipse.jet.workspaceTags"; //$NON-NLS-1$
    /**
     * Line breaks use the platform separator, so the emitted text differs between operating
     * systems.
     */
    private static final String NL = System.getProperty("line.separator"); //$NON-NLS-1$

    private static final TagInfo _td_ws_file_6_1 = new TagInfo("ws:file", 6, 1, new String[] {"path","replace","template"}, new String[] {"{$org.eclipse.jet.resource.project.name}/{$org.eclipse.jet.resource.fileName}","true","templates/root.jet"});

    public _jet_w3() {
        super();
    }

    public void generate(JET2Context context, JET2Writer __out) {
        JET2Writer out = __out;

        out.write(NL);
        out.write(NL);
        
        out.write("// Begin: custom actions after input annotation");
        out.write(NL);
        // line 6
            // [ws:file path="{$org.eclipse.jet.resource.project.name}/{$org.eclipse.jet.resource.fileName}" replace="true" template="templates/root.jet"]/
            {
                // The tag comes from the context's factory, keyed by namespace, local name and
                // qualified name.
                RuntimeTagElement _jettag_ws_file_6_1 = context.getTagFactory().createRuntimeTag(_jetns_ws, "file", "ws:file", _td_ws_file_6_1);
                // A null parent marks this as a top-level tag, not nested in another tag.
                _jettag_ws_file_6_1.setRuntimeParent(null);
                _jettag_ws_file_6_1.setTagInfo(_td_ws_file_6_1);
                // doStart must run before doEnd; no body output is written between the two calls.
                _jettag_ws_file_6_1.doStart(context, out);
                // /[ws:file]
                _jettag_ws_file_6_1.doEnd();
            }
            // end of tag [/ws:file]
        out.write(NL);
        
        out.write("// End: custom actions after input annotation");
        out.write(NL);
    }

    public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" +
                                           "5724-T07\n" +
                                           "(C) Copyright Sample Vendor 2010, 2011.   All rights reserved.\n" + 
                                           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

}
