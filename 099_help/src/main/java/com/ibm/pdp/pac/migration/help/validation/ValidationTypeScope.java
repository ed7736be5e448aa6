package com.ibm.pdp.pac.migration.help.validation;

/**
 * Renaming a constant changes the string that name() and valueOf() use.
 */
public enum ValidationTypeScope {

    SELECTED_TEMPLATES,

    ALL_TEMPLATES_WITH_REGEX,

    // only for a difference on a template, no matter its nature
    All_DIFF_ON_SELECTED_TEMPLATES_WITH_REGEX,

    // valid any difference that match the 2 regex
    ALL_DIFF_WITH_REGEX

};
