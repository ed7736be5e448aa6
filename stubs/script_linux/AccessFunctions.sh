# Part of the stand-ins GCO35 (screen) and GGC35 (client), which source it: the access functions of
# the segments that the screen's call lines name, the anchors of the function wizard's dialog page.
# The sourcing script defines accesses PART FUNCTION, which lists the access functions of the function
# (25, 35, 60) to the segments called in the part (B reception, D display), one a line: tag name,
# label, sort, segment, category; and xml, which escapes a text for the generated info.
# their label line, CONTINUE. and -FN line
functions() { while IFS='|' read -r name label rest; do printf '       %s.\n           CONTINUE.\n       %s-FN.\n' "$label" "$label"; done; }
reception() { accesses B 25; accesses B 35; }
display() { accesses D 60; }
# the function's tag (level 05) around the tags of its access functions, written empty when no
# segment is called: it holds the sub-functions that a user adds to the function (F35CK), which the
# macro merge would otherwise wrap in a function's tag ending at the next function's, and none follows
group() {
  a=$(accesses "$1" "$2")
  printf '<tag name="F%s" sort="9%s0" level="05">' "$2" "$2"
  [ -z "$a" ] || echo "$a" | while IFS='|' read -r name label sort seg categ; do
    printf '<tag name="%s" sort="%s" level="10" ref="%s %s" categ="%s">' "$name" "$sort" "$seg" "$categ" "$categ"; echo "$name|$label" | functions | xml; printf '</tag name="%s">' "$name"
  done
  printf '</tag name="F%s">' "$2"
}
