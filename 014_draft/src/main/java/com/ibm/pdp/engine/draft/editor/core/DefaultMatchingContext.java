package com.ibm.pdp.engine.draft.editor.core;

import com.ibm.pdp.engine.draft.changes.MatchingContext;

/**
 * Matching context of a user changes manager: the text is the mixed text, the reference text is
 * the generated text.
 */
public class DefaultMatchingContext implements MatchingContext {

    protected UserChangesMgr mgr;

    public DefaultMatchingContext(UserChangesMgr manager) {
        mgr = manager;
    }

    @Override
    public CharSequence getText() {
        return mgr.text();
    }

    @Override
    public CharSequence getReferenceText() {
        return mgr.getGeneratedInfo().getText();
    }
}
