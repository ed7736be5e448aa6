#!/bin/sh
# Stand-in for the native Pacbase client/server error-label generator script GEC35 (not rebuilt here).
# Called by com.ibm.pdp.pacbase.generate.dialogLiberrCS.generate.DialogClientLibelGeneration and
# DialogServerLibelGeneration through PacbaseProcessBuilder as
#   sh GEC35.sh GENERATOR_DIR INPUT_FILE DESTINATION TEMP_DIR ENTITY DRIVE
# INPUT_FILE holds the sorted 105-character W400 records the code wrote. This writes DESTINATION,
# the error-label file: one line a record, its key (columns 1-29: application, entity type,
# language, screen or server, entity, line type, error class and number, line), its criticity (30)
# and its label text (31-96).
[ -r "$2" ] || { echo "GEC35: no input file $2" >&2; exit 1; }
crlf() { awk '{ printf "%s\r\n", $0 }'; }
tr -d '\r' < "$2" | cut -c1-96 | sed 's/ *$//' | crlf > "$3" || exit 1
echo "GEC35: $(wc -l < "$3") error labels of $5 written to $3"
