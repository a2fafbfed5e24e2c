#!/usr/bin/env bash
# Stages the selected files of src/main/java into target/generated-sources/staged (symlinks), which the pom uses
# as <sourceDirectory>: kotlin-maven-plugin and javac then compile only these files.
# build-tools/sources.d/*.list (one list per part of the app, read together): one bash glob per line relative to
# src/main/java (** = any depth); a line starting with '-' excludes; '#' starts a comment.
# Usage: stage-sources.sh BASEDIR
set -euo pipefail
base=$1; src=$base/src/main/java; out=$base/target/generated-sources/staged; lists=$base/build-tools/sources.d
rm -rf "$out"; mkdir -p "$out"
shopt -s globstar nullglob dotglob
cd "$src"
declare -A sel
patterns=(); mapfile -t patterns < <(cat "$lists"/*.list | sed 's/#.*//; s/[[:space:]]*$//; /^$/d')
for p in "${patterns[@]}"; do [[ $p == -* ]] && continue; for f in $p; do [ -f "$f" ] && sel[$f]=1; done; done
for p in "${patterns[@]}"; do [[ $p == -* ]] || continue; for f in ${p#-}; do unset "sel[$f]"; done; done
for f in "${!sel[@]}"; do mkdir -p "$out/$(dirname "$f")"; ln -s "$src/$f" "$out/$f"; done
echo "stage-sources: ${#sel[@]} files from $src"
