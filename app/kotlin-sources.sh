#!/usr/bin/env bash
# TEMPORARY (see README): copies src/main/java for kotlinc, less the Kotlin files that do not compile yet.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
out="$app/target/kotlin-src"
rm -rf "$out" && mkdir -p "$out" && cp -r "$app/../src/main/java/." "$out"
for f in "$@"; do rm -f "$out/$f"; done
